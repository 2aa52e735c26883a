/*
 * Room entity for the meldanor table. The DAO builds each entry with the no-argument constructor
 * and fills it through the setters, and it reads fields back through the getters when binding
 * writes. The convenience constructors each set only some of the fields and leave the rest at Java
 * defaults: 0, null, false or 0.0.
 */
package app.meldanor.data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "meldanor")
public class MeldanorEntry {
    /**
     * id alone identifies a row: the DAO's inserts skip an id that already exists, and its updates
     * and deletes match on id.
     */
    @PrimaryKey
    int id;

    int rowId;
    String type;
    int source;
    String name;
    /**
     * Written as 1 or 0; any nonzero value read back becomes true.
     */
    boolean isSelect;
    double instanceWidth;

    /**
     * Required by the DAO's reads, which create an empty entry and then call each setter.
     */
    public MeldanorEntry() {
    }

    /**
     * Leaves rowId, name and instanceWidth at their defaults: 0, null and 0.0.
     */
    public MeldanorEntry(int id, String type, int source,boolean isSelect) {
        this.id = id;
        this.type = type;
        this.source = source;
        this.isSelect = isSelect;
    }

    /**
     * Leaves rowId at 0 and name at null.
     */
    public MeldanorEntry(int id, String type, int source, double instanceWidth,boolean isSelect) {
        this.id = id;
        this.type = type;
        this.source = source;
        this.isSelect = isSelect;
        this.instanceWidth=instanceWidth;
    }

    /**
     * Leaves rowId at 0 and instanceWidth at 0.0.
     */
    public MeldanorEntry(int id, String type, int source,String name,boolean isSelect) {
        this.id = id;
        this.type = type;
        this.source = source;
        this.name =name;
        this.isSelect = isSelect;
    }

    /**
     * Overloads differ only in the fourth argument: an int picks this rowId form, a double the
     * instanceWidth form, so MeldanorEntry(1, t, 2, 3, false) sets rowId to 3, not instanceWidth.
     */
    public MeldanorEntry(int id, String type, int source,int rowId,boolean isSelect) {
        this.id = id;
        this.type = type;
        this.source = source;
        this.isSelect=isSelect;
        this.rowId=rowId;
    }



    public void setId(int id) {
        this.id = id;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setInstanceWidth(double instanceWidth) {
        this.instanceWidth = instanceWidth;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setType(String type) {
        this.type = type;
    }
    public void setName(String name) {
        this.name = name;
    }


    /**
     * The DAO calls this setter by the name setSelect, not setIsSelect.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getId() {
        return id;
    }

    public double getInstanceWidth() {
        return instanceWidth;
    }

    public int getRowId() {
        return rowId;
    }

    public int getSource() {
        return source;
    }

    public String getType() {
        return type;
    }
    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return isSelect;
    }
}
