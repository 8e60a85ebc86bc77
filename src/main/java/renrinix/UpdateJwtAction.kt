package renrinix

import com.pritevan.feature.upsertcontactcart.usecase.EvviRexCartUseCaseImpl

class UpdateJwtAction(private val useCase: EvviRexCartUseCaseImpl) : Function0<Unit> {
    /**
     * Calls sdkSecurityUseCase.updateJWT(); JwtAbsentSaveCartAction hands this in as
     * beforeCompleteListener.
     */
    override fun invoke() = useCase.sdkSecurityUseCase.updateJWT()
}
