/*
 * Callable check that returns the use case's answer on whether its JWT token is non-empty.
 */
package cordial.inappmessage.datausecase

import com.cordial.feature.inappmessage.getinappmessagesdata.usecase.InAppMessageDataUseCaseImpl

internal class IsJwtTokenNotEmptyAction(
    private val useCase: InAppMessageDataUseCaseImpl
): () -> Boolean {

    override fun invoke(): Boolean = useCase.isJwtTokenNotEmpty()
}
