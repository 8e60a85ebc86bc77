// Stand-in for Microsoft Clarity's com.microsoft.clarity.ClarityConfig (session replay SDK, not
// served by any registry): the project settings handed to Clarity.initialize, which the plain
// Clarity stand-in does not use.
package com.microsoft.clarity;

public class ClarityConfig {
    public ClarityConfig(String projectId) {
    }
}
