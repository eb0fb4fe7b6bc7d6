/*
 * When invoked, removes one receiver, by its UUID, from the dispatcher's map.
 */
package com.daltavel.inkstone.component.articles

import java.util.UUID

class InteractionUnregister(private val dispatcher: InteractionDispatcher,
                            private val receiverId: UUID)
  : () -> Unit {
  override fun invoke() {
    unregister()
  }

  fun unregister() {
    dispatcher.receivers.remove(receiverId)
  }
}
