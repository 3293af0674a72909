/*
 * Extends an EWT font chooser with a text-orientation row of four toggle buttons (automatic, 0,
 * 90, 270 degrees), a fixed color palette for both color choices, localized labels, and a switch
 * for custom colors. The constructor builds the orientation row and installs it as the chooser's
 * extra component. A selection in the row reaches itemStateChanged, which fires a TEXT_ROTATION
 * property change and records the value in oldValue for the next event. setRotationButtonMask
 * decides which buttons appear, and getHelpContextID maps the inherited style, alignment and color
 * masks plus that mask to a help ID. setLocale depends on m_bSuperCalled, because the superclass
 * constructor can call it before this class's fields exist.
 */
package oracle.dss.util.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.border.EmptyBorder;

import oracle.bali.ewt.border.TitledPane;
import oracle.bali.ewt.chooser.color.ColorChoice;
import oracle.bali.ewt.chooser.color.ColorGrid;
import oracle.bali.ewt.chooser.font.FontPane;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.model.TwoDModel;
import oracle.dss.util.help.HelpContext;

/**
 * A <code>BIFontPane</code> type is an extension of the EWT FontPane. It
 * can display a list of standard text orientations, supports internationalization
 * and allows custom color selection to be turned off.
 */
public class BIFontPane extends FontPane implements ItemListener,
                                                    HelpContext
{
	public BIFontPane()
 	{
		// Field initializers run only after super() returns, so during this call rBundle and the
		// buttons are still null and m_bSuperCalled is still false.
		super(); 		
        // Set only now, so later setLocale calls may touch the rotation components; setLocale
        // returns early for any call made while super() was running.
        m_bSuperCalled=true;
		
		// The foreground and background color choices are given the same palette.
		getFontBackgroundColorChoice().setColorPalette(ColorGrid.getColorPalette(2));
		getFontColorChoice().setColorPalette(ColorGrid.getColorPalette(2));

		// rBundle is already set by its field initializer here, so the button and label texts can
		// be read.
		Component component = _createTextRotationComponent();
		setExtraComponent(component);
		
  	// Re-add the orientation section to the center of its parent.
    if (component.getParent() instanceof Container) {        
        // The instanceof test is also false when setExtraComponent left the component without a
        // parent, so a null parent is skipped.
        Container parent = component.getParent();
        parent.remove(component);
        // Uses the string-constraint form of add, so the orientation pane sits in the Center
        // region of the parent's layout.
        parent.add("Center", component);
    }
}

// implementation of ItemListener
  public void itemStateChanged(ItemEvent e){
      // A ButtonGroup switch sends DESELECTED for the old button and SELECTED for the new one;
      // only the second fires a property change.
      if (e.getStateChange() == ItemEvent.SELECTED) {
        // The auto button matches none of the tests below, so it reports 0, the same as
        // ROTATE_AUTO.
        int newValue = 0;               // text will automatically adjust

        if (e.getSource() == rotate_0)
          newValue = ROTATE_0;
        else if (e.getSource() == rotate_90)
          newValue = ROTATE_90;
        else if (e.getSource() == rotate_270)
          newValue = ROTATE_270;
        // Component.firePropertyChange with int values sends nothing when old and new are equal.
        firePropertyChange(TEXT_ROTATION, oldValue, newValue);
        // Keeps oldValue in step, so that going from 90 to 270 degrees reports old 2 and new 3.
        oldValue = newValue;
        } 
      }


  /**
   * Controls which buttons are showing
   * @see #BUTTON_ROTATE_0
   */
  public void setRotationButtonMask(int nMask)
  {
    // Stored for getHelpContextID as well as for the layout below.
    m_rotateMask = nMask;
	
	// Rebuild the bar so that only the buttons in the mask are shown.
	textRotationBar.removeAll();
    // Each set bit adds its button plus a 3-pixel spacer; for example, a mask of 6
    // (BUTTON_ROTATE_0 | BUTTON_ROTATE_90) shows rotate_0 and rotate_90. Removed buttons stay in
    // the ButtonGroup.
    if ((m_rotateMask & BUTTON_ROTATE_AUTO) != 0) {
      textRotationBar.add(auto);
      textRotationBar.add(Box.createRigidArea(new java.awt.Dimension(3, 0)));
    }
    if ((m_rotateMask & BUTTON_ROTATE_0) != 0) {
      textRotationBar.add(rotate_0);
      textRotationBar.add(Box.createRigidArea(new java.awt.Dimension(3, 0)));
    }
    if ((m_rotateMask & BUTTON_ROTATE_90) != 0) {
      textRotationBar.add(rotate_90);
      textRotationBar.add(Box.createRigidArea(new java.awt.Dimension(3, 0)));
    }
    if ((m_rotateMask & BUTTON_ROTATE_270) != 0) {
      textRotationBar.add(rotate_270);
    }
    // A mask of 0 hides the whole titled pane, not just the buttons.
    pane.setVisible(nMask != 0);	
	// Needed because the bar's children changed after layout.
	revalidate();
 }
    
  /**
   * Controls which button is set
   */
  public int getTextRotation()
  {
    // Checked in fixed order, and the group keeps at most one button selected. When auto is
    // selected, or no button has been selected yet, the result is ROTATE_AUTO.
    if (rotate_0.isSelected())
      return ROTATE_0;
    if (rotate_90.isSelected())
      return ROTATE_90;
    if (rotate_270.isSelected())
      return ROTATE_270;
    return ROTATE_AUTO;	  
  }
    
  /**
   * Controls which button is set
   */
  public void setTextRotation(int nMode)
  {
	  // Accepts the ROTATE_* values 0 to 3; any other value changes neither the buttons nor
	  // oldValue.
	  if (nMode == 1){ 
	  	// If this changes the selection, itemStateChanged runs first and fires the change from the
	  	// previous oldValue.
	  	rotate_0.setSelected(true);
    	// Repeats what itemStateChanged stores, and also covers the case where the button was
    	// already selected and no event fired.
    	oldValue = 1;
	  }
	  if (nMode == 2) {
	  	rotate_90.setSelected(true);
		oldValue = 2;
	  }
	  if (nMode == 3) {
	  	rotate_270.setSelected(true);
		oldValue = 3;
	  }	
	  if (nMode == 0)  {
	  	auto.setSelected(true);
		oldValue = 0;
	  }	
  }		

  /**
   * Returns the help context ID matching the current style, alignment,
   * color component and rotation button masks.
   * @return String
   */
  public String getHelpContextID() {
    // Default ID, returned when none of the combinations below match.
    String strHCID = "oracle.dss.util.gui.BiFontPane";             
      // Bits of the inherited style, alignment and color-component masks are tested together with
      // m_rotateMask, and the first branch that matches wins.
      int mask = getStyleButtonMask();      
      int mask1 = getAlignmentButtonMask();      
      int mask2 = getColorComponentMask();      

      // Example: style bits 1 and 2 set, 4 and 8 clear; alignment 2, 4 and 8 set, no higher
      // alignment bits; no color bits; no rotation buttons. That gives the _A ID.
      if((mask & 1) != 0 &&      
     (mask & 2) != 0 &&      
     (mask & 4) == 0 &&      
     (mask & 8) == 0 &&      
     (mask1 & 2) != 0 &&      
     (mask1 & 4) != 0 &&      
     (mask1 & 8) != 0 &&      
     (mask1 & 0x10) == 0 &&      
     (mask1 & 0x40) == 0 &&      
     (mask1 & 0x80) == 0 &&      
     (mask1 & 0x100) == 0 &&      
     (mask2 & 1) == 0 &&      
     (mask2 & 2) == 0 &&      
     (m_rotateMask & BUTTON_ROTATE_AUTO) == 0 &&      
     (m_rotateMask & BUTTON_ROTATE_0) == 0 &&       
     (m_rotateMask & BUTTON_ROTATE_90) == 0 &&      
     (m_rotateMask & BUTTON_ROTATE_270) == 0)      
      {      
            strHCID  = "oracle.dss.util.gui.BiFontPane_A";      
      } 
      else if((mask & 1) != 0 &&      
      (mask & 2) != 0 &&      
      (mask & 4) != 0 &&      
      (mask & 8) == 0 &&      
      (mask1 & 2) != 0 &&      
      (mask1 & 4) != 0 &&      
      (mask1 & 8) != 0 &&      
      (mask1 & 0x10) != 0 &&      
      (mask1 & 0x40) == 0 &&      
      (mask1 & 0x80) == 0 &&      
      (mask1 & 0x100) == 0 &&      
      (mask2 & 1) != 0 &&      
      (mask2 & 2) != 0 &&      
      (m_rotateMask & BUTTON_ROTATE_AUTO) == 0 &&      
      (m_rotateMask & BUTTON_ROTATE_0) == 0 &&       
      (m_rotateMask & BUTTON_ROTATE_90) == 0 &&      
      (m_rotateMask & BUTTON_ROTATE_270) == 0)      
      {      
           strHCID  = "oracle.dss.util.gui.BiFontPane_B";      
      }
      else if (
      (mask & 1) != 0 &&      
      (mask & 2) != 0 &&      
      (mask & 4) != 0 &&      
      (mask & 8) != 0 &&      
      (mask1 & 2) != 0 &&      
      (mask1 & 4) != 0 &&      
      (mask1 & 8) != 0 &&      
      (mask1 & 0x10) != 0 &&      
      (mask1 & 0x40) == 0 &&      
      (mask1 & 0x80) == 0 &&      
      (mask1 & 0x100) == 0 &&      
      (mask2 & 1) != 0 &&      
      (mask2 & 2) == 0 &&      
      (m_rotateMask & BUTTON_ROTATE_AUTO) == 0 &&      
      (m_rotateMask & BUTTON_ROTATE_0) == 0 &&       
      (m_rotateMask & BUTTON_ROTATE_90) == 0 &&      
      (m_rotateMask & BUTTON_ROTATE_270) == 0)      
      {      
            strHCID  = "oracle.dss.util.gui.BiFontPane_C";      
      }
      else if((mask & 1) != 0 &&      
      (mask & 2) != 0 &&      
      (mask & 4) != 0 &&      
      (mask & 8) == 0 &&      
      (mask1 & 2) != 0 &&      
      (mask1 & 4) != 0 &&      
      (mask1 & 8) != 0 &&      
      (mask1 & 0x10) == 0 &&      
      (mask1 & 0x40) == 0 &&      
      (mask1 & 0x80) == 0 &&      
      (mask1 & 0x100) == 0 &&      
      (mask2 & 1) != 0 &&      
      (mask2 & 2) == 0 &&      
      (m_rotateMask & BUTTON_ROTATE_AUTO) == 0 &&      
      (m_rotateMask & BUTTON_ROTATE_0) == 0 &&       
      (m_rotateMask & BUTTON_ROTATE_90) == 0 &&      
      (m_rotateMask & BUTTON_ROTATE_270) == 0)      
      {      
            strHCID  = "oracle.dss.util.gui.BiFontPane_D";      
      }
      else if((mask & 1) != 0 &&      
      (mask & 2) != 0 &&      
      (mask & 4) != 0 &&      
      (mask & 8) == 0 &&      
      (mask1 & 2) != 0 &&      
      (mask1 & 4) != 0 &&      
      (mask1 & 8) != 0 &&      
      (mask1 & 0x10) == 0 &&      
      (mask1 & 0x40) == 0 &&      
      (mask1 & 0x80) == 0 &&      
      (mask1 & 0x100) == 0 &&      
      (mask2 & 1) != 0 &&      
      (mask2 & 2) == 0 &&      
      (m_rotateMask & BUTTON_ROTATE_AUTO) == 0 &&      
      (m_rotateMask & BUTTON_ROTATE_0) != 0 &&       
      (m_rotateMask & BUTTON_ROTATE_90) != 0 &&      
      (m_rotateMask & BUTTON_ROTATE_270) != 0)      
      {      
            // Reached, for example, with style 7, alignment 14, color 1 and a rotation mask of 14
            // (0, 90 and 270 shown, auto hidden).
            strHCID  = "oracle.dss.util.gui.BiFontPane_E";      
      }
      else if((mask & 1) != 0 &&      
      (mask & 2) != 0 &&      
      (mask & 4) != 0 &&      
      (mask & 8) == 0 &&      
      (mask1 & 2) == 0 &&      
      (mask1 & 4) == 0 &&      
      (mask1 & 8) == 0 &&      
      (mask1 & 0x10) == 0 &&      
      (mask1 & 0x40) == 0 &&      
      (mask1 & 0x80) == 0 &&      
      (mask1 & 0x100) == 0 &&      
      (mask2 & 1) != 0 &&      
      (mask2 & 2) == 0 &&      
      (m_rotateMask & BUTTON_ROTATE_AUTO) == 0 &&      
      (m_rotateMask & BUTTON_ROTATE_0) == 0 &&       
      (m_rotateMask & BUTTON_ROTATE_90) == 0 &&      
      (m_rotateMask & BUTTON_ROTATE_270) == 0)      
      {      
            strHCID  = "oracle.dss.util.gui.BiFontPane_F";      
      }
      else if((mask & 1) != 0 &&      
      (mask & 2) != 0 &&      
      (mask & 4) != 0 &&      
      (mask & 8) == 0 &&      
      (mask1 & 2) == 0 &&      
      (mask1 & 4) == 0 &&      
      (mask1 & 8) == 0 &&      
      (mask1 & 0x10) == 0 &&      
      (mask1 & 0x40) == 0 &&      
      (mask1 & 0x80) == 0 &&      
      (mask1 & 0x100) == 0 &&      
      (mask2 & 1) != 0 &&      
      (mask2 & 2) == 0 &&      
      (m_rotateMask & BUTTON_ROTATE_AUTO) != 0 &&      
      (m_rotateMask & BUTTON_ROTATE_0) != 0 &&       
      (m_rotateMask & BUTTON_ROTATE_90) != 0 &&      
      (m_rotateMask & BUTTON_ROTATE_270) != 0)      
      {      
            // Differs from _F only by a rotation mask of 15, with all four buttons shown.
            strHCID  = "oracle.dss.util.gui.BiFontPane_G";      
      }
      else if((mask & 1) != 0 &&      
      (mask & 2) != 0 &&      
      (mask & 4) != 0 &&      
      (mask & 8) == 0 &&      
      (mask1 & 2) != 0 &&      
      (mask1 & 4) != 0 &&      
      (mask1 & 8) != 0 &&      
      (mask1 & 0x10) == 0 &&      
      (mask1 & 0x40) == 0 &&      
      (mask1 & 0x80) == 0 &&      
      (mask1 & 0x100) == 0 &&      
      (mask2 & 1) != 0 &&      
      (mask2 & 2) == 0 &&      
      (m_rotateMask & BUTTON_ROTATE_AUTO) == 0 &&      
      (m_rotateMask & BUTTON_ROTATE_0) == 0 &&       
      (m_rotateMask & BUTTON_ROTATE_90) != 0 &&      
      (m_rotateMask & BUTTON_ROTATE_270) != 0)      
      {      
            strHCID  = "oracle.dss.util.gui.BiFontPane_H";      
      }
      else if((mask & 1) != 0 &&      
      (mask & 2) != 0 &&      
      (mask & 4) != 0 &&      
      (mask & 8) == 0 &&      
      (mask1 & 2) == 0 &&      
      (mask1 & 4) == 0 &&      
      (mask1 & 8) == 0 &&      
      (mask1 & 0x10) == 0 &&      
      (mask1 & 0x40) == 0 &&      
      (mask1 & 0x80) == 0 &&      
      (mask1 & 0x100) == 0 &&      
      (mask2 & 1) != 0 &&      
      (mask2 & 2) == 0 &&      
      (m_rotateMask & BUTTON_ROTATE_AUTO) == 0 &&      
      (m_rotateMask & BUTTON_ROTATE_0) != 0 &&       
      (m_rotateMask & BUTTON_ROTATE_90) != 0 &&      
      (m_rotateMask & BUTTON_ROTATE_270) != 0)      
      {      
            strHCID  = "oracle.dss.util.gui.BiFontPane_I";      
      }      
      
      // The value stored by setHelpContextID is not read here.
      return strHCID;
  }   
  
  public void setHelpContextID(String hcID) { m_strHelpContextID = hcID; }
  
    /**
   * Called when the locale is changed.
   *
   * @param loc the locale of the installed component
   */  
@Override
public void setLocale(Locale loc) {
	// The superclass is updated first, so its own labels change even when the early return below
	// is taken.
	super.setLocale(loc);

	if(!m_bSuperCalled)	{// the super constructor may call this before the components exist
		return;	}

    // The bundle is reloaded before any text is read, so every string below comes from the new
    // locale.
    updateResourceBundle(loc);
	auto.setText(rBundle.getString("Automatic")); 
	rotationlabel.setText(rBundle.getString("Orientation"));

	rotate_0.getAccessibleContext().setAccessibleName(rBundle.getString("0 degree")); 
	rotate_90.getAccessibleContext().setAccessibleName(rBundle.getString("90 degree")); 
	rotate_270.getAccessibleContext().setAccessibleName(rBundle.getString("270 degree")); 
	}

    protected void updateResourceBundle(Locale loc) {
        if (loc == null) {            
            // With a null locale the lookup uses the JVM default locale.
            rBundle = ResourceBundle.getBundle("oracle.dss.util.gui.resource.UtilGUIBundle");
        } else {            
            rBundle = ResourceBundle.getBundle("oracle.dss.util.gui.resource.UtilGUIBundle", loc);
        }
    }

	
  private ImageIcon _getImageIcon(String strImage)
  {
          // The image path is resolved relative to this class through ImageUtils.
          return new ImageIcon(ImageUtils.getImageResource(
                  BIFontPane.class, strImage));
  }

  /**
   * @return java.awt.Component
   */
  private Component _createTextRotationComponent()
  {
    // The horizontal BoxLayout lays the buttons out left to right in the order they are added; the
    // top border of 3 pixels separates the row from its title.
    textRotationBar = new JPanel();
    textRotationBar.setLayout(new BoxLayout(textRotationBar,
       BoxLayout.X_AXIS));
    textRotationBar.setBorder(new EmptyBorder(3,0,0,0));
    // Auto is the only button with a text label; the other three get only an accessible name and
    // an icon.
    auto = new JToggleButton(rBundle.getString("Automatic"));
    rotate_0 = new JToggleButton();
    rotate_0.getAccessibleContext().setAccessibleName(rBundle.getString("0 degree"));
	rotate_90 = new JToggleButton();
    rotate_90.getAccessibleContext().setAccessibleName(rBundle.getString("90 degree"));
	rotate_270 = new JToggleButton();
    rotate_270.getAccessibleContext().setAccessibleName(rBundle.getString("270 degree"));

    // All four buttons share one listener, this object; itemStateChanged tells them apart by event
    // source.
    auto.addItemListener(this);
    rotate_0.addItemListener(this);
    rotate_90.addItemListener(this);
    rotate_270.addItemListener(this);

    ImageIcon rotate_0Icon = _getImageIcon("images/0 degrees.gif"); 
    ImageIcon rotate_90Icon = _getImageIcon("images/90 degrees.gif");
    ImageIcon rotate_270Icon = _getImageIcon("images/270 degrees.gif");

    rotate_0.setIcon(rotate_0Icon);
    rotate_90.setIcon(rotate_90Icon);
    rotate_270.setIcon(rotate_270Icon);

    // The default row shows all four buttons, whatever m_rotateMask holds, until
    // setRotationButtonMask is called.
    textRotationBar.add(auto);
    textRotationBar.add(Box.createRigidArea(new java.awt.Dimension(3, 0)));
    textRotationBar.add(rotate_0);
    textRotationBar.add(Box.createRigidArea(new java.awt.Dimension(3, 0)));
    textRotationBar.add(rotate_90);
    textRotationBar.add(Box.createRigidArea(new java.awt.Dimension(3, 0)));
    textRotationBar.add(rotate_270);
    // The group makes the four buttons mutually exclusive. No button starts selected, so
    // getTextRotation first returns ROTATE_AUTO.
    ButtonGroup group = new ButtonGroup();
    group.add(auto);
    group.add(rotate_0);
    group.add(rotate_90);
    group.add(rotate_270);
	rotationlabel = new JLabel(rBundle.getString("Orientation"));
	// Kept in a field so that setRotationButtonMask can hide the whole pane.
	pane = new TitledPane(rotationlabel, textRotationBar);
	  
    return pane;
  }
/**
   * Turns on or off the Custom Colors button for both the foregound color and
   * the background color. When custom colors are on, this button lets users
   * define colors that aren't in the color palette.
   * @param nMode <code>true</code> to enable custom colors
   */

  public void setCustomColorsEnabled(boolean nMode)
  {
    if (nMode ==true)
    {
      // Each choice gets its own new custom palette model, and both its custom-color area and its
      // edit control are shown.
      getFontBackgroundColorChoice().setEditAllowed(true);
      TwoDModel model =
         _createCustomPalette(getFontBackgroundColorChoice());
      getFontBackgroundColorChoice().setCustomColorPalette(model);
      getFontBackgroundColorChoice().getColorPalettePane()
         .setCustomColorsVisible(true);
      getFontBackgroundColorChoice().getColorPalettePane().setEditVisible(true);

      getFontColorChoice().setEditAllowed(true);
      model = _createCustomPalette(getFontColorChoice());
      getFontColorChoice().setCustomColorPalette(model);
      getFontColorChoice().getColorPalettePane().setCustomColorsVisible(true);
      getFontColorChoice().getColorPalettePane().setEditVisible(true);
    }
    else
    {
      getFontBackgroundColorChoice().setEditAllowed(false);
      // Passing null removes any custom palette created by an earlier call with true.
      getFontBackgroundColorChoice().setCustomColorPalette(null);
      getFontBackgroundColorChoice().getColorPalettePane()
         .setCustomColorsVisible(false);
      getFontBackgroundColorChoice().getColorPalettePane().setEditVisible(false);

      getFontColorChoice().setEditAllowed(false);
      getFontColorChoice().setCustomColorPalette(null);
      getFontColorChoice().getColorPalettePane().setCustomColorsVisible(false);
      getFontColorChoice().getColorPalettePane().setEditVisible(false);
    }
  }


/**
   * @return oracle.bali.ewt.model.TwoDModel
   * @param	 choice the color choice whose palette width is used
   */
  private TwoDModel _createCustomPalette(ColorChoice choice)
  {
    // create a two-row palette as wide as the color palette.
    TwoDModel basic = choice.getColorPalette();
    // Only the column count of the choice's current palette is read, so the custom palette stays
    // as wide as the palette set in the constructor.
    return new ArrayTwoDModel(basic.getColumnCount(), 2);
 }

    protected JToggleButton auto = null ;
    protected JToggleButton rotate_0 = null;
    protected JToggleButton rotate_90 = null;
    protected JToggleButton rotate_270 = null;
	protected JPanel textRotationBar = null;
	protected JLabel rotationlabel;
	protected TitledPane pane = null;
	/**
	 * The last rotation reported; it starts at 0, matching ROTATE_AUTO.
	 */
	protected int oldValue ;
   	protected String m_strHelpContextID;
   	/**
   	 * Starts at 0, so getHelpContextID treats the pane as having no rotation buttons until
   	 * setRotationButtonMask is called.
   	 */
   	protected int m_rotateMask   = 0;
    /**
     * Loaded with the default locale when the object is created; updateResourceBundle replaces it
     * on each setLocale after construction.
     */
    private ResourceBundle rBundle = ResourceBundle.getBundle("oracle.dss.util.gui.resource.UtilGUIBundle");    
   	private boolean m_bSuperCalled = false;
    /**
     * The property name used by itemStateChanged for rotation changes.
     */
    public static final String TEXT_ROTATION             = "textRotation";

    /**
     * @see #setRotationButtonMask
     */
    public static final int BUTTON_ROTATE_AUTO = 1;
    /**
     * These are bit flags that can be combined; for example, BUTTON_ROTATE_0 | BUTTON_ROTATE_270 =
     * 10 shows two buttons.
     */
    public static final int BUTTON_ROTATE_0 = 2;
    public static final int BUTTON_ROTATE_90 = 4;
    public static final int BUTTON_ROTATE_270 = 8;

    /**
     * @see #getTextRotation
     */
    public static final int ROTATE_AUTO = 0;
    /**
     * These values are what getTextRotation returns, what setTextRotation accepts, and what
     * TEXT_ROTATION events carry.
     */
    public static final int ROTATE_0 = 1;
    public static final int ROTATE_90 = 2;
    public static final int ROTATE_270 = 3;
}
