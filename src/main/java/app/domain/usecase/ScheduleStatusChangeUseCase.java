package app.domain.usecase;

import app.base.UseCase;
import app.dal.repositories.ScheduleRepository;
import app.files.Resource;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * A class that confirms or rejects proposed schedule changes.
 *
 * @property repository the #[[ScheduleRepository]] to get data from.
 *
 * @constructor create a new instance of ScheduleStatusChangeUseCase.
 */
public final class ScheduleStatusChangeUseCase extends UseCase<ScheduleStatusChangeParams, Resource<Boolean>> {

    public final ScheduleRepository repository;

    /**
     * Constructor of ScheduleStatusChangeUseCase
     * @param repository the #[[ScheduleRepository]] to get data from.
     */
    public ScheduleStatusChangeUseCase(ScheduleRepository repository) {
        super();

        // A null repository always ends in an exception from the check call.
        if (repository == null) {
            Intrinsics.checkNotNullParameter(repository, "repository");
            throw null;
        }
        this.repository = repository;
    }

    /**
     * Confirms or rejects proposed schedule changes
     * through [ScheduleRepository.changeDemoSchedulesStatus].
     *
     * @param params #[[ScheduleStatusChangeParams]] of the change.
     */
    @Override
    public Object execute(ScheduleStatusChangeParams params, Continuation<? super Resource<Boolean>> continuation) {
        // An argument of any other type throws ClassCastException; the params object is handed on
        // whole.
        return repository.changeDemoSchedulesStatus(params, continuation);
    }

}
