package app.model;

import app.schedule.model.FilterItem;

import java.util.ArrayList;

/**
 * Only tags starts as an empty list; the other lists are null until assigned, so callers must
 * check them before use.
 */
public final class FilterSet {
	public ArrayList<FilterItem> categoryNames;
	public ArrayList<String> categories;
	public ArrayList<FilterItem> statusNames;
	public ArrayList<String> statuses;
	public ArrayList<FilterItem> typeNames;
	public ArrayList<String> types;
	public ArrayList<String> tags = new ArrayList<>();
}
