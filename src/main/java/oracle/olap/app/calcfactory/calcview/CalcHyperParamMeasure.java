/*
 * A combo-box parameter listing a cube's measure names and resolving the selection to a Measure
 * through the cube held as context object. The expression and qualified name use the measure ID,
 * or the raw selected text when no measure matches. A qdr object can be attached: its generated
 * text is appended to the expression and shown on the qdr component.
 */
package oracle.olap.app.calcfactory.calcview;

import oracle.olap.app.olapmetadata.Cube;
import oracle.olap.app.olapmetadata.Measure;

public class CalcHyperParamMeasure extends CalcHyperParamCombo
{
  private Cube cube;
  private Object qdr;

  public CalcHyperParamMeasure(CalcHyperParamFinder finder)
  {
     super(finder);
  }

  /**
   * Sets the context before adding names. Names are appended without clearing, so a second cube
   * adds to the existing entries.
   */
  public void setCube(Cube c)
  {
    cube = c;
    setContextObject(cube);
    for(Measure m : c.getMeasures())
    {
      addElement(m.getName());
    }    
  }

  private Measure getMeasure()
  {
    // Matches against the context object; the result is null if it is not a Cube or no name
    // matches.
    String name = (String) getSelectedElement();    
    if (getContextObject() instanceof Cube)
    {
      for(Measure m : ((Cube)getContextObject()).getMeasures())
      {
        if (m.getName().equals(name))
        {
          return m;
        }
      }
    }    
      
    return null;
  }
    
  public String getExpression()
  {
    // With no matching measure, the selected element's text is used as is.
    if (getMeasure() == null)
      return getSelectedElement().toString();
    else
    {
      if (qdr != null)
        return getMeasure().getID() + generateQDRText(false);
      else
        return getMeasure().getID();
    }
  }

  public CalcHyperParamType getType()
  {
    return CalcHyperParamType.MEASURE;
  }
  
  public Object getQDR()
  {
    return qdr;
  }
    
  private String generateQDRText(boolean isName)
  {
    return "";    
  }
    
  public void setQDR(Object qdr)
  {
    this.qdr = qdr;
        
    // Passing null clears qdr and returns without touching the component text.
    if (qdr == null)
      return;
        
    String name = generateQDRText(true);
        
    // When no name text is produced, a placeholder is shown and qdr is dropped again.
    if (name == null)
    {
      getQdrComponent().setText("(...)");
      this.qdr = null;
    }
    else
      getQdrComponent().setText(name);
  }
    
  public String getQualifiedName()
  {
    Measure m = getMeasure();
    if (m == null)
      return getSelectedElement().toString();
    return m.getID();
  }
}
