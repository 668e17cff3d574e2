/*
 * Splits a PDF into one single-page PDF per page using the com.lowagie PdfReader and PdfCopy
 * classes. The constructor ignores its request argument. All work happens in cut, which reads the
 * source once and writes each page as its own document.
 */
package databookcutter;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfCopy;
import com.lowagie.text.pdf.PdfReader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

/**
 * データブック（PDF）をページごとのPDFに切り出すクラス
 */
public class PdfCutter {

    /**
     * コンストラクタ
     *
     * @param request リクエスト
     */
    public PdfCutter(HttpServletRequest request) {
    }

    /**
     * PDFの各ページを workPath に「ファイル名_ページ番号.pdf」として書き出す
     */
    public void cut(String workPath, String pdfPath) throws IOException, DocumentException {
        // The result is ignored, so an existing directory is fine.
        new File(workPath).mkdirs();
        String name = new File(pdfPath).getName();
        // Drops the last four characters, so "book.pdf" becomes "book". A name shorter than four
        // characters throws StringIndexOutOfBoundsException.
        name = name.substring(0, name.length() - ".pdf".length());
        PdfReader reader = new PdfReader(pdfPath);
        try {
            // PdfReader pages are 1-based, so a two-page book yields book_1.pdf and book_2.pdf.
            for (int i = 1; i <= reader.getNumberOfPages(); i++) {
                // Using the rotated page size keeps each page's orientation in its output file.
                Document document = new Document(reader.getPageSizeWithRotation(i));
                PdfCopy copy = new PdfCopy(document, new FileOutputStream(new File(workPath, name + "_" + i + ".pdf")));
                document.open();
                copy.addPage(copy.getImportedPage(reader, i));
                document.close();
            }
        } finally {
            // The reader is closed even when writing a page throws.
            reader.close();
        }
    }
}
