/*
 * Holds one selectable answer option: code, title, subtitle and image.
 */
package com.evvania.android.data.elite.quiz;

public class EliteQuizAnswer {

    public String code;

    public String title;

    public String subtitle;

    public String image;
}
