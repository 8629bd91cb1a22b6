/*
 * Holds the server endpoint addresses as string constants, all on one host and grouped by path
 * segment: Public for login, registration, codes and logout; Personal, Safe, Order and Index for
 * account data; Handle for package orders, payments and ETC; and Coupon, Store, Washcar and Rescue
 * for their own features. Screens pass these to the request helper as post targets, as
 * TaoCanBFragment.getDate does with URL_TAOCAN_B. Some names share one address: URL_NICKNAME,
 * URL_SEX and URL_ICON all point at userInfoEdit, and URL_ALI_ETCPAY and URL_ETC_PAY both point at
 * etcPay.
 */
package com.velrerio.woqukaiche.http;

/**
 * Every field is a static final String set from a literal, so each is a compile-time constant that
 * Java copies into the classes using it. Changing an address here takes effect in those classes
 * only once they are compiled again. Path case is kept exactly as written, since some paths begin
 * with Api and others with api.
 */
public class W_Url {
    /**
     * 登录URL
     */
    public static final String URL_LOGIN = "http://api.backend.example/Api/Public/passLogin";
    /**
     * 验证码登录
     */
    public static final String URL_CODE_LOGIN = "http://api.backend.example/Api/Public/codeLogin";
    /**
     * QQ微信登录
     */
    public static final String URL_WEIXIN_QQ_LOGIN = "http://api.backend.example/api/login/app_login";
    /**
     * 注册URL
     */
    public static final String URL_REGISTER = "http://api.backend.example/Api/Public/register";
    /**
     * 发送验证码
     */
    public static final String URL_SEND_CODE = "http://api.backend.example/Api/Public/registerCode";
    /**
     * 首页
     */
    public static final String URL_HOME_INDEX = "http://api.backend.example/Api/Index/index";

    /**
     * 个人中心
     */
    public static final String URL_PERSONAL = "http://api.backend.example/Api/Personal/index";
    /**
     * 个人信息
     */
    public static final String URL_INFORMATION = "http://api.backend.example/Api/Personal/userInfo";
    /**
     * 修改昵称URL
     */
    public static final String URL_NICKNAME = "http://api.backend.example/Api/Personal/userInfoEdit";
    /**
     * 性别Url
     */
    public static final String URL_SEX = "http://api.backend.example/Api/Personal/userInfoEdit";
    /**
     * 钱包余额详情
     */
    public static final String URL_MY_ACCOUNT = "http://api.backend.example/Api/Personal/appBalance";
    /**
     * 获取七牛云Token
     */
    public static final String URL_HOME_GETQINIU = "http://api.backend.example/Api/Safe/uploadToken";
    /**
     * 获取安卓版本号
     */
    public static final String URL_MY_UPANDROID = "http://api.backend.example/Api/Index/returnAKP";
    /**
     * 个人信息中的上传头像
     */
    public static final String URL_ICON = "http://api.backend.example/Api/Personal/userInfoEdit";

    /**
     * 我的银行卡
     */
    public static final String URL_BANK_LIST = "http://api.backend.example/Api/Personal/bankcardList";
    /**
     * 添加银行卡界面
     */
    public static final String URL_BNAK_JIEMIAN = "http://api.backend.example/Api/Personal/addBankcardShow";
    /**
     * 解绑银行卡
     */
    public static final String URL_JIEBANG_BANK = "http://api.backend.example/Api/Personal/userBankDel";
    /**
     * 我的疲劳加油卡列表
     */
    public static final String URL_JIAYOU_LIST = "http://api.backend.example/Api/Personal/oilcardList";
    /**
     * 添加疲劳加油卡界面
     */

    public static final String URL_JIAYOU_JIEMIAN = "http://api.backend.example/Api/Personal/addOilShow";
    /**
     * 添加加油卡
     */

    public static final String URL_ADD_JIAYOU = "http://api.backend.example/Api/Personal/addOil";
    /**
     * 解绑疲劳加油卡
     */
    public static final String URL_JIEBANG_JIAYOU = "http://api.backend.example/Api/Personal/userOilDel";
    /**
     * 添加银行卡
     */
    public static final String URL_ADD_BNAK = "http://api.backend.example/Api/Personal/addBancardCode";
    /**
     * 输入验证码
     */
    public static final String URL_BNAK_YANZHENG = "http://api.backend.example/Api/Personal/addBancard";
    /**
     * 反馈意见
     */
    public static final String URL_FEED_BACK = "http://api.backend.example/Api/Personal/opinionSubmit";
    /**
     * 忘记密码
     */
    public static final String URL_FORGET_PASS = "http://api.backend.example/Api/Public/findPassCodeCheck";
    /**
     * 忘记密码-最终确定
     */
    public static final String URL_FORGET_COMMINT = "http://api.backend.example/Api/Personal/setNewPass";
    /**
     * 设置支付密码/修改支付密码
     */
    public static final String URL_SET_PAYPASS = "http://api.backend.example/Api/Personal/checkUserPayPass";
    /**
     * 问题列表
     */
    public static final String URL_WENTI_LIST = "http://api.backend.example/Api/Personal/problemList";
    /**
     * 退出登录
     */
    public static final String URL_FEED_TUICHU = "http://api.backend.example/Api/Public/userLogout";
    /**
     * 订单列表
     */
    public static final String URL_ORDER_LIST = "http://api.backend.example/Api/Order/orderList";
    /**
     * 订单详情
     */
    public static final String URL_ORDER_DETAILS = "http://api.backend.example/Api/Order/orderDetial";
    /**
     * 订单继续支付
     */
    public static final String URL_ORDERDETAILS_PAY = "http://api.backend.example/Api/Handle/continuePay";
    /**
     * 消息列表
     */
    public static final String URL_MESSAGE_LIST = "http://api.backend.example/Api/Personal/messageList";
    /**
     * 消息详情
     */
    public static final String URL_MESSAGE_DETAILS = "http://api.backend.example/Api/Personal/messageDetial";
    /**
     * 取消订单
     */
    public static final String URL_CANCLE_ORDER = "http://api.backend.example/Api/Order/delOrder";
    /**
     * A 版订单列表
     */
    public static final String URL_TAOCAN_A = "http://api.backend.example/Api/Handle/orderListA";
    /**
     * B 版订单列表
     */
    public static final String URL_TAOCAN_B = "http://api.backend.example/Api/Handle/orderListB";
    /**
     * A 版订单详情
     */
    public static final String URL_TAOCAN_A_DETAILS = "http://api.backend.example/Api/Handle/orderAdetial";
    /**
     * A 版订单详情中获取用户手机号
     */
    public static final String URL_TAOCAN_A_DETAILS_PHONE = "http://api.backend.example/Api/Handle/getUserTel";
    /**
     * A 版订单详情中 加油卡替换中验证
     */
    public static final String URL_TAOCAN_A_DETAILS_YANZHENG = "http://api.backend.example/Api/Handle/checkCodeToReplaceOilCard";
    /**
     * A 版订单详情 加油卡替换
     */
    public static final String URL_TAOCAN_A_DETAILS_CHANGE = "http://api.backend.example/Api/Handle/confirmReplaceOilCard";
    /**
     * B 版订单详情
     */
    public static final String URL_TAOCAN_B_DETAILS = "http://api.backend.example/Api/Handle/orderBdetial";
    /**
     * 我的邀请
     */
    public static final String URL_MY_TIEZI = "http://api.backend.example/api/user/invitation";
    /**
     * 洗车券
     */
    public static final String URL_XICHEQUAN_LIST = "http://api.backend.example/Api/Coupon/couponWash";
    /**
     * 历史使用洗车券
     */
    public static final String URL_HOISTXICHE_LIST = "http://api.backend.example/Api/Coupon/couponWashHistory";
    /**
     * 历史使用代金券
     */
    public static final String URL_HOISTYDAIJIN_LIST = "http://api.backend.example/Api/Coupon/couponsHistory";
    /**
     * 代金券列表
     */
    public static final String URL_DAIJIN_LIST = "http://api.backend.example/Api/Coupon/couponsUser";
    /**
     * 清洗店列表
     */
    public static final String URL_XICHE_LIST = "http://api.backend.example/Api/Store/storeList";
    /**
     * 清洗店详情
     */
    public static final String URL_XICHE_DETAILS = "http://api.backend.example/Api/Store/storeDetial";
    /**
     * 洗车卡详情未走状态
     */
    public static final String URL_XICHE_HEXIAO = "http://api.backend.example/Api/Washcar/couponWashWrite";
    /**
     *洗车卡详情走的状态
     */
    public static final String URL_XICHESHOP_DETAILS = "http://api.backend.example/Api/Washcar/myWashStore";
    /**
     *核销各种情况下走的接口
     */
    public static final String URL_XICHESHOP_HEXIAO = "http://api.backend.example/Api/Washcar/myWashStoreConsole";
    /**
     *评论弹出窗接口
     */
    public static final String URL_XICHE_ASSESS = "http://api.backend.example/Api/Washcar/evaluateTips";
    /**
     *评论提交接口
     */
    public static final String URL_ASSESS_COMMINT = "http://api.backend.example/Api/Washcar/evaluateSubmit";
    /**
     *洗车订单
     */
    public static final String URL_XICHE_ORDER_LIST = "http://api.backend.example/Api/Washcar/myWashLog";
    /**
     * 洗车店统计
     */
    public static final String URL_ASSESS_TONGJI = "http://api.backend.example/Api/Washcar/myWashStoreEvaluate";

    /**
     * 安全中心
     */
    public static final String URL_SAFE_CENTER = "http://api.backend.example/Api/Safe/safeCenter";

    /**
     * 设置支付密码
     */
    public static final String URL_SAFE_PAY_PASS = "http://api.backend.example/Api/Safe/setPayPassword";
    /**
     * 设置支付密码验证码
     */
    public static final String URL_SAFE_PAY_CODE = "http://api.backend.example/Api/Safe/setPayPasswordTelCheck";
    /**
     * 密码设置/修改
     */
    public static final String URL_PASS = "http://api.backend.example/Api/Safe/editPassword";
    /**
     * 判断用户是否实名
     */
    public static final String URL_SAFE_RENZHENG = "http://api.backend.example/Api/Personal/realName";
    /**
     * 检测确认原来手机号
     */
    public static final String URL_SAFE_CENTER_YUAN_PHONE = "http://api.backend.example/Api/Safe/editTelOldCheck";
    /**
     * 修改手机号提交
     */
    public static final String URL_NEW_PHONE = "http://api.backend.example/Api/Safe/editTelNewCheck";
    /**
     * 绑定推荐人手机号
     */
    public static final String URL_BANGDING = "http://api.backend.example/Api/Safe/setSalesman";
    /**
     * 推荐人列表展示
     */
    public static final String URL_SALES_LIST = "http://api.backend.example/Api/Safe/setSalesmanShow";
    /**
     * 绑定个推
     */
    public static final String URL_SEND_REGISTERID = "http://api.backend.example/Api/Rescue/addUserAlias";
    /**救援首页
     */
    public static final String URL_RECUSE_INDEX= "http://api.backend.example/Api/Rescue/rescueIndex";
    /**接单接口
     */
    public static final String URL_RECUSE_JIEDAN= "http://api.backend.example/Api/Rescue/acceptRescue";
    /**需要救援信息提交
     */
    public static final String URL_RECUSE_INFORMAITON= "http://api.backend.example/Api/Rescue/requestRescue";
    /**
     * 加入救援团队接口
     */
    public static final String URL_RECUSE_COMMINT= "http://api.backend.example/Api/Rescue/addToRescueTeam";
    /**
     *选择申请救援团队列表
     */
    public static final String URL_RECUSE_SHENQNGJIEMIAN= "http://api.backend.example/Api/Rescue/allRescueTeam";
    /**
     *结束救援
     */
    public static final String URL_RECUSE_IMG= "http://api.backend.example/Api/Rescue/overRescue";
    /**
     * 需要救援列表界面
     */
    public static final String URL_RECUSE_JILU= "http://api.backend.example/Api/Rescue/myRequestRescueList";
    /**
     * 救援列表界面
     */
    public static final String URL_RECUSE_JILUS= "http://api.backend.example/Api/Rescue/helperRescueList";
    /**
     * 需要资源历史订单列表
     */
    public static final String URL_RECUSE_JILU_LIST= "http://api.backend.example/Api/Rescue/needRescueList";

    /**
     * 救援列表详情
     */
    public static final String URL_RECUSE_JILU_DETAILS = "http://api.backend.example/Api/Rescue/needRescueDetail";

    /**
     * 取消订单
     */
    public static final String URL_RECUSE_CANCLE = "http://api.backend.example/Api/Rescue/cancelRescue";

    /**
     * 团队取消订单
     */
    public static final String URL_RECUSE_TEAMCANCLE = "http://api.backend.example/Api/Rescue/teamCancelRescue";

    /**
     * 评论初始数据
     */
    public static final String URL_ASSESS_RESUCE = "http://api.backend.example/Api/Rescue/evaluateRescue";

    /**
     * A 版支付宝支付
     */
    public static final String URL_ALI_PAY = "http://api.backend.example/Api/Handle/aPay";

    /**
     * A 版银行卡转加油卡
     */
    public static final String URL_JIAYOUA = "http://api.backend.example/Api/Index/handleApageShow";

    /**
     * A 版加油卡 余额支付
     */
    public static final String URL_JIAYOUA_YUEPAY = "http://api.backend.example/Api/Handle/rechargePay";

    /**
     * A 版加油卡 加油卡获得礼券
     */
    public static final String URL_JIAYOUA_COUP = "http://api.backend.example/Api/Handle/getCoupon";

    /**
     * A 版银行卡转加油卡 立即加油
     */
    public static final String URL_JIAYOUA_COMMIT = "http://api.backend.example/Api/Handle/handleAsubmit";

    /**
     * 微信支付
     */
    public static final String URL_WEIXIN_PAY = "http://api.backend.example/api/weixin/index";

    /**
     * 支付宝支付的回调
     */
    public static final String URL_ALI_PAY_RESULT = "http://api.backend.example/Api/Handle/checkOrderIsPay";

    /**
     * 支付宝支付充值的回调
     */
    public static final String URL_ALI_PAY_YUERESULT = "http://api.backend.example/Api/Personal/checkRechargeOk";

    /**
     * 支付宝转账ETC
     */
    public static final String URL_ALI_ETCPAY = "http://api.backend.example/Api/Handle/etcPay";

    /**
     * 支付宝转账 ETC回调
     */
    public static final String URL_ALI_PAY_ETCRESULT = "http://api.backend.example/Api/Handle/checkOrderIsPayETC";

    /**
     * ETC提交订单中页面展示
     */
    public static final String URL_ETC_PAY = "http://api.backend.example/Api/Handle/etcPay";

    /**
     * ETC提交
     */
    public static final String URL_ETC_COMMIT = "http://api.backend.example/Api/Handle/etcSubmit";

    /**
     * 获取提现页面信息
     */
    public static final String URL_ORDER_TIXIAN = "http://api.backend.example/Api/Personal/withdraw";

    /**
     * 我的收益列表
     */
    public static final String URL_MY_SHOUYILIST = "http://api.backend.example/Api/Personal/sumIncome";

    /**
     * 余额充值
     */
    public static final String URL_YUE_CHONGZHI = "http://api.backend.example/Api/Personal/rechargeToApp";

    /**
     * 活动
     */
    public static final String URL_HuoDong_LIST = "http://api.backend.example/Api/Personal/getPrizeList";

}
