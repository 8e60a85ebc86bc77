/*
 * Keeps the ids and versions of the published contracts and attaches them to outgoing acceptance
 * requests. getContracts loads a map from contract id to version and fills two parallel lists;
 * send copies those lists into the params and posts them, ignoring the result. send does not wait
 * for loading, so it uses whatever the lists hold when called. Before any load succeeds, both
 * lists are empty.
 */
package com.evvania.android.managers;

import com.evvania.android.api.NetworkCallExecutor;
import com.evvania.android.api.Status;
import com.evvania.android.data.pactsafe.PactSafeParams;
import com.evvania.android.repository.PactSafeRespository;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * PactSafe manager controls the retrieval of pactsafe contracts and sends their acceptance.
 */
public class PactSafeManager {
    /**
     * These two lists run in parallel: the entry at index i in each comes from the same map key.
     */
    private ArrayList<Integer> contractIds;
    private ArrayList<String> contractVersions;
    private static PactSafeManager instance;

    public PactSafeManager() {
        contractIds = new ArrayList<>();
        contractVersions = new ArrayList<>();
    }

    /**
     * Checking null again inside the synchronized method means a caller that loses a race does not
     * replace the instance another caller created.
     */
    private static synchronized void createInstance() {
        if (instance == null) {
            instance = new PactSafeManager();
        }
    }

    public static PactSafeManager getInstance() {
        if (instance == null) {
            createInstance();
        }

        return instance;
    }

    /**
     * getContracts Loads specific pact safe information including contract IDs and versions.
     */
    public void getContracts() {
        Call<Map<String, String>> call = PactSafeRespository.get().init(
            "YOUR_PACTSAFE_SITE_ID",
            "11590,11591"
        );

        NetworkCallExecutor<Map<String, String>> executor = new NetworkCallExecutor<>(call);
        // The lists change only on SUCCESS with a non-null map. Failures leave any earlier
        // contracts in place.
        executor.execute(response -> {
            if (response.status == Status.SUCCESS && response.data != null) {
                setupContracts(response.data);
            }
        });
    }

    private void setupContracts(Map<String, String> contracts) {
        // Clearing first makes each load replace the lists rather than append to them.
        contractIds.clear();
        contractVersions.clear();

        Set<String> keys = contracts.keySet();
        // Entries follow the map's key iteration order. For example, {"12":"v2","15":"v1"} yields
        // ids [12, 15] and versions ["v2","v1"]. A non-numeric key makes Integer.parseInt throw
        // NumberFormatException.
        for (String key: keys) {
            contractIds.add(Integer.parseInt(key));
            contractVersions.add(contracts.get(key));
        }
    }

    public void send(PactSafeParams params) {
        params.setContractIds(contractIds);
        params.setContractVersions(contractVersions);

        Call<ResponseBody> call = PactSafeRespository.get().send(params);
        NetworkCallExecutor<ResponseBody> executor = new NetworkCallExecutor<>(call);
        executor.execute(response -> {});
    }
}
