package oracle.bali.ewt.validate;

import java.awt.Component;
import java.beans.PropertyChangeListener;

/**
 * A component whose input is checked, with the messages about it.
 */
public interface ValidationComponent
{
  /** The component the messages are about. */
  public Component getComponent();

  /**
   * Holds the messages about the component's input.
   */
  public ValidationMessageModel getValidationMessageModel();

  /**
   * Listeners get one event per message added or removed, with this component as the event source.
   */
  public void addValidationMessageModelListener(
    ValidationMessageModelListener listener);

  public void removeValidationMessageModelListener(
    ValidationMessageModelListener listener);

  public void addPropertyChangeListener(PropertyChangeListener listener);

  public void removePropertyChangeListener(PropertyChangeListener listener);
}
