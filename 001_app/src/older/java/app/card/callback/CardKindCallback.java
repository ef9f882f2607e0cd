/*
 * Receives the result of the blocking card-kind lookup made in fetchCardKind and stores the
 * returned BIN information in viewModel.binCodeInfo. A non-1 RtnCode, an HTTP failure or an
 * exception stores null instead. Every path then posts the same work to the main thread, because
 * fetchCardKind runs on a worker thread and views may only be touched there. That work re-runs
 * collectAndValidate, so the determine button reflects the new BIN data, and then moves focus to
 * the expiry field.
 */
package app.card.callback;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import app.payment.callback.ResponseHandler;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.BaseResponse;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetCardKind;

/** Handles the card-kind response and refreshes the determine-button state. */
public class CardKindCallback extends ResponseHandler {

    public final CreditCardPresenter presenter;

    public CardKindCallback(CreditCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(BaseResponse response) {
        try {
            // Only RtnCode 1 counts as success. The cast to ResGetCardKind requires the body to be
            // of that type; a failing cast lands in the catch and then onError.
            if (response.RtnCode == 1) {
                presenter.viewModel.binCodeInfo = ((ResGetCardKind) response).BINCodeInfo;
                ((AppCompatActivity) presenter.activity).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        presenter.collectAndValidate();
                        presenter.binding.focusCardValidDate();
                    }
                });
            } else {
                // Clearing stale BIN data makes isBinBankSupported return false, so key-in input
                // for payment-type ordinal 1 cannot enable the button.
                presenter.viewModel.binCodeInfo = null;
                ((AppCompatActivity) presenter.activity).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        presenter.collectAndValidate();
                        presenter.binding.focusCardValidDate();
                    }
                });
            }
        } catch (Exception exception) {
            onError(exception);
        }
    }

    @Override
    public void onFailure(String errorBody) {
        presenter.viewModel.binCodeInfo = null;
        ((AppCompatActivity) presenter.activity).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                presenter.collectAndValidate();
                presenter.binding.focusCardValidDate();
            }
        });
    }

    @Override
    public void onError(Exception exception) {
        Log.getStackTraceString(exception);
        presenter.viewModel.binCodeInfo = null;
        ((AppCompatActivity) presenter.activity).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                presenter.collectAndValidate();
                presenter.binding.focusCardValidDate();
            }
        });
    }
}
