/*
 * Pairs a LinearLayout root with the WebView it hosts, both kept as final fields set in the
 * constructor.
 */
package app.layout.binding;

import android.webkit.WebView;
import android.widget.LinearLayout;

public final class WebBinding {
  /** The root LinearLayout. */
  public final LinearLayout rootView;
  public final WebView webView;

  public WebBinding(LinearLayout rootView, WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }
}
