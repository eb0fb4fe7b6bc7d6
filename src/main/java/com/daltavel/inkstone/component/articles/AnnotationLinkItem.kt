/*
 * An Interaction that carries a text annotation together with a string key.
 */
package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.component.annotation.TextAnnotation

class AnnotationLinkItem(val annotation: TextAnnotation, val key: String) : Interaction(
)
