/*
 * A combo-box parameter that lists the hierarchy names of a dimension and resolves the selected
 * name back to a DimensionHierarchy. It registers itself as its own property-change listener. When
 * an event carries a Dimension as its new value, the list is refilled with that dimension's
 * hierarchies. Value and expression lookups resolve the selection against the context object,
 * which must be a Dimension. It declares dependence on DIMENSION and TIME_DIMENSION parameters.
 */
package oracle.olap.app.calcfactory.calcview;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import oracle.olap.app.olapmetadata.Dimension;
import oracle.olap.app.olapmetadata.DimensionHierarchy;

public class CalcHyperParamHierarchy extends CalcHyperParamCombo implements PropertyChangeListener
{
  public CalcHyperParamHierarchy(CalcHyperParamFinder finder)
  {
     super(finder);
     addPropertyChangeListener(this);
  }

  public void propertyChange(PropertyChangeEvent evt)
  {
    Object newValue = evt.getNewValue();
    if (newValue instanceof Dimension)
      setDimension((Dimension)newValue);    
  }
  
  public void init()
  {
    if (getParam() != null)
    {
      // The initial default is uppercased before it is selected by name.
      String paramDefault = getParam().getInitialDefault(); 
      if(paramDefault!=null)
      {
        paramDefault=paramDefault.toUpperCase();
        setValue(paramDefault);
      }
    }
  }
  
  private void setDimension(Dimension dimension)
  {
    // Old names are cleared first, so switching dimensions does not mix lists.
    removeAllElements();
    for (DimensionHierarchy dh : dimension.getHierarchies())
    {
     addElement(dh.getName());
    }
  }

  private DimensionHierarchy getHierarchy()
  {
    String name = (String) getSelectedElement();    
    // Lookup uses the context object, not the dimension last passed to setDimension. The result is
    // null if the context is not a Dimension or no name matches.
    if (getContextObject() instanceof Dimension)
    {
      for (DimensionHierarchy dh : ((Dimension)getContextObject()).getHierarchies())
      {
        if (dh.getName().equals(name))
        {
          return dh;
        }
      }    
    }
    return null;
  }
  
  public Object getValue()
  {
    return getHierarchy();
  }
 
  public void setValue(Object value)
  {
    if (value instanceof String)
      setSelectedElement(value);
  }
  
  /**
   * Example: hierarchy CALENDAR of dimension TIME gives "TIME.CALENDAR"; with no resolved
   * hierarchy the result is an empty string.
   */
  public String getExpression()
  {
    if (getHierarchy() != null)
      return getHierarchy().getDimension().getName() + "." + getHierarchy().getName();
    
    return "";
  }
  
  public List<CalcHyperParamType> getDependantParams()
  {
    // Extends the base dependency list with the two dimension kinds this editor follows.
    List<CalcHyperParamType> ret = super.getDependantParams();
    ret.add(CalcHyperParamType.DIMENSION);
    ret.add(CalcHyperParamType.TIME_DIMENSION);

    return ret;
  }
  
  public CalcHyperParamType getType()
  {
    return CalcHyperParamType.HIERARCHY;
  }
}
