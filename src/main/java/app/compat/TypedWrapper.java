/*
 * One class plays many unrelated roles, each chosen by the int kind fixed at construction, with
 * delegate holding the object that role works on: a list of native ad images, a remote callback
 * binder, a consent info holder, a ContentInfo or its builder, a store client holder and others.
 * Constructors set kind and delegate together. Most methods cast delegate to the type their role
 * expects, so calling a method meant for another kind fails with a ClassCastException. Only
 * create, sendRequest and toString switch on kind themselves. Binder failures in constructors and
 * in sendRequest are logged through ErrorLogger and not rethrown.
 */
package app.compat;

import jobs.ConsentRequestTask;

import remote.AdErrorCallback;
import remote.AdLoadErrorCallback;
import remote.LoadFailureCallback;
import remote.NativeAdCallbacks;
import app.nativead.parcel.NativeAdImage;
import app.nativead.parcel.NativeAdImageProxy;
import remote.NativeAdImageWrapper;
import remote.NativeAdsReader;
import remote.OnAdFailedCallback;
import app.nativead.parcel.ParcelHelper;

import consent.ApplicationFactory;
import consent.ComponentFactory;
import consent.ComponentHolder;
import consent.ConsentContext;
import consent.ConsentInfoHolder;
import consent.ConsentListener;
import consent.Creator;
import consent.CreatorSource;
import consent.DelegatingFactory;
import consent.ListenerSettable;
import consent.ProcessFlags;
import consent.ProviderImpl;
import consent.StrictModeHelper;

import app.accessibility.AccessibilityNodeProviderAdapter;
import app.accessibility.NodeInfoWrapper;
import accessibility.NodeProviderCompat;

import app.billing.BillingManager;

import billing.AdErrorInfo;
import form.ConsentFormError;
import app.core.ValueHolder;
import app.store.StoreClient;
import app.store.StoreResult;
import billing.QueryParams;
import billing.QueryProduct;

import support.ClientHolder;
import text.TextViewHelper;

import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;

import ads.internal.client.AdErrorParcel;

import app.events.TaskWrapper;
import app.events.TransportTask;
import events.AdTransport;

import callbacks.ResultCallback;

import viewcompat.ContentInfoBuilder;
import viewcompat.ContentInfoCompat;
import viewcompat.ContentInfoHelper;
import viewcompat.ContentInfoSource;

import holder.ContextHolder;

import signals.SignalCollector;
import retry.RetryPolicy;
import work.WorkerFactory;

import logging.ErrorLogger;

import adrequest.AdRequest;
import adrequest.AdRequestCallback;
import adrequest.AdRequestInfo;
import adrequest.AdRequestWrapper;

import results.ResultProvider;

import sources.EventSource;

import request.RequestBuilder;

import base.BaseActivity;

import com.syrerio.nokialockscreenpro.R;
import com.syrerio.nokialockscreenpro.Ui.SettingActivity;
import com.google.android.gms.internal.play_billing.r_2;
import com.google.android.material.behavior.SwipeDismissBehavior;

import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

// One class serves many roles; {@code kind} selects which one and what {@code delegate} holds.
public class TypedWrapper implements
        ResultProvider, CreatorSource, ListenerSettable, AdRequestInfo, AdRequestCallback,
        ContentInfoBuilder, ContentInfoSource, NodeProviderCompat, ResultCallback, EventSource {
    public static TypedWrapper sharedInstance;
    /**
     * Holds the consent wrapper that getInstance returns; getInstance reassigns it on every call.
     */
    public static TypedWrapper fallbackInstance;

    /**
     * Read only by create, sendRequest and toString; every other method depends on the caller
     * pairing the right kind with the right delegate type.
     */
    public final int kind;
    /**
     * Not final, because some callers fill it after construction, as TypefaceLoader does with a
     * kind 0 wrapper made by the (kind, flag) constructor.
     */
    public Object delegate;

    public TypedWrapper(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Kind 20 gets an accessibility node provider adapter that points back at this wrapper; every
     * other kind starts with an AtomicBoolean set to false.
     */
    public TypedWrapper(int kind) {
        this.kind = kind;
        if (kind != 20) {
            delegate = new AtomicBoolean(false);
        } else {
            delegate = new AccessibilityNodeProviderAdapter(this);
        }
    }

    /**
     * Leaves delegate null; the boolean only picks this overload, and the caller is expected to
     * assign delegate itself.
     */
    public TypedWrapper(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Kind 1 reads a native ad's image list over binder into an ArrayList of NativeAdImageWrapper,
     * starting with an empty list so a failed read still leaves a usable delegate.
     */
    public TypedWrapper(NativeAdsReader nativeAdsReader) {
        kind = 1;
        delegate = new ArrayList<>();
        try {
            // Transaction code 2 replies with a string that is read only to consume it; a
            // RemoteException here is logged and the image read below still runs.
            Parcel reply = nativeAdsReader.transact(nativeAdsReader.obtainParcel(), 2);
            reply.readString();
            reply.recycle();
        } catch (RemoteException e) {
            ErrorLogger.logError("", e);
        }
        try {
            Parcel reply = nativeAdsReader.transact(nativeAdsReader.obtainParcel(), 3);
            // Transaction code 3 replies with a list read through ParcelHelper's class loader;
            // only entries that are IBinder instances are converted.
            ArrayList images = reply.readArrayList(ParcelHelper.classLoader);
            reply.recycle();
            for (Object next : images) {
                NativeAdImage nativeAdImage = null;
                if (next instanceof IBinder) {
                    IBinder iBinder = (IBinder) next;
                    if (iBinder != null) {
                        // queryLocalInterface gives the in-process implementation when the binder
                        // lives here; otherwise the proxy wraps the binder so each call becomes a
                        // transaction.
                        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
                        if (queryLocalInterface instanceof NativeAdImage) {
                            nativeAdImage = (NativeAdImage) queryLocalInterface;
                        } else {
                            nativeAdImage = new NativeAdImageProxy(iBinder);
                        }
                    }
                }
                // Non-binder entries leave nativeAdImage null and are dropped, so the wrapped list
                // can be shorter than the remote one.
                if (nativeAdImage != null) {
                    ((ArrayList) delegate).add(new NativeAdImageWrapper(nativeAdImage));
                }
            }
        } catch (RemoteException e) {
            ErrorLogger.logError("", e);
        }
    }

    /**
     * Kind 2 keeps the callbacks and, when a Context can be obtained from the remote side, sends
     * back a ContextHolder wrapping it.
     */
    public TypedWrapper(NativeAdCallbacks nativeAdCallbacks) {
        kind = 2;
        delegate = nativeAdCallbacks;
        Context context = null;
        try {
            // Transaction code 9 returns a wrapped object that is unwrapped and cast to Context; a
            // NullPointerException here is logged like a RemoteException and leaves context null,
            // which skips the second transaction.
            Parcel reply = nativeAdCallbacks.transact(nativeAdCallbacks.obtainParcel(), 9);
            IObjectWrapper wrapper = ObjectWrapper.asInterface(reply.readStrongBinder());
            reply.recycle();
            context = (Context) ObjectWrapper.unwrap(wrapper);
        } catch (NullPointerException | RemoteException e) {
            ErrorLogger.logError("", e);
        }
        if (context != null) {
            ContextHolder contextHolder = new ContextHolder(context);
            try {
                // Transaction code 10 sends the ContextHolder wrapped in an ObjectWrapper; its int
                // reply is read and ignored.
                Parcel data = ((NativeAdCallbacks) delegate).obtainParcel();
                ParcelHelper.writeObjectWrapper(data, new ObjectWrapper(contextHolder));
                Parcel reply = ((NativeAdCallbacks) delegate).transact(data, 10);
                reply.readInt();
                reply.recycle();
            } catch (RemoteException e) {
                ErrorLogger.logError("", e);
            }
        }
    }

    public TypedWrapper(ContentInfo contentInfo) {
        kind = 19;
        // getClass() makes a null argument throw a NullPointerException before it is stored.
        contentInfo.getClass();
        this.delegate = contentInfo;
    }

    public TypedWrapper(ClipData clipData, int source) {
        kind = 18;
        // The helper's result becomes the delegate; the setters and build() below cast delegate to
        // ContentInfo.Builder.
        delegate = ContentInfoHelper.createContentInfo(clipData, source);
    }

    /**
     * The process-wide consent wrapper, created on first use as MainActivity does inline.
     */
    public static TypedWrapper getInstance(Context context) {
        TypedWrapper typedWrapper = fallbackInstance;
        // Only the first call builds a wrapper; later calls return the cached one and ignore their
        // context argument.
        if (typedWrapper == null) {
            typedWrapper = new TypedWrapper(context);
        }
        fallbackInstance = typedWrapper;
        return typedWrapper;
    }

    public TypedWrapper(Context context) {
        // Kind 16 asks the consent context's creator holder for a ConsentInfoHolder, which
        // isPrivacyOptionsRequired and loadAd then read and update.
        kind = 16;
        Creator creatorHolder = (Creator) ConsentContext.getInstance(context).creatorHolder;
        delegate = (ConsentInfoHolder) creatorHolder.create();
    }

    public TypedWrapper(TextView textView) {
        kind = 28;
        this.delegate = new TextViewHelper(textView);
    }

    public TypedWrapper(EditText editText) {
        kind = 27;
        this.delegate = new ClientHolder(editText);
    }

    @Override
    public Object create() {
        // Kinds 8, 9, 12 and 13 build specific factories from delegate; any other kind treats
        // delegate as a Creator and forwards to it, throwing IllegalStateException when delegate
        // is null.
        switch (kind) {
            case 8:
                return new ComponentFactory((ConsentContext) ((ConsentContext) delegate).parent);
            case 9:
                return new ApplicationFactory((Application) ((ComponentHolder) delegate).value);
            case 12:
                // The helper runs with the default process flags before the DelegatingFactory is
                // built, so those flags are already in effect while it is constructed.
                StrictModeHelper.apply(ProcessFlags.defaultFlags);
                return new DelegatingFactory((TypedWrapper) delegate);
            case 13:
                // Kind 13 nests: delegate is another CreatorSource whose create() result must be
                // an Application.
                return new ProviderImpl((Application) ((CreatorSource) delegate).create());
            default:
                Creator creator = (Creator) delegate;
                if (creator != null) {
                    return creator.create();
                }
                throw new IllegalStateException();
        }
    }

    @Override
    public void sendRequest(AdErrorInfo adErrorInfo) {
        // Each kind casts delegate to a different remote callback and sends the ad error as a
        // one-way transaction: kind 4 uses code 3, while kinds 5, 6 and every other kind use code
        // 4. A RemoteException is logged, so the caller never sees it.
        switch (kind) {
            case 4:
                try {
                    AdErrorParcel adError = adErrorInfo.getAdError();
                    Parcel data = ((OnAdFailedCallback) delegate).obtainParcel();
                    ParcelHelper.writeAdError(data, adError);
                    ((OnAdFailedCallback) delegate).transactNoReply(data, 3);
                    break;
                } catch (RemoteException e) {
                    ErrorLogger.logError("", e);
                    break;
                }
            case 5:
                try {
                    AdErrorParcel adError = adErrorInfo.getAdError();
                    Parcel data = ((AdLoadErrorCallback) delegate).obtainParcel();
                    ParcelHelper.writeAdError(data, adError);
                    ((AdLoadErrorCallback) delegate).transactNoReply(data, 4);
                    break;
                } catch (RemoteException e) {
                    ErrorLogger.logError("", e);
                    break;
                }
            case 6:
                try {
                    AdErrorParcel adError = adErrorInfo.getAdError();
                    Parcel data = ((LoadFailureCallback) delegate).obtainParcel();
                    ParcelHelper.writeAdError(data, adError);
                    ((LoadFailureCallback) delegate).transactNoReply(data, 4);
                    break;
                } catch (RemoteException e) {
                    ErrorLogger.logError("", e);
                    break;
                }
            default:
                try {
                    AdErrorParcel adError = adErrorInfo.getAdError();
                    Parcel data = ((AdErrorCallback) delegate).obtainParcel();
                    ParcelHelper.writeAdError(data, adError);
                    ((AdErrorCallback) delegate).transactNoReply(data, 4);
                    break;
                } catch (RemoteException e) {
                    ErrorLogger.logError("", e);
                    break;
                }
        }
    }

    public NodeInfoWrapper getSlot(int i) {
        return null;
    }

    public NodeInfoWrapper getBanner(int i) {
        return null;
    }

    @Override
    public Object get() {
        // Each call builds a new WorkerFactory; delegate must be a ComponentHolder whose value is
        // a Context.
        return new WorkerFactory((Context) ((ComponentHolder) delegate).value, new SignalCollector(), new RetryPolicy(15));
    }

    /**
     * Returns false until loadAd has marked the holder loaded; after that it maps the stored
     * status string to 1, 2 or 3 and is true only for 3.
     */
    public boolean isPrivacyOptionsRequired() {
        ConsentInfoHolder consentInfoHolder = (ConsentInfoHolder) this.delegate;
        boolean loaded;
        // loaded is read under the holder's lock, the same lock loadAd holds while setting it.
        synchronized (consentInfoHolder.lock) {
            loaded = consentInfoHolder.loaded;
        }
        // 1 = unknown, 2 = not required, 3 = required
        int i;
        if (!loaded) {
            i = 1;
        } else {
            // A missing preference reads as "UNKNOWN", so a holder with no stored status maps to 1
            // and returns false.
            String string = consentInfoHolder.prefsHolder.preferences.getString("privacy_options_requirement_status", "UNKNOWN");
            if (string == null) {
                throw new NullPointerException("Name is null");
            }
            if (string.equals("UNKNOWN")) {
                i = 1;
            } else if (string.equals("NOT_REQUIRED")) {
                i = 2;
            } else {
                // Any stored value other than the three names throws IllegalArgumentException
                // naming that value instead of returning false.
                if (!string.equals("REQUIRED")) {
                    throw new IllegalArgumentException("No enum constant com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus."
                            .concat(string));
                }
                i = 3;
            }
        }
        // "NOT_REQUIRED" gives 2 and returns false; "REQUIRED" gives 3 and returns true.
        return i == 3;
    }

    /**
     * The view is left untouched when canSwipeDismissView(view) returns false. Otherwise the view is shifted by one
     * full width and made transparent.
     */
    @Override
    public boolean applySwipe(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) delegate;
        if (!swipeDismissBehavior.canSwipeDismissView(view)) {
            return false;
        }
        boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int direction = swipeDismissBehavior.swipeDirection;
        // For a view 300 px wide, direction 0 in right-to-left or direction 1 in left-to-right
        // shifts it by -300. Every other case shifts it by +300.
        view.offsetLeftAndRight(((direction == 0 && isRtl) || (direction == 1 && !isRtl)) ? -view.getWidth() : view.getWidth());
        // Together with the offset, a transparent view looks dismissed; it is moved and hidden,
        // not removed.
        view.setAlpha(0.0f);
        return true;
    }

    @Override
    public void registerCallback(ConsentFormError adCallback) {
        // delegate must be a TaskWrapper; the form error is passed straight to its dispatch.
        TaskWrapper taskWrapper = (TaskWrapper) delegate;
        taskWrapper.dispatch(adCallback);
    }

    public void queryPurchasesAsync() {
        // delegate is a ValueHolder whose primary is the activity and whose secondary is the
        // StoreClient; the client runs a new kind 21 wrapper over the same holder, so that
        // callback reaches the same activity and client.
        ValueHolder clientHolder = (ValueHolder) delegate;
        ((StoreClient) clientHolder.secondary).execute(new TypedWrapper(21, clientHolder));
    }

    /**
     * A non-zero response code shows a toast on the SettingActivity in primary; code 0 with a
     * client that is not ready only logs a warning; otherwise product details are queried for one
     * product.
     */
    public void onBillingResult(StoreResult billingResult) {
        ValueHolder clientHolder = (ValueHolder) delegate;
        int i = billingResult.responseCode;
        if (i != 0) {
            SettingActivity settingActivity = (SettingActivity) clientHolder.primary;
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(settingActivity, settingActivity.getString(R.string.store_connection_error), 0).show();
        } else if (!((StoreClient) clientHolder.secondary).isReady()) {
            Log.w("MyBillingManager", "⚠️ BillingClient chưa sẵn sàng.");
        } else {
            QueryParams queryParams = new QueryParams();
            // The list always has exactly one entry, so the empty-list check below never throws on
            // this path.
            List singletonList = Collections.singletonList(new QueryProduct("nokia_lockscreen_pro"));
            if (singletonList == null || singletonList.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            // Every product adds the same "inapp" type, so the set's size is 1 and the mixed-type
            // error is never reached here.
            HashSet hashSet = new HashSet();
            Iterator it = singletonList.iterator();
            while (it.hasNext()) {
                QueryProduct queryProduct = (QueryProduct) it.next();
                queryProduct.getClass();
                hashSet.add("inapp");
            }
            if (hashSet.size() <= 1) {
                queryParams.productList = r_2.j(singletonList);
                if (queryParams.productList != null) {
                    // A second params object carries the same product list; BillingManager
                    // receives the same holder so the product details callback can reach the
                    // activity and client.
                    QueryParams queryParams2 = new QueryParams();
                    queryParams2.productList = queryParams.productList;
                    ((StoreClient) clientHolder.secondary).queryProductDetailsAsync(queryParams2, new BillingManager(clientHolder));
                    return;
                }
                throw new IllegalArgumentException("Product list must be set to a non empty list.");
            }
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
    }

    /**
     * Builds an ad request with a test device id, marks the consent holder loaded, then queues a
     * ConsentRequestTask on the consent context's executor.
     */
    public void loadAd(BaseActivity activityRef, TransportTask transportTask) {
        RequestBuilder requestBuilder = new RequestBuilder(activityRef);
        ((ArrayList) requestBuilder.testDeviceIds).add("TEST-DEVICE-HASHED-ID");
        AdRequest build = requestBuilder.build();
        AdRequestWrapper adRequestWrapper = new AdRequestWrapper();
        adRequestWrapper.request = build;
        // The task receives this second wrapper, which shares the built request with the first.
        AdRequestWrapper adRequestWrapper2 = new AdRequestWrapper();
        adRequestWrapper2.request = adRequestWrapper.request;
        ConsentInfoHolder consentInfoHolder = (ConsentInfoHolder) delegate;
        AdTransport adTransport = new AdTransport(activityRef, 0, transportTask);
        // The caller's task is wrapped twice, once in an AdTransport with the activity and once in
        // a kind 0 TransportTask, and both are handed to the consent task.
        TransportTask transportTask2 = new TransportTask(0, transportTask);
        synchronized (consentInfoHolder.lock) {
            // loaded is set before the task is queued, so isPrivacyOptionsRequired starts reading
            // the stored status from this point, even before the request has finished.
            consentInfoHolder.loaded = true;
        }
        ConsentContext consentContext = consentInfoHolder.context;
        // getClass() throws a NullPointerException here if the holder has no consent context.
        consentContext.getClass();
        ((Executor) consentContext.executor).execute(new ConsentRequestTask(consentContext, activityRef, adRequestWrapper2, adTransport, transportTask2));
    }

    @Override
    public void setListener(ConsentListener consentListener) {
        ((AtomicReference) delegate).set(consentListener);
    }

    public boolean handleResult(int viewId, int action, Bundle bundle) {
        return false;
    }

    @Override
    public int getSource() {
        // Kind 19 getters read the wrapped platform ContentInfo directly.
        return ((ContentInfo) delegate).getSource();
    }

    @Override
    public void setSourceFlag(int i) {
        ContentInfoHelper.setSource((ContentInfo.Builder) this.delegate, i);
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoHelper.setExtras((ContentInfo.Builder) this.delegate, bundle);
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoHelper.setLink((ContentInfo.Builder) this.delegate, uri);
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) delegate;
    }

    @Override
    public ContentInfoCompat build() {
        // The built ContentInfo goes into a new kind 19 wrapper, so the returned compat object's
        // getters and toString read that ContentInfo.
        return new ContentInfoCompat(new TypedWrapper(((ContentInfo.Builder) this.delegate).build()));
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.delegate).getFlags();
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) this.delegate).getClip();
    }

    @Override
    public String toString() {
        // Only kind 19 prints the wrapped ContentInfo; every other kind falls back to Object's
        // default string.
        switch (kind) {
            case 19:
                return "ContentInfoCompat{" + ((ContentInfo) delegate) + "}";
            default:
                return super.toString();
        }
    }
}
