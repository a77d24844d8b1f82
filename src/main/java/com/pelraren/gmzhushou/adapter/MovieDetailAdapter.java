/*
 * Binds a MovieHome's item list to list rows that show a poster, title, year, actors, kind and up
 * to ten episode buttons whose labels and visibility come from last_index. Clicking an episode
 * button or the projection icon first checks Constant.netStatus and offers a dialog that opens
 * SearchYaoKongActivity when it is false. When Heartbeat's isSuppot is false it shows a toast.
 * Otherwise it posts the MovieHomeItem on EventBus and sends a JSON play command through
 * GMDeviceController. A "..." button instead opens MoreMovieActivity, and dataChange swaps the
 * MovieHome that every callback reads.
 */
package com.pelraren.gmzhushou.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelraren.device.GMDeviceConnector;
import com.pelraren.device.GMDeviceController;
import com.pelraren.device.GMDeviceStorage;
import com.pelraren.gmzhushou.SearchYaoKongActivity;
import com.pelraren.gmzhushou.bean.Heartbeat;
import com.pelraren.gmzhushou.bean.MovieHome;
import com.pelraren.gmzhushou.bean.MovieHomeItem;
import com.pelraren.gmzhushou.utils.Constant;
import com.pelraren.gmzhushou.widget.SignOutDilog;
import com.pelraren.zhushou.MoreMovieActivity;
import com.pelraren.zhushou.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 详情adapter
 */

public class MovieDetailAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Used to inflate rows, build toasts and dialogs, and start activities.
     */
    private Context mcontext;
    /**
     * Shared by getCount, getItem and getView; dataChange replaces it by reference.
     */
    private MovieHome mMovieDetils;

    public MovieDetailAdapter(Context context, MovieHome movieDtils) {

        this.mcontext = context;
        this.mMovieDetils = movieDtils;

    }
    /**
     * After the swap, notifyDataSetChanged makes the list call getCount and getView again against
     * the new data.
     */
    public void dataChange(MovieHome movieHome) {
        mMovieDetils=movieHome;
        notifyDataSetChanged();
    }
    /**
     * A null data list counts as zero rows, so getItem and getView are only reached when data
     * holds items.
     */
    @Override
    public int getCount() {
        //判断集合是否为空
       return mMovieDetils.data != null ? mMovieDetils.data.size() : 0;
    }

    @Override
    public MovieHomeItem getItem(int position) {
        //条目的数据
        return mMovieDetils.data.get(position);
    }

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * buttons holds the ten episode buttons in display order, first row one to five and then
     * second row next_one to next_five, so index i is the i-th slot.
     */
    public class ViewHolder {
        public ImageView iv;
        public TextView title, zhuyan,nianfen,leixing;
        public Button six;
        public Button seven;
        public Button eight;
        public Button nine;
        public Button ten;
        public Button one;
        public Button two;
        public Button three;
        public Button four;
        public Button five;
        public ImageView touying;
        public LinearLayout ll;
        public LinearLayout llOne,lltwo;
        public List<Button> buttons;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A new row and holder are built on every call, so labels and visibility set below start
        // from the layout defaults and never carry over from another row.
        final ViewHolder vh = new ViewHolder();
        view = View.inflate(mcontext, R.layout.movie_detail_item, null);

        vh.llOne = (LinearLayout) view.findViewById(R.id.xuanjie_one);//第一行选集
        vh.lltwo= (LinearLayout) view.findViewById(R.id.xuanji_two);//切换
        vh.iv = (ImageView) view.findViewById(R.id.iv_tubiao);
        vh.title = (TextView) view.findViewById(R.id.name);
        vh.nianfen = (TextView) view.findViewById(R.id.nianfen);
        vh.zhuyan = (TextView) view.findViewById(R.id.zhuyan);
        vh.leixing= (TextView) view.findViewById(R.id.leixing);
        vh.one = (Button) view.findViewById(R.id.one);
        vh.two = (Button) view.findViewById(R.id.two);
        vh.three = (Button) view.findViewById(R.id.three);
        vh.four = (Button) view.findViewById(R.id.four);
        vh.five = (Button) view.findViewById(R.id.five);
        vh.six = (Button) view.findViewById(R.id.next_one);
        vh.seven = (Button) view.findViewById(R.id.next_two);
        vh.eight = (Button) view.findViewById(R.id.next_three);
        vh.nine = (Button) view.findViewById(R.id.next_four);
        vh.ten = (Button) view.findViewById(R.id.next_five);
        vh.touying = (ImageView) view.findViewById(R.id.touyingsee);
        vh.ll= (LinearLayout) view.findViewById(R.id.ll_zhuyan);
        vh.buttons = new ArrayList<>();
        vh.buttons.add(vh.one);
        vh.buttons.add(vh.two);
        vh.buttons.add(vh.three);
        vh.buttons.add(vh.four);
        vh.buttons.add(vh.five);
        vh.buttons.add(vh.six);
        vh.buttons.add(vh.seven);
        vh.buttons.add(vh.eight);
        vh.buttons.add(vh.nine);
        vh.buttons.add(vh.ten);
        final MovieHomeItem movieHomeItem = mMovieDetils.data.get(position);
        vh.title.setText(movieHomeItem.title);
        // A single item with last_index "0" has nothing to pick, so both button rows are hidden.
        if(movieHomeItem.all_index.equals("1")&&movieHomeItem.last_index.equals("0")){
            vh.llOne.setVisibility(View.GONE);
            vh.lltwo.setVisibility(View.GONE);
        }else{
            // Over ten episodes: the first row reads 1, 2, 3, 4, "..." and the second row counts
            // up from last_index-3, so last_index 20 gives 17, 18, 19, 20, 21.
            if(Integer.valueOf(movieHomeItem.last_index)>9){

                vh.llOne.setVisibility(View.VISIBLE);
                vh.lltwo.setVisibility(View.VISIBLE);
                Integer daoxujishu=Integer.valueOf(movieHomeItem.last_index)-3;
                for (int i = 0; i < 10; i++) {
                    if (i<=4){
                        vh.buttons.get(i).setText(""+(i+1));
                        if(i==4){
                            vh.buttons.get(i).setText("...");
                        }
                    }
                    else {
                        vh.buttons.get(i).setText(""+(daoxujishu++));
                    }
                }

            }//大于9
            else if(Integer.valueOf(movieHomeItem.last_index)==9){
                // Exactly ten episodes: the buttons are labelled 1 to 10 and keep their layout
                // visibility.
                for (int i = 0; i < 10; i++) {
                    vh.buttons.get(i).setText(""+(i+1));
                }

            }//等于9
            else if(Integer.valueOf(movieHomeItem.last_index)<9){

                // Fewer than ten episodes: the second row is shown only when last_index is 5 or
                // more.
                vh.llOne.setVisibility(View.VISIBLE);
                vh.lltwo.setVisibility(View.GONE);
                int lastIndex= Integer.valueOf(movieHomeItem.last_index);
                if(lastIndex>=5){
                    vh.lltwo.setVisibility(View.VISIBLE);
                }
                // Slots from last_index to the end of the last used row are hidden. The next loop
                // then shows and labels slots 0 to last_index, so last_index 6 leaves buttons 1 to
                // 7 visible and slots 7 to 9 invisible.
                if(lastIndex<5){
                    for (int i = lastIndex; i <5; i++) {
                        vh.buttons.get(i).setVisibility(View.INVISIBLE);
                    }
                }else{
                    for (int i = lastIndex; i <10; i++) {
                        vh.buttons.get(i).setVisibility(View.INVISIBLE);
                    }
                }
                for (int i = 0; i <=Integer.valueOf(movieHomeItem.last_index); i++) {
                    vh.buttons.get(i).setVisibility(View.VISIBLE);
                    vh.buttons.get(i).setText(""+(i+1));
                }
            }


        }
        ImageLoader.getInstance().displayImage(movieHomeItem.image, vh.iv);
        // An actor string that is null or empty hides the whole actor line.
        if(movieHomeItem.actors==null||movieHomeItem.actors.equals("")){
            vh.ll.setVisibility(View.GONE);
        }
        vh.nianfen.setText(movieHomeItem.year);
        vh.zhuyan.setText(movieHomeItem.actors);
        vh.leixing.setText(movieHomeItem.kind);

        // The icon click goes to this adapter's onClick, which reads the row's item back from the
        // tag.
        vh.touying.setOnClickListener(this);
        vh.touying.setTag(movieHomeItem);
        // Each listener keeps its slot index and reads the button's label when clicked, so the
        // number sent is whatever getView wrote there.
        for (int i =0; i < vh.buttons.size(); i++) {
            final int buttonIndex = i;
            vh.buttons.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Not connected leads to the dialog branch. Connected but unsupported shows a
                    // toast whose text depends on GMDeviceConnector's isZhiChi.
                    if(Constant.netStatus){
                        if(!Heartbeat.getInstance(mcontext).isSuppot){
                            if(!GMDeviceConnector.getInstance().isZhiChi){
                                Toast.makeText(mcontext, "您的极米无屏电视暂不支持该功能", Toast.LENGTH_SHORT).show();
                            }else{
                                Toast.makeText(mcontext, "极米无屏电视版本过低，请升级", Toast.LENGTH_SHORT).show();
                            }

                        }else {
                            // A "..." button opens the full episode list and sends no play
                            // command.
                            if(vh.buttons.get(buttonIndex).getText().toString().trim().equals("...")){
                                Intent intent=new Intent(mcontext, MoreMovieActivity.class);
                                intent.putExtra("id",movieHomeItem.id);
                                intent.putExtra("title",movieHomeItem.title);
                                // The episode count passed on is last_index plus one, so
                                // last_index 20 sends "21".
                                intent.putExtra("jishu",(Integer.valueOf(movieHomeItem.last_index)+1)+"");
                                mcontext.startActivity(intent);
                                return;
                            }
                            // The item is posted on EventBus before the command goes out. The
                            // button label, for example "17", becomes the "number" field.
                            EventBus.getDefault().post(movieHomeItem);
                            GMDeviceController.getInstance().SendJC(sendJson(movieHomeItem.id, vh.buttons.get(buttonIndex).getText().toString(), movieHomeItem.title));
                        }
                    }else {
                        final SignOutDilog singDilog = new SignOutDilog(mcontext, "是否现在连接无屏电视");
                        singDilog.show();
                        singDilog.setOnLisener(new SignOutDilog.onListern() {
                            @Override
                            public void send() {
                                Intent intent = new Intent(mcontext, SearchYaoKongActivity.class);
                                mcontext.startActivity(intent);
                            }
                        });
                    }
                }
            });
        }
        return view;
    }

    /**
     * Handles only the projection icon: the item comes from its tag, and a play command always
     * asks for episode "1".
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.touyingsee:
                MovieHomeItem item= (MovieHomeItem) view.getTag();
                if(Constant.netStatus){
                    if (!Heartbeat.getInstance(mcontext).isSuppot) {
                        // With no support reported, the toast text depends on whether the stored
                        // device has 3D enabled.
                        if (GMDeviceStorage.getInstance().getGmdevice().isThreeDEnbaled()) {
                            Toast.makeText(mcontext, "您的设备暂不支持此功能", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mcontext, "请升级到最新固件", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        EventBus.getDefault().post(item);
                        GMDeviceController.getInstance().SendJC(sendJson(item.id, "1", item.title));
                    }
                }else {
                    final SignOutDilog singDilog = new SignOutDilog(mcontext, "是否现在连接无屏电视");
                    singDilog.show();
                    singDilog.setOnLisener(new SignOutDilog.onListern() {
                        @Override
                        public void send() {
                            Intent intent = new Intent(mcontext, SearchYaoKongActivity.class);
                            mcontext.startActivity(intent);
                        }
                    });
                }
                break;


        }
    }

    /**
     * Colors the first occurrence of type in allStr black and shows the result. For allStr "abcde"
     * and type "cd" the span covers 2 to 4. When type is absent, the plain text is set.
     */
    public void syncGuanjianzi(String allStr, TextView tv, String type) {

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color
                .rgb(0, 0, 0));
        SpannableStringBuilder ssb = new SpannableStringBuilder(allStr);
        int index = allStr.indexOf(type);
        if (index != -1) {
            ssb.setSpan(colorSpan, index, index + type.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(ssb);
        } else {
            tv.setText(allStr);
        }
    }

    /**
     * Builds {"data":{"type":"1","id":id,"number":jishiu},"acton":0} with no name. If a put
     * throws, the error is printed and the string returned holds only what was added before it.
     */
    public String sendJson(String id, String jishiu) {

        JSONObject jsonObject = new JSONObject();
        JSONObject js2 = new JSONObject();
        try {
            jsonObject.put("type", "1");
            jsonObject.put("id", id);
            jsonObject.put("number", jishiu);
            js2.put("data", jsonObject);
            js2.put("acton", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Writes the command to standard output before returning it.
        System.out.println(js2.toString());
        return js2.toString();
    }

    /**
     * Same command with the title added under "name" and the flag under "action". This overload is
     * the one used by both click handlers.
     */
    public String sendJson(String id, String jishiu, String name) {

        JSONObject jsonObject = new JSONObject();
        JSONObject js2 = new JSONObject();
        try {
            jsonObject.put("type", "1");
            jsonObject.put("id", id);
            jsonObject.put("name", name);
            jsonObject.put("number", jishiu);
            js2.put("data", jsonObject);
            js2.put("action", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println(js2.toString());
        return js2.toString();
    }

}
