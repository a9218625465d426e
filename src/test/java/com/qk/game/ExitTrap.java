/*
 * Lets a test read the code passed to System.exit without the JVM stopping. During run, a security
 * manager records the code and throws, and the previous manager is restored afterwards.
 */
package com.qk.game;

import java.security.Permission;

/** Runs an action and returns the status it passed to System.exit, or null when it did not exit. */
public final class ExitTrap {
    private ExitTrap() {
    }

    @SuppressWarnings("removal")
    public static Integer run(Runnable action) {
        Integer[] status = {null};
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("System.exit(" + code + ")");
            }
        });
        try {
            action.run();
        } catch (SecurityException e) {
            // A SecurityException with no recorded code came from some other check, so it
            // propagates.
            if (status[0] == null) {
                throw e;
            }
        } finally {
            System.setSecurityManager(previous);
        }
        return status[0];
    }
}
