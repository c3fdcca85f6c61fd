/*
 * Stands in for the shop's API server, which can't be had: the data set (read from the JSON files
 * of the data directory) and the in-memory state the app changes (likes, postal codes, searches,
 * devices, order states).
 */
package shopstub;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.ToDoubleFunction;

final class ShopData {
    final Map<String, Object> store;
    final Map<String, Object> maps;
    final Map<String, Object> home;
    final Map<String, Object> catalogue;
    final Map<String, Object> account;
    final Map<String, Object> magicCart;
    final Map<String, Object> support;
    final Map<String, Object> vending;
    final Map<String, Object> social;
    final List<Map<String, Object>> launchMessages;
    final List<Map<String, Object>> products;
    /** The category tree flattened in menu order: menuId, baseMenuId, menuLevel, order, node. */
    final List<Map<String, Object>> categories = new ArrayList<>();

    // State changed by the app.
    private final Map<String, List<String>> likes = new ConcurrentHashMap<>();
    final Map<String, String> postalCodes = new ConcurrentHashMap<>();
    final Map<String, List<Map<String, Object>>> searches = new ConcurrentHashMap<>();
    final Map<String, Map<String, Object>> devices = new ConcurrentHashMap<>();
    /** Device token -> notification topic id -> on. */
    final Map<String, Map<String, Boolean>> topics = new ConcurrentHashMap<>();
    /** Device tokens whose user gave the GDPR consent for push messages. */
    final Set<String> gdpr = ConcurrentHashMap.newKeySet();
    /** The last initial-configuration or on-resume body of each visitor hash. */
    final Map<String, Map<String, Object>> visitors = new ConcurrentHashMap<>();
    /** Orders whose state changed since the data was read: number -> state. */
    final Map<String, String> orderStates = new ConcurrentHashMap<>();

    ShopData(Path dir) throws IOException {
        store = read(dir, "store.json");
        maps = read(dir, "maps.json");
        home = read(dir, "home.json");
        catalogue = read(dir, "products.json");
        account = read(dir, "account.json");
        magicCart = read(dir, "magic_cart.json");
        support = read(dir, "support.json");
        vending = read(dir, "vending.json");
        social = read(dir, "social.json");
        launchMessages = Json.objects(read(dir, "launch_messages.json").get("messages"));
        products = Json.objects(catalogue.get("products"));
        flatten(Json.obj(read(dir, "categories.json").get("root")), "", 0, 0);
    }

    private static Map<String, Object> read(Path dir, String name) throws IOException {
        return Json.obj(Json.parse(new String(Files.readAllBytes(dir.resolve(name)), StandardCharsets.UTF_8)));
    }

    private void flatten(Map<String, Object> node, String parent, int level, int order) {
        List<Map<String, Object>> children = Json.objects(node.get("children"));
        categories.add(Json.map("menuId", node.get("id"), "baseMenuId", parent, "menuLevel", (long) level,
                "order", (long) order, "hasChilds", !children.isEmpty(), "node", node));
        for (int i = 0; i < children.size(); i++) flatten(children.get(i), Json.str(node.get("id")), level + 1, i + 1);
    }

    // ---------------------------------------------------------------- store

    /** The store whose id matches (case-insensitive), else the first one. */
    Map<String, Object> storeFor(String storeId) {
        List<Map<String, Object>> stores = Json.objects(store.get("stores"));
        for (Map<String, Object> s : stores) {
            if (Json.str(s.get("storeId"), "").equalsIgnoreCase(storeId)) return s;
        }
        return stores.get(0);
    }

    /** The store's language whose id matches, else its default language. */
    Map<String, Object> languageFor(Map<String, Object> st, String languageId) {
        List<Map<String, Object>> langs = Json.objects(st.get("languages"));
        for (Map<String, Object> l : langs) {
            if (Json.str(l.get("languageId"), "").equalsIgnoreCase(languageId)) return l;
        }
        for (Map<String, Object> l : langs) {
            if (Json.str(l.get("languageId"), "").equals(st.get("defaultLanguage"))) return l;
        }
        return langs.get(0);
    }

    Map<String, Object> country(String countryId) {
        for (Map<String, Object> c : Json.objects(store.get("countries"))) {
            if (Json.str(c.get("countryId"), "").equalsIgnoreCase(countryId)) return c;
        }
        return null;
    }

    /** "39.90 €", or "€39.90" when the store puts its symbol on the left. */
    String price(Map<String, Object> st, double value) {
        Map<String, Object> coin = Json.obj(st.get("coin"));
        int places = (int) Json.num(coin.get("decimalPlaces"), 2);
        String amount = String.format(Locale.ROOT, "%." + places + "f", value);
        String symbol = Json.str(coin.get("symbol"), "");
        return Json.bool(coin.get("allignLeft"), false) ? symbol + amount : amount + " " + symbol;
    }

    // ---------------------------------------------------------------- categories

    /** The category with this menu id, or with this key (the id the app's product lists send). */
    Map<String, Object> category(String id) {
        for (Map<String, Object> c : categories) if (c.get("menuId").equals(id) || Json.obj(c.get("node")).get("key").equals(id)) return c;
        return null;
    }

    /** The names of a category and its ancestors. */
    String categoryNames(String id) {
        StringBuilder out = new StringBuilder();
        for (Map<String, Object> c = category(id); c != null; c = category(Json.str(c.get("baseMenuId")))) {
            out.append(Json.obj(c.get("node")).get("name")).append(' ');
        }
        return out.toString();
    }

    /** The category and all its descendants' ids. */
    List<String> subtree(String id) {
        List<String> out = new ArrayList<>();
        out.add(category(id) == null ? id : Json.str(category(id).get("menuId")));
        for (int i = 0; i < out.size(); i++) {
            for (Map<String, Object> c : categories) if (out.get(i).equals(c.get("baseMenuId"))) out.add(Json.str(c.get("menuId")));
        }
        return out;
    }

    // ---------------------------------------------------------------- products

    Map<String, Object> product(String id) {
        for (Map<String, Object> p : products) if (p.get("id").equals(id)) return p;
        return null;
    }

    static double discount(Map<String, Object> p) {
        double price = Json.num(p.get("price"), 0);
        double ref = Json.num(p.get("priceReference"), price);
        return ref > price ? (ref - price) / ref : 0;
    }

    /** "-20%" for a discounted product, "" otherwise. */
    static String label(Map<String, Object> p) {
        double d = discount(p);
        return d > 0 ? "-" + Math.round(d * 100) + "%" : "";
    }

    /** Products of a category (and its subcategories), matching a text, the filters, sorted. */
    List<Map<String, Object>> query(String categoryId, String text, Map<String, String> filters, String sort) {
        List<String> cats = categoryId == null || categoryId.isEmpty() ? null : subtree(categoryId);
        String needle = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : products) {
            if (cats != null && !cats.contains(Json.str(p.get("category")))) continue;
            if (!needle.isEmpty()) {
                String hay = (p.get("name") + " " + p.get("brand") + " " + categoryNames(Json.str(p.get("category")))).toLowerCase(Locale.ROOT);
                boolean all = true;
                for (String word : needle.split("\\s+")) all &= hay.contains(word);
                if (!all) continue;
            }
            if (matchesFilters(p, filters, null)) out.add(p);
        }
        out.sort(comparator(sort));
        return out;
    }

    /** True when the product passes every filter, ignoring the one named skip. */
    boolean matchesFilters(Map<String, Object> p, Map<String, String> filters, String skip) {
        for (Map<String, Object> f : Json.objects(catalogue.get("filters"))) {
            String param = Json.str(f.get("param"));
            String wanted = filters == null ? null : filters.get(param);
            if (wanted == null || wanted.isEmpty() || param.equals(skip)) continue;
            String value = Json.str(p.get(Json.str(f.get("field"))), "");
            boolean any = false;
            for (String w : wanted.split(",")) any |= w.trim().equalsIgnoreCase(value);
            if (!any) return false;
        }
        return true;
    }

    private static Comparator<Map<String, Object>> by(ToDoubleFunction<Map<String, Object>> key) {
        return Comparator.comparingDouble(key).thenComparing(p -> Json.str(p.get("id")));
    }

    /** Sorts by id, or by one of the sort ids of the data (newest, price_asc, price_desc, rating, discount). */
    static Comparator<Map<String, Object>> comparator(String sort) {
        Map<String, Comparator<Map<String, Object>>> sorts = Map.of(
                "newest", by(p -> Json.num(p.get("ageDays"), 0)), "price_asc", by(p -> Json.num(p.get("price"), 0)),
                "price_desc", by(p -> -Json.num(p.get("price"), 0)), "rating", by(p -> -Json.num(p.get("rating"), 0)),
                "discount", by(p -> -discount(p)));
        return sorts.getOrDefault(sort == null ? "" : sort, by(p -> 0));
    }

    // ---------------------------------------------------------------- likes

    private static String likeKey(String customerId, String type) {
        return customerId + "|" + type.toUpperCase(Locale.ROOT);
    }

    List<String> likesOf(String customerId, String type) {
        return new ArrayList<>(likes.getOrDefault(likeKey(customerId, type), List.of()));
    }

    /** Adds or removes a like; false when nothing changed. */
    synchronized boolean setLike(String customerId, String type, String id, boolean on) {
        List<String> list = likes.computeIfAbsent(likeKey(customerId, type), k -> new CopyOnWriteArrayList<>());
        if (on) return !list.contains(id) && list.add(id);
        return list.remove(id);
    }

    /** How many customers like this id of this type. */
    int likeCount(String type, String id) {
        int n = 0;
        String suffix = "|" + type.toUpperCase(Locale.ROOT);
        for (Map.Entry<String, List<String>> e : likes.entrySet()) {
            if (e.getKey().endsWith(suffix) && e.getValue().contains(id)) n++;
        }
        return n;
    }

    // ---------------------------------------------------------------- account

    Map<String, Object> customer(String customerId) {
        for (Map<String, Object> c : Json.objects(account.get("customers"))) {
            if (Json.str(c.get("customerId"), "").equals(customerId)) return c;
        }
        return null;
    }

    Map<String, Object> customerByEmail(String email) {
        for (Map<String, Object> c : Json.objects(account.get("customers"))) {
            if (Json.str(c.get("email"), "").equalsIgnoreCase(email)) return c;
        }
        return null;
    }

    /** The customer's search terms, the most recent first. */
    List<Map<String, Object>> searchesOf(String customerId) {
        return searches.computeIfAbsent(customerId == null ? "" : customerId, k -> new CopyOnWriteArrayList<>());
    }
}
