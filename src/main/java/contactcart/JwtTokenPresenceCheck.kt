/*
 * Exposes the use case's isJwtTokenNotEmpty as a check reread on each invoke, typed Any.
 */
package contactcart

import com.cordial.feature.upsertcontactcart.usecase.UpsertContactCartUseCaseImpl

class JwtTokenPresenceCheck(private val useCase: UpsertContactCartUseCaseImpl) :
    Function0<Any> {
    override fun invoke(): Any = useCase.isJwtTokenNotEmpty
}
