/*
 * Wraps a list of category permalink strings, initialised to an empty list.
 */
package com.evvania.android.data;

import java.util.ArrayList;

public class Permalink {

  private ArrayList<String> categories = new ArrayList<>();

  public ArrayList<String> getCategories() {
    return categories;
  }

}
