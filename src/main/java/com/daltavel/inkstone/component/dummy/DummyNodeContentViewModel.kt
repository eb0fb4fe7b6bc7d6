/*
 * Subclass of NodeContentViewModel that passes all five constructor arguments through in the same
 * order and adds nothing except a debug log on creation.
 */
package com.daltavel.inkstone.component.dummy

import android.content.Context
import com.daltavel.inkstone.component.articles.ArticlesComponent
import com.daltavel.inkstone.component.articles.NodeContentViewModel
import com.daltavel.inkstone.component.cell.CellItemStoreIO
import com.daltavel.inkstone.manager.RemoteSettingsHolder
import com.daltavel.inkstone.settings.UserSettings
import timber.log.Timber

class DummyNodeContentViewModel(nodeContentModel: ArticlesComponent, context: Context, userSettings: UserSettings, settingManager: RemoteSettingsHolder, cellItemsStore: CellItemStoreIO) : NodeContentViewModel(nodeContentModel, context, userSettings, settingManager, cellItemsStore) {

    init {
        // Runs only after the NodeContentViewModel initialisers finish, so the message marks a
        // fully constructed superclass.
        Timber.d("init DummyNodeContentViewModel")
    }
}
