package app.main;

import l.c.a.c.a_2;

import m.p.b.b;

/**
 * Only holds the callback; no method of its own is declared.
 */
public final class CallbackHolder implements a_2 {
    public final b callback;

    public CallbackHolder(b callback) {
        this.callback = callback;
    }
}
