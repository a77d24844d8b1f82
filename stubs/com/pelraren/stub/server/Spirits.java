/*
 * Part of the stand-in for the vendor's servers (see VendorServer): the wall elf's picture generation,
 * app/v4/spirit/v2/generate, a multipart form with "req" ({sn, generateType[, originFile]}) and, to upload,
 * "file". Upload (1): the picture is decoded and its figure told from the background (the corners' colour);
 * the original, the figure cut out (joint) and its mask go to the storage stand-in. Render (2): from an
 * original it gave, the figure's run and jump animations (strips of frames) go there too. A picture with no
 * figure is refused with code 130070001, which the app shows; the device must be the user's.
 */
package com.pelraren.stub.server;

import static com.pelraren.stub.server.VendorServer.obj;
import static com.pelraren.stub.server.VendorServer.s;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelraren.stub.server.VendorServer.ApiError;
import com.pelraren.stub.server.VendorServer.Req;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

final class Spirits {
    private final VendorServer server;
    private final Storage storage;
    private final Map<String, BufferedImage> figures = new HashMap<>();   // original's URL -> the figure cut out
    private final Map<String, String> owners = new HashMap<>();           // original's URL -> openId
    private int next = 1;

    Spirits(VendorServer server, Storage storage) {
        this.server = server;
        this.storage = storage;
    }

    void register() {
        server.route("POST", "mobileBFFUrl/app/v4/spirit/v2/generate", r -> {
            String openId = s(r.user(), "openId");
            Map<String, byte[]> parts = parts(r);
            JsonObject req = JsonParser.parseString(new String(parts.getOrDefault("req", "{}".getBytes()), StandardCharsets.UTF_8)).getAsJsonObject();
            String sn = req.has("sn") ? req.get("sn").getAsString() : "";
            if (server.accounts.devicesOf(openId).stream().noneMatch(d -> s(d, "sn").equals(sn)) && !server.accounts.sharedWith(sn, openId))
                throw new ApiError(400, "设备不属于当前用户");
            int type = req.has("generateType") ? req.get("generateType").getAsInt() : 0;
            if (type == 1) return upload(openId, parts.get("file"));
            if (type == 2) return render(openId, req.has("originFile") ? req.get("originFile").getAsString() : "");
            throw new ApiError(400, "generateType " + type + " unknown");
        });
    }

    private JsonObject upload(String openId, byte[] file) {
        BufferedImage img = read(file);
        int w = img.getWidth(), h = img.getHeight();
        int[] corners = {img.getRGB(0, 0), img.getRGB(w - 1, 0), img.getRGB(0, h - 1), img.getRGB(w - 1, h - 1)};
        BufferedImage mask = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB), joint = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        int left = w, top = h, right = -1, bottom = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = img.getRGB(x, y);
                boolean figure = (p >>> 24) > 127;
                for (int c : corners) figure &= (c >>> 24) <= 127 || distance(p, c) > 60;
                mask.setRGB(x, y, figure ? 0xffffffff : 0xff000000);
                joint.setRGB(x, y, figure ? p | 0xff000000 : 0);
                if (figure) {
                    left = Math.min(left, x); top = Math.min(top, y); right = Math.max(right, x); bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) throw new ApiError(130070001, "未识别到主体，请换一张照片");
        int id = next++;
        String origin = storage.keep("elf-origin_" + id + ".png", png(img));
        figures.put(origin, joint.getSubimage(left, top, right - left + 1, bottom - top + 1));
        owners.put(origin, openId);
        return obj("originFile", origin, "jointFile", storage.keep("elf-joint_" + id + ".png", png(joint)),
                "maskFile", storage.keep("elf-mask_" + id + ".png", png(mask)));
    }

    private JsonObject render(String openId, String origin) {
        BufferedImage figure = figures.get(origin);
        if (figure == null || !openId.equals(owners.get(origin))) throw new ApiError(400, "原图不存在");
        String id = origin.substring(origin.lastIndexOf('_') + 1, origin.lastIndexOf('.'));
        return obj("runFile", storage.keep("elf-run_" + id + ".png", png(frames(figure, false))),
                "jumpFile", storage.keep("elf-jump_" + id + ".png", png(frames(figure, true))));
    }

    /** Six frames side by side: the figure crossing its frame (run) or rising and landing (jump). */
    private static BufferedImage frames(BufferedImage figure, boolean jump) {
        int n = 6, fw = figure.getWidth() * 2, fh = figure.getHeight() * 2;
        BufferedImage out = new BufferedImage(fw * n, fh, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = out.createGraphics();
        for (int i = 0; i < n; i++) {
            double t = i / (double) (n - 1);
            int x = jump ? (fw - figure.getWidth()) / 2 : (int) (t * (fw - figure.getWidth()));
            int y = (int) ((fh - figure.getHeight()) * (jump ? 1 - 4 * t * (1 - t) : 1));
            g.drawImage(figure, i * fw + x, y, null);
        }
        g.dispose();
        return out;
    }

    private static int distance(int a, int b) {
        int d = 0;
        for (int shift = 0; shift < 24; shift += 8) d += Math.abs(((a >> shift) & 0xff) - ((b >> shift) & 0xff));
        return d;
    }

    private static BufferedImage read(byte[] file) {
        try {
            BufferedImage img = file == null ? null : ImageIO.read(new ByteArrayInputStream(file));
            if (img == null) throw new ApiError(400, "请上传图片");
            return img;
        } catch (IOException e) {
            throw new ApiError(400, "请上传图片");
        }
    }

    private static byte[] png(BufferedImage img) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The parts of a multipart/form-data body by name (bytes kept as they came). */
    private static Map<String, byte[]> parts(Req r) {
        Map<String, byte[]> out = new HashMap<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(r.header("Content-Type")));
        if (!b.find()) throw new ApiError(400, "not a form");
        for (String part : new String(r.raw, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + b.group(1)))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
            if (!name.find()) continue;
            String data = part.substring(head + 4);
            out.put(name.group(1), (data.endsWith("\r\n") ? data.substring(0, data.length() - 2) : data).getBytes(StandardCharsets.ISO_8859_1));
        }
        return out;
    }
}
