/*
 * Holds a frame's border color and border transparency, each with a flag its setter raises, and
 * forwards fill color changes to up to two linked frames. setUIBaseFrameAdapter sets the links,
 * setFillColor stores the color through the parent class and then passes it on, and cleanUp drops
 * the links and the border color.
 */
package oracle.dss.graph.gui;

import java.awt.Color;

import oracle.dss.graph.UIBaseFrame;

/**
 * UIBaseFrameAdapter Class
 */
public class UIBaseFrameAdapter extends FillAdapter
  implements UIBaseFrame
{
  /**
   * Either link may be null; setFillColor checks each one before use.
   */
  public void setUIBaseFrameAdapter( UIBaseFrame uiBaseFrame1, UIBaseFrame uiBaseFrame2 )
  {
    m_frame1 = uiBaseFrame1;
    m_frame2 = uiBaseFrame2;
  }

  public void setFillColor( Color fillColor )
  {
    super.setFillColor( fillColor );
    // The comparison is by reference, so a linked frame gets the call unless it already returns
    // this same Color object; an equal but distinct Color is still passed on.
    if ( m_frame1 != null )
      if ( m_frame1.getFillColor() != fillColor )
        m_frame1.setFillColor( fillColor );
    if ( m_frame2 != null )
      if ( m_frame2.getFillColor() != fillColor )
        m_frame2.setFillColor( fillColor );
  }

  public Color getBorderColor()
  {
    return m_borderColor;
  }

  public void setBorderColor( Color borderColor )
  {
    setBorderColorChanged( true );
    m_borderColor = borderColor;
  }

  public boolean isBorderTransparent()
  {
    return m_borderTransparent;
  }

  public void setBorderTransparent( boolean borderTransparent )
  {
    setBorderTransparentChanged( true );
    m_borderTransparent = borderTransparent;
  }

  public boolean isBorderColorChanged()
  {
    return m_borderColorChanged;
  }

  public void setBorderColorChanged( boolean borderColorChanged )
  {
    m_borderColorChanged = borderColorChanged;
  }

  public boolean isBorderTransparentChanged()
  {
    return m_borderTransparentChanged;
  }

  public void setBorderTransparentChanged( boolean borderTransparentChanged )
  {
    m_borderTransparentChanged = borderTransparentChanged;
  }

  /**
   * The changed flags and the transparency value keep what they held.
   */
  protected void cleanUp()
  {
    m_frame1 = null;
    m_frame2 = null;
    m_borderColor = null;
  }

  protected UIBaseFrame m_frame1;
  protected UIBaseFrame m_frame2;

  protected Color m_borderColor;
  protected boolean m_borderTransparent;
  protected boolean m_borderColorChanged = false;
  protected boolean m_borderTransparentChanged = false;
}
