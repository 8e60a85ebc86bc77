/*
 * Reports cached events by negating the stored cache-empty flag.
 */
package app.sendevent

import com.cordial.feature.sendevent.usecase.SendEventUseCaseImpl
import com.cordial.storage.preferences.PreferenceKeys

internal class SendEventHasCachedEventsCheck(
    private val useCase: SendEventUseCaseImpl
) : () -> Any? {
    /**
     * An unset flag reads as false, giving true.
     */
    override fun invoke(): Any? =
        !useCase.preferences.getBoolean(PreferenceKeys.IS_CACHED_EVENTS_EMPTY, false)
}
