/*
 * Unwraps the Profile member of the incoming JSON object and maps it into an Audience with a new
 * Gson instance, so the outer object's other members are ignored.
 */
package com.daltavel.inkstone.model.audience

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class AudienceDeserializer: JsonDeserializer<Audience> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Audience {
        val profile = json?.asJsonObject?.get("Profile")
        return Gson().fromJson(profile, Audience::class.java)
    }
}
