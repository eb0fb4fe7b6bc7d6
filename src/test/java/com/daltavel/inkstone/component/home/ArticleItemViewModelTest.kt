package com.daltavel.inkstone.component.home

import com.daltavel.inkstone.component.cell.ItemTypes
import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.model.ReadState
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

/**
 * Rules the index cells rest on: a content update replaces a cell's article only when it is the
 * same node, strictly newer and retitled; read states reach the cell's stream.
 */
class ArticleItemViewModelTest {

    private fun cell() = ArticleItemViewModel(
        Article(id = "n1", title = "Old", updatedDate = Date(1000)), 0, ItemTypes.CellDimensions.listCell, ReadState.Unread)

    @Test
    fun updateArticleTakesOnlyNewerRetitledCopyOfSameNode() {
        val cell = cell()
        cell.updateArticle(Article(id = "n1", title = "New", updatedDate = Date(1000)))
        cell.updateArticle(Article(id = "n2", title = "Other", updatedDate = Date(2000)))
        assertEquals("Old", cell.article.title)
        cell.updateArticle(Article(id = "n1", title = "New", updatedDate = Date(2000)))
        assertEquals("New", cell.article.title)
    }

    @Test
    fun readStateReachesTheStream() {
        val cell = cell()
        val seen = cell.observeReadState().test()
        cell.setReadState(ReadState.Read)
        seen.assertValues(false, true)
        assertEquals(ItemTypes.CellDimensions.listCell, cell.viewType())
    }
}
