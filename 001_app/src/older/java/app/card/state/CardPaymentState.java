/*
 * State for the card payment screen, split into ObservableField values that data binding can
 * observe and update, and plain fields that code assigns directly without notifying the UI. The
 * observable group covers card input, remember and verified switches, token text, bank details and
 * the selected CardBrand; the plain group holds BIN lookup data, order and field configuration,
 * payment type, token request data, order parameters and the result converter.
 */
package app.card.state;

import app.payment.builder.CardInputConfig;
import app.payment.builder.CardFieldInfo;
import app.payment.builder.CreditCardData;
import app.payment.builder.CreditCardPaymentType;
import app.payment.builder.OrderData;
import app.payment.callback.ResultConverter;
import app.payment.type.CardBrand;

import androidx.databinding.ObservableField;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.BINCodeInfo;

public class CardPaymentState {

    // ==================== 使用 ObservableField（用於雙向綁定的單個值）====================
    public final ObservableField<String> cardNo = new ObservableField<>();

    public final ObservableField<String> expiry = new ObservableField<>();
    public final ObservableField<String> cvv = new ObservableField<>();
    public final ObservableField<String> holderName = new ObservableField<>();
    /**
     * Each ObservableField holds null until set, so the Boolean ones must be set before code
     * unboxes them with get().
     */
    public final ObservableField<Boolean> saveCard = new ObservableField<>();

    public final ObservableField<String> errorMessage = new ObservableField<>();


    public final ObservableField<String> tokenText = new ObservableField<>();
    public final ObservableField<Boolean> rememberCard = new ObservableField<>();

    public final ObservableField<String> bankName = new ObservableField<>();
    public final ObservableField<String> bankCode = new ObservableField<>();
    public final ObservableField<String> cardType = new ObservableField<>();
    public final ObservableField<String> payerId = new ObservableField<>();

    public final ObservableField<CardBrand> selectedBank = new ObservableField<>();

    public final ObservableField<Boolean> verified = new ObservableField<>();

    // ==================== 直接賦值（不需要 UI 響應的資料）====================
    public BINCodeInfo binCodeInfo;  // API 回傳的資料，可直接賦值

    public CardInputConfig orderData;
    public CardFieldInfo cardVerify;
    public CreditCardPaymentType paymentInfo;

    public CreditCardData tokenRequest;

    /**
     * OrderData is the type the 3D step puts into a Bundle as a Serializable argument.
     */
    public OrderData paymentParams;

    /**
     * ResultConverter turns gateway JSON, failure messages or exceptions into the Serializable
     * results returned to the caller.
     */
    public ResultConverter sdkCallback;
}
