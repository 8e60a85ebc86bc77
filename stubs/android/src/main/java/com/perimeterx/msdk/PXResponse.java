// Stand-in for PerimeterX's com.perimeterx.msdk.PXResponse (bot-protection SDK, not served by any
// registry): what PXManager.checkError made of an error body.
package com.perimeterx.msdk;

public class PXResponse {
    public enum Enforcement {
        NOT_PX_BLOCK,
        BLOCK,
        CAPTCHA
    }

    private final Enforcement enforcement;

    PXResponse(Enforcement enforcement) {
        this.enforcement = enforcement;
    }

    public Enforcement enforcement() {
        return enforcement;
    }
}
