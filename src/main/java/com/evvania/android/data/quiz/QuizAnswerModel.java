/*
 * Holds one selectable answer of a quiz question, with its submitted value, display title and
 * image, and whether the user has selected it, and carries these through an Android Parcel.
 */
package com.evvania.android.data.quiz;

import android.os.Parcel;
import android.os.Parcelable;

public class QuizAnswerModel implements Parcelable
{
    public String value;
    public boolean selected;
    public String title;
    public String image;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.value);
        // The boolean travels as an int, 1 for true and 0 for false, and the Parcel constructor
        // reads it back in this same position, so the field order here and there must stay
        // matched.
        dest.writeInt(this.selected ? 1 : 0);
        dest.writeString(this.title);
        dest.writeString(this.image);
    }

    public QuizAnswerModel(Parcel in)
    {
        this.value = in.readString();
        this.selected = in.readInt() == 1;
        this.title = in.readString();
        this.image = in.readString();
    }

    public static final Creator<QuizAnswerModel> CREATOR = new Creator<QuizAnswerModel>()
    {
        @Override
        public QuizAnswerModel createFromParcel(Parcel source)
        {
            return new QuizAnswerModel(source);
        }

        @Override
        public QuizAnswerModel[] newArray(int size)
        {
            return new QuizAnswerModel[size];
        }
    };
}
