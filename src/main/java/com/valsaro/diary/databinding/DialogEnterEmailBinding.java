/*
 * Holds typed references to the ten views of the dialog_enter_email layout and its root
 * LinearLayout; the layout declares no variables. The constructor reads each view from the slot
 * array that mapBindings fills, using a static id-to-slot table. The dirty-flag methods keep to
 * the ViewDataBinding rebind cycle but update no views. The static inflate and bind methods build
 * the object either from a fresh inflation or from a tagged root view.
 */
package com.valsaro.diary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valsaro.diary.R;

public class DialogEnterEmailBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot; slot 0 is the root, so ten ids plus the root make up the 11
     * slots passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvBackupPass, 1);
        sViewsWithIds.put(R.id.llEmail, 2);
        sViewsWithIds.put(R.id.tvEnterMail, 3);
        sViewsWithIds.put(R.id.edtEmail, 4);
        sViewsWithIds.put(R.id.llError, 5);
        sViewsWithIds.put(R.id.tvSendingComplete, 6);
        sViewsWithIds.put(R.id.llButton, 7);
        sViewsWithIds.put(R.id.tvSkip, 8);
        sViewsWithIds.put(R.id.tvOK, 9);
        sViewsWithIds.put(R.id.progress, 10);
    }
    // views
    @NonNull
    public final AppCompatEditText edtEmail;
    @NonNull
    public final LinearLayout llButton;
    @NonNull
    public final LinearLayout llEmail;
    @NonNull
    public final RelativeLayout llError;
    @NonNull
    public final LinearLayout llRootdialog;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView tvBackupPass;
    @NonNull
    public final TextView tvEnterMail;
    @NonNull
    public final TextView tvOK;
    @NonNull
    public final TextView tvSendingComplete;
    @NonNull
    public final TextView tvSkip;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public DialogEnterEmailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.edtEmail = (AppCompatEditText) bindings[4];
        this.llButton = (LinearLayout) bindings[7];
        this.llEmail = (LinearLayout) bindings[2];
        this.llError = (RelativeLayout) bindings[5];
        this.llRootdialog = (LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag below then attaches this binding to the root.
        this.llRootdialog.setTag(null);
        this.progress = (ProgressBar) bindings[10];
        this.tvBackupPass = (TextView) bindings[1];
        this.tvEnterMail = (TextView) bindings[3];
        this.tvOK = (TextView) bindings[9];
        this.tvSendingComplete = (TextView) bindings[6];
        this.tvSkip = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables; a nonzero value keeps
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x1L;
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
            return variableSet;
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
    public static DialogEnterEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogEnterEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogEnterEmailBinding)DataBindingUtil.<DialogEnterEmailBinding>inflate(inflater, R.layout.dialog_enter_email, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogEnterEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogEnterEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, then binds
        // it.
        return bind(inflater.inflate(R.layout.dialog_enter_email, null, false), bindingComponent);
    }
    @NonNull
    public static DialogEnterEmailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogEnterEmailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/dialog_enter_email_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogEnterEmailBinding(bindingComponent, view);
    }
}
