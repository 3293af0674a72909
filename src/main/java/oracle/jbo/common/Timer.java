package oracle.jbo.common;

import java.text.DateFormat;
import java.util.Date;

/**
 *  A helper class to do timing for optimization.
 *
 */
public class Timer {

   private long prevTime;
   /**
    * start and end are static, so every Timer shares one pair. Calling start() on any instance
    * resets end() for all of them.
    */
   private static long start;
   private static long end;

   /**
    * A public constructor.
    */
   public Timer() {
     prevTime = getCurrentTime();
   }

   /**
    *  Records and returns the current system time as the start time.
    *
    * @return
    *         A current system time.
    */
   public long start() {
      start = System.currentTimeMillis();
      end =0;
      return start;
   }


   public String startAsTimeStamp() {
      return formatTime(start());
   }


   /**
    *  Records the end time if it has not been recorded since the timer was
    *  last started, and returns the difference of the end time and the
    *  system time when the timer was last started.
    *
    * @return
    *         The difference of system time at ending time and system time at
    *         beginning.
    * @see #start()
    */
   public long end() {
      // 0 marks "not yet recorded". Repeated calls return the same duration until start() runs
      // again.
      if (end == 0)
         end = System.currentTimeMillis();
      return (end-start);
   }

   public String endAsTimeStamp() {
      return formatTime(end());
   }


   String formatTime(long aCurrentTime) {
      StringBuffer buf = new StringBuffer(32);
       Date d = new Date(aCurrentTime);

      buf.append(DateFormat.getDateTimeInstance().format(d));

      buf.append("  ");
      // Appends the milliseconds within the second without padding, so 1234 gives "234" and 1005
      // gives "5".
      buf.append(aCurrentTime%1000);

      return buf.toString();
   }


   public static long getCurrentTime() {
      // Counts whole seconds, so getElapsedTime() returns 0 for intervals under a second.
      return System.currentTimeMillis()/1000;
   }

   public void reset() {
      prevTime = getCurrentTime();
   }

   public long getElapsedTime() {
      return (getCurrentTime()-prevTime);
   }
}
