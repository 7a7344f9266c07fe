/*
 * Holds typed references to the views of the fragment_nav layout, so calling code can reach its
 * rows, icons, labels, passcode switch and diary count without looking each one up by id. A static
 * table maps each view id to a slot. The constructor has the base class walk the inflated tree
 * once, fill a 26-slot array, and copy each slot into a final field. Callers get an instance from
 * bind, which first checks the root's layout tag, or from inflate, which creates the view tree and
 * then binds it. The layout declares no variables or expressions, so the dirty flag is the only
 * state, and executeBindings only clears it.
 */
package com.valsaro.diary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import com.valsaro.diary.R;

public class FragmentNavBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView imgFeedback;
    @NonNull
    public final ImageView imgHeader;
    @NonNull
    public final ImageView imgHome;
    @NonNull
    public final ImageView imgMoreApp;
    @NonNull
    public final ImageView imgPass;
    @NonNull
    public final ImageView imgRate;
    @NonNull
    public final ImageView imgSetting;
    @NonNull
    public final ImageView imgShare;
    @NonNull
    public final LinearLayout llFeedback;
    @NonNull
    public final LinearLayout llHome;
    @NonNull
    public final LinearLayout llMoreApp;
    @NonNull
    public final LinearLayout llPasscode;
    @NonNull
    public final LinearLayout llRate;
    @NonNull
    public final LinearLayout llSetting;
    @NonNull
    public final LinearLayout llShare;
    @NonNull
    public final RelativeLayout rllNav;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final Switch swPass;
    @NonNull
    public final TextView tvDiaryCount;
    @NonNull
    public final TextView tvFeedback;
    @NonNull
    public final TextView tvHome;
    @NonNull
    public final TextView tvMoreApp;
    @NonNull
    public final TextView tvPass;
    @NonNull
    public final TextView tvRate;
    @NonNull
    public final TextView tvSetting;
    @NonNull
    public final TextView tvShare;
    /**
     * Bit mask of pending work, where nonzero means a rebind is outstanding. It is -1 (all bits)
     * after construction, 1 after invalidateAll and 0 after executeBindings.
     */
    private long mDirtyFlags;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match the index read in the constructor. For example,
        // R.id.imgFeedback goes to slot 21 and is cast to ImageView there, so changing one side
        // without the other would load the wrong view or throw ClassCastException.
        FragmentNavBinding.sViewsWithIds.put(R.id.scrollView, 1);
        FragmentNavBinding.sViewsWithIds.put(R.id.imgHeader, 2);
        FragmentNavBinding.sViewsWithIds.put(R.id.llHome, 3);
        FragmentNavBinding.sViewsWithIds.put(R.id.imgHome, 4);
        FragmentNavBinding.sViewsWithIds.put(R.id.tvHome, 5);
        FragmentNavBinding.sViewsWithIds.put(R.id.tvDiaryCount, 6);
        FragmentNavBinding.sViewsWithIds.put(R.id.llPasscode, 7);
        FragmentNavBinding.sViewsWithIds.put(R.id.imgPass, 8);
        FragmentNavBinding.sViewsWithIds.put(R.id.tvPass, 9);
        FragmentNavBinding.sViewsWithIds.put(R.id.swPass, 10);
        FragmentNavBinding.sViewsWithIds.put(R.id.llSetting, 11);
        FragmentNavBinding.sViewsWithIds.put(R.id.imgSetting, 12);
        FragmentNavBinding.sViewsWithIds.put(R.id.tvSetting, 13);
        FragmentNavBinding.sViewsWithIds.put(R.id.llRate, 14);
        FragmentNavBinding.sViewsWithIds.put(R.id.imgRate, 15);
        FragmentNavBinding.sViewsWithIds.put(R.id.tvRate, 16);
        FragmentNavBinding.sViewsWithIds.put(R.id.llShare, 17);
        FragmentNavBinding.sViewsWithIds.put(R.id.imgShare, 18);
        FragmentNavBinding.sViewsWithIds.put(R.id.tvShare, 19);
        FragmentNavBinding.sViewsWithIds.put(R.id.llFeedback, 20);
        FragmentNavBinding.sViewsWithIds.put(R.id.imgFeedback, 21);
        FragmentNavBinding.sViewsWithIds.put(R.id.tvFeedback, 22);
        FragmentNavBinding.sViewsWithIds.put(R.id.llMoreApp, 23);
        FragmentNavBinding.sViewsWithIds.put(R.id.imgMoreApp, 24);
        FragmentNavBinding.sViewsWithIds.put(R.id.tvMoreApp, 25);
    }
    
    /**
     * Expects the root of a fragment_nav view tree. The 0 passed to super means no observable
     * fields are tracked, which is why onFieldChange has nothing to handle.
     */
    public FragmentNavBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // The size of 26 is slot 0 for the root plus the 25 entries of sViewsWithIds; each view
        // whose id is in the table lands at its slot.
        final Object[] mapBindings = mapBindings(bindingComponent, view, 26, FragmentNavBinding.sIncludes, FragmentNavBinding.sViewsWithIds);
        this.imgFeedback = (ImageView)mapBindings[21];
        this.imgHeader = (ImageView)mapBindings[2];
        this.imgHome = (ImageView)mapBindings[4];
        this.imgMoreApp = (ImageView)mapBindings[24];
        this.imgPass = (ImageView)mapBindings[8];
        this.imgRate = (ImageView)mapBindings[15];
        this.imgSetting = (ImageView)mapBindings[12];
        this.imgShare = (ImageView)mapBindings[18];
        this.llFeedback = (LinearLayout)mapBindings[20];
        this.llHome = (LinearLayout)mapBindings[3];
        this.llMoreApp = (LinearLayout)mapBindings[23];
        this.llPasscode = (LinearLayout)mapBindings[7];
        this.llRate = (LinearLayout)mapBindings[14];
        this.llSetting = (LinearLayout)mapBindings[11];
        this.llShare = (LinearLayout)mapBindings[17];
        this.rllNav = (RelativeLayout)mapBindings[0];
        // Clears the root's tag after mapping; bind has already read it to confirm which layout
        // this is.
        this.rllNav.setTag(null);
        this.scrollView = (ScrollView)mapBindings[1];
        this.swPass = (Switch)mapBindings[10];
        this.tvDiaryCount = (TextView)mapBindings[6];
        this.tvFeedback = (TextView)mapBindings[22];
        this.tvHome = (TextView)mapBindings[5];
        this.tvMoreApp = (TextView)mapBindings[25];
        this.tvPass = (TextView)mapBindings[9];
        this.tvRate = (TextView)mapBindings[16];
        this.tvSetting = (TextView)mapBindings[13];
        this.tvShare = (TextView)mapBindings[19];
        // Stores this binding on the root view so later lookups from that view find this instance.
        this.setRootTag(view);
        // Marks the binding dirty and schedules the first rebind; with no variables, that pass
        // only resets mDirtyFlags.
        this.invalidateAll();
    }
    
    @NonNull
    public static FragmentNavBinding bind(@NonNull final View view) {
        // Uses the application-wide default component, which is null when none has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentNavBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // The tag string confirms that the view is a fragment_nav root. Any other view, including
        // an untagged one whose getTag() is null, fails equals and throws, so a root tagged
        // layout/fragment_setting_0 is rejected here.
        if (!"layout/fragment_nav_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNavBinding(dataBindingComponent, view);
    }
    
    @NonNull
    public static FragmentNavBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentNavBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // container; the result then goes through the tag check in bind.
        return bind(layoutInflater.inflate(R.layout.fragment_nav, null, false), dataBindingComponent);
    }
    
    @NonNull
    public static FragmentNavBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentNavBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        // Hands inflation and binding to DataBindingUtil, which attaches the root to viewGroup
        // only when attachToRoot is true.
        return DataBindingUtil.inflate(layoutInflater, R.layout.fragment_nav, viewGroup, attachToRoot, dataBindingComponent);
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write to the views, so clearing the flag is the whole pass;
            // hasPendingBindings then reports false.
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single bit; any nonzero value counts as pending in hasPendingBindings.
            this.mDirtyFlags = 1L;
        }
        // requestRebind sits outside the synchronized block; only the flag write is done under the
        // lock.
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered (super was given 0), so there is never a change to
        // act on.
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for any variableId and stores nothing, so callers see every variable as
        // accepted while the views stay unchanged.
        return true;
    }
}
