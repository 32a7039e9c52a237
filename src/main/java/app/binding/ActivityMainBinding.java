/*
 * Builds the main screen's view holder from the activity_main layout. inflate creates the root
 * with no parent. The private constructor then looks up each child once through
 * KeyboardNumbersBinding.requireView, so a layout missing any of these ids fails at inflation with
 * a NullPointerException naming that id, not later on first use. Both keyboard frames are wrapped
 * in their own KeyboardBinding, and each of those binds a numbers keyboard, so the whole key tree
 * exists as soon as inflate returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.LorvoTia.Aurebesh.R;

/**
 * Views of the main screen. keyboard is the Aurebesh keyboard and keyboardEnglish the Latin one,
 * both inside frameLayoutKeyboard.
 */
public final class ActivityMainBinding {
    public final LinearLayout root;
    public final TextView textViewInput;
    public final TextView textViewOutput;
    public final Button buttonClear;
    public final Button buttonLanguageSwitch;
    public final ImageView imageViewKeyboardHide;
    public final ImageView imageViewShowMore;
    public final FrameLayout frameLayoutKeyboard;
    public final FrameLayout frameLayoutAdContainerView;
    public final KeyboardBinding keyboard;
    public final KeyboardBinding keyboardEnglish;

    private ActivityMainBinding(LinearLayout root) {
        this.root = root;
        textViewInput = (TextView) KeyboardNumbersBinding.requireView(R.id.textViewInput, root);
        textViewOutput = (TextView) KeyboardNumbersBinding.requireView(R.id.textViewOutput, root);
        buttonClear = (Button) KeyboardNumbersBinding.requireView(R.id.buttonClear, root);
        buttonLanguageSwitch = (Button) KeyboardNumbersBinding.requireView(R.id.buttonLanguageSwitch, root);
        imageViewKeyboardHide = (ImageView) KeyboardNumbersBinding.requireView(R.id.imageViewKeyboardHide, root);
        imageViewShowMore = (ImageView) KeyboardNumbersBinding.requireView(R.id.imageViewShowMore, root);
        frameLayoutKeyboard = (FrameLayout) KeyboardNumbersBinding.requireView(R.id.frameLayoutKeyboard, root);
        frameLayoutAdContainerView = (FrameLayout) KeyboardNumbersBinding.requireView(R.id.frameLayoutAdContainerView, root);
        // Only the two frames are found from root. Each KeyboardBinding then looks up its keys
        // under its own frame, so the two keyboards keep separate buttons even though their key
        // ids are the same.
        keyboard = new KeyboardBinding((FrameLayout) KeyboardNumbersBinding.requireView(R.id.keyboard, root));
        keyboardEnglish = new KeyboardBinding((FrameLayout) KeyboardNumbersBinding.requireView(R.id.keyboardEnglish, root));
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // The parent is null and attachToRoot is false, so nothing is attached here; the caller
        // still has to give root to the activity as its content view.
        return new ActivityMainBinding((LinearLayout) inflater.inflate(R.layout.activity_main, null, false));
    }
}
