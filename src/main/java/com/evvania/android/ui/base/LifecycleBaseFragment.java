package com.evvania.android.ui.base;

/**
 * BaseFragment for screens that observe LiveData with their own (view) lifecycle; the androidx
 * Fragment already is the LifecycleOwner.
 */
public class LifecycleBaseFragment extends BaseFragment {
}
