package oracle.ewt.access;

import oracle.ewt.lwAWT.LWComponent;

/**
 * The accessible context of an EWT lightweight component.
 */
public class AccessibleLWComponent extends AccessibleComponentImpl
{
  public AccessibleLWComponent(LWComponent component)
  {
    // Adds nothing to the AWT context; null is still refused.
    super(component);
  }
}
