/*
 * Runs a card-entry screen that both adds a new card and edits a bound one. The mode is chosen by
 * whether the EDIT_CREDITCARD extra equals "EDIT_CREDITCARD". Three text watchers re-run
 * isInputValid when their field completes, enable or disable the submit button, and move focus
 * forward. On a tap, SubmitClickListener checks the fields again and queues a SubmitTask on the
 * single-thread executor. That task calls submitEditCard or submitAddCard, which build a CardInfo
 * from the fields and call PaymentApiClient with a presenter for the reply. The extras Bundle is
 * shared by onCreate, validation and both submit methods.
 */
package tw.com.lanrifen.paymentgatewaykit.core.card_add;

import app.card.input.CardNumberTextWatcher;
import app.card.input.CvvTextWatcher;
import app.card.input.ExpiryDateTextWatcher;
import app.data.PayloadHolder;
import app.pay.core.CardField;
import app.payment.cardadd.CardAddErrorPresenter;
import app.payment.cardadd.CardAddPresenter;
import app.payment.callback.PaymentApiClient;
import app.payment.callback.PaymentUtils;
import app.payment.cardlist.ToolbarActivity;
import app.payment.type.CardBrand;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.item.CardInfo;
import tw.com.lanrifen.paymentgatewaykit.manager.LanguageCode;

public class CreditCardAddActivity extends ToolbarActivity {

    /**
     * One background thread, so repeated submits queue up and run one after another, never in
     * parallel.
     */
    public ExecutorService executor = Executors
            .newSingleThreadExecutor();
    public ProgressDialog progressDialog;
    public EditText cardNumberInput;
    public EditText expiryDateInput;
    public EditText cvvInput;
    public Button submitButton;

    public CreditCardAddActivity activity;
    public PaymentApiClient apiClient;

    /**
     * Add mode: no EDIT_CREDITCARD extra is set, so onCreate keeps the add title and the number
     * field stays editable.
     */
    public static void startAdd(Activity activity, String data, LanguageCode languageCode, boolean isUseResultPage, final int requestCode) {
        Intent intent = new Intent(activity, CreditCardAddActivity.class);
        intent.putExtra("DATA_TOKEN", data);
        intent.putExtra("DATA_LANGUAGECODE", languageCode);
        intent.putExtra("DATA_USERRESULTPAGE", isUseResultPage);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Edit mode: data is the number to display and token is the bound card's token. edit must
     * equal "EDIT_CREDITCARD" for every edit branch to be taken, and paymentToken is stored under
     * DATA_TOKEN.
     */
    public static void startEdit(Activity activity, String data, String token, String edit, String paymentToken, LanguageCode languageCode, boolean isUseResultPage, final int requestCode) {
        Intent intent = new Intent(activity, CreditCardAddActivity.class);
        intent.putExtra("EDIT_CREDITCARD_NUMBER", data);
        intent.putExtra("EDIT_CREDITCARD_TOKEN", token);
        intent.putExtra("EDIT_CREDITCARD", edit);
        intent.putExtra("DATA_TOKEN", paymentToken);
        intent.putExtra("DATA_LANGUAGECODE", languageCode);
        intent.putExtra("DATA_USERRESULTPAGE", isUseResultPage);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pg_sdk_activity_credit_card_add);
        progressDialog = PaymentUtils.createLoadingDialog(this);

        activity = this;
        apiClient = new PaymentApiClient(this);
        // FLAG_SECURE blocks screenshots of this window and keeps it off non-secure displays while
        // card data is on screen.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        // isInputValid reads extras directly, so extras must be non-null whenever a watcher or the
        // submit listener runs.
        extras = getIntent().getExtras();
        cardNumberInput = findViewById(R.id.edt_number);
        expiryDateInput = findViewById(R.id.edt_date);
        cvvInput = findViewById(R.id.edt_cvv2);

        findToolbar();

        String strTitle = getString(R.string.pg_sdk_credit_card_add_title);
        if (extras != null) {
            String strType = extras.getString("EDIT_CREDITCARD","");
            // In edit mode the stored number is shown but made unfocusable, so only the expiry and
            // CVV can be changed.
            if(strType.equals("EDIT_CREDITCARD")){
                strTitle = getString(R.string.pg_sdk_credit_card_edit_title);
                String strKey = extras.getString("EDIT_CREDITCARD_NUMBER","");
                cardNumberInput.setText(strKey);
                cardNumberInput.setFocusable(false);
            }
            // The title is set only when extras exist; with no extras the toolbar keeps its
            // default text.
            super.toolbar.setTitleText(strTitle);
        }

        // Each watcher checks all three fields, not just its own, because one field changing can
        // make the whole form valid or invalid.
        cardNumberInput.addTextChangedListener(new CardNumberTextWatcher(cardNumberInput, getCardTypes()) {
            @Override
            public void onInputComplete() {

                if (isInputValid(cardNumberInput.getText().toString(), expiryDateInput.getText().toString(),
                        cvvInput.getText().toString())) {
                    enableSubmit();
                } else {
                    disableSubmit();
                }

                // Focus moves on to the next field after completion, whether or not the form is
                // valid.
                expiryDateInput.requestFocus();
            }
        });

        // The submit methods strip "/" and read two month digits and two year digits, which fits a
        // five-character value such as 08/27.
        expiryDateInput.addTextChangedListener(new ExpiryDateTextWatcher(expiryDateInput, 5) {
            @Override
            public void onInputComplete() {
                if (isInputValid(cardNumberInput.getText().toString(), expiryDateInput.getText().toString(),
                        cvvInput.getText().toString())) {
                    enableSubmit();
                } else {
                    disableSubmit();
                }

                cvvInput.requestFocus();
            }
        });

        // Set once here from the number field as it stands now: the prefilled number in edit mode,
        // otherwise empty. It is handed to the CVV watcher with an empty brand holder.
        final ObservableField<String> cardNumber = new ObservableField<>();
        cardNumber.set(cardNumberInput.getText().toString());
        final ObservableField<CardBrand> cardBrand = new ObservableField<>();

        cvvInput.addTextChangedListener(new CvvTextWatcher(cvvInput, getCardTypes(), cardBrand, cardNumber, null) {
            @Override
            public void onInputComplete() {
                if (isInputValid(cardNumberInput.getText().toString(), expiryDateInput.getText().toString(),
                        cvvInput.getText().toString())) {
                    enableSubmit();
                } else {
                    disableSubmit();
                }
            }
        });

        int iColor = ContextCompat.getColor(this, R.color.pg_sdk_white_ffffff);
        super.toolbar.setTitleTextColor(iColor);

        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.pg_sdk_back_white);

        super.toolbar.setLeftImage(drawable);
        super.toolbar.setLeftImageVisibility(View.VISIBLE);

        int iLayoutColor = ContextCompat.getColor(this, R.color.pg_sdk_black_444444);
        super.toolbar.setLayoutBackgroundColor(iLayoutColor);

        // The back arrow finishes the activity without calling setResult.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        };
        super.toolbar.setLeftImageOnClickListener(listener);

        submitButton = findViewById(R.id.btn_add);
        // The listener checks the fields again before submitting, so a tap is validated even if no
        // watcher has fired.
        submitButton.setOnClickListener(new SubmitClickListener(this));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
    }


    /**
     * Edit path: the CardInfo carries the bound card's token in place of a number. An expiry of
     * 08/27 becomes 0827, giving month 08 from [0,2) and year 27 from [2,4).
     */
    public static void submitEditCard(CreditCardAddActivity creditCardAddActivity) {
        CardAddPresenter cardAddPresenter = new CardAddPresenter(creditCardAddActivity);
        if (creditCardAddActivity.extras != null) {
            CardInfo cardInfo = new CardInfo(
                    creditCardAddActivity.extras.getString("EDIT_CREDITCARD_TOKEN")
                    , creditCardAddActivity.expiryDateInput.getText().toString().replace("/", "").substring(0, 2)
                    , creditCardAddActivity.expiryDateInput.getText().toString().replace("/", "").substring(2, 4)
                    , creditCardAddActivity.cvvInput.getText().toString()
            );
            // The language and result-page flag are cast straight from extras, so both must have
            // been put by startAdd or startEdit.
            creditCardAddActivity.apiClient.editBindCard(0, cardAddPresenter, cardInfo,
                    ((LanguageCode) creditCardAddActivity.extras.getSerializable("DATA_LANGUAGECODE")).getLanguage(),
                    (Boolean) creditCardAddActivity.extras.getSerializable("DATA_USERRESULTPAGE"));
        }
    }

    /**
     * Add path: dashes are removed from the number, so 4111-1111-1111-1111 becomes
     * 4111111111111111. The expiry is split the same way as in submitEditCard.
     */
    public static void submitAddCard(CreditCardAddActivity creditCardAddActivity) {
        CardAddErrorPresenter cardAddPresenter = new CardAddErrorPresenter(creditCardAddActivity);
        if (creditCardAddActivity.extras != null) {
            CardInfo cardInfo = new CardInfo(
                    creditCardAddActivity.cardNumberInput.getText().toString().replace("-", "")
                    , creditCardAddActivity.expiryDateInput.getText().toString().replace("/", "").substring(0, 2)
                    , creditCardAddActivity.expiryDateInput.getText().toString().replace("/", "").substring(2, 4)
                    , creditCardAddActivity.cvvInput.getText().toString()
                    , 1
            );
            // DATA_TOKEN is read from the intent's extras again rather than from the extras field.
            // Both hold the value put by the launcher.
            creditCardAddActivity.apiClient.getPayToken(0, cardAddPresenter, creditCardAddActivity
                    .getIntent().getExtras().getString("DATA_TOKEN"), cardInfo, 1,
                    ((LanguageCode) creditCardAddActivity.extras.getSerializable("DATA_LANGUAGECODE")).getLanguage(),
                    (Boolean) creditCardAddActivity.extras.getSerializable("DATA_USERRESULTPAGE"));
        }
    }

    /**
     * The list has one brand, VISA. It is passed to the number and CVV watchers and to
     * detectCardInfo.
     */
    public CardBrand[] getCardTypes() {
        final List<CardBrand> cardTypes = new ArrayList<>();
        cardTypes.add(CardBrand.VISA);
        return cardTypes.toArray(new CardBrand[cardTypes.size()]);
    }

    public void disableSubmit() {
        submitButton.setEnabled(false);
    }

    public void enableSubmit() {
        submitButton.setEnabled(true);
    }

    /**
     * The launch extras, read in onCreate and shared with validation and both submit paths.
     */
    public Bundle extras;

    /**
     * Checks run in order: number (add mode only), then expiry, then CVV, and the first failure
     * returns false. In edit mode cardInfo stays null and is passed to validateSecurityCode as
     * null.
     */
    public final boolean isInputValid(String strNumber, String strDate, String strCvc2) {
        PayloadHolder cardInfo = null;
        String strType = extras.getString("EDIT_CREDITCARD","");
        if(!strType.equals("EDIT_CREDITCARD")){
            if (TextUtils.isEmpty(strNumber)) {
                return false;
            }
            // A null result fails the form. Otherwise the detected info is used for the CVV check
            // below.
            cardInfo = PaymentUtils.detectCardInfo(getCardTypes(), strNumber);
            if (cardInfo == null) {
                return false;
            }
        }

        if (TextUtils.isEmpty(strDate)) {
            return false;
        }
        if (!PaymentUtils.validateCardField(CardField.cardExpirationDate, strDate)) {
            return false;
        }
        if (TextUtils.isEmpty(strCvc2)) {
            return false;
        }

        if (!PaymentUtils.validateSecurityCode(cardInfo, strCvc2)) {
            return false;
        }

        return true;
    }
}
