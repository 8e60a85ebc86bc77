/*
 * Wires the landing screen's views into LandingActivity and routes taps on its two call-to-action
 * views to continueWithFacebook and continueWithEmail. The constructor fills the activity's view
 * fields and attaches the listeners. It keeps the two clickable views in private fields so unbind
 * can later detach their listeners. unbind then empties the activity's fields and hands over to
 * the base binding.
 */
package com.evvania.android;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.ui.base.BaseActivity_ViewBinding;
import com.evvania.android.widget.LandingPageLayout;
import com.evvania.android.widget.SignFormView;
import com.evvania.android.widget.SlidingContainer;

public class LandingActivity_ViewBinding extends BaseActivity_ViewBinding
{
    /**
     * Cleared by unbind, so a null target marks a binding that has already been released.
     */
    private LandingActivity target;

    public LandingActivity_ViewBinding(LandingActivity target, View view) {
        // The base binding runs first, so the base class's views are bound before these.
        super(target, view);
        this.target = target;

        target.signFormView = Utils.findRequiredViewAsType(view, R.id.signFormView, "field 'signFormView'", SignFormView.class);
        target.landingPageLayout = Utils.findRequiredViewAsType(view, R.id.landingPageLayout, "field 'landingPageLayout'", LandingPageLayout.class);
        target.slidingContainer = Utils.findRequiredViewAsType(view, R.id.slidingContainer, "field 'slidingContainer'", SlidingContainer.class);
        target.imageView = Utils.findRequiredViewAsType(view, R.id.imageView, "field 'imageView'", ImageView.class);
        // A missing view fails here at construction rather than on the first tap, because
        // findRequiredView throws when the id is absent.
        View facebookView = Utils.findRequiredView(view, R.id.continueWithFacebookCTA, "method 'continueWithFacebook'");
        continueWithFacebookView = facebookView;
        // The debouncing listener drops rapid repeat taps, so the action runs once per burst.
        facebookView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.continueWithFacebook(clickedView);
            }
        });
        View emailView = Utils.findRequiredView(view, R.id.continueWithEmailCTA, "method 'continueWithEmail'");
        continueWithEmailView = emailView;
        emailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.continueWithEmail(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        LandingActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.signFormView = null;
        target.landingPageLayout = null;
        target.slidingContainer = null;
        target.imageView = null;

        // Detaching the listeners drops the anonymous classes, which hold a reference to the
        // activity.
        continueWithFacebookView.setOnClickListener(null);
        continueWithFacebookView = null;
        continueWithEmailView.setOnClickListener(null);
        continueWithEmailView = null;

        // The base class unbinds last, after this class has released its own views and listeners.
        super.unbind();
    }

    private View continueWithFacebookView;
    private View continueWithEmailView;
}
