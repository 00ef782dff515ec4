/*
 * Holds lists of filter names and filter items; only tags starts as an empty list, and the other
 * six lists stay null until assigned.
 */
package app.model;

import app.schedule.model.FilterItem;

import java.util.ArrayList;

public final class FilterSet {
	public ArrayList<String> categoryNames;
	public ArrayList<FilterItem> categories;
	public ArrayList<String> statusNames;
	public ArrayList<FilterItem> statuses;
	public ArrayList<String> typeNames;
	public ArrayList<FilterItem> types;
	public ArrayList<String> tags = new ArrayList<>();
}
