/*
 * Abstract base for graph option panels, stacking a title label, a gap, a subclass content panel
 * (m_mainPanel), a hidden status bar and glue from top to bottom. The status bar holds a label
 * that mirrors the title whenever the panel is resized or gains an ancestor, and announces each
 * change as an accessible-name event. isShowing blanks that label each time the panel reports it
 * is showing. The constructor requires a non-null graph, and cleanUp must come last, since it
 * detaches the listeners and nulls the status label.
 */
package oracle.dss.graph.gui;

import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.accessibility.AccessibleContext;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.border.BorderAdapter;
import oracle.bali.ewt.painter.SeparatorBorderPainter;
import oracle.bali.ewt.statusBar.StatusBar;
import oracle.bali.share.nls.LocaleUtils;
import oracle.dss.graph.Graph;
import oracle.dss.util.gui.FontButton;

public abstract class BasePanel extends JPanel {

  /**
   * Construct the Panel.
   */
  public BasePanel(Graph i_graph) {
    super();
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    // Leaves a 10-pixel empty margin on every side of the panel.
    setBorder(BorderFactory.createEmptyBorder(INSET_TOP_SPACING, INSET_LEFT_SPACING, INSET_BOTTOM_SPACING, INSET_RIGHT_SPACING));

    m_graph = i_graph;

    m_label = new JLabel();
    statusBar = new StatusBar();
    // This override fires an accessible-name change with the old and new text. accessibleContext
    // stays null until getAccessibleContext is first called, so nothing fires before that.
    m_statusLabel = new JLabel() {
      public void setText(String newText) {
        String oolbText = getText();
        super.setText(newText);
        if (accessibleContext != null) {
          accessibleContext.firePropertyChange(AccessibleContext.ACCESSIBLE_NAME_PROPERTY,
                                               oolbText, newText);
        }
      }
    };

    m_label.setAlignmentX(Component.LEFT_ALIGNMENT);
    statusBar.setAlignmentX(Component.LEFT_ALIGNMENT);
    // The status bar is screen-width and 0 pixels high, with minimum, maximum and preferred sizes
    // equal. BoxLayout therefore never stretches it, so it adds no height even when made visible.
    statusBar.setPreferredSize
      (new Dimension(getToolkit().getScreenSize().width, 0));
    statusBar.setMinimumSize
      (statusBar.getPreferredSize());
    statusBar.setMaximumSize
      (statusBar.getPreferredSize());

    statusBar.add(m_statusLabel);
    statusBar.setVisible(false);

    add(m_label);
    add(Box.createVerticalStrut(PANELTEXT_CONTROL_VSPACING));
    m_mainPanel = new JPanel();
    m_mainPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
    add(m_mainPanel);
    add(statusBar);
    add(Box.createGlue());

    // Copies the current title into the status label each time the panel is resized, so the
    // accessible name follows the title.
    m_componentListener= new ComponentAdapter()
    {
      public void componentResized(ComponentEvent cEvt)
      {
        m_statusLabel.setText(m_label.getText());
      }
    };

    addComponentListener(m_componentListener);

    // Does the same copy when the panel is added to a showing hierarchy; moves and removals are
    // ignored.
    m_ancestorListener= new AncestorListener()
    {
      public void ancestorAdded(AncestorEvent event)
      {
        m_statusLabel.setText(m_label.getText());
      }

      public void ancestorMoved(AncestorEvent event) {}

      public void ancestorRemoved(AncestorEvent event) {}
    };

    addAncestorListener(m_ancestorListener);

    // Initialize graph - necessary for retrieving minimum size info
    if(!m_graph.isShowing()){
      // Sizes the graph's component to its own minimum when the graph is not on screen. This
      // dereferences m_graph, so a null graph throws here.
      Dimension min = m_graph.getPFJ().getMinimumSize();
      m_graph.getPFJ().setBounds(0,0,min.width,min.height);
    }
  }

  // Clears the status label whenever the panel is reported as showing
  public boolean isShowing() {
    // The null check is needed because cleanUp nulls m_statusLabel while Swing may still ask
    // whether the panel is showing.
    boolean result = super.isShowing();
    if (result && m_statusLabel != null) {
      m_statusLabel.setText("");
    }
    return result;
  }

  abstract public void apply();

  /**
   * Builds a 2-pixel-high, screen-width line with minimum, maximum and preferred sizes equal, so
   * BoxLayout keeps it exactly 2 pixels high.
   */
  public LWComponent createSeparator()
  {
    LWComponent c = new LWComponent();
    c.setBorder(new BorderAdapter(
                   new SeparatorBorderPainter(1, false, 0)));
    c.setPreferredSize( new Dimension(getToolkit().getScreenSize().width, 2));
    c.setMinimumSize( c.getPreferredSize() );
    c.setMaximumSize( c.getPreferredSize() );
    c.setAlignmentX(Component.LEFT_ALIGNMENT);

    return c;
  }

  public void setTitleText(String i_title)
  {
    m_label.setText(i_title);
    m_label.setHorizontalAlignment(JLabel.LEFT);
  }

  // Use this method to set a new graph for this panel. If a null value
  // is specified, the current value will not be changed.
  public void setGraph(Graph i_graph)
  {

    // Passing null leaves the current graph in place.
    if(i_graph != null)  m_graph = i_graph;

  }

  public void cleanUp()
  {
    // Clean up listeners
    removeComponentListener(m_componentListener);
    // Listeners are detached before m_statusLabel is nulled, so neither can call setText on a null
    // label afterwards.
    m_componentListener= null;
    removeAncestorListener(m_ancestorListener);
    m_ancestorListener= null;

    // After this, m_statusLabel is null and the status bar is empty; the panel is not meant to be
    // shown again.
    statusBar.remove(m_statusLabel);
    m_statusLabel= null;

    // Clean up custom components
    cleanUpChildren(this);
  }

  private static void cleanUpChildren(Container con)
  {
    // Walks the tree depth-first and calls cleanUp on each FontButton. It does not descend into a
    // FontButton's own children.
    for (int i= 0; i < con.getComponentCount(); i++)
    {
      Component child= con.getComponent(i);

      if (child instanceof FontButton)
      {
        ((FontButton)child).cleanUp();
      }
      else if (child instanceof Container)
      {
        cleanUpChildren((Container)child);
      }
    }
  }

  protected ComponentOrientation getOrientation()
  {
    // Reading direction 2 gives RIGHT_TO_LEFT and 1 gives LEFT_TO_RIGHT; any other value gives
    // UNKNOWN. The locale is always taken from m_graph, so a graph must be set.
    ComponentOrientation componentOrientation = null;
     // Set layout orientation - right to left or left to right
    if ( LocaleUtils.getReadingDirectionForLocale(m_graph.getLocale() ) == 2 )
      componentOrientation = ComponentOrientation.RIGHT_TO_LEFT;
    else if ( LocaleUtils.getReadingDirectionForLocale(m_graph.getLocale() ) == 1 )
      componentOrientation = ComponentOrientation.LEFT_TO_RIGHT;
     else
      componentOrientation = ComponentOrientation.UNKNOWN;

    return componentOrientation;
  }

  /**
   * The graph this panel edits, set by the constructor and replaceable through setGraph.
   */
  protected Graph m_graph;

  /**
   * Container for subclass controls, placed between the title gap and the status bar.
   */
  protected JPanel m_mainPanel;
  protected JLabel m_label;
  protected JLabel m_statusLabel;
  protected StatusBar statusBar;

  protected ComponentAdapter m_componentListener;
  protected AncestorListener m_ancestorListener;

  /**
   * Spacing and size constants for subclass layouts; the four insets and
   * PANELTEXT_CONTROL_VSPACING are used here as pixel values.
   */
  protected final static int INSET_TOP_SPACING = 10;
  protected final static int INSET_LEFT_SPACING = 10;
  protected final static int INSET_BOTTOM_SPACING = 10;
  protected final static int INSET_RIGHT_SPACING = 10;

  protected final static int PANELTEXT_CONTROL_VSPACING = 15;

  protected final static int INTER_GROUP_HSPACING = 24;
  protected final static int INTER_GROUP_VSPACING = 15;
  protected final static int CONTROL_BUTTON_HSPACING = 12;
  protected final static int CONTROL_BUTTON_VSPACING = 5;
  protected final static int INTER_BUTTON_SPACING = 10;
  protected final static int GROUPTEXT_CONTROL_VSPACING = 5;

  protected final static int INDENT_SPACING = 24;
  protected final static int LABEL_CONTROL_HSPACING = 12;
  protected final static int COLUMN_HSPACING = 24 ;
  protected final static int CONTROL_VSPACING = 5;
  protected final static int GROUP_BUTTON_VSPACING = 10;
  protected final static int PANEL_BUTTON_VSPACING = 15;
  protected final static int CONTROL_CHECKBOX_HSPACING = 5;

  protected final static int DOUBLE_TEXT_FIELD_WIDTH = 110;
  protected final static int DOUBLE_TEXT_FIELD_HEIGHT = 20;
  protected final static int RADIOBUTTON_DIAMETER = 17;
  protected final static int COMBOBOX_WIDTH = 50;
  protected final static int COMBOBOX_HEIGHT = 25;
  protected final static int TEXTFIELD_WIDTH = 400;
  protected final static int TEXTFIELD_HEIGHT = 25;

  protected final static int CHECKBOX_ICONTEXT_HSPACING = 4;
}
