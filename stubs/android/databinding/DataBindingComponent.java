// Stand-in for the Android data binding runtime (android.databinding, not served by any registry):
// only the members this app's generated binding code calls. No BindingAdapters exist, so it is empty.
package android.databinding;

public interface DataBindingComponent {
}
