/*
 * Fetches experiment definitions from the network, keeps only those whose ids the caller listed
 * and whose type is supported, and hands each one's parsed variation to the manager for its type.
 * Control runs fetchExperiments, then the repository callback, then mapActiveExperiments, then
 * mapExperiment for each match, and finally posts an ExperimentsUpdatedEvent on the bus. The
 * stored eligible ids are the state shared between the request and its asynchronous callback, so
 * mapping uses whatever list the latest fetch stored.
 */
package com.evvania.android.managers;

import com.evvania.android.api.ServerHostInterceptor;
import com.evvania.android.data.experiment.Experiment;
import com.evvania.android.data.experiment.ExperimentType;
import com.evvania.android.data.experiment.ReferralExperimentModel;
import com.evvania.android.data.experiment.SMSOptinExperimentModel;
import com.evvania.android.data.remote.ExperimentsAPIResponse;
import com.evvania.android.event.ExperimentsUpdatedEvent;
import com.evvania.android.repository.ExperimentsRepository;
import com.evvania.android.repository.ExperimentsRepositoryImpl;
import com.evvania.android.util.BusProvider;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * ExperimentsManager Controls the retrieval and storage of EvvaNia experiments.
 * </p>
 * <strong>EXAMPLE</strong>
 * <pre>
 * ArrayList<String> experimentIds = new ArrayList<>();
 * experimentIds.add("-LJchjEV5pSuPEK6uagC");
 *
 * ExperimentsManager experimentsManager = new ExperimentsManager();
 * experimentsManager.fetchExperiments(experimentIds);
 * </pre>
 */
public class ExperimentsManager {
    /**
     * The ids passed to the most recent fetch with a non-empty list. mapActiveExperiments reads
     * them when the response arrives.
     */
    private ArrayList<String> eligibleExperimentIds;

    /**
     * Will fetch experiment data matching the experiment ids in the parameter.
     *
     * @param experimentIds As a <code>ArrayList&lt;String&gt;</code>
     */
    public void fetchExperiments(ArrayList<String> experimentIds) {
        // A null or empty list returns at once, without a request and without replacing the stored
        // ids.
        if (CollectionUtils.isEmpty(experimentIds)) {
            return;
        }

        // The ids are stored before the request starts because the callback reads them later
        // rather than receiving them.
        eligibleExperimentIds = experimentIds;

        // The callback is invoked asynchronously by the repository's network executor.
        getRepository().getExperiments(resource -> {
            // Only SUCCESS is acted on; every other status is ignored, and no event is posted.
            switch (resource.status) {
                case SUCCESS:
                    ExperimentsAPIResponse response = resource.data;
                    // The response's active_experiments map holds each experiment's metadata (its
                    // type), and experiments holds the raw JSON payload, both keyed by experiment
                    // id.
                    mapActiveExperiments(response.active_experiments, response.experiments);

                    // The event is posted only after all mapping finishes, so listeners find the
                    // referral and SMS opt-in managers already filled.
                    BusProvider.getInstance().post(new ExperimentsUpdatedEvent());
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Builds a new Retrofit client on every call. Subclasses can override this to supply a
     * different repository.
     */
    protected ExperimentsRepository getRepository() {
        Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl("https://experiments.example/")
            .client(new OkHttpClient.Builder().addInterceptor(new ServerHostInterceptor()).build())
            .addConverterFactory(GsonConverterFactory.create());

        Retrofit retrofit = builder.build();
        return new ExperimentsRepositoryImpl(retrofit);
    }

    /**
     * Walks the eligible ids in list order. For example, with eligible ids [a, b] and active
     * experiments containing only a with a supported type, only a's payload is parsed; b is
     * skipped.
     */
    protected void mapActiveExperiments(HashMap<String, Experiment> activeExperiments, HashMap<String, JsonElement> experiments) {
        for (String experimentId : eligibleExperimentIds) {
            if (activeExperiments.containsKey(experimentId)) {
                Experiment experimentMetaInfo = activeExperiments.get(experimentId);

                // Unsupported types are skipped before their payload is looked up.
                if (!ExperimentType.isSupported(experimentMetaInfo.type)) {
                    continue;
                }

                // The payload comes from the second map under the same id as the metadata.
                JsonElement experimentData = experiments.get(experimentId);
                mapExperiment(experimentMetaInfo.type, experimentData);
            }
        }
    }

    /**
     * Parses the JSON into the model for the given type and registers it with that type's
     * singleton manager.
     */
    protected void mapExperiment(String type, JsonElement data) {
        // The check is repeated here so that a direct call with an unknown type does nothing.
        if (!ExperimentType.isSupported(type)) {
            return;
        }

        ExperimentType experimentType = ExperimentType.from(type);
        // Each recognised type has its own check, and each builds a fresh Gson instance to parse
        // its payload.
        if (ExperimentType.REFERRAL.equals(experimentType)) {
            ReferralExperimentModel variation = new Gson().fromJson(data, ReferralExperimentModel.class);
            ReferralExperimentManager.getInstance().addReferralExperiment(variation);
        }
        if (ExperimentType.SMS_OPTIN.equals(experimentType)) {
            SMSOptinExperimentModel smsOptinExperimentModel = new Gson().fromJson(data, SMSOptinExperimentModel.class);
            SMSOptinExperimentManager.getInstance().addSMSOptinExperiment(smsOptinExperimentModel);
        }
    }
}
