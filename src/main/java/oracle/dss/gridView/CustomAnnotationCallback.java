package oracle.dss.gridView;

import oracle.dss.dataView.ComponentHandle;

/**
 * Lets an application give the annotation that a grid view shows for a cell.
 */
public interface CustomAnnotationCallback
{
  /**
   * The annotation to show for the cell, given the annotation the data source
   * has for it.
   */
  public Object getAnnotation(Object value, ComponentHandle handle);
}
