package oracle.bali.dbUI.laf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.awt.image.ImageProducer;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;

import oracle.bali.ewt.painter.AbstractWrappingPainter;
import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.painter.ColorChange;
import oracle.bali.ewt.painter.FilledRectPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.PainterStacker;
import oracle.bali.ewt.util.MenuUtils;
import oracle.bali.ewt.util.WindowUtils;
import oracle.bali.share.thread.Task;
import oracle.bali.share.thread.TaskEvent;
import oracle.bali.share.thread.TaskScheduler;

/**
 * A single shared instance supplies the dbUI painters, a shared task scheduler and a cursor
 * helper. Painters are built once and shared by all components.
 */
public class DBUILookAndFeel
{

  static public DBUILookAndFeel  getLookAndFeel()
  {
    if (_sLookAndFeel == null)
    {
      _sLookAndFeel = new DBUILookAndFeel();
    }

    return _sLookAndFeel;
  }

  /**
   * Name of the resource bundle for retrieving resource properties.
   */
  static final public String RESOURCE_BUNDLE =
   "oracle.bali.dbUI.resource.DBUIBundle";

  static  public TaskScheduler getTaskScheduler()
  {
    if (_sScheduler == null)
    {
      _sScheduler = new TaskScheduler();
    }
    return _sScheduler;
  }

  public  void popupMenu(
    Component component,
    JPopupMenu popupMenu,
    int xOffset,
    int yOffset)
  {
    Menu menu = new Menu(component, popupMenu, xOffset, yOffset);

    // The popup is not shown here. A Menu task captures the arguments, and MenuUtils shows the
    // menu when the shared scheduler runs that task.
    getTaskScheduler().schedule(menu, 0);
  }

  public  BorderPainter  getFocusPainter(JComponent component)
  {
    // The component argument is not consulted. Every caller gets the same shared painter, and the
    // same holds for getRaisedBorderPainter.
    return FocusPainter.getPainter();
  }

  public  BorderPainter  getRaisedBorderPainter(JComponent component)
  {
    return RaisedBorderPainter.getPainter();
  }

  public   Painter getCheckPainter(JComponent comp)
  {
    if (_sPainter == null)
    {
      Painter rectPainter = FilledRectPainter.getPainter();
      // The name is fully qualified because this package has its own CheckPainter class. It is the
      // grid painter that is stacked here.
      Painter checkPainter = oracle.bali.ewt.grid.CheckPainter.getPainter();
      // The same checkPainter instance is used twice: once over the control-colored fill, and once
      // inside the transparent Wrap.
      _sPainter =
        new PainterStacker(new PainterStacker(
                                 new Fill(rectPainter), checkPainter), 
                                 new Wrap(checkPainter));
    }

    return _sPainter;
  }

  /**
   * Given an Image, recolor it using the provided ImageFilter.
   * @param image The source Image
   * @param filter The ImageFilter to use for recoloring
   * @return A new Image, rendered with the filter.
   */
  static public Image createFilteredImage(Image image, ImageFilter filter)
  {
    ImageProducer producer = 
      new FilteredImageSource(image.getSource(), filter);
    Toolkit curKit = Toolkit.getDefaultToolkit();
    return curKit.createImage(producer);
  }


  /**
   * Returns the painter to use for drawing a component's background.
   * The painter uses a lighter color when the component is disabled.
   */
  public Painter getBackgroundPainter(JComponent c)
  {
    if (_sDisabledBackgroundPainter == null)
    {
      // It is created without a key, so only paint-state bit 1 selects the disabled color.
      _sDisabledBackgroundPainter = new DisabledBGPainter(FilledRectPainter.getPainter());
    }
    return _sDisabledBackgroundPainter;
  }

  /**
   * Set a Component's cursor to either Cursor.getDefaultCursor() or the
   * wait cursor
   */
  public void setCursor( Component component, boolean busy )
  {
    Cursor cursor = ( busy )
      ? Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR )
      : Cursor.getDefaultCursor();

    // The cursor goes to the whole window containing the component, not just the component. If
    // there is no window, nothing changes.
    Window window = WindowUtils.getWindow( component );
    if ( window != null )
      _setCursor( cursor, window );
  }

  /**
   * Sets the cursor on this component and then on every descendant. The recursion depth follows
   * the container nesting.
   */
  private void _setCursor( Cursor cursor, Component component )
  {
    component.setCursor( cursor );
    if ( component instanceof Container )
    {
      Component children[] = ( (Container) component ).getComponents();
      for ( int i = 0; i < children.length; i++ )
      {
        _setCursor( cursor, children[ i ] );
      }
    }
  }

  // private constructor; use getLookAndFeel() to get the single instance
  private DBUILookAndFeel()
  {
  }
  class Fill extends ColorChange
  {
    public Fill(Painter contentPainter)
    {
      super(contentPainter);
    }

    protected Color getColor(PaintContext context)
    {
      // The color is read from the context's UI defaults at every paint, so it follows the current
      // defaults.
      return context.getPaintUIDefaults().getColor("control");
    }

  }

  // just so that the background color will cover the whole cell for the check
  // box
  class Wrap extends AbstractWrappingPainter
  {

    public Wrap(Painter contentPainter)
    {
      super(contentPainter);
    }

    public  boolean isTransparent(PaintContext context)
    {
      return true;
    }

  }


  private  static DBUILookAndFeel  _sLookAndFeel;
  private  static TaskScheduler  _sScheduler;

  private  static Painter  _sPainter;

  private  static Painter  _sDisabledBackgroundPainter;

  // A task for putting up a popup menu
  class Menu implements Task
  {
    /**
     * The arguments are kept as given until the scheduler runs the task.
     */
    private  Component  _component;
    private  JPopupMenu  _menu;
    private  int  _x;
    private  int  _y;

    public Menu(Component component, JPopupMenu menu, int x, int y)
    {
      _component = component;
      _menu = menu;
      _x = x;
      _y = y;
    }

    public void runTask(TaskEvent event)
    {
      MenuUtils.showPopupMenu(_menu, _component, _x, _y);
    }

  }

}
