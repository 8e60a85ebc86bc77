/*
 * Defines an empty model type for the referral share email.
 */
package com.evvania.android.managers.referral.models;

public class ShareEmail {
}
