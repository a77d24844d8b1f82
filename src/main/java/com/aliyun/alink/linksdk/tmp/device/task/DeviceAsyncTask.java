/*
 * Base for device tasks run as steps of a FlowTask chain: it holds a device session, its
 * connection and a result listener, and casts the untyped dispatch and start calls from FlowTask
 * to ConnectRequest and ConnectResponse. Fluent setters configure a task before it runs and return
 * the subclass type through self. When a step starts, the connection is taken from the session if
 * none is set yet. On completion or error the listener is cleared before it is called, so only the
 * first outcome reaches it.
 */
package com.aliyun.alink.linksdk.tmp.device.task;

import com.aliyun.alink.linksdk.tmp.api.DeviceBasicData;
import com.aliyun.alink.linksdk.tmp.config.DeviceConfig;
import com.aliyun.alink.linksdk.tmp.connect.ConnectRequest;
import com.aliyun.alink.linksdk.tmp.connect.ConnectResponse;
import com.aliyun.alink.linksdk.tmp.connect.ConnectionHandle;
import com.aliyun.alink.linksdk.tmp.device.DeviceSession;
import com.aliyun.alink.linksdk.tmp.devicemodel.DeviceModel;
import com.aliyun.alink.linksdk.tmp.listener.IDevListener;
import com.aliyun.alink.linksdk.tmp.listener.IDevRawDataListener;
import com.aliyun.alink.linksdk.tmp.utils.ErrorInfo;
import com.aliyun.alink.linksdk.tmp.utils.LogCat;

/**
 * Task should be the concrete subclass itself, since the constructor casts this to Task.
 */
public abstract class DeviceAsyncTask<Task> extends FlowTask {
    protected static final String TAG = "[Tmp]DeviceAsyncTask";
    protected DeviceConfig config;
    // Subclass instance returned by the fluent setters
    protected Task self;
    protected DeviceSession session;
    protected ConnectionHandle connection;
    protected IDevListener listener;
    protected IDevRawDataListener rawDataListener;
    protected Object context;
    protected boolean enabled;
    protected DeviceBasicData basicData;
    protected DeviceModel deviceModel;

    public DeviceAsyncTask(DeviceSession session, IDevListener listener) {
        this.session = session;
        this.listener = listener;
        // The cast is unchecked, so a mismatched Task argument fails only where a setter's result
        // is used as that type.
        this.self = (Task) this;
        this.enabled = true;
        if (session != null) {
            // Only a first copy; startFlow fills a still-null connection and refreshConnection
            // always rereads it from the session.
            this.connection = session.getConnection();
        }
    }

    @Override
    public void dispatchError(Object context, ErrorInfo error) {
        // A context that is not a ConnectRequest throws ClassCastException here; null passes
        // through.
        onError((ConnectRequest) context, error);
    }

    @Override
    public void dispatchComplete(Object context, Object response, ErrorInfo error) {
        onComplete((ConnectRequest) context, (ConnectResponse) response, error);
    }

    @Override
    public boolean startFlow(FlowTask prev, Object context, Object result) {
        // Forwards to the typed overload below, which picks up the connection before the base flow
        // starts.
        return startFlow(prev, (ConnectRequest) context, (ConnectResponse) result);
    }

    @Override
    public boolean refreshConnection() {
        if (session != null) {
            connection = session.getConnection();
        }
        // Returns true even without a session, in which case the connection is left as it was.
        return true;
    }

    public boolean startFlow(FlowTask prev, ConnectRequest context, ConnectResponse response) {

        if (session != null) {
            // Only a null connection is replaced, so a value from setConnection is kept at start.
            if (connection == null) {
                connection = session.getConnection();
            }
        }
        return super.startFlow(prev, context, response);
    }

    public Task setConfig(DeviceConfig conf) {
        this.config = conf;
        return self;
    }

    public Task setRawDataListener(IDevRawDataListener listener) {
        rawDataListener = listener;
        return self;
    }

    public Task setEnabled(boolean enabled) {
        this.enabled = enabled;
        return self;
    }

    public Task setBasicData(DeviceBasicData realBasicData) {
        basicData = realBasicData;
        return self;
    }

    /**
     * A later refreshConnection replaces this with the session's connection whenever a session is
     * set.
     */
    public Task setConnection(ConnectionHandle connection) {
        this.connection = connection;
        return self;
    }

    public Task setSession(DeviceSession session) {
        this.session = session;
        return self;
    }

    public Task setContext(Object context) {
        this.context = context;
        return self;
    }

    public Task setListener(IDevListener listener) {
        this.listener = listener;
        return self;
    }

    public Task setDeviceModel(DeviceModel model) {
        this.deviceModel = model;
        return self;
    }

    protected void onFlowComplete(ConnectRequest context, ConnectResponse response, ErrorInfo error) {
        if (listener == null) {
            LogCat.e(TAG, "onFlowComplete handler empty error");
            return;
        }
        // Clear the listener so it is notified only once
        IDevListener dev_listener = listener;
        listener = null;

        // Response and error are dropped; the listener gets the context from setContext, not the
        // request, and null data.
        dev_listener.onSuccess(this.context, null);
    }

    /**
     * Subclasses may override this hook; the default goes straight to the one-shot success path.
     */
    public void onComplete(ConnectRequest context, ConnectResponse response, ErrorInfo error) {
        onFlowComplete(context, response, error);
    }

    protected void onFlowError(ConnectRequest context, ErrorInfo error) {
        // Reached when an outcome was already delivered, so a late error is only logged.
        if (listener == null) {
            LogCat.w(TAG, "onFlowError empty error");
            return;
        }
        IDevListener dev_listener = listener;
        listener = null;
        dev_listener.onFail(this.context, error);
    }

    public void onError(ConnectRequest context, ErrorInfo error) {
        onFlowError(context, error);
    }
}
