package app.usecase.report

import app.files.Resource
import app.model.DemoListParam
import app.model.feedback.Reports
import com.solnotor.rddemos.R
import kotlinx.coroutines.CoroutineScope

class FetchDemoReportsBlock(val reports: app.usecase.report.FetchDemoReportsUseCase, private val report: DemoListParam) : suspend (CoroutineScope) -> Resource<Reports> {
    override suspend fun invoke(scope: CoroutineScope): Resource<Reports> {

        val status = when (report.demoId) {
            2 -> reports.context.getString(R.string.approved)
            3 -> reports.context.getString(R.string.declined)
            4 -> reports.context.getString(R.string.submitted)
            6 -> reports.context.getString(R.string.incomplete)
            else -> ""
        }

        return if (!report.filtering)
            reports.repository.fetchDemoReports(status, report.page.toString(),null, null)
        else {

            val toOrder = if (report.sortBy == 1) "-" else ""
            val column = when (report.orderBy) {
                0 -> "id"
                1 -> "date"
                2 -> "weather"
                3 -> "store_traffic"
                4 -> "manager"
                5 -> "vendor_name"
                6 -> "type"
                7 -> "status"
                8 -> "demo_report_number"
                else -> ""
            }
            val toCollection = toOrder + column

            reports.repository.fetchDemoReports(status, report.page.toString(), report.searchKeyWord, toCollection)
        }


    }
}
