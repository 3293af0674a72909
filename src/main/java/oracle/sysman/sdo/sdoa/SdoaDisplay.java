/*
 * Keeps the map and legend state of a spatial viewer: every displayable object (layers, queries,
 * tile indexes) is stored by alias, and a legend row plus a drawing image on the canvas stand for
 * each object that is shown. Layers are also tracked by their unique layer name and listed in a
 * choice control; picking an entry there calls changeLayer, which swaps the current layer, redraws
 * tile type 2 for it and tells registered listeners. Drawing goes through draw, which reuses or
 * creates the image and adds a legend row. redrawAll hands a background thread that walks the
 * legend rows and can be stopped through the canvas stop manager.
 */
package oracle.sysman.sdo.sdoa;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ewt.event.ListenerManager;
import oracle.ewt.lwAWT.LWChoice;
import oracle.sysman.sdo.sdox.SdoxInternalException;
import oracle.sysman.sdo.sdox.SdoxLayerName;
import oracle.sysman.sdo.sdox.SdoxLayerObjectName;
import oracle.sysman.sdo.sdox.SdoxRuntimeException;
import oracle.sysman.sdo.sdox.SdoxUtil;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtx.VtxWindowsUtil;

/**
 * This class contains display elements such as layer name data and the 
 * vector image legend table data.
 */
public class SdoaDisplay implements ItemListener 
{
    /**
     * Alias to info for every kind of object, whether or not it has a legend row; erase drops only
     * the row, remove drops the entry too.
     */
    private Hashtable                       m_displayInfoTable      = new Hashtable();
    /**
     * Unique layer name to alias, holding layers only; its values are also the items of
     * m_layerChoice.
     */
    private Hashtable                       m_layerNameTable        = new Hashtable();
    /**
     * Null when no layer is loaded; addLayer refuses to run while this is set.
     */
    private SdoaLayerInfo                   m_currentLayer          = null;
    /**
     * Row order here is the legend order; an object counts as displayed only while findObject
     * finds its alias.
     */
    private SdoaLegendTableDataSource       m_legendDataSource;
    private SdoaLegendTable                 m_legendTable;
    private SdoaDrawingCanvas               m_canvas;
    private LWChoice                        m_layerChoice;
    /**
     * Created on the first addDisplayListener call, so each deliver method first checks it for
     * null.
     */
    private ListenerManager                 m_displayManager;
    /**
     * Indexed directly by tile type, so every index must first pass validateTileType, which allows
     * only 0, 1 and 2.
     */
    private boolean[]                       m_displayingTiles       = new boolean[3];
    
    public SdoaDisplay(SdoaDrawingCanvas canvas, SdoaLegendTable table, SdoaLegendTableDataSource dataSource) 
    {
        m_canvas = canvas;
        m_legendTable = table;
        m_legendDataSource = dataSource;
        markAllTilesOff();
        
        m_layerChoice = new LWChoice();
        m_layerChoice.addItemListener(this);
    }
    
    /**
     * Stores the object only; nothing is drawn until draw is called with its alias.
     */
    public void add(SdoaDisplayableInfo info) 
    { 
        addObject(info); 
    }
    
    public void add(SdoaLayerInfo info) 
    { 
        add(info, true); 
    }
    
    /**
     * Does not check uniqueness itself (validateAdd does); Hashtable.put makes a duplicate alias
     * or layer name replace the earlier entry while the choice gains a second item.
     */
    public void add(SdoaLayerInfo info, boolean setCurrentLayer) 
    {
        addObject(info);
        String alias = info.getAlias();
        m_layerNameTable.put(info.getUniqueLayerName(), alias);
        m_layerChoice.add(alias);
        
        if (setCurrentLayer)
            changeLayer(alias);
    }

    /**
     * initialQuery is computed before the put, so the query-state event fires only on the step
     * from no queries to one.
     */
    public void add(SdoaQueryInfo info)
    {
        boolean initialQuery = !displayingQueries();
        addObject(info);
        
        if (initialQuery)
            deliverQueryStateChanged(true);
    }
    
    public void addAndDrawTiles(short tileType)
    {
        addAndDrawTiles(tileType, getNextColor());
    }
    
    /**
     * The tile index is built for getCurrentLayer, so callers must set the current layer first;
     * changeLayer relies on this order.
     */
    private void addAndDrawTiles(short tileType, Color color)
    {
        SdoaLayerInfo layer = getCurrentLayer();
        validateTileType(tileType, layer);
        SdoaDisplayableInfo index = new SdoaIndexInfo(tileType, layer, color);
        
        add(index);
        draw(index.getAlias());
        
        m_displayingTiles[tileType] = true;
    }
    
    public void addDisplayListener(SdoaDisplayStateChangedListener listener)
    {
        if (m_displayManager == null)
            m_displayManager = new ListenerManager();
        
        m_displayManager.addListener(listener);
    }

    /**
     * Allowed only when there is no current layer; the color is picked before the add so it
     * differs from all stored objects, and add makes the new layer current.
     */
    public void addLayer(String fullLayerName, String dbName, VdbIDLSession session, VboDBServer factory)
    {
        if (m_currentLayer != null)
            throw new SdoxInternalException("6053");

        SdoxLayerName ln = new SdoxLayerObjectName(fullLayerName);
        
        String layerName = ln.getTableName();
        SdoaLayerInfo layer = new SdoaLayerInfo(layerName, dbName, ln.getSchemaName(), layerName, ln.getColumnName(),
                                                session, factory);
        layer.setColor(getNextColor());
        add(layer);
    }
    
    private void addObject(SdoaDisplayableInfo info)
    {
        m_displayInfoTable.put(info.getAlias(), info);
    }
    
    public boolean canDisplay(String alias)
    {
        // this method returns whether or not the object has a row of data in the table
        int row = m_legendDataSource.findObject(alias);
        return (row != -1);
    }
    
    /**
     * Only the legend's color cell (column 0) is replaced; the info object's own color is not
     * touched here.
     */
    public void changeColor(String alias, Color color)
    {
        int row = m_legendDataSource.findObject(alias);
        if (row != -1)
            m_legendDataSource.setData(0, row, SdoaColorCombobox.getImageForColor(color));
    }
    
    /**
     * Reselecting the current alias returns at once. Otherwise tile types 0 and 1 are dropped, and
     * tile type 2, if shown, has its color saved, is removed and is redrawn for the new layer with
     * that color. For example, with type 2 tiles in red, changing from layer A to B removes A's
     * tiles, makes B current, then adds B's tiles in red. A null alias clears the current layer,
     * and the type 2 tiles are then not redrawn.
     */
    public void changeLayer(String newLayerAlias)
    {
        if (m_currentLayer != null)
        {
            if ((newLayerAlias != null) && (newLayerAlias.compareTo(m_currentLayer.getAlias()) == 0))
                return;
        }
        
        removeFixedAndVariableTiles();

        m_canvas.removeAllDrawingInfo();
        m_layerChoice.select(newLayerAlias);
        
        Color color = null;
        
        if ((newLayerAlias != null) && m_displayingTiles[2])
        {
            color = getTileColor((short) 2);
        }
        
        if (m_displayingTiles[2])
            removeTiles((short) 2);
        
        // Must come before addAndDrawTiles, which builds the index for whatever getCurrentLayer
        // returns.
        setCurrentLayer(newLayerAlias);
        
        if (color != null)
            addAndDrawTiles((short) 2, color);
    }
    
    /**
     * Tile aliases are reserved, so a user name matching one is refused even when no tiles are
     * shown.
     */
    private void checkAliasIsUnique(String alias)
    {
        if (m_displayInfoTable.containsKey(alias))
            throw new SdoxRuntimeException(SdoaMessage.getMessage("2004"));
        if (SdoaIndexInfo.isTileAlias(alias))
            throw new SdoxRuntimeException(SdoaMessage.getMessage("2005"));
    }
    
    /**
     * Clears the image of an alias that must already have a legend row; the record and row stay.
     */
    public void clear(String alias)
    {
        int row = m_legendDataSource.findObject(alias);
        if (row == -1)
            throw new SdoxInternalException("6041");
        SdoaDrawingImage image = m_legendDataSource.getDrawingImage(row);
        image.clear();
    }
    
    public void clearTiles(short tileType)
    {
        validateTileType(tileType);
        String alias = SdoaIndexInfo.getAliasForTileType(tileType);
        clear(alias);
    }
    
    /**
     * Expects a current layer; with none, the call on null fails.
     */
    public boolean currentLayerHasIndex()
    {
        return m_currentLayer.hasIndex();
    }
    
    /**
     * The event carries both aliases and the new current layer; the three deliver methods differ
     * only in event id, payload and listener callback.
     */
    private void deliverCurrentLayerChanged(String oldAlias, String newAlias)
    {
        if (m_displayManager != null)
        {
            Enumeration listeners = m_displayManager.getListeners();
            if (listeners == null)
                return;
            
            SdoaDisplayStateChangedEvent e = new SdoaDisplayStateChangedEvent(this, 2001,
                                                                             oldAlias, newAlias, m_currentLayer);
            while (listeners.hasMoreElements())
                ((SdoaDisplayStateChangedListener) listeners.nextElement()).currentLayerChanged(e);
        }
    }

    private void deliverQueryStateChanged(boolean haveQueries)
    {
        if (m_displayManager != null)
        {
            Enumeration listeners = m_displayManager.getListeners();
            if (listeners == null)
                return;
            
            SdoaDisplayStateChangedEvent e = new SdoaDisplayStateChangedEvent(this, 2002, haveQueries);
            while (listeners.hasMoreElements())
                ((SdoaDisplayStateChangedListener) listeners.nextElement()).displayStateChanged(e);
        }
    }
    
    private void deliverTilesRemoved(int tileType)
    {
        if (m_displayManager != null)
        {
            Enumeration listeners = m_displayManager.getListeners();
            if (listeners == null)
                return;
            
            SdoaDisplayStateChangedEvent e = new SdoaDisplayStateChangedEvent(this, 2003, tileType);
            while (listeners.hasMoreElements())
                ((SdoaDisplayStateChangedListener) listeners.nextElement()).tilesRemoved(e);
        }
    }
    
    /**
     * This function returns whether or not the input alias is in the legend data,
     * and whether or not it is visible on the screen.
     */
    public boolean displaying(String alias)
    {
        int row = m_legendDataSource.findObject(alias);
        if (row == -1)
            return false;
        return m_legendTable.isRowVisible(row);
    }
    
    /**
     * True only if the current layer has a legend row, even if that row is hidden.
     */
    public boolean displayingCurrentLayer()
    {
        if (m_currentLayer != null)
        {
            int row = m_legendDataSource.findObject(m_currentLayer.getAlias());
            return (row != -1);
        }
        return false;
    }
    
    /**
     * Linear scan over all objects; remove and add call it before and after a change to detect the
     * first or last query.
     */
    public boolean displayingQueries()
    {
        for (Enumeration e = m_displayInfoTable.elements(); e.hasMoreElements();)
        {
            SdoaDisplayableInfo info = (SdoaDisplayableInfo) e.nextElement();
            if (info instanceof SdoaQueryInfo)
                return true;
        }
        return false;
    }
    
    public boolean displayingTiles(short tileType)
    {
        validateTileType(tileType);
        return m_displayingTiles[tileType];
    }
    
    public void draw(String alias)
    {
        draw(alias, new SdoaDrawingInfo());
    }
    
    /**
     * getObject runs first, so an unknown alias throws before the canvas drawing info is changed.
     * A partial drawing request is added to the canvas; any other request clears the canvas
     * drawing info.
     */
    private void draw(String alias, SdoaDrawingInfo dInfo)
    {
        SdoaDisplayableInfo info = getObject(alias);
        
        if ((dInfo != null) && dInfo.isDrawSome())
            m_canvas.addDrawingInfo(dInfo);
        else
            m_canvas.removeAllDrawingInfo();
        
        SdoaDrawingImage image = getDrawingImage(alias, dInfo, info);
        image.draw(dInfo, this);
        
        // a new object goes at the bottom of the legend, so scroll the legend
        // to show it; an existing object is only made visible again.
        int row = m_legendDataSource.findObject(alias);
        // With 10 rows and 4 visible on screen, the first row is set to 10 - 4 = 6, showing rows 6
        // to 9 with the new row last.
        if (row == -1)
        {
            m_legendDataSource.addRow(info.getColor(), alias, image);
            m_legendTable.setFirstRowOnScreen(0);
            int numberOnScreen = m_legendTable.getOnScreenRowCount();
            int candidateRow = m_legendDataSource.getRowCount() - numberOnScreen;
            m_legendTable.setFirstRowOnScreen(candidateRow);
        }
        else if (!m_legendTable.isRowVisible(row))
            m_legendTable.setRowVisible(row, true);
    }

    /**
     * Throws when the alias has no legend row, instead of reporting false.
     */
    public boolean drawCompleted(String alias)
    {
        int row = m_legendDataSource.findObject(alias);
        if (row != -1)
        {
            SdoaDrawingImage image = m_legendDataSource.getDrawingImage(row);
            return !image.drawInterrupted();
        }
        throw new SdoxInternalException("6051");
    }
    
    /* this method is called when redrawing the current layer */
    public void drawCurrentLayer(SdoaDrawingInfo drawInfo)
    {
        // if the input drawing info wants to draw the viewport, and you already have
        // the full extents drawn, then you must actually be asking for the same thing,
        // so just change the input parameter
        if (drawInfo.isDrawViewport() && m_canvas.displayingFullExtents())
            drawInfo = new SdoaDrawingInfo(true);
        draw(m_currentLayer.getAlias(), drawInfo);
    }
    
    /**
     * The two-argument form checks for a current layer; the one-argument form assumes one. The
     * zoom check may let the canvas veto the draw.
     */
    public void drawCurrentLayer(SdoaDrawingInfo drawInfo, boolean checkZoomFactor)
    {
        if (m_currentLayer == null)
            throw new SdoxInternalException("6039");
        
        boolean goodToDraw = true;
        if (checkZoomFactor)
            goodToDraw = m_canvas.warnIfNotReasonable(this, drawInfo);
        
        if (goodToDraw)
        {
            try
            {
                // The wait cursor is set inside the try so the finally block restores the default
                // cursor even when drawing throws.
                VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, m_canvas);
                
                if (displayingCurrentLayer())
                {
                    // A full redraw of a layer already on screen clears its old image first so the
                    // old picture is not left behind the new one.
                    if (!drawInfo.isDrawSome())
                        clear(m_currentLayer.getAlias());
                    m_canvas.updateDisplay();
                }
                
                drawCurrentLayer(drawInfo);
            }
            finally
            {
                VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, m_canvas);
            }
        }
    }
    
    /**
     * Removes the image from the canvas and the legend but keeps the stored info, so draw can show
     * the object again; an alias with no row is ignored.
     */
    public void erase(String alias)
    {
        int row = m_legendDataSource.findObject(alias);
        if (row != -1)
        {
            SdoaDrawingImage image = m_legendDataSource.getDrawingImage(row);
            m_canvas.removeObject(image);
            m_legendDataSource.removeRow(row);
        }     
    }
    
    /**
     * Erased layers stay loaded and in the layer choice; only their legend rows and images go.
     */
    public void eraseLayers(boolean eraseCurrent)
    {
        for (Enumeration e = m_displayInfoTable.elements(); e.hasMoreElements();)
        {
            SdoaDisplayableInfo object = (SdoaDisplayableInfo) e.nextElement();
            if (object instanceof SdoaLayerInfo)
            {
                boolean isCurrentLayer = (object == m_currentLayer);
                if (!isCurrentLayer || eraseCurrent)
                {
                    erase(object.getAlias());
                }
            }
        }
    }
    
    public Vector getAllQueriesForLayer() {
        return getQueriesForLayer(null);
    }
    
    /**
     * Getter for property m_currentLayer.
     * @return Value of property m_currentLayer.
     */
    public SdoaLayerInfo getCurrentLayer() 
    {
        return m_currentLayer;
    }
    
    public String getCurrentLayerAlias()
    {
        if (m_currentLayer == null)
            return null;
        return m_currentLayer.getAlias();
    }
    
    /**
     * Unlike getDefaultQueryAlias, the base is returned as is when free, and a number is added
     * only on a clash.
     */
    public String getDefaultLayerAlias(String preTag) {
        String baseName = preTag;
        return getUniqueAlias(baseName, false);
    }
    
    public String getDefaultQueryAlias(String preTag)
    {
        String baseName = SdoaMessage.getMessage("2504", new Object[] { preTag });
        return getUniqueAlias(baseName, true);
    }
    
    /**
     * An existing legend image is reused, and cleared unless the request is partial; otherwise the
     * info makes a new image for the canvas.
     */
    private SdoaDrawingImage getDrawingImage(String alias, SdoaDrawingInfo dInfo, SdoaDisplayableInfo info)
    {
        SdoaDrawingImage image;
        int row = m_legendDataSource.findObject(alias);
        if (row != -1)
        {
            image = m_legendDataSource.getDrawingImage(row);
            if (!dInfo.isDrawSome())
                image.clear();
        }
        else
        {
            image = info.createImage(m_canvas);
        }
        
        return image;
    }
    
    /**
     * For a given Oracle layer name, this method returns the unique alias for the layer in
     * the display.
     */
    public String getLayerAlias(String uniqueLayerName)
    {
        // Returns a new empty string rather than null when the name is not loaded.
        String layerName = new String();
        if (layerIsLoaded(uniqueLayerName))
            layerName = (String) m_layerNameTable.get(uniqueLayerName);
        return layerName;
    }

    /**
     * Getter for property m_layerChoice.
     * @return Value of property m_layerChoice.
     */
    public LWChoice getLayerChoice()
    {
        return m_layerChoice;
    }
    
    public Color getLayerColor(String alias)
    {
        SdoaDisplayableInfo info = getObject(alias);
        return info.getColor();
    }

    /**
     * Returns null both for an unknown alias and for an alias that is not a layer; getObject
     * throws instead.
     */
    public SdoaLayerInfo getLayerInfo(String layerName)
    {
        Object object = m_displayInfoTable.get(layerName);
        SdoaLayerInfo layerInfo = null;
        
        if (object != null)
        {
            if (object instanceof SdoaLayerInfo)
                layerInfo = (SdoaLayerInfo) object;
        }
        
        return layerInfo;
    }

    public Enumeration getLayerList()
    {
        return m_layerNameTable.elements();
    }
    
    /**
     * Gathers the colors of all stored objects, shown or not, and lets the color combobox choose
     * one not among them.
     */
    public Color getNextColor()
    {
        Vector colors = new Vector();
        
        for (Enumeration e = m_displayInfoTable.elements(); e.hasMoreElements();)
        {
            SdoaDisplayableInfo info = (SdoaDisplayableInfo) e.nextElement();
            colors.addElement(info.getColor());
        }
        
        return SdoaColorCombobox.getDifferentColor(colors);
    }

    /**
     * Counts layers that have a legend row, whether or not the row is visible.
     */
    public int getNumberDisplayedLayers()
    {
        int numberKept = 0;
        for (Enumeration e = m_displayInfoTable.elements(); e.hasMoreElements();)
        {
            SdoaDisplayableInfo object = (SdoaDisplayableInfo) e.nextElement();
            if (object instanceof SdoaLayerInfo)
            {
                int row = m_legendDataSource.findObject(object.getAlias());
                if (row != -1)
                    numberKept++;
            }
        }
        
        return numberKept;
    }
    
    private SdoaDisplayableInfo getObject(String layerName)
    {
        SdoaDisplayableInfo info = (SdoaDisplayableInfo) m_displayInfoTable.get(layerName);
        if (info == null)
            throw new SdoxInternalException("6034");
        return info;
    }
    
    /**
     * Matches by object identity; a null argument matches every query.
     */
    public Vector getQueriesForLayer(SdoaLayerInfo forThisLayer)
    {
        Vector ret = new Vector();
        for (Enumeration e = m_displayInfoTable.elements(); e.hasMoreElements();)
        {
            SdoaDisplayableInfo object = (SdoaDisplayableInfo) e.nextElement();
            if (object instanceof SdoaQueryInfo)
            {
                if ((forThisLayer == null) || (((SdoaQueryInfo) object).getLayerInfo() == forThisLayer))
                    ret.addElement(object.getAlias());
            }
        }
        
        return ret;
    }

    public SdoaQueryInfo getQueryInfo(String layerName)
    {
        Object object = m_displayInfoTable.get(layerName);
        SdoaQueryInfo queryInfo = null;
        
        if (object != null)
        {
            if (object instanceof SdoaQueryInfo)
                queryInfo = (SdoaQueryInfo) object;
        }
        
        return queryInfo;
    }
    
    /**
     * Reads the color from the tile index's legend row and throws if tiles of that type have no
     * row.
     */
    private Color getTileColor(short tileType)
    {
        String alias = SdoaIndexInfo.getAliasForTileType(tileType);
        int row = m_legendDataSource.findObject(alias);
        if (row == -1)
            throw new SdoxInternalException("6041");
        
        return m_legendDataSource.getColor(row);
    }
    
	/**
	 * When useNumber is false the base is tried first and number starts at 0, so the first
	 * numbered try uses 1 for both modes. For example, with base Q taken and the message 2503 form
	 * for 1 also taken, the loop formats it with 2 and returns that if free. The loop ends because
	 * each pass tries the next number.
	 */
	public String getUniqueAlias(String baseAlias, boolean useNumber)
	{
		int number = 1;
        String candidate;
        
        Object[] args = new Object[] { baseAlias, String.valueOf(number) };
        
		if (useNumber)
            candidate = SdoaMessage.getMessage("2503", args);
        else
        {
            candidate = baseAlias;
            number = 0;
        }
        
		while (m_displayInfoTable.containsKey(candidate))
		{
            number++;
			args[1] = String.valueOf(number);
            candidate = SdoaMessage.getMessage("2503", args);
		}

		return candidate;
	}	
    
    /**
     * Any failure is shown in a dialog instead of escaping the item-event callback.
     */
    public void itemStateChanged(ItemEvent e)
    {
        try 
        {
            changeLayer(m_layerChoice.getSelectedItem());    
        }
        catch (Throwable throwable)
        {
            SdoxUtil.displayExceptionBox(throwable);
        }
    }    
    
    public boolean layerHasQueries(SdoaLayerInfo searchTarget)
    {
        for (Enumeration e = m_displayInfoTable.elements(); e.hasMoreElements();)
        {
            SdoaDisplayableInfo object = (SdoaDisplayableInfo) e.nextElement();
            if (object instanceof SdoaQueryInfo)
            {
                if (((SdoaQueryInfo) object).getLayerInfo() == searchTarget)
                    return true;
            }
        }
        
        return false;
    }
    
    /**
     * Keyed by unique layer name, not by alias.
     */
    public boolean layerIsLoaded(String oracleName)
    {
        return m_layerNameTable.containsKey(oracleName);
    }

	/**
	 *
	 * Mark that we are not currently displaying any tiles
	 */
	private void markAllTilesOff()
	{
		for (int i = 0; i < 3; i++)
		{
			m_displayingTiles[i] = false;
		}
	}

	public boolean matchesExtents(SdoaLayerInfo info)
	{
		return m_canvas.doesLayerShareExtents(info);
	}
    
    /**
     * This method redraws all legend data objects and the current layer.
     * @param reloadCurrentLayer If true, makes sure the current layer is in
     * the legend and visible before redrawing.
     */
    public void redrawAll(boolean reloadCurrentLayer)
    {
        // Clearing drawing info first means the redraw below draws whole images.
        m_canvas.removeAllDrawingInfo();
        
        if (reloadCurrentLayer)
        {
            // make sure the current layer is redrawn, then let the image drawing sequence
            // take care of the rest of the objects
            SdoaDrawingInfo dInfo = new SdoaDrawingInfo();
            String alias = m_currentLayer.getAlias();
            // The image is added to the canvas and legend before the try ends; if either step
            // throws, both are undone, the error is shown, and no redraw thread is started.
            if (!displayingCurrentLayer())
            {
                if (m_canvas.displayingFullExtents())
                    dInfo = new SdoaDrawingInfo(true);
                
                SdoaDisplayableInfo info = getObject(alias);
                SdoaDrawingImage image = getDrawingImage(alias, dInfo, info);
                
                try
                {
                    m_canvas.addObject(image);
                    m_legendDataSource.addRow(info.getColor(), alias, image);
                }
                catch (Throwable e)
                {
                    m_canvas.removeObject(image);
                    int row = m_legendDataSource.findObject(alias);
                    
                    if (row != -1)
                        m_legendDataSource.removeRow(row);
                    SdoxUtil.displayExceptionBox(e);
                    m_canvas.setTooltipAfterLayerChange(this);                    
                    return;
                }
            }
                
            int row = m_legendDataSource.findObject(alias);
            if (row == -1)
                throw new SdoxInternalException("6006");
            if (!m_legendTable.isRowVisible(row))
                m_legendTable.setRowVisible(row, true);
        }
        
        // The thread is handed to SdoaDrawingImage.addDraw rather than started here.
        Thread redraw = new doRedrawAll(this);
        SdoaDrawingImage.addDraw(redraw);
    }
    
    /**
     * Throws unless tiles of this type are flagged as shown.
     */
    public void redrawTiles(short tileType)
    {
        validateTileType(tileType);
        if (!m_displayingTiles[tileType])
            throw new SdoxInternalException("6040");
        String alias = SdoaIndexInfo.getAliasForTileType(tileType);
        draw(alias);
    }
    
    /**
     * Removes the current layer and adds it again with the same layer name,
     * database, session and factory.
     */
    public void reloadCurrentLayer()
    {
        // The layer info is fetched before remove, which deletes the record. remove may make
        // another layer current through removeLayer, so the field is cleared to let addLayer's
        // check pass.
        String currentLayerAlias = getCurrentLayerAlias();
        if (currentLayerAlias != null)
        {
            SdoaLayerInfo oldLayer = getLayerInfo(currentLayerAlias);
            remove(currentLayerAlias);
            m_currentLayer = null;
            addLayer(oldLayer.getFullLayerName(), oldLayer.getDatabase(), oldLayer.getSession(), oldLayer.getFactory());
        }
    }
    
    /**
     * hadQueries is read before the entry goes so that removing the last query fires a single
     * query-state event. An unknown alias throws before anything else changes.
     */
    public void remove(String layerName)
    {
        boolean hadQueries = displayingQueries();
        
        Object object = m_displayInfoTable.remove(layerName);
        if (object == null)
            throw new SdoxInternalException("6034");
        
        if (object instanceof SdoaLayerInfo)
            removeLayer((SdoaLayerInfo) object, layerName);
        erase(layerName);
        
        if (hadQueries)
        {
            boolean haveQueries = displayingQueries();
            
            // we just removed the last query, let people know
            if (!haveQueries)
                deliverQueryStateChanged(false);
        }
    }
    
    public void remove(SdoaDrawingImage image)
    {
        String alias = m_legendDataSource.getAlias(image);
        remove(alias);
    }
    
    /**
     * Listeners hear about queries before the tables are cleared; setCurrentLayer(null) then fires
     * the layer-changed event.
     */
    public void removeAll()
    {
        boolean hadQueries = displayingQueries();
        
        if (hadQueries)
            deliverQueryStateChanged(false);
        
        m_displayInfoTable.clear();
        m_layerNameTable.clear();

        if (m_currentLayer != null)
            setCurrentLayer(null);

        m_canvas.reset();
        m_legendDataSource.removeAllRows();
        markAllTilesOff();
        
        // remove the first choice once for every choice in the list
        for (int i = m_layerChoice.getItemCount(); i > 0; i--)
            m_layerChoice.remove(m_layerChoice.getItem(0));
    }
    
    public void removeDisplayListener(SdoaDisplayStateChangedListener listener)
    {
        if (m_displayManager != null)
            m_displayManager.removeListener(listener);
    }

    public void removeFixedAndVariableTiles()
    {
        if (m_displayingTiles[0])
            removeTiles((short) 0);
        if (m_displayingTiles[1])
            removeTiles((short) 1);
    }
    
    /**
     * The name table's alias must match the alias being removed, or the state is inconsistent and
     * it throws. Every query is removed here, not only those of this layer. If the layer was
     * current, an arbitrary remaining layer (first in hashtable enumeration order) becomes
     * current, or none.
     */
    private void removeLayer(SdoaLayerInfo layer, String alias)
    {
        String oracleName = layer.getUniqueLayerName();
        String removed = (String) m_layerNameTable.remove(oracleName);
        
        if ((removed == null) || (removed.compareTo(alias) != 0))
            throw new SdoxInternalException("6034");
        
        m_layerChoice.remove(removed);
        removeQueries();
        
        if (layer == m_currentLayer)
        {
            Enumeration e = m_layerNameTable.elements();
            String newCurrent = null;

            if ((e != null) && e.hasMoreElements())
                newCurrent = (String) e.nextElement();

            changeLayer(newCurrent);
        }
    }
    
    /**
     * Aliases are collected first so the table is not changed while being enumerated; each remove
     * also fires the query-state event after the last one.
     */
    public void removeQueries()
    {
        Vector aliases = new Vector();
        
        for (Enumeration e = m_displayInfoTable.elements(); e.hasMoreElements();)
        {
            SdoaDisplayableInfo object = (SdoaDisplayableInfo) e.nextElement();
            if (object instanceof SdoaQueryInfo)
                aliases.addElement(object.getAlias());
        }
        
        int max = aliases.size();
        for (int i = 0; i < max; i++)
            remove((String) aliases.elementAt(i));
    }
    
    /**
     * remove throws if no tile index of this type is stored, so the flag is only reset after a
     * successful removal.
     */
    public void removeTiles(short tileType)
    {
        validateTileType(tileType);
        String alias = SdoaIndexInfo.getAliasForTileType(tileType);
        remove(alias);
        
        m_displayingTiles[tileType] = false;
        
        deliverTilesRemoved(tileType);
        
        m_canvas.setTooltipAfterZoomOrDraw(this);
    }

    /**
     * Setter for property m_currentLayer.
     * @param newAlias Alias of the new current layer, or null for none.
     */
    private void setCurrentLayer(String newAlias)
    {
        String oldAlias = getCurrentLayerAlias();
        
        if (newAlias != null)
            m_currentLayer = getLayerInfo(newAlias);
        else
        {
            m_currentLayer = null;
            m_canvas.notifyUser(false, "3517");
        }
        
        if (oldAlias != newAlias)
        {
            deliverCurrentLayerChanged(oldAlias, newAlias);
            
            if (newAlias != null)
            {
                m_canvas.setTooltipAfterLayerChange(this);
                m_canvas.notifyUser(true, "3000", newAlias);
            }
            else
                m_canvas.notifyUser(true, "3002");
        }
    }
    
    /**
     * Locks both the layer choice and legend color changes together, for use while a draw runs.
     */
    public void setEnabledChoicesForDraw(boolean enable)
    {
        m_layerChoice.setEnabled(enable);
        m_legendTable.setEnabledColorChanging(enable);
    }
    
    /**
     *
     *  Utility method to change whether or not the drawing image for an alias
     *  is in the drawing canvas
     */
    public void setObjectVisible(String objectName, boolean isVisible)
    {
        int row = m_legendDataSource.findObject(objectName);
        if (row != -1)
        {
            m_legendTable.setRowVisible(row, isVisible);
            
            // Showing a row rebuilds the canvas image list from every visible row in legend order;
            // hiding a row just removes its one image.
            if (isVisible)
            {
                Vector images = new Vector();
                int numberRows = m_legendDataSource.getRowCount();
                for (int i = 0; i < numberRows; i++)
                {
                    if (m_legendTable.isRowVisible(i))
                    {
                        SdoaDrawingImage image = m_legendDataSource.getDrawingImage(i);
                        images.addElement(image);
                    }
                }
                
                m_canvas.changeImages(images);
                return;
            }
            else
            {
                SdoaDrawingImage image = m_legendDataSource.getDrawingImage(row);
                m_canvas.removeObject(image);
                return;
            }
        }        
    }
    
    public void validateAdd(SdoaDisplayableInfo info)
    {
        checkAliasIsUnique(info.getAlias());
    }

    /**
     * Validates the additional parameters for a layer:
     * (1) is a layer with this name already loaded?
     * (2) is the user shadowing an existing object?  For ease of coding, the 
     *     checkAliasIsUnique() method checks this for ALL object types
     */
    public void validateAdd(SdoaLayerInfo info)
    {
        if (layerIsLoaded(info.getUniqueLayerName()))
            throw new SdoxRuntimeException(SdoaMessage.getMessage("2001"));
        checkAliasIsUnique(info.getAlias());
    }
    
    private void validateTileType(short tileType)
    {
        switch (tileType)
        {
            case 0:
            case 1:
            case 2:
                break;
            default:
                throw new SdoxInternalException("6035");
        }    
    }

    /**
     * Index type -1 or 2 rejects every tile type, and index type 0 rejects tile type 1. For
     * example, index type 0 with tile type 0 passes, while index type 1 allows types 0, 1 and 2.
     */
    private void validateTileType(short tileType, SdoaLayerInfo layer)
    {
        validateTileType(tileType);

        int indexType = layer.getIndexType();
        
        if (indexType == -1 || indexType == 2)
            throw new SdoxInternalException("6025");
        
        if (indexType == 0 && tileType == 1)
            throw new SdoxInternalException("6025");
    }
    
    /**
     * Background redraw of every legend row in order; the stop manager calls actionPerformed on
     * another thread, so the drawing loop and the stop handler share m_row and the stop flag.
     */
    private class doRedrawAll extends Thread implements ActionListener
    {
        private volatile int                   m_row               = 0;
        private int                            m_count;
        private boolean                        m_stopReceived      = false;
        private SdoaStopManager                m_stopManager       = null;
        /**
         * Held so the finally block can reset the tooltip on this display after drawing.
         */
        private SdoaDisplay                    m_display           = null;
        
        public doRedrawAll(SdoaDisplay display)
        {
            m_row = 0;
            m_stopReceived = false;
            m_stopManager = null;
            m_display = null;

            m_stopManager = m_canvas.getStopManager();
            m_display = display;
        }
        
        /**
         * Sets the flag so run stops before its next row, then interrupts the image at the row now
         * being drawn and each later row below m_count.
         */
        public void actionPerformed(ActionEvent e)
        {
            m_canvas.notifyUser(true, "3005");
            m_stopReceived = true;
            
            SdoaDrawingImage image;
            
            image = m_legendDataSource.getDrawingImage(m_row);
            image.interruptDraw();
            
            while (m_row < m_count)
            {    
                image = m_legendDataSource.getDrawingImage(m_row);
                image.interruptDraw();
                m_row++;
            }            
        }

        public void run()
        {
            SdoaDrawingImage image;    
            SdoaDrawingInfo dInfo;
            // The row count is read once, so rows added during the redraw are not drawn by this
            // pass.
            int count = m_legendDataSource.getRowCount();

            // Listening starts before the try so the finally block always stops it, even if a draw
            // throws.
            m_stopManager.startListeningForCancel(this);
            
            try
            {
                m_row = 0;

                while ((m_row < count) && !m_stopReceived)
                {
                    dInfo = new SdoaDrawingInfo();
                    image = m_legendDataSource.getDrawingImage(m_row);
                    // Each row gets a fresh drawing info, so every image is drawn whole.
                    image.draw(dInfo, false);
                    m_row++;
                }
            }
            finally
            {
                m_stopManager.stopListeningForCancel(this);
                m_canvas.setTooltipAfterZoomOrDraw(m_display);
            }        
        }
    } // end class doRedrawAll
}
