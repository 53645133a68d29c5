// Stand-in for the ads SDK's video-controller binder interface: only its type.
package ads.internal.client;

import android.os.IInterface;

public interface VideoControllerInterface extends IInterface {
}
