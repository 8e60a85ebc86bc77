/*
 * Answers catalog, content, review, search and place routes from the seed JSON and the in-memory
 * product and review lists instead of from the live services. The two place routes mimic Google's
 * Places Autocomplete and Place Details endpoints but differ from them as noted below.
 */
package com.evvania.stubs.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static com.evvania.stubs.shop.Json.a;
import static com.evvania.stubs.shop.Json.o;
import static com.evvania.stubs.shop.ShopServer.fail;

/**
 * Catalog and content: categories, navigation, products, search and recommendations computed from
 * the catalog, reviews, CMS documents, offers, promo bars, creators, experiments, places and the
 * placeholder images.
 */
final class Catalog {
    /** A review's fit as the app shows it, from small to large, and the codes the app posts for them. */
    private static final List<String> FITS = Arrays.asList("Runs Small", "True to Size", "Runs Large"), FIT_CODES = Arrays.asList("rs", "ts", "rl");
    private static final Set<String> NOT_FILTERS = new HashSet<>(Arrays.asList("page", "per_page", "sort", "ghost"));
    private final Shop shop;

    Catalog(Shop shop) {
        this.shop = shop;
    }

    void routes(ShopServer s) {
        s.on("GET", "/img/{name}", c -> new ShopServer.Reply(200, "image/png", shop.server.png(colour(c.p(0)))));
        s.on("GET", "/v8/catalog/categories", c -> o("categories", categories()));
        s.on("GET", "/v8/catalog/categories/{id}", this::category);
        s.on("GET", "/v8/catalog/products/amid/{amid}", c -> product(shop.product(c.p(0)), c));
        s.on("GET", "/v8/catalog/products/amid/{amid}/listing", c -> product(shop.product(c.p(0)), c));
        s.on("GET", "/v8/catalog/products/permalink/{permalink}", c -> product(byPermalink(c.p(0)), c));
        s.on("GET", "/v8/catalog/customer/showroom/hash/{hash}", this::showroom);
        s.on("GET", "/v7/catalog/navigation/flat", c -> navigation());
        s.on("POST", "/v7/catalog/reviews", c -> addReview(c.body(), Json.str(c.body(), "content", ""), Json.num(c.body(), "score", 0)));
        s.on("POST", "/v1/widget/reviews", c -> addReview(c.body(), Json.str(c.body(), "review_content", Json.str(c.body(), "content", "")),
                Json.num(c.body(), "review_score", Json.num(c.body(), "score", 0))));
        s.on("GET", "/v7/catalog/reviews/amid/{amid}", this::reviews);
        s.on("GET", "/v7/catalog/reviews/amid/{amid}/insights", c -> insights(shop.product(c.p(0))));
        s.on("GET", "/v7/catalog/feeds", c -> a(o("products", amidObjects(complementary(shop.product(need(c.q("amid"), "amid")))))));
        s.on("GET", "/v7/longrunning/spark/products/recommendations/{amid}",
                c -> o("data", amidObjects(recommend(Arrays.asList(shop.product(c.p(0)).amid), null, c.q("body_type"), 50))));
        s.on("GET", "/retail/v2/retail-prediction/{placement}", this::retailPrediction);
        s.on("GET", "/retail/v1/search", this::search);
        s.on("GET", "/search/v1/query/adoreme/searchApp", this::legacySearch);
        s.on("GET", "/v7/cms/documents", c -> documents(false));
        s.on("GET", "/v7/cms/documents/{id}", c -> document(document(c.p(0)), c.q("variant")));
        s.on("GET", "/v1/cms/tools/documents", c -> documents(true));
        s.on("GET", "/v7/pages/{permalink}", c -> page(c.p(0)));
        s.on("GET", "/v1/cms/tools/documents/{id}/revisions/{revision}", c -> revision(document(c.p(0)), c.p(1)));
        s.on("GET", "/v1/cms/tools/documents/{id}/revisions/{revision}/variants/{variant}", c -> {
            revision(document(c.p(0)), c.p(1));
            return document(document(c.p(0)), c.p(2));
        });
        s.on("GET", "/v7/promotions/promo-bars", c -> shop.resolve(shop.seed.get("promo_bars")));
        s.on("GET", "/v7/offers", c -> shop.seed.get("offers"));
        s.on("GET", "/v8/creators/for_you/available_products", c -> o("products", amidObjects(creatorAmids())));
        s.on("GET", "/v8/creators/for_you", c -> o("media_content", media(c.q("products"))));
        s.on("GET", "/v8/experiments", c -> shop.seed.get("web_experiments"));
        s.on("GET", "/v8/feature_rules", c -> shop.seed.get("feature_rules"));
        s.on("GET", "/experiments.json", c -> experimentsFile());
        s.on("GET", "/v7/rich_messages", this::messages);
        s.on("GET", "/v7/rich_messages/{id}", c -> {
            for (JsonObject m : Json.objects(shop.seed.getAsJsonArray("messages"))) if (c.p(0).equals(Json.str(m, "id", ""))) return shop.resolve(m);
            throw fail(404, "message_not_found", "This message does not exist.");
        });
        s.on("GET", "/maps/api/place/autocomplete/json", this::placePredictions);
        s.on("GET", "/maps/api/place/details/json", this::placeDetails);
    }

    private static String need(String value, String name) {
        if (value == null || value.isEmpty()) throw fail(422, "missing_" + name, "Missing " + name + ".");
        return value;
    }

    // ---------------------------------------------------------------- images

    /** Product images take the product's colour; anything else a colour of its name. */
    private String colour(String file) {
        String name = file.replace(".png", "");
        for (Shop.Product p : shop.products.values()) {
            if (name.startsWith(p.amid + "-") || name.equals("swatch-" + p.amid)) return p.hex;
        }
        for (JsonObject creator : Json.objects(shop.seed.getAsJsonArray("creators"))) {
            for (JsonObject m : Json.objects(Json.arr(creator, "media"))) {
                if (name.equals("creator-" + Json.num(m, "id", 0))) return Json.str(m, "hex", "#888888");
            }
        }
        return String.format("#%06x", (name.hashCode() & 0x7f7f7f) + 0x303030);
    }

    String image(Shop.Product p, int n) {
        return shop.base() + "/img/" + p.amid + "-" + n + ".png";
    }

    // ---------------------------------------------------------------- categories and navigation

    private List<JsonObject> categorySeeds() {
        return Json.objects(shop.seed.getAsJsonArray("categories"));
    }

    private JsonArray categories() {
        JsonArray out = new JsonArray();
        for (JsonObject c : categorySeeds()) {
            String still = shop.base() + "/img/category-" + Json.str(c, "permalink", "") + ".png";
            out.add(o("id", Json.num(c, "id", 0), "name", Json.str(c, "name", ""), "parent_id", Json.num(c, "parent_id", 0),
                    "permalink", Json.str(c, "permalink", ""), "hide", a(), "position", Json.num(c, "position", 0), "conditions", a(),
                    "allowed_filters", a("size", "color"), "variants", a(), "meta", o("title", Json.str(c, "name", "")),
                    "metadata", o("model_image", still, "still_image", still), "classes", Json.arr(c, "classes")));
        }
        return out;
    }

    /** The category and its descendants. */
    Set<Integer> categoryTree(int id) {
        Set<Integer> ids = new LinkedHashSet<>();
        ids.add(id);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (JsonObject c : categorySeeds()) {
                if (ids.contains(Json.num(c, "parent_id", 0)) && ids.add(Json.num(c, "id", 0))) grew = true;
            }
        }
        return ids;
    }

    boolean inCategories(Shop.Product p, Iterable<Integer> ids) {
        for (int id : ids) if (p.categories.contains(id)) return true;
        return false;
    }

    private JsonArray navigation() {
        JsonArray out = new JsonArray();
        for (JsonObject c : categorySeeds()) {
            int parent = Json.num(c, "parent_id", 0);
            out.add(o("id", "nav-" + Json.num(c, "id", 0), "label", Json.str(c, "name", ""), "parentId", parent == 0 ? null : "nav-" + parent,
                    "cta", o("type", "category", "value", String.valueOf(Json.num(c, "id", 0)), "pathPart", Json.str(c, "permalink", "")),
                    "items", a(), "segments", a(), "excludedSegments", a(), "permalink", Json.str(c, "permalink", ""),
                    "position", Json.num(c, "position", 0), "thumbnail", shop.base() + "/img/category-" + Json.str(c, "permalink", "") + ".png"));
        }
        out.add(o("id", "nav-offers", "label", "Offers", "parentId", null, "cta", o("type", "url", "value", "/offers", "pathPart", "offers"),
                "items", a(), "segments", a(), "excludedSegments", a(), "permalink", "offers", "position", 99, "thumbnail", ""));
        return out;
    }

    private Object category(ShopServer.Call c) {
        int id = Integer.parseInt(c.p(0));
        boolean known = false;
        for (JsonObject cat : categorySeeds()) known |= Json.num(cat, "id", 0) == id;
        if (!known) throw fail(404, "category_not_found", "This category does not exist.");
        List<Shop.Product> all = new ArrayList<>();
        for (Shop.Product p : shop.products.values()) if (inCategories(p, categoryTree(id))) all.add(p);
        List<Shop.Product> matching = new ArrayList<>();
        for (Shop.Product p : all) {
            boolean ok = true;
            for (Map.Entry<String, String> f : c.query.entrySet()) {
                if (NOT_FILTERS.contains(f.getKey())) continue;
                ok &= matchesFilter(p, f.getKey(), Arrays.asList(f.getValue().split(",")));
            }
            if (ok) matching.add(p);
        }
        sort(matching, c.q("sort"));
        int page = Math.max(1, parseInt(c.q("page"), 1));
        int perPage = Math.max(1, parseInt(c.q("per_page"), 50));
        JsonArray products = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(matching.size(), page * perPage); i++) products.add(product(matching.get(i), c));
        return o("filters", filters(all), "products", products, "total", matching.size());
    }

    static int parseInt(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static String slug(String s) {
        return s.toLowerCase(Locale.US).replaceAll("[^a-z\\d]", "-");
    }

    private boolean matchesFilter(Shop.Product p, String code, List<String> values) {
        if ("color".equals(code)) return values.contains(slug(p.color));
        if ("size".equals(code)) {
            for (List<String> sizes : p.sizes.values()) {
                for (String size : sizes) if (p.inStock(size) && (values.contains(slug(size)) || values.contains(size))) return true;
            }
            return false;
        }
        return true;
    }

    private JsonArray filters(List<Shop.Product> products) {
        Map<String, Integer> sizes = new LinkedHashMap<>();
        Map<String, Integer> colours = new LinkedHashMap<>();
        for (Shop.Product p : products) {
            colours.merge(p.color, 1, Integer::sum);
            Set<String> seen = new LinkedHashSet<>();
            for (List<String> values : p.sizes.values()) for (String v : values) if (p.inStock(v)) seen.add(v);
            for (String v : seen) sizes.merge(v, 1, Integer::sum);
        }
        return a(o("name", "Size", "code", "size", "values", filterValues(sizes)), o("name", "Color", "code", "color", "values", filterValues(colours)));
    }

    private static JsonArray filterValues(Map<String, Integer> counts) {
        JsonArray out = new JsonArray();
        counts.forEach((label, count) -> out.add(o("code", slug(label), "label", label, "count", count)));
        return out;
    }

    private void sort(List<Shop.Product> list, String sort) {
        if ("new-desc".equals(sort)) list.sort(Comparator.comparing((Shop.Product p) -> p.created).reversed());
        else if ("rating-desc".equals(sort)) list.sort(Comparator.comparingDouble((Shop.Product p) -> -averageScore(p.amid)));
        else if ("price-asc".equals(sort)) list.sort(Comparator.comparingInt((Shop.Product p) -> p.regular));
        else if ("price-desc".equals(sort)) list.sort(Comparator.comparingInt((Shop.Product p) -> -p.regular));
    }

    // ---------------------------------------------------------------- products

    private Shop.Product byPermalink(String permalink) {
        for (Shop.Product p : shop.products.values()) if (p.permalink.equals(permalink)) return p;
        throw fail(404, "product_not_found", "This product is not available.");
    }

    static String optionClass(String type, Shop.Product p) {
        return "bra_size".equals(type) ? "bra" : "panty_size".equals(type) ? "panty" : p.productClass;
    }

    JsonObject product(Shop.Product p, ShopServer.Call c) {
        JsonArray options = new JsonArray();
        int index = 0;
        for (Map.Entry<String, List<String>> e : p.sizes.entrySet()) {
            JsonArray items = new JsonArray();
            // A bra size's value is band and cup in lower case ("34b"), the form the app splits; its label is as shown.
            for (String v : e.getValue()) {
                items.add(o("label", v, "code", v, "value", "bra_size".equals(e.getKey()) ? v.toLowerCase(Locale.US) : v, "amid", p.amid, "shape", "", "size", v, "price", p.regular, "in_stock", p.inStock(v)));
            }
            String type = e.getKey();
            options.add(o("code", index++ == 0 ? "primary" : "secondary", "type", type,
                    "label", type.substring(0, 1).toUpperCase(Locale.US) + type.substring(1).replace('_', ' '),
                    "class", optionClass(type, p), "is_required", true, "items", items));
        }
        // Every colour of the style, this one too: the page marks it as the one selected.
        JsonArray related = new JsonArray();
        for (Shop.Product sister : shop.products.values()) {
            if (sister.group.equals(p.group)) {
                related.add(o("id", sister.id, "amid", sister.amid, "name", sister.name, "permalink", sister.permalink, "color", sister.color,
                        "in_stock", sister.inStock(), "swatch", o("value", shop.base() + "/img/swatch-" + sister.amid + ".png", "source", "image")));
            }
        }
        JsonArray labels = new JsonArray();
        if (p.created.compareTo(Shop.date(Shop.days(-60))) >= 0) labels.add(o("type", "novelty", "value", "new-style", "label", "New"));
        if (!p.soldOut.isEmpty()) labels.add(o("type", "scarcity", "value", "low-stock", "label", "Low in stock"));
        Shop.Customer customer = c == null ? null : c.customerOrNull();
        return o("id", p.id, "amid", p.amid, "name", p.name, "permalink", p.permalink, "details", Json.arr(p.seed, "details"),
                "description", Json.str(p.seed, "description", ""), "hide_sister_colors", false, "is_preorder", false, "is_shortsell", false,
                "related", related, "options", options, "reviews", reviewSummary(p.amid),
                "pricing", o("regular", p.regular, "catalog_promos", a(o("price", p.vip)), "rules", a()),
                "color", p.color, "category_ids", p.categories, "in_stock", p.inStock(), "category", p.productClass,
                "key_features", Json.strings(Json.arr(p.seed, "details")).isEmpty() ? "" : Json.strings(Json.arr(p.seed, "details")).get(0),
                "labels", labels, "internal_name", p.name, "legacy_name", p.name,
                "gallery", a(o("value", image(p, 1), "source", "image"), o("value", image(p, 2), "source", "image")),
                "swatch", o("value", shop.base() + "/img/swatch-" + p.amid + ".png", "source", "image"),
                "brand", "EvvaNia", "body_type", p.bodyType, "sustainability", Json.arr(p.seed, "sustainability"), "lifestyle", "", "estimated_dispatch_date", "",
                "is_liked", customer != null && customer.wishlist.contains(p.amid));
    }

    private Object showroom(ShopServer.Call c) {
        Shop.Customer customer = shop.accounts.byShowroomHash(c.p(0));
        JsonArray out = new JsonArray();
        for (JsonObject cat : categorySeeds()) {
            if (Json.num(cat, "parent_id", 0) != 0) continue;
            JsonArray products = new JsonArray();
            for (Shop.Product p : shop.products.values()) {
                if (inCategories(p, categoryTree(Json.num(cat, "id", 0))) && fitsSizes(p, customer)) products.add(product(p, c));
            }
            if (products.size() > 0) out.add(o("category_id", Json.num(cat, "id", 0), "name", Json.str(cat, "name", ""), "products", products));
        }
        return out;
    }

    /** In stock in each of the customer's sizes that the product is cut in. */
    boolean fitsSizes(Shop.Product p, Shop.Customer customer) {
        for (Map.Entry<String, List<String>> e : p.sizes.entrySet()) {
            String size = customerSize(customer, e.getKey());
            if (size != null && !(e.getValue().contains(size) && p.inStock(size))) return false;
        }
        return p.inStock();
    }

    static String customerSize(Shop.Customer c, String type) {
        if ("bra_size".equals(type)) {
            String band = c.sizes.get("bra_size"), cup = c.sizes.get("cup_size");
            return band == null || cup == null ? null : band + cup;
        }
        return c.sizes.get(type);
    }

    // ---------------------------------------------------------------- search and recommendations

    /**
     * Ranks in-stock products by shared categories and classes with the seed products, then body
     * type, then newness; the seed products themselves are left out.
     */
    List<String> recommend(List<String> seedAmids, List<String> categories, String bodyType, int limit) {
        Set<Integer> cats = new HashSet<>();
        Set<String> classes = new HashSet<>();
        for (String amid : seedAmids) {
            Shop.Product p = shop.products.get(amid);
            if (p != null) {
                cats.addAll(p.categories);
                classes.add(p.productClass);
            }
        }
        if (categories != null) {
            for (String cat : categories) {
                for (JsonObject seed : categorySeeds()) {
                    if (cat.equals(Json.str(seed, "permalink", "")) || cat.equals(String.valueOf(Json.num(seed, "id", 0)))) {
                        cats.addAll(categoryTree(Json.num(seed, "id", 0)));
                    }
                }
            }
        }
        List<Shop.Product> candidates = new ArrayList<>();
        for (Shop.Product p : shop.products.values()) if (p.inStock() && !seedAmids.contains(p.amid)) candidates.add(p);
        candidates.sort(Comparator.comparingInt((Shop.Product p) -> -score(p, cats, classes, bodyType))
                .thenComparing(Comparator.comparing((Shop.Product p) -> p.created).reversed()));
        List<String> out = new ArrayList<>();
        for (Shop.Product p : candidates.subList(0, Math.min(limit, candidates.size()))) out.add(p.amid);
        return out;
    }

    private static int score(Shop.Product p, Set<Integer> cats, Set<String> classes, String bodyType) {
        int s = 0;
        for (int c : p.categories) if (cats.contains(c)) s += 3;
        if (classes.contains(p.productClass)) s += 2;
        if (bodyType != null && bodyType.equals(p.bodyType)) s += 1;
        return s;
    }

    /** Products of the other classes in the same sets: panties go with bras and back. */
    private List<String> complementary(Shop.Product p) {
        List<String> out = new ArrayList<>();
        for (Shop.Product other : shop.products.values()) {
            if (other.inStock() && !other.productClass.equals(p.productClass) && !"sleepwear".equals(other.productClass)) out.add(other.amid);
        }
        return out;
    }

    private static JsonArray amidObjects(List<String> amids) {
        JsonArray out = new JsonArray();
        for (String amid : amids) out.add(o("amid", amid));
        return out;
    }

    private Object retailPrediction(ShopServer.Call c) {
        List<String> seeds = c.q("amids") == null ? new ArrayList<>() : Arrays.asList(c.q("amids").split(","));
        List<String> cats = c.q("categories") == null ? null : Arrays.asList(c.q("categories").split(","));
        Shop.Customer customer = c.q("uid") == null ? null : shop.customers.get(c.q("uid"));
        if (seeds.isEmpty() && customer != null) seeds = new ArrayList<>(customer.wishlist);
        JsonArray results = new JsonArray();
        for (String amid : recommend(seeds, cats, c.q("body_type"), 12)) results.add(o("id", amid));
        return o("results", results);
    }

    private List<Shop.Product> matches(String query) {
        List<Shop.Product> out = new ArrayList<>();
        String[] words = query == null ? new String[0] : query.toLowerCase(Locale.US).trim().split("\\s+");
        for (Shop.Product p : shop.products.values()) {
            String text = (p.name + " " + p.color + " " + p.productClass + " " + Json.str(p.seed, "description", "")).toLowerCase(Locale.US);
            for (JsonObject cat : categorySeeds()) if (p.categories.contains(Json.num(cat, "id", 0))) text += " " + Json.str(cat, "name", "").toLowerCase(Locale.US);
            boolean all = words.length > 0 && !words[0].isEmpty();
            for (String w : words) all &= text.contains(w.endsWith("s") && w.length() > 3 ? w.substring(0, w.length() - 1) : w);
            if (all) out.add(p);
        }
        return out;
    }

    private Object search(ShopServer.Call c) {
        List<Shop.Product> found = matches(c.q("query"));
        int page = Math.max(1, parseInt(c.q("page"), 1));
        int perPage = Math.max(1, parseInt(c.q("per_page"), 100));
        JsonArray products = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(found.size(), page * perPage); i++) {
            Shop.Product p = found.get(i);
            products.add(o("id", p.id, "amid", p.amid, "name", p.name, "image", image(p, 1), "permalink", p.permalink, "body_type", p.bodyType,
                    "class", p.productClass, "brand", "EvvaNia", "in_stock", p.inStock(), "price", p.regular / 100f));
        }
        return o("products", products, "attribution_token", shop.token(), "filter", "", "per_page", perPage, "total", found.size());
    }

    private Object legacySearch(ShopServer.Call c) {
        List<Shop.Product> found = matches(c.q("q"));
        int start = Math.max(0, parseInt(c.q("start"), 0));
        int rows = Math.max(1, parseInt(c.q("rows"), 10));
        JsonArray docs = new JsonArray();
        for (int i = start; i < Math.min(found.size(), start + rows); i++) {
            Shop.Product p = found.get(i);
            docs.add(o("type", p.productClass, "name", p.name, "price", p.regular / 100f, "short_description", Json.str(p.seed, "description", ""),
                    "description", Json.str(p.seed, "description", ""), "id", p.id, "amid", p.amid, "image", image(p, 1), "url", "/" + p.permalink));
        }
        return o("content", o("docs", docs, "numFound", found.size()));
    }

    // ---------------------------------------------------------------- reviews

    private List<JsonObject> reviewsOf(String amid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : shop.reviews) if (amid.equals(Json.str(r, "amid", ""))) out.add(r);
        out.sort(Comparator.comparing((JsonObject r) -> Json.str(r, "date", "")).reversed());
        return out;
    }

    double averageScore(String amid) {
        List<JsonObject> list = reviewsOf(amid);
        double sum = 0;
        for (JsonObject r : list) sum += Json.num(r, "score", 0);
        return list.isEmpty() ? 0 : sum / list.size();
    }

    private JsonObject reviewSummary(String amid) {
        List<JsonObject> list = reviewsOf(amid);
        int recommend = 0, fit = 0;
        for (JsonObject r : list) {
            if ("yes".equalsIgnoreCase(Json.str(r, "recommend", ""))) recommend++;
            fit += FITS.indexOf(Json.str(r, "fit", FITS.get(1)));
        }
        return o("average_score", (float) averageScore(amid), "total_reviews", list.size(),
                "recommendation_percentage", list.isEmpty() ? 0 : recommend * 100 / list.size(),
                "average_fit_rating", FITS.get(list.isEmpty() ? 1 : Math.round((float) fit / list.size())));
    }

    private Object addReview(JsonObject body, String content, int score) {
        String amid = Json.str(body, "amid", Json.str(body, "sku", ""));
        shop.product(amid);
        if (score < 1 || score > 5) throw fail(422, "invalid_score", "Please rate the product from 1 to 5 stars.");
        if (content.trim().isEmpty()) throw fail(422, "missing_content", "Please write a few words about the product.");
        JsonObject review = o("amid", amid, "name", Json.str(body, "display_name", "Customer"),
                "title", Json.str(body, "title", Json.str(body, "review_title", "")), "content", content, "score", score,
                "fit", FITS.get(Math.max(0, FIT_CODES.indexOf(Json.str(body, "fit", "ts")))), "recommend", Json.str(body, "recommend", score >= 4 ? "Yes" : "No"),
                "date", Shop.dateTime(Shop.now()));
        shop.reviews.add(review);
        return o("message", "Thank you for your review.");
    }

    private Object reviews(ShopServer.Call c) {
        List<JsonObject> list = reviewsOf(shop.product(c.p(0)).amid);
        int[] stars = new int[6];
        for (JsonObject r : list) stars[Math.max(1, Math.min(5, Json.num(r, "score", 1)))]++;
        int offset = Math.max(0, parseInt(c.q("offset"), 0));
        int limit = Math.max(1, parseInt(c.q("limit"), 10));
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(list.size(), offset + limit); i++) {
            JsonObject r = list.get(i);
            page.add(o("yotpo_user_name", Json.str(r, "name", ""), "title", Json.str(r, "title", ""), "content", Json.str(r, "content", ""),
                    "recommend", Json.str(r, "recommend", ""), "score", (float) Json.num(r, "score", 0), "fit", Json.str(r, "fit", ""),
                    "created_at", Json.str(r, "date", "")));
        }
        return o("total_reviews", list.size(), "summary", o("score_5", stars[5], "score_4", stars[4], "score_3", stars[3], "score_2", stars[2], "score_1", stars[1]),
                "reviews", page);
    }

    /** Keywords counted over the product's reviews; a review counts as positive at 4 stars or more. */
    private Object insights(Shop.Product p) {
        List<JsonObject> list = reviewsOf(p.amid);
        JsonArray keywords = new JsonArray();
        int id = 0;
        for (String word : new String[]{"fit", "comfort", "color", "lace", "fabric", "small", "soft"}) {
            int positive = 0, negative = 0;
            JsonArray highlights = new JsonArray();
            for (JsonObject r : list) {
                String content = Json.str(r, "content", "");
                if (!content.toLowerCase(Locale.US).contains(word)) continue;
                if (Json.num(r, "score", 0) >= 4) positive++;
                else negative++;
                highlights.add(o("id", ++id, "content", content, "mention", word));
            }
            if (positive + negative > 0) {
                keywords.add(o("name", word, "type", positive >= negative ? "positive" : "negative", "positive_count", positive,
                        "negative_count", negative, "reviews", highlights));
            }
        }
        JsonObject summary = reviewSummary(p.amid);
        String text = list.isEmpty() ? "" : String.format(Locale.US, "%d reviews, %.1f stars on average; %d%% recommend it.",
                list.size(), averageScore(p.amid), summary.get("recommendation_percentage").getAsInt());
        return o("summary", text, "keywords", keywords);
    }

    // ---------------------------------------------------------------- CMS

    private JsonObject document(String id) {
        for (JsonObject d : Json.objects(shop.seed.getAsJsonArray("documents"))) {
            if (id.equals(String.valueOf(Json.num(d, "id", 0)))) return d;
        }
        throw fail(404, "document_not_found", "This page does not exist.");
    }

    /** A web page of the site (privacy policy...): its HTML body, from the seed's pages. */
    private JsonObject page(String permalink) {
        JsonObject pages = Json.obj(shop.seed, "pages");
        if (!pages.has(permalink)) throw fail(404, "page_not_found", "This page does not exist.");
        return o("permalink", permalink, "content", Json.str(pages, permalink, ""));
    }

    private JsonArray documents(boolean withRevisions) {
        JsonArray out = new JsonArray();
        for (JsonObject d : Json.objects(shop.seed.getAsJsonArray("documents"))) {
            JsonObject copy = d.deepCopy();
            copy.remove("bodies");
            copy.add("body", a());
            if (!withRevisions) copy.add("revisions", a());
            out.add(copy);
        }
        return out;
    }

    /** The document with the body of the variant asked for (the first variant when none is). */
    private Object document(JsonObject d, String variant) {
        JsonObject bodies = Json.obj(d, "bodies");
        String key = variant != null && bodies.has(variant) ? variant
                : String.valueOf(Json.num(Json.arr(d, "variants").get(0).getAsJsonObject(), "id", 0));
        if (variant != null && !bodies.has(variant)) throw fail(404, "variant_not_found", "This page variant does not exist.");
        JsonObject copy = d.deepCopy();
        copy.remove("bodies");
        JsonArray body = new JsonArray();
        for (JsonObject e : Json.objects(Json.arr(bodies, key))) {
            JsonObject el = e.deepCopy();
            el.add("grid", o("xs", o("cols", 12, "align", "left", "order", Json.num(e, "position", 0), "offset", 0, "hidden", false)));
            body.add(el);
        }
        copy.add("body", body);
        return shop.resolve(copy);
    }

    private Object revision(JsonObject d, String revisionId) {
        for (JsonObject r : Json.objects(Json.arr(d, "revisions"))) {
            if (revisionId.equals(String.valueOf(Json.num(r, "id", 0)))) return r;
        }
        throw fail(404, "revision_not_found", "This revision does not exist.");
    }

    // ---------------------------------------------------------------- creators, experiments, places

    private List<String> creatorAmids() {
        List<String> out = new ArrayList<>();
        for (JsonObject creator : Json.objects(shop.seed.getAsJsonArray("creators"))) {
            for (JsonObject m : Json.objects(Json.arr(creator, "media"))) if (!out.contains(Json.str(m, "amid", ""))) out.add(Json.str(m, "amid", ""));
        }
        return out;
    }

    private JsonArray media(String amids) {
        List<String> wanted = amids == null ? new ArrayList<>() : Arrays.asList(amids.split(","));
        JsonArray out = new JsonArray();
        for (JsonObject creator : Json.objects(shop.seed.getAsJsonArray("creators"))) {
            JsonObject who = o("id", Json.num(creator, "id", 0), "name", Json.str(creator, "name", ""),
                    "social_platforms", Json.arr(creator, "social_platforms"), "handle", Json.str(creator, "handle", ""));
            for (JsonObject m : Json.objects(Json.arr(creator, "media"))) {
                if (!wanted.contains(Json.str(m, "amid", ""))) continue;
                String url = shop.base() + "/img/creator-" + Json.num(m, "id", 0) + ".png";
                out.add(o("id", Json.num(m, "id", 0), "creator", who,
                        "file_details", o("url", url, "thumb_url", url, "large_url", url, "mime_type", "image/png")));
            }
        }
        return out;
    }

    private Object experimentsFile() {
        JsonObject experiments = new JsonObject();
        for (JsonObject e : Json.objects(shop.seed.getAsJsonArray("web_experiments"))) experiments.add(Json.str(e, "name", ""), e);
        return o("active_experiments", new JsonObject(), "experiments", experiments);
    }

    /** Messages for any of the given segments; a message with no segments is for everyone. */
    private Object messages(ShopServer.Call c) {
        List<String> segments = c.q("segments") == null ? new ArrayList<>() : Arrays.asList(c.q("segments").split(","));
        JsonArray out = new JsonArray();
        for (JsonObject m : Json.objects(shop.seed.getAsJsonArray("messages"))) {
            List<String> wanted = Json.strings(Json.arr(m, "segments"));
            if (wanted.isEmpty() || wanted.stream().anyMatch(segments::contains)) out.add(shop.resolve(m));
        }
        return out;
    }

    private Object placePredictions(ShopServer.Call c) {
        // The request is read only for input and components, so no API key is needed; Google's
        // Places API rejects a request without a valid key with status REQUEST_DENIED.
        String input = c.q("input") == null ? "" : c.q("input").toLowerCase(Locale.US);
        String country = c.q("components") == null ? null : c.q("components").replace("country:", "").toLowerCase(Locale.US);
        JsonArray predictions = new JsonArray();
        for (JsonObject p : Json.objects(shop.seed.getAsJsonArray("places"))) {
            String text = (Json.str(p, "main_text", "") + ", " + Json.str(p, "secondary_text", "")).toLowerCase(Locale.US);
            // The country restriction here only checks whether the lower-cased "main, secondary"
            // text ends with the code, with "us" mapped to "usa". Google restricts by the place's
            // real country and accepts several countries joined by "|".
            boolean countryOk = country == null || country.isEmpty() || text.endsWith(country.equals("us") ? "usa" : country);
            if (!input.isEmpty() && text.contains(input) && countryOk) {
                // The description is the lower-cased joined text, unlike Google, which keeps the
                // place's own capitalisation. Google's predictions also carry fields such as
                // terms, types and matched_substrings, which are left out here.
                predictions.add(o("place_id", Json.str(p, "place_id", ""), "description", text,
                        "structured_formatting", o("main_text", Json.str(p, "main_text", ""), "secondary_text", Json.str(p, "secondary_text", ""))));
            }
        }
        return o("predictions", predictions, "status", predictions.size() == 0 ? "ZERO_RESULTS" : "OK");
    }

    private Object placeDetails(ShopServer.Call c) {
        for (JsonObject p : Json.objects(shop.seed.getAsJsonArray("places"))) {
            if (Json.str(p, "place_id", "").equals(c.q("place_id"))) {
                JsonElement lat = p.get("lat"), lng = p.get("lng");
                // Only geometry.location is returned. Google's Place Details also returns fields
                // such as name and formatted_address unless the fields parameter limits them, and
                // that parameter is ignored here.
                return o("result", o("geometry", o("location", o("lat", lat, "lng", lng))), "status", "OK");
            }
        }
        // An unknown or absent place_id goes through fail with HTTP 404. Google's Place Details
        // replies with HTTP 200 and reports the problem in the body's status, such as NOT_FOUND or
        // INVALID_REQUEST.
        throw fail(404, "NOT_FOUND", "No place with this id.");
    }
}
