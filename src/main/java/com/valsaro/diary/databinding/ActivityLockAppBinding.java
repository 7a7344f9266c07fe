/*
 * Holds typed references to the views of the activity_lock_app layout, plus two optional
 * variables: an IndicatorView and a NumberLockLayout. A static table maps seven view ids to slots
 * in the array that mapBindings fills from the root view, and the constructor casts each slot into
 * its field. The dirty-flag methods take part in the ViewDataBinding rebind cycle. The static
 * inflate and bind methods create the object, either by inflating the layout or by wrapping a root
 * view that already exists.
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
import android.widget.TextView;

import com.valsaro.diary.BR;
import com.valsaro.diary.R;

public class ActivityLockAppBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so seven ids plus
     * the root make up the 8 slots requested in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imgBg, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.llMainLockView, 3);
        sViewsWithIds.put(R.id.tvCreateNewPass, 4);
        sViewsWithIds.put(R.id.tvErrorMessage, 5);
        sViewsWithIds.put(R.id.indicator, 6);
        sViewsWithIds.put(R.id.numberLockLayout, 7);
    }
    // views
    @NonNull
    public final ImageView imgBg;
    @NonNull
    public final com.valsaro.diary.VIews.IndicatorView indicator;
    @NonNull
    public final LinearLayout llMainLockView;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final com.valsaro.diary.VIews.NumberLockLayout numberLockLayout;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final TextView tvCreateNewPass;
    @NonNull
    public final TextView tvErrorMessage;
    // variables
    @Nullable
    private com.valsaro.diary.VIews.IndicatorView mIndicatorview;
    @Nullable
    private com.valsaro.diary.VIews.NumberLockLayout mNumberLock;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public ActivityLockAppBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the tree under root and puts each view whose id is in sViewsWithIds at
        // that id's slot, with the root itself at slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.imgBg = (ImageView) bindings[1];
        this.indicator = (com.valsaro.diary.VIews.IndicatorView) bindings[6];
        this.llMainLockView = (LinearLayout) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's plain tag; setRootTag below then attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.numberLockLayout = (com.valsaro.diary.VIews.NumberLockLayout) bindings[7];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.tvCreateNewPass = (TextView) bindings[4];
        this.tvErrorMessage = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one bit, 0x4. Any nonzero value makes hasPendingBindings report true until
                // executeBindings resets the flags to 0.
                mDirtyFlags = 0x4L;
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
        // BR.indicatorview and BR.numberLock select the two variables. Any other id returns false,
        // so the caller knows the variable was not taken.
        if (BR.indicatorview == variableId) {
            setIndicatorview((com.valsaro.diary.VIews.IndicatorView) variable);
        }
        else if (BR.numberLock == variableId) {
            setNumberLock((com.valsaro.diary.VIews.NumberLockLayout) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only; no dirty bit is raised and no rebind is requested.
     */
    public void setIndicatorview(@Nullable com.valsaro.diary.VIews.IndicatorView Indicatorview) {
        this.mIndicatorview = Indicatorview;
    }
    @Nullable
    public com.valsaro.diary.VIews.IndicatorView getIndicatorview() {
        return mIndicatorview;
    }
    public void setNumberLock(@Nullable com.valsaro.diary.VIews.NumberLockLayout NumberLock) {
        this.mNumberLock = NumberLock;
    }
    @Nullable
    public com.valsaro.diary.VIews.NumberLockLayout getNumberLock() {
        return mNumberLock;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityLockAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLockAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLockAppBinding)DataBindingUtil.<ActivityLockAppBinding>inflate(inflater, R.layout.activity_lock_app, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLockAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root gets no layout params from a container, then binds the
     * new view.
     */
    @NonNull
    public static ActivityLockAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_lock_app, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLockAppBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLockAppBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_lock_app_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLockAppBinding(bindingComponent, view);
    }
}
