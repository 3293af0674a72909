package oracle.jbo.server.rules;

import oracle.jbo.server.EntityDefImpl;

/**
 * Compares a value with the first attribute of the first row of a view object of the
 * application module of the row being validated.
 */
public class JboVOCompareValidator extends JboCompareValidator
{
  private String mViewObjectName;

  public JboVOCompareValidator(boolean inverse, int type, EntityDefImpl def, String viewObjectName)
  {
    super(inverse, type, null);
    mViewObjectName = viewObjectName;
  }

  public void vetoableChange(oracle.jbo.server.util.PropertyChangeEvent e)
  {
    // The view object is queried again for every change. With no rows, the operand becomes null.
    java.util.List values = firstAttributeValues(e.getSource(), mViewObjectName, 1);
    setRhsValue(values.isEmpty() ? null : values.get(0));
    super.vetoableChange(e);
  }
}
