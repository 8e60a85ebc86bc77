/*
 * Describes one navigation entry by type, view id, name and optional parent name. The public
 * factories create only PRIMARY items with no parent, so their tracking value is just the name.
 * getTrackingValue and isSubcategory both depend on whether a parent name is present.
 */
package com.evvania.android.widget.navigationview.model;

import com.evvania.android.util.StringUtils;

import java.util.ArrayList;

public class NavigationItem {

	private NavigationItemType type;
	private int id;
	private String name, parentName;

	private NavigationItem(NavigationItemType type, int navigationId, String catalogName) {
		this(type, navigationId, catalogName, null, null);
	}

	private NavigationItem(NavigationItemType type, int navigationId, String catalogName, String parentName, ArrayList<NavigationItem> children) {
		this.type = type;
		this.id = navigationId;
		this.name = catalogName;
		this.parentName = parentName;
	}

	public int getId() {
		return id;
	}

	public static NavigationItem primary(int navigationId) {
		// Creates a primary item with an empty name, for callers that only need the id.
		return primary(navigationId, "");
	}

	public static NavigationItem primary(int navigationId, String name) {
		return new NavigationItem(NavigationItemType.PRIMARY, navigationId, name);
	}

	public NavigationItemType getType() {
		return type;
	}

	public String getTrackingValue() {
		// Example: with parentName "Shoes" and name "Boots" this returns "Shoes - Boots"; when
		// StringUtils.isEmpty(parentName) is true it returns "Boots".
		return StringUtils.isEmpty(parentName) ? name : String.format("%s - %s", parentName, name);
	}

	public boolean isSubcategory() {
		return !StringUtils.isEmpty(parentName);
	}
}
