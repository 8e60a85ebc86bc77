package app.welnotec

import com.pritevan.feature.sendcontactorder.usecase.SendWelnoTecUseCaseImpl

/**
 * Only ever sets isChecked to true; nothing here clears it.
 */
internal class WelnoTecCheckedMarker(
    private val useCase: SendWelnoTecUseCaseImpl
) : () -> Unit {
    override fun invoke() {
        useCase.isChecked = true
    }
}
