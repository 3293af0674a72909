package oracle.dss.thin.beans.wrapper;

import oracle.cabo.ui.beans.form.ListBean;
import oracle.dss.thin.beans.ChildThinBeanUI;

/**
 * Thin-client wrapper class for a list element. 
 *   attribute: class oracle.dss.thin.beans.wrapper.ThinListBeanInfo
 * This element is the equivalent of a pick-list element. */
public  class ThinList extends ThinOptionContainer
{
  /**
   * @param name - The name of this object.
   * @param selectionOptional - Flag which determines whether the
   *  selection is optional. If it is, and there are optional
   *  items, it will show an empty selection.
   */
  public ThinList(final String name, final boolean selectionOptional)
  {
    // No resource is passed, so option text lookups fall back to the base class bundle.
    this(name, null, selectionOptional);
  }
  
  /**
   * @param name - The name of this object.
   */
  public ThinList(final String name)
  {
    this(name, null, false);
  }

  public ThinList(final String name, final ChildThinBeanUI resource)
  {
    this(name, resource, false);
  }
  
  public ThinList(final String name, final ChildThinBeanUI resource,
    final boolean selectionOptional)
  {
    // A new ListBean is created per instance; getListBean casts the stored element back to it.
    super(name, new ListBean(), resource, selectionOptional);
  }


  public ListBean getListBean()
  {
    return (ListBean)getOptionContainerBean();
  }
}
