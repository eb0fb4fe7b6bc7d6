/*
 * Implemented by objects that handle interactions posted through an InteractionDispatcher.
 */
package com.daltavel.inkstone.component.articles

interface InteractionReceiver {
  var dispatcher: InteractionDispatcher?
  fun onInteraction(interaction  : Interaction)
}
