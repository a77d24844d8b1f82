/*
 * Shows a single status message at one of nine screen positions. It uses an overlay window added
 * through WindowManager when one is available, a Toast otherwise, or Global.displayToastStd when
 * the app may not draw overlays. All state is static, so there is one message at a time. ShowInner
 * builds or reuses the view, records the layout, position, mode and rotation used, and posts
 * toastThread, which counts the timeout down in 500 ms ticks on the main looper and calls Hide
 * when it runs out. ShowInner and toastThread both hold toastLock while they change that state.
 */
package com.evmenex.droidsender;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evmenex.droidsender.delegate.Global;
import com.evmenex.droidsender_DEMO.R;

public class SenderToast
{
    /**
     * screen position
     * 
     * 1 : left | top <br/>
     * 2 : center | top <br/>
     * 3 : right | top <br/>
     * 4 : left | vcenter <br/>
     * 5 : hcenter | vcenter <br/>
     * 6 : right | vcenter <br/>
     * 7 : left | bottom <br/>
     * 8 : center | bottom <br/>
     * 9 : right | bottom
     */
    private static int last_screen_pos    = -1;
    /**
     * Rotation is stored normalized to 0 or 90, so turning the screen upside down does not force a
     * rebuild.
     */
    private static int last_rotation      = -1;
    private static int last_layoutId      = -1;
    /**
     * Milliseconds left before the message hides; each Show resets it and each tick reduces it by
     * tickdelay.
     */
    private static int timeout;
    private static int tickdelay          = 500;
    /**
     * Set when overlays are not allowed. Showing and hiding then go through
     * Global.displayToastStd, with mToastStdSessId holding the id it returned.
     */
    private static boolean mShowToastStd     = false;
    private static int mToastStdSessId   = -1;
    
    private static boolean last_full_screen;
    private static Handler handler;
    /**
     * Holds the inflated view between calls. It is set to null when any recorded setting changes,
     * so the next Show inflates again.
     */
    private static Toast        last_toast;
    /**
     * Tracks whether the view is currently attached or shown, so a repeated Show only updates text
     * and timeout instead of adding the view twice.
     */
    private static boolean _is_shown = false;
    private static WindowManager winMgr;
    private static WindowManager.LayoutParams winParam;;
    

    private static final Object toastLock = new Object();

    /**
     * Removes the view from the window manager when overlay parameters exist, or cancels the Toast
     * otherwise. Exceptions, such as removing a view that was never added, are ignored, and
     * _is_shown is cleared in every case.
     */
    public static void Hide()
    {
        try
        {
            if (mShowToastStd)
            {                
                Global.displayToastStd(mToastStdSessId, null, "", 0, null, 0, 0, 0);
            }
            Toast toast = last_toast;
            if (toast != null)
            {
                if(winMgr != null && winParam != null)
                {
                    View view = toast.getView();
                    winMgr.removeView(view); 
                }
                else 
                    toast.cancel();
            }
        }
        catch (Exception e)
        {
        }
        _is_shown = false;
    }

    public static void Show(Context context, int screen_pos, boolean full_screen, String msg, int timeout)
    {
        // Default layout. Any layout passed to Show2 must also contain main_l, title_txv and
        // wax_logo_img, which ShowInner looks up.
        ShowInner(context, R.layout.waxrainbar, screen_pos, full_screen, msg, timeout);
    }

    public static void Show2(Context context, int layoutId, int screen_pos, String msg, int timeout)
    {
        ShowInner(context, layoutId, screen_pos, false, msg, timeout);
    }
    
    /**
     * handler, winMgr and winParam are created once from the first context and reused by every
     * later call.
     */
    private static void ShowInner(Context context, int layoutId, int screen_pos, boolean full_screen, String msg, int timeout)
    {
        if (handler == null)
            handler = new Handler(context.getMainLooper());
        if(winMgr == null)
            winMgr = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if(winMgr != null && winParam == null)
            winParam = new WindowManager.LayoutParams();

        synchronized (toastLock)
        {            
            mShowToastStd = false;
            // From API level M, when the app also targets at least M, a missing overlay permission
            // switches to the displayToastStd path.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                final int targetApi = context.getApplicationInfo().targetSdkVersion;
                if(targetApi >= Build.VERSION_CODES.M)
                {
                    if(!Settings.canDrawOverlays(context.getApplicationContext()))
                    {
                        mShowToastStd = true;
                    }
                }
            }

            // A null or empty message acts as a hide request, but only for the same full-screen
            // mode and position last shown; a mismatch returns without hiding.
            if (msg == null || msg.length() == 0)
            {
                if (last_full_screen == full_screen && last_screen_pos == screen_pos)
                {
                    Hide();
                }
                return;
            }
            
            try
            {
                // Cancels the pending tick so the new timeout counts from this call.
                handler.removeCallbacks(toastThread);
            }
            catch(Exception ex) {}

            int screenwidth;
            int screenheight;
            int rotation;
            try
            {
                // Display size falls back to 0 on failure, which turns off full-screen sizing and
                // selects the smaller padding.
                screenwidth = winMgr.getDefaultDisplay().getWidth();
            }
            catch(Exception ex)
            {
                screenwidth = 0;
            }
            try
            {
                screenheight = winMgr.getDefaultDisplay().getHeight();
            }
            catch(Exception ex)
            {
                screenheight = 0;
            }
            try
            {
                rotation = winMgr.getDefaultDisplay().getRotation();
                if(rotation == Surface.ROTATION_180)
                    rotation = Surface.ROTATION_0;
                else if(rotation == Surface.ROTATION_270)
                    rotation = Surface.ROTATION_90;
            }
            catch(Exception ex)
            {
                rotation = Surface.ROTATION_0;
            }

            int gravity = Gravity.TOP | Gravity.LEFT;
            int marginleft = 0;
            int margintop = 0;
            int marginbottom = 0;
            
            // Top positions sit an eighth of the height plus 20 below the top, and bottom
            // positions a sixth plus 20 above the bottom. With a height of 1920, margintop is 260
            // and marginbottom is 340. Values outside 1 to 9 keep top-left with no margins.
            int vmargin = screenheight / 8;
            int vmargin2 = screenheight / 6;
            switch (screen_pos)
            {
                case 1:
                    gravity = Gravity.TOP | Gravity.LEFT;
                    marginleft = 20;
                    margintop = vmargin + 20;
                    break;
                case 2:
                    gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                    marginleft = 0;
                    margintop = vmargin + 20;
                    break;
                case 3:
                    gravity = Gravity.TOP | Gravity.RIGHT;
                    marginleft = 20;
                    margintop = vmargin + 20;
                    break;
                case 4:
                    gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                    marginleft = 20;
                    margintop = 0;
                    break;
                case 5:
                    gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                    marginleft = 0;
                    margintop = 0;
                    break;
                case 6:
                    gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                    marginleft = 20;
                    margintop = 0;
                    break;
                case 7:
                    marginbottom = vmargin2 + 20;
                    gravity = Gravity.BOTTOM | Gravity.LEFT;
                    marginleft = 20;
                    break;
                case 8:
                    marginbottom = vmargin2 + 20;
                    gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    marginleft = 0;
                    break;
                case 9:
                    marginbottom = vmargin2 + 20;
                    gravity = Gravity.BOTTOM | Gravity.RIGHT;
                    marginleft = 20;
                    break;
            }

            // A change in layout, position, full-screen mode or rotation rebuilds the view.
            if (last_layoutId != layoutId || last_screen_pos != screen_pos || last_full_screen != full_screen || last_rotation != rotation)
            {
                Hide();
                last_toast = null;
            }

            View vv;
            if (last_toast == null)
            {
                last_toast = new Toast(context);
                // The vertical offset is margintop plus marginbottom, since at most one of them is
                // nonzero for any position.
                last_toast.setGravity(gravity, marginleft, margintop + marginbottom);
                vv = LayoutInflater.from(context).inflate(layoutId, null);
                last_toast.setView(vv);
                if(winMgr != null && winParam != null) 
                {
                    winParam.x = marginleft;
                    winParam.y = (margintop + marginbottom);
                    winParam.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    winParam.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    // Full-screen mode spans the display width at a quarter of its height, so a
                    // 1080 by 1920 screen gives a 1080 by 480 window at x 0.
                    if (full_screen && screenwidth > 0 && screenheight > 0)
                    {
                        winParam.x = 0;
                        winParam.width = screenwidth;
                        winParam.height = screenheight / 4;
                    }
                    winParam.gravity = gravity;
                    // Not focusable or touchable, so touches and key input go to whatever lies
                    // beneath.
                    winParam.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
                    winParam.format = PixelFormat.RGBA_8888;
                    // TYPE_APPLICATION_OVERLAY is used only when both the device and the target
                    // SDK are at O or later; otherwise TYPE_TOAST.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    {
                        final int targetApi = context.getApplicationInfo().targetSdkVersion;
                        if(targetApi >= Build.VERSION_CODES.O)
                        {
                            winParam.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                        }
                        else
                            winParam.type = WindowManager.LayoutParams.TYPE_TOAST;
                    }
                    else
                        winParam.type = WindowManager.LayoutParams.TYPE_TOAST;
                }
            }
            else
                vv = last_toast.getView();

            LinearLayout main_l = (LinearLayout) vv.findViewById(R.id.main_l);
            TextView title_txv = (TextView) vv.findViewById(R.id.title_txv);

            int padding = 20;
            // Padding depends on pixel count. A 1080 by 1920 screen is 2,073,600 pixels, above 800
            // by 1280 (1,024,000), giving 20 for full screen and 6 otherwise; at or below that
            // count the values are 15 and 4. The displayToastStd path quadruples the first and
            // doubles the second, for example 80 and 12.
            int resolve = screenheight * screenwidth;
            if (resolve <= 800 * 1280)
                padding = 15;

            int padding2 = 6;
            if (resolve > 800 * 1280)
                padding2 = 6;
            else
                padding2 = 4;

            if (mShowToastStd)
            {
                padding *= 4;
                padding2 *= 2;
            }

            if (full_screen)
                main_l.setPadding(padding, padding, padding, padding);
            else
                main_l.setPadding(padding2, padding2, padding2, padding2);

            title_txv.setTextColor(Color.WHITE);
            title_txv.setText(msg);
            if (full_screen && screenwidth > 0 && screenheight > 0)
                title_txv.setTextSize(30);

            ImageView wax_logo_img = (ImageView) vv.findViewById(R.id.wax_logo_img);
            wax_logo_img.setImageResource(R.drawable.icon);
            // Recorded only after the view is built, so the next call compares against what is
            // actually on screen.
            last_layoutId = layoutId;
            last_screen_pos = screen_pos;
            last_full_screen = full_screen;
            last_rotation = rotation;

            if (mShowToastStd)
            {
                // No tick is posted on this path. The timeout goes to displayToastStd, and the id
                // it returns lets Hide address the same session.
                mToastStdSessId = Global.displayToastStd(-1, context, msg, timeout, vv, gravity, marginleft, margintop + marginbottom);
            }
            else
            {
                // WindowManager rejects adding a view that is already attached, so a view already
                // shown is only updated in place.
                if (!_is_shown)
                {
                    try
                    {
                        if(winMgr != null && winParam != null) 
                        {
                            View view = vv;
                            winMgr.addView(view, winParam);
                        }
                        else
                        {
                            last_toast.setDuration(Toast.LENGTH_LONG);
                            last_toast.show();
                        }
                        // Set only if the add or show succeeded; after an exception it stays
                        // false, and the next Show tries again.
                        _is_shown = true;
                    }
                    catch (Exception ex)
                    {
                    }
                }
                SenderToast.timeout = timeout;
                // With timeout 3000, the ticks reduce it to 2500, 2000, 1500, 1000, 500 and then
                // 0. The sixth tick, about 3000 ms after Show, calls Hide.
                handler.postDelayed(toastThread, tickdelay);
            }
        }
    }

    /**
     * Runs on the handler's main looper under toastLock, so its changes to the shared state do not
     * interleave with ShowInner.
     */
    private static Runnable toastThread   = new Runnable()
                                          {
                                              public void run()
                                              {
                                                  synchronized (toastLock)
                                                  {                                                   
                                                      try
                                                      {
                                                          SenderToast.timeout -= SenderToast.tickdelay;
                                                          if (last_toast != null && SenderToast.timeout > 0)
                                                          {
                                                              View vv = last_toast.getView();
                                                              // without an overlay window the toast is re-shown to keep it visible
                                                              if (winMgr == null || winParam == null)
                                                              {
                                                                  // A Toast ends on its own after its duration, so
                                                                  // calling show each tick keeps it up until the
                                                                  // countdown ends; an overlay window stays until
                                                                  // removed.
                                                                  last_toast.show();
                                                              }
                                                              handler.postDelayed(toastThread, SenderToast.tickdelay);
                                                          }
                                                          else
                                                          {
                                                              Hide();
                                                          }
                                                      }
                                                      catch (Exception ex)
                                                      {
                                                          // Any failure during a tick hides the message, which
                                                          // also ends the countdown.
                                                          Hide();
                                                      }
                                                  }
                                              }
                                          };
}
