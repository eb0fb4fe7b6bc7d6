/*
 * Sealed base class that AnnotationCellData, AutoScrollCellData and PlaceholderCellData extend.
 */
package com.daltavel.inkstone.component.articles

sealed class Interaction
