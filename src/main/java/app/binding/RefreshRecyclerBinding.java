/*
 * Binds a small layout rooted at a ConstraintLayout that holds a RecyclerView, a
 * SmartRefreshLayout and a RequestStatusView. inflate creates the tree from a fixed layout
 * resource and passes its root to bind. bind finds the three children by fixed ids in order and
 * returns an instance only if all of them exist; otherwise it throws NullPointerException with the
 * missing id's resource name. These three ids have the same values as RefreshListBinding7's
 * secondaryListView, refreshLayout and statusView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrotro.richway.ui.view.RequestStatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 刷新的列表布局
 */
public final class RefreshRecyclerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RequestStatusView statusView;

    /**
     * 构造函数
     *
     * @param rootLayout 根布局
     * @param recyclerView    列表控件
     * @param refreshLayout   刷新布局
     * @param statusView  状态展示控件
     */
    public RefreshRecyclerBinding(@NonNull ConstraintLayout rootLayout,
                                   @NonNull RecyclerView recyclerView,
                                   @NonNull SmartRefreshLayout refreshLayout,
                                   @NonNull RequestStatusView statusView) {
        // Stores the views unchecked; bind is what ensures they are non-null.
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.statusView = statusView;
    }

    /**
     * 绑定视图
     *
     * @param rootView 根视图
     * @return 绑定器实例
     */
    @NonNull
    public static RefreshRecyclerBinding bind(@NonNull View rootView) {

        // 初始化各个视图
        int id = 2131362910;
        // A null lookup breaks past the return, and id keeps the id of the failed lookup for the
        // message below.
        ERR_NPE: {
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break ERR_NPE;

            }

            id = 2131362914;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break ERR_NPE;

            }

            // Looked up last, so the status view is reported missing only when the list and the
            // refresh layout are both present.
            id = 2131363039;
            RequestStatusView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break ERR_NPE;

            }

            // rootView is cast, not looked up; a root that is not a ConstraintLayout throws
            // ClassCastException after the three lookups pass.
            return new RefreshRecyclerBinding((ConstraintLayout)rootView, recyclerView,
                    refreshLayout, statusView);
        }

        // 缺少必需视图时抛出异常
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if the refresh layout is missing, the list lookup succeeds and id holds the
        // second id, so the exception names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * 填充布局
     *
     * @param inflater 填充器
     * @return 绑定器实例
     */
    @NonNull
    public static RefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static RefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false returns the layout root for bind; a given parent only supplies
        // LayoutParams.
        View root = inflater.inflate(2131558656, parent, false);

        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; the root is added before its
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
        return rootLayout;
    }
}
