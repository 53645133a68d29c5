// Stand-in for the ads SDK's mediation listener binder: only the members this project calls.
package app.nativead.parcel;

import android.os.RemoteException;

public interface MediationListener {
    void onAdClosed() throws RemoteException;

    void onAdOpened() throws RemoteException;
}
