/*
 * Turns the perspective's rectangle for IdentObj 1 into a DetRect each time calc runs. calc reads
 * m_Perspective, so it must run before releaseReferences clears it.
 */
package oracle.dss.graph.pfj;

import java.awt.Rectangle;
import java.io.Serializable;

import oracle.dss.graph.pfj.draw.BlackBoxObj;
import oracle.dss.graph.pfj.draw.DetRect;
import oracle.dss.graph.pfj.draw.IdentObj;

public class BackgroundObj
    implements Serializable
{
    private Perspective m_Perspective;

    private IdentObj m_id;

    public BackgroundObj(Perspective p)
    {
        m_Perspective = p;
        m_id = new IdentObj(1);
    }

    public void calc()
    {
        Rectangle r = m_Perspective.getRect(m_id);
        BlackBoxObj bb = new BlackBoxObj(m_Perspective, m_id);
        new DetRect(m_Perspective.getDetectiv(), m_id, r.x, r.y, r.width, r.height, bb);
    }

    public void releaseReferences()
    {
        m_Perspective = null;
    }
}
