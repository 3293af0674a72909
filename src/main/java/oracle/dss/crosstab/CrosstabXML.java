/*
 * Converts crosstab display settings between a CrosstabAttributes object and an XML object tree
 * built from ObjectNode, ContainerNode and PropertyNode. setXML reads a node's scalar properties
 * and child nodes into the wrapped attributes, and hands sub-components such as headers, databody,
 * titles, paging, totals, the style, format and sizing managers, UI formats and the view format to
 * their own readers. getObjectNode walks the same items in the same order to build a node; unless
 * all is true, each crosstab scalar is written only when it differs from its d_ default.
 * resetCrosstabXML applies those stored defaults back to the attributes. All three methods share
 * the _crosstab reference and the d_ fields that initDefaults fills during construction.
 */
package oracle.dss.crosstab;

import java.util.Enumeration;
import java.util.Vector;

import oracle.dss.crosstab.managers.CrosstabRuleSizing;
import oracle.dss.dataView.BaseTitleAttributes;
import oracle.dss.dataView.PagingControlAttributes;
import oracle.dss.gridView.GridViewCommon;
import oracle.dss.gridView.GridViewDatabodyAttributes;
import oracle.dss.gridView.GridViewDatabodyStyleManager;
import oracle.dss.gridView.GridViewFormatManager;
import oracle.dss.gridView.GridViewHeaderAttributes;
import oracle.dss.gridView.GridViewHeaderStyleManager;
import oracle.dss.gridView.GridViewXML;
import oracle.dss.gridView.UIFormat;
import oracle.dss.gridView.managers.GridViewDatabodyRuleStyles;
import oracle.dss.gridView.managers.GridViewHeaderRuleStyles;
import oracle.dss.gridView.managers.GridViewRuleFormatter;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * An extention to <code>{@link GridViewXML}</code> to support XML conversion for
 * <code>{@link CrosstabAttributes}</code>.
 *
 */
public class CrosstabXML extends GridViewXML
{

  /**
   * An XML identifier String for the row <code>{@link oracle.dss.crosstab.Total Total}</code> component.
   */
  public static final String ROWTOTAL_NAME = "RowTotal";
  /**
   * An XML identifier String for the column <code>{@link oracle.dss.crosstab.Total Total}</code> component.
   */
  public static final String COLUMNTOTAL_NAME = "ColumnTotal";
  /**
   * The version written to the XML of the CrosstabXML object.
   */
  public static final String m_version = "3.2.0.21";

  /** A keyword for accessing the XML representation of {@link CrosstabAttributes#getAutoIndent getAutoIndent()}. */
  public static final String a_autoIndent = "autoIndent";
  /** A keyword for accessing the XML representation of {@link CrosstabAttributes#isBodyHighlighterVisible isBodyHighlighterVisible()}. */
  public static final String a_bodyHighlighterVisible = "bodyHighlighterVisible";
  /** A keyword for accessing the XML representation of {@link CrosstabAttributes#setColumnHeaderGridVisible setColumnHeaderGridVisible()} and {@link CrosstabAttributes#isColumnHeaderGridVisible isColumnHeaderGridVisible()}. */
  protected static final String a_columnHeaderGridVisible = "columnHeaderGridVisible";
  /** A keyword for accessing the XML representation of {@link CrosstabAttributes#isColumnHighlighterVisible isColumnHighlighterVisible()}. */
  public static final String a_columnHighlighterVisible = "columnHighlighterVisible";
  /** A keyword for accessing the XML representation of the corner component color. */
  public static final String a_cornerComponentColor = "cornerComponentColor";
  /** A keyword for accessing the XML representation of {@link CrosstabAttributes#getHighlighterSize getHighlighterSize()}. */
  public static final String a_highlighterSize = "highlighterSize";
  /** A keyword for accessing the XML representation of {@link CrosstabAttributes#isIndentEnabled isIndentEnabled()}. */
  public static final String a_indentEnabled = "indentEnabled";
  /** A keyword for accessing the XML representation of {@link CrosstabAttributes#isMeasurePivotLabelTextDisplayed isMeasurePivotLabelTextDisplayed()}. */
  protected static final String a_measurePivotLabelTextDisplayed = "measurePivotLabelTextDisplayed";
  /** A keyword for accessing the XML representation of {@link CrosstabAttributes#isOutline isOutline()}. */
  public static final String a_outline = "outline";
  /** A keyword for accessing the XML representation of {@link CrosstabAttributes#isPivotLabelVisible isPivotLabelVisible()}. */
  public static final String a_pivotLabelVisible = "pivotLabelVisible";
  /** A keyword for accessing the XML representation of {@link CrosstabAttributes#getReorderType getReorderType()}. */
  public static final String a_reorderType = "reorderType";
  /** A keyword for accessing the XML representation of {@link CrosstabAttributes#setRowHeaderGridVisible setRowHeaderGridVisible()} and {@link CrosstabAttributes#isRowHeaderGridVisible isRowHeaderGridVisible()}. */
  protected static final String a_rowHeaderGridVisible = "rowHeaderGridVisible";
  /** A keyword for accessing the XML representation of {@link CrosstabAttributes#isRowHighlighterVisible isRowHighlighterVisible()}. */
  public static final String a_rowHighlighterVisible = "rowHighlighterVisible";
  /** A keyword for accessing the XML representation of {@link CrosstabAttributes#isSwapMembersAllowed isSwapMembersAllowed()}. */
  public static final String a_swapMembersAllowed = "swapMembersAllowed";
  /** A keyword for accessing the XML representation of {@link CrosstabAttributes#isManualRowHeaderColumnSizingEnabled isManualRowHeaderColumnSizingEnabled()}. */
  public static final String a_manualRowHeaderColumnSizingEnabled = "manualRowHeaderColumnSizingEnabled";
  /** A keyword for accessing the XML representation of {@link CrosstabAttributes#isManualColumnHeaderRowSizingEnabled isManualColumnHeaderRowSizingEnabled()}. */
  public static final String a_manualColumnHeaderRowSizingEnabled = "manualColumnHeaderRowSizingEnabled";

  /** Default value for <code>{@link CrosstabAttributes#getAutoIndent getAutoIndent()}</code>. */
  protected int d_autoIndent;
  /** Default value for <code>{@link CrosstabAttributes#isBodyHighlighterVisible isBodyHighlighterVisible()}</code>. */
  protected boolean d_bodyHighlighterVisible;
  /** Default value for <code>{@link CrosstabAttributes#isColumnHeaderGridVisible isColumnHeaderGridVisible()}</code>. */
  protected boolean d_columnHeaderGridVisible;
  /** Default value for <code>{@link CrosstabAttributes#isColumnHighlighterVisible isColumnHighlighterVisible()}</code>. */
  protected boolean d_columnHighlighterVisible;
  /** Default value for <code>{@link CrosstabAttributes#getHighlighterSize getHighlighterSize()}</code>. */
  protected int d_highlighterSize;
  /** Default value for <code>{@link CrosstabAttributes#isIndentEnabled isIndentEnabled()}</code>. */
  protected boolean d_indentEnabled;
   /** Default value for <code>{@link CrosstabAttributes#isMeasurePivotLabelTextDisplayed isMeasurePivotLabelTextDisplayed()}</code>. */
  protected boolean d_measurePivotLabelTextDisplayed;
  /** Default value for <code>{@link CrosstabAttributes#isOutline isOutline()}</code>. */
  protected boolean d_outline;
  /** Default value for <code>{@link CrosstabAttributes#isPivotLabelVisible isPivotLabelVisible()}</code>. */
  protected boolean d_pivotLabelVisible;
  /** Default value for <code>{@link CrosstabAttributes#getReorderType getReorderType()}</code>. */
  protected int d_reorderType;
  /** Default value for <code>{@link CrosstabAttributes#isRowHeaderGridVisible isRowHeaderGridVisible()}</code>. */
  protected boolean d_rowHeaderGridVisible;
  /** Default value for <code>{@link CrosstabAttributes#isRowHighlighterVisible isRowHighlighterVisible()}</code>. */
  protected boolean d_rowHighlighterVisible;
  /** Default value for <code>{@link CrosstabAttributes#isSwapMembersAllowed isSwapMembersAllowed()}</code>. */
  protected boolean d_swapMembersAllowed;
  /** Default value for <code>{@link CrosstabAttributes#isManualRowHeaderColumnSizingEnabled isManualRowHeaderColumnSizingEnabled()}</code>. */
  protected boolean d_manualRowHeaderColumnSizingEnabled;
  /** Default value for <code>{@link CrosstabAttributes#isManualColumnHeaderRowSizingEnabled isManualColumnHeaderRowSizingEnabled()}</code>. */
  protected boolean d_manualColumnHeaderRowSizingEnabled;

  /**
   * The XML value for a <code>{@link CrosstabAttributes#getReorderType getReorderType()}</code> of 0.
   */
  public final static String no_reorder = "NO_REORDER";
  /**
   * The XML value for a <code>{@link CrosstabAttributes#getReorderType getReorderType()}</code> of 1.
   */
  public final static String reorder_measure_dimension = "REORDER_MEASURE_DIMENSION";
  /**
   * The XML value for a <code>{@link CrosstabAttributes#getReorderType getReorderType()}</code> of 2.
   */
  public final static String reorder_all_dimensions = "REORDER_ALL_DIMENSIONS";

  /**
   * The attributes object that every read, write and reset here acts on directly. The constructor
   * sets it to the same instance it passes to the superclass, so the inherited steps and the
   * crosstab steps work on one shared state.
   */
  private CrosstabAttributes _crosstab;

  /**
   * Constructs a new CrosstabXML Object
   * @param crosstab The CrosstabAttributes Object
   */
  public CrosstabXML(CrosstabAttributes crosstab)
  {
    // The superclass gets the attributes first, then this class keeps its own reference. The
    // defaults are loaded last, once _crosstab is assigned.
    super (crosstab);

    _crosstab = crosstab;

    // initDefaults can be overridden and is called from inside the constructor, so a subclass
    // override runs before that subclass's own field initializers. The d_ values must be set here
    // because getObjectNode compares against them and resetCrosstabXML applies them.
    initDefaults(new CrosstabDefaultValues());
  }

  /**
   * Initializes internal defaults from respective defaults in
   * <code>{@link CrosstabDefaultValues}</code>
   * @param defaults The CrosstabDefaultValues
   */
  protected void initDefaults(CrosstabDefaultValues defaults)
  {
    super.initDefaults(defaults);
    // The superclass reads its inherited defaults from the object passed in, but every crosstab
    // field below comes from a static getter. Each value set here is the baseline that
    // getObjectNode diffs against and resetCrosstabXML restores. A new crosstab property therefore
    // needs a field, a line here, a read in setXML, a write in getObjectNode and a line in
    // resetCrosstabXML.
    d_autoIndent = CrosstabDefaultValues.getAutoIndent();
    d_bodyHighlighterVisible = CrosstabDefaultValues.isBodyHighlighterVisible();
    d_columnHeaderGridVisible = CrosstabDefaultValues.isColumnHeaderGridVisible();
    d_columnHighlighterVisible = CrosstabDefaultValues.isColumnHighlighterVisible();
    d_highlighterSize = CrosstabDefaultValues.getHighlighterSize();
    d_indentEnabled = CrosstabDefaultValues.isIndentEnabled();
    d_measurePivotLabelTextDisplayed = CrosstabDefaultValues.isMeasurePivotLabelTextDisplayed();
    d_outline = CrosstabDefaultValues.isOutline();
    d_pivotLabelVisible = CrosstabDefaultValues.isPivotLabelVisible();
    d_reorderType = CrosstabDefaultValues.getReorderType();
    d_rowHeaderGridVisible = CrosstabDefaultValues.isRowHeaderGridVisible();
    d_rowHighlighterVisible = CrosstabDefaultValues.isRowHighlighterVisible();
    d_swapMembersAllowed = CrosstabDefaultValues.isSwapMembersAllowed();
    d_manualRowHeaderColumnSizingEnabled = CrosstabDefaultValues.isManualRowHeaderColumnSizingEnabled();
    d_manualColumnHeaderRowSizingEnabled = CrosstabDefaultValues.isManualColumnHeaderRowSizingEnabled();
  }

  /**
   * Initializes the CrosstabAttributes Object from an
   * <code>{@link oracle.dss.util.xml.ObjectNode}</code>.
   * @param node The node to read from
   * @param context The context   */
  public void setXML(ObjectNode node, int context)
  {
    // Inherited properties are applied first, through the overload that takes no context, before
    // any crosstab-specific key is read.
    super.setXML(node);
    PropertyNode pn = null;
    Enumeration e = null;
    //initialize with current version
    String srcversion = m_version;
    //get source version if any
    pn = node.getProperty("version");
    // A node with no version property is treated as written by the current m_version. The resolved
    // string goes to each sub-component reader below that accepts a version.
    if(pn != null)
    {
        srcversion = pn.getValueAsString();
    }
    // Every scalar below follows one rule: an absent property leaves the current attribute value
    // as it is. A partial node therefore overrides only the keys it names and does not reset the
    // rest to defaults.
    pn = node.getProperty(a_manualRowHeaderColumnSizingEnabled);
    if (pn != null)
        _crosstab.setManualRowHeaderColumnSizingEnabled(pn.getValueAsBoolean());

    pn = node.getProperty(a_manualColumnHeaderRowSizingEnabled);
    if (pn != null)
        _crosstab.setManualColumnHeaderRowSizingEnabled(pn.getValueAsBoolean());

    pn = node.getProperty(a_autoIndent);
    if (pn != null)
      _crosstab.setAutoIndent(pn.getValueAsInteger());

    pn = node.getProperty(a_bodyHighlighterVisible);
    if (pn != null)
      _crosstab.setBodyHighlighterVisible(pn.getValueAsBoolean());

    pn = node.getProperty(a_columnHeaderGridVisible);
    if (pn != null)
      _crosstab.setColumnHeaderGridVisible(pn.getValueAsBoolean());

    pn = node.getProperty(a_columnHighlighterVisible);
    if (pn != null)
      _crosstab.setColumnHighlighterVisible(pn.getValueAsBoolean());

    pn = node.getProperty(a_highlighterSize);
    if (pn != null)
      _crosstab.setHighlighterSize(pn.getValueAsInteger());

    pn = node.getProperty(a_indentEnabled);
    if (pn != null)
      _crosstab.setIndentEnabled(pn.getValueAsBoolean());

    pn = node.getProperty(a_measurePivotLabelTextDisplayed);
    if (pn != null)
      _crosstab.setMeasurePivotLabelTextDisplayed(pn.getValueAsBoolean());

    pn = node.getProperty(a_outline);
    if (pn != null)
      _crosstab.setOutline(pn.getValueAsBoolean());

    pn = node.getProperty(a_pivotLabelVisible);
    if (pn != null)
      _crosstab.setPivotLabelVisible(pn.getValueAsBoolean());

    pn = node.getProperty(a_reorderType);
    if (pn != null)
    {
      // The string is matched exactly against the three keywords. For example,
      // "REORDER_ALL_DIMENSIONS" sets type 2. Any other string leaves the reorder type unchanged.
      String reorder = pn.getValueAsString();
      if (reorder.equals(no_reorder))
        _crosstab.setReorderType(0);
      else if (reorder.equals(reorder_measure_dimension))
        _crosstab.setReorderType(1);
      else if (reorder.equals(reorder_all_dimensions))
        _crosstab.setReorderType(2);
    }

    pn = node.getProperty(a_rowHeaderGridVisible);
    if (pn != null)
      _crosstab.setRowHeaderGridVisible(pn.getValueAsBoolean());

    pn = node.getProperty(a_rowHighlighterVisible);
    if (pn != null)
      _crosstab.setRowHighlighterVisible(pn.getValueAsBoolean());

    pn = node.getProperty(a_swapMembersAllowed);
    if (pn != null)
      _crosstab.setSwapMembersAllowed(pn.getValueAsBoolean());

    //<ColumnHeader/>
    ObjectNode objnode = node.getPropertyValueAsObjectNode("ColumnHeader", true);
    // The component is fetched by numeric ID and cast before its reader runs. The cast requires
    // that ID to return a GridViewHeaderAttributes; otherwise a ClassCastException ends the rest
    // of setXML.
    if (objnode != null)
      ((GridViewHeaderAttributes)_crosstab.getComponentFromID(10)).setXML(objnode, srcversion, context);

     //<ColumnTotal/>
    objnode = node.getPropertyValueAsObjectNode(COLUMNTOTAL_NAME, true);
    // The ColumnTotal wrapper by itself is not enough. It must hold a nested Total node, or
    // nothing is built and any existing column total is kept.
    if (objnode != null &&
        objnode.getPropertyValueAsObjectNode("Total", true) != null)
    {
        // A fresh Total is filled from the nested node and installed at slot 0, replacing the
        // previous column total. The row total does the same at slot 1.
        Total column = new Total();

        column.setXML(objnode.getPropertyValueAsObjectNode("Total", true));
        _crosstab.setTotal(0, column);
    }

    //<Databody/>
    objnode = node.getPropertyValueAsObjectNode("Databody", true);
    if (objnode != null)
      ((GridViewDatabodyAttributes)_crosstab.getComponentFromID(9)).setXML(objnode, srcversion, context);

    //<DatabodyStyleManager/>
    ContainerNode conode = node.getContainer("DatabodyStyleManager");

    if (conode != null)
    {
        // When no databody style manager is installed, a rule-based one is created so the node has
        // a target. When a different kind of manager is already installed, the instanceof test
        // below fails and the node is skipped without error.
        if(_crosstab.getGridViewDatabodyStyleManager() == null)
            _crosstab.setGridViewDatabodyStyleManager(new GridViewDatabodyRuleStyles());

        // This converter's context is pushed into the manager before its setXML runs. The
        // attributes object is passed as the GridViewCommon owner, so it must also implement
        // GridViewCommon.
        if (_crosstab.getGridViewDatabodyStyleManager() instanceof GridViewDatabodyRuleStyles)
        {
            ((GridViewDatabodyRuleStyles)_crosstab.getGridViewDatabodyStyleManager()).setContext(m_context);
            ((GridViewDatabodyRuleStyles) _crosstab.getGridViewDatabodyStyleManager()).setXML(conode, (GridViewCommon)_crosstab, srcversion, context);
        }
    }

    //<DataviewFootnote/>
    objnode = node.getPropertyValueAsObjectNode("DataviewFootnote", true);
    // Footnote, subtitle and title each map to a fixed component ID. Each is read only when its
    // node is present; an absent node leaves that component unchanged.
    if (objnode != null)
      ((BaseTitleAttributes)_crosstab.getComponentFromID(8)).setXML(objnode, srcversion, context);

    //<DataviewSubtitle/>
    objnode = node.getPropertyValueAsObjectNode("DataviewSubtitle", true);
    if (objnode != null)
      ((BaseTitleAttributes)_crosstab.getComponentFromID(7)).setXML(objnode, srcversion, context);

    //<DataviewTitle/>
    objnode = node.getPropertyValueAsObjectNode("DataviewTitle", true);
    if (objnode != null)
      ((BaseTitleAttributes)_crosstab.getComponentFromID(6)).setXML(objnode, srcversion, context);

    //<DrillImagesPaths/>
    ContainerNode probeNode=null;
    ObjectNode imgNode;

    probeNode = node.getContainer("DrillImagesPaths");
    // Each ImagePath child gives an index and a path. Entries with an empty path are skipped, and
    // the index is read only for entries that are kept. For example, index 3 with path "a.gif"
    // calls setDrillImagePath(3, "a.gif").
    if (probeNode != null) {
        e = probeNode.getContainedObject("ImagePath");
        while (e.hasMoreElements())
        {
            imgNode = (ObjectNode) e.nextElement();
            pn = imgNode.getProperty("index");
            // The path property is dereferenced without a check, so every ImagePath entry must
            // carry one.
            String pathName = imgNode.getProperty("path").getValueAsString();
            if (pathName != null && pathName.length() > 0)
            {
                int index = pn.getValueAsInteger();
                _crosstab.setDrillImagePath(index, pathName);
            }
        }
    }

    //<FormatManager/>
    conode = node.getContainer("FormatManager");

    if (conode != null)
    {
        // Same pattern as the databody style manager. A GridViewRuleFormatter is installed only
        // when no format manager exists, and a manager of another type causes the FormatManager
        // node to be ignored.
        if(_crosstab.getGridViewFormatManager() == null)
                _crosstab.setGridViewFormatManager(new GridViewRuleFormatter());

        if (_crosstab.getGridViewFormatManager() instanceof GridViewRuleFormatter)
        {
            ((GridViewRuleFormatter)_crosstab.getGridViewFormatManager()).setContext(m_context);
            ((GridViewRuleFormatter)_crosstab.getGridViewFormatManager()).setXML(conode, (GridViewCommon)_crosstab, srcversion, context);
        }
    }

    //<GraphicImagesPaths/>
    probeNode = null;

    probeNode = node.getContainer("GraphicImagesPaths");
    // Graphic image paths are read the same way as drill image paths but go to
    // setGraphicImagePath. The two containers are independent of each other.
    if (probeNode != null) {
        e = probeNode.getContainedObject("ImagePath");
        while (e.hasMoreElements())
        {
            imgNode = (ObjectNode) e.nextElement();
            pn = imgNode.getProperty("index");
            String pathName = imgNode.getProperty("path").getValueAsString();
            if (pathName != null && pathName.length() > 0)
            {
                int index = pn.getValueAsInteger();
                _crosstab.setGraphicImagePath(index, pathName);
            }
        }
    }

    //<HeaderStyleManager/>
    conode = node.getContainer("HeaderStyleManager");
    if (conode != null)
    {
        // Same install-if-missing and skip-if-other-type rule, this time for the header style
        // manager.
        if(_crosstab.getGridViewHeaderStyleManager() == null)
            _crosstab.setGridViewHeaderStyleManager(new GridViewHeaderRuleStyles());

        if (_crosstab.getGridViewHeaderStyleManager() instanceof GridViewHeaderRuleStyles)
        {
              ((GridViewHeaderRuleStyles)_crosstab.getGridViewHeaderStyleManager()).setContext(m_context);
              ((GridViewHeaderRuleStyles)_crosstab.getGridViewHeaderStyleManager()).setXML(conode, (GridViewCommon)_crosstab, srcversion, context);
        }
    }

    //<InvisibleColumns/>
    try {
        // getPropertyValueAsString reports a missing property by throwing NoSuchPropertyException.
        // Swallowing it lets a node without the list keep the current visibility. The flag true
        // selects columns here and false selects rows below; the value is the space-separated
        // index list that getObjectNode writes under the same key.
        String strSequenceColumn = node.getPropertyValueAsString("InvisibleColumns");
        _crosstab.setRowOrColumnVisible(true, strSequenceColumn);
    } catch (NoSuchPropertyException nspe) { }

    //<InvisibleRows/>
    try {
        String strSequenceRow = node.getPropertyValueAsString("InvisibleRows");
        _crosstab.setRowOrColumnVisible(false, strSequenceRow);
    } catch (NoSuchPropertyException nspe) { }

    //<PageHeader/>
    objnode = node.getPropertyValueAsObjectNode("PageHeader", true);
    // The paging component is restored by fixed ID, and the row header below follows the same
    // pattern as the column header.
    if (objnode != null)
      ((PagingControlAttributes)_crosstab.getComponentFromID(5)).setXML(objnode, srcversion, context);

    //<RowHeader/>
    objnode = node.getPropertyValueAsObjectNode("RowHeader", true);
    if (objnode != null)
      ((GridViewHeaderAttributes)_crosstab.getComponentFromID(11)).setXML(objnode, srcversion, context);

    //<RowTotal/>
    objnode = node.getPropertyValueAsObjectNode(ROWTOTAL_NAME, true);
    // Mirrors the column total: a nested Total node is required, and the new Total replaces slot
    // 1.
    if (objnode != null &&
        objnode.getPropertyValueAsObjectNode("Total", true) != null)
    {
        Total row = new Total();

        row.setXML(objnode.getPropertyValueAsObjectNode("Total", true));
        _crosstab.setTotal(1, row);
    }

    //<SizingManager/>
    objnode = node.getPropertyValueAsObjectNode("SizingManager", true);

    // Unlike the style and format managers, sizing arrives as an object node, not a container. A
    // newly created CrosstabRuleSizing is built with the crosstab as its owner, and a sizing
    // manager of any other type is left untouched.
    if (objnode != null)
    {
        if(_crosstab.getCrosstabSizingManager() == null)
            _crosstab.setCrosstabSizingManager(new CrosstabRuleSizing((GridViewCommon)_crosstab));

        if (_crosstab.getCrosstabSizingManager() instanceof CrosstabRuleSizing)
        {
            ((CrosstabRuleSizing)_crosstab.getCrosstabSizingManager()).setContext(m_context);
            ((CrosstabRuleSizing)_crosstab.getCrosstabSizingManager()).setXML(objnode);
        }
    }

    // formatCount
    pn = node.getProperty("formatCount");
    // Both format counts are applied only when present, before the UIFormats list is replaced.
    if (pn != null)
        _crosstab.setUIFormatCount(pn.getValueAsInteger());

    // toolbarFormatCount
    pn = node.getProperty("toolbarFormatCount");
    if (pn != null)
        _crosstab.setToolbarUIFormatCount(pn.getValueAsInteger());

    //<UIFormats/>
    conode = node.getContainer("UIFormats");

    if (conode != null)
    {
        // Each contained object becomes a new UIFormat carrying this converter's context. The
        // collected vector replaces the format list as a whole, so an empty UIFormats container
        // installs an empty list.
        e = conode.getContainedObject();
        Vector v = new Vector();

        while (e.hasMoreElements())
        {
            objnode = (ObjectNode) e.nextElement();
            UIFormat fmt = new UIFormat();
            fmt.setContext(m_context);
            fmt.setXML(objnode);
            v.addElement(fmt);
        }
        _crosstab.setUIFormats(v);

        // After the list is replaced, the format model, if the attributes have one, is called with
        // setUIFormats(false).
        if (_crosstab instanceof GridViewCommon)
        {
            if (((GridViewCommon)_crosstab).getFormatModel() != null)
                 ((GridViewCommon)_crosstab).getFormatModel().setUIFormats(false);
        }
    }

    //ViewFormat
    if (_crosstab.getViewFormat() != null)
    {
        // The view format is only restored into an existing one. When getViewFormat returns null,
        // the ViewFormat node is ignored and no view format is created.
        objnode = node.getPropertyValueAsObjectNode("ViewFormat", true);

        if (objnode != null)
            _crosstab.getViewFormat().setXML(objnode, srcversion, context);
    }
 }

  /**
   * Returns an <code>{@link oracle.dss.util.xml.ObjectNode}</code> Object populated with the properties of
   * the Crosstab component.
   * @param all The flag to get all the core property values.
   * @return The ObjectNode
   */
  public ObjectNode getObjectNode(boolean all)
  {
    // The root is always named Crosstab and always carries a version, so setXML on this output
    // never falls back to the default version.
    ObjectNode objectNode = new ObjectNode("Crosstab");

    objectNode.addProperty("version", m_version);

    // Inherited properties go onto the same node right after the version. Each crosstab scalar
    // that follows is written when all is true or its value differs from its d_ default. For
    // example, if the default highlighter size were 2 and the current size 5, highlighterSize is
    // written; at 2 it is omitted. On reading, an omitted key keeps the reader's current value, so
    // the result equals the default only if the target still holds it.
    super.getObjectNode(objectNode, all);

    if (all || _crosstab.isManualRowHeaderColumnSizingEnabled() != d_manualRowHeaderColumnSizingEnabled)
        objectNode.addProperty(a_manualRowHeaderColumnSizingEnabled, _crosstab.isManualRowHeaderColumnSizingEnabled());

    if (all || _crosstab.isManualColumnHeaderRowSizingEnabled() != d_manualColumnHeaderRowSizingEnabled)
        objectNode.addProperty(a_manualColumnHeaderRowSizingEnabled, _crosstab.isManualColumnHeaderRowSizingEnabled());

    // AutoIndent
    if (all || _crosstab.getAutoIndent() != d_autoIndent)
        objectNode.addProperty(a_autoIndent, _crosstab.getAutoIndent());

    // BodyHighlighterVisible
    if (all || _crosstab.isBodyHighlighterVisible() != d_bodyHighlighterVisible)
        objectNode.addProperty(a_bodyHighlighterVisible, _crosstab.isBodyHighlighterVisible());

    // ColumnHeaderGridVisible
    if (all || _crosstab.isColumnHeaderGridVisible() != d_columnHeaderGridVisible)
        objectNode.addProperty(a_columnHeaderGridVisible, _crosstab.isColumnHeaderGridVisible());

    // ColumnHighlighterVisible
    if (all || _crosstab.isColumnHighlighterVisible() != d_columnHighlighterVisible)
        objectNode.addProperty(a_columnHighlighterVisible, _crosstab.isColumnHighlighterVisible());

    // HighlighterSize
    if (all || _crosstab.getHighlighterSize() != d_highlighterSize)
        objectNode.addProperty(a_highlighterSize, _crosstab.getHighlighterSize());

    // IndentEnabled
    if (all || _crosstab.isIndentEnabled() != d_indentEnabled)
        objectNode.addProperty(a_indentEnabled, _crosstab.isIndentEnabled());

    // MeasurePivotLabelTextDisplayed
    if (all || _crosstab.isMeasurePivotLabelTextDisplayed() != d_measurePivotLabelTextDisplayed)
        objectNode.addProperty(a_measurePivotLabelTextDisplayed, _crosstab.isMeasurePivotLabelTextDisplayed());

    // Outline
    if (all || _crosstab.isOutline() != d_outline)
        objectNode.addProperty(a_outline, _crosstab.isOutline());

    // PivotLabelVisible
    if (all || _crosstab.isPivotLabelVisible() != d_pivotLabelVisible)
        objectNode.addProperty(a_pivotLabelVisible, _crosstab.isPivotLabelVisible());

    // ReorderType
    if (all || _crosstab.getReorderType() != d_reorderType)
    {
        // Only 0, 1 and 2 have keywords. Any other reorder type writes no property, even when it
        // differs from the default.
        int reorder = _crosstab.getReorderType();
        if (reorder == 0)
            objectNode.addProperty(a_reorderType, no_reorder);
        else if (reorder == 1)
            objectNode.addProperty(a_reorderType, reorder_measure_dimension);
        else if (reorder == 2)
            objectNode.addProperty(a_reorderType, reorder_all_dimensions);
    }

    // RowHeaderGridVisible
    if (all || _crosstab.isRowHeaderGridVisible() != d_rowHeaderGridVisible)
        objectNode.addProperty(a_rowHeaderGridVisible, _crosstab.isRowHeaderGridVisible());

    // RowHighlighterVisible
    if (all || _crosstab.isRowHighlighterVisible() != d_rowHighlighterVisible)
        objectNode.addProperty(a_rowHighlighterVisible, _crosstab.isRowHighlighterVisible());

    // SwapMembersAllowed
    if (all || _crosstab.isSwapMembersAllowed() != d_swapMembersAllowed)
        objectNode.addProperty(a_swapMembersAllowed, _crosstab.isSwapMembersAllowed());

    //<ColumnHeader/>
    ObjectNode objnode = ((GridViewHeaderAttributes)_crosstab.getComponentFromID(10)).getXML(all);
    // Each sub-component returns null when it has nothing to write, and only non-null results are
    // attached. The write order matches the order in which setXML reads.
    if (objnode != null)
      objectNode.addProperty(objnode);

    //<ColumnTotal/>
    objnode = getColumnTotalXML(all);
    // The column total comes back already wrapped in a ColumnTotal node, or as null when there is
    // nothing to write.
    if (objnode != null)
      objectNode.addProperty(objnode);

    //<Databody/>
    objnode = ((GridViewDatabodyAttributes)_crosstab.getComponentFromID(9)).getXML(all);
    if (objnode != null)
      objectNode.addProperty(objnode);

    //<DatabodyStyleManager/>
    GridViewDatabodyStyleManager stylemanager = _crosstab.getGridViewDatabodyStyleManager();
    // Only a rule-based databody style manager is serialized. Its context is set before getXML, as
    // on the read side.
    if(stylemanager != null && stylemanager instanceof GridViewDatabodyRuleStyles)
    {
          ((GridViewDatabodyRuleStyles)stylemanager).setContext(m_context);
          objnode = ((GridViewDatabodyRuleStyles)stylemanager).getXML(all, (GridViewCommon)_crosstab);
          if (objnode != null)
              objectNode.addProperty(objnode);
    }

    //<DataviewFootnote/>
    objnode = ((BaseTitleAttributes)_crosstab.getComponentFromID(8)).getXML(all);
    if (objnode != null)
      objectNode.addProperty(objnode);

    //<DataviewSubtitle/>
    objnode = ((BaseTitleAttributes)_crosstab.getComponentFromID(7)).getXML(all);
    if (objnode != null)
      objectNode.addProperty(objnode);

    //<DataviewTitle/>
    objnode = ((BaseTitleAttributes)_crosstab.getComponentFromID(6)).getXML(all);
    if (objnode != null)
      objectNode.addProperty(objnode);

    //<DrillImagesPaths/>
    ContainerNode conode=null;
    ObjectNode imgNode = null;
    boolean hasImageData = false;
    int index;
    // Indexes 1 through count minus 1 are scanned. The container is created on the first non-empty
    // path, so no DrillImagesPaths element appears when nothing qualifies. For example, with count
    // 4 and only slot 2 set, the container holds one ImagePath with index 2.
    int count = _crosstab.getDrillImageCount();

    for (index=1; index < count; index++)
    {
        imgNode = new ObjectNode("ImagePath");
        if (null != imgNode)
        {
            String vALue = _crosstab.getDrillImagePath(index);
            if (vALue != null && vALue.length() > 0)
            {
                imgNode.addProperty("index", index);
                imgNode.addProperty("path", vALue);
                hasImageData=true;
                if (null == conode)
                {
                    conode = new ContainerNode("DrillImagesPaths");
                }
                conode.addContainedObject(imgNode);
            }
        }
    }
    // hasImageData and the container are set together, so the container is added only when at
    // least one path was written.
    if (hasImageData == true && conode !=null)
    {
        objectNode.addContainer(conode);
    }

    //<FormatManager/>
    GridViewFormatManager formatmanager = _crosstab.getGridViewFormatManager();
    if (formatmanager != null && formatmanager instanceof GridViewRuleFormatter)
    {
        ((GridViewRuleFormatter)formatmanager).setContext(m_context);
        ObjectNode onode = ((GridViewRuleFormatter)formatmanager).getXML(all, (GridViewCommon)_crosstab);
        if (onode != null)
            objectNode.addProperty(onode);
    }

    //<GraphicImagesPaths/>
    conode=null;
    imgNode = null;
    hasImageData = false;
    // Graphic image paths are scanned from index 0 to count minus 1, with the same lazy container
    // and empty-path skipping as the drill paths.
    count = _crosstab.getGraphicImageCount();

    for (index=0; index < count; index++)
    {
        imgNode = new ObjectNode("ImagePath");
        if (null != imgNode)
        {
            String vALue = _crosstab.getGraphicImagePath(index);
            if (vALue != null && vALue.length() > 0)
            {
                imgNode.addProperty("index", index);
                imgNode.addProperty("path", vALue);
                hasImageData=true;
                if (null == conode)
                {
                    conode = new ContainerNode("GraphicImagesPaths");
                }
                conode.addContainedObject(imgNode);
            }
        }
    }
    if (hasImageData == true  && conode !=null)
    {
        objectNode.addContainer(conode);
    }

    //<HeaderStyleManager/>
    GridViewHeaderStyleManager stylemanager2 = _crosstab.getGridViewHeaderStyleManager();
    if(stylemanager2 != null && stylemanager2 instanceof GridViewHeaderRuleStyles)
    {
          ((GridViewHeaderRuleStyles)stylemanager2).setContext(m_context);
          ObjectNode onode = ((GridViewHeaderRuleStyles)stylemanager2).getXML(all, (GridViewCommon)_crosstab);
          if (onode != null)
              objectNode.addProperty(onode);
    }

    //<InvisibleColumns/>
    int count2 = (_crosstab.getInvisibleColumn() == null) ? 0 : _crosstab.getInvisibleColumn().size();
    // Hidden column indexes are joined into one space-separated string. A vector of 3, 7 and 12
    // builds "3", then "3 7", then "3 7 12". Every element must be an Integer for the cast. A null
    // or empty vector writes nothing, so setXML finds no property and keeps the reader's
    // visibility.
    if (count2 > 0)
    {
        String listColumn = "";
        for (int i=0; i<count2; i++)
        {
            int test = ((Integer)_crosstab.getInvisibleColumn().elementAt(i)).intValue();
            if (listColumn == "")
                listColumn += test;
            else
                listColumn += " "+test;
        } // column vector
        objectNode.addProperty("InvisibleColumns", listColumn, false);
    }

    //<InvisibleRows/>
    int count3 = (_crosstab.getInvisibleRow() == null) ? 0 : _crosstab.getInvisibleRow().size();
    // Hidden rows are joined the same way, and setXML reads them back with the flag false.
    if (count3 > 0)
    {
        String listRow = "";
        for (int i=0; i < count3; i++)
        {
            int test = ((Integer)_crosstab.getInvisibleRow().elementAt(i)).intValue();
            if (listRow == "")
                listRow += test;
            else
                listRow += " " + test;
        } // row vector
        objectNode.addProperty("InvisibleRows", listRow, false);
    }

    //<PageHeader/>
    objnode = ((PagingControlAttributes)_crosstab.getComponentFromID(5)).getXML(all);
    if (objnode != null)
      objectNode.addProperty(objnode);

    //<RowHeader/>
    objnode = ((GridViewHeaderAttributes)_crosstab.getComponentFromID(11)).getXML(all);
    if (objnode != null)
      objectNode.addProperty(objnode);

    //<RowTotal/>
    objnode = getRowTotalXML(all);
    if (objnode != null)
      objectNode.addProperty(objnode);

    //<SizingManager/>
    CrosstabSizingManager sizingmanager = _crosstab.getCrosstabSizingManager();
    // The sizing node is reset to null and filled only for a rule-based sizing manager; its
    // context is set first, as when reading.
    objnode = null;
    if(sizingmanager != null && sizingmanager instanceof CrosstabRuleSizing)
    {
        ((CrosstabRuleSizing)sizingmanager).setContext(m_context);
        objnode = ((CrosstabRuleSizing)sizingmanager).getXML(all);
        if (objnode != null)
            objectNode.addProperty(objnode);
    }

    // formatCount
    if (_crosstab.getUIFormatCount() != d_formatCount)
        objectNode.addProperty("formatCount", _crosstab.getUIFormatCount());

    // toolbarFormatCount
    if (_crosstab.getToolbarUIFormatCount() != d_toolbarFormatCount)
        objectNode.addProperty("toolbarFormatCount", _crosstab.getToolbarUIFormatCount());

    //<UIFormats/>
    if(_crosstab.getUIFormats() != null)
    {
        // The format counts just above are compared only with their inherited defaults and ignore
        // all, so a count at its default is left out even for a full write. A UIFormats container
        // is written whenever the list is non-null, even when empty. Each format is written with
        // getObjectNode(false), whatever all says.
        ContainerNode uformatsnode = new ContainerNode("UIFormats");
        UIFormat format = null;

        int size = _crosstab.getUIFormats().size();
        for (int i=0; i<size; i++)
        {
            format = (UIFormat)_crosstab.getUIFormats().elementAt(i);
            format.setContext(m_context);
            objnode = format.getObjectNode(false);
            if (objnode != null)
                uformatsnode.addContainedObject(objnode);
        }
        objectNode.addContainer(uformatsnode);
    }

    //ViewFormat
    if (_crosstab.getViewFormat() != null)
    {
        // The view format is written only when one exists, which matches the read side's need for
        // an existing view format to restore into.
        objnode = _crosstab.getViewFormat().getXML(all);

        if (objnode != null)
            objectNode.addProperty(objnode);
    }

    return objectNode;
  }

  /**
   * Writes the contents of the row total
   * (<code>{@link CrosstabAttributes#getTotal getTotal}</code> 1)
   * component to an XML representation.
   * @param all The flag to get all the core property values
   * @return The ObjectNode, or null if nothing was written
   */
  protected ObjectNode getRowTotalXML(boolean all)
  {
    // getXML(all) runs twice: once to test for null and once for the node that is added. When
    // there is no total, or the total writes nothing, this returns null and getObjectNode leaves
    // out the RowTotal wrapper. setXML restores a total only when the wrapper holds a child named
    // Total.
    boolean added = false;
    ObjectNode root = new ObjectNode(ROWTOTAL_NAME);

    if (_crosstab.getTotal(1) != null)
    {
        if (_crosstab.getTotal(1).getXML(all) != null)
        {
            root.addProperty(_crosstab.getTotal(1).getXML(all));
            added = true;
        }
    }

    if (added)
      return root;
    else
      return null;
  }

  /**
   * Writes the contents of the column total
   * (<code>{@link CrosstabAttributes#getTotal getTotal}</code> 0)
   * component to an XML representation.
   * @param all The flag to get all the core property values
   * @return The ObjectNode, or null if nothing was written
   */
  protected ObjectNode getColumnTotalXML(boolean all)
  {
    // Same as the row total, but for slot 0 and the ColumnTotal wrapper, which setXML reads back
    // into slot 0.
    boolean added = false;
    ObjectNode root = new ObjectNode(COLUMNTOTAL_NAME);

    if (_crosstab.getTotal(0) != null)
    {
        if (_crosstab.getTotal(0).getXML(all) != null)
        {
            root.addProperty(_crosstab.getTotal(0).getXML(all));
            added = true;
        }
    }

    if (added)
      return root;
    else
      return null;
  }

  /**
   * Sets properties of the <code>{@link CrosstabAttributes}</code> object to the
   * stored defaults.
   *
   * @param context
   *    The context; for 1 or 2 the defaults are first reloaded from
   *    <code>{@link CrosstabDefaultValues}</code>.
   */
   public void  resetCrosstabXML(int context)
   {
       CrosstabAttributes component = _crosstab;

       // Contexts 1 and 2 reload the defaults from a fresh CrosstabDefaultValues through
       // initDefaults, which also refreshes the inherited defaults via the superclass. Any other
       // context applies the d_ values as they stand.
       if (context == 1 || context == 2)
           initDefaults(new CrosstabDefaultValues());

       // Only the scalar properties and the inherited zoom factor are reset. Totals, image paths,
       // hidden rows and columns, managers and UI formats keep their current state.
       component.setManualRowHeaderColumnSizingEnabled(d_manualRowHeaderColumnSizingEnabled);
       component.setManualColumnHeaderRowSizingEnabled(d_manualColumnHeaderRowSizingEnabled);
       component.setAutoIndent(d_autoIndent);
       component.setBodyHighlighterVisible(d_bodyHighlighterVisible);
       component.setColumnHeaderGridVisible(d_columnHeaderGridVisible);
       component.setColumnHighlighterVisible(d_columnHighlighterVisible);
       component.setHighlighterSize(d_highlighterSize);
       component.setIndentEnabled(d_indentEnabled);
       component.setMeasurePivotLabelTextDisplayed(d_measurePivotLabelTextDisplayed);
       component.setOutline(d_outline);
       component.setPivotLabelVisible(d_pivotLabelVisible);
       component.setReorderType(d_reorderType);
       component.setRowHeaderGridVisible(d_rowHeaderGridVisible);
       component.setRowHighlighterVisible(d_rowHighlighterVisible);
       component.setSwapMembersAllowed(d_swapMembersAllowed);
       // The zoom factor comes from a default kept in the superclass, not from a field declared in
       // this class.
       component.setZoomFactor(d_zoomFactor);
  }
}
