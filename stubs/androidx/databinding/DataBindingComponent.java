/*
 * Stand-in for androidx.databinding.DataBindingComponent: the data-binding runtime is not served on
 * Maven Central. The app's binding adapters are all static, so the component holds no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
