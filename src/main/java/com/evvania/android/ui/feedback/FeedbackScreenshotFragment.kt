/*
 * Lets the user draw over a screenshot read from a content URI and writes the edited image back to
 * that same URI. newInstance stores the URI, and onViewCreated decodes it into the paper view and
 * wires the clear, undo and done buttons. Done captures the drawing, overwrites the URI with a PNG
 * through the ContentResolver, and then broadcasts "action_drawing_complete". The imageUri field
 * ties loading and saving together, so both always use the same target.
 */
package com.evvania.android.ui.feedback

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.evvania.android.databinding.FragmentFeedbackScreenshotBinding
import android.content.Intent
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class FeedbackScreenshotFragment : Fragment() {

    private var _binding: FragmentFeedbackScreenshotBinding? = null
    private val binding get() = _binding!!

    /**
     * Read once in onViewCreated and reused by saveBitmap as the write target.
     */
    private var imageUri: Uri? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFeedbackScreenshotBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The key must match the one used in newInstance.
        imageUri = requireArguments().getParcelable("imageUri")
        imageUri?.let {
            try {
                val contentResolver = requireActivity().contentResolver
                val inputStream: InputStream? = contentResolver.openInputStream(it)
                // decodeStream returns null when the data cannot be decoded, so paper then gets a
                // null bitmap.
                val bitmap = BitmapFactory.decodeStream(inputStream)

                binding.paper.setImageBitmap(bitmap)
            } catch (e: FileNotFoundException) {
            }
        }

        binding.clearButton.setOnClickListener(createClearClickListener())
        binding.doneButton.setOnClickListener(createSaveClickListener())
        binding.undoButton.setOnClickListener(createUndoClickListener())
    }

    private fun createClearClickListener(): View.OnClickListener {
        return View.OnClickListener {
            binding.paper.clear()
        }
    }

    private fun createSaveClickListener(): View.OnClickListener {
        return View.OnClickListener {
            // If capture returns null, nothing is written, but the completion broadcast is still
            // sent.
            val bitmap = binding.paper.capture()
            bitmap?.let(::saveBitmap)

            // Saving runs synchronously before this point, so a receiver can read the updated
            // image from the URI.
            val broadcastIntent = Intent("action_drawing_complete")
            LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(broadcastIntent)
        }
    }

    private fun createUndoClickListener(): View.OnClickListener {
        return View.OnClickListener {
            binding.paper.undo()
        }
    }

    /**
     * Requires imageUri to be set, since the !! throws otherwise. PNG is lossless, so the quality
     * value of 100 has no effect on the output.
     */
    private fun saveBitmap(bitmap: Bitmap) {

        var outputStream: OutputStream? = null
        try {
            val contentResolver = requireActivity().contentResolver
            outputStream = contentResolver.openOutputStream(imageUri!!)
            outputStream?.let { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } catch (e: FileNotFoundException) {
            Log.e(TAG, "Failed to write updated bitmap to disk", e)
        } finally {
            // Closing has its own catch, so a failure to close is logged separately from a failure
            // to open.
            try {
                outputStream?.close()
            } catch (ioException: IOException) {
                Log.e(TAG, "Failed to close output stream", ioException)
            }
        }
    }

    companion object {

        /**
         * Tag for the log lines written by saveBitmap.
         */
        private val TAG = FeedbackScreenshotFragment::class.java.simpleName

        fun newInstance(imageUri: Uri?): FeedbackScreenshotFragment {
            return FeedbackScreenshotFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("imageUri", imageUri)
                }
            }
        }
    }
}
