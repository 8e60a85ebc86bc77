/*
 * Supplies a Kohii instance for the given context through a Capsule holder, and its factory builds
 * it with the fast-start ExoPlayer config.
 */
package com.evvania.android.widget.video

import android.content.Context
import kohii.v1.exoplayer.ExoPlayerConfig
import kohii.v1.exoplayer.Kohii
import kohii.v1.exoplayer.createKohii
import kohii.v1.utils.Capsule

object KohiiProvider {

	@Suppress("SpellCheckingInspection")
	private val capsule = Capsule<Kohii, Context>({ context -> createKohii(context, ExoPlayerConfig.FAST_START) })

	fun get(context: Context): Kohii = capsule.get(context)
}
