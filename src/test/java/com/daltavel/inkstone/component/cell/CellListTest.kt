/*
 * Drives CellListAdapter and CellItemStore under Robolectric with test rows, checking three
 * things: how a changed cell list reaches the adapter as diff events, which layout each view type
 * inflates, and when the subscriptions held in cell and holder dispose bags are disposed. Test
 * rows are bound through RowBinding, which a reflective hook puts at the front of the data binding
 * mapper list before each test and takes out after it. Each test builds its own store and adapter,
 * and they all share one RecyclerView as the parent for created holders.
 */
package com.daltavel.inkstone.component.cell

import android.databinding.DataBinderMapper
import android.databinding.DataBindingComponent
import android.databinding.DataBindingUtil
import android.databinding.MergedDataBinderMapper
import android.databinding.ViewDataBinding
import android.support.v7.util.DiffUtil
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.daltavel.inkstone.adapter.CellListAdapter
import com.daltavel.inkstone.component.articles.cell.SpacerCellVM
import io.reactivex.disposables.Disposables
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Objects

@RunWith(RobolectricTestRunner::class)
class CellListTest {

    /** A list cell: same id means the same item, text is its content. */
    private class Row(val id: Int, val text: String, private val type: Int) : BaseDisposableCell() {
        override fun viewType() = type
        override fun itemId() = id
        /**
         * The hash covers id and text but not type, so a row that keeps its id and gets new text
         * has the same item but changed content, and the diff reports it as a change rather than a
         * remove and insert.
         */
        override fun contentHash() = Objects.hash(id, text)
    }

    /** Takes the place of the app's bindings for the test rows: binds any layout, keeps the variables set. */
    private class RowBinding(root: View) : ViewDataBinding(null as DataBindingComponent?, root, 0) {
        /**
         * Records every setVariable call, so a test can check that the adapter bound the cell
         * itself and nothing else.
         */
        val variables = HashMap<Int, Any?>()
        override fun setVariable(variableId: Int, value: Any?): Boolean { variables[variableId] = value; return true }
        override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
        override fun executeBindings() {}
        override fun invalidateAll() {}
        override fun hasPendingBindings() = false
    }

    private object RowMapper : DataBinderMapper() {
        /**
         * Any layout id gets a RowBinding over the inflated view, so every view type can be
         * created without the app's generated bindings.
         */
        override fun getDataBinder(c: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding = RowBinding(view)
        override fun getDataBinder(c: DataBindingComponent?, views: Array<out View>, layoutId: Int): ViewDataBinding? = null
        override fun getLayoutId(tag: String?) = 0
        override fun convertBrIdToString(id: Int): String? = null
    }

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Only serves as the parent view that onCreateViewHolder inflates into; the layout manager is
     * set so it behaves like a configured list.
     */
    private val recyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }

    /**
     * Reaches the static sMapper in DataBindingUtil, a MergedDataBinderMapper, and its mMappers
     * list, so RowMapper can be put in and taken out of the running mapper chain.
     */
    @Suppress("UNCHECKED_CAST")
    private val mappers = MergedDataBinderMapper::class.java.getDeclaredField("mMappers").apply { isAccessible = true }
        .get(DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }.get(null)) as MutableList<DataBinderMapper>

    /** Ahead of the app's mapper, for this class's tests only. */
    @Before
    fun addRowMapper() = mappers.add(0, RowMapper)

    /**
     * Taken out again after each test so the static mapper list does not keep RowMapper once this
     * class's tests are done.
     */
    @After
    fun removeRowMapper() { mappers.remove(RowMapper) }

    @Test
    fun changedListReachesTheAdapterAsItsDiffAndEachCellGetsItsLayout() {
        val store = CellItemStore()
        val adapter = CellListAdapter(store.cellItems)
        val events = mutableListOf<String>()
        // Turns every range notification into a short string, so the exact order of dispatched
        // updates can be asserted.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(start: Int, count: Int) { events += "insert $start+$count" }
            override fun onItemRangeRemoved(start: Int, count: Int) { events += "remove $start+$count" }
            override fun onItemRangeChanged(start: Int, count: Int, payload: Any?) { events += "change $start+$count" }
            override fun onItemRangeMoved(from: Int, to: Int, count: Int) { events += "move $from>$to" }
        })
        val spacer = SpacerCellVM(context, isHidden = false, nodeType = null)
        store.addCellItems(listOf(spacer, Row(1, "one", ItemTypes.labelType), Row(2, "two", ItemTypes.labelType),
                Row(3, "three", ItemTypes.groupType)))

        // As the article widget does: the diff against the old cells first, then the store refilled.
        val newCells = listOf(spacer, Row(1, "one, edited", ItemTypes.labelType), Row(3, "three", ItemTypes.groupType),
                Row(4, "four", ItemTypes.groupType))
        // The adapter holds store.cellItems itself, as itemCount after the refill shows, so the
        // diff has to be computed before clear() empties that list.
        val diff = DiffUtil.calculateDiff(ItemDiffCallback(store.cellItems, newCells))
        store.clear()
        store.addCellItems(newCells)
        // Dispatched only after the refill, so observers and later binds see the new cells at the
        // reported positions.
        diff.dispatchUpdatesTo(adapter)

        // DiffUtil dispatches from the end: row 4 goes in after row 3 before row 2 goes out.
        assertEquals(listOf("insert 4+1", "remove 2+1", "change 1+1"), events)
        assertEquals(4, adapter.itemCount)
        val layouts = (0 until adapter.itemCount).map { position ->
            val holder = adapter.onCreateViewHolder(recyclerView, adapter.getItemViewType(position))
            adapter.onBindViewHolder(holder, position)
            // Each bind sets exactly one variable, the cell at that position.
            assertEquals(newCells[position], (holder.binding as RowBinding).variables.values.single())
            holder.itemView.tag
        }
        // The tag is the layout tag of the inflated root, so it tells which layout each view type
        // used: spacer, label type, then group type twice.
        assertEquals(listOf("layout/summary_separator_0", "layout/item_side_menu_cell_0",
                "layout/item_read_count_widget_cell_0", "layout/item_read_count_widget_cell_0"), layouts)
    }

    @Test
    fun aRecycledHolderBoundAgainKeepsWhatItsCellSubscribesUntilTheListGoes() {
        val store = CellItemStore()
        store.addCellItems(listOf(Row(1, "one", ItemTypes.labelType)))
        val adapter = CellListAdapter(store.cellItems)
        val holder = adapter.onCreateViewHolder(recyclerView, ItemTypes.labelType)
        adapter.onBindViewHolder(holder, 0)
        // Recycling first and binding again afterwards checks that a reused holder still collects
        // the subscriptions made on its next bind.
        adapter.onViewRecycled(holder)

        adapter.onBindViewHolder(holder, 0)
        // what a renderer subscribes on bind (an image cell's click)
        val click = Disposables.empty().also { holder.disposeBag.add(it) }

        assertEquals(false, click.isDisposed)
        // Disposing the adapter's bag reaches the disposable added to the holder's bag after the
        // rebind, so the adapter's bag covers its holders.
        adapter.disposeBag.dispose()
        assertTrue(click.isDisposed)
    }

    @Test
    fun clearingTheStoreDisposesWhatItsCellsSubscribed() {
        val store = CellItemStore()
        val kept = Row(1, "one", ItemTypes.labelType)
        val removed = Row(2, "two", ItemTypes.labelType)
        store.addCellItems(listOf(kept, removed))
        val keptSubscription = Disposables.empty().also { kept.disposeBag.add(it) }
        val removedSubscription = Disposables.empty().also { removed.disposeBag.add(it) }

        // Removing one cell disposes only that cell's bag and leaves the other cell's subscription
        // running.
        store.removeCellItem(removed)
        assertTrue(removedSubscription.isDisposed)
        assertEquals(listOf(kept), store.cellItems)
        assertEquals(false, keptSubscription.isDisposed)

        // clear() disposes the bags of every cell still in the store and leaves the list empty.
        store.clear()
        assertTrue(keptSubscription.isDisposed)
        assertTrue(store.cellItems.isEmpty())
    }

    /**
     * Annotation has no renderer in the item factories, so creating a holder for that view type
     * fails with a NullPointerException.
     */
    @Test(expected = NullPointerException::class)
    fun aViewTypeWithNoRendererCannotBeCreated() {
        val adapter = CellListAdapter(listOf(Row(1, "one", ItemTypes.Annotation)))
        adapter.onCreateViewHolder(recyclerView, adapter.getItemViewType(0))
    }
}
