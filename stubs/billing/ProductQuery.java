// Stand-in for Play Billing's QueryProductDetailsParams.Product: one product id and type to look up.
package billing;

public final class ProductQuery {
    public final String productId;
    public final String productType;

    public ProductQuery(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
