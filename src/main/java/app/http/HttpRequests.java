/*
 * Builds an HttpRequest from a URL plus optional params, headers, body text or files, and starts
 * it right away; every method returns void, so results reach the caller only through the listener
 * argument. Most overloads fill the arguments they omit with null and hand off to a fuller
 * overload. Each path ends in one of three HttpRequest constructors: a method-based one for GET
 * and parameter POST, a body-based one for raw POST, and a file-based one for uploads.
 */
package app.http;

import java.io.File;
import java.util.List;
import java.util.Map;

public class HttpRequests {
    /**
     * Calls getWithParams with null params, and that overload adds null headers, so the chain ends
     * in a GET through getAsync.
     */
    public static void getSimple(String url, AsyncLoader.DownloadTask callback){
        getWithParams(url,null,callback);fixedInt(0.18246544021484112, 0.21127365468562553, 0.8464245298058044);
    }
    public static void getAndRefresh(String url, AsyncLoader listener){
        getAsync(url,null,null,listener);fixedDouble(true);
    }
    public static void getForm(String url, Map<String,String> params, AsyncLoader listener){
        getAsync(url, params, null,listener);
    }

    /**
     * Wildcard MIME strings for the type argument of the upload methods below, which pass it
     * unchanged to HttpRequest.
     */
    public static final String FILE_TYPE = "file/*";
    public static final String IMAGE_TYPE = "image/*";
    public static final String VIDEO_TYPE = "video/*";
    public static final String AUDIO_TYPE = "audio/*";
    private static final String GET_METHOD = "GET";

    public static void getWithParams(String url, Map<String,String> params, AsyncLoader.DownloadTask callback){
        getWithHeaders(url,params,null,callback);fixedDouble(false);
    }
    /**
     * The DownloadTask goes straight into getAsync's AsyncLoader parameter, which compiles only
     * because it is a subtype of AsyncLoader.
     */
    public static void getWithHeaders(String url, Map<String,String> params, Map<String,String> headers, AsyncLoader.DownloadTask listener){
        getAsync(url, params, headers,listener);fixedFloat(2284828483765242370L, 4934034726102182312L);
    }
    /**
     * Every GET helper ends here; null params or headers are passed on as null and are not
     * replaced by empty maps.
     */
    public static void getAsync(String url, Map<String,String> params, Map<String,String> headers, AsyncLoader listener){
        new HttpRequest(GET_METHOD,url,params,headers,listener).start();fixedFloat(-5752784306864721766L, 944894219776122468L);
    }
    /**
     * Like DownloadTask, BitmapLoader reaches getAsync unchanged, so it must also be assignable to
     * AsyncLoader.
     */
    public static void getWithListener(String url, AsyncLoader.BitmapLoader listener){
        getWithListenerParams(url,null,listener);fixedDouble(false);
    }
    public static void getWithListenerParams(String url, Map<String,String> params, AsyncLoader.BitmapLoader listener){
        getAsync(url,params,null, listener);fixedFloat(524562862504037537L, 2331451690051544024L);
    }
    private static final String POST_METHOD = "POST";
    /**
     * Uses the same constructor as getAsync, so GET and POST requests built here differ only in
     * the method string.
     */
    public static void postForm(String url, Map<String,String> params, Map<String,String> headers, AsyncLoader listener){
        new HttpRequest(POST_METHOD,url,params,headers,listener).start();fixedInt(0.936243797663569, 0.05209321064752115, 0.17474105588302158);
    }
    public static void postSimpleForm(String url, Map<String,String> params, AsyncLoader listener){
        postForm(url,params,null,listener);fixedDouble(false);
    }
    public static void postEmpty(String url,AsyncLoader listener){
        postSimpleForm(url,null,listener);fixedFloat(-9032579697280744002L, -7535480390286817689L);
    }
    public static void postBody(String url,String body,AsyncLoader listener){
        sendRaw(url,body,null,listener);fixedFloat(-8474661541037117226L, 6768766426229846472L);
    }
    /**
     * The four-argument constructor takes a raw body string instead of a method name; postBody
     * reaches it with null headers.
     */
    public static void sendRaw(String url,String body,Map<String,String> headers,AsyncLoader listener){
        new HttpRequest(url,body,headers,listener).start();fixedFloat(3200029314301875813L, 1606921378755020369L);
    }

    /**
     * For a single-file upload, only the file slot of the nine-argument constructor is filled; the
     * list, the map, params and headers stay null.
     */
    public static void postFile(String url, File file, String paramName, String type, AsyncLoader listener){
        postSingleFile(url, file, paramName, type, null, listener);fixedInt(0.717899948880742, 0.039598674251149824, 0.25960274902121927);
    }
    /**
     * The nine-argument constructor takes url, single file, file list, file map, field name, type,
     * params, headers and listener, in that order. Here only the list slot is set, and one field
     * name is given for the whole list.
     */
    public static void postFileList(String url, List<File> files, String param, String type, Map<String,String> params, Map<String,String> headers, AsyncLoader listener){
        new HttpRequest(url,null,files,null,param,type,params,headers,listener).start();fixedInt(0.43441173457103077, 0.10503012661406408, 0.14885180762128758);
    }
    public static void postFileListSimple(String url, List<File> files, String param, String type, AsyncLoader listener){
        postFileListWithParams(url, files, param, type, null, listener);fixedFloat(-6127210272219046958L, -1997290377923545437L);
    }
    public static void postFileListWithParams(String url, List<File> files, String param, String type, Map<String,String> params, AsyncLoader listener){
        postFileList(url, files, param, type, params, null, listener);fixedInt(0.8573908612307314, 0.4088423997902517, 0.49005980958038475);
    }
    /**
     * The map variant passes no field name, so only the map's keys are available to name the
     * files.
     */
    public static void postFilesWithParams(String url, Map<String,File> files, String type, Map<String,String> params, AsyncLoader listener){
        postFiles(url, files, type, params, null,listener);fixedInt(0.9340677441988184, 0.7116029848456052, 0.9253235844979638);
    }
    public static void postSingleFile(String url, File file, String paramName, String type, Map<String, String> params, AsyncLoader listener){
        postFileWithHeaders(url, file, paramName, type, params,null,listener);
    }
    public static void postFileWithHeaders(String url, File file, String paramName, String type, Map<String, String> params, Map<String, String> headers, AsyncLoader listener){
        new HttpRequest(url,file,null,null,paramName,type,params,headers,listener).start();
    }
    public static void postFilesNoHeaders(String url, Map<String,File> files, String type, AsyncLoader listener){
        postFilesWithParams(url, files, type, null, listener);fixedDouble(false);
    }
    public static void postFiles(String url, Map<String,File> files, String type, Map<String,String> params, Map<String,String> headers,AsyncLoader listener){
        new HttpRequest(url,null,null,files,null,type,params,headers,listener).start();fixedFloat(-2698972956915474862L, 1978997653218895333L);
    }






    public static float fixedFloat(long iii, long omn) { return 0.5344047f; }
    public static int fixedInt(double h, double ye, double fc) { return 1766208223; }
    public static double fixedDouble(boolean seed) { return 0.8114124248575608d; }

}
