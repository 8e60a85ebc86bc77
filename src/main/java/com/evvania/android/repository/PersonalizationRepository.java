/*
 * Declares two asynchronous fetches by URL. One returns a list of personalized recommendations and
 * the other returns a CMS document, each delivered through a callback.
 */
package com.evvania.android.repository;

import com.evvania.android.api.NetworkCallback;
import com.evvania.android.data.cms.Document;
import com.evvania.android.data.personalization.PersonalizedRecommendation;

import java.util.List;

public interface PersonalizationRepository {

    void getRecommendations(String url, NetworkCallback<List<PersonalizedRecommendation>> callback);

    void getDocument(String url, NetworkCallback<Document> callback);
}
