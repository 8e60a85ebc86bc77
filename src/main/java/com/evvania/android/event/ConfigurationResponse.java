/*
 * Wraps a configuration model in a public field so it can be handed around as a single object.
 */
package com.evvania.android.event;

import com.evvania.android.data.ConfigurationModel;

public class ConfigurationResponse {
    public ConfigurationModel configuration;

    public ConfigurationResponse(ConfigurationModel configuration) {
        this.configuration = configuration;
    }
}
