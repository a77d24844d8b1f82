/* Stand-in for the radio SDK's v6 API client fm.qingting.sdk.openapi.v6.QTAPI (loaded by name by
 * QtOpenApiAgent). The radio service can't be had: requests go to the radio stand-in server
 * (com.pelraren.stub.radio.RadioServer), whose base URL is the system property qingting.server.
 * Answers come back on the main thread, as the SDK gives them. */
package fm.qingting.sdk.openapi.v6;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import fm.qingting.common.QTBaseParam;
import fm.qingting.common.QtApi;
import fm.qingting.sdk.QTCallback;
import fm.qingting.sdk.QTRequest;
import fm.qingting.sdk.QTResponse;
import fm.qingting.sdk.model.v6.LiveProgramInfo;
import fm.qingting.sdk.params.v6.QTAllChannelsParam;
import fm.qingting.sdk.params.v6.QTLiveChannelParam;
import fm.qingting.sdk.params.v6.QTLiveProgramsParam;
import fm.qingting.sdk.params.v6.QTOnDemandProgramsParam;
import fm.qingting.sdk.params.v6.QTProgramDetailParam;
import fm.qingting.sdk.params.v6.QTSearchParam;
import fm.qingting.util.HttpHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class QTAPI implements QtApi {
    private static final QTAPI INSTANCE = new QTAPI();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    private String clientId;
    private String liveChannelId;

    public static QTAPI getInstance() {
        return INSTANCE;
    }

    @Override
    public void init(Context context, String integrationId, String clientId, String clientSecret, QTCallback callback, boolean debug) {
        this.clientId = clientId;
        request(new QTRequest(QTRequest.RequestType.GET_ACCESS, callback), debug);
    }

    @Override
    public void setEnableDebug(boolean enabled) {
    }

    public void request(QTRequest request) {
        request(request, false);
    }

    @Override
    public void request(final QTRequest request, boolean debug) {
        executor.execute(() -> {
            QTResponse response = call(request);
            if (request.getCallback() != null) {
                main.post(() -> request.getCallback().onQTCallback(response));
            }
        });
    }

    private QTResponse call(QTRequest request) {
        String base = System.getProperty("qingting.server");
        String path = path(request);
        if (base == null || path == null) {
            return new QTResponse(request, QTResponse.ResultCode.FAILURE, 404, new byte[0]);
        }
        HttpHelper.Response r = HttpHelper.create(null, false).request(base + path, "client_id=" + enc(clientId));
        if (r.body == null) {
            return new QTResponse(request, QTResponse.ResultCode.FAILURE, r.code, new byte[0]);
        }
        int errorno = 0;
        Object result = null;
        try {
            JSONObject json = new JSONObject(r.body);
            errorno = json.optInt("errorno");
            if (request.getRequestType() == QTRequest.RequestType.GET_LIVE_PROGRAMS && errorno == 0) {
                ArrayList<LiveProgramInfo> programs = new ArrayList<>();
                JSONArray data = json.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    LiveProgramInfo p = new LiveProgramInfo();
                    p.fromJson(data.getJSONObject(i));
                    programs.add(p);
                }
                result = programs;
            }
        } catch (Exception e) {
            errorno = -1;
        }
        QTResponse response = new QTResponse(request, errorno == 0 ? QTResponse.ResultCode.SUCCESS : QTResponse.ResultCode.FAILURE,
                errorno, r.body.getBytes(StandardCharsets.UTF_8));
        response.setResult(result);
        return response;
    }

    private String path(QTRequest request) {
        QTBaseParam p = request.getParam();
        switch (request.getRequestType()) {
            case GET_ACCESS:
                return "/access";
            case GET_CATEGORIES:
                return "/categories";
            case GET_ALL_CHANNELS: {
                QTAllChannelsParam a = (QTAllChannelsParam) p;
                return "/categories/" + enc(a.getmCategoryId()) + "/channels?page=" + enc(a.getmCurrentPage());
            }
            case GET_ON_DEMAND_PROGRAMS: {
                QTOnDemandProgramsParam a = (QTOnDemandProgramsParam) p;
                return "/channels/" + enc(a.getmChannelId()) + "/programs?page=" + enc(a.getmCurrentPage());
            }
            case GET_LIVE_CHANNEL_DETAIL:
                liveChannelId = ((QTLiveChannelParam) p).getmChannelId();
                return "/live/" + enc(liveChannelId);
            case GET_LIVE_PROGRAMS: {
                String channel = p instanceof QTLiveProgramsParam ? ((QTLiveProgramsParam) p).getmChannelId() : liveChannelId;
                return "/live/" + enc(channel) + "/programs?day=" + request.getLiveDayOfWeek();
            }
            case GET_PROGRAM_DETAIL:
                return "/programs/" + enc(((QTProgramDetailParam) p).getmProgramId());
            case SEARCH:
                return "/search?k=" + enc(((QTSearchParam) p).getKeyWord());
            default:
                return null;
        }
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}

