// Stand-in for Play Billing's QueryProductDetailsParams: the products a details query asks for.
package billing;

import java.util.List;

import params.ParamsBuilder;

public final class QueryParams {
    public final List<ProductQuery> productList;

    public QueryParams(ParamsBuilder builder) {
        this.productList = builder.productList;
    }
}
