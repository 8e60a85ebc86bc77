/*
 * Returns the use case's isNetworkAvailable result unchanged, as a no-argument Boolean function.
 */
package app.contactlogout

import com.cordial.feature.contactlogout.usecase.ContactLogoutUseCaseImpl
import kotlin.jvm.functions.Function0

class ContactLogoutNetworkCheck(private val useCase: ContactLogoutUseCaseImpl) : Function0<Boolean> {

    override fun invoke(): Boolean = useCase.isNetworkAvailable()
}
