/*
 * A filter option with a fixed id and name plus a changeable selected flag, and value equality
 * over all three fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class FilterType {
	public final int id;
	public final String filterName;
	/**
	 * Unlike id and filterName, selected can be reassigned. Because equals and hashCode include
	 * it, toggling it changes the instance's hash, so an instance held in a HashSet or used as a
	 * HashMap key is then looked up under the new value.
	 */
	public boolean selected;

	/**
	 * Defaults to id 0, a null name and not selected.
	 */
	public FilterType() {
		this(0, null, false);
	}

	public FilterType(int id, String filterName, boolean selected) {
		this.id = id;
		this.filterName = filterName;
		this.selected = selected;
	}

	public final boolean isSelected() {
		return this.selected;
	}

	public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof FilterType) {
				FilterType filterType = (FilterType) o;
				if (this.id == filterType.id && Intrinsics.areEqual(this.filterName, filterType.filterName) && this.selected == filterType.selected) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	public int hashCode() {
		int result = this.id * 31;
		String filterName = this.filterName;
		int hashCode = (result + (filterName != null ? filterName.hashCode() : 0)) * 31;
		hashCode += this.selected ? 1 : 0;
		return hashCode;
	}

	public String toString() {
		StringBuilder stringBuilder = new StringBuilder("FilterType(id=");
		stringBuilder.append(this.id);
		stringBuilder.append(", filterName=");
		stringBuilder.append(this.filterName);
		stringBuilder.append(", selected=");
		stringBuilder.append(this.selected);
		stringBuilder.append(")");
		return stringBuilder.toString();
	}
}
