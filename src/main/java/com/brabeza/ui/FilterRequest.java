package com.brabeza.ui;

/** A filter sent to the server within a session. */
public class FilterRequest {
    private final String sessionId;
    private final LogFilter filter;

    public FilterRequest(String sessionId, LogFilter filter) {
        this.sessionId = sessionId;
        this.filter = filter;
    }

    String getSessionId() {
        return sessionId;
    }

    /** The text the server keeps: the filter's name, then one selection a line. */
    String getBody() {
        StringBuilder body = new StringBuilder(filter.getName()).append('\n');
        for (String selection : filter.getSelections()) {
            body.append(selection).append('\n');
        }
        return body.toString();
    }
}
