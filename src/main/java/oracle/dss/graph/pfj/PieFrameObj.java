package oracle.dss.graph.pfj;

import oracle.dss.graph.pfj.draw.BlackBoxObj;
import oracle.dss.graph.pfj.draw.DetRect;
import oracle.dss.graph.pfj.draw.IdentObj;

/**
 * The frame of a pie chart: the area the pies are laid out in, without depth walls.
 */
public class PieFrameObj extends FrameObj
{
  public PieFrameObj(Perspective perspective)
  {
    super(perspective);
    // The id is what DetRect ties the frame's detectable area to.
    m_id = new IdentObj(ObjClassID.kPieFrame);
  }

  public void calc()
  {
    m_rFrame = m_Perspective.getFrameRect(false);
    // The frame is detectable only when displayed, so a hidden frame cannot be hit.
    if (m_Perspective.getFrameDisplay())
      new DetRect(m_Perspective.getDetectiv(), m_id, m_rFrame.x, m_rFrame.y, m_rFrame.width,
                  m_rFrame.height, new BlackBoxObj(m_Perspective, m_id));
  }
}
