/*
 * A combo-box parameter listing the levels of a hierarchy, declared dependent on HIERARCHY. When a
 * property change carries a DimensionHierarchy, it stores that hierarchy and refills the list with
 * level names. It hides itself when the hierarchy has no levels. The selected name is resolved
 * back to a DimensionLevel by scanning the stored hierarchy, and value and expression lookups
 * derive from that level.
 */
package oracle.olap.app.calcfactory.calcview;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import oracle.olap.app.olapmetadata.DimensionHierarchy;
import oracle.olap.app.olapmetadata.DimensionHierarchyLevel;
import oracle.olap.app.olapmetadata.DimensionLevel;

public class CalcHyperParamHierarchyLevel extends CalcHyperParamCombo implements PropertyChangeListener
{
  /**
   * Last hierarchy received through propertyChange; getLevel scans it, so it must be set before
   * any value lookup.
   */
  private DimensionHierarchy hierarchy;
  
  public CalcHyperParamHierarchyLevel(CalcHyperParamFinder finder)
  {
    super(finder);
    addPropertyChangeListener(this);
    addDependantParam(CalcHyperParamType.HIERARCHY);
  }

  public void propertyChange(PropertyChangeEvent evt)
  {
    Object newValue = evt.getNewValue();
    if (newValue instanceof DimensionHierarchy)
    {
      hierarchy = (DimensionHierarchy)newValue;
      setHierarchy(hierarchy);
    }
  }

  public void init()
  {
    if (getParam() != null)
    {
      String paramDefault = getParam().getInitialDefault(); 
      if(paramDefault!=null)
      {
        paramDefault=paramDefault.toUpperCase();
        setValue(paramDefault);
      }
    }
  }
  
  private void setHierarchy(DimensionHierarchy hierarchy)
  {
    // The list is cleared even for a null hierarchy, leaving it empty.
    removeAllElements();
    if (hierarchy != null)
    {            
      List hierarchyLevels = hierarchy.getHierarchyLevels();
      
      // Visibility follows the level count: zero levels hides the editor, any other count shows
      // it.
      if (hierarchyLevels.size() == 0)
        setVisible(false);
      else
        setVisible(true);
      
      for (Object o : hierarchyLevels)
      {
        DimensionHierarchyLevel dhl = (DimensionHierarchyLevel)o;
        
        // Entries are the names of each hierarchy level's DimensionLevel, in hierarchy order.
        addElement(dhl.getDimensionLevel().getName());
      }    
    }
  }
  
  /**
   * Returns the first level whose name equals the selection, or null if none does.
   */
  public DimensionLevel getLevel()
  {
    String name = (String) getSelectedElement();
    
    for (Object o : hierarchy.getHierarchyLevels())
    {
      DimensionHierarchyLevel dhl = (DimensionHierarchyLevel)o;      
      DimensionLevel dl = dhl.getDimensionLevel();
      
      if (dl.getName().equals(name))
        return dl;
    }
    return null;
  }
  
  public Object getValue(String property)
  {
    DimensionLevel dl = getLevel();
    
    // Asking by this parameter's name or by "HIERARCHY_LEVEL" (any case) returns the
    // DimensionLevel itself. Any other property returns its string form, or null when no level is
    // selected.
    if (property.equalsIgnoreCase(getName()))
      return dl;
    
    if (property.equalsIgnoreCase(getType().toString()))
      return dl;
    
    return dl == null ? null : dl.toString();
  }
   
  public Object getValue()
  {
    return getLevel();
  }
    
  public String getExpression()
  {
    // The expression is the selected level's ID.
    return getLevel().getID();
  }
  
  public CalcHyperParamType getType()
  {
    return CalcHyperParamType.HIERARCHY_LEVEL;
  }
}
