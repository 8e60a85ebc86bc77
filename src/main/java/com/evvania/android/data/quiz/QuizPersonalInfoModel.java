/*
 * Describes one personal-info field of the quiz: a code, a label, its choice strings and the index
 * of the chosen one. A mandatory field shows an extra localized "don't know" choice at position 0,
 * so answerIndex counts positions in getValues() rather than in the stored list. getAnswer maps
 * index 0 of a mandatory field back to no answer.
 */
package com.evvania.android.data.quiz;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvania.android.R;
import com.evvania.android.managers.AppManager;

import java.util.ArrayList;

public class QuizPersonalInfoModel implements Parcelable
{
    public String code;
    public String label;
    public boolean mandatory;

    private ArrayList<String> values = new ArrayList<>();
    /*-1 if no answer is selected*/
    public int answerIndex = -1;

    public QuizPersonalInfoModel()
    {
    }

    public void reset()
    {
        this.answerIndex = -1;
    }

    public ArrayList<String> getValues()
    {
        // Builds a fresh list on each call with the placeholder from the app's string resources
        // first, so values ["A","B"] become [placeholder,"A","B"]; a non-mandatory field returns
        // the stored list itself.
        if (this.mandatory)
        {
            ArrayList<String> ret = new ArrayList<>();
            ret.add(AppManager.getContext().getString(R.string.dont_know));
            ret.addAll(this.values);
            return ret;
        }

        return this.values;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.code);
        dest.writeString(this.label);
        dest.writeInt(this.mandatory ? 1 : 0);
        dest.writeSerializable(this.values);
        dest.writeInt(this.answerIndex);
    }

    public QuizPersonalInfoModel(Parcel in)
    {
        this();
        this.code = in.readString();
        this.label = in.readString();
        this.mandatory = in.readInt() == 1;
        this.values = (ArrayList<String>) in.readSerializable();
        this.answerIndex = in.readInt();
    }

    public String getAnswer()
    {
        if (this.answerIndex < 0) return null;
        if (this.answerIndex == 0 && this.mandatory) return null;

        // For a mandatory field with values ["A","B"], index 2 yields "B"; an index at or past the
        // list size throws.
        return this.getValues().get(this.answerIndex);
    }

    public static final Creator<QuizPersonalInfoModel> CREATOR = new Creator<QuizPersonalInfoModel>()
    {
        @Override
        public QuizPersonalInfoModel createFromParcel(Parcel source)
        {
            return new QuizPersonalInfoModel(source);
        }

        @Override
        public QuizPersonalInfoModel[] newArray(int size)
        {
            return new QuizPersonalInfoModel[size];
        }
    };
}
