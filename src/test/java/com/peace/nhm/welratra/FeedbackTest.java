/*
 * Robolectric tests for the feedback screen, reached from the PDF viewer of the first material in
 * the first category. The tests check that a designation is required and that every question must
 * be answered before anything is sent. One test shows that a reused row shows the answer of
 * whichever question it is bound to. A full submission must send the answers, the free remarks and
 * the profile to separate stub lists, and store the content, category and language ids in the
 * local feedback table.
 */
package com.peace.nhm.welratra;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.welratra.database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends ServerTest {

    /** The feedback screen a health worker opens from the PDF viewer of the first material. */
    private static FeedbackActivity openFeedback() {
        // Walks home, materials, viewer, feedback, opening each screen from the intent the
        // previous one started, then waits for the two questions to arrive.
        DisplayActivity home = login("9000000002");
        row(home.binding.categoryRecyclerView, 0).performClick();
        MaterialsActivity materials = open(MaterialsActivity.class, nextStarted(home));
        row(materials.binding.recyclerView, 0).performClick();
        PdfViewerActivity viewer = open(PdfViewerActivity.class, nextStarted(materials));
        viewer.binding.fabOne.performClick();
        FeedbackActivity feedback = open(FeedbackActivity.class, nextStarted(viewer));
        waitUntil(() -> feedback.questions.size() == 2);
        return feedback;
    }

    /**
     * Fills the three profile fields; the designation in particular must be set, or submit stops
     * with a field error.
     */
    static void fillProfile(FeedbackActivity feedback) {
        feedback.views.designationInput.setText("ASHA");
        feedback.views.postingInput.setText("Riverside PHC");
        feedback.views.trainingInput.setText("Maternal care");
    }

    /**
     * Finds the row at the given position and clicks the radio button with the given id inside it.
     */
    static void answer(FeedbackActivity feedback, int position, int answerId) {
        row(feedback.findViewById(R.id.feedbackQuestions), position).findViewById(answerId).performClick();
    }

    @Test
    public void healthWorkerMustGiveADesignation() {
        FeedbackActivity feedback = openFeedback();
        feedback.findViewById(R.id.feedbackSubmit).performClick();
        // With the profile empty, submit sets this error on the designation layout instead of
        // sending anything.
        assertEquals("Enter Your Designation", feedback.views.designationLayout.getError().toString());
    }

    @Test
    public void everyQuestionMustBeAnswered() {
        FeedbackActivity feedback = openFeedback();
        fillProfile(feedback);
        answer(feedback, 0, R.id.yes);
        feedback.findViewById(R.id.feedbackSubmit).performClick();
        waitForDialog("Please answer all questions");
        // A partly answered form sends no feedback at all.
        assertEquals(0, stub.feedback.size());
    }

    @Test
    public void fullFeedbackReachesTheServerAndIsStored() {
        FeedbackActivity feedback = openFeedback();
        fillProfile(feedback);
        feedback.views.remarksInput.setText("Clear slides");
        // The separate user question is answered yes; below it becomes the first sent answer,
        // question 3 with response 1.
        feedback.findViewById(R.id.userYes).performClick();
        answer(feedback, 0, R.id.no);
        answer(feedback, 1, R.id.yes);
        View extraRemarks = row(feedback.findViewById(R.id.feedbackQuestions), 1).findViewById(R.id.extraRemarks);
        assertEquals(View.VISIBLE, extraRemarks.getVisibility());
        ((TextView) extraRemarks.findViewById(R.id.extraRemark)).setText("A video on bleeding");
        // the row, reused for the first question, shows its answer, then its own again
        RecyclerView list = feedback.findViewById(R.id.feedbackQuestions);
        // Rebinding the holder of question 1 to question 0 imitates recycling: it must show no and
        // hide the remarks, and binding back must restore yes with the remarks box, so answers are
        // kept per question, not in the view.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(1);
        RadioGroup group = holder.itemView.findViewById(R.id.answer_radio_group);
        list.getAdapter().onBindViewHolder(holder, 0);
        assertEquals(R.id.no, group.getCheckedRadioButtonId());
        assertEquals(View.GONE, extraRemarks.getVisibility());
        list.getAdapter().onBindViewHolder(holder, 1);
        assertEquals(R.id.yes, group.getCheckedRadioButtonId());
        assertEquals(View.VISIBLE, extraRemarks.getVisibility());
        feedback.findViewById(R.id.feedbackSubmit).performClick();

        waitForDialog("Thank you for your feedback.");
        // Remarks and the profile update arrive in separate requests, so the test waits for both
        // before checking.
        waitUntil(() -> stub.remarks.size() == 1 && stub.users.get("9000000002").containsKey("designation"));
        // Three answers are sent for two questions: the user question first, then no (0) for
        // question 0, then yes (1) with its extra remark for question 1.
        assertEquals(3, stub.feedback.size());
        Map<String, Object> userQuestion = stub.feedback.get(0);
        assertEquals(3L, userQuestion.get("questionId"));
        assertEquals(1L, userQuestion.get("response"));
        assertEquals(0L, stub.feedback.get(1).get("response"));
        Map<String, Object> extraMaterial = stub.feedback.get(2);
        assertEquals(1L, extraMaterial.get("response"));
        assertEquals("A video on bleeding", extraMaterial.get("remarks"));
        assertEquals(1L, extraMaterial.get("languageId"));
        assertEquals("Clear slides", stub.remarks.get(0).get("remarks"));
        assertEquals("Riverside PHC", stub.users.get("9000000002").get("placeOfPosting"));
        // The local row holds the ids the viewer's feedback button copied from its intent, all "1"
        // for the first material.
        Cursor row = new DatabaseHelper(feedback).getReadableDatabase()
                .rawQuery("select contentId, categoryId, langId from feedback", null);
        row.moveToFirst();
        assertEquals("1", row.getString(0));
        assertEquals("1", row.getString(1));
        assertEquals("1", row.getString(2));
    }
}
