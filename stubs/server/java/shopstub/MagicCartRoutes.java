/*
 * Stands in for the shop's API server, which can't be had: the magic cart calls (the bottom
 * sheet's promotions). The promotions are those of magic_cart.json, in rank order; each one's
 * products are picked from products.json by its rule and laid in its template's product slots
 * (a template of home.json, served by the layout/template call). The stub remembers which
 * promotions it listed to each visitor, and when, to answer the need-call and behavior checks.
 */
package shopstub;

import static shopstub.Json.map;
import static shopstub.Json.num;
import static shopstub.Json.obj;
import static shopstub.Json.objects;
import static shopstub.Json.str;
import static shopstub.ShopStubServer.error;
import static shopstub.ShopStubServer.ok;

import shopstub.ShopStubServer.Req;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class MagicCartRoutes {
    private static final String MC = "ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/magic/cart/promotion/";

    /** What was listed to a visitor: the promotion ids in order, and when. */
    private record Listed(List<String> ids, Instant at) {
    }

    private final ShopStubServer server;
    private final ShopData data;
    /** Builds the product DTOs of the blocks. */
    private final ShopRoutes shop;
    /** Visitor (customer when signed in) -> the promotions last listed to them. */
    private final Map<String, Listed> listed = new ConcurrentHashMap<>();

    MagicCartRoutes(ShopStubServer server) {
        this.server = server;
        this.data = server.data;
        this.shop = new ShopRoutes(server);
    }

    void register() {
        ShopStubServer s = server;
        s.route("GET", MC + "order", this::order);
        s.route("GET", MC + "need-call/{visitorHash}", this::needCall);
        s.route("GET", MC + "behavior", this::behavior);
        s.route("GET", MC + "{promotionId}", this::promotion);
    }

    // ---------------------------------------------------------------- helpers

    private Map<String, Object> store(Req req) {
        return data.storeFor(req.p("storeId"));
    }

    private String language(Req req, Map<String, Object> st) {
        return str(data.languageFor(st, req.p("languageId")).get("languageId"));
    }

    /** The customer when one is sent, else the visitor. */
    private static String visitor(Req req) {
        String customer = str(req.q("customerId"), "");
        String visitor = req.p("visitorHash") != null ? req.p("visitorHash") : str(req.q("visitorHash"), "");
        return customer.isEmpty() ? "v:" + visitor : "c:" + customer;
    }

    private List<Map<String, Object>> promotions() {
        List<Map<String, Object>> out = new ArrayList<>(objects(data.magicCart.get("promotions")));
        out.sort((a, b) -> Double.compare(num(a.get("rank"), 0), num(b.get("rank"), 0)));
        return out;
    }

    private Map<String, Object> promotion(String id) {
        for (Map<String, Object> p : promotions()) if (str(p.get("benefitId"), "").equals(id)) return p;
        return null;
    }

    /** A rule parameter of the promotion: as the app sends it back, else as the data has it. */
    private static String param(Req req, Map<String, Object> promotion, String key) {
        return req != null && req.q(key) != null ? req.q(key) : str(obj(promotion.get("queryParams")).get(key));
    }

    private List<Map<String, Object>> slots(String templateId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : objects(obj(obj(data.home.get("templates")).get(templateId)).get("elements"))) {
            if (str(e.get("type"), "PRODUCT").equals("PRODUCT")) out.add(e);
        }
        return out;
    }

    /** The promotion's products: its category, filters and sort; discounted ones only with a campaign. */
    private List<Map<String, Object>> products(Req req, Map<String, Object> promotion) {
        Map<String, String> filters = new LinkedHashMap<>();
        obj(promotion.get("queryParams")).forEach((k, v) -> filters.put(k, str(v, "")));
        if (req != null) filters.putAll(req.query);
        List<Map<String, Object>> found = data.query(param(req, promotion, "category"), null, filters, param(req, promotion, "sort"));
        String campaign = param(req, promotion, "campaign");
        if (campaign != null && !campaign.isEmpty()) found.removeIf(p -> ShopData.discount(p) <= 0);
        return found;
    }

    /** The promotions that can be shown: those whose products fill their template's product slots. */
    private List<Map<String, Object>> current() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : promotions()) {
            int slots = slots(param(null, p, "templateId")).size();
            if (slots > 0 && products(null, p).size() >= slots) out.add(p);
        }
        return out;
    }

    private static List<String> ids(List<Map<String, Object>> promotions) {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> p : promotions) out.add(str(p.get("benefitId")));
        return out;
    }

    // ---------------------------------------------------------------- routes

    /** MagicCartDto: the promotions to show now, in rank order; remembered as listed to the visitor. */
    private Object order(Req req) {
        if (str(req.q("visitorHash"), "").isEmpty()) return error(400, "MISSING_VISITOR", "visitorHash is required");
        List<Map<String, Object>> shown = current();
        List<Object> values = new ArrayList<>();
        for (Map<String, Object> p : shown) {
            Map<String, Object> query = new LinkedHashMap<>(obj(p.get("queryParams")));
            Object showMore = p.get("showMore");
            values.add(map("benefitId", p.get("benefitId"), "block_code", str(p.get("blockCode"), str(p.get("benefitId"))),
                    "forcePersonCoupon", 0L, "forceMerge", 0L, "isRequestBenefit", false,
                    "properties", map("block_type", str(p.get("blockType"), "PRODUCT")), "queryParams", query,
                    "rank", p.get("rank"), "score", null,
                    "showMore", showMore == null ? null : map("buttonDescription", obj(showMore).get("buttonDescription"),
                            "sendProductSort", obj(showMore).get("sendProductSort"), "titleDescription", obj(showMore).get("titleDescription"),
                            "urlPath", obj(showMore).get("urlPath"), "urlDetail", obj(showMore).get("urlDetail")),
                    "showCounter", (long) num(p.get("showCounter"), 0), "ttl", (long) num(p.get("ttl"), 0)));
        }
        listed.put(visitor(req), new Listed(ids(shown), Instant.now()));
        return ok(values);
    }

    /** NextCallPromotionDto: true when nothing was listed to the visitor, the list changed, or its ttl ran out. */
    private Object needCall(Req req) {
        List<Map<String, Object>> now = current();
        Listed last = listed.get(visitor(req));
        boolean need = last == null || !last.ids().equals(ids(now));
        for (Map<String, Object> p : now) {
            need |= last != null && last.at().plusSeconds((long) num(p.get("ttl"), 0)).isBefore(Instant.now());
        }
        return ok(need);
    }

    /** BehaviorPromotionDto: news when a promotion that can be shown was not listed to the visitor yet. */
    private Object behavior(Req req) {
        if (str(req.q("visitorHash"), "").isEmpty()) return error(400, "MISSING_VISITOR", "visitorHash is required");
        Map<String, Object> b = obj(data.magicCart.get("behavior"));
        Listed last = listed.get(visitor(req));
        boolean news = false;
        for (String id : ids(current())) news |= last == null || !last.ids().contains(id);
        long next = (long) num(b.get("secondsNextCheck"), 0);
        return ok(map("hasNewPromo", news, "needCall", next > 0, "secondsNextCheck", next,
                "secondsNextAnimation", (long) num(b.get("secondsNextAnimation"), 0),
                "numAnimationRepeat", news ? (long) num(b.get("numAnimationRepeat"), 0) : 0L, "openMode", b.get("openMode")));
    }

    /** BlockProductDto: the promotion's products in its template's product slots, each with its slot's id. */
    private Object promotion(Req req) {
        Map<String, Object> promotion = promotion(req.p("promotionId"));
        if (promotion == null) return error(404, "NOT_FOUND", "Unknown promotion " + req.p("promotionId"));
        String templateId = str(param(req, promotion, "templateId"), "");
        if (!obj(data.home.get("templates")).containsKey(templateId)) return error(404, "NOT_FOUND", "Unknown template " + templateId);
        Map<String, Object> st = store(req);
        String language = language(req, st);
        List<Map<String, Object>> found = products(req, promotion);
        List<Object> products = new ArrayList<>(), groupIds = new ArrayList<>();
        List<Map<String, Object>> slots = slots(templateId);
        for (int i = 0; i < Math.min(slots.size(), found.size()); i++) {
            products.add(shop.blockProduct(found.get(i), st, language, slots.get(i)));
            groupIds.add(found.get(i).get("id"));
        }
        return ok(map("products", products, "free_shipping", List.of(), "image", List.of(), "postal_code", List.of(),
                "social", List.of(), "text", List.of(), "see_more", List.of(), "promo", List.of(), "combos", List.of(),
                "total", (long) products.size(), "hash", String.valueOf(Json.write(groupIds).hashCode() & 0x7fffffff),
                "groupIds", groupIds));
    }
}
