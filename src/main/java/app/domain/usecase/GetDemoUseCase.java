package app.domain.usecase;

import app.base.UseCase;
import app.dal.repositories.ScheduleRepository;
import app.files.Resource;
import app.schedule.model.Schedule;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * A class for a UseCase that gets a view of Demo.
 *
 * @property repository the #[[ScheduleRepository]] to get data from.
 *
 * @constructor create a new instance of GetDemoUseCase.
 */
public final class GetDemoUseCase extends UseCase<Number, Resource<Schedule>> {

    public final ScheduleRepository repository;

    public GetDemoUseCase(ScheduleRepository repository) {
        super();

        // The check call throws on null, so repository is never null once construction
        // succeeds.
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    /**
     * Executes this UseCase [fetching][ScheduleRepository.fetchDemoSchedule] a view of Demo.
     *
     * @param id the id of the Demo, as a #[[Number]][Number].
     */
    @Override
    public Object execute(Number id, Continuation<? super Resource<Schedule>> continuation) {
        // An argument that is not a Number throws ClassCastException; a fractional value is
        // truncated, so 7.9 fetches demo 7.
        int demoId = id.intValue();
        return repository.fetchDemoSchedule(demoId, continuation);
    }
}
