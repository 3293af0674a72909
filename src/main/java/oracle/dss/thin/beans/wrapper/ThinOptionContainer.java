package oracle.dss.thin.beans.wrapper;

import java.util.ArrayList;
import java.util.Locale;

import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.form.OptionContainerBean;
import oracle.dss.thin.beans.ChildThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.util.Utility;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/*
 * This class is the base class for elements which contain options.
 * The base case is a choice element.
 */
public class ThinOptionContainer extends ThinFormElement
{
  /**
   * An option keeps its text source so setLocale can re-resolve it. StringOption treats the text
   * as a resource key, and RawOption returns it unchanged.
   */
  private abstract class Option
  {
    Option(String value)
    {
      _value = value;
    }
    
    public abstract String getText(ChildThinBeanUI resource);

    public String getValue()
    {
      return _value;
    }

    private String _value;
  }

  private class StringOption extends Option
  {
    StringOption(String text, String value)
    {
      super(value);
      _text = text;
    }

    public String getText(ChildThinBeanUI resource)
    {
      // The container passes itself as resource, so the key goes through
      // ThinFormElement.getResourceString.
      return resource.getResourceString(_text);
    }

    private String _text;
  }

  private class RawOption extends Option
  {
    RawOption(String text, String value)
    {
      super(value);
      _text = text;
    }

    public String getText(ChildThinBeanUI resource)
    {
      return _text;
    }

    private String _text;
  }

  /**
   * Before init runs, the selection reads as index 0 with an empty value.
   */
  private String  _value = "";
  private int     _index = 0;
  /**
   * Becomes true once any option has an explicit value or an option other than the last is
   * removed. From then on selection is matched by value and change events carry values; before
   * that a value is read as an index.
   */
  private boolean _stringValue = false;
  private boolean _selectionOptional = false;

  private String _baseValue;
  private String _checkpointValue;
    
  /**
   * @param name - The name of this object.
   * @param container - The bean container for the options.
   * @param resource - The resource bundle.
   * @param selectionOptional - Flag which determines whether the
   *  selection is optional. If it is, and there are optional
   *  items, it will show an empty selection.
   */
  public ThinOptionContainer(final String name,
    final OptionContainerBean container, final ChildThinBeanUI resource,
    final boolean selectionOptional)
  {
    super(name, container, resource);

    _selectionOptional = selectionOptional;
  }

  public ThinOptionContainer(final String name,
    final OptionContainerBean container, final ChildThinBeanUI res)
  {
    this (name, container, res, false);
  }

  /**
   * @param name - The name of this object.
   * @param container - The bean container for the options.
   * @param selectionOptional - Flag which determines whether the
   *  selection is optional. If it is, and there are optional
   *  items, it will show an empty selection.
   */
  public ThinOptionContainer(final String name,
    final OptionContainerBean container, final boolean selectionOptional)
  {
    this (name, container, null, selectionOptional);
  }

  public ThinOptionContainer(final String name,
    final OptionContainerBean container)
  {
    this (name, container, null, false);
  }

  /**
   * Returns the OptionContainerBean backing this wrapper instance, for
   * use by framework.
   * @return The underlying <code>OptionContainerBean</code> backing this
   * object
   */
  public OptionContainerBean getOptionContainerBean()
  {
    return (OptionContainerBean)getFormElement();
  }

  /**
   * Add an option to the container. 
   * @beaninfo
   *   bound: true
   *   delegate: this.getOptionContainerBean().addOption(java.lang.String
   *         text, java.lang.String value)
   *   description: Adds an option to the element.
   */
  public void addOption (final String text, final String value)
  {
    _addOption(new StringOption(text, value));
	// An explicit value need not equal the index, so selection switches to value matching.
	_stringValue = true;
  }
  
  /**
   * Add an option to the container. 
   * @beaninfo
   *   bound: true
   *   delegate: this.getOptionContainerBean().addOption(java.lang.String
   *         text)
   *   description: Adds an option to the element.
   */
  public void addOption (final String text)
  {
    // The implicit value is the option's index, e.g. the third option gets "2". While no explicit
    // value exists, setSelectedValue("2") can parse it back as an index.
    _addOption(new StringOption(text, String.valueOf(getOptionCount())));
  }

    /**
   * Add an option to the container. 
   * @beaninfo
   *   bound: true
   *   delegate: this.getOptionContainerBean().addOption(java.lang.String
   *         text, java.lang.String value)
   *   description: Adds an option to the element.
   */
  public void addRawOption(final String text, final String value)
  {
    _addOption(new RawOption(text, value));
	_stringValue = true;
  }
  
  /**
   * Add an option to the container. 
   * @beaninfo
   *   bound: true
   *   delegate: this.getOptionContainerBean().addOption(java.lang.String
   *         text)
   *   description: Adds an option to the element.
   */
  public void addRawOption(final String text)
  {
    _addOption(new RawOption(text, String.valueOf(getOptionCount())));
  }

  /**
   * Retrieve the option from the container. 
   * A value is returned by this method.
   * @beaninfo
   *   delegate: this.getOptionContainerBean()
   *   description: Retrieves an option from the container.
   */  
  public OptionBean getOption(final int index)
  {
    return getOptionContainerBean().getOption(index);
  }
  
  /**
   * Remove the option from the container. 
   * @beaninfo
   *   bound: true
   *   delegate: this.getOptionContainerBean()
   *   description: Removes the option from the container.
   */
  public void removeOption (final int index)
  {
	// Are we removing anything other than the last option?
    if (index != m_options.size() - 1)
      _stringValue = true;
    
    // Removing a middle option shifts later indexes, so implicit values no longer equal indexes;
    // that is why value matching is switched on above. The bean and the list are both trimmed,
    // which keeps their indexes aligned.
    getOptionContainerBean().removeOption(index);
    m_options.remove(index);
  }

  /**
   * Returns the number of options in a container.
   * A value is returned by this method. 
   * @beaninfo
   *   delegate: this.getOptionContainerBean().getOptionCount()
   *   description: Returns the number of options in a container.
   */
  public int getOptionCount()
  {
    return m_options.size();
  }

  /**
   * Returns the string equivalent to the value of the currently selected
   * option. If the option container has no selection, <code>null</code>
   * will be returned.
   * @beaninfo
   *   description: Returns the string equivalent to the value 
   *                of the selection option.
   */
  public String getSelectedValue()
  {
    return _value;
  }
  
  /**
   * Sets the selected option to the first option matching the supplied
   * string (case sensitive)
   * @beaninfo
   *   delegate: this.getOptionContainerBean()
   *   description: Sets the selected option to the first option 
   *                matching the supplied string.
   */
  public void setSelectedValue(final String str)
  {
    // -1 means no selection; setSelectedIndex turns it into 0 when a selection is required.
    int newSelectedIndex = -1;

    if (str != null)
    {
      // The first option with an equal value wins; no match gives -1.
      if (_stringValue)
      {
        // Do 'linear'-search over all elements to compare
        for (int count = 0; count < m_options.size(); ++count)
        {
          Option option =(Option)m_options.get (count);
          if (str.equals(option.getValue()))
          {
            newSelectedIndex = count;
            break;
          }
        }
  
        // Set the selected index
        setSelectedIndex(newSelectedIndex);
        return;
      }

      try
      {
        // Index mode: "2" selects the third option. Text that is not a number leaves -1, and an
        // index out of range becomes 0 in setSelectedIndex.
        newSelectedIndex= Integer.parseInt(str);
      }
      catch (final NumberFormatException ne)
      {
        // the value wasn't a number, so ignore it and treat it
        // as no selection
      }
    } // end of if (str != null)

    setSelectedIndex (newSelectedIndex);
  }
  
  /**
   * Returns the index of the currently selected option. 
   * If no option is selected, <code> -1 </code> is returned.
   * @beaninfo
   *   description: Returns the index of the currently selected option.
   */
  public int getSelectedIndex()
  {
    return _index;
  }

  /**
   * Sets the selected option to the matching index. If the
   * supplied index is out of range, or is <code>-1</code> while a
   * selection is required, the first item is selected.
   * @param newSelectedIndex new selection index (<code>-1</code> means no selection)
   * @beaninfo
   *   bound: true
   *   description: Sets the selected value by index
   */
  public void setSelectedIndex(int newSelectedIndex)
  {
    // Anything below -1, past the last option, or -1 while a selection is required becomes 0.
    // Example: 5 with three options selects option 0.
    if (newSelectedIndex < -1 || !_selectionOptional && newSelectedIndex == -1
      || newSelectedIndex >= m_options.size())
    {
      newSelectedIndex = 0;
    }

    Option option = null;
    if (newSelectedIndex >= 0) 
       option = (Option)m_options.get (newSelectedIndex);
    
    final int oldSelectedIndex = _index;
    final String oldSelectedOption = _value;
    // The value is recomputed even when the index is unchanged; the bean, the modified flag and
    // listeners are only touched on an index change.
    _index = newSelectedIndex;
    // NULL means that nothing is selected
    if (newSelectedIndex == -1)
      _value = null;
    else
      _value = option.getValue();
    
    // Check the index.
    if (newSelectedIndex != oldSelectedIndex)
    {
      // We may not have a selection, if the selection
      // is optional.
      getOptionContainerBean().setSelectedIndex(newSelectedIndex);

      setModified(true);

      // In value mode listeners get the old and new values; otherwise they get the old and new
      // indexes as Integers.
      if (_stringValue)
        firePropertyChange(oldSelectedOption, _value);
      else
        firePropertyChange(new Integer (oldSelectedIndex),
          new Integer (_index));
    }
  }      
  
  /**
   * Updates the UI localizable properties when the locale changes.
   */
  public void setLocale(final Locale locale)
  {
    super.setLocale(locale);

    // _addOption and removeOption keep m_options and the bean's options index-aligned, so index i
    // names the same option in both.
    final int numOptions = getOptionCount();
    for (int i = 0; i < numOptions; i++)
    {
      final Option option = (Option)m_options.get(i);
      final OptionBean optionBean = this.
        getOptionContainerBean().getOption(i);

      // Update the text, using the new resource bundle.
      optionBean.setText(option.getText(this));
    }
  }

  protected void processComponentInput(QueryParameterProvider qpp) throws ThinException
  {
    final String origin = getEventOrigin();
    final String parameter = qpp.getQueryParameter(origin);
    // The nothing selected case is not handled by the component.
    if ((parameter == null) && !_selectionOptional)
    {
    }

    // A missing parameter becomes -1: no selection when the selection is optional, otherwise the
    // first option.
    setSelectedValue(parameter);
  }
  
  public void init()
  {
    super.init();

    // Initialize the selection index.
    if (_selectionOptional)
    {
      setSelectedIndex(-1);
    }
    else
    {
      // _index already starts at 0, so setSelectedIndex(0) would not reach the bean; the bean is
      // set directly first.
      getOptionContainerBean().setSelectedIndex(0);
      setSelectedIndex(0);
    }
    
    setModified(false);
    // Base and checkpoint are taken after the modified flag is cleared, so they hold the initial
    // selection.
    setBaseState();
    checkpointState();
  }

  public void establishBaseState() throws ThinException
  {
    _baseValue = getSelectedValue();
  }

  public void establishCheckpointState() throws ThinException
  {
    _checkpointValue = getSelectedValue();
  }

  public void setStateAsObjectNode(final ObjectNode node,
    final boolean checkpoint) throws ThinException
  {
    super.setStateAsObjectNode(node, checkpoint);

    final String defaultValue = (checkpoint ? _checkpointValue : _baseValue);
    final PropertyNode choiceValue = (node == null) ? null : node.getProperty(VALUE_ID);
    if (choiceValue == null)
    {
      // With no saved value the default comes back; a null default clears an optional selection.
      setSelectedValue(defaultValue);
    }
    else
    {
      setSelectedValue(choiceValue.getValueAsString());
    }
  }

  public ObjectNode getStateAsObjectNode(final String name,
    final boolean checkpoint) throws ThinException
  {
    ObjectNode node = super.getStateAsObjectNode(name, checkpoint);

    final String choiceValue = getSelectedValue();
    // Only a value that differs from the reference is saved; setStateAsObjectNode falls back to
    // the reference when the property is absent.
    if (!Utility.compareObj(choiceValue,
      (checkpoint ? _checkpointValue : _baseValue)))
    {
      if (node == null)
      {
        node = new ObjectNode(name);
      }
      node.addProperty(VALUE_ID,choiceValue);
    }
    
    return node;
  }
  
  private void _addOption(Option option)
  {
    m_options.add(option);

    // If we are adding our first element, select it.
    if (!_selectionOptional && m_options.size() == 1)
    {
      // When a selection is required, the first option added becomes selected, so the value is set
      // as soon as an option exists.
      setSelectedValue(option.getValue());
    }

    // Text is resolved against the current bundle when the option is added; setLocale re-resolves
    // it later.
    getOptionContainerBean().addOption(option.getText(this),
      option.getValue());
  }

  private ArrayList m_options = new ArrayList();

  /**
   * Short key stored in the saved state; renaming it stops older saved state from being read back.
   */
  protected static final String VALUE_ID  = "v";  
}
