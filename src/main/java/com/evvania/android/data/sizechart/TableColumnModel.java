/*
 * Holds one size-chart cell: its text plus the raw span and column type attributes, all kept as
 * strings; toString prints all three.
 */
package com.evvania.android.data.sizechart;

public class TableColumnModel {
    public String value;
    public String span;
    public String type;

    public TableColumnModel() {
    }

    public TableColumnModel(String value, String span, String type) {
        this.value = value;
        this.span = span;
        this.type = type;
    }

    @Override
    public String toString() {
        return " value " + this.value + " span " + this.span + " type " + this.type;

    }
}
