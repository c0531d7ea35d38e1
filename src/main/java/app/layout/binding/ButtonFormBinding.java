/*
 * Groups the views of a form rooted in a LinearLayout, including a material button, a text field
 * with its layout and a plain button, into final fields assigned once.
 */
package app.layout.binding;

import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ButtonFormBinding {
  /** The root LinearLayout. */
  public final LinearLayout rootView;
  public final MaterialButton button;
  public final TextInputEditText phoneInput;
  public final TextInputLayout phoneNumberLayout;
  public final Button actionButton;

  /**
   * input is stored as phoneInput and inputLayout as phoneNumberLayout, so argument order decides
   * which view each field holds.
   */
  public ButtonFormBinding(LinearLayout rootView, MaterialButton button,
      TextInputEditText input, TextInputLayout inputLayout,
      Button actionButton) {
    this.rootView = rootView;
    this.button = button;
    this.phoneInput = input;
    this.phoneNumberLayout = inputLayout;
    this.actionButton = actionButton;
  }
}
