package oracle.dss.thin.beans.wrapper;

import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.dss.thin.beans.ChildThinBeanUI;

/**
 * Thin-client wrapper class for a choice element. 
 * @beaninfo
 *   bound: true
 *   attribute: isContainer false
 *   attribute: visualUpdate true
 *   attribute: class oracle.dss.thin.beans.wrapper.ThinChoiceBeanInfo
 *   description: A choice drop-down element. */
public class ThinChoice extends ThinOptionContainer
{
  public ThinChoice(final String name)
  {
    // No ChoiceBean is created here, so getChoiceBean returns null for an instance built with this
    // constructor.
    super(name, (ChoiceBean)null);
  }

  public ThinChoice(final String name, final ChildThinBeanUI resource)
  {
    super(name, new ChoiceBean(), resource);
  }

  public ThinChoice(final String name, final ChoiceBean bean,
    final ChildThinBeanUI resource)
  {
    super(name, bean, resource);
  }
  
  public ChoiceBean getChoiceBean()
  {
    return (ChoiceBean)getOptionContainerBean();
  }
}
