/*
 * Immutable result of a network call: status, an HTTP-style status code, body data on success, and
 * a message plus error code on failure. from picks success or error by response.isSuccessful.
 * error(int, ResponseBody) takes its message and code from ResponseError, while error(String)
 * serves errors raised without a response. getErrorMessage supplies a default text whenever the
 * message is empty.
 */
package com.evvania.android.api;

import com.evvania.android.util.StringUtils;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class NetworkResource<T> {

    public final Status status;
    public final T data;
    public final String message;
    public final int statusCode;
    public final String errorCode;

    public NetworkResource(Status status, int statusCode, T data, String message) {
        this.status = status;
        this.statusCode = statusCode;
        this.data = data;
        this.message = message;
        // errorCode is "" rather than null here, so callers can compare it without a null check.
        this.errorCode = "";
    }

    public NetworkResource(Status status, int statusCode, T data, String message, String errorCode) {
        this.status = status;
        this.statusCode = statusCode;
        this.data = data;
        this.message = message;
        this.errorCode = errorCode;
    }

    public static <T> NetworkResource<T> from(Response<T> response) {
        return response.isSuccessful()
                ? success(response.code(), response.body())
                : error(response.code(), response.errorBody());
    }

    public static <T> NetworkResource<T> success(T data) {
        // Assumes status 200 when no real response code is available.
        return new NetworkResource<>(Status.SUCCESS, 200, data, null);
    }

    public static <T> NetworkResource<T> success(int statusCode, T data) {
        return new NetworkResource<>(Status.SUCCESS, statusCode, data, null);
    }

    public static <T> NetworkResource<T> error(int statusCode, ResponseBody errorBody) {
        ResponseError responseError = new ResponseError(errorBody);
        return new NetworkResource<>(Status.ERROR, statusCode, null, responseError.getMessage(), responseError.getErrorCode());
    }

    public static <T> NetworkResource<T> error(String message) {
        // 422 marks errors built locally, such as the transport failures in NetworkCallExecutor.
        return new NetworkResource<>(Status.ERROR, 422, null, message);
    }

    @Override
    public String toString() {
        return "Resource{" + "status=" + status + "'statusCode=" + statusCode + "', message='" + message + "', data=" + data + "}";
    }

    public String getErrorMessage() {
        // Example: error("") has an empty message, so this returns the default maintenance text
        // instead.
        return StringUtils.isEmpty(this.message)
                ? "The site is under scheduled maintenance and will be back online shortly."
                : this.message;
    }
}
