/*
 * Sends a Runnable through SwingUtilities.invokeAndWait when the _aw.event.thread preference is N.
 * Otherwise it starts a SwingUtilWrapperThread with the Runnable and polls it: up to about 9
 * seconds, then up to about 3 more with BaseNode.m_retnull set to 1. It returns even if that
 * thread is still alive. GetTimeout separately reads and caches a clamped timeout preference.
 */
package oracle.olap.awm.util;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.preferences.PreferencesManager;

public class SwingUtilitiesWrapper
{


  public SwingUtilitiesWrapper()
  {
  }
  //method wrapper
  public static void invokeAndWait(Runnable runnable) throws InterruptedException, InvocationTargetException
  {
    // Only the N path can throw the declared exceptions; the polling path swallows interrupts and
    // returns normally.
    if(PreferencesManager.getInstance().getPreference("_aw.event.thread").equalsIgnoreCase("N"))
      SwingUtilities.invokeAndWait(runnable);
    else
      invokeAndWaitWithTimeOut(runnable);
  }

  public static void invokeAndWaitWithTimeOut(Runnable runnable)
  {
    SwingUtilWrapperThread swingUtilWrapperThread =  new SwingUtilWrapperThread(runnable);
    swingUtilWrapperThread.start();
    long starttime = System.currentTimeMillis();
    long endtime = System.currentTimeMillis();
    // With 500 ms sleeps the thread is checked about 18 times before 9000 ms pass, and the clock
    // is read after each sleep, so the wait can run over by up to one sleep.
    int timeout = 9000;
    while(swingUtilWrapperThread.isAlive() && ((endtime-starttime) < timeout))
    {
      //wait for thread to finish
      try
      {
        Thread.sleep(500);
      }
      catch (InterruptedException e)
      {
        //nothing we can do
      }
      endtime = System.currentTimeMillis();
    }
    //the wrapper thread is still running after the first wait
    if(swingUtilWrapperThread.isAlive())
    {
      Logger.logDebug("SwingUtilitiesWrapper.invokeAndWait","Thread not finished");
      // The clock restarts for a 3000 ms phase polled every 200 ms, about 15 checks.
      starttime = System.currentTimeMillis();
      endtime = System.currentTimeMillis();
      while(swingUtilWrapperThread.isAlive() && ((endtime-starttime) < 3000))
      {
        //flag the nodes to return null while the thread is still running
        BaseNode.m_retnull = 1;
        Logger.logDebug("SwingUtilitiesWrapper.invokeAndWait","Thread not finished set null");
        try
        {
          Thread.sleep(200);
        }
        catch(Exception e)
        {
          Logger.logError("SwingUtilitiesWrapper.invokeAndWait",e);
        }
        endtime = System.currentTimeMillis();
      }
      
      // The flag is reset whether the thread ended or the 3000 ms ran out, so the caller may
      // return while the thread still runs.
      BaseNode.m_retnull = 0;
      Logger.logDebug("SwingUtilitiesWrapper.invokeAndWait","Thread finished");
    }
  }

  static private boolean _readTimeout = false;
  static private int _timeout = 3000;

  /**
   * The preference is read once and cached. Values under 500 become 500 (for example 200 gives
   * 500), and a missing preference keeps 3000. A non-numeric value makes parseInt throw before
   * _readTimeout is set, so the next call reads the preference again.
   */
  public static int GetTimeout()
  {
    if(!_readTimeout)
    {
      String timeout = PreferencesManager.getInstance().getPreference("_aw.event.thread.timeout");
      if(timeout != null)
      {
        _timeout = Integer.parseInt(timeout);
        
        if(_timeout < 500)
        {
          _timeout = 500;
        }
      }
      _readTimeout = true;
    }
    
    return _timeout;
  }
}
