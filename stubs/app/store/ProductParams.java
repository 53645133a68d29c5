// Stand-in for the billing library's product parameters of a purchase flow.
package app.store;

import app.core.ValueHolder;

public final class ProductParams {
    public final StoreProduct product;
    public final Object offerToken;

    public ProductParams(ValueHolder holder) {
        this.product = (StoreProduct) holder.primary;
        this.offerToken = holder.secondary;
    }
}
