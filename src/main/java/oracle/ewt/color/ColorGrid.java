package oracle.ewt.color;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;

import oracle.bali.share.util.IntegerUtils;
import oracle.ewt.LookAndFeel;
import oracle.ewt.UIDefaults;
import oracle.ewt.dataSource.ArrayTwoDDataSource;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.graphics.Appearance;
import oracle.ewt.grid.AbstractAppearanceManager;
import oracle.ewt.grid.AccessibleGrid;
import oracle.ewt.grid.Cell;
import oracle.ewt.grid.CellInputHandler;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.grid.GridFocusListener;
import oracle.ewt.grid.GridToolTipClient;
import oracle.ewt.grid.StandardNavigator;
import oracle.ewt.painter.AbstractBorderPainter;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.NullPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.plaf.ComponentUI;
import oracle.ewt.util.ImmInsets;
import oracle.ewt.util.LocaleUtils;

/**
 * <code>ColorGrid</code> is an EWT component that renders a grid of cells
 * containing colors. Colors are displayed using a <code>TwoDDataSource</code>
 * of <code>Color</code> instances.
 * <p>
 * When a color is selected from the grid, it is indicated to the user by
 * drawing a special <i>selected cell</i> around the color in the grid.
 * <p>
 * This component is a special type of <code>Grid</code> that has a number of
 * the features disabled. These features are:  Grid Navigation, Grid Selection,
 * multiple line visual indicators.
 * <p>
 * Values for the <code>selectedColor</code> property will be one of the
 * colors in the <code>TwoDDataSource</code> that backs this grid. Selecting
 * a color from the grid generates a <code>PROPERTY_SELECTED_COLOR</code> event.
 *
 * @see oracle.ewt.dataSource.TwoDDataSource
 */

public class ColorGrid extends Grid
{
    /**
     * <code>PROPERTY_SELECTED_COLOR</code> is used for the name of the
     * property that is fired when the <code>selectedColor/code> property is
     * modified.
     */
    public static final String PROPERTY_SELECTED_COLOR = "selectedColor";

    /**
     * Construct a <code>ColorGrid</code> using the default color palette
     * and a selected color of <code>null</code>.
     *
     * @see ColorGrid#getDefaultColorPalette
     */
    public ColorGrid()
    {
        this(null, null);
    }

    /**
     * Construct a <code>ColorGrid</code> using the given color palette and the
     * given selected color.
     *
     * @param dataSource <code>TwoDDataSource</code> of <code>Color</code>
     *                   instances representing the color palette to display.
     * @param selColor <code>Color</code> to be initially on display as the
     *                 selected color.
     * @exception ClassCastException if the given color palette is not
     *            <code>null</code> but does not contain <code>Color</code>
     *            instances.
     * @exception IllegalArgumentException if none of the colors in the
     *            palette match <code>selColor</code>.
     */
    public ColorGrid(TwoDDataSource dataSource,
                     Color          selColor)
    {
        // Initialize defaults
        Listener listener = new Listener();
        setDefaultInputHandler(listener);
        addFocusListener(listener);
        setDefaultRowHeight( _ROW_HEIGHT );
        setDefaultColumnWidth( _COLUMN_WIDTH );
        setDefaultPainter(NullPainter.getPainter());
        setAppearanceManager(new ColorAppearanceManager());
        setHorizontalSeparatorsVisible(false);
        setVerticalSeparatorsVisible(false);
        // No grid selection model; the selected cell is tracked in _selectedColumn and
        // _selectedRow instead.
        setGridSelection(null);
        setGridKeyNavigator(new Navigate());
        setOverlayBorderVisible(false);
        setBorder(null);
        setDrawFocusCellHighlite(false);

        // These are set before the palette and color because _setSelectedColor and setArmedCell
        // read them. Left at 0, they would make cell (0, 0) look like a previous selection and
        // armed cell.
        _selectedRow = -1;
        _selectedColumn = -1;
        _armedRow = -1;
        _armedColumn = -1;

        // data source and color
        setColorPalette(dataSource);
        // The palette must already be installed, since the search runs over the current data
        // source. _propertyChangeSupport is still null here, so no event is sent.
        setSelectedColor(selColor);

        // Derive a nice background color
        setBackground(getUIDefaults().getColor(LookAndFeel.CONTROL));
        setToolTipValue(new Tooltip());
    }

    /**
     * Change the colors displayed in the menu to the colors in the
     * specified palette.  The specified palette must be a
     * <code>TwoDDataSource</code> in which each element is a <code>Color</code>
     *
     * @param colorPalette <code>TwoDDataSource</the> of <code>Color</code>
     *                     instances representing the new palette to display.
     *                     The default values will be used if
     *                     <code>colorPalette</code> is <code>null</code>
     */
    public void setColorPalette(TwoDDataSource colorPalette)
    {
        if (colorPalette == null)
        {
            colorPalette = getDefaultColorPalette();
        }

        // Compared by identity, so passing the current palette again does nothing. null always
        // installs a fresh default palette, because each getDefaultColorPalette call builds a new
        // one. The selected indices are kept, so getSelectedColor then reads whatever sits at that
        // cell in the new palette.
        if (getDataSource() != colorPalette)
        {
            setDataSource(colorPalette);

            // Asks for room for every cell. The default palette of 16 columns by 14 rows at 16
            // pixels per cell wants 256 by 224 pixels of cells.
            setPreferredRowsOnScreen(getRowCount());

            setPreferredColumnsOnScreen(getColumnCount());

            invalidate();

            repaint();
        }
    }


    /**
     * Returns the value of the <code>colorPalette</code> attribute.
     *
     * @return a <code>TwoDDataSource</code> value
     */
    public TwoDDataSource getColorPalette()
    {
        return getDataSource();
    }

    /**
     * Change the color that is currently selected in this <code>ColorGrid</code>.
     * This color <em>must</em> exist in the current palette and affected the
     * drawing of the selected cell.  Additionally, you <em>may</em> always
     * specify <code>null</code> as the selected color, however,
     * <code>getSelectedColor</code> will then return <code>null</code> until
     * the user selects a color
     * <p>
     * In order to register when a user actually selects a color, register a
     * <code>PropertyChangeListener</code> listener for the <i>selectedColor</i>
     * property.
     *
     *
     * @param color <code>Color</code> to set as the selected&nbsp;color
     * @exception IllegalArgumentException if none of the colors it contains
     *            match the color
     */
    public void setSelectedColor(Color color)
    {
        boolean found = false;
        int selectedColumn = -1;
        int selectedRow = -1;

        // null clears the selection through _setSelectedColor(-1, -1), which fires an event if a
        // color was selected.
        if (color == null) // forget about finding it
        {
            found = true;
        }
        else               // look thoroughly
        {
            int columnCount = getColumnCount();

            // The search is column-major, so the last match has the highest column. In the default
            // palette, white selects column 15, row 13.
            for (int column = 0; column < columnCount; column++)
            {
                int rowCount = getRowCount();

                for (int row = 0; row < rowCount; row++)
                {
                    if (color.equals(_getColor(column, row)))
                    {
                        selectedColumn = column;
                        selectedRow = row;
                        found = true;

                        // No break: the palette holds duplicate colors,
                        // like white, and the last match wins.
                    }
                }
            }
        }

        if (found)
        {
            _setSelectedColor(selectedColumn, selectedRow);
        }
        else
        {
            // Thrown before any state changes, so the previous selection stays.
            throw new IllegalArgumentException("Color not found " + color);
        }
    }

    /**
     * Get the <code>Color</code> instance that is currently selected in this
     * <code>ColorGrid</code>.
     * <p>
     * If the value returned by <code>getSelectedColor</code> is <code>null</code>
     * then either the selected color was not in the palette or the user has
     * not yet made a color selection.
     *
     * @return <code>Color</code> that is the currently selected color or
     *         <code>null</code> if the current color does not exist in the
     *         palette or user has not yet selected a color
     */
    public Color getSelectedColor()
    {
        Color selColor = null;

        // Reads the palette each time. After replaceSelectedColor or a palette change, this
        // returns the color now at the selected cell.
        if ((_selectedColumn != -1) && (_selectedRow != -1))
        {
            selColor = _getColor(_selectedColumn, _selectedRow);
        }

        return selColor;
    }

    /**
     * <code>getDefaultColorPalette</code> is a convenience method that returns
     * the default color palette.  This palette will look nice with
     * the default <code>ColorGrid</code> <i>preferredSize</i>.  You might
     * also wish to customize different colors in the default palette
     * then set the new palette using
     * <code>ColorGrid.setColorPalette(ArrayTwoDDataSource)</code>.
     *
     * @return <code>TwoDDataSource</code> of <code>Color</code> instances
     *         representing the default palette
     * @see ColorGrid#setColorPalette
     */
    public static TwoDDataSource getDefaultColorPalette()
    {
        ArrayTwoDDataSource ds = new ArrayTwoDDataSource(_COLUMN_COUNT, _ROW_COUNT);

        for (int column = 0; column < _COLUMN_COUNT; column++)
        {
            for (int row = 0; row < _ROW_COUNT; row++)
            {
                // The static table is indexed row first while the data source takes column first,
                // hence the swapped indices. Each call returns a new data source, so editing it
                // leaves the table and other grids alone. The Color objects are shared, which does
                // not matter because Color is immutable.
                ds.setData(column, row, __sDEFAULT_PALETTE[row][column]);
            }
        }
        return ds;
    }

    /**
     * <code> getClosestColor</code> is a convenience method that returns
     * the <code>Color</code> found in the given
     * <code>TwoDDataSource</code> style palette that most closely represents
     * the given color.
     *
     * @param style <code>TwoDDataSource</code> representing the color palette
     *              to fetch colors from.
     * @param color <code>Color</code> to search for
     * @return the closest <code>Color</code> in the palette, or
     *         <code>null</code> if the palette holds no colors
     * @exception ClassCastException if the given style does not contain
     *            <code>Color</code> instances.
     */
    public static Color getClosestColor(TwoDDataSource style,
                                        Color               color)
    {
        int columnCount = style.getColumnCount();
        int rowCount = style.getRowCount();
        // A null color throws NullPointerException here.
        int rawr = color.getRed();
        int rawg = color.getGreen();
        int rawb = color.getBlue();
        int pr;
        int pg;
        int pb;
        int dr;
        int dg;
        int db;
        int distance;
        // Starts above any possible distance, so the first non-null cell is always taken. The
        // largest distance is 3 * 255 * 255 = 195075, well within int.
        int closeness = Integer.MAX_VALUE;
        Color closestColor = null;

        for (int column = 0; column < columnCount; column++)
        {
            for (int row = 0; row < rowCount; row++)
            {
                Color closeColor = (Color)style.getData(column, row);
                // Empty cells are skipped, so a palette with no colors returns null.
                if (closeColor != null)
                {
                    pr = closeColor.getRed();
                    pg = closeColor.getGreen();
                    pb = closeColor.getBlue();

                    dr = rawr - pr;
                    dg = rawg - pg;
                    db = rawb - pb;

                    // Squared RGB distance; alpha is ignored. For (250, 250, 250), white gives 3 *
                    // 5 * 5 = 75 and (204, 204, 204) gives 3 * 46 * 46 = 6348, so white wins.
                    distance = dr * dr + dg * dg + db * db;

                    // An exact match ends the search at once. On a tie, the strict test below
                    // keeps the earliest cell in column-major order.
                    if (distance == 0)
                    {
                        return closeColor;
                    }
                    else if (distance < closeness)
                    {
                        closestColor = closeColor;
                        closeness = distance;
                    }
                }
            }
        }
        return closestColor;
    }

    /**
     * Returns the closest color in the palette to the specified color.
     *
     * @param color <code>Color</code> to search for
     * @return the closest <code>Color</code> in the palette
     */
    public Color getClosestColor(Color color)
    {
        return getClosestColor(getColorPalette(), color);
    }

    // ---------------------------------------------------------- Implementation

    /**
     * Adds a <code>PropertyChangeListener</code>.
     * <p>
     * The listener will receive <code>PropertyChangeEvent</code> events for
     * the following property:
     * <ul>
     * <li><code>PROPERTY_SELECTED_COLOR</code> (See <code>#getSelectedColor</code>)</ul>
     * @param l the listener to add
     * @see #removePropertyChangeListener
     * @see PropertyChangeSupport#addPropertyChangeListener
     */
    public void addPropertyChangeListener(PropertyChangeListener l)
    {
        // Created on first use.
        if (_propertyChangeSupport == null)
        {
            _propertyChangeSupport = new PropertyChangeSupport(this);
        }
        _propertyChangeSupport.addPropertyChangeListener(l);
    }

    /**
     * Removes a <code>PropertyChangeListener</code>.
     *
     * @param l the listener to remove
     * @see #addPropertyChangeListener
     * @see PropertyChangeSupport#removePropertyChangeListener
     */
    public void removePropertyChangeListener(PropertyChangeListener l)
    {
        if (_propertyChangeSupport != null)
        {
            _propertyChangeSupport.removePropertyChangeListener(l);
        }
    }

    /**
     * Override of <code>paintCanvasInterior</code> that handles the painting of
     * the currently selected cell.
     */
    public void paintCanvasInterior(Graphics g)
    {
        super.paintCanvasInterior(g);

        // The frame is skipped while the selected cell is also the armed one; that cell shows its
        // armed border instead.
        if ((_selectedColumn != -1) && (_selectedRow != -1) &&
            ((_selectedColumn != _armedColumn) || (_selectedRow != _armedRow)))
        {
            Rectangle clip = g.getClipBounds();
            Rectangle rect = _getCellRect(_selectedColumn, _selectedRow);

            // The frame reaches 2 pixels outside the cell: a 16 by 16 cell at (32, 16) gives (30,
            // 14, 20, 20).
            rect.x      -= 2;
            rect.y      -= 2;
            rect.width  += 4;
            rect.height += 4;

            if (clip.intersects(rect))
            {

                    // The frame is filled with the cell's own color. It then gets white top and
                    // left edges and dark bottom and right edges, which stop one pixel short so
                    // the light and dark edges do not overwrite each other.
                    Color lineColor = _getColor(_selectedColumn, _selectedRow);
                    Color shadowColor = getPaintContext().getPaintUIDefaults().getColor(LookAndFeel.DARK_INTENSITY);
                    g.setColor(lineColor);
                    g.fillRect(rect.x, rect.y, rect.width, rect.height);

                    g.setColor( Color.white );
                    g.drawLine( rect.x,
                                rect.y,
                                rect.x,
                                rect.y + rect.height - 2 );
                    g.drawLine( rect.x,
                                rect.y,
                                rect.x + rect.width - 2,
                                rect.y );

                    g.setColor( shadowColor );
                    g.drawLine( rect.x + 1,
                                rect.y + rect.height - 1,
                                rect.x + rect.width - 1,
                                rect.y + rect.height - 1);
                    g.drawLine( rect.x + rect.width - 1,
                                rect.y + 1,
                                rect.x + rect.width - 1,
                                rect.y + rect.height - 1 );

            }
        }
    }

    /**
     * Overrides to turn the overlay border and the border off again and to
     * reset the background after the UI changes.
     */
    public void setUI(ComponentUI ui)
    {
        // The UI change may reset the border, overlay border and background, so the constructor's
        // choices are applied again.
        super.setUI(ui);

        setOverlayBorderVisible(false);
        setBorder(null);
        setBackground(getUIDefaults().getColor(LookAndFeel.CONTROL));
    }

    // -------------------------------------------------------- Accessibility

    /**
     * Retrieve a string that represents the color, sent to accessibility
     * technologies
     *
     * @param column <code>int</code> identifying the column of cell being queried
     * @param row <code>int</code> identifying the row of cell being queried
     * @param color <code>Color</code> to be rendered by the selected cell
     * 
     * @return <code>String</code> describing the color properties of the specified cell
     */
    protected String getAccessibleName(int column, int row, Color color)
    {
        // Same formatting as __colorToString, but from the accessibility bundle. The pattern
        // receives red, green and blue as arguments 0, 1 and 2.
        ResourceBundle bundle =
          ResourceBundle.getBundle(_ACCESSIBLE_BUNDLE,
                                   LocaleUtils.getTranslationLocale(getLocale()));

        if (color == null)
        {
            return bundle.getString(_KEY_NO_COLOR);
        }
        else
        {
            String s = bundle.getString(_KEY_TOOLTIP);
            Integer red = IntegerUtils.getInteger(color.getRed());
            Integer green = IntegerUtils.getInteger(color.getGreen());
            Integer blue = IntegerUtils.getInteger(color.getBlue());

            MessageFormat mf = new MessageFormat(s);
            Object [] values = new Object[]{ red, green, blue };
            return mf.format(values);
        }
    }

    /**
     * @return An instance of the Accessible Grid for this color grid.
     */
    protected AccessibleGrid createAccessibleGrid()
    {
        return new Access();
    }

    /** Internal accessor class. */
    private class Access
        extends AccessibleGrid
    {
        /** constructor. */
        public Access()
        {
            super(ColorGrid.this);
        }

        /**
         * @see ColorGrid#getAccessibleName
         */
        public String getAccessibleName(int column, int row, Object value)
        {
            return ColorGrid.this.getAccessibleName(column, row, (Color)value);
        }
    }

    /**
     * Overrides parent to fire property change events.
     * @see #addPropertyChangeListener
     */
    protected void firePropertyChange(String propertyName,
                                      Object oldValue, Object newValue)
    {
        // Only the support created by addPropertyChangeListener is used, so events are dropped
        // until a listener has been added.
        if (_propertyChangeSupport != null)
        {
            _propertyChangeSupport.firePropertyChange(propertyName,
                                                      oldValue, newValue);
        }
    }

    /**
     * Override of <code>processFocusEvent</code> that responds to focus changes
     * to update <code>selectedColor</code> property.
     */
    protected void processFocusEvent(FocusEvent e)
    {
        super.processFocusEvent(e);

        Cell focus = getFocusCell();

        // Gaining focus selects the focus cell, unless the grid sits in a drop-down, where focus
        // alone must not change selectedColor.
        if ((e.getID() == e.FOCUS_GAINED) &&
            (focus != null) && !_inDropDown)
        {
            _setSelectedColor(focus.column, focus.row);
        }
    }
    
    void replaceSelectedColor(Color color)
    {
        if ((_selectedColumn != -1) && (_selectedRow != -1))
        {
            // Writes into the palette object itself, so the caller's data source or the default
            // copy is changed. redoSelected is set so the frame, which is filled with this color,
            // is redrawn. No selectedColor event is fired.
            getDataSource().setData(_selectedColumn, _selectedRow, color);
            paintCell( _selectedColumn, _selectedRow, true);                  
        }
    }

    /**
     * <code>paintCell</code> override to respect <code>_armedCell</code> painting
     * requests. If the given cell is the currently <i>armed</i> cell (the cell
     * the mouse is hovering over), then we paint it now. Otherwise, we call
     * <code>Grid</code>'s implementation.
     */
    void paintCell(int column,
                   int row,
                   boolean redoSelected)
    {
        if ((redoSelected) ||
            ((_armedColumn == column) && (_armedRow == row)))
        {
            Rectangle rect = _getCellRect(column, row);

            // Grow by the 2 pixel frame that paintCanvasInterior draws around the selected cell,
            // so no part of it is left on screen.
            rect.x      -= 2;
            rect.y      -= 2;
            rect.width  += 4;
            rect.height += 4;

            // One more pixel on the left and top only. x and width change together, so the right
            // and bottom edges stay put. A 16 by 16 cell at (32, 16) repaints (29, 13, 21, 21).
            rect.x--;
            rect.y--;
            rect.width++;
            rect.height++;
            paintImmediateCanvas(rect.x, rect.y, rect.width, rect.height);
        }
        else
        {
            super.paintCell(column, row);
        }
    }


    /**
     * Marks the given column and row as the "armed" cell.
     */
    void setArmedCell(int column,
                      int row)
    {
        int oldArmedColumn = _armedColumn;
        int oldArmedRow = _armedRow;

        _armedColumn = column;
        _armedRow    = row;

        // The old armed cell is redrawn with redoSelected set when it is also the selected cell.
        // paintCanvasInterior skips the selected frame while that cell is armed, and the frame has
        // to come back once the cell is disarmed.
        paintCell( oldArmedColumn, oldArmedRow,
                   (( oldArmedColumn == _selectedColumn ) &&
                    ( oldArmedRow == _selectedRow )));
        paintCell( _armedColumn, _armedRow, false );

        AccessibleContext context = accessAccessibleContext();

        if ( context != null )
        {
            AccessibleGrid accessibleGrid = (AccessibleGrid)context;

             // since we aren't actually navigating the cells, we need to fire this ourself
            int oldIndex = accessibleGrid.getAccessibleIndexAt(oldArmedColumn, oldArmedRow);
            int newIndex = accessibleGrid.getAccessibleIndexAt(_armedColumn,    _armedRow);

            // An index of -1, as for the (-1, -1) disarmed state, yields a null child in the
            // event.
            Accessible oldSubChild = (oldIndex == -1) ? null : context.getAccessibleChild(oldIndex);
            Accessible newSubChild = (newIndex == -1) ? null : context.getAccessibleChild(newIndex);

            accessibleGrid.firePropertyChange(AccessibleContext.ACCESSIBLE_ACTIVE_DESCENDANT_PROPERTY, oldSubChild, newSubChild);
        }
    }

    /**
     * Returns the column of the currently <i>armed</i> cell, or
     * <code>-1</code> if there isn't one.
     */
    int getArmedColumn()
    {
        return _armedColumn;
    }

    /**
     * Returns the row of the currently <i>armed</i> cell, or
     * <code>-1</code> if there isn't one.
     */
    int getArmedRow()
    {
        return _armedRow;
    }

    /**
     * Returns the column of the currently <i>selected</i> cell, or
     * <code>-1</code> if there isn't one.
     */
    int getSelectedColumn()
    {
        return _selectedColumn;
    }

    /**
     * Returns the row of the currently <i>selected</i> cell, or
     * <code>-1</code> if there isn't one.
     */
    int getSelectedRow()
    {
        return _selectedRow;
    }

    /**
     * Marks this <code>ColorGrid</code> as being contained in a drop-down
     * component.  This will ensure the appropriate coordination between
     * mouse, keyboard and selection in this grid and how they effect the
     * <i>selectedColor</i> property.
     */
    void setInDropDown(boolean inDropDown)
    {
        _inDropDown = inDropDown;
    }

    /**
     *  Creates a String describing a color's attributes.
     */
    String __colorToString(Color color)
    {
        // Tooltip text; a null cell gives the no-color string.
        ResourceBundle bundle =
          ResourceBundle.getBundle(_RESOURCE_BUNDLE,
                                   LocaleUtils.getTranslationLocale(getLocale()));

        if (color == null)
        {
            return bundle.getString(_KEY_NO_COLOR);
        }
        else
        {
            String s = bundle.getString(_KEY_TOOLTIP);
            Integer red = IntegerUtils.getInteger(color.getRed());
            Integer green = IntegerUtils.getInteger(color.getGreen());
            Integer blue = IntegerUtils.getInteger(color.getBlue());

            MessageFormat mf = new MessageFormat(s);
            Object [] values = new Object[]{ red, green, blue };
            return mf.format(values);
        }
    }

    // ----------------------------------------------------------- Constants

    private static final String _RESOURCE_BUNDLE = "oracle.ewt.color.resource.ColorBundle";
    private static final String _ACCESSIBLE_BUNDLE = "oracle.ewt.access.resource.AccessibilityBundle";
    private static final String _KEY_TOOLTIP = "COLORPALETTE.TOOLTIP";
    private static final String _KEY_NO_COLOR = "COLORPALETTE.NO_COLOR";

    private static final ImmInsets _SMALL_INSETS =  new ImmInsets(1, 1, 1, 1);
    private static final ImmInsets _LARGE_INSETS = new ImmInsets(2, 2, 2, 2);

    /**
     * Default cell size in pixels.
     */
    private static final int _COLUMN_WIDTH = 16;
    private static final int _ROW_HEIGHT = 16;
    /**
     * Must match __sDEFAULT_PALETTE, which has 14 rows of 16 colors. Larger counts would make
     * getDefaultColorPalette read past the table.
     */
    private static final int _COLUMN_COUNT = 16;
    private static final int _ROW_COUNT = 14;


    // ----------------------------------------------------------- Data Members

    // Default palette, indexed by row and then by column.
    static final Color[][] __sDEFAULT_PALETTE = {
                                { new Color(153,   0,  51), new Color(255,  51, 102),
                                  new Color(204,   0,  51), new Color(255,   0,  51),
                                  new Color(255,   0,  51), new Color(255, 153, 153),
                                  new Color(204,  51, 102), new Color(255, 204, 255),
                                  new Color(204,  51, 153), new Color(153,  51, 102),
                                  new Color(153,  51, 102), new Color(102,   0,  51),
                                  new Color(204,  51, 153), new Color(255, 153, 204),
                                  new Color(255, 102, 204), new Color(255, 153, 255) },

                                { new Color(255, 102, 153), new Color(204,   0, 102),
                                  new Color(255,   0, 102), new Color(255,  51, 153),
                                  new Color(255,   0, 153), new Color(255,  51, 204),
                                  new Color(255,   0, 204), new Color(255, 102, 255),
                                  new Color(255,  51, 255), new Color(255,   0, 255),
                                  new Color(204,   0, 153), new Color(153,   0, 102),
                                  new Color(204, 102, 204), new Color(204,  51, 204),
                                  new Color(204, 153, 255), new Color(204, 102, 255) },

                                { new Color(204,  51, 255), new Color(153,  51, 153),
                                  new Color(204,   0, 204), new Color(204,   0, 255),
                                  new Color(153,   0, 204), new Color(153,   0, 153),
                                  new Color(204, 153, 204), new Color(153, 102, 153),
                                  new Color(102,  51, 102), new Color(102,   0, 153),
                                  new Color(153,  51, 204), new Color(102,   0, 102),
                                  new Color(153,   0, 255), new Color(153,  51, 255),
                                  new Color(153, 102, 204), new Color( 51,   0,  51) },

                                { new Color(102,  51, 153), new Color(102, 150, 204),
                                  new Color(102,   0, 204), new Color(153, 102, 255),
                                  new Color( 51,   0, 102), new Color(102,   0, 255),
                                  new Color(102,  51, 255), new Color(204, 204, 255),
                                  new Color(153, 153, 255), new Color(153, 153, 204),
                                  new Color(102, 102, 204), new Color(102, 102, 255),
                                  new Color(102, 102, 153), new Color( 51,  51, 102),
                                  new Color( 51,  51, 153), new Color( 51,   0, 153) },

                                { new Color( 51,   0, 204), new Color( 51,   0, 255),
                                  new Color( 51,  51, 255), new Color( 51,  51, 204),
                                  new Color(  0, 102, 255), new Color(  0, 102, 255),
                                  new Color( 51, 102, 255), new Color( 51, 102, 204),
                                  new Color(  0,   0, 102), new Color(  0,   0,  51),
                                  new Color(  0,   0, 255), new Color(  0,   0, 153),
                                  new Color(  0,  51, 204), new Color(  0,   0, 204),
                                  new Color( 51, 102, 153), new Color(  0, 102, 204) },

                                { new Color(153, 204, 255), new Color(102, 153, 255),
                                  new Color(  0,  51, 102), new Color(102, 153, 204),
                                  new Color(  0, 102, 153), new Color( 51, 153, 204),
                                  new Color(  0, 153, 204), new Color(102, 204, 255),
                                  new Color( 51, 153, 255), new Color(  0,  51, 153),
                                  new Color(  0, 153, 255), new Color( 51, 204, 255),
                                  new Color(  0, 204, 255), new Color(153, 255, 255),
                                  new Color(102, 255, 255), new Color( 51, 255, 255) },

                                { new Color(  0, 255, 255), new Color(  0, 204, 204),
                                  new Color(  0, 153, 153), new Color(102, 153, 153),
                                  new Color(153, 204, 204), new Color(204, 255, 255),
                                  new Color( 51, 204, 204), new Color(102, 204, 204),
                                  new Color( 51, 153, 153), new Color( 51, 102, 102),
                                  new Color(  0, 102, 102), new Color(  0,  51,  51),
                                  new Color(  0, 255, 204), new Color( 51, 255, 204),
                                  new Color( 51, 204, 153), new Color(  0, 204, 153) },

                                { new Color(102, 255, 204), new Color(153, 255, 204),
                                  new Color(  0, 255, 153), new Color( 51, 153, 102),
                                  new Color(  0, 102,  51), new Color( 51, 102,  51),
                                  new Color(102, 153, 102), new Color(102, 204, 102),
                                  new Color(153, 204, 153), new Color(102, 255, 102),
                                  new Color( 51, 153,  51), new Color(153, 204, 153),
                                  new Color(102, 255, 153), new Color( 51, 255, 153),
                                  new Color( 51, 204, 102), new Color(  0, 204, 102) },

                                { new Color(102, 204, 153), new Color(  0, 153, 102),
                                  new Color(  0, 153,  51), new Color(153, 204, 153),
                                  new Color(  0, 204, 102), new Color(204, 255, 204),
                                  new Color(204, 255, 153), new Color(153, 255, 102),
                                  new Color(153, 255,  51), new Color(  0, 255,  51),
                                  new Color( 51, 255,  51), new Color(  0, 204,  51),
                                  new Color( 51, 204,  51), new Color(102, 204,  51),
                                  new Color(  0, 255,   0), new Color(102, 204,  51) },

                                { new Color(  0, 102,   0), new Color(  0,  51,   0),
                                  new Color(  0, 153,   0), new Color( 51, 255,   0),
                                  new Color(102, 255,   0), new Color(153, 255,   0),
                                  new Color(102, 204,   0), new Color(  0, 204,   0),
                                  new Color( 51, 204,   0), new Color( 51, 153,   0),
                                  new Color(153, 204, 102), new Color(102, 153,  51),
                                  new Color(153, 204,  51), new Color( 51, 102,   0),
                                  new Color(102, 153,   0), new Color(153, 204,   0) },

                                { new Color(204, 255, 102), new Color(204, 255,  51),
                                  new Color(204, 255,   0), new Color(153, 153,   0),
                                  new Color(204, 204,   0), new Color(204, 204,  51),
                                  new Color( 51,  51,   0), new Color(102, 102,   0),
                                  new Color(153, 153,  51), new Color(204, 204, 102),
                                  new Color(102, 102,  51), new Color(153, 153, 102),
                                  new Color(204, 204, 153), new Color(255, 255, 204),
                                  new Color(255, 255, 153), new Color(255, 255, 102) },

                                { new Color(255, 255,  51), new Color(255, 255,   0),
                                  new Color(255, 204,   0), new Color(255, 204, 102),
                                  new Color(255, 204,  51), new Color(204, 153,  51),
                                  new Color(153, 102,   0), new Color(204, 153,   0),
                                  new Color(255, 153,   0), new Color(204, 102,   0),
                                  new Color(153,  51,   0), new Color(204, 102,  51),
                                  new Color(102,  51,   0), new Color(255, 153, 102),
                                  new Color(255, 102,  51), new Color(255, 153,  51) },

                                { new Color(255, 102,   0), new Color(204,  51,   0),
                                  new Color(153, 102,  51), new Color( 51,   0,   0),
                                  new Color(102,  51,  51), new Color(153, 102, 102),
                                  new Color(204, 153, 153), new Color(153,  51,  51),
                                  new Color(204, 102, 102), new Color(255, 204, 204),
                                  new Color(204,  51,  51), new Color(204,  51,  51),
                                  new Color(255, 102, 102), new Color(102,   0,   0),
                                  new Color(153,   0,   0), new Color(204,   0,   0) },

                                { new Color(255,   0,   0), new Color(255,  51,   0),
                                  new Color(204, 153, 102), new Color(255, 204, 153),
                                  new Color(255, 255, 255), new Color(204, 204, 204),
                                  new Color(153, 153, 153), new Color(102, 102, 102),
                                  new Color( 51,  51,  51), new Color(  0,   0,   0),
                                  new Color(255, 255, 255), new Color(255, 255, 255),
                                  new Color(255, 255, 255), new Color(255, 255, 255),
                                  new Color(255, 255, 255), new Color(255, 255, 255) }
                               };


    private class Listener
        extends CellInputHandler
        implements GridFocusListener
    {
        public void mouseEntered(MouseEvent e,
                                 Grid g,
                                 int column,
                                 int row)
        {
            // Hovering arms the cell and leaving it disarms with (-1, -1). Neither changes the
            // selection.
            setArmedCell(column, row);
        }

        public void mouseExited(MouseEvent e,
                                Grid g,
                                int column,
                                int row)
        {
            setArmedCell(-1, -1);
        }

        public void focusCellChanging(GridEvent e)
        {
        }

        public void focusCellChanged(GridEvent e)
        {
            Cell focus = getFocusCell();

            if (focus == null)
            {
                // A null focus cell clears the selection. Both branches fire selectedColor events.
                _setSelectedColor(-1, -1);
            }
            else
            {
                _setSelectedColor(focus.column, focus.row);
            }
        }
    }

    private class Tooltip
        extends GridToolTipClient
    {
        protected Object getCellToolTipValue(Grid grid,
                                             int  column,
                                             int  row)
        {
            Color color = (Color)grid.getDataSource().getData(column, row);

            return __colorToString(color);
        }
        protected boolean shouldDisplay(Grid grid, int column, int row)
        {
            // Every cell shows a tooltip, empty ones included.
            return true;
        }
    }

    private class Navigate
        extends StandardNavigator
    {
        /**
         * Navigator that always returns the given cell when asked to enter a cell.
         * Thus providing no grid navigation for ColorGrid.
         */
        public Cell enter(Grid grid, Cell l,
                          KeyEvent cause, boolean overview)
        {
            return l;
        }
    }

    private class ColorAppearanceManager
        extends AbstractAppearanceManager
    {
        public Appearance getCellPaintingAppearance(int column, int row)
        {
            if (_appearance == null)
            {
                _appearance = new Appearance();
            }

            // One Appearance is reused and overwritten on each call, so a caller must finish with
            // it before asking about the next cell.
            _appearance.setBackground(_getColor(column, row));

            if ( (column == _armedColumn) && (row == _armedRow) )
            {
                _appearance.setBorderPainter(_getArmedBorderPainter());
            }
            else
            {
                _appearance.setBorderPainter(_getNormalBorderPainter());
            }

            return _appearance;
        }

        private BorderPainter _getArmedBorderPainter()
        {
            if (_armedBorderPainter == null)
            {
                _armedBorderPainter = new ArmedBorderPainter();
            }
            return _armedBorderPainter;
        }

        private BorderPainter _getNormalBorderPainter()
        {
            if (_normalBorderPainter == null)
            {
                _normalBorderPainter = new NormalBorderPainter();
            }
            return _normalBorderPainter;
        }

        private class ArmedBorderPainter
            extends AbstractBorderPainter
        {
            /**
             * Same insets as NormalBorderPainter, so arming a cell does not change its size.
             */
            protected ImmInsets getOwnInsets(PaintContext context)
            {
                return _LARGE_INSETS;
            }
            protected ImmInsets getOwnFillInsets(PaintContext context)
            {
                return _SMALL_INSETS;
            }
            protected boolean isBorderTransparent(PaintContext context)
            {
                return true;
            }
            protected void paintBorder(PaintContext context,
                                       Graphics g, int x, int y, int w, int h)
            {
                context.getPaintUIDefaults().getColor(LookAndFeel.NORMAL_INTENSITY);

                g.setColor(ColorGrid.this.getBackground());
                int thisX;
                int thisY;

                // corner pixels are painted in the grid's background color
                thisX = x + w - 1;
                thisY = y + h - 1;

                // For a 16 by 16 cell at (0, 0), these are the pixels (1, 1), (14, 14), (14, 1)
                // and (1, 14).
                g.drawLine(x + 1, y+1, x+1, y+1);
                g.drawLine(thisX - 1, thisY - 1, thisX - 1, thisY -1);
                g.drawLine(thisX - 1, y + 1, thisX - 1, y + 1);
                g.drawLine(x + 1, thisY - 1, x + 1, thisY - 1);
            }
        }

        private class NormalBorderPainter
            extends AbstractBorderPainter
        {
            protected ImmInsets getOwnInsets(PaintContext context)
            {
                return _LARGE_INSETS;
            }
            protected ImmInsets getOwnFillInsets(PaintContext context)
            {
                return _SMALL_INSETS;
            }
            protected boolean isBorderTransparent(PaintContext context)
            {
                return true;
            }
            protected void paintBorder(PaintContext context,
                                       Graphics g, int x, int y, int w, int h)
            {
                UIDefaults defaults = context.getPaintUIDefaults();
                Color darkColor = defaults.getColor(LookAndFeel.DARK_INTENSITY);
                Color lightColor = defaults.getColor(LookAndFeel.NORMAL_INTENSITY);
                int thisX;
                int thisY;

                // Fallbacks keep the bevel drawable when the look and feel defines no intensity
                // colors.
                if (darkColor == null)
                    darkColor = Color.black;

                if (lightColor == null)
                    lightColor = Color.lightGray;

                // raised bevel: white top and left edges, dark bottom and right edges
                g.setColor(Color.white);
                thisX = x + w - 1;
                thisY = y + h - 1;

                // Edges stop short of the corners, and the pixels next to the corners are filled
                // by the light color below. The four outer corner pixels are never drawn, and the
                // border is declared transparent.
                g.drawLine(x+1, y, thisX-1, y );
                g.drawLine(x, y+1, x, thisY - 1);
                g.drawLine(x+1,y+1,x+1,y+1);

                g.setColor(darkColor);
                g.drawLine(x+2,thisY, thisX-1,thisY);
                g.drawLine(thisX,y+2, thisX,thisY-1);

                g.setColor(lightColor);
                g.drawLine(x+1,thisY,x+1,thisY-1);
                g.drawLine(thisX,y+1,thisX-1,y+1);
                g.drawLine(thisX-1,thisY-1,thisX-1,thisY-1);
            }
        }

        private BorderPainter _armedBorderPainter;
        private BorderPainter _normalBorderPainter;
        private Appearance _appearance;
    }

    private PropertyChangeSupport         _propertyChangeSupport;
    private int                           _armedColumn;          // -1 = none
    private int                           _armedRow;             // -1 = none
    private int                           _selectedColumn;       // -1 = none
    private int                           _selectedRow;          // -1 = none
    /**
     * When true, gaining focus does not select, and a selection does not disarm.
     */
    private boolean                       _inDropDown;

    // ----------------------------------------------------------- Private Stuff
    
    private Rectangle _getCellRect(int column, int row)
    {
        // A new Rectangle each call, so the paint code may grow it in place.
        Rectangle rect = new Rectangle();
        rect.x = getColumnPosition(column);
        rect.y = getRowPosition(row);
        rect.width = getColumnWidth(column);
        rect.height = getRowHeight(row);

        return rect;
    }

    /**
     * Return the color found at the specified column and row.
     */
    private Color _getColor(int column, int row)
    {
        // Every palette cell must be a Color or null; anything else throws ClassCastException
        // here.
        return (Color)getDataSource().getData(column, row);
    }

    /**
     * Sets the currently <i>selected</i> cell for this grid.
     */
    private void _setSelectedColor(int column,
                                   int row)
    {
        // The old color is read before the indices change, so the event carries the previous
        // value. PropertyChangeSupport sends nothing when old and new are equal and non-null, so
        // picking a second white cell while white is selected fires no event.
        Color oldColor = null;

        if ((_selectedColumn != -1) && (_selectedRow != -1))
        {
            oldColor = _getColor(_selectedColumn, _selectedRow);
        }

        _selectedColumn = column;
        _selectedRow = row;

        Color selColor = null;

        if ((_selectedColumn != -1) && (_selectedRow != -1))
        {
            selColor = _getColor(_selectedColumn, _selectedRow);

            // In a drop-down the armed cell stays armed, so the hover highlight survives a
            // selection.
            if (!_inDropDown)
            {
                setArmedCell(-1, -1);  // disarm once a cell is selected
            }
        }

        repaint();

        firePropertyChange(PROPERTY_SELECTED_COLOR,
                           oldColor, selColor);
    }
}
