package oracle.dss.graph.gui;

import java.awt.Color;

import oracle.dss.graph.Fill;

/***********************************************************************
 *
 * Implements an adapter class for the Fill interface.
 *
 ***********************************************************************/

public class FillAdapter implements Fill
{
  // getFillColor: Returns the color of the fill.
  public Color getFillColor()
  {
    return m_fillColor;
  }

  // setFillColor: Sets the fill color.
  public void setFillColor( Color fillColor )
  {
    // The flag is raised even when the new value equals the old one. So "changed" means "set at
    // least once", and it stays true until it is cleared with setFillColorChanged(false).
    setFillColorChanged( true );
    m_fillColor = fillColor;
  }

  // isFillTransparent: Returns whether the fill color is transparent.
  public boolean isFillTransparent()
  {
    return m_fillTransparent;
  }

  // setFillTransparent: Sets the Fill color of transparency.
  public void setFillTransparent( boolean value )
  {
    // The transparency flag is independent of the color flag, so a caller can apply only the
    // attributes that were actually set.
    setFillTransparentChanged( true );
    m_fillTransparent = value;
  }

  // isFillColorChanged: Returns true if the fill color has been set.
  public boolean isFillColorChanged()
  {
    return m_fillColorChanged;
  }

  // setFillColorChanged: Sets the flag explicitly.
  public void setFillColorChanged( boolean value )
  {
    m_fillColorChanged = value;
  }

  // isFillTransparentChanged: Returns true if the transparency has been set.
  public boolean isFillTransparentChanged()
  {
    return m_fillTransparentChanged;
  }

  // setFillTransparentChanged: Sets the flag explicitly.
  public void setFillTransparentChanged( boolean value )
  {
    m_fillTransparentChanged = value;
  }

  // Stores the color of the fill.
  protected Color m_fillColor;

  // Stores whether the fill color is transparent.
  protected boolean m_fillTransparent;

  // Indicates if color has been set or not.
  protected boolean m_fillColorChanged = false;

  // Indicates if transparency has been set or not.
  protected boolean m_fillTransparentChanged = false;
}
