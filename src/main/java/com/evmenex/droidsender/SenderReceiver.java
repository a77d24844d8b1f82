/*
 * Receives broadcasts and routes them to the running app. The boot broadcast can launch
 * HomeTabActivity; every other action is accepted only after SenderService has started and the
 * intent carries an "accessid" extra equal to SenderService._update.ID. Exit and restart actions
 * reach HomeTabActivity through its published handler or instance. Each mark-screen action calls
 * pc on the view of the published RemoteScreenActivity with a command name and argument string,
 * and only while is_Playing2 reports true. Failures are logged with the action name rather than
 * thrown.
 */
package com.evmenex.droidsender;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.evmenex.droidsender.delegate.Global;

public class SenderReceiver extends BroadcastReceiver
{
    public static final String BOOT_ACTION = "android.intent.action.BOOT_COMPLETED";
    public static final String EXIT_ACTION = "com.evmenex.droidsender.EXIT_PROC";
    public static final String RESTART_ACTION = "com.evmenex.droidsender.RESTART_MIRRORSERV";
    //---UI actions
    public static final String MARKSCREEN_START_ACTION = "com.evmenex.droidsender.MARKSCREEN_START";
    public static final String MARKSCREEN_SETPEN_ACTION = "com.evmenex.droidsender.MARKSCREEN_SETPEN";
    public static final String MARKSCREEN_SETTYPE_ACTION = "com.evmenex.droidsender.MARKSCREEN_SETTYPE";
    public static final String MARKSCREEN_BACK_ACTION = "com.evmenex.droidsender.MARKSCREEN_BACK";
    public static final String MARKSCREEN_CLEAR_ACTION = "com.evmenex.droidsender.MARKSCREEN_CLEAR";
    public static final String MARKSCREEN_END_ACTION = "com.evmenex.droidsender.MARKSCREEN_END";

    @Override
    public void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();
        if (action == null)
            return;

        // The boot action skips the service and accessid checks. The home screen is launched only
        // when the package name starts with the prefix tested below, and FLAG_ACTIVITY_NEW_TASK is
        // needed because a receiver context is not an activity.
        if (action.equals(BOOT_ACTION))
        {
            try
            {
                if (context.getPackageName().startsWith("com.evmenex.droidsender_RM"))
                {
                    Log.i(Global.LOGTAG, "SenderReceiver(starting homeactivity)");
                    Intent homeIntent = new Intent(context, HomeTabActivity.class);
                    homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(homeIntent);
                }
            }
            catch (Exception ex)
            {
            }
            return;
        }

        try
        {
            // Until the service has started, every non-boot action is logged and dropped.
            if (!SenderService.servStarted)
            {
                Log.i(Global.LOGTAG, "SenderReceiver(RESTART homeactivity)");
                return;
            }

            String accessid = intent.getStringExtra("accessid");
            // The accessid extra must match the service's current ID. A missing or different value
            // drops the broadcast silently, before any action is examined.
            if (accessid == null || !accessid.equals(SenderService._update.ID))
                return;

            if (action.equals(EXIT_ACTION))
            {
                // Message 24581 is the exit request handled by HomeTabActivity's handler, which
                // stops the services and finishes the activity. Both the context and the handler
                // must be registered, or the exit is ignored.
                if (SenderApplication.HomeTabActivityCtx != null && SenderApplication.HomeTabActivityHandler != null)
                {
                    SenderApplication.HomeTabActivityHandler.sendEmptyMessage(24581);
                }
            }
            else if (action.equals(RESTART_ACTION))
            {
                // The restart request passes zeros for both arguments, then reports the mirror as
                // not ready through HomeTabActivity if it is open. The cast relies on
                // HomeTabActivityCtx holding a HomeTabActivity.
                SenderService.requestRestartMirrorService(0, 0);
                if (SenderApplication.HomeTabActivityCtx != null)
                {
                    ((HomeTabActivity) SenderApplication.HomeTabActivityCtx).SendMirrorReadyBroadcast(false);
                }
            }
            else if (action.equals(MARKSCREEN_START_ACTION))
            {
                if (SenderApplication.RemoteScreenCtx != null)
                {
                    // Mark-screen commands apply only while the remote screen is playing;
                    // otherwise the broadcast has no effect.
                    if (((RemoteScreenActivity) SenderApplication.RemoteScreenCtx).is_Playing2())
                    {
                        ((RemoteScreenActivity) SenderApplication.RemoteScreenCtx).sDNativeView.pc(
                            ((RemoteScreenActivity) SenderApplication.RemoteScreenCtx).sDNativeView.mReceiver, "markstart", "");

                        // Entering mark mode forces direct cursor mode; the end action later
                        // restores CURSOR_DIRECT_MODE_SAVED.
                        RemoteScreenActivity.CURSOR_DIRECT_MODE = true;
                        ((RemoteScreenActivity) SenderApplication.RemoteScreenCtx).mMarkScreenMode = true;
                    }
                }
            }
            else if (action.equals(MARKSCREEN_SETPEN_ACTION))
            {
                // Missing extras fall back to defaults, so a broadcast carrying only color "255"
                // produces the argument "col=255/wid=3".
                String color = intent.getStringExtra("color");
                if (color == null)
                    color = "16711680";
                String width = intent.getStringExtra("width");
                if (width == null)
                    width = "3";

                if (SenderApplication.RemoteScreenCtx != null)
                {
                    if (((RemoteScreenActivity) SenderApplication.RemoteScreenCtx).is_Playing2())
                    {
                        ((RemoteScreenActivity) SenderApplication.RemoteScreenCtx).sDNativeView.pc(
                            ((RemoteScreenActivity) SenderApplication.RemoteScreenCtx).sDNativeView.mReceiver, "marksetpen",
                            "col=" + color + "/wid=" + width);
                    }
                }
            }
            else if (action.equals(MARKSCREEN_SETTYPE_ACTION))
            {
                // Without a type extra, the argument becomes "type=line".
                String type = intent.getStringExtra("type");
                if (type == null)
                    type = "line";

                if (SenderApplication.RemoteScreenCtx != null)
                {
                    if (((RemoteScreenActivity) SenderApplication.RemoteScreenCtx).is_Playing2())
                    {
                        ((RemoteScreenActivity) SenderApplication.RemoteScreenCtx).sDNativeView.pc(
                            ((RemoteScreenActivity) SenderApplication.RemoteScreenCtx).sDNativeView.mReceiver, "marksettype", "type="
                                + type);
                    }
                }
            }
            else if (action.equals(MARKSCREEN_BACK_ACTION))
            {
                if (SenderApplication.RemoteScreenCtx != null)
                {
                    if (((RemoteScreenActivity) SenderApplication.RemoteScreenCtx).is_Playing2())
                    {
                        ((RemoteScreenActivity) SenderApplication.RemoteScreenCtx).sDNativeView.pc(
                            ((RemoteScreenActivity) SenderApplication.RemoteScreenCtx).sDNativeView.mReceiver, "markback", "");
                    }
                }
            }
            else if (action.equals(MARKSCREEN_CLEAR_ACTION))
            {
                if (SenderApplication.RemoteScreenCtx != null)
                {
                    if (((RemoteScreenActivity) SenderApplication.RemoteScreenCtx).is_Playing2())
                    {
                        ((RemoteScreenActivity) SenderApplication.RemoteScreenCtx).sDNativeView.pc(
                            ((RemoteScreenActivity) SenderApplication.RemoteScreenCtx).sDNativeView.mReceiver, "markclear", "");
                    }
                }
            }
            else if (action.equals(MARKSCREEN_END_ACTION))
            {
                if (SenderApplication.RemoteScreenCtx != null)
                {
                    if (((RemoteScreenActivity) SenderApplication.RemoteScreenCtx).is_Playing2())
                    {
                        ((RemoteScreenActivity) SenderApplication.RemoteScreenCtx).sDNativeView.pc(
                            ((RemoteScreenActivity) SenderApplication.RemoteScreenCtx).sDNativeView.mReceiver, "markend", "");

                        // Restores the cursor mode from CURSOR_DIRECT_MODE_SAVED and leaves mark
                        // mode, mirroring the start action.
                        RemoteScreenActivity.CURSOR_DIRECT_MODE = RemoteScreenActivity.CURSOR_DIRECT_MODE_SAVED;
                        ((RemoteScreenActivity) SenderApplication.RemoteScreenCtx).mMarkScreenMode = false;
                    }
                }
            }
        }
        catch (Exception ex)
        {
            // A ClassCastException from the context casts or any other runtime failure lands here.
            // The Throwable branch below also catches errors, so no failure escapes onReceive.
            Log.e(Global.LOGTAG, "SenderReceiver(" + action + ") failed", ex);
        }
        catch (Throwable ex)
        {
            Log.e(Global.LOGTAG, "SenderReceiver(" + action + ") error", ex);
        }
    }

}
