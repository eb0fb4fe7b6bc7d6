/*
 * Gson type token used to parse the UI settings rules from remote config.
 */
package com.daltavel.inkstone.common.application

import com.google.gson.reflect.TypeToken
import com.daltavel.inkstone.model.UISettingsPolicy

class UiSettingsPolicyType : TypeToken<UISettingsPolicy>()
