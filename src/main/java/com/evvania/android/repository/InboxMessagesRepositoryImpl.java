/*
 * Implements the inbox repository: it lists messages for a segments query and fetches a single
 * message by id. On a successful list call, it first pushes the list into the CustomerManager
 * singleton and then forwards the result. Detail calls go straight to the caller's callback. The
 * Retrofit service is created once, in the constructor, and reused for every call.
 */
package com.evvania.android.repository;

import com.evvania.android.api.NetworkCallExecutor;
import com.evvania.android.api.NetworkCallback;
import com.evvania.android.api.NetworkResource;
import com.evvania.android.api.Status;
import com.evvania.android.data.inbox.InboxMessage;
import com.evvania.android.managers.customer.CustomerManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * InboxMessagesRepositoryImpl implementation of {@link InboxMessagesRepository} that can gather the
 * appropriate information and drive the NetworkCallExecutor.
 *
 * @see InboxMessagesRepository
 */
public class InboxMessagesRepositoryImpl implements InboxMessagesRepository {
    private InboxMessagesService service;

    /**
     * The service proxy is created here once, so each repository instance reuses it for all later
     * requests.
     */
    public InboxMessagesRepositoryImpl(Retrofit retrofit) {
        service = retrofit.create(InboxMessagesService.class);
    }

    @Override
    public void getMessageList(String segments, NetworkCallback<List<InboxMessage>> callback) {
        // The segments string becomes the "segments" query parameter.
        Call<ArrayList<InboxMessage>> call = service.getMessageList(segments);
        new NetworkCallExecutor<>(call).execute(response -> {
            if (response.status == Status.SUCCESS) {
                // The customer's stored list is updated before the caller's callback runs, so the
                // callback sees CustomerManager already current.
                CustomerManager.getInstance().updateInboxMessageList(response.data);
            }

            // The raw cast bridges ArrayList to List in the NetworkResource type. The callback receives
            // every status, not only success.
            callback.onNetworkCallback((NetworkResource) response);
        });
    }

    @Override
    public void getMessageDetails(String messageId, NetworkCallback<InboxMessage> callback) {
        Call<InboxMessage> call = service.getMessageDetails(messageId);
        // Detail results skip CustomerManager and go directly to the callback.
        new NetworkCallExecutor<>(call).execute(callback);
    }

    public interface InboxMessagesService {
        @GET("/v7/rich_messages/")
        Call<ArrayList<InboxMessage>> getMessageList(@Query("segments") String segments);

        /**
         * Retrofit substitutes the message id into the {id} path segment, URL-encoding it by
         * default.
         */
        @GET("/v7/rich_messages/{id}")
        Call<InboxMessage> getMessageDetails(@Path("id") String messageId);
    }
}
