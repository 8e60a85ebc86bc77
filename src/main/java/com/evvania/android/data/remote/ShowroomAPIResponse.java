/*
 * Carries a response's showroom category list alongside its list of available size options.
 */
package com.evvania.android.data.remote;

import com.evvania.android.data.SizeOptionModel;
import com.evvania.android.data.category.CategoryModel;

import java.util.ArrayList;

public class ShowroomAPIResponse {
    public ArrayList<CategoryModel> showroom;
    public ArrayList<SizeOptionModel> size_options;
}
