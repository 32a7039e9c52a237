/*
 * Binds one letter keyboard under the frame it is given. Every key is found with requireView
 * relative to that frame, so the same layout ids serve both the Aurebesh and the Latin keyboard on
 * the main screen without mixing their buttons. Construction fails at once with a
 * NullPointerException naming the id if any key or the nested numbers keyboard is missing. The
 * nested numbers layout is bound from inside the same frame, so each letter keyboard gets its own
 * set of number and symbol keys.
 */
package app.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.LorvoTia.Aurebesh.R;

/**
 * Views of one letter keyboard. Keys 1 to 26 are A to Z, key27 is space and key28 the numbers
 * button, also held as buttonNumbers; buttonSwitch is delete. The numbers keyboard lies over the
 * letters while shown.
 */
public final class KeyboardBinding {
    public final FrameLayout root;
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
    /**
     * This is the same Button object as key28, not a second lookup. MainScreenTest taps it by this
     * name and checks that it turns GONE while the numbers keyboard is shown and VISIBLE again
     * after the letters key.
     */
    public final Button buttonNumbers;
    /**
     * Bound to the buttonDelete id despite its name. In MainScreenTest each tap removes one typed
     * character, and a tap on empty text leaves the output empty without an error.
     */
    public final Button buttonSwitch;
    public final KeyboardNumbersBinding numbersKeyboard;

    public KeyboardBinding(FrameLayout root) {
        this.root = root;
        // Keys are numbered in alphabet order, so keyN is the Nth letter. The tests rely on this:
        // key1, key21 and key18 type "aur" on the Aurebesh keyboard.
        key1 = (Button) KeyboardNumbersBinding.requireView(R.id.buttonLetterA, root);
        key2 = (Button) KeyboardNumbersBinding.requireView(R.id.buttonLetterB, root);
        key3 = (Button) KeyboardNumbersBinding.requireView(R.id.buttonLetterC, root);
        key4 = (Button) KeyboardNumbersBinding.requireView(R.id.buttonLetterD, root);
        key5 = (Button) KeyboardNumbersBinding.requireView(R.id.buttonLetterE, root);
        key6 = (Button) KeyboardNumbersBinding.requireView(R.id.buttonLetterF, root);
        key7 = (Button) KeyboardNumbersBinding.requireView(R.id.buttonLetterG, root);
        key8 = (Button) KeyboardNumbersBinding.requireView(R.id.buttonLetterH, root);
        key9 = (Button) KeyboardNumbersBinding.requireView(R.id.buttonLetterI, root);
        key10 = (Button) KeyboardNumbersBinding.requireView(R.id.buttonLetterJ, root);
        key11 = (Button) KeyboardNumbersBinding.requireView(R.id.buttonLetterK, root);
        key12 = (Button) KeyboardNumbersBinding.requireView(R.id.buttonLetterL, root);
        key13 = (Button) KeyboardNumbersBinding.requireView(R.id.buttonLetterM, root);
        key14 = (Button) KeyboardNumbersBinding.requireView(R.id.buttonLetterN, root);
        key15 = (Button) KeyboardNumbersBinding.requireView(R.id.buttonLetterO, root);
        key16 = (Button) KeyboardNumbersBinding.requireView(R.id.buttonLetterP, root);
        key17 = (Button) KeyboardNumbersBinding.requireView(R.id.buttonLetterQ, root);
        key18 = (Button) KeyboardNumbersBinding.requireView(R.id.buttonLetterR, root);
        key19 = (Button) KeyboardNumbersBinding.requireView(R.id.buttonLetterS, root);
        key20 = (Button) KeyboardNumbersBinding.requireView(R.id.buttonLetterT, root);
        key21 = (Button) KeyboardNumbersBinding.requireView(R.id.buttonLetterU, root);
        key22 = (Button) KeyboardNumbersBinding.requireView(R.id.buttonLetterV, root);
        key23 = (Button) KeyboardNumbersBinding.requireView(R.id.buttonLetterW, root);
        key24 = (Button) KeyboardNumbersBinding.requireView(R.id.buttonLetterX, root);
        key25 = (Button) KeyboardNumbersBinding.requireView(R.id.buttonLetterY, root);
        key26 = (Button) KeyboardNumbersBinding.requireView(R.id.buttonLetterZ, root);
        // key27 is space. A space typed before any letter leaves both views empty, as
        // MainScreenTest shows.
        key27 = (Button) KeyboardNumbersBinding.requireView(R.id.buttonSpace, root);
        key28 = (Button) KeyboardNumbersBinding.requireView(R.id.buttonNumbers, root);
        buttonNumbers = key28;
        buttonSwitch = (Button) KeyboardNumbersBinding.requireView(R.id.buttonDelete, root);
        // Looked up under this frame's root, so the Aurebesh and Latin keyboards each have their
        // own numbers layout. MainScreenTest checks that opening the Latin one leaves the Aurebesh
        // one GONE.
        numbersKeyboard = new KeyboardNumbersBinding((LinearLayout) KeyboardNumbersBinding.requireView(R.id.numbersKeyboard, root));
    }
}
