/*
 * Callable action that triggers the cached in-app message fetch only when shouldFetch is true and
 * useCase.d is non-null.
 */
package cordial.inappmessage.datausecase

import com.cordial.feature.inappmessage.getinappmessagesdata.usecase.InAppMessageDataUseCaseImpl

internal class FetchCachedMessageAction(
    private val shouldFetch: Boolean,
    private val useCase: InAppMessageDataUseCaseImpl
): () -> Unit {

    override fun invoke() {
        if (shouldFetch) useCase.d?.fetchInAppMessageFromCache()
    }
}
