package oracle.dss.dataView.gui;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.olaf.OracleLookAndFeel;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.ControllerEvent;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewTitles;
import oracle.dss.dataView.GraphAttribute;
import oracle.dss.dataView.GridViewAttribute;
import oracle.dss.dataView.HorizontalAlignment;
import oracle.dss.dataView.PageItemComponentHandle;
import oracle.dss.dataView.UIDataview;
import oracle.dss.dataView.managers.ViewStyle;

/**
 * The HorizontalAlignmentTool is a Toolbar used to align the contents
 * of a viewer's component horizontally to the left, center, right or
 * start of the component.
 */


public class HorizontalAlignmentTool extends JToolBar implements DataviewToolbarRollover, DataviewTool, ActionListener {
  /**
   * Constructs an HorizontalAlignmentTool object.
   */
  public HorizontalAlignmentTool() {

    // catch all of the super()s
    m_bSuperCalled = true;

    // initialize the ResourceBundle
    updateResourceBundle(Locale.getDefault());


    // remove the toolbar border
    setBorder(null);

    // alignments
    m_alignLeft = new JToggleButton(makeImage("images/left_18t.gif"));
    // The cast relies on makeImage returning an ImageIcon. The disabled image is derived from the
    // icon just set.
    m_alignLeft.setDisabledIcon(new ImageIcon(ImageUtils.createDisabledImage(((ImageIcon)m_alignLeft.getIcon()).getImage())));
    m_alignLeft.setMargin(insets0);
    // Buttons start disabled until selectedAction finds a selection that can be aligned.
    m_alignLeft.setEnabled(false);

    m_alignLeft.addActionListener(this);
    m_alignLeft.setBorderPainted(false);
    m_alignCenter = new JToggleButton(makeImage("images/center_18t.gif"));
    m_alignCenter.setDisabledIcon(new ImageIcon(ImageUtils.createDisabledImage(((ImageIcon)m_alignCenter.getIcon()).getImage())));
    m_alignCenter.setEnabled(false);
    m_alignCenter.setMargin(insets0);

    m_alignCenter.addActionListener(this);
    m_alignCenter.setBorderPainted(false);
    m_alignRight = new JToggleButton(makeImage("images/right_18t.gif"));
    m_alignRight.setDisabledIcon(new ImageIcon(ImageUtils.createDisabledImage(((ImageIcon)m_alignRight.getIcon()).getImage())));
    m_alignRight.setEnabled(false);
    m_alignRight.setMargin(insets0);

    m_alignRight.addActionListener(this);
    m_alignRight.setBorderPainted(false);
    m_alignDefault = new JToggleButton(makeImage("images/start.gif"));
    m_alignDefault.setDisabledIcon(new ImageIcon(ImageUtils.createDisabledImage(((ImageIcon)m_alignDefault.getIcon()).getImage())));
    m_alignDefault.setEnabled(false);
    m_alignDefault.setMargin(insets0);

    m_alignDefault.addActionListener(this);
    m_alignDefault.setBorderPainted(false);

    
    // set the ToolTip text on the buttons
    m_alignLeft.setToolTipText(rBundle.getString("AL_Left"));
    m_alignCenter.setToolTipText(rBundle.getString("AL_Center"));
    m_alignRight.setToolTipText(rBundle.getString("AL_Right"));
    m_alignDefault.setToolTipText(rBundle.getString("AL_Start"));
    
    // add the buttons to the panel (JToolBar)
    add(m_alignLeft);
    add(m_alignCenter);
    add(m_alignRight);
    add(m_alignDefault);
    
    // put all the buttons into a groups so that one can only be depressed
    // at a time.
    ButtonGroup g = new ButtonGroup();
    g.add(m_alignLeft);
    g.add(m_alignCenter);
    g.add(m_alignRight);
    g.add(m_alignDefault);

    m_none = new JToggleButton();
    g.add(m_none);
    
    // Under other looks and feels, the buttons get a fixed 24x24 size and show a border on hover.
    // Under the Oracle look and feel, clicks only move focus.
    if (!(UIManager.getLookAndFeel() instanceof OracleLookAndFeel)) {
      m_mouseListener = new MouseAdapter() {
        public void mouseEntered(MouseEvent e) {
          // Without rollover icons, hover feedback is the border alone.
          if (!isRolloverIconEnabled()) {
            ((JToggleButton)e.getSource()).setBorderPainted(true);
          }
          // All four buttons are enabled and disabled together, so the center button stands for
          // the whole set. While they are disabled, hover leaves the border on only for the
          // selected button.
          if (!m_alignCenter.isEnabled()) {
            ((JToggleButton)e.getSource()).setBorderPainted(((JToggleButton)e.getSource()).isSelected());
          }
        }
        public void mouseExited(MouseEvent e) {
          // With rollover icons, the icon change is the feedback and the border is left as it is.
          if (!isRolloverIconEnabled()) {
            ((JToggleButton)e.getSource()).setBorderPainted(((JToggleButton)e.getSource()).isSelected());
          }
        }
      };
      m_alignCenter.setPreferredSize(new Dimension(24,24));
      m_alignCenter.setMinimumSize(m_alignCenter.getPreferredSize());
      m_alignCenter.setMaximumSize(m_alignCenter.getPreferredSize());
      m_alignCenter.addMouseListener(m_mouseListener);

      m_alignLeft.setPreferredSize(new Dimension(24,24));
      m_alignLeft.setMinimumSize(m_alignLeft.getPreferredSize());
      m_alignLeft.setMaximumSize(m_alignLeft.getPreferredSize());
      m_alignLeft.addMouseListener(m_mouseListener);

      m_alignRight.setPreferredSize(new Dimension(24,24));
      m_alignRight.setMinimumSize(m_alignRight.getPreferredSize());
      m_alignRight.setMaximumSize(m_alignRight.getPreferredSize());
      m_alignRight.addMouseListener(m_mouseListener);

      m_alignDefault.setPreferredSize(new Dimension(24,24));
      m_alignDefault.setMinimumSize(m_alignDefault.getPreferredSize());
      m_alignDefault.setMaximumSize(m_alignDefault.getPreferredSize());
      m_alignDefault.addMouseListener(m_mouseListener);
    }
    else {
      m_mouseFocusListener = new MouseAdapter() {
        public void mouseClicked(MouseEvent e) {
          if (e.getSource() == m_alignLeft) {
            // Focus moves to the button's container, so the toggle button does not keep focus
            // after a click.
            m_alignLeft.getParent().requestFocus();
          }
          else if (e.getSource() == m_alignCenter) {
            m_alignCenter.getParent().requestFocus();
          }
          else if (e.getSource() == m_alignRight) {
            m_alignRight.getParent().requestFocus();
          }
          else if (e.getSource() == m_alignDefault) {
            m_alignDefault.getParent().requestFocus();
          }
        }
      };
      m_alignLeft.addMouseListener(m_mouseFocusListener);
      m_alignCenter.addMouseListener(m_mouseFocusListener);
      m_alignRight.addMouseListener(m_mouseFocusListener);
      m_alignDefault.addMouseListener(m_mouseFocusListener);
    }
  }

  /** Implementation of setLocale(). */
  public void setLocale(Locale l) {
    // When JComponent's constructor calls this during super(), field initializers have not run, so
    // m_bSuperCalled still reads false and the buttons and rBundle below are still null.
    super.setLocale(l);

    // if super called setLocale() within JComponent() during super(), exit
    if (!m_bSuperCalled)
      return;

    // redo anything using the ResourceBundle
    // initialize the ResourceBundle
    updateResourceBundle(l);
    
    // set the ToolTip text on the buttons
    m_alignLeft.setToolTipText(rBundle.getString("AL_Left"));
    m_alignCenter.setToolTipText(rBundle.getString("AL_Center"));
    m_alignRight.setToolTipText(rBundle.getString("AL_Right"));
    m_alignDefault.setToolTipText(rBundle.getString("AL_Start"));

  }

  /**
   * Method from the DataviewTool interface that processes selected actions.
   * @param e The ControllerEvent being processed. 
   * @param d The current {@link UIDataview} the selection is associated with. 
   * @param eventSrc The ToolBar that generated the selection. 
   */
  public void selectedAction(ControllerEvent e, UIDataview d, ToolBar eventSrc) {

    if (d == null) {
      return;
    }
    // The dataview is kept even when the event is null, so a later event works against it.
    m_currentDataview = d;

    if(e == null) {
      return;
    }

    // A graph dataview also counts a handle whose component is null as no selection. A plain
    // dataview with such a handle goes on to isEnabled.
    if((e.getComponentHandle() == null) || ((m_currentDataview instanceof GraphAttribute) && (e.getComponentHandle().getComponent() == null))) {
      // nothing selected so disable
      m_selectedObject = null;
      m_selectedComponentHandle = null;
      m_alignLeft.setEnabled(false);
      m_alignCenter.setEnabled(false);
      m_alignRight.setEnabled(false);
      m_alignDefault.setEnabled(false);
      // This returns before m_enable is touched, so the flag stays as it was.
      return;
    }

    Object obj = e.getComponentHandle().getComponent();
    
    // disable processing of any events
    m_enable = false;
    
    if (isEnabled(e.getComponentHandle())) {
      m_selectedObject = obj;
      m_selectedComponentHandle = e.getComponentHandle();
      m_alignLeft.setEnabled(true);
      m_alignCenter.setEnabled(true);
      m_alignRight.setEnabled(true);
      m_alignDefault.setEnabled(true);

      // set the alignment button that is depressed. The default is the right button
      switch (getHorizontalAlignment()) {
        case SwingConstants.CENTER:
          m_alignCenter.setSelected(true);
          break;
        case SwingConstants.LEFT:
          m_alignLeft.setSelected(true);
          break;
        case SwingConstants.LEADING:
          m_alignDefault.setSelected(true);
          break;
        case SwingConstants.RIGHT:
        default:
          m_alignRight.setSelected(true);
          break;
      }
      
      // Only the selected button paints its border, so the current alignment shows even without
      // the mouse over it.
      m_alignLeft.setBorderPainted(m_alignLeft.isSelected());
      m_alignRight.setBorderPainted(m_alignRight.isSelected());
      m_alignCenter.setBorderPainted(m_alignCenter.isSelected());
      m_alignDefault.setBorderPainted(m_alignDefault.isSelected());

    } else {
      // turn off all options because the component cannot be aligned
      m_alignLeft.setEnabled(false);
      m_alignCenter.setEnabled(false);
      m_alignRight.setEnabled(false);
      m_alignDefault.setEnabled(false);
      m_selectedObject = null;
    }
    // enable processing of new events
    m_enable = true;
  }

  /**
   * Processes a button action.
   * @param ae The ActionEvent.
   */
  public void actionPerformed(ActionEvent ae) {
    if (ae == null || m_enable == false)
      return;

    // The alignment is written first, then the button is selected. setHorizontalAlignment reads
    // the previous value from the item, not from the buttons.
    if (ae.getSource() == m_alignCenter) {
      setHorizontalAlignment(SwingConstants.CENTER);
      m_alignCenter.setSelected(true);
    }
    else if (ae.getSource() == m_alignRight) {
      setHorizontalAlignment(SwingConstants.RIGHT);
      m_alignRight.setSelected(true);
    }
    else if (ae.getSource() == m_alignLeft) {
      setHorizontalAlignment(SwingConstants.LEFT);
      m_alignLeft.setSelected(true);
    }
    else if (ae.getSource() == m_alignDefault) {
      setHorizontalAlignment(SwingConstants.LEADING);
      m_alignDefault.setSelected(true);
    }
    // This repeats the border rule from selectedAction so the newly pressed button keeps its
    // border after the mouse leaves.
    m_alignLeft.setBorderPainted(m_alignLeft.isSelected());
    m_alignRight.setBorderPainted(m_alignRight.isSelected());
    m_alignCenter.setBorderPainted(m_alignCenter.isSelected());
    m_alignDefault.setBorderPainted(m_alignDefault.isSelected());

  }

  /**
   * Enables or disables the entire toolbar. 
   */
  public void update() {
    // This follows only the toolbar's own enabled state and ignores whether the current selection
    // can be aligned.
    m_alignLeft.setEnabled(this.isEnabled());
    m_alignCenter.setEnabled(this.isEnabled());
    m_alignRight.setEnabled(this.isEnabled());
    m_alignDefault.setEnabled(this.isEnabled());
  }

  /**
   * Makes an ImageIcon for the alignment toolbar buttons.
   * @param filename The file name of the image.
   * @return Icon for the button.
   */
  private ImageIcon makeImage(String filename) {
    // Images are looked up relative to ToolBar, not this class, so the paths must exist beside
    // ToolBar.
    return new ImageIcon(ImageUtils.getImageResource(ToolBar.class, filename));
  }
  
  /**
   * Updates the resource bundle.
   */
  private void updateResourceBundle(Locale l) {
    // A null locale falls back to the default locale's bundle.
    if(l != null) {
      rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle", l);
    } else {
      rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle");
    }
  }

  /**
   * Removes all listeners added by this tool.
   */
  public void cleanUp() {
    m_alignLeft.removeActionListener(this);
    m_alignCenter.removeActionListener(this);
    m_alignRight.removeActionListener(this);
    m_alignDefault.removeActionListener(this);

    // m_mouseListener is null under the Oracle look and feel. AWT ignores a null listener, so
    // these calls do nothing then.
    m_alignLeft.removeMouseListener(m_mouseListener);
    m_alignCenter.removeMouseListener(m_mouseListener);
    m_alignRight.removeMouseListener(m_mouseListener);
    m_alignDefault.removeMouseListener(m_mouseListener);

    // The focus listener exists only under the Oracle look and feel.
    if (m_mouseFocusListener != null) {
      m_alignLeft.removeMouseListener(m_mouseFocusListener);
      m_alignCenter.removeMouseListener(m_mouseFocusListener);
      m_alignRight.removeMouseListener(m_mouseFocusListener);
      m_alignDefault.removeMouseListener(m_mouseFocusListener);
    }
  }
  
  /**
   * Set the use of rollover icon for the toolbar buttons. The default is
   * to use a single icon that changes the border state on a mouse event. If
   * you would rather have an icon change states when a mouse event happens,
   * then you should turn this on. 
   * @param b true to use rollover icons.
   */
  public void setRolloverIconEnabled(boolean b) {
    m_bRolloverIconEnabled = b;
    if (b) {
      m_alignLeft.setIcon(makeImage("images/left.gif"));
      m_alignCenter.setIcon(makeImage("images/center.gif"));
      m_alignRight.setIcon(makeImage("images/right.gif"));
      // The start button uses the same normal icon in both modes. Only its rollover icon differs.
      m_alignDefault.setIcon(makeImage("images/start.gif"));
      m_alignLeft.setRolloverIcon(makeImage("images/l_left.gif"));
      m_alignLeft.setRolloverSelectedIcon(makeImage("images/l_left.gif"));
      m_alignCenter.setRolloverIcon(makeImage("images/l_center.gif"));
      m_alignCenter.setRolloverSelectedIcon(makeImage("images/l_center.gif"));
      m_alignRight.setRolloverIcon(makeImage("images/l_right.gif"));
      m_alignRight.setRolloverSelectedIcon(makeImage("images/l_right.gif"));
      m_alignDefault.setRolloverIcon(makeImage("images/l_start.gif"));
      m_alignDefault.setRolloverSelectedIcon(makeImage("images/l_start.gif"));
    }
    else {
      m_alignLeft.setIcon(makeImage("images/left_18t.gif"));
      m_alignCenter.setIcon(makeImage("images/center_18t.gif"));
      m_alignRight.setIcon(makeImage("images/right_18t.gif"));
      m_alignDefault.setIcon(makeImage("images/start.gif"));
      m_alignLeft.setRolloverIcon(null);
      m_alignLeft.setRolloverSelectedIcon(null);
      m_alignCenter.setRolloverIcon(null);
      m_alignCenter.setRolloverSelectedIcon(null);
      m_alignRight.setRolloverIcon(null);
      m_alignRight.setRolloverSelectedIcon(null);
      m_alignDefault.setRolloverIcon(null);
      m_alignDefault.setRolloverSelectedIcon(null);
    }
    // Disabled icons are rebuilt from whatever icon is now set, so they always match the active
    // icon set.
    m_alignLeft.setDisabledIcon(new ImageIcon(ImageUtils.createDisabledImage(((ImageIcon)m_alignLeft.getIcon()).getImage())));
    m_alignRight.setDisabledIcon(new ImageIcon(ImageUtils.createDisabledImage(((ImageIcon)m_alignRight.getIcon()).getImage())));
    m_alignCenter.setDisabledIcon(new ImageIcon(ImageUtils.createDisabledImage(((ImageIcon)m_alignCenter.getIcon()).getImage())));
    m_alignDefault.setDisabledIcon(new ImageIcon(ImageUtils.createDisabledImage(((ImageIcon)m_alignDefault.getIcon()).getImage())));
  }

  /**
  * Returns true if rollover icon is enabled
  * @return true to use rollover icons.
  */
  public boolean isRolloverIconEnabled() {
    return m_bRolloverIconEnabled;
  } 
  
  /**
   * Whether the component should be enabled or not.
   */
  private boolean isEnabled(ComponentHandle h) {
    boolean enabled = false;
    // A grid accepts any component that has a view style. A graph accepts only page items that
    // have one. Otherwise the component must implement HorizontalAlignment and this toolbar must
    // be enabled.
    if((m_currentDataview instanceof GridViewAttribute) && (((GridViewAttribute)m_currentDataview).getComponentViewStyle(h) != null)) {
      enabled = true;
    }
    else if((m_currentDataview instanceof GraphAttribute) && (h instanceof PageItemComponentHandle) && (((GraphAttribute)m_currentDataview).getComponentViewStyle(h) != null)) {
      enabled = true;
    }
    else if ((h.getComponent() instanceof HorizontalAlignment) && (this.isEnabled())) {
      enabled = true;
    }
    return enabled;
  }

  /**
   * Gets the alignment value.
   * @return The horizontal alignment of the selected item.
   */
  private int getHorizontalAlignment() {
    if((m_selectedComponentHandle.getID() == Dataview.DATAVIEW_TITLE) || (m_selectedComponentHandle.getID() == Dataview.DATAVIEW_SUBTITLE) || (m_selectedComponentHandle.getID() == Dataview.DATAVIEW_FOOTNOTE)) {
      // For these IDs, the selected object must be a DataviewTitles, or this cast throws. Callers
      // must have set m_selectedComponentHandle, which selectedAction does only for alignable
      // selections.
      return((DataviewTitles)m_selectedObject).getHorizontalAlignment();
    }
    else  if((m_currentDataview instanceof GridViewAttribute) && (((GridViewAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle) != null)) {
      // A grid component without a view style falls through to the HorizontalAlignment branch.
      return((GridViewAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle).getHorizontalAlignment();
    }
    else if((m_currentDataview instanceof GraphAttribute) && (m_selectedComponentHandle instanceof PageItemComponentHandle) && (((GraphAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle) != null)) {
      return((GraphAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle).getHorizontalAlignment();
    }
    else if (m_selectedObject instanceof HorizontalAlignment) {
      return((HorizontalAlignment)m_selectedObject).getHorizontalAlignment();
    }
    // If no branch applies, CENTER is reported.
    return SwingConstants.CENTER;
  }

  /**
   * Sets the horizontal alignment for the selected item
   */
  private void setHorizontalAlignment(int hAlign) {
    // The old value is read before any write so the property change carries both old and new.
    // JComponent fires nothing when the two ints are equal, so re-clicking the current alignment
    // sends no event.
    int hPreviousAlign = getHorizontalAlignment();
    if((m_selectedComponentHandle.getID() == Dataview.DATAVIEW_TITLE) || (m_selectedComponentHandle.getID() == Dataview.DATAVIEW_SUBTITLE) || (m_selectedComponentHandle.getID() == Dataview.DATAVIEW_FOOTNOTE)) {
      ((DataviewTitles)m_selectedObject).setHorizontalAlignment(hAlign);
    }
    else if((m_currentDataview instanceof GridViewAttribute) && (((GridViewAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle) != null)) {
      // A fresh ViewStyle carries only the new alignment, and applyViewStyle is given just that.
      ViewStyle vs = new ViewStyle();
      vs.setHorizontalAlignment(hAlign);
      ((GridViewAttribute)m_currentDataview).applyViewStyle(m_selectedComponentHandle,vs);
    }
    else if((m_currentDataview instanceof GraphAttribute) && (m_selectedComponentHandle instanceof PageItemComponentHandle) && (((GraphAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle) != null)) {
      ViewStyle vs = new ViewStyle();
      vs.setHorizontalAlignment(hAlign);
      ((GraphAttribute)m_currentDataview).applyViewStyle(m_selectedComponentHandle,vs);
    }
    else if (m_selectedObject instanceof HorizontalAlignment) {
      ((HorizontalAlignment)m_selectedObject).setHorizontalAlignment(hAlign);
    }
    else {
      // The target cannot be aligned, so no property change is fired.
      return;
    }
    firePropertyChange(PROPERTY_FONT_ALIGNMENT, hPreviousAlign, hAlign);
  }

  // static constants
  /** PROPERTY to get font alignment changes. */
  public static final String PROPERTY_FONT_ALIGNMENT = "FontAlignment";

  // component attributes
  /** The item to apply the properties. */
  protected Object m_selectedObject = null;

  /** The ComponentHandle of the selected object */
  protected ComponentHandle m_selectedComponentHandle = null;

  /** The current Dataview. */
  protected UIDataview m_currentDataview = null;


  // static private variables
  /** Zero Insets. */
  private static final Insets insets0 = new Insets(0, 0, 0, 0);

  // members
  /** Alignment action. See SwingConstants. */
  protected JToggleButton m_alignLeft = null;

  /** Alignment action. See SwingConstants. */
  protected JToggleButton m_alignCenter = null;

  /** Alignment action. See SwingConstants. */
  protected JToggleButton m_alignRight = null;

  /** Alignment action. See SwingConstants. */
  protected JToggleButton m_alignDefault = null;

  /** None alignment action. See SwingConstants. */
  protected JToggleButton m_none = null;

  /** Resource bundle for internal resources. */
  private ResourceBundle rBundle = null;

  /** Whether processing actions or not. */
  private boolean m_enable = true;

  /** Whether the icons should change based on mouse events. */
  protected boolean m_bRolloverIconEnabled = false;
  
  /** Mouselistener. */
  private MouseListener m_mouseListener;
  
  /** Focus mouselistener. */
  private MouseListener m_mouseFocusListener = null;
  
  /** Whether the constructor has run past super(). */
  private boolean m_bSuperCalled = false;
}
