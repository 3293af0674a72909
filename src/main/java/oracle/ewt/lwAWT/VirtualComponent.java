/*
 * Declares what a component drawn by painters exposes: paint contexts for the whole and for the
 * border, the border painter with its insets, a fill painter that can be replaced, painting of the
 * interior, and the look settings, active state, reading direction, size and bounds that painting
 * reads.
 */
package oracle.ewt.lwAWT;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import oracle.ewt.ColorScheme;
import oracle.ewt.UIDefaults;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;
import oracle.ewt.util.ImmInsets;

/**
 * A component painted by painters: a fill, a border and its interior.
 */
public interface VirtualComponent
{
  public PaintContext getPaintContext();
  public PaintContext getBorderContext();
  public BorderPainter getBorderPainter();
  public ImmInsets getBorderInsets();
  public Painter getFill();
  public void setFill(Painter fill);
  public boolean isTransparent();
  public void paintInterior(Graphics g);
  public UIDefaults getUIDefaults();
  public ColorScheme getColorScheme();
  public boolean isActive();
  public int getReadingDirection();
  public void setReadingDirection(int readingDirection);
  public int getActualReadingDirection();
  public Dimension getSize();
  public Rectangle getBounds();
}
