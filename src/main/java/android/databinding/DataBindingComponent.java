package android.databinding;

/**
 * The component the data binding runtime hands to every binding. This app binds no adapters, so
 * it holds nothing.
 */
public interface DataBindingComponent {
}
