/*
 * Shows the wishlist as a product grid, with a placeholder that fades in when the list is empty.
 * onCreateView injects the repository and builds the view, onActivityCreated sets up the
 * WishlistViewModel, and each onResume asks it to reload. Results come back through its LiveData
 * into displayContent. The adapter reports taps to onItemClicked and removals to
 * removeProductFromWishlist, which updates the ViewModel and the grid at once without waiting for
 * a reload.
 */
package com.evvania.android.ui.wishlist;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvania.android.R;
import com.evvania.android.adapter.ProductsAdapter;
import com.evvania.android.analytics.AnalyticsManager;
import com.evvania.android.data.ProductModel;
import com.evvania.android.data.WishlistInterface;
import com.evvania.android.data.category.ItemWrapper;
import com.evvania.android.deeplink.NavigationUtils;
import com.evvania.android.interfaces.RecyclerClickListener;
import com.evvania.android.managers.AppManager;
import com.evvania.android.repository.CatalogRepository;
import com.evvania.android.ui.base.LifecycleBaseFragment;
import com.evvania.android.util.EvvaNia;
import com.evvania.android.util.ProductTransformer;
import com.evvania.android.util.ViewUtils;
import com.evvania.android.widget.ProductCell;
import com.evvania.android.widget.recyclerview.DefaultItemDecoration;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class WishlistFragment extends LifecycleBaseFragment implements WishlistInterface, RecyclerClickListener
{
    @BindView(R.id.recyclerview) RecyclerView recyclerView;
    @BindView(R.id.progressbar) ProgressBar progressBar;
    @BindView(R.id.button_wishlist) ImageButton wishlistButton;
    @BindView(R.id.empty_wishlist_holder) View emptyWishlistHolder;

    /**
     * Filled by the app component in onCreateView, which runs before setupViewModel hands it to
     * the ViewModel.
     */
    @Inject CatalogRepository repository;
    private Unbinder unbinder;
    private ProductsAdapter adapter;
    private WishlistViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        ((EvvaNia) getActivity().getApplication()).getAppComponent().inject(this);

        View view = inflater.inflate(R.layout.fragment_wishlist, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The fragment is both click listener and wishlist callback for the adapter, so taps and
        // removals come back to this class.
        adapter = new ProductsAdapter(this);
        adapter.setWishlistInterface(this);

        recyclerView.setAdapter(adapter);
        setupRecyclerView(recyclerView);

        wishlistButton.setEnabled(false);

        // Runs each time the view is rebuilt, for example after a rotation, so each rebuild logs
        // another screen view.
        trackScreen();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        setupViewModel();
    }

    private void setupViewModel()
    {
        // ViewModelProviders keeps the same instance across configuration changes, so init runs
        // again on each rebuild and just reassigns the repository and transformer.
        viewModel = ViewModelProviders.of(this).get(WishlistViewModel.class);
        viewModel.init(repository, ProductTransformer.buildFrom(AppManager.getInstance()));
        observeItems();
    }

    private void observeItems()
    {
        // Observing with the view lifecycle owner drops the observer in onDestroyView, so updates
        // never reach the unbound view fields.
        viewModel.getItems().observe(getViewLifecycleOwner(), this::displayContent);
    }

    /**
     * Receives each list the ViewModel publishes. A null or empty list clears the grid and fades
     * in the placeholder. Otherwise any pending fade is cancelled before the placeholder is
     * hidden, so the fade's start callback cannot show it again over the items.
     */
    private void displayContent(ArrayList<ItemWrapper> itemWrappers)
    {
        progressBar.setVisibility(View.GONE);
        if (CollectionUtils.isEmpty(itemWrappers)) {
            adapter.setItems(new ArrayList<>());
            showEmptyWishlist();
        }
        else {
            emptyWishlistHolder.animate().cancel();
            emptyWishlistHolder.setVisibility(View.GONE);
            adapter.setItems(itemWrappers);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Refetches the list each time the screen returns to the foreground; setupViewModel has
        // already run in onActivityCreated, so viewModel is set.
        viewModel.loadWishlist();
    }

    /**
     * The listener sets alpha to 0 and shows the holder only when the animation starts, and the
     * holder then fades to full opacity over the platform's long animation time.
     */
    private void showEmptyWishlist()
    {
        emptyWishlistHolder.animate()
                .alpha(1.0f)
                .setDuration(getResources().getInteger(android.R.integer.config_longAnimTime))
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation)
                    {
                        super.onAnimationStart(animation);
                        emptyWishlistHolder.setAlpha(0f);
                        emptyWishlistHolder.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void onItemClicked(View view, int position)
    {
        // The position argument is not used. The adapter position is read from the clicked view
        // and is NO_POSITION (-1) when the view no longer maps to an item, which the range check
        // rejects.
        int adapterPosition = recyclerView.getChildAdapterPosition(view);
        if (adapterPosition >= 0 && adapterPosition < adapter.getItemCount()) {
            ProductModel product = adapter.getItem(adapterPosition).getProduct();
            // Relies on every grid cell being a ProductCell, which is passed to the navigation
            // call along with the product.
            ProductCell productCell = (ProductCell) view;
            NavigationUtils.navigateFromCategoryToProductPage(getActivity(), product, null, productCell, null);
            ViewUtils.scrollToPosition(recyclerView, adapterPosition);
        }
    }

    @Override
    public void addProductToWishlist(ProductModel product)
    {
    }

    @Override
    public void removeProductFromWishlist(ProductModel product)
    {
        // The item is dropped from the adapter right away by id instead of after a reload, and the
        // placeholder appears if that was the last item.
        viewModel.removeProductFromWishlist(product);
        adapter.removeItemWithId(product.getId());
        if (adapter.getItemCount() == 0) {
            showEmptyWishlist();
        }
    }

    private void setupRecyclerView(RecyclerView recyclerView)
    {
        // The column count comes from resources, so it can vary by configuration; the decoration
        // gets the same count plus margin_s spacing.
        int spanCount = getResources().getInteger(R.integer.grid_columns);
        GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), spanCount, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DefaultItemDecoration(spanCount, getResources().getDimensionPixelSize(R.dimen.margin_s)));
    }

    private void trackScreen()
    {
        AnalyticsManager.pushScreenView(getString(R.string.analytics_screen_wishlist), getString(R.string.analytics_screen_wishlist));
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Clears the bound view fields; nothing may touch them after this until the next
        // onCreateView binds them again.
        unbinder.unbind();
    }
}
