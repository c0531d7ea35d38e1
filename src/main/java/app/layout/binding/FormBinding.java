/*
 * Holds final references to the views of a scrolling form rooted in a NestedScrollView: name,
 * email and password text fields with their layouts, a list, a plain edit text, a submit button, a
 * card and a radio group, all assigned once by the constructor.
 */
package app.layout.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormBinding {
  /** The root NestedScrollView. */
  public final NestedScrollView rootView;
  public final TextInputEditText nameInput;
  public final TextInputLayout nameLayout;
  public final TextInputEditText emailInput;
  public final TextInputEditText passwordInput;
  public final TextInputLayout emailLayout;
  public final RecyclerView recyclerView;
  public final EditText editText;
  public final Button submitButton;
  public final TextInputEditText input;
  public final TextInputLayout inputLayout;
  public final MaterialCardView cardView;
  public final RadioGroup radioGroup;

  /**
   * Parameters are positional and their order differs from the field order. Four are
   * TextInputEditText and four TextInputLayout, so a swapped argument compiles silently.
   * weekLatest is stored as editText and uploadImage as cardView, and emailLayout is the tenth
   * argument, coming after passwordLayout and passwordInput.
   */
  public FormBinding(NestedScrollView rootView, TextInputEditText nameInput,
      TextInputLayout nameLayout, RadioButton android, RadioButton career,
      TextInputEditText emailInput, TextInputLayout passwordLayout,
      RadioButton mamaPrevious, TextInputEditText passwordInput,
      TextInputLayout emailLayout, RecyclerView recyclerView,
      EditText weekLatest, Button submitButton, TextInputEditText input,
      TextInputLayout inputLayout, MaterialCardView uploadImage,
      RadioGroup radioGroup, RadioButton ppt) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.emailLayout = emailLayout;
    this.recyclerView = recyclerView;
    this.editText = weekLatest;
    this.submitButton = submitButton;
    this.input = input;
    this.inputLayout = inputLayout;
    this.cardView = uploadImage;
    this.radioGroup = radioGroup;
  }
}
