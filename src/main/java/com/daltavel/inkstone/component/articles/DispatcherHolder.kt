package com.daltavel.inkstone.component.articles

/** Interaction should dispatch its related action to dispatcher. */
interface DispatcherHolder {
  /**
   * May be null, so callers must allow for a holder with no dispatcher.
   */
  val dispatcher: InteractionDispatcher?
}
