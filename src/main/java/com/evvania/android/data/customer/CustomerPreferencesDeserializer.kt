package com.evvania.android.data.customer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

/**
 * Parses the customer's preferences. The server sends an empty array instead of an object for
 * empty maps (sizes, categories) and may leave fields out; those read as empty maps, "" and 0, so
 * the non-null fields of CustomerPreferences are always set.
 */
class CustomerPreferencesDeserializer : JsonDeserializer<CustomerPreferences> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): CustomerPreferences {
        val preferences = if (json.isJsonObject) json.asJsonObject else JsonObject()

        val sizes = LinkedHashMap<String, String>()
        preferences.objectOrNull("sizes")?.entrySet()?.forEach { (key, value) ->
            if (!value.isJsonNull) sizes[key] = value.asString
        }
        val categories = LinkedHashMap<String, Boolean>()
        preferences.objectOrNull("categories")?.entrySet()?.forEach { (key, value) ->
            if (!value.isJsonNull) categories[key] = value.asBoolean
        }

        return CustomerPreferences(
            sizes = sizes,
            categories = categories,
            preferencesUpdatedAt = preferences.stringOrEmpty("preferences_updated_at"),
            version = preferences.get("version")?.takeUnless { it.isJsonNull }?.asInt ?: 0,
            sizesConfirmed = preferences.get("sizes_confirmed")?.takeUnless { it.isJsonNull }?.asBoolean ?: false,
            device = preferences.stringOrEmpty("device")
        )
    }

    private fun JsonObject.objectOrNull(name: String): JsonObject? =
        get(name)?.takeIf { it.isJsonObject }?.asJsonObject

    private fun JsonObject.stringOrEmpty(name: String): String =
        get(name)?.takeUnless { it.isJsonNull }?.asString ?: ""
}
