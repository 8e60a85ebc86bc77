/*
 * Holds inbox screen state as observable values: a message list, one message's details, a loading
 * flag and an error text. Callers must pass a repository to init before using either load method.
 * Each load raises the loading flag, and the repository callback lowers it before publishing
 * either the data or the error message.
 */
package com.evvania.android.ui.inbox;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evvania.android.data.inbox.InboxMessage;
import com.evvania.android.repository.InboxMessagesRepository;
import com.evvania.android.util.SingleLiveEvent;

import java.util.List;

public class InboxMessagesViewModel extends ViewModel {

    private InboxMessagesRepository repository;

    private MutableLiveData<List<InboxMessage>> messageListLiveData = new MutableLiveData<>();
    private MutableLiveData<InboxMessage> messageDetailsLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> loadingStateLiveData = new MutableLiveData<>();
    private SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();

    public void init(InboxMessagesRepository repository) {
        this.repository = repository;
    }

    /**
     * The callback clears the loading flag before setting the result, so observers see loading end
     * first and then get the list or the error.
     */
    public void loadMessageList(String membershipSegment) {
        loadingStateLiveData.setValue(true);

        repository.getMessageList(membershipSegment, result -> {
            loadingStateLiveData.setValue(false);

            // A status other than SUCCESS or ERROR only clears the loading flag and changes
            // nothing else.
            switch (result.status) {
                case SUCCESS:
                    messageListLiveData.setValue(result.data);
                    break;
                case ERROR:
                    errorMessage.setValue(result.message);
                    break;
            }
        });
    }

    /**
     * Same flow as loadMessageList, except that a success fills the details value instead of the
     * list.
     */
    public void loadMessageDetails(String messageId) {
        loadingStateLiveData.setValue(true);

        repository.getMessageDetails(messageId, result -> {
            loadingStateLiveData.setValue(false);

            switch (result.status) {
                case SUCCESS:
                    messageDetailsLiveData.setValue(result.data);
                    break;
                case ERROR:
                    errorMessage.setValue(result.message);
                    break;
            }
        });
    }

    public MutableLiveData<List<InboxMessage>> getMessageListLiveData() {
        return messageListLiveData;
    }

    public MutableLiveData<InboxMessage> getMessageDetailsLiveData() {
        return messageDetailsLiveData;
    }

    public SingleLiveEvent<String> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<Boolean> getLoadingStateLiveData() {
        return loadingStateLiveData;
    }
}
