/*
 * Robolectric tests for categories and materials against the stub server. The tests check which
 * categories each role sees, that the chosen language carries through to the materials and
 * feedback, and how search filtering behaves. They cover a download that saves the file, records
 * it locally and reports it to the server, and a failed download that leaves nothing behind. They
 * also check how downloaded and online PDF and PPT rows open.
 */
package com.peace.nhm.welratra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import app.welratra.database.DatabaseHelper;
import app.welratra.model.CategoryItem;
import app.welratra.ui.MaterialListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MaterialsTest extends ServerTest {

    /**
     * Maps the items to their names, keeping order, so the whole category list can be compared at
     * once.
     */
    private static List<String> names(List<CategoryItem> items) {
        return items.stream().map(item -> item.name).collect(Collectors.toList());
    }

    /** The materials screen of the home screen's first category, with its rows loaded. */
    private static MaterialsActivity openFirstCategory(DisplayActivity home, int rows) {
        // Taps the first category row and waits until the materials adapter shows the expected
        // number of rows.
        row(home.binding.categoryRecyclerView, 0).performClick();
        MaterialsActivity materials = open(MaterialsActivity.class, nextStarted(home));
        waitUntil(() -> materials.adapter.getItemCount() == rows);
        return materials;
    }

    /** Taps the second language (Hindi) on the home screen and waits for its one category. */
    private static void chooseSecondLanguage(DisplayActivity home) {
        // Both the data list and the adapter must show the single category before the test goes
        // on.
        home.binding.languageGroup.getChildAt(1).performClick();
        waitUntil(() -> home.categoryList.size() == 1 && home.binding.categoryRecyclerView.getAdapter().getItemCount() == 1);
    }

    @Test
    public void citizenSeesNoTrainingOrMedicalCategories() {
        DisplayActivity home = login("9000000001");
        // A citizen sees only these two categories, while the worker number below sees five.
        assertEquals(List.of("MC Maternal Care", "NC Newborn Care"), names(home.categoryList));
    }

    @Test
    public void tappedLanguageReachesTheMaterials() {
        DisplayActivity home = login("9000000002");
        assertEquals(5, home.categoryList.size());
        chooseSecondLanguage(home);
        MaterialsActivity materials = openFirstCategory(home, 1);
        // The chosen language reaches the materials screen as langId "2".
        assertEquals("2", materials.getIntent().getStringExtra("langId"));
        assertEquals("Prasav Purva Dekhbhal", materials.materials.get(0).title);
    }

    @Test
    public void searchNarrowsTheListAndAnEmptyQueryRestoresIt() {
        MaterialsActivity materials = openFirstCategory(login("9000000002"), 3);
        // filtering, on its worker thread, leaves the shown list alone
        ((MaterialListAdapter.MaterialFilter) materials.adapter.getFilter()).performFiltering("newborn");
        assertEquals(3, materials.adapter.getItemCount());
        EditText search = materials.findViewById(R.id.searchInput);
        search.setText("newborn");
        waitUntil(() -> materials.adapter.getItemCount() == 1);
        assertEquals("Newborn Care", materials.adapter.filteredItems.get(0).title);
        // An empty query brings back all three rows.
        search.setText("");
        waitUntil(() -> materials.adapter.getItemCount() == 3);
    }

    @Test
    public void downloadOfASecondRowKeepsItsOwnType() {
        MaterialsActivity materials = openFirstCategory(login("9000000002"), 3);
        row(materials.binding.recyclerView, 1).findViewById(R.id.downloadBtn).performClick();
        waitForDialog("File Downloaded to your Downloads Folder");
        // The second row's file is saved under this name, and the content row with id "12" records
        // that name with type "ppt".
        File file = new File(Environment.getExternalStorageDirectory(), "Newborn Care2.ppt");
        assertTrue(file.exists());
        Cursor row = new DatabaseHelper(materials).getReadableDatabase()
                .rawQuery("select fileName, type from content where id=?", new String[]{"12"});
        assertTrue(row.moveToFirst());
        assertEquals("Newborn Care2.ppt", row.getString(0));
        assertEquals("ppt", row.getString(1));
        // The download is also reported to the server, with the material id and the user's number,
        // asynchronously.
        waitUntil(() -> stub.downloads.size() == 1);
        assertEquals("12", stub.downloads.get(0).get("id"));
        assertEquals("9000000002", stub.downloads.get(0).get("mobileNumber"));

        row(materials.binding.recyclerView, 1).performClick();
        Intent view = nextStarted(materials);
        assertEquals("application/vnd.ms-powerpoint", view.getType());
        // Once downloaded, tapping the row opens the local file with the PowerPoint type and
        // exactly these two flags.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION, view.getFlags());
    }

    @Test
    public void failedDownloadIsToldAndStoresNothing() {
        MaterialsActivity materials = openFirstCategory(login("9000000002"), 3);
        // With the server stopped, the download must show "Download failed" and leave neither a
        // file nor a content row.
        stub.stop();
        row(materials.binding.recyclerView, 1).findViewById(R.id.downloadBtn).performClick();
        waitUntil(() -> "Download failed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Newborn Care2.ppt").exists());
        assertEquals(0, new DatabaseHelper(materials).getReadableDatabase().rawQuery("select id from content", null).getCount());
    }

    @Test
    public void downloadedPdfIsListedWithShareOpensOfflineAndTakesFeedbackInItsLanguage() {
        DisplayActivity home = login("9000000002");
        chooseSecondLanguage(home);
        MaterialsActivity materials = openFirstCategory(home, 1);
        row(materials.binding.recyclerView, 0).findViewById(R.id.downloadBtn).performClick();
        waitForDialog("File Downloaded");

        home.onOptionsItemSelected(new RoboMenuItem(R.id.menuDownloads));
        MaterialsActivity downloads = open(MaterialsActivity.class, nextStarted(home));
        // The downloads screen lists the single downloaded PDF, without its download button.
        assertEquals(1, downloads.adapter.getItemCount());
        View item = row(downloads.binding.recyclerView, 0);
        assertEquals(View.GONE, item.findViewById(R.id.downloadBtn).getVisibility());
        item.findViewById(R.id.shareBtn).performClick();
        Intent share = nextStarted(downloads);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Share opens a chooser that wraps an ACTION_SEND intent.
        assertEquals(Intent.ACTION_SEND, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());

        item.performClick();
        Intent intent = nextStarted(downloads);
        // A downloaded row opens in offline mode, with the file path as its link.
        assertEquals("offline", intent.getStringExtra("mode"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Prasav Purva Dekhbhal1.pdf").getPath(), intent.getStringExtra("link"));
        PdfViewerActivity viewer = open(PdfViewerActivity.class, intent);
        // The title reaches "1/2" from page index 0 of a two-page file.
        waitUntil(() -> "Prasav Purva Dekhbhal 1/2".contentEquals(viewer.getTitle()));

        viewer.binding.fabOne.performClick();
        FeedbackActivity feedback = open(FeedbackActivity.class, nextStarted(viewer));
        waitUntil(() -> feedback.questions.size() == 2);
        FeedbackTest.fillProfile(feedback);
        FeedbackTest.answer(feedback, 0, R.id.yes);
        FeedbackTest.answer(feedback, 1, R.id.no);
        feedback.findViewById(R.id.feedbackSubmit).performClick();
        waitForDialog("Thank you for your feedback.");
        assertEquals(3, stub.feedback.size());
        waitUntil(() -> stub.users.get("9000000002").containsKey("designation"));
        // No general remarks were typed, so no remarks request is sent.
        assertEquals(0, stub.remarks.size());
        for (Map<String, Object> answer : stub.feedback) {
            // Every answer carries the second language, 2, and the first material's content id, 1.
            assertEquals(2L, answer.get("languageId"));
            assertEquals(1L, answer.get("contentId"));
        }
    }

    @Test
    public void onlinePdfLoadsWithItsPageCount() {
        MaterialsActivity materials = openFirstCategory(login("9000000002"), 3);
        row(materials.binding.recyclerView, 0).performClick();
        Intent intent = nextStarted(materials);
        assertEquals("online", intent.getStringExtra("mode"));
        PdfViewerActivity viewer = open(PdfViewerActivity.class, intent);
        // The online viewer shows "1/1" for a one-page file, and its progress dialog is no longer
        // showing.
        waitUntil(() -> "Antenatal Care 1/1".contentEquals(viewer.getTitle()));
        assertFalse(viewer.progressDialog.isShowing());
    }

    @Test
    public void onlinePptLoadsItsLinkInTheWebView() {
        MaterialsActivity materials = openFirstCategory(login("9000000002"), 3);
        row(materials.binding.recyclerView, 1).performClick();
        WebViewActivity web = open(WebViewActivity.class, nextStarted(materials));
        // A PPT row opens the stub server's file URL in the WebView.
        assertEquals(stub.baseUrl() + "files/newborn.ppt", shadowOf(web.binding.webView).getLastLoadedUrl());
    }
}
