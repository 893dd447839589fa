/*
 * Checks the two login steps against the mock server: the SMS code request, then the login
 * request, each through its Http helper and the shared Retrofit. The stored token is emptied
 * first, so the login form can be checked for having no token field at all.
 */
package com.alrirel.microschoolteacher.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.alrirel.microschoolteacher.Http.LoginHttp;
import com.alrirel.microschoolteacher.Http.VerificationCode;
import com.alrirel.microschoolteacher.bean.LoginBean;
import com.alrirel.microschoolteacher.bean.VerificationCodeBean;

import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Login and SMS code through the app's Http classes and the shared Retrofit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginHttpTest extends ServerTestBase {

    @Test
    public void smsCodeThenLoginDeliverTheirBeans() throws Exception {
        storeToken("");
        // The SMS answer is a flat code and msg rather than the result/datas envelope that ok
        // builds.
        reply("{\"code\":\"0\",\"msg\":\"sent\"}");
        Result<VerificationCodeBean> code = new Result<>();
        new VerificationCode().getVerificationCode("13800000000", retrofit, code, 1);
        assertEquals("sent", code.get().getMsg());
        RecordedRequest sms = request();
        assertEquals("/teacher/teacher/login/v1/getVerificationCode", sms.getRequestUrl().encodedPath());
        assertEquals("13800000000", form(sms).get("mobile"));

        reply(ok("{\"teacherUserInfo\":{\"token\":\"T9\",\"userId\":\"u1\",\"userName\":\"Li\"},"
                + "\"teacherChoseInfo\":{\"id\":\"c1\",\"schoolId\":\"s1\",\"schoolName\":\"No.1\"}}"));
        Result<LoginBean> login = new Result<>();
        new LoginHttp().getLogin("13800000000", "1234", retrofit, login, 2);
        LoginBean bean = login.get();
        // The helper was given request code 2, and Result records the code it gets back, so this
        // shows the callback echoes the code.
        assertEquals(2, login.flag);
        assertEquals("T9", bean.getDatas().getTeacherUserInfo().getToken());
        assertEquals("s1", bean.getDatas().getTeacherChoseInfo().getSchoolId());
        RecordedRequest req = request();
        // Login must go out as a POST form, with the SMS code in the captcha field.
        assertEquals("POST", req.getMethod());
        assertEquals("/teacher/teacher/login/v1/login", req.getRequestUrl().encodedPath());
        Map<String, String> f = form(req);
        assertEquals("1234", f.get("captcha"));
        assertFalse("no token before login", f.containsKey("token"));
    }
}
