// Stand-in for the app's HR backend: an HTTP server on 127.0.0.1 that serves the endpoints the app calls.
package hrserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import static hrserver.HrData.*;

/**
 * Serves the app's HR endpoints under http://127.0.0.1:PORT/HRApp/ from an in-memory store seeded from seed.json. Every
 * call but log-in, password request, log-out and uploaded files needs "Authorization: Bearer <token>" from userLogin.
 */
public class HrServer {
    interface Fn {
        Object run(Call c);
    }

    private static class Route {
        final Set<String> methods;
        final String[] path;
        final Fn fn;
        final boolean open;

        Route(String methods, String path, boolean open, Fn fn) {
            this.methods = Set.of(methods.split("\\|"));
            this.path = segments(path);
            this.open = open;
            this.fn = fn;
        }
    }

    /** An uploaded file, kept as bytes and served back under files/{id}. */
    private static class Upload {
        final String name, type;
        final byte[] bytes;

        Upload(String name, String type, byte[] bytes) {
            this.name = name;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** One call: path segments, parameters (query, form or JSON body), files and the signed-in employee. */
    static class Call {
        String[] seg;
        String token;
        int me;
        final Map<String, String> params = new HashMap<>();
        final List<Upload> files = new ArrayList<>();
        JsonElement json;

        String param(String k) {
            if (params.containsKey(k)) return params.get(k);
            JsonElement v = json != null && json.isJsonObject() ? json.getAsJsonObject().get(k) : null;
            return v == null || v.isJsonNull() ? null : v.getAsString();
        }

        int intParam(String k) {
            String v = param(k);
            if (v == null || !v.trim().matches("-?\\d+(\\.0+)?")) throw new Fail(400, "Missing or bad " + k);
            return (int) Double.parseDouble(v.trim());
        }

        JsonObject body() {
            return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final Map<String, String> devices = new HashMap<>();
    private final HttpServer http;
    final HrData data;

    private HrServer(HttpServer http, HrData data) {
        this.http = http;
        this.data = data;
        // Each seeded employee's avatar: a plain image in a colour of their own.
        data.emps.forEach((pf, e) -> e.addProperty("avatarUrl", upload(image("avatar" + pf + ".png",
                java.awt.Color.HSBtoRGB(pf % 12 / 12f, 0.5f, 0.8f)))));
        table();
        http.createContext("/HRApp/", this::handle);
        http.start();
    }

    /** Starts on 127.0.0.1 at the given port (0: any free one), with the store seeded from seed.json. */
    public static HrServer start(int port) throws IOException {
        try (InputStream in = HrServer.class.getResourceAsStream("seed.json")) {
            String seed = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return new HrServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0), new HrData(seed));
        }
    }

    /** The base URL the app's "baseURL" preference takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/HRApp/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).baseUrl());
    }

    private void on(String methods, String path, Fn fn) {
        routes.add(new Route(methods, path, false, fn));
    }

    static String[] segments(String path) {
        return Stream.of(path.split("/")).filter(x -> !x.isEmpty()).toArray(String[]::new);
    }

    static JsonObject done(String message) {
        return obj("message", message);
    }

    static boolean past(String date) {
        try {
            return date != null && LocalDate.parse(date.substring(0, 10)).isBefore(LocalDate.now());
        } catch (RuntimeException e) {
            return false;
        }
    }

    private String upload(Upload u) {
        String id = String.valueOf(data.newId());
        uploads.put(id, u);
        return baseUrl() + "files/" + id;
    }

    private void addMedia(Post p, Call c) {
        for (Upload u : c.files) {
            JsonObject m = obj("mediaId", data.newId(), "mediaUrl", upload(u), "type", u.type.startsWith("image") ? "1" : "2");
            if (!u.type.startsWith("image")) m.addProperty("thumbnailUrl", upload(image("still.png", 0x808080)));
            p.media.add(m);
        }
    }

    /** A plain image of one colour; a video's still is a grey one, as decoding frames is beyond this stand-in. */
    private static Upload image(String name, int rgb) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(16, 9, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 9; y++) image.setRGB(x, y, rgb);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Upload(name, "image/png", png.toByteArray());
    }

    private Post newPost(Call c, int type) {
        Post p = new Post();
        p.postId = data.newId();
        p.author = c.me;
        p.postDate = now();
        p.postTypeId = type;
        edit(p, c);
        data.posts.put(p.postId, p);
        return p;
    }

    private void edit(Post p, Call c) {
        p.title = c.param("title");
        p.description = c.param("description");
        p.link = c.param("link");
        p.expirytDate = c.param("expirytDate");
        p.categoryIds.clear();
        if (c.param("categoriesIds") != null && c.intParam("categoriesIds") > 0) p.categoryIds.add(c.intParam("categoriesIds"));
        addMedia(p, c);
    }

    private Post own(Post p, int me) {
        if (p.author != me) throw new Fail(403, "Only the author may do this");
        return p;
    }

    private JsonObject posts(Stream<Post> list, Call c) {
        return obj("Posts", arr(page(list, c.param("page")).map(p -> data.post(p, c.me))));
    }

    private void table() {
        HrData d = data;
        routes.add(new Route("PUT", "userLogin", true, c -> d.login(c.param("ntUsername"), c.param("ntPassword"))));
        routes.add(new Route("GET", "requestPassword", true, c -> {
            boolean known = d.emps.values().stream().anyMatch(e -> e.get("ntUsername").getAsString().equalsIgnoreCase(c.param("ntUsername"))
                    && e.get("mobileNumber").getAsString().equals(c.param("mobileNumber")));
            if (!known) throw new Fail(400, "The username and mobile number do not match");
            return done("Your password request was sent; it will reach your mobile number");
        }));
        routes.add(new Route("PUT", "api/notification/logout", true, c -> {
            d.tokens.remove(c.token);
            devices.remove(c.param("udId"));
            return done("Logged out");
        }));
        routes.add(new Route("GET", "files/*", true, c -> {
            Upload u = uploads.get(c.seg[1]);
            if (u == null) throw new Fail(404, "No such file");
            return u;
        }));

        // people
        on("GET", "getUserProfile", c -> obj("User", d.user(c.intParam("pfNumber"))));
        on("GET", "getSearchUsers", c -> obj("Users", arr(page(d.searchUsers(c.param("userName")), c.param("page")).map(d::user))));
        on("GET", "getSearchUsersForZmsPoints", c -> obj("Users", arr(d.searchUsers(c.param("userName")).filter(pf -> pf != c.me).map(d::user))));
        on("POST", "EditMyProfile", c -> {
            if (c.intParam("pfNumber") != c.me) throw new Fail(403, "Not allowed");
            JsonObject e = d.emp(c.me);
            if (c.param("editBio") != null) e.addProperty("userBio", c.param("editBio"));
            for (Upload u : c.files)
                e.addProperty("true".equals(c.param("isCoverPic")) ? "coverUrl" : "avatarUrl", upload(u));
            return obj("Users", d.user(c.me));
        });

        // wall: categories, posts, polls, likes, comments
        on("GET", "api/post/getAllCategories", c -> obj("Categories", arr(d.s.categories.stream())));
        on("GET", "api/post/getPostsForCategories", c -> posts(d.wall(c.param("categoriesIds")), c));
        on("GET", "api/post/searchPostsForCategories", c -> posts(d.wall(c.param("categoriesIds")).filter(p -> (p.title + " " + p.description)
                .toLowerCase().contains(String.valueOf(c.param("keyWordSearch")).trim().toLowerCase())), c));
        on("GET", "getPostsForUser", c -> {
            int pf = c.intParam("pfNumber");
            return posts(d.wall(null).filter(p -> p.author == pf), c);
        });
        on("GET", "api/post/getPostById", c -> obj("Post", d.post(d.post(c.param("postId")), c.me)));
        on("GET", "/api/post/getAdminAnnouncementPost", c -> d.posts.values().stream().filter(p -> p.announcement)
                .findFirst().map(p -> obj("Post", d.post(p, c.me))).orElse(new JsonObject()));
        on("POST", "api/post/addPost", c -> done("Post " + newPost(c, c.intParam("postTypeId")).postId + " added"));
        on("POST", "api/post/addPollOptionPost", c -> {
            Post p = newPost(c, 3);
            for (String text : String.valueOf(c.param("pollOptionsArray")).split(",")) {
                Option o = new Option();
                o.optionId = d.newId();
                o.text = text.trim();
                if (!o.text.isEmpty()) p.options.add(o);
            }
            if (p.options.size() < 2) throw new Fail(400, "A poll needs at least two options");
            return done("Poll " + p.postId + " added");
        });
        on("POST", "api/post/editPost/*", c -> {
            Post p = own(d.post(c.seg[3]), c.me);
            String deleted = c.param("deletedImages");
            if (deleted != null)
                p.media.removeIf(m -> Set.of(deleted.split(",\\s*")).contains(m.get("mediaId").getAsString()));
            p.postTypeId = c.intParam("postTypeId");
            p.lastEditDate = now();
            edit(p, c);
            return done("Post updated");
        });
        on("DELETE", "api/post/deletePost", c -> {
            Post p = own(d.post(c.param("postId")), c.me);
            d.posts.remove(p.postId);
            d.comments.values().removeIf(x -> x.postId == p.postId);
            return done("Post deleted");
        });
        on("PUT", "api/post/addReportPost", c -> {
            d.post(c.param("postId")).reports.add(c.me);
            return done("Report sent");
        });
        on("POST", "api/post/toggleLikePost", c -> {
            Post p = d.post(c.param("postId"));
            if (!p.likes.remove(c.me)) {
                p.likes.add(c.me);
                d.notify(p.author, LIKES, d.emp(c.me).get("userName").getAsString() + " liked your post", c.me, p);
            }
            return done(p.likes.size() + " likes");
        });
        on("POST", "api/post/togglePinnedPost", c -> {
            Post p = own(d.post(c.param("postId")), c.me);
            p.pinned = !p.pinned;
            return done(p.pinned ? "Pinned" : "Unpinned");
        });
        on("POST", "api/post/toggleVotePoll", c -> {
            Post p = d.post(c.param("postId"));
            Option o = p.options.stream().filter(x -> String.valueOf(x.optionId).equals(c.param("optionId"))).findFirst()
                    .orElseThrow(() -> new Fail(404, "Option not found"));
            if (past(p.expirytDate)) throw new Fail(422, "This poll has ended");
            boolean had = o.voters.contains(c.me);
            p.options.forEach(x -> x.voters.remove(c.me));
            if (!had) o.voters.add(c.me);
            return done(o.voters.size() + " votes");
        });
        on("GET", "api/post/getPostLikes", c -> d.likes(d.post(c.param("postId")).likes, c.param("page")));
        on("GET", "api/post/getPostComments", c -> {
            int id = d.post(c.param("postId")).postId;
            return obj("Comments", arr(page(d.comments.values().stream().filter(x -> x.postId == id), c.param("page"))
                    .map(x -> d.comment(x, c.me))));
        });
        on("PUT", "api/post/addComment", c -> {
            Post p = d.post(c.param("postId"));
            String text = c.param("text");
            if (text == null || text.isBlank()) throw new Fail(400, "The comment is empty");
            Comment x = new Comment();
            x.commentId = d.newId();
            x.postId = p.postId;
            x.author = c.me;
            x.text = text;
            x.date = now();
            d.comments.put(x.commentId, x);
            d.notify(p.author, COMMENTS, d.emp(c.me).get("userName").getAsString() + " commented on your post", c.me, p);
            return obj("Comment", d.comment(x, c.me));
        });
        on("POST", "api/post/editComment/*", c -> {
            Comment x = d.comment(c.seg[3]);
            if (x.author != c.me) throw new Fail(403, "Only the author may do this");
            x.text = c.param("text");
            x.edited = true;
            x.lastEditedDate = now();
            return obj("Comment", d.comment(x, c.me));
        });
        on("DELETE", "api/post/deleteComment", c -> {
            Comment x = d.comment(c.param("commentId"));
            if (x.author != c.me && d.post(String.valueOf(x.postId)).author != c.me) throw new Fail(403, "Not allowed");
            d.comments.remove(x.commentId);
            return done("Comment deleted");
        });
        on("PUT", "api/post/addReportComment", c -> {
            d.comment(c.param("commentId")).reports.add(c.me);
            return done("Report sent");
        });
        on("POST", "api/post/toggleCommentLike", c -> {
            Comment x = d.comment(c.param("commentId"));
            if (!x.likes.remove(c.me)) {
                x.likes.add(c.me);
                d.notify(x.author, COMMENT_LIKE, d.emp(c.me).get("userName").getAsString() + " liked your comment", c.me,
                        d.post(String.valueOf(x.postId)));
            }
            return done(x.likes.size() + " likes");
        });
        on("GET", "api/post/getCommentsLikes", c -> d.likes(d.comment(c.param("commentId")).likes, c.param("page")));

        // events, ZDD academy, tickets and offers
        on("GET", "api/Event/getEventCategories", c -> obj("Categories", arr(d.s.eventCategories.stream())));
        on("GET", "api/Event/getEventPerMonth", c -> {
            String month = String.valueOf(c.param("monthDate"));
            int cat = c.param("categoryId") == null || !c.param("categoryId").matches("\\d+") ? 0 : c.intParam("categoryId");
            if (cat == BIRTHDAYS) return obj("Events", arr(d.birthdays(month)));
            return obj("Events", arr(d.posts.values().stream().filter(p -> p.event != null && p.postTypeId == 5)
                    .filter(p -> cat == 0 || p.event.categoryId == cat)
                    .filter(p -> p.event.startDate.substring(0, 7).compareTo(month) <= 0
                            && p.event.endDate.substring(0, 7).compareTo(month) >= 0)
                    .map(p -> d.post(p, c.me))));
        });
        on("GET", "api/Event/toggleJoinAndAcceptStatus", c ->
                obj("Event", d.post(d.join(c.param("eventId"), c.me, "true".equals(c.param("isGoing"))), c.me)));
        on("GET|POST", "api/Event/ApplyUserForZDDAcademyPost", c -> {
            d.join(c.param("zddAcademytId"), c.me, "true".equals(c.param("isGoing")));
            return done("true".equals(c.param("isGoing")) ? "You joined the session" : "You left the session");
        });
        on("GET", "api/Event/ApplyUserForTicketAndOffers", c -> {
            d.join(c.param("TicketOfferId"), c.me, true);
            return done("Your reservation is confirmed");
        });

        // requests
        on("GET", "api/post/getRequestCategories", c -> obj("RequestGroups", arr(d.s.requestGroups.stream()
                .filter(g -> g.get("zainGroupId").getAsString().equals(c.param("ZainGroupId"))))));
        on("GET", "api/post/getCategoriesTypes", c -> obj("requestType", arr(d.s.requestTypes.stream()
                .filter(t -> t.get("groupId").getAsString().equals(c.param("groupId"))))));
        on("PUT", "/api/post/AddRequest", c -> {
            int type = c.intParam("typeId");
            if (find(d.s.requestTypes, "id", String.valueOf(type)) == null) throw new Fail(400, "Unknown request type");
            if (type == ANNUAL_LEAVE && days(String.valueOf(c.param("fromDate")), String.valueOf(c.param("toDate"))) < 1)
                throw new Fail(400, "The leave ends before it starts");
            return done("Request " + d.addRequest(c.me, type, c.body()).id + " sent");
        });
        on("POST", "api/post/AddRequestZmsOriginal", c -> {
            if (c.json == null || !c.json.isJsonArray() || c.json.getAsJsonArray().size() == 0)
                throw new Fail(400, "No reward given");
            // One detail entry per rewarded colleague, with the whole category looked up by its id.
            JsonArray details = new JsonArray();
            for (JsonElement el : c.json.getAsJsonArray()) {
                JsonObject r = el.getAsJsonObject();
                JsonObject affected = obj("zmsAffectedUserId", d.newId(), "requestedVoucherValue", r.get("points"),
                        "requestedCashValue", r.get("cash"), "requestedDescriptionNote", r.get("reason"),
                        "impact", r.get("amountOfImpact"), "zmsCategory", find(d.s.zmsCategories, "id", r.getAsJsonObject("category").get("id").getAsString()),
                        "user", pickInto(d.user(r.getAsJsonObject("employee").get("pfNumber").getAsInt()), obj("userLocal",
                        d.user(r.getAsJsonObject("employee").get("pfNumber").getAsInt()))), "approvalStatus", status(PENDING));
                details.add(obj("zmsDetailsId", d.newId(), "zmsAffectedUser", arr(Stream.of(affected))));
            }
            Req q = d.addRequest(c.me, ZMS, new JsonObject());
            details.forEach(x -> x.getAsJsonObject().addProperty("batchNumber", q.id));
            q.zms = details;
            return done("Your reward request was sent");
        });
        on("GET", "/getMySentRequests", c -> d.requests(d.reqs.values().stream().filter(r -> r.sender == c.me), c.param("page")));
        on("GET", "/getMyPendingReceivedRequests", c -> d.requests(d.reqs.values().stream()
                .filter(r -> r.receiver == c.me && r.status == PENDING), c.param("page")));
        on("GET", "/getMyHistoryReceivedRequests", c -> d.requests(d.reqs.values().stream()
                .filter(r -> r.receiver == c.me && r.status != PENDING), c.param("page")));
        on("GET", "api/post/getRequestById", c -> obj("request", d.request(d.req(c.param("requestMasterId"), c.me))));
        on("PUT", "cancelSentRequest", c -> {
            d.decide(c.param("requestMasterId"), c.me, CANCELED);
            return done("Request canceled");
        });
        on("PUT", "rejectRequest", c -> {
            d.decide(c.param("requestMasterId"), c.me, REJECTED);
            return done("Request rejected");
        });
        on("PUT", "approveRequest", c -> {
            d.decide(c.param("requestMasterId"), c.me, APPROVED);
            return done("Request approved");
        });
        on("PUT", "api/post/validateAnnualLeaveRequest", c -> {
            String from = c.param("fromDate"), to = c.param("toDate");
            long days = days(String.valueOf(from), String.valueOf(to));
            if (days < 1) throw new Fail(400, "The leave ends before it starts");
            if (days > Long.parseLong(d.balance(c.me).get("cURRENT_YEAR_BALANCEField").getAsString()))
                throw new Fail(400, "Your leave balance is not enough");
            boolean manager = d.emps.values().stream().anyMatch(e -> e.get("mangerPf").getAsInt() == c.me);
            boolean delegated = d.delegations.stream().anyMatch(g -> g.get("pf").getAsInt() == c.me
                    && g.get("fromDate").getAsString().compareTo(from) <= 0 && g.get("toDate").getAsString().compareTo(to) >= 0);
            if (manager && !delegated) throw new Fail(422, "Please delegate your approvals for this leave");
            return done("The leave can be requested");
        });
        on("PUT", "api/post/createDelegation", c -> {
            d.emp(c.intParam("delegatedPfNumber"));
            days(String.valueOf(c.param("fromDate")), String.valueOf(c.param("toDate")));
            d.delegations.add(obj("pf", c.me, "to", c.intParam("delegatedPfNumber"), "fromDate", c.param("fromDate"), "toDate", c.param("toDate")));
            return done("Delegation saved");
        });

        // my board
        on("GET", "/getUserZmsPoints", c -> obj("zmsObject", obj("totalPoints", d.zmsPoints(c.me),
                "zmsCategories", arr(d.zmsItems(c.me)))));
        on("GET", "/GetEmployeeVacationBalance", c -> obj("VacationBalance", d.balance(c.me)));
        on("GET", "/GetEmployeeAllowance", c -> obj("EmployeeAllowance", arr(StreamSupport.stream(d.emp(c.me).getAsJsonArray("allowances").spliterator(), false)
                .map(a -> pickInto(pick(a.getAsJsonObject(), "allowanceIDField", "amountField", "consumeField"), obj(
                        "remainingField", String.valueOf(a.getAsJsonObject().get("amountField").getAsDouble()
                                - a.getAsJsonObject().get("consumeField").getAsDouble()),
                        "empNameField", d.emp(c.me).get("userName"), "picField", String.valueOf(c.me)))))));

        // look-ups and the medical network
        on("GET", "api/lookup/GetThreeDaysWeather", c -> {
            for (String k : new String[]{"userLongitude", "userLatituded"})
                if (c.param(k) == null || !c.param(k).trim().matches("-?\\d+(\\.\\d+)?")) throw new Fail(400, "Missing or bad " + k);
            return obj("Weather", d.s.weather);
        });
        on("GET", "api/lookup/getBanks", c -> obj("listOfBanks", arr(d.s.banks.stream())));
        on("GET", "api/post/getCities", c -> obj("Cities", arr(d.s.cities.stream().filter(x -> contains(x, "name", c.param("cityName"))))));
        on("GET", "api/post/getPreferredTicketClassAndAirline", c -> obj("preferredTicketClassAndAirline",
                obj("airline", arr(d.s.airlines.stream()), "ticketClass", arr(d.s.ticketClasses.stream()))));
        on("GET", "api/post/getZmsCategories", c -> obj("ZmsCategories", arr(d.s.zmsCategories.stream())));
        on("GET", "/api/MedicalNetwork/getCitiesForMedicalNetwork", c -> obj("Cities", arr(d.s.medicalCities.stream())));
        on("GET", "api/Area", c -> obj("Areas", arr(d.s.areas.stream().filter(a -> a.get("cityId").getAsString().equals(c.param("cityId"))))));
        on("GET", "api/MedicalNetwork/getMedicalNetworkForUserByUserType", c -> {
            JsonObject sections = new JsonObject();
            d.s.providers.stream()
                    .filter(x -> c.param("areaId") != null ? x.get("areaId").getAsString().equals(c.param("areaId"))
                            : c.param("cityId") == null || x.get("cityId").getAsString().equals(c.param("cityId")))
                    .filter(x -> contains(x, "name", c.param("SerchKeyword")) || contains(x, "specialtyName", c.param("SerchKeyword")))
                    .forEach(x -> {
                        String key = x.get("section").getAsString();
                        if (!sections.has(key)) sections.add(key, new JsonArray());
                        sections.getAsJsonArray(key).add(pickInto(pick(x, "id", "name", "location", "specialtyName", "longtitude",
                                "latitude", "phoneNumber", "mediaURL", "type"), obj("medicalNetworkCity",
                                find(d.s.medicalCities, "cityId", x.get("cityId").getAsString()))));
                    });
            return obj("searchSections", sections);
        });

        // notifications
        on("GET", "api/notification/getNotificationList", c -> obj("Notification", arr(page(d.notes.stream()
                .filter(n -> n.to == c.me), c.param("page")).map(n -> pickInto(obj("isRead", n.read), n.data)))));
        on("POST", "api/notification/readNotification", c -> {
            d.notes.stream().filter(n -> n.to == c.me && String.valueOf(n.id).equals(c.param("notification_id"))).forEach(n -> n.read = true);
            return d.unread(c.me);
        });
        on("POST", "api/notification/readAllNotification", c -> {
            d.notes.stream().filter(n -> n.to == c.me).forEach(n -> n.read = true);
            return d.unread(c.me);
        });
        on("POST", "api/notification/updateDeviceToken", c -> {
            devices.put(c.param("udId"), c.param("newFcmToken"));
            return done("Device token saved");
        });
        on("PUT", "api/notification/settingNotification", c -> {
            JsonObject set = d.settings.computeIfAbsent(String.valueOf(c.me), k -> obj("pfNumber", c.me,
                    "chatNotification", true, "requestNotification", true, "socialNotification", true));
            for (String k : new String[]{"chatNotification", "requestNotification", "socialNotification"})
                if (c.param(k) != null) set.addProperty(k, Boolean.parseBoolean(c.param(k)));
            return set;
        });

        // Z-Giving
        on("GET", "api/zgivingCategory", c -> obj("User", obj("zgivingUserTotalPoints", String.valueOf(d.zmsPoints(c.me)),
                "zgivingUserTotalGiving", String.valueOf(d.given(x -> x.pf == c.me))),
                "Categories", arr(d.s.zgivingCategories.stream().map(z -> pickInto(obj("numberOfCases", d.cases.values().stream()
                        .filter(k -> k.approved && k.categoryId == z.get("zgivingCategoryId").getAsInt()).count()), z)))));
        on("GET", "api/zgivingCategory/*/zgivingCases", c -> obj("ZgivingCases", arr(d.cases.values().stream()
                .filter(k -> k.approved && String.valueOf(k.categoryId).equals(c.seg[2])).map(d::caseJson))));
        on("PUT", "api/zgivingCase", c -> {
            Case k = new Case();
            k.zgivingCaseId = d.newId();
            k.categoryId = c.intParam("zgivingCatId");
            k.target = Double.parseDouble(String.valueOf(c.param("target")));
            k.zgivingDescription = c.param("description");
            k.approved = false;
            d.cases.put(k.zgivingCaseId, k);
            return done("Thank you, your case will be reviewed");
        });
        on("PUT", "api/zgivingCase/*/zgivingDonation", c -> {
            Case k = d.cases.get(Integer.valueOf(c.seg[2]));
            if (k == null || !k.approved) throw new Fail(404, "Case not found");
            if (!k.active) throw new Fail(422, "This case is closed");
            Donation x = new Donation();
            x.amount = Double.parseDouble(String.valueOf(c.param("amount")));
            if (!(x.amount > 0)) throw new Fail(400, "Enter an amount");
            x.id = d.newId();
            x.caseId = k.zgivingCaseId;
            x.pf = c.me;
            x.paymentMethod = c.param("paymentMethod");
            x.paymentRate = c.param("paymentRate");
            x.date = System.currentTimeMillis();
            d.donations.add(x);
            return done("Thank you for your donation");
        });
        on("GET", "api/zgivingDonation", c -> obj("Donations", arr(d.donations.stream()
                .filter(x -> x.pf == c.me && (c.param("filter_type") == null || "1".equals(c.param("filter_type")) == "1".equals(x.paymentRate)))
                .map(x -> {
                    JsonObject cat = find(d.s.zgivingCategories, "zgivingCategoryId", String.valueOf(d.cases.get(x.caseId).categoryId));
                    return obj("zgivingDonationId", x.id, "amount", String.valueOf(x.amount), "date", x.date,
                            "zgivingCategoryName", cat.get("zgivingCateogoryName"), "zgivingCatImg", cat.get("iconUrl"));
                }))));
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object out;
        try {
            Call c = parse(ex);
            Route r = routes.stream().filter(x -> matches(x.path, c.seg)).findFirst().orElseThrow(() -> new Fail(404, "Not found"));
            if (!r.methods.contains(ex.getRequestMethod())) throw new Fail(405, "Method not allowed");
            Integer me = data.tokens.get(c.token);
            if (!r.open && me == null) throw new Fail(401, "Authorization failed");
            if (me != null) c.me = me;
            out = r.fn.run(c);
        } catch (Fail f) {
            code = f.code;
            out = done(f.getMessage());
        } catch (RuntimeException e) {
            code = 400;
            out = done("Bad request: " + e.getMessage());
        }
        byte[] bytes = out instanceof Upload ? ((Upload) out).bytes : out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", out instanceof Upload ? ((Upload) out).type : "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static boolean matches(String[] route, String[] seg) {
        if (route.length != seg.length) return false;
        for (int i = 0; i < seg.length; i++)
            if (!route[i].equals("*") && !route[i].equals(seg[i])) return false;
        return true;
    }

    private static Call parse(HttpExchange ex) throws IOException {
        Call c = new Call();
        String path = ex.getRequestURI().getRawPath().substring("/HRApp".length());
        c.seg = segments(URLDecoder.decode(path, StandardCharsets.UTF_8));
        form(c.params, ex.getRequestURI().getRawQuery());
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) c.token = auth.substring(7).trim();
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("multipart/")) multipart(c, body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        else if (text.trim().startsWith("{") || text.trim().startsWith("[")) c.json = new JsonParser().parse(text);
        else form(c.params, text);
        return c;
    }

    private static void form(Map<String, String> to, String query) {
        if (query == null) return;
        for (String kv : query.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            to.put(URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static final Pattern NAME = Pattern.compile("(?<!file)name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\""),
            TYPE = Pattern.compile("(?i)content-type:\\s*(\\S+)");

    /** Splits a multipart/form-data body into form fields and files (the body is read as Latin-1, byte for char). */
    private static void multipart(Call c, byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0 || part.startsWith("--")) continue;
            String head = part.substring(0, h), value = part.substring(h + 4, Math.max(h + 4, part.length() - 2));
            Matcher name = NAME.matcher(head), file = FILE.matcher(head), type = TYPE.matcher(head);
            if (!name.find()) continue;
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            if (file.find())
                c.files.add(new Upload(file.group(1), type.find() ? type.group(1) : "application/octet-stream", bytes));
            else
                c.params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }
}
