/*
 * Specializes GanttRenderer so that its isEmail override always returns true.
 */
package oracle.dss.gantt.laf;

public class GanttEmailRenderer extends oracle.dss.gantt.laf.GanttRenderer 
{
  @Override
  public boolean isEmail() 
  {
      return true;
  }
}
