package oracle.bali.ewt.elaf.oracle;

import javax.swing.JComponent;
import javax.swing.MenuSelectionManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicCheckBoxMenuItemUI;

import oracle.bali.ewt.elaf.EWTToggleMenuItemUI;
import oracle.bali.ewt.elaf.ToggleMenuItemUIUtils;

/**
* OracleEWTToggleMenuItemUI is the Oracle Look and Feel
* implementation for ToggleMenuItem objects
*/
public class OracleEWTToggleMenuItemUI extends BasicCheckBoxMenuItemUI
    implements EWTToggleMenuItemUI
{

//=======================================================================
// ComponentUI methods and support

    /**
     * Create a OracleEWTToggleMenuItemUI instance. 
     * @param c the component that's getting this UI delegate
     * @return a OracleEWTToggleMenuItemUI
     */
    public static ComponentUI createUI(JComponent c)
    {
        return new OracleEWTToggleMenuItemUI();
    }

    public OracleEWTToggleMenuItemUI()
    {
        super();
    }

//=======================================================================
// BasicMenuItemUI method overrides
    protected void doClick(MenuSelectionManager msm)
    {

      // The sound key is built from getPropertyPrefix(), so a subclass that changes the prefix
      // also changes which commandSound entry is looked up.
      ToggleMenuItemUIUtils.doClick(msm, menuItem, (this.getPropertyPrefix() +  ".commandSound"));
    }
//=======================================================================
// BasicMenuItemUI method overrides
    protected void installKeyboardActions()
    {
      // The standard bindings must be installed first; the shared helper then applies its action
      // map on top of them.
      super.installKeyboardActions();
      // Same helper as the other toggle menu item delegates, so keyboard toggling behaves alike
      // across look and feels.
      ToggleMenuItemUIUtils.installActionMap(menuItem);
    }

}
