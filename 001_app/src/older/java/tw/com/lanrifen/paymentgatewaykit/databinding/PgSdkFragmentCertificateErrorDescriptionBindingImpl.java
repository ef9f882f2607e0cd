/*
 * Wires the certificate error description layout: it maps the root RelativeLayout, a button and
 * the scroll view, and routes the button's click to the presenter. The constructor makes one
 * ClickListener and calls invalidateAll, whose 0x4 bit lets executeBindings attach that listener
 * on the first bind. Only the presenter setter raises a dirty bit and a change notice. On click,
 * the handler reads the presenter once. When the fragment's click guard allows, it starts either a
 * manual install or the system's certificate install screen.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import app.certificate.model.CertificateErrorModel;
import app.certificate.presenter.CertificateErrorPresenter;
import app.payment.callback.PaymentUtils;
import app.payment.cardlist.BaseResultFragment;
import app.pay.core.SecurityUtils;
import app.ui.click.ClickListener;

import android.content.Intent;
import android.security.KeyChain;
import android.util.Base64;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import java.security.cert.Certificate;

import tw.com.lanrifen.paymentgatewaykit.R;

public class PgSdkFragmentCertificateErrorDescriptionBindingImpl extends PgSdkFragmentCertificateErrorDescriptionBinding implements ClickListener.InternalClickCallback  {

    @Nullable
    public static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the scroll view is listed; slot 1, the button, is not here but still fills the
        // array of 3 built below.
        sViewsWithIds.put(R.id.scrollView1, 2);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final Button mboundView1;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback16;

    public PgSdkFragmentCertificateErrorDescriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public PgSdkFragmentCertificateErrorDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full rebind, and bit 0x2 comes from setMPresenter. A fresh
                // binding has 0x4, so the listener is attached; a later setMPresenter alone gives
                // 0x2 and leaves it unchanged.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 4 select the model and presenter; any other id returns false, telling the
        // caller the variable is not in this layout.
        if (3 == variableId) {
            setMModel((CertificateErrorModel) variable);
        }
        else if (4 == variableId) {
            setMPresenter((CertificateErrorPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMModel(@Nullable CertificateErrorModel MModel) {
        // Stores the model only; no dirty bit is set and executeBindings does not read it.
        this.mMModel = MModel;
    }
    @Override
    public void setMPresenter(@Nullable CertificateErrorPresenter MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 4 is the same id setVariable maps to the presenter, so observers of that property are
        // told.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs on another thread
            // during the bind sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback16);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        CertificateErrorPresenter mPresenter = mMPresenter;
        // presenter != null
        boolean mPresenterJavaLangObjectNull = false;



        mPresenterJavaLangObjectNull = (mPresenter) != (null);
        // the fragment's click guard blocks repeated clicks
        if (mPresenterJavaLangObjectNull && ((BaseResultFragment) mPresenter.fragment).clickGuard.isAvailable()) {
            ((BaseResultFragment) mPresenter.fragment).clickGuard.locked = true;
            try {
                // When PaymentUtils reports that a manual install is required, the presenter
                // handles it; otherwise the KeyChain install screen is launched.
                if (PaymentUtils.isManualInstallRequired()) {
                    mPresenter.startManualInstall();
                } else {
                    // ask the system to install the bundled certificate
                    Certificate certificate = SecurityUtils.generateCertificate(Base64.decode(SecurityUtils.getCertificateData(), Base64.DEFAULT));
                    Intent intent = KeyChain.createInstallIntent();
                    // "CERT" and "name" are the extra keys the KeyChain install intent reads for
                    // the encoded certificate and its suggested display name.
                    intent.putExtra("CERT", certificate.getEncoded());
                    intent.putExtra("name", ((AppCompatActivity) mPresenter.activity).getString(R.string.pg_sdk_certificate_error_description_certificate_name));
                    ((Fragment) mPresenter.fragment).startActivityForResult(intent, 13000);
                }
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
