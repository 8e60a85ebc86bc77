/*
 * Holds one review with its author, texts, star score, fit label and vote counts, and carries it
 * through a Parcel. getFitScore turns the fit label into the 1 to 3 scale that the fit summary in
 * ReviewTotalModel uses, and voteReview updates the vote state held in this object.
 */
package com.evvania.android.data.reviews;

import android.os.Parcel;
import android.os.Parcelable;

public class ReviewModel implements Parcelable
{
    public int yotpo_user_id;
    public String yotpo_user_name;
    public String title;
    public String content;
    public String created_at;
    public String recommend;
    public float score;
    public String fit;
    public String id;
    public int votes_up;
    public int votes_down;
    public boolean voted_by_customer;

    public ReviewModel()
    {
    }

    public int getFitScore()
    {
        // Matches exact, case-sensitive labels: "Runs Large" gives 3, "True to Size" 2, "Runs
        // Small" 1; any other text or a null fit gives -1.
        if ("Runs Large".equals(this.fit)) return 3;
        if ("True to Size".equals(this.fit)) return 2;
        if ("Runs Small".equals(this.fit)) return 1;
        return -1;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(this.yotpo_user_id);
        dest.writeString(this.yotpo_user_name);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.created_at);
        dest.writeString(this.recommend);
        dest.writeFloat(this.score);
        dest.writeString(this.fit);
        dest.writeString(this.id);
        dest.writeInt(this.votes_up);
        dest.writeInt(this.votes_down);
        // The boolean goes out as 1 or 0 after the other fields; the Parcel constructor reads all
        // twelve fields in this exact order.
        dest.writeInt(this.voted_by_customer ? 1 : 0);
    }

    protected ReviewModel(Parcel in)
    {
        this.yotpo_user_id = in.readInt();
        this.yotpo_user_name = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.created_at = in.readString();
        this.recommend = in.readString();
        this.score = in.readFloat();
        this.fit = in.readString();
        this.id = in.readString();
        this.votes_up = in.readInt();
        this.votes_down = in.readInt();
        this.voted_by_customer = in.readInt() == 1;
    }

    public void voteReview()
    {
        // Changes only this object: each call adds one up vote and marks the review as voted, so a
        // review at 4 up votes shows 5.
        this.votes_up++;
        this.voted_by_customer = true;
    }

    public static final Creator<ReviewModel> CREATOR = new Creator<ReviewModel>()
    {
        @Override
        public ReviewModel createFromParcel(Parcel source)
        {
            return new ReviewModel(source);
        }

        @Override
        public ReviewModel[] newArray(int size)
        {
            return new ReviewModel[size];
        }
    };
}
