/*
 * AppBarLayout that inflates a toolbar layout into itself and exposes its title text and its left
 * and right images through setters. Every setter works on the views that initViews looks up. The
 * attribute-set constructor runs initViews, but the context-only constructor does not. With that
 * constructor, initViews must be called before any setter, or the setters reach null fields.
 */
package tw.com.lanrifen.paymentgatewaykit.core.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;

import tw.com.lanrifen.paymentgatewaykit.R;

/**
 * 实现“左，中，右”三个组件的调用
 */
public class ToolbarLayout extends AppBarLayout {

    public View rootView;
    public ImageView leftImageView;
    public TextView titleView;
    public ImageView rightImageView;

    /**
     * Leaves rootView, titleView and both image views null until initViews is called.
     */
    public ToolbarLayout(@NonNull Context context) {
        super(context);
    }

    public ToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * 设置Toolbar背景色
     */
    public void setLayoutBackgroundColor(int color) {
        rootView.setBackgroundColor(color);
    }

    /**
     * 设置标题
     *
     * @param title 要显示的标题文字
     */
    public void setTitleText(String title) {
        titleView.setText(title);
    }

    /**
     * 设置标题颜色值
     *
     * @param color 颜色值
     */
    public void setTitleTextColor(int color) {
        titleView.setTextColor(color);
    }

    /**
     * 设置左侧图标和监听
     */
    public void setLeftImage(Drawable left) {
        leftImageView.setImageDrawable(left);
    }

    public void setLeftImageVisibility(int visibility) {
        leftImageView.setVisibility(visibility);
    }

    public void setLeftImageOnClickListener(OnClickListener onClickListener) {
        leftImageView.setOnClickListener(onClickListener);
    }

    /**
     * 设置右侧图标和监听
     */
    public void setRightImage(Drawable right) {
        rightImageView.setImageDrawable(right);
    }

    public void setRightImageVisibility(int visibility) {
        rightImageView.setVisibility(visibility);
    }

    public void setRightImageOnClickListener(OnClickListener onClickListener) {
        rightImageView.setOnClickListener(onClickListener);
    }

    /**
     * 初始化视图
     */
    public final void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Passing this as the root attaches the inflated layout to the toolbar, and inflate then
        // returns that root. So rootView is this toolbar itself, and setLayoutBackgroundColor
        // colors the whole toolbar.
        rootView = inflater.inflate(R.layout.pg_sdk_toolbar_layout, this);

        // These lookups search the views just inflated. The layout must define all three ids,
        // because findViewById returns null for a missing one.
        titleView = rootView.findViewById(R.id.toolbarTitle);
        leftImageView = rootView.findViewById(R.id.toolbarLeftImage);
        rightImageView = rootView.findViewById(R.id.toolbarRightImage);
    }
}
