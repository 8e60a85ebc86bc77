/*
 * Builds a displayable error from an HTTP error body by parsing its JSON with Gson into the
 * private mirror classes below, then taking the message and error code from them. A missing body,
 * an unreadable stream or malformed JSON all fall back to a fixed maintenance message, so neither
 * getMessage nor getErrorCode returns null.
 */
package com.evvania.android.api;

import androidx.annotation.Keep;

import com.evvania.android.util.StringUtils;
import com.google.gson.Gson;

import okhttp3.ResponseBody;

public class ResponseError {
    private static final String DEFAULT_ERROR_MESSAGE = "The site is under scheduled maintenance and will be back online shortly.";

    private String errorCode;
    private String message;
    private int code;

    /**
     * Uses 422 as the status code when the caller supplies none.
     */
    public ResponseError(ResponseBody errorBody) {
        this(errorBody, 422);
    }

    public ResponseError(ResponseBody responseBody, int code) {

        this.code = code;

        if (responseBody == null) {
            message = DEFAULT_ERROR_MESSAGE;
            return;
        }

        try {
            // An empty body makes Gson return null, and the resulting NullPointerException lands
            // in the catch below, which applies the default message.
            ErrorBody errorBody = new Gson().fromJson(responseBody.string(), ErrorBody.class);
            errorCode = errorBody.getErrorCode();
            message = errorBody.getMessage();
        } catch (Exception e) {
            message = DEFAULT_ERROR_MESSAGE;
        }
    }

    public String getMessage() {
        return message;
    }

    public String getErrorCode() {
        return StringUtils.isEmpty(errorCode) ? "" : errorCode;
    }

    @Keep
    private static class Error {
        private String error_code;
        private String message;
    }

    @Keep
    private static class ErrorBody {

        private Error error;
        private String message;

        public String getErrorCode() {
             return error == null ? "" : error.error_code;
        }

        public String getMessage() {

            // Prefers the nested error.message, then the top-level message, then the default; e.g.
            // {"message":"Bad"} yields "Bad".
            return error != null && !StringUtils.isEmpty(error.message) ? error.message
                    : !StringUtils.isEmpty(message) ? message : DEFAULT_ERROR_MESSAGE;

        }

    }

}
