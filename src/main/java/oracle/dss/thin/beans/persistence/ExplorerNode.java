package oracle.dss.thin.beans.persistence;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Set;
import java.util.Vector;

import javax.naming.Name;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataSet;
import oracle.dss.bicontext.BIContext;
import oracle.dss.bicontext.BIFilter;
import oracle.dss.bicontext.BINoPermissionException;
import oracle.dss.bicontext.BISearchControls;
import oracle.dss.bicontext.BISearchResult;
import oracle.dss.bicontext.BIUtilities;
import oracle.dss.bicontext.Privilege;
import oracle.dss.metadataManager.common.MDFolder;
import oracle.dss.metadataManager.common.MDSearchControls;
import oracle.dss.thin.beans.FileUtils;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.PersistableAttributes;

/**
 * A tree node that is also a one-item DataSet. The tree reads its values through selectValue by
 * key. Nodes register with their Explorer when built and unregister in cleanup.
 */
public class ExplorerNode implements DataSet
{
  /* Static Member Fields */

  // Properties

  // Image to display in tree.
  public static final String ICON_KEY        = "icon";

  // Disabled flag
  public static final String DISABLED_KEY    = "disabled";

  // Render as inactive as well
  public static final String STYLE_CLASS_KEY = "styleClass";

  // ShortDesc
  public static final String OPEN_SHORTDESC  = "openShortDesc";

  public static final String OPENLOCATION_SHORTDESC = "openLocationShortDesc";

  public static final String EVENT_SHORTDESC = "eventShortDesc";


  /* Member Fields */

  // The properties table, used to answer property queries.
  protected Hashtable m_properties       = null;   
  
  // Basic information
  protected String    m_name             = null;   // Name of node.
  protected String    m_fullPathName     = null;   // Full path name of this node.
  protected String    m_parentFolder     = null;   // Parent folder.
  protected String    m_type             = null;   // Type of node.
  protected boolean   m_bFolder          = false;  // TRUE, if node is a folder.
  protected boolean   m_bExpanded        = false;  // TRUE, if node has been expanded.
  protected boolean   m_bHasChildren     = false;  // TRUE, if node has child nodes.
  protected boolean   m_bDeepSearchAllowed = true; // TRUE, if we can search in this folder.
  protected boolean   m_privilegeSupported = true; // TRUE, if privilege is supported.

  // If m_bFolder, this field points to its privileges.
  protected Privilege m_privilege;
  // If m_bFolder and this node has a parent folder, this references parent folder's privileges.
  protected Privilege m_parentPrivilege;

  // Explorer that this node belongs to.
  protected Explorer  m_explorer         = null;
  // The BIContext where we get the node'details.
  protected BIContext m_rootBIContext    = null;
  // The BISearchResult that describes this node.
  protected BISearchResult m_searchResult = null;
  // The Attributes in the BISearchResult.
  protected Attributes     m_attributes   = null;

  // If m_bExpanded, this field contains an ArrayDataSet of child nodes.
  protected ArrayDataSet   m_children     = null;

  // Icon filenames
  protected static final String FOLDER_IMAGE        = "bi/tree_folder.gif";

  protected static final String GRAPH_IMAGE         = "bi/tree_graph.gif";
  protected static final String GRAPH_SHORTCUT_IMAGE= "bi/graph_shortcut.gif";

  protected static final String CROSSTAB_IMAGE      = "bi/tree_crosstab.gif";
  protected static final String CROSSTAB_SHORTCUT_IMAGE = "bi/crosstab_shortcut.gif";
  protected static final String RTL_CROSSTAB_IMAGE  = "bi/crosstabBiDi.gif";
  protected static final String RTL_CROSSTAB_SHORTCUT_IMAGE = "bi/crosstabBiDi_shortcut.gif";

  protected static final String TABLE_IMAGE         = "bi/tree_table.gif";
  protected static final String TABLE_SHORTCUT_IMAGE= "bi/table_shortcut.gif";

  protected static final String SELECTION_IMAGE     = "bi/saved_selection.gif";
  protected static final String SELECTION_SHORTCUT_IMAGE = "bi/selection_shortcut.gif";

  protected static final String CALCULATION_IMAGE   = "bi/tree_calc.gif";
  protected static final String CALCULATION_SHORTCUT_IMAGE = "bi/calc_shortcut.gif";

  protected static final String WORKSHEET_IMAGE     = "bi/worksheet.gif";
  protected static final String WORKSHEET_SHORTCUT_IMAGE = "bi/worksheet_shortcut.gif";

  protected static final String DIMENSION_IMAGE     = "bi/tree_dimension.gif";
  protected static final String MEASURE_IMAGE       = "bi/measure.gif";
  
  protected static final String WORKBOOK_IMAGE      = "bi/workbook.gif";
  protected static final String WORKBOOK_SHORTCUT_IMAGE = "bi/workbook_shortcut.gif";

  protected static final String GENERIC_IMAGE       = "bi/genericobject.gif";
  protected static final String GENERIC_SHORTCUT_IMAGE  = "bi/genobj_shortcut.gif";
  
  protected static final String QUERY_IMAGE         = "bi/query.gif";
  protected static final String QUERY_SHORTCUT_IMAGE    = "bi/query_shortcut.gif";

  protected static final String CONNECTION_IMAGE        = "bi/connection.gif";
  protected static final String CONNECTION_SHORTCUT_IMAGE   = "bi/connection_shortcut.gif";

  protected static final String MIME_IMAGE          = "bi/mime.gif";
  protected static final String MIME_SHORTCUT_IMAGE     = "bi/mime_shortcut.gif";


  /**
   * Creates a node for the given path, name and type.
   */
  public ExplorerNode(BIContext rootBIContext,          // The current BI Context.
                      Explorer explorer,                // The owning Explorer.
                      String   pathName,                // The full pathname of this folder.
                      String   name,                    // The name of this folder.
                      String   type) throws NamingException // The BINodeType of this node.
  {
    m_rootBIContext = rootBIContext;
    m_explorer      = explorer;

    m_name          = name;
    m_fullPathName  = pathName;
    // The given path is the parent at first. updatePropertiesTable joins it with the name and then
    // re-derives both parts from the parsed full path.
    m_parentFolder  = m_fullPathName;
    m_type          = type;
    
    updatePropertiesTable();
    m_explorer.registerNode(this);

    // try to get privilege, but we may not have the permission to get it.
    try{
      // BINoPermissionException is caught before the general NamingException. A missing permission
      // leaves privileges marked supported, while any other naming failure turns privilege checks
      // off for this node.
      m_privilege = m_rootBIContext.getPrivilege("");
    } catch (BINoPermissionException bpe) {
       m_privilege = null;
    } catch (NamingException ne) {
       m_privilege = null;
       setPrivilegeSupported(false);
    }

    if (pathName != null &&
        pathName.length() > 0) {

        // try to get privilege, but we may not have the permission to get it.
        try{
          // Uses m_parentFolder, not pathName: updatePropertiesTable has already replaced it with
          // the parsed prefix of pathName + "/" + name. Any NamingException, including a missing
          // permission, just leaves the parent privilege null.
          m_parentPrivilege = m_explorer.getBIContext().getPrivilege(m_parentFolder);
        } catch(NamingException ne) {
          //we can not get the privilege. it is okay. set the field to null.
          m_parentPrivilege = null; 
        }
    } else {
      m_parentPrivilege = null;
    }
  }

  /**
   * This constructor initializes ExplorerNode with
   * the given BISearchResult. It is not for public consumption.
   */
  protected ExplorerNode( BIContext        rootBIContext,      // The current context.
                          BISearchResult   searchResult,       // The SearchResult.
                          Explorer         explorer,           // The parent Explorer.
                          String           parentPath)    // The parent path.
     throws NamingException   
  {
    init(rootBIContext, searchResult, explorer, parentPath, null);
  }

  protected ExplorerNode( BIContext        rootBIContext,      // The current context.
                          BISearchResult   searchResult,       // The SearchResult.
                          Explorer         explorer,           // The parent Explorer.
                          String           parentPath,    // The parent path.
                          Privilege        parentPrivilege)    // The parent privilege.
     throws NamingException   
  {
    init(rootBIContext, searchResult, explorer, parentPath, parentPrivilege);
  }

  protected void init( BIContext        rootBIContext,      // The current context.
                       BISearchResult   searchResult,       // The SearchResult.
                       Explorer         explorer,           // The parent Explorer.
                       String           parentPath,        // The parent Folder's name.
                       Privilege        parentPrivilege)   // The parent privilege.
     throws NamingException
  {
    m_searchResult  = searchResult;
    m_rootBIContext = rootBIContext;
    m_explorer      = explorer;

    m_name          = m_searchResult.getName();
    m_type          = m_searchResult.getObjectType();
		
    // Name is not full path name when returned by the search.
    // Full path needs to be set to the parent pathName. 
    m_parentFolder = parentPath;
    // With an empty parent path, the name alone is the full path. updatePropertiesTable replaces
    // it when a parent exists.
    m_fullPathName = m_name;

    m_parentPrivilege = parentPrivilege; //this may be null.
    
    if (m_searchResult != null) {
      m_attributes = m_searchResult.getAttributes();
    }
    updatePropertiesTable();
    m_explorer.registerNode(this);
  }

  /**
   * Update the property table for use by the layout files.
   * @throws NamingException An exception occurred.
   */
  protected void updatePropertiesTable() throws NamingException
  {
    // Containers are assumed to have children until a search shows otherwise.
    if (m_type != null && BIUtilities.isContainer(m_type)){
        m_bFolder = true;
        m_bHasChildren = true;
    }

    // We should have the parent folder at this point.
    // Compute the full path name, which is the parentFolder + m_name.
    if (m_parentFolder != null && 
        m_parentFolder.length() > 0 && 
        m_name != null &&
        m_name.length() > 0) {

        m_fullPathName = m_parentFolder + "/" + m_name;

    }

    // Now get the parent folder from full path name according to the name parser of this BIContext.
    if (m_rootBIContext != null && m_fullPathName != null && m_fullPathName.length() > 0){
        // The name parser is asked for each path, so how the path is split depends on the context.
        Name cName = m_rootBIContext.getNameParser(m_fullPathName).parse(m_fullPathName);
        int size = cName.size();
        // If there is only one element in the name, the content of this folder is in the root
        // and the m_parentFolder is ""
        if (size > 0) {
            m_name = cName.get(size-1); // last element is the name.
            m_parentFolder = cName.getPrefix(size-1).toString(); // removing the name.
        }
    }

    // A new table is made on every call, so properties added earlier with putProperty or
    // setSelected are dropped.
    m_properties = new Hashtable();
    if (m_searchResult != null){
      // For selection shortcuts with shortcut targets included, use the
      // object name of the persisted selection as the text.
      if (m_explorer.isIncludeShortcutTarget() &&
          m_explorer.isSelectionShortcutTargetNameUsed() &&
          isShortcut() &&
          m_type.equals("Selection")) {
          Object obj = m_searchResult.getObject();
          if (obj instanceof Persistable) {
              Persistable persistableObject = (Persistable) obj;
              PersistableAttributes persistableAttrs = persistableObject.getPersistableAttributes(null);
              if (persistableAttrs != null) {
                  String objectName = persistableAttrs.getObjectName();
                  if (objectName !=  null) {
                      m_properties.put("text", objectName);
                  }
              }
          } 
      } else { 
          // get object_label attribute
          m_properties.put("text", getAttribute(m_attributes, "object_label"));
      }
    } else {    
        m_properties.put("text", m_name);
    }
    
    // If m_parentFolder is not empty, display will be like /folder(s)/subfolder/nodename
    m_properties.put("bi_loc", m_parentFolder!=null? "/" + m_parentFolder : "/");

    // Set the privileges attr
    checkPrivileges();
  }

  /**
   * Check if this node supports privileges.
   */
  protected void checkPrivileges() {
    try {
      if (m_searchResult != null){
        if (m_attributes.get("privilege") == null) {
          m_privilege = null;   
          setPrivilegeSupported(false); // stop trying to get privilege in the future.
        } else {
          m_privilege = (Privilege)getAttribute(m_attributes, "privilege");
        }
      }
    } catch (Exception ne) {
        m_privilege = null;   
        setPrivilegeSupported(false); // stop trying to get privilege in the future.
        m_explorer.getErrorHandler().log(ne.getMessage(), getClass().getName(), "getPrivilege");
    }
  }

  /**
   * Get the value of the property for the given key for this ExplorerNode.
   * @param key The name of the key.
   * @return Object The value of the property for the give key for this ExplorerNode.
   */
  public Object selectValue(RenderingContext context, Object key)
  {
    Object retVal = null;

    if (key != null)
    {
      if (key.equals("expandable"))
      {
        if (m_bFolder && m_bHasChildren) // If this is a folder and it has children, we will
        {                                // return whether this folder has been expanded or not.
          retVal = m_bExpanded ? "expanded" : "collapsed";
        }
        else                             // Return no for every thing else.
        {
          retVal = "no";
        }
      }
      else if (key.equals(ExplorerNode.OPEN_SHORTDESC))
      {
        String shortdecFormat =  m_explorer.getResourceString("explorerOpenShortDesc");
        // Argument {0} is the display type name and {1} is the node text, both found through
        // selectValue.
        retVal = MessageFormat.format(shortdecFormat, new String[]{(String)selectValue(context, "object_type"), (String)selectValue(context, "text")});
      }
      else if (key.equals(ExplorerNode.OPENLOCATION_SHORTDESC))
      {
        String shortdecFormat =  m_explorer.getResourceString("explorerLocationShortDesc");
        retVal = MessageFormat.format(shortdecFormat, new String[]{(String)selectValue(context, "bi_loc")});
      }
      else if (key.equals("object_type"))
      {
        String objTypeName = null;
        if (m_explorer != null)
        {
          // Falls back to the raw type string when no display name is found.
          objTypeName = ObjectTypeDef.getObjectTypeName(context, m_explorer.getObjectTypeDef(context, m_type), m_explorer, m_explorer.getPersistenceGUIBundle(), m_type);
        }
        if (objTypeName == null)
          retVal = m_type;
        else
          retVal = objTypeName;
      }
      else if (key.equals("nodes"))
      {
        // Null when the folder was never expanded or has no children.
        retVal = m_children;
      }
      else if (m_properties.containsKey(key))
      {
        retVal = m_properties.get(key);
      }
      else if (m_attributes != null &&
               key instanceof String)
      {
        retVal = getAttribute(m_attributes, (String)key);
      }
    }
    return retVal;
  }

  /**
   * Get the data object for the given index.
   * @param index
   * @return DataObject
   */
  public DataObject getItem(int index)
  {
    // The index is ignored; this node is the single item of its own data set.
    return (DataObject) this;
  }

  /**
   * We always just return 1 as the length of this DataSet here since we are an item in a DataSet.
   * @return 1
   */
  public int getLength()
  {
    return 1;
  }

  /**
   * Expand this folder and create all the child nodes of this
   * ExplorerNode. If this ExplorerNode is not a folder or if it is already exapnded,
   * this method does nothing. This method will also automatically call the search
   * method for all the children nodes (to go one level deep only).
   * @throws NamingException - An exception has occurred.
   */
  public boolean expandFolder() throws NamingException
  {
      return expandFolder(false);
  }

  /**
   * Expand this folder and create all the child nodes of this
   * ExplorerNode. If this ExplorerNode is not a folder and if it is already expaned, method
   * will simply return. If this ExplorerNode is a folder, method will call search
   * method to search all the children nodes.
   * @param bResearch - If set, we will automatically re-expand the children folders (if the
   *                    root folder has been expanded).
   * @throws NamingException - An exception has occurred.
   *                      
   */
  public boolean expandFolder(boolean bResearch) throws NamingException
  {
    // If this is a folder and either it has not been flagged as expanded or we are re-searching.
    if (m_bFolder && (bResearch || !m_bExpanded))
    {
      // A re-search replaces the children list with new nodes.
      m_children  = searchForChildren();
      m_bExpanded = true; 

      // If there are children, we will now search any of the folder's
      // children for their children, up to the explorer's folder search limit.
      if (m_children != null)
      {
        int len          = m_children.getLength();
        int searchLimitC = 0;
        if (m_explorer != null)
            searchLimitC = m_explorer.getSearchFoldersLimit();
        // A limit of 0 means no limit. With 12 children, a limit of 0 probes all 12 and a limit of
        // 5 probes only the first 5.
        if (searchLimitC == 0) searchLimitC = len;

        for (int k = 0;  k < len && k < searchLimitC;  k++)
        {
          ExplorerNode childNode = (ExplorerNode) m_children.getItem(k);
          if (childNode != null && 
              childNode.isFolder() && 
              childNode.isDeepSearchAllowed()) {
              // Searched only to set the child's m_bHasChildren, so "expandable" can report "no"
              // for an empty folder. The child keeps m_bExpanded false, so its own expandFolder
              // searches again.
              ArrayDataSet probed = childNode.searchForChildren(); // just search see if it has children.
              if (probed != null) {
                  for (int j = 0; j < probed.getLength(); j++)
                      ((ExplorerNode) probed.getItem(j)).cleanup();
              }
          }
        }
      }
    }

    return m_bExpanded;
  }

  /**
   * This method is used to search the corresponding data source.
   * It provides to look for folder contains.
   * @return ArrayDataSet - The child nodes of this folder.
   * @throws NamingException - An exception has occurred.
   */
  protected ArrayDataSet searchForChildren() throws NamingException
  {
    Vector                vChildren = new Vector();
    BISearchResult        result;
    BIContext             rootContext = null;
    ShortcutTargetTypeFilter filter = null;  // used for shortcut target type filtering.

    try
    {
      // Child nodes search inside the context object of their search result. If that object is not
      // a BIContext, nothing is searched and the node ends up with no children.
      if (m_searchResult != null) {
          Object obj = m_searchResult.getObject();
          if (obj != null) {
              if (obj instanceof BIContext) {
                  rootContext = (BIContext) obj;
              }
          }
      } else {
          rootContext = m_rootBIContext;
      }

      if (rootContext != null) {

          BISearchControls searchControls = m_explorer.getSearchControls();
          Attributes   searchFilters = m_explorer.getSearchFilters();
 
          Attribute objectTypeAttr = null;
          if (searchFilters != null) {
              objectTypeAttr = searchFilters.get("object_type");
          }

          // The explorer's shared search controls are changed in place. The wrapping filter is
          // added only when an object_type filter exists and shortcut targets are not resolved.
          // The original filter is put back after the search, even when the search fails, because
          // every exception is caught above.
          if (objectTypeAttr != null && m_explorer.isIncludeShortcutTarget() == false) {
              filter = new ShortcutTargetTypeFilter(objectTypeAttr, searchControls.getResultFilter(), m_explorer.getErrorHandler());
              searchControls.setResultFilter(filter);
          }

          // Identity check: search paths apply only when searching from the root context, which
          // means this node has no search result.
          if (rootContext == m_rootBIContext) {
              if (searchControls != null && searchControls instanceof MDSearchControls) {
                  ((MDSearchControls)searchControls).setSearchPaths(m_explorer.getSearchPaths());
                  ((MDSearchControls)searchControls).setSearchPathNames(m_explorer.getSearchPathNames());
              }
          }

          searchControls.setReturningAttributes(getReturningAttributes());

          NamingEnumeration results = rootContext.search("", m_explorer.getSearchFilters(), searchControls);
 
          while (results.hasMoreElements())
          {
            result = (BISearchResult) results.next();
            // Each child gets this node's full path as its parent path and this node's privilege
            // as its parent privilege.
            ExplorerNode tmpChild = new ExplorerNode(m_rootBIContext, result, m_explorer, m_fullPathName, m_privilege);
            vChildren.addElement(tmpChild);
          }
      }
    }
    catch(Exception ne)
    {
      if (m_explorer != null)
          m_explorer.getErrorHandler().error(ne, getClass().getName(), "searchForChildren");
    }

    // restoring the original filter.
    if (filter != null) {
        m_explorer.getSearchControls().setResultFilter(filter.getOriginalFilter());
    }

    if (vChildren != null &&
        vChildren.size() > 0)
    {
      // An empty search gives null, not an empty data set. m_bHasChildren is updated on both
      // paths.
      ExplorerNode tmpChildren[] = new ExplorerNode[vChildren.size()];
      vChildren.copyInto(tmpChildren);
      m_bHasChildren = true;
      return new ArrayDataSet(tmpChildren);
    }
    else
    {
      m_bHasChildren = false;
      return null;
    }
  }

  /**
   * A helper method to return customized attributes that BIContext will return 
   * for a search method call.
   */
  protected String[] getReturningAttributes() {
    // Get required returning attributes of the Explorer.
    Set set = m_explorer.getRequiredReturningAttributes().keySet(); 
    // The names follow the key set order of the explorer's required attributes.
    return (String[])set.toArray(new String[set.size()]);
  }
 
  /**
   * Filters shortcut results only. A shortcut passes when the original filter accepts it and its
   * comp_subtype1 value is one of the object_type filter values. Results that are not shortcuts
   * are decided by the original filter alone.
   */
  class ShortcutTargetTypeFilter implements BIFilter {
    Attribute m_objectTypeAttr;
    BIFilter  m_originalFilter;
    ErrorHandler m_errorHandler;
    
    public ShortcutTargetTypeFilter(Attribute objectTypeAttr, BIFilter originalFilter, ErrorHandler errorHandler) {
        m_objectTypeAttr = objectTypeAttr;
        m_originalFilter = originalFilter;
        m_errorHandler = errorHandler;
    }    

    public boolean evaluate (BISearchResult result) {
        boolean evaluate = true;
        // Call the originalFilter first.
        if(m_originalFilter != null) {
            evaluate = m_originalFilter.evaluate(result)?true:false;
        }
        // when reaching this point. it means that originalFilter is true.
        if(evaluate && result.getObjectType().equals("Shortcut")) {
            // its a shortcut. now we filter it one more time using the object_type attribute.
            Attributes attributes = null;        
            if (result != null){
                attributes = result.getAttributes();
            }

            Attribute objectTypeR = null;
            if (attributes != null) {
                objectTypeR = attributes.get("comp_subtype1");
            }

            try {
                if (!m_objectTypeAttr.contains(objectTypeR.get())) {
                     evaluate = false;
                }          
            } catch (NamingException ne) {
                if (m_errorHandler != null) {
                    m_errorHandler.error(ne, this.getClass().getName(), "evaluate");
                } 
            }
         }
         return evaluate;
    }

    BIFilter getOriginalFilter() {
        return m_originalFilter;
    }
   }

  /**
   * Collapse this folder -- by setting m_bExpanded to false
   * and setting all m_children to null. It also tells the
   * ExplorerNode's corresponding children to do the same.
   */
  public void collapseFolder()
  {
    m_bExpanded = false;

    if (m_children != null)
    {
      for (int k = 0; k < m_children.getLength(); k++)
      {
        ExplorerNode tmpChild = (ExplorerNode) m_children.getItem(k);
        tmpChild.cleanup();
      }
      m_children = null;
    }
  }

  /**
   * A helper method to clean up any potential circular reference issue.
   */
  public void cleanup()
  {
    if (m_explorer != null)
    {
      m_explorer.unregisterNode(this);
      m_explorer = null;      
    }
    m_searchResult = null;
    collapseFolder();
  }

  /**
   * Get the name of the corresponding BIEntity.
   *
   * Note the actual BIEntity name maybe returned as null. However, still return the name.
   * @return String The name of the corresponding BIEntity.
   */
  public String getName() { return m_name; }

  /**
   * Get the full path name of the corresponding BIEntity.
   *
   * @return String The path name of the corresponding BIEntity.
   */
  public String getFullPathName() { return m_fullPathName; }

  /**
   * Get the type of the corresponding BIEntity.
   * @return String The type of the corresponding BIEntity.
   */
  public String getType() { return m_type; }

  /**
   * Get the parent folder of the corresponding BIEntity.
   * @return String The parent folder of the corresponding BIEntity.
   */
  public String getParentFolder() { return m_parentFolder; }

  /**
   * Get the desc attribute
   * @return String the description of this object.
   */
  public String getDescription() {
        return (String)getAttribute(m_attributes, "description");
  }

  /**
   *  Get the keywords attribute.
   *  @return String the keywords of this object.
   */  
  public String getKeywords() {
        return (String)getAttribute(m_attributes, "keywords");
  }

  /**
   * Determine whether the corresponding BIEntity is a shortcut.
   * @return boolean TRUE if BIEntity is a shortcut.
   *                 FALSE if BIEntity is not a shortcut.
   */
  public boolean isShortcut() {
      if (!m_explorer.isIncludeShortcutTarget()) {
          String type = getType();
          if (type != null &&
              type.equals("Shortcut")) {
              return true;
          } else {
              return false;
          }
      } else {
          // need to check the is_shortcut attribute.
          Boolean bShortcut = (Boolean)getAttribute(m_attributes, "is_shortcut");
          return bShortcut != null? bShortcut:false;
      }
  }

  /**
   * Get the actual object type of the shortcut object.
   * @return String The referenced object type.
   */
  public String getReferencedObjectType() {
      // With targets resolved, getType already is the referenced type.
      if (!m_explorer.isIncludeShortcutTarget()) {
          return (String) getAttribute(m_attributes, "comp_subtype1");
      } else {
          // all the shortcuts are resolved.return getType() for shortcuts.
          return getType();
      }
  }

  /**
   * Get the state for whether this ExplorerNode corresponds to a folder.
   * @return boolean True if folder, False if not.
   */
  public boolean isFolder() { return m_bFolder;}

  /**
   * Determine whether the given event is supported by this node, based on
   * the unsupported object types and the required operations of the event.
   */
  public boolean supportsEvent(ExplorerEventObject evt, boolean checkParentFolderPrivileges) {
      String [] unsupportedTypes = evt.getUnsupportedObjectTypes();
     
      if (unsupportedTypes!= null) {
          for (int i = 0; i < unsupportedTypes.length; i++) {
              if(Utility.compareObj(unsupportedTypes[i], getType()))
                 return false;
          }
      }

      int [] requiredOps = evt.getRequiredOperations();
      if (requiredOps != null) {
          // if parent folder privileges are not checked, treat the parent
          // folder as having full control.
          Privilege parentPrivilege = getParentPrivilege();

          // Passing false treats the parent folder as full control.
          if (!checkParentFolderPrivileges) {
              parentPrivilege = Privilege.FULL_CONTROL;
          }

          Privilege privilege = getPrivilege();
          for(int i = 0; i < requiredOps.length; i++) {
              if (!Capabilities.isValidOperation(requiredOps[i], 
                                                 privilege,
                                                 parentPrivilege,
                                                 isPrivilegeSupported(),
                                                 isWriteSupported())) {
                  return false;
              }
          }
      }
      return true;
  }
  
  /**
   * Write is supported only when the root context is an MDFolder that
   * reports the "write" feature.
   */ 
  public boolean isWriteSupported() {
    if (m_rootBIContext instanceof MDFolder) {
        return m_rootBIContext.getFeature("write");
    }

    return false;
  }

  /**
   * Determine whether searching for the children of this node is a valid operation.
   */
  public boolean isSearchForChildrenSupported() {
    /*
     * We need to return false if the user doesn't have at least
     * READ/LIST/TRAVERSE (RLT) permissions on this folder.
     * The RLT privileges are computed on every call.
     */
    return Capabilities.isValidOperation(5, m_privilege, getParentPrivilege(), isPrivilegeSupported(), isWriteSupported());
  }

  /**
   * Whether deep search is allowed under this folder.
   * 
   */
  public boolean isDeepSearchAllowed() {
      return m_bDeepSearchAllowed;
  }
  
  /**
   * Set the state for whether this node is selected.
   * @param bValue - True if selected, False if not.
   */
  public void setSelected(boolean bValue)
  {
    // Kept in the properties table so selectValue("selected") returns it.
    m_properties.put("selected", bValue?Boolean.TRUE:Boolean.FALSE);
  }

  /**
   * Determine if this node is selected.
   * @return boolean True if selected, False if not.
   */
  public boolean isSelected()
  {
    Object obj = m_properties.get("selected");
    return Boolean.TRUE.equals(obj);
  }

  /**
   * Determines if this ExplorerNode is expanded for viewing its children.
   * @return boolean - True if expanded and has created its children node.
   *                 - False if otherwise.
   */
  public boolean isExpanded()
  {
    // An expanded folder with no children reports false.
    return m_bExpanded && m_children != null ;
  }


  /**
   * Stores the given property value into the properties table.
   *
   * @param key - Name of the property that will be accessed by
   *              using calls to this class; portions of the tree
   *              try to handle basic property names such as
   *              "icon", "text", "active".
   * @param value - Value of the property.
   */
   public void putProperty(Object key, Object value)
   {
     // Null keys or values are ignored.
     if (key != null && value != null)
        m_properties.put(key, value);
   }


   /**
    * Get the BISearchResult object held by this ExplorerNode.
    *
    * return BISearchResult The BISearchResult objected held by
    *         this ExplorerNode.
    */

   public BISearchResult getSearchResult()
   {
     return m_searchResult;
   }


   /**
    * Convert the given date and locale into a displayable string of which
    * short date and short time format is used.
    *
    * @param date - Date to be converted.
    * @param locale - Locale to format the date.
    *
    * @return String - Converted string.
    */

  private String convertDateToString(Date date, Locale locale)
  {
      // A missing date is shown as "--".
      if (date == null) return "--";

      DateFormat df           = null;
      if (locale == null)
      {
         locale = Locale.getDefault();
      }

      df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, locale);
       
      // For Thai we make sure that a Gregorian calendar is used.

      if (locale.getLanguage().compareTo("th") == 0)
      {
        if (locale.getCountry().compareTo("TH") == 0)
        {
           df.setCalendar(new GregorianCalendar(locale));
        }
      }
      return df.format(date);
  }

  /**
   * A helper method to get attribute value.
   */

  private Object getAttribute(Attributes attrs, String attrName) {
    try {
        if (attrs == null) return null;

        Attribute attr = attrs.get(attrName);
        if (attr == null) {
            return null;
        }

        // The three timestamp attributes come back as short date/time strings in the explorer's
        // locale. Other attributes are returned raw, with an empty string turned into null.
        if (attrName.equals("time_date_modified") ||
            attrName.equals("time_date_created") ||
            attrName.equals("time_date_last_accessed")) {
            return convertDateToString((Date) attr.get(), m_explorer.getLocale());
        } else {
            Object val = attr.get();
            if (val != null && val.equals("")) {
                val = null;
            }
            return val;
        }
      }  catch (NamingException ne) {
          if (m_explorer != null){
             m_explorer.getErrorHandler().error(ne, getClass().getName(), "getAttribute");
          }
          return null;
      }
   }


  /**
   * Prints out the string representation of this ExplorerNode.
   * @return String The properties table of this ExplorerNode.
   */
   public String toString() {
       return m_properties.toString() ;
   }

  /**
   * This helper method computes the icon image property and stores it into
   * an hash table. 
   * @param rContext The render tree to search for the object type specific icon images.
   */

  public void updateNodeIcon(RenderingContext rContext, boolean isBiDi)
  {
    String typeStr = getType();
    if (typeStr == null) return;
    
    // if it is not shortcut, use exact match;
    // if it is shortcut, resolve to the referenced object type and look
    // for the corresponding shortcut icons

    if (isShortcut()) {
        typeStr = getReferencedObjectType();
    } 

    String iconURI = null;
    // if isBiDi is true, we are in BiDi language
    if (isBiDi) {
        if (isShortcut()) {
            // we are in BiDi language, return the shortcut BiDi icon here.
            iconURI = ObjectTypeDef.getShortcutBiDiIconURI(rContext, m_explorer.getObjectTypeDef(rContext, typeStr));
        } else {
            // we are in BiDi language, return the BiDi icon here.
            iconURI = ObjectTypeDef.getBiDiIconURI(rContext, m_explorer.getObjectTypeDef(rContext, typeStr));
        }
    } else {
        if (isShortcut()) {
            iconURI = ObjectTypeDef.getShortcutIconURI(rContext, m_explorer.getObjectTypeDef(rContext, typeStr));
        } else {
            iconURI = ObjectTypeDef.getIconURI(rContext, m_explorer.getObjectTypeDef(rContext, typeStr));
        }
    }

    // If we can't find the icons in the metadata file, use the generic icons.
    
    if (iconURI == null){
      String resBase = FileUtils.getImageBaseURI(rContext);
      if (isShortcut()) {
          iconURI = resBase + GENERIC_SHORTCUT_IMAGE; 
      } else {
          iconURI = resBase + GENERIC_IMAGE;
      }
    }
    m_properties.put(ICON_KEY, iconURI);
  }

  /**
   * Set the parent privilege referenced by this ExplorerNode.
   * @param p a parent privilege.
   */
  public void setParentPrivilege(Privilege p) {
      m_parentPrivilege = p;
  }
  /**
   * Get the parent privilege referenced by this ExplorerNode.
   * @return Privilege The parent privilege referenced by this ExplorerNode.
   */
  public Privilege getParentPrivilege() {
      return m_parentPrivilege;
  }
  
  /**
   * Return the privilege of this node.
   * @return Privilege The privilege referenced by this ExplorerNode.
   */
  public Privilege getPrivilege() {
      return m_privilege;
  }

  /**
   * Return true if privilege is supported for this Explorer node.
   * If privilege not supported, this method returns false.
   * @return boolean it return true if privilege is supported.
   */
  private boolean isPrivilegeSupported() {
      return m_privilegeSupported;
  }

  private void setPrivilegeSupported(boolean b) {
      m_privilegeSupported = b;
  }
}
