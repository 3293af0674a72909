package oracle.dss.customPane;

import javax.swing.event.DocumentEvent;
import javax.swing.event.EventListenerList;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Element;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoableEdit;

/*
 * Defines the simple document model used by the CustomPane class.
 * The most basic model is just a stream of tokens.
 * Each token could have any number of styles (in fact, could
 * have no style)
 */
public class CustomDocument extends DefaultStyledDocument
{
  protected SimpleAttributeSet m_attribs= new SimpleAttributeSet();
  protected CustomPaneParser m_parser= null;
  protected UndoableEdit m_lastEdit= null;
  protected EventListenerList m_listenerList= new EventListenerList();
  /**
   * Key for the auto-parse flag inside m_attribs. The flag is stored as a Boolean, and an absent
   * entry reads as false.
   */
  protected final String CUSTPANE_AUTOPARSE = "autoParse";

  /*
   * Create the document and set up its defaults.
   */
  public CustomDocument()
  {
    super();
    // Installs the last-edit listener and turns auto-parse on, so every edit reparses from the
    // start.
    initDocument();
  }

  /*
   * Add a new CustomPaneKeyBdListener to the Listener list.
   * Registers a listener for this document's keyboard events.
   */
  public void addKeyBdEventListener(CustomPaneKeyBdListener listener)
  {
    m_listenerList.add( CustomPaneKeyBdListener.class, listener );
  }

  /*
   * Add a new attribute to the Simple Attribute Set
   * Use this attribute as you see fit.
   */
  public void addProp( Object name, Object value )
  {
      m_attribs.addAttribute( name, value );
  }

  /*
   * getAttribAtLoc():
   * Retrieve the AttributeSet associated with this location (offset)
   * in the model.
   */
  public AttributeSet getAttribAtLoc( int offset )
  {
     Element elem= null;
    
     // A negative offset returns null without an element lookup.
     if ( offset<0 )
        return null;
    
     elem= this.getCharacterElement( offset );
     if ( null==elem )
        return null;
    
     return elem.getAttributes();
  }

  /*
   * getAutoParse():
   * Return the status of the 'autoParse' flag,
   * if true,
   * every change to the document will result in a reparse of the
   * model. This could get expensive.
   */
   public boolean getAutoParse()
   {
       Boolean val= null;
       // The value under this key must be a Boolean. Storing anything else through setProp makes
       // this cast throw.
       val= (Boolean) this.getProp( CUSTPANE_AUTOPARSE );
       if (val!=null)
           return val.booleanValue();
       return false;
   }
    
  /*
   * Access the document's parser.
   * May return null.
   */
  public CustomPaneParser getParser()
  {
    return m_parser;
  }
    
  /*
   * Return the value of the selected attribute
   */
  public Object getProp( Object name )
  {
     return m_attribs.getAttribute( name );
  }
    
  /*
   * insertString():
   * Takes the content string and inserts it into the model.
   * Params:
   * 		offs	- offset to insert at
   * 		content	- content to insert.
   * Returns:
   * 		True if successful insert. False otherwise.
   */
  public boolean insertString( int offs, String content )
  {
     try
     {
       // Delegates to the three-argument overload, which drops attributes and may reparse.
       insertString( offs, content,
                     SimpleAttributeSet.EMPTY );
     }
     catch(BadLocationException ble)
     {
       return false;
     }
     return true;
  }

  /**
   * The attribute argument is not applied. Text always goes in with empty attributes, so it never
   * carries "token". Use insertStringEx to keep attributes.
   */
  public void insertString( int offset, String content, AttributeSet a )
         throws BadLocationException
  {
     // Insert the string.
     super.insertString( offset, content,
                         SimpleAttributeSet.EMPTY );
     
     // Would you like to parse??
     if ( this.getAutoParse() )
        this.parse();
  }

  /*
   * Insert the string at the offset.
   * Apply the given attribute string in the process.
   * Returns:
   * 		True if successful insert. False otherwise.
   * This method may be ignored in favor of this CustomPane's
   * replaceRange() method.
   */
  public boolean insertStringEx( int offset, String
                                 content, AttributeSet a )
  {
     boolean ret= true;
     
     try
     {
       // Unlike insertString, this applies the given attributes. A parse runs only if the insert
       // succeeded.
       super.insertString( offset, content, a );
     }
     catch(BadLocationException ble)
     {
       ret= false;
     }
     
     // Parse the new document to notify any listeners
     if ( ret && this.getAutoParse() )
       this.parse();
     return ret;
  }

  /* parse:
   * Ask the parser to parse the whole document.
   * Returns true if the parser reported a positive result.
   */
  public boolean parse()
  {
    if ( null==m_parser )
      return false;

    // True only when a parser is set and it reports a count above zero. With no parser this is
    // always false.
    int ttlparse= m_parser.parse( this );
    return ( ttlparse>0 );
  }

  /*
   * Redo the last recorded insert or remove edit, if possible.
   */
  public boolean redo()
  {
    boolean ret= false;
    
    // Only one edit is remembered, so undo and redo step back or forward at most once.
    if ( null==m_lastEdit || !m_lastEdit.canRedo() )
          return false;
    try
    {
       // The edit is reapplied before parsing so the parser sees the redone text.
       m_lastEdit.redo();
       ret= true;
       if ( this.getAutoParse() )
           this.parse();
    }
    catch (CannotRedoException cre)
    {
      ret= false;
    }
    return ret;
  }

  /*
   * Remove the selected offsets from the document.
   * This method could be generic by the CustomDocument.
   */
  public void remove( int offset, int length )
              throws BadLocationException
  {
      // The parse runs after the removal so it sees the shortened text.
      super.remove( offset, length );
      if ( this.getAutoParse() )
         this.parse();
  }

  /*
   * Removes the selected attribute from the SimpleAttributeSet.
   */
  public void removeProp( Object name )
  {
    m_attribs.removeAttribute( name );
  }

  /*
   * Remove a CustomPaneKeyBdListener from the Listener list.
   */
  public void removeKeyBdEventListener(CustomPaneKeyBdListener
                                       listener)
  {
    m_listenerList.remove( CustomPaneKeyBdListener.class,
                           listener );
  }

  /*
   * setAutoParse( boolean ):
   * Set the flag that drives the auto parsing mechanism of
   * the CustomDocument.
   */
   public void setAutoParse( boolean bEnable )
   {
       // Any earlier value is removed first, so the attribute set holds only one entry for the
       // flag.
       Boolean val= new Boolean( bEnable );
       if ( m_attribs.isDefined(CUSTPANE_AUTOPARSE) )
           m_attribs.removeAttribute( CUSTPANE_AUTOPARSE );
       m_attribs.addAttribute( CUSTPANE_AUTOPARSE, val );
   }

  /*
   * Place any attribute - value pair in the list
   */
  public void setProp( Object name, Object value )
  {
     if ( m_attribs.isDefined( name ) )
       m_attribs.removeAttribute( name );
     m_attribs.addAttribute( name, value );
  }

  /*
   * Set the parser that this document will use to
   * send out event notification. Only the last parser set will
   * be able to use the notification mechanism.
   */
  public void setParser(CustomPaneParser parser)
  {
    // Replaces any earlier parser. Null turns parsing off, and parse() then returns false.
    m_parser= parser;
  }

  /*
   * Undo the last recorded insert or remove edit, if possible.
   */
  public boolean undo()
  {
    boolean ret= false;
    if ( ( null == m_lastEdit )||(!m_lastEdit.canUndo()) )
      return false;

    try
    {
       m_lastEdit.undo();
       ret= true;
       if ( this.getAutoParse() )
          this.parse();
    }
    catch (CannotUndoException cue)
    {
      ret= false;
    }
    return ret;
  }

  /* Send out a notification to keyboard listeners that the 
   * ENTER key has been pressed.
   */
  protected void enterKeyPressed( int loc )
  {
    // Make sure the loc is sane
    if (loc<0)
      return;

    // Fire the event
    if ( m_listenerList.getListenerCount()>0 )
      fireKeyBdEvent( new CustomPaneEvent( loc, this ) );
  }

  /*
   * Fires the newly created KeyBdEvent.
   * All registered views should respond to this event with
   * their own custom event handlers
   */
  protected void fireKeyBdEvent( CustomPaneEvent evt )
  {
      // All listeners are in arra, size 2n.
      Object[] listeners= m_listenerList.getListenerList();
      int i=0;
      // The array holds class/listener pairs. Walking from the end notifies the most recently
      // added listener first.
      for (i=listeners.length-2; i>=0; i-=2)
      {
        if ( listeners[i]== CustomPaneKeyBdListener.class )
           ((CustomPaneKeyBdListener)listeners[i+1]).
                                 eventDispatched(evt);
      }
  }

  /*
   * getNextTokenLoc( int ):
   * Locate the next token after the given location in the
   * model.
   *
   * Returns:
   *   -1 on not found / badlocation
   *   >=0 for a good location.
   */
  protected int getNextTokenLoc( int offset )
  {
    return this.getTokenLoc( offset, true );
  }

  /*
   * getPrevTokenLoc( int ):
   * Locate the next token before the given location in the
   * model.
   *
   * Returns:
   *   -1 on not found / badlocation
   *   >=0 for a good location.
   */
  protected int getPrevTokenLoc( int offset )
  {
    return this.getTokenLoc( offset, false );
  }

  /*
   * getTokenLoc():
   * Locate the next token location
   *
   * Returns:
   *   -1 on not found / badlocation
   *   >=0 for a good location; running past either end of the
   *   document yields 0 or the document length.
   */
  private int getTokenLoc( int offset, boolean bForward )
  {
     int bad= -1;
     Element elem= null;

     // Locate the offset location
     elem= this.getCharacterElement( offset );
     if ( null==elem )
        return -1;

     // Find the next element; we are either "starting" or
     // "ending" the loop...
     int nextpos= elem.getEndOffset();
     // The scan starts just outside the element holding the offset, so a token at the offset
     // itself is skipped. In element [0,5), forward probes 6 and backward probes -1.
     if ( !bForward )
       nextpos= elem.getStartOffset();

     if ( bForward )
        nextpos++;
     else
        nextpos--;

     // Work the loop; for each character element.
     while ( true )
     {
       // Bounds Checks; Could be a BadLocationException
       // in the next call.
       if ( nextpos<0 )
         return 0;
       // Running off the end yields the document length. So -1 comes only from a failed element
       // lookup.
       if ( nextpos>this.getLength() )
         return this.getLength();
       // Token test.
       elem= this.getCharacterElement(nextpos); // BadLoc.
       if ( null==elem )
         return bad;
       if( isToken( elem ) )
          return elem.getStartOffset();
       // The else
       nextpos= elem.getEndOffset();
       // Each pass moves strictly past the current element, so the loop ends within the document
       // bounds.
       if (!bForward)
         nextpos= elem.getStartOffset();
       // Advance to the next character element.
       if (bForward)
         nextpos++;
       else
         nextpos--;
     }
  }

  // Initialize the new doc model.
  protected void initDocument()
  {
    // Remember the last insert or remove edit for undo / redo.
    this.addUndoableEditListener( new UndoableEditListener()
    {
       public void undoableEditHappened( UndoableEditEvent e )
       {
         AbstractDocument.DefaultDocumentEvent ev;
         ev= (AbstractDocument.DefaultDocumentEvent)
                  e.getEdit();
         if ( !( ev instanceof 
                 AbstractDocument.DefaultDocumentEvent ) )
            return;

         // Get the nature 
         DocumentEvent.EventType type= ev.getType();
         // Only insert and remove edits are kept. Attribute-change edits leave the remembered edit
         // untouched.
         if ( ( DocumentEvent.EventType.INSERT==type )||
              ( DocumentEvent.EventType.REMOVE==type ) )
            m_lastEdit= e.getEdit();
       }
    } );

    // Default value for Auto Parse is on...
    this.setAutoParse( true );
  }

  // An element is a "token" if its attributes define
  // the "token" attribute.
  // Elements without attributes are never tokens.
  protected boolean isToken( Element ch )
  {
     AttributeSet attr;
     boolean isIt;
     if ( null==ch )
        return false;
     attr= ch.getAttributes();
     if ( null==attr )
       return false;
     isIt= false;
    
     // Only the presence of "token" counts, not its value. isDefined does not look through resolve
     // parents, so an inherited "token" is ignored.
     if ( attr.isDefined( "token" ) )
        isIt= true;
     return isIt;
  }
}
