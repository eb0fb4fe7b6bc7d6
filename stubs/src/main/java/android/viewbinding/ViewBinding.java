// Stands in for com.android.databinding:viewbinding (not served): ViewDataBinding of the served data-binding library 9.5.0 implements it.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
