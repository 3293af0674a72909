/*
 * Base of the axis tick labels. It adds text rotation, horizontal alignment, staggering and
 * automatic text fitting to BaseText's font. The setters pass each value to m_pfj for m_identObj
 * and raise that property's override flag, and getStyleXML writes only the flagged properties
 * unless forceAll is set. Automatic text fitting has no flag: it is written to the non-style XML
 * when it differs from its default.
 */
package oracle.dss.graph;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * Base of the tick labels of the graph's axes.
 */
public abstract class BaseTickLabel extends BaseText implements UIDataTickLabel
{
  /**
   * These style ordinals continue after BaseText's ATTR_FONT, which is 0. That gives a style
   * property count of 4, and a subclass with more properties numbers them from ATTR_STYLE_MAXID.
   */
  protected static final int ATTR_TEXTROTATION = 1;
  protected static final int ATTR_HORIZONTALALIGNMENT = 2;
  protected static final int ATTR_TICKLABELSTAGGERED = 3;

  protected static final int ATTR_STYLE_MAXID = ATTR_TICKLABELSTAGGERED + 1;

  public BaseTickLabel(Graph graph)
  {
    super(graph);
  }

  public abstract boolean isTextFittingAutomatic();

  public abstract void setTextFittingAutomatic(boolean enabled);

  public abstract boolean isTickLabelStaggered();

  public abstract void setTickLabelStaggered(boolean staggered);

  public int getTextRotation()
  {
    return m_pfj.getTextRotation(m_identObj);
  }

  /**
   * @param nText one of the TEXTROT_ identifiers in Graph (0 to 2)
   */
  public void setTextRotation(int nText)
  {
    // An out-of-range value is logged and ignored, so the rotation and its override flag stay as
    // they were.
    if (nText < 0 || nText > 2)
    {
      m_graph.getErrorHandler().log("invalid value for TextRotation", getClass().getName(), "setTextRotation(int orient)");
      return;
    }
    m_pfj.setTextRotation(m_identObj, nText);
    setPropertyOverrideFlags(ATTR_TEXTROTATION);
  }

  public int getHorizontalAlignment()
  {
    // m_pfj keeps its own justification code, which is turned back into a Swing alignment constant
    // here.
    return convertPFJHAlignmentToSwing(m_pfj.getTextJustHoriz(m_identObj));
  }

  public void setHorizontalAlignment(int newAlignment)
  {
    int pfjAlignment = convertSwingHAlignmentToPFJ(newAlignment);
    // A result of -1 means the Swing constant has no matching justification, so the value is
    // logged and nothing changes.
    if (pfjAlignment == -1)
    {
      m_graph.getErrorHandler().log("invalid horizontal aligment", getClass().getName(), "setHorizontalAlignment(int alignment)");
      return;
    }
    m_pfj.setTextJustHoriz(m_identObj, pfjAlignment);
    setPropertyOverrideFlags(ATTR_HORIZONTALALIGNMENT);
  }

  protected int getStylePropertyCount()
  {
    return ATTR_STYLE_MAXID;
  }

  protected boolean getNonstyleXML(boolean forceAll, ObjectNode objectNode)
  {
    boolean more = super.getNonstyleXML(forceAll, objectNode);
    // This is a comparison with the default, not an override flag.
    if (forceAll || isTextFittingAutomatic() != textFittingAutomatic)
    {
      objectNode.addProperty("textFittingAutomatic", isTextFittingAutomatic());
      more = true;
    }
    return more;
  }

  protected void setNonstyleXML(ObjectNode objectNode)
  {
    super.setNonstyleXML(objectNode);
    PropertyNode property = objectNode.getProperty("textFittingAutomatic");
    if (property != null)
      setTextFittingAutomatic(property.getValueAsBoolean());
  }

  protected boolean getStyleXML(boolean forceAll, ObjectNode objectNode)
  {
    boolean more = super.getStyleXML(forceAll, objectNode);
    if (forceAll || isUserOverrideFlag(ATTR_TEXTROTATION))
    {
      objectNode.addProperty("textRotation", GraphBaseTitle.convertTextRotationToString(getTextRotation()));
      more = true;
    }
    if (forceAll || isUserOverrideFlag(ATTR_HORIZONTALALIGNMENT))
    {
      objectNode.addProperty("horizontalAlignment", convertHorizontalAlignmentToString(getHorizontalAlignment()));
      more = true;
    }
    if (forceAll || isUserOverrideFlag(ATTR_TICKLABELSTAGGERED))
    {
      objectNode.addProperty("tickLabelStaggered", isTickLabelStaggered());
      more = true;
    }
    return more;
  }

  protected void setStyleXML(ObjectNode objectNode)
  {
    super.setStyleXML(objectNode);

    // Rotation before alignment, as setting the rotation may choose an alignment.
    PropertyNode property = objectNode.getProperty("textRotation");
    if (property != null)
    {
      // An unrecognised rotation string gives -1 and is skipped.
      int rotation = GraphBaseTitle.convertTextRotationToInt(property.getValueAsString());
      if (rotation != -1)
        setTextRotation(rotation);
    }
    property = objectNode.getProperty("horizontalAlignment");
    // Whatever number the string converts to is checked by setHorizontalAlignment, which logs a
    // value it cannot map and ignores it.
    if (property != null)
      setHorizontalAlignment(convertHorizontalAlignmentToInt(property.getValueAsString()));
    property = objectNode.getProperty("tickLabelStaggered");
    if (property != null)
      setTickLabelStaggered(property.getValueAsBoolean());
  }

  protected void resetStyle()
  {
    // Rotation and alignment go straight to m_pfj instead of through their setters, so resetting
    // them raises no override flags.
    m_pfj.setTextRotation(m_identObj, textRotation);
    m_pfj.setTextJustHoriz(m_identObj, convertSwingHAlignmentToPFJ(horizontalAlignment));
    setTextFittingAutomatic(textFittingAutomatic);
    setTickLabelStaggered(tickLabelStaggered);
    super.resetStyle();
  }

  // the defaults, set by the subclasses from GraphDefaultValues
  protected int textRotation;
  /**
   * This default is a Swing alignment constant, while textRotation is already in m_pfj's terms.
   */
  protected int horizontalAlignment;
  protected boolean textFittingAutomatic;
  protected boolean tickLabelStaggered;
}
