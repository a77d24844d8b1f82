/*
 * Stand-in for the radio player of a screenless projector model: the phone's radio screen sends it a
 * channel's play list and play commands (action 10, data.type: -1 a new list played from data.pos,
 * 2 play, 3 pause, 4 next, 6 repeat one, 7 repeat the list). The older app's music page sends songs the
 * same way: type 0 a song list played from data.pos (songs named by id, without url), type 1 a music
 * radio channel (data.radio.channelId), whose songs it asks the music service (system property
 * music.server) for. It fetches the playing entry's stream from the radio service (a relative path goes
 * to the media host qingting.media; a song by id is music/{id}.wav there) and keeps what it plays.
 */
package com.pelraren.stub.projector;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public final class RadioPlayback {
    private final List<JsonObject> list = new ArrayList<>();
    private int pos = -1;
    private String state = "STOPPED";
    private boolean repeatOne;
    private long fetched;

    /** Carries out one action-10 command; a command without data is ignored. */
    synchronized void command(JsonObject msg) {
        JsonElement d = msg.get("data");
        if (d == null || !d.isJsonObject() || !d.getAsJsonObject().has("type")) return;
        JsonObject data = d.getAsJsonObject();
        switch (data.get("type").getAsInt()) {
            case 1: {
                list.clear();
                String channel = data.getAsJsonObject("radio").get("channelId").getAsString();
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("music.server", "http://127.0.0.1")
                            + "/music/channels/" + channel).openConnection();
                    try (InputStream in = c.getInputStream()) {
                        JsonElement songs = com.google.gson.JsonParser.parseString(new String(in.readAllBytes(),
                                java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject().get("data");
                        for (JsonElement e : songs.getAsJsonArray()) list.add(e.getAsJsonObject());
                    }
                } catch (Exception e) {
                    // an unknown channel or no music service: nothing to play
                }
                play(0);
                break;
            }
            case 0:
            case -1: {
                list.clear();
                JsonArray items = data.has("playlist") ? data.getAsJsonArray("playlist") : new JsonArray();
                for (JsonElement e : items) list.add(e.getAsJsonObject());
                play(data.has("pos") ? data.get("pos").getAsInt() : 0);
                break;
            }
            case 2: if (pos >= 0) state = "PLAYING"; break;
            case 3: if (pos >= 0) state = "PAUSED"; break;
            case 4: if (!list.isEmpty()) play(repeatOne ? pos : (pos + 1) % list.size()); break;
            case 6: repeatOne = true; break;
            case 7: repeatOne = false; break;
            default:
        }
    }

    private void play(int index) {
        if (index < 0 || index >= list.size()) { state = "STOPPED"; pos = -1; return; }
        pos = index;
        JsonObject entry = list.get(index);
        String url = entry.has("url") ? entry.get("url").getAsString() : entry.has("id") ? "music/" + entry.get("id").getAsString() + ".wav" : "";
        if (!url.startsWith("http")) url = "http://" + System.getProperty("qingting.media", "127.0.0.1") + "/" + url;
        fetched = 0;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(3000);
            c.setReadTimeout(3000);
            try (InputStream in = c.getInputStream()) {
                fetched = in.readAllBytes().length;
            }
            state = fetched > 0 ? "PLAYING" : "STOPPED";
        } catch (Exception e) {
            state = "STOPPED";
        }
        ProjectorStub.log("radio " + state + " " + (entry.has("title") ? entry.get("title").getAsString() : url));
    }

    public synchronized String state() { return state; }

    /** The title of the entry playing (or paused), null when stopped. */
    public synchronized String title() {
        return pos < 0 ? null : list.get(pos).get("title").getAsString();
    }

    public synchronized long bytesFetched() { return fetched; }
}
