/*
 * Reports whether a forced update is needed by comparing the repository's version name with the
 * fixed version string in the code.
 */
package app.usecase

import app.base.UseCase
import app.dal.repositories.DashboardRepository
import app.files.Resource
import app.model.Message

class CheckForceUpdate
    (private val repository: DashboardRepository) : UseCase<Any?, Boolean>() {

    override suspend fun execute(params: Any?): Boolean {
        val res = repository.getVersionName()
        return when (res.status) {
            Resource.Status.SUCCESS -> {
                // A null message also counts as different, so the result is then true.
                val msg = res.data as Message?
                msg?.data != "3.3.8"
            }

            else -> {
                false
            }
        }

    }

}
