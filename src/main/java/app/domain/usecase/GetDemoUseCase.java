package app.domain.usecase;

import app.base.UseCase;
import app.dal.repositories.ScheduleRepository;

import m.n.c;
import m.p.c.h;

/**
 * A class for a UseCase that gets a view of Demo.
 *
 * @property repository the #[[ScheduleRepository]] to get data from.
 *
 * @constructor create a new instance of GetDemoUseCase.
 */
public final class GetDemoUseCase extends UseCase {

    public final ScheduleRepository repository;

    public GetDemoUseCase(ScheduleRepository repository) {
        super();

        if (repository == null) {
            h.a("repository");
            // If the check call above returns, throw null raises a NullPointerException, so
            // repository is never null once construction succeeds.
            throw null;
        }
        this.repository = repository;
    }

    /**
     * Executes this UseCase [fetching][ScheduleRepository.fetchDemoSchedule] a view of Demo.
     *
     * @param o the id of the Demo, as a #[[Number]][Number].
     */
    @Override
    public Object execute(Object o, c continuation) {
        // An argument that is not a Number throws ClassCastException; a fractional value is
        // truncated, so 7.9 fetches demo 7.
        int demoId = ((Number) o).intValue();
        return repository.fetchDemoSchedule(demoId, continuation);
    }
}
