package com.evvania.android.event;

/**
 * ExperimentsUpdatedEvent is used to notify the application that you have loaded experiments data
 * and can process this information to enable specific UI elements.
 * </p>
 * <strong>EXAMPLE</strong>
 * <pre>
 * BusProvider.getInstance().post(new ExperimentsUpdatedEvent());
 * </pre>
 */
public class ExperimentsUpdatedEvent {}
