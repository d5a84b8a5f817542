package com.cyvevo.android.eventbus;

/**
 * Eventbus olayları ile bir mesaj taşıyan sınıf.
 **/

public class MessageEvent {
    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
