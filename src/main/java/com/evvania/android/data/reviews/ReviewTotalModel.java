/*
 * Holds a page of reviews with totals: the review count, counts of reviews per star score and
 * counts per fit score. It derives an average star rating from the per-star counts, picks the most
 * reported fit score, and carries everything, nested summary and fit objects included, through a
 * Parcel.
 */
package com.evvania.android.data.reviews;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ReviewTotalModel implements Parcelable
{
    public ArrayList<ReviewModel> reviews = new ArrayList<>();
    public int total_reviews;
    public ReviewSummary summary;
    public ArrayList<Fit> fit_summary;

    public ReviewTotalModel()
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
        // Written as count, summary, reviews, fit summary, the order the Parcel constructor reads,
        // even though reviews is declared first.
        dest.writeInt(this.total_reviews);
        dest.writeParcelable(this.summary, flags);
        dest.writeTypedList(this.reviews);
        dest.writeTypedList(this.fit_summary);
    }

    protected ReviewTotalModel(Parcel in)
    {
        this.total_reviews = in.readInt();
        // readParcelable uses the class loader of ReviewSummary to find its CREATOR.
        this.summary = in.readParcelable(ReviewSummary.class.getClassLoader());
        this.reviews = in.createTypedArrayList(ReviewModel.CREATOR);
        this.fit_summary = in.createTypedArrayList(Fit.CREATOR);
    }

    public static final Creator<ReviewTotalModel> CREATOR = new Creator<ReviewTotalModel>()
    {
        @Override
        public ReviewTotalModel createFromParcel(Parcel source)
        {
            return new ReviewTotalModel(source);
        }

        @Override
        public ReviewTotalModel[] newArray(int size)
        {
            return new ReviewTotalModel[size];
        }
    };

    public int getOverralFitRatingScore()
    {
        // No fit data gives -1, the same value ReviewModel.getFitScore gives for an unknown label.
        if (this.fit_summary == null || this.fit_summary.size() == 0) return -1;

        Fit ret = this.fit_summary.get(0);

        for (int i = 1; i < this.fit_summary.size(); i++)
        {
            // Keeps the entry with the highest count; on a tie an entry with score 2 replaces the
            // current pick, otherwise the earlier one stays. Counts 1:5, 2:5, 3:3 give 2; counts
            // 1:4, 3:4 give 1.
            if (this.fit_summary.get(i).count > ret.count)
            {
                ret = this.fit_summary.get(i);
            }
            else if (ret.count == this.fit_summary.get(i).count)
            {
                if (this.fit_summary.get(i).score == 2)
                {
                    ret = this.fit_summary.get(i);
                }
            }
        }

        return ret.score;
    }

    public float getAverageRating()
    {
        // Weights each star level by its count and divides by total_reviews in float arithmetic: 2
        // fives, 1 four and 1 one with total 4 give (10+4+1)/4 = 3.75. A total of zero gives NaN
        // or infinity, and a null summary throws.
        float ret = (float) (
                1 * this.summary.score_1 + 2 * this.summary.score_2 +
                3 * this.summary.score_3 + 4 * this.summary.score_4 +
                5 * this.summary.score_5
        ) / this.total_reviews;

        return ret;
    }

    /**
     * Counts of reviews per star score, written to the Parcel from five down to one and read back
     * in that order.
     */
    public static class ReviewSummary implements Parcelable
    {
        public int score_5;
        public int score_4;
        public int score_3;
        public int score_2;
        public int score_1;

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeInt(this.score_5);
            dest.writeInt(this.score_4);
            dest.writeInt(this.score_3);
            dest.writeInt(this.score_2);
            dest.writeInt(this.score_1);
        }

        private ReviewSummary(Parcel in)
        {
            this.score_5 = in.readInt();
            this.score_4 = in.readInt();
            this.score_3 = in.readInt();
            this.score_2 = in.readInt();
            this.score_1 = in.readInt();
        }

        public static final Creator<ReviewSummary> CREATOR = new Creator<ReviewSummary>()
        {
            @Override
            public ReviewSummary createFromParcel(Parcel source)
            {
                return new ReviewSummary(source);
            }

            @Override
            public ReviewSummary[] newArray(int size)
            {
                return new ReviewSummary[size];
            }
        };
    }

    /**
     * How many reviews gave one fit score (1 runs small, 2 true to size, 3 runs large).
     */
    public static class Fit implements Parcelable
    {
        public int score;
        public int count;

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            // Score is written before count, matching the read order in the Parcel constructor.
            dest.writeInt(this.score);
            dest.writeInt(this.count);
        }

        private Fit(Parcel in)
        {
            this.score = in.readInt();
            this.count = in.readInt();
        }

        public static final Creator<Fit> CREATOR = new Creator<Fit>()
        {
            @Override
            public Fit createFromParcel(Parcel source)
            {
                return new Fit(source);
            }

            @Override
            public Fit[] newArray(int size)
            {
                return new Fit[size];
            }
        };
    }
}
