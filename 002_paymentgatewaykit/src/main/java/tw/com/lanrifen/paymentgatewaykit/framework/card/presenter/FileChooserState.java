/*
 * Shared state for the screen hosted by ThreeDSecureWebViewFragment. CancelPaymentClickListener
 * reads its context to build the cancel dialog, and FileChooserResultCallback answers the
 * filePathCallback stored here once the picker returns.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import android.content.Context;
import android.webkit.ValueCallback;

import androidx.activity.result.ActivityResultLauncher;

import tw.com.lanrifen.paymentgatewaykit.framework.card.model.CardResultHolder;
import tw.com.lanrifen.paymentgatewaykit.framework.card.view.fragment.ThreeDSecureWebViewFragment;
import tw.com.lanrifen.paymentgatewaykit.framework.card.view.listener.CardViewListener;

public final class FileChooserState {
    public final Context context;
    public final CardResultHolder model;
    public final ThreeDSecureWebViewFragment fragment;
    public final CardViewListener listener;

    /**
     * Not set by the constructor; it is assigned after construction.
     */
    public ActivityResultLauncher launcher;
    /**
     * Pending chooser callback; FileChooserResultCallback skips delivery while it is null.
     */
    public ValueCallback filePathCallback;

    /**
     * A fresh two-element array per instance; the reference is final, but its elements can still
     * be changed.
     */
    public final int[] resultCodes = new int[]{2, 1};

    public FileChooserState(Context context,
                            CardResultHolder model,
                            ThreeDSecureWebViewFragment fragment,
                            CardViewListener listener) {
        this.context = context;
        this.model = model;
        this.fragment = fragment;
        this.listener = listener;
    }
}
