package oracle.bali.dbUI.constraintComponent;

import java.awt.Component;
import java.beans.PropertyChangeListener;

import oracle.bali.dbUI.constraint.DataConstraint;
import oracle.bali.dbUI.db.DataDescriptor;

/**
 * A component that edits the constraint on one kind of data, such as "SAL
 * between 1000 and 2000".
 */
public interface ConstraintComponent
{
  /** The component to show. */
  public Component getComponent();

  /** Sets up the component for the descriptor and, when not null, the constraint. */
  public void initState(DataDescriptor descriptor, DataConstraint constraint);

  /** The constraint as edited, or null when there is none. */
  public DataConstraint getDataConstraint();

  /**
   * The descriptor whose data the edited constraint is about.
   */
  public DataDescriptor getDataDescriptor();

  public void setEnabled(boolean enabled);

  public void requestFocus();

  /**
   * Listeners added here are told of property changes of the component.
   */
  public void addPropertyChangeListener(PropertyChangeListener listener);

  public void removePropertyChangeListener(PropertyChangeListener listener);
}
