// Stand-in for the billing library's product details.
package app.store;

import org.json.JSONException;
import org.json.JSONObject;

public final class StoreProduct {
    public final String productId;
    public final JSONObject json;

    public StoreProduct(String productId) {
        this.productId = productId;
        try {
            // The type is fixed at "inapp" in this stub, while the library reads each product's
            // type from its JSON.
            json = new JSONObject().put("productId", productId).put("type", "inapp");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One-time products have no offer. */
    public OfferDetails getOfferDetails() {
        return null;
    }

    public static final class OfferDetails {
        public String offerToken;
    }
}
