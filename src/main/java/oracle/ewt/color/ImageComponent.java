/*
 * Picks a color from a 150 by 150 image with hue across and saturation down, plus a 10-pixel strip
 * showing brightness for the current hue and saturation, with a pointer beside it. Presses,
 * releases and drags on the image, the strip or the gauge all feed _updateColor, which turns the
 * position into an HSB color, stores it and repaints. The shared state is three floats in pixel
 * units: _x and _y place the cross on the image, and _brightness places the gauge pointer.
 * colorChanged maps a stored color back onto them.
 */
package oracle.ewt.color;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.image.MemoryImageSource;
import java.util.Locale;

import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;

class ImageComponent extends
  BaseColorEditor
{
  public ImageComponent()
  {
    Listener listener = new Listener();
    // Gaps work out to 5 pixels under the label and 10 between the image and the brightness
    // column.
    setLayout(new BorderLayout(0, _HEIGHT / 30));
    // create label
    _label = new LWLabel("");
    add("North", _label);
    // create and add the image canvas
    LWContainer panel = new LWContainer(new BorderLayout(_WIDTH / 15, 0));
    _imageCanvas = new Canvas();
    _imageCanvas.setImage(_createImage());
    _imageCanvas.addMouseListener(listener);
    _imageCanvas.addMouseMotionListener(listener);
    LWContainer temp = new LWContainer(new BorderLayout());
    // Nesting the canvas at North of two containers keeps it at the top at its preferred height
    // rather than stretched.
    temp.add("North", _imageCanvas);
    LWContainer temp2 = new LWContainer(new BorderLayout());
    temp2.add("North", temp);
    panel.add("Center", temp2);
    // create and add the brightness image briCanvas
    temp2 = new LWContainer(new BorderLayout());
    _briGauge = new Gauge();
    _briGauge.addMouseListener(listener);
    _briGauge.addMouseMotionListener(listener);
    _briCanvas = new ImageCanvas();
    _setBrightnessImage();
    _briCanvas.addMouseListener(listener);
    _briCanvas.addMouseMotionListener(listener);
    temp2.add("West", _briCanvas);
    temp2.add("Center", _briGauge);
    panel.add("East", temp2);
    add("Center", panel);
  }

  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    _label.setEnabled(enabled);
    _imageCanvas.setEnabled(enabled);
    _briCanvas.setEnabled(enabled);
    _briGauge.setEnabled(enabled);
  }

  /** Called when the color store has changed. */
  protected void colorChanged(Color color)
  {
    _updateLocation(color);
  }

  /** Called when the locale has changed; translated labels can be updated. */
  protected void updateLabels(Locale locale)
  {
    String label = __getTranslatedString(locale, _KEY_LABEL);
    _label.setText(label);
  }

  /**
   * Hue is 1 - x/150, saturation y/150 and brightness 1 - brightness/150. For example, a drag at
   * (75, 150) on the image gives hue 0.5 at full saturation and leaves brightness unchanged. Y is
   * clamped for every source, but x only for the image, since the strip and gauge use only y.
   */
  private void _updateColor(Object source, float x, float y)
  {
    if (!isEnabled())
    {
      return;
    }

    if (y < 0)
    {
      y = 0;
    }
    else if (y > _HEIGHT)
    {
      y = _HEIGHT;
    }

    if (source == _imageCanvas)
    {
      if (x < 0)
      {
        x = 0;
      }
      else if (x > _WIDTH)
      {
        x = _WIDTH;
      }

      _x = x;
      _y = y;
    }
    else
    {
      // Any other source, the strip or the gauge, moves only the brightness.
      _brightness = y;
    }

    Color color =
      Color.getHSBColor(1f - (_x / (float)_WIDTH),
                        _y / (float)_HEIGHT,
                        1f - (_brightness / (float)_HEIGHT));
    storeColor(color);
    _imageCanvas.repaint();
    // The strip is rebuilt because its colors depend on the current hue and saturation.
    _setBrightnessImage();
  }

  private void _updateLocation(Color color)
  {
    float[] hsb = Color.RGBtoHSB(color.getRed(), color.getGreen(),
                                 color.getBlue(), null);
    // Inverts the mapping in _updateColor: pure red, HSB (0, 1, 1), gives _x 150, _y 150 and
    // _brightness 0.
    _x = _WIDTH - hsb[0] * _WIDTH;
    _y = hsb[1] * _HEIGHT;
    _brightness = _HEIGHT - hsb[2] * _HEIGHT;
    _imageCanvas.repaint();
    _setBrightnessImage();
  }

  private void _setBrightnessImage()
  {
    int[] data = new int[_BRI_IMAGE_SIZE];
    int index = 0;
    float hue = 1f - (_x / (float)_WIDTH);
    float s = (_y / (float)_HEIGHT);
    float b = 1f;
    float increment = 1f/(float)_HEIGHT;
    // Each of the 150 rows is one color across all 10 columns, from brightness 1 at the top down
    // by 1/150 per row.
    for (int y = 0; y < _HEIGHT; ++y)
    {
      int rgb = Color.HSBtoRGB(hue, s, b);
      for (int x = 0; x < _BRI_WIDTH; ++x)
      {
        data[index++] = rgb;
      }
      b -= increment;
    }
    Image image = createImage(new MemoryImageSource(_BRI_WIDTH,
        _HEIGHT, data, 0, _BRI_WIDTH));
    _briCanvas.setImage(image);
    _briGauge.repaint();
  }

  private Image _createImage()
  {
    int[] data = new int[_IMAGE_SIZE];
    int index = 0;
    // Hue falls by 1/150 from 1 across each row, and saturation rises by the same step from 0 per
    // row; one step fits both because width and height are both 150.
    float increment = 1f/(float)_WIDTH;
    float s = 0f;
    for (int y = 0; y < _HEIGHT; ++y)
    {
      float h = 1f;
      for (int x = 0; x < _WIDTH; ++x)
      {
        data[index++] = Color.HSBtoRGB(h, s, 1f);
        h -= increment;
      }
      s += increment;
    }
    return createImage(new MemoryImageSource(_WIDTH, _HEIGHT, data, 0,
                                             _WIDTH));
  }

  private static final String _KEY_LABEL = "COLORCHOOSER.COLOR_SELECTOR";

  private LWLabel       _label;
  private ImageCanvas   _imageCanvas;
  private ImageCanvas   _briCanvas;
  private Gauge         _briGauge;
  private float         _x = 0;
  private float         _y = 0;
  /**
   * Starting at _HEIGHT means brightness 0 until colorChanged sets a color.
   */
  private float         _brightness = _HEIGHT;

  private class Canvas extends ImageCanvas
  {
    public Canvas()
    {
    }

    /**
     * Draws an 11-pixel black cross centred on the selected hue and saturation.
     */
    public void paintOverChildren(Graphics g)
    {
      int x = (int)ImageComponent.this._x;
      int y = (int)ImageComponent.this._y;
      g.setColor(Color.black);
      g.drawLine(x - 5, y - 5, x + 5, y + 5);
      g.drawLine(x - 5, y + 5, x + 5, y - 5);
    }
  }

  private class Gauge extends LWContainer
  {
    public Gauge()
    {
    }

    /**
     * After clearing, five vertical lines of 1, 3, 5, 7 and 9 pixels at x 0 to 4 form a triangle
     * whose tip is on the brightness row.
     */
    public void paintInterior(Graphics g)
    {
      g.setColor(getBackground());
      g.fillRect(0, 0, getInnerWidth(), getInnerHeight());
      g.setColor(Color.black);
      int y = (int)_brightness;
      g.drawLine(0, y, 0, y);
      g.drawLine(1, y - 1, 1, y + 1);
      g.drawLine(2, y - 2, 2, y + 2);
      g.drawLine(3, y - 3, 3, y + 3);
      g.drawLine(4, y - 4, 4, y + 4);
    }
  }

  private class Listener extends MouseAdapter implements MouseMotionListener
  {
    public void mousePressed(MouseEvent e)
    {
      ImageComponent.this._updateColor(e.getSource(), e.getX(), e.getY());
    }

    public void mouseReleased(MouseEvent e)
    {
      ImageComponent.this._updateColor(e.getSource(), e.getX(), e.getY());
    }

    /**
     * Moves without a button held leave the color unchanged.
     */
    public void mouseMoved(MouseEvent e)
    {
    }

    public void mouseDragged(MouseEvent e)
    {
      ImageComponent.this._updateColor(e.getSource(), e.getX(), e.getY());
    }
  }

  /**
   * Mouse pixels map to color values through these sizes, so changing one rescales every mapping.
   */
  private static final int _WIDTH = 150;
  private static final int _BRI_WIDTH = 10;
  private static final int _HEIGHT = 150;
  private static final int _IMAGE_SIZE = _WIDTH * _HEIGHT;
  private static final int _BRI_IMAGE_SIZE = _BRI_WIDTH * _HEIGHT;
}
