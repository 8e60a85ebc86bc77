/*
 * Builds a size chart as a grid of text cells from a raw resource chosen by a chart title.
 * setDetails maps the title to a resource and has SizeChartParser turn it into rows. It then adds
 * one cell per entry to the GridLayout, row by row, and hides the bust header and description only
 * for the panties chart. The column width and row height are read once in the constructor and
 * applied to every cell.
 */
package com.evvania.android.widget.sizeguide;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.data.sizechart.SizeChartParser;
import com.evvania.android.data.sizechart.TableColumnModel;
import com.evvania.android.data.sizechart.TableRowModel;
import com.evvania.android.widget.AMTextView;

import java.util.ArrayList;

public class SizeGuideView extends FrameLayout {

    @BindView(R.id.gridLayout)
    GridLayout gridLayout;

    @BindView(R.id.bustHeaderTextView)
    TextView bustHeaderTextView;

    @BindView(R.id.bustDescriptionTextView)
    TextView bustDescriptionTextView;

    /**
     * Pixel width given to the first cell of every row; the other columns share the remaining
     * width by weight.
     */
    int columnWidth;
    /**
     * Minimum pixel height applied to every cell, so short rows still line up.
     */
    int rowHeight;

    public SizeGuideView(Context context) {
        this(context, null);
    }

    public SizeGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.size_guide_view, this);
        ButterKnife.bind(this);

        setupDimensions();
    }

    /**
     * Reads the chart sizes from dimension resources, converted to whole pixels.
     */
    private void setupDimensions() {
        this.columnWidth = getResources().getDimensionPixelSize(R.dimen.chart_column_width);
        this.rowHeight = getResources().getDimensionPixelSize(R.dimen.chart_row_height);
        int dividerSize = getResources().getDimensionPixelSize(R.dimen.divider_height);
    }

    /**
     * The labels are hidden only when the title equals the panties string exactly; any other title
     * keeps them visible.
     */
    public void setDetails(String chartTitle) {
        SizeChartParser parser = new SizeChartParser(getContext(), getResource(chartTitle));
        ArrayList<TableRowModel> entries = parser.getTableRows();
        setupSizeChart(entries);
        setupLabelsVisibility(getContext().getString(R.string.panties).equals(chartTitle));
    }

    private void setupLabelsVisibility(boolean isPanty) {
        if (isPanty) {
            bustHeaderTextView.setVisibility(GONE);
            bustDescriptionTextView.setVisibility(GONE);
        } else {
            bustHeaderTextView.setVisibility(VISIBLE);
            bustDescriptionTextView.setVisibility(VISIBLE);
        }
    }

    private void setupSizeChart(ArrayList<TableRowModel> items) {

        // The first row fixes the grid's column count, so items must not be empty. For example, a
        // header with 4 entries gives a 4-column grid, and a later row with 1 entry spans all 4.
        int totalColumns = items.get(0).entries.size();
        gridLayout.setColumnCount(totalColumns);

        int row = 0;
        int column;
        for (TableRowModel rowModel : items) {
            column = 0;

            ArrayList<TableColumnModel> columns = rowModel.entries;
            for (TableColumnModel columnModel : columns) {
                GridLayout.LayoutParams params = getLayoutParams(row, column, columns.size());

                AMTextView textView = new AMTextView(getContext());
                textView.setTextColor(Color.BLACK);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.chart_font_size));
                textView.setGravity(Gravity.CENTER);
                textView.setMinimumHeight(rowHeight);
                textView.setBackgroundColor(rowModel.color);
                // The header row and the first column are bold; every cell after the first column
                // is upper-cased.
                textView.setTypeface(row == 0 || column == 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                textView.setAllCaps(column > 0);
                // Only cells in the header row draw a bottom divider.
                textView.drawBottomDividerWithColor(row == 0, getResources().getColor(R.color.divider));
                textView.setText(columnModel.value);

                // Only the first column gets left padding; every cell gets the same right padding.
                int paddingLeft = column == 0 ? getResources().getDimensionPixelOffset(R.dimen.margin_xs) : 0;
                textView.setPadding(paddingLeft, 0, getResources().getDimensionPixelOffset(R.dimen.margin_xs), 0);

                // In a 6-column chart, only the last column (index 5) is left-aligned instead of
                // centred.
                if (totalColumns == 6 && column == totalColumns - 1) {
                    textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                }

                // Column 0 drops the weight that getLayoutParams gave it. A row with a single
                // entry is instead stretched across every column, with width 0 and
                // FILL_HORIZONTAL.
                if (column == 0) {
                    params.columnSpec = GridLayout.spec(column, 1);

                    if (columns.size() == 1) {
                        params.width = 0;
                        params.columnSpec = GridLayout.spec(column, totalColumns);
                        params.setGravity(Gravity.FILL_HORIZONTAL);
                    }
                }

                gridLayout.addView(textView, params);
                column++;
            }
            row++;
        }
    }

    /**
     * Places a cell at its row and column. Column 0 gets the fixed columnWidth; the others get
     * width 0 and weight 1. With 4 columns, the last 3 therefore split the leftover width equally.
     */
    private GridLayout.LayoutParams getLayoutParams(int row, int column, int total) {
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.rowSpec = GridLayout.spec(row, 1);
        params.width = column == 0 ? columnWidth : 0;

        float weight = 1;
        params.columnSpec = GridLayout.spec(column, weight);
        params.setGravity(Gravity.FILL);

        return params;
    }

    /**
     * Compares the title with three localized strings in order. Any other title, including null,
     * falls back to the active chart.
     */
    private int getResource(String chartTitle) {
        if (getContext().getString(R.string.sleepwear).equals(chartTitle)) {
            return R.raw.sleepwear_size;
        }

        if (getContext().getString(R.string.panties).equals(chartTitle)) {
            return R.raw.panties_size;
        }

        if (getContext().getString(R.string.apparel).equals(chartTitle)) {
            return R.raw.apparel_size;
        }

        return R.raw.active_size;
    }
}
