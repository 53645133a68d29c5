/*
 * Carries an ad error across a process boundary as numbered parcel fields and turns it back into
 * an AdError for callers. writeToParcel emits code, domain, message, nested cause and a
 * response-info binder as fields 1 to 5, and CREATOR reads them back through ParcelCreator type 3.
 * toAdError then keeps one level of cause and wraps the binder in a ResponseInfoProxy.
 */
package ads.internal.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import api.AdError;
import api.ResponseInfo;
import errorinfo.AdErrorInfo;
import holder.ParcelWriter;
import parcel.SafeParcelable;

public final class AdErrorParcel extends SafeParcelable {

    public static final Parcelable.Creator<AdErrorParcel> CREATOR = new ParcelCreator(3);
    public final int code;
    public final String domain;
    public final String message;
    public final AdErrorParcel cause;
    public final IBinder responseInfoBinder;

    public AdErrorParcel(int code, String domain, String message, AdErrorParcel cause, IBinder responseInfoBinder) {
        this.code = code;
        this.domain = domain;
        this.message = message;
        this.cause = cause;
        this.responseInfoBinder = responseInfoBinder;
    }

    public final AdError toAdError() {
        AdErrorInfo errorInfo;
        // Only one level of cause survives: the cause's own cause and binder are not passed on,
        // and AdErrorInfo gets null for its last argument.
        if (this.cause == null) {
            errorInfo = null;
        } else {
            String causeMsg = this.cause.message;
            String causeDomain = this.cause.domain;
            int causeCode = this.cause.code;
            errorInfo = new AdErrorInfo(causeCode, causeDomain, causeMsg, null);
        }

        IBinder infoBinder = this.responseInfoBinder;
        ResponseInfoProxy infoProxy;
        if (infoBinder == null) {
            infoProxy = null;
        } else {
            // queryLocalInterface returns an object only when the binder lives in this process;
            // otherwise a new proxy wraps the remote binder.
            IInterface iface = infoBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IResponseInfo");
            if (iface instanceof ResponseInfoProxy){
                infoProxy = (ResponseInfoProxy) iface;
            } else{
                infoProxy = new ResponseInfoProxy(infoBinder);
            }
        }

        // A null binder leaves the AdError without a ResponseInfo.
        ResponseInfo responseInfo = infoProxy != null ? new ResponseInfo(infoProxy) : null;
        return new AdError(this.code, this.domain, this.message, errorInfo, responseInfo);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int t = ParcelWriter.beginHeader(parcel, 20293);
        // Field numbers 1 to 5 written here must match case 3 of ParcelCreator, which assigns each
        // value by its number.
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        ParcelWriter.writeString(parcel, 2, this.domain);
        ParcelWriter.writeString(parcel, 3, this.message);
        ParcelWriter.writeParcelable(parcel, 4, this.cause, flags);
        ParcelWriter.writeBinder(parcel, 5, this.responseInfoBinder);
        ParcelWriter.finishHeader(parcel, t);
    }
}
