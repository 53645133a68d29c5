// Stand-in for the play-services object wrapper interface: only the members this project calls.
package dynamic;

import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
}
