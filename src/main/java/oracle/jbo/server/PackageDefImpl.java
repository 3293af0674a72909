/*
 * Loads a package definition from XML and holds the definitions it contains as children. Each kind
 * is registered under its element type and given a full name of the Java package name plus a dot
 * plus its own name. The child lists per kind are read back by element type through
 * getChildObjectNames. Validator types are looked up by name in mValidatorTypes. Message bundles
 * listed in the XML are added to the shared StringManager before the superclass loads the rest.
 */
package oracle.jbo.server;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.HashMap;

import java.beans.BeanInfo;
import java.beans.Introspector;

import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.JBOClass;
import oracle.jbo.common.StringManager;
import oracle.jbo.mom.ContainerDefImpl;
import oracle.jbo.mom.xml.DefElementImpl;
import oracle.jbo.server.rules.JbiValidator;
import oracle.jbo.server.util.JboNamedData;

public class PackageDefImpl extends ContainerDefImpl
{
  /**
   * Maps validator names to validator instances; stays null unless filled, in which case every
   * lookup returns null.
   */
  protected HashMap mValidatorTypes = null;

  PackageDefImpl()
  {
    this(MetaObjectManager.getSingleton());
  }

  PackageDefImpl(MetaObjectManager mom)
  {
    super(mom);
  }

  /**
   * A package's container children are its nested packages, so this returns the same list as
   * getPackageDefNames.
   */
  protected ArrayList getContainerDefNames(boolean allLevels)
  {
    return getPackageDefNames(allLevels);
  }

  ArrayList getEntityDefNames(boolean allLevels)
  {
    ArrayList v = new ArrayList();
    // Fills v with the names of children registered under the given element type, passing
    // allLevels through unchanged.
    getChildObjectNames(allLevels, "Entity", v);
    return v;
  }

  ArrayList getViewDefNames(boolean allLevels)
  {
    ArrayList v = new ArrayList();
    getChildObjectNames(allLevels, "ViewObject", v);
    return v;
  }

  ArrayList getEntityAssociationDefNames(boolean allLevels)
  {
    ArrayList v = new ArrayList();
    getChildObjectNames(allLevels, "Association", v);
    return v;
  }

  ArrayList getViewLinkDefNames(boolean allLevels)
  {
    ArrayList v = new ArrayList();
    getChildObjectNames(allLevels, "ViewLink", v);
    return v;
  }

  ArrayList getApplicationModuleDefNames(boolean allLevels)
  {
    ArrayList v = new ArrayList();
    getChildObjectNames(allLevels, "AppModule", v);
    return v;
  }

  ArrayList getPackageDefNames(boolean allLevels)
  {
    ArrayList v = new ArrayList();
    getChildObjectNames(allLevels, "JboPackage", v);
    return v;
  }

  protected void setIsProject(boolean isProject)
  {
    super.setIsProject(isProject);
  }

  protected void setXMLName(String pxmlfilename, String pxmlSectionName)
  {
    mXMLFileName = pxmlfilename;
    mXMLSectionName = pxmlSectionName;
  }

  protected void setJavaPackageName(String javaPackage)
  {
    mJavaPackageName = javaPackage;
  }

  protected String getJavaPackageName()
  {
    // Without an explicit package name, this object's runtime class name is used, e.g.
    // oracle.jbo.server.PackageDefImpl, so a child Emp would be named
    // oracle.jbo.server.PackageDefImpl.Emp.
    if (mJavaPackageName == null)
    {
      // then we only have the 'default' package, which is itself.
      return this.getClass().getName();
    }
    else
      return mJavaPackageName;
  }

  protected void addChild(DefObject child, String key)
  {
    super.addChild(child, key);
  }

  protected void addChild(DefObject child)
  {
    super.addChild(child);
  }

  protected void removeChild(DefObject child, String name)
  {
    super.removeChild(child, name);
  }

  /**
   * Returns null when the map is absent or has no entry for the name.
   */
  public JbiValidator getValidatorByName(String name)
  {
    JbiValidator v = null;
    if (mValidatorTypes != null)
    {
      v = (JbiValidator )mValidatorTypes.get(name);
    }
    return v;
  }

  /**
   * Instantiates the named class through its no-argument constructor. For each NamedData child
   * element, it then loads the name and value and sets them as a bean property, using the BeanInfo
   * introspected from that class.
   */
  private JbiValidator createNewValidatorInstance(DefElementImpl xmlef, String vitName)
    throws Exception
  {
    Class vitClass = JBOClass.forName(vitName);
    JbiValidator vi = (JbiValidator )vitClass.newInstance();
    BeanInfo beanInfo = Introspector.getBeanInfo(vitClass);
    ArrayList namedDataList = xmlef.getChildrenList("NamedData");
    if (namedDataList == null)
      return vi;
    for (int i = 0; i < namedDataList.size(); i++)
    {
      JboNamedData jpa = new JboNamedData();
      jpa.loadFromXMLFile((DefElementImpl )namedDataList.get(i));
      jpa.setBeanProperty(beanInfo, vi);
    }
    return vi;
  }

  public void loadContainees(DefElementImpl xmlef, boolean separateFiles)
  {
    // Definitions kept in individual files are loaded by the one-argument overload instead of from
    // this element.
    if (separateFiles)
    {
      if (Diagnostic.isOn())
        Diagnostic.println("Loading from indvidual XML files");
      loadContainees(xmlef);
      return;
    }
    // Kinds load in a fixed order: entities, associations, view objects, view links, then
    // application modules.
    loadEntities(xmlef);
    loadAssociations(xmlef);
    loadViewObjects(xmlef);

    loadViewLinks(xmlef);
    loadAppModules(xmlef);
  }
  
  /**
   * all we're looking for here is packages.
   *
   * @param type the element type of the containee
   * @return a new package definition for package types, otherwise null
   */
  protected ContainerDefImpl createContainerType(String type)
  {
    ContainerDefImpl containeeDef;
    // Both package element types, matched ignoring case, produce a nested package definition; any
    // other type yields null.
    if (type.equalsIgnoreCase("JboPackage")||
        type.equalsIgnoreCase("JboEjbPackage"))
      containeeDef = new PackageDefImpl();
    else
      containeeDef = null;
     return containeeDef;
  }

  private void loadEntities(DefElementImpl xmlef)
  {
    if (Diagnostic.isOn())
      Diagnostic.println("Loading Entities for the Package \'" + this.getFullName() + "\'.");
    String elementType = "Entity";
    EntityDefImpl entityDef;
    ArrayList alist = xmlef.getChildrenList(elementType);
    // A missing or empty Entity list leaves the package unchanged.
    if (alist == null || alist.size() <= 0)
      return;
    entityDef = null;
    for (int i = 0; i < alist.size(); i++)
    {
      entityDef = EntityDefImpl.loadFromXML((DefElementImpl )alist.get(i));
      // The full name must be set before addChild, since the child is registered with the name it
      // has at that moment.
      entityDef.setFullName(getJavaPackageName() + "." + entityDef.getName());
      // add the mEntities to the map and to the ordered lists of entityDef.
      addChild(entityDef, elementType);
      if (Diagnostic.isOn())
        Diagnostic.println("Successfully loaded Entity '" + entityDef.getFullName() + "'.");
    }

  }

  private void loadViewObjects(DefElementImpl xmlef)
  {
    String elementType = "ViewObject";
    ViewDefImpl vobjDef;
    ArrayList vobjdefs = xmlef.getChildrenList(elementType);
    if (vobjdefs == null || vobjdefs.size() <= 0)
      return;
    vobjDef = null;
    for (int i = 0; i < vobjdefs.size(); i++)
    {
      vobjDef = ViewDefImpl.loadFromXML((DefElementImpl )vobjdefs.get(i));
      vobjDef.setFullName(getJavaPackageName() + "." + vobjDef.getName());
      addChild(vobjDef, elementType);
      if (Diagnostic.isOn())
        Diagnostic.println("Successfully loaded View Object \'" + vobjDef.getFullName() + "\'.");
    }

  }

  private void loadAssociations(DefElementImpl xmlef)
  {
    String elementType = "Association";
    EntityAssociation assocDef;
    ArrayList assocdefs = xmlef.getChildrenList(elementType);
    if (assocdefs == null || assocdefs.size() <= 0)
      return;
    assocDef = null;
    for (int i = 0; i < assocdefs.size(); i++)
    {
      assocDef = EntityAssociation.loadFromXML((DefElementImpl )assocdefs.get(i));
      assocDef.setFullName(getJavaPackageName() + "." + assocDef.getName());
      addChild(assocDef, elementType);
      if (Diagnostic.isOn())
        Diagnostic.println("Successfully loaded Entity Association \'" + assocDef.getFullName() + "\'.");
    }
  }

  private void loadViewLinks(DefElementImpl xmlef)
  {
    String elementType = "ViewLink";
    ViewLinkDefImpl vLinkDef;
    ArrayList vLinkdefs = xmlef.getChildrenList(elementType);
    if (vLinkdefs == null || vLinkdefs.size() <= 0)
      return;
    vLinkDef = null;
    for (int i = 0; i < vLinkdefs.size(); i++)
    {
      vLinkDef = ViewLinkDefImpl.loadFromXML((DefElementImpl )vLinkdefs.get(i));
      vLinkDef.setFullName(getJavaPackageName() + "." + vLinkDef.getName());
      addChild(vLinkDef, elementType);
      if (Diagnostic.isOn())
        Diagnostic.println("Successfully loaded ViewLink \'" + vLinkDef.getFullName() + "\'.");
    }
  }

  private void loadAppModules(DefElementImpl xmlef)
  {
    String elementType = "AppModule";
    ApplicationModuleDefImpl amDef;
    ArrayList amdefs = xmlef.getChildrenList(elementType);
    if (amdefs == null || amdefs.size() <= 0)
      return;
    amDef = null;
    for (int i = 0; i < amdefs.size(); i++)
    {
      amDef = ApplicationModuleDefImpl.loadFromXML((DefElementImpl )amdefs.get(i));
      amDef.setFullName(getJavaPackageName() + "." + amDef.getName());
      addChild(amDef, elementType);
      if (Diagnostic.isOn())
        Diagnostic.println("Successfully loaded ApplicationModule \'" + amDef.getFullName() + "\'.");
    }
  }

  protected boolean hasJava()
  {
    return super.hasJava();
  }

  protected void loadFromXMLFile(DefElementImpl xmlef)
  {
    // An absent or empty MessageBundles list adds nothing.
    ArrayList bundles = xmlef.readStringArrayList("MessageBundles");
    if ((bundles != null) && (bundles.size() > 0))
      StringManager.getSingleton().appendCustomMessageBundles(bundles);
    super.loadFromXMLFile(xmlef);
  }
}
