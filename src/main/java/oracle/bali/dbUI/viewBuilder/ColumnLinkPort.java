package oracle.bali.dbUI.viewBuilder;

import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.tableComponent.TableComponent;

/**
 * A link point for a database column.
 */
public class ColumnLinkPort
    implements ViewBuilderLinkPort
{
    /**
     * Registers one shared listener on both the table and the builder component, so both must be
     * passed in; cleanup() removes it from the same two sources.
     */
    public ColumnLinkPort(
        TableViewBuilderComponent component,
        TableComponent tableComponent,
        Column c)
    {
        if ((component == null) || (tableComponent == null) || (c == null))
            throw new IllegalArgumentException();

        // The listener is created before either registration, so both sources get the same
        // instance and cleanup() can remove it from each.
        _listener = new Updater();

        // listen to scrolling info, and respond when columns move
        _tableComponent = tableComponent;
        _tableComponent.addPropertyChangeListener(_listener);

        _component = component;
        _component.addPropertyChangeListener(_listener);

        _column = c;
    }

    
    // public contract on ViewBuilderLinkPort
    // -----------------------------------------------------------------
    public ViewBuilderComponent getViewBuilderComponent()
    {
        return _component;
    }

    
    // public contract for additional accessors on this link port
    // -----------------------------------------------------------------

    /**
     * Get the Column, or database resource associated with this ColumnLinkPort.
     */
    public Column getColumn()
    {
        return _column;
    }

    /**
     * Get the TableComponent that represents Column in the UI.
     */
    public TableComponent getTableComponent()
    {
        return _tableComponent;
    }
    
    /**
     * Turn on/off highlighting of underlying component.
     */
    public void setHighlighted(boolean setting)
    {
        getTableComponent().setColumnHighlighted(getColumn(), setting);
    }
    
    
    // implement ViewBuilderLinkPort
    // -----------------------------------------------------------------
    public Rectangle getBounds()
    {
        // Bounds are computed on first use. A zero width or height counts as not yet calculated,
        // so a port that really measures zero is recomputed on every call.
        if ((_width == 0) || (_height == 0))
            _calculateBounds();

        // Returns a new Rectangle each time, so callers cannot change the stored bounds.
        return new Rectangle(_x, _y, _width, _height);
    }
    
    
    // -----------------------------------------------------------------
    // implement ViewBuilderLinkPort, bounds helper methods
    // -----------------------------------------------------------------
    
    
    
    /**
     * Sets the bounds of this port, firing a "bounds" property change
     * if they differ from the current ones.
     */
    public void setBounds(int x, int y, int w, int h)
    {
        // Fires only on a real change, so recalculating with the same layout does not notify
        // listeners.
        if ((_x!=x) || (_y!=y) || (_width!=w) || (_height!=h))
        {
            Rectangle before = new Rectangle(_x, _y, _width, _height);
            _x=x; _y=y; _width=w; _height=h;
            Rectangle after = new Rectangle(_x, _y, _width, _height);
            firePropertyChange("bounds", before, after);
        }
    }

    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        // Support is created only when the first listener arrives. Until then, firePropertyChange
        // does nothing.
        if (_support==null)
            _support = new PropertyChangeSupport(this);

        _support.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener
            listener)
    {
        if (_support!=null)
            _support.removePropertyChangeListener(listener);            
    }      
    
    /**
     * Detaches from both event sources before dropping the references. The port must not be used
     * after this.
     */
    public void cleanup()
    {
        // stop listening to scrolling info and column moves
        _tableComponent.removePropertyChangeListener(_listener);
        // stop listening to events from our component, eg, new bounds
        // after a re-layout
        _component.removePropertyChangeListener(_listener);            
        
        _listener = null;
        _component = null;
        _tableComponent = null;
        _column = null;
    }
    
    
    public void invalidate()
    {
        _calculateBounds();
    }
    
    // -----------------------------------------------------------------
    // helper methods
    // ----------------------------------------------------------------- 

    /**
     * Get our parent component.
     */
    public TableViewBuilderComponent getTableViewBuilderComponent()
    {
        return _component;
    }
    
    /**
     * Fire property changes for listeners
     */
    protected void firePropertyChange(String name, Object oldValue,
        Object newValue)
    {
        if (_support!=null)
            _support.firePropertyChange(name, oldValue, newValue);
    }
    
    /**
     * Do the grungy work of figuring out actual bounds for this.
     */
    private void _calculateBounds()
    {        
        // -----------------------------------------------------------------
        // bounds:
        // -----------------------------------------------------------------            
        // get bounds for ViewBuilderComponent to set up Y and height
        Rectangle vbcRectangle = getViewBuilderComponent().getComponentBounds();

        // If the table is not showing, the port stays at the top of the component.
        int y = 0;
        

        // only compute the column location while the table is showing
        if (getTableComponent().isShowing())
        {
            // add Y location of column to Y location of table
            // to get absolute Y location to add offset to
            y = getTableComponent().getColumnLocation(getColumn())
             + getTableViewBuilderComponent().getTableComponentLocation().y;
        }

        
        // The port is one default row high and spans the full component width.
        int h = getTableComponent().getSpreadTable().getDefaultRowHeight();
        // keep the port within the component's height
        if ((y+h) > vbcRectangle.height)
            y = vbcRectangle.height - h;

        
        setBounds(0,
                    y,
                    vbcRectangle.width,
                    h);  
    }

    /**
     * Handles events from both the table and the builder component by property name, not by
     * source. Either name from either source triggers a recalculation.
     */
    private class Updater implements PropertyChangeListener
    {
        public void propertyChange(PropertyChangeEvent event)
        {
            String propertyName = event.getPropertyName();

            if ("columnLocation".equals(propertyName))
            {
                _calculateBounds();
            }
            else if ("bounds".equals(propertyName))
            {
                _calculateBounds();
            }
        }
    }
    
    private PropertyChangeSupport _support;
    private int _x, _y, _width, _height;
    
    private TableComponent _tableComponent;
    private Column _column;
    private TableViewBuilderComponent _component;
    private PropertyChangeListener _listener;
}
