/*
 * Callable action that passes the stored message properties to the use case's
 * fetch-if-not-tapped-on-related-notification step.
 */
package cordial.inappmessage.datausecase

import com.cordial.feature.inappmessage.getinappmessagesdata.usecase.InAppMessageDataUseCaseImpl
import com.cordial.feature.inappmessage.model.InAppMessageProperties

internal class FetchNotTappedMessagesAction(
    private val useCase: InAppMessageDataUseCaseImpl,
    private val properties: List<InAppMessageProperties>
): () -> Unit {

    override fun invoke() {
        useCase.fetchInAppMessageIfNotTappedOnRelatedNotification(properties)
    }
}
