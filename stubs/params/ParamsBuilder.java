// Stand-in for Play Billing's QueryProductDetailsParams.Builder: collects the products to look up.
package params;

import java.util.List;

import billing.ProductQuery;

public final class ParamsBuilder {
    public List<ProductQuery> productList;

    public void setProductList(List<ProductQuery> productList) {
        this.productList = productList;
    }
}
