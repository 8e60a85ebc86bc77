package com.evvania.android.widget.htmltextview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

/**
 * TextView that renders an HTML string, with its links tappable and its images taken from an
 * image getter.
 */
public class HtmlTextView extends AppCompatTextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the HTML; each &lt;img src="name"&gt; is asked of the image getter.
     */
    public void setHtmlFromString(String html, Html.ImageGetter imageGetter) {
        String source = html == null ? "" : html;
        // A local getter needs the view for its context and the line height.
        if (imageGetter instanceof LocalImageGetter) ((LocalImageGetter) imageGetter).textView = this;
        setText(HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter, null));
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Looks an image up among the app's drawables by its name (the img tag's src), sized to the
     * text's line height. An unknown name gives no image.
     */
    public static class LocalImageGetter implements Html.ImageGetter {
        private TextView textView;

        public LocalImageGetter() {
        }

        @Override
        public Drawable getDrawable(String source) {
            if (textView == null) return null;
            Context context = textView.getContext();
            int id = context.getResources().getIdentifier(source, "drawable", context.getPackageName());
            if (id == 0) return null;
            Drawable drawable = ContextCompat.getDrawable(context, id);
            if (drawable == null) return null;
            int size = textView.getLineHeight();
            drawable.setBounds(0, 0, size, size);
            return drawable;
        }
    }
}
