/*
 * Runs the login, nickname and personal-list tasks directly through the TaskManager singleton
 * against the backend that AppRule provides, and checks what each task hands to its callback. The
 * run helper creates a Result callback, lets the test's factory build the task around it, submits
 * the task and blocks on a one-count latch for up to five seconds. Result records the success
 * flag, the data and the error message when onCallback fires. The session-failure tests first call
 * endedSession, which signs in and then logs out with the same token, so each task then sends a
 * token the server no longer accepts.
 */
package com.garbetec.net.task;

import android.content.Context;

import com.garbetec.AppRule;
import com.garbetec.application.BaseApplicaiton;
import com.garbetec.entity.OrderStatusEnum;
import com.garbetec.entity.PersonAnswerEntity;
import com.garbetec.entity.PersonConsultEntity;
import com.garbetec.entity.PersonQuestionEntity;
import com.garbetec.entity.PersonTestEntity;
import com.garbetec.entity.RequestUserInfo;
import com.garbetec.entity.UserInfo;
import com.garbetec.net.callback.CommonCallback;
import com.garbetec.net.manager.TaskManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The old net layer's tasks that no screen runs today, submitted to TaskManager as the app does. */
@RunWith(RobolectricTestRunner.class)
public class NetTasksTest {

    /**
     * AppRule supplies the backend and the signIn, post and smsCode helpers used below, and
     * backend.stop makes later requests fail.
     */
    @Rule
    public final AppRule app = new AppRule();

    /**
     * Robolectric's application context, passed to every task constructor.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loginKeepsTheReturnedUserAsTheSession() throws Exception {
        // request posts getVerfyCode first and reads back the SMS code the backend issued, so the
        // login carries a code the server accepts.
        RequestUserInfo request = request("13800000041");
        Result<UserInfo> login = run(r -> new RequestLoginTask<>(context, request, r));
        assertTrue(login.ok);
        UserInfo session = BaseApplicaiton.getApplication().getUserInfo();
        // Id and token are joined into one string so that a mismatch shows both values; the task
        // must have stored the returned user as the application's UserInfo.
        assertEquals(login.data.getUserId() + " " + login.data.getUserToken(), session.getUserId() + " " + session.getUserToken());
    }

    @Test
    public void loginReportsFailureWhenTheServerCannotBeReached() throws Exception {
        RequestUserInfo request = request("13800000042");
        // The backend is stopped only after the code was fetched, so the request is valid but
        // unreachable, and the callback must still fire with a failure instead of timing out in
        // run.
        app.backend.stop();
        Result<UserInfo> login = run(r -> new RequestLoginTask<>(context, request, r));
        assertFalse(login.ok);
    }

    @Test
    public void myQuestionsListTheRequestedPage() throws Exception {
        String token = app.signIn("13800000043").getUserToken();
        // Posts five questions for the signed-in user, numbered 1 to 5 in posting order.
        for (int i = 1; i <= 5; i++) {
            app.post("qa/askQuestions", "{\"userToken\":\"" + token + "\",\"subject\":\"问题" + i + "\",\"details\":\"描述\",\"invitationConsultantList\":[]}");
        }
        // With five questions and 4 passed as the first argument, the assertion expects the
        // returned page to start with the first question posted.
        Result<List<PersonQuestionEntity>> page = run(r -> new GetPersonalAskTask<>(context, 4, true, r));
        assertEquals("问题1", page.data.get(0).getSubject());
    }

    @Test
    public void myAnswersListTheRequestedPage() throws Exception {
        String token = app.signIn("13800000044").getUserToken();
        for (int i = 1; i <= 5; i++) {
            app.post("qa/answer", "{\"userToken\":\"" + token + "\",\"qaQuestionId\":\"" + i + "\",\"answer\":\"回答" + i + "\"}");
        }
        Result<List<PersonAnswerEntity>> page = run(r -> new GetPersonalAnswerTask<>(context, 4, false, r));
        // The same argument of 4 over five posted answers must yield exactly one answer.
        assertEquals(1, page.data.size());
    }

    @Test
    public void nickNameChangeReportsAnEndedSession() throws Exception {
        endedSession();
        Result<Boolean> change = run(r -> new RequestModifyNickNameTask<>(context, "小林", r));
        // failure joins the flag and the error, so one assertion checks both the false result and
        // the server's re-login message.
        assertEquals("false 登录已失效，请重新登录", failure(change));
    }

    @Test
    public void myQuestionsReportAnEndedSession() throws Exception {
        endedSession();
        // A null first argument still reaches the server and gets the same ended-session failure.
        Result<List<PersonQuestionEntity>> questions = run(r -> new GetPersonalAskTask<>(context, null, true, r));
        assertEquals("false 登录已失效，请重新登录", failure(questions));
    }

    @Test
    public void myAnswersReportAnEndedSession() throws Exception {
        endedSession();
        Result<List<PersonAnswerEntity>> answers = run(r -> new GetPersonalAnswerTask<>(context, null, true, r));
        assertEquals("false 登录已失效，请重新登录", failure(answers));
    }

    @Test
    public void myTestsReportAnEndedSession() throws Exception {
        endedSession();
        // The status filter does not change the outcome: an ended session fails before any list is
        // returned.
        Result<List<PersonTestEntity>> tests = run(r -> new GetPersonalTestTask<>(context, 0, false, OrderStatusEnum.COMPLETED, r));
        assertEquals("false 登录已失效，请重新登录", failure(tests));
    }

    @Test
    public void myConsultationsReportAnEndedSession() throws Exception {
        endedSession();
        Result<List<PersonConsultEntity>> orders = run(r -> new GetPersonalConsultsOrQinsuTask<>(context, 0, false, OrderStatusEnum.UNPAY, r));
        assertEquals("false 登录已失效，请重新登录", failure(orders));
    }

    /** Signed in here, then signed out on another device. */
    private void endedSession() throws Exception {
        // Logs out with the token just issued, so the app keeps a session the server has already
        // ended.
        app.post("logout", "{\"userToken\":\"" + app.signIn("13800000045").getUserToken() + "\"}");
    }

    /** The phone and the SMS code the stand-in sent to it. */
    private RequestUserInfo request(String mobile) throws Exception {
        // The backend only issues a code after this request, so smsCode must be read afterwards.
        app.post("getVerfyCode", "{\"mobile\":\"" + mobile + "\"}");
        RequestUserInfo request = new RequestUserInfo();
        request.setMobile(mobile);
        request.setVerfyCode(app.smsCode(mobile));
        return request;
    }

    private static String failure(Result<?> result) {
        return result.ok + " " + result.error;
    }

    /**
     * The factory receives the callback so that the task reports into this Result; any KmRunnable
     * can be submitted this way.
     */
    private static <T> Result<T> run(java.util.function.Function<Result<T>, KmRunnable<?, ?>> task) throws InterruptedException {
        Result<T> result = new Result<>();
        TaskManager.getInstance().submit(task.apply(result));
        // If await returns false after five seconds the test fails with "no callback" instead of
        // hanging.
        assertTrue("no callback", result.done.await(5, TimeUnit.SECONDS));
        return result;
    }

    private static final class Result<T> implements CommonCallback<T> {
        /**
         * Counted down once in onCallback; the countDown/await pair makes the three fields written
         * before it visible to the test thread after await returns.
         */
        final CountDownLatch done = new CountDownLatch(1);
        boolean ok;
        T data;
        String error;

        @Override
        public void onCallback(boolean isSuccess, T dataResult, String err) {
            ok = isSuccess;
            data = dataResult;
            error = err;
            done.countDown();
        }
    }
}
