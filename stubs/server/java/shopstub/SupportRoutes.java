/*
 * Stands in for the shop's API server, which can't be had: the help and support calls (the support
 * menu, the countries a call-back can be asked for, the call-back request), over support.json.
 * A call-back request carries the phone as the app's call screen builds it, "<country id>
 * +<dialling code> <number>"; the number must be digits, no more than its country allows (the
 * app's own limit, phoneNumberLength). Booked calls are kept in memory, oldest first.
 */
package shopstub;

import static shopstub.Json.bool;
import static shopstub.Json.map;
import static shopstub.Json.num;
import static shopstub.Json.obj;
import static shopstub.Json.objects;
import static shopstub.Json.str;
import static shopstub.ShopStubServer.ok;
import static shopstub.ShopStubServer.result;

import shopstub.ShopStubServer.Req;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

final class SupportRoutes {
    private static final String P = "ecommerce-sysinternal-private/1.0/";
    private static final String CSL = P + "{channelId}/{storeId}/{languageId}/";

    private final ShopStubServer server;
    private final Map<String, Object> support;
    /** The call-backs booked: phone, country, visitor, store, language, when. */
    final List<Map<String, Object>> calls = new CopyOnWriteArrayList<>();

    SupportRoutes(ShopStubServer server) {
        this.server = server;
        this.support = server.data.support;
    }

    void register() {
        ShopStubServer s = server;
        s.route("GET", CSL + "ws_support/menu", this::menu);
        s.route("GET", P + "getAllCountryPhoneIndicatives", req -> ok(countries()));
        s.route("POST", CSL + "ws_support/call", this::call);
    }

    /** HelpSupportDto: the support line and its entries, ordered as in the data. */
    private Object menu(Req req) {
        Map<String, Object> line = obj(support.get("line"));
        List<Object> entries = new ArrayList<>();
        List<Map<String, Object>> menu = objects(support.get("menu"));
        for (int i = 0; i < menu.size(); i++) {
            Map<String, Object> m = menu.get(i);
            boolean login = bool(m.get("requireLogin"), false);
            String type = str(m.get("type"), "NATIVE");
            entries.add(map("action", type.equals("URL") ? "OPEN_URL" : null,
                    "additionalInfo", map("description", m.get("description")), "iconKey", str(m.get("iconKey"), ""),
                    "key", str(m.get("key"), ""), "name", m.get("name"), "order", (long) i + 1,
                    "role", login ? "LOGGED" : "ALL", "type", type, "value", m.get("value"), "requireLogin", login));
        }
        return ok(map("additionalInfo", map("number", str(line.get("number"), ""), "phrase", str(line.get("phrase"), "")),
                "menu", entries));
    }

    /** CountryPhoneIndicativesDto values: country id -> dialling code, name, most digits of a number. */
    private Map<String, Object> countries() {
        Map<String, Object> out = new LinkedHashMap<>();
        obj(support.get("phoneCountries")).forEach((id, c) -> out.put(id.toUpperCase(Locale.ROOT), map(
                "indicative", str(obj(c).get("indicative")), "country", obj(c).get("country"),
                "phoneNumberLength", (long) num(obj(c).get("phoneNumberLength"), 0))));
        return out;
    }

    /**
     * HelpSupportCallDto: books a call-back to the phone. The country is the one the phone names,
     * else the request's; a dialling code given must be that country's. Refused with 400.
     */
    private Object call(Req req) {
        List<String> parts = new ArrayList<>(Arrays.asList(str(req.q("phone"), "").trim().split("\\s+")));
        Map<String, Object> countries = countries();
        String countryId = str(req.q("country"), "").toUpperCase(Locale.ROOT);
        if (countries.containsKey(parts.get(0).toUpperCase(Locale.ROOT))) countryId = parts.remove(0).toUpperCase(Locale.ROOT);
        Map<String, Object> country = obj(countries.get(countryId));
        if (country.isEmpty()) return refused("UNKNOWN_COUNTRY", "No call-back to country " + countryId);
        String code = "+" + country.get("indicative");
        if (!parts.isEmpty() && parts.get(0).startsWith("+") && !parts.remove(0).equals(code)) {
            return refused("INVALID_PHONE", "The dialling code of " + country.get("country") + " is " + code);
        }
        String number = String.join("", parts);
        if (!number.matches("[0-9]+") || number.length() > num(country.get("phoneNumberLength"), 0)) {
            return refused("INVALID_PHONE", "Not a phone number of " + country.get("country") + ": " + number);
        }
        String phone = code + " " + number;
        calls.add(map("phone", phone, "countryId", countryId, "visitorHash", req.q("visitorHash"),
                "storeId", req.p("storeId"), "languageId", req.p("languageId"), "requestedAt", Instant.now().toString()));
        return ok(map("error", null, "message", str(support.get("callBackMessage"), "").replace("{phone}", phone), "success", true));
    }

    private static ShopStubServer.Resp refused(String errorId, String message) {
        return new ShopStubServer.Resp(400, map("result", result(1, errorId, message),
                "values", map("error", errorId, "message", message, "success", false)), null, null);
    }
}
