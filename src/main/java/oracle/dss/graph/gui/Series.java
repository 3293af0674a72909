/*
 * A Swing panel that lets the user view and edit per-series appearance settings of a Graph: color,
 * the graph-as type, line width, marker shape, Y1 or Y2 axis assignment and fitline type.
 * Construction reads the graph's current settings into a row-per-series data array, with an
 * optional leading All Series row, and builds a SeriesJTable with one custom editor and renderer
 * per column. SeriesJTable.tableChanged keeps the All Series row and the series rows in step and
 * records edited cells in m_dataChanged. apply() later writes only those recorded cells back to
 * the graph's UISeries or Pareto line. The column index fields hold -1 for absent columns, and the
 * _flag, _flag2 and editorFocus fields coordinate the editors, the table and the focus handling.
 */
package oracle.dss.graph.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.awt.image.RGBImageFilter;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.EventObject;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultCellEditor;
import javax.swing.FocusManager;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.util.WindowUtils;
import oracle.bali.share.util.IntegerUtils;
import oracle.dss.graph.Graph;
import oracle.dss.graph.GraphDefaultValues;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.SeriesOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.gui.BIColorChoice;
import oracle.dss.util.gui.FontButton;

/**
 * Panel that hosts the series table in a scroll pane. Row 0 is the All Series row whenever
 * _isAllSeriesSupported() is true, so series i sits in table row i+1; otherwise series i is row i.
 */
public class Series extends JPanel
{
  /**
   * nDoNotBuildColumns is a bit mask of columns to leave out; _excludeColumns documents the bits.
   * The BorderLayout set here is replaced by a BoxLayout in initAll.
   */
  public Series(Graph graph, int nDoNotBuildColumns)
  {
    m_graph = graph;
    setLayout(new BorderLayout());
    // Must run before initAll, because _initialize reads the m_*Column flags this clears.
    _excludeColumns(nDoNotBuildColumns);
    initAll();
  }

  
  /////////////////////////////////////////////////////////////////////
  //  PUBLIC
  public Series(Graph graph, int nDoNotBuildColumns, String bundleNamePattern)
  {
    this(graph, nDoNotBuildColumns);
    // The third argument becomes the table's accessible name.
    this.m_table.getAccessibleContext().setAccessibleName(bundleNamePattern);
  }

  /**
   * Reloads rBundle and the number format only. Renderers that call rBundle while painting pick up
   * the new locale, but strings already cached in m_auto, m_y1, m_y2 and the table cells keep the
   * old text until setGraph rebuilds the panel.
   */
  public void setLocale(Locale l)
  {
    super.setLocale(l);
    updateResourceBundle(l);
  }

  /**
   * Takes a series index, not a table row. When the All Series row exists, the index is shifted by
   * one, so -1 selects row 0; initAll relies on this to preselect the All Series row.
   */
  public void setSelectedSeries(int series)
  {
    // The bounds test uses the unshifted index and returns before any selection state is touched.
    if (series >= m_table.getRowCount()) return;

    // Cell selection lets one cell be highlighted instead of the whole row.
    m_table.setCellSelectionEnabled(true);
    if (_isAllSeriesSupported())
      series += 1;

    m_table.getSelectionModel().setSelectionInterval(series, series);
    // Selects column 0, the Item column, so the series label cell is highlighted.
    m_table.getColumnModel().getSelectionModel().setSelectionInterval(0, 0);
    Rectangle cellRect = m_table.getCellRect(series, 0, false);
    m_table.scrollRectToVisible(cellRect);
  }

  /**
   * Returns the raw table row. When the All Series row is present, row 0 is that row and series i
   * is row i+1. Returns -1 once cleanUp has cleared the table.
   */
  public int getSelectedSeries()
  {
    if (m_table != null)
      return m_table.getSelectedRow();
    else
      return (-1);
  }
  
  /**
   * Builds the whole panel from m_graph. It loads the bundle, reads the graph into m_data, creates
   * the table, wires the keyboard actions, sets up each present column's editor and renderer in
   * column order, sizes the scroll pane, and then derives what the All Series row shows from the
   * series rows.
   */
  private void initAll()
  {
    // The bundle must be loaded first, because _initialize and every column setup read rBundle.
    updateResourceBundle(m_graph.getLocale());
    this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
    // _initialize, _isMarkerSupported and _isLineSupported all dereference the converter, so an
    // adapter is installed when the graph has none.
    if( m_graph.getGraphTypeConverter() == null )
    {
      GraphTypeConverterAdapter adapter = new GraphTypeConverterAdapter();
      m_graph.setGraphTypeConverter( adapter );
      adapter.setLocale( m_graph.getLocale());
    }
    
    // Both _initialize() and m_table use conditionals that depend
    // on m_graphType, so it must be set before them.
    m_graphType = m_graph.getGraphType();
    _initialize();
    
    // m_data and m_names come from _initialize; the table's model is built from them.
    m_table = new SeriesJTable(m_data, m_names);
    m_table.setRowHeight(24);
    // With auto-resize off, the fixed column widths set in the _setup methods hold, and a
    // horizontal scrollbar appears if the columns do not fit.
    m_table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    
    // Starts editing at the anchor cell and moves focus into the editor. SeriesJTable.editCellAt
    // refuses while editorFocus is false, in which case getEditorComponent is null and focus goes
    // back to the table.
    editAction = new ActionListener()
      {
        public void actionPerformed( ActionEvent e )
        {
          int row = m_table.getSelectionModel().getAnchorSelectionIndex(); 
          int col = m_table.getColumnModel().getSelectionModel().getAnchorSelectionIndex();
          m_table.editCellAt( row, col );
          Component c = m_table.getEditorComponent();
          if( c != null )
            c.requestFocus();
          else
            m_table.requestFocus();
        }
      };
    m_table.registerKeyboardAction( editAction,
                                    KeyStroke.getKeyStroke( KeyEvent.VK_SPACE, 0 ),
                                    JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT );

    // F2 pressed = edit mode
    m_table.registerKeyboardAction( editAction,
                                    KeyStroke.getKeyStroke( KeyEvent.VK_F2, 0 ),
                                    JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT );
    
    // Enter is similar to the behavior in Excel
    // "Focus passes to the default button of the Dialog containing the table and the selected cell does not change." 
    Object key = new Object();
    // Moves focus to the dialog's default button and re-dispatches a synthesized Enter key press
    // on the table's parent. When there is no default button, Enter does nothing, and in every
    // case the selected cell stays where it is.
    Action enter = new AbstractAction()
    {
      public void actionPerformed( ActionEvent ae )
      {  
        JRootPane rootPane = Series.this.getRootPane();
        JButton defaultButton = rootPane.getDefaultButton();
        if( defaultButton != null )
        {
          defaultButton.requestFocus(); 
          // Forward the Enter key press to the table's parent.
          Series.this.m_table.getParent().dispatchEvent( new KeyEvent( Series.this.m_table , KeyEvent.KEY_PRESSED , System.currentTimeMillis() , 0 , KeyEvent.VK_ENTER , KeyEvent.CHAR_UNDEFINED  ) );
        }
      }
    };
    // Binding Enter in the table's focused input map replaces JTable's own Enter action, which
    // would move the selection to the next row.
    m_table.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,0),key);
    m_table.getActionMap().put(key,enter);
    
    // col walks the columns in the order _initialize filled m_names: color, graph-as, line,
    // marker, Y axis, fitline. If the two orders diverge, editors attach to the wrong columns.
    int col = 0;
    // Column 0 is always the Item column holding the series labels.
    _setupItemColumn();
    
    if (m_colorColumn)
    {
      col++;
      m_color = m_table.getColumnModel().getColumn(col);
      _setupColorColumn(col);
    }
    if (m_isCombination)
    {
      col++;
      m_type = m_table.getColumnModel().getColumn(col);
      _setupMarkerTypeColumn(col);
    }

    if (m_isLine)
    {
      col++;
      m_seriesline = m_table.getColumnModel().getColumn(col);
      _setupLineWidthColumn(col);
    }
    if (m_isMarker)
    {
      col++;
      m_marker = m_table.getColumnModel().getColumn(col);
      _setupMarkerShapeColumn(col);
    }
    if (m_isDualY)
    {
      col++;
      m_yAxis = m_table.getColumnModel().getColumn(col);
      _setupAssignToY2Column(col);
    }
    if (m_isFitline)
    {
      col++;
      m_fitline = m_table.getColumnModel().getColumn(col);
      _setupFitlineColumn(col);
    }

    m_scrollPane = new JScrollPane(m_table);
    this.add(m_scrollPane);
    
    // Preferred size is the table plus its header, with 5 pixels of slack in each direction.
    m_scrollPane.setPreferredSize( new Dimension( m_table.getPreferredSize().width + 5, 
                                   m_table.getPreferredSize().height + m_table.getTableHeader().getPreferredSize().height + 5 ) );
    
    // This allows the series scrollbars to disappear when not needed.
    setPreferredSize( m_scrollPane.getPreferredSize() );
    
    // On resize, widens by the vertical scrollbar when the panel is shorter than the scroll pane
    // wants, and heightens by the horizontal scrollbar when it is narrower. Example: a preferred
    // size of 300x200 in a panel 150 tall becomes 300 plus the scrollbar width, by 200.
    m_componentListener = new ComponentAdapter()
      {
        public void componentResized(ComponentEvent e)
        {
          int width = m_scrollPane.getPreferredSize().width;
          int height = m_scrollPane.getPreferredSize().height;
          
          int newWidth = width;
          if( Series.this.getHeight()  < height )
            newWidth += m_scrollPane.getVerticalScrollBar().getPreferredSize().width;
          
          int newHeight = height;
          if( Series.this.getWidth()  < width )
            newHeight += m_scrollPane.getHorizontalScrollBar().getPreferredSize().height;
      
          Series.this.setMaximumSize( new Dimension( newWidth, newHeight ) );
          Series.this.setPreferredSize( Series.this.getMaximumSize() );
          Series.this.revalidate();
        }
      };
    this.addComponentListener( m_componentListener );
    
    // Focus given to the panel is passed on to the table.
    m_focusListener = new FocusListener()
      {
        public void focusGained(FocusEvent event)
        {
          m_table.requestFocus();
        }
    
        public void focusLost(FocusEvent event)
        {
        }
      };
    this.addFocusListener( m_focusListener );
    
    // Updating default values.
    setSelectedSeries( -1 );
    // Records the All Series row values as the defaults that tableChanged and apply() compare and
    // write.
    if (_isAllSeriesSupported())
    {
      if(m_colorColumn)
        m_defaultColor = m_table.getValueAt(0, m_colorCol);
      if(m_isCombination)
      {
        m_defaultMarkerType = m_table.getValueAt(0, m_markerTypeCol);
      }
      if(m_isMarker)
      {
        m_defaultMarkerShape = m_table.getValueAt(0, m_markerShapeCol);
      }
      if(m_isLine)
      {
        m_defaultLineWidth = m_table.getValueAt(0, m_lineCol);
      }
      if(m_isDualY)
      {
        m_defaultYAxis = m_table.getValueAt(0, m_yAxisCol);
      }
      if(m_isFitline)
      {
        m_defaultFitline = m_table.getValueAt(0, m_fitlineCol);
      }
      
      // For each non-Item column, compares the series rows. BLANK clears row 0 to "" because the
      // series differ. AUTOMATIC means they follow the built-in cycle, so an Auto row 0 is kept
      // and, for color, the Auto choice is ticked. A marker shape of -1 is the Auto code.
      int i = 0;
      for(i = 1; i < m_table.getColumnCount(); i++)      
      {
        int check = _areSeriesSameValueOrAuto(i);
        if(i == m_colorCol)
        {
          if(check == AUTOMATIC)
            autoColor.setAutomaticSelected(true);
          // A null row 0 color with the automatic pattern stays as it is.
          if(m_table.getValueAt(0, m_colorCol) == null && check == AUTOMATIC)
            continue;
        }
        else if(i == m_yAxisCol)
        {
          if(check == AUTOMATIC && (m_table.getValueAt(0, m_yAxisCol)).equals(m_auto))
            continue;
          // Every series shares one explicit axis while the default says Auto, so row 0 is blanked
          // instead of showing Auto.
          if(check == SAME && (m_table.getValueAt(0, m_yAxisCol)).equals(m_auto))
            m_table.setValueAt("", 0, i);
        }
        else if(i == m_markerTypeCol)
        {
          if(check == AUTOMATIC && (m_table.getValueAt(0, m_markerTypeCol)).equals(m_auto))
            continue;
        }
        else if(i == m_markerShapeCol)
        {
          if(check == AUTOMATIC && Integer.parseInt((m_table.getValueAt(0, m_markerShapeCol)).toString()) == -1)
            continue;
        }
        if(check == BLANK)
        {
          m_table.setValueAt("", 0, i);
        }
      }
    }
    // Setup writes to the marker column, such as the "0" put in row 0 by _setupMarkerShapeColumn,
    // pass through tableChanged and mark row 0 as changed. Clearing the flag keeps apply() from
    // treating that write as a user edit.
    if(m_isMarker)
    {
      m_dataChanged[0][m_markerShapeCol] = false;
    }

    // Drops any Escape binding registered on this panel through registerKeyboardAction.
    unregisterKeyboardAction( KeyStroke.getKeyStroke( KeyEvent.VK_ESCAPE, 0 ) );
  }

  /**
   * Rebuilds the panel for another graph. The column flags from the constructor mask are kept. The
   * column indices are reset to -1 because each _setup method assigns only the index of a column
   * it builds, and the rest of the code treats -1 as absent.
   */
  public void setGraph(Graph graph)
  {
    m_graph = graph;
    
    removeAll();
    m_table = null;
    this.removeComponentListener( m_componentListener );

    m_colorCol = -1;
    m_lineCol = -1;
    m_markerTypeCol = -1;
    m_markerShapeCol = -1;
    m_fitlineCol = -1;
    m_yAxisCol = -1;

    initAll();
  }

  /**
   * Scatter and polar graph ranges always keep markers enabled whatever is passed. When disabled,
   * the marker renderer draws greyed cells and isCellEditable refuses the marker column.
   */
  public void setDataMarkerEnabled( boolean enabled )
  {
  
    if( (m_graphType >= Graph.SCATTER && m_graphType <= Graph.SCATTER_LABELS_2Y)
         || ( m_graphType >= Graph.POLAR && m_graphType <= Graph.POLAR_2Y ) )
      m_showDataMarker = true;
    else
      m_showDataMarker = enabled;
    if( m_isMarker )
      repaint(); // This will force table to show grayed Marker shapes.
  }

  public boolean isDataMarkerEnabled()
  {
    return m_showDataMarker;
  }

  /**
   * Detaches listeners, key bindings, editors and renderers and then drops the table. After this
   * call, getSelectedSeries returns -1 and the panel needs setGraph to be usable again.
   */
  public void cleanUp()
  {
    this.removeComponentListener( m_componentListener );
    m_componentListener = null;
    this.removeFocusListener( m_focusListener );
    m_focusListener = null;
    
    m_table.getInputMap().clear() ;
    m_table.getActionMap().clear();
    m_table.unregisterKeyboardAction( KeyStroke.getKeyStroke( KeyEvent.VK_SPACE, 0 ) );
    m_table.unregisterKeyboardAction( KeyStroke.getKeyStroke( KeyEvent.VK_F2, 0 ) );
    editAction = null;
    if( markers != null )
    {
      m_marker.setCellEditor( null );
      markers.cleanUp();
      markers = null;
    }
    if( yAxis != null )
    {
      m_yAxis.setCellEditor( null );
      yAxis.cleanUp();
      yAxis = null;
      m_yAxis.setCellRenderer( null );
      yAxisLabelRenderer  = null;
    }
    if( fitline != null )
    {
      m_fitline.setCellEditor( null );
      fitline.cleanUp();
      fitline = null;
      m_fitline.setCellRenderer( null );
      fitlineLabelRenderer  = null;
    }
    if( type != null )
    {
      m_type.setCellEditor( null );
      type.cleanUp();
      type = null;
      m_type.setCellRenderer( null );
      typeLabelRenderer = null;
    }
    
    m_color.setCellEditor( null );
    colorEditor = null;
    m_color.setCellRenderer( null );
    colorRenderer.cleanUp();
    colorRenderer = null;
    if( item != null )
    {
      item.setCellRenderer( null );
      itemLabelRenderer = null;
    }
    m_scrollPane.setViewportView( null );
    m_table = null;
  }

  /**
   * A non-null array is converted to a two-dimensional model and marked as set, so
   * _setupColorColumn installs it on later rebuilds. null reverts to the color chooser's own
   * palette. A live color button first selects the first entry of its current palette, and only
   * then receives the new one.
   */
  public void setColorPalette(Color[][] colorArray)
  {
    m_colors = colorArray;
    if (m_colors != null)
    {
      m_colorPalette = FontButton.getArrayTwoDModel(m_colors);
      m_bColorPaletteSet = true;
    }
    else
    {
      m_bColorPaletteSet = false;
      m_colorPalette = null;
    }

    if (button != null)
    {
      button.setSelectedColor((Color) button.getColorPalette().getData(0, 0));
      button.setColorPalette(m_colorPalette);
    }
  }

  /**
   * Returns the last array given, otherwise the live button's palette as an array, otherwise the
   * default colors. The model overload below leaves m_colors untouched, so an array set earlier is
   * still returned after it.
   */
  public Color[][] getColorPalette()
  {
    if (m_colors != null)
      return m_colors;

    if (button != null)
    {
      return FontButton.getColorArray(button.getColorPalette());
    }
    else
      return FontButton.getDefaultColorArray();
  }

  /**
   * Same as the array overload, but takes the model directly and leaves m_colors as it was.
   */
  public void setColorPalette(ArrayTwoDModel colorPalette)
  {
    if (colorPalette == null)
      m_bColorPaletteSet = false;
    else
      m_bColorPaletteSet = true;

    m_colorPalette = colorPalette;
    if (button != null)
    {
      button.setSelectedColor((Color) button.getColorPalette().getData(0, 0));
      button.setColorPalette(m_colorPalette);
    }
  }  
  
  ////////////////////////////////////////////////////////////////////
  // PRIVATE HELPERS
  private String _truncateText( String x )
  {
    if ( x == null ) return x;
    
    String toReturn = new String( x );
    if ( toReturn.length() > 30 )
    {
      toReturn = toReturn.substring(0, 26);
      toReturn += "...)";
    }
    return toReturn;
  }

  // Return the right marker shape string.
  String _getMarkerShape( int markerShape )
  {
    String shape = rBundle.getString("None");
    switch (markerShape)
    {
      case 1:
        shape = rBundle.getString("Square");
        break;
      case 2:
        shape = rBundle.getString("Circle");
        break;
      case 3:
        shape = rBundle.getString("Diamond");
        break;
      case 4:
        shape = rBundle.getString("Plus");
        break;
      case 5:
        shape = rBundle.getString("Triangle Down");
        break;
      case 6:
        shape = rBundle.getString("Triangle Up");
        break;
    }
    
    return shape;
  }

  // Return the right integer marker type from the string.
  int _getMarkerType( String markerType )
  {
    int type = 0;
    if (markerType.equals( rBundle.getString( "Default")))
      type = 0;
    else if (markerType.equals( rBundle.getString("SeriesBar")))
      type = 1;
    else if (markerType.equals(rBundle.getString("SeriesLine")))
      type = 2;
    else if (markerType.equals(rBundle.getString("SeriesArea")))
      type = 3;
    
    return type;
  }
  
  /**
   * Codes 0 to 3 map to their labels; any other code gives the Default label.
   */
  String _getMarkerTypeString( int type )
  {
    String str = rBundle.getString("Default");
    
    switch(type)
    {
      case 0:
        str = rBundle.getString("Default");
        break;
      case 1:
        str = rBundle.getString("SeriesBar");
        break;
      case 2:
        str = rBundle.getString("SeriesLine");
        break;
      case 3:
        str = rBundle.getString("SeriesArea");
        break;
    }
    
    return str;
  }

  /**
   * Maps fitline labels to the graph's codes: None 0, Linear 1, Logarithmic 5, Exponential 8.
   * Unknown text gives 0. These are the codes _initialize turns back into labels.
   */
  int _getFitlineType( String fitlineType )
  {
    int type = 0;
    if (fitlineType.equals( rBundle.getString( "None")))
      type = 0;
    else if (fitlineType.equals( rBundle.getString("Linear")))
      type = 1;
    else if (fitlineType.equals( rBundle.getString("Logarithmic")))
      type = 5;
    else if (fitlineType.equals( rBundle.getString("Exponential")))
      type = 8;
    
    return type;
  }
  
  /**
   * Bits: 1 color, 2 line, 4 marker shape, 0x10 Y axis, 0x20 graph-as type, 0x40 fitline; bit 8 is
   * not read. Example: 0x21 removes the color and graph-as columns. Flags only ever go from true
   * to false here.
   */
  private void _excludeColumns( int coblinArg )
  {
    // This can turn "off" these columns in the Series tab.
    if( ( coblinArg & 1 ) == 1 )
      m_colorColumn = false;
    if( ( coblinArg & 2 ) == 2 )
      m_lineColumn = false;
    if( ( coblinArg & 4 ) == 4 )
      m_markerShapeColumn = false;
    if( ( coblinArg & 0x10 ) == 0x10 )
      m_yAxisColumn = false;
    if( ( coblinArg & 0x20 ) == 0x20 )
      m_markerTypeColumn = false;
    if( ( coblinArg & 0x40 ) == 0x40 )
      m_fitlineColumn = false;
  }

  /**
   * Fixes column 0 to the widest of the header and all series labels, plus 10 pixels of padding,
   * and makes it non-resizable.
   */
  private void _setupItemColumn()
  {
    item = m_table.getColumnModel().getColumn(0);
    
    int width = getToolkit().getFontMetrics(m_table.getFont()).stringWidth(m_names[0]);
    
    String temp;
    for (int i = 0; i < m_seriesList.length; i++)
    {
      temp = m_seriesList[i];
      if ( getToolkit().getFontMetrics(m_table.getFont()).stringWidth(temp) > width )  
        width = getToolkit().getFontMetrics(m_table.getFont()).stringWidth(temp);      
    }
    width += 10;
    item.setPreferredWidth(width);
    item.setMinWidth(item.getPreferredWidth());
    item.setMaxWidth(item.getPreferredWidth());
    item.setResizable(false);
    
    itemLabelRenderer = new LabelRenderer();
    item.setCellRenderer(itemLabelRenderer);
  }

  // Update the resource bundle based on the new locale.
  private void updateResourceBundle(Locale l)
  {
    if (l != null) {
      rBundle = ResourceBundle.getBundle ("oracle.dss.graph.gui.resource.GraphGUIBundle", l);
      m_numFormat = NumberFormat.getNumberInstance(l);
    } else {
      rBundle = ResourceBundle.getBundle ("oracle.dss.graph.gui.resource.GraphGUIBundle");
      m_numFormat = NumberFormat.getNumberInstance();
    }
    // Two fraction digits, minimum and maximum.
    m_numFormat.setMinimumFractionDigits(2);
    m_numFormat.setMaximumFractionDigits(2);
  }

  //  This helper method sets up the look of the
  //  table.  It sets the column that goes with the
  //  passed-in column index (col) to be a LineWidth with
  //  the default renderer and editor (combo box)
  private void _setupLineWidthColumn(int col)
  {
    // Two combos are built. lineWidth edits series rows. lineWidthNone, with an extra "0" (None)
    // entry first, edits row 0 through defaultLineCellEditor, which SeriesJTable.getCellEditor
    // picks for row 0.
    m_lineCol = col;

    lineWidth = new LineWidthWithBlank();
    lineWidth.setCellColor(Color.black);

    final LineWidthWithBlankAndNone lineWidthNone = new LineWidthWithBlankAndNone();
    lineWidthNone.setCellColor(Color.black);

    // When the graph hides data lines, row 0 shows "0" (None), and m_lineNone greys out and locks
    // the series line cells.
    if (!(m_graph.isLineDataLineDisplayed()))
    {
      m_table.setValueAt((new Integer(0).toString()), 0, col);
      m_lineNone = true;
    }
    else
      m_lineNone = false;

    // Listener for Line Width Style combo box
    ItemListener lineNoneListener = new ItemListener()
    {
      public void itemStateChanged(ItemEvent e)
      {
        if (e.getStateChange() == ItemEvent.SELECTED)
        {
          if(lineWidthNone.isPopupVisible())
          {
            if(lineWidthNone.getSelectedIndex() == 0)
            {
              // Without a marker column, only the line state changes.
              if(!m_isMarker)
              {
                m_lineNone = true;
                repaint();
                return;
              }
              if(!m_noneMissingInMarkerRows)
              {
                markers.removeItemAt(0);
                m_noneMissingInMarkerRows = true;
              }
              m_lineNone = true;
              String markerShape = m_table.getValueAt(0, m_markerShapeCol).toString();
              if(markerShape.equals("0"))
                m_table.setValueAt((new Integer(-1)).toString(), 0, m_markerShapeCol);
              else if(markerShape.equals(""))
              {
                for(int i = 1; i < m_table.getRowCount(); i++)
                {
                  if(Integer.parseInt(m_table.getValueAt(i, m_markerShapeCol).toString()) == 0)
                  {
                    m_table.setValueAt((new Integer((i - 1) % 6 + 1)).toString(), i, m_markerShapeCol);
                    m_dataChanged[i][m_markerShapeCol] = false;
                  }
                  m_defaultMarkerShape = new Integer(-1);
                  m_dataChanged[0][m_markerShapeCol] = true;
                }
              }
              repaint();
            }
            else
            {
              if(m_noneMissingInMarkerRows)
              {
                markers.insertItemAt((new Integer(0).toString()), 0);
                m_noneMissingInMarkerRows = false;
              }
              m_lineNone = false;
            }
          }
        }
      }
    };
    // The listener is on the row 0 combo only; series-row combos do not react this way.
    lineWidthNone.addItemListener(lineNoneListener);

    LineWidthCellRenderer lineWidthRenderer = new LineWidthCellRenderer(true);
    lineWidth.setRenderer(lineWidthRenderer);
    defaultLineCellEditor = new ComboBoxCellEditor(lineWidthNone);
    m_seriesline.setCellEditor(new ComboBoxCellEditor(lineWidth));
    LineWidthRenderer renderer = new LineWidthRenderer(true);
    m_seriesline.setCellRenderer(renderer);
    m_seriesline.setPreferredWidth(80);
    m_seriesline.setMinWidth(m_seriesline.getPreferredWidth());
    m_seriesline.setMaxWidth(m_seriesline.getPreferredWidth());
    m_seriesline.setResizable(false);
  }

  /**
   * True when any series row, skipping row 0, has marker code 0; false when there is no marker
   * column.
   */
  private boolean isAnyMarkerRowNone()
  {
    boolean retVal = false;
    if(m_markerShapeCol > -1)
    {
      for (int i = 1; i < m_table.getRowCount(); i++)
      {
        if((new Integer(m_table.getValueAt(i, m_markerShapeCol).toString())).intValue() == 0)
        {
          retVal = true;
        }
      }
    }
    return retVal;
  }

  /**
   * True when any series row, skipping row 0, has line width 0; false when there is no line
   * column.
   */
  private boolean isAnyLineRowNone()
  {
    boolean retVal = false;
    if(m_lineCol > -1)
    {
      for (int i = 1; i < m_table.getRowCount(); i++)
      {
        if((new Integer(m_table.getValueAt(i, m_lineCol).toString())).intValue() == 0)
        {
          retVal = true;
        }
      }
    }
    return retVal;
  }

  /**
   * button edits series rows and receives any palette given through setColorPalette. autoColor
   * edits row 0 and also offers Automatic. The column is as wide as the wider of its header and
   * the Auto label, plus 10 pixels.
   */
  private void _setupColorColumn(int col)
  {
    m_colorCol = col;
    button = new BIColorChoice();
    button.setCustomColorsEnabled(m_graph.isCustomColorsEnabled());
    
    if (m_bColorPaletteSet)
      button.setColorPalette(m_colorPalette);
    
    colorEditor = new ColorEditor( button );
    m_color.setCellEditor(colorEditor);

    autoColor = new BIColorChoice();
    autoColor.setCustomColorsEnabled(m_graph.isCustomColorsEnabled());
    autoColor.setAutomaticAllowed( true );
    autoColor.setAutomaticSelected( false );
    autoColor.setSelectedColor( Color.red ); 
    autoColor.setLocale(m_graph.getLocale());
    defaultColorEditor = new ColorEditor( autoColor );
    colorRenderer = new ColorRenderer( true );
    m_color.setCellRenderer(colorRenderer);
    int width = Math.max(
      getToolkit().getFontMetrics(m_table.getFont()).stringWidth(m_names[col]),
      getToolkit().getFontMetrics(m_table.getFont()).stringWidth(m_auto)
    );
    m_color.setPreferredWidth(width + 10);
    m_color.setMinWidth(m_color.getPreferredWidth());
    m_color.setMaxWidth(m_color.getPreferredWidth());
    m_color.setResizable(false);
  }

  //  This helper method sets up the look of the
  //  table.  It sets the column that goes with the
  //  passed-in column index (col) to be a Marker with
  //  the default renderer and editor (combo box)
  private void _setupMarkerShapeColumn(int col)
  {
    m_markerShapeCol = col;

    if ( !(m_graph.isMarkerDisplayed()) && ( _isLineSupported() == true ))
    {
      if (m_isPareto == false)
        m_table.setValueAt((new Integer(0)).toString() , 0, col);
      else
        m_table.setValueAt((new Integer(0)).toString() , 1, col);
    }
    // Series marker combo box
    markers = new LightCombo();
    // All Series marker combo box
    defaultmarkers = new LightCombo();
      
    // Listener for All Series marker combo box
    ItemListener listener = new ItemListener()
    {
      public void itemStateChanged(ItemEvent e)
      {
        if (e.getStateChange() == ItemEvent.SELECTED)
        {
          if ( defaultmarkers.isPopupVisible())
          {
            Object markerVal = defaultmarkers.getSelectedItem();
            if(markerVal != null && !(markerVal.equals("")) && (new Integer(markerVal.toString())).intValue() == 0 )
            {
              if( Series.this.isAnyLineRowNone() )
              {
                m_table.setValueAt((new Integer(3)).toString(), 0, m_lineCol);
                m_lineNone = false;
                Series.this.repaint();
              }
            }
          }
        }
      }
    };
    defaultmarkers.addItemListener(listener);

    defaultmarkers.addItem(new Integer(-1).toString());
    // Codes 0 to 6. Code 0 is skipped for dot graph types unless some series already has no
    // marker. The series combo gets "0" only while data lines show; otherwise
    // m_noneMissingInMarkerRows records its absence for the line listener.
    for (int i = 0; i < 7; i++)
    {
      if (!(i == 0 && !m_isMSNone && _isDotType()))
      {
        if (i == 0)
        {
          if (m_graph.isLineDataLineDisplayed())
          {
            m_noneMissingInMarkerRows = false;
            markers.addItem(new Integer(i).toString());
          }
          else
            m_noneMissingInMarkerRows = true;
        }
        else
          markers.addItem(new Integer(i).toString());
        defaultmarkers.addItem(new Integer(i).toString());
      }
    }
    // Reset so that the next _initialize recomputes it from the graph.
    m_isMSNone = false;
    MarkerShapeEditor combo = new MarkerShapeEditor();
    MarkerShapeEditor defaultCombo = new MarkerShapeEditor();
    markers.setRenderer(combo);
    defaultmarkers.setRenderer(defaultCombo);
    defaultMarkerCellEditor = new ComboBoxCellEditor(defaultmarkers);
    m_marker.setCellEditor(new ComboBoxCellEditor(markers));
    MarkerShapeRenderer renderer = new MarkerShapeRenderer( true );
    m_marker.setCellRenderer(renderer);
    // As wide as the wider of its header and the Auto label, plus 10 pixels.
    int width = Math.max(
      getToolkit().getFontMetrics(m_table.getFont()).stringWidth(m_names[col])   ,
      getToolkit().getFontMetrics(m_table.getFont()).stringWidth(m_auto)
    );

    m_marker.setPreferredWidth(width + 10);    
    m_marker.setMinWidth(m_marker.getPreferredWidth());
    m_marker.setMaxWidth(m_marker.getPreferredWidth());
    m_marker.setResizable(false);
  }

  //  This helper method sets up the look of the
  //  table.  It sets the column that goes with the
  //  passed-in column index (col) to be a marker type with
  //  the default renderer and editor (combo box)
  private void _setupMarkerTypeColumn(int col)
  {
    m_markerTypeCol = col;

    String[] selection = new String[3];
    selection[0] = rBundle.getString("SeriesBar");
    selection[1] = rBundle.getString("SeriesLine");
    selection[2] = rBundle.getString("SeriesArea");
    
    int width = getToolkit().getFontMetrics(m_table.getFont()).stringWidth(m_names[col]);
    
    String temp;
    for (int i = 0; i < selection.length; i++)
    {
      temp = selection[i];
      if ( getToolkit().getFontMetrics(m_table.getFont()).stringWidth(temp) > width )  
        width = getToolkit().getFontMetrics(m_table.getFont()).stringWidth(temp);      
    }
    width += 10;
     
    type = new LightCombo(selection);
    defaultType = new LightCombo(selection);
    defaultType.insertItemAt(m_auto,0);
    defaultMarkerTypeEditor = new ComboBoxCellEditor(defaultType);
    m_type.setCellEditor(new ComboBoxCellEditor(type));
    typeLabelRenderer = new LabelRenderer();
    m_type.setCellRenderer(typeLabelRenderer);
    m_type.setPreferredWidth(width);    
    m_type.setMinWidth( m_type.getPreferredWidth() );
    m_type.setMaxWidth( m_type.getPreferredWidth() );
    m_type.setResizable( false );
  }
  
  //  This helper method sets up the look of the
  //  table.  It sets the column that goes with the
  //  passed-in column index (col) to be a Y axis with
  //  the default renderer and editor (combo box)
  private void _setupAssignToY2Column( int col )
  {
    m_yAxisCol = col;

    String[] axosArray = new String[2];
    axosArray[0] = m_y1;
    axosArray[1] = m_y2;
    
    int width = getToolkit().getFontMetrics(m_table.getFont()).stringWidth(m_names[col]);
    
    for (int i = 0; i < axosArray.length; i++)
    {
      String truncated = _truncateText(axosArray[i]);
      if( getToolkit().getFontMetrics(m_table.getFont()).stringWidth(truncated) > width )
        width = getToolkit().getFontMetrics(m_table.getFont()).stringWidth(truncated);
    }
    width += 10;

    yAxis = new LightCombo(axosArray);
    defaultYAxis = new LightCombo(axosArray);
    defaultYAxis.insertItemAt(m_auto, 0);
    defaultYAxisEditor = new ComboBoxCellEditor(defaultYAxis);
    m_yAxis.setCellEditor(new ComboBoxCellEditor(yAxis));
    yAxisLabelRenderer = new YAxisLabelRenderer();
    m_yAxis.setCellRenderer(yAxisLabelRenderer);
    m_yAxis.setPreferredWidth(width);    
    m_yAxis.setMinWidth(m_yAxis.getPreferredWidth());
    m_yAxis.setMaxWidth(m_yAxis.getPreferredWidth());
    m_yAxis.setResizable(false);
  }


  //  This helper method sets up the look of the
  //  table.  It sets the column that goes with the
  //  passed-in column index (col) to be a fit line with
  //  the default renderer and editor (combo box)
  private void _setupFitlineColumn(int col)
  {
    m_fitlineCol = col;

    String[] selection = new String[4];
    selection[0] = rBundle.getString("None");
    selection[1] = rBundle.getString("Linear");
    selection[2] = rBundle.getString("Logarithmic");
    selection[3] = rBundle.getString("Exponential");
    
    int width = getToolkit().getFontMetrics(m_table.getFont()).stringWidth(m_names[col]);
    
    for (int i = 0; i < selection.length; i++)
    {
      String temp= selection[i];
      if ( getToolkit().getFontMetrics(m_table.getFont()).stringWidth(temp ) > width )
        width = getToolkit().getFontMetrics(m_table.getFont()).stringWidth(temp);      
    }
    width += 10;
        
    fitline = new LightCombo(selection);
    m_fitline.setCellEditor(new ComboBoxCellEditor(fitline));
    fitlineLabelRenderer = new LabelRenderer();
    m_fitline.setCellRenderer(fitlineLabelRenderer);
    m_fitline.setPreferredWidth(width);    
    m_fitline.setMinWidth(m_fitline.getPreferredWidth());
    m_fitline.setMaxWidth(m_fitline.getPreferredWidth());
    m_fitline.setResizable(false);
  }

  private ImageIcon _getImageIcon( String imageStringPath )
  {
    return new ImageIcon( ImageUtils.getImageResource( Series.class, imageStringPath ) );
  }
    
  private boolean _isPie()
  {
    // True for the two pie and ring graph type ranges.
    return (   ( m_graphType >= Graph.PIE && m_graphType <= Graph.RING_MULTI_PROP )
            || ( m_graphType >= Graph.PIE_BAR && m_graphType <= Graph.RING_BAR ) );
  }

  /**
   * False for surface, Pareto and the candle or volume stock types. This decides whether row 0 is
   * the All Series row, and so the +1 row offset used throughout.
   */
  private boolean _isAllSeriesSupported()
  {
    return ( m_graphType != Graph.THREED_SURFACE
             && m_graphType != Graph.PARETO
             && !isCandleOrVolume());
  }
  
  /**
   * Graph types that are given a single series row in _initialize.
   */
  private boolean isCandleOrVolume()
  {
    switch(m_graphType)
    {
      case Graph.STOCK_OHLC_CANDLE:
      case Graph.STOCK_OHLC_CANDLE_VOLUME:
      case Graph.STOCK_CANDLE:
      case Graph.STOCK_VOLUME:
      case Graph.STOCK_CANDLE_VOLUME:
      case Graph.STOCK_HILO_CLOSE_VOLUME:
        return true;
      default:
        return false;
    }
  }

  /**
   * Line, scatter, radar line and polar ranges, Pareto, or any combination graph get a marker
   * column.
   */
  private boolean _isMarkerSupported() 
  {
    return (   ( m_graphType >= Graph.LINE_VERT_ABS && m_graphType <= Graph.LINE_VERT_PERCENT )
             || ( m_graphType >= Graph.SCATTER && m_graphType <= Graph.SCATTER_LABELS_2Y )
             || ( m_graphType >= Graph.RADAR_LINE && m_graphType <= Graph.RADAR_LINE_2Y )
             || ( m_graphType >= Graph.POLAR && m_graphType <= Graph.POLAR_2Y )
             || ( m_graphType == Graph.PARETO )
             || ( m_graph.getGraphTypeConverter().isCombinationType( m_graph ) ));
  }

  /**
   * Non-point line graphs, combinations, radar lines and non-3D Pareto get a line column.
   * _initialize also drops it for any 3D graph.
   */
  private boolean _isLineSupported()
  { 
    return (   ( m_graphType >= Graph.LINE_VERT_ABS && m_graphType <= Graph.LINE_VERT_PERCENT && !m_graph.getGraphTypeConverter().isPointType() )
             || ( m_graph.getGraphTypeConverter().isCombinationType( m_graph ) )
             || ( m_graphType >= Graph.RADAR_LINE && m_graphType <= Graph.RADAR_LINE_2Y )
             || ( m_graphType == Graph.PARETO && !m_graph.is3DEffect() ));
  }

  /**
   * True only for the graph type codes listed; the Y axis column exists only for these.
   */
  private boolean _isDualY()
  {
    switch (m_graphType)
    {
      case 19:
      case 20:
      case 21:
      case 22:
      case 26:
      case 27:
      case 28:
      case 29:
      case 33:
      case 34:
      case 38:
      case 39:
      case 43:
      case 44:
      case 45:
      case 46:
      case 50:
      case 51:
      case 52:
      case 53:
      case 62:
      case 64:
      case 66:
      case 69:
      case 74:
      case 75:
      case 77:
      case 78:
      case 80:
      case 81:
      case 91:
      case 92:
      case 102:
        return true;
    }
    return false;
  }
   
  /**
   * False for the graph type codes listed and true for every other type.
   */
  private boolean _isFitlineSupported()
  {
    switch (m_graphType)
    {
      case 0:
      case 4:
      case 6:
      case 7:
      case 18:
      case 20:
      case 22:
      case 23:
      case 24:
      case 25:
      case 26:
      case 27:
      case 28:
      case 29:
      case 30:
      case 32:
      case 34:
      case 35:
      case 42:
      case 44:
      case 46:
      case 47:
      case 55:
      case 56:
      case 57:
      case 58:
      case 65:
      case 66:
      case 67:
      case 69:
      case 70:
      case 71:
      case 74:
      case 75:
      case 76:
      case 77:
      case 78:
      case 79:
      case 80:
      case 81:
      case 83:
      case 88:
      case 93:
      case 94:
      case 102:
        return false;
    }
    return true;
  }
  
  // This code handles initializing the information for the table. 
  private void _initialize()
  {
    m_auto = rBundle.getString("Auto");
    // m_icons[n-1] is the icon for marker shape code n, for n from 1 to 6.
    m_icons = new ImageIcon[6];
    m_icons[0] = _getImageIcon( "images/Square.gif" );
    m_icons[1] = _getImageIcon( "images/Circle.gif" );
    m_icons[2] = _getImageIcon( "images/Diamond.gif" );
    m_icons[3] = _getImageIcon( "images/Plus.gif" );
    m_icons[4] = _getImageIcon( "images/TriangleDown.gif" );
    m_icons[5] = _getImageIcon( "images/TriangleUp.gif" );

    // Candle and volume types show 1 series and Pareto shows 2. Other types count rows or columns
    // depending on orientation, capped at the series object count; 12 rows with 8 series objects
    // gives 8. An EdgeOutOfRangeException leaves m_seriesCount at its previous value.
    try
    {
      if (isCandleOrVolume() == true)
      {
        m_seriesCount = 1;
      }
      else if (m_graph.getGraphType() != Graph.PARETO)
      {    
        if ( m_graph.isDataRowShownAsASeries() == true )
          m_seriesCount = m_graph.getRowCount();
        else
          m_seriesCount = m_graph.getColumnCount();
      
        if ( m_seriesCount > m_graph.getSeriesObjectCount())
          m_seriesCount = m_graph.getSeriesObjectCount();
      }
      else
        m_seriesCount = 2;
    } catch( EdgeOutOfRangeException x ) { }

    int index = ( _isAllSeriesSupported() == true ) ? 1 : 0;
    m_seriesList = new String[ m_seriesCount + index ];
    
    // Series labels are the long names of edge 1 slices when rows are series, and of edge 0 slices
    // otherwise. On an exception the remaining labels stay null.
    if (m_graph.getGraphType() != Graph.PARETO)
    {
      m_seriesList[0] = new String( rBundle.getString( "All Series" ));
      try
      {
        if( m_graph.isDataRowShownAsASeries() == true )
        {
          for( int i = 0; i < m_seriesCount; i++ )
            m_seriesList[ i + index ] = (String)m_graph.getDataAccessSliceLabel( 1, i, "longName" );
        }
        else
        {
          for( int j = 0; j < m_seriesCount; j++ )
            m_seriesList[ j + index ] = (String) m_graph.getDataAccessSliceLabel( 0, j, "longName" );
        }
      }catch(EdgeOutOfRangeException x){} catch (SliceOutOfRangeException x){}
    }
    else
    {
      m_seriesList[0] = rBundle.getString("Bar");
      m_seriesList[1] = rBundle.getString("Line");
    }

    // Each array has one entry per table row, including the All Series row.
    m_assignToY2 = new int[m_seriesCount + index];
    m_lineWidth = new Integer[m_seriesCount + index]; 
    m_markerType = new Integer[m_seriesCount + index]; 
    m_markerShape = new Integer[m_seriesCount + index]; 
    m_seriesColor = new Color[m_seriesCount + index]; 
    m_fitlineType = new Integer[m_seriesCount + index]; 
    
    try {
      if (m_graph.getGraphType() != Graph.PARETO)
      {
        if( _isAllSeriesSupported() ==  true )
        {
          // Row 0 shows width 0 when data lines are hidden, and marker 0 when markers are hidden
          // on a line-capable graph; otherwise the UISeries defaults.
          m_markerType[0] = new Integer(m_graph.getUISeries().getDefaultMarkerType()); 
          if (!(m_graph.isLineDataLineDisplayed()))
            m_lineWidth[0] = new Integer(0); 
          else
            m_lineWidth[0] = new Integer(m_graph.getUISeries().getDefaultLineWidth()); 
          m_assignToY2[0] = m_graph.getUISeries().getDefaultAssignedToY2();
          if ( !(m_graph.isMarkerDisplayed()) && ( _isLineSupported() == true ) )
            m_markerShape[0] = new Integer( 0 );
          else
            m_markerShape[0] = new Integer(m_graph.getUISeries().getDefaultMarkerShape());
          m_seriesColor[0] = m_graph.getUISeries().getDefaultColor();
          m_fitlineType[0] = new Integer(m_graph.getUISeries().getDefaultFitlineType()); 
        }

        int i = 0;
        for( i = 0; i < m_seriesCount; i++ )
        {
          if(m_markerTypeColumn)
          {
            int markerTypeTemp = m_graph.getUISeries().getMarkerType(i);
            // A series marker type of 0 is shown as 1 (bar). 0 is kept only for the All Series
            // row, where it means Auto.
            if(markerTypeTemp == 0)
              markerTypeTemp = 1;
            m_markerType[i + index] = new Integer(markerTypeTemp);
          }

          if (m_lineColumn)
          {
            if (!(m_graph.isLineDataLineDisplayed()))
              m_lineWidth[i + index] = new Integer(0);
            else
              m_lineWidth[i + index] = new Integer(m_graph.getUISeries().getLineWidth(i));
          }

          if(m_yAxisColumn)
          {
            if( m_graph.getUISeries().isAssignedToY2( i ) == true )
            {
              m_assignToY2[ i + index ] = 1;
            }
            else
            {
              m_assignToY2[ i + index ] = 0;
            }
          }

          if (m_markerShapeColumn)
          {
            int temp = m_graph.getUISeries().getMarkerShape( i );
            // Records that some series has no marker, so _setupMarkerShapeColumn keeps the None
            // choice for dot types.
            if( temp == 0 )
               m_isMSNone = true;
            m_markerShape[i + index] = new Integer( temp );
          }
          if(m_colorColumn)
            m_seriesColor[i + index] = m_graph.getUISeries().getColor(i);

          if(m_fitlineColumn)
            m_fitlineType[i + index] = new Integer(m_graph.getUISeries().getFitlineType(i)); 
        }
        m_isPareto = false;
      }
      else
      {
        // Pareto row 0 is the bars: no marker, no line, Y1. Row 1 is the Pareto line with its own
        // shape, color and width, on Y2.
        m_markerShape[0] = new Integer(0);
        m_markerShape[1] = new Integer(m_graph.getParetoLine().getMarkerShape());
        m_seriesColor[0] = m_graph.getUISeries().getColor(0);
        m_seriesColor[1] = m_graph.getParetoLine().getColor();
        m_lineWidth[0] = new Integer(0);
        m_lineWidth[1] = new Integer(m_graph.getParetoLine().getWidth());
        m_assignToY2[0] = 0;
        m_assignToY2[1] = 1;
        m_isPareto = true;
      }
    } catch( SeriesOutOfRangeException x ){}

    // A column exists only if it was not excluded and the graph type supports it; the line column
    // also needs a non-3D graph.
    if(m_lineColumn)
      m_isLine = (_isLineSupported() && ( m_graph.is3DEffect() == false ));
    else
      m_isLine = false;

    if(m_markerShapeColumn)
      m_isMarker = _isMarkerSupported();
    else
      m_isMarker = false;
    
    if(m_yAxisColumn)
      m_isDualY = _isDualY();
    else
      m_isDualY = false;

    if(m_markerTypeColumn)
      m_isCombination = m_graph.getGraphTypeConverter().isCombinationType( m_graph );
    else
      m_isCombination = false;

    if(m_fitlineColumn)
      m_isFitline = _isFitlineSupported();
    else
      m_isFitline = false;

    // First column is the Item column
    int col = 1;

    if (m_colorColumn)
     col++;
    if (m_isLine)
     col++;
    if (m_isMarker)
     col++;
    if (m_isDualY)
     col++;
    if (m_isCombination)
     col++;
    if (m_isFitline)
     col++;


    // isCellEditable refuses every column at or beyond this count.
    m_numUsedCols = col;
    m_names = new String[col];
    m_names[0] = rBundle.getString("Item");
    m_data = new Object[ m_seriesList.length ][ col ];
    m_dataChanged = new boolean[m_seriesList.length][col];
    // Indexed by column; holds the value a series cell had when its edit began.
    m_previousData = new Object[col];

    col = 0;    
    for (int i = 0; i < m_seriesList.length; i++)
      m_data[i][col] = m_seriesList[i];
    col++;
    if (m_colorColumn)
    {
      m_names[col] = rBundle.getString( "Color" );
      for (int i = 0; i < m_seriesColor.length; i++)
        m_data[i][col] = m_seriesColor[i];
      col++;
    }
    if (m_isCombination)
    {
      m_names[col] = rBundle.getString("Graph As");
      for (int i = 0; i < m_markerType.length; i++)
      {
        // Code 0 shows as Auto, 1 to 3 as bar, line and area.
        switch( m_markerType[i].intValue() )
        {
          case 0: 
            m_data[i][col] = m_auto;
            break;
          case 1:
            m_data[i][col] = rBundle.getString("SeriesBar");
            break;
          case 2:
            m_data[i][col] = rBundle.getString("SeriesLine");
            break;
          case 3:
            m_data[i][col] = rBundle.getString("SeriesArea");
            break;
        }
      }
      col++;
    }
    
    if (m_isLine)
    {
      m_names[col] = rBundle.getString("SeriesLine");
      for (int i = 0; i < m_lineWidth.length; i++)
        m_data[i][col] = m_lineWidth[i];
      col++;
    }
    if (m_isMarker)
    {
      m_names[col] = rBundle.getString("Marker");
      for (int i = 0; i < m_markerShape.length; i++)
        m_data[i][col] = m_markerShape[i];
      col++;
    }
    if (m_isDualY)
    {
      m_names[col] = rBundle.getString("Y-Axis");
      char separator;
      if (((DecimalFormat)m_numFormat).getDecimalFormatSymbols().getDecimalSeparator() == ',')
        separator = ';';
      else
        separator = ',';
      // The axis label carries the axis title in parentheses only when the title is visible and
      // not empty.
      if (!m_graph.getUIY1Title().getText().equals("") && m_graph.getUIY1Title().isVisible())
        m_y1 = rBundle.getString("Y1") + "(" + m_graph.getUIY1Title().getText() + ")";
      else
        m_y1 = rBundle.getString("Y1");
      if (!m_graph.getUIY2Title().getText().equals("") && m_graph.getUIY2Title().isVisible() == true)
        m_y2 = rBundle.getString("Y2") + "(" + m_graph.getUIY2Title().getText() + ")";
      else
        m_y2 = rBundle.getString("Y2");
      // 1 shows Y2 and 0 shows Y1. Any other value, such as the 2 that apply() stores for Auto,
      // shows Auto.
      for (int i = 0; i < m_assignToY2.length; i++)
      {
        if(m_assignToY2[i] == 1)
          m_data[i][col] = m_y2;
        else if(m_assignToY2[i] == 0)
          m_data[i][col] = m_y1;
        else
          m_data[i][col] = m_auto;
      }
          
      col++;
    }

    if (m_isFitline)
    {
      m_names[col] = rBundle.getString("Fitline");
      for (int i = 0; i < m_fitlineType.length; i++)
      {
        // Fitline codes 0, 1, 5 and 8 get labels; any other code leaves the cell null.
        switch( m_fitlineType[i].intValue() )
        {
          case 0: 
            m_data[i][col] = rBundle.getString("None");
            break;
          case 1:
            m_data[i][col] = rBundle.getString("Linear");
            break;
          case 5:
            m_data[i][col] = rBundle.getString("Logarithmic");
            break;
          case 8:
            m_data[i][col] = rBundle.getString("Exponential");
            break;
        }
      }
    }
  }


  private boolean _isDotType()
  {
    // True for graph type codes 61 through 66 and 89 through 92.
    return ( (( m_graphType > 88 && m_graphType < 93) || ( m_graphType > 60 && m_graphType < 65) || ( m_graphType > 64 && m_graphType < 67)));
  }

  /**
   * Recolors a line icon through the shared filter and returns it as an icon.
   */
  private Icon _getColorIcon(Image img)
  {
    _filter.setColor();
    Image imgFiltered = _createFilteredImage(img, _filter);
    return new ImageIcon(imgFiltered);
  }
  
  private static Image _createFilteredImage(Image img, ImageFilter filter)
  {
    FilteredImageSource prod = new FilteredImageSource(img.getSource(), filter);
    return Toolkit.getDefaultToolkit().createImage(prod);
  }

  /**
   * Classifies one column across all series: SAME if every value matches, else BLANK, and
   * AUTOMATIC if the values follow the built-in cycle. The cycles are the default colors (index
   * i%30), graph-as types 1,2,3, looped marker shapes, and only series 1 on Y2. Line and fitline
   * are never AUTOMATIC. For marker shape, the cycle test runs even after SAME. Zero series gives
   * SAME, and any exception returns the value reached so far.
   */
  private int _areSeriesSameValueOrAuto(int col)
  {
    int value = SAME;
    if(m_seriesCount == 0)
    {
      return value;
    }
    int seriesNumber;
    // After an All Series edit that has not been applied yet, only the table rows count. Otherwise
    // all series objects count, and those beyond the table are read from UISeries. Example: 3
    // table series of 5 objects compares rows 1 to 3, then UISeries entries 3 and 4.
    if(m_dataChanged[0][col] == true)
      seriesNumber = m_seriesCount;
    else
      seriesNumber = m_graph.getSeriesObjectCount();
    try
    {
      if(col == m_colorCol)
      {
        Color c = (Color)m_table.getValueAt(1, m_colorCol);
        // Compares each neighbouring pair, so one differing pair sets BLANK.
        for(int i = 0; i < seriesNumber - 1; i++)
        {
          Color c2;
          if(i + 1 < m_seriesCount)
            c2 = (Color)m_table.getValueAt(i + 2, m_colorCol);
          else
          {
            c2 = m_graph.getUISeries().getColor(i + 1);
          }
          if(c != c2)
          {
            value = BLANK;
            break;
          }
          c = c2;
        }
        if(value == BLANK)
        {
          for(int i = 0; i < seriesNumber; i++)
          {
            Color c2;
            if(i < m_seriesCount)
              c2 = (Color)m_table.getValueAt(i + 1, m_colorCol);
            else
            {
              c2 = m_graph.getUISeries().getColor(i);
            }
            if(c2.getRGB() != GraphDefaultValues.getDefaultSeriesColor()[i % 30])
              break;                  
            if(i == seriesNumber - 1)
            {
              value = AUTOMATIC;
            }
          }
        }
        return value;
      }
      else if(col == m_lineCol)
      {
        int lw = (new Integer(m_table.getValueAt(1, m_lineCol).toString())).intValue();
        int lw2;
        for(int i = 0; i < seriesNumber - 1; i++)
        {
          if(i + 1 < m_seriesCount)
            lw2 = (new Integer(m_table.getValueAt(i + 2, m_lineCol).toString())).intValue(); 
          else
          {
            lw2 = m_graph.getUISeries().getLineWidth(i + 1);
          }
          if(lw != lw2)
          {
            value = BLANK;
            break;
          }
          lw = lw2;
        }
        return value;
      }
      else if(col == m_markerTypeCol)
      {
        int type1 = _getMarkerType(m_table.getValueAt(1, m_markerTypeCol).toString());
        int type2;
        for(int i = 0; i < seriesNumber - 1; i++)
        {
          if(i + 1 < m_seriesCount)
            type2 = _getMarkerType(m_table.getValueAt(i + 2, m_markerTypeCol).toString());
          else
          {
            type2 = m_graph.getUISeries().getMarkerType(i + 1);
          }
          if(type1 != type2)
          {
            value = BLANK;
            break;
          }
          type1 = type2;
        }
        if(value == BLANK)
        {
          for(int i = 0; i < seriesNumber; i++)
          {
            if(i < m_seriesCount)
              type2 = _getMarkerType(m_table.getValueAt(i + 1, m_markerTypeCol).toString());
            else
              type2 = m_graph.getUISeries().getMarkerType(i);

            if(type2 != Series.markerTypes[i % 3])
              break;                  
            if(i == seriesNumber - 1)
            {
              value = AUTOMATIC;
            }
          }
        }
        return value;
      }
      else if(col == m_markerShapeCol)
      {
        int ms1 = (new Integer(m_table.getValueAt(1, m_markerShapeCol).toString())).intValue();
        int ms2;
        for(int i = 0; i < seriesNumber - 1; i++)
        {
          if(i + 1 < m_seriesCount)
            ms2 = (new Integer(m_table.getValueAt(i + 2, m_markerShapeCol).toString())).intValue();
          else
          {
            ms2 = m_graph.getUISeries().getMarkerShape(i + 1);
          }
          if(ms1 != ms2)
          {
            value = BLANK;
            break;
          }
          ms1 = ms2;
        }
        int i;
        for(i = 0; i < seriesNumber; i++)
        {
          if(i < m_seriesCount)
            ms2 = (new Integer(m_table.getValueAt(i + 1, m_markerShapeCol).toString())).intValue(); 
          else
          {
            ms2 = m_graph.getUISeries().getMarkerShape(i);
          }
          // Leaves the loop early at the first series off the looped shape sequence; only a full
          // pass, i == seriesNumber, gives AUTOMATIC.
          if(ms2 != m_graph.getPFJ().getLoopedMarkerShape(i))
            break;                  
        }
        if(i == seriesNumber)
        {
          value = AUTOMATIC;
        }
        return value;
      }
      else if(col == m_fitlineCol)
      {
        int ft = _getFitlineType(m_table.getValueAt(1, m_fitlineCol).toString());
        int ft2;
        for(int i = 0; i < seriesNumber - 1; i++)
        {
          if(i + 1 < m_seriesCount)
            ft2 = _getFitlineType(m_table.getValueAt(i + 2, m_fitlineCol).toString());
          else
          {
            ft2 = m_graph.getUISeries().getFitlineType(i + 1);
          }
          if(ft != ft2)
          {
            value = BLANK;
            break;
          }
          ft = ft2;
        }
        return value;
      }
      else if(col == m_yAxisCol)
      {
        boolean yAxis = m_table.getValueAt(1, m_yAxisCol).toString().equals(m_y2);
        boolean yAxis2;
        for(int i = 0; i < seriesNumber - 1; i++)
        {
          if(i + 1 < m_seriesCount)
            yAxis2 = (m_table.getValueAt(i + 2, m_yAxisCol).toString()).equals(m_y2);
          else
          {
            yAxis2 = m_graph.getUISeries().isAssignedToY2( i + 1 );
          }
          if(yAxis != yAxis2)
          {
            value = BLANK;
            break;
          }
          yAxis = yAxis2;
        }
        if(value == BLANK)
        {
          for(int i = 0; i < seriesNumber; i++)
          {
            boolean yAxischeck;
            if(i < m_seriesCount)
              yAxischeck =  (m_table.getValueAt(i + 1, m_yAxisCol).toString()).equals(m_y2);
            else
            {
              yAxischeck = m_graph.getUISeries().isAssignedToY2( i );
            }
    
            // Automatic axis layout means series 1 on Y2 and every other series on Y1, the same
            // pattern tableChanged writes for Auto.
            if((i == 1) && (yAxischeck != true) || (i != 1) && (yAxischeck == true))
              break;                  
            if(i == seriesNumber - 1)
            {
              value = AUTOMATIC;
            }
          }
        }
        return value;
      }
    } catch(Exception x){}
    return value;
  }

  /**
   * Writes edited cells back to the graph. For each present column: a changed row 0 becomes the
   * UISeries default; a non-blank row 0 then covers every series; otherwise each series cell
   * flagged in m_dataChanged is written. Pareto writes its two rows directly. A
   * SeriesOutOfRangeException stops the remaining writes.
   */
  public void apply()
  {
    Object temp = null;
    try
    {
      if (m_isPareto == false)
      {
        // step is the table row offset of series 0.
        int step = 0;
        if (_isAllSeriesSupported() == true)
        {
          step = 1;
        }

        // Color is the exception to the pattern: series colors are written when there is no All
        // Series row or row 0 is blank.
        if(m_colorColumn && _isAllSeriesSupported() == true && m_dataChanged[0][m_colorCol] == true)
          m_graph.getUISeries().setDefaultColor((Color)m_defaultColor);
        if (m_colorColumn && (_isAllSeriesSupported() == false || (m_table.getValueAt(0, m_colorCol) != null && m_table.getValueAt(0, m_colorCol).toString() == "")))
          for (int i = 0; i < m_seriesCount; i++)
            if(m_dataChanged[i + step][m_colorCol] == true)
            {
              Color temp2 = (Color)m_table.getValueAt( i + step , m_colorCol );
              m_graph.getUISeries().setColor( temp2 , i );
            }

        if (m_isLine)
        {
          if(_isAllSeriesSupported() == true &&  m_dataChanged[0][m_lineCol] == true)
          {
            // A default width of 0 hides data lines entirely rather than storing width 0.
            if( (new Integer(m_defaultLineWidth.toString())).intValue() == 0)
              m_graph.setLineDataLineDisplayed(false);
            else
            {
              m_graph.setLineDataLineDisplayed(true);
              m_graph.getUISeries().setDefaultLineWidth((new Integer(m_defaultLineWidth.toString())).intValue());
            }
          }
          if( _isAllSeriesSupported() == true && m_table.getValueAt(0, m_lineCol).toString() != "")
            ;// The All Series value covers every series.
          else
            for (int i = 0; i < m_seriesCount; i++)
              if(m_dataChanged[i + step][m_lineCol] == true)
                m_graph.getUISeries().setLineWidth((new Integer(m_table.getValueAt(i + step, m_lineCol).toString())).intValue(), i);
        }
    
        if (m_isMarker)
        {
          if(_isAllSeriesSupported() == true && m_dataChanged[0][m_markerShapeCol] == true)
          {
            // A None default on line, radar line or combination graphs turns markers off; any
            // other default turns them on.
            if (m_table.getValueAt(0, m_markerShapeCol).toString().equals("0") && (((m_graphType >= Graph.LINE_VERT_ABS) && (m_graphType <= Graph.LINE_HORIZ_PERCENT)) || (m_graphType == Graph.RADAR_LINE) || (m_isCombination)))
              m_graph.setMarkerDisplayed(false);
            else
              m_graph.setMarkerDisplayed(true);
            m_graph.getUISeries().setDefaultMarkerShape(Integer.parseInt(m_defaultMarkerShape.toString()));
          }
          if (_isAllSeriesSupported() == true && m_table.getValueAt(0, m_markerShapeCol).toString() != "")
            ;// The All Series value covers every series.
          else
          {
            // Per-series marker shapes only show with markers on, so they are switched back on
            // first.
            if ( !(m_graph.isMarkerDisplayed()) && ( ((m_graphType >= Graph.LINE_VERT_ABS) && (m_graphType <= Graph.LINE_HORIZ_PERCENT)) || (m_graphType == Graph.RADAR_LINE) || (m_isCombination)))
              m_graph.setMarkerDisplayed(true);
            for (int i = 0; i < m_seriesCount; i++)
              if(m_dataChanged[i + step][m_markerShapeCol] == true)
              {
                m_graph.getUISeries().setMarkerShape((new Integer(m_table.getValueAt(i + step, m_markerShapeCol).toString())).intValue(), i);
              }
          }
        }

        if (m_isDualY)
        {
          if(_isAllSeriesSupported() == true && m_dataChanged[0][m_yAxisCol] == true)
          {
            // Auto is stored as 2, Y1 as 0, Y2 as 1; _initialize shows any value other than 0 or 1
            // as Auto.
            if(m_defaultYAxis.toString().equals( m_auto ))
              m_graph.getUISeries().setDefaultAssignedToY2( 2 );
            else if(m_defaultYAxis.toString().equals( m_y1 ))
              m_graph.getUISeries().setDefaultAssignedToY2( 0 );
            else
              m_graph.getUISeries().setDefaultAssignedToY2( 1 );
          }
          if (_isAllSeriesSupported() == true && m_table.getValueAt(0, m_yAxisCol).toString() != "")
            ;// The All Series value covers every series.
          else
            for (int i = 0; i < m_seriesCount; i++)
              if(m_dataChanged[i + step][m_yAxisCol] == true)
              {
                // If the value of m_table at the column YAxisCol, row i + step is Y1...
                if(m_table.getValueAt(i + step, m_yAxisCol).toString().equals(m_y1))
                  m_graph.getUISeries().setAssignedToY2( false , i );
                else
                  m_graph.getUISeries().setAssignedToY2( true , i );
              }
        }

        if (m_isCombination)
        {
          String graphAs = m_table.getValueAt(0, m_markerTypeCol).toString();
          if(_isAllSeriesSupported() == true && m_dataChanged[0][m_markerTypeCol] == true)
          {
            // Auto sets the default type to 0 and gives every series object the 1,2,3 cycle;
            // series 4 gets markerTypes[4 % 3] = 2, the line type.
            if (m_defaultMarkerType.toString() == m_auto)
            {
              m_graph.getUISeries().setDefaultMarkerType(0); 
              for (int i = 0; i < m_graph.getSeriesObjectCount(); i++)
                m_graph.getUISeries().setMarkerType(Series.markerTypes[i % 3], i);
            }
            else
            {
              m_graph.getUISeries().setDefaultMarkerType(_getMarkerType(m_defaultMarkerType.toString()));
            }
          }
          if (_isAllSeriesSupported() == true && graphAs != "")
            ;// The All Series value covers every series.
          else
          {
            for (int i = 0; i < m_seriesCount; i++)
              if(m_dataChanged[i + step][m_markerTypeCol] == true)
              {
                graphAs = m_table.getValueAt(i + step, m_markerTypeCol).toString();
                m_graph.getUISeries().setMarkerType(_getMarkerType(graphAs), i);
              }
          }
        }

        if (m_isFitline)
        {
          if(_isAllSeriesSupported() == true && m_dataChanged[0][m_fitlineCol] == true)
          {
            m_graph.getUISeries().setDefaultFitlineType(_getFitlineType(m_defaultFitline.toString()));
          }
          if (_isAllSeriesSupported() == true && m_table.getValueAt(0, m_fitlineCol).toString() != "")
            ;// The All Series value covers every series.
          else
          {
            for (int i = 0; i < m_seriesCount; i++)
              if(m_dataChanged[i + step][m_fitlineCol] == true)
              {
                String fitlineType = m_table.getValueAt(i + step, m_fitlineCol).toString();
                m_graph.getUISeries().setFitlineType(_getFitlineType(fitlineType), i);
              }
          }
        }
      }
      else
      {
        // Pareto row 0 is the bars and row 1 the line, with color read from column 1, right after
        // Item.
        m_graph.getUISeries().setColor((Color)m_table.getValueAt(0 , 1), 0 );
        m_graph.getParetoLine().setColor( (Color)m_table.getValueAt(1, 1));
        if( m_lineCol != -1)
          m_graph.getParetoLine().setWidth( (new Integer(m_table.getValueAt(1, m_lineCol).toString())).intValue());
        if( (m_markerShapeCol != -1) && m_dataChanged[1][m_markerShapeCol] == true)
        {
          // A None marker on the Pareto line hides markers on the graph instead of storing shape
          // 0.
          if( m_table.getValueAt(1, m_markerShapeCol).toString().equals( "0" ))
            m_graph.setMarkerDisplayed( false );
          else
          {
            m_graph.setMarkerDisplayed( true );
            m_graph.getParetoLine().setMarkerShape( (new Integer(m_table.getValueAt(1, m_markerShapeCol).toString())).intValue());
          }
        }
      }
    } catch( SeriesOutOfRangeException x){}
  }

  /**
   * True while "0" (None) is absent from the series marker combo; the line listener removes and
   * reinserts it.
   */
  protected boolean m_noneMissingInMarkerRows = false;
  /**
   * True when the All Series line width is None; series line cells are then greyed out and not
   * editable.
   */
  protected boolean m_lineNone = false;
  /**
   * Written by the editors only when the All Series row exists, and only for series rows; read by
   * tableChanged in the AUTOMATIC case.
   */
  protected Object[] m_previousData;
  /**
   * Column header texts; the length equals m_numUsedCols.
   */
  protected String[] m_names;
  protected SeriesJTable m_table;
  protected ImageIcon[] m_icons;
  /**
   * Y1 and Y2 labels, possibly with axis titles; apply() and _areSeriesSameValueOrAuto compare
   * cell text against them.
   */
  protected String m_y1;
  protected String m_y2;  
  /**
   * Localized Auto label, used both as a cell value and as a marker for the Auto choice.
   */
  protected String m_auto;
  
  /**
   * Whether each column may be built at all; the constructor mask can clear them. Support by the
   * graph type is decided separately in the m_is* fields.
   */
  protected boolean m_colorColumn = true;
  protected boolean m_lineColumn = true;
  protected boolean m_markerShapeColumn = true;
  protected boolean m_yAxisColumn = true;
  protected boolean m_markerTypeColumn = true;
  protected boolean m_fitlineColumn = true;
  
  /**
   * Table column index of each optional column, or -1 when that column is absent.
   */
  protected int m_markerShapeCol = -1;
  protected int m_colorCol = -1;
  protected int m_lineCol = -1;
  protected int m_yAxisCol = -1;
  protected int m_markerTypeCol = -1;
  protected int m_fitlineCol = -1;
    
  protected LineWidthWithBlank lineWidth;
  protected LightCombo fitline;
  protected LightCombo type;
  protected LightCombo defaultType;
  protected LightCombo markers;
  protected LightCombo defaultmarkers;

  /**
   * Editors used only for row 0, chosen by SeriesJTable.getCellEditor.
   */
  protected ComboBoxCellEditor defaultLineCellEditor;
  protected ComboBoxCellEditor defaultMarkerCellEditor;
  protected ComboBoxCellEditor defaultMarkerTypeEditor;
  
  protected ComboBoxCellEditor defaultYAxisEditor;

  protected LightCombo defaultYAxis;
  protected LightCombo yAxis;  

  protected ColorEditor colorEditor;
  protected ColorEditor defaultColorEditor;
  protected BIColorChoice autoColor;
  protected ColorRenderer colorRenderer;
  
  protected TableColumn item;
  protected TableColumn m_seriesline;
  protected TableColumn m_color;
  protected TableColumn m_marker;
  protected TableColumn m_yAxis;
  protected TableColumn m_type;
  protected TableColumn m_fitline;
  
  protected LabelRenderer itemLabelRenderer;
  protected LabelRenderer fitlineLabelRenderer;
  protected LabelRenderer typeLabelRenderer;
  protected LabelRenderer yAxisLabelRenderer;

  /**
   * Whether each optional column is present: the matching m_*Column flag and graph type support.
   */
  protected boolean m_isLine;
  protected boolean m_isMarker;
  protected boolean m_isDualY;    
  protected boolean m_isCombination;
  protected boolean m_isFitline;

  /**
   * One entry per table row, read from the graph in _initialize.
   */
  protected int[] m_assignToY2;
  protected Integer[] m_lineWidth; 
  protected Integer[] m_markerType; 
  protected Integer[] m_markerShape; 
  protected Integer[] m_fitlineType; 

  protected Color[] m_seriesColor; 
  /**
   * Last All Series values, set by initAll and tableChanged and written by apply().
   */
  protected Object m_defaultMarkerShape,m_defaultColor,m_defaultLineWidth,m_defaultYAxis,m_defaultMarkerType,m_defaultFitline;
  /**
   * Initial cell values, from which the table's model is built.
   */
  protected Object[][] m_data; 
  /**
   * Per-cell flags. tableChanged sets them for user edits and clears them on rows overwritten by
   * an All Series change; apply() writes only flagged cells.
   */
  protected boolean[][] m_dataChanged; 

  protected BIColorChoice button;
  protected Color[][] m_colors;  
  protected ArrayTwoDModel m_colorPalette = null;  
  /**
   * True when a palette was given through setColorPalette, so rebuilt color buttons receive it.
   */
  protected boolean m_bColorPaletteSet = false;  
  /**
   * Set during _initialize when a series has no marker; reset after the marker column is built.
   */
  protected boolean m_isMSNone = false;
  protected NumberFormat m_numFormat;
  protected boolean m_isPareto = false;
  /**
   * When false, marker cells render disabled and cannot be edited.
   */
  protected boolean m_showDataMarker = true;
  protected int m_numUsedCols;
  protected JScrollPane m_scrollPane;
  protected ActionListener editAction; 
  
  protected ComponentListener m_componentListener;
  protected FocusListener m_focusListener;
  
  protected Graph m_graph;
  protected int m_graphType;
  protected String[] m_seriesList;
  protected int m_seriesCount;
  /**
   * Cycle of graph-as codes (bar, line, area) given to series when the All Series type is Auto.
   */
  private static final int[] markerTypes = {1, 2, 3};
  /**
   * Results of _areSeriesSameValueOrAuto. tableChanged also compares against BLANK's value 0
   * literally.
   */
  private static final int AUTOMATIC = -1;
  private static final int BLANK = 0;
  private static final int SAME = 1;
  
  /**
   * Puts the None width "0" first, for the All Series line editor.
   */
  private class LineWidthWithBlankAndNone extends LineWidthWithBlank
  {
    public LineWidthWithBlankAndNone()
    {
      super();
      super.insertItemAt(new Integer(0).toString(), 0);
    }
  }

  /**
   * Returns "" when nothing is selected, so a blank row 0 cell stays blank instead of becoming
   * null.
   */
  private class LineWidthWithBlank extends LineWidth
  {
    public Object getSelectedItem()
    {
      if(getSelectedIndex() == -1)
        return "";
      return super.getSelectedItem();
    }
  }

  /**
   * Combo used for most editors: lightweight keyboard navigation, "" for no selection, and an
   * Enter binding with an empty action so Enter typed inside the combo is handled here.
   */
  private class LightCombo extends JComboBox
  {
    public LightCombo ()
    {
      super();
      _init();
    }
    
    public LightCombo ( String[] strings )
    {
      super(strings);
      _init();
    }
    
    // Returns an empty string when nothing is selected.
    public Object getSelectedItem()
    {
      if(getSelectedIndex() == -1)
        return "";
      return super.getSelectedItem();
    }

    private void _init()
    {
     this.putClientProperty("JComboBox.lightweightKeyboardNavigation", "Lightweight");
     enterAction = new ActionListener()
       {
         public void actionPerformed( ActionEvent ae )
         {
         }
       };
     registerKeyboardAction( enterAction, KeyStroke.getKeyStroke( KeyEvent.VK_ENTER, 0 ), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT );
    }
    
    /**
     * Removes the Enter binding added in _init.
     */
    public void cleanUp()
    {
      unregisterKeyboardAction( KeyStroke.getKeyStroke( KeyEvent.VK_ENTER, 0 ) );
      enterAction = null;
    }
    
    private ActionListener enterAction;
  }
  
  /////////////////////////////////////////////////////////
  // TABLE CELL UTILITY CLASSES
  private class ComboBoxCellEditor extends DefaultCellEditor implements FocusListener
  {
    public ComboBoxCellEditor( final JComboBox comboBox )
    {
      super( comboBox );
      comboBox.addFocusListener( this );
      comboBox.removeActionListener(delegate);
      delegate = new DefaultCellEditor.EditorDelegate()
      {
        public void actionPerformed(ActionEvent e)
        {
          // Targets the Item cell, which isCellEditable always refuses. While editorFocus is set,
          // JTable first stops the edit in progress.
          m_table.editCellAt( 0, 0 );
          ComboBoxCellEditor.this.fireEditingStopped();
        }
       
        public void setValue(Object value)
        {
          if (value instanceof Integer)
            value = value.toString();
          if (value == "")
            comboBox.setSelectedIndex(-1);
          else
            comboBox.setSelectedItem(value);
        }
       
        public Object getCellEditorValue()
        {
          return comboBox.getSelectedItem();
        }
      };
      comboBox.addActionListener(delegate);
    }   

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
    {
      // Keeps the value a series cell had before editing, for the AUTOMATIC check in tableChanged.
      if(_isAllSeriesSupported() == true && row != 0)
        m_previousData[column] = value;
      delegate.setValue( value );
      return ( this.editorComponent );
    }

    /**
     * editorFocus is shared by every editor and the table. A permanent focus loss after a gain
     * stops editing.
     */
    public void focusGained(FocusEvent event)
    {
      if (event.isTemporary() == false)
        editorFocus =  true;
    }
    
    public void focusLost(FocusEvent event)
    {
      if (event.isTemporary() == false && editorFocus == true)
      {
        editorFocus =  false;
        this.stopCellEditing();
      }
    }
  }
   
  /**
   * Shows -1 as the Auto label, 0 as None, and 1 to 6 as shape icons. The cell is greyed out when
   * markers are disabled or the row graphs as bar or area (types 1 and 3). A null or "" value
   * draws an empty white cell.
   */
  class MarkerShapeRenderer extends JLabel implements TableCellRenderer
  {
    Border unselectedBorder = null;
    Border selectedBorder = null;
    boolean isBordered = true;

    public MarkerShapeRenderer( boolean isBordered )
    {
      this.isBordered = isBordered;
      setBackground(Color.white);
      setOpaque(true);
    }

    public Component getTableCellRendererComponent( JTable table, Object color, boolean isSelected, boolean hasFocus, int row, int column )
    {
      setEnabled( m_showDataMarker );
      if ( isBordered )
      {
        if( isSelected )
        {
          if ( selectedBorder == null )
            selectedBorder = BorderFactory.createMatteBorder( 2, 2, 2, 2, Color.black );
          setBorder( selectedBorder );
        }
        else
        {
          if ( unselectedBorder == null )
            unselectedBorder = BorderFactory.createMatteBorder( 2, 2, 2, 2, table.getBackground() );
          setBorder( unselectedBorder );
        }
      }
      if ( color != null && color != "" )
      {
        Integer value = new Integer( color.toString() );
        int markerType;
        if ( value.intValue() == -1 )
        {
          setText( m_auto );
          setIcon(null);
        }
        else if ( value.intValue() == 0 )
        {
          setText( rBundle.getString( "None" ) );
          setIcon(null);
        }
        else
        {
          setText ( "" );
          setIcon( m_icons[ value.intValue() - 1 ] );
          this.getAccessibleContext().setAccessibleName(_getMarkerShape(value.intValue()));
        }
        if ( m_markerTypeCol != -1 )
        {
          markerType = _getMarkerType( m_table.getValueAt( row, m_markerTypeCol ).toString() );
          if ( markerType == 1 || markerType == 3 )
          {
            setEnabled( false );
            setBackground( m_table.getTableHeader().getBackground() );
          }
          else
          {
            setEnabled( true );
            setBackground( Color.white );
          }
        }
        // Without focus, the border is redrawn in the background color, covering the selection
        // border set above.
        if ( hasFocus == false )
          setBorder( BorderFactory.createMatteBorder ( 2, 2, 2, 2, getBackground() ) );
      }
      else
      {
        setText ( "" );
        setIcon(null);
        setBackground(Color.white);
      }
      return this;
    }
  }

  /**
   * List renderer for the marker combos, with the same code mapping as the table renderer and a
   * fixed width of 50 pixels.
   */
  class MarkerShapeEditor extends JLabel implements ListCellRenderer
  {
    public MarkerShapeEditor()
    {
      setOpaque(true);
    }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
    {
      if(isSelected)
        setBackground(Color.blue);
      else
        setBackground(list.getBackground());

      if(value == "")
      {
        setText ( "" );
        setIcon(null);
      }
      else if(value.equals("-1"))
      {
        setText(m_auto);
        setIcon(null);
        this.getAccessibleContext().setAccessibleName(m_auto);
      }
      else if(value.equals("0"))
      {
        setText(rBundle.getString("None"));
        setIcon(null);
        this.getAccessibleContext().setAccessibleName(rBundle.getString("None"));
      }
      else
      {
        String shapeString = ""; 
        Integer shape = new Integer ( (String) value );
        setText( "" );
        setIcon( m_icons[shape.intValue() - 1] );
        this.getAccessibleContext().setAccessibleName(_getMarkerShape(shape.intValue()));
      }
      setMinimumSize(new Dimension(50, this.getMinimumSize().height));
      setPreferredSize(new Dimension(50, this.getPreferredSize().height));
      setMaximumSize(new Dimension(50, this.getMaximumSize().height));
      return this;
    }
  }

  /**
   * Reads the cell from the table rather than the value argument. Width 0 shows None; width n
   * shows images/Line<n>.gif recolored through the filter. Series rows are greyed out while
   * m_lineNone is set, and any row graphed as bar or area is greyed out too.
   */
  class LineWidthRenderer extends JLabel implements TableCellRenderer
  {
    Border unselectedBorder = null;
    Border selectedBorder = null;
    boolean isBordered = true;

    public LineWidthRenderer( boolean isBordered )
    {
      this.isBordered = isBordered;
      setBackground(Color.white);
      setOpaque(true);
    }
    
    public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column )
    {
      if ( isBordered )
      {
        if( isSelected )
        {
          if ( selectedBorder == null )
            selectedBorder = BorderFactory.createMatteBorder( 2, 2, 2, 2, Color.black );
          setBorder( selectedBorder );
        }        
        else
        {
          if ( unselectedBorder == null )
            unselectedBorder = BorderFactory.createMatteBorder( 2, 2, 2, 2, table.getBackground() );
          setBorder( unselectedBorder );
        }
      }
      if (table.getValueAt( row, column ) == null || table.getValueAt( row, column ).toString() != "" )
      {
        Integer width = new Integer( table.getValueAt(row,column).toString() );
        if ( width.intValue() == 0 )
        {
          setText( rBundle.getString( "None" ) );
          setIcon(null);                 
          this.getAccessibleContext().setAccessibleName(rBundle.getString("None"));
        }
        else
        {
          setIcon( _getColorIcon( ImageUtils.getImageResource( LineWidthRenderer.class , "images/Line" + width.intValue() + ".gif") ) );
          if (  width.intValue() == 1)
          {
            this.getAccessibleContext().setAccessibleName(rBundle.getString("Single pixel"));
          }
          else
          {
            this.getAccessibleContext().setAccessibleName( MessageFormat.format(rBundle.getString("pixels"), new Integer[]{ new Integer(width.intValue())}));
          }
        }    
        if ( row > 0 )
        {
          if ( m_lineNone )
            setEnabled( false );
          else
            setEnabled( true );
        }
        else
          setEnabled( true );
        if ( m_markerTypeCol != - 1 )
        {
          int markerType = _getMarkerType( m_table.getValueAt(row, m_markerTypeCol).toString() );
          if ( markerType == 1 || markerType == 3 )
            setEnabled(false);
        }
        if (isEnabled())
          setBackground(Color.white);
        else
          setBackground(m_table.getTableHeader().getBackground());
        if (hasFocus == false)
          setBorder(BorderFactory.createMatteBorder(2,2,2,2,getBackground()));
      }
      else
      {
        setText ( "" );
        setIcon(null);
        setBackground(Color.white);
      } 
      return this;
    }
  }
  
  /**
   * List renderer for the line width combos: "" is blank, 0 is None, and n is the Line<n> icon
   * with an accessible name.
   */
  class LineWidthCellRenderer extends JLabel implements ListCellRenderer
  {
    Border unselectedBorder = null;
    Border selectedBorder = null;
    boolean isBordered = true;

    public LineWidthCellRenderer( boolean isBordered )
    {
       this.isBordered = isBordered;
       setBackground(Color.white);
       setOpaque(true);
    }
    
    public Component getListCellRendererComponent( JList list, Object value, int index, boolean isSelected, boolean cellHasFocus )
    {
      Integer myValue = (value == "") ? null : new Integer(value.toString());
      if(isSelected)
        setBackground(Color.blue);
      else
        setBackground(list.getBackground());
      
      if(value == "")
      {
        setText ( "" );
        setIcon(null);
      }
      else if(myValue.intValue() == 0)
      {
        setText(rBundle.getString("None"));
        setIcon(null);
        this.getAccessibleContext().setAccessibleName(rBundle.getString("None"));
      }
      else
      {
        setIcon(_getColorIcon(ImageUtils.getImageResource(LineWidthRenderer.class, "images/Line" + myValue.intValue() + ".gif")));
        if(myValue.intValue() == 1)
        {
          this.getAccessibleContext().setAccessibleName(rBundle.getString("Single pixel"));
        }
        else
        {
          this.getAccessibleContext().setAccessibleName(
          MessageFormat.format(rBundle.getString("pixels"), new Integer[]{ new Integer(myValue.intValue())}));
        }
      }
      
      if (isBordered)
      {
        if( isSelected)
        {
          if ( selectedBorder == null )
            selectedBorder = BorderFactory.createMatteBorder( 2, 2, 2, 2, Color.black );
          setBorder( selectedBorder );
        }
        else
        {
          if ( unselectedBorder == null )
            unselectedBorder = BorderFactory.createMatteBorder( 2, 2, 2, 2, this.getBackground() );
          setBorder( unselectedBorder );
        } 
      }
      if (cellHasFocus == false)
        setBorder(BorderFactory.createMatteBorder(2,2,2,2,this.getBackground())); 
      return this;
    }
  }

  /**
   * A Color fills the cell with a black inner border. null shows Auto when the All Series chooser
   * is on Automatic, and blank otherwise. Any other value is white with no border. The accessible
   * name formats the color's RGB, for example 0, 128, 255; non-colors use 255, 255, 255.
   */
  class ColorRenderer extends JLabel implements TableCellRenderer
  {
    Border unselectedBorder = null;
    Border selectedBorder = null;
    boolean isBordered = true;

    public ColorRenderer( boolean isBordered )
    {
      this.isBordered = isBordered;
      this.setOpaque(true);
    }
    
    public Component getTableCellRendererComponent( JTable table, Object color, boolean isSelected, boolean hasFocus, int row, int column )
    {
      String renderString = rBundle.getString( "Color Rendered" );
      MessageFormat renderMF = new MessageFormat( renderString );
      Object[] values = new Object[3];
      Object[] arguments = 
      {
        IntegerUtils.getInteger( 255 ),
        IntegerUtils.getInteger( 255 ),
        IntegerUtils.getInteger( 255 )
      };
      
      if (color == null)
      {
        if (autoColor.isAutomaticSelected())
        {
          this.setText(m_auto);
          this.getAccessibleContext().setAccessibleName(this.getText());
        }
        else{
          this.setText("");
          this.getAccessibleContext().setAccessibleName(renderMF.format(  arguments ));
        }
        this.setBackground(Color.white);
        this.setBorder( BorderFactory.createMatteBorder( 2, 2, 2, 2, table.getBackground() ) );
      }
      else
      {
        this.setText("");
        Border outerBorder = BorderFactory.createMatteBorder( 2, 2, 2, 2, table.getBackground() );
        Border innerBorder = BorderFactory.createMatteBorder( 1, 1, 1, 1, Color.black );
        Border compound =  new CompoundBorder( outerBorder, innerBorder );
        if (color instanceof Color)
        {
          Color c = (Color)color;
          this.setBackground(c);
          values[0] = IntegerUtils.getInteger( c.getRed() );
          values[1] = IntegerUtils.getInteger( c.getGreen() );
          values[2] = IntegerUtils.getInteger( c.getBlue() );
          this.getAccessibleContext().setAccessibleName(renderMF.format( values ));
          this.setBorder(compound );
        }
        else
        {
          this.setBackground( Color.white );
          this.getAccessibleContext().setAccessibleName(renderMF.format(  arguments ));
          this.setBorder( null );
        }
      }
      
      if ( isBordered && isSelected )
      {
          if ( selectedBorder == null )
            selectedBorder = BorderFactory.createMatteBorder( 2, 2, 2, 2, Color.black );
          this.setBorder( selectedBorder );
      }
      return this;
    }
    
    public void cleanUp()
    {
      this.setBorder( null );
      unselectedBorder = null;
      selectedBorder = null;
    }
  }

  /**
   * White background and black text for every row; a 2-pixel black border marks selection.
   */
  private class LabelRenderer extends DefaultTableCellRenderer
  {
    public Component getTableCellRendererComponent(JTable m_table, Object
                      value, boolean isSelected, boolean hasFocus, int row, int column)

    {
      Component renderer = super.getTableCellRendererComponent(m_table, value, isSelected, hasFocus, row, column);
      
      renderer.setBackground(Color.white);
      renderer.setForeground(Color.black);
      if ( isSelected )
      {
        this.setBorder(new LineBorder(Color.black, 2));
      }
      return renderer;
    }
  }
  
  /**
   * Truncates long axis labels with _truncateText, so the width computed for the column fits.
   */
  private class YAxisLabelRenderer extends LabelRenderer
  {
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
      JLabel renderer = (JLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
      if (value != null)
        renderer.setText(_truncateText(value.toString()));
      return renderer;
    }
  }

  
  /**
   * Uses a BIColorChoice as the editor component; the JCheckBox only satisfies the superclass
   * constructor. Editing ends when a color is picked after the popup has opened.
   */
  class ColorEditor extends DefaultCellEditor implements PropertyChangeListener, FocusListener
  {
    BIColorChoice colorChoice;
    
    public ColorEditor( BIColorChoice editor )
    {
      super( new JCheckBox() );
      this.editorComponent = editor;
      colorChoice = editor;
      setClickCountToStart(1);   //one (1) click to edit. 
      editor.addPropertyChangeListener( this );
      editor.addFocusListener( this );
    }

    public void propertyChange(PropertyChangeEvent event)
    {
      // Opening the popup arms the editor, so selectedColor changes made while the cell is being
      // prepared do not end editing.
      if ( event.getPropertyName().equals( "popupVisible" ) && event.getNewValue().equals( Boolean.TRUE ))
        lookForSelectionEvent = true;
      if ( lookForSelectionEvent && ( event.getPropertyName().equals( "selectedColor" ) || event.getPropertyName().equals( "selectedColor" ) ))
      {
        currentColor = colorChoice.getSelectedColor();
        _stopCellEditing();
      }
    }
  
    /**
     * Deferred so the chooser can finish its own event. Editing stops only once the popup is
     * closed, and focus goes back to the component that held it.
     */
    private void _stopCellEditing()
    { 
      SwingUtilities.invokeLater( new Runnable() 
        { 
          public void run() 
          { 
            if( !colorChoice.isPopupVisible() ) 
            { 
              Component prevFocusableComp = SwingUtilities.findFocusOwner( WindowUtils.getWindow( colorChoice ));
              ColorEditor.this.stopCellEditing(); 
              if( ( prevFocusableComp!= null ) && prevFocusableComp.isShowing())
                prevFocusableComp.requestFocus(); 
            } 
          } 
        }); 
    } 
      
    public Object getCellEditorValue()
    {
      return ( currentColor );
    }
      
    public Component getTableCellEditorComponent( JTable table, Object value,  boolean isSelected,  int row, int column )
    { 
      if ( colorChoice == null )
        return null;

      if( colorChoice != null )
      {
        // A blank All Series cell is edited as no color.
        if(value != null && value.toString() == "")
          value = null;
        if(_isAllSeriesSupported() == true && row != 0)
          m_previousData[column] = value;
        currentColor = value instanceof Color ? (Color) value : null;
        
        BIColorChoice dummyColorChoice = colorChoice;
        // A color missing from the palette is added to it, so the chooser can show it as selected.
        if( !BIColorChoice.isColorInPalette( colorChoice.getColorPalette(), currentColor) )
          colorChoice.setColorPalette( FontButton.getNewColorPalette( colorChoice.getColorPalette(), 
                    currentColor, m_bColorPaletteSet ) );
        colorChoice.setSelectedColor( currentColor );
        return( colorChoice );
      }
      else
        return ( (Component) null );
    }
  
    /**
     * Mouse drags do not change the selection while editing.
     */
    public boolean shouldSelectCell( EventObject e )
    {
      if ( e instanceof MouseEvent && ((MouseEvent) e).getID() == MouseEvent.MOUSE_DRAGGED )
      {
        return false;
      }
      else
      {
        return true;
      }
  
    }
  
    /**
     * Disarms the popup tracking only if editing really stopped.
     */
    public boolean stopCellEditing()
    {
      boolean ret = super.stopCellEditing();
      if( ret == true )
        lookForSelectionEvent = false;
      return ( ret );
    }

    public void focusGained(FocusEvent event)
    {
      if (event.isTemporary() == false)
        editorFocus =  true;
    }
    
    public void focusLost(FocusEvent event)
    {
      if (event.isTemporary() == false && editorFocus == true)
      {
        editorFocus =  false;
        _stopCellEditing();
      }
    }

    boolean lookForSelectionEvent;
    Color currentColor = null;
  }

  /**
   * Replaces pixels whose ARGB value equals opaque (255, 0, 255) with the color set by setColor,
   * which is always black.
   */
  private class Filter extends RGBImageFilter
  {
    private final int _sCOLOR = new Color( 255, 0, 255 ).getRGB();

    public Filter()
    {
      canFilterIndexColorModel = true;
    }

    public void setColor()
    {
      Color tempColor = Color.black;
      _color = ( tempColor == null ) ? 0 : tempColor.getRGB();
    }
    
    public int filterRGB( int x, int y, int rgb )
    {
      if( rgb == _sCOLOR )
        return ( _color );
      else
        return ( rgb );
    }

    private int _color;
  }

  /**
   * Table that applies the per-cell editing rules, picks the row 0 editors, keeps the All Series
   * row and the series rows in step, and handles Tab and Space.
   */
  protected class SeriesJTable extends JTable implements TableModelListener
  {
    public SeriesJTable( Object[][] data, Object[] names )
    {
      super( data, names );
      this.getTableHeader().setReorderingAllowed(false);
    }
    
    /**
     * Refuses while editorFocus is false. The three-argument editCellAt is not overridden, so
     * calls that go straight to it are not gated.
     */
    public boolean editCellAt(int row, int col)
    {
      if (editorFocus == false)
        return false;
      else
        return super.editCellAt( row, col );
    }
    
    /**
     * Refused: Item and unused columns, markers while disabled, series line cells while All Series
     * is None, Pareto's Y axis and its row 0 line or marker, and line or marker cells of bar or
     * area rows.
     */
    public boolean isCellEditable(int row, int col)
    {
      if (col == 0 || col > m_numUsedCols - 1)
        return false;
      if ((m_showDataMarker == false) && (col == m_markerShapeCol))
        return false;
      if (col == m_lineCol && row > 0 && m_lineNone )
        return false;
      if (m_graph.getGraphType() == Graph.PARETO && ((col == 0 || col == m_yAxisCol) || (row == 0 && (col == m_lineCol || col == m_markerShapeCol))))
        return false;
      if (m_markerTypeCol != - 1 && (col == m_markerShapeCol || col == m_lineCol))
      {
        int markerType = _getMarkerType( m_table.getValueAt(row, m_markerTypeCol).toString() );
        if ( markerType == 1 || markerType == 3 )
          return false;
      }
      return true;
    }
    
    /**
     * Row 0 gets the All Series editors; fitline has none, so it falls through to the column's own
     * editor.
     */
    public TableCellEditor getCellEditor( int row, int col )
    {
       if( _isAllSeriesSupported() != true )
        return super.getCellEditor( row, col );
       else if( col == m_markerShapeCol && row == 0 )
          return defaultMarkerCellEditor;
       else if( col == m_lineCol && row == 0 )
          return defaultLineCellEditor;
       else if( col == m_markerTypeCol && row == 0 )
          return defaultMarkerTypeEditor; 
       else if( col == m_colorCol && row == 0)
          return defaultColorEditor;
       else if( col == m_yAxisCol && row == 0 )
          return defaultYAxisEditor;
       else
        return super.getCellEditor( row, col );
    }
    
    /**
     * Handles single-cell events only. Without an All Series row it just flags the cell. A row 0
     * edit copies the value, or the Auto pattern, to every series row and clears their flags, with
     * _flag false to stop recursion. A series edit flags the cell and recomputes row 0, with
     * _flag2 false.
     */
    public void tableChanged( TableModelEvent event )
    {
      super.tableChanged(event);
      if (event.getFirstRow() != event.getLastRow() || event.getColumn() < 0)
        return;
      if(_isAllSeriesSupported() != true)
      {
        m_dataChanged[event.getFirstRow()][event.getColumn()] = true;
        return;
      }
      if( event.getFirstRow() == 0 )
      {
        // _flag2 is false while a series edit rewrites row 0, so that write is not pushed back to
        // the series.
        if( _flag2 == true )
          ;
        else
          return;
        // Blanking row 0 means the series differ, so nothing is propagated.
        if( this.getValueAt(0, event.getColumn()) == "")
          return;
        m_dataChanged[event.getFirstRow()][event.getColumn()] = true;
        _flag = false;
        if(event.getColumn() == m_markerShapeCol)
        {
          m_defaultMarkerShape = this.getValueAt(0, m_markerShapeCol);
          if (Integer.parseInt((String) this.getValueAt(0, m_markerShapeCol)) != -1) 
          { 
            for(int i = 1; i < this.getRowCount(); i++) 
            { 
              this.setValueAt(this.getValueAt(0, m_markerShapeCol), i, m_markerShapeCol); 
              m_dataChanged[i][m_markerShapeCol] = false; 
            } 
          }
          else
          { 
            for(int i = 1; i < this.getRowCount(); i++) 
            { 
              // Auto gives series row i the looped shape for index i-1.
              this.setValueAt(new Integer(m_graph.getPFJ().getLoopedMarkerShape(i - 1)), i, m_markerShapeCol); 
              m_dataChanged[i][m_markerShapeCol] = false; 
            }
                   
          } 
        }
        else if(event.getColumn() == m_colorCol) 
        { 
          m_defaultColor = this.getValueAt(0, m_colorCol);
          if(this.getValueAt(0, m_colorCol) instanceof Color)
          {
            for(int i = 1; i < this.getRowCount(); i++) 
            { 
              this.setValueAt((Color)this.getValueAt(0, m_colorCol), i, m_colorCol); 
              m_dataChanged[i][m_colorCol] = false; 
            }
          }
          else
          {
            if(autoColor.isAutomaticSelected())
            {
              for(int i = 1; i < this.getRowCount(); i++) 
              { 
                // Automatic color gives row i the default color (i-1)%30; row 31 gets index 0
                // again.
                this.setValueAt(new Color(GraphDefaultValues.getDefaultSeriesColor()[(i - 1) % 30]), i, m_colorCol); 
                m_dataChanged[i][m_colorCol] = false; 
              }
            }
            else
            {
              // A non-color without Automatic blanks row 0.
              this.setValueAt("", 0, m_colorCol);
            }
          }
        }
        else if (event.getColumn() == m_markerTypeCol)
        {
          m_defaultMarkerType = this.getValueAt(0, m_markerTypeCol);
          if(this.getValueAt(0, m_markerTypeCol) != m_auto)
          {
            for(int i = 1; i < this.getRowCount(); i++) 
            { 
              this.setValueAt(this.getValueAt(0, m_markerTypeCol), i, m_markerTypeCol); 
              m_dataChanged[i][m_markerTypeCol] = false; 
            }
          }
          else
          {
            for(int i = 1; i < this.getRowCount(); i++) 
            { 
              this.setValueAt(_getMarkerTypeString(Series.markerTypes[(i - 1) % 3]), i, m_markerTypeCol); 
              m_dataChanged[i][m_markerTypeCol] = false; 
            }
          }
          repaint();
        }
        else if (event.getColumn() == m_yAxisCol)
        {
          m_defaultYAxis = this.getValueAt(0, m_yAxisCol);
          if(this.getValueAt(0, m_yAxisCol) == m_auto)
          {
            for(int i = 1; i < this.getRowCount(); i++) 
            { 
              // Auto puts only series 1 (row 2) on Y2, matching the check in
              // _areSeriesSameValueOrAuto.
              if(i == 2)
                this.setValueAt(m_y2, i, m_yAxisCol); 
              else
                this.setValueAt(m_y1, i, m_yAxisCol); 
              m_dataChanged[i][m_yAxisCol] = false; 
            }
          }
          else
          {
            for(int i = 1; i < this.getRowCount(); i++) 
            { 
              this.setValueAt(this.getValueAt(0, m_yAxisCol), i, m_yAxisCol); 
              m_dataChanged[i][m_yAxisCol] = false; 
            }
          }
        }
        else if (event.getColumn() == m_lineCol)
        {

          for(int i = 1; i < this.getRowCount(); i++) 
          { 
            this.setValueAt(this.getValueAt(0, m_lineCol), i, m_lineCol); 
            m_dataChanged[i][m_lineCol] = false; 
          }
          m_defaultLineWidth = this.getValueAt(0, m_lineCol);
        }
        else if (event.getColumn() == m_fitlineCol)
        {
          for(int i = 1; i < this.getRowCount(); i++) 
          { 
            this.setValueAt(this.getValueAt(0, m_fitlineCol), i, m_fitlineCol); 
            m_dataChanged[i][m_fitlineCol] = false; 
          }
          m_defaultFitline = this.getValueAt(0, m_fitlineCol);
        }
        _flag = true;
      }
      else
      {
        if(_isAllSeriesSupported() == true)
          ;
        else
          return;
        m_dataChanged[event.getFirstRow()][event.getColumn()] = true;
        // _flag is false while row 0 propagates, so those writes do not recompute row 0.
        if( _flag == true )
          ;
        else
          return;
        _flag2 = false;
        int check = _areSeriesSameValueOrAuto(event.getColumn());
        if(check == 0)
        {
          this.setValueAt("", 0, event.getColumn());
          if(event.getColumn() == m_colorCol)
          {
            if(autoColor.isAutomaticSelected())
              autoColor.setAutomaticSelected(false);
          }
        }
        else if(check == AUTOMATIC)
        {
          // In the AUTOMATIC case, row 0 stays when the cell ended with the value it had before
          // editing; otherwise row 0 is blanked.
          if(m_previousData[event.getColumn()] != null && this.getValueAt(event.getFirstRow(), event.getColumn()).toString().equals((m_previousData[event.getColumn()].toString())))
          {}
          else
          {
            this.setValueAt("", 0, event.getColumn());
            if(event.getColumn() == m_colorCol)
            {
              autoColor.setAutomaticSelected(false);
            }
          }
        }
        else
        {
          if(event.getColumn() == m_colorCol)
          {
            // In the SAME case, row 0 adopts row 1's value when it matches the current default or
            // the table shows every series object. Otherwise hidden series may differ, so row 0 is
            // blanked.
            if(this.getValueAt(1, m_colorCol) != m_defaultColor && m_graph.getSeriesObjectCount() > m_seriesCount )
              this.setValueAt("", 0, m_colorCol);
            else
            {
              m_defaultColor = this.getValueAt(1, m_colorCol);
              this.setValueAt(m_defaultColor, 0, m_colorCol);
              m_dataChanged[0][m_colorCol] = true;
            }
          }
          else if (event.getColumn() == m_markerTypeCol)
          {
            if(this.getValueAt(1, m_markerTypeCol).toString().equals(m_defaultMarkerType.toString()) || m_graph.getSeriesObjectCount() <= m_seriesCount )
            {
              m_defaultMarkerType = this.getValueAt(1, m_markerTypeCol);
              this.setValueAt(m_defaultMarkerType, 0, m_markerTypeCol);
              m_dataChanged[0][m_markerTypeCol] = true;			  
            }
            else
              this.setValueAt("", 0, m_markerTypeCol);
          }
          else if (event.getColumn() == m_markerShapeCol)
          {
            if(this.getValueAt(1, m_markerShapeCol).toString().equals(m_defaultMarkerShape.toString()) || m_graph.getSeriesObjectCount() <= m_seriesCount )
            {
              m_defaultMarkerShape = this.getValueAt(1, m_markerShapeCol);
              this.setValueAt(m_defaultMarkerShape, 0, m_markerShapeCol);
              m_dataChanged[0][m_markerShapeCol] = true;			  
            }
            else
              this.setValueAt("", 0, m_markerShapeCol);
          }
          else if (event.getColumn() == m_lineCol)
          {
            if(this.getValueAt(1, m_lineCol).toString().equals(m_defaultLineWidth.toString()) || m_graph.getSeriesObjectCount() <= m_seriesCount )
            {
              m_defaultLineWidth = this.getValueAt(1, m_lineCol);
              this.setValueAt(m_defaultLineWidth, 0, m_lineCol);
              m_dataChanged[0][m_lineCol] = true;			  
            }
            else
              this.setValueAt("", 0, m_lineCol);
          }
          else if (event.getColumn() == m_fitlineCol)
          {
            if(this.getValueAt(1, m_fitlineCol).toString().equals(m_defaultFitline.toString()) || m_graph.getSeriesObjectCount() <= m_seriesCount )
            {
              m_defaultFitline = this.getValueAt(1, m_fitlineCol);
              this.setValueAt(m_defaultFitline, 0, m_fitlineCol);
              m_dataChanged[0][m_fitlineCol] = true;			  
            }
            else
              this.setValueAt("", 0, m_fitlineCol);
          }
          else if (event.getColumn() == m_yAxisCol)
          {
            if(this.getValueAt(1, m_yAxisCol).toString().equals(m_defaultYAxis.toString()) || m_graph.getSeriesObjectCount() <= m_seriesCount )
            {
              m_defaultYAxis = this.getValueAt(1, m_yAxisCol);
              this.setValueAt(m_defaultYAxis, 0, m_yAxisCol);
              m_dataChanged[0][m_yAxisCol] = true;			  
            }
            else
              this.setValueAt("", 0, m_yAxisCol);
          }
        }
        if (event.getColumn() == m_markerTypeCol)
          repaint();
        _flag2 = true;
      }
    }   
    
    /**
     * Tab from the last cell stops editing and moves focus to the next component, and Shift+Tab
     * from the first cell moves to the previous one; those two return early. Space on an editable
     * non-Item cell sets editorFocus, starts the edit and opens a combo popup. Other keys reach
     * JTable.
     */
    protected void processKeyEvent(KeyEvent e)
    {
      int row = this.getSelectionModel().getAnchorSelectionIndex(); 
      int col = this.getColumnModel().getSelectionModel().getAnchorSelectionIndex();
      if ( ( e.getKeyCode() == KeyEvent.VK_TAB ) || ( e.getKeyCode() == KeyEvent.VK_UP ) || ( e.getKeyCode() == KeyEvent.VK_DOWN ) ||
         ( e.getKeyCode() == KeyEvent.VK_LEFT ) || ( e.getKeyCode() == KeyEvent.VK_RIGHT ))
      {   
        if (e.getKeyCode() == KeyEvent.VK_TAB)
        {
          if (col == this.getColumnCount() - 1 && row == this.getRowCount() - 1 && e.isShiftDown() == false && e.getID() != KeyEvent.KEY_RELEASED) // TAB /COLUMN
          { 
            this.getCellEditor( row, col ).stopCellEditing();
            this.requestFocus();
            if (FocusManager.isFocusManagerEnabled()) 
            {
              FocusManager fm = FocusManager.getCurrentManager();
              fm.focusNextComponent( this );
              e.consume();
            }
            return;
          }
          else if (col == 0 && row == 0 && e.isShiftDown() == true && e.getID() != KeyEvent.KEY_RELEASED)   // SHIFT TAB
          { 
            if (FocusManager.isFocusManagerEnabled()) 
            {
              FocusManager fm = FocusManager.getCurrentManager();
              fm.focusPreviousComponent( this );  
              e.consume();
            }
            return;
          }
        }
      }
      else if ( e.getKeyCode() ==  KeyEvent.VK_SPACE && col != 0 )
      {
        if (this.isCellEditable( row, col ))
        {
          editorFocus = true;
          this.editCellAt( row, col );
          this.getEditorComponent().requestFocus();
          if (this.getEditorComponent() instanceof JComboBox)
          {
            this.getEditorComponent().setVisible( true ); // without this the next statement fails ?!?
            ((JComboBox) this.getEditorComponent()).showPopup();
          }
        }
      }
      super.processKeyEvent(e);
    }
    
    /**
     * A permanent focus loss clears editorFocus, so the next editCellAt call is refused until an
     * editor or the Space key sets it again.
     */
    protected void processFocusEvent( FocusEvent event )
    {
      // This bit of code belongs in the ComboBoxCellEditor but the editorComponent
      // of getEditorComponent() is null in its focusLost/Gained methods.
      if ( event.getID() == FocusEvent.FOCUS_LOST && event.isTemporary() == false ) 
      {
        if (editorFocus == true)
          editorFocus =  false;
      }    
      super.processFocusEvent( event );
    }
  }
  
  /**
   * Set by updateResourceBundle; every label lookup goes through it.
   */
  private ResourceBundle rBundle = null;
  /**
   * One filter shared by all line width renderers.
   */
  private Filter _filter = new Filter();

  private final int MAX_COL = 7;
  
  //Tracking bit used to make the all series cell(s) sticky 
  private boolean _flag = true;
  
  //Tracking bit used to make the all series cell(s) unsticky
  private boolean _flag2 = true;

  /**
   * Shared by the table and every editor; editCellAt refuses while it is false.
   */
  private boolean editorFocus = false;

}
