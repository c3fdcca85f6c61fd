/*
 * Stands in for the shop's API server, which can't be had: the vending machine's sign-up calls
 * (the customer's usage requirements, the phone check and its SMS code, the vending support line),
 * over vending.json, the customers of account.json and the phone countries of support.json.
 * Requirements are met by the customer's data: PHONE_NUMBER by a validated phone, BILLING_ADDRESS
 * by an address marked billing, CARD_RECURRING by a card kept for recurring payments. A phone is
 * validated by a 6-digit code sent by SMS to it (kept per customer and contact, the app's
 * "<dialling code><number>"), which holds for a while and a few wrong tries; the right code
 * validates that phone for the customer. Sent messages and validated phones are kept in memory.
 * At a machine: its QR code (vending.json qr, the machine id in qr-code-info) names a machine, whose
 * company's benefits the customer is shown; a check-in of a customer with access who meets every
 * requirement opens the machine's door, which is found closed after doorOpenPolls state polls.
 * Refusals answer HTTP 200 with the result's errorId, as the app reads them.
 */
package shopstub;

import static shopstub.Json.bool;
import static shopstub.Json.map;
import static shopstub.Json.num;
import static shopstub.Json.obj;
import static shopstub.Json.objects;
import static shopstub.Json.str;
import static shopstub.ShopStubServer.error;
import static shopstub.ShopStubServer.ok;

import shopstub.ShopStubServer.Req;

import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class VendingRoutes {
    private static final String P = "ecommerce-sysinternal-private/1.0/";

    /** A code issued to a contact: when, and the wrong tries so far. */
    private static final class Code {
        final String code;
        final Instant issued;
        int wrongTries;

        Code(String code, Instant issued) {
            this.code = code;
            this.issued = issued;
        }
    }

    private final ShopStubServer server;
    private final ShopData data;
    private final Map<String, Object> vending;
    /** support.json phoneCountries: country id -> dialling code, most digits. */
    private final Map<String, Object> phoneCountries;
    private final SecureRandom random = new SecureRandom();
    /** customerId + " " + contact -> the code that holds for it. */
    private final Map<String, Code> codes = new ConcurrentHashMap<>();
    /** customerId -> the phone validated, "+<dialling code> <number>". */
    private final Map<String, String> validatedPhones = new ConcurrentHashMap<>();
    /** The SMS sent, oldest first (the server's, which tests read). */
    private final List<Map<String, Object>> outbox;
    /** checkInId -> the check-in: customerId, machine, polls (the state polls so far). */
    private final Map<Long, Map<String, Object>> checkIns = new ConcurrentHashMap<>();
    private final AtomicLong checkInIds = new AtomicLong(5000);

    VendingRoutes(ShopStubServer server) {
        this.server = server;
        this.data = server.data;
        this.vending = data.vending;
        this.outbox = server.sms;
        this.phoneCountries = obj(data.support.get("phoneCountries"));
        for (Map<String, Object> c : objects(data.account.get("customers"))) {
            String phone = str(c.get("validatedPhone"), "");
            if (!phone.isEmpty()) validatedPhones.put(str(c.get("customerId")), phone);
        }
    }

    void register() {
        ShopStubServer s = server;
        s.route("POST", P + "vending_machines/checkUserUsageRequirements", this::requirements);
        s.route("GET", P + "validatePhoneNumberForCountry/{countryId}/{phoneNumber}", this::validatePhone);
        s.route("POST", P + "sms/askContactValidation", this::askContactValidation);
        s.route("POST", P + "sms/isValidContact", this::isValidContact);
        s.route("POST", P + "getSupportInformation", req -> ok(map(
                "phoneNumber", str(obj(vending.get("support")).get("phoneNumber"), ""),
                "scheduleId", obj(vending.get("support")).get("scheduleId"))));
        s.route("POST", P + "getScheduleById", this::schedule);
        s.route("POST", P + "getSitemapByKey", this::sitemap);
        s.route("POST", P + "vending_machines/{channelId}/{storeId}/{languageId}/benefit/{customerId}/detail", this::benefit);
        s.route("POST", P + "vending_machines/checkInVendingMachine", this::checkIn);
        s.route("POST", P + "vending_machines/checkVendingMachineTransactionState", this::transactionState);
    }

    // ---------------------------------------------------------------- helpers

    private Map<String, Object> sms() {
        return obj(vending.get("sms"));
    }

    /** The country id whose rules the number meets (national, or with its dialling code first), or null. */
    private String countryOf(String number) {
        for (String id : phoneCountries.keySet()) if (national(id, number) != null) return id.toUpperCase(Locale.ROOT);
        return null;
    }

    /**
     * The national number if the phone is a mobile of that country (given with or without its
     * dialling code, "+" or "00" first allowed), else null.
     */
    private String national(String countryId, String phone) {
        String id = null;
        for (String k : phoneCountries.keySet()) if (k.equalsIgnoreCase(countryId)) id = k;
        String rule = id == null ? null : str(obj(vending.get("phoneRules")).get(id.toUpperCase(Locale.ROOT)), null);
        if (rule == null) return null;
        Map<String, Object> country = obj(phoneCountries.get(id));
        String code = str(country.get("indicative"), "");
        int length = (int) num(country.get("phoneNumberLength"), 0);
        String n = phone.trim().replaceAll("[\\s-]", "");
        if (n.startsWith("+")) n = n.substring(1);
        else if (n.startsWith("00")) n = n.substring(2);
        if (!n.matches("[0-9]+")) return null;
        if (n.length() == code.length() + length && n.startsWith(code)) n = n.substring(code.length());
        return n.length() == length && n.matches(rule) ? n : null;
    }

    private String indicative(String countryId) {
        for (String k : phoneCountries.keySet()) {
            if (k.equalsIgnoreCase(countryId)) return str(obj(phoneCountries.get(k)).get("indicative"), "");
        }
        return "";
    }

    // ---------------------------------------------------------------- requirements

    /** PreRequisitesDto: every requirement, checked when the customer's data meets it. */
    private Object requirements(Req req) {
        String customerId = str(req.body().get("customerId"), "");
        Map<String, Object> c = data.customer(customerId);
        if (c == null) return error(404, "NOT_FOUND", "Unknown customer " + customerId);
        if (!bool(c.get("accessVendingMachine"), false)) {
            return error(403, "NO_VENDING_ACCESS", "Customer " + customerId + " may not use the vending machines");
        }
        String phone = validatedPhones.get(customerId);
        List<Object> values = new ArrayList<>();
        for (Map<String, Object> r : objects(vending.get("requirements"))) {
            String key = str(r.get("key"), "");
            boolean checked = met(c, key);
            String subtitle = str(r.get(checked ? "subtitleDone" : "subtitle"), "").replace("{phone}", phone == null ? "" : phone);
            values.add(map("name", str(r.get("name"), ""), "key", key, "value", str(r.get("value"), ""),
                    "action", str(r.get("action"), ""), "subtitle", subtitle, "checked", checked,
                    "imageUrl", server.baseUrl() + "img/" + str(r.get("image"), key.toLowerCase(Locale.ROOT)) + ".png"));
        }
        return ok(values);
    }

    /** Whether the customer's data meets the requirement. */
    private boolean met(Map<String, Object> c, String key) {
        String customerId = str(c.get("customerId"));
        return switch (key) {
            case "PHONE_NUMBER" -> validatedPhones.containsKey(customerId);
            case "BILLING_ADDRESS" -> objects(c.get("addresses")).stream().anyMatch(a -> bool(a.get("billing"), false));
            case "CARD_RECURRING" -> bool(c.get("recurringCard"), false) || server.recurringCards.contains(customerId);
            default -> false;
        };
    }

    // ---------------------------------------------------------------- phone and SMS code

    /** ValidPhoneNumberDto: whether the number (dialling code first or not) is a mobile of the country. */
    private Object validatePhone(Req req) {
        return ok(national(req.p("countryId"), req.p("phoneNumber")) != null);
    }

    /**
     * AskContactValidationDto: issues a new code for the customer's contact (replacing any other)
     * and, when sendSMS, sends it by SMS; values is the message id, name the result. Refused with
     * 400 for a contact that is no mobile, 404 for an unknown customer, 429 past the daily limit
     * (when dailySMSlimit).
     */
    private Object askContactValidation(Req req) {
        Map<String, Object> body = req.body();
        String customerId = str(body.get("customerId"), "");
        String contact = str(body.get("contact"), "").trim();
        if (data.customer(customerId) == null) return error(404, "NOT_FOUND", "Unknown customer " + customerId);
        if (countryOf(contact) == null) return error(400, "INVALID_CONTACT", "Not a mobile phone: " + contact);
        boolean send = bool(body.get("sendSMS"), true);
        if (send && bool(body.get("dailySMSlimit"), true)) {
            Instant dayAgo = Instant.now().minus(Duration.ofDays(1));
            long sent = outbox.stream().filter(m -> contact.equals(m.get("to"))
                    && Instant.parse(str(m.get("at"))).isAfter(dayAgo)).count();
            if (sent >= (long) num(sms().get("dailyLimit"), 5)) {
                return error(429, "DAILY_SMS_LIMIT", "No more codes to " + contact + " today");
            }
        }
        String code = String.format(Locale.ROOT, "%06d", 1 + random.nextInt(999_999));
        codes.put(customerId + " " + contact, new Code(code, Instant.now()));
        if (!send) return map("result", ShopStubServer.result(0, null, null), "values", "", "name", "NOT_SENT");
        String appHash = str(body.get("appHash"), "");
        String text = str(sms().get("message"), "Your code: {code}").replace("{code}", code).replace("{appHash}", appHash).trim();
        String id = "SMS-" + (outbox.size() + 1);
        outbox.add(map("id", id, "to", contact, "text", text, "customerId", customerId, "at", Instant.now().toString()));
        return map("result", ShopStubServer.result(0, null, null), "values", id, "name", "SENT");
    }

    /**
     * IsValidContactDto: values 200 when the token is the code that holds for the customer's
     * contact (the phone is then the customer's validated one and the code is spent), 410 when
     * that code has expired or was burnt by wrong tries, 400 for a wrong token, 404 when no code
     * was asked for.
     */
    private Object isValidContact(Req req) {
        Map<String, Object> body = req.body();
        String customerId = str(body.get("customerId"), "");
        String contact = str(body.get("contact"), "").trim();
        String token = str(body.get("token"), "").trim();
        String key = customerId + " " + contact;
        Code c = codes.get(key);
        if (c == null) return ok(404L);
        if (c.issued.plusSeconds((long) num(sms().get("codeLifetimeSeconds"), 300)).isBefore(Instant.now())
                || c.wrongTries >= (int) num(sms().get("maxWrongTries"), 3)) {
            codes.remove(key);
            return ok(410L);
        }
        if (!c.code.equals(token)) {
            c.wrongTries++;
            return ok(400L);
        }
        codes.remove(key);
        String country = countryOf(contact);
        validatedPhones.put(customerId, "+" + indicative(country) + " " + national(country, contact));
        return ok(200L);
    }

    // ---------------------------------------------------------------- at the machine

    /** The machine a QR code names: its vending.json entry, an empty map for an unknown id, null for no QR code of ours. */
    private Map<String, Object> machineOf(String qrCode) {
        Map<String, Object> qr, ours = obj(vending.get("qr"));
        try {
            qr = obj(Json.parse(qrCode));
        } catch (Exception e) {
            return null;
        }
        if (!str(ours.get("owner"), "").equals(qr.get("owner")) || !str(ours.get("subject"), "").equals(qr.get("subject"))) return null;
        String id = str(qr.get("qr-code-info"), "");
        for (Map<String, Object> m : objects(vending.get("machines"))) if (id.equals(m.get("id"))) return m;
        return Map.of();
    }

    /** A refusal as the app reads it: HTTP 200, the result's errorId and message, and values. */
    private static Map<String, Object> refusal(String errorId, String message, Object values) {
        return map("result", ShopStubServer.result(1, errorId, message), "values", values);
    }

    private static final String QR_ERROR = "kERR_MOBILE_VENDING_MACHINE_QR_ERROR_PARSE";

    /**
     * BenefitVendingDto: the company of the machine the QR code names and its benefits; a refusal
     * (QR_ERROR) for a code that is none of ours, 404 for an unknown machine or customer.
     */
    private Object benefit(Req req) {
        String customerId = req.p("customerId");
        if (data.customer(customerId) == null) return error(404, "NOT_FOUND", "Unknown customer " + customerId);
        Map<String, Object> m = machineOf(str(req.body().get("qrCode"), ""));
        if (m == null) return refusal(QR_ERROR, "This QR code is not a vending machine's", null);
        if (m.isEmpty()) return error(404, "NOT_FOUND", "No vending machine has this QR code");
        return ok(map("company", str(m.get("company"), ""), "benefit", m.get("benefits")));
    }

    /**
     * CheckinVendingDto: opens the door of the machine the QR code names for a customer with access
     * who meets every requirement (a new checkInId); else a refusal with success false.
     */
    private Object checkIn(Req req) {
        Map<String, Object> body = req.body();
        String customerId = str(body.get("customerId"), "");
        Map<String, Object> c = data.customer(customerId);
        Map<String, Object> m = machineOf(str(body.get("qrCodeInfo"), ""));
        String errorId = null, message = null;
        if (m == null) {
            errorId = QR_ERROR;
            message = "This QR code is not a vending machine's";
        } else if (m.isEmpty()) {
            errorId = "kERR_MOBILE_VENDING_MACHINE_NOT_FOUND";
            message = "No vending machine has this QR code";
        } else if (c == null || !bool(c.get("accessVendingMachine"), false)) {
            errorId = "kERR_MOBILE_VENDING_MACHINE_NO_ACCESS";
            message = "You may not use the vending machines";
        } else if (!objects(vending.get("requirements")).stream().allMatch(r -> met(c, str(r.get("key"), "")))) {
            errorId = "kERR_MOBILE_VENDING_MACHINE_REQUIREMENTS";
            message = "Complete your details before using the vending machines";
        }
        if (errorId != null) {
            return refusal(errorId, message, map("success", false, "checkInId", null, "info", map("code", 400L, "message", message)));
        }
        long id = checkInIds.incrementAndGet();
        checkIns.put(id, new ConcurrentHashMap<>(map("customerId", customerId, "machine", m.get("id"), "polls", 0L)));
        return ok(map("success", true, "checkInId", id, "info", map("code", 200L, "message", "Door of " + m.get("id") + " open")));
    }

    /** CheckVendingMachineTransactionStateDto: the door of the customer's check-in, closed after doorOpenPolls polls. */
    private Object transactionState(Req req) {
        Map<String, Object> body = req.body();
        Map<String, Object> in = checkIns.get((long) num(body.get("checkInId"), 0));
        if (in == null || !in.get("customerId").equals(str(body.get("customerId"), ""))) {
            return error(404, "NOT_FOUND", "No check-in " + body.get("checkInId") + " of this customer");
        }
        long polls = (long) in.merge("polls", 1L, (a, b) -> (long) a + (long) b);
        boolean closed = polls > (long) num(vending.get("doorOpenPolls"), 2);
        return ok(map("doorOpen", !closed, "doorClosed", closed));
    }

    // ---------------------------------------------------------------- support

    /** ScheduleByIdDto: the schedule's description and its days, each with its times. */
    private Object schedule(Req req) {
        String id = str(req.body().get("scheduleId"), "");
        Map<String, Object> sch = obj(obj(vending.get("schedules")).get(id));
        if (sch.isEmpty()) return error(404, "NOT_FOUND", "Unknown schedule " + id);
        List<Object> days = new ArrayList<>();
        for (Map<String, Object> d : objects(sch.get("days"))) {
            List<Object> times = new ArrayList<>();
            for (Map<String, Object> t : objects(d.get("times"))) {
                times.add(map("startTime", str(t.get("startTime"), ""), "endTime", str(t.get("endTime"), "")));
            }
            days.add(map("dayOfWeek", (long) num(d.get("dayOfWeek"), 0), "dayOfWeekDescription", str(d.get("description"), ""),
                    "times", times));
        }
        return ok(map("schedulerId", id, "schedulerDescription", str(sch.get("description"), ""), "days", days));
    }

    /** SitemapByKeyDto: the web path of the key. */
    private Object sitemap(Req req) {
        String key = str(req.body().get("sitemapKey"), "");
        String path = str(obj(vending.get("sitemap")).get(key), null);
        return path == null ? error(404, "NOT_FOUND", "Unknown sitemap key " + key) : ok(path);
    }
}
