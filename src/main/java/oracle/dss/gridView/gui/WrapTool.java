package oracle.dss.gridView.gui;

import java.awt.Dimension;
import java.awt.Image;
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
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.ControllerEvent;
import oracle.dss.dataView.GridViewAttribute;
import oracle.dss.dataView.UIDataview;
import oracle.dss.dataView.gui.DataviewTool;
import oracle.dss.dataView.gui.DataviewToolbarRollover;
import oracle.dss.dataView.gui.ToolBar;
import oracle.dss.dataView.managers.ViewStyle;

/**
 * <p>Description: <code>WrapTool</code> toggle button that sets wordwrap attribute per component</p>
 */
public class WrapTool extends JToggleButton implements DataviewToolbarRollover, DataviewTool, ActionListener {

    /**
     * Property listeners can listen to this property name to determine if the Word Wrap is changed.
     */
    public static final String PROPERTY_WRAP_ENABLED = "WrapEnabled";

    /**
       *  Constructs a <code>WrapTool</code>.
      */
    public WrapTool() {
        // The button starts unselected and disabled until selectedAction finds a component with a
        // view style.
        setMargin(insets0);
        addActionListener(this);
        setSelected(false);
        setEnabled(false);
        setIcon(makeImage("images/WrapText_18t.gif"));
		// The disabled look is derived from the current icon, so it must come after setIcon.
		setDisabledIcon(new ImageIcon(ImageUtils.createDisabledImage(((ImageIcon) getIcon()).getImage())));
        setBorderPainted(false);
        // The bundle must be loaded before the tooltip text is looked up.
        updateResourceBundle(Locale.getDefault());
        setToolTipText(rBundle.getString("Wrap"));
		// Outside the Oracle look and feel, the button is fixed at 24x24. Its border is driven by
		// hover and selection, because setBorderPainted(false) would otherwise hide it entirely.
		if (!(UIManager.getLookAndFeel() instanceof OracleLookAndFeel))
		{
			setPreferredSize(new Dimension(24, 24));
	        setMinimumSize(this.getPreferredSize());
	        setMaximumSize(this.getPreferredSize());

			m_mouseListener =  new MouseAdapter() {
	                public void mouseEntered(MouseEvent e) {
	                	// The hover border is shown only when no rollover icon gives that
	                	// feedback. On a disabled button, the border shows only the selected
	                	// state.
	                	if (!isRolloverIconEnabled())
	                       setBorderPainted(true);
	                    if (!isEnabled())
	                    	setBorderPainted(isSelected());
	                    }
	                    public void mouseExited(MouseEvent e) {
	                    	if (!isRolloverIconEnabled())
	                        	setBorderPainted(isSelected());
	                    }
	                };
	      addMouseListener(m_mouseListener);
		}

    }

    /**
  	 * Set the Locale used by the Tool when generating descriptions.
  	 */
      public void setLocale(Locale l)
    {
    	// Reloads the bundle so the tooltip follows the new locale.
    	super.setLocale(l);
        updateResourceBundle(l);
        setToolTipText(rBundle.getString("Wrap"));
      }

      /**
       * Enables and disables components based on the controller event.
       *
       * @param ce the intermediary between the user (and its events) and the back-end
       * @param currentObject the current dataview
       * @param toolbar the toolbar
     */
     public void selectedAction(ControllerEvent ce, UIDataview currentObject, ToolBar toolbar) {
         // A null dataview is ignored and the previous one kept. A null event updates the dataview
         // but leaves the selection and enabled state as they were.
         if (currentObject == null)
             return;

         m_currentDataview = currentObject;
         if (ce == null)
             return;

         // With no component handle, the selection is cleared and the tool disabled.
         if (ce.getComponentHandle() == null) {
             m_selectedObject = null;
             m_selectedComponentHandle = null;
             setEnabled(false);
             return;
         }
         Object o = ce.getComponentHandle().getComponent();

         if (isEnabled(ce.getComponentHandle())) {
             m_selectedObject = o;
             m_selectedComponentHandle = ce.getComponentHandle();
             setEnabled(true);
             // m_enable is cleared while the toggle is synced to the component's current wrap
             // state. actionPerformed ignores anything raised meanwhile and never writes that
             // state back as a user change.
             m_enable = false;
            if(getWrap()) {
               setSelected(true);
            } else
                setSelected(false);

            setBorderPainted(isSelected());
             m_enable = true;
         } else {
             setEnabled(false);
             m_selectedObject = null;
             m_selectedComponentHandle = null;
         }
     }


     /**
      * Action that is performed when the button is pressed.
      *
      * @param e the event
     */
     public void actionPerformed(ActionEvent e) {
         // Only acts on this button's own events, and only outside the sync in selectedAction.
         if (e == null || !m_enable)
             return;

         if (e.getSource() == this) {
             setWrap(isSelected());
            setBorderPainted(isSelected());
         }

     }

     private void updateResourceBundle(Locale l)
    {
        // A null locale falls back to the default locale.
        if(l != null)
            rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle", l);
        else
            rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle");
      }

    /**
       * Set rolloverIcon support. When enabled, the rollover image
       * l_<imagename>.gif is used. The disabled look is dynamically
       * generated from the normal icon.
       * @param rolloverEnabled - true if we want icons change within rollover
     */
     public void setRolloverIconEnabled(boolean rolloverEnabled) {
         m_bRolloverIconEnabled = rolloverEnabled;

         if(rolloverEnabled) {
             setIcon(makeImage("images/WrapText.gif"));
             setRolloverIcon(makeImage("images/l_WrapText.gif"));
         } else {
             setIcon(makeImage("images/WrapText_18t.gif"));
             setRolloverIcon(null);
         }
         // Rebuilt because the disabled image is derived from whichever normal icon was just set.
         setDisabledIcon(new ImageIcon(ImageUtils.createDisabledImage(((ImageIcon) getIcon()).getImage())));
     }

     /**
       * Return the current <code>isRolloverIconEnabled</code>
       * @return boolean
     */
     public boolean isRolloverIconEnabled() {
         return m_bRolloverIconEnabled;
     }

     /**
         @see DataviewTool#update
     */
     public void update() {

     }

     /**
          When this Tool is no longer used any more, cleanUp should be called.
          It will give the Tool change to disable listeners, etc. so that the Tool can be garbage collected.

          @see DataviewTool#cleanUp
     */
     public void cleanUp() {
      // With the Oracle look and feel no mouse listener was added, so m_mouseListener is null. AWT
      // ignores removing a null listener.
      removeMouseListener(m_mouseListener);
      removeActionListener(this);
     }

     /**
      * Determines if the current dataview provides a view style for the given component.
      *
      * @param h component handle
      * @return boolean <code>true</code> if the dataview is a grid view with a view style for the handle
     */
     private boolean isEnabled(ComponentHandle h) {
         // True only for a grid view that returns a view style for this handle. Any other dataview
         // keeps the tool disabled.
         if(m_currentDataview instanceof GridViewAttribute) {
             ViewStyle vs =
                     ((GridViewAttribute)m_currentDataview).getComponentViewStyle(h);
             if (vs != null)
                 return true;
         }
         return false;
     }

     /**
          * Return if word wrap is enabled or disabled
          */
     private boolean getWrap() {
         if (m_currentDataview instanceof GridViewAttribute) {
             // Called only after isEnabled has confirmed a view style for this same handle, so the
             // style is not null here.
             return (((GridViewAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle)).isWordWrapEnabled();
         }
         return false;
     }

     /**
          * Set the word wrap off or on
          * @param wrap <code>true</code> if word wrap is to be enabled
          */
     private void setWrap(boolean wrap) {

         if (m_currentDataview instanceof GridViewAttribute) {
             // Only the word-wrap setting is put on the new ViewStyle before it is applied to the
             // selected component.
             ViewStyle s = new ViewStyle();
             s.setWordWrapEnabled(wrap);
             ((GridViewAttribute)m_currentDataview).applyViewStyle(m_selectedComponentHandle, s);
             // The old value is passed as the opposite of wrap, so old and new always differ and
             // the event always fires.
             firePropertyChange(WrapTool.PROPERTY_WRAP_ENABLED, !wrap, wrap);
         }
     }

    private ImageIcon makeImage(String imageName) {
        Image image = ImageUtils.getImageResource(WrapTool.class, imageName);
        return new ImageIcon(image);
    }


     protected Object m_selectedObject = null;
 	protected ComponentHandle m_selectedComponentHandle = null;

     protected UIDataview m_currentDataview = null;
 	private static final Insets  insets0 = new Insets(0, 0, 0, 0);
 	private ResourceBundle rBundle = null;

     private MouseListener m_mouseListener;
 	protected boolean m_enable = true;
    protected boolean m_bRolloverIconEnabled = false;

}
