/*
 * A template built from a header list and a footer list of template items.
 */
package com.evvania.android.data.template

class Template(
    val header: List<TemplateItem<Content>>,
    val footer: List<TemplateItem<Content>>
)
