/*
 * Applies an expand state to a node meta cell. True shows the detail layout and turns the button
 * to -90 degrees; false hides it and turns the button to +90 degrees.
 */
package com.daltavel.inkstone.component.cell

import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import com.daltavel.inkstone.view.widget.SelectableTextView
import com.daltavel.inkstone.component.articles.ArticleInfoView
import io.reactivex.functions.Consumer

class AuthorDetailVisibilityConsumer(val authorBio: SelectableTextView,
                                          val item: CellItem,
                                          val authorDetail: RelativeLayout,
                                          val addButton: Button): Consumer<Boolean> {
    override fun accept(isButtonClick: Boolean) {
        // The item must be an ArticleInfoView, because the cast throws otherwise. The bio shows
        // only when expanded and the author email is non-blank; for example, expanded with a blank
        // email shows the detail but hides the bio.
        val needToShowBio = isButtonClick && !(item as ArticleInfoView).authorEmail.isNullOrBlank()
        authorBio.visibility = if (needToShowBio) View.VISIBLE else View.GONE
        authorDetail.visibility = if (isButtonClick) View.VISIBLE else View.GONE
        addButton.rotation = if (isButtonClick) -90F else +90F
    }
}
