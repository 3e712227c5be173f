// Stand-in for okgo 2.x's OkGoException: the error handed to onError for an HTTP 404 or >= 500.
package com.lzy.okgo.exception;

public class OkGoException extends Exception {
    public OkGoException(String message) {
        super(message);
    }
}
