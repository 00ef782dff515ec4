/*
 * Carries login credentials and a remember-me flag as an immutable value object. Email and
 * password must be non-null, while the flag is a primitive with no null case. Equality compares
 * all three values, and the hash mixes them in the same order.
 */
package app.session;

import kotlin.jvm.internal.Intrinsics;

/**
 * Auth parameters holder class.
 *
 * @property email Email for login
 * @property password Password for login
 */
public final class LoginParams {

    public final String email;
    public final String password;
    public final boolean rememberMeCheck;

    public LoginParams(String email, String password,boolean rememberMeCheck) {
        if (email == null) {
            Intrinsics.checkNotNullParameter(email, "email");
            throw null;
        }
        if (password == null) {
            Intrinsics.checkNotNullParameter(password, "password");
            throw null;
        }
        this.email = email;
        this.password = password;
        this.rememberMeCheck = rememberMeCheck;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof LoginParams) {
                LoginParams other = (LoginParams) o;
                // The strings compare by content through areEqual and the flag by plain ==. Two
                // logins that differ only in remember-me are therefore unequal.
                if (Intrinsics.areEqual(email, other.email) && Intrinsics.areEqual(password, other.password)
                        && rememberMeCheck == other.rememberMeCheck) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String email = this.email;
        int result = (email != null ? email.hashCode() : 0) * 31;
        String password = this.password;
        int result1 = (result + (password != null ? password.hashCode() : 0)) * 31;
        // The flag adds 1 when true and 0 when false; the ternary on the next line yields the same
        // 0 or 1 either way. For example, an email hash of 5 and a password hash of 7 with the
        // flag set give (5*31+7)*31+1 = 5023.
        int rememberMe = this.rememberMeCheck ? 1 : 0;
        return result1 + (rememberMe != 0 ? 1 : rememberMe);
    }

    @Override
    public String toString() {
        return new StringBuilder("LoginParams(email=").append(email).append(", password=").append(password)
                .append(", rememberMeCheck=").append(rememberMeCheck).append(")").toString();
    }
}
