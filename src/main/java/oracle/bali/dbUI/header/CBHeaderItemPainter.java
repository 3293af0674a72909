/*
 * Paints a header item as two parts side by side: the wrapped painter, or the UIManager default
 * header painter, and a small state image chosen from the active, armed and rollover flags.
 * setPainter combines the two in a private Total painter, and paint, getMinimumSize and
 * getRepaintFlags all delegate to it, so setPainter must run before them, which both constructors
 * ensure. The images are static and loaded by the first constructor call, so every instance shares
 * them. pointInActiveArea lets callers tell whether a point falls on the image rather than on the
 * rest of the item.
 */
package oracle.bali.dbUI.header;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

import javax.swing.UIManager;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.ImagePainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

/**
 * Implementation class. CBHeaderItemPainter paints a state image
 * next to the underlying Painter.
 */
public class CBHeaderItemPainter
  extends AbstractPainter implements ImageObserver {

  static Image _activeImage;

  static Image _inactiveImage;

  static Image _armedImage;

  static Image _rollOverImage;

  static Image _activeArmedImage;

  private static final String IMAGE_PATH =
    "/oracle/bali/dbUI/header/images/";

  private boolean _active;

  private boolean _armed;

  private Painter _painter;

  private Painter _totalPainter;

  private boolean _rollover;

  // Offset used to place the state image next to the underlying painter
  private static int _OFFSET = 4;

  public CBHeaderItemPainter() { this(null); }

  public CBHeaderItemPainter(Painter painter) {
    super();

    // Only the first instance constructed loads the images; later instances reuse the static
    // fields.
    if (_activeImage == null) {
      /* Initialize the images. */
      _activeImage =
        ImageUtils.getImageResource(getClass(), IMAGE_PATH + "active.gif");
             
      // Armed without active reuses the active image, so those two states look alike.
      _armedImage = _activeImage;             

      _inactiveImage =
        ImageUtils.getImageResource(getClass(), IMAGE_PATH + "inactive.gif");
      _rollOverImage =
        ImageUtils.getImageResource(getClass(), IMAGE_PATH + "rollover.gif");
      _activeArmedImage =
        ImageUtils.getImageResource(getClass(), IMAGE_PATH + "armed.gif");
    }
    setPainter(painter);
  }

  public Dimension getMinimumSize(PaintContext context) {
    return _totalPainter.getMinimumSize(context);
  }


  public int getRepaintFlags(PaintContext context) {
    return _totalPainter.getRepaintFlags(context);
  }


  /**
   * A null argument falls back to the UIManager entry Header.DefaultHeaderPainter; the Total
   * painter is rebuilt only when the painter actually changes.
   */
  public void setPainter(Painter painter) {

    if (painter == null) {
      painter = (Painter)UIManager.get("Header.DefaultHeaderPainter");
    }
    if (_painter != painter) {
      _painter = painter;
      _totalPainter = new Total(_painter, new Img());
    }
  }

  public Painter getPainter() {
    if (_painter == null) {
      _painter = (Painter)UIManager.get("Header.DefaultHeaderPainter");
    }
    return _painter;
  }

  public boolean isActiveAreaArmed() {
    return _armed;
  }

  /**
   * Only stores the flag; Img reads it to pick the image at the next paint.
   */
  public void setActiveAreaArmed(boolean armed) {
    if (armed != isActiveAreaArmed()) {
      _armed = armed;
    }
  }

  public boolean isActive() {
    return _active;
  }

  public void setRollover(boolean rollover) {
    if (isRollover() != rollover) {
      _rollover = rollover;
    }
  }

  public boolean isRollover() {
    return _rollover;
  }

  public void setActive(boolean active) {
    if (isActive() != active) {
      _active = active;
    }
  }

  /**
   * Covers the band from the image's left edge to the item's right edge over the full height. For
   * example, width 100 and a 12-pixel image give imageLeft 100 - 12 - 5 = 83, so x from 83 to 100
   * counts; an image that did not load means no active area.
   */
  public boolean pointInActiveArea(int width, int height, int x, int y) {
    Image img = isActive() ? getActiveImage() : getInactiveImage();
    if (img == null) {
      return false;
    }
    int imageWidth = img.getWidth(this);

    // calc the right hand Image
    int imageHeight = img.getHeight(this);
    int imageLeft = width - imageWidth - (_OFFSET + 1);
    return x >= imageLeft &&
           x <= width &&
           y >= 0 &&
           y <= height;
  }

  public void paint(PaintContext context, Graphics g,
                    int x, int y, int w, int h) {
    _totalPainter.paint(context, g, x, y, w, h);
  }

  public synchronized boolean imageUpdate(Image img, int flags, int x, int y, int w, int h) {
    return false;
  }

  protected Image getActiveImage() {
    return _activeImage;
  }

  protected Image getInactiveImage() {
    return _inactiveImage;
  }

  /**
   * Picks the image in priority order: armed and active, armed, active, rollover, inactive;
   * rollover only shows when the item is neither armed nor active.
   */
  private class Img extends ImagePainter {

    protected Image getImageData(PaintContext context) {
      boolean armed = isActiveAreaArmed();
      boolean active = isActive();
      Image image = null;
      if (armed && active) {
        image = _activeArmedImage;
      }
      else if (armed) {
        image = _armedImage;
      }
      else if (active) {
        image = getActiveImage();
      }
      else if (isRollover()) {
        image = _rollOverImage;
      }
      else {
        image = getInactiveImage();
      }
      return image;
    }

    public boolean isTransparent(PaintContext context) {
      return true;
    }
  }

  private class Total extends AbstractPainter {
  
    private Painter _left;

    private Painter _right;

    public Total(Painter left, Painter right) {
      _left = left;
      _right = right;
    }

    public void paint(PaintContext context, Graphics g,
                      int x, int y, int w, int h) {


      Dimension rightSize = _right.getPreferredSize(context);

      int split = x + 0;
      // reading direction 1 is left-to-right
      if (context.getReadingDirection() == 1) {

        // In left-to-right reading, the image sits at the far end and the painter gets the rest
        // less one pixel. For example, w 100 and image 12 give split 85, and the painter gets
        // width 84.
        split = w - rightSize.width - (_OFFSET - 1);
        _right.paint(context, g, x + split, y, rightSize.width, h);
        _left.paint(context, g, x, y, split - 1, h);
      }
      else {
        // Right-to-left: the image sits at x and the painter starts _OFFSET - 1 pixels after it,
        // running to x + w; x 10, w 100 and image 12 give split 22, so the painter is placed at 25
        // with width 85.
        split = x + rightSize.width + 0;
        _right.paint(context, g, x, y, rightSize.width, h);
        _left.paint(context, g, split + _OFFSET - 1, y, w - (split - x + _OFFSET - 1),
                    h);
      }
    }

    /**
     * Widths add and the taller height wins: left 40x16 and right 12x20 give 52x20.
     */
    public Dimension getMinimumSize(PaintContext context) {
      Dimension left = _left.getMinimumSize(context);
      Dimension right = _right.getMinimumSize(context);
      if (left.height > right.height) {
        right.height = left.height;
      }
      right.width += left.width;
      return right;
    }
  }
}
