package app.payment.cardlist;

import androidx.fragment.app.Fragment;

import app.pay.core.LockState;

/**
 * (隱藏包名)SDK Fragment 父類別
 */
public class BaseResultFragment extends Fragment {
    /**
     * Each fragment instance gets its own LockState.
     */
    public LockState viewState = new LockState();

    /**
     * Does nothing here; the result fragments override it to return their result.
     */
    public void loadPage() {
    }
}
