/*
 * Logs any throwable through the JVM's anonymous logger at SEVERE level with a fixed message; the
 * class only holds this static helper.
 */
package com.vs.cameras.core.controls;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class ControlExceptions {

    private ControlExceptions() {

    }

    public static void showThrowable(Throwable throwable) {
        Logger.getAnonymousLogger().log(Level.SEVERE, "ControlExceptions.showThrowable", throwable);
    }
}
