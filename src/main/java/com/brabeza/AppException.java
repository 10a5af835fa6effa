package com.brabeza;

/** A failure of the program's own work, with a message for the user. */
public class AppException extends Exception {
    public AppException(String message) {
        super(message);
    }

    public AppException(String message, Throwable cause) {
        super(message, cause);
    }
}
