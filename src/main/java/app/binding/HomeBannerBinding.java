/*
 * Binds a layout whose root is a ConstraintLayout and exposes nineteen required child views plus
 * one nested binding for an included sub-layout. The inflate overloads build the tree and delegate
 * to bind. bind resolves every child by resource id in a fixed order and stops at the first one
 * that is missing, throwing an exception with that view's resource name. When every lookup
 * succeeds, bind hands the views to the constructor in the same order as the fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.loader.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrotro.richway.ui.view.RequestStatusView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

/**
 * ViewBinding 生成类。
 */
public final class HomeBannerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final BannerViewPager bannerPager;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final IndicatorView indicatorView;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final View dividerView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RequestStatusView statusView;

    /**
     * Not a view but a binding of its own: bind finds the included layout's root view and passes
     * it to RelativeImageTextBinding.bind, so that layout's children are reached through this
     * field.
     */
    @NonNull
    public final RelativeImageTextBinding includedLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final View footerDivider;

    /**
     * The constructor stores its arguments unchecked; bind only ever passes non-null references.
     * Many parameters share a type, such as the nine TextViews and two ImageViews, so a direct
     * caller that swaps two of them still compiles but fills the wrong fields.
     */
    public HomeBannerBinding(@NonNull ConstraintLayout root,
                             @NonNull BannerViewPager bannerPager,
                             @NonNull ProgressBar progressBar,
                             @NonNull IndicatorView indicatorView,
                             @NonNull ImageView imageFirst,
                             @NonNull ImageView imageSecond,
                             @NonNull View dividerView,
                             @NonNull RecyclerView recyclerView,
                             @NonNull RequestStatusView statusView,
                             @NonNull RelativeImageTextBinding includedLayout,
                             @NonNull Toolbar toolbar,
                             @NonNull TextView titleText,
                             @NonNull TextView subtitleText,
                             @NonNull TextView timeText,
                             @NonNull TextView priceText,
                             @NonNull TextView countText,
                             @NonNull TextView nameText,
                             @NonNull TextView descText,
                             @NonNull TextView tagText,
                             @NonNull TextView summaryText,
                             @NonNull View footerDivider) {
        this.root = root;
        this.bannerPager = bannerPager;
        this.progressBar = progressBar;
        this.indicatorView = indicatorView;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.dividerView = dividerView;
        this.recyclerView = recyclerView;
        this.statusView = statusView;
        this.includedLayout = includedLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.priceText = priceText;
        this.countText = countText;
        this.nameText = nameText;
        this.descText = descText;
        this.tagText = tagText;
        this.summaryText = summaryText;
        this.footerDivider = footerDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root gets no layout parameters from a parent
        // and stays detached until a caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBannerBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout parameters.
        // The explicit addView below does the attaching and needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(2131558458, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeBannerBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the lookup in progress, so a break leaves the failing id in
        // place for the exception message after the block. Lookups run top to bottom, and only the
        // first missing view is ever reported.
        missingId: {
            id = 2131362207;
            BannerViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
            if (bannerPager == null) {
                break missingId;
            }

            id = 2131362375;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = 2131362569;
            IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
            if (indicatorView == null) {
                break missingId;
            }

            id = 2131362599;
            ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
            if (imageFirst == null) {
                break missingId;
            }

            id = 2131362626;
            ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
            if (imageSecond == null) {
                break missingId;
            }

            // Unlike the other lookups, this id is read from the imported androidx.loader R class
            // rather than written as a literal.
            id = R.id.line1;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = 2131362911;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Uses the same resource id as the statusView lookup in RefreshListBinding2.
            id = 2131363039;
            RequestStatusView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = 2131363089;
            // The included layout is first found as a plain View; only when it is present is it
            // turned into a nested binding.
            View includedView = ViewBindings.findChildViewById(rootView, id);
            if (includedView == null) {
                break missingId;
            }
            // The nested bind runs before any of the later ids are checked. If it throws, its
            // exception leaves this method directly and does not go through the missing-id message
            // below.
            RelativeImageTextBinding includedLayout = RelativeImageTextBinding.bind(includedView);

            // Uses the same resource id as the toolbar lookup in ToolbarContentBinding.
            id = 2131363103;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131363177;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131363202;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131363203;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = 2131363244;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = 2131363245;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = 2131363287;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = 2131363324;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = 2131363326;
            TextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            id = 2131363359;
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            id = 2131363434;
            View footerDivider = ViewBindings.findChildViewById(rootView, id);
            if (footerDivider == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only here, after all twenty lookups have
            // passed. A root of any other type raises ClassCastException at this point rather than
            // the missing-view exception.
            return new HomeBannerBinding((ConstraintLayout) rootView,
                    bannerPager,
                    progressBar,
                    indicatorView,
                    imageFirst,
                    imageSecond,
                    dividerView,
                    recyclerView,
                    statusView,
                    includedLayout,
                    toolbar,
                    titleText,
                    subtitleText,
                    timeText,
                    priceText,
                    countText,
                    nameText,
                    descText,
                    tagText,
                    summaryText,
                    footerDivider);
        }
        // Reached only through a break. getResourceName turns the last id tried into a resource
        // name. For example, if every lookup up to the toolbar succeeds but titleText is missing,
        // id is 2131363177 and the message names that resource.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
