/*
 * Runs MeldanorDao against the app's Room database under Robolectric. It inserts rows of two
 * types, then checks what a duplicate insert does, the ordered and filtered queries, the lookups
 * by selection and row id, and that update persists. freshInstall closes any database that an
 * earlier test left open, so this test starts from an empty catalogue.
 */
package app.meldanor.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.AppHost;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.database.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MeldanorDaoTest {

    /**
     * Maps entries to their ids in query order, so that assertions compare orderings.
     */
    private static List<Integer> ids(List<MeldanorEntry> entries) {
        List<Integer> ids = new ArrayList<>();
        for (MeldanorEntry entry : entries) {
            ids.add(entry.getId());
        }
        return ids;
    }

    @Test
    public void catalogueStoresQueriesAndUpdates() {
        AppHost.freshInstall();
        MeldanorDao dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getMeldaNorDao();
        // Rows are inserted out of id order; 150 and 151 are made with a file name, the others
        // with a number that findByTypeAndRowId later matches.
        dao.insert(new MeldanorEntry(151, "bg", 0, "personalTest.png", false),
                new MeldanorEntry(22, "bg", 7, 2, false),
                new MeldanorEntry(150, "bg", 0, "personal.png", false),
                new MeldanorEntry(21, "bg", 5, 1, true),
                new MeldanorEntry(41, "zip", 9, 1, false));
        // A second insert with id 21 changes nothing: the row keeps source 5 and select true, so a
        // conflicting insert does not replace the existing row.
        dao.insert(new MeldanorEntry(21, "bg", 99, 1, false));

        MeldanorEntry kept = dao.findById(21);
        assertEquals(5, kept.getSource());
        assertTrue(kept.isSelect());
        // Ascending and descending order follow the ids, not the order of insertion (151 went in
        // first).
        assertEquals(List.of(21, 22, 150, 151), ids(dao.findAllByTypeAsc("bg")));
        assertEquals(List.of(151, 150, 22, 21), ids(dao.findAllByTypeDesc("bg")));
        // This query drops 150 and 151, the two rows created with a file name.
        assertEquals(List.of(22, 21), ids(dao.findAllByTypeExcludingReserved("bg")));
        assertEquals(21, dao.findByTypeAndSelect("bg", true).getId());
        // Three bg rows are unselected; the query returns 22, not 150 or 151.
        assertEquals(22, dao.findByTypeAndSelect("bg", false).getId());
        // No zip row is selected, so the result is null.
        assertNull(dao.findByTypeAndSelect("zip", true));
        assertEquals(22, dao.findByTypeAndRowId("bg", 2).getId());
        assertNull(dao.findByTypeAndRowId("bg", 3));
        assertEquals("personal.png", dao.findById(150).getName());

        kept.setSelect(false);
        // The update writes select false, after which no bg row is selected.
        dao.update(kept);
        assertFalse(dao.findById(21).isSelect());
        assertNull(dao.findByTypeAndSelect("bg", true));
    }
}
