package androidx.databinding;

/**
 * What the data-binding compiler generates for an app whose binding adapters are all static: an
 * empty component. The library's ViewDataBinding and the app's data-binding classes name it.
 */
public interface DataBindingComponent {
}
