/*
 * Generated binding for a layout with no variables or expressions: the constructor maps the
 * inflated tree once into the drawer and toolbar fields, and the dirty-flag methods only track
 * whether a requested rebind has run. executeBindings has nothing to set, so it just clears the
 * flag.
 */
package com.valsaro.diary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.valsaro.diary.R;

/**
 * Binding for R.layout.activity_main. It exposes the root drawer and the toolbar, and has no
 * variables.
 */
public class ActivityMainBinding extends ViewDataBinding  {

    /**
     * No included layouts, so mapBindings resolves views only from the root and the id table
     * below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, the drawer; the toolbar is slot 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
    }
    // views
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots, the root at 0 and the toolbar at 1, filled by walking the view tree under
        // root.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.drawerLayout = (DrawerLayout) bindings[0];
        // Drops the layout marker that bind checked, once the views are mapped.
        this.drawerLayout.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and asks the runtime for a rebind, which runs executeBindings
        // and resets the flag to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is refused by returning false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout is rejected, including one with a null tag, whose
        // message then reads "null".
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
