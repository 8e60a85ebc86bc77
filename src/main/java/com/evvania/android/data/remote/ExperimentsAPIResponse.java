/*
 * Holds two keyed maps from an experiments response: typed active experiments, and experiment
 * entries kept as raw JSON trees.
 */
package com.evvania.android.data.remote;

import com.evvania.android.data.experiment.Experiment;
import com.google.gson.JsonElement;

import java.util.HashMap;

@SuppressWarnings("unused")
public class ExperimentsAPIResponse {
    public HashMap<String, Experiment> active_experiments;

    public HashMap<String, JsonElement> experiments;
}
