/*
 * A Volley string request that sends a given text as a UTF-8 JSON body and reports success as the
 * HTTP status code in text, for example "201", rather than the response body. The listener
 * therefore receives that code string; the activity argument is not stored.
 */
package app.welratra;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.peace.nhm.welratra.RegisterActivity;

import java.io.UnsupportedEncodingException;

public class JsonBodyRequest extends StringRequest {
    public final String requestBody;

    public JsonBodyRequest(RegisterActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String requestBody) {
        super(method, url, listener, errorListener);
        this.requestBody = requestBody;
    }

    @Override
    public byte[] getBody() {
        try {
            // A null body sends no request body at all.
            return requestBody == null ? null : requestBody.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.e("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
            return null;
        }
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        // Only the status code is kept and the body bytes are dropped, so a 200 reply delivers
        // "200" to the listener.
        String parsed = response != null ? String.valueOf(response.statusCode) : "";
        Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
        return Response.success(parsed,cacheEntry);

    }
}
