/*
 * Builds one node of a query builder's item tree and serves it to the UI as a one-row DataSet,
 * reading values from a property table and then from search-result attributes. Constructors take a
 * metadata object, calculation, selection step, dimension member or catalog search result, derive
 * name, full path, folder and disabled flags, and register the node with the shared SelectItems.
 * expandFolder calls searchForChildren, which uses doSearch in search mode and otherwise the
 * available or selected lookup. Large member lists stay in a DataAccess cached in the
 * QueryCustomizerContext, and updateDisplayChildren pages them with in-memory children between
 * navigation nodes.
 */
package oracle.dss.thin.beans.queryBuilder;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataSet;
import oracle.dss.bicontext.BICompositeFilter;
import oracle.dss.bicontext.BIContext;
import oracle.dss.bicontext.BIFilter;
import oracle.dss.bicontext.BISearchResult;
import oracle.dss.calculation.client.MDCalcAttributes;
import oracle.dss.calculation.client.MDMeasureCalc;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.DimensionMember;
import oracle.dss.datautil.HiddenFilter;
import oracle.dss.datautil.MeasureDataTypeFilter;
import oracle.dss.datautil.MeasureDimensionFilter;
import oracle.dss.datautil.MeasureDimensionedByFilter;
import oracle.dss.datautil.QueryAccess;
import oracle.dss.datautil.QueryBuilderUtils;
import oracle.dss.datautil.SetUtils;
import oracle.dss.datautil.filter.MetadataFilter;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDAttribute;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MDMergedFolder;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MDSearchControls;
import oracle.dss.metadataManager.common.MMUtilities;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.MetadataManagerSearchResultImpl;
import oracle.dss.selection.Selection;
import oracle.dss.selection.step.AttributeStep;
import oracle.dss.selection.step.FamilyStep;
import oracle.dss.selection.step.MatchStep;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.selection.step.SavedSelectionStep;
import oracle.dss.selection.step.Step;
import oracle.dss.thin.beans.FileUtils;
import oracle.dss.util.DataAccess;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.PersistableAttributes;

/**
 * Acts as a DataSet of exactly one row: getLength returns 1 and getItem returns the node itself
 * for any index, so a renderer reads every column through selectValue. Children are exposed
 * separately as the "nodes" value.
 */
public class QueryBuilderNode implements DataSet
{
  /**
   * Node name. For metadata nodes it is the unique ID and for dimension members the member ID. It
   * becomes the last segment of m_fullPathName, while the visible label is kept apart under
   * "text".
   */
  protected String    m_name = null;
  /**
   * Parent folder plus "/" plus name when both are non-empty, otherwise the bare name, which may
   * be null. Children and navigation nodes use it as their parent folder, so it grows by one
   * segment per tree level.
   */
  protected String    m_fullPathName = null;
  protected String    m_parentFolder = null;
  /**
   * Either a metadata object type such as "Folder", "Dimension", "Hierarchy", "Measure",
   * "Calculation" or "Selection", or one of the type constants below. It decides folder status,
   * how children are looked up, which icon is shown and how the DataAccess cache key is built.
   */
  protected String    m_type = null;
  /**
   * Set only in updatePropertiesTable, and only for container types. For nodes where it is false,
   * expandFolder does no lookup and just returns the current expanded flag.
   */
  protected boolean   m_bFolder = false;
  /**
   * Together with m_bFolder this decides the "expandable" value. It starts true for containers
   * only as an assumption, and searchForChildren updates it from what it actually finds.
   */
  protected boolean   m_bHasChildren = false;
  /**
   * Holds an MDObject, a calculation BISearchResult, a Step or a DimensionMember, depending on the
   * constructor used. Nodes built from a plain search result leave it null, and getObject then
   * falls back to m_searchResult.
   */
  protected Object    m_nodeObject;
  protected String     m_dimension; //Dimension that the node belongs to
  protected String     m_levelID; //Level that the node belongs to
  protected int        m_stepIndex; //index in the selection that this node represents. Value of zero indicates
                                    // initial step index.
  protected int        m_startRow; // Starting row for display of m_displayChildren
  /**
   * Created once, disabled, on the first updateDisplayChildren call and then reused for every page
   * of this node, so their state survives paging.
   */
  protected QueryBuilderNode m_prevChildrenNode, m_nextChildrenNode; // Nodes for Display only
  /**
   * Rebuilt from scratch on every updateDisplayChildren call; selectValue returns it for the
   * "nodes" key.
   */
  protected ArrayDataSet      m_displayChildren; // DataSet used for display of children.
  /**
   * True only for "Dimension" nodes built while SelectItems shows selected items. When the parent
   * of such a child folder expands, expandFolder looks up that child's children at once.
   */
  protected boolean   m_bDeepSearchAllowed = false;
  protected boolean   m_bExpanded = false;
  /**
   * Replaced by a new table each time updatePropertiesTable runs. It holds "text", "bi_loc",
   * "disabled", "selected", "Hierarchy", "icon", "image" and similar display values. Hashtable
   * rejects null keys and values, so values that may be null go in through putProperty.
   */
  protected Hashtable m_properties = null;
  protected SelectItems   m_selectItems = null;
  /**
   * Set by the BISearchResult constructor and copied onto the measure folder built in
   * searchForAvailableChildren. When its object is a BIContext, doSearch and
   * searchForAvailableChildren use it as the catalog folder to search in.
   */
  protected BISearchResult       m_searchResult = null;
  /**
   * Attributes of m_searchResult. selectValue reads them for string keys that the property table
   * does not hold.
   */
  protected Attributes           m_attributes = null;
  /**
   * Children held in memory. When a DataAccess is cached for this node, its rows come first in
   * paging order and these entries follow them.
   */
  protected ArrayDataSet        m_children = null;
  
  /**
   * Property key for the disabled flag. setDisabled stores Boolean.TRUE or Boolean.FALSE under it,
   * and isDisabled treats a missing entry as false.
   */
  public static final String DISABLED_KEY = "disabled";
  public static final String REFINE_ICON_KEY = "refinedIcon";
  public static final String STYLE_CLASS_KEY = "styleClass";
  
  // Can't enumerate the node type because have to expose the type through DataSet interface
  protected static final String STEP = "step";
  /**
   * DIMENSION_MEMBER marks leaf members and DIMENSION_MEMBER_PARENT members that have children.
   * ATTRIBUTE_VALUE marks attribute values. SAVED_SELECTION_PARENT and MEASURE_PARENT mark folders
   * that group saved selections and measures.
   */
  protected static final String ATTRIBUTE_VALUE = "value";
  protected static final String DIMENSION_MEMBER = "member";
  protected static final String DIMENSION_MEMBER_PARENT = "parent";
  protected static final String SAVED_SELECTION_PARENT = "saved_selection_parent";
  protected static final String MEASURE_PARENT = "measure_parent";

  // Names and types of the navigation nodes
  public static final String NAVIGATION_NODE_PREVIOUS = "navPrev";
  /**
   * Navigation node names double as their types. Neither value is in the container list of
   * updatePropertiesTable, so navigation nodes are never folders, and updateNodeIcon gives them no
   * icon.
   */
  public static final String NAVIGATION_NODE_NEXT     = "navNext";
  public static final String LEVEL_NAME                = "levelName"; 
  
  /*
   * Builds a node of the given type without a search result
   */
  public QueryBuilderNode(SelectItems selectItems, String sParentFolder, String sName, String sType)
            throws NamingException
  {
    // Every other constructor chains here first. m_selectItems and m_type must be assigned before
    // updatePropertiesTable, which reads isAvailable and isHierarchyEnabled to set the disabled
    // and deep-search flags. That call also creates the property table that every later put relies
    // on.
    m_selectItems = selectItems;
    m_name = sName;
    m_parentFolder = sParentFolder;
    m_type = sType;
    // create properties table
    updatePropertiesTable();
    // The default label is the raw name; the other constructors overwrite "text" with a display
    // label once their object is known.
    m_properties.put("text", m_name);
    // Registration comes after the property table is complete; cleanup makes the matching
    // unregisterNode call.
    selectItems.registerNode(this);
  }
  
  /**
   * Builds a node using a metadata object for the data
   */
  public QueryBuilderNode(SelectItems selectItems, String sParentFolder, String sDimension, 
                          MDObject nodeObject) throws NamingException
  {
    // The unique ID becomes the name, so the full path ends in the ID while "text" carries the
    // label chosen below.
    this(selectItems, sParentFolder, nodeObject.getUniqueID(), nodeObject.getObjectType());
    m_dimension = sDimension;
    m_nodeObject = nodeObject;
    m_properties.put("Unique ID", nodeObject.getUniqueID());
    String sName = null;
    // Measures take the member label type and every other object the general display label type.
    // Hierarchies also record their ID and that label as properties.
    if(nodeObject instanceof MDMeasure) {
      sName = nodeObject.toString(m_selectItems.getQueryCustomizerContext().getDisplayMemberLabelType());
    }
    else {
      sName = nodeObject.toString(m_selectItems.getQueryCustomizerContext().getDisplayLabelType());
      if(nodeObject instanceof MDHierarchy) {
        // for DataUtils.getDisplayHierarchy
        m_properties.put("Hierarchy",nodeObject.getUniqueID());
        m_properties.put("bi_displayHierarchy",sName);
      }
    }
    m_properties.put("text",sName);
  }
  
  /**
   * Builds a node using a calculation for the data
   */
  public QueryBuilderNode(SelectItems selectItems, String sParentFolder, String sDimension, 
                          BISearchResult searchResult) throws NamingException
  {
    // getCalcName returns the "value" label for a plain calculation. For a shortcut read from a
    // MetadataManagerSearchResultImpl it returns the escaped full path, and for anything that is
    // not a calculation it returns null, which leaves m_fullPathName null as well. getLabel
    // resolves shortcut attributes from their target, so "Unique ID" and "text" describe the
    // target calculation.
    this(selectItems, sParentFolder, getCalcName(searchResult, selectItems), searchResult.getObjectType());
    m_dimension = sDimension;
    m_nodeObject = searchResult;
    m_properties.put("Unique ID", getLabel(searchResult, "value", selectItems));
    m_properties.put("text",      getLabel(searchResult, 
               m_selectItems.getQueryCustomizerContext().getDisplayMemberLabelType(), selectItems));
  }
  
  /**
   * Builds a  node using a Step for the data
   * Used for Edit Mode
   */
  public QueryBuilderNode(SelectItems selectItems, String sParentFolder, Step nodeObject) 
                          throws NamingException
  {
    // A SavedSelectionStep's runtime path, with each '/' turned into '|', becomes the name, so it
    // adds only one segment to m_fullPathName. For other step kinds the name, and so the full
    // path, is null.
    this(selectItems, sParentFolder, getEscapedFullPath(nodeObject), STEP);
    m_dimension = nodeObject.getDimension();
    m_nodeObject = nodeObject;
    // "text" shows the generated step description rather than the name; the two false flags are
    // passed straight through to StepUtilities.
    String stepDescription = StepUtilities.generateStepDescription(
      nodeObject, selectItems, false, false);
    m_properties.put("text", stepDescription);
    if (nodeObject.getHierarchy() != null)
      m_properties.put("Hierarchy", nodeObject.getHierarchy());
  }
  
  /**
   * Builds a node using from a DimensionMember
   * The nodeObject here is always an DimensionMember and the type is either
   * "parent"  or "member"
   */
  public QueryBuilderNode(SelectItems selectItems, String sParentFolder, String sDimension, 
                          String sType, int stepIndex, DimensionMember nodeObject) 
                          throws NamingException
  {
    // The member ID becomes the name. The caller supplies the type (member, parent or attribute
    // value) and the index of the selection step the member came from; callers building members
    // outside a selection pass 0.
    this(selectItems, sParentFolder, nodeObject.getDimMemberID(), sType);
    m_dimension = sDimension;
    m_nodeObject = nodeObject;
    m_stepIndex = stepIndex;
    m_levelID = nodeObject.getLevelID();
     // The hierarchy is looked up only to store its ID and display label. If the lookup throws a
     // MetadataManagerException, the error goes to the error handler and the node is still built
     // without those two properties.
     if (nodeObject.getHierarchyID() != null)
    {
      try 
      {
        MDHierarchy hier = m_selectItems.getQueryCustomizerContext().
                                         getMetadataManager().
                                         getHierarchyByUniqueID(nodeObject.getHierarchyID());
        m_properties.put("Hierarchy", hier.getUniqueID());
        m_properties.put("bi_displayHierarchy", hier.toString(m_selectItems.getQueryCustomizerContext().
                                                                            getDisplayLabelType()));
      }
      catch (MetadataManagerException e) 
      {
        m_selectItems.getErrorHandler().error(e, this.getClass().getName(), "<init>");
      }
    }
    m_properties.put("text", nodeObject.toString());
  }
  
  
  /**
   * Creates a node given a BISearchResult. Sets the type by using searchResult.getType()
   */
  public QueryBuilderNode(SelectItems selectItems, String sParentFolder, BISearchResult searchResult) 
                          throws NamingException
  {
    // Keeps the search result and its attributes so selectValue can answer attribute keys; the
    // name and object type come straight from the result.
    this(selectItems, sParentFolder, searchResult.getName(), searchResult.getObjectType());
    m_searchResult = searchResult;
    m_attributes = searchResult.getAttributes();
    // For a shortcut, the label is the target object's name when one can be read; otherwise "text"
    // keeps the search result name set by the base constructor. Other results use the object_label
    // attribute when it is present and not empty.
    if (DataUtils.isShortCut(m_attributes))
    {
      // Only a Persistable target can supply a name; any other object leaves the label unchanged.
      Object object = searchResult.getObject();
      if (object instanceof Persistable)
      {
        PersistableAttributes attrs = ((Persistable)object).getPersistableAttributes(null);
        if (attrs != null)
        {
          String name = attrs.getObjectName();
          if (name != null)
          {
            m_properties.put("text", name);
          }
        }
      }
    }
    else
      putProperty("text", getAttribute(m_attributes, "object_label"));
  }
  
  /**
   * Creates m_fullPathName from Folder and name.  Creates a properties table
   */
  protected void updatePropertiesTable() throws NamingException
  {
    // Example: parent "Root/Sales" and name "Q1" give "Root/Sales/Q1". A null or empty parent
    // gives just "Q1", and a null name gives a null path.
    if (m_name != null && m_name.length() > 0 &&
        m_parentFolder != null && m_parentFolder.length() > 0)
    {
      m_fullPathName = m_parentFolder + "/" + m_name;
    }
    else
    {
      m_fullPathName = m_name;
    }
    
    //create properties table
    m_properties = new Hashtable();
    // "bi_loc" is "/" plus the parent folder; a null parent gives "/", and so does an empty one.
    m_properties.put("bi_loc", (m_parentFolder != null) ? ("/"+ m_parentFolder) : "/" );
    // by default the node is not disabled
    setDisabled(false);
    if (m_type != null)
    {
      // Only these container types become folders. Members, measures, calculations, selections,
      // steps, attribute values and navigation nodes stay leaves, and expandFolder ignores them.
      if (m_type.equals("Folder") || m_type.equals("Attribute") ||
          m_type.equals("Dimension") || m_type.equals("Hierarchy") ||
          m_type.equals(DIMENSION_MEMBER_PARENT) ||
          m_type.equals(MEASURE_PARENT) ||
          m_type.equals(SAVED_SELECTION_PARENT))
      {
        m_bFolder = true;
        m_bHasChildren = true; // assume has children; checked again in searchForChildren
        m_bDeepSearchAllowed = false; // default;
        // Always disabled: folders, attributes and saved-selection folders. Measure folders are
        // disabled only in the available view, and hierarchies only when SelectItems has hierarchy
        // choice turned off. Dimensions and member parents stay enabled.
        if (m_type.equals("Folder") || m_type.equals("Attribute") ||
             (m_type.equals(MEASURE_PARENT) && m_selectItems.isAvailable()) ||
             m_type.equals(SAVED_SELECTION_PARENT) ||
             (m_type.equals("Hierarchy") && !m_selectItems.isHierarchyEnabled()))
        {
          setDisabled(true);
        }
      }
      // Only dimensions shown in the selected view allow deep search, which makes expandFolder
      // look up their children as soon as their parent expands.
      if (m_type.equals("Dimension"))
      {
        if (!m_selectItems.isAvailable()) // search in selected
            m_bDeepSearchAllowed = true;
      }
    }
  }
  
  
  /**
   * Returns the attribute's value, or null when the attribute set is null, the attribute is
   * missing, or its value is null or an empty string. A NamingException from reading the value is
   * reported to the error handler and null is returned.
   */
  private Object getAttribute(Attributes nodeAttributes, String sName)
  {
    Object oValue = null;
    try
    {
      if (nodeAttributes == null)
        return null;
      Attribute attribute = nodeAttributes.get(sName);
      if (attribute == null)
        return null;
      oValue = attribute.get();
      if (oValue == null || oValue.equals(""))
        return null;
    }
    catch (NamingException e)
    {
      m_selectItems.getErrorHandler().error(e, this.getClass().getName(), "getAttribute");
    }
    return oValue;
  }
  
  // Methods for TreeDataSet accessor methods
  public String getName()
  {
    return m_name;
  }
  
  public String getFullPathName()
  {
    return m_fullPathName;
  }
  
  public String getType()
  {
    return(m_type);
  }
  
  public String getParentFolder()
  {
    return m_parentFolder;
  }
  
  public boolean isFolder()
  {
    return m_bFolder;
  }
  
  public void setSelected(boolean bSelected)
  {
    // Stored as a Boolean under "selected"; isSelected treats a missing entry as false.
    m_properties.put("selected", new Boolean(bSelected));
  }
  
  public boolean isSelected()
  {
    return Boolean.TRUE.equals(m_properties.get("selected"));
  }
  
  /**
   * A null name or value is silently ignored, since Hashtable throws on either. Callers can
   * therefore pass lookups that may fail, as the search-result constructor does with
   * "object_label".
   */
  public void putProperty(Object sName,  Object oValue)
  {
    if (sName != null && oValue != null)
    {
      m_properties.put(sName, oValue);
    }
  }

  Object getProperty(Object sName)
  {
    return m_properties.get(sName);
  }

  
  public BISearchResult getSearchResult()
  {
    return m_searchResult;
  }
  
  
  /**
   * Returns the value of this node for the given key
   */
  public Object selectValue(RenderingContext rc, Object key)
  {
    // Four keys are answered before the property table, so a property stored under "nodes",
    // "image", "expandable" or "object_type" is never returned directly. Other keys come from the
    // property table, then from the search-result attributes for string keys, and otherwise null.
    if (key == null)
      return null;
    
    if ("nodes".equals(key))
    {
      return m_displayChildren;
    }
    if ("image".equals(key)) 
    {
      // The stored image is a relative path such as FOCUS_IMG and is joined to the image base URI
      // of the current rendering context. Null is returned when no image was set.
      String sFile = (String)m_properties.get(key);
      if (sFile != null)
      {
        String sImageBaseURI = FileUtils.getImageBaseURI(rc);
        return(sImageBaseURI + sFile);
        
      }
      return null;
    }
    // Example: a folder with m_bHasChildren true and m_bExpanded false yields "collapsed". A leaf,
    // or a folder whose lookup found nothing, yields "no".
    if ("expandable".equals(key))
    {
      if (m_bFolder && m_bHasChildren)
        return(m_bExpanded ? "expanded" : "collapsed");
      else
        return("no");
    }
    if ("object_type".equals(key))
    {
      return(m_type);
    }
    if (m_properties.containsKey(key))
    {
      return m_properties.get(key);
    }
    else
    {
      if (m_attributes != null)
      {
        if (key instanceof String)
        {
          return getAttribute(m_attributes, (String)key);
        }
      }
    }
    return null;
  }
  
  /**
   * Every index returns this node, since the set has a single row.
   */
  public DataObject getItem(int index)
  {
    return this;
  }
  
  public int getLength()
  {
    return 1;
  }
  
  
  /**
   * Sets up an array of children to be displayed given search results of children
   * This routine sets up a start row and adds "Previous ...." and "Next ...." items
   * around the list as needed to limit the display to a number of items 
   * specified by m_selectItems.getRowBlockSize()
   */
  protected void updateDisplayChildren()
  {
    // Builds the page of children shown under this node. Rows are numbered across the cached
    // DataAccess rows first and m_children second. Whenever the page cannot hold all rows, the
    // Previous and Next nodes are placed at both ends, on every page including the first and the
    // last.
    boolean bHasPrev;
    QueryBuilderNode oNodes[];
    // Counts the rows of the cached DataAccess plus the in-memory children, as getChildCount does.
    int iTotalChildren = getChildCount();
    int iNumInRow = m_selectItems.getRowBlockSize(); // Limit the list to this size.. 
    // Clamps the start row to 0..total-1, or to 0 when there are no children. Example: 25 children
    // with start row 30 give 24.
    m_startRow = Math.min(Math.max(m_startRow,0),Math.max(iTotalChildren-1,0));
    if (iNumInRow <= 0)
      iNumInRow = iTotalChildren;
    // A block size of zero or less shows every row. Example: 25 children, block size 10 and start
    // row 20 give min(10, 5) = 5 rows on this page.
    iNumInRow = Math.min(iNumInRow,iTotalChildren - m_startRow);
    // True whenever the page holds fewer than all rows, that is, whenever paging is in effect. It
    // controls both navigation nodes, not only Previous. In the example above, 25 > 5, so the
    // array gets 5 + 2 = 7 slots.
    bHasPrev = iTotalChildren > iNumInRow;
    // Records whether both navigation nodes existed before this call, so their level ID is copied
    // only on the call that creates them.
    boolean bHadPrevNode = m_prevChildrenNode != null && m_nextChildrenNode != null;
    if (m_prevChildrenNode == null || m_nextChildrenNode == null)
    { 
      // Set up navigation nodes that persist
      try
      {
        // The navigation nodes use this node's full path as their parent folder. A failure to
        // create them is reported to the error handler.
        m_prevChildrenNode = new QueryBuilderNode(m_selectItems,m_fullPathName,NAVIGATION_NODE_PREVIOUS, NAVIGATION_NODE_PREVIOUS);
        m_prevChildrenNode.setDisabled(true);
        m_nextChildrenNode = new QueryBuilderNode(m_selectItems,m_fullPathName,NAVIGATION_NODE_NEXT, NAVIGATION_NODE_NEXT);
        m_nextChildrenNode.setDisabled(true);
      }
      catch (NamingException namingException)
      {
        m_selectItems.getErrorHandler().error(namingException, this.getClass().getName(), "updateDisplayChildren");
      }

    }
    int iNumberOfNodes = bHasPrev ? iNumInRow+2 : iNumInRow;
    oNodes = new QueryBuilderNode[iNumberOfNodes];
    int iAdded = 0;
    if (bHasPrev)
      oNodes[iAdded++] = m_prevChildrenNode;
    int iChildLength = 0;  // local
    DataAccess dataAccess = getDataAccess();
    if (dataAccess != null)
    {
      try
      {
        // Only edge 0 of the DataAccess is read. It supplies rows start..min(extent,
        // start+count)-1; when the start row lies beyond the extent, no rows are read from it.
        iChildLength = dataAccess.getEdgeExtent(0); // assume one edge for now..
        if (m_startRow < iChildLength)
        {
          QueryBuilderNode[] localChildren = getNodesFromDataAccess(dataAccess,
                                           m_startRow,Math.min(iChildLength,m_startRow+iNumInRow)-1);
          for (int ii = 0; ii < localChildren.length; ii++)
          {
            oNodes[iAdded + ii] = localChildren[ii];
          }
          iAdded += localChildren.length;
        }
      }
      catch (Exception ex)
      {
        m_selectItems.getErrorHandler().error(ex, this.getClass().getName(), "updateDisplayChildren");
      }
    }
    // The rest of the page comes from m_children, with indices shifted down by the DataAccess
    // extent. Example: with extent 20, 5 in-memory children, start 15 and a page of 10, rows
    // 15..19 come from the DataAccess above and this loop adds m_children items 0..4.
    for (int ii = Math.max(0,m_startRow - iChildLength); 
             ii < Math.max(0,m_startRow - iChildLength + iNumInRow); ii++)
    {
      oNodes[iAdded++] = (QueryBuilderNode)m_children.getItem(ii);
    }
    // Set the Navigation Nodes levelID to be the same as that of nodes' being navigated through;
    if (!bHadPrevNode && iAdded > (bHasPrev ? 1 : 0))
    {
      // Both navigation nodes take the level ID of the first real child on the page, skipping the
      // Previous slot when paging is on.
      String sLevelID = oNodes[bHasPrev ? 1 : 0].getLevelID();
      m_prevChildrenNode.setLevelID(sLevelID);
      m_nextChildrenNode.setLevelID(sLevelID);
    }
    if (bHasPrev)
      oNodes[iAdded++] = m_nextChildrenNode;
    // Replaces the previous display set; selectValue("nodes") returns this object from now on.
    m_displayChildren = new ArrayDataSet(oNodes);
  }
  
  public boolean expandFolder(boolean bExpand) throws NamingException
  {
    return expandFolder(bExpand, false);
  }
  
  public boolean expandFolder(boolean bExpand, boolean bSkipSearch) throws NamingException
  {
    // The lookup runs when asked to expand, or when the node is not yet expanded; a collapse
    // request on an expanded node changes nothing. Non-folders return the current flag without any
    // lookup.
    if (m_bFolder && (bExpand || !m_bExpanded))
    {
      m_children = searchForChildren(bSkipSearch);
      m_bExpanded = true;
      if (m_children != null)
      {
        // For deep searches e.g. 'selected' dimensions, search subfolders as well
        int iLength = m_children.getLength();
        int iLengthMax = iLength;
        // Child folders that allow deep search get their own lookup now. The list they return is
        // not kept, but the call updates each child's m_bHasChildren.
        for (int ii = 0; ii < iLength && ii < iLengthMax; ii++)
        {
          QueryBuilderNode oChild = (QueryBuilderNode)m_children.getItem(ii);
          if( oChild != null && oChild.isFolder() && oChild.isDeepSearchAllowed())
            oChild.searchForChildren(bSkipSearch);
        }
      }
      updateDisplayChildren();
    }
    return(m_bExpanded);
  }
  
  public boolean isDeepSearchAllowed()
  {
    return(m_bDeepSearchAllowed);
  }
  
  //search and update m_bHasChildren
  protected ArrayDataSet searchForChildren() throws NamingException
  {
    // Full lookup, including search mode, that also updates m_bHasChildren.
    return(searchForChildren(true, false));
  }


  protected ArrayDataSet searchForChildren(boolean bSkipSearch) throws NamingException
  {
    return(searchForChildren(true, bSkipSearch));
  }

  // First checks search results. If there are none, looks up the
  // available or selected children.
  protected ArrayDataSet searchForChildren(boolean bUpdateHasChildren,
                                      boolean bSkipSearch) throws NamingException
  {
    // doSearch returns null only when search mode is off or no search dimension is set. In search
    // mode it returns a Vector even when nothing matched, so an empty search result never falls
    // back to browsing.
    Vector oNodes = (bSkipSearch) ? null : doSearch();

    // No search results: look up the children directly
    if (oNodes == null)
    {
      // In the available view, a measure folder always returns its preset m_children, filled by
      // the folder that created it. Other nodes reuse m_children once it is loaded, except
      // saved-selection folders, which are searched again each time. The selected view always
      // looks children up again.
      if (m_selectItems.isAvailable())
      {
        if(m_type.equals(MEASURE_PARENT))
          return m_children;
        else if(m_children != null && !m_type.equals(SAVED_SELECTION_PARENT))
          return m_children;
        else
          oNodes = searchForAvailableChildren();
      }
      else
        oNodes = searchForSelectedChildren();
    }

    // A DataAccess cached for this node counts as having children even when the in-memory list is
    // empty; an empty ArrayDataSet is then returned and the rows appear at display time from the
    // DataAccess. With neither, m_bHasChildren becomes false and null is returned.
    if (oNodes != null && oNodes.size() > 0 || getDataAccess() != null)
    {
      QueryBuilderNode[] oChildren = new QueryBuilderNode[oNodes.size()];
      if (bUpdateHasChildren)
        m_bHasChildren = true;
      oNodes.copyInto(oChildren);
      return(new ArrayDataSet(oChildren));
    }
    if (bUpdateHasChildren)
      m_bHasChildren = false;
    return null;
  }
  
 protected Selection getSelection(Step step)
 {
    // Wraps one step in a new Selection on the step's dimension and hierarchy, the form that the
    // query access calls take.
    Selection selection = new Selection(step.getDimension());
    selection.setHierarchy(step.getHierarchy());
    selection.addStep(step);
    return selection;
 }
  
  //returns a vector that contains QueryBuilderNode with search result
  protected Vector  doSearch()
  {
    // Returns the nodes matching the current search string in the current scope, or null when
    // search mode is off or no search dimension is set. Any exception is reported, and the nodes
    // gathered so far are returned.
    Vector      oNodes = new Vector();
    String      sSearchString = m_selectItems.getSearchString();
    String      sSearchDim = m_selectItems.getSearchDimension();
    String      sSearchScope = m_selectItems.getSearchScope();
    QueryCustomizerContext  oQcc = m_selectItems.getQueryCustomizerContext();

    // check we're in search mode and have a search dimension set
    if ((!m_selectItems.isSearchMode()) || sSearchDim == null)
      return null;
    
    // Members of ordinary dimensions are found with match steps through the query access.
    // Measures, calculations and their saved selections are found with catalog searches, or with
    // DataAccess.findMember in the selected view.
    boolean bIsMeasureDim = sSearchDim.equals(m_selectItems.getMeasureDimension());
    try
    {
      if (!bIsMeasureDim)
      {
        if (m_selectItems.isAvailable())
        {
          // full scope, or focused on a dimension, searches all hierarchies
          if (sSearchScope.equals("bi_fullScope") ||
            (sSearchScope.equals("bi_focusedScope") && getType().equals("Dimension")))
          {
            // Full scope, or focused scope on a "Dimension" node, searches every hierarchy of the
            // search dimension in turn and concatenates the hits in hierarchy order.
            MDDimension   oDim = oQcc.getMetadataManager().getDimensionByUniqueID(sSearchDim);
            MDHierarchy[] oHiers = oDim.getHierarchies();
            // when the root node is a hierarchy, search only that hierarchy
            if (m_selectItems.getDimension() != null &&
                m_selectItems.getRootNode() != null &&
                m_selectItems.getRootNode().getType().equals("Hierarchy"))
            {
              // When the tree is rooted at a hierarchy and SelectItems has a dimension set, the
              // search covers only the root hierarchy.
              MDHierarchy[] oNewHiers = new MDHierarchy[1]; // search only the selected hierarchy...
              oNewHiers[0] = (MDHierarchy)m_selectItems.getRootNode().getObject();
              oHiers = oNewHiers;
            }
            if (oHiers != null)
            {
              for (int i = 0; i < oHiers.length; i++)
              {
                // Passing true as bIgnoreParent makes every hit a leaf member without a parent
                // path, so the matches form a flat list rather than a tree.
                Vector oResultNodes = searchForChildren(getSelection(
                                    getMatchStep(sSearchDim, oHiers[i].getUniqueID(), 
                                    sSearchString)),0, true);
                if (oResultNodes != null)
                {
                  for (int j = 0; j < oResultNodes.size(); j++)
                    oNodes.addElement(oResultNodes.elementAt(j));
                }
              }
            }
            else
            {
              // A dimension that returns no hierarchy array is searched with one match step whose
              // hierarchy is null.
              oNodes = searchForChildren(getSelection(
                    getMatchStep(sSearchDim, null, sSearchString)),0, true);
            }
  
            // search for dimension saved selections
            if (m_selectItems.shouldDisplaySavedSelections())
            {
              // Saved selections are catalog objects of type "Selection" whose "comp_subtype1"
              // attribute names the search dimension. TextFilter keeps those whose name contains
              // the search string, ignoring case, and they are appended after the member hits.
              Attributes oSearchAttrs = new BasicAttributes();
              oSearchAttrs.put("object_type", "Selection");
              oSearchAttrs.put("comp_subtype1", sSearchDim);
              MDSearchControls oSearchControl = new MDSearchControls();
              oSearchControl.setSearchScope(2);
              TextFilter oTextFilter = new TextFilter(m_selectItems);
              oSearchControl.setResultFilter(oTextFilter);
              // use default (whole tree) search scope for saved selections
              oSearchControl.setSearchPaths(oQcc.getSavedSelectionSearchPaths());
              oSearchControl.setSearchPathNames(oQcc.getSavedSelectionSearchPathNames());
              QueryAccessUtils.enableShortcuts(oSearchControl);
              NamingEnumeration oEnum = m_selectItems.getMDRoot().search("", oSearchAttrs, oSearchControl); 
              while (oEnum.hasMoreElements())
              {
                BISearchResult oResult = (BISearchResult)oEnum.nextElement();
                QueryBuilderNode oNewNode = new QueryBuilderNode(m_selectItems, m_fullPathName, oResult);
                oNewNode.setDimension(sSearchDim);
                oNodes.addElement(oNewNode);                
              }
            }
          }
          //scope is current folder/dim
          else if (sSearchScope.equals("bi_focusedScope"))
          {
            // Focused scope below the dimension limits the search to the node itself: a hierarchy,
            // the descendants of a member, or a saved-selection folder.
            if (getType().equals("Hierarchy"))
            {
              String      sSearchHier = ((MDHierarchy)getObject()).getUniqueID();
              oNodes = searchForChildren(getSelection(
                                                  getMatchStep(sSearchDim, sSearchHier, sSearchString)),0, true);
            }
            else if (getType().equals(DIMENSION_MEMBER_PARENT))
            {
              // Builds a two-step selection: first a member step holding this parent member, with
              // its level name when one is known, then the match step, set to action 2 and
              // appended after it.
              DimensionMember oParentNode = (DimensionMember)getObject();
              Vector oEmbeddedStepMembers = new Vector();
              oEmbeddedStepMembers.add(oParentNode.getDimMemberID());
              MemberStep      oEmbeddedParentStep = new MemberStep(sSearchDim, oEmbeddedStepMembers);
              oEmbeddedParentStep.setHierarchy(oParentNode.getHierarchyID());
              if (oParentNode.getLevelName() != null)
              {
                Vector vLevels = new Vector();
                vLevels.addElement(oParentNode.getLevelName());
                oEmbeddedParentStep.setLevels(vLevels);
              }
              Selection oSelection = getSelection(oEmbeddedParentStep);

              MatchStep oEmbeddedMatchStep = getMatchStep(sSearchDim, 
                                             oParentNode.getHierarchyID(), sSearchString);
              oEmbeddedMatchStep.setAction(2);
              oSelection.addStep(oEmbeddedMatchStep);
              oNodes = searchForChildren(oSelection, 0, true);
            }
            else if (getType().equals(SAVED_SELECTION_PARENT))
            {
              // Runs the same saved-selection search as the full-scope case, but starts from this
              // folder's catalog context when it has one.
              Attributes oSearchAttrs = new BasicAttributes();
              oSearchAttrs.put("object_type", "Selection");
              oSearchAttrs.put("comp_subtype1", sSearchDim);
              MDSearchControls oSearchControl = new MDSearchControls();
              oSearchControl.setSearchScope(2);
              TextFilter oTextFilter = new TextFilter(m_selectItems);
              oSearchControl.setResultFilter(oTextFilter);
              // The search context starts at the metadata root. It is replaced by the search
              // result's BIContext object, then by getObject when that is a BIContext. The default
              // saved-selection search paths apply only while the context is still the root.
              BIContext oContext = m_selectItems.getMDRoot();
              if (m_searchResult != null)
              {
                Object oObject = m_searchResult.getObject();
                if (oObject != null && oObject instanceof BIContext)
                  oContext = (BIContext)oObject;
              }
              if (this.getObject() instanceof BIContext)
                oContext = (BIContext)this.getObject();
              if (oContext == m_selectItems.getMDRoot())
              {
                // default search scope
                oSearchControl.setSearchPaths(oQcc.getSavedSelectionSearchPaths());
                oSearchControl.setSearchPathNames(oQcc.getSavedSelectionSearchPathNames());
              }
              QueryAccessUtils.enableShortcuts(oSearchControl);
              NamingEnumeration oEnum = oContext.search("", oSearchAttrs, oSearchControl);
              while (oEnum.hasMoreElements())
              {
                BISearchResult oResult = (BISearchResult)oEnum.nextElement();
                QueryBuilderNode oNewNode = new QueryBuilderNode(m_selectItems, m_fullPathName, oResult);
                oNewNode.setDimension(sSearchDim);
                oNodes.addElement(oNewNode);                
              }
            }
          }
        }
        //sel
        else
        {
          // In the selected view, the match step is given action 2 and the selection's hierarchy,
          // appended to the dimension's current selection from the selected query access, and that
          // selection is evaluated.
          MatchStep       oMatchStep = getMatchStep(sSearchDim, null, sSearchString);

          QueryAccess oSelectedQueryAccess = oQcc.getSelectedQueryAccess();
          Selection oSelection = oSelectedQueryAccess.getSelection(sSearchDim);
          oMatchStep.setAction(2);
          oMatchStep.setHierarchy(oSelection.getHierarchy());
          oSelection.addStep(oMatchStep);
          oNodes = searchForChildren(oSelection, 0, true);
        }
      }
      else // this is the Measure Dimension
      {
        if(m_selectItems.isAvailable())
        {
          // avail
          QueryCustomizerContext  oContext = m_selectItems.getQCC();
          // biContext is where measures and calculations are searched, and biSavedContext is where
          // saved selections are searched. Both start at the metadata root, and a focused search
          // narrows one of them to this node's catalog folder.
          BIContext biContext = m_selectItems.getMDRoot();
          BIContext biSavedContext = m_selectItems.getMDRoot();
          Vector oCalcNodes = new Vector();
          Vector oCalculations = new Vector();
          Vector oSavedSelections = new Vector();
          // When this node has a search result, a focused search on a folder or measure folder
          // narrows the measure search. On a saved-selection folder it skips the measure search by
          // nulling biContext and narrows only the saved-selection search.
          if (m_searchResult != null && sSearchScope.equals("bi_focusedScope"))
          {
            Object oObject = m_searchResult.getObject();
            BIContext oContext1 = null;
            if (oObject != null && oObject instanceof BIContext)
              oContext1 = (BIContext)oObject;
            if (m_type.equals("Folder") || m_type.equals(MEASURE_PARENT))
              // getting children
              biContext = (oContext1 == null) ? m_selectItems.getMDRoot() : oContext1;
            else if (m_type.equals(SAVED_SELECTION_PARENT))
            { // getting saved selection for folder
              biContext = null;
              biSavedContext = (oContext1 == null) ? m_selectItems.getMDRoot() : oContext1;
            }
          }
          if (biContext != null)
          {
            BasicAttributes oSearchAttrs = null;
            MDSearchControls oSearchControl = null;
            MetadataFilter oMetadataFilter = null;
            Vector oFilters = new Vector();            
            // A caller-supplied MetadataFilter provides the search attributes, the controls and
            // any composite filters. Otherwise the search asks for "Measure" and "Calculation"
            // objects, filtered by the filter dimension, the valid data types and the hidden
            // filter. TextFilter is added in both cases.
            if ((oMetadataFilter = getMetadataFilter()) != null)
            { // From Caller,  Use the same attributes and controls that were passed in
              oSearchAttrs = oMetadataFilter.getBasicAttributes();              
              oSearchControl = (MDSearchControls)(oMetadataFilter.getSearchControls());
              BIFilter oBIFilterTemp = oSearchControl.getResultFilter();
              // get the filters
              if (oBIFilterTemp instanceof BICompositeFilter)
              {
                BICompositeFilter oBICompositeFilter = (BICompositeFilter)oBIFilterTemp;
                BIFilter[] oBIFilters = oBICompositeFilter.getBIFilters();
                if (oBIFilters != null && oBIFilters.length != 0)
                  oFilters = Utility.copyArrayToVector(oBIFilters);
              }
            }
            else 
            {
              //get the objects
              oSearchAttrs = new BasicAttributes();
              BasicAttribute battr = new BasicAttribute("object_type", "Measure");
              battr.add("Calculation");
              oSearchAttrs.put(battr);
              
              oSearchControl = new MDSearchControls();
              if (m_selectItems.getFilterDimension() != null)
                oFilters.addElement(new MeasureDimensionedByFilter(m_selectItems.getFilterDimension()));
              if (m_selectItems.getValidDataTypes() != null)
                oFilters.addElement(new MeasureDataTypeFilter(m_selectItems.getValidDataTypes()));
              oFilters.addElement(new HiddenFilter());
            }
            // Scope 1 is used only for a focused search on a measure folder; every other case
            // passes 2.
            if (m_type.equals(MEASURE_PARENT) && "bi_focusedScope".equals(m_selectItems.getSearchScope()))
              oSearchControl.setSearchScope(1);
            else
              oSearchControl.setSearchScope(2);
            oSearchControl.setCaseSensitive(false);
            // The item search paths and names apply only when searching from the metadata root.
            if (biContext == m_selectItems.getMDRoot())
            {
              oSearchControl.setSearchPaths(oContext.getItemSearchPaths());               
              oSearchControl.setSearchPathNames(oContext.getItemSearchPathNames());
            }          
            TextFilter oTextFilter = new TextFilter(m_selectItems);
            oFilters.addElement(oTextFilter);
            BICompositeFilter oComposite = new BICompositeFilter((BIFilter[])oFilters.toArray(new BIFilter[oFilters.size()]));
            oSearchControl.setResultFilter(oComposite);
            QueryAccessUtils.enableShortcuts(oSearchControl);
            NamingEnumeration oEnum = biContext.search("", oSearchAttrs, oSearchControl);
            // Display name of the measure dimension, used to build the parent path of each hit.
            String sDefaultName =
                oContext.getMetadataManager().getMeasureDimension(null).toString(
                              oContext.getDisplayLabelType());
            while (oEnum.hasMoreElements())
            {
              BISearchResult oResult = (BISearchResult)oEnum.nextElement();
              if (oResult instanceof MetadataManagerSearchResultImpl)
              {
                MetadataManagerSearchResultImpl oMetadataManagerSearchResult = (MetadataManagerSearchResultImpl)oResult;
                // The hit's parent path is rebuilt as the folder part of its full path plus the
                // measure dimension name. Example: "Sales/Revenue" becomes "Sales/" plus the name,
                // and a path with no '/' becomes the name alone. In measure dimension mode the
                // path is replaced by the measure dimension's unique ID.
                String sFullPath = oMetadataManagerSearchResult.getFullPathName();
                int cutoff = sFullPath.lastIndexOf('/');
                if (cutoff == -1)
                  sFullPath = sDefaultName;
                else
                  sFullPath = sFullPath.substring(0, cutoff + 1) + sDefaultName;
                if (oContext.isMeasureDimensionModeEnabled())
                    sFullPath = oContext.getMetadataManager().getMeasureDimension(null).getUniqueID();
                // Measures go into oCalculations and calculation results into oCalcNodes. Results
                // that are not MetadataManagerSearchResultImpl are skipped.
                if (oResult.getObjectType().equals("Measure"))
                {
                  MDMeasure oMeasure = (MDMeasure)oResult.getObject();
                  oCalculations.addElement(new QueryBuilderNode(m_selectItems, sFullPath, 
                          m_selectItems.getMeasureDimension(), oMeasure));
                }
                else                // Calculation
                  oCalcNodes.addElement(new QueryBuilderNode(m_selectItems, sFullPath, 
                          m_selectItems.getMeasureDimension(), oMetadataManagerSearchResult));
              }
            } // done searching
          } // biContext != null
          // search the saved selections
          if (m_selectItems.shouldDisplaySavedSelections() && biSavedContext != null)
          {
            // Finds the saved selections of the measure dimension, filtered by TextFilter and
            // searched under biSavedContext, with the default paths only at the root.
            Attributes oSearchAttrs = new BasicAttributes();
            oSearchAttrs.put("object_type", "Selection");
            oSearchAttrs.put("comp_subtype1",
                             m_selectItems.getMeasureDimension());
            MDSearchControls oSearchControl = new MDSearchControls();
            oSearchControl.setSearchScope(2);
            TextFilter oTextFilter = new TextFilter(m_selectItems);
            oSearchControl.setResultFilter(oTextFilter);
            if (biSavedContext == m_selectItems.getMDRoot())
            {
              oSearchControl.setSearchPaths(oQcc.getSavedSelectionSearchPaths());         
              oSearchControl.setSearchPathNames(oQcc.getSavedSelectionSearchPathNames());
            }
            QueryAccessUtils.enableShortcuts(oSearchControl);
            NamingEnumeration oEnum = biSavedContext.search("", oSearchAttrs, oSearchControl);
            while (oEnum.hasMoreElements())
            {
              BISearchResult oResult = (BISearchResult)oEnum.nextElement();
              QueryBuilderNode oNewNode = new QueryBuilderNode(m_selectItems, m_fullPathName, oResult);
              oNewNode.setDimension(sSearchDim);
              oSavedSelections.addElement(oNewNode);                
            }

          }
          // append the vectors
          for (int ii = 0; ii < oCalculations.size(); ii++)
          {
            // The final order is measures, then calculations, both marked with FOCUS_IMG, then
            // saved selections.
            QueryBuilderNode qbn = (QueryBuilderNode)oCalculations.elementAt(ii);
            qbn.putProperty("image", FOCUS_IMG);
            oNodes.addElement(qbn);
          }

          for (int ii = 0; ii < oCalcNodes.size(); ii++)
          {
            QueryBuilderNode qbn = (QueryBuilderNode)oCalcNodes.elementAt(ii);
            qbn.putProperty("image", FOCUS_IMG);
            oNodes.addElement(qbn);
          }

          for (int ii = 0; ii < oSavedSelections.size(); ii++)
            oNodes.addElement(oSavedSelections.elementAt(ii));
        }
        else
        {
          //sel
          String sMeasureDim = m_selectItems.getMeasureDimension();
          // In the selected measure view, hits come from DataAccess.findMember on edge 0 of the
          // selected query access data for the measure dimension, using search type 130 and the
          // member label type.
          DataAccess oDataAccess = oQcc.getSelectedQueryAccess().getDataAccess(sMeasureDim);

          int iStart = 0;
          int iMember = 0;
          int[] oaiMember = new int[1];
          oaiMember[0] = iMember;
          int iSearchType = 130;
          int iEdge = 0;
          int iTuple = 0;
          String sDefaultName =
              oQcc.getMetadataManager().getMeasureDimension(null).toString(
                            oQcc.getDisplayLabelType());
          // Loops until findMember returns -1. After each hit, the member's "value" is read as its
          // unique ID and oaiMember[0] is set to one past the returned index for the next call.
          // The measure is then looked up to build a node under the measure dimension's display
          // name.
          while (iStart != -1)
          {
            iStart = oDataAccess.findMember(iEdge,
                                            oaiMember,
                                            iTuple,
                                            sSearchString,
                                            m_selectItems.getQueryCustomizerContext().getDisplayMemberLabelType(),
                                            iSearchType);
            if (iStart != -1)
            {
              String sUniqueID =
                  DataUtils._makeString(oDataAccess.getMemberMetadata(iEdge,
                  oaiMember, iTuple, iStart, "value"));
              oaiMember[0] = iStart + 1;
              MDMeasure oMeasure = oQcc.getMeasureByUniqueID(sUniqueID);
              oNodes.addElement(new QueryBuilderNode(m_selectItems,
                                                     sDefaultName,
                                                     sMeasureDim,
                                                     oMeasure));
            }
          }
        }
      }
    }
    catch (Exception ex)
    {
      m_selectItems.getErrorHandler().error(ex, this.getClass().getName(), "doSearch");
    }

    // The helper searches may return null; callers get an empty Vector instead.
    if (oNodes == null)
      oNodes = new Vector();
    return(oNodes);
  }
  
  private MatchStep getMatchStep(String sSearchDim, String sSearchHier, 
                                                String sSearchString)
  {
    // Builds a match step on the given dimension and hierarchy (null for any), with no level, for
    // the search string. The label type follows the display member label type: "longName" maps to
    // 2, "mediumName" to 3, "shortName" to 4 and anything else to 0. Matching ignores case.
    MatchStep oMatchStep = new MatchStep(
                              sSearchDim,sSearchHier, null,
                              0, sSearchString);
    String sTempDisplayLabelType = 
      m_selectItems.getQueryCustomizerContext().getDisplayMemberLabelType();
    if (sTempDisplayLabelType.equals(QueryBuilderNode.LABEL_LONG_LABEL))
      oMatchStep.setLabelType(2);
    else if (sTempDisplayLabelType.equals(QueryBuilderNode.LABEL_MEDIUM_LABEL))
      oMatchStep.setLabelType(3);
    else if (sTempDisplayLabelType.equals(QueryBuilderNode.LABEL_SHORT_LABEL))
      oMatchStep.setLabelType(4);
    else
      oMatchStep.setLabelType(0);
    oMatchStep.setMatchCase(false);
    return oMatchStep;
  }
  
  //create and return a vector that will be then stored inside the QueryBuilderNode
  protected Vector searchForAvailableChildren() throws NamingException {
    // Returns the children of this node in the available view, chosen by node type. Types not
    // handled below give an empty Vector, and a null type gives null. Errors are reported and the
    // nodes built so far are returned.
    if (m_type == null)
      return null;
    
    Vector oNodes = new Vector();
    try {
      // True when SelectItems is browsing the measure dimension in the available view; it selects
      // the measure search in the folder branch.
      boolean     bIsMeasure = m_selectItems.isAvailable() &&
        m_selectItems.getDimension() != null &&
        m_selectItems.getDimension().equals(m_selectItems.getMeasureDimension());
      QueryCustomizerContext  oContext = m_selectItems.getQueryCustomizerContext();
      // A dimension node lists one node per hierarchy and expands the default hierarchy in place.
      // A dimension without hierarchies lists its members from the default step instead.
      if (m_type.equals("Dimension") && m_nodeObject != null) {
        MDDimension oDim = (MDDimension)m_nodeObject;
        MDHierarchy[]   oHiers = oDim.getHierarchies();
        MDHierarchy     oDefaultHier = oDim.getDefaultHierarchy();
        String      sDefaultHierarchyID = null;
        if (oDefaultHier != null)
          sDefaultHierarchyID = oDefaultHier.getUniqueID();

        String  sDefaultLevelID = null;
        Vector  oLevels = null;
        // always create the saved selections node
        QueryBuilderNode oDimNode = new QueryBuilderNode(m_selectItems, m_fullPathName,
                            m_selectItems.getResourceString("savedSelections"),
                            SAVED_SELECTION_PARENT);
        oDimNode.setDimension(m_dimension);
        if (oHiers != null && oHiers.length > 0) {
          MDHierarchy   oHier = oHiers[0];
          MDLevel []oManyLevels = oHier.getLevels();
          if (oManyLevels != null && oManyLevels.length > 0)
          {
            oLevels = new Vector();
            oLevels.addElement(oManyLevels[0].getUniqueID());
          }
          oNodes = new Vector();
          // Each hierarchy node is created under this dimension's path; the one whose ID equals
          // the default hierarchy ID is expanded immediately.
          for (int ii = 0; ii < oHiers.length; ii++) {
            QueryBuilderNode oDimNode1 = new QueryBuilderNode(m_selectItems, m_fullPathName,
                            oDim.getUniqueID(),
                            oHiers[ii]);
            oNodes.addElement(oDimNode1);
            if (oHiers[ii].getUniqueID().equals(sDefaultHierarchyID))
              oDimNode1.expandFolder(false); // inplace, dont bother firing event as this is part of initial setup
          }
        }
        else {
          // Without hierarchies, members come from the available query access's default step for
          // the dimension through getOptimizedChildren, which may cache a DataAccess and return
          // nothing.
          Step  oStep = m_selectItems.getQueryCustomizerContext().getAvailableQueryAccess().
                                                                  getDefaultStep(oDim.getUniqueID(),
                                                                  sDefaultLevelID, false, oLevels,
                                                                  1).getStep();
          oNodes = getOptimizedChildren(getSelection(oStep));
        }
        // filter out measures that are always hidden
        if (oDim.getUniqueID().equals(m_selectItems.getMeasureDimension()) &&
          oNodes != null)
        {
            // Walks backwards so that removing an element does not shift entries not yet checked.
            // Only DimensionMember nodes whose member ID has driver type "MDM" are checked, and
            // those whose measure has the "hidden" property "hide always" are dropped. A lookup
            // failure is reported and the node is kept.
            for (int i = oNodes.size() - 1; i >= 0 ; i--)
            {
              // eliminate hidden always nodes
              if (oNodes.elementAt(i) instanceof QueryBuilderNode && 
                  ((QueryBuilderNode)(oNodes.elementAt(i))).getObject() != null  &&
                  ((QueryBuilderNode)(oNodes.elementAt(i))).getObject() instanceof DimensionMember)
              {
                DimensionMember dim = (DimensionMember) ((QueryBuilderNode)(oNodes.elementAt(i))).getObject();
                if ("MDM".equals(MMUtilities._getDriverType(dim.getDimMemberID())))
                {
                  try
                  {
                    MDMeasure m = oContext.getMeasureByUniqueID(dim.getDimMemberID());
                    // MDM measure: check the hidden property
                    String hiddenProp = m.getStrPropertyValue("hidden");
                    if ("hide always".equals(hiddenProp))
                    {
                      oNodes.removeElementAt(i);
                    }
                  }
                  catch (MetadataManagerException me)
                  {
                     m_selectItems.getErrorHandler().error(me, this.getClass().getName(), "searchForAvailableChildren");
                  }
                    
                }
              }
            }
        }
         // The saved-selections node, built earlier in every case, is appended last and only when
         // saved selections are shown.
         if (m_selectItems.shouldDisplaySavedSelections())
           oNodes.addElement(oDimNode);
      } else
      if (m_type.equals("Hierarchy") || m_type.equals(DIMENSION_MEMBER_PARENT)) {
        Step oView = null;

        // A hierarchy uses its default step from getSQA(), limited to its first level. A member
        // parent uses a FamilyStep on the parent member and its level name. Either selection then
        // goes through getOptimizedChildren.
        if (m_type.equals("Hierarchy") && m_nodeObject != null) {
          MDHierarchy oHier = (MDHierarchy)m_nodeObject;
          if (oHier != null) {
            MDLevel[]   oLevels = oHier.getLevels();
            Vector      vLevelIDs = null;
            if (oLevels != null && oLevels.length > 0) {
              vLevelIDs = new Vector();
              vLevelIDs.addElement(oLevels[0].getUniqueID());
            }
            Step        oSelectionObj =
              m_selectItems.getQCC().getSQA().getDefaultStep(
                                m_dimension, oHier.getUniqueID(), false,
                                vLevelIDs, 1).getStep();
            oView = oSelectionObj;
          }
        }
        else if (m_type.equals(DIMENSION_MEMBER_PARENT) && m_nodeObject != null) {
          DimensionMember oParentNode = (DimensionMember)m_nodeObject;
          Vector oEmbeddedStepMembers = new Vector();
          String sUniqueID = oParentNode.getDimMemberID();
          oEmbeddedStepMembers.addElement(sUniqueID);
          Vector vLevelNames = new Vector();
          vLevelNames.addElement(oParentNode.getLevelName());
          oView = new FamilyStep(m_dimension, oParentNode.getHierarchyID(),
                                 0,
                                 oEmbeddedStepMembers, vLevelNames, false);
        }
        oNodes = getOptimizedChildren(getSelection(oView));
      } else
      if (m_type.equals("Attribute") && m_nodeObject != null && m_dimension != null)
      {
        // Attribute values come from the range dimension's default hierarchy when the attribute
        // has a range dimension with a non-empty ID. Otherwise they come from the domain
        // dimension, using the name of the hierarchy currently selected for it, if any.
        MDAttribute oAttribute = (MDAttribute)m_nodeObject;
        Vector      vValues = null;

        String      sDomainHierarchyID = null;
        MDDimension oRangeDim = oAttribute.getRangeDimension();
        String      sRangeDimID = null;
        String      sRangeHierarchyID = null;
        if (oRangeDim != null)
        {
          sRangeDimID = oRangeDim.getUniqueID();
          if (oRangeDim.getDefaultHierarchy() != null)
            sRangeHierarchyID = oRangeDim.getDefaultHierarchy().getUniqueID();
        }

        if (sRangeDimID != null && sRangeDimID.length() > 0)
        {
          vValues = oContext.getAvailableQueryAccessUtilities().getValues(sRangeDimID, sRangeHierarchyID, -1, oContext.getMetadataManager(),oContext.getDisplayMemberLabelType());
        }
        else
        {
          MDDimension oDomainDim = null;
          oDomainDim = oAttribute.getDomainDimension();
          MDHierarchy oHier = null;

          // use hierarchy object to use getName method
          sDomainHierarchyID = m_selectItems.getQueryCustomizerContext().
                                             getSelectedQueryAccess().
                                             getSelection(oDomainDim.getUniqueID()).
                                             getHierarchy();
          String sDomainHierarchy=null;
          if(sDomainHierarchyID!=null)
          {
            oHier = oContext.getMetadataManager().getHierarchyByUniqueID(sDomainHierarchyID);
            sDomainHierarchy = oHier.getName();
          }
          vValues = QueryBuilderUtils.getAttributeValues(oContext.getMetadataManager(), -1,
                              oAttribute.getStrPropertyValue("owner"),
                              oDomainDim.getName(), sDomainHierarchy, oAttribute,
                              m_selectItems.getErrorHandler());
        }
        // Returns null when no values were found, which searchForChildren treats as having no
        // children.
        oNodes = makeNodesFromAttributeValues(m_dimension, oAttribute.getUniqueID(), vValues);
      } // attrs
      else if (m_type.equals("Folder") || m_type.equals(SAVED_SELECTION_PARENT) || m_type.equals(MEASURE_PARENT))
      {
        // Folders, saved-selection folders and measure folders run a catalog search when this is a
        // saved-selection folder or no UI measure dimensions are configured. Otherwise they list
        // one dimension node per configured UI measure dimension.
        oNodes = new Vector();
        Vector oMeasures = new Vector();
        Vector oCalculations = new Vector();
        Vector oDimensions = new Vector();
        String  sMeasureDims[] = oContext.getUIMeasureDimensions();
        if (m_type.equals(SAVED_SELECTION_PARENT) || sMeasureDims == null || sMeasureDims.length <= 0)
        { // do search on measures
          BIContext oContext1 = m_selectItems.getMDRoot();
          if (m_searchResult != null)
          {
            Object oObject = m_searchResult.getObject();
            if (oObject != null && oObject instanceof BIContext)
              oContext1 = (BIContext)oObject;
          }
          // Searches under this node's catalog folder when its search result carries one, and
          // otherwise from the metadata root with the item search paths. It sets "Sort" to true
          // and uses scope value 100.
          BasicAttributes oSearchAttrs = new BasicAttributes();
          oSearchAttrs.put("Sort", new Boolean(true));
          MDSearchControls oSearchControl = new MDSearchControls();
          oSearchControl.setSearchScope(100);
          if (oContext1 == m_selectItems.getMDRoot())
          {
            oSearchControl.setSearchPaths(oContext.getItemSearchPaths());
            oSearchControl.setSearchPathNames(oContext.getItemSearchPathNames());
          }
          // A saved-selection folder asks for "Selection" objects bound to its dimension. A
          // measure-dimension view asks for measures and calculations. Any other folder asks for
          // measures, dimensions and calculations, restricted by the measure dimension and hidden
          // filters.
          if (m_type.equals(SAVED_SELECTION_PARENT))
          {
            oSearchAttrs.put("object_type", "Selection");
            oSearchAttrs.put("comp_subtype1", m_dimension);
          }
          else if (bIsMeasure)
          {
            // A caller-supplied MetadataFilter supplies its attributes and controls, but the scope
            // is forced to 100; inside a merged folder its search paths are cleared.
            MetadataFilter oMetadataFilter = getMetadataFilter();
            if (oMetadataFilter != null)
            { // From Caller,  Use the same attributes and controls that were passed in
              oSearchAttrs = oMetadataFilter.getBasicAttributes();
              oSearchControl = (MDSearchControls)(oMetadataFilter.getSearchControls());
              // reset the search scope
              oSearchControl.setSearchScope(100);
              // a merged folder is searched without search paths
              if (oContext1 instanceof MDMergedFolder)
              {
                oSearchControl.setSearchPathNames(null);
                oSearchControl.setSearchPaths(null);
              }
            }
            else
            {
              //get the objects
              BasicAttribute battr = new BasicAttribute("object_type", "Measure");
              battr.add("Calculation");
              oSearchAttrs.put(battr);
              
              Vector oFilters = new Vector();            
              if (m_selectItems.getFilterDimension() != null)
                oFilters.addElement(new MeasureDimensionedByFilter(m_selectItems.getFilterDimension()));
              if (m_selectItems.getValidDataTypes() != null)
                oFilters.addElement(new MeasureDataTypeFilter(m_selectItems.getValidDataTypes()));

              oFilters.addElement(new HiddenFilter());
              BICompositeFilter filter = new BICompositeFilter((BIFilter [])oFilters.toArray(new BIFilter[oFilters.size()]));
              oSearchControl.setResultFilter(filter);
              oSearchControl.setSearchPaths(oContext.getItemSearchPaths());
              oSearchControl.setSearchPathNames(oContext.getItemSearchPathNames());
            }
          }
          else
          {
            BasicAttribute bAttrValues = new BasicAttribute("object_type", "Measure");
            bAttrValues.add("Dimension");
            bAttrValues.add("Calculation");
            oSearchAttrs.put(bAttrValues);
            BIFilter oBiFilters[] = new BIFilter[2];
            MeasureDimensionFilter oMeasureDimFilter = new MeasureDimensionFilter();
            oBiFilters[0] = oMeasureDimFilter;
            oBiFilters[1] = new HiddenFilter(); 
            BICompositeFilter oCompFilter = new BICompositeFilter(oBiFilters);
            oSearchControl.setResultFilter(oCompFilter);
          }

          if (oContext1 != null)
          {
            QueryAccessUtils.enableShortcuts(oSearchControl);
            NamingEnumeration oEnum = oContext1.search("", oSearchAttrs, oSearchControl);
            String sMeasureDim = m_selectItems.getMeasureDimension();
            String sDefaultName =
                oContext.getMetadataManager().getMeasureDimension(null).toString(
                              oContext.getDisplayLabelType());
            while (oEnum.hasMoreElements())
            {
              BISearchResult oResult = (BISearchResult)oEnum.next();
              String sObjType = oResult.getObjectType();
              if (sObjType.equals("Measure") || sObjType.equals("Calculation"))
              {
                // Example: a full path of "Root" gives the parent path "Root/" plus the measure
                // dimension name, and an empty path gives the name alone.
                String sParentPathTemp = m_fullPathName;
                if (sParentPathTemp != null && sParentPathTemp.length() > 0)
                  sParentPathTemp = sParentPathTemp + "/";
                sParentPathTemp += sDefaultName;
                if (sObjType.equals("Measure"))
                {
                  MDMeasure oMeasure = (MDMeasure)oResult.getObject();
                  oMeasures.addElement(new QueryBuilderNode(m_selectItems, sParentPathTemp,
                                          sMeasureDim, oMeasure));
                }
                else
                  oCalculations.addElement(
                      new QueryBuilderNode(m_selectItems, sParentPathTemp,
                                          sMeasureDim, oResult));
              }
              else if (sObjType.equals("Dimension"))
              {
                MDDimension oDim = (MDDimension)oResult.getObject();
                if (oDim != null)
                {
                  String sDimUniqueID = oDim.getUniqueID();
                  oDimensions.addElement(
                      new QueryBuilderNode(m_selectItems, m_fullPathName,
                                           sDimUniqueID, oDim));
                }
              }
              else
              {
                // Other results, such as folders and saved selections, become nodes right away.
                // Inside a saved-selection folder they inherit its dimension, and subfolders
                // become saved-selection folders so they keep listing selections.
                QueryBuilderNode oNewNode = new QueryBuilderNode(m_selectItems, m_fullPathName, oResult);
                oNodes.addElement(oNewNode);
                if (m_type.equals(SAVED_SELECTION_PARENT))
                {
                  oNewNode.setDimension(m_dimension);
                  if (oResult.getObjectType().equals("Folder"))
                    oNewNode.m_type = SAVED_SELECTION_PARENT;
                }
              }
            }
          }
        } // done searching
        else // group the measures by measure dimension
        {
          // Each configured UI measure dimension found in the metadata becomes a dimension node;
          // unknown IDs are skipped.
          MetadataManager oMetadataManager = oContext.getMetadataManager();
          for (int ii = 0; ii < sMeasureDims.length; ii++)
          {
            MDDimension oMD = oMetadataManager.getDimensionByUniqueID(sMeasureDims[ii]);
            if (oMD != null)
              oNodes.addElement(
                  new QueryBuilderNode(m_selectItems, m_fullPathName,
                                       oMD.getUniqueID(), oMD));
          }
        }
          // append the vectors to the oNodes
          if (oMeasures.size() + oCalculations.size() > 0 && (sMeasureDims == null || sMeasureDims.length <= 0))
          {
            // Measures and calculations are wrapped in one measure folder with preset, unexpanded
            // children, optionally ending with a saved-selections node for the measure dimension.
            // searchForChildren returns this preset list for measure folders in the available
            // view.
            Vector oMeasureChildren = new Vector();
            for (int ii = 0; ii < oMeasures.size(); ii++)
            {
              oMeasureChildren.addElement(oMeasures.elementAt(ii));
            }
            for (int ii = 0; ii < oCalculations.size(); ii++)
            {
              oMeasureChildren.addElement(oCalculations.elementAt(ii));
            }
            String  sDefaultName =
                oContext.getMetadataManager().getMeasureDimension(null).toString(
                              oContext.getDisplayLabelType());
            QueryBuilderNode oMeasureFolder = new QueryBuilderNode(m_selectItems, m_fullPathName,
                                                sDefaultName,
                                                QueryBuilderNode.MEASURE_PARENT);
            // just to display the measures
            oMeasureFolder.m_bExpanded = false;
            oMeasureFolder.m_bHasChildren = true;
            if (m_selectItems.shouldDisplaySavedSelections())
            {
              QueryBuilderNode oDimNode = new QueryBuilderNode(m_selectItems, oMeasureFolder.getFullPathName(),
                                  m_selectItems.getResourceString("savedSelections"),
                                  SAVED_SELECTION_PARENT);
              oDimNode.setDimension(oContext.getSelectedQueryAccess().getMeasureDimension("dimName"));
              oMeasureChildren.addElement(oDimNode);
            }
            QueryBuilderNode      oChildren[] = new QueryBuilderNode[oMeasureChildren.size()];
            oMeasureChildren.copyInto(oChildren);
            oMeasureFolder.m_children = new ArrayDataSet(oChildren);
            // The folder shares this node's search result, so a focused search on it uses the same
            // catalog folder.
            oMeasureFolder.m_searchResult = m_searchResult;
            oNodes.addElement(oMeasureFolder);
          }
        
        // Dimensions are appended after the plain results and the measure folder.
        if (oDimensions.size() > 0)
        {
          Enumeration oEnum = oDimensions.elements();

          while (oEnum.hasMoreElements())
          {
            oNodes.addElement((QueryBuilderNode)oEnum.nextElement());
          }
        }
      }
    } catch (Exception ex) {
      m_selectItems.getErrorHandler().error(ex, this.getClass().getName(), "searchForChildren");
    }
    return(oNodes);
  }
  
  // return vectors containing QueryBuilderNode(s) optimized such that if list under a fixed threshold, return list.
  // Otherwise cache the dataAccess for later use and return empty vector.
  private Vector getOptimizedChildren(Selection oView)
  {
    // Returns member nodes when the selection has no more rows than the threshold. Above it, the
    // DataAccess is kept in the context cache under this node's key and an empty Vector comes
    // back. Example: with threshold 100, 250 rows cache the DataAccess for updateDisplayChildren
    // to page later, while 40 rows give 40 nodes and the DataAccess is released.
    Vector oNodes = new Vector();
    QueryAccess oAvailableQueryAccess =
      m_selectItems.getQueryCustomizerContext().getAvailableQueryAccess();
    if (oAvailableQueryAccess != null)
    {
      try
      {
        // When a DataAccess is already cached for this node, nothing is queried and the result is
        // empty.
        if (getDataAccess() == null)
        {
          DataAccess oDataAccess = oAvailableQueryAccess.getDataAccess(oView);
          int iEdgeExtent = oDataAccess.getEdgeExtent(0);
          if (iEdgeExtent > m_selectItems.getThreshold())
            setDataAccess(oDataAccess);
          else
          {
            QueryBuilderNode[] oLocalNodes = getNodesFromDataAccess(oDataAccess,0,iEdgeExtent-1);
            for (int ii = 0; ii < oLocalNodes.length; ii++)
            {
              oNodes.addElement(oLocalNodes[ii]);
            }
            oDataAccess.release();
          }
        }
      }
      catch (Exception e)
      {
        m_selectItems.getErrorHandler().error(e, this.getClass().getName(), "getOptimizedChildren");
      }
    }
    return(oNodes);
  }
  
  // Returns a set of QueryBuilderNodes containing dimension values from a DataAccess.
  private QueryBuilderNode[] getNodesFromDataAccess(DataAccess dataAccess, 
                                                 int iFirstIndex, int iLastIndex)
  {
    // Builds nodes for rows iFirstIndex..iLastIndex of edge 0, both inclusive; an empty range such
    // as 0..-1 gives an empty array. A row that throws is reported and leaves its slot null.
    QueryBuilderNode[] oNodes = new QueryBuilderNode[iLastIndex - iFirstIndex + 1];
    String sHierarchyID = null;
    MDHierarchy hierarchy = null;
    MDLevel[]  levels = null;
    try
    {
      // The hierarchy, and its levels, come from the node itself for a hierarchy, or from the
      // parent member's hierarchy ID for a member parent. Other types get no levels, so level IDs
      // and names stay null.
      if (m_type.equals("Hierarchy"))
      {
        hierarchy = (MDHierarchy)m_nodeObject;
        sHierarchyID = hierarchy.getUniqueID();
      }
      else if (m_type.equals(DIMENSION_MEMBER_PARENT))
      {
        sHierarchyID = ((DimensionMember)m_nodeObject).getHierarchyID();
        hierarchy = m_selectItems.getQueryCustomizerContext().getMetadataManager().
                                  getHierarchyByUniqueID(sHierarchyID);
      }
      if (hierarchy != null)
      {
        levels = hierarchy.getLevels();
      }
    }
    catch (MetadataManagerException me)
    {
      m_selectItems.getErrorHandler().error(me, this.getClass().getName(), "getNodesFromDataAccess");
    }
    String  sLevelID = null;
    String  sLevelName = null;
    String  sDimMemberID = null;
    for (int ii = iFirstIndex; ii <= iLastIndex; ii++)
    {
      try
      {
        String sName =
          DataUtils._makeString(
          dataAccess.getMemberMetadata(0, 0, ii, m_selectItems.getQueryCustomizerContext().getDisplayMemberLabelType()));
        sDimMemberID =
          DataUtils._makeString(
          dataAccess.getMemberMetadata(0, 0, ii, "value"));
        // A drillState of null or 0 makes a leaf member, and anything else a member parent.
        // hierLevel indexes the hierarchy's level array to give the level ID and name.
        Integer oInteger = (Integer)dataAccess.getMemberMetadata(0, 0, ii, "drillState");
        Integer oHierLevel = (Integer)dataAccess.getMemberMetadata(0,0,ii, "hierLevel");
        if (levels != null)
        {
          sLevelID = levels[oHierLevel.intValue()].getUniqueID();
           sLevelName = levels[oHierLevel.intValue()].getName();
        }
        DimensionMember dimMember = new DimensionMember(sDimMemberID, sName, sHierarchyID, sLevelID, sLevelName);
        String sType;
        if (oInteger == null || oInteger.intValue() == 0)
        {
          sType = QueryBuilderNode.DIMENSION_MEMBER;
        }
        else
        {
          sType = QueryBuilderNode.DIMENSION_MEMBER_PARENT;
        }
        oNodes[ii - iFirstIndex] = new QueryBuilderNode(m_selectItems,
                                                        m_fullPathName,
                                                        m_dimension,
                                                        sType, 0,
                                                        dimMember);
        // Each node is marked selected when SelectItems already holds it.
        oNodes[ii - iFirstIndex].setSelected(m_selectItems.isSelected(oNodes[ii - iFirstIndex]));
      }
      catch (Exception ex)
      {
        m_selectItems.getErrorHandler().error(ex, this.getClass().getName(), "getNodesFromDataAccess");
      }
    }
    return(oNodes);
  }
  
  // Use this to get a list of nodes for values of an attribute
  private Vector makeNodesFromAttributeValues(String sDimension, String sAttributeID,
                                              Vector vValues)
      throws NamingException
  {
    // Returns null when there are no values. The first element decides the element kind: all
    // elements must be DimensionMember, or all must be String, in which case each string serves as
    // both ID and label.
    if (vValues == null || vValues.size() == 0)
      return(null);
    
    Vector oNodes = new Vector();
    boolean bIsMember = vValues.elementAt(0) instanceof DimensionMember;
    DimensionMember dimMember = null;
    for (int ii = 0; ii < vValues.size(); ii++)
    {
      if (bIsMember)
      {
         dimMember = (DimensionMember)vValues.elementAt(ii);
      }
      else
      {
        String name = (String)vValues.elementAt(ii);
        dimMember = new DimensionMember(name, name);
      }
      QueryBuilderNode oNewNode =
        new QueryBuilderNode(m_selectItems, sAttributeID,
                             sDimension,
                             QueryBuilderNode.ATTRIBUTE_VALUE, 0,
                             dimMember);
      // Nodes take the attribute ID as their parent folder and "Attribute" property, and copy this
      // node's "Hierarchy" property when it is present.
      oNewNode.putProperty("Attribute", sAttributeID);
      if (getProperty("Hierarchy") != null)
         oNewNode.putProperty("Hierarchy",getProperty("Hierarchy"));
      oNodes.addElement(oNewNode);
    }
    return(oNodes);
  }
  
  /**
   * returns a vector of QueryBuilderNode(s) (from selection) that has no search string
   */
  
  protected Vector  searchForSelectedChildren() throws NamingException
  {
    // Returns the children of this node in the selected view, built from the selected query
    // access. A null type gives null, and a missing query access gives an empty Vector.
    if (m_type == null)
      return null;
    
    QueryCustomizerContext  oQcc = m_selectItems.getQueryCustomizerContext();
    QueryAccess             oQueryAccess = m_selectItems.getSelectedQueryAccess();
    MetadataManager         oMetadataManager = oQcc.getMetadataManager();
    Selection               oView = null;
    String                  sMeasureDim = m_selectItems.getMeasureDimension();
    
    Vector                  oNodes = new Vector();
    try
    {
      if (oQueryAccess != null)
      {
        if (m_type.equals("Folder")) // will be root node group
        {
          // The root folder shows the measure folder first, expanded in place and kept only when
          // it has children or a refined selection. Then comes one dimension node per SelectItems
          // dimension. Both pass through checkWithSpecialDimensions.
          if (checkWithSpecialDimensions(sMeasureDim))
          {
            String  sDefaultName =
                oQcc.getMetadataManager().getMeasureDimension(null).toString(
                              oQcc.getDisplayLabelType());
             QueryBuilderNode oFolder = new QueryBuilderNode(m_selectItems,"", sDefaultName,
                                                "measure_parent");
             oFolder.expandFolder(false);
             if (oFolder.getChildCount() > 0 || oFolder.isRefined())
               oNodes.addElement(oFolder);
          }
          Vector dims = m_selectItems.getDimensions();
          if (dims != null && dims.size() > 0) {
            for (int i = 0; i < dims.size(); i++)
            {
              String dimName = (String) dims.elementAt(i);
              if (!checkWithSpecialDimensions(dimName))
                continue;
              MetadataManager oManager = m_selectItems.
                                         getQueryCustomizerContext().
                                         getMetadataManager();
              MDDimension      oDim = oManager.
                                         getDimensionByUniqueID(
                                                  dimName);
              oNodes.addElement(new QueryBuilderNode(m_selectItems,
                                                     "",
                                                     oDim.getUniqueID(),
                                                     oDim));
              
            }
            
          }
        } else
        if (m_type.equals(MEASURE_PARENT))
        {
          // Only the initial steps of the measure selection are shown. Each member of a MemberStep
          // becomes a measure node, each SavedSelectionStep becomes a step node, and other step
          // kinds are skipped.
          if (sMeasureDim != null)
          {
            oView = oQueryAccess.getSelection(sMeasureDim);
            Step oStep = null;
            if (oView != null)
            {
              // calc, dim, measure folders expect fully scoped path relative to
              // MR
              for (int i = 0; i < oView.getInitialStepCount(); i++)
              {
                oStep = oView.getStep(i);
                if (oStep instanceof MemberStep)
                {
                  MemberStep oMemberStep = (MemberStep)oStep;
                  for (int j = 0; j < oMemberStep.getMemberCount(); j++)
                  {
                    MDMeasure oMeasure =
                        oQcc.getMeasureByUniqueID(
                        oMemberStep.getMember(j));
                    oNodes.addElement(new QueryBuilderNode(
                        m_selectItems, m_fullPathName, sMeasureDim,
                        oMeasure));
                  }
                }
                else if (oStep instanceof SavedSelectionStep)
                {
                  oNodes.addElement(new QueryBuilderNode(
                      m_selectItems,
                      m_fullPathName,
                      oStep));
                }
              }
            }
            
          }
        }
        else
        if (m_type.equals("Dimension"))
        {
          // A dimension whose selection names a hierarchy shows one hierarchy node, expanded at
          // once; otherwise the selected members appear directly.
          oView = oQueryAccess.getSelection(m_dimension);
          if (oView != null)
          {
            String      sHier = oView.getHierarchy();
            if (sHier != null)
            {
              MDHierarchy oMDHier = oMetadataManager.getHierarchyByUniqueID(sHier);
              if (oMDHier != null)
              {
                QueryBuilderNode      oDimNode =
                  new QueryBuilderNode(m_selectItems, m_fullPathName,
                                       m_dimension, oMDHier);
                oDimNode.expandFolder(false); // expand in place
                oNodes.addElement(oDimNode);
              }
            }
            else
            {
              oNodes = getSelectedChildren(oView);
            }
          }
        } else if (m_type.equals("Hierarchy"))
        {
          oView = oQueryAccess.getSelection(m_dimension);
          oNodes = getSelectedChildren(oView);
        } else if (m_type.equals("Attribute"))
        {
          // Attribute values are shown only in edit mode, and only when the selection consists of
          // exactly one AttributeStep.
          if ((m_dimension != null)
              && m_selectItems.isEditMode())
          {
            oView = oQueryAccess.getSelection(m_dimension);
            Step          oStep = null;
            if (oView.getStepCount() == 1 && oView.getStep(0) instanceof AttributeStep)
            {
              oStep = oView.getStep(0);
              AttributeStep oAttrStep = (AttributeStep)oStep;
              oNodes = makeNodesFromAttributeValues(m_dimension, oAttrStep.getAttribute(), oAttrStep.getAttributeValues());
            }
          }
        }
      }
          
    } catch (Exception ex) {
          m_selectItems.getErrorHandler().error(ex, this.getClass().getName(), "searchForSelectedChildren");
    }
    return(oNodes);
  }
  
  protected Vector  getSelectedChildren(Selection oView)
  {
    Vector  oNodes = new Vector();
    
    if (oView != null)
    {
      try
      {
        // Edit mode walks every step; otherwise only the initial steps are walked.
        int     iSelectionTop = m_selectItems.isEditMode() ? oView.getStepCount() : oView.getInitialStepCount();
        for (int i = 0; i < iSelectionTop; i++)
        {
          // The action is reset to 0 on a clone, so the step held by oView keeps its own action.
          // The step index i is passed on to each member node.
          Step  oStep = (Step)oView.getStep(i).clone();
          oStep.setAction(0);
          if (oStep instanceof MemberStep)
          {
            // Each MemberStep is evaluated on its own and its members are added as a tree. A
            // SavedSelectionStep is added as a single step node. Other step kinds contribute
            // nothing.
            Vector oMemberNodes = searchForChildren(getSelection(oStep), i, false);
            if (oMemberNodes != null && oMemberNodes.size() > 0)
            {
              Enumeration oEnum = oMemberNodes.elements();
              while (oEnum.hasMoreElements())
                oNodes.addElement(oEnum.nextElement());
            }
          }
          else if (oStep instanceof SavedSelectionStep)
          {
            oNodes.addElement(new QueryBuilderNode(
                      m_selectItems,
                      m_fullPathName,
                      oStep));
          }
        }
      } catch (Exception ex)
      {
        m_selectItems.getErrorHandler().error(ex, this.getClass().getName(), "searchForSelectedChildren");
      }
    }
    return(oNodes);
  }
  
  //returns nodes for the members of the selection
  protected Vector  searchForChildren(Selection oView, int iStepIndex, boolean bIgnoreParent)
  {
    // Evaluates the selection on the available query access, even in the selected view, and builds
    // member nodes tagged with iStepIndex. Returns null when SelectItems, the query access or its
    // DataAccess is missing, or when anything throws. The DataAccess is released after the nodes
    // are built.
    if (m_selectItems != null)
    {
      Vector  oNodes = new Vector();
      try
      {
        MDLevel[]   oLevels = null;
        QueryAccess   oQueryAccess = m_selectItems.getQueryCustomizerContext().getAvailableQueryAccess();
        if (oView.getHierarchy() != null)
        {
          MDHierarchy mdHier =
                m_selectItems.getQueryCustomizerContext().getMetadataManager().
                    getHierarchyByUniqueID(oView.getHierarchy());
          if (mdHier != null)
            oLevels = mdHier.getLevels();
        }
        if (oQueryAccess == null)
          return null;

        DataAccess oDataAccess = null;
        oDataAccess = oQueryAccess.getDataAccess(oView);
        if (oDataAccess == null)
          return null;
        int iChildLength = oDataAccess.getEdgeExtent(0); // assume one edge for now..
        // With bIgnoreParent set, the nodes get no parent path and no member parents, which gives
        // a flat list.
        String sParentPath = bIgnoreParent ? null : m_fullPathName;
        int []oaoIndices = new int[1];
        oaoIndices[0] = 0;
        oNodes = createTreeFromDataAccess(oDataAccess, oaoIndices, iChildLength,
                             sParentPath, // fullpathname
                             null, // parentMember unique ID
                             oView.getDimension(), oView.getHierarchy(), oLevels, iStepIndex, bIgnoreParent);
        oDataAccess.release();
      }
      catch (Exception ex)
      {
        m_selectItems.getErrorHandler().error(ex, this.getClass().getName(), "searchForChildren");
        oNodes = null;
      }
      return(oNodes);
    }

    return null;
  }
  
  private Vector createTreeFromDataAccess(DataAccess oDataAccess, int []oaoIndices,
                                          int iChildLength, String sParentPath,
                                          String sParentMemberID, String sDimension,
                                          String sHierarchyID, MDLevel[] oLevels,
                                          int iStepIndex, boolean bIgnoreParent)
  {
    // Builds one level of the member tree from consecutive DataAccess rows, starting at
    // oaoIndices[0]. The one-element array is a cursor shared with the recursive calls, so rows
    // consumed by a child level are not visited again by the caller. Returns null when no node was
    // built.
    Vector  oNodes = new Vector();
    String  sParentOfMember = null;
    String  sName = null;
    String  sUniqueID = null;
    int     iDrillState = 0;
    String  sLevelID = null;
    String  sLevelName = null;

    while (oaoIndices[0] < iChildLength)
    {
      int iRow = oaoIndices[0];
      try
      {
        sParentOfMember =
            DataUtils._makeString(
            oDataAccess.getMemberMetadata(0, 0, oaoIndices[0], "parent"));
        // A nested call stops at the first row whose parent differs from sParentMemberID; the top
        // call passes null and never stops early. Example: for rows A (drill state 2), A1 and A2
        // with parent A, then B, the top call builds A, the nested call takes A1 and A2 and stops
        // at B, and the top call then builds B.
        if (sParentMemberID != null && !sParentMemberID.equals(sParentOfMember))
          break;
        sUniqueID =
            DataUtils._makeString(oDataAccess.getMemberMetadata(0, 0,
                                                                oaoIndices[0],
                                                                "value"));
        sName = DataUtils._makeString(
                            oDataAccess.getMemberMetadata(0, 0, oaoIndices[0],
                                                          m_selectItems.getQueryCustomizerContext().getDisplayMemberLabelType()));
        sLevelID = DataUtils._makeString(oDataAccess.getMemberMetadata(0, 0, oaoIndices[0],
                                                                       "level"));
        sLevelName = DataUtils._makeString(oDataAccess.getMemberMetadata(0,0,oaoIndices[0],"levelName"));
        Object o = oDataAccess.getMemberMetadata(0, 0, oaoIndices[0],
                                                 "drillState");
        // A missing or non-Integer drill state counts as 0.
        if (o == null || !(o instanceof Integer))
          iDrillState = 0;
        else
          iDrillState = ((Integer)o).intValue();
        String sType;
        // member if
        // at leaf level OR bIgnoreParent is true and don't set bHasChildren=true
        if (bIgnoreParent || iDrillState == 0)
        {
          // The node is a leaf when bIgnoreParent is set or the drill state is 0, and a member
          // parent otherwise.
          sType = QueryBuilderNode.DIMENSION_MEMBER;
        }
        else
        {
          sType = QueryBuilderNode.DIMENSION_MEMBER_PARENT;
        }

        QueryBuilderNode oNode = new QueryBuilderNode(m_selectItems, sParentPath,
                                                      sDimension,
                                                      sType,
                                                      iStepIndex,
                                                      new DimensionMember(sUniqueID,
                                                          sName, sHierarchyID, sLevelID, sLevelName));

        // The cursor advances before any recursion, so the nested call starts at the next row.
        oaoIndices[0]++;
        // createChildren for node parents to prepare for expansion
        if (sType.equals(DIMENSION_MEMBER_PARENT))
        {
          // Drill state 2 marks the parent expanded: its following rows are consumed as its
          // children and paged at once. Other parents are only marked as having children.
          oNode.m_bExpanded = (iDrillState == 2);
          oNode.m_bHasChildren = true;
          if (oNode.m_bExpanded)
          {
            Vector oChildNodes =
                createTreeFromDataAccess(oDataAccess, oaoIndices, iChildLength,
                                         oNode.getFullPathName(), sUniqueID,
                                         sDimension, sHierarchyID,
                                         oLevels, iStepIndex,
                                         bIgnoreParent);
            if (oChildNodes != null)
            {
              QueryBuilderNode[]  oChildren =
                        new QueryBuilderNode[oChildNodes.size()];
              oChildNodes.copyInto(oChildren);
              oNode.m_children = new ArrayDataSet(oChildren);
              oNode.updateDisplayChildren();
            }
          }
        }
        oNodes.add(oNode);
      }
      catch (Exception ex)
      {
        m_selectItems.getErrorHandler().error(ex, this.getClass().getName(), "createTreeFromDataAccess");
        // On failure, the cursor moves past the failing row only if it has not already moved, so
        // the loop cannot stall on one row.
        if (oaoIndices[0] == iRow)
          oaoIndices[0]++;
      }
    }
    if (oNodes.size() > 0)
      return(oNodes);
    return(null);
  }
  
  public void collapseFolder()
  {
    // Children stay in memory; setStartRow rebuilds the display window only when the start row
    // actually changes.
    m_bExpanded = false;
    setStartRow(0);  // Go back to beginning of list when toggling expand state
  }

  public void cleanup()
  {
    // Collapsing comes first because rebuilding the display reads m_selectItems, which is cleared
    // next. Methods that dereference m_selectItems cannot run on the node afterwards.
    collapseFolder();
    if (m_selectItems != null)
    {
      m_selectItems.unregisterNode(this);
      m_selectItems = null;
    }
    m_searchResult = null;
  }
  public void setDisabled(boolean bDisabled)
  {
    m_properties.put(DISABLED_KEY, bDisabled ? Boolean.TRUE:Boolean.FALSE);
  }
  
  public boolean isDisabled()
  {
    return Boolean.TRUE.equals(m_properties.get(DISABLED_KEY));
  }
  
  public boolean isExpanded()
  {
    // Requires both the flag and an in-memory child set, whereas selectValue's "expandable" value
    // looks only at the flag.
    return(m_bExpanded && m_children != null);
  }
  
  public String getDisplayName()
  {
    return (String)m_properties.get("text");
  }
  
  protected Object getObject()
  {
    // Returns the metadata object, step or member when one was given, and the search result
    // otherwise.
    return(m_nodeObject != null ? m_nodeObject : m_searchResult);
  }
  
  protected String getDimension()
  {
    return m_dimension;
  }
  
  protected void  setDimension(String sDimension)
  {
    m_dimension = sDimension;
  }
  
  public String getLevelID()
  {
    return m_levelID;
  }
  
  public void setLevelID(String sLevelID)
  {
    m_levelID = sLevelID;
  }

  protected int getStepIndex()
  {
    return(m_stepIndex);
  }

  public void setStartRow(int iStartRow)
  {
    // Rebuilds the display only when the row changes, so repeated calls with the same row do no
    // work.
    if (m_startRow != iStartRow)
    {
      m_startRow = iStartRow;
      updateDisplayChildren();
    }
  }
  
  public int getStartRow()
  {
    return m_startRow;
  }
  
  public int getChildCount()
  {
    // Counts the rows in the cached DataAccess plus the in-memory children. Example: 250 cached
    // rows and a saved-selections node give 251. A failure reading the extent is reported and
    // counts as 0.
    int iLength = 0;
    DataAccess dataAccess = getDataAccess();
    if (dataAccess != null)
    {
      try
      {
        iLength += dataAccess.getEdgeExtent(0); // ASSUME ONE EDGE for now!
      }
      catch (Exception ex)
      {
        m_selectItems.getErrorHandler().error(ex, this.getClass().getName(), "getChildCount");
      }
    }
    if (m_children != null)
    {
      iLength += m_children.getLength();
    }
    return iLength;
  }
  
  public DataSet getChildren()
  {
    return m_children;
  }
  
  /*
   * Updates the icon property according to the node type
   */
  public void updateNodeIcon(RenderingContext rc, boolean bDisabled)
  {
    // Picks an icon from the node type, whether the node is incompatible with the context, and
    // whether it is a shortcut, then stores it under "icon" with the image base URI. Types without
    // an icon here, such as navigation nodes, keep any icon they already had.
    if (m_type == null)
      return;
    
    String sIcon = null;
      
    String    sImageBaseURI = FileUtils.getImageBaseURI(rc);
    Vector oContextDimensionality =
        m_selectItems.getContextDimensionality();
    boolean bShortcut = isShortCut();
    boolean bIncompatible = isIncompatible();
    boolean bContext = 
        (oContextDimensionality != null &&
         oContextDimensionality.size() > 0);
    
    if (m_type.equals(DIMENSION_MEMBER))
      sIcon = (bIncompatible ? DIM_MEMBER_INCP_IMG : DIM_MEMBER_IMG);
    else if (m_type.equals(DIMENSION_MEMBER_PARENT))
      sIcon = (bIncompatible ? DIM_MEMBER_PARENT_INCP_IMG : DIM_MEMBER_PARENT_IMG);
    else if (m_type.equals("Measure")) {
      // A measure whose sub-object type is "Calculation" shows the calculation icon; a "Measure"
      // node whose object is not an MDMeasure gets no icon.
      if (m_nodeObject != null && m_nodeObject instanceof MDMeasure) {
         if ("Calculation".equals(((MDMeasure)m_nodeObject).getSubObjectType()))
           sIcon = CALC_IMG;
         else
           sIcon = (bIncompatible ? MEASURE_INCP_IMG : MEASURE_IMG);
      }
    }
    else if (m_type.equals("Calculation"))
    {
      if (bIncompatible)
        sIcon = (bShortcut ? CALC_SHORT_INCP_IMG : CALC_INCP_IMG);
      else
        sIcon = (bShortcut ? CALC_SHORT_IMG : CALC_IMG);
    }
    else if (m_type.equals("Hierarchy")) 
      sIcon = (bIncompatible ? HIERARCHY_INCP_IMG : HIERARCHY_IMG);
    else if (m_type.equals("Dimension"))
      sIcon = (bIncompatible ? DIMENSION_INCP_IMG : DIMENSION_IMG);
    else if (m_type.equals(MEASURE_PARENT)) 
      sIcon = DIMENSION_IMG;
    else if (m_type.equals("Selection"))
    {
      if (bIncompatible)
        sIcon = bShortcut ? SELECTION_SHORT_INCP_IMG : SELECTION_INCP_IMG;
      else
      sIcon = bShortcut ? SELECTION_SHORT_IMG : SELECTION_IMG;
    }
    else if (m_type.equals(STEP))
        sIcon = SELECTION_IMG;
    else if (m_type.equals(SAVED_SELECTION_PARENT))
       sIcon = (bIncompatible ? FOLDER_INCP_IMG : FOLDER_IMG);
    else if (m_type.equals("Folder"))
      sIcon = FOLDER_IMG;
    else if (m_type.equals("Attribute")) 
      sIcon = ATTRIBUTE_IMG;
    else if (m_type.equals(ATTRIBUTE_VALUE))
      sIcon = ATTRIBUTE_VALUE_IMG;
    if (sIcon != null)
      m_properties.put("icon", sImageBaseURI + sIcon);
  }
  
  private Vector getDimensionIDs(MDDimension[] oDims) {
    // Returns the unique IDs of the given dimensions in order; a null array gives an empty Vector.
    Vector oDimIDs = new Vector();
    if (oDims != null) {
      for (int i = 0; i < oDims.length; i++) {
        oDimIDs.addElement(oDims[i].getUniqueID());
      }
    }
    return oDimIDs;
  }

  private boolean isShortCut() {
    BISearchResult oSearchResult = null;
    
    // Only "Selection" nodes with a search result and "Calculation" nodes holding a BISearchResult
    // can be shortcuts; the answer comes from the result's attributes.
    if (m_type == null)
      return false;
    
    if (m_type.equals("Selection") && (m_searchResult != null))
      oSearchResult = m_searchResult;
    else if (m_type.equals("Calculation") && 
             (m_nodeObject != null) && (m_nodeObject instanceof BISearchResult))
      oSearchResult = (BISearchResult)m_nodeObject;

    if (oSearchResult != null)
      return DataUtils.isShortCut(oSearchResult.getAttributes());
    
    return false;
  }

  private boolean isIncompatible() {
    // Always false when visual deprecation is off or the type is null. Otherwise it collects the
    // object's dimension IDs and, where it has them, its (dimension, hierarchy) pairs, then
    // compares them with the context.
    if (m_type == null || !m_selectItems.isVisualDeprecationEnabled())
      return false;
    
    Vector oObjDimIDs = null;
    Vector vdims = new Vector();
    Vector vhiers = new Vector();
    if (m_type.equals("Measure") && (m_nodeObject != null) &&
        (m_nodeObject instanceof MDMeasure)) {
      MDMeasure oMeasure = (MDMeasure)m_nodeObject;
      try {
        oObjDimIDs = DataUtils.getDimensionality(
            m_selectItems.getQueryCustomizerContext().getMetadataManager(),
            oMeasure);
      }
      catch (MetadataManagerException oMetaDataManagerException) {
        m_selectItems.getErrorHandler().error(oMetaDataManagerException, 
                                this.getClass().getName(), "isIncompatible");
      }
    }
    else if (m_type.equals("Calculation") && (m_nodeObject != null) &&
        (m_nodeObject instanceof BISearchResult)) {
      BISearchResult oSearchResult = (BISearchResult)m_nodeObject;
      oObjDimIDs = this.getDimensionIDs(Utils.getDimensions(oSearchResult, 
                       m_selectItems.getQueryCustomizerContext().getMetadataManager(), m_selectItems.getErrorHandler()));
      String sUniqueID = getLabel(oSearchResult, "value",m_selectItems);
      if (sUniqueID != null)
      {
        MDMeasure oCachedCalc = m_selectItems.getQueryCustomizerContext().getCachedCalculation(sUniqueID);
        if (oCachedCalc != null && oCachedCalc instanceof MDMeasureCalc) {
          MDMeasureCalc oCalc = (MDMeasureCalc)oCachedCalc;
          // An invalid cached calculation is incompatible at once; a valid one contributes its
          // validation dimensions and hierarchies.
          if (!oCalc.isValid())
            return true;
          else try {
            QueryAccessUtils.retrieveValidationProps(oCalc, vdims, vhiers);
          } catch (MetadataManagerException oMetaDataManagerException) {
          m_selectItems.getErrorHandler().error(oMetaDataManagerException, 
                                              this.getClass().getName(), "isIncompatible");
          }
        }
      }
    }
    else if (m_type.equals("Dimension")) {
      // (dimension, hierarchy) = (dimension, default)
      oObjDimIDs = new Vector();
      // A dimension counts with its own ID and no hierarchy, so only its dimension is compared.
      oObjDimIDs.add(this.getDimension());
    }
    else if (m_type.equals("Hierarchy")) {
      // (dimension, hierarchy) = (dimension, hierarchy)
      String  sDim = getDimension();
      vdims.add(sDim);
      vhiers.add(getProperty("Hierarchy"));
      
      oObjDimIDs = new Vector();
      oObjDimIDs.add(sDim);
    }
    else if (m_type.equals(SAVED_SELECTION_PARENT)) {
      String sDim = this.getDimension();
      String measureDim = m_selectItems.getMeasureDimension();
      // A saved-selection folder or saved selection on the measure dimension collects no
      // dimensions and is never incompatible.
      if (!measureDim.equals(sDim)) {
        oObjDimIDs = new Vector();
        oObjDimIDs.add(sDim);
      }
    }
    else if (m_type.equals(DIMENSION_MEMBER) ||
             m_type.equals(DIMENSION_MEMBER_PARENT)) {
      //(dimension, hierarchy) = (dimension, dim.hier)
      String  sDim = getDimension();
      vdims.add(sDim);
      vhiers.add(getProperty("Hierarchy"));

      oObjDimIDs = new Vector();
      oObjDimIDs.add(sDim);
    }
    else if (m_type.equals("Selection")) {
      String sDim = this.getDimension();
      String measureDim = m_selectItems.getMeasureDimension();
      if (!measureDim.equals(sDim)) {
        oObjDimIDs = new Vector();
        oObjDimIDs.add(sDim);
        vdims.add(sDim);
        vhiers.add(getProperty("Hierarchy"));
      }
    }

    Vector oContextDimensionality = m_selectItems.getContextDimensionality();
    boolean bContext = 
     (oContextDimensionality != null && oContextDimensionality.size() > 0);
    
    boolean bIsIncompatible = false;
    // With no context dimensionality, or no object dimensions, the node is compatible. Otherwise
    // SetUtils compares the two sets, and an absent intersection means incompatible.
    if (oObjDimIDs != null && bContext) {
      Vector vcommon = SetUtils.compareSets(oContextDimensionality,
                                            oObjDimIDs, null);
      bIsIncompatible = !SetUtils.hasIntersection(vcommon);
      
      // check the hierarchies against the context hierarchies
      if (!bIsIncompatible && vhiers.size() > 0) {
        // A pair is incompatible when the context holds a hierarchy for its dimension and that
        // hierarchy differs. Example: a member of hierarchy H2 is incompatible while the context
        // uses H1 for that dimension; a dimension with no context hierarchy does not make the node
        // incompatible.
        Hashtable oHierContexts = m_selectItems.getContextHierarchies();
        for (int i = 0; i < vhiers.size(); i++) {
          String sDim = (String)vdims.get(i);
          String sHier = (String)vhiers.get(i);
          if (sDim != null && sHier != null) {
            String sContextHier = (String)oHierContexts.get(sDim);
            if (sContextHier != null)
              bIsIncompatible = !sHier.equals(sContextHier);

            if (bIsIncompatible)
              break;
          }
        }
      }
    }
 
    return bIsIncompatible;
  }


  public void updateRefineIcon(String sImageBaseURI)
  {
    // Clears the refine icon and sets it again only when isRefined holds, so the icon also
    // disappears once a selection is no longer refined.
    if (m_type == null)
      return;
    
    m_properties.remove(REFINE_ICON_KEY);
    if (isRefined())
    {
      m_properties.put(REFINE_ICON_KEY, sImageBaseURI + REFINE_IMG);
    }
  }
  
  private boolean isRefined()
  {
    // Only the selected view counts, and only when SelectItems uses the same selected query access
    // object as the context. Only "Dimension" nodes and measure folders have a selection to check.
    QueryAccess  oSelectedQueryAccess = m_selectItems.getQueryCustomizerContext().getSelectedQueryAccess();
    if (m_selectItems.isAvailable() || m_selectItems.getSelectedQueryAccess() != oSelectedQueryAccess)
      return false;
    Selection oSelection = null;
    if (m_type.equals("Dimension"))
    {
      oSelection = oSelectedQueryAccess.getSelection(m_dimension);
    }
    else if (m_type.equals(MEASURE_PARENT))
    {
      oSelection = oSelectedQueryAccess.getSelection(oSelectedQueryAccess.getMeasureDimension("dimName"));
    }
    // Refined means steps were added after the initial ones. Example: one initial step plus one
    // added step gives 2 > 1.
    if (oSelection != null && oSelection.getStepCount() > oSelection.getInitialStepCount())
    {
      return true;
	} 
    return false;
  }

  public void clearProperty(Object sName)
  {
    // Removing a null or missing key does nothing.
    if (sName != null && m_properties.containsKey(sName))
    {
      m_properties.remove(sName);
    }
  }
  // *** private helper methods ***
  // return the render tree's DataAccess for optimized search
  // associated with a node.
  private DataAccess getDataAccess()
  {
    // A cached DataAccess is looked up only in the available view, so the selected view never
    // reads cached rows.
    if (m_selectItems.isAvailable() && generateDataAccessKey() != null)
      return m_selectItems.getQueryCustomizerContext().getDataAccess(generateDataAccessKey());
    return null;
  }
  
  private void setDataAccess(DataAccess oDataAccess)
  {
    // Without a key, which happens when there is no dimension, nothing is stored.
    String sKey = generateDataAccessKey();
    if (sKey != null)
      m_selectItems.getQueryCustomizerContext().putDataAccess(sKey,oDataAccess);
  }

  private String generateDataAccessKey()
  {
    // Keys start with the dimension. Hierarchy nodes append ":" and the hierarchy ID; member nodes
    // append the hierarchy ID and level name when present, and always the member ID. Example:
    // "Product:H1:Family:P10". Any other type, such as a dimension node, uses the bare dimension,
    // so all such nodes of one dimension share one key. A null dimension gives null.
    if (m_dimension != null)
    {
      StringBuffer oKey = new StringBuffer();
      oKey.append(m_dimension);
      if (m_type.equals("Hierarchy"))
      {
        oKey.append(":"+((MDHierarchy)getObject()).getUniqueID());
      }
      else if (m_type.equals(DIMENSION_MEMBER) || m_type.equals(DIMENSION_MEMBER_PARENT))
      {
        DimensionMember oMember = (DimensionMember)getObject();
        String sHierLevelID = oMember.getHierarchyID();
        String sLevelName = oMember.getLevelName();
        String sUniqueID = oMember.getDimMemberID();
        if (sHierLevelID != null)
          oKey.append(":"+sHierLevelID);
        if(sLevelName != null)
          oKey.append(":"+sLevelName);
        oKey.append(":"+sUniqueID);
      }
      return oKey.toString();
    }
    else
      return null;
  }
  
  private boolean checkWithSpecialDimensions(String sDim)
  {
    // A null list of UI measure dimensions accepts every dimension; otherwise only listed ones are
    // accepted, so an empty array accepts none.
    String [] spDims = m_selectItems.getQCC().getUIMeasureDimensions();
    // if no filters, then always true
    if (spDims == null)
      return true;
    for (int ii = 0; ii < spDims.length; ii++)
    {
      if (sDim.equals(spDims[ii]))
        return true;
    }
    return false;
  }
  
  // internal class for dealing with local bean related search filters 
  private class TextFilter implements BIFilter
  {
    /**
     * Keeps its own SelectItems reference, which shadows the outer node's field.
     */
    private SelectItems m_selectItems = null;
    
    public TextFilter(SelectItems selectItems)
    {
      m_selectItems = selectItems;
    }
    
    public boolean evaluate(BISearchResult oSearchResult)
    {
      // Keeps results whose label contains the search string, ignoring case; for example, a search
      // for "rev" keeps "Revenue". Measures use their label for the display member label type,
      // calculations use getLabel with that type, and everything else uses the result name. A null
      // label or a missing SelectItems rejects the result.
      if (m_selectItems == null)
        return false;
      String sVal = null;
      String sTemp = m_selectItems.getQueryCustomizerContext().getDisplayMemberLabelType();
      if ("Measure".equals(oSearchResult.getObjectType()))
      {
        MDMeasure oMeasure = (MDMeasure) oSearchResult.getObject();
        sVal = oMeasure.toString(sTemp);
      }
      else if ("Calculation".equals(oSearchResult.getObjectType()))
        sVal = getLabel(oSearchResult, sTemp, m_selectItems);
      else
        sVal = oSearchResult.getName();

      if (sVal == null)
        return false;
      String sSearchString = m_selectItems.getSearchString();
      if (sVal.toUpperCase().indexOf(sSearchString.toUpperCase()) == -1)
        return false;

      return true;
    }        
  }
  
  private static String getCalcName(BISearchResult oSearchResult,
                SelectItems selectItems) {
    // Returns null for anything that is not a calculation.
    if (oSearchResult == null || !"Calculation".equals(oSearchResult.getObjectType()))
      return null;

    Attributes attrs = oSearchResult.getAttributes();
    if (!DataUtils.isShortCut(attrs)) {
      return MDCalcAttributes.getLabel(oSearchResult.getAttributes(), "value", 
                                       selectItems.getErrorHandler());
    }
    // A shortcut gets its escaped full path when it is a MetadataManagerSearchResultImpl, and null
    // otherwise.
    if (oSearchResult instanceof MetadataManagerSearchResultImpl)
      return getEscapedFullPath(
          ((MetadataManagerSearchResultImpl) oSearchResult).getFullPathName());
    return null;
  }
  
  private static String getEscapedFullPath(Step oStep)
  {
    // Only saved-selection steps have a path; other steps give null.
    if (oStep instanceof SavedSelectionStep)
    {
      String sRuntimePath = ((SavedSelectionStep) oStep).getRuntimePath();
      return getEscapedFullPath(sRuntimePath);
    }
    return null;
  }
  
  private static String getEscapedFullPath(String sRuntimePath)
  {
    if (sRuntimePath == null)
      return null;
    // Example: "Shared/Sel1" becomes "Shared|Sel1"; null stays null.
    return sRuntimePath.replace('/', '|');
  } // end of getEscapedFullPath

  private static String getLabel(BISearchResult oSearchResult, String sDisplayType,
      SelectItems selectItems) {
    // For a shortcut, the attributes of its target are read instead of its own, so the label is
    // that of the calculation it points to.
    if (oSearchResult == null || !"Calculation".equals(oSearchResult.getObjectType()))
      return null;
    Attributes oAttributes = oSearchResult.getAttributes();
    if (DataUtils.isShortCut(oAttributes))
      oAttributes = 
       DataUtils.getShortCutAttributes(oSearchResult,
         selectItems.getQueryCustomizerContext().getMetadataManager());
    return MDCalcAttributes.getLabel(oAttributes, sDisplayType, 
                                       selectItems.getErrorHandler());
  }
  
  protected MetadataFilter getMetadataFilter() 
  {
    MetadataFilter oMetadataFilter = null;
    // Only a MetadataFilter set on SelectItems counts; any other BIFilter yields null, and the
    // callers then build their default search.
    if (m_selectItems != null)
      if (m_selectItems.getBIFilter() instanceof MetadataFilter)
        oMetadataFilter = (MetadataFilter)(m_selectItems.getBIFilter());
    return oMetadataFilter;        
  }
  
  /**
   * These are compared with the display member label type in getMatchStep.
   */
  private static final String LABEL_LONG_LABEL = "longName";
  private static final String LABEL_MEDIUM_LABEL = "mediumName";
  private static final String LABEL_SHORT_LABEL = "shortName";

  /**
   * Icon paths are relative to the image base URI; updateNodeIcon and updateRefineIcon prefix them
   * with it, and doSearch stores FOCUS_IMG as a node's "image" property.
   */
  private static final String MEASURE_IMG = "bi/measure.gif";
  private static final String MEASURE_INCP_IMG = "bi/measure_incp.gif";
  private static final String FOLDER_IMG = "bi/tree_folder.gif";
  private static final String FOLDER_INCP_IMG = "bi/tree_folder_incp.gif";
  private static final String CALC_IMG = "bi/tree_calc.gif";
  private static final String CALC_INCP_IMG = "bi/tree_calc_incp.gif";
  private static final String CALC_SHORT_IMG = "bi/calc_shortcut.gif";
  private static final String CALC_SHORT_INCP_IMG = "bi/calc_shortcut_incp.gif";
  private static final String DIMENSION_IMG = "bi/tree_dimension.gif";
  private static final String DIMENSION_INCP_IMG = "bi/tree_dimension_incp.gif";
  private static final String HIERARCHY_IMG = "bi/tree_hierarchy.gif";
  private static final String HIERARCHY_INCP_IMG = "bi/tree_hierarchy_incp.gif";
  private static final String DIM_MEMBER_IMG = "bi/tree_item.gif";
  private static final String DIM_MEMBER_INCP_IMG = "bi/tree_item_incp.gif";
  private static final String DIM_MEMBER_PARENT_IMG = "bi/tree_sum.gif";
  private static final String DIM_MEMBER_PARENT_INCP_IMG = "bi/tree_sum_incp.gif";
  private static final String ATTRIBUTE_IMG = "bi/tree_dimension.gif";
  private static final String ATTRIBUTE_VALUE_IMG = "bi/tree_item.gif";
  private static final String REFINE_IMG = "bi/refineind.gif";
  private static final String FOCUS_IMG = "bi/focus.gif";
  private static final String SELECTION_IMG = "bi/saved_selection.gif"; 
  private static final String SELECTION_INCP_IMG = "bi/saved_selection_incp.gif";
  private static final String SELECTION_SHORT_IMG = "bi/selection_shortcut.gif"; 
  private static final String SELECTION_SHORT_INCP_IMG = "bi/selection_shortcut_incp.gif";
}
