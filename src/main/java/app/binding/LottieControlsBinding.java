/*
 * Drives a row of four steps, each pairing a Lottie animation with a static icon, from a single
 * nullable Integer progress value. The constructor maps the inflated tree into a 35-slot array,
 * passes the views to the parent LottieBinding, and schedules a full rebind. setProgress, directly
 * or through setVariable, records a dirty bit and requests a rebind. executeBindings later takes
 * and clears the bits under the object lock, then sets visibilities so that only the step equal to
 * progress shows its animation. mDirtyFlags is the state shared between the setters and
 * executeBindings, and every access to it is guarded by synchronized(this).
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LottieControlsBinding extends LottieBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to their slot in the bindings array for slots 9 through 34; slots 0
        // through 8 are not listed and are filled from the views' binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362471, 9);
        sViewsWithIds.put(2131362225, 10);
        sViewsWithIds.put(2131363210, 11);
        sViewsWithIds.put(2131363371, 12);
        sViewsWithIds.put(2131363397, 13);
        sViewsWithIds.put(2131363261, 14);
        sViewsWithIds.put(2131362437, 15);
        sViewsWithIds.put(2131363469, 16);
        sViewsWithIds.put(2131363472, 17);
        sViewsWithIds.put(2131362785, 18);
        sViewsWithIds.put(2131362294, 19);
        sViewsWithIds.put(2131361885, 20);
        sViewsWithIds.put(2131361886, 21);
        sViewsWithIds.put(2131363282, 22);
        sViewsWithIds.put(2131362296, 23);
        sViewsWithIds.put(2131362295, 24);
        sViewsWithIds.put(2131362607, 25);
        sViewsWithIds.put(2131362632, 26);
        sViewsWithIds.put(2131363211, 27);
        sViewsWithIds.put(2131363398, 28);
        sViewsWithIds.put(2131361887, 29);
        sViewsWithIds.put(2131363207, 30);
        sViewsWithIds.put(2131361888, 31);
        sViewsWithIds.put(2131362464, 32);
        sViewsWithIds.put(2131362463, 33);
        sViewsWithIds.put(2131363064, 34);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Bit 0x1 marks a changed progress and bit 0x2 a full invalidation; executeBindings acts only
     * when one of these is set. The initial all-ones value is replaced by invalidateAll at the end
     * of the constructor.
     */
    public long mDirtyFlags = -1L;

    public LottieControlsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 35 is the array size, one past the highest slot 34 used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    public LottieControlsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[20]
            , (com.airbnb.lottie.LottieAnimationView) bindings[21]
            , (com.airbnb.lottie.LottieAnimationView) bindings[29]
            , (com.airbnb.lottie.LottieAnimationView) bindings[31]
            , (com.hjq.shape.view.ShapeView) bindings[10]
            , (android.view.View) bindings[19]
            , (com.hjq.shape.view.ShapeView) bindings[24]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[33]
            , (com.hjq.shape.view.ShapeTextView) bindings[32]
            , (android.widget.FrameLayout) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[34]
            , (com.hjq.shape.view.ShapeTextView) bindings[30]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[14]
            , (com.hjq.shape.view.ShapeTextView) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            );
        // The tags of the eight views whose visibility executeBindings sets, and of the root
        // below, are reset to null once mapping is done.
        this.pulseAnimation.setTag(null);
        this.rightIcon.setTag(null);
        this.rippleAnimation.setTag(null);
        this.starImage.setTag(null);
        this.confettiAnimation.setTag(null);
        this.heartImage.setTag(null);
        this.sparkAnimation.setTag(null);
        this.bottomImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // invalidateAll must follow so the first pass sets visibilities even before progress is
        // set; with progress still null, step 0 shows its animation.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending 0x1 bit, which loses nothing because
                // 0x2 alone triggers the same full update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            // Only variable ID 2 is recognised and any other ID returns false; a value that is not
            // an Integer throws ClassCastException.
            setProgress((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    public void setProgress(@Nullable java.lang.Integer Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property ID 2 is the same ID setVariable accepts, telling observers of this binding that
        // progress changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every field change reports false and causes no
        // rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }


    @Override
    public void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setProgress arriving while
        // bindings run sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer Progress = mProgress;
        int stepAnimation0Visibility = 0;
        int stepIcon0Visibility = 0;
        int stepAnimation1Visibility = 0;
        int stepIcon1Visibility = 0;
        int stepAnimation2Visibility = 0;
        int stepIcon2Visibility = 0;
        int stepAnimation3Visibility = 0;
        int stepIcon3Visibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null progress into 0, so an unset value selects step 0.
            int progressValue = safeUnbox(Progress);
            boolean progressIs3 = progressValue == 3;
            boolean progressIs2 = progressValue == 2;
            boolean progressIs1 = progressValue == 1;
            boolean progressIs0 = progressValue == 0;

            // record the chosen branch of each condition in the dirty flags
            if ((dirtyFlags & 0x3L) != 0) {
                if (progressIs3) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (progressIs2) {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (progressIs1) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (progressIs0) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
            }

            // the current step shows its animation and hides its icon
            stepAnimation3Visibility = progressIs3 ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            // Animations drop to INVISIBLE and keep their space, while icons use GONE and give it
            // up. For progress 2, only step 2's animation is visible and the other three steps
            // show their icons. A value outside 0 to 3 hides all four animations and shows all
            // four icons.
            stepIcon3Visibility = progressIs3 ? android.view.View.GONE : android.view.View.VISIBLE;
            stepAnimation2Visibility = progressIs2 ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            stepIcon2Visibility = progressIs2 ? android.view.View.GONE : android.view.View.VISIBLE;
            stepAnimation1Visibility = progressIs1 ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            stepIcon1Visibility = progressIs1 ? android.view.View.GONE : android.view.View.VISIBLE;
            stepIcon0Visibility = progressIs0 ? android.view.View.GONE : android.view.View.VISIBLE;
            stepAnimation0Visibility = progressIs0 ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Step 1 drives pulseAnimation and rightIcon, step 3 rippleAnimation and starImage,
            // step 0 confettiAnimation and heartImage, and step 2 sparkAnimation and bottomImage.
            this.pulseAnimation.setVisibility(stepAnimation1Visibility);
            this.rightIcon.setVisibility(stepIcon1Visibility);
            this.rippleAnimation.setVisibility(stepAnimation3Visibility);
            this.starImage.setVisibility(stepIcon3Visibility);
            this.confettiAnimation.setVisibility(stepAnimation0Visibility);
            this.heartImage.setVisibility(stepIcon0Visibility);
            this.sparkAnimation.setVisibility(stepAnimation2Visibility);
            this.bottomImage.setVisibility(stepIcon2Visibility);
        }
    }
}
