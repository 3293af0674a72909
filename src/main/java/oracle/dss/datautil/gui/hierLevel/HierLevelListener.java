/*
 * Callback interface: implementers receive each HierLevelEvent that a caller passes to
 * hierLevelChanged.
 */
package oracle.dss.datautil.gui.hierLevel;

public interface HierLevelListener
{
  public void hierLevelChanged(HierLevelEvent event);
}
