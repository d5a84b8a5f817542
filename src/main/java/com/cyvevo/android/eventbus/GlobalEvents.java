package com.cyvevo.android.eventbus;

/**
 * Eventbus olayları ile bir mesaj taşıyan sınıf.
 **/

public class GlobalEvents {
    /**
     * Set once in the constructor and never changed; it may be null.
     */
    private final String message;

    public GlobalEvents(String message) {
        this.message = message;
    }
    public String getMessage() {
        return message;
    }
}
