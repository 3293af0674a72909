package oracle.ewt.imageCanvas;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import oracle.ewt.EwtComponent;
import oracle.ewt.util.ImmInsets;

/**
 * Shows an image, placed in its interior by the interior alignments (0 at
 * the top or left, 1 at the bottom or right). Subclasses may paint over it
 * in paintOverChildren.
 */
public class ImageCanvas extends EwtComponent
{
  /** Shows the image at its own size. */
  public static final int DONT_SCALE = 0;
  /** Scales the image to fit the interior, keeping its shape. */
  public static final int PRESERVE_ASPECT_RATIO = 1;
  /** Stretches the image over the whole interior. */
  public static final int SCALE_TO_FIT = 2;

  public ImageCanvas()
  {
    this(null);
  }

  public ImageCanvas(Image image)
  {
    _image = image;
  }

  public Image getImage()
  {
    return _image;
  }

  public void setImage(Image image)
  {
    if (image != _image)
    {
      _image = image;
      // Invalidated because the preferred size follows the image's size.
      invalidate();
      repaint();
    }
  }

  public void setScalingMode(int scalingMode)
  {
    // Only the three scaling constants are accepted.
    if ((scalingMode < DONT_SCALE) || (scalingMode > SCALE_TO_FIT))
      throw new IllegalArgumentException("scaling mode " + scalingMode);
    _scalingMode = scalingMode;
    repaint();
  }

  public int getScalingMode()
  {
    return _scalingMode;
  }

  public void setInteriorAlignmentX(float alignment)
  {
    // The alignment is not range-checked: 0 puts the image at the left, 0.5 centres it and 1 puts
    // it at the right.
    _alignmentX = alignment;
    repaint();
  }

  public float getInteriorAlignmentX()
  {
    return _alignmentX;
  }

  public void setInteriorAlignmentY(float alignment)
  {
    _alignmentY = alignment;
    repaint();
  }

  public float getInteriorAlignmentY()
  {
    return _alignmentY;
  }

  public Dimension getPreferredSize()
  {
    ImmInsets insets = getBorderInsets();
    // Image.getWidth gives -1 while the size is still unknown, so it counts as 0 until loaded.
    int width = (_image == null) ? 0 : Math.max(0, _image.getWidth(this));
    int height = (_image == null) ? 0 : Math.max(0, _image.getHeight(this));
    return new Dimension(width + insets.left + insets.right,
                         height + insets.top + insets.bottom);
  }

  public Dimension getMinimumSize()
  {
    // The minimum size is the same as the preferred size.
    return getPreferredSize();
  }

  public void paintInterior(Graphics g)
  {
    super.paintInterior(g);
    // paintOverChildren runs after the interior, so its drawing lies over the image.
    paintOverChildren(g);
  }

  protected void paintCanvasInterior(Graphics g)
  {
    if (_image == null)
      return;

    Dimension size = getInnerSize();
    int width = Math.max(0, _image.getWidth(this));
    int height = Math.max(0, _image.getHeight(this));

    if (_scalingMode == SCALE_TO_FIT)
    {
      width = size.width;
      height = size.height;
    }
    else if ((_scalingMode == PRESERVE_ASPECT_RATIO) && (width > 0) && (height > 0))
    {
      // The smaller ratio wins: a 200x100 image in a 100x100 interior scales by 0.5 to 100x50.
      double scale = Math.min(size.width / (double)width, size.height / (double)height);
      width = (int)(width * scale);
      height = (int)(height * scale);
    }

    // The spare space is split by the alignment: 100 spare pixels at 0.5 give an offset of 50. An
    // image larger than the interior gets a negative offset.
    int x = (int)((size.width - width) * _alignmentX);
    int y = (int)((size.height - height) * _alignmentY);
    g.drawImage(_image, x, y, width, height, this);
  }

  /**
   * Paints over the image, in interior coordinates; by default nothing.
   */
  public void paintOverChildren(Graphics g)
  {
  }

  private Image _image;
  private float _alignmentX;
  private float _alignmentY;
  private int _scalingMode = DONT_SCALE;
}
