/*
 * Renders a Gantt chart to PNG images in one of two modes, chosen by a Boolean context property.
 * calc measures the calendar axis and row height on a throwaway 1x1 graphics and clamps the width
 * to a pixel budget. It leaves its intermediate objects in rendering-context properties, which
 * render reads back and clears one by one. render then builds drawing-task lists for the axis and
 * plot area and paints them. In HGrid mode the caller must run calc first and supply target files
 * as properties, and render writes an axis image, strip images and one image per row; otherwise
 * render runs calc itself, writes one image into a cache directory and emits an img element
 * pointing at it.
 */
package oracle.dss.gantt.laf;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import oracle.cabo.share.config.Configuration;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.DataObjectList;
import oracle.dss.gantt.GanttConstants;
import oracle.dss.gantt.calendar.GanttCalendar;
import oracle.dss.gantt.draw.DrawingTask;
import oracle.dss.graph.pfj.png.PNGEncoder;
import oracle.dss.graph.pfj.png.PNGException;

/**
 * This class is the renderer for the gantt bean's data model.
 * 
 */
public class GanttImageRenderer implements Renderer, GanttConstants
{
  /**
   * Both the subfolder added to the image cache path and URI, and the prefix of the temporary file
   * name, in single-image mode.
   */
  static final String GANTT_FOLDER = "gantt";
  /**
   * Keys of context properties in the gantt namespace: render reads the File, or list of Files, to
   * write from the image keys; calc publishes Dimension values under the size keys; isHGridMode
   * reads a Boolean from HGRID_MODE.
   */
  static final String TASK_IMAGE_FILES = "taskimgs";
  static final String TASK_BGIMAGE_FILES = "taskbgs";
  static final String AXIS_IMAGE_FILE = "axisimg";
  static final String AXIS_BGIMAGE_FILE = "axisbg";
  static final String IMAGE_EXTENSION = ".png";
  static final String AXIS_SIZE = "axissize";
  static final String TASK_SIZE = "tasksize";
  static final String HGRID_MODE = "hgridmode";
  /**
   * Row count used to estimate the total image height for the size limit when no lines attribute
   * is set.
   */
  private static final int ASSUMED_ROW_COUNT = 15;
  /**
   * Key for a File that receives a copy of the last row's background strip.
   */
  static final String TOP_NAVROW_BGIMAGE_FILE = "topNavBg";
  
  /**
   * Keys under which calc hands intermediate results to render; render clears each one right after
   * reading it.
   */
  private static final String TMP_GANTT_CONTEXT = "tmpGC";
  private static final String TMP_CAL_AXIS = "tmpCA";
  private static final String TMP_DIM_AXIS = "tmpDA";
  private static final String TMP_LINE_HEIGHT = "tmpLH";
  private static final String TMP_CALC_G = "tmpCG";
  private static final String TMP_AXIS_WIDTH = "tmpAW";
  
  /**
   * Finds the minimum horizontal size required to display this
   * Gantt chart.
   */
  static void calc(RenderingContext context, UINode containerNode)
  {
    // The 1x1 image only supplies a Graphics2D for measuring during layout; render disposes it
    // once the drawing tasks are built.
    BufferedImage tImage = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
    Graphics2D g2d = tImage.createGraphics();
    
    context.setProperty("http://xmlns.oracle.com/gantt", TMP_CALC_G, g2d);

    boolean gregorian = BaseWebBean.resolveBoolean(containerNode.getAttributeValue(context, THAI_CALENDAR_GREGORIAN), true);
    GanttCalendar gCal = new GanttCalendar(context.getLocaleContext(), true);
    
    // Set up first month and day of week if necessary.
    String firstMonth = (String) containerNode.getAttributeValue(
                                      context, FIRST_MONTH_ATTR);
    // An unset attribute leaves the calendar as constructed.
    if (firstMonth != null)
      gCal.setFirstMonthOfYear(GanttCalendar.convertMonth(firstMonth));
    
    String firstDay = (String) containerNode.getAttributeValue(
                                      context, FIRST_DAY_OF_WEEK_ATTR);
    if (firstDay != null)
      gCal.setFirstDayOfWeek(GanttCalendar.convertDay(firstDay));
    
    GanttContext gc = new GanttContext(gCal, context, containerNode, g2d);
    context.setProperty("http://xmlns.oracle.com/gantt", TMP_GANTT_CONTEXT, gc);

    CalendarAxis calAxis = new CalendarAxis();
    context.setProperty("http://xmlns.oracle.com/gantt", TMP_CAL_AXIS, calAxis);

    // The axis is measured first: its width is the image width before clamping, and its height is
    // the y offset of the first row in the plot.
    Dimension dAxis = calAxis.calc(gc, gregorian);
    context.setProperty("http://xmlns.oracle.com/gantt", TMP_DIM_AXIS, dAxis);
    
    int lineHeight = PlotArea.calc(gc);
    context.setProperty("http://xmlns.oracle.com/gantt", TMP_LINE_HEIGHT, 
                        new Integer(lineHeight));
    
    boolean isHGrid = isHGridMode(context);

    // Check max axis size.
    Object maxImageSize = containerNode.getAttributeValue(context, 
                                                          MAX_IMAGE_SIZE_ATTR);
    
    // Pixel budget, width times height, per written image; the attribute overrides it only when it
    // is an Integer, and any negative value turns the limit off.
    int maxImageSizeInt = 2500000;
    if (maxImageSize != null && maxImageSize instanceof Integer)
    {
        maxImageSizeInt = ((Integer) maxImageSize).intValue();
    }
    
    // Now some fancy footwork with the size.
    int width = dAxis.width;
    if (maxImageSizeInt > -1)
    {
      int maxWidth = 0;
      // Each HGrid file is as tall as the larger of row height and axis height, so width = budget
      // / that height; e.g. row 20, axis 40 gives 2,500,000 / 40 = 62,500.
      if (isHGrid)
      {
        // When in HGrid mode, each image is limited in size.
        int myLineHeight = lineHeight;
        if (dAxis.height > myLineHeight)
          myLineHeight = dAxis.height;
        
        maxWidth = maxImageSizeInt/myLineHeight;
      }
      else
      {
        // Otherwise, the whole image is limited in size.
        int imageHeight = 0;
        DataObjectList lines = (DataObjectList)containerNode.getAttributeValue(context, LINES_ATTR);
        
        // Try to get the line height.
        if (lines != null)
          imageHeight = lines.getLength() * lineHeight;
        else
          imageHeight = ASSUMED_ROW_COUNT * lineHeight;

        // Single image: height = rows × row height + axis height; e.g. no lines attribute, row
        // height 20, axis 40 gives 15 × 20 + 40 = 340 and a max width of 2,500,000 / 340 = 7352.
        maxWidth = maxImageSizeInt/(imageHeight + dAxis.height);
      }
      
      // Only the image width shrinks; drawing tasks are still laid out across the full axis width,
      // so content right of the clipped width is cut off.
      if (width > maxWidth)
      {
        width = maxWidth;
        context.getErrorLog().logMessage("Image too large: clipping width to "
                             + maxWidth);
      }
    }
    
    // Store the important bits in the context.
    context.setProperty("http://xmlns.oracle.com/gantt", TMP_AXIS_WIDTH, new Integer(width));
    // The sizes are published only in HGrid mode, and the task size is skipped when the row height
    // is zero.
    if (isHGrid)
    {
      context.setProperty("http://xmlns.oracle.com/gantt", GanttImageRenderer.AXIS_SIZE, 
                          new Dimension(width, dAxis.height));
      
      if (lineHeight > 0)
        context.setProperty("http://xmlns.oracle.com/gantt", GanttImageRenderer.TASK_SIZE, 
                          new Dimension(width, lineHeight));
    }
  }

  /**
   * Renders the Gantt images.
   */
  public void render(
    RenderingContext context,
    UINode         containerNode) throws IOException
  {
    // In HGrid mode calc has already been run before rendering.
    boolean isHGridMode = isHGridMode(context);
    
    // In HGrid mode calc must already have run with this context; otherwise the reads below return
    // null and unboxing the Integer values throws a NullPointerException.
    if (!isHGridMode)
      calc(context, containerNode);
    
    // Clearing each property after reading it means a second render needs a fresh calc.
    GanttContext gc = (GanttContext)context.getProperty("http://xmlns.oracle.com/gantt",
                                                        TMP_GANTT_CONTEXT);
    context.setProperty("http://xmlns.oracle.com/gantt", TMP_GANTT_CONTEXT, null);

    CalendarAxis calAxis = (CalendarAxis)context.getProperty("http://xmlns.oracle.com/gantt", 
                                                             TMP_CAL_AXIS);
    context.setProperty("http://xmlns.oracle.com/gantt", TMP_CAL_AXIS, null);

    Dimension dAxis = (Dimension)context.getProperty("http://xmlns.oracle.com/gantt", 
                                                     TMP_DIM_AXIS);
    context.setProperty("http://xmlns.oracle.com/gantt", TMP_DIM_AXIS, null);

    int lineHeight = ((Integer)context.getProperty("http://xmlns.oracle.com/gantt", 
                                                   TMP_LINE_HEIGHT)).intValue();
    context.setProperty("http://xmlns.oracle.com/gantt", TMP_LINE_HEIGHT, null);

    Graphics2D g2d = (Graphics2D)context.getProperty("http://xmlns.oracle.com/gantt", 
                                                     TMP_CALC_G);
    context.setProperty("http://xmlns.oracle.com/gantt", TMP_CALC_G, null);

    int width = ((Integer)context.getProperty("http://xmlns.oracle.com/gantt",
                                              TMP_AXIS_WIDTH)).intValue();
    context.setProperty("http://xmlns.oracle.com/gantt", TMP_AXIS_WIDTH, null);
    
    int taskHeight = 0;
    int lineCount = 0;
    // Without a lines attribute there are no rows: taskHeight stays 0 and the plot area is neither
    // laid out nor written.
    DataObjectList lines = (DataObjectList)containerNode.getAttributeValue(context, LINES_ATTR);
    if (lines != null)
    {
      lineCount = lines.getLength();
      taskHeight = lineCount*lineHeight;
    }

    // Create the drawing tasks.
    ArrayList axisTasks = new ArrayList(100);
    // The axis occupies the top of one coordinate space in which the plot area starts at y = axis
    // height.
    calAxis.draw(gc, axisTasks, new Rectangle(0, 0, dAxis.width, dAxis.height));
    
    // Three layers, painted in this order: drawTasks[0] before any row, drawTasks[1] holding one
    // list per row indexed by row number, and drawTasks[2] last.
    ArrayList[] drawTasks = new ArrayList[3];
    drawTasks[0] = new ArrayList(100);
    drawTasks[1] = new ArrayList(lineCount);
    drawTasks[2] = new ArrayList(100);
    
    if (taskHeight > 0)
    {
      Rectangle plotArea = new Rectangle(0, dAxis.height, dAxis.width, taskHeight);

      PlotArea.draw(gc, drawTasks, plotArea);
    }
    
    // The measuring graphics from calc is no longer needed once layout is done.
    g2d.dispose();
    
    if (isHGridMode)
    {
      // Paint each image into files for HGrid.
      int maxHeight = dAxis.height;
      if (lineHeight > maxHeight)
        maxHeight = lineHeight;
      
      // One reused canvas, tall enough for either the axis or a row; each output is cut from its
      // top.
      BufferedImage image = new BufferedImage(width, maxHeight,
                                              BufferedImage.TYPE_INT_ARGB);
      Graphics2D g = image.createGraphics();
      
      File axisImageFile = (File)context.getProperty("http://xmlns.oracle.com/gantt", 
                                                     AXIS_IMAGE_FILE);
      File axisBgImageFile = (File)context.getProperty("http://xmlns.oracle.com/gantt", 
                                                       AXIS_BGIMAGE_FILE);
      ArrayList taskImages = (ArrayList)context.getProperty("http://xmlns.oracle.com/gantt", 
                                                            TASK_IMAGE_FILES);
      File[] taskImageFiles = null;
      if (taskImages != null)
        taskImageFiles = (File[])taskImages.toArray(
                                    new File[taskImages.size()]);
      
      ArrayList taskBgImages = (ArrayList)context.getProperty("http://xmlns.oracle.com/gantt", 
                                                             TASK_BGIMAGE_FILES);
      File[] taskBgImageFiles = null;
      if (taskBgImages != null)
        taskBgImageFiles = (File[])taskBgImages.toArray(
                                    new File[taskBgImages.size()]);
      try
      {        
        if (axisImageFile != null)
        {
          for(int j = 0; j < axisTasks.size(); j++)
            ((DrawingTask)axisTasks.get(j)).paint(g);
          
          BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(axisImageFile));
          
          BufferedImage theOutputImage = image;
          
          // Crop to the axis height when rows are taller than the axis.
          if (dAxis.height < image.getHeight())
            theOutputImage = image.getSubimage(0, 0, width, dAxis.height);
          
          PNGEncoder encoder = new PNGEncoder(theOutputImage, bos);
          
          encoder.encode((byte) 2);
          bos.close();
        }
        
        if (axisBgImageFile != null)
        {
          BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(axisBgImageFile));
          // A strip one pixel high, taken from the last row of the axis area.
          BufferedImage theOutputImage = image.getSubimage(0, dAxis.height-1, 
                                                           width, 1);
          
          PNGEncoder encoder = new PNGEncoder(theOutputImage, bos);
          
          encoder.encode((byte) 2);
          bos.close();
        }
        
        if (taskHeight > 0 && taskImageFiles != null)
        {
          // Paint each task separately.
          g.setClip(-1, -1, width+1, lineHeight+1);
          int taskNum = 0;
          int height = 0;
          
          for(; taskNum<lineCount; taskNum++)
          {
            // Translations accumulate: row 0 starts at plot y = axis height, and each later row is
            // lineHeight further down; e.g. axis 40, row 20 gives total shifts of -40, -60, -80
            // and height 40, 60, 80.
            if (taskNum == 0)
            {
              g.translate(0, -dAxis.height);
              height += dAxis.height;
            }
            else
            {
              g.translate(0, -lineHeight);
              height += lineHeight;
            }
            
            // Row bounds in plot coordinates; only top-layer tasks whose bounds meet them are
            // painted, while the first layer and the row's own list are painted for every row.
            Rectangle clip = new Rectangle(0, height, width, lineHeight);
            
            for(int j = 0; j < drawTasks[0].size(); j++)
              ((DrawingTask)drawTasks[0].get(j)).paint(g);
            
            ArrayList rowTasks = (ArrayList)drawTasks[1].get(taskNum);
            for(int j=0; j<rowTasks.size(); j++)
              ((DrawingTask)rowTasks.get(j)).paint(g);
    
            for(int j=0; j<drawTasks[2].size(); j++)
            {
              DrawingTask dt = (DrawingTask)drawTasks[2].get(j);
              if (clip.intersects(dt.getBounds(g)))
                dt.paint(g);
            }
            
            // taskImageFiles, and taskBgImageFiles when given, must hold at least lineCount
            // entries, indexed by row.
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(taskImageFiles[taskNum]));
            
            BufferedImage theOutputImage = image;
            
            if (lineHeight < image.getHeight())
              theOutputImage = image.getSubimage(0, 0, width, lineHeight);
            
            PNGEncoder encoder = new PNGEncoder(theOutputImage, bos);
            
            encoder.encode((byte) 2);
            bos.close();
            
            // Paint the background image.
            if (taskBgImageFiles != null)
            {
              bos = new BufferedOutputStream(new FileOutputStream(taskBgImageFiles[taskNum]));
              // A strip two pixels high from the bottom of the row just painted.
              theOutputImage = image.getSubimage(0, lineHeight-2, width, 2);
              encoder = new PNGEncoder(theOutputImage, bos);
              encoder.encode((byte) 2);
              bos.close();
              
              if (taskNum == lineCount-1)
              {
                // The top navigation row background is written once,
                // when the last row is reached.
                File topNavImageFile = (File)context.getProperty("http://xmlns.oracle.com/gantt", 
                                                                 TOP_NAVROW_BGIMAGE_FILE);
                if( topNavImageFile != null )
                {
                    bos = new BufferedOutputStream(new FileOutputStream(topNavImageFile));
                    // The top navigation row file gets the same two-pixel strip as the last row's
                    // background file.
                    encoder = new PNGEncoder(theOutputImage, bos);
                    encoder.encode((byte) 2);
                    bos.close();
                }
              }
            }
          }
        }
      }
      catch (PNGException e)
      {
        // Encoder failures surface as IOException to fit the Renderer signature; the finally
        // disposes the canvas graphics either way.
        throw new IOException(e.toString());
      }
      finally
      {
        g.dispose();
      }
    }
    else
    {
      // Paint the entire image into a file.
      BufferedImage image = new BufferedImage(width, dAxis.height + taskHeight, BufferedImage.TYPE_INT_ARGB);
      Graphics2D g = image.createGraphics();
      
      // Same layer order as HGrid mode, but all rows land on one canvas with no clipping or
      // per-row filtering.
      for(int j = 0; j < axisTasks.size(); j++)
        ((DrawingTask)axisTasks.get(j)).paint(g);
      
      for(int j = 0; j < drawTasks[0].size(); j++)
        ((DrawingTask)drawTasks[0].get(j)).paint(g);

      for(int j = 0; j < drawTasks[1].size(); j++)
      {
        ArrayList rowTasks = (ArrayList)drawTasks[1].get(j);
        for(int k=0; k<rowTasks.size(); k++)
           ((DrawingTask)rowTasks.get(k)).paint(g);
      }

      for(int j = 0; j < drawTasks[2].size(); j++)
        ((DrawingTask)drawTasks[2].get(j)).paint(g);
      
      g.dispose();
      
      Configuration config = context.getConfiguration();
      
      // Without an explicit path the image goes under the configured image cache directory, with
      // the folder name appended directly and no separator added.
      String absolutePath = (String)containerNode.getAttributeValue(context, GANTT_IMAGE_PATH_ATTR);
      if (absolutePath == null)
      {
        String cachePath = (String) context.getProperty("http://xmlns.oracle.com/uix/ui", RenderingContext.CONTEXT_PATH_PROPERTY);

        absolutePath = config.getPath(Configuration.IMAGES_CACHE_DIRECTORY, cachePath);

        absolutePath += GANTT_FOLDER;
      }
      
      // The src is this URI followed by gantt/ and the file name, whether or not the path
      // attribute was given.
      String contextUri = (String)containerNode.getAttributeValue(context, GANTT_IMAGE_URI_ATTR);
      if (contextUri == null)
      {
        String relPath = (String) context.getProperty("http://xmlns.oracle.com/uix/ui", RenderingContext.CONTEXT_URI_PROPERTY);

        contextUri = config.getURI(Configuration.IMAGES_CACHE_DIRECTORY, relPath);
      }
      
      File imageDir = new File(absolutePath);
      boolean dirExists = imageDir.isDirectory();
      // If the path names an existing non-directory, no creation is tried, and the error is logged
      // instead of an img element.
      if (!dirExists)
      {
        // The image dir. doesn't exist. Try to create it.
        if (!imageDir.exists())
          dirExists = imageDir.mkdirs();
      }
        
      if (dirExists)
      {
        // createTempFile picks a name not yet used in the directory, starting with gantt and
        // ending in .png, so renders do not overwrite each other's files.
        File tempFile = File.createTempFile(GANTT_FOLDER, 
                                            IMAGE_EXTENSION, imageDir);
        
        BufferedOutputStream bos = new BufferedOutputStream(
                                         new FileOutputStream(tempFile));
        
        try
        {
          PNGEncoder encoder = new PNGEncoder(image, bos);
          
          encoder.encode((byte) 2);
        }
        catch (PNGException e)
        {
          throw new IOException(e.toString());
        }
        bos.close();
        
        // Add the image to the file.
        context.getOutputMethod().startElement("img");
        
        StringBuffer src = new StringBuffer(100);
        src.append(contextUri);
        src.append(GANTT_FOLDER);
        src.append('/');
        src.append(tempFile.getName());
        context.getOutputMethod().writeAttribute("src", src.toString());
        
        context.getOutputMethod().endElement("img");
      }
      else
        context.getErrorLog().logMessage("failed to create gantt image cache directory");
    }
  }
  
  // Checks if we're in HGrid Mode
  static boolean isHGridMode(RenderingContext context)
  {
    // A missing property means single-image mode.
    Boolean isHGridModeObj = (Boolean)context.getProperty(
                                       "http://xmlns.oracle.com/gantt", HGRID_MODE);
    boolean isHGridMode = false;
    
    if (isHGridModeObj != null)
      isHGridMode = isHGridModeObj.booleanValue();
    
    return isHGridMode;
  }
}
