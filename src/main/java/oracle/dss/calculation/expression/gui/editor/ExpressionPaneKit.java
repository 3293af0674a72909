package oracle.dss.calculation.expression.gui.editor;

import java.awt.Color;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledEditorKit;
import javax.swing.text.Utilities;

import oracle.dss.calculation.client.calcBuilder.CustomMemberPanel;
import oracle.dss.calculation.expression.utils.CalcExpressionUtils;
import oracle.dss.datautil.gui.component.BiComponentContext;

/**
 * Styled editor kit that makes object-map runs (character elements whose attributes define
 * "OBJECT_MAP_VALUE") behave as single units. The caret may sit only at the start of such a run,
 * Backspace and Delete remove the whole run, and only a small set of typed characters is accepted.
 */
public abstract class ExpressionPaneKit extends StyledEditorKit
{
	protected BiComponentContext m_compContext = null;
	protected SimpleAttributeSet m_inputAttributes = new SimpleAttributeSet();
	/**
	 * m_start and m_end hold the offsets of the run last recolored by setBgFgColor, and stay -1
	 * until then. m_bgIsOn tells whether that run is currently shown white on blue, so it can be
	 * restored later.
	 */
	private int m_start = -1;
	private int m_end	= -1;
	private boolean m_bgIsOn = false;

	public ExpressionPaneKit(BiComponentContext compContext)
	{
		super();
		setComponentContext(compContext);
	}

	public BiComponentContext getComponentContext()
	{
		return m_compContext;
	}

	public void setComponentContext(BiComponentContext compContext)
	{
		m_compContext = compContext;
	}

	/**
	 * Returns the superclass actions with styling, tab and paragraph actions filtered out by
	 * getRealActions.
	 */
	public Action[] getActions()
	{
		return getRealActions(super.getActions());
	}

	public MutableAttributeSet getInputAttributes()
	{
		return m_inputAttributes;
	}

	/**
	 * The event is consumed only when the chosen handler returns true; otherwise the component's
	 * default key binding still runs. A null or non-editable editor, or a null event, is ignored.
	 */
	public void processKeyInput(KeyEvent keyEvent, ExpressionPane editor)
	{
		if (null == editor || !editor.isEditable())
			return;
		if (null == keyEvent)
			return;
		boolean consumeKey = false;
		// KEY_TYPED events carry only a character, so the stroke is built from it. Other events
		// use key code and modifiers, with onKeyRelease true for every ID except KEY_PRESSED.
		KeyStroke keyStroke = null;

		// get key stroke from the key event
		if (keyEvent.getID() == KeyEvent.KEY_TYPED)
			keyStroke = KeyStroke.getKeyStroke(keyEvent.getKeyChar());
		else
			keyStroke = KeyStroke.getKeyStroke(keyEvent.getKeyCode(), keyEvent.getModifiers(), (keyEvent.getID() != KeyEvent.KEY_PRESSED));


		// Rejected characters are consumed so they never reach the document, and the validation
		// status is left untouched.
		if (!isInputSupported(keyEvent))
		{
			keyEvent.consume();
			return;
		}

		// getComponentContext() must not be null at this point.
		Object parent = getComponentContext().getParent();
		CustomMemberPanel customMemberPanel = (parent instanceof CustomMemberPanel) ? (CustomMemberPanel)parent : null;
			//if pressed any valid key then clear the validation status message
		if(customMemberPanel != null)
				customMemberPanel.resetValidationStatus();

		/*
		 * switch on the supported key strokes
		 */
		if (KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0).equals(keyStroke))
		{
			consumeKey = processTabKeyEvent(editor);
		}
		else if (KeyStroke.getKeyStroke(KeyEvent.VK_BACK_SPACE, 0).equals(keyStroke))
		{
			consumeKey = processBackspaceKeyEvent(editor);
		}
		else if (KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0).equals(keyStroke))
		{
			consumeKey = processDeleteKeyEvent(editor);
		}
		// arrow keys are checked both with their standard and their keypad key codes
		else if (KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0, true).equals(keyStroke) ||
		         KeyStroke.getKeyStroke(KeyEvent.VK_KP_LEFT, 0, true).equals(keyStroke))
		{
			// Plain arrow strokes are built with onKeyRelease true, so these branches match only
			// KEY_RELEASED. The press falls through to the default caret move, and the release
			// then corrects where the caret landed.
			consumeKey = processArrowKeyEvent(editor, SwingConstants.WEST);
		}
		else if (KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0, true).equals(keyStroke) ||
		         KeyStroke.getKeyStroke(KeyEvent.VK_KP_RIGHT, 0, true).equals(keyStroke))
		{
			consumeKey = processArrowKeyEvent(editor, SwingConstants.EAST);
		}
		else if (KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0, true).equals(keyStroke)||
		         KeyStroke.getKeyStroke(KeyEvent.VK_KP_UP, 0, true).equals(keyStroke))
		{
			consumeKey = processArrowKeyEvent(editor, SwingConstants.NORTH);
		}
		else if (KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0, true).equals(keyStroke)||
		         KeyStroke.getKeyStroke(KeyEvent.VK_KP_DOWN, 0, true).equals(keyStroke))
		{
			consumeKey = processArrowKeyEvent(editor, SwingConstants.SOUTH);
		}
		else if (KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, InputEvent.CTRL_MASK, false).equals(keyStroke) ||
		         KeyStroke.getKeyStroke(KeyEvent.VK_KP_LEFT, InputEvent.CTRL_MASK, false).equals(keyStroke))
		{
			// These branches match Ctrl+arrow on key press and move by word without selecting.
			consumeKey = processPreviousWordKeyEvent(editor, false);
		}
		else if (KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, InputEvent.CTRL_MASK, false).equals(keyStroke) ||
		         KeyStroke.getKeyStroke(KeyEvent.VK_KP_RIGHT, InputEvent.CTRL_MASK, false).equals(keyStroke))
		{
			consumeKey = processNextWordKeyEvent(editor, false);
		}
		else if (KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, InputEvent.CTRL_MASK | InputEvent.SHIFT_MASK, false).equals(keyStroke) ||
		         KeyStroke.getKeyStroke(KeyEvent.VK_KP_LEFT, InputEvent.CTRL_MASK | InputEvent.SHIFT_MASK, true).equals(keyStroke))
		{
			// Ctrl plus Shift extends the selection by word.
			consumeKey = processPreviousWordKeyEvent(editor, true);
		}
		else if (KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, InputEvent.CTRL_MASK | InputEvent.SHIFT_MASK, false).equals(keyStroke) ||
		         KeyStroke.getKeyStroke(KeyEvent.VK_KP_RIGHT, InputEvent.CTRL_MASK | InputEvent.SHIFT_MASK, false).equals(keyStroke))
		{
			consumeKey = processNextWordKeyEvent(editor, true);
		}
		else
		{
			// Other strokes are checked only when bound to DefaultKeyTypedAction, i.e. plain
			// character insertion. Strokes bound to any other action pass through unconsumed.
			Object key = editor.getInputMap().get(keyStroke);
			Action action = (null != key) ? editor.getActionMap().get(key) : null;
			if (null != action && DefaultEditorKit.DefaultKeyTypedAction.class.isAssignableFrom(action.getClass()))
			{
				consumeKey = processDefaultKeyEvent(editor);
			}
      	}

      	// consume the key event if required
      	if (consumeKey)
      	{
      		keyEvent.consume();
      	}
	}

    /**
     * Only KEY_TYPED events are filtered; pressed and released events always pass. Accepted are
     * digits, + - * / ( ) ., newline, space (32) and backspace, and Character.isDigit also accepts
     * digits of other scripts.
     */
    protected boolean isInputSupported(KeyEvent keyEvent)
    {
        boolean res = true;
        if (keyEvent.getID() == KeyEvent.KEY_TYPED)
        {
            // this routine validates the typed key against the valid characters
            // reject all alphabets, check for all numerics, and
            // non-alphanumeric characters by whitelisting valid characters
            char keycode = keyEvent.getKeyChar();
            if (Character.isLetter(keycode))
            {
                res = false;
            }
            else if (Character.isDigit(keycode) || keycode == '+'|| keycode == '-'|| keycode == '*'||
            keycode == '/'|| keycode == '(' || keycode == ')' || keycode == '.' || keycode == '\n' || keycode == 32 || keycode == '\b')
            {
                res = true;
            }
            else
            {
                res = false;
            }
        }
        return res;
    }



	/**
	 * Returns false at an invalid caret location, leaving the event to the default action;
	 * otherwise it always consumes the event. The target boundary is pushed past an object map
	 * when it falls inside one.
	 */
	protected boolean processNextWordKeyEvent(ExpressionPane editor, boolean select)
	{
		// only act when the caret is at a valid input location
		if (!isCaretValidInputLocation(editor))
			return false;
		int pos = editor.getCaretPosition();
		boolean rollBack = false;
		int pos_0 = pos;
		Element root = Utilities.getParagraphElement(editor, pos);
		// determine the next word boundary
		try
		{

			pos = Utilities.getNextWord(editor, pos);
			// Example: for a paragraph ending at offset 10, a next-word result of 10 or more is
			// clamped to 9, the position before the line break. If the caret was already at 9, the
			// result is kept so the caret crosses into the next line.
			if ( pos >= (root.getEndOffset())  && !((pos_0 ==root.getEndOffset() - 1)))
			{
				pos = root.getEndOffset() -1;
			}
		    pos = getNextPreviousObjectReferenceOffsetIfNecessary(editor, pos, true);

		}
		catch (BadLocationException bs)
		{
			// Reached when getNextWord finds no further word; pos still holds the original caret.
			// The caret goes to the paragraph end, or from there to the document end. At the
			// document end nothing moves, but the event is still consumed.
			int length = editor.getDocument().getLength();
			if (pos != length)
			{
				if (pos_0 !=root.getEndOffset() - 1)
					pos = root.getEndOffset() -1;
				else
					pos = length;
			}
			else
			{
				rollBack = true;
			}
		}
		// if there were no exceptions then move or extend the caret
		if (!rollBack)
		{
			// select the text
			if (select)
			{
				editor.moveCaretPosition(pos);
			}
			// move without selection
			else
			{
				editor.setCaretPosition(pos);
			}
		}
		// consume the event
		return true;
	}

	protected boolean processPreviousWordKeyEvent(ExpressionPane editor, boolean select)
	{
		// only act when the caret is at a valid input location

		if (!isCaretValidInputLocation(editor))
			return false;
		int pos = editor.getCaretPosition();
		boolean rollBack = false;
		// determine the previous word boundary
		try
		{
			Element root = Utilities.getParagraphElement(editor, pos);
			// A previous word lying before this paragraph is replaced by the end of its own
			// paragraph, so the caret stops just before that line's break.
			pos = Utilities.getPreviousWord(editor, pos);
			if ( pos < (root.getStartOffset()))
				pos = (Utilities.getParagraphElement(editor, pos)).getEndOffset() - 1;
		    pos = getNextPreviousObjectReferenceOffsetIfNecessary(editor, pos, false);
		}
		catch (BadLocationException ble)
		{//If previous word is not found then go to the start of the document
			// With no previous word the caret goes to offset 0; if it is already there nothing
			// moves.
			if (pos != 0)
				pos = 0;
			else
				rollBack = true;
		}
		// if there were no exceptions then move or extend the caret
		if (!rollBack)
		{
			// select the text
			if (select)
			{
				editor.moveCaretPosition(pos);
			}
			// move without selection
			else
			{
				editor.setCaretPosition(pos);
			}
		}
		// consume the event
		return true;
	}


	/**
	 * Leaves a valid offset unchanged. Otherwise it snaps to the end (next) or start of the
	 * enclosing character element, so an object map is skipped whole.
	 */
	protected int getNextPreviousObjectReferenceOffsetIfNecessary(ExpressionPane editor, int offset, boolean next)
	{
        if (isValidInputLocation(offset, editor))
        	return offset;
        else
        {
			Element e = editor.getExpressionDocument().getCharacterElement(offset);
			return next ? e.getEndOffset() : e.getStartOffset();
		}
	}


	/**
	 * For i == 3 (SwingConstants.EAST) the element at the caret is checked, otherwise the element
	 * just before it.
	 */
	private boolean isCaretBeforeObjectMap(ExpressionPane editor, int i)
	{
			javax.swing.text.Caret c= editor.getCaret();
			int dot = c.getDot();
			System.out.println(dot);
			Element e = (3 == i) ? editor.getExpressionDocument().getCharacterElement(dot) : editor.getExpressionDocument().getCharacterElement(dot-1);
			AttributeSet as = (null != e) ? e.getAttributes() : null;
			if (null != as && as.isDefined("OBJECT_MAP_VALUE"))
			{
				return true;
			}
			else
				return false;
	}
	private boolean isCaretAfterObjectMap(ExpressionPane editor, int i)
	{
			javax.swing.text.Caret c= editor.getCaret();
			int dot = c.getDot();
			System.out.println(dot);
			Element e = (3 == i) ? editor.getExpressionDocument().getCharacterElement(dot-2) : editor.getExpressionDocument().getCharacterElement(dot+1);
			AttributeSet as = (null != e) ? e.getAttributes() : null;
			if (null != as && as.isDefined("OBJECT_MAP_VALUE"))
			{
				return true;
			}
			else
				return false;
	}

	/**
	 * Only AbstractDocument leaf elements are recolored, and other input is ignored without
	 * updating m_start and m_end. The copy keeps the run's other attributes, including the
	 * object-map value, because replace is true.
	 */
	private void  setBgFgColor(ExpressionPane editor, Element e,Color fg,Color bg)
	{
			Element l = e;
			if (l.isLeaf() &&  (l instanceof AbstractDocument.LeafElement))
			{
				  AttributeSet as = ((AbstractDocument.LeafElement)l).copyAttributes();
				  SimpleAttributeSet sas = new SimpleAttributeSet(as);
				  sas.addAttribute(StyleConstants.Foreground, fg);
				  sas.addAttribute(StyleConstants.Background, bg);
				   m_start = l.getStartOffset();
				   m_end = l.getEndOffset();
				   int len = m_end - m_start;
				   editor.getExpressionDocument().setCharacterAttributes(m_start, len, sas, true);
			}
   }

	/* changes background and foreground color that are white and blue respectively. This
	 * happens when user hits left,right and mouse button. Also deals with change of color if inputcursor is placed
	 * on different object, both in the same object and other.
	 *
	 * */
    protected void changeBackgroundForObjectMap(ExpressionPane editor, Element e,boolean flag)
    {
		// Before a new run is highlighted, the previous one is reset to blue on white. It is found
		// one past its recorded start. A false flag resets e only while a highlight is on.
		if (flag)
		{
			if (m_bgIsOn)
			{
			    Element pe = editor.getExpressionDocument().getCharacterElement(m_start+1);
			    setBgFgColor(editor,pe,Color.BLUE,Color.WHITE);
			    m_bgIsOn = false;
			    	setBgFgColor(editor,e,Color.WHITE,Color.BLUE);
			    	m_bgIsOn = true;
         }

		 else
		 {
			setBgFgColor(editor,e,Color.WHITE,Color.BLUE);
			m_bgIsOn = true;
		 }
		}
		else if (m_bgIsOn)
		{
			setBgFgColor(editor,e,Color.BLUE,Color.WHITE);
			m_bgIsOn = false;
		}
    }

    protected Element getElement(ExpressionPane editor,int pos)
    {
    	return editor.getExpressionDocument().getCharacterElement(pos);
    }
    //If safe to highlight the object map
    protected void processObjectMapHighlight(ExpressionPane editor,int pos)
    {
    	// Highlights the object map at pos or, failing that, the one at pos - 1, so a caret just
    	// after a reference still highlights it. Any other position clears the current highlight.
    	if (isCaretAroundObjectMap(pos,editor))
		 {
		 	changeBackgroundForObjectMap(editor,getElement(editor,pos),true);
		 }
		 else if (isCaretAroundObjectMap(pos -1 ,editor))
		 {
		  	changeBackgroundForObjectMap(editor,getElement(editor,pos-1),true);
		 }
		 else if (m_bgIsOn)
		 {
		 	setBgFgColor(editor,editor.getExpressionDocument().getCharacterElement(m_start+1),Color.BLUE,Color.WHITE);
		 	m_bgIsOn = false;
		 }
    }

 	/**
 	 * The highlight is updated even when false is returned. A collapsed caret inside an object map
 	 * is snapped to the run's end for EAST (3) and to its start for any other direction. True is
 	 * returned even when nothing was snapped.
 	 */
 	protected boolean processArrowKeyEvent(ExpressionPane editor, int i)
	{
			int pos = editor.getCaret().getDot();
			int mark = editor.getCaret().getMark();
        	processObjectMapHighlight(editor,pos);

			if (isCaretValidInputLocation(editor))//leave a caret at a valid location to the default action
				return false;
			//Make sure that when left or right arrows are pressed then next dot is object map else dont move
			if (pos != mark)//means inside a selection block then don't move
				return false;

			Element e = editor.getExpressionDocument().getCharacterElement(pos);
			AttributeSet as = (null != e) ? e.getAttributes() : null;
			if (null != as && as.isDefined("OBJECT_MAP_VALUE"))
			{
				if (3 == i)//Right arrow key
					editor.getCaret().setDot(editor.getExpressionDocument().getCharacterElement(pos).getEndOffset());
				else
					editor.getCaret().setDot(editor.getExpressionDocument().getCharacterElement(pos).getStartOffset());
			}
        	return true;
	}

    /**
     * A single left press inside an object map moves the dot to the run's start. A double press
     * selects the whole run, leaving the mark at the start and the dot at the end.
     */
    public void processMouseInput(MouseEvent e, final ExpressionPane editor)
	{
		if (null == editor)
            return;
        ExpressionDocument expressionDoc = editor.getExpressionDocument();
        if (null == expressionDoc)
            return;
		if (MouseEvent.MOUSE_PRESSED == e.getID() && 1 == e.getClickCount() && (e.getModifiers() & MouseEvent.BUTTON1_MASK) != 0)
		{
			    int pos = editor.viewToModel(e.getPoint());
			    processObjectMapHighlight(editor,pos);
			    if (isValidInputLocation(pos, editor))
					return;
				else//set dot to the beginning of the location
               		editor.getCaret().setDot((editor.getExpressionDocument().getCharacterElement(pos)).getStartOffset());

            }

			else if (MouseEvent.MOUSE_PRESSED == e.getID() && 2 == e.getClickCount() && (e.getModifiers() & MouseEvent.BUTTON1_MASK) != 0)
			{
					int pos = editor.viewToModel(e.getPoint());
                    if (isValidInputLocation(pos, editor))
                        return;
                    else//set dot to the beginning and mark to the end of the location
                    {//mark and dot
						Element currentElement =  ((editor.getExpressionDocument().getCharacterElement(pos)));
						int start = currentElement.getStartOffset();
						int end = currentElement.getEndOffset();
						editor.setCaretPosition(start);
						editor.moveCaretPosition(end);
                    }
             }

	}

	/**
	 * Positions outside 0..length count as valid, so callers check bounds themselves. A position
	 * is invalid only when it lies strictly inside an element whose object-map type is not -1.
	 * Example: for a run spanning [4, 9), 4 is valid and 5 to 8 are not.
	 */
	protected boolean isValidInputLocation(int pos, ExpressionPane editor)
	{
		// check if pos is valid
		if (pos >= 0 &&  pos <= editor.getExpressionDocument().getLength())
		{
			Element e = editor.getExpressionDocument().getCharacterElement(pos);
			if (null == e)
				return true;
			int type = CalcExpressionUtils.getObjectMapValueType(toHashMap(e.getAttributes()));
			if (type == -1 )
				return true;
			if (e.getStartOffset() == pos)
				return true;
			else
				return false;
		}
		return true;
	}

	/**
	 * Only type 1 counts here, while isValidInputLocation treats any type other than -1 as an
	 * object map.
	 */
	protected boolean isCaretAroundObjectMap(int pos,ExpressionPane editor)
 	{
     	Element e = editor.getExpressionDocument().getCharacterElement(pos);
     	if (null == e)
     		return false;
     	int type = CalcExpressionUtils.getObjectMapValueType(toHashMap(e.getAttributes()));
     	if (type == 1)
     		return true;
     	else
     		return false;
 	}



	/**
	 * Returns null rather than an empty map when as is null or yields no non-null names.
	 */
	protected HashMap toHashMap(AttributeSet as)
	{
		// test if "as" is defined
		Enumeration en = as != null ? as.getAttributeNames() : null;

    	if (null == en)
        	return null;

		HashMap hm = new HashMap();
		while (en.hasMoreElements())
		{
			Object obj = en.nextElement();
			if (null != obj)
				hm.put(obj, as.getAttribute(obj));
		}
		return hm.size() > 0 ? hm : null;
	}

	/**
	 * Returns false without a document, or when dot or mark exceeds the length. With a selection,
	 * both ends must be valid.
	 */
	protected boolean isCaretValidInputLocation(ExpressionPane editor)
	{
		boolean isValid = true;//true if inputcursor is in acceptable String.else false.
		ExpressionDocument expressionDoc = editor.getExpressionDocument();
		if (null == expressionDoc)
			return false;
		Caret caret = editor.getCaret();
		int dot = caret.getDot();
		int mark = caret.getMark();

		// check that dot and mark lie within the document
		int max = Math.max(dot, mark);
		if (max > expressionDoc.getLength())
            return false;

		if (dot == mark)
		{
			if (!isValidInputLocation(dot, editor))
			{
				isValid = false;
			}
		}
		else if (!isValidInputLocation(dot, editor) || !isValidInputLocation(mark, editor))
		{
			isValid = false;
		}
		return isValid;
	}

	/**
	 * Always consumed, so the default tab action never runs, even when nothing is inserted. A tab
	 * size of 0 still replaces the selection with nothing.
	 */
	protected boolean processTabKeyEvent(ExpressionPane editor)
	{
		// modify the buffer only if the caret is at a valid location
		if (isCaretValidInputLocation(editor))
		{
			// insert the appropriate number of spaces
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < (ExpressionPaneGuiPreferences.getInstance(getComponentContext()).getTabSize()); i++)
			{
				buffer.append(" ");
			}

			// replace the selection with the spaces
			editor.replaceSelection(buffer.toString());
		}
		// consume the event
		return true;
	}

	/**
	 * An invalid caret consumes the key and deletes nothing, so a reference is never cut partway.
	 * Returning false leaves single-character and selection deletion to the default action.
	 */
	protected boolean processBackspaceKeyEvent(ExpressionPane editor)
	{
		// modify the document only if the caret is at a valid location
		if (!isCaretValidInputLocation(editor))
			return true;
		ExpressionDocument expressionDoc = editor.getExpressionDocument();
		int dot = editor.getCaret().getDot();
		// remove a whole object map that ends right before the caret
		if (dot == editor.getCaret().getMark())
		{
			Element e = expressionDoc.getCharacterElement(dot - 1);
			AttributeSet as = (null != e) ? e.getAttributes() : null;
			// The end-offset test means only a run ending exactly at the caret is removed whole.
			if (null != as && as.isDefined("OBJECT_MAP_VALUE") && (e.getEndOffset() == dot ))
			{
             try {
                 expressionDoc.remove(e.getStartOffset(), e.getEndOffset() - e.getStartOffset());
             }
             catch (BadLocationException exc)
             {
               // Failures go to the context's error handler, and the key is still consumed.
               getComponentContext().getErrorHandler().error(exc,getClass().getName(), "processBackspaceKeyEvent");
             }

			 return true;
		   }
		 }

		 return false;
	}

	protected boolean processDeleteKeyEvent(ExpressionPane editor)
	{
		// modify the document only if the caret is at a valid location
		if (!isCaretValidInputLocation(editor))
			return true;
		ExpressionDocument expressionDoc = editor.getExpressionDocument();
        int dot = editor.getCaret().getDot();
		// remove a whole object map that starts at the caret
		if (dot == editor.getCaret().getMark())
		{
			Element e = expressionDoc.getCharacterElement(dot);
			AttributeSet as = (null != e) ? e.getAttributes() : null;
			// The mirror of Backspace: only a run starting exactly at the caret is removed whole.
			if ( null != as && as.isDefined("OBJECT_MAP_VALUE") && (e.getStartOffset() == dot))
			{
              try {
                   expressionDoc.remove(e.getStartOffset(), e.getEndOffset() - e.getStartOffset());
              } catch (BadLocationException exc)
              {
                getComponentContext().getErrorHandler().error(exc,getClass().getName(), "processDeleteKeyEvent");
              }

			  return true;
		 	}
		}
		 return false;
	}

	/**
	 * Typing at an invalid location is consumed and so blocked; elsewhere the default insertion
	 * runs.
	 */
	protected boolean processDefaultKeyEvent(ExpressionPane editor)
	{
		// modify the document only if the caret is at a valid location
		if (!isCaretValidInputLocation(editor))
			return true;
		return false;
	}

	/**
	 * Left empty so that nothing, including object-map attributes, is copied from the element at
	 * the caret into the input attributes.
	 */
	protected void createInputAttributes(Element element, MutableAttributeSet set)
	{
	}


/**
	* Filters the actions out that are not needed.
	* @param actions the actions to be filtered
	* @return the filtered actions
	*/
	protected Action[] getRealActions(Action[] actions)
	{
		// Removes styling actions by class, and tab, read-only, beep and paragraph actions by
		// name. Tab is dropped because processTabKeyEvent handles it.
		Vector actionVector = new Vector();

		for (int i = 0; i < actions.length; i++)
		{
            Action a = actions[i];
            if(StyledEditorKit.FontFamilyAction.class.isAssignableFrom(a.getClass()) ||		// disable font family
               StyledEditorKit.FontSizeAction.class.isAssignableFrom(a.getClass()) ||		// disable font size
               StyledEditorKit.ForegroundAction.class.isAssignableFrom(a.getClass()) ||		// disable font color
               StyledEditorKit.AlignmentAction.class.isAssignableFrom(a.getClass()) ||		// disable alignment of text
               StyledEditorKit.BoldAction.class.isAssignableFrom(a.getClass()) ||			// disable bold
               StyledEditorKit.ItalicAction.class.isAssignableFrom(a.getClass()) ||			// disable italics
               StyledEditorKit.UnderlineAction.class.isAssignableFrom(a.getClass()))		// disable underline
            {
                continue;
            }

			String name = (String)a.getValue(Action.NAME);
      		if( "insert-tab".equals(name) ||	// disable tab action(since we do our own)
      			"set-read-only".equals(name) ||	// disable set read only
      		  	"set-writable".equals(name) ||	// disable set writable
			    "beep".equals(name) ||
			    "caret-begin-paragraph".equals(name) ||
			    "caret-end-paragraph".equals(name) ||
			    "selection-begin-paragraph".equals(name) ||
			    "selection-end-paragraph".equals(name) ||
			    "select-paragraph".equals(name))
			{
				continue;
			}
			else
			{
				actionVector.add(a);
			}
		}
		return(Action[]) actionVector.toArray(new Action[actionVector.size()] );
	}

}
