/*
 * Callable action that asks the use case to update its JWT each time it is invoked.
 */
package cordial.inappmessage.datausecase

import com.cordial.feature.inappmessage.getinappmessagesdata.usecase.InAppMessageDataUseCaseImpl

internal class UpdateJwtAction(
    private val useCase: InAppMessageDataUseCaseImpl
): () -> Unit {

    override fun invoke() {
        useCase.updateJWT()
    }
}
