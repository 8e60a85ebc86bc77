package com.pritevan.feature.notification.model

enum class NotificationSoundType { DEFAULT, CUSTOM_SOUND, SILENT }
