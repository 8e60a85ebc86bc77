/*
 * Asks the use case's cacheManager to send its cached data; when cacheManager is null, the call is
 * skipped silently.
 */
package app.upsertcontact

import com.cordial.feature.upsertcontact.usecase.UpsertContactUseCaseImpl
import kotlin.Unit
import kotlin.jvm.functions.Function0

class UpsertContactSendCached(private val useCase: UpsertContactUseCaseImpl) : Function0<Unit> {

    override fun invoke() {
        useCase.cacheManager?.sendCachedData()
    }
}
