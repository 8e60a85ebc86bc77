/*
 * A Gson type token that captures the nullable Document type for deserialization.
 */
package com.evvania.android.util

import com.evvania.android.data.cms.Document
import com.google.gson.reflect.TypeToken

class HomepageDocumentTypeToken : TypeToken<Document?>()
