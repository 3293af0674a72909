/*
 * Swing panel in which a user writes a calculation expression, checks it and sees the result, with
 * the editor half and a collapsible validation-results half stacked in a vertical split pane. The
 * constructors build the child components through createCommonObjects, and initialize() must run
 * afterwards to lay them out, wire the listeners and put the object resolver and expression type
 * into the component context. resolveExpression parses and validates the editor content through
 * the panel model, fills the results list and records the parsed and valid flags, which it also
 * pushes to a parent CustomMemberPanel. As a shuttle target, insertItems adds nodes, or the
 * members of a Step, into the editor joined by " + ", and dispose takes the context entries back
 * out.
 */
package oracle.dss.calculation.expression.gui.panels;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;

import oracle.bali.share.util.IntegerUtils;
import oracle.dss.calculation.client.calcBuilder.CustomMemberPanel;
import oracle.dss.calculation.expression.CalcExpressionConstants;
import oracle.dss.calculation.expression.CalcExpressionContext;
import oracle.dss.calculation.expression.ValidationResultInfo;
import oracle.dss.calculation.expression.gui.ExpressionGuiConstants;
import oracle.dss.calculation.expression.gui.ExpressionGuiException;
import oracle.dss.calculation.expression.gui.ExpressionGuiUtils;
import oracle.dss.calculation.expression.gui.editor.DocumentPosition;
import oracle.dss.calculation.expression.gui.editor.ExpressionDocument;
import oracle.dss.calculation.expression.gui.editor.ExpressionPane;
import oracle.dss.calculation.expression.gui.editor.impl.CustomExpressionPane;
import oracle.dss.calculation.expression.gui.panels.impl.EditorPanelModelImpl;
import oracle.dss.calculation.expression.gui.panels.impl.ExpressionActionsPanelModelImpl;
import oracle.dss.calculation.expression.gui.panels.impl.ExpressionOperatorsPanelModelImpl;
import oracle.dss.calculation.expression.model.ExpressionModel;
import oracle.dss.calculation.expression.model.ExpressionObjectMap;
import oracle.dss.calculation.expression.model.ObjectMapValue;
import oracle.dss.calculation.expression.parser.CalcParseException;
import oracle.dss.calculation.expression.resolver.ObjectResolver;
import oracle.dss.calculation.expression.resolver.token.ExpressionToken;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.gui.ShuttleComponent;
import oracle.dss.datautil.gui.component.BiComponentContext;
import oracle.dss.datautil.gui.panel.DefaultStandardPanel;
import oracle.dss.datautil.provider.BIProvider;
import oracle.dss.selection.Selection;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.DataAccess;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.gui.BIJOptionPane;
import oracle.dss.util.gui.component.ComponentNode;

/**
 * Shuttle target whose insertItems, removeAllItems and isSelectableItemPresent act on the editor
 * document; the interface's selection and listener methods here return null or do nothing.
 */
public class EditorPanel extends DefaultStandardPanel implements ShuttleComponent, ExpressionGuiConstants, CalcExpressionConstants {

    /**
     * Supplies the BI provider, resource strings, parent component and the key/value store used
     * for "object_resolver" and "expr_type"; it stays null with the one-argument constructor, and
     * createCommonObjects then builds no editor pane.
     */
    protected BiComponentContext m_compContext;
    /**
     * Stays -1 until a constructor calls setExpressionType; it is passed to the model when
     * building the resolver and the calculation context.
     */
    protected int m_nExpressionType = -1;
	
	// Tracks the object model data
	protected EditorPanelModel m_editorPanelModel;
	
	/**
	 * Action buttons, placed in row 1 to the right of the operators panel.
	 */
	protected ExpressionActionsPanel    m_editorActionsPanel;
    protected ExpressionPane     		m_exprEditorPane;
	/**
	 * Operator buttons; when a context exists, their model is built with the editor pane.
	 */
	protected ExpressionActionsPanel    m_editorOperatorsPanel;
	protected JLabel                    m_lblEditorStatus;
	protected ValidationResultsPanel    m_vrp;
    /**
     * Created only in initialize(), so updateValidationResultsPanel and ToggleButtonListener need
     * initialize() to have run first.
     */
    protected JSplitPane 				m_spEditorValResults;

	// heights used to size the validation results panel
	protected static int VALIDATION_RESULTS_PANEL_DEFAULT_HEIGHT = 25;
	/**
	 * Height applied when a resolve opens results that were collapsed.
	 */
	protected static int VALIDATION_RESULTS_PANEL_SHOW_ERRORS_HEIGHT = 100;
    
	// used to track whether the current expression has been parsed
    protected boolean m_expressionParsed = false;

	// used to track whether the last parsed expression is valid or not
    protected boolean m_expressionIsValid = false;

    // used to track the model for the last parsed expression
    protected ExpressionModel m_parsedExpressionModel = null;


	/**
	 * Leaves the editor pane, the model and the context null, so they have to be supplied through
	 * the setters before initialize() can build the layout.
	 */
	public EditorPanel(int nExpressionType)
	{
		super();
		setExpressionType(nExpressionType);
        createCommonObjects();
	}

	@Override
	public String getId()
	{
		return null;
	}
	
	public EditorPanel(BiComponentContext compContext, int nExpressionType)
	{
		super();
		// The context has to be set before createCommonObjects, because that method picks its
		// branch on whether the context is null.
		setComponentContext(compContext);
		setExpressionType(nExpressionType);
		createCommonObjects(); // instantiate visual components
		setModel(new EditorPanelModelImpl());
	}

	/**
	 * Both halves are built first; if either comes back null, nothing is laid out and no context
	 * entries or listeners are added.
	 */
	public void initialize()
	{
        JPanel editorPanel = initializeEditorPanel();
        JPanel validationPanel = initializeValidationResultsPanel();
        
		if ((null == editorPanel) || (null == validationPanel)) {
			return;
		}
		
        // add a split pane to display the two panels
		m_spEditorValResults = new JSplitPane(JSplitPane.VERTICAL_SPLIT, editorPanel, validationPanel);
		m_spEditorValResults.setResizeWeight(1); // allocate all new space to the top (editorPanel)
		// The results half starts with minimum and preferred height 25, so the divider opens
		// showing only its header row.
		int nPrefValHeight = VALIDATION_RESULTS_PANEL_DEFAULT_HEIGHT;
		validationPanel.setMinimumSize(new Dimension((int) validationPanel.getMinimumSize().getWidth(), nPrefValHeight));
		validationPanel.setPreferredSize(new Dimension((int) validationPanel.getPreferredSize().getWidth(), nPrefValHeight));
		setLayout(new BorderLayout());
		add(m_spEditorValResults, BorderLayout.CENTER);
		
		// put the ObjectResolver in the context so it can be accessed by the code responsible for validation
		ObjectResolver objectResolver = getModel().createObjectResolver(getComponentContext(), getExpressionType());
		// The resolver is stored only when both the resolver and the context exist; dispose()
		// removes the same key.
		if (null != objectResolver) {
			if (null != getComponentContext()) {
				getComponentContext().put("object_resolver", objectResolver);
			}
		}
		
		// Show the expression type in the context so it can be accessed
		if (null != getComponentContext()) {
			// The type is stored as an Integer object so it can sit in the context's map.
			getComponentContext().put("expr_type", IntegerUtils.getInteger(getExpressionType()));
		}

		// add a list selection listener to the list in the validation results panel so that when the user clicks on
		// a result message, then the corresponding segment is highlighted in the expression editor pane
		final JList validationResultsList = m_vrp.getList();
		// The listener keeps the editor pane present at this moment, so a later
		// setExpressionEditorPane does not redirect it.
		validationResultsList.addListSelectionListener(new ValidationResultsListSelectionListener(validationResultsList, getExpressionEditorPane()));
	}
	
	@Override
	protected void finalize() throws Throwable {
		dispose();
	}

	/**
	 * Detaches the panel from its parent and removes both context keys that initialize() added;
	 * finalize() calls it too.
	 */
	public void dispose()
	{
        Container parent = getParent();
        if (null != parent)
        {
        	parent.remove(this);
        }
		if (null != getComponentContext()) {
			getComponentContext().remove("object_resolver");
			getComponentContext().remove("expr_type");
		}
	}
	
	/**
	 * Row 0 holds the scrolled editor with gridwidth 0 (GridBagConstraints.REMAINDER), row 1 holds
	 * operators and actions, and row 2 holds the caret status label.
	 */
	protected JPanel initializeEditorPanel()
	{
		JPanel editorPanel = new JPanel();
		GridBagLayout gbEditPanel = new GridBagLayout();
		editorPanel.setLayout(gbEditPanel);
		
		JLabel label = new JLabel();
		
		JScrollPane editorScrollPane = new JScrollPane();
		editorScrollPane.getViewport().add(m_exprEditorPane);
		editorPanel.add(editorScrollPane, new GridBagConstraints(0, 0, 0, 1, 1.0, 1.0, 
				GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(4, 0, 0, 0), 0, 0));
		
		m_editorOperatorsPanel.initialize();
		editorPanel.add(m_editorOperatorsPanel, new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0, 
			GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

		m_editorActionsPanel.initialize();
		// RELATIVE puts the actions right after the operators; weight 0 and fill NONE keep them at
		// preferred size while the operators take the extra width.
		editorPanel.add(m_editorActionsPanel, new GridBagConstraints(GridBagConstraints.RELATIVE, 1, 2, 1, 0.0, 0.0, 
			GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

		// set up UI for editor status bar
		m_exprEditorPane.addCaretListener(new EditorStatusCaretListener(m_lblEditorStatus, m_exprEditorPane));
		editorPanel.add(m_lblEditorStatus, new GridBagConstraints(0, 2, 2, 1, 1.0, 0.0, 
			GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 10, 0), 0, 0));
		
		return editorPanel;
	}
	
	protected JPanel initializeValidationResultsPanel()
	{
		// The toggle listener resizes the split whenever the results header is expanded or
		// collapsed.
		m_vrp.initialize();
		m_vrp.getSelectionHeader().addToggleActionListener(new ToggleButtonListener());
		return m_vrp;
	}
	
	public int getExpressionType() {
		return m_nExpressionType;
	}
	
	public void setExpressionType(int nExpressionType) {
		m_nExpressionType = nExpressionType;
	}
	
	public EditorPanelModel getModel() {
		return m_editorPanelModel;
	}

	public void setModel(EditorPanelModel objectModel) {
		m_editorPanelModel = objectModel;
	}
	
	public BiComponentContext getComponentContext() {
		return m_compContext;
	}

	public void setComponentContext(BiComponentContext compContext) {
		m_compContext = compContext;
	}
	
	public ExpressionPane getExpressionEditorPane() {
		return m_exprEditorPane;
	}
	
	public void setExpressionEditorPane(ExpressionPane exprEditorPane) {
		m_exprEditorPane = exprEditorPane;
	}

	public ExpressionActionsPanel getEditorActionsPanel() {
		return m_editorActionsPanel;
	}

	public void setEditorActionsPanel(ExpressionActionsPanel editorActions) {
		m_editorActionsPanel = editorActions;
	}

	public ExpressionActionsPanel getEditorOperatorsPanel() {
		return m_editorOperatorsPanel;
	}

	public void setEditorOperatorsPanel(ExpressionActionsPanel editorOperators) {
		m_editorOperatorsPanel = editorOperators;
	}

	public ValidationResultsPanel getValidationResultsPanel() {
		return m_vrp;
	}

	public void setValidationResultsPanel(ValidationResultsPanel vrp) {
		m_vrp = vrp;
	}
	
	/**
	 * insertItems sets this to true while clearing the parsed flag, so read it together with
	 * isExpressionParsed.
	 */
	public boolean isExpressionValid() {
		return m_expressionIsValid;
	}
    
    public boolean isExpressionParsed() {
        return m_expressionParsed;
    }

    public ExpressionModel getParsedExpressionModel() {
    	return m_parsedExpressionModel;
    }
    
    public ExpressionModel resolveExpression() {
        return resolveExpressionAndReportErrors();
    }

	/**
	 * Both flags are cleared first, so an early return on empty content leaves the panel unparsed
	 * and invalid; the component context must be non-null here.
	 */
	protected ExpressionModel resolveExpressionAndReportErrors()
	{
        m_expressionParsed = false;
        m_expressionIsValid = false;
        
        // The parent is read once; when it is a CustomMemberPanel it is told about parsing,
        // validity and panel state below.
        Object panel = getComponentContext().getParent();
        
		ExpressionModel exprModel = m_exprEditorPane.getExpressionContent();
		// Returns before touching the results panel, so m_parsedExpressionModel keeps the model
		// from the last successful parse call.
		if (null == exprModel)
		{
			return null;
		}
		
		// A fresh calculation context is built on each call, so exceptions reported by earlier
		// runs are not carried over.
		CalcExpressionContext exprContext = getModel().createCalcExpressionContext(getComponentContext(), getExpressionType());
		ExpressionModel parsedExprModel = getModel().resolveExpression(exprContext, exprModel);

		// Status 2 means errors and 1 means success; remapping runs before the results panel is
		// filled, so the list shows the adjusted column.
		int nExprStatus = exprContext.calculateValidateResult(exprContext, parsedExprModel);
		// 2: validation failed with errors
		if (2 == nExprStatus) {
			ArrayList expressionExceptions = exprContext.getExpressionReporter().getExceptions();
			remapExceptionCoordinates(expressionExceptions, exprModel);
		}

		// Update the validation results pane
		updateValidationResultsPanel(exprContext, parsedExprModel);

        // I have parsed the expression
        m_expressionParsed = true;
        
        // add validated expression to panel
        if (panel != null && (panel instanceof CustomMemberPanel)) {
            ((CustomMemberPanel)panel).setIsExpressionParsed(true);
        }
        
		// if we were able to validate the whole expression, then
		// update the ExpressionDocument with the resolved expression model
		int expressionStatus = exprContext.calculateValidateResult(exprContext, parsedExprModel);
		// 1: validation succeeded
		if (1 == expressionStatus) {
            // On success the parent is marked valid and gets the panel-state event with true.
            if (panel != null && (panel instanceof CustomMemberPanel)) {
                ((CustomMemberPanel)panel).setIsExpressionValid(true);
                ((CustomMemberPanel)panel).firePanelStateEvent("PANELSTATE_INVALID_SELECTION", true);
            }
            m_expressionIsValid = true;
			if (null != getExpressionEditorPane()) {
				if (null != getExpressionEditorPane().getExpressionDocument()) {
					// Only a fully valid result is written back into the document, so failed text
					// stays as the user typed it.
					getExpressionEditorPane().getExpressionDocument().updateExpressionContent(parsedExprModel);
				}
			}
		} else {
            // Any status other than 1, not only 2, counts as invalid.
            if (panel != null && (panel instanceof CustomMemberPanel)) {
                ((CustomMemberPanel)panel).setIsExpressionValid(false);
                ((CustomMemberPanel)panel).firePanelStateEvent("PANELSTATE_INVALID_SELECTION", false);
            }
            m_expressionIsValid = false;
		}
        
        // Stored whether or not validation succeeded.
        m_parsedExpressionModel = parsedExprModel;
		return parsedExprModel;
	}
	
	/**
	 * Adjusts only the first exception, so the list must be non-empty and its first entry a
	 * CalcParseException; begin and end columns are both set to the remapped begin column.
	 */
	@SuppressWarnings("rawtypes")
	protected void remapExceptionCoordinates(ArrayList expressionExceptions, ExpressionModel expressionModel) {
		// get the begin line/column of the first expression exception
		CalcParseException ex = (CalcParseException) expressionExceptions.get(0);
		int nBeginColumn = ex.getBeginColumn();
		int nBeginLine = ex.getBeginLine();
		int nNewBeginColumn = nBeginColumn;

		// get the object map so we can find any calculated object segments
		ExpressionObjectMap objectMap = expressionModel.getExpressionObjectMap();

		// compute the expression line and column
		String sExpression = expressionModel.getExpression();
		// Lines are matched 1-based against the exception's begin line; if none matches, the
		// column is left unchanged.
		StringTokenizer tokenizer = new StringTokenizer(sExpression, "\n");
		int nLineCount = 1;
		while (tokenizer.hasMoreElements()) {
			String sToken = tokenizer.nextToken();
			if (nBeginLine == nLineCount) {
				nNewBeginColumn = getRemappedColumnPosition(objectMap, sToken, nBeginColumn);
				break;
			} else {
				nLineCount++;
			}
		}

		// update the exception with the remapped column position
		ex.setBeginColumn(nNewBeginColumn);
		ex.setEndColumn(nNewBeginColumn);
	}

	/**
	 * Converts a column in the raw text to a column in the displayed text: each calculated-object
	 * segment is written raw as '_' through ']', with its key between '[' and ']', but is
	 * displayed as its mapped token; the raw length minus the display length is subtracted for
	 * each segment before the column.
	 */
	protected int getRemappedColumnPosition(ExpressionObjectMap objectMap, String sToken, int nBeginColumn) {
		char[] chars = sToken.toCharArray();

		int nLogicalPosition = 0;
		int nTokenLength = 0;
		// Example: raw "_x[abc] + 1" with column 10 and a token spanning display columns 1 to 3
		// gives raw length 7 and display length 3, so the result is 10 - (7 - 3) = 6.
		for (int c = 0; c <= nBeginColumn - 1; c++) {
			if (chars[c] == '_') {
				int nBracketCount = 1;
				int nActiveBracketCount = 0;
				StringBuffer keyName = new StringBuffer();

				// measure the raw length of the segment up to the closing ']'
				for (int cTemp = c + 1; chars[cTemp] != ']'; cTemp++) {
					nBracketCount++;

					char cTempChar = chars[cTemp];

					// start collecting the key at the first '['
					if ((cTempChar == '[') || (nActiveBracketCount != 0)) {
						keyName.append(cTempChar);
						nActiveBracketCount = 1; // make buffer active
						c = cTemp;
					}
				}

				// account for the closing ']' character
				c++;
				nBracketCount++;

				// strip out the leading '[' character
				if (keyName.length() > 0) {
					keyName.deleteCharAt(0);
				}

				// find the mapped value so we know the display length
				ObjectMapValue mapValue = objectMap.getObjectMapValue(keyName.toString());
				// A segment whose key has no mapped value adds nothing to either total, so it does
				// not shift the column.
				if (mapValue != null) {
					ExpressionToken token = mapValue.getDisplayToken();
					// Token columns are inclusive, hence the +1.
					int nDisplayLength = (token.getEndColumn() - token.getBeginColumn()) + 1;
					nLogicalPosition += nDisplayLength;
					nTokenLength += nBracketCount;
				}
			}
		}

		// adjust for the difference between the logical and calculated positions
		return (nBeginColumn - (nTokenLength - nLogicalPosition));
	}
	
	/**
	 * For status 2 the reporter's exceptions become the messages, and for 1 a single localized
	 * success string does; for any other status only the result code is set.
	 */
	protected void updateValidationResultsPanel(CalcExpressionContext exprContext,
		ExpressionModel parsedExprModel)
	{
		// Get result of validation
		int nResult = exprContext.calculateValidateResult(exprContext, parsedExprModel);

		ValidationResultsPanelModel vrpm = m_vrp.getModel();
		vrpm.setValidationResult(nResult);
		// 2: errors, 1: success
		if (2 == nResult) {
			ArrayList expressionExceptions = exprContext.getExpressionReporter().getExceptions();
			vrpm.setValidationMessages(expressionExceptions);
		} else if (1 == nResult) {
			ArrayList messageList = new ArrayList();
			String successMessage = getComponentContext().getResourceHandler().getResourceString(
					EXPRESSION_GUI_BUNDLE_CLASS, "expr_val_success");
			messageList.add(successMessage);
			vrpm.setValidationMessages(messageList);
		}

		// Update the display
		m_vrp.updateDisplay();
		
		// expand the panel's height so the error/message list is visible
		if (false == m_vrp.getSelectionHeader().isContentVisible()) {
			m_vrp.getSelectionHeader().setContentVisible(true);
			int nPrefValHeight = VALIDATION_RESULTS_PANEL_SHOW_ERRORS_HEIGHT;
			m_vrp.setMinimumSize(new Dimension((int) m_vrp.getMinimumSize().getWidth(), nPrefValHeight));
			m_vrp.setPreferredSize(new Dimension((int) m_vrp.getPreferredSize().getWidth(), nPrefValHeight));
			m_spEditorValResults.resetToPreferredSizes();
		}
	}
	
	/**
	 * Without a context the panels get no models and no editor pane is made; with one, the editor
	 * pane is built first because the operators model receives it.
	 */
	protected void createCommonObjects()
	{
        if (null == getComponentContext())
        {
            m_editorActionsPanel = new ExpressionActionsPanel();
            m_editorOperatorsPanel = new ExpressionActionsPanel();
            m_vrp = new ValidationResultsPanel();
        }
        else
        {
            // create the custom expression editor pane
            m_exprEditorPane = new CustomExpressionPane(getComponentContext());
            
            m_editorActionsPanel = new ExpressionActionsPanel();
            m_editorActionsPanel.setModel(new ExpressionActionsPanelModelImpl(
                    getComponentContext(), this));
    
            m_editorOperatorsPanel = new ExpressionActionsPanel();
            m_editorOperatorsPanel.setModel(new ExpressionOperatorsPanelModelImpl(
                    getComponentContext(), m_exprEditorPane));
    
            m_vrp = new ValidationResultsPanel(getComponentContext());
        }
		m_lblEditorStatus = new JLabel();
	}
	
    ////////////////////////////////////////////////////////////////////////
    //
    // Implementation of ShuttleComponent.
    //
    ////////////////////////////////////////////////////////////////////////
	public Object[] getSelectedItems() {
		return null;
	}
    
	public Object[] getAllItems() {
    	return null;
    }

	/**
	 * If the first element is a Step, only that Step's members are inserted and the other elements
	 * are ignored; otherwise every element is inserted in order.
	 */
	public void insertItems(Object[] selectedObjects) {

        Throwable ex = null;
        
        try
        {
            ArrayList objectsToInsert = null;

            // make sure there are insertable objects in the array
            if (null == selectedObjects) {
                // A null array raises an ExpressionGuiException here, and an empty array fails at
                // index 0; both are caught below and shown in the dialog.
                throw new ExpressionGuiException(ExpressionGuiUtils.getGuiResourceString(
                        getComponentContext(), "invalid_expr_content"), null);
            }
            
            // determine the array of objects being inserted (ComponentNode generally)
            if (selectedObjects[0] instanceof Step)
            {
                objectsToInsert = getComponentNodesFromStep((Step) selectedObjects[0]);
            }
            else
            {
                // manually move selected objects into a more convenient container
                objectsToInsert = new ArrayList();
                objectsToArray(objectsToInsert, selectedObjects);
            }

            // insert the array of objects into the expression editor pane,
            // separating each object by the default operator
            if (null != objectsToInsert && objectsToInsert.size() > 0) {

            	// insert the entire set of objects at the current caret position
            	for (int ctr = 0; ctr < objectsToInsert.size(); ctr++) {
            		Object selectedObject = objectsToInsert.get(ctr);
            		if (selectedObject instanceof ComponentNode) {
            			ComponentNode exprNode = (ComponentNode)selectedObject;
                        getExpressionEditorPane().insertExpressionContent(exprNode, null);
            		} else {
            			getExpressionEditorPane().insertExpressionContent(selectedObject, null);
            		}
            		// " + " goes between items, never after the last one, so three items give A +
            		// B + C.
            		if (ctr != (objectsToInsert.size()-1)) {
            			getExpressionEditorPane().insertExpressionContent(getDefaultOperatorForComponentNode(), null);
            		} else {
            			break;
            		}
            	}
            }
        }
        catch (Throwable caughtException)
        {
            // Any throwable is caught, and anything not already an ExpressionGuiException is
            // wrapped in one.
            ex = caughtException;
            
            // wrap anything that is not already an ExpressionGuiException
            if (null != ex) {
            	if (ExpressionGuiException.class.isAssignableFrom(ex.getClass()) == false) {
            		ex = new ExpressionGuiException("", ex);
            	}
            }
        } 

        // reset the validation status
        getComponentContext().getParent();
        
        // Whether or not insertion failed, the content counts as unparsed, so a later check has to
        // resolve again.
        m_expressionIsValid = true;
        m_expressionParsed = false;

        // report any failure to the user
        if (null != ex) {
            BIJOptionPane.showMessageDialog(
                    (Component)getComponentContext().getParent(),
                    ex.getMessage(),
                    getComponentContext().getTitle(),
                    BIJOptionPane.ERROR_MESSAGE);
        }
    }
    
    /**
     * Appends every element in array order; does nothing if either argument is null.
     */
    private void objectsToArray(ArrayList list, Object[] objects)
    {
        if ((null != list) && (null != objects))
        {
            for (int i = 0; i < objects.length; i++)
            {
                list.add(objects[i]);
            }
        }
    }
    
    private String getDefaultOperatorForComponentNode()
    {
   		StringBuffer buffer = new StringBuffer();
    	buffer.append(' ');
    	buffer.append("+");
    	buffer.append(' ');
    	return buffer.toString();
    }
	
    
    /**
     * Queries the step's dimension and hierarchy through the BI provider and turns each member on
     * edge 0 into a ComponentNode of quoted display name, member value and level name.
     */
    public ArrayList getComponentNodesFromStep(Step step)
	{
        ArrayList results = null;
    	
    	final BIProvider biCatalog = m_compContext.getBIProvider();

    	Selection selectionForDataAccess = new Selection();
    	// A null step fails instanceof, so the method returns null.
    	if (step instanceof Step) {
    		Step thisStep = step;
			selectionForDataAccess.setDimension(thisStep.getDimension());
			selectionForDataAccess.setHierarchy(thisStep.getHierarchy());
			selectionForDataAccess.addStep(thisStep);
		} else {
			return results;
		}

		// create a data access for the selection
		DataAccess dataAccess = biCatalog.getQueryAccess().getDataAccess(selectionForDataAccess);
		MemberStep adHocStep = DataUtils.getDataAccessMembers(dataAccess);
		// Returns null, not an empty list, when no members come back; the same happens when edge 0
		// has zero members.
		if (null == adHocStep) {
			return results;
		}
		adHocStep.setDimension(selectionForDataAccess.getDimension());

		try {
			int nMembers = dataAccess.getEdgeExtent(0);
			// The label type chosen by the context decides which metadata supplies the shown name.
			String sDisplayMemberLabelType = getComponentContext().getDisplayMemberLabelType();
			ComponentNode exprNode = null;
			for(int i=0; i<nMembers; i++) {
				String displayName = (String)dataAccess.getMemberMetadata(0,0,i,sDisplayMemberLabelType);
				String memberName = (String)dataAccess.getMemberMetadata(0,0,i,"value");
				String levelName = (String)dataAccess.getMemberMetadata(0,0,i,"levelName");
				exprNode = new ComponentNode(wrapName(displayName), memberName, levelName);
				if (null == results) {
					results = new ArrayList();
				}
				results.add(exprNode);
			}
		} catch (EdgeOutOfRangeException e) {
			e.printStackTrace();
		} catch (LayerOutOfRangeException e) {
		} catch (SliceOutOfRangeException e) {
		}
		return results;
    }
    
    /**
     * @param displayName
     * @return the display name as a quoted string
     */
    private String wrapName(String displayName) {
    	StringBuffer sbDisplayName = new StringBuffer();
    	sbDisplayName.append("\"");
    	sbDisplayName.append(displayName);
    	sbDisplayName.append("\"");
		return sbDisplayName.toString();
	}


	public void unregisterMouseListener(MouseListener listener) {
	}

	public void registerMouseListener(MouseListener listener) {
    }
    
	public void unregisterFocusListener(FocusListener focusListener) {
    }

	public void registerFocusListener(FocusListener focusListener) {
    }

	public void fireFocusEvent(FocusEvent focusEvent) {
    }

	@Override
	public Component getComponent() {
		return null;
	}

	@Override
	public ImageIcon getImageIcon() {
		return null;
	}

	@Override
	public Image getImage() {
		return null;
	}

	@Override
	public String getTitle() {
		return null;
	}

	@Override
	public boolean setActive(boolean active) {
		return true;
	}

	@Override
	public boolean validateContents(Object contents) {
		return true;
	}

	public void removeSelectedItems() {
	}

	/**
	 * Clears the whole document, then the results list, the parent's validation state and both
	 * flags; a BadLocationException skips every step after the remove.
	 */
	public void removeAllItems() {
		int start = getExpressionEditorPane().getExpressionDocument().getStartPosition().getOffset();
		int length = getExpressionEditorPane().getExpressionDocument().getLength();
		try {
			getExpressionEditorPane().getExpressionDocument().remove(start, length);
			//clear the validation results panel
			getValidationResultsPanel().clearContent();
			Object panel = getComponentContext().getParent();
			if (panel != null && (panel instanceof CustomMemberPanel)) {
                ((CustomMemberPanel)panel).resetValidationStatus();
				((CustomMemberPanel)panel).firePanelStateEvent("PANELSTATE_INVALID_SELECTION", false);
			}
            m_expressionIsValid = false;
            m_expressionParsed = false;
		} catch (BadLocationException e) {
			e.printStackTrace();
		}
	}

	public void clearSelection() {
	}

	/**
	 * Besides answering, each call fires a panel-state event on a CustomMemberPanel parent: true
	 * when the document is non-empty, false otherwise.
	 */
	public boolean isSelectableItemPresent() {
		Object panel = getComponentContext().getParent();
		if (getExpressionEditorPane().getExpressionDocument().getLength() > 0) {
			if (panel != null && (panel instanceof CustomMemberPanel)) {
				((CustomMemberPanel)panel).firePanelStateEvent("PANELSTATE_INVALID_SELECTION", true);
			}
			return true;
		}
		if (panel != null && (panel instanceof CustomMemberPanel)) {
			((CustomMemberPanel)panel).firePanelStateEvent("PANELSTATE_INVALID_SELECTION", false);
		}
		return false;
	}
	
	/**
	 * Shows the caret as 1-based line, total lines and column, formatted from the outer panel's
	 * localized message pattern.
	 */
	public class EditorStatusCaretListener implements CaretListener {
		protected JLabel m_lblEditorStatus;
		protected ExpressionPane m_exprPane;

		public EditorStatusCaretListener(JLabel lblEditorStatus, ExpressionPane exprPane) {
			m_lblEditorStatus = lblEditorStatus;
			m_exprPane = exprPane;

			if (null != exprPane) {
				updateEditorStatusDisplay(exprPane.getCaret().getDot());
			}
		}

		@Override
		public void caretUpdate(CaretEvent e) {
			if ((null == m_lblEditorStatus) || (null == m_exprPane)) {
        		return;
        	}

            int offset = m_exprPane.getCaret().getDot();
        	updateEditorStatusDisplay(offset);
        }

		/**
		 * A null document position sets the label text to null, clearing it.
		 */
		protected void updateEditorStatusDisplay(int offset) {

        	// get the expression document and its root element
			ExpressionDocument doc = m_exprPane.getExpressionDocument();
			Element rootElement = doc.getDefaultRootElement();
			if (null == rootElement) {
				return;
			}

			// calculate document position based on offset
			String finalString = null;
			DocumentPosition docPos = doc.calculateDocumentPosition(offset);
			if (null == docPos) {
				finalString = null;
			} else {
				// add one to the line (0 = line 1, 1 = line 2, etc)
				int nLine = docPos.getLine();
				String sLine = Integer.toString(nLine + 1);

				// total number of lines
				int nMaxLine = rootElement.getElementCount();
				String sMaxLine = Integer.toString(nMaxLine);

				// add one to the column also (0 = column 1, 1 = column 2, etc)
				String sColumn = Integer.toString(docPos.getColumn() + 1);

				// Example: caret at line index 2, column index 4 in a five-line document gives the
				// arguments "3", "5", "5".
				String sArgs[] = { sLine, sMaxLine, sColumn };
				finalString = MessageFormat.format(getComponentContext().getResourceHandler()
						.getResourceString(ExpressionGuiConstants.EXPRESSION_GUI_BUNDLE_CLASS,
											"editor_status_caret_loc_msg"), sArgs);
			}
			m_lblEditorStatus.setText(finalString);
		}  // updateEditorStatusDisplay()
	}
	
	/**
	 * Action listener for the expression editor toggle button in the Validation Results panel.
	 * When the user clicks the button, this listener expands or shrinks the size of the Validation Results
	 * panel so that the user can see only the label or the label + any error messages.
	 */
	public class ToggleButtonListener implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			boolean isContentVisible = m_vrp.getSelectionHeader().isContentVisible();
			// A visible content area gets 25 + 75 = 100, the same as the show-errors height while
			// the statics keep their initial values.
			int nPrefValHeight = -1;
			final int EXTRA_SPACE = 75;

			if (isContentVisible)
				nPrefValHeight = VALIDATION_RESULTS_PANEL_DEFAULT_HEIGHT + EXTRA_SPACE;
			else
				nPrefValHeight = VALIDATION_RESULTS_PANEL_DEFAULT_HEIGHT;

			// set the size the bottom component and resize
			m_vrp.setMinimumSize(new Dimension((int) m_vrp.getMinimumSize().getWidth(), nPrefValHeight));
			m_vrp.setPreferredSize(new Dimension((int) m_vrp.getPreferredSize().getWidth(), nPrefValHeight));
			m_spEditorValResults.resetToPreferredSizes();
		}
	}
	
	/**
	 * Moves the editor selection to the line and column span of the validation message the user
	 * picks.
	 */
	public class ValidationResultsListSelectionListener implements ListSelectionListener {

		protected JList m_sourceList;
		protected ExpressionPane m_targetPane;

		public ValidationResultsListSelectionListener(JList sourceList, ExpressionPane targetPane) {
			super();
			m_sourceList = sourceList;
			m_targetPane = targetPane;
		}

		@Override
		public void valueChanged(ListSelectionEvent lsevt) {
			// Intermediate events during a drag are skipped, so only the final selection moves the
			// editor.
			if (lsevt.getValueIsAdjusting()) {
				return;
			}

			Object selectedValue = null;
			if (null != m_sourceList) {
				selectedValue = m_sourceList.getSelectedValue();
			}

			// Items of any type other than ValidationResultInfo are ignored.
			if (false == ((null != selectedValue)
					&& ValidationResultInfo.class.isAssignableFrom(selectedValue.getClass()))) {
				return;
			}

			ValidationResultInfo vri = (ValidationResultInfo) selectedValue;
			int nBeginLine = vri.getBeginLine();
			int nBeginColumn = vri.getBeginColumn();
			int nEndLine = vri.getEndLine();
			int nEndColumn = vri.getEndColumn();

			// select the text in the editor for the begin/end position of the selected item

			ExpressionDocument edoc = m_targetPane.getExpressionDocument();
			if (null == edoc) {
				return;
			}

			int nDocumentBeginColumn = edoc.calculateDocumentOffset(nBeginLine, nBeginColumn);
			int nDocumentEndColumn = edoc.calculateDocumentOffset(nEndLine, nEndColumn);

			try {
				// With both offsets found, the span is selected; with only the begin found, the
				// caret goes there, but a begin of 0 without an end selects nothing; errors from
				// select are swallowed.
				if (nDocumentBeginColumn >= 0 && nDocumentEndColumn >= 0) {
					m_targetPane.select(nDocumentBeginColumn, nDocumentEndColumn);
				} else if (nDocumentBeginColumn > 0) {
					m_targetPane.select(nDocumentBeginColumn, nDocumentBeginColumn);
				}
			} catch (Throwable t) {
				;
			}
		}
	}

}
