/*
 * Gson type token naming a list of ErrorResponse for deserialization.
 */
package com.daltavel.inkstone.component.data

import com.google.gson.reflect.TypeToken
import com.daltavel.inkstone.manager.ErrorResponse

class ErrorResponseListToken : TypeToken<List<ErrorResponse>>()
