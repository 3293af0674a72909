package oracle.bali.dbUI.graph.jle;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.border.Border;

import oracle.bali.ewt.LookAndFeel;
import oracle.bali.ewt.border.BorderAdapter;
import oracle.bali.ewt.graphics.ImageSet;
import oracle.bali.ewt.graphics.SynthesizingImageSet;
import oracle.bali.ewt.layout.MaximumBorderLayout;
import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.ImageSetPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.PainterComponent;
import oracle.bali.ewt.painter.PainterJoiner;
import oracle.bali.ewt.painter.TruncatingTextPainter;
import oracle.bali.ewt.util.ImmInsets;
import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.LayoutTool;
import oracle.bali.jle.TransformException;
import oracle.bali.jle.geom.AffineTransform;
import oracle.bali.jle.geom.Rectangle2D;
import oracle.bali.jle.item.ComponentItem;
import oracle.bali.jle.tool.BoundsTool;

/**
 * ComponentItem which contains a Component labeled with a title.
 */
public class JLEWindow extends ComponentItem
{
  /**
   * Constructs a window with no content.
   */
  public JLEWindow()
  {
    super(new Content(), 60L);
    Content comp = (Content)getComponent();
    comp.setWindow(this);
    comp.setLayout(new MaximumBorderLayout());
    
    comp.setBackground(UIManager.getDefaults().getColor(LookAndFeel.CONTROL));

    _middle = new JLEContainer(this);
    _middle.setBackground(UIManager.getDefaults().getColor(LookAndFeel.WINDOW));
    _middle.setLayout(new MaximumBorderLayout());
    _middle.setBorder(new BorderAdapter(new BP(this)));
    _titleBar = new TitleBar(this);

    comp.add("North", _titleBar);
    comp.add("Center", _middle);
    
    // Goes through setBorder so the border is also stored in _border, which setMinimized restores
    // after minimizing.
    setBorder(new BorderAdapter(new JLEComponentBorder(_middle, _titleBar)));
    _resizable = true;

    setForcedMouseConsumption(false);
  }

  /**
   * Sets the tooltip text of the title bar and of the minimized component.
   */
  public void setToolTipText(String text)
  {
    _titleBar.setToolTipText(text);

    if (_minimizedComponent != null)
    {
      _minimizedComponent.setToolTipText(text);
    }
  }

  /**
   * Returns the tooltip text of the title bar.
   */
  public String getToolTipText()
  {
    return _titleBar.getToolTipText();
  }

  void setAutoDisplayToolTips(boolean autoDisplay)
  {
    // Acts only on a real change. The minimized component's tooltip is touched only while the
    // title bar's tooltip is defaulted.
    if (getAutoDisplayToolTips() != autoDisplay)
    {
      _titleBar.setAutoDisplay(autoDisplay);

      if (autoDisplay)
      {
        if (_titleBar.isToolTipDefaulted())
        {
          if (_minimizedComponent != null)
          {
            // With auto display on, a defaulted tooltip shows the title. Turning it off clears the
            // tooltip below.
            _minimizedComponent.setToolTipText(getTitle());
          }
        }
      }
      else
      {
        if (_titleBar.isToolTipDefaulted())
        {
          if (_minimizedComponent != null)
          {
            _minimizedComponent.setToolTipText(null);
          }
        }
      }
    }
  }

  boolean getAutoDisplayToolTips()
  {
    return _titleBar.getAutoDisplay();
  }

  /**
   * Sets the border for the entire JLEWindow, including the title bar.  To set
   * the border around just the content component, use the method 
   * <code>setBorder</code> on the Component returned by 
   * <code>getContent</code>.
   */
  public void setBorder(Border border)
  {
    ((Content)getComponent()).setBorder(border);
    _border = border;
  }

  /**
   * Returns the border for the entire JLEWindow, including the title bar.
   */
  public Border getBorder()
  {
    return _border;
  }

  /**
   * Sets the content component for the JLEWindow.
   */
  public void setContent(Component content)
  {
    if (_content != content)
    {
      // The old content is removed from _middle before the field is replaced, so at most one
      // content component is in the centre.
      if (_content != null)
        _middle.remove(_content);

      _content = content;

      if (_content != null)
      {
        _middle.add(_content, "Center");

        // The content's accessible parent becomes this window, so accessibility navigation reaches
        // the window and not the inner panel.
        if (_content instanceof Accessible)
        {
          Accessible acc = (Accessible)_content;
          if (acc.getAccessibleContext() != null)
            acc.getAccessibleContext().setAccessibleParent(this);
        }
      }

      _invalidateAndRepaint();
    }
  }

  /**
   * Returns true because JLEWindow can be focused.
   */
  public boolean isFocusTraversable()
  {
    return true;
  }

  /**
   * Returns the content component of the JLEWindow.
   */
  public Component getContent()
  {
    return _content;
  }

  /**
   * Gets the minimized ImageSet for this window.
   */
  public ImageSet getMinimizedImageSet()
  {
    return _minimizedSet;
  }

  /**
   * Sets the minimized image for this window.
   */
  public final void setMinimizedImage(Image image)
  {
    setMinimizedImageSet(new SynthesizingImageSet(image));
  }

  /**
   * Sets the minimized image set for this window.
   */
  public void setMinimizedImageSet(ImageSet minImageSet)
  {
    if (_minimizedSet != minImageSet)
    {
      _minimizedSet = minImageSet;
      _invalidateAndRepaint();
    }
  }

  /**
   * Returns whether the title bar of the JLEWindow is enabled.
   */
  public boolean isEnabled()
  {
    return _titleBar.isEnabled();
  }

  /**
   * Enables/disables all sub-components.
   */
  public void setEnabled(boolean isEnabled)
  {
    // first, the window component and its title bar
    getComponent().setEnabled(isEnabled);
    _titleBar.setEnabled(isEnabled);

    // next, the minimized component
    if (_minimizedComponent != null)
    {
      _minimizedComponent.setEnabled(isEnabled);
    }

    // finally, the content
    Component content = getContent();
    if (content != null)
    {
      content.setEnabled(isEnabled);
    }
  }

  /**
   * Returns whether this window is displayed as selected.
   */
  public boolean isSelected()
  {
    return _selected;
  }

  /**
   * Sets whether this window is displayed as selected, and fires a
   * "selected" property change when the state changes.
   */
  public void setSelected(boolean selected)
  {
    if (_selected != selected)
    {
      _selected = selected;
      _titleBar.setSelected(selected);
      // _selected is already updated, so its negation is the previous value.
      firePropertyChange("selected", new Boolean(!_selected), 
                         new Boolean(_selected));
    }
  }
  
  /**
   * Gets the image displayed in the title bar next to the title text.
   */
  public Image getImage()
  {
    return _titleBar.getImage();
  }

  /**
   * Sets the image that is displayed in the title bar next to the title text.
   */
  public void setImage(Image image)
  {
    _titleBar.setImage(image);
  }

  /**
   * Returns whether a close button is displayed in the title bar.
   */
  public boolean isClosable()
  {
    return _titleBar.isClosable();
  }

  /**
   * Specifies whether a close button is displayed in the title bar.
   */
  public void setClosable(boolean closable)
  {
    _titleBar.setClosable(closable);
  }

  /**
   * Determines whether the window is in minimized state.
   */
  public boolean isMinimized()
  {
    return !_middle.isVisible();
  }

  /**
   * Minimizes or maximizes the window.
   */
  public void setMinimized(boolean minimized)
  {
    // The minimized state is read from the visibility of _middle, which both minimize paths hide,
    // so a repeated call with the same value returns before any veto or event.
    if (isMinimized() == minimized)
    {
      return;
    }

    // a vetoed change stops here
    if (fireVetoableChange("minimized", 
                           new Boolean(!minimized), new Boolean(minimized)))
    {
      return;
    }

    if (getMinimizedImageSet() == null)
    {
      // Taken before _middle is hidden, so the pre-minimize width is still known afterwards.
      Dimension oldSize = getComponent().getPreferredSize();

      // Simple minimization...
      _middle.setVisible(!minimized);
      _titleBar.__updateButtons();
      _invalidateAndRepaint();

      Dimension newSize = getComponent().getPreferredSize();

      // When minimizing, the old width is requested so the title bar keeps its width, and the
      // height drops to the title bar. setItemSize still clamps the width to the new preferred
      // size.
      setItemSize(minimized ? oldSize.width : newSize.width,
                     newSize.height);
    }
    else
    {
      // Done before the bounds change so the resize handles match the new state.
      _updateBoundsTool(minimized);

      Content window = (Content)getComponent();

      if (minimized)
      {
        // Minimize
        _savedBounds = getItemBounds();

        _middle.setVisible(false);
        _titleBar.setVisible(false);

        // If this is the first time we've minimized, then create the 
        // MinComp.
        if (_minimizedComponent == null)
        {
          _minimizedComponent = new MinComp(this);
          _minimizedComponent.setToolTipText(getToolTipText());
          window.add("South", _minimizedComponent);
        }

        _minimizedComponent.setVisible(true);

        // Reset the border to null so it looks sensible...
        window.setBorder(null);

        // Calculate out and reset the window size.
        Dimension newSize = getComponent().getPreferredSize();
        // Shifting x by the lost width keeps the right edge in place. Example: x 100, width 200
        // and a minimized width of 60 give deltaX 140, so the new x is 240 and the right edge
        // stays at 300.
        double deltaX = _savedBounds.getWidth() - newSize.width;

        setItemBounds(_savedBounds.getX() + deltaX, _savedBounds.getY(),
                         newSize.width, newSize.height);

        // keep the horizontal offset so the top-right can be restored
        _savedBounds.setRect(deltaX, 0, 
                                _savedBounds.getWidth(), _savedBounds.getHeight());

        // Hiding a focused child would leave focus on an invisible component, so focus moves to
        // the window component when the owner lies inside it.
        Component focus = SwingUtilities.findFocusOwner(
          SwingUtilities.windowForComponent(getComponent()));
       
        if ((focus != null) && ((Container)getComponent()).isAncestorOf(focus))
        {
          // the focused child is hidden now, move focus to the window
          getComponent().requestFocus();
        }
      }
      else
      {
        // UnMinimize
        _minimizedComponent.setVisible(false);
        _titleBar.setVisible(true); 
        _middle.setVisible(true);

        // Replace the border
        window.setBorder(getBorder());

        // Make sure all of our buttons are fixed up...
        _titleBar.__updateButtons();

        // Reset the window size.
        Rectangle2D bounds = getItemBounds();

        // Undoes the shift stored in _savedBounds. Using the example above, 240 - 140 = 100 and
        // the width is 200 again, even if the minimized icon was moved in between.
        setItemBounds(bounds.getX() - _savedBounds.getX(), bounds.getY(),
                         _savedBounds.getWidth(), _savedBounds.getHeight());
      }

      _invalidateAndRepaint();
    }

    // Fired only after the change is complete, on both the simple and the image-set path.
    firePropertyChange("minimized", 
                       new Boolean(!minimized), new Boolean(minimized));

    if (getCanvas() != null)
      getCanvas().repaint();
  }

  /**
   * Returns the window's text.
   */
  public String getTitle()
  {
    return _titleBar.getTitle();
  }

  /**
   * Sets the window's text.
   */
  public void setTitle(String title)
  {
    // Compares references, so an equal but distinct string is still passed on.
    if (getTitle() != title)
    {
      _titleBar.setTitle(title);
    }
  }

  /**
   * Sets the Painter for the title bar.
   */
  public void setTitleBarPainter(Painter painter)
  {
    _titleBar.setPainter(painter);
  }

  /**
   * Returns the Painter for the title bar.
   */
  public Painter getTitleBarPainter()
  {
    return _titleBar.getPainter();
  }

  /**
   * Sets the background color of the title bar.
   */
  public void setTitleBarBackground(Color color)
  {
    _titleBar.setTitleBackground(color);
  }

  /**
   * Returns the background color of the title bar.
   */
  public Color getTitleBarBackground()
  {
    return _titleBar.getBackground();
  }

  /**
   * Sets the foreground color of the title bar.
   */
  public void setTitleBarForeground(Color color)
  {
    _titleBar.setTitleForeground(color);
  }

  /**
   * Returns the foreground color of the title bar.
   */
  public Color getTitleBarForeground()
  {
    return _titleBar.getForeground();
  }

  /**
   * Determines whether the window is visible.
   */
  public boolean isVisible()
  {
    return getComponent().isVisible();
  }

  /**
   * Hides or shows the window.
   */
  public void setVisible(boolean vis)
  {
    getComponent().setVisible(vis);
  }

  /**
   * Determines whether the window is resizable.  This is true unless you call
   * setResizable(false).  This is used by BoundsTool to determine whether to
   * display the resize handles.
   */
  public boolean isResizable()
  {
    return _resizable;
  }

  /**
   * Determines whether the window is resizable.  This is used by BoundsTool to
   * determine whether to display the resize handles.
   */
  public void setResizable(boolean resizable)
  {
    if (_resizable != resizable)
    {
      _resizable = resizable;
      BoundsTool.setResizable(this, resizable);
    }
  }

  /**
   * Returns true if the close request is approved.
   */
  public boolean close()
  {
    // If some observer rejects the close, return false.
    // Basically, we consider it false if there is a veto, and
    // true otherwise.
    if (fireVetoableChange("closed", Boolean.FALSE, Boolean.TRUE))
    {
      return false;
    }

    // No closed state is recorded. Every unvetoed call fires the event again and returns true.
    firePropertyChange("closed", Boolean.FALSE, Boolean.TRUE);
    return true;
  }

  void __setItemSize(double w, double h)
  {
    // Before the container is added, the call only sets an initial size. The default-size flag is
    // restored so JLEContainer.addNotify can still compute a default size.
    boolean wasDefaultSize = _defaultSize;

    setItemSize(w, h);

    if (_added == false)
    {
      // reset the default size state, that was changed by setItemSize()
      _defaultSize = wasDefaultSize;
    }
  }

  public void setItemSize(double w, double h)
  {
    // A zero width or height leaves the size marked as defaulted.
    if ((w != 0) && (h != 0))
    {
      // setting a non-zero bounds gets rid of defaulted size
      _defaultSize = false;
    }

    // Next, we'll force the minimum to be true...
    Rectangle oldBounds = getItemBounds().getBounds();
    Dimension min = getComponent().getMinimumSize();
    // The minimum is applied first and the preferred size second, so if the preferred size is
    // below the minimum, the preferred size wins. A preferred dimension of 0 means no cap.
    if (w < min.width)
      w = min.width;
    if (h < min.height)
      h = min.height;

    // Force the maximum to the preferred size...
    Dimension max = getComponent().getPreferredSize();
    if (max.width > 0 && w > max.width)
      w = max.width;
    if (max.height > 0 && h > max.height)
      h = max.height;

    super.setItemSize(w, h);

    // Finally, send out this as a property change event...
    firePropertyChange("bounds", oldBounds, getItemBounds().getBounds());
  }

  public void setItemBounds(double x, double y, double w, double h)
  {
    // Same clamping and event rules as setItemSize, so a bounds change cannot exceed the preferred
    // size either.
    if ((w != 0) && (h != 0))
    {
      // setting a non-zero bounds gets rid of defaulted size
      _defaultSize = false;
    }

    // Next, we'll force the minimum to be true...
    Rectangle oldBounds = getItemBounds().getBounds();
    Dimension min = getComponent().getMinimumSize();
    if (w < min.width)
      w = min.width;
    if (h < min.height)
      h = min.height;

    // Force the maximum to the preferred size...
    Dimension max = getComponent().getPreferredSize();
    if (max.width > 0 && w > max.width)
      w = max.width;
    if (max.height > 0 && h > max.height)
      h = max.height;

    super.setItemBounds(x, y, w, h);

    // Finally, send out this as a property change event...
    firePropertyChange("bounds", oldBounds, getItemBounds().getBounds());
  }

  public void setItemLocation(double x, double y)
  {
    Rectangle oldBounds = getItemBounds().getBounds();

    super.setItemLocation(x, y);

    // Finally, send out this as a property change event...
    firePropertyChange("bounds", oldBounds, getItemBounds().getBounds());
  }

  public void setItemTransform(AffineTransform trans) throws TransformException
  {
    Rectangle oldBounds = getItemBounds().getBounds();

    super.setItemTransform(trans);

    // Finally, send out this as a property change event...
    firePropertyChange("bounds", oldBounds, getItemBounds().getBounds());
  }

  /**
   * Adds a property change listener.  Used to track changes to standard
   * node states.  The specific property names that are used include:
   * <p>
   * <b>"minimized:"</b> a node has been minimized/maximized.  The prior and new
   * values are Boolean.TRUE in the minimized state and Boolean.FALSE for the
   * maximized state.
   * <p>
   * <b>"closed:"</b> a node has been closed.  The values are irrelevant.
   * <p>
   * <b>"bounds:"</b> a node changes position or size on the canvas.
   * <p>
   * <b>"selected:"</b> a node's active state changes.  The prior and new 
   * values are Boolean.TRUE in the selected state and Boolean.FALSE for the
   * unselected state.
   */
  public void addPropertyChangeListener(PropertyChangeListener listener) 
  {
    // The support object is created lazily. Until a listener is added, firePropertyChange does
    // nothing.
    if (_support == null) 
    {
      _support = new PropertyChangeSupport(this);
    }

    _support.addPropertyChangeListener(listener);
  }

  /**
   * Removes the given listener for property changes.
   */
  public void removePropertyChangeListener(PropertyChangeListener listener) 
  {
    if (_support != null) 
    {
      _support.removePropertyChangeListener(listener);
    }
  }

  /**
   * Adds a listener for vetoable property changes.  The listener can veto
   * the "minimized" and "closed" changes by throwing a 
   * PropertyVetoException.
   */
  public void addVetoableChangeListener(VetoableChangeListener listener) 
  {
    if (_vetoSupport == null) 
    {
      _vetoSupport = new VetoableChangeSupport(this);
    }

    _vetoSupport.addVetoableChangeListener(listener);
  }

  /**
   * Removes the given listener for vetoable property changes.
   */
  public void removeVetoableChangeListener(VetoableChangeListener listener) 
  {
    if (_vetoSupport != null) 
    {
      _vetoSupport.removeVetoableChangeListener(listener);
    }
  }

  /** 
   * Returns true if the item is active.  This method mirrors isSelected().
   */
  public boolean isActive()
  {
    return isSelected();
  }

  /**
   * Creates the AccessibleContext for this window.
   */
  protected AccessibleContext createAccessibleContext()
  {
    return new AccessibleJLEWindow(this);
  }

  protected void firePropertyChange(String name, Object oldValue, 
                                    Object newValue)
  {
    if (_support != null)
    {
      _support.firePropertyChange(name, oldValue, newValue);
    }
  }

  /**
   * Fires a vetoable change and returns true if it was vetoed.
   */
  protected boolean fireVetoableChange(String name, Object oldValue, 
                                       Object newValue)
  {
    boolean vetoed = false;

    try
    {
      // With no vetoable listener registered, nothing can veto, so the result is false.
      if (_vetoSupport != null)
      {
        _vetoSupport.fireVetoableChange(name, oldValue, newValue);
      }
    }
    catch (PropertyVetoException e)
    {
      vetoed = true;
    }

    return vetoed;
  }

  Rectangle __getTitleBarBounds()
  {
    return _titleBar.getBounds();
  }

  Component __getTitleBar()
  {
    return _titleBar;
  }

  Component __getMinimizedComponent()
  {
    return _minimizedComponent;
  }

  /**
   * Returns the location of the content relative to the window component.
   */
  Point __getContentLocation()
  {
    int x = 0;
    int y = 0;

    // Sums the offsets of each ancestor up to the window component. Null content gives (0, 0).
    // Content outside the window component sums up to the root.
    for (Component c = getContent(); 
         (c != null) && (c != getComponent()); 
         c = c.getParent())
    {
      Point loc = c.getLocation();
      x += loc.x;
      y += loc.y;
    }

    return new Point(x, y);
  }

  /**
   * Returns the combined insets of the window border and the content border;
   * top and bottom come from the window border only.
   */
  Insets __getBorderInsets()
  {
    Component comp = getComponent();
    Border outer = ((JComponent)comp).getBorder();
    Insets outerInsets = (outer == null) ? new Insets(0, 0, 0, 0)
                                         : outer.getBorderInsets(comp);

    Border inner = _middle.getBorder();
    Insets innerInsets = (inner == null) ? new Insets(0, 0, 0, 0)
                                         : inner.getBorderInsets(_middle);

    // Left and right add up because _middle's border lies inside the outer border horizontally. A
    // null border counts as zero insets.
    return new Insets(outerInsets.top, 
                      outerInsets.left + innerInsets.left,
                      outerInsets.bottom, 
                      outerInsets.right + innerInsets.right);
  }
  
  ////
  //// PRIVATE CLASSES
  ////
  
  private static class BP extends AbstractBorderPainter
  {
    private ImmInsets _INSETS;
    
    private final JLEWindow window;

    private BP(JLEWindow ndC)
    {
      window = ndC;
      // Top 5, left, bottom and right 3. paintBorder draws within these.
      _INSETS = new ImmInsets(5, 3, 3, 3);
    }    

    protected ImmInsets getOwnInsets(PaintContext context)
    {
      return _INSETS;
    }

    protected void paintBorder(PaintContext context, Graphics g, 
                               int x, int y, int w, int h)
    {
      int x2 = x + w + 1;
      int y2 = y + h + 1;

      UIDefaults defaults = UIManager.getDefaults();

      // Selected windows use the WINDOW colour, which matches _middle's background. Others use
      // CONTROL.
      if (window.isSelected())
              g.setColor(defaults.getColor(oracle.bali.ewt.LookAndFeel.WINDOW));
            else
              g.setColor(defaults.getColor(oracle.bali.ewt.LookAndFeel
          .CONTROL));
      
      g.drawLine(x, y+1, x2, y+1);
      g.drawLine(x, y+2, x2, y+2);
      g.drawLine(x+2, y+3, x+2, y+3);
      g.drawLine(x+3, y+3, x+3, y+3);
      g.drawLine(x+2, y+4, x+2, y+4);

      g.drawLine(x, y+3, x, y2);
      g.drawLine(x+1, y+3, x+1, y2);

      g.drawLine(x2-2, y+3, x2-2, y2);
      g.drawLine(x2-3, y+3, x2-3, y2);
      g.drawLine(x2-4, y+3, x2-4, y+3);
      g.drawLine(x2-5, y+3, x2-5, y+3);
      g.drawLine(x2-4, y+4, x2-4, y+4);
          
      g.drawLine(x, y2-2, x2, y2-2);
      g.drawLine(x, y2-3, x2, y2-3);
      g.drawLine(x+2, y2-4, x+2, y2-4);
      g.drawLine(x+3, y2-4, x+3, y2-4);
      g.drawLine(x+2, y2-5, x+2, y2-5);
      g.drawLine(x2-4, y2-4, x2-4, y2-4);
      g.drawLine(x2-5, y2-4, x2-5, y2-4);
      g.drawLine(x2-4, y2-5, x2-4, y2-5);

      g.setColor(Color.black);
                
      // top
      g.drawLine(x, y, x2, y);
      // The coordinates move inward to draw the inner black outline with cut corners.
      x += 2;
      x2 -= 4;
      y += 3;
      y2 -= 4;
      g.drawLine(x+2, y, x2-2, y);
      g.drawLine(x+1, y+1, x+1, y+1);
      g.drawLine(x2-1, y+1, x2-1, y+1);

      // sides
      g.drawLine(x, y+2, x, y2-2);
      g.drawLine(x2, y+2, x2, y2-2);

      // bottom
      g.drawLine(x+1, y2-1, x+1, y2-1);
      g.drawLine(x2-1, y2-1, x2-1, y2-1);
      g.drawLine(x+2, y2, x2-2, y2);
    }

    protected boolean isBorderTransparent(PaintContext context)
    {
      return false;
    }
  }
  
  private static class MinComp extends PainterComponent
  {
    private final JLEWindow window;

    public MinComp(JLEWindow wnd)
    {
      window = wnd;
      
      setPainter(new PainterJoiner(new ImageSetPainter(), new MinTextPainter(wnd), 5));
      enableEvents(AWTEvent.MOUSE_EVENT_MASK);
    }

    public void setToolTipText(String text)
    {
      // setToolTipText() automatically registers this component to ToolTipManager.
      // but we only want the window's to be managed by ToolTipManager.  so 
      // unregister the minimized component here
      super.setToolTipText(text);
      // Unregistering keeps the text but leaves ToolTipManager handling only the window's own
      // tooltip.
      ToolTipManager.sharedInstance().unregisterComponent(this);
    }

    public void doLayout()
    {
      super.doLayout();

      // Titles longer than 10 characters are truncated by MinTextPainter, so the full title
      // becomes the tooltip. Only a defaulted tooltip is replaced.
      if (window._titleBar.isToolTipDefaulted())
      {
        // long titles are truncated, so show them as tooltip
        if ((window.getTitle() != null) && (window.getTitle().length() > 10))
        {
          setToolTipText(window.getTitle());
        }
      }
    }

    public Object getPaintData(Object key)
    {
      // These keys give the ImageSetPainter and the text painter the window's current image set
      // and title.
      if (PaintContext.IMAGESET_KEY.equals(key))
        return window.getMinimizedImageSet();
      if (PaintContext.LABEL_KEY.equals(key))
        return window.getTitle();
      return super.getPaintData(key);    
    }
    
    public int getPaintState()
    {
      int state = super.getPaintState();
      
      // The 0x20 bit is added to the state only while the window is selected.
      if (window.isSelected())
        state |= 0x20;
      
      return state;
    }
    
    protected void processMouseEvent(MouseEvent ev)
    {
      super.processMouseEvent(ev);
      
      if (isEnabled() && ev.getID() == MouseEvent.MOUSE_CLICKED)
      {
        // Any even click count, such as 2 or 4, restores the window, and only while the component
        // is enabled.
        if ((ev.getClickCount() % 2) == 0)
        {
          window.setMinimized(false);
        }
      }
    }
  }
  
  private static class MinTextPainter extends TruncatingTextPainter
  {
    private final JLEWindow window;

    private MinTextPainter(JLEWindow wnd)
    {
      window = wnd;
    }

    public Dimension getPreferredSize(PaintContext pContext)
    {
      String label = getStringData(pContext);
      
      Dimension result = super.getPreferredSize(pContext);
      
      int trunc = 10;
      // Truncation is applied only when the label is longer than 10 plus the ellipsis length. With
      // a 3-character ellipsis, that means 14 or more characters. The width becomes the first 10
      // characters plus the ellipsis.
      if (label != null && 
          label.length() > trunc + getEllipsis(pContext).length())
      {
        Font font = pContext.getPaintFont();
        
        // Without a paint font, the untruncated preferred size is kept. The height is never
        // changed.
        if (font != null)
        {
          FontMetrics fms = pContext.getFontMetrics(font);
          
          result.width = fms.stringWidth(label.substring(0, trunc)) + 
            fms.stringWidth(getEllipsis(pContext));
        }
      }
      
      return result;
    }
  }
  
  private static class JLEContainer extends JPanel
  {
    private final JLEWindow window;

    private JLEContainer(JLEWindow wnd)
    {
      window = wnd;
    }

    public void addNotify()
    {
      super.addNotify();

      window._added = true;
      // _added is set first, so later __setItemSize calls no longer preserve the default flag. The
      // default size is computed only once.
      if (window._defaultSize)
      {
        // guess the size on the screen
        // the height is what the window component wants
        // the width is bounded so we don't get huge windows
        Dimension compSize = window.getComponent().getPreferredSize();
        Dimension conSize = getPreferredSize();
        // The width is capped at one and a half times this panel's preferred width. Example:
        // component 600 and panel 200 give min(600, 300) = 300.
        int width = Math.min(compSize.width, conSize.width + conSize.width / 2);
        window.setItemSize(width, compSize.height);

        window._defaultSize = false;
      }
    }
  }

  ////
  //// PRIVATE DATA
  ////
  private boolean            _selected;
  private boolean            _minimized;
  private boolean            _resizable;
  private TitleBar           _titleBar;
  private Component          _content;
  private JLEContainer       _middle;
  private PropertyChangeSupport _support;
  private VetoableChangeSupport _vetoSupport;
  private ImageSet           _minimizedSet;
  private Rectangle2D        _savedBounds;
  private Border             _border;
  private MinComp            _minimizedComponent;
  private boolean            _defaultSize = true;
  private boolean            _added = false;

  
  /**
   * A minimized node is never resizable, whatever _resizable says. Restoring reapplies the stored
   * setting.
   */
  private void _updateBoundsTool(boolean minimized)
  {
      // minimized nodes are not resizable
    if (minimized)
    {
      BoundsTool.setResizable(this, false);
    }
    else
    {
      BoundsTool.setResizable(this, _resizable);
    }
    
    // let the bounds tool update its control points
    JLECanvas canvas = getCanvas();

    if (canvas != null)
    {
      LayoutTool tool = canvas.getTool();
  
      // Control points are refreshed only when the canvas tool is a NodeTool. With no canvas or
      // another tool, only the resizable flag changes.
      if (tool instanceof NodeTool)
      {
        NodeTool nodeTool = (NodeTool) tool;
  
        // Lets the bounds tool redraw its handles for the new resizable state.
        nodeTool.getBoundsTool().updateControlPoints(this);
      }
    }
  }

  private void _invalidateAndRepaint()
  {
    Component c = getComponent();
    c.invalidate();
    c.repaint();
  }  
}
