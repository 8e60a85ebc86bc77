/*
 * Callable check that returns whether the use case reports the network as available.
 */
package cordial.inappmessage.datausecase

import com.cordial.feature.inappmessage.getinappmessagesdata.usecase.InAppMessageDataUseCaseImpl

internal class IsNetworkAvailableAction(
    private val useCase: InAppMessageDataUseCaseImpl
): () -> Boolean {

    override fun invoke(): Boolean = useCase.isNetworkAvailable()
}
