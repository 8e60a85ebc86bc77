package com.evvania.android.managers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.UrlQuerySanitizer;
import android.text.Html;
import android.widget.Toast;

import androidx.lifecycle.LifecycleObserver;

import com.evvania.android.R;
import com.evvania.android.repository.CartRepository;
import com.evvania.android.util.StringUtils;

/**
 * Applies a coupon code carried in a deeplink's coupon query parameter to the cart, and falls back
 * to copying the code to the clipboard when the cart call reports an error. A long toast, built
 * from HTML in string resources, tells the user which outcome happened. The same clipboard and
 * toast path also serves the fixed STAY10 code.
 */
public class CouponManager implements LifecycleObserver {

    private static CouponManager instance;
    private Context context;

    private CouponManager(Context context) {
        this.context = context;
    }

    /**
     * The context passed on the first call is kept for the life of the process; contexts given to
     * later calls are ignored.
     */
    public static CouponManager getInstance(Context context) {
        if (instance == null) {
            instance = new CouponManager(context);
        }
        return instance;
    }

    public void manageAnyExistingCouponInDeeplink(CartRepository cartRepository, String deeplink) {
        if (StringUtils.isEmpty(deeplink)) return;

        String couponCode = extractCouponCodeFromDeeplink(deeplink);
        if (!StringUtils.isEmpty(couponCode)) {
            tryApplyingCouponInCart(cartRepository, couponCode);
        }
    }

    public void copyStay10CouponToClipboard() {
        displayMessage(context, context.getString(R.string.coupon_copied_message, "STAY10"));
        saveCouponCodeToClipboard("STAY10");
    }

    private void tryApplyingCouponInCart(CartRepository cartRepository, String couponCode) {
        // The outcome is decided in the callback: SUCCESS only shows the applied message, ERROR
        // shows the copied message and then puts the code on the clipboard, and any other status
        // does nothing.
        cartRepository.applyCoupon(couponCode, "item_coupon", resource -> {
            switch (resource.status) {
                case SUCCESS: {
                    displayMessage(context, context.getString(R.string.coupon_applied_to_cart_message, couponCode));
                    break;
                }
                case ERROR: {
                    displayMessage(context, context.getString(R.string.coupon_copied_message, couponCode));
                    saveCouponCodeToClipboard(couponCode);
                    break;
                }
            }
        });
    }

    private String extractCouponCodeFromDeeplink(String deeplink) {
        UrlQuerySanitizer sanitizer = new UrlQuerySanitizer();
        // Unregistered parameters must be allowed, because no parameter is registered here and
        // getValue would otherwise find nothing. Example: a deeplink ending in ?coupon=ABC yields
        // ABC; with no coupon parameter, getValue returns null.
        sanitizer.setAllowUnregisteredParamaters(true);
        sanitizer.parseUrl(deeplink);
        return sanitizer.getValue("coupon");
    }

    private void saveCouponCodeToClipboard(String couponCode) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("evvania_coupon", couponCode);
        clipboard.setPrimaryClip(clip);
    }

    private void displayMessage(Context context, String message) {
        Toast.makeText(context, Html.fromHtml(message), Toast.LENGTH_LONG).show();
    }
}
