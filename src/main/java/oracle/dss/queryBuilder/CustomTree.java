package oracle.dss.queryBuilder;

import java.awt.Event;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.tree.TreeNode;

/**
 * This class extends Tree.  Here we modify the tree with the TreeUI 
 * class. And we adapt a lot of action, such as traverse, edit
 * the Steps.
 */
class CustomTree extends DragTree

{
	protected StepTreeShuttlePanel m_parent = null;

	/**
	 * CustomTree constructor.

	 * @param rootNode the root node for the Steps Tree
	 * @param parent the parent StepsPanel
	 */
	public CustomTree(TreeNode rootNode, StepTreeShuttlePanel parent) 

	{
		super(rootNode);

		m_parent = parent;

		// Install the custom TreeUI
		setUI(new StepTreeUI());

		// Initialize Tree Properties
		initTreeProperties();
	}
	/**
	* Initialize Tree Properties.
	*/

	private void initTreeProperties()

	{
		setRootVisible(false);

		// A fixed row height of 18 pixels gives every step row the same height.
		setRowHeight(18);

		//adjust the ui to provide correct key strokes
		KeyStroke upStroke = KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0);
		KeyStroke downStroke = KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0);
		KeyStroke leftStroke = KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0);
		KeyStroke rightStroke = KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0);
		KeyStroke f2Stroke = KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0);
		KeyStroke escStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
		KeyStroke enterStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);

		// The default actions are saved before the keys are re-registered below; afterwards this
		// lookup would return the custom actions instead. The parent panel keeps them for later
		// use.
		m_parent.m_editingAction =  getActionForKeyStroke(f2Stroke);
		m_parent.m_selectUpAction =  getActionForKeyStroke(upStroke);
		m_parent.m_selectDownAction = getActionForKeyStroke(downStroke);
		m_parent.m_traverseLeftAction = getActionForKeyStroke(leftStroke);
		m_parent.m_traverseRightAction = getActionForKeyStroke(rightStroke);

		// Each custom action receives the parent panel, so key handling can reach the panel's
		// state.
		SelectUpEditAction selectUp = new SelectUpEditAction(m_parent);
		SelectDownEditAction selectDown = new SelectDownEditAction(m_parent);
		TraverseLeftEditAction traverseLeft = new TraverseLeftEditAction(m_parent);
		TraverseRightEditAction traverseRight = new TraverseRightEditAction(m_parent);
		MoveUpAction moveUp = new MoveUpAction(m_parent);
		MoveDownAction moveDown = new MoveDownAction(m_parent);
		EmptyAction emptyAction = new EmptyAction();	

		registerKeyboardAction(selectUp, upStroke, JComponent.WHEN_FOCUSED);
		registerKeyboardAction(selectUp, upStroke, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

		registerKeyboardAction(selectDown, downStroke, JComponent.WHEN_FOCUSED);
		registerKeyboardAction(selectDown, downStroke, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

		//disable  edit step 
		registerKeyboardAction(emptyAction, f2Stroke, JComponent.WHEN_FOCUSED);
		registerKeyboardAction(emptyAction, f2Stroke, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

		// Esc and Enter are removed from the parent input maps, so the tree's inherited handling
		// of those keys no longer applies.
		getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).getParent().remove(escStroke);
		getInputMap(JComponent.WHEN_FOCUSED).getParent().remove(enterStroke);

		registerKeyboardAction(traverseLeft, leftStroke, JComponent.WHEN_FOCUSED);
		registerKeyboardAction(traverseLeft, leftStroke, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

		registerKeyboardAction(traverseRight, rightStroke, JComponent.WHEN_FOCUSED);
		registerKeyboardAction(traverseRight, rightStroke, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

		// Ctrl+Up/Ctrl+Down move the selected step; a panel may re-register these keys to turn
		// moving off.
		registerKeyboardAction(moveUp, KeyStroke.getKeyStroke(KeyEvent.VK_UP, Event.CTRL_MASK), JComponent.WHEN_FOCUSED);
		registerKeyboardAction(moveUp, KeyStroke.getKeyStroke(KeyEvent.VK_UP, Event.CTRL_MASK), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

		registerKeyboardAction(moveDown, KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, Event.CTRL_MASK), JComponent.WHEN_FOCUSED);
		registerKeyboardAction(moveDown, KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, Event.CTRL_MASK), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
	}
	/**
	 * Scrolls the specified rectangle so that it is visible within the viewable area.
	 */
	public void scrollRectToVisible(Rectangle aRect)

	{
		// Keep the horizontal scroll at the left edge.
		aRect.setLocation(new Point(0, aRect.getLocation().y));
		super.scrollRectToVisible(aRect);
	}

}
