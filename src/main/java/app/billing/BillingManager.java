/*
 * Handles Play Billing callbacks for a single pro upgrade through a shared host whose primary must
 * be the SettingActivity and whose secondary the StoreClient. onProductDetailsResponse picks the
 * pro product and launches the purchase flow. onPurchasesUpdated sorts purchases into pending or
 * purchased and sends an acknowledgement for unacknowledged ones. onPurchaseResult, on success,
 * thanks the user, stores the pro flag and hides the ad view.
 */
package app.billing;

import app.core.ValueHolder;
import app.prefs.PreferencesManager;

import app.compat.TypedWrapper;

import app.store.AckParams;
import app.store.FlowParams;
import app.store.ProductParams;
import app.store.StoreClient;
import app.store.StoreProduct;
import app.store.StoreResult;
import app.utils.UpdateParams;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.syrerio.nokialockscreenpro.MainActivity;
import com.syrerio.nokialockscreenpro.R;
import com.syrerio.nokialockscreenpro.Ui.SettingActivity;
import com.google.android.gms.internal.play_billing.r_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class BillingManager {
    public final ValueHolder host;

    public BillingManager(ValueHolder host) {
        this.host = host;
    }

    /**
     * Response code 0 is the billing library's OK. Any other code only shows the failure toast and
     * leaves the pro flag untouched.
     */
    public void onPurchaseResult(StoreResult billingResult) {
        SettingActivity activity = (SettingActivity) host.primary;
        int responseCode = billingResult.responseCode;
        if (responseCode == 0) {
            Toast.makeText(activity, activity.getString(R.string.thank_you_for_purchasing_pro), Toast.LENGTH_SHORT).show();

            // The flag is written only when the preferences holder exists; the thank-you toast has
            // already been shown and the ad view is hidden either way.
            PreferencesManager pref = MainActivity.preferencesHolder;
            if (pref != null) {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) pref.editor;
                editor.putBoolean("pro", true);
                editor.apply();
            }

            View r = SettingActivity.titleAdDialog;
            if (r != null) {
                r.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(activity, activity.getString(R.string.cannot_complete_purchase), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Scans the returned products for the pro product id and acts on the first match only. With no
     * match it returns silently, with an empty list it logs a warning, and on an error code it
     * logs the debug message.
     */
    public void onProductDetailsResponse(StoreResult billingResult, TypedWrapper typedWrapper) {
        if (billingResult.responseCode == 0) {
            List<StoreProduct> productDetailsList = (List<StoreProduct>) typedWrapper.delegate;
            if (!productDetailsList.isEmpty()) {
                for (StoreProduct productDetails : productDetailsList) {
                    if ("nokia_lockscreen_pro".equals(productDetails.productId)) {
                        StoreClient billingClient = (StoreClient) host.secondary;
                        // When the client is not ready the flow is not launched; the method logs
                        // and returns, and nothing here retries.
                        if (!billingClient.isReady()) {
                            Log.w("MyBillingManager", "\u26a0\ufe0f BillingClient ch\u01b0a s\u1eb5n s\u00e0ng.");
                            return;
                        }

                        ValueHolder productParams = new ValueHolder(13);
                        productParams.primary = productDetails;

                        // The offer token is attached only when offer details exist and carry a
                        // non-null token; otherwise the params hold just the product.
                        if (productDetails.getOfferDetails() != null) {
                            productDetails.getOfferDetails().getClass();
                            String offerToken = productDetails.getOfferDetails().offerToken;
                            if (offerToken != null) {
                                productParams.secondary = offerToken;
                            }
                        }

                        List<ProductParams> productDetailsParamsList = Collections.singletonList(new ProductParams(productParams));

                        ArrayList arrayList = new ArrayList(productDetailsParamsList);

                        boolean containsEmptyProductId = arrayList.isEmpty();

                        // The list built above always holds one non-null element, so these checks
                        // pass here. They throw IllegalArgumentException on an empty list or a
                        // null entry.
                        if (containsEmptyProductId) {
                            throw new IllegalArgumentException("Details of the products must be provided.");
                        }

                        for (Object productDetailsParams : arrayList) {
                            if (productDetailsParams != null) {
                                continue;
                            }
                            throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                        }

                        FlowParams flowParams = new FlowParams();
                        // True only when the first product's JSON has a non-empty packageName
                        // field.
                        flowParams.hasPackageName = !containsEmptyProductId && !((ProductParams) arrayList.get(0)).product.json.optString("packageName").isEmpty();
                        boolean isSubscriptionUpdate = false;
                        if (!TextUtils.isEmpty(null) || !TextUtils.isEmpty(null)) {
                            isSubscriptionUpdate = true;
                        }
                        boolean containsOldTransactionId = !TextUtils.isEmpty(null);
                        if (isSubscriptionUpdate && containsOldTransactionId) {
                            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                        }
                        flowParams.updateParams = new UpdateParams(6);
                        flowParams.extras = new ArrayList();
                        flowParams.productList = r_2.j(arrayList);

                        // The flow runs against the host's activity, and the return that follows
                        // means any later products in the list are ignored.
                        billingClient.launchFlow((SettingActivity) host.primary, flowParams);
                        return;
                    }
                }
                return;
            }
            Log.w("MyBillingManager", "\u26a0\ufe0f Kh\u00f4ng c\u00f3 s\u1ea3n ph\u1ea9m n\u00e0o.");
        } else {
            Log.e("MyBillingManager", "\u274c L\u1ed7i l\u1ea5y ProductDetails: " + billingResult.debugMessage);
        }
    }

    /**
     * Code 0 with a list walks each purchase, and code 1 (user canceled) shows the canceled toast.
     * Anything else shows the error toast, including code 0 with a null list.
     */
    public void onPurchasesUpdated(StoreResult billingResult, List list) {
        SettingActivity activity = (SettingActivity) host.primary;
        ValueHolder obj = this.host;
        int responseCode = billingResult.responseCode;
        if (responseCode == 0 && list != null) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Purchase purchase = (Purchase) iterator.next();
                JSONObject json = purchase.c;
                // a stored purchaseState of 4 marks a pending purchase
                int purchaseState = json.optInt("purchaseState", 1) != 4 ? 1 : 2;

                // Worked example: a stored state of 4 maps to 2 and shows the pending toast. A
                // state of 1, any other value, or a missing field maps to 1 and is checked for
                // acknowledgement.
                if (purchaseState == 1) {
                    // A missing acknowledged field defaults to true, so such a purchase is never
                    // acknowledged here.
                    boolean acknowledged = json.optBoolean("acknowledged", true);
                    if (!acknowledged) {
                        // The token is read from the token field, falling back to purchaseToken
                        // when that is absent.
                        String token = json.optString("token", json.optString("purchaseToken"));
                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        } else {
                            AckParams params = new AckParams();
                            params.token = token;
                            StoreClient billingClient = (StoreClient) obj.secondary;
                            // The acknowledgement goes through the host's StoreClient with a fresh
                            // manager on the same host as its listener, so that listener sees the
                            // same activity and client.
                            BillingManager listener = new BillingManager(obj);
                            billingClient.acknowledge(params, listener);
                        }
                    }
                } else if (purchaseState == 2) {
                    Toast.makeText(activity, activity.getString(R.string.purchase_pending_message_Content), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (responseCode == 1) {
            Toast.makeText(activity, activity.getString(R.string.purchase_canceled_message_Content), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.purchase_error_message_Content), Toast.LENGTH_SHORT).show();
        }
    }
}
