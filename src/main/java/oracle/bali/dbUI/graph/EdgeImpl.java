package oracle.bali.dbUI.graph;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * An edge with exactly one source and one target port, both fixed at construction.
 */
public class EdgeImpl implements Edge
{

  /**
   * Create a new EdgeImpl object with no tooltip text.
   *
   * @param source the source Port of this edge
   * @param target the target Port of this edge
   */
  public EdgeImpl(Port source, Port target)
  {
    this(source, target, null);
  }

  /**
   * Create a new edge with the given source, target and tooltip text.
   *
   * @param source the source Port of this edge
   * @param target the target Port of this edge
   * @param tooltipText the tooltip text for this edge
   */
  public EdgeImpl(Port source, Port target, String tooltipText)
  {
    // Rejects null ports so getSourcePort and getTargetPort never return null.
    if (source == null || target == null)
      throw new IllegalArgumentException();

    _source = source;
    _target = target;
    _tooltipText = tooltipText;
  }

  public int getSourcePortCount()
  {
    return 1;
  }

  /**
   * Returns the source Port of this edge.
   *
   * @param index for this implementation, there is only one source port and
   * so the index is ignored
   */
  public Port getSourcePort(int index)
  {
    return _source;
  }

  /**
   * Returns the target Port of this edge.
   *
   * @param index for this implementation, there is only one target port and
   * so the index is ignored
   */
  public Port getTargetPort(int index)
  {
    return _target;
  }

  /**
   * Returns the tooltip text for this edge.
   */
  public String getToolTipText()
  {
    return _tooltipText;
  }

  /**
   * Sets the tooltip text for this edge to the given text.
   *
   * @param toolTipText the tooltip text for this edge
   */
  public void setToolTipText(String toolTipText)
  {
    // Reference comparison only skips the very same string; PropertyChangeSupport itself drops an
    // event whose old and new values are equal and non-null.
    if (_tooltipText != toolTipText)
    {
      String oldTooltipText = _tooltipText;
      _tooltipText = toolTipText;
      firePropertyChange("toolTipText", oldTooltipText, _tooltipText);
    }
  }

  // Handle the registration of PropertyChangeListeners ************************

  /**
   * Add PropertyChangeListener.
   *
   * @param listener the PropertyChangeListener to be added
   */
  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    // The support object exists only after the first listener is added; until then
    // firePropertyChange sends nothing.
    if (_propertyChangeSupport == null)
      _propertyChangeSupport = new PropertyChangeSupport(this);
    _propertyChangeSupport.addPropertyChangeListener(listener);
  }

  /**
   * Remove PropertyChangeListener.
   *
   * @param listener the PropertyChangeListener to be removed
   */
  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    // Removing a listener when none were ever added does nothing.
    if (_propertyChangeSupport != null)
    {
      _propertyChangeSupport.removePropertyChangeListener(listener);
    }
  }

  // Fire Event ****************************************************************

  protected void firePropertyChange(String propName, Object oldValue,
                                    Object newValue)
  {
    if (_propertyChangeSupport != null)
      _propertyChangeSupport.firePropertyChange(propName, oldValue, newValue);
  }

  // Private Data **************************************************************

  private Port _source;
  private Port _target;
  private String _tooltipText;
  private PropertyChangeSupport _propertyChangeSupport;
}
