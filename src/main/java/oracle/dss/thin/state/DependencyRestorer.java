package oracle.dss.thin.state;

import oracle.dss.thin.beans.BaseStateChanged;
import oracle.dss.thin.beans.ThinException;

/**
 * DependencyRestorer is an abstract class that is used to restore
 * dependencies between ThinBeans in an application.
 */
public abstract class DependencyRestorer
{
  /**
   * Sole constructor. (For invocation by subclass constructors, typically
   * implicit.)
   */
  public DependencyRestorer()
  {
  }

  /**
   * Restores a dependency between an old bean and a new bean.
   * @param newBean the new ThinBean instance.
   * @param oldBean the old ThinBean instance.
   * @throws ThinException if an error occurs during dependency
   * restoration.
   */
  public abstract void restoreDependency(Object newBean, Object oldBean)
    throws ThinException;

  /**
   * Use this to define when a bean's changes to the dependency need
   * to get restored.
   * @param bean the bean instance, for which the value is being queried.
   * @param stateChanged boolean value showing whether or not we should restore dependency
   * @param oldBeans a mapping of old beans to new beans in
   * case the query needs to have multiple bean states read (after restore).
   * @return boolean value showing whether or not a dependency should be restored.
   */
  public boolean needsRestoreDependency(Object bean, boolean stateChanged,
                                        Object oldBeans) throws ThinException
  {
    // beans tracking their own base state decide themselves;
    // otherwise the state changed flag is returned.
    if ( bean instanceof BaseStateChanged )
      return ((BaseStateChanged)bean).isBaseStateChanged();
    else
      return stateChanged;
  }

}
