/*
 * Binds a frame whose single looked-up child is a slide-capable recycler list. bind casts the root
 * to FrameLayout, finds the list by id and builds the binding; the inflate overloads inflate the
 * layout and then call bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrotro.richway.ui.view.SlideRecyclerView;

public final class SlideListFrameBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootFrame;

    /**
     * bind passes the root for this field as well, so changes made through it apply to rootFrame.
     */
    @NonNull
    public final FrameLayout containerFrame;

    @NonNull
    public final SlideRecyclerView slideList;

    public SlideListFrameBinding(@NonNull FrameLayout rootFrame,
            @NonNull FrameLayout containerFrame, @NonNull SlideRecyclerView slideList) {
        this.rootFrame = rootFrame;
        this.containerFrame = containerFrame;
        this.slideList = slideList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootFrame;
    }

    @NonNull
    public static SlideListFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SlideListFrameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind gets the frame itself rather than the parent.
        View root = inflater.inflate(2131558645, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SlideListFrameBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // the root frame doubles as the container
            FrameLayout rootFrame = (FrameLayout) rootView;

            // A null result exits the block with this id kept for the error message.
            id = 2131363446;
            SlideRecyclerView slideList = ViewBindings.findChildViewById(rootView, id);
            if (slideList == null) {
                break missingId;
            }

            return new SlideListFrameBinding(rootFrame, rootFrame, slideList);
        }
        // Only the list lookup can break out of the block, so the reported name is always the
        // list's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
