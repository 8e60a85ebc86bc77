/*
 * Shows a free-text question. It renders the title as HTML and hides the subtitle when it is
 * empty. It first reports a single empty answer, then reports the typed text through a debouncing
 * watcher.
 */
package com.evvania.android.ui.survey.generic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.text.HtmlCompat
import com.evvania.android.data.survey.generic.SurveyQuestion
import com.evvania.android.databinding.ViewTextQuestionBinding
import com.evvania.android.util.debouncer.DebouncingTextWatcher

/**
 * Text response/written form
 */
class TextQuestionView constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    AbstractQuestionView(context, attrs) {

    private val binding = ViewTextQuestionBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    override fun setQuestion(question: SurveyQuestion, listener: AbstractQuestionListener) {
        setupTitle(question.title)
        setupSubtitle(question.subtitle)
        setupTextField(listener)
    }

    private fun setupTitle(title: String) {
        binding.titleTextView.text = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    private fun setupSubtitle(subtitle: String) {
        binding.subtitleTextView.text = subtitle
        // GONE rather than INVISIBLE, so an empty subtitle takes no space in the vertical layout.
        binding.subtitleTextView.visibility = if (subtitle.isEmpty()) GONE else VISIBLE
    }

    private fun setupTextField(listener: AbstractQuestionListener) {
        // Reports a one-element list holding an empty string before any typing, so the listener
        // holds an answer for this question even if the field is never touched.
        listener.onQuestionAnswered(listOf(""))
        // If the text field has no EditText, the safe call attaches no watcher and only the
        // initial empty answer is ever reported.
        binding.textField.editText?.addTextChangedListener(
            DebouncingTextWatcher {
                listener.onQuestionAnswered(listOf(it))
            }
        )
    }
}
