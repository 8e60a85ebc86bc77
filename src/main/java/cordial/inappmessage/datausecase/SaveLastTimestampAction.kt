/*
 * Callable action that stores the current time as the use case's last in-app timestamp.
 */
package cordial.inappmessage.datausecase

import com.cordial.feature.inappmessage.getinappmessagesdata.usecase.InAppMessageDataUseCaseImpl

internal class SaveLastTimestampAction(
    private val useCase: InAppMessageDataUseCaseImpl
): () -> Unit {

    override fun invoke() {
        useCase.saveCurrentTimeAsLastInAppTimestamp()
    }
}
