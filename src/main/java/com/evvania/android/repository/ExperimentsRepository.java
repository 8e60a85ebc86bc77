package com.evvania.android.repository;

import com.evvania.android.api.NetworkCallback;
import com.evvania.android.data.remote.ExperimentsAPIResponse;

/**
 * ExperimentsRepository defines specific commands that the experiments service will need to support.
 */
public interface ExperimentsRepository {
    /**
     * The result arrives through the callback, not as a return value.
     */
    void getExperiments(NetworkCallback<ExperimentsAPIResponse> callback);
}
