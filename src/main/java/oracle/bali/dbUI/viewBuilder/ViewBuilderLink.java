package oracle.bali.dbUI.viewBuilder;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * ViewBuilderLink
 */
public class ViewBuilderLink {
  /** The "selected" property constant */
  public static final String PROPERTY_SELECTED = "selected";

  /** The "active" property constant */
  public static final String PROPERTY_ACTIVE = "active";

  /**
   * A single-port link uses _source and _destination and leaves the arrays null. A multi-port link
   * uses only the arrays.
   */
  private ViewBuilderLinkPort         _source;
  private ViewBuilderLinkPort         _destination;
  private ViewBuilderLinkPort[]       _sources;
  private ViewBuilderLinkPort[]       _destinations;
  private boolean                     _selected;
  private boolean                     _active;
  private PropertyChangeSupport       _support;

  /** Create a new Link between the source to the destination. */
  public ViewBuilderLink(ViewBuilderLinkPort source, ViewBuilderLinkPort destination) {
    // Null ports are rejected here, so the getters never return null for a single-port link.
    if (source == null || destination == null)
      throw new IllegalArgumentException();
    _source = source;
    _destination = destination;
  }
    
  /** Create a new Link between the source to the destination. */
  public ViewBuilderLink(ViewBuilderLinkPort[] sources, ViewBuilderLinkPort[] destinations) {
    // Empty arrays, or arrays of different lengths, are rejected so that source i always pairs
    // with destination i.
    if (sources == null || destinations == null || sources.length != destinations.length || sources.length == 0)
      throw new IllegalArgumentException();
    int l = sources.length;
    // A one-element pair is stored like the single-port constructor, so getPortCount returns 1
    // either way.
    if (l == 1) {
      _source = sources[0];
      _destination = destinations[0];
    } else {
      _sources = new ViewBuilderLinkPort[l];
      _destinations = new ViewBuilderLinkPort[l];
      // Copies the arrays, so later changes to the caller's arrays do not change this link.
      System.arraycopy(sources, 0, _sources, 0, l);
      System.arraycopy(destinations, 0, _destinations, 0, l);
    }
  }

  /** Get the number of ports. */
  public int getPortCount() {
    return _sources == null ? 1 : _sources.length;
  }

  /** Get the source port at the given index. */
  public ViewBuilderLinkPort getSourcePort(int index) {
    // With a single port the index is ignored and the one source is returned.
    return _sources == null ? _source : _sources[index];
  }
  /** Get the destination port at the given index. */
  public ViewBuilderLinkPort getDestinationPort(int index) {
    return _destinations == null ? _destination : _destinations[index];
  }

  /**
   * Set whether this link is selected. This value is
   * false by default.
   */
  public void setSelected(boolean selected) {
    // Fires only on a real change, so setting the same value twice sends one event at most.
    if (_selected != selected) {
      _selected = selected;
      fireBooleanPropertyChange(PROPERTY_SELECTED, _selected);
    }
  }

  /**
   * Return whether this link is selected.
   */
  public boolean isSelected() {
    return _selected;
  }

  /**
   * Set whether this link is active. This value is
   * false by default.
   */
  public void setActive(boolean active) {
    if (_active != active) {
      _active = active;
      fireBooleanPropertyChange(PROPERTY_ACTIVE, _active);
    }
  }

  /**
   * Return whether this link is active.
   */
  public boolean isActive() {
    return _active;
  }

  /**
   * Add a PropertyChangeListener to this link.
   */
  public void addPropertyChangeListener(PropertyChangeListener listener) {
    // The support object is created lazily. Until a listener is added, changes are stored but
    // never fired.
    if (_support == null) _support = new PropertyChangeSupport(this);
    _support.addPropertyChangeListener(listener);
  }

  /**
   * Remove a PropertyChangeListener from this link.
   */
  public void removePropertyChangeListener(PropertyChangeListener listener) {
    if (_support != null)
      _support.removePropertyChangeListener(listener);
  }

  //-------------------------------------------------------------------------
  //------------------------------- Internal --------------------------------
  //-------------------------------------------------------------------------

  /**
   * Fire a property change with Boolean obejcts.
   *
   * @param property    the property name
   * @param value       the value
   */
  protected void fireBooleanPropertyChange(String property, boolean value) {
    if (value) firePropertyChange(property, Boolean.FALSE, Boolean.TRUE);
    else       firePropertyChange(property, Boolean.TRUE, Boolean.FALSE);
  }

  /**
   * Fire a property change.
   *
   * @param property    the property name
   * @param oldValue    the old value
   * @param newValue    the new value
   */
  protected void firePropertyChange(String property, Object oldValue, Object newValue) {
    if (_support != null)
      _support.firePropertyChange(property, oldValue, newValue);
  }
}
