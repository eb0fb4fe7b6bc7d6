/*
 * Marker interface with no members; cell renderers such as BaseCellRenderer implement it.
 */
package com.daltavel.inkstone.component.cell

interface Renderable
