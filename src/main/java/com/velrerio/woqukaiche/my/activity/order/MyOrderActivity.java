/*
 * Shows the user's orders as a two-level list that stays fully expanded. Each group from the
 * server is a heading with its order type, and each order under it is a row with name, package,
 * amount, time and a coloured status. Every onResume posts the user's id and token to the
 * order-list endpoint. On success the groups replace group_list, the adapter is rebuilt and every
 * group expanded, then the loading manager shows empty or content. Code 500 clears the stored user
 * info and opens login. Group and row taps are swallowed; only a row's details area opens
 * OrderDetailesActivity.
 */
package com.velrerio.woqukaiche.my.activity.order;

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

import butterknife.InjectView;
import butterknife.OnClick;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.http.W_RequestParams;
import com.velrerio.woqukaiche.my.bean.OrderListBean;
import com.velrerio.woqukaiche.xrk.view.Login;
import com.velrerio.woqukaiche.xrk.view.WHelperUtil;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;

import java.util.ArrayList;
import java.util.List;

//我的订单

@AhView(R.layout.activity_my_order)
public class MyOrderActivity extends BaseActivity {
    private Intent mIntent;
    private View cardFooterView;
    private List<OrderListBean.DataBeanX.DataBean> countBean = new ArrayList<>();
    /**
     * Backing data for Adapter, which reads it by index. getDate refills it in place rather than
     * replacing it.
     */
    private List<OrderListBean.DataBeanX> group_list = new ArrayList<>();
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

    }

    private void initView() {
        title.setText("订单中心");

    }

    /**
     * 请求订单列表
     */
    private void getDate() {

        // The request shows its loading, empty and retry states over mLine. update receives the
        // parsed OrderListBean, and sendFail receives the failure type.
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(MyOrderActivity.this, OrderListBean.class, mLine, false, new IUpdateUI<OrderListBean>() {
            @Override
            public void update(OrderListBean bean, LoadingAndRetryManager loadingAndRetryManager) {
                // Concatenating turns the code, whatever its type, into text such as "200", so the
                // branches below compare strings. A null code becomes "null" and falls to the last
                // branch.
                String code = bean.getCode() + "";
                if (code.equals("200")) {
                    // When data is null nothing changes and the loading state is left as it was.
                    if (bean.getData() != null) {
                        // Old groups are dropped so that repeated onResume loads do not append
                        // duplicates.
                        if (group_list.size() != 0) {
                            group_list.clear();
                        }
                        List<OrderListBean.DataBeanX> orderBaifenBean_list = bean.getData();
                        group_list.addAll(orderBaifenBean_list);
                        Log.e("123", "AAA++" + group_list.size());
                        // Must run after group_list is filled, since the new adapter and the group
                        // expansion read its current size.
                        getCountCardDate();
                        // The empty state is shown only when both of the first two groups have no
                        // orders; a group that is missing counts as having no orders.
                        if ((group_list.size() < 1 || group_list.get(0).getData().size() == 0) && (group_list.size() < 2 || group_list.get(1).getData().size() == 0)) {
                            loadingAndRetryManager.showEmpty();
                        } else {
                            loadingAndRetryManager.showContent();
                        }
                    }
                } else if (code.equals("500")) {
                    //重新登录
                    UserInfoUtils.clearAll(MyOrderActivity.this);
                    // Stored user data is cleared first, then login is opened and the server's
                    // message is shown.
                    Login.goLogin(MyOrderActivity.this);
                    AhTost.toast(MyOrderActivity.this, bean.getMsg());
                } else {
                    AhTost.toast(MyOrderActivity.this, bean.getMsg());
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                // On failure the retry view covers the list, and group_list keeps whatever the
                // last successful load put there.
                loadingAndRetryManager.showRetry();
            }
        }).post("https://api.orders.example/Api/Order/orderList", W_RequestParams.myPerson(UserInfoUtils.getId(MyOrderActivity.this), UserInfoUtils.getUserToken(MyOrderActivity.this)), false);
    }


    /**
     * Bound only to the return image; it simply closes the screen.
     */
    @OnClick(R.id.m_return)
    public void onClick() {
        finish();
    }

    //添加尾布局
    private void getFooterView() {
        cardFooterView = LayoutInflater.from(this).inflate(R.layout.bottom_footview, null);
        mList.addFooterView(cardFooterView);
    }

    //加载数据
    private void getCountCardDate() {
        // A new adapter on every load means the list is drawn from the current group_list with
        // nothing carried over from earlier loads.
        Adapter adapter = new Adapter();
        // Removes the default expand/collapse arrow, since groups stay open.
        mList.setGroupIndicator(null);
        // Returning true consumes the heading tap, so a group expanded below can't be collapsed by
        // the user.
        mList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                //设置分组不可点击
                return true;
            }
        });

        // Row taps are consumed as well; navigation comes only from the details-area listener set
        // in getChildView.
        mList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                return true;
            }
        });
        mList.setAdapter(adapter);

        // Read once before the loop. Right after setAdapter every group is collapsed, so the
        // visible item count equals the group count: 3 groups give 3, and groups 0, 1 and 2 are
        // expanded. Reading it inside the loop would pick up rows as groups open.
        int count = mList.getCount();

        for (int i = 0; i < count; i++) {

            mList.expandGroup(i);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the list each time the screen comes back to the front, for
        // example on return from order details.
        getDate();
    }

    /**
     * Groups are group_list's entries and the children of each group are the orders in that
     * entry's data list.
     */
    class Adapter extends BaseExpandableListAdapter {
        @Override
        public int getChildrenCount(int groupPosition) {
            // An entry with an empty order list gives a group with no rows.
            return group_list.get(groupPosition).getData().size();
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
        public int getGroupCount() {
            return group_list.size();
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // A recycled view carries its GroupHolder as its tag, so findViewById runs only when a
            // new view is inflated.
            GroupHolder groupHolder = null;
            if (convertView != null) {
                groupHolder = (GroupHolder) convertView.getTag();
            } else {
                convertView = View.inflate(MyOrderActivity.this, R.layout.item_order_group_list, null);
                groupHolder = new GroupHolder();
                groupHolder.mSpaceText = (TextView) convertView.findViewById(R.id.m_text);
                convertView.setTag(groupHolder);
            }
            // Both branches set text and visibility, because a recycled view may still carry the
            // other state.
            if (group_list.get(groupPosition).getData().size() == 0) {
                groupHolder.mSpaceText.setText("");
                groupHolder.mSpaceText.setVisibility(View.GONE);
            } else {
                groupHolder.mSpaceText.setText(group_list.get(groupPosition).getOrder_type());
                groupHolder.mSpaceText.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // Final so that the click listener below can read this group's orders when the row is
            // tapped.
            final List<OrderListBean.DataBeanX.DataBean> list = group_list.get(groupPosition).getData();
            ChildHolder childHolder = null;
            if (convertView != null) {
                childHolder = (ChildHolder) convertView.getTag();
            } else {
                convertView = View.inflate(MyOrderActivity.this, R.layout.item_order_list, null);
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
            // A new listener is set on every bind so that a recycled row opens the order it now
            // shows, not the one it was first built for.
            childHolder.mOrclck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIntent = new Intent(MyOrderActivity.this, OrderDetailesActivity.class);
                    // The order id is passed under the key "type" and its kind under "order_type",
                    // and "ispay" is always "2" from this screen.
                    mIntent.putExtra("type", list.get(childPosition).getOrder_id());
                    mIntent.putExtra("order_type", list.get(childPosition).getOrder_kinds());
                    mIntent.putExtra("ispay", "2");

                    startActivity(mIntent);
                }
            });
            childHolder.mBankText.setText(list.get(childPosition).getOrder_name());
            childHolder.mChanpinType.setText(list.get(childPosition).getSetmeal_name());
            // The amount gets 元 appended, so 99 is shown as "99元".
            childHolder.mMenoy.setText(list.get(childPosition).getOrder_money() + "元");
            childHolder.mTimes.setText(WHelperUtil.times(list.get(childPosition).getOrder_time()));
            // Statuses "0" to "3" each map to a label and a colour; "0" and "3" share the same
            // red.
            if (list.get(childPosition).getOrder_status().equals("0")) {
                childHolder.mOrderType.setTextColor(0xFFFC7474);
                childHolder.mOrderType.setText("待支付");
            } else if (list.get(childPosition).getOrder_status().equals("2")) {
                childHolder.mOrderType.setTextColor(0xFFFFC252);
                childHolder.mOrderType.setText("审核中");
            } else if (list.get(childPosition).getOrder_status().equals("3")) {
                childHolder.mOrderType.setTextColor(0xFFFC7474);
                childHolder.mOrderType.setText("审核失败");
            } else if (list.get(childPosition).getOrder_status().equals("1")) {
                childHolder.mOrderType.setTextColor(0xFFADADAD);
                childHolder.mOrderType.setText("已完成");
            }
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Rows are not selectable; taps are handled by the details area's own listener.
            return false;
        }
    }

    /**
     * Cached heading text view of an inflated group view, stored as that view's tag.
     */
    static class GroupHolder {
        TextView mSpaceText;
    }

    /**
     * Cached child views of an inflated order row, stored as the row's tag so that binding skips
     * findViewById on reuse.
     */
    static class ChildHolder {
        TextView mBankText;
        TextView mChanpinType;
        TextView mMenoy;
        TextView mTimes;
        TextView mOrderType;
        LinearLayout mOrclck;
        ImageView mImage;
    }
}
