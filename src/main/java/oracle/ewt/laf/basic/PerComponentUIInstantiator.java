package oracle.ewt.laf.basic;

import oracle.ewt.UIDefaults;
import oracle.ewt.lwAWT.LWComponent;

/**
 * Makes a new UI for each component that asks for the UI registered under
 * its UI class id; see SingletonUIInstantiator for the class used.
 */
public class PerComponentUIInstantiator implements UIDefaults.Instantiator
{
  public PerComponentUIInstantiator()
  {
  }

  public Object instantiate(UIDefaults defaults, Object key, LWComponent comp)
  {
    // Each call creates a new UI and nothing is kept here, so no two components share one.
    return SingletonUIInstantiator.createUI(defaults, key, comp);
  }
}
