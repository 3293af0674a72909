/*
 * Tests that a ViewBuilderLinkPainter follows the ports at both ends of its link. After a port
 * moves it fires a single PROPERTY_INVALID change, and after cleanup it stops following the ports.
 * A second test checks that a link refuses unequal numbers of source and destination ports. Port
 * is a movable square that fires a "bounds" change when moved. Painter draws nothing and counts
 * its validatePainter calls.
 */
package oracle.bali.dbUI.viewBuilder;

import static org.junit.Assert.assertEquals;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;

import oracle.bali.ewt.painter.PaintContext;

import org.junit.Test;

public class ViewBuilderLinkPainterTest
{
  /** A port that moves when told to. */
  private static class Port implements ViewBuilderLinkPort
  {
    public ViewBuilderComponent getViewBuilderComponent()
    {
      return null;
    }

    /**
     * Returns a copy, so changing the returned rectangle does not move the port.
     */
    public Rectangle getBounds()
    {
      return new Rectangle(_bounds);
    }

    public void addPropertyChangeListener(PropertyChangeListener l)
    {
      _support.addPropertyChangeListener(l);
    }

    public void removePropertyChangeListener(PropertyChangeListener l)
    {
      _support.removePropertyChangeListener(l);
    }

    void moveTo(int y)
    {
      // The old bounds are copied before y changes, so old and new differ after a real move and
      // PropertyChangeSupport fires. A move to the same y gives equal values, and no event is
      // fired.
      Rectangle old = getBounds();
      _bounds.y = y;
      _support.firePropertyChange("bounds", old, getBounds());
    }

    private final Rectangle _bounds = new Rectangle(0, 0, 10, 10);
    private final PropertyChangeSupport _support = new PropertyChangeSupport(this);
  }

  private static class Painter extends ViewBuilderLinkPainter
  {
    Painter(ViewBuilderLink link)
    {
      super(link);
    }

    public void paint(PaintContext c, Graphics g, int type, int direction, int w, int h)
    {
    }

    public boolean contains(PaintContext c, int x, int y)
    {
      return false;
    }

    public Rectangle getBounds(PaintContext c)
    {
      return new Rectangle();
    }

    public Dimension getMinimumSize(PaintContext c)
    {
      return new Dimension();
    }

    /**
     * Counts each call, so the test can tell how often validate reached validatePainter.
     */
    protected void validatePainter(PaintContext c)
    {
      validations++;
    }

    int validations;
  }

  @Test
  public void movedPortInvalidatesThePainterOnceUntilItIsValidatedAgain()
  {
    Port source = new Port();
    Port destination = new Port();
    Painter painter = new Painter(new ViewBuilderLink(source, destination));
    final List<String> events = new ArrayList<String>();
    painter.addPropertyChangeListener(new PropertyChangeListener()
      {
        public void propertyChange(PropertyChangeEvent e)
        {
          events.add(e.getPropertyName());
        }
      });
    // This first validate is the first counted call of validatePainter.
    painter.validate(null);

    destination.moveTo(40);
    source.moveTo(20);

    // Two port moves produce only one event; the painter does not fire again until it is
    // validated.
    assertEquals(1, events.size());
    assertEquals(ViewBuilderLinkPainter.PROPERTY_INVALID, events.get(0));
    painter.validate(null);
    // The count is 2: one for the first validate and one for this one.
    assertEquals(2, painter.validations);

    // a painter that is cleaned up no longer follows its ports
    painter.cleanup();
    // After cleanup a port move fires nothing, so the event count stays at 1.
    source.moveTo(30);
    assertEquals(1, events.size());
  }

  @Test(expected = IllegalArgumentException.class)
  public void linkNeedsAsManyDestinationsAsSources()
  {
    // Two sources against one destination must throw when the link is built.
    new ViewBuilderLink(new ViewBuilderLinkPort[] { new Port(), new Port() },
                        new ViewBuilderLinkPort[] { new Port() });
  }
}
