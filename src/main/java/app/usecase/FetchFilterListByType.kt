/*
 * Maps a numeric filter type to the repository call that loads its filter items, returning that
 * call's Resource unchanged, or an error Resource for any other type.
 */
package app.usecase

import app.base.UseCase
import app.dal.repositories.EventRepository
import app.files.Resource
import app.schedule.model.FilterItem
import java.util.ArrayList

class FetchFilterListByType
    (private val repository: EventRepository) : UseCase<Int, Resource<ArrayList<FilterItem>>>() {

    override suspend fun execute(params: Int): Resource<ArrayList<FilterItem>> {
        return when (params) {
            1 -> {
                repository.fetchClientListType()
            }

            2 -> {
                // Types 2 and 3 use the same repository method and differ only in the
                // schedule-type string they pass.
                repository.fetchFilterListByType("outside-vendor-schedule")
            }

            3 -> {
                repository.fetchFilterListByType("reps-schedule")
            }

            else -> {
                Resource.error(Exception("Found blank parameter. Method Not Implemented"))
            }
        }
    }
}
