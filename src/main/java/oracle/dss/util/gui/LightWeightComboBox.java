package oracle.dss.util.gui;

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
 * This component optimizes combo box for performance in a JTable.
 */

public class LightWeightComboBox extends JComboBox
{
  /**
   * Constructs a <code>LightWeightComboBox</code> with a default data model.
   * The default data model is
   * an empty list of objects. Use the <code>addItem</code> method
   * to add items.
   */
  public LightWeightComboBox ()
  {
    super();
    init();
  }

  /**
   * Constructs a <code>LightWeightComboBox</code>
   * that uses the objects in the specified ComboBoxModel.
   */
  public LightWeightComboBox ( ComboBoxModel aModel )
  {
    super( aModel );
    init();
  }

  /**
   * Constructs a <code>LightWeightComboBox</code>
   * containing the elements in the specified array. By default the first item
   * in the data model becomes selected.
   */
  public LightWeightComboBox ( Object []items )
  {
    super( items );
    init();
  }

  /**
   * Constructs a <code>LightWeightComboBox</code> that contains the elements
   * in the specified Vector.  By default the
   * first item in the vector and therefore the data model becomes selected.
   */
  public LightWeightComboBox ( Vector items )
  {
    super( items );
    init();
  }

  /**
   * Records the past selected combo box item.
   * This values is set the index of the selected item when the popup is
   * opened.
   */
  private int m_nPreviouslySelectedIndex = 0;

  /**
   * The Java version from which the table cell editor client property is used.
   */
  public static String JAVA_VERSION_1_4 = "1.4";

  /**
   * Checks the prior version of the Java run-time.
   * @param version
   * @return TRUE = Prior Version; FALSE = Else
   */
  public static boolean isPriorVersion (String version)
  {
    // Plain string comparison of java.version. "1.3.1" counts as prior to "1.4", while "1.8.0" and
    // "11" do not, since '1' sorts after '.'. A missing property counts as not prior.
    boolean isPriorVersion = false;
    String  strVersion = System.getProperty("java.version");
    //NOTE: Assumes version number is provided in correct format otherwise
    // results will be undefined!
    if ((strVersion != null) && (strVersion.compareTo(version) < 0))
    {
      isPriorVersion = true;
    }
    return isPriorVersion;
  }

  /**
   * Sub-class the base class.
   */
  public class LightWeightComboBoxEditor extends BasicComboBoxEditor
  {
    /**
     * Constructs a <code>LightWeightComboBoxEditor</code> object for the components.
     * @param jcb the combo box.
     */
    public LightWeightComboBoxEditor ( JComboBox jcb )
    {
      super();
      // Replaces the editor component that BasicComboBoxEditor created with a 9-column
      // BorderlessTextField that hands its key events to this combo box.
      this.editor = new BorderlessTextField( "", 9, jcb );
      editor.setBorder(null);
    }
  }

  /**
   * Completes the initialization in all the constructors by
   * performing checks for the prior version of the Java run-time.
   */
  private void init()
  {
    // Java 1.4 and later read JComboBox.isTableCellEditor, and older run-times get the lightweight
    // navigation property instead. processKeyEvent switches the first property off around Enter
    // handling, so it must be TRUE whenever no key is being processed.
    if (!isPriorVersion(JAVA_VERSION_1_4))
    {
      // Change the default behavior of Combo Box for Java version 1.4 and greater in a Jtable Cell Editor
      // execution context.
      putClientProperty("JComboBox.isTableCellEditor", Boolean.TRUE);
    }
    else
    {
      // Enable lightweight keyboard navigation for older run-times.
      putClientProperty("JComboBox.lightweightKeyboardNavigation", "Lightweight");
    }
    // Set the editor to be used.
    setEditor( new LightWeightComboBoxEditor(this) );


  }
  /**
   * Records the selected index before the popup is shown.
   */
  public void showPopup ()
  {
    // Recorded before the popup opens so that Escape can restore it.
    setPreviouslySelectedIndex(getSelectedIndex());
    super.showPopup();
  }

  /**
   * Setup processKeyEvent on a Spacebar or ENTER key event.
   * @param keyEvent <code>KeyEvent</code>
   */
  public void processKeyEvent(KeyEvent keyEvent)
  {
    // Popup state is captured before any handling, because the handling below can hide or show the
    // popup. Later checks use both this captured value and the live one.
    boolean isPopupVisible = isPopupVisible();
    int nPopupSelectedIndexOnEntry = getPopupSelectedIndex(this);
    if (isPopupVisible)
    {
      switch (keyEvent.getKeyCode())
      {
        // Enter or Space on KEY_PRESSED commits the highlighted list item. A -1 index (nothing
        // highlighted) is ignored by setSelectedIndex, so the selection is left unchanged. Escape
        // restores the recorded index on both pressed and released events.
        case KeyEvent.VK_ENTER:
        case KeyEvent.VK_SPACE:
        {
          // Close the popup if this is a keyPressed event.
          if (keyEvent.getID() == KeyEvent.KEY_PRESSED)
          {
            // Close popup.
            hidePopup();
            // Shift focus i.e. set selected item to popupSelected.
            setSelectedIndex(getPopupSelectedIndex(this));
          }
          break;
        }
        case KeyEvent.VK_ESCAPE:
        {
          // Close popup and revert to previously set value of combo box.
          hidePopup();
          setSelectedIndex(getPreviouslySelectedIndex());
          break;
        }
      }
    }
    else if( keyEvent.getID() == KeyEvent.KEY_PRESSED)
    {
      // if the popup is not visible and the user enters a down key then
      // then make the popup visible.
      if ((keyEvent.getKeyCode() == KeyEvent.VK_DOWN)
        || (!isEditable() && (keyEvent.getKeyCode() == KeyEvent.VK_SPACE)))
      {
        // Down always opens the popup; Space opens it only when the box is not editable.
        showPopup();
      }
    }

    // Pass the event on to the default processing where appropriate.
    switch (keyEvent.getKeyCode())
    {
      case KeyEvent.VK_ENTER:
      {
        // This runs after the first switch may have closed the popup, so an Enter that committed a
        // popup item also gets here. After the property is reset, the event reaches
        // super.processKeyEvent a second time through default.
        if (!isPriorVersion(JAVA_VERSION_1_4))
        {
          if (!isPopupVisible())
          {
            if (isEditable())
            {
              keyEvent.consume();
            }
            // Change the isTableCellEditor client property to false,
            // execute the action and then reset the client property again
            // to true so that when this action is actually completed and exited, other key
            // enter events can be fed to the combo box for execution.
            putClientProperty("JComboBox.isTableCellEditor", Boolean.FALSE);
            super.processKeyEvent(keyEvent);
            putClientProperty("JComboBox.isTableCellEditor", Boolean.TRUE);
          }
        }
        // Falls through to the default processing.
      }
      default:
      {
        super.processKeyEvent(keyEvent);
        break;
      }
      case KeyEvent.VK_ESCAPE:
      {
        // With the popup open on entry, Escape was fully handled above and is only consumed here.
        if (!isPopupVisible)
        {
          super.processKeyEvent(keyEvent);
          break;
        }
        keyEvent.consume();
        break;
      }
      case KeyEvent.VK_SPACE:
      {
        // Space never reaches the default processing; the first switch handles it.
        break;
      }
      case KeyEvent.VK_F4:
      {
        if (isPopupVisible() == false)
        {
          // Remembers the selection before F4 opens the popup, so Escape can restore it.
          setPreviouslySelectedIndex(getSelectedIndex());
        }
        if (isPriorVersion(JAVA_VERSION_1_4) == false)
        {
          if (isEditable()) // leave the original code alone for non-editable in support of prior JVMs
          {
            break;
          }
        }
        super.processKeyEvent(keyEvent);
        break;
      }
    }

    // An item equal to SEPARATOR that the key moved onto is skipped by repeating the same key on a
    // copy of the event, recursively for runs of separators. A null item compares unequal and ends
    // the repeat, as does a key that leaves the selection where it was.
    if (getPopupSelectedIndex(this) != nPopupSelectedIndexOnEntry
        && LightWeightComboBox.SEPARATOR.equals(getItemAt(getPopupSelectedIndex(this))))
    {
      // If the popupSelected Item is a separator, repeat the key event
      // so that the selection moves past it.
      processKeyEvent(new KeyEvent(keyEvent.getComponent(),
        keyEvent.getID(),
        keyEvent.getWhen(),
        keyEvent.getModifiers(),
        keyEvent.getKeyCode(),
        keyEvent.getKeyChar()));

    }
    // When the box is not editable or the popup was open on entry, every key except Enter and
    // key-typed events (whose code is VK_UNDEFINED) is marked consumed after processing.
    if ((isEditable() == false) || isPopupVisible)
    {
      if (keyEvent.getKeyCode() != KeyEvent.VK_ENTER &&
          keyEvent.getKeyCode() != KeyEvent.VK_UNDEFINED)
      {
        keyEvent.consume();
      }
    }
  }

  /**
   * Enforces the rule that a -1 value for selected index signifies that
   * both no item is selected.
   * @see JComboBox#setSelectedIndex
   */
  public void setSelectedIndex(int nSelectedIndex)
  {
    // -1 is ignored, so clearing the selection has to go through setSelectedItem(null).
    if(nSelectedIndex != -1)
    {
      super.setSelectedIndex(nSelectedIndex);
    }
  }

  /**
   * Sub-class the text field for a borderless combo box look.
   */
  protected static class BorderlessTextField extends JTextField
  {
    /**
     * Constructs a <code>BorderlessTextField</code> with initial text and fixed width.
     * @param value The text to display in the editor.
     * @param columns
     * @param jcb the combo box.
     */
    public BorderlessTextField( String value, int columns, JComboBox jcb )
    {
      super( value, columns);
      setComboBoxParent(jcb);
    }

    /**
     * Sets the text attribute for the component. This method is overridden to
     * reduce unnecessary calls to repaint; for example, it does nothing if the new
     * text is the same as the text that was replaced.
     *
     */
    public void setText(String t)
    {
      // A null argument never equals the current text, so it always reaches super.
      if( getText().equals( t ) )
      {
        return;
      }
      super.setText(t);
    }

    /**
     * No border on combo box text field.
     */
    public void setBorder(Border border){}

    JComboBox m_jComboBoxParent = null;

    /**
     * Gets a reference to the combo box parent.
     * @return m_jComboBoxParent
     */
    public JComboBox getComboBoxParent() {
      return m_jComboBoxParent;
    }

    /**
     * Sets a reference to the combo box parent.
     * @param comboBoxParent
     */
    public void setComboBoxParent(JComboBox comboBoxParent) {
      this.m_jComboBoxParent = comboBoxParent;
    }

    /**
     * Forwards key events to an editable parent combo box and handles
     * the ENTER and ESCAPE keys.
     * @param keyEvent <code>KeyEvent</code>
     */
    public void processKeyEvent(KeyEvent keyEvent)
    {
      // Set when the event was already handled, so that the text field's own processing does not
      // run on it again.
      int    consumed = 0;

      boolean isPopupVisibleOnEntry = false;

      JComboBox comboBoxParent = getComboBoxParent();
      if (comboBoxParent != null)
      {
        // Read before forwarding, because the parent's handling may hide the popup.
        isPopupVisibleOnEntry = comboBoxParent.isPopupVisible();

        if (comboBoxParent.isEditable())
        {
          // An editable parent sees every key first; Enter is consumed after the parent has
          // handled it.
          comboBoxParent.processKeyEvent(keyEvent);

          if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER)
          {
            keyEvent.consume();
            consumed= 1;
          }
        }
      }

      switch(keyEvent.getKeyCode())
      {
        case KeyEvent.VK_ENTER:
        {
          // Force the toString() of the object about the set in the selected item.
          comboBoxParent.setSelectedItem(getText());

          // The typed text has already become the selected item as a String. On 1.4 and later with
          // no popup open on entry, the field handles Enter with the table-cell-editor property
          // turned off, then turns it back on.
          if (!isPriorVersion(JAVA_VERSION_1_4) && isPopupVisibleOnEntry == false)
          {
            keyEvent.consume();

            getComboBoxParent().putClientProperty("JComboBox.isTableCellEditor", Boolean.FALSE);
            super.processKeyEvent(keyEvent);
            getComboBoxParent().putClientProperty("JComboBox.isTableCellEditor", Boolean.TRUE);

            consumed = 1;
          }
          break;
        }
        case KeyEvent.VK_ESCAPE:
        {
          // On 1.4 and later, an Escape pressed while the popup was open is kept from the text
          // field.
          if (isPopupVisibleOnEntry && !isPriorVersion(JAVA_VERSION_1_4))
          {
            keyEvent.consume();
            consumed = 1;
          }
          break;
        }
        default :
        {
          break;
        }
     }

     if(consumed == 0)
     {
       super.processKeyEvent(keyEvent);
     }
   }

   /**
    * Returns an accessible context that reports the popup's highlighted item.
    */
   public AccessibleContext getAccessibleContext()
   {
     // Created once and then reused.
     if (accessibleContext == null)
     {
       accessibleContext = new BorderlessTextAccessibleJTextField();
     }

     return accessibleContext;
   }

   /**
    * Accessible context that, for an editable combo box, reports the
    * popup's highlighted item instead of the current editor text by
    * temporarily swapping in a document that holds that item.
    */
   protected class BorderlessTextAccessibleJTextField extends AccessibleJTextField
   {
     /**
      * Constructor.
      */
     protected BorderlessTextAccessibleJTextField()
     {
       super();
     }

     public Document setAccessibleDocument()
     {
       // Returns the document installed before the swap; callers compare it with getDocument and
       // put it back after reading. Any exception while building the replacement is ignored, and
       // the original document stays in place.
       final Document oValidDocument = getDocument();
       // Ensure that the document is properly assigned.
       try
       {
         JComboBox comboBoxParent = getComboBoxParent();
         if (comboBoxParent != null)
         {
           if (comboBoxParent.isEditable() == true)
           {
             String strSelectedItem = null;
             Object oSelectedItem = LightWeightComboBox.getPopupSelectedItem(comboBoxParent);
             if (oSelectedItem != null)
             {
               strSelectedItem = oSelectedItem.toString();
             }
             if (strSelectedItem != null)
             {
               Document document = new PlainDocument();
               document.insertString(0, strSelectedItem, null);
               setDocument(document);
             }
           }
         }
       }
       catch (Exception nullException)
       {
         // Ignore any exception.
       }
       return oValidDocument;
     }

     public String getAtIndex(int part, int index)
     {
       final Document oValidDocument = setAccessibleDocument();
       // Read while the popup item's document is installed; the original is restored before
       // returning.
       String stringAtIndex = super.getAtIndex(part, index);
       if (oValidDocument.equals(getDocument()) == false)
       {
         setDocument(oValidDocument);
       }
       return stringAtIndex;
     }

     public int getCharCount()
     {
       final Document oValidDocument = setAccessibleDocument();
       // Same swap, read and restore order as getAtIndex.
       int charCount = super.getCharCount();
       if (oValidDocument.equals(getDocument()) == false)
       {
         setDocument(oValidDocument);
       }
       return charCount;
     }
   }
  }

  /**
   * Gets the JList from inside the LightWeightComboBox.
   * @return the JList inside the combo box
   */
  public static JList getList(JComboBox lightWeightComboBox)
  {
    JList jList = null;
    if (lightWeightComboBox != null)
    {
      // Relies on the UI reporting the popup as accessible child 0, as BasicComboBoxUI does. Any
      // other child gives a null list.
      Accessible accessibleChild = lightWeightComboBox.getUI().getAccessibleChild(lightWeightComboBox, 0);
      if (accessibleChild != null)
      {
        if (accessibleChild instanceof ComboPopup)
        {
          jList = ((ComboPopup)accessibleChild).getList();
        }
      }
    }
    return jList;
  }

  /**
   * Gets the index of the popupSelected item in the LightWeightComboBox
   * @param inLightWeightComboBox
   * @return the selected index inside the combo box
   */
  public static int getPopupSelectedIndex(JComboBox inLightWeightComboBox)
  {
    int nPopupSelectedIndex = -1;
    // Set the selected index to the index of the JList item selected.
    JList jList = getList(inLightWeightComboBox);
    if (jList != null)
    {
      // -1 when no list is found or nothing in it is selected.
      nPopupSelectedIndex = jList.getSelectedIndex();
    }
    return nPopupSelectedIndex;
  }

  /**
   * Gets the popupSelected item in the LightWeightComboBox
   * @param inLightWeightComboBox
   * @return the selected item inside the combo box
   */
  public static Object getPopupSelectedItem(JComboBox inLightWeightComboBox)
  {
    Object oPopupSelectedItem = null;
    JList jlist = LightWeightComboBox.getList(inLightWeightComboBox);
    if (jlist != null)
    {
      oPopupSelectedItem = jlist.getSelectedValue();
    }
    return oPopupSelectedItem;
  }


  /**
   * Gets the index of the previously selected item in the LightWeightComboBox.
   * @return the previously selected index inside the combo box.
   */
  public int getPreviouslySelectedIndex()
  {
    return m_nPreviouslySelectedIndex;
  }

  /**
   * Sets the previously selected index of the item in the LightWeightComboBox
   * to be used to restore if the escape key is selected when cell editing.
   * @param nPreviouslySelectedIndex
   */
  public void setPreviouslySelectedIndex(int nPreviouslySelectedIndex)
  {
    m_nPreviouslySelectedIndex = nPreviouslySelectedIndex;
  }

  /**
   * A convenience string for separating combo box items. Lines will be used to
   * visually separate items.
   */
  public static final String SEPARATOR = "|";

} // LightWeightComboBox
