// Stand-in for the ads SDK's remote load-failure listener binder proxy: only the members this project calls.
package remote;

import android.os.Parcel;
import android.os.RemoteException;

public interface LoadFailureCallback {
    Parcel obtainParcel();

    // Sends the parcel one way; no reply comes back.
    void transactNoReply(Parcel data, int code) throws RemoteException;
}
