// Stand-in for the ads SDK's ads-client binder interface: only its type.
package ads.internal.client;

import android.os.IInterface;

public interface AdsClientInterface extends IInterface {
}
