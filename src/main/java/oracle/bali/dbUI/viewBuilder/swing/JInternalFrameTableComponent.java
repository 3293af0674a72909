package oracle.bali.dbUI.viewBuilder.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.SwingUtilities;

import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.db.DynamicTable;
import oracle.bali.dbUI.db.Table;
import oracle.bali.dbUI.db.event.DynamicTableAdapter;
import oracle.bali.dbUI.db.event.DynamicTableEvent;
import oracle.bali.dbUI.tableComponent.TableComponent;
import oracle.bali.dbUI.viewBuilder.ColumnLinkPort;
import oracle.bali.dbUI.viewBuilder.TableViewBuilderComponent;
import oracle.bali.dbUI.viewBuilder.ViewBuilderLinkPort;
import oracle.bali.ewt.scrolling.ScrollableComponent;
import oracle.bali.ewt.util.FocusUtils;

/**
 * This is an internal frame with a table component in it.
 */
public class JInternalFrameTableComponent
  extends JInternalFrame
  implements TableViewBuilderComponent
{
  /**
   * Default constructor.
   */
  public JInternalFrameTableComponent()
  {
    super();

    setMaximizable(false);
    setIconifiable(true);
    setClosable(true);
    setResizable(true);
  }

  /**
   * Get the number of link ports.
   *
   * @return  the number of link ports
   */
  public int getLinkPortCount()
  {
    TableComponent table = getTableComponent();
    // The port count is the grid's row count, or zero while the frame holds no table component.
    return (table == null)
           ? 0
           : table.getSpreadTable().getGrid().getRowCount();
  }

  /**
   * Get the specified link port.
   *
   * @param index  which port to return
   *
   * @return  the specified link port;  <CODE>null</CODE> if
   *          <CODE>index</CODE> is invalid
   */
  public ViewBuilderLinkPort getLinkPort(int index)
  {
    int portCount = getLinkPortCount();
    if (index < 0 || index >= portCount)
    {
      return null;
    }
    else
    {
      // The array is built on first use, sized to the count at that moment. It is dropped whenever
      // columns or the table change, so a rebuild picks up the new count.
      if (_ports == null)
      {
        _ports = new ColumnLinkPort[portCount];
      }
      // Each port is created on first request and cached until the ports are cleared.
      if (_ports[index] == null)
      {
        TableComponent table = getTableComponent();
        _ports[index] = new ColumnLinkPort(this,
                                           table,
                                           table.getColumn(index));
      }
      return _ports[index];
    }
  }

  /**
   * Get the link port at the specified point.  Note that the coordinates
   * are relative to <B>this</B>;  this is unlike other points that are
   * relative to the grid.
   *
   * @param x   the x coordinate of the point (relative to <B>this</B>)
   * @param y   the y coordinate of the point (relative to <B>this</B>)
   *
   * @return  the link port (or <CODE>null</CODE> if there is none)
   */
  public ViewBuilderLinkPort getLinkPortAt(int x, int y)
  {
    // An iconified frame shows no grid, so no point can hit a port.
    if (isIcon())
      return null;

    // First, convert (x,y) to be relative to grid, as opposed to "this"
    TableComponent table = getTableComponent();
    ScrollableComponent grid = table.getSpreadTable().getGrid();
    // Convert to the grid's coordinates, then add the canvas origin to reach scrolled-canvas
    // space. For example, grid point (10,5) with origin (0,40) gives (10,45).
    Point converted = SwingUtilities.convertPoint(this, x, y, grid);

    Point origin = grid.getCanvasOrigin();
    converted.x += origin.x;
    converted.y += origin.y;

    // Points outside the grid's inner area return null without scanning the ports.
    if (converted.x < 0 ||
        converted.x > grid.getInnerWidth() ||
        converted.y < 0 ||
        converted.y > grid.getInnerHeight())
    {
      return null;
    }

    // Now try getting a port
    ViewBuilderLinkPort port = null;

    int portCount = getLinkPortCount();
    for (int i = 0; i < portCount; i++)
    {
      port = getLinkPort(i);
      // Port bounds are tested against the original x,y, which are relative to this.
      if (port.getBounds().contains(x, y))
        break;
      // Reset so that the result is null when no port matches.
      port = null;
    }

    return port;
  }

  /**
   * Get the link port (if any) that corresponds to the specified column.
   *
   * @param column  the target column
   *
   * @return  the link port (<CODE>null</CODE> if no port corresponds)
   */
  public ColumnLinkPort getColumnLinkPort(Column column)
  {
    TableComponent table = getTableComponent();
    if (table == null)
      return null;

    int index = table.getColumnIndex(column);
    // An index of -1 means the column is not in this table.
    return (index == -1)
           ? null
           : (ColumnLinkPort) getLinkPort(index);
  }

  /**
   * Get the bounds of this component.
   *
   * @return  the component bounds
   */
  public Rectangle getComponentBounds()
  {
    // While iconified, the desktop icon is what is shown, so its bounds are reported.
    if (isIcon())
      return desktopIcon.getBounds();
    else
      return getBounds();
  }

  /**
   * Set the bounds of this component.
   *
   * @param bounds  the new bounds for this component
   */
  public void setComponentBounds(Rectangle bounds)
  {
    setBounds(bounds);
  }

  /**
   * Get the table component in <B>this</B>.
   *
   * @return  the component
   */
  public TableComponent getTableComponent()
  {
    Container content = getContentPane();
    // The table component must be the content pane's first child; the cast fails otherwise.
    if (content == null || content.getComponentCount() == 0)
      return null;
    else
      return (TableComponent) content.getComponent(0);
  }

  /**
   * Close <B>this</B>.
   *
   * @return  <CODE>true</CODE> if closed;  <CODE>false</CODE>
   *          if closure was vetoed
   */
  public boolean close()
  {
    try
    {
      setClosed(true);
      return true;
    }
    catch (PropertyVetoException e)
    {
      return false;
    }
  }

  public java.awt.Point getTableComponentLocation()
  {
    // Sum the locations up the parent chain, stopping before this frame's own location. For
    // example, content pane (0,20) inside a parent at (4,4) gives (4,24).
    Point p = new Point(0, 0);

    Component tableComponent = getContentPane();
    while (tableComponent != null)
    {
      Point loc = tableComponent.getLocation();
      p.x += loc.x;
      p.y += loc.y;
      tableComponent = tableComponent.getParent();
      if (tableComponent == this)
        break;
    }
    return p;
  }

  /**
   * Set the table component for <B>this</B>.
   *
   * @param table  the table component
   */
  public void setTableComponent(TableComponent table)
  {
    TableComponent original = getTableComponent();
    // Setting the same table does nothing, so listeners are not removed and added again.
    if (table == original)
      return;

    if (original != null)
    {
      getContentPane().remove(original);
    }
    // Cached ports refer to the old table and are cleaned up before the new one is attached.
    _clearPorts();

    if (original != null)
    {
      original.removePropertyChangeListener(_listener);

      // The focus listeners feed getFocusOwner. They are removed under the same condition they
      // were added.
      if (FocusUtils.areNewFocusAPIsAvailable())
      {
        original.getSpreadTable().getColumnHeader().removeFocusListener(_listener);
        original.getSpreadTable().getGrid().removeFocusListener(_listener);
      }

      Table tab = original.getTable();
      // Only a DynamicTable reports added and removed columns.
      if (tab instanceof DynamicTable)
      {
        DynamicTable dyn = (DynamicTable) tab;
        dyn.removeTableListener(_listener);
      }
    }

    if (table != null)
    {
      table.addPropertyChangeListener(_listener);

      if (FocusUtils.areNewFocusAPIsAvailable())
      {
        table.getSpreadTable().getColumnHeader().addFocusListener(_listener);
        table.getSpreadTable().getGrid().addFocusListener(_listener);
      }

      Table tab = table.getTable();
      if (tab instanceof DynamicTable)
      {
        DynamicTable dyn = (DynamicTable) tab;
        dyn.addTableListener(_listener);
      }

      // Added last, so getTableComponent finds it as child 0.
      getContentPane().add(table);
    }
  }

  /**
   * Set the image to be used (i.e., as the frame's title bar icon).
   */
  public void setImage(java.awt.Image img)
  {
    setFrameIcon(img == null ? null : new ImageIcon(img));
  }

  /**
   * Get the image used (see {@link #setImage}).
   */
  public java.awt.Image getImage()
  {
    Icon icon = getFrameIcon();
    return (icon instanceof ImageIcon)
           ? ((ImageIcon) icon).getImage()
           : null;
  }

  /**
   * Resize <B>this</B>.
   */
  public void reshape(int x, int y, int w, int h)
  {
    Rectangle old = getBounds();
    super.reshape(x,y,w,h);
    // Component.setBounds routes through reshape, so setComponentBounds also fires "bounds".
    firePropertyChange("bounds", old, getBounds());
  }

  /**
   * Get the preferred size for <B>this</B>.
   *
   * @return  the preferred size
   */
  public Dimension getPreferredSize()
  {
    // Pin the root pane's preferred size while computing ours;
    // only done for JDK1.3
    JComponent comp = getRootPane();

    // A copy of the root pane's preferred size is pinned, then cleared back to null afterwards.
    if (_sJDK1_3)
      comp.setPreferredSize(new Dimension(comp.getPreferredSize()));

    Dimension dim = super.getPreferredSize();

    if (_sJDK1_3)
      comp.setPreferredSize(null);

    JComponent menuBar = getMenuBar();
    if (menuBar != null)
    {
      Dimension menuSize = menuBar.getPreferredSize();
      // For example, 200x100 with a 250x20 menu bar gives 250x122.
      dim.width = Math.max(dim.width,
                           menuSize.width);
      // add 2 for the etched border
      dim.height += menuSize.height + 2;
    }

    return dim;
  }

  /**
   * Get the maximum size for <B>this</B>.
   */
  public Dimension getMaximumSize()
  {
    // The maximum equals the preferred size, so layouts never grow the frame past it.
    return getPreferredSize();
  }

  public void setIcon(boolean flag)
    throws java.beans.PropertyVetoException
  {
    super.setIcon(flag);

    // Iconifying moves what the ports cover, so every cached port is invalidated.
    int ports = (_ports == null)
                ? 0
                : _ports.length;
    for (int i = 0; i < ports; i++)
    {
      if (_ports[i] != null)
        _ports[i].invalidate();
    }
  }

  public boolean isComponentSelected()
  {
    return isSelected();
  }

  public void setComponentSelected(boolean b)
  {
    // A veto is ignored and the selection stays as it was.
    try
    { setSelected(b); }
    catch (PropertyVetoException e)
    { }
  }

  public void setSelected(boolean b)
    throws PropertyVetoException
  {
    boolean orig = isSelected();
    super.setSelected(b);
    // This fires only if the superclass did not veto, and it carries the resulting state.
    firePropertyChange("componentSelected", orig, isSelected());
  }

  public Component getFocusOwner()
  {
    // Returns the header or grid that last gained focus; null until one has.
    if (FocusUtils.areNewFocusAPIsAvailable())
      return _lastFocused;
    else
      return super.getFocusOwner();
  }

  private void _clearPorts()
  {
    int portCount = (_ports == null)
                    ? 0
                    : _ports.length;
    for (int i = 0; i < portCount; i++)
    {
      if (_ports[i] != null)
        _ports[i].cleanup();
    }
    _ports = null;
  }

  private void _reorderPorts()
  {
    if (_ports == null)
      return;

    TableComponent table = getTableComponent();
    Vector portVec = new Vector();
    // Slots for ports not yet created stay null.
    portVec.setSize(getLinkPortCount());

    for (int i = 0; i < _ports.length; i++)
    {
      if (_ports[i] != null)
      {
        // For example, a cached port whose column moved to index 2 is stored in slot 2.
        int index = table.getColumnIndex(_ports[i].getColumn());
        portVec.setElementAt(_ports[i], index);
      }
    }

    for (int i = 0; i < portVec.size(); i++)
    {
      _ports[i] = (ColumnLinkPort) portVec.get(i);
    }
  }

  private ColumnLinkPort  []  _ports;
  private Listener            _listener   = new Listener();

  private class Listener
    extends DynamicTableAdapter
    implements PropertyChangeListener, FocusListener
  {
    public void propertyChange(PropertyChangeEvent evt)
    {
      String prop = evt.getPropertyName();

      // A new underlying table moves the table listener across and drops all ports.
      if ("table".equals(prop))
      {
        Table old = (Table) evt.getOldValue();
        if (old instanceof DynamicTable)
        {
          DynamicTable dyn = (DynamicTable) old;
          dyn.removeTableListener(this);
        }
        _clearPorts();

        Table now = (Table) evt.getNewValue();
        if (now instanceof DynamicTable)
        {
          DynamicTable dyn = (DynamicTable) now;
          dyn.addTableListener(this);
        }
      }
      else if ("columnLocation".equals(prop))
        _reorderPorts();
    }

    // -- DynamicTableListener interface --

    public void columnAdded(DynamicTableEvent evt)
    {
      // The column count changed, so the cached ports no longer line up.
      _clearPorts();
    }

    public void columnRemoved(DynamicTableEvent evt)
    {
      _clearPorts();
    }

    // -- FocusListener interface --

    public void focusGained(FocusEvent e)
    {
      _lastFocused = (Component) e.getSource();
    }

    public void focusLost(FocusEvent e)
    { }
  }

  private Component       _lastFocused;

  private static final boolean _sJDK1_3;

  static
  {
    String version = System.getProperty("java.version");
    // Evaluated once at class load. A null version counts as not 1.3; "1.3.1" matches, "1.4.0"
    // does not.
    _sJDK1_3 = (version == null)
               ? false
               : version.startsWith("1.3");
  }
}
