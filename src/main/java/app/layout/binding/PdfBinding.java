/*
 * Holds final references to a PDF screen rooted in a CoordinatorLayout: the PDFView viewer widget
 * and three floating buttons, stored in argument order as fabOne, fabTwo and fabThree.
 */
package app.layout.binding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class PdfBinding {
  /** The root CoordinatorLayout. */
  public final CoordinatorLayout rootView;
  public final FloatingActionButton fabOne;
  public final FloatingActionButton fabTwo;
  public final FloatingActionButton fabThree;
  public final PDFView pdfView;

  public PdfBinding(CoordinatorLayout rootView, FloatingActionButton one,
      FloatingActionButton two, FloatingActionButton three, PDFView pdfView) {
    this.rootView = rootView;
    this.fabOne = one;
    this.fabTwo = two;
    this.fabThree = three;
    this.pdfView = pdfView;
  }
}
