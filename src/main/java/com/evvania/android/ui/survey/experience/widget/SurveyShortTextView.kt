/*
 * A survey question backed by one text input, whose answer is whatever text the field holds. Edits
 * reach the host listener through a text watcher that is registered only while the view is
 * attached, and a question counts as answered while its text is non-empty. When the field gains
 * focus and a scroll view has been attached, that scroll view scrolls to this question.
 * resetAndHide clears the text and the focus, and reports the question as unanswered.
 */
package com.evvania.android.ui.survey.experience.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ScrollView
import com.evvania.android.R
import com.evvania.android.data.survey.experience.SurveyAnswer
import com.evvania.android.util.ViewUtils
import com.google.android.material.textfield.TextInputLayout

class SurveyShortTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : SurveyFieldView(context, attrs),
    View.OnFocusChangeListener {

    /**
     * Only onTextChanged acts. Every edit, including one made by setText, reports this view's id
     * with answered true while at least one character remains, so deleting the last character
     * reports false.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            listener?.onQuestionAnswered(id, charSequence.isNotEmpty())
        }
    }

    private var listener: UserActionListener? = null
    private var scrollView: ScrollView? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_short_textview, this, false)
        setContentView(view)

        val textField = findViewById<TextInputLayout>(R.id.textField)
        // The focus listener is set once for the view's whole life, while the text watcher is
        // added and removed with attach and detach.
        textField.editText?.onFocusChangeListener = this
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val textField = findViewById<TextInputLayout>(R.id.textField)
        // Adding the watcher here and removing it in onDetachedFromWindow means each attachment
        // registers it once, and a detached view sends no answers.
        textField.editText?.addTextChangedListener(textWatcher)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        val textField = findViewById<TextInputLayout>(R.id.textField)
        textField.editText?.removeTextChangedListener(textWatcher)
    }

    override fun getAnswer(): SurveyAnswer {
        val textField = findViewById<TextInputLayout>(R.id.textField)
        val answer = textField.editText?.text
        // If the layout has no EditText, answer is null and toString() returns the string "null".
        return SurveyAnswer(questionId, answer.toString())
    }

    override fun getType(): String {
        return context.getString(R.string.question_type_short_text)
    }

    override fun setUserActionListener(listener: UserActionListener) {
        this.listener = listener
    }

    override fun attachScrollView(scrollView: ScrollView) {
        super.attachScrollView(scrollView)
        this.scrollView = scrollView
    }

    override fun clearFocus() {
        super.clearFocus()

        val textField = findViewById<TextInputLayout>(R.id.textField)
        textField.editText?.clearFocus()
    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val scrollView = scrollView
        // The target is the parent's top plus this view's top. For example, a parent top of 100
        // and a view top of 250 scroll to 350.
        if (hasFocus && scrollView != null) {
            val parentTop = (parent as View).top
            ViewUtils.smoothScrollToPosition(scrollView, parentTop + top)
        }
    }

    override fun resetAndHide() {
        super.resetAndHide()

        val textField = findViewById<TextInputLayout>(R.id.textField)
        textField.editText?.setText("")

        clearFocus()
        // While the view is attached, setText("") has already reported false through the watcher.
        // This call also covers the detached case.
        listener?.onQuestionAnswered(id, false)
    }
}
