/*
 * Holds a quiz as its questions plus a list of personal-info fields, and passes the whole tree
 * through a Parcel by nesting each item's own Parcelable code. Selections live on the answer and
 * info objects, so reset clears them in place. isCompleted and getAnswers look only at the
 * personal-info fields, keyed by each field's code.
 */
package com.evvania.android.data.quiz;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

public class QuizModel implements Parcelable
{
    public ArrayList<QuizQuestionModel> questions = new ArrayList<>();
    public ArrayList<QuizPersonalInfoModel> personal_info = new ArrayList<>();

    public QuizModel()
    {
    }

    public int getNumberOfQuestions()
    {
        // One more than the size of the question list, so three questions give 4.
        return this.questions.size() + 1;
    }

    public void reset()
    {
        for (QuizQuestionModel question : this.questions)
        {
            for (QuizAnswerModel answer : question.answers)
            {
                answer.selected = false;
            }
        }

        for (QuizPersonalInfoModel info : this.personal_info)
        {
            info.reset();
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeTypedList(this.questions);
        dest.writeTypedList(this.personal_info);
    }

    public QuizModel(Parcel in)
    {
        // The default constructor runs first so both lists exist before readTypedList fills them,
        // questions then personal info, in the order writeToParcel wrote them.
        this();
        in.readTypedList(this.questions, QuizQuestionModel.CREATOR);
        in.readTypedList(this.personal_info, QuizPersonalInfoModel.CREATOR);
    }

    public boolean isCompleted()
    {
        return (getAnswers().size() > 0);
    }

    public HashMap<String, Object> getAnswers()
    {
        HashMap<String, Object> ret = new HashMap<>();

        for (QuizPersonalInfoModel model : this.personal_info)
        {
            // A field with no chosen answer, or with the placeholder first choice on a mandatory
            // field, gives null and is left out of the map.
            if (model.getAnswer() != null)
            {
                ret.put(model.code, model.getAnswer());
            }
        }

        return ret;
    }

    public static final Creator<QuizModel> CREATOR = new Creator<QuizModel>()
    {
        @Override
        public QuizModel createFromParcel(Parcel source)
        {
            return new QuizModel(source);
        }

        @Override
        public QuizModel[] newArray(int size)
        {
            return new QuizModel[size];
        }
    };
}
