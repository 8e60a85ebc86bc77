package com.cordial.feature.upsertcontactcart.model

/**
 * The contact's whole cart, sent to replace the one the server holds.
 */
class UpsertContactCartRequest(var cartItems: List<CartItem>)
