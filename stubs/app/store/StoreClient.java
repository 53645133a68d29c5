// Stand-in for the billing library's client. There is no store here: it connects, knows each
// queried product, and answers a purchase flow unpaid (cancelled by the user). Only a test's own
// call to answerWith may make it answer otherwise.
package app.store;

import android.app.Activity;
import android.content.Context;

import app.billing.BillingManager;
import app.compat.TypedWrapper;
import billing.QueryParams;
import billing.QueryProduct;
import com.android.billingclient.api.Purchase;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;

public final class StoreClient {
    /** The purchase state a flow answers with: 0 none (unpaid), 1 purchased, 4 pending. */
    static int purchaseState = 0;
    /** The response code a connection answers with: 0 OK, 3 billing unavailable. */
    static int connectResponse = 0;

    public final Context context;
    public final BillingManager purchasesListener;
    public boolean ready;

    public StoreClient(Context context, BillingManager purchasesListener) {
        this.context = context;
        this.purchasesListener = purchasesListener;
    }

    /** For tests only: the next connections and flows answer with these. */
    public static void answerWith(int connectResponse, int purchaseState) {
        StoreClient.connectResponse = connectResponse;
        StoreClient.purchaseState = purchaseState;
    }

    /**
     * Answers at once on the calling thread, unlike the billing library, which reports the
     * connection later from its service.
     */
    public void startConnection(TypedWrapper listener) {
        ready = connectResponse == 0;
        listener.onBillingResult(new StoreResult(connectResponse, ready ? "" : "Billing service unavailable"));
    }

    public boolean isReady() {
        return ready;
    }

    /** Past purchases: the store holds none. */
    public void execute(TypedWrapper listener) {
    }

    /**
     * Makes a product for every queried id, unlike the billing library, which returns only
     * products the store knows; it also answers before returning.
     */
    public void queryProductDetailsAsync(QueryParams params, BillingManager listener) {
        ArrayList<StoreProduct> products = new ArrayList<>();
        for (Object product : params.productList) {
            products.add(new StoreProduct(((QueryProduct) product).productId));
        }
        listener.onProductDetailsResponse(new StoreResult(0, ""), new TypedWrapper(21, products));
    }

    /**
     * Shows no purchase screen and returns nothing, and the purchases listener hears the result
     * before this method returns.
     */
    public void launchFlow(Activity activity, FlowParams params) {
        if (purchaseState == 0) {
            purchasesListener.onPurchasesUpdated(new StoreResult(1, "User canceled"), null);
            return;
        }
        String productId = ((ProductParams) params.productList.get(0)).product.productId;
        try {
            Purchase purchase = new Purchase("{\"productId\":\"" + productId + "\",\"purchaseState\":" + purchaseState
                    + ",\"acknowledged\":false,\"purchaseToken\":\"token-" + productId + "\"}");
            purchasesListener.onPurchasesUpdated(new StoreResult(0, ""), Collections.singletonList(purchase));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void acknowledge(AckParams params, BillingManager listener) {
        listener.onPurchaseResult(new StoreResult(0, ""));
    }
}
