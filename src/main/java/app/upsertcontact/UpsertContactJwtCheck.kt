/*
 * Returns the use case's isJwtTokenNotEmpty result unchanged, as a no-argument Boolean function.
 */
package app.upsertcontact

import com.cordial.feature.upsertcontact.usecase.UpsertContactUseCaseImpl
import kotlin.jvm.functions.Function0

class UpsertContactJwtCheck(private val useCase: UpsertContactUseCaseImpl) : Function0<Boolean> {

    override fun invoke(): Boolean = useCase.isJwtTokenNotEmpty()
}
