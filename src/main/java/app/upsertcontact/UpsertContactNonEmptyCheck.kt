/*
 * Returns true when the request list has at least one entry; an empty list gives false.
 */
package app.upsertcontact

import com.cordial.feature.upsertcontact.model.UpsertContactRequest
import kotlin.jvm.functions.Function0

class UpsertContactNonEmptyCheck(
    private val requests: List<UpsertContactRequest>,
) : Function0<Boolean> {

    override fun invoke(): Boolean = requests.isNotEmpty()
}
