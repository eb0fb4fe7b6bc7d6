// Stands in for the interface the data-binding compiler generates; the served runtime (9.5.0) names it in its signatures.
package android.databinding;

public interface DataBindingComponent {
}
