/*
 * Holds a double value and a flag that setValue raises, so callers can tell whether it was set;
 * only setValueChanged lowers the flag.
 */
package oracle.dss.graph.gui;

import oracle.dss.graph.UIAssignedValue;

/**
 * UIAssignedValueAdapter Class
 */
public class UIAssignedValueAdapter
  implements UIAssignedValue
{
  public double getValue()
  {
    return m_value;
  }

  public void setValue( double value )
  {
    setValueChanged( true );
    m_value = value;
  }

  public boolean isValueChanged()
  {
    return m_valueChanged;
  }

  public void setValueChanged( boolean valueChanged )
  {
    m_valueChanged = valueChanged;
  }

  protected double m_value;
  protected boolean m_valueChanged = false;
}
