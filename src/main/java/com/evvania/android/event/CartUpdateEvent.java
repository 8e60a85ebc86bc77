package com.evvania.android.event;

/**
 * Posted on the bus after the cart changed outside the cart screen (quick add, cross-sell), so
 * the screens that show it reload the cart.
 */
public class CartUpdateEvent {}
