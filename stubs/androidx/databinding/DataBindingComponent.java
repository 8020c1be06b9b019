// Stand-in for androidx.databinding (no registry here serves it): the binding component handed to
// a generated binding. No component is set, so it is passed as null.
package androidx.databinding;

public interface DataBindingComponent {
}
