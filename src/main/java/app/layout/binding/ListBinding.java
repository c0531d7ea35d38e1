/*
 * Keeps a LinearLayout root and its RecyclerView together in final fields set once by the
 * constructor.
 */
package app.layout.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ListBinding {
  /** The root LinearLayout. */
  public final LinearLayout rootView;
  public final RecyclerView recyclerView;

  public ListBinding(LinearLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }
}
