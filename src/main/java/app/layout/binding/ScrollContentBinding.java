/*
 * Keeps the ScrollView passed as rootView in the final field scrollView, the one reference this
 * binding exposes.
 */
package app.layout.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public final class ScrollContentBinding {
  /** The root ScrollView. */
  public final ScrollView scrollView;

  public ScrollContentBinding(ScrollView rootView, ImageView centerImg,
      LinearLayout ll) {
    this.scrollView = rootView;
  }
}
