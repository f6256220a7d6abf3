/*
 * Checks how OpenStaxViewModel turns a book payload into a status-wrapped view object and then
 * flattens its items into table-of-contents rows, and how StringUtil joins a book address and a
 * page path. parseData publishes its result through getOpenStaxLiveData, and createDataAdapter
 * takes the parsed items and publishes the rows through getDataAdapter, so the flattening test has
 * to parse first. Each row's level and url, the identity of kept rows and each chapter's section
 * list are compared as strings built by the titles helper.
 */
package com.ixvobex.studyedge.textbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ixvobex.studyedge.screen.openstax.vm.OpenStaxViewModel;
import com.ixvobex.studyedge.util.StringUtil;
import com.ixvobex.studyedge.viewobject.ItemVo;
import com.ixvobex.studyedge.viewobject.OpenStaxVo;
import com.ixvobex.studyedge.viewobject.ViewObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** How the folder tree's textbook payload becomes the table of contents and its chapters' section lists (jobs 12.1, 12.2). */
@RunWith(RobolectricTestRunner.class)
public class TextbookRulesTest {
    /**
     * One payload covers each flattening case: a preface entry with url and image, a unit without
     * an image whose first child chapter has one, a section nested three levels deep, a generic
     * appendix, and a last entry with only a url.
     */
    private static final String PAYLOAD = "{\"title\":\"Book\",\"items\":["
            + "{\"title\":\"Preface\",\"url\":\"preface.html\",\"preface\":true,\"image\":\"cover.png\",\"items\":[]},"
            + "{\"title\":\"Unit 1\",\"items\":[{\"title\":\"1 Numbers\",\"image\":\"c1.png\",\"items\":["
            + "  {\"title\":\"1.1 Reals\",\"url\":\"1-1.html\",\"items\":[]},"
            + "  {\"title\":\"1.2 Powers\",\"url\":\"1-2.html\",\"items\":[{\"title\":\"1.2.1 Roots\",\"url\":\"r.html\","
            + "     \"items\":[{\"title\":\"1.2.1.1 Cube roots\",\"url\":\"c.html\"}]}]}]}]},"
            + "{\"title\":\"Appendix\",\"generic\":true,\"image\":\"g.png\",\"items\":[{\"title\":\"A\",\"url\":\"a.html\"}]},"
            + "{\"url\":\"x.html\"}]}";

    /**
     * Renders each row as "title|url|level" so that a whole list compares in one assertion; the
     * expected strings show missing titles and urls as empty text, as in "Unit 1||0".
     */
    private static List<String> titles(List<ItemVo> rows) {
        List<String> out = new ArrayList<>();
        for (ItemVo row : rows) {
            out.add(row.getTitle() + "|" + row.getUrl() + "|" + row.getLevel());
        }
        return out;
    }

    @Test
    public void thePayloadIsFlattenedIntoChapterRowsAndSectionLists() {
        OpenStaxViewModel book = new OpenStaxViewModel();
        book.parseData(PAYLOAD);
        ViewObject<OpenStaxVo> parsed = book.getOpenStaxLiveData().getValue();
        assertEquals(ViewObject.Status.SUCCESS, parsed.getStatus());
        assertEquals("Book", parsed.getData().getTitle());

        book.createDataAdapter(parsed.getData().getItems(), RuntimeEnvironment.getApplication());
        List<ItemVo> rows = book.getDataAdapter().getValue();
        // Preface and generic entries stay whole; a unit (no image, first child with one) becomes a bare title with its chapters below.
        assertEquals(List.of("Preface|preface.html|0", "Unit 1||0", "1 Numbers||0", "Appendix||0", "|x.html|0"), titles(rows));
        // The preface row is the parsed item object itself, not a rebuilt copy, which is why
        // assertSame is used rather than assertEquals.
        assertSame(parsed.getData().getItems().get(0), rows.get(0));
        assertEquals("c1.png", rows.get(2).getImage());
        assertEquals(List.of("A|a.html|0"), titles(rows.get(3).getItems()));
        // The url-only entry still gets a list of section rows, and that list is empty rather than
        // null.
        assertTrue(rows.get(4).getItems().isEmpty());
        // A section with subsections becomes a title only; leaves under it are level 2 however deep.
        assertEquals(List.of("1.1 Reals|1-1.html|1", "1.2 Powers||0", "1.2.1 Roots||0", "1.2.1.1 Cube roots|c.html|2"),
                titles(rows.get(2).getItems()));
    }

    @Test
    public void aBrokenPayloadIsAnErrorAndAnEmptyOneStaysLoading() {
        OpenStaxViewModel book = new OpenStaxViewModel();
        // Truncated JSON gives ERROR, and the empty string parsed afterwards replaces it with
        // LOADING, so the status reflects only the latest parseData call.
        book.parseData("{\"title\": [");
        assertEquals(ViewObject.Status.ERROR, book.getOpenStaxLiveData().getValue().getStatus());
        book.parseData("");
        assertEquals(ViewObject.Status.LOADING, book.getOpenStaxLiveData().getValue().getStatus());
    }

    @Test
    public void aPageAddressIsTheBookAddressAndThePagePath() {
        // The page path's trailing newline is dropped, and the path is appended directly after the
        // base address, which already ends with a slash.
        assertEquals("http://books.example/651/1-1.html", StringUtil.parseOpenStaxUrl("http://books.example/651/", "1-1.html\n"));
    }
}
