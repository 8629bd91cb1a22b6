/*
 * Lists the user's orders grouped under headers in an expandable list, reloading them from the
 * server each time the screen resumes. The response fills group_list, a new Adapter is then set,
 * and every group is expanded; the adapter reads group_list directly, so the list must be filled
 * before the adapter is attached. Each order row shows its card number, plan name, amount and a
 * status label, and tapping the row opens the detail screen. Views are bound in onCreateView and
 * cleared in onDestroyView, and the network callback returns early once they are gone.
 */
package com.velrerio.woqukaiche.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.velrerio.woqukaiche.home.bean.TaocanNewBean;
import com.velrerio.woqukaiche.http.W_RequestParams;
import com.velrerio.woqukaiche.xrk.view.Login;
import com.zhy.toolsutils.baseactivity.BaseFragmentActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;

import java.util.ArrayList;
import java.util.List;

public class TaoCanAFragment extends BaseFragmentActivity {


    @InjectView(R.id.m_list)
    ExpandableListView mList;
    @InjectView(R.id.m_line)
    LinearLayout mLine;


    private View cardFooterView;
    private List<TaocanNewBean.DataBean.OrderBean> countBean = new ArrayList<>();
    /**
     * Shared by the network callback, which replaces its contents, and the adapter, which reads it
     * live on every row bind.
     */
    private List<TaocanNewBean.DataBean> group_list = new ArrayList<>();
    private Intent mIntent;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_taocana, container, false);
        // Fills mList and mLine, which getDate needs when onResume calls it after the view exists.
        ButterKnife.inject(this, view);
        return view;
    }


    private void getDate() {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(getActivity(), TaocanNewBean.class, mLine, false, new IUpdateUI<TaocanNewBean>() {
            @Override
            public void update(TaocanNewBean bean, LoadingAndRetryManager loadingAndRetryManager) {
                // A response can arrive after onDestroyView has nulled mList or after the screen
                // is detached; returning here keeps the callback from touching dead views.
                if (mList == null || getActivity() == null) {
                    return;
                }
                // Prefixing "" turns a null code into "null", so a null code falls through to the
                // final toast branch instead of throwing.
                if (("" + bean.getCode()).equals("200")) {
                    if (bean.getData() != null) {
                        // Clearing first keeps repeated resumes from stacking results, for example
                        // 3 groups returned twice stay 3, not 6.
                        if (group_list.size() != 0) {
                            group_list.clear();
                        }
                        List<TaocanNewBean.DataBean> data = bean.getData();
                        group_list.addAll(data);
                        Log.e("123", "group_list" + group_list.size());
                        getCountCardDate();
                        loadingAndRetryManager.showContent();
                    } else {
                        // Only a null data list shows the empty state; an empty list still takes
                        // the branch above and shows content.
                        loadingAndRetryManager.showEmpty();

                    }


                } else if (("" + bean.getCode()).equals("500")) {
                    // Code 500 drops the stored user info and sends the user to log in before
                    // showing the server message.
                    UserInfoUtils.clearAll(getActivity());
                    Login.goLogin(getActivity());
                    AhTost.toast(getActivity(), bean.getMsg());
                } else {
                    AhTost.toast(getActivity(), bean.getMsg());

                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, final LoadingAndRetryManager loadingAndRetryManager) {
                // Any transport failure switches to the retry state without changing group_list.
                loadingAndRetryManager.showRetry();

            }
        }).post("http://api.example/Api/Handle/orderListA", W_RequestParams.myPerson(UserInfoUtils.getId(getActivity()), UserInfoUtils.getUserToken(getActivity())), false);


    }

    /**
     * Attaches a fresh adapter over group_list and expands every group; both click listeners
     * return true, which consumes the taps so groups cannot collapse, and navigation happens
     * through the row's own click listener instead.
     */
    private void getCountCardDate() {
        Adapter adapter = new Adapter();
        mList.setGroupIndicator(null);

        mList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {


                return true;
            }
        });

        mList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                return true;
            }
        });


        mList.setAdapter(adapter);
        // Read right after setAdapter, while all groups are still collapsed, so the count equals
        // the number of groups, for example 3 groups give 3 and expand indexes 0, 1 and 2.
        int groupCount = mList.getCount();
        for (int i = 0; i < groupCount; i++) {
            mList.expandGroup(i);
        }
    }

    class Adapter extends BaseExpandableListAdapter {

        @Override
        public Object getChild(int i, int i1) {
            return null;
        }

        @Override
        public long getChildId(int i, int i1) {
            return i1;
        }

        @Override
        public View getChildView(final int i, final int i1, boolean b, View view, ViewGroup viewGroup) {
            // Captured as final so the click listener below can reach the order at position i1
            // after this method returns.
            final List<TaocanNewBean.DataBean.OrderBean> order = group_list.get(i).getOrder();

            ChildHolder holder;
            // Recycled rows carry their ChildHolder in the tag, so findViewById runs only once per
            // inflated row.
            if (view != null) {
                holder = (ChildHolder) view.getTag();
            } else {
                view = View.inflate(getActivity(), R.layout.item_taocan_list, null);
                holder = new ChildHolder();
                holder.mImage = (ImageView) view.findViewById(R.id.m_right);
                holder.mBankText = (TextView) view.findViewById(R.id.m_bank_num);
                holder.mChanpinType = (TextView) view.findViewById(R.id.m_chanpin_type);
                holder.mMenoy = (TextView) view.findViewById(R.id.m_menoy);
                holder.mTimes = (TextView) view.findViewById(R.id.m_times);
                holder.mOrderType = (TextView) view.findViewById(R.id.m_order_type);
                holder.mOrclck = (LinearLayout) view.findViewById(R.id.m_go_datails);
                view.setTag(holder);
            }

            // Set again on every bind because a recycled row may previously have shown another
            // order.
            holder.mOrclck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mIntent = new Intent(getActivity(), TaoCanDetailsActivity.class);
                    mIntent.putExtra("order_id", order.get(i1).getOrder_id());
                    mIntent.putExtra("type", "A");
                    startActivity(mIntent);

                }
            });
            holder.mBankText.setText("加油卡:" + order.get(i1).getOil_number());

            holder.mChanpinType.setText(order.get(i1).getSetmeal_name());
            holder.mMenoy.setText(order.get(i1).getOrder_money() + "元");
            // Status "1", "0" and "2" each choose a label, text color and arrow image; any other
            // value leaves whatever the recycled row last showed.
            if (order.get(i1).getStatus().equals("1")) {
                holder.mOrderType.setTextColor(0xffadadad);
                holder.mOrderType.setText("已结束");
                holder.mImage.setImageResource(R.mipmap.m_right);
            } else if (order.get(i1).getStatus().equals("0")) {
                holder.mOrderType.setTextColor(0xff72b7fd);
                holder.mOrderType.setText("进行中");
                holder.mImage.setImageResource(R.mipmap.right_bule);
            } else if (order.get(i1).getStatus().equals("2")) {
                holder.mOrderType.setTextColor(0xffffc252);
                holder.mOrderType.setText("审核中");
                holder.mImage.setImageResource(R.mipmap.yellow_right);
            }
            return view;
        }

        @Override
        public int getChildrenCount(int i) {
            // Calls size() on each group's order list, so every group from the server is expected
            // to carry a non-null order list.
            return group_list.get(i).getOrder().size();
        }

        @Override
        public Object getGroup(int i) {
            return group_list.get(i);
        }


        @Override
        public int getGroupCount() {
            return group_list.size();
        }

        @Override
        public long getGroupId(int i) {
            return i;
        }

        @Override
        public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {

            GroupHolder holder;
            if (view != null) {
                holder = (GroupHolder) view.getTag();
            } else {
                view = View.inflate(getActivity(), R.layout.item_taocan_group_list, null);
                holder = new GroupHolder();
                holder.mSpaceText = (TextView) view.findViewById(R.id.m_time);

                view.setTag(holder);
            }
            // A group with no orders gets a blank header instead of its time text.
            if(group_list.get(i).getOrder().size() == 0){
                holder.mSpaceText.setText("");

            }else{
                holder.mSpaceText.setText(group_list.get(i).getTime());

            }

            return view;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public boolean isChildSelectable(int i, int i1) {
            return false;
        }
    }

    /**
     * Caches the header's text view inside the recycled group row.
     */
    static class GroupHolder {
        TextView mSpaceText;
    }

    /**
     * Caches a row's child views so a recycled row can be rebound without new lookups.
     */
    static class ChildHolder {

        LinearLayout mOrclck;
        ImageView mImage;
        TextView mBankText;

        TextView mOrderType;
        TextView mChanpinType;
        TextView mMenoy;
        TextView mTimes;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mList and mLine, which is what the null check in the network callback relies on.
        ButterKnife.reset(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the detail screen shows fresh order data.
        getDate();
    }

}
