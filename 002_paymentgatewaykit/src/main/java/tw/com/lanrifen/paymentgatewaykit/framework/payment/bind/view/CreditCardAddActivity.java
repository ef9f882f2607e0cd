/*
 * Lets the user enter a new card, or change the expiry, CVV and holder name of a stored one.
 * onCreate reads the launch extras, picks add or edit mode from the EDIT_CREDITCARD extra, and
 * attaches input watchers and filters to the four fields. The static bindCard and editCard helpers
 * turn the field text into a CardInfo and send it through gatewayClient. validateInput checks the
 * number, expiry and CVV text. All three rely on the extras bundle captured in onCreate, which
 * supplies the language and result-page flag for each request.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.PaymentGatewayApi;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.ConfigFlags;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.item.CardInfo;
import tw.com.lanrifen.paymentgatewaykit.core.config.AppConfig;
import tw.com.lanrifen.paymentgatewaykit.core.internal.data.ViewConfigData;
import tw.com.lanrifen.paymentgatewaykit.core.parameter.CardBrand;
import tw.com.lanrifen.paymentgatewaykit.core.prefs.PrefsUtil;
import tw.com.lanrifen.paymentgatewaykit.core.ui.EdgeToEdgeListenerBinder;
import tw.com.lanrifen.paymentgatewaykit.core.ui.component.TopBarComponent;
import tw.com.lanrifen.paymentgatewaykit.core.util.card.CardMatch;
import tw.com.lanrifen.paymentgatewaykit.core.util.card.CardMatcher;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.model.BindViewConfigModel;
import tw.com.lanrifen.paymentgatewaykit.manager.LanguageCode;

public class CreditCardAddActivity extends tw.com.lanrifen.paymentgatewaykit.core.base.view.BaseActivity {
    public static int sCounter;
    public PaymentGatewayApi gatewayClient;
    public Bundle extras;
    public BindViewConfigModel viewConfigModel;
    public View topView, bottomView, leftView, rightView;
    public View topLeftView;
    public View topRightView;
    public Button addButton;
    public ProgressDialog progressDialog;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public CreditCardAddActivity self;
    public EditText numberEdit, dateEdit, cvvEdit, holderNameEdit;

    /**
     * Sends an edit for the stored card named by EDIT_CREDITCARD_TOKEN. The expiry text is
     * stripped of "/" and split, so "08/27" becomes month "08" and year "27", and the holder name
     * is trimmed. The date field must hold at least four characters once the slash is removed, or
     * substring throws. The language and result-page extras must be present, because both are cast
     * and unboxed. Nothing is sent when extras is null.
     */
    public static void editCard(CreditCardAddActivity activity) {
        AddCardCallback callback = new AddCardCallback(activity);
        Bundle editBundle = activity.extras;
        if (editBundle != null) {
            CardInfo info = new CardInfo(editBundle.getString("EDIT_CREDITCARD_TOKEN"),
                    activity.dateEdit.getText().toString().replace("/", "").substring(0, 2),
                    activity.dateEdit.getText().toString().replace("/", "").substring(2, 4),
                    activity.cvvEdit.getText().toString(), activity.holderNameEdit.getText().toString().trim());
            activity.gatewayClient.editBindCard(0, callback, info,
                    ((LanguageCode) activity.extras.getSerializable("DATA_LANGUAGECODE")).getLanguage(),
                    ((Boolean) activity.extras.getSerializable("DATA_USERRESULTPAGE")).booleanValue());
        }
    }

    /**
     * Requests a pay token for a new card. Dashes are removed from the number, so
     * "1234-5678-9012-3456" is sent as "1234567890123456", and the expiry is split as in editCard.
     * The payment token comes from the DATA_TOKEN extra of the launching Intent. Nothing is sent
     * when extras is null.
     */
    public static void bindCard(CreditCardAddActivity activity) {
        EditCardCallback callback = new EditCardCallback(activity);
        if (activity.extras != null) {
            CardInfo info = new CardInfo(activity.numberEdit.getText().toString().replace("-", ""),
                    activity.dateEdit.getText().toString().replace("/", "").substring(0, 2),
                    activity.dateEdit.getText().toString().replace("/", "").substring(2, 4),
                    activity.cvvEdit.getText().toString(), 1, activity.holderNameEdit.getText().toString());
            activity.gatewayClient.requestPayToken(0, callback, activity.getIntent().getExtras().getString("DATA_TOKEN"), info, 1, 0, 0,
                    ((LanguageCode) activity.extras.getSerializable("DATA_LANGUAGECODE")).getLanguage(),
                    ((Boolean) activity.extras.getSerializable("DATA_USERRESULTPAGE")).booleanValue());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        tw.com.lanrifen.paymentgatewaykit.core.ui.EdgeToEdgeHelper.apply(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pg_sdk_activity_credit_card_add);
        this.viewConfigModel = new BindViewConfigModel();
        this.progressDialog = tw.com.lanrifen.paymentgatewaykit.core.ui.LoadingDialogs.create(this);
        this.self = this;
        this.gatewayClient = new PaymentGatewayApi(this);
        // FLAG_SECURE makes the system treat the window as secure, which keeps its content out of
        // screenshots and off non-secure displays while card data is on screen.
        this.self.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        extras = getIntent().getExtras();
        numberEdit = findViewById(R.id.edt_number);
        dateEdit = findViewById(R.id.edt_date);
        cvvEdit = findViewById(R.id.edt_cvv2);
        holderNameEdit = findViewById(R.id.et_card_holder_name);
        this.topView = findViewById(R.id.top_view);
        this.bottomView = findViewById(R.id.bottom_view);
        this.leftView = findViewById(R.id.left_view);
        this.rightView = findViewById(R.id.right_view);
        this.topLeftView = findViewById(R.id.top_left_view);
        this.topRightView = findViewById(R.id.top_right_view);
        this.toolbar = findViewById(R.id.toolbarLayout);
        if (AppConfig.isEdgeToEdgeEnabled()) {
            TopBarComponent topBarComponent = new TopBarComponent(topView, topLeftView, topRightView);
            EdgeToEdgeListenerBinder.bind(this, getWindow().getDecorView(), topBarComponent, bottomView, leftView, rightView);
        }
        if (extras != null) {
            // The instanceof test also fails for a missing extra, so viewConfigData stays null
            // unless a ViewConfigData was passed. When it stays null, the orientation step at the
            // end is skipped.
            if (extras.getParcelable("ViewConfigData") instanceof ViewConfigData) {
                this.viewConfigModel.viewConfigData = extras.getParcelable("ViewConfigData");
            }
            // Edit mode is chosen only when the EDIT_CREDITCARD extra holds that same string. The
            // stored number is then shown and made unfocusable so it cannot be retyped, and the
            // title changes. When there are no extras at all, neither title is set.
            if (extras.getString("EDIT_CREDITCARD", "").equals("EDIT_CREDITCARD")) {
                String cardNum = extras.getString("EDIT_CREDITCARD_NUMBER", "");
                this.numberEdit.setText(cardNum);
                this.numberEdit.setFocusable(false);
                String titleText = getString(R.string.pg_sdk_credit_card_edit_title);
                this.toolbar.setTitleText(titleText);
            } else {
                String titleText = getString(R.string.pg_sdk_credit_card_add_title);
                this.toolbar.setTitleText(titleText);
            }
        }
        // Both the number watcher and the CVV watcher receive a one-element brand array that holds
        // only VISA.
        this.numberEdit.addTextChangedListener(new AddCardFormWatcher(this, this.numberEdit,
                Collections.singletonList(CardBrand.VISA).toArray(new CardBrand[1])));
        this.dateEdit.addTextChangedListener(new AddCardFieldWatcher(this, this.dateEdit));
        // pan is seeded with the number text as it stands at this point, which in edit mode is the
        // prefilled number; valid starts unset.
        ObservableField<String> pan = new ObservableField<>();
        pan.set(this.numberEdit.getText().toString());
        ObservableField<Boolean> valid = new ObservableField<>();
        this.cvvEdit.addTextChangedListener(new AddCardValidWatcher(this, this.cvvEdit, Collections.singletonList(CardBrand.VISA).toArray(new CardBrand[1]), valid, pan));
        // setFilters replaces the whole array, so the existing filters are copied and AllCaps is
        // appended last. Any filters from the layout are kept, and typed holder names are
        // upper-cased.
        InputFilter[] currentFilters = this.holderNameEdit.getFilters();
        InputFilter[] newFilters = new InputFilter[currentFilters.length + 1];
        System.arraycopy(currentFilters, 0, newFilters, 0, currentFilters.length);
        newFilters[currentFilters.length] = new InputFilter.AllCaps();
        this.holderNameEdit.setFilters(newFilters);
        this.holderNameEdit.addTextChangedListener(new CardholderNameInputWatcher(this));
        int headerTextColor = ContextCompat.getColor(this, R.color.pg_sdk_white_ffffff);
        this.toolbar.setTitleTextColor(headerTextColor);
        Drawable leftImg = ContextCompat.getDrawable(this, R.drawable.pg_sdk_back_white);
        this.toolbar.setLeftImage(leftImg);
        this.toolbar.setLeftImageVisibility(View.VISIBLE);
        // Color.parseColor throws IllegalArgumentException if the stored theme color string cannot
        // be parsed.
        setStatusBarColor(Color.parseColor(PrefsUtil.getThemeColor(this.self)));
        CloseAddCardClickListener closeListener = new CloseAddCardClickListener(this);
        this.toolbar.setLeftImageOnClickListener(closeListener);

        this.addButton = findViewById(R.id.btn_add);
        this.addButton.setOnClickListener(new CreditCardSubmitClickListener(this));
        // From API 26 the whole window and everything under it are excluded from the autofill
        // framework.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
        if (this.viewConfigModel.viewConfigData != null) {
            EdgeToEdgeListenerBinder.applyOrientation(this, this.viewConfigModel.viewConfigData.orientation);
        }
    }

    @Override
    public final void closeView() {
        this.finish();
    }

    @Override
    public final void setHeaderColor(int color) {
        this.topView.setBackgroundColor(color);
    }

    /**
     * Returns true only when every check passes. In add mode the number must be non-empty and must
     * match the VISA brand. In edit mode the number is not checked, and m is still null when it
     * reaches the CVV check. The expiry and the CVV must be non-empty, the expiry must fit the
     * format chosen below, and the last word belongs to CardMatcher.isValidCvv. extras must be
     * non-null, because it is read without a check.
     */
    public final boolean validateInput(String cardnum, String date, String cvvcode) {
        CardMatch m = null;
        if (!this.extras.getString("EDIT_CREDITCARD", "").equals("EDIT_CREDITCARD")) {
            if (TextUtils.isEmpty(cardnum)) {
                return false;
            }
            m = CardMatcher.findCardMatch(Collections.singletonList(CardBrand.VISA).toArray(new CardBrand[1]), cardnum);
            if (m == null) {
                return false;
            }
        }
        if (TextUtils.isEmpty(date)) {
            return false;
        }
        // ConfigFlags.ordinal(2) picks the expiry format: 0 expects four dash-separated groups of
        // four digits, 1 expects MM/YY such as "08/27", and any other value rejects the input.
        switch (ConfigFlags.ordinal(2)) {
            case 0:
                if (!Pattern.compile("[0-9]{4}-[0-9]{4}-[0-9]{4}-[0-9]{4}").matcher(date).matches()) return false;
                break;
            case 1:
                if (!Pattern.compile("^(0[1-9]|1[0-2])/([0-9][0-9])").matcher(date).matches()) return false;
                break;
            default:
                return false;
        }
        if (TextUtils.isEmpty(cvvcode)) {
            return false;
        }
        return CardMatcher.isValidCvv(m, cvvcode);
    }
}
