/*
 * Stand-in endpoints of the video part: the paged video list (TumorApiClient.getVideoList), each
 * video's file (a small file generated per video, with Range support, as DownloadThread resumes it)
 * and its thumbnails (the image and its "_small" copy, as VideoManager saves them).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class VideoEndpoints {

    private static final Pattern FILE = Pattern.compile("/video/file/(\\d+)\\.\\w+");
    private static final Pattern IMAGE = Pattern.compile("/video/img/(\\d+)(_small)?\\.jpg");
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    /**
     * While set, ranged file replies (the download itself, not the length check before it) wait
     * until it is counted down (at most 10 s): a slow network, so that a test can act while a
     * download is under way.
     */
    public static volatile CountDownLatch fileGate;

    private VideoEndpoints() {
    }

    public static void register(Backend backend) {
        backend.on("/tumor.php", "action", "get_video_list", request -> {
            List<JsonObject> rows = Backend.page(backend.table("video_list"),
                    request.intParam("start", 0), request.intParam("rows", 10));
            JsonArray data = new JsonArray();
            for (JsonObject row : rows) {
                data.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("code", "1");
            reply.add("data", data);
            return Backend.Reply.json(reply.toString());
        });
        backend.on("/video/file/*", VideoEndpoints::file);
        backend.on("/video/img/*", VideoEndpoints::image);
    }

    /** The file of video {@code id}: {@link #fileSize} bytes of {@link #fileByte}. */
    public static byte[] fileContent(int id) {
        byte[] content = new byte[fileSize(id)];
        for (int i = 0; i < content.length; i++) {
            content[i] = fileByte(id, i);
        }
        return content;
    }

    static int fileSize(int id) {
        return 65536 + 1024 * (id - 100);
    }

    static byte fileByte(int id, int offset) {
        return (byte) (offset * 31 + id + (offset >> 8));
    }

    private static Backend.Reply file(Backend.Request request) throws InterruptedException {
        Matcher name = FILE.matcher(request.path);
        if (!name.matches()) {
            return Backend.Reply.notFound();
        }
        byte[] content = fileContent(Integer.parseInt(name.group(1)));
        String range = request.header("Range");
        CountDownLatch gate = fileGate;
        if (gate != null && range != null) {
            gate.await(10, TimeUnit.SECONDS);
        }
        Matcher bytes = range == null ? null : RANGE.matcher(range.trim());
        if (bytes == null || !bytes.matches()) {
            return new Backend.Reply(200, "video/mp4", content);
        }
        int start = Integer.parseInt(bytes.group(1));
        int end = bytes.group(2).isEmpty() ? content.length - 1
                : Math.min(Integer.parseInt(bytes.group(2)), content.length - 1);
        if (start > end) {
            Backend.Reply reply = new Backend.Reply(416, "text/plain", new byte[0]);
            reply.headers.put("Content-Range", "bytes */" + content.length);
            return reply;
        }
        byte[] part = new byte[end - start + 1];
        System.arraycopy(content, start, part, 0, part.length);
        Backend.Reply reply = new Backend.Reply(206, "video/mp4", part);
        reply.headers.put("Content-Range", "bytes " + start + "-" + end + "/" + content.length);
        reply.headers.put("Accept-Ranges", "bytes");
        return reply;
    }

    /** A plain JPEG, one colour per video; the "_small" copy is smaller. */
    private static Backend.Reply image(Backend.Request request) throws IOException {
        Matcher name = IMAGE.matcher(request.path);
        if (!name.matches()) {
            return Backend.Reply.notFound();
        }
        int id = Integer.parseInt(name.group(1));
        boolean small = name.group(2) != null;
        BufferedImage image = new BufferedImage(small ? 80 : 320, small ? 60 : 180, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.getHSBColor((id % 13) / 13f, 0.5f, 0.8f));
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return new Backend.Reply(200, "image/jpeg", out.toByteArray());
    }
}
