/*
 * Callable action that starts the use case's in-app messages data load when invoked.
 */
package cordial.inappmessage.datausecase

import com.cordial.feature.inappmessage.getinappmessagesdata.usecase.InAppMessageDataUseCaseImpl

internal class LoadInAppMessagesDataAction(
    private val useCase: InAppMessageDataUseCaseImpl
): () -> Unit {

    override fun invoke() {
        useCase.getInAppMessagesData()
    }
}
