// Stand-in for the ads SDK's remote native-ad reader binder proxy: only the members this project calls.
package remote;

import android.os.Parcel;
import android.os.RemoteException;

public interface NativeAdsReader {
    Parcel obtainParcel();

    // Sends the parcel and returns the reply.
    Parcel transact(Parcel data, int code) throws RemoteException;
}
