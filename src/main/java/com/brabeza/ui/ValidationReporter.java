package com.brabeza.ui;

/** Tells the user what the licence check (AppDisplay.validate) found. */
public class ValidationReporter {

    /**
     * Shows the message for the code: 1 no licence file, 2 licence of another product,
     * 3 licence already registered, 4 this copy is registered, 7 licence expired.
     * Answers whether the program may go on unrestricted (only when registered).
     */
    public static boolean report(int code) {
        String key;
        switch (code) {
            case 1:
                key = "licence.missing";
                break;
            case 2:
                key = "licence.wrongProduct";
                break;
            case 3:
                key = "licence.inUse";
                break;
            case 4:
                key = "licence.registered";
                break;
            default:
                key = "licence.expired";
                break;
        }
        ErrorLog.message(code == 4 ? 10 : 20, MessageUtil.getMessage(key));
        return code == 4;
    }
}
