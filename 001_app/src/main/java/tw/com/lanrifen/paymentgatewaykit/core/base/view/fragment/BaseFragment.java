/*
 * Base fragment holding one shared BooleanFlag under many names, plus a back chain.
 * handleBackPressed calls onBackPressed, handleClose and closeActivity in turn, ending at goBack,
 * which is empty here, so overriding any step takes over from that point.
 */
package tw.com.lanrifen.paymentgatewaykit.core.base.view.fragment;

import androidx.fragment.app.Fragment;

import tw.com.lanrifen.paymentgatewaykit.core.util.BooleanFlag;

/**
 * (隱藏包名)SDK Fragment 父類別
 */
public class BaseFragment extends Fragment {
    /**
     * Each fragment instance gets its own BooleanFlag; every flag name below points at this one
     * object, so setting it under one name clears or sets it under all.
     */
    public BooleanFlag viewState = new BooleanFlag();

    /**
     * These names copy the reference once at construction, so assigning a new BooleanFlag to
     * viewState later leaves the other names on the old object.
     */
    public BooleanFlag backFlag = viewState, cancelDialogFlag = viewState, clickGuard = viewState,
            submitFlag = viewState, clickFlag = viewState, busyFlag = viewState, exitFlag = viewState,
            flag = viewState, clickLock = viewState, lock = viewState, processing = viewState,
            loadingState = viewState, dialogState = viewState, verifyState = viewState;

    /**
     * 返回：依序交給子類別覆寫的名稱
     */
    public void handleBackPressed() {
        onBackPressed();
    }

    public void onBackPressed() {
        handleClose();
    }

    public void handleClose() {
        closeActivity();
    }

    public void closeActivity() {
        goBack();
    }

    /**
     * Does nothing here; the result fragments override it to return their result.
     */
    public void goBack() {
    }
}
