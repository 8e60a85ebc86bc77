package com.evvania.android.data.onboarding

import android.os.Parcel
import android.os.Parcelable
import com.evvania.android.data.catalog.product.ProductModel

/** Object containing the state information retrieved by the onboarding process. */
data class OnboardingProfileInfo(
    val braSize: String = "",
    val preferredCategories: List<Int> = emptyList(),
    val preferredProducts: List<ProductModel> = emptyList(),
) : Parcelable {

    /**
     * Each helper treats a null profile as an empty default one and replaces only its own field,
     * so the other two values carry over unchanged.
     */
    companion object {
        /** Returns a copy of [profileInfo] with the given preferred categories. */
        fun addPreferredCategories(
            profileInfo: OnboardingProfileInfo?,
            categories: List<Int>,
        ): OnboardingProfileInfo =
            (profileInfo ?: OnboardingProfileInfo()).copy(preferredCategories = categories)

        /** Returns a copy of [profileInfo] without preferred categories. */
        fun removePreferredCategories(
            profileInfo: OnboardingProfileInfo?,
        ): OnboardingProfileInfo =
            (profileInfo ?: OnboardingProfileInfo()).copy(preferredCategories = emptyList())

        /** Returns a copy of [profileInfo] with the given bra size. */
        fun addPreferredSize(
            profileInfo: OnboardingProfileInfo?,
            braSize: String,
        ): OnboardingProfileInfo = (profileInfo ?: OnboardingProfileInfo()).copy(braSize = braSize)

        /** Returns a copy of [profileInfo] without a bra size. */
        fun removePreferredSize(profileInfo: OnboardingProfileInfo?): OnboardingProfileInfo =
            (profileInfo ?: OnboardingProfileInfo()).copy(braSize = "")

        /** Returns a copy of [profileInfo] with the given preferred products. */
        fun addPreferredProducts(
            profileInfo: OnboardingProfileInfo?,
            products: List<ProductModel>,
        ): OnboardingProfileInfo =
            (profileInfo ?: OnboardingProfileInfo()).copy(preferredProducts = products)

        /** Returns a copy of [profileInfo] without preferred products. */
        fun removePreferredProducts(profileInfo: OnboardingProfileInfo?): OnboardingProfileInfo =
            (profileInfo ?: OnboardingProfileInfo()).copy(preferredProducts = emptyList())

        @JvmField
        val CREATOR: Parcelable.Creator<OnboardingProfileInfo> =
            object : Parcelable.Creator<OnboardingProfileInfo> {
                // Reads must follow the exact order of writeToParcel: bra size, category count and
                // ids, then product count and products. Reordering either side corrupts every
                // later field.
                override fun createFromParcel(`in`: Parcel) = OnboardingProfileInfo(
                    braSize = `in`.readString()!!,
                    preferredCategories = mutableListOf<Int>().apply {
                        // The count prefix says how many ints follow. For categories [3, 7] the
                        // parcel holds 2, 3, 7.
                        val categoriesSize = `in`.readInt()
                        repeat(categoriesSize) { add(`in`.readInt()) }
                    },
                    preferredProducts = mutableListOf<ProductModel>().apply {
                        val productsSize = `in`.readInt()
                        repeat(productsSize) {
                            // This class's loader is passed so the ProductModel creator can be
                            // found when unparcelling.
                            add(`in`.readParcelable(OnboardingProfileInfo::class.java.classLoader)!!)
                        }
                    }
                )

                override fun newArray(size: Int): Array<OnboardingProfileInfo?> =
                    arrayOfNulls(size)
            }
    }

    /** Returns a flag indicating whether bra size information is available. */
    fun containsBraSizeInfo(): Boolean = !braSize.isNullOrEmpty()

    /** Digits of the bra size, or an empty string when no size is set. */
    fun bandSize(): String = if (!braSize.isNullOrEmpty()) braSize.filter { it.isDigit() } else ""

    /** Non-digit characters of the bra size, or an empty string when no size is set. */
    fun cupSize(): String = if (!braSize.isNullOrEmpty()) braSize.filter { !it.isDigit() } else ""

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * braSize is non-null, so the string written here is never null and the readString()!! on the
     * read side holds.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(braSize)
        out.writeInt(preferredCategories.size)
        for (category in preferredCategories) out.writeInt(category)
        out.writeInt(preferredProducts.size)
        for (product in preferredProducts) out.writeParcelable(product, flags)
    }
}
