/*
 * Registers a graph title with the Perspective's detective: calc() reads the title's text, virtual
 * bounds and font settings, then builds a DetLabel for the text. When a separate box ID is given
 * and shown, calc() also builds a DetRect sized to the measured text box. Truncation state set
 * through setTruncated is stored and applied to the text style on the next calc(). calc() and
 * setTruncated both dereference the Perspective, so they must run before releaseReferences().
 */
package oracle.dss.graph.pfj;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.Serializable;

import oracle.dss.graph.pfj.draw.BlackBoxObj;
import oracle.dss.graph.pfj.draw.DetLabel;
import oracle.dss.graph.pfj.draw.DetRect;
import oracle.dss.graph.pfj.draw.IdentObj;
import oracle.dss.graph.pfj.draw.TextStyleObj;

public class TitleObj implements Serializable
{
    private IdentObj m_id;
    private Perspective m_Perspective;
    private String m_szText;
    private Rectangle m_rBounds;
    private IdentObj m_idBox;   // object ID for detective label's black box in PDS
    /**
     * Truncation flag and stop line passed to the text style at each calc(); they start as false
     * and 0 until setTruncated changes them.
     */
    private boolean m_truncated = false;
    private int m_stopAtLine;


public TitleObj(Perspective ps, IdentObj idLabel)
{
    // Builds a title with no box ID, so calc() skips the box rectangle.
    this(ps, idLabel, null);
}


public TitleObj(Perspective ps, IdentObj idLabel, IdentObj idBox)
{
    m_Perspective = ps;

    m_id = idLabel;
    m_idBox = idBox;
    m_szText = null;
    m_rBounds = null;

}



public void calc()
{
    // Text and bounds are re-read on every call, so each calc() reflects the Perspective's current
    // property values.
    m_szText = m_Perspective.getTextString(m_id);
    m_rBounds = m_Perspective.getRect(m_id);

    boolean absolute = m_Perspective.getFontSizeAbsolute(m_id);
    TextStyleObj textStyle = new TextStyleObj( m_Perspective.m_fontCache,
                                        m_Perspective.getFontName(m_id),
                                        m_Perspective.getFontStyle(m_id),
                                        absolute,
                                        m_Perspective.getFontSize(m_id),
                                        m_Perspective.getFontSizeVC(m_id),
                                        m_Perspective.getTextRotation(m_id),
                                        m_Perspective.getTextJustHoriz(m_id),
                                        m_Perspective.getTextJustVert(m_id),
                                        m_Perspective.getAutofit(m_id),
                                        false,
                                        m_Perspective.getTextWrap(m_id));


     // Set the truncated state if it exists
     textStyle.setTextTruncate(m_truncated, m_stopAtLine, 2);

     IdentObj idText = m_id;
     BlackBoxObj blackBox = new BlackBoxObj(m_Perspective, idText);

     // The box rectangle is registered only when a box ID exists and the Perspective reports it as
     // displayed.
     if (m_idBox != null && m_Perspective.getDisplay(m_idBox)) 
     {
        BlackBoxObj boxBlackBox = new BlackBoxObj(m_Perspective, m_idBox);

        Graphics paintGC = m_Perspective.getGraphicsContext();
        VC vc = m_Perspective.getVC();
        Rectangle dest = vc.virtToDest (m_rBounds);
        Dimension autofit = new Dimension(0,0);
            
        // The text box is measured in device pixels against the converted bounds, then mapped back
        // to virtual units for the DetRect.
        Rectangle virt = vc.destToVirt(textStyle.getTextBox( paintGC,
                             m_szText, dest,autofit,vc));
        DetRect detive = new DetRect( m_Perspective.getDetectiv(),
                                     m_idBox,
                                     virt.x,
                                     virt.y,
                                     virt.width,
                                     virt.height,
                                     boxBlackBox, null,false, true, true
                                    );
    }

    // The text label is registered on every call, whether or not the box was.
    DetLabel detive = new DetLabel( m_Perspective.getDetectiv(),
                                   m_id,
                                   m_szText,
                                   m_rBounds,
                                   textStyle,
                                   blackBox,
                                   true
                                  );
}


public void releaseReferences()
{
    m_Perspective = null;
}

public void setTruncated(boolean truncated, int stopAtLine) 
{
    m_truncated = truncated;
    m_stopAtLine = stopAtLine;
    // The state is also reported to the Perspective, keyed by the label's object ID, so m_id must
    // be non-null here.
    m_Perspective.setTitleTruncated(truncated, m_id.getObjectID());


}
} // class TitleObj
