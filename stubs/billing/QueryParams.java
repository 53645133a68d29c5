// Stand-in for the billing library's product query parameters.
package billing;

import java.util.List;

public final class QueryParams {
    public List productList;
}
