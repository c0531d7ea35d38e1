/*
 * String request that posts a JSON text body encoded as UTF-8 and replaces the server's reply with
 * its HTTP status code. The success listener therefore receives text such as "200" instead of the
 * body.
 */
package app.welratra;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.peace.nhm.welratra.ChecklistQuarantineActivity;

import java.io.UnsupportedEncodingException;

public class ChecklistPostRequest extends StringRequest {
    public final String body;

    public ChecklistPostRequest(ChecklistQuarantineActivity activity, int method, String url, Response.Listener stringListener, Response.ErrorListener errorListener, String body) {
        super(method, url, stringListener, errorListener);
        this.body = body;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        try {
            // A null body gives null bytes, so no request body is written.
            return this.body == null ? null : this.body.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.e("Unsupported Encoding while trying to get the bytes of %s using %s",
                    this.body, "utf-8");
            // On encoding failure the error is logged and the request goes out with no body.
            return null;
        }
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        // the HTTP status code is delivered as the response string
        String string = "";
        if(response != null)
        {
            string = "" + response.statusCode;
        }
        // Cache metadata still comes from the response headers as usual; only the body text is
        // replaced.
        Cache.Entry headerCache = HttpHeaderParser.parseCacheHeaders(response);

        return Response.success(string, headerCache);
    }

}
