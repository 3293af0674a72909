/*
 * Builds the button row of a property viewer: apply, revert and help buttons, plus optional custom
 * buttons, all sending their action events to one PropertyPanel. Each label comes from resources;
 * the mnemonic marker is stripped for display and turned into a key code and an underline
 * position. The panel tells the buttons apart by the command constants declared here, and reaches
 * them through the package-level getters.
 */
package oracle.olap.awm.dataobject.dialog;

import oracle.bali.ewt.button.DialogButtonBar;
import oracle.bali.ewt.button.PushButton;
import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.util.ResourceUtils;

public class PropertyViewerButtonBar extends DialogButtonBar {
    public static final String ACTION_APPLY = "apply";
    
    public static final String ACTION_REVERT = "revert";
    
    public static final String ACTION_HELP = "help";
    
    public PropertyViewerButtonBar(PropertyPanel panel) {
        super();
        
        setAlignment(4);
        
        m_panel = panel;
        
        //apply button
        String label = ResourceUtils.getString("PROPERTY_VIEWER.LABEL.APPLY_BUTTON");
        // Position of the mnemonic in the raw label, used to underline that character in the
        // stripped text; the same three steps repeat for each button.
        int mnemonicIndex = StringUtils.getMnemonicIndex(label);
        m_applyButton = new PushButton(StringUtils.stripMnemonic(label));
        m_applyButton.setDisplayedMnemonicIndex(mnemonicIndex);
        m_applyButton.setMnemonic(StringUtils.getMnemonicKeyCode(label));
        m_applyButton.setLeftmost(true);
        m_applyButton.setActionCommand(ACTION_APPLY);
        m_applyButton.addActionListener(m_panel);
        // Apply and revert start disabled and nothing in this class enables them, so the panel
        // must do that through the getters.
        m_applyButton.setEnabled(false);
        
        //revert button
        label = ResourceUtils.getString("PROPERTY_VIEWER.LABEL.REVERT_BUTTON");
        mnemonicIndex = StringUtils.getMnemonicIndex(label);
        m_revertButton = new PushButton(StringUtils.stripMnemonic(label));
        m_revertButton.setDisplayedMnemonicIndex(mnemonicIndex);
        m_revertButton.setMnemonic(StringUtils.getMnemonicKeyCode(label));
        m_revertButton.setActionCommand(ACTION_REVERT);
        m_revertButton.addActionListener(m_panel);
        m_revertButton.setEnabled(false);
        
        //help button
        label = ResourceUtils.getString("APP.MENU.HELP.NAME");
        mnemonicIndex = StringUtils.getMnemonicIndex(label);
        m_helpButton = new PushButton(StringUtils.stripMnemonic(label));
        m_helpButton.setDisplayedMnemonicIndex(mnemonicIndex);
        m_helpButton.setMnemonic(StringUtils.getMnemonicKeyCode(label));
        m_helpButton.setRightmost(true);
        m_helpButton.setActionCommand(ACTION_HELP);
        m_helpButton.addActionListener(m_panel);
        m_helpButton.setEnabled(true);
        
        //add buttons
        add(m_applyButton, DialogButtonBar.CONSTRAINT_APPLY);
        add(m_revertButton, DialogButtonBar.CONSTRAINT_CANCEL);
        add(m_helpButton, DialogButtonBar.CONSTRAINT_HELP);
        
    }
    
    /**
     * Inserts the button at index 0 and makes it the leftmost, clearing that flag on apply. Unlike
     * the built-in buttons it sets no displayed mnemonic index. Each call adds another button
     * while the field keeps only the newest one.
     */
    public PushButton addCustomButton(String label, String command) {
        m_customButton = new PushButton(StringUtils.stripMnemonic(label));
        m_customButton.setMnemonic(StringUtils.getMnemonicKeyCode(label));
        m_customButton.setLeftmost(true);
        m_applyButton.setLeftmost(false);
        m_customButton.setActionCommand(command);
        m_customButton.addActionListener(m_panel);
        add(m_customButton, 0);        
        return m_customButton;
    }
    
    PushButton getApplyButton() {
        return m_applyButton;
    }
    
    PushButton getRevertButton() {
        return m_revertButton;
    }
    
    PushButton getHelpButton() {
        return m_helpButton;
    }
    
    private PropertyPanel m_panel = null;
    private PushButton m_applyButton = null;
    private PushButton m_revertButton = null;
    private PushButton m_helpButton = null;
    private PushButton m_customButton = null;
}
