package androidx.databinding;

/**
 * Binding adapters that need an instance; the app has none, so the component is empty.
 */
public interface DataBindingComponent {
}
