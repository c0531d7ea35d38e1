/*
 * Robolectric tests for the regular and quarantine checklists, run against the stub server from
 * ServerTest. Each test logs in as a seeded worker number and opens its screen through the home
 * menu. The tests check which questions load and that the answers reach the matching stub list.
 * They also check that each submission is stored in its own local table with today's date and a
 * score, that the auth token never appears in the logs, and that a stopped server is reported with
 * a toast.
 */
package com.peace.nhm.welratra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;

import app.welratra.database.DatabaseHelper;
import app.welratra.model.ChecklistItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ChecklistTest extends ServerTest {

    /**
     * Logs in, selects the given menu item on the home screen, then builds the activity from the
     * intent home started.
     */
    private static <T extends Activity> T openFromHome(Class<T> type, int menuId) {
        DisplayActivity home = login("9000000002");
        home.onOptionsItemSelected(new RoboMenuItem(menuId));
        return open(type, nextStarted(home));
    }

    /**
     * Compares ids as a set, so the order in which the server lists the items does not matter.
     */
    private static Set<String> ids(List<ChecklistItem> items) {
        return items.stream().map(item -> item.id).collect(Collectors.toSet());
    }

    /** Answers yes to all questions but the last and submits, which is refused, then answers no to the last and submits. */
    private static void answerAll(androidx.recyclerview.widget.RecyclerView list, int count, android.view.View submit) {
        // With count 3 this answers yes, yes and leaves the last unanswered, so the first submit
        // must show the "answer all" dialog before the final no is given.
        for (int i = 0; i < count - 1; i++) {
            row(list, i).findViewById(R.id.yes).performClick();
        }
        submit.performClick();
        waitForDialog("Please answer all questions");
        row(list, count - 1).findViewById(R.id.no).performClick();
        submit.performClick();
    }

    /**
     * Reads the last row's completion date and score. The table name is joined into the SQL, so
     * only fixed names are passed in; an empty table would make getString fail after moveToLast.
     */
    private static String[] lastRow(Activity activity, String table) {
        Cursor row = new DatabaseHelper(activity).getReadableDatabase()
                .rawQuery("select completedOn, score from " + table, null);
        row.moveToLast();
        return new String[]{row.getString(0), row.getString(1)};
    }

    @Test
    public void checklistShowsEveryCategoryButQuarantine() {
        ChecklistActivity checklist = openFromHome(ChecklistActivity.class, R.id.menuChecklist);
        // Loading is asynchronous, so the test waits for both the data list and the adapter to
        // reach three rows.
        waitUntil(() -> checklist.items.size() == 3 && checklist.views.questionsList.getAdapter().getItemCount() == 3);
        assertEquals(Set.of("101", "102", "201"), ids(checklist.items));
        assertEquals("Riverside East", checklist.views.locationText.getText().toString());
    }

    @Test
    public void answeredChecklistReachesTheServerAndIsStored() {
        ChecklistActivity checklist = openFromHome(ChecklistActivity.class, R.id.menuChecklist);
        waitUntil(() -> checklist.items.size() == 3 && checklist.views.questionsList.getAdapter().getItemCount() == 3);
        answerAll(checklist.views.questionsList, 3, checklist.views.submitButton);

        waitForDialog("Thank you!");
        assertEquals(3, stub.checklists.size());
        for (Map<String, Object> answer : stub.checklists) {
            assertEquals("Riverside East", answer.get("location"));
            assertEquals("9000000002", answer.get("mobileNumber"));
            String id = String.valueOf(answer.get("checkListId"));
            // The expected value is the int kept on the item; it is widened to long because the
            // stub holds parsed JSON numbers as Long, which would not equal an Integer.
            int expected = checklist.items.stream().filter(item -> item.id.equals(id)).findFirst().get().response;
            assertEquals((long) expected, answer.get("response"));
        }
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        String[] stored = lastRow(checklist, "checklist");
        assertEquals(today, stored[0]);
        // Two yes answers and one no give a stored score of "2".
        assertEquals("2", stored[1]);
    }

    @Test
    public void quarantineChecklistHasItsOwnQuestionsPathAndTable() {
        ChecklistQuarantineActivity quarantine = openFromHome(ChecklistQuarantineActivity.class, R.id.menuQuarantine);
        // The adapter is checked for null first, since it may not be set yet when polling starts.
        waitUntil(() -> quarantine.binding.questionsList.getAdapter() != null
                && quarantine.binding.questionsList.getAdapter().getItemCount() == 3);
        assertEquals(Set.of("301", "302", "303"), ids(quarantine.checklistItems));
        answerAll(quarantine.binding.questionsList, 3, quarantine.binding.submitButton);

        waitForDialog("Thank you!");
        assertEquals(3, stub.quarantineChecklists.size());
        // Quarantine answers must land only in their own stub list, never in the regular checklist
        // one.
        assertEquals(0, stub.checklists.size());
        assertEquals("2", lastRow(quarantine, "quarantinechecklist")[1]);
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains(quarantine.authToken)));

        // With the server stopped, submitting again must end in the connection toast instead of
        // the thank-you dialog.
        stub.stop();
        quarantine.binding.submitButton.performClick();
        waitUntil(() -> "Unable to connect to server".equals(ShadowToast.getTextOfLatestToast()));
    }
}
