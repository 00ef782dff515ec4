/*
 * Builds the query for one page of demo reports and calls the repository held by the given use
 * case. The list type picks a localized status name, and the filtering flag decides whether a
 * search keyword and sort are also sent.
 */
package app.usecase.report

import app.files.Resource
import app.model.DemoListParam
import app.model.feedback.Reports
import com.solnotor.rddemos.R
import kotlinx.coroutines.CoroutineScope

class FetchDemoReportsBlock(val useCase: FetchDemoReportsUseCase, private val listParam: DemoListParam) : suspend (CoroutineScope) -> Resource<Reports> {
    override suspend fun invoke(scope: CoroutineScope): Resource<Reports> {

        // List types other than 2, 3, 4 and 6 send an empty status.
        val status = when (listParam.listType) {
            2 -> useCase.context.getString(R.string.approved)
            3 -> useCase.context.getString(R.string.declined)
            4 -> useCase.context.getString(R.string.submitted)
            6 -> useCase.context.getString(R.string.incomplete)
            else -> ""
        }

        return if (!listParam.filtering)
            useCase.repository.fetchDemoReports(status, listParam.page.toString(),null, null)
        else {

            // sortBy 1 means descending, so orderBy 1 gives "-date" and any other sortBy gives
            // "date". An orderBy outside 0..8 leaves only the prefix.
            val orderPrefix = if (listParam.sortBy == 1) "-" else ""
            val column = when (listParam.orderBy) {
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
            val sort = orderPrefix + column

            useCase.repository.fetchDemoReports(status, listParam.page.toString(), listParam.searchKeyWord, sort)
        }


    }
}
