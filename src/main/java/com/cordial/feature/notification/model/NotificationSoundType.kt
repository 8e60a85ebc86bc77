/*
 * The three ways a notification can sound: default, a custom sound, or silent.
 */
package com.cordial.feature.notification.model

enum class NotificationSoundType { DEFAULT, CUSTOM_SOUND, SILENT }
