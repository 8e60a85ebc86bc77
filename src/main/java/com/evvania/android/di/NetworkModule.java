/*
 * Builds the app's HTTP stack and the data repositories on top of it through provider methods,
 * each taking other providers' results as parameters. The Application feeds a cookie store,
 * wrapped in a CookieManager, and a disk cache. Both go into one OkHttpClient, which backs a
 * Retrofit instance tied to the base URL given to the constructor. Most repositories are built on
 * that Retrofit, and some also take the CustomerManager or FirebaseProvider singletons. Thirteen
 * of them are gathered into a RepositoryFactory, which CrossSellManager is then initialized with.
 */
package com.evvania.android.di;

import android.app.Application;

import com.evvania.android.api.PerimeterXNetworkInterceptor;
import com.evvania.android.api.PersistentCookieStore;
import com.evvania.android.api.RefreshTokenInterceptor;
import com.evvania.android.api.RequestHeadersInterceptor;
import com.evvania.android.api.ResponseErrorInterceptor;
import com.evvania.android.api.ServerHostInterceptor;
import com.evvania.android.api.UnauthorizedInterceptor;
import com.evvania.android.data.catalog.product.ProductReviews;
import com.evvania.android.data.catalog.product.ReviewSummaryDeserializer;
import com.evvania.android.data.cms.ElementItem;
import com.evvania.android.data.cms.ElementItemDeserializer;
import com.evvania.android.data.customer.CustomerPreferences;
import com.evvania.android.data.customer.CustomerPreferencesDeserializer;
import com.evvania.android.data.elite.products.ReviewedStarProductsResponse;
import com.evvania.android.data.elite.products.ReviewedStarProductsResponseDeserializer;
import com.evvania.android.data.elite.quiz.EliteStyleProfile;
import com.evvania.android.data.elite.quiz.EliteStyleProfileDeserializer;
import com.evvania.android.managers.catalog.NudityFilterManager;
import com.evvania.android.managers.crosssell.CrossSellManager;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.repository.CartRepository;
import com.evvania.android.repository.CartRepositoryImpl;
import com.evvania.android.repository.CatalogRepository;
import com.evvania.android.repository.CatalogRepositoryImpl;
import com.evvania.android.repository.CheckoutRepository;
import com.evvania.android.repository.CheckoutRepositoryImpl;
import com.evvania.android.repository.CreatorsRepository;
import com.evvania.android.repository.CreatorsRepositoryImpl;
import com.evvania.android.repository.CustomerRepository;
import com.evvania.android.repository.CustomerRepositoryImpl;
import com.evvania.android.repository.DocumentRepository;
import com.evvania.android.repository.DocumentRepositoryImpl;
import com.evvania.android.repository.InboxMessagesRepository;
import com.evvania.android.repository.InboxMessagesRepositoryImpl;
import com.evvania.android.repository.InspirationRepository;
import com.evvania.android.repository.InspirationRepositoryImpl;
import com.evvania.android.repository.MessageRepository;
import com.evvania.android.repository.MessageRepositoryImpl;
import com.evvania.android.repository.OrderRepository;
import com.evvania.android.repository.OrderRepositoryImpl;
import com.evvania.android.repository.PageRepository;
import com.evvania.android.repository.PageRepositoryImpl;
import com.evvania.android.repository.PersonalizationRepository;
import com.evvania.android.repository.PersonalizationRepositoryImpl;
import com.evvania.android.repository.PromotionRepository;
import com.evvania.android.repository.PromotionRepositoryImpl;
import com.evvania.android.repository.RepositoryFactory;
import com.evvania.android.repository.SurveyRepository;
import com.evvania.android.repository.SurveyRepositoryImpl;
import com.evvania.android.util.FirebaseProvider;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.Dispatcher;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {
    /**
     * Base URL that every Retrofit service path is resolved against; it is set once by the
     * constructor and read only in provideRetrofit.
     */
    private String baseUrl;
    /**
     * Custom TLS parts. provideOkHttpClient installs them only when this field and trustManager
     * are both non-null. Setting just one has no effect, and the client keeps OkHttp's default TLS
     * setup.
     */
    private SSLSocketFactory socketFactory;
    private X509TrustManager trustManager;

    /**
     * The base URL is only stored here. A null or unparsable value is rejected by
     * Retrofit.Builder.baseUrl when provideRetrofit runs, not at construction.
     */
    public NetworkModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Returns whatever CustomerManager.getInstance() yields, so no new manager is created here;
     * provideFirebase follows the same pattern.
     */
    CustomerManager provideCustomerManager() {
        return CustomerManager.getInstance();
    }

    FirebaseProvider provideFirebase() {
        return FirebaseProvider.getInstance();
    }

    /**
     * Builds a new store on each call from the application context.
     */
    PersistentCookieStore provideCookieStore(Application application) {
        return new PersistentCookieStore(application.getApplicationContext());
    }

    /**
     * ACCEPT_ALL stores every cookie the server sends, with no origin check by the policy, unlike
     * CookieManager's default ACCEPT_ORIGINAL_SERVER.
     */
    CookieManager provideCookieManager(PersistentCookieStore cookieStore) {
        return new CookieManager(cookieStore, CookiePolicy.ACCEPT_ALL);
    }

    Cache provideOkHttpCache(Application application) {
        // 10 * 1024 * 1024 = 10,485,760 bytes (10 MiB); OkHttp evicts least recently used entries
        // once the total exceeds this.
        int cacheSize = 10 * 1024 * 1024;
        // The cache lives in an "http" subdirectory of the app cache directory, which Android may
        // clear when storage is low, so cached responses can vanish at any time.
        File cacheDir = new File(application.getCacheDir(), "http");
        return new Cache(cacheDir, cacheSize);
    }

    /**
     * Builds a new client on every call. Each connect, socket read or socket write waits up to 50
     * seconds before failing. The logging interceptor at Level.NONE writes nothing.
     */
    OkHttpClient provideOkHttpClient(CookieManager cookieManager, Cache cache) {
        final Dispatcher dispatcher = new Dispatcher();
        // Allows up to 20 concurrent asynchronous calls per host instead of OkHttp's default of 5.
        // The overall cap stays at the dispatcher default of 64, and synchronous execute() calls
        // are bound by neither limit.
        dispatcher.setMaxRequestsPerHost(20);

        // Application interceptors run in the order added for requests and in reverse for
        // responses. ServerHostInterceptor first points requests for the other hosts at the
        // configured server (see Config); UnauthorizedInterceptor then sees the request first and
        // the response last.
        // Reordering changes which interceptor sees headers or errors set by another.
        // RefreshTokenInterceptor gets the same CookieManager as the jar, so both read the same
        // cookies.
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .cache(cache)
                .dispatcher(dispatcher)
                .cookieJar(new JavaNetCookieJar(cookieManager))
                .connectTimeout(50, TimeUnit.SECONDS)
                .readTimeout(50, TimeUnit.SECONDS)
                .writeTimeout(50, TimeUnit.SECONDS)
                .addInterceptor(new ServerHostInterceptor())
                .addInterceptor(new UnauthorizedInterceptor())
                .addInterceptor(new PerimeterXNetworkInterceptor())
                .addInterceptor(new RequestHeadersInterceptor())
                .addInterceptor(new ResponseErrorInterceptor())
                .addInterceptor(new RefreshTokenInterceptor(cookieManager))
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE));

        // OkHttp's sslSocketFactory needs the trust manager that matches the factory, so both are
        // required. If either is null, the builder keeps its default TLS configuration.
        if (socketFactory != null && trustManager != null) {
            client.sslSocketFactory(socketFactory, trustManager);
        }

        return client.build();
    }

    Retrofit provideRetrofit(OkHttpClient client) {
        // Each registerTypeAdapter applies to exactly that class, not its subclasses. setLenient
        // lets responses with relaxed JSON syntax, such as unquoted names or single-quoted
        // strings, parse instead of failing.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(EliteStyleProfile.class, new EliteStyleProfileDeserializer())
                .registerTypeAdapter(ElementItem.class, new ElementItemDeserializer())
                .registerTypeAdapter(ReviewedStarProductsResponse.class, new ReviewedStarProductsResponseDeserializer())
                .registerTypeAdapter(CustomerPreferences.class, new CustomerPreferencesDeserializer())
                .registerTypeAdapter(ProductReviews.class, new ReviewSummaryDeserializer())
                .setLenient()
                .create();

        // Every service built from this Retrofit resolves relative paths against baseUrl and goes
        // through the client above, sharing its cookies, cache and interceptors. build() throws if
        // baseUrl has a path not ending in '/'.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
    }

    /**
     * Each repository provider below creates a new implementation per call.
     */
    CustomerRepository provideCustomerRepository(Retrofit retrofit, CustomerManager customerManager, FirebaseProvider firebaseProvider) {
        return new CustomerRepositoryImpl(retrofit, customerManager, firebaseProvider);
    }

    CatalogRepository provideCatalogRepository(Retrofit retrofit, FirebaseProvider firebaseProvider) {
        return new CatalogRepositoryImpl(retrofit, firebaseProvider);
    }

    CheckoutRepository provideCheckoutRepository(Retrofit retrofit) {
        return new CheckoutRepositoryImpl(retrofit);
    }

    CartRepository provideCartRepository(Retrofit retrofit, CustomerManager customerManager) {
        return new CartRepositoryImpl(retrofit, customerManager);
    }

    OrderRepository provideOrderRepository(Retrofit retrofit) {
        return new OrderRepositoryImpl(retrofit);
    }

    SurveyRepository provideSurveyRepository(Retrofit retrofit) {
        return new SurveyRepositoryImpl(retrofit);
    }

    PromotionRepository providePromotionRepository(Retrofit retrofit) {
        return new PromotionRepositoryImpl(retrofit);
    }

    PageRepository providePageRepository(Retrofit retrofit) {
        return new PageRepositoryImpl(retrofit);
    }

    DocumentRepository provideDocumentRepository(Retrofit retrofit) {
        // Unlike the catalog provider, this reads FirebaseProvider through its static accessor
        // instead of a parameter. The eligible document domains are fetched at the moment the
        // repository is built.
        return new DocumentRepositoryImpl(retrofit, FirebaseProvider.getInstance().getEligibleDocumentDomains());
    }

    /**
     * Takes no Retrofit; this implementation is constructed with no arguments.
     */
    MessageRepository provideMessageRepository() {
        return new MessageRepositoryImpl();
    }

    CreatorsRepository provideCreatorsRepository(Retrofit retrofit) {
        return new CreatorsRepositoryImpl(retrofit);
    }

    InspirationRepository provideInspirationRepository(Retrofit retrofit) {
        return new InspirationRepositoryImpl(retrofit);
    }

    PersonalizationRepository providePersonalizationRepository(Retrofit retrofit) {
        return new PersonalizationRepositoryImpl(retrofit);
    }

    /**
     * The rich messages (legacy inbox) repository, on the app's Retrofit.
     */
    InboxMessagesRepository provideRichInboxRepository(Retrofit retrofit) {
        return new InboxMessagesRepositoryImpl(retrofit);
    }

    /**
     * Reaches the Kotlin companion object's getInstance from Java through the Companion field.
     */
    NudityFilterManager provideNudityFilterManager() {
        return NudityFilterManager.Companion.getInstance();
    }

    /**
     * Collects thirteen repositories into one RepositoryFactory; the rich inbox repository is not
     * among them.
     */
    RepositoryFactory repositoryFactory(CatalogRepository catalogRepository,
                                        CustomerRepository customerRepository,
                                        CartRepository cartRepository,
                                        CheckoutRepository checkoutRepository,
                                        OrderRepository orderRepository,
                                        SurveyRepository surveyRepository,
                                        PromotionRepository promotionRepository,
                                        PageRepository pageRepository,
                                        DocumentRepository documentRepository,
                                        MessageRepository messageRepository,
                                        CreatorsRepository creatorsRepository,
                                        InspirationRepository inspirationRepository,
                                        PersonalizationRepository personalizationRepository) {
        // The constructor's order (customer, cart, catalog, ...) differs from this method's
        // parameter order, so keep this call in the constructor's order when adding a repository.
        return new RepositoryFactory(customerRepository, cartRepository, catalogRepository, checkoutRepository, orderRepository, surveyRepository, promotionRepository, pageRepository, documentRepository, messageRepository, creatorsRepository, inspirationRepository, personalizationRepository);
    }

    CrossSellManager crossSellManager(RepositoryFactory factory, CustomerManager customerManager) {
        // initialize must run before getInstance so the returned instance is set up with these
        // arguments; every call of this method repeats the initialize step.
        CrossSellManager.initialize(factory, customerManager);
        return CrossSellManager.getInstance();
    }
}
