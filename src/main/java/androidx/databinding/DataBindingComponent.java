package androidx.databinding;

/**
 * The interface that a data-binding build generates for the app (empty when no binding adapter
 * takes a component); binding classes take it in their constructors.
 */
public interface DataBindingComponent {
}
