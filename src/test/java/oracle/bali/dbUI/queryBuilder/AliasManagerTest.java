/*
 * Tests that AliasManager names each table's aliases as the table name, an underscore and a count
 * from 1, and reuses a number once its alias is removed.
 */
package oracle.bali.dbUI.queryBuilder;

import static org.junit.Assert.assertEquals;

import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.db.Schema;
import oracle.bali.dbUI.db.Table;
import oracle.bali.dbUI.db.TableAlias;

import org.junit.Test;

public class AliasManagerTest
{
  /**
   * A bare Table that has only a name; its schema is null and it has no columns.
   */
  private static Table _table(final String name)
  {
    return new Table()
    {
      public Schema getSchema()
      {
        return null;
      }

      public String getName()
      {
        return name;
      }

      public int getColumnCount()
      {
        return 0;
      }

      public Column getColumn(int index)
      {
        return null;
      }
    };
  }

  @Test
  public void numbersTheAliasesOfATableAndReusesAFreedNumber()
  {
    AliasManager manager = new AliasManager();
    Table emp = _table("EMP");
    String first = manager.getAliasName(emp);
    assertEquals("EMP_1", first);
    assertEquals("EMP_2", manager.getAliasName(emp));
    assertEquals("DEPT_1", manager.getAliasName(_table("DEPT")));

    manager.removeAlias(new TableAlias(emp, first));
    // After EMP_1 is removed its number is handed out again. The next request continues at 3
    // because EMP_2 is still in use.
    assertEquals("EMP_1", manager.getAliasName(emp));
    assertEquals("EMP_3", manager.getAliasName(emp));
  }
}
