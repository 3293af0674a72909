/*
 * Reports instrumentation events to the profiler only while ProfilerAPI.isActive is set, and
 * returns 0 otherwise. Handles returned to callers are the profiler's id plus one, so 0 can mean
 * "no event". endEvent and addComment ignore a handle of 0 and subtract one before calling the
 * profiler.
 */
package oracle.jbo.common;

import oracle.jdeveloper.profiler.ProfilerAPI;

class OjvmInstrumentation extends Instrumentation
{
  /**
   * The event group is ignored; the answer depends only on whether the profiler is active.
   */
  public boolean isEnabled(EventGroup eg)
  {
    return ProfilerAPI.isActive;
  }

  public int startEvent(EventGroup eg)
  {
    if (ProfilerAPI.isActive) {
      return startEvent(eg, null);
    } else {
      return 0;
    }
  }

  public int startEvent(EventGroup eg, String desc)
  {
    if (ProfilerAPI.isActive) {
      if (Diagnostic.isOn()) {
        Diagnostic.println("{{ type: '"+eg+"' "+desc, 2);
      }
      int ret = ProfilerAPI.startEvent(eg.getID(), eg+" - "+desc);
      // shifted by one so that 0 means no event
      return ret+1;
    } else {
      return 0;
    }
  }

  public void endEvent(int id)
  {
    if (ProfilerAPI.isActive) {
      endEvent(id, null);
    }
  }

  public void endEvent(int id, String desc)
  {
    if (ProfilerAPI.isActive && id != 0) {
      if (Diagnostic.isOn()) {
        Diagnostic.println("}}+++ End Event"+id+" "+desc, 2);
      }
      // undo the shift applied in startEvent
      ProfilerAPI.endEvent(id-1, desc);
    }
  }

  public void addComment(int id, String desc)
  {
    if (ProfilerAPI.isActive && id != 0) {
      if (Diagnostic.isOn()) {
        Diagnostic.println("--+++ EventComment"+id+" "+desc, 2);
      }
      ProfilerAPI.addComment(id-1, desc);
    }
  }
}
