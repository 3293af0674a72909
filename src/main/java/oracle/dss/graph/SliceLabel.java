/*
 * Pie slice label component: text type, rotation and visibility are read from and written to the
 * m_pfj drawing engine, while number formatting lives in a ViewFormat that calls back into
 * formatChanged to force a recalculation. Setters check their range, log bad values through the
 * graph's error handler, and raise a property override flag on success. getStyleXML and
 * getNonstyleXML write these properties to an ObjectNode, and setStyleXML and setNonstyleXML read
 * them back through the same setters. Defaults from GraphDefaultValues are kept in fields so
 * resetStyle can re-apply them.
 */
package oracle.dss.graph;

import oracle.dss.dataView.DataviewFontAttribute;
import oracle.dss.dataView.FontAttribute;
import oracle.dss.dataView.managers.Formattable;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.dataView.managers.ViewFormatCallback;
import oracle.dss.graph.pfj.draw.IdentObj;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

public class SliceLabel extends BaseText implements Visible, UISliceLabel, FontAttribute, Formattable, ViewFormatCallback, DataviewFontAttribute {
  /**
   * Override flag ids passed to setPropertyOverrideFlags and tested with isUserOverrideFlag when
   * style XML is written without allProperties.
   */
  protected static final int ATTR_VISIBLE = 1;
  protected static final int ATTR_TEXTROTATION = 1 << 1;
  protected static final int ATTR_TEXTTYPE = 3;
  /**
   * One past the highest flag id, returned as the style property count.
   */
  protected static final int ATTR_STYLE_MAXID = ATTR_TEXTTYPE + 1;
  /**
   * Defaults captured by initDefaultValues; the live values are held by m_pfj, and these fields
   * are read back only by resetStyle.
   */
  protected int textType;
  protected boolean visible;
  protected int textRotation;
  private static final String m_method_setViewFormat = "setViewFormat(ViewFormat viewFormat)";

  /**
   * Binds to the engine's pie slice label object and wires a fresh ViewFormat to this component
   * and graph so that format edits reach formatChanged.
   */
  public SliceLabel(Graph graph) {
    super(graph);
    m_identObj = m_pfj.getPieSliceLabel();
    m_viewFormat = new ViewFormat();
    m_viewFormat.setViewFormatCallback(this);
    m_viewFormat.setView(m_graph);
    initDefaultValues();
  }

  private void initDefaultValues() {
    fontTypeface = GraphDefaultValues.getSliceLabelFontTypeface();
    fontColor = GraphDefaultValues.getSliceLabelFontColor();
    fontStyle = GraphDefaultValues.getSliceLabelFontStyle();
    fontSize = GraphDefaultValues.getSliceLabelFontSize();
    textType = GraphDefaultValues.getSliceLabelTextType();
    graphProportionalFontSize = GraphDefaultValues.getSliceLabelGraphProportionalFontSize();
    visible = GraphDefaultValues.isSliceLabelVisible();
    textRotation = GraphDefaultValues.getSliceLabelTextRotation();
  }

  /**
   * Replaces only the view format with a new, rewired one; text type, rotation and visibility are
   * left as they are.
   */
  public void resetToDefault() {
    m_viewFormat = new ViewFormat();
    m_viewFormat.setViewFormatCallback(this);
    m_viewFormat.setView(m_graph);
  }



  /**
   * Selects the label of one series/group pair by copying the slice label ident and setting both
   * ids on the copy. Negative ids return false without touching the selection; otherwise the
   * result is true only if the engine's selection afterwards equals the requested object.
   */
  @Override
  public boolean selectObject(int i, int i1) {
    if (i < 0 || i1 < 0) {
      return false;
    }
    IdentObj objectToSelect = new IdentObj(m_identObj);
    objectToSelect.setSeriesID(i);
    objectToSelect.setGroupID(i1);
    m_pfj.setSelection(objectToSelect);
    if (objectToSelect.equals(m_pfj.getSelectionID())) {
      return true;
    }
    return false;
  }


  /**
   * Read from the engine, not from the textType field, so it reflects the current display: 0
   * value, 1 percent, 2 text, 3 text and percent, matching the XML names.
   */
  public int getTextType() {
    return m_pfj.getPieLabelDisplay();
  }

  /**
   * Accepts 0 to 3; anything else, such as 4 or -1, is logged, the display stays as it was and no
   * override flag is set.
   */
  public void setTextType(int i) {
    if (i < 0 || i > 3) {
      m_graph.getErrorHandler().log("invalid text type", "oracle.dss.graph.SliceLabel", "setTextType(int i)");
    } else {
      m_pfj.setPieLabelDisplay(i);
      setPropertyOverrideFlags(ATTR_TEXTTYPE);
    }
  }

  public int getTextRotation() {
    return m_pfj.getTextRotation(m_identObj);
  }

  /**
   * Accepts 0 horizontal, 1 rotated 90 and 2 rotated 270; other values are logged and ignored.
   */
  public void setTextRotation(int i) {
    if (i < 0 || i > 2) {
      m_graph.getErrorHandler().log("invalid value for TextRotation", this.getClass().getName(), "setTextRotation(int rotate)");
    } else {
      m_pfj.setTextRotation(m_identObj, i);
      setPropertyOverrideFlags(ATTR_TEXTROTATION);
    }
  }

  protected ViewFormat m_viewFormat;


  public ViewFormat getViewFormat() {
    return m_viewFormat;
  }

  public void setViewFormat(ViewFormat viewFormat) {
    if (viewFormat == null) {
      m_graph.getErrorHandler().log("invalid ViewFormat", this.getClass().getName(), m_method_setViewFormat);
    } else {
      // Stores the clone rather than the argument, points its callback and view at this label and
      // graph, then asks the engine to recalculate; a null argument is logged and keeps the
      // current format.
      m_viewFormat = (ViewFormat) viewFormat.clone();
      m_viewFormat.setViewFormatCallback(this);
      m_viewFormat.setView(m_graph);
      m_pfj.needRecalc();
    }
  }


  /**
   * Any change reported by the view format only marks the engine for recalculation; the arguments
   * are not examined.
   */
  public void formatChanged(int i, String string, Object object, Object object1) {
    m_pfj.needRecalc();
  }

  public boolean isVisible() {
     // Visible means the engine's pie feeler text display is not 0.
     if (m_pfj.getPieFeelerTextDisplay() == 0) {
       return false;
     } else {
       return true;
     }
  }

  /**
   * Visibility is set through the slice label position. True re-applies the last position other
   * than 0 and false sets it to 0. The override flag is set either way.
   */
  public void setVisible(boolean b) {
    if (b == true) {
      m_graph.getSlice().setLabelPosition(m_graph.getSlice().m_labelPosition);
    } else {
      m_graph.getSlice().setLabelPosition(0);
    }
    setPropertyOverrideFlags(ATTR_VISIBLE);
  }

  @Override
  protected String getComponentName() {
    return "SliceLabel";
  }

  @Override
  protected int getStylePropertyCount() {
    return ATTR_STYLE_MAXID;
  }
    

  /**
   *  Writes the non-style properties, including the view format.
   */
  protected boolean getNonstyleXML(boolean allProperties, ObjectNode node) {
    boolean rf = false;
    rf = super.getNonstyleXML(allProperties, node);
    ObjectNode viewFormatNode = getViewFormat().getXML(allProperties);
    
    // The view format node is added only when getXML returns one, and only then does it make the
    // result true.
    if (viewFormatNode != null) {
      node.addProperty(viewFormatNode);
      rf = true;
    }
    return rf;
  }
  /**
   *  Writes the style properties: text type, visibility and text rotation.
   */
  protected boolean getStyleXML(boolean allProperties, ObjectNode node) {
    boolean rf = false;
    rf = super.getStyleXML(allProperties, node);
    
    // With allProperties every property is written; otherwise only those whose override flag is
    // set, and rf reports whether anything was added.
    if (allProperties) {

      rf = true;

      // A text type outside 0 to 3 writes no textType property, although rf is already true at
      // this point.
      switch (getTextType()) {
        case 2:
          node.addProperty("textType", "LD_TEXT");
          break;
        case 3:
          node.addProperty("textType", "LD_TEXT_PERCENT");
          break;
        case 1:
          node.addProperty("textType", "LD_PERCENT");
          break;
        case 0:
          node.addProperty("textType", "LD_VALUE");
          break;
      }
    } else {
      if(isUserOverrideFlag(ATTR_TEXTTYPE)) {
        rf = true;
        int textType = getTextType();
        if (textType == 0) {
          node.addProperty("textType", "LD_VALUE");
        } else if (textType == 1) {
          node.addProperty("textType", "LD_PERCENT");
        } else if (textType == 2) {
          node.addProperty("textType", "LD_TEXT");
        } else if (textType == 3) {
          node.addProperty("textType", "LD_TEXT_PERCENT");
        }
      }
    }
      
      
    if (allProperties) {
      rf = true;
      node.addProperty("visible", isVisible());
    } else {
      if(isUserOverrideFlag(ATTR_VISIBLE)) {
        rf = true;
        node.addProperty("visible", isVisible());
      }
    }
      
      
    if (allProperties) {
      rf = true;
      // Any rotation other than 0 or 1 is written as TR_HORIZ_ROTATE_270, so the value 2 lands
      // here.
      switch (getTextRotation()) {
        case 0:
          node.addProperty("textRotation", "TR_HORIZ");
          break;
        case 1:
          node.addProperty("textRotation", "TR_HORIZ_ROTATE_90");
          break;
        default:
          node.addProperty("textRotation", "TR_HORIZ_ROTATE_270");
          break;
      }
    } else {
      if(isUserOverrideFlag(ATTR_TEXTROTATION)) {
        rf = true;
        if (getTextRotation() == 0) {
          node.addProperty("textRotation", "TR_HORIZ");
        } else if (getTextRotation() == 1) {
          node.addProperty("textRotation", "TR_HORIZ_ROTATE_90");
        } else {
          node.addProperty("textRotation", "TR_HORIZ_ROTATE_270");
        }
      }
    }
    
    return rf;
  }

    
  /**
   *  set non-style properties, including the view format.
   */
  protected void setNonstyleXML(ObjectNode propertyNode, String dir, int forceInline) {

    // The base class reads its own non-style properties; dir and forceInline are passed only to
    // the view format's setXML.
    super.setNonstyleXML(propertyNode);
    ObjectNode viewFormatNode = propertyNode.getPropertyValueAsObjectNode("ViewFormat", true);

    if (viewFormatNode != null) {
      this.getViewFormat().setXML(viewFormatNode, dir, forceInline);
    }
  }
   
  protected void setStyleXML(ObjectNode propertyNode) {
     
      super.setStyleXML(propertyNode);
      
      
      // Loading goes through the public setters, so each property read here also raises its
      // override flag and is written back later even without allProperties. Unrecognized strings
      // are skipped and leave the current value.
      PropertyNode textTypeNode = propertyNode.getProperty("textType");
      if (textTypeNode != null) {
        String s = textTypeNode.getValueAsString();
        if (s.equals("LD_VALUE")) {
          this.setTextType(0);         
        } else if (s.equals("LD_PERCENT")) {
          this.setTextType(1);
        } else if (s.equals("LD_TEXT")) {
          this.setTextType(2);
        } else if (s.equals("LD_TEXT_PERCENT")) {
          this.setTextType(3);
        }
      }
      
      
      PropertyNode textRotNode = propertyNode.getProperty("textRotation");
      if (textRotNode != null) {
        String s = textRotNode.getValueAsString();
        if (s.equals("TR_HORIZ")) {
          this.setTextRotation(0);         
        } else if (s.equals("TR_HORIZ_ROTATE_90")) {
          this.setTextRotation(1);
        } else if (s.equals("TR_HORIZ_ROTATE_270")) {
          this.setTextRotation(2);
        }
      }
      
      
      // Visibility is applied last, after type and rotation, by way of setLabelPosition on the
      // slice.
      PropertyNode visibleNode = propertyNode.getProperty("visible");
      if (visibleNode != null) {
        boolean visible = visibleNode.getValueAsBoolean();
        setVisible(visible);
      }
      
      
    }
   
   
  /**
   *  reset to defaults
   */
  protected void resetStyle() {
    // Re-applies the defaults captured at construction through the setters, which also set the
    // override flags, before the base class resets its own style.
    setVisible(visible);
    setTextRotation(textRotation);
    setTextType(textType);
    super.resetStyle();
  }

}
