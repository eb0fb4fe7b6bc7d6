/*
 * Fans each posted interaction out to every registered receiver, each stored under a random UUID.
 * Registering returns a function that removes that receiver, or null if it is already registered.
 */
package com.daltavel.inkstone.component.articles

import java.util.HashMap
import java.util.UUID

class InteractionDispatcher {

  val receivers: HashMap<UUID, InteractionReceiver> = hashMapOf()

  private fun notifyReceivers(interaction: Interaction) {
    receivers.values.forEach {
      it.onInteraction(interaction)
    }
  }

  fun post(interaction: Interaction) {
    timber.log.Timber.d("[Interaction] received: $interaction")
    notifyReceivers(interaction)
  }

  fun register(receiver: InteractionReceiver): (() -> Unit)? {
    if (!receivers.values.contains(receiver)) {
      val uuid = UUID.randomUUID()
      receivers[uuid] = receiver
      return InteractionUnregister(this, uuid)
    }
    return null
  }
}
