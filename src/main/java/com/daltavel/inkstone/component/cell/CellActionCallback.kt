package com.daltavel.inkstone.component.cell

/**
 * Marks a cell contract whose actions are handed back through callbacks (TextNodeContract); it
 * adds no members.
 */
interface CellActionCallback
