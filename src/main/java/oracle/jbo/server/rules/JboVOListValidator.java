package oracle.jbo.server.rules;

import java.util.Vector;

import oracle.jbo.server.EntityDefImpl;

/**
 * Tests that a value is one of the values of the first attribute of the rows of a view object of
 * the application module of the row being validated.
 */
public class JboVOListValidator extends JboListValidator
{
  private String mViewObjectName;

  public JboVOListValidator(boolean inverse, EntityDefImpl def, String viewObjectName)
  {
    super(inverse);
    mViewObjectName = viewObjectName;
  }

  public void vetoableChange(oracle.jbo.server.util.PropertyChangeEvent e)
  {
    // Every row is read, and the list is replaced on each change before super tests membership.
    setList(new Vector(firstAttributeValues(e.getSource(), mViewObjectName, Integer.MAX_VALUE)));
    super.vetoableChange(e);
  }
}
