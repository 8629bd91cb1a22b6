/*
 * Shows the user's messages grouped by time in an expandable list, reloading them from the server
 * each time the screen resumes. getDateInfor posts the user id and token. On a "200" reply it
 * replaces group_list with the returned groups and calls getCountCardDate, which sets a new
 * Adapter over group_list, blocks collapsing and expands every group. Tapping a message row opens
 * MessageDetailsActivity with that message's id. The "type" extra decides where back leads: "1"
 * opens MainActivity at index 0, and anything else just finishes.
 */
package com.velrerio.woqukaiche.my.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.http.W_RequestParams;
import com.velrerio.woqukaiche.my.activity.card.MessageDetailsActivity;
import com.velrerio.woqukaiche.my.bean.messageBean;
import com.velrerio.woqukaiche.xrk.activity.MainActivity;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;

import java.util.ArrayList;
import java.util.List;

@AhView({R.layout.activity_message})
public class MessageActivity extends BaseActivity {

    private Intent mIntent;

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_list)
    ExpandableListView mList;
    @InjectView(R.id.m_line)
    LinearLayout mLine;

    private List<messageBean.DataBean.ContentBean> countBean = new ArrayList<>();

    // Shared with Adapter. Each DataBean is one group whose getContent() list supplies that
    // group's child rows, read by position on every adapter call.
    private List<messageBean.DataBean> group_list = new ArrayList<>();
    private String type="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked later as "1".equals(type), so a missing extra simply takes the plain finish
        // path.
        type=getIntent().getStringExtra("type");
        Log.e("aaa",""+type);
        initView();

    }


    private void getDateInfor() {

        // A reply whose code is not "200" only toasts its message and leaves the list as it was; a
        // null data list changes nothing; sendFail shows the retry state.
        AsyHttpClicenUtils.getNewInstance(mList).asyHttpClicenUtils(this, messageBean.class, mList, false, new IUpdateUI<messageBean>() {


                                            @Override
                                            public void update(messageBean messageBean, LoadingAndRetryManager mLoadingAndRetryManager) {
                                                if (!messageBean.getCode().equals("200")) {
                                                    AhTost.toast(MessageActivity.this, messageBean.getMsg());
                                                    return;
                                                }

                                                if (messageBean.getData() != null) {
                                                    // Clearing before addAll makes each resume replace
                                                    // the groups instead of appending a second copy.
                                                    if (group_list.size() != 0) {
                                                        group_list.clear();
                                                    }
                                                    // With no groups the empty state is shown and no new
                                                    // adapter is set.
                                                    if (messageBean.getData().size() != 0) {
                                                        List<messageBean.DataBean> data = messageBean.getData();
                                                        group_list.addAll(data);
                                                        getCountCardDate();
                                                        mLoadingAndRetryManager.showContent();
                                                    } else {
                                                        mLoadingAndRetryManager.showEmpty();
                                                    }


                                                }
                                            }

                                            @Override
                                            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager mLoadingAndRetryManager) {
                                                mLoadingAndRetryManager.showRetry();
                                            }
                                        }
        ).post("http://api.carshop.example/Api/Personal/messageList",
                W_RequestParams.myPerson(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this)), false);
    }


    private void initView() {
        title.setText("消息");
    }

    // Same rule as the back key: finish() only schedules the close, so starting MainActivity with
    // "index" 0 after it still happens.
    @OnClick(R.id.m_return)
    public void onClick() {
        if("1".equals(type)){
            finish();
            mIntent = new Intent(this, MainActivity.class);
            mIntent.putExtra("index",0);
            startActivity(mIntent);
        }else{
            finish();
        }

    }


    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event) {
        // Only the back key's down event is consumed; every other key goes to super.
        if (keyCode==event.KEYCODE_BACK&& event.getAction()==event.ACTION_DOWN){
            if("1".equals(type)){
                finish();
                mIntent = new Intent(this, MainActivity.class);
                mIntent.putExtra("index",0);
                startActivity(mIntent);
            }else{
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here, not in onCreate, refreshes the list on first display and again on each
        // return, for example after coming back from MessageDetailsActivity.
        getDateInfor();
    }

    // Runs after group_list is filled; sets a fresh Adapter each load, then expands all groups so
    // messages show without tapping headers.
    private void getCountCardDate() {

        ExpandableListView listView = mList;
        Adapter adapter = new Adapter();

        listView.setGroupIndicator(null);
        // Returning true consumes the header tap, so the groups expanded below can't be collapsed.
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        //消除子类点击后的光晕
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            // Consuming the child click leaves navigation to the m_line listener set in
            // getChildView.
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                return true;
            }
        });
        listView.setAdapter(adapter);

        //实现展开ExpandableListview
        int count = listView.getCount();
        for (int i = 0; i < count; i++) {
            listView.expandGroup(i);
        }

    }

    // Reads group_list on every call instead of copying it, so it reflects the latest load; child
    // rows come from each group's content list.
    class Adapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            return group_list.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return group_list.get(groupPosition).getContent().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return group_list.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return null;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                ViewGroup parent) {
            //实现复用的方法
            GroupHolder portHolder;

            if (convertView != null) {
                portHolder = (GroupHolder) convertView.getTag();//取出ViewHolder对象
            } else {
                convertView = View.inflate(MessageActivity.this, R.layout.top_headview, null);
                portHolder = new GroupHolder();
                portHolder.mSpaceText = (TextView) convertView.findViewById(R.id.m_time);
                convertView.setTag(portHolder);//把ViewHolder对象存储在View中
            }
            // A group with no messages shows an empty header instead of its time.
            if(group_list.get(groupPosition).getContent().size()==0){
                portHolder.mSpaceText.setText("");
            }else{
                portHolder.mSpaceText.setText(group_list.get(groupPosition).getTime());
            }

            return convertView;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                ViewGroup parent) {

            // Fetched once per bind and captured by the click listener below.
            List<messageBean.DataBean.ContentBean> list = group_list.get(groupPosition).getContent();
            //实现复用的方法
            ChildHolder childViewHolder;

            if (convertView != null) {
                childViewHolder = (ChildHolder) convertView.getTag();//取出ViewHolder对象
            } else {
                convertView = View.inflate(MessageActivity.this, R.layout.item_message_list, null);
                childViewHolder = new ChildHolder();
                childViewHolder.mTitle = (TextView) convertView.findViewById(R.id.m_title);
                childViewHolder.mContent= (TextView) convertView.findViewById(R.id.m_content);
                childViewHolder.mLine= (LinearLayout) convertView.findViewById(R.id.m_line);
                convertView.setTag(childViewHolder);//把ViewHolder对象存储在View中
            }

            // Set again on every bind because row views are recycled. It captures this row's list
            // and childPosition, so a reused view opens the message it now shows.
            childViewHolder.mLine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIntent = new Intent(MessageActivity.this, MessageDetailsActivity.class);
                    // The details screen receives the message id under the "id" extra.
                    mIntent.putExtra("id",list.get(childPosition).getMessage_id());
                    startActivity(mIntent);
                }
            });
            childViewHolder.mTitle.setText(list.get(childPosition).getTitle());
            childViewHolder.mContent.setText(list.get(childPosition).getMessage_content());

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children report as not selectable; taps on a row are handled by its m_line listener
            // instead.
            return false;
        }
    }


    // Caches the title, content and container views of item_message_list, found once when the row
    // is inflated.
    static class ChildHolder {
        TextView mTitle;
        TextView mContent;
        LinearLayout mLine;

    }

    // Caches the time text of top_headview so recycled headers skip the lookup.
    static class GroupHolder {
        TextView mSpaceText;

    }



}
