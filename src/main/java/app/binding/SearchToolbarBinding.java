/*
 * Gives typed access to a layout rooted at a ConstraintLayout that contains an EditText, two
 * ImageViews, a ShapeImageView, an AndroidX Toolbar, three TextViews and a plain View. The inflate
 * overloads inflate a fixed layout resource and hand its root to bind. bind resolves nine children
 * by fixed ids in sequence. It returns a populated instance only when all are found, and otherwise
 * throws NullPointerException for the first missing one. All fields are final, so the references
 * stay fixed for the life of the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;

/**
 * 搜索工具栏绑定类
 */
public final class SearchToolbarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ShapeImageView avatarShape;

    @NonNull
    public final ImageView actionImage;

    /**
     * Typed as the AndroidX Toolbar, so a framework android.widget.Toolbar under this id fails the
     * cast in bind.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView captionText;

    /**
     * Declared as View, so this lookup cannot fail on type, only on absence.
     */
    @NonNull
    public final View dividerView;

    /**
     * 构造函数
     *
     * @param rootLayout    根布局
     * @param searchInput   搜索输入框
     * @param backImage     返回图标
     * @param avatarShape   头像形状视图
     * @param actionImage   操作图标
     * @param toolbar       工具栏
     * @param titleText     标题文本
     * @param subtitleText  副标题文本
     * @param captionText   说明文本
     * @param dividerView   分隔线视图
     */
    public SearchToolbarBinding(@NonNull ConstraintLayout rootLayout,
                               @NonNull EditText searchInput,
                               @NonNull ImageView backImage,
                               @NonNull ShapeImageView avatarShape,
                               @NonNull ImageView actionImage,
                               @NonNull Toolbar toolbar,
                               @NonNull TextView titleText,
                               @NonNull TextView subtitleText,
                               @NonNull TextView captionText,
                               @NonNull View dividerView) {
        // No validation here; only bind guarantees non-null references.
        this.rootLayout = rootLayout;
        this.searchInput = searchInput;
        this.backImage = backImage;
        this.avatarShape = avatarShape;
        this.actionImage = actionImage;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.dividerView = dividerView;
    }

    /**
     * 绑定视图
     *
     * @param rootView 根视图
     * @return 绑定器实例
     */
    @NonNull
    public static SearchToolbarBinding bind(@NonNull View rootView) {

        // 初始化各个视图
        int id = 2131362411;
        // On a null lookup, control leaves this block for the throw below, with id still set to
        // the id just tried.
        ERR_NPE: {
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break ERR_NPE;

            }

            id = 2131362523;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break ERR_NPE;

            }

            id = 2131362542;
            // The lookup's generic type makes this assignment a cast, so a view that is not a
            // ShapeImageView throws ClassCastException rather than the missing-view exception.
            ShapeImageView avatarShape = ViewBindings.findChildViewById(rootView, id);
            if (avatarShape == null) {
                break ERR_NPE;

            }

            id = 2131362599;
            ImageView actionImage = ViewBindings.findChildViewById(rootView, id);
            if (actionImage == null) {
                break ERR_NPE;

            }

            id = 2131363103;
            // Lookups stop at the first absence, so a missing toolbar hides whether the later text
            // views and the divider exist.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break ERR_NPE;

            }

            id = 2131363237;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break ERR_NPE;

            }

            id = 2131363292;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break ERR_NPE;

            }

            id = 2131363338;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break ERR_NPE;

            }

            id = 2131363440;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break ERR_NPE;

            }

            // The root cast to ConstraintLayout runs only after all nine lookups succeed, and
            // throws ClassCastException for any other root type.
            return new SearchToolbarBinding((ConstraintLayout)rootView, searchInput, backImage,
                    avatarShape, actionImage, toolbar, titleText, subtitleText, captionText,
                    dividerView);
        }

        // 缺少必需视图时抛出异常
        String missingId = rootView.getResources().getResourceName(id);
        // Example: with only captionText missing, seven lookups pass and id holds captionText's
        // id, so the message ends with its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * 填充布局
     *
     * @param inflater 填充器
     * @return 绑定器实例
     */
    @NonNull
    public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and not attached; the caller places getRoot() itself.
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
    public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout root that bind casts;
        // parent only supplies LayoutParams.
        View root = inflater.inflate(2131558449, parent, false);

        if (attachToParent) {
            // parent must be non-null when attachToParent is true; the view is added before its
            // children are checked.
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
    public ConstraintLayout getRoot() {
        // Returns the rootView that bind received.
        return rootLayout;
    }
}
