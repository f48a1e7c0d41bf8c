/*
 * Gives typed access to a card layout whose root is a ShapeConstraintLayout holding three
 * ImageViews, four TextViews and a plain View. The inflate overloads inflate a fixed layout
 * resource and pass its root to bind. bind checks eight children by fixed id in sequence and
 * builds the instance only when all are present. A missing child stops the sequence and raises
 * NullPointerException naming that id's resource, while a root of the wrong class raises
 * ClassCastException at the final cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;

/**
 * 图文卡片绑定类
 */
public final class ImageTextCardBinding implements ViewBinding {

    @NonNull
    public final ShapeConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textFour;

    /**
     * Typed only as View, so any view class under this id is accepted; this lookup can fail only
     * by absence.
     */
    @NonNull
    public final View dividerView;

    /**
     * 构造函数
     *
     * @param rootLayout 根布局
     * @param imageOne     第一张图片
     * @param imageTwo     第二张图片
     * @param imageThree   第三张图片
     * @param textOne      第一个文本
     * @param textTwo      第二个文本
     * @param textThree    第三个文本
     * @param textFour     第四个文本
     * @param dividerView  分隔线视图
     */
    public ImageTextCardBinding(@NonNull ShapeConstraintLayout rootLayout,
                                @NonNull ImageView imageOne,
                                @NonNull ImageView imageTwo,
                                @NonNull ImageView imageThree,
                                @NonNull TextView textOne,
                                @NonNull TextView textTwo,
                                @NonNull TextView textThree,
                                @NonNull TextView textFour,
                                @NonNull View dividerView) {
        // Stores the references as given; the non-null guarantee comes from bind.
        this.rootLayout = rootLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.dividerView = dividerView;
    }

    /**
     * 绑定视图
     *
     * @param rootView 根视图
     * @return 绑定器实例
     */
    @NonNull
    public static ImageTextCardBinding bind(@NonNull View rootView) {

        // 初始化各个视图
        int id = 2131362485;
        // Failed lookups break to the throw after this block. Because id is updated before every
        // lookup, the message always names the absent view, never an earlier one that was found.
        ERR_NPE: {
            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break ERR_NPE;

            }

            id = 2131362486;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break ERR_NPE;

            }

            id = 2131362519;
            ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break ERR_NPE;

            }

            // Lookups continue in a fixed order, so when several children are absent only the
            // first one in this order is reported.
            id = 2131363231;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break ERR_NPE;

            }

            id = 2131363270;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break ERR_NPE;

            }

            id = 2131363322;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break ERR_NPE;

            }

            id = 2131363339;
            TextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break ERR_NPE;

            }

            id = 2131363441;
            // Last required child; once it is found, every field except rootLayout is known to be
            // non-null.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break ERR_NPE;

            }

            // The root is cast here rather than looked up, so rootLayout is rootView itself. A
            // root that is not a ShapeConstraintLayout throws ClassCastException only after all
            // eight lookups succeed.
            return new ImageTextCardBinding((ShapeConstraintLayout)rootView, imageOne, imageTwo,
                    imageThree, textOne, textTwo, textThree, textFour, dividerView);
        }

        // 缺少必需视图时抛出异常
        String missingId = rootView.getResources().getResourceName(id);
        // Example: for a root missing only the third image, the two earlier image lookups succeed
        // and id holds the third image's id. getResourceName then turns that id into the full
        // resource name appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * 填充布局
     *
     * @param inflater 填充器
     * @return 绑定器实例
     */
    @NonNull
    public static ImageTextCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: no parent, and the root is not attached.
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
    public static ImageTextCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so root is the layout's own root view; passing parent
        // lets the inflater apply LayoutParams for that container.
        View root = inflater.inflate(2131558601, parent, false);

        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true; the view is attached before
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
    public ShapeConstraintLayout getRoot() {
        // Returns the same object that was passed to bind.
        return rootLayout;
    }
}
