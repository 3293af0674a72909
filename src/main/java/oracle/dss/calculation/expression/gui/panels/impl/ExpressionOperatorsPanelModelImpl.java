package oracle.dss.calculation.expression.gui.panels.impl;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.dss.calculation.expression.gui.ExpressionAction;
import oracle.dss.calculation.expression.gui.ExpressionGuiConstants;
import oracle.dss.calculation.expression.gui.ImageCache;
import oracle.dss.calculation.expression.gui.editor.ExpressionDocument;
import oracle.dss.calculation.expression.gui.editor.ExpressionPane;
import oracle.dss.calculation.expression.gui.panels.EditorPanel;
import oracle.dss.calculation.expression.gui.panels.ExpressionActionsPanelModel;
import oracle.dss.datautil.gui.component.BiComponentContext;

/**
 * this class is an operators implementation of the {@link ExpressionActionsPanelModel}.
 *
 */
public class ExpressionOperatorsPanelModelImpl extends ExpressionActionsPanelModel implements ExpressionGuiConstants {
    /**
     * list of default actions
     */
    protected Action[] m_defaultActions;

    /**
     * the component context
     */
    protected BiComponentContext m_compContext;

    /**
     * constructor
     */
    public ExpressionOperatorsPanelModelImpl(BiComponentContext compContext, ExpressionPane exprPane) {
        // intiialize defaults
        m_defaultActions = null;
        // The context must be set before initializeActions, because the actions built there may
        // read resources through it.
        setComponentContext(compContext);
        // initialize the actions for this panel
        initializeActions(exprPane);      
    }    

    /**
     * default number of actions
     */
    public int getMaximumDisplaybleActions() {
        // The six operators built below all fit within 7, so no ">>" button appears. Adding two
        // more operators would move the eighth into the popup.
        return 7; 
    }

    /**
     * get the actions to display
     */
    public Action[] getActions() {
        return m_defaultActions;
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
     * create the default actions
     */
    protected void initializeActions(ExpressionPane exprPane) {
        // check if the actions are already initalized
        if (null != m_defaultActions) return;

        // The null check above makes later calls do nothing, so the operators are built once per
        // model.
        Vector v = new Vector();
        // add operator actions
        v.add(new OperatorAction(exprPane, "+"));
        v.add(new OperatorAction(exprPane, "-"));        
        v.add(new OperatorAction(exprPane, "/"));
        v.add(new OperatorAction(exprPane, "*"));
        v.add(new OperatorAction(exprPane, "("));        
        v.add(new OperatorAction(exprPane, ")"));        
        // Toolbar order follows insertion order: + - / * ( ).
        m_defaultActions = (Action[])v.toArray(new Action[v.size()]);        
    }

    /**
     * this class represents all operators actions (+, -, /, *, etc)
     */
    public class OperatorAction extends AbstractAction {
        /**
         * the expression pane
         */
        protected ExpressionPane m_exprPane;
        
        /**
         * the opeartor
         */
        protected String m_strOperator;

        /**
         * constructor
         */
        public OperatorAction(ExpressionPane exprPane, String strOperator) {
            // The operator text is also the action name, so the button shows the symbol itself.
            super(strOperator);
            setExpressionPane(exprPane);
            setOperator(strOperator);
        }

        /**
         * get the expression pane
         */
        public ExpressionPane getExpressionPane() {
            return m_exprPane;
        }

        /**
         * set the expression pane
         */
        public void setExpressionPane(ExpressionPane exprPane) {
            m_exprPane = exprPane;
        }

        /**
         * get the operator
         */
        public String getOperator() {
            return m_strOperator;
        }

        /**
         * set the operator
         */
        public void setOperator(String strOperator) {
            m_strOperator = strOperator;
        }

        /**
         * invoked when the opeartor is selected.
         */
        public void actionPerformed(ActionEvent e) {
            // The padding spaces keep the operator apart from neighbouring names. For example, "+"
            // is inserted as " + ".
            StringBuffer sbName = new StringBuffer(" ");
            sbName.append(getOperator()).append(" ");
            // An expression pane is required; no null check is made here.
            getExpressionPane().insertExpressionContent(sbName.toString(), null);
        }
    }
    
    /**
     * this actions resolves the expression definition and displays the validation results
     */
    public class ValidateExpression extends ExpressionAction implements DocumentListener {
        /**
         * the editor panel
         */
        protected EditorPanel m_editorPanel;
        
        /**
         * constructor
         */
        public ValidateExpression(EditorPanel editorPanel) {
            super();
            setEditorPanel(editorPanel);
            initializeAction();
        }        

        /**
         * get the editor panel
         */
        public EditorPanel getEditorPanel() {
            return m_editorPanel;
        }
        
        /**
         * set the editor panel
         */
        public void setEditorPanel(EditorPanel editorPanel) {
            m_editorPanel = editorPanel;
        }

        /**
         * this method will simple invoke the resolveExpression method of the editor panel
         */
        public void actionPerformed(ActionEvent e) {
            // A non-null editor panel is required here.
            getEditorPanel().resolveExpression();
        }

        /**
         * get the document
         */
        protected ExpressionDocument getExpressionDocument() {
            // The result is null when the panel or its editor pane is missing. That keeps the
            // action disabled and skips listener registration.
            return (null != getEditorPanel() && null != getEditorPanel().getExpressionEditorPane()) 
                 ? getEditorPanel().getExpressionEditorPane().getExpressionDocument()
                 : null;
        }

        /**
         * initalize the action's properties
         */
        protected void initializeActionProperties() {
            // Resource strings come from the outer model's context, so that context must be set
            // before this action is constructed.
            putValue(Action.NAME, ExpressionOperatorsPanelModelImpl.this.getComponentContext().getResourceHandler().getResourceString(EXPRESSION_GUI_BUNDLE_CLASS, "expr_actions_validate_name"));
            putValue(Action.SHORT_DESCRIPTION, ExpressionOperatorsPanelModelImpl.this.getComponentContext().getResourceHandler().getResourceString(EXPRESSION_GUI_BUNDLE_CLASS, "expr_actions_validate_short_desc"));

            // small icon
            ImageCache imageCache = ImageCache.getInstance();
            ImageIcon icon = imageCache.getImage(1);
            // If the cache has no image, the action is shown by its name only.
            if (null != icon) {
                putValue(Action.SMALL_ICON, icon);
            }            
        }

        /**
         * update action state
         */
        protected void updateActionState() {
            // determine enabled state
            boolean bEnable = false;

            // get the document
            ExpressionDocument doc = getExpressionDocument();
            // make available the action when there is something in the document
            if (null != doc && doc.getLength() > 0) {
               bEnable = true;
            } 
            // This runs on every insert, remove and change event, so the action is enabled only
            // while the document has content.
            setEnabled(bEnable);
        }        

        /**
         * initialize the state events
         */
        protected void setupActionStateEvents() {
            // add ourself to the document's listeners
            ExpressionDocument doc = getExpressionDocument();
            if (null != doc) {
                // Each call adds another registration. Calling it twice on the same document makes
                // every event update the state twice.
                doc.addDocumentListener(this);
            }                
        }

        // document listener implementataion

        /**
         * insert update
         */
        public void insertUpdate(DocumentEvent e) {
            updateActionState();
        }

        /**
         * remove update
         */
        public void removeUpdate(DocumentEvent e) {
            updateActionState();
        }

        /**
         * changed update
         */
        public void changedUpdate(DocumentEvent e) {
            updateActionState();
        }
        
    }    

}
