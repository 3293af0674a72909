package oracle.jbo.server.rules;

import oracle.jbo.server.EntityDefImpl;

/**
 * Compares a value with the first column of the first row of a query, run on the transaction of
 * the row being validated.
 */
public class JboSQLCompareValidator extends JboCompareValidator
{
  private String mSQL;

  public JboSQLCompareValidator(boolean inverse, int type, EntityDefImpl def, String sql)
  {
    super(inverse, type, null);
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
    // The query runs again for every change, before super compares. With no rows, the operand
    // becomes null.
    java.util.List values = firstColumnValues(e.getSource(), mSQL, 1);
    setRhsValue(values.isEmpty() ? null : values.get(0));
    super.vetoableChange(e);
  }
}
