/*
 * Inflates the checklist screen and collects its views into final fields, failing fast when the
 * layout lacks a view the screen expects. inflate looks up each ID in turn inside a labeled block.
 * The first lookup that returns null records a readable name and leaves the block, and the single
 * throw after the block reports that name. Only when every lookup succeeds does control reach the
 * constructor, which stores the root and the views callers read.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.peace.nhm.welratra.R;

public final class ChecklistBinding {
  /** The root NestedScrollView. */
  public final NestedScrollView rootView;
  public final TextView locationText;
  public final TextView messageText;
  public final RecyclerView questionsList;
  public final TextView scoreText;
  public final TextView statusText;
  public final TextView weekScoreText;
  public final RadioGroup homeworkGroup;
  public final Button retakeButton;
  public final Button submitButton;
  public final TextView titleText;

  /**
   * The constructor does no lookups or checks of its own, so a caller building it directly must
   * supply non-null views; going through inflate ensures each one was found.
   */
  public ChecklistBinding(NestedScrollView rootView, TextView locationText,
      TextView messageText, RecyclerView questionsList, TextView scoreText,
      TextView statusText, TextView weekScoreText, RadioButton homeButton,
      RadioButton homeworkButton, RadioGroup homeworkGroup, Button retakeButton,
      Button submitButton, TextView titleText, RadioButton workButton) {
    this.rootView = rootView;
    this.locationText = locationText;
    this.messageText = messageText;
    this.questionsList = questionsList;
    this.scoreText = scoreText;
    this.statusText = statusText;
    this.weekScoreText = weekScoreText;
    this.homeworkGroup = homeworkGroup;
    this.retakeButton = retakeButton;
    this.submitButton = submitButton;
    this.titleText = titleText;
  }

  public static ChecklistBinding inflate(LayoutInflater inflater) {
    // Passing a null parent returns the inflated tree detached, so its root gets no layout params
    // from a container and the caller decides where rootView is attached.
    View root = inflater.inflate(R.layout.activity_checklist, null, false);
    // Name of the first required view that is missing
    String missingId;
    // Java accepts reading missingId at the throw because every way out of this block either sets
    // it just before break or returns, so it is definitely assigned there.
    checkNotNull: {
      TextView locationText = root.findViewById(R.id.checklistLocation);
      if (locationText == null) {
        missingId = "checklistLocation";
        break checkNotNull;
      }
      TextView messageText = root.findViewById(R.id.checklistMessage);
      if (messageText == null) {
        missingId = "checklistMessage";
        break checkNotNull;
      }
      RecyclerView questionsList = root.findViewById(R.id.checklistQuestions);
      if (questionsList == null) {
        missingId = "checklistQuestions";
        break checkNotNull;
      }
      TextView scoreText = root.findViewById(R.id.checklistScore);
      if (scoreText == null) {
        missingId = "checklistScore";
        break checkNotNull;
      }
      TextView statusText = root.findViewById(R.id.checklistStatusText);
      if (statusText == null) {
        missingId = "checklistStatusText";
        break checkNotNull;
      }
      TextView weekScoreText = root.findViewById(R.id.checklistWeekScore);
      if (weekScoreText == null) {
        missingId = "checklistWeekScore";
        break checkNotNull;
      }
      RadioButton home = root.findViewById(R.id.home);
      if (home == null) {
        missingId = "home";
        break checkNotNull;
      }
      RadioButton homework = root.findViewById(R.id.homework);
      if (homework == null) {
        missingId = "homework";
        break checkNotNull;
      }
      RadioGroup homeworkGroup = root.findViewById(R.id.homework_group);
      if (homeworkGroup == null) {
        missingId = "homeworkGroup";
        break checkNotNull;
      }
      Button retakeButton = root.findViewById(R.id.retakeTest);
      if (retakeButton == null) {
        missingId = "retakeTest";
        break checkNotNull;
      }
      Button submitButton = root.findViewById(R.id.submitBtn);
      if (submitButton == null) {
        missingId = "submitBtn";
        break checkNotNull;
      }
      TextView titleText = root.findViewById(R.id.title);
      if (titleText == null) {
        missingId = "title";
        break checkNotNull;
      }
      RadioButton work = root.findViewById(R.id.work);
      if (work == null) {
        missingId = "work";
        break checkNotNull;
      }
      // The root is cast to NestedScrollView, so a layout whose top view has another type fails
      // here with a ClassCastException rather than the NullPointerException below.
      return new ChecklistBinding((NestedScrollView) root, locationText,
          messageText, questionsList, scoreText, statusText, weekScoreText,
          home, homework, homeworkGroup, retakeButton, submitButton,
          titleText, work);
    }
    // Example: if every lookup up to the radio group succeeds but retakeTest is absent, the block
    // breaks with missingId set to retakeTest and the message reads Missing required view with ID:
    // retakeTest.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
