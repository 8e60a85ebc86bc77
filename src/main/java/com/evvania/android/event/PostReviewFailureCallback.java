/*
 * An empty marker object that signals a failed review post.
 */
package com.evvania.android.event;

public class PostReviewFailureCallback { }
