/*
 * Holds final references to the views of a screen rooted in a CoordinatorLayout: a category list,
 * the primary, start and stop buttons, the title, subtitle and score texts, an option group, and
 * the add, edit, share and delete floating buttons.
 */
package app.layout.binding;

import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class CoordinatorBinding {
  /** The root CoordinatorLayout. */
  public final CoordinatorLayout rootView;
  public final RecyclerView categoryRecyclerView;
  public final Button primaryButton;
  public final FloatingActionButton addButton;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView scoreText;
  public final Button startButton;
  public final Button stopButton;
  public final FloatingActionButton fabEdit;
  public final FloatingActionButton fabShare;
  public final RadioGroup languageGroup;
  public final FloatingActionButton fabDelete;

  /**
   * Arguments are matched by position, and several share a type (four FloatingActionButton and
   * three Button parameters), so swapping two compiles but wires the wrong view; recyclerView
   * lands in categoryRecyclerView and optionGroup in languageGroup.
   */
  public CoordinatorBinding(CoordinatorLayout rootView,
      RecyclerView recyclerView, Button primaryButton,
      FloatingActionButton addButton, LinearLayout holder, TextView title,
      TextView subtitle, TextView score, Button start, Button stop,
      FloatingActionButton edit, ImageView fabClose, FloatingActionButton share,
      RadioGroup optionGroup, HorizontalScrollView horizontalScrollView,
      LinearLayout buttonHolder, FloatingActionButton delete) {
    this.rootView = rootView;
    this.categoryRecyclerView = recyclerView;
    this.primaryButton = primaryButton;
    this.addButton = addButton;
    this.titleText = title;
    this.subtitleText = subtitle;
    this.scoreText = score;
    this.startButton = start;
    this.stopButton = stop;
    this.fabEdit = edit;
    this.fabShare = share;
    this.languageGroup = optionGroup;
    this.fabDelete = delete;
  }
}
