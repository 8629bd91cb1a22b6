package aohuan.com.asyhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import com.velrerio.woqukaiche.ServerTest;
import com.velrerio.woqukaiche.http.W_RequestParams;
import com.velrerio.woqukaiche.http.W_Url;
import com.velrerio.woqukaiche.my.bean.BaseBean;

import org.junit.Test;

import java.net.ServerSocket;

/** What every screen rests on: the answer reaches update() parsed, a failure reaches sendFail(). */
public class AsyHttpClicenUtilsTest extends ServerTest {

    private BaseBean answer;
    private ExceptionType failure;

    private void post(String url) {
        answer = null;
        failure = null;
        View view = new View(context());
        AsyHttpClicenUtils.getNewInstance(view).asyHttpClicenUtils(context(), BaseBean.class, view, false, new IUpdateUI<BaseBean>() {
            @Override
            public void update(BaseBean bean, LoadingAndRetryManager manager) {
                answer = bean;
            }

            @Override
            public void sendFail(ExceptionType type, LoadingAndRetryManager manager) {
                failure = type;
            }
        }).post(url, W_RequestParams.sendCode("13912345678"), false);
        until("an answer", () -> answer != null || failure != null);
    }

    @Test
    public void anAnswerFromAnotherHostReachesUpdateThroughTheSetting() {
        post(W_Url.URL_SEND_CODE);
        assertEquals("200", answer.getCode());
        assertNull(failure);
        assertNotNull(server.store.codes.get("13912345678"));
    }

    @Test
    public void aNonJsonAnswerAndAnUnreachableServerReachSendFail() throws Exception {
        post("http://api.example/Api/Agreement/agreement?eid=1");
        assertNull(answer);
        assertNotNull(failure);

        int closed;
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        System.setProperty("woqukaiche.api", "http://127.0.0.1:" + closed);
        try {
            post(W_Url.URL_SEND_CODE);
            assertNull(answer);
            assertEquals(ExceptionType.NETWORK_ERROR, failure);
        } finally {
            System.setProperty("woqukaiche.api", server.base());
        }
    }
}
