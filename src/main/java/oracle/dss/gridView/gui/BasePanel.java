package oracle.dss.gridView.gui;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.border.BorderAdapter;
import oracle.bali.ewt.painter.SeparatorBorderPainter;
import oracle.dss.gridView.UIGridView;

/**
  Base class for grid view option panels: a title label on top, followed by
  a main panel that subclasses fill with their controls.
*/

public abstract class BasePanel extends JPanel
{
  /**
   * Constructor.
   * @param gridViewBinding Data model used to retrieve information about the grid view.
   */
  public BasePanel(UIGridView gridViewBinding)
  {
    // Box layout on the Y axis stacks the children in the order added: title label, gap, main
    // panel, then glue.
    this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    setBorder(BorderFactory.createEmptyBorder(INSET_TOP_SPACING,
                                              INSET_LEFT_SPACING,
                                              INSET_BOTTOM_SPACING,
                                              INSET_RIGHT_SPACING));
    m_gridView = gridViewBinding;
    m_label = new JLabel();
    // BoxLayout aligns children by their alignmentX, so the label and the main panel must both use
    // LEFT_ALIGNMENT or they end up offset from each other.
    m_label.setAlignmentX(LEFT_ALIGNMENT);
    this.add(m_label);
    // Gives a fixed gap of PANELTEXT_CONTROL_VSPACING (15) between the title and the controls.
    this.add(Box.createVerticalStrut(PANELTEXT_CONTROL_VSPACING));
    m_mainPanel = new JPanel();
    m_mainPanel.setAlignmentX(LEFT_ALIGNMENT);
    this.add(m_mainPanel);
    // add 'glue' so subclasses don't have to worry about which alignment is
    // used for their 'main' contents that they put into m_mainPanel.
    this.add(Box.createGlue());
  }

  /**
   * Saves settings to heap and/or data model
   * @return true if successful, false otherwise
   */
  public abstract boolean apply();

  /**
   * Creates standard separator bar for use in panels.
   * @return a horizontal separator at the screen's width.
   */
  public LWComponent createSeparator()
  {
    LWComponent sep = new LWComponent();
    sep.setBorder(new BorderAdapter(new SeparatorBorderPainter(1, false, 0)));
    // Preferred width is the full screen width so the separator reaches across any panel it is
    // placed in. The height is a fixed 2.
    sep.setPreferredSize(new Dimension(getToolkit().getScreenSize().width, 2));
    // Pinning minimum and maximum to the preferred size stops box layouts from stretching or
    // shrinking the separator's height.
    sep.setMinimumSize(sep.getPreferredSize());
    sep.setMaximumSize(sep.getPreferredSize());
    sep.setAlignmentX(LEFT_ALIGNMENT);
    return sep;
  }

  /**
   * Sets the text to use for panel header
   * @param titleID Human-readable title for the panel
   */
  public void setTitleText(String titleID)
  {
    m_label.setText(titleID);
    m_label.setHorizontalAlignment(SwingConstants.LEFT);
  }

  /**
   * Sets the grid view after construction, allowing the
   * same panels to be reused across multiple grid views.
   * A null argument is ignored.
   * @param gridViewBinding Data model used to retrieve information about the grid view.
   */
  public void setGridView(UIGridView gridViewBinding)
  {
    // A null argument leaves the current grid view in place. Only cleanUp clears it.
    if (gridViewBinding != null)
    {
      m_gridView = gridViewBinding;
    }
  }

  /**
   * Sets the focus to first component in the panel. Does nothing by default.
   */
  public void setFocusComponent()
  {
  }

  /**
   * Clean up references
   */
  public void cleanUp()
  {
    // m_gridView stays null until setGridView is called with a non-null view, so subclasses must
    // not rely on it after cleanUp.
    m_gridView = null;
  }



  ///////////////////////////////////////////////////////////////////////////
  // PROTECTED DATA MEMBERS                                                //
  ///////////////////////////////////////////////////////////////////////////

  /**
   * Reference to dataview component.
   */
  protected UIGridView m_gridView;

  /**
   * Panel holding the controls of the subclass.
   */
  protected JPanel m_mainPanel;

  /**
   * Label used for panel header.
   */
  protected JLabel m_label;


  /**
   * Outer empty border of the panel, applied in the constructor.
   */
  protected static final int INSET_TOP_SPACING =        10;
  protected static final int INSET_LEFT_SPACING =       10;
  protected static final int INSET_BOTTOM_SPACING =     10;
  protected static final int INSET_RIGHT_SPACING =      10;

  protected static final int PANELTEXT_CONTROL_VSPACING = 15;
  /**
   * These spacings are not used here. They are shared by subclasses so all option panels lay out
   * alike.
   */
  protected static final int INTER_GROUP_HSPACING =     24;
  protected static final int INTER_GROUP_VSPACING =     15;
  protected static final int CONTROL_VSPACING =         5;
  protected static final int CONTROL_BUTTON_HSPACING =  12;
  protected static final int INDENT_SPACING         =   24;
  protected static final int LABEL_CONTROL_VSPACING =   5;

}
