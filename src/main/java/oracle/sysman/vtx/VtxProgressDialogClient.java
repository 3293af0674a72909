package oracle.sysman.vtx;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;

/**
 * The task a VtxProgressDialog runs on its worker thread, with the texts the dialog shows.
 */
public interface VtxProgressDialogClient
{
  /**
   * Runs the task, reporting each finished step to the dialog.
   * @return whether the task succeeded
   */
  public boolean execute(VtxProgressDialog dialog)
    throws Exception;

  /** Undoes what a failed or cancelled task left behind. */
  public void cancelCleanup(VtxProgressDialog dialog);

  /** The labels of the Cancel and Close buttons. */
  public String[] getCancelCloseButtonLabels();

  /** The labels of the Show and Hide Details buttons, or null for no details buttons. */
  public String[] getShowHideDetailsButtonLabels();

  /**
   * These are the status texts for cancelling and for the task ending by cancel, success, failure
   * or forced stop.
   */
  public String getCancellingMessage();

  public String getCancelledByUserMessage();

  public String getProcessingDoneMessage();

  public String getProcessingFailedMessage();

  public String getForciblyTerminatedMessage();

  public ImageLoader getImageLoader();
}
