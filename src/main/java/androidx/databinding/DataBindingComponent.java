package androidx.databinding;

/**
 * The component interface that the data-binding compiler would generate. The app's layouts use no
 * binding adapters that need an instance, so it declares nothing.
 */
public interface DataBindingComponent {
}
