/*
 * Shows a searchable list of salesmen fetched from the server and hands the chosen one to other
 * screens through EventBus. initView sets the header and starts getDate, whose successful answer
 * fills two lists and builds the adapter in getTraderDate. bankCardBeen is what the list shows,
 * while bankCardBeen1 keeps the full answer. Typing in mEdt narrows bankCardBeen, tapping a row
 * marks it and records its id and name, and the confirm view posts them before closing.
 */
package com.velrerio.woqukaiche.my.activity.safecenter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.velrerio.woqukaiche.my.bean.SelectYuanBean;
import com.velrerio.woqukaiche.xrk.bean.ClassEvenBean;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.view.recycleview.ZhyRecycleView;
import com.zhy.toolsutils.view.recycleview.adapter.RecycleHolder;
import com.zhy.toolsutils.view.recycleview.adapter.RecyclerBaseAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@AhView(R.layout.activity_select_trader)
public class SelectTraderActivity extends BaseActivity {

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_safe_trader)
    LinearLayout mSafeTrader;
    @InjectView(R.id.m_trader_list)
    ZhyRecycleView mTraderList;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    @InjectView(R.id.m_edt)
    EditText mEdt;

    /**
     * Created anew by getTraderDate on every successful load, and null until the first answer with
     * data arrives.
     */
    private RecyclerBaseAdapter<SelectYuanBean.DataBean> mBankCardAdapter = null;
    /**
     * Rows currently shown. The adapter holds this exact list, so it is changed in place with
     * clear and addAll rather than replaced.
     */
    private List<SelectYuanBean.DataBean> bankCardBeen = new ArrayList<>();
    /**
     * Full list from the last answer, used to restore bankCardBeen before a new filter. Both lists
     * hold the same bean objects.
     */
    private List<SelectYuanBean.DataBean> bankCardBeen1 = new ArrayList<>();
    /**
     * id and name stay "-1" until a row is tapped, and are posted as they are if the user confirms
     * without choosing.
     */
    private String id = "-1";
    private String name = "-1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    private void initView() {
        title.setText("选择业务员");

        mRight.setVisibility(View.VISIBLE);
        mRight.setText("确定");

        getDate();


        mEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable editable) {
                Log.e("123", editable.toString() + "");
                // A shorter shown list means an earlier filter cut it down, so the full list is
                // put back before filtering again. Example: with 5 rows, typing "1" keeps 2;
                // deleting back to "1" from "12" restores all 5 first, so earlier misses can match
                // again.
                if(bankCardBeen1.size()>bankCardBeen.size()){
                    bankCardBeen.clear();
                    bankCardBeen.addAll(bankCardBeen1);
                }
                // Clearing the box fetches the list from the server again instead of restoring it
                // locally.
                if (editable.length() == 0) {
                    getDate();
                } else {
                    List<SelectYuanBean.DataBean> been = new ArrayList<>();
                    for (int i = 0; i < bankCardBeen.size(); i++) {
                        // A row matches when the text appears anywhere in its name joined directly
                        // to its work number, so a query may span the end of the name and the
                        // start of the number.
                        if ((bankCardBeen.get(i).getSalesman_name() + bankCardBeen.get(i).getWork_number())
                                .indexOf(editable.toString()) != -1) {
                            been.add(bankCardBeen.get(i));
                        }
                    }
                    Log.e("123", "aaa" + bankCardBeen.size());
                    bankCardBeen.clear();
                    bankCardBeen.addAll(been);
                    // the adapter only exists once the list has been loaded
                    if (mBankCardAdapter != null) {
                        mBankCardAdapter.notifyDataSetChanged();
                    }
                }

            }
        });

    }

    private void getTraderDate() {

        mBankCardAdapter = new RecyclerBaseAdapter<SelectYuanBean.DataBean>(
                this, mTraderList, bankCardBeen, R.layout.item_trader_list) {
            @Override
            public void convert(RecycleHolder holder, SelectYuanBean.DataBean myPersonBeen, int position) {

                holder.setText(R.id.m_item_name, bankCardBeen.get(position).getSalesman_name());
                holder.setText(R.id.m_item_num, "(编号:" + bankCardBeen.get(position).getWork_number() + ")");
                if (bankCardBeen.get(position).getSelect().equals("1")) {
                    holder.getView(R.id.m_is_select).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.m_is_select).setVisibility(View.INVISIBLE);
                }
            }

            @Override
            protected void OnItemClick(RecycleHolder devViewHolder, SelectYuanBean.DataBean myPersonBeen, int posotion) {
                // Clears the mark on every loaded row, including ones hidden by the filter, so the
                // tapped row stays the only one marked.
                for (SelectYuanBean.DataBean b : bankCardBeen1) {
                    b.setSelect("0");
                }
                bankCardBeen.get(posotion).setSelect("1");
                notifyDataSetChanged();
                // The tapped bean's id and name are kept for the confirm step; nothing is sent
                // yet.
                id = myPersonBeen.getSalesman_id();
                name = myPersonBeen.getSalesman_name();
            }
        };
        // Each load gives mTraderList a new adapter, replacing any adapter from an earlier load.
        mTraderList.setAdapter(mBankCardAdapter);

        mBankCardAdapter.notifyDataSetChanged();
    }

    private void getDate() {


        // Both lists are replaced when the answer brings data; a non-"200" code or null data
        // leaves them as they were.
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, SelectYuanBean.class, mLine, false, new IUpdateUI<SelectYuanBean>() {
            @Override
            public void update(SelectYuanBean bean, LoadingAndRetryManager loadingAndRetryManager) {


                if (!bean.getCode().equals("200")) {
                    AhTost.toast(SelectTraderActivity.this, bean.getMsg());
                    return;
                } else {
                    if (bean.getData() != null) {

                        List<SelectYuanBean.DataBean> list = bean.getData();
                        bankCardBeen.clear();
                        bankCardBeen.addAll(list);
                        bankCardBeen1.clear();
                        bankCardBeen1.addAll(list);

                        // Built only after both lists are filled, so the new adapter starts from
                        // the fresh rows.
                        getTraderDate();


                    }
                }

            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {

                // A failed request shows the retry view of the loader bound to mLine.
                loadingAndRetryManager.showRetry();
            }

        }).post("https://api.carservice.example/Api/Safe/setSalesmanShow", W_RequestParams.myPerson(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this)), false);

    }

    /**
     * A single event object is reused; each confirm overwrites its fields before posting it.
     */
    ClassEvenBean classBean = new ClassEvenBean();

    @OnClick({R.id.m_return, R.id.m_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            //业务员确定
            case R.id.m_right:
                // The salesman's name goes into the event's companyType field, where receivers
                // read it.
                classBean.setId(id);
                classBean.setCompanyType(name);
                EventBus.getDefault().post(classBean);

                finish();


                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
