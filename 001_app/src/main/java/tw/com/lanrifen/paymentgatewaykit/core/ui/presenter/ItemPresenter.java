package tw.com.lanrifen.paymentgatewaykit.core.ui.presenter;

/**
 * Declares no members; bound to the list-item layouts as itemPresenter.
 */
public class ItemPresenter {
}
