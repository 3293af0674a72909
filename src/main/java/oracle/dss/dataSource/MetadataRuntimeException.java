/*
 * Carries a message, a cause and the fields needed to rebuild a QueryException of a stored class.
 * createRealException does this by reflection, trying public constructor signatures in a fixed
 * order from most to fewest arguments and finally a no-argument constructor. Each failed lookup
 * falls through to the next, and every failure is swallowed, so the caller gets null rather than
 * an exception when nothing fits.
 */
package oracle.dss.dataSource;

import java.lang.reflect.Constructor;

import oracle.dss.dataSource.common.Query;
import oracle.dss.dataSource.common.QueryException;
import oracle.dss.dataSource.common.QueryRuntimeException;
import oracle.dss.selection.step.Step;

/**
 * Runtime exception that keeps what is needed to re-create the real
 * QueryException of the stored class.
 *
 * @see QueryRuntimeException
 */
public class MetadataRuntimeException extends QueryRuntimeException {
    //The data needed to re-create the real exception.
    private Class m_class = null;
    /**
     * Marked transient, so it is not serialized and is null after deserialization.
     */
    private transient Query m_query = null;
    private String m_objectName = null;
    private Step m_step = null;
    private String m_dimension = null;
    private String m_hierarchy = null;

    public MetadataRuntimeException(QueryServer pQuery, String msg, Class c,
                                    String name,
                                    Step step, String dim, String hier,
                                    Throwable t) {
       super(msg, t);

       m_query = pQuery;
       m_class = c;
       m_objectName = name;
       m_step = step;
       m_dimension = dim;
       m_hierarchy = hier;
   }

   /**
    * Returns null when no class is stored, when no tried constructor exists or succeeds, or when
    * the created object is not a QueryException, since the failed cast is caught too.
    */
   public QueryException createRealException() {
       if (m_class == null) return null;

       Constructor currentC = null;
       Object[] args = null;
       QueryException rdeTemp = null;

       // First attempt: message, object name, dimension, step, hierarchy and cause.
       try {
           //Create the arrays of the appropriate types, and the constructor (maybe)
           currentC = m_class.getConstructor(new Class[] {
                                             String.class,
                                             String.class,
                                             String.class,
                                             Step.class,
                                             String.class,
                                             Throwable.class});

           args = new Object[] {
                  getMessage(),
                  m_objectName,
                  m_dimension,
                  m_step,
                  m_hierarchy,
                  getPreviousException()};
       } catch (Exception e) {
           // Second attempt drops the dimension: message, name, step, hierarchy, cause.
           try {
               currentC = m_class.getConstructor(new Class[] {
                                                 String.class,
                                                 String.class,
                                                 Step.class,
                                                 String.class,
                                                 Throwable.class});

               args = new Object[] {
                      getMessage(),
                      m_objectName,
                      m_step,
                      m_hierarchy,
                      getPreviousException()};
           } catch (Exception e2) {
               // Third attempt drops the hierarchy as well: message, name, step, cause.
               try {
                   currentC = m_class.getConstructor(new Class[] {
                                                     String.class,
                                                     String.class,
                                                     Step.class,
                                                     Throwable.class});

                   args = new Object[] {
                          getMessage(),
                          m_objectName,
                          m_step,
                          getPreviousException()};
               } catch (Exception e3) {
                   // Fourth attempt restores the dimension but not the hierarchy, so it is tried
                   // only after the shorter step signature has failed.
                   try {
                       currentC = m_class.getConstructor(new Class[] {
                                                         String.class,
                                                         String.class,
                                                         String.class,
                                                         Step.class,
                                                         Throwable.class});

                       args = new Object[] {
                              getMessage(),
                              m_objectName,
                              m_dimension,
                              m_step,
                              getPreviousException()};

                   } catch (Exception e4) {
                       // From here on the step is dropped; only message, name and cause are
                       // passed.
                       try {
                           currentC = m_class.getConstructor(new Class[] {
                                                             String.class,
                                                             String.class,
                                                             Throwable.class});

                           args = new Object[] {
                                  getMessage(),
                                  m_objectName,
                                  getPreviousException()};
                       } catch (Exception e5) {
                           // Message and cause only.
                           try {
                               currentC = m_class.getConstructor(new Class[] {
                                                                 String.class,
                                                                 Throwable.class});

                               args = new Object[] {
                                      getMessage(), getPreviousException()};
                           } catch (Exception e6) {
                               // Message only.
                               try {
                                   currentC = m_class.getConstructor(new Class[] {
                                                                     String.class});

                                   args = new Object[] {getMessage()};
                               } catch (Exception e7) {
                                   try {
                                       // The last resort builds the instance directly; currentC
                                       // and args stay null, so the final construction step below
                                       // is skipped.
                                       rdeTemp = (QueryException)m_class.
                                               newInstance();
                                   } catch (Exception ee) { //Ok, at least we tried.
                                   }
                               }
                           }
                       }
                   }
               }
           }
       }

       //At this point we must either be null or we must have a ct.
       try {
           // Both must be set, which happens only when one of the signature lookups above
           // succeeded.
           if (currentC != null && args != null) {
               rdeTemp = (QueryException)currentC.newInstance(args);
           }
       } catch (Exception ee) { //bail, we tried.
       }

       return rdeTemp;
   }
}
