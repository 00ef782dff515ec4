/*
 * Parses request bodies: parseForm decodes an urlencoded string into an insertion-ordered map,
 * where a repeated key keeps its last value, and parseMultipart takes the boundary from the
 * content type, then scans the raw bytes with indexOf, reading each part's name, filename and
 * content type from its header lines and copying its bytes up to the next delimiter.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Request plumbing for ApiServer: the error it answers with, urlencoded forms and multipart/form-data bodies. */
final class Http {
    private Http() {}

    static final class Error extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final String key;
        Error(int code, String key, String message) { super(message); this.code = code; this.key = key; }
    }

    static final class Part {
        String name, filename, contentType;
        byte[] data;
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** Splits a multipart/form-data body into its parts (name, filename, content type, bytes). */
    static List<Part> parseMultipart(byte[] body, String contentType) {
        List<Part> parts = new ArrayList<>();
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!contentType.startsWith("multipart/") || !bm.find()) return parts;
        byte[] dash = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] delim = ("\r\n--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf = {'\r', '\n'}, blank = {'\r', '\n', '\r', '\n'};
        int first = indexOf(body, dash, 0);
        int cursor = first < 0 ? body.length : first + dash.length;
        while (cursor + 1 < body.length && !(body[cursor] == '-' && body[cursor + 1] == '-')) {
            int lineEnd = indexOf(body, crlf, cursor);
            if (lineEnd < 0) break;
            int start = lineEnd + 2, next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = body[start] == '\r' && body[start + 1] == '\n' ? start - 2 : indexOf(body, blank, start);
            if (headEnd < 0 || headEnd > next) break;
            Part p = new Part();
            for (String line : new String(body, start, Math.max(0, headEnd - start), StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    p.name = headerParam(line, "name");
                    p.filename = headerParam(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    p.contentType = line.substring(13).trim();
                }
            }
            p.data = Arrays.copyOfRange(body, headEnd + 4, next);
            parts.add(p);
            cursor = next + delim.length;
        }
        return parts;
    }

    static String headerParam(String line, String key) {
        Matcher m = Pattern.compile(";\\s*" + key + "=\"([^\"]*)\"").matcher(line);
        return m.find() ? m.group(1).replace("%22", "\"") : null;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
