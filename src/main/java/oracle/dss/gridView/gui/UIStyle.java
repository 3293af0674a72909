/*
 * Holds the style of a data view grid: a name, an ID, a type, two gridline flags and seven
 * UIComponentStyle parts (row header, column header, data body, title, subtitle, footnote and page
 * control). getXMLAsString builds an ObjectNode through getObjectNode, where each part adds its
 * own child node by calling getXML. setXMLAsString does the reverse and passes each child node to
 * the matching part's setXML, so the part objects already present are updated in place. Both XML
 * paths dereference every part, so the part fields must be non-null before either path is used.
 * Persistence attributes are kept apart in m_attrs and are stamped with TYPE whenever they are
 * read.
 */
package oracle.dss.gridView.gui;

import java.awt.Color;
import java.util.Hashtable;

import oracle.dss.util.persistence.AggregateInfo;
import oracle.dss.util.persistence.BIPersistenceException;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.PersistableAttributes;
import oracle.dss.util.xml.BIIOException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;
import oracle.dss.util.xml.XMLObjectReader;
import oracle.dss.util.xml.XMLObjectWriter;

/**
 * <p>Description: <code>UIStyle</code> is an object that holds all style information for a dataview grid.</p>
 */
public class UIStyle implements Persistable {

    /**
     * Chains to the five-argument constructor with null name, ID and type, both gridlines on, and
     * the default font and colour values for every part.
     */
    public UIStyle() {
        this(null, null, null, true, true);
    }

    /**
     * Each part gets its own new UIComponentStyle built from the same defaults (size 12, "Dialog",
     * black on white, no underline or strikethrough). Because the instances are separate, a change
     * to one part's style does not show up in another part.
     */
    public UIStyle(String name, String id, String type, boolean verticalGridlines, boolean horizontalGridlines) {
        m_name = name;
        m_id = id;
        m_type = type;
        m_isVerticalGridlines = verticalGridlines;
        m_isHorizontalGridlines = horizontalGridlines;
        m_rowHeader = new UIComponentStyle("row header", FONT_SIZE, FONT_NAME, FONT_STYLE, FOREGROUND_COLOR, BACKGROUND_COLOR, UNDERLINE, STRIKETHROUGH);
        m_columnHeader = new UIComponentStyle("column header", FONT_SIZE, FONT_NAME, FONT_STYLE, FOREGROUND_COLOR, BACKGROUND_COLOR, UNDERLINE, STRIKETHROUGH);
        m_databody = new UIComponentStyle("data body", FONT_SIZE, FONT_NAME, FONT_STYLE, FOREGROUND_COLOR, BACKGROUND_COLOR, UNDERLINE, STRIKETHROUGH);
        m_title = new UIComponentStyle("title", FONT_SIZE, FONT_NAME, FONT_STYLE, FOREGROUND_COLOR, BACKGROUND_COLOR, UNDERLINE, STRIKETHROUGH);
        m_subtitle = new UIComponentStyle("subtitle", FONT_SIZE, FONT_NAME, FONT_STYLE, FOREGROUND_COLOR, BACKGROUND_COLOR, UNDERLINE, STRIKETHROUGH);
        m_footnote = new UIComponentStyle("footnote", FONT_SIZE, FONT_NAME, FONT_STYLE, FOREGROUND_COLOR, BACKGROUND_COLOR, UNDERLINE, STRIKETHROUGH);
        m_pageControl = new UIComponentStyle("page control", FONT_SIZE, FONT_NAME, FONT_STYLE, FOREGROUND_COLOR, BACKGROUND_COLOR, UNDERLINE, STRIKETHROUGH);
    }

    /**
     * Stores the given part styles exactly as passed. Unlike the part setters, it does not filter
     * out null. Callers should therefore pass non-null parts, because getObjectNode and
     * setXMLAsString call methods on every part.
     */
    public UIStyle(String name, String id, String type, boolean verticalGridlines, boolean horizontalGridlines
            , UIComponentStyle rowHeader, UIComponentStyle columnHeader, UIComponentStyle databody, UIComponentStyle title, UIComponentStyle subtitle, UIComponentStyle footnote, UIComponentStyle pageControl) {
        m_name = name;
        m_id = id;
        m_type = type;
        m_isVerticalGridlines = verticalGridlines;
        m_isHorizontalGridlines = horizontalGridlines;
        m_rowHeader = rowHeader;
        m_columnHeader = columnHeader;
        m_databody = databody;
        m_title = title;
        m_subtitle = subtitle;
        m_footnote = footnote;
        m_pageControl = pageControl;
    }


    public void setName(String name) {
        m_name = name;
    }

    public String getName() {
        return m_name;
    }

    public void setID(String id) {
        m_id = id;
    }

    public String getID() {
        return m_id;
    }

    public void setType(String type) {
        m_type = type;
    }

    public String getType() {
        return m_type;
    }

    public void setVerticalGridlines(boolean bool) {
        m_isVerticalGridlines = bool;
    }

    public boolean isVerticalGridlines() {
        return m_isVerticalGridlines;
    }

    public void setHorizontalGridlines(boolean bool) {
        m_isHorizontalGridlines = bool;
    }

    public boolean isHorizontalGridlines() {
        return m_isHorizontalGridlines;
    }

    /**
     * Does nothing with the table, so initialization leaves all current values as they are.
     */
    public void initialize(Hashtable hashtable) {
    }

    /**
     * Returns null, so no aggregated child components are reported for persistence.
     */
    public AggregateInfo[] getPersistableComponents() {
        return null;
    }

    public void setPersistableComponents(AggregateInfo[] aggregates) {
    }

    /**
     * Starts from a clone of m_attrs, or from an empty set when none has been stored, so the merge
     * never alters m_attrs itself. The caller's map is merged next, and the object type is set to
     * TYPE last, so a type carried in attributeMap cannot survive. For example, passing null with
     * no stored attributes returns an empty set whose type is "Style".
     */
    public PersistableAttributes getPersistableAttributes(PersistableAttributes attributeMap) {
        PersistableAttributes result = null;
        if (m_attrs == null) {
            result = new PersistableAttributes();
        } else {
            result = (PersistableAttributes)m_attrs.clone();
        }
        if (attributeMap != null) {
            result.merge(attributeMap);
        }
        result.setObjectType(TYPE);
        return result;
    }

    /**
     * Keeps the given reference without copying it. Passing null makes the next
     * getPersistableAttributes start again from an empty set.
     */
    public void setPersistableAttributes(PersistableAttributes attributeSet) {
        m_attrs = attributeSet;
    }

    /**
     * A null argument is ignored and the current style is kept. The same holds for every part
     * setter below, so setters alone can never make a part null.
     */
    public void setRowHeaderStyle(UIComponentStyle style) {
        if (style != null)
            this.m_rowHeader = style;
    }

    public UIComponentStyle getRowHeaderStyle() {
        return this.m_rowHeader;
    }

    public void setColumnHeaderStyle(UIComponentStyle style) {
        if (style != null)
            this.m_columnHeader = style;
    }

    public UIComponentStyle getColumnHeaderStyle() {
        return this.m_columnHeader;
    }

    public void setDatabodyStyle(UIComponentStyle style) {
        if (style != null)
            this.m_databody = style;
    }

    public UIComponentStyle getDatabodyStyle() {
        return this.m_databody;
    }

    public void setTitleStyle(UIComponentStyle style) {
        if (style != null)
            this.m_title = style;
    }

    public UIComponentStyle getTitleStyle() {
        return this.m_title;
    }

    public void setSubtitleStyle(UIComponentStyle style) {
        if (style != null)
            this.m_subtitle = style;
    }

    public UIComponentStyle getSubtitleStyle() {
        return this.m_subtitle;
    }

    public void setFootnoteStyle(UIComponentStyle style) {
        if (style != null)
            this.m_footnote = style;
    }

    public UIComponentStyle getFootnoteStyle() {
        return this.m_footnote;
    }

    public void setPageControlStyle(UIComponentStyle style) {
        if (style != null)
            this.m_pageControl = style;
    }

    public UIComponentStyle getPageControlStyle() {
        return this.m_pageControl;
    }

    /**
     * Writes the XML with indent mode 1. A BIIOException from the writer is turned into a null
     * return rather than thrown, so callers must check for null.
     */
    public String getXMLAsString() throws BIPersistenceException {
       XMLObjectWriter writer = new XMLObjectWriter();
        try {
            writer.setIndentMode(1);
            writer.writeObjectNode(getObjectNode());
            return writer.toString();
        }
        catch (BIIOException ex) {
            return null;
        }

    }

    /**
     * Writes the scalar values as properties, then adds part nodes in this order: title, subtitle,
     * footnote, page control, column header, row header, data body. Each part names its node with
     * the key passed to getXML, and that key is the one setXMLAsString looks up. A part that
     * returns a null node is left out of the output.
     */
    private ObjectNode getObjectNode() {
        ObjectNode root = new ObjectNode(UI_STYLE);
        root.addProperty(NAME_PROPERTY, getName());
        root.addProperty(ID_PROPERTY, getID());
        root.addProperty(TYPE_PROPERTY, getType());
        root.addProperty(HORIZONTAL_GRIDLINE_PROPERTY, isHorizontalGridlines());
        root.addProperty(VERTICAL_GRIDLINE_PROPERTY, isVerticalGridlines());
        
        ObjectNode tit = (getTitleStyle().getXML(TITLE_COMPONENT));
        if(tit != null)
            root.addProperty(tit);
         ObjectNode sub = (getSubtitleStyle().getXML(SUBTITLE_COMPONENT));
         if (sub != null)
             root.addProperty(sub);
         ObjectNode foot = (getFootnoteStyle().getXML(FOOTNOTE_COMPONENT));
         if (foot != null)
             root.addProperty(foot);
         ObjectNode page = (getPageControlStyle().getXML(PAGE_CONTROL_COMPONENT));
         if (page != null)
             root.addProperty(page);

         ObjectNode column = (getColumnHeaderStyle().getXML(COLUMN_HEADER_COMPONENT));
         if (column != null)
             root.addProperty(column);
         ObjectNode row = (getRowHeaderStyle().getXML(ROW_HEADER_COMPONENT));
         if (row != null)
             root.addProperty(row);
         ObjectNode databody = (getDatabodyStyle().getXML(DATABODY_COMPONENT));
         if (databody != null)
             root.addProperty(databody);
        return root;
    }

    /**
     * Returns false if readObjectNode throws any Exception, and in that case no field is changed.
     * Properties absent from the XML keep their current values. Boolean gridline flags are read
     * with getValueAsBoolean to match how they are written.
     */
    public boolean setXMLAsString(String xmlString) throws BIPersistenceException {
  XMLObjectReader reader = new XMLObjectReader(xmlString);
      ObjectNode root = null;
      try {
          root = reader.readObjectNode();
      }
      catch (Exception ex) {
            return false;
      }
      PropertyNode property = null;
      property = root.getProperty(NAME_PROPERTY);
      if(property != null)
          setName(property.getValueAsString());

      property = root.getProperty(ID_PROPERTY);
      if(property != null)
          setID(property.getValueAsString());

      property = root.getProperty(TYPE_PROPERTY);
      if(property != null)
          setType(property.getValueAsString());

      property = root.getProperty(HORIZONTAL_GRIDLINE_PROPERTY);
      if(property != null)
          setHorizontalGridlines(property.getValueAsBoolean());

      property = root.getProperty(VERTICAL_GRIDLINE_PROPERTY);
      if(property != null)
          setVerticalGridlines(property.getValueAsBoolean());
      
         // Part nodes are fetched by key, so reading them in a different order from getObjectNode
         // has no effect. Each node is applied through setXML on the existing part object instead
         // of replacing it.
         ObjectNode sn = root.getPropertyValueAsObjectNode(TITLE_COMPONENT, true);
         if(sn != null)
             getTitleStyle().setXML(sn);
         sn = root.getPropertyValueAsObjectNode(SUBTITLE_COMPONENT, true);
         if(sn != null)
             getSubtitleStyle().setXML(sn);
         sn = root.getPropertyValueAsObjectNode(FOOTNOTE_COMPONENT, true);
         if(sn != null)
             getFootnoteStyle().setXML(sn);
         sn = root.getPropertyValueAsObjectNode(ROW_HEADER_COMPONENT, true);
         if(sn != null)
             getRowHeaderStyle().setXML(sn);
         sn = root.getPropertyValueAsObjectNode(COLUMN_HEADER_COMPONENT, true);
         if(sn != null)
             getColumnHeaderStyle().setXML(sn);
         sn = root.getPropertyValueAsObjectNode(DATABODY_COMPONENT, true);
         if(sn != null)
             getDatabodyStyle().setXML(sn);
         sn = root.getPropertyValueAsObjectNode(PAGE_CONTROL_COMPONENT, true);
         if(sn != null)
             getPageControlStyle().setXML(sn);

       // Returns true once parsing succeeds, even when the root node holds none of the expected
       // properties.
       return true;
    }

    /**
     * Name, ID and type may be null. A null value is passed to addProperty like any other value.
     */
    private String m_name;
    private String m_id;
    private String m_type;
    private boolean m_isVerticalGridlines;
    private boolean m_isHorizontalGridlines;
    /**
     * Part styles; the setters keep these non-null, and the XML methods depend on that.
     */
    private UIComponentStyle m_rowHeader;
    private UIComponentStyle m_columnHeader;
    private UIComponentStyle m_databody;
    private UIComponentStyle m_title;
    private UIComponentStyle m_subtitle;
    private UIComponentStyle m_footnote;
    private UIComponentStyle m_pageControl;


    /**
     * Defaults shared by all seven parts built in the five-argument constructor; editing one value
     * here changes every part at once.
     */
    private static final int FONT_SIZE = 12;
    private static final String FONT_NAME = "Dialog";
    private static final int FONT_STYLE = 0;
    private static final Color FOREGROUND_COLOR = Color.black;
    private static final Color BACKGROUND_COLOR = Color.white;
    private static final boolean UNDERLINE = false;
    private static final boolean STRIKETHROUGH = false;

    /**
     * Object type written into every PersistableAttributes that getPersistableAttributes returns.
     */
    public static final String TYPE = "Style";
    /**
     * Marked transient, so Java serialization leaves it out.
     */
    protected transient PersistableAttributes m_attrs = null;

    /**
     * Element and property names used in the XML. Reading and writing must use the same keys, so
     * renaming one stops setXMLAsString from finding values written under the old name.
     */
    private static final String UI_STYLE = "UISTYLE";
    private static final String NAME_PROPERTY = "Name";
    private static final String ID_PROPERTY = "ID";
    private static final String TYPE_PROPERTY = "Type";
    private static final String HORIZONTAL_GRIDLINE_PROPERTY = "HorizontalGridLine";
    private static final String VERTICAL_GRIDLINE_PROPERTY = "VerticalGridLine";
    private static final String TITLE_COMPONENT = "TITLECOMPONENT";
    private static final String SUBTITLE_COMPONENT = "SUBTITLECOMPONENT";
    private static final String FOOTNOTE_COMPONENT = "FOOTNOTECOMPONENT";
    private static final String PAGE_CONTROL_COMPONENT = "PAGECONTROLCOMPONENT";
    private static final String COLUMN_HEADER_COMPONENT = "COLUMNHEADERCOMPONENT";
    private static final String ROW_HEADER_COMPONENT = "ROWHEADERCOMPONENT";
    private static final String DATABODY_COMPONENT = "DATABODYCOMPONENT";
}
