/*
 * Checks a whole row at once: vetoableChange reads each attribute in mAttrs from the event's
 * source, which must be an EntityImpl, and builds an error for each null one. All of these errors
 * are thrown together in one row-level exception.
 */
package oracle.jbo.server;

import com.sun.java.util.collections.ArrayList;

import oracle.jbo.AttrValException;
import oracle.jbo.CSMessageBundle;
import oracle.jbo.RowValException;
import oracle.jbo.server.rules.JbiValidator;
import oracle.jbo.server.util.PropertyChangeEvent;

/**
 * Tests, when an entity is validated, that each of its mandatory attributes has a value; the
 * missing ones are reported together.
 */
public class JboMandatoryAttributesValidator implements JbiValidator
{
  private final AttributeDefImpl[] mAttrs;

  public JboMandatoryAttributesValidator(ArrayList mandatoryAttrs)
  {
    // The list is copied into an array here, so later changes to that list do not alter which
    // attributes are checked.
    mAttrs = (AttributeDefImpl[])mandatoryAttrs.toArray(new AttributeDefImpl[mandatoryAttrs.size()]);
  }

  public void vetoableChange(PropertyChangeEvent e)
  {
    EntityImpl row = (EntityImpl)e.getSource();
    String defName = row.getEntityDef().getFullName();
    ArrayList missing = null;
    for (int i = 0; i < mAttrs.length; i++)
    {
      // Only null counts as missing; any other value passes, even an empty string.
      if (row.getAttribute(mAttrs[i].getIndex()) == null)
      {
        if (missing == null)
        {
          missing = new ArrayList(mAttrs.length);
        }
        missing.add(new AttrValException(CSMessageBundle.class, "27014", defName, mAttrs[i].getName(), null, null));
      }
    }
    if (missing != null)
    {
      throw new RowValException(CSMessageBundle.class, "27027", defName, row.getKey(), missing);
    }
  }
}
