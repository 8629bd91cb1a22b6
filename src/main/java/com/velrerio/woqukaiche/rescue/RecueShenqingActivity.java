/*
 * Shows and submits an application form for joining a rescue team. onCreate runs initView, which
 * sets the title, starts getDate and makes the submit button usable only while the agreement box
 * is checked. getDate loads the team list into countBean and mOptionsItems1, and it pre-fills and
 * locks the fields the server already knows. Tapping a row opens a bottom popup whose confirm
 * button writes a label and, for team and tools, the teamid and gongjuid fields. Submitting checks
 * the fields in a fixed order and then commint posts the labels, field text and those ids.
 */
package com.velrerio.woqukaiche.rescue;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.example.zhouwei.library.CustomPopWindow;
import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.home.bean.ShenqingzhanshiBean;
import com.velrerio.woqukaiche.http.W_RequestParams;
import com.velrerio.woqukaiche.my.activity.setting.RecuseXieyiActivity;
import com.velrerio.woqukaiche.my.bean.RegisterBean;
import com.velrerio.woqukaiche.xrk.view.WHelperUtil;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;

import java.util.ArrayList;
import java.util.List;

@AhView(value = R.layout.activity_recue_shenqing)
public class RecueShenqingActivity extends BaseActivity {

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_select_team)
    TextView mSelectTeam;
    @InjectView(R.id.m_jiuyuan_team)
    LinearLayout mJiuyuanTeam;
    @InjectView(R.id.m_name)
    EditText mName;
    @InjectView(R.id.m_jiuyuan_name)
    LinearLayout mJiuyuanName;
    @InjectView(R.id.m_select_sex)
    TextView mSelectSex;
    @InjectView(R.id.m_jiuyuan_sex)
    LinearLayout mJiuyuanSex;
    @InjectView(R.id.m_idcard)
    EditText mIdcard;
    @InjectView(R.id.m_jiuyuan_ID)
    LinearLayout mJiuyuanID;
    @InjectView(R.id.m_phone)
    EditText mPhone;
    @InjectView(R.id.m_jiuyuan_phone)
    LinearLayout mJiuyuanPhone;
    @InjectView(R.id.m_adress)
    EditText mAdress;
    @InjectView(R.id.m_jiuyuan_adress)
    LinearLayout mJiuyuanAdress;
    @InjectView(R.id.m_jiazhao_lexing)
    TextView mJiazhaoLexing;
    @InjectView(R.id.m_jiazhao_type)
    LinearLayout mJiazhaoType;
    @InjectView(R.id.m_car_lexing)
    TextView mCarLexing;
    @InjectView(R.id.m_car_type)
    LinearLayout mCarType;
    @InjectView(R.id.m_gongju_lexing)
    TextView mGongjuLexing;
    @InjectView(R.id.m_gongju_type)
    LinearLayout mGongjuType;
    @InjectView(R.id.m_carnum)
    EditText mCarnum;
    @InjectView(R.id.m_car_num)
    LinearLayout mCarNum;
    @InjectView(R.id.m_edit)
    EditText mEdit;
    @InjectView(R.id.m_queding)
    Button mQueding;
    @InjectView(R.id.m_chex1)
    CheckBox mChex1;
    @InjectView(R.id.m_go_xieyi)
    TextView mGoXieyi;
    /**
     * Reused for each launch of the agreement screen; it holds only the most recent intent.
     */
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads title and mChex1 at once, so those fields must already be bound when it
        // runs.
        initView();
    }

    private void initView() {
        title.setText("救援队入队申请表");
        // The request runs asynchronously, so the team list stays empty, and the team picker
        // cannot set anything, until the response arrives.
        getDate();
        // The submit button is enabled only while this box is checked. The validation in onClick
        // does not check the box again, so it depends on the button being disabled otherwise.
        mChex1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    isSelect=true;
                    mQueding.setBackgroundResource(R.mipmap.author_bg);
                    mQueding.setEnabled(true);
                }else {
                    isSelect=false;
                    mQueding.setBackgroundResource(R.mipmap.tijiao_huise);
                    mQueding.setEnabled(false);
                }
            }
        });

    }

    /**
     * Wheel position plus one: 1 stands for the first item (男) and 2 for the second (女).
     */
    int sex = 1;

    private CustomPopWindow cardPopWindow;

    /**
     * Each tap inflates a new content view and builds a new popup, replacing the window stored in
     * cardPopWindow. The cancel and confirm handlers close whichever window was built last.
     */
    private void cgaPopWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pickerview_custom_time, null);
        //处理自定义选项
        WheelView wheelView = contentView.findViewById(R.id.wheelview);
        wheelView.setCyclic(false);
        wheelView.setTextSize(20);
        final List<String> optionsItems1 = new ArrayList<>();
        optionsItems1.add("男");
        optionsItems1.add("女");
        // If the user confirms without scrolling the wheel, no selection callback fires, so this
        // reset makes the confirm choose 男.
        sex = 1;


        wheelView.setAdapter(new ArrayWheelAdapter(optionsItems1));
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Index 0 gives 1 and index 1 gives 2, which the confirm handler below turns back
                // into a label.
                sex = index + 1;
            }
        });

        // The window is stored in a field so that the lambdas below can dismiss it. It opens at
        // the bottom of the window that contains the sex row.
        cardPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)//显示的布局，还可以通过设置一个View
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f)//控制亮度
                .enableOutsideTouchableDissmiss(true)//是否PopupWindow 以外触摸dissmiss
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//设置宽高
                .create()
                .showAtLocation(mJiuyuanSex, Gravity.BOTTOM, 0, 0);


        //相应的按钮事件
        TextView cancel = contentView.findViewById(R.id.iv_cancel);
        TextView sure = contentView.findViewById(R.id.tv_finish);
        cancel.setOnClickListener((view) -> {
            cardPopWindow.dissmiss();
        });
        // Only the label matters later, because commint derives the submitted sex from the label
        // text. Both branches reset sex to 1, so each new opening starts from the first item.
        sure.setOnClickListener((view) -> {
            cardPopWindow.dissmiss();
            if (sex == 1) {
                mSelectSex.setText("男");
                sex = 1;
            } else {
                mSelectSex.setText("女");
                sex = 1;
            }
        });
    }

    private CustomPopWindow gongjuPopWindow;

    /**
     * A new content view is inflated on each opening, so the boxes shown are new instances and do
     * not keep the ticks from an earlier opening.
     */
    private void gongjuPopWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pickerview_custom_gongju, null);
        //处理自定义选项
        CheckBox mChex1 = contentView.findViewById(R.id.m_chex1);
        CheckBox mChex2 = contentView.findViewById(R.id.m_chex2);
        CheckBox mChex3 = contentView.findViewById(R.id.m_chex3);

        gongjuPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)//显示的布局，还可以通过设置一个View
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f)//控制亮度
                .enableOutsideTouchableDissmiss(true)//是否PopupWindow 以外触摸dissmiss
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//设置宽高
                .create()
                .showAtLocation(mGongjuType, Gravity.BOTTOM, 0, 0);


        //相应的按钮事件
        TextView cancel = contentView.findViewById(R.id.iv_cancel);
        TextView sure = contentView.findViewById(R.id.tv_finish);
        cancel.setOnClickListener(view -> {
            gongjuPopWindow.dissmiss();
        });
        sure.setOnClickListener(view -> {
            gongjuPopWindow.dissmiss();
            // Builds the label and gongjuid together. For example, boxes 1 and 3 checked on a
            // fresh form give the label "搭火线,拖车绳" and gongjuid "1,3,". The label drops its
            // trailing comma, but gongjuid keeps it. Both restart on every confirm; with no box
            // checked the label keeps its text and gongjuid stays empty.
            String text = "";
            gongjuid = "";
            if (mChex1.isChecked()) {
                text = text + "搭火线" + ",";
                mGongjuLexing.setText(text.substring(0, text.length() - 1));
                gongjuid = "1" + ",";
            }
            if (mChex2.isChecked()) {
                text = text + "打气泵" + ",";
                mGongjuLexing.setText(text.substring(0, text.length() - 1));
                gongjuid = gongjuid + "2" + ",";
            }
            if (mChex3.isChecked()) {
                text = text + "拖车绳" + ",";
                mGongjuLexing.setText(text.substring(0, text.length() - 1));
                gongjuid = gongjuid + "3" + ",";
            }

        });
    }


    /**
     * 救援队
     */
    int team = 0;

    /**
     * team is a 0-based wheel position that indexes countBean directly, unlike the 1-based sex,
     * carid and carType values.
     */
    private CustomPopWindow teamPopWindow;

    /**
     * Filled by getDate with team names in the same order as countBean, so one wheel position
     * picks the matching name and id. The field is final, but its contents can still change.
     */
    final List<String> mOptionsItems1 = new ArrayList<>();

    /**
     * If the popup opens before getDate has filled the list, the wheel is empty and the confirm
     * handler returns at the isEmpty guard.
     */
    private void cgcPopWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pickerview_custom_time, null);
        //处理自定义选项
        TextView mTitle = contentView.findViewById(R.id.iv_title);
        mTitle.setText("救援队");
        // Reset so that confirming without scrolling picks the first team.
        team = 0;
        WheelView wheelView = contentView.findViewById(R.id.wheelview);
        wheelView.setCyclic(false);
        wheelView.setTextSize(20);


        wheelView.setAdapter(new ArrayWheelAdapter(mOptionsItems1));
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                team = index;
            }
        });

        teamPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)//显示的布局，还可以通过设置一个View
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f)//控制亮度
                .enableOutsideTouchableDissmiss(true)//是否PopupWindow 以外触摸dissmiss
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//设置宽高
                .create()
                .showAtLocation(mJiuyuanTeam, Gravity.BOTTOM, 0, 0);


        //相应的按钮事件
        TextView cancel = contentView.findViewById(R.id.iv_cancel);
        TextView sure = contentView.findViewById(R.id.tv_finish);
        cancel.setOnClickListener((view) -> {
            teamPopWindow.dissmiss();
        });
        sure.setOnClickListener((view) -> {
            teamPopWindow.dissmiss();
            // Without this guard, countBean.get(0) would throw on an empty list.
            if (countBean.isEmpty()) {
                return;
            }
            // With no teams loaded nothing is set. This handler is the only place teamid is set,
            // and submission is blocked while teamid is empty.
            if (team == 0) {
                // Both branches read countBean at index team. For example, stopping the wheel on
                // the third name gives team 2, so the label shows countBean.get(2)'s name and
                // teamid takes its id.
                mSelectTeam.setText(countBean.get(0).getTeam_name());
                teamid =countBean.get(0).getTeam_id();
            } else {
                mSelectTeam.setText(countBean.get(team).getTeam_name());
                teamid =countBean.get(team).getTeam_id();
                team = 0;
            }
        });
    }

    /**
     * 驾照类型
     */
    int carid = 1;

    private CustomPopWindow jiazhaoPopWindow;

    /**
     * carid stores the position plus one: 1 for A, 2 for B and 3 for C. Confirming writes the
     * letter to the label and resets carid to 1. commint sends the label text rather than carid.
     */
    private void jiazhaoPopWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pickerview_custom_time, null);
        //处理自定义选项
        TextView mTitle = contentView.findViewById(R.id.iv_title);
        mTitle.setText("驾照类型");
        WheelView wheelView = contentView.findViewById(R.id.wheelview);
        wheelView.setCyclic(false);
        wheelView.setTextSize(20);
        final List<String> optionsItems1 = new ArrayList<>();
        optionsItems1.add("A");
        optionsItems1.add("B");
        optionsItems1.add("C");
        carid = 1;


        wheelView.setAdapter(new ArrayWheelAdapter(optionsItems1));
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // For example, stopping on C gives index 2 and carid 3, which reaches the final
                // else branch and sets the label to "C".
                carid = index + 1;
            }
        });

        jiazhaoPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)//显示的布局，还可以通过设置一个View
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f)//控制亮度
                .enableOutsideTouchableDissmiss(true)//是否PopupWindow 以外触摸dissmiss
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//设置宽高
                .create()
                .showAtLocation(mJiazhaoType, Gravity.BOTTOM, 0, 0);


        //相应的按钮事件
        TextView cancel = contentView.findViewById(R.id.iv_cancel);
        TextView sure = contentView.findViewById(R.id.tv_finish);
        cancel.setOnClickListener(view -> {
            jiazhaoPopWindow.dissmiss();
        });
        sure.setOnClickListener(view -> {
            jiazhaoPopWindow.dissmiss();
            if (carid == 1) {
                mJiazhaoLexing.setText("A");
                carid = 1;
            } else if (carid == 2) {
                mJiazhaoLexing.setText("B");
                carid = 1;
            } else {
                mJiazhaoLexing.setText("C");
                carid = 1;
            }
        });
    }


    /**
     * 车辆类型
     */
    int carType = 1;

    private CustomPopWindow carPopWindow;

    /**
     * carType follows the same 1-based pattern as carid for the three vehicle kinds and is reset
     * to 1 on confirm. The label text, not the number, is what gets submitted.
     */
    private void carPopWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pickerview_custom_time, null);
        //处理自定义选项
        TextView mTitle = contentView.findViewById(R.id.iv_title);
        mTitle.setText("车辆类型");
        WheelView wheelView = contentView.findViewById(R.id.wheelview);
        wheelView.setCyclic(false);
        wheelView.setTextSize(20);
        final List<String> optionsItems1 = new ArrayList<>();
        optionsItems1.add("轿车");
        optionsItems1.add("SUV/越野");
        optionsItems1.add("MPV/面包");
        carType = 1;


        wheelView.setAdapter(new ArrayWheelAdapter(optionsItems1));
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Index 1 gives 2, which the confirm handler turns into the label "SUV/越野".
                carType = index + 1;
            }
        });

        carPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)//显示的布局，还可以通过设置一个View
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f)//控制亮度
                .enableOutsideTouchableDissmiss(true)//是否PopupWindow 以外触摸dissmiss
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//设置宽高
                .create()
                .showAtLocation(mCarType, Gravity.BOTTOM, 0, 0);


        //相应的按钮事件
        TextView cancel = contentView.findViewById(R.id.iv_cancel);
        TextView sure = contentView.findViewById(R.id.tv_finish);
        cancel.setOnClickListener(view -> {
            carPopWindow.dissmiss();
        });
        sure.setOnClickListener(view -> {
            carPopWindow.dissmiss();
            if (carType == 1) {
                mCarLexing.setText("轿车");
                carType = 1;
            } else if (carType == 2) {
                mCarLexing.setText("SUV/越野");
                carType = 1;
            } else {
                mCarLexing.setText("MPV/面包");
                carType = 1;
            }
        });
    }

    /**
     * Follows the agreement box's checked state and is written only by the listener in initView.
     */
    boolean isSelect = false;


    /**
     * The annotation lists the same nine ids that the injector wires to this method. Ids without a
     * case here, such as m_chex1, fall through and nothing happens.
     */
    @OnClick({R.id.m_return, R.id.m_jiuyuan_team, R.id.m_jiuyuan_sex, R.id.m_jiazhao_type, R.id.m_car_type, R.id.m_gongju_type, R.id.m_queding, R.id.m_chex1, R.id.m_go_xieyi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_jiuyuan_team:
                cgcPopWindow();
                break;
            case R.id.m_jiuyuan_sex:
                cgaPopWindow();
                break;
            case R.id.m_jiazhao_type:
                jiazhaoPopWindow();
                break;
            case R.id.m_car_type:
                carPopWindow();
                break;
            case R.id.m_gongju_type:
                gongjuPopWindow();
                break;
            // Checks run in a fixed order. The first one that fails shows its message and returns,
            // so the user sees one problem at a time, and commint runs only after all of them
            // pass.
            case R.id.m_queding:
                if (teamid.equals("")){
                    toast("请选择救援队");
                    return;
                }
                if (mName.getText().toString().equals("")) {
                    toast("请填写姓名");
                    return;
                }
                // 未设置 means that no sex was chosen in the picker and none was filled in from the
                // server.
                if (mSelectSex.getText().toString().equals("未设置")) {
                    toast("请设置性别");
                    return;
                }
                if (!WHelperUtil.isIDCard(mIdcard.getText().toString())) {
                    toast("请填写正确有效身份证");
                    return;
                }
                if (!WHelperUtil.isMobileRight(RecueShenqingActivity.this, mPhone.getText().toString())) {
                    toast("请填写正确有效的手机号");
                    return;
                }
                if (mAdress.getText().toString().equals("")) {
                    toast("请填写地址");
                    return;
                }
                // A label that still reads 请选择 counts as not chosen. The same test is used for the
                // vehicle type below.
                if (mJiazhaoLexing.getText().toString().equals("请选择")) {
                    toast("请选择驾照类型");
                    return;
                }
                if (mCarLexing.getText().toString().equals("请选择")) {
                    toast("请选择车辆类型");
                    return;
                }
                // Empty when no tool box was ticked at the last confirm of the tool popup.
                if (gongjuid .equals("")) {
                    toast("请选择救援工具");
                    return;
                }
                if (!WHelperUtil.isCarnumberNO(mCarnum.getText().toString())) {
                    toast("请填写正确有效车牌号");
                    return;
                }
                if (mEdit.getText().toString().equals("")) {
                    toast("请填写个人简述");
                    return;
                }
                commint();
                break;
            case R.id.m_go_xieyi:
                // Opens the agreement screen with the extra "id" set to "8".
                mIntent = new Intent(this, RecuseXieyiActivity.class);
                mIntent.putExtra("id","8");
                startActivity(mIntent);
                break;
        }
    }

    /**
     * An empty string means not chosen. Each id is set only by its popup's confirm handler and is
     * sent unchanged by commint.
     */
    private String teamid = "";
    private String gongjuid = "";
    /**
     * Replaced with the server's list only when that list is non-empty, so an empty response keeps
     * the initial empty list.
     */
    private List<ShenqingzhanshiBean.DataBean.TeamBean> countBean = new ArrayList<>();

    /**
     * Posts the user id and token. On success it fills the team lists and pre-fills the profile
     * fields. Each field is locked when the server has a value for it and left editable when it
     * does not, so the user cannot overwrite known details.
     */
    private void getDate() {
        AsyHttpClicenUtils.getNewInstance(mLine)
                .asyHttpClicenUtils(this, ShenqingzhanshiBean.class, mLine, false, new IUpdateUI<ShenqingzhanshiBean>() {
                    @Override
                    public void update(ShenqingzhanshiBean bean, LoadingAndRetryManager loadingAndRetryManager) {
                        // The response code is compared as a string. Any other code shows the
                        // server's message and leaves the form unfilled.
                        if (bean.getCode().equals("200")) {
                            if (bean.getData().getTeam().size() != 0) {
                                countBean = bean.getData().getTeam();
                                for (int i = 0; i < bean.getData().getTeam().size(); i++) {
                                    // Names are appended to the list, not written over it, so the
                                    // wheel gets one entry per team, in server order.
                                    mOptionsItems1.add(bean.getData().getTeam().get(i).getTeam_name());
                                }
                            }

                            // For example, a stored name is shown and the field is disabled, while
                            // an empty name keeps the field editable for typing.
                            if (!bean.getData().getUser().getUser_name().equals("")) {
                                mName.setText(bean.getData().getUser().getUser_name());
                                mName.setEnabled(false);
                            }else {
                                mName.setEnabled(true);
                            }
                            if (!bean.getData().getUser().getUser_tel().equals("")) {
                                mPhone.setText(bean.getData().getUser().getUser_tel());
                                mPhone.setEnabled(false);
                            }else {
                                mPhone.setEnabled(true);
                            }
                            // The ID card is locked only when the stored value is longer than 10
                            // characters. An 18-character number is shown and locked, but an empty
                            // or short value stays editable.
                            if (bean.getData().getUser().getUser_cardid().length() > 10) {
                                mIdcard.setText(bean.getData().getUser().getUser_cardid());
                                mIdcard.setEnabled(false);
                            }else {
                                mIdcard.setEnabled(true);
                            }
                            // "0" means unset and keeps the sex row enabled. "1" shows 男 and any
                            // other value shows 女. Disabling the row stops its clicks, so the sex
                            // picker cannot open.
                            if (!bean.getData().getUser().getUser_sex().equals("0")) {
                                if (bean.getData().getUser().getUser_sex().equals("1")) {
                                    mSelectSex.setText("男");
                                } else {
                                    mSelectSex.setText("女");
                                }
                                mJiuyuanSex.setEnabled(false);
                            }else {
                                mJiuyuanSex.setEnabled(true);
                            }
                            if (!bean.getData().getUser().getUser_add().equals("")) {
                                mAdress.setText(bean.getData().getUser().getUser_add());
                                mAdress.setEnabled(false);
                            }else {
                                mAdress.setEnabled(true);
                            }
                        } else {
                            AhTost.toast(RecueShenqingActivity.this, bean.getMsg());
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                        // On a failed request, the retry view is shown and the team lists stay
                        // empty.
                        loadingAndRetryManager.showRetry();
                    }
                }).post("https://api.carservice.example/Api/Rescue/allRescueTeam",
                W_RequestParams.recuse_zhanshi(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this)), true, false);
    }

    /**
     * Sends the form. Sex goes as "2" when the label reads 女 and as "1" otherwise. Licence and
     * vehicle types go as their label text, and gongjuid keeps its trailing comma, for example
     * "1,3,". A "200" code shows a success message and closes the screen; any other code shows the
     * server's message.
     */
    private void commint() {
        AsyHttpClicenUtils.getNewInstance(mLine)
                .asyHttpClicenUtils(this, RegisterBean.class, mLine, false, new IUpdateUI<RegisterBean>() {
                    @Override
                    public void update(RegisterBean bean, LoadingAndRetryManager loadingAndRetryManager) {
                        if (bean.getCode().equals("200")) {
                            AhTost.toast(RecueShenqingActivity.this,"提交成功，请等待审核");
                            finish();
                        } else {
                            AhTost.toast(RecueShenqingActivity.this, bean.getMsg());
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                        loadingAndRetryManager.showRetry();
                    }
                }).post("https://api.carservice.example/Api/Rescue/addToRescueTeam",
                W_RequestParams.recuse_infors(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this), mPhone.getText().toString(), mName.getText().toString(),
                        mIdcard.getText().toString(), mSelectSex.getText().toString().equals("女") ? "2" : "1", mAdress.getText().toString(), teamid, mJiazhaoLexing.getText().toString(), mCarLexing.getText().toString()
                        , mCarnum.getText().toString(), mEdit.getText().toString(), gongjuid), true, false);
    }
}
