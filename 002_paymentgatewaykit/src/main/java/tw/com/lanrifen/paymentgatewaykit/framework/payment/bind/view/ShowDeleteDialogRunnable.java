/*
 * Posted by DeleteCardRunnable to show the activity's progress dialog on the UI thread while the
 * delete request goes out from the executor.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

/**
 * 顯示刪除卡片 progress 的 runnable
 */
public final class ShowDeleteDialogRunnable implements Runnable {

    public final DeleteCardRunnable owner;

    public ShowDeleteDialogRunnable(DeleteCardRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.owner.owner.adapter.activity.progressDialog.show();
    }
}
