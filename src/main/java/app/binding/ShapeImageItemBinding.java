/*
 * Binds a compact item layout rooted at a ConstraintLayout that holds a ShapeImageView, an
 * ImageView and two TextViews. The inflate overloads inflate a fixed layout resource and pass its
 * root to bind. bind finds the four children by fixed ids in order and returns an instance only
 * when all are present; otherwise it throws NullPointerException naming the first missing id.
 * getRoot hands back the same root view that bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;

/**
 * Shape图片项绑定类
 */
public final class ShapeImageItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Must be a ShapeImageView, because bind's assignment casts the found view; another class
     * under this id throws ClassCastException.
     */
    @NonNull
    public final ShapeImageView shapeImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView valueText;

    /**
     * 构造函数
     *
     * @param rootLayout 根布局
     * @param shapeImage 形状图片
     * @param nameText   名称文本
     * @param badgeImage 角标图片
     * @param valueText  值文本
     */
    public ShapeImageItemBinding(@NonNull ConstraintLayout rootLayout,
                                 @NonNull ShapeImageView shapeImage,
                                 @NonNull TextView nameText,
                                 @NonNull ImageView badgeImage,
                                 @NonNull TextView valueText) {
        // Assignments only; bind is the path that guarantees non-null views.
        this.rootLayout = rootLayout;
        this.shapeImage = shapeImage;
        this.nameText = nameText;
        this.badgeImage = badgeImage;
        this.valueText = valueText;
    }

    /**
     * 绑定视图
     *
     * @param rootView 根视图
     * @return 绑定器实例
     */
    @NonNull
    public static ShapeImageItemBinding bind(@NonNull View rootView) {

        // 初始化各个视图
        int id = 2131362581;
        // A null result breaks to the throw after this block. id is set before each lookup, so the
        // message names the lookup that failed.
        ERR_NPE: {
            ShapeImageView shapeImage = ViewBindings.findChildViewById(rootView, id);
            if (shapeImage == null) {
                break ERR_NPE;

            }

            id = 2131362587;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break ERR_NPE;

            }

            id = 2131362626;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break ERR_NPE;

            }

            id = 2131363246;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break ERR_NPE;

            }

            // rootView becomes rootLayout through a cast that throws ClassCastException if the
            // root is not a ConstraintLayout. The cast runs only after the four lookups succeed.
            return new ShapeImageItemBinding((ConstraintLayout)rootView, shapeImage, nameText,
                    badgeImage, valueText);
        }

        // 缺少必需视图时抛出异常
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if badgeImage is absent, shapeImage and nameText are found and id holds
        // badgeImage's id, so the exception names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * 填充布局
     *
     * @param inflater 填充器
     * @return 绑定器实例
     */
    @NonNull
    public static ShapeImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller must add the root itself.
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
    public static ShapeImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false returns the layout root itself for bind; a given parent only supplies
        // LayoutParams.
        View root = inflater.inflate(2131558700, parent, false);

        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true; attaching happens before bind
            // verifies the children.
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
        // Returns the root that was passed to bind.
        return rootLayout;
    }
}
