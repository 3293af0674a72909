/*
 * Abstract base for server-side definition objects built on DefinitionObject. It exposes the
 * parent as a PackageDefImpl and reports the container name as the package name. It supplies the
 * component class, falling back to ComponentObjectImpl when none is set. Subclasses must bind and
 * unbind themselves on components, and the loading and resolution hooks defer to the superclass.
 */
package oracle.jbo.server;

import oracle.jbo.common.NamedObjectImpl;
import oracle.jbo.mom.DefinitionObject;
import oracle.jbo.mom.xml.DefElementImpl;

abstract class DefObject extends DefinitionObject {

  public PackageDefImpl getPackageDef() {
    // The parent is cast without a check, so a parent that is not a PackageDefImpl causes a
    // ClassCastException.
    return (PackageDefImpl) getParent();
  }
  
  public String getPackageName() {
    return getContainerName();
  }

  Class getComponentClass() {
    try {
      // The fallback is loaded by name, and a ClassNotFoundException is rethrown unchanged through
      // sneakyThrow, so callers can receive the checked exception without a throws clause.
      return mComponentClass != null ? 
        mComponentClass : Class.forName("oracle.jbo.server.ComponentObjectImpl");
    }
    catch (ClassNotFoundException e) {
      throw sneakyThrow(e);
    }
  }
  
  protected void setName(String name) {
    mObjName = name;
  }


  abstract void setDefForComponent(ComponentObjectImpl c);

  abstract void unsetDefForComponent(ComponentObjectImpl c);

  boolean isDynamic() {
    return isDynamicDefinitionObject(MetaObjectManager.getSingleton());
  }

  public DefinitionObject getBaseDefObject() {
    return mBaseDefObject;
  }


  protected void setBaseDefObject(DefinitionObject baseObject) {
    super.setBaseDefObject(baseObject);
  }

  /**
    * resolves other definition references once the metamanager has finished loading
   */
  protected void resolveReferences() {
    super.resolveReferences();
  }

  /**
   * called once loading of this definition has finished
   */
  protected void finishedLoading() {
    super.finishedLoading();
  }

  protected void setParent(NamedObjectImpl parent) {
    mParent = parent;
  }


  protected void loadProperties(DefElementImpl defEl) {
    super.loadProperties(defEl);
  }

  
  protected Class mComponentClass;

  // Rethrows the given throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
