/*
 * Base for session beans that hold one application module: the container supplies the
 * SessionContext, the module sits in a transient field, and ejbRemove disposes of it. ejbActivate
 * and ejbPassivate are empty.
 */
package oracle.jbo.server.ejb;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

import oracle.jbo.ApplicationModule;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.server.ApplicationModuleImpl;

public abstract class SessionBeanImpl implements SessionBean {
  // The Application module handle
  protected transient ApplicationModuleImpl mApplicationModule;
  private SessionContext mCtx = null;
  /**
   * Does nothing
   */
  public SessionBeanImpl() {
    super();
  }

  //SessionBean interface
  public void ejbActivate() {
  }

  public void ejbPassivate() {
  }

  public void setSessionContext(SessionContext ctx) {
    mCtx = ctx;
  }

  public void ejbRemove() {
    removeApplicationModule();
  }
  // ------------------------- Internal methods for component classes-----------------------------
  protected SessionContext getSessionContext() {
    return mCtx;
  }

  protected ApplicationModule getApplicationModule() {
    return (ApplicationModule)mApplicationModule;
  }

  // Removes this application module
  protected void removeApplicationModule() {
    // The finally block clears the field even when remove fails. The check makes a repeated call,
    // or a call before any module exists, do nothing.
    if (mApplicationModule != null) {
      try {
        mApplicationModule.remove();
      } catch (oracle.jbo.JboException ex) {
        Diagnostic.printStackTrace(ex);
      } finally {
        // Make sure all references are cleared
        mApplicationModule = null;
      }
    }
  }

}
