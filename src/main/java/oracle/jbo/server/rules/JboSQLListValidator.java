package oracle.jbo.server.rules;

import java.util.Vector;

import oracle.jbo.server.EntityDefImpl;

/**
 * Tests that a value is one of the values of the first column of a query, run on the
 * transaction of the row being validated.
 */
public class JboSQLListValidator extends JboListValidator
{
  private String mSQL;

  public JboSQLListValidator(boolean inverse, EntityDefImpl def, String sql)
  {
    super(inverse);
    mSQL = sql;
  }

  public String getSQL()
  {
    return mSQL;
  }

  public void setSQL(String sql)
  {
    mSQL = sql;
  }

  public void vetoableChange(oracle.jbo.server.util.PropertyChangeEvent e)
  {
    // Every row is read, and the list is replaced on each change before super tests membership.
    setList(new Vector(firstColumnValues(e.getSource(), mSQL, Integer.MAX_VALUE)));
    super.vetoableChange(e);
  }
}
