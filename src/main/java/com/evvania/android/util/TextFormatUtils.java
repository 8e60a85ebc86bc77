/*
 * Builds display text for cart, product page, address, order tracking and review screens, mostly
 * as SpannableStringBuilder values. Style spans (color, bold, size, strike-through, underline)
 * cover either the whole text or a suffix whose start is recorded before appending. Prices are
 * formatted by PriceFormatUtils and theme colors come from ColorUtils. Dates are parsed with
 * AMTimeUtils' common formatter and then reformatted per screen, and parse failures turn into
 * empty or raw text. Review insights pass through boldMention, which bolds words only when
 * hasAdjacentMentionWords finds a matching pair. The only shared state is the month map, which the
 * shown code only reads.
 */
package com.evvania.android.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import com.evvania.android.R;
import com.evvania.android.data.cart.CartItemFlags;
import com.evvania.android.data.cart.CartItemOption;
import com.evvania.android.data.cart.CartOfferTotal;
import com.evvania.android.data.catalog.product.Price;
import com.evvania.android.data.catalog.product.PriceExtensionsKt;
import com.evvania.android.data.checkout.Address;
import com.evvania.android.managers.AppManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

public class TextFormatUtils {

    /**
     * Maps full month names to short forms for abbreviateMonthsInEstimatedDelivery; HashMap
     * iteration order is unspecified, but no key occurs inside another key, so the order of
     * replacements does not change the result.
     */
    private static HashMap<String, String> monthsAbbreviations = new HashMap<String, String>() {{
        put("February", "Feb");
        put("March", "Mar");
        put("April", "Apr");
        put("May", "May");
        put("June", "Jun");
        put("July", "Jul");
        put("August", "Aug");
        put("September", "Sep");
        put("October", "Oct");
        put("November", "Nov");
        put("December", "Dec");
    }};


    /**
     * Builds prefix plus price: the VIP or regular label only when the amount is positive, then
     * the free text for exactly 0 or the currency-formatted amount otherwise. Label strings come
     * from the app-wide context, and the context argument is used only for the offer color. The
     * offer color and strike-through each span the whole text, prefix included.
     */
    public static SpannableStringBuilder getFormattedPriceForCart(Context context, CartOfferTotal cartOfferTotal, boolean isStrikedPrice) {
        SpannableStringBuilder totalPrice = new SpannableStringBuilder();

        // A null total gives an empty builder instead of failing.
        if (cartOfferTotal == null) {
            return totalPrice;
        }

        if (cartOfferTotal.isVIP() && cartOfferTotal.getAmountInDollars() > 0) {
            totalPrice.append(AppManager.getContext().getString(R.string.cart_vip_price));
        }

        if (cartOfferTotal.isRegular() && cartOfferTotal.getAmountInDollars() > 0) {
            totalPrice.append(AppManager.getContext().getString(R.string.cart_regular_price));
        }

        if (cartOfferTotal.getAmountInDollars() == 0) {
            totalPrice.append(AppManager.getContext().getString(R.string.free));
        } else {
            totalPrice.append(PriceFormatUtils.getPriceWithCurrency(cartOfferTotal.getAmountInDollars()));
        }

        if (cartOfferTotal.isOffer()) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either end outside the span,
            // so only the text present now is styled.
            totalPrice.setSpan(new ForegroundColorSpan(ColorUtils.themeColor(context, R.attr.colorOffer)), 0, totalPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (isStrikedPrice) {
            totalPrice.setSpan(new StrikethroughSpan(), 0, totalPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return totalPrice;
    }

    /**
     * The whole text is bold and in the given color.
     */
    public static SpannableStringBuilder getBoldPrice(String price, int color) {
        SpannableStringBuilder boldPrice = SpannableStringBuilder.valueOf(price);

        boldPrice.setSpan(new StyleSpan(Typeface.BOLD), 0, boldPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        boldPrice.setSpan(new ForegroundColorSpan(color), 0, boldPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return boldPrice;
    }

    /**
     * The price's amount with currency, struck through when isStrikedPrice.
     */
    public static SpannableStringBuilder getFormattedPriceForPDP(Price price, boolean isStrikedPrice) {
        String text = PriceFormatUtils.getPriceWithCurrency(PriceExtensionsKt.amount(price));
        return isStrikedPrice ? getStrikedPrice(text) : SpannableStringBuilder.valueOf(text);
    }

    public static SpannableStringBuilder getStrikedPrice(String price) {
        SpannableStringBuilder strikedPrice = SpannableStringBuilder.valueOf(price);

        strikedPrice.setSpan(new StrikethroughSpan(), 0, strikedPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return strikedPrice;
    }

    public static SpannableStringBuilder getProductCartOptions(ArrayList<CartItemOption> options) {
        SpannableStringBuilder formattedOptions = new SpannableStringBuilder();
        // A null or empty list gives an empty builder.
        if (options != null && options.size() > 0) {
            for (CartItemOption option : options) {
                formattedOptions.append(option.getValue());

                // Puts a newline after every value except the one at the last index, so each
                // option shows on its own line with none trailing.
                if (options.indexOf(option) < options.size() - 1) {
                    formattedOptions.append("\n");
                }
            }
        }

        return formattedOptions;
    }

    public static SpannableStringBuilder getSpannableTitle(CharSequence text) {
        SpannableStringBuilder ssb = SpannableStringBuilder.valueOf(text);

        // The large font dimension is converted to pixels from the app-wide context's resources
        // and applied to the whole title.
        ssb.setSpan(new AbsoluteSizeSpan(AppManager.getContext().getResources().getDimensionPixelSize(R.dimen.font_size_lg)), 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    public static SpannableStringBuilder getFormattedTab(String title, String subtitle) {
        SpannableStringBuilder ssb = SpannableStringBuilder.valueOf(title);
        // Records the title length before appending, so only the newline and subtitle get the
        // extra-small size; with a null or empty subtitle the title is returned alone, with no
        // span.
        int sub = ssb.length();

        if (!TextUtils.isEmpty(subtitle)) {
            ssb.append("\n");
            ssb.append(subtitle);
            ssb.setSpan(new AbsoluteSizeSpan(AppManager.getContext().getResources().getDimensionPixelSize(R.dimen.font_size_xs)), sub, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return ssb;
    }

    public static String getCartTotalPrice(float cartTotalAmount) {
        StringBuilder finalPrice = new StringBuilder();

        // Math.signum is -1 for a negative amount, which adds a leading minus; zero and positive
        // amounts get no sign.
        if (Math.signum(cartTotalAmount) < 0) {
            finalPrice.append("-");
        }

        finalPrice.append(PriceFormatUtils.getPriceWithCurrency(cartTotalAmount));
        return finalPrice.toString();
    }

    public static String getLabelForScore(Context context, int score) {
        // 1 means runs small
        // 2 means true to size
        // 3 means runs large

        if (score == 1) {
            // Any score other than 1 or 3, including 0 or out-of-range values, falls through to
            // true to size.
            return context.getString(R.string.runs_small);
        } else if (score == 3) {
            return context.getString(R.string.runs_large);
        } else {
            return context.getString(R.string.true_to_size);
        }
    }

    public static SpannableStringBuilder getSizeGuideFormattedLabel(Context context, String size, String sizeGuideMsg) {
        // The size goes on the first line; the second line, starting at suffixStart, holds the
        // message, or the uppercased add string when the message is empty. Only that second line
        // is colored, bold, resized and underlined.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(size);
        stringBuilder.append("\n");
        int suffixStart = stringBuilder.length();
        sizeGuideMsg = TextUtils.isEmpty(sizeGuideMsg) ? context.getString(R.string.add).toUpperCase() : sizeGuideMsg;
        stringBuilder.append(sizeGuideMsg);

        stringBuilder.setSpan(new ForegroundColorSpan(ColorUtils.themeColor(context, R.attr.colorPrimary)), suffixStart, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), suffixStart, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.font_size_sm)), suffixStart, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new UnderlineSpan(), suffixStart, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return stringBuilder;
    }

    /**
     * Adds one fixed English sentence per condition: final sale, reward points not allowed, and
     * inactive or out of stock. The second and third sentences each begin with a newline, and a
     * flags object with none of these set gives "".
     */
    public static String getFormattedExtraInfo(CartItemFlags flags) {
        if (flags == null) {
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder();
        if (flags.isFinalSale()) {
            stringBuilder.append("Final sale. No returns or exchanges.");
        }

        if (!flags.getAllowRewardPoints()) {
            stringBuilder.append("\nThis item does not give reward points.");
        }

        if (!flags.isActive() || !flags.getInStock()) {
            stringBuilder.append("\nProduct is no longer available.");
        }

        return stringBuilder.toString();
    }

    public static String getFormattedAddressForOrderSummary(Address address) {
        if (address == null) {
            return "";
        }
        // Two lines: name, then city and postcode, e.g. "First Last,\nCity, 12345".
        return String.format("%s %s,\n%s, %s", address.firstname, address.lastname, address.city, address.postcode);
    }

    public static String getFormattedAddressForCheckoutSummary(Address address) {
        // The second street line is included only when it is non-empty, giving "street1, street2,
        // city, postcode"; otherwise the result is "street1, city, postcode".
        if (StringUtils.isEmpty(address.street2)) {
            return String.format("%s, %s, %s", address.street1, address.city, address.postcode, address.country);
        } else {
            return String.format("%s, %s, %s, %s", address.street1, address.street2, address.city, address.postcode, address.country);
        }
    }

    public static String getFormattedAddress(Address address) {
        // Name on the first line, then the street parts, city and postcode, with street2 included
        // only when it is non-empty.
        if (StringUtils.isEmpty(address.street2)) {
            return String.format("%s %s,\n%s, %s, %s", address.firstname, address.lastname, address.street1, address.city, address.postcode, address.country);
        } else {
            return String.format("%s %s,\n%s, %s, %s, %s", address.firstname, address.lastname, address.street1, address.street2, address.city, address.postcode, address.country);
        }
    }

    public static SpannableStringBuilder getFormattedCaptionLabel(Context context, String caption, String itemSizeLabel) {
        SpannableStringBuilder spannableCaption = new SpannableStringBuilder();
        // A non-empty caption wins: it is uppercased and colored with the theme warning color, and
        // itemSizeLabel is ignored.
        if (!StringUtils.isEmpty(caption)) {
            spannableCaption.append(caption.toUpperCase());

            spannableCaption.setSpan(
                    new ForegroundColorSpan(ColorUtils.themeColor(context, R.attr.colorWarning)),
                    0,
                    spannableCaption.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            return spannableCaption;
        }

        // The first check rejects null or empty labels and the second rejects whitespace-only
        // ones; a label that passes is uppercased and left uncolored, and otherwise the builder
        // stays empty.
        if (!StringUtils.isEmpty(itemSizeLabel) && !StringUtils.isEmpty(itemSizeLabel.trim())) {
            spannableCaption.append(itemSizeLabel.toUpperCase());
        }

        return spannableCaption;
    }

    /**
     * A scarcity label wins, as the caption above. Otherwise a new product shows the new label,
     * and any other product its specificity.
     */
    public static SpannableStringBuilder getFormattedCaptionLabel(Context context, boolean isNew, String scarcityLabel, String specificity) {
        // The new label or the specificity goes through the same empty-or-blank check as any size
        // label.
        return getFormattedCaptionLabel(context, scarcityLabel, isNew ? context.getString(R.string.caption_new) : specificity);
    }

    public static String getDayOfMonthSuffix(final int n) {
        // 11, 12 and 13 take "th" even though their last digits would give st, nd and rd; other
        // values follow the last digit, so 21 gives "st", 22 "nd", 23 "rd" and 24 "th".
        if (n >= 11 && n <= 13) {
            return "th";
        }
        switch (n % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    public static String getFormattedRefundDate(String stringDate) {
        if (StringUtils.isEmpty(stringDate)) {
            return "";
        }

        // Starts as the input so that text the common formatter cannot parse is shown unchanged
        // instead of being dropped.
        String formattedDate = stringDate;
        try {
            Date date = AMTimeUtils.getDateFormatter().parse(stringDate);
            formattedDate = AMTimeUtils.getRefundDateFormatter().format(date);
        } catch (Exception e) {
            // no-op
        }

        return formattedDate;
    }

    public static SpannableStringBuilder getOrderTrackingDate(String statusDate) {
        SpannableStringBuilder orderTrackingDate = new SpannableStringBuilder();
        if (StringUtils.isEmpty(statusDate)) {
            return orderTrackingDate;
        }

        // Both parts are formatted before anything is appended, so a failure leaves the builder
        // empty; on success the day and the hour go on separate lines.
        try {
            Date date = AMTimeUtils.getDateFormatter().parse(statusDate);
            String dayDate = AMTimeUtils.getOrderStatusDayDateFormatter().format(date);
            String hourDate = AMTimeUtils.getOrderStatusHourDateFormatter().format(date);
            orderTrackingDate.append(dayDate);
            orderTrackingDate.append("\n");
            orderTrackingDate.append(hourDate);
        } catch (Exception e) {
            // no-op
        }

        return orderTrackingDate;
    }

    public static String getEstimatedDelivery(String estimatedDeliveryFrom, String estimatedDeliveryTo) {
        // Both dates must parse and format, or the result is "" rather than a partial range;
        // success gives "from - to".
        try {
            Date deliveryFrom = AMTimeUtils.getDateFormatter().parse(estimatedDeliveryFrom);
            Date deliveryTo = AMTimeUtils.getDateFormatter().parse(estimatedDeliveryTo);
            String deliveryFromFormatted = AMTimeUtils.getEstimatedDeliveryDateFormatter().format(deliveryFrom);
            String deliveryToFormatted = AMTimeUtils.getEstimatedDeliveryDateFormatter().format(deliveryTo);
            return String.format("%s - %s", deliveryFromFormatted, deliveryToFormatted);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getOrderDate(String createdAt) {
        // Any parse or format failure gives an empty string.
        try {
            Date date = AMTimeUtils.getDateFormatter().parse(createdAt);
            return AMTimeUtils.getOrderDateFormatter().format(date);
        } catch (Exception e) {
            return "";
        }
    }


    public static String abbreviateMonthsInEstimatedDelivery(String estimatedDeliveryText) {
        if (StringUtils.isEmpty(estimatedDeliveryText)) {
            return "";
        }

        // Each full month name found anywhere in the text is replaced by its short form, so "3
        // September - 10 October" becomes "3 Sep - 10 Oct"; "May" maps to itself.
        for (String monthText : monthsAbbreviations.keySet()) {
            if (estimatedDeliveryText.contains(monthText)) {
                estimatedDeliveryText = estimatedDeliveryText.replace(monthText, monthsAbbreviations.get(monthText));
            }
        }

        return estimatedDeliveryText;
    }

    public static String decorateReviewInsight(String reviewInsightText, String text) {
        // Null or empty insight gives ""; otherwise the text, bolded or not, is returned inside
        // double quotes with "..." at each end.
        if (reviewInsightText == null || reviewInsightText.isEmpty())
            return "";

        // bold the review content
        String reviewContent = boldMention(reviewInsightText, text);

        return "\"..." + reviewContent + "...\"";
    }

    private static String boldMention(String reviewContent, String textToBold) {
        // Both texts are split on single spaces and words must match exactly, case and punctuation
        // included, so "fit." does not match "fit"; a null textToBold means no words to match.
        String[] reviewSplit = reviewContent.split(" ");
        String[] textToBoldSplit = textToBold != null ? textToBold.split(" ") : new String[0];

        // bold only if two adjacent words of reviewContent both appear in textToBold
        if (hasAdjacentMentionWords(reviewSplit, textToBoldSplit)) {
            StringBuilder boldedContent = new StringBuilder();
            // Once a pair is found, every review word that appears anywhere in textToBold is
            // bolded, not only the pair, and words are rejoined with single spaces: "runs a bit
            // small" against "bit small" gives "runs a <b>bit</b> <b>small</b>".
            for (String word : reviewSplit) {
                if (Arrays.asList(textToBoldSplit).contains(word)) {
                    boldedContent.append("<b>").append(word).append("</b> ");
                } else {
                    boldedContent.append(word).append(" ");
                }
            }

            return boldedContent.toString().trim();
        }

        // With no adjacent pair the review text is returned untouched, so a lone matching word
        // stays plain.
        return reviewContent;
    }

    private static boolean hasAdjacentMentionWords(String[] reviewSplit, String[] textToBoldSplit) {
        // Checks each neighbouring pair i and i+1; fewer than two review words, or no words to
        // match, gives false.
        for(int i=0; i < reviewSplit.length - 1; i++) {
            if(Arrays.asList(textToBoldSplit).contains(reviewSplit[i]) && Arrays.asList(textToBoldSplit).contains(reviewSplit[i + 1]))
                return true;
        }
        return false;
    }

}
