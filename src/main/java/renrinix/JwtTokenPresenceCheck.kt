package renrinix

import com.pritevan.feature.upsertcontactcart.usecase.EvviRexCartUseCaseImpl

/**
 * Exposes the use case's isJwtTokenNotEmpty flag, boxed as Any, through Function0.
 */
class JwtTokenPresenceCheck(private val useCase: EvviRexCartUseCaseImpl) :
    Function0<Any> {
    override fun invoke(): Any = useCase.isJwtTokenNotEmpty
}
