// Stand-in for Groupie's com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder: a holder
// that is a kotlinx LayoutContainer, so synthetic view accessors resolve against its row. Kotlin, so
// that its container view is non-null to Kotlin callers.
package com.xwray.groupie.kotlinandroidextensions

import android.view.View
import kotlinx.android.extensions.LayoutContainer

open class GroupieViewHolder(override val containerView: View) :
    com.xwray.groupie.GroupieViewHolder(containerView), LayoutContainer
