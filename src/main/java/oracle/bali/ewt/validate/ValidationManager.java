/*
 * Maps a component to its ValidationComponent in a WeakHashMap, whose component keys are held
 * weakly; passing null removes the entry instead of storing null.
 */
package oracle.bali.ewt.validate;

import java.awt.Component;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Finds the ValidationComponent of a component.
 */
class ValidationManager
{
  public void putValidationComponent(Component component,
                                     ValidationComponent vComp)
  {
    if (vComp == null)
      _comps.remove(component);
    else
      _comps.put(component, vComp);
  }

  public ValidationComponent getValidationComponent(Component component)
  {
    return (ValidationComponent) _comps.get(component);
  }

  private final Map _comps = new WeakHashMap();
}
