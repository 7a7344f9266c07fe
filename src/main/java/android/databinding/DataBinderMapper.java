/*
 * Resolves data binding lookups for the app's five binding layouts in two steps: getLayoutId turns
 * a root view's tag into a layout resource id, and getDataBinder turns that id and the inflated
 * view into the matching generated binding. Both switch over the same five layouts, so a layout
 * added to one must be added to the other. Unknown input falls through to 0 or null rather than
 * throwing.
 */
package android.databinding;

import android.view.View;

import com.valsaro.diary.R;
import com.valsaro.diary.databinding.ActivityLockAppBinding;
import com.valsaro.diary.databinding.ActivityMainBinding;
import com.valsaro.diary.databinding.DialogEnterEmailBinding;
import com.valsaro.diary.databinding.FragmentNavBinding;
import com.valsaro.diary.databinding.FragmentSettingBinding;

/**
 * Maps the app's binding layouts to their binding classes, for DataBindingUtil.
 */
class DataBinderMapper {
    /**
     * The manifest's minSdkVersion; ViewDataBinding reads it.
     */
    final static int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    /**
     * The view must already carry its layout tag, since each binding's bind method checks that tag
     * and throws on a mismatch; a layout id not listed here returns null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_main:
                return ActivityMainBinding.bind(view, bindingComponent);
            case R.layout.activity_lock_app:
                return ActivityLockAppBinding.bind(view, bindingComponent);
            case R.layout.fragment_nav:
                return FragmentNavBinding.bind(view, bindingComponent);
            case R.layout.fragment_setting:
                return FragmentSettingBinding.bind(view, bindingComponent);
            case R.layout.dialog_enter_email:
                return DialogEnterEmailBinding.bind(view, bindingComponent);
        }
        return null;
    }

    /**
     * Tags end in "_0", the same string each binding's bind compares against; 0 means the tag
     * names none of these layouts, as Android never gives a resource the id 0.
     */
    int getLayoutId(String tag) {
        switch (tag) {
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/activity_lock_app_0":
                return R.layout.activity_lock_app;
            case "layout/fragment_nav_0":
                return R.layout.fragment_nav;
            case "layout/fragment_setting_0":
                return R.layout.fragment_setting;
            case "layout/dialog_enter_email_0":
                return R.layout.dialog_enter_email;
        }
        return 0;
    }
}
