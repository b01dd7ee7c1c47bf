// Stand-in for the app's REST backend: its in-memory tables and the seed data set.
package com.mellevel.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tables of rows (LinkedHashMaps, camelCase keys; every row has a numeric "id" unique over all tables and an
 * "oid" string made from it). Seed:
 * <pre>
 * school 1  阳光幼儿园 (oid 00000000-0000-4000-8000-000000000001)
 * class 11  小一班, class 12  中一班
 * user 101  王园长 13800000001  role 1 (director) in school 1
 * user 102  李老师 13800000002  role 3 (head teacher) of class 11
 * user 103  张老师 13800000003  role 4 (teacher) of class 12
 * user 104  刘妈妈 13900000001  role 2 (parent) of child 201
 * child 201 豆豆, 202 乐乐 (class 11); 203 果果, 204 米米 (class 12); 205 朵朵 (no class yet: 刘妈妈's pending
 *           application to join class 11)
 * content sections 班级圈, 成长档案 (+ plaza 广场); one published and one pending (audit) content in class 11;
 * a notice, a notification, a questionnaire, an education task, camera channels 小一班教室 (class 11) and 操场, a message, a task pack
 * a dish (Monday breakfast), fee notices 九月餐费 (class 11) and 秋季托费 (school), packages 月卡/季卡, a carrier rate
 * SMS code 123456 logs in any seeded phone; any other code is refused; an unknown phone with the right code
 * gets "invalid_grant"/"no_such_user" and may register (POST /uapi/users) as a new user without a school.
 * </pre>
 * Roles: 0 admin, 1 director, 2 parent, 3 head teacher, 4 teacher, 5 visitor, 6 agent. Content posted by a
 * teacher waits for the director's audit (state 0) unless the school's audit settings are all off.
 */
public final class Store {

    public static final String SMS_CODE = "123456";
    public static final String DIRECTOR_PHONE = "13800000001";
    public static final String TEACHER_PHONE = "13800000002";

    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    private int seq = 1000;
    private int tokenSeq = 1;

    public static String describe() {
        return "school 1 阳光幼儿园; classes 11 小一班, 12 中一班; director 王园长 " + DIRECTOR_PHONE
                + "; teachers 李老师 " + TEACHER_PHONE + " (class 11), 张老师 13800000003 (class 12); parent 13900000001;"
                + " children 201-204 (205 applies to join class 11); SMS code " + SMS_CODE;
    }

    Store() {
        add("schools", map("id", 1, "name", "阳光幼儿园", "address", "和平路1号", "area", "1", "type", "1",
                "language", "0", "studentSum", "4", "regionId", "", "imageId", "", "creatorId", 101, "flags", 0));
        add("classes", map("id", 11, "schoolId", 1, "name", "小一班"));
        add("classes", map("id", 12, "schoolId", 1, "name", "中一班"));
        user(101, "王园长", DIRECTOR_PHONE, 1);
        user(102, "李老师", TEACHER_PHONE, 1);
        user(103, "张老师", "13800000003", 0);
        user(104, "刘妈妈", "13900000001", 1);
        role(101, 1, 0, 0, 1);
        role(102, 1, 11, 0, 3);
        role(103, 1, 12, 0, 4);
        child(201, "豆豆", 11, 0, "2019-03-01");
        child(202, "乐乐", 11, 1, "2019-05-12");
        child(203, "果果", 12, 1, "2018-09-20");
        child(204, "米米", 12, 0, "2018-11-02");
        role(104, 1, 11, 201, 2);
        child(205, "朵朵", 0, 1, "2019-07-07");
        add("applies", map("classId", 11, "childId", 205, "userId", 104, "relation", "妈妈", "result", 0));
        add("ads", map("id", 1, "type", 0, "adType", 0, "url", "https://www.example.com/ad", "coverUrl", "", "showTime", 3));
        String[][] grid = {{"班级管理", "qiaobei://app/class-mge", "4"}, {"学生管理", "qiaobei://app/student-mge", "4"},
                {"教师管理", "qiaobei://app/teacher-mge", "1"}, {"来通知啦", "qiaobei://app/notify-mge", "4"},
                {"发布任务", "qiaobei://app/create-task", "4"}, {"任务库", "qiaobei://app/task-library", "4"},
                {"视频审核", "qiaobei://app/content-audit-list", "1"}, {"宝贝在线", "qiaobei://app/monitor-list", "4"}};
        for (String[] g : grid) {
            add("options", map("group", 100002, "name", g[0], "targetUri", g[1], "minRole", Integer.valueOf(g[2]), "iconUrl", ""));
        }
        add("notices", map("schoolId", 1, "classId", 11, "type", "0", "title", "开学通知", "text", "9月1日开学，请准时入园。",
                "imageId", "", "creatorId", 101, "creationTime", now(), "readers", new ArrayList<Object>()));
        add("notifies", map("schoolId", 1, "userId", 101, "title", "春游通知", "content", "周五春游，请穿运动鞋。",
                "files", "[]", "targets", "[{\"type\":1,\"id\":11}]", "targetsStr", "小一班", "extraFlags", 0, "readCount", 0,
                "creationTime", now()));
        add("questions", map("schoolId", 1, "classId", 11, "title", "春游地点", "desc", "选一个地点", "multiple", "0",
                "overtime", "2099-12-31", "creatorId", 101, "options", Arrays.asList("公园", "动物园"), "creationTime", now()));
        add("eduTasks", map("schoolId", 1, "classIds", Arrays.asList(11), "userId", 102, "type", 1, "content", "和爸爸妈妈一起读绘本",
                "summary", "亲子阅读", "files", new ArrayList<Object>(), "tags", Arrays.asList("阅读"), "attributes", "",
                "publishTime", now(), "expireTime", "2099-12-31 00:00:00", "state", 1, "comments", new ArrayList<Object>(),
                "creationTime", now()));
        add("sections", map("kind", "content", "name", "班级圈", "minRole", 4, "relateType", 1));
        add("sections", map("kind", "content", "name", "成长档案", "minRole", 4, "relateType", 2));
        add("sections", map("kind", "plaza", "name", "广场", "minRole", 5, "relateType", 0));
        add("contents", map("sectionId", firstId("sections"), "schoolId", 1, "classId", 11, "childId", 201, "userId", 102,
                "body", "今天的手工课", "summary", "今天的手工课", "flags", 0, "visibility", 0, "state", 1,
                "files", Arrays.asList(map("Type", 0, "Url", "oss/seed/photo1.jpg", "Name", "photo1.jpg", "Size", 1024, "Duration", 0)),
                "tags", Arrays.asList("手工"), "likes", new ArrayList<Object>(), "pvCount", 0, "creationTime", now()));
        add("contents", map("sectionId", firstId("sections"), "schoolId", 1, "classId", 11, "childId", 202, "userId", 102,
                "body", "户外活动视频", "summary", "户外活动视频", "flags", 0, "visibility", 0, "state", 0,
                "files", Arrays.asList(map("Type", 2, "Url", "oss/seed/video1.mp4", "Name", "video1.mp4", "Size", 2048, "Duration", 10)),
                "tags", new ArrayList<Object>(), "likes", new ArrayList<Object>(), "pvCount", 0, "creationTime", now()));
        // the stored bytes of those two files (GET oss/seed/...): placeholders, not real media
        add("files", map("key", "seed/photo1.jpg", "data", "photo1".getBytes()));
        add("files", map("key", "seed/video1.mp4", "data", "video1".getBytes()));
        // week days are 0 (Monday) to 6; the video server of each channel and a parent's remaining seconds
        add("channels", map("name", "小一班教室", "schoolId", 1, "classIds", Arrays.asList(11), "week", "0,1,2,3,4",
                "times", Arrays.asList(map("begin", "08:00", "end", "17:00")), "deviceId", "DEV0001", "channelNo", "0",
                "serverHost", "video1.camera.example", "serverPort", 34567, "serverUser", "viewer1", "serverPwd", "pw1", "remainTime", 1800));
        add("channels", map("name", "操场", "schoolId", 1, "classIds", new ArrayList<Object>(), "week", "0,1,2,3,4,5,6",
                "times", Arrays.asList(map("begin", "07:30", "end", "18:00")), "deviceId", "DEV0002", "channelNo", "1",
                "serverHost", "video2.camera.example", "serverPort", 34568, "serverUser", "viewer2", "serverPwd", "pw2", "remainTime", 1800));
        add("messages", map("userId", 0, "title", "欢迎使用", "body", "欢迎来到阳光幼儿园", "sourceType", 0, "targetUri", "",
                "creationTime", now()));
        add("categories", map("name", "语言", "productType", 1));
        add("packs", map("name", "绘本阅读包", "categoryId", firstId("categories"), "coverUrl", "", "templateCount", 1));
        add("templates", map("packId", firstId("packs"), "name", "读一本绘本", "type", 1, "content", "和孩子读一本绘本",
                "coverUrl", "", "tags", Arrays.asList("阅读"), "attributes", "", "files", new ArrayList<Object>()));
        add("tags", map("text", "手工"));
        add("tags", map("text", "阅读"));
        // a dish, fee notices, video-service packages (setMeals) and the school's carrier package (rates)
        add("cookbooks", map("schoolId", 1, "week", "1", "type", "0", "name", "小米粥", "imageId", ""));
        add("payInfos", map("schoolId", 1, "classId", 11, "type", "1", "price", "300.00", "content", "九月餐费", "creatorId", 101));
        add("payInfos", map("schoolId", 1, "classId", 0, "type", "0", "price", "1500.00", "content", "秋季托费", "creatorId", 101));
        add("setMeals", map("schoolId", 1, "name", "月卡", "typename", "宝贝在线月卡", "mom", 1, "originalPrice", "30.00", "firstPrice", "20.00"));
        add("setMeals", map("schoolId", 1, "name", "季卡", "typename", "宝贝在线季卡", "mom", 3, "originalPrice", "90.00", "firstPrice", "60.00"));
        add("rates", map("schoolId", 1, "code", "R1001", "desc", "视频定向流量包 10元/月"));
    }

    // ---- seed helpers ----

    private void user(int id, String name, String mobile, int gender) {
        add("users", map("id", id, "mobile", mobile, "name", name, "nickname", name, "gender", gender,
                "birthday", "1990-01-01", "avatarUrl", "", "imageId", ""));
    }

    private void role(int userId, int schoolId, int classId, int childId, int role) {
        add("roles", map("userId", userId, "schoolId", schoolId, "classId", classId, "childId", childId, "role", role,
                "relation", role == 2 ? "妈妈" : ""));
    }

    private void child(int id, String name, int classId, int gender, String birthday) {
        add("children", map("id", id, "schoolId", 1, "classId", classId, "name", name, "gender", gender,
                "birthday", birthday, "hobbies", "画画", "avatarUrl", "", "imageId", ""));
    }

    // ---- table access ----

    public synchronized List<Map<String, Object>> all(String table) {
        return tables.computeIfAbsent(table, t -> new ArrayList<>());
    }

    /** Inserts a row, giving it an "id" (if absent), an "oid" and a "creationTime" (if absent). */
    public synchronized Map<String, Object> add(String table, Map<String, Object> row) {
        if (row.get("id") == null) row.put("id", ++seq);
        int id = num(row.get("id"));
        if (id > seq) seq = id;
        row.put("oid", oid(id));
        if (!row.containsKey("creationTime")) row.put("creationTime", now());
        all(table).add(row);
        return row;
    }

    /** The row whose id or oid equals key (a number, a numeric string or an oid). */
    public synchronized Map<String, Object> get(String table, Object key) {
        if (key == null) return null;
        String k = str(key);
        for (Map<String, Object> r : all(table)) {
            if (eq(r.get("id"), k) || k.equals(r.get("oid"))) return r;
        }
        return null;
    }

    /** Rows whose every given key equals the given value (loosely: 11, "11" and 11.0 are equal). */
    public synchronized List<Map<String, Object>> where(String table, Object... kv) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : all(table)) {
            boolean ok = true;
            for (int i = 0; i < kv.length; i += 2) ok &= eq(r.get((String) kv[i]), kv[i + 1]);
            if (ok) out.add(r);
        }
        return out;
    }

    public synchronized boolean remove(String table, Object key) {
        Map<String, Object> r = get(table, key);
        return r != null && all(table).remove(r);
    }

    public int firstId(String table) {
        return num(all(table).get(0).get("id"));
    }

    public synchronized String newToken(int userId) {
        String t = "at-" + userId + "-" + (tokenSeq++);
        add("tokens", map("token", t, "refresh", "rt-" + t, "userId", userId));
        return t;
    }

    /** The user a bearer token belongs to, or null. */
    public Map<String, Object> tokenUser(String token) {
        List<Map<String, Object>> t = where("tokens", "token", token);
        return t.isEmpty() ? null : get("users", t.get(0).get("userId"));
    }

    // ---- value helpers ----

    public static String oid(int id) {
        return String.format("00000000-0000-4000-8000-%012d", id);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    public static String str(Object v) {
        if (v == null) return null;
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return String.valueOf(v);
    }

    /** The number in v (Integer, Long, numeric string, or an oid's trailing digits), or null. */
    public static Integer num(Object v) {
        if (v == null) return null;
        if (v instanceof Number) {
            double d = ((Number) v).doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 1e9 ? (Integer) (int) d : null;
        }
        String s = String.valueOf(v).trim();
        if (s.matches("-?\\d+\\.0+")) s = s.substring(0, s.indexOf('.'));
        if (s.matches("-?\\d{1,9}")) return Integer.valueOf(s);
        if (s.matches("00000000-0000-4000-8000-\\d{12}")) return Integer.valueOf(s.substring(24));
        return null;
    }

    public static int num(Object v, int def) {
        Integer n = num(v);
        return n == null ? def : n;
    }

    public static boolean eq(Object a, Object b) {
        if (a == null || b == null) return a == b;
        Integer x = num(a), y = num(b);
        if (x != null && y != null) return x.intValue() == y.intValue();
        return str(a).equals(str(b));
    }
}
