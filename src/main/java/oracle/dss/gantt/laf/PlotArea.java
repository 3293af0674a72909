/*
 * Turns the rows of a Gantt chart's data into lists of drawable shapes rather than painting them.
 * calc gives the row height from the label font. draw reads the rows, the marker and task-type
 * maps and the non-working days from the UI node and context. It fills three lists: slot 0 gets
 * the plot background, non-working-day bands, separators and the current-date line; slot 1 gets
 * one shape list per row; slot 2 gets dependency connectors. Dates become x pixels through the
 * linear getDatePosition, and connectors are added only after every row is processed, so a row can
 * name a predecessor that appears in a later row.
 */
package oracle.dss.gantt.laf;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.dss.gantt.GanttConstants;
import oracle.dss.gantt.calendar.GanttCalendar;
import oracle.dss.gantt.data.Marker;
import oracle.dss.gantt.data.MarkerMap;
import oracle.dss.gantt.data.TaskTypeMap;
import oracle.dss.gantt.draw.Background;
import oracle.dss.gantt.draw.Label;
import oracle.dss.gantt.draw.Line;
import oracle.dss.gantt.draw.Poly;

/**
 * PlotArea plots the graphical elements of a Gantt chart.  It iterates over
 * the rows of the data model and draws the markers.  Some of these tasks
 * are delegated to the marker renderer.
 */
public class PlotArea implements GanttConstants
{
  /**
   * Returns the height of a plot area row.
   */
  static int calc(GanttContext context)
  {
    //
    // Derive the row height from the height of the plot area label font
    //
    int height = (int)(ROW_FONT_HEIGHT_RATIO *
                       context.getGraphics().getFontMetrics(context.getPlotAreaLabelFont()).getHeight());

    //
    // Make sure that there's enough space for the markers
    //
    int minHeight = (MARKER_HEIGHT + 2 * MARKER_VERTICAL_MARGIN);
    // The font-derived height is truncated by the int cast and then raised to at least 12 + 2 * 6
    // = 24 pixels; for example a 15-pixel font gives 18, which is raised to 24, while a 25-pixel
    // font gives 30 and is kept.
    if (minHeight > height)
    {
      height = minHeight;
    }

    return height;
  }
  
  /**
   * Plots the graphical elements on a gantt chart
   */
  static void draw(GanttContext context,
                   List[] backgroundLists,
                   Rectangle allocated)
  {
    // backgroundLists must hold lists at index 0 and 1, and also at index 2 when dependencies are
    // shown; allocated is the pixel rectangle the plot occupies.
    UINode uiNode = context.getUINode();
    RenderingContext rc = context.getRenderingContext();
    Graphics graphics = context.getGraphics();

    DataObjectList lines = (DataObjectList)uiNode.getAttributeValue(rc,
                                                                    LINES_ATTR);

    //
    // No lines?  No drawing.
    //
    if ((lines == null) ||
        (lines.getLength() == 0))
    {
      // Returning here adds nothing at all, not even the plot background, and it guarantees
      // lineCount is positive for the row-height division below.
      return;
    }

    //
    // Default marker map
    //
    MarkerMap markerMap =
      (MarkerMap)uiNode.getAttributeValue(rc,
                                          MARKERMAP_ATTR);
    if (markerMap == null)
    {
      // Rows are resolved against the shared default marker map when the node supplies none.
      markerMap = m_sMarkerMap;     
    }


    //
    // Default task type map
    //
    TaskTypeMap typeMap =
      (TaskTypeMap)uiNode.getAttributeValue(rc,
                                            TASKTYPEMAP_ATTR);
    if (typeMap == null)
    {
      // Task types fall back to the shared default map in the same way.
      typeMap = m_sTypeMap;     
    }

    //
    // Paint the background
    //
    backgroundLists[0].add(new Background(allocated,
                                          context.getPlotAreaBackgroundColor()));


    //
    // Plot the non-working days
    //
    Date startDate = context.getStartDate();
    Date endDate = context.getEndDate();
    Color nonDayColor = context.getNonWorkingDaysColor();
    GanttCalendar calendar = context.getGanttCalendar();
    // Despite the variable name, the array comes from the non-working-days-of-week attribute, and
    // each entry is expected to lie in 1..7.
    int[] workdays = (int[])uiNode.getAttributeValue(rc,
                                                     NONWORK_DAYS_OF_WEEK_ATTR);
    Date[] nonDays = (Date[])uiNode.getAttributeValue(rc,
                                                      NONWORK_DAYS_ATTR);
    
    //
    // Draw the non-working days of the week
    //
    if (workdays != null)
    {
      for (int i = 0; i < workdays.length; ++i)
      {
        // An out-of-range weekday is logged and skipped, while the remaining entries are still
        // drawn.
        if ((workdays[i] < 1) ||
            (workdays[i] > 7))
        {
          rc.getErrorLog().logMessage("Error: Invalid non-working day of week: " + workdays[i]);
          continue;
        }
        
        // Starting from the first matching weekday on or after startDate, each band spans from
        // date to getNextDate(date, 5, true). The loop steps with getNextDate(date, 4, true) until
        // the date is no longer before endDate, so it ends only if that step moves the date
        // forward.
        Date date = calendar.getNextDayOfWeek(startDate, workdays[i]);
        while(date.before(endDate))
        {
          Date finish = calendar.getNextDate(date, 5, true);

          int x1 = getDatePosition(date, startDate, endDate, allocated);
          int x2 = getDatePosition(finish, startDate, endDate, allocated);

          // Each band covers the full plot height, and its width is the pixel distance between the
          // two converted dates.
          backgroundLists[0].add(new Background(new Rectangle(x1, allocated.y,
                                                              x2 - x1, allocated.height),
                                                              nonDayColor));
         
          date = calendar.getNextDate(date, 4, true);
        }
      }
    }
    
    //
    // Draw the non-working days
    //
    if (nonDays != null)
    {
      for (int i = 0; i < nonDays.length; ++i)
      {
        // These explicit dates are not compared with startDate and endDate, so a band can fall
        // partly or wholly outside the allocated width.
        Date date = nonDays[i];
        Date finish = calendar.getNextDate(date, 5, true);

        int x1 = getDatePosition(date, startDate, endDate, allocated);
        int x2 = getDatePosition(finish, startDate, endDate, allocated);

        backgroundLists[0].add(new Background(new Rectangle(x1, allocated.y,
                                                            x2 - x1, allocated.height),
                                                            nonDayColor));
      }
    }

    //
    // Plot the vertical lines
    //
    int[] separators = context.getMajorSeparatorPositions();
    // The context supplies the separator positions ready for use as x coordinates, and each one
    // becomes a full-height vertical line.
    if (separators != null)
    {
      for (int i = 0; i < separators.length; ++i)
      {
        backgroundLists[0].add(new Line(separators[i], allocated.y,
                                        separators[i], allocated.y + allocated.height,
                                        context.getPlotAreaSeparatorColor()));
      }
    }

    //
    // Plot the current date marker
    //

    if (BaseWebBean.resolveBoolean(uiNode.getAttributeValue(rc,
                                                            SHOW_CURRENT_DATE_ATTR),
                                   false))
    {
      //
      // Get the current date and draw the line
      //
      Date currentDate = new Date(System.currentTimeMillis());
      // The current-date line appears only when now lies in the half-open range from startDate up
      // to but not including endDate.
      if (!currentDate.before(startDate) && currentDate.before(endDate))
      {
        int loc = getDatePosition(currentDate, startDate, endDate, allocated);
        backgroundLists[0].add(new Line(loc, allocated.y,
                                        loc, allocated.y + allocated.height,
                                        context.getCurrentDateColor(), true));
      }
    }

    //
    // Get the number of lines.  This is the core part of drawing.
    //
    int lineCount = lines.getLength();
    // Integer division leaves any remainder unused at the bottom; for example a height of 100 over
    // 3 rows gives rows of 33 pixels and one spare pixel.
    int rowHeight = allocated.height / lineCount;

    //
    // A map of task id to the bounds of the task's markers
    //
    HashMap dependencyMap = new HashMap();

    //
    // An array of task predecessor id arrays, for drawing the dependency
    // lines later
    //
    Object[][] dependencyList = new Object[lineCount][];

    //
    // An array of marker bounds, indexed by row
    //
    Rectangle[] bounds = new Rectangle[lineCount];

    //
    // For each item
    //
    for (int item = 0; item < lineCount; ++item)
    {
      //
      // Collect this line's markers in the backgroundLists array
      //
      List markerList = new ArrayList(20);
      // The row's list is added before any skip check, so slot 1 always holds exactly one list per
      // row, possibly empty, and its indexes match row indexes.
      backgroundLists[1].add(markerList);

      DataObject node = lines.getItem(item);
      if (node == null)
      {
        continue;
      }

      // An explicit taskMarkers array wins; only when it is absent is the row's tasktype looked up
      // in the type map.
      Object[] markers =
        (Object[])node.selectValue(rc, "taskMarkers");

      if (markers == null)
      {
        Object taskType = node.selectValue(rc, "tasktype");
        if (taskType == null)
        {
          continue;
        }

        // The type map turns a task type into the array of marker keys that the marker map
        // resolves below.
        markers = typeMap.getType(taskType);
      }
        
      //
      // If there are no markers for this row, skip it
      //
      if (markers == null)
      {
        continue;
      }

      //
      // Calculate the vertical position of the row
      //
      int y = allocated.y + (item * rowHeight);

      //
      // Get the marker bounds
      //
      int minx = 9999999;
      // The minimums start above the maximums, so if no marker is drawn minx stays greater than
      // maxx, which the check after this loop uses to skip the row.
      int miny = 9999999;
      int maxx = -9999999;
      int maxy = -9999999;
      
      for (int marker = 0; marker < markers.length; ++marker)
      {
        // Marker keys that the map does not know are silently skipped.
        Marker markerObj = markerMap.getMarker(markers[marker]);
        if (markerObj == null)
        {
          continue;
        }

        Object startProperty = markerObj.getStartBinding();
        Object endProperty = markerObj.getEndBinding();

        // Each marker names its own start and end bindings, read from the row as Date values; a
        // missing start drops only this marker.
        Date startDate2 = (Date)node.selectValue(rc, startProperty);
        Date endDate2 = (Date)node.selectValue(rc, endProperty);
            
        if (startDate2 == null)
        {
          continue;
        }

        Date adjStart = calendar.adjustDate(startDate2, 5, false);
        Date adjEnd = null;
        if (endDate2 == null)
        {
          //
          // Look for percent-complete calculation
          //
          if (endProperty.equals("complthr"))
          {
            // With no end value and the special end binding "complthr", the end is derived from
            // the row's perccompl and finish values; if either is missing the marker is dropped.
            Integer percentComplete = (Integer)node.selectValue(rc,
                                                                "perccompl");
            Date finish = (Date)node.selectValue(rc,
                                                 "finish");

            if ((percentComplete == null) || (finish == null))
            {
              continue;
            }

            Date adjFinish = calendar.adjustDate(finish, 5, true);

            long start = adjStart.getTime();
            long end = adjFinish.getTime();

            int percentInt = percentComplete.intValue();
            if (percentInt < 0)
            {
              rc.getErrorLog().logMessage("Error: Percent-complete less than 0: Setting to 0");
              percentInt = 0;
            }

            if (percentInt > 100)
            {
              rc.getErrorLog().logMessage("Error: Percent-complete greater than 100: Setting to 100");
              percentInt = 100;
            }


            // After clamping to 0..100, zero percent is dropped because it would draw a marker of
            // zero length.
            if (percentInt == 0)
            {
              continue;
            }
            
            // The product is formed in long before dividing; for example start 0 ms, adjusted
            // finish 1,000,000 ms and 40 percent give an end of 400,000 ms.
            adjEnd = new Date(start + ((end - start) * (long)percentInt)/100L);
          }
          else
          {
            // Any other missing end is logged and turned into a zero-width marker at the start.
            rc.getErrorLog().logMessage("Error: No end date specified for marker: Setting end equal to start");
            adjEnd = adjStart;
          }
        }
        else
        {
          adjEnd = calendar.adjustDate(endDate2, 5, true);
        }
        
        int start = getDatePosition(adjStart, startDate, endDate, allocated);
        int end = getDatePosition(adjEnd, startDate, endDate, allocated);

        // A marker is dropped only when both ends are off the same side; one that is partly
        // visible is kept, and its rectangle can extend past the plot edges.
        if (((start < 0) && (end < 0)) ||
            ((start > allocated.width) && (end > allocated.width)))
        {
          continue;
        }
        
        //
        // "Swapped" dates
        //
        if (end < start)
        {
          // Reversed dates are logged and the marker is skipped, but the rest of the row is still
          // processed.
          rc.getErrorLog().logMessage("Error: Marker start date greater than end date");
          continue;
        }

        //
        // Y position in row, based on row height
        //
        int ypos = y + (rowHeight - MARKER_HEIGHT)/2;

        //
        // Draw the marker
        //
        Rectangle markerPlusLabels =
          MarkerRenderer.draw(rc,
                              graphics,
                              markerList,
                              new Rectangle(allocated.x + start,
                                            ypos,
                                            end - start,
                                            MARKER_HEIGHT),
                              markerObj);

        //
        // Grow the row's marker bounds
        //

        if (markerPlusLabels.x < minx)
        {
          // Each marker is centred vertically in its row; for example a row height of 24 and a
          // marker height of 12 give an offset of 6. The row's bounds grow to enclose each
          // rectangle returned by MarkerRenderer.draw, whose shapes go into markerList.
          minx = markerPlusLabels.x;
        }
            
        if (markerPlusLabels.y < miny)
        {
          miny = markerPlusLabels.y;
        }

        // The far edges are exclusive (x + width), which matches how the bound rectangle is
        // rebuilt from min and max below.
        int xend = markerPlusLabels.x + markerPlusLabels.width;
        int yend = markerPlusLabels.y + markerPlusLabels.height;
            
        if (xend > maxx)
        {
          maxx = xend;
        }

        if (yend > maxy)
        {
          maxy = yend;
        }
      }

      //
      // No marker was drawn for this row
      //
      if (minx > maxx)
      {
        // A row that draws no marker gets no bounds, no dependency entry and no side labels.
        continue;
      }
        
      //
      // Store the rectangle surrounding the whole task
      //
      Object id = node.selectValue(rc, "taskid");
      // A row without a taskid keeps its bounds and can still have predecessors, but it can never
      // be found as anyone's predecessor.
      Rectangle baseMarkerBound = new Rectangle(minx, miny, maxx - minx, maxy - miny);
      if (id != null)
      {
        // When task ids repeat, the later row's bounds replace the earlier one's in the map.
        dependencyMap.put(id,
                          baseMarkerBound);
      }
      bounds[item] = baseMarkerBound;
      // predc is read as an array of task ids, which are resolved against dependencyMap only after
      // all rows are done.
      dependencyList[item] = (Object[])node.selectValue(rc, "predc");

      //
      // Plot labels at the far-left and far-right of the row
      //

      Object leftText = node.selectValue(rc, "lefttext");
      Object rightText = node.selectValue(rc, "righttext");

      Object predText = node.selectValue(rc, "predlabel");
      Object succText = node.selectValue(rc, "succlabel");

      FontMetrics fontMetrics = graphics.getFontMetrics(context.getPlotAreaLabelFont());

      int leftExtent = minx;
      int rightExtent = maxx;
      // The text baseline centres the font box in the row; for example y 0, row height 24, font
      // height 14 and ascent 11 give a baseline of 0 + 12 - 7 + 11 = 16.
      int textYPos = (y + (rowHeight/2) - (fontMetrics.getHeight()/2) + fontMetrics.getAscent());

      if (leftText != null)
      {
        String stringValue = leftText.toString();
        int strWidth = fontMetrics.stringWidth(stringValue);
        // The left label ends LABEL_MARGIN pixels before the leftmost marker edge, and it is added
        // only if it would horizontally overlap the allocated area.
        if ((minx - LABEL_MARGIN + strWidth > allocated.x) &&
            (minx - LABEL_MARGIN < allocated.x + allocated.width))
        {
          int xPos = minx - LABEL_MARGIN - strWidth;
          markerList.add(new Label(new Point(xPos, textYPos),
                                   context.getPlotAreaLabelColor(),
                                   context.getPlotAreaLabelFont(),
                                   stringValue));

          // leftExtent moves past the label plus a margin, so a predecessor stub starts to the
          // left of the text instead of crossing it.
          leftExtent = xPos - LABEL_MARGIN;
        }
      }

      if (rightText != null)
      {
        String stringValue = rightText.toString();
        int strWidth = fontMetrics.stringWidth(stringValue);
        // The right label starts LABEL_MARGIN pixels after the rightmost marker edge, with the
        // same overlap test mirrored.
        if ((maxx + LABEL_MARGIN < allocated.x + allocated.width) &&
            (maxx + LABEL_MARGIN + strWidth > allocated.x))
        {
          int xPos = maxx + LABEL_MARGIN;
          markerList.add(new Label(new Point(xPos, textYPos),
                                   context.getPlotAreaLabelColor(),
                                   context.getPlotAreaLabelFont(),
                                   stringValue));
          
          // rightExtent moves past the right label and its margin, so a successor stub does not
          // cross the text.
          rightExtent = xPos + strWidth + LABEL_MARGIN;
        }
      }

      if (predText != null)
      {
        String stringValue = predText.toString();
        int strWidth = fontMetrics.stringWidth(stringValue);

        int xStart = leftExtent;
        int yPos = y + (rowHeight/2);

        // The predecessor stub runs 20 pixels left from leftExtent, with a right-pointing arrow at
        // its inner end into the task, and its label is right-aligned 2 pixels beyond the stub's
        // outer end.
        int xEnd = xStart - OPEN_DEP_LINE_LENGTH;
        Color lineColor = context.getDependencyLineColor();

        markerList.add(new Line(xStart, yPos, xEnd, yPos, lineColor));
        drawArrow(markerList, xStart, yPos, lineColor, ARROW_RIGHT);
        
        markerList.add(new Label(new Point(xEnd - OPEN_DEP_LABEL_MARGIN - strWidth,
                                           textYPos),
                                 context.getPlotAreaLabelColor(),
                                 context.getPlotAreaLabelFont(),
                                 stringValue));
      }

      if (succText != null)
      {
        String stringValue = succText.toString();
        int strWidth = fontMetrics.stringWidth(stringValue);

        int xStart = rightExtent;
        int yPos = y + (rowHeight/2);

        int xEnd = xStart + OPEN_DEP_LINE_LENGTH;
        Color lineColor = context.getDependencyLineColor();

        markerList.add(new Line(xStart, yPos, xEnd, yPos, lineColor));
        // The successor stub runs 20 pixels right from rightExtent, with a right-pointing arrow at
        // its outer end and its label 2 pixels after that.
        drawArrow(markerList, xEnd, yPos, lineColor, ARROW_RIGHT);
        
        markerList.add(new Label(new Point(xEnd + OPEN_DEP_LABEL_MARGIN,
                                           textYPos),
                                 context.getPlotAreaLabelColor(),
                                 context.getPlotAreaLabelFont(),
                                 stringValue));
      }
    }

    //
    // All markers have been drawn.  Now, draw the dependencies
    //
    if (BaseWebBean.resolveBoolean(uiNode.getAttributeValue(rc, SHOW_DEPENDENCIES_ATTR), true))
    {
      // Dependencies are shown by default; rows that have no bounds or no predecessor array are
      // skipped.
      for (int row = 0; row < dependencyList.length; ++row )
      {
        Object[] arr = dependencyList[row];
        Rectangle rec = bounds[row];

        if ((arr == null) || (rec == null))
        {
          continue;
        }

        for (int i = 0; i < arr.length; ++i)
        {
          // Ids with no stored bounds, such as unknown ids or tasks that drew no marker, are
          // ignored.
          Rectangle predRec = (Rectangle)dependencyMap.get(arr[i]);
          if (predRec != null)
          {
            drawDependencyLine(context, backgroundLists[2], predRec, rec);
          }
        }
      }
    }
  }

  /**
   * Determines the x position, given the pixel boundaries of the plot and the start-
   * and end-date
   */
  private static int getDatePosition(Date date, Date start, Date end, Rectangle allocated)
  {
    // The result is an offset from the left of the plot, not an absolute x; for example a width of
    // 700 over a 7-day range puts a date 2 days after start at 200. Dates before start give
    // negative values, and dates after end give values past the width.
    long startTime = start.getTime();
    long endTime = end.getTime();
    return (int)Math.round((double)allocated.width *
                           (double)(date.getTime() - startTime) /
                           (double)(endTime - startTime));
  }

  /**
   * Draws a line from the end of the predecessor to the beginning of the successor
   */
  private static void drawDependencyLine(GanttContext context,
                                         List list,
                                         Rectangle predecessor,
                                         Rectangle successor)
  {
    Color lineColor = context.getDependencyLineColor();

    // The connector runs from the middle of the predecessor's right edge to the middle of the
    // successor's left edge.
    int xStart = predecessor.x + predecessor.width;
    int yStart = predecessor.y + predecessor.height/2;
    int xEnd = successor.x;
    int yEnd = successor.y + successor.height/2;

    //
    // Three cases to consider: going down, going up, and looping
    //

    //
    // See if we can make a forward line
    //
    int turnExtent = xStart + DEP_START_LENGTH;
    // The forward route is used when the drop point, DEP_START_LENGTH pixels into the successor,
    // lies inside it and is not left of the predecessor's turn point. For example, a predecessor
    // ending at 100 turns at 103; a successor at x 150 with width 40 drops at 153, so the forward
    // route is used, whereas one starting at 90 drops at 93, which is below 103, so it loops.
    int forwardExtent = xEnd + DEP_START_LENGTH;
    if ((forwardExtent < successor.x + successor.width) &&
        (forwardExtent >= turnExtent))
    {
      //
      // Draw the line at the end of the marker
      //
      list.add(new Line(xStart, yStart,
                        forwardExtent, yStart,
                        lineColor));

      //
      // Draw the down or up line into the start of the successor
      //
      int arrowDirection = ARROW_DOWN;
      int finalYExtent;

      if (successor.y > yStart)
      {
        // A successor lower on screen is entered one pixel above its top edge with a down arrow;
        // otherwise the line stops at its bottom edge with an up arrow.
        finalYExtent = successor.y - 1;
      }
      else
      {
        finalYExtent = successor.y + successor.height;
        arrowDirection = ARROW_UP;
      }

      list.add(new Line(forwardExtent, yStart,
                        forwardExtent, finalYExtent,
                        lineColor));

      drawArrow(list,
                forwardExtent, finalYExtent,
                lineColor,
                arrowDirection);
    }

    //
    // Now, complicated looping case, from the end of the predecessor
    // around to the start of the successor
    //
    else
    {
      //
      // Short line out of the end of the predecessor
      //
      list.add(new Line(xStart, yStart, turnExtent, yStart, lineColor));

      //
      // Vertical dependency line
      //
      int turnYExtent;
      if (successor.y > yStart)
      {
        // The loop turns DEP_LINE_MARGIN pixels above or below the successor. It runs left to
        // DEP_LOOP_LENGTH pixels before the successor, then vertically to the successor's middle,
        // then right into it.
        turnYExtent = successor.y - 1 - DEP_LINE_MARGIN;
      }
      else
      {
        turnYExtent = successor.y + successor.height + DEP_LINE_MARGIN;
      }

      list.add(new Line(turnExtent, yStart, turnExtent, turnYExtent,
                        lineColor));

      //
      // Left dependency line
      //
      int leftTurnExtent = successor.x - DEP_LOOP_LENGTH;
      list.add(new Line(turnExtent, turnYExtent,
                        leftTurnExtent, turnYExtent,
                        lineColor));

      //
      // Vertical dependency line
      //
      list.add(new Line(leftTurnExtent, turnYExtent,
                        leftTurnExtent, yEnd,
                        lineColor));

      //
      // Line into the successor
      //
      list.add(new Line(leftTurnExtent, yEnd,
                        xEnd, yEnd,
                        lineColor));

      //
      // Draw the arrow
      //
      drawArrow(list, xEnd, yEnd, lineColor, ARROW_RIGHT);
    }
  }

  /**
   * Draws an arrow in the given direction
   */
  private static void drawArrow(List list,
                                int xPos,
                                int yPos,
                                Color color,
                                int direction)
  {
    // The arrowhead is a triangle whose tip is the given point, with its base DEP_HALF_ARROW
    // pixels behind the tip and spanning twice that.
    Polygon p = new Polygon();
    p.addPoint(xPos, yPos);
    switch (direction)
    {
      case ARROW_DOWN:
        p.addPoint(xPos + DEP_HALF_ARROW, yPos - DEP_HALF_ARROW);
        p.addPoint(xPos - DEP_HALF_ARROW, yPos - DEP_HALF_ARROW);
        break;

      case ARROW_UP:
        p.addPoint(xPos + DEP_HALF_ARROW, yPos + DEP_HALF_ARROW);
        p.addPoint(xPos - DEP_HALF_ARROW, yPos + DEP_HALF_ARROW);
        break;

      // Any direction code other than down, up or right falls through to a left-pointing arrow.
      case ARROW_LEFT:
      default:
        p.addPoint(xPos + DEP_HALF_ARROW, yPos - DEP_HALF_ARROW);
        p.addPoint(xPos + DEP_HALF_ARROW, yPos + DEP_HALF_ARROW);
        break;

      case ARROW_RIGHT:
        p.addPoint(xPos - DEP_HALF_ARROW, yPos + DEP_HALF_ARROW);
        p.addPoint(xPos - DEP_HALF_ARROW, yPos - DEP_HALF_ARROW);
        break;
    }

    list.add(new Poly(p, color));
  }

  /**
   * Room around marker text fields
   */
  private static final int LABEL_MARGIN               = 4;
 
  /**
   * The ratio of a row's height to the label font height.
   */
  private static final double ROW_FONT_HEIGHT_RATIO = 1.2;

  /**
   * The height of the markers
   */
  private static final int    MARKER_HEIGHT           = 12;

  private static final int    MARKER_HORIZONTAL_MARGIN = 4;
  /**
   * calc uses these margins to keep a row at least MARKER_HEIGHT plus twice MARKER_VERTICAL_MARGIN
   * tall, which is 24 pixels.
   */
  private static final int    MARKER_VERTICAL_MARGIN  = 6;

  /**
   * Connector geometry in pixels: how far a line runs before turning, the arrow half-width, the
   * gap kept beside the successor, and how far a loop reaches left of the successor.
   */
  private static final int    DEP_START_LENGTH        = 3;
  private static final int    DEP_HALF_ARROW          = 3;
  private static final int    DEP_LINE_MARGIN         = 5;
  private static final int    DEP_LOOP_LENGTH         = 15;

  /**
   * Length of the open predecessor and successor stubs, and the gap between a stub's end and its
   * label, in pixels.
   */
  private static final int    OPEN_DEP_LINE_LENGTH    = 20;
  private static final int    OPEN_DEP_LABEL_MARGIN   = 2;

  /**
   * Direction codes understood by drawArrow.
   */
  private static final int ARROW_DOWN  = 0;
  private static final int ARROW_UP    = 1;
  private static final int ARROW_LEFT  = 2;
  private static final int ARROW_RIGHT = 3;

  /*
   * The shared TaskTypeMap
   */
  private static final TaskTypeMap m_sTypeMap = TaskTypeMap.getDefault();

  /*
   * The shared MarkerMap
   */
  private static final MarkerMap m_sMarkerMap = MarkerMap.getDefault();  
}
