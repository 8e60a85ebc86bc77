/*
 * Wraps a Status with optional data and message in public final fields, built by withData for
 * SUCCESS with data, error for ERROR with a message, and two loading factories, one of which
 * carries data already known while loading. equals, hashCode and toString all use the same three
 * fields.
 */
package com.evvania.android.ui.checkout.summary;

import static com.evvania.android.data.DataResource.Status.ERROR;
import static com.evvania.android.data.DataResource.Status.LOADING;
import static com.evvania.android.data.DataResource.Status.SUCCESS;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvania.android.data.DataResource.Status;

import java.util.Objects;

/**
 * Used for wrapping responses from the server in order to communicate the loading state
 *
 * @param <T> generic type of returned data
 */
public class CheckoutResource<T> {
    @NonNull public final Status status;

    @Nullable public final T data;

    @Nullable public final String message;

    public CheckoutResource(@NonNull Status status, @Nullable T data, @Nullable String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public boolean isLoading() {
        // Calling equals on the constant rather than on status avoids a NullPointerException if
        // status were null.
        return Status.LOADING.equals(status);
    }

    public T getData() {
        return data;
    }

    @NonNull
    public static <T> CheckoutResource<T> withData(@Nullable T data) {
        return new CheckoutResource<>(SUCCESS, data, null);
    }

    @NonNull
    public static <T> CheckoutResource<T> error(String message) {
        return new CheckoutResource<>(ERROR, null, message);
    }

    @NonNull
    public static <T> CheckoutResource<T> loading() {
        return new CheckoutResource<>(LOADING, null, null);
    }

    @NonNull
    public static <T> CheckoutResource<T> loading(@Nullable T data) {
        return new CheckoutResource<>(LOADING, data, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match rather than instanceof, so a subclass instance never equals a plain
        // CheckoutResource.
        if (o == null || CheckoutResource.class != o.getClass()) return false;

        CheckoutResource<?> resource = (CheckoutResource<?>) o;

        // Enum values are compared by reference; message and data go through Objects.equals, which
        // treats two nulls as equal.
        if (status != resource.status) return false;
        if (!Objects.equals(message, resource.message)) return false;
        return Objects.equals(data, resource.data);
    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals compares, with a null message or data adding
        // 0, so equal resources produce equal hashes.
        int result = status.hashCode();
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CheckoutResource{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
