// Stand-in for the app's HR backend: the in-memory store, seeded from seed.json, and the rules behind the endpoints.
package hrserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.Period;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

class HrData {
    static final Gson GSON = new Gson();
    static final String[] STATUS = {"", "Published", "Rejected", "Approved", "Canceled", "Pending", "Submitted", "Finished"};
    static final int REJECTED = 2, APPROVED = 3, CANCELED = 4, PENDING = 5, ANNUAL_LEAVE = 5, TIME_OUT = 6, ZMS = 17;
    /** The event category whose month lists the employees' birthdays. */
    static final int BIRTHDAYS = 6;
    /** The ids sent as notificationType. */
    static final int LIKES = 1, COMMENTS = 2, COMMENT_LIKE = 3, REQUEST = 4, RECEIVE_REQUEST = 5;
    static final String[] PROFILE = {"pfNumber", "zainGroupId", "userName", "nameAr", "userPosition", "mobileNumber",
            "emailAddress", "userBio", "avatarUrl", "coverUrl", "mangerPf"};

    /** An error reply: the status code and the message the app shows. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class Seed {
        List<JsonObject> employees, categories, eventCategories, requestGroups, requestTypes, banks, cities, airlines,
                ticketClasses, zmsCategories, medicalCities, areas, providers, zgivingCategories;
        List<Post> posts;
        List<Case> cases;
        JsonObject weather;
    }

    static class Post {
        int postId, author, postTypeId;
        String title, description, postDate, lastEditDate, link, expirytDate;
        /** In the seed: the days from today to the poll's expiry. */
        Integer expiresInDays;
        boolean pinned, announcement;
        List<Integer> categoryIds = new ArrayList<>();
        Set<Integer> likes = new HashSet<>(), reports = new HashSet<>();
        List<Option> options = new ArrayList<>();
        List<JsonObject> media = new ArrayList<>();
        Ev event;
    }

    static class Option {
        int optionId;
        String text;
        Set<Integer> voters = new HashSet<>();
    }

    static class Ev {
        int categoryId, totalSeats;
        /** In the seed: the days from today to the event's start and end. */
        int startsInDays, endsInDays;
        String startDate, endDate, startTime, endTime, address;
        Set<Integer> going = new LinkedHashSet<>();
    }

    static class Comment {
        int commentId, postId, author;
        String text, date, lastEditedDate;
        boolean edited;
        Set<Integer> likes = new HashSet<>(), reports = new HashSet<>();
    }

    static class Req {
        int id, sender, receiver, typeId, status;
        String creationDate, statusUpdateDate;
        JsonObject body = new JsonObject();
        JsonArray zms;
    }

    static class Note {
        int id, to;
        boolean read;
        JsonObject data;
    }

    static class Case {
        int zgivingCaseId, categoryId;
        double target;
        boolean active = true, approved = true;
        String zgivingDescription;
    }

    static class Donation {
        int id, caseId, pf;
        double amount;
        String paymentMethod, paymentRate;
        long date;
    }

    final Seed s;
    final Map<Integer, JsonObject> emps = new LinkedHashMap<>();
    final Map<Integer, Post> posts = new TreeMap<>(Comparator.reverseOrder());
    final Map<Integer, Comment> comments = new LinkedHashMap<>();
    final Map<Integer, Req> reqs = new TreeMap<>(Comparator.reverseOrder());
    final List<Note> notes = new ArrayList<>();
    final Map<Integer, Case> cases = new LinkedHashMap<>();
    final List<Donation> donations = new ArrayList<>();
    final List<JsonObject> delegations = new ArrayList<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, JsonObject> settings = new HashMap<>();
    private int nextId = 5000;

    HrData(String seedJson) {
        s = GSON.fromJson(seedJson, Seed.class);
        // The seed gives its dates from today: a birth date as the age ("P34Y"), an event or an expiry as days ahead.
        LocalDate today = LocalDate.now();
        s.employees.forEach(e -> {
            if (e.has("bornAgo")) e.addProperty("birthDate", today.minus(Period.parse(str(e, "bornAgo"))).toString());
            emps.put(e.get("pfNumber").getAsInt(), e);
        });
        s.posts.forEach(p -> {
            if (p.expiresInDays != null) p.expirytDate = today.plusDays(p.expiresInDays).toString();
            if (p.event != null) {
                p.event.startDate = today.plusDays(p.event.startsInDays).toString();
                p.event.endDate = today.plusDays(p.event.endsInDays).toString();
            }
            posts.put(p.postId, p);
        });
        s.cases.forEach(c -> cases.put(c.zgivingCaseId, c));
    }

    int newId() {
        return ++nextId;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A JSON object from key, value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
            if (kv[i + 1] != null)
                o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static <T> JsonArray arr(Stream<T> items) {
        JsonArray a = new JsonArray();
        items.forEach(i -> a.add(i instanceof JsonElement ? (JsonElement) i : GSON.toJsonTree(i)));
        return a;
    }

    /** Copies keys of src, each given as "to=from" or "key"; missing ones are left out. */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            String[] tf = k.split("=");
            if (src.has(tf[tf.length - 1])) o.add(tf[0], src.get(tf[tf.length - 1]));
        }
        return o;
    }

    static <T> Stream<T> page(Stream<T> items, String page) {
        int p = page == null ? 0 : Integer.parseInt(page);
        return items.skip(p * 10L).limit(10);
    }

    static JsonObject find(List<JsonObject> list, String key, String value) {
        return list.stream().filter(o -> o.get(key).getAsString().equals(value)).findFirst().orElse(null);
    }

    static boolean contains(JsonObject o, String key, String q) {
        return q == null || (o.has(key) && o.get(key).getAsString().toLowerCase().contains(q.trim().toLowerCase()));
    }

    JsonObject emp(int pf) {
        JsonObject e = emps.get(pf);
        if (e == null) throw new Fail(404, "Unknown employee");
        return e;
    }

    // ---- people

    /** A post's or comment's author: the profile, and again under "userLocal", where the post screens read it. */
    JsonObject author(int pf) {
        JsonObject u = user(pf);
        u.add("userLocal", user(pf));
        return u;
    }

    JsonObject user(int pf) {
        JsonObject e = emp(pf), u = pick(e, PROFILE);
        u.addProperty("manager", emps.values().stream().anyMatch(x -> x.get("mangerPf").getAsInt() == pf));
        u.addProperty("postCount", posts.values().stream().filter(p -> p.author == pf).count());
        u.addProperty("commentCount", comments.values().stream().filter(c -> c.author == pf).count());
        u.addProperty("likeCount", posts.values().stream().filter(p -> p.author == pf).mapToInt(p -> p.likes.size()).sum());
        u.addProperty("secondTimeRequest", reqs.values().stream().anyMatch(r -> r.sender == pf && r.typeId == 8 && r.status == APPROVED));
        return u;
    }

    JsonObject login(String username, String password) {
        JsonObject e = emps.values().stream().filter(x -> x.get("ntUsername").getAsString().equalsIgnoreCase(String.valueOf(username)))
                .findFirst().orElse(null);
        if (e == null || !e.get("ntPassword").getAsString().equals(password))
            throw new Fail(400, "Invalid username or password");
        int pf = e.get("pfNumber").getAsInt();
        String token = java.util.UUID.randomUUID().toString();
        tokens.put(token, pf);
        JsonObject u = user(pf);
        u.add("authResponse", obj("access_token", token, "token_type", "bearer", "expires_in", "86400",
                "refresh_token", java.util.UUID.randomUUID().toString()));
        return obj("User", u);
    }

    Stream<Integer> searchUsers(String q) {
        return emps.values().stream().filter(e -> contains(e, "userName", q) || contains(e, "nameAr", q))
                .map(e -> e.get("pfNumber").getAsInt());
    }

    // ---- posts, comments, events

    Post post(String id) {
        Post p = id == null ? null : posts.get(Integer.parseInt(id));
        if (p == null) throw new Fail(404, "Post not found");
        return p;
    }

    Stream<Post> wall(String categoryIds) {
        Set<Integer> ids = categoryIds == null ? Set.of() : Stream.of(categoryIds.split(",")).map(String::trim)
                .filter(x -> x.matches("[1-9]\\d*")).map(Integer::valueOf).collect(Collectors.toSet());
        return posts.values().stream().filter(p -> !p.announcement)
                .filter(p -> ids.isEmpty() || p.categoryIds.stream().anyMatch(ids::contains))
                .sorted(Comparator.comparing((Post p) -> !p.pinned));
    }

    /** Post type titles by id (7 is unused). */
    static final String[] POST_TYPES = {"", "Text", "Link", "Poll", "Media", "Event", "ZDD Academy", "", "Offers", "Tickets"};

    JsonObject post(Post p, int me) {
        JsonObject o = obj("postId", p.postId, "title", p.title, "description", p.description, "postDate", p.postDate,
                "lastEditDate", p.lastEditDate, "link", p.link, "zainGroupId", 1, "numberOflikes", p.likes.size(),
                "numberOfComments", comments.values().stream().filter(c -> c.postId == p.postId).count(),
                "numberOfReports", p.reports.size(), "pinned", p.pinned, "activeStatus", true, "liked", p.likes.contains(me),
                "expirytDate", p.expirytDate, "postType", obj("id", p.postTypeId, "title", POST_TYPES[p.postTypeId]), "user", author(p.author),
                "categories", arr(s.categories.stream().filter(c -> p.categoryIds.contains(c.get("categoryid").getAsInt()))),
                "postMedias", arr(p.media.stream()));
        boolean voted = p.options.stream().anyMatch(x -> x.voters.contains(me));
        o.add("pollOption", arr(p.options.stream().map(x -> obj("optionId", x.optionId, "text", x.text,
                "numberOfVoters", x.voters.size(), "selected", x.voters.contains(me), "voted", voted))));
        if (p.event != null) o.add(p.postTypeId == 6 ? "zddAcademy" : p.postTypeId >= 8 ? "ticketAndOffer" : "event", event(p, me));
        return o;
    }

    JsonObject event(Post p, int me) {
        Ev e = p.event;
        boolean full = e.totalSeats > 0 && e.going.size() >= e.totalSeats;
        JsonObject o = obj("startDate", e.startDate, "endDate", e.endDate, "startTime", e.startTime, "endTime", e.endTime,
                "address", e.address, "fullyBoked", full, "endSession", e.endDate != null && LocalDate.parse(e.endDate).isBefore(LocalDate.now()));
        if (p.postTypeId >= 8)
            return pickInto(o, obj("id", p.postId, "totalTickets", e.totalSeats, "numberOfAppliedUsers", e.going.size(),
                    "isApplied", e.going.contains(me), "showMe", true));
        return pickInto(o, obj("eventId", p.postId, "zddAcademyId", p.postId, "title", p.title, "showSeats", e.totalSeats > 0,
                "totalSeats", e.totalSeats, "remainingSeats", Math.max(0, e.totalSeats - e.going.size()),
                "numberOfGoingUsers", e.going.size(), "going", e.going.contains(me),
                "attendensUsers", arr(e.going.stream().map(this::author)),
                "eventCategories", find(s.eventCategories, "eventCategoryId", String.valueOf(e.categoryId))));
    }

    /** The birthdays in the month ("yyyy-MM"), each as an event of the birthday category on that day, by its employee. */
    Stream<JsonObject> birthdays(String month) {
        return emps.values().stream().filter(e -> e.has("birthDate")).map(e -> {
            int pf = e.get("pfNumber").getAsInt();
            LocalDate birthDate = LocalDate.parse(str(e, "birthDate"));
            String day = birthDate.withYear(Integer.parseInt(month.substring(0, 4))).toString();
            return obj("title", e.get("userName").getAsString(), "user", author(pf), "event", obj("eventId", pf,
                    "startDate", day, "endDate", day, "eventCategories", find(s.eventCategories, "eventCategoryId", String.valueOf(BIRTHDAYS))));
        }).filter(b -> b.getAsJsonObject("event").get("startDate").getAsString().substring(0, 7).equals(month));
    }

    static JsonObject pickInto(JsonObject to, JsonObject from) {
        from.entrySet().forEach(en -> to.add(en.getKey(), en.getValue()));
        return to;
    }

    /** Joins or leaves an event, a ZDD-academy session or a ticket offer; a full one takes nobody more. */
    Post join(String id, int me, boolean going) {
        Post p = post(id);
        if (p.event == null) throw new Fail(404, "Event not found");
        if (!going) p.event.going.remove(me);
        else if (!p.event.going.contains(me)) {
            if (p.event.totalSeats > 0 && p.event.going.size() >= p.event.totalSeats) throw new Fail(422, "No seats left");
            p.event.going.add(me);
        }
        return p;
    }

    Comment comment(String id) {
        Comment c = id == null ? null : comments.get(Integer.parseInt(id));
        if (c == null) throw new Fail(404, "Comment not found");
        return c;
    }

    JsonObject comment(Comment c, int me) {
        return obj("commentId", c.commentId, "user", author(c.author), "date", c.date, "edited", c.edited, "text", c.text,
                "activeStatus", true, "lastEditedDate", c.lastEditedDate, "numberOfLikes", c.likes.size(),
                "numberOfReports", c.reports.size(), "liked", c.likes.contains(me));
    }

    JsonObject likes(Collection<Integer> pfs, String page) {
        return obj("number_of_likes", pfs.size(),
                "User", arr(page(pfs.stream(), page).map(pf -> obj("pfNumber", pf, "userLocal", user(pf)))));
    }

    // ---- requests

    static final Map<String, String> RENAME = Map.of("note", "notes", "allowance", "isAllowance", "payRoll", "isPayRoll",
            "thereOtherIncomeAmount", "isThereOtherIncomeAmount", "flyingFromcity", "flyingFromcityInt",
            "flyingToCity", "flyingToCityInt");

    Req addRequest(int sender, int typeId, JsonObject body) {
        int manager = emp(sender).get("mangerPf").getAsInt();
        if (!emps.containsKey(manager)) throw new Fail(422, "There is no manager to receive this request");
        String today = LocalDate.now().toString();
        Req r = new Req();
        r.id = newId();
        r.sender = sender;
        // A manager's delegation, while it runs, sends the requests to the delegate.
        r.receiver = delegations.stream().filter(g -> g.get("pf").getAsInt() == manager && str(g, "fromDate").compareTo(today) <= 0
                && str(g, "toDate").compareTo(today) >= 0).map(g -> g.get("to").getAsInt()).findFirst().orElse(manager);
        r.typeId = typeId;
        r.status = PENDING;
        r.creationDate = r.statusUpdateDate = now();
        r.body = body;
        for (String k : new String[]{"typeId", "senderPfNumber", "receiverPfNumber"}) body.remove(k);
        reqs.put(r.id, r);
        notify(r.receiver, RECEIVE_REQUEST, emp(sender).get("userName").getAsString() + " sent you a request", sender, r);
        return r;
    }

    Req req(String id, int me) {
        Req r = id == null ? null : reqs.get(Integer.parseInt(id));
        if (r == null || (r.sender != me && r.receiver != me)) throw new Fail(404, "Request not found");
        return r;
    }

    /** Approve, reject or cancel: only a pending request changes, by its receiver (or, to cancel, its sender). */
    void decide(String id, int me, int status) {
        Req r = req(id, me);
        if ((status == CANCELED ? r.sender : r.receiver) != me) throw new Fail(403, "Not allowed");
        if (r.status != PENDING) throw new Fail(422, "This request is already " + STATUS[r.status].toLowerCase());
        r.status = status;
        r.statusUpdateDate = now();
        if (r.zms != null && status == APPROVED)
            for (JsonElement d : r.zms)
                for (JsonElement u : d.getAsJsonObject().getAsJsonArray("zmsAffectedUser")) {
                    JsonObject a = u.getAsJsonObject();
                    a.add("approvedPoints", a.get("requestedVoucherValue"));
                    a.add("approvedCash", a.get("requestedCashValue"));
                }
        if (r.zms != null)
            r.zms.forEach(d -> d.getAsJsonObject().getAsJsonArray("zmsAffectedUser")
                    .forEach(u -> u.getAsJsonObject().add("approvalStatus", status(r.status))));
        if (status != CANCELED)
            notify(r.sender, REQUEST, "Your request was " + STATUS[status].toLowerCase(), me, r);
    }

    static JsonObject status(int id) {
        return obj("approvalStatusId", id, "nameEn", STATUS[id]);
    }

    JsonObject request(Req r) {
        JsonObject o = new JsonObject(), b = r.body;
        b.entrySet().forEach(en -> o.add(RENAME.getOrDefault(en.getKey(), en.getKey()), en.getValue()));
        JsonObject sender = user(r.sender);
        sender.add("userLocal", user(r.sender));
        pickInto(o, obj("requestMasterId", r.id, "senderPfNumber", r.sender, "recieverPfNumber", r.receiver,
                "creationDate", r.creationDate, "statusUpdateDate", r.statusUpdateDate, "requestUser", sender,
                "approvalStatus", status(r.status), "requestTypes", find(s.requestTypes, "id", String.valueOf(r.typeId)),
                "zmsDetails", r.zms));
        switch (r.typeId) {
            case 1: case 2: case 3: case 4:
                o.add("externalLetters", pick(b, "toWhom", "language"));
                break;
            case 5: case 6: case 7: case 18: case 19:
                o.add("vacationDtails", pick(b, "dateStarting=fromDate", "dateEnding=toDate", "timeDay=timeoutDay",
                        "timeStarting=fromDate", "timeEnding=toDate"));
                // A time-out's day is kept as a date-time, as the preview reads it.
                if (b.has("timeoutDay"))
                    o.getAsJsonObject("vacationDtails").addProperty("timeDay", str(b, "timeoutDay") + " 00:00:00");
                break;
            case 12:
                o.add("diesel", pick(b, "literQuantity=literQauntity", "allowanceAmount", "installementsCount",
                        "deliveryAddress", "allowance", "payRoll", "note"));
                break;
            case 13:
                o.add("providenLoans", pick(b, "requestedLoanAmount", "currentBankInstallementAmount", "otherIncomeAmount",
                        "installementsCount", "thereOtherIncomeAmount"));
                break;
            case 14:
                o.add("airlineTicket", pickInto(pick(b, "departureDate", "returnDate", "numberOfAdults", "numberOfChildrens",
                        "numberOfInfants", "oneWayTicket=isOneWayTicket"), obj(
                        "airline", find(s.airlines, "airlinesId", str(b, "airlineId")),
                        "ticketClass", find(s.ticketClasses, "ticketId", str(b, "ticketClassId")),
                        "flyingFormCity", find(s.cities, "citiesId", str(b, "flyingFromcity")),
                        "arrivedCity", find(s.cities, "citiesId", str(b, "flyingToCity")))));
                break;
            case 15:
                o.add("hotelReservation", pick(b, "hotelName", "checkInDate", "checkOutDate", "numberRooms",
                        "numberOfAdults", "numberOfChildrens", "numberOfInfants"));
                break;
        }
        return o;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    JsonObject requests(Stream<Req> list, String page) {
        return obj("requests", arr(page(list, page).map(this::request)));
    }

    /** Days of approved annual leave, counted from each request's from and to dates. */
    long leaveTaken(int pf) {
        return reqs.values().stream().filter(r -> r.sender == pf && r.typeId == ANNUAL_LEAVE && r.status == APPROVED)
                .mapToLong(r -> days(str(r.body, "fromDate"), str(r.body, "toDate"))).sum();
    }

    /** Hours of approved time-out, counted from each request's from and to times. */
    BigDecimal timeoutTaken(int pf) {
        return BigDecimal.valueOf(reqs.values().stream().filter(r -> r.sender == pf && r.typeId == TIME_OUT && r.status == APPROVED)
                .mapToLong(r -> ChronoUnit.MINUTES.between(LocalTime.parse(str(r.body, "fromDate")), LocalTime.parse(str(r.body, "toDate"))))
                .sum()).divide(BigDecimal.valueOf(60), 2, RoundingMode.HALF_UP);
    }

    static long days(String from, String to) {
        try {
            return ChronoUnit.DAYS.between(LocalDate.parse(from.substring(0, 10)), LocalDate.parse(to.substring(0, 10))) + 1;
        } catch (RuntimeException e) {
            throw new Fail(400, "Dates must be given as yyyy-MM-dd");
        }
    }

    JsonObject balance(int pf) {
        JsonObject b = emp(pf).getAsJsonObject("balance");
        long current = b.get("current").getAsLong() - leaveTaken(pf);
        long total = current + b.get("previous").getAsLong() + b.get("carryover").getAsLong();
        String timeout = b.get("timeout").getAsBigDecimal().subtract(timeoutTaken(pf)).stripTrailingZeros().toPlainString();
        return obj("tIMEOUT_BALANCEField", timeout, "tOTALField", String.valueOf(total),
                "cURRENT_YEAR_BALANCEField", String.valueOf(current), "pREVIOUS_YEAR_BALANCEField", b.get("previous").getAsString(),
                "cARRYOVER_YEAR_BALANCEField", b.get("carryover").getAsString(), "sICK_LEAVE_BALANCEField", b.get("sick").getAsString());
    }

    /** The ZMS items in which pf is the rewarded employee. */
    Stream<JsonObject> zmsItems(int pf) {
        List<JsonObject> items = new ArrayList<>();
        reqs.values().stream().filter(r -> r.zms != null).forEach(r -> r.zms.forEach(d -> d.getAsJsonObject()
                .getAsJsonArray("zmsAffectedUser").forEach(u -> items.add(u.getAsJsonObject()))));
        return items.stream().filter(u -> u.getAsJsonObject("user").get("pfNumber").getAsInt() == pf);
    }

    int zmsPoints(int pf) {
        return emp(pf).get("zmsPoints").getAsInt() + zmsItems(pf).filter(u -> u.has("approvedPoints"))
                .mapToInt(u -> u.get("approvedPoints").getAsInt()).sum();
    }

    // ---- notifications

    void notify(int to, int type, String title, int from, Object about) {
        if (to == from) return;
        Note n = new Note();
        n.id = newId();
        n.to = to;
        JsonObject u = emp(from);
        n.data = obj("notificationId", n.id, "notificationType", String.valueOf(type), "notificationTitle", title,
                "notificationDate", now(), "userId", from, "username", u.get("userName"), "avatarUrl", u.get("avatarUrl"));
        if (about instanceof Post) {
            Post p = (Post) about;
            pickInto(n.data, obj("postId", p.postId, "numberOfLikes", p.likes.size(),
                    "numberOfComments", comments.values().stream().filter(c -> c.postId == p.postId).count()));
        } else if (about instanceof Req)
            pickInto(n.data, obj("requestMasterId", ((Req) about).id, "requestTypeId", ((Req) about).typeId));
        notes.add(0, n);
    }

    JsonObject unread(int me) {
        return obj("notification_count", notes.stream().filter(n -> n.to == me && !n.read).count());
    }

    // ---- Z-Giving

    double given(Predicate<Donation> which) {
        return donations.stream().filter(which).mapToDouble(d -> d.amount).sum();
    }

    JsonObject caseJson(Case c) {
        return obj("zgivingCaseId", c.zgivingCaseId, "target", c.target, "total", given(d -> d.caseId == c.zgivingCaseId),
                "active", c.active, "approved", c.approved, "zgivingDescription", c.zgivingDescription);
    }
}
