/*
 * Renders a TranslationWidget with two sections through its item factory. It checks which
 * section's body widgets the content container shows before and after the right tab is checked. A
 * mapper owned by this test makes DataBindingUtil build bindings through it. Reflection puts it
 * first in the merged mapper's list before each test and removes it after. Every binding inflated
 * for the body is then a CellBinding recorded in bound, and shown maps each child of the container
 * back to the item its binding was given.
 */
package com.daltavel.inkstone.component.articles.detail

import android.databinding.DataBinderMapper
import android.databinding.DataBindingComponent
import android.databinding.DataBindingUtil
import android.databinding.MergedDataBinderMapper
import android.databinding.ViewDataBinding
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import com.daltavel.inkstone.R
import com.daltavel.inkstone.binding.BindingViewHolder
import com.daltavel.inkstone.common.application.InkstoneApplication
import com.daltavel.inkstone.component.cell.ItemTypes
import com.daltavel.inkstone.model.renderNode.Body
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A translation block in an article: its renderer shows the first language's body under the
 * left tab, and the right tab switches the body to the second language.
 */
@RunWith(RobolectricTestRunner::class)
class TranslationTabsTest {

    /** Takes the place of the generated bindings (the app's binder mapper is not in the build yet). */
    private class CellBinding(root: View) : ViewDataBinding(null as DataBindingComponent?, root, 0) {
        /**
         * Holds the last value setVariable received, whatever the variable id; shown reads it to
         * learn which widget a child view displays.
         */
        var item: Any? = null
        override fun setVariable(variableId: Int, value: Any?): Boolean { item = value; return true }
        override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
        override fun executeBindings() {}
        override fun invalidateAll() {}
        override fun hasPendingBindings() = false
    }

    private val bound = mutableListOf<CellBinding>()

    private val mapper = object : DataBinderMapper() {
        // Every single-view binding request becomes a CellBinding and is recorded, so a view's
        // item can later be found by its root.
        override fun getDataBinder(c: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding = CellBinding(view).also { bound += it }
        // Layouts made of several root views get no binding from this mapper.
        override fun getDataBinder(c: DataBindingComponent?, views: Array<out View>, layoutId: Int): ViewDataBinding? = null
        override fun getLayoutId(tag: String?) = 0
        override fun convertBrIdToString(id: Int): String? = null
    }

    /** The mappers DataBindingUtil asks in turn; this test's goes first and leaves afterwards. */
    @Suppress("UNCHECKED_CAST")
    private val mappers: MutableList<DataBinderMapper> by lazy {
        // sMapper is DataBindingUtil's static merged mapper. Reading its private mMappers list
        // lets the test insert its own mapper; this depends on those two field names.
        val merged = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }.get(null)
        MergedDataBinderMapper::class.java.getDeclaredField("mMappers").apply { isAccessible = true }.get(merged) as MutableList<DataBinderMapper>
    }

    @Before
    fun addMapper() = mappers.add(0, mapper)

    @After
    fun removeMapper() {
        // Removed after each test, so later bindings go back to the mappers that were there
        // before.
        mappers.remove(mapper)
    }

    @Test
    fun theRightTabSwitchesTheBodyToTheSecondLanguage() {
        val app = InkstoneApplication.getApp()
        // The widget and every body share the dl path. The dd index in a body's path matches the
        // dt index of its section.
        val widget = TranslationWidget(app, "/body/dl[1]", null, null, false)
        val english = ArticleBodyWidget(app, Body(text = "Good morning"), "/body/dl[1]/dd[1]/p[1]", null, null, null)
        val german = ArticleBodyWidget(app, Body(text = "Guten Morgen"), "/body/dl[1]/dd[2]/p[1]", null, null, null)
        widget.sections += WidgetGroup("/body/dl[1]/dt[1]", "English").apply { widgets += english }
        widget.sections += WidgetGroup("/body/dl[1]/dt[2]", "Deutsch").apply { widgets += german }

        val root = LayoutInflater.from(app).inflate(R.layout.item_translation_widget_node_cell, null)
        // Binds the widget through the factory registered for its view type; the root gets a
        // CellBinding of its own.
        ItemTypes.itemFactories.getValue(widget.viewType()).bindViewHolder(BindingViewHolder(CellBinding(root)), widget, null)
        val body = root.findViewById<LinearLayout>(R.id.translation_content_container)
        // Each child must map to exactly one recorded binding; single fails otherwise.
        fun shown() = (0 until body.childCount).map { child -> bound.single { it.root === body.getChildAt(child) }.item }

        assertEquals(listOf(english), shown())

        // Checking the right tab is the switch. Idling the main looper runs anything the change
        // queued before the container is read.
        root.findViewById<RadioButton>(R.id.tab_right).isChecked = true
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(german), shown())
    }
}
