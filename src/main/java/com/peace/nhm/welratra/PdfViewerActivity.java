/*
 * Shows a PDF whose location arrives in the launching intent's "link" extra, and chooses how by
 * the "mode" extra. For "offline" the link is a local file path loaded straight into the PDF view;
 * for any other mode the link goes to PdfLoadTask. In both cases this activity is the listener
 * that keeps the title as "title page/count" and reports pages that fail. The feedback button
 * passes the content, category and language ids from the same intent on to FeedbackActivity.
 */
package com.peace.nhm.welratra;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.layout.binding.PdfBinding;
import app.welratra.PdfLoadTask;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;

import java.io.File;

/**
 * Shows a PDF material, streamed from its link ("online") or from the downloaded file ("offline").
 */
public class PdfViewerActivity extends AppCompatActivity implements OnPageChangeListener, OnPageErrorListener {
    public PdfBinding binding;
    public AlertDialog.Builder dialogBuilder;
    public AlertDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_viewer);
        binding = new PdfBinding(findViewById(R.id.pdfRoot), findViewById(R.id.feedbackFab),
                findViewById(R.id.fabTwo), findViewById(R.id.fabThree), findViewById(R.id.pdfView));
        Intent intent = getIntent();
        setTitle(intent.getStringExtra("title"));
        binding.fabOne.setOnClickListener(v -> startActivity(new Intent(this, FeedbackActivity.class)
                .putExtra("contentId", intent.getStringExtra("contentId"))
                .putExtra("categoryId", intent.getStringExtra("categoryId"))
                .putExtra("langId", intent.getStringExtra("langId"))));
        dialogBuilder = new AlertDialog.Builder(this);
        // equals is called on the literal, so a missing mode extra (null) takes the online branch
        // rather than throwing.
        if ("offline".equals(intent.getStringExtra("mode"))) {
            binding.pdfView.fromFile(new File(intent.getStringExtra("link")))
                    .onPageChange(this).onPageError(this).load();
        } else {
            new PdfLoadTask(this).execute(intent.getStringExtra("link"));
        }
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // The library's page index starts at zero, so the first page of a two-page file shows
        // "Title 1/2".
        setTitle(getIntent().getStringExtra("title") + " " + (page + 1) + "/" + pageCount);
    }

    @Override
    public void onPageError(int page, Throwable t) {
        // The page is shown one-based here too, so a failure at index 0 reads "Cannot load page
        // 1".
        Toast.makeText(this, "Cannot load page " + (page + 1), Toast.LENGTH_SHORT).show();
    }
}
