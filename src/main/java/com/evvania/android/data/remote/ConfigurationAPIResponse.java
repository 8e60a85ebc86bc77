/*
 * Wraps the configuration object returned by a configuration request.
 */
package com.evvania.android.data.remote;

import com.evvania.android.data.ConfigurationModel;

public class ConfigurationAPIResponse
{
    public ConfigurationModel configuration;
}
