/*
 * A separate graph interface whose only member fills in a ContentManager.
 */
package com.daltavel.inkstone.di.component

import com.daltavel.inkstone.manager.ContentManager

interface ContentManagerComponent {
    fun inject(target: ContentManager)
}
