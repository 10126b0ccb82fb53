package com.lorvevel.hemu.worker.net.retrofit;

import java.io.IOException;

/**
 * Thrown by the request interceptor; its message is shown to the user.
 */
public class ApiException extends IOException {

    public ApiException(String message) {
        super(message);
    }
}
