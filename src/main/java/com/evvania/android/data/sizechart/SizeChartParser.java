/*
 * Reads an XML size chart from a raw resource into a list of rows, each holding its cells and an
 * optional color. The constructor opens the stream. getTableRows then walks the pull-parser
 * events, using the tr and column fields as the row and cell under construction between events.
 * The stream is consumed and tableRows is never cleared, so one instance serves one parse.
 */
package com.evvania.android.data.sizechart;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.RawRes;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class SizeChartParser {

    private static final String TR_TAG = "tr";
    private static final String TD_TAG = "td";

    private ArrayList<TableRowModel> tableRows;

    private TableRowModel tr;
    private TableColumnModel column;

    private String text;

    private InputStream inputStream;

    public SizeChartParser(Context context, @RawRes int file) {
        inputStream = context.getResources().openRawResource(file);
        tableRows = new ArrayList<>();
    }

    public ArrayList<TableRowModel> getTableRows() {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xmlPullParser = factory.newPullParser();

            xmlPullParser.setInput(inputStream, null);
            int eventType = xmlPullParser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = xmlPullParser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // A tr start begins a fresh row. Its color attribute, when present, goes
                        // through Color.parseColor, which throws IllegalArgumentException for
                        // unrecognized values, and that exception is not caught here.
                        if (name.equalsIgnoreCase(TR_TAG)) {
                            tr = new TableRowModel();
                            String colorcode = xmlPullParser.getAttributeValue(null, "color");
                            if (!TextUtils.isEmpty(colorcode))
                                tr.color = Color.parseColor(colorcode);
                        } else if (name.equalsIgnoreCase(TD_TAG)) {
                            String columnType = xmlPullParser.getAttributeValue(null, "columnType");
                            String span = xmlPullParser.getAttributeValue(null, "span");

                            // nextText returns the cell's text and leaves the parser on the td end
                            // tag, so the next() below steps past it. The cell joins the current
                            // tr, so every td must sit inside a tr.
                            String text = xmlPullParser.nextText();
                            column = new TableColumnModel(text, span, columnType);
                            tr.entries.add(column);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if (name.equalsIgnoreCase(TR_TAG)) {
                            // A row is stored only when its end tag is seen.
                            tableRows.add(tr);
                        }
                        break;
                }
                eventType = xmlPullParser.next();
            }
        } catch (XmlPullParserException e) {
            // On a parse or read error, the rows completed so far are still returned.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return tableRows;
    }
}
