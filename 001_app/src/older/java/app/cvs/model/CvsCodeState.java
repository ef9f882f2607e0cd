/*
 * State read by CvsBackConfirmPresenter: the CVS code result whose rawJson is returned on confirm,
 * and the converter that turns it into callback data. The two observable text fields start with no
 * value.
 */
package app.cvs.model;

import app.payment.builder.CvsCodeResult;
import app.payment.builder.OrderResult;
import app.payment.callback.ResultConverter;

import androidx.databinding.ObservableField;

public class CvsCodeState {
    public final ObservableField<String> titleText = new ObservableField();
    public final ObservableField<String> messageText = new ObservableField();
    public OrderResult orderResult;
    public CvsCodeResult cvsCodeResult;
    public ResultConverter callback;

    public CvsCodeState() {
    }
}
