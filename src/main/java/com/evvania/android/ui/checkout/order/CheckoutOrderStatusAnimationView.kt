/*
 * Plays order status by switching a Lottie animation between frame ranges: from construction it
 * loops frames 0 to 57 forever as the loading state. displaySuccess and displayError only set
 * flags. The repeat listener applies the matching range at the next loop boundary, so the current
 * pass ends before the range changes. Success then loops 57 to 124 forever; error sets 0 to 57
 * with repeatCount 0 and reverse mode. Load failures go to an empty failure listener.
 */
package com.evvania.android.ui.checkout.order

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

class CheckoutOrderStatusAnimationView @JvmOverloads constructor(
    context: Context, attr: AttributeSet
) : LottieAnimationView(context, attr) {

    /**
     * At most one flag is true, because each display method sets one and clears the other;
     * displayLoading resets neither.
     */
    private var displaySuccessAnimation = false
    private var displayErrorAnimation = false

    init {
        displayLoading()

        addAnimatorListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationRepeat(animation: Animator) {
                    super.onAnimationRepeat(animation)

                    if (displaySuccessAnimation) {
                        // Success keeps repeatCount infinite, so this listener keeps firing and
                        // sets the same range again on every loop.
                        setMinAndMaxFrame(57, 124)
                        repeatCount = ValueAnimator.INFINITE
                    }
                    if (displayErrorAnimation) {
                        setMinAndMaxFrame(0, 57)
                        repeatCount = 0
                        repeatMode = ValueAnimator.REVERSE
                    }
                }
            }
        )

        // Animation load failures are ignored
        setFailureListener { }
    }

    fun displayLoading() {
        setMinAndMaxFrame(0, 57)
        repeatCount = ValueAnimator.INFINITE

        playAnimation()
    }

    /**
     * The empty cart shows the loading range's first frame, standing still.
     */
    fun displayEmptyCart() {
        cancelAnimation()
        frame = 0
    }

    fun displaySuccess() {
        displaySuccessAnimation = true
        displayErrorAnimation = false
    }

    fun displayError() {
        displaySuccessAnimation = false
        displayErrorAnimation = true
    }

}
