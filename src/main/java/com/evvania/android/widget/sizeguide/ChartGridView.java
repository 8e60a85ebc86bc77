/*
 * Builds a size chart as a GridLayout of styled text cells, one cell per entry of each row model.
 * The first row fixes the column count. Cells in the first row and first column are bold, and only
 * first-row cells draw a bottom divider. Cell sizes come from dimension resources read once in the
 * constructor.
 */
package com.evvania.android.widget.sizeguide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.gridlayout.widget.GridLayout;

import com.evvania.android.R;
import com.evvania.android.data.sizechart.TableColumnModel;
import com.evvania.android.data.sizechart.TableRowModel;
import com.evvania.android.util.ColorUtils;
import com.evvania.android.widget.AMTextView;

import java.util.ArrayList;

public class ChartGridView extends GridLayout {

    int columnWidth;
    int rowHeight;
    int dividerHeight;

    public ChartGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupDimensions();
    }

    private void setupDimensions() {
        columnWidth   = getResources().getDimensionPixelSize(R.dimen.chart_column_width);
        rowHeight     = getResources().getDimensionPixelSize(R.dimen.chart_row_height);
        dividerHeight = getResources().getDimensionPixelSize(R.dimen.divider_height);
    }

    @SuppressLint("ResourceType")
    public void setup(ArrayList<TableRowModel> rows) {
        // The rows list must hold at least one row, because the first row's entry count sets the
        // grid's column count.
        int columnCount = rows.get(0).entries.size();
        setColumnCount(columnCount);

        int rIndex = 0;
        for (TableRowModel row : rows) {
            ArrayList<TableColumnModel> columns = row.entries;
            int cIndex = 0;
            for (TableColumnModel column : columns) {
                LayoutParams params = getLayoutParams(rIndex, cIndex, columns.size());

                AMTextView columnView = new AMTextView(getContext());
                columnView.setTextColor(ColorUtils.themeColor(getContext(), R.attr.colorOnBackground));
                columnView.setGravity(Gravity.CENTER);
                columnView.setMinimumHeight(rowHeight);
                // Row 0 acts as the header row and column 0 as the label column, so both use the
                // bold text style.
                int fontStyle = (rIndex == 0 || cIndex == 0) ? R.style.TextAppearance_Body_Bold : R.style.TextAppearance_Body;
                columnView.setTextAppearance(getContext(), fontStyle);
                // Text size is set after the appearance, so this pixel size overrides any size the
                // style sets.
                columnView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.chart_font_size));
                columnView.setAllCaps(true);
                columnView.drawBottomDividerWithColor((rIndex == 0), ColorUtils.themeColor(getContext(), R.attr.colorDivider));
                columnView.setText(column.value);

                // The last column is compared against the first row's column count, and its text
                // is left-aligned but stays vertically centred.
                if (cIndex == columnCount - 1) {
                    columnView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                }

                if (cIndex == 0) {
                    params.columnSpec = spec(cIndex, 1);
                    // A row with a single entry spans every column and stretches to fill the row,
                    // for example as a section label. A width of 0 lets FILL_HORIZONTAL size it.
                    if (columns.size() == 1) {
                        params.width = 0;
                        params.columnSpec = spec(cIndex, columnCount);
                        params.setGravity(Gravity.FILL_HORIZONTAL);
                    }
                }

                addView(columnView, params);

                cIndex++;
            }
            rIndex++;
        }
    }

    private LayoutParams getLayoutParams(int row, int column, int columnSpan) {
        // Each cell asks for twice the column width, gets a column weight of 1.0 so extra width is
        // shared, and fills its cell in both directions.
        LayoutParams params = new LayoutParams();

        params.rowSpec = spec(row, 1);
        params.width = columnWidth * 2;

        params.columnSpec = spec(column, 1.0F);
        params.setGravity(Gravity.FILL);

        return params;
    }

}
