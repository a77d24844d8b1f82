/*
 * Part of the stand-in for the vendor's servers (see VendorServer): the cloud storage the app uploads
 * pictures to (an OSS bucket) and the token service that grants the upload. The OSS SDK addresses an
 * IP endpoint path-style, so an object arrives as PUT /<bucket>/<key>; the stored bytes are served
 * back at the same path, which is the picture's URL.
 */
package com.pelraren.stub.server;

import static com.pelraren.stub.server.VendorServer.obj;

import com.pelraren.stub.server.VendorServer.ApiError;
import com.pelraren.stub.server.VendorServer.Raw;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Storage {
    private static final String BUCKET = "img02-media";
    private final VendorServer server;
    private final Map<String, byte[]> objects = new HashMap<>();   // key -> bytes
    private final Set<String> grantedKeys = new HashSet<>();       // access key ids the token service gave
    private final SecureRandom random = new SecureRandom();

    Storage(VendorServer server) {
        this.server = server;
    }

    void register() {
        // The token service (STS) answers the SDK's credentials provider, without the envelope.
        server.route("GET", "baseURL/api/v1/getSTSToken", r -> {
            String id = "STS." + Long.toHexString(random.nextLong());
            grantedKeys.add(id);
            return new Raw(200, obj("StatusCode", 200, "AccessKeyId", id, "AccessKeySecret", Long.toHexString(random.nextLong()),
                    "SecurityToken", Long.toHexString(random.nextLong()),
                    "Expiration", Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString()));
        });
        server.route("PUT", VendorServer.DEFAULT_HOST + "/" + BUCKET + "/app/{name}", r -> {
            // the SDK signs with an access key the token service granted: "OSS <id>:<sig>" (or V4's "Credential=<id>/...")
            Matcher m = Pattern.compile("(?:OSS |Credential=)([^:/,\\s]+)").matcher(String.valueOf(r.header("Authorization")));
            if (!m.find() || !grantedKeys.contains(m.group(1))) return new Raw(403, obj("Code", "AccessDenied"));
            if (r.raw.length == 0) throw new ApiError(400, "empty object");
            objects.put("app/" + r.vars.get(0), r.raw);
            return new Raw(200, new byte[0]);
        });
        server.route("GET", VendorServer.DEFAULT_HOST + "/" + BUCKET + "/app/{name}", r -> {
            byte[] b = objects.get("app/" + r.vars.get(0));
            return b == null ? new Raw(404, obj("Code", "NoSuchKey")) : new Raw(200, b);
        });
    }

    /** Keeps what another service made (the wall elf's pictures) as an upload would; its URL. */
    String keep(String name, byte[] bytes) {
        objects.put("app/" + name, bytes);
        return server.baseUrl() + "/" + BUCKET + "/app/" + name;
    }
}
