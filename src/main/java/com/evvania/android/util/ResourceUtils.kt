/*
 * Helpers that turn app data into Android resources and values. They hand out unique view IDs from
 * a shared atomic counter, apply fonts, and load size and country lists from bundled JSON names.
 * They also map known text labels and slugs to drawables, and convert the font scale and dp values
 * for the current device. The only shared state is the ID counter, which any thread may use.
 */
package com.evvania.android.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.evvania.android.R
import com.evvania.android.data.checkout.Country
import com.evvania.android.data.customer.CustomerSize
import com.google.gson.reflect.TypeToken
import java.util.concurrent.atomic.AtomicInteger

object ResourceUtils {

    /**
     * Next ID to hand out, which is always between 1 and 0x00FFFFFF.
     */
    private val sNextGeneratedId = AtomicInteger(1)

    @JvmStatic
    fun generateId(): Int {
        // This compare-and-set loop retries if another thread moved the counter between the read
        // and the update, so no two callers get the same ID.
        while (true) {
            val result = sNextGeneratedId.get()
            // Keep generated IDs within 24 bits.
            var newValue = result + 1
            // For example, if the counter is at 0x00FFFFFF, that value is returned and the counter
            // goes back to 1.
            if (newValue > 0x00FFFFFF) newValue = 1 // Roll over to 1, not 0.
            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                return result
            }
        }
    }

    fun setTypeface(textView: TextView, fontId: Int) {
        // Any error while loading the font is swallowed, so the view keeps its current typeface.
        try {
            textView.typeface = ResourcesCompat.getFont(textView.context, fontId)
        } catch (ignored: Exception) {}
    }

    @JvmStatic
    fun setTypeface(context: Context, paint: Paint, fontId: Int) {
        try {
            paint.typeface = ResourcesCompat.getFont(context, fontId)
        } catch (ignored: Exception) {}
    }

    /**
     * The anonymous TypeToken keeps the generic List element type for parsing, and the result is
     * then cast unchecked to the list type.
     */
    @JvmStatic
    fun allSizes(): List<CustomerSize> =
            StringUtils.fromJson("sizes.json", (object : TypeToken<List<CustomerSize>>() {}.type)) as List<CustomerSize>

    @JvmStatic
    fun countries(): List<Country> =
            StringUtils.fromJson("countries.json", (object : TypeToken<List<Country>>() {}.type)) as List<Country>

    /**
     * There is an illustration matching each of these reasons.
     */
    fun sustainableIcon(info: String): Int {
        // Labels must match exactly, including case, and several labels share one drawable.
        // Unknown labels return the transparent color resource instead of a drawable.
        when (info) {
            "Waste-minimizing manufacturing" -> return R.drawable.ic_sustainability_no_fabric_waste
            "Innovation Powered" -> return R.drawable.ic_sustainability_innovation_powered
            "Environmentally Friendly Dyes" -> return R.drawable.ic_sustainability_environmentally_friendly_dyes
            "Water-efficient manufacturing" -> return R.drawable.ic_sustainability_saves_water
            "Responsibly Sourced Fibers" -> return R.drawable.ic_sustainability_includes_preferred_fibers
            "Recyclable Packaging", "Recycled Materials" -> return R.drawable.ic_sustainability_recycled_materials
            "100% Chemical Free", "Reduced chemical use" -> return R.drawable.ic_sustainability_100_chemical_free
            "No Fabric Waste" -> return R.drawable.ic_sustainability_no_fabric_waste
            "Saves Water" -> return R.drawable.ic_sustainability_saves_water
            "Includes preferred fibers" -> return R.drawable.ic_sustainability_includes_preferred_fibers
            else -> return android.R.color.transparent
        }
    }

    /**
     * Slugs must match exactly, and any other slug returns the transparent color resource.
     */
    fun loyaltyMissionIcon(missionSlug: String): Int {
        return when (missionSlug) {
            "download-the-app" -> R.drawable.il_phone
            "birthday-mission" -> R.drawable.il_cake
            "subscribe-to-sms" -> R.drawable.il_stamp
            else -> android.R.color.transparent
        }
    }

    /**
     * The font scale is compared by exact float equality, so only these four values map to a
     * letter. Any other scale, such as 1.1f, gives "M".
     */
    fun fontSize(context: Context): String =
        when(context.resources.configuration.fontScale) {
            0.85f -> "S"
            1.0f -> "M"
            1.15f -> "L"
            1.3f -> "XL"
            else -> "M"
        }

    fun getPx(dp: Int): Int {
        // This uses the system display density and truncates the result, so 3 dp at density 2.625
        // gives 7 px.
        return (dp * Resources.getSystem().displayMetrics.density).toInt()
    }
}
