/*
 * Gson deserializer that picks the concrete item class from the JSON "type" field. "image" is
 * deserialized through the context as a TemplateItemImage and "text" as a TemplateItemText. Any
 * other type, or a missing one, makes this return null instead of an item.
 */
package com.evvania.android.data.template

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class TemplateItemDeserializer : JsonDeserializer<TemplateItem<Content>> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): TemplateItem<Content>? {

        return when (json.asJsonObject?.get("type")?.asString) {
            TemplateItemType.IMAGE -> context.deserialize(
                json,
                TemplateItemImage::class.java
            )

            TemplateItemType.TEXT -> context.deserialize(
                json,
                TemplateItemText::class.java
            )

            else -> null
        }
    }
}
