/*
 * Shows a dashboard of notification counts and lets the user retry a failed load or open one of
 * three report lists. The view model comes from the host activity's scope, so the fetched
 * notifications and the fragmentId value used for navigation are shared with other code in that
 * activity. onViewCreated starts a fetch, then observes the result and passes each Resource to
 * renderState, which sets view visibility from the status and counts. Each clickable area gets a
 * DashboardClickListener whose element number picks either a refetch or a fragmentId value.
 */
package app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.files.Resource
import app.main.MainViewModel
import app.model.Notifications
import app.utils.prepareAlert
import app.utils.showToast
import com.solnotor.rddemos.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DashboardFragment : Fragment() {

    /**
     * Koin's sharedViewModel returns the activity-scoped instance, so a value written to
     * fragmentId here is seen by every observer of that same instance.
     */
    private val viewModel: MainViewModel by sharedViewModel()

    /**
     * Called only from the notifications observer; each status gives a complete visibility state
     * for the progress bar, content, empty state and error layout.
     */
    private fun renderState(resource: Resource<Notifications>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                with(view!!) {
                    findViewById<ContentLoadingProgressBar>(R.id.notifyLoadingProgressBar).hide()
                    findViewById<View>(R.id.notificationLayout).visibility = View.VISIBLE
                    val data = resource.data?.data
                    // Content shows only if at least one count is nonzero; null data or all zeros
                    // falls to the empty state. Example: pending 0, declined 2, submitted 0 shows
                    // only the declined card, labelled "2".
                    if (data != null && (data.pendingSchedules != 0 || data.declinedDemos != 0 || data.submittedDemos != 0)) {
                        findViewById<View>(R.id.notificationLayout).visibility = View.VISIBLE
                        findViewById<AppCompatTextView>(R.id.notificationTextView).visibility = View.GONE
                        findViewById<AppCompatImageView>(R.id.notificationImageView).visibility = View.GONE

                        // Each card is shown or hidden on its own, so a count that drops to zero
                        // on a later load hides its card again.
                        if (data.submittedDemos != 0) {
                            findViewById<CardView>(R.id.submittedReportLayout).visibility = View.VISIBLE
                            findViewById<AppCompatTextView>(R.id.submittedReportNumberTextView)!!.text = data.submittedDemos.toString()
                        } else findViewById<CardView>(R.id.submittedReportLayout).visibility = View.GONE

                        if (data.declinedDemos != 0) {
                            findViewById<CardView>(R.id.declinedReportLayout).visibility = View.VISIBLE
                            findViewById<AppCompatTextView>(R.id.declinedReportNumberTextView)!!.text = data.declinedDemos.toString()
                        } else findViewById<CardView>(R.id.declinedReportLayout).visibility = View.GONE

                        if (data.pendingSchedules != 0) {
                            findViewById<CardView>(R.id.pendingScheduleLayout).visibility = View.VISIBLE
                            findViewById<AppCompatTextView>(R.id.pendingScheduleNumberTextView).text = data.pendingSchedules.toString()
                        } else findViewById<CardView>(R.id.pendingScheduleLayout).visibility = View.GONE
                    } else {
                        // The empty-state text and image are set VISIBLE here and hidden again in
                        // the branch above.
                        findViewById<View>(R.id.notificationLayout).visibility = View.GONE
                        findViewById<AppCompatTextView>(R.id.notificationTextView).visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.notificationImageView).visibility = View.VISIBLE
                    }
                }
            }
            // ContentLoadingProgressBar.show waits a short delay before appearing, and hide keeps
            // it visible for a minimum time, so very fast loads may never show the bar.
            Resource.Status.LOADING ->
                with(requireView()) {
                    findViewById<ContentLoadingProgressBar>(R.id.notifyLoadingProgressBar).show()
                    findViewById<View>(R.id.notificationLayout).visibility = View.GONE
                }

            // Reveals errorLayout, which is the retry target wired to element 0 in onViewCreated.
            Resource.Status.ERROR ->
                with(requireView()) {
                    findViewById<ContentLoadingProgressBar>(R.id.notifyLoadingProgressBar).hide()
                    findViewById<View>(R.id.notificationLayout).visibility = View.GONE
                    findViewById<View>(R.id.errorLayout).visibility = View.VISIBLE
                    prepareAlert()
                    this@DashboardFragment.context?.showToast(getString(R.string.network_error))
                }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The fragment must be created with its tag argument.
        arguments?.getInt("fragment_tag")!!
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_dashboard, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The fetch sets LOADING before observing, so the observer sees no previous value of the
        // shared view model.
        viewModel.fetchNotifications()
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and a
        // recreated view registers a fresh one instead of stacking observers.
        viewModel.notifications.observe(viewLifecycleOwner, Observer { renderState(it) })
        // Element numbers pick the branch in DashboardClickListener.onClick; 0 is retry.
        view.findViewById<View>(R.id.errorLayout).setOnClickListener(DashboardClickListener(0, this))
        view.findViewById<CardView>(R.id.submittedReportLayout).setOnClickListener(DashboardClickListener(1, this))
        view.findViewById<CardView>(R.id.declinedReportLayout).setOnClickListener(DashboardClickListener(2, this))
        view.findViewById<CardView>(R.id.pendingScheduleLayout).setOnClickListener(DashboardClickListener(3, this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Keeps a reference to the fragment so it can reach its view and the view model; the element
     * number is fixed when the listener is built.
     */
    class DashboardClickListener(private val elementNumber: Int, private val fragment: DashboardFragment) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            when (elementNumber) {
                // Hides the error layout, then refetches; the loading and result states come back
                // through the observer and renderState.
                0 -> with(fragment.requireView()) {
                    findViewById<View>(R.id.errorLayout).visibility = View.GONE
                    fragment.viewModel.fetchNotifications()
                }
                // Navigation happens only by writing fragmentId; whatever observes it elsewhere
                // decides which screen to show for each value.
                1 -> fragment.viewModel.fragmentId.value = 4
                2 -> fragment.viewModel.fragmentId.value = 3
                3 -> fragment.viewModel.fragmentId.value = 11
                else -> {
                }
            }
        }
    }
}
