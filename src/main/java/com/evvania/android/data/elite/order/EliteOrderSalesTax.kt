/*
 * Holds the sales tax total that Gson reads from the sales_tax_total_cents field.
 */
package com.evvania.android.data.elite.order

import com.google.gson.annotations.SerializedName

class EliteOrderSalesTax(@SerializedName("sales_tax_total_cents") val amountInCents: Int)
