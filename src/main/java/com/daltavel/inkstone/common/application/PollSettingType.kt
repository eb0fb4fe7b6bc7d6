/*
 * Gson type token used to parse the poll_settings remote config value.
 */
package com.daltavel.inkstone.common.application

import com.google.gson.reflect.TypeToken
import com.daltavel.inkstone.model.PollSetting

class PollSettingType : TypeToken<PollSetting>()
