/*
 * Shows a searchable list of nearby stores. A continuous AMap location client supplies
 * coordinates, and the first successful fix saves them and posts them to the store-list endpoint.
 * Each successful answer fills two lists: the full result in bankCardBeen1 and the shown rows in
 * mCarList, and a new adapter is built over mCarList. Typing filters mCarList in place against the
 * full list, and clearing the text reloads from the server; reloads also run on every resume and
 * on a cart EventBus message, and onDestroy releases the location client and the EventBus
 * registration.
 */
package com.velrerio.woqukaiche.xrk.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.hedgehog.ratingbar.RatingBar;
import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.http.W_RequestParams;
import com.velrerio.woqukaiche.quguang.activity.ShopDetailsActivity;
import com.velrerio.woqukaiche.quguang.bean.CarListBean;
import com.velrerio.woqukaiche.utils.imageload.CommonAdapter;
import com.velrerio.woqukaiche.utils.imageload.ImageLoad;
import com.velrerio.woqukaiche.utils.imageload.ViewHolder;
import com.zhy.toolsutils.baseactivity.BaseFragmentActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.utils.tool.SetListHeight;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarFragment extends BaseFragmentActivity implements AMapLocationListener {
    @InjectView(R.id.m_location_icon)
    ImageView mLocationIcon;
    @InjectView(R.id.m_location_right)
    ImageView mLocationRight;
    @InjectView(R.id.m_search_text)
    EditText mSearchText;
    @InjectView(R.id.m_car_search)
    LinearLayout mCarSearch;
    @InjectView(R.id.m_list)
    ListView mList;
    @InjectView(R.id.m_location_to)
    TextView mLocationTo;
    @InjectView(R.id.m_location)
    LinearLayout mLocation;
    @InjectView(R.id.m_line)
    RelativeLayout mLine;
    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Keeps the 2-second updates from reloading every time. It is true at start, after a failed
     * fix and after a manual relocate, and it is cleared by the next successful fix.
     */
    private boolean isFirstLoc = true; // 是否首次定位
    /**
     * Longitude and latitude of the last saved fix, held as strings. They are still null if
     * getDate runs before the first fix arrives, for example from onResume.
     */
    String lon;

    String lat;
    private Intent mIntent;
    /**
     * The rows the list shows. The adapter is built with this list and the search narrows it in
     * place, so item clicks index into it by position.
     */
    private List<CarListBean.DataBean> mCarList = new ArrayList<>();
    /**
     * Null until the first successful load, hence the null checks before it is notified.
     */
    private CommonAdapter<CarListBean.DataBean> mCarApdater = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects registering the same subscriber twice, so this check keeps a repeated
        // onCreate from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        initLoc();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car, container, false);
        ButterKnife.inject(this, view);
        mSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {


            }

            @Override
            public void

            onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("123", s.toString() + "");
                // Restores the full result before filtering, so each keystroke searches all stores
                // rather than the rows the previous keystroke left. With 5 stores, if a word
                // leaves 2, typing one more letter first refills all 5 and then filters.
                if (bankCardBeen1.size() > mCarList.size()) {
                    mCarList.clear();
                    mCarList.addAll(bankCardBeen1);
                }

                // An empty box does not restore from bankCardBeen1; it requests the list again,
                // and that request clears both lists first.
                if (s.length() == 0) {
                    getDate();
                } else {
                    List<CarListBean.DataBean> bankCardBeens2 = new ArrayList<CarListBean.DataBean>();
                    for (int i = 0; i < mCarList.size(); i++) {
                        // Matches a case-sensitive substring of the name and address joined with
                        // no separator. A store named Alpha at Road 5 gives AlphaRoad 5, so the
                        // query aR matches across the join.
                        String string = mCarList.get(i).getStore_name() + mCarList.get(i).getStore_add();
                        if (string.indexOf(s.toString()) != -1) {
                            bankCardBeens2.add(mCarList.get(i));
                        }
                    }
                    Log.e("123", "aaa" + mCarList.size());
                    // Changes the contents of mCarList instead of assigning a new list, keeping
                    // the same object the adapter was built with.
                    mCarList.clear();
                    mCarList.addAll(bankCardBeens2);
                    mList.requestLayout();
                    if (mCarApdater != null) {
                        mCarApdater.notifyDataSetChanged();
                    }
                }
            }
        });

        return view;
    }

    /**
     * Full result of the last successful load, kept apart from the filtered mCarList so the search
     * can restore it.
     */
    private List<CarListBean.DataBean> bankCardBeen1 = new ArrayList<>();

    //获取门店列表
    private void getDate() {
        // Both lists are cleared before the request, and again in update() just before the answer
        // is added, so two loads in flight (onResume, search or events) don't both append.
        mCarList.clear();
        bankCardBeen1.clear();
        if (mCarApdater != null) {
            mCarApdater.notifyDataSetChanged();
        }

        // Posts lon and lat, as built by W_RequestParams.xicheList, to the store-list endpoint,
        // and a parsed answer arrives in update.
        AsyHttpClicenUtils.getNewInstance(mList).asyHttpClicenUtils(getActivity(), CarListBean.class
               , mList, false, new IUpdateUI<CarListBean>() {


                    @Override
                    public void update(CarListBean o, LoadingAndRetryManager loadingAndRetryManager) {
                        // The answer can arrive after reset has nulled mList or after the host is
                        // gone. Touching the list then would fail, so the answer is dropped.
                        if (mList == null || getActivity() == null) {
                            return;
                        }
                        // Only code 200 replaces the data. Code 200 with null data leaves the
                        // lists empty, as getDate already cleared them, and any other code shows
                        // the server message instead.
                        if (o.getCode().equals("200")) {
                            if (o.getData() != null) {
                                List<CarListBean.DataBean> data = o.getData();
                                mCarList.clear();
                                bankCardBeen1.clear();
                                mCarList.addAll(data);
                                bankCardBeen1.addAll(data);
                                // Each successful load builds a new adapter and sets the item
                                // click listener again.
                                getRecord_list();
                                if (mCarList.size() == 0) {
                                    loadingAndRetryManager.showEmpty();
                                } else {
                                    loadingAndRetryManager.showContent();
                                }
                            }
                        } else {
                            AhTost.toast(getActivity(), o.getMsg());

                        }
                    }

                    @Override
                    public void sendFail(ExceptionType e, LoadingAndRetryManager loadingAndRetryManager) {

                    }
                }).post("http://api.carwash.example/Api/Store/storeList", W_RequestParams.xicheList(lon, lat), false

        );
    }

    private void initLoc() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getActivity());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //返回地址信息，持续定位
        mLocationOption.setNeedAddress(true);
        // Continuous mode with a 2000 ms interval keeps delivering fixes to onLocationChanged, and
        // isFirstLoc limits which of those fixes trigger a reload.
        mLocationOption.setOnceLocation(false);

        mLocationOption.setWifiActiveScan(true);
        //不允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Runs on the main thread so getDate can touch the list views. Only the exact string cart
     * triggers a reload; any other String event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String s) {
        if (s.equals("cart")) {
            getDate();
        }
    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {

        if (amapLocation != null) {
            // Error code 0 means the fix succeeded. Any other code shows the retry text and
            // re-arms isFirstLoc, so the next good fix reloads.
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息
                amapLocation.getLocationType();//获取当前定位结果来源
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);//定位时间
                amapLocation.getAddress();//地址
                amapLocation.getCountry();//国家信息
                amapLocation.getProvince();//省信息
                amapLocation.getCity();//城市信息
                amapLocation.getDistrict();//城区信息
                amapLocation.getStreet();//街道信息
                amapLocation.getStreetNum();//街道门牌号信息
                amapLocation.getCityCode();//城市编码
                amapLocation.getAdCode();//地区编码

                // 只在首次定位成功时保存坐标并加载门店
                if (isFirstLoc) {
                    StringBuffer buffer = new StringBuffer();

                    buffer.append(amapLocation.getCountry() + "" + amapLocation.getProvince() + "" + amapLocation.getCity() + ""
                            + amapLocation.getProvince() + "" + amapLocation.getDistrict() + "" + amapLocation.getStreet() + ""
                            + amapLocation.getStreetNum());
                    if (mLocationTo != null) {
                        // Shows only the district name of the fix; reset may already have nulled
                        // the view, hence the check.
                        mLocationTo.setText(amapLocation.getDistrict());
                    }
                    isFirstLoc = false;
                    // Coordinates are kept as strings on the fragment for the request and are also
                    // saved through UserInfoUtils.
                    lat = amapLocation.getLatitude() + "";
                    lon = amapLocation.getLongitude() + "";
                    UserInfoUtils.saveLat(getActivity(), lat);
                    UserInfoUtils.saveLng(getActivity(), lon);
                    Log.e("123", "lat:::" + lat + "lon:::" + lon);
                    getDate();
                }

            } else {
                if (mLocationTo != null) {
                    mLocationTo.setText("重新定位");
                }
                isFirstLoc = true;
            }
        }

    }

    private void getRecord_list() {
        // The adapter is built over mCarList, the list the search narrows, with one item_shop row
        // per store.
        mCarApdater = new CommonAdapter<CarListBean.DataBean>(getActivity(), mCarList, R.layout.item_shop) {
            @Override
            public void convert(ViewHolder holder, CarListBean.DataBean bean, int position) {
                holder.setText(R.id.m_title, bean.getStore_name());
                holder.setText(R.id.m_content, bean.getStore_add());
                holder.setText(R.id.m_how, bean.getDistanceShow());
                ImageLoad.loadImgDefault(getActivity(), (ImageView) holder.getView(R.id.m_car_image), bean.getStore_img_head());
                RatingBar r = (RatingBar) holder.getView(R.id.ratingbar);
                // The star value is turned into text and then parsed, so it must read as a float.
                r.setStar(Float.parseFloat(bean.getStar() + ""));
            }
        };

        mList.setAdapter(mCarApdater);
        mList.requestLayout();
        mCarApdater.notifyDataSetChanged();
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                mIntent = new Intent(getActivity(), ShopDetailsActivity.class);
                // position indexes the current, possibly filtered mCarList, which matches the rows
                // shown. The store id and the distance text are passed to ShopDetailsActivity.
                mIntent.putExtra("id", mCarList.get(position).getStore_id());
                mIntent.putExtra("show", mCarList.get(position).getDistanceShow());
                startActivity(mIntent);
            }
        });
        SetListHeight.setLvHeight(mList, mCarApdater);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After reset the injected views are null, which the null checks in update and
        // onLocationChanged rely on.
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        if (mLocationClient != null) {
            // Releases the location client so no more fixes arrive, and nulls the field so later
            // null checks see that it is gone.
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @OnClick(R.id.m_location)
    public void onClick() {
        // Re-arming isFirstLoc and rebuilding the client starts a fresh location request. Its
        // first good fix updates the district text, saves new coordinates and reloads the stores.
        isFirstLoc = true;
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        initLoc();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume clears both lists and calls getDate, so coming back to this screen always
        // fetches the list again with the current coordinates.
        mCarList.clear();
        bankCardBeen1.clear();
        if (mCarApdater != null) {
            mCarApdater.notifyDataSetChanged();
        }
        getDate();
    }
}
