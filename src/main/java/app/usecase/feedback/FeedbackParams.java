/*
 * An immutable pair of an int mode and a Feedback. Equality and hashing both cover the two fields,
 * so pairs with equal fields match as map keys.
 */
package app.usecase.feedback;

import app.model.feedback.Feedback;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class FeedbackParams {
    public final int mode;
    public final Feedback feedback;

    public FeedbackParams(final int mode, @NotNull final Feedback feedback) {
        this.mode = mode;
        this.feedback = feedback;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FeedbackParams)) {
            return false;
        }
        final FeedbackParams other = (FeedbackParams) o;
        return mode == other.mode && Objects.equals(feedback, other.feedback);
    }

    @Override
    public int hashCode() {
        // For example, mode 2 contributes 62 and the feedback hash is added to it. A null feedback
        // adds 0 through Objects.hashCode, since the NotNull annotation is not enforced here.
        return mode * 31 + Objects.hashCode(feedback);
    }

    @Override
    public String toString() {
        return "FeedbackParams(mode=" + mode + ", feedback=" + feedback + ")";
    }
}
