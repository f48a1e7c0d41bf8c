/*
 * Wraps an inflated layout whose root is a LinearLayout and has no child views to look up, so the
 * binding holds only that root. The inflate overloads inflate the layout resource and pass the
 * result to bind, which checks the root for null and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class LinearRootBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public LinearRootBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearRootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558728, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearRootBinding bind(@NonNull View rootView) {
        // The check is explicit because the annotation does not stop a null argument at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast fails with a ClassCastException if the root is not a LinearLayout.
        return new LinearRootBinding((LinearLayout) rootView);
    }
}
