/*
 * Shows the user's stored cards and hosts the add and edit flows. onCreate reads the token,
 * language and result-page flag from the launch extras, wires the toolbar and add button, shows
 * the loading dialog, and queues CardListLoadTask on a single-thread executor. The add button
 * opens CreditCardAddActivity with request code 100. A RESULT_OK for that code queues
 * QueryCardListRunnable on the same executor. The edit toggle swaps the list adapter over cards
 * and flips editMode, and finishWithResult hands a CreatePaymentCallbackData back to the caller.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CreditCard;
import tw.com.lanrifen.paymentgatewaykit.core.config.AppConfig;
import tw.com.lanrifen.paymentgatewaykit.core.internal.data.ViewConfigData;
import tw.com.lanrifen.paymentgatewaykit.core.prefs.PrefsUtil;
import tw.com.lanrifen.paymentgatewaykit.core.ui.EdgeToEdgeListenerBinder;
import tw.com.lanrifen.paymentgatewaykit.core.ui.component.TopBarComponent;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityCreditListBinding;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.model.BindViewConfigHolder;
import tw.com.lanrifen.paymentgatewaykit.manager.CreatePaymentCallbackData;
import tw.com.lanrifen.paymentgatewaykit.manager.LanguageCode;

public class CreditCardListActivity extends tw.com.lanrifen.paymentgatewaykit.core.base.view.BaseActivity {
    public PgSdkActivityCreditListBinding binding;
    public ProgressDialog progressDialog;
    /**
     * token, languageCode and userResultPage are filled from extras in onCreate, and the load task
     * and the add-card listener pass them on.
     */
    public String token;
    public LanguageCode languageCode;
    public boolean userResultPage;

    public static int sCounter;
    public ListView cardListView;
    public Button addButton;
    /**
     * Starts true. EditToggleClickListener shows the edit view while this is true and the normal
     * view while it is false, then flips it, so the first tap enters the edit view.
     */
    public boolean editMode = true;
    /**
     * Array handed to each CreditCardAdapter that the toggle listener builds.
     */
    public CreditCard[] cards;
    public FrameLayout noCardLayout;
    public BindViewConfigHolder viewModel;
    /**
     * One worker thread, so the first load and any later reloads run one after another in the
     * order they were submitted.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Created with the activity itself during construction, before onCreate runs.
     */
    public final CreditCardListCallback cardLoader = new CreditCardListCallback(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        tw.com.lanrifen.paymentgatewaykit.core.ui.EdgeToEdgeHelper.apply(this);
        super.onCreate(savedInstanceState);
        this.progressDialog = tw.com.lanrifen.paymentgatewaykit.core.ui.LoadingDialogs.create(this);
        this.binding = DataBindingUtil.setContentView(this, R.layout.pg_sdk_activity_credit_list);
        this.viewModel = new BindViewConfigHolder();
        this.toolbar = findViewById(R.id.toolbarLayout);
        if (AppConfig.isEdgeToEdgeEnabled()) {
            TopBarComponent topBarComponent = new TopBarComponent(binding.topView, binding.topLeftView, binding.topRightView);
            EdgeToEdgeListenerBinder.bind(this, this.getWindow().getDecorView(), topBarComponent, binding.bottomView, binding.leftView, binding.rightView);
        }
        String text = getString(R.string.pg_sdk_credit_card_admin_list_title);
        this.toolbar.setTitleText(text);
        int headerTextColor = ContextCompat.getColor(this, R.color.pg_sdk_white_ffffff);
        this.toolbar.setTitleTextColor(headerTextColor);
        Drawable rightDrawable = ContextCompat.getDrawable(this, R.drawable.pg_sdk_editpen);
        this.toolbar.setRightImage(rightDrawable);
        this.toolbar.setRightImageVisibility(View.VISIBLE);
        Drawable leftDrawable = ContextCompat.getDrawable(this, R.drawable.pg_sdk_back_white);
        this.toolbar.setLeftImage(leftDrawable);
        this.toolbar.setLeftImageVisibility(View.VISIBLE);
        setStatusBarColor(Color.parseColor(PrefsUtil.getThemeColor(this)));
        FinishCardListClickListener finishListener = new FinishCardListClickListener(this);
        this.toolbar.setLeftImageOnClickListener(finishListener);
        EditToggleClickListener editToggle = new EditToggleClickListener(this);
        this.toolbar.setRightImageOnClickListener(editToggle);
        this.cardListView = findViewById(R.id.listview);
        this.addButton = findViewById(R.id.btn_add);
        this.noCardLayout = findViewById(R.id.no_have_card);

        Bundle extras = getIntent().getExtras();
        // With no extras, no token is read, the add button gets no listener, and no load is
        // started.
        if (extras != null) {
            if (extras.getParcelable("ViewConfigData") instanceof ViewConfigData) {
                this.viewModel.viewConfigData = extras.getParcelable("ViewConfigData");
            }
            this.token = getIntent().getExtras().getString("DATA_TOKEN");
            this.languageCode = (LanguageCode) extras.getSerializable("DATA_LANGUAGECODE");
            // The cast result is unboxed into a boolean, so DATA_USERRESULTPAGE must be present
            // whenever extras exist.
            this.userResultPage = (Boolean) extras.getSerializable("DATA_USERRESULTPAGE");

            this.addButton.setOnClickListener(new AddCardClickListener(this));
            // The dialog is shown before the task is queued, and the task dismisses it when its
            // request step ends.
            this.progressDialog.show();
            this.executor.submit(new CardListLoadTask(this));
        }
        if (this.viewModel.viewConfigData != null) {
            EdgeToEdgeListenerBinder.applyOrientation(this, this.viewModel.viewConfigData.orientation);
        }
    }

    @Override
    public final void closeView() {
        this.finish();
    }

    @Override
    public final void setHeaderColor(int color) {
        this.binding.topView.setBackgroundColor(color);
    }

    /**
     * 回傳結果給呼叫端並關閉畫面
     */
    public final void finishWithResult(CreatePaymentCallbackData callbackData) {
        this.setResult(RESULT_OK, new Intent().putExtra("CallBackData", callbackData));
        this.finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 from the add screen with RESULT_OK triggers a reload; a cancel
        // leaves the list as is.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            this.progressDialog.show();
            // Queued on the same single-thread executor, so it waits behind any load that is still
            // running.
            this.executor.submit(new QueryCardListRunnable(this));
        }
    }
}
