/*
 * Builds styled text for a TextView in one chain. decorate wraps the text in a single
 * SpannableString, and each styling method adds spans to that same string. build then sets it on
 * the view. Spans are laid over the unchanged content, so later calls add to earlier ones rather
 * than replace them, and several styles can cover the same characters.
 */
package com.evvania.android.util;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;

/**
 * Styles parts of a TextView's text: each call names the parts it applies to (every place they
 * occur), and build() sets the result on the view.
 */
public class TextDecorator {

    public interface OnTextClickListener {
        void onClick(View view, String text);
    }

    private final TextView textView;
    private final String content;
    private final SpannableString decoratedContent;

    private TextDecorator(TextView textView, String content) {
        this.textView = textView;
        // A null content is treated as empty, so every search finds nothing and build sets an
        // empty text.
        this.content = content == null ? "" : content;
        this.decoratedContent = new SpannableString(this.content);
    }

    public static TextDecorator decorate(TextView textView, String content) {
        return new TextDecorator(textView, content);
    }

    /** style is a Typeface style such as Typeface.BOLD. */
    public TextDecorator setTextStyle(int style, String... texts) {
        for (String text : texts) span(text, () -> new StyleSpan(style));
        return this;
    }

    /** color is a colour resource or a colour value. */
    public TextDecorator setTextColor(int color, String... texts) {
        int value = resolveColor(color);
        for (String text : texts) span(text, () -> new ForegroundColorSpan(value));
        return this;
    }

    public TextDecorator setTextAppearance(@StyleRes int appearance, String... texts) {
        for (String text : texts) span(text, () -> new TextAppearanceSpan(textView.getContext(), appearance));
        return this;
    }

    public TextDecorator strikethrough(String... texts) {
        for (String text : texts) span(text, StrikethroughSpan::new);
        return this;
    }

    /** Each part becomes a link that calls the listener with the part, underlined or not. */
    public TextDecorator makeTextClickable(OnTextClickListener listener, boolean underlineText, String... texts) {
        for (String text : texts) {
            span(text, () -> new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    listener.onClick(widget, text);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint paint) {
                    paint.setUnderlineText(underlineText);
                }
            });
        }
        // Spans alone get no taps: LinkMovementMethod routes touches on the view to the
        // ClickableSpans. The transparent highlight hides the background painted over a pressed
        // link.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(android.graphics.Color.TRANSPARENT);
        return this;
    }

    public void build() {
        textView.setText(decoratedContent);
    }

    private interface SpanFactory {
        Object create();
    }

    /**
     * Each occurrence needs its own span object, because a SpannableString keeps one span at one
     * range, so callers pass a factory. Content "aaaa" with text "aa" gets spans at 0–2 and 2–4,
     * since the search resumes after each match. Null or empty text returns at once; an empty
     * match would never advance.
     */
    private void span(String text, SpanFactory factory) {
        if (text == null || text.isEmpty()) return;
        int start = content.indexOf(text);
        while (start >= 0) {
            decoratedContent.setSpan(factory.create(), start, start + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = content.indexOf(text, start + text.length());
        }
    }

    private int resolveColor(int color) {
        try {
            // getResourceTypeName throws NotFoundException for an int that is no resource id,
            // which leads to the plain-value return. An id of another type, such as a drawable, is
            // also returned unchanged.
            if ("color".equals(textView.getResources().getResourceTypeName(color))) {
                return ContextCompat.getColor(textView.getContext(), color);
            }
        } catch (Resources.NotFoundException notAResource) {
            // A colour value, not a resource id.
        }
        return color;
    }
}
