/*
 * Binds a layout whose root is a ConstraintLayout holding a RecyclerView, a SmartRefreshLayout and
 * a RequestStatusView, all required. inflate builds the view tree and calls bind. bind looks up
 * each child by id in that order and throws with the resource name of the first one missing, so a
 * caller either gets all three references or an exception.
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
 * ViewBinding 生成类。
 */
public final class RefreshListBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RequestStatusView statusView;

    /**
     * bind only passes non-null references. The three child parameters have distinct types, so the
     * compiler rejects a reordered call.
     */
    public RefreshListBinding2(@NonNull ConstraintLayout root,
                               @NonNull RecyclerView recyclerView,
                               @NonNull SmartRefreshLayout refreshLayout,
                               @NonNull RequestStatusView statusView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.statusView = statusView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the root comes back detached and without
        // parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The inflater is always told not to attach. Attaching is done by the explicit addView,
        // which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(2131558637, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding2 bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress. For example, if recyclerView is found but
        // refreshLayout is not, id is 2131362914 at the break, and statusView is never looked up.
        missingId: {
            id = 2131362910;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131362914;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // Uses the same resource id as the statusView lookup in HomeBannerBinding.
            id = 2131363039;
            RequestStatusView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            // The root is cast only after all three lookups pass; a root that is not a
            // ConstraintLayout raises ClassCastException here.
            return new RefreshListBinding2((ConstraintLayout) rootView,
                    recyclerView,
                    refreshLayout,
                    statusView);
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
