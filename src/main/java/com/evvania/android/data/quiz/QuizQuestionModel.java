/*
 * Describes one quiz question with its code, texts, answer type, whether several answers may be
 * chosen, and its answer list, and carries them through a Parcel in a fixed field order that the
 * Parcel constructor reads back.
 */
package com.evvania.android.data.quiz;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class QuizQuestionModel implements Parcelable
{
    public String code;
    public String title;
    public String subtitle;
    public String answer_type;
    public boolean multiple_selection;
    public ArrayList<QuizAnswerModel> answers = new ArrayList<>();

    public QuizQuestionModel()
    {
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
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.answer_type);
        dest.writeInt(this.multiple_selection ? 1 : 0);
        dest.writeTypedList(this.answers);
    }

    public QuizQuestionModel(Parcel in)
    {
        // The default constructor runs first so the answers list exists for readTypedList to fill,
        // which happens last because writeToParcel writes the list last.
        this();
        this.code = in.readString();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.answer_type = in.readString();
        this.multiple_selection = in.readInt() == 1;
        in.readTypedList(this.answers, QuizAnswerModel.CREATOR);
    }

    public ArrayList<String> getAnswers()
    {
        ArrayList<String> ret = new ArrayList<>();

        // Gathers the value of every selected answer in list order; with none selected the result
        // is empty, and nothing here checks multiple_selection.
        for (QuizAnswerModel answer : this.answers)
        {
            if (answer.selected)
            {
                ret.add(answer.value);
            }
        }

        return ret;
    }

    public static final Creator<QuizQuestionModel> CREATOR = new Creator<QuizQuestionModel>()
    {
        @Override
        public QuizQuestionModel createFromParcel(Parcel source)
        {
            return new QuizQuestionModel(source);
        }

        @Override
        public QuizQuestionModel[] newArray(int size)
        {
            return new QuizQuestionModel[size];
        }
    };
}
