/*
 * Holds order data for the order screens as LiveData and loads it through an OrderRepository. init
 * must be called with a repository before any load method, because each one calls it directly.
 * Each request sets the loading flag to true, and its callback sets it back to false and publishes
 * either the data or the error message. Errors go to a separate event holder rather than the data
 * LiveData. cancelOrder chains into getOrderDetails on success, so observers of the order details
 * receive the updated order.
 */
package com.evvania.android.ui.order.history;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evvania.android.analytics.firebase.FirebaseTracker;
import com.evvania.android.analytics.firebase.FirebaseEvent;
import com.evvania.android.data.order.Order;
import com.evvania.android.data.order.OrderSummaryItem;
import com.evvania.android.managers.AppManager;
import com.evvania.android.repository.OrderRepository;
import com.evvania.android.util.SingleLiveEvent;

import java.util.ArrayList;

public class OrderPageViewModel extends ViewModel {

    private OrderRepository repository;

    private MutableLiveData<Boolean> loadingStateLiveData = new MutableLiveData<>();
    private MutableLiveData<Order> orderDetailsLiveData = new MutableLiveData<>();
    private MutableLiveData<ArrayList<OrderSummaryItem>> orderListLiveData = new MutableLiveData<>();

    private SingleLiveEvent<String> errorMessageLiveEvent = new SingleLiveEvent<>();

    public void init(OrderRepository repository) {
        this.repository = repository;
    }

    public void loadOrders() {
        loadingStateLiveData.setValue(true);

        repository.getOrders(resource -> {
            loadingStateLiveData.setValue(false);

            switch (resource.status) {
                case SUCCESS:
                    // Copies the returned data into a new ArrayList to match this LiveData's
                    // element type.
                    orderListLiveData.setValue(new ArrayList<>(resource.data));
                    break;
                case ERROR:
                    errorMessageLiveEvent.setValue(resource.message);
                    break;
            }
        });
    }

    public void getOrderDetails(String orderId) {
        loadingStateLiveData.setValue(true);

        repository.getOrderDetails(orderId, resource -> {
            loadingStateLiveData.setValue(false);

            switch (resource.status) {
                case SUCCESS:
                    orderDetailsLiveData.setValue(resource.data);
                    break;
                case ERROR:
                    errorMessageLiveEvent.setValue(resource.message);
                    break;
            }
        });
    }

    public void cancelOrder(String orderId, String reason) {
        loadingStateLiveData.setValue(true);

        repository.cancelOrder(orderId, reason, resource -> {
            loadingStateLiveData.setValue(false);

            switch (resource.status) {
                case SUCCESS:
                    // Reloads the order after a successful cancel, which sets the loading flag to
                    // true again until the reload returns.
                    getOrderDetails(orderId);
                    break;
                case ERROR:
                    errorMessageLiveEvent.setValue(resource.message);
                    break;
            }
        });

        // Runs after the cancel is handed to the repository, not inside its callback, so it is not
        // tied to the result. The Refund event uses whatever order details are held at that point
        // and is skipped when none are loaded.
        if (orderDetailsLiveData.getValue() != null) {
            FirebaseTracker.Companion.getInstance(AppManager.getContext()).trackEvent(new FirebaseEvent.Refund(orderDetailsLiveData.getValue()));
        }
    }

    /**
     * The getters return the mutable holders themselves, so observers and this class share the
     * same instances.
     */
    public MutableLiveData<Boolean> getLoadingStateLiveData() {
        return loadingStateLiveData;
    }

    public MutableLiveData<Order> getOrderDetailsLiveData() {
        return orderDetailsLiveData;
    }

    public MutableLiveData<ArrayList<OrderSummaryItem>> getOrderListLiveData() {
        return orderListLiveData;
    }

    public SingleLiveEvent<String> getErrorMessageLiveEvent() {
        return errorMessageLiveEvent;
    }
}
