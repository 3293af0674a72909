package oracle.dss.thin.beans.wrapper;

import java.util.Locale;

import oracle.cabo.ui.NodeUtils;
import oracle.cabo.ui.beans.form.CheckBoxBean;
import oracle.dss.thin.beans.ChildThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.util.Utility;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * Thin-client wrapper class for a checkbox element. 
 * @beaninfo
 *   bound: true
 *   attribute: isContainer false
 *   attribute: visualUpdate true
 *   attribute: class oracle.dss.thin.beans.wrapper.ThinCheckBoxBeanInfo
 *   description: A checkbox element. */
public  class ThinCheckBox extends ThinFormElement
{
  /**
   * Creates a checkbox
   * @param name - The name of this object.
   * @param text - The text for the label.
   */
  public ThinCheckBox(final String name, final String text)
  {
    this (name, text, null);
  }
    
  public ThinCheckBox(final String name)
  {
    this (name, null, null);
  }
    
  public ThinCheckBox(final String name, final String text,
    final ChildThinBeanUI resource)
  {
    // The CheckBoxBean is created here for each checkbox; getCheckBoxBean casts the stored form
    // element back to that type.
    super(name, new CheckBoxBean(), resource);

    // Initialize the text.
    setText(text);
  }

  /**
   * Creates a checkbox
   * @param name - The name of this object.
   */
  public ThinCheckBox(final String name, final ChildThinBeanUI resource)
  {
    this (name, null, resource);
  }

  public CheckBoxBean getCheckBoxBean()
  {
    return (CheckBoxBean)getFormElement();
  }

  /**
   * Fetch the state of the checkbox. 
   */
  public boolean isChecked()
  {
    return _checked;
  }


  /**
   * Set the state of the checkbox. 
   * @beaninfo
   *   bound: true
   *   description: The check state of the checkbox.
   */
  public void setChecked(final boolean checked)
  {
    final boolean oldChecked = _checked;
    // Only a real change updates the bean, marks the element modified and fires the event. Setting
    // the current state again leaves the modified flag untouched.
    if (checked != oldChecked)
    {
      _checked = checked;
      getCheckBoxBean().setChecked(checked);
      setModified(true);

      firePropertyChange(new Boolean(oldChecked), new Boolean(checked));
    }
  }

  /**
   * Returns the text to display in the label for this checkbox.
   * This will be the raw text, if it was given; otherwise,
   * this will be the resource key.
   */
  public String getText()
  {
    // setText and setRawText each clear the other field, so at most one is non-null. Raw text wins
    // when both could apply.
    if (_rawtext != null)
      return _rawtext;
    return _text;
  }

  /**
   * Sets the text to display in the label for this checkbox.
   * The value is looked up in the currently active resource bundle.
   */
  public void setText(final String text)
  {
    _text = text;
    _rawtext = null;

    // Re-resolves the label at once, so a new key shows without waiting for a locale change.
    update();
  }

  /**
   * Sets the text to display in the label for this checkbox,
   * without using the resource bundle.
   */
  public void setRawText(final String text)
  {
    _rawtext = text;
    _text = null;

    update();
  }

  /**
   * Tells this ThinCheckBox about the locale in effect.
   */
  public void setLocale(final Locale locale)
  {
    super.setLocale(locale);
    // Resource lookups depend on the locale, so the label is re-resolved after the base class has
    // refreshed the bundle.
    update();
  }

  public void init()
  {
    super.init();
    // Unchecking before clearing the modified flag makes "unchecked" the base and checkpoint state
    // without counting it as a user change.
    setChecked(false);
    setModified(false);
    setBaseState();
    checkpointState();
  }

  /**
   * Sets the check state from the submitted query parameter.
   * The box is checked if the parameter equals the checkbox value
   * (or "on" if the checkbox has no value).
   */
  protected void processComponentInput(final QueryParameterProvider qpp)
    throws ThinException
  {
    final String origin = getEventOrigin();
    final String parameter = qpp.getQueryParameter(origin);
    
    // The value of the underlying component and the value
    // of the checkbox state have to be kept in synch.
    final String checked = getCheckBoxBean().getValue();

    // A missing parameter means unchecked, since an unchecked HTML checkbox submits nothing. With
    // no value on the bean the browser sends "on". Example: with value "Y", a parameter of "Y"
    // checks the box and "on" leaves it unchecked.
    setChecked ((parameter != null) && parameter.equals
        (checked == null ?  "on" : checked));
  }

  public void establishBaseState() throws ThinException
  {
    _baseChecked = isChecked();
  }

  public void establishCheckpointState() throws ThinException
  {
    _checkpointChecked = isChecked();
  }

  public void setStateAsObjectNode(final ObjectNode node,
    final boolean checkpoint) throws ThinException
  {
    super.setStateAsObjectNode(node, checkpoint);

    final boolean defaultChecked =
      (checkpoint ? _checkpointChecked : _baseChecked);
  
    final PropertyNode checked = (node == null) ? null : node.getProperty(CHECKED_ID);

    // A missing property restores the checkpoint or base state, because getStateAsObjectNode
    // writes CHECKED_ID only when the state differs from it.
    setChecked((checked == null) ? defaultChecked : 
      Utility.getValueAsBoolean(checked));
  }

  public ObjectNode getStateAsObjectNode(final String name,
    final boolean checkpoint) throws ThinException
  {
    ObjectNode node = super.getStateAsObjectNode(name, checkpoint);

    final boolean checked = isChecked();
    // Only a difference from the reference state is saved, so an unchanged box adds nothing and
    // the node may stay null.
    if (checked != (checkpoint ? _checkpointChecked : _baseChecked))
    {
      if (node == null)
      {
        node = new ObjectNode(name);
      }
      node.addProperty(CHECKED_ID, Utility.getBooleanAsChar(checked));
    }

    return node;
  }

  /**
   * Update the render properties. 
   */
  private void update()
  {
    // Initialize the rendering properties.
    if (_rawtext != null)
      NodeUtils.setTextAndAccessKey(getCheckBoxBean(), _rawtext);
    else if (_text != null)
      NodeUtils.setTextAndAccessKey(getCheckBoxBean(), getResourceString(_text));
    else
      getCheckBoxBean().setText (null);
  }

  private boolean _checked = false;
  private boolean _baseChecked  = false;
  private boolean _checkpointChecked = false;
  private String  _rawtext;
  private String  _text;
  

  /**
   * Short key stored in the saved state; renaming it stops older saved state from being read back.
   */
  protected static final String CHECKED_ID  = "ch";
}
