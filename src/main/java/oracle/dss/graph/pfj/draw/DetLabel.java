/*
 * Keeps a label's text, a private copy of its text style and its box in virtual coordinates, and
 * on each paint works out where the drawn text sits in device coordinates. paintIt is the only
 * place that sets that measured box, and hilite and isPointInObj both read it, so a label is
 * neither highlighted nor hit until it has been painted once with non-empty text. Alignment and
 * one of three rotation codes place the measured box inside the painted box before the black box
 * draws the text.
 */
package oracle.dss.graph.pfj.draw;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;

import oracle.bali.ewt.util.LocaleUtils;
import oracle.dss.graph.pfj.VC;

//
// Derived class from DetObj
//
// Detectable label
//

public class DetLabel extends DetObj
{
  //
  private TextStyleObj m_TextStyle;
  /**
   * Text that is drawn; paintIt calls length() on it, so it must not be null.
   */
  private java.lang.String m_szText;
  /**
   * Text size from the style's preDraw on the last paint; width runs along the text, so for
   * rotation codes 1 and 2 it is laid along the y axis.
   */
  private java.awt.Dimension m_dim;
  /**
   * Label box in virtual coordinates; the constructors store a copy, but setBounds and getBounds
   * share the rectangle with the caller.
   */
  private Rectangle m_rBounds;
  /**
   * Device-space box the text occupies after the last paint; null before that, and the same object
   * as that paint's converted rectangle when the text does not fit.
   */
  private Rectangle m_rInnerBoundsDC;
  /**
   * Untruncated text, set only by the constructor that takes it; null otherwise.
   */
  private String m_fullText = null;
  
  //
  // Constructor
  //
  public DetLabel(Detectiv pDetectiv,IdentObj pvID,String szText,Rectangle rVC,TextStyleObj TextStyle,BlackBoxIF bbox)
  {this(pDetectiv,pvID,szText,rVC,TextStyle,bbox,false,true);}
  //
  public DetLabel(Detectiv pDetectiv,IdentObj pvID,String szText,Rectangle rVC,TextStyleObj TextStyle,BlackBoxIF bbox,boolean bMoveable)
  {this(pDetectiv,pvID,szText,rVC,TextStyle,bbox,bMoveable,true);}

  // Label that also keeps the full, untruncated text
  public DetLabel(Detectiv pDetectiv,IdentObj pvID,String szText,String fullText,Rectangle rVC,TextStyleObj TextStyle,BlackBoxIF bbox,boolean bMoveable)
  {
	// Delegates with detectable true and no clip rectangle, then records the full text.
	this(pDetectiv,pvID,szText,rVC,TextStyle,bbox,bMoveable,true);
	m_fullText = fullText;
  }


  //
  // Constructor
  //
  public DetLabel(Detectiv pDetectiv,IdentObj pvID,String szText,Rectangle rVC,TextStyleObj TextStyle,BlackBoxIF bbox,boolean bMoveable,Rectangle clipRect)
  {
    // Detectable is fixed to true here and the clip rectangle goes to the base class.
    super(pDetectiv,pvID,bbox,clipRect,bMoveable,true);
    m_rBounds = new Rectangle(rVC.x,rVC.y,rVC.width,rVC.height);
    m_TextStyle = new TextStyleObj(TextStyle);
    m_szText = szText;
  }

  //
  // Constructor
  //
  public DetLabel(Detectiv pDetectiv,IdentObj pvID,String szText,Rectangle rVC,TextStyleObj TextStyle,BlackBoxIF bbox,boolean bMoveable,boolean bDetectable)
  {
    super(pDetectiv,pvID,bbox,null,bMoveable,bDetectable);
    // Copying rVC keeps later changes to the caller's rectangle from moving the label.
    m_rBounds = new Rectangle(rVC.x,rVC.y,rVC.width,rVC.height);
    m_TextStyle = new TextStyleObj(TextStyle);
    m_szText = szText;
  }

  //
  // equals to compare two objects.
  //
  public boolean equals(Object ob)
  {
    // Labels are equal when their IdentObj values are equal, whatever their text or bounds.
    if (!(ob instanceof DetLabel))
      return false;
    DetLabel detLabel = (DetLabel) ob;
    if (m_id.equals(detLabel.m_id))
      return true;
    return false;
  }


  public Rectangle getBounds()
  {
    // Returns the stored rectangle itself, so changes made by the caller move the label.
    return m_rBounds;
  }

  //
  public String getLabelString()
  {
    return m_szText;
  }
  
  public String getFullText() {
	  
	  return m_fullText;
  }

  public void hilite(Graphics g,VC vc)
  {
    if (m_rInnerBoundsDC != null)
    {
      // XOR drawing means a second hilite on the same spot restores the pixels; paint mode is then
      // restored for later drawing.
      g.setXORMode(Color.yellow);
      g.drawRect(m_rInnerBoundsDC.x,m_rInnerBoundsDC.y,m_rInnerBoundsDC.width,m_rInnerBoundsDC.height);
      g.setPaintMode();
    }
  }

  public boolean isPointInObj(int x,int y,VC vc)
  {
    // The virtual point is converted because the inner box is kept in device space.
    if (m_rInnerBoundsDC != null)
      return (m_bDetectable && m_rInnerBoundsDC.contains(vc.virtToDestX(x),vc.virtToDestY(y)));
    else
      return false;
  }

  public boolean isPointInObj(Point pt,VC vc)
  {
    return isPointInObj(pt.x,pt.y,vc);
  }

  public void paintIt(Graphics g,VC vc)
  {
    // Assume the m_szText is set.
    if (m_szText.length() > 0)
    {
      Rectangle rPaintRect = vc.virtToDest(m_rBounds);
      m_dim = m_TextStyle.preDraw(g,m_szText,rPaintRect,vc,null);

      m_rInnerBoundsDC = new Rectangle();

      oracle.dss.graph.pfj.Perspective displayProperties = m_Detectiv.getPerspective();
      int nHorizAlign = m_TextStyle.getHorizAlign();

      // Derive the alignment from the reading direction of the locale
      if (nHorizAlign == 3)
      {
        // Alignment code 3 follows the locale: reading direction 1 maps to alignment 0 and 2 keeps
        // alignment 2.
        nHorizAlign = LocaleUtils.getReadingDirectionForLocale(displayProperties.getLocale());
        if (nHorizAlign == 1)
          nHorizAlign = 0;
        if (nHorizAlign == 2)
          nHorizAlign = 2;
      }

      // Horizontal text
      if (m_TextStyle.getRotationAngle() == 0)
      {
        // Text larger than the box in either direction makes the whole box the hit area, skipping
        // alignment.
        if (m_dim.width > rPaintRect.width || m_dim.height > rPaintRect.height)
        {
          m_rInnerBoundsDC = rPaintRect;
        }
        else
        {
          m_rInnerBoundsDC.width = m_dim.width;
          m_rInnerBoundsDC.height = m_dim.height;

          switch (nHorizAlign)
          {
            case 0:
              m_rInnerBoundsDC.x = rPaintRect.x;
              break;
            case 1:
              // Example: box x 10 width 100, text width 40 gives x = 10 + 60 / 2 = 40; integer
              // division drops an odd pixel.
              m_rInnerBoundsDC.x = rPaintRect.x + (rPaintRect.width - m_dim.width) / 2;
              break;
            case 2:
              m_rInnerBoundsDC.x = rPaintRect.x + (rPaintRect.width - m_dim.width);
              break;
          }

          switch (m_TextStyle.getVertAlign())
          {
            case 0:
              m_rInnerBoundsDC.y = rPaintRect.y;
              break;
            case 1:
              m_rInnerBoundsDC.y = rPaintRect.y + (rPaintRect.height - m_dim.height) / 2;
              break;
            case 2:
              m_rInnerBoundsDC.y = rPaintRect.y + (rPaintRect.height - m_dim.height);
              break;
          }

        }
      }
      else if (m_TextStyle.getRotationAngle() == 2)
      {
        // Rotated text swaps axes: text width is compared with box height and text height with box
        // width.
        if (m_dim.width > rPaintRect.height || m_dim.height > rPaintRect.width)
        {
          m_rInnerBoundsDC = rPaintRect;
        }
        else
        {

          m_rInnerBoundsDC.width = m_dim.height;
          m_rInnerBoundsDC.height = m_dim.width;
          // Horizontal alignment acts on y here, 0 at the top and 2 at the bottom; vertical
          // alignment 0 puts the text at the right edge and 2 at the left.
          switch (nHorizAlign)
          {
            case 0:
              m_rInnerBoundsDC.y = rPaintRect.y;
              break;
            case 1:
              m_rInnerBoundsDC.y = rPaintRect.y + (rPaintRect.height - m_dim.width) / 2;
              break;
            case 2:
              m_rInnerBoundsDC.y = rPaintRect.y + (rPaintRect.height - m_dim.width);
              break;
          }

          switch (m_TextStyle.getVertAlign())
          {
            case 0:
              m_rInnerBoundsDC.x = rPaintRect.x + (rPaintRect.width - m_dim.height);
              break;
            case 1:
              m_rInnerBoundsDC.x = rPaintRect.x + (rPaintRect.width - m_dim.height) / 2;
              break;
            case 2:
              m_rInnerBoundsDC.x = rPaintRect.x;
              break;
          }
        }
      }
      else if (m_TextStyle.getRotationAngle() == 1)
      {
        if (m_dim.width > rPaintRect.height || m_dim.height > rPaintRect.width)
        {
          m_rInnerBoundsDC = rPaintRect;
        }
        else
        {

          m_rInnerBoundsDC.width = m_dim.height;
          m_rInnerBoundsDC.height = m_dim.width;
          // Opposite of rotation 2: horizontal 0 goes to the bottom and 2 to the top, vertical 0
          // to the left and 2 to the right.
          switch (nHorizAlign)
          {
            case 0:
              m_rInnerBoundsDC.y = rPaintRect.y + (rPaintRect.height - m_dim.width);
              break;
            case 1:
              m_rInnerBoundsDC.y = rPaintRect.y + (rPaintRect.height - m_dim.width) / 2;
              break;
            case 2:
              m_rInnerBoundsDC.y = rPaintRect.y;
              break;
          }

          switch (m_TextStyle.getVertAlign())
          {
            case 0:
              m_rInnerBoundsDC.x = rPaintRect.x;
              break;
            case 1:
              m_rInnerBoundsDC.x = rPaintRect.x + (rPaintRect.width - m_dim.height) / 2;
              break;
            case 2:
              m_rInnerBoundsDC.x = rPaintRect.x + (rPaintRect.width - m_dim.height);
              break;
          }
        }
      }
      // The black box gets both the whole box and the measured text box in device coordinates.
      m_blackBox.paint(g,m_szText,rPaintRect,m_rInnerBoundsDC,m_TextStyle,vc);
    }
  }

  public void setBounds(Rectangle r)
  {
    m_rBounds = r;
  }

  public Polygon getShape(VC vc)
  {
    // Shape is the full virtual label box, not the measured box that hit testing uses.
    return rectToPoly(m_rBounds);
  }

}
