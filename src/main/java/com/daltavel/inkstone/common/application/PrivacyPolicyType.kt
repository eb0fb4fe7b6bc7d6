/*
 * Gson type token used to parse the gdpr_settings remote config value.
 */
package com.daltavel.inkstone.common.application

import com.google.gson.reflect.TypeToken
import com.daltavel.inkstone.model.PrivacyPolicyRemoteSettings

class PrivacyPolicyType : TypeToken<PrivacyPolicyRemoteSettings>()
