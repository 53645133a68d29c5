// Stand-in for play-services' remote object-wrapper interface: only the members this project calls.
package wrapper;

import android.os.IInterface;

public interface RemoteObject extends IInterface {
}
