/*
 * Names the sources a deep link can come from and tells which of them start inside the app.
 */
package com.daltavel.inkstone.config

object IntentValues {
  object DeeplinkSource {
    // push source
    val pushNotificationSource = "push_notification"
    // fragment source
    val rootFragmentRouterSource = "root_fragment_router"
    val currentContextSource = "current_context"
  }

  /**
   * Only current_context and root_fragment_router count; push_notification and null give false.
   */
  fun isInAppDeeplink(value: String?): Boolean =
      value == DeeplinkSource.currentContextSource || value == DeeplinkSource.rootFragmentRouterSource
}
