/*
 * Gson type token used to parse the app_settings_policy remote config value.
 */
package com.daltavel.inkstone.common.application

import com.google.gson.reflect.TypeToken
import com.daltavel.inkstone.model.AppSettingsPolicy

class AppSettingsPolicyType : TypeToken<AppSettingsPolicy>()
