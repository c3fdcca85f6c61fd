/*
 * Stands in for the shop's API server, which can't be had: a customer's orders (the list with its
 * filters, the detail, cancel, duplicate, invoice, orders awaiting payment and the bought products
 * still to review), over the orders of account.json.
 * An order's state is one of the state keys the app's filter sends (AWAITING_PROCESS, PROCESSING,
 * READY_FOR_SHIPPING, AWAITING_PAYMENT, SHIPPED, CANCELLED); its origin is one of the origins it
 * sends (ONLINE, SPORT_EVENTS, VOODOO, GOLDEN). An order's value is the sum of its lines (the price
 * paid times the quantity) and its shipping. An order can be cancelled until it is ready for
 * shipping; a duplicate is a new cart with the lines whose product is in stock; the invoice is a
 * one-page PDF of the order's lines.
 */
package shopstub;

import static shopstub.Json.bool;
import static shopstub.Json.list;
import static shopstub.Json.map;
import static shopstub.Json.num;
import static shopstub.Json.objects;
import static shopstub.Json.str;
import static shopstub.ShopStubServer.error;
import static shopstub.ShopStubServer.ok;
import static shopstub.ShopStubServer.result;

import shopstub.ShopStubServer.Req;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class OrderRoutes {
    private static final String P = "ecommerce-sysinternal-private/1.0/";
    private static final String CSL = P + "{channelId}/{storeId}/{languageId}/";
    /** The state keys: the app's colour code for each (OrdersListItemViewModel) and its name. */
    private static final Map<String, String[]> STATES = Map.of(
            "AWAITING_PROCESS", new String[] {"PD", "Awaiting processing"},
            "AWAITING_PAYMENT", new String[] {"MB", "Awaiting payment"},
            "PROCESSING", new String[] {"EP", "Processing"},
            "READY_FOR_SHIPPING", new String[] {"PI", "Ready for shipping"},
            "SHIPPED", new String[] {"EN", "Shipped"},
            "CANCELLED", new String[] {"AC", "Cancelled"});
    private static final Set<String> CANCELLABLE = Set.of("AWAITING_PROCESS", "AWAITING_PAYMENT", "PROCESSING");
    /** The dates the app's order filter sends. */
    private static final DateTimeFormatter FILTER_DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private final ShopStubServer server;
    private final ShopData data;
    private final AtomicLong cartIds = new AtomicLong(8000);
    /** The carts made by duplicating an order: cart id -> customer and lines. */
    final Map<String, Map<String, Object>> carts = new ConcurrentHashMap<>();

    OrderRoutes(ShopStubServer server) {
        this.server = server;
        this.data = server.data;
    }

    void register() {
        ShopStubServer s = server;
        s.route("GET", CSL + "order", this::orders);
        s.route("GET", CSL + "order/{orderId}/detail", this::detail);
        s.route("GET", CSL + "order/invoice/download/{orderId}", this::invoice);
        s.route("GET", CSL + "order/ordersWithoutPayment/{customerId}", this::withoutPayment);
        s.route("GET", CSL + "comment/product/{customerId}", this::toReview);
        s.route("POST", P + "cancelOrderMainDB", this::cancel);
        s.route("POST", P + "duplicateOrder", this::duplicate);
    }

    // ---------------------------------------------------------------- the data's orders

    private String state(Map<String, Object> o) {
        return data.orderStates.getOrDefault(str(o.get("number"), ""), str(o.get("state"), ""));
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static double subtotal(Map<String, Object> o) {
        double sum = 0;
        for (Map<String, Object> l : objects(o.get("lines"))) sum += num(l.get("price"), 0) * num(l.get("quantity"), 1);
        return round(sum);
    }

    private static double value(Map<String, Object> o) {
        return round(subtotal(o) + num(o.get("shipping"), 0));
    }

    private List<Map<String, Object>> ordersOf(String customerId) {
        Map<String, Object> c = data.customer(customerId);
        return c == null ? List.of() : objects(c.get("orders"));
    }

    private Map<String, Object> order(String customerId, String number) {
        for (Map<String, Object> o : ordersOf(customerId)) if (number.equals(o.get("number"))) return o;
        return null;
    }

    private static LocalDate filterDate(String text) {
        try {
            return text == null ? null : LocalDate.parse(text, FILTER_DATE);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- the list

    private Map<String, Object> orderDto(Map<String, Object> o, String customerId) {
        String state = state(o);
        String[] shown = STATES.getOrDefault(state, new String[] {"", state});
        return map("has_invoice", o.get("has_invoice"), "canDuplicateOrder", true, "customerId", customerId,
                "has_tracking", o.get("has_tracking"), "currency", "EUR", "name", o.get("number"), "state", shown[1],
                "payment_method", o.get("payment_method"), "currency_id", "EUR", "value", value(o),
                "site_status", state, "orderStatus", shown[0], "canCancel", CANCELLABLE.contains(state),
                "number", o.get("number"), "document", o.get("number"), "date", o.get("date"), "allows_return", state.equals("SHIPPED"));
    }

    /** The customer's orders filtered (orderId, state, origin, dates, values), sorted and paged (1-based); none is a 204. */
    private Object orders(Req req) {
        String customerId = str(req.q("customerId"), "");
        List<Map<String, Object>> all = ordersOf(customerId);
        LocalDate from = filterDate(req.q("dateStart")), to = filterDate(req.q("dateEnd"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> o : all) {
            String number = str(o.get("number"), "");
            LocalDate date = LocalDate.parse(str(o.get("date"), ""));
            double value = value(o);
            if (req.q("orderId") != null && !number.contains(req.q("orderId"))) continue;
            if (req.q("state") != null && !state(o).equals(req.q("state"))) continue;
            if (req.q("origin") != null && !str(o.get("origin"), "").equals(req.q("origin"))) continue;
            if (from != null && date.isBefore(from) || to != null && date.isAfter(to)) continue;
            if (value < num(req.q("valueStart"), Double.NEGATIVE_INFINITY) || value > num(req.q("valueEnd"), Double.POSITIVE_INFINITY)) continue;
            found.add(o);
        }
        if (found.isEmpty()) return error(204, "204", "No orders");
        boolean byValue = "value".equalsIgnoreCase(req.q("sorting"));
        boolean asc = "asc".equalsIgnoreCase(req.q("sortingDirection"));
        found.sort((a, b) -> {
            int cmp = byValue ? Double.compare(value(a), value(b)) : str(a.get("date"), "").compareTo(str(b.get("date"), ""));
            return asc ? cmp : -cmp;
        });
        int perPage = (int) Math.max(1, num(req.q("perPage"), 20));
        int page = (int) Math.max(1, num(req.q("pageNumber"), 1));
        List<Object> orders = new ArrayList<>();
        for (int i = (page - 1) * perPage; i < Math.min(found.size(), page * perPage); i++) orders.add(orderDto(found.get(i), customerId));
        Map<String, Object> origins = map("online", false, "events", false, "voodoo", false, "golden", false);
        Map<String, String> originKeys = Map.of("ONLINE", "online", "SPORT_EVENTS", "events", "VOODOO", "voodoo", "GOLDEN", "golden");
        for (Map<String, Object> o : all) {
            String key = originKeys.get(str(o.get("origin"), ""));
            if (key != null) origins.put(key, true);
        }
        // The ranges of all the customer's orders, which the app's order filters start from.
        List<String> dates = all.stream().map(o -> str(o.get("date"), "")).sorted().toList();
        List<Double> values = all.stream().map(OrderRoutes::value).sorted().toList();
        return map("result", result(0, null, null), "name", null, "values", map("orders", orders,
                "dateInterval", map("finalDate", dates.get(dates.size() - 1), "initialDate", dates.get(0)),
                "costInterval", map("initialCost", String.valueOf(values.get(0)), "finalCost", String.valueOf(values.get(values.size() - 1))),
                "origin", origins, "total", (long) found.size()));
    }

    // ---------------------------------------------------------------- one order

    /** OrderDetailsDto of one of the customer's orders; an unknown order is a 204. */
    private Object detail(Req req) {
        Map<String, Object> o = order(str(req.q("customerId"), ""), req.p("orderId"));
        if (o == null) return error(204, "204", "No order " + req.p("orderId"));
        Map<String, Object> st = data.storeFor(req.p("storeId"));
        String state = state(o);
        String[] shown = STATES.getOrDefault(state, new String[] {"", state});
        String number = str(o.get("number"));
        double subtotal = subtotal(o), shipping = num(o.get("shipping"), 0), total = value(o);
        List<Object> items = new ArrayList<>();
        long count = 0;
        boolean inStock = false;
        List<Map<String, Object>> lines = objects(o.get("lines"));
        for (int i = 0; i < lines.size(); i++) {
            Map<String, Object> l = lines.get(i);
            Map<String, Object> p = data.product(str(l.get("product")));
            long quantity = (long) num(l.get("quantity"), 1);
            double lineValue = round(num(l.get("price"), 0) * quantity);
            count += quantity;
            inStock |= bool(p.get("hasStock"), false);
            items.add(map("isCoupon", false, "isGolden", false, "valueFormatted", data.price(st, lineValue), "variantsList", null,
                    "brandDescription", p.get("brand"), "brandId", p.get("brand"), "cartLinId", (long) i + 1, "cartLinParent", null,
                    "climatized", false, "currency", "EUR", "groupId", p.get("id"), "hasCpOpportunities", false, "image", null,
                    "line", (long) i + 1, "lineParent", null, "lineType", 0L, "name", p.get("name"), "points", 0L,
                    "quantity", quantity, "sku", p.get("id") + "-" + (i + 1), "url", null, "value", lineValue, "variants", null, "virtual", false));
        }
        double tax = round(subtotal - subtotal / 1.23);
        Map<String, Object> order = map("adjustment", 0.0, "allowsReturn", state.equals("SHIPPED") ? 1L : 0L,
                "canCancel", CANCELLABLE.contains(state), "cartId", data.customer(str(req.q("customerId"))).get("cartId"),
                "canDuplicateOrder", inStock, "comments", null, "currency", "EUR", "currencyId", "EUR", "date", o.get("date"),
                "dateIso", o.get("date"), "document", number, "documentId", number, "documentOrigin", o.get("origin"),
                "orderStateId", number, "isPaid", !state.equals("AWAITING_PAYMENT"), "totalItems", count,
                "hasInvoice", bool(o.get("has_invoice"), false) ? 1L : 0L, "hasTracking", bool(o.get("has_tracking"), false) ? 1L : 0L,
                "isGift", 0L, "name", number, "netValue", round(subtotal - tax), "newMessageId", null,
                "number", Long.parseLong(number.replaceAll("[^0-9]", "")), "orderStatus", shown[0], "origin", o.get("origin"),
                "paymentMethod", o.get("payment_method"), "paymentMethodPoints", 0.0, "paymentMethodsId", o.get("payment_method"),
                "paymentParceled", false, "paymentValue", total, "pointsAccumulated", 0L, "pointsUsed", 0L, "shippingValue", shipping,
                "siteStatus", state, "state", shown[1], "stateGroup", state, "subtotalValue", subtotal,
                "totalFormatted", data.price(st, total), "subtotalFormatted", data.price(st, subtotal), "paymentFormatted", "",
                "shippingFormatted", data.price(st, shipping), "taxValue", tax, "value", total);
        return ok(map("billingAddress", null, "canDuplicateOrder", inStock,
                "carrier", map("logo", null, "name", str(o.get("carrier"), "")), "creditDocs", List.of(), "items", items,
                "order", order, "orderStatus", shown[0],
                "payment", map("detail", null, "method", map("id", o.get("payment_method"), "logo", null, "title", o.get("payment_method")), "parceled", false),
                "points", null, "price", map("payment", 0.0, "shipping", shipping, "subTotal", subtotal, "total", total),
                "shippingAddress", null,
                "totals", map("payment", List.of(), "shipping", List.of(map("currency", "EUR", "description", str(o.get("carrier"), ""), "value", shipping)),
                        "taxes", List.of(map("currency", "EUR", "incidence", round(subtotal - tax), "rate", "23", "rate2", "23%", "value", tax))),
                "trackingLinks", List.of(), "virtual", false, "additionalInfo", null));
    }

    /** OrderInvoiceDto: the invoice of the order with that document id, a PDF in base64; none is a 204. */
    private Object invoice(Req req) {
        for (Map<String, Object> c : objects(data.account.get("customers"))) {
            for (Map<String, Object> o : objects(c.get("orders"))) {
                if (!req.p("orderId").equals(o.get("number"))) continue;
                if (!bool(o.get("has_invoice"), false)) break;
                List<String> text = new ArrayList<>(List.of("Invoice " + o.get("number"), "Date " + o.get("date"),
                        c.get("firstname") + " " + c.get("lastname"), ""));
                for (Map<String, Object> l : objects(o.get("lines"))) {
                    Map<String, Object> p = data.product(str(l.get("product")));
                    long quantity = (long) num(l.get("quantity"), 1);
                    text.add(quantity + " x " + p.get("name") + "  " + String.format(Locale.ROOT, "%.2f EUR", round(num(l.get("price"), 0) * quantity)));
                }
                text.add("Shipping  " + String.format(Locale.ROOT, "%.2f EUR", num(o.get("shipping"), 0)));
                text.add("Total  " + String.format(Locale.ROOT, "%.2f EUR", value(o)));
                return ok(map("ext", "pdf", "file", Base64.getEncoder().encodeToString(pdf(text))));
            }
        }
        return error(204, "204", "No invoice " + req.p("orderId"));
    }

    /** A one-page A4 PDF showing the lines of text, top to bottom. */
    static byte[] pdf(List<String> lines) {
        Charset ansi = Charset.forName("windows-1252");
        StringBuilder content = new StringBuilder("BT /F1 12 Tf 56 780 Td 16 TL\n");
        for (String line : lines) {
            content.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        content.append("ET\n");
        byte[] stream = content.toString().getBytes(ansi);
        List<byte[]> objects = List.of(
                "<< /Type /Catalog /Pages 2 0 R >>".getBytes(ansi),
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>".getBytes(ansi),
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>".getBytes(ansi),
                concat(("<< /Length " + stream.length + " >>\nstream\n").getBytes(ansi), stream, "endstream".getBytes(ansi)),
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>".getBytes(ansi));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("%PDF-1.4\n".getBytes(ansi));
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.size());
            out.writeBytes(((i + 1) + " 0 obj\n").getBytes(ansi));
            out.writeBytes(objects.get(i));
            out.writeBytes("\nendobj\n".getBytes(ansi));
        }
        int xref = out.size();
        StringBuilder tail = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) tail.append(String.format("%010d 00000 n \n", offset));
        tail.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        out.writeBytes(tail.toString().getBytes(ansi));
        return out.toByteArray();
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.writeBytes(p);
        return out.toByteArray();
    }

    /** OrdersWithoutPaymentDto: the customer's orders awaiting payment (the one asked, if any); none is a 204. */
    private Object withoutPayment(Req req) {
        List<Object> values = new ArrayList<>();
        Map<String, Object> c = data.customer(req.p("customerId"));
        for (Map<String, Object> o : ordersOf(req.p("customerId"))) {
            if (!state(o).equals("AWAITING_PAYMENT") || req.q("orderId") != null && !req.q("orderId").equals(o.get("number"))) continue;
            values.add(map("amount", value(o), "cart", c.get("cartId"), "context", "ORDER_DETAIL", "currency", "EUR",
                    "customer", req.p("customerId"), "orderDate", o.get("date"), "orderId", o.get("number")));
        }
        return values.isEmpty() ? error(204, "204", "No orders awaiting payment") : ok(values);
    }

    /** CommentProductOrderDto: the products of the customer's shipped orders not reviewed yet, by group id. */
    private Object toReview(Req req) {
        Map<String, Object> c = data.customer(req.p("customerId"));
        List<Object> reviewed = c == null ? List.of() : list(c.get("reviewed"));
        List<String> values = new ArrayList<>();
        for (Map<String, Object> o : ordersOf(req.p("customerId"))) {
            if (!state(o).equals("SHIPPED")) continue;
            for (Map<String, Object> l : objects(o.get("lines"))) {
                String id = str(l.get("product"));
                if (!reviewed.contains(id) && !values.contains(id)) values.add(id);
            }
        }
        return ok(values);
    }

    // ---------------------------------------------------------------- changes

    /** CancelOrderDto; the outcome is the result's errorId, as the app reads it. */
    private Object cancel(Req req) {
        String number = str(req.body().get("orderId"), "");
        Map<String, Object> o = order(str(req.body().get("customerId"), ""), number);
        String state = o == null ? "" : state(o);
        if (state.equals("CANCELLED")) {
            return map("result", result(1, "kERR_DOC_ALREADY_CANCELED", "Order " + number + " is already cancelled"), "values", false);
        }
        if (!CANCELLABLE.contains(state)) {
            return map("result", result(1, "kERR_CANT_CANCEL_ORDER", "Order " + number + " can't be cancelled"), "values", false);
        }
        data.orderStates.put(number, "CANCELLED");
        return map("result", result(0, "kOK", "Order " + number + " cancelled"), "values", true);
    }

    /** DuplicateOrdersDto: a new cart for the customer with the order's lines in stock; its id is the values. */
    private Object duplicate(Req req) {
        String customerId = str(req.body().get("customerId"), "");
        Map<String, Object> o = order(customerId, str(req.body().get("orderId"), ""));
        List<Object> lines = new ArrayList<>();
        for (Map<String, Object> l : o == null ? List.<Map<String, Object>>of() : objects(o.get("lines"))) {
            if (bool(data.product(str(l.get("product"))).get("hasStock"), false)) lines.add(map("product", l.get("product"), "quantity", l.get("quantity")));
        }
        if (lines.isEmpty()) return map("result", result(1, "kERR_CANT_DUPLICATE_ORDER", "Nothing of this order can be bought"), "values", "");
        String cartId = String.valueOf(cartIds.incrementAndGet());
        carts.put(cartId, map("customerId", customerId, "order", o.get("number"), "lines", lines));
        return ok(cartId);
    }
}
