/*
 * Fetches the dashboard notifications by delegating straight to the repository. The parameters are
 * ignored, and the repository's return value, which is either the result or a suspension marker,
 * is passed back unchanged.
 */
package app.usecase;

import app.base.UseCase;
import app.dal.repositories.DashboardRepository;
import app.files.Resource;
import app.model.Notifications;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class FetchDashboardNotificationsUseCase extends UseCase<Object, Resource<Notifications>> {

    @NotNull
    public final DashboardRepository repository;

    public FetchDashboardNotificationsUseCase(@NotNull final DashboardRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object execute(Object parameters, @NotNull final Continuation<? super Resource<Notifications>> continuation){
        // Handing over the caller's continuation lets the repository resume it directly with the
        // Resource.
        return repository.fetchDashboardNotifications(continuation);
    }
}
