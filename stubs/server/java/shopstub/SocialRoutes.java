/*
 * Stands in for the shop's API server, which can't be had: the social calls (a post, a profile
 * with its posts and products, a post's comments), over social.json. Pages are 1-based. A new
 * comment is held as pending for its author (the pending call lists it) and is not among the
 * post's comments; a reply (the PUT to the comment it answers) is published at once. Likes of
 * posts and comments and follows of profiles are the likes routes' (types SC_MENTION_ID,
 * SC_COMMENT_MENTION_ID, SC_FOLLOW_PROFILE_ID); the data's likers and followers are loaded there.
 */
package shopstub;

import static shopstub.Json.bool;
import static shopstub.Json.list;
import static shopstub.Json.map;
import static shopstub.Json.num;
import static shopstub.Json.obj;
import static shopstub.Json.objects;
import static shopstub.Json.str;
import static shopstub.ShopStubServer.error;
import static shopstub.ShopStubServer.ok;

import shopstub.ShopStubServer.Req;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Serves the social routes from in-memory data: posts and profiles are looked up by id in the
 * social lists, and page() cuts any list into 1-based pages, with pageNumber and perPage raised to
 * at least 1. Construction seeds one flat, thread-safe comment list from the data, fixing each
 * comment's date from its hoursAgo at startup. Post dates are recomputed on every request.
 * Construction also records the data's post likers and profile followers through data.setLike.
 * register() binds the handlers to the server. A new comment takes the next id after 9500 and
 * stays PENDING, so it is left out of listings and counts. A reply is accepted only under a
 * PUBLISHED comment of the same post, and is stored as PUBLISHED.
 */
final class SocialRoutes {
    private static final String SOCIAL = "ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/social/";
    private static final String COMMENTS = SOCIAL + "profile/post/{postId}/comment";
    /** The dates the app parses: UTC with milliseconds. */
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private final ShopStubServer server;
    private final ShopData data;
    /** Builds the product DTOs. */
    private final ShopRoutes shop;
    /** Every comment, flat: those of the data (published) and the app's (state PENDING or PUBLISHED). */
    final List<Map<String, Object>> comments = new CopyOnWriteArrayList<>();
    private final AtomicLong ids = new AtomicLong(9500);

    SocialRoutes(ShopStubServer server) {
        this.server = server;
        this.data = server.data;
        this.shop = new ShopRoutes(server);
        Instant now = Instant.now();
        for (Map<String, Object> c : objects(data.social.get("comments"))) {
            Map<String, Object> copy = new LinkedHashMap<>(c);
            copy.put("state", "PUBLISHED");
            copy.put("date", DATE.format(now.minus((long) num(c.get("hoursAgo"), 0), ChronoUnit.HOURS)));
            comments.add(copy);
        }
        for (Map<String, Object> p : objects(data.social.get("posts"))) {
            for (Object who : list(p.get("likedBy"))) data.setLike(str(who), "SC_MENTION_ID", str(p.get("id")), true);
        }
        for (Map<String, Object> p : objects(data.social.get("profiles"))) {
            for (Object who : list(p.get("followedBy"))) data.setLike(str(who), "SC_FOLLOW_PROFILE_ID", str(p.get("id")), true);
        }
    }

    void register() {
        ShopStubServer s = server;
        s.route("GET", SOCIAL + "post/{id}/detail", this::postDetail);
        s.route("GET", SOCIAL + "profile/{id}/detail", this::profileDetail);
        s.route("GET", SOCIAL + "profile/{id}/post", this::profilePosts);
        s.route("GET", SOCIAL + "profile/{id}/products", this::profileProducts);
        s.route("GET", COMMENTS, this::postComments);
        s.route("POST", COMMENTS, this::newComment);
        s.route("GET", COMMENTS + "/pending/customer/{customerId}", this::pendingComments);
        s.route("PUT", COMMENTS + "/{commentId}", this::reply);
    }

    // ---------------------------------------------------------------- data

    private static Map<String, Object> byId(Object items, String id) {
        for (Map<String, Object> m : objects(items)) if (str(m.get("id")).equals(id)) return m;
        return null;
    }

    private Map<String, Object> post(String id) {
        return byId(data.social.get("posts"), id);
    }

    private Map<String, Object> profile(String id) {
        return byId(data.social.get("profiles"), id);
    }

    private List<Map<String, Object>> postsOf(String profileId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : objects(data.social.get("posts"))) if (str(p.get("profileId")).equals(profileId)) out.add(p);
        return out;
    }

    private String image(String name) {
        return server.baseUrl() + "img/" + name + ".png";
    }

    private static int intQuery(Req req, String name, int fallback) {
        return (int) num(req.q(name), fallback);
    }

    /** Items of a 1-based page, with hits and page count. */
    private static Map<String, Object> page(Req req, List<?> all, String key) {
        int perPage = Math.max(1, intQuery(req, "perPage", 10));
        int page = Math.max(1, intQuery(req, "pageNumber", 1));
        int from = Math.min(all.size(), (page - 1) * perPage);
        return map("hits", (long) all.size(), "pages", (long) ((all.size() + perPage - 1) / perPage),
                key, new ArrayList<>(all.subList(from, Math.min(all.size(), from + perPage))));
    }

    /** The detail Product of the social DTOs: a list product with its mini product page. */
    private List<Object> products(Req req, Object ids) {
        Map<String, Object> st = data.storeFor(req.p("storeId"));
        String language = shop.language(req, st);
        List<Object> out = new ArrayList<>();
        for (Object id : list(ids)) {
            Map<String, Object> p = data.product(str(id));
            if (p == null) continue;
            Map<String, Object> dto = shop.productDto(p, st, language);
            dto.put("product", p.get("id"));
            dto.put("urlMiniPdp", dto.get("url"));
            dto.put("urlRelativeMiniPdp", dto.get("urlRelative"));
            out.add(dto);
        }
        return out;
    }

    /** Media of a post: one per media entry, the asset named after the post. */
    private List<Object> media(Map<String, Object> post) {
        List<Object> out = new ArrayList<>();
        List<Map<String, Object>> media = objects(post.get("media"));
        for (int i = 0; i < media.size(); i++) {
            Map<String, Object> m = media.get(i);
            boolean video = "VIDEO".equals(m.get("type"));
            String asset = image("post-" + post.get("id") + "-" + (i + 1));
            out.add(map("assetLink", asset, "id", (long) num(post.get("id"), 0) * 10 + i + 1, "mediaGroupId", post.get("id"),
                    "mentionId", post.get("id"), "sequence", (long) i + 1, "shape", str(m.get("shape"), "SQUARE"),
                    "type", str(m.get("type"), "IMAGE"), "videoImageThumb", video ? asset : null,
                    "video", video ? server.baseUrl() + "video/post-" + post.get("id") + "/iframe" : null));
        }
        return out;
    }

    private long published(String postId) {
        return comments.stream().filter(c -> str(c.get("postId")).equals(postId) && "PUBLISHED".equals(c.get("state"))).count();
    }

    // ---------------------------------------------------------------- post and profile

    /** PostDetailDto: the post with its author, media, products, comment and like counts. */
    private Object postDetail(Req req) {
        Map<String, Object> post = post(req.p("id"));
        if (post == null) return error(404, "NOT_FOUND", "Unknown post " + req.p("id"));
        String id = str(post.get("id"));
        Map<String, Object> profile = profile(str(post.get("profileId")));
        return ok(map("description", post.get("description"), "id", post.get("id"), "media", media(post),
                "products", products(req, post.get("products")),
                "profile", map("id", profile.get("id"), "image", image("profile-" + profile.get("id")), "name", profile.get("socialName")),
                "publishedAt", DATE.format(Instant.now().minus((long) num(post.get("hoursAgo"), 0), ChronoUnit.HOURS)),
                "numberOfComments", published(id), "isFullScreen", bool(post.get("isFullScreen"), false),
                "likeCount", (long) data.likeCount("SC_MENTION_ID", id)));
    }

    /** ProfileDetailDto: the profile, its social networks and its number of posts. */
    private Object profileDetail(Req req) {
        Map<String, Object> profile = profile(req.p("id"));
        if (profile == null) return error(404, "NOT_FOUND", "Unknown profile " + req.p("id"));
        Map<String, Object> st = data.storeFor(req.p("storeId"));
        String language = shop.language(req, st);
        return ok(map("account", map("channel", req.p("channelId"), "language", language, "store", st.get("storeId")),
                "coupons", List.of(), "id", profile.get("id"), "originTraffic", str(profile.get("originTraffic"), "SOCIAL"),
                "profileDescription", str(profile.get("profileDescription"), ""), "profileImage", image("profile-" + profile.get("id")),
                "profileUrl", str(st.get("webBase"), "") + "/" + st.get("storeId") + "/" + language + "/social/profile/" + profile.get("id"),
                "publications", (long) postsOf(str(profile.get("id"))).size(), "socialName", profile.get("socialName"),
                "socialNetworks", objects(profile.get("socialNetworks")), "userName", profile.get("userName")));
    }

    /** ListPostDto: a page of the profile's posts, newest first, as grid tiles. */
    private Object profilePosts(Req req) {
        if (profile(req.p("id")) == null) return error(404, "NOT_FOUND", "Unknown profile " + req.p("id"));
        List<Map<String, Object>> posts = postsOf(req.p("id"));
        posts.sort((a, b) -> Double.compare(num(a.get("hoursAgo"), 0), num(b.get("hoursAgo"), 0)));
        List<Object> blocks = new ArrayList<>();
        for (Map<String, Object> post : posts) {
            List<Object> media = media(post);
            Map<String, Object> first = obj(media.get(0));
            List<Object> size = list(post.get("size"));
            blocks.add(map("id", post.get("id"), "isFullScreen", bool(post.get("isFullScreen"), false), "media", media,
                    "originTraffic", "SOCIAL", "likeCount", (long) data.likeCount("SC_MENTION_ID", str(post.get("id"))),
                    "asset", map("id", first.get("id"), "width", (long) num(size.get(0), 3), "height", (long) num(size.get(1), 3),
                            "image", first.get("assetLink"), "shape", first.get("shape"), "video", first.get("video"),
                            "videoImageThumb", first.get("videoImageThumb"))));
        }
        return ok(page(req, blocks, "socialBlocks"));
    }

    /** ProfileProductsDto: a page of the products the profile shows. */
    private Object profileProducts(Req req) {
        Map<String, Object> profile = profile(req.p("id"));
        if (profile == null) return error(404, "NOT_FOUND", "Unknown profile " + req.p("id"));
        return ok(page(req, products(req, profile.get("products")), "products"));
    }

    // ---------------------------------------------------------------- comments

    /** SocialComment (or Child): a comment with its published replies, the oldest first. */
    private Map<String, Object> comment(Map<String, Object> c) {
        List<Object> childs = new ArrayList<>();
        for (Map<String, Object> r : comments) {
            if (str(c.get("id")).equals(r.get("parentId")) && "PUBLISHED".equals(r.get("state"))) childs.add(comment(r));
        }
        childs.sort((a, b) -> str(obj(a).get("date")).compareTo(str(obj(b).get("date"))));
        return map("channel", "APP", "childs", childs, "clientCode", c.get("clientCode"), "clientEmail", c.get("clientEmail"),
                "clientName", c.get("clientName"), "comment", c.get("comment"), "date", c.get("date"), "hasChild", !childs.isEmpty(),
                "id", c.get("id"), "isAuthor", bool(c.get("isAuthor"), false), "isQuestion", bool(c.get("isQuestion"), false),
                "language", c.get("language"), "parentId", c.get("parentId"), "postId", (long) num(c.get("postId"), 0), "store", c.get("store"));
    }

    /** The post's published top-level comments, the newest first, with their replies. */
    private Map<String, Object> commentsOf(Req req, String postId) {
        List<Map<String, Object>> top = new ArrayList<>();
        for (Map<String, Object> c : comments) {
            if (str(c.get("postId")).equals(postId) && c.get("parentId") == null && "PUBLISHED".equals(c.get("state"))) top.add(comment(c));
        }
        top.sort((a, b) -> str(b.get("date")).compareTo(str(a.get("date"))));
        Map<String, Object> page = page(req, top, "socialComments");
        return map("socialComments", page.get("socialComments"), "total", page.get("hits"));
    }

    private Object postComments(Req req) {
        if (post(req.p("postId")) == null) return error(404, "NOT_FOUND", "Unknown post " + req.p("postId"));
        return ok(commentsOf(req, req.p("postId")));
    }

    /** A comment of the app's PostCommentBody, refused (400) without text or author. */
    private Object add(Req req, String parentId, String state) {
        if (post(req.p("postId")) == null) return error(404, "NOT_FOUND", "Unknown post " + req.p("postId"));
        Map<String, Object> body = req.body();
        String text = str(body.get("comment"), "").trim(), author = str(body.get("clientCode"), "");
        if (text.isEmpty()) return error(400, "EMPTY_COMMENT", "A comment needs a text");
        if (author.isEmpty()) return error(400, "NO_AUTHOR", "A comment needs its customer");
        Map<String, Object> customer = data.customer(author);
        String name = str(body.get("clientName"), "");
        if (name.isEmpty() && customer != null) name = customer.get("firstname") + " " + customer.get("lastname");
        Map<String, Object> c = map("id", String.valueOf(ids.incrementAndGet()), "postId", req.p("postId"), "parentId", parentId,
                "clientCode", author, "clientEmail", body.get("clientEmail"), "clientName", name, "comment", text,
                "isQuestion", text.endsWith("?"), "isAuthor", false, "language", req.p("languageId"), "store", req.p("storeId"),
                "date", DATE.format(Instant.now()), "state", state);
        comments.add(c);
        return c;
    }

    /** PostCommentDto: the new comment, pending for its author. */
    private Object newComment(Req req) {
        Object c = add(req, null, "PENDING");
        return c instanceof ShopStubServer.Resp ? c : ok(comment(obj(c)));
    }

    /** PendingCommentsDto: the customer's comments on the post that wait for moderation, the newest first. */
    private Object pendingComments(Req req) {
        List<Map<String, Object>> pending = new ArrayList<>();
        for (Map<String, Object> c : comments) {
            if (str(c.get("postId")).equals(req.p("postId")) && str(c.get("clientCode")).equals(req.p("customerId"))
                    && "PENDING".equals(c.get("state"))) pending.add(comment(c));
        }
        pending.sort((a, b) -> str(b.get("date")).compareTo(str(a.get("date"))));
        return ok(page(req, pending, "values").get("values"));
    }

    /** PostCommentsDto: a reply to the comment of the path, published; the post's comments with it. */
    private Object reply(Req req) {
        Map<String, Object> parent = null;
        for (Map<String, Object> c : comments) if (str(c.get("id")).equals(req.p("commentId"))) parent = c;
        if (parent == null || !str(parent.get("postId")).equals(req.p("postId")) || !"PUBLISHED".equals(parent.get("state"))) {
            return error(404, "NOT_FOUND", "No comment " + req.p("commentId") + " on post " + req.p("postId"));
        }
        Object c = add(req, req.p("commentId"), "PUBLISHED");
        return c instanceof ShopStubServer.Resp ? c : ok(commentsOf(req, req.p("postId")));
    }
}
