/*
 * One labelled row of the calculator: an image, title, description and a drop-down of sizes. The
 * setters only write to the bound views. setupSizes fills the drop-down and forwards picks to the
 * caller's listener.
 */
package com.evvania.android.widget.sizeguide

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import com.evvania.android.R
import com.evvania.android.databinding.WidgetSizeGuideCalculatorItemBinding
import com.evvania.android.widget.MaterialDropDownWidget
import com.bumptech.glide.Glide

class SizeGuideCalculatorItemWidget(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    private val binding: WidgetSizeGuideCalculatorItemBinding

    init {
        binding = WidgetSizeGuideCalculatorItemBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setImageUrl(imageUrl: String) {
        Glide.with(getContext()).load(imageUrl).into(binding.imageView)
    }

    fun setTitle(title: String) {
        binding.titleTextView.text = title
    }

    fun setHint(hint: String) {
        binding.dropDownWidget.hint = hint
    }

    /**
     * A null description clears the text view.
     */
    fun setDescription(description: String?) {
        binding.descriptionTextView.text = description
    }

    /**
     * sizes must not be empty, because the first entry is read as the initial text.
     */
    fun setupSizes(sizes: List<String>, itemClickListener: AdapterView.OnItemClickListener) {
        val dropDownWidget: MaterialDropDownWidget = binding.dropDownWidget
        dropDownWidget.apply {
            val arrayAdapter =
                ArrayAdapter(context, R.layout.simple_spinner_dropdown_item, sizes)

            // The first size is shown before any pick, although no click has reported it yet.
            text = sizes[0]
            setAdapter(arrayAdapter)
            setOnItemClickListener(itemClickListener)
        }
    }
}
