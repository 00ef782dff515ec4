/*
 * Shows a bottom sheet where the user picks a search keyword, sort column, order and page for a
 * list, then hands the choices to a DemoSearchListener. show builds the arguments bundle, and
 * onViewCreated reads it to fill the three spinners. The search button packs the current
 * selections into DemoSearchParams. The listener is held only until the fragment detaches.
 */
package app.demo.search

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import app.ui.ids.ViewIds
import app.utils.createSpinnerAdapter
import app.utils.getStringArrayList
import app.utils.prepareAlert
import app.utils.showToast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solnotor.rddemos.R
import java.util.ArrayList

class DemoSearchDialog(private var searchListener: DemoSearchListener?) : BottomSheetDialogFragment() {

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_fragment_demo_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Missing arguments fall back to one page and page 1, while the order list falls back to
        // 0, which is not a resource id.
        val totalPage = arguments?.getInt("total_page", 1) ?: 1
        val currentPage = arguments?.getInt("current_page", 1) ?: 1
        val orderByArrayResId = arguments?.getInt("order_by_list") ?: 0
        val sortBySpinner = view.findViewById<Spinner>(ViewIds.sortBySpinner)!!
        val orderBySpinner = view.findViewById<Spinner>(ViewIds.orderBySpinner)!!
        val pageSpinner = view.findViewById<Spinner>(ViewIds.pageSpinner)!!
        val searchKeywordEditText = view.findViewById<EditText>(ViewIds.searchKeywordEditText)!!
        // A missing array resource ends setup at that point: the later spinners stay unfilled and
        // a toast is shown, but the search button below is still wired.
        try {
            resources.getStringArrayList(R.array.sort_by_options).run {
                sortBySpinner.adapter = context?.let { createSpinnerAdapter(it, this) }
            }
            // Starts on the second sort option, position 1.
            sortBySpinner.setSelection(1)
            resources.getStringArrayList(orderByArrayResId).run {
                orderBySpinner.adapter = context?.let { createSpinnerAdapter(it, this) }
            }
            orderBySpinner.setSelection(0)
            // Page numbers are 1-based
            ArrayList<Int>(totalPage).apply {
                // For totalPage 3 this yields [1, 2, 3].
                repeat(totalPage) {
                    add(it + 1)
                }
            }.run {
                pageSpinner.adapter = context?.let { createSpinnerAdapter(it, this) }
            }
            // Converts the 1-based page to a list index, so current page 3 selects position 2.
            pageSpinner.setSelection(currentPage - 1)
        } catch (e: Resources.NotFoundException) {
            prepareAlert()
            context?.showToast(getString(R.string.unexpected_error))
        }
        view.findViewById<Button>(ViewIds.searchButton)!!.setOnClickListener {
            // Dismisses before calling the listener; the listener itself is cleared only in
            // onDetach.
            dismiss()
            // An empty field yields a null keyword rather than an empty string.
            val keyword = if (searchKeywordEditText.text.isNullOrEmpty()) {
                null
            } else {
                searchKeywordEditText.text.toString()
            }
            // Sort and order go out as spinner positions, while the page goes out as the page
            // number itself.
            searchListener?.onSearch(
                DemoSearchParams(
                    searchKeyword = keyword,
                    sortBy = sortBySpinner.selectedItemPosition,
                    orderBy = orderBySpinner.selectedItemPosition,
                    page = pageSpinner.selectedItem as Int
                )
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // FEATURE_NO_TITLE must be requested before the dialog's content is set, so it is done
        // here on the fresh dialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        return dialog
    }

    override fun onDetach() {
        // Dropping the listener keeps the detached dialog from holding on to the host or calling
        // it later.
        searchListener = null
        super.onDetach()
    }

    companion object {
        /** Opens the dialog over a list screen with its page count, current page and order columns. */
        fun show(host: androidx.fragment.app.Fragment, listener: DemoSearchListener, totalPages: Int?, currentPage: Int?,
                 orderByList: Int, tag: String) {
            val dialog = DemoSearchDialog(listener)
            // A search may answer with fewer pages than the page in view: the page stays within the count.
            dialog.arguments = Bundle().apply {
                putInt("total_page", totalPages ?: 1)
                // For currentPage 5 and totalPages 3 this stores 3, and a null value for either
                // counts as 1.
                putInt("current_page", minOf(currentPage ?: 1, totalPages ?: 1))
                putInt("order_by_list", orderByList)
            }
            // Uses the host's child fragment manager, so the dialog's lifecycle is tied to the
            // host fragment.
            dialog.show(host.childFragmentManager, tag)
        }
    }
}
