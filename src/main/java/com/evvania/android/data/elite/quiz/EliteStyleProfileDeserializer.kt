package com.evvania.android.data.elite.quiz

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

/**
 * Reads the style profile from the form entries endpoint. The server answers with the list of
 * saved entries (oldest first) or with a single entry; the latest entry is the current profile.
 * With no entry the profile is empty.
 */
class EliteStyleProfileDeserializer : JsonDeserializer<EliteStyleProfile> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): EliteStyleProfile {
        val entry = if (json.isJsonArray) json.asJsonArray.lastOrNull() ?: JsonObject() else json
        // A plain Gson fills the profile's fields by their serialized names; the profile's only
        // constructor builds it from a quiz, which a saved entry is not.
        return Gson().fromJson(entry, EliteStyleProfile::class.java)
    }
}
