/*
 * Shows a four-page first-launch guide in a ViewPager with a row of four indicator dots, ending on
 * a button that opens the main screen. Pages and dots are built in the same index order, so the
 * page-change listener can highlight dot i for page i. When the first-launch flag reads false,
 * MainActivity is started right away. Push messaging is enabled only when the stored push setting
 * is on.
 */
package com.pelraren.gmzhushou;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.umeng.message.PushAgent;
import com.pelraren.gmzhushou.adapter.SplashAdapter;
import com.pelraren.zhushou.R;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity {
    private ViewPager viewpager;
    /**
     * Pages with index 0 to 3, built by createView and handed to the adapter.
     */
    private ArrayList<RelativeLayout> views = new ArrayList<>();
    private List<ImageView> images = new ArrayList<>();
    private PushAgent mPushAgent;

    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            String token = (String) msg.obj;
            Toast.makeText(SplashActivity.this, token + "token", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning users are sent straight to MainActivity and this activity is finished.
        if (!app.readisFirst()) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
        setContentView(R.layout.activity_splash);
        initUMengMessage();
        initView();
        initData();
    }

    private void initView() {
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        // The page count is fixed at 4, matching the four indicator images added below in the same
        // order.
        for (int i = 0; i < 4; i++) {
            createView(i);
        }
        SplashAdapter<RelativeLayout> splashAdapter = new SplashAdapter<RelativeLayout>(views);
        viewpager.setAdapter(splashAdapter);

        ImageView one = (ImageView) findViewById(R.id.red);
        ImageView two = (ImageView) findViewById(R.id.grey);
        ImageView three = (ImageView) findViewById(R.id.grey_two);
        ImageView four = (ImageView) findViewById(R.id.grey_three);
        images.add(one);
        images.add(two);
        images.add(three);
        images.add(four);
    }

    private void initUMengMessage() {

        // Push is started and enabled only when the stored push setting is on; otherwise
        // mPushAgent stays null.
        if (app.readPush()) {
            mPushAgent = PushAgent.getInstance(this);
            mPushAgent.onAppStart();
            mPushAgent.enable();
        }
    }

    private void initData() {

        final ViewPager.OnPageChangeListener mListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {

                // The page position is used as an index into images: the selected dot gets baidian
                // and every other dot gets hongdian.
                for (int i = 0; i < images.size(); i++) {
                    if (position == i) {
                        images.get(i).setImageResource(R.drawable.baidian);
                    } else {
                        images.get(i).setImageResource(R.drawable.hongdian);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        viewpager.setOnPageChangeListener(mListener);
    }

    /**
     * Builds page i as a full-screen image. Only the last page (i == 3) also gets the button that
     * opens MainActivity and closes the guide.
     */
    private void createView(int i) {

        RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        RelativeLayout view = new RelativeLayout(this);
        view.setLayoutParams(rllp);

        ImageView iv = new ImageView(this);
        if (i == 0) {
            iv.setBackgroundResource(R.drawable.yindaoone);

        } else if (i == 1) {
            iv.setBackgroundResource(R.drawable.yindaotwo);

        } else if (i == 2) {
            iv.setBackgroundResource(R.drawable.yindaothree);

        } else if (i == 3) {
            iv.setBackgroundResource(R.drawable.yindaofour);

        }

        RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        iv.setLayoutParams(lps);
        view.addView(iv);

        if (i == 3) {
            Button button = new Button(this);
            // The button is 40 dp tall, with 40 dp side margins and 50 dp above the bottom, each
            // converted to pixels for the current screen density.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dip2px(this, 40));
            lp.leftMargin = dip2px(this, 40);
            lp.rightMargin = dip2px(this, 40);
            lp.bottomMargin = dip2px(this, 50);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // -1 is RelativeLayout.TRUE, the value addRule expects for a rule that takes no anchor
            // view.
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
            button.setBackgroundResource(R.drawable.lijitijianbackground);
            button.setText("立 即 体  验");
            button.setTextSize(17);
            button.setTextColor(Color.parseColor("#ffffff"));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
            view.addView(button, lp);
        }
        views.add(view);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before the cast. At density 2.0, 40 dp gives 80.5
     * and so 80 px; at 1.5 it gives 60.5 and so 60 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The inverse of dip2px with the same rounding; 81 px at density 2.0 gives 40.5 + 0.5 = 41 dp.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
