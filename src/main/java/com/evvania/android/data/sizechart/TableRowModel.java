/*
 * One size-chart row: its cells in order and a color, 0 when unset.
 */
package com.evvania.android.data.sizechart;

import java.util.ArrayList;

public class TableRowModel {
    public int color = 0;
    public ArrayList<TableColumnModel> entries = new ArrayList<>();

    public TableRowModel() {
    }

}
