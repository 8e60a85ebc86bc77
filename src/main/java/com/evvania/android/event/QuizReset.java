/*
 * Empty class with no fields or methods, so only its type carries meaning.
 */
package com.evvania.android.event;

public class QuizReset {
}
