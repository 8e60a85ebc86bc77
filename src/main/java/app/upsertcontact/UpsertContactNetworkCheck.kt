/*
 * Returns the use case's isNetworkAvailable result unchanged, as a no-argument Boolean function.
 */
package app.upsertcontact

import com.cordial.feature.upsertcontact.usecase.UpsertContactUseCaseImpl
import kotlin.jvm.functions.Function0

class UpsertContactNetworkCheck(private val useCase: UpsertContactUseCaseImpl) : Function0<Boolean> {

    override fun invoke(): Boolean = useCase.isNetworkAvailable()
}
