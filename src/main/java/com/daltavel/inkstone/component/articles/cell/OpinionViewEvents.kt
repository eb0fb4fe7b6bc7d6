/*
 * Groups a title relay, a retry relay and a style id into one event contract.
 */
package com.daltavel.inkstone.component.articles.cell

import com.jakewharton.rxrelay2.PublishRelay

interface OpinionViewEvents {
    val titleRelay: PublishRelay<String>
    val styleId: Int
    val retryRelay: PublishRelay<Unit>
}
