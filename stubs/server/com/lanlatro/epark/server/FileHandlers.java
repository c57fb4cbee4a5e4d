package com.lanlatro.epark.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Backend stand-in: file upload and download. An upload is a multipart POST to
 * {@code /epark/upload} with the signed map in the query; the part holds the file, which the
 * server keeps under the map's {@code fileName} and serves at {@code /file/<fileName>}.
 */
final class FileHandlers {
    private FileHandlers() {
    }

    static void register(ParkServer server) {
        server.on("upLoadImgForJingzhou", q -> {
            if (server.users.get(q.get("u")) == null)
                return ParkServer.fail("请先登录");
            byte[] file = server.files.get(q.get("fileName"));
            return file == null || file.length == 0 ? ParkServer.fail("文件为空") : ParkServer.ok();
        });
        server.http.createContext("/file/", ex -> {
            byte[] file;
            synchronized (server) {
                file = server.files.get(ex.getRequestURI().getPath().substring("/file/".length()));
            }
            ex.getResponseHeaders().add("Content-Type", "image/jpeg");
            ex.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
            if (file != null)
                ex.getResponseBody().write(file);
            ex.close();
        });
    }

    /** The body of the multipart part with this name, or null. */
    static byte[] part(HttpExchange ex, String name) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary="))
            return null;
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; )
            buf.write(b, 0, n);
        // ISO-8859-1 keeps one char per byte, so indexes in the text are indexes in the body.
        String body = new String(buf.toByteArray(), StandardCharsets.ISO_8859_1);
        int at = body.indexOf("name=\"" + name + "\"");
        if (at < 0)
            return null;
        int start = body.indexOf("\r\n\r\n", at) + 4;
        int end = body.indexOf("\r\n" + boundary, start);
        return start < 4 || end < 0 ? null : body.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
    }
}
