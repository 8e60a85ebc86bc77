/*
 * Holds a filter response with its filters, a product count and product strings, and carries them
 * through a Parcel.
 */
package com.evvania.android.data.remote;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvania.android.data.catalog.filter.FilterModel;

import java.util.ArrayList;

public class FiltersAPIResponse implements Parcelable
{
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Written as filters, count, then products, the order the Parcel constructor reads;
        // createTypedArrayList and createStringArrayList build new lists and return null where a
        // null list was written.
        dest.writeTypedList(this.filters);
        dest.writeInt(this.products_count);
        dest.writeStringList(this.products);
    }

    public ArrayList<FilterModel> filters;
    public int products_count;
    /**
     * products_count is stored on its own and is not derived from the size of this list.
     */
    public ArrayList<String> products = new ArrayList<>();

    public FiltersAPIResponse()
    {
    }

    protected FiltersAPIResponse(Parcel in)
    {
        this.filters = in.createTypedArrayList(FilterModel.CREATOR);
        this.products_count = in.readInt();
        this.products = in.createStringArrayList();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<FiltersAPIResponse> CREATOR = new Creator<FiltersAPIResponse>()
    {
        @Override
        public FiltersAPIResponse createFromParcel(Parcel source)
        {
            return new FiltersAPIResponse(source);
        }

        @Override
        public FiltersAPIResponse[] newArray(int size)
        {
            return new FiltersAPIResponse[size];
        }
    };
}
