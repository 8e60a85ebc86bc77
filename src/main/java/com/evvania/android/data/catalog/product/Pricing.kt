/*
 * Holds a product's price data as parsed by Gson from JSON. Every raw field stays nullable, and
 * non-null getters fall back to 0, an empty string or an empty list. Integer amounts are turned
 * into Float values through PriceFormatUtils.getPriceInDollars. The nested types form a tree:
 * Pricing holds catalog promos and rules, a rule holds conditions, and a condition holds condition
 * values, with every level Parcelable. Each writeToParcel and its Parcel constructor must handle
 * the same fields in the same order, since a Parcel carries no field names.
 */
package com.evvania.android.data.catalog.product

import android.os.Parcel
import android.os.Parcelable
import com.evvania.android.util.PriceFormatUtils
import com.google.gson.annotations.SerializedName

data class Pricing(
    @SerializedName("regular")
    private val _regular: Int?,

    @SerializedName("catalog_promos")
    private val _catalogPromos: List<PricingCatalogPromo>?,

    @SerializedName("rules")
    private val _rules: List<PricingRule>?,
) : Parcelable {

    /**
     * One promotional price entry; only its price is read, and only the first entry's price feeds
     * Pricing.vip.
     */
    data class PricingCatalogPromo(
        @SerializedName("price")
        private val _price: Int?,
    ) : Parcelable {
        val price: Int
            get() = _price ?: 0

        /**
         * Reads the presence flag written by writeToParcel, then reads the value only when the
         * flag is not 0; a stored null takes one int and a stored 250 takes two (1, then 250).
         */
        constructor(parcel: Parcel) : this(if (parcel.readInt() == 0) null else parcel.readInt())
        override fun writeToParcel(out: Parcel, flags: Int) {
            if (_price == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(_price)
            }
        }

        override fun describeContents() = 0
        companion object {
            @JvmField
            @Suppress("unused")
            val CREATOR = object : Parcelable.Creator<PricingCatalogPromo> {
                override fun newArray(size: Int) = arrayOfNulls<PricingCatalogPromo>(size)
                override fun createFromParcel(parcel: Parcel) = PricingCatalogPromo(parcel)
            }
        }
    }

    /**
     * A price pair tied to conditions; its getters convert both amounts to Float and treat a
     * missing amount as 0.
     */
    data class PricingRule(
        @SerializedName("price")
        private val _price: Int?,

        @SerializedName("vip_price")
        private val _vipPrice: Int?,

        @SerializedName("conditions")
        private val _conditions: List<PricingRuleCondition>?,
    ) : Parcelable {
        val regularPrice: Float
            get() {
                return PriceFormatUtils.getPriceInDollars(_price ?: 0)
            }

        val vipPrice: Float
            get() {
                return PriceFormatUtils.getPriceInDollars(_vipPrice ?: 0)
            }

        val conditions: List<PricingRuleCondition>
            get() {
                // Only conditions whose type equals TYPE_SEGMENTS are returned, so a rule whose
                // conditions all have other types yields an empty list here, even though all of
                // them are still written to the Parcel.
                return (_conditions ?: emptyList()).filter { it.type == PricingRuleCondition.TYPE_SEGMENTS }
            }

        /**
         * Arguments are evaluated left to right, matching the price, vip price, conditions order
         * in writeToParcel; the list branch reads the size and then that many conditions.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<PricingRuleCondition>(size).also { list ->
                    for (i in 0 until size) {
                        list.add(PricingRuleCondition.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            if (_price == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(_price)
            }

            if (_vipPrice == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(_vipPrice)
            }

            // A list is written as a flag, then the size, then each item inline; an empty list
            // writes 1 and 0, which keeps it distinct from null.
            if (_conditions == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(_conditions.size)
                for (item in _conditions) {
                    item.writeToParcel(out, flags)
                }
            }
        }

        companion object {
            @JvmField
            @Suppress("unused")
            val CREATOR = object : Parcelable.Creator<PricingRule> {
                override fun createFromParcel(parcel: Parcel) = PricingRule(parcel)
                override fun newArray(size: Int) = arrayOfNulls<PricingRule>(size)
            }
        }

        /**
         * A condition with a type and grouped values; values flattens the groups, so groups [a, b]
         * and [c] give [a, b, c] with duplicates kept.
         */
        class PricingRuleCondition(
            @SerializedName("type")
            private val _type: String?,

            @SerializedName("values")
            private val _values: List<PricingRuleConditionValue>?,
        ) : Parcelable {

            val type: String
                get() = _type ?: ""

            val values: List<String>
                get() = (_values ?: emptyList()).flatMap { it.values }

            /**
             * The type is read with readString, which accepts a stored null, so unlike the list
             * after it the type needs no presence flag.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    ArrayList<PricingRuleConditionValue>(size).also { list ->
                        for (i in 0 until size) {
                            list.add(PricingRuleConditionValue.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(_type)

                if (_values == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    out.writeInt(_values.size)
                    for (item in _values) {
                        item.writeToParcel(out, flags)
                    }
                }
            }

            companion object {
                const val TYPE_SEGMENTS = "segments"

                @JvmField
                @Suppress("unused")
                val CREATOR = object : Parcelable.Creator<PricingRuleCondition> {
                    override fun createFromParcel(parcel: Parcel) = PricingRuleCondition(parcel)
                    override fun newArray(size: Int) = arrayOfNulls<PricingRuleCondition>(size)
                }
            }

            /**
             * The innermost level, holding a type and a list of strings;
             * PricingRuleCondition.values ignores this type and takes only the strings.
             */
            class PricingRuleConditionValue (
                @SerializedName("type")
                private val _type: String?,

                @SerializedName("values")
                private val _values: List<String>?,
            ) : Parcelable {

                val type: String
                    get() = _type ?: ""

                val values: List<String>
                    get() = _values ?: emptyList()

                constructor(parcel: Parcel) : this(
                    parcel.readString(),
                    parcel.createStringArrayList()
                )

                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * writeStringList and createStringArrayList carry their own null marker, so no
                 * separate flag is written and a null list is read back as null.
                 */
                override fun writeToParcel(out: Parcel, flags: Int) {
                    out.writeString(_type)
                    out.writeStringList(_values)
                }

                companion object {
                    @JvmField
                    @Suppress("unused")
                    val CREATOR = object : Parcelable.Creator<PricingRuleConditionValue> {
                        override fun createFromParcel(parcel: Parcel) = PricingRuleConditionValue(parcel)
                        override fun newArray(size: Int) = arrayOfNulls<PricingRuleConditionValue>(size)
                    }
                }
            }
        }
    }

    /**
     * Reads regular, then promos, then rules; each promo and rule is built by its CREATOR, which
     * consumes exactly the ints that item wrote.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<PricingCatalogPromo>(size).also { list ->
                for (i in 0 until size) {
                    list.add(PricingCatalogPromo.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<PricingRule>(size).also { list ->
                for (i in 0 until size) {
                    list.add(PricingRule.CREATOR.createFromParcel(parcel))
                }
            }
        }

    )

    val regular: Float
        get() {
            return PriceFormatUtils.getPriceInDollars(_regular ?: 0)
        }

    /**
     * Uses only the first catalog promo: with promos priced 1500 and 900 the result comes from
     * 1500, and a null or empty promo list passes 0 to the converter.
     */
    val vip: Float
        get() {
            val selfCatalogPromo = (_catalogPromos ?: emptyList()).firstOrNull()
            return PriceFormatUtils.getPriceInDollars(selfCatalogPromo?.price ?: 0)
        }

    val rules: List<PricingRule>
        get() {
            return _rules ?: emptyList()
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the regular price, the catalog promos and the rules in that order, the same order the
     * Parcel constructor reads them.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (_regular == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(_regular)
        }

        if (_catalogPromos == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(_catalogPromos.size)
            for (item in _catalogPromos) {
                item.writeToParcel(out, flags)
            }
        }

        if (_rules == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(_rules.size)
            for (item in _rules) {
                item.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        /**
         * Creates pricing with empty promo and rule lists, so vip converts 0 and rules is empty;
         * passing null for regular also makes the regular getter convert 0.
         */
        fun build(regular: Int? = 0): Pricing =
            Pricing(
                regular,
                emptyList(),
                emptyList(),
            )

        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<Pricing> {
            override fun createFromParcel(parcel: Parcel) = Pricing(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Pricing>(size)
        }
    }
}
