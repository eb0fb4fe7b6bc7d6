/*
 * Callback for the first loaded resource: logs the resource name and hides the loading indicator,
 * ignoring the URL.
 */
package com.daltavel.inkstone.component.cell

import android.view.View.GONE
import android.widget.LinearLayout
import timber.log.Timber

class ResourceLoadListener(private val resourceName: String, private val loadingIndicator: LinearLayout) : (String?) -> Unit {

  override fun invoke(url: String?) {
    Timber.d("onLoadFirstResource $resourceName")
    loadingIndicator.visibility = GONE
  }

}
