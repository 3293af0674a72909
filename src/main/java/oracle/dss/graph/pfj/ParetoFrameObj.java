package oracle.dss.graph.pfj;

import java.awt.Rectangle;

import oracle.dss.graph.pfj.draw.BlackBoxObj;
import oracle.dss.graph.pfj.draw.DetLine;
import oracle.dss.graph.pfj.draw.DetRect;
import oracle.dss.graph.pfj.draw.IdentObj;

/**
 * The frame of a Pareto chart, split at the threshold into two sections that are filled on
 * their own (ObjClassID.kParetoChartFrame1 and 2), with the major grids drawn over them again.
 */
public class ParetoFrameObj extends FrameObj
{
  public ParetoFrameObj(Perspective perspective)
  {
    super(perspective);
  }

  /** Adds the two sections, at the rectangles the chart set for them, to the drawing. */
  public void drawFrameSections()
  {
    drawSection(m_Perspective.getParetoChartFrame1());
    drawSection(m_Perspective.getParetoChartFrame2());
  }

  private void drawSection(IdentObj id)
  {
    Rectangle r = m_Perspective.getRect(id);
    // A section whose rectangle is not set, or is empty, is left out.
    if (r != null && !r.isEmpty())
      new DetRect(m_Perspective.getDetectiv(), id, r.x, r.y, r.width, r.height,
                  new BlackBoxObj(m_Perspective, id));
  }

  /**
   * Draws the major grid of a value axis across the frame again, over the sections.
   * @param template the template of the axis, whose major grid look is used
   */
  public void drawMajorGrids(RelativeAxisObj axis, AxisTemplate template)
  {
    // Only numeric axes whose major grid is displayed get lines.
    if (axis == null || !template.isNumeric() || !m_Perspective.getDisplay(template.getMajor()))
      return;
    double step = axis.getStepValue();
    double min = axis.getMinValue();
    double max = axis.getMaxValue();
    // !(step > 0) also turns away a NaN step, and a zero or negative step that would never end the
    // loop.
    if (!(step > 0) || max < min)
      return;
    Rectangle r = getBackWallBounds();
    IdentObj id = template.getMajor();
    BlackBoxObj bb = new BlackBoxObj(m_Perspective, id);
    bb.setBorderColor(m_Perspective.getFillColor(id));
    int lineWidth = m_Perspective.getLineWidth(id);
    // The X1 axis gets vertical lines; every other axis gets horizontal ones.
    boolean vertical = (template == AxisTemplate.X1_AXIS);
    // The slack of step * 1e-9 keeps the line at max despite the rounding of the sums. For
    // example, 0.1 added ten times gives 0.9999999999999999, not 1.
    for (double value = min; value <= max + step * 1e-9; value += step)
    {
      double rel = axis.getValueRelCoord(value);
      if (vertical)
      {
        int x = r.x + (int) Math.round(r.width * rel);
        new DetLine(m_Perspective.getDetectiv(), id, x, r.y, x, r.y + r.height, bb, null, lineWidth);
      }
      else
      {
        // y grows downward, so the relative coordinate counts up from the bottom.
        int y = r.y + r.height - (int) Math.round(r.height * rel);
        new DetLine(m_Perspective.getDetectiv(), id, r.x, y, r.x + r.width, y, bb, null, lineWidth);
      }
    }
  }
}
