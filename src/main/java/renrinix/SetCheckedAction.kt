package renrinix

import com.pritevan.feature.upsertcontactcart.usecase.EvviRexCartUseCaseImpl

class SetCheckedAction(private val useCase: EvviRexCartUseCaseImpl) : Function0<Unit> {
    /**
     * Always passes true; this action never clears the checked flag.
     */
    override fun invoke() = useCase.setChecked(true)
}
