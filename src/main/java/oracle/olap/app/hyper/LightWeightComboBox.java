package oracle.olap.app.hyper;

import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicComboBoxEditor;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 Lightweight combobox implementation.

 This is a JComboBox that behaves in a lightweight manner when used
 in a JTable.

 With JDK 1.4 or later, LightWeightComboBox sets the
 JComboBox.isTableCellEditor property; with earlier versions it sets the
 JComboBox.lightweightKeyboardNavigation property instead.

 @see javax.swing.JComboBox
 **/
public class LightWeightComboBox extends JComboBox
{

  /**
   * An item equal to this string is skipped by keyboard navigation in the popup.
   */
  public static final String SEPARATOR = "|";

  public static String JAVA_VERSION_1_4 = "1.4";
  
  /**
     Create a lightweight JComboBox.
     **/
    public LightWeightComboBox()
    {
        super();
        init();
    }

    public LightWeightComboBox( ComboBoxModel aModel )
    {
        super( aModel );
        init();
    }

    public LightWeightComboBox( Object[] items )
    {
        super( items );
        init();
    }

    public LightWeightComboBox( Vector items )
    {
        super( items );
        init();
    }

    public void showPopup()
    {
        // Records the selection so Escape on an open popup can restore it.
        setPreviouslySelectedIndex( getSelectedIndex() );
        super.showPopup();
    }

    public void processKeyEvent( KeyEvent event )
    {
        // Capture whether the popup is visible before handling the key.
        boolean bIsPopupVisible = this.isPopupVisible();
        int nStartPopupIndex = getPopupSelectedIndex( this );

        // While the popup is visible, enter and space perform the
        // selection and close the popup.
        if ( bIsPopupVisible == true )
        {
            switch ( event.getKeyCode() )
            {
                // When the popup is up, space and enter select and close.
                case KeyEvent.VK_SPACE:
                case KeyEvent.VK_ENTER:
                {
                    // Acting only on KEY_RELEASED makes one press select once. The KEY_PRESSED of
                    // the same key skips this block and reaches the second switch.
                    if ( event.getID() ==  KeyEvent.KEY_RELEASED )
                    {
                        // Hide the popup and make a selection.
                        hidePopup();

                        // getPopupSelectedIndex returns -1 when no popup list is found, and
                        // setSelectedIndex ignores -1, so the current selection then stays.
                        setSelectedIndex( getPopupSelectedIndex( this ) );
                    }
                }
                break;

                // When the popup is up, escape cancels the selection and closes the popup.
                case KeyEvent.VK_ESCAPE:
                {
                    // Hide the popup and select the previous selection.
                    hidePopup();

                    setSelectedIndex( getPreviouslySelectedIndex() );
                }
                break;
            }
        }
        else
        {
            // Down arrow, or space on a non-editable combobox, opens the popup.
            if ( ( event.getID() == KeyEvent.KEY_RELEASED ) && 
                 ( ( event.getKeyCode() == KeyEvent.VK_DOWN  ) ||
                   ( event.getKeyCode() == KeyEvent.VK_SPACE && !this.isEditable() ) ) )
            {
                showPopup();
            }
        }

        // This switch runs whether or not the popup was up. isPopupVisible() below reads the state
        // after the block above may have hidden or shown the popup, while bIsPopupVisible keeps
        // the state from before.
        switch ( event.getKeyCode() )
        {
            // Space is handled above and is not passed on.
            case KeyEvent.VK_SPACE:
            {
            }
            // Space never reaches the superclass, so the default space handling does not run.
            break;

            case KeyEvent.VK_F4:
            {
                // Capture the selection before the popup is dropped.
                if ( isPopupVisible() == false )
                {
                    setPreviouslySelectedIndex( getSelectedIndex() );
                }

                // With JDK 1.4 or later, F4 is not passed on for an
                // editable combobox.
                if ( isPriorVersion( JAVA_VERSION_1_4 ) || 

                     !isEditable() )
                {
                    super.processKeyEvent( event );
                }
            }
            break;

            case KeyEvent.VK_ENTER:
            {
                // With JDK 1.4 or later and no popup visible, process the
                // key once without the lightweight table cell editor flag.
                if ( ( isPriorVersion( JAVA_VERSION_1_4 ) == false ) &&
                     ( isPopupVisible() == false ) )
                {
                    if ( this.isEditable() )
                    {
                        // For an editable combobox the event is consumed before either superclass
                        // call.
                        event.consume();
                    }

                    // Hide any popups before committing a change.
                    putClientProperty( "JComboBox.isTableCellEditor", Boolean.FALSE );

                    super.processKeyEvent( event );

                    // The flag is off only for the one superclass call above and goes back to
                    // TRUE, the value init sets on JDK 1.4 and later. The event still reaches the
                    // superclass again below.
                    putClientProperty( "JComboBox.isTableCellEditor", Boolean.TRUE );
                }

                super.processKeyEvent( event );
            }
            break;

            case KeyEvent.VK_ESCAPE:
            {
                // Pass the event on only if the popup was not visible.
                if ( ( bIsPopupVisible == false ) )
                {
                    super.processKeyEvent( event );
                }

                // Otherwise consume it.
                else
                {
                    event.consume();
                }
            }
            break;

            default:
            {
                // Handle all other key events with the default lightweight UI.
                super.processKeyEvent( event );
            }
            break;
        }

        // If the key moved the popup highlight onto a SEPARATOR item, the same key is processed again
        // on a fresh copy of the event so the highlight moves past it, and each pass repeats this
        // check. A copy is used because the original may already be consumed, and JComponent skips
        // key bindings for consumed events.
        if ( getPopupSelectedIndex( this ) != nStartPopupIndex &&
             SEPARATOR.equals( getItemAt( getPopupSelectedIndex( this ) ) ) )
        {
            KeyEvent ev = new KeyEvent( event.getComponent(), event.getID(), event.getWhen(), event.getModifiers(), event.getKeyCode(), event.getKeyChar() );
            processKeyEvent( ev );
        }

        // When the combobox is not editable or the popup was up at the start, the key is consumed
        // so later listeners and bindings do not act on it. Enter and events with key code
        // VK_UNDEFINED (as on KEY_TYPED) stay unconsumed.
        if ( ( isEditable() == false || bIsPopupVisible == true ) &&
             ( event.getKeyCode() != KeyEvent.VK_ENTER ) &&
             ( event.getKeyCode() != KeyEvent.VK_UNDEFINED ) )
        {
            event.consume();
        }
    }

    /**
       Override to ignore an index of -1, so the current
       selection is never cleared this way.
       **/
    public void setSelectedIndex( int anIndex )
    {
        if ( anIndex != -1 )
        {
            super.setSelectedIndex( anIndex );
        }
    }

    public static boolean isPriorVersion( String asJDKPriorVersion )
    {
        boolean bUpVersion = false;

        String sJavaVersion = System.getProperty( "java.version" );
        if ( sJavaVersion != null )
        {
            // Plain string comparison, not numeric: "1.3.1" sorts before "1.4" and gives true,
            // while "1.4.2", "1.8.0_202", "11.0.2" and "9" sort after it and give false. A missing
            // java.version property also counts as 1.4 or later.
            if ( sJavaVersion.compareTo( asJDKPriorVersion ) < 0 )
            {
                bUpVersion = true;
            }
        }

        return bUpVersion;
    }

    public class LightWeightComboBoxEditor extends BasicComboBoxEditor
    {
        public LightWeightComboBoxEditor( JComboBox aJComboBox )
        {
            // The field is given this combobox as its parent so it can forward keys to it.
            editor = new oracle.olap.app.hyper.LightWeightComboBox.BorderlessTextField( "", 9, aJComboBox);
            editor.setBorder( null );
        }

    }

    /**
       Borderless text field used as the combobox editor. Key events
       are forwarded to the parent combobox when it is editable.
       **/
    protected static class BorderlessTextField extends JTextField
    {
        JComboBox m_jComboBoxParent = null;

        public BorderlessTextField( String asText, int anCols, JComboBox aJComboBox )
        {
            super( asText, anCols );

            setComboBoxParent( aJComboBox );
        }

        /**
           Override to skip setting text that is already shown.
           **/
        public void setText( String asSetText )
        {
            String sSetText = asSetText;

            // Unchanged text leaves the document alone, so no remove and insert events fire. A
            // null argument fails the check and is passed on.
            if ( getText().equals( sSetText ) )
            {
                return;
            }
                            
            super.setText( asSetText );
        }

        /**
         * Ignores every border, including one a look and feel installs, so the field stays
         * borderless.
         */
        public void setBorder( Border border )
        {
        }

        public void processKeyEvent( KeyEvent e )
        {
            boolean bEventConsumed = false;

            bEventConsumed = false;

            boolean bIsPopupVisible = false;

            // Let an editable parent combobox process the key first.
            JComboBox jComboBox = getComboBoxParent();

            if ( jComboBox != null )
            {
                bIsPopupVisible = jComboBox.isPopupVisible();

                if ( jComboBox.isEditable() )
                {
                    // The parent handles the key first, so its popup and selection logic runs
                    // before the text field's own.
                    jComboBox.processKeyEvent( e );

                    if ( e.getKeyCode() == KeyEvent.VK_ENTER )
                    {
                        e.consume();
                        bEventConsumed = true;
                    }
                }
            }

            switch ( e.getKeyCode() )
            {
                case KeyEvent.VK_ESCAPE:
                {
                    // On JDK 1.4 or later, Escape with the popup up is kept from the field's own
                    // handling; the parent has already hidden the popup.
                    if ( ( bIsPopupVisible == true ) && !LightWeightComboBox.isPriorVersion( LightWeightComboBox.JAVA_VERSION_1_4 ) )
                    {
                        e.consume();
                        bEventConsumed = true;
                    }
                }
                break;

                case KeyEvent.VK_ENTER:
                {
                    // Commits the typed text as the selection before any further handling.
                    jComboBox.setSelectedItem( getText() );
                    if ( ( LightWeightComboBox.isPriorVersion( LightWeightComboBox.JAVA_VERSION_1_4 ) == false ) &&
                         ( bIsPopupVisible == false ) )
                    {
                        e.consume();

                        // Hide any popups before committing a change.
                        getComboBoxParent().putClientProperty( "JComboBox.isTableCellEditor", Boolean.FALSE );

                        super.processKeyEvent( e );

                        // Revert back to the lightweight flag immediately afterward.
                        getComboBoxParent().putClientProperty( "JComboBox.isTableCellEditor", Boolean.TRUE );
                        bEventConsumed = true;
                    }
                }
                break;
            }

            // The field's own handling runs only if nothing above claimed the event.
            if ( bEventConsumed == false )
            {
                super.processKeyEvent( e );
            }
        }

        public JComboBox getComboBoxParent()
        {
            return m_jComboBoxParent;
        }
    
        public void setComboBoxParent( JComboBox aComboBoxParent )
        {
            this.m_jComboBoxParent = aComboBoxParent;
        }

        public AccessibleContext getAccessibleContext()
        {
            if (accessibleContext == null)
            {
                accessibleContext = new BorderlessTextAccessibleJTextField();
            }
            return accessibleContext;
        }

        protected class BorderlessTextAccessibleJTextField extends AccessibleJTextField 
        {
             protected BorderlessTextAccessibleJTextField()
             {
                 super();
             }

             /**
              * Temporarily replaces the field's document with a PlainDocument holding the text of
              * the item highlighted in the popup, but only for an editable parent with a
              * highlighted item. Returns the document in place before the call so the caller can
              * put it back. An exception before setDocument is ignored and leaves the original
              * document in place.
              */
             public Document setAccessibleDocument()
             {
                 Document tmpDoc = BorderlessTextField.this.getDocument();
                 try
                 {
                     JComboBox oLWCB = BorderlessTextField.this.getComboBoxParent();

                     if (oLWCB != null && oLWCB.isEditable())
                     {
                         // JDK will call getCharCount() and getAtIndex(...) to retrieve text data.
                         // We replace the document model with a model that contains the selected value
                         // of the popup.
                         String itemText = null;

                         Object selectedItem = getPopupSelectedItem(oLWCB);
                         if (selectedItem != null)
                             itemText = selectedItem.toString();

                         if (itemText != null)
                         {
                             Document oPlainDoc = new PlainDocument();
                             oPlainDoc.insertString(0, itemText, null);
                             BorderlessTextField.this.setDocument(oPlainDoc);
                         }
                     }

                 }
                 catch (Exception ex)
                 {
                 }

                 return tmpDoc;

             }

             /**
                 getAtIndex(...) and getCharCount() are overridden to
                 report the item selected in the popup of an editable
                 combobox. The original document is restored afterward.
              */
             public String getAtIndex( int part, int index )
             {
                 String tmpString = null;
                 Document tmpDoc = setAccessibleDocument();

                 tmpString = super.getAtIndex(part, index);
                 // The original document is set back only if it was swapped, so an untouched field
                 // sees no setDocument call.
                 if (!tmpDoc.equals(BorderlessTextField.this.getDocument()))
                     BorderlessTextField.this.setDocument(tmpDoc);

                 return tmpString;
             }

             public int getCharCount()
             {
                 int charCnt = 0;
                 Document tmpDoc = setAccessibleDocument();

                 charCnt = super.getCharCount();

                 if (!tmpDoc.equals(BorderlessTextField.this.getDocument()))
                     BorderlessTextField.this.setDocument(tmpDoc);

                 return charCnt;
             }
        }
    }

    public static JList getList( JComboBox aJComboBox )
    {
        JList jList = null;
        if ( aJComboBox != null )
        {
            // Only a ComboPopup at accessible child 0 yields a list. Any other UI gives null, and
            // the helpers below then return -1 or null.
            Accessible oAccessibleChild = aJComboBox.getUI().getAccessibleChild( aJComboBox, 0 );
            if ( oAccessibleChild != null && oAccessibleChild instanceof ComboPopup )
            {
                jList = ( ( ComboPopup ) oAccessibleChild ).getList();
            }
        }

        return jList;
    }

    public static int getPopupSelectedIndex( JComboBox aJComboBox  )
    {
        int nIndex = -1;
        JList jList = LightWeightComboBox.getList( aJComboBox );
        if ( jList != null )
        {
            nIndex = jList.getSelectedIndex();
        }

        return nIndex;
    }

    public static Object getPopupSelectedItem( JComboBox aJComboBox  )
    {
        Object obj = null;
        JList jList = LightWeightComboBox.getList( aJComboBox );
        if ( jList != null )
        {
            obj = jList.getSelectedValue();
        }

        return obj;
    }

    public int getPreviouslySelectedIndex()
    {
        return m_nPreviouslySelectedIndex;
    }

    public void setPreviouslySelectedIndex( int anIndex )
    {
        m_nPreviouslySelectedIndex = anIndex;
    }

    /**
     * Starts at 0; showPopup, and F4 on a closed popup, overwrite it.
     */
    private int m_nPreviouslySelectedIndex = 0;

    private void init()
    {
        if ( isPriorVersion( JAVA_VERSION_1_4 ) == false )
        {
            putClientProperty( "JComboBox.isTableCellEditor", Boolean.TRUE );
        }
        else
        {
            putClientProperty( "JComboBox.lightweightKeyboardNavigation", "Lightweight" );
        }

        // Installs the borderless editor whose keys are forwarded back to this combobox.
        setEditor(new LightWeightComboBoxEditor(this));
    }

} // end class LightWeightComboBox
