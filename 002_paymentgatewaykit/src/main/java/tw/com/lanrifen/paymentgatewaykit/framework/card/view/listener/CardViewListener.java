package tw.com.lanrifen.paymentgatewaykit.framework.card.view.listener;

/**
 * 信用卡畫面Interface
 */
public interface CardViewListener {
}
