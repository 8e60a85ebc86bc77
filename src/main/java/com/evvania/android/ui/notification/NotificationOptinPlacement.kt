/*
 * Lists the places where a notification opt-in prompt can appear, each as a singleton carrying the
 * prompt text. NotificationOptinUIState exposes this text through getLabel, and
 * NotificationOptinWidget shows it as its title. A new placement needs another object here.
 */
package com.evvania.android.ui.notification

sealed class NotificationOptinPlacement constructor(val label: String) {
    object InboxMessages : NotificationOptinPlacement(label = "Be the first to know about the latest offers!")
    object Wishlist : NotificationOptinPlacement(label = "Get notified when your favorites are on sale!")
    object Order : NotificationOptinPlacement(label = "Get notified about delivery updates")
    object LoyaltyDashboard : NotificationOptinPlacement(label = "Get notified when you unlock new Rewards")
    object VIPDashboard : NotificationOptinPlacement(label = "Get notified to Shop or Skip every month")
    object Showroom : NotificationOptinPlacement(label = "Get notified when your monthly Showroom drops")
    object LoyaltyDoublePointsCategory : NotificationOptinPlacement(label = "Get notified about the next Double Point Day!")
}
