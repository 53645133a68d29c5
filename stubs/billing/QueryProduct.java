// Stand-in for the billing library's queried product: a one-time ("inapp") product id.
package billing;

public final class QueryProduct {
    public final String productId;

    public QueryProduct(String productId) {
        this.productId = productId;
    }
}
