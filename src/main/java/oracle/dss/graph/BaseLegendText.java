/*
 * Exposes the legend text's alignment, autofit font-size limits, word wrap and autofit switch as
 * getters and setters that read and write straight through m_pfj rather than keeping their own
 * copies. The default of each setting is cached in a field when the object is built; resetStyle
 * writes those defaults back. Most style setters check their input, write it to m_pfj, and then
 * raise an override flag. getStyleXML writes only the flagged attributes unless forced, while the
 * non-style autofit switch is written when it differs from its cached default.
 */
package oracle.dss.graph;

import oracle.dss.dataView.WordWrapEnabled;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

public class BaseLegendText extends BaseText implements WordWrapEnabled, UILegendText
{

  public BaseLegendText(Graph p_graph)
  {
    super(p_graph);
    
    // Identifies the legend text object for the per-object calls (alignment, wrap); the autofit
    // min/max calls on m_pfj take no identifier.
    m_identObj = m_pfj.getLegendText();
    initDefaultValues();
  }

  /**
   * These cached defaults are what resetStyle restores and what getNonstyleXML compares
   * textFittingAutomatic against, so they must be filled before any reset or XML write.
   */
  private void initDefaultValues()
  {
    fontTypeface = GraphDefaultValues.getLegendFontTypeface();
    fontColor = GraphDefaultValues.getLegendFontColor();
    fontStyle = GraphDefaultValues.getLegendFontStyle();
    fontSize = GraphDefaultValues.getLegendFontSize();
    horizontalAlignment = GraphDefaultValues.getLegendHorizontalAlignment();
    graphProportionalFontSize = GraphDefaultValues.getLegendGraphProportionalFontSize();
    textFittingAutomatic = GraphDefaultValues.isLegendTextFittingAutomatic();
    d_maxAutoFontSize = GraphDefaultValues.getLegendMaxAutoFontSize();
    d_minAutoFontSize = GraphDefaultValues.getLegendMinAutoFontSize();
    d_wordWrapEnabled = GraphDefaultValues.getLegendWordWrapEnabled();
  }

  public boolean isTextFittingAutomatic()
  {
    return m_pfj.getLegendTextAutofit();
  }

  /**
   * Sets no override flag, unlike the other setters; whether this value is saved depends only on
   * the comparison with the cached default in getNonstyleXML.
   */
  public void setTextFittingAutomatic(boolean p_autofit)
  {
    m_pfj.setLegendTextAutofit(p_autofit);

  }

  public int getHorizontalAlignment()
  {
    int pfjValue = m_pfj.getTextJustHoriz(m_identObj);
    return convertPFJHAlignmentToSwing(pfjValue);
  }

  public void setHorizontalAlignment(int alignment)
  {
    int pfjHValue = convertSwingHAlignmentToPFJ(alignment);
    // A result of -1 means the value was not recognised; the call is logged and returns early, so
    // neither m_pfj nor the override flag changes.
    if (pfjHValue == -1)
    {
      m_graph.getErrorHandler().log("invalid horizontal aligment", "oracle.dss.graph.LegendText", "setHorizontalAlignment(a)");
      return;
    }
    m_pfj.setTextJustHoriz(m_identObj, pfjHValue);
    // Marks the attribute as user-overridden on the graph's legend text so that an unforced
    // getStyleXML writes it.
    m_graph.getLegendText().setPropertyOverrideFlags(ATTR_HORIZONTALALIGNMENT);
  }

  public int getMaxAutoFontSize()
  {
    return m_pfj.getTextAutofitMax();
  }

  public void setMaxAutoFontSize(int p_max)
  {
    // Zero or negative sizes are logged and ignored, leaving the old size and flag unchanged.
    if (p_max < 1)
    {
      m_graph.getErrorHandler().log("invalid size", getClass().getName(), "void setMaxAutoFontSize(int size)");
      return;
    }
    m_pfj.setTextAutofitMax(p_max);
    m_graph.getLegendText().setPropertyOverrideFlags(ATTR_MAXAUTOFONTSIZE);
  }

  public int getMinAutoFontSize()
  {
    return m_pfj.getTextAutofitMin();
  }

  public void setMinAutoFontSize(int p_min)
  {
    if (p_min < 1)
    {
      m_graph.getErrorHandler().log("invalid size", getClass().getName(), "void setMinAutoFontSize(int size)");
      return;
    }
    m_pfj.setTextAutofitMin(p_min);
    m_graph.getLegendText().setPropertyOverrideFlags(ATTR_MINAUTOFONTSIZE);
  }

  public boolean isWordWrapEnabled()
  {
    return m_pfj.getTextWrap(m_identObj);

  }

  public void setWordWrapEnabled(boolean p_wrap)
  {
    m_pfj.setTextWrap(m_identObj, p_wrap);
    m_graph.getLegendText().setPropertyOverrideFlags(ATTR_WORDWRAPENABLED);
  }

  /* Protected fields and methods to implement specific node read/write  
     behaviour
  */
  protected boolean textFittingAutomatic;
  protected int horizontalAlignment;
  protected int d_maxAutoFontSize;
  protected int d_minAutoFontSize;
  protected boolean d_wordWrapEnabled;
  private static final String a_maxAutoFontSize = "maxAutoFontSize";
  private static final String a_minAutoFontSize = "minAutoFontSize";
  private static final String m_method_setMaxAutoFontSize = "void setMaxAutoFontSize(int size)",
                              m_method_setMinAutoFontSize = "void setMinAutoFontSize(int size)";

  /**
   * IDs of the style override flags; ATTR_STYLE_MAXID is one past the last ID and is reported as
   * the style property count.
   */
  protected static final int   ATTR_HORIZONTALALIGNMENT=1,
                               ATTR_MAXAUTOFONTSIZE=2,
                               ATTR_MINAUTOFONTSIZE=3,
                               ATTR_WORDWRAPENABLED=4,
                               ATTR_STYLE_MAXID=5;
    
  /**
   * Maps XML strings to codes, for example "RIGHT" gives 4; any unrecognised string, including
   * lowercase, falls through to 0, the same code as CENTER.
   */
  protected int convertHorizontalAlignmentToInt(String hjust)
  {
    int hj=0;
    if (hjust.equals("LEFT"))
    {
      hj= 2;
    }
    else if (hjust.equals("CENTER"))
    {
      hj= 0;
    }
    else if (hjust.equals("RIGHT"))
    {
      hj= 4;
    }
    else if( hjust.equals("LEADING") )
    {
      hj=10;
    }
    return hj;
  }

  /**
   * Inverse of convertHorizontalAlignmentToInt for 2, 0, 4 and 10; any other code yields an empty
   * string.
   */
  protected String convertHorizontalAlignmentToString(int hval)
  {
    String hj="";
    switch(hval)
      {
        case 2:
          hj="LEFT";
          break;
        case 0:
          hj="CENTER";
          break;
        case 4: 
          hj="RIGHT";
          break;
        case 10: 
          hj="LEADING";
          break;
      }
      return hj;
    }

    protected int getStylePropertyCount()
    {
      return (ATTR_STYLE_MAXID);
    }

    protected void setXML(ObjectNode node)
    {
      // Style properties are applied before non-style ones.
      setStyleXML(node);
      setNonstyleXML(node);
    }

    protected boolean getNonstyleXML(boolean force, ObjectNode node)
    {
      boolean ret=false;
      // Combining with the superclass result makes the return true whenever anything at all was
      // written to the node.
      ret= (super.getNonstyleXML(force,node) | ret);

      // Written when forced, or when the current value differs from the default cached at
      // construction.
      if(force || (isTextFittingAutomatic() != textFittingAutomatic ) )
      {
        ret=true;
        node.addProperty("textFittingAutomatic", isTextFittingAutomatic());
      }

      return ret;
    }

  protected boolean getStyleXML(boolean force,ObjectNode node)
  {
    boolean ret=false;
    ret= (super.getStyleXML(force,node) | ret);
    

    // Each style attribute is written only when forced or when its setter raised the override
    // flag, not by comparing with the default.
    if(force || isUserOverrideFlag(ATTR_HORIZONTALALIGNMENT))
    {
      node.addProperty("horizontalAlignment",convertHorizontalAlignmentToString(getHorizontalAlignment()));
      ret=true;
    }

    if(force || isUserOverrideFlag(ATTR_MAXAUTOFONTSIZE))
    {
        node.addProperty(a_maxAutoFontSize, getMaxAutoFontSize());
        ret=true;
    }

    if(force || isUserOverrideFlag(ATTR_MINAUTOFONTSIZE))
    {
        node.addProperty(a_minAutoFontSize, getMinAutoFontSize());
        ret=true;
    }

    if(force || isUserOverrideFlag(ATTR_WORDWRAPENABLED))
    {
        node.addProperty("wordWrapEnabled",isWordWrapEnabled());
        ret=true;
    }

    return ret;
  }

  protected void setNonstyleXML(ObjectNode objectNode)
  {
    super.setNonstyleXML(objectNode);
    PropertyNode pnode= objectNode.getProperty("textFittingAutomatic");
    if(pnode != null)
    {
      setTextFittingAutomatic(pnode.getValueAsBoolean());
    }   
  }

  protected void setStyleXML(ObjectNode objectNode)
  {
    super.setStyleXML(objectNode);
    PropertyNode pnode= objectNode.getProperty("horizontalAlignment");
    if(pnode != null)
    {
      // Goes through the setter, so a loaded value such as "LEFT" gives 2, is validated, and
      // raises the override flag just as a user call would.
      setHorizontalAlignment(convertHorizontalAlignmentToInt(pnode.getValueAsString()));
    }   
    PropertyNode pnode1= objectNode.getProperty(a_maxAutoFontSize);
    if(pnode1 != null)
    {
      // Sizes below 1 from the XML are rejected and logged by the setter, like any other call.
      setMaxAutoFontSize(pnode1.getValueAsInteger());
    } 
    PropertyNode pnode2= objectNode.getProperty(a_minAutoFontSize);
    if(pnode2 != null)
    {
      setMinAutoFontSize(pnode2.getValueAsInteger());
    } 
    PropertyNode pnode3= objectNode.getProperty("wordWrapEnabled");
    if(pnode3 != null)
    {
      setWordWrapEnabled(pnode3.getValueAsBoolean());
    } 
  }

  /**
   * Writes the cached defaults straight to m_pfj instead of using the setters, so no override
   * flags are raised and no validation runs; the superclass reset runs last.
   */
  protected void resetStyle()
  {
    m_pfj.setTextJustHoriz(m_identObj, convertSwingHAlignmentToPFJ(horizontalAlignment));
    m_pfj.setTextAutofitMax(d_maxAutoFontSize);
    m_pfj.setTextAutofitMin(d_minAutoFontSize);
    m_pfj.setTextWrap(m_identObj, d_wordWrapEnabled);
    super.resetStyle();
  }


}
