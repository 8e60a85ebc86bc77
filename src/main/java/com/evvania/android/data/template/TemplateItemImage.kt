/*
 * Template item fixed to the "image" type that holds ContentImage.
 */
package com.evvania.android.data.template

class TemplateItemImage(
    content: ContentImage
) : TemplateItem<ContentImage>(
    type = "image",
    content = content
)
