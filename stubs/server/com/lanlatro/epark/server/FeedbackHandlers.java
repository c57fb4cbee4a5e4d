package com.lanlatro.epark.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: complaints and feedback. A complaint is listed in its user's history
 * ({@code getComplaintList}, newest first, by pageIndex/pageSize); a reply given with
 * {@link #reply} shows in its detail and counts in the user's {@code unreadcnt} until the detail
 * is read.
 */
public final class FeedbackHandlers {
    /** Complaint types by code, as the app sends them. */
    static final List<String> TYPES = Arrays.asList("5", "6", "7", "8");

    /** One complaint. */
    public static class Complaint {
        public final String id;
        public final String userId;
        public final String type;
        public final String extend1;
        public final String extend2;
        public final String content;
        public final String picname;
        final long time = System.currentTimeMillis();
        public String reply;
        long replyTime;
        boolean replyRead;

        Complaint(String id, Map<String, String> q) {
            this.id = id;
            userId = q.get("u");
            type = q.get("complainttype");
            extend1 = q.get("extend1");
            extend2 = q.get("extend2");
            content = q.get("content");
            picname = q.get("picname");
        }
    }

    private final ParkServer server;
    /** All complaints, oldest first. */
    public final List<Complaint> complaints = new ArrayList<>();

    FeedbackHandlers(ParkServer server) {
        this.server = server;
        server.on("getOpinionType", q -> {
            Map<String, Object> r = ParkServer.ok();
            r.put("data", Arrays.asList("其他", "道路停车", "停车场", "充电桩"));
            return r;
        });
        server.on("addComplain", this::addComplain);
        server.on("getComplaintList", this::list);
        server.on("getComplaintDetail", this::detail);
    }

    /** Replies to a complaint, as the operator does; the user has one more unread reply. */
    public void reply(String id, String text) {
        synchronized (server) {
            Complaint c = find(id, null);
            if (c.reply == null || c.replyRead)
                server.users.get(c.userId).unreadcnt++;
            c.reply = text;
            c.replyTime = System.currentTimeMillis();
            c.replyRead = false;
        }
    }

    private Map<String, Object> addComplain(Map<String, String> q) {
        if (server.users.get(q.get("u")) == null)
            return ParkServer.fail("请先登录");
        if (!TYPES.contains(q.get("complainttype")))
            return ParkServer.fail("请选择反馈类型");
        if (q.get("content") == null || q.get("content").trim().isEmpty())
            return ParkServer.fail("请输入反馈内容");
        if (q.get("picname") != null && !server.files.containsKey(q.get("picname")))
            return ParkServer.fail("图片不存在");
        complaints.add(new Complaint(String.valueOf(complaints.size() + 1), q));
        return ParkServer.ok();
    }

    private Map<String, Object> list(Map<String, String> q) {
        if (server.users.get(q.get("u")) == null)
            return ParkServer.fail("请先登录");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Complaint c : complaints) {
            if (c.userId.equals(q.get("u")))
                rows.add(row(c, new LinkedHashMap<>()));
        }
        Collections.reverse(rows);
        int size = Integer.parseInt(q.getOrDefault("pageSize", "10"));
        int from = Math.min(rows.size(), (Integer.parseInt(q.getOrDefault("pageIndex", "1")) - 1) * size);
        Map<String, Object> r = ParkServer.ok();
        r.put("data", rows.subList(from, Math.min(rows.size(), from + size)));
        return r;
    }

    private Map<String, Object> detail(Map<String, String> q) {
        Complaint c = find(q.get("id"), q.get("u"));
        if (c == null)
            return ParkServer.fail("反馈不存在");
        if (c.reply != null && !c.replyRead) {
            c.replyRead = true;
            server.users.get(c.userId).unreadcnt--;
        }
        return row(c, ParkServer.ok());
    }

    /** The complaint with this id (of this user, unless null), or null. */
    private Complaint find(String id, String userId) {
        for (Complaint c : complaints) {
            if (c.id.equals(id) && (userId == null || c.userId.equals(userId)))
                return c;
        }
        return null;
    }

    private Map<String, Object> row(Complaint c, Map<String, Object> r) {
        r.put("id", c.id);
        r.put("content", c.content);
        r.put("piclist", c.picname == null ? Collections.emptyList()
                : Collections.singletonList(server.root() + "/file/" + c.picname));
        r.put("addcomplainttime", String.valueOf(c.time));
        if (c.reply != null) {
            r.put("compreplyinfo", c.reply);
            r.put("compreplytime", String.valueOf(c.replyTime));
        }
        return r;
    }
}
