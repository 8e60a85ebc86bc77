package com.evvania.android.data.cms

/**
 * Base class for the content of a CMS element (ElementItem). Each element type has its own
 * subclass, picked by ElementItemDeserializer from the element's "type".
 */
open class Content
