package oracle.dss.graph;

import oracle.dss.graph.pfj.draw.IdentObj;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * Label text for pie slices. The text is set as one prefix string for all slices, and selection
 * works by group ID.
 */
public class PieLabel extends BaseText
{

   /**
    * ATTR_STYLE_MAXID of 2 counts ordinals 0 and 1.
    */
   protected static final int ATTR_VISIBLE = 1;
   protected static final int ATTR_STYLE_MAXID = 2;

   public PieLabel(Graph iGraph)
   {
      super(iGraph);

      m_identObj = m_pfj.getPieLabel();
      // m_text holds the current prefix and starts empty. text holds the configured default that
      // getNonstyleXML compares against.
      m_text = "";

      initDefaultValues();
   }

   private void initDefaultValues()
   {
      text = GraphDefaultValues.getPieLabelText();
      fontTypeface = GraphDefaultValues.getPieLabelFontTypeface();
      fontColor = GraphDefaultValues.getPieLabelFontColor();
      fontStyle = GraphDefaultValues.getPieLabelFontStyle();
      fontSize = GraphDefaultValues.getPieLabelFontSize();
      graphProportionalFontSize = GraphDefaultValues.getPieLabelGraphProportionalFontSize();
   }

   /**
    * Select a portion of the pie label via a groupID.
    *
    * @param seriesID the series ID.  Not used for pie label
    * @param groupID  is the groupID (position) of the pie you want to select.
    * @return true if this groupID has been successfully selected, otherwise false.
    */
   public boolean selectObject(int seriesID, int groupID)
   {
      boolean bOK = false;
      // seriesID is ignored. A negative group ID returns false without changing the selection.
      if (groupID >= 0)
      {

         // Copied so that setting the group ID leaves m_identObj itself unchanged.
         IdentObj io = new IdentObj(m_identObj);
         io.setGroupID(groupID);
         m_pfj.setSelection(io);
         if (io.equals(m_pfj.getSelectionID()))
         {
            bOK = true;
         }
      }
      return bOK;
   }

   /**
    * Get the text/prefix string associated with the slice labels.  The
    * Value label and percent label are added to the end of the string.  If there identical
    * strings for two (or more) groups, then the concatenated string will
    * contain a number, starting at 1, appended to the end of the group name.
    *
    * @return String The prefix text of each label. The value and percent
    * values of the slice will be appended to the text.
    */
   public java.lang.String getText()
   {
      return m_text;
   }

   /**
    * Set the text/prefix string associated with the labels.  The value and percent will
    * be add to the end of the string specified. However, if there are identical strings
    * for two groups of data, then the concatenated string will contain a number starting at
    * 1 appended to the end of the group name.
    *
    * @param newText The prefix text of each label. The value and percent values of the slice will be appended to the
    * text.
    */
   public void setText(java.lang.String newText)
   {
      // A null text is logged and the current text is kept.
      if (newText == null)
      {
         m_graph.getErrorHandler().log("invalid text", this.getClass().toString(), "setText");
         return;
      }

      // Setting text also makes the label visible, but does not raise the visibility override
      // flag.
      m_text = newText;
      m_pfj.setPieBarLabelString(newText);
      m_pfj.setDisplay(m_identObj, true);
   }

   /**
    * Is the PieLabel to be visible or not?  A true result means that it is
    * visible, a false result means that it is not visible.
    *
    * @return boolean The PieLabel is visible or not. If true, then the
    * PieLabel is visible, otherwise (false) it is not visible.
    */
   public boolean isVisible()
   {
      return m_pfj.getDisplay(m_identObj);
   }

   /**
    * Set the label to be visible.
    *
    * @param boolean visible Pass in true to make the label visible, false makes it invisible.
    */
   public void setVisible(boolean visible)
   {
      m_pfj.setDisplay(m_identObj, visible);
      setPropertyOverrideFlags(ATTR_VISIBLE);
   }

   /**
    * Get the name of this class of component.  It can be used as part of a
    * property, as in "TitleLeft", "PlotAreaRight", or simply as "PieLabel".
    *
    * @return the component name
    */
   protected String getComponentName()
   {
      return "PieLabel";
   }

   /**
    * Returns this object's number of style properties. The default of zero
    * indicates no support for style.
    *
    * @return the number of style properties with maximum ordinal value
    */
   protected int getStylePropertyCount()
   {
      return ATTR_STYLE_MAXID;
   }

   /**
    * Get the user specific XML for this object.  Only those properties whose
    * values are different than the defaults as specified by the configuration,
    * will be output.
    *
    * @param all          output all properties whether different than the
    * default or not
    * @param node         the node into which the info is populated
    * @return true if there is information
    */
   protected boolean getNonstyleXML(boolean all, ObjectNode node)
   {
      boolean result = super.getNonstyleXML(all, node);

      // text
      if (all || !text.equals(getText()))
      {
         node.addProperty("text", getText());
         result = true;
      }

      return result;
   }

   /**
    * Set the user specific XML for this object.
    *
    * @param node         the node from which the info is retrieved
    */
   protected void setNonstyleXML(ObjectNode node)
   {
      // Base class properties are read first, then the text.
      super.setNonstyleXML(node);

      // text
      PropertyNode textNode = node.getProperty("text");
      if (textNode != null)
      {
         setText(textNode.getValueAsString());
      }
   }

   /**
    * Get the style XML for this object.
    *
    * @param all          output all properties whether or not overridden
    * @param node         the node into which the style info is populated
    * @return true if there is style information
    */
   protected boolean getStyleXML(boolean all, ObjectNode node)
   {
      // Starts from whatever the base class wrote, so result is true if either level added a
      // property.
      boolean result = super.getStyleXML(all, node);

      // visible
      if (all || isUserOverrideFlag(ATTR_VISIBLE))
      {
         node.addProperty("visible", isVisible());
         result = true;
      }

      return result;
   }

   /**
    * Set the style who's parent is the given node
    *
    * @param node         the style node
    */
   protected void setStyleXML(ObjectNode node)
   {
      // Base style is applied before visibility.
      super.setStyleXML(node);

      // visible
      PropertyNode visibleNode = node.getProperty("visible");
      if (visibleNode != null)
      {
         setVisible(visibleNode.getValueAsBoolean());
      }
   }

   protected void resetStyle()
   {
      // Visibility is set directly rather than through setVisible, so the reset does not mark it
      // as overridden.
      m_pfj.setDisplay(m_identObj, GraphDefaultValues.isPieLabelVisible());
      super.resetStyle();
   }

   protected String m_text;
   // these members are intended for XML support
   protected String text;


}
