/*
 * Gives typed access to the views of the fragment_setting layout: the passcode row and switch, the
 * change-password and email rows, a backup-password label and a banner container. A static table
 * maps view ids to slots 1 to 11. The constructor has the base class fill a 12-slot array from the
 * inflated tree and copies each slot into a final field, with the FrameLayout root in slot 0.
 * Instances come from bind, which checks the root's layout tag, or from inflate. No variables are
 * declared, so the only state is the dirty flag that invalidateAll sets and executeBindings
 * clears.
 */
package com.valsaro.diary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.valsaro.diary.R;

public class FragmentSettingBinding extends ViewDataBinding {
    @NonNull
    public final CardView cvOptionItem;
    @NonNull
    public final LinearLayout llChangeEmail;
    @NonNull
    public final LinearLayout llChangePass;
    @NonNull
    public final LinearLayout llPasscode;
    @NonNull
    public final LinearLayout mAdBanner;
    /**
     * The root frame is private, unlike the other views; callers reach it through getRoot()
     * instead.
     */
    @NonNull
    private final FrameLayout frameRoot;
    @NonNull
    public final Switch swPassCode;
    @NonNull
    public final TextView tvBackupPass;
    @NonNull
    public final TextView tvChangePass;
    @NonNull
    public final TextView tvChangeRecoveryMail;
    @NonNull
    public final TextView tvEmail;
    @NonNull
    public final TextView tvPasscode;
    /**
     * Null because this layout includes no other layouts for mapBindings to visit.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table whose order must match the casts in the constructor; for example,
     * R.id.mAdBanner at slot 11 is read back as a LinearLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-rebind mask: -1 after construction, 1 after invalidateAll and 0 after
     * executeBindings.
     */
    private long mDirtyFlags;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        FragmentSettingBinding.sViewsWithIds.put(R.id.llPasscode, 1);
        FragmentSettingBinding.sViewsWithIds.put(R.id.tvPasscode, 2);
        FragmentSettingBinding.sViewsWithIds.put(R.id.swPassCode, 3);
        FragmentSettingBinding.sViewsWithIds.put(R.id.cvOptionItem, 4);
        FragmentSettingBinding.sViewsWithIds.put(R.id.llChangePass, 5);
        FragmentSettingBinding.sViewsWithIds.put(R.id.tvChangePass, 6);
        FragmentSettingBinding.sViewsWithIds.put(R.id.llChangeEmail, 7);
        FragmentSettingBinding.sViewsWithIds.put(R.id.tvChangeRecoveryMail, 8);
        FragmentSettingBinding.sViewsWithIds.put(R.id.tvEmail, 9);
        FragmentSettingBinding.sViewsWithIds.put(R.id.tvBackupPass, 10);
        FragmentSettingBinding.sViewsWithIds.put(R.id.mAdBanner, 11);
    }
    
    public FragmentSettingBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // The size of 12 is slot 0 for the root plus the 11 mapped ids.
        final Object[] mapBindings = mapBindings(bindingComponent, view, 12, FragmentSettingBinding.sIncludes, FragmentSettingBinding.sViewsWithIds);
        this.cvOptionItem = (CardView)mapBindings[4];
        this.llChangeEmail = (LinearLayout)mapBindings[7];
        this.llChangePass = (LinearLayout)mapBindings[5];
        this.llPasscode = (LinearLayout)mapBindings[1];
        this.mAdBanner = (LinearLayout)mapBindings[11];
        this.frameRoot = (FrameLayout)mapBindings[0];
        // Clears the root's tag once bind has used it to identify the layout.
        this.frameRoot.setTag(null);
        this.swPassCode = (Switch)mapBindings[3];
        this.tvBackupPass = (TextView)mapBindings[10];
        this.tvChangePass = (TextView)mapBindings[6];
        this.tvChangeRecoveryMail = (TextView)mapBindings[8];
        this.tvEmail = (TextView)mapBindings[9];
        this.tvPasscode = (TextView)mapBindings[2];
        // Records this binding on the root view so it can be found again from that view.
        this.setRootTag(view);
        // Schedules the first binding pass, which only resets the dirty flag.
        this.invalidateAll();
    }
    
    @NonNull
    public static FragmentSettingBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentSettingBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Any view not tagged layout/fragment_setting_0, including an untagged one, throws here
        // before the constructor's casts run.
        if (!"layout/fragment_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSettingBinding(dataBindingComponent, view);
    }
    
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflated with a null parent and left unattached, then checked and bound by bind.
        return bind(layoutInflater.inflate(R.layout.fragment_setting, null, false), dataBindingComponent);
    }
    
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil inflates into viewGroup, attaching only when attachToRoot is true, and
        // returns the binding for the new root.
        return DataBindingUtil.inflate(layoutInflater, R.layout.fragment_setting, viewGroup, attachToRoot, dataBindingComponent);
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions to apply, so the pass only marks the binding clean.
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings, and again after each
            // invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // super was given 0 observable fields, so none can report a change.
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts every variable id without storing anything, since no view depends on a variable.
        return true;
    }
}
