/*
 * JComponentContainer puts Swing components on a JLECanvas. Each added component has its double
 * buffering switched off and goes into a private ChildHolder, is recorded against the LayoutItem
 * passed as its constraint, and is watched for focus so that gaining focus makes that item the
 * canvas's focused item. Removal undoes the listener and the mapping. Repaint requests go to the
 * canvas, scaled when it is zoomed, and the container paints nothing itself: ChildHolder paints
 * the children, clipped to the canvas extent and shifted by the canvas origin.
 */
package oracle.bali.jle.item;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Hashtable;

import javax.swing.JComponent;

import oracle.bali.jle.ComponentContainer;
import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.geom.Dimension2D;
import oracle.bali.jle.geom.Rectangle2D;

/**
 * Container that lets you put JComponents on JLECanvas.
 */
public class JComponentContainer
  extends JComponent
  implements ComponentContainer,
             FocusListener
{

  //------------------------------- JComponentContainer
  public JComponentContainer( JLECanvas canvas )
  {
    // With no layout manager, Swing never moves the children, so they keep whatever bounds they
    // are given.
    setLayout( null );
    _canvas = canvas;
    _items = new Hashtable();
    // Enabling these masks makes AWT deliver these event types to this container even when no
    // listener is registered.
    enableEvents( AWTEvent.FOCUS_EVENT_MASK |
                  AWTEvent.MOUSE_EVENT_MASK |
                  AWTEvent.MOUSE_MOTION_EVENT_MASK |
                  AWTEvent.KEY_EVENT_MASK );
    // _childHolder is assigned before add() runs, so addImpl recognises it and makes it the only
    // direct child.
    _childHolder = new ChildHolder( this );
    add( _childHolder );
  }

  //------------------------------- _turnOffDoubleBuffering
  private void _turnOffDoubleBuffering(Component comp)
  {
    // Walks the whole component tree: a JComponent is unbuffered and then its children, while a
    // plain Container is only recursed into.
    if (comp instanceof JComponent)
    {
        JComponent jc = (JComponent) comp;
        jc.setDoubleBuffered(false);

        _unBufferChildren(jc);
    }
    else if (comp instanceof Container)
    {
        _unBufferChildren(( Container ) comp);
    }
  }

  //------------------------------- _unBufferChildren
  private void _unBufferChildren(Container cont)
  {
    if (cont.getComponentCount() > 0)
    {
      Component[] comps = cont.getComponents();
      for (int i = 0; i < comps.length; i++)
      {
        _turnOffDoubleBuffering(comps[i]);
      }
    }
  }

  //------------------------------- addImpl
  protected void addImpl( Component comp, Object constraint, int index )
  {
    // Only the holder becomes a real child of this container; every other component is redirected
    // into the holder.
    if(comp == _childHolder)
    {
        super.addImpl(comp, constraint, index);
    }
    else
    {
          _turnOffDoubleBuffering(comp);

          _childHolder.add(comp);
          // The constraint must be a non-null LayoutItem, since the cast or Hashtable.put would
          // throw otherwise.
          _items.put(comp, (LayoutItem) constraint);

          // The listener lets focusGained map the focused component back to its LayoutItem through
          // _items.
          comp.addFocusListener(this);
    }
  }

  //-------------------------------  focusGained
  public void focusGained( FocusEvent e )
  {
    if ( _canvas != null )
    {
      Object o = e.getSource();

      // Find the corresponding LayoutItem for the JComponent
      LayoutItem item = ( LayoutItem ) _items.get( o );
      // Components that are no longer in _items, such as removed ones, are ignored.
      if ( item == null )
        return;

      _canvas.setActualFocusedItem( item );
    }
  }

  //-------------------------------  focusLost
  public void focusLost( FocusEvent e )
  {
  }

  //------------------------------- getContainer
  public Container getContainer()
  {
    return this;
  }

  //------------------------------- getSize
  public Dimension getSize()
  {
    // Without a canvas the container reports a 0 x 0 size.
    if ( _canvas == null )
      return new Dimension( 0, 0 );

    return _canvas.getSize();
  }

  //------------------------------- isFocusTraversable
  public boolean isFocusTraversable()
  {
    return true;
  }

  //------------------------------- isShowing
  public boolean isShowing()
  {
    return true;
  }

  //-------------------------------  paint
  public void paint( Graphics g )
  {

  }

  //------------------------------- remove
  public void remove( int index )
  {
    // The index counts the holder's children, not this container's, whose only child is the
    // holder.
    Component comp = _childHolder.getComponent( index );
    comp.removeFocusListener(this);

    _items.remove(comp);
    _childHolder.remove( index );
  }

  //-------------------------------  removeAll
  public void removeAll()
  {
    // Listeners and mappings are dropped before the holder is cleared; the holder itself stays.
    Component[] comps = _childHolder.getComponents();
    for( int i = 0; i < comps.length; i++)
    {
      comps[i].removeFocusListener(this);
      _items.remove(comps[i]);
    }

    _childHolder.removeAll();
  }

  //------------------------------- repaint
  public void repaint( long tm,
                       int x,
                       int y,
                       int width,
                       int height )
  {
    if ( _canvas != null )
    {
      if ( _canvas.isZoomed() )
      {
        Dimension2D zoom = _canvas.getZoom();
        double zoomX = zoom.getWidth();
        double zoomY = zoom.getHeight();

        // Device coordinates are the request scaled by the zoom and truncated, e.g. zoom (2.0,
        // 1.5) and rectangle (10, 20, 30, 40) give (20, 30, 60, 60).
        _canvas.repaintCanvas(
                              ( int )( x * zoomX ),
                              ( int )( y * zoomY ),
                              ( int )( width * zoomX ),
                              ( int )( height * zoomY ) );
      }
      else
      {
        _canvas.repaintCanvas( x, y, width, height );
      }
    }
  }

  //-------------------------------  reshape
  public void reshape(int x, int y, int width, int height)
  {
    super.reshape(x, y, width, height);
    // The holder is given the same rectangle as the container.
    _childHolder.reshape(x, y, width, height);
  }

  /**
   * ChildHolder holds the children of this JComponentContainer. It is needed
   * because children need to be clipped against a particular rectangle, the
   * device bounds of the canvas extent. So, we let Swing
   * figure out the clip, then intersect it with that rectangle to clip the
   * children.
   */
  private static class ChildHolder
    extends JComponent
  {
    final JComponentContainer owner;

    ChildHolder( JComponentContainer owner )
    {
      this.owner = owner;
    }


    /**
     * Returning false tells Swing the children may overlap, so it paints them through this holder.
     */
    public boolean isOptimizedDrawingEnabled()
    {
      return false;
    }

    //-------------------------------  paint
    public void paint(Graphics g)
    {
      // Clip the clip to our device area
      Point offs = owner._canvas.getCanvasOrigin();
      Rectangle2D bounds =
        owner._canvas.getJLEExtentBounds();

      // The canvas extent is converted from content units to a device rectangle.
      Rectangle r = owner._canvas.contentToDevice(
                                                  bounds.getX(),
                                                  bounds.getY(),
                                                  bounds.getWidth(),
                                                  bounds.getHeight() );

      // Intersect it with the clip we were given
      Rectangle clip = g.getClipBounds();

      // The holder never paints outside the extent; if the two rectangles don't overlap, nothing
      // shows.
      clip = clip.intersection(r);

      // Translate it by the canvas origin
      clip.translate(offs.x, offs.y);

      // The clip is set in shifted coordinates before the translate, e.g. origin (5, 10) turns a
      // clip of (0, 0, 100, 50) into (5, 10, 100, 50).
      g.setClip(clip.x, clip.y, clip.width, clip.height);
      g.translate(offs.x, offs.y);
      paintChildren(g);
    }
  }

  //------------------------------- variables
  private JComponent _childHolder;
  private JLECanvas _canvas;
  /**
   * Maps each hosted component to its LayoutItem; filled by addImpl and emptied by remove and
   * removeAll.
   */
  private Hashtable _items;
}
