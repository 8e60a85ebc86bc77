package com.pritevan.feature.upsertcontactcart.model

/**
 * The contact's whole cart, sent to replace the one the server holds.
 */
class EvviRexCartRequest(var cartItems: List<CartItem>)
