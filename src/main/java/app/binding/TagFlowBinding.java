/*
 * Binds an item-style layout with a ConstraintLayout root holding a cover image, a TagFlowLayout
 * and nine text views. The inflate overloads inflate the layout and pass the root to bind. bind
 * looks up each child in turn and builds the binding only after all eleven are found. Any absent
 * child stops the sequence, and its ID becomes a resource name in the thrown NullPointerException,
 * so callers get either a full binding or an exception, never a partial one.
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

import com.jalrotro.richway.R;
import com.selnenex.tagflowlayout.TagFlowLayout;

public final class TagFlowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final TagFlowLayout tags;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView author;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView views;

    @NonNull
    public final TextView comments;

    @NonNull
    public final TextView likes;

    @NonNull
    public final TextView share;

    @NonNull
    public final TextView footer;

    public TagFlowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cover,
            @NonNull TagFlowLayout tags, @NonNull TextView title, @NonNull TextView subtitle,
            @NonNull TextView author, @NonNull TextView date, @NonNull TextView views,
            @NonNull TextView comments, @NonNull TextView likes, @NonNull TextView share,
            @NonNull TextView footer) {
        this.rootView = rootView;
        this.cover = cover;
        this.tags = tags;
        this.title = title;
        this.subtitle = subtitle;
        this.author = author;
        this.date = date;
        this.views = views;
        this.comments = comments;
        this.likes = likes;
        this.share = share;
        this.footer = footer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TagFlowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TagFlowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching so the returned view is the layout root. When
        // attachToParent is true, parent must be non-null and receives the view through addView.
        View root = inflater.inflate(2131558461, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TagFlowBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id first and then breaks on null. After the block, id holds the
        // missing ID and every later lookup has been skipped.
        missingId: {
            id = 2131362220;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = 2131362435;
            // The assignment casts the lookup result to TagFlowLayout, so a view of another type
            // under this ID throws a ClassCastException.
            TagFlowLayout tags = ViewBindings.findChildViewById(rootView, id);
            if (tags == null) {
                break missingId;
            }

            // This lookup takes its ID from the R class constant instead of a literal, but it is
            // handled the same way as the others.
            id = R.id.line;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = 2131363220;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = 2131363247;
            TextView author = ViewBindings.findChildViewById(rootView, id);
            if (author == null) {
                break missingId;
            }

            id = 2131363255;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = 2131363330;
            TextView views = ViewBindings.findChildViewById(rootView, id);
            if (views == null) {
                break missingId;
            }

            id = 2131363331;
            TextView comments = ViewBindings.findChildViewById(rootView, id);
            if (comments == null) {
                break missingId;
            }

            id = 2131363332;
            TextView likes = ViewBindings.findChildViewById(rootView, id);
            if (likes == null) {
                break missingId;
            }

            id = 2131363341;
            TextView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = 2131363400;
            TextView footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            // All eleven children exist at this point. The root cast fails if the layout root is
            // not a ConstraintLayout.
            return new TagFlowBinding((ConstraintLayout) rootView, cover, tags, title, subtitle,
                    author, date, views, comments, likes, share, footer);
        }
        // Worked case: if cover and tags are found but the title lookup returns null, id equals
        // R.id.line and the message names that resource. subtitle through footer are never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
