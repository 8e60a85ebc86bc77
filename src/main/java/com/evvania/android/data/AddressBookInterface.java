/*
 * Single-method callback that reports the position of a selected item to its listener.
 */
package com.evvania.android.data;

public interface AddressBookInterface {
  void onItemSelected(int itemPosition);
}
