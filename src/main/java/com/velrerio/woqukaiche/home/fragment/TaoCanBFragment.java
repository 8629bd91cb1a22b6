/*
 * Shows the signed-in user's B-type package orders as an expandable list, grouped under a time
 * heading, and reloads them from the server each time the screen resumes. onCreateView inflates
 * the layout and binds mList and mLine. onResume calls getDate, which posts the user id and token
 * to URL_TAOCAN_B; on code 200 it refills group_list and calls getCountCardDate to attach a fresh
 * Adapter and expand every group. The Adapter reads group_list directly on every call, so that
 * list alone decides what is drawn. Tapping a child row's details area opens TaoCanDetailsActivity
 * with that order's id and type "B".
 */
package com.velrerio.woqukaiche.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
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

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.home.activity.TaoCanDetailsActivity;
import com.velrerio.woqukaiche.home.bean.TaocanBNewBean;
import com.velrerio.woqukaiche.http.W_RequestParams;
import com.velrerio.woqukaiche.http.W_Url;
import com.velrerio.woqukaiche.xrk.view.Login;
import com.velrerio.woqukaiche.xrk.view.WHelperUtil;
import com.zhy.toolsutils.baseactivity.BaseFragmentActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;

import java.util.ArrayList;
import java.util.List;

public class TaoCanBFragment extends BaseFragmentActivity {

    @InjectView(R.id.m_list)
    ExpandableListView mList;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    private List<TaocanBNewBean.DataBean.OrderBean> countBean = new ArrayList<>();
    /**
     * Groups from the latest successful response, each holding its own order list. getDate clears
     * and refills it, and Adapter reads it on every callback, so it must not change while the list
     * is on screen without the adapter being reset.
     */
    private List<TaocanBNewBean.DataBean> group_list = new ArrayList<>();
    /**
     * Reused for every navigation to the details screen and overwritten on each tap.
     */
    private Intent mIntent;

    private View cardFooterView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the caller attaches the returned view itself; passing true
        // would add it to the container twice.
        View view = inflater.inflate(R.layout.fragment_taocanb, container, false);
        // Sets mList and mLine through TaoCanBFragment$$ViewInjector. Both must be bound before
        // onResume calls getDate, which uses them.
        ButterKnife.inject(this, view);
        return view;
    }

    /**
     * The footer is inflated with a null parent, so its root layout parameters are not taken from
     * the list.
     */
    private void getFooterView() {
        cardFooterView = LayoutInflater.from(getActivity())
                .inflate(R.layout.bottom_footview, null);
        mList.addFooterView(cardFooterView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mList and mLine. A response that arrives after this point is dropped by the null
        // check in update.
        ButterKnife.reset(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so order statuses are fresh when the user comes back from the
        // details screen.
        getDate();
    }

    private void getDate() {
        // mLine is handed to the request helper, and the manager passed back to both callbacks
        // switches that area between content, empty and retry states.
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(getActivity(), TaocanBNewBean.class, mLine, false, new IUpdateUI<TaocanBNewBean>() {
            @Override
            public void update(TaocanBNewBean info, LoadingAndRetryManager manager) {
                // The view may already be reset, or the fragment detached, by the time the
                // response arrives; updating then would touch null views.
                if (mList == null || getActivity() == null) {
                    return;
                }
                // Concatenating with "" turns the code into text whatever its type, so an int 200
                // and a string "200" both match.
                if (("" + info.getCode()).equals("200")) {
                    if (info.getData() != null) {
                        // Clearing before addAll stops repeated resumes from stacking data: three
                        // groups loaded twice would otherwise show six.
                        if (group_list.size() != 0) {
                            group_list.clear();
                        }
                        List<TaocanBNewBean.DataBean> group_lists = info.getData();
                        group_list.addAll(group_lists);
                        // Runs only after group_list is filled, because the adapter is attached
                        // and its groups expanded right away.
                        getCountCardDate();
                        manager.showContent();
                    } else {
                        manager.showEmpty();
                    }
                } else {
                    // A 500 code clears the stored user data and opens login. The message toast
                    // below is still shown for 500 and for every other non-200 code.
                    if (("" + info.getCode()).equals("500")) {
                        UserInfoUtils.clearAll(getActivity());
                        Login.goLogin(getActivity());
                    }
                    AhTost.toast(getActivity(), info.getMsg());
                }
            }

            @Override
            public void sendFail(ExceptionType msg, LoadingAndRetryManager manager) {
                // Only transport failures reach this point; they show the retry state and leave
                // the list unchanged.
                manager.showRetry();
            }
        }).post(W_Url.URL_TAOCAN_B,
                W_RequestParams.myPerson(UserInfoUtils.getId(getActivity()), UserInfoUtils.getUserToken(getActivity())), false);
    }

    /**
     * Builds a new Adapter on each successful load and makes every group stay open. Group clicks
     * are consumed so a group cannot collapse, the default indicator is hidden, and all groups are
     * expanded after setAdapter.
     */
    private void getCountCardDate() {
        Adapter adapter = new Adapter();
        mList.setGroupIndicator(null);
        mList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true marks the click as handled, so the list never toggles the group.
                return true;
            }
        });
        mList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // This intent has no extras. Row taps that carry the order id are handled by the
                // mOrclck listener set in getChildView.
                mIntent =
                        new Intent(getActivity(), TaoCanDetailsActivity.class);
                TaoCanBFragment.this.startActivity(mIntent);
                return false;
            }
        });
        mList.setAdapter(adapter);
        // Right after setAdapter no group is expanded, so the visible item count equals the group
        // count when no header or footer is attached. With three groups, i runs from 0 to 2.
        int groupCount = mList.getCount();
        for (int i = 0; i < groupCount; i++) {
            mList.expandGroup(i);
        }
    }

    /**
     * Maps each entry of group_list to a group row showing its time, and that entry's getOrder()
     * list to its child rows.
     */
    class Adapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            return group_list.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Calls size() on getOrder() directly, so every group needs a non-null order list.
            return group_list.get(groupPosition).getOrder().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return group_list.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Children are not served through this method; getChildView reads the orders straight
            // from group_list.
            return null;
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions. They count as stable only because the data is replaced
            // together with a new adapter.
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
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupHolder groupHolder = null;
            // A recycled row already carries its holder in the tag, which saves repeating
            // findViewById.
            if (convertView != null) {
                groupHolder = (GroupHolder) convertView.getTag();
            } else {
                convertView = View.inflate(getActivity(), R.layout.item_taocan_group_list, null);
                groupHolder = new GroupHolder();
                groupHolder.mSpaceText = (TextView) convertView.findViewById(R.id.m_time);
                convertView.setTag(groupHolder);
            }
            groupHolder.mSpaceText.setText(group_list.get(groupPosition).getTime());
            return convertView;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // Declared final so the click listener below can read the order at childPosition when
            // it fires.
            final List<TaocanBNewBean.DataBean.OrderBean> orderBeen = group_list.get(groupPosition).getOrder();
            ChildHolder childHolder = null;
            if (convertView != null) {
                childHolder = (ChildHolder) convertView.getTag();
            } else {
                convertView = View.inflate(getActivity(), R.layout.item_taocan_list, null);
                childHolder = new ChildHolder();
                childHolder.mImage = (ImageView) convertView.findViewById(R.id.m_right);
                childHolder.mBankText = (TextView) convertView.findViewById(R.id.m_bank_num);
                childHolder.mChanpinType = (TextView) convertView.findViewById(R.id.m_chanpin_type);
                childHolder.mMenoy = (TextView) convertView.findViewById(R.id.m_menoy);
                childHolder.mTimes = (TextView) convertView.findViewById(R.id.m_times);
                childHolder.mOrderType = (TextView) convertView.findViewById(R.id.m_order_type);
                childHolder.mOrclck = (LinearLayout) convertView.findViewById(R.id.m_go_datails);
                convertView.setTag(childHolder);
            }
            // The listener is set again on every bind, so a recycled row opens the order it
            // currently shows rather than the one it first showed.
            childHolder.mOrclck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mIntent =
                            new Intent(getActivity(), TaoCanDetailsActivity.class);
                    // The details screen receives the order id and type "B", which mark this as a
                    // B-type order.
                    mIntent.putExtra("order_id", orderBeen.get(childPosition).getOrder_id());
                    mIntent.putExtra("type", "B");
                    TaoCanBFragment.this.startActivity(mIntent);
                }
            });
            // Passes the card number through WHelperUtil.getStarString2 with the arguments 4, 4
            // and 8, then adds the bank card label in front.
            childHolder.mBankText.setText("银行卡:" + WHelperUtil.getStarString2(orderBeen.get(childPosition).getBankcard_number(), 4, 4, 8));
            childHolder.mChanpinType.setText(orderBeen.get(childPosition).getSetmeal_name());
            childHolder.mMenoy.setText(orderBeen.get(childPosition).getOrder_money() + "元");
            childHolder.mTimes.setText(orderBeen.get(childPosition).getReturnStyle());
            // Status "1" shows "ended" in grey and "2" shows "under review" in yellow. Any other
            // value, such as "0", shows "in progress" in blue. getStatus() must not be null,
            // because equals is called on it.
            if (orderBeen.get(childPosition).getStatus().equals("1")) {
                childHolder.mOrderType.setTextColor(0xffadadad);
                childHolder.mOrderType.setText("已结束");
                childHolder.mImage.setImageResource(R.mipmap.m_right);
            } else if (orderBeen.get(childPosition).getStatus().equals("2")) {
                childHolder.mOrderType.setTextColor(0xffffc252);
                childHolder.mOrderType.setText("审核中");
                childHolder.mImage.setImageResource(R.mipmap.yellow_right);
            } else {
                childHolder.mOrderType.setTextColor(0xff72b7fd);
                childHolder.mOrderType.setText("进行中");
                childHolder.mImage.setImageResource(R.mipmap.right_bule);
            }
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Returning false makes child rows not selectable, so taps are meant for the mOrclck
            // area inside each row.
            return false;
        }
    }

    /**
     * Caches a group row's time view in the row's tag.
     */
    static class GroupHolder {
        TextView mSpaceText;
    }

    /**
     * Caches a child row's views so getChildView can rebind a recycled row without looking them up
     * again.
     */
    static class ChildHolder {
        LinearLayout mOrclck;
        ImageView mImage;
        TextView mChanpinType;
        TextView mOrderType;
        TextView mBankText;
        TextView mMenoy;
        TextView mTimes;
    }

}
