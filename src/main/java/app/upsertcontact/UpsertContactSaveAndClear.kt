/*
 * Calls checkOnClearCache and then savePrimaryKey on the same requests and listener, in that
 * order. Neither call returns a result that is checked, so both run on every invocation, and the
 * listener may be null for both.
 */
package app.upsertcontact

import com.cordial.feature.upsertcontact.model.OnSetContactRequestFromDBListener
import com.cordial.feature.upsertcontact.model.UpsertContactRequest
import com.cordial.feature.upsertcontact.usecase.UpsertContactUseCaseImpl
import kotlin.Unit
import kotlin.jvm.functions.Function0

class UpsertContactSaveAndClear(
    private val useCase: UpsertContactUseCaseImpl,
    private val requests: List<UpsertContactRequest>,
    private val listener: OnSetContactRequestFromDBListener?,
) : Function0<Unit> {

    override fun invoke() {
        useCase.checkOnClearCache(requests, listener)
        useCase.savePrimaryKey(requests, listener)
    }
}
