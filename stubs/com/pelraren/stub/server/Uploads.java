/*
 * Part of the stand-in for the vendor's servers (see VendorServer): the cloud storage (Aliyun OSS)
 * that the app uploads pictures and videos to, and the vendor's STS endpoint that hands out the
 * temporary keys for it. A key pair is issued on request; an upload must carry an issued key and
 * its security token; what is uploaded is kept and served back under its object key.
 */
package com.pelraren.stub.server;

import static com.pelraren.stub.server.VendorServer.obj;

import com.pelraren.stub.server.VendorServer.Raw;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;

final class Uploads {
    /** The bucket the app names (UploadManager.OSS_BUCKET_NAME); path style, as the SDK uses for an IP endpoint. */
    static final String BUCKET = "img02-media";

    private final VendorServer server;
    private final Map<String, String> tokens = new HashMap<>();   // security token -> access key id
    final Map<String, byte[]> objects = new HashMap<>();          // object key -> bytes
    private final SecureRandom random = new SecureRandom();

    Uploads(VendorServer server) {
        this.server = server;
    }

    private String hex(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    void register() {
        // The STS answer is read by OSSAuthCredentialsProvider as it is (no envelope).
        server.route("GET", "baseURL/api/v1/getSTSToken", r -> {
            String id = "STS." + hex(8), token = hex(24);
            tokens.put(token, id);
            return new Raw(200, obj("StatusCode", 200, "AccessKeyId", id, "AccessKeySecret", hex(16), "SecurityToken", token,
                    "Expiration", Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString()));
        });
        server.route("PUT", VendorServer.DEFAULT_HOST + "/" + BUCKET + "/app/{name}", r -> {
            String token = String.valueOf(r.header("x-oss-security-token")), auth = String.valueOf(r.header("Authorization"));
            String id = tokens.get(token);
            if (id == null || !auth.startsWith("OSS " + id + ":")) {
                return new Raw(403, obj("Code", "InvalidAccessKeyId", "Message", "The OSS Access Key Id you provided does not exist."));
            }
            if (r.raw.length == 0) return new Raw(400, obj("Code", "InvalidArgument", "Message", "empty object"));
            objects.put("app/" + r.vars.get(0), r.raw);
            return new Raw(200, obj("key", "app/" + r.vars.get(0), "size", r.raw.length));
        });
        server.route("GET", VendorServer.DEFAULT_HOST + "/" + BUCKET + "/app/{name}", r -> {
            byte[] data = objects.get("app/" + r.vars.get(0));
            return data == null ? new Raw(404, obj("Code", "NoSuchKey")) : new Raw(200, data);
        });
    }
}
