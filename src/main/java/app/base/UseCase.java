package app.base;

import m.n.c;

import org.jetbrains.annotations.NotNull;

/*
 * Use case run as a suspend call: takes parameters P and produces R
 */
public abstract class UseCase<P, R> {
    /**
     * Returns the result, or a suspension marker when the call suspends.
     */
    public abstract Object execute(P parameters, @NotNull c<? super R> continuation);
}
