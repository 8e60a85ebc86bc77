package com.evvania.android.data.cart;

/**
 * One option of a product sent to the cart: the option type and the selected value.
 */
public class ProductItemOption {
    private String type;
    private String value;

    public ProductItemOption(String type, String value) {
        this.type = type;
        this.value = value;
    }
}
