/*
 * Holds typed references to a layout rooted at a ConstraintLayout, made up of an icon, a
 * LinearLayout, several TextViews, a nested ConstraintLayout, two RecyclerViews, a
 * SmartRefreshLayout, a NestedScrollableHost and a RequestStatusView. The inflate overloads
 * inflate a fixed layout resource and hand its root to bind. bind resolves twelve children by
 * fixed ids in a set order and returns an instance only when every lookup succeeds. On the first
 * miss it throws NullPointerException naming that id; the root itself is cast rather than looked
 * up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrotro.richway.ui.adapter.NestedScrollableHost;
import com.jalrotro.richway.ui.view.RequestStatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 刷新列表页面绑定类
 */
public final class RefreshListBinding7 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * A ConstraintLayout child distinct from rootLayout, found by id inside the root.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView listView;

    /**
     * Uses the same id value as RefreshRecyclerBinding's recyclerView; refreshLayout and
     * statusView below likewise share their id values with that binding.
     */
    @NonNull
    public final RecyclerView secondaryListView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Must be an instance of the NestedScrollableHost class, because bind's generic lookup casts
     * the found view to that type.
     */
    @NonNull
    public final NestedScrollableHost nestedHost;

    @NonNull
    public final RequestStatusView statusView;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView timeText;

    /**
     * 构造函数
     *
     * @param rootLayout       根布局
     * @param icon             图标
     * @param container        容器
     * @param titleText        标题文本
     * @param subtitleText     副标题文本
     * @param contentLayout    内容布局
     * @param listView         列表视图
     * @param secondaryListView 次级列表视图
     * @param refreshLayout    刷新布局
     * @param nestedHost       嵌套可滚动容器
     * @param statusView       状态视图
     * @param countText        数量文本
     * @param timeText         时间文本
     */
    public RefreshListBinding7(@NonNull ConstraintLayout rootLayout,
                               @NonNull ImageView icon,
                               @NonNull LinearLayout container,
                               @NonNull TextView titleText,
                               @NonNull TextView subtitleText,
                               @NonNull ConstraintLayout contentLayout,
                               @NonNull RecyclerView listView,
                               @NonNull RecyclerView secondaryListView,
                               @NonNull SmartRefreshLayout refreshLayout,
                               @NonNull NestedScrollableHost nestedHost,
                               @NonNull RequestStatusView statusView,
                               @NonNull TextView countText,
                               @NonNull TextView timeText) {
        // Assigns all thirteen references with no checks, so a direct caller must supply valid
        // views itself.
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.secondaryListView = secondaryListView;
        this.refreshLayout = refreshLayout;
        this.nestedHost = nestedHost;
        this.statusView = statusView;
        this.countText = countText;
        this.timeText = timeText;
    }

    /**
     * 绑定视图
     *
     * @param rootView 根视图
     * @return 绑定器实例
     */
    @NonNull
    public static RefreshListBinding7 bind(@NonNull View rootView) {

        // 初始化各个视图
        int id = 2131362401;
        // Each failed lookup breaks out of this block to the throw. id is reassigned before every
        // lookup, so it always holds the id that produced the null.
        ERR_NPE: {
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break ERR_NPE;

            }

            id = 2131362434;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break ERR_NPE;

            }

            id = 2131362476;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break ERR_NPE;

            }

            id = 2131362477;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break ERR_NPE;

            }

            // contentLayout is a nested ConstraintLayout found by id, separate from the root that
            // is cast at the end.
            id = 2131362840;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break ERR_NPE;

            }

            id = 2131362913;
            // listView is looked up before secondaryListView, so if both are missing the error
            // names listView's id.
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break ERR_NPE;

            }

            id = 2131362910;
            RecyclerView secondaryListView = ViewBindings.findChildViewById(rootView, id);
            if (secondaryListView == null) {
                break ERR_NPE;

            }

            id = 2131362914;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break ERR_NPE;

            }

            id = 2131362963;
            // The generic lookup casts to NestedScrollableHost at this assignment. A view of
            // another class with this id throws ClassCastException instead of reaching the null
            // check.
            NestedScrollableHost nestedHost = ViewBindings.findChildViewById(rootView, id);
            if (nestedHost == null) {
                break ERR_NPE;

            }

            id = 2131363039;
            RequestStatusView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break ERR_NPE;

            }

            id = 2131363206;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break ERR_NPE;

            }

            id = 2131363264;
            // Twelfth and last lookup; passing it means every child field is non-null.
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break ERR_NPE;

            }

            // The cast to ConstraintLayout throws ClassCastException for any other root type; it
            // runs only after all twelve children were found.
            return new RefreshListBinding7((ConstraintLayout)rootView, icon, container, titleText,
                    subtitleText, contentLayout, listView, secondaryListView, refreshLayout, nestedHost,
                    statusView, countText, timeText);
        }

        // 缺少必需视图时抛出异常
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if only statusView is missing, the first nine lookups succeed and id holds the
        // status view's id. The message then ends with that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * 填充布局
     *
     * @param inflater 填充器
     * @return 绑定器实例
     */
    @NonNull
    public static RefreshListBinding7 inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller adds getRoot() to a container itself.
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
    public static RefreshListBinding7 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root that bind expects; a non-null
        // parent still shapes the root's LayoutParams.
        View root = inflater.inflate(2131558655, parent, false);

        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here, before any
            // binding.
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
        // Returns rootView as it was passed to bind.
        return rootLayout;
    }
}
