/*
 * Applies an expand state to an author cell. A true value shows the bio and social group and sets
 * the button label to the close string; false hides both and sets the add string.
 */
package com.daltavel.inkstone.component.cell

import android.view.View
import android.widget.Button
import com.google.android.flexbox.FlexboxLayout
import com.daltavel.inkstone.R
import com.daltavel.inkstone.view.widget.SelectableTextView
import io.reactivex.functions.Consumer

class AuthorBioVisibilityConsumer2(val authorBio:SelectableTextView,
                                    val snsGroup: FlexboxLayout,
                                    val addButton: Button): Consumer<Boolean> {

    /**
     * Each value is applied as given rather than toggled, so the views always match the latest
     * emission.
     */
    override fun accept(isButtonClick: Boolean) {
        authorBio.visibility = if (isButtonClick) View.VISIBLE else View.GONE
        snsGroup.visibility = if (isButtonClick) View.VISIBLE else View.GONE
        addButton.text = addButton.context.getString(if (isButtonClick) R.string.node_header_cell_close else R.string.node_header_cell_add)

    }
}
