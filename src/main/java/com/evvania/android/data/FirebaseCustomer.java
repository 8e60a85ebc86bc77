/*
 * Holds a customer's id, group and a map of sizes.
 */
package com.evvania.android.data;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Map;

@Keep
public class FirebaseCustomer {

  private String id;
  private String group;
  private String ab_test;
  private Map<String, String> sizes;

  public FirebaseCustomer() {
    // Sizes starts as an empty map, but setSizes can replace it with any map, including null.
    this.sizes = new HashMap<>();
  }

  public FirebaseCustomer(String id, String group) {
    this();
    this.id = id;
    this.group = group;
  }

  public void setSizes(Map<String, String> sizes) {
    this.sizes = sizes;
  }

  public Map<String, String> getSizes() {
    return sizes;
  }

  public String getId() {
    return id;
  }

  public String getGroup() {
    return group;
  }
}
