// Stand-in for the maker's payment callback. The callers read 0 as paid, 1 as failed and 2 as
// cancelled; the stand-in payments only ever answer PAY_FAILED.
package aohuan.com.payment.zhifubao;

public interface PayCallBack {
    int PAY_FAILED = 1;

    void payCallBack(int code);
}
