/*
 * Models a promotional banner read from JSON: a priority, a list of display conditions and a map
 * of widgets keyed by slider position. Callers fetch a widget by position and read its title,
 * subtitle and wide image URL, each falling back to an empty string when the nested image or info
 * box is absent.
 */
package com.evvania.android.data.promotion.banner

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

class Banner {

    // Falls back to 1000 when no priority was given
    var priority: Int? = null
        get() = field ?: 1000
        private set

    val conditions = listOf<BannerCondition>()

    private val widgets = HashMap<String, BannerWidget>()

    /**
     * Keys are positions written as strings, so position 2 looks up "2"; returns null when that
     * position has no widget.
     */
    fun getBannerWidget(sliderPosition: Int): BannerWidget? {
        return widgets["$sliderPosition"]
    }

    inner class BannerCondition {
        val type = ""
        val value = listOf<JsonElement>()
    }

    inner class BannerWidget {
        @SerializedName("image")
        private var bannerImage: BannerImage? = null

        @SerializedName("info_box")
        private var infoBox: BannerInfoBox? = null

        val title: String
            get() {
                return infoBox?.title ?: ""
            }

        val image: String
            get() {
                return bannerImage?.wide ?: ""
            }

        val subtitle: String
            get() {
                return infoBox?.subtitle ?: ""
            }

        private inner class BannerImage {
            var wide: String? = null
        }

        private inner class BannerInfoBox {
            var title: String? = null
            var subtitle: String? = null
        }
    }
}
