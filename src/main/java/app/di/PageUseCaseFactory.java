package app.di;

import app.main.MainViewModel;
import app.usecase.CheckForceUpdate;
import app.usecase.FetchByIdUseCase;
import app.usecase.FetchFeedbackUseCase;
import app.session.LogoutUseCase;

/**
 * Builds a MainViewModel, with each use case resolved from the scope by class.
 */
public final class PageUseCaseFactory extends m.p.c.i implements m.p.b.c {

    public static final PageUseCaseFactory INSTANCE = new PageUseCaseFactory();

    public PageUseCaseFactory() {
        super(2);
    }

    @Override
    public Object a(Object receiver, Object argument) {
        p.a.c.m.a_2 scope = (p.a.c.m.a_2) receiver;
        p.a.c.j.a_2 parameters = (p.a.c.j.a_2) argument;
        if (scope == null) {
            m.p.c.h.a("$receiver");
            throw null;
        }
        if (parameters == null) {
            m.p.c.h.a("it");
            throw null;
        }
        // Resolution order differs from constructor order; FetchById goes third and Logout fourth
        // in the constructor call.
        CheckForceUpdate checkForceUpdate = (CheckForceUpdate) scope.a(m.p.c.m_2.a(CheckForceUpdate.class), null, null);
        FetchFeedbackUseCase fetchFeedbackUseCase = (FetchFeedbackUseCase) scope.a(m.p.c.m_2.a(FetchFeedbackUseCase.class), null, null);
        LogoutUseCase logoutUseCase = (LogoutUseCase) scope.a(m.p.c.m_2.a(LogoutUseCase.class), null, null);
        FetchByIdUseCase fetchByIdUseCase = (FetchByIdUseCase) scope.a(m.p.c.m_2.a(FetchByIdUseCase.class), null, null);
        // Constructor order is checkForceUpdate, fetchFeedback, fetchById, logout, so reordering
        // the variables does not change it.
        return new MainViewModel(checkForceUpdate, fetchFeedbackUseCase, fetchByIdUseCase, logoutUseCase);
    }
}
