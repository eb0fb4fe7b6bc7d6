/*
 * An Interaction that holds a text annotation privately, together with an integer position and a
 * string key.
 */
package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.component.annotation.TextAnnotation

class AnnotationSpanItem(private val annotation: TextAnnotation, val position: Int, val key: String) : Interaction(
)
