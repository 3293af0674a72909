package oracle.dss.calculation.expression.gui.panels;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.border.EmptyBorder;

import oracle.bali.ewt.button.PopupButtonModel;
import oracle.dss.datautil.gui.component.BiComponentContext;

/**
 * this panel will contain the actions for the expression editor panel
 */
public class ExpressionActionsPanel extends JPanel {
    /**
     * the component context
     */
    protected BiComponentContext m_compContext;

    /**
     * this panel's model
     */
    protected ExpressionActionsPanelModel m_model;
    
    /**
     * the toolbar
     */
    protected JToolBar m_toolbar;

    /**
     * initialize the panel
     */
    public void initialize() {
        // Without a model nothing is built, and getToolbar() keeps returning the previous toolbar,
        // which is null on the first call.
        if (null == getModel()) return;

        // get the default actions
        Action[] actions = getModel().getActions();
        if (null == actions) return;

        // create toolbar with default actions
        m_toolbar = new JToolBar();
        m_toolbar.setBorder(new EmptyBorder(0,0,0,0));

        // A maximum of zero or less means no limit. For example, 10 actions with a maximum of 7
        // puts 7 on the toolbar and 3 in the popup.
        int nMaxDisplay = getModel().getMaximumDisplaybleActions();
        int nAddAllActions = actions.length;
        if (nAddAllActions > nMaxDisplay && nMaxDisplay > 0) {
            nAddAllActions = nMaxDisplay;
        }        

        for (int f = 0; f < nAddAllActions; f++) {
            m_toolbar.add(actions[f]);        
        }
            
        // need to check if there are any more actions that we can not display
        if (actions.length > nAddAllActions) {
            // The actions past the maximum go behind a single ">>" button. The toolbar therefore
            // holds at most the maximum plus one button.
            Vector v = new Vector();
            for (int f = nAddAllActions; f < actions.length; f++) {
                v.add(actions[f]);
            }

            // create the action that will display the extended actions
            DisplayExtendedActions action = new DisplayExtendedActions((Action[])v.toArray(new Action[v.size()]));
            JButton button = m_toolbar.add(action);
            // The popup button model opens the overflow menu when the button is pressed, because
            // the action itself does nothing.
            PopupButtonModel model = new PopupButtonModel(button, action.getExtendedActionsPopupMenu());
            model.setDelay(DEFAULT_POPUP_DELAY);
            button.setModel(model);
        }
        setLayout(new BorderLayout());
        add(m_toolbar, BorderLayout.CENTER);
    }

    /**
     * Set the model
     */
    public void setModel(ExpressionActionsPanelModel model) {
        m_model = model;
    }

    /**
     * Get the model
     */
    public ExpressionActionsPanelModel getModel() {
        return m_model;
    }    

    /**
     * get the component context
     */
    public BiComponentContext getComponentContext() {
        return m_compContext;
    }

    /**
     * set the component context
     */
    public void setComponentContext(BiComponentContext compContext) {
        m_compContext = compContext;
    }            

    /**
     * get this panel's toolbar
     */
    public JToolBar getToolbar() {
        return m_toolbar;
    }        
    
    /**
     * Default popup button delay
     */
    protected static int DEFAULT_POPUP_DELAY = 100;
    
    /**
     * this action will when invoked display the extended actions
     */
    public class DisplayExtendedActions extends AbstractAction {
        /**
         * the extended actions
         */
        protected Action[] m_arExtendedActions;
        
        /**
         * constructor
         */
        public DisplayExtendedActions(Action[] arActions) {
            super(">>");
            m_arExtendedActions = arActions;            
        }
        
        /**
         * create a popup menu for the extended actions
         */
        public JPopupMenu getExtendedActionsPopupMenu() {
            JPopupMenu menu = new JPopupMenu();
        
            // simple add the existing actions to the menu
            for (int f = 0; f < m_arExtendedActions.length; f++) {
                menu.add(m_arExtendedActions[f]);
            }
            return menu;
        }
                        
        /**
         * This is empty because the menu is shown by the PopupButtonModel that initialize()
         * installs on the button.
         */
        public void actionPerformed(ActionEvent e) {
        }
    }    
}
