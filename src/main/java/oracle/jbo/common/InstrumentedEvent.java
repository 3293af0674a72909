package oracle.jbo.common;

import oracle.jdeveloper.profiler.ProfilerAPI;

/**
 *  Class InstrumentedEvent acts as an abstraction layer for Ojvm
 *  instrumentation. If Ojvm instrumentation is available and active,
 *  then the calls made to this class are forwarded to the OJVM profiler;
 *  if Ojvm instrumentation is not available, calls to this class do
 *  nothing.
 */
public class InstrumentedEvent {
    // whether Ojvm instrumentation is active
    public static boolean isActive = false;
    
    // Instance of the instrumentation to use; this is either
    // an instance of OjvmInstrumentation or Instrumentation, so callers
    // never make Ojvm-specific calls directly.
    private static Instrumentation instrument = null;
    
    static {
        // Catching Throwable also covers linkage errors when ProfilerAPI is missing from the
        // classpath; the finally block then always assigns instrument.
        try {
            // reading ProfilerAPI.isActive fails if the profiler
            // class is not available
            isActive = ProfilerAPI.isActive;
        } catch (Throwable e) {
            if (Diagnostic.isOn()) {
                Diagnostic.println("Exception " + e + 
                                   " while loading Ojvm instrumentation: disabled");
            }
            isActive = false;            
        } finally {            
            // if the profiler is active, construct an instance
            // of the OjvmInstrumentation helper class; this keeps
            // Ojvm calls out of InstrumentedEvent itself
            if (isActive) {
                // The profiler helper is built only when isActive was read as true.
                instrument = new OjvmInstrumentation();
                if (Diagnostic.isOn()) {
                    Diagnostic.println("BC4J: Instrumentation is enabled.....");
                }
            } else {
                // use default Instrumentation instance
                instrument = new Instrumentation();
                if (Diagnostic.isOn()) {
                    Diagnostic.println("BC4J: Instrumentation disabled");
                }
            }
        }        
    }
    
    /**
     *  Private constructor prevents instantiation.
     */
    private InstrumentedEvent() { }
    
    
    public static boolean isEnabled(EventGroup eg){
        // instrument is never null after class initialization; the isActive check keeps calls off
        // it while profiling is off.
        return isActive?instrument.isEnabled(eg):false;
    }
    
    public static int startEvent(EventGroup eg){
        // 0 is returned while inactive, and endEvent with that id is then a no-op.
        return isActive?instrument.startEvent(eg):0;
    }
    
    public static int startEvent(EventGroup eg,String app){
        return isActive?instrument.startEvent(eg,app):0;
    }
    
    public static void endEvent(int id){
        if(isActive){
          instrument.endEvent(id);
        }  
    }
    
    public static void endEvent(int id,String app){
      if(isActive){
        instrument.endEvent(id,app);
      }  
    }
    
    public static void addComment(int eventId,String comment){
      if(isActive){
        instrument.addComment(eventId,comment);
      }
    }

    
   
}
