package oracle.dss.xmlpublish.common;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import oracle.dss.crosstab.Crosstab;
import oracle.dss.dataView.DataviewCommon;
import oracle.dss.graph.Graph;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.table.TableCommon;
import oracle.dss.util.DataSource;
import oracle.dss.util.persistence.AggregateInfo;
import oracle.dss.util.persistence.BIPersistenceException;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.PersistableAdapter;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.XMLObjectReader;
import oracle.dss.util.xml.XMLObjectWriter;
import oracle.dss.worksheet.Worksheet;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/** 
 * The class contains and manages information about the dataviews and datasources that constitute a report definition.
 */
public class Template extends PersistableAdapter {

  /**
   * @undocumented
   */
  public static final String APP_CONTEXT              = "AppCtx";

  /** 
   * The unique type for this Persistable.
   */
  public static final String TYPE                     = "Template";

  /**
   * @undocumented Constants referring to the new line.
   */
  public static final String NEWLINE                  = "\n";


  /**
   * @undocumented
   */
  public static final int OLAP       = 0;


  /**
   * @undocumented
   */
   public static final int EUL        = 1;

  /**
   * @undocumented
   */
  private static final int MAX_DATASOURCE        = 10;

  /** 
   * Layout based XML output.
   * @see #setXMLOutputType
   * @see #getXMLOutputType
   * @undocumented
   */
  public static final int XML_LAYOUT_BASED             = 0;
  /** 
   * Grouping XML output.
   * @see #setXMLOutputType
   * @see #getXMLOutputType
   */
  public static final int XML_ROWSET_BASED_MEASURE_DIM = 1;

  /**
   * @undocumented Grouping by measure XML output.
   * @see #setXMLOutputType
   * @see #getXMLOutputType
   */
  public static final int XML_ROWSET_BASED_MEASURE     = 2;


  /** 
   * Indicates that the fetch size is unbounded.
   * @see #setRowsToFetch
   */  
  public static final long FETCH_ALL_ROWS              = -1L;

  /** 
   * Indicates that the fetch rowset size is unbounded.
   * @see #setRowSetsToFetch
   * @undocumented
   */  
  public static final long FETCH_ALL_ROWSETS           = -1L;

  
  /** 
   * Indicates that the fetch size is based on the logical page definition.
   * @see #setRowSetsToFetch
   * @undocumented
   */ 
  public static final long FETCH_LOGICAL_PAGE          = 0L;


  
  
  
  /**
   * This is the default dateFormat when writing out dates and timestamps.
   */
  public static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

  /** 
   * Default filename for the add-in template.
   */
  public static final String TEMPLATE_NAME = "BI Report.dot";

  /**
   * Fully inclusive enumeration.
   * @see #setXMLOutputEnumerationType
   * @see #getXMLOutputEnumerationType
   */
  public static final int XML_OUTPUT_ENUM_TYPE_FULL = 0;
  
  /**
   * Partially inclusive enumeration.
   * @see #setXMLOutputEnumerationType
   * @see #getXMLOutputEnumerationType
   */
  public static final int XML_OUTPUT_ENUM_TYPE_INCR = 1;
  
  /** 
   * Holds the ApplicationContext.
   */
  private ApplicationContext m_applicationContext      = null;

  /**
   * Holds the reference to an id counter that is used to register dataview and dataview references
   * It is also used to identify the dataviews that are displayed on the screen.
   */
  private int m_nQueryID            = 1;

  /**
   * By default, output groups rowsets by measure.
   */
  private int m_nXMLOutputType = XML_ROWSET_BASED_MEASURE;

  /**
   * @undocumented
   */
  private int m_nXMLOutputEnumerationType              = XML_OUTPUT_ENUM_TYPE_FULL;

  /**
   * The absolute path name for the local file where the rtf content is located.
   */
  private String   m_strLocalPath;

  /**
   * Holds the rtf content read from the persisted XML.
   */
  private String   m_strRTF;

  /**
   * A list of all valid queryIDs.
   */
  private ArrayList m_arrayListReferenced             =  null;

  /**
   * This map stores all the DataviewRef.
   */
  private HashMap   m_hashMapDataviewRefs         = null;

  /**
   * Keyed by the query ID as a string; values are DataSourceRef.
   */
  private HashMap   m_datasources             = null;

  /**
   * @undocumented
   */
  private boolean   m_bDirty                          = false;

  /**
   * @undocumented
   */
  private HashMap   m_linkMap                         = null;

  /**
   * @undocumented
   */
  private ArrayList m_linkNameReg                     = null;

  /**
   * @undocumented
   */
  private int       m_nCounter                        = 0;

  /**
   * @undocumented
   */
  private Graph     m_graph                           = null;

  /**
   * Stores the references of all the aggregate sources used by the Template.
   */
  private ArrayList m_arrayListDataSourceAggregates   = null;

  /**
   * @undocumented
   */
  private long m_lRowSetsToFetch                      = FETCH_ALL_ROWSETS;

  /**
   * @undocumented
   */
  private long m_lRowsToFetch                         = FETCH_ALL_ROWS;

  /**
   * @undocumented
   */
  private boolean m_bXMLOutputIncludeTotals           = true;

  /**
   * @undocumented
   */
  private String m_strXMLOutputEncoding               = null;

  /**
   * @undocumented
   */
  private boolean        m_bXMLOutputUseFormatData          = false;

  /**
   * @undocumented
   */
  private SimpleDateFormat m_simpleDateFormat         = new SimpleDateFormat(DEFAULT_DATE_FORMAT);

  /**
   * @undocumented
   */
  private boolean m_bXMLOutputFilterAllPages          = false;

  /**
   * @undocumented
   */
  private String m_strXMLOutputFilterAllPagesID       = null;
  

  /**
   * Constructor.
   * If this method is invoked by the persistence provider then the {@link #initialize(Hashtable)}
   * must be invoked immediately after this method call in order to initialize the Template
   * correctly.
   */
  public Template()
  {
    super(Template.TYPE);

    // The collections must exist before any register or setXMLAsString call.
    init();
  }

  /**
   * Constructor.
   * @param applicationContext ApplicationContext
   */
  public Template(ApplicationContext applicationContext)
  {
    super(Template.TYPE);

    m_applicationContext = applicationContext;
    
    init();
  }

  /**
   * @undocumented
   */
  public boolean isEmpty() {
    // Counts registered dataviews and data sources alike.
    return m_arrayListReferenced.size() == 0;
  }
  
  /**
   * Initializes this Template using the given properties.
   * If the Template is instantiated using {@link #Template}, and then set into
   * a persistence provider, then this method must be called to set
   * initialize the Template.
   * @param properties initialization properties for this Template.
   * @see oracle.dss.util.persistence.Persistable#initialize
   */
  public void initialize(Hashtable properties)
  {
    // APP_CONTEXT supplies the ApplicationContext, which is null if the key is absent; the
    // Template is marked dirty so that it gets persisted.
    m_applicationContext = (ApplicationContext) properties.get(Template.APP_CONTEXT);
    m_bDirty = true;
    super.initialize(properties);
  }


  /**
   * @undocumented
   */
  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("DataviewRef information");
    sb.append(NEWLINE);
    sb.append("-----------------------");
    sb.append(NEWLINE);

    HashMap dvRefMap = getHashMapDataviewRefs();
    if(dvRefMap!=null && !dvRefMap.isEmpty())
    {
      Collection c = dvRefMap.values();
      if(c!=null)
      {
        Iterator i = c.iterator();
        if(i!=null)
        {
          while(i.hasNext())
          {
            sb.append(i.next());
            sb.append(NEWLINE);
          }
        }
      }
    }
    return sb.toString();

  }

  /**
   * @undocumented Method for retrieving a variable name associated with a link. The name is
   * lower-cased with spaces replaced by dots; if it is already in use, a counter suffix is appended.
   */
  public String getLinkVariableName(String name)
  {
    // Normalising before the uniqueness check makes "Sales Region" and "sales region" collide: the
    // first gets "sales.region", the second "sales.region1" if the counter was still 0. name must
    // not be null.
    return getLinkVariableNameRecursive(name.toLowerCase().replace(' ', '.'));
  }

  /**
   * Method for retrieving the dirty state indicates if this persistable has
   * been modified and persist is required.
   * @return boolean true if dirty.
   */
  public boolean isDirty()
  {
    return m_bDirty;
  }

  /**
   * Sets the dirty state that indicates if this persistable has
   * been modified and persist is required.
   */
  public void setDirty(boolean d)
  {
    m_bDirty = d;
  }

  /**
   * @undocumented Method for getting all system links.
   * @return HashMap which contains all system links
   */
  public HashMap getMasterLinkMap()
  {
    return m_linkMap;
  }

  /**
   * Gets the ApplicationContext used by this Template.
   */
  public ApplicationContext getApplicationContext()
  {
    return m_applicationContext;
  }

  /**
   * Registers a dataview into the Template without links.
   * @see #registerDataview(String, String, String, DataviewCommon, Pin, ArrayList)
   */
  public int registerDataview(String connectKey, String workbookOID,
                                     String worksheetOID, DataviewCommon dataView, Pin pinTo)
  {
    return registerDataview(connectKey, workbookOID, worksheetOID, dataView, pinTo, null);
  }

  /**
   * Registers a dataview into the Template.
   * @param connectKey <code>String</code> The connect key to be used for identifying the models.
   * @param workbookOID <code>String</code> OID to identify the model.
   * @param worksheetOID <code>String</code> OID to identify the model.
   * @param dataView <code>oracle.dss.dataView.DataviewCommon</code>
   * Specific dataview reference, can be specified null
   * @param pinTo object denoting what dimension values are pinned.
   * null to indicate no dimension has been pinned
   * @param links to be applied on this dataview.
   * null to indicate no links
   * @return the unique ID used to identify this dataview.
   */
  public int registerDataview(String connectKey, String workbookOID,
                                     String worksheetOID, DataviewCommon dataView, Pin pinTo, ArrayList links)
  {
    // Dataviews and data sources draw IDs from this one counter, so an ID identifies at most one
    // entry across the dataview and data source maps. The counter is advanced only after the maps
    // and lists have been updated.
    int nID = m_nQueryID;
    DataviewRef dvRef = null;
    String viewType   = null;
    // Any other dataview, including null, is recorded as "Table".
    if(dataView instanceof Graph)
    {
      viewType = "Graph";
    }
    else if (dataView instanceof Crosstab)
    {
      viewType = "Crosstab";
    }
    else
    {
      viewType = "Table";
    }

    // With no workbook OID, a worksheet OID alone selects the worksheet-only reference; when both
    // are null, the workbook constructor is used.
    if(workbookOID==null && worksheetOID != null)
    {
      dvRef = new DataviewRef(connectKey, worksheetOID, viewType, nID);
    }
    else
    {
      dvRef = new DataviewRef(connectKey, workbookOID, worksheetOID, viewType, nID);
    }
    //Set the PinInfo
    dvRef.setPinInfo(pinTo);
    //Set the Links
    dvRef.setLinks(links);
    //Set the reference to the dataview
    dvRef.setDataview(dataView);
    //Add this in registered dataview,
    getHashMapDataviewRefs().put(String.valueOf(nID), dvRef);
    // The referenced list holds IDs as strings, the same form used as map keys.
    m_arrayListReferenced.add(String.valueOf(nID));

    //Update System HashMap of links
    if(links!=null)
    {
      for(int i=0;i<links.size();i++)
      {
        Link link = (Link)links.get(i);
        // m_linkMap is keyed by the master ID as a string and collects the links of every dataview
        // and data source that names that master.
        ArrayList linkList = (ArrayList)m_linkMap.get(String.valueOf(link.getMasterId()));
        if(linkList == null)
        {
          linkList = new ArrayList();
          m_linkMap.put(String.valueOf(link.getMasterId()), linkList);
        }
        linkList.add(link);
      }
    }

    m_nQueryID++;

    m_bDirty = true;
    return nID;
  }


  /**
   * @undocumented
   * @param dataSource
   * @param pinTo
   * @param links to be applied
   * @return the Unique ID used by CrossRefs and parameters to identify this data source.
   */
  public int registerDataSource(DataSource dataSource, Pin pinTo, ArrayList links)
  {
    int nID = m_nQueryID;
    //Add the DataSource to the referenced aggregates
    AggregateInfo dsAggInfo = new AggregateInfo((Persistable)dataSource, nID);
    m_arrayListDataSourceAggregates.add(dsAggInfo);

    DataSourceRef sourceRef = new DataSourceRef(nID, dataSource);
    sourceRef.setPinInfo(pinTo);
    sourceRef.setLinks(links);
    m_datasources.put(String.valueOf(nID), sourceRef);
    m_arrayListReferenced.add(String.valueOf(nID));

    if(links!=null)
    {
      for(int i=0;i<links.size();i++)
      {
        Link link = (Link)links.get(i);
        // Null entries are skipped here.
        if(link!=null)
        {
          // Needs m_applicationContext; after the no-arg constructor it stays null until
          // initialize has run.
          m_applicationContext.getLogger().log(link.toString());
          ArrayList linkList = (ArrayList)m_linkMap.get(String.valueOf(link.getMasterId()));
          if(linkList == null)
          {
            linkList = new ArrayList();
            m_linkMap.put(String.valueOf(link.getMasterId()), linkList);
          }
          linkList.add(link);
        }
      }
    }
    m_nQueryID++;

    m_bDirty = true;
    return nID;
  }


  /**
   * @undocumented Loads the dataviews of the EUL references.
   * @throws Exception
   */
  public void getParameters() throws Exception
  {
    for(int i=0;i<m_arrayListReferenced.size();i++)
    {
      String strID = (String)m_arrayListReferenced.get(i);
      DataviewRef dvRef = (DataviewRef)getHashMapDataviewRefs().get(strID);
      // IDs of registered data sources have no DataviewRef
      if(dvRef != null && dvRef.getType() == EUL)
      {
        this.getDataview(dvRef.getQueryId());
      }
    }
  }

  /**
   * Returns the list of registered query IDs.
   * @return ArrayList
   */
  public ArrayList getReferencedDataviews()
  {
    // Returns the live list, so changes made by callers affect the Template.
    return this.m_arrayListReferenced;
  }

  /**
   * @undocumented Sets the list of registered query IDs.
   * @param lst available query IDs
   */
  public void setReferencedDataviews(ArrayList lst)
  {
    m_arrayListReferenced = lst;
  }
  
  /**
   * Return a collection of connection keys (OCE key or Discoverer key) for each query referenced in the report
   */
  public ArrayList getReferencedConnections() {
    ArrayList keys = new ArrayList(m_arrayListReferenced.size());
    for(int i=0;i<m_arrayListReferenced.size();i++)
    {
      String strID = (String)m_arrayListReferenced.get(i);
      DataviewRef dvRef = (DataviewRef)getHashMapDataviewRefs().get(strID); //NOTE: This may be null
      // Data source IDs have no DataviewRef and add no key, so the result can be shorter than the
      // referenced list.
      if(dvRef != null) { 
        keys.add(dvRef.getConnectKey());
      }
    }
    return keys;
  }

  
  /**
   * @undocumented Returns the next ID which will be assigned to a registered dataview or data source.
   * @return next available ID.
   */
  public int getNextQueryID()
  {
    return m_nQueryID;
  }

  /**
   * @undocumented Returns a vector of PinInfo objects. Each PinInfo object represents dimension that is pinned.
   * @param nQueryID int of the query which is about to be published.
   * @return Vector which contains the dimensions that are pinned against this query.
   */
  public Vector getRowPinningInfo(int nQueryID)
  {
    // A DataviewRef takes precedence; data sources are consulted only when no dataview has this
    // ID, and IDs are shared, so at most one of them matches.
    DataviewRef dvRef = (DataviewRef)getHashMapDataviewRefs().get(String.valueOf(nQueryID));
    if(dvRef!=null)
    {
      Pin pinTo = dvRef.getPin();
      if(pinTo!=null)
      {
        return pinTo.getRowPinned();
      }
    }
    else
    {
      DataSourceRef sourceRef = (DataSourceRef)m_datasources.get(String.valueOf(nQueryID));
      if(sourceRef!=null)
      {
        Pin pinTo = sourceRef.getPin();
        if(pinTo != null)
        {
          return pinTo.getRowPinned();
        }
      }
    }
    return null;
  }

  /**
   * @undocumented Returns a vector of PinInfo objects. Each PinInfo object represents dimension that is pinned.
   * @param nQueryID int of the query which is about to be published.
   * @return Vector which contains the dimensions that are pinned against this query.
   */
  public Vector getColumnPinningInfo(int nQueryID)
  {
    DataviewRef dvRef = (DataviewRef)getHashMapDataviewRefs().get(String.valueOf(nQueryID));
    if(dvRef!=null)
    {
      Pin pinTo = dvRef.getPin();
      if(pinTo!=null)
      {
        return pinTo.getColumnPinned();
      }
    }
    else
    {
      DataSourceRef sourceRef = (DataSourceRef)m_datasources.get(String.valueOf(nQueryID));
      if(sourceRef!=null)
      {
        Pin pinTo = sourceRef.getPin();
        if(pinTo != null)
        {
          return pinTo.getColumnPinned();
        }
      }
    }
    return null;
  }

  /**
   * Gets the array of {@link Link} for a specified Query ID.
   * @param nQueryID The Query ID for the result set.
   * @return ArrayList An ArrayList of {@link Link}, or <code>null</code> if
   * nothing is registered for the specified query ID.
   */
  public ArrayList getLinks(int nQueryID)
  {
    DataviewRef dvRef = (DataviewRef)getHashMapDataviewRefs().get(String.valueOf(nQueryID));
    if(dvRef != null)
    {
      return dvRef.getLinks();
    }
    else
    {
      DataSourceRef sourceRef = (DataSourceRef)m_datasources.get(String.valueOf(nQueryID));
      if(sourceRef!=null)
      {
        return sourceRef.getLinks();
      }
    }
    return null;
  }

  /**
   * @undocumented Extracts the DataviewRef associated with the queryId.
   * @param nQueryID the queryId the DataviewRef is associated with.
   * @return the DataviewRef associated with the queryId.
   */
  public DataviewRef getDataviewRef(int nQueryID)
  {
    return (DataviewRef)getHashMapDataviewRefs().get(String.valueOf(nQueryID));
  }

  /**
   * @undocumented Extracts the DataSourceRef associated with the queryId.
   * @param nQueryID the queryId the DataSourceRef is associated with.
   * @return the DataSourceRef associated with the queryId.
   */
  public DataSourceRef getDataSourceRef(int nQueryID)
  {
    return (DataSourceRef)m_datasources.get(String.valueOf(nQueryID));
  }


  /**
   * Extracts the Graph associated with a queryId.
   * If the dataview is not a Graph, a shared Graph bound to its data source is returned.
   * @param nQueryID the queryId the Graph is associated with.
   * @return the Graph associated with the queryId.
   */
  public Graph getGraph(int nQueryID) throws Exception
  {
    DataviewCommon dv = getDataview(nQueryID);
    if(dv instanceof Graph)
    {
      return (Graph)dv;
    }
    // One Graph instance is reused for every dataview that is not a Graph; each call rebinds its
    // data source, so a Graph returned earlier changes too. nQueryID must resolve to a dataview,
    // since getDataview returns null for data source IDs and unknown IDs.
    if(m_graph==null)
    {
      m_graph = new Graph();
    }
    m_graph.setDataSource(dv.getDataSource());
    return m_graph;
  }

  /**
   * @undocumented Extracts the DataSource associated with the queryId.
   * @param nQueryID the queryId the DataSource is associated with.
   * @return the DataSource associated with the queryId.
   */
  public DataSource getDataSource(int nQueryID)
  {
    DataSourceRef ds = (DataSourceRef)m_datasources.get(String.valueOf(nQueryID));
    if(ds!=null)
    {
      return ds.getDataSource();
    }
    return null;
  }


  /**
   * Extracts the DataviewCommon object associated with the queryId.
   * @param nQueryID the queryId the DataviewCommon is associated with.
   * @return the DataviewCommon object associated with the queryId.
   */
  public DataviewCommon getDataview(int nQueryID) throws Exception
  {
    DataviewRef dvRef = (DataviewRef)getHashMapDataviewRefs().get(String.valueOf(nQueryID));
    if(dvRef!=null)
    {
      // A cached dataview is returned as is; otherwise load looks it up and, when it finds one,
      // caches it in dvRef.
      if(dvRef.getDataview()!=null)
      {
        return dvRef.getDataview();
      }
      else
      {
        /* null means that this object has not been referenced yet. Load the object now */
        return load(nQueryID, dvRef, false);
      }
    }
    return null;
  }

  /**
   * Retrieves an XML String that completely describes this Template.
   * 
   * @return the XML String that describes this Template.
   * @throws oracle.dss.util.persistence.BIPersistenceException if this Template cannot be correctly 
   * described as an XML String.
   * @see oracle.dss.util.persistence.Persistable#getXMLAsString
   */
  public String getXMLAsString() throws BIPersistenceException
  {
// root
//	  Dataview(DataSource)Refs
//	         id
//		     connectKey
//		     workbookId
//		     worksheetId
//		     viewType
//	 	     RowPinned*
//		     ColumnPinned*
//          catalogType
//		     Links*
//	               masterId
//	               masterDim
//	               detailId
//               detailDim
//	               parameterId
   	
    ObjectNode object = new ObjectNode(Template.TYPE);
    Pin pinTo = null;
    Vector vector = null;

    //Describe the DataviewRefs
    ContainerNode dvrs = new ContainerNode("DataviewRefs");
    // Entries are written in HashMap iteration order, not in ID order.
    Collection collection = getHashMapDataviewRefs().values();

    Iterator iterator = collection.iterator();
    while(iterator.hasNext())
    {
      DataviewRef dvr = (DataviewRef)iterator.next();
      ObjectNode dvr_xml = new ObjectNode("Dataview");
      dvr_xml.addProperty("id", dvr.getQueryId());
      dvr_xml.addProperty("catalogType", dvr.getType());

      dvr_xml.addProperty("connectKey", dvr.getConnectKey());

      // Omitted when null; setXMLAsString treats a missing workbookId as a worksheet-only
      // reference.
      if(dvr.getWorkbookOID()!=null)
      {
        dvr_xml.addProperty("workbookId", dvr.getWorkbookOID());
      }
      dvr_xml.addProperty("worksheetId", dvr.getWorksheetOID());
      dvr_xml.addProperty("viewType", dvr.getViewType());

      //Add the PinInfo
      pinTo = dvr.getPin();
      if(pinTo!=null)
      {
        vector = pinTo.getRowPinned();
        if(vector!=null && vector.size()>0)
        {
          ContainerNode child = new ContainerNode("RowPinned");

          ObjectNode pin_xml = null;
          PinInfo pinfo = null;
          for(int j=0;j<vector.size();j++)
          {
            pinfo = (PinInfo)vector.get(j);

            pin_xml = new ObjectNode("PinInfo");
            pin_xml.addProperty("dimension", pinfo.getDimension());
            pin_xml.addProperty("type", pinfo.getPinnedBy());
            child.addContainedObject(pin_xml);
          }
          //Finally add the pinning info for this query
          dvr_xml.addContainer(child);
        }
        vector = pinTo.getColumnPinned();
        if(vector!=null && vector.size()>0)
        {
          ContainerNode child = new ContainerNode("ColumnPinned");

          ObjectNode pin_xml = null;
          PinInfo pinfo = null;
          for(int j=0;j<vector.size();j++)
          {
            pinfo = (PinInfo)vector.get(j);

            pin_xml = new ObjectNode("PinInfo");
            pin_xml.addProperty("dimension", pinfo.getDimension());
            pin_xml.addProperty("type", pinfo.getPinnedBy());
            child.addContainedObject(pin_xml);
          }
          //Finally add the pinning info for this query
          dvr_xml.addContainer(child);
        }

      }

      //Add the link information
      if(dvr.getLinks()!=null)
      {
        Link link = null;
        ContainerNode linkDef = new ContainerNode("Links");
        ArrayList links = dvr.getLinks();

        for(int j=0;j<links.size();j++)
        {
          link = (Link)links.get(j);
          ObjectNode linkNode = new ObjectNode("Link");
          linkNode.addProperty("masterId", link.getMasterId());
          linkNode.addProperty("masterDim", link.getMasterDimension());
          linkNode.addProperty("detailId", link.getDetailId());
          linkNode.addProperty("detailDim", link.getDetailDimension());
          linkNode.addProperty("parameterId", link.getParameterName());
          linkNode.addProperty("variableName", link.getVariableName());

          linkDef.addContainedObject(linkNode);
        }
        dvr_xml.addContainer(linkDef);
      }
      dvrs.addContainedObject(dvr_xml);
    }
    object.addContainer(dvrs);


    //Describe the DataSourceRefs
    dvrs = new ContainerNode("DataSourceRefs");
    collection = m_datasources.values();
    iterator = collection.iterator();
    while(iterator.hasNext())
    {
      DataSourceRef dsr = (DataSourceRef)iterator.next();
      ObjectNode dvr_xml = new ObjectNode("DataSource");
      dvr_xml.addProperty("id", dsr.getQueryId());

      //Add the PinInfo
      pinTo = dsr.getPin();
      if(pinTo!=null)
      {
        vector = pinTo.getRowPinned();
        if(vector!=null && vector.size()>0)
        {
          ContainerNode child = new ContainerNode("RowPinned");

          ObjectNode pin_xml = null;
          PinInfo pinfo = null;
          for(int j=0;j<vector.size();j++)
          {
            pinfo = (PinInfo)vector.get(j);

            pin_xml = new ObjectNode("PinInfo");
            pin_xml.addProperty("dimension", pinfo.getDimension());
            pin_xml.addProperty("type", pinfo.getPinnedBy());
            child.addContainedObject(pin_xml);
          }
          //Finally add the pinning info for this query
          dvr_xml.addContainer(child);
        }
        vector = pinTo.getColumnPinned();
        if(vector!=null && vector.size()>0)
        {
          ContainerNode child = new ContainerNode("ColumnPinned");

          ObjectNode pin_xml = null;
          PinInfo pinfo = null;
          for(int j=0;j<vector.size();j++)
          {
            pinfo = (PinInfo)vector.get(j);

            pin_xml = new ObjectNode("PinInfo");
            pin_xml.addProperty("dimension", pinfo.getDimension());
            pin_xml.addProperty("type", pinfo.getPinnedBy());
            child.addContainedObject(pin_xml);
          }
          //Finally add the pinning info for this query
          dvr_xml.addContainer(child);
        }
      }

      //Add the link information
      if(dsr.getLinks()!=null)
      {
        Link link = null;
        ContainerNode linkDef = new ContainerNode("Links");
        ArrayList links = dsr.getLinks();

        for(int j=0;j<links.size();j++)
        {
          link = (Link)links.get(j);
          ObjectNode linkNode = new ObjectNode("Link");
          linkNode.addProperty("masterId", link.getMasterId());
          linkNode.addProperty("masterDim", link.getMasterDimension());
          linkNode.addProperty("detailId", link.getDetailId());
          linkNode.addProperty("detailDim", link.getDetailDimension());
          linkNode.addProperty("parameterId", link.getParameterName());
          linkNode.addProperty("variableName", link.getVariableName());

          linkDef.addContainedObject(linkNode);
        }
        dvr_xml.addContainer(linkDef);
      }
      dvrs.addContainedObject(dvr_xml);
    }
    object.addContainer(dvrs);



    // The RTF file is only read when a local path is set; a read failure is logged and the XML is
    // written without the RTF section. The reader is closed either way, and errors on close are
    // ignored.
    FileReader rtfFile = null;
    try
    {
      //Read the template file
      if (getLocalPathName() != null)
      {
        rtfFile = new FileReader(getLocalPathName());
        CDataSectionNode cSection = new CDataSectionNode(readRTFFile(rtfFile));
        object.addProperty(cSection);
      }
    }
    catch (Exception e)
    {
      m_applicationContext.getLogger().log(e);
    }
    finally
    {
      try
      {
        if (rtfFile != null)
        {
          rtfFile.close();
        }
      }
      catch (Exception e)
      {
        //Do nothing
      }
    }

    XMLObjectWriter writer = new XMLObjectWriter();
    try
    {
      writer.writeObjectNode(object);
    }
    catch (Exception e)
    {
      // Only the message of the cause is carried over.
      throw new BIPersistenceException(e.getLocalizedMessage(), null);
    }
    return writer.toString();
  }

  /**
   * @return boolean if reading the XML was successful.
   * @throws oracle.dss.util.persistence.BIPersistenceException
   * BIPersistenceException
   * @see #getXMLAsString
   */
  public boolean setXMLAsString(String xmlString) throws BIPersistenceException
  {
    //Read the XML
    if(xmlString==null || xmlString.equals(""))
    {
      // Null or empty input counts as success and leaves the current registrations untouched.
      return true;
    }

    try
    {
      // The registrations are cleared before parsing; if parsing fails below, they hold only what
      // was read before the failure.
      getHashMapDataviewRefs().clear();
      m_datasources.clear();
      m_arrayListReferenced.clear();
      m_linkMap.clear();

      XMLObjectReader reader = new XMLObjectReader(xmlString);
      ObjectNode object = reader.readObjectNode();

      // A CDATA section is a DOM Text node, so the RTF written by getXMLAsString is found here;
      // when the root has several Text children, the last one wins.
      NodeList NL = ((Element)object.getImplObject()).getChildNodes();
      for (int i = 0; i < NL.getLength(); i++)
      {
        if (NL.item(i) instanceof Text)
        {
          String s = ((Text)NL.item(i)).getData();
          // The add-in path inside the RTF is rewritten to point at the local "BI Report.dot"
          // before the content is stored.
          m_strRTF = updateAddinPath(s);
        }
      }


      Enumeration dvrdefs = object.getContainer("DataviewRefs").getContainedObject();
      while(dvrdefs.hasMoreElements())
      {
        ObjectNode qid = (ObjectNode)dvrdefs.nextElement();
        int id = (qid).getPropertyValueAsInteger("id");
        (qid).getPropertyValueAsInteger("catalogType");
        String viewType = (qid).getPropertyValueAsString("viewType");
        String strConnectKey = (qid).getPropertyValueAsString("connectKey");

        String workbookId = null;
        // workbookId is written only when non-null, so its absence is expected; the failed lookup
        // leaves it null and the worksheet-only DataviewRef is built.
        try
        {
          workbookId = (qid).getPropertyValueAsString("workbookId");
        }
        catch(Exception ee) { }

        String worksheetId = (qid).getPropertyValueAsString("worksheetId");

        DataviewRef dvRef = null;

        if(workbookId!=null)
        {
          dvRef = new DataviewRef(strConnectKey,
                                  workbookId, worksheetId, viewType, id);
        }
        else
        {
          dvRef = new DataviewRef(strConnectKey,
                                  worksheetId, viewType, id);
        }
        //Add this in registered dataview,
        getHashMapDataviewRefs().put(String.valueOf(id),dvRef);
        m_arrayListReferenced.add(String.valueOf(id));

        // Raises the counter past the highest ID read, so later registrations cannot reuse a
        // persisted ID; for IDs 1 and 4 the next ID becomes 5. It is never lowered here.
        if(id>=m_nQueryID)
        {
          m_nQueryID = id + 1;
        }

        //Get the PinInfo
        Vector rowPinned = null;
        Vector columnPinned = null;

        ContainerNode pin_xml = null;
        ObjectNode pin = null;
        String dimension = null;
        int type = 0;

        pin_xml = (qid).getContainer("RowPinned");
        if(pin_xml!=null)
        {
          rowPinned = new Vector(Template.MAX_DATASOURCE);

          Enumeration rowPin = pin_xml.getContainedObject();
          while(rowPin.hasMoreElements())
          {
            pin = (ObjectNode)rowPin.nextElement();
            dimension = pin.getPropertyValueAsString("dimension");
            type = pin.getPropertyValueAsInteger("type");
            rowPinned.add(new PinInfo(dimension, type));
          }
        }

        pin_xml = (qid).getContainer("ColumnPinned");
        if(pin_xml!=null)
        {
          columnPinned = new Vector(Template.MAX_DATASOURCE);

          Enumeration colPin = pin_xml.getContainedObject();
          while(colPin.hasMoreElements())
          {
            pin = (ObjectNode)colPin.nextElement();

            dimension = pin.getPropertyValueAsString("dimension");
            type = pin.getPropertyValueAsInteger("type");
            columnPinned.add(new PinInfo(dimension, type));
          }
        }

        // A Pin is created when either container exists; the side without a container stays null.
        if(rowPinned != null || columnPinned!=null)
        {
          dvRef.setPinInfo(new Pin(rowPinned, columnPinned));
        }

        //Get the links
        ContainerNode links_xml = (qid).getContainer("Links");
        if(links_xml!=null)
        {
          ArrayList linkList = new ArrayList(Template.MAX_DATASOURCE);

          ObjectNode link = null;
          Enumeration enumerator = links_xml.getContainedObject();
          while(enumerator.hasMoreElements())
          {
            link = (ObjectNode)enumerator.nextElement();
            int masterId = link.getPropertyValueAsInteger("masterId");
            String masterDim = link.getPropertyValueAsString("masterDim");

            int detailId = link.getPropertyValueAsInteger("detailId");
            String detailDim = link.getPropertyValueAsString("detailDim");
            String parameterId = link.getPropertyValueAsString("parameterId");

            // An empty parameterId is read back as no parameter.
            if("".equals(parameterId))
            {
              parameterId = null;
            }

            String variableName = link.getPropertyValueAsString("variableName");

            Link link1 = new Link(masterId, masterDim, detailId, detailDim, parameterId, variableName);
            linkList.add(link1);

            //Add this link to the system links
            ArrayList linkMap = (ArrayList)m_linkMap.get(String.valueOf(masterId));
            if(linkMap == null)
            {
              linkMap = new ArrayList();
              m_linkMap.put(String.valueOf(masterId), linkMap);
            }
            linkMap.add(link1);
          }
          dvRef.setLinks(linkList);
        }
      }

      //Read the data sources and add them in the data sources
      dvrdefs = object.getContainer("DataSourceRefs").getContainedObject();
      while(dvrdefs.hasMoreElements())
      {
        ObjectNode qid = (ObjectNode)dvrdefs.nextElement();
        int id = (qid).getPropertyValueAsInteger("id");

        // The DataSourceRef starts without a DataSource; setPersistableComponents attaches it by
        // matching query ID, so that call must come after this method has recreated the refs.
        DataSourceRef dvRef = null;
        dvRef = new DataSourceRef(id);
        //Add this in registered datasources
        m_datasources.put(String.valueOf(id), dvRef);
        m_arrayListReferenced.add(String.valueOf(id));

        // Same rule as for dataviews, so data source IDs and dataview IDs stay in one range.
        if(id>=m_nQueryID)
        {
          m_nQueryID = id + 1;
        }

        //Get the PinInfo
        Vector rowPinned = null;
        Vector columnPinned = null;

        ContainerNode pin_xml = null;
        ObjectNode pin = null;
        String dimension = null;
        int type = 0;

        pin_xml = (qid).getContainer("RowPinned");
        if(pin_xml!=null)
        {
          rowPinned = new Vector(Template.MAX_DATASOURCE);

          Enumeration rowPin = pin_xml.getContainedObject();
          while(rowPin.hasMoreElements())
          {
            pin = (ObjectNode)rowPin.nextElement();
            dimension = pin.getPropertyValueAsString("dimension");
            type = pin.getPropertyValueAsInteger("type");
            rowPinned.add(new PinInfo(dimension, type));
          }
        }
        pin_xml = (qid).getContainer("ColumnPinned");
        if(pin_xml!=null)
        {
          columnPinned = new Vector(Template.MAX_DATASOURCE);

          Enumeration colPin = pin_xml.getContainedObject();
          while(colPin.hasMoreElements())
          {
            pin = (ObjectNode)colPin.nextElement();

            dimension = pin.getPropertyValueAsString("dimension");
            type = pin.getPropertyValueAsInteger("type");
            columnPinned.add(new PinInfo(dimension, type));
          }
        }
        if(rowPinned != null || columnPinned!=null)
        {
          dvRef.setPinInfo(new Pin(rowPinned, columnPinned));
        }

        //Get the links
        ContainerNode links_xml = (qid).getContainer("Links");
        if(links_xml!=null)
        {
          ArrayList linkList = new ArrayList(Template.MAX_DATASOURCE);

          ObjectNode link = null;
          Enumeration enumerator = links_xml.getContainedObject();
          while(enumerator.hasMoreElements())
          {
            link = (ObjectNode)enumerator.nextElement();
            int masterId = link.getPropertyValueAsInteger("masterId");
            String masterDim = link.getPropertyValueAsString("masterDim");

            int detailId = link.getPropertyValueAsInteger("detailId");
            String detailDim = link.getPropertyValueAsString("detailDim");
            String parameterId = link.getPropertyValueAsString("parameterId");

            if("".equals(parameterId))
            {
              parameterId = null;
            }

            String variableName = link.getPropertyValueAsString("variableName");

            Link link1 = new Link(masterId, masterDim, detailId, detailDim, parameterId, variableName);
            linkList.add(link1);

            //Add this link to the system links
            ArrayList linkMap = (ArrayList)m_linkMap.get(String.valueOf(masterId));
            if(linkMap == null)
            {
              linkMap = new ArrayList();
              m_linkMap.put(String.valueOf(masterId), linkMap);
            }
            linkMap.add(link1);
          }
          dvRef.setLinks(linkList);
        }
      }


    }
    catch(Exception e)
    {
      // Any failure is logged and rethrown as BIPersistenceException; this needs
      // m_applicationContext to be set.
      m_applicationContext.getLogger().log(e);
      throw new BIPersistenceException(e.getLocalizedMessage(), null);
    }
    return true;
  }

  /**
   * @return Aggregates The references to the aggregate persistable sources.
   * @see #setPersistableComponents
   */
  public AggregateInfo[] getPersistableComponents()
  {
    // No aggregates yields null rather than an empty array.
    if (m_arrayListDataSourceAggregates.size() == 0)
    {
      return null;
    }

    if(m_arrayListReferenced == null)
    {
      m_arrayListReferenced = (ArrayList)m_arrayListDataSourceAggregates.clone();
    }
    // The array is sized for all stored aggregates; when only some are referenced, the tail stays
    // null. For example 3 aggregates of which 2 are referenced gives [a, b, null].
    AggregateInfo[] includedQueries = new AggregateInfo[m_arrayListDataSourceAggregates.size()];
    m_applicationContext.getLogger().log("referenced query: " + m_arrayListReferenced.size());
    m_applicationContext.getLogger().log("stored query: " + m_arrayListDataSourceAggregates.size());

    // Only the sizes are compared: when they match, every stored aggregate is returned without
    // checking IDs. The referenced list also holds dataview IDs, so the sizes can differ even when
    // every aggregate is referenced, and then the filter below runs.
    if(m_arrayListReferenced.size()==m_arrayListDataSourceAggregates.size())
    {
      m_arrayListDataSourceAggregates.toArray(includedQueries);
    }
    else
    {
      int cnt =0;
      for(int i=0;i<m_arrayListDataSourceAggregates.size();i++)
      {
        AggregateInfo aggInfo = (AggregateInfo)m_arrayListDataSourceAggregates.get(i);
        int queryID = aggInfo.getSequenceInfo();
        if(m_arrayListReferenced.contains(String.valueOf(queryID)))
        {
          includedQueries[cnt] = aggInfo;
          cnt++;
          m_applicationContext.getLogger().log("Include query id: " + queryID);
        }
      }
    }

    return includedQueries;
  }

  /**
   * Sets the persisted components. Each DataSource is attached to the
   * DataSourceRef with the matching query ID, and every component is kept
   * as an aggregate of this Template.
   * @param includedQueries The array of referenced
   * persistable sources.
   * @see #getPersistableComponents
   * @see #setXMLAsString
   */
  public void setPersistableComponents(AggregateInfo[] includedQueries)
  {
    int queryID = -1;
    // Components whose ID has no DataSourceRef, or which are not DataSources, are still kept as
    // aggregates, so they are handed back by getPersistableComponents.
    for(int i=0;i<includedQueries.length;i++)
    {
      queryID = includedQueries[i].getSequenceInfo();
      DataSourceRef ref = (DataSourceRef)m_datasources.get(String.valueOf(queryID));
      if(ref!=null)
      {
        //make sure its a DataSource
        if(includedQueries[i].getPersistable() instanceof oracle.dss.util.DataSource)
        {
          ref.setDataSource((DataSource)includedQueries[i].getPersistable());
        }
      }
      m_arrayListDataSourceAggregates.add(includedQueries[i]);
    }
  }


  /**
   * Retrieves the RTF report template that was read from the persisted XML.
   * @return A byte array of the RTF content or <code>null</code> if it is not set.
   */
  public byte[] getRTF()
  {
    if(m_strRTF!=null)
    {
      // Encodes with the platform default charset.
      return m_strRTF.getBytes();
    }
    else
    {
      return null;
    }
  }

  /**
   * @undocumented Retrieves the RTF template's local filename.
   * @return A String representing the absolute path name for the local filename.
   */
  public String getLocalPathName()
  {
    return m_strLocalPath;
  }

  /**
   * @undocumented Sets the RTF template's local filename. This file will be read locally. The file name
   * given must be a fully qualified path name.
   * @see #getXMLAsString
   */
  public void setLocalPathName(String strLocalDocumentName)
  {
    m_strLocalPath = strLocalDocumentName;
  }

  /**
   * @undocumented Sets the type of XML out required from the datasource.
   */
  public void setXMLOutputType(int nXMLOutputType)
  {
    // The value is stored without a range check.
    m_nXMLOutputType = nXMLOutputType;
  }

  /**
   * @undocumented Returns the type XML out required from the datasource.
   */
  public int getXMLOutputType()
  {
    return m_nXMLOutputType;
  }

  /**
   * @undocumented 
   * @param nType 
   */
  public void setXMLOutputEnumerationType(int nType)
  {
    m_nXMLOutputEnumerationType = nType;
  }

  /**
   * @undocumented
   */
  public int getXMLOutputEnumerationType()
  {
    return m_nXMLOutputEnumerationType;
  }

  /**
   * @undocumented
   * @param bIncludeTotals boolean to include total
   */
  public void setXMLOutputIncludeTotals(boolean bIncludeTotals)
  {
    m_bXMLOutputIncludeTotals = bIncludeTotals;
  }

  /**
   * @undocumented
   * @return boolean include total
   */
  public boolean getXMLOutputIncludeTotals()
  {
    return m_bXMLOutputIncludeTotals;
  }

  /**
   * @undocumented For external query, returns if all pages of prompt are to be filtered.
   * @return boolean if all pages of prompt is to be filtered.
   */
  public boolean getXMLOutputFilterAllPages()
  {
    return m_bXMLOutputFilterAllPages;
  }

  /**
   * @undocumented For external query, set if All pages of prompt is to be filtered
   * @param bAllPages boolean if all pages to be filtered.
   * @see #getXMLOutputFilterAllPages
   */
  public void setXMLOutputFilterAllPages(boolean bAllPages)
  {
    m_bXMLOutputFilterAllPages = bAllPages;
  }

  /**
   * @undocumented for external query, the text that needs to be matched to retrieve all
   * values from the prompt; defaults to <All>.
   * @return String - The text for all value found in the prompt
   */
  public String getXMLOutputFilterAllPagesID()
  {
    // "<All>" is used when no ID has been set.
    return m_strXMLOutputFilterAllPagesID!=null ? m_strXMLOutputFilterAllPagesID : "<All>";
  }

  /**
   * @undocumented For external query, sets the text for all value found in the prompt.
   * @param strID The text for all value found in the prompt
   */
  public void setXMLOutputFilterAllPagesID(String strID)
  {
    m_strXMLOutputFilterAllPagesID = strID;
  }


  /**
   * @undocumented
   * controls if detailed type of the underlying datasource is published or not.
   */
  public void setXMLOutputUseFormatData(boolean bFormatData)
  {
    m_bXMLOutputUseFormatData = bFormatData;
  }

  /**
   * @undocumented controls if detailed type of the underlying data source is published or not.
   * @return boolean detailedType
   */
  public boolean getXMLOutputUseFormatData()
  {
    return m_bXMLOutputUseFormatData;
  }

  /**
   * @undocumented sets the data format to be used for date value found in the data source.
   * @param df SimpleDateFormat to be used
   * @see #getXMLOutputFormatDate
   */
  public void setXMLOutputFormatDate(SimpleDateFormat df)
  {
    // The same instance is returned to every caller; SimpleDateFormat holds mutable state, so
    // concurrent use needs outside synchronisation.
    m_simpleDateFormat = df;
  }

  /**
   * @undocumented returns the SimpleDateFormat that is used to format the data found in the data source.
   * @return SimpleDateFormat that needs to be used to format the data.
   * @see #setXMLOutputFormatDate
   */
  public SimpleDateFormat getXMLOutputFormatDate()
  {
    return m_simpleDateFormat;
  }

  /**
   * @undocumented Sets the default encoding used when generating XML output.
   * @param strEncoding String containing the encoding value.
   */
  public void setXMLOutputEncoding(String strEncoding)
  {
    m_strXMLOutputEncoding = strEncoding;
  }

  /**
   * @undocumented returns the encoding to be used, <code>null</code> if not set.
   */
  public String getXMLOutputEncoding()
  {
    return m_strXMLOutputEncoding;
  }

  /**
   * @undocumented controls how the result set is going to be split while it is being retrieved from the data source.
   * @return number of rowsets to fetch
   */
  public long getRowSetsToFetch()
  {
    return this.m_lRowSetsToFetch;
  }

  /**
   * @undocumented controls how the result set is going to be split while it is being retrieved from the data source.
   * @param rowsToFetch long value of number of rowsets to fetch
   * @see #getRowSetsToFetch
   */
  public void setRowSetsToFetch(long rowsToFetch)
  {
    m_lRowSetsToFetch = rowsToFetch;
  }

  /**
   * @undocumented Returns the maximum number of rows to fetch.
   * @return number of rows to fetch
   */
  public long getRowsToFetch()
  {
    return this.m_lRowsToFetch;
  }

  /**
   * @undocumented Sets the maximum number of rows to fetch.
   * @param rowsToFetch long value of number of rows to fetch.
   * @see #getRowsToFetch
   */
  public void setRowsToFetch(long rowsToFetch)
  {
    m_lRowsToFetch = rowsToFetch;
  }

  // Obtains the string from the resource file
  protected String getResourceString(String key)
  {
    return getApplicationContext().getResourceString(key);
  }

  /**
   * Returns the reference to the <code>HashMap</code> object
   * that contains all the registered dataviews
   * @return a reference to the <code>HashMap</code> object
   *
   */
  protected HashMap getHashMapDataviewRefs()
  {
    return m_hashMapDataviewRefs;
  }

  /**
   * @undocumented
   * @param hashMap map of the registered dataview references
   */
  protected void setHashMapDataviewRefs(HashMap hashMap)
  {
    m_hashMapDataviewRefs = hashMap;
  }

  /**
   * @undocumented Initialize the Template
   */
  private void init()
  {
    // MAX_DATASOURCE is only an initial capacity; nothing limits the number of entries.
    setHashMapDataviewRefs(new HashMap(Template.MAX_DATASOURCE));
    m_datasources = new HashMap(Template.MAX_DATASOURCE);
    m_arrayListReferenced = new ArrayList(Template.MAX_DATASOURCE);

    m_linkMap = new HashMap(Template.MAX_DATASOURCE);
    m_linkNameReg = new ArrayList(Template.MAX_DATASOURCE);
    m_arrayListDataSourceAggregates = new ArrayList(Template.MAX_DATASOURCE);
  }

  /**
   * @undocumented recursive function
   * @param name
   */
   private String getLinkVariableNameRecursive(String name)
   {
     // m_nCounter is shared by all names and never reset, and each retry appends to the name that
     // already carries a suffix. For example, with "sales" and "sales1" taken, "sales" tries
     // "sales1" (counter 1), then "sales12" (counter 2). Every returned name is recorded, so no
     // later call gets it again.
     if(m_linkNameReg.contains(name))
     {
       m_nCounter++;
       return getLinkVariableNameRecursive(name + m_nCounter);
     }
     else
     {
       m_linkNameReg.add(name);
       return name;
     }
  }

  /**
   * @undocumented Loads the DataviewCommon object associated with a specified queryId.
   * @param nQueryID the queryId the DataviewCommon is associated with.
   * @param dvRef the DataviewRef associated with the queryId.
   * @param bNeedGraph true to look up a Graph regardless of the view type.
   * @return the loaded DataviewCommon object.
   */
  private DataviewCommon load(int nQueryID, DataviewRef dvRef, boolean bNeedGraph) throws Exception
  {
    Worksheet worksheet = null;

    MetadataManager mdm = m_applicationContext.getMetadataManager(dvRef.getConnectKey());

    // EUL worksheets are looked up through the connection's MetadataManager under the key prefixed
    // with "DISCOVERER!".
    if(dvRef.getType() == EUL)
    {
      String key = dvRef.getWorksheetKey();
      m_applicationContext.getLogger().log("Looking up EUL worksheet using key: " + key);
      worksheet = (Worksheet)mdm.getObject("DISCOVERER!" + key, "DISCOVERER");
    }
    else
    {
      String oid = dvRef.getWorkbookOID();
      Hashtable h = new Hashtable(3);
      h.put("QueryManager", m_applicationContext.getQueryManager(dvRef.getConnectKey()));
      h.put("MetadataManagerServices", mdm);
      h.put("AppCtx", m_applicationContext);

      m_applicationContext.getLogger().log("Looking up OLAP workbook using OID: " + oid);
    }

    if(worksheet!=null)
    {
      DataviewCommon[] dv = worksheet.getDataviews();

      //If this object is not a graph, then find the first matched object.
      if(!"Graph".equals(dvRef.getViewType()) && !bNeedGraph)
      {
        if("Crosstab".equals(dvRef.getViewType()))
        {
          for(int i=0;i<dv.length;i++)
          {
            if(dv[i] instanceof Crosstab)
            {
              dvRef.setDataview(dv[i]);
              return dv[i];
            }
          }
        }
        else
        {
          for(int i=0;i<dv.length;i++)
          {
            if(dv[i] instanceof TableCommon)
            {
              dvRef.setDataview(dv[i]);
              return dv[i];
            }
          }
        }
      }
      else
      {
        for(int i=0;i<dv.length;i++)
        {
          if(dv[i] instanceof Graph)
          {
            dvRef.setDataview(dv[i]);
            return dv[i];
          }
        }
      }
    }
    // Reached when no worksheet was found or the worksheet has no dataview of the requested kind.
    return null;
  }


  /** 
   * Used to read in the RTF file line by line.
   * @param reader pointer to file
   * @return String the file contents.
   */
  private String readRTFFile(Reader reader)
  {
    StringBuffer myRTFContents = new StringBuffer();

    try
    {
      BufferedReader bufReader = new BufferedReader(reader);
      String newContent = bufReader.readLine();
      while (newContent != null)
      {
        // readLine drops line terminators, so each line is followed by NEWLINE to keep control
        // words delimited: "ab\r\ncd" becomes "ab\ncd\n".
        myRTFContents.append(newContent).append(NEWLINE);
        newContent = bufReader.readLine();
      }
    }
    catch (IOException e2)
    {
      // A read failure is logged, and whatever was read up to that point is returned.
      m_applicationContext.getLogger().log(e2);
    }
    m_applicationContext.getLogger().log("read RTF template successful");
    return myRTFContents.toString();
  }

    /**
   * @undocumented Set the folder path for BIPublisher add-in and update the RTF file
   * @param rtfText
   */
  private String updateAddinPath(String rtfText)
  {
    int begin = rtfText.indexOf("{\\*\\template ");
    // The search starts at the control word, so only a file name that follows it is replaced; len
    // must always match the name that end refers to.
    int end = rtfText.indexOf(TEMPLATE_NAME, begin);
    int len = TEMPLATE_NAME.length();
    if(end==-1)
    {
      m_applicationContext.getLogger().log("Detected old template format");
      end = rtfText.indexOf("BIPublisher.dot", begin);
      // 15 is the length of "BIPublisher.dot", so end + len points just past that file name in the
      // same way as for TEMPLATE_NAME.
      len = 15;
    }
    if(begin==-1 || end==-1)
    {
      return rtfText;
    }
    // A relative File resolves against the process working directory, so the path is only
    // rewritten when "BI Report.dot" exists there; otherwise the RTF is returned unchanged.
    File aFile = new File(TEMPLATE_NAME);
    if(aFile.getAbsoluteFile().exists())
    {
      String templatepath = aFile.getAbsolutePath();
      int i = -1;
      try
      {
        // escape each backslash for RTF
        i = templatepath.indexOf('\\');
        while(i!=-1)
        {
          templatepath = templatepath.substring(0, i) + "\\\\" + templatepath.substring(i+1);
          // Resumes two characters on, past the pair just inserted, so the new backslashes are not
          // doubled again. For example "C:\a\b" becomes "C:\\a\\b".
          i = templatepath.indexOf('\\', i + 2);
        }
      }
      catch(Exception e)
      {
        m_applicationContext.getLogger().log(e);
      }
      // Keeps the text up to and including the 13 characters of "{\*\template " (the control word
      // and its trailing space), inserts the escaped path, and resumes just after the file name,
      // so the old folder is dropped. For example "{\*\template C:\old\BI Report.dot}" becomes
      // "{\*\template " + templatepath + "}".
      rtfText = rtfText.substring(0,begin+13) + templatepath + rtfText.substring(end+len);
      m_applicationContext.getLogger().log("New addin path: " + templatepath);
    }
    else
    {
      m_applicationContext.getLogger().log("Cannot find " + aFile.getAbsolutePath());
    }
    return rtfText;
  }

}
