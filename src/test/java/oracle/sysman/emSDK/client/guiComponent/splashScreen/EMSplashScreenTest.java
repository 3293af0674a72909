package oracle.sysman.emSDK.client.guiComponent.splashScreen;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class EMSplashScreenTest
{
  /** The splash runs until it is cancelled, also when the cancel comes before it starts. */
  @Test(timeout = 5000)
  public void splashEndsWhenCancelled() throws Exception
  {
    EMSplashRenderer running = EMSplashScreen.create(null, "Worksheet", "Starting");
    Thread t = new Thread(running);
    t.start();
    // The pause lets run() start before the cancel. The test timeout fails the test if the cancel
    // is lost.
    Thread.sleep(100);
    running.cancelProgress();
    t.join();

    EMSplashRenderer early = EMSplashScreen.create(null, "Worksheet", "Starting");
    // The cancel lands before run() starts, and run() must still return at once.
    early.cancelProgress();
    Thread t2 = new Thread(early);
    t2.start();
    t2.join();
    assertFalse(t2.isAlive());
  }
}
