/*
 * Computes an automatic layout for graphs other than the excluded 3D types. It checks whether the
 * current titles, legend, group-axis labels and value-axis labels still fit, and rebuilds their
 * rectangles when any check fails or a reset is requested. adjustProperties drives each pass: it
 * positions the legend, lays out titles and legend in an order that depends on whether the legend
 * runs along the graph edge, then calls maximizePlotArea, reserves value-axis and group-axis label
 * space, centers the legend and re-centers the titles. Each step reads rectangles from the
 * Perspective and writes adjusted ones back with putToLookNoCalc, and later steps read them again.
 * The reset flag, the margin fields and the saved bottom limit are instance state shared by these
 * steps, and a _PropertyContext carries group labels from the validity check to the layout step.
 */
package oracle.dss.graph;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.bali.ewt.util.LocaleUtils;
import oracle.dss.graph.pfj.Access;
import oracle.dss.graph.pfj.Attr;
import oracle.dss.graph.pfj.AutoLabelLayout;
import oracle.dss.graph.pfj.CircularAxisObj;
import oracle.dss.graph.pfj.DataRange;
import oracle.dss.graph.pfj.DateGroupLabels;
import oracle.dss.graph.pfj.JChart_2D_Circular;
import oracle.dss.graph.pfj.JChart_Base;
import oracle.dss.graph.pfj.LegendObj;
import oracle.dss.graph.pfj.ObjClassID;
import oracle.dss.graph.pfj.Perspective;
import oracle.dss.graph.pfj.ReferenceLineObj;
import oracle.dss.graph.pfj.TitleObj;
import oracle.dss.graph.pfj.VC;
import oracle.dss.graph.pfj.draw.BlackBoxIF;
import oracle.dss.graph.pfj.draw.DetObj;
import oracle.dss.graph.pfj.draw.IdentObj;
import oracle.dss.graph.pfj.draw.TextStyleObj;

/**
 * Implements AutoLabelLayout on top of a Graph. One instance keeps its reset flag, legend flag and
 * margins between calls. A pass must begin with adjustProperties, which refreshes the legend flag
 * and, when it lays out again, the margins that the private steps read.
 */
public class BILabelLayout implements AutoLabelLayout
{

   /**
    * Starts with reset off and no legend. Every adjustProperties call sets the legend flag again,
    * so the value set here only matters before the first call.
    */
   public BILabelLayout(Graph graph)
   {
      m_reset = false;
      m_legendDisplay = false;
      m_graph = graph;
   }

   /**
    * True while a reset pass is requested through doAutoLayoutAndReset, or when the graph's
    * auto-layout setting is 1 or 2. Any other setting turns automatic layout off.
    */
   public boolean isAutoLayoutEnabled()
   {
      return m_reset || m_graph.getAutoLayout() == 1 || m_graph.getAutoLayout() == 2;
   }

   /**
    * Stores the reset request read by adjustProperties and by every write in this class. With
    * reset on, layout runs even when the current one is valid, each putToLookNoCalc receives false
    * as its last argument, and override flags are set on the graph components that are written.
    */
   public void doAutoLayoutAndReset(boolean reset)
   {
      m_reset = reset;
   }

   /**
    * Picks the alert code and message by comparing the object ID with the legend area, the O1
    * label and the pie slice label class. Any other object falls through to the last branch and is
    * reported as a truncated axis title.
    */
   public void logTruncatedError(IdentObj identObj)
   {
      if(identObj.getObjectID() == m_graph.getPFJ().getLegendArea().getObjectID())
      {
         m_graph.processAlertEvent(0);
         m_graph.getErrorHandler().log("legend text truncated", getClass().getName(), "logTruncatedError");
      } else
      if(identObj.getObjectID() == m_graph.getPFJ().getO1Label().getObjectID())
      {
         m_graph.processAlertEvent(13);
         m_graph.getErrorHandler().log("O1 Labels truncated", getClass().getName(), "logTruncatedError");
      } else
      if(identObj.getObjectID() == ObjClassID.kPieSliceLabel)
      {
         m_graph.processAlertEvent(14);
         m_graph.getErrorHandler().log("Slice Labels truncated", getClass().getName(), "logTruncatedError");
      } else
      {
         m_graph.processAlertEvent(2);
         m_graph.getErrorHandler().log("axis title truncated", getClass().getName(), "logTruncatedError");
      }
   }

   /**
    * Both legend layouts call this when the available grid cannot hold a marker for every entry,
    * just before they limit the markers per row and the series count.
    */
   public void logAllMarkersError()
   {
      m_graph.processAlertEvent(1);
      m_graph.getErrorHandler().log("All legend markers are not displayed", getClass().getName(), "logAllMarkersError");
   }

   /**
    * Entry point of a layout pass. It returns false only for 3D graph types other than the
    * surface, which it leaves untouched. The validity checks are joined with ||, so the first
    * failure skips the rest. On any failure or a forced pass, the margins are reset and the
    * titles, legend, plot area, value-axis space and group-axis space are laid out in that order,
    * each reading what the step before wrote. The label properties at the end are written on every
    * pass that gets past the 3D check.
    */
   public boolean adjustProperties(Perspective perspective, Access access, JChart_Base chart, int axisType, LegendObj legendObj, TitleObj titleObj, TitleObj subtitleObj, TitleObj footnoteObj, Vector axisLabels[], Object context)
   {
      int graphType = m_graph.getGraphType();
      // Must run first, because every later step asks _isLegendDisplayed, which only reports
      // whether a LegendObj was passed in this call.
      _setLegendDisplayed(legendObj);
      // Graph types in the 3D range are left alone, except the surface type, which still gets its
      // legend position below.
      if(graphType >= Graph.THREED_START && graphType <= Graph.THREED_END && graphType != Graph.THREED_SURFACE)
         return false;
      Graphics graphics = perspective.getGraphicsContext();
      boolean hasO1 = perspective.getJGraphType().getAxisDescriptor().hasO1();
      boolean circular = chart instanceof JChart_2D_Circular;
      // A surface graph, a reset request or auto-layout setting 2 forces the layout; otherwise it
      // runs only when a check fails. O1 labels are checked only when the axis descriptor has an
      // O1 axis. That check may store the group labels in context for doO1LabelsAutoLayout, but it
      // does not run when an earlier check has already failed.
      if(graphType == Graph.THREED_SURFACE || m_reset || m_graph.getAutoLayout() == 2 || !_isTitlesLayoutValid(perspective, graphics) || !_isLegendLayoutValid(perspective, legendObj, graphics) || hasO1 && !isO1LabelsLayoutValid(perspective, graphics, access, axisType, context, circular, m_graph) || !isDataAxisLayoutValid(perspective, graphics, axisLabels, context, m_graph, circular))
      {
         // Margins and legend gaps are reset to 10 device pixels, converted separately for each
         // direction, before any step reads them. A surface graph skips this because it returns
         // right after its legend is positioned.
         if(graphType != Graph.THREED_SURFACE)
         {
            perspective.setAdditionalBottomAxisMargin(0);
            VC vc = perspective.getVC();
            m_graphMarginV = vc.destToVirtHeight(10);
            m_graphMarginH = vc.destToVirtWidth(10);
            m_graphLegendGapV = vc.destToVirtHeight(10);
            m_graphLegendGapH = vc.destToVirtWidth(10);
         }
         // When automatic placement is set to 1, the legend position is computed again. A reset
         // stores it as the fixed position. Otherwise it is set as the automatic position, passing
         // the reset flag, which is false on this branch.
         if(_isLegendDisplayed() && m_graph.getLegendArea().getAutomaticPlacement() == 1)
         {
            int position = m_graph.getLegendArea().calcAutomaticPosition();
            if(m_reset)
               m_graph.getLegendArea().setPosition(position);
            else
               m_graph.getLegendArea().setAutomaticPosition(position, m_reset);
         }
         if(graphType == Graph.THREED_SURFACE)
            return true;
         // Order matters here. With the legend along the graph edge, calculateTitleRect and
         // calculateFootnoteRect narrow or move the titles around the legend rectangle, so the
         // legend is laid out first. Otherwise the legend layouts read the title and footnote
         // rectangles to keep clear of them, so the titles go first.
         boolean alongGraphEdge = m_graph.getLegendArea().isAlongGraphEdge();
         if(alongGraphEdge)
         {
            doLegendAutoLayout(graphics, legendObj, access, chart, perspective, m_reset);
            doTitlesAutoLayout(graphics, perspective, titleObj, subtitleObj, footnoteObj, alongGraphEdge);
         } else
         {
            doTitlesAutoLayout(graphics, perspective, titleObj, subtitleObj, footnoteObj, alongGraphEdge);
            doLegendAutoLayout(graphics, legendObj, access, chart, perspective, m_reset);
         }
         // The plot area first grows into the space between titles, footnote and legend, and the
         // axis steps then shrink it for their labels. On reset, the legend rectangle is then
         // marked as no longer the default.
         maximizePlotArea(legendObj, perspective);
         if(m_reset)
            m_graph.getLegendArea().setRectDefault(false);
         // Value-axis labels take their space from the maximized frame first; the group-axis step
         // then works on the frame they leave.
         doDataAxisAutoLayout(perspective, graphics, axisLabels, context, circular);
         if(hasO1)
            doO1LabelsAutoLayout(perspective, graphics, access, axisType, context, circular, m_graph);
         // Legend centering and title re-centering come last because they depend on the final
         // frame and legend rectangles.
         centerLegend(perspective, legendObj);
         readjustTitles(perspective, alongGraphEdge);
      }
      // These writes run on every pass and come after any layout, so doO1LabelsAutoLayout has
      // already read the auto angle and auto skip settings before they are set here.
      IdentObj o1Label = perspective.getO1Label();
      perspective.putToLookNoCalc(o1Label, Attr.Autofit, new Boolean(false), !m_reset);
      perspective.putToLookNoCalc(new IdentObj(2000), Attr.O1LabelAutoAngle, new Integer(0), !m_reset);
      perspective.putToLookNoCalc(perspective.getX1Title(), Attr.TitleTextWrap, Boolean.FALSE, !m_reset);
      perspective.putToLookNoCalc(perspective.getY1Title(), Attr.TitleTextWrap, Boolean.FALSE, !m_reset);
      perspective.putToLookNoCalc(perspective.getY2Title(), Attr.TitleTextWrap, Boolean.FALSE, !m_reset);
      perspective.putToLookNoCalc(getO1AxisTitle(perspective), Attr.TitleTextWrap, Boolean.FALSE, !m_reset);
      // Only an auto skip value of 1 is replaced by 0 here. When doO1LabelsAutoLayout used auto
      // skip, it wrote 2 with a computed skip count.
      if(perspective.getAutoSkip(o1Label) == 1)
         perspective.putToLookNoCalc(o1Label, Attr.AutoSkip, new Integer(0), !m_reset);
      // Value-axis label justification depends only on chart orientation: 1 for horizontal charts
      // and 2 otherwise.
      if(m_graph.isHorizontal())
      {
         perspective.putToLookNoCalc(perspective.getY1Label(), Attr.RightTextJustHoriz, new Integer(1), !m_reset);
         perspective.putToLookNoCalc(perspective.getY2Label(), Attr.RightTextJustHoriz, new Integer(1), !m_reset);
      } else
      {
         perspective.putToLookNoCalc(perspective.getY1Label(), Attr.RightTextJustHoriz, new Integer(2), !m_reset);
         perspective.putToLookNoCalc(perspective.getY2Label(), Attr.RightTextJustHoriz, new Integer(2), !m_reset);
      }
      // On reset, override flags are set on the O1 and value tick labels and on the axis titles
      // whose properties were written above.
      if(m_reset)
      {
         m_graph.getO1TickLabel().setPropertyOverrideFlags(9);
         m_graph.getX1Title().setPropertyOverrideFlags(3);
         m_graph.getY1Title().setPropertyOverrideFlags(3);
         m_graph.getY2Title().setPropertyOverrideFlags(3);
         m_graph.getO1Title().setPropertyOverrideFlags(3);
         m_graph.getY1TickLabel().setPropertyOverrideFlags(2);
         m_graph.getY2TickLabel().setPropertyOverrideFlags(2);
      }
      // Every graph type that passed the 3D check reports true, whether or not a layout ran.
      return true;
   }

   public void restoreProperties(Perspective perspective, Object context)
   {
   }

   /**
    * Each call makes an empty context. isO1LabelsLayoutValid fills its label array and
    * doO1LabelsAutoLayout reads it back. Both methods cast the context, so callers must pass an
    * object made here.
    */
   public Object createContext()
   {
      return new _PropertyContext();
   }

   /**
    * Converts a fraction of a full turn to degrees, starting at 90 and offset by the pie rotation.
    * A single subtraction of 360 brings results above 360 back into range. Example: relAngle 0.9
    * with rotation 0 gives 324 + 90 = 414, returned as 54.
    */
   private static double getAngleFromRelAngle(double relAngle, Perspective perspective)
   {
      double angle = relAngle * 360D + 90D + perspective.getPieRotate();
      if(angle > 360D)
         angle -= 360D;
      return angle;
   }

   /**
    * Reserves room around a circular chart for its group or data-axis labels by shrinking the
    * frame rectangle. Each label is placed on the frame's ellipse. Labels on the right or left
    * push the frame inward by how far their width passes the right or left limit, and labels near
    * 90 and 270 degrees reserve a font height. On the group axis, a side needing more than a
    * quarter of the frame width is capped and set to stagger or wrap. The new frame and the
    * TextWrap flag are written at the end.
    */
   private void doCircularLabelsAutoLayout(Perspective perspective, Graphics graphics, Access access, Vector labels, boolean dataAxis)
   {
      int leftShift = 0;
      int rightShift = 0;
      int shiftAt270 = 0;
      int shiftAt90 = 0;
      // Every shrink below is applied to the frame rectangle read here and written back as
      // FrameRect at the end.
      Rectangle frameRect = perspective.getRect(perspective.getFrame());
      IdentObj labelObj;
      if(dataAxis)
         labelObj = perspective.getX1Label();
      else
         labelObj = perspective.getO1Label();
      if(perspective.getTextRotation(labelObj) != 0)
      {
         // Rotated labels: reserve a fixed tenth of the frame on every side
         int right = (int)(frameRect.width * 0.1);
         int left = right;
         int bottom = (int)(frameRect.height * 0.1);
         int top = bottom;
         if(right > 0)
            frameRect.width -= right;
         if(left > 0)
         {
            frameRect.x += left;
            frameRect.width -= left;
         }
         // Bottom and top each also take 10 device pixels on top of their tenth. Example: a 20000
         // by 16000 frame loses 2000 at each side in width and 1600 plus the converted 10 pixels
         // at each end in height, and its y moves up by the top amount.
         if(bottom > 0)
            frameRect.height -= bottom + perspective.getVC().destToVirtHeight(10);
         if(top > 0)
         {
            frameRect.height -= top + perspective.getVC().destToVirtHeight(10);
            frameRect.y = frameRect.y + top + perspective.getVC().destToVirtHeight(10);
         }
         perspective.putToLookNoCalc(perspective.getFrame(), Attr.FrameRect, frameRect, !m_reset);
         return;
      }
      // Legend rectangle from the graph's legend area. It only limits the labels when the
      // perspective displays the legend and its automatic position is 2 or 3.
      Rectangle legendRect = m_graph.getLegendArea().getRect();
      int colStart;
      int colStop;
      // Group labels use the viewable column range from access; data-axis labels use every entry
      // of the vector. With neither there is nothing to measure, and the frame is left unchanged.
      if(access != null)
      {
         DataRange range = access.getViewableDataRangeSG(perspective);
         colStart = range.getColStart();
         colStop = range.getColStop();
      } else
      {
         if(labels == null)
            return;
         colStart = 0;
         colStop = labels.size() - 1;
      }
      int count = colStop - colStart + 1;
      FontMetrics fontMetrics = getFontMetrics(graphics, perspective, labelObj);
      int fontHeight = getPFJFontHeight(fontMetrics);
      // Non-radar charts spread count labels from fraction 0 to 1 inclusive, so the step is
      // 1/(count-1). Radar charts use 1/count and add half a step to each label, putting it
      // mid-sector. Example: a radar with 4 labels uses fractions 0.125, 0.375, 0.625 and 0.875.
      double step = 1.0D;
      if(m_graph.getGraphType() != Graph.RADAR_LINE && m_graph.getGraphType() != Graph.RADAR_AREA)
      {
         if(count > 1)
            step = 1.0D / (count - 1);
      } else
      if(count != 0)
         step = 1.0D / count;
      // Limits default to the virtual edges at ±16000. A displayed legend at position 3 moves the
      // left limit to its right edge, and one at position 2 moves the right limit to its left
      // edge. This matches setRectangles, which puts position 2 at the right edge and other side
      // positions at the left.
      int legendPosition = m_graph.getLegendArea().getAutomaticPosition();
      int leftLimit = -16000;
      int rightLimit = 16000;
      if(perspective.getDisplay(perspective.getLegendArea()) && legendPosition == 3)
         leftLimit = legendRect.x + legendRect.width;
      else
      if(perspective.getDisplay(perspective.getLegendArea()) && legendPosition == 2)
         rightLimit = legendRect.x;
      int countAt270 = 0;
      int countAt90 = 0;
      int rightCount = 0;
      int leftCount = 0;
      // For each label, polarToCartesian with radius 1.0 gives its point on the frame at the
      // label's angle. The label's width plus 10 device pixels, in virtual units, is compared with
      // the room between that point and the limit on its side.
      for(int index = colStart; index <= colStop; index++)
      {
         double relAngle;
         if(m_graph.getGraphType() != Graph.RADAR_LINE && m_graph.getGraphType() != Graph.RADAR_AREA)
            relAngle = index * step;
         else
            relAngle = index * step + step / 2D;
         double angle = getAngleFromRelAngle(relAngle, perspective);
         Point point = new Point(0, 0);
         Point center = new Point();
         center.x = frameRect.x + frameRect.width / 2;
         center.y = frameRect.y + frameRect.height / 2;
         Dimension size = new Dimension();
         size.width = frameRect.width;
         size.height = frameRect.height;
         Dimension virtDimension = perspective.getVC().getVirtDimension();
         CircularAxisObj.polarToCartesian(point, angle, 1.0D, size, center, perspective.getVC());
         String label;
         if(dataAxis)
            label = (String)labels.elementAt(index);
         else
            label = perspective.getGroupLabel(index);
         int labelWidth = 0;
         if(label != null)
            labelWidth = perspective.getVC().destToVirtWidth(fontMetrics.stringWidth(label)) + perspective.getVC().destToVirtWidth(10);
         // Angles below 80 or from 280 up count as the right side, and 100 to 260 as the left
         // side. The bands from 80 to 100 and from 260 to 280 only reserve height.
         if(!(angle > 355D) && !(angle < 5D))
         {
            if(angle < 80D)
            {
               Rectangle labelArea = new Rectangle(point.x, point.y, virtDimension.width / 2 - point.x, virtDimension.height / 2 - point.y);
               // rightShift keeps the largest excess over all right-side labels. Example: right
               // limit 16000, point.x 12000 and a label width of 5000 give an excess of 1000.
               if(labelWidth > rightLimit - point.x && rightShift < labelWidth - (rightLimit - point.x))
                  rightShift = labelWidth - (rightLimit - point.x);
               rightCount++;
            } else
            if(angle < 100D)
            {
               // Labels near 90 degrees need only one font height in total, converted to virtual
               // units, however many there are. shiftAt90 is later taken off the frame at its y
               // edge.
               if(shiftAt90 < perspective.getVC().destToVirtHeight(fontHeight))
                  shiftAt90 = perspective.getVC().destToVirtHeight(fontHeight);
               countAt90++;
            } else
            if(angle < 175D)
            {
               Rectangle labelArea = new Rectangle(-virtDimension.width / 2, point.y, point.x + virtDimension.width / 2, virtDimension.height / 2 - point.y);
               if(labelWidth > point.x - leftLimit && leftShift < labelWidth - (point.x - leftLimit))
                  leftShift = labelWidth - (point.x - leftLimit);
               leftCount++;
            } else
            if(angle < 185D)
            {
               int half = Math.min(virtDimension.height / 2 - point.y, point.y + virtDimension.height / 2);
               Rectangle labelArea = new Rectangle(-virtDimension.width / 2, point.y - half, point.x + virtDimension.width / 2, 2 * half);
               if(labelWidth > point.x - leftLimit && leftShift < labelWidth - (point.x - leftLimit))
                  leftShift = labelWidth - (point.x - leftLimit);
               leftCount++;
            } else
            if(angle < 260D)
            {
               Rectangle labelArea = new Rectangle(-virtDimension.width / 2, -virtDimension.height / 2, point.x + virtDimension.width / 2, virtDimension.height / 2 + point.y);
               if(labelWidth > point.x - leftLimit && leftShift < labelWidth - (point.x - leftLimit))
                  leftShift = labelWidth - (point.x - leftLimit);
               leftCount++;
            } else
            if(angle < 280D)
            {
               // Near 270 degrees, the reserved font height is later taken off the frame's height
               // only.
               if(shiftAt270 < perspective.getVC().destToVirtHeight(fontHeight))
                  shiftAt270 = perspective.getVC().destToVirtHeight(fontHeight);
               countAt270++;
            } else
            {
               Rectangle labelArea = new Rectangle(point.x, -virtDimension.height / 2, virtDimension.width / 2 - point.x, point.y + virtDimension.height / 2);
               if(labelWidth > rightLimit - point.x && rightShift < labelWidth - (rightLimit - point.x))
                  rightShift = labelWidth - (rightLimit - point.x);
               rightCount++;
            }
         } else
         {
            int half = Math.min(virtDimension.height / 2 - point.y, point.y + virtDimension.height / 2);
            Rectangle labelArea = new Rectangle(point.x, point.y - half, virtDimension.width / 2 - point.x, 2 * half);
            if(labelWidth > rightLimit - point.x && rightShift < labelWidth - (rightLimit - point.x))
               rightShift = labelWidth - (rightLimit - point.x);
            rightCount++;
         }
      }

      // The frame's device width decides between staggering and wrapping when a side needs more
      // than a quarter of the frame width.
      int destWidth = perspective.getVC().virtToDestWidth(frameRect.width);
      int plain = 0;
      int staggered = 1;
      int wrapped = 2;
      int rightLayout = plain;
      // Only group labels get this treatment; data-axis labels keep the full shift. The shift is
      // capped at a quarter of the frame width. Staggering is chosen when half the device width
      // divided by the busier side's count leaves at least three font heights per label; otherwise
      // labels wrap. Example: 600 pixels, 5 labels on the busier side and a 15-pixel font give 60
      // ≥ 45, so labels stagger and the 90 and 270 reservations grow by one font height.
      if(rightShift > frameRect.width / 4 && !dataAxis)
      {
         rightLayout = staggered;
         rightShift = frameRect.width / 4;
         if(destWidth / 2 / Math.max(rightCount, leftCount) >= fontHeight * 3)
         {
            if(shiftAt270 > 0)
               shiftAt270 += perspective.getVC().destToVirtHeight(fontHeight);
            if(shiftAt90 > 0)
               shiftAt90 += perspective.getVC().destToVirtHeight(fontHeight);
         } else
         {
            rightLayout = wrapped;
         }
      }
      int leftLayout = plain;
      // The same test and cap apply to the left side, so this second check can add another font
      // height to the 90 and 270 reservations.
      if(leftShift > frameRect.width / 4 && !dataAxis)
      {
         leftLayout = staggered;
         leftShift = frameRect.width / 4;
         if(destWidth / 2 / Math.max(rightCount, leftCount) >= fontHeight * 3)
         {
            if(shiftAt270 > 0)
               shiftAt270 += perspective.getVC().destToVirtHeight(fontHeight);
            if(shiftAt90 > 0)
               shiftAt90 += perspective.getVC().destToVirtHeight(fontHeight);
         } else
         {
            leftLayout = wrapped;
         }
      }
      // TextWrap ends up true only when at least one side is staggered and neither side was set to
      // wrap.
      boolean textWrap = false;
      if(rightLayout != wrapped && leftLayout != wrapped)
      {
         if(rightLayout == staggered || leftLayout == staggered)
            textWrap = true;
      } else
      {
         textWrap = false;
      }
      // Right and 270 shifts shrink only width and height. Left and 90 shifts also move x or y, so
      // the opposite edge stays where it was.
      if(rightShift > 0)
         frameRect.width -= rightShift;
      if(leftShift > 0)
      {
         frameRect.x += leftShift;
         frameRect.width -= leftShift;
      }
      if(shiftAt270 > 0)
         frameRect.height -= shiftAt270;
      if(shiftAt90 > 0)
      {
         frameRect.height -= shiftAt90;
         frameRect.y += shiftAt90;
      }
      perspective.putToLookNoCalc(perspective.getFrame(), Attr.FrameRect, frameRect, !m_reset);
      perspective.putToLookNoCalc(labelObj, Attr.TextWrap, new Boolean(textWrap), !m_reset);
   }

   /**
    * Tells whether every circular label fits between its point on the frame and the left or right
    * limit, without changing anything. It reads the legend's stored position, always uses a
    * half-step offset, adds no padding to label width and does not check labels near 90 or 270
    * degrees. It fails when no label source is given, when the frame already reaches the legend or
    * passes the virtual edge, or at the first label that is too wide.
    */
   private static boolean isCircularLabelsLayoutValid(Perspective perspective, Graphics graphics, Access access, Graph graph, boolean dataAxis, Vector labels)
   {
      int colStart;
      int colStop;
      if(access != null)
      {
         DataRange range = access.getViewableDataRangeSG(perspective);
         colStart = range.getColStart();
         colStop = range.getColStop();
      } else
      {
         if(labels == null)
            return false;
         colStart = 0;
         colStop = labels.size() - 1;
      }
      int count = colStop - colStart + 1;
      IdentObj labelObj;
      if(dataAxis)
         labelObj = perspective.getX1Label();
      else
         labelObj = perspective.getO1Label();
      FontMetrics fontMetrics = getFontMetrics(graphics, perspective, labelObj);
      getPFJFontHeight(fontMetrics);
      double step = 1.0D / count;
      Rectangle frameRect = perspective.getRect(perspective.getFrame());
      int position = graph.getLegendArea().getPosition();
      Rectangle legendRect = graph.getLegendArea().getRect();
      // Room between the frame and the virtual edges at ±16000, replaced by the room to the legend
      // when the legend sits at position 3 or 2. A negative value means the frame already reaches
      // into the legend.
      int leftSpace = Math.abs(-16000 - frameRect.x);
      int rightSpace = 16000 - (frameRect.x + frameRect.width);
      int leftLimit = -16000;
      int rightLimit = 16000;
      if(position == 3)
      {
         leftSpace = frameRect.x - (legendRect.x + legendRect.width);
         leftLimit = legendRect.x + legendRect.width;
      } else
      if(position == 2)
      {
         rightSpace = legendRect.x - (frameRect.x + frameRect.width);
         rightLimit = legendRect.x;
      }
      if(leftSpace < 0 || rightSpace < 0)
         return false;
      // Labels sit at the middle of count equal sectors. With count 0 the loop does not run, and
      // the layout counts as valid.
      for(int index = colStart; index <= colStop; index++)
      {
         double angle = getAngleFromRelAngle(index * step + step / 2D, perspective);
         Point point = new Point(0, 0);
         Point center = new Point();
         center.x = frameRect.x + frameRect.width / 2;
         center.y = frameRect.y + frameRect.height / 2;
         Dimension size = new Dimension();
         size.width = frameRect.width;
         size.height = frameRect.height;
         Dimension virtDimension = perspective.getVC().getVirtDimension();
         CircularAxisObj.polarToCartesian(point, angle, 1.0D, size, center, perspective.getVC());
         String label;
         if(dataAxis)
            label = (String)labels.elementAt(index);
         else
            label = perspective.getGroupLabel(index);
         // Uses the same angle bands as doCircularLabelsAutoLayout. A label fails when its width
         // in virtual units exceeds the distance from its point to the limit on its side.
         if(!(angle > 355D) && !(angle < 5D))
         {
            if(angle < 80D)
            {
               Rectangle labelArea = new Rectangle(point.x, point.y, virtDimension.width / 2 - point.x, virtDimension.height / 2 - point.y);
               if(label != null && perspective.getVC().destToVirtWidth(fontMetrics.stringWidth(label)) > rightLimit - point.x)
                  return false;
            } else
            if(!(angle < 100D))
            {
               if(angle < 175D)
               {
                  Rectangle labelArea = new Rectangle(-virtDimension.width / 2, point.y, point.x + virtDimension.width / 2, virtDimension.height / 2 - point.y);
                  if(label != null && perspective.getVC().destToVirtWidth(fontMetrics.stringWidth(label)) > point.x - leftLimit)
                     return false;
               } else
               if(angle < 185D)
               {
                  int half = Math.min(virtDimension.height / 2 - point.y, point.y + virtDimension.height / 2);
                  Rectangle labelArea = new Rectangle(-virtDimension.width / 2, point.y - half, point.x + virtDimension.width / 2, 2 * half);
                  if(label != null && perspective.getVC().destToVirtWidth(fontMetrics.stringWidth(label)) > point.x - leftLimit)
                     return false;
               } else
               if(angle < 260D)
               {
                  Rectangle labelArea = new Rectangle(-virtDimension.width / 2, -virtDimension.height / 2, point.x + virtDimension.width / 2, virtDimension.height / 2 + point.y);
                  if(label != null && perspective.getVC().destToVirtWidth(fontMetrics.stringWidth(label)) > point.x - leftLimit)
                     return false;
               } else
               if(!(angle < 280D))
               {
                  Rectangle labelArea = new Rectangle(point.x, -virtDimension.height / 2, virtDimension.width / 2 - point.x, point.y + virtDimension.height / 2);
                  if(label != null && perspective.getVC().destToVirtWidth(fontMetrics.stringWidth(label)) > rightLimit - point.x)
                     return false;
               }
            }
         } else
         {
            int half = Math.min(virtDimension.height / 2 - point.y, point.y + virtDimension.height / 2);
            Rectangle labelArea = new Rectangle(point.x, point.y - half, virtDimension.width / 2 - point.x, 2 * half);
            if(label != null && perspective.getVC().destToVirtWidth(fontMetrics.stringWidth(label)) > rightLimit - point.x)
               return false;
         }
      }
      return true;
   }

   /**
    * Checks whether the group-axis labels fit the space below the frame, or left of it on
    * horizontal charts, without changing the layout. Circular charts are delegated, hidden labels
    * pass, and a time axis is checked through its date labels. Otherwise the viewable group labels
    * are collected into the context, then end overflow, label count, label box height and widths
    * are tested against the current stagger, wrap and skip settings.
    */
   private static boolean isO1LabelsLayoutValid(Perspective perspective, Graphics graphics, Access access, int axisType, Object context, boolean circular, Graph graph)
   {
      if(circular)
         return isCircularLabelsLayoutValid(perspective, graphics, access, graph, false, null);
      IdentObj o1Label = perspective.getO1Label();
      if(!perspective.getDisplay(o1Label))
         return true;
      // Axis type 6 is treated as labels on ticks, giving slots of length/(count-1). Any other
      // type uses length/count and a half-slot offset.
      boolean onTicks = axisType == 6;
      FontMetrics fontMetrics = getFontMetrics(graphics, perspective, o1Label);
      int fontHeight = getPFJFontHeight(fontMetrics);
      int textRotation = perspective.getTextRotation(o1Label);
      boolean rotated = textRotation == 1 || textRotation == 2;
      boolean horizontal = perspective.isChartOrientHorz();
      int labelGap;
      // When the label's height runs along the axis (unrotated on a horizontal chart, rotated on a
      // vertical one), the gap is a fixed 5 pixels. Otherwise TextStyleObj derives it from the
      // font size.
      if(horizontal && !rotated || !horizontal && rotated)
         labelGap = 5;
      else
         labelGap = TextStyleObj.calcAxisLabelGap(fontMetrics.getFont().getSize());
      // For a time axis the labels come from DateGroupLabels. The first label, and the last label
      // kept by the nested skip count, may spill past the ends of the label space; a spill fails
      // when its strip leaves the virtual area or meets a shown title, footnote or legend. The
      // space's height is then compared with the axis title plus one label row, or two rows when a
      // second date level exists.
      if(perspective.isTimeAxis())
      {
         Rectangle labelSpace = getLabelSpace(graphics, perspective, getO1AxisTitle(perspective), perspective.getRect(perspective.getFrame()));
         int spaceWidth = perspective.getVC().virtToDestWidth(labelSpace.width);
         int slotWidth = spaceWidth;
         DateGroupLabels dateLabels = (DateGroupLabels)perspective.getO1LabelCallBack();
         Vector allLabels = dateLabels.getAllLabels(0);
         int size = allLabels.size();
         if(!onTicks)
            slotWidth = spaceWidth / size;
         else
         if(size > 1)
            slotWidth = spaceWidth / (size - 1);
         // trailing counts the slots after the last shown label. Example: 10 labels with nested
         // skip 3 give 9 % 4 = 1, so label 8 is the last shown and sits one slot in from the end.
         int trailing = (size - 1) % (perspective.getNestedSkipCount(0) + 1);
         int lastIndex = size - 1 - trailing;
         int firstOffset = 0;
         int lastOffset = trailing * slotWidth;
         if(!onTicks)
         {
            firstOffset += slotWidth / 2;
            lastOffset += slotWidth / 2;
         }
         int firstHalf = fontMetrics.stringWidth((String)allLabels.elementAt(0)) / 2;
         int lastHalf = fontMetrics.stringWidth((String)allLabels.elementAt(lastIndex)) / 2;
         // The spill is half the label width beyond the label's offset from the end. A label
         // centered between ticks starts half a slot in, so it spills less.
         int firstOverflow = firstHalf - firstOffset;
         if(firstOverflow > 0)
         {
            int overflowWidth = perspective.getVC().destToVirtWidth(firstOverflow);
            if(intersectsComponents(perspective, new Rectangle(labelSpace.x - overflowWidth, labelSpace.y, overflowWidth, labelSpace.height)))
               return false;
         }
         int lastOverflow = lastHalf - lastOffset;
         if(lastOverflow > 0)
         {
            int overflowWidth = perspective.getVC().destToVirtWidth(lastOverflow);
            if(intersectsComponents(perspective, new Rectangle(labelSpace.x + labelSpace.width, labelSpace.y, overflowWidth, labelSpace.height)))
               return false;
         }
         int titleHeight = getAxisTitleHeight(graphics, perspective, getO1AxisTitle(perspective), false);
         int labelsHeight = fontHeight;
         if(dateLabels.getAllLabels(1) != null)
            labelsHeight *= 2;
         if(labelSpace.height < perspective.getVC().destToVirtHeight(titleHeight + labelsHeight))
            return false;
         return true;
      }
      // Non-time path: reads the viewable group labels. An empty range counts as valid and leaves
      // the context untouched.
      DataRange range = access.getViewableDataRangeSG(perspective);
      int colStart = range.getColStart();
      int colStop = range.getColStop();
      int count = colStop - colStart + 1;
      if(count < 1)
         return true;
      // The collected labels are stored in the context so doO1LabelsAutoLayout can reuse them in
      // the same pass.
      String labels[] = new String[count];
      int labelIndex = 0;
      for(int col = colStart; col <= colStop; col++)
         labels[labelIndex++] = perspective.getGroupLabel(col);

      ((_PropertyContext)context).m_O1Labels = labels;
      Rectangle frameRect = perspective.getRect(perspective.getFrame());
      Rectangle labelSpace = getLabelSpace(graphics, perspective, getO1AxisTitle(perspective), frameRect);
      // axisLength runs along the axis and labelDepth across it, both in device pixels. On a
      // horizontal chart the axis is vertical, so width and height swap roles.
      int axisLength;
      int labelDepth;
      if(horizontal)
      {
         axisLength = perspective.getVC().virtToDestHeight(labelSpace.height);
         labelDepth = perspective.getVC().virtToDestWidth(labelSpace.width);
      } else
      {
         axisLength = perspective.getVC().virtToDestWidth(labelSpace.width);
         labelDepth = perspective.getVC().virtToDestHeight(labelSpace.height);
      }
      int skipCount = 0;
      int skipBegin = 0;
      // Only an explicit skip setting (2) is used here. A skipBegin beyond the label count resets
      // to 0, and one larger than skipCount is taken modulo skipCount + 1. Example: skipCount 2
      // and skipBegin 7 give 7 % 3 = 1.
      if(perspective.getAutoSkip(o1Label) == 2)
      {
         skipCount = perspective.getSkipCount(o1Label);
         if(skipCount > 0)
         {
            skipBegin = perspective.getSkipBegin(o1Label);
            if(skipBegin >= count)
               skipBegin = 0;
            else
            if(skipBegin > skipCount)
               skipBegin %= skipCount + 1;
         }
      }
      // Ceiling of (count - skipBegin) / (skipCount + 1). Example: 10 labels with skipBegin 1 and
      // skipCount 2 show labels 1, 4 and 7, and (10 - 1 + 2) / 3 = 3.
      int shownCount = (count - skipBegin + skipCount) / (skipCount + 1);
      boolean stagger = perspective.getLabelStagger(o1Label);
      boolean textWrap = perspective.getTextWrap(o1Label);
      // End spill is only checked when labels sit on ticks, are skipped or staggered, or when only
      // one is shown.
      if(onTicks || skipCount > 0 || stagger || shownCount == 1)
      {
         int slot = axisLength;
         if(!onTicks)
            slot = axisLength / count;
         else
         if(count > 1)
            slot = axisLength / (count - 1);
         // Example: 10 labels with skipBegin 1 and skipCount 2 give trailing (10 - 1 - 1) % 3 = 2,
         // so label 7 is the last shown and two slots remain after it.
         int trailing = (count - skipBegin - 1) % (skipCount + 1);
         int lastIndex = count - 1 - trailing;
         int firstOffset = skipBegin * slot;
         int lastOffset = trailing * slot;
         if(!onTicks)
         {
            firstOffset += slot / 2;
            lastOffset += slot / 2;
         }
         // Half the label's extent along the axis: half a font height when its height runs along
         // the axis, half the wrapping width (the slot, doubled for stagger, minus the gap) when
         // wrapping, and otherwise half the string width of the first or last label.
         int firstHalf;
         int lastHalf;
         if(horizontal && !rotated || !horizontal && rotated)
         {
            firstHalf = fontHeight / 2;
            lastHalf = firstHalf;
         } else
         if(textWrap)
         {
            int wrapWidth = slot;
            if(stagger)
               wrapWidth *= 2;
            firstHalf = (int)((wrapWidth - labelGap) / 2D);
            lastHalf = firstHalf;
         } else
         {
            firstHalf = fontMetrics.stringWidth(labels[0]) / 2;
            lastHalf = fontMetrics.stringWidth(labels[lastIndex]) / 2;
         }
         // A positive spill is tested as a strip past one end of the label space. On a horizontal
         // chart the first label spills past the top of the space and the last below it; otherwise
         // the first spills to the left and the last to the right.
         int firstOverflow = firstHalf - firstOffset;
         if(firstOverflow > 0)
         {
            Rectangle overflowRect;
            if(horizontal)
            {
               int overflowHeight = perspective.getVC().destToVirtHeight(firstOverflow);
               overflowRect = new Rectangle(labelSpace.x, labelSpace.y + labelSpace.height, labelSpace.width, overflowHeight);
            } else
            {
               int overflowWidth = perspective.getVC().destToVirtWidth(firstOverflow);
               overflowRect = new Rectangle(labelSpace.x - overflowWidth, labelSpace.y, overflowWidth, labelSpace.height);
            }
            if(intersectsComponents(perspective, overflowRect))
               return false;
         }
         int lastOverflow = lastHalf - lastOffset;
         if(lastOverflow > 0)
         {
            Rectangle overflowRect;
            if(horizontal)
            {
               int overflowHeight = perspective.getVC().destToVirtHeight(lastOverflow);
               overflowRect = new Rectangle(labelSpace.x, labelSpace.y - overflowHeight, labelSpace.width, overflowHeight);
            } else
            {
               int overflowWidth = perspective.getVC().destToVirtWidth(lastOverflow);
               overflowRect = new Rectangle(labelSpace.x + labelSpace.width, labelSpace.y, overflowWidth, labelSpace.height);
            }
            if(intersectsComponents(perspective, overflowRect))
               return false;
         }
      }
      // At most one label per font height fits along the axis, one more on ticks, and never fewer
      // than one. Example: a 300-pixel axis with a 15-pixel font allows 20 labels, or 21 on ticks.
      int maxLabels = (int)(axisLength / (fontHeight * 1.0D));
      if(onTicks)
         maxLabels++;
      if(maxLabels <= 0)
         maxLabels = 1;
      if(shownCount > maxLabels)
         return false;
      // With several labels, each label box is sized from the slot and the depth. When text runs
      // along the axis, its width is the slot minus the gap, times skipCount + 1, and its height
      // is the depth; otherwise the two swap. Stagger doubles the slot and halves the depth, and
      // the box must be at least one font height tall.
      if(shownCount > 1)
      {
         int labelHeight;
         int labelWidth;
         if(horizontal && rotated || !horizontal && !rotated)
         {
            labelHeight = labelDepth;
            int slot;
            if(onTicks && count != 1)
               slot = axisLength / (count - 1);
            else
               slot = axisLength / count;
            if(stagger)
            {
               labelHeight /= 2;
               slot *= 2;
            }
            if(count > 1)
               slot -= labelGap;
            // Example: a 600-pixel axis with 10 labels between ticks gives a slot of 60; with a
            // 4-pixel gap and skipCount 1, the box is (60 - 4) * 2 = 112 pixels wide.
            labelWidth = slot * (skipCount + 1);
         } else
         {
            labelWidth = labelDepth;
            int slot;
            if(onTicks && count != 1)
               slot = axisLength / (count - 1);
            else
               slot = axisLength / count;
            if(stagger)
            {
               slot *= 2;
               labelWidth = labelWidth / 2 - labelGap;
            }
            labelHeight = slot * (skipCount + 1);
         }
         if(labelHeight < fontHeight)
            return false;
         // widths holds the shown labels' widths for the pair test. Its length is shownCount, the
         // same number of labels getLongestLabelWidth walks.
         int widths[] = new int[shownCount];
         int longest = getLongestLabelWidth(fontMetrics, labels, skipCount, skipBegin, widths);
         // Without wrapping, a label longer than its box fails outright on horizontal or rotated
         // layouts. Otherwise neighbours may share room as long as each pair (every other label
         // when staggered) averages no more than the box width minus 5. With wrapping, the box's
         // line count times its width must hold the longest label, and wordWrap must fit every
         // label.
         if(!textWrap)
         {
            if(longest > labelWidth)
            {
               if(horizontal || rotated)
                  return false;
               int pairStep = 1;
               if(stagger)
                  pairStep = 2;
               if(!verifyPairLengths(widths, pairStep, labelWidth - 5))
                  return false;
            }
         } else
         if(labelWidth * (labelHeight / fontHeight) < longest || -1 == wordWrap(fontMetrics, labels, skipCount, skipBegin, labelWidth, labelHeight))
         {
            return false;
         }
      }
      return true;
   }

   /**
    * Chooses how group-axis labels are drawn and shrinks the frame to make room for them. Circular
    * charts are delegated and hidden labels are skipped, and a time axis reserves rows for its
    * date levels. Otherwise, for the current skip count, each candidate area is tried (the main
    * one, then a side area beside the legend), with the layouts in a chosen order until one fits.
    * When none fits, an automatic skip count is raised and the pass retries. The chosen skip,
    * rotation, justification, stagger, wrap and frame are then written.
    */
   private void doO1LabelsAutoLayout(Perspective perspective, Graphics graphics, Access access, int axisType, Object context, boolean circular, Graph graph)
   {
      if(circular)
      {
         doCircularLabelsAutoLayout(perspective, graphics, access, null, false);
         return;
      }
      IdentObj o1Label = perspective.getO1Label();
      if(!perspective.getDisplay(o1Label))
         return;
      boolean onTicks = axisType == 6;
      boolean horizontal = perspective.isChartOrientHorz();
      FontMetrics fontMetrics = getFontMetrics(graphics, perspective, o1Label);
      int fontHeight = getPFJFontHeight(fontMetrics);
      int labelGap = TextStyleObj.calcAxisLabelGap(fontMetrics.getFont().getSize());
      int rotatedGap = 5;
      // A copy of the frame is adjusted. The axis title's height comes off its left side on a
      // horizontal chart and off its y edge otherwise.
      Rectangle frameRect = new Rectangle(perspective.getRect(perspective.getFrame()));
      if(horizontal)
      {
         int titleHeight = getAxisTitleHeight(graphics, perspective, getO1AxisTitle(perspective), true);
         frameRect.x += titleHeight;
         frameRect.width -= titleHeight;
      } else
      {
         int titleHeight = getAxisTitleHeight(graphics, perspective, getO1AxisTitle(perspective), false);
         frameRect.y += titleHeight;
         frameRect.height -= titleHeight;
      }
      // The axis origin allows for the 3D depth offset, and the axis is extended by 100 virtual
      // units at each end. Example: a 9000-unit frame width gives a 9200-unit axis that starts 100
      // before the origin.
      Point origin = adjustFrameFor3D(perspective, frameRect);
      int axisLength;
      int destAxisLength;
      if(horizontal)
      {
         origin.y -= 100;
         axisLength = frameRect.height + 200;
         destAxisLength = perspective.getVC().virtToDestHeight(axisLength);
      } else
      {
         origin.x -= 100;
         axisLength = frameRect.width + 200;
         destAxisLength = perspective.getVC().virtToDestWidth(axisLength);
      }
      // A frame that converts to no device length leaves all label settings untouched.
      if(destAxisLength <= 0)
         return;
      // Time axis: an area the width of the page, inside the margins, gets a height of the frame
      // height minus 3000 and is split around an intersecting legend. The frame is then trimmed so
      // the first label, on ticks, has half its width of room at each end, and raised by the label
      // rows.
      if(perspective.isTimeAxis())
      {
         // A frame 3000 units high or less gets no label layout.
         int depth = frameRect.height - 3000;
         if(depth <= 0)
            return;
         int marginH = perspective.getVC().destToVirtWidth(10);
         int marginV = perspective.getVC().destToVirtHeight(10);
         Rectangle virtCoords = perspective.getVC().getVirtCoords();
         Rectangle fullArea = new Rectangle(virtCoords.x + marginH, origin.y, virtCoords.width - 2 * marginH, depth);
         Rectangle mainArea = new Rectangle(fullArea);
         Rectangle sideArea = null;
         IdentObj legendArea = perspective.getLegendArea();
         if(_isLegendDisplayed())
         {
            Rectangle legendRect = perspective.getRect(legendArea);
            // When the legend cuts the area and the overlap lies right of the axis origin, an
            // overlap reaching the area's y edge shortens the main area to end a margin before the
            // legend. Otherwise the strip left of the legend becomes the side area, and the main
            // area keeps only the height up to the overlap. A legend left of the origin is handled
            // the same way on the other side.
            if(fullArea.intersects(legendRect))
            {
               Rectangle overlap = fullArea.intersection(legendRect);
               if(overlap.x > origin.x)
               {
                  if(overlap.y <= fullArea.y)
                  {
                     mainArea.width = overlap.x - mainArea.x - marginH;
                  } else
                  {
                     sideArea = new Rectangle(fullArea.x, fullArea.y, overlap.x - fullArea.x - marginH, fullArea.height);
                     mainArea.height = overlap.y - fullArea.y - marginV;
                  }
               } else
               {
                  int start = overlap.x + overlap.width + marginH;
                  if(overlap.y <= fullArea.y)
                  {
                     mainArea.x = start;
                     mainArea.width = fullArea.x + fullArea.width - start;
                  } else
                  {
                     sideArea = new Rectangle(start, fullArea.y, fullArea.x + fullArea.width - start, fullArea.height);
                     mainArea.height = overlap.y - fullArea.y - marginV;
                  }
               }
            }
         }
         int labelsHeight = fontHeight;
         DateGroupLabels dateLabels = (DateGroupLabels)perspective.getO1LabelCallBack();
         int levels = 1;
         if(dateLabels.getAllLabels(1) != null)
         {
            labelsHeight *= 2;
            levels = 2;
         }
         int labelsDepth = perspective.getVC().destToVirtHeight(5 + labelsHeight);
         Rectangle labelArea;
         // The main area is used when it is deeper than the label rows plus 5 pixels, or when
         // there is no side area.
         if(mainArea.height > labelsDepth || sideArea == null)
            labelArea = mainArea;
         else
            labelArea = sideArea;
         // leftOffset is the room from the label area's start to the axis origin. Half the first
         // label's width is needed only on ticks, and a shortfall moves the frame's left edge in
         // by the difference.
         int leftOffset = origin.x - labelArea.x;
         Vector allLabels = dateLabels.getAllLabels(0);
         int halfLabel = 0;
         if(onTicks)
            halfLabel = perspective.getVC().destToVirtWidth(fontMetrics.stringWidth((String)allLabels.elementAt(0))) / 2;
         if(leftOffset < halfLabel)
         {
            frameRect.width -= halfLabel - leftOffset;
            frameRect.x += halfLabel - leftOffset;
            leftOffset = halfLabel;
         }
         // The right room is what remains of the label area after the left room and the axis,
         // which is 200 units longer than the frame. A shortfall shrinks the frame's width. Both
         // rooms are passed on with 100 more units each.
         int axisWidth = frameRect.width + 200;
         int rightOffset = labelArea.width - axisWidth - leftOffset;
         if(rightOffset < halfLabel)
         {
            frameRect.width -= halfLabel - rightOffset;
            rightOffset = halfLabel;
         }
         perspective.setLeftRightOffsets(leftOffset + 100, rightOffset + 100);
         // The frame is raised by the label rows before the dates are formatted. The level check
         // after formatDates then adds or removes one font height.
         frameRect.y += labelsDepth;
         frameRect.height -= labelsDepth;
         perspective.putToLookNoCalc(perspective.getFrame(), Attr.FrameRect, frameRect, !m_reset);
         perspective.formatDates();
         // Formatting the dates may add or remove the second label level
         if(dateLabels.getAllLabels(1) != null && levels == 1)
         {
            frameRect.y += perspective.getVC().destToVirtHeight(fontHeight);
            frameRect.height -= perspective.getVC().destToVirtHeight(fontHeight);
         } else
         if(dateLabels.getAllLabels(1) == null && levels == 2)
         {
            frameRect.y -= perspective.getVC().destToVirtHeight(fontHeight);
            frameRect.height += perspective.getVC().destToVirtHeight(fontHeight);
         }
         perspective.putToLookNoCalc(perspective.getFrame(), Attr.FrameRect, frameRect, !m_reset);
         return;
      }
      // Reuses the labels isO1LabelsLayoutValid stored in the context. When the context holds
      // none, they are read from the viewable range, and an empty range leaves everything
      // unchanged.
      String labels[] = ((_PropertyContext)context).m_O1Labels;
      int count;
      if(labels != null)
      {
         count = labels.length;
      } else
      {
         DataRange range = access.getViewableDataRangeSG(perspective);
         int colStart = range.getColStart();
         int colStop = range.getColStop();
         count = colStop - colStart + 1;
         if(count < 1)
            return;
         labels = new String[count];
         int labelIndex = 0;
         for(int col = colStart; col <= colStop; col++)
            labels[labelIndex++] = perspective.getGroupLabel(col);

      }
      // A non-zero auto angle lets the layout choose the rotation itself. Without it, only layouts
      // that match the current rotation are tried.
      int autoAngle = perspective.getO1LabelAutoAngle();
      boolean autoRotate = autoAngle != 0;
      boolean autoSkip = perspective.getAutoSkip(o1Label) == 1;
      int autoSkipCount = 0;
      // Automatic skip keeps at most one label per font height along the axis's device length.
      // Example: 50 labels with room for 20 give ceil(30 / 20) = 2, so every third label is shown,
      // 17 in all. Room for none keeps only the first label.
      if(autoSkip)
      {
         int maxLabels = (int)(destAxisLength / (fontHeight * 1.0D));
         if(maxLabels == 0)
            autoSkipCount = count - 1;
         else
         if(count > maxLabels)
            autoSkipCount = (int)Math.ceil((double)(count - maxLabels) / maxLabels);
      }
      boolean stagger = false;
      boolean rotateLabels = false;
      boolean wrap = false;
      int skipCount = 0;
      int skipBegin = 0;
      // Explicit skips get the same clamping of skipBegin as isO1LabelsLayoutValid. Automatic skip
      // always starts at label 0.
      if(autoSkip)
      {
         skipCount = autoSkipCount;
      } else
      if(perspective.getAutoSkip(o1Label) == 2)
      {
         skipCount = perspective.getSkipCount(o1Label);
         if(skipCount > 0)
         {
            skipBegin = perspective.getSkipBegin(o1Label);
            if(skipBegin >= count)
               skipBegin = 0;
            else
            if(skipBegin > skipCount)
               skipBegin %= skipCount + 1;
         }
      }
      boolean done = false;
      Rectangle virtCoords = perspective.getVC().getVirtCoords();
      // Kept so the final fallback can return to the skip count the loop started with.
      int initialSkipCount = skipCount;
      Rectangle sideArea = null;
      Rectangle mainArea;
      // For a vertical chart the areas are built as for the time axis. A horizontal chart gets a
      // single area at the origin, the frame width minus 3000 wide and as long as the axis, with
      // no side area.
      if(!horizontal)
      {
         int depth = frameRect.height - 3000;
         if(depth <= 0)
            return;
         int marginH = perspective.getVC().destToVirtWidth(10);
         int marginV = perspective.getVC().destToVirtHeight(10);
         Rectangle fullArea = new Rectangle(virtCoords.x + marginH, origin.y, virtCoords.width - 2 * marginH, depth);
         mainArea = new Rectangle(fullArea);
         sideArea = null;
         IdentObj legendArea = perspective.getLegendArea();
         if(_isLegendDisplayed())
         {
            Rectangle legendRect = perspective.getRect(legendArea);
            if(fullArea.intersects(legendRect))
            {
               Rectangle overlap = fullArea.intersection(legendRect);
               if(overlap.x > origin.x)
               {
                  if(overlap.y <= fullArea.y)
                  {
                     mainArea.width = overlap.x - mainArea.x - marginH;
                  } else
                  {
                     sideArea = new Rectangle(fullArea.x, fullArea.y, overlap.x - fullArea.x - marginH, fullArea.height);
                     mainArea.height = overlap.y - fullArea.y - marginV;
                  }
               } else
               {
                  int start = overlap.x + overlap.width + marginH;
                  if(overlap.y <= fullArea.y)
                  {
                     mainArea.x = start;
                     mainArea.width = fullArea.x + fullArea.width - start;
                  } else
                  {
                     sideArea = new Rectangle(start, fullArea.y, fullArea.x + fullArea.width - start, fullArea.height);
                     mainArea.height = overlap.y - fullArea.y - marginV;
                  }
               }
            }
         }
      } else
      {
         int depth = frameRect.width - 3000;
         if(depth <= 0)
            return;
         mainArea = new Rectangle(origin.x, origin.y, depth, axisLength);
      }
      // The loop over areas stops at a null entry, so with no side area only the main area is
      // tried.
      Rectangle areas[] = {
         mainArea, sideArea
      };
      // Orders in which the layouts are tried: 0 plain, 1 staggered, 2 word wrapped, 3 rotated
      int plainFirst[] = {
         0, 1, 2, 3
      };
      int wrapFirst[] = {
         2, 0, 1, 3
      };
      int rotatedFirst[] = {
         3, 0, 1, 2
      };
      int rotatedWrapFirst[] = {
         3, 2, 0, 1
      };
      // Each pass tries every layout at the current skip count. A pass that finds none either
      // raises the automatic skip count or ends with a fallback.
      while(!done)
      {
         int shownCount = (count - skipBegin + skipCount) / (skipCount + 1);
         int trailing = (count - skipBegin - 1) % (skipCount + 1);
         int lastIndex = count - 1 - trailing;
         // Between ticks, the first and last label centers sit half a slot in from the ends.
         double halfSlot = 0D;
         if(!onTicks)
            halfSlot = 0.5D;
         double endRatio;
         double startRatio;
         // startRatio and endRatio are the fractions of the axis beyond the first and last shown
         // label centers. On a horizontal chart they swap, so the first group label is placed at
         // the far end of the axis. Example: 4 labels between ticks on an 8000-unit axis give 1 -
         // 0.5/4 = 0.875 for both, with centers 1000 units in from each end.
         if(horizontal)
         {
            endRatio = 1.0D - (skipBegin + halfSlot) / count;
            startRatio = 1.0D - (trailing + halfSlot) / count;
         } else
         {
            startRatio = 1.0D - (skipBegin + halfSlot) / count;
            endRatio = 1.0D - (trailing + halfSlot) / count;
         }
         int axisStart = origin.x;
         if(horizontal)
            axisStart = origin.y;
         int firstPos = axisStart + (int)((1.0D - startRatio) * axisLength);
         int lastPos = axisStart + (int)(endRatio * axisLength);
         int firstHalf = fontMetrics.stringWidth(labels[skipBegin]) / 2;
         int lastHalf = fontMetrics.stringWidth(labels[lastIndex]) / 2;
         int labelsStart;
         int labelsEnd;
         int virtGap;
         // labelsStart and labelsEnd are the outer edges of the unwrapped end labels. On a
         // horizontal chart the half widths are converted as heights because the axis is vertical.
         if(horizontal)
         {
            labelsStart = firstPos - perspective.getVC().destToVirtHeight(lastHalf);
            labelsEnd = lastPos + perspective.getVC().destToVirtHeight(firstHalf);
            virtGap = perspective.getVC().destToVirtHeight(labelGap);
         } else
         {
            labelsStart = firstPos - perspective.getVC().destToVirtWidth(firstHalf);
            labelsEnd = lastPos + perspective.getVC().destToVirtWidth(lastHalf);
            virtGap = perspective.getVC().destToVirtWidth(labelGap);
         }
         // wrapStart and wrapEnd are the outer edges if each end label were wrapped to its slot:
         // half of (slot minus gap), times skipCount + 1, on each side.
         int slot = axisLength;
         if(!onTicks)
            slot = axisLength / count;
         else
         if(count > 1)
            slot = axisLength / (count - 1);
         int halfWrapWidth = (int)((slot - virtGap) * (skipCount + 1) / 2D);
         int wrapStart = firstPos - halfWrapWidth;
         int wrapEnd = lastPos + halfWrapWidth;
         int widths[] = new int[shownCount];
         int longest = getLongestLabelWidth(fontMetrics, labels, skipCount, skipBegin, widths);
         int available = 0;
         int labelDepth = 0;
         int shiftStart = 0;
         int shiftEnd = 0;
         // available is the area's device depth minus 5 pixels. A main area too shallow for one
         // row is passed over when a side area exists.
         for(int area = 0; area < areas.length && !done && areas[area] != null; area++)
         {
            if(!horizontal)
               available = perspective.getVC().virtToDestHeight(areas[area].height) - 5;
            else
               available = perspective.getVC().virtToDestWidth(areas[area].width) - 5;
            labelDepth = fontHeight;
            if(area != 0 || areas[1] == null || available >= labelDepth)
            {
               // Vertical charts try the plain layout first and horizontal charts the rotated one.
               // When unwrapped labels reach past an area end and wrapping would pull them back by
               // more than 1000 units, wrapping is tried first (after rotation on horizontal
               // charts).
               int order[] = plainFirst;
               int areaStart = areas[area].x;
               int areaEnd = areas[area].x + areas[area].width;
               if(horizontal)
               {
                  order = rotatedFirst;
                  areaStart = areas[area].y;
                  areaEnd = areas[area].y + areas[area].height;
               }
               if(labelsStart < areaStart && wrapStart - labelsStart > 1000 || areaEnd < labelsEnd && labelsEnd - wrapEnd > 1000)
               {
                  order = wrapFirst;
                  if(horizontal)
                     order = rotatedWrapFirst;
               }
               // Plot-area shifts for the plain extent are computed once per area and shared by
               // the plain and staggered layouts.
               int plainShifts[] = null;
               int slotWidth = 0;
               int startShift = 0;
               int endShift = 0;
               for(int step = 0; step < order.length && !done; step++)
               {
                  // The rotated layout (3) is skipped unless auto rotation is on or the current
                  // rotation already matches it, meaning non-zero on vertical charts and zero on
                  // horizontal ones. The other layouts are skipped in the opposite case.
                  if(order[step] == 3)
                  {
                     if(!autoRotate && !horizontal && perspective.getTextRotation(o1Label) == 0 || !autoRotate && horizontal && perspective.getTextRotation(o1Label) != 0)
                        continue;
                  } else
                  {
                     if(!autoRotate && !horizontal && perspective.getTextRotation(o1Label) != 0 || !autoRotate && horizontal && perspective.getTextRotation(o1Label) == 0)
                        continue;
                     if(order[step] == 2)
                     {
                        // getPlotAreaShifts returns how far to pull in each end of the axis so the
                        // end labels stay inside the area. It returns null when that would leave
                        // less than 8000 units, or when a single label cannot be fitted, and such
                        // layouts are skipped.
                        int shifts[] = getPlotAreaShifts(areaStart - wrapStart, wrapEnd - areaEnd, startRatio, endRatio, axisLength - 8000, shownCount);
                        if(shifts == null)
                           continue;
                        startShift = shifts[0];
                        endShift = shifts[1];
                     } else
                     {
                        if(plainShifts == null)
                        {
                           plainShifts = getPlotAreaShifts(areaStart - labelsStart, labelsEnd - areaEnd, startRatio, endRatio, axisLength - 8000, shownCount);
                           if(plainShifts == null)
                              continue;
                        }
                        startShift = plainShifts[0];
                        endShift = plainShifts[1];
                     }
                     // Slot width in device pixels after the shifts, times skipCount + 1, minus
                     // the label gap. Example: a 600-pixel axis, 10 labels between ticks,
                     // skipCount 0 and a 4-pixel gap give 56.
                     int destLength;
                     if(horizontal)
                        destLength = perspective.getVC().virtToDestHeight(axisLength - startShift - endShift);
                     else
                        destLength = perspective.getVC().virtToDestWidth(axisLength - startShift - endShift);
                     if(onTicks && shownCount != 1)
                        slotWidth = destLength * (skipCount + 1) / (count - 1) - labelGap;
                     else
                        slotWidth = destLength * (skipCount + 1) / count - labelGap;
                  }
                  switch(order[step])
                  {
                  case 0:
                     // The plain layout fits when the longest label fits its slot. On vertical
                     // charts, neighbours may also share space when each pair averages no more
                     // than the slot minus 5.
                     if(longest > slotWidth && (horizontal || !verifyPairLengths(widths, 1, slotWidth - 5)))
                        break;
                     done = true;
                     break;

                  case 1:
                     {
                        // Staggering uses two rows and gives each label two slots plus a gap. Both
                        // rows must fit the available depth.
                        int staggeredDepth = fontHeight * 2;
                        int staggeredWidth = slotWidth * 2 + labelGap;
                        if(staggeredDepth <= available && (longest <= staggeredWidth || !horizontal && verifyPairLengths(widths, 2, staggeredWidth - 5)))
                        {
                           stagger = true;
                           labelDepth = staggeredDepth;
                           done = true;
                        }
                        break;
                     }

                  case 2:
                     // Wrapping needs slots wider than 1.5 font heights and enough lines in the
                     // depth to hold the longest label. wordWrap then returns the wrapped depth in
                     // pixels, or -1. Wrapped end labels reach half a slot along the axis.
                     if(slotWidth > fontHeight * 1.5D && longest < available / fontHeight * slotWidth)
                     {
                        int wrappedDepth = wordWrap(fontMetrics, labels, skipCount, skipBegin, slotWidth, available);
                        if(wrappedDepth > 0)
                        {
                           done = true;
                           labelDepth = wrappedDepth;
                           wrap = true;
                           firstHalf = slotWidth / 2;
                           lastHalf = firstHalf;
                        }
                     }
                     break;

                  case 3:
                     {
                        // For one to five lines of rotated text, the band those lines form along
                        // the axis gets its own plot shifts and must fit the rotated slot, which
                        // is the slot minus 5. maxLines is the most lines that pass, and the loop
                        // stops at the first failure.
                        int maxLines = 0;
                        int lineShifts[][] = new int[5][2];
                        for(int lines = 0; lines < 5; lines++)
                        {
                           int halfDepth;
                           if(horizontal)
                              halfDepth = perspective.getVC().destToVirtHeight(fontHeight * (lines + 1) / 2);
                           else
                              halfDepth = perspective.getVC().destToVirtWidth(fontHeight * (lines + 1) / 2);
                           int shifts[] = getPlotAreaShifts(areaStart - (firstPos - halfDepth), lastPos + halfDepth - areaEnd, startRatio, endRatio, axisLength - 8000, shownCount);
                           if(shifts == null)
                              break;
                           lineShifts[lines][0] = shifts[0];
                           lineShifts[lines][1] = shifts[1];
                           int destLength;
                           if(horizontal)
                              destLength = perspective.getVC().virtToDestHeight(axisLength - shifts[0] - shifts[1]);
                           else
                              destLength = perspective.getVC().virtToDestWidth(axisLength - shifts[0] - shifts[1]);
                           int rotatedSlot;
                           if(onTicks && shownCount != 1)
                              rotatedSlot = destLength * (skipCount + 1) / (count - 1) - rotatedGap;
                           else
                              rotatedSlot = destLength * (skipCount + 1) / count - rotatedGap;
                           if((lines + 1) * fontHeight > rotatedSlot)
                              break;
                           maxLines = lines + 1;
                        }
                        // No line count fits, so this layout is skipped for the area.
                        if(maxLines < 1)
                           continue;
                        // A label no longer than both the depth and 40 pixels is rotated on one
                        // line, and its length becomes the depth.
                        if(longest <= available && longest <= 40)
                        {
                           done = true;
                           rotateLabels = true;
                           labelDepth = longest;
                           startShift = lineShifts[0][0];
                           endShift = lineShifts[0][1];
                           firstHalf = fontHeight / 2;
                           lastHalf = firstHalf;
                           break;
                        }
                        // Otherwise, wrap widths from 40 pixels upward in steps of 3 are tried
                        // until one holds every label within maxLines. That width becomes the
                        // depth, and the shifts are those for the line count used. While a wider
                        // step remains, checkLastWord refuses to move a last word under 15 pixels
                        // onto its own line.
                        if(longest > available * maxLines)
                           continue;
                        Vector wordLengths[] = getWordLengths(fontMetrics, labels, skipCount, skipBegin);
                        for(int wrapWidth = 40; wrapWidth <= available && !done; wrapWidth += 3)
                        {
                           if(longest <= wrapWidth * maxLines)
                           {
                              int wrappedLines = wordWrap(fontMetrics, wordLengths, wrapWidth, wrapWidth + 3 < available, maxLines);
                              if(wrappedLines > 0)
                              {
                                 done = true;
                                 rotateLabels = true;
                                 if(wrappedLines > 1)
                                    wrap = true;
                                 labelDepth = wrapWidth;
                                 startShift = lineShifts[wrappedLines - 1][0];
                                 endShift = lineShifts[wrappedLines - 1][1];
                                 firstHalf = fontHeight * wrappedLines / 2;
                                 lastHalf = firstHalf;
                              }
                           }
                        }
                        break;
                     }

                  default:
                     break;
                  }
                  if(done)
                  {
                     shiftStart = startShift;
                     shiftEnd = endShift;
                  }
               }
            }
         }

         // With no fit, an automatic skip count grows by one and the pass repeats. Otherwise the
         // loop ends: where the rotated layout is allowed and there is more than one label, labels
         // fall back to rotation at the starting skip count, with a depth equal to the smaller of
         // the last area's depth and the longest label.
         if(!done)
         {
            if(shownCount > 1 && autoSkip)
            {
               skipCount++;
            } else
            {
               done = true;
               if(count > 1 && (autoRotate || !horizontal && perspective.getTextRotation(o1Label) != 0 || horizontal && perspective.getTextRotation(o1Label) == 0))
               {
                  skipCount = initialSkipCount;
                  rotateLabels = true;
                  labelDepth = Math.min(available, longest);
               }
            }
         }
         if(done)
         {
            // A horizontal chart moves the frame's left edge right by the depth plus 5 pixels and
            // trims the axis ends by the shifts. The continue ends the loop because done is set.
            if(horizontal)
            {
               int extraWidth = perspective.getVC().destToVirtWidth(labelDepth + 5);
               frameRect.x += extraWidth;
               frameRect.width -= extraWidth;
               frameRect.y += shiftStart;
               frameRect.height -= shiftStart + shiftEnd;
               continue;
            }
            // A vertical chart raises the frame's y edge by the depth plus 5 pixels, then checks
            // whether the end labels still reach beyond the narrowed plot area.
            int extraHeight = perspective.getVC().destToVirtHeight(labelDepth + 5);
            frameRect.y += extraHeight;
            frameRect.height -= extraHeight;
            frameRect.x += shiftStart;
            frameRect.width -= shiftStart + shiftEnd;
            boolean firstOverflows = false;
            boolean lastOverflows = false;
            int destWidth = perspective.getVC().virtToDestWidth(frameRect.width);
            // (1 - startRatio) times the device width is the room from the frame's side to the
            // first label center. Example: a ratio of 0.875 and a 400-pixel frame leave 50 pixels,
            // so a first label wider than 100 pixels overflows.
            if(firstHalf > (1.0D - startRatio) * destWidth)
               firstOverflows = true;
            if(lastHalf > (1.0D - endRatio) * destWidth)
               lastOverflows = true;
            // End labels reaching past the plot area meet the value axis labels
            int overlap = 0;
            if(firstOverflows)
            {
               IdentObj y1Label = perspective.getY1Label();
               if(perspective.getTextRotation(y1Label) == 0)
                  overlap = getPFJFontHeight(getFontMetrics(graphics, perspective, y1Label)) / 2;
            }
            if(lastOverflows && perspective.getJGraphType().getAxisDescriptor().hasY2())
            {
               IdentObj y2Label = perspective.getY2Label();
               if(perspective.getTextRotation(y2Label) == 0)
               {
                  int y2Overlap = getPFJFontHeight(getFontMetrics(graphics, perspective, y2Label)) / 2;
                  // With staggering and an even number of shown labels, the Y2-side overlap is
                  // reduced by one font height.
                  if(stagger && shownCount % 2 == 0)
                     y2Overlap -= fontHeight;
                  if(y2Overlap > overlap)
                     overlap = y2Overlap;
               }
            }
            // The extra margin is the overlap plus 3 minus 5 pixels. Example: an unrotated Y1
            // label font 16 pixels high gives an overlap of 8 and an extra 6, which is converted,
            // taken off the frame's y edge and reported as the additional bottom-axis margin.
            if(overlap > 0)
            {
               int extra = overlap + 3 - 5;
               if(extra > 0)
               {
                  int margin = perspective.getVC().destToVirtHeight(extra);
                  frameRect.y += margin;
                  frameRect.height -= margin;
                  perspective.setAdditionalBottomAxisMargin(margin);
               }
            }
         }
      }
      // The automatic skip is stored as an explicit skip (2) with the skip count found and a begin
      // of 0. On reset, override flags 6, 7 and 8 are set on the O1 tick label.
      if(autoSkip)
      {
         perspective.putToLookNoCalc(o1Label, Attr.AutoSkip, new Integer(2), !m_reset);
         perspective.putToLookNoCalc(o1Label, Attr.SkipCount, new Integer(skipCount), !m_reset);
         perspective.putToLookNoCalc(o1Label, Attr.SkipBegin, new Integer(0), !m_reset);
         if(m_reset)
         {
            m_graph.getO1TickLabel().setPropertyOverrideFlags(6);
            m_graph.getO1TickLabel().setPropertyOverrideFlags(7);
            m_graph.getO1TickLabel().setPropertyOverrideFlags(8);
         }
      }
      if(autoRotate)
      {
         // Rotation is non-zero when the chosen layout is the rotated one on a vertical chart or
         // the unrotated one on a horizontal chart. autoAngle 1 maps to rotation 1, and any other
         // non-zero angle to 2.
         int rotation = 0;
         if(horizontal && !rotateLabels || !horizontal && rotateLabels)
         {
            if(autoAngle == 1)
               rotation = 1;
            else
               rotation = 2;
         }
         perspective.putToLookNoCalc(o1Label, Attr.TextRotation, new Integer(rotation), !m_reset);
         if(m_reset)
            m_graph.getO1TickLabel().setPropertyOverrideFlags(1);
      }
      // Justification follows the final rotation: 2 for unrotated labels on a horizontal chart or
      // rotation 1 on a vertical chart, 0 for rotation 2 on a vertical chart, and 1 otherwise.
      int justification = 1;
      int finalRotation = perspective.getTextRotation(o1Label);
      if(horizontal && finalRotation == 0 || !horizontal && finalRotation == 1)
         justification = 2;
      else
      if(!horizontal && finalRotation == 2)
         justification = 0;
      perspective.putToLookNoCalc(o1Label, Attr.TextJustHoriz, new Integer(justification), !m_reset);
      perspective.putToLookNoCalc(o1Label, Attr.LabelStagger, new Boolean(stagger), !m_reset);
      perspective.putToLookNoCalc(o1Label, Attr.TextWrap, new Boolean(wrap), !m_reset);
      perspective.putToLookNoCalc(perspective.getFrame(), Attr.FrameRect, frameRect, !m_reset);
      if(m_reset)
      {
         m_graph.getO1TickLabel().setPropertyOverrideFlags(2);
         m_graph.getO1TickLabel().setPropertyOverrideFlags(4);
         m_graph.getO1TickLabel().setPropertyOverrideFlags(3);
      }
   }

   /**
    * Validates the current value-axis label space without changing it. Circular charts check the
    * X1 labels (index 7) around the frame. A pie-frame label set at index 8 is checked on side 2,
    * with side 1 as its perpendicular side, and that check alone decides the result. Otherwise the
    * X1, Y1 (index 0) and Y2 (index 1) labels are each checked on the sides getAxisSides gives for
    * their axis, and a null entry skips that axis.
    */
   private static boolean isDataAxisLayoutValid(Perspective perspective, Graphics graphics, Vector axisLabels[], Object context, Graph graph, boolean circular)
   {
      if(circular)
         return isCircularLabelsLayoutValid(perspective, graphics, null, graph, true, axisLabels[7]);
      boolean horizontal = perspective.isChartOrientHorz();
      IdentObj frame = perspective.getFrame();
      if(axisLabels[8] != null)
      {
         IdentObj y1Label = perspective.getY1Label();
         IdentObj y1Title = perspective.getY1Title();
         if(!validateDataAxisSide(perspective, graphics, perspective.getPieFrame(), y1Label, y1Title, axisLabels[8], 2, 1))
            return false;
         return true;
      }
      if(axisLabels[7] != null)
      {
         IdentObj x1Label = perspective.getX1Label();
         IdentObj x1Title = perspective.getX1Title();
         int sides[] = getAxisSides(perspective.getAxisSide(perspective.getX1Axis()), horizontal, true);
         if((sides[0] != -1 && !validateDataAxisSide(perspective, graphics, frame, x1Label, x1Title, axisLabels[7], sides[0], sides[2])) || (sides[1] != -1 && !validateDataAxisSide(perspective, graphics, frame, x1Label, x1Title, axisLabels[7], sides[1], sides[2])))
            return false;
      }
      if(axisLabels[0] != null)
      {
         IdentObj y1Label = perspective.getY1Label();
         IdentObj y1Title = perspective.getY1Title();
         int sides[] = getAxisSides(perspective.getAxisSide(perspective.getY1Axis()), horizontal, false);
         if((sides[0] != -1 && !validateDataAxisSide(perspective, graphics, frame, y1Label, y1Title, axisLabels[0], sides[0], sides[2])) || (sides[1] != -1 && !validateDataAxisSide(perspective, graphics, frame, y1Label, y1Title, axisLabels[0], sides[1], sides[2])))
            return false;
      }
      if(axisLabels[1] != null)
      {
         IdentObj y2Label = perspective.getY2Label();
         IdentObj y2Title = perspective.getY2Title();
         int sides[] = getAxisSides(perspective.getAxisSide(perspective.getY2Axis()), horizontal, false);
         if((sides[0] != -1 && !validateDataAxisSide(perspective, graphics, frame, y2Label, y2Title, axisLabels[1], sides[0], sides[2])) || (sides[1] != -1 && !validateDataAxisSide(perspective, graphics, frame, y2Label, y2Title, axisLabels[1], sides[1], sides[2])))
            return false;
      }
      return true;
   }

   /**
    * Reserves frame space for value-axis labels. For each label set present and each side it
    * occupies, the required depth is computed, and each side keeps the largest; the perpendicular
    * overhang goes to the side at the axis end. The frame then shrinks by all four amounts in one
    * write.
    */
   private void doDataAxisAutoLayout(Perspective perspective, Graphics graphics, Vector axisLabels[], Object context, boolean circular)
   {
      if(circular)
      {
         doCircularLabelsAutoLayout(perspective, graphics, null, axisLabels[7], true);
         return;
      }
      // space is indexed by side: 0 left, 1 top, 2 right, 3 bottom, matching the side constants.
      int space[] = new int[4];
      boolean horizontal = perspective.isChartOrientHorz();
      IdentObj frame = perspective.getFrame();
      Attr attr = Attr.FrameRect;
      if(axisLabels[7] != null)
      {
         IdentObj x1Label = perspective.getX1Label();
         IdentObj x1Title = perspective.getX1Title();
         int sides[] = getAxisSides(perspective.getAxisSide(perspective.getX1Axis()), horizontal, true);
         if(sides[0] != -1)
         {
            int required = getRequiredDataAxisSpace(perspective, graphics, x1Label, x1Title, axisLabels[7], sides[0]);
            if(required > space[sides[0]])
               space[sides[0]] = required;
         }
         if(sides[1] != -1)
         {
            int required = getRequiredDataAxisSpace(perspective, graphics, x1Label, x1Title, axisLabels[7], sides[1]);
            if(required > space[sides[1]])
               space[sides[1]] = required;
         }
         if(sides[2] != -1)
         {
            int required = getRequiredDataAxisPerpendSpace(perspective, graphics, x1Label, x1Title, axisLabels[7], sides[2]);
            if(required > space[sides[2]])
               space[sides[2]] = required;
         }
      }
      if(axisLabels[0] != null)
      {
         IdentObj y1Label = perspective.getY1Label();
         IdentObj y1Title = perspective.getY1Title();
         int sides[] = getAxisSides(perspective.getAxisSide(perspective.getY1Axis()), horizontal, false);
         if(sides[0] != -1)
         {
            int required = getRequiredDataAxisSpace(perspective, graphics, y1Label, y1Title, axisLabels[0], sides[0]);
            if(required > space[sides[0]])
               space[sides[0]] = required;
         }
         if(sides[1] != -1)
         {
            int required = getRequiredDataAxisSpace(perspective, graphics, y1Label, y1Title, axisLabels[0], sides[1]);
            if(required > space[sides[1]])
               space[sides[1]] = required;
         }
         if(sides[2] != -1)
         {
            int required = getRequiredDataAxisPerpendSpace(perspective, graphics, y1Label, y1Title, axisLabels[0], sides[2]);
            if(required > space[sides[2]])
               space[sides[2]] = required;
         }
      }
      if(axisLabels[1] != null)
      {
         IdentObj y2Label = perspective.getY2Label();
         IdentObj y2Title = perspective.getY2Title();
         int sides[] = getAxisSides(perspective.getAxisSide(perspective.getY2Axis()), horizontal, false);
         if(sides[0] != -1)
         {
            int required = getRequiredDataAxisSpace(perspective, graphics, y2Label, y2Title, axisLabels[1], sides[0]);
            if(required > space[sides[0]])
               space[sides[0]] = required;
         }
         if(sides[1] != -1)
         {
            int required = getRequiredDataAxisSpace(perspective, graphics, y2Label, y2Title, axisLabels[1], sides[1]);
            if(required > space[sides[1]])
               space[sides[1]] = required;
         }
         if(sides[2] != -1)
         {
            int required = getRequiredDataAxisPerpendSpace(perspective, graphics, y2Label, y2Title, axisLabels[1], sides[2]);
            if(required > space[sides[2]])
               space[sides[2]] = required;
         }
      }
      // A pie-frame label set switches the target to the pie frame and needs space on side 2 and
      // overhang on side 1. Spaces found for the other axes then apply to the pie frame too.
      if(axisLabels[8] != null)
      {
         frame = perspective.getPieFrame();
         attr = Attr.PieFrameRect;
         IdentObj y1Label = perspective.getY1Label();
         IdentObj y1Title = perspective.getY1Title();
         int required = getRequiredDataAxisSpace(perspective, graphics, y1Label, y1Title, axisLabels[8], 2);
         if(required > space[2])
            space[2] = required;
         int requiredPerpend = getRequiredDataAxisPerpendSpace(perspective, graphics, y1Label, y1Title, axisLabels[8], 1);
         if(requiredPerpend > space[1])
            space[1] = requiredPerpend;
      }
      // Left and bottom spaces move x or y as well as shrinking, so the right and top edges stay
      // fixed; right and top spaces shrink only width and height. Example: a 20000-wide frame at
      // -10000 with left 1500 and right 800 becomes x -8500, width 17700.
      Rectangle rectangle = new Rectangle(perspective.getRect(frame));
      rectangle.x += space[0];
      rectangle.width -= space[0];
      rectangle.width -= space[2];
      rectangle.y += space[3];
      rectangle.height -= space[3];
      rectangle.height -= space[1];
      perspective.putToLookNoCalc(frame, attr, rectangle, !m_reset);
   }

   /**
    * Returns {first side, second side, perpendicular side}. Axis side 0 uses the first, 1 the
    * second and 2 both, and an unused side is -1. X1 labels on a horizontal chart and Y labels on
    * a vertical chart sit left (0) and right (2), with top (1) as the perpendicular side; other
    * cases sit bottom (3) and top (1), with right (2). Example: Y1 on a vertical chart with axis
    * side 0 gives {0, -1, 1}.
    */
   private static int[] getAxisSides(int axisSide, boolean horizontal, boolean x1Axis)
   {
      int sides[] = new int[3];
      if(axisSide == 0 || axisSide == 2)
      {
         if(horizontal && x1Axis || !horizontal && !x1Axis)
         {
            sides[0] = 0;
            sides[2] = 1;
         } else
         {
            sides[0] = 3;
            sides[2] = 2;
         }
      } else
      {
         sides[0] = -1;
      }
      if(axisSide == 1 || axisSide == 2)
      {
         if(horizontal && x1Axis || !horizontal && !x1Axis)
         {
            sides[1] = 2;
            sides[2] = 1;
         } else
         {
            sides[1] = 1;
            sides[2] = 2;
         }
      } else
      {
         sides[1] = -1;
      }
      return sides;
   }

   /**
    * Builds the strip the labels would need beside the frame on the given side, extended along the
    * frame by the perpendicular overhang. It reports whether the strip stays inside the virtual
    * area and clear of the titles, footnote and legend. When the 3D origin lies outside the frame
    * toward that side, the strip starts from the origin instead of the frame edge.
    */
   private static boolean validateDataAxisSide(Perspective perspective, Graphics graphics, IdentObj frame, IdentObj label, IdentObj title, Vector labels, int side, int perpendSide)
   {
      int required = getRequiredDataAxisSpace(perspective, graphics, label, title, labels, side);
      int requiredPerpend = getRequiredDataAxisPerpendSpace(perspective, graphics, label, title, labels, perpendSide);
      Rectangle rectangle = perspective.getRect(frame);
      Point point = adjustFrameFor3D(perspective, rectangle);
      int dx = point.x - rectangle.x;
      int dy = point.y - rectangle.y;
      Rectangle axisRect = null;
      switch(side)
      {
      case 0:
         if(dx < 0)
            axisRect = new Rectangle(point.x - required, point.y, required, rectangle.height + requiredPerpend);
         else
            axisRect = new Rectangle(rectangle.x - required, rectangle.y, required, rectangle.height + requiredPerpend);
         break;

      case 3:
         if(dy < 0)
            axisRect = new Rectangle(point.x, point.y - required, rectangle.width + requiredPerpend, required);
         else
            axisRect = new Rectangle(rectangle.x, rectangle.y - required, rectangle.width + requiredPerpend, required);
         break;

      case 2:
         if(dx > 0)
            axisRect = new Rectangle(point.x + rectangle.width, point.y, required, rectangle.height + requiredPerpend);
         else
            axisRect = new Rectangle(rectangle.x + rectangle.width, rectangle.y, required, rectangle.height + requiredPerpend);
         break;

      case 1:
         if(dy > 0)
            axisRect = new Rectangle(point.x, point.y + rectangle.height, rectangle.width + requiredPerpend, required);
         else
            axisRect = new Rectangle(rectangle.x, rectangle.y + rectangle.height, rectangle.width + requiredPerpend, required);
         break;
      }
      return !intersectsComponents(perspective, axisRect);
   }

   /**
    * Computes how far value-axis labels stick out past the end of the frame along the axis. The
    * extent is the widest label when label lengths run that way (rotated on the top side,
    * unrotated otherwise), and the font height otherwise. Half of it overhangs, less an allowance
    * of 10 minus 0.4 times that half. Example: a 40-pixel widest label gives half 20, allowance 2
    * and an overhang of 18 pixels; 10 pixels gives half 5, allowance 8 and no overhang.
    */
   private static int getRequiredDataAxisPerpendSpace(Perspective perspective, Graphics graphics, IdentObj label, IdentObj title, Vector labels, int side)
   {
      boolean topSide = side == 1;
      boolean rotated = perspective.getTextRotation(label) != 0;
      FontMetrics fontMetrics = getFontMetrics(graphics, perspective, label);
      int extent = getPFJFontHeight(fontMetrics);
      if(topSide && rotated || !topSide && !rotated)
      {
         extent = 0;
         for(int index = 0; index < labels.size(); index++)
         {
            String text = (String)labels.elementAt(index);
            if(text != null)
            {
               int width = fontMetrics.stringWidth(text);
               if(width > extent)
                  extent = width;
            }
         }

      }
      extent /= 2;
      int overhang = 0;
      if(extent >= 10D - extent * 0.4D)
         overhang = (int)(extent - (10D - extent * 0.4D));
      int space;
      if(topSide)
         space = perspective.getVC().destToVirtHeight(overhang);
      else
         space = perspective.getVC().destToVirtWidth(overhang);
      return space;
   }

   /**
    * Computes the depth a side needs. That is the widest label when label lengths run across the
    * side (unrotated on left and right, rotated on top and bottom), and the font height otherwise.
    * It is doubled when staggered, increased by 5 pixels, converted, and the axis title's height
    * is added. Example: a left side with unrotated labels at most 48 pixels wide needs 53 pixels
    * plus the title.
    */
   private static int getRequiredDataAxisSpace(Perspective perspective, Graphics graphics, IdentObj label, IdentObj title, Vector labels, int side)
   {
      boolean vertical = side == 0 || side == 2;
      int titleHeight = getAxisTitleHeight(graphics, perspective, title, vertical);
      boolean rotated = perspective.getTextRotation(label) != 0;
      boolean stagger = perspective.getLabelStagger(label);
      FontMetrics fontMetrics = getFontMetrics(graphics, perspective, label);
      int extent = getPFJFontHeight(fontMetrics);
      if(vertical && !rotated || !vertical && rotated)
      {
         extent = 0;
         for(int index = 0; index < labels.size(); index++)
         {
            String text = (String)labels.elementAt(index);
            if(text != null)
            {
               int width = fontMetrics.stringWidth(text);
               if(width > extent)
                  extent = width;
            }
         }

      }
      if(stagger)
         extent *= 2;
      extent += 5;
      int space;
      if(vertical)
         space = perspective.getVC().destToVirtWidth(extent) + titleHeight;
      else
         space = perspective.getVC().destToVirtHeight(extent) + titleHeight;
      return space;
   }

   /**
    * Lays out the title, subtitle and footnote rectangles. The title and subtitle each pass the
    * other as the second title, which holds each of them to one line of height when both are
    * shown.
    */
   private void doTitlesAutoLayout(Graphics graphics, Perspective perspective, TitleObj titleObj, TitleObj subtitleObj, TitleObj footnoteObj, boolean alongGraphEdge)
   {
      IdentObj title = perspective.getTitle();
      IdentObj subtitle = perspective.getSubtitle();
      Rectangle titleRect = calculateTitleRect(graphics, perspective, titleObj, title, perspective.getTitleString(), subtitle, alongGraphEdge);
      if(titleRect != null)
      {
         perspective.putToLookNoCalc(perspective.getTitle(), Attr.TitleRect, titleRect, !m_reset);
         if(m_reset)
            ((GraphTitle)m_graph.getTitle()).setPropertyOverrideFlags(4);
      }
      Rectangle subtitleRect = calculateTitleRect(graphics, perspective, subtitleObj, subtitle, perspective.getSubtitleString(), title, alongGraphEdge);
      if(subtitleRect != null)
      {
         // The subtitle is computed at the same top as the title, so when both are shown it moves
         // down by the title height plus 5 pixels.
         if(perspective.getDisplay(title) && titleRect != null)
            subtitleRect.y = subtitleRect.y - titleRect.height - perspective.getVC().destToVirtHeight(5);
         perspective.putToLookNoCalc(perspective.getSubtitle(), Attr.SubtitleRect, subtitleRect, !m_reset);
         if(m_reset)
            ((GraphSubtitle)m_graph.getSubtitle()).setPropertyOverrideFlags(4);
      }
      Rectangle footnoteRect = calculateFootnoteRect(graphics, perspective, footnoteObj, alongGraphEdge);
      if(footnoteRect != null)
      {
         perspective.putToLookNoCalc(perspective.getFootnote(), Attr.FootnoteRect, footnoteRect, !m_reset);
         if(m_reset)
            ((GraphFootnote)m_graph.getFootnote()).setPropertyOverrideFlags(4);
      }
   }

   /**
    * Runs after the plot area and legend are final, and re-centers the titles and the footnote in
    * the width the legend leaves.
    */
   private void readjustTitles(Perspective perspective, boolean alongGraphEdge)
   {
      adjustTitle(perspective, perspective.getTitle(), alongGraphEdge);
      adjustTitle(perspective, perspective.getSubtitle(), alongGraphEdge);
      adjustFootnote(perspective, perspective.getFootnote(), alongGraphEdge);
   }

   /**
    * Acts only on a shown title with justification 1, moving it by half the unused width. Along
    * the graph edge, a side legend's width is taken off the available width. Otherwise, with the
    * legend at position 2 or 3, the legend's width plus a margin is taken off only when the title
    * reaches below the legend's top plus a margin. For position 3 the move is to the left.
    */
   private void adjustTitle(Perspective perspective, IdentObj titleObj, boolean alongGraphEdge)
   {
      if(!perspective.getDisplay(titleObj))
         return;
      if(perspective.getTextJustHoriz(titleObj) != 1)
      {
         return;
      } else
      {
         Rectangle rectangle = perspective.getRect(titleObj);
         // Example: a margin of 400 units leaves 31200. With no legend, a 10000-wide title moves
         // by 10600 from the x set by calculateTitleRect.
         int availableWidth = 32000 - 2 * m_graphMarginH;
         if(_isLegendDisplayed())
         {
            Rectangle legendRect = perspective.getLegendRect();
            int position = m_graph.getLegendArea().getAutomaticPosition();
            if(alongGraphEdge)
            {
               if(position == 2 || position == 3)
                  availableWidth -= legendRect.width;
               rectangle.x += (availableWidth - rectangle.width) / 2;
            } else
            {
               int legendTop = legendRect.y + legendRect.height;
               switch(position)
               {
               case 2:
                  if(rectangle.y < legendTop + m_graphMarginV)
                     availableWidth -= legendRect.width + m_graphMarginH;
                  rectangle.x += (availableWidth - rectangle.width) / 2;
                  break;

               case 3:
                  if(rectangle.y < legendTop + m_graphMarginV)
                     availableWidth -= legendRect.width + m_graphMarginH;
                  rectangle.x -= (availableWidth - rectangle.width) / 2;
                  break;

               default:
                  rectangle.x += (availableWidth - rectangle.width) / 2;
                  break;
               }
            }
         } else
         {
            rectangle.x += (availableWidth - rectangle.width) / 2;
         }
         // Subtitles are written to their own rectangle attribute; every other object passed here
         // is written as the title.
         Attr attr = Attr.TitleRect;
         if(titleObj.getObjectID() == ObjClassID.kSubtitle)
            attr = Attr.SubtitleRect;
         perspective.putToLookNoCalc(titleObj, attr, rectangle, !m_reset);
         return;
      }
   }

   /**
    * Re-centers the footnote the same way. Here the overlap test compares the footnote's y with
    * the legend's lower edge less a margin.
    */
   private void adjustFootnote(Perspective perspective, IdentObj footnoteObj, boolean alongGraphEdge)
   {
      if(!perspective.getDisplay(footnoteObj))
         return;
      if(perspective.getTextJustHoriz(footnoteObj) != 1)
      {
         return;
      } else
      {
         Rectangle rectangle = perspective.getRect(footnoteObj);
         int availableWidth = 32000 - 2 * m_graphMarginH;
         if(_isLegendDisplayed())
         {
            Rectangle legendRect = perspective.getLegendRect();
            int position = m_graph.getLegendArea().getAutomaticPosition();
            if(alongGraphEdge)
            {
               if(position == 2 || position == 3)
                  availableWidth -= legendRect.width;
               rectangle.x += (availableWidth - rectangle.width) / 2;
            } else
            {
               int legendBottom = legendRect.y;
               switch(position)
               {
               case 2:
                  if(rectangle.y > legendBottom - m_graphMarginV)
                     availableWidth -= legendRect.width + m_graphMarginH;
                  rectangle.x += (availableWidth - rectangle.width) / 2;
                  break;

               case 3:
                  if(rectangle.y > legendBottom - m_graphMarginV)
                     availableWidth -= legendRect.width + m_graphMarginH;
                  rectangle.x -= (availableWidth - rectangle.width) / 2;
                  break;

               default:
                  rectangle.x += (availableWidth - rectangle.width) / 2;
                  break;
               }
            }
         } else
         {
            rectangle.x += (availableWidth - rectangle.width) / 2;
         }
         perspective.putToLookNoCalc(footnoteObj, Attr.FootnoteRect, rectangle, !m_reset);
         return;
      }
   }

   /**
    * Sizes and places a title at the top edge of the virtual space, less the margin. Hidden titles
    * and empty text return null. Otherwise rotation is forced to 0, and the text is measured in
    * the title's font and wrapped to the available width. Its height is chosen by line count, and
    * truncation raises an alert and a log entry. Justification decides whether the rectangle
    * starts at the left edge or ends at the right one.
    */
   private Rectangle calculateTitleRect(Graphics graphics, Perspective perspective, TitleObj titleObj, IdentObj titleId, String text, IdentObj otherTitleId, boolean alongGraphEdge)
   {
      if(!perspective.getDisplay(titleId))
         return null;
      if(text.equals(""))
      {
         perspective.putToLookNoCalc(titleId, Attr.NoDisplay, new Boolean(false), !m_reset);
         return null;
      }
      perspective.putToLookNoCalc(titleId, Attr.TextRotation, new Integer(0), !m_reset);
      if(m_reset)
         ((GraphTitle)m_graph.getTitle()).setPropertyOverrideFlags(1);
      int position = m_graph.getLegendArea().getAutomaticPosition();
      int availableWidth = 32000 - 2 * m_graphMarginH;
      int left = -16000 + m_graphMarginH;
      int top = 16000 - m_graphMarginV;
      // Along the graph edge the legend shrinks the title's room. A right legend (2) narrows it, a
      // left legend (3) narrows it and moves its start, a top legend (0) lowers its top, and a
      // bottom legend (1) leaves it alone.
      if(alongGraphEdge && _isLegendDisplayed())
      {
         Rectangle legendRect = perspective.getLegendRect();
         switch(position)
         {
         case 2:
            availableWidth -= legendRect.width;
            break;

         case 0:
            top -= legendRect.height;
            break;

         case 3:
            availableWidth -= legendRect.width;
            left += legendRect.width;
            break;

         case 1:
            break;
         }
      }
      int fontSize = 0;
      // Non-absolute font sizes are stored in virtual units and converted to device height;
      // absolute sizes are used as stored.
      if(!perspective.getFontSizeAbsolute(titleId))
         fontSize = perspective.getVC().virtToDestHeight(perspective.getFontSizeVC(titleId));
      else
         fontSize = perspective.getFontSize(titleId);
      int fontStyle = getJavaFontStyle(perspective.getFontStyle(titleId));
      String fontName = perspective.getFontName(titleId);
      Font font = new Font(fontName, fontStyle, fontSize);
      FontMetrics fontMetrics = graphics.getFontMetrics(font);
      int width = perspective.getVC().destToVirtWidth(fontMetrics.stringWidth(text));
      int height = perspective.getVC().destToVirtHeight(getPFJFontHeight(fontMetrics));
      boolean truncated = false;
      // Text wider than the room is clipped to it and marked truncated before wrapping.
      if(width > availableWidth)
      {
         width = availableWidth;
         truncated = true;
      }
      Vector lines = new Vector();
      (new TextStyleObj(null, null, 0, false, 0, 0, 0, 0, 0, false, false, false)).extractLinesWordWrap(text, lines, perspective.getVC().virtToDestWidth(width), fontMetrics);
      // With the other title shown, the title keeps one line of height and is reported truncated
      // if it wraps or was clipped. Without it, up to two lines are allowed. More than two keeps
      // two line heights and is reported truncated; otherwise the height covers each line, and
      // truncation is reported only if the last line still exceeds the width.
      if(perspective.getDisplay(otherTitleId))
      {
         if(lines.size() >= 2 || truncated)
         {
            titleObj.setTruncated(true, 1);
            m_graph.processAlertEvent(12);
            m_graph.getErrorHandler().log("title text truncated", getClass().getName(), "adjustProperties");
         }
      } else
      if(lines.size() > 2)
      {
         height *= 2;
         titleObj.setTruncated(true, 2);
         m_graph.processAlertEvent(12);
         m_graph.getErrorHandler().log("title text truncated", getClass().getName(), "adjustProperties");
      } else
      {
         int lineCount = lines.size();
         height *= lineCount;
         String lastLine = (String)lines.elementAt(lineCount - 1);
         if(fontMetrics.stringWidth(lastLine) > perspective.getVC().virtToDestWidth(width))
         {
            titleObj.setTruncated(true, lineCount);
            m_graph.processAlertEvent(12);
            m_graph.getErrorHandler().log("title text truncated", getClass().getName(), "adjustProperties");
         } else
         {
            titleObj.setTruncated(false, 2);
         }
      }
      // Justification 3 follows the locale's reading direction, with 1 mapped to 0. Justification
      // 2, or 1 with the legend at position 3 not along the edge, aligns the rectangle's right
      // edge with the room's right edge.
      int justification = perspective.getTextJustHoriz(titleId);
      if(justification == 3)
      {
         justification = LocaleUtils.getReadingDirectionForLocale(perspective.getLocale());
         if(justification == 1)
            justification = 0;
         if(justification == 2)
            justification = 2;
      }
      if(justification == 2 || justification == 1 && position == 3 && !alongGraphEdge)
         left = (left + availableWidth) - width;
      // The width grows by one unit, and the rectangle hangs down from top.
      width++;
      return new Rectangle(left, top - height, width, height);
   }

   /**
    * Works like calculateTitleRect for the footnote, placed at the bottom edge instead, and a
    * bottom legend along the edge raises it. Text is wrapped only when wider than the room, up to
    * two lines; more than two lines is kept at two and reported truncated.
    */
   private Rectangle calculateFootnoteRect(Graphics graphics, Perspective perspective, TitleObj footnoteObj, boolean alongGraphEdge)
   {
      IdentObj footnote = perspective.getFootnote();
      if(!perspective.getDisplay(footnote))
         return null;
      if(perspective.getFootnoteString().equals(""))
      {
         perspective.putToLookNoCalc(footnote, Attr.NoDisplay, new Boolean(false), !m_reset);
         return null;
      }
      perspective.putToLookNoCalc(footnote, Attr.TextRotation, new Integer(0), !m_reset);
      if(m_reset)
         ((GraphFootnote)m_graph.getFootnote()).setPropertyOverrideFlags(1);
      String text = perspective.getFootnoteString();
      int position = m_graph.getLegendArea().getAutomaticPosition();
      int availableWidth = 32000 - 2 * m_graphMarginH;
      int left = -16000 + m_graphMarginH;
      int bottom = -16000 + m_graphMarginV;
      if(alongGraphEdge && _isLegendDisplayed())
      {
         Rectangle legendRect = perspective.getLegendRect();
         switch(position)
         {
         case 2:
            availableWidth -= legendRect.width;
            break;

         case 1:
            bottom += legendRect.height;
            break;

         case 3:
            availableWidth -= legendRect.width;
            left += legendRect.width;
            break;

         case 0:
            break;
         }
      }
      int fontSize = 0;
      if(!perspective.getFontSizeAbsolute(footnote))
         fontSize = perspective.getVC().virtToDestHeight(perspective.getFontSizeVC(footnote));
      else
         fontSize = perspective.getFontSize(footnote);
      int fontStyle = getJavaFontStyle(perspective.getFontStyle(footnote));
      String fontName = perspective.getFontName(footnote);
      Font font = new Font(fontName, fontStyle, fontSize);
      FontMetrics fontMetrics = graphics.getFontMetrics(font);
      int width = perspective.getVC().destToVirtWidth(fontMetrics.stringWidth(text));
      int height = perspective.getVC().destToVirtHeight(getPFJFontHeight(fontMetrics));
      if(width > availableWidth)
      {
         width = availableWidth;
         Vector lines = new Vector();
         (new TextStyleObj(null, null, 0, false, 0, 0, 0, 0, 0, false, false, false)).extractLinesWordWrap(text, lines, perspective.getVC().virtToDestWidth(width), fontMetrics);
         if(lines.size() <= 2)
         {
            int lineCount = lines.size();
            height *= lineCount;
         } else
         {
            height *= 2;
            footnoteObj.setTruncated(true, 2);
            m_graph.processAlertEvent(12);
            m_graph.getErrorHandler().log("title text truncated", getClass().getName(), "calculateFootnoteRect");
         }
      } else
      {
         footnoteObj.setTruncated(false, 1);
      }
      int justification = perspective.getTextJustHoriz(footnote);
      if(justification == 3)
      {
         justification = LocaleUtils.getReadingDirectionForLocale(perspective.getLocale());
         if(justification == 1)
            justification = 0;
         if(justification == 2)
            justification = 2;
      }
      if(justification == 2 || justification == 1 && position == 3 && !alongGraphEdge)
         left = (left + availableWidth) - width;
      width++;
      return new Rectangle(left, bottom, width, height);
   }

   /**
    * Titles fail when any two shown ones overlap, or when any one fails _isTitleLayoutValid.
    */
   private boolean _isTitlesLayoutValid(Perspective perspective, Graphics graphics)
   {
      Rectangle titleRect = perspective.getRect(perspective.getTitle());
      Rectangle subtitleRect = perspective.getRect(perspective.getSubtitle());
      Rectangle footnoteRect = perspective.getRect(perspective.getFootnote());
      IdentObj title = perspective.getTitle();
      IdentObj subtitle = perspective.getSubtitle();
      IdentObj footnote = perspective.getFootnote();
      if(perspective.getDisplay(title) && perspective.getDisplay(subtitle) && titleRect.intersects(subtitleRect))
         return false;
      if(perspective.getDisplay(title) && perspective.getDisplay(footnote) && titleRect.intersects(footnoteRect))
         return false;
      if(perspective.getDisplay(subtitle) && perspective.getDisplay(footnote) && subtitleRect.intersects(footnoteRect))
         return false;
      if(_isTitleLayoutValid(perspective, graphics, perspective.getTitle(), perspective.getTitleString()) && _isTitleLayoutValid(perspective, graphics, perspective.getSubtitle(), perspective.getSubtitleString()) && _isTitleLayoutValid(perspective, graphics, perspective.getFootnote(), perspective.getFootnoteString()))
         return true;
      else
         return false;
   }

   /**
    * A shown title is valid when its text, wrapped to its rectangle's width (or height when
    * rotated), has no line wider than that. Its lines must also fit the other dimension at one
    * font height each, and the rectangle must miss the legend and the shown plot or pie frame.
    */
   private boolean _isTitleLayoutValid(Perspective perspective, Graphics graphics, IdentObj titleId, String text)
   {
      if(!perspective.getDisplay(titleId))
         return true;
      Rectangle rectangle = perspective.getRect(titleId);
      int textRotation = perspective.getTextRotation(titleId);
      int fontSize = 0;
      if(!perspective.getFontSizeAbsolute(titleId))
         fontSize = perspective.getVC().virtToDestHeight(perspective.getFontSizeVC(titleId));
      else
         fontSize = perspective.getFontSize(titleId);
      int fontStyle = getJavaFontStyle(perspective.getFontStyle(titleId));
      String fontName = perspective.getFontName(titleId);
      Font font = new Font(fontName, fontStyle, fontSize);
      FontMetrics fontMetrics = graphics.getFontMetrics(font);
      Vector lines = new Vector();
      TextStyleObj textStyle = new TextStyleObj(null, null, 0, false, 0, 0, 0, 0, 0, false, false, false);
      if(textRotation == 0)
      {
         textStyle.extractLinesWordWrap(text, lines, perspective.getVC().virtToDestWidth(rectangle.width), fontMetrics);
         for(int index = 0; index < lines.size(); index++)
            if(fontMetrics.stringWidth((String)lines.elementAt(index)) > perspective.getVC().virtToDestWidth(rectangle.width))
               return false;

         if(rectangle.height < perspective.getVC().destToVirtHeight(getPFJFontHeight(fontMetrics)) * lines.size())
            return false;
      } else
      {
         textStyle.extractLinesWordWrap(text, lines, perspective.getVC().virtToDestHeight(rectangle.height), fontMetrics);
         for(int index = 0; index < lines.size(); index++)
            if(fontMetrics.stringWidth((String)lines.elementAt(index)) > perspective.getVC().virtToDestHeight(rectangle.height))
               return false;

         if(rectangle.width < perspective.getVC().destToVirtWidth(getPFJFontHeight(fontMetrics)) * lines.size())
            return false;
      }
      if(_isLegendDisplayed() && perspective.getLegendRect().intersects(rectangle))
         return false;
      IdentObj frame;
      if(_isPieFrame(perspective.getGraphType()))
         frame = perspective.getPieFrame();
      else
         frame = perspective.getFrame();
      if(perspective.getDisplay(frame) && rectangle.intersects(perspective.getRect(frame)))
         return false;
      else
         return true;
   }

   /**
    * The legend is valid when it is absent or the graph is a surface type. Otherwise it must be
    * clear of the shown frame, clear of shown titles unless it sits at a side along the graph
    * edge, and large enough for its text: a fixed font must fit the cell height, and the
    * calculated largest text must fit the label cell.
    */
   private boolean _isLegendLayoutValid(Perspective perspective, LegendObj legendObj, Graphics graphics)
   {
      if(!_isLegendDisplayed() || _isThreeDSurfaceGraph(perspective.getGraphType()))
         return true;
      Rectangle legendRect = perspective.getLegendRect();
      IdentObj frame;
      if(_isPieFrame(perspective.getGraphType()))
         frame = perspective.getPieFrame();
      else
         frame = perspective.getFrame();
      if(perspective.getDisplay(frame) && legendRect.intersects(perspective.getRect(frame)))
         return false;
      boolean alongGraphEdge = m_graph.getLegendArea().isAlongGraphEdge();
      int position = m_graph.getLegendArea().getAutomaticPosition();
      if(!alongGraphEdge || position == 0 || position == 1)
      {
         IdentObj title = perspective.getTitle();
         if(perspective.getDisplay(title) && legendRect.intersects(perspective.getRect(title)))
            return false;
         IdentObj subtitle = perspective.getSubtitle();
         if(perspective.getDisplay(subtitle) && legendRect.intersects(perspective.getRect(subtitle)))
            return false;
         IdentObj footnote = perspective.getFootnote();
         if(perspective.getDisplay(footnote) && legendRect.intersects(perspective.getRect(footnote)))
            return false;
      }
      IdentObj legendText = perspective.getLegendText();
      boolean fontSizeAbsolute = perspective.getFontSizeAbsolute(legendText);
      if(fontSizeAbsolute || !perspective.getLegendTextAutofit())
      {
         // init and layoutCells must run before getDimCell; cells are laid out only when there are
         // labels.
         legendObj.init();
         if(legendObj.getMarkersLabels().getNumLabels() > 0)
            legendObj.layoutCells();
         int fontSize = perspective.getFontSize(legendText);
         if(!fontSizeAbsolute)
            fontSize = perspective.getVC().virtToDestHeight(perspective.getFontSizeVC(legendText));
         int fontStyle = getJavaFontStyle(perspective.getFontStyle(legendText));
         String fontName = perspective.getFontName(legendText);
         Font font = new Font(fontName, fontStyle, fontSize);
         FontMetrics fontMetrics = graphics.getFontMetrics(font);
         int fontHeight = TextStyleObj.getFontHeight(fontMetrics);
         Dimension cell = legendObj.getDimCell();
         if(fontHeight > perspective.getVC().virtToDestHeight(cell.height))
            return false;
      }
      // The detective list size before calc() marks where the objects that calc() appends begin.
      int detectiveSize = perspective.getDetectiv().getVectorList().size();
      legendObj.calc();
      Dimension labelCell = legendObj.getMarkersLabels().getDimLabelCell();
      Dimension largeText = legendObj.getMarkersLabels().getTextStyleObj().getDimLargeTextVC(perspective.getVC());
      // Drop the detective objects added by calc()
      Vector vectorList = perspective.getDetectiv().getVectorList();
      // Walks from the end back to that mark. Entries that are null or have no black box are left
      // in the list.
      for(int index = vectorList.size() - 1; index > detectiveSize - 1; index--)
      {
         DetObj detObj = (DetObj)vectorList.elementAt(index);
         if(detObj == null)
            continue;
         BlackBoxIF blackBox = detObj.getBlackBox();
         if(blackBox == null)
            continue;
         blackBox.releaseReferences();
         vectorList.removeElementAt(index);
      }

      if(largeText != null && labelCell != null)
         if(largeText.width > labelCell.width || largeText.height > labelCell.height)
            return false;
      return true;
   }

   /**
    * Graph type codes 12, 13 and 14 count as surface graphs for the legend checks and legend
    * layout.
    */
   private boolean _isThreeDSurfaceGraph(int graphType)
   {
      if(graphType == 12 || graphType == 13 || graphType == 14)
         return true;
      else
         return false;
   }

   /**
    * Graph type codes 55 to 60 and 93 to 94 place the plot in the pie frame instead of the frame.
    */
   private boolean _isPieFrame(int graphType)
   {
      if(graphType >= 55 && graphType <= 60 || graphType >= 93 && graphType <= 94)
         return true;
      else
         return false;
   }

   /**
    * Reflects only whether the last adjustProperties call received a LegendObj.
    */
   private boolean _isLegendDisplayed()
   {
      return m_legendDisplay;
   }

   private void _setLegendDisplayed(LegendObj legendObj)
   {
      if(legendObj == null)
         m_legendDisplay = false;
      else
         m_legendDisplay = true;
   }

   /**
    * Returns where the frame's origin lands after the 3D depth offset, without changing the
    * rectangle. Depth is a third of the width scaled by the depth radius percent, split into x and
    * y by the depth angle. The origin moves back by that offset unless the offset points left on a
    * horizontal chart. Example: width 9000, radius 50 and angle 45 give depth 1500 and an offset
    * of 1060 each way.
    */
   private static Point adjustFrameFor3D(Perspective perspective, Rectangle rectangle)
   {
      Point point = new Point(rectangle.x, rectangle.y);
      int depthAngle = perspective.getDepthAngle();
      int depthRadius = perspective.getDepthRadius();
      if(depthRadius > 0 && depthAngle > 0 && depthAngle < 180)
      {
         int depth = rectangle.width / 3;
         depth = (depth * depthRadius) / 100;
         int dx = (int)(depth * Math.cos((depthAngle * Math.PI) / 180D));
         int dy = (int)(depth * Math.sin((depthAngle * Math.PI) / 180D));
         if(dx >= 0 || dx < 0 && !perspective.isChartOrientHorz())
         {
            point.x -= dx;
            point.y -= dy;
         }
      }
      return point;
   }

   /**
    * True when the rectangle leaves the virtual coordinate area or meets any shown title,
    * subtitle, footnote or legend. It stops at the first hit.
    */
   private static boolean intersectsComponents(Perspective perspective, Rectangle rectangle)
   {
      if(!perspective.getVC().getVirtCoords().contains(rectangle))
         return true;
      boolean intersects = false;
      IdentObj components[] = {
         perspective.getTitle(), perspective.getSubtitle(), perspective.getFootnote(), perspective.getLegendArea()
      };
      for(int index = 0; index < components.length && !intersects; index++)
         if(perspective.getDisplay(components[index]))
            intersects = rectangle.intersects(perspective.getRect(components[index]));

      return intersects;
   }

   /**
    * Height of an axis title including a 10-pixel margin, converted as a width for vertical
    * titles. An empty or hidden title takes no room.
    */
   private static int getAxisTitleHeight(Graphics graphics, Perspective perspective, IdentObj title, boolean vertical)
   {
      int height = 0;
      if(perspective.getTextString(title).length() == 0 || !perspective.getDisplay(title))
         return height;
      FontMetrics fontMetrics = getFontMetrics(graphics, perspective, title);
      if(vertical)
         height = perspective.getVC().destToVirtWidth(getPFJFontHeight(fontMetrics) + 10);
      else
         height = perspective.getVC().destToVirtHeight(getPFJFontHeight(fontMetrics) + 10);
      return height;
   }

   /**
    * Finds the region beside the frame where group labels go, using the 3D-adjusted origin and an
    * axis lengthened by 100 units at each end. On a horizontal chart it runs from the virtual left
    * edge, or from the right edge of a left-half legend that overlaps the frame vertically, plus
    * the axis title, to 5 pixels left of the frame. Otherwise it runs from the highest of the
    * bottom edge, a lower-half legend overlapping horizontally, or a lower-half footnote, plus the
    * title, to 5 pixels below the frame.
    */
   private static Rectangle getLabelSpace(Graphics graphics, Perspective perspective, IdentObj title, Rectangle frameRect)
   {
      boolean horizontal = perspective.isChartOrientHorz();
      Point origin = adjustFrameFor3D(perspective, frameRect);
      Rectangle frame = new Rectangle(origin.x, origin.y, frameRect.width, frameRect.height);
      IdentObj legendArea = perspective.getLegendArea();
      Rectangle legendRect = null;
      if(perspective.getDisplay(legendArea))
         legendRect = perspective.getRect(legendArea);
      IdentObj footnote = perspective.getFootnote();
      Rectangle footnoteRect = null;
      if(perspective.getDisplay(footnote))
         footnoteRect = perspective.getRect(footnote);
      int titleHeight = getAxisTitleHeight(graphics, perspective, title, horizontal);
      Rectangle virtCoords = perspective.getVC().getVirtCoords();
      int y;
      int height;
      int x;
      int width;
      if(horizontal)
      {
         frame.y -= 100;
         frame.height += 200;
         frame.x -= perspective.getVC().destToVirtWidth(5);
         y = frame.y;
         height = frame.height;
         int left = virtCoords.x;
         if(legendRect != null && legendRect.x + legendRect.width < virtCoords.x + virtCoords.width / 2 && legendRect.y + legendRect.height > frame.y && legendRect.y < frame.y + frame.height)
            left = legendRect.x + legendRect.width;
         x = left + titleHeight;
         width = frame.x - x;
      } else
      {
         frame.x -= 100;
         frame.width += 200;
         frame.y -= perspective.getVC().destToVirtHeight(5);
         x = frame.x;
         width = frame.width;
         int bottom = virtCoords.y;
         if(legendRect != null && legendRect.y + legendRect.height < virtCoords.y + virtCoords.height / 2 && legendRect.x + legendRect.width > frame.x && legendRect.x < frame.x + frame.width)
            bottom = legendRect.y + legendRect.height;
         if(footnoteRect != null && footnoteRect.y + footnoteRect.height < virtCoords.y + virtCoords.height / 2)
         {
            int footnoteTop = footnoteRect.y + footnoteRect.height;
            if(footnoteTop > bottom)
               bottom = footnoteTop;
         }
         y = bottom + titleHeight;
         height = frame.y - y;
      }
      return new Rectangle(x, y, width, height);
   }

   /**
    * Maps style bits to AWT Font styles: bit 1 to ITALIC (2) and bit 2 to BOLD (1). Example: 3
    * gives 3, bold italic; 2 gives 1, bold.
    */
   private static int getJavaFontStyle(int pfjStyle)
   {
      int style = 0;
      style |= (pfjStyle & 1) == 0 ? 0 : 2;
      style |= (pfjStyle & 2) == 0 ? 0 : 1;
      return style;
   }

   /**
    * Builds the AWT font from the object's name, style and size; non-absolute sizes are first
    * converted from virtual units to device height.
    */
   private static FontMetrics getFontMetrics(Graphics graphics, Perspective perspective, IdentObj identObj)
   {
      int fontSize = perspective.getFontSize(identObj);
      if(!perspective.getFontSizeAbsolute(identObj))
         fontSize = perspective.getVC().virtToDestHeight(perspective.getFontSizeVC(identObj));
      int fontStyle = getJavaFontStyle(perspective.getFontStyle(identObj));
      return graphics.getFontMetrics(new Font(perspective.getFontName(identObj), fontStyle, fontSize));
   }

   /**
    * Scans only the shown labels, from skipBegin in steps of skipCount + 1, and returns the
    * largest width in pixels. When an array is given, widths go into it in shown order; null
    * labels add no entry, so any unfilled slots at the end stay 0.
    */
   private static int getLongestLabelWidth(FontMetrics fontMetrics, String labels[], int skipCount, int skipBegin, int widths[])
   {
      int longest = 0;
      int length = labels.length;
      int widthIndex = 0;
      for(int index = skipBegin; index < length; index += skipCount + 1)
      {
         String label = labels[index];
         if(label != null)
         {
            label = limitString(label, false);
            int width = fontMetrics.stringWidth(label);
            if(widths != null)
               widths[widthIndex++] = width;
            if(width > longest)
               longest = width;
         }
      }

      return longest;
   }

   /**
    * True when each pair of widths distance apart averages no more than maxWidth, so a long label
    * may borrow room from a short neighbour. Fewer than distance + 1 widths fail. Example: {80,
    * 40, 90} with distance 1 and max 70 give averages of 60 and 65, so it passes.
    */
   private static boolean verifyPairLengths(int widths[], int distance, int maxWidth)
   {
      boolean tooLong = true;
      if(widths.length > distance)
      {
         tooLong = false;
         for(int index = 0; !tooLong && index < widths.length - distance; index++)
            tooLong = (widths[index] + widths[index + distance]) / 2 > maxWidth;

      }
      return !tooLong;
   }

   /**
    * Word-wraps the shown labels at width pixels and returns the height of the most lines any
    * label needs, or -1 when one does not fit. If the height holds fewer than two lines, it
    * returns -1 at once. Space-like tokens are skipped except line feeds, which start a new line.
    * A word as wide as the width fails; words join with one space width, and a word that overflows
    * starts the next line.
    */
   private static int wordWrap(FontMetrics fontMetrics, String labels[], int skipCount, int skipBegin, int width, int height)
   {
      int result = -1;
      int fontHeight = getPFJFontHeight(fontMetrics);
      int maxLines = height / fontHeight;
      if(maxLines > 1)
      {
         int usedLines = 1;
         boolean failed = false;
         int spaceWidth = fontMetrics.charWidth(' ');
         int length = labels.length;
         for(int index = skipBegin; !failed && index < length; index += skipCount + 1)
         {
            String label = labels[index];
            if(label != null)
            {
               label = limitString(label, false);
               int lineWidth = 0;
               int lines = 1;
               String delimiters = " \t\n\r\f";
               StringTokenizer tokenizer = new StringTokenizer(label, delimiters, true);
               while(!failed && tokenizer.hasMoreTokens())
               {
                  String token = tokenizer.nextToken();
                  if(delimiters.indexOf(token) != -1)
                  {
                     if(token.equals("\n"))
                     {
                        lineWidth = 0;
                        if(usedLines < ++lines)
                           usedLines = lines;
                        if(lines > maxLines)
                           failed = true;
                     }
                     continue;
                  }
                  int wordWidth = fontMetrics.stringWidth(limitString(token, true));
                  // Example: width 60, space 4 and words of 30, 25 and 20: the line reaches 30,
                  // then 59, then 83, which overflows, so the 20-pixel word starts a second line.
                  if(wordWidth < width)
                  {
                     if(lineWidth != 0)
                        lineWidth += spaceWidth;
                     lineWidth += wordWidth;
                     if(lineWidth > width)
                     {
                        if(++lines <= maxLines)
                        {
                           lineWidth = wordWidth;
                           if(usedLines < lines)
                              usedLines = lines;
                           continue;
                        }
                        failed = true;
                     }
                     continue;
                  }
                  failed = true;
               }
            }
         }

         if(!failed)
            result = usedLines * fontHeight;
      }
      return result;
   }

   /**
    * Wraps the same way over the widths measured by getWordLengths, but counts lines against
    * maxLines and returns the largest line count instead of a height. A -1 entry is a line break.
    * With checkLastWord set, a last word under 15 pixels that would overflow fails the width
    * instead of wrapping onto its own line.
    */
   private static int wordWrap(FontMetrics fontMetrics, Vector wordLengths[], int width, boolean checkLastWord, int maxLines)
   {
      int result = -1;
      int usedLines = 1;
      boolean failed = false;
      int spaceWidth = fontMetrics.charWidth(' ');
      int length = wordLengths.length;
      for(int label = 0; !failed && label < length; label++)
      {
         int lineWidth = 0;
         int lines = 1;
         for(int word = 0; word < wordLengths[label].size() && !failed; word++)
         {
            int wordWidth = ((Integer)wordLengths[label].elementAt(word)).intValue();
            if(wordWidth == -1)
            {
               lineWidth = 0;
               if(usedLines < ++lines)
                  usedLines = lines;
               if(lines > maxLines)
                  failed = true;
            } else
            if(wordWidth < width)
            {
               if(lineWidth != 0)
                  lineWidth += spaceWidth;
               lineWidth += wordWidth;
               if(lineWidth > width)
                  if(++lines <= maxLines && (!checkLastWord || word != wordLengths[label].size() - 1 || wordWidth >= 15))
                  {
                     lineWidth = wordWidth;
                     if(usedLines < lines)
                        usedLines = lines;
                  } else
                  {
                     failed = true;
                  }
            } else
            {
               failed = true;
            }
         }

      }

      if(!failed)
         result = usedLines;
      return result;
   }

   /**
    * Measures each shown label's words once, so doO1LabelsAutoLayout can try many wrap widths on
    * the same numbers. The array length is the shown count from the same formula used elsewhere,
    * and a null label leaves an empty list.
    */
   private static Vector[] getWordLengths(FontMetrics fontMetrics, String labels[], int skipCount, int skipBegin)
   {
      Vector wordLengths[] = new Vector[(labels.length - skipBegin + skipCount) / (skipCount + 1)];
      int index = skipBegin;
      for(int slot = 0; index < labels.length; slot++)
      {
         wordLengths[slot] = new Vector(10);
         String label = labels[index];
         if(label != null)
         {
            label = limitString(label, false);
            String delimiters = " \t\n\r\f";
            for(StringTokenizer tokenizer = new StringTokenizer(label, delimiters, true); tokenizer.hasMoreTokens();)
            {
               String token = tokenizer.nextToken();
               if(delimiters.indexOf(token) != -1)
               {
                  // A line break is recorded as -1
                  if(token.equals("\n"))
                     wordLengths[slot].add(new Integer(-1));
               } else
               {
                  int width = fontMetrics.stringWidth(limitString(token, true));
                  wordLengths[slot].add(new Integer(width));
               }
            }

         }
         index += skipCount + 1;
      }

      return wordLengths;
   }

   private static String limitString(String text, boolean word)
   {
      return text;
   }

   /**
    * Works out how far to pull in each end of the axis, in virtual units, so end labels that spill
    * past the area fit; positive overflow means spill. Pulling in an end by s moves a label at
    * ratio r by s times r, so each shift is the overflow divided by the ratio. It returns {0, 0}
    * when nothing spills and null when the total exceeds maxShift.
    */
   private static int[] getPlotAreaShifts(int startOverflow, int endOverflow, double startRatio, double endRatio, int maxShift, int shownCount)
   {
      int shifts[] = new int[2];
      if(startOverflow > 0 || endOverflow > 0)
      {
         boolean tooLarge = false;
         // A single label moves with both ends, so only one side is shifted, and only when its
         // spill is no more than the free room on the other side.
         if(shownCount == 1)
         {
            if(-endOverflow - startOverflow < 0)
               return null;
            if(startOverflow > 0)
               shifts[0] = (int)(startOverflow / startRatio);
            else
               shifts[1] = (int)(endOverflow / endRatio);
            if(shifts[0] + shifts[1] > maxShift)
               return null;
         } else
         {
            // Shrinking one end moves the labels at the other end, so repeat until it settles
            do
            {
               // Example: an end spill of 500 at endRatio 0.875 needs a shift of 571, which adds
               // 571 × 0.125 = 71 to the start spill. Clearing that needs 81, which feeds 10 back
               // to the end, and the loop stops once the end spill is 100 or less.
               if(endOverflow > 0)
               {
                  int shift = (int)(endOverflow / endRatio);
                  shifts[1] += shift;
                  endOverflow = 0;
                  startOverflow += (int)(shift * (1.0D - startRatio));
               }
               if(startOverflow > 0)
               {
                  int shift = (int)(startOverflow / startRatio);
                  shifts[0] += shift;
                  startOverflow = 0;
                  endOverflow += (int)(shift * (1.0D - endRatio));
               }
               tooLarge = shifts[0] + shifts[1] > maxShift;
            } while(!tooLarge && endOverflow > 100);
            if(tooLarge)
               return null;
         }
      }
      return shifts;
   }

   /**
    * Uses the drill label in place of the O1 title when getDrillLabel offers one.
    */
   private static IdentObj getO1AxisTitle(Perspective perspective)
   {
      IdentObj drillLabel = getDrillLabel(perspective);
      if(drillLabel != null)
         return drillLabel;
      else
         return perspective.getO1Title();
   }

   /**
    * The drill label counts only when drilling is enabled, the label has text and it is shown.
    */
   private static IdentObj getDrillLabel(Perspective perspective)
   {
      IdentObj drillLabel = perspective.getO1DrillLabel();
      if(perspective.getDrillCallback().isDrillingEnabled() && perspective.getTextString(drillLabel) != null && perspective.getDisplay(drillLabel))
         return drillLabel;
      else
         return null;
   }

   /**
    * Lays out the legend only when a LegendObj was passed, it is displayed and the graph is not a
    * surface type. Positions 2 and 3 use the side layout and the others the top/bottom layout.
    * setLegendProps first resets the legend properties those layouts build on.
    */
   private void doLegendAutoLayout(Graphics graphics, LegendObj legendObj, Access access, JChart_Base chart, Perspective perspective, boolean reset)
   {
      if(legendObj != null && _isLegendDisplayed() && !_isThreeDSurfaceGraph(perspective.getGraphType()))
      {
         setLegendProps(perspective);
         legendObj.init();
         int position = m_graph.getLegendArea().getAutomaticPosition();
         if(position != 2 && position != 3)
            doLegendAutoLayoutTB(graphics, legendObj, access, chart, perspective, position);
         else
            doLegendAutoLayoutLR(graphics, legendObj, access, chart, perspective, position);
         if(m_reset)
            m_graph.getLegendArea().setPropertyOverrideFlags(12);
      }
   }

   /**
    * Sizes a legend above or below the plot. Entries are the drill text, then the series labels,
    * then the reference line labels. A single row is used when it fits. Otherwise the entries go
    * into a grid of cells within 8000 units of height, or become markers without labels when even
    * bare markers cannot hold every entry. The legend is centered and placed under the title or
    * above the footnote, or at the page edge when along the graph edge, where the frame gives up
    * the legend's growth over its default height.
    */
   private void doLegendAutoLayoutTB(Graphics graphics, LegendObj legendObj, Access access, JChart_Base chart, Perspective perspective, int position)
   {
      // The room is the full 32000-unit width, less both margins for a floating legend or less one
      // pixel along the graph edge.
      int availableWidth = 32000;
      boolean alongGraphEdge = m_graph.getLegendArea().isAlongGraphEdge();
      if(!alongGraphEdge)
         availableWidth -= 2 * m_graphMarginH;
      if(alongGraphEdge)
         availableWidth -= perspective.getVC().destToVirtWidth(1);
      perspective.putToLookNoCalc(new IdentObj(2000), Attr.LegendOrient, new Integer(1), !m_reset);
      Rectangle titleRect = null;
      Rectangle subtitleRect = null;
      Rectangle footnoteRect = null;
      boolean titleDisplay = perspective.getTitleDisplay();
      boolean subtitleDisplay = perspective.getSubtitleDisplay();
      boolean footnoteDisplay = perspective.getFootnoteDisplay();
      IdentObj frame;
      Attr frameAttr;
      if(_isPieFrame(m_graph.getGraphType()))
      {
         frame = perspective.getPieFrame();
         frameAttr = Attr.PieFrameRect;
      } else
      {
         frame = perspective.getFrame();
         frameAttr = Attr.FrameRect;
      }
      Rectangle frameRect = (Rectangle)perspective.getRect(frame).clone();
      Rectangle legendRect = (Rectangle)perspective.getRect(perspective.getLegendArea()).clone();
      if(titleDisplay)
         titleRect = (Rectangle)perspective.getRect(perspective.getTitle()).clone();
      if(subtitleDisplay)
         subtitleRect = (Rectangle)perspective.getRect(perspective.getSubtitle()).clone();
      if(footnoteDisplay)
         footnoteRect = (Rectangle)perspective.getRect(perspective.getFootnote()).clone();
      VC vc = perspective.getVC();
      // Rows are 7 pixels apart, and a row is as tall as the larger of the text and the marker.
      int rowGap = vc.destToVirtHeight(7);
      IdentObj legendText = perspective.getLegendText();
      int fontSize = 0;
      if(!perspective.getFontSizeAbsolute(legendText))
         fontSize = perspective.getVC().virtToDestHeight(perspective.getFontSizeVC(legendText));
      else
         fontSize = perspective.getFontSize(legendText);
      int fontStyle = getJavaFontStyle(perspective.getFontStyle(legendText));
      String fontName = perspective.getFontName(legendText);
      Font font = new Font(fontName, fontStyle, fontSize);
      FontMetrics fontMetrics = graphics.getFontMetrics(font);
      int fontHeight = TextStyleObj.getFontHeight(fontMetrics);
      int markerSize = perspective.getLegendMarkerSize();
      int markerWidth = vc.destToVirtWidth(markerSize);
      int rowHeight = Math.max(vc.destToVirtHeight(fontHeight), vc.destToVirtHeight(markerSize));
      String referenceLineLabels[] = getReferenceLineLabels(perspective);
      String drillText = getDrillText(perspective);
      int seriesCount = access.getNumTotalSeries();
      int visibleSeries = legendObj.getSeriesRange() - legendObj.getSeriesStart();
      if(chart.isSingleSeriesOnly())
         seriesCount = 1;
      // The entry count is the series count plus the shown reference lines, plus one for the drill
      // text. The drill text takes slot 0 and shifts the rest by one.
      int labelCount = seriesCount + referenceLineLabels.length;
      if(drillText != null)
         labelCount++;
      int innerWidth = availableWidth - legendObj.DOUBLE_BOX_MARGIN_W;
      String legendLabels[] = new String[labelCount];
      boolean tooWide = false;
      int rowWidth = 0;
      int maxLabelWidth = 0;
      int referenceIndex = 0;
      int offset = 0;
      if(drillText != null)
      {
         legendLabels[offset] = drillText;
         offset++;
      }
      for(int index = 0; index < labelCount - offset; index++)
         if(index >= access.getNumTotalSeries())
            legendLabels[index + offset] = referenceLineLabels[referenceIndex++];
         else
            legendLabels[index + offset] = perspective.getSeriesLabel(index);

      // Check whether all entries fit in a single row
      for(int index = 0; index < labelCount; index++)
         if(!tooWide)
         {
            int width = fontMetrics.stringWidth(legendLabels[index]);
            if(width > maxLabelWidth)
               maxLabelWidth = width;
            // Row width is the widest label so far plus the marker and its margins, times the
            // visible series count. Once it exceeds the inner width, the check stops.
            rowWidth = (vc.destToVirtWidth(maxLabelWidth) + markerWidth + legendObj.getMarkersLabels().DOUBLE_MKR_MARGIN) * visibleSeries;
            if(rowWidth > innerWidth)
               tooWide = true;
         }

      // Legend content may be at most 8000 units high, less the box margins.
      int maxHeight = 8000 - legendObj.DOUBLE_BOX_MARGIN_HT;
      int legendWidth;
      int legendHeight;
      // A single row gets one row height. Its width is the row width, or the whole inner width
      // along the graph edge.
      if(!tooWide)
      {
         int contentWidth;
         if(!alongGraphEdge)
            contentWidth = rowWidth;
         else
            contentWidth = innerWidth;
         legendWidth = contentWidth + legendObj.DOUBLE_BOX_MARGIN_W;
         legendHeight = rowHeight + legendObj.DOUBLE_BOX_MARGIN_HT;
      } else
      if(maxHeight >= rowHeight && innerWidth >= markerWidth + legendObj.getMarkersLabels().MKR_MARGIN)
      {
         // maxRows counts the rows that fit the height limit with gaps between them, and
         // maxMarkersPerRow counts how many bare markers fit in a row. Example: a 7000-unit limit,
         // 900-unit rows and 100-unit gaps give (7000 + 100) / 1000 = 7 rows.
         int maxRows = (maxHeight + rowGap) / (rowHeight + rowGap);
         int maxMarkersPerRow = innerWidth / (markerWidth + legendObj.getMarkersLabels().MKR_MARGIN);
         int contentHeight;
         int contentWidth;
         // When even bare markers cannot hold every entry, the grid is capped at that many
         // markers, labels are turned off and the error is logged.
         if(maxRows * maxMarkersPerRow < legendLabels.length)
         {
            logAllMarkersError();
            perspective.putToLookNoCalc(new IdentObj(2000), Attr.LegendMarkersPerRow, new Integer(maxMarkersPerRow), !m_reset);
            if(m_reset)
               m_graph.getLegendArea().setPropertyOverrideFlags(10);
            perspective.putToLookNoCalc(new IdentObj(2000), Attr.LegendSeriesCount, new Integer(maxRows * maxMarkersPerRow), !m_reset);
            legendObj.getMarkersLabels().setDrawLabels(false);
            contentHeight = maxRows * rowHeight + (maxRows - 1) * rowGap;
            contentWidth = (markerWidth + legendObj.getMarkersLabels().MKR_MARGIN) * maxMarkersPerRow;
         } else
         {
            int longest = 0;
            for(int index = 0; index < labelCount; index++)
               if(legendLabels[index] != null)
               {
                  int width = fontMetrics.stringWidth(legendLabels[index]);
                  if(width > longest)
                     longest = width;
               }

            // Each cell holds a marker, its margins and the longest label. Columns and rows are
            // counted from the inner width and the height limit, each at least 1. The rows needed
            // are the visible series divided by columns, rounded up; beyond maxRows, rows are
            // capped and columns recomputed from them, using the whole inner width. Example: 10
            // series in 4 columns need 3 rows.
            int cellWidth = markerWidth + legendObj.getMarkersLabels().DOUBLE_MKR_MARGIN + vc.destToVirtWidth(longest);
            int cellHeight = rowHeight + rowGap;
            int columns = innerWidth / cellWidth;
            int rows = maxHeight / cellHeight;
            if(maxRows == 0)
               maxRows = 1;
            if(columns == 0)
               columns = 1;
            if(rows == 0)
               rows = 1;
            int usedRows;
            if(rows > maxRows)
            {
               usedRows = maxRows;
               columns = visibleSeries / usedRows;
               if(visibleSeries % usedRows != 0)
                  columns++;
               contentWidth = innerWidth;
            } else
            {
               contentWidth = cellWidth * columns;
               usedRows = visibleSeries / columns;
               if(visibleSeries % columns != 0)
                  usedRows++;
               if(usedRows > maxRows)
               {
                  usedRows = maxRows;
                  columns = visibleSeries / usedRows;
                  if(visibleSeries % usedRows != 0)
                     columns++;
                  contentWidth = innerWidth;
               }
            }
            perspective.putToLookNoCalc(new IdentObj(2000), Attr.LegendMarkersPerRow, new Integer(columns), !m_reset);
            if(m_reset)
               m_graph.getLegendArea().setPropertyOverrideFlags(10);
            contentHeight = rowHeight * usedRows + (usedRows - 1) * rowGap;
         }
         // Content is clipped to the limits. Along the graph edge the legend takes the full
         // 32000-unit width.
         if(contentHeight > maxHeight)
            contentHeight = maxHeight;
         if(contentWidth > innerWidth)
            contentWidth = innerWidth;
         legendHeight = contentHeight + legendObj.DOUBLE_BOX_MARGIN_HT;
         legendWidth = contentWidth + legendObj.DOUBLE_BOX_MARGIN_W;
         if(alongGraphEdge)
            legendWidth = 32000;
      } else
      {
         // When not even one row or one marker fits, the legend takes the full room and the height
         // limit.
         legendWidth = innerWidth + legendObj.DOUBLE_BOX_MARGIN_W;
         legendHeight = maxHeight + legendObj.DOUBLE_BOX_MARGIN_HT;
      }
      // Limits come from the lower edge of the title or subtitle (the subtitle wins when shown)
      // and the upper edge of the footnote, each less a margin.
      int top = 16000 - m_graphMarginV;
      int bottom = -16000 + m_graphMarginV;
      if(titleRect != null)
         top = titleRect.y - m_graphMarginV;
      if(subtitleRect != null)
         top = subtitleRect.y - m_graphMarginV;
      if(footnoteRect != null)
         bottom = footnoteRect.y + footnoteRect.height + m_graphMarginV;
      // Top legend: centered on x 0 and hung from the top limit, or from the page top along the
      // graph edge, where the frame loses the legend's growth over the default top legend height.
      if(position == 0)
      {
         legendRect.height = legendHeight;
         legendRect.width = legendWidth;
         legendRect.x = -(legendWidth / 2);
         if(!alongGraphEdge)
         {
            legendRect.y = top - legendHeight;
         } else
         {
            legendRect.y = 16000 - legendHeight;
            legendRect.width -= vc.destToVirtWidth(1);
            Rectangle defaultRect = m_graph.getLegendArea().getDefaultPFJRect(0, true);
            int growth = legendRect.height - defaultRect.height;
            frameRect.height -= growth;
         }
      }
      // Bottom legend: set on the bottom limit, or one pixel above the page bottom along the edge,
      // where the frame's y edge rises by the growth over the default height.
      if(position == 1)
      {
         legendRect.height = legendHeight;
         legendRect.width = legendWidth;
         legendRect.x = -(legendWidth / 2);
         if(!alongGraphEdge)
         {
            legendRect.y = bottom;
         } else
         {
            legendRect.y = -16000 + vc.destToVirtHeight(1);
            legendRect.width -= vc.destToVirtWidth(1);
            Rectangle defaultRect = m_graph.getLegendArea().getDefaultPFJRect(1, true);
            int growth = legendRect.height - defaultRect.height;
            frameRect.y += growth;
            frameRect.height -= growth;
         }
      }
      perspective.putToLookNoCalc(frame, frameAttr, frameRect, !m_reset);
      perspective.putToLookNoCalc(perspective.getLegendArea(), Attr.LegendAreaRect, legendRect, !m_reset);
   }

   /**
    * Sizes a legend beside the plot, at most 10666 units wide. Entries stack in one column when
    * they fit the height, and long multi-word labels may then be wrapped to a narrower width. When
    * they do not fit, entries are split into columns, or reduced to bare markers when even those
    * cannot fit. setRectangles places the result at the left or right edge.
    */
   private void doLegendAutoLayoutLR(Graphics graphics, LegendObj legendObj, Access access, JChart_Base chart, Perspective perspective, int position)
   {
      int maxWidth = 10666;
      perspective.putToLookNoCalc(new IdentObj(2000), Attr.LegendOrient, new Integer(0), !m_reset);
      Rectangle titleRect = null;
      Rectangle subtitleRect = null;
      Rectangle footnoteRect = null;
      boolean wrapText = false;
      boolean titleDisplay = perspective.getTitleDisplay();
      boolean subtitleDisplay = perspective.getSubtitleDisplay();
      boolean footnoteDisplay = perspective.getFootnoteDisplay();
      int graphType = m_graph.getGraphType();
      boolean pieFrame = _isPieFrame(graphType);
      IdentObj frame;
      if(pieFrame)
         frame = perspective.getPieFrame();
      else
         frame = perspective.getFrame();
      Rectangle frameRect = (Rectangle)perspective.getRect(frame).clone();
      Rectangle legendRect = (Rectangle)perspective.getRect(perspective.getLegendArea()).clone();
      if(titleDisplay)
         titleRect = perspective.getRect(perspective.getTitle());
      if(subtitleDisplay)
         subtitleRect = perspective.getRect(perspective.getSubtitle());
      if(footnoteDisplay)
         footnoteRect = perspective.getRect(perspective.getFootnote());
      VC vc = perspective.getVC();
      int rowGap = vc.destToVirtHeight(7);
      int top = 16000;
      int bottom = -16000;
      boolean alongGraphEdge = m_graph.getLegendArea().isAlongGraphEdge();
      // A floating side legend avoids titles and a footnote that reach into the column it may use.
      // For position 2 these are the ones whose right edge passes 16000 minus the width and two
      // gaps; for position 3, those that start before the mirrored bound.
      if(!alongGraphEdge)
      {
         if(position == 2)
         {
            if(titleRect != null && titleRect.x + titleRect.width > 16000 - maxWidth - m_graphLegendGapH * 2)
               top = titleRect.y - m_graphMarginV;
            if(subtitleRect != null && subtitleRect.x + subtitleRect.width > 16000 - maxWidth - m_graphLegendGapH * 2)
               top = subtitleRect.y - m_graphMarginV;
            if(footnoteRect != null && footnoteRect.x + footnoteRect.width > 16000 - maxWidth - m_graphLegendGapH * 2)
               bottom = footnoteRect.y + footnoteRect.height + m_graphMarginV;
         } else
         {
            if(titleRect != null && titleRect.x < -16000 + maxWidth + m_graphLegendGapH * 2)
               top = titleRect.y - m_graphMarginV;
            if(subtitleRect != null && subtitleRect.x < -16000 + maxWidth + m_graphLegendGapH * 2)
               top = subtitleRect.y - m_graphMarginV;
            if(footnoteRect != null && footnoteRect.x < -16000 + maxWidth + m_graphLegendGapH * 2)
               bottom = footnoteRect.y + footnoteRect.height + m_graphMarginV;
         }
      }
      // The bottom limit is kept for centerLegend, which places a side legend that is too tall on
      // it.
      m_maxBottomY = bottom;
      int innerHeight = top - bottom - legendObj.DOUBLE_BOX_MARGIN_HT;
      int innerWidth = maxWidth - legendObj.DOUBLE_BOX_MARGIN_W;
      String referenceLineLabels[] = getReferenceLineLabels(perspective);
      int seriesCount = access.getNumTotalSeries();
      int visibleSeries = legendObj.getSeriesRange() - legendObj.getSeriesStart();
      if(chart.isSingleSeriesOnly())
         seriesCount = 1;
      int labelCount = seriesCount + referenceLineLabels.length;
      String drillText = getDrillText(perspective);
      if(drillText != null)
         labelCount++;
      String legendLabels[] = new String[labelCount];
      int referenceIndex = 0;
      int offset = 0;
      if(drillText != null)
      {
         legendLabels[offset] = drillText;
         offset++;
      }
      for(int index = 0; index < labelCount - offset; index++)
         if(index >= access.getNumTotalSeries())
            legendLabels[index + offset] = referenceLineLabels[referenceIndex++];
         else
            legendLabels[index + offset] = perspective.getSeriesLabel(index);

      IdentObj legendText = perspective.getLegendText();
      int fontSize = 0;
      if(!perspective.getFontSizeAbsolute(legendText))
         fontSize = perspective.getVC().virtToDestHeight(perspective.getFontSizeVC(legendText));
      else
         fontSize = perspective.getFontSize(legendText);
      int fontStyle = getJavaFontStyle(perspective.getFontStyle(legendText));
      String fontName = perspective.getFontName(legendText);
      Font font = new Font(fontName, fontStyle, fontSize);
      FontMetrics fontMetrics = graphics.getFontMetrics(font);
      int fontHeight = TextStyleObj.getFontHeight(fontMetrics);
      int markerSize = perspective.getLegendMarkerSize();
      int markerWidth = vc.destToVirtWidth(markerSize);
      int textHeight = vc.destToVirtHeight(fontHeight);
      int rowHeight = Math.max(textHeight, vc.destToVirtHeight(markerSize));
      vc.destToVirtHeight(fontMetrics.getDescent());
      // Height of a single column: one row per visible series, with a gap between rows.
      int contentHeight = rowHeight * visibleSeries + (visibleSeries - 1) * rowGap;
      int singleLineHeight = contentHeight;
      int legendHeight;
      int legendWidth;
      // Everything fits in one column. A column too narrow for a marker draws markers only.
      if(contentHeight < innerHeight)
      {
         if(innerWidth <= markerWidth + legendObj.getMarkersLabels().MKR_MARGIN)
         {
            legendObj.getMarkersLabels().setDrawLabels(false);
            setRectangles(position, legendRect, frameRect, graphType, pieFrame, frame, perspective, innerWidth + legendObj.getMarkersLabels().DOUBLE_MKR_MARGIN, contentHeight, alongGraphEdge);
            return;
         }
         // Wrapping is considered only when the height could hold two text lines per entry. Labels
         // under 3200 units are used as measured, labels made of single words are capped at the
         // inner width, and multi-word labels are wrapped.
         if(innerHeight > textHeight * 2 * visibleSeries + (visibleSeries - 1) * rowGap)
         {
            int longest = 0;
            for(int index = 0; index < labelCount; index++)
               if(legendLabels[index] != null)
               {
                  int width = fontMetrics.stringWidth(legendLabels[index]);
                  if(width > longest)
                     longest = width;
               }

            int longestVirt = vc.destToVirtWidth(longest);
            int wrapThreshold = 3200;
            int textWidth;
            if(longestVirt < wrapThreshold)
            {
               textWidth = longestVirt;
            } else
            {
               boolean singleWords = true;
               int longestWord = 0;
               for(int index = 0; index < labelCount; index++)
                  if(legendLabels[index] != null)
                  {
                     int words = 0;
                     for(StringTokenizer tokenizer = new StringTokenizer(legendLabels[index], " "); tokenizer.hasMoreTokens();)
                     {
                        words++;
                        int width = fontMetrics.stringWidth(tokenizer.nextToken());
                        if(width > longestWord)
                           longestWord = width;
                     }

                     if(words > 1)
                        singleWords = false;
                  }

               if(singleWords)
               {
                  textWidth = longestVirt;
                  if(textWidth > innerWidth)
                     textWidth = innerWidth;
               } else
               {
                  // Widen the wrapping width until the wrapped labels fit the available height
                  int wrapWidth = Math.max(wrapThreshold, vc.destToVirtWidth(longestWord));
                  boolean fitted = false;
                  int maxLines = 0;
                  Vector wrappedLabels = new Vector();
                  while(!fitted)
                  {
                     if(wrapWidth > innerWidth)
                     {
                        wrapWidth = innerWidth;
                        fitted = true;
                     }
                     wrapText = true;
                     maxLines = 0;
                     for(int index = 0; index < labelCount; index++)
                        if(legendLabels[index] != null)
                        {
                           Vector lines = new Vector();
                           TextStyleObj textStyle = new TextStyleObj(null, null, 0, false, 0, 0, 0, 0, 0, false, false, false);
                           textStyle.setTextTruncate(true, -1, 2);
                           textStyle.extractLinesWordWrap(legendLabels[index], lines, vc.virtToDestWidth(wrapWidth), fontMetrics);
                           if(lines != null && lines.size() > maxLines)
                              maxLines = lines.size();
                           wrappedLabels.addElement(lines);
                           // Measuring stops once the running height exceeds the room.
                           if(textHeight * maxLines * visibleSeries + (visibleSeries - 1) * rowGap > innerHeight)
                              break;
                        }

                     // When the result is too tall, the width grows by half the overshoot ratio.
                     // Example: a 4000-unit width giving 12000 against 8000 grows by 1.5 × 0.5 ×
                     // 4000 = 3000, to 7000. Once the width passes the inner width, it is set to
                     // the inner width and that pass is the last.
                     contentHeight = textHeight * maxLines * visibleSeries + (visibleSeries - 1) * rowGap;
                     if(!fitted && contentHeight > innerHeight)
                        wrapWidth += (int)((float)contentHeight / innerHeight * 0.5 * (float)wrapWidth);
                     if(contentHeight <= innerHeight)
                        fitted = true;
                  }
                  // When the wrap fits with room to spare, the width shrinks to the widest wrapped
                  // line actually produced.
                  if(wrapWidth < innerWidth && contentHeight < innerHeight)
                  {
                     int widest = 0;
                     Enumeration labelsEnum = wrappedLabels.elements();
                     while(labelsEnum.hasMoreElements())
                     {
                        Enumeration linesEnum = ((Vector)labelsEnum.nextElement()).elements();
                        while(linesEnum.hasMoreElements())
                        {
                           int width = fontMetrics.stringWidth((String)linesEnum.nextElement());
                           if(width > widest)
                              widest = width;
                        }
                     }
                     wrapWidth = vc.destToVirtWidth(widest);
                     // Wrapping saves too little width to be worth it
                     if(wrapWidth + longestVirt * 0.1 >= longestVirt || wrapWidth + vc.destToVirtWidth(15) >= longestVirt)
                     {
                        wrapText = false;
                        perspective.putToLookNoCalc(legendText, Attr.TextWrap, new Boolean(false), !m_reset);
                        contentHeight = singleLineHeight;
                        wrapWidth = longestVirt;
                     }
                  }
                  // Still too tall at full width: the height drops to the largest line count below
                  // maxLines whose height stays under the room.
                  if(contentHeight > innerHeight)
                  {
                     for(int lines = 1; lines < maxLines; lines++)
                     {
                        int height = textHeight * lines * visibleSeries + (visibleSeries - 1) * rowGap;
                        if(height >= innerHeight)
                           break;
                        contentHeight = height;
                     }

                  }
                  textWidth = wrapWidth;
               }
            }
            // Legend height is the content plus box margins, or the full room along the graph
            // edge. Width adds the marker, marker margins and box margins to the text width.
            legendHeight = contentHeight + legendObj.DOUBLE_BOX_MARGIN_HT;
            if(alongGraphEdge)
               legendHeight = innerHeight + legendObj.DOUBLE_BOX_MARGIN_HT;
            legendWidth = textWidth + legendObj.getMarkersLabels().DOUBLE_MKR_MARGIN + markerWidth + legendObj.DOUBLE_BOX_MARGIN_W;
            perspective.putToLookNoCalc(legendText, Attr.TextWrap, new Boolean(wrapText), !m_reset);
            if(m_reset)
               m_graph.getLegendText().setPropertyOverrideFlags(4);
         } else
         {
            // No room for two lines per entry, so labels stay on one line and the width is capped
            // at the inner width.
            legendHeight = contentHeight + legendObj.DOUBLE_BOX_MARGIN_HT;
            int longest = 0;
            for(int index = 0; index < labelCount; index++)
               if(legendLabels[index] != null)
               {
                  int width = fontMetrics.stringWidth(legendLabels[index]);
                  if(width > longest)
                     longest = width;
               }

            int contentWidth = vc.destToVirtWidth(longest) + legendObj.getMarkersLabels().DOUBLE_MKR_MARGIN + markerWidth;
            if(contentWidth > innerWidth)
               contentWidth = innerWidth;
            legendWidth = contentWidth + legendObj.DOUBLE_BOX_MARGIN_W;
            if(alongGraphEdge)
               legendHeight = innerHeight + legendObj.DOUBLE_BOX_MARGIN_HT;
         }
      } else
      {
         if(innerWidth <= markerWidth + legendObj.getMarkersLabels().MKR_MARGIN)
         {
            legendObj.getMarkersLabels().setDrawLabels(false);
            int height = innerHeight + legendObj.DOUBLE_BOX_MARGIN_HT;
            setRectangles(position, legendRect, frameRect, graphType, pieFrame, frame, perspective, innerWidth + legendObj.DOUBLE_BOX_MARGIN_W, height, alongGraphEdge);
            return;
         }
         // Too tall for one column: columns are the content height over the room, rounded up, and
         // rows are the visible series over columns, rounded down, plus one more row when it still
         // fits. A room of zero or less uses one column. Example: 20000 units of content in 8000
         // gives 3 columns, and 12 series give 4 rows before the extra-row check.
         int columns;
         if(innerHeight <= 0)
         {
            columns = 1;
         } else
         {
            columns = contentHeight / innerHeight;
            if(contentHeight % innerHeight != 0)
               columns++;
         }
         int rows = visibleSeries / columns;
         int columnHeight = rowHeight * rows + (rows - 1) * rowGap;
         if(columnHeight + rowHeight + rowGap < innerHeight)
         {
            columnHeight = columnHeight + rowHeight + rowGap;
            rows++;
         }
         int markersPerRow;
         if(rows == 0)
         {
            markersPerRow = 1;
         } else
         {
            // Markers per row is the entry count over rows, rounded up. Example: 12 entries in 4
            // rows give 3.
            markersPerRow = labelCount / rows;
            if(labelCount % rows != 0)
               markersPerRow++;
         }
         perspective.putToLookNoCalc(new IdentObj(2000), Attr.LegendMarkersPerRow, new Integer(markersPerRow), !m_reset);
         if(m_reset)
            m_graph.getLegendArea().setPropertyOverrideFlags(10);
         int contentWidth;
         // When a row cannot give each marker its own width, fewer markers per row are kept, the
         // series count is capped to that grid, labels are turned off and the error is logged.
         if(innerWidth / markersPerRow < markerWidth + legendObj.getMarkersLabels().MKR_MARGIN)
         {
            logAllMarkersError();
            int fittingMarkers = innerWidth / (markerWidth + legendObj.getMarkersLabels().MKR_MARGIN);
            perspective.putToLookNoCalc(new IdentObj(2000), Attr.LegendMarkersPerRow, new Integer(fittingMarkers), !m_reset);
            perspective.putToLookNoCalc(new IdentObj(2000), Attr.LegendSeriesCount, new Integer(fittingMarkers * rows), !m_reset);
            legendObj.getMarkersLabels().setDrawLabels(false);
            contentWidth = fittingMarkers * (markerWidth + legendObj.getMarkersLabels().MKR_MARGIN);
         } else
         {
            int longest = 0;
            for(int index = 0; index < labelCount; index++)
               if(legendLabels[index] != null)
               {
                  int width = fontMetrics.stringWidth(legendLabels[index]);
                  if(width > longest)
                     longest = width;
               }

            contentWidth = (markerWidth + legendObj.getMarkersLabels().DOUBLE_MKR_MARGIN + vc.destToVirtWidth(longest)) * markersPerRow;
            if(contentWidth > innerWidth)
               contentWidth = innerWidth;
         }
         legendWidth = contentWidth + legendObj.DOUBLE_BOX_MARGIN_W;
         legendHeight = columnHeight + legendObj.DOUBLE_BOX_MARGIN_HT;
         if(alongGraphEdge)
            legendHeight = innerHeight + legendObj.DOUBLE_BOX_MARGIN_HT;
      }
      setRectangles(position, legendRect, frameRect, graphType, pieFrame, frame, perspective, legendWidth, legendHeight, alongGraphEdge);
   }

   /**
    * Text of the drill text object, returned only when drilling is enabled, the object has text
    * and it is shown.
    */
   private String getDrillText(Perspective perspective)
   {
      IdentObj drillText = new IdentObj(235);
      if(perspective.getDrillCallback().isDrillingEnabled() && perspective.getTextString(drillText) != null && perspective.getDisplay(drillText))
         return perspective.getTextString(drillText);
      else
         return null;
   }

   /**
    * Collects the text of reference lines whose line and legend text are both shown and whose axis
    * is present. Axis id 2003 needs X1, 2004 needs Y1 on a chart for which isChartBLAType,
    * isChartScatter, isChartCircular or isBubble is true, and 2005 needs Y2. Texts keep the order
    * of the reference line vector.
    */
   private String[] getReferenceLineLabels(Perspective perspective)
   {
      boolean x1Present = perspective.isX1AxisPresent();
      boolean y1Present = perspective.isY1AxisPresent() && (perspective.isChartBLAType() || perspective.isChartScatter() || perspective.isChartCircular() || perspective.getJGraphType().isBubble());
      boolean y2Present = perspective.isY2AxisPresent();
      boolean include = false;
      Vector labels = new Vector();
      Vector referenceLines = perspective.getReferenceLineVector();
      if(referenceLines != null && !referenceLines.isEmpty())
      {
         int size = referenceLines.size();
         for(int index = 0; index < size; index++)
         {
            ReferenceLineObj referenceLine = (ReferenceLineObj)referenceLines.elementAt(index);
            if(perspective.getDisplay(perspective.getReferenceLine(referenceLine.getIdentObj(), referenceLine.getIndex())) && perspective.getDisplay(perspective.getReferenceLineLegendText(referenceLine.getIdentObj(), referenceLine.getIndex())))
            {
               switch(referenceLine.getAxisID())
               {
               case 2003:
                  if(x1Present)
                     include = true;
                  break;

               case 2004:
                  if(y1Present)
                     include = true;
                  break;

               case 2005:
                  if(y2Present)
                     include = true;
                  break;

               default:
                  include = false;
                  break;
               }
               if(include)
                  labels.addElement(perspective.getTextString(perspective.getReferenceLine(referenceLine.getIdentObj(), referenceLine.getIndex())));
               include = false;
            }
         }

      }
      String result[] = new String[labels.size()];
      for(int index = 0; index < result.length; index++)
         result[index] = (String)labels.elementAt(index);

      return result;
   }

   /**
    * Puts a side legend at the right edge for position 2 and at the left edge otherwise, and sets
    * its size. Along the graph edge, the right edge is one pixel in, the left edge is flush and
    * the height is one pixel less; floating legends sit a margin in. Its y is set later by
    * maximizePlotArea and centerLegend.
    */
   private void setRectangles(int position, Rectangle legendRect, Rectangle frameRect, int graphType, boolean pieFrame, IdentObj frame, Perspective perspective, int width, int height, boolean alongGraphEdge)
   {
      if(position == 2)
      {
         if(alongGraphEdge)
         {
            legendRect.x = 16000 - width - perspective.getVC().destToVirtWidth(1);
            legendRect.width = width;
            legendRect.height = height - perspective.getVC().destToVirtHeight(1);
         } else
         {
            legendRect.x = 16000 - m_graphMarginH - width;
            legendRect.width = width;
            legendRect.height = height;
         }
         perspective.putToLookNoCalc(perspective.getLegendArea(), Attr.LegendAreaRect, legendRect, !m_reset);
      } else
      {
         if(alongGraphEdge)
         {
            legendRect.x = -16000;
            legendRect.height = height - perspective.getVC().destToVirtHeight(1);
         } else
         {
            legendRect.x = -16000 + m_graphMarginH;
            legendRect.height = height;
         }
         legendRect.width = width;
         perspective.putToLookNoCalc(perspective.getLegendArea(), Attr.LegendAreaRect, legendRect, !m_reset);
      }
   }

   /**
    * Grows the plot frame into all space not used by the titles, footnote and legend. Its top is
    * the floating top legend's lower edge, or else the lower edge of the subtitle, title or edge
    * legend, in that order of priority. Its bottom is the bottom legend's upper edge or the
    * footnote's. Its sides reach the page margins, or a side legend plus a gap. A 3D offset, a pie
    * drill label and percent charts with marker text take more room, and side legends are then
    * aligned to the frame.
    */
   public void maximizePlotArea(LegendObj legendObj, Perspective perspective)
   {
      boolean alongGraphEdge = m_graph.getLegendArea().isAlongGraphEdge();
      int position = m_graph.getLegendArea().getAutomaticPosition();
      Rectangle titleRect = null;
      Rectangle subtitleRect = null;
      Rectangle footnoteRect = null;
      boolean titleDisplay = perspective.getTitleDisplay();
      boolean subtitleDisplay = perspective.getSubtitleDisplay();
      boolean footnoteDisplay = perspective.getFootnoteDisplay();
      int graphType = m_graph.getGraphType();
      boolean pieFrame = _isPieFrame(graphType);
      IdentObj frame;
      Attr attr;
      if(pieFrame)
      {
         frame = perspective.getPieFrame();
         attr = Attr.PieFrameRect;
      } else
      {
         frame = perspective.getFrame();
         attr = Attr.FrameRect;
      }
      Rectangle frameRect = (Rectangle)perspective.getRect(frame).clone();
      Rectangle legendRect = (Rectangle)perspective.getRect(perspective.getLegendArea()).clone();
      if(titleDisplay)
         titleRect = (Rectangle)perspective.getRect(perspective.getTitle()).clone();
      if(subtitleDisplay)
         subtitleRect = (Rectangle)perspective.getRect(perspective.getSubtitle()).clone();
      if(footnoteDisplay)
         footnoteRect = (Rectangle)perspective.getRect(perspective.getFootnote()).clone();
      int top = 16000;
      boolean legendDisplayed = _isLegendDisplayed();
      if(legendDisplayed)
      {
         legendObj.adjustForDataScroller(legendRect);
         legendObj.adjustForLegendScroller(legendRect);
      }
      if(legendDisplayed && position == 0 && !alongGraphEdge)
      {
         top = legendRect.y;
      } else
      {
         if(legendDisplayed && position == 0 && alongGraphEdge)
            top = legendRect.y;
         if(titleRect != null)
            top = titleRect.y;
         if(subtitleRect != null)
            top = subtitleRect.y;
      }
      int bottom = -16000;
      int gap;
      // A floating bottom legend uses the legend gap; every other case uses the graph margin, and
      // the gap applies at both ends.
      if(legendDisplayed && position == 1 && !alongGraphEdge)
      {
         bottom = legendRect.y + legendRect.height;
         gap = m_graphLegendGapV;
      } else
      {
         gap = m_graphMarginV;
         if(legendDisplayed && position == 1 && alongGraphEdge)
            bottom = legendRect.y + legendRect.height;
         if(footnoteRect != null)
            bottom = footnoteRect.y + footnoteRect.height;
      }
      // Example: top 12000, bottom -14000 and gap 400 give y -13600 and height 25200.
      frameRect.y = bottom + gap;
      frameRect.height = (top - bottom) - 2 * gap;
      // The frame's y rises by the 3D offset's y, and its height shrinks by the same amount, so
      // the top edge stays fixed.
      Point point = adjustFrameFor3D(perspective, frameRect);
      int frameY = frameRect.y;
      frameRect.y += frameRect.y - point.y;
      frameRect.height -= Math.abs(frameY - point.y);
      int leftGrowth;
      // leftGrowth is how far the left edge can move out to the page margin, or to the left
      // legend's right edge plus the gap, while leaving room for the 3D offset. A negative value
      // pulls the edge in.
      if(legendDisplayed && position == 3)
         leftGrowth = frameRect.x - (legendRect.x + m_graphLegendGapH + (frameRect.x - point.x) + legendRect.width);
      else
         leftGrowth = frameRect.x - (-16000 + m_graphMarginH + (frameRect.x - point.x));
      frameRect.width += leftGrowth;
      frameRect.x -= leftGrowth;
      int right = frameRect.x + frameRect.width;
      int rightGrowth;
      // The right edge reaches the page margin, or the right legend's left edge less the gap.
      if(legendDisplayed && position == 2)
         rightGrowth = (legendRect.x - m_graphLegendGapH) - right;
      else
         rightGrowth = 16000 - m_graphMarginH - right;
      frameRect.width += rightGrowth;
      // A pie frame with a drill label gives up that label's height at its y edge.
      if(pieFrame && getDrillLabel(perspective) != null)
      {
         int drillHeight = getAxisTitleHeight(perspective.getGraphicsContext(), perspective, perspective.getO1DrillLabel(), false);
         frameRect.y += drillHeight;
         frameRect.height -= drillHeight;
      }
      // Vertical percent area, bar and line charts with visible marker text in place 1 lose one
      // marker-text font height.
      if((graphType == Graph.AREA_VERT_PERCENT || graphType == Graph.BAR_VERT_PERCENT || graphType == Graph.LINE_VERT_PERCENT) && m_graph.getMarkerText().isVisible() && m_graph.getMarkerText().getMarkerTextPlace() == 1)
      {
         Font font = m_graph.getMarkerText().getFont();
         int fontHeight = TextStyleObj.getFontHeight(perspective.getGraphicsContext().getFontMetrics(font));
         frameRect.height -= perspective.getVC().destToVirtHeight(fontHeight);
      }
      perspective.putToLookNoCalc(frame, attr, frameRect, !m_reset);
      if(m_reset)
         if(pieFrame)
            m_graph.getPieFrame().setPropertyOverrideFlags(4);
         else
            m_graph.getPlotArea().setPropertyOverrideFlags(4);
      // A floating side legend aligns its top with the frame's top; along the graph edge it sits
      // one pixel above the page bottom.
      if(legendDisplayed && position == 2)
      {
         if(!alongGraphEdge)
            legendRect.y = frameRect.y + (frameRect.height - legendRect.height);
         else
            legendRect.y = -16000 + perspective.getVC().destToVirtHeight(1);
         perspective.putToLookNoCalc(perspective.getLegendArea(), Attr.LegendAreaRect, legendRect, !m_reset);
      } else
      if(legendDisplayed && position == 3)
      {
         if(!alongGraphEdge)
            legendRect.y = frameRect.y + (frameRect.height - legendRect.height);
         else
            legendRect.y = -16000 + perspective.getVC().destToVirtHeight(1);
         perspective.putToLookNoCalc(perspective.getLegendArea(), Attr.LegendAreaRect, legendRect, !m_reset);
      }
   }

   /**
    * Centers a floating legend on the final frame: side legends vertically, and top and bottom
    * legends on x 0. A side legend taller than the frame that also overruns the room down to the
    * saved bottom limit is placed on that limit, one pixel in when the limit is the page bottom.
    */
   public void centerLegend(Perspective perspective, LegendObj legendObj)
   {
      if(!_isLegendDisplayed())
         return;
      boolean titleDisplay = perspective.getTitleDisplay();
      boolean subtitleDisplay = perspective.getSubtitleDisplay();
      boolean footnoteDisplay = perspective.getFootnoteDisplay();
      Rectangle titleRect = null;
      Rectangle subtitleRect = null;
      Rectangle footnoteRect = null;
      if(titleDisplay)
        titleRect = (Rectangle)perspective.getRect(perspective.getTitle()).clone();
      if(subtitleDisplay)
        subtitleRect = (Rectangle)perspective.getRect(perspective.getSubtitle()).clone();
      if(footnoteDisplay)
        footnoteRect = (Rectangle)perspective.getRect(perspective.getFootnote()).clone();
      int position = m_graph.getLegendArea().getAutomaticPosition();
      boolean alongGraphEdge = m_graph.getLegendArea().isAlongGraphEdge();
      IdentObj frame;
      if(_isPieFrame(perspective.getGraphType()))
         frame = perspective.getPieFrame();
      else
         frame = perspective.getFrame();
      Rectangle frameRect = (Rectangle)perspective.getRect(frame).clone();
      Rectangle legendRect = (Rectangle)perspective.getRect(perspective.getLegendArea()).clone();
      // Example: a frame at y -12000 that is 20000 high and a 6000-high legend give y 10000 -
      // 12000 - 3000 = -5000, centering both on -2000.
      if(!alongGraphEdge && (position == 2 || position == 3))
         if(legendRect.height < frameRect.height)
            legendRect.y = frameRect.height / 2 + frameRect.y - legendRect.height / 2;
         else
         if(legendRect.height > frameRect.height + frameRect.y - m_maxBottomY)
         {
            if(m_maxBottomY == -16000)
               legendRect.y = m_maxBottomY + perspective.getVC().destToVirtHeight(1);
            else
               legendRect.y = m_maxBottomY;
         }
      if(!alongGraphEdge && (position == 0 || position == 1))
         legendRect.x = -(legendRect.width / 2);
      perspective.putToLookNoCalc(perspective.getLegendArea(), Attr.LegendAreaRect, legendRect, !m_reset);
   }

   /**
    * Resets the legend properties the layouts build on: legend text autofit and the automatic
    * legend are turned off, and marker position and markers per row are set to 0. The layouts may
    * overwrite markers per row.
    */
   private void setLegendProps(Perspective perspective)
   {
      perspective.putToLookNoCalc(perspective.getLegendText(), Attr.Autofit, new Boolean(false), !m_reset);
      IdentObj graphObj = new IdentObj(2000);
      perspective.putToLookNoCalc(graphObj, Attr.LegendAutomatic, new Boolean(false), !m_reset);
      perspective.putToLookNoCalc(graphObj, Attr.LegendMarkerPosition, new Integer(0), !m_reset);
      perspective.putToLookNoCalc(new IdentObj(2000), Attr.LegendMarkersPerRow, new Integer(0), !m_reset);
   }

   private static int getPFJFontHeight(FontMetrics fontMetrics)
   {
      return TextStyleObj.getFontHeight(fontMetrics);
   }


   /**
    * When true, adjustProperties lays out even a valid layout, each putToLookNoCalc receives false
    * as its last argument, and override flags are set on the components written.
    */
   private boolean m_reset;
   /**
    * Set by each adjustProperties call from whether a LegendObj was passed.
    */
   private boolean m_legendDisplay;
   private Graph m_graph;
   private static final int MINIMUM_FRAME_DEPTH = 3000;
   private static final int MINIMUM_FRAME_EXTENT = 8000;
   private static final double MIN_FONTHEIGHT_RATIO = 1D;
   private static final double MIN_FONTHEIGHT_RATIO_WRAP = 1.5D;
   private static final int MIMIMUM_SIGNIFICANT_SHIFT = 100;
   private static final int DEFAULT_LABEL_MARGIN = 100;
   private static final int DEFAULT_WRAPPING_DEPTH = 40;
   private static final int MINIMUM_WRAPPING_GAIN = 15;
   private static final int WRAPPING_DEPTH_INCREMENT = 3;
   private static final int MAX_ROTATED_WRAPPED_LINES = 5;
   private static final int DEFAULT_MARGIN = 10;
   private static final int PAIR_MARGIN = 5;
   private static final int DEFAULT_AXIS_TITLE_MARGIN = 10;
   private static final int DEFAULT_AXIS_MARGIN_INSIDE = 5;
   private static final int INTERSECTING_EXTRA_MARGIN = 3;
   private static final int SIGNIFICANT_DIFF = 1000;
   /**
    * Layout codes used in the try orders of doO1LabelsAutoLayout.
    */
   private static final int LB_PLAIN = 0;
   private static final int LB_STAGGERED = 1;
   private static final int LB_WORDWRAPPED = 2;
   private static final int LB_ROTATED = 3;
   /**
    * Side indices used by getAxisSides and the data-axis space array.
    */
   private static final int LEFT_SIDE = 0;
   private static final int TOP_SIDE = 1;
   private static final int RIGHT_SIDE = 2;
   private static final int BOTTOM_SIDE = 3;
   private static final int MARKER_SIZE = 11;
   private static final int GRAPH_MARGIN = 10;
   private static final int GRAPH_LEGEND_GAP = 10;
   /**
    * Page margins and legend gaps in virtual units. They are set to 10 device pixels at the start
    * of each layout and read by the title, legend and plot-area steps.
    */
   private int m_graphMarginV;
   private int m_graphMarginH;
   private int m_graphLegendGapV;
   private int m_graphLegendGapH;
   /**
    * Lower limit left by doLegendAutoLayoutLR for centerLegend; it keeps its old value when that
    * layout did not run.
    */
   private int m_maxBottomY;
   private int m_maxTopY;

   /**
    * Carries the group labels that isO1LabelsLayoutValid collects to doO1LabelsAutoLayout within a
    * pass.
    */
   private static class _PropertyContext
   {

      /**
       * Labels of the viewable group range in column order, or null until the validity check
       * stores them.
       */
      String m_O1Labels[];

      private _PropertyContext()
      {
      }

   }

}
