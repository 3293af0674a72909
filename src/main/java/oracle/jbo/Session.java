/*
 * Declares a session's contract: lists of package names and of application module, view, entity,
 * association and view link definition names, each either for one package or across all, plus
 * locale get and set, explicit package loading, a locale context, and access to environment and
 * user-data hashtables.
 */
package oracle.jbo;

public interface Session  {
  public static final java.lang.String JBO_SESSION_COOKIE = "jbo.sessioncookie";



  public java.lang.String getVersion();



  public java.util.Locale getLocale();



  public void setLocale(java.util.Locale l);



  public java.lang.String[] getPackageNames();



  /**
   * Takes a package name; each getAll counterpart takes no package argument.
   */
  public java.lang.String[] getApplicationModuleDefNames(java.lang.String packageName);



  public java.lang.String[] getAllApplicationModuleDefNames();



  public java.lang.String[] getViewDefNames(java.lang.String packageName);



  public java.lang.String[] getAllViewDefNames();



  public java.lang.String[] getEntityDefNames(java.lang.String packageName);



  public java.lang.String[] getAllEntityDefNames();



  public java.lang.String[] getEntityAssociationDefNames(java.lang.String packageName);



  public java.lang.String[] getAllEntityAssociationDefNames();



  public java.lang.String[] getViewLinkDefNames(java.lang.String packageName);



  public java.lang.String[] getAllViewLinkDefNames();



  public void loadPackage(java.lang.String packageName);



  public java.util.Hashtable getEnvironment();



  public LocaleContext getLocaleContext();



  public java.util.Hashtable getUserData();



}
