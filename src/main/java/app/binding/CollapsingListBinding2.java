/*
 * Binds a list screen rooted at a CoordinatorLayout, exposing eight child views: an image, the app
 * bar, collapsing toolbar and toolbar, a SmartRefreshLayout with its RecyclerView, a
 * NestedScrollableHost and a RequestStatusView. inflate creates the view tree and routes it
 * through bind, which fetches each child by ID in a fixed order and throws a NullPointerException
 * naming the first ID it cannot find. The constructor only stores references; bind supplies all of
 * them from beneath one root, which becomes root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jalrotro.richway.ui.adapter.NestedScrollableHost;
import com.jalrotro.richway.ui.view.RequestStatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 列表 Binding：
 * - AppBar + CollapsingToolbar + Toolbar
 * - RefreshLayout + RecyclerView
 */
public final class CollapsingListBinding2 implements ViewBinding {

    /**
     * The same view passed to bind, cast to CoordinatorLayout; every other field is a descendant
     * of it when built through bind.
     */
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final NestedScrollableHost scrollHost;

    @NonNull
    public final RequestStatusView statusView;

    @NonNull
    public final Toolbar toolbar;

    public CollapsingListBinding2(
            @NonNull CoordinatorLayout root,
            @NonNull ImageView image,
            @NonNull AppBarLayout appBar,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull NestedScrollableHost scrollHost,
            @NonNull RequestStatusView statusView,
            @NonNull Toolbar toolbar
    ) {
        this.root = root;
        this.image = image;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.scrollHost = scrollHost;
        this.statusView = statusView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static CollapsingListBinding2 inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so no parent layout params apply and the result is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollapsingListBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so the inflater only takes layout params from parent; attaching,
        // if wanted, happens below.
        View view = inflater.inflate(2131558468, parent, false);
        if (attachToParent) {
            // parent is nullable; attachToParent true with a null parent throws a
            // NullPointerException here.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
public static CollapsingListBinding2 bind(@NonNull View rootView) {
        int id;

        // Each lookup must succeed before the next runs, so a layout missing several views reports
        // only the earliest in this order.
        id = 2131362599;
        // findChildViewById returns a generic type assigned without an explicit cast, so a view of
        // another class carrying this ID fails with ClassCastException at this assignment rather
        // than at the null check.
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            throw notFound(rootView, id);
        }

        id = 2131362716;
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar == null) {
            throw notFound(rootView, id);
        }

        id = 2131362717;
        CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
        if (collapsingToolbar == null) {
            throw notFound(rootView, id);
        }

        id = 2131362910;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw notFound(rootView, id);
        }

        id = 2131362914;
        SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout == null) {
            throw notFound(rootView, id);
        }

        id = 2131362953;
        NestedScrollableHost scrollHost = ViewBindings.findChildViewById(rootView, id);
        if (scrollHost == null) {
            throw notFound(rootView, id);
        }

        id = 2131363039;
        RequestStatusView statusView = ViewBindings.findChildViewById(rootView, id);
        if (statusView == null) {
            throw notFound(rootView, id);
        }

        id = 2131363103;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw notFound(rootView, id);
        }

        // The root cast happens only after all eight lookups pass; a root that is not a
        // CoordinatorLayout throws ClassCastException here.
        return new CollapsingListBinding2(
                (CoordinatorLayout) rootView,
                image,
                appBar,
                collapsingToolbar,
                recyclerView,
                refreshLayout,
                scrollHost,
                statusView,
                toolbar
        );
    }

    @NonNull
    private static NullPointerException notFound(@NonNull View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
