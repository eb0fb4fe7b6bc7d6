/*
 * Lets a cell supply an optional ContentDecoration for its text.
 */
package com.daltavel.inkstone.component.articles.cell

import com.daltavel.inkstone.component.Supplier

interface ArticleCallback : Supplier<ContentDecoration?>
