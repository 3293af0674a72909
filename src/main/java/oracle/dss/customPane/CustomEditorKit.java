package oracle.dss.customPane;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.text.StyledEditorKit;
import javax.swing.text.TextAction;

/*
 *  Define a Custom Editor Kit.
 *  Create a Custom Document,
 *  Add the friendly "editing" actions to the pane
 *  Add any custom behaviors to the Kit.
 */
public class CustomEditorKit extends StyledEditorKit
{
  /**
   * CustomPane binds keys by these names. Renaming one silently drops its key binding.
   */
  public final static String undoCustomDocAction= "undoCustomDocAction";
  public final static String redoCustomDocAction= "redoCustomDocAction";
  public final static String nextTokenAction= "caret-next-token";
  public final static String previousTokenAction= "caret-previous-token";
  public final static String enterKeyPressedAction= "enterKeyPressed";

  /*
   * Create a new CustomEditorKit.
   */
  public CustomEditorKit()
  {
     super();
  }

  /* createDefaultDocument():
   * Create an empty document used by this TextPane.
   */
  public Document createDefaultDocument()
  {
     // Every action below requires a CustomDocument, so the kit always creates one.
     return new CustomDocument();
  }

  /* getActions():
   * Add the friendly "editing" actions
   */
  public Action[] getActions()
  {
     // augmentList gives the second list precedence. A custom action therefore replaces any
     // default action with the same name.
     return 
     TextAction.augmentList(super.getActions(),getCustPaneActions());
  }

  /* getCustPaneActions():
   * Return the actions (callbacks) that may be invoked on this
   * custom pane.
   */
  public Action[] getCustPaneActions()
  {
     // Returns the shared static array. Changing an entry affects every kit.
     return m_customActions;
  }

  // Catch an 'enter' key pressed in the View and pass it on to
  // the document. The EditorKit is agnostic to any key bindings.
  static class EnterKeyPressedAction extends TextAction
  {
      EnterKeyPressedAction()
      {
         super( CustomEditorKit.enterKeyPressedAction );
      }
    
      public void actionPerformed( ActionEvent e )
      {
          JTextComponent target;
          CustomDocument model;
          int adv;

          // Sanity check
          if ( ( target= getTextComponent(e) )==null||
               e==null )
             return;
       
          // These actions only act on a CustomPane, whose model supplies the token and listener
          // methods.
          if ( !(target instanceof CustomPane) )
             return;

          model= ((CustomPane)target).getCustomDocument();
          if ( !(model instanceof CustomDocument) )
              return;

          // Don't proceed without a valid caret position.
          adv= target.getCaretPosition();
          // A negative caret position beeps and sends no event.
          if ( adv<0 )
          {
             target.getToolkit().beep();
             return;
          }

          // Fire this event onto the model.
          // Some interested viewer could adjust their state
          // When this change is complete.
          model.enterKeyPressed( adv );
      }
  }

  // Advance to the next token
  static class NextTokenAction extends TextAction
  {
    NextTokenAction()
    {
       super( CustomEditorKit.nextTokenAction );
    }
    
    public void actionPerformed( ActionEvent e )
    {
       JTextComponent target;
       CustomDocument model;
       int adv= -1;

       // Sanity check
       if ( ( target= getTextComponent(e) )==null||
            e==null )
          return;
       
       if ( !(target instanceof CustomPane) )
          return;

       model= ((CustomPane)target).getCustomDocument();
       if ( !(model instanceof CustomDocument) )
          return;

       // Don't proceed if on last token.
       adv= model.getNextTokenLoc( target.getCaretPosition() );
       // At the end of the document getNextTokenLoc returns the length, not -1. Only a failed
       // lookup moves focus or beeps.
       if (adv<0)
       {
         Component nextFocus= target.getNextFocusableComponent();
         if ( null!=nextFocus )
            nextFocus.requestFocus();
         else
            target.getToolkit().beep();
         return;
       }

       // Move it...
       target.setCaretPosition(adv);
    }
  }

  // Retreat to the previous token
  static class PreviousTokenAction extends TextAction
  {
    PreviousTokenAction()
     {
       super( CustomEditorKit.previousTokenAction );
     }
    
    public void actionPerformed( ActionEvent e )
    {
       JTextComponent target;
       CustomDocument model;
       int adv= -1;

       // Sanity check
       if ( ( target= getTextComponent(e) )==null||
            e==null )
          return;
       
       if ( !(target instanceof CustomPane) )
          return;

       model= ((CustomPane)target).getCustomDocument();
       if ( !(model instanceof CustomDocument) )
          return;

       // Don't proceed if on first token.
       adv= model.getPrevTokenLoc( target.getCaretPosition() );
       // Below the start getPrevTokenLoc returns 0. As in NextTokenAction, only a failed lookup
       // hands focus to the next focusable component.
       if (adv<0)
       {
         Component nextFocus= target.getNextFocusableComponent();
         if ( null!=nextFocus )
            nextFocus.requestFocus();
         else
            target.getToolkit().beep();
         return;
       }

       // Move it...
       target.setCaretPosition(adv);
    }
  }

  // Perform a Custom Undo in the Document.
  static class UndoCustomDocAction extends TextAction
  {
    public UndoCustomDocAction()
    {
        super( CustomEditorKit.undoCustomDocAction );
    }
    
    public void actionPerformed( ActionEvent e )
    {
       JTextComponent target;
       CustomDocument model;

       // Sanity check
       if ( ( target= getTextComponent(e) )==null||
            e==null )
          return;
       
       // Undo and redo are blocked on a read-only or disabled pane, unlike the navigation and
       // Enter actions.
       if ( !target.isEditable()||
            !target.isEnabled() )
          return;

       if ( !(target instanceof CustomPane) )
          return;

       model= ((CustomPane)target).getCustomDocument();
       if ( !(model instanceof CustomDocument) )
          return;

       // Perform an undo operation.
       model.undo();
    }
  }

  // Perform a Custom Redo in the Document.
  static class RedoCustomDocAction extends TextAction
  {
    public RedoCustomDocAction()
    {
         super( CustomEditorKit.redoCustomDocAction );
    }
    
    public void actionPerformed( ActionEvent e )
    {
       JTextComponent target;
       CustomDocument model;

       // Sanity check
       if ( ( target= getTextComponent(e) )==null||
            e==null )
          return;
       
       if ( !target.isEditable()||
            !target.isEnabled() )
          return;

       if ( !(target instanceof CustomPane) )
          return;

       model= ((CustomPane)target).getCustomDocument();
       if ( !(model instanceof CustomDocument) )
          return;

       // Perform a redo operation.
       model.redo();
    }
  }

  /**
   * The actions keep no state and resolve their target from each event, so one static set serves
   * all kits.
   */
  private static final Action[] m_customActions= 
  { new EnterKeyPressedAction(),
    new NextTokenAction(), new PreviousTokenAction(),
    new RedoCustomDocAction(), 
    new UndoCustomDocAction() };

}
