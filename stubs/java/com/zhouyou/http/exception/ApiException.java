// Stand-in for the EasyHttp client library: why a request failed.
package com.zhouyou.http.exception;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
