package oracle.dss.calculation.expression.gui.panels.impl;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.dss.calculation.expression.gui.ExpressionAction;
import oracle.dss.calculation.expression.gui.ExpressionGuiConstants;
import oracle.dss.calculation.expression.gui.ImageCache;
import oracle.dss.calculation.expression.gui.editor.ExpressionDocument;
import oracle.dss.calculation.expression.gui.panels.EditorPanel;
import oracle.dss.calculation.expression.gui.panels.ExpressionActionsPanelModel;
import oracle.dss.datautil.gui.component.BiComponentContext;

/**
 * This is the default implementation of the ExpressionActionsPanelModel. 
 */
public class ExpressionActionsPanelModelImpl extends ExpressionActionsPanelModel implements ExpressionGuiConstants {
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
    public ExpressionActionsPanelModelImpl(BiComponentContext compContext, EditorPanel editorPanel) {
        // intiialize defaults
        m_defaultActions = null;
        // The context must be set before initializeActions, because the validate action reads its
        // name and description through getComponentContext().
        setComponentContext(compContext);
        // initialize the actions for this panel
        initializeActions(editorPanel);
    }

    /**
     * get the maximum displayable actions. 
     */
    public int getMaximumDisplaybleActions() {
        // show all of the actions
        return getActions().length;
    }

    /**
     * get the actions to display
     */
    public Action[] getActions() {
        // This returns the internal array itself, so changing its elements changes what any later
        // toolbar shows.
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
    protected void initializeActions(EditorPanel editorPanel) {
        Vector v = new Vector();
        
        // With a single action and the maximum equal to the action count, the toolbar never gets a
        // ">>" overflow button.
        v.add(new ValidateExpression(editorPanel));

        // set the default actions
        m_defaultActions = (Action[])v.toArray(new Action[v.size()]);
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
            putValue(Action.NAME, ExpressionActionsPanelModelImpl.this.getComponentContext().getResourceHandler().getResourceString(EXPRESSION_GUI_BUNDLE_CLASS, "expr_actions_validate_name"));
            putValue(Action.SHORT_DESCRIPTION, ExpressionActionsPanelModelImpl.this.getComponentContext().getResourceHandler().getResourceString(EXPRESSION_GUI_BUNDLE_CLASS, "expr_actions_validate_short_desc"));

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
            // This runs on every insert, remove and change event, so the enabled state follows the
            // document length.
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
