package app.demo.search

import a.f.a.c.o.b
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.base.createAdapter
import app.base.getStringArrayList
import app.base.showToast
import app.util.logException
import com.solnotor.rddemos.R
import kotlinx.android.synthetic.main.dialog_fragment_demo_search.view.*
import java.util.ArrayList

class DemoSearchDialog(private var searchListener: DemoSearchListener?) : b() {

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_fragment_demo_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Missing arguments fall back to one page with page 1 selected.
        val totalPage = arguments?.getInt("total_page") ?: 1
        val currentPage = arguments?.getInt("current_page") ?: 1
        // With no "order_by_list" argument the id is 0, and the lookup is expected to fail in the
        // try block below.
        val orderByArrayResId = arguments?.getInt("order_by_list") ?: 0
        try {
            resources.getStringArrayList(R.array.sort_by_options).run {
                view.sortBySpinner.adapter = context?.createAdapter(this)
            }
            view.sortBySpinner.setSelection(1)
            resources.getStringArrayList(orderByArrayResId).run {
                view.orderBySpinner.adapter = context?.createAdapter(this)
            }
            view.orderBySpinner.setSelection(0)
            // Page numbers are 1-based
            ArrayList<Int>(totalPage).apply {
                repeat(totalPage) {
                    add(it + 1)
                }
            }.run {
                view.pageSpinner.adapter = context?.createAdapter(this)
            }
            view.pageSpinner.setSelection(currentPage - 1)
        } catch (e: ArrayIndexOutOfBoundsException) {
            logException()
            context?.showToast(getString(R.string.unexpected_error))
        }
        view.searchButton.setOnClickListener {
            dismiss()
            // An empty field is sent as null rather than as an empty keyword.
            val keyword = if (view.searchKeywordEditText.text.isNullOrEmpty()) {
                null
            } else {
                view.searchKeywordEditText.text.toString()
            }
            searchListener?.onSearch(
                DemoSearchParams(
                    searchKeyword = keyword,
                    sortBy = view.sortBySpinner.selectedItemPosition,
                    orderBy = view.orderBySpinner.selectedItemPosition,
                    page = view.pageSpinner.selectedItem as Int
                )
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        return dialog
    }

    override fun onDetach() {
        // Drops the listener so the detached dialog does not keep a reference to it.
        searchListener = null
        super.onDetach()
    }
}
