/*
 * Kinds of navigation entry; setCheckedItem acts only on PRIMARY.
 */
package com.evvania.android.widget.navigationview.model;

public enum NavigationItemType {
	PRIMARY, CATALOG
}
