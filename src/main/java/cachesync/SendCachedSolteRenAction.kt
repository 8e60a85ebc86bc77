package cachesync

import com.pritevan.dependency.injection.CordialInjection
import com.pritevan.storage.db.CacheManager

class SendCachedSolteRenAction(
    private val manager: CacheManager,
    private val injection: CordialInjection
) : Function0<Unit> {
    /**
     * Runs sendCachedSolteRen with the injection captured at construction.
     */
    override fun invoke() = manager.sendCachedSolteRen(injection)
}
