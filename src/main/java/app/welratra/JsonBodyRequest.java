package app.welratra;

import a.a.a.a.a_2;

import com.peace.nhm.welratra.RegisterActivity;

import java.io.UnsupportedEncodingException;

/**
 * Request that sends a JSON string body and returns a String result.
 */
public class JsonBodyRequest extends c.a.b.w.k {
    public final String requestBody;

    public JsonBodyRequest(RegisterActivity activity, int method, String url, c.a.b.q.b_2 listener, c.a.b.q.a_2 errorListener, String requestBody) {
        super(method, url, listener, errorListener);
        this.requestBody = requestBody;
    }

    @Override
    public byte[] a() {
        try {
            // A null body sends no body. The bytes must stay UTF-8 to match the content type
            // below.
            return requestBody == null ? null : requestBody.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            c.a.b.v.e("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
            return null;
        }
    }

    @Override
    public String b() {
        return "application/json; charset=utf-8";
    }

    @Override
    public c.a.b.q<String> a(c.a.b.l response) {
        // A null response parses to an empty string.
        String parsed = response != null ? String.valueOf(response.a) : "";
        c.a.b.b_2.a_2 cacheEntry = a_2.a(response);
        return new c.a.b.q<String> (parsed,cacheEntry);

    }
}
