package oracle.dss.queryBuilder;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Rectangle;
import java.io.Serializable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import oracle.dss.selection.step.Step;
import oracle.dss.util.dimensionList.DimListCellEditor;
import oracle.dss.util.dimensionList.DimListCellEditorListener;

/**
 * <p>
 * Title: StepsPanelEditor
 * </p> *<p>
 * Description: Used to display details about a particular selection 
 * <code>Step</code> object. Used by <code>StepsPanel<code> as the
 * editor of the items in its list.
 * </p> 
 * @see StepsPanel
 */
public class StepsPanelEditor  extends JPanel implements DimListCellEditor, Serializable
{
	
	// -----------------------------------------------------
	// instance variables
	// -----------------------------------------------------
	/**
	 * the editor listeners.
	 */
	private transient Vector m_listeners = new Vector();

	/** 
	 * the index of the item being edited.
	 */
	private transient int m_index = -1;
	
	/**
	 * holds the QueryBuilder instance used to obtain a 
	 * reference to the StepViewManager.
	 */
	private QueryBuilder m_queryBuilder;
	
	/**
	 * holds the step instance.
	 */
	private Step m_step;
	
	/**
	 * the edit panel for this editor.
	 */
	private JPanel m_pnlStepsEditor;
	
	/**
	 * the mode of the operation, one of the QueryBuilder mode constants.
	 */
	private int  m_intMode = 3;
	
	// -----------------------------------------------------
	/**
	 * Constructor, keeps the passed in QueryBuilder for obtaining its
	 * StepViewManager. Sets the initial panel visibility to false until
	 * startEdit is called.
	 * 
	 * @param queryBuilder the QueryBuilder that creates/manages the display.
	 * @see QueryBuilder
	 */
	public StepsPanelEditor(QueryBuilder queryBuilder)
	{
		// BorderLayout with no gaps lets the single step editor fill this panel.
		super(new BorderLayout(0,0));

		setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
		// Stays hidden until startEdit shows it.
		setVisible(false);
		m_queryBuilder = queryBuilder;
	}

	// .....................................................
	/**
	 * <p>
	 * Sets the mode of operation.
	 * </p>
	 * 
	 * @param nMode a value, one of the QueryBuilder mode 
	 * constants.
	 */
	public void setMode(int nMode)
	{
		m_intMode  = nMode;
	}

	// -------------------------------------------------------
	/**
	 * <p>
	 * Sets the Step for this editor.
	 * </p>
	 * 
	 * @param stp the Step to set into the editor.
	 */
	public void setStep(Step stp)
	{
		// Must be set before startEdit, which builds the step view from this step.
		m_step = stp;
	}
	
	// -----------------------------------------------------------
	/**
	 * <p>
	 * Obtains the contained Step instance for this editor.
	 * </p>
	 * @return the Step assigned to this editor.
	 */
	public Step getStep()
	{
		return m_step;
	}
	
	// -----------------------------------------------------
	/**
	 * <p>
	 * Does nothing for this implementation.
	 * </p>
	 * @param strTxt the text, ignored. 
	 */
	public void setText(String strTxt)
	{
	}

	// -----------------------------------------------------
	/**
	 * <p>
	 * Obtains the text for this editor.
	 * </p>
	 * 
	 * @return the text for this editor, always null for this impl.
	 */
	public String getText()
	{
		// Always null; this editor shows a panel, not text.
		return null;
	}

	// ---------------------------------------------------------
	/**
	 * <p>
	 * Does nothing for this implementation.
	 * </p>
	 * 
	 * @param pl the DimListCellEditorListener, ignored.
	 */
	public synchronized void addEditListener(DimListCellEditorListener pl)
	{
	}

	// ----------------------------------------------------------
	/**
	 * <p>
	 * Does nothing for this implementation.
	 * </p>
	 * 
	 * @param pl the DimListCellEditorListener, ignored.
	 */
	public synchronized void removeEditListener(DimListCellEditorListener pl)
	{
	}
	
	// .....................................................
	/**
	 * <p>
	 * Obtains the index of the step being edited.
	 * </p>
	 * 
	 * @return the step index.
	 */
	public int getIndex()
	{
		return m_index;
	}

	// .....................................................
	/**
	 * <p>
	 * Sets the index of the step being edited.
	 * </p>
	 * 
	 * @param nIdx the step index.
	 */
	public void setIndex(int nIdx)
	{
		m_index = nIdx;
	}

	// -----------------------------------------------------
	/**
	 * <p>
	 * Required by DimListCellEditor. Obtains the StepView for the
	 * current step and shows its step editor within this editor.
	 * </p>
	 * 
	 * @param element the component being edited.
	 * @param strValue the string value of the element being edited.
	 * @param indx the index in the list of items.
	 * @param bounds the rectangle that describes the size of the editor
	 * view.
	 */
	public synchronized void startEdit(java.awt.Component element, String strValue, int indx, Rectangle bounds)
	{
		// Takes the cell bounds from the list. The width is also passed to the step editor, so it
		// is laid out at cell width.
		setBounds(bounds);

		// A new step editor is built on every startEdit from the current step, mode and index.
		m_pnlStepsEditor = m_queryBuilder.getStepViewManager().
								getStepView(m_step).getStepEditor(
											m_step, m_intMode, true, 
											m_index, bounds.width);
		setVisible(true);
		
		// Replaces any previous editor panel, so only one is held.
		removeAll();
		add(m_pnlStepsEditor);
	}

	// ............................................................
	/**
	 * Accepts the edit and hides the editor.
	 */
	public synchronized void acceptEdit()
	{
		// Like stopEdit, this only hides the panel and reads nothing back from it.
		setVisible(false);
	}

	// -------------------------------------------------------------------
	/**
	 * <p>
	 * Terminates the editing of the cell.
	 * </p>
	 */
	public synchronized void stopEdit()
	{
		setVisible(false);
	}
}
