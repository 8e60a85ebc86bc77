/*
 * Template item fixed to the "text" type that holds ContentText.
 */
package com.evvania.android.data.template

class TemplateItemText(
    content: ContentText
) : TemplateItem<ContentText>(
    type = "text",
    content = content
)
