package oracle.dss.export;

import java.io.PrintWriter;
import java.util.Vector;

import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.util.CubeDataAccess;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataDirectorListener;
import oracle.dss.util.RelationalDataAccess;
import oracle.dss.util.WaitDataAvailableEvent;

/**
 * Exports data and metadata from an <code>oracle.dss.util.CubeDataAccess</code>
 * or <code>oracle.dss.util.RelationalDataAccess</code> data access object (DAO)
 * as comma-separated or tab-delimited text.
 * 
 * <p>You need to pass in the DAO you wish to export as well as the
 * <code>oracle.dss.util.DataDirector</code> object corresponding to the DAO.
 * Each cell value is written enclosed in double quotes.</p>
 */
public class TextExport implements DataDirectorListener {
 
  public static final String EXPORT_FORMAT_CSV = "csv";
  public static final String EXPORT_FORMAT_TAB_DELIMITED = "tabdelimited";

  public static final String EXPORT_PAGEDIM_ALL = "pagedim_all";
  public static final String EXPORT_PAGEDIM_CURRENT = "pagedim_current";
  public static final String EXPORT_PAGEDIM_SELECTED = "pagedim_selected";

  protected DataAccess m_dataAccess;
  protected DataDirector m_dataDirector;
  protected PrintWriter m_output;
  protected String m_dataType;
  protected String m_exportFormat;
  protected String m_exportRange;
  protected String[] m_layerMetadataLabelTypes;
  protected String[] m_memberMetadataLabelTypes;
  protected Vector m_listExportQDRs;
  protected ViewFormat m_viewFormat;
  protected Vector m_listExportHPos;
  protected String m_exportTitle;
  protected String m_exportSubtitle;
  protected String m_exportFootnote;

  /**
   * Constructor. Constructs a TextExport object, and uses all default values 
   * for export settings.
   */
  public TextExport(DataAccess dataAccess, DataDirector dataDirector, PrintWriter printWriter)
    throws IllegalArgumentException {
    // Fields are reset before the setters run. A null data access, director or writer makes its
    // setter throw IllegalArgumentException, and construction fails.
    m_dataAccess = null;
    m_dataDirector = null;
    m_output = null;
    m_dataType = "dataUnformatted";
    m_exportFormat = EXPORT_FORMAT_CSV;
    m_exportRange = EXPORT_PAGEDIM_CURRENT;
    m_layerMetadataLabelTypes = null;
    m_memberMetadataLabelTypes = null;
    m_listExportQDRs = null;
    m_viewFormat = null;
    m_listExportHPos = null;
    m_exportTitle = null;
    m_exportSubtitle = null;
    m_exportFootnote = null;

    // Ensure the primary objects are specified
    setDataAccess(dataAccess);
    setDataDirector(dataDirector);
    setOutput(printWriter);

    // Default layer metadata attributes (one per edge)
    m_layerMetadataLabelTypes = new String[3];

    // Default member metadata attributes (one per edge)
    m_memberMetadataLabelTypes = new String[3];
    // Both label arrays have length 3, so one loop fills both with their defaults.
    for (int nEdge = 0; nEdge < m_memberMetadataLabelTypes.length; nEdge++) {
      m_layerMetadataLabelTypes[nEdge] = "dimLongName";
      m_memberMetadataLabelTypes[nEdge] = "longName";
    }
  }

  /**
   * Constructor. Constructs a TextExport object, and sets currently supported
   * export options.
   */
  public TextExport(DataAccess dataAccess, DataDirector dataDirector, PrintWriter printWriter,
                       String exportFormat, String exportRange) throws IllegalArgumentException {
    // Same defaults as the three-argument constructor. Format and range are then validated, so an
    // unsupported value throws IllegalArgumentException.
    m_dataAccess = null;
    m_dataDirector = null;
    m_output = null;
    m_dataType = "dataUnformatted";
    m_exportFormat = EXPORT_FORMAT_CSV;
    m_exportRange = EXPORT_PAGEDIM_CURRENT;
    m_layerMetadataLabelTypes = null;
    m_memberMetadataLabelTypes = null;
    m_listExportQDRs = null;
    m_viewFormat = null;
    m_listExportHPos = null;
    m_exportTitle = null;
    m_exportSubtitle = null;
    m_exportFootnote = null;

    // Ensure the primary objects are specified
    setDataAccess(dataAccess);
    setDataDirector(dataDirector);
    setOutput(printWriter);

    // Setup the other export attributes specified
    setExportFormat(exportFormat);
    setExportRange(exportRange);

    // Default layer metadata attributes (one per edge)
    m_layerMetadataLabelTypes = new String[3];

    // Default member metadata attributes (one per edge)
    m_memberMetadataLabelTypes = new String[3];
    for (int nEdge = 0; nEdge < m_memberMetadataLabelTypes.length; nEdge++) {
      m_layerMetadataLabelTypes[nEdge] = "dimLongName";
      m_memberMetadataLabelTypes[nEdge] = "longName";
    }
  }

  /**
   * Performs the ASCII-delimited export of data and metadata from the 
   * data access object to the output print stream.
   */
  public void export() throws Exception {
    // Local data
    int         nCol                  = -1;
    int         nRow                  = -1;
    String      HeaderInfo            = null;
    String      DataBodyInfo          = null;

    // Register to receive DataAccess change notification so the 
    // export keeps using the current data access object.
    m_dataDirector.addDataDirectorListener(this);

    // Only the three range constants are handled here. The constructors and setExportRange admit
    // no other value, so exactly one branch runs. Every page change below is followed by reads
    // through m_dataAccess rather than a local copy, because viewDataChanged may replace that
    // field while this object is registered as a listener.
    if (m_exportRange.equals(EXPORT_PAGEDIM_CURRENT)) {
      // export current page (or current selection on page dimension)
      exportPage();
    } else if (m_exportRange.equals(EXPORT_PAGEDIM_ALL)) {
      // export all pages
      // Record the current page position (edge 2 is the page edge)
      int[] aStartingPagingDimensionHPos = m_dataAccess.getEdgeCurrentHPos(2);
      // Number of positions and layers on the page edge
      int nExtent = m_dataAccess.getEdgeExtent(2);
      // Layer count of the page edge. nhPos - 1 is passed as the layer index to
      // changeEdgeCurrentHPos, so with two page layers the position is applied at layer 1.
      int nhPos = m_dataAccess.getLayerCount(2);
             
      // Get the first hPOS on the page edge
      int[] hPOS = m_dataAccess.getFirstHPos(2);
      // Runs exactly nExtent times, starting from getFirstHPos(2) and stepping with getNextHPos(2,
      // ...). The hPos returned after the last page is never used. Each page is followed by a line
      // holding a single space.
      for (int nPageNum = 0; nPageNum < nExtent; ++nPageNum) {
        // Select the current position on the page axis
        m_dataDirector.changeEdgeCurrentHPos(2,
                                             hPOS,
                                             nhPos - 1);
        // Export the current page
        exportPage();
        // Output a blank line between pages
        m_output.println(" ");
        // Advance hpos to next position on the page
        hPOS = m_dataAccess.getNextHPos(2, hPOS);
      }
      // Restore the current page
      m_dataDirector.changeEdgeCurrentHPos(2,
                                           aStartingPagingDimensionHPos,
                                           aStartingPagingDimensionHPos.length - 1);
    } else if (m_exportRange.equals(EXPORT_PAGEDIM_SELECTED)) {
      // export the selected pages

      // Record the current page HPos
      int[] aStartingPagingDimensionHPos = m_dataAccess.getEdgeCurrentHPos(2);

      // Determine number of pages to export
      int nNumberOfPagesToExport = m_listExportHPos.size();
      // An empty list writes no pages, but the starting page is still restored afterwards.
      for (int nPageNum = 0; nPageNum < nNumberOfPagesToExport; ++nPageNum) {
        // Select the current page on the page dimension
        int[] aHPos = (int[])m_listExportHPos.elementAt(nPageNum);
        // Each element of m_listExportHPos must be an int[] hPos for the page edge, or the cast
        // throws ClassCastException. Its last index is passed as the layer being changed, so a
        // 3-entry hPos is applied at layer 2.
        m_dataDirector.changeEdgeCurrentHPos(2,
                                             aHPos,
                                             aHPos.length - 1);
        // Export the current page
        exportPage();
        // Output a blank line between pages
        m_output.println(" ");
      }
      // Restore the current page of the page dimension
      m_dataDirector.changeEdgeCurrentHPos(2,
                                           aStartingPagingDimensionHPos,
                                           aStartingPagingDimensionHPos.length - 1);
    }

    // Ensure we don't forget to remove DataAccess Change listener
    m_dataDirector.removeDataDirectorListener(this);
  }

  /**
   * Returns the data access object to be exported.
   *
   * @return the data access object to be exported
   */
  public DataAccess getDataAccess() {
    return m_dataAccess;
  }

  /**
   * Returns the data director object.
   *
   * @return the data director object
   */
  public DataDirector getDataDirector() {
    return m_dataDirector;
  }

  /**
   * Returns the data type being exported.
   *
   * @return the data type being exported
   */
  public String getDataType() {
    return m_dataType;
  }

  /**
   * Returns the export format.
   *
   * @return the export format
   */
  public String getExportFormat() {
    return m_exportFormat;
  }

  /**
   * Returns the export range.
   *
   * @return the export range
   */
  public String getExportRange() {
    return m_exportRange;
  }

  /**
   * Returns the type of label to use for layer metadata. Useful for 
   * determining the currently active label type.
   *
   * @return the type of label to use for layer metadata, or null if the
   *         edges use different label types
   */
  public String getLayerMetadataLabelType() {
    // Returns the label type only when all three edges agree. With the defaults, that is
    // dimLongName. The arrays never hold null, because the constructors fill them and the setters
    // reject unsupported values, so equals is never called on null.
    String strLabelType = m_layerMetadataLabelTypes[0];
    for (int nLevel = 1; nLevel < m_layerMetadataLabelTypes.length; nLevel++) {
      if (!strLabelType.equals(m_layerMetadataLabelTypes[nLevel])) {
        // When all levels do not have the same label type, 
        // it's not a uniform value and hence we return null.
        return null;
      }
    }
    return strLabelType;
  }

  /**
   * Returns the type of label to use for the member metadata. Useful for 
   * determining the currently active label type.
   *
   * @return the type of label to use for the member metadata, or null if
   *         the edges use different label types
   */
  public String getMemberMetadataLabelType() {
    String strLabelType = m_memberMetadataLabelTypes[0];
    for (int nLevel = 1; nLevel < m_memberMetadataLabelTypes.length; nLevel++) {
      if (!strLabelType.equals(m_memberMetadataLabelTypes[nLevel])) {
        // When all levels do not have the same label type, 
        // it's not a uniform value and hence we return null.
        return null;
      }
    }
    return strLabelType;
  }

  /**
   * Returns the output stream destination for the ASCII-delimited data.
   *
   * @return the output stream destination for the ASCII-delimited data
   */
  public PrintWriter getOutput() {
    return m_output;
  }

  /**
   * Returns the view format object.
   * 
   * @return the view format object
   */
  public ViewFormat getViewFormat() {
    return m_viewFormat;
  }

  /**
   * Returns the title to prepend to the exported data.
   * 
   * @return the title to prepend to the exported data
   */
  public String getExportTitle() {
    return m_exportTitle;
  }

  /**
   * Returns the subtitle to prepend to the exported data.
   * 
   * @return the subtitle to prepend to the exported data
   */
  public String getExportSubtitle() {
    return m_exportSubtitle;
  }

  /**
   * Returns the footnote to append to the exported data.
   * 
   * @return the footnote to append to the exported data
   */
  public String getExportFootnote() {
    return m_exportFootnote;
  }

  /**
   * Indicates whether the data type is supported by the export.
   *
   * @param dataType the data type
   *
   * @return true if supported, false otherwise
   */
  public static boolean isSupportedDataType(String dataType) {
    // Matching is exact and case-sensitive, and null is never supported. The other isSupported
    // checks follow the same rule.
    if (null == dataType) {
      return false;
    } else {
      if (dataType.equals("dataFormatted") || 
          dataType.equals("dataUnformatted")) {
        // Supported value
        return true;
      }
    }
    return false;
  }

  /**
   * Indicates whether the export format is supported.
   *
   * @param exportFormat the export format
   *
   * @return true if supported, false otherwise
   */
  public static boolean isSupportedExportFormat(String exportFormat) {
    if (null == exportFormat) {
      return false;
    } else {
      if (exportFormat.equals(EXPORT_FORMAT_CSV) || 
          exportFormat.equals(EXPORT_FORMAT_TAB_DELIMITED)) {
        // Supported value
        return true;
      }
    }
    return false;
  }

  /**
   * Indicates whether the specified export range is supported.
   * 
   * @param exportRange the export range
   *
   * @return true if supported, false otherwise
   */
  public static boolean isSupportedExportRange(String exportRange) {
    if (null == exportRange) {
      return false;
    } else {
      if (exportRange.equals(EXPORT_PAGEDIM_ALL) || 
          exportRange.equals(EXPORT_PAGEDIM_CURRENT) || 
          exportRange.equals(EXPORT_PAGEDIM_SELECTED)) {
        // Supported value
        return true;
      }
    }
    return false;
  }

  /**
   * Indicates whether layer metadata label type is supported.
   * 
   * @param labelType the type of label to use for layer metadata
   *
   * @return true if labelType is supported, false otherwise.
   */
  public static boolean isSupportedLayerMetadataLabelType(String labelType) {
    if (null == labelType) {
      return false;
    } else {
      if (labelType.equals("dimShortName") || 
          labelType.equals("dimMediumName") || 
          labelType.equals("dimLongName")) {
        // Supported value
        return true;
      }
    }
    return false;
  }

  /**
   * Indicates whether member metadata label type is supported.
   * 
   * @param labelType the type of label to use for the member metadata
   *
   * @return true if labelType is supported, false otherwise.
   */
  public static boolean isSupportedMemberMetadataLabelType(String labelType) {
    if (null == labelType) {
      return false;
    } else {
      if (labelType.equals("shortName") || 
          labelType.equals("mediumName") || 
          labelType.equals("longName")) {
        // Supported value
        return true;
      }
    }
    return false;
  }

  /**
   * Sets the data access object whose contents are to be exported.
   *
   * @param dataAccess the data access object whose contents are to be exported
   */
  public void setDataAccess(DataAccess dataAccess) throws IllegalArgumentException {
    if (null == dataAccess) {
      throw new IllegalArgumentException("Invalid data access object specified");
    }
    m_dataAccess = dataAccess;
  }

  /**
   * Sets the data director object that corresponds to the data access object.
   *
   * @param dataDirector the data director object that corresponds to the data access object
   */
  public void setDataDirector(DataDirector dataDirector) throws IllegalArgumentException {
    if (null == dataDirector) {
      throw new IllegalArgumentException("Invalid data director object specified");
    }
    m_dataDirector = dataDirector;
  }

  /**
   * Sets the export format.
   *
   * @param exportFormat the export format
   */
  public void setExportFormat(String exportFormat)
    throws IllegalArgumentException {
    if (!isSupportedExportFormat(exportFormat)) {
      throw new IllegalArgumentException("Unsupported export format specified");
    }
    m_exportFormat = exportFormat;
  }

  /**
   * Sets the query definitions for the data to be exported.
   *
   * @param queryDefinitions the query definitions for the data to be exported
   */
  public void setExportQDRs(Vector queryDefinitions) {
    m_listExportQDRs = queryDefinitions;
  }

  /**
   * Sets the hPOS values to export.
   *
   * @param hPosList the hPOS values to export
   */
  public void setExportHPos(Vector hPosList) {
    // Each element must be an int[] hPos for the page edge. The list is read only when the range
    // is EXPORT_PAGEDIM_SELECTED, and in that mode it must be set before export() calls size() on
    // it.
    m_listExportHPos = hPosList;
  }

  /**
   * Sets the range of members to export. Must be one of the supported 
   * export range values.
   *
   * @param exportRange the range of members to export
   */
  public void setExportRange(String exportRange) throws IllegalArgumentException {
    if (!isSupportedExportRange(exportRange)) {
      throw new IllegalArgumentException("Unsupported export range specified");
    }
    m_exportRange = exportRange;
  }

  /**
   * Set the type of label to use for the layer metadata.
   * The label value is applied to all edges. 
   * 
   * @param labelType the type of label to use for the layer metadata
   */
  public void setLayerMetadataLabelType(String labelType)
    throws IllegalArgumentException {
    // Validated before the loop, so a rejected value leaves every edge unchanged.
    if (!isSupportedLayerMetadataLabelType(labelType)) {
      throw new IllegalArgumentException("Unsupported layer metadata label type specified");
    }
    for (int nLevel = 0; nLevel < m_layerMetadataLabelTypes.length; nLevel++) {
      m_layerMetadataLabelTypes[nLevel] = labelType;
    }
  }

  /**
   * Set the type of label to use for the member metadata.
   * The label value is applied to all edges. 
   * 
   * @param labelType the type of label to use for the member metadata
   */
  public void setMemberMetadataLabelType(String labelType)
    throws IllegalArgumentException {
    if (!isSupportedMemberMetadataLabelType(labelType)) {
      throw new IllegalArgumentException("Unsupported member metadata label type specified");
    }
    for (int nLevel = 0; nLevel < m_memberMetadataLabelTypes.length; nLevel++) {
      m_memberMetadataLabelTypes[nLevel] = labelType;
    }
  }

  /**
   * Set the type of label to use for the member metadata.
   * The label value is applied to the specified edge. 
   * 
   * @param memberEdge the edge
   * @param labelType the type of label to use for the member metadata
   */
  public void setMemberMetadataLabelType(int memberEdge, String labelType)
    throws IllegalArgumentException {
    // Valid edges are 0, 1 and 2, matching the indexes of the three-element label arrays.
    if (!_isEdgeValid(memberEdge)) {
      throw new IllegalArgumentException("Invalid edge for member metadata label type");
    }
    if (!isSupportedMemberMetadataLabelType(labelType)) {
      throw new IllegalArgumentException("Unsupported member metadata label type specified");
    }
    // Changes only this edge. The no-argument getter then returns null unless the other edges hold
    // the same value.
    m_memberMetadataLabelTypes[memberEdge] = labelType;
  }

  /**
   * Returns the member metadata label type.
   * 
   * @param memberEdge the member edge
   *
   * @return the member metadata label type
   */
  public String getMemberMetadataLabelType(int memberEdge)
    throws IllegalArgumentException {
    if (!_isEdgeValid(memberEdge)) {
      throw new IllegalArgumentException("Invalid edge for member metadata label type");
    }
    return m_memberMetadataLabelTypes[memberEdge];
  }

  /**
   * Set the type of label to use for the layer metadata.
   * The label value is applied to the specified edge. 
   * 
   * @param layerEdge the edge
   * @param labelType the type of label to use for the layer metadata
   */
  public void setLayerMetadataLabelType(int layerEdge, String labelType)
    throws IllegalArgumentException {
    if (!_isEdgeValid(layerEdge)) {
      throw new IllegalArgumentException("Invalid edge for layer metadata label type");
    }
    if (!isSupportedLayerMetadataLabelType(labelType)) {
      throw new IllegalArgumentException("Unsupported layer metadata label type specified");
    }
    m_layerMetadataLabelTypes[layerEdge] = labelType;
  }

  /**
   * Returns the layer metadata label type.
   * 
   * @param layerEdge the layer edge
   *
   * @return the layer metadata label type
   */
  public String getLayerMetadataLabelType(int layerEdge)
    throws IllegalArgumentException {
    if (!_isEdgeValid(layerEdge)) {
      throw new IllegalArgumentException("Invalid edge for member metadata label type");
    }
    return m_layerMetadataLabelTypes[layerEdge];
  }

  /**
   * Sets the output stream destination for the ASCII-delimited data.
   *
   * @param output the output stream destination for the ASCII-delimited data
   */
  public void setOutput(PrintWriter output) throws IllegalArgumentException {
    if (null == output) {
      throw new IllegalArgumentException("Invalid output object specified");
    }
    m_output = output;
  }

  /**
   * Sets the view format object to use when exporting the data values.
   *
   * @param viewFormat the view format object to use when exporting the data values
   */
  public void setViewFormat(ViewFormat viewFormat) {
    m_viewFormat = viewFormat;
  }

  /**
   * Sets the title to prepend to the exported data.
   * 
   * @param exportTitle the title to prepend to the exported data
   */
  public void setExportTitle(String exportTitle) {
    m_exportTitle = exportTitle;
  }

  /**
   * Sets the subtitle to prepend to the exported data.
   * 
   * @param exportSubtitle the subtitle to prepend to the exported data
   */
  public void setExportSubtitle(String exportSubtitle) {
    m_exportSubtitle = exportSubtitle;
  }

  /**
   * Sets the footnote to append to the exported data.
   * 
   * @param exportFootnote the footnote to append to the exported data
   */
  public void setExportFootnote(String exportFootnote) {
    m_exportFootnote = exportFootnote;
  }

  /**
   * Serializes the contents of the data access object to ASCII-delimited data.
   */
  protected void exportCubeDataAccess() throws Exception {
    // Local data
    int nColGroupNum                = -1;
    int nRowGroupNum                = -1;
    int nColGroupExtent             = -1;
    int nRowGroupExtent             = -1;
    int nColExtent                  = -1;
    int nRowExtent                  = -1;
    int nCol                        = -1;
    int nRow                        = -1;
    String strHeaderCellData        = null;
    String strDataBodyCellData      = null;
    
    // Obtain the vertical and horizontal edge data extents (edge 0 is the column edge, edge 1 the row edge)
    nColExtent = m_dataAccess.getEdgeExtent(0);
    nRowExtent = m_dataAccess.getEdgeExtent(1);
    
    // Determine the number of layers/groups in the view
    nColGroupExtent = m_dataAccess.getLayerCount(0);
    nRowGroupExtent = m_dataAccess.getLayerCount(1);
    
    // Writes one output line per column layer, so a view with two column layers gets two header
    // lines before any data row.
    for (nColGroupNum=0;nColGroupNum<nColGroupExtent;nColGroupNum++) {
      // Process the column headers
      String strDataBufferedRow = new String();
      // Pads one empty quoted cell per row layer, so column labels sit above the data columns and
      // not above the row headers. With 2 row layers and 3 columns in CSV, a header line reads
      // "","","C0","C1","C2".
      for (nRowGroupNum=0;nRowGroupNum<nRowGroupExtent;nRowGroupNum++) {
        // Empty cell above each row header layer
        strDataBufferedRow = appendOutputData(strDataBufferedRow, "", true);
      }
      for (nCol=0;nCol<nColExtent;nCol++) {
        // getHeaderCellData replaces a null label with "ERROR", so every column position yields a
        // cell and the columns stay aligned.
        strHeaderCellData = getHeaderCellData(0, nColGroupNum, nCol);
        if (strHeaderCellData != null) {
          // No delimiter follows the last column, so header and data lines carry no trailing
          // separator.
          strDataBufferedRow = appendOutputData(strDataBufferedRow, strHeaderCellData, nCol != (nColExtent - 1));
        }
      }
      m_output.println(strDataBufferedRow);
    }
    
    // Writes one line per row position. Each row header cell is always followed by a delimiter,
    // then the data values come in column order.
    for (nRow=0;nRow<nRowExtent;nRow++) {
      String strDataBufferedRow = new String();
      
      // Process row headers for each row layer
      for (nRowGroupNum=0;nRowGroupNum<nRowGroupExtent;nRowGroupNum++) {
        strHeaderCellData = getHeaderCellData(1, nRowGroupNum, nRow);
        if (strHeaderCellData != null) {
          strDataBufferedRow = appendOutputData(strDataBufferedRow, strHeaderCellData, true);
        }
      }
      
      // Process the current row
      for (nCol=0;nCol<nColExtent;nCol++) {
        // Row position first, column position second, matching the order passed to getValue.
        strDataBodyCellData = getDataBodyCellData(nRow, nCol);
        if (strDataBodyCellData != null) {
          strDataBufferedRow = appendOutputData(strDataBufferedRow, strDataBodyCellData, nCol != (nColExtent - 1));
        }
      }
      m_output.println(strDataBufferedRow);
    }
  }

  /**
   * Prepends the title to the export data.
   */
  protected void exportTitle() {
    // Local data
    String strTitle = null;
    
    strTitle = getExportTitle();
    if (strTitle != null && strTitle.length() > 0) {
      // The title is written as it is, not quoted like cells, followed by one delimiter. A title
      // of Sales becomes Sales, in CSV. A null or empty title writes no line at all.
      if (m_exportFormat.equals(EXPORT_FORMAT_CSV)) {
        strTitle = strTitle + ",";
      } else if (m_exportFormat.equals(EXPORT_FORMAT_TAB_DELIMITED)) {
        strTitle = strTitle + "\t";
      }
      m_output.println(strTitle);
    }
  }

  /**
   * Prepends the subtitle to the export data.
   */
  protected void exportSubtitle() {
    // Local data
    String strSubtitle = null;
    
    strSubtitle = getExportSubtitle();
    if (strSubtitle != null && strSubtitle.length() > 0) {
      // Same rule as the title: unquoted text plus one delimiter, and no line for a null or empty
      // subtitle.
      if (m_exportFormat.equals(EXPORT_FORMAT_CSV)) {
        strSubtitle = strSubtitle + ",";
      } else if (m_exportFormat.equals(EXPORT_FORMAT_TAB_DELIMITED)) {
        strSubtitle = strSubtitle + "\t";
      }
      m_output.println(strSubtitle);
    }
  }

  /**
   * Appends the footnote to the export data.
   */
  protected void exportFootnote() {
    // Local data
    String strFootnote = null;
    
    strFootnote = getExportFootnote();
    if (strFootnote != null && strFootnote.length() > 0) {
      if (m_exportFormat.equals(EXPORT_FORMAT_CSV)) {
        strFootnote = strFootnote + ",";
      } else if (m_exportFormat.equals(EXPORT_FORMAT_TAB_DELIMITED)) {
        strFootnote = strFootnote + "\t";
      }
      // A line holding one space separates the footnote from the body. Both lines are omitted when
      // the footnote is null or empty.
      m_output.println(" ");
      m_output.println(strFootnote);
    }
  }

  /**
   * Serializes the data access current page contents to ASCII-delimited data.
   */
  protected void exportPage() throws Exception {
    // Prepend title and subtitle
    exportTitle();
    // Per page, the output order is title, subtitle, page dimension line, body, then footnote.
    exportSubtitle();
    
    // Export the page dimension info
    exportPagingControlInfo();
    
    // Export the page data
    if (m_dataAccess instanceof CubeDataAccess) {
      exportCubeDataAccess();
      exportFootnote();
    } else if (m_dataAccess instanceof RelationalDataAccess) {
      exportRelationalDataAccess();
      exportFootnote();
    } else {
      // Reached only after the title, subtitle and page line have been written, so those lines
      // remain in the output when this is thrown.
      throw new IllegalArgumentException("Invalid data access specified. Expected CubeDataAccess or RelationalDataAccess");
    }
  }

  /**
   * Serializes the page dimension information to ASCII-delimited data.
   */
  protected void exportPagingControlInfo() throws Exception {
    // Local data
    int         nEdge                 = -1;
    int[]       aCurrentPageHPos      = null;
    String      strLayerMetadata      = null;
    String      strMemberMetadata     = null;

    // Initialize the output buffered row
    String strDataBufferedRow = new String();

    // Determine if the page dimension (edge 2) is being projected
    if (m_dataAccess.getLayerCount(2) == 0) {
      // Nothing to export
      return;
    }
    
    // Obtain the current paging dimension HPos
    aCurrentPageHPos = m_dataAccess.getEdgeCurrentHPos(2);

    // Obtain the paging information for each paging dimension by projected layer
    for (nEdge = 0; nEdge < aCurrentPageHPos.length; nEdge++) {
      // The loop index walks the layers of the page edge, one per entry of the current hPos.
      // Labels here always use the edge-2 label types, whatever the other edges use.
      strLayerMetadata = (String)m_dataAccess.getLayerMetadata(2,
                                                               nEdge, m_layerMetadataLabelTypes[2]);
      // A layer whose label is null is skipped entirely, member value included.
      if (strLayerMetadata != null) {
        strDataBufferedRow = appendOutputData(strDataBufferedRow, strLayerMetadata, true);
        strMemberMetadata = (String)m_dataAccess.getMemberMetadata(2,
                                                                   aCurrentPageHPos,
                                                                   nEdge,
                                                                   aCurrentPageHPos[nEdge],
                                                                   m_memberMetadataLabelTypes[2]);
        if (strMemberMetadata != null) {
          strDataBufferedRow = appendOutputData(strDataBufferedRow, strMemberMetadata, true);
        }
        // Don't append the final delimiter when we are at the last layer on the edge
        boolean boolAppendDelimiter = nEdge != (aCurrentPageHPos.length - 1);
        // Each written layer ends with a quoted single-space spacer cell. With two layers in CSV
        // the line reads "L0","M0"," ","L1","M1"," ".
        strDataBufferedRow = appendOutputData(strDataBufferedRow, " ", boolAppendDelimiter);
      }
    }
    // Flush any data remaining in the output buffered row
    m_output.println(strDataBufferedRow);
  }

  /**
   * Serializes the contents of the data access object to ASCII-delimited data.
   */
  protected void exportRelationalDataAccess() throws Exception {
    // Local data
    int nLayerFromColumnNumber      = -1;
    int nLayerFromRowNumber         = -1;
    int nColumnNumber               = -1;
    int nRowNumber                  = -1;
    int nColumnCount                = -1;
    int nRowCount                   = -1;
    int nColExtent                  = -1;
    int nRowExtent                  = -1;
    String strHeaderCellData        = null;
    String strDataBodyCellData      = null;
    
    // Obtain the vertical and horizontal edge data extents (edge 0 is the column edge, edge 1 the row edge)
    nColExtent = m_dataAccess.getEdgeExtent(0);
    nRowExtent = m_dataAccess.getEdgeExtent(1);

    // Determine the number of layers/groups in the view
    nColumnCount = m_dataAccess.getLayerCount(0);
    nRowCount = m_dataAccess.getLayerCount(1);

    // Initialize the output buffered row with an empty column to accomodate the row header.
    String strDataBufferedRow = appendOutputData(new String(), "", true);

    // Process the header metadata labels on the Column edge
    for (nColumnNumber=0;nColumnNumber<nColExtent;nColumnNumber++) {
      // One header label is written per column position. The leading empty cell aligns them with
      // the data columns, since each data row begins with exactly one row header cell.
      strHeaderCellData = getHeaderCellData(0, nColumnNumber, 0);
      if (strHeaderCellData != null) {
        boolean boolAppendDelimiter = nColumnNumber != (nColExtent - 1);
        strDataBufferedRow = appendOutputData(strDataBufferedRow, strHeaderCellData, boolAppendDelimiter);
      }
    }
    m_output.println(strDataBufferedRow);

    // Process the row header metadata and the body text (member name 
    // metadata and the data values)
    for (nRowNumber=0;nRowNumber<nRowExtent;nRowNumber++) {
      // Each data row starts from an empty buffer. The header line buffer is not carried over.
      strDataBufferedRow = new String();
      
      // Process the row header
      strHeaderCellData = getHeaderCellData(1, nRowNumber, 0);
      if (strHeaderCellData != null) {
        strDataBufferedRow = appendOutputData(strDataBufferedRow, strHeaderCellData, true);
      }
      
      // Process the data for each column in the row
      for (nColumnNumber=0;nColumnNumber<nColExtent;nColumnNumber++) {
        strDataBodyCellData = getDataBodyCellData(nRowNumber, nColumnNumber);
        if (strDataBodyCellData != null) {
          boolean boolAppendDelimiter = nColumnNumber != (nColExtent - 1);
          strDataBufferedRow = appendOutputData(strDataBufferedRow, strDataBodyCellData, boolAppendDelimiter);
        }
      }
      
      // Output the current row
      m_output.println(strDataBufferedRow);
    }
  }

  /**
   * Appends the output data. Constructs a string of output data consisting of the 
   * specified cell data and the delimiter to be written to the print stream.
   * 
   * @return the constructed string
   */ 
  private String appendOutputData(String strDataBufferedRow, String strCellData, boolean appendoutputDelimiter) {
    // A null buffer is passed back as null rather than started afresh.
    if (null == strDataBufferedRow) {
      return null;
    }
    
    // A null cell is written as the quoted text ERROR, so the row keeps its column count.
    if (null == strCellData) {
      strCellData = "ERROR";
    }
    if (0 == strDataBufferedRow.length()) {
      strDataBufferedRow = encodeCellData(strCellData);
    } else {
      strDataBufferedRow = strDataBufferedRow + encodeCellData(strCellData);
    }
    // Appending "b" with a delimiter to "a", in CSV gives "a","b",. Without the delimiter it gives
    // "a","b".
    if (appendoutputDelimiter) {
      // Comma for CSV, tab for tab-delimited. Cells are quoted in both formats.
      if (m_exportFormat.equals(EXPORT_FORMAT_CSV)) {
        strDataBufferedRow = strDataBufferedRow + ",";
      } else if (m_exportFormat.equals(EXPORT_FORMAT_TAB_DELIMITED)) {
        strDataBufferedRow = strDataBufferedRow + "\t";
      }
    }
    
    return strDataBufferedRow;
  }

  /**
   * Encodes the cell data. Returns the cell data as a string delimited by quotes,
   * with embedded quotes doubled.
   * 
   * @return the encoded cell data
   */ 
  private String encodeCellData(String strCellData) {
    // Wraps the value in double quotes and doubles embedded quotes, so say "hi" becomes "say
    // ""hi""".
    return "\"" + strCellData.replace("\"", "\"\"") + "\"";
  }

  /**
   * Get the header cell data at the specified header position. 
   * 
   * @return the header cell data at the specified header position
   */ 
  private String getHeaderCellData(int nEdge, int nGroup, int nLayer) throws Exception {
    // Local data
    Object strCellData = null;
    
    // Obtain the metadata values
    strCellData = m_dataAccess.getMemberMetadata(nEdge,
                                                 nGroup,
                                                 nLayer,
                                                 m_memberMetadataLabelTypes[nEdge]);

    // Null metadata becomes ERROR. Any other object is written through toString.
    if (null == strCellData) {
      strCellData = new String("ERROR");
    }
    return strCellData.toString();
  }

  /**
   * Get the data body cell value at the specified data position. 
   * 
   * @return the data body cell value at the specified data position
   */ 
  private String getDataBodyCellData(int nHorizontalDataPosition, int nDataGroup) throws Exception {
    // Local data
    Object oData = null;
    String strCellData = null;

    // Obtain the data value
    oData = m_dataAccess.getValue(nHorizontalDataPosition,
                                  nDataGroup,
                                  m_dataType);

    // A null value becomes an empty cell, which is written as "".
    if (null == oData) {
      oData = new String("");
    }
    if (m_viewFormat != null) {
      // String values bypass the ViewFormat and are written as they are. Other values are
      // formatted by it only when one is set, and otherwise use toString.
      if (oData instanceof String) {
        // Assume the String data contains what 
        // is desired to be displayed to the user
        strCellData = oData.toString();
      } else {
        strCellData = m_viewFormat.ObjectToString(oData);
      }
    } else {
      strCellData = oData.toString();
    }
    return strCellData;
  }

  /**
   * Returns true if edge is a valid edge value, or false otherwise.
   * 
   * @return boolean
   */ 
  private boolean _isEdgeValid(int nEdge) {
    // Valid edges: 0 (column), 1 (row), 2 (page)
    return (nEdge == 0 ||
            nEdge == 1 ||
            nEdge == 2);
  }

    /**
     * Indicates that data changed.
     *
     * @param event data changed event object
     */
    public void viewDataChanged(DataChangedEvent event) {

        // Keeps m_dataAccess pointing at the object the director reports, so later reads during
        // export() use it. A null data access in the event makes setDataAccess throw
        // IllegalArgumentException.
        setDataAccess(event.getDataAccess());
    }

    /**
     * Indicates that data is available. Implements
     * DataDirectorListener.viewDataAvailable interface method.
     *
     * @param event data available event object
     */
    public void viewDataAvailable(DataAvailableEvent event) {
    }

    /**
     * Indicates data is now available. Implements
     * DataDirectorListener.waitDataAvailable interface method.
     *
     * @param event wait data available event object
     */
    public void waitDataAvailable(WaitDataAvailableEvent event) {
    }

}
