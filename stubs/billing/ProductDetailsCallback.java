// Stand-in for Play Billing's ProductDetailsResponseListener.
package billing;

import java.util.ArrayList;

public interface ProductDetailsCallback {
    void onProductDetails(ArrayList<ProductDetails> productDetailsList);
}
