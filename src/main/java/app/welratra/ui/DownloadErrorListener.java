package app.welratra.ui;

import c.a.b.q;
import c.a.b.u;

/**
 * Download request failures are dropped; the constructor ignores its adapter argument.
 */
public class DownloadErrorListener implements q.a_2 {

    public DownloadErrorListener(MaterialListAdapter adapter) {

    }

    @Override
    public void a(u error) {
        // Errors are ignored
    }
}
