package oracle.dss.gridView;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;
import javax.swing.event.EventListenerList;

import oracle.dss.crosstab.EdgeTreeModel;
import oracle.dss.crosstab.EdgeTreeNode;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.dss.dataView.ExportableGraph;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.FormattedText;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

/**
 * Exports a grid view to HTML that Excel opens as a workbook: each sheet is an HTML table of
 * the view's column headers, row headers and data cells, with the view's styles as CSS.
 * <p>
 * The pages of the page edge are exported as the page range says (0 all pages, 1 the current
 * page, 2 the pages of the page list), all on one sheet (pages per sheet 0) or one page a sheet
 * (pages per sheet 1). Dependent exports, such as further worksheets, add their own sheets.
 * A workbook of several sheets, and any graph or formatted text image, is written as a main file
 * with its supporting files in a folder beside it, named after the main file ("export_files").
 * <p>
 * The main file goes to the print writer when one is set; else by the output mode: 1 to a file
 * under the path, 2 into a zip written to the output stream, 3 to the storage callback.
 * Supporting files go into the same zip, or by the temp file output mode (3 the storage
 * callback, else files under the path).
 * <p>
 * Subclasses write the headers of their kind of view; this class writes the rest.
 */
public abstract class GridViewExcelHTMLExport
{
    public GridViewExcelHTMLExport(Locale locale, ErrorHandler eh)
    {
        m_locale = locale;
        // m_eh is never null, because a missing handler is replaced by a default one.
        m_eh = (eh != null) ? eh : new DefaultErrorHandler();
    }

    public GridViewExcelHTMLExport(GridViewCommon gridView)
    {
        this(gridView.getLocale(), gridView.getErrorHandler());
        m_gridView = gridView;
    }

    // ------------------------------------------------------------------ options

    public void setPath(String path)
    {
        m_path = path;
    }

    public void setFileName(String fileName)
    {
        m_fileName = fileName;
    }

    /**
     * 0 exports all pages, 1 the current page, 2 the pages of the page list.
     */
    public void setExportPageRange(int range)
    {
        m_exportPageRange = range;
    }

    public int getExportPageRange()
    {
        return m_exportPageRange;
    }

    /**
     * The pages exported for page range 2, each given by its hPos (an int[]) on the page edge.
     */
    public void setExportPageList(List pageList)
    {
        m_exportPageList = pageList;
    }

    /**
     * 0 puts all pages on one sheet, 1 puts each page on a sheet of its own.
     */
    public void setPagesPerSheet(int pagesPerSheet)
    {
        m_pagesPerSheet = pagesPerSheet;
    }

    public int getPagesPerSheet()
    {
        return m_pagesPerSheet;
    }

    /**
     * The name of the folder, beside the main file, that holds the supporting files of the last
     * export ("export_files" for "export.htm").
     */
    public String getSubdirectoryName()
    {
        return m_filesFolder;
    }

    public void setPrintWriter(PrintWriter printWriter)
    {
        m_printWriter = printWriter;
    }

    public void setOutputStream(OutputStream stream)
    {
        m_outputStream = stream;
    }

    public void setCharacterEncoding(String characterEncoding)
    {
        m_characterEncoding = characterEncoding;
    }

    /**
     * The URI under which the files written to the path are read; getMainURL starts with it.
     */
    public void setBaseURI(String uri)
    {
        m_baseURI = uri;
    }

    public void setOutputMode(int mode)
    {
        m_outputMode = mode;
    }

    public int getOutputMode()
    {
        return m_outputMode;
    }

    public void setTempFileOutputMode(int mode)
    {
        m_tempFileOutputMode = mode;
    }

    public int getTempFileOutputMode()
    {
        return m_tempFileOutputMode;
    }

    public void setStorageCallback(StorageCallback callback)
    {
        m_storageCallback = callback;
    }

    /**
     * The URL of the main file written by the last export, or null when it went to a writer
     * or a stream.
     */
    public String getMainURL()
    {
        return m_mainURL;
    }

    /**
     * Providers of the exports that follow this one's sheets, one a sheet.
     */
    public void setDependentExports(GridViewExcelHTMLExportProvider[] providers)
    {
        m_dependentExports = providers;
    }

    /**
     * Whether the graph follows the grid's page; if not, it is exported once, with the first page.
     */
    public void setViewsLinked(boolean linked)
    {
        m_bViewsLinked = linked;
    }

    /**
     * The sheets' names: the first for this export's sheet, the others for the dependent exports.
     */
    public void setWorksheetLabels(String[] labels)
    {
        m_worksheetLabels = labels;
    }

    /**
     * Leaves out the rows whose header labels repeat those of a row already exported.
     */
    public void setExcludeDuplicateRows(boolean exclude)
    {
        m_bExcludeDuplicateRows = exclude;
    }

    /**
     * Leaves out the columns whose header labels repeat those of a column already exported.
     */
    public void setExcludeDuplicateColumns(boolean exclude)
    {
        m_bExcludeDuplicateColumns = exclude;
    }

    /**
     * When enabled, cells are written with their class styles only, without asking the style
     * managers for each cell's own style.
     */
    public void setPerformanceOptimizationEnabled(boolean enabled)
    {
        m_bPerformanceOptimization = enabled;
    }

    public void setExportableGraph(ExportableGraph graph)
    {
        m_graph = graph;
    }

    /**
     * 0 puts the graph before the grid, 1 after it.
     */
    public void setGraphPositionOnPage(int position)
    {
        m_graphPosition = position;
    }

    /**
     * Text written as an image on each page: slot 0 before the views (the title), slot 1 after
     * them (the text area).
     */
    public void setFormattedText(int slot, FormattedText text)
    {
        if (slot >= 0 && slot < m_formattedText.length)
            m_formattedText[slot] = text;
    }

    /**
     * A bit mask of the views exported: 1 and 2 the grid, 4 the graph.
     */
    public void setViewTypeExported(int type)
    {
        m_viewTypeExported = type;
    }

    public int getViewTypeExported()
    {
        return m_viewTypeExported;
    }

    public void addExportProgressListener(ExportProgressListener listener)
    {
        m_listenerList.add(ExportProgressListener.class, listener);
    }

    public void removeExportProgressListener(ExportProgressListener listener)
    {
        m_listenerList.remove(ExportProgressListener.class, listener);
    }

    /**
     * Stops a running export; nothing is written.
     */
    public synchronized void cancel()
    {
        m_bCancelled = true;
    }

    // ------------------------------------------------------------------ export

    /**
     * Exports the view's pages, and the sheets of the dependent exports.
     */
    public void export() throws Exception
    {
        m_bCancelled = false;
        m_mainURL = null;
        m_supportingFiles = new LinkedHashMap();
        String fileName = (m_fileName != null) ? m_fileName : "export.htm";
        int dot = fileName.lastIndexOf('.');
        // The folder takes the file name up to its last dot: "report.htm" gives "report_files",
        // "report" gives "report_files", ".htm" gives ".htm_files".
        m_filesFolder = ((dot > 0) ? fileName.substring(0, dot) : fileName) + "_files";

        List sheets = new ArrayList();
        int dependents = (m_dependentExports != null) ? m_dependentExports.length : 0;
        // This view's sheets come first, so the dependents' sheets follow them in the workbook.
        exportSheets(sheets, dependents);
        for (int i = 0; i < dependents && !m_bCancelled; i++)
        {
            GridViewExcelHTMLExportProvider provider = m_dependentExports[i];
            if (provider == null)
                continue;
            Map args = new HashMap();
            // The provider receives the index of the dependent under "D_E_I".
            args.put("D_E_I", Integer.valueOf(i));
            GridViewExcelHTMLExport dependent = provider.getGridViewExcelHTMLExport(args);
            if (dependent == null)
                continue;
            try
            {
                // the dependent writes its current page into this export's files
                dependent.m_supportingFiles = m_supportingFiles;
                dependent.m_filesFolder = m_filesFolder;
                // The dependent shares this export's file map, folder and counter, so its image
                // names continue the numbering and cannot collide with ours.
                dependent.m_fileIndex = m_fileIndex;
                // A dependent always exports only its current page, onto a single sheet.
                dependent.m_exportPageRange = 1;
                dependent.m_pagesPerSheet = 0;
                List depSheets = new ArrayList();
                dependent.exportSheets(depSheets, 0);
                // The counter is taken back, so the next dependent goes on from the last file
                // written.
                m_fileIndex = dependent.m_fileIndex;
                // Label 0 belongs to this export's sheet, so dependent i takes label i + 1.
                String label = worksheetLabel(i + 1);
                for (Iterator it = depSheets.iterator(); it.hasNext();)
                {
                    String[] sheet = (String[])it.next();
                    if (label != null)
                        sheet[0] = label;
                    sheets.add(sheet);
                }
            }
            finally
            {
                // The dependent is released even when its export throws.
                provider.releaseGridViewExcelHTMLExport(dependent);
            }
            // Reports the sheets done so far against those sheets plus one for each dependent
            // still to run.
            fireExportProgress(sheets.size(), sheets.size() + dependents - i - 1, 100);
        }
        // A cancelled export writes nothing at all, not even the sheets already built.
        if (m_bCancelled)
            return;
        deliver(fileName, sheets);
    }

    /**
     * Export initialization, before the pages are exported.
     */
    protected void init() throws EdgeOutOfRangeException, FileNotFoundException, Exception
    {
        if (m_gridView != null)
        {
            m_headerStyleMgr = m_gridView.getGridViewHeaderStyleManager();
            m_databodyStyleMgr = m_gridView.getGridViewDatabodyStyleManager();
        }
        m_styleList = new ArrayList();
        populateStyleList(m_gridView);
    }

    /**
     * Exports this view's pages as sheets: {name, body, style rules} each.
     */
    private void exportSheets(List sheets, int dependents) throws Exception
    {
        init();
        List pages = getPagesToExport();
        DataDirector dd = (m_gridView != null) ? m_gridView.getModel().getDataDirector() : null;
        int[] savedPage = null;
        // getPagesToExport never returns an empty list, so get(0) is safe; a lone null means the
        // current page, which needs no saving.
        if (pages.size() > 1 || pages.get(0) != null)
            savedPage = getModelDataAccess().getEdgeCurrentHPos(DataAccess.PAGE_EDGE);
        int total = pages.size() + dependents;
        // With all pages on one sheet, the page edge counts as a single unit of progress.
        if (m_pagesPerSheet == 0)
            total = 1 + dependents;
        try
        {
            String[] sheet = null;
            for (int p = 0; p < pages.size() && !m_bCancelled; p++)
            {
                Object page = pages.get(p);
                // A null page leaves the page edge as it is.
                if (page instanceof Integer)
                    dd.changeEdgeCurrentSlice(DataAccess.PAGE_EDGE, ((Integer)page).intValue());
                else if (page instanceof int[])
                    dd.changeEdgeCurrentHPos(DataAccess.PAGE_EDGE, (int[])page, ((int[])page).length - 1);
                // The first page opens a sheet; after that, a new sheet is opened only when each
                // page gets its own.
                if (sheet == null || m_pagesPerSheet == 1)
                {
                    // The style rules are taken when the sheet is created, after init has rebuilt
                    // m_styleList.
                    sheet = new String[] {sheetName(sheets.size(), page), "", styleRules()};
                    sheets.add(sheet);
                }
                // The buffer restarts from the sheet's body, so pages that share a sheet are
                // appended one after another.
                m_html = new StringBuffer(sheet[1]);
                m_nPage = p;
                m_nTotalPages = total;
                // A page label is written only when several pages share one sheet.
                if (pages.size() > 1 && m_pagesPerSheet == 0)
                    out("<p class=\"" + getStyleClass("bibpage") + "\">" + filterChars(pageLabel()) + "</p>\n");
                exportPage(p == 0);
                sheet[1] = m_html.toString();
                fireExportProgress((m_pagesPerSheet == 0) ? 0 : p + 1, total, 100);
            }
            if (m_pagesPerSheet == 0)
                fireExportProgress(1, total, 100);
        }
        finally
        {
            // Restores the page the view showed before, even when the export fails or is
            // cancelled.
            if (savedPage != null)
                dd.changeEdgeCurrentHPos(DataAccess.PAGE_EDGE, savedPage, savedPage.length - 1);
            // out can only be used during exportSheets; at any other time m_html is null.
            m_html = null;
        }
    }

    /**
     * The pages to export: null for the current page, an Integer slice, or an int[] hPos.
     */
    private List getPagesToExport() throws Exception
    {
        List pages = new ArrayList();
        DataAccess da = getModelDataAccess();
        // Pages are listed only when the data has a page edge and the range is not "current page".
        if (da != null && da.getEdgeCount() > DataAccess.PAGE_EDGE && m_exportPageRange != 1)
        {
            if (m_exportPageRange == 0)
            {
                int extent = da.getEdgeExtent(DataAccess.PAGE_EDGE);
                for (int s = 0; s < extent; s++)
                    pages.add(Integer.valueOf(s));
            }
            else if (m_exportPageList != null)
            {
                for (Iterator it = m_exportPageList.iterator(); it.hasNext();)
                {
                    Object hPos = it.next();
                    // Entries that are not int[] or that are empty are skipped.
                    if (hPos instanceof int[] && ((int[])hPos).length > 0)
                        pages.add(hPos);
                }
            }
        }
        if (pages.isEmpty())
            pages.add(null);
        return pages;
    }

    private DataAccess getModelDataAccess()
    {
        return (m_gridView != null) ? m_gridView.getModel().getDataAccess() : null;
    }

    /**
     * Writes one page: the title, the graph and grid in their order, and the text area.
     */
    private void exportPage(boolean firstPage) throws Exception
    {
        exportFormattedText(0);
        // Bits 1 and 2 select the grid and bit 4 the graph; the default of 255 exports every view.
        boolean bGrid = m_gridView != null && (m_viewTypeExported & 3) != 0;
        // An unlinked graph goes out once only, with the first page.
        boolean bGraph = m_graph != null && (m_viewTypeExported & 4) != 0 && (m_bViewsLinked || firstPage);
        if (bGraph && m_graphPosition == 0)
            exportGraph();
        if (bGrid)
            exportGrid();
        if (bGraph && m_graphPosition != 0)
            exportGraph();
        exportFormattedText(1);
    }

    /**
     * Writes the grid of the current page as a table.
     */
    protected void exportGrid() throws Exception
    {
        DataAccess da = getModelDataAccess();
        int rows = da.getEdgeExtent(DataAccess.ROW_EDGE);
        int cols = da.getEdgeExtent(DataAccess.COLUMN_EDGE);
        int headerRows = getColumnHeaderRowCount();
        int headerCols = getRowHeaderColumnCount();
        int rowLayers = da.getLayerCount(DataAccess.ROW_EDGE);

        // columns whose headers repeat an earlier column's are left out
        m_excludedColumns = new HashSet();
        if (m_bExcludeDuplicateColumns)
        {
            // The recorded slices are cleared before the column pass, so earlier pages do not mark
            // this page's columns as repeats.
            clearSlices();
            int colLayers = da.getLayerCount(DataAccess.COLUMN_EDGE);
            for (int c = 0; c < cols; c++)
            {
                if (isExportHeaderSliceProcessed(DataAccess.COLUMN_EDGE, colLayers, c))
                    m_excludedColumns.add(Integer.valueOf(c));
            }
        }
        // Cleared again so the row check does not match rows against recorded column slices.
        clearSlices();

        out("<table x:str border=1 cellpadding=0 cellspacing=0 style='border-collapse:collapse'>\n");
        for (int layer = 0; layer < headerRows; layer++)
        {
            out("  <tr>\n");
            if (layer == 0 && headerCols > 0)
            {
                // The corner cell is written only in the first header row, spanning every header
                // row and header column.
                out("    <td class=\"" + getStyleClass("bibcorner") + "\"" + span("colspan", headerCols)
                    + span("rowspan", headerRows) + "></td>\n");
            }
            // the headers of each run of exported columns
            for (int c = 0; c < cols;)
            {
                // Headers are written in runs of consecutive kept columns: with 5 columns and
                // column 2 left out, the runs are 0–1 and 3–4.
                if (m_excludedColumns.contains(Integer.valueOf(c)))
                {
                    c++;
                    continue;
                }
                int end = c;
                while (end + 1 < cols && !m_excludedColumns.contains(Integer.valueOf(end + 1)))
                    end++;
                exportColumnHeaderRow(layer, c, end);
                c = end + 1;
            }
            out("  </tr>\n");
        }

        if (m_bExcludeDuplicateRows && headerCols > 0 && !isOutline())
        {
            // the row headers of the rows left are gathered in the row edge tree, which writes
            // them with their data
            List kept = new ArrayList();
            for (int r = 0; r < rows; r++)
            {
                // isExportHeaderSliceProcessed records each new slice, so it must be called
                // exactly once per row, in row order.
                if (!isExportHeaderSliceProcessed(DataAccess.ROW_EDGE, rowLayers, r))
                    kept.add(Integer.valueOf(r));
            }
            Object[] treeNodes = new Object[rowLayers + 1];
            int[] rootExtent = new int[rowLayers + 1];
            // The tree model is reset so each grid builds its row tree from an empty model.
            setDefaultTreeModelExport(null);
            // The first and last kept rows bound the tree; -1 means no row is kept, and the loop
            // below then never runs.
            int first = kept.isEmpty() ? -1 : ((Integer)kept.get(0)).intValue();
            int last = kept.isEmpty() ? -1 : ((Integer)kept.get(kept.size() - 1)).intValue();
            for (int i = 0; i < kept.size() && !m_bCancelled; i++)
            {
                int r = ((Integer)kept.get(i)).intValue();
                buildTreeNodes(DataAccess.ROW_EDGE, r, first, last, 0, cols - 1, rowLayers, treeNodes, rootExtent);
                rowDone(i, kept.size());
            }
        }
        else
        {
            for (int r = 0; r < rows && !m_bCancelled; r++)
            {
                if (m_bExcludeDuplicateRows && isExportHeaderSliceProcessed(DataAccess.ROW_EDGE, rowLayers, r))
                    continue;
                out("  <tr>\n");
                if (headerCols > 0)
                    exportRowHeaderRow(r, 0, rows - 1, rowLayers);
                exportDatabodyRow(r, 0, cols - 1);
                out("  </tr>\n");
                rowDone(r, rows);
            }
        }
        out("</table>\n");
    }

    private void rowDone(int row, int rows)
    {
        // Progress is reported about every tenth of the rows. For 25 rows the step is 2, so it
        // fires after rows 2, 4 up to 24, at 8%, 16% and so on to 96%. The last row is never
        // reported here.
        int step = Math.max(1, rows / 10);
        if ((row + 1) % step == 0 && row + 1 < rows)
            fireExportProgress(m_nPage, m_nTotalPages, (row + 1) * 100 / rows);
    }

    private static String span(String name, int n)
    {
        // A span of 1 or less writes no attribute.
        return (n > 1) ? " " + name + "=" + n : "";
    }

    private void clearSlices()
    {
        Hashtable slices = getSlices();
        if (slices != null)
            slices.clear();
    }

    /**
     * Writes the data cells of a row, from startCol to endCol.
     */
    protected void exportDatabodyRow(int yPos, int startCol, int endCol)
        throws RowOutOfRangeException, ColumnOutOfRangeException
    {
        DataAccess da = getModelDataAccess();
        StringBuffer html = new StringBuffer();
        for (int c = startCol; c <= endCol; c++)
        {
            if (m_excludedColumns != null && m_excludedColumns.contains(Integer.valueOf(c)))
                continue;
            Object value = da.getValue(yPos, c, "dataFormatted");
            html.append("    <td class=\"" + getDatabodyStyleClass(yPos, c) + "\"");
            // The style managers are asked for each cell's own style only when performance
            // optimization is off.
            if (!m_bPerformanceOptimization && m_databodyStyleMgr != null)
            {
                ViewStyle style = m_databodyStyleMgr.getDataStyle(m_gridView, value, getClearDatabodyViewStyle(), yPos, c, null);
                if (style != null && style.isAnythingOverridden())
                {
                    CSSStyle cssStyle = convertViewStyleToCSSStyle(style, new DataComponentHandle(9, "Databody", m_gridView, yPos, c));
                    if (cssStyle != null)
                        html.append(" style='" + cssStyle.toInlineString() + "'");
                }
            }
            // the unformatted value lets Excel calculate with a number; it is written when
            // there is no formatted one
            Object unformatted = da.getValue(yPos, c, "dataUnformatted");
            // x:num carries a numeric unformatted value, so Excel can calculate with the cell
            // while showing the formatted text.
            if (unformatted instanceof Number)
                html.append(" x:num=\"" + unformatted + "\"");
            if (value == null)
                value = unformatted;
            html.append(">");
            html.append(cellText(getDatabodyCellValue(value, yPos, c), "exportDatabodyRow"));
            html.append("</td>\n");
        }
        out(html.toString());
    }

    /**
     * The value written in a data cell; subclasses may blank cells the view hides.
     */
    protected Object getDatabodyCellValue(Object value, int row, int column)
        throws RowOutOfRangeException, ColumnOutOfRangeException
    {
        return value;
    }

    /**
     * A cell's content: its text made safe for HTML, no longer than the maximum.
     */
    protected String cellText(Object value, String method)
    {
        if (value == null)
            return "";
        String s = filterChars(value.toString());
        // Text longer than getMaxCellContentLength is cut to that length, and the cut is logged.
        if (s.length() > getMaxCellContentLength())
        {
            s = s.substring(0, getMaxCellContentLength());
            m_eh.log("maximum cell content length exceeded - truncating", this.getClass().getName(), method);
        }
        return s;
    }

    private void exportGraph() throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        m_graph.exportToGIFWithException(bytes);
        String name = addSupportingFile("image", ".gif", bytes.toByteArray());
        out("<p><img src=\"" + name + "\"></p>\n");
    }

    private void exportFormattedText(int slot) throws Exception
    {
        FormattedText text = m_formattedText[slot];
        if (text == null)
            return;
        // The image is always 640 pixels wide; a required height of zero or less writes nothing.
        int width = 640;
        int height = text.getRequiredHeight(width);
        if (height <= 0)
            return;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, width, height);
        text.print(new Dimension(width, height), g);
        g.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        String name = addSupportingFile("text", ".png", bytes.toByteArray());
        out("<p><img src=\"" + name + "\" width=" + width + " height=" + height + "></p>\n");
    }

    private String addSupportingFile(String prefix, String extension, byte[] content)
    {
        // The counter is bumped first, so the first file is 001. Graphs and text images share one
        // count: index 7 gives "image007.gif", and index 1000 is written unpadded as
        // "image1000.gif".
        m_fileIndex++;
        String name = m_filesFolder + "/" + prefix + (m_fileIndex < 10 ? "00" : m_fileIndex < 100 ? "0" : "") + m_fileIndex + extension;
        m_supportingFiles.put(name, content);
        return name;
    }

    private String worksheetLabel(int index)
    {
        if (m_worksheetLabels != null && index < m_worksheetLabels.length)
            return m_worksheetLabels[index];
        return null;
    }

    private String sheetName(int index, Object page) throws Exception
    {
        // Only the first sheet uses label 0; the others are named after their page, or "Sheet"
        // plus their 1-based position.
        String name = (index == 0) ? worksheetLabel(0) : null;
        if (name == null && page != null)
            name = pageLabel();
        if (name == null || name.length() == 0)
            name = "Sheet" + (index + 1);
        return name;
    }

    /**
     * The labels of the current page's members.
     */
    private String pageLabel() throws Exception
    {
        DataAccess da = getModelDataAccess();
        // The label is that of the current slice, so the page must already be set.
        int slice = da.getEdgeCurrentSlice(DataAccess.PAGE_EDGE);
        String labelType = m_gridView.getMemberMetadataLabelType(DataAccess.PAGE_EDGE);
        StringBuffer label = new StringBuffer();
        for (int layer = 0; layer < da.getLayerCount(DataAccess.PAGE_EDGE); layer++)
        {
            Object md = da.getMemberMetadata(DataAccess.PAGE_EDGE, layer, slice, labelType);
            if (md != null)
            {
                if (label.length() > 0)
                    label.append(' ');
                label.append(md);
            }
        }
        return label.toString();
    }

    // ------------------------------------------------------------------ output

    /**
     * Appends HTML to the sheet being exported.
     */
    protected void out(String html)
    {
        m_html.append(html);
    }

    private String styleRules()
    {
        StringBuffer rules = new StringBuffer();
        for (Iterator it = m_styleList.iterator(); it.hasNext();)
        {
            CSSStyle style = (CSSStyle)it.next();
            rules.append(style.toRuleString()).append('\n');
        }
        return rules.toString();
    }

    private String encoding()
    {
        return (m_characterEncoding != null) ? m_characterEncoding : "UTF-8";
    }

    private String documentStart(String styles, String head)
    {
        return "<html xmlns:o=\"urn:schemas-microsoft-com:office:office\"\n"
            + "xmlns:x=\"urn:schemas-microsoft-com:office:excel\"\n"
            + "xmlns=\"http://www.w3.org/TR/REC-html40\">\n<head>\n"
            + "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=" + encoding() + "\">\n"
            + "<meta name=\"ProgId\" content=\"Excel.Sheet\">\n" + head
            + "<style>\n<!--\n" + styles + "-->\n</style>\n</head>\n";
    }

    private static String xmlName(String name)
    {
        // Excel's sheet names are at most 31 characters, without []:*?/\
        String s = name.replaceAll("[\\[\\]:*?/\\\\]", "_");
        if (s.length() > 31)
            s = s.substring(0, 31);
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * Writes the main file and its supporting files where the output modes say.
     */
    private void deliver(String fileName, List sheets) throws Exception
    {
        String main;
        // A single sheet goes inline in the main file; only its images become supporting files.
        if (sheets.size() == 1)
        {
            String[] sheet = (String[])sheets.get(0);
            main = documentStart(sheet[2], "<!--[if gte mso 9]><xml>\n<x:ExcelWorkbook>\n<x:ExcelWorksheets>\n"
                + "<x:ExcelWorksheet>\n<x:Name>" + xmlName(sheet[0]) + "</x:Name>\n</x:ExcelWorksheet>\n"
                + "</x:ExcelWorksheets>\n</x:ExcelWorkbook>\n</xml><![endif]-->\n")
                + "<body>\n" + sheet[1] + "</body>\n</html>\n";
        }
        else
        {
            // a workbook: the main file names the sheets, each sheet is a file of its own
            StringBuffer worksheets = new StringBuffer();
            String first = null;
            for (int i = 0; i < sheets.size(); i++)
            {
                String[] sheet = (String[])sheets.get(i);
                // Sheets are numbered from 1 and padded to three digits: i = 0 gives
                // "sheet001.htm", i = 9 gives "sheet010.htm".
                String name = m_filesFolder + "/sheet" + (i < 9 ? "00" : i < 99 ? "0" : "") + (i + 1) + ".htm";
                if (first == null)
                    first = name;
                // Sheet files sit in the folder, so their link to the main file goes one level up.
                String doc = documentStart(sheet[2], "<link id=\"Main-File\" rel=\"Main-File\" href=\"../" + fileName + "\">\n")
                    + "<body>\n" + sheet[1].replace("<img src=\"" + m_filesFolder + "/", "<img src=\"") + "</body>\n</html>\n";
                m_supportingFiles.put(name, doc.getBytes(encoding()));
                worksheets.append("<x:ExcelWorksheet>\n<x:Name>" + xmlName(sheet[0]) + "</x:Name>\n"
                    + "<x:WorksheetSource HRef=\"" + name + "\"/>\n</x:ExcelWorksheet>\n");
            }
            // The main file has no styles of its own; it lists the sheets and frames the first
            // one.
            main = documentStart("", "<!--[if gte mso 9]><xml>\n<x:ExcelWorkbook>\n<x:ExcelWorksheets>\n"
                + worksheets + "</x:ExcelWorksheets>\n<x:ActiveSheet>0</x:ActiveSheet>\n</x:ExcelWorkbook>\n</xml><![endif]-->\n")
                + "<frameset rows=\"*,39\" border=0 width=0 frameborder=no framespacing=0>\n"
                + "<frame src=\"" + first + "\" name=\"frSheet\">\n</frameset>\n</html>\n";
        }

        // The main file is encoded once, in the same encoding its meta tag declares.
        byte[] mainBytes = main.getBytes(encoding());
        boolean zipped = false;
        // A print writer takes priority over every output mode and leaves getMainURL null, but the
        // supporting files are still written under the temp file output mode.
        if (m_printWriter != null)
        {
            m_printWriter.print(main);
            m_printWriter.flush();
        }
        else if (m_outputMode == 2 && m_outputStream != null)
        {
            ZipOutputStream zip = new ZipOutputStream(m_outputStream);
            zip.putNextEntry(new ZipEntry(fileName));
            zip.write(mainBytes);
            zip.closeEntry();
            for (Iterator it = m_supportingFiles.entrySet().iterator(); it.hasNext();)
            {
                Map.Entry file = (Map.Entry)it.next();
                zip.putNextEntry(new ZipEntry((String)file.getKey()));
                zip.write((byte[])file.getValue());
                zip.closeEntry();
            }
            // The zip is finished but not closed, which leaves the caller's stream open.
            zip.finish();
            zip.flush();
            zipped = true;
        }
        else if (m_outputMode == 3 && m_storageCallback != null)
        {
            // The callback's return value becomes the main URL.
            m_mainURL = m_storageCallback.store(fileName, "application/vnd.ms-excel", mainBytes);
        }
        else
        {
            File file = writeFile(fileName, mainBytes);
            // A base URI is simply prefixed to the file name; without one, the URL is the written
            // file's own URI.
            m_mainURL = (m_baseURI != null) ? m_baseURI + fileName : file.toURI().toString();
        }

        if (!zipped)
        {
            for (Iterator it = m_supportingFiles.entrySet().iterator(); it.hasNext();)
            {
                Map.Entry file = (Map.Entry)it.next();
                String name = (String)file.getKey();
                if (m_tempFileOutputMode == 3 && m_storageCallback != null)
                    m_storageCallback.store(name, name.endsWith(".htm") ? "text/html" : "image/" + name.substring(name.lastIndexOf('.') + 1), (byte[])file.getValue());
                else
                    writeFile(name, (byte[])file.getValue());
            }
        }
    }

    private File writeFile(String name, byte[] content) throws Exception
    {
        // Without a path, files go to the JVM's temp directory; the folder part of a name is
        // created as needed.
        String dir = (m_path != null) ? m_path : System.getProperty("java.io.tmpdir");
        File file = new File(dir, name);
        if (file.getParentFile() != null)
            file.getParentFile().mkdirs();
        FileOutputStream stream = new FileOutputStream(file);
        try
        {
            stream.write(content);
        }
        finally
        {
            stream.close();
        }
        return file;
    }

    protected void fireExportProgress(int pagesComplete, int totalPages, int percentCurrentPage)
    {
        Object[] listeners = m_listenerList.getListenerList();
        ExportProgressEvent event = null;
        // EventListenerList stores class and listener pairs, walked here from the last added. One
        // event is built and shared by all listeners.
        for (int i = listeners.length - 2; i >= 0; i -= 2)
        {
            if (listeners[i] == ExportProgressListener.class)
            {
                if (event == null)
                    event = new ExportProgressEvent(this, pagesComplete, totalPages, percentCurrentPage);
                ((ExportProgressListener)listeners[i + 1]).exportProgress(event);
            }
        }
    }

    // ------------------------------------------------------------------ styles

    /**
     * The class name written for one of the export's styles.
     */
    protected String getStyleClass(String name)
    {
        return name;
    }

    /**
     * The style class of a data cell.
     */
    protected String getDatabodyStyleClass(int row, int column)
    {
        return getStyleClass("bibdb");
    }

    /**
     * Builds the export's style sheet: the header, corner, page label and data cell classes.
     */
    protected void populateStyleList(Object gridView)
    {
        String[] headers = {"bibch", "bibrh", "bibcorner"};
        for (int i = 0; i < headers.length; i++)
        {
            CSSStyle style = new CSSStyle(getStyleClass(headers[i]));
            style.setProperty("font-weight", "bold");
            style.setProperty("background-color", colorToHexString(0x00D6D3CE));
            style.setProperty("border", ".5pt solid windowtext");
            style.setProperty("vertical-align", "top");
            m_styleList.add(style);
        }
        CSSStyle page = new CSSStyle(getStyleClass("bibpage"));
        page.setProperty("font-weight", "bold");
        m_styleList.add(page);
        m_styleList.add(createDatabodyCSSStyle(getStyleClass("bibdb")));
    }

    protected CSSStyle createDatabodyCSSStyle(String styleClass)
    {
        CSSStyle style = new CSSStyle(styleClass);
        style.setProperty("border", ".5pt solid windowtext");
        style.setProperty("text-align", "right");
        return style;
    }

    /**
     * "#RRGGBB" for a color given as 0xRRGGBB.
     */
    protected String colorToHexString(int rgb)
    {
        // Setting bit 24 forces seven hex digits, so leading zeros survive once it is dropped, and
        // any alpha bits are masked off: 0x0000FF gives "10000ff", then "#0000FF".
        String hex = Integer.toHexString((rgb & 0x00FFFFFF) | 0x01000000);
        return "#" + hex.substring(1).toUpperCase();
    }

    /**
     * The style rules start from for a column header cell: nothing set.
     */
    protected ViewStyle getClearColumnHeaderViewStyle()
    {
        return new ViewStyle();
    }

    protected ViewStyle getClearRowHeaderViewStyle()
    {
        return new ViewStyle();
    }

    protected ViewStyle getClearDatabodyViewStyle()
    {
        return new ViewStyle();
    }

    /**
     * Whether the cell of this style is editable.
     */
    protected boolean isCellEditable(ViewStyle style, ComponentHandle handle)
    {
        return style != null && style.isCellEditStyleUsed() && style.getCellEditStyle() != 0;
    }

    /**
     * Whether an editable cell is written in its edit colors.
     */
    protected boolean isEditableColorShown()
    {
        return true;
    }

    /**
     * The properties of a style that are set, as CSS.
     */
    protected CSSStyle convertViewStyleToCSSStyle(ViewStyle style, ComponentHandle handle)
    {
        if (style == null)
            return null;
        CSSStyle css = new CSSStyle();
        // Edit colors apply only to an editable cell with a handle, and only while
        // isEditableColorShown is true.
        boolean bEdit = handle != null && isEditableColorShown() && isCellEditable(style, handle);
        if (bEdit && style.isEditBackgroundUsed() && style.getEditBackground() != null)
            css.setProperty("background-color", colorToHexString(style.getEditBackground().getRGB()));
        else if (style.isBackgroundUsed() && style.getBackground() != null)
            css.setProperty("background-color", colorToHexString(style.getBackground().getRGB()));
        if (bEdit && style.isEditForegroundUsed() && style.getEditForeground() != null)
            css.setProperty("color", colorToHexString(style.getEditForeground().getRGB()));
        else if (style.isForegroundUsed() && style.getForeground() != null)
            css.setProperty("color", colorToHexString(style.getForeground().getRGB()));
        if (style.isFontNameUsed() && style.getFontName() != null)
            css.setProperty("font-family", style.getFontName());
        if (style.isFontSizeUsed())
            css.setProperty("font-size", style.getFontSize() + "pt");
        if (style.isFontBoldUsed())
            css.setProperty("font-weight", style.isFontBold() ? "bold" : "normal");
        if (style.isFontItalicUsed())
            css.setProperty("font-style", style.isFontItalic() ? "italic" : "normal");
        String decoration = null;
        if (style.isUnderlineUsed() && style.isUnderline())
            decoration = "underline";
        // Underline and strike-through combine into one text-decoration value.
        if (style.isStrikeThroughUsed() && style.isStrikeThrough())
            decoration = (decoration == null) ? "line-through" : decoration + " line-through";
        if (decoration != null)
            css.setProperty("text-decoration", decoration);
        if (style.isHorizontalAlignmentUsed())
        {
            String align = alignment(style.getHorizontalAlignment());
            if (align != null)
                css.setProperty("text-align", align);
        }
        if (style.isWordWrapEnabledUsed())
            css.setProperty("white-space", style.isWordWrapEnabled() ? "normal" : "nowrap");
        return css;
    }

    private static String alignment(int swingAlignment)
    {
        switch (swingAlignment)
        {
            case javax.swing.SwingConstants.LEFT:
            case javax.swing.SwingConstants.LEADING:
                return "left";
            case javax.swing.SwingConstants.CENTER:
                return "center";
            case javax.swing.SwingConstants.RIGHT:
            case javax.swing.SwingConstants.TRAILING:
                return "right";
            default:
                // Other alignments set no text-align.
                return null;
        }
    }

    /**
     * Makes text safe inside an HTML cell: markup characters are escaped, line breaks become
     * &lt;br&gt;.
     */
    protected String filterChars(String s)
    {
        if (s == null)
            return null;
        StringBuffer buf = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++)
        {
            char ch = s.charAt(i);
            switch (ch)
            {
                case '&': buf.append("&amp;"); break;
                case '<': buf.append("&lt;"); break;
                case '>': buf.append("&gt;"); break;
                case '"': buf.append("&quot;"); break;
                // Carriage returns are dropped, so a CRLF line end gives a single break.
                case '\r': break;
                // The mso-data-placement style keeps the break inside the cell in Excel.
                case '\n': buf.append("<br style='mso-data-placement:same-cell'>"); break;
                default: buf.append(ch);
            }
        }
        return buf.toString();
    }

    /**
     * The most characters an Excel cell holds.
     */
    protected int getMaxCellContentLength()
    {
        return 32767;
    }

    // ------------------------------------------------------------------ the subclasses' part

    protected boolean isOutline()
    {
        return false;
    }

    /** The number of rows of column headers. */
    protected abstract int getColumnHeaderRowCount() throws EdgeOutOfRangeException;

    /** The number of columns of row headers. */
    protected abstract int getRowHeaderColumnCount() throws EdgeOutOfRangeException;

    /** Writes the column header cells of one layer, for the slices from yPos to endSlice. */
    protected abstract void exportColumnHeaderRow(int nLayer, int yPos, int endSlice)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;

    /** Writes the row header cells of one row. */
    protected abstract void exportRowHeaderRow(int yPos, int startSlice, int endSlice, int nExtent)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;

    /**
     * Adds the members of one slice of an edge to that edge's tree; the row edge's tree writes
     * its rows, with their data, as it is completed.
     */
    protected abstract EdgeTreeNode buildTreeNodes(int nEdge, int nSlice, int startSlice, int endSlice, int nStartCol,
        int nEndCol, int nExtent, Object[] treeNodes, int[] rootExtent)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, RowOutOfRangeException, ColumnOutOfRangeException;

    /**
     * Whether the header values of a slice repeat those of a slice already seen; new ones are
     * recorded.
     */
    protected abstract boolean isExportHeaderSliceProcessed(int nEdge, int extent, int yPos)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;

    /**
     * The header slices recorded by isExportHeaderSliceProcessed; cleared for each edge and page.
     */
    protected Hashtable getSlices()
    {
        return null;
    }

    protected void setEdgeTreeNodeRoot(int nEdge, EdgeTreeNode root)
    {
        m_edgeTreeRoots.put(Integer.valueOf(nEdge), root);
    }

    protected EdgeTreeNode getEdgeTreeNodeRoot(int nEdge)
    {
        return (EdgeTreeNode)m_edgeTreeRoots.get(Integer.valueOf(nEdge));
    }

    protected EdgeTreeModel getDefaultTreeModelExport()
    {
        return m_treeModelExport;
    }

    protected void setDefaultTreeModelExport(EdgeTreeModel model)
    {
        m_treeModelExport = model;
    }

    // ------------------------------------------------------------------ fields

    protected GridViewCommon m_gridView = null;
    protected ErrorHandler m_eh;
    protected Locale m_locale;
    protected GridViewHeaderStyleManager m_headerStyleMgr = null;
    protected GridViewDatabodyStyleManager m_databodyStyleMgr = null;
    /** The CSSStyles of the export's style sheet. */
    protected List m_styleList = new ArrayList();

    private String m_path;
    private String m_fileName;
    private int m_exportPageRange = 1;
    private List m_exportPageList;
    private int m_pagesPerSheet = 0;
    private PrintWriter m_printWriter;
    private OutputStream m_outputStream;
    private String m_characterEncoding;
    private String m_baseURI;
    private int m_outputMode = 1;
    private int m_tempFileOutputMode = 1;
    private StorageCallback m_storageCallback;
    private String m_mainURL;
    private GridViewExcelHTMLExportProvider[] m_dependentExports;
    private boolean m_bViewsLinked = true;
    private String[] m_worksheetLabels;
    private boolean m_bExcludeDuplicateRows = false;
    private boolean m_bExcludeDuplicateColumns = false;
    private boolean m_bPerformanceOptimization = false;
    private ExportableGraph m_graph;
    private int m_graphPosition = 0;
    private FormattedText[] m_formattedText = new FormattedText[2];
    private int m_viewTypeExported = 255;
    private EventListenerList m_listenerList = new EventListenerList();
    private volatile boolean m_bCancelled = false;

    private StringBuffer m_html;
    private Map m_supportingFiles;
    private String m_filesFolder;
    private int m_fileIndex = 0;
    private int m_nPage;
    private int m_nTotalPages;
    private Set m_excludedColumns;
    private Map m_edgeTreeRoots = new HashMap();
    private EdgeTreeModel m_treeModelExport;
}
