/*
 * Holds the views of the registration screen so that code elsewhere can reach each one through a
 * field instead of looking it up again. The caller finds or inflates every view first and passes
 * it to the constructor, and nothing is rebuilt afterwards. Response listeners such as the block
 * loader write to these fields, for example by giving the block spinner its adapter.
 */
package app.layout.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the registration screen rooted in a ScrollView; fields are set once.
 */
public final class RegisterBinding {
  /** The root ScrollView. */
  public final ScrollView rootView;
  public final TextInputEditText mobileNumberInput;
  public final TextInputLayout mobileNumberLayout;
  public final TextView roleLabel;
  public final RadioGroup roleGroup;
  public final Spinner districtSpinner;
  /**
   * Gets its adapter and selection listener from BlockResponseListener once the block list arrives
   * from the server.
   */
  public final Spinner blockSpinner;
  public final Button validateButton;
  public final LinearLayout detailsLayout;
  public final TextInputEditText nameInput;
  public final TextInputEditText locationInput;
  public final TextInputEditText pincodeInput;
  public final Button registerButton;

  /**
   * Each argument is stored as given, in the same order as the fields. Nothing is checked or
   * looked up here, so a null passed in stays null.
   */
  public RegisterBinding(ScrollView rootView, TextInputEditText mobileNumberInput,
      TextInputLayout mobileNumberLayout, TextView roleLabel, RadioGroup roleGroup,
      Spinner districtSpinner, Spinner blockSpinner, Button validateButton,
      LinearLayout detailsLayout, TextInputEditText nameInput, TextInputEditText locationInput,
      TextInputEditText pincodeInput, Button registerButton) {
    this.rootView = rootView;
    this.mobileNumberInput = mobileNumberInput;
    this.mobileNumberLayout = mobileNumberLayout;
    this.roleLabel = roleLabel;
    this.roleGroup = roleGroup;
    this.districtSpinner = districtSpinner;
    this.blockSpinner = blockSpinner;
    this.validateButton = validateButton;
    this.detailsLayout = detailsLayout;
    this.nameInput = nameInput;
    this.locationInput = locationInput;
    this.pincodeInput = pincodeInput;
    this.registerButton = registerButton;
  }
}
