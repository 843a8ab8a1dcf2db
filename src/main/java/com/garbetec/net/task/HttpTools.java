/*
 * Blocking HttpURLConnection helpers. httpPost sends a UTF-8 body and httpGet issues a plain GET.
 * Both read a 200 reply line by line into one string and report it, or a failure code, through a
 * BaseNetTask.IHttpCallback. Both apply the timeout constant from BaseNetTask.HttpConstants.
 * Exceptions they catch become callback failures carrying a fixed error code and the exception
 * message. getUAgent builds a device description from Build fields and strips it down to letters,
 * some digits and whitespace.
 */
package com.garbetec.net.task;

import android.os.Build;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.regex.Pattern;

public class HttpTools {

    /**
     * 发送HTTP POST请求
     *
     * @param address      服务器地址路径
     * @param params       请求实体
     * @param httpCallback 结果回调
     */
    static void httpPost(String address, String params, BaseNetTask.IHttpCallback httpCallback) {
        try {
            URL url = new URL(address);
            // openConnection only creates the connection object; the socket is opened by connect()
            // below.
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

            urlConnection.setDoOutput(true);//可输出
            urlConnection.setDoInput(true);//可输入
            urlConnection.setRequestMethod("POST");
            urlConnection.setUseCaches(false);//不使用缓存
            urlConnection.setInstanceFollowRedirects(true);//自动重定向
            urlConnection.setConnectTimeout(BaseNetTask.HttpConstants.MAXTIMEOUT);//设置连接超时为30秒
            urlConnection.setReadTimeout(BaseNetTask.HttpConstants.MAXTIMEOUT);//设置读取超时为30秒
            // All setters must run before connect; getOutputStream then writes the body on the
            // opened connection.
            urlConnection.connect();//连接网络

            //获取连接输出流
            DataOutputStream dos = new DataOutputStream(urlConnection.getOutputStream());
            // The body is explicitly encoded as UTF-8, so the bytes sent do not depend on the
            // device default charset.
            dos.write(params.getBytes(Charset.forName("UTF-8")));
            dos.flush();
            dos.close();
            //判断请求是否成功
            int httpResponseCode = urlConnection.getResponseCode();
            // Only 200 is treated as success. Any other status, even another 2xx, goes to the
            // failure branch with the numeric status as errCode (for example "404") and an empty
            // message.
            if (httpResponseCode == HttpURLConnection.HTTP_OK) {
                //获取返回的数据
                BufferedReader in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                String line;
                StringBuffer buffer = new StringBuffer("");
                // readLine drops line terminators, so a multi-line body is joined into one line;
                // JSON content is unaffected.
                while ((line = in.readLine()) != null) {
                    buffer.append(line);
                }
                if (httpCallback != null) {
                    // On success errCode and msg are empty strings. The callback runs before the
                    // reader is closed.
                    httpCallback.onResponseCallback(true,buffer.toString(),"","");
                }

                try {
                    // Errors while closing are only printed, since the result has already been
                    // delivered.
                    in.close();
                    urlConnection.disconnect();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }else{
                if (httpCallback != null) {
                    httpCallback.onResponseCallback(false,null,String.valueOf(httpResponseCode),"");
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            if (httpCallback != null) {
                // Each caught exception type maps to its own fixed error code, with the exception
                // message as msg.
                httpCallback.onResponseCallback(false,null,"YXL005",e.getMessage());
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            if (httpCallback != null) {
                httpCallback.onResponseCallback(false,null,"YXL001",e.getMessage());
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (httpCallback != null) {
                httpCallback.onResponseCallback(false,null,"YXL003",e.getMessage());
            }
        }
    }

    /**
     * GET version of httpPost: no body, a form-encoded Content-Type header, and the reply decoded
     * as UTF-8. Any exception, not just I/O errors, is reported under a single error code.
     */
    static void httpGet(String address, BaseNetTask.IHttpCallback httpCallback) {
        BufferedReader in = null;
        try {
            URL url = new URL(address);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoOutput(false);
            urlConnection.setDoInput(true);
            urlConnection.setConnectTimeout(BaseNetTask.HttpConstants.MAXTIMEOUT);//设置连接超时为30秒
            urlConnection.setReadTimeout(BaseNetTask.HttpConstants.MAXTIMEOUT);//设置读取超时为30秒
            urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            urlConnection.connect();//连接网络

            int responseHttpCode = urlConnection.getResponseCode();
            if (responseHttpCode == HttpURLConnection.HTTP_OK) {
                in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "UTF-8"));
                StringBuilder result = new StringBuilder();
                String line;
                while ((line = in.readLine()) != null) {
                    result.append(line);
                }

                if (httpCallback != null) {
                    httpCallback.onResponseCallback(true,result.toString(),"","");
                }
            }else{
                if (httpCallback != null) {
                    // A non-200 status is reported with the status code as text and an empty
                    // message.
                    httpCallback.onResponseCallback(false,null,String.valueOf(responseHttpCode),"");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (httpCallback != null) {
                httpCallback.onResponseCallback(false, null, "YXL005", e.getMessage());
            }
        } finally {
            // The finally block closes the reader on both the success and the exception paths.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Builds "manufacturer:<MANUFACTURER>model:<MODEL>;system:<RELEASE>;factory:fy" and then
     * strips characters from it. Returns "" only if the regex step throws.
     */
    public static String getUAgent() {
        String res = "";
        StringBuilder user_agent = new StringBuilder();
        user_agent.append("manufacturer:");
        user_agent.append(Build.MANUFACTURER);
        user_agent.append("model:");
        user_agent.append(Build.MODEL);
        user_agent.append(";system:" + Build.VERSION.RELEASE);
        user_agent.append(";factory:fy");
        try {
            // Keeps ASCII letters, the digits 1 through 9 and whitespace, and removes everything
            // else. For example, "factory:fy" becomes "factoryfy" and a release of "12.1" becomes
            // "121".
            String regex = "[^a-zA-Z1-9\\s]";
            Pattern pattern = Pattern.compile(regex);
            res = pattern.matcher(user_agent.toString()).replaceAll("");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }
}
