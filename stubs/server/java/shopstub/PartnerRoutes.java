/*
 * Stands in for the shop's API server, which can't be had: the partner calls (a partner's traffic
 * origins, and the partner link for a page), over the partner customers of account.json. Each origin
 * names the stores and languages (stores of store.json) its links may lead to. A link is the shop's
 * web address of the page in the chosen store and language, with the origin, the page's type and id
 * and the page's query parameters; ot must be a partner's origin leading to that store and language,
 * type one of the link types of maps.json.
 */
package shopstub;

import static shopstub.Json.bool;
import static shopstub.Json.map;
import static shopstub.Json.obj;
import static shopstub.Json.objects;
import static shopstub.Json.str;
import static shopstub.ShopStubServer.error;
import static shopstub.ShopStubServer.ok;

import shopstub.ShopStubServer.Req;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class PartnerRoutes {
    private static final String P = "ecommerce-sysinternal-private/1.0/";
    private static final String CSL = P + "{channelId}/{storeId}/{languageId}/";

    private final ShopStubServer server;
    private final ShopData data;

    PartnerRoutes(ShopStubServer server) {
        this.server = server;
        this.data = server.data;
    }

    void register() {
        ShopStubServer s = server;
        s.route("GET", CSL + "partner/{customerId}/traffic/origin", this::origins);
        s.route("POST", CSL + "partner/generate/url", this::generateUrl);
    }

    /** ListOriginTrafficDto values: the partner's origins, each with its destinations. Not a partner: 403. */
    private Object origins(Req req) {
        Map<String, Object> c = data.customer(req.p("customerId"));
        if (c == null) return error(404, "NOT_FOUND", "Unknown customer " + req.p("customerId"));
        if (!bool(c.get("partnerDashboard"), false)) return error(403, "NOT_A_PARTNER", "Customer " + req.p("customerId") + " is not a partner");
        List<Object> origins = new ArrayList<>();
        for (Map<String, Object> o : objects(c.get("partnerOrigins"))) {
            List<Object> destinations = new ArrayList<>();
            for (Map<String, Object> d : objects(o.get("destinations"))) destinations.add(destination(d));
            origins.add(map("destination", destinations, "partnerDescription", o.get("partnerDescription"),
                    "partnerKey", o.get("partnerKey")));
        }
        return ok(map("origins", origins));
    }

    /** DestinationDto: the store's channel, its country's name and the language's description. */
    private Map<String, Object> destination(Map<String, Object> d) {
        Map<String, Object> st = data.storeFor(str(d.get("store"), ""));
        Map<String, Object> lang = data.languageFor(st, str(d.get("language"), ""));
        Map<String, Object> country = data.country(str(st.get("countryId"), ""));
        return map("channel", st.get("channelId"), "language", lang.get("languageId"),
                "languageDescription", lang.get("description"), "store", st.get("storeId"),
                "storeDescription", country == null ? st.get("storeId") : country.get("name"));
    }

    /** GenerateURLPartnerDto: the partner link of the body's page (id, type, queryParams) for its origin (ot). */
    private Object generateUrl(Req req) {
        Map<String, Object> b = req.body();
        String id = str(b.get("id"), ""), ot = str(b.get("ot"), ""), type = str(b.get("type"), "");
        String store = req.p("storeId"), language = req.p("languageId");
        if (id.isEmpty() || ot.isEmpty() || type.isEmpty()) return error(400, "MISSING_FIELD", "id, ot and type are required");
        if (!obj(data.maps.get("types")).containsValue(type)) return error(400, "UNKNOWN_TYPE", "Unknown link type " + type);
        if (!leadsTo(ot, store, language)) {
            return error(400, "UNKNOWN_ORIGIN", "No partner origin " + ot + " leading to " + store + "/" + language);
        }
        Map<String, Object> st = data.storeFor(store);
        StringBuilder url = new StringBuilder(str(st.get("webBase"), "")).append('/').append(st.get("storeId")).append('/')
                .append(language).append("/partner/").append(type.toLowerCase(Locale.ROOT)).append('/').append(encode(id))
                .append("?ot=").append(encode(ot));
        for (Map<String, Object> q : objects(b.get("queryParams"))) {
            url.append('&').append(encode(str(q.get("field"), ""))).append('=').append(encode(str(q.get("value"), "")));
        }
        return ok(map("url", url.toString()));
    }

    /** True when a partner has the origin ot with a destination in this store and language. */
    private boolean leadsTo(String ot, String store, String language) {
        for (Map<String, Object> c : objects(data.account.get("customers"))) {
            if (!bool(c.get("partnerDashboard"), false)) continue;
            for (Map<String, Object> o : objects(c.get("partnerOrigins"))) {
                if (!ot.equals(o.get("partnerKey"))) continue;
                for (Map<String, Object> d : objects(o.get("destinations"))) {
                    if (str(d.get("store"), "").equalsIgnoreCase(store) && str(d.get("language"), "").equalsIgnoreCase(language)) return true;
                }
            }
        }
        return false;
    }

    private static String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }
}
