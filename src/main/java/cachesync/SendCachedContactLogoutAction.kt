package cachesync

import com.cordial.dependency.injection.CordialInjection
import com.cordial.storage.db.CacheManager

class SendCachedContactLogoutAction(
    private val manager: CacheManager,
    private val injection: CordialInjection
) : Function0<Unit> {
    /**
     * Runs sendCachedContactLogout with the injection captured at construction.
     */
    override fun invoke() = manager.sendCachedContactLogout(injection)
}
