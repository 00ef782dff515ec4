package app.demo.search

/**
 * Host of [DemoSearchDialog]: receives the keyword, sort direction, order column and page picked in
 * the dialog.
 */
interface DemoSearchListener {
    fun onSearch(params: DemoSearchParams)
}
