package oracle.dss.customPane;

import java.awt.Cursor;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Hashtable;

import javax.swing.Action;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;
import javax.swing.event.EventListenerList;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.Keymap;

/**
 * The simplest functional Swing text editor component.
 * Defines a basic CustomPane component that uses a
 * Custom document model and a Custom editor kit.
 */
public class CustomPane extends JTextPane
{
  protected EventListenerList m_listenerList= new
                                    EventListenerList();

  /*
   * Create a new CustomPane.
   */
  public CustomPane()
  {
    super();
    // The argument-less super() installs its own document. initPane then replaces it with a
    // CustomDocument.
    initPane( new CustomDocument() );
  }

  /*
   * Create a new CustomPane with a specific document initialized.
   */
  public CustomPane( CustomDocument doc )
  {
     // super(doc) installs a plain StyledEditorKit. initPane swaps in the custom kit and
     // reinstalls doc.
     super(doc);
     initPane( doc );
  }

  /*
   * Add a new CustomPaneMouseListener to the Listener list.
   */
  public void addMouseEventListener( CustomPaneMouseListener
                                     listener )
  {
    m_listenerList.add( CustomPaneMouseListener.class,
                        listener );
  }

  /*
   * Return the current document as a CustomDocument.
   */
  public CustomDocument getCustomDocument()
  {
     CustomDocument doc;
     doc= (CustomDocument)this.getStyledDocument();
     if (doc instanceof CustomDocument)
        return doc; 
    
     // Callers must handle null, which is returned when the document is not a CustomDocument.
     return null;
  }

  /*
   * Remove a CustomPaneMouseListener from the Listener list.
   */
  public void removeMouseEventListener(CustomPaneMouseListener
                                       listener )
  {
    m_listenerList.remove( CustomPaneMouseListener.class,
                           listener );
  }

  /*
   * Replace a range of text within the doc model.
   * Causes a 'notify' to fire to all listeners if the
   * doc is reparsed succesfully.
   */
  public boolean replaceRange( String replacingText,
                          int start, int end )
  {
     CustomDocument model= null;
     boolean parse= false;
    
     // Sanity Checks
     if ( end<start )
       return false;

     // Grab the document
     model= (CustomDocument)this.getStyledDocument();
     if ( null==model )
       return false;
     if ( !(model instanceof CustomDocument) )
       return false;

     try
     {
        // Auto-parse is turned off so the remove and the insert do not each reparse. A single
        // parse runs after both.
        boolean oldState= model.getAutoParse();
        model.setAutoParse( false );

        // Remove the text at these offsets, and insert the
        // 'newly' typed text at that location.
        model.remove( start, end-start );

        // Null attributes are fine here because CustomDocument's three-argument insertString drops
        // them anyway.
        model.insertString( start,
                            replacingText,
                            null );  
        // Reset the auto parse flag
        model.setAutoParse( oldState );
        
        // Reparse the new document to notify any listeners
        // of the changes.
        parse= model.parse();
     }
     catch ( BadLocationException ble )
     {
        // If remove or insert throws, the auto-parse flag is not restored and no parse runs. False
        // is returned.
        parse= false;
     }

     return parse;
  }

  /*
   * Enable or disable this pane.
   * Set the cursor bitmap in the process
   */
  public void setEnabled( boolean enabled )
  {
     super.setEnabled(enabled);
     // Runs after super.setEnabled because updateCursorState reads isEnabled.
     this.updateCursorState();
  }

  /*
   * Set the text in the text pane.  Replaces the existing
   * content of the current model.
   */
  public void setText(String strToSet)
  {
      CustomDocument doc= null;
      // On a read-only or disabled pane the call is silently ignored.
      if ( !isEditable() || !isEnabled() )
        return;
      try
      {
        doc= getCustomDocument();
        // With auto-parse on, both the removal and the insert trigger a parse.
        doc.remove( 0, doc.getLength() );
        doc.insertString( 0, strToSet, null );
      }
      catch (BadLocationException ble)
      {
         // A bad location was used to insert something;
         // Beep and continue
         this.getToolkit().beep();
      }
  }

  // Bind the custom pane's key strokes to the editor kit's
  // custom actions.
  protected void bindCustomPaneKbd()
  {
     Action cpac= null;
     Action def= null;
     String name= null;
     Keymap kmap= null;

     CustomEditorKit kit= 
     (CustomEditorKit)this.getEditorKit();
     if ( ( null == kit )||
          (!(kit instanceof CustomEditorKit)) )
        return;

     // Grab our actions
     Action cpactions[]= kit.getCustPaneActions();
     if ( null==cpactions )
        return;

     // Map the names of our actions to the available
     // actions.
     Hashtable actMap= new Hashtable();
     int i=0;
     for (i=0; i<cpactions.length; i++)
     {
       // Copy our Actions into the hashtable
       cpac= cpactions[i];
       name= (String)cpac.getValue( Action.NAME );
       // An action without a name is stored under the empty string, so a later unnamed action
       // overwrites an earlier one.
       actMap.put( (name!=null ? name : ""), cpac );
     }

     // Grab the keymap of the current text pane
     kmap= this.getKeymap();
     // Without a keymap no custom key bindings are installed.
     if ( kmap==null )
     {
       return;
     }
     // The bindings go into a keymap of this pane's own, whose parent is the keymap shared by
     // the other text panes, so those keep their keys.
     kmap= addKeymap( null, kmap );
     setKeymap( kmap );

     // Loop through all our keybindings;
     for (i= 0; i<m_keyBindings.length; i++)
     {
        // Use each key binding to set a key
        // stroke to an action.
        def= (Action)actMap.get( m_keyBindings[i].actionName );
        // A binding whose action name is not among the kit's actions is skipped.
        if ( def!=null )
          kmap.addActionForKeyStroke( 
                      m_keyBindings[i].key, def );
     }
     return;
  }

  // Initialize the pane.
  protected void initPane( CustomDocument doc )
  {
     // setEditorKit replaces the document with the kit's default one. The given doc must be set
     // afterwards or it would be lost.
     setEditorKit( new CustomEditorKit() );
     if (doc!=null)
       setDocument(doc);
     // Binding must follow setEditorKit because it reads the actions from the current kit.
     bindCustomPaneKbd();
     updateCursorState();
  }

  /*
   * Fires the new CustomPaneEvent.
   * Registered Mouse Listeners respond to this event with their
   * custom implementations of eventDispatched().
   */
  protected void fireMouseEvent(CustomPaneEvent evt)
  {
    // All listeners are in this array, size 2n.
    Object[] listeners= m_listenerList.getListenerList();
    // The array holds class/listener pairs. Iterating backwards notifies the newest listener
    // first.
    for (int i= listeners.length-2;i>=0;i-= 2)
      if (listeners[i]==CustomPaneMouseListener.class)
         ((CustomPaneMouseListener)listeners[i+1]).
                                    eventDispatched(evt);
  }

  // Process the mouse click; generate an event
  // for the clicked location.
  protected void processMouseEvent( MouseEvent event )
  {
    int location= -1;
    CustomDocument doc= null;

    // Normal Swing handling, such as caret placement, runs before the custom listeners are told.
    super.processMouseEvent(event);

    int id= event.getID();
    if ( !this.isEnabled() )
        return;

    // Process only mouse clicks
    if ( ( !event.isPopupTrigger() )&&
         ( id==MouseEvent.MOUSE_CLICKED )&&
         ( m_listenerList.getListenerCount()>0 ) )
    {
       // viewToModel returns a negative value when the point maps to no position. No event is
       // fired then.
       location= viewToModel( event.getPoint() );
       if ( location>=0 )
       {
          doc= this.getCustomDocument();
          if ( doc instanceof CustomDocument )
            fireMouseEvent( new CustomPaneEvent( location, doc ) );
       }
    }
  }

  // Process the mouse motion; set the pointer to a hand 
  // if on a token.
  protected void processMouseMotionEvent( MouseEvent event )
  {
    int location= -1;
    Element elem= null;
    CustomDocument doc= null;

    super.processMouseMotionEvent( event );

    int id= event.getID();

    // Process only mouse moves
    if ( this.isEnabled() &&
         ( MouseEvent.MOUSE_MOVED==id )&&
         ( m_listenerList.getListenerCount()>0 ) )
    {
       // The hand cursor is shown only while mouse listeners are registered and the pointer is
       // over a "token" element.
       location= viewToModel(event.getPoint());
       if ( location>=0 )
       {
          doc= this.getCustomDocument();
          if ( doc instanceof CustomDocument )
          {
            elem= doc.getCharacterElement( location );
            if ( null!=elem )
            {
                AttributeSet attrs= elem.getAttributes();
                if ( ( null!=attrs )&&
                     attrs.isDefined( "token" ) )
                {
                    this.setCursor(Cursor.getPredefinedCursor(
                                         Cursor.HAND_CURSOR));
                    return;
                }
            }
          }
       }
    }
    // Any other motion event resets the cursor to the text or default cursor, depending on the
    // enabled state.
    this.updateCursorState();
  }

   // Update the cursor while changing the enabled state.
   private void updateCursorState()
   {
     // Set up the cursor
     if ( this.isEnabled() )
         this.setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
     else
         this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
   }
   
  // custom pane keyboards
  static final KeyBinding[] m_keyBindings=
  {
    new KeyBinding( KeyStroke.getKeyStroke( KeyEvent.VK_ENTER,
                    0 ),
                    CustomEditorKit.enterKeyPressedAction ),
    new KeyBinding( KeyStroke.getKeyStroke( KeyEvent.VK_TAB, 
                    0 ), 
                    CustomEditorKit.nextTokenAction ),
    new KeyBinding( KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 
                    KeyEvent.SHIFT_MASK), 
                    CustomEditorKit.previousTokenAction ),
    new KeyBinding( KeyStroke.getKeyStroke(KeyEvent.VK_Y, 
                    KeyEvent.CTRL_MASK), 
                    CustomEditorKit.redoCustomDocAction ),
    new KeyBinding( KeyStroke.getKeyStroke(KeyEvent.VK_Z, 
                    KeyEvent.CTRL_MASK), 
                    CustomEditorKit.undoCustomDocAction )
  };
}
