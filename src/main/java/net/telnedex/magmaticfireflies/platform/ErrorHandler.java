/*
 * Logs problems through the supplied logger and, when inDevEnv is set, escalates errors and
 * warnings into a thrown IllegalStateException.
 */
package net.telnedex.magmaticfireflies.platform;

import org.slf4j.Logger;

public record ErrorHandler(Logger logger, boolean inDevEnv) {
    public void error(String msg) {
        error(msg, null);
    }

    public void error(String msg, Throwable cause) {
        logger.error(msg, cause);
        if(inDevEnv) {
            throw new IllegalStateException(msg, cause);
        }
    }

    /**
     * Outside development a warning is dropped entirely; in development it is logged at error
     * level and then thrown.
     */
    public void warn(String msg) {
        if(inDevEnv) {
            logger.error(msg);
            throw new IllegalStateException(msg);
        }
    }

    public void debug(String msg) {
        if(inDevEnv) {
            logger.info(msg);
        }
    }
}
