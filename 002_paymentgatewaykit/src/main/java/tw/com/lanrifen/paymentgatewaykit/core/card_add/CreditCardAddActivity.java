/*
 * Lets a user add a card or, in edit mode, resend a stored card's token with a new expiry date and
 * security code. The start methods pack the launch data into extras. onCreate reads them, picks
 * the mode from the EDIT_CREDITCARD value, and attaches text watchers that re-run isInputValid on
 * every form change to enable or disable the submit button. A tap builds a CardInfo from the
 * fields and calls requestPayToken (add) or editBindCard (edit) on a single-thread executor.
 * cardResultCallback parses the reply and posts a dialog to the UI thread, finishing with
 * RESULT_OK only when RtnCode is 1.
 */
package tw.com.lanrifen.paymentgatewaykit.core.card_add;

import app.pay.core.CardField;
import app.payment.callback.PaymentUtils;
import tw.com.lanrifen.paymentgatewaykit.core.api.ApiCallback;
import tw.com.lanrifen.paymentgatewaykit.core.api.ApiError;
import tw.com.lanrifen.paymentgatewaykit.core.api.ApiErrorMapper;
import tw.com.lanrifen.paymentgatewaykit.core.api.PaymentGatewayApi;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetPayToken;
import tw.com.lanrifen.paymentgatewaykit.core.base.view.BaseActivity;
import tw.com.lanrifen.paymentgatewaykit.core.parameter.CardBrand;
import tw.com.lanrifen.paymentgatewaykit.core.ui.DialogHelper;
import tw.com.lanrifen.paymentgatewaykit.core.ui.LoadingDialogs;
import tw.com.lanrifen.paymentgatewaykit.core.ui.ResultDialogHelper;
import tw.com.lanrifen.paymentgatewaykit.core.ui.watcher.FieldValidationWatcher;
import tw.com.lanrifen.paymentgatewaykit.core.ui.watcher.ObservableFieldWatcher;
import tw.com.lanrifen.paymentgatewaykit.core.ui.watcher.SingleFieldWatcher;
import tw.com.lanrifen.paymentgatewaykit.core.util.JsonUtil;
import tw.com.lanrifen.paymentgatewaykit.core.util.WindowSecurityHelper;
import tw.com.lanrifen.paymentgatewaykit.core.util.card.CardMatch;
import tw.com.lanrifen.paymentgatewaykit.core.util.card.CardMatcher;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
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

    /**
     * Created in onCreate with this activity; every request below goes through it.
     */
    public PaymentGatewayApi apiClient;
    /**
     * Created in onCreate. The submit handler shows it before queuing a request, and the queued
     * task dismisses it on the executor thread once the API call returns.
     */
    public ProgressDialog progressDialog;
    /**
     * Set to this in onCreate so that anonymous listeners and callbacks can hand the activity to
     * dialogs and the API, since a bare this there would mean the inner object.
     */
    public CreditCardAddActivity hostActivity;
    /**
     * Launch extras captured in onCreate. Both start methods always put extras, and isInputValid
     * and the submit handler read this field without a null check, so the screen expects to be
     * started through them.
     */
    public Bundle arguments;

    /**
     * Sets no EDIT_CREDITCARD extra, so every getString("EDIT_CREDITCARD", "") check sees the
     * empty default and takes the add path. overridePendingTransition(0, 0) turns off the opening
     * animation.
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
     * cardType is stored under EDIT_CREDITCARD, and edit mode is chosen only when it equals the
     * literal string EDIT_CREDITCARD. Any other value gives the add screen, with an empty card
     * number and the stored token unused.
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
        progressDialog = LoadingDialogs.createProgressDialog(this);
        hostActivity = this;
        apiClient = new PaymentGatewayApi(this);
        WindowSecurityHelper.applySecureFlag(hostActivity);

        // Kept in a field because the watchers, the validation and the submit handler all read the
        // mode and launch data from it later.
        arguments = getIntent().getExtras();
        cardNumberInput = findViewById(R.id.edt_number);
        expiryInput = findViewById(R.id.edt_date);
        cvvInput = findViewById(R.id.edt_cvv2);

        setupToolbar();

        if (arguments != null) {
            // Edit mode shows the stored number but makes it unfocusable, and isInputValid then
            // skips the card number check. setText runs before any watcher is attached, so it
            // fires no onFormChanged.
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
        cardNumberInput.addTextChangedListener(new FieldValidationWatcher(cardNumberInput, getCardTypes()) {
            @Override
            public void onFormChanged() {
                // Each watcher re-checks all three fields, not just its own, so editing any field
                // can turn the button on or off.
                if (isInputValid(cardNumberInput.getText().toString(), expiryInput.getText().toString(), cvvInput.getText().toString())) {
                    enableSubmit();
                } else {
                    disableSubmit();
                }
                // Focus moves to the expiry field on every reported change, whether or not the
                // form is valid.
                expiryInput.requestFocus();
            }
        });

        expiryInput.addTextChangedListener(new SingleFieldWatcher(expiryInput, 5) {
            @Override
            public void onFormChanged() {
                if (isInputValid(cardNumberInput.getText().toString(), expiryInput.getText().toString(), cvvInput.getText().toString())) {
                    enableSubmit();
                } else {
                    disableSubmit();
                }
                // Same check as above, then focus moves on to the security code field.
                cvvInput.requestFocus();
            }
        });

        ObservableField<String> cardProgressBin = new ObservableField<>();
        // This is a snapshot of the number at this moment. It is empty in add mode and holds the
        // stored number in edit mode, because setText ran earlier.
        cardProgressBin.set(cardNumberInput.getText().toString());
        ObservableField cvvObservable = new ObservableField();
        // Unlike the other two watchers, this one moves focus nowhere; it only toggles the button.
        cvvInput.addTextChangedListener(new ObservableFieldWatcher(cvvInput, getCardTypes(), cvvObservable, cardProgressBin, null) {
            @Override
            public void onFormChanged() {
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
        // The back arrow finishes without setResult, so the caller receives RESULT_CANCELED.
        toolbar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //新增信用卡點擊
        submitButton = findViewById(R.id.btn_add);
        // The mode is re-read from arguments on every tap. The request runs on the single-thread
        // executor, so the network call stays off the UI thread and repeated taps queue up and run
        // one after another.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (progressDialog != null) {
                    progressDialog.show();
                }

                if (arguments.getString("EDIT_CREDITCARD", "").equals("EDIT_CREDITCARD")) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            // A fresh callback is made for each request; it posts its dialogs back
                            // to the UI thread itself.
                            ApiCallback editCardTask = hostActivity.cardResultCallback();
                            if (arguments != null) {
                                // Edit sends the stored card token in place of a card number. The
                                // expiry text is split after its slash is removed, so 12/27
                                // becomes 1227, giving 12 and 27. Fewer than four characters left
                                // would make substring throw StringIndexOutOfBoundsException.
                                CardInfo cardInfo = new CardInfo(
                                        arguments.getString("EDIT_CREDITCARD_TOKEN"),
                                        expiryInput.getText().toString().replace("/", "").substring(0, 2),
                                        expiryInput.getText().toString().replace("/", "").substring(2, 4),
                                        cvvInput.getText().toString(),
                                        null
                                );
                                apiClient.editBindCard(
                                        0,
                                        editCardTask,
                                        cardInfo,
                                        ((LanguageCode) arguments.getSerializable("DATA_LANGUAGECODE")).getLanguage(),
                                        (Boolean) arguments.getSerializable("DATA_USERRESULTPAGE")
                                );
                            }
                            // The request has finished (success or failure) when editBindCard returns.
                            progressDialog.dismiss();
                        }
                    });
                } else {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            ApiCallback addCardTask = hostActivity.cardResultCallback();
                            if (arguments != null) {
                                // Dashes are stripped from the number, so 1234-5678 becomes
                                // 12345678. The expiry is split the same way as in edit mode.
                                CardInfo cardInfo = new CardInfo(
                                        cardNumberInput.getText().toString().replace("-", ""),
                                        expiryInput.getText().toString().replace("/", "").substring(0, 2),
                                        expiryInput.getText().toString().replace("/", "").substring(2, 4),
                                        cvvInput.getText().toString(),
                                        1,
                                        null
                                );
                                // DATA_TOKEN comes from the launch extras set by startAdd or
                                // startEdit.
                                apiClient.requestPayToken(
                                        0,
                                        addCardTask,
                                        getIntent().getExtras().getString("DATA_TOKEN"),
                                        cardInfo,
                                        1,
                                        0,
                                        0,
                                        ((LanguageCode) arguments.getSerializable("DATA_LANGUAGECODE")).getLanguage(),
                                        (Boolean) arguments.getSerializable("DATA_USERRESULTPAGE"));
                            }
                            // Dismissed on the executor thread right after requestPayToken
                            // returns; the result dialog arrives separately through the callback.
                            progressDialog.dismiss();
                        }
                    });
                }
            }
        });

        // 停用自動填入
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // setImportantForAutofill and this constant exist only from API 26, hence the version
            // check.
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }


    }

    /**
     * 取得支援的卡別種類　目前只支援Visa card
     *
     * @return 支援的卡別種類
     */
    public CardBrand[] getCardTypes() {
        // Every watcher and isInputValid use this list, so adding a brand here widens card
        // matching everywhere on the screen at once.
        ArrayList<CardBrand> cardTypes = new ArrayList<>();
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
     * 判斷輸入的內容是否都合法
     */
    public final boolean isInputValid(String cardNumberField, String expiryField, String cvvField) {
        // Stays null in edit mode, where the number check is skipped, and is then passed to
        // isValidCvv as is.
        CardMatch cardNumberInfo = null;
        // Add mode only: an empty number, or one matching no brand in getCardTypes, fails at once.
        if (!arguments.getString("EDIT_CREDITCARD", "").equals("EDIT_CREDITCARD")) {
            if (TextUtils.isEmpty(cardNumberField)) {
                return false;
            } else {
                cardNumberInfo = CardMatcher.findCardMatch(getCardTypes(), cardNumberField);
                if (cardNumberInfo == null) {
                    return false;
                }
            }
        }

        // The expiry must be non-empty and pass the PaymentUtils expiration date rule before the
        // security code is looked at.
        if (TextUtils.isEmpty(expiryField)) {
            return false;
        }

        if (!PaymentUtils.validateCardField(CardField.cardExpirationDate, expiryField)) {
            return false;
        }

        if (TextUtils.isEmpty(cvvField)) {
            return false;
        }
        // With every field present, the result is whatever CardMatcher.isValidCvv returns for the
        // matched brand and the code.
        return CardMatcher.isValidCvv(cardNumberInfo, cvvField);
    }


    /**
     * Builds the same edit request as the click handler, but runs it on the caller's thread and
     * never shows or dismisses the progress dialog. A null activity throws NullPointerException,
     * and null arguments make it return without sending anything.
     */
    public static void submitEdit(CreditCardAddActivity activity) {
        if (activity != null) {
            ApiCallback editCardTask = activity.cardResultCallback();
            if (activity.arguments != null) {
                CardInfo cardInfo = new CardInfo(
                        activity.arguments.getString("EDIT_CREDITCARD_TOKEN"),
                        activity.expiryInput.getText().toString().replace("/", "").substring(0, 2),
                        activity.expiryInput.getText().toString().replace("/", "").substring(2, 4),
                        activity.cvvInput.getText().toString(),
                        null
                );

                activity.apiClient.editBindCard(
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
     * Same request as the add click handler; the literal 1, 1, 0 and 0 arguments are identical in
     * both places and should be changed together.
     */
    public static void submitAdd(CreditCardAddActivity activity) {
        // Runs on the caller's thread without touching the progress dialog. A null activity throws
        // NullPointerException, and null arguments mean nothing is sent.
        if (activity != null) {
            ApiCallback addCardTask = activity.cardResultCallback();
            if (activity.arguments != null) {
                CardInfo cardInfo = new CardInfo(
                        activity.cardNumberInput.getText().toString().replace("-", ""),
                        activity.expiryInput.getText().toString().replace("/", "").substring(0, 2),
                        activity.expiryInput.getText().toString().replace("/", "").substring(2, 4),
                        activity.cvvInput.getText().toString(),
                        1,
                        null
                );
                activity.apiClient.requestPayToken(
                        0,
                        addCardTask,
                        activity.getIntent().getExtras().getString("DATA_TOKEN"),
                        cardInfo,
                        1,
                        0,
                        0,
                        ((LanguageCode) activity.arguments.getSerializable("DATA_LANGUAGECODE")).getLanguage(),
                        (Boolean) activity.arguments.getSerializable("DATA_USERRESULTPAGE")
                );
            }
        } else {
            throw new NullPointerException();
        }
    }

    /**
     * 新增/編輯信用卡結果：RtnCode 1 顯示成功，按下後以 RESULT_OK 關閉頁面；其餘顯示訊息。
     * Results may arrive off the UI thread, so every dialog is posted with runOnUiThread.
     */
    public ApiCallback cardResultCallback() {
        return new ApiCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    // A malformed body throws from Gson, and a null result throws on the RtnCode
                    // read; the catch below routes both to onError.
                    final ResGetPayToken token = JsonUtil.getGson().fromJson(response, ResGetPayToken.class);
                    // Success means RtnCode is exactly 1. Any other value, such as 0, shows the
                    // server's RtnMsg and leaves the page open.
                    final boolean success = token.RtnCode == 1;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (success) {
                                ResultDialogHelper.show(hostActivity, getString(R.string.pg_sdk_credit_card_add_result_success), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // RESULT_OK is set before finish so the caller's
                                        // onActivityResult sees a completed add or edit. It is
                                        // reached only by tapping the success dialog.
                                        setResult(Activity.RESULT_OK);
                                        finish();
                                    }
                                }, true);
                            } else {
                                ResultDialogHelper.show(hostActivity, token.RtnMsg, null, false);
                            }
                        }
                    });
                } catch (Exception e) {
                    // Parse failures reuse the same error dialog path as transport errors.
                    onError(e);
                }
            }

            @Override
            public void onFailure(final String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The message is shown as given, with no mapping.
                        DialogHelper.show(hostActivity, message, null);
                    }
                });
            }

            @Override
            public void onError(Exception e) {
                // Maps the exception to a user-facing ApiError on the calling thread; only the
                // dialog is posted to the UI thread.
                final ApiError error = ApiErrorMapper.map(hostActivity, e);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogHelper.show(hostActivity, error.message, null);
                    }
                });
            }
        };
    }
}
