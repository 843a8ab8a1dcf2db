// Part of the backend stand-in (see BackendStandIn): reads a multipart/form-data body into the call's
// parameters (text fields) and files (file parts by field name).
package backend;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

final class Multipart {

    private Multipart() {
    }

    static void read(byte[] body, String contentType, BackendStandIn.Call call) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        byte[] mark = boundary.getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, mark, 0);
        while (start >= 0) {
            int headStart = start + mark.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(body, mark, headStart);
            if (headEnd < 0 || next < 0) {
                return;
            }
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attribute(head, "name");
            if (name != null) {
                if (attribute(head, "filename") != null) {
                    call.files.put(name, content);
                } else {
                    // Text fields are always decoded as UTF-8 here, and any charset given in the
                    // part's own Content-Type header is ignored, although multipart/form-data lets
                    // a part declare one.
                    call.params.addProperty(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            start = next;
        }
    }

    private static String attribute(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int from = i + key.length() + 3;
        return head.substring(from, head.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
