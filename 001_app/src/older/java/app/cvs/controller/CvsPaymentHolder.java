/*
 * Plain holder that pairs the CVS activity with its request data. The constructor does not set
 * cvsResult, so it stays null until assigned.
 */
package app.cvs.controller;

import app.cvs.model.CvsRequestData;
import app.payment.builder.CvsType;
import tw.com.lanrifen.paymentgatewaykit.core.cvscode.CVSPaymentActivity;

public class CvsPaymentHolder {
    public CVSPaymentActivity activity;
    public CvsRequestData state;
    public CvsType cvsResult;

    public CvsPaymentHolder(CVSPaymentActivity activity, CvsRequestData state) {
        this.activity = activity;
        this.state = state;
    }
}
