/*
 * A Swing text pane that edits an FTAHTMLDocument held in m_doc, which setDocument keeps current.
 * Key handling sends Tab to focus traversal, flags Delete/Backspace, and turns Enter inside a
 * table cell into a new table row; m_bRowInserted and m_bConsumeEnterKey carry that decision from
 * the key press to its release. Copy and paste move HTMLText through the system clipboard under a
 * custom flavor and fall back to plain strings. Attribute, link and unlink operations act on the
 * selection, or on a link run or word found by scanning character by character from the selection
 * start. Everything that uses m_doc needs an FTAHTMLDocument installed first.
 */
package oracle.dss.formattedTextArea;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.KeyEvent;
import java.io.StringWriter;

import javax.swing.FocusManager;
import javax.swing.JTextPane;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.html.HTML;

public class FTAHTMLEditorPane extends JTextPane
 {
    /**
     * One owner shared by every pane; its lostOwnership is empty, so losing the clipboard triggers
     * nothing.
     */
    static private ClipboardOwner defaultClipboardOwner = new ClipboardObserver();

	private static final String SPACE= " ";
	/**
	 * Compared with String.valueOf((int) ch), so a char with code 160 (the non-breaking space)
	 * counts as a word separator along with SPACE.
	 */
	private static final String HTML_SPACE= "160";
    static class ClipboardObserver implements ClipboardOwner {
        public void lostOwnership(Clipboard clipboard, Transferable contents) {
        }
    }

  /**
   * Set on the press of Delete or Backspace and never cleared here; other code reads and resets it
   * through isRemoveKey/setRemoveKey.
   */
  private boolean removeKey = false;
  /**
   * Chosen by insertTableCell. While true, both the press and the release of Enter stop before
   * super, so the default newline is not inserted after a row has been added.
   */
  private boolean m_bConsumeEnterKey = true;
  /**
   * Links the Enter press that inserted a row to its release, so the release can be swallowed as
   * well.
   */
  private boolean m_bRowInserted = false;
  /**
   * Cached typed reference to the current document; it stays null until an FTAHTMLDocument is
   * passed to setDocument.
   */
  private FTAHTMLDocument m_doc = null;
  /**
   * Flavor identified by the HTMLText class; paste checks it first so rich content wins over plain
   * text.
   */
  private DataFlavor df =  new DataFlavor(HTMLText.class,  "HTMLText");

  public FTAHTMLEditorPane()
  {
    super();
    setCaretColor(Color.black);
  }

  /**
   * Passes replace=false, so the new attributes are merged into the existing ones instead of
   * replacing them.
   */
  public void applyAttributes(AttributeSet attr, boolean setPara)
  {
    applyAttributes(attr, setPara, false);
  }

  public void processKeyEvent(KeyEvent e) 
  {
    // Tab never reaches super, for any event ID, so tabs are never typed into the text. Press and
    // typed events move focus backward with Shift and forward otherwise, but only when the
    // FocusManager is enabled.
    if ( e.getKeyCode() == KeyEvent.VK_TAB )
		{
			if( !( e.getID() == KeyEvent.KEY_RELEASED ) )
			{
				if( FocusManager.isFocusManagerEnabled() )
				{
					if( e.isShiftDown() )
						FocusManager.getCurrentManager().focusPreviousComponent(this);
					else
						FocusManager.getCurrentManager().focusNextComponent(this);
					e.consume();
				}
			}
			return;
		} 
		if(e.getKeyCode() == KeyEvent.VK_DELETE || e.getKeyCode() == KeyEvent.VK_BACK_SPACE)
    {
      if( !( e.getID() == KeyEvent.KEY_RELEASED ) )
      {
        removeKey = true;
      }
    }
    // A press inside a table cell adds a row. When m_bConsumeEnterKey comes back true the event
    // ends here; when it is false the press falls through to super, which inserts the usual break.
    if(e.getKeyCode() == KeyEvent.VK_ENTER && e.getID() != KeyEvent.KEY_RELEASED) 
    {
   	  if(insideTableCell(this.getSelectionStart()))
      {
        insertTableCell(this.getSelectionStart());
        m_bRowInserted = true;
        if(m_bConsumeEnterKey)
          return;
      }
    }
    else if(e.getKeyCode() == KeyEvent.VK_ENTER && e.getID() == KeyEvent.KEY_RELEASED) 
    {
      // Only a release that follows a row insertion is swallowed, and the flag is cleared only in
      // that branch.
      if(m_bRowInserted)
      {
        if(m_bConsumeEnterKey)
        {
          m_bRowInserted = false;
          return;
        }
      }
    }

  	super.processKeyEvent(e);  
	}

 /**
  * Cuts only when the pane is editable and enabled, by copying the selection and then replacing it
  * with an empty string.
  */
 public void cut()
 {
   if (isEditable() && isEnabled()) 
   {
     copy();
     replaceSelection("");
   }
 }

  /**
   * Does nothing when the selection is empty. Otherwise it captures the selected range as
   * HTMLText, so formatting travels with the text. Failures are only printed.
   */
  public void copy()
  {
    try 
    {
      if(getSelectionStart() != getSelectionEnd()) 
      {
        HTMLText cpText = new HTMLText();
        int iStartSel = getSelectionStart();
        cpText.copyHTML(this,iStartSel,getSelectionEnd() - iStartSel);
        HTMLTextSelection sel = new HTMLTextSelection(cpText);
        getToolkit().getSystemClipboard().setContents(sel, defaultClipboardOwner);
      }
    } catch (Exception e) { e.printStackTrace();}

  }
 /**
  * Prefers the HTMLText flavor and routes it to the overload below. Otherwise it uses a plain
  * string and the inherited string replaceSelection.
  */
 public void paste()
  {
    Transferable clipData = getToolkit().getSystemClipboard().getContents(this);
    if (clipData != null) 
    {
      try
      {
        if (clipData.isDataFlavorSupported(df)) 
        {
          Object paData = clipData.getTransferData(df);
          if (paData != null) 
          {
            replaceSelection((HTMLText)paData);
          }
        }
        else
          if (clipData.isDataFlavorSupported(DataFlavor.stringFlavor)) 
          { 
            Object paData = clipData.getTransferData(DataFlavor.stringFlavor);
            if(paData != null)
            {
              replaceSelection((String)paData);
            }
          }
      }
      catch(Exception e) { e.printStackTrace();}
    }
  }

  /**
   * Removes the selection, then pastes the HTML at its lower end. It then reads the whole text,
   * installs a fresh default document from the editor kit and reloads the text into it. The editor
   * kit must be an FTAHTMLEditorKit. With a null ft, only the selection is removed.
   */
  public void replaceSelection(HTMLText ft)
  {
     FTAHTMLDocument doc = (FTAHTMLDocument)getDocument();
    Caret caret = getCaret();
    if (doc != null) 
    {
      try {
        int p0 = Math.min(caret.getDot(), caret.getMark());
        int p1 = Math.max(caret.getDot(), caret.getMark());
        if (p0 != p1) 
        {
          doc.remove(p0, p1 - p0);
        }
        if (ft != null) 
        {
          // The length difference measures how much the paste added, even though setText later
          // rebuilds the document.
          int iBeforeLen = doc.getLength();
          ft.pasteHTML(doc, p0);
          int iAfterLen = doc.getLength();
          String currText = getText();

          try
          {
            FTAHTMLDocument bodyDoc = (FTAHTMLDocument) ((FTAHTMLEditorKit)this.getEditorKit()).createDefaultDocument();
            this.setDocument(bodyDoc); 
          }catch(Exception e) {e.printStackTrace();}
      
          setText(currText);
          // Puts the caret after the pasted content. For example, p0=5 with the length going from
          // 20 to 32 puts the caret at 17.
          setCaretPosition(p0+(iAfterLen-iBeforeLen));
        }
      } catch (Exception e) { e.printStackTrace(); }
    }
  }
	
	/**
	 * A document that is not an FTAHTMLDocument is still installed, but m_doc keeps pointing at
	 * the previous one.
	 */
	public void setDocument( Document doc )
	{
		super.setDocument( doc );
		if( doc instanceof FTAHTMLDocument )
			m_doc = (FTAHTMLDocument) doc;
	}

  public boolean isRemoveKey() 
  {
    return removeKey;
  }

  public void setRemoveKey(boolean removeKey) 
  {
    this.removeKey = removeKey;
  }

  /**
   * For paragraph styling, documents that contain any TABLE element also get
   * setParagraphAttributesForTable over the same range. For character styling with no selection,
   * attr is merged into the kit's input attributes, so it applies to the next typed text instead
   * of existing text.
   */
  public void applyAttributes(AttributeSet attr, boolean setPara, boolean replace)
  {
    int start = getSelectionStart();
    int end = getSelectionEnd();
    if(setPara)
    {
      if(m_doc.getElementByTag(HTML.Tag.TABLE) != null)
      {
        m_doc.setParagraphAttributes(start, end-start, attr, replace);
        m_doc.setParagraphAttributesForTable(start, end-start, attr, replace);
      }
      else
        m_doc.setParagraphAttributes(start, end-start, attr, replace);
    }
    else
    {
      if(end != start) 
      {
        m_doc.setCharacterAttributes(start, end-start, attr, replace);
      }
      else
      {
        FTAHTMLEditorKit mEdKit = (FTAHTMLEditorKit)this.getEditorKit();
        mEdKit.getInputAttributes().addAttributes(attr);
      }
    }
  }

  /**
   * Same character-styling rule as the selection version, but over an explicit range and with no
   * paragraph option.
   */
  public void applyAttributes(AttributeSet attr, int start, int end, boolean replace)
  {
    if(end != start) 
    {
      m_doc.setCharacterAttributes(start, end-start, attr, replace);
    }
    else
    {
      FTAHTMLEditorKit mEdKit = (FTAHTMLEditorKit)this.getEditorKit();
      mEdKit.getInputAttributes().addAttributes(attr);
    }
  }

	/**
	 * elem is the link element enclosing the character at the selection start, or null when there
	 * is none; setTextLink uses that to choose how far to replace.
	 */
	public void setLink( String linkText, String url ) throws BadLocationException
	{
    Element elem = null;
		int iStart = getSelectionStart();
		Element charElem = m_doc.getCharacterElement(iStart);
		elem = FTAUtil.findLinkElementUp(charElem);
		setTextLink( elem,  url, linkText );
	}

	/**
	 * Builds the new attributes from the existing link's attributes, or from the character at the
	 * selection start, and adds an anchor. With no selection, it replaces the whole link run (HREF
	 * scan) or the word around the caret (text scan) with linkText and restores the original
	 * caret. With a selection, it replaces the selection and selects the new text.
	 */
	private void setTextLink( Element charElem, String url, String linkText )throws BadLocationException
	{
		MutableAttributeSet hrefAtt = new SimpleAttributeSet();
		hrefAtt.addAttribute(HTML.Attribute.HREF, url);
		MutableAttributeSet newAtt = new SimpleAttributeSet();
		if( charElem != null )
		{
			newAtt.addAttributes(charElem.getAttributes());
		}
		else
		{
			int iStart = getSelectionStart();
			newAtt.addAttributes(m_doc.getCharacterElement(iStart).getAttributes());
		}
		// The anchor is stored as a nested attribute set under the A tag with HREF inside, which
		// is the layout that both HREF scans read back.
		newAtt.addAttribute( HTML.Tag.A, hrefAtt);
		
		int start = getSelectionStart();
		int end = getSelectionEnd();
		if(start == end) 
		{
			int iStart = 0;
			int iEnd = 0;
			if( charElem != null )
			{
				iStart = getSelectionStartForHREF();
				iEnd = getSelectionEndForHREF();
			}
			else
			{
				iStart = getSelectionStartForText();
				iEnd = getSelectionEndForText();
			}
			m_doc.remove(iStart, iEnd-iStart);
			m_doc.insertString(iStart, linkText, newAtt);
			select(start, end);
		} 
		else 
		{
			m_doc.remove(start, getSelectionEnd()-start);
			m_doc.insertString(start, linkText, newAtt);
			select(start, start + linkText.length());
		}
	}
	
	/**
	 * Walks backward from the selection start while each position's link element has the same HREF
	 * as the position after it. It returns the first offset of the run, never before the paragraph
	 * start or 0. For example, a link at offsets 10–14 with the caret at 12 checks 11, 10 and 9,
	 * finds no matching link at 9, and returns 10. A link element must enclose the start position,
	 * because its attributes are read before the loop.
	 */
	private int getSelectionStartForHREF()
	{
		Element element = null;
		Object currentHREF = null;
		Object newHREF = null;
		int pos = getSelectionStart();
		int paraBegin = m_doc.getParagraphElement(pos).getStartOffset();
		Element tElement = m_doc.getCharacterElement(pos);
		element = FTAUtil.findLinkElementUp( tElement );
	
		currentHREF = ((AttributeSet)element.getAttributes().getAttribute(HTML.Tag.A)).getAttribute(HTML.Attribute.HREF);  
		while( element != null )
		{
			newHREF = ((AttributeSet)element.getAttributes().getAttribute(HTML.Tag.A)).getAttribute(HTML.Attribute.HREF);  
			if(! newHREF.toString().equals(currentHREF.toString()) || --pos < 0)
			{
				break;
			}
			tElement = m_doc.getCharacterElement(pos);
			element = FTAUtil.findLinkElementUp( tElement );
			currentHREF = newHREF;
			if ( pos == (paraBegin-1))
			{
				break;
			}
		} 
		return pos +1;
	}
	
	/**
	 * Forward counterpart that returns the exclusive end of the run. For the link at 10–14 with
	 * the caret at 12, it reads 13, 14 and 15, and returns 15 when no link is found there. It also
	 * stops at the paragraph's last offset or past the document length. On an HREF change, pos is
	 * stepped back so it lands on the first offset of the different link.
	 */
	private int getSelectionEndForHREF()
	{
		Element element = null;
		Object currentHREF = null;
		Object newHREF = null;
		int pos = getSelectionStart();
		int paraEnd = m_doc.getParagraphElement(pos).getEndOffset();
		Element tElement = m_doc.getCharacterElement(pos);
		element = FTAUtil.findLinkElementUp( tElement );
	
		currentHREF = ((AttributeSet)element.getAttributes().getAttribute(HTML.Tag.A)).getAttribute(HTML.Attribute.HREF);  
		while( element != null && pos != (paraEnd-1) )
		{	
			pos++;
			newHREF = ((AttributeSet)element.getAttributes().getAttribute(HTML.Tag.A)).getAttribute(HTML.Attribute.HREF);  
			if(! newHREF.toString().equals(currentHREF.toString()))
			{
				pos--;
				break;
			}
			if( pos > m_doc.getLength())
			{
				break;
			}
			tElement = m_doc.getCharacterElement(pos);
			element = FTAUtil.findLinkElementUp( tElement );
			currentHREF = newHREF;
		} 
		return pos;
	}

	/**
	 * Text of the link run around the caret, or null if reading the range fails.
	 */
	public String getTextForHREF()
	{
		String HREFText = null;
		int iStart = getSelectionStartForHREF();
		int iEnd = getSelectionEndForHREF();
		try
		{
			HREFText = m_doc.getText( iStart, iEnd - iStart );
		}
		catch( Exception exc )
		{
		}
		return( HREFText );
	}
	
	/**
	 * Returns pos itself when the caret is at the document end, sits on a space, or follows a
	 * space. Otherwise it scans left to the nearest separator and returns the offset just after
	 * it, or 0. For example, with " cd" at offsets 2–4 and the caret at 4, it reads 3 and then 2,
	 * and returns 3.
	 */
	private int getSelectionStartForText()
	{
		String newText = null;
		char keyChar = 32;
		int pos = getSelectionStart();
		try
		{
			if(pos == m_doc.getLength())
				return pos;
			newText = m_doc.getText(pos,1);
			keyChar = newText.charAt(0);
			if ( newText.equals(SPACE) || String.valueOf((int)keyChar).equals(HTML_SPACE))
				return pos;
		}
		catch(Exception e){}

		try
		{
			if(pos == 0)
				return pos;
			newText = m_doc.getText(pos-1,1);
			keyChar = newText.charAt(0);
		}
		catch(Exception e){}

		if ( newText.equals(SPACE) || String.valueOf((int)keyChar).equals(HTML_SPACE))
			return pos;
		
		while(true)
		{
			if ( newText.equals(SPACE) || String.valueOf((int)keyChar).equals(HTML_SPACE) )
				return pos + 1;
			if ( --pos < 0 )
			{
				return pos +1;
			}

			try
			{
				newText = m_doc.getText(pos,1);
				keyChar = newText.charAt(0);
			}
			catch(Exception e){}

		}
	}
	
	/**
	 * Extends from the selection start over a run of the same kind as the character there, either
	 * separators or non-separators. It returns the first offset outside that run. For example,
	 * with "cd e" at 0–3 and the caret at 0, it reads offsets 0, 1 and 2 and returns 2. Each step
	 * reads the character at pos-1, which is why 1 is subtracted at the end.
	 */
	private int getSelectionEndForText()
	{
		String newText = null;
		char keyChar = 32;
		int pos = getSelectionStart();
		try
		{
			if(pos == m_doc.getLength())
				return pos;
			newText = m_doc.getText(pos,1);
			keyChar = newText.charAt(0);
		}
		catch(Exception e){}

		if ( newText.equals(SPACE) || String.valueOf((int)keyChar).equals(HTML_SPACE))
			while ( newText.equals(SPACE)|| String.valueOf((int)keyChar).equals(HTML_SPACE))
			{
				pos++;
				if ( pos > m_doc.getLength())
					break;
				try
				{
					newText = m_doc.getText(pos - 1,1);
					keyChar = newText.charAt(0);
				}
				catch(Exception e){}
			}
		else
			while ( !newText.equals(SPACE) && !(String.valueOf((int)keyChar).equals(HTML_SPACE)))
			{
				pos++;
				if ( pos > m_doc.getLength())
					break;
				try
				{
					newText = m_doc.getText(pos - 1,1);
					keyChar = newText.charAt(0);
				}
				catch(Exception e){}
			}
		return pos - 1;
	}

	/**
	 * The word under the caret, or the run of separators starting at the caret when it sits on
	 * one. Null if the range cannot be read.
	 */
	public String getUnselectedText()
	{
		String newText = null;
		int iStart = getSelectionStartForText();
		int iEnd = getSelectionEndForText();
		try
		{
			newText = m_doc.getText( iStart, iEnd - iStart );
		}
		catch( Exception exc )
		{
		}
		return( newText );
	}

	/**
	 * Does nothing unless a link element encloses the character at the selection start.
	 */
	public void removeLink(String linkText ) throws BadLocationException
	{
		int iStart = getSelectionStart();
		Element charElem = m_doc.getCharacterElement(iStart);
		Element elem = FTAUtil.findLinkElementUp(charElem);
		removeTextLink( elem, linkText);
	}

	/**
	 * Copies the link's attributes without HREF and A, then replaces either the whole link run (no
	 * selection) or the selection with linkText in those plain attributes.
	 */
	private void removeTextLink( Element charElem, String linkText )throws BadLocationException
	{
		MutableAttributeSet newAtt = new SimpleAttributeSet();
		if( charElem != null )
		{
			newAtt.addAttributes(charElem.getAttributes());
			newAtt.removeAttribute( HTML.Attribute.HREF );
			newAtt.removeAttribute( HTML.Tag.A);

			int start = getSelectionStart();
			int end = getSelectionEnd();
			if(start == end) 
			{
					int iStart = getSelectionStartForHREF();
					int iEnd = getSelectionEndForHREF();
					m_doc.remove(iStart, iEnd-iStart);
					m_doc.insertString(iStart, linkText, newAtt);
					select(start, end);
			} 
			else 
			{
				m_doc.remove(start, end-start);
				m_doc.insertString(start, linkText, newAtt);
				select(start, start + linkText.length());
			}
		}
	}
  // do not need border for HTMLEditorPane
  protected void printBorder(Graphics g)
  {
  }

  /**
   * True when some TD element encloses the character at pos.
   */
  private boolean insideTableCell(int pos)
  {
    boolean bInside = false;
    if(getCurrentTableCell(pos) != null)
      bInside=true;
    return bInside;
  }
  private Element getCurrentTableCell(int pos)
  {
    Element tableCell = null;
    Element charElem = m_doc.getCharacterElement(pos);
    tableCell = FTAUtil.findElementUp(HTML.Tag.TD.toString(), charElem);
    return tableCell;
  }
  /**
   * Adds a table row according to where the caret sits in its cell. At the cell start the row goes
   * before the current row, or after it when the cell is empty in the last row. At the cell's
   * final offset the row goes after. In the middle, the rest of the row's text moves into the new
   * row. Each branch sets m_bConsumeEnterKey for processKeyEvent.
   */
  private void insertTableCell(int handlerPos)
  {
     boolean bLastRow = false;
     int insertingPos = 0;
     Element dataElem = null;

     Element tableCell = getCurrentTableCell(handlerPos);
     Element tableRow = tableCell.getParentElement(); 
     Element tabElement = tableRow.getParentElement();
     // The table's last child; when the caret's row is that child, trailing characters are removed
     // and Enter is allowed through.
     Element lastRow = tabElement.getElement(tabElement.getElementCount()-1);
     if(tableCell.getParentElement() == lastRow)
       bLastRow = true;

     int startOfCurrentCell = tableCell.getStartOffset();
     int endOfCurrentCell = tableCell.getEndOffset();
    
    
     int caretPosition = this.getCaretPosition();
    
    // if cursor is at the begining of the table cell
     if(caretPosition == startOfCurrentCell)
     {   
       if(bLastRow && caretPosition == endOfCurrentCell - 1)  // if empty fake.. then do not insert a paragraph
       {
         dataElem = m_doc.getCharacterElement(caretPosition);
         createTableRow(tableCell.getParentElement(), false);   // post
         insertingPos = tableCell.getParentElement().getStartOffset();
         m_bConsumeEnterKey = true;
       }
       else
       {
         dataElem = m_doc.getCharacterElement(caretPosition);
         createTableRow(tableCell.getParentElement(), true);   // pre
	         
         insertingPos = tableCell.getParentElement().getStartOffset();
         if(insertingPos == 0)
           insertingPos = insertingPos + 1;
         m_bConsumeEnterKey = true;
       }
     }
     else if(caretPosition == endOfCurrentCell-1) // if cursor is at the end of the table cell
     {
       // The caret sits on the cell's closing character, so the formatting is taken from the
       // character before it.
       dataElem = m_doc.getCharacterElement(caretPosition-1);
       createTableRow(tableCell.getParentElement(), false);
       insertingPos = tableCell.getParentElement().getEndOffset();
       if(bLastRow)
       {
         m_bConsumeEnterKey = false;
         try
         {
           m_doc.remove(m_doc.getLength()-1, 1);
         }catch(Exception e1){}
       }
       else
         m_bConsumeEnterKey = true;
       
     }
     else // if cursor is in the middle of the table cell
     {
       dataElem = m_doc.getCharacterElement(caretPosition);
       String lastPortion = null;
       try
       {
         // Uses the row's end, not the cell's, so lastPortion covers all remaining text in the
         // row. The removal keeps the row's final character so the row element survives.
         int elemEnd = tableCell.getParentElement().getEndOffset();
         lastPortion = m_doc.getText(caretPosition, elemEnd - caretPosition);
         m_doc.remove(caretPosition, elemEnd - caretPosition - 1);

       }
       catch(Exception e1){}
       createTableRow(tableCell.getParentElement(), false);
       insertingPos = tableCell.getParentElement().getEndOffset();
       if(bLastRow)
         insertingPos = insertingPos+1;
       try
       {
         m_doc.insertString(insertingPos, lastPortion, dataElem.getAttributes());
         if(bLastRow)
         {
           m_doc.remove(m_doc.getLength() - lastPortion.length() - 1, 1);
           m_doc.remove(m_doc.getLength() -1 , 1);
           m_bConsumeEnterKey = false;
           insertingPos = insertingPos -1;
         }
         else
         {
           // Drops the closing character that lastPortion copied from the old row's end, leaving
           // just the moved text in the new row.
           m_doc.remove(insertingPos + lastPortion.length()-1, 1);
           m_bConsumeEnterKey = true;
         }
       }catch(Exception e){}
     }
     // Places the caret in the new row and seeds the input attributes from dataElem, so the next
     // typed text keeps the cell's formatting.
     this.setCaretPosition(insertingPos);    
     FTAHTMLEditorKit htmlEditorKit = (FTAHTMLEditorKit)this.getEditorKit();
     MutableAttributeSet inputAtt = htmlEditorKit.getInputAttributes();
     inputAtt.addAttributes(dataElem.getAttributes());
     // These branches give the one or two characters beside the new caret dataElem's formatting.
     // Which characters depends on whether the caret began at the cell start, at its end, or both.
     if(caretPosition == startOfCurrentCell && caretPosition != endOfCurrentCell-1)
       m_doc.setCharacterAttributes(insertingPos - 1, 1, dataElem.getAttributes(), false );
     else if(caretPosition == endOfCurrentCell-1 && !bLastRow && caretPosition == startOfCurrentCell)
     {
       m_doc.setCharacterAttributes(insertingPos - 1, 1, dataElem.getAttributes(), false);
       m_doc.setCharacterAttributes(insertingPos, 1, dataElem.getAttributes(), false);
     }
     else if(caretPosition == endOfCurrentCell-1 && caretPosition == startOfCurrentCell && bLastRow)
     {
       m_doc.setCharacterAttributes(insertingPos-1, 1, dataElem.getAttributes(), false);
       m_doc.setCharacterAttributes(insertingPos, 1, dataElem.getAttributes(), false);
     }
     else
       m_doc.setCharacterAttributes(insertingPos, 1, dataElem.getAttributes(), false);

  }
  // if post == true then insert before the current row else after
  private void createTableRow(Element rowElement, boolean post)
  {
    // Insert failures are swallowed, so the caller goes on to position the caret as if a row had
    // been added.
    try
    {
      if(post)
        m_doc.insertBeforeStart(rowElement, getTableRowHTML(rowElement));
      else
        m_doc.insertAfterEnd(rowElement,  getTableRowHTML(rowElement));
    }catch(Exception e){}
    
  }
  /**
   * Writes a TR carrying the row's attributes and one empty TD per existing cell with that cell's
   * attributes. A three-cell row therefore yields three empty cells, keeping the column count and
   * cell styling.
   */
  private String getTableRowHTML(Element rowElement)
  {
    String rTag = HTML.Tag.TR.toString();
    String dTag = HTML.Tag.TD.toString();
    String rowHTMLString = null;
    StringWriter outputWriter = new StringWriter();
    FTAHTMLWriter hWriter = new FTAHTMLWriter(outputWriter, m_doc);
    try
    {
      hWriter.startTag(rTag, rowElement.getAttributes());
      for(int i=0; i< rowElement.getElementCount(); i++ )
      {
        hWriter.startTag(dTag, rowElement.getElement(i).getAttributes());
        hWriter.endTag(dTag);
      }
      hWriter.endTag(rTag);
    }catch(Exception e){}
    
    rowHTMLString = outputWriter.getBuffer().toString();
    return rowHTMLString;
  }
}
