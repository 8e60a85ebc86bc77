/*
 * Exposes the use case's isNetworkAvailable as a check reread on each invoke, typed Any.
 */
package contactcart

import com.cordial.feature.upsertcontactcart.usecase.UpsertContactCartUseCaseImpl

class IsNetworkAvailableCheck(private val useCase: UpsertContactCartUseCaseImpl) :
    Function0<Any> {
    override fun invoke(): Any = useCase.isNetworkAvailable
}
