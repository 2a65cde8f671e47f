/*
 * Sends one blocking HTTP request described by a RequestPackage and returns the response body as a
 * string. The target URL comes from the ws.url system property when it is set, otherwise from the
 * package endpoint. GET requests get the encoded params as a query string, and POST requests send
 * JSONval as a JSON body. A status outside 200 to 299 or a failed body read ends in an
 * IOException.
 */
package tr.com.garnero.tepeguvenlikmobilapp.utilities;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpHelper {

    public static String downloadFromFeed(RequestPackage requestPackage, String JSONval) throws IOException {
        String downloadUrl = System.getProperty("ws.url", requestPackage.getEndpoint());
        String params = requestPackage.getEncodedParams();
        if (requestPackage.getMethod().equals("GET") && params.length() > 0)
            downloadUrl = String.format("%s?%s", downloadUrl, params);

        String api_response;
        // A new client is built on every call, with 90-second connect, write and read limits, and
        // it retries on connection failure.
        OkHttpClient.Builder myclientBuilder = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(90, TimeUnit.SECONDS)
                .writeTimeout(90, TimeUnit.SECONDS)
                .readTimeout(90, TimeUnit.SECONDS);
        OkHttpClient client = myclientBuilder.build();

        Request.Builder builder = new Request.Builder()
                .url(downloadUrl.toString())
                .addHeader("Connection", "close");

        if (requestPackage.getMethod().equals("POST")) {

            MultipartBody.Builder formBuilder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            Map<String, String> postparams = requestPackage.getParams();
            for (String key : postparams.keySet()) {
                formBuilder.addFormDataPart(key, postparams.get(key));
            }
            // Any method other than POST goes out as GET, the builder's default.
            builder.method("POST", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSONval));
        }
        Response response = client.newCall(builder.build()).execute();
        // isSuccessful covers codes 200 to 299 only. For any other code the body is never read,
        // and the response is closed before the throw.
        if (!(response.isSuccessful())) {
            response.close();
            throw new IOException("Exception: response code " + response.code());
        }
        try {
            api_response = response.body().string();
        } catch (Exception e) {
            e.printStackTrace();
            throw new IOException();
        }
        return api_response;

    }
}
