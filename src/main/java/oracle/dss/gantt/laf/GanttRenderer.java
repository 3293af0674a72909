package oracle.dss.gantt.laf;

import java.awt.Dimension;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.share.config.AccessibilityMode;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.RenderingContextProxy;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.table.ColumnBean;
import oracle.cabo.ui.collection.UINodeList;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.data.bean.BeanAdapterUtils;
import oracle.cabo.ui.io.CloneWithPrintWriter;
import oracle.cabo.ui.io.HTMLOutputMethod;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.desktop.table.CellUtils;
import oracle.cabo.ui.laf.base.desktop.table.EmptyTableCell;
import oracle.cabo.ui.laf.base.desktop.table.TableCell;
import oracle.cabo.ui.laf.base.xhtml.ColumnRenderer;
import oracle.cabo.ui.laf.base.xhtml.TableRenderingContext;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;
import oracle.cabo.ui.laf.oracle.desktop.HGridRenderer;
import oracle.dss.gantt.GanttConstants;
import oracle.dss.gantt.GanttImageBean;
import oracle.dss.gantt.calendar.GanttCalendar;

/**
 * Renderer for a Gantt node; implementing `GanttConstants` makes its attribute keys usable
 * unqualified.
 */
public class GanttRenderer implements Renderer, GanttConstants
{
  public GanttRenderer()
  {
  }

  public void render(RenderingContext renderingContext, UINode uiNode) throws IOException
  {
    // Everything rendered through this proxy is held in its string buffer and only reaches the
    // real context when `flushProxy` runs at the end of this method.
    RenderingContext proxy = new GanttRenderingContextProxy(renderingContext);

    // Set some defaults
    proxy.setProperty("http://xmlns.oracle.com/gantt", MAX_TASK_ROW_PROCESSED, null);
    // These properties are reset so that state from an earlier render on the same context cannot
    // leak in; for example, a left-over maxTRP of 5 would make rows 0 to 5 look already processed,
    // so no image files would be created for them.
    proxy.setProperty("http://xmlns.oracle.com/gantt", MAX_TASK_ROW_BG_PROCESSED, null);
    proxy.setProperty("http://xmlns.oracle.com/gantt", GANTT_IMAGE_CALCULATED, null);
    proxy.setProperty("http://xmlns.oracle.com/gantt", RENDERED_DATA, null);
    proxy.setProperty("http://xmlns.oracle.com/gantt", "topNavBg", null);

    File axisFile = null, axisBgFile = null;
    String uri = null;

    GanttImageBean ganttImage = null;

    // `isEmail` returns false here, so `isDesktop` is true; when it is false, no axis background
    // file and no task-row background list are created.
    boolean isDesktop = !isEmail();

    //See if Screen Reader Accessibility mode is enabled
    Configuration config = proxy.getConfiguration();
    // In screen reader mode the whole image pipeline is skipped, so `axisFile` stays null, no
    // Gantt column is added, and the description column is always shown.
    boolean screenReaderMode = AccessibilityMode.isScreenReaderMode(config);


    if (!screenReaderMode)
    {
      // Gantt chart image
      ganttImage = new GanttImageBean();

      // Copy Gantt image attributes
      for (int ii = 0; ii < GANTTIMG_COPY_KEYS.length; ii++)
        copyProperty(proxy, uiNode, ganttImage, GANTTIMG_COPY_KEYS[ii]);

      // Create image directory
      String path = (String) uiNode.getAttributeValue(proxy, GANTT_IMAGE_PATH_ATTR);
      // Without an explicit path, the images cache directory for the context path is used, with
      // "gantt" appended.
      if (path == null)
      {
        String contextPath = (String)proxy.getProperty("http://xmlns.oracle.com/uix/ui",
                                                       RenderingContext.CONTEXT_PATH_PROPERTY);
        path = config.getPath(Configuration.IMAGES_CACHE_DIRECTORY, contextPath);
        path += GANTT_FOLDER;
      }

      // A uri supplied by the attribute is used unchanged and later has file names appended
      // directly, so it must end with its own separator; the default built below already ends with
      // '/'.
      uri = (String) uiNode.getAttributeValue(proxy, GANTT_IMAGE_URI_ATTR);
      if (uri == null)
      {
        String contextUri = (String)proxy.getProperty("http://xmlns.oracle.com/uix/ui",
                                                      RenderingContext.CONTEXT_URI_PROPERTY);
        StringBuffer buffer = new StringBuffer(100);
        buffer.append(config.getURI(Configuration.IMAGES_CACHE_DIRECTORY, contextUri));
        buffer.append(GANTT_FOLDER);
        buffer.append('/');
        uri = buffer.toString();
      }
      
      // Stored so that `GanttEmptyTableCell` can build background URLs without access to this
      // local variable.
      proxy.setProperty("http://xmlns.oracle.com/gantt", GANTT_IMAGE_URI, uri);
      

      File dirFile = new File(path);
      // An existing directory is used as it is; if the path exists as a plain file, success stays
      // false and `mkdirs` is not attempted.
      boolean success = dirFile.isDirectory();
      if (!success && !dirFile.exists())
        success = dirFile.mkdirs();

      if (!success)
      {
        // On failure no files are created, so `axisFile` stays null (no Gantt column) and
        // GANTT_IMAGE_CALCULATED stays null (the image bean is not rendered).
        proxy.getErrorLog().logMessage("Failed to create Gantt image directory");
      }
      else
      {
        // Prepare to store a new image files
        proxy.setProperty("http://xmlns.oracle.com/gantt", DIR_FILE, dirFile);

        // `createTempFile` picks a unique name with the prefix and the .png suffix inside the
        // directory; an `IOException` here propagates out of `render`.
        axisFile = File.createTempFile(AXIS_IMAGE_BASE_NAME, ".png", dirFile);

        proxy.setProperty("http://xmlns.oracle.com/gantt", "axisimg", axisFile);

        if (isDesktop)
        {
          axisBgFile = File.createTempFile(AXIS_BGIMAGE_BASE_NAME, ".png", dirFile);
          proxy.setProperty("http://xmlns.oracle.com/gantt", "axisbg", axisBgFile);
        }

        // Starts empty; `SourceValue` appends one file for each new table row during HGrid
        // rendering.
        ArrayList<File> taskRowImageList = new ArrayList<File>();
        proxy.setProperty("http://xmlns.oracle.com/gantt", "taskimgs", taskRowImageList);

        if (isDesktop)
        {
          // Only present on the desktop path; when it is absent, `CustomStyleValue` and
          // `GanttEmptyTableCell` add no row background images.
          ArrayList<File> taskRowBackgroundImageList = new ArrayList<File>();
          proxy.setProperty("http://xmlns.oracle.com/gantt", "taskbgs", taskRowBackgroundImageList);
        }

        proxy.setProperty("http://xmlns.oracle.com/gantt", "hgridmode", Boolean.TRUE);

        // The image is calculated before the HGrid is built. The "axissize" and "tasksize"
        // properties read below are taken from the context after this call; if they are absent,
        // the image beans get no explicit size.
        GanttImageRenderer.calc(proxy, ganttImage);
        // This flag gates both the background in `GanttEmptyTableCell` and the final image bean
        // render.
        proxy.setProperty("http://xmlns.oracle.com/gantt", GANTT_IMAGE_CALCULATED, Boolean.TRUE);
      }
    } // !screenReaderMode

    // -- Build the HGrid
    BaseMutableUINode hGrid =
      new BaseMutableUINode("http://xmlns.oracle.com/uix/ui", "hGrid", null)
      {
        // The anonymous node always returns the shared `GanttHGridRenderer`, whatever renderer
        // would otherwise be registered for hGrid.
        protected Renderer getRenderer(RenderingContext rc, UINode node)
        {
          return GanttRenderer.hgridRenderer;
        }
      };

    // copy HGrid attributes
    for (int i = 0; i < HGRID_COPY_KEYS.length; ++i)
      copyProperty(proxy, uiNode, hGrid, HGRID_COPY_KEYS[i]);

    // Set cell padding to "0" for Netscape
    if (CaboUtils.isNetscape(proxy))
    {
      // Cell padding needs to be zero on Netscape to get everything lined up correctly.
      hGrid.setAttributeValue(UIConstants.CELL_PADDING_ATTR, "0");
    }

    // copy named children

    hGrid.setNamedChild("tableSelection",
                        uiNode.getNamedChild(proxy, "tableSelection"));
    // Named children are copied even when null, which leaves that slot empty on the HGrid.
    hGrid.setNamedChild("tableActions",
                        uiNode.getNamedChild(proxy, "tableActions"));
    hGrid.setNamedChild("nodeStamp",
                        uiNode.getNamedChild(proxy, "nodeStamp"));
    hGrid.setNamedChild("columnHeaderStamp",
                        uiNode.getNamedChild(proxy, "columnHeaderStamp"));

    // Copy the header structure

    int headerCount = uiNode.getIndexedChildCount(proxy);
    // The node's own indexed children become the leading columns; the description and Gantt
    // columns are appended after them, so the Gantt column is the last physical column.
    for (int i = 0; i < headerCount; ++i)
      hGrid.addIndexedChild(uiNode.getIndexedChild(proxy, i));

    // Add description related children

    if (screenReaderMode ||
        BaseWebBean.resolveBoolean(uiNode.getAttributeValue(proxy, DESCRIPTION_CHILDREN_VISIBLE_ATTR),
                                   false))
    {
      // A supplied description list replaces the default description column entirely.
      UINodeList descChildren =
          (UINodeList) uiNode.getAttributeValue(proxy, DESCRIPTION_CHILDREN_ATTR);

      if (descChildren != null)
      {
        int jj, childCount = descChildren.size(proxy);
        for (jj = 0; jj < childCount; jj++)
          hGrid.addIndexedChild(descChildren.getUINode(proxy, jj));
      }
      else
      {
        ResourceBundle rb = proxy.getLocaleContext().getBundle("oracle.dss.gantt.resource.GanttBundle");

        // Defaults to true when the attribute is not set.
        boolean useGregorian = BaseWebBean.resolveBoolean(uiNode.getAttributeValue(proxy, THAI_CALENDAR_GREGORIAN), true);
        GanttCalendar calendar = new GanttCalendar(proxy.getLocaleContext(), true);
        Locale locale = proxy.getLocaleContext().getLocale();
        DateFormat formatter = (DateFormat) uiNode.getAttributeValue(proxy, DATE_FORMAT_ATTR);

        if (formatter == null)
          formatter = DateFormat.getDateInstance(DateFormat.SHORT, locale);

        // Only for the th_TH locale with `useGregorian` true does the formatter switch to a
        // Gregorian calendar; this changes the formatter object itself, which may be the one taken
        // from the attribute.
        if (useGregorian && locale.getLanguage().compareTo("th") == 0 && locale.getCountry().compareTo("TH") == 0)
          formatter.setCalendar(new GregorianCalendar());

        // Add a column for descriptions
        ColumnBean desc = new ColumnBean();
        desc.setColumnHeader(new TextNode(rb.getString("desc_title")));

        StyledTextBean text = new StyledTextBean();
        // The binding is evaluated for each row, producing text from that row's data object.
        text.setTextBinding(new DescriptionValue(rb, formatter, calendar));
        desc.addIndexedChild(text);

        hGrid.addIndexedChild(desc);
      }
    }

    // `axisFile` is non-null only when the image directory was available and the axis temp file
    // was created.
    if (axisFile != null)
    {
      // Add a column for the Gantt chart

      ImageBean axisImage = new ImageBean(uri + axisFile.getName());
      axisImage.setHAlign("bottom");

      Dimension axisSize = (Dimension) proxy.getProperty("http://xmlns.oracle.com/gantt", "axissize");
      if (axisSize != null)
      {
        axisImage.setWidth(axisSize.width);
        axisImage.setHeight(axisSize.height);
      }

      BaseMutableUINode ganttColumn =
                  new BaseMutableUINode("http://xmlns.oracle.com/gantt", "column", null) {
                    protected Renderer getRenderer(RenderingContext rc, UINode node) {
                    return GanttRenderer.columnRenderer;
                    }
                  };

      ganttColumn.setNamedChild("columnHeader", axisImage);
      // The header cell gets the axis background image and, outside Netscape, zero padding.
      ganttColumn.setAttributeValue(ColumnRenderer.HEADER_INLINE_STYLE_ATTR,
                                    getExtraHeaderStyle(proxy, uri, axisBgFile));

      // Task images are bound only when the tree data attribute yields a bean adapter.
      boolean existingData = _ganttDataExists(proxy, uiNode);
      if (existingData) {
        ImageBean taskImage =  new ImageBean();
        taskImage.setHAlign("bottom");

        Dimension taskSize = (Dimension)proxy.getProperty("http://xmlns.oracle.com/gantt",
                                                          "tasksize");
        if (taskSize != null) {
          taskImage.setWidth(taskSize.width);
          taskImage.setHeight(taskSize.height);
        }

        // set source attribute
        taskImage.setAttributeValue(UIConstants.SOURCE_ATTR,
                                    new SourceValue(uri));
        // add binding for tooltip
        boolean isTooltips = BaseWebBean.resolveBoolean(uiNode.getAttributeValue(proxy,
                                                                                 SHOW_TOOLTIPS_ATTR),
                                                        true);
        if (isTooltips) {
          // add binding handler
          MessageFormat format=null;
          // Outside IE the tooltip uses the bundle's "tooltip_fmt" pattern; for IE the format
          // stays null and `TooltipValue` joins the two texts with a newline.
          if (!CaboUtils.isIE(proxy)) {
            ResourceBundle rb = proxy.getLocaleContext().getBundle("oracle.dss.gantt.resource.GanttBundle");
            format=new MessageFormat(rb.getString("tooltip_fmt"));
          }
          taskImage.setAttributeValue(UIConstants.SHORT_DESC_ATTR,
                                      new TooltipValue(format));
        }

        ganttColumn.addIndexedChild(taskImage);
        //add binding for custom style
        ganttColumn.setAttributeValue(EXTRASTYLE_ATTR, new CustomStyleValue(uri));
      }
      hGrid.addIndexedChild(ganttColumn);
    } // axisFile

    // Rendering the HGrid evaluates every binding row by row, filling "rndData", "taskimgs" and
    // "taskbgs"; its output goes into the proxy buffer.
    hGrid.render(proxy);

    // Render the Gantt chart image if it was calculated
    if (_isGanttImageCalculated(proxy))
    {
      // These are the row data objects collected by `SourceValue`; the value is null when no row
      // with a data object was rendered.
      ListDataObjectList rndData =
                  (ListDataObjectList)proxy.getProperty("http://xmlns.oracle.com/gantt", RENDERED_DATA);
      if (rndData != null)
        ganttImage.setAttributeValue(LINES_ATTR, rndData);

      // `ganttImage` is non-null here because the calculated flag is set only inside the branch
      // that creates it.
      ganttImage.render(proxy);
    }

    // The proxy created above writes its buffered text to the wrapped context and then releases
    // its buffers.
    if (proxy instanceof GanttRenderingContextProxy)
    {
      // Write everything out
      GanttRenderingContextProxy consumer = (GanttRenderingContextProxy)proxy;
      consumer.flushProxy();
      proxy = consumer.getRenderingContext();
      consumer.cleanUp();
    }
  }

  /**
   * Returning true drops the axis and task-row background images from the rendering.
   */
  public boolean isEmail()
  {
    return false;
  }

  /**
   * Returns <CODE>true</CODE> if the Gantt chart image was calculated
   * for this rendering.  Otherwise, returns false.
   */
  private static boolean _isGanttImageCalculated(RenderingContext context)
  {
    // A missing property counts as false.
    Boolean bcalc = (Boolean) context.getProperty("http://xmlns.oracle.com/gantt", GANTT_IMAGE_CALCULATED);

    boolean calc = false;
    if (bcalc != null)
      calc = bcalc;

    return calc;
  }

  //
  //check for presence of gantt data object
  //
  private boolean _ganttDataExists (RenderingContext cx, UINode node) {
    // Looks up a bean adapter for the node's tree data; a null adapter means there are no task
    // rows to bind images to.
    Object cdp = node.getAttributeValue(cx, UIConstants.TREE_DATA_ATTR);
    Object da = BeanAdapterUtils.getAdapter(cx, cdp);
    return (da != null);
  }

  private void copyProperty(RenderingContext proxy, UINode uiNode, MutableUINode hGrid,
                            AttributeKey key)
  {
    // Null values are not copied, so the target keeps its own default for that key.
    Object obj = uiNode.getAttributeValue(proxy, key);
    if (obj != null)
      hGrid.setAttributeValue(key, obj);
  }

  /**
   * For example, with uri "/img/gantt/" and background file "gtab1.png" outside Netscape, this
   * returns "background-image:url('/img/gantt/gtab1.png');padding:0px"; on Netscape with no
   * background file, it returns null.
   */
  private String getExtraHeaderStyle(RenderingContext proxy, String uri, File axisBgFile)
  {
    String extraStyle=null;
    StringBuffer buf = new StringBuffer(100);
    if (axisBgFile != null) {
      buf.append("background-image:url('");
      buf.append(uri);
      buf.append(axisBgFile.getName());
      buf.append("')");
    }
    boolean isNetscape = CaboUtils.isNetscape(proxy);
    if (!isNetscape) {
      if (buf.length()>0)
        buf.append(';');
      buf.append("padding:0px");
    }
    if (buf.length() > 0)
      extraStyle = buf.toString();
    return extraStyle;
  }

  /**
   * Rendering context that writes into an in-memory `StringWriter` instead of the client output,
   * and keeps the wrapped context for the final flush.
   */
  private static class GanttRenderingContextProxy extends RenderingContextProxy
  {
    GanttRenderingContextProxy(RenderingContext rc)
    {
      super();
      m_context = rc;
      // The initial buffer capacity is 5000 characters and grows as needed.
      m_stringWriter = new StringWriter(5 * 1000);
      m_printWriter = new PrintWriter(m_stringWriter);

      OutputMethod method = null;
      try
      {
        method = rc.getOutputMethod();
      }
      catch (IOException e)
      {
        rc.getErrorLog().logMessage("IOException while getting OutputMethod from context");
      }
      // Cloning the real output method around the buffer keeps the same kind of output; otherwise,
      // or when getting it failed, plain HTML output is used.
      if (method != null && method instanceof CloneWithPrintWriter)
      {
        m_outputMethod = ((CloneWithPrintWriter) method).
          cloneWithPrintWriter(m_printWriter);
      }
      else
        m_outputMethod = new HTMLOutputMethod(m_printWriter);
    }

    /**
     * Clones this context together with the buffered output data.
     */
    public Object clone()
    {
      // The clone wraps a clone of the real context and receives a copy of the text buffered so
      // far as raw text.
      GanttRenderingContextProxy clonedContext = new GanttRenderingContextProxy(
        (RenderingContext)getRenderingContext().clone());
      try
      {
        // Flushing the output method, then the print writer, then the string writer moves all
        // pending text into the string before it is read.
        getOutputMethod().flush();
        m_printWriter.flush();
        m_stringWriter.flush();
        clonedContext.getOutputMethod().writeRawText(m_stringWriter.toString());
      }
      catch(IOException e)
      {
        m_context.getErrorLog().logMessage("IOException while cloning " +
                                           "GanttRenderingContextProxy");
      }

      return clonedContext;
    }

    public OutputMethod getOutputMethod() throws IOException
    {
      return m_outputMethod;
    }

    /**
     * Put buffered data to the client.
     */
    public void flushProxy()
    {
      try
      {
        // Same flush order as in `clone`, so no text still held by the output method or writer is
        // lost before writing to the real context.
        getOutputMethod().flush();
        m_printWriter.flush();
        m_stringWriter.flush();
        getRenderingContext().getOutputMethod().writeRawText(
          m_stringWriter.toString());
      }
      catch (IOException e)
      {
        m_context.getErrorLog().logMessage("IOException while flushing " +
                                           "GanttRenderingContextProxy to client");
      }
    }

    /**
     * Call only after `flushProxy`; afterwards the output method and context are null and the
     * proxy can no longer render.
     */
    protected void cleanUp()
    {
      m_context = null;
      m_stringWriter = null;
      m_printWriter.close();
      m_printWriter = null;
      m_outputMethod = null;
    }

    protected RenderingContext getRenderingContext()
    {
      return m_context;
    }

    private RenderingContext m_context;
    private OutputMethod m_outputMethod;
    private PrintWriter m_printWriter;
    private StringWriter m_stringWriter;
  };

  // Inline style of a task row cell: its background image and padding
  private static class CustomStyleValue implements BoundValue
  {
    CustomStyleValue(String uri) {
      m_uri = uri;
    }

    /**
     * Builds the inline style for a task row's Gantt cell. A row counts as new when its index
     * exceeds the highest row seen so far, so rows must arrive in increasing order. Example:
     * evaluations for rows 0, 0, 1 create files f0 and f1 and return f0, f0, f1.
     */
    public Object getValue(RenderingContext context)
    {
      int row =
       TableRenderingContext.getTableRenderingContext(context).getRowData().
       getCurrentRow();

      int previous = -1;
      Integer bgp = (Integer) context.getProperty("http://xmlns.oracle.com/gantt",
                                                  MAX_TASK_ROW_BG_PROCESSED);

      // With no previous row recorded, previous stays -1, so row 0 is new.
      if (bgp != null)
        previous = bgp.intValue();

      boolean newRow = (row > previous);

      String extraStyle=null;
      StringBuffer buf = new StringBuffer(100);
      ArrayList imgFiles = (ArrayList)context.getProperty("http://xmlns.oracle.com/gantt",
                                                              "taskbgs");
      // On the email path this list is absent, so only the padding part is added.
      if (imgFiles != null)
      {
        File dirFile = (File) context.getProperty("http://xmlns.oracle.com/gantt",
                                                  DIR_FILE);
        File taskRowBgFile;
        try
        {
          if (newRow)
            imgFiles.add(File.createTempFile(TASK_BGIMAGE_BASE_NAME, ".png", dirFile));

          // The last list entry is the file belonging to the current row, whether it was just
          // created or reused.
          taskRowBgFile = (File) imgFiles.get(imgFiles.size() -1);

          if (taskRowBgFile != null) {
            buf.append("background-image:url('");
            buf.append(m_uri);
            buf.append(taskRowBgFile.getName());
            buf.append("')");
          }
        }
        catch (IOException e)
        {
          // After a failure both lists are removed from the context, so later rows get neither
          // task images nor row backgrounds.
          context.getErrorLog().logMessage("Failed to create temporary Gantt task " +
                        "row background image file");

          // Gantt chart images go away
          context.setProperty("http://xmlns.oracle.com/gantt", "taskimgs", null);
          context.setProperty("http://xmlns.oracle.com/gantt", "taskbgs", null);
        }
      }
      boolean isNetscape = CaboUtils.isNetscape(context);
      if (!isNetscape) {
        if (buf.length()>0)
          buf.append(';');
        buf.append("padding:0px");
      }
      if (buf.length() > 0)
        extraStyle = buf.toString();

      // Update maximum known task row
      context.setProperty("http://xmlns.oracle.com/gantt",
                          MAX_TASK_ROW_BG_PROCESSED, new Integer(row));

      return extraStyle;
    }
    /** Base URI of the Gantt images. **/
    private String m_uri;
  }

  // UINode attribute value handlers

  private static class SourceValue implements BoundValue
  {
    SourceValue(String uri)
    {
      m_uri = uri;
    }

    /**
     * Returns the URL of the current row's task image. The first evaluation for a row creates its
     * temp file and records the row's data object; later evaluations of the same row return the
     * same URL.
     */
    public Object getValue(RenderingContext proxy)
    {
      // Update the image
      int row =
        TableRenderingContext.getTableRenderingContext(proxy).getRowData().
          getCurrentRow();

      int previous = -1;
      Integer maxTRP = (Integer) proxy.getProperty("http://xmlns.oracle.com/gantt",
                                                   MAX_TASK_ROW_PROCESSED);

      if (maxTRP != null)
        previous = maxTRP.intValue();

      // Example: after rows 0 and 1, maxTRP is 1, so a further evaluation of row 1 is not new
      // while row 2 is.
      boolean newRow = (row > previous);

      DataObject dor = proxy.getCurrentDataObject();

      // Accumulate rows that were generated for the Gantt
      if (dor != null && newRow)
      {
        ListDataObjectList rndData =
                    (ListDataObjectList)proxy.getProperty("http://xmlns.oracle.com/gantt",
                                                          RENDERED_DATA);

        if (rndData == null)
        {
          rndData = new ListDataObjectList();
          proxy.setProperty("http://xmlns.oracle.com/gantt", RENDERED_DATA, rndData);
        }

        if (rndData != null)
          rndData.addItem(dor);
      }

      File taskRowFile;
      String taskRowUri = null;
      ArrayList imgFiles = (ArrayList)proxy.getProperty("http://xmlns.oracle.com/gantt",
                                                        "taskimgs");
      if (imgFiles!= null)
      {
        if (newRow)
        {
          File dirFile = (File) proxy.getProperty("http://xmlns.oracle.com/gantt",
                                                  DIR_FILE);

          try
          {
            // One "gtr" PNG per new row; the file name becomes part of the returned URL.
            imgFiles.add(File.createTempFile(TASK_IMAGE_BASE_NAME, ".png", dirFile));
          }
          catch (IOException e)
          {
            proxy.getErrorLog().logMessage("Failed to create temporary Gantt task " +
                          "row image file");

            // Gantt chart images go away
            proxy.setProperty("http://xmlns.oracle.com/gantt", "taskimgs", null);
            proxy.setProperty("http://xmlns.oracle.com/gantt", "taskbgs", null);
          }
        }

        // always get last file
        taskRowFile = imgFiles.isEmpty() ? null : (File) imgFiles.get(imgFiles.size() -1);
        if (taskRowFile != null)
          taskRowUri = m_uri + taskRowFile.getName();
      }

      // Update maximum known task row
      proxy.setProperty("http://xmlns.oracle.com/gantt", MAX_TASK_ROW_PROCESSED,
                        new Integer(row));

      return taskRowUri;
    }

    /** Base URI of the Gantt images. **/
    private String m_uri;
  }

  private static class TooltipValue implements BoundValue
  {
    TooltipValue(MessageFormat format)
    {
      m_format = format;
    }

    /**
     * Combines the row's "lefttext" and "righttext": if one is null, the other is returned alone;
     * otherwise they go through the format, or, without one, are joined by a newline, e.g. "A" and
     * "B" give "A\nB".
     */
    public Object getValue(RenderingContext proxy)
    {
      Object text = null;

      DataObject dor = proxy.getCurrentDataObject();

      Object left = dor.selectValue(proxy, "lefttext");
      Object right = dor.selectValue(proxy, "righttext");

      if (left == null)
      {
        text = right;
      }
      else
        if (right == null)
        {
          text = left;
        }
        else
          if (m_format!=null)
          {
            text = m_format.format(new Object[]{left, right});
          }
          else
          {
            String l = left.toString();
            String r = right.toString();

            StringBuffer buf = new StringBuffer(l.length() + r.length() +1);
            buf.append(l); buf.append('\n'); buf.append(r);
            text = buf.toString();
          }

      return text;
    }
    private MessageFormat m_format;

  }

  private static class DescriptionValue implements BoundValue
  {
    DescriptionValue(ResourceBundle rb, DateFormat format, GanttCalendar cal)
    {
      m_format = format;
      m_bundle = rb;
      m_calendar = cal;
    }

    /**
     * Builds the description column text for a row. Rows without "tasktype" get nothing, and a
     * "decsription" value is used verbatim; otherwise a bundle pattern is chosen by task type and
     * filled with formatted dates.
     */
    public Object getValue(RenderingContext proxy)
    {
      String text = null;

      DataObject dor = proxy.getCurrentDataObject();

      Object taskType = dor.selectValue(proxy, "tasktype");
      if (taskType == null)
        return null;

      Object desc = dor.selectValue(proxy, "decsription");
      if (desc != null)
        return desc.toString();

      MessageFormat format = null;
      Object[] args = null;

      // Start dates are passed to `adjustDate` with false and finish dates with true; a missing
      // finish falls back to the adjusted start.
      if (taskType.equals("normal"))
      {
        Date date = (Date) dor.selectValue(proxy, "start");
        if (date == null)
          return null;

        Date start = m_calendar.adjustDate(date, Calendar.DAY_OF_MONTH, false);
        date = (Date) dor.selectValue(proxy, "finish");
        if (date == null) date = start;

        Date finish = m_calendar.adjustDate(date, Calendar.DAY_OF_MONTH, true);
        int pctComplete = -1;

        // A "complthr" date takes precedence over "perccompl"; with neither, `pctComplete` stays
        // -1.
        date = (Date) dor.selectValue(proxy, "complthr");
        if (date == null)
        {
          Integer pp = (Integer) dor.selectValue(proxy, "perccompl");
          if (pp != null) pctComplete = pp.intValue();
        }
        else
        {
          Date thru = m_calendar.adjustDate(date, Calendar.DAY_OF_MONTH, true);
          // The percentage is the elapsed share of the start-to-finish span, in milliseconds: with
          // thru 4 days and finish 10 days after start, 4*100/10 gives 40.
          pctComplete = Math.round((thru.getTime() - start.getTime()) *100L /
                                   (finish.getTime() - start.getTime()));
        }

        // -1 selects the pattern without progress; otherwise "normprog_fmt" also receives the
        // percentage.
        if (pctComplete == -1)
        {
          format = new MessageFormat(m_bundle.getString("norm_fmt"));
          args = new Object[] { m_format.format(start),
                                m_format.format(finish) };
        }
        else
        {
          format = new MessageFormat(m_bundle.getString("normprog_fmt"));
          args = new Object[] { m_format.format(start), m_format.format(finish),
                                new Integer(pctComplete) };
        }
      }
      else
        if (taskType.equals("summary"))
        {
          Date date = (Date) dor.selectValue(proxy, "start");
          if (date == null)
            return null;

          Date start = m_calendar.adjustDate(date, Calendar.DAY_OF_MONTH, false);

          date = (Date) dor.selectValue(proxy, "finish");
          if (date == null) date = start;

          Date finish = m_calendar.adjustDate(date, Calendar.DAY_OF_MONTH, true);

          format = new MessageFormat(m_bundle.getString("sum_fmt"));
          args = new Object[] { m_format.format(start),
                                m_format.format(finish) };
        }
        else
          if (taskType.equals("milestone"))
          {
            Date date = (Date) dor.selectValue(proxy, "start");
            if (date == null)
              return null;

            Date start = m_calendar.adjustDate(date, Calendar.DAY_OF_MONTH, false);

            format = new MessageFormat(m_bundle.getString("milestn_fmt"));
            args = new Object[] { m_format.format(start) };
          }
          else
            if (taskType.equals("variance"))
            {
              // A variance row needs "basestart". The actual start defaults to the base start, the
              // base finish defaults to the base start, and the actual finish defaults to the
              // actual start.
              Date date = (Date) dor.selectValue(proxy, "basestart");
              if (date == null)
                return null;

              Date start = m_calendar.adjustDate(date, Calendar.DAY_OF_MONTH, false);

              date = (Date) dor.selectValue(proxy, "actstart");
              if (date == null) date = start;

              Date actStart = m_calendar.adjustDate(date, Calendar.DAY_OF_MONTH, false);

              date = (Date) dor.selectValue(proxy, "basefinish");
              if (date == null) date = start;

              Date finish = m_calendar.adjustDate(date, Calendar.DAY_OF_MONTH, true);

              date = (Date) dor.selectValue(proxy, "actfinish");
              if (date == null) date = actStart;

              Date actFinish = m_calendar.adjustDate(date, Calendar.DAY_OF_MONTH, true);

              format = new MessageFormat(m_bundle.getString("variance_fmt"));
              args = new Object[] { m_format.format(start),
                                    m_format.format(finish),
                                    m_format.format(actStart),
                                    m_format.format(actFinish) };
            }

      // An unrecognised task type leaves `format` null, so null is returned.
      if (format != null)
        text = format.format(args);

      return text;
    }
    private DateFormat m_format;
    private ResourceBundle m_bundle;
    private GanttCalendar m_calendar;
  }

  /**
   * HGrid renderer shared by all Gantt nodes. It honours an explicit cell padding and paints the
   * Gantt background into empty cells of the last column.
   */
  private static class GanttHGridRenderer extends HGridRenderer
  {
    GanttHGridRenderer() {
      super();
    }

    // Use the cell padding set on the node, if any
    protected Object getTablePadding(RenderingContext context, UINode uiNode)
    {
      // A padding set on the node, such as the "0" set for Netscape in `render`, wins over the
      // inherited default.
      String cpad = (String) uiNode.getAttributeValue(context,
                                                      UIConstants.CELL_PADDING_ATTR);
      if (cpad != null)
        return cpad;

      return super.getTablePadding(context, uiNode);
    }

    /**
     * Every empty cell uses this single instance; it keeps no per-cell state and reads everything
     * from the table context.
     */
    protected TableCell getEmptyTableCell(TableRenderingContext tableContext)
    {
      return m_ganttEmptyTableCell;
    }

    private class GanttEmptyTableCell extends EmptyTableCell
    {

      /**
       * For the last physical column, once the image was calculated, the cell gets the current row
       * background image as its style. All other cells use the default formatting.
       */
      protected void writeCellFormat(TableRenderingContext tableContext,
                                     boolean isHeader) throws IOException
      {
        // The last column holds the Gantt chart once its image was calculated
        boolean attach = _isGanttImageCalculated(tableContext);

        int columns = tableContext.getActualColumnCount();
        int column = tableContext.getColumnData().getPhysicalColumnIndex();

        if (attach && column == columns - 1)
        {
          String cellClass = getCellClass(tableContext, isHeader);

          // Register style element for this cell
          XhtmlLafUtils.pushStyleAttrs(tableContext, cellClass, null);

          String cellBorderStyle = CellUtils.getDataBorderStyle(tableContext);
          String uri = null;

          StringBuffer buf = new StringBuffer(100);
          ArrayList imgFile = (ArrayList) tableContext.getProperty("http://xmlns.oracle.com/gantt",
                                                                  "taskbgs");
          File ganttTabImg = null;
          if (imgFile!=null)
          {
            // When no task-row background exists yet, as in a row rendered before any task row, a
            // separate "gtrb" file is created and stored as "topNavBg" without being added to the
            // list.
            if (imgFile.size()==0)
            {
              File dirFile = (File) tableContext.getProperty("http://xmlns.oracle.com/gantt", DIR_FILE);
              try
              {
                ganttTabImg = File.createTempFile(TASK_BGIMAGE_BASE_NAME, ".png", dirFile);
                tableContext.setProperty("http://xmlns.oracle.com/gantt", "topNavBg", ganttTabImg);
              }
              catch (IOException e)
              {
                tableContext.getErrorLog().logMessage("Failed to create top Gantt navigation " +
                              "row background image file");
              }
            }
            else
              ganttTabImg=(File) imgFile.get(imgFile.size()-1);

            // This is the image base uri stored by `render`; the background is added only when
            // both it and a file are available.
            String gantUri = (String)tableContext.getProperty("http://xmlns.oracle.com/gantt", GANTT_IMAGE_URI);

            if (ganttTabImg!=null && gantUri!=null)
            {
              buf.append("background-image:url('");
              buf.append(gantUri);
              buf.append(ganttTabImg.getName());
              buf.append("')");
              uri=buf.toString();
            }
          }
          // at this stage, the URI could be null
          if (uri!=null)
          {
            XhtmlLafRenderer.renderStyleClassAttributes(tableContext,
                                                        new Object[] { cellClass, cellBorderStyle }, uri);
          }
          else
          {
            XhtmlLafRenderer.renderStyleClassAttributes(tableContext,
                                                        new Object[] { cellClass, cellBorderStyle });
          }
          OutputMethod om = tableContext.getOutputMethod();

          int row = tableContext.getRowData().getCurrentRow();
          int col = tableContext.getColumnData().getPhysicalColumnIndex();

          boolean noselection = (tableContext.getSelection() == null);

          // Without selection or column headers, the first row is where the column width is
          // declared.
          if (row == 0 && noselection && !tableContext.hasColumnHeaders())
            // Without selection and column headers, declare the column
            // width on the first row
            om.writeAttribute("width", tableContext.getColumnWidth(col));

          // Nowrap comes from the column data, as for ordinary cells.
          if (tableContext.getColumnData().getNoWrap(col))
            om.writeAttribute("nowrap", Boolean.TRUE);
        }
        else
        {
          super.writeCellFormat(tableContext, isHeader);
        }
      }
    }

    private GanttEmptyTableCell m_ganttEmptyTableCell = new GanttEmptyTableCell();

  }

  private static class GanttColumnRenderer extends ColumnRenderer
  {
    /**
     * Joins the row-width style and the extraStyle binding with ';'; e.g. "width:100px" and
     * "padding:0px" give "width:100px;padding:0px". If either is null, the other is returned
     * alone.
     */
    protected String getTableDataInlineStyle(RenderingContext context, UINode uinode, String sstyle)
    {
      String xstyle = (String) uinode.getAttributeValue(context, EXTRASTYLE_ATTR);
      String istyle = null;
      if (sstyle == null)
        istyle = xstyle;
      else
        if(xstyle != null) {
          StringBuffer buf = new StringBuffer(100);
          buf.append(sstyle); // row widths
          buf.append(';');
          buf.append(xstyle); // custom extra formatting
          istyle = buf.toString();
        }
        else
          istyle = sstyle;

      return istyle;
    }

  }

  /**
   * Single static instances are shared by every render and every node that uses them.
   */
  private static final GanttHGridRenderer hgridRenderer = new GanttHGridRenderer();
  private static final GanttColumnRenderer columnRenderer = new GanttColumnRenderer();

  /** Common UINode attribute keys for the HGrid */
  private static final AttributeKey[] HGRID_COPY_KEYS =
    { UIConstants.ID_ATTR,             UIConstants.PROXY_ATTR,      UIConstants.DESTINATION_ATTR,
      UIConstants.FORM_SUBMITTED_ATTR, UIConstants.UNVALIDATED_ATTR, UIConstants.NAME_TRANSFORMED_ATTR,
      UIConstants.TREE_DATA_ATTR, UIConstants.NAME_ATTR,
      UIConstants.COLUMN_HEADER_FORMATS_ATTR, UIConstants.COLUMN_HEADER_DATA_ATTR, UIConstants.COLUMN_FORMATS_ATTR,
      UIConstants.PROXIED_ATTR, UIConstants.SUMMARY_ATTR, UIConstants.CHILD_BLOCK_SIZE_ATTR
    };

  // common UINode attribute keys for GanttImageBean
  private static final AttributeKey[] GANTTIMG_COPY_KEYS =
    { MAJORSCALE_ATTR, MINORSCALE_ATTR,
      STARTTIME_ATTR,  ENDTIME_ATTR,
      AUTOSCALE_ATTR,  IMAGEWIDTH_ATTR,
      DATEFORMATTER_ATTR,
      MARKERMAP_ATTR, TASKTYPEMAP_ATTR,
      NONWORK_DAYS_OF_WEEK_ATTR,
      NONWORK_DAYS_ATTR, FIRST_MONTH_ATTR, FIRST_DAY_OF_WEEK_ATTR,
      GANTT_IMAGE_PATH_ATTR, GANTT_IMAGE_URI_ATTR,
      SHOW_DEPENDENCIES_ATTR, SHOW_CURRENT_DATE_ATTR, THAI_CALENDAR_GREGORIAN, MAX_IMAGE_SIZE_ATTR
    };

  // Misc attributes
  private static final String GANTT_FOLDER = "gantt";
  /**
   * Set on the Gantt column as a `CustomStyleValue` binding and read by `GanttColumnRenderer`.
   */
  private static final AttributeKey EXTRASTYLE_ATTR = AttributeKey.getAttributeKey("extraStyle");

  // Rendering context property names and image file prefixes
  private static final String MAX_TASK_ROW_PROCESSED = "maxTRP";
  /**
   * Highest row for which `CustomStyleValue` has produced a background; it is tracked separately
   * from maxTRP because the two bindings are evaluated independently.
   */
  private static final String MAX_TASK_ROW_BG_PROCESSED = "maxTRBGP";
  private static final String DIR_FILE = "dirFile";
  private static final String RENDERED_DATA = "rndData";
  /**
   * Temp file prefixes: task row image, task row background, axis image and axis background.
   */
  private static final String TASK_IMAGE_BASE_NAME = "gtr";
  private static final String TASK_BGIMAGE_BASE_NAME = "gtrb";
  private static final String AXIS_IMAGE_BASE_NAME = "gta";
  private static final String AXIS_BGIMAGE_BASE_NAME = "gtab";
  private static final String GANTT_IMAGE_CALCULATED = "giCalc";
  private static final String GANTT_IMAGE_URI = "giUri";

}
