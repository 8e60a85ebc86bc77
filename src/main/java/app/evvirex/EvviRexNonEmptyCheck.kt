package app.evvirex

import com.pritevan.feature.evvirex.model.EvviRexRequest
import kotlin.jvm.functions.Function0

/**
 * Guard that is true only when at least one request is present.
 */
class EvviRexNonEmptyCheck(
    private val requests: List<EvviRexRequest>,
) : Function0<Boolean> {

    override fun invoke(): Boolean = requests.isNotEmpty()
}
