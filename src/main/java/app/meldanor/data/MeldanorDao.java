/*
 * Declares the reads and writes on meldanor entries: lookups by type, row id, selection flag or
 * id, plus insert and update.
 */
package app.meldanor.data;

import java.util.List;

public interface MeldanorDao {

    // Leaves out the entries with id 150 and 151
    List<MeldanorEntry> findAllByTypeExcludingReserved(String type);
    List<MeldanorEntry> findAllByTypeDesc(String type);

    List<MeldanorEntry> findAllByTypeAsc(String type);


    MeldanorEntry findByTypeAndRowId(String type, int rowId);

    /**
     * Returns one entry even if several match the type and flag.
     */
    MeldanorEntry findByTypeAndSelect(String type, boolean is_select);

    MeldanorEntry findById(int id);

    void insert(MeldanorEntry... meldanorEntries);

    void update(MeldanorEntry meldanorEntry);

}
