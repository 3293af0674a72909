/*
 * A toolbar toggle button that shows or hides the legend area of a UIGraph. selectedAction sets
 * the selection from legend visibility, enables the button by graph type and stores the graph.
 * update re-applies the same type rule to the stored graph. A click reaches actionPerformed, which
 * sets legend visibility and fires a LegendVisible property change. Icon, rollover, locale and
 * listener handling follow the same pattern as GridLineTool.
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

public class LegendTool
  extends JToggleButton
  implements DataviewToolbarRollover, DataviewTool, ActionListener
{
  public LegendTool()
  {
    super();

    // A zero margin leaves no padding around the icon.
    setMargin(insets0);

    this.setEnabled(false);

    setIcon(makeImage("images/s_legend_18t.gif"));
    // The disabled icon is derived from the icon just set, so the cast relies on makeImage
    // returning an ImageIcon.
    setDisabledIcon(new ImageIcon(ImageUtils.createDisabledImage(((ImageIcon)getIcon()).getImage())));

    addActionListener(this);
    this.setBorderPainted(false);

    // The bundle must be loaded before the tooltip lookup below; setLocale reloads it for a new
    // locale.
    updateResourceBundle(Locale.getDefault());

    setToolTipText(rBundle.getString("ShowLegend"));

    // install mouse listener only for non-OLAF look and feel
    if (!(UIManager.getLookAndFeel() instanceof OracleLookAndFeel))
    {

      // Without the Oracle look and feel, the button is pinned to 24x24 and gets hover borders
      // from the listener below; otherwise m_mouseListener stays null.
      setPreferredSize(new Dimension(24, 24));
      setMinimumSize(getPreferredSize());
      setMaximumSize(getPreferredSize());

      // mouse listener
      m_mouseListener = new MouseAdapter()
      {
        public void mouseEntered(MouseEvent e)
        {
          // With plain icons, hovering shows the border; for a disabled button the second test
          // overrides this, so the border shows only if selected.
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

    setToolTipText(rBundle.getString("ShowLegend"));
  }

  // DataviewTool

  public void selectedAction(ControllerEvent e, UIDataview comp, ToolBar toolBar)
  {
    //
    // Update the tool button
    //
    m_enable = false;
    // m_enable is false during the re-sync, so actionPerformed ignores any event that arrives
    // meanwhile.
    if (comp instanceof UIGraph)
    {
      setSelected(((UIGraph)comp).getUILegendArea().isVisible());
      setBorderPainted(isSelected());

      // Enabled only for type codes above 10 that are not PARETO or one of the four candle stock
      // types. Type 10 disables the button, while type 11 enables it unless it equals one of those
      // constants.
      if(((UIGraph)comp).getGraphType() > 10 &&
         ((UIGraph)comp).getGraphType() != Graph.PARETO &&
         ((UIGraph)comp).getGraphType() != Graph.STOCK_OHLC_CANDLE &&
         ((UIGraph)comp).getGraphType() != Graph.STOCK_CANDLE_VOLUME &&
         ((UIGraph)comp).getGraphType() != Graph.STOCK_OHLC_CANDLE_VOLUME &&
         ((UIGraph)comp).getGraphType() != Graph.STOCK_CANDLE)
      {
        setEnabled(true);
      }
      else
      {
        setEnabled(false);
      }

      // The graph is stored after the button state is set; actionPerformed and update both work on
      // this reference.
      m_currentDataView = comp;
    }
    else
    {
      // A non-graph dataview clears the stored reference, which makes update return at once.
      setEnabled(false);
      m_currentDataView = null;
    }
    m_enable = true;

  }

  public void actionPerformed(ActionEvent ev)
  {
    if ((ev == null) || (m_enable == false))
      return;

    if (ev.getSource() == this)
    {
      ((UIGraph)m_currentDataView).getUILegendArea().setVisible(isSelected());
      // The property change below passes the inverse of the new value as old, so listeners always
      // receive a change.
      setBorderPainted(isSelected());

      // fire property change event
      firePropertyChange(PROPERTY_LEGEND_VISIBLE, !isSelected(), isSelected());
    }
  }

  /**
   * Re-applies only the enabled rule from selectedAction; the selection is not re-read from the
   * legend here.
   */
  public void update()
  {
    if (m_currentDataView == null)
      return;

    if(((UIGraph)m_currentDataView).getGraphType() > 10 &&
       ((UIGraph)m_currentDataView).getGraphType() != Graph.PARETO &&
       ((UIGraph)m_currentDataView).getGraphType() != Graph.STOCK_OHLC_CANDLE &&
       ((UIGraph)m_currentDataView).getGraphType() != Graph.STOCK_CANDLE_VOLUME &&
       ((UIGraph)m_currentDataView).getGraphType() != Graph.STOCK_OHLC_CANDLE_VOLUME &&
       ((UIGraph)m_currentDataView).getGraphType() != Graph.STOCK_CANDLE)
    {
      setEnabled(true);
    } else {
      setEnabled(false);
    }

  }

  // Private helpers

  private ImageIcon makeImage(String sFileName)
  {
    return new ImageIcon(ImageUtils.getImageResource(LegendTool.class, sFileName));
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
   * Enabling swaps in the s_legend icon with an l_legend hover image and stops hover borders;
   * disabling restores the 18t icon and clears both rollover images.
   */
  public void setRolloverIconEnabled(boolean bEnabled)
  {
    this.m_bRolloverIconEnabled = bEnabled;

    if (bEnabled)
    {
      setIcon(makeImage("images/s_legend.gif"));
      setRolloverIcon(makeImage("images/l_legend.gif"));
      setRolloverSelectedIcon(makeImage("images/l_legend.gif"));
    }
    else
    {
      setIcon(makeImage("images/s_legend_18t.gif"));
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

  private static final Insets insets0       = new Insets(0, 0, 0, 0);

  private ResourceBundle rBundle = null;
  protected boolean m_enable = true;

  private MouseListener m_mouseListener;

  protected boolean     m_bRolloverIconEnabled = false;

  // for propertyChange event
  public static final String PROPERTY_LEGEND_VISIBLE = "LegendVisible";

}
