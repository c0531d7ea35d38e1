package app.welratra;

import a.a.a.a.a_2;

import c.a.b.v;

import com.peace.nhm.welratra.ChecklistQuarantineActivity;

import java.io.UnsupportedEncodingException;

public class ChecklistPostRequest extends c.a.b.w.k {
    public final String body;

    public ChecklistPostRequest(ChecklistQuarantineActivity mainActivity, int method, String url, c.a.b.q.b_2 stringListener, c.a.b.q.a_2 errorListener, String s) {
        super(method, url, stringListener, errorListener);
        this.body = s;
    }

    @Override
    public String b() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] a() {
        try {
            return this.body == null ? null : this.body.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            v.e("Unsupported Encoding while trying to get the bytes of %s using %s",
                    this.body, "utf-8");
            return null;
        }
    }

    @Override
    public c.a.b.q<String> a(c.a.b.l response) {
        // the HTTP status code is delivered as the response string
        String string = "";
        if(response != null)
        {
            string = "" + response.a;
        }
        c.a.b.b_2.a_2 headerCache = a_2.a(response);

        return new c.a.b.q<>(string, headerCache);
    }

}
