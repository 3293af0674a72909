/*
 * A toolbar toggle button that shows or hides major-tick gridlines on a UIGraph. The toolbar calls
 * selectedAction with the current dataview. That call stores the graph, sets the selection from
 * Y1/Y2 tick visibility (and X1 for some graph types), and enables the button only for graph types
 * that offer gridlines. update re-derives the enabled state, the selection and gridlineState from
 * the stored graph. A click then reaches actionPerformed, which writes the selection back to the
 * ticks that gridlineState names and fires a GridLineVisible property change. cleanUp detaches the
 * listeners added at construction.
 */
package oracle.dss.graph.gui;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JToggleButton;
import javax.swing.UIManager;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.olaf.OracleLookAndFeel;
import oracle.dss.dataView.ControllerEvent;
import oracle.dss.dataView.UIDataview;
import oracle.dss.dataView.gui.DataviewTool;
import oracle.dss.dataView.gui.DataviewToolbarRollover;
import oracle.dss.dataView.gui.ToolBar;
import oracle.dss.graph.Graph;
import oracle.dss.graph.UIGraph;

public class GridLineTool
  extends JToggleButton
  implements DataviewToolbarRollover, DataviewTool, ActionListener
{
  public GridLineTool()
  {
    super();

    this.setEnabled(false);

    setIcon(makeImage("images/s_grid_18t.gif"));
    // The disabled icon is derived from the icon set just above, so the cast relies on makeImage
    // returning an ImageIcon; setRolloverIconEnabled repeats this whenever the icon changes.
    setDisabledIcon(new ImageIcon(ImageUtils.createDisabledImage(((ImageIcon)getIcon()).getImage())));

    addActionListener(this);
    setBorderPainted(false);

    // The bundle must be loaded before the tooltip lookup below; setLocale reloads it and resets
    // the tooltip for a new locale.
    updateResourceBundle(Locale.getDefault());

    setToolTipText(rBundle.getString("ShowGridLine"));

    // install mouse listener only for non-OLAF look and feel
    if (!(UIManager.getLookAndFeel() instanceof OracleLookAndFeel))
    {

      // Without the Oracle look and feel, the button is pinned to 24x24 and gets hover borders
      // from the listener below; under that look and feel, m_mouseListener stays null.
      setPreferredSize(new Dimension(24, 24));
      setMinimumSize(getPreferredSize());
      setMaximumSize(getPreferredSize());

      // mouse listener
      m_mouseListener = new MouseAdapter()
      {
        public void mouseEntered(MouseEvent e)
        {
          // With plain icons, hovering shows the border as feedback; for a disabled button the
          // second test overrides the first, so the border shows only if selected.
          if (!isRolloverIconEnabled()) setBorderPainted(true);

          if (!isEnabled()) setBorderPainted(isSelected());
        }

        public void mouseExited(MouseEvent e)
        {
          // On exit the border goes back to reflecting the selected state.
          if (!isRolloverIconEnabled()) setBorderPainted(isSelected());
        }
      }; // mouselistener
      addMouseListener(m_mouseListener);
    }
  }

  public void setLocale(Locale loc)
  {
    super.setLocale(loc);

    updateResourceBundle(loc);

    setToolTipText(rBundle.getString("ShowGridLine"));
  }

  // DataviewTool

  public void selectedAction(ControllerEvent e, UIDataview comp, ToolBar toolBar)
  {
    // m_enable stays false while the button is re-synced to the new dataview, and actionPerformed
    // ignores any event that arrives in this window.
    m_enable = false;

    if (comp instanceof UIGraph)
    {
      m_currentDataView = comp;

      ((UIGraph)m_currentDataView).getGraphType();

      // The horizontal gridline counts as shown if either the Y1 or the Y2 major tick is visible.
      boolean bGraphGridLineState = ((UIGraph)m_currentDataView).getUIY1MajorTick().isVisible() ||
                                    ((UIGraph)m_currentDataView).getUIY2MajorTick().isVisible();

      // For graph types where _isO1AxisSupported is false, a visible X1 major tick also counts, so
      // the button is selected if any of the three ticks shows.
      if (!_isO1AxisSupported())
        setSelected(((UIGraph)m_currentDataView).getUIX1MajorTick().isVisible() || bGraphGridLineState);
      else
        setSelected(bGraphGridLineState);

      setBorderPainted(isSelected());

      // Enablement depends on the graph type alone, so a graph whose ticks are visible can leave
      // the button selected but disabled.
      setEnabled(_isGridLineSupport(comp));
    }
    else
    {
      // A non-graph dataview clears the stored reference, which makes update return at once.
      m_currentDataView = null;
      setEnabled(false);
    }

    m_enable = true;
  }

  /**
   * Returns false for non-graph dataviews and for the THREED_*, percent-area, pie and ring types
   * listed below; every other graph type offers gridlines.
   */
  private boolean _isGridLineSupport(UIDataview dataview)
  {
    if (!(dataview instanceof UIGraph))
      return false;
    // graph types that offer no gridlines
    switch(((UIGraph) dataview).getGraphType())
    {
      case Graph.THREED_BAR:
      case Graph.THREED_PYRAMID:
      case Graph.THREED_OCTAGON:
      case Graph.THREED_CUBE:
      case Graph.THREED_DIAMOND:
      case Graph.THREED_AREA_SERIES:
      case Graph.THREED_RIBBON_SERIES:
      case Graph.THREED_AREA_GROUP:
      case Graph.THREED_RIBBON_GROUP:
      case Graph.THREED_SURFACE:
      case Graph.THREED_SURFACE_SIDES:
      case Graph.THREED_SURFACE_HONEYCOMB:
      case Graph.AREA_VERT_PERCENT:
      case Graph.AREA_HORIZ_PERCENT:
      case Graph.PIE:
      case Graph.RING:
      case Graph.PIE_MULTI:
      case Graph.RING_MULTI:
      case Graph.PIE_BAR:
      case Graph.RING_BAR:
        return false;
      default :
        return true;
    }
  }

  public void actionPerformed(ActionEvent ev)
  {
    if ((ev == null) || (m_enable == false))
      return;

    if (ev.getSource() == this)
    {
      // X1 is written only when _isO1AxisSupported is false and gridlineState includes vertical
      // lines; gridlineState starts as HORIZ_VERT_BOTH and only update recomputes it.
      if (!_isO1AxisSupported() && (gridlineState == VERT_ONLY ||
                                    gridlineState == HORIZ_VERT_BOTH))
        ((UIGraph)m_currentDataView).getUIX1MajorTick().setVisible(isSelected());
      // Y1 and Y2 are switched together, matching how selectedAction and update read them as one
      // gridline.
      if (gridlineState == HORIZ_ONLY ||
          gridlineState == HORIZ_VERT_BOTH)    
      {
        ((UIGraph)m_currentDataView).getUIY1MajorTick().setVisible(isSelected());
        ((UIGraph)m_currentDataView).getUIY2MajorTick().setVisible(isSelected());
      }

      // The border tracks the selection, and the property change below passes the opposite value
      // as old, so listeners always see a change.
      setBorderPainted(isSelected());

      // fire property change event
      firePropertyChange(PROPERTY_GRIDLINE_VISIBLE, !isSelected(), isSelected());
    }
  }

  /**
   * Re-syncs the enabled state, selection and gridlineState from the stored graph, for use after
   * the graph changes outside this tool.
   */
  public void update()
  {
    if (m_currentDataView == null)
      return;

    // restore the enabled state when necessary
    int nGraphType = ((UIGraph)m_currentDataView).getGraphType();
    // This test uses ranges (PIE through RING_MULTI_PROP, THREED_START through THREED_END) plus
    // PIE_BAR, RING_BAR and the two percent-area types, instead of calling _isGridLineSupport.
    if ((nGraphType >= Graph.PIE) &&
        (nGraphType <= Graph.RING_MULTI_PROP)
        ||
        (nGraphType == Graph.PIE_BAR)
        ||
        (nGraphType == Graph.RING_BAR)
        ||
        ((nGraphType >= Graph.THREED_START) &&
        (nGraphType <= Graph.THREED_END))
        ||
        (nGraphType == Graph.AREA_VERT_PERCENT)
        ||
        (nGraphType == Graph.AREA_HORIZ_PERCENT))
    {
      setEnabled(false);
    }
    else
    {
      setEnabled(true);
    }

    boolean bX1MajorTickVisible = false;
    boolean bCurUIGraphGridLineState = ((UIGraph)m_currentDataView).getUIY1MajorTick().isVisible() ||
                                       ((UIGraph)m_currentDataView).getUIY2MajorTick().isVisible();

    if (!_isO1AxisSupported())
    {
      bX1MajorTickVisible = ((UIGraph)m_currentDataView).getUIX1MajorTick().isVisible();
      setSelected(bX1MajorTickVisible || bCurUIGraphGridLineState);
    }
    else
      setSelected(bCurUIGraphGridLineState);

    // gridlineState records which ticks already match the selection. With X1 shown and Y1/Y2
    // hidden, the selection is true: it equals the X1 flag but not the Y flag, giving VERT_ONLY.
    // X1 hidden with Y shown gives HORIZ_ONLY. With all hidden, false equals both flags, giving
    // HORIZ_VERT_BOTH.
    if (!_isO1AxisSupported())
    {
      if (isSelected() == bX1MajorTickVisible && isSelected() == bCurUIGraphGridLineState)
        gridlineState =  HORIZ_VERT_BOTH;
      else if (isSelected() == bX1MajorTickVisible)
        gridlineState =  VERT_ONLY;
      else
        gridlineState = HORIZ_ONLY;
    }
    else
      gridlineState = HORIZ_ONLY;
  }

  // Private helpers

  private ImageIcon makeImage(String sFileName)
  {
    // Images are loaded as resources relative to the GridLineTool class.
    return new ImageIcon(ImageUtils.getImageResource(GridLineTool.class, sFileName));
  }

  /**
   * A null locale falls back to the default-locale lookup of ResourceBundle.
   */
  private void updateResourceBundle(Locale loc)
  {
    if (loc != null)
      rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle",loc);
    else
      rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle");
  }

  // graph types in these ranges also use the X1 major tick as gridline
  private boolean _isO1AxisSupported()
  {
    // Needs m_currentDataView to be a UIGraph; returns false only for type codes 55–66, 85–87 and
    // 89–94.
    int graphType = ((UIGraph) m_currentDataView).getGraphType();
    if(graphType >= 55 &&
       graphType <= 66 ||
       graphType >= 85 &&
       graphType <= 87 ||
       graphType >= 89 &&
       graphType <= 94)
      return false;

    return true;
  }

  /**
   * m_mouseListener is null under the Oracle look and feel, and removeMouseListener ignores a null
   * listener.
   */
  public void cleanUp()
  {
    removeMouseListener(m_mouseListener);
    removeActionListener(this);
  }

  /**
   * Enabling swaps in the s_grid icon with an l_grid hover image and stops the hover listener from
   * painting borders; disabling restores the 18t icon and clears both rollover images.
   */
  public void setRolloverIconEnabled(boolean bEnabled)
  {
    this.m_bRolloverIconEnabled = bEnabled;

    if (bEnabled)
    {
      setIcon(makeImage("images/s_grid.gif"));
      setRolloverIcon(makeImage("images/l_grid.gif"));
      setRolloverSelectedIcon(makeImage("images/l_grid.gif"));
    }
    else
    {
      setIcon(makeImage("images/s_grid_18t.gif"));
      setRolloverIcon(null);
      setRolloverSelectedIcon(null);
    }

    setDisabledIcon(new ImageIcon(ImageUtils.createDisabledImage(((ImageIcon)getIcon()).getImage())));
  }

  public boolean isRolloverIconEnabled()
  {
    return this.m_bRolloverIconEnabled;
  }

  // -----------------------------------------------------------------------
  // Member Variables
  // -----------------------------------------------------------------------
  protected Object m_currentDataView = null;
  protected boolean m_bRolloverIconEnabled = false;

  private static final Insets insets0       = new Insets(0, 0, 0, 0);

  private ResourceBundle rBundle = null;
  protected boolean m_enable = true;

  private MouseListener m_mouseListener;

  // Constants to indicate the state of the gridlines - horizontal, 
  // vertical or both
  private static final int HORIZ_VERT_BOTH = 0;
  private static final int HORIZ_ONLY      = 1;
  private static final int VERT_ONLY       = 2;
  /**
   * Picks the ticks actionPerformed writes: HORIZ_ONLY writes Y1/Y2, VERT_ONLY writes X1, and
   * HORIZ_VERT_BOTH writes all three, with the X1 write also needing _isO1AxisSupported to be
   * false.
   */
  private int gridlineState = HORIZ_VERT_BOTH;

  // for propertyChange event
  public static final String PROPERTY_GRIDLINE_VISIBLE = "GridLineVisible";
}
