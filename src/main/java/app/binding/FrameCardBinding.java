/*
 * Wraps one inflated layout whose root is a FrameLayout and exposes its children as final fields:
 * a ShapeConstraintLayout card, an image, a text, two ShapeLinearLayouts and a footer TextView.
 * The inflate overloads create the tree from a fixed layout resource and pass its root to bind.
 * bind resolves the six children by fixed ids in order and returns an instance only if every one
 * is found. Otherwise it throws NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * 框卡绑定类
 */
public final class FrameCardBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Unlike rootLayout, the card is a child found by id inside the root, not the root itself.
     */
    @NonNull
    public final ShapeConstraintLayout cardLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ShapeLinearLayout leftLayout;

    @NonNull
    public final ShapeLinearLayout rightLayout;

    @NonNull
    public final TextView footerText;

    /**
     * 构造函数
     *
     * @param rootLayout 根布局
     * @param cardLayout 卡片布局
     * @param imageView  图片视图
     * @param textView   文本视图
     * @param leftLayout  左侧布局
     * @param rightLayout 右侧布局
     * @param footerText  底部文本
     */
    public FrameCardBinding(@NonNull FrameLayout rootLayout,
                            @NonNull ShapeConstraintLayout cardLayout,
                            @NonNull ImageView imageView,
                            @NonNull TextView textView,
                            @NonNull ShapeLinearLayout leftLayout,
                            @NonNull ShapeLinearLayout rightLayout,
                            @NonNull TextView footerText) {
        // Plain assignment; non-null values are ensured by bind, not here.
        this.rootLayout = rootLayout;
        this.cardLayout = cardLayout;
        this.imageView = imageView;
        this.textView = textView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.footerText = footerText;
    }

    /**
     * 绑定视图
     *
     * @param rootView 根视图
     * @return 绑定器实例
     */
    @NonNull
    public static FrameCardBinding bind(@NonNull View rootView) {

        // 初始化各个视图
        int id = 2131362355;
        // Any null lookup breaks to the code after this block. id always holds the id last tried,
        // and that is the id the exception reports.
        ERR_NPE: {
            ShapeConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardLayout == null) {
                break ERR_NPE;

            }

            id = 2131362357;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break ERR_NPE;

            }

            id = 2131362361;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break ERR_NPE;

            }

            id = 2131362364;
            // findChildViewById is generic, so this assignment casts the found view. A view of
            // another class under this id fails with ClassCastException rather than the
            // missing-view exception.
            ShapeLinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break ERR_NPE;

            }

            id = 2131362365;
            ShapeLinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break ERR_NPE;

            }

            id = 2131362366;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break ERR_NPE;

            }

            // The cast throws ClassCastException if rootView is not a FrameLayout; it runs only
            // after all six children were found.
            return new FrameCardBinding((FrameLayout)rootView, cardLayout, imageView, textView,
                    leftLayout, rightLayout, footerText);
        }

        // 缺少必需视图时抛出异常
        String missingId = rootView.getResources().getResourceName(id);
        // Example: when the text view is absent, the lookups stop there and id holds that view's
        // id. The cardLayout and imageView found earlier are discarded.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * 填充布局
     *
     * @param inflater 填充器
     * @return 绑定器实例
     */
    @NonNull
    public static FrameCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the returned root carries no LayoutParams
        // derived from a parent.
        return inflate(inflater, null, false);
    }

    /**
     * 填充布局
     *
     * @param inflater  填充器
     * @param parent    父容器
     * @param attachToParent 是否附加到父容器
     * @return 绑定器实例
     */
    @NonNull
    public static FrameCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root itself, which is the view bind
        // needs; parent only supplies LayoutParams.
        View root = inflater.inflate(2131558629, parent, false);

        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; the root is added before
            // bind checks its children.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 获取根视图
     *
     * @return 根视图
     */
    @NonNull
    @Override
    public FrameLayout getRoot() {
        // Returns rootView from bind, so getRoot() gives the whole inflated tree.
        return rootLayout;
    }
}
