package oracle.dss.selection.step;

import java.beans.PropertyChangeListener;

/**
 *  Regesiters a Property Change Listeners for the
 *  Drill Level and Value Step Types
 */
public interface DrillStepType
{
  /**
   * Listeners receive the property changes that drill steps fire, such as those from the parent
   * label setters.
   */
  public void addPropertyChangeListener(PropertyChangeListener pl);
  public void  removePropertyChangeListener(PropertyChangeListener pl);
}
