package com.daltavel.inkstone.component.articles.detail

import com.daltavel.inkstone.component.Supplier

/**
 * Provider of decoration data
 */
interface ContentDecorationProvider: Supplier<ContentDecoration?>
