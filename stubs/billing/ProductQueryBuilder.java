// Stand-in for Play Billing's QueryProductDetailsParams.Product.Builder.
package billing;

public final class ProductQueryBuilder {
    public String productId;
    public String productType;

    /**
     * No null checks, unlike Play Billing, which throws.
     */
    public ProductQuery build() {
        return new ProductQuery(productId, productType);
    }
}
