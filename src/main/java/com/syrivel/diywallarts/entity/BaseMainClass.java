package com.syrivel.diywallarts.entity;

/**
 * The response code and message that every *MainClass and MainSubData carry beside their lists.
 */
public abstract class BaseMainClass {
    /**
     * 200 on success, 800 for a failed request, otherwise the HTTP status.
     */
    private int responseCode;
    private String message;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
