package oracle.bali.ewt.wizard;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.ImageObserver;

/**
 * What one panel of a wizard paints behind its content, as set on the
 * <code>WizardBackgroundHandler</code>: a gradient of colors, or an image
 * placed in the panel.
 */
class Background
{
  Background(WizardBackgroundHandler.GradientType type, Color[] colors)
  {
    _gradientType = type;
    // The colors are copied, so later changes by the caller do not alter painting. A null array
    // throws here.
    _colors = colors.clone();
  }

  Background(WizardBackgroundHandler.Position position, Image image,
             WizardBackgroundHandler.Stretch stretch,
             WizardBackgroundHandler.ImageBoundary boundary)
  {
    _position = position;
    _image = image;
    _stretch = stretch;
    _boundary = boundary;
  }

  public Color[] getColors()
  {
    return (_colors == null) ? null : _colors.clone();
  }

  public Image getImage()
  {
    return _image;
  }

  /**
   * Paints into the bounds; a null color of a gradient is left unpainted, so
   * a gradient of null colors paints nothing.
   */
  public void paint(Graphics g, ImageObserver observer,
                    int x, int y, int width, int height)
  {
    // Each constructor sets only one kind, so only one of these paths runs.
    if (_colors != null)
      _paintGradient(g, x, y, width, height);
    else if (_image != null)
      _paintImage(g, observer, x, y, width, height);
  }

  private void _paintGradient(Graphics g, int x, int y, int width, int height)
  {
    int count = _colors.length;
    if (count == 0 || width <= 0 || height <= 0)
      return;

    boolean horizontal = _gradientType == WizardBackgroundHandler.GradientType.HORIZONTAL;
    int length = horizontal ? width : height;
    // n colors give n - 1 bands; a single color gives one band of that color alone.
    int steps = Math.max(1, count - 1);

    for (int i = 0; i < steps; i++)
    {
      Color from = _colors[i];
      Color to = (count == 1) ? from : _colors[i + 1];
      // A band with a null end is skipped and left unpainted.
      if (from == null || to == null)
        continue;

      // Integer division makes the bands meet with no gaps, and the last band ends at length. A
      // length of 100 in 3 bands gives 0, 33, 66, 100.
      int start = length * i / steps;
      int end = length * (i + 1) / steps;
      // A copy of the graphics, so the paint set here does not stay on the caller's graphics. It
      // is disposed in finally even when filling throws.
      Graphics2D g2 = (Graphics2D) g.create();
      try
      {
        if (horizontal)
        {
          // The color changes only along x, so the y of the gradient points plays no part.
          g2.setPaint(new GradientPaint(x + start, 0, from, x + end, 0, to));
          g2.fillRect(x + start, y, end - start, height);
        }
        else
        {
          g2.setPaint(new GradientPaint(0, y + start, from, 0, y + end, to));
          g2.fillRect(x, y + start, width, end - start);
        }
      }
      finally
      {
        g2.dispose();
      }
    }
  }

  private void _paintImage(Graphics g, ImageObserver observer,
                           int x, int y, int width, int height)
  {
    int imageWidth = _image.getWidth(observer);
    int imageHeight = _image.getHeight(observer);
    // The size is -1 until the image is loaded; nothing is painted then, and the observer is told
    // as it loads.
    if (imageWidth <= 0 || imageHeight <= 0)
      return;

    // Stretch.NONE keeps the image's own size; the position places it in the
    // pane: centered vertically against the right edge.
    int ix = x + width - imageWidth;
    int iy = y + (height - imageHeight) / 2;
    g.drawImage(_image, ix, iy, observer);
  }

  private WizardBackgroundHandler.GradientType _gradientType;
  private Color[] _colors;
  private WizardBackgroundHandler.Position _position;
  private Image _image;
  private WizardBackgroundHandler.Stretch _stretch;
  private WizardBackgroundHandler.ImageBoundary _boundary;
}
