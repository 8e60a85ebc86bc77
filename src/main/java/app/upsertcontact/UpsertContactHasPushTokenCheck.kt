/*
 * Returns the use case's hasPushToken answer for the request list captured at construction,
 * unchanged; it keeps no state beyond the use case and that list.
 */
package app.upsertcontact

import com.cordial.feature.upsertcontact.model.UpsertContactRequest
import com.cordial.feature.upsertcontact.usecase.UpsertContactUseCaseImpl
import kotlin.jvm.functions.Function0

class UpsertContactHasPushTokenCheck(
    private val useCase: UpsertContactUseCaseImpl,
    private val requests: List<UpsertContactRequest>,
) : Function0<Boolean> {

    override fun invoke(): Boolean = useCase.hasPushToken(requests)
}
