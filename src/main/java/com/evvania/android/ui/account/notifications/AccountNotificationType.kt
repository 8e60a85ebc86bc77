/*
 * The notification channels shown as rows, each with its display title.
 */
package com.evvania.android.ui.account.notifications

enum class AccountNotificationType(val title: String) {
    EMAIL("Email Notifications"),
    SMS("SMS Notifications")
}
