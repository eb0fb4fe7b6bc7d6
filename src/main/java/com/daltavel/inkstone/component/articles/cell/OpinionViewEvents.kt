package com.daltavel.inkstone.component.articles.cell

import b.d.b.PublishRelay

interface OpinionViewEvents {
    /**
     * A PublishRelay does not replay, so subscribers get only values emitted after they subscribe.
     */
    val titleRelay: PublishRelay<String>
    val styleId: Int
    val retryRelay: PublishRelay<Unit>
}
