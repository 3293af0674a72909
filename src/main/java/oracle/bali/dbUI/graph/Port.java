package oracle.bali.dbUI.graph;

import java.beans.PropertyChangeListener;
import java.util.Locale;

/**
 * A point of a Node that edges run from or to, such as a column of a table.
 */
public interface Port
{
  /** The node holding this port, or null for a node itself. */
  public Node getParent();

  /**
   * The name shown for the port in the given locale.
   */
  public String getDisplayName(Locale locale);

  public Class getDataType();

  public boolean isKey();

  /** Whether an edge may start at this port. */
  public boolean isSourceable();

  /** Whether an edge may end at this port. */
  public boolean isTargetable();

  /**
   * Listeners are told when a property of the port changes.
   */
  public void addPropertyChangeListener(PropertyChangeListener listener);

  public void removePropertyChangeListener(PropertyChangeListener listener);
}
