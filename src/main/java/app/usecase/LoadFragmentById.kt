/*
 * Picks a fragment class for a numeric id and stores the id in its arguments, so several ids share
 * one fragment class yet stay distinguishable.
 */
package app.usecase

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.UseCase
import app.calendar.events.CalendarFragment
import app.dashboard.DashboardFragment
import app.demo.report.adapter.DemoReportFragment
import app.demo.schedules.DemoSchedulesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadFragmentById : UseCase<Int, Fragment>() {

    override suspend fun execute(fragmentId: Int): Fragment = withContext(Dispatchers.Main) {

        // Ids 5, 8 and any outside 0 to 12 fall back to the dashboard, but still keep their own id
        // in the bundle.
        val fragment = when (fragmentId) {
            0 -> DashboardFragment()
            1 -> CalendarFragment()
            2, 3, 4, 6, 7 -> DemoReportFragment()
            9, 10, 11, 12 -> DemoSchedulesFragment()
            else -> DashboardFragment()
        }

        val bundle = Bundle().apply { putInt("fragment_tag", fragmentId) }
        fragment.arguments = bundle

        fragment
    }
}
