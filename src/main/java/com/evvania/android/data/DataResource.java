/*
 * Immutable carrier pairing a load status with optional data and an optional message. Static
 * factories build each combination, and equals and hashCode compare all three fields, so two
 * resources match only when status, message and data all do.
 */
package com.evvania.android.data;

import java.util.Objects;

/*
    **
    Makes it easier to carry state and data between the data layer and the UI layer
*/

public class DataResource<T> {

    public final Status status;

          /**
           * Non-null only when built through an error factory or the public constructor.
           */
          public final String message;

    public final T data;

    public DataResource(Status status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public boolean isLoading() {
        return Status.LOADING.equals(status);
    }

    public T getData() {
        return data;
    }

    public static <T> DataResource<T> withData(T data) {
        return new DataResource<>(Status.SUCCESS, data, null);
    }

    public static <T> DataResource<T> error(String msg) {
        return new DataResource<>(Status.ERROR, null, msg);
    }

    /**
     * Lets an error keep previously loaded data available next to its message.
     */
    public static <T> DataResource<T> error(String msg, T data) {
        return new DataResource<>(Status.ERROR, data, msg);
    }

    public static <T> DataResource<T> loading() {
        return new DataResource<>(Status.LOADING, null, null);
    }

    public static <T> DataResource<T> loading(T data) {
        return new DataResource<>(Status.LOADING, data, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DataResource<?> that = (DataResource<?>) o;
        if (status != that.status) return false;
        if (!Objects.equals(message, that.message)) return false;
        return Objects.equals(data, that.data);
    }

    @Override
    public int hashCode() {
        int result = status.hashCode();
        // Combines the three field hashes in order with multiplier 31, counting a null message or
        // null data as 0.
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

    /**
     * Separate from the api package's Status, adding LOADING for work in progress.
     */
    public enum Status {
        SUCCESS, ERROR, LOADING
    }

}
