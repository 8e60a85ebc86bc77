package com.evvania.android.managers;

import com.evvania.android.data.ProductModel;
import com.evvania.android.data.category.CategoryModel;
import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.google.firebase.appindexing.Indexable;
import com.google.firebase.appindexing.builders.Actions;

/**
 * Firebase Indexing Manager takes a Product or Category and indexes it for google/firebase.
 * <strong>EXAMPLE</strong>
 * <pre>
 * ProductModel model = new ProductModel();
 *
 * FirebaseIndexingManager indexingManager = new FirebaseIndexingManager();
 * indexingManager.indexProduct(model);
 * </pre>
 */
public class FirebaseIndexingManager {
    /**
     * Holds only the last attached item; a later index call replaces the action that stopIndexing
     * will end.
     */
    private Action viewAction;
    private Indexable indexable;

    /**
     * Index a category for Firebase
     *
     * @param categoryModel the category that will be associated with this index.
     */
    public void indexCategory(CategoryModel categoryModel) {
        attachCategory(categoryModel);
        startIndexing();
    }

    /**
     * Index a product for Firebase
     *
     * @param productModel the product that will be associated with this index.
     */
    public void indexProduct(ProductModel productModel) {
        attachProduct(productModel);
        startIndexing();
    }

    /**
     * Title and url feed both the view action and the indexable; getMetaInfo must not return null.
     */
    private void attachCategory(CategoryModel categoryModel) {
        viewAction = buildViewAction(
            categoryModel.getMetaInfo().getTitle(),
            categoryModel.getMetaInfo().getUrl()
        );

        indexable = buildIndexable(
            categoryModel.getMetaInfo().getTitle(),
            categoryModel.getMetaInfo().getUrl(),
            categoryModel.getMetaInfo().getDescription()
        );
    }

    /**
     * Same shape as attachCategory; getMetaInfo must not return null.
     */
    private void attachProduct(ProductModel productModel) {
        viewAction = buildViewAction(
            productModel.getMetaInfo().getTitle(),
            productModel.getMetaInfo().getUrl()
        );

        indexable = buildIndexable(
            productModel.getMetaInfo().getTitle(),
            productModel.getMetaInfo().getUrl(),
            productModel.getMetaInfo().getDescription()
        );
    }

    /**
     * Content is pushed to the app index before the view action starts. Until an item is attached,
     * nothing is sent.
     */
    private void startIndexing() {
        if (viewAction == null) {
            return;
        }

        indexContent();
        FirebaseUserActions.getInstance().start(viewAction);
    }

    /**
     * End the view action for the current item.
     */
    public void stopIndexing() {
        // Lets stopIndexing be called before any item was indexed.
        if (viewAction == null) {
            return;
        }

        FirebaseUserActions.getInstance().end(viewAction);
    }

    private Action buildViewAction(String title, String url) {
        return Actions.newView(title, url);
    }

    private Indexable buildIndexable(String title, String url, String description) {
        return new Indexable.Builder()
            .setName(title)
            .setUrl(url)
            .setDescription(description)
            .build();
    }

    private void indexContent() {
        // Skips the index update until an item has been attached.
        if (indexable == null) {
            return;
        }

        FirebaseAppIndex.getInstance().update(indexable);
    }
}
