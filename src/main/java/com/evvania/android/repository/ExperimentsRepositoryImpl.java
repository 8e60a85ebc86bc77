/*
 * Implements the experiments repository on top of a supplied Retrofit instance. Each
 * getExperiments call creates the service, issues a GET for the experiments JSON, and passes the
 * callback straight to the network executor, which reports the result.
 */
package com.evvania.android.repository;

import com.evvania.android.api.NetworkCallExecutor;
import com.evvania.android.api.NetworkCallback;
import com.evvania.android.data.remote.ExperimentsAPIResponse;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;

/**
 * ExperimentsRepositoryImpl implementation of {@link ExperimentsRepository} that can gather the
 * appropriate information and drive the NetworkCallExecutor.
 *
 * @see ExperimentsRepository
 */
public class ExperimentsRepositoryImpl implements ExperimentsRepository {
    private Retrofit retrofit;

    public ExperimentsRepositoryImpl(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public void getExperiments(NetworkCallback<ExperimentsAPIResponse> callback) {
        loadDataFromAPI(callback);
    }

    private void loadDataFromAPI(NetworkCallback<ExperimentsAPIResponse> callback) {
        // The service proxy is rebuilt on every request rather than cached.
        ExperimentsService service = retrofit.create(ExperimentsService.class);
        Call<ExperimentsAPIResponse> call = service.getExperimentsData();

        NetworkCallExecutor<ExperimentsAPIResponse> executor = new NetworkCallExecutor<>(call);
        executor.execute(callback);
    }

    public interface ExperimentsService {
        /**
         * Because the path starts with a slash, Retrofit resolves it from the host root and
         * ignores any path in the base URL.
         */
        @GET("/experiments.json")
        Call<ExperimentsAPIResponse> getExperimentsData();
    }
}
