/*
 * A marker type with no fields or methods; only its type carries meaning.
 */
package com.evvania.android.event

class RemoteConfigUpdateEvent
