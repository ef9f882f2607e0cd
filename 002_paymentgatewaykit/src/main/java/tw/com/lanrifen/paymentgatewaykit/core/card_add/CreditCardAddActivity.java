package tw.com.lanrifen.paymentgatewaykit.core.card_add;

import sdk.internal.gateway.payment.core.base.BaseActivity;
import sdk.internal.gateway.payment.core.cardtype.CardType;
import sdk.internal.gateway.payment.core.helper.RegexPatterns;
import sdk.internal.gateway.payment.core.helper.WindowSecurityHelper;
import sdk.internal.gateway.payment.core.helper.validation.CardNumberInfo;
import sdk.internal.gateway.payment.core.support.CardUtils;
import sdk.internal.gateway.payment.core.support.CreditCardApiClient;
import sdk.internal.gateway.payment.core.task.AddCardTask;
import sdk.internal.gateway.payment.core.task.EditCardTask;
import sdk.internal.gateway.payment.core.widget.watcher.CardNumberTextWatcher;
import sdk.internal.gateway.payment.core.widget.watcher.CvvTextWatcher;
import sdk.internal.gateway.payment.core.widget.watcher.ExpiryDateTextWatcher;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.item.CardInfo;
import tw.com.lanrifen.paymentgatewaykit.manager.LanguageCode;

/**
 * 新增/編輯信用卡卡頁面
 */
public class CreditCardAddActivity extends BaseActivity {

    /**
     * 輸入卡號欄位
     */
    public EditText cardNumberInput;

    /**
     * 輸入信用卡有效日期
     */
    public EditText expiryInput;

    /**
     * 輸入信卡後三碼欄位
     */
    public EditText cvvInput;

    /**
     * 新增信用卡按鈕
     */
    public Button submitButton;

    /**
     * Executor
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();

    public CreditCardApiClient apiClient;
    public ProgressDialog progressDialog;
    public CreditCardAddActivity hostActivity;
    public Bundle arguments;

    /**
     * Add mode is marked by the absence of the EDIT_CREDITCARD extra; onCreate and isInputValid
     * both branch on that.
     */
    public static void startAdd(Activity activity, String token, LanguageCode languageCode, boolean isUserResultPage, int requestCode) {
        Intent intent = new Intent(activity, CreditCardAddActivity.class);
        intent.putExtra("DATA_TOKEN", token);
        intent.putExtra("DATA_LANGUAGECODE", languageCode);
        intent.putExtra("DATA_USERRESULTPAGE", isUserResultPage);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * cardType is stored under EDIT_CREDITCARD, and edit mode applies only when that value is
     * exactly the string "EDIT_CREDITCARD".
     */
    public static void startEdit(Activity activity, String cardNumber, String cardToken, String cardType, String token, LanguageCode languageCode, boolean isUserResultPage, int requestCode) {
        Intent intent = new Intent(activity, CreditCardAddActivity.class);
        intent.putExtra("EDIT_CREDITCARD_NUMBER", cardNumber);
        intent.putExtra("EDIT_CREDITCARD_TOKEN", cardToken);
        intent.putExtra("EDIT_CREDITCARD", cardType);
        intent.putExtra("DATA_TOKEN", token);
        intent.putExtra("DATA_LANGUAGECODE", languageCode);
        intent.putExtra("DATA_USERRESULTPAGE", isUserResultPage);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(0, 0);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pg_sdk_activity_credit_card_add);
        progressDialog = CardUtils.createProgressDialog(this);
        hostActivity = this;
        apiClient = new CreditCardApiClient(this);
        // Applied before any card field is bound, so the window is already flagged when sensitive
        // input first appears.
        WindowSecurityHelper.applySecureFlag(hostActivity);

        // When there are no extras, arguments is null; the title is then never set, and both
        // isInputValid and the submit click dereference it and throw.
        arguments = getIntent().getExtras();
        cardNumberInput = findViewById(R.id.edt_number);
        expiryInput = findViewById(R.id.edt_date);
        cvvInput = findViewById(R.id.edt_cvv2);

        setupToolbar();

        if (arguments != null) {
            // In edit mode the stored number is shown but made unfocusable, so only expiry and CVV
            // can be changed; the card token identifies the card instead.
            if (arguments.getString("EDIT_CREDITCARD", "").equals("EDIT_CREDITCARD")) {
                String cardNumber = arguments.getString("EDIT_CREDITCARD_NUMBER", "");
                cardNumberInput.setText(cardNumber);
                cardNumberInput.setFocusable(false);
                toolbar.setTitleText(getString(R.string.pg_sdk_credit_card_edit_title));
            } else {
                toolbar.setTitleText(getString(R.string.pg_sdk_credit_card_add_title));
            }
        }

        // 設Listener
        cardNumberInput.addTextChangedListener(new CardNumberTextWatcher(cardNumberInput, getCardTypes()) {
            @Override
            public void onInputChanged() {
                if (isInputValid(cardNumberInput.getText().toString(), expiryInput.getText().toString(), cvvInput.getText().toString())) {
                    enableSubmit();
                } else {
                    disableSubmit();
                }
                // Focus moves to the next field after every change reported by the watcher, so the
                // caret steps forward as each part is completed.
                expiryInput.requestFocus();
            }
        });

        // The 5 is the formatted expiry length, e.g. "08/27" gives 4 digits plus the slash.
        expiryInput.addTextChangedListener(new ExpiryDateTextWatcher(expiryInput, 5) {
            @Override
            public void onInputChanged() {
                if (isInputValid(cardNumberInput.getText().toString(), expiryInput.getText().toString(), cvvInput.getText().toString())) {
                    enableSubmit();
                } else {
                    disableSubmit();
                }
                cvvInput.requestFocus();
            }
        });

        // cardProgressBin holds the card number only as it was when onCreate ran; later typing
        // does not update it.
        ObservableField<String> cardProgressBin = new ObservableField<>();
        cardProgressBin.set(cardNumberInput.getText().toString());
        ObservableField cvvObservable = new ObservableField();
        cvvInput.addTextChangedListener(new CvvTextWatcher(cvvInput, getCardTypes(), cvvObservable, cardProgressBin, null) {
            @Override
            public void onInputChanged() {
                if (isInputValid(cardNumberInput.getText().toString(), expiryInput.getText().toString(), cvvInput.getText().toString())) {
                    enableSubmit();
                } else {
                    disableSubmit();
                }
            }
        });


        //toolbar 黑底白字
        int color = ContextCompat.getColor(this, R.color.pg_sdk_white_ffffff);
        toolbar.setTitleTextColor(color);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.pg_sdk_back_white);
        toolbar.setLeftImage(drawable);
        toolbar.setLeftImageVisibility(View.VISIBLE);
        int toolbarColor = ContextCompat.getColor(this, R.color.pg_sdk_black_444444);
        toolbar.setLayoutBackgroundColor(toolbarColor);
        toolbar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //新增信用卡點擊
        submitButton = findViewById(R.id.btn_add);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (progressDialog != null) {
                    progressDialog.show();
                }

                // Network calls run on the single-thread executor, so repeated taps queue up and
                // run one after another, never at the same time.
                if (arguments.getString("EDIT_CREDITCARD", "").equals("EDIT_CREDITCARD")) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            EditCardTask editCardTask = new EditCardTask(hostActivity);
                            if (arguments != null) {
                                CardInfo cardInfo = new CardInfo(
                                        arguments.getString("EDIT_CREDITCARD_TOKEN"),
                                        expiryInput.getText().toString().replace("/", "").substring(0, 2),
                                        expiryInput.getText().toString().replace("/", "").substring(2, 4),
                                        cvvInput.getText().toString()
                                );
                                apiClient.editCard(
                                        0,
                                        editCardTask,
                                        cardInfo,
                                        ((LanguageCode) arguments.getSerializable("DATA_LANGUAGECODE")).getLanguage(),
                                        (Boolean) arguments.getSerializable("DATA_USERRESULTPAGE")
                                );
                            }
                        }
                    });
                } else {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            AddCardTask addCardTask = new AddCardTask(hostActivity);
                            if (arguments != null) {
                                CardInfo cardInfo = new CardInfo(
                                        cardNumberInput.getText().toString().replace("-", ""),
                                        expiryInput.getText().toString().replace("/", "").substring(0, 2),
                                        expiryInput.getText().toString().replace("/", "").substring(2, 4),
                                        cvvInput.getText().toString(),
                                        1
                                );
                                apiClient.addCard(
                                        0,
                                        addCardTask,
                                        getIntent().getExtras().getString("DATA_TOKEN"),
                                        cardInfo,
                                        1,
                                        0,
                                        ((LanguageCode) arguments.getSerializable("DATA_LANGUAGECODE")).getLanguage(),
                                        (Boolean) arguments.getSerializable("DATA_USERRESULTPAGE"));
                            }
                        }
                    });
                }
            }
        });

        // 停用自動填入
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Autofill is turned off for the whole window so saved card data is not offered into
            // these fields.
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }


    }

    /**
     * 取得支援的卡別種類　目前只支援Visa card
     *
     * @return 支援的卡別種類
     */
    public CardType[] getCardTypes() {
        // Only VISA is listed, so number and CVV checks accept only that card type.
        ArrayList<CardType> cardTypes = new ArrayList<>();
        cardTypes.add(CardType.VISA);
        return cardTypes.toArray(new CardType[cardTypes.size()]);
    }

    public void disableSubmit() {
        submitButton.setEnabled(false);
    }

    public void enableSubmit() {
        submitButton.setEnabled(true);
    }


    /**
     * 判斷輸入的內容是否都合法
     */
    public final boolean isInputValid(String cardNumberField, String expiryField, String cvvField) {
        CardNumberInfo cardNumberInfo = null;
        // The number is checked only when adding; in edit mode cardNumberInfo stays null and the
        // CVV is checked without a card type.
        if (!arguments.getString("EDIT_CREDITCARD", "").equals("EDIT_CREDITCARD")) {
            if (TextUtils.isEmpty(cardNumberField)) {
                return false;
            } else {
                cardNumberInfo = CardUtils.getCardNumberInfo(getCardTypes(), cardNumberField);
                if (cardNumberInfo == null) {
                    return false;
                }
            }
        }

        if (TextUtils.isEmpty(expiryField)) {
            return false;
        }

        // The expiry must match the cardExpirationDate pattern before submission is allowed; the
        // fixed substring offsets used on submit depend on this.
        if (!CardUtils.matches(RegexPatterns.cardExpirationDate, expiryField)) {
            return false;
        }

        if (TextUtils.isEmpty(cvvField)) {
            return false;
        }
        return CardUtils.isValidCvv(cardNumberInfo, cvvField);
    }


    /**
     * Same request as the edit click handler, but called synchronously on whatever thread invokes
     * it; a null activity throws NullPointerException.
     */
    public static void submitEdit(CreditCardAddActivity activity) {
        if (activity != null) {
            EditCardTask editCardTask = new EditCardTask(activity);
            if (activity.arguments != null) {
                CardInfo cardInfo = new CardInfo(
                        activity.arguments.getString("EDIT_CREDITCARD_TOKEN"),
                        activity.expiryInput.getText().toString().replace("/", "").substring(0, 2),
                        activity.expiryInput.getText().toString().replace("/", "").substring(2, 4),
                        activity.cvvInput.getText().toString()
                );

                activity.apiClient.editCard(
                        0,
                        editCardTask,
                        cardInfo,
                        ((LanguageCode) activity.arguments.getSerializable("DATA_LANGUAGECODE")).getLanguage(),
                        (Boolean) activity.arguments.getSerializable("DATA_USERRESULTPAGE")
                );
            }
        } else {
            throw new NullPointerException();
        }

    }


    /**
     * Same request as the add click handler; the literal 1, 1 and 0 arguments are identical in
     * both places and should be changed together.
     */
    public static void submitAdd(CreditCardAddActivity activity) {
        if (activity != null) {
            AddCardTask addCardTask = new AddCardTask(activity);
            if (activity.arguments != null) {
                CardInfo cardInfo = new CardInfo(
                        activity.cardNumberInput.getText().toString().replace("-", ""),
                        activity.expiryInput.getText().toString().replace("/", "").substring(0, 2),
                        activity.expiryInput.getText().toString().replace("/", "").substring(2, 4),
                        activity.cvvInput.getText().toString(),
                        1
                );
                activity.apiClient.addCard(
                        0,
                        addCardTask,
                        activity.getIntent().getExtras().getString("DATA_TOKEN"),
                        cardInfo,
                        1,
                        0,
                        ((LanguageCode) activity.arguments.getSerializable("DATA_LANGUAGECODE")).getLanguage(),
                        (Boolean) activity.arguments.getSerializable("DATA_USERRESULTPAGE")
                );
            }
        } else {
            throw new NullPointerException();
        }
    }
}
