/*
 * Checks the network layer one request at a time. Each test queues one or two canned JSON answers
 * on the mock server, calls an Http helper or an ApiManager service, waits for the delivered bean,
 * then inspects the recorded request's path and form fields. Http helpers report through Result
 * and RxJava services through Sub, both from ServerTestBase, which also stores the token every
 * request is expected to carry. The last test covers how ApiManager picks its base address from a
 * system property.
 */
package com.alrirel.microschoolteacher.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alrirel.microschoolteacher.Http.GetHomeworkListHttp;
import com.alrirel.microschoolteacher.Http.HomeworkHttp;
import com.alrirel.microschoolteacher.Http.SchoolNoticeHttp;
import com.alrirel.microschoolteacher.Http.SlideshowHttp;
import com.alrirel.microschoolteacher.Http.UploadAudioHttp;
import com.alrirel.microschoolteacher.api.JointCareService;
import com.alrirel.microschoolteacher.api.MineSmallUService;
import com.alrirel.microschoolteacher.bean.GetHomeworkListBean;
import com.alrirel.microschoolteacher.bean.HomeworkBean;
import com.alrirel.microschoolteacher.bean.MineSmallUBindingBean;
import com.alrirel.microschoolteacher.bean.SchoolNoticeBean;
import com.alrirel.microschoolteacher.bean.SlideshowBean;
import com.alrirel.microschoolteacher.bean.UnionLoveStudentInfoBean;
import com.alrirel.microschoolteacher.bean.UploadAudioBean;
import com.alrirel.microschoolteacher.bean.WatchDeviceTypeBean;

import java.util.Arrays;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** One request per purpose group through the app's Http classes and ApiManager services. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataLayerTest extends ServerTestBase {

    @Test
    public void schoolNoticesCarryTheStoredToken() throws Exception {
        // ok wraps the list in the success envelope. The request must carry the stored token
        // rather than the first argument, and the empty limitTime is still sent as an empty field.
        reply(ok("{\"schoolMessageList\":[{\"id\":\"m1\",\"title\":\"Sports day\",\"status\":\"2\",\"createTime\":\"1700\"}]}"));
        Result<SchoolNoticeBean> cb = new Result<>();
        new SchoolNoticeHttp().getSchoolNotice("ignored", "", retrofit, cb, 1);
        SchoolNoticeBean.DatasBean.SchoolMessageListBean item = cb.get().getDatas().getSchoolMessageList().get(0);
        assertEquals("Sports day", item.getTitle());
        RecordedRequest req = request();
        assertEquals("/teacher/teacher/message/v1/school/list", req.getRequestUrl().encodedPath());
        Map<String, String> f = form(req);
        assertEquals("", f.get("limitTime"));
        assertEquals(TOKEN, f.get("token"));
    }

    @Test
    public void homeworkListPagesByTheLastCreateTime() throws Exception {
        // Two answers are queued up front: a page with items created at 2000 and 1500, then an
        // empty page. The second call passes the last item's createTime, so it asks for dataTime
        // 1500.
        reply(ok("{\"homeworkList\":[{\"id\":\"h1\",\"createTime\":\"2000\",\"commitCount\":3,\"count\":5},"
                + "{\"id\":\"h2\",\"createTime\":\"1500\",\"commitCount\":0,\"count\":5}]}"));
        reply(ok("{\"homeworkList\":[]}"));
        Result<GetHomeworkListBean> first = new Result<>();
        new GetHomeworkListHttp().getHomeworkListService("", "", retrofit, first, 1);
        GetHomeworkListBean.DatasBean.HomeworkListBean last = first.get().getDatas().getHomeworkList().get(1);
        assertEquals(3, first.get().getDatas().getHomeworkList().get(0).getCommitCount());
        // request() hands out requests in arrival order. The first page's request must be taken
        // here so that the next request() returns the second one.
        assertEquals("", form(request()).get("dataTime"));

        Result<GetHomeworkListBean> next = new Result<>();
        new GetHomeworkListHttp().getHomeworkListService("", last.getCreateTime(), retrofit, next, 1);
        assertTrue(next.get().getDatas().getHomeworkList().isEmpty());
        RecordedRequest req = request();
        assertEquals("/teacher/teacher/homework/v1/getHomeworkList", req.getRequestUrl().encodedPath());
        Map<String, String> f = form(req);
        assertEquals("1500", f.get("dataTime"));
        assertEquals(TOKEN, f.get("token"));
    }

    @Test
    public void unionCareStudentInfoThroughApiManager() throws Exception {
        reply(ok("{\"careStudent\":{\"name\":\"Wang\",\"type\":\"3\"},"
                + "\"helpLogS\":[{\"id\":\"l1\",\"imgs\":\"a.jpg,b.jpg\"}],\"helpStudentMainREFs\":[{\"id\":\"r1\",\"vocation\":\"2\"}]}"));
        Sub<UnionLoveStudentInfoBean> sub = new Sub<>();
        // subscribeOn moves the call to an io thread; Sub.get polls for the result while idling
        // the main looper.
        ApiManager.getInstance().getApiService(JointCareService.class)
                .getUnionLoveStudentInfo(TOKEN, "cs1").subscribeOn(Schedulers.io()).subscribe(sub);
        UnionLoveStudentInfoBean.DatasBean datas = sub.get().getDatas();
        assertEquals("3", datas.getCareStudent().getType());
        // Image names arrive as one comma-joined string and are kept as is.
        assertEquals("a.jpg,b.jpg", datas.getHelpLogS().get(0).getImgs());
        assertEquals("2", datas.getHelpStudentMainREFs().get(0).getVocation());
        RecordedRequest req = request();
        assertEquals("/teacher/teacher/unionLoveAPI/v1/getStudentInfo", req.getRequestUrl().encodedPath());
        Map<String, String> f = form(req);
        assertEquals("cs1", f.get("careStudentId"));
        assertEquals(TOKEN, f.get("token"));
    }

    @Test
    public void finishTaskKeepsTheTeacherBasePath() throws Exception {
        reply(ok("{}"));
        Sub<com.alrirel.microschoolteacher.bean.GetTaskInfoBean> sub = new Sub<>();
        ApiManager.getInstance().getApiService(JointCareService.class)
                .addFinishTask(TOKEN, "t1", "", "").subscribeOn(Schedulers.io()).subscribe(sub);
        // Only the path is checked. get just makes sure the empty answer was delivered before the
        // request is read.
        sub.get();
        assertEquals("/teacher/teacher/unionLoveAPI/v1/addFinishTask", request().getRequestUrl().encodedPath());
    }

    @Test
    public void miniUBindingSendsShoolIdToTheMiniUServer() throws Exception {
        reply(ok("{}"));
        Sub<MineSmallUBindingBean> sub = new Sub<>();
        // The mini-U service has its own base path. Its form field is spelled shoolId, and it
        // still carries the stored token although no token was passed.
        ApiManager.getInstance().getApiMineSmallUService(MineSmallUService.class)
                .getMineSmallUBinding("st1", "SN01", "sc1").subscribeOn(Schedulers.io()).subscribe(sub);
        assertEquals("0", sub.get().getResult().getCode());
        RecordedRequest req = request();
        assertEquals("/miu-service-web/teacher/qualerix/v1/binding", req.getRequestUrl().encodedPath());
        Map<String, String> f = form(req);
        assertEquals("sc1", f.get("shoolId"));
        assertEquals("SN01", f.get("sn"));
        assertEquals(TOKEN, f.get("token"));
    }

    @Test
    public void watchDeviceTypeAsksTheWatchVendor() throws Exception {
        reply(ok("{\"type\":\"1\"}"));
        Sub<WatchDeviceTypeBean> sub = new Sub<>();
        // The watch service uses a third base path and is checked only for its imei field.
        ApiManager.getInstance().getApiWatch4GService(MineSmallUService.class)
                .getWatchDeviceType("860000000000001").subscribeOn(Schedulers.io()).subscribe(sub);
        assertEquals("1", sub.get().getDatas().getType());
        RecordedRequest req = request();
        assertEquals("/watch-service-web-1.0/fourGDevice/v1/deviceType", req.getRequestUrl().encodedPath());
        assertEquals("860000000000001", form(req).get("imei"));
    }

    @Test
    public void audioUploadSendsPartsAndTokenPart() throws Exception {
        reply(ok("{\"url\":\"http://files/a1.mp3,http://files/a2.mp3\"}"));
        MediaType mp3 = MediaType.parse("audio/mpeg");
        Result<UploadAudioBean> cb = new Result<>();
        // The upload is multipart, so the raw body is searched as text rather than decoded with
        // form. Both file parts and a separate token part must appear in it.
        new UploadAudioHttp().getUploadAllFileText(null, Arrays.asList(
                MultipartBody.Part.createFormData("audio", "a1.mp3", RequestBody.create(mp3, "ID3-one")),
                MultipartBody.Part.createFormData("audio", "a2.mp3", RequestBody.create(mp3, "ID3-two"))),
                retrofit, cb, 4);
        assertEquals("http://files/a1.mp3,http://files/a2.mp3", cb.get().getDatas().getUrl());
        RecordedRequest req = request();
        assertEquals("/teacher/teacher/common/v1/uploadAudio", req.getRequestUrl().encodedPath());
        String body = req.getBody().readUtf8();
        assertTrue(body.contains("filename=\"a1.mp3\"") && body.contains("ID3-two"));
        assertTrue(body.contains("name=\"token\"") && body.contains(TOKEN));
    }

    @Test
    public void tokenInvalidCodeReachesOnSucessAndHttpErrorsReachOnError() throws Exception {
        // The answer has result code 0002 and no datas. It still reaches onSucess, which shows
        // that a token failure is not treated as an HTTP error.
        reply("{\"result\":{\"code\":\"0002\",\"msg\":\"token invalid\"}}");
        Result<HomeworkBean> invalid = new Result<>();
        new HomeworkHttp().getHomeworklist("", "", retrofit, invalid, 1);
        assertEquals("0002", invalid.get().getResult().getCode());

        // A 500 answer must reach onError as a retrofit2 HttpException. await reads the raw value
        // here because Result.get would throw on an error.
        server.enqueue(new MockResponse().setResponseCode(500));
        Result<SlideshowBean> broken = new Result<>();
        new SlideshowHttp().getSlideshow(retrofit, broken, 1);
        assertTrue(await(broken.value) instanceof retrofit2.HttpException);
        // The first request() discards the homework request. The slideshow request that follows
        // must carry the stored token in its token field.
        request();
        assertEquals("empty token field replaced by the stored one", TOKEN, form(request()).get("token"));
    }

    @Test
    public void withoutTheSettingTheGivenAddressesStay() {
        // With the property cleared, getRetrofit uses its built-in address. Once the property is
        // set, the next getRetrofit call on the same instance uses the new host and keeps the
        // /teacher/ path.
        System.clearProperty(ApiManager.SERVER_PROPERTY);
        assertEquals("http://203.0.113.10:8889/teacher/", ApiManager.getInstance().getRetrofit().baseUrl().toString());
        System.setProperty(ApiManager.SERVER_PROPERTY, "http://127.0.0.1:8091");
        assertEquals("http://127.0.0.1:8091/teacher/", ApiManager.getInstance().getRetrofit().baseUrl().toString());
    }
}
