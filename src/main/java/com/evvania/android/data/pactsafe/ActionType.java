package com.evvania.android.data.pactsafe;

/**
 * The action a signer took, sent as the "action" of PactSafeCustomData.
 */
public interface ActionType {
    String getActionType();
}
