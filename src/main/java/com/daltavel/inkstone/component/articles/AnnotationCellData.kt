/*
 * A subclass of the sealed Interaction that holds an optional TextAnnotation, null by default.
 */
package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.component.annotation.TextAnnotation

class AnnotationCellData(private val annotation: TextAnnotation? = null) : Interaction()
