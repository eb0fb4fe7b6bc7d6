/*
 * Subclasses ComponentModule to swap in dummy versions of the node content model, node content
 * view model, node root model and index model. Every other factory is inherited unchanged. Passing
 * an instance wherever a ComponentModule is expected changes which classes those screens get,
 * without touching their callers. Each override keeps the parent's parameters, and only the return
 * type may narrow.
 */
package com.daltavel.inkstone.di

import android.content.Context
import com.daltavel.inkstone.component.articles.ArticlesComponent
import com.daltavel.inkstone.component.articles.NodeContentViewModel
import com.daltavel.inkstone.component.cell.CellItemStoreIO
import com.daltavel.inkstone.component.dummy.DummyArticleViewModel
import com.daltavel.inkstone.component.dummy.DummyContentViewModel
import com.daltavel.inkstone.component.dummy.DummyHomeViewModel
import com.daltavel.inkstone.component.dummy.DummyNodeContentViewModel
import com.daltavel.inkstone.component.home.HomeIndexView
import com.daltavel.inkstone.component.index.IndexModelIO
import com.daltavel.inkstone.component.index.IndexViewModel
import com.daltavel.inkstone.base.support.InkstoneRouter
import com.daltavel.inkstone.settings.UserSettings
import com.daltavel.inkstone.manager.ContentManager
import com.daltavel.inkstone.manager.RemoteSettingsHolder

class DummyComponentModule: ComponentModule() {

    override fun createNodeContentModel(contentManager: ContentManager, userSettings: UserSettings): ArticlesComponent {
        return DummyArticleViewModel(contentManager, userSettings)
    }

    /**
     * The return type narrows to NodeContentViewModel, which is allowed because it is a subtype of
     * the parent's ArticleNodeHeaderViewModel. DummyNodeContentViewModel must therefore extend
     * NodeContentViewModel.
     */
    override fun createNodeContentViewModel(model: ArticlesComponent, context: Context, userSettings: UserSettings, settingManager: RemoteSettingsHolder, cellItemsStore: CellItemStoreIO): NodeContentViewModel {
        return DummyNodeContentViewModel(model, context, userSettings, settingManager, cellItemsStore)
    }

    override fun createNodeRootModel(contentManager: ContentManager, userSettings: UserSettings, context: Context): HomeIndexView {
        return DummyHomeViewModel(contentManager, userSettings)
    }

    override fun createIndexModel(contentManager: ContentManager, userSettings: UserSettings, context: Context): IndexModelIO {
        return DummyContentViewModel(contentManager, userSettings)
    }

    /**
     * Builds the same IndexViewModel as the parent with the same argument order, so the only dummy
     * part is the model passed in, such as one from createIndexModel.
     */
    override fun createIndexViewModel(model: IndexModelIO, textCellItemsStore: CellItemStoreIO, imageCellItemsStore: CellItemStoreIO, userSettings: UserSettings, contentManager: ContentManager, router: InkstoneRouter): IndexViewModel {
        return IndexViewModel(model, userSettings, contentManager, textCellItemsStore, imageCellItemsStore, router)
    }
}
