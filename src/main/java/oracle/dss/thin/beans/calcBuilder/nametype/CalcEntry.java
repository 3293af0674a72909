package oracle.dss.thin.beans.calcBuilder.nametype;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.calcBuilder.NameTypeCalcPage;

/**
 * A single calc type.
 */

public abstract class CalcEntry implements DataObject
{

  public CalcEntry(NameTypeCalcPage nameType)
  {
    setNameTypeCalcPage(nameType);
  }

  /**
   * Get name type calc page.
   */
  public NameTypeCalcPage getNameTypeCalcPage()
  {
    return m_nameType;
  }

  /**
   * Set the name type calc page.
   */

  public void setNameTypeCalcPage( NameTypeCalcPage nameType )
  {
    m_nameType = nameType;
  }

  /**
   * Is this calc entry currently selected.
   */
  public boolean isSelected()
  {
    return m_selected;
  }

  /**
   * Set selected.
   */
  public void setSelected(boolean b)
  {
    m_selected = b;
  }

  /**
   * Answers only the keys "description", "text", "disabledSelectKey", "formulaKey" and
   * "formulaChildName". A null or any other key gives null.
   */
  public Object selectValue(RenderingContext rc, Object key)
  {
    if (key != null)
    {
      if( key.equals("description") )
        return getDescription(rc);
      if( key.equals("text") )
        return getName(rc);
      // Otherwise, tell XUI that we want to create a select key
      else if( key.equals( "disabledSelectKey" ) )
      {
        // Return TRUE if the select key should be disabled and FALSE
        // if it should be enabled.
        return (isDisabled() ? Boolean.TRUE : Boolean.FALSE);
      }
      else if (key.equals("formulaKey"))
        return getFormula(rc);
      else if (key.equals("formulaChildName"))
        return "formulaStyledText";
    }
    return null;
  }

  public boolean isDisabled()
  {
    return m_bDisabled;
  }

  public void setDisabled(boolean disable)
  {
    m_bDisabled = disable;
  }

  abstract public String getName(RenderingContext rc);
  abstract public String getDescription(RenderingContext rc);
  abstract public String getFormula(RenderingContext rc);

  /**
   * Should be true when the given step is of a kind this entry creates.
   */
  abstract public boolean isCalcStepGenerator(CalcStep step);
  abstract public CalcStep createCalcStep(CalcStep step) throws ThinException;

  protected NameTypeCalcPage m_nameType;
  protected boolean m_selected = false;
  protected boolean m_bDisabled = false;

}
