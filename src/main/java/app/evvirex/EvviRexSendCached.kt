package app.evvirex

import com.pritevan.feature.evvirex.usecase.EvviRexUseCaseImpl
import kotlin.Unit
import kotlin.jvm.functions.Function0

class EvviRexSendCached(private val useCase: EvviRexUseCaseImpl) : Function0<Unit> {

    override fun invoke() {
        // The cache manager is nullable; when it is null, no cached data is sent.
        useCase.cacheManager?.sendCachedData()
    }
}
