/*
 * Carries the designation and place-of-posting update that the feedback submit handler sends for
 * non-citizen users. The activity parameter is not retained.
 */
package app.welratra;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.peace.nhm.welratra.FeedbackActivity;

import java.io.UnsupportedEncodingException;

// Posts a JSON body; the parsed response is the HTTP status code as text.
public class UserEditRequest extends StringRequest {


    /**
     * Profile JSON text set at construction; null leaves the request without body bytes.
     */
    public final String body;

    public UserEditRequest(FeedbackActivity activity, int method, String url, Response.Listener listener,
                           Response.ErrorListener errorListener, String body) {
        super(method, url, listener, errorListener);
        this.body = body;
    }

    @Override
    public byte[] getBody() {
        try {
            // UTF-8 bytes match the charset declared by getBodyContentType.
            return body == null ? null : body.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.e("Unsupported Encoding while trying to get the bytes of %s using %s",
                    body, "utf-8");
            return null;
        }
    }

    @Override
    public String getBodyContentType() {
        // Without this override Volley would send the form-encoded content type.
        return "application/json; charset=utf-8";
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        // The reply body is dropped; a 200 reply becomes the string 200 for the edit listener.
        parsed = response != null ? String.valueOf(response.statusCode) : "";

        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
}
