/*
 * Stores in preferences whether the cached event count it receives is zero.
 */
package app.sendevent

import com.cordial.feature.sendevent.usecase.SendEventUseCaseImpl
import com.cordial.storage.preferences.PreferenceKeys

internal class SendEventCacheEmptyUpdater(
    private val useCase: SendEventUseCaseImpl
) : (Any?) -> Unit {
    override fun invoke(count: Any?) {
        // A null or non-Number argument makes this cast throw.
        val numberOfCacheRecords = (count as Number).toLong()
        useCase.preferences.put(PreferenceKeys.IS_CACHED_EVENTS_EMPTY, numberOfCacheRecords == 0L)
    }
}
