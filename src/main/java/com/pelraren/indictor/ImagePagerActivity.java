/*
 * Shows a full-screen pager of images from one group and, while sending is on, tells a connected
 * device to fetch the current image from the phone's HTTP server. onCreate looks up the group's
 * list in GlobalConsts.mGruopMap by the path in the intent, and every later step indexes into that
 * list with pagerPosition. If the device is connected at start, sending begins at once. After
 * that, page swipes resend at most once per 500 ms. The send button toggles sending on and off.
 * Tapping an image slides the header and footer bars in or out.
 */
package com.pelraren.indictor;

import android.app.Activity;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.pelraren.device.GMDeviceController;
import com.pelraren.gmzhushou.bean.ImageInfo;
import com.pelraren.control.http.server.HttpServer;
import com.pelraren.gmzhushou.myapp.MyApp;
import com.pelraren.gmzhushou.utils.Constant;
import com.pelraren.gmzhushou.utils.GlobalConsts;
import com.pelraren.gmzhushou.widget.HackyViewPager;
import com.pelraren.socket.UdpManager;
import com.pelraren.zhushou.R;

import java.util.List;

public class ImagePagerActivity extends Activity implements View.OnClickListener {

    private TextView imageIndex;
    private HackyViewPager mPager;
    private int pagerPosition;
    private int totalSize;
    private RelativeLayout headlayout;
    private RelativeLayout bottomlayout;
    private TranslateAnimation show_head;
    private TranslateAnimation hide_head;
    private TranslateAnimation show_bottom;
    private TranslateAnimation hide_bottom;
    /**
     * Header back button; a click finishes the activity.
     */
    private Button showPhotoBack;
    /**
     * Send toggle; its drawable is swapped in onClick to match the new sending state.
     */
    private ImageView sendControl;
    /**
     * Images of the selected group, shared by the pager adapter, the index label and onSendBtn.
     */
    private List<ImageInfo> childPathList;
    /**
     * True between onSendBtn and overSend; page swipes only send while it is set.
     */
    private boolean isSending = false;//图片是否发送的标识
    /**
     * Time of the last command sent; onPageSelected compares currentSendTime with it to allow at
     * most one send per 500 ms.
     */
    private long lastSendTime;
    private long currentSendTime;
    private MyApp myApp;
    /**
     * Intent extra holding the start position in the group, which defaults to 0.
     */
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    /**
     * Intent extra holding the group key used to look up the image list in GlobalConsts.mGruopMap,
     * not a list of URLs.
     */
    public static final String EXTRA_IMAGE_URLS = "image_urls";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_detail_pager);
        // 初始化全局变量
        myApp = new MyApp(this);
        pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        String parentPath = getIntent().getStringExtra(EXTRA_IMAGE_URLS);
        childPathList = GlobalConsts.mGruopMap.get(parentPath);
        // The pager's last index is totalSize - 1, and the label shows positions 1 to totalSize.
        totalSize = childPathList.size();
        // 初始化View
        initView();
        if (Constant.netStatus) {// 如果设备已经连接
            // 初始化
            onSendBtn();
            // Starts the 500 ms throttle window that onPageSelected checks.
            lastSendTime = System.currentTimeMillis();
        } else {
            Toast.makeText(ImagePagerActivity.this, R.string.device_noconnected, Toast.LENGTH_SHORT).show();
        }

    }


    ;

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Builds the bar animations and views, then wires the pager so that the label and device
     * command follow the selected page.
     */
    private void initView() {
        // Header slides from one own height above its place (-1) down to rest (0), and hide_head
        // reverses this.
        show_head = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f);
        hide_head = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1f);
        // Footer slides up from one own height below (1) to rest, and hide_bottom reverses this;
        // all four run for 200 ms.
        show_bottom = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        hide_bottom = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1f);
        show_head.setDuration(200);
        hide_head.setDuration(200);
        show_bottom.setDuration(200);
        hide_bottom.setDuration(200);
        imageIndex = (TextView) findViewById(R.id.image_index);
        headlayout = (RelativeLayout) findViewById(R.id.showPhotoHead);
        bottomlayout = (RelativeLayout) findViewById(R.id.showPhotoBottom);
        showPhotoBack = (Button) findViewById(R.id.showPhotoHeadBack);
        sendControl = (ImageView) findViewById(R.id.showPhotoSendHandler);
        showPhotoBack.setOnClickListener(this);
        sendControl.setOnClickListener(this);
        mPager = (HackyViewPager) findViewById(R.id.pager);
        ViewPagerAdapter mAdapter = new ViewPagerAdapter();
        mPager.setAdapter(mAdapter);
        // Must run after setAdapter so the requested start page exists.
        mPager.setCurrentItem(pagerPosition);
        // Converts the zero-based position to a one-based label, e.g. position 2 of 10 shows
        // "3/10".
        imageIndex.setText((pagerPosition + 1) + "/" + totalSize);
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                currentSendTime = System.currentTimeMillis();
                // Keeps pagerPosition current so a later onSendBtn or tap sends this page.
                pagerPosition = position;
                imageIndex.setText((position + 1) + "/" + totalSize);
                // Swipes within 500 ms of the last send are dropped and not sent later. For
                // example, with sends at t=0 and a swipe at t=300, the page at 300 is never sent,
                // while a swipe at t=600 is sent.
                if ((currentSendTime - lastSendTime) > 500L && isSending) {
                    // 滑动页面时发送命令
                    onSendBtn();
                    // Updated only after an actual send, so skipped swipes do not extend the
                    // window.
                    lastSendTime = System.currentTimeMillis();
                }
            }
        });
    }

    //页面滑动发送拼接图片命令
    public void onSendBtn() {
        isSending = true;
        String id = "image-item-" + childPathList.get(pagerPosition).getId();
        String title = childPathList.get(pagerPosition).getUrl();
        String sendCommand = "http://" + MyApp.phone_ip + ":" + HttpServer.PORT + "/" + id + UdpManager.separator + title;
        GMDeviceController.getInstance().SendJC(sendCommand);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.showPhotoHeadBack:
                finish();
                break;
            case R.id.showPhotoSendHandler:
                // 如果网络连接断开则提示设备未连接
                if (Constant.netStatus) {
                    // isSending decides the direction of the toggle: stop and show the idle icon,
                    // or start and show the sending icon.
                    if (isSending) {
                        sendControl.setImageResource(R.drawable.btn_photo_send);
                        overSend();
                    } else {
                        sendControl.setImageResource(R.drawable.btn_photo_sending);
                        onSendBtn();
                    }
                } else {
                    Toast.makeText(ImagePagerActivity.this, R.string.device_noconnected, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Uses the footer's visibility as the single state for both bars. Visibility is set before
     * each animation starts, so hiding animates views that are already GONE.
     */
    public void hide_show_title() {
        if (bottomlayout.getVisibility() == View.GONE) {
            headlayout.setVisibility(View.VISIBLE);
            bottomlayout.setVisibility(View.VISIBLE);
            headlayout.startAnimation(show_head);
            bottomlayout.startAnimation(show_bottom);

        } else {
            headlayout.setVisibility(View.GONE);
            bottomlayout.setVisibility(View.GONE);
            headlayout.startAnimation(hide_head);
            bottomlayout.startAnimation(hide_bottom);
        }
    }

    /**
     * @方法功能：停止发送命令
     */
    private void overSend() {
        isSending = false;
        GMDeviceController.getInstance().SendJC("PICTURECONTROL:http:image-com-stop");
    }

    /**
     * Creates a fresh ImageView for each page. The page object is the view itself, which is why
     * isViewFromObject compares by identity.
     */
    class ViewPagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImagePagerActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Tapping any page toggles the header and footer.
                    hide_show_title();
                }
            });
            String imageUri = "file://" + childPathList.get(position).getUrl().toString();
            ImageLoader.getInstance().displayImage(imageUri, imageView);
            // The view must be added to the container here, because destroyItem later removes the
            // same object.
            container.addView(imageView);
            return imageView;
        }

        @Override
        public int getCount() {
            return childPathList.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
