package com.evvania.android.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Gives the view a hardware layer while it animates and restores its own layer type afterwards.
 */
public class LayerEnablingAnimatorListener extends AnimatorListenerAdapter
{
    private final View view;
    private int layerType;

    public LayerEnablingAnimatorListener(View view)
    {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation)
    {
        layerType = view.getLayerType();
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        view.setLayerType(layerType, null);
    }
}
