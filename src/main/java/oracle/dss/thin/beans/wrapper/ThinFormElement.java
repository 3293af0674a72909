package oracle.dss.thin.beans.wrapper;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.FormElementBean;
import oracle.dss.thin.beans.BaseThinBeanUI;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.ChildThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.util.Utility;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/** 
 *  Base class for all form elements. */
public  class ThinFormElement extends BaseThinBeanUI
{
  /**
   * Constructs a transient form element.
   * @param name - The name of this object.
   * @param element - The UINode corresponding to this node.
   * @param resource - The resource bundle.
   */
  public ThinFormElement(final String name, final FormElementBean element,
    final ChildThinBeanUI resource)
  {
    // The same element bean is reused for every render; its name and ID are reassigned each time
    // in getContentUINode.
    _element = element;
    _resource = resource;
    setThinBeanName(name);
  }
  
  /**
   * Constructs a transient form element.
   * @param name - The name of this object.
   * @param element - The UINode corresponding to this node.
   */
  public ThinFormElement(final String name, final FormElementBean element)
  {
    this (name, element, null);
  }

  protected FormElementBean getFormElement()
  {
    return _element;
  }  

  /**
   * If the component is visible, it can be interacted with by the user.
   */
  public boolean isVisible()
  {
    return _visible;
  }

  /**
   * If the component is visible, it can be interacted with by the user.
   * @beaninfo
   *   bound: true
   *   description: A value which determines whether the object is visible.
   */
  public void setVisible (final boolean flag)
  {
    _visible = flag;
  }


  /**
   * If the component is disabled, its look indicates that
   * it will not respond to user interaction, though it might be able
   * to be given focus.
   */
  public boolean isDisabled ()
  {
    // If the object is not visible, it also is disabled.
    if (!isVisible())
      return true;    
    
    return _element.isDisabled ();
  }

  /**
   * If the component is disabled, its look indicates that
   * it will not respond to user interaction, though it might be able
   * to be given focus.
   * @beaninfo
   *   bound: true
   *   description: A value which determines if an object is disabled.
   */
  public void setDisabled (final boolean flag)
  {
    _element.setDisabled (flag);
  }


  /**
   * Fetch the modified status of the form element. 
   */
  public boolean isModified()
  {
    return _modified;
  }

  /**
   * Set the modified status of the form element. 
   * @beaninfo
   *   bound: true
   *   description: The modified flag of the form element.
   */
  public void setModified(final boolean modified)
  {
    _modified = modified;
  }

  /**
   *  Fetch the rendered state of the object.
   */
  public boolean isRendered()
  {
    return _rendered;
  }

  /**
   *  Specify the rendered state of the object.
   */
  public void setRendered(final boolean rendered)
  {
    _rendered = rendered;
  }

  /**
   *  Returns the form element to render, or null if it is not visible.
   */ 
  public UINode getContentUINode (final RenderingContext rc)
  {
       // Ensure that the form element name is in urlEncoded format.
      if (isVisible())
      {
      setRendered (true);
      final String name = getName(rc);
      // Name and ID both come from the encoded event origin on every render, so the submitted
      // parameter can be found again under getEventOrigin.
      _element.setName (name);
      _element.setID(name);
      return _element;
      } else {
          // Invisible elements are not rendered.
          setRendered (false);
          return null;
      }
  }


  public String getName (final RenderingContext rc)
  {
    return CaboUtils.getURLEncoder (rc).encodeParameter (getEventOrigin ());
  }

  public void processInput (final QueryParameterProvider qpp)
    throws ThinException
  {
    // Disabled or hidden elements ignore submitted values and keep their state. The rendered flag
    // is cleared either way.
    if (!isDisabled())
      super.processInput (qpp);
      
    // Ensure that rendered is reset for this iteration. Otherwise,
    // this content will be included into the form again.
    setRendered(false);
  }


  public String getResourceString(String key)
  {
    // Lookups go to the owning resource when one was given, otherwise to the base class.
    return _resource != null ? _resource.getResourceString(key) :
      super.getResourceString(key);
  }  
  
  public void init()
  {
    setModified(false);
    setVisible(true);     // Initialize form elements to be visible.
    setRendered(false);
  }

  public void setLocale(final Locale locale)
  {
    // Keep the locale and refresh the resource bundle.
    this.m_locale = locale;
    // Subclasses call this first and then re-resolve their texts, so the bundle has to be
    // refreshed here before they read it.
    updateResourceBundle();
  }
  
  public void addPropertyChangeListener(final PropertyChangeListener pcl)
  {
    // Listener support is created lazily; with no listener registered, firePropertyChange does
    // nothing.
    if (eventSupport == null)
      eventSupport = new PropertyChangeSupport(this);

    eventSupport.addPropertyChangeListener(pcl);
  }

  public void removePropertyChangeListener (final PropertyChangeListener pcl)
  {
    // If we don't have one, we definitely won't remove it.
    if (eventSupport != null)
      eventSupport.removePropertyChangeListener(pcl);
  }

  protected void firePropertyChange (final Object oldValue, final Object newValue)
  {
    // The property name passed with the event is the event origin, not a bean property name.
    if (eventSupport != null)
      eventSupport.firePropertyChange (getEventOrigin(),
        oldValue, newValue);
  }

  public void setStateAsObjectNode (final ObjectNode node, final boolean checkpoint)
    throws ThinException
  {
    super.setStateAsObjectNode(node, checkpoint);
  
    // Set the visible & disabled properties.

    final boolean defaultVisible = (checkpoint) ? _checkpointVisible : _baseVisible;
    final PropertyNode visible = (node == null) ? null : node.getProperty(VISIBLE_ID);

    // A missing property restores the checkpoint or base value, matching what getStateAsObjectNode
    // leaves out.
    setVisible((visible == null) ? defaultVisible :
      Utility.getValueAsBoolean(visible));
      
    final boolean defaultDisabled = (checkpoint) ? _checkpointDisabled : _baseDisabled;
    final PropertyNode disabled = (node == null) ? null : node.getProperty(DISABLED_ID);

    setDisabled((disabled == null) ? defaultDisabled :
      Utility.getValueAsBoolean(disabled));
  }

  public ObjectNode getStateAsObjectNode (final String name, final boolean checkpoint)
    throws ThinException
  {
    ObjectNode node = super.getStateAsObjectNode(name, checkpoint);

    // Save the state of the visibility and disabled properties.
    final boolean visible = isVisible();
    if (visible != (checkpoint ? _checkpointVisible : _baseVisible))
    {
      if (node == null)
      {
        node = new ObjectNode(name);
      }
      node.addProperty(VISIBLE_ID,Utility.getBooleanAsChar(visible));
    }

    // Reads the element's own flag rather than isDisabled, so a hidden element does not record
    // itself as disabled.
    final boolean disabled = _element.isDisabled();
    if (disabled != (checkpoint ? _checkpointDisabled : _baseDisabled))
    {
      if (node == null)
      {
        node = new ObjectNode(name);
      }
      node.addProperty(DISABLED_ID, Utility.getBooleanAsChar(disabled));
    }

    return node;
  }
  
  /**
   * The base and checkpoint fields are only read in this class, so saved state records visibility
   * and disabled flags relative to visible and enabled.
   */
  private boolean _visible = true;
  private boolean _baseVisible = true;
  private boolean _checkpointVisible = true;
  private boolean _baseDisabled = false;
  private boolean _checkpointDisabled = false;
  private boolean _modified = false;
  private boolean _rendered = false;
  private FormElementBean _element;
  private ChildThinBeanUI  _resource;

  protected PropertyChangeSupport eventSupport;

  /**
   * Short keys stored in the saved state; renaming them stops older saved state from being read
   * back.
   */
  protected static final String VISIBLE_ID  = "vi";
  protected static final String DISABLED_ID = "di";  
}
