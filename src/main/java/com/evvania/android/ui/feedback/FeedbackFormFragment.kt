/*
 * Shows a feedback form whose title, message hint and screenshot come from the arguments bundle
 * built by newInstance, and reports user actions to other components through local broadcasts
 * instead of calling them directly. onViewCreated reads the arguments and configures the toolbar,
 * the message field and the attachment preview in turn. Tapping the attachment sends
 * "action_edit_image". The submit menu item sends "action_submit_feedback" with the message and
 * the checkbox state, but only once validateMessage accepts the text. Every view access goes
 * through binding, which is only valid between onCreateView and onDestroyView.
 */
package com.evvania.android.ui.feedback

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.evvania.android.R
import com.evvania.android.databinding.FragmentFeedbackFormBinding
import com.evvania.android.util.TextFormatUtils
import com.evvania.android.widget.base.addClearErrorTextWatcher

class FeedbackFormFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views after they
     * are destroyed.
     */
    private var _binding: FragmentFeedbackFormBinding? = null
    /**
     * Throws if used outside the view lifecycle, for example by a listener that fires after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFeedbackFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These keys must match the ones written in newInstance. A missing key gives a null title
        // or hint, or no screenshot.
        val title = requireArguments().getString("title")
        val messageHint = requireArguments().getString("hint")
        val screenshotUri: Uri? = requireArguments().getParcelable("screenshot_uri")

        setupToolbar(title, toolbar = view.findViewById(R.id.toolbar))
        setupMessageTextField(messageHint)
        setupAttachmentContainer()
        setupAttachmentImageView(screenshotUri)
    }

    private fun setupToolbar(title: String?, toolbar: Toolbar) {
        toolbar.title = TextFormatUtils.getSpannableTitle(title)
        toolbar.setNavigationIcon(R.drawable.ic_close)
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        toolbar.inflateMenu(R.menu.feedback_activity_actions)
        // The EditText is captured once here, and the listener reads its current text each time an
        // item is clicked.
        toolbar.setOnMenuItemClickListener(createMenuClickListener(binding.messageTextField.editText))
    }

    private fun setupMessageTextField(hint: String?) {
        binding.messageTextField.hint = hint

        binding.messageTextField.requestFocus()
        binding.messageTextField.addClearErrorTextWatcher()
    }

    private fun setupAttachmentContainer() {
        binding.attachmentContainer.setOnClickListener(createNavigationClickListener())
    }

    private fun setupAttachmentImageView(imageUri: Uri?) {
        // A null URI leaves the preview without an image.
        binding.attachmentImageView.setImageURI(imageUri)
    }

    private fun createNavigationClickListener(): View.OnClickListener {
        return View.OnClickListener {
            // The fragment does not know the edit screen; whatever receiver is registered for this
            // action does the navigation.
            val navigationIntent = Intent("action_edit_image")
            LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(navigationIntent)
        }
    }

    private fun createMenuClickListener(messageView: EditText?): Toolbar.OnMenuItemClickListener {
        return object : Toolbar.OnMenuItemClickListener {

            override fun onMenuItemClick(item: MenuItem): Boolean {
                // Only the submit item triggers any work; other items fall through to the return.
                if (item.itemId == R.id.action_submit) {
                    val broadcastIntent = Intent("action_submit_feedback")
                    // With a null messageView, Kotlin's toString on null gives the text "null",
                    // which is not blank.
                    val messageText = messageView?.text.toString()

                    // When validation fails, nothing is sent and the field shows an error instead.
                    if (validateMessage(messageText)) {
                        broadcastIntent.putExtra("extra_user_message", messageText)
                        // The receiver gets the untrimmed text, plus whether the checkbox asks for
                        // the screenshot to be attached.
                        broadcastIntent.putExtra("extra_attach_screenshot", binding.checkBox.isChecked)

                        LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(broadcastIntent)
                    }
                }
                return false
            }
        }
    }

    /**
     * Text counts as empty after trimming: "   " becomes "", sets the error and returns false,
     * while " hi " returns true.
     */
    private fun validateMessage(message: String): Boolean {
        return if (message.trim().isEmpty()) {
            binding.messageTextField.error = getString(R.string.feedback_empty_message)
            false
        } else {
            true
        }
    }

    companion object {
        /**
         * The URI may be null; onViewCreated then shows no attachment image.
         */
        fun newInstance(title: String, hint: String, imageUri: Uri?): FeedbackFormFragment {
            return FeedbackFormFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("screenshot_uri", imageUri)
                    putString("title", title)
                    putString("hint", hint)
                }
            }
        }
    }
}
