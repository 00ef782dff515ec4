package app.demo.search

/**
 * What [DemoSearchDialog] hands to its [DemoSearchListener]: a null keyword means no keyword,
 * [sortBy] is the position in R.array.sort_by_options (1 = descending), [orderBy] the position in
 * the dialog's "order_by_list" array, and [page] the 1-based page to start at.
 */
data class DemoSearchParams(
    val searchKeyword: String?,
    val sortBy: Int,
    val orderBy: Int,
    val page: Int
)
