/*
 * Lists inbox messages for the current customer's membership segment. onCreateView injects the
 * repository, binds views, attaches an empty adapter, then has the view model load the list.
 * Observers tied to the view lifecycle swap the list and progress bar while loading, fill the
 * adapter and show the empty view when no messages arrive, or show an error dialog. Tapping a row
 * routes to the details screen through the deep-link router.
 */
package com.evvania.android.ui.inbox;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvania.android.R;
import com.evvania.android.adapter.MessagesAdapter;
import com.evvania.android.data.inbox.InboxMessage;
import com.evvania.android.deeplink.AccessValidator;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.deeplink.ScreenRouter;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.repository.InboxMessagesRepository;
import com.evvania.android.ui.base.BaseFragment;
import com.evvania.android.util.EvvaNia;
import com.google.android.gms.common.util.CollectionUtils;

import javax.inject.Inject;

public class MessagesFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.listView) ListView listView;
    @BindView(R.id.emptyView) View emptyView;
    @BindView(R.id.progressBar) ProgressBar progressBar;

    @Inject InboxMessagesRepository repository;

    private MessagesAdapter adapter;
    private InboxMessagesViewModel viewModel;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_messages, container, false);
        ((EvvaNia) getActivity().getApplication()).getAppComponent().inject(this);
        unbinder = ButterKnife.bind(this, view);

        // The adapter has to exist before the list observer runs, because that observer writes
        // into it.
        setupListView();
        setupViewModel();
        return view;
    }

    private void setupListView() {
        // Set adapter
        adapter = new MessagesAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    private void setupViewModel() {
        // A new request is sent each time the view is created, even when the view model survived
        // and already holds a list.
        viewModel = ViewModelProviders.of(this).get(InboxMessagesViewModel.class);
        viewModel.init(repository);
        String membershipSegment = CustomerManager.getInstance().getMembershipSegment();
        viewModel.loadMessageList(membershipSegment);

        observeLoadingState();
        observeMessageList();
        observeErrorMessage();
    }

    protected void observeLoadingState() {
        // Observers follow the view lifecycle, so they stop when the view is destroyed and its
        // bound fields are cleared.
        viewModel.getLoadingStateLiveData().observe(getViewLifecycleOwner(), isLoading -> {
            listView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
            progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        });
    }

    protected void observeMessageList() {
        viewModel.getMessageListLiveData().observe(getViewLifecycleOwner(), messages -> {
            adapter.setMessages(messages);
            // CollectionUtils.isEmpty also counts a null list as empty, so the empty view shows in
            // that case too.
            emptyView.setVisibility(CollectionUtils.isEmpty(messages) ? View.VISIBLE : View.GONE);
        });
    }

    protected void observeErrorMessage() {
        viewModel.getErrorMessage().observe(getViewLifecycleOwner(), error -> {
            showDialog(getString(R.string.error), error);
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        InboxMessage message = adapter.getItem(position);
        // Navigation goes through the router with an access check built from the current customer,
        // instead of starting the details activity directly.
        new ScreenRouter(new AccessValidator(CustomerManager.getInstance().getCustomer())).navigateToScreen(getActivity(), Screen.messageDetails(message.getId()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
