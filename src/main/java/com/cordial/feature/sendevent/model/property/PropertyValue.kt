/*
 * Holds property values as either a string or a JSON array, and converts maps of them to and from
 * a JSONObject.
 */
package com.cordial.feature.sendevent.model.property

import org.json.JSONArray
import org.json.JSONObject

/**
 * A value of an event's or a cart item's properties.
 */
sealed class PropertyValue {
    abstract val value: Any

    class StringProperty(override val value: String) : PropertyValue()

    class JSONArrayProperty(override val value: JSONArray) : PropertyValue()

    companion object {
        fun toJSONObject(properties: Map<String, PropertyValue>): JSONObject {
            val json = JSONObject()
            properties.forEach { (key, property) -> json.put(key, property.value) }
            return json
        }

        fun fromJSONObject(json: JSONObject): Map<String, PropertyValue> =
            json.keys().asSequence().associateWith { key ->
                val value = json.get(key)
                // Anything other than an array is kept as its string form, so value types do not
                // survive a round trip: {"n":5} reads back as StringProperty("5"), and a nested
                // object comes back as its JSON text.
                if (value is JSONArray) JSONArrayProperty(value) else StringProperty(value.toString())
            }
    }
}
