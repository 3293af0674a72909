package oracle.bali.dbUI.db;

import java.beans.PropertyChangeListener;

/**
 * Provides an indexed list of DataDescriptors.  A change of their number is
 * reported as the property "descriptorCount".
 */
public interface DataDescriptorProvider
{
  /**
   * Indexes run from 0 to getDescriptorCount() - 1. A change of the count is reported as
   * "descriptorCount".
   */
  public int getDescriptorCount();

  public DataDescriptor getDescriptor(int index);

  public void addPropertyChangeListener(PropertyChangeListener listener);

  public void removePropertyChangeListener(PropertyChangeListener listener);
}
