/*
 * Handles deleted message IDs for each stored message property, in list order. Each message first
 * gets its last in-app timestamp updated. A message whose mcID is in the list is removed through
 * useCase.f. Any other message is fetched with its position. For example, properties [A, B] and
 * IDs ["A"] remove A and fetch B at index 1.
 */
package cordial.inappmessage.datausecase

import android.util.Log
import com.cordial.feature.inappmessage.getinappmessagesdata.usecase.InAppMessageDataUseCaseImpl
import com.cordial.feature.inappmessage.model.InAppMessageProperties

internal class ProcessDeletedMessagesAction(
    private val properties: List<InAppMessageProperties>,
    private val useCase: InAppMessageDataUseCaseImpl
): (List<String>) -> Unit {

    override fun invoke(mcIdsToDelete: List<String>) {
        properties.forEachIndexed { index, message ->
            useCase.updateLastInAppTimestamp(message)
            when {
                mcIdsToDelete.contains(message.mcID) -> {
                    useCase.f.removeInAppMessageToDelete(message.mcID)
                    Log.i("CordialSdkLog", "The in-app message was removed after clicking on the related push notification")
                }
                else -> useCase.fetchInAppMessage(index, properties, message)
            }
        }
    }
}
