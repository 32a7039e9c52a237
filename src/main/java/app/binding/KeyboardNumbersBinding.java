/*
 * Binds the numbers-and-symbols keyboard under the given LinearLayout and supplies requireView,
 * the lookup every binding in this package uses. The constructor calls requireView once per key,
 * in field order, so construction stops at the first missing id with a NullPointerException
 * carrying that id's resource name. requireView searches through ViewFinder.findChildViewById
 * under the root it is given, which is what lets the same ids be reused in separate keyboard
 * subtrees.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.LorvoTia.Aurebesh.R;

import views.ViewFinder;

/**
 * Views of the numbers keyboard. Keys 1 to 37 are the digits 1 to 9 and 0, the 17 symbols, the 8
 * combined letters, the letters button and space; key38 is delete.
 */
public final class KeyboardNumbersBinding {
    public final LinearLayout root;
    public final Button key1;
    public final Button key2;
    public final Button key3;
    public final Button key4;
    public final Button key5;
    public final Button key6;
    public final Button key7;
    public final Button key8;
    public final Button key9;
    public final Button key10;
    public final Button key11;
    public final Button key12;
    public final Button key13;
    public final Button key14;
    public final Button key15;
    public final Button key16;
    public final Button key17;
    public final Button key18;
    public final Button key19;
    public final Button key20;
    public final Button key21;
    public final Button key22;
    public final Button key23;
    public final Button key24;
    public final Button key25;
    public final Button key26;
    public final Button key27;
    public final Button key28;
    public final Button key29;
    public final Button key30;
    public final Button key31;
    public final Button key32;
    public final Button key33;
    public final Button key34;
    public final Button key35;
    public final Button key36;
    public final Button key37;
    public final Button key38;

    public KeyboardNumbersBinding(LinearLayout root) {
        this.root = root;
        key1 = (Button) requireView(R.id.buttonNumber1, root);
        key2 = (Button) requireView(R.id.buttonNumber2, root);
        key3 = (Button) requireView(R.id.buttonNumber3, root);
        key4 = (Button) requireView(R.id.buttonNumber4, root);
        key5 = (Button) requireView(R.id.buttonNumber5, root);
        key6 = (Button) requireView(R.id.buttonNumber6, root);
        key7 = (Button) requireView(R.id.buttonNumber7, root);
        key8 = (Button) requireView(R.id.buttonNumber8, root);
        key9 = (Button) requireView(R.id.buttonNumber9, root);
        // key10 is bound to zero, so the digit keys run 1 to 9 and then 0, not 0 to 9.
        key10 = (Button) requireView(R.id.buttonNumber0, root);
        key11 = (Button) requireView(R.id.buttonSymbolDot, root);
        key12 = (Button) requireView(R.id.buttonSymbolComma, root);
        key13 = (Button) requireView(R.id.buttonSymbolColon, root);
        key14 = (Button) requireView(R.id.buttonSymbolSlash, root);
        key15 = (Button) requireView(R.id.buttonSymbolQuestion, root);
        key16 = (Button) requireView(R.id.buttonSymbolPlus, root);
        key17 = (Button) requireView(R.id.buttonSymbolMinus, root);
        key18 = (Button) requireView(R.id.buttonSymbolHashtag, root);
        key19 = (Button) requireView(R.id.buttonSymbolAnd, root);
        key20 = (Button) requireView(R.id.buttonSymbolPercentage, root);
        key21 = (Button) requireView(R.id.buttonSymbolDollar, root);
        key22 = (Button) requireView(R.id.buttonSymbolEuro, root);
        key23 = (Button) requireView(R.id.buttonAt, root);
        key24 = (Button) requireView(R.id.buttonSymbolExclamation, root);
        key25 = (Button) requireView(R.id.buttonSymbolLeftBracket, root);
        key26 = (Button) requireView(R.id.buttonSymbolRightBracket, root);
        key27 = (Button) requireView(R.id.buttonSymbolQuotation, root);
        // Keys 28 to 35 are the combined letters. In MainScreenTest each adds one input character
        // but two output letters: after A, the eight keys make the output ACHAEEOKHNGOOSHTH, and
        // one delete removes both letters of the last pair, TH.
        key28 = (Button) requireView(R.id.buttonCC, root);
        key29 = (Button) requireView(R.id.buttonAE, root);
        key30 = (Button) requireView(R.id.buttonEE, root);
        key31 = (Button) requireView(R.id.buttonPP, root);
        key32 = (Button) requireView(R.id.buttonNN, root);
        key33 = (Button) requireView(R.id.buttonOO, root);
        key34 = (Button) requireView(R.id.buttonSS, root);
        key35 = (Button) requireView(R.id.buttonTT, root);
        // key36 goes back to the letter keyboard: it hides this layout and shows the letter
        // keyboard's numbers button again.
        key36 = (Button) requireView(R.id.buttonLetters, root);
        // This is the same id as the letter keyboard's space key, but here it is looked up under
        // this layout's root.
        key37 = (Button) requireView(R.id.buttonSpace, root);
        key38 = (Button) requireView(R.id.buttonNumbersDelete, root);
    }

    /**
     * Throws naming the view when the layout lacks it, as ActivityRemoveAds does.
     */
    static View requireView(int id, View root) {
        // The id is turned into a resource name only on failure, to build the message. A found
        // view is returned uncast and each caller casts it, so a view of the wrong type fails with
        // ClassCastException instead.
        View view = ViewFinder.findChildViewById(id, root);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
