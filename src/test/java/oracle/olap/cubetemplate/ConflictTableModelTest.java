/*
 * Drives ConflictTableModel over a ConflictRenameMap, with a NamespaceValidator and Resources
 * stubbed out. Each map entry becomes a row. Editing a NAME cell checks the new name again and
 * writes it back to the map, and isFixed is true only when no row still clashes. The stubbed
 * messages are keys, so the tests can assert on them directly.
 */
package oracle.olap.cubetemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import oracle.olap.app.Resources;

/** The import conflict table: the user renames template objects whose names the schema already holds. */
public class ConflictTableModelTest
{
  /** Names taken in the schema, keyed "parent.name"; the schema query itself can't run here. */
  private final Map<String, NamespaceValidator.Collision> taken = new HashMap<String, NamespaceValidator.Collision>();

  /**
   * No connection is passed; the override answers collisions from the taken map instead of
   * querying the schema.
   */
  private final NamespaceValidator validator = new NamespaceValidator(null, "SCOTT") {
    @Override
    public Collision checkForCollisions(String name, String parent) {
      // Java string concatenation turns a null parent into "null", which is why top-level names
      // are stored as "null.SALES".
      Collision c = taken.get(parent + "." + name);
      return c == null ? Collision.NONE : c;
    }
  };

  /**
   * Messages come back as their key, plus ":" and the first argument when there is one, so DETAILS
   * can be compared as "KEY:name".
   */
  private final Resources resources = new Resources() {
    public String getString(String key) { return key; }
    public String getString(String key, String v1) { return key + ":" + v1; }
    public String getString(String key, String v1, String v2) { return key + ":" + v1; }
    public String getString(String key, String[] args) { return key; }
    public String getXLIFFResource(String key) { return key; }
    public String getXLIFFResource(String key, String def) { return def; }
  };

  private ConflictRenameMap map;
  private ConflictTableModel model;

  @Before
  public void setUp() throws Exception
  {
    // SALES clashes with a cube and TIME with a table; PROFIT under SALES has no entry, so its row
    // starts out clear.
    taken.put("null.SALES", NamespaceValidator.Collision.CUBE);
    taken.put("null.TIME", NamespaceValidator.Collision.TABLE);
    map = new ConflictRenameMap();
    map.addEntry(ConflictRenameMap.CONFLICT_TYPE_CUBE, "SALES");
    map.addEntry(ConflictRenameMap.CONFLICT_TYPE_DIMENSION, "TIME");
    // The three-argument form records a child object under its parent cube, which becomes the
    // row's PARENT column.
    map.addEntry(ConflictRenameMap.CONFLICT_TYPE_MEASURE_FOLDER, "PROFIT", "SALES");
    model = new ConflictTableModel(map, validator, resources);
  }

  @Test
  public void renamingEveryClashFixesTheImportAndFillsTheRenameMap()
  {
    // Rows follow the order of the entries: 0 is SALES, 1 is TIME and 2 is PROFIT.
    assertEquals(3, model.getRowCount());
    assertEquals(Boolean.FALSE, model.getValueAt(0, ConflictTableModel.STATUS));
    assertEquals("NAMESPACE_CONFLICT_WITH_CUBE_ERR_MSG:SALES", model.getValueAt(0, ConflictTableModel.DETAILS));
    assertEquals(Boolean.TRUE, model.getValueAt(2, ConflictTableModel.STATUS));
    assertFalse(model.isFixed());
    // Only the name can be edited; the parent column follows from renaming the parent's own row.
    assertTrue(model.isCellEditable(0, ConflictTableModel.NAME));
    assertFalse(model.isCellEditable(0, ConflictTableModel.PARENT));

    // Neither SALES2 nor TIME2 is in the taken map, so after these two edits no row clashes.
    model.setValueAt("SALES2", 0, ConflictTableModel.NAME);
    model.setValueAt("TIME2", 1, ConflictTableModel.NAME);

    assertEquals(Boolean.TRUE, model.getValueAt(0, ConflictTableModel.STATUS));
    assertEquals("", model.getValueAt(0, ConflictTableModel.DETAILS));
    assertTrue(model.isFixed());
    assertEquals("SALES2", map.getRenameEntry(ConflictRenameMap.CONFLICT_TYPE_CUBE, "SALES"));
    // The lookup uses "time" but still finds TIME2, so the test expects rename lookups to ignore
    // case.
    assertEquals("TIME2", map.getRenameEntry(ConflictRenameMap.CONFLICT_TYPE_DIMENSION, "time"));
  }

  @Test
  public void renamingACubeMovesItsObjectsToTheNewName()
  {
    model.setValueAt("SALES2", 0, ConflictTableModel.NAME);
    // Renaming the cube in row 0 changes the PARENT shown in row 2 for its measure folder. In the
    // map, the folder stays keyed by the old parent and keeps its own name.
    assertEquals("SALES2", model.getValueAt(2, ConflictTableModel.PARENT));
    assertEquals("PROFIT",
        map.getRenameEntry(ConflictRenameMap.CONFLICT_TYPE_MEASURE_FOLDER, "SALES", "PROFIT"));
  }

  @Test
  public void renamingACubeAgainMovesItsObjectsToTheLatestName()
  {
    model.setValueAt("SALES2", 0, ConflictTableModel.NAME);
    // The second rename replaces the first, so the child follows the latest name and not SALES2.
    model.setValueAt("SALES3", 0, ConflictTableModel.NAME);
    assertEquals("SALES3", model.getValueAt(2, ConflictTableModel.PARENT));
  }

  @Test
  public void twoObjectsRenamedToOneNameStayInConflict()
  {
    model.setValueAt("X", 0, ConflictTableModel.NAME);
    // X clashes with nothing in the schema, but row 1 now takes the name row 0 was given, which
    // gives the rename-conflict message instead of a schema one.
    model.setValueAt("X", 1, ConflictTableModel.NAME);
    assertEquals(Boolean.FALSE, model.getValueAt(1, ConflictTableModel.STATUS));
    assertEquals("NAMESPACE_CONFLICT_WITH_RENAME_ERR_MSG:X", model.getValueAt(1, ConflictTableModel.DETAILS));
    assertFalse(model.isFixed());
  }
}
