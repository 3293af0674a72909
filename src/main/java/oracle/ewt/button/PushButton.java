/*
 * Draws a beveled button and turns left-button clicks and Space or Enter into action events. Mouse
 * presses move it through the states kept in _pressed and _armed, and a release while still armed
 * calls simulatePush, which hands the event to the listener chain in processActionEvent. The
 * content is a painter when one is set, else the image or image set plus the label, which
 * getPreferredSize and paintInterior lay out with the same gap between them.
 */
package oracle.ewt.button;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import oracle.ewt.LookAndFeel;
import oracle.ewt.UIDefaults;
import oracle.ewt.graphics.ImageSet;
import oracle.ewt.lwAWT.AbstractButton;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;
import oracle.ewt.util.InputEventUtils;

/**
 * A lightweight push button with a label and an optional image. A click,
 * or Space or Enter while it has the focus, sends an ActionEvent. Pressed,
 * it is drawn armed (paint state 2); the default button of a window is
 * drawn with a heavier frame (paint state 0x40).
 */
public class PushButton extends AbstractButton
{
  public PushButton()
  {
    this("");
  }

  public PushButton(String label)
  {
    // Null becomes the empty string here and in setLabel, so _label is never null and measuring
    // and painting use it directly.
    _label = (label == null) ? "" : label;
    // Key events must be enabled for processKeyEvent to see Space and Enter when no key listener
    // is registered.
    enableEvents(AWTEvent.KEY_EVENT_MASK);
    setFocusable(true);
  }

  public PushButton(Image image)
  {
    this("");
    _image = image;
  }

  public PushButton(String label, Image image)
  {
    this(label);
    _image = image;
  }

  public Object getUIClassID()
  {
    return "ButtonUI";
  }

  public String getLabel()
  {
    return _label;
  }

  public void setLabel(String label)
  {
    if (label == null)
      label = "";
    if (!label.equals(_label))
    {
      _label = label;
      invalidate();
      repaint();
    }
  }

  public Image getImage()
  {
    return _image;
  }

  public void setImage(Image image)
  {
    _image = image;
    invalidate();
    repaint();
  }

  /**
   * Images of the button for its paint states, shown in place of the
   * image; null for none.
   */
  public void setImageSet(ImageSet imageSet)
  {
    _imageSet = imageSet;
    invalidate();
    repaint();
  }

  public ImageSet getImageSet()
  {
    return _imageSet;
  }

  /**
   * The painter of the button's content in place of its label and image,
   * or null for those.
   */
  public void setPainter(Painter painter)
  {
    _painter = painter;
    invalidate();
    repaint();
  }

  public Painter getPainter()
  {
    return _painter;
  }

  /**
   * Marks the button as the first of a group of buttons; a button bar
   * leaves a wider gap before it.
   */
  public void setLeftmost(boolean leftmost)
  {
    _leftmost = leftmost;
    invalidate();
  }

  public boolean isLeftmost()
  {
    return _leftmost;
  }

  /**
   * Marks the button as the last of a group of buttons; a button bar
   * leaves a wider gap after it.
   */
  public void setRightmost(boolean rightmost)
  {
    _rightmost = rightmost;
    invalidate();
  }

  public boolean isRightmost()
  {
    return _rightmost;
  }

  public boolean isDefault()
  {
    return _default;
  }

  public void setDefault(boolean isDefault)
  {
    if (_default != isDefault)
    {
      _default = isDefault;
      repaint();
    }
  }

  public boolean isArmed()
  {
    return _armed;
  }

  public synchronized void addActionListener(ActionListener l)
  {
    _actionListener = AWTEventMulticaster.add(_actionListener, l);
  }

  public synchronized void removeActionListener(ActionListener l)
  {
    _actionListener = AWTEventMulticaster.remove(_actionListener, l);
  }

  /**
   * Sends an action event, as a click does.
   */
  public void simulatePush()
  {
    processActionEvent(new ActionEvent(this, ActionEvent.ACTION_PERFORMED,
                                       getLabel()));
  }

  protected void processActionEvent(ActionEvent e)
  {
    // Read once into a local so the null check and the call use the same chain even if the
    // synchronized add or remove replaces the field meanwhile.
    ActionListener listener = _actionListener;
    if (listener != null)
      listener.actionPerformed(e);
  }

  protected String getMnemonicString()
  {
    return _label;
  }

  protected Object getPaintData(Object key)
  {
    if (key == PaintContext.LABEL_KEY)
      return _label;
    if (key == PaintContext.IMAGE_KEY)
      return _image;
    return super.getPaintData(key);
  }

  protected int getPaintState()
  {
    int state = super.getPaintState();
    if (_armed)
      state |= 2;
    if (_default)
      state |= 0x40;
    return state;
  }

  public Dimension getPreferredSize()
  {
    // A painter sets the whole size: its preferred size plus a two-pixel frame on each side, with
    // label and image ignored.
    if (_painter != null)
    {
      Dimension d = _painter.getPreferredSize(getPaintContext());
      return new Dimension(d.width + 4, d.height + 4);
    }

    FontMetrics fm = getFontMetrics(_getFont());
    int width = fm.stringWidth(_label);
    int height = fm.getHeight();

    Image image = _getShownImage();
    if (image != null)
    {
      int iw = Math.max(0, image.getWidth(this));
      int ih = Math.max(0, image.getHeight(this));
      // The gap goes in only when there is label text, so an image-only button is as wide as the
      // image.
      width += iw + ((width > 0) ? _GAP : 0);
      height = Math.max(height, ih);
    }
    // Example: a label 40 wide, font height 15 and a 16 by 16 image give width 60 and height 16,
    // so 60 + 12 + 4 = 76 by 16 + 6 + 4 = 26; the width adds two margins, the height one.
    return new Dimension(width + 2 * _MARGIN + 4, height + _MARGIN + 4);
  }

  public Dimension getMinimumSize()
  {
    return getPreferredSize();
  }

  public void paintInterior(Graphics g)
  {
    Dimension size = getInnerSize();
    UIDefaults defaults = getUIDefaults();
    Color light = _color(defaults, LookAndFeel.CONTROL_LT_HIGHLIGHT, Color.white);
    Color dark = _color(defaults, LookAndFeel.CONTROL_DK_SHADOW, Color.gray);
    int r = size.width - 1;
    int b = size.height - 1;

    // bevel: raised, or lowered while armed
    g.setColor(_armed ? dark : light);
    g.drawLine(0, 0, r, 0);
    g.drawLine(0, 0, 0, b);
    g.setColor(_armed ? light : dark);
    g.drawLine(0, b, r, b);
    g.drawLine(r, 0, r, b);
    // The default button adds a black rectangle over the bevel edges.
    if (_default)
    {
      g.setColor(Color.black);
      g.drawRect(0, 0, r, b);
    }

    if (_painter != null)
    {
      // The painter draws in this color, black or the inactive text color, inside the two-pixel
      // frame; image, label and focus rectangle are then skipped.
      g.setColor(isEnabled() ? Color.black
                             : _color(defaults, LookAndFeel.CONTROL_INACTIVE_TEXT, Color.gray));
      _painter.paint(getPaintContext(), g, 2, 2, size.width - 4, size.height - 4);
      return;
    }

    Font font = _getFont();
    FontMetrics fm = getFontMetrics(font);
    int textWidth = fm.stringWidth(_label);
    Image image = _getShownImage();
    int imageWidth = (image == null) ? 0 : Math.max(0, image.getWidth(this));
    int contentWidth = textWidth + imageWidth +
      (((textWidth > 0) && (imageWidth > 0)) ? _GAP : 0);
    int shift = _armed ? 1 : 0;
    // Content is centered and moved one pixel right and down while armed; e.g. inner width 76 and
    // content 60 give x = 8, or 9 when armed.
    int x = (size.width - contentWidth) / 2 + shift;

    if (image != null)
    {
      int ih = Math.max(0, image.getHeight(this));
      g.drawImage(image, x, (size.height - ih) / 2 + shift, this);
      x += imageWidth + ((textWidth > 0) ? _GAP : 0);
    }

    if (textWidth > 0)
    {
      Color fg = isEnabled() ? getForeground()
                             : _color(defaults, LookAndFeel.CONTROL_INACTIVE_TEXT, Color.gray);
      g.setColor((fg != null) ? fg : Color.black);
      g.setFont(font);
      int y = (size.height - fm.getHeight()) / 2 + fm.getAscent() + shift;
      g.drawString(_label, x, y);

      int index = getMnemonicIndex();
      // Checked against the label length so an index past the end draws no underline; the
      // underline runs one pixel below the baseline across that character's width.
      if ((index >= 0) && (index < _label.length()))
      {
        int ux = x + fm.stringWidth(_label.substring(0, index));
        g.drawLine(ux, y + 1, ux + fm.charWidth(_label.charAt(index)) - 1, y + 1);
      }
    }

    // Focus shows as a rectangle three pixels inside the edge, in the shadow color.
    if (hasGlobalFocus())
    {
      g.setColor(dark);
      g.drawRect(3, 3, size.width - 7, size.height - 7);
    }
  }

  protected void processMouseEvent(MouseEvent e)
  {
    // Only left-button events of an enabled button change state; every event still reaches the
    // superclass after the switch.
    if (isEnabled() && InputEventUtils.isLeftMouseButton(e))
    {
      switch (e.getID())
      {
        case MouseEvent.MOUSE_PRESSED:
          _pressed = true;
          setArmed(true);
          requestFocus();
          break;
        case MouseEvent.MOUSE_RELEASED:
          // Taken before disarming: the action fires only if the pointer is still over the button,
          // since leaving it disarms.
          boolean fire = _armed;
          _pressed = false;
          setArmed(false);
          if (fire)
            simulatePush();
          break;
        case MouseEvent.MOUSE_ENTERED:
          // _pressed survives an exit, so dragging back in while held re-arms the button.
          if (_pressed)
            setArmed(true);
          break;
        case MouseEvent.MOUSE_EXITED:
          setArmed(false);
          break;
        default:
          break;
      }
    }
    super.processMouseEvent(e);
  }

  protected void processKeyEvent(KeyEvent e)
  {
    // Space or Enter without modifiers pushes on each key press; the event is consumed before the
    // superclass sees it.
    if (isEnabled() && (e.getID() == KeyEvent.KEY_PRESSED) &&
        ((e.getKeyCode() == KeyEvent.VK_SPACE) ||
         (e.getKeyCode() == KeyEvent.VK_ENTER)) &&
        (InputEventUtils.getMods(e) == 0))
    {
      e.consume();
      simulatePush();
    }
    super.processKeyEvent(e);
  }

  /** Arms or disarms the button, as the mouse does. */
  protected void setArmed(boolean armed)
  {
    if (_armed != armed)
    {
      _armed = armed;
      repaint();
    }
  }

  private Image _getShownImage()
  {
    // The image set is asked with the current paint state, which subclasses may extend, so armed
    // or default buttons can show other images.
    return (_imageSet != null) ? _imageSet.getImage(getPaintState()) : _image;
  }

  private Font _getFont()
  {
    Font font = getFont();
    // A component with no font falls back to a plain 12-point Dialog font, the same for measuring
    // and painting.
    return (font != null) ? font : new Font("Dialog", Font.PLAIN, 12);
  }

  private static Color _color(UIDefaults defaults, Object key, Color fallback)
  {
    Color color = (defaults != null) ? defaults.getColor(key) : null;
    return (color != null) ? color : fallback;
  }

  private String _label;
  private Image _image;
  private Painter _painter;
  private ImageSet _imageSet;
  private boolean _default;
  private boolean _leftmost;
  private boolean _rightmost;
  private boolean _armed;
  /**
   * _pressed means a left press began on the button and is not yet released; _armed means the
   * button is drawn down and a release would fire.
   */
  private boolean _pressed;
  private ActionListener _actionListener;

  private static final int _MARGIN = 6;
  private static final int _GAP = 4;
}
