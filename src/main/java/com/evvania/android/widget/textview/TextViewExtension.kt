package com.evvania.android.widget.textview

import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

/**
 * Set drawable drawable at start (left in LTR locales)
 *
 * @param iconRes The drawable resource
 * @param iconSizeRes Width and height of the icon
 */
fun TextView.withLeadingIcon(@DrawableRes iconRes: Int, @DimenRes iconSizeRes: Int) {
	val size = context.resources.getDimensionPixelSize(iconSizeRes)
	val icon = ContextCompat.getDrawable(context, iconRes)?.apply {
		// setCompoundDrawables draws with these bounds as given, so without them the icon would
		// have zero size.
		setBounds(0, 0, size, size)
	}
	// Slots are left, top, right, bottom; the other three drawables are kept as they are.
	setCompoundDrawables(icon, compoundDrawables[1], compoundDrawables[2], compoundDrawables[3])
}

/**
 * Set drawable drawable at end (right in LTR locales)
 *
 * @param iconRes The drawable resource
 * @param iconSizeRes Width and height of the icon
 */
fun TextView.withTrailingIcon(@DrawableRes iconRes: Int, @DimenRes iconSizeRes: Int) {
	val size = context.resources.getDimensionPixelSize(iconSizeRes)
	val icon = ContextCompat.getDrawable(context, iconRes)?.apply {
		setBounds(0, 0, size, size)
	}
	setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], icon, compoundDrawables[3])
}

/**
 * Adds an underline to text of the TextView
*/
fun TextView.underline() {
	paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

/**
 * Format HTML/anchor in a text to be clickable
 */
fun TextView.textWithLinks(text: String, callback: (String) -> Unit) {
	// Parse the HTML and trim surrounding whitespace
	val spannable = formattedText(text) as SpannableStringBuilder
	val urls = spannable.getSpans(0, spannable.length, URLSpan::class.java)
	// With no anchors, the parsed text is shown without a link movement method.
	if (urls == null || urls.isEmpty()) {
		setText(spannable)
		return
	}
	for (url in urls) {
		// Set clickable span
		spannable.setSpan(object : ClickableSpan() {
			override fun onClick(widget: View) {
				callback(url.url.toString())
			}
		}, spannable.getSpanStart(url), spannable.getSpanEnd(url), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
		// The URLSpan is removed so only the callback handles the tap, not the span's own URL
		// opening.
		spannable.removeSpan(url)
	}
	setText(spannable)
	// ClickableSpan.onClick only fires when LinkMovementMethod handles touches on the text.
	movementMethod = LinkMovementMethod.getInstance()
}

private fun formattedText(html: String): Spanned {
	val sanitized = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
	(sanitized as SpannableStringBuilder).trim()
	return sanitized
}

private fun SpannableStringBuilder.trim(): Spanned {
	val spannable = this
	// Whitespace is dropped from the end, then from the start; empty or all-whitespace input ends
	// up empty.
	while (spannable.isNotEmpty() && spannable[spannable.length - 1].isWhitespace()) {
		spannable.delete(spannable.length - 1, spannable.length)
	}
	while (spannable.isNotEmpty() && spannable[0].isWhitespace()) {
		spannable.delete(0, 1)
	}
	return spannable
}
