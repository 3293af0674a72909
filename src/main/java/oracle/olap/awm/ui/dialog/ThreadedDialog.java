package oracle.olap.awm.ui.dialog;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.util.KeyPressSponge;
import oracle.olap.awm.util.MiscUtils;

/**
 * A dialog that performs some action "in the background", that is, asynchronously,
 * before the dialog is allowed to be dismissed.  When the action is underway, the
 * dialog busies itself and disables user input, but the current event thread,
 * which was processing a user event to make the dialog go away, is returned.  This
 * means the action, processing a database request for example, won't lock up the
 * UI yet the dialog will eventually go away.
 *
 * This class uses the vetoable change listener mechanism to perform its work thus
 * make sure you don't have any vetoable change listeners activated for the
 * dialog because of some other reason.  Also, the vetoable change to get the
 * dialog to be dismissed must be a boolean value.
 *
 * The subclass should define doAction() and additionally setErrorContext().  Then, when all
 * is complete, the subclass can call dismissThisDialog() which defers to its base class
 * and determines whether it is OK to dismiss the dialog.
 */
public class ThreadedDialog extends JEWTDialog
  implements VetoableChangeListener {
  /**
     Default constructor.
  */
  public ThreadedDialog() {
    super();
    initialise();
  }

  /**
     As the JEWTDialog.
  */
  public ThreadedDialog(Frame owner) {
    super(owner);
    initialise();
  }

  /**
     As the JEWTDialog.
  */
  public ThreadedDialog(Frame owner, String title) {
    super(owner, title);
    initialise();
  }

  /**
     As the JEWTDialog.
  */
  public ThreadedDialog(Frame owner, String title, int modality) {
    super(owner, title, modality);
    initialise();
  }

  /**
     As the JEWTDialog.
  */
  public ThreadedDialog(Dialog owner) {
    super(owner);
    initialise();
  }

  /**
     As the JEWTDialog.
  */
  public ThreadedDialog(Dialog owner, String title) {
    super(owner, title);
    initialise();
  }

  /**
     As the JEWTDialog.
  */
  public ThreadedDialog(Dialog owner, String title, int modality) {
    super(owner, title, modality);
    initialise();
  }

  /**
     Tells the dialog whether or not it should show a
     wait cursor while input is frozen.
     The default value is true.

     @param showWaitCursor a boolean indicating whether to
      show a wait cursor or not during operations.
  */
  public void showWaitCursor(boolean showWaitCursor) {
    // Read on each freeze and unfreeze. Changing it while input is frozen means the unfreeze skips
    // resetting the cursors, and the busy cursor stays.
    m_showWaitCursor = showWaitCursor;
  }

  /**
     Called when the dialog has completed its action and
     wants the dialog to be dismissed.
  */
  public void dismissThisDialog(boolean outcome) {
    dismissDialog(outcome);
  }

  /**
     Implementation of VetoableChangeListener.
  */
  public void vetoableChange(PropertyChangeEvent e) throws
    PropertyVetoException {
    // Dismissal runs through a vetoed property change. With no action thread, only a true new
    // value runs doAction, and a false result vetoes so the dialog stays open. With an action
    // thread, the new value is not read. The first change while no thread is running starts the
    // action and vetoes. Any change while a thread reference is held passes through.
    if (!useActionThread()) {
      if ( ( (Boolean)e.getNewValue()).booleanValue()) {
        boolean ok = doAction();

        if (!ok) {
          throw new PropertyVetoException("", e);
        }
      }
    } else {
      if (m_actionThread == null) {
        // Input is frozen before the thread starts, so the user cannot trigger a second dismissal
        // while the action runs.
        freezeInput(true);

        m_actionThread = getActionThread();
        m_actionThread.start();

        // The veto keeps the dialog open and returns the event thread at once. The thread later
        // reports back through dialogCanBeDismissed or dialogCannotBeDismissed.
        throw new PropertyVetoException("", e);
      }
    }
  }

  /**
     Freezes/unfreezes the input to all the components
     in the dialog.  When frozen, the glass pane becomes
     visible and key events are soaked up by the key press
     sponge so that the user won't be clicking on any buttons.

     @param frozen a boolean indicating whether to freeze or not
  */
  public void freezeInput(boolean frozen) {
    // An empty array means only the dialog's own keys are soaked up.
    freezeInput(frozen, new Component[] {});
  }

  /**
     Freezes/unfreezes the input to all the components
     in the dialog and the specified components.  When frozen,
     the glass pane becomes visible and key events are soaked up
     by the key press sponge so that the user won't be clicking
     on any buttons.

     @param frozen a boolean indicating whether to freeze or not
     @param additionalKeysToSponge an array of component to swallow key pressing on
  */
  public void freezeInput(boolean frozen,
                          Component[] additionalKeysToSponge) {
    Component glassPane = getGlassPane();

    if (frozen) {
      // The visible glass pane takes mouse input only because initialise gave it a mouse listener.
      glassPane.setVisible(true);
      if (m_showWaitCursor) {
        MiscUtils.setBusyCursor(glassPane);
        MiscUtils.setBusyCursor(getContentPane());
      }

      // Unfreezing must be passed the same extra components, or their key events stay soaked up.
      m_keyPressSponge.soakUpKeyEvents(this, true);
      for (int i = 0; i < additionalKeysToSponge.length; i++) {
        m_keyPressSponge.soakUpKeyEvents(additionalKeysToSponge[i], true);
      }
    } else {
      glassPane.setVisible(false);
      if (m_showWaitCursor) {
        MiscUtils.setDefaultCursor(glassPane);
        MiscUtils.setDefaultCursor(getContentPane());
      }

      m_keyPressSponge.soakUpKeyEvents(this, false);
      for (int i = 0; i < additionalKeysToSponge.length; i++) {
        m_keyPressSponge.soakUpKeyEvents(additionalKeysToSponge[i], false);
      }
    }
  }

  /**
     Called when the dialog is safe to be dismissed.
     Unfreezes input and, if an action thread was started,
     dismisses the dialog.
  */
  protected void dialogCanBeDismissed() {
    // Input is unfrozen before dismissing. m_actionThread is still set at this point, so the
    // dismissDialog call passes through vetoableChange without a veto.
    freezeInput(false);

    if (m_actionThread != null) {
      dismissDialog(false);
    }
  }

  protected void dialogCannotBeDismissed() {
    freezeInput(false);

    // Clearing the thread means the next dismissal attempt starts a new action thread.
    m_actionThread = null;
  }

  public void dialogCancelled() {
    /* Perform any activity here before the dialog closes */
  }

  /**
     Remember to set the error context in doAction() if
     you want the subclass to return any relevant
     error information to any listeners.

     @param errorContext an object describing the error
     @see #getErrorContext()
  */
  protected void setErrorContext(Object errorContext) {
    m_errorContext = errorContext;
  }

  /**
     Returns the error context set for the dialog.

     @return the error context
     @see #setErrorContext( Object )
  */
  protected Object getErrorContext() {
    return m_errorContext;
  }

  /**
     Subclasses should override this to return instances of
     ThreadedDialogActionThread that do the appropriate job required
     of the panel.

     @return by default, this is a ThreadedDialogActionThread.
  */
  protected ThreadedDialogActionThread getActionThread() {
    // Must return a new instance on every call, because a Thread can only be started once.
    return new ThreadedDialogActionThread(this);
  }

  /**
     Subclasses which want to be able to manually deal with all the threading issues can
     override this and return false.  Otherwise by default, there is an action thread that
     performs the operation asynchronously.  If this option returns false
     then doAction() is called directly on the calling thread.

     @return by default, true is returned.
  */
  protected boolean useActionThread() {
    return true;
  }

  /**
     Performs the action directly when useActionThread() returns false.

     @return by default, true is returned.
  */
  protected boolean doAction() {
    return true;
  }

  private ThreadedDialogActionThread m_actionThread = null;
  private boolean m_showWaitCursor = true;
  private Object m_errorContext = null;
  private KeyPressSponge m_keyPressSponge = new KeyPressSponge();

  private void initialise() {
    getGlassPane().addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        // There needs to be an empty listener here in order for the
        // frame glass pane to be activated.
      }
    });

    addWindowListener( (new WindowAdapter() {

      // Stopping only sets a flag. The running action still finishes, but it will not call back
      // into this dialog.
      public void windowClosing(WindowEvent evt) {
        if (m_actionThread != null) {
          m_actionThread.stopThread();
          m_actionThread = null;
        }
      }

    }));

    // The dialog vetoes its own dismissal. Any other vetoable change listener would receive the
    // same changes.
    addVetoableChangeListener(this);

    addWindowListener(new WindowAdapter() {
      public void windowOpened(WindowEvent e) {
        AwmHelp.registerClientWindow(ThreadedDialog.this);
      }

      public void windowClosed(WindowEvent e) {
        AwmHelp.unregisterClientWindow(ThreadedDialog.this);
        e.getWindow().dispose();
      }
    });

    addPropertyChangeListener("closed", new PropertyChangeListener() {
      public void propertyChange(PropertyChangeEvent e) {
        // Fired when the dialog is closed.
        dialogCancelled();
      }
    });
  }
}
