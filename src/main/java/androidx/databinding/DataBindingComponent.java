package androidx.databinding;

/**
 * Holds instance binding adapters. The app declares none, so the interface has no members.
 */
public interface DataBindingComponent {
}
