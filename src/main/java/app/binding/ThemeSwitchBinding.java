/*
 * Data binding for a two-state theme switch, where one Boolean variable decides which icons are
 * shown and which drawables they use. Construction maps the layout's 23 views into an array, hands
 * 21 of them to the superclass constructor, keeps the root and one icon itself, then marks
 * everything dirty. setChecked records the value, sets a dirty bit and asks for a rebind;
 * executeBindings later takes and clears the dirty bits under the object's lock and applies
 * visibilities and drawables from the current value.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

public class ThemeSwitchBinding extends ShapeLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps a view id to its slot in the bindings array that mapBindings fills; only slots 5
     * through 22 are listed here.
     */
    @Nullable
    public static final SparseIntArray viewIdsByKey = new SparseIntArray();
    /**
     * Bit 0x1 is set by setChecked and bit 0x2 by invalidateAll; the methods here read and write
     * it inside synchronized(this), and the constructor's invalidateAll replaces the initial -1.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView iconView;

    static {
        viewIdsByKey.put(2131362355, 5);
        viewIdsByKey.put(2131362465, 6);
        viewIdsByKey.put(2131362745, 7);
        viewIdsByKey.put(2131362749, 8);
        viewIdsByKey.put(2131362754, 9);
        viewIdsByKey.put(2131362765, 10);
        viewIdsByKey.put(2131362753, 11);
        viewIdsByKey.put(2131362766, 12);
        viewIdsByKey.put(2131362755, 13);
        viewIdsByKey.put(2131362746, 14);
        viewIdsByKey.put(2131362750, 15);
        viewIdsByKey.put(2131362752, 16);
        viewIdsByKey.put(2131362747, 17);
        viewIdsByKey.put(2131362359, 18);
        viewIdsByKey.put(2131362362, 19);
        viewIdsByKey.put(2131362363, 20);
        viewIdsByKey.put(2131362361, 21);
        viewIdsByKey.put(2131362354, 22);
    }

    public ThemeSwitchBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View componentRoot) {
        // 23 is the size of the bindings array, one more than the highest slot (22) in
        // viewIdsByKey.
        this(bindingComponent, componentRoot, ViewDataBinding.mapBindings(bindingComponent, componentRoot, 23, includedLayouts, viewIdsByKey));
    }

    public ThemeSwitchBinding(androidx.databinding.DataBindingComponent bindingComponent, View componentRoot, Object[] bindings) {
        // Slots are cast to the superclass parameter types in order; if the view at a slot has
        // another type, this throws ClassCastException.
        super(bindingComponent, componentRoot, 0
                , (com.hjq.shape.layout.ShapeLinearLayout) bindings[22]
                , (com.hjq.shape.view.ShapeView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[17]
                , (androidx.constraintlayout.widget.Group) bindings[8]
                , (androidx.constraintlayout.widget.Group) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[12]);
        // The views that executeBindings updates, plus the root, get their tags cleared once
        // mapping is done.
        this.iconLeft.setTag(null);
        this.iconRight.setTag(null);
        this.constraintRoot.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[3];
        this.iconView.setTag(null);
        // setRootTag links componentRoot back to this binding, and invalidateAll then schedules
        // the first full bind.
        setRootTag(componentRoot);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so a pending 0x1 from setChecked is dropped;
            // executeBindings treats 0x1 and 0x2 alike through the 0x3 mask, so the same work
            // still runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted; its value is cast to Boolean, so another type throws
        // ClassCastException, while null is allowed.
        if (1 == variableId) {
            setChecked((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChecked(@Nullable Boolean Checked) {
        this.mChecked = Checked;
        synchronized (this) {
            // The dirty bit is set under the lock before the rebind is requested, so the next
            // executeBindings sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags together under the lock means a setChecked that
            // arrives during this pass sets a fresh bit and gets its own rebind.
            mDirtyFlags = 0;
        }
        java.lang.Boolean checked = this.mChecked;
        Drawable iconRightDrawable = null;
        int iconLeftVisibility = 0;
        Drawable iconViewDrawable;
        int constraintRootVisibility;

        if ((dirtyFlags & 0x3L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(checked)
            boolean checked1 = ViewDataBinding.safeUnbox(checked);
            if ((dirtyFlags & 0x3L) != 0) {
                if (checked1) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }

            // Each drawable id is picked by the state: checked true takes the first of each pair,
            // hides iconLeft and shows constraintRoot.
            iconViewDrawable = AppCompatResources.getDrawable(this.iconView.getContext(), checked1 ? 2131231406 : 2131231405);
            iconRightDrawable = AppCompatResources.getDrawable(this.iconRight.getContext(), checked1 ? 2131231413 : 2131231412);
            // read checked ? View.GONE : View.VISIBLE
            iconLeftVisibility = checked1 ? View.GONE : View.VISIBLE;
            // read checked ? View.VISIBLE : View.GONE
            constraintRootVisibility = checked1 ? View.VISIBLE : View.GONE;
        } else {
            // These defaults are never applied, because the step below runs under the same 0x3
            // mask as the branch that computes the real values.
            iconViewDrawable = null;
            constraintRootVisibility = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.iconLeft.setVisibility(iconLeftVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.iconRight, iconRightDrawable);
            this.constraintRoot.setVisibility(constraintRootVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.iconView, iconViewDrawable);
        }
    }
}
