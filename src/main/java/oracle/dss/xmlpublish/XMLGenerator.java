/*
 * Turns the dataviews referenced by a Template into XML text. getXML(Template) resolves each
 * reference to a dataview, or to a shared Crosstab bound to a data source, and passes it to the
 * per-dataview getXML. That method moves through the page edge (edge 2) with setLogicalPage and,
 * for each page, writes either layout-based Page/Columns/Rows markup or rowset-based ROW elements
 * built from cell QDRs. The saved page position, saved row, row and rowset counters and done flags
 * carry progress between calls, so nextElement can return output in blocks while hasMoreElements
 * reports that isDone is still false. Label hashtables are filled as rows and columns are visited,
 * read when QDR members become labels, and emptied by cleanUp; walkAllPages and getXMLRowSetBased
 * call getTemplate() without a null check, so setTemplate (done first by getXML(Template)) must
 * come before them.
 */
package oracle.dss.xmlpublish;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import oracle.bali.ewt.graphics.ColorUtils;
import oracle.dss.crosstab.Crosstab;
import oracle.dss.crosstab.CrosstabDatabody;
import oracle.dss.crosstab.CrosstabPivotHeader;
import oracle.dss.dataView.DataviewCommon;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.DimensionMember;
import oracle.dss.gridView.GridView;
import oracle.dss.gridView.GridViewAppearanceMgr;
import oracle.dss.gridView.GridViewUtils;
import oracle.dss.metadataUtil.OrderedHashtable;
import oracle.dss.table.Table;
import oracle.dss.table.TableDatabody;
import oracle.dss.table.TableHeader;
import oracle.dss.thin.beans.crosstab.ThinCrosstab;
import oracle.dss.thin.beans.table.ThinTable;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataAccess2;
import oracle.dss.util.DataSource;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.QDR;
import oracle.dss.util.QDRMember;
import oracle.dss.util.Timer;
import oracle.dss.util.xml.BaseNode;
import oracle.dss.xmlpublish.adapter.XMLPublishListener;
import oracle.dss.xmlpublish.common.ApplicationContext;
import oracle.dss.xmlpublish.common.BaseGenerator;
import oracle.dss.xmlpublish.common.DataviewRef;
import oracle.dss.xmlpublish.common.Link;
import oracle.dss.xmlpublish.common.Logger;
import oracle.dss.xmlpublish.common.Template;
import oracle.dss.xmlpublish.common.Utility;

/** 
 * This class is used for creating a XML data set from a template definition.
 * The Generator class supports the following modes:
 * <ul>
 *     <li> In batch mode, a complete XML data set is created.</li>
 *     <li> In iterator mode, the hasMoreElements and nextElement methods are used
 *     to step through chunks of a data set.</li> 
 * </ul>
 * 
 * If a Listener is set, a loadData event is fired before a dataview is processed
 * and a setLogicalPage event is fired each time the logical page changes.
 */
public class XMLGenerator extends BaseGenerator implements Enumeration
{
    /**
     * Keys tested with Timer.getEnable: the first two time setLogicalPage and
     * forceLogicalPageFetch, the third turns on the debug messages written through debug(), and
     * the fourth prints the current page position in the page loops.
     */
    public static String TIMER_BIB_XMLPUBLISH_SET_LOGICAL_PAGE = "BIB_XMLPUBLISH_SET_LOGICAL_PAGE";
    public static String TIMER_BIB_XMLPUBLISH_FORCE_LOGICAL_PAGE_FETCH = "BIB_XMLPUBLISH_FORCE_LOGICAL_PAGE_FETCH";
    public static String TIMER_BIB_XMLPUBLISH_DEBUG = "BIB_XMLPUBLISH_DEBUG";
    public static String TIMER_BIB_XMLPUBLISH_DEBUG_HPOS = "BIB_XMLPUBLISH_DEBUG_HPOS";

    // constants
    private static final int IGNORE_INDEX = -1;
    /**
     * Appended after every token, doctype entity and data element, so each fragment ends its own
     * line in the generated text.
     */
    protected static final String NEWLINE = "\n";
    /**
     * Marker held in m_nSkipPageLayer when no page layer member matched the filter ID; any other
     * value is the index within hPos of the first matching layer.
     */
    protected static final int SKIP_PAGE_LAYER_NONE = -1;
    
    /** Undefined state */
    public static final int STATE_UNDEFINED = -1;

    /** Successful state*/
    public static final int STATE_SUCCESS = 0;

    /** Failure state*/
    public static final int STATE_FAILURE = 1;
    
    /** Set flag that all page layers have been filtered */
    public static final int STATE_ALL_PAGE_FILTERED = 2;

    /** 
     * Default spaces to use for XML pretty printing, when requested. 
     */
    public static final int INDENT_SPACES_DEFAULT = -1;
    
    /** 
     * Spaces to use for XML pretty printing, when requested. 
     */
    public static final int INDENT_SPACES = 2;
    
    // token constants
    private static final int XML_TOKEN_QUERY_INDENT = 1;
    /**
     * Indent levels per token kind; addXMLTokenIndent multiplies the level by getIndentSpaces, so
     * with the default of 2 spaces a ROW tag (level 4) is preceded by 8 spaces and a data element
     * (level 5) by 10.
     */
    private static final int XML_TOKEN_PAGE_INDENT = 2;
    private static final int XML_TOKEN_ROWSET_INDENT = 3; 
    private static final int XML_TOKEN_ROW_INDENT = 4;
    private static final int XML_TOKEN_DATA_INDENT = 5;
    /**
     * Header attributes such as xmlns and the schema versions share the Query level of 1, giving
     * them 2 leading spaces by default.
     */
    private static final int XML_TOKEN_HEADER_INDENT = XML_TOKEN_QUERY_INDENT;
    
    /**
     * Token ids handled by the switch in addXMLToken and by addXMLTokenIndent; each id maps to one
     * fixed markup fragment and one indent level.
     */
    private static final int XML_TOKEN_ROW_START_ENUM = 0;
    private static final int XML_TOKEN_ROW_END_ENUM = 1;
    private static final int XML_TOKEN_ROWSET_START_ENUM = 2;
    private static final int XML_TOKEN_ROWSET_END_ENUM = 3;
    private static final int XML_TOKEN_DATA_ENUM = 4;
    private static final int XML_TOKEN_VERSION_ENUM = 5;
    private static final int XML_TOKEN_BIDATA_START_ENUM = 6;
    private static final int XML_TOKEN_BIDATA_END_ENUM = 7;
    private static final int XML_TOKEN_QUERY_START_ENUM = 8;
    private static final int XML_TOKEN_QUERY_END_ENUM = 9;
    private static final int XML_TOKEN_PAGE_START_ENUM = 10;
    private static final int XML_TOKEN_PAGE_END_ENUM = 11;
    private static final int XML_TOKEN_DOCTYPE_START_ENUM = 12;
    private static final int XML_TOKEN_DOCTYPE_END_ENUM = 13;
    /**
     * Closes the BIData start tag with a lone '>', which lets addXMLHeader place optional
     * attributes between "<BIData" and the closing bracket.
     */
    private static final int XML_TOKEN_BIDATA_START_END_ENUM = 14;
    /**
     * Ids 15 to 18 write attribute text, not elements; addXMLHeader emits them inside the BIData
     * start tag only when the template's output type is 2.
     */
    private static final int XML_TOKEN_XMLNS = 15;
    private static final int XML_TOKEN_XSI_ROWSET_BASED_MEASURE = 16;
    private static final int XML_TOKEN_SCHEMA_MAJOR_VERSION = 17;
    private static final int XML_TOKEN_SCHEMA_MINOR_VERSION = 18;
    
    
    /**
     * Set by the page loops to the index of the page layer whose member value equals the
     * template's filter ID, and reset to SKIP_PAGE_LAYER_NONE before each page is examined.
     */
    private int m_nSkipPageLayer=SKIP_PAGE_LAYER_NONE; 
    
    // states
    private boolean m_bEnumerationStarted = false;
    /**
     * When true, element names shrink to D, M and I, the label attribute to L, and
     * addXMLDocTypeToken appends an entity subset declaring those short forms.
     */
    private boolean m_bEntityObjectsUsed = false;
    /**
     * When true, each page gets a numbered Page element from addXMLTokenPage, closed after the
     * page's content unless the page was filtered out.
     */
    private boolean m_bPageElementsUsed = true;
    /**
     * Both are written only by setLogicalPage: the position just applied to the page edge, and a
     * slice reset to -1 each time.
     */
    private int[] m_pageHPos; // current page in object access
    private int m_nPageSlice; // current page slice in object access
    /**
     * When false, getFormatString returns null at once, so no style or formattedValue attributes
     * are written on headers or cells.
     */
    private boolean m_bExportFormat = true;  // export format attributes
    
    // attributes
    private boolean m_bIndent = false;
    /**
     * In preview mode encodeString writes the XML to a file and getXML(Template) returns null
     * instead of the text.
     */
    private boolean m_bPreview = false;
    /**
     * Replaced on every encodeString call with either a file writer or a StringWriter, then
     * flushed and closed there.
     */
    private Writer m_writer;
    
    /**
     * Keyed by the dataview reference ID as a String, each value an ArrayList of Link; the layout
     * and rowset writers add the current page member label to every link whose master dimension
     * equals the page layer label.
     */
    private HashMap m_hashMapMasterLink;
    private HashMap m_hashMapDetailLink;
    /**
     * Created on first use by getCrosstab and rebound to each data source reference, so one
     * Crosstab instance serves every data source in a template.
     */
    private Crosstab m_crosstab;
    /**
     * Number of spaces per indent level; a value of 0 removes all indentation, while the level of
     * -1 given to unmapped tokens yields a negative count and thus no spaces.
     */
    private int m_nIndentSpaces = INDENT_SPACES;
    
    /**
     * Used only by output type 2: keys are cell QDRs with their measure removed, values are
     * StringBuffers holding the measure elements collected for that key; addRowXML writes one ROW
     * per key after all rows, and cleanUp empties it.
     */
    private OrderedHashtable m_orderedHashtableXML = new OrderedHashtable();
    /**
     * Maps a layer's dimName to its display label; filled while page, column and row layers are
     * visited and cleared only by cleanUp(true), so it survives between pages.
     */
    private Hashtable m_hashtableLayerLabels = new Hashtable();
    /**
     * Maps keys of the form "dimension:member" to member display labels; every cleanUp call clears
     * it, so it holds only the current page's members.
     */
    private Hashtable m_hashtableMemberLabels = new Hashtable();
    /**
     * Taken from each cell QDR's measure dimension as rows are written, so it reflects the most
     * recent cell; isMeasureDimension compares against it.
     */
    private String m_strMeasureDimensionID = null; // calculated from the value QDRs

    /**
     * Page position from which processing resumes; setLogicalPage sets it on every successful page
     * change, and the row and rowset quotas set it when they are reached.
     */
    private int[] m_hPosSaved = null;
    /**
     * Row at which the next call resumes inside the saved page; -1 means the page is finished and
     * the page loop should move to the next page.
     */
    private int m_nRowSaved = -1;
    
    // used with rowsets
    private long m_lRowSetsProcessed = 0;
    /**
     * Rows counted by updateRowsProcessed since the last reset; reset to 0 at the start of each
     * per-dataview getXML call and when the row quota is reached.
     */
    private long m_lRowsProcessed = 0;
        
    /**
     * Source of every output option read here: quotas, output type, encoding, totals, date format
     * and page filter.
     */
    private Template m_template = null;
    /**
     * Becomes true when setLogicalPage is given a null position or getXML cannot advance to
     * another page; setting it true also runs cleanUp(true).
     */
    private boolean m_bIsDone = false;
    /**
     * Either done flag ends the page loop of the per-dataview getXML; nextElement clears the rows
     * flag before each block.
     */
    private boolean m_bAreRowSetsDone = false;
    private boolean m_bAreRowsDone = false;
    /**
     * Set once the last row and column of a page have been written under a row or rowset quota,
     * which lets the page loop return instead of advancing.
     */
    private boolean m_bEndPage = false;

    /**
     * Only one listener is held; addXMLPublishListener replaces any earlier one, and transient
     * keeps it out of serialized state.
     */
    private transient XMLPublishListener m_xmlPublishListener = null; 
    
    /**
     * Parallel vectors: index i of each holds the layer label and member label of page layer i,
     * used to prefix each table row with one element per page layer.
     */
    private Vector m_vObjPageLayerLabels = new Vector(); 
    private Vector m_vObjPageMemberLabels = new Vector();    
    
    /**
     * Buffer length recorded before each page's output, so a page found to be filtered out can be
     * cut back with setLength.
     */
    private int m_nCurrentPageBufferPosition = 0; 
        
    /**
     * Constructs a new XMLGenerator.
     */
    public XMLGenerator(ApplicationContext context)
    {
        super(context);
    }

    /**
     * Specifies whether to use entities in the XML.
     * When used, short element and attribute names are written and
     * declared as entities in the document type.
     */
    public void setEntityObjectsUsed(boolean isUsed) {
        m_bEntityObjectsUsed = isUsed;
    }

    /**
     * Gets whether to use entities in the XML.
     */
    public boolean areEntityObjectsUsed() {
        return m_bEntityObjectsUsed;
    }

    /**
     * Specifies whether page elements in the XML are used.
     */
    public void setPageElementsUsed(boolean isUsed) {
        m_bPageElementsUsed = isUsed;
    }

    /**
     * Gets whether page elements in the XML are used.
     */
    public boolean arePageElementsUsed() {
        return m_bPageElementsUsed;
    }

    /**
     * Sets a HashMap containing a list of master dataview id and Link object pairs 
     * necessary to execute a query with a link.
     */
    public void setMasterLinkMap(HashMap traversalTable) {
        m_hashMapMasterLink = traversalTable;
    }

    /**
     * Gets a HashMap containing a list of master dataview id and Link object pairs 
     * necessary to execute a query with a link.
     */
    public HashMap getMasterLinkMap() {
        return(m_hashMapMasterLink);
    }
    
    /**
     * Sets a HashMap containing a list of dataview id and Link object pairs 
     * necessary to execute a query with a link on member properties.
     */
    public void setDetailLinkMap(HashMap linkMap) {
        m_hashMapDetailLink = linkMap;
    }
    
    /**
     * Specifies whether to be in preview mode.
     * In preview mode, the XML is written to a file and getXML returns null.
     */
    public void setPreviewMode(boolean isPreview)
    {
        this.m_bPreview = isPreview;
    }
    
    /**
     * Gets whether in preview mode.
     */
    public boolean isPreviewMode()
    {
        return m_bPreview;
    }

    /**
     * Specifies whether to write the hierarchy level of row members
     * in layout-based XML.
     */
    public void setIndentationOn(boolean formatOutput)
    {
        this.m_bIndent = formatOutput;
    }
    
    /**
     * Gets whether the hierarchy level of row members is written.
     */
    public boolean isIndentationOn()
    {
        return m_bIndent;
    }
    
    /**
     * Specifies whether to export format attributes.
     */
    public void setExportFormats(boolean exportFormats)
    {
        this.m_bExportFormat = exportFormats;
    }
        
    /**
     * Gets an XML string for the entire template.
     */
    public String getXML(Template template) throws Exception {
        Object objReturn = null;
        // Each resolved reference assigns a fresh buffer here, so the text passed to encodeString
        // comes from the last reference that resolved to a dataview; if none resolved,
        // encodeString gets null and returns null.
        StringBuffer sb = null;

        // Set up Template
        setTemplate(template); 
        
        // Copied before any dataview is written because the layout and rowset writers add page
        // member labels to these links while they run.
        setMasterLinkMap(template.getMasterLinkMap());

        ArrayList listRefs = template.getReferencedDataviews();
        for (int i = 0; i < listRefs.size(); i++)
        {   
            // References are stored as strings of integer IDs; a non-numeric entry throws
            // NumberFormatException, which leaves this method before the template is marked clean.
            int refID = Integer.parseInt((String)listRefs.get(i));
            DataviewCommon dataview = template.getDataview(refID);
      
            if( dataview == null )
            {
                // if not, look for a datasource
                DataSource oDataSource = template.getDataSource(refID);
                // An ID with no dataview may name a data source instead; it is then wrapped in the
                // shared Crosstab from getCrosstab.
                if(oDataSource != null )
                {
                    if(Timer.getEnable(TIMER_BIB_XMLPUBLISH_DEBUG)) 
                    {
                        debug("Found datasource reference");
                    }
                    dataview = getCrosstab(oDataSource);
                }
            }
            
            // An ID that resolves to neither a dataview nor a data source is skipped, with only a
            // debug message.
            if( dataview == null )
            {
                if(Timer.getEnable(TIMER_BIB_XMLPUBLISH_DEBUG)) 
                {
                    debug("Cannot found reference: " + refID);
                }
            }
            else
            {
                // Pinning vectors may be null or empty; the per-dataview getXML turns empty ones
                // into null so no keys are computed.
                Vector rowPinningInfo = template.getRowPinningInfo(refID);
                Vector colPinningInfo = template.getColumnPinningInfo(refID);

                ArrayList links = template.getLinks(refID);

                // The listener receives the dataview before any page is set, ahead of the paging
                // that follows.
                if(getXMLPublishListener() != null) 
                {
                    getXMLPublishListener().loadData(getApplicationContext(), dataview);
                }

                // Without links, the template's output type chooses layout or rowset form; with
                // links, getXMLForSubquery always uses layout form, whatever the output type.
                if(links == null)
                {
                    log("Link is empty");
                    sb = getXML(refID, dataview, rowPinningInfo, colPinningInfo, template.getXMLOutputType());
                }
                else
                {
                    log("Link exists");
                    sb = getXMLForSubquery(refID, dataview, rowPinningInfo, colPinningInfo, links);
                }
            }
        }

        // treat this template as clean 
        template.setDirty(false);
        
        // The encoding comes from the template; with no encoding set, the buffer text is returned
        // unchanged and no writer is created.
        objReturn = encodeString(template, sb, template != null ? template.getXMLOutputEncoding() : null);
        
        // In preview mode the text has already gone to a file inside encodeString, so the caller
        // receives null.
        if( isPreviewMode() )
        {
            return null;
        }
        else
        {
            return (String)objReturn;
        }
    }    
    
    /**
     * Encodes the StringBuffer into a String. 
     * 
     * @param sb data in StringBuffer
     * @param encoding 
     * @return String the XML String
     */
    public String encodeString(Template template, StringBuffer sb, String encoding) 
        throws Exception {
        String xml = null;
        
        // A null buffer, from a template whose references all failed to resolve, yields a null
        // result without creating any writer.
        if( sb != null )
        {
            if( encoding != null )
            {
                // The file name comes from Utility.getXMLFileName for this context and template,
                // and the OutputStreamWriter encodes characters in the template's encoding.
                if( isPreviewMode() )
                {
                    setWriter(new OutputStreamWriter(
                        new FileOutputStream(Utility.getXMLFileName(getApplicationContext(), template)),
                            encoding));
                }
                else
                {
                    // Outside preview mode the text goes to an in-memory StringWriter so it can be
                    // read back below.
                    setWriter(new StringWriter());
                }
                // write logs and swallows any IOException, so a failed file write still leads to
                // the flush and close below.
                write(sb.toString());
                // Flushing and closing before reading back matters for the file writer, whose
                // OutputStreamWriter may still hold buffered characters.
                getWriter().flush();
                getWriter().close();
                // only an in-memory writer holds the encoded text
                if( getWriter() instanceof StringWriter )
                {
                    // The text is turned into bytes in the requested encoding and then rebuilt
                    // with new String(byte[]), which decodes those bytes with the platform default
                    // charset.
                    xml = new String(((StringWriter)getWriter()).getBuffer().toString().getBytes(encoding));
                }
            }
            else
            {
                // No encoding requested: the buffer text is returned directly.
                xml = sb.toString();
            }
        }
        
        return(xml);
    }
    
    /**
     * Gets an XML string for the given dataview.
     */
    public StringBuffer getXML(int index, 
                                DataviewCommon dataview,
                                Vector rowPinningInfo, Vector colPinningInfo,
                                int outputType) throws Exception
    {
        StringBuffer sb = new StringBuffer();
        // Without a template the enumeration type is 0, meaning every call writes a complete
        // document with header and closing tags.
        int enumerationType = getTemplate() != null ? getTemplate().getXMLOutputEnumerationType() : 0;

        // the document header is written once per enumeration, or every time without enumeration
        if( !hasEnumerationStarted() || enumerationType == 0 )
        {
            // The header is the xml declaration, the optional entity subset, the BIData start tag
            // with its attributes, and a Query element carrying the dataview ID.
            addXMLToken(XML_TOKEN_VERSION_ENUM, sb);
            addXMLDocTypeToken(sb);
            addXMLHeader(sb);
            addXMLToken(XML_TOKEN_QUERY_START_ENUM, new Integer(index).toString(), sb);
        }
        // Buffer length after the header, used below to tell whether the page loop appended
        // anything.
        int size = sb.length();
        getXML(sb, index, dataview, rowPinningInfo, colPinningInfo, outputType);        

        // Closing Query and BIData tags are written only when processing is done or enumeration is
        // off, so intermediate enumeration blocks end without them.
        if( isDone() || enumerationType == 0 )
        {
            // If the page loop wrote nothing, the header is dropped too and the buffer emptied;
            // for example a 150-character header followed by no page output leaves length 150,
            // equal to size, so setLength(0) runs and no closing tags follow, and nextElement then
            // treats the block as empty.
            if (sb.length() - size == 0)
                sb.setLength(0);
            if(sb.length() != 0)
            {
                addXMLToken(XML_TOKEN_QUERY_END_ENUM, sb);
                addXMLToken(XML_TOKEN_BIDATA_END_ENUM, sb);                
            }
        }
        
        if( Timer.getEnable(TIMER_BIB_XMLPUBLISH_DEBUG) ) 
        {
            debug("getXML() DONE!");
        }
                        
        return sb;                
    }
    
    /**
     * Gets an XML string for the given dataview in subquery form.
     */
    public StringBuffer getXMLForSubquery(int index, 
                                DataviewCommon dataview,
                                Vector rowPinningInfo, Vector colPinningInfo, ArrayList links) throws Exception
    {
        StringBuffer sb = new StringBuffer();
        // addXMLHeader writes "<BIData", any schema attributes and the closing '>', without the
        // xml declaration or doctype written by the non-subquery path.
        addXMLHeader(sb);
        addXMLToken(XML_TOKEN_BIDATA_START_END_ENUM, sb);
        
        if (links != null)
        {
            for (int i = 0; i < links.size(); i++)
            {
                Link link = (Link)links.get(i);

                // Only links with no parameter name produce output; each such link writes one
                // Subquery element containing the dataview's layout-based XML, resumed from the
                // saved page position.
                if (link.getParameterName() == null)
                {
                    sb.append("<Subquery id=\"" + index + "\">\n");
                    getXML(sb, index, dataview, rowPinningInfo, colPinningInfo);        
                    sb.append("</Subquery>\n");
                }
            }
        }
                
        addXMLToken(XML_TOKEN_BIDATA_END_ENUM, sb);        
        
        debug("getXMLForSubquery() DONE!");
        
        return sb;                
    }
    
    /**
     * Appends the layout-based XML for the given dataview to the buffer.
     * 
     * Returns an integer array specifying the address to the current page.
     */
    public int[] getXML(StringBuffer sb,
                        int refID, 
                        DataviewCommon dataview,
                        Vector rowPinningInfo, Vector colPinningInfo) throws Exception
    {        
        // Output type 0 selects layout-based markup, which getXMLForSubquery relies on.
        return(getXML(sb, refID, dataview, rowPinningInfo, colPinningInfo, 0));
    }
    
    /**
     * Walks through all pages of the dataview, skipping filtered pages.
     */    
    public void walkAllPages(int[] hPos, DataviewCommon dataview )
    {
        // A null dataview does nothing; otherwise every page is visited without writing XML, which
        // fires listener events and applies the page filter's skipping.
        if( dataview != null )
        {
            if(getXMLPublishListener() != null) 
            {
                getXMLPublishListener().loadData(getApplicationContext(), dataview);
            }
            
            // Fetched again after each page change below, since the model is asked for its
            // DataAccess anew on every page.
            DataAccess da = dataview.getModel().getDataAccess();
            try
            {
                // Only shown in debug output; recomputed from the first layer index on each pass.
                int nPageCounter = 0;
                
                // Initially set no skip page layers
                setSkipPageLayer(SKIP_PAGE_LAYER_NONE);                 
                
                String strPageID = null;
                // The filter ID is read once; the per-layer test below also requires the filter
                // flag to be on.
                if( getTemplate().getXMLOutputFilterAllPages() )
                {
                    // retrieve page ID
                    strPageID = getTemplate().getXMLOutputFilterAllPagesID();
                }
                
                // A null start position means begin at the first page position of edge 2.
                if(hPos == null)
                {
                    hPos = da.getFirstHPos(2);
                }
            
                // When edge 2 gives no first position, the loop runs with a null position and ends
                // only when setLogicalPage returns false.
                boolean bHPosIsNull = hPos == null;
                
                setLogicalPage(hPos, dataview);

                while( hPos != null || bHPosIsNull  )
                {
                    setSkipPageLayer(SKIP_PAGE_LAYER_NONE); 
                    if( Timer.getEnable(TIMER_BIB_XMLPUBLISH_DEBUG_HPOS) ) 
                    {
                        debug("Current hPos:         ", hPos);
                        debug("Page:                 " + nPageCounter);
                    }
                    
                    // Page number shown in debug: first layer index minus one, at least 1; for
                    // example {4,0} gives 3 and {0,2} gives 1.
                    nPageCounter = hPos != null && hPos.length > 0 ? Math.max(hPos[0] - 1, 1) : 1;
                        
                    if( hPos != null )
                    {
                        for( int i=0; i<hPos.length; i++ )
                        {
                            
                            // Label types are asked of the dataview, then used to read the layer
                            // label and member label for layer i at this position.
                            String objPageLayerLabelType = dataview.getLayerMetadataLabelType(2);
                            String objPageMemberLabelType = dataview.getMemberMetadataLabelType(2);
                            
                            Object objPageMemberLabel = da.getMemberMetadata(2, hPos, i, hPos[i], objPageMemberLabelType);
                            Object objPageMemberValue = da.getMemberMetadata(2, hPos, i, hPos[i], "value");
                            Object objPageLayerLabel = da.getLayerMetadata(2, i, objPageLayerLabelType);
                            // The dimName metadata is read but not kept in this loop.
                            da.getLayerMetadata(2, i, "dimName");
                            
                            if ( Timer.getEnable(TIMER_BIB_XMLPUBLISH_DEBUG) || 
                                 Timer.getEnable(TIMER_BIB_XMLPUBLISH_DEBUG_HPOS))                              
                            {
                                debug("Layer:                " + i );
                                debug("objPageLayerLabel:    " + objPageLayerLabel);
                                debug("objPageMemberLabel:   " + objPageMemberLabel);
                                debug("");
                            }
                            
                            // Skip the remaining pages of this layer when its member matches the filter
                            if( getTemplate().getXMLOutputFilterAllPages() )
                            {
                                // The member's "value" metadata is compared with equals, so the
                                // filter ID must equal that value exactly.
                                if(strPageID != null &&
                                   strPageID.equals(objPageMemberValue) )
                                {
                                    // The first matching layer wins; the break stops deeper layers
                                    // from being checked on this page.
                                    setSkipPageLayer(i);
                                    break;
                                }
                            }
                        }
                                
                        if ( Timer.getEnable(TIMER_BIB_XMLPUBLISH_DEBUG) || 
                             Timer.getEnable(TIMER_BIB_XMLPUBLISH_DEBUG_HPOS)) 
                        {
                            debug("SkipPageLayer:        " + getSkipPageLayer() );
                            debug("Skip Page:            " + (getSkipPageLayer() != SKIP_PAGE_LAYER_NONE) );
                            debug("");
                        }
                        
                        // skipAllPages moves hPos to the last page below the matched member, so
                        // the getNextHPos call below lands on the member's next sibling.
                        if(getSkipPageLayer() != SKIP_PAGE_LAYER_NONE) 
                        {
                            hPos = skipAllPages(hPos, getSkipPageLayer(), dataview);
                        }                    
                    }
                              
                    // Advance to the next page position on edge 2; a null result makes
                    // setLogicalPage mark the generator done.
                    hPos = da.getNextHPos(2, hPos);

                    // A page that cannot be set ends the walk; any exception from the data access
                    // is logged and swallowed below.
                    if( setLogicalPage(hPos, dataview) == false)
                    {
                        break;
                    }
                    da = dataview.getModel().getDataAccess();                
                }
            }
            catch( Exception e )
            {
                log(e);
            }
        }
    }
    
    /**
     * Appends the XML for the pages of the dataview to the buffer.
     * 
     * Returns an integer array specifying the address to the current page.
     */
    public int[] getXML(StringBuffer sb,
                        int refID, 
                        DataviewCommon dataview,
                        Vector rowPinningInfo, Vector colPinningInfo, int outputType)
        throws Exception
    {
        int[] hPos = null;
        // Empty pinning vectors are treated as absent so the writers skip computing keys.
        if(colPinningInfo != null && colPinningInfo.size() == 0)
        {
            colPinningInfo = null;
        }
        if(rowPinningInfo != null && rowPinningInfo.size() == 0)
        {
            rowPinningInfo = null;
        }
        try
        {
            
            DataAccess da = dataview.getModel().getDataAccess();
            dataview.getModel().getDataDirector();
            
            try
            {
                if(da.getEdgeCount() > 2)
                {
                    da.getEdgeExtent(2);
                }
            }
            catch(EdgeOutOfRangeException e)
            {
            }
                                    
            // resume at the saved position when there is one
            int[] currhPos = da.getEdgeCurrentHPos(2);
            // Resume from a position saved by an earlier call or quota; with none, start at the
            // first page.
            int[] da_currhPos = getSavedPosition();
            if (da_currhPos == null)
                da_currhPos = da.getFirstHPos(2); 
            // Both branches call setLogicalPage, which also stores the saved position and clears
            // the done flag for a non-null position; the resume position is applied when it
            // differs from the data access's current page.
            if (!GridViewUtils.equalsHPos(currhPos, da_currhPos)) 
            {
                setLogicalPage(da_currhPos, dataview);                
            }
            else
            {
                setLogicalPage(currhPos, dataview);                
            }
            
            // True when the dataview has no page positions at all; the page loop then still runs
            // once with a null position.
            boolean bHPosIsNull = da_currhPos == null;
            hPos = da_currhPos;
            // Starting page number: first layer of the current position minus one, at least 1; for
            // example {5,2} gives 4 and a null position gives 1.
            int nPageCounter = currhPos != null && currhPos.length > 0 ? Math.max(currhPos[0] - 1, 1) : 1;
            
            if( Timer.getEnable(TIMER_BIB_XMLPUBLISH_DEBUG_HPOS) ) 
            {
                debug("Current hPos: ", hPos);
            }

            // Row counting restarts for each call, so the row quota applies per block.
            setRowsProcessed(0);
            int nRowSetState = STATE_UNDEFINED;

            do
            {
                // A position that became null after advancing, when pages existed at the start,
                // ends the walk here.
                if (hPos == null && !bHPosIsNull)
                {
                    return hPos;
                }

                // remember where this page starts in the buffer
                if (sb != null)
                {   
                    setCurrentPageBufferPosition(sb.length());
                }
                else
                {
                    setCurrentPageBufferPosition(0);
                }

                // The counter increments after use, so consecutive pages get consecutive num
                // attributes.
                if( arePageElementsUsed() )
                {
                    addXMLTokenPage(nPageCounter++, sb);
                }
                
                switch (outputType)
                {
                case 0: // layout based
                    // Layout form writes its own indented Page element inside the numbered one;
                    // its result carries no state.
                    getXMLLayoutBased(sb, da, bHPosIsNull, hPos, refID, dataview, rowPinningInfo, colPinningInfo, outputType);
                    break;
                case 1:
                case 2: // rowset based
                    // Rowset form reports whether the page was filtered out, which decides below
                    // whether the page's text is kept.
                    nRowSetState = getXMLRowSetBased(sb, da, bHPosIsNull, hPos, refID, dataview, rowPinningInfo, colPinningInfo, outputType);
                    break;
                default:
                    break;
                }
                
                // Check if all page layers have been filtered
                if(nRowSetState == XMLGenerator.STATE_ALL_PAGE_FILTERED)
                {
                    // restore state to the beginning of the page
                    sb.setLength(getCurrentPageBufferPosition());
                    // Reset so the next page's output is not cut back as well.
                    nRowSetState = XMLGenerator.STATE_UNDEFINED;
                }
                else if(arePageElementsUsed())
                {
                    // The numbered Page element is closed only when it was opened and the page was
                    // kept.
                    addXMLToken(XML_TOKEN_PAGE_END_ENUM, sb);
                }   

                // In preview mode, at a null position or when done, the call returns if the page
                // has ended or either quota is 0; otherwise it continues to the code that
                // advances.
                if (isPreviewMode() || hPos == null || isDone())
                {
                    if (isEndPage() || (getRowSetsToFetch() == 0 || getRowsToFetch() == 0))
                    {
                        return hPos;
                    }
                }

                // A saved row other than -1 means the current page stopped part way under the row
                // quota, so the position stays put and the next pass resumes at that row.
                if (getSavedRow() == -1)
                {
                    // Move to the next page; if it cannot be set, the generator is marked done,
                    // which also clears all label tables.
                    hPos = da.getNextHPos(2, hPos);
                    if( setLogicalPage(hPos, dataview) == false)
                    {
                        setDone(true);
                        return hPos;
                    }
                    // The model is asked again for its DataAccess after the page change.
                    da = dataview.getModel().getDataAccess();
                }
            } while( (getRowSetsToFetch() == 0 || getRowsToFetch() == 0 ||  areRowSetsDone() || areRowsDone() ) != true );
            return hPos;
        }
        catch( Error err )
        {
            // Errors are logged and swallowed, falling through to return the current position;
            // exceptions are logged and rethrown to the caller.
            log(err);
        }
        
        catch( Exception e )
        {
            log(e);
            throw e;
        }
        return hPos;                
    }

    /**
     * Gets XML for a layout-based query.
     */
    public void getXMLLayoutBased(StringBuffer sb,
                                  DataAccess da,   
                                  boolean bHPosIsNull,
                                  int[] hPos,
                                  int refID, 
                                  DataviewCommon dataview,
                                  Vector rowPinningInfo, Vector colPinningInfo,
                                  int outputType)
        throws Exception
    {
        int rows;
        int cols;
        
        try
        {
            // Both the rich and the thin crosstab and table classes count here; the format
            // attributes below use only the rich classes.
            boolean bIsCrosstab = dataview instanceof Crosstab || dataview instanceof ThinCrosstab;
            boolean bIsTable = dataview instanceof Table || dataview instanceof ThinTable;
                        
            // Edge 0 is the column edge and edge 1 the row edge; the start and end values below
            // clip member spans to the whole edge.
            cols = da.getEdgeExtent(0);
            rows = da.getEdgeExtent(1);

            int startCol = 0;
            int startRow = 0;
            int endCol = cols - 1;
            int endRow = rows - 1;            
            
            int columnLayers = da.getLayerCount(0);  
            int rowLayers = 0;
            // In outline mode the row layers are taken as one when sizing the span map, while the
            // true layer count is read for each row below.
            boolean isOutlined = dataview.getModel().getDataDirector().isOutline();
            if(isOutlined) 
            {
                rowLayers = 1;
            }
            else                
            {
                rowLayers = da.getLayerCount(1);
            }

            // Written literally with fixed spaces, independent of the indent setting, and nested
            // inside the numbered Page element when page elements are on.
            sb.append("    <Page>\n");
            
            // page layer and member labels       
            if( hPos != null )
            {
                // One Items element per page layer, naming the layer and holding the member label
                // at the current position.
                for( int i=0; i<hPos.length; i++ )
                {
                    Object objPageLayerLabel = da.getLayerMetadata(2, i, dataview.getLayerMetadataLabelType(2));
                    String objPageMemberLabelType = dataview.getMemberMetadataLabelType(2);
                    Object objPageMemberLabel = da.getMemberMetadata(2, hPos, i, hPos[i], objPageMemberLabelType);
                     
                    sb.append("        <Items name=\"" + getEscapedLabel(objPageLayerLabel.toString()) + "\">\n");
                    sb.append("            <Item name=\"Label\">" + getEscapedLabel(objPageMemberLabel.toString()) + "</Item>\n"); 
                    sb.append("        </Items>\n");
                    
                    // check for master link
                    if(getMasterLinkMap() != null)
                    {
                        // Links are looked up by the reference ID as a String, the same key used
                        // by the rowset writer.
                        ArrayList links = (ArrayList)getMasterLinkMap().get(String.valueOf(refID));
                        if(links != null)
                        {
                            for(int ii = 0; ii < links.size(); ii++)
                            {
                                Link link = (Link)links.get(ii);
                                
                                String masterDimension = link.getMasterDimension();
                                
                                // The master dimension is compared with the layer label text, so a
                                // link collects the member label only when that label matches
                                // exactly.
                                if(masterDimension.equals(objPageLayerLabel.toString()))
                                {
                                    link.addValue(objPageMemberLabel);
                                }
                            }                    
                        }
                    }
                }            
            }            
            
            // <Columns>
            HashMap columnMap = new HashMap(columnLayers); 
            
            // One Column element per column slice, holding one Items element per column layer.
            sb.append("        <Columns>\n");
            for( int col = 0; col < cols; col++ )
            {
                sb.append("            <Column>\n");
                // For a table the layer index is set to the column index and the loop stops after
                // one pass, so each table column gets exactly one Items element.
                for (int ii = 0; ii < columnLayers; ii++) 
                {
                    if (bIsTable) {
                        ii = col;
                    }
                    // Start layer, start slice and extent of the member covering this layer and
                    // column; the span is clipped to the edge below.
                    int colStart = da.getMemberStartLayer(0, ii, col);
                    int member = da.getMemberStartSlice(0, ii, col);
                    int colSpan = da.getMemberExtent(0, ii, col);
                    // a member starting before the first column is cut at that column
                    if( col == startCol && member < col )
                    {
                        // For example a member starting at slice -2 with extent 5, seen at column
                        // 0, becomes member 0 with span 3.
                        int offset = col - member;
                        member = col;
                        colSpan -= offset;
                    }                    
                    // Clip at the right edge: with endCol 9, a member at 8 with extent 4 gets span
                    // 2.
                    if (member + colSpan > endCol + 1)
                        colSpan = endCol - member + 1;
                    
                    Object objColumnMemberLabel = null;
                    String objColumnMemberLabelType = dataview.getMemberMetadataLabelType(0);
                    
                    // When the label type is not supported the member label stays null and is
                    // written as an empty Item.
                    if (dataview.isMemberMetadataLabelTypeSupported(objColumnMemberLabelType)) {
                        objColumnMemberLabel = da.getMemberMetadata(0, ii, col, objColumnMemberLabelType);
                    }
                    Object objColumnLayerLabel = da
                        .getLayerMetadata(0, ii, dataview
                            .getLayerMetadataLabelType(0));
                    
                    String pinningKey = null;
                    if (colPinningInfo != null) {
                        // The column key is computed from the member's start layer and start
                        // slice.
                        pinningKey = getColPinningKey(da, colStart, member, colPinningInfo);
                    }
                    sb.append("                <Items");
                    String strHeaderFormat = null;
                    if(dataview instanceof Crosstab) 
                    {
                        strHeaderFormat = getColumnHeaderFormatString((Crosstab)dataview, col, ii);                            
                    }
                    else if(dataview instanceof Table) 
                    {
                        strHeaderFormat = getHeaderFormatString((Table)dataview, col);
                    }
                    if(strHeaderFormat != null) 
                    {
                        sb.append(strHeaderFormat.toString());
                    }
                    sb.append(" name=\"");
                    sb.append(getEscapedLabel(objColumnLayerLabel.toString()));
                    sb.append("\" span=\"" + colSpan +"\"");
                    if (pinningKey != null)
                        sb.append(" key=\"" + pinningKey +"\"");
                    // columnMap counts, per layer label, how many more columns the current member
                    // covers; colHeader="1" marks the first column of each member, for example a
                    // span of 3 stores 2 at the first column, then 1 and 0, and the next column
                    // with 0 stored starts a new member.
                    Integer value = (Integer)columnMap.get(objColumnLayerLabel);
                    if( value != null )
                    {
                        int iValue = value.intValue();
                        if (iValue == 0)
                        {
                            columnMap.remove(objColumnMemberLabel);
                            columnMap.put(objColumnLayerLabel, new Integer(colSpan - 1));
                            sb.append(" colHeader=\"1\"");
                        }
                        else
                        {
                            iValue--;
                            columnMap.put(objColumnLayerLabel, new Integer(iValue));
                        }
                    }
                    else 
                    {
                        columnMap.put(objColumnLayerLabel, new Integer(colSpan - 1));
                        sb.append(" colHeader=\"1\"");
                    }
                    
                    sb.append(">\n");
                    // A null member label is written as an empty string by getEscapedLabel.
                    sb.append("                    <Item name=\"Label\">" + getEscapedLabel(objColumnMemberLabel != null ? objColumnMemberLabel.toString() : null) + "</Item>\n");
                    sb.append("                </Items>\n");
                    if (bIsTable)
                        break;
                }
                sb.append("            </Column>\n");
            }
            sb.append("        </Columns>\n");            
            // <Rows>
            HashMap rowMap = new HashMap(rowLayers); 
            sb.append("        <Rows>\n");
            for( int row = 0; row < rows; row++ )
            {
                sb.append("            <Row>\n");
                
                // In outline mode each row reads its true layer count, while the depth below is
                // fixed at 1.
                int layers = rowLayers;
                if(isOutlined)
                {
                    layers = da.getLayerCount(1);
                }
                
                int ii = 0;
                while (ii < layers)
                {
                    // For a table the layer index equals the row index and the loop breaks after
                    // one pass, writing one Items element per row.
                    if (bIsTable) {
                        ii = row;
                    }
                    int startLayer = da.getMemberStartLayer(1, ii, row);
                    int member = da.getMemberStartSlice(1, ii, row);
                    // Depth is how many layers the member covers; the loop index jumps past them
                    // so nested layers of the same member are not written twice.
                    int rowLayerDepth = isOutlined ? 1 : da.getMemberDepth(1, ii, row);
                    int rowSpan = da.getMemberExtent(1, ii, row);
                    // a member starting before the first row is cut at that row
                    if( row == startRow && member < row )
                    {
                        // For example a member starting at slice -1 with extent 4, seen at row 0,
                        // becomes member 0 with span 3.
                        int offset = row - member;
                        member = row;
                        rowSpan -= offset;
                    }                    
                    // a member that started on another layer or row moves on past its depth
                    boolean bSkipPosition = false;
                    // A member that began on an earlier row or another layer is skipped over from
                    // its own start layer; outline mode turns this off.
                    if(!bIsTable && (ii != startLayer || row != member))
                    {
                        bSkipPosition = true;
                    }
                    if(isOutlined)
                    {
                        bSkipPosition = false;
                    }
                    Object objRowMemberLabel = null;
                    String objRowMemberLabelType = dataview.getMemberMetadataLabelType(1);

                    if (dataview.isMemberMetadataLabelTypeSupported(objRowMemberLabelType)) 
                    {
                        objRowMemberLabel = da.getMemberMetadata(1, ii, row, objRowMemberLabelType);
                    }
                    String objRowLayerLabelType = dataview.getLayerMetadataLabelType(1);
                    Object objRowLayerLabel = da.getLayerMetadata(1, ii, objRowLayerLabelType);
                    
                    // The span attribute appears only on a member's first row: with rowSpan 3, row
                    // 0 stores 2 and writes span 3, rows 1 and 2 count down to 0 and write none,
                    // and the next row with 0 stored starts a new member.
                    int nSpan = 0;
                    if (rowSpan > 0)
                    {
                        Integer valueSpan = (Integer)rowMap.get(objRowLayerLabel);
                        if (valueSpan == null)
                        {
                            rowMap.put(objRowLayerLabel, new Integer(rowSpan - 1));
                            nSpan = rowSpan;
                        }
                        else
                        {
                            int iValue = valueSpan.intValue();
                            if (iValue == 0)
                            {
                                rowMap.put(objRowLayerLabel, new Integer(rowSpan - 1));
                                nSpan = rowSpan;
                            }
                            else
                            {
                                iValue--;
                                rowMap.put(objRowLayerLabel, new Integer(iValue));
                            }
                        }
                    }
                    
                    String pinningKey = null;
                    
                    if (rowPinningInfo != null) {
                        pinningKey  = getRowPinningKey(da, ii, row, rowPinningInfo);
                    }
                    
                    String strHeaderFormat = null;
                    if(dataview instanceof Crosstab) 
                    {                            
                        strHeaderFormat = getRowHeaderFormatString((Crosstab)dataview, ii, row);
                    }
                    // When the row label type is unsupported no Items element is written for this
                    // layer.
                    if (objRowMemberLabel != null) 
                    {
                        sb.append("                <Items");
                        
                        if(strHeaderFormat != null) 
                        {
                            sb.append(strHeaderFormat.toString());
                        }
                        
                        if (nSpan > 0)
                            sb.append(" name=\"" + getEscapedLabel(objRowLayerLabel.toString()) + "\" span=\"" + nSpan + "\"");
                        else
                            sb.append(" name=\"" + getEscapedLabel(objRowLayerLabel.toString()) + "\"");
                        // Unlike column keys, an empty row key is left out.
                        if (pinningKey != null && pinningKey.length() > 0)
                            sb.append(" key=\"" + pinningKey + "\"");
                        sb.append(">\n");
                        sb.append("                    <Item name=\"Label\">"
                                    + getEscapedLabel(objRowMemberLabel.toString()) + "</Item>\n");
                        
                        // The hierarchy level comes from the "hierLevel" member metadata and is
                        // written as a Level item.
                        if(isIndentationOn())
                        {
                            int nIndentLevel = ((Integer)da.getMemberMetadata(1, ii, row, "hierLevel")).intValue();
                            sb.append("                    <Item name=\"Level\">" + nIndentLevel + "</Item>\n");
                        }
                        sb.append("                </Items>\n");
                    }
                    if (bIsTable)
                        break;
                    // Advance past the member's depth, measured from its start layer when it began
                    // elsewhere.
                    if(bSkipPosition)
                    {
                        ii = startLayer + rowLayerDepth;                            
                    }
                    else
                    {
                        ii = ii + rowLayerDepth;
                    }
                }
                
                // cells
                for (int col = 0; col < cols; col++) 
                {
                    // Cells hold the unformatted value when the dataview supports it; otherwise
                    // the value stays null and an empty NA string is written.
                    Object objValue = null;
                            
                    if(dataview.isDataUnformattedSupported())
                        objValue = da.getValue(row, col, "dataUnformatted");
                    
                    if (bIsCrosstab) {
                        
                        String keyAttrib = null;                            
                        if (colPinningInfo != null) 
                        {
                            String value = getColPinningKey(da, col, colPinningInfo);
                            keyAttrib = " key=\"" + value + "\"";
                        }                               
                        
                        String strFormatString = getFormatString((Crosstab)dataview, col, row);
                        if (objValue != null)
                        {
                            // The literal string "NULL" is written as "0".
                            if("NULL".equals(objValue))
                            {
                                objValue = "0";
                            }
                            // Attributes are written only when a pinning key or format string
                            // exists; otherwise a bare Cell element is used.
                            if( keyAttrib != null || strFormatString != null )
                            {
                                sb.append("                <Cell");
                                
                                if(strFormatString != null) 
                                {
                                    sb.append(strFormatString.toString());
                                }
                                if (keyAttrib != null)
                                    sb.append(keyAttrib);
                                sb.append(">");
                                sb.append(getEscapedLabel(objValue.toString()));
                                sb.append("</Cell>\n");                
                            }
                            else
                            {
                                sb.append("                <Cell>");
                                sb.append(getEscapedLabel(objValue.toString()));                            
                                sb.append("</Cell>\n");                
                            }
                        }
                        else
                        {
                            // A missing value still gets a Cell element, with the key attribute
                            // when pinning is active.
                            if( keyAttrib == null )
                            {
                                sb.append("                <Cell>"+ getNAString() + "</Cell>\n");
                            }
                            else
                            {
                                sb.append("                <Cell");
                                if (keyAttrib != null)
                                    sb.append(keyAttrib);
                                sb.append(">" + getNAString() + "</Cell>\n");
                            }
                        }
                    }
                    else if( dataview instanceof Table ) 
                    {
                        // Table cells read the group sort and total flags for each cell; a total
                        // cell gets total="yes".
                        Integer groupSort = (Integer)da.getValue(row, col, "dataGroupSort");
                        
                        if (((Boolean)da.getValue(row, col, "dataIsTotal")).booleanValue())
                        {
                            da.getValue(row, col, "dataFormatted");
                            sb.append("                <Cell total=\"yes\"");
                        }
                        else
                        {
                            sb.append("                <Cell");
                        }
                        // Group sort values 2 and 3 blank the cell text.
                        if ( groupSort.intValue() == 2 || groupSort.intValue() == 3)
                            objValue = "";
                        String strFormatString = getFormatString((Table)dataview, col, row);
                        if(strFormatString != null) 
                        {
                            sb.append(strFormatString.toString());
                        }
                        
                        sb.append(">");
                        if (objValue != null)
                            sb.append(getEscapedLabel(objValue.toString()));
                        else
                            sb.append(getNAString());
                        sb.append("</Cell>\n");
                    }
                    else 
                    {
                        // Dataviews that are neither crosstabs nor rich tables get plain Cell
                        // elements with no attributes.
                        if (objValue != null) 
                        {
                            sb.append("                <Cell>" + getEscapedLabel(objValue.toString()) + "</Cell>\n");
                        }
                        else 
                        {
                            sb.append("                <Cell>"+ getNAString() + "</Cell>\n");
                        }
                    }
                } // col...
                sb.append("            </Row>\n");
            } // row...
            sb.append("        </Rows>\n");
            sb.append("    </Page>\n");                                    
        }
        catch( Error err )
        {
            // Errors are logged and swallowed, so a partial page stays in the buffer; exceptions
            // are logged and rethrown.
            log(err);
        }
        
        catch( Exception e )
        {
            log(e);
            throw e;
        }
    }
    
    /**
     * Gets XML for a rowset-based query.
     * Returns STATE_ALL_PAGE_FILTERED if the page was filtered out,
     * STATE_SUCCESS otherwise and STATE_FAILURE on error.
     */
    public int getXMLRowSetBased(StringBuffer sb,
                                  DataAccess da,   
                                  boolean bHPosIsNull,
                                  int[] hPos,
                                  int refID, 
                                  DataviewCommon dataview,
                                  Vector rowPinningInfo, Vector colPinningInfo,
                                  int outputType)
        throws Exception
    {
        int nState = STATE_UNDEFINED;
        try
        {
            boolean bIsCrosstab = dataview instanceof Crosstab || dataview instanceof ThinCrosstab;
            boolean bIsTable = dataview instanceof Table || dataview instanceof ThinTable;
            int rows;
            int cols;
            
            // The EUL flag picks Item instead of Measure as the element name for values without a
            // dimension.
            boolean bIsEUL = isEUL(refID);
            
            String strPageID = null;
            if( getTemplate().getXMLOutputFilterAllPages() )
            {
                // retrieve page ID
                strPageID = getTemplate().getXMLOutputFilterAllPagesID();
            }
            
            //setup rowsets
            setRowSetsProcessed(0);
            
            // ROWSET opens before any check, so even a filtered page writes a ROWSET pair, which
            // the caller then removes by cutting the buffer.
            addXMLToken(XML_TOKEN_ROWSET_START_ENUM, sb);

            cols = da.getEdgeExtent(0);
            rows = da.getEdgeExtent(1);
    
            int startCol = 0;
            int startRow = 0;
            int endCol = cols - 1;
            int endRow = rows - 1;
    
            int columnLayers = da.getLayerCount(0);
            int rowLayers = 0;
            boolean isOutlined = dataview.getModel().getDataDirector().isOutline();
            if (isOutlined)
            {
                rowLayers = 1;
            }
            else
            {
                rowLayers = da.getLayerCount(1);
            }
    
            if( hPos != null )
            {
                // Reset for each page so a match on an earlier page does not carry over.
                setSkipPageLayer(SKIP_PAGE_LAYER_NONE);                
                
                for( int i=0; i<hPos.length; i++ )
                {
                    String objPageLayerLabelType = dataview.getLayerMetadataLabelType(2);
                    String objPageMemberLabelType = dataview.getMemberMetadataLabelType(2);
                    
                    Object objPageMemberLabel = da.getMemberMetadata(2, hPos, i, hPos[i], objPageMemberLabelType);
                    Object objPageMemberValue = da.getMemberMetadata(2, hPos, i, hPos[i], "value");
                    Object objPageLayerLabel = da.getLayerMetadata(2, i, objPageLayerLabelType);
                    Object objPageLayerID = da.getLayerMetadata(2, i, "dimName");

                    // All page layers have been filtered out depending on the filter, so dump empty XML
                    if( getTemplate().getXMLOutputFilterAllPages() )
                    {
                        // A match marks the page filtered; the break stops label collection for
                        // deeper layers, and the caller truncates the buffer to the page start.
                        if(strPageID != null &&
                           strPageID.equals(objPageMemberValue) )
                        {
                            setSkipPageLayer(i);
                            nState = XMLGenerator.STATE_ALL_PAGE_FILTERED;
                            break;
                        }
                    }

                    if ( Timer.getEnable(TIMER_BIB_XMLPUBLISH_DEBUG) || 
                             Timer.getEnable(TIMER_BIB_XMLPUBLISH_DEBUG_HPOS)) 
                    {
                        debug("Layer:                " + i );
                        debug("objPageLayerID:       " + objPageLayerID);
                        debug("objPageLayerLabel:    " + objPageLayerLabel);
                        debug("objPageMemberID:      " + objPageMemberValue);
                        debug("objPageMemberLabel:   " + objPageMemberLabel);
                        debug("SkipPageLayer:        " + getSkipPageLayer() );
                        debug("Skip Page:            " + (getSkipPageLayer() != SKIP_PAGE_LAYER_NONE) );

                        debug("");
                    }
                
                    // The dimName of the layer keys both tables: layer label under dimName, member
                    // label under "dimName:value".
                    addLayerLabel((String)objPageLayerID, (String)objPageLayerLabel);
                    addMemberLabel((String)objPageLayerID, (String)objPageMemberValue, (String)objPageMemberLabel);
                    // These parallel vectors feed the page prefix of each table row below.
                    getPageLayerLabels().add(objPageLayerLabel);
                    getPageMemberLabels().add(objPageMemberLabel);   
                    
                    // check for master link
                    if(getMasterLinkMap() != null)
                    {
                        // Same master link handling as in layout form: member labels are collected
                        // for links whose master dimension matches the layer label.
                        ArrayList links = (ArrayList)getMasterLinkMap().get(String.valueOf(refID));
                        if(links != null)
                        {
                            for(int ii = 0; ii < links.size(); ii++)
                            {
                                Link link = (Link)links.get(ii);
                                
                                String masterDimension = link.getMasterDimension();
                                
                                if(masterDimension.equals(objPageLayerLabel.toString()))
                                {
                                    link.addValue(objPageMemberLabel);
                                }
                            }                    
                        }
                    }                    
                }
            }
            
            if (getSkipPageLayer() != SKIP_PAGE_LAYER_NONE)
            {
                // Jump to the last page below the matched member so the caller's next advance
                // lands on the following sibling.
                hPos = skipAllPages(hPos, getSkipPageLayer(), dataview );
            }
    
            // column layer and member labels
            Object objColumnMemberLabel = null;
            Object objColumnMemberValue = null;
            String objColumnMemberLabelType = dataview.getMemberMetadataLabelType(0);
            String objColumnLayerLabelType = dataview.getLayerMetadataLabelType(0);
            
            // This pass writes no XML; it fills the label tables so QDR members in the rows can be
            // resolved to labels.
            if( getSkipPageLayer() == SKIP_PAGE_LAYER_NONE )            
            {
                for( int col = 0; col < cols; col++ )
                {
                    for (int colLayer = 0; colLayer < columnLayers; colLayer++) 
                    {
                        // For a table the layer index equals the column index and one pass is made
                        // per column.
                        if (bIsTable) {
                            colLayer = col;
                        }
                        int colStart = da.getMemberStartLayer(0, colLayer, col);
                        int member = da.getMemberStartSlice(0, colLayer, col);
                        int columnSpan = da.getMemberExtent(0, colLayer, col);
                        // a member starting before the first column is cut at that column
                        if( col == startCol && member < col )
                        {
                            // For example a member starting at slice -3 with extent 6, seen at
                            // column 0, becomes member 0 with span 3.
                            int offset = col - member;
                            member = col;
                            columnSpan -= offset;
                        }                    
                        if (member + columnSpan > endCol + 1)
                            columnSpan = endCol - member + 1;

                        if (dataview.isMemberMetadataLabelTypeSupported(objColumnMemberLabelType)) {
                            objColumnMemberLabel = da.getMemberMetadata(0, colLayer, col,
                                objColumnMemberLabelType);
                            objColumnMemberValue = da.getMemberMetadata(0, colLayer, col,
                                            "value");
                        }
                        Object objColumnLayerLabel = da.getLayerMetadata(0, colLayer, objColumnLayerLabelType);
                        Object objColumnLayerID = da.getLayerMetadata(0, colLayer, "dimName");
                        boolean bIsTotal = isTotal(da, colLayer, col);

                        addLayerLabel((String)objColumnLayerID, (String)objColumnLayerLabel);
                        addMemberLabel((String)objColumnLayerID, (String)objColumnMemberValue, (String)objColumnMemberLabel);
                        
                        if ( Timer.getEnable(TIMER_BIB_XMLPUBLISH_DEBUG) ) 
                        {
                            debug("");
                            debug("ColumnRow:            " + colLayer);
                            debug("Column:               " + col);
                            debug("objColumnLayerID:     " + objColumnLayerID);
                            debug("objColumnLayerLabel:  " + objColumnLayerLabel);
                            debug("objColumnMemberID:    " + objColumnMemberValue);
                            debug("objColumnMemberLabel: " + objColumnMemberLabel);            
                            debug("IsTotal?              " + bIsTotal);
                            debug("");
                        }

                        if (colPinningInfo != null)
                        {
                            getColPinningKey(da, colStart, member, colPinningInfo);
                        }
                        if (bIsTable)
                            break;
                    } // colLayer
                } // col...
            }
            
            // <Rows>
            HashMap rowMap = new HashMap(rowLayers);
            Object objRowMemberLabel = null;
            Object objRowMemberValue = null;
            String objRowMemberLabelType = dataview.getMemberMetadataLabelType(1);
            
            // resume at the saved row when continuing a page
            int row = getSavedRow() != -1 ? getSavedRow() : 0;
            boolean isRowTotal = false;

            if( getSkipPageLayer() == SKIP_PAGE_LAYER_NONE )            
            {                
                // The row loop starts at the saved row when a page is being resumed, otherwise at
                // 0.
                for (; row < rows; row++)
                {
                    if (bIsTable)
                    {
                        // A table row counts as a total row when any of its cells is a total.
                        isRowTotal = isTotalRow(da, row);                    
                        
                        // Total rows are opened only when the template includes totals; each row
                        // starts with one element per page layer.
                        if (!isRowTotal || areTotalsIncluded())
                        {
                            addXMLToken(XML_TOKEN_ROW_START_ENUM, sb);
                            if( getPageLayerLabels() != null &&
                                getPageMemberLabels() != null )
                            {
                                for( int i=0; i<getPageLayerLabels().size(); i++ )
                                {
                                    // With a null dimension, each page layer is written as an Item
                                    // element under EUL or a Measure element otherwise, labelled
                                    // with the layer label and holding the member label.
                                    sb.append(getXML(null, 
                                                     (String)getPageLayerLabels().get(i), 
                                                     (String)getPageMemberLabels().get(i),
                                                     bIsEUL));
                                }
                            }
                        }
                    }
                    int rowLayers2 = isOutlined ? da.getLayerCount(1) : rowLayers; 
                    int rowLayer = 0;
                    while (rowLayer < rowLayers2)
                    {
                        if (bIsTable) {
                            rowLayer = row;
                        } 
                        int rowStart = da.getMemberStartLayer(1, rowLayer, row);
                        int member = da.getMemberStartSlice(1, rowLayer, row);
                        // Depth decides how far the layer index jumps below; outline mode fixes it
                        // at 1.
                        int rowLayerDepth = isOutlined ? 1 : da.getMemberDepth(1, rowLayer, row);
                        int rowSpan = da.getMemberExtent(1, rowLayer, row);
                        // a member starting before the first row is cut at that row
                        if( row == startRow && member < row )
                        {
                            // For example a member starting at slice -2 with extent 5, seen at row
                            // 0, becomes member 0 with span 3.
                            int offset = row - member;
                            member = row;
                            rowSpan -= offset;
                        }                    
                        // a member that started on another layer or row moves on past its depth
                        boolean bSkipPosition = false;
                        // A member that began on an earlier row or on another layer is skipped
                        // from its start layer; outline mode turns this off.
                        if(!bIsTable && (rowLayer != rowStart || row != member))
                        {
                            bSkipPosition = true;
                        }
                        if(isOutlined)
                        {
                            bSkipPosition = false;
                        }
                        
                        if (dataview.isMemberMetadataLabelTypeSupported(objRowMemberLabelType)) {
                            objRowMemberLabel = da.getMemberMetadata(1, rowLayer, row, objRowMemberLabelType);
                            objRowMemberValue = da.getMemberMetadata(1, rowLayer, row, "value");
                        }
                        Object objRowLayerLabel = da.getLayerMetadata(1, rowLayer, dataview.getLayerMetadataLabelType(1));
                        Object objRowLayerID = da.getLayerMetadata(1, rowLayer, "dimName");
                        
                        if(!bIsTable) 
                        {
                            isRowTotal = isTotal(da, row, rowLayer);
                        }
                        
                        addLayerLabel((String)objRowLayerID, (String)objRowLayerLabel);
                        
                        // total members are stored under keys that include the row
                        if( isRowTotal )
                        {
                            // Total members are stored under keys ending in a number: for value
                            // "Total", 7 rows processed and row 12 the keys become "dim:Total7"
                            // and "dim:Total12", which getMemberLabel reaches through its column
                            // header index.
                            String objRowMemberValueReal = getMemberLabelKey((String)objRowMemberValue, (int)getRowsProcessed());
                            addMemberLabel((String)objRowLayerID, objRowMemberValueReal, (String)objRowMemberLabel);

                            objRowMemberValueReal = getMemberLabelKey((String)objRowMemberValue, row);
                            addMemberLabel((String)objRowLayerID, objRowMemberValueReal, (String)objRowMemberLabel);
                        }
                        else    
                        {
                             addMemberLabel((String)objRowLayerID, (String)objRowMemberValue, (String)objRowMemberLabel);
                        }
                        
                        if( Timer.getEnable(TIMER_BIB_XMLPUBLISH_DEBUG) ) 
                        {
                            debug("");
                            debug("RowColumn:            " + rowLayer);
                            debug("Row:                  " + row);
                            debug("objRowLayerID:        " + objRowLayerID);
                            debug("objRowLayerLabel:     " + objRowLayerLabel);
                            debug("objRowMemberID:       " + objRowMemberValue);
                            debug("objRowMemberLabel:    " + objRowMemberLabel);                    
                            debug("IsTotal?              " + isRowTotal);
                            debug("");
                        }   
                        
                        // The span countdown is kept as in layout form, though rowset output
                        // writes no span attribute.
                        if (rowSpan > 0)
                        {
                            Integer value = (Integer)rowMap.get(objRowLayerLabel);
                            if (value == null)
                            {
                                rowMap.put(objRowLayerLabel, new Integer(rowSpan - 1));
                            }
                            else
                            {
                                int iValue = value.intValue();
                                if (iValue == 0)
                                {
                                    rowMap.put(objRowLayerLabel, new Integer(rowSpan - 1));
                                }
                                else
                                {
                                    iValue--;
                                    rowMap.put(objRowLayerLabel, new Integer(iValue));
                                }
                            }
                        }
                        if (bIsTable)
                            break;
                        if(bSkipPosition)
                        {
                            // Advance past the member's depth, measured from its start layer when
                            // it began on another row or layer.
                            rowLayer = rowStart + rowLayerDepth;
                        }
                        else
                        {
                            rowLayer = rowLayer + rowLayerDepth;
                        }
                    }
                        
                    Object oObjectValue = null;
                    int col;
                    
                    for (col = 0; col < cols; col++) 
                    {
                        if(dataview.isDataUnformattedSupported()) 
                        {
                            oObjectValue = da.getValue(row, col, "dataUnformatted");
                            
                            // The formatted value replaces the unformatted one when the latter is
                            // null, or when it is a String and the template asks for formatted
                            // data; a null formatted value leaves the original.
                            if( oObjectValue instanceof String &&
                                getXMLOutputUseFormatData() ||
                                oObjectValue == null )
                            {
                                Object oValue = da.getValue(row, col, "dataFormatted");
                                if( oValue != null )
                                {
                                    oObjectValue = oValue;
                                } 
                            }
                        }
                        
                        // For crosstabs the total flag is read for each cell.
                        if(!bIsTable) {
                            isRowTotal = isTotal(da, row, col);
                        }
                        if ( Timer.getEnable(TIMER_BIB_XMLPUBLISH_DEBUG) ) 
                        {
                            debug("");
                            debug("Row: " + row + " Column: " + col);
                            debug("Value: " + oObjectValue);
                            debug("Value Formatted: " + da.getValue(row, col, "dataFormatted"));
                            debug("IsTotal? " + isRowTotal);
                            debug("");
                        }
                        // The cell's QDR names its dimension members; its measure dimension is
                        // stored, so isMeasureDimension reflects the latest cell.
                        QDR qdr = da.getValueQDR(row, col, 1);
                            
                        if (qdr != null) 
                        {
                            setMeasureDimensionID( qdr.getMeasureDim());
                        }
                        
                        String objLayerLabelType = dataview.getLayerMetadataLabelType(0);
                        
                        // Table rows were opened earlier, so each cell appends its column QDR,
                        // read at row 0, without ROW wrapping.
                        if (bIsTable) 
                        {
                            if (!isRowTotal || (isRowTotal && areTotalsIncluded()))
                            {
                                QDR qdrColumn = da.getValueQDR(0, col, 1);
                                if(qdrColumn != null) 
                                {
                                    setMeasureDimensionID(qdrColumn.getMeasureDim());
                                }

                                addRowXML(qdrColumn, objLayerLabelType, getDataString(oObjectValue), sb, false, bIsEUL);
                            }
                        }
                        else if (outputType == 2)
                        {
                            // Output type 2 groups cells by QDR without measure; for included
                            // totals the measure label falls back to the column member label from
                            // layer 0.
                            if (!isRowTotal || (isRowTotal && areTotalsIncluded()))
                            {
                                // collected per row and written after all rows
                                String strMemberLabel = isRowTotal && areTotalsIncluded() 
                                    ? getTotalLabel(da, col, objColumnMemberLabelType) : null;
                                
                                // Collected here and written after the row loop, one ROW per
                                // distinct stripped QDR.
                                addOrderedHashtableXML(qdr, objLayerLabelType,
                                    getDataString(oObjectValue), bIsEUL, strMemberLabel);
                            }
                        }
                        else if (!isRowTotal || (isRowTotal && areTotalsIncluded()))
                        {
                            // Other crosstab output writes each cell as its own ROW holding all of
                            // its QDR dimensions.
                            addRowXML(qdr, objLayerLabelType,
                                getDataString(oObjectValue), sb, true, bIsEUL);
                        }
                    }
                    // Closes the table ROW opened before the cells, under the same total rule.
                    if (bIsTable && (!isRowTotal || areTotalsIncluded())) 
                    {
                        addXMLToken(XML_TOKEN_ROW_END_ENUM, sb);
                    }                            
                    
                    // For tables and crosstabs the row is counted; reaching the row quota ends the
                    // row loop with the resume row saved.
                    if( (bIsTable || bIsCrosstab) && updateRowsProcessed(col, endCol, row, endRow, hPos) )
                    {
                        break;
                    }

                    // Quotas of -1 and 0 turn off rowset counting; with a quota of 3, the third
                    // row saves the position, resets the counter and sets the rowsets-done flag.
                    if ((getRowSetsToFetch() != -1) && (getRowSetsToFetch() != 0))
                    {
                        setRowSetsProcessed(getRowSetsProcessed() + 1);
                        if (getRowSetsProcessed() >= getRowSetsToFetch())
                        {
                            setSavedPosition(hPos);
                            setRowSetsProcessed(0);
                            setRowSetsDone(true);
                            // col equals cols after the cell loop, so it is past endCol; the page
                            // therefore ends here only when this is the last row.
                            if ((col >=  endCol) && row >= endRow) {
                                setEndPage(true);
                                break;
                            }
                        }
                    }
                } // row...
            }
            
            if (outputType == 2 && !bIsTable)
            {
                String objLayerLabelType = dataview.getLayerMetadataLabelType(0);
                // Writes the grouped rows collected for output type 2, in the order their QDR keys
                // were first added.
                addRowXML(getOrderedHashtableXML(), objLayerLabelType, sb, bIsEUL, rows);
            }
            addXMLToken(XML_TOKEN_ROWSET_END_ENUM, sb);
            // cleanUp(false) empties member labels, page label vectors and the grouping table but
            // keeps layer labels for the next page.
            cleanUp(false); // cleanup for page labels
            
            // A filtered state set above is kept so the caller discards the page.
            if( nState != XMLGenerator.STATE_ALL_PAGE_FILTERED )
            {
                nState = STATE_SUCCESS;            
            }
        }
        catch( Error err )
        {
            // Errors give STATE_FAILURE and are swallowed; exceptions set it too but are rethrown,
            // so the caller never receives that value.
            nState = STATE_FAILURE;
            log(err);
        }
        
        catch( Exception e )
        {
            nState = STATE_FAILURE;
            log(e);
            throw e;
        }
        return(nState);
    }
        
    /**
     * Sets the number of spaces to use in the XML when indent option is enabled. 
     */
    public void setIndentSpaces(int spaces)
    {   
        m_nIndentSpaces = spaces;
    }
    
    /**
     * Gets the number of spaces to use in the XML when indent option is enabled. 
     */
    public int getIndentSpaces()
    {
        return(m_nIndentSpaces);
    }

    /**
     * Returns the number of row sets to fetch
     * @return the number of row sets to fetch
     */
    public long getRowSetsToFetch()
    {
        // Both quotas are -1 without a template, which turns off row and rowset counting.
        return(getTemplate() != null ? getTemplate().getRowSetsToFetch() : -1);
    }
        
    /**
     * Returns the number of rows to fetch, or -1 if no template is set.
     * @return the number of rows to fetch
     */
    public long getRowsToFetch()
    {            
        return (getTemplate() != null ? getTemplate().getRowsToFetch() : -1);
    }
    
    /** 
     * Gets the date format to use in XML output.
     */
     public SimpleDateFormat getXMLOutputFormatDate()
     {
         // With no date format, getDataString returns null for Date values.
         return(getTemplate() != null ? getTemplate().getXMLOutputFormatDate() : null);
     }

     /**
      * Returns whether totals should be included in output.
      * @return true if totals should be included in output
      */ 
     public boolean areTotalsIncluded()
     {
         // Totals are left out when no template is set.
         return(getTemplate() != null ? getTemplate().getXMLOutputIncludeTotals() : false);
     }
     
     /**
      * Gets the encoding in which to generate the XML, or null if no template is set.
      */ 
     public String getXMLOutputEncoding()
     {
         return(getTemplate() != null ? getTemplate().getXMLOutputEncoding() : null);
     }
     
     /**
      * Gets a flag indicating whether to generate formatted data string or use 
      * unformatted string data. 
      */ 
      public boolean getXMLOutputUseFormatData()
     {
         return(getTemplate() != null ? getTemplate().getXMLOutputUseFormatData() : false);
     }
     
     /**
      * Returns the number of row sets processed
      * @return the number of row sets processed
      */
     public long getRowSetsProcessed() 
     {
         return(m_lRowSetsProcessed);
     }
     public void setRowSetsProcessed(long rowSetsProcessed) 
     {
         m_lRowSetsProcessed = rowSetsProcessed;
     }
     
     /**
     * Returns the number of rows processed
     * @return the number of rows processed
     */
    public long getRowsProcessed() 
    {
        return(m_lRowsProcessed);
    }
    
    public void setRowsProcessed(long numProcessed) 
    {
        m_lRowsProcessed = numProcessed;        
    }  
    
    /**
     * Returns string with blanks contained in element type name encoded
     * with underscores. Useful when constructing elements with names 
     * containing invalid characters such as blanks.
     */
    public String encodeElementTypeName(String elementTypeName)
    {
        // Blanks become underscores; decodeElementTypeName turns every underscore back into a
        // blank, so "Net_Sales Q1" encodes to "Net_Sales_Q1" and decodes to "Net Sales Q1".
        String elementTypeNameEncoded = elementTypeName;
        
        if(elementTypeNameEncoded != null)
        {
            // recode blanks in element name
            elementTypeNameEncoded = DataUtils.replace(elementTypeName, " ", "_");
        }
        
        return(elementTypeNameEncoded);
    }

    /**
     * Returns string with underscores in element type name decoded
     * back into blanks.
     */
    public String decodeElementTypeName(String elementTypeNameEncoded)
    {
        String elementTypeName = elementTypeNameEncoded;
        
        if(elementTypeName != null)
        {
            // restore blanks in element name
            elementTypeName = DataUtils.replace(elementTypeNameEncoded, "_", " ");
        }
        
        return(elementTypeName);
    }    
     
      /**
     * Adds a layer ID and label to the table containing this information.
     * The layer ID is typically the dimension OID, and the layer is the
     * layer label.
     */
    public void addLayerLabel(String id, String label)
    {
        // A null id is ignored, a null label is replaced by the id, and a repeated id overwrites
        // the earlier label.
        if ( id != null )
        {
            // adjust label if null
            if( label == null )
            {
                label = id;
            }
            
            // adjust if required, otherwise construct a new one
            Hashtable hashtableLayerLabels = getHashtableLayerLabels();
            // The table is created at construction, so a new one is made here only after it was
            // set to null.
            if( hashtableLayerLabels == null )
            {
                hashtableLayerLabels = setHashtableLayerLabels(new Hashtable());
            }
            hashtableLayerLabels.put(id, label);
        }
    }
     
    /**
    * Returns the label for the specified layer ID, or null if no label
    * was added for it. Without a label table, the id is returned.
     */
    public String getLayerLabel(String id)
    {
         String label = id;
         if ( id !=  null )
         {
             Hashtable hashtableLayerLabels = getHashtableLayerLabels();
             if( hashtableLayerLabels != null )
             {
                 label = (String)hashtableLayerLabels.get(id);
             }
         }
         
         return(label);
    }
    
    /**
     * Returns the key information for using with the member label Hashtable.
     * This variant appends an int value to the member ID.
     */
     public String getMemberLabelKey(String dimensionID, int itemMemberID)
     {
         String key = null;
         
         if( dimensionID != null )
         {
             // Appends the number to the value, for example "Total" and 7 give "Total7"; a null
             // first argument gives null.
             key = dimensionID + itemMemberID;
         }
                  
         return(key);
     }

     /**
      * Returns the key information for using with the member label Hashtable,
      * built from the dimension of the member and the value of the member.
      */
     public String getMemberLabelKey(String dimensionID, String memberID)
     {
         // String concatenation turns a null part into the text "null", so lookups with a null id
         // still produce a key.
         return(dimensionID + ':' + memberID);
     }

     /**
     * Adds the member's ID and label to the table of member labels.
     * The dimension of the member is used along with the itemID in order
     * to reach a label. 
     */
     public void addMemberLabel(String dimensionID, String itemID, String label)
     {
         // Any null argument leaves the table unchanged; a repeated key overwrites the earlier
         // label.
         if( dimensionID != null &&
             itemID != null &&
             label != null )
         {
             Hashtable hashtableMemberLabels = getHashtableMemberLabels();
             if( hashtableMemberLabels == null )
             {
                 hashtableMemberLabels = setHashtableMemberLabels(new Hashtable());
             }
             hashtableMemberLabels.put(getMemberLabelKey(dimensionID, itemID), label);
         }
     }
     
     /**
     * Get the label for the member (element) specified by the two
     * attributes.
     *
     * @param dimensionID the layer's dimension identifier.
     * @param itemID the ID of the item in the layer
     */
     public String getMemberLabel(String dimensionID, String itemID)
     {
        return(getMemberLabel(dimensionID, itemID, IGNORE_INDEX));
     }
     
     /**
      * Returns the member label for the given input.
     */
      public String getMemberLabel(String dimensionID, 
                                   String itemID, 
                                   int nColHeaderIndex)
      {
        // Lookup chain: member table under "dim:item", then the layer table under the item ID,
        // then the total key (item plus column index), then the item ID itself or an empty string,
        // so the result is never null.
        String label = null;
        String key = getMemberLabelKey(dimensionID, itemID);        
       
        Hashtable hashtableMemberLabels = getHashtableMemberLabels();
        if( hashtableMemberLabels != null )
        {
            label = (String)hashtableMemberLabels.get(key);
        }
       
        // Label may be null for total members
        if( label == null )
        {
            // getLayerLabel returns null for an ID absent from the layer table, letting the total
            // lookup below run.
            label = getLayerLabel(itemID);
        }
        
        // try total member label
        if( label == null &&
            nColHeaderIndex != IGNORE_INDEX )
        {
            // For example item "Total" with index 7 looks up "dim:Total7"; the nested call ends in
            // its own fallback, returning "Total7" if no label was stored.
            String totalKey = getMemberLabelKey(itemID, nColHeaderIndex);
            label = getMemberLabel(dimensionID, totalKey);
        }
        
        // fail safe
        if( label == null )
        {
            label = itemID != null ? itemID : "";
        }

        return(label);
    }
    
     /**
     * Returns true if the ID is the ID of the measure dimension.
     */
    public boolean isMeasureDimension(String dimensionID)
    {
        // A null ID gives false; otherwise the ID is compared with the measure dimension of the
        // most recent cell QDR.
        return( dimensionID != null ? dimensionID.equals(getMeasureDimensionID()) : false);
    }

     /**
      * Gets the current position.
     */
      public int[] getSavedPosition()
     {
         return( m_hPosSaved );
     }
     public void setSavedPosition(int[] hPos) 
     {
         m_hPosSaved = hPos;
     }
     
     /**
      * Gets the current row for XML generation in enumerator mode.
     */
      public int getSavedRow()
     {
         return( m_nRowSaved );
     }
     public void setSavedRow(int nRow) 
     {
         m_nRowSaved = nRow;
     }   
     
     /**
      * Gets whether processing is complete.
      */
     public boolean isDone()
     {   
         return( m_bIsDone );
     }
     public void setDone(boolean bIsDone)
     {
         // Marking done also clears every label table, including layer labels, through
         // cleanUp(true).
         m_bIsDone = bIsDone;
         
         if(bIsDone)
         {
             cleanUp(true);
         }
     }   
     
     /**
      * Gets whether the specified number of row sets have been processed
      * in enumerator mode.
      */
     public boolean areRowSetsDone()
     {   
         return( m_bAreRowSetsDone );
     }
     public void setRowSetsDone(boolean bIsRowSetsDone)
     {
         m_bAreRowSetsDone = bIsRowSetsDone;
     }    
     
     /**
      * Gets whether the specified number of rows have been processed in enumerator mode.
      */
     public boolean areRowsDone()
     {   
         return( m_bAreRowsDone );
     }
     public void setRowsDone(boolean bIsRowsDone)
     {
         m_bAreRowsDone = bIsRowsDone;
     } 
     public boolean isEndPage() 
     {
         return( m_bEndPage );
     }
     public void setEndPage(boolean isEndPage) 
     {
         m_bEndPage = isEndPage;
     }
     
     /** 
      * Saves the template for generating the XML. 
      */
     public void setTemplate(Template template) 
     {
         m_template = template;         
     }
     
     protected Template getTemplate()
     {
         return( m_template );
     }
     
     /**
      * Gets whether there are more XML block elements (pages) to return. 
      * This method allows you to return the XML in blocks.
      */
     public boolean hasMoreElements()
     {
         // When done, the started flag is cleared so a new enumeration writes the document header
         // again.
         boolean bMoreElements = !isDone();
         
         if(bMoreElements == false)
         {
             setEnumerationStarted(false);
         }
         
         return( bMoreElements );
     }
     
     /**
      * Returns the next block of XML in the enumeration.
      * If there are no more elements, return a blank string.
      */
     public Object nextElement()
     {
         String xml = null;
         
         try 
         {
             // some pages do not contain rows, dont return them
             while( xml == null &&
                    isDone() == false )
             {
                // Empty blocks, such as a header cut away because no page produced content, are
                // skipped until text appears or processing is done; in preview mode getXML returns
                // null, so the loop runs until done.
                xml = getXML(getTemplate());
                setEnumerationStarted(true);
                // Clearing the rows flag lets the next block's page loop run after a row quota was
                // met.
                setRowsDone(false);
                if(xml != null && xml.length() == 0)
                {
                    xml = null;
                    if(Timer.getEnable(TIMER_BIB_XMLPUBLISH_DEBUG)) 
                    {
                        debug("nextElement(): empty block skipped");
                    }
                }
             }
         } 
         catch (Exception e) 
         {
            log(e);        
            // A failure ends the enumeration and the caller receives an empty string.
            setDone(true);
         }
         
         return(xml != null ? xml : "");
     }
     
     /**
      * Add listener to this class.
      */
     public void addXMLPublishListener(XMLPublishListener listener)
     {
         // Replaces any listener already set.
         m_xmlPublishListener = listener;
     }
     
     /**
      * Gets listener for this class that responds to XMLGenerator events. 
      */
     public XMLPublishListener getXMLPublishListener()
     {
         return(m_xmlPublishListener);
     }
     
     /**
      * Remove listener from this class.
      */
     public void removeXMLPublishListener()
     {
         m_xmlPublishListener = null;
     }
     
     /**
      * Forces a table to fetch all columns and then all rows of the
      * current page ahead of processing.
     */
    public boolean forceLogicalPageFetch(DataviewCommon dataview)
    {
        if( Timer.getEnable(TIMER_BIB_XMLPUBLISH_FORCE_LOGICAL_PAGE_FETCH) ) 
        {
            Timer.getTimer(TIMER_BIB_XMLPUBLISH_FORCE_LOGICAL_PAGE_FETCH, 20L, 1).start("forceLogicalPageFetch (DataviewCommon");
        }
        
        boolean bSuccess = true;
        
        // Only tables are force-fetched; other dataviews return true at once.
        boolean bIsTable = dataview instanceof Table || dataview instanceof ThinTable;
        if( bIsTable )
        {
            DataAccess da = dataview.getModel().getDataAccess();
            int[] startSlice = new int[2];
            int[] endSlice = new int[2];
            
            try
            {    
                // Fetch ALL columns, then the rows in blocks until all are fetched
                startSlice[0] = 0;   
                // Column slices 0 to the edge extent are requested; the first call fetches rows 0
                // to 0, and each pass of the loop then extends the row range by 1000, for example
                // 0 to 1000 and then 1000 to 2000, until every row slice is fetched.
                endSlice[0] =  da.getEdgeExtent(0); 
                da.forceFetch(startSlice, endSlice);
                // The cast requires a DataAccess2; a ClassCastException or fetch error is caught
                // below and gives false.
                while( !((DataAccess2)da).allSlicesFetched(1) )
                {
                    startSlice[1] = endSlice[1];
                    endSlice[1] += 1000;
                    da.forceFetch(startSlice, endSlice);
                    if( Timer.getEnable(TIMER_BIB_XMLPUBLISH_FORCE_LOGICAL_PAGE_FETCH) ) 
                    {
                        debug("endSlice [DataDirector.ROW_EDGE]:  " + endSlice[1]);
                    }
                }
            }
            catch( Exception e )
            {                
                if( Timer.getEnable(TIMER_BIB_XMLPUBLISH_FORCE_LOGICAL_PAGE_FETCH) ) 
                {
                    Timer.getTimer(TIMER_BIB_XMLPUBLISH_FORCE_LOGICAL_PAGE_FETCH, 20L, 1).stop("forceLogicalPageFetch (DataviewCommon");
                }
                 log(e);
                 bSuccess = false;
            }
        }
        
        if( Timer.getEnable(TIMER_BIB_XMLPUBLISH_FORCE_LOGICAL_PAGE_FETCH) ) 
        {
            Timer.getTimer(TIMER_BIB_XMLPUBLISH_FORCE_LOGICAL_PAGE_FETCH, 20L, 1).stop("forceLogicalPageFetch (DataviewCommon");
        }
        
        return(bSuccess);
    }
     
    /**
     * Calls the DataDirector to set the page edge current position
     * to the indicated hPos and notifies the listener.
     * Returns false if the position could not be set.
     */
    public boolean setLogicalPage(int[] hPos, DataviewCommon dataview)    
    {
        boolean bSuccess = false;
        int nPageCount = -1;
        
        if( Timer.getEnable(TIMER_BIB_XMLPUBLISH_SET_LOGICAL_PAGE) ) 
        {
            Timer.getTimer(TIMER_BIB_XMLPUBLISH_SET_LOGICAL_PAGE, 20L, 1).start("setLogicalPage (int[], DataviewCommon)");
        }
        
        if( hPos != null )
        {
            // Page count passed on is the number of layers minus one, for example 2 for a
            // three-layer position, or -1 for a null position.
            nPageCount = hPos.length -1;
        }
                
        try 
        {
            // The result of the DataDirector call becomes the return value, but the saved position
            // and done flag below are updated even when it is false.
            bSuccess = dataview.getModel().getDataDirector().changeEdgeCurrentHPos(2, hPos, nPageCount );

            m_pageHPos = hPos;
            m_nPageSlice = -1;
            // Only with a listener present is it told of the new page and a full table fetch
            // forced.
            if(getXMLPublishListener() != null) 
            {
                getXMLPublishListener().setLogicalPage(getApplicationContext(), hPos, dataview);
                forceLogicalPageFetch(dataview);
            }
        }
        catch( Exception e )
        {
            if( Timer.getEnable(TIMER_BIB_XMLPUBLISH_SET_LOGICAL_PAGE) ) 
            {
                Timer.getTimer(TIMER_BIB_XMLPUBLISH_SET_LOGICAL_PAGE, 20L, 1).stop("setLogicalPage (int[], DataviewCommon)", false, true);
            }
            // On an exception the saved position and done flag are left unchanged.
            return false;
        }
        
        // A null position marks the generator done, which also clears all label tables.
        setSavedPosition(hPos);     
        setDone(hPos == null);
        
        if( Timer.getEnable(TIMER_BIB_XMLPUBLISH_SET_LOGICAL_PAGE) ) 
        {
            Timer.getTimer(TIMER_BIB_XMLPUBLISH_SET_LOGICAL_PAGE, 20L, 1).stop("setLogicalPage (int[], DataviewCommon)", false, true);
        }
        
        return(bSuccess);
    }
    
    /**
     * Gets whether the enumerator has started.
    */
    public boolean hasEnumerationStarted()
    {
        return(m_bEnumerationStarted);
    }
    
    protected void setSkipPageLayer(int nSkipPageLayer)
    {
        m_nSkipPageLayer = nSkipPageLayer;
    }
    
    protected int getSkipPageLayer()
    {
        return m_nSkipPageLayer;
    }
    
    protected int[] skipAllPages(int[] hPos, int nAxisIndex, DataviewCommon dataview)
    {
        // A null position or an axis outside the position is returned unchanged.
        if(hPos == null) 
        {
            return hPos;
        }
        
        int hPosLength = hPos.length;
        if(nAxisIndex >= hPosLength || nAxisIndex < 0) 
        {
            return hPos;
        }
        
        try
        {
            // Steps:
            // - Check if current position's (hPos) slice is the last sibling
            // - If no, increment slice for layer, reset deeper layers and step back one page
            // - If yes, move deeper layers to their last sibling
                        
            DataAccess oDataAccess = dataview.getModel().getDataAccess();
            
            // The position array is changed in place as well as returned.
            int nSiblingCount = oDataAccess.getMemberSiblingCount(2, hPos, nAxisIndex);
            
            // For example {1,2} with three siblings at axis 0 becomes {2,0} and then steps back
            // one page, so the next getNextHPos lands on {2,0}.
            if( hPos[nAxisIndex] < (nSiblingCount - 1) )
            {
                hPos[nAxisIndex] += 1;   
                for( int i=nAxisIndex + 1; i<hPosLength; i++ )
                {
                    hPos[i] = 0;
                }
                hPos = oDataAccess.getPrevHPos(2, hPos);
            }
            else
            {
                for( int i=nAxisIndex + 1; i<hPosLength; i++ )
                {
                    // the sibling count changes from page to page, so set
                    // layers only if the count is meaningful
                    nSiblingCount = oDataAccess.getMemberSiblingCount(2, hPos, i);
                    
                    // A sibling count of -1 leaves that layer unchanged; otherwise the layer moves
                    // to its last sibling.
                    if( nSiblingCount > -1 )
                    {
                        hPos[i] = nSiblingCount - 1;
                    }
                }   
            }
        }
        catch ( Exception e )
        {   
            log(e);
        }
        
        return(hPos);
    }
    
    protected int getCurrentPageBufferPosition()
    {
        return m_nCurrentPageBufferPosition;
    }
    
    protected void setCurrentPageBufferPosition(int nPos)
    {
        m_nCurrentPageBufferPosition = nPos;
    }    
    
    protected boolean isTotalRow(DataAccess da, int row)
    {
        boolean bIsTotalRow = false;
        
        if(da != null)
        {
            try
            {
                // The row is a total when any cell in it is; an out-of-range edge gives false.
                int cols = da.getEdgeExtent(0);                

                for( int col = 0; col < cols; col++ )
                {
                    if (isTotal(da, row, col) == true)
                    {    
                        bIsTotalRow = true;
                        break;
                    }
                    else {
                        bIsTotalRow = false;
                    }                    
                }            
            }
             catch( EdgeOutOfRangeException e)
             {
                 bIsTotalRow = false;
             }
        }

        return (bIsTotalRow);
    }
    
    /**
     * Adds root elements.
     *
     * @param sb the StringBuffer to which XML is append
     */
    protected void addXMLHeader(StringBuffer sb)
    {
        if(sb != null)
        {
            // Opens "<BIData" without closing it, so attributes can follow on their own lines.
            addXMLToken(XML_TOKEN_BIDATA_START_ENUM, sb);
            
            if( getTemplate() != null &&
                getTemplate().getXMLOutputType() == 2)
            {
                // Schema attributes are written only for output type 2, each on its own line at
                // the header indent.
                addXMLToken(XML_TOKEN_XMLNS, null, null, IGNORE_INDEX, sb);
                addXMLToken(XML_TOKEN_XSI_ROWSET_BASED_MEASURE, null, null, IGNORE_INDEX, sb);
                addXMLToken(XML_TOKEN_SCHEMA_MAJOR_VERSION, null, null, IGNORE_INDEX, sb);
                addXMLToken(XML_TOKEN_SCHEMA_MINOR_VERSION, null, null, IGNORE_INDEX, sb);          
            }
            
            addXMLToken(XML_TOKEN_BIDATA_START_END_ENUM, sb);            
        }
    }   
    
    protected boolean isTotal(DataAccess da, int row, int col)
    {
        boolean bFlag = false;
        try
        {
             if(da != null)
             {
                 // A null flag or any exception from the data access counts as not a total.
                 Boolean value = (Boolean)da.getValue(row, col, "dataIsTotal");
                 bFlag = value != null ? value.booleanValue() : false;
             }
        } 
        catch (Exception e) 
        {   
            log(e);
        }        
                
        return(bFlag);
    }
    
    protected String getTotalLabel(DataAccess da, int col, String strLabelType)
    {
        String strTotalLabel = null;
        try
        {
             if(da != null)
             {
                 // The total label is read from column layer 0 at the given column.
                 Object objTotal = da.getMemberMetadata(0, 0, col, strLabelType);
                 strTotalLabel = objTotal != null ? objTotal.toString() : null;
             }
        } 
        catch (Exception e) 
        {   
            log(e);
        }        
                
        return(strTotalLabel);
    }  
    
    protected boolean updateRowsProcessed(int col, int endCol, int row, int endRow, int[] hPos)
    {
        boolean bRowsDone = false;

        // For example with a quota of 2, the first row counts 1 and saves row 1 for resuming; the
        // second counts 2, saves the position, resets the count, sets rows-done and returns true.
        setRowsProcessed(getRowsProcessed() + 1);

        if (Timer.getEnable(TIMER_BIB_XMLPUBLISH_DEBUG)) 
        {
            debug("RowsProcessed: " + getRowsProcessed());
            debug("");
        }

        // check row state for enumeration case where the
        // current page's position will advance if setting more rows
        if (getRowsToFetch() != -1
                && getRowsToFetch() != 0) 
        {
            // check for page done
            if (col >= endCol && row >= endRow) 
            {
                // On the last cell of the page the saved row is cleared, so the next call advances
                // to the next page.
                this.setEndPage(true);
                setSavedRow(-1);
            }
            else 
            {
                // save current row position for resuming processing of page
                setSavedRow(row+1);
            }


            // Quotas of -1 and 0 skip this check, and the method then returns false.
            if (getRowsProcessed() >= getRowsToFetch()) 
            {
                setSavedPosition(hPos);
                setRowsProcessed(0);
                this.setRowsDone(true);

                if (!isEndPage()) 
                {
                    // Processing is marked not done so the enumeration continues within the page.
                    this.setDone(false);
                }
                bRowsDone = true;
            }
        }        
        
        return(bRowsDone);
    }
    
    protected void setEnumerationStarted(boolean bEnumerationStarted)
    {
        m_bEnumerationStarted = bEnumerationStarted;
    }
    
    protected String getMeasureDimensionID()
     {
         return(m_strMeasureDimensionID);
     }
     
     protected void setMeasureDimensionID(String strMeasureDimensionID)
     {
         m_strMeasureDimensionID = strMeasureDimensionID;
     }
    
    protected Logger getLogger()
    {
        Logger logger = null;
       
        if(getApplicationContext() != null)
        {
            logger = getApplicationContext().getLogger();
        } 
        return(logger);
    }
    
    protected void cleanUp(boolean bClearAllTables)
    {
        // Every call empties the grouping table, member labels and page label vectors; layer
        // labels are cleared only when all tables are requested.
        if( getOrderedHashtableXML() != null )
        {
            getOrderedHashtableXML().clear();
        }
        if( bClearAllTables && getHashtableLayerLabels() != null )
        {   
            getHashtableLayerLabels().clear();
        }
        if( getHashtableMemberLabels() != null )
        {
            getHashtableMemberLabels().clear();
        }
        if( getPageLayerLabels() != null )
        {
            getPageLayerLabels().clear();    
        }
        if( getPageMemberLabels() != null )
        {
            getPageMemberLabels().clear();
        }
    }
    
    protected StringBuffer addRowXML(OrderedHashtable oht, String strLayerLabelType, StringBuffer sb, boolean bIsEUL, int nMember)  
    {
        if(sb != null && 
           oht != null )
        {
           QDR qdr = null;
           StringBuffer sbDetailRowXML = null;
           int nIndex = 0;
           
           // Keys come back in insertion order; each writes one ROW holding its dimension elements
           // and then the collected measure elements.
           Enumeration enumKeys = oht.keys();
           while( enumKeys.hasMoreElements() )
           {
               qdr = (QDR)enumKeys.nextElement();
               sbDetailRowXML = (StringBuffer)oht.get(qdr); 
               if( qdr != null &&
                   sbDetailRowXML != null) 
               {
                   addXMLToken(XML_TOKEN_ROW_START_ENUM, null, null, IGNORE_INDEX, sb);
                   // The running index feeds total-member label lookups, matching the numbered
                   // keys stored while rows were visited.
                   addRowXML(qdr, strLayerLabelType, null, sb, false, bIsEUL, nIndex++);
                   if(sb != null)
                   {
                       sb.append(sbDetailRowXML);
                   }
                   addXMLToken(XML_TOKEN_ROW_END_ENUM, null, null, IGNORE_INDEX, sb);
               }
           }
        } 
        return(sb);
    }
    
    protected StringBuffer getMeasureXML(QDR qdr, String strLayerLabelType, String memberValue, boolean bIsItem, String strMemberLabel)
    {
        StringBuffer sb = null;
        
        if( qdr != null )
        {
            // The label attribute comes from the measure member's label; with no measure member,
            // the total label given, else an empty string.
            DimensionMember dimensionMember = getDimensionMember(qdr, qdr.getMeasureDim(), strLayerLabelType);
            
            String oObjectLabel = null;
            
            if(dimensionMember != null) 
            {
                oObjectLabel = dimensionMember.getDisplayLabel();
            }
            else
            {
                if(strMemberLabel != null)
                {
                    oObjectLabel = strMemberLabel;
                }
                else
                {
                    oObjectLabel = new String();
                }
            }
            
            sb = new StringBuffer();
                                                                   
            String strEnum;
            if( bIsItem )
            {
                strEnum = areEntityObjectsUsed() ? "I" : "Item";
            }
            else
            {
                strEnum = areEntityObjectsUsed() ? "M" : "Measure";
            }
                                            
             // add data to XML            
             addXMLTokenData(strEnum, 
                             oObjectLabel, 
                             memberValue, 
                             sb);            
        }          
        return (sb);
    }
    
    protected void addOrderedHashtableXML(QDR qdr, String strLayerLabelType, String memberValue, boolean bIsEUL, String strMemberLabel)
    {
        OrderedHashtable oht = getOrderedHashtableXML();
        
        if( oht != null &&
            qdr != null && 
            memberValue != null )
        {
            // The measure element is built before the QDR is stripped, since it needs the measure
            // member.
            StringBuffer sbValueItem = getMeasureXML(qdr, strLayerLabelType, memberValue, bIsEUL, strMemberLabel);
            
            // Strip measure information if we have QDR in oht            
            qdr.removeDimMemberPair(qdr.getMeasureDim());
            // With the measure removed, the QDR becomes the lookup key; a key already present gets
            // the new measure element appended.
            qdr.setMeasureDim(null);
            
            StringBuffer sb = (StringBuffer)oht.get(qdr);

            if(sbValueItem != null)
            {
                if( sb != null )
                {
                    sb = sb.append(sbValueItem);
                    oht.put(qdr, sb);                
                }
                else
                {
                    oht.put(qdr, sbValueItem);
                }
            }
        }    
    }
    
    protected Hashtable getHashtableLayerLabels()
    {        
        return(m_hashtableLayerLabels);
    }
    
    protected Hashtable setHashtableLayerLabels(Hashtable hashtableLayerLabels)
    {
        m_hashtableLayerLabels = hashtableLayerLabels;
        return(hashtableLayerLabels);
    }
    
    protected Hashtable getHashtableMemberLabels()
    {        
        return(m_hashtableMemberLabels);
    }
    
    protected Hashtable setHashtableMemberLabels(Hashtable hashtableMemberLabels)
    {
        m_hashtableMemberLabels = hashtableMemberLabels;
        return(hashtableMemberLabels);
    }    
    
    protected void setOrderedHashtableXML(OrderedHashtable val)
    {
        this.m_orderedHashtableXML = val;
    }    
    
    protected OrderedHashtable getOrderedHashtableXML()
    {
        return(m_orderedHashtableXML);
    }
    
    protected void setPageLayerLabels(Vector val)
    {
        this.m_vObjPageLayerLabels = val;
    }    
    
    protected Vector getPageLayerLabels()
    {
        return(m_vObjPageLayerLabels);
    }
    
    protected void setPageMemberLabels(Vector val)
    {
        this.m_vObjPageMemberLabels = val;
    }    
    
    protected Vector getPageMemberLabels()
    {
        return(m_vObjPageMemberLabels);
    }
    
    protected void setWriter(Writer writer)
    {
        this.m_writer = writer;
    }    
    
    protected Writer getWriter()
    {
        return(m_writer);
    }
     
    /**
    * Returns the string for the value specified. Dates are formatted with
    * the template's date format (null if none is set), a null value
    * gives the NA string, any other value its string form.
    *
    @param objValue The value extracted from DataAccess and passed in
    */
    protected String getDataString(Object objValue)
    {
        String sbValue = null;
        
        if( objValue != null )
        {
            // Dates go through the template's date format; without one the result is null.
            if( objValue instanceof Date )
             {
                if( getXMLOutputFormatDate() != null )
                 {
                    sbValue = getXMLOutputFormatDate().format((Date)objValue);                 
                 }
             }
             else
             {   
                 sbValue = objValue.toString();
             }
        }
        else
        {
            // A null value yields the NA string, which is empty.
            sbValue = getNAString();
        }        
        return(sbValue);
    }
            
    protected StringBuffer addRowXML(QDR qdr, String strLayerLabelType, String memberValue, StringBuffer sb, boolean bWrap, boolean bIsEUL)
    {
        return addRowXML(qdr, strLayerLabelType, memberValue, sb, bWrap, bIsEUL, -1);
    }
    
    protected StringBuffer addRowXML(QDR qdr, String strLayerLabelType, String memberValue, StringBuffer sb, boolean bWrap, boolean bIsItem, int nIndex)
    {
        StringBuffer sbRowItem = null;
        
        // A null QDR, label type or buffer writes nothing and returns null.
        if(qdr != null &&
            strLayerLabelType != null &&
            sb != null )
        {   
            // Wrapping adds ROW tags around the items; table rows and grouped rows are wrapped by
            // their callers.
            if(bWrap)
            {            
                addXMLToken(XML_TOKEN_ROW_START_ENUM, sb);             
            }
            
            sbRowItem = getQdrXML(qdr, strLayerLabelType, memberValue, bIsItem, nIndex);
            
            if( sbRowItem != null )
            {   
                sb.append(sbRowItem);
            }
            
            if(bWrap)
            {   
                addXMLToken(XML_TOKEN_ROW_END_ENUM, sb);
            }
            
            if( Timer.getEnable(TIMER_BIB_XMLPUBLISH_DEBUG) )
            {
                logRowXML( qdr, sbRowItem.toString() );
            }
        }
        return(sbRowItem);
    }
    
    /**
     * Logs the XML generated in debug mode.
     *
     * @param qdr the rows QDR
     * @param rowXML the row's XML
     */
    protected void logRowXML(QDR qdr, String rowXML)
    {
        if(Timer.getEnable(TIMER_BIB_XMLPUBLISH_DEBUG)) 
        {
            if(qdr != null)
            {
                log("QDR: " + qdr.toString());
            }

            if(rowXML != null)
            {
                debug("XML:");
                debug(rowXML);
            }
        }
    }
    
    /**
     * Constructs a new {@link DimensionMember} for the given member.
     */
    protected DimensionMember getDimensionMember(QDR qdr, String dimension, String strLayerLabelType)
    {
        DimensionMember dimensionMember = null;
            
        if( qdr != null &&
            dimension != null )
        {
            // Returns null when the QDR has no member for the dimension.
            QDRMember member = qdr.getDimMember(dimension);

            if(member != null)
            {
                dimensionMember = getDimensionMember(dimension, (String)member.getData(), strLayerLabelType);
            }
        }
        
        return(dimensionMember);
    }
    
    protected StringBuffer getQdrXML(QDR qdr, String strLayerLabelType, String memberValue, boolean bIsItem, int nIndex)
    {
        StringBuffer sb = null;
                    
        if( qdr != null )
        {
            sb = new StringBuffer();
            
            String objValue = null;                       
            String strEnum = null;
            String strDimension = null;
    
            // Each QDR dimension becomes one element: the measure dimension holds the cell value,
            // any other holds its member label.
            Enumeration enumQDR = qdr.getDimensions();
            
            while(enumQDR.hasMoreElements())
            {
                strDimension = (String)enumQDR.nextElement();
                
                DimensionMember dimensionMember = getDimensionMember(qdr, strDimension, strLayerLabelType);

                if (dimensionMember != null) 
                {                                       
                    // Item under EUL, Measure otherwise, or their one-letter forms when entities
                    // are used.
                    if(isMeasureDimension(strDimension))
                    {
                        objValue = memberValue;

                        if( bIsItem )
                        {
                            strEnum = areEntityObjectsUsed() ? "I" : "Item";
                        }
                        else
                        {
                            strEnum = areEntityObjectsUsed() ? "M" : "Measure";
                        }
                    }
                    else
                    {
                        strEnum = areEntityObjectsUsed() ? "D" : "Dimension";
                        
                        QDRMember qdrMember = qdr.getDimMember( strDimension );
                        if(qdrMember != null)
                        {
                            // The column header index lets total members resolve through their
                            // numbered keys.
                            objValue = getMemberLabel(strDimension, (String)qdrMember.getData(), nIndex);
                        }
                    }     

                    // add data to XML
                    addXMLTokenData(strEnum, 
                                dimensionMember.getDisplayLabel(), 
                                objValue,                             
                                sb);
                }
             } // while(enumQDR.hasMoreElements())
        }

        return(sb);
        
    }
    
    protected StringBuffer getXML(String dimension, String label, String value, boolean bIsItem)        
    {
        StringBuffer sb = null;
        
        // A null label or value gives null and writes nothing.
        if(label != null && value != null )
        {
            sb = new StringBuffer();
                                                                       
            String strEnum = null;
            
            // A dimension other than the measure becomes a Dimension element; a null or measure
            // dimension becomes Item or Measure.
            if(dimension != null && !isMeasureDimension(dimension))
            {  
                strEnum = areEntityObjectsUsed() ? "D" : "Dimension";
            }
            else if( bIsItem )
            {
                strEnum = areEntityObjectsUsed() ? "I" : "Item";
            }
            else
            {
                strEnum = areEntityObjectsUsed() ? "M" : "Measure";
            }
            
             addXMLTokenData(strEnum, 
                                   label, 
                                   value, 
                                   sb);
        }
        
        return sb;
    }
    
    /**
    * Constructs a new {@link DimensionMember} for the given labels.
    */
    protected DimensionMember getDimensionMember(String dimension, String value, String strLayerLabelType)        
    {
        DimensionMember dimensionMember = null;

        if( strLayerLabelType != null &&
            dimension != null )
        {   
            // For the measure dimension the label is the member's label; for others it is the
            // layer label.
            if( isMeasureDimension(dimension) )
            {
                dimensionMember = new DimensionMember(dimension, 
                                                      getMemberLabel(dimension, value)); 
            }
            else
            {
                dimensionMember = new DimensionMember(dimension,
                                                      getLayerLabel(dimension));
            }            
        }

        return(dimensionMember);
    }
    
    protected void log(Exception e)
    {
        Logger logger = getLogger();
       
        if( e != null &&
            logger != null ) 
        {
            logger.log(e);
        } 
    } 
    
    protected void log(Error err)
    {
        Logger logger = getLogger();
       
        if( err != null &&
            logger != null ) 
        {
            logger.log(err);
        } 
    }    
    
    protected void debug(String strHint, int[] hPos)
    {
        // Prints the position as comma-separated indexes, for example "Current hPos: 1,0,2".
        if( hPos != null )
        {
            StringBuffer sb = new StringBuffer();
            
            if( strHint != null )
            {
                sb.append(strHint);
            }
            
            for( int i=0; i<hPos.length; i++ )
            {
                sb.append(hPos[i]);
                if( i<hPos.length-1 )
                {
                    sb.append(',');
                }
            }
            
            debug(sb.toString());
            debug("");
        }
    }     
    
    protected void debug(String strDebug) 
    {
        Timer.getTimer(TIMER_BIB_XMLPUBLISH_DEBUG).message(strDebug + "\n");        
    }  
    
    protected void log(String strLog)
    {
        Logger logger = getLogger();
       
        if( strLog != null &&
            logger != null ) 
        {
            logger.log(strLog);
        } 
    }    
    
    protected StringBuffer addXMLDocTypeToken(StringBuffer sb)
    {
        // Writes an internal subset, " [" then entity lines then "]", right after the xml
        // declaration, only when entities are used.
        if(sb != null && areEntityObjectsUsed() )
        {
            sb.append(" ");
            sb.append("[");
            sb.append(NEWLINE);
            
            sb.append("<!ENTITY Dimension \"");
            sb.append("D");
            sb.append("\">");
            sb.append(NEWLINE);
            
            sb.append("<!ENTITY Measure \"");
            sb.append("M");
            sb.append("\">");
            sb.append(NEWLINE);
            
            sb.append("<!ENTITY Label \"");
            sb.append("L");
            sb.append("\">");
            sb.append(NEWLINE);
            
            sb.append("]");
        }
        
        return(sb);
    }
    
    protected StringBuffer addXMLTokenPage(long pageData, StringBuffer sb)
    {
        if( sb != null )
        {
            // Page tags sit at level 2, so with 2 spaces the line is "    <Page num=\"3\">".
            addXMLTokenIndent(XML_TOKEN_PAGE_START_ENUM, IGNORE_INDEX, sb);
            sb.append("<Page num=");
            sb.append("\"");
            sb.append(pageData);
            sb.append("\"");
            sb.append(">");            
            sb.append(NEWLINE);
        }
        
        return(sb);
    }
    
    protected StringBuffer addXMLTokenData(String strEnum, String label, String value, StringBuffer sb)
    {
        if(sb != null)
        {
            // For example "Dimension", "Region" and "East" give "<Dimension
            // label=\"Region\">East</Dimension>" after 10 spaces at the default width.
            addXMLTokenIndent(XML_TOKEN_DATA_ENUM, IGNORE_INDEX, sb);
            
            sb.append("<");
                        
            if(strEnum != null)
            {
                sb.append(strEnum);
            }
            
            sb.append(" ");

            if( label != null )
            {
                // L replaces label when entities are used; label and value are both escaped.
                sb.append(areEntityObjectsUsed() ? "L" : "label");
                sb.append("=");
                sb.append("\"");            
                sb.append(getEscapedLabel(label));
                sb.append("\"");            
                sb.append(">");
            }
            
            if(value != null)
            {  
                sb.append(getEscapedLabel(value));
            }
            
            if(strEnum != null)
            {
                sb.append("</");
                sb.append(strEnum);
                sb.append(">");            
            }
            
            sb.append(NEWLINE);
        } 
        
        return(sb);
    }
    
    protected StringBuffer addXMLToken(int nTokenID, String value, StringBuffer sb)
    {
        return(addXMLToken(nTokenID, null, value, IGNORE_INDEX, sb));   
    }
    
    protected StringBuffer addXMLToken(int nTokenID, StringBuffer sb)
    {
        return(addXMLToken(nTokenID, null, null, IGNORE_INDEX, sb));      
    }
    
    protected StringBuffer addXMLToken(int nTokenID, 
                                       String strTokenName,
                                       String value,                                          
                                       int nTokenLevel, 
                                       StringBuffer sb)
    {   
        if(sb != null)
        {
            // Indentation, then the token's fragment, then a newline; an id not listed writes only
            // the indentation and newline.
            addXMLTokenIndent(nTokenID, nTokenLevel, sb);
                
            switch(nTokenID)
            {
                case XML_TOKEN_DATA_ENUM:
                    // Blanks in the element name become underscores; the value is inserted without
                    // escaping.
                    String strEnum = encodeElementTypeName(strTokenName);
                    sb.append("<" + strEnum + ">" + value + "</" + strEnum + ">");                  
                    break;
                case XML_TOKEN_VERSION_ENUM:
                    sb.append("<?xml version=\"1.0\"?>" );
                    break;
                case XML_TOKEN_ROW_START_ENUM:
                    sb.append("<ROW>");
                    break;
                case XML_TOKEN_ROW_END_ENUM:
                    sb.append("</ROW>");
                    break;
                case XML_TOKEN_ROWSET_START_ENUM:
                    sb.append("<ROWSET>");
                    break;
                case XML_TOKEN_ROWSET_END_ENUM:
                    sb.append("</ROWSET>");
                    break;
                case XML_TOKEN_QUERY_END_ENUM:
                    sb.append("</Query>");
                    break;
                case XML_TOKEN_BIDATA_START_ENUM:
                    sb.append("<BIData");
                    break;
                case XML_TOKEN_BIDATA_END_ENUM:
                    sb.append("</BIData>");
                    break;
                case XML_TOKEN_PAGE_START_ENUM:
                    sb.append("<Page num=");
                    break;
                case XML_TOKEN_PAGE_END_ENUM:
                    sb.append("</Page>");
                    break;
                case XML_TOKEN_QUERY_START_ENUM:
                    sb.append("<Query id=\"" + value + "\"" + ">");
                    break;                    
                case XML_TOKEN_BIDATA_START_END_ENUM:
                    sb.append(">");
                    break;
                case XML_TOKEN_XMLNS:
                    sb.append("xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"");
                    break;                
                case XML_TOKEN_XSI_ROWSET_BASED_MEASURE:
                    sb.append("xsi:noNamespaceSchemaLocation=\"xmlpRowsetMeasure.xsd\"");
                    break;
                case XML_TOKEN_SCHEMA_MAJOR_VERSION:
                    sb.append("schema-major-version=\"1\"");
                    break;
                case XML_TOKEN_SCHEMA_MINOR_VERSION:
                    sb.append("schema-minor-version=\"0\"");
                    break;                    
                default: 
                    break;
            }
            sb.append(NEWLINE);
        }
        return(sb);      
    }
    
    
    protected StringBuffer addXMLTokenIndent(int nTokenID, int nTokenLevel, StringBuffer sb)
    {   
        if(sb != null)
        {
            // lookup desired indent level for token if not provided
            if( nTokenLevel == IGNORE_INDEX )
            {
                // Only an indent level of IGNORE_INDEX is replaced from this table; tokens it does
                // not list keep -1.
                switch(nTokenID)
                {
                    case XML_TOKEN_PAGE_START_ENUM:
                    case XML_TOKEN_PAGE_END_ENUM:
                        nTokenLevel = XML_TOKEN_PAGE_INDENT;
                        break;
                    case XML_TOKEN_ROWSET_START_ENUM:
                    case XML_TOKEN_ROWSET_END_ENUM:
                        nTokenLevel = XML_TOKEN_ROWSET_INDENT;
                        break;    
                    case XML_TOKEN_ROW_START_ENUM:
                    case XML_TOKEN_ROW_END_ENUM:
                        nTokenLevel = XML_TOKEN_ROW_INDENT;
                        break;        
                    case XML_TOKEN_DATA_ENUM:
                        nTokenLevel = XML_TOKEN_DATA_INDENT;
                        break;            
                    case XML_TOKEN_QUERY_START_ENUM:
                    case XML_TOKEN_QUERY_END_ENUM:
                    case XML_TOKEN_XMLNS:
                    case XML_TOKEN_XSI_ROWSET_BASED_MEASURE:
                    case XML_TOKEN_SCHEMA_MAJOR_VERSION:
                    case XML_TOKEN_SCHEMA_MINOR_VERSION:
                        nTokenLevel = XML_TOKEN_HEADER_INDENT;
                        break;    
                    default: 
                        break;
                }
            }
            
            // Level times width; a level of -1 gives a negative count, so tokens such as the xml
            // declaration get no spaces.
            int nIndent = nTokenLevel * getIndentSpaces();
            
            for( int i=0; i<nIndent; i++ )
            {
                sb.append(" ");
            }
        }
        return(sb);        
    }
    
    /**
     * Extracts from the input Template object the EUL/SQL data dictionary setting 
     * for the specified dataview id.
     *
     * @param index the id of the dataview
     * @return true if the EUL data dictionary setting
     * is defined in the template for this dataview id
     */
    protected boolean isEUL(int index)
    {
        boolean bIsEULSource = false;
        
        Template template = getTemplate();
        
        if(template != null)
        {
            DataviewRef ref = template.getDataviewRef(index);
            if(ref != null)
            {
                // Type 1 on the dataview reference means an EUL source.
                bIsEULSource = ref.getType() == 1;
            }
        }
        
        return(bIsEULSource);
    } 
     
     
     private Crosstab getCrosstab(DataSource oDataSource)
     {
         // One Crosstab is reused, so binding a new data source replaces the one bound before.
         if( m_crosstab == null )
         {
             // a single crosstab is reused for all datasources
             m_crosstab = new Crosstab();
         }
         
         m_crosstab.setDataSource(oDataSource);
         
         return(m_crosstab);
     }
     
     private String getHeaderFormatString(Table table, int col)
     {
         // Column header style for the column; a null style yields no attributes.
         TableHeader tableHeader = (TableHeader)table.getColumnHeader();
         ViewStyle style = (ViewStyle)tableHeader.getItemAppearance(col);
         return(getFormatString(style));         
     }     
             
      private String getRowHeaderFormatString(Crosstab crosstab, int layer, int row)
      {
          // Row header style is taken per layer and row from the header's appearance manager.
          CrosstabPivotHeader pivotHeader = (CrosstabPivotHeader)crosstab.getRowHeader();
          ViewStyle style = (ViewStyle)pivotHeader.getAppearanceManager().getCellPaintingAppearance(layer, row);
          return(getFormatString(style));
      }   
      
     private String getColumnHeaderFormatString(Crosstab crosstab, int col, int layer)
     {
         CrosstabPivotHeader pivotHeader = (CrosstabPivotHeader)crosstab.getColumnHeader();
         ViewStyle style = (ViewStyle)pivotHeader.getAppearanceManager().getCellPaintingAppearance(col, layer);
         return(getFormatString(style));
     }
     
     private String getFormatString(Table table, int col, int row)
     {
         // Cell style comes from the databody's appearance manager, and the table is passed so a
         // formatted value can be added.
         TableDatabody trb = (TableDatabody)table.getDatabody();
         GridViewAppearanceMgr mgr = (GridViewAppearanceMgr)trb.getAppearanceManager();
         ViewStyle style = mgr.getCellAppearance(col, row);
         return(getFormatString(style, table, col, row));
     }

     private String getFormatString(Crosstab crosstab, int col, int row)
     {
         CrosstabDatabody cdb = (CrosstabDatabody)crosstab.getDatabody();
         GridViewAppearanceMgr mgr = (GridViewAppearanceMgr)cdb.getAppearanceManager();
         ViewStyle style = mgr.getCellAppearance(col, row);
         return(getFormatString(style, crosstab, col, row)); 
     }

     private String getFormatString(ViewStyle oStyle) 
     {
         return(getFormatString(oStyle, null, -1, -1));        
     }
     
     private String getFormatString(ViewStyle oStyle, GridView gridView, int col, int row) 
     {
         // User disabled formatting holistically for form
         if( !m_bExportFormat )
         {
             // Format export turned off yields null.
             return null;
         }
         
         StringBuffer sb = null;
         // don't include if nothing overridden              
         if( oStyle != null &&
             (oStyle.isAnythingOverridden()) )
         {
             // Attributes are written only when the style overrides something, each as "
             // name=\"value\"" with a leading space.
             sb = new StringBuffer();
             if (oStyle.isFontNameUsed())
                 sb.append(" fontName=\"" + oStyle.getFontName() + "\"");
             if (oStyle.isFontSizeUsed())
                 sb.append(" fontSize=\"" + oStyle.getFontSize() + "pt" + "\"");
             if( oStyle.isFontBoldUsed() && 
                oStyle.isFontBold() == true )
             {
                 sb.append(" bold=\"true\"");
             }
             if( oStyle.isFontItalicUsed() && 
                 oStyle.isFontItalic() == true )
             {
                 sb.append(" italic=\"true\"");
             }
             if( oStyle.isUnderlineUsed() && 
                 oStyle.isUnderline() == true )
             {
                 sb.append(" underline=\"true\"");
             }
             if( oStyle.isDoubleUnderlineUsed() && 
                 oStyle.isDoubleUnderline() == true )
             {
                 sb.append(" doubleUnderline=\"true\"");
             }
             if( oStyle.isStrikeThroughUsed() &&
                 oStyle.isStrikeThrough() == true )
             {
                 sb.append(" strikeThrough=\"true\"");
             }
             if( oStyle.isBackgroundUsed())
             {
                 sb.append(" background=\"" + ColorUtils.colorToHTML(oStyle.getBackground()) + "\"");
             }
             if( oStyle.isForegroundUsed())
             {
                 sb.append(" foreground=\"" + ColorUtils.colorToHTML(oStyle.getForeground()) + "\"");
             }
             if( oStyle.isHorizontalAlignmentUsed())
             {
                 int nHorizontalAlignment = oStyle.getHorizontalAlignment();
 
                 // Codes 1, 3 and 2 map to left, center and right; any other code writes nothing.
                 if( nHorizontalAlignment == 1 )
                 {
                     sb.append(" horizontalAlignment=\"left\"");
                 }
                 else if( nHorizontalAlignment == 3 )
                 {
                     sb.append(" horizontalAlignment=\"center\"");
                 } 
                 else if( nHorizontalAlignment == 2 )
                 {
                     sb.append(" horizontalAlignment=\"right\"");
                 }
             }
             if( oStyle.isVerticalAlignmentUsed())
             {
                 int nVerticalAlignment = oStyle.getVerticalAlignment();
 
                 // Codes 0, 1 and 2 map to top, middle and bottom; other codes write nothing.
                 if( nVerticalAlignment == 0 )
                 {
                     sb.append(" verticalAlignment=\"top\"");
                 }
                 else if( nVerticalAlignment == 1 )
                 {
                     sb.append(" verticalAlignment=\"middle\"");
                 } 
                 else if( nVerticalAlignment == 2 )
                 {
                     sb.append(" verticalAlignment=\"bottom\"");
                 }                 
             }  
             // border sides: 2 left, 8 right, 1 top, 4 bottom
             if( oStyle.isBorderColorUsed(ViewStyle.LEFT_BORDER))
             {
                 // Border colors are converted to HTML color strings by ColorUtils.
                 sb.append(" leftBorderColor=\"" + ColorUtils.colorToHTML(oStyle.getBorderColor(ViewStyle.LEFT_BORDER)) + "\"");            
             }    
             if( oStyle.isBorderColorUsed(ViewStyle.RIGHT_BORDER))
             {
                 sb.append(" rightBorderColor=\"" + ColorUtils.colorToHTML(oStyle.getBorderColor(ViewStyle.RIGHT_BORDER)) + "\"");            
             }    
             if( oStyle.isBorderColorUsed(ViewStyle.TOP_BORDER))
             {
                 sb.append(" topBorderColor=\"" + ColorUtils.colorToHTML(oStyle.getBorderColor(ViewStyle.TOP_BORDER)) + "\"");            
             }
             if( oStyle.isBorderColorUsed(ViewStyle.BOTTOM_BORDER))
             {
                 sb.append(" bottomBorderColor=\"" + ColorUtils.colorToHTML(oStyle.getBorderColor(ViewStyle.BOTTOM_BORDER)) + "\"");            
             }
                                     
             if( oStyle.isBorderWidthUsed(ViewStyle.LEFT_BORDER))
             {
                 // Border widths are written with a "pt" suffix.
                 sb.append(" leftBorderThickness=\"" + oStyle.getBorderWidth(ViewStyle.LEFT_BORDER) + "pt\"");
             }    
             if( oStyle.isBorderWidthUsed(ViewStyle.RIGHT_BORDER))
             {
                 sb.append(" rightBorderThickness=\"" + oStyle.getBorderWidth(ViewStyle.RIGHT_BORDER)+ "pt\"");
             }    
             if( oStyle.isBorderWidthUsed(ViewStyle.TOP_BORDER))
             {
                 sb.append(" topBorderThickness=\"" + oStyle.getBorderWidth(ViewStyle.TOP_BORDER) + "pt\"");
             }
             if( oStyle.isBorderWidthUsed(ViewStyle.BOTTOM_BORDER))
             {
                 sb.append(" bottomBorderThickness=\"" + oStyle.getBorderWidth(ViewStyle.BOTTOM_BORDER) + "pt\"");
             }            
                                     
             // Each side is handled separately; unused or unsupported styles write nothing.
             handleBorderStyle(oStyle, ViewStyle.LEFT_BORDER, sb);
             handleBorderStyle(oStyle, ViewStyle.RIGHT_BORDER, sb);
             handleBorderStyle(oStyle, ViewStyle.TOP_BORDER, sb);
             handleBorderStyle(oStyle, ViewStyle.BOTTOM_BORDER, sb);     
                         
             if( oStyle.isWordWrapEnabledUsed() )
             {
                 sb.append(" wrapEnabled=\"" + oStyle.isWordWrapEnabled() + "\"");
             }
             
         }
         // add the formatted value when a data format is overridden
         if( gridView != null )
         {
             // A formatted value is added only when the cell's view format overrides something,
             // creating the buffer if no style attribute was written.
             try 
             {
                 ViewFormat viewFormat = gridView.getGridViewFormatManager().getDataCellViewFormat(gridView, col, row);
                 if(viewFormat != null && viewFormat.isAnythingOverridden()) 
                 {
                     if(sb == null)
                     {
                         sb = new StringBuffer();
                     }
                     Object formattedValue = gridView.getDatabody().getGridViewData().getData(col, row);
                     sb.append(" formattedValue=\"" + formattedValue.toString() + "\"");
                 }
             } 
             catch (Exception e) 
             {
                 // the formatted value is optional
             }
         }
         
         if(sb != null)
         {
             // An empty result is returned as null rather than an empty string.
             return sb.toString();
         }
         else
         {
             return(null);
         }
     }   
     
    /**
     * Handles the border style.
     */
    private void handleBorderStyle(ViewStyle oStyle, int nBorderSide, StringBuffer sb )
    {
        // Sides other than left, right, top and bottom get no attribute name. Styles DASH, DOT and
        // SOLID map to dashed, dotted and solid.
        if( !oStyle.isBorderStyleUsed(nBorderSide))
        {
            return;
        }

        int nBorderStyle = oStyle.getBorderStyle(nBorderSide);
        
        // only dashed, dotted and solid borders are written
        if( nBorderStyle != ViewStyle.BORDER_STYLE_DASH &&
            nBorderStyle != ViewStyle.BORDER_STYLE_DOT &&
            nBorderStyle != ViewStyle.BORDER_STYLE_SOLID)
        {
            return;
        }

        // The side name is written before the style value.
        if( nBorderSide == ViewStyle.LEFT_BORDER )
        {
            sb.append(" leftBorderStyle");
        }
        else if( nBorderSide == ViewStyle.RIGHT_BORDER )
        {
            sb.append(" rightBorderStyle");
        }
        else if( nBorderSide == ViewStyle.TOP_BORDER )
        {
            sb.append(" topBorderStyle");
        }
        else if( nBorderSide == ViewStyle.BOTTOM_BORDER )
        {
            sb.append(" bottomBorderStyle");
        }

        if( nBorderStyle == ViewStyle.BORDER_STYLE_DASH )
        {
            sb.append("=\"dashed\"");
        }
        else if( nBorderStyle == ViewStyle.BORDER_STYLE_DOT )
        {
            sb.append("=\"dotted\"");
        }
        else if( nBorderStyle == ViewStyle.BORDER_STYLE_DOUBLE )
        {
            sb.append("=\"double\"");
        }
        else if( nBorderStyle == ViewStyle.BORDER_STYLE_SOLID )
        {
            sb.append("=\"solid\"");
        }
    }    
    
    /**
     * Escapes a label for output to the XML file.
     */
    private String getEscapedLabel(String labelInput)
    {
        // A null label becomes empty before BaseNode escapes its XML special characters.
        if (labelInput == null)
            labelInput = "";
        return(BaseNode.createEscapes(labelInput));
    }
    
    private String getNAString()
    {
        // Missing values are written as empty text.
        return("");
    }
    
    /**
     * Convenience method for writing Strings to the writer.
     *
     * @param strToWrite string to write
     */
    private void write(String strToWrite)
    {
        try
        {
            // Failures are logged, not rethrown, so callers carry on after a failed write.
            getWriter().write(strToWrite);
        }
        catch( Exception e )
        {
            log(e);
        }
    }
    
    /**
     * Convenience method for writing a string followed by a newline
     * to the writer.
     *
     * @param strToWrite string line to write
     */
    private void writeln(String strToWrite)
    {
        try
        {
            getWriter().write(strToWrite + NEWLINE);
        }
        catch( Exception e )
        {
            log(e);
        }
    }
}
