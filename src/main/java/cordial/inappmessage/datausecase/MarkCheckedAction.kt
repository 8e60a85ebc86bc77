/*
 * Callable action that sets the use case's checked flag to true on each call.
 */
package cordial.inappmessage.datausecase

import com.cordial.feature.inappmessage.getinappmessagesdata.usecase.InAppMessageDataUseCaseImpl

internal class MarkCheckedAction(
    private val useCase: InAppMessageDataUseCaseImpl
): () -> Unit {

    override fun invoke() {
        useCase.setChecked(true)
    }
}
