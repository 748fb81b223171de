package com.syrivel.diywallarts.utils;

/**
 * The backend's address and the codes and messages that NetworkDataModel hands to its observers.
 */
public class LinkConfig {
    /**
     * Base URL of the backend's endpoints (see network/API.java); a setting, pointed at the server
     * before the first request.
     */
    public static String BASE_URL = "http://localhost:8080/";

    /**
     * Only this code counts as success; every failed request carries 800 and one of the messages
     * below.
     */
    public static final int CODE_SUCCESS = 200;

    /**
     * These texts become a failed result's message; tests compare them exactly.
     */
    public static final String ERROR_HTTP_EXCEPTION = "The server answered with an error";
    public static final String ERROR_UNKNOWN_HOST_EXCEPTION = "The server could not be found";
    public static final String ERROR_SOCKET_TIMEOUT_EXCEPTION = "The server took too long to answer";
    public static final String ERROR_CONNECT_EXCEPTION = "Could not connect to the server";
    public static final String ERROR_INTERNAL_SERVER_EXCEPTION = "Internal server error";
}
