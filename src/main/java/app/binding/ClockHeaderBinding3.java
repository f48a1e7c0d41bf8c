/*
 * Holds typed references to the views of one inflated layout whose root is a RelativeLayout
 * holding an icon, a header layout, three TextClock views and two TextViews. The inflate overloads
 * build the view tree from a fixed layout resource and pass its root to bind. bind looks up each
 * child by a fixed id in a set order and returns a fully populated instance, or throws at the
 * first view it cannot find. Every field is final, so the references never change after
 * construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 时钟头部绑定类
 */
public final class ClockHeaderBinding3 implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RelativeLayout headerLayout;

    /**
     * When built through bind this is the same object as rootLayout, since both come from
     * rootView.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextClock clockOne;

    @NonNull
    public final TextClock clockTwo;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextClock clockThree;

    @NonNull
    public final TextView footerText;

    /**
     * 构造函数
     *
     * @param rootLayout 根布局
     * @param iconImage    图标图片
     * @param headerLayout 标题布局
     * @param contentLayout   根布局
     * @param clockOne     第一个时钟
     * @param clockTwo     第二个时钟
     * @param dateText     日期文本
     * @param clockThree   第三个时钟
     * @param footerText   底部文本
     */
    public ClockHeaderBinding3(@NonNull RelativeLayout rootLayout,
                               @NonNull ImageView iconImage,
                               @NonNull RelativeLayout headerLayout,
                               @NonNull RelativeLayout contentLayout,
                               @NonNull TextClock clockOne,
                               @NonNull TextClock clockTwo,
                               @NonNull TextView dateText,
                               @NonNull TextClock clockThree,
                               @NonNull TextView footerText) {
        // Stores the references without checking them; bind is the path that guarantees each one
        // is non-null.
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.clockOne = clockOne;
        this.clockTwo = clockTwo;
        this.dateText = dateText;
        this.clockThree = clockThree;
        this.footerText = footerText;
    }

    /**
     * 绑定视图
     *
     * @param rootView 根视图
     * @return 绑定器实例
     */
    @NonNull
    public static ClockHeaderBinding3 bind(@NonNull View rootView) {

        // 初始化各个视图
        int id = 2131362507;
        // Labelled block: a failed lookup breaks past the return to the throw below. Because id is
        // reassigned just before each lookup, it still holds the id of the view that was missing.
        ERR_NPE: {
            // Lookups run in this fixed order, so when several views are missing the exception
            // reports only the first one in this sequence.
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break ERR_NPE;

            }

            id = 2131362681;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break ERR_NPE;

            }

            // 内容布局即根视图本身
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            // By this point rootView has already been cast to RelativeLayout for contentLayout, so
            // a root of another type throws ClassCastException before the clock lookups run.
            id = 2131363159;
            TextClock clockOne = ViewBindings.findChildViewById(rootView, id);
            if (clockOne == null) {
                break ERR_NPE;

            }

            id = 2131363232;
            TextClock clockTwo = ViewBindings.findChildViewById(rootView, id);
            if (clockTwo == null) {
                break ERR_NPE;

            }

            id = 2131363233;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break ERR_NPE;

            }

            id = 2131363259;
            TextClock clockThree = ViewBindings.findChildViewById(rootView, id);
            if (clockThree == null) {
                break ERR_NPE;

            }

            id = 2131363260;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break ERR_NPE;

            }

            // Reached only when all seven lookups succeed; rootView is passed as rootLayout, and
            // contentLayout is that same object.
            return new ClockHeaderBinding3((RelativeLayout)rootView, iconImage, headerLayout,
                    contentLayout, clockOne, clockTwo, dateText, clockThree, footerText);
        }

        // 缺少必需视图时抛出异常
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if clockTwo is absent, iconImage through clockOne are found and id still holds
        // the value assigned before clockTwo's lookup. The message is then the fixed prefix
        // followed by that resource's full name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * 填充布局
     *
     * @param inflater 填充器
     * @return 绑定器实例
     */
    @NonNull
    public static ClockHeaderBinding3 inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build LayoutParams from, so the
        // caller must attach the returned root itself.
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
    public static ClockHeaderBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout root, which bind
        // needs. A given parent still lets the inflater create LayoutParams that match that
        // container.
        View root = inflater.inflate(2131558871, parent, false);

        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        // Binding runs after attaching, so a missing child throws only after root has already been
        // added to parent.
        return bind(root);
    }

    /**
     * 获取根视图
     *
     * @return 根视图
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // Returns the view that was passed to bind, which is the inflated layout root.
        return rootLayout;
    }
}
