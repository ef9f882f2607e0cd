/*
 * Shows the user's saved credit cards from the payment gateway, with a toolbar toggle that turns
 * on per-row edit and delete controls, an add button, and a confirmed delete of a bound card.
 * onCreate reads the token, language code and result-page flag from the intent extras, shows the
 * progress dialog, and submits loadCards to a single-thread executor; loadCards asks the gateway
 * for UI info and hands the reply to a CardListPresenter. A delete goes through a chain of small
 * objects: row click, confirm dialog on the UI thread, DeleteTask on the executor, then
 * deleteBindCard, whose reply reaches CardListCallback. On success that callback submits
 * ReloadTask to fetch the list again. A successful return from the add or edit screen under
 * request code 100 also reloads. All of these pieces share the activity's fields: cards, token,
 * languageCode, userResultPage, progressDialog and executor.
 */
package tw.com.lanrifen.paymentgatewaykit.core.card_add;

import app.payment.callback.PaymentApiClient;
import app.payment.callback.PaymentCallback;
import app.payment.callback.PaymentUtils;
import app.payment.builder.PaymentInfoBuilder;
import app.payment.cardadd.CardListPresenter;
import app.payment.cardadd.model.CardListModel;
import app.payment.cardlist.ToolbarActivity;
import app.payment.type.CardBrand;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.BaseEncResponse;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetUIInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CreditCard;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityCreditListBinding;
import tw.com.lanrifen.paymentgatewaykit.manager.CallbackData;
import tw.com.lanrifen.paymentgatewaykit.manager.CallbackStatus;
import tw.com.lanrifen.paymentgatewaykit.manager.CreatePaymentCallbackData;
import tw.com.lanrifen.paymentgatewaykit.manager.LanguageCode;

/**
 * Holds the state that the nested listeners and tasks reach back into through their adapter or
 * callback reference. That is why the fields are public rather than private.
 */
public class CreditCardListActivity extends ToolbarActivity
{
    public ListView listView;
    public FrameLayout noCardLayout;
    public Button addButton;
    /**
     * Card array that each adapter built by the edit toggle reads. Rows index into it by list
     * position, so edit and delete handlers find their card by that same index.
     */
    public CreditCard[] cards;
    /**
     * Session token taken from the DATA_TOKEN extra. It is passed to every list load and to the
     * add and edit screens.
     */
    public String token;
    public LanguageCode languageCode;
    public boolean userResultPage;
    /**
     * Starts true, so the first toolbar tap builds an adapter with actions shown. The flag is then
     * flipped after each tap, so the next tap restores the plain list.
     */
    public boolean editMode = true;
    public ProgressDialog progressDialog;
    /**
     * Runs the initial load, the reloads and the delete calls one at a time, in the order they are
     * submitted, off the UI thread.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    public CardListModel cardListModel;

    /**
     * Shared reply handler passed to deleteBindCard, so each delete outcome comes back through
     * CardListCallback.
     */
    public PaymentCallback callback = new CardListCallback( this );

    /**
     * Handles the gateway reply to a delete. It reloads the list on success and closes the
     * progress dialog on every other outcome.
     */
    private class CardListCallback extends  PaymentCallback
    {
        @Override
        public void onSuccess(String data)
        {
            try {
                // Parses the raw JSON reply into ResGetUIInfo so that its RtnCode and RtnMsg can
                // be read.
                ResGetUIInfo response = PaymentUtils.fromJson2(data, ResGetUIInfo.class);

                // RtnCode 1 counts as success. In that case the progress dialog is left open here,
                // because ReloadTask dismisses it once the reload finishes.
                if (response.RtnCode == 1) {
                    //執行綁定/解除綁定成功之後重新載入
                    executor.submit(new ReloadTask(this));

                } else {
                    //執行綁定/解除綁定回應錯誤訊息
                    CallbackData callback = new CreatePaymentCallbackData();
                    ((CreatePaymentCallbackData)callback).setCallbackStatus(CallbackStatus.Success);
                    callback.setRtnCode(response.RtnCode);
                    callback.setRtnMsg(response.RtnMsg);
                    activity.progressDialog.dismiss();
                }
            }
            catch (Exception e){
                String errorMessage = Log.getStackTraceString(e);
                activity.progressDialog.dismiss();
            }
        }
        @Override
        public void onError(Exception ex) {
            String errorMessage = Log.getStackTraceString(ex);
            activity.progressDialog.dismiss();
        }
        @Override
        public void onFailure(String data) {
            try{
                BaseEncResponse response = PaymentUtils.fromJson2(data, BaseEncResponse.class);
                CallbackData callback = new CreatePaymentCallbackData();
                ((CreatePaymentCallbackData)callback).setCallbackStatus(CallbackStatus.Success);
                callback.setRtnCode(response.TransCode);
                callback.setRtnMsg(response.TransMsg);
            }catch (Exception ex) {
                String errorMessage = Log.getStackTraceString(ex);
            }
            // Placed after the try/catch, so the dialog closes whether or not the failure body
            // parses.
            activity.progressDialog.dismiss();
        }

        private final CreditCardListActivity activity;
        CardListCallback(CreditCardListActivity activity)
        {
            this.activity = activity;
        }
    }

    /**
     * Static task that reaches the activity through the callback's activity field, so one reload
     * can be built from inside CardListCallback.
     */
    private static class ReloadTask implements Runnable{
        private final CardListCallback callback;

        ReloadTask(CardListCallback callback) { this.callback = callback; }
        @Override
        public void run(){
            try {
                PaymentApiClient lanrifenApiClient = new PaymentApiClient(callback.activity);
                String DATA_TOKEN = "DATA_TOKEN = " + ((AppCompatActivity)callback.activity).getIntent().getExtras().getString("DATA_TOKEN");
                // Reloads with the token, language and flag stored on the activity. The trailing 1
                // fills the sourceRequestCode parameter.
                CreditCardListActivity.loadCards(callback.activity, callback.activity, lanrifenApiClient, callback.activity.token, callback.activity.languageCode, callback.activity.userResultPage, 1);
            } catch (Exception ex) {
                Log.getStackTraceString(ex);
            }
            // Runs after the try/catch, so the dialog opened for the delete closes even when the
            // reload throws.
            callback.activity.progressDialog.dismiss();
        }
    }

    //初始畫面
    public static void startCardList(Activity source, String token, LanguageCode languageCode, boolean userResultPage, int sourceRequestCode)
    {
        Intent intent = new Intent(source, CreditCardListActivity.class);
        intent.putExtra("DATA_TOKEN", token);
        intent.putExtra("DATA_LANGUAGECODE", languageCode);
        intent.putExtra("DATA_USERRESULTPAGE", userResultPage);
        source.startActivityForResult(intent, sourceRequestCode);
        source.overridePendingTransition(0, 0);
    }

    /**
     * Same as the activity variant, except that the result is delivered to the given fragment's
     * onActivityResult rather than to the activity.
     */
    public static void startCardList(Activity source, Fragment fragment, String token, LanguageCode languageCode, boolean userResultPage, int sourceRequestCode)
    {
        Intent intent = new Intent(source, CreditCardListActivity.class);
        intent.putExtra("DATA_TOKEN", token);
        intent.putExtra("DATA_LANGUAGECODE", languageCode);
        intent.putExtra("DATA_USERRESULTPAGE", userResultPage);
        fragment.startActivityForResult(intent, sourceRequestCode);
        source.overridePendingTransition(0, 0);
    }

    /**
     * Requests UI info for the token in the language code's language. The CardListPresenter built
     * from view and parent receives the reply.
     */
    public static void loadCards(CreditCardListActivity view, Activity parent, PaymentApiClient lanrifenApiClient, String token, LanguageCode languageCode, boolean userResultPage, int sourceRequestCode)
    {
        lanrifenApiClient.getUiInfo(0, new CardListPresenter(view, parent), token, languageCode.getLanguage(), userResultPage);
    }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        progressDialog = PaymentUtils.createLoadingDialog(this);

        String title;
        // The content view must be set here, before findToolbar and findViewById below, or those
        // lookups find nothing.
        PgSdkActivityCreditListBinding binding = DataBindingUtil.setContentView(this, R.layout.pg_sdk_activity_credit_list);
        cardListModel = new CardListModel();
        // Binds the inherited toolbar field; every toolbar call below depends on it.
        this.findToolbar();
        title = getString(R.string.pg_sdk_credit_card_admin_list_title);
        toolbar.setTitleText(title);

        int titleColor = ContextCompat.getColor(this, R.color.pg_sdk_white_ffffff);

        toolbar.setTitleTextColor(titleColor);

        Drawable drawable = ContextCompat.getDrawable(this , R.drawable.pg_sdk_editpen);
        toolbar.setRightImage(drawable);
        toolbar.setRightImageVisibility(View.VISIBLE);

        //左邊返回
        Drawable img = ContextCompat.getDrawable(this , R.drawable.pg_sdk_back_white);
        toolbar.setLeftImage(img);
        toolbar.setLeftImageVisibility(View.VISIBLE);

        //背景顏色
        int toolbarColor = ContextCompat.getColor(this, R.color.pg_sdk_black_444444);
        toolbar.setLayoutBackgroundColor(toolbarColor);
        OnClickListener backListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        };
        toolbar.setLeftImageOnClickListener(backListener);

        // Rebuilds the adapter each time the right toolbar image is tapped. With editMode true it
        // shows actions, the edit title and a different icon; with editMode false it goes back to
        // the list title and the pen icon.
        OnClickListener editListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(editMode)
                {
                    CardAdapter adapter = new CardAdapter(CreditCardListActivity.this, cards, editMode);
                    listView.setAdapter(adapter);
                    String title = getString(R.string.pg_sdk_credit_card_admin_list_edit_title);
                    toolbar.setTitleText(title);
                    Drawable drawable = ContextCompat.getDrawable(CreditCardListActivity.this, R.drawable.pg_sdk_apnaviconcxl3x);
                    toolbar.setRightImage(drawable);
                }
                else
                {
                    CardAdapter adapter = new CardAdapter(CreditCardListActivity.this, cards);
                    listView.setAdapter(adapter);
                    String title = getString(R.string.pg_sdk_credit_card_admin_list_title);
                    toolbar.setTitleText(title);
                    Drawable drawable = ContextCompat.getDrawable(CreditCardListActivity.this, R.drawable.pg_sdk_editpen);
                    toolbar.setRightImage(drawable);
                }

                // Flipped only after the adapter is swapped, so the branch taken always matches
                // the value set on the previous tap.
                editMode = !editMode;
            }
        };
        toolbar.setRightImageOnClickListener(editListener);

        // These views are looked up after the content view is set. The add button and list must
        // exist before the listeners and the load use them.
        this.listView    = findViewById(R.id.listview);
        this.addButton   = findViewById(R.id.btn_add);
        this.noCardLayout = findViewById(R.id.no_have_card);

        // Without extras, no add listener is set and no load is started, so the screen keeps only
        // its toolbar setup.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            this.token = getIntent().getExtras().getString("DATA_TOKEN");
            this.languageCode = (LanguageCode) bundle.getSerializable("DATA_LANGUAGECODE");
            // When extras exist, this requires the DATA_USERRESULTPAGE entry, since casting a null
            // to Boolean and unboxing it throws.
            this.userResultPage = (Boolean) bundle.getSerializable("DATA_USERRESULTPAGE");

                this.addButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Request code 100 matches the case in onActivityResult, so a successful
                        // add triggers a reload.
                        CreditCardAddActivity.startAdd(CreditCardListActivity.this, token, languageCode, userResultPage, 100);
                    }
                });

                // Shown on the UI thread before the task is queued, so the spinner is visible for
                // the whole load. The task dismisses it in every case.
                progressDialog.show();
                executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            PaymentApiClient lanrifenApiClient = new PaymentApiClient(CreditCardListActivity.this);
                            String DATA_TOKEN = "DATA_TOKEN = " + getIntent().getExtras().getString("DATA_TOKEN");
                            CreditCardListActivity.loadCards(CreditCardListActivity.this, CreditCardListActivity.this, lanrifenApiClient, token, languageCode, userResultPage, 1);
                        } catch (Exception ex) {
                            Log.getStackTraceString(ex);
                        }
                        progressDialog.dismiss();
                    }
                });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        String message = "requestCode = " + requestCode + " ,resultCode = " + resultCode;

        switch(requestCode)
        {
            case 100:
                if(resultCode == RESULT_OK)
                {
                    progressDialog.show();
                    executor.submit(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                PaymentApiClient lanrifenApiClient = new PaymentApiClient(CreditCardListActivity.this);
                                String DATA_TOKEN = "DATA_TOKEN = " + getIntent().getExtras().getString("DATA_TOKEN");
                                CreditCardListActivity.loadCards(CreditCardListActivity.this, CreditCardListActivity.this, lanrifenApiClient, token, languageCode, userResultPage, 1);
                            } catch (Exception ex) {
                                Log.getStackTraceString(ex);
                            }
                            progressDialog.dismiss();
                        }
                    });
                }
        }
    }

    /**
     * Inner class, so every instance is tied to this activity through activity. showActions
     * decides whether rows show their edit and delete areas.
     */
    public class CardAdapter extends BaseAdapter {
        public final CreditCardListActivity activity;
        public Context context;
        public CreditCard[] cards;
        public boolean showActions = false;

        public CardAdapter(Context context, CreditCard[] cards) {
            activity = CreditCardListActivity.this;
            this.context = context;
            this.cards = cards;
        }

        public CardAdapter(Context context, CreditCard[] cards, boolean showActions) {
            activity = CreditCardListActivity.this;
            this.context = context;
            this.cards = cards;
            this.showActions = showActions;
        }

        @Override
        public int getCount() {
            // The row count is the card array's length, so the array must be non-null when the
            // adapter is set on the list.
            return cards.length;
        }

        @Override
        public Object getItem(int i) {
            return 0;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                // Each new row inflates the adapter layout once and caches its subviews in a
                // ViewHolder stored as the row's tag.
                view = LayoutInflater.from(context).inflate(R.layout.pg_sdk_creditcard_adapter, null);
                holder = new ViewHolder();
                holder.bankName = view.findViewById(R.id.bankname);
                holder.cardNumber = view.findViewById(R.id.card4no);
                holder.validity = view.findViewById(R.id.isvalid);
                holder.editLayout = view.findViewById(R.id.fl_edit);
                holder.deleteLayout = view.findViewById(R.id.fl_delete);
                holder.brandImage = view.findViewById(R.id.img);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // Brand detection uses the card's first six digits together with its card type.
            CardBrand cardBrand = PaymentInfoBuilder.detectCardBrand(cards[i].Card6No, cards[i].CardType);
            setCardBrandImage(activity, cardBrand, holder.brandImage);

            // Only when showActions is set are the edit and delete areas made visible and tagged
            // with the row position. Otherwise their visibility is left as the layout inflated it.
            if (this.showActions)
            {
                if (holder.editLayout != null)
                {
                    holder.editLayout.setVisibility(View.VISIBLE);
                    holder.editLayout.setTag(i);
                }

                if (holder.deleteLayout != null)
                {
                    holder.deleteLayout.setVisibility(View.VISIBLE);
                    holder.deleteLayout.setTag(i);
                }
            }

            // Fresh listeners are attached on every bind, so a recycled row always acts on its
            // current position i rather than the one it was first built for.
            holder.editLayout.setOnClickListener(new EditClickListener(this, i));

            holder.deleteLayout.setOnClickListener(new DeleteClickListener(this, i));

            holder.bankName.setText(cards[i].BankName);
            holder.cardNumber.setText(cards[i].Card4No);
            // An IsValid value of 1 clears the note; any other value shows the invalid-card text.
            if (cards[i].IsValid == 1) {
                holder.validity.setText("");
            }else{
                holder.validity.setText(context.getString(R.string.pg_sdk_credit_card_option_note_invalid));
            }

            return view;
        }
    }

    /**
     * Row click handler that posts the edit confirmation dialog to the UI thread. Each object in
     * the edit chain keeps a reference to the previous one.
     */
    private static class EditClickListener implements OnClickListener
    {
        private final CardAdapter adapter;
        private final int position;
        EditClickListener(CardAdapter adapter, int position)
        {
            this.adapter = adapter;
            this.position = position;
        }
        @Override
        public void onClick(View view)
        {
            AppCompatActivity activity = (AppCompatActivity) adapter.activity;
            activity.runOnUiThread((new EditDialogRunnable(this)));
        }
    }

    private static class EditDialogRunnable implements Runnable
    {
        private final EditClickListener clickListener;
        EditDialogRunnable(EditClickListener clickListener)
        {
            this.clickListener = clickListener;
        }
        @Override
        public void run()
        {
            // Opens the confirm dialog with a cancel listener and a confirm listener. Both are
            // given this runnable so they can follow the chain back to the adapter and position.
            PaymentUtils.showConfirmDialog(clickListener.adapter.activity,"編輯信用卡", (new EditCancelListener(this)), (new EditConfirmListener(this)));
        }
    }

    /**
     * Cancel only closes the dialog; the edit screen is not opened.
     */
    private static class EditCancelListener implements android.content.DialogInterface.OnClickListener
    {
        EditCancelListener(EditDialogRunnable runnable) { }

        @Override
        public void onClick(DialogInterface dialogInterface, int i)
        {
            dialogInterface.dismiss();
        }
    }

    private static class EditConfirmListener implements android.content.DialogInterface.OnClickListener
    {
        private final EditDialogRunnable runnable;
        EditConfirmListener(EditDialogRunnable runnable)
        {
            this.runnable = runnable;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i)
        {
            CreditCardListActivity creditCardListActivity = runnable.clickListener.adapter.activity;
            // Builds the masked number from the stored digits; for example, Card6No "412345" and
            // Card4No "6789" give "4123-45**-****-6789". Card6No must hold at least six
            // characters, or substring throws.
            String cardNumber = runnable.clickListener.adapter.cards[runnable.clickListener.position].Card6No.substring(0, 4) + "-" + runnable.clickListener.adapter.cards[runnable.clickListener.position].Card6No.substring(4, 6) + "**-****-" + runnable.clickListener.adapter.cards[runnable.clickListener.position].Card4No;
            String payToken = runnable.clickListener.adapter.cards[runnable.clickListener.position].PayToken;
            // Opens the add screen in edit mode for this card's PayToken. Request code 100 makes a
            // successful edit reload the list.
            CreditCardAddActivity.startEdit(creditCardListActivity, cardNumber,payToken,"EDIT_CREDITCARD",runnable.clickListener.adapter.activity.token,runnable.clickListener.adapter.activity.languageCode, runnable.clickListener.adapter.activity.userResultPage,100);
        }
    }

    private static class DeleteClickListener implements OnClickListener
    {
        private final int position;
        private final CardAdapter adapter;

        DeleteClickListener(CardAdapter adapter, int position)
        {
            this.adapter = adapter;
            this.position = position;
        }

        /**
         * Creates an API client for the delete and passes it down the chain, so DeleteTask can use
         * it later on the executor.
         */
        @Override
        public void onClick(View view)
        {
            PaymentApiClient lanrifenApiClient = new PaymentApiClient(adapter.activity);
            AppCompatActivity activity = (AppCompatActivity) adapter.activity;
            activity.runOnUiThread(new DeleteDialogRunnable(this, lanrifenApiClient));
        }
    }

    /**
     * Carries the API client from the row click to DeleteTask and shows the delete confirmation
     * dialog.
     */
    private static class DeleteDialogRunnable implements Runnable
    {
        private final PaymentApiClient apiClient;
        private final DeleteClickListener clickListener;

        DeleteDialogRunnable(DeleteClickListener clickListener, PaymentApiClient apiClient)
        {
            this.clickListener = clickListener;
            this.apiClient = apiClient;
        }

        @Override
        public void run()
        {
            PaymentUtils.showConfirmDialog(clickListener.adapter.activity,"刪除信用卡", (new DeleteCancelListener(this)), (new DeleteConfirmListener(this)));
        }
    }

    /**
     * Cancel only closes the dialog; no delete is sent.
     */
    private static class DeleteCancelListener implements android.content.DialogInterface.OnClickListener
    {
        DeleteCancelListener(DeleteDialogRunnable runnable) { }

        @Override
        public void onClick(DialogInterface dialogInterface, int i)
        {
            dialogInterface.dismiss();
        }
    }

    private static class DeleteConfirmListener implements android.content.DialogInterface.OnClickListener
    {
        private final DeleteDialogRunnable runnable;

        DeleteConfirmListener(DeleteDialogRunnable runnable)
        {
            this.runnable = runnable;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i)
        {
            CreditCardListActivity creditCardListActivity = runnable.clickListener.adapter.activity;
            // Queues the delete on the executor. The network call then runs off the UI thread and
            // after any load already queued.
            creditCardListActivity.executor.submit(new DeleteTask(this));
        }
    }

    private static class DeleteTask implements Runnable
    {
        private final DeleteConfirmListener confirmListener;

        DeleteTask(DeleteConfirmListener confirmListener)
        {
            this.confirmListener = confirmListener;
        }

        @Override
        public void run()
        {
            // Shows the spinner, then asks the gateway to unbind the card at the clicked position,
            // identified by its PayToken.
            try
            {
                AppCompatActivity activity = (AppCompatActivity) confirmListener.runnable.clickListener.adapter.activity;

                // This task runs on the executor thread, so showing the dialog has to be posted to
                // the UI thread.
                activity.runOnUiThread(new ShowProgressRunnable(this));
                // The reply goes to the activity's shared callback. On RtnCode 1 that callback
                // queues ReloadTask, which fetches the list again and closes the dialog.
                confirmListener.runnable.apiClient.deleteBindCard(0, confirmListener.runnable.clickListener.adapter.activity.callback,
                    confirmListener.runnable.clickListener.adapter.cards[confirmListener.runnable.clickListener.position].PayToken,
                    confirmListener.runnable.clickListener.adapter.activity.languageCode.getLanguage(), true);

            }
            catch (Exception ex)
            {
                Log.getStackTraceString(ex);
                // If the call throws before any reply arrives, the dialog is closed here instead.
                confirmListener.runnable.clickListener.adapter.activity.progressDialog.dismiss();

            }

        }
    }

    /**
     * UI-thread step that shows the progress dialog, reached through the delete chain back to the
     * activity.
     */
    private static class ShowProgressRunnable implements Runnable
    {
        private final DeleteTask task;
        ShowProgressRunnable(DeleteTask task)
        {
            this.task = task;
        }
        @Override
        public void run()
        {
            task.confirmListener.runnable.clickListener.adapter.activity.progressDialog.show();
        }
    }

    /**
     * An assignment expression evaluates to the value assigned, so this returns the new editMode.
     */
    public static boolean setEditMode(CreditCardListActivity creditCardListActivity, boolean editMode) {
        return creditCardListActivity.editMode = editMode;
    }

    /**
     * Maps the detected brand to its logo drawable. Any brand without its own case, including an
     * unrecognized one, gets the unknown image.
     */
    public static void setCardBrandImage(CreditCardListActivity Activity, CardBrand cardBrand, ImageView cardBrandImage) {
        switch(cardBrand)
        {
            case VISA:
                cardBrandImage.setImageDrawable(Activity.getResources().getDrawable(R.drawable.pg_sdk_visa));
                break;
            case MASTER_CARD:
                cardBrandImage.setImageDrawable(Activity.getResources().getDrawable(R.drawable.pg_sdk_masterx));
                break;
            case JCB:
                cardBrandImage.setImageDrawable(Activity.getResources().getDrawable(R.drawable.pg_sdk_jcb));
                break;
            case AMERICAN_EXPRESS:
                cardBrandImage.setImageDrawable(Activity.getResources().getDrawable(R.drawable.pg_sdk_americanexpress));
                break;
            case UNION_PAY:
                cardBrandImage.setImageDrawable(Activity.getResources().getDrawable(R.drawable.pg_sdk_unionpay));
                break;
            default:
                cardBrandImage.setImageDrawable(Activity.getResources().getDrawable(R.drawable.pg_dsk_unknown));
        }
    }

    /**
     * Caches one row's subviews so that recycled rows skip findViewById. It is stored on the row
     * view as its tag.
     */
    public class ViewHolder {
        public TextView  bankName;
        public TextView  cardNumber;
        public TextView  validity;
        public ImageView brandImage;
        public FrameLayout editLayout;
        public FrameLayout  deleteLayout;
    }

}
