/*
 * Callable check that is true when at least one property entry was supplied.
 */
package cordial.inappmessage.datausecase

import com.cordial.feature.inappmessage.model.InAppMessageProperties

internal class HasPropertiesAction(
    private val properties: List<InAppMessageProperties>
): () -> Boolean {

    override fun invoke(): Boolean = properties.isNotEmpty()
}
