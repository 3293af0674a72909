/*
 * A combo-box parameter whose entries are the items of a Param, each wrapped in an ItemElement.
 * Construction fills the list, selects the first item flagged as initial default, and then applies
 * the Param's default. It also wires up any optional nested parameter: the list takes on that
 * parameter's dependencies, registers itself as a dependant, and listens for its changes.
 * Selecting an entry hides every entry's optional editor and shows only the selected one's.
 * Dependency changes and "visible" changes rebuild the list.
 */
package oracle.olap.app.calcfactory.calcview;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import oracle.olap.app.calcfactory.calclist.Item;
import oracle.olap.app.calcfactory.calclist.Param;
import oracle.olap.app.calcfactory.ui.CalcContext;

public class CalcHyperParamList extends CalcHyperParamCombo implements PropertyChangeListener
{
  /**
   * Handed to every ItemElement the list builds; the one-argument constructor leaves both fields
   * null.
   */
  private ParamFinder paramFinder;
  private CalcContext context;
  
  public CalcHyperParamList(CalcHyperParamFinder finder)
  {
    super(finder);
  }
  
  public CalcHyperParamList(CalcContext context, ParamFinder paramFinder, Param param, CalcHyperParamFinder calcHyperParamFinder)
  {
    super(param, calcHyperParamFinder);
    this.context = context;
    this.paramFinder = paramFinder;
        
    // Must run after the fields are set, since each ItemElement receives them.
    populateComboBoxModel();
      
    // Only the first item flagged as initial default is used; the break ignores later ones.
    Item defaultItem = null;
    for (Item item : param.getItems())
    {
      if (item.getInitDefault())
      {
        defaultItem = item;
        break;
      }
    }
    
    for (int i = 0; i < getComboBoxModel().getSize(); i++)
    {
      ItemElement ie = (ItemElement) getComboBoxModel().getElementAt(i);
      // Selection relies on an ItemElement being equal to the matching Item.
      if (defaultItem != null)
        if (ie.equals(defaultItem))
          getComboBoxModel().setSelectedItem(ie);
    }
        
    // The Param's default is applied afterwards, so it overrides the initial-default selection.
    if (param.getDefault() != null)
      setValue(param.getDefault());
    
    CalcHyperParam hp = getOptionalHyperParam();

    if (hp != null)
    {
      for (CalcHyperParamType cpt : hp.getDependantParams())
        addDependantParam(cpt);
    
      // The nested parameter records LIST as depending on it, and its property changes reach
      // propertyChange here.
      hp.addDependantParam(getType());
      hp.addPropertyChangeListener(this);
    }
  }
  
  private void populateComboBoxModel()
  {
    removeAllElements();

    for (Item item : getParam().getItems())
    {      
      ItemElement ie = new ItemElement(context, paramFinder, getParam(), getCalcHyperParamFinder(), item);
        
      CalcHyperParam hyperParam = ie.getOptional();
      
      if (hyperParam != null)
      {
        // Each optional parameter is passed to setOptionalHyperParam, in item order.
        setOptionalHyperParam(hyperParam);
        
        // Items whose optional parameter is hidden are left out of the list entirely.
        if (!hyperParam.isVisible())
          continue;
      }
      
      addElement(ie);
    }
  }

  public Object getValue(String property)
  {
    Object ret = getSelectedElement();

    // Only properties ending in "_name" or "_description", in any case (for example "ITEM_NAME"),
    // are forwarded to the selected ItemElement. Other properties return the selected element
    // itself.
    if (property.toLowerCase().endsWith("_name") ||
        property.toLowerCase().endsWith("_description"))
      if (ret instanceof ItemElement)
        ret = ((ItemElement)ret).getProperty(property);
        
    return ret;
  }
  
  public String getExpression()
  {
    return ((ItemElement) getSelectedElement()).getExpression();
  }
      
  public void itemStateChanged(ItemEvent evt)
  {
    // Deselection events are ignored; only the newly selected entry triggers work.
    if(evt.getStateChange() != ItemEvent.SELECTED) 
      return;
    
    for (int i = 0; i < getComboBoxModel().getSize(); i++)
    {
      ItemElement ie=(ItemElement) getComboBoxModel().getElementAt(i);
      
      CalcHyperParam hp = ie.getOptional();
      if (hp != null)
      {
        Component component = hp.getComponent();
        component.setVisible(false);
      }
    }
    
    Object object = getSelectedElement();
    if (object instanceof ItemElement)
    {
      ItemElement ie = (ItemElement)object;
      // The selected entry applies its own default before its optional editor is shown.
      ie.setDefault();
      
      CalcHyperParam hp = ie.getOptional();
      if (hp != null)
      {
        Component component = hp.getComponent();
        component.setVisible(true);
      }
    }
    
    // Base handling runs last, after visibility is updated.
    super.itemStateChanged(evt);
  }
  
  public boolean isSaveSelectionToParam()
  {
    return false;
  }
  
  public void dependantChange(CalcHyperParam hp)
  {
    // Rebuilds so that visibility of optional parameters is reflected. Unlike propertyChange, the
    // selection is not reselected here.
    populateComboBoxModel();
  }
  
  public void propertyChange(PropertyChangeEvent evt)
  {
    if (evt.getPropertyName().equals("visible"))
    {
      // The selection is captured before the rebuild and reselected after it.
      ItemElement ie = (ItemElement) getSelectedElement();
      populateComboBoxModel();      
      setSelectedElement(ie);
      
      // When the reselected entry has no optional parameter, the optional editor's component is
      // hidden.
      if (ie.getOptional() == null)
      {
        Component component = getOptionalHyperParam().getComponent();
        component.setVisible(false);
      }
    }    
  }
      
  public CalcHyperParamType getType()
  {
    return CalcHyperParamType.LIST;
  }
}
