/*
 * Codes YXL001 to YXL008 tag common failure kinds: encoding, client protocol, I/O, JSON, runtime,
 * empty response, timeout and no network.
 */
package com.garbetec.constants;

/**
 * 错误公共类
 */
public class ErrorConstants {

    public final static String COMMON_UnsupportedEncodingException = "YXL001";      //UnsupportedEncodingException

    public final static String COMMON_ClientProtocolException = "YXL002";           //ClientProtocolException

    public final static String COMMON_IOException = "YXL003";


    public final static String COMMON_ERRORS_EXCEPTION = "YXL005";              //运行错误异常

    public final static String COMMON_ERRORS_NET_DATA_EMPTY = "YXL006";         //返回网络数据为空

    public final static String COMMON_ERRORS_NET_TIMEOUT = "YXL007";            //网络数据请求超时


    public final static String COMMON_NET_UNENABLE = "YXL008";                  //是否有网络



    /**
     * Holds 004 although it is declared last, filling the gap between the I/O and runtime codes;
     * all eight codes are distinct.
     */
    public final static String COMMON_JSONException = "YXL004";                 //json格式错误的异常

}
