package schoolserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class SchoolServerTest {

    private static final String PHONE = "13800000001";
    private SchoolServer server;

    @Before
    public void setUp() {
        server = SchoolServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/teacher/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream os = c.getOutputStream()) {
            os.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner sc = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(sc.next()).getAsJsonObject();
        }
    }

    private static String code(JsonObject o) {
        return o.getAsJsonObject("result").get("code").getAsString();
    }

    @Test
    public void loginTakesOnlyTheCodeSentToThatPhoneAndOnlyOnce() throws Exception {
        assertEquals("0", code(post("teacher/login/v1/getVerificationCode?", "mobile=" + PHONE)));
        String sms = server.smsCode(PHONE);
        assertNotNull(sms);
        String wrong = sms.equals("000000") ? "111111" : "000000";
        assertEquals("1", code(post("teacher/login/v1/login?", "mobile=" + PHONE + "&captcha=" + wrong)));
        JsonObject ok = post("teacher/login/v1/login?", "mobile=" + PHONE + "&captcha=" + sms);
        assertEquals("0", code(ok));
        assertEquals("u1", ok.getAsJsonObject("datas").getAsJsonObject("teacherUserInfo").get("userId").getAsString());
        assertEquals("1", code(post("teacher/login/v1/login?", "mobile=" + PHONE + "&captcha=" + sms)));
    }

    @Test
    public void endpointsAnswer0002WithoutAKnownToken() throws Exception {
        assertEquals("0002", code(post("teacher/message/v1/count?", "token=")));
        assertEquals("0002", code(post("teacher/message/v1/count?", "token=unknown")));
        post("teacher/login/v1/getVerificationCode?", "mobile=" + PHONE);
        String token = post("teacher/login/v1/login?", "mobile=" + PHONE + "&captcha=" + server.smsCode(PHONE))
                .getAsJsonObject("datas").getAsJsonObject("teacherUserInfo").get("token").getAsString();
        assertEquals("0", code(post("teacher/message/v1/count?", "token=" + token)));
    }
}
