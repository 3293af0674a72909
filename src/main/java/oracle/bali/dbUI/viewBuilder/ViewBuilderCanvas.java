package oracle.bali.dbUI.viewBuilder;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Dictionary;

import oracle.bali.ewt.painter.PaintContext;

/**
 * The surface of a ViewBuilder: it holds the view builder components and
 * draws the links between them, and prints itself in pages.
 */
public interface ViewBuilderCanvas
{
  /**
   * The builder keeps the component in its own list; the canvas only shows it.
   */
  public void addComponent(ViewBuilderComponent component);

  /** The component that is the canvas on screen. */
  public Component getComponent();

  public void setViewBuilder(ViewBuilder builder);

  public ViewBuilder getViewBuilder();

  /** Selects the component, or none for null. */
  public void setSelectedComponent(ViewBuilderComponent component);

  /** The component at the point of the canvas, or null. */
  public ViewBuilderComponent getViewBuilderComponentAt(int x, int y);

  /**
   * The builder adds and removes links here as it adds and removes joins.
   */
  public void addViewBuilderLink(ViewBuilderLink link);

  public void removeViewBuilderLink(ViewBuilderLink link);

  /**
   * The size the whole canvas takes when printed.
   */
  public Dimension getDocumentSize(PaintContext context, Dictionary properties);

  public void printPage(PaintContext context, Dictionary properties, Graphics g);

  /**
   * The part of the canvas that the page at pageX, pageY prints.
   */
  public Rectangle getPageBounds(PaintContext context, Dictionary properties,
                                 int pageX, int pageY, int pageWidth,
                                 int pageHeight);
}
