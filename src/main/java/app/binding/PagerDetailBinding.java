/*
 * Connects a CountViewModel to a data-bound layout: two integer LiveData counts decide which of
 * paired icons and panels are flagged as selected, and four click listeners write 0 or 1 back into
 * those counts. Changes are tracked as bits in dirtyFlags. setViewModel and the two LiveData
 * observers OR in their bits and request a rebind; executeBindings takes and clears the bits, then
 * updates only the views whose inputs changed. The constructor ends with invalidateAll, so the
 * first pass wires the listeners and applies both counts. Until a view model is set, clicks do
 * nothing and both counts read as 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalrotro.richway.R;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.zhpan.bannerview.BannerViewPager;

import app.ads.SelectBindingAdaptersKt;
import callback.OnClickListener;
import app.viewmodel.CountViewModel;

/**
 * rowOne, rowTwo, leftPanel, rightPanel, leftIcon and rightIcon are inherited through
 * MainPageBinding and filled by the super call in the second constructor. The listeners are
 * created with this and a source id from 1 to 4, the same ids _internalCallbackOnClick switches
 * on.
 */
public class PagerDetailBinding extends MainPageBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to their slot in the 44-entry array that mapBindings fills. Slots 9 to 43
        // are assigned here; slots 0 to 8 are not listed, and among them are the root, leftIcon2
        // and rightIcon2 that the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362208, 9);
        sViewsWithIds.put(2131362743, 10);
        sViewsWithIds.put(2131362758, 11);
        sViewsWithIds.put(2131362764, 12);
        sViewsWithIds.put(2131362748, 13);
        sViewsWithIds.put(2131362744, 14);
        sViewsWithIds.put(2131362751, 15);
        sViewsWithIds.put(2131362756, 16);
        sViewsWithIds.put(2131362745, 17);
        sViewsWithIds.put(2131362749, 18);
        sViewsWithIds.put(2131362754, 19);
        sViewsWithIds.put(2131362765, 20);
        sViewsWithIds.put(2131362753, 21);
        sViewsWithIds.put(2131362766, 22);
        sViewsWithIds.put(2131362755, 23);
        sViewsWithIds.put(2131362746, 24);
        sViewsWithIds.put(2131362750, 25);
        sViewsWithIds.put(2131362752, 26);
        sViewsWithIds.put(2131362747, 27);
        sViewsWithIds.put(2131362777, 28);
        sViewsWithIds.put(2131362775, 29);
        sViewsWithIds.put(2131362774, 30);
        sViewsWithIds.put(2131362772, 31);
        sViewsWithIds.put(2131362778, 32);
        sViewsWithIds.put(2131362776, 33);
        sViewsWithIds.put(2131362773, 34);
        sViewsWithIds.put(R.id.line, 35);
        sViewsWithIds.put(2131362865, 36);
        sViewsWithIds.put(2131362763, 37);
        sViewsWithIds.put(2131362762, 38);
        sViewsWithIds.put(2131362779, 39);
        sViewsWithIds.put(2131362761, 40);
        sViewsWithIds.put(2131362757, 41);
        sViewsWithIds.put(2131363103, 42);
        sViewsWithIds.put(2131362599, 43);
    }
    // Bit 0: selectedCount, bit 1: pendingCount, bit 2: viewModel, bit 3: initial binding
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final ImageView leftIcon2;
    @NonNull
    public final ImageView rightIcon2;
    /**
     * Each callback is created once in the constructor and never replaced, which is why
     * executeBindings attaches them only on the initial-binding bit.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    /**
     * localFieldId is the slot given to updateLiveDataRegistration, 0 for selectedCount and 1 for
     * pendingCount; any other slot is ignored with false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onCountChanged((MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onStatusChanged((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CountViewModel ViewModel) {
        // The field is written before the bit is set, so the rebind that follows reads the new
        // model; notifyPropertyChanged(3) reports the change under the same id that setVariable
        // accepts.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Only fieldId 0 counts as a change. Returning true lets the base class schedule a rebind for
     * the bit set here, while false leaves dirtyFlags as it was. onStatusChanged follows the same
     * rule for the pendingCount bit.
     */
    public final boolean onCountChanged(MutableLiveData<Integer> viewModelSelectedCount, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    public final boolean onStatusChanged(MutableLiveData<Integer> viewModelPendingCount, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener was built with: 1 (leftPanel) and 2 (rightPanel)
        // set selectedCount, and 3 (rowOne) and 4 (rowTwo) set pendingCount, as wired in
        // executeBindings.
        switch (sourceId) {
            case 1: {
                boolean viewModelJavaLangObjectNull;
                CountViewModel viewModel = this.viewModel;

                // The model is read into a local once, so the null check and the call see the same
                // object; with no model the click is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setSelectedCount(0);
                }
                break;
            }
            case 2: {
                boolean viewModelJavaLangObjectNull;
                CountViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setSelectedCount(1);
                }
                break;
            }
            case 3: {
                boolean viewModelJavaLangObjectNull;
                CountViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setPendingCount(0);
                }
                break;
            }
            case 4: {
                boolean viewModelJavaLangObjectNull;
                CountViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setPendingCount(1);
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial-binding bit, means executeBindings has work; there
        // are no included layouts to check as well.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing them. Bit 3 alone is enough, because the masks 0xd
        // and 0xe both contain it, so the next pass rereads both counts and reattaches the
        // listeners.
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and zeroed under the lock before any work, so a change arriving while
        // views are being updated sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedCountGetValue1 = false;
        LiveData<Integer> viewModelSelectedCount = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPendingCountGetValue0 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPendingCountGetValue1 = false;
        LiveData<Integer> viewModelPendingCount = null;
        CountViewModel viewModel = this.viewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedCountGetValue0 = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelPendingCountGetValue = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedCountGetValue = 0;

        // 0xf covers all four bits; 0xd (bits 0, 2, 3) gates the selectedCount read and 0xe (bits
        // 1, 2, 3) the pendingCount read. For example, flags 0x1 after a selectedCount change pass
        // only the first gate, so the pending values stay untouched and the listeners are not
        // reattached.
        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xdL) != 0) {
                        if(viewModel != null) {
                            // read viewModel.selectedCount
                            viewModelSelectedCount = viewModel.getSelectedCount();
                        }
                        // Registering under slot 0 ties later value changes to onFieldChange case
                        // 0. With no view model, the null registration drops any earlier observer,
                        // so an old model's LiveData stops triggering rebinds; pendingCount
                        // repeats this in slot 1.
                        updateLiveDataRegistration(0, viewModelSelectedCount);

                        // A null LiveData or a null value unboxes to 0 through safeUnbox, so with
                        // no data the == 0 flag is true and the == 1 flag false. A count of 2
                        // makes both flags false, so both views of the pair receive false.
                        if (viewModelSelectedCount != null) {
                            // read viewModel.selectedCount.getValue()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedCountGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedCount.getValue());
                        }

                        // read ViewModel.selectedCount.getValue() == 1
                        androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedCountGetValue1 = (androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedCountGetValue) == (1);
                        // read ViewModel.selectedCount.getValue() == 0
                        androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedCountGetValue0 = (androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedCountGetValue) == (0);
                    }
                    if ((dirtyFlags & 0xeL) != 0) {

                        if(viewModel != null) {
                            // read viewModel.pendingCount
                            viewModelPendingCount = viewModel.getPendingCount();
                        }
                        updateLiveDataRegistration(1, viewModelPendingCount);

                        if (viewModelPendingCount != null) {
                            // read viewModel.pendingCount.getValue()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelPendingCountGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPendingCount.getValue());
                        }

                        // read ViewModel.pendingCount.getValue() == 1
                        androidxDatabindingViewDataBindingSafeUnboxViewModelPendingCountGetValue1 = (androidxDatabindingViewDataBindingSafeUnboxViewModelPendingCountGetValue) == (1);
                        // read ViewModel.pendingCount.getValue() == 0
                        androidxDatabindingViewDataBindingSafeUnboxViewModelPendingCountGetValue0 = (androidxDatabindingViewDataBindingSafeUnboxViewModelPendingCountGetValue) == (0);
                    }
        }
        // leftIcon2 and rightIcon2 depend only on pendingCount, so they are refreshed on its bit,
        // on a model change, or on the initial pass.
        if ((dirtyFlags & 0xeL) != 0) {
            SelectBindingAdaptersKt.setSelectIcon(this.leftIcon2, androidxDatabindingViewDataBindingSafeUnboxViewModelPendingCountGetValue0);
            SelectBindingAdaptersKt.setSelectIcon(this.rightIcon2, androidxDatabindingViewDataBindingSafeUnboxViewModelPendingCountGetValue1);
        }
        // Bit 3 is set only by invalidateAll, so the listeners are attached on the first pass and
        // after each full invalidation, never on ordinary count changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rowOne.setOnClickListener(mCallback3);
            this.rowTwo.setOnClickListener(mCallback4);
            this.leftPanel.setOnClickListener(mCallback1);
            this.rightPanel.setOnClickListener(mCallback2);
        }
        // The selectedCount pair drives four views: the icons through setSelectIcon and the panels
        // through setSelectMember, with the == 0 result going to the left side and the == 1 result
        // to the right.
        if ((dirtyFlags & 0xdL) != 0) {
            SelectBindingAdaptersKt.setSelectIcon(this.leftIcon, androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedCountGetValue0);
            SelectBindingAdaptersKt.setSelectIcon(this.rightIcon, androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedCountGetValue1);
            SelectBindingAdaptersKt.setSelectMember(this.leftPanel, androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedCountGetValue0);
            SelectBindingAdaptersKt.setSelectMember(this.rightPanel, androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedCountGetValue1);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3, the view model, is recognised; any other id returns false so the
        // caller can tell the variable was not set, and a value that is not a CountViewModel fails
        // the cast.
        if (3 == variableId) {
            setViewModel((CountViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public PagerDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the views into a 44-slot array using sViewsWithIds, and the second
        // constructor then unpacks that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    public PagerDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (BannerViewPager) bindings[9]
            , (ImageView) bindings[43]
            , (View) bindings[35]
            , (ShapeView) bindings[10]
            , (ShapeView) bindings[14]
            , (TextView) bindings[17]
            , (TextView) bindings[24]
            , (TextView) bindings[27]
            , (Group) bindings[13]
            , (Group) bindings[18]
            , (Group) bindings[25]
            , (ImageView) bindings[15]
            , (TextView) bindings[26]
            , (TextView) bindings[21]
            , (TextView) bindings[19]
            , (TextView) bindings[23]
            , (ShapeTextView) bindings[16]
            , (LottieAnimationView) bindings[41]
            , (NestedScrollView) bindings[11]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[40]
            , (TextView) bindings[38]
            , (TextView) bindings[37]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[20]
            , (TextView) bindings[22]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[31]
            , (TextView) bindings[34]
            , (TextView) bindings[30]
            , (TextView) bindings[29]
            , (TextView) bindings[33]
            , (TextView) bindings[28]
            , (TextView) bindings[32]
            , (TextView) bindings[39]
            , (ShapeTextView) bindings[36]
            , (Toolbar) bindings[42]
            );
        // Slots 0, 6 and 8 hold the views declared in this class. Their tags, and those of the
        // inherited views bound below, are cleared once the views have been captured.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftIcon2 = (android.widget.ImageView) bindings[6];
        this.leftIcon2.setTag(null);
        this.rightIcon2 = (android.widget.ImageView) bindings[8];
        this.rightIcon2.setTag(null);
        this.rowOne.setTag(null);
        this.rowTwo.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.leftPanel.setTag(null);
        this.rightPanel.setTag(null);
        // setRootTag records this binding on the root view, so it can be recovered from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // The listeners are built before invalidateAll, so the pass it triggers has them ready to
        // attach.
        mCallback1 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 3);
        // Replaces the -1 the flag field started with by the initial-binding bit alone, and
        // requests the first rebind.
        invalidateAll();
    }

}
