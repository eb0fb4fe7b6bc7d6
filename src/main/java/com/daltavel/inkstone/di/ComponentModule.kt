/*
 * Holds factory methods that build a model and its matching view model for each screen. Each
 * create*Model method builds a model from the shared managers and settings. The matching
 * create*ViewModel method wraps that model with context, settings, cell stores or the router.
 * Callers must therefore build the model first and pass it on. The class has no Dagger annotations
 * and keeps no state, so every call returns a new instance. Methods marked open can be swapped by
 * a subclass, as DummyComponentModule does, while the rest stay final.
 */
package com.daltavel.inkstone.di

import android.content.Context
import com.daltavel.inkstone.base.support.InkstoneRouter
import com.daltavel.inkstone.component.articles.ArticleNodeHeaderViewModel
import com.daltavel.inkstone.component.articles.ArticlesComponent
import com.daltavel.inkstone.component.articles.NodeContentBaseViewModel
import com.daltavel.inkstone.component.articles.NodeContentViewModel
import com.daltavel.inkstone.component.articles.opinionNode.OpinionNodeContentModel
import com.daltavel.inkstone.component.articles.opinionNode.OpinionNodeContentModelIO
import com.daltavel.inkstone.component.articles.opinionNode.OpinionNodeContentViewModel
import com.daltavel.inkstone.component.cell.CellItemStoreIO
import com.daltavel.inkstone.component.completeread.CompleteReadComponent
import com.daltavel.inkstone.component.completeread.CompleteReadModel
import com.daltavel.inkstone.component.completeread.CompleteReadPresenter
import com.daltavel.inkstone.component.completeread.CompleteReadViewModel
import com.daltavel.inkstone.component.home.HomeIndexView
import com.daltavel.inkstone.component.home.HomeIndexViewModel
import com.daltavel.inkstone.component.home.HomeIssueViewModel
import com.daltavel.inkstone.component.home.IssueTimerContract
import com.daltavel.inkstone.component.home.NodeRootViewModel
import com.daltavel.inkstone.component.home.NodeShareViewModel
import com.daltavel.inkstone.component.index.IndexModelIO
import com.daltavel.inkstone.component.index.IndexViewModel
import com.daltavel.inkstone.component.index.IssuePresenter
import com.daltavel.inkstone.component.readcount.ReadCountPageViewModel
import com.daltavel.inkstone.component.sidemenu.SideMenuContract
import com.daltavel.inkstone.component.sidemenu.SideMenuPresenter
import com.daltavel.inkstone.component.sidemenu.SideMenuViewModel
import com.daltavel.inkstone.settings.UserSettings
import com.daltavel.inkstone.manager.ContentManager
import com.daltavel.inkstone.manager.RemoteSettingsHolder

open class ComponentModule {

    /**
     * The context parameter is accepted but not passed on; only the content manager and settings
     * reach HomeIndexViewModel.
     */
    open fun createNodeRootModel(
        contentManager: ContentManager,
        userSettings: UserSettings,
        context: Context
    ): HomeIndexView {
        return HomeIndexViewModel(contentManager, userSettings)
    }

    /**
     * contentManager is accepted but not forwarded; the view model gets the model built by
     * createNodeRootModel plus context and settings.
     */
    open fun createNodeRootViewModel(
        model: HomeIndexView,
        context: Context,
        userSettings: UserSettings,
        contentManager: ContentManager
    ): NodeRootViewModel {
        return NodeRootViewModel(model, context, userSettings)
    }

    open fun createNodeContentModel(
        contentManager: ContentManager,
        userSettings: UserSettings
    ): ArticlesComponent {
        return NodeContentBaseViewModel(contentManager, userSettings)
    }

    /**
     * The declared return type is ArticleNodeHeaderViewModel, so an override may narrow it to a
     * subtype such as NodeContentViewModel.
     */
    open fun createNodeContentViewModel(
        model: ArticlesComponent,
        context: Context,
        userSettings: UserSettings,
        settingManager: RemoteSettingsHolder,
        cellItemsStore: CellItemStoreIO
    ): ArticleNodeHeaderViewModel {
        return NodeContentViewModel(model, context, userSettings, settingManager, cellItemsStore)
    }

    /**
     * This model factory is open, but createOpinionNodeContentViewModel below is final, so a
     * subclass can swap only the opinion model and not its view model.
     */
    open fun createOpinionNodeModel(
        contentManager: ContentManager,
        userSettings: UserSettings
    ): OpinionNodeContentModelIO {
        return OpinionNodeContentModel(contentManager, userSettings)
    }

    fun createOpinionNodeContentViewModel(
        model: OpinionNodeContentModelIO
    ): OpinionNodeContentViewModel {
        return OpinionNodeContentViewModel(model)
    }

    /**
     * context is ignored here; IssuePresenter is built from the content manager and settings
     * alone.
     */
    open fun createIndexModel(contentManager: ContentManager,
                              userSettings: UserSettings,
                              context: Context
    ): IndexModelIO {
        return IssuePresenter(contentManager, userSettings)
    }

    /**
     * The parameter order differs from the constructor order. IndexViewModel receives settings and
     * the content manager before the two stores, and the text store always comes before the image
     * store. Swapping the two stores would compile silently, because both have the same type.
     */
    open fun createIndexViewModel(model: IndexModelIO,
                                  textCellItemsStore: CellItemStoreIO,
                                  imageCellItemsStore: CellItemStoreIO,
                                  userSettings: UserSettings,
                                  contentManager: ContentManager,
                                  router: InkstoneRouter
    ): IndexViewModel {
        return IndexViewModel(model, userSettings, contentManager, textCellItemsStore, imageCellItemsStore, router)
    }

    /**
     * The two stores share one type, so their order matters: readCountCellItemStore is passed
     * before articleIndexCellItemStore, exactly as declared.
     */
    fun createReadCountViewModel(
            model: IndexModelIO,
            router: InkstoneRouter,
            contentManager: ContentManager,
            readCountCellItemStore: CellItemStoreIO,
            articleIndexCellItemStore: CellItemStoreIO): ReadCountPageViewModel =

            ReadCountPageViewModel(model, router, contentManager, readCountCellItemStore, articleIndexCellItemStore)

    /**
     * Final, like createCompleteReadViewModel; the presenter returned here is the model that
     * createCompleteReadViewModel expects.
     */
    fun createCompleteReadModel(contentManager: ContentManager): CompleteReadModel {
        return CompleteReadPresenter(contentManager)
    }

    fun createCompleteReadViewModel(model: CompleteReadModel): CompleteReadComponent {
        return CompleteReadViewModel(model)
    }

    open fun createSideMenuModel(contentManager: ContentManager): SideMenuContract {
        return SideMenuPresenter(contentManager)
    }

    /**
     * Takes only a cell store, so the presenter from createSideMenuModel is not wired into this
     * view model here.
     */
    fun createSideMenuViewModel(cellItemsStore: CellItemStoreIO): SideMenuViewModel {
        return SideMenuViewModel(cellItemsStore)
    }

    /**
     * Returns HomeIssueViewModel typed as IssueTimerContract, which is the model type
     * createNodeShareViewModel takes.
     */
    fun createNodeShareModel(contentManager: ContentManager, userSettings: UserSettings): IssueTimerContract {

        return HomeIssueViewModel(contentManager, userSettings)
    }

    fun createNodeShareViewModel(model: IssueTimerContract): NodeShareViewModel {

        return NodeShareViewModel(model)
    }
}
