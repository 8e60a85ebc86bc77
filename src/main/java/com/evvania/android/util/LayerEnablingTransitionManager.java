/*
 * Starts an AutoTransition for the next layout change under a view group and puts that group on a
 * hardware layer while the transition runs. The layer type is read when beginDelayedTransition is
 * called, before the start callback switches it, and that same value is put back on end or on
 * cancel. Pause and resume leave the layer as it is.
 */
package com.evvania.android.util;

import android.transition.AutoTransition;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;

/**
 * Starts a delayed auto transition on the scene root, which holds a hardware layer while the
 * transition runs.
 */
public final class LayerEnablingTransitionManager
{
    private LayerEnablingTransitionManager()
    {
    }

    public static void beginDelayedTransition(final ViewGroup sceneRoot)
    {
        final int layerType = sceneRoot.getLayerType();
        Transition transition = new AutoTransition();
        transition.addListener(new Transition.TransitionListener()
        {
            @Override
            public void onTransitionStart(Transition transition)
            {
                sceneRoot.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }

            @Override
            public void onTransitionEnd(Transition transition)
            {
                sceneRoot.setLayerType(layerType, null);
            }

            @Override
            public void onTransitionCancel(Transition transition)
            {
                // Without this, a cancelled transition would leave the group on a hardware layer.
                sceneRoot.setLayerType(layerType, null);
            }

            @Override
            public void onTransitionPause(Transition transition)
            {
            }

            @Override
            public void onTransitionResume(Transition transition)
            {
            }
        });
        TransitionManager.beginDelayedTransition(sceneRoot, transition);
    }
}
