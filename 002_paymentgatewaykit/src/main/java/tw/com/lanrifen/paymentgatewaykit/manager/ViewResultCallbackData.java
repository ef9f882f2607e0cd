/*
 * Holds how a view result should be delivered: a ViewResultType, a request code and an optional
 * ActivityResultLauncher. The constructor is private, so instances come only from Builder.build.
 * The payment tasks and callbacks hand the built object on to PaymentkitManager unchanged.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

@SuppressWarnings("unused")
public class ViewResultCallbackData {

    private ViewResultType viewResultType;
    private int requestCode;
    private ActivityResultLauncher<Intent> activityResultLauncher;

    private ViewResultCallbackData() {
        super();
    }

    public ViewResultType getViewResultType() {
        return viewResultType;
    }

    public void setViewResultType(ViewResultType viewResultType) {
        this.viewResultType = viewResultType;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public ActivityResultLauncher<Intent> getActivityResultLauncher() {
        return activityResultLauncher;
    }

    public void setActivityResultLauncher(ActivityResultLauncher<Intent> activityResultLauncher) {
        this.activityResultLauncher = activityResultLauncher;
    }

    /**
     * Collects the three values before build. A value never set keeps Java's default, so
     * requestCode is 0 and the type and launcher are null.
     */
    public static class Builder {
        private ViewResultType viewResultType;
        private int requestCode;
        private ActivityResultLauncher<Intent> activityResultLauncher;

        /**
         * Each call creates a new instance from the current values, so later setter calls do not
         * change objects already built.
         */
        public ViewResultCallbackData build(){
            ViewResultCallbackData viewResultCallbackData = new ViewResultCallbackData();
            viewResultCallbackData.setViewResultType(viewResultType);
            viewResultCallbackData.setRequestCode(requestCode);
            viewResultCallbackData.setActivityResultLauncher(this.activityResultLauncher);
            return viewResultCallbackData;
        }

        /**
         * Setters return the builder for chaining, as in new Builder().setRequestCode(5).build().
         */
        public Builder setViewResultType(ViewResultType viewResultType) {
            this.viewResultType = viewResultType;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder setActivityResultLauncher(ActivityResultLauncher<Intent> activityResultLauncher) {
            this.activityResultLauncher = activityResultLauncher;
            return this;
        }
    }
}
