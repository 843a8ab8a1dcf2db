/*
 * Base class for network tasks that run as KmRunnable work. It keeps the context and payload,
 * holds endpoint and JSON key constants, and passes POST and GET calls on to HttpTools.
 * formateBaseHttpReqParams adds the common device and user fields to a request JSON object, and
 * subclasses then post that object. The encode and decode helpers wrap parameters in an encrypted
 * SPLITCHAR-joined envelope and unwrap a two-part reply. The JSON getters fall back to "" or -1
 * instead of throwing.
 */
package com.garbetec.net.task;

import android.content.Context;
import android.text.TextUtils;

import com.garbetec.application.BaseApplicaiton;
import com.garbetec.net.manager.KmConfiguration;
import com.garbetec.utils.AesCrypt;
import com.garbetec.utils.BaseTools;
import com.garbetec.utils.DeviceTools;
import com.garbetec.utils.Md5Crypt;

import java.security.GeneralSecurityException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseNetTask<T, R> extends KmRunnable<T, R>{
    public final String AESKEY = "";
    /**
     * String.split reads its argument as a regex, but none of these five characters is a
     * metacharacter, so the separator splits literally.
     */
    public final String SPLITCHAR = "!@#=%";
    /**
     * Sent under the clientType key in every request that formateBaseHttpReqParams fills.
     */
    private static final String CLIENT_TYPE = "2";
    protected Context mContext;
    protected T mObject;
    protected static String mUpdateUrl = "";

    public static final class HttpConstants {
        /**
         * Both timeouts are 30 000 ms; WTMAXTIMEOUT is the same value as a long.
         */
        public static final int MAXTIMEOUT = 30 * 1000;
        public static final long WTMAXTIMEOUT = 30 * 1000L;
        public static final String LOGIN_URL = "http://dev.api.example/smallProgram/constomer/login";//登录


        public static final String UPLOAD_IMAGE_URL = "http://dev.api.example/smallProgram/uploadFileToOSS";
        public static final String REQUEST_MODIFY_NICK_URL = "http://dev.api.example/smallProgram/constomer/updateInfo";
        public static final String GET_PERSONAL_CONSULT_URL = " http://dev.api.example/smallProgram/my/listConsultation";
        public static final String GET_VERFY_CODE_URL = "http://dev.api.example/smallProgram/getVerfyCode";
        public static final String GET_PERSONAL_ANSWER_URL = "http://dev.api.example/smallProgram/my/listQaAnswer";
        public static final String GET_PERSONAL_QINSU_URL = " http://dev.api.example/smallProgram/my/listConfide";
        public static final String GET_PERSONAL_COURSE_URL = "http://dev.api.example/smallProgram/my/listCourse";
        public static final String GET_PERSONAL_ASK_URL = "http://dev.api.example/smallProgram/my/listQaQuestion";
        public static final String GET_PERSONAL_TEST_URL = "http://dev.api.example/smallProgram/my/listTestPaper";
        public static final String USER_ACTIVE_URL = "http://dev.api.example/smallProgram/insertUserAccessLog";




        public static final String LOGOUT_URL = "";
        public static final String MAINPAGE_URL = "";
        public static final String ASK2ANSWER_URL = "";
        public static final String SPEAK2LISTEN_URL = "";
        public static final String ADVICE_URL = "";

    }

    /**
     * Key names for the common request fields and for the response envelope; a reply carries its
     * business code under "code" and its payload under "data".
     */
    public static final class BaseNetTaskContants {
        public static final String ClientType = "clientType";
        public static final String APPVERSION = "appVersion";
        public static final String PMANUFACTURER = "manufactory";
        public static final String PMODEL = "module";
        public static final String SCREENSIZE = "screenSize";

        public static final String CPU = "cpuInfo";
        public static final String PBRAND = "brand";
        public static final String PBORAD = "mainBoard";

        public static final String OSVERSION = "osVersion";
        public static final String MAC = "mac";
        public static final String IMEI = "imei";
        public static final String IMSI = "imsi";
        public static final String CHANNEL = "channel";
        public static final String NETWORK = "networkType";

        public static final String PLATFORM_TYPE = "platformType";
        public static final String USER_TYPE = "userType";


        public static final String ResCode = "code";
        public static final String ResBody = "data";
        public static final String ResMsg = "errMsg";

        public static final String userToken = "userToken";
        public static final String UserId = "userId";
    }

    public static final class LoginContants {
        public static final String clientType = "clientType";
        public static final String MOBILE = "mobile";
        public static final String VERFYCODE = "verfyCode";
        public static final String VERFYCODE_TYPE = "verfyCodeType";
    }


    public static final class PersonalConsultConstants{
        public static final String NICK_NAME = "nickName";

        public static final String LIST = "list";
        public static final String ORDER_STATUS = "orderStatus";
        /**
         * The page position is sent under the "offset" key.
         */
        public static final String PAGEINDEX = "offset";

        public static final String RESPONSE_URL = "url"; //response图片地址名称（上传图片返回值字段）
        public static final String UPLOAD_FILE_NAME = "file";//上传图片名称
        public static final String UPLOAD_FILE_TYPE_NAME = "fileType";//上传图片类型
    }

    /**
     * Receives the HttpTools result. GetPersonalAnswerTask treats isSuccess as the transport
     * outcome and still checks the code field inside resData.
     */
    public interface IHttpCallback {
        void onResponseCallback(boolean isSuccess, String resData, String errCode, String msg);
    }

    /**
     * The group level passed to KmRunnable decides which TaskManager executor runs the task; the
     * payload is also kept in mObject for subclasses.
     */
    public BaseNetTask(Context context, KmConfiguration.RunTaskGroupLevel groupId, String keyName, T objectData) {
        super(objectData, groupId, keyName);
        mContext = context;
        mObject = objectData;
    }

    protected void httpPost(String url, String paramsEntity, IHttpCallback callback){
        HttpTools.httpPost(url, paramsEntity, callback);
    }

    protected void httpGet(String url, IHttpCallback callback){
        HttpTools.httpGet(url, callback);
    }

    /**
     * An MD5 of the plain parameter string serves as the per-request AES key, so identical
     * parameters always give the same key. That key is itself encrypted, the parameters are
     * encrypted with it, and the result joins SKVERSION, the encrypted key and the encrypted
     * parameters with SPLITCHAR into three parts. On GeneralSecurityException the method returns
     * "" instead of throwing, so callers must treat an empty result as a failure.
     */
    public String getEncodeParamsString(String requestParamsList){
        String res = "";

        try{
            String aesKey = Md5Crypt.getMD5Format(requestParamsList);
            //after signed AESKEY
            String afterSignedAesKeyString = AesCrypt.encrypt("", aesKey);
            //after signed request params list
            String signParamsString = AesCrypt.encrypt(aesKey, requestParamsList);

            res = DeviceTools.SKVERSION + SPLITCHAR + afterSignedAesKeyString + SPLITCHAR  + signParamsString;
        }catch (GeneralSecurityException e){
            e.printStackTrace();
        }

        return res;
    }

    /**
     * Expects exactly two parts, the encrypted key and the encrypted content, unlike the
     * three-part request. It returns "" for empty input, a wrong part count or a crypto failure.
     * Because split drops trailing empty strings, a body ending in the separator with nothing
     * after it yields one part and is rejected.
     */
    public String getDecodeResponseBody(String originalResBody){
        String res = "";

        try {
            if (TextUtils.isEmpty(originalResBody)){
                return res;
            }

            //(0)after signed aesKey (1)after signed originalContent
            String[] strArray = originalResBody.split(SPLITCHAR);
            if (strArray == null || strArray.length != 2){
                return res;
            }

            //after decode aesKey string
            String aesKey = AesCrypt.decrypt("", strArray[0]);

            //after decode orignalContent
            res = AesCrypt.decrypt(aesKey, strArray[1]);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }

        return res;
    }

    /**
     * Fills params in place and does nothing if either argument is null. Each value passes through
     * BaseTools.wrap2EmptyString. A JSONException stops filling at that field and is only printed,
     * so params may be left partly filled.
     */
    protected void formateBaseHttpReqParams(Context context, JSONObject params){

        if (context == null || params == null){
            return;
        }

        try {
            //动态参数
            params.put(BaseNetTaskContants.ClientType, CLIENT_TYPE);
            params.put(BaseNetTaskContants.APPVERSION, BaseTools.wrap2EmptyString(DeviceTools.getAppVersionName(context)));
            params.put(BaseNetTaskContants.MAC, BaseTools.wrap2EmptyString(DeviceTools.getMacAddr()));
            params.put(BaseNetTaskContants.IMEI, BaseTools.wrap2EmptyString(DeviceTools.getIMEI(context)));
            params.put(BaseNetTaskContants.IMSI, BaseTools.wrap2EmptyString(DeviceTools.getIMSI(context)));
            params.put(BaseNetTaskContants.NETWORK, BaseTools.wrap2EmptyString(String.valueOf(DeviceTools.getNetworkType(context))));
            params.put(BaseNetTaskContants.OSVERSION, BaseTools.wrap2EmptyString(DeviceTools.OS));
            params.put(BaseNetTaskContants.PBORAD, BaseTools.wrap2EmptyString(DeviceTools.BOARD));
            params.put(BaseNetTaskContants.PBRAND, BaseTools.wrap2EmptyString(DeviceTools.BRAND));
            params.put(BaseNetTaskContants.PMANUFACTURER, BaseTools.wrap2EmptyString(DeviceTools.MANUFACTURE));
            params.put(BaseNetTaskContants.PMODEL, BaseTools.wrap2EmptyString(DeviceTools.MODEL));
            params.put(BaseNetTaskContants.SCREENSIZE, BaseTools.wrap2EmptyString(DeviceTools.getScreenSize(context)));

            // With no user info loaded, the token and the user id are both sent as "".
            String userToken = "";
            if (BaseApplicaiton.getApplication().getUserInfo() != null){
                userToken = BaseApplicaiton.getApplication().getUserInfo().getUserToken();
            }
            params.put(BaseNetTaskContants.userToken, BaseTools.wrap2EmptyString(userToken));

            String userId = "";
            if (BaseApplicaiton.getApplication().getUserInfo() != null){
                userId = BaseApplicaiton.getApplication().getUserInfo().getUserId();
            }
            params.put(BaseNetTaskContants.UserId, BaseTools.wrap2EmptyString(userId));

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns "" when the object is null, or when the key is missing or unreadable, which
     * JSONObject reports with a JSONException that is caught here.
     */
    public String getString(JSONObject jsonObject, String keyName){
        String res = "";

        if (jsonObject != null){
            try {
                res = jsonObject.getString(keyName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return res;
    }

    /**
     * -1 marks a null object or a missing or non-numeric value, so a stored -1 cannot be told
     * apart from a failure.
     */
    public int getInt(JSONObject jsonObject, String keyName){
        int res = -1;

        if(jsonObject != null){
            try {
                res = jsonObject.getInt(keyName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return res;
    }
    /**
     * Same fallback as getInt: -1 on a null object or a missing or unreadable value.
     */
    private long getLong(JSONObject jsonObject, String keyName){
        long res = -1;

        if(jsonObject != null){
            try {
                res = jsonObject.getLong(keyName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return res;
    }

    /**
     * The business success value expected in the response's "code" field.
     */
    static final int NET_OK_CODE = 1000;
}
