/*
 * Sizes and places the in-app message card inside its parent. Horizontal margins come from the
 * message's percentage margins. Vertical margins come from the parent height minus the given
 * offset. The web view fills the card and gets an initial scale fitted to the card's width, and
 * the card's elevation is then set to 8.
 */
package cordial.inappmessage.layout

import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import com.cordial.feature.inappmessage.model.InAppMessageData
import com.cordial.feature.inappmessage.ui.activity.InAppMessageActivity
import com.cordial.util.ScreenUtils

internal class ApplyMessageLayoutAction(
    private val activity: InAppMessageActivity,
    private val data: InAppMessageData,
    private val offset: Double
): () -> Unit {

    override fun invoke() {

        val binding = activity.a

        val screenWidth = ScreenUtils.getScreenWidth(activity)

        // Side margins are percentages of the screen width; top and bottom margins center the card vertically
        val targetHeight = binding.vgInAppParent.height
        // For example, a margin start of 5 on a 1080 px screen gives 54 px.
        val marginStartPx = (data.margin.start * screenWidth) / 100
        val marginEndPx = (data.margin.end * screenWidth) / 100
        // For example, a height of 1920 with an offset of 1200 gives 360 px above and below.
        val marginTopBottomPx = (targetHeight - offset) / 2

        val cvParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        cvParams.gravity = Gravity.CENTER
        // The margins are truncated to whole pixels by toInt.
        cvParams.setMargins(
            marginStartPx.toInt(),
            marginTopBottomPx.toInt(),
            marginEndPx.toInt(),
            marginTopBottomPx.toInt()
        )

        binding.cvInAppMessage.layoutParams = cvParams

        val wvParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        binding.wvInAppMessage.layoutParams = wvParams

        // The scale uses the screen width minus both side margins, so the web content fits the
        // card width rather than the full screen.
        binding.wvInAppMessage.setInitialScale(
            ScreenUtils.getInitialScaleByWidth(activity, screenWidth - marginStartPx - marginEndPx)
        )

        activity.setCardViewElevation(binding, 8f)
    }
}
