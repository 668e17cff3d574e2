/*
 * Checks Document's factory and page list: create("Test") yields the TestDocument below, and an
 * unknown name yields null. New pages copy the document's font defaults when they are created.
 * Inserting or removing a page shifts the pages after it.
 */
package encode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.OutputStream;

import org.junit.Test;

/**
 * ドキュメントのページ管理
 */
public class DocumentTest {

    @Test
    public void createLoadsDocumentByType() {
        assertTrue(Document.create("Test") instanceof TestDocument);
        assertNull(Document.create("Nothing"));
    }

    @Test
    public void pagesCopyDefaultsWhenCreated() {
        Document document = Document.create("Test");
        document.setDefaultFont(3);
        document.setDefaultFontSize(9);
        Page first = document.addNewPage();
        document.setDefaultFont(5);
        // The defaults were copied at creation, so changing the default font afterwards leaves the
        // first page at 3.
        assertEquals(3, first.getFont());
        assertEquals(9, first.getFontSize());
        assertEquals(595, first.getWidth());
        assertEquals(842, first.getHeight());

        // The inserted page takes the current default font 5 and the given size, and it pushes the
        // first page to index 1.
        Page inserted = document.insertNewPage(0, 100, 200);
        assertEquals(5, inserted.getFont());
        assertEquals(200, inserted.getHeight());
        assertSame(inserted, document.getPage(0));
        assertSame(first, document.getPage(1));
        document.removePage(0);
        assertEquals(1, document.getPageCount());
        assertSame(first, document.getPage(0));
    }
}

/** テスト用ドキュメント */
class TestDocument extends Document {

    public void encode(OutputStream output) {
    }

    /**
     * The document calls this to build each page with the requested size.
     */
    protected Page createNewPage(int width, int height) {
        return new Page(width, height);
    }
}
