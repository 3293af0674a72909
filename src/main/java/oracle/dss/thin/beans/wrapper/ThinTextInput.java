package oracle.dss.thin.beans.wrapper;

import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.util.Utility;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * Thin-client wrapper class for a simple input field element. 
 * @beaninfo
 *   bound: true
 *   attribute: isContainer false
 *   attribute: visualUpdate true
 *   attribute: class oracle.dss.thin.beans.wrapper.ThinTextInputBeanInfo
 *   description: An one-line text input field element. */
public class ThinTextInput extends ThinFormElement
{
  /**
   * Creates an input element. 
   * @param name - The name of this object.
   * @param text - The default value of this object. 
   */
  public ThinTextInput(final String name, final String text)
  {
    // No resource is passed, so resource lookups for this element fall back to the base class.
    super(name, new TextInputBean());

    // Set the default text.
    setText(text);
  }
    
  public ThinTextInput(final String name)
  {
    this (name, null);
  }
    
  public TextInputBean getTextInputBean()
  {
    return (TextInputBean)getFormElement();
  }  

  /**
   * Returns the text of the input element. 
   */
  public String getText()
  {
    return getTextInputBean().getText();
  }

  /**
   * Set the text of the input element. 
   * @beaninfo
   *   bound: true
   *   description: The text of the one-line input field.
   */
  public void setText(final String text)
  {
    // Null is stored as an empty string, so "no text" and "" are the same content.
    final String content = (text == null ? "" : text);
    getTextInputBean().setText(content);
  }

  protected void processComponentInput(QueryParameterProvider qpp) throws ThinException
  {
    final String origin = getEventOrigin();
    String parameter = qpp.getQueryParameter(origin);
    // A missing parameter counts as empty, so clearing the field is seen as a change.
    if (parameter == null)
    {
      // The parameter may not be specified, in the case of an empty input field.
      parameter = "";
    }
    final String currentText = getText();
    
    // Only a real change updates the text, marks the element modified and fires the event with the
    // old and new text.
    if (!currentText.equals(parameter))
    {
      setText(parameter);
      // Mark the element modified.
      setModified(true);
      firePropertyChange(currentText, parameter);
    }
  }

  public void init()
  {
    super.init();
    // Setting the text before clearing the modified flag makes "" the base and checkpoint text.
    setText("");        // Initialize to be have no contents.
    setModified(false);
    setBaseState();
    checkpointState();
  }

  public void establishBaseState() throws ThinException
  {
    _baseText = getText();
  }

  public void establishCheckpointState() throws ThinException
  {
    _checkpointText = getText();
  }

  public void setStateAsObjectNode(final ObjectNode node,
    final boolean checkpoint) throws ThinException
  {
    super.setStateAsObjectNode(node, checkpoint);
  
    final String defaultText = (checkpoint ? _checkpointText : _baseText);
    final PropertyNode text = (node == null) ? null : node.getProperty(TEXT_ID);
    // A missing property restores the checkpoint or base text, since getStateAsObjectNode writes
    // TEXT_ID only when the text differs from it.
    setText((text == null) ? defaultText : text.getValueAsString());
  }

  public ObjectNode getStateAsObjectNode(final String name,
    final boolean checkpoint) throws ThinException
  {
    ObjectNode node = super.getStateAsObjectNode(name, checkpoint);

    final String text = getText();
    if (!Utility.compareObj(text, (checkpoint ? _checkpointText : _baseText)))
    {
      if (node == null)
      {
        node = new ObjectNode(name);
      }
      node.addProperty(TEXT_ID,text);
    }

    return node;
  }

  private String _baseText = "";
  private String _checkpointText = "";
  
  /**
   * Short key stored in the saved state; renaming it stops older saved state from being read back.
   */
  protected static final String TEXT_ID  = "tx";  
}
