/*
 * Turns a View click into a ClickCallback._internalCallbackOnClick call that carries a fixed id,
 * so one callback can serve many views and tell them apart.
 */
package tw.com.lanrifen.paymentgatewaykit.generated.callback;

public final class ClickCallbackListener implements android.view.View.OnClickListener {
public final ClickCallback listener;

public final int id;

    public ClickCallbackListener(ClickCallback listener, int id) {
        this.listener = listener;
        this.id = id;
    }

public void onClick(android.view.View view) {
        listener._internalCallbackOnClick(id, view);
    }
}
