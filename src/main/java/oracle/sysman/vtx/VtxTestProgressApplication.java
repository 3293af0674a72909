/*
 * Serves as both the test window and the client of the progress dialog it opens. Start calls
 * runTask, which builds a dialog with this window as client, gives it three steps and shows it.
 * The dialog calls back execute for the work and the getters for its texts and buttons. Closing
 * the window disposes it.
 */
package oracle.sysman.vtx;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;

/**
 * The window VtxProgressDialog.main opens to try the dialog: its button runs a task of three
 * steps of a second each, which may be cancelled.
 */
public class VtxTestProgressApplication extends BufferedFrame implements VtxProgressDialogClient
{
  public VtxTestProgressApplication(String title)
  {
    super(title);
    setLayout(new FlowLayout());
    PushButton start = new PushButton("Start");
    start.addActionListener(new ActionListener()
    { public void actionPerformed(ActionEvent e)
      { runTask(); }
    } );
    add(start);
    setSize(300, 120);
    addWindowListener(new WindowAdapter()
    { public void windowClosing(WindowEvent e)
      { dispose(); }
    } );
  }

  void runTask()
  {
    VtxProgressDialog dialog = new VtxProgressDialog(this, getTitle(), this);
    dialog.create(null, null, new VtxProgressDialogStep[]
      { new VtxProgressDialogStep("Step 1"),
        new VtxProgressDialogDelayedCancelStep("Step 2"),
        new VtxProgressDialogStep("Step 3") });
    // The dialog is disposed as soon as showProgress returns, and each press of Start builds a new
    // dialog with new steps.
    dialog.showProgress();
    dialog.dispose();
  }

  public boolean execute(VtxProgressDialog dialog)
    throws Exception
  {
    try
    {
      // Runs one pass per step: it labels the action with the current step, waits a second, then
      // advances, so three steps take about three seconds.
      for (int i = 0; i < dialog.getStepsCount(); i++)
      {
        dialog.setAction(dialog.getCurrentStep().getDescription());
        Thread.sleep(1000);
        dialog.nextStep();
      }
    }
    catch (InterruptedException e)
    {
      // A cancel during the delayed-cancel step stops the task at its next step.
      return false;
    }
    // True only when every step finished without an interruption.
    return true;
  }

  public void cancelCleanup(VtxProgressDialog dialog)
  {
    dialog.addText("Cleaned up.");
  }

  public String[] getCancelCloseButtonLabels()
  {
    return new String[] { "Cancel", "Close" };
  }

  public String[] getShowHideDetailsButtonLabels()
  {
    return new String[] { "Show Details", "Hide Details" };
  }

  public String getCancellingMessage()
  {
    return "Cancelling...";
  }

  public String getCancelledByUserMessage()
  {
    return "Cancelled.";
  }

  public String getProcessingDoneMessage()
  {
    return "Done.";
  }

  public String getProcessingFailedMessage()
  {
    return "Failed.";
  }

  public String getForciblyTerminatedMessage()
  {
    return "The task was stopped.";
  }

  public ImageLoader getImageLoader()
  {
    // Returns null, so the dialog gets no image loader from this client.
    return null;
  }
}
