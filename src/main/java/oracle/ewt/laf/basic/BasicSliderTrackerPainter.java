/*
 * Draws a slider track whose wrapped painter paints only the knob, and turns mouse and key input
 * into changes on the slider's BoundedRangeModel. paint records the area it was given in instance
 * fields, and the input handlers later use those fields to turn event coordinates into track
 * positions, so events arriving before the first paint see a zero-sized area. _getSliderPosition
 * maps the model value to a knob x offset, and _setSliderValue maps a drag x back to a value. One
 * armed slider is tracked per painter instance; pressing on the knob arms it, and any other
 * handled mouse event disarms it.
 */
package oracle.ewt.laf.basic;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import oracle.ewt.meter.BoundedRangeModel;
import oracle.ewt.painter.AbstractWrappingPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;
import oracle.ewt.slider.Slider;
import oracle.ewt.slider.SliderInputHandler;
import oracle.ewt.util.InputEventUtils;

/**
 * Simple implementation of a tracker for a <CODE>Slider</CODE>.
 *
 * @version $Id$
 */
public class BasicSliderTrackerPainter extends AbstractWrappingPainter
                                       implements SliderInputHandler
{
    // width of track is fixed
    private static final int _TRACK_SIZE = 100;


    public BasicSliderTrackerPainter(Painter p)
    {
        super (p);
    }

    @Override
    public Dimension getSize(PaintContext ctx, int width, int height)
    {
        Dimension dim = super.getSize(ctx, width, height);
        // Height comes from the wrapped painter, but the width stays whatever the caller offers,
        // so the track stretches to fill its space.
        dim.width = width;
        return dim;
    }

    @Override
    public Dimension getPreferredSize(PaintContext context)
    {
        Dimension dim = super.getPreferredSize(context);
        // Preferred and minimum widths are both the fixed 100-pixel track, whatever the knob
        // reports.
        dim.width = _TRACK_SIZE;

        return dim;
    }

    @Override
    public Dimension getMinimumSize(PaintContext context)
    {
        Dimension dim = super.getMinimumSize(context);
        dim.width = _TRACK_SIZE;
        return dim;
    }

    @Override
    public Painter getPainterAt(PaintContext ctx,
                                int width, int height,
                                int x, int y,
                                Painter result)
    {
        // Points outside the track give null, so callers can tell a miss from a hit on the track
        // itself.
        if (x < 0 || y <0 || x >= width || y >= height)
            return null;

        int slider = _getSliderPosition(ctx, width);

        // The knob spans from just after the slider position up to its preferred width; x equal to
        // the position counts as track. When result is already this painter, the knob is never
        // returned.
        if (x > slider)
        {
            Painter knobPainter = getWrappedPainter(ctx);
            Dimension knobSize
                = knobPainter.getPreferredSize(ctx);

            if (x < slider + knobSize.width &&
                result != this)
                return knobPainter;
        }

        return this;
    }

    @Override
    public void paint(PaintContext ctx,
                      Graphics g,
                      int xOffset, int yOffset,
                      int width, int height)
    {
        // save the paint area
        _xOffset = xOffset;
        // These saved values are the only link between painting and the later mouse handling,
        // which subtracts _xOffset/_yOffset from event coordinates and tests against
        // _width/_height.
        _yOffset = yOffset;
        _width = width;
        _height = height;

        // figure out the knob size
        Painter knobPainter = getWrappedPainter(ctx);
        Dimension knobSize = knobPainter.getPreferredSize(ctx);

        // The wrapped painter is handed only the knob rectangle, placed at the computed x offset
        // and sized to the knob's preferred size rather than the full track.
        super.paint(ctx, g,
                    xOffset + _getSliderPosition(ctx, width), yOffset,
                    knobSize.width, knobSize.height);
    }

    @Override
    public boolean isTransparent(PaintContext ctx)
    {
        return true;
    }

    public boolean isArmed(Slider source)
    {
        // One shared field means that arming a second slider through the same painter disarms the
        // first.
        return (_armedSlider == source);
    }

    public void processMouseEvent(MouseEvent event, Slider source)
    {
        // Stays false unless a left-button press lands on the knob, so releases, clicks, other
        // buttons and presses on the track all clear the armed slider below.
        boolean armed = false;

        // Only look at left mouse button
        if (InputEventUtils.isLeftMouseButton(event))
        {
            PaintContext  pctx = source.getPaintContext();
            Painter thumbPainter = getWrappedPainter(pctx);
            int eventID = event.getID();
            int xpos = event.getX() - _xOffset;

            if (eventID == MouseEvent.MOUSE_PRESSED)
            {
                // See if we are over the thumb painter
                Painter painterAt = getPainterAt(pctx, _width, _height,
                                                 xpos, event.getY() - _yOffset,
                                                 thumbPainter);
                // Passing the knob painter as result lets getPainterAt return it; the slider is
                // armed only when the hit is on the knob.
                armed = (painterAt == thumbPainter);
            }
            else if (eventID == MouseEvent.MOUSE_CLICKED)
            {
                // See if we were over the slider component
                if (xpos >= 0 && xpos < _width)
                {
                    // See if we were over the vertical extent of
                    // the slider
                    int ypos = event.getY() - _yOffset;
                    if (ypos >= 0 && ypos < _height)
                    {
                        // We were over the slider.  See if we were on one
                        // side of the thumb or the other.
                        int thumbPos = _getSliderPosition(pctx, _width);
                        // A click left of the knob lowers the value by one and a click past the
                        // knob's right edge raises it by one; a click on the knob itself changes
                        // nothing.
                        if (xpos < thumbPos)
                        {
                            _incrementValue(source, -1);
                        }
                        else if (xpos > (thumbPos +
                                         thumbPainter.getPreferredSize(pctx).width))
                        {
                            _incrementValue(source, 1);
                        }
                    }
                }
            }
        }

        Slider newSlider =  (armed ? source : null);

        // Work is done only when the armed slider changes: the old one repaints to drop its armed
        // look, and the new one takes focus and repaints.
        if (_armedSlider != newSlider)
        {
            Slider oldSlider = _armedSlider;

            _armedSlider = newSlider;

            if (oldSlider != null)
                oldSlider.repaint();

            if (newSlider != null)
            {
                newSlider.requestFocus();
                newSlider.repaint();
            }
        }
    }

    public void processMouseMotionEvent(MouseEvent event, Slider source)
    {
        if (event.getID() == MouseEvent.MOUSE_DRAGGED)
        {
            PaintContext pctx = source.getPaintContext();
            // only drag while the thumb is armed
            if ((pctx.getPaintState() & 2) != 0)
            {
                // The drag position is made relative to the track before being turned into a model
                // value.
                _setSliderValue(pctx, event.getX() - _xOffset);
            }
        }
    }

    public void processKeyEvent(KeyEvent event, Slider source)
    {
        if (event.getID() == KeyEvent.KEY_PRESSED)
        {
            source.getModel().getValue();

            switch (event.getKeyCode())
            {
            // Left/Down step the value down by one and Right/Up step it up by one; other keys are
            // ignored.
            case KeyEvent.VK_LEFT:
            case KeyEvent.VK_DOWN:
                _incrementValue(source, -1);
                break;
            case KeyEvent.VK_RIGHT:
            case KeyEvent.VK_UP:
                _incrementValue(source, 1);
            }
        }
    }


    // adjust the slider to reflect the location x within the tracker

    private void _setSliderValue(PaintContext ctx,
                                 int x)
    {
        // get the model
        BoundedRangeModel model = (BoundedRangeModel)ctx.getPaintData("Model");

        int minimum = model.getMinimum();
        int range = model.getMaximum() - minimum;

        Dimension knobSize = getWrappedPainter(ctx).getPreferredSize(ctx);

        // Shifting by half the knob width makes the knob's centre follow the pointer. Example:
        // _width 120, knob 20, x 60 gives (60-10)/(120-20) = 0.5, and with min 0 and max 100 the
        // value becomes 0 + (int)(50 + .5) = 50.
        x -= knobSize.width/2;
        double percent = ((double)x)/(_width - knobSize.width);

        // Adding .5 before the cast rounds to the nearest value instead of truncating.
        model.setValue(minimum + (int) (percent * range + .5));
    }

    private int _getSliderPosition(PaintContext ctx, int width)
    {
        // get the model
        BoundedRangeModel model = (BoundedRangeModel)ctx.getPaintData("Model");

        int minimum = model.getMinimum();
        int range = model.getMaximum() - minimum;

        Dimension knobSize = getWrappedPainter(ctx).getPreferredSize(ctx);
        // The fraction of the range already covered scales the free travel, which is width minus
        // the knob. Example: min 0, max 100, value 25, width 120, knob 20 gives (int)(0.25 * 100)
        // = 25.
        double precentage =
            ((double)(model.getValue() - minimum))/range;

        return (int)(precentage *
                     (width - knobSize.width));
    }

    private void _incrementValue(Slider component, int val)
    {
        // A zero step is skipped, so the model gets no setValue call.
        if (val != 0)
        {
            BoundedRangeModel model = component.getModel();
            int value = model.getValue();

            model.setValue(value + val);
        }
    }

    /**
     * The slider most recently armed by a knob press, or null when none is.
     */
    private Slider       _armedSlider;
    /**
     * Area from the last paint call, read by the mouse handlers.
     */
    private int _xOffset, _yOffset,
                _width, _height;
}
