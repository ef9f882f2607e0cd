// Stand-in for the androidx.databinding runtime (databinding-runtime), which no registry here serves.
package androidx.databinding;

/** Holder of binding-adapter instances; this program uses none, so it has no members. */
public interface DataBindingComponent {
}
