/*
 * Stand-in for the native part of pdfium (com.shockwave.pdfium.PdfiumCore) under Robolectric.
 * pdfium-android ships its native libraries built for Android only, so on the JVM every native
 * call of PdfiumCore fails and PDFView never finishes loading a PDF. This shadow answers the few
 * native calls PDFView makes while it loads: opening a document from bytes (the online stream) or
 * from a file descriptor (the downloaded file), its page count and each page's size. Apache PDFBox
 * parses the PDF for them. Pages are not drawn: the other native methods keep Robolectric's default.
 */
package stubs;

import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

@Implements(PdfiumCore.class)
public class ShadowPdfiumCore {
    @RealObject
    private PdfiumCore realCore;

    /** The page sizes in points, width and height as shown, of each open document; its index + 1 is its pointer. */
    private final List<List<float[]>> documents = new ArrayList<>();

    @Implementation
    protected long nativeOpenMemDocument(byte[] data, String password) throws IOException {
        List<float[]> pages = new ArrayList<>();
        try (PDDocument document = Loader.loadPDF(data)) {
            for (PDPage page : document.getPages()) {
                PDRectangle box = page.getCropBox();
                boolean turned = page.getRotation() % 180 != 0;
                pages.add(turned ? new float[]{box.getHeight(), box.getWidth()} : new float[]{box.getWidth(), box.getHeight()});
            }
        }
        documents.add(pages);
        return documents.size();
    }

    /** The descriptor's number cannot be read on the JVM: the file's bytes are read and opened as for a stream. */
    @Implementation
    protected PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        try (InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(fd)) {
            return realCore.newDocument(in.readAllBytes(), password);
        }
    }

    @Implementation
    protected int nativeGetPageCount(long docPtr) {
        return documents.get((int) docPtr - 1).size();
    }

    @Implementation
    protected Size nativeGetPageSizeByIndex(long docPtr, int pageIndex, int dpi) {
        float[] points = documents.get((int) docPtr - 1).get(pageIndex);
        return new Size((int) (points[0] * dpi / 72), (int) (points[1] * dpi / 72));
    }
}
