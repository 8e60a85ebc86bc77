/*
 * Describes a titled cross-sell carousel of bundles and parcels it by hand. writeToParcel writes
 * the three texts, then a bundle count, then each bundle inline through its own writer, and
 * finally the type name. CREATOR reads the same fields in the same order and rebuilds each bundle
 * through CrossSellBundle.CREATOR. The companion also builds two fixed collections.
 */
package com.evvania.android.data.crosssell

import android.os.Parcel
import android.os.Parcelable

data class CrossSellBundleCollection(
    val title: String,
    val subtitle: String,
    val callToAction: String,
    val bundles: List<CrossSellBundle>,
    val type: BundleType
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(subtitle)
        out.writeString(callToAction)
        out.writeInt(bundles.size)
        // Bundles are written inline with no class marker, which is why the reader calls
        // CrossSellBundle.CREATOR directly instead of readParcelable.
        bundles.forEach { it.writeToParcel(out, flags) }
        out.writeString(type.name)
    }

    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CrossSellBundleCollection> {
            override fun createFromParcel(parcel: Parcel): CrossSellBundleCollection {
                val title = parcel.readString()
                val subtitle = parcel.readString()
                val callToAction = parcel.readString()
                val bundleCount = parcel.readInt()
                val bundles = ArrayList<CrossSellBundle>(bundleCount)

                for (i in 0 until bundleCount) {
                    bundles.add(CrossSellBundle.CREATOR.createFromParcel(parcel))
                }

                // valueOf throws if the stored name matches no BundleType constant.
                val type = BundleType.valueOf(parcel.readString()!!)

                return CrossSellBundleCollection(title!!, subtitle!!, callToAction!!, bundles, type)
            }

            override fun newArray(size: Int): Array<CrossSellBundleCollection?> {
                return arrayOfNulls(size)
            }
        }

        fun panties(amids: List<String>): CrossSellBundleCollection {
            // Each id becomes its own single-item bundle, so ["A", "B"] gives two bundles.
            val bundles = amids.map { CrossSellBundle(listOf(it)) }
            return CrossSellBundleCollection(
                "Panty Packs Restock",
                "Cute, comfy, and ready for every day",
                "Discover",
                bundles,
                BundleType.PANTIES
            )
        }

        /**
         * Pairs six fixed ids into three two-item bundles.
         */
        fun beauty() = CrossSellBundleCollection(
            "Get 2 for \$28",
            "Fragrance & beauty picks you'll love",
            "View Bundles",
            listOf(
                CrossSellBundle(listOf("PCT173154", "PCT173151")),
                CrossSellBundle(listOf("PCT173142", "PCT173139")),
                CrossSellBundle(listOf("PCT173148", "PCT173145"))
            ),
            BundleType.BEAUTY
        )
    }
}
