/*
 * Stands in for the shop's API server, which can't be had: the route table and its handlers,
 * each building the response type APIService.kt declares for that call from the data set.
 */
package shopstub;

import static shopstub.Json.at;
import static shopstub.Json.bool;
import static shopstub.Json.map;
import static shopstub.Json.num;
import static shopstub.Json.obj;
import static shopstub.Json.objects;
import static shopstub.Json.str;
import static shopstub.ShopStubServer.error;
import static shopstub.ShopStubServer.ok;
import static shopstub.ShopStubServer.result;

import shopstub.ShopStubServer.Req;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import javax.imageio.ImageIO;

/**
 * Each handler takes a Req, reads its path parameters through p, its query through q and its JSON
 * body, and answers through ok, error or result, mostly by reshaping the ShopData maps and lists.
 * The routes only exist once register has passed every method and path pattern, with its {name}
 * placeholders, to the server. Store and language come from the path, else from the body's params,
 * and fall back to the first store and the store's default language. Likes, postal codes,
 * searches, devices, topics, GDPR consent and visitor bodies are kept in ShopData, while events,
 * logs and inserted keys go into the server's collections. The event ids come from one counter
 * shared by both event routes, which starts at 1000.
 */
final class ShopRoutes {
    private static final String P = "ecommerce-sysinternal-private/1.0/";
    private static final String CSL = P + "{channelId}/{storeId}/{languageId}/";
    /** Query keys that are not product filters. */
    private static final Set<String> NOT_FILTERS = Set.of("category", "campaign", "text", "pp", "page", "sort", "psort",
            "iw", "ih", "priceId", "customerId", "hash", "visitorHash", "userToken", "maxResults", "checksum", "gender",
            "entityGroup", "blockKeyId", "templateId", "templateChecksum");

    private final ShopStubServer server;
    private final ShopData data;
    private final AtomicLong ids = new AtomicLong(1000);

    ShopRoutes(ShopStubServer server) {
        this.server = server;
        this.data = server.data;
    }

    void register() {
        ShopStubServer s = server;
        // start
        s.route("POST", P + "checkLaunchMessages", this::launchMessages);
        s.route("POST", P + "getInitialConfiguration", this::initialConfiguration);
        s.route("POST", P + "sendDataOnResume", this::dataOnResume);
        s.route("POST", P + "getCategoriesNavigation", this::categoriesNavigation);
        s.route("POST", P + "getInvalidCategoriesNavigation", this::invalidCategories);
        // home blocks
        s.route("GET", CSL + "{platformId}/{context}/blocksOrder", this::blocksOrder);
        s.route("GET", CSL + "homepage/block/banner", this::bannerBlock);
        s.route("GET", CSL + "homepage/block/category", this::categoryBlock);
        s.route("GET", CSL + "block/product/{template}/template", this::productBlock);
        s.route("GET", CSL + "layout/template/{id}", this::template);
        s.route("GET", CSL + "layout/palette/color", this::palette);
        // main screen start
        s.route("POST", P + "checkRefreshableIndicators", this::refreshableIndicators);
        s.route("POST", P + "redis/insertKey", this::insertKey);
        s.route("POST", CSL + "event/init", this::eventInit);
        s.route("POST", CSL + "event", this::event);
        s.route("POST", CSL + "membership/diamond/event", req -> {
            server.diamondEvents.add(req.body == null ? List.of() : req.body);
            return map("result", result(0, null, null));
        });
        s.route("POST", P + "log", req -> {
            server.logs.add(req.body());
            return map("result", result(0, null, null));
        });
        s.route("GET", CSL + "menu", this::menu);
        s.route("GET", CSL + "freeshipping/country/{countryId}", this::freeShipping);
        s.route("GET", CSL + "service/type/country/{countryId}", this::shippingServices);
        s.route("GET", CSL + "ws_postal_code/country/{countryId}/{visitorHash}", this::postalCode);
        s.route("POST", CSL + "ws_postal_code/record", this::recordPostalCode);
        s.route("GET", CSL + "account/{customerId}/info", this::customerInfo);
        s.route("GET", CSL + "account/{customerId}/address/book", this::addresses);
        // likes
        s.route("GET", P + "likes/customerLikes/{userId}/{type}", req -> ok(data.likesOf(req.p("userId"), req.p("type"))));
        s.route("POST", CSL + "likes/type/{type}/id/{id}/customerId/{customerId}", req -> like(req, true));
        s.route("DELETE", CSL + "likes/type/{type}/id/{id}/customerId/{customerId}", req -> like(req, false));
        s.route("GET", CSL + "likes/type/{type}/id/{id}", this::likeCount);
        // catalogue and search
        s.route("GET", CSL + "product/list", this::productList);
        s.route("GET", CSL + "product/list/filter", this::productFilters);
        s.route("GET", CSL + "product/list/sort", this::productSorts);
        s.route("GET", CSL + "category/{categoryId}/detail", this::categoryDetail);
        s.route("GET", CSL + "search/suggestion", this::searchSuggestion);
        s.route("POST", CSL + "search/recent/searched", this::registerSearch);
        s.route("POST", CSL + "deeplinking", this::deepLinking);
        s.route("POST", P + "getAllNewInVariants", this::newIn);
        // notifications
        s.route("POST", P + "push_notifications/registerDevice", req -> {
            data.devices.put(deviceToken(req), req.body());
            return ok(true);
        });
        s.route("POST", P + "push_notifications/unregisterDevice", req -> ok(data.devices.remove(deviceToken(req)) != null));
        s.route("POST", P + "push_notifications/checkTokenUsage", req -> ok(data.devices.containsKey(deviceToken(req))));
        s.route("POST", P + "push_notifications/notificationPermissions", req -> ok(map(
                "deviceIsRegistered", data.devices.containsKey(deviceToken(req)), "hasGDPRPermission", data.gdpr.contains(deviceToken(req)))));
        s.route("POST", P + "push_notifications/activateGDPRPushNotificationRole", req -> {
            data.gdpr.add(deviceToken(req));
            return ok(true);
        });
        s.route("POST", P + "push_notifications/getPreferences", this::notificationTopics);
        s.route("POST", P + "push_notifications/history", this::notificationHistory);
        s.route("POST", P + "push_notifications/changePreferences", req -> {
            Map<String, Boolean> chosen = data.topics.computeIfAbsent(deviceToken(req), k -> new ConcurrentHashMap<>());
            for (Map<String, Object> n : objects(req.body().get("notifications"))) chosen.put(str(n.get("id")), bool(n.get("value"), false));
            return ok(true);
        });
    }

    // ---------------------------------------------------------------- helpers

    private String imgBase() {
        return server.baseUrl() + "img";
    }

    /** Fills {img}, {web}, {store} and {language} in a data text. */
    private String fill(String text, Map<String, Object> st, String language) {
        if (text == null) return null;
        return text.replace("{img}", imgBase()).replace("{web}", str(st.get("webBase"), ""))
                .replace("{store}", str(st.get("storeId"), "")).replace("{language}", language);
    }

    /** The store's vending settings, the video's {stub} filled. */
    private Map<String, Object> vending() {
        Map<String, Object> v = new LinkedHashMap<>(obj(data.store.get("vending")));
        v.put("video", str(v.get("video"), "").replace("{stub}", server.baseUrl()));
        return v;
    }

    private Map<String, String> fillAll(Object mapValue, Map<String, Object> st, String language) {
        Map<String, String> out = new LinkedHashMap<>();
        obj(mapValue).forEach((k, v) -> out.put(k, fill(str(v, ""), st, language)));
        return out;
    }

    private Map<String, Object> store(Req req) {
        String id = req.p("storeId");
        if (id == null) id = str(at(req.body, "params", "storeId"));
        return data.storeFor(id);
    }

    String language(Req req, Map<String, Object> st) {
        String id = req.p("languageId");
        if (id == null) id = str(at(req.body, "params", "languageId"));
        return str(data.languageFor(st, id).get("languageId"));
    }

    private String webUrl(Map<String, Object> st, String language, String path) {
        return str(st.get("webBase"), "") + "/" + st.get("storeId") + "/" + language + path;
    }

    /** A checksum of a template's data, as the decimal text the DTOs carry. */
    private static String checksum(Object template) {
        return String.valueOf(Json.write(template).hashCode() & 0x7fffffff);
    }

    private static int intQuery(Req req, String name, int fallback) {
        return (int) Math.min(Integer.MAX_VALUE, num(req.q(name), fallback));
    }

    /** The query parameters that name a product filter (brand, color, stock...). */
    private static Map<String, String> filters(Req req) {
        Map<String, String> out = new LinkedHashMap<>();
        req.query.forEach((k, v) -> {
            if (!NOT_FILTERS.contains(k)) out.put(k, v);
        });
        return out;
    }

    private static Instant addedAt(Map<String, Object> p) {
        return Instant.now().minus((long) num(p.get("ageDays"), 0), ChronoUnit.DAYS);
    }

    private Map<String, Object> labelData(Map<String, Object> p) {
        Object hours = p.get("saleEndsInHours");
        String dateEnd = hours == null ? null
                : Instant.now().plus((long) num(hours, 0), ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString();
        return map("label", ShopData.label(p), "coupon", null, "dateEnd", dateEnd, "icon", null);
    }

    /** ProductDto of the product lists. */
    Map<String, Object> productDto(Map<String, Object> p, Map<String, Object> st, String language) {
        String image = imgBase() + "/" + p.get("image") + ".png";
        String rel = "/product/" + p.get("id");
        return map("id", p.get("id"), "name", p.get("name"), "brand", p.get("brand"),
                "url", webUrl(st, language, rel), "image", image,
                "images", map("main", image, "newIn", image, "catalog", image),
                "price", data.price(st, num(p.get("price"), 0)),
                "priceReference", data.price(st, num(p.get("priceReference"), num(p.get("price"), 0))),
                "rating", p.get("rating"), "label", ShopData.label(p), "labelData", labelData(p),
                "hasStock", bool(p.get("hasStock"), true), "urlRelative", rel);
    }

    /** ProductValueDto of the home blocks: the list fields plus the template element. */
    Map<String, Object> blockProduct(Map<String, Object> p, Map<String, Object> st, String language, Map<String, Object> element) {
        Map<String, Object> dto = productDto(p, st, language);
        dto.put("product", p.get("id"));
        dto.put("templateElementId", element.get("id"));
        dto.put("form", str(element.get("form"), "SQUARE"));
        dto.put("video", null);
        dto.put("videoImageThumb", null);
        dto.put("variantsList", null);
        return dto;
    }

    // ---------------------------------------------------------------- start

    private Object launchMessages(Req req) {
        String os = str(at(req.body, "deviceInformation", "operatingSystem"), "ANDROID");
        double version = num(at(req.body, "deviceInformation", "version"), -1);
        List<Object> values = new ArrayList<>();
        for (Map<String, Object> m : data.launchMessages) {
            if (!str(m.get("platform"), "").equalsIgnoreCase(os)) continue;
            if (version < num(m.get("minVersion"), 0) || version > num(m.get("maxVersion"), Double.MAX_VALUE)) continue;
            values.add(map("id", m.get("id"), "type", m.get("type"), "message", m.get("message"),
                    "title", m.get("title"), "version", str(m.get("version"), "")));
        }
        return ok(values);
    }

    private void rememberVisitor(Req req) {
        String visitor = str(req.body().get("visitorHash"), str(req.q("visitorHash"), ""));
        if (!visitor.isEmpty()) data.visitors.put(visitor, req.body());
    }

    private Object initialConfiguration(Req req) {
        Map<String, Object> body = req.body();
        Map<String, Object> st = data.storeFor(str(body.get("regionIso"), ""));
        Map<String, Object> lang = data.languageFor(st, str(body.get("languageIso"), ""));
        String language = str(lang.get("languageId"));
        Map<String, Object> country = data.country(str(st.get("countryId"), ""));
        Map<String, Object> coin = obj(st.get("coin"));
        Map<String, Object> m = data.maps;
        rememberVisitor(req);
        Map<String, Object> values = map(
                "loyaltyProgram", bool(st.get("loyaltyProgram"), false),
                "togglePostalCode", bool(st.get("togglePostalCode"), false),
                "channelId", st.get("channelId"),
                "coinConfiguration", map("symbol", str(coin.get("symbol"), ""), "allignLeft", bool(coin.get("allignLeft"), false),
                        "decimalPlaces", (long) num(coin.get("decimalPlaces"), 2)),
                "contexts", fillAll(m.get("contexts"), st, language),
                "countryName", country == null ? "" : country.get("name"),
                "languageDescription", str(lang.get("description"), language),
                "defaultLanguage", language.equals(st.get("defaultLanguage")),
                "languageId", language,
                "storeId", st.get("storeId"),
                "countryId", country == null ? null : country.get("countryId"),
                "types", fillAll(m.get("types"), st, language),
                "constants", fillAll(m.get("constants"), st, language),
                "toggle", fillAll(m.get("toggle"), st, language),
                "urls", fillAll(m.get("urls"), st, language),
                "assets", fillAll(m.get("assets"), st, language),
                "templateDefault", fillAll(m.get("templateDefault"), st, language),
                "validation", fillAll(m.get("validation"), st, language),
                "voodooConfiguration", vending());
        return ok(values);
    }

    private Object dataOnResume(Req req) {
        rememberVisitor(req);
        return ok(List.of(map("result", "OK")));
    }

    private Object categoriesNavigation(Req req) {
        Map<String, Object> st = store(req);
        String language = language(req, st);
        boolean relative = bool(req.body().get("relativePath"), true);
        List<Object> values = new ArrayList<>();
        for (Map<String, Object> c : data.categories) {
            Map<String, Object> node = obj(c.get("node"));
            String path = str(node.get("path"), "");
            values.add(map("menuId", c.get("menuId"), "baseMenuId", c.get("baseMenuId"), "targetName", null,
                    "name", node.get("name"), "key", node.get("key"), "type", "CATEGORY",
                    "value", relative || path.isEmpty() ? path : webUrl(st, language, path),
                    "action", "OPEN", "role", "ALL", "baseMenuOrder", c.get("order"), "menuLevel", c.get("menuLevel"),
                    "hasChilds", c.get("hasChilds"), "backgroundColor", node.get("bgColor"), "textColor", null,
                    "imagePath", fill(str(node.get("image")), st, language)));
        }
        return ok(values);
    }

    /** Categories (below the root) with no product in them or their subcategories. */
    private Object invalidCategories(Req req) {
        List<String> invalid = new ArrayList<>();
        for (Map<String, Object> c : data.categories) {
            if (str(c.get("baseMenuId"), "").isEmpty()) continue;
            if (data.query(str(c.get("menuId")), null, null, null).isEmpty()) invalid.add(str(c.get("menuId")));
        }
        return ok(invalid);
    }

    // ---------------------------------------------------------------- home blocks

    private Object blocksOrder(Req req) {
        List<Object> blocks = new ArrayList<>();
        Map<String, Object> orders = obj(data.home.get("blocksOrder"));
        for (Map.Entry<String, Object> e : orders.entrySet()) {
            if (!e.getKey().equalsIgnoreCase(req.p("context"))) continue;
            for (Map<String, Object> b : objects(e.getValue())) {
                Map<String, Object> block = new LinkedHashMap<>(b);
                List<Object> keys = new ArrayList<>();
                for (Map<String, Object> k : objects(b.get("blockKey"))) keys.add(blockKey(k));
                block.put("blockKey", keys);
                blocks.add(block);
            }
        }
        return ok(map("blocks", blocks, "advantages", null));
    }

    /** A BlockKeyDto: the data's fields over defaults; maxResults also travels in queryParams. */
    private Map<String, Object> blockKey(Map<String, Object> k) {
        Map<String, Object> query = new LinkedHashMap<>(obj(k.get("queryParams")));
        query.put("blockKeyId", k.get("blockKeyId"));
        if (k.get("maxResults") != null) query.put("maxResults", str(k.get("maxResults")));
        String label = str(k.get("labelDescription"), "");
        Map<String, Object> key = map("blockKeyId", k.get("blockKeyId"), "role", "ALL", "serviceKey", "",
                "labelKString", "BLOCK_" + k.get("blockKeyId"), "labelDescription", label,
                "labelDescriptionObject", List.of(map("properties", map("bold", true, "italic", false, "strike", false,
                        "underline", false), "value", label, "type", "TEXT")),
                "otiKey", "", "maxResults", null, "minResults", 1L, "showMore", null, "ttl", 300L,
                "order", str(query.get("sort"), ""), "categoryId", query.get("category"), "promoLabel", false,
                "queryParams", null, "specsExtra", null, "isInternal", false, "showCounter", false);
        key.putAll(k);
        key.put("queryParams", query);
        return key;
    }

    private Object bannerBlock(Req req) {
        boolean logged = req.q("customerId") != null && !req.q("customerId").isEmpty();
        String group = req.q("group");
        Map<String, Object> st = store(req);
        String language = language(req, st);
        Instant now = Instant.now();
        List<Object> banners = new ArrayList<>();
        for (Map<String, Object> b : objects(data.home.get("banners"))) {
            if (group != null && !group.equals(b.get("group"))) continue;
            if (!logged && !bool(b.get("showWithoutLogin"), true)) continue;
            Object days = b.get("endsInDays");
            // Every banner carries an end: the app parses dateEnd of each one.
            Instant end = now.plus(days == null ? 365 : (long) num(days, 0), ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS);
            if (end.isBefore(now)) continue;
            String image = fill(str(b.get("image")), st, language);
            Map<String, Object> url = obj(b.get("urlDetail"));
            banners.add(map("campaignId", b.get("campaignId"), "counter", days != null, "dateEnd", end.toString(),
                    "entityGroup", null, "gender", null, "groupId", b.get("group"),
                    "homepageBannerId", b.get("homepageBannerId"), "image", image, "imageMobile", image,
                    "imageSquare", image, "video", null, "remainingUnits", (long) num(b.get("remainingUnits"), 0),
                    "showWithoutLogin", bool(b.get("showWithoutLogin"), true), "slideBgcolor", str(b.get("slideBgcolor"), "#FFFFFF"),
                    "urlDetail", urlDetail(url.get("id"), url.get("type"), url.get("url"), url.get("title"))));
        }
        return ok(map("banners", banners));
    }

    private static Map<String, Object> urlDetail(Object id, Object type, Object url, Object title) {
        return map("id", str(id), "type", str(type), "url", str(url), "state", null, "params", null,
                "title", str(title), "queryParams", null);
    }

    private List<Map<String, Object>> templateElements(String templateId) {
        return objects(obj(obj(data.home.get("templates")).get(templateId)).get("elements"));
    }

    private Object categoryBlock(Req req) {
        Map<String, Object> st = store(req);
        String language = language(req, st);
        String parent = req.q("parent") == null ? str(data.categories.get(0).get("menuId")) : req.q("parent");
        Iterator<Map<String, Object>> slots = templateElements(str(req.q("templateId"), "")).iterator();
        List<Object> categories = new ArrayList<>();
        for (Map<String, Object> c : data.categories) {
            if (!parent.equals(c.get("baseMenuId"))) continue;
            Map<String, Object> node = obj(c.get("node"));
            String image = node.get("image") != null ? fill(str(node.get("image")), st, language)
                    : imgBase() + "/cat-" + str(node.get("key"), "").toLowerCase(Locale.ROOT) + ".png";
            categories.add(map("image", image, "name", node.get("name"),
                    "urlDetail", urlDetail(node.get("key"), "CATEGORY", node.get("path"), node.get("name")),
                    "bgColor", str(node.get("bgColor"), "#FFFFFF"),
                    "templateElementId", slots.hasNext() ? slots.next().get("id") : null));
        }
        return ok(map("categories", categories));
    }

    private Object productBlock(Req req) {
        String templateId = req.p("template");
        if (!obj(data.home.get("templates")).containsKey(templateId)) return error(404, "NOT_FOUND", "Unknown template " + templateId);
        Map<String, Object> st = store(req);
        String language = language(req, st);
        String campaign = req.q("campaign");
        List<Map<String, Object>> found = data.query(req.q("category"), null, filters(req), req.q("sort"));
        if (campaign != null && !campaign.isEmpty()) found.removeIf(p -> ShopData.discount(p) <= 0);
        int max = intQuery(req, "maxResults", Integer.MAX_VALUE);
        Iterator<Map<String, Object>> next = found.subList(0, Math.min(max, found.size())).iterator();
        Map<String, Object> country = data.country(str(st.get("countryId"), ""));
        List<Object> products = new ArrayList<>(), free = new ArrayList<>(), postal = new ArrayList<>(),
                texts = new ArrayList<>(), groupIds = new ArrayList<>();
        for (Map<String, Object> e : templateElements(templateId)) {
            String type = str(e.get("type"), "PRODUCT");
            Object id = e.get("id");
            if (type.equals("PRODUCT") && next.hasNext()) {
                Map<String, Object> p = next.next();
                products.add(blockProduct(p, st, language, e));
                groupIds.add(p.get("id"));
            } else if (type.equals("FREE_SHIPPING") && country != null) {
                Map<String, Object> fs = freeShippingValues(st, country);
                free.add(map("subtitle", fs.get("subtitle"), "templateElementId", id, "title", fs.get("title"),
                        "paletteColorId", str(e.get("paletteColorId"), str(fs.get("paletteColorId")))));
            } else if (type.equals("POSTAL_CODE")) {
                postal.add(map("templateElementId", id, "paletteColorId", e.get("paletteColorId"),
                        "form", str(e.get("form"), "SQUARE"), "id", str(id),
                        "templateChecksum", checksum(obj(data.home.get("templates")).get(templateId)),
                        "templateId", templateId, "type", "POSTAL_CODE"));
            } else if (type.equals("TEXT")) {
                Map<String, Object> t = obj(obj(data.home.get("texts")).get(str(e.get("identifier"), str(req.q("text"), ""))));
                if (!t.isEmpty()) {
                    texts.add(map("subtitle", str(t.get("subtitle"), ""), "templateElementId", id,
                            "title", str(t.get("title"), ""), "paletteColorId", e.get("paletteColorId"), "urlDetail", null));
                }
            }
        }
        long total = products.size() + free.size() + postal.size() + texts.size();
        return ok(map("products", products, "free_shipping", free, "image", List.of(), "postal_code", postal,
                "social", List.of(), "text", texts, "see_more", List.of(), "promo", List.of(), "combos", List.of(),
                "total", total, "hash", checksum(groupIds), "groupIds", groupIds));
    }

    /** TemplateBlockValue list: the data's elements laid out line by line, with the checksum. */
    private Object template(Req req) {
        String id = req.p("id");
        Object template = obj(data.home.get("templates")).get(id);
        if (template == null) return error(404, "NOT_FOUND", "Unknown template " + id);
        long width = (long) num(obj(template).get("width"), 2);
        List<Map<String, Object>> elements = objects(obj(template).get("elements"));
        TreeMap<Long, Double> lineHeights = new TreeMap<>();
        for (Map<String, Object> e : elements) lineHeights.merge((long) num(e.get("line"), 1), num(e.get("height"), 1), Math::max);
        Map<Long, Double> lineTop = new LinkedHashMap<>();
        double y = 0;
        for (Map.Entry<Long, Double> l : lineHeights.entrySet()) {
            lineTop.put(l.getKey(), y);
            y += l.getValue();
        }
        String sum = checksum(template);
        List<Object> values = new ArrayList<>();
        int order = 1;
        for (Map<String, Object> e : elements) {
            long line = (long) num(e.get("line"), 1);
            long column = (long) num(e.get("column"), 1);
            values.add(map("allowSocialMedia", false, "allowVideo", false, "color", null, "colorGroup", null,
                    "column", column, "columnChild", null, "coordinateX", column - 1, "coordinateY", lineTop.get(line),
                    "form", str(e.get("form"), "SQUARE"), "hasBorder", false, "height", num(e.get("height"), 1),
                    "id", e.get("id"), "identifier", e.get("identifier"), "imageFormStatus", "NONE", "line", line,
                    "lineChild", null, "order", (long) order++, "original", "", "templateChecksum", sum,
                    "templateHeight", y, "templateId", id, "templateWidth", width,
                    "paletteColorId", e.get("paletteColorId"), "type", str(e.get("type"), "PRODUCT"),
                    "videoFormStatus", null, "width", (long) num(e.get("width"), 1)));
        }
        return ok(values);
    }

    /** PaletteValueDto list, each expanded from three colours; ordered by newOrder or by the order asked. */
    private Object palette(Req req) {
        String orderKey = req.q("order") == null || req.q("order").isEmpty() ? "newOrder" : req.q("order");
        List<Map<String, Object>> entries = new ArrayList<>(objects(data.home.get("palette")));
        entries.removeIf(p -> req.q("id") != null && !req.q("id").isEmpty() && !req.q("id").equals(str(p.get("id"))));
        entries.sort((a, b) -> Double.compare(num(a.get(orderKey), 0), num(b.get(orderKey), 0)));
        List<Object> values = new ArrayList<>();
        for (Map<String, Object> p : entries) {
            Object bg = p.get("background"), text = p.get("text"), accent = p.get("accent");
            values.add(map("background", bg, "border", accent, "category", map("title", text),
                    "categoryDetail", map("title", text, "description", text),
                    "delivery", map("action", accent, "time", text, "timeTitle", text, "title", text),
                    "id", str(p.get("id")), "newOrder", p.get("newOrder"), "text", map("title", text, "subtitle", text),
                    "promo", map("coupon", bg, "couponBackground", text, "line1", text, "line2", accent, "line3", text,
                            "magicCart", map("line2", accent)),
                    "seeMore", map("info", text, "title", text), "paletteMagicCartOrder", p.get("paletteMagicCartOrder")));
        }
        return ok(values);
    }

    // ---------------------------------------------------------------- main screen start

    /** NEWIN: how many products were added after the timestamp the app sends. */
    private Object refreshableIndicators(Req req) {
        Map<String, Object> values = new LinkedHashMap<>();
        obj(req.body().get("indicators")).forEach((key, since) -> {
            long n = 0;
            if (key.equalsIgnoreCase("NEWIN")) {
                Instant from;
                try {
                    from = Instant.parse(str(since, ""));
                } catch (RuntimeException e) {
                    from = Instant.EPOCH;
                }
                for (Map<String, Object> p : data.products) if (addedAt(p).isAfter(from)) n++;
            }
            values.put(key, map("shouldRefresh", n > 0, "totalNewEntries", n));
        });
        return ok(values);
    }

    private Object insertKey(Req req) {
        String key = str(req.body().get("key"), "");
        if (key.isEmpty()) return error(400, "MISSING_KEY", "key is required");
        Map<String, Object> entry = map("key", key, "value", req.body().get("value"), "ttls", req.body().get("ttls"),
                "context", req.q("context"), "storedAt", Instant.now().toString());
        server.redis.put(key, entry);
        return ok(map("key", key, "value", entry.get("value"), "ttls", entry.get("ttls")));
    }

    private Object eventInit(Req req) {
        Map<String, Object> body = req.body();
        server.eventInits.add(body);
        String visitor = str(body.get("visitorHash"), str(req.q("visitorHash"), ""));
        return ok(map("visitorHash", visitor, "eventId", "ev-" + ids.incrementAndGet(), "campaignHash", null,
                "accessId", "acc-" + Integer.toHexString(visitor.hashCode())));
    }

    private Object event(Req req) {
        Map<String, Object> body = new LinkedHashMap<>(req.body());
        body.putIfAbsent("store", req.p("storeId"));
        server.events.add(body);
        return ok(map("visitorHash", str(body.get("visitorHash"), str(req.q("visitorHash"), "")),
                "eventId", "ev-" + ids.incrementAndGet()));
    }

    /** The account menu for the caller's state (a customerId means logged in), levels and orders computed; {video} is the vending video. */
    private Object menu(Req req) {
        boolean logged = req.q("customerId") != null && !req.q("customerId").isEmpty();
        List<Map<String, Object>> visible = new ArrayList<>(objects(data.account.get("menu")));
        visible.removeIf(m -> !List.of("ALL", logged ? "LOGGED" : "NOT_LOGGED").contains(str(m.get("role"), "ALL")));
        Map<Object, Long> levels = new LinkedHashMap<>(), orders = new LinkedHashMap<>();
        List<Object> values = new ArrayList<>();
        for (Map<String, Object> m : visible) {
            Object parent = str(m.get("baseMenuId"), "");
            long level = levels.getOrDefault(parent, 0L) + 1;
            levels.put(m.get("menuId"), level);
            long order = orders.merge(parent, 1L, Long::sum) - 1;
            boolean children = visible.stream().anyMatch(o -> m.get("menuId").equals(o.get("baseMenuId")));
            values.add(map("menuId", m.get("menuId"), "baseMenuId", parent, "name", m.get("name"), "key", str(m.get("key"), ""),
                    "type", str(m.get("type"), "NATIVE"), "value", str(m.get("value"), "").replace("{video}", str(vending().get("video"))), "action", str(m.get("action"), ""),
                    "role", str(m.get("role"), "ALL"), "baseMenuOrder", order, "menuLevel", level, "hasChilds", children));
        }
        return ok(values);
    }

    private Map<String, Object> freeShippingValues(Map<String, Object> st, Map<String, Object> country) {
        Map<String, Object> fs = obj(country.get("freeShipping"));
        return map("internalId", fs.get("internalId"), "paletteColorId", str(fs.get("paletteColorId"), "1"),
                "subtitle", "On orders over " + data.price(st, num(fs.get("threshold"), 0)),
                "title", "Free shipping to " + country.get("name"), "urlPath", str(fs.get("urlPath"), ""));
    }

    private Object freeShipping(Req req) {
        Map<String, Object> country = data.country(req.p("countryId"));
        if (country == null || country.get("freeShipping") == null) return error(404, "NOT_FOUND", "No free shipping for " + req.p("countryId"));
        return ok(freeShippingValues(store(req), country));
    }

    /** The country's shipping services that serve the postal code (all, without one). */
    private Object shippingServices(Req req) {
        Map<String, Object> country = data.country(req.p("countryId"));
        if (country == null) return error(404, "NOT_FOUND", "Unknown country " + req.p("countryId"));
        String postal = req.q("postalCode");
        List<Object> values = new ArrayList<>();
        for (Map<String, Object> s : objects(country.get("shippingServices"))) {
            List<Object> prefixes = Json.list(s.get("postalCodePrefixes"));
            boolean serves = prefixes.isEmpty() || postal == null || postal.isEmpty()
                    || prefixes.stream().anyMatch(p -> postal.startsWith(str(p, "")));
            if (!serves) continue;
            Map<String, Object> sc = s.get("scheduler") == null ? null : obj(s.get("scheduler"));
            Map<String, Object> scheduler = sc == null ? null : map("days", objects(sc.get("days")),
                    "schedulerDescription", str(sc.get("schedulerDescription"), ""), "schedulerId", str(sc.get("schedulerId"), ""));
            values.add(map("contentValue", str(s.get("contentValue"), ""), "distCenter", s.get("distCenter"),
                    "scheduler", scheduler, "serviceType", s.get("serviceType")));
        }
        return ok(values);
    }

    /** The postal code recorded for the customer, else for the visitor, else the country's default. */
    private Object postalCode(Req req) {
        String countryId = req.p("countryId");
        Map<String, Object> country = data.country(countryId);
        if (country == null) return error(404, "NOT_FOUND", "Unknown country " + countryId);
        String visitor = req.p("visitorHash");
        String customer = req.q("customerId");
        String code = customer == null || customer.isEmpty() ? null : data.postalCodes.get(countryId.toUpperCase(Locale.ROOT) + "|" + customer);
        if (code == null) code = data.postalCodes.get(countryId.toUpperCase(Locale.ROOT) + "|" + visitor);
        if (code == null) code = str(country.get("defaultPostalCode"), "");
        return ok(List.of(map("countryId", country.get("countryId"), "postalCode", code, "visitorHash", visitor)));
    }

    private Object recordPostalCode(Req req) {
        Map<String, Object> b = req.body();
        String countryId = str(b.get("countryId"), "");
        String code = str(b.get("postalCode"), "").trim();
        String visitor = str(b.get("visitorHash"), "");
        String customer = str(b.get("customerId"), "");
        Map<String, Object> country = data.country(countryId);
        if (country == null || !code.matches(str(country.get("postalCodePattern"), ".*"))) {
            return map("result", result(1, "INVALID_POSTAL_CODE", "Invalid postal code " + code + " for " + countryId), "values", null);
        }
        String c = countryId.toUpperCase(Locale.ROOT);
        if (!visitor.isEmpty()) data.postalCodes.put(c + "|" + visitor, code);
        if (!customer.isEmpty()) data.postalCodes.put(c + "|" + customer, code);
        return ok(map("countryId", country.get("countryId"), "customerId", customer.isEmpty() ? null : customer,
                "postalCode", code, "visitorHash", visitor));
    }

    private Object customerInfo(Req req) {
        Map<String, Object> c = data.customer(req.p("customerId"));
        if (c == null) return error(404, "NOT_FOUND", "Unknown customer " + req.p("customerId"));
        return ok(map("accessVendingMachine", bool(c.get("accessVendingMachine"), false), "cartId", c.get("cartId"),
                "customer_info", map("country", c.get("country"), "customer_id", c.get("customerId"),
                        "email_address", c.get("email"), "firstname", c.get("firstname"), "gender", str(c.get("gender"), ""),
                        "lastname", c.get("lastname"), "telephone", c.get("telephone")),
                "image", imgBase() + "/avatar-" + c.get("customerId") + ".png", "languageId", req.p("languageId"),
                "partnerDashboard", bool(c.get("partnerDashboard"), false), "points", "0", "storeId", req.p("storeId"),
                "uniqueId", c.get("customerId"), "canRate", true, "hasDiamondAccess", false));  // other fields are nullable
    }

    private Object addresses(Req req) {
        Map<String, Object> c = data.customer(req.p("customerId"));
        if (c == null) return error(404, "NOT_FOUND", "Unknown customer " + req.p("customerId"));
        return ok(map("addressBook", c.get("addresses")));
    }

    // ---------------------------------------------------------------- likes

    /** POST/DELETE answer a bare DefaultResultDto, as APIService declares. */
    private Object like(Req req, boolean on) {
        String id = req.p("id");
        if (id == null || id.isEmpty()) return error(400, "MISSING_ID", "id is required");
        boolean changed = data.setLike(req.p("customerId"), req.p("type"), id, on);
        return result(0, null, changed ? (on ? "ADDED" : "REMOVED") : "UNCHANGED");
    }

    private Object likeCount(Req req) {
        String id = req.p("id"), type = req.p("type");
        int count = data.likeCount(type, id);
        String customer = req.q("customerId");
        boolean has = customer != null && data.likesOf(customer, type).contains(id);
        String formatted = count >= 1000 ? String.format(Locale.ROOT, "%.1fk", count / 1000.0) : String.valueOf(count);
        return ok(map("customerHasLike", has, "groupId", id, "count", (long) count, "countFormatted", formatted));
    }

    // ---------------------------------------------------------------- catalogue and search

    /** The products of a list request: category or text, campaign, filters, sort. */
    private List<Map<String, Object>> listing(Req req, Map<String, String> filters, String sort) {
        List<Map<String, Object>> found = data.query(req.q("category"), req.q("text"), filters, sort);
        String campaign = req.q("campaign");
        if (campaign != null && !campaign.isEmpty()) found.removeIf(p -> ShopData.discount(p) <= 0);
        return found;
    }

    /** A page (0-based "page", "pp" per page) of the listing. */
    private Object productList(Req req) {
        Map<String, Object> st = store(req);
        String language = language(req, st);
        List<Map<String, Object>> found = listing(req, filters(req), req.q("sort"));
        int perPage = Math.max(1, intQuery(req, "pp", 20));
        int from = Math.max(0, intQuery(req, "page", 0)) * perPage;
        List<Object> page = new ArrayList<>();
        for (int i = from; i < Math.min(found.size(), from + perPage); i++) page.add(productDto(found.get(i), st, language));
        return ok(map("products", page, "total", (long) found.size()));
    }

    /** Each filter's values with how many products each would give, the other filters applied. */
    private Object productFilters(Req req) {
        Map<String, String> applied = filters(req);
        List<Map<String, Object>> base = listing(req, null, null);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> f : objects(data.catalogue.get("filters"))) {
            String param = str(f.get("param")), field = str(f.get("field"));
            Map<String, Integer> counts = new TreeMap<>();
            for (Map<String, Object> p : base) {
                if (data.matchesFilters(p, applied, param)) counts.merge(str(p.get(field), ""), 1, Integer::sum);
            }
            List<String> chosen = List.of(str(applied.get(param), "").toLowerCase(Locale.ROOT).split(","));
            List<Object> values = new ArrayList<>();
            counts.forEach((value, n) -> values.add(map("id", value, "name", str(obj(f.get("labels")).get(value), value),
                    "total", (long) n, "applied", chosen.contains(value.toLowerCase(Locale.ROOT)))));
            out.add(map("name", f.get("name"), "param", param, "values", values));
        }
        long total = base.stream().filter(p -> data.matchesFilters(p, applied, null)).count();
        return ok(map("filters", out, "total", total));
    }

    private Object productSorts(Req req) {
        List<Map<String, Object>> sorts = objects(data.catalogue.get("sorts"));
        String current = req.q("sort") == null || req.q("sort").isEmpty() ? str(sorts.get(0).get("id")) : req.q("sort");
        List<Object> values = new ArrayList<>();
        for (Map<String, Object> s : sorts) values.add(map("id", s.get("id"), "name", s.get("name"), "applied", current.equals(s.get("id"))));
        return ok(map("sorts", values, "total", (long) listing(req, filters(req), null).size()));
    }

    /** The data's colour names as the hex text a variant's color carries (the app parses a non-empty one). */
    private static final Map<String, String> COLORS = Map.of("black", "#000000", "white", "#FFFFFF", "red", "#C62828",
            "blue", "#1565C0", "green", "#2E7D32", "brown", "#6D4C41");

    /**
     * NewInDto: the products added in the last "days" days, the newest first; one page of them
     * (pagging.pageNumber from 1, pagging.offSet a page) and the total of them all.
     */
    private Object newIn(Req req) {
        Map<String, Object> st = store(req);
        String language = language(req, st);
        double days = num(req.body().get("days"), Double.MAX_VALUE);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> p : data.products) if (num(p.get("ageDays"), 0) <= days) found.add(p);
        found.sort(ShopData.comparator("newest"));
        int perPage = (int) Math.max(1, Math.min(1000, num(at(req.body, "pagging", "offSet"), 20)));
        long from = (long) (Math.max(1, Math.min(Integer.MAX_VALUE, num(at(req.body, "pagging", "pageNumber"), 1))) - 1) * perPage;
        List<Object> variants = new ArrayList<>();
        for (long i = from; i < Math.min(found.size(), from + perPage); i++) {
            Map<String, Object> p = found.get((int) i);
            String image = imgBase() + "/" + p.get("image") + ".png";
            String color = str(p.get("color"), "");
            variants.add(map("price", num(p.get("price"), 0), "description", str(p.get("brand"), ""), "variantImage", false,
                    "thumbnail", image, "name", p.get("name"), "order", i + 1, "image", image, "groupId", p.get("id"),
                    "url", "/" + st.get("storeId") + "/" + language + "/product/" + p.get("id"),
                    "color", COLORS.getOrDefault(color, ""), "variantDescription", color, "catalogImage", false,
                    "modelPrice", null));  // no partner prices in the data
        }
        return ok(map("total", (long) found.size(), "variants", variants));
    }

    private Object categoryDetail(Req req) {
        Map<String, Object> c = data.category(req.p("categoryId"));
        if (c == null) return error(404, "NOT_FOUND", "Unknown category " + req.p("categoryId"));
        Map<String, Object> st = store(req);
        Map<String, Object> node = obj(c.get("node"));
        String name = str(node.get("name"), ""), description = str(node.get("description"), "");
        return ok(List.of(map("baseCategory", c.get("baseMenuId"), "blockOrderContext", "CATEGORY",
                "categoryId", c.get("menuId"), "description", description, "detailedDescription", null,
                "ingredient", "", "keywordsSEO", name, "metadescriptionSEO", description, "palleteColorId", "1",
                "title", name, "titleSEO", name, "url", webUrl(st, language(req, st), str(node.get("path"), "")),
                "view", (long) data.query(str(c.get("menuId")), null, null, null).size())));
    }

    /**
     * Resolves a web address of the shop (webBase/store/language/path) to where the app goes: a
     * category's page to its product list, a product's page to the product, anything else 404.
     */
    private Object deepLinking(Req req) {
        String old = str(req.q("oldUrl"), "");
        String[] parts = URI.create(old).getPath().split("/");
        String rel = parts.length > 3 ? "/" + String.join("/", Arrays.copyOfRange(parts, 3, parts.length)) : "";
        for (Map<String, Object> c : data.categories) {
            Map<String, Object> node = obj(c.get("node"));
            if (rel.equals(node.get("path")) && !rel.isEmpty()) return ok(link("CATEGORY", node.get("key"), old, node.get("name")));
        }
        Map<String, Object> p = rel.startsWith("/product/") ? data.product(rel.substring("/product/".length())) : null;
        if (p != null) return ok(link("PRODUCT", p.get("id"), old, p.get("name")));
        return error(404, "NOT_FOUND", "No page for " + old);
    }

    private static Map<String, Object> link(String type, Object id, String url, Object title) {
        return map("dynamic", false, "id", id, "params", null, "queryParams", null, "state", null, "type", type,
                "url", url, "openMode", "INTERNAL", "descriptionSEO", null, "titleSEO", title);
    }

    private Object searchSuggestion(Req req) {
        int max = intQuery(req, "maxResults", 10);
        List<Object> values = new ArrayList<>();
        for (Map<String, Object> t : data.searchesOf(req.q("customerId"))) {
            if (values.size() < max) values.add(t);
        }
        return ok(values);
    }

    private Object registerSearch(Req req) {
        String customer = str(req.q("customerId"), "");
        String term = str(req.body().get("term"), "").trim();
        if (term.isEmpty()) return error(400, "MISSING_TERM", "term is required");
        List<Map<String, Object>> terms = data.searchesOf(customer);
        synchronized (terms) {
            long counter = 1;
            for (Map<String, Object> t : terms) {
                if (str(t.get("term"), "").equalsIgnoreCase(term)) {
                    counter += (long) num(t.get("counter"), 0);
                    terms.remove(t);
                    break;
                }
            }
            terms.add(0, map("counter", counter, "instant", Instant.now().toString(), "term", term));
        }
        return ok(map("customerId", customer, "cachedItems", (long) terms.size()));
    }

    // ---------------------------------------------------------------- notifications

    /** The notifications the shop sent to the customer with the body's email, newest first, paged (1-based). */
    private Object notificationHistory(Req req) {
        Map<String, Object> c = data.customerByEmail(str(at(req.body, "user", "email"), ""));
        List<Map<String, Object>> all = new ArrayList<>(c == null ? List.of() : objects(c.get("notifications")));
        if (all.isEmpty()) return error(204, "204", "No notifications");
        all.sort((a, b) -> str(b.get("date"), "").compareTo(str(a.get("date"), "")));
        int perPage = (int) Math.max(1, num(at(req.body, "paging", "offSet"), 20));
        int page = (int) Math.max(1, num(at(req.body, "paging", "pageNumber"), 1));
        List<Object> history = new ArrayList<>();
        for (int i = (page - 1) * perPage; i < Math.min(all.size(), page * perPage); i++) {
            Map<String, Object> n = all.get(i);
            history.add(map("appId", "STORE", "body", str(n.get("body"), ""), "date", n.get("date"), "imageUrl", null,
                    "notificationId", (long) (i + 1), "notificationType", str(n.get("type"), "INFO"),
                    "notificationTypeDescription", n.get("typeDescription"), "operativeSystem", "ANDROID",
                    "title", n.get("title"), "type", str(n.get("type"), "INFO"), "url", n.get("url"), "urlObj", n.get("urlObj")));
        }
        return ok(map("history", history, "total", (long) all.size()));
    }

    /** The account data's notification topics, each on or off as this device chose, else as its default. */
    private Object notificationTopics(Req req) {
        Map<String, Boolean> chosen = data.topics.getOrDefault(deviceToken(req), Map.of());
        List<Object> values = new ArrayList<>();
        for (Map<String, Object> t : objects(data.account.get("notificationTopics"))) {
            String id = str(t.get("id"));
            values.add(map("id", id, "value", chosen.getOrDefault(id, bool(t.get("default"), false)), "description", t.get("description")));
        }
        return ok(values);
    }

    private static String deviceToken(Req req) {
        return str(at(req.body, "device", "token"), "");
    }

    // ---------------------------------------------------------------- images

    /** A small PNG with a colour derived from its name, for the image URLs the data gives. */
    static Object image(Req req) throws IOException {
        String name = req.p("name");
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new ShopStubServer.Resp(200, null, out.toByteArray(), "image/png");
    }
}
