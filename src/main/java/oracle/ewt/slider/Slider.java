package oracle.ewt.slider;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import oracle.ewt.EwtComponent;
import oracle.ewt.meter.BoundedRangeModel;
import oracle.ewt.meter.BoundedRangeModelImpl;
import oracle.ewt.painter.Painter;

/**
 * A component choosing a value of a bounded range by the position of a
 * thumb along a track. Its painter draws it, reading the model from the
 * paint data "Model"; a painter that is also a {@link SliderInputHandler}
 * is given the slider's mouse and key events, and the slider is repainted
 * when they change the value. While the handler holds the thumb, the paint
 * state carries the armed bit (2).
 */
public class Slider extends EwtComponent
{
  public static final String MODEL_KEY = "Model";

  public Slider()
  {
    // A slider made without a model still gets one, so getModel is not null unless setModel(null)
    // is called.
    this(new BoundedRangeModelImpl(0, 0, 100));
  }

  public Slider(BoundedRangeModel model)
  {
    // Enabled here so the process methods below run even when no listener is registered.
    enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK |
                 AWTEvent.KEY_EVENT_MASK);
    setModel(model);
  }

  public BoundedRangeModel getModel()
  {
    return _model;
  }

  public void setModel(BoundedRangeModel model)
  {
    _model = model;
    repaint();
  }

  public Painter getPainter()
  {
    return _painter;
  }

  public void setPainter(Painter painter)
  {
    _painter = painter;
    // The painter decides the preferred size, so the layout has to be redone.
    invalidate();
    repaint();
  }

  public Dimension getPreferredSize()
  {
    // An explicitly set preferred size wins over the painter's.
    if ((_painter == null) || isPreferredSizeSet())
      return super.getPreferredSize();
    Dimension d = _painter.getPreferredSize(getPaintContext());
    // The painter measures the interior; the border is added to give the outer size.
    return convertInnerToOuterSize(d.width, d.height);
  }

  public void paintInterior(Graphics g)
  {
    if (_painter == null)
      return;
    Dimension size = getInnerSize();
    _painter.paint(getPaintContext(), g, 0, 0, size.width, size.height);
  }

  protected Object getPaintData(Object key)
  {
    if (MODEL_KEY.equals(key))
      return _model;
    return super.getPaintData(key);
  }

  protected int getPaintState()
  {
    int state = super.getPaintState();
    SliderInputHandler handler = _getInputHandler();
    // The armed bit is added on top of whatever state the component already reports.
    if ((handler != null) && handler.isArmed(this))
      state |= 2;
    return state;
  }

  protected void processMouseEvent(MouseEvent e)
  {
    // Listeners run first, and an event they consume never reaches the handler.
    super.processMouseEvent(e);
    SliderInputHandler handler = _getInputHandler();
    if (!e.isConsumed() && isEnabled() && (handler != null))
    {
      // The value is sampled before and after the handler runs; only a change of value repaints.
      int value = _getValue();
      handler.processMouseEvent(_toInterior(e), this);
      if (_getValue() != value)
        repaint();
    }
  }

  protected void processMouseMotionEvent(MouseEvent e)
  {
    super.processMouseMotionEvent(e);
    SliderInputHandler handler = _getInputHandler();
    if (!e.isConsumed() && isEnabled() && (handler != null))
    {
      int value = _getValue();
      handler.processMouseMotionEvent(_toInterior(e), this);
      if (_getValue() != value)
        repaint();
    }
  }

  protected void processKeyEvent(KeyEvent e)
  {
    super.processKeyEvent(e);
    SliderInputHandler handler = _getInputHandler();
    if (!e.isConsumed() && isEnabled() && (handler != null))
    {
      int value = _getValue();
      // Key events carry no position, so they pass unconverted.
      handler.processKeyEvent(e, this);
      if (_getValue() != value)
        repaint();
    }
  }

  private int _getValue()
  {
    // A null model reads as 0, so the handlers can run without a model.
    return (_model == null) ? 0 : _model.getValue();
  }

  private SliderInputHandler _getInputHandler()
  {
    return (_painter instanceof SliderInputHandler) ? (SliderInputHandler)_painter : null;
  }

  /**
   * The painter paints in the interior, so the event is moved there.
   */
  private MouseEvent _toInterior(MouseEvent e)
  {
    java.awt.Point p = convertOuterToInterior(e.getX(), e.getY());
    // With no border the interior and outer points coincide, so the event is reused as it is.
    if ((p.x == e.getX()) && (p.y == e.getY()))
      return e;
    return new MouseEvent(e.getComponent(), e.getID(), e.getWhen(), e.getModifiers(),
                          p.x, p.y, e.getClickCount(), e.isPopupTrigger(), e.getButton());
  }

  private BoundedRangeModel _model;
  private Painter _painter;
}
