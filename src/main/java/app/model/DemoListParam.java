/*
 * Immutable value object describing one list request: a list type, a page number, a filter flag,
 * an optional search keyword and optional sort and order codes. Callers either pass all six values
 * or use the masked constructor, which swaps chosen arguments for defaults before it delegates.
 * equals and hashCode both use all six fields, so instances built from the same arguments compare
 * equal and hash alike. toString renders every field for logging.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class DemoListParam {
	public final int listType;
	public final int page;
	public final boolean filtering;
	public final String searchKeyWord;
	/**
	 * sortBy and orderBy are boxed, so they may be null; equals and hashCode both accept null
	 * here.
	 */
	public final Integer sortBy;
	public final Integer orderBy;

	public DemoListParam(int listType, int page, boolean filtering, String searchKeyWord, Integer sortBy, Integer orderBy) {
		this.listType = listType;
		this.page = page;
		this.filtering = filtering;
		this.searchKeyWord = searchKeyWord;
		this.sortBy = sortBy;
		this.orderBy = orderBy;
	}

	// Each set bit in mask replaces the matching argument with its default value.
	public DemoListParam(int listType, int page, boolean filtering, String searchKeyWord, Integer sortBy, Integer orderBy, int mask) {
		// Bit 1 is never tested, so listType is always used exactly as passed. Example: mask 10
		// (2|8) gives page 1 and a null searchKeyWord, while filtering, sortBy and orderBy keep
		// their arguments.
		this(listType,
				(mask & 2) != 0 ? 1 : page,
				(mask & 4) != 0 ? false : filtering,
				(mask & 8) != 0 ? null : searchKeyWord,
				(mask & 16) != 0 ? null : sortBy,
				(mask & 32) != 0 ? null : orderBy);
	}

	public final int getListType() {
		return this.listType;
	}

	public final boolean isFiltering() {
		return this.filtering;
	}

	public final Integer getOrderBy() {
		return this.orderBy;
	}

	public final String getSearchKeyWord() {
		return this.searchKeyWord;
	}

	public final Integer getSortBy() {
		return this.sortBy;
	}

	public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof DemoListParam) {
				DemoListParam demoListParam = (DemoListParam) o;
				// This is a null-safe comparison field by field: Intrinsics.areEqual returns true
				// when both values are null and otherwise calls equals on the first one.
				if (this.listType == demoListParam.listType && this.page == demoListParam.page && this.filtering == demoListParam.filtering && Intrinsics.areEqual(this.searchKeyWord, demoListParam.searchKeyWord) && Intrinsics.areEqual(this.sortBy, demoListParam.sortBy) && Intrinsics.areEqual(this.orderBy, demoListParam.orderBy)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	public int hashCode() {
		// Uses the usual fold with multiplier 31 over the fields that equals checks, with null
		// counting 0 and true counting 1. Example: listType 1, page 2, filtering false and every
		// nullable null give 33*31=1023, then 31713, 983103 and 30476193, which is returned
		// unchanged.
		int result = ((this.listType * 31) + this.page) * 31;
		result = (result + (this.filtering ? 1 : 0)) * 31;
		String searchKeyWord = this.searchKeyWord;
		int orderByHash = 0;
		int hashCode = (result + (searchKeyWord != null ? searchKeyWord.hashCode() : 0)) * 31;
		Integer field = this.sortBy;
		int hashCode2 = (hashCode + (field != null ? field.hashCode() : 0)) * 31;
		field = this.orderBy;
		if (field != null) {
			orderByHash = field.hashCode();
		}
		return hashCode2 + orderByHash;
	}

	public String toString() {
		StringBuilder stringBuilder = new StringBuilder("DemoListParam(demoId=");
		stringBuilder.append(this.listType);
		stringBuilder.append(", page=");
		stringBuilder.append(this.page);
		stringBuilder.append(", filtering=");
		stringBuilder.append(this.filtering);
		stringBuilder.append(", searchKeyWord=");
		stringBuilder.append(this.searchKeyWord);
		stringBuilder.append(", sortBy=");
		stringBuilder.append(this.sortBy);
		stringBuilder.append(", orderBy=");
		stringBuilder.append(this.orderBy);
		stringBuilder.append(")");
		return stringBuilder.toString();
	}
}
