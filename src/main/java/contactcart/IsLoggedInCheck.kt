/*
 * Exposes the use case's isLoggedIn as a check reread on each invoke.
 */
package contactcart

import com.cordial.feature.upsertcontactcart.usecase.UpsertContactCartUseCaseImpl

class IsLoggedInCheck(private val useCase: UpsertContactCartUseCaseImpl) :
    Function0<Any> {
    override fun invoke(): Any = useCase.isLoggedIn
}
