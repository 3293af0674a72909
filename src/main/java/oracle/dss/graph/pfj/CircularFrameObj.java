package oracle.dss.graph.pfj;

import java.awt.Rectangle;

import oracle.dss.graph.pfj.draw.BlackBoxObj;
import oracle.dss.graph.pfj.draw.DetOval;

/** 
 * Class that creates and stores information about the size and location
 * of the circular plot.
 */
public class CircularFrameObj extends FrameObj
{
  public CircularFrameObj(Perspective perspective)
  {
    super(perspective);

    m_detOval = null;
  }

  /**
   * Must run before getBounds and the wall-bound methods, which read m_detOval. That field stays
   * null until this method sets it.
   */
  public void calc()
  {
    Rectangle  r = m_Perspective.getRect(m_id);

    BlackBoxObj  obj = new BlackBoxObj(m_Perspective, m_id);
    m_detOval = new DetOval(m_Perspective.getDetectiv(), m_id, r.x, r.y, r.width, r.height, obj, true);
                 
    // Now calculate the surfaces...
    super.calc();
  }
  /**
   * Back and front walls both report the bounds of the single oval.
   */
  public Rectangle getBackWallBounds()
  {
  	return getBounds();
  }
  public Rectangle getFrontWallBounds()
  {
   	return getBounds();
  }
  public Rectangle getBounds()
  {
    return m_detOval.getBounds(m_Perspective.m_VC);
  }
  
  public void drawFrameBorders()
  {
    Rectangle  r = getBackWallBounds();

    BlackBoxObj  obj = new BlackBoxObj(m_Perspective, m_id);
    // The instance is not kept. Constructing it with these flags is all this method does.
    new DetOval(m_Perspective.getDetectiv(), m_id, r.x, r.y, r.width, r.height, obj, null, false, true, true);
  }
  
  // The oval describing the circular frame
  protected DetOval  m_detOval;
}
