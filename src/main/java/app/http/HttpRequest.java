/*
 * Builds an HTTP GET, form POST, JSON POST or multipart upload and runs it on a background thread.
 * Each constructor only prepares that thread through one of the start* methods, and nothing is
 * sent until start() is called. The thread calls the MultipartClient singleton. It then passes the
 * HttpResponse to callback.load when the status is 200 and to callback.reportError otherwise, so
 * callbacks run off the caller's thread.
 */
package app.http;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class HttpRequest{
    private Thread thread;
    /**
     * 普通get/post，参数不限制
     */
    public HttpRequest(@NonNull String methods,@NonNull String url,@Nullable Map<String,String> params, @Nullable Map<String,String> headers, @NonNull AsyncLoader callback){
        // Matching is case-sensitive, so any method other than exactly "GET" or "POST" leaves
        // thread null; start() then does nothing and the callback is never called.
        switch (methods){
            case "GET":startGet(url,params,headers,callback);break;
            case "POST":startPost(url,params,null,headers,callback);break;
        }
    }

    /**
     * action = post json body
     */
    public HttpRequest(@NonNull String url,@NonNull String body,@Nullable Map<String,String> headers, @NonNull AsyncLoader callback){
        // Passing null params makes buildBody use the body and makes contentType choose the JSON
        // type.
        startPost(url,null,body,headers,callback);
    }

    /**
     * 上传文件
     */
    public HttpRequest(@NonNull String url,
                       @Nullable File file,@Nullable List<File> fileList,@Nullable Map<String, File> multipleFiles, String keyNameFile, String testOne,
                       @Nullable Map<String,String> params, @Nullable Map<String,String> headers, @NonNull AsyncLoader callback){
        startUpload(url,file,fileList,multipleFiles,keyNameFile,testOne,params,headers,callback);
    }

    private void startUpload(String url,File file,List<File> fileList, Map<String, File> multipleFiles,String keyNameFile, String testOne,Map<String,String> params, Map<String,String> headers, AsyncLoader callback) {
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                HttpResponse response = MultipartClient.getInstance().postMultipart(url, file, fileList, multipleFiles, keyNameFile, testOne, params, headers, callback);
                // Only status 200 counts as success; any other code, including other 2xx codes,
                // goes to reportError.
                if(response.code == 200){
                    callback.load(response);
                }else{
                    callback.reportError(response);
                }
            }
        });
    }

    private void startGet(String url,Map<String,String> params,Map<String,String> headers, AsyncLoader callback) {
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                HttpResponse response = MultipartClient.getInstance().get(buildUrl(url,params),headers);
                if(response.code == 200){
                    callback.load(response);
                }else{
                    callback.reportError(response);
                }
            }
        });
    }

    private void startPost(String url,Map<String,String> params,String body,Map<String,String> headers,AsyncLoader callback){
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Form params take precedence over body, and when both are absent a null body and
                // a null content type are passed.
                HttpResponse response = MultipartClient.getInstance().postBody(url, buildBody(params,body),contentType(params,body),headers);
                if(response.code == 200){
                    callback.load(response);
                }else{
                    callback.reportError(response);
                }
            }
        });
    }

    /**
     * Appends "?" and then one "key=value&" per entry in the map's iteration order, and finally
     * drops the last character. For example, {a=1, b=x y} on "/s" gives "/s?a=1&b=x+y". An empty
     * map gives back the URL unchanged, because only the "?" is removed.
     */
    private String buildUrl(String url,Map<String,String> params){
        if(params != null){
            url += "?";
            for(String key:params.keySet()){
                url += (encodeForm(Collections.singletonMap(key, params.get(key))) + "&");
            }
            url = url.substring(0,url.length()-1);
        }
        return url;
    }

    /**
     * A params map that is non-null but empty still wins over body and yields an empty string.
     */
    private String buildBody(Map<String,String> param,String body){
        String content = null;
        if(param != null){
            content = encodeForm(param);
        }else if(!TextUtils.isEmpty(body)){
            content = body;
        }
        return content;
    }

    // 表单参数不指定类型，仅json body使用json类型
    private String contentType(Map<String,String> param,String body){
        // An empty body string counts as absent, so it yields null just as a missing body does.
        String type = null;
        if(param != null){
            type = null;
        }else if(!TextUtils.isEmpty(body)){
            type = "application/json;charset=utf-8";
        }
        return type;
    }

    /**
     * URLEncoder uses form encoding, so a space becomes "+"; the method returns null if the UTF-8
     * charset is unsupported.
     */
    private String encodeForm(Map<String,String> param){
        StringBuilder content = new StringBuilder();
        String encoding = "UTF-8";
        try{
            int i = 0;
            for(Map.Entry<String,String> e:param.entrySet()){
                // The flag puts the "&" separator before every pair except the first.
                if(i ==0){
                    i=1;
                }else{
                    content.append("&");
                }
                content.append(URLEncoder.encode(e.getKey(),encoding));
                content.append("=");
                content.append(URLEncoder.encode(e.getValue(),encoding));
            }
            return content.toString();
        }catch (UnsupportedEncodingException e){
            return null;
        }
    }

    /**
     * Call this once after construction to send the request; calling Thread.start on a thread that
     * has already started throws IllegalThreadStateException.
     */
    public void start(){
        if(thread !=null){
            thread.start();
        }
    }

    /**
     * Both emptyText and blankText return an empty string, and tokenLong returns a constant
     * whatever its argument.
     */
    public static String emptyText(){
        return "";
    }

    public static String blankText(){
        return "";
    }

    public static long tokenLong(int i){
        return -2781901483821966621L;
    }
}
