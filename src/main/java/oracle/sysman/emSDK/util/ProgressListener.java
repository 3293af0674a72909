package oracle.sysman.emSDK.util;

/**
 * Hears of the progress of a task: the step it has reached, its current action and text for its
 * log. A listener may stop the task by throwing InterruptedException from the step calls.
 */
public interface ProgressListener
{
  public ProgressInfo getProgressInfo();

  public void atStep(int step)
    throws InterruptedException;

  public void completedTask()
    throws InterruptedException;

  public void setAction(String action);

  public void addText(String text);
}
