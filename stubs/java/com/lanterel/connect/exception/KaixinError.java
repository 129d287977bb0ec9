/*
 * Stand-in for the Kaixin connect SDK's API error, com.lanterel.connect.exception.KaixinError (the
 * copy lacks it; no registry serves it): an error reply of the Kaixin host, its message the
 * reply's description.
 */
package com.lanterel.connect.exception;

public class KaixinError extends Exception {

    private static final long serialVersionUID = 1L;
    private final String error;
    private final String errorUri;

    public KaixinError(String error, String description, String errorUri) {
        super(description);
        this.error = error;
        this.errorUri = errorUri;
    }

    public String getError() {
        return error;
    }

    public String getErrorUri() {
        return errorUri;
    }
}
