package oracle.jbo.server;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Iterator;

import oracle.jbo.ApplicationModule;
import oracle.jbo.ApplicationModuleCreateException;
import oracle.jbo.CSMessageBundle;
import oracle.jbo.ComponentObject;
import oracle.jbo.JboException;
import oracle.jbo.PersistenceException;
import oracle.jbo.ViewLink;
import oracle.jbo.ViewObject;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.JBOClass;
import oracle.jbo.common.PropertyMetadata;
import oracle.jbo.mom.xml.DefElementImpl;

/**
 * Definition of an application module read from XML. Each usage kind is kept twice: a name-keyed
 * map for lookup and a list that keeps declaration order (base definitions first). The list order
 * drives instantiation.
 */
public class ApplicationModuleDefImpl extends DefObject {
  private static final int INITIAL_NUM_OF_VOS = 8;
  private static final int INITIAL_NUM_OF_VLS = 4;
  private static final int INITIAL_NUM_OF_AMS = 2;
  private static final int INITIAL_NUM_OF_COMPS = 4;
  private static final int INITIAL_NUM_OF_REMOTE_SRVS = 2;
  protected boolean mClearCacheOnCommit = false;
  protected boolean mClearCacheOnRollback = true;
  protected boolean mRequeryOnCommit = false;
  protected HashMap mValidatorTypes = null;
  protected HashMap mViewUsages = new HashMap(INITIAL_NUM_OF_VOS);
  protected ArrayList mViewUsageList = new ArrayList(INITIAL_NUM_OF_VOS);
  protected HashMap mViewLinkUsages = new HashMap(INITIAL_NUM_OF_VLS);
  protected ArrayList mViewLinkUsageList = new ArrayList(INITIAL_NUM_OF_VLS);
  private HashMap mAppModuleUsages = new HashMap(INITIAL_NUM_OF_AMS);
  private ArrayList mAppModuleUsageList = new ArrayList(INITIAL_NUM_OF_AMS);
  protected HashMap mRemoteServers = new HashMap(INITIAL_NUM_OF_REMOTE_SRVS);
  protected HashMap mCompUsages = new HashMap(INITIAL_NUM_OF_COMPS);
  protected ArrayList mCompUsageList = new ArrayList(INITIAL_NUM_OF_COMPS);
  /**
   * Takes one of the values -1 (not set), 0 (eager) or 1 (lazy). The constructor replaces -1 with
   * the process-wide default, and an explicit XML attribute can override it again.
   */
  private int mIsLoadComponentsLazily = -1;
  private int mNumComponentsToLoad = 0;
  private static final int LOAD_COMP_LAZILY_DEFAULT = -1;
  private static final int LOAD_COMP_LAZILY_FALSE = 0;
  private static final int LOAD_COMP_LAZILY_TRUE = 1;
  /**
   * Process-wide default, resolved on first construction. After that it is always 0 or 1, so the
   * environment property is read only once.
   */
  private static int mDefaultLoadComponentsLazily = -1;

  /**
   * Matching is exact and case-sensitive. Any other value, including null, yields
   * LOAD_COMP_LAZILY_DEFAULT so callers can tell "not specified" apart from false.
   */
  static int getLoadComponentsLazilyValue(String s) {
    int value = LOAD_COMP_LAZILY_DEFAULT;
    if ("true".equals(s)) {
      value = LOAD_COMP_LAZILY_TRUE;
    } else if ("false".equals(s)) {
      value = LOAD_COMP_LAZILY_FALSE;
    }
    return value;
  }

  static void initDefaultLoadComponentsLazily() {
    if (mDefaultLoadComponentsLazily == LOAD_COMP_LAZILY_DEFAULT) {
      mDefaultLoadComponentsLazily =
    getLoadComponentsLazilyValue(PropertyMetadata.ENV_LOAD_COMP_LAZILY.getProperty());
      // An unset or unrecognised property means eager loading.
      if (mDefaultLoadComponentsLazily == LOAD_COMP_LAZILY_DEFAULT) {
        mDefaultLoadComponentsLazily = LOAD_COMP_LAZILY_FALSE;
      }
    }
  }

  protected ApplicationModuleDefImpl() {
    super();
    initDefaultLoadComponentsLazily();
    mIsLoadComponentsLazily = mDefaultLoadComponentsLazily;
  }

  /**
   * DOES NOT return a descendent def object.
   */
  public static ApplicationModuleDefImpl findDefObjectNoSub(String appModuleDefName) {
    return (ApplicationModuleDefImpl)MetaObjectManager.findMetaObject
        (appModuleDefName, 101, ApplicationModuleDefImpl.class, false);
  }
  
  /**
   * Unlike findDefObjectNoSub, this may return a descendent def object.
   */
  public static ApplicationModuleDefImpl findDefObject(String appModuleDefName) {
    return (ApplicationModuleDefImpl)MetaObjectManager.findMetaObject
        (appModuleDefName, 101, ApplicationModuleDefImpl.class, true);
  }

  /**
   * For internal use only: called from  #loadFromXML 
   */
  void setComponentClass(Class c) {
    mComponentClass = c;
  }

  /**
   * Returns the base application module component class associated with this def object.
   */

  public Class getComponentClass() {
    // Falls back to ApplicationModuleImpl when no ComponentClass attribute was given.
    return (mComponentClass != null)? mComponentClass : ApplicationModuleImpl.class;
  }

  /**
   * Returns null for a null key or for a platform with no RemoteServer entry.
   */
  public String getServerClassName(String key) {
    if (key != null) {
      Object value = mRemoteServers.get(key);
      if (value instanceof RemoteServer) {
        return ((RemoteServer)value).getServerClassName();
      }
    }
    return null;
  }

  public String getClientProxyClassName(String key) {
    if (key != null) {
      Object value = mRemoteServers.get(key);
      if (value instanceof RemoteServer) {
        return ((RemoteServer)value).getProxyClassName();
      }
    }
    return null;
  }

  /**
   * Check whether to clear cache after commit or not, as read from the
   * ClearCacheOnCommit XML element.
   */
  public boolean isClearCacheOnCommit() {
    return mClearCacheOnCommit;
  }

  /**
   * Check whether to clear cache after rollback or not, as read from the
   * ClearCacheOnRollback XML element.
   */
  public boolean isClearCacheOnRollback() {
    return mClearCacheOnRollback;
  }

  /**
   * Check whether to requery VO after commit or not, as read from the
   * RequeryOnCommit XML element.
   */
  public boolean isRequeryOnCommit() {
    return (mRequeryOnCommit);
  }

  /**
   * Check whether or not components can be loaded lazily.
   */
  public boolean isLoadComponentsLazily() {
    // Any value other than LOAD_COMP_LAZILY_TRUE, including -1, counts as eager.
    return (mIsLoadComponentsLazily == LOAD_COMP_LAZILY_TRUE);
  }

  public void setLoadComponentsLazily(boolean lazy) {
    mIsLoadComponentsLazily = (lazy? LOAD_COMP_LAZILY_TRUE : LOAD_COMP_LAZILY_FALSE);
  }

  void setLoadComponentsLazilyValue(int value) {
    mIsLoadComponentsLazily = value;
  }

  void setNumComponentsToLoad(int numComponents) {
    mNumComponentsToLoad = numComponents;
  }

  /**
   * @return a list of view object instance names. The list is not sorted at all.
   */

  public String[] getViewObjectNames() {
    // Names come back in declaration order, with base-definition usages ahead of derived ones.
    String[] s = new String[mViewUsageList.size()];
    s = (String[])((mViewUsageList.toArray(s)));
    return s;
  }


  /**
   * @return a list of view link instance names. The list is not sorted at all.
   */

  public String[] getViewLinkNames() {
    String[] s = new String[mViewLinkUsageList.size()];
    s = (String[])((mViewLinkUsageList.toArray(s)));
    return s;
  }

  /**
   * @return a list of application module instance names. The list is not sorted at all.
   */

  public String[] getApplicationModuleNames() {
    String[] s = new String[mAppModuleUsageList.size()];
    s = (String[])((mAppModuleUsageList.toArray(s)));
    return s;
  }

  /**
   * @return a list of component object instance names. The list is not sorted at all.
   */

  public String[] getComponentObjectNames() {
    String[] s = new String[mCompUsageList.size()];
    s = (String[])((mCompUsageList.toArray(s)));
    return s;
  }

  protected boolean hasViewObject(String vName) {
    return mViewUsages.get(vName) != null;
  }

  protected boolean hasViewLink(String vlName) {
    return mViewLinkUsages.get(vlName) != null;
  }

  protected boolean hasApplicationModule(String amName) {
    return mAppModuleUsages.get(amName) != null;
  }

  protected boolean hasComponentObject(String comName) {
    return mCompUsages.get(comName) != null;
  }

  /**
   * Returns null when no view usage has this name. Each successful creation decrements the
   * parent's pending-component count exactly once.
   */
  protected ViewObject loadViewObject(ApplicationModule am, String vName) {
    ViewUsage vUsage = (ViewUsage)mViewUsages.get(vName);
    if (vUsage == null) {
      return null;
    }
    // Now create this view object part of starting application module
    ViewObject v =
      ((ApplicationModuleImpl)am).doCreateViewObject(vName, ViewDefImpl.findDefObject(vUsage.getViewDefName()), false);
    ((ApplicationModuleImpl)am).decrNumComponentsToLoad();
    // get the list of detail view links  for this usage
    ArrayList detailVLArray = vUsage.getDetailViewLinks();
    // Links attached here are the ones whose detail end is this usage, so they are requested as
    // soon as their detail view object exists.
    if (detailVLArray != null) {
      for (int i = 0; i < detailVLArray.size(); i++) {
        // load each view link
        ViewLinkUsage vlUsage = (ViewLinkUsage)detailVLArray.get(i);
        am.findViewLink(vlUsage.mName);
      }
    }
    return v;
  }

  protected ViewLink loadViewLink(ApplicationModule am, String vlName) {
    // get the VL def for this vl usage
    ViewLinkUsage vlUsage = (ViewLinkUsage)mViewLinkUsages.get(vlName);
    if (vlUsage == null) {
      return null;
    }
    // Usage names may be qualified; only the part after the last dot names the instance, so
    // "Outer.Dept" gives "Dept". A name without a dot is used whole because lastIndexOf returns
    // -1.
    String vlSrcName =
      vlUsage.mSrcViewUsageName.substring(vlUsage.mSrcViewUsageName.lastIndexOf(".") + 1);
    String vlDstName =
      vlUsage.mDstViewUsageName.substring(vlUsage.mDstViewUsageName.lastIndexOf(".") + 1);

    // get the src VO instance
    ViewObject srcVO = ((ApplicationModuleImpl)am).doFindViewObject(vlSrcName);
    // Both ends must already be instantiated. The error reports the full, unqualified usage name.
    if (srcVO == null) {
      throw new PersistenceException("26008",
                                     (Object[])new String[] { vlUsage.
                                     mSrcViewUsageName });
    }

    // get the dest VO instance
    ViewObject dstVO = ((ApplicationModuleImpl)am).doFindViewObject(vlDstName);
    if (dstVO == null) {
      throw new PersistenceException("26008",
                                     (Object[])new String[] { vlUsage.
                                     mDstViewUsageName });
    }
    ViewLinkImpl v =
      (ViewLinkImpl)((ApplicationModuleImpl)am).doFindViewLink(vlName, false);
    // An existing link is returned without creating it again or decrementing the count, so each
    // link is counted down only once.
    if (v == null) {
      v =
              (ViewLinkImpl)((ApplicationModuleImpl)am).createViewLink(vlName, ViewLinkDefImpl.findDefObject(vlUsage.mViewLinkDefName),
                                               srcVO, dstVO, false);
      ((ApplicationModuleImpl)am).decrNumComponentsToLoad();
      if (vlUsage.mReversedUsage) {
        v.setReversedUsage(true);
      }
      v.mIsDynamic = false; // Non-dynamic View Links never get removed
    }
    return v;
  }

  protected ApplicationModule loadApplicationModule(ApplicationModule am,
                                                    String amName) {
    // get the AM def for this app module usage

    AppModuleUsage amUsage = (AppModuleUsage)mAppModuleUsages.get(amName);
    if (amUsage == null) {
      return null;
    }
    String usageName = amUsage.getName();
    String defName = amUsage.getDefName();

    // Throw an ApplicationModuleCreateException if the app module definition
    // being instantiated refers to any of its ancestor definitions, otherwise
    // there will be an infinite loop as LoadComponents would be called before
    // the created instance can be added to the chain of instantiated ancestor
    // objects.
    // If LoadComponentsLazily is set to true, we do not throw any exceptions.
    ApplicationModuleImpl amParent = (ApplicationModuleImpl)am;
    // The ancestor walk compares full definition names up the parent chain. Any match would
    // recurse forever in eager mode.
    if (! ((ApplicationModuleImpl)am).isLoadComponentsLazily())
    {
      while (amParent != null) 
      {
        if (amParent.getDefFullName().equals(defName)) 
        {
          throw new ApplicationModuleCreateException(CSMessageBundle.class,
                                                     "25226",
                                                     new Object[] {defName},
                                                     null);
        }
        amParent = (ApplicationModuleImpl)amParent.getParent();
      }
    }

    // Now create this app module as part of starting application module.
    ApplicationModuleImpl newAm =
            ((ApplicationModuleImpl)am).createApplicationModuleImpl(usageName, findDefObject(defName), false);
    ((ApplicationModuleImpl)am).decrNumComponentsToLoad();

    return newAm;
  }

  protected ComponentObject loadComponentObject(ApplicationModule am,
                                                String comName) {
    ComponentUsage comUsage = (ComponentUsage)mCompUsages.get(comName);
    if (comUsage == null) {
      return null;
    }
    // Now create this component object as part of starting application module
    ComponentObject o = am.createComponentObject(comName, comUsage.getCompDefName());
    ((ApplicationModuleImpl)am).decrNumComponentsToLoad();

    // Proxy class names can only be applied to ComponentObjectImpl instances; other
    // implementations get none.
    if (o instanceof ComponentObjectImpl) {
      Iterator platformIterator = comUsage.getPlatforms();
      String platform;
      while (platformIterator.hasNext()) {
        platform = (String)platformIterator.next();
        ((ComponentObjectImpl)o).setProxyClassName(platform, comUsage.getProxyClassName(platform));
      }
    }
    return o;
  }

  /**
   * The count is set even when loading lazily, so later on-demand loads can count it down.
   */
  protected void loadComponents(ApplicationModuleImpl am) {
    // Now set the NumComponentsToLoad
    am.setNumComponentsToLoad(mNumComponentsToLoad);

    // if loading lazily, or if there are no child components to load,
    // do nothing more except setting NumComponentsToLoad
    if ((am.isLoadComponentsLazily()) || (mNumComponentsToLoad <= 0)) {
      return;
    }

    // other wise iterate through the list of view usages, instatiate them
    for (int i = 0; i < mViewUsageList.size(); i++)
      loadViewObject(am, (String)mViewUsageList.get(i));

    // now iterate through the list of view link usages
    for (int j = 0; j < mViewLinkUsageList.size(); j++) {
      loadViewLink(am, (String)mViewLinkUsageList.get(j));
    }

    // now iterate through the list of AM usages
    for (int k = 0; k < mAppModuleUsageList.size(); k++) {
      loadApplicationModule(am, (String)mAppModuleUsageList.get(k));
    }

    // now iterate through the list of Component usages
    for (int m = 0; m < mCompUsageList.size(); m++) {
      loadComponentObject(am, (String)mCompUsageList.get(m));
    }

    // Every usage must yield exactly one decrement. For example, 3 views, 2 links and 1 module set
    // the count to 6, and it must be back to 0 here.
    if (am.getNumComponentsToLoad() != 0)
      throw new JboException("Internal error: NumComponentsToLoad not zero after loadComponents"); 
  }

  /**
   * Object-level proxy names are copied first, then row-level proxy names.
   */
  void setProxyNames(ViewObjectImpl vo) {
    ViewUsage vUsage = getViewUsage(vo);
    if (vUsage != null) {
      Iterator platformIterator = vUsage.getPlatforms();
      String platform;
      while (platformIterator.hasNext()) {
        platform =  (String)platformIterator.next();
        vo.setProxyClassName(platform, vUsage.getProxyClassName(platform));
      }
      platformIterator = vUsage.getRowPlatforms();
      while (platformIterator.hasNext()) {
        platform = (String)platformIterator.next(); 
        vo.setRowProxyClassName(platform, vUsage.getRowProxyClassName(platform));
      }
    }
  }

  /**
   * Matches by view definition full name, not instance name. When several usages share a
   * definition, the first one in hash-map iteration order wins.
   */
  private ViewUsage getViewUsage(ViewObjectImpl vo) {
    String voDefName = vo.getViewDef().getFullName();
    Iterator it = mViewUsages.values().iterator();
    ViewUsage vUsage = null;
    boolean found = false;
    while (it.hasNext() && !found) {
      vUsage  = (ViewUsage)it.next();
      if (vUsage.getViewDefName().equals(voDefName)) {
        found = true;
      }
    }
    if (found) {
      return vUsage;
    } else {
      return null;
    }
  }
  
  protected static ApplicationModuleDefImpl loadFromXML(DefElementImpl amDefEl) {
    // Create a new ApplicationModuleDefImpl
    ApplicationModuleDefImpl amDefObj = new ApplicationModuleDefImpl();
    return loadFromXML(amDefEl, amDefObj);
  }

  /**
   * A base definition named by "Extends" is loaded into the same object first. The derived element
   * then overrides settings and adds usages, and the contains checks keep a re-declared name from
   * being listed twice.
   */
  protected static ApplicationModuleDefImpl loadFromXML(DefElementImpl amDefEl,
                                                        ApplicationModuleDefImpl amDefObj) {
    // if the xml has a "Extends" attribute, use that base xml stream to load
    // and init the current arraylists etc.
    // the "extends" attr. is the short name ie. amDef file name for the base xml stream
    String amDefBaseName = amDefEl.readString("Extends");
    if (amDefBaseName != null && amDefBaseName.length() > 0) {
      DefElementImpl xmlBaseAmDefEl = MetaObjectManager.loadBaseElement(amDefBaseName);
      // Do the parents first.
      amDefObj = loadFromXML(xmlBaseAmDefEl, amDefObj);
      // Inherit from the base def
      amDefObj.setBaseDefObject
        (ApplicationModuleDefImpl.findDefObjectNoSub(amDefBaseName));
    }

   String name = amDefEl.readString("Name");
   if (name != null) {
     amDefObj.setName(name);
   }

    String componentClassName = amDefEl.readString("ComponentClass");
    amDefObj.mClearCacheOnCommit = amDefEl.readBoolean("ClearCacheOnCommit");
    amDefObj.mClearCacheOnRollback = amDefEl.readBoolean("ClearCacheOnRollback");
    amDefObj.mRequeryOnCommit = amDefEl.readBoolean("RequeryOnCommit");
    // Only an explicit "true" or "false" overrides; an absent attribute keeps the base or process
    // default.
    int value = getLoadComponentsLazilyValue(amDefEl.readString("LoadComponentsLazily"));
    if (value != LOAD_COMP_LAZILY_DEFAULT)
      amDefObj.setLoadComponentsLazilyValue(value);

    if (componentClassName != null) {
      amDefObj.setComponentClass(JBOClass.findCustomClass(componentClassName,
                                                          ApplicationModuleImpl.class));
    }

    // Resolves the imported view definitions before any usage refers to them.
    amDefObj.loadViewImports(amDefEl);

    // add view usage loading logic in here
    ArrayList usages = amDefEl.getChildrenList("ViewUsage");

    for (int i = 0; i < usages.size(); i++) {
      DefElementImpl vuEl = (DefElementImpl)usages.get(i);
      String vuName = vuEl.readString("Name");
      if(!amDefObj.mViewUsageList.contains(vuName))
      amDefObj.mViewUsageList.add(vuName);
      ViewUsage usage = new ViewUsage(vuEl.readString("ViewObjectName"));

      // Now attach any remote client proxy information
      ArrayList remotes = vuEl.getChildrenList("Remote");
      for (int k = 0; k < remotes.size(); k++) {
        DefElementImpl remEl = (DefElementImpl)remotes.get(k);
        String xmlPlatform = remEl.readString("Name");
        String platform = convertPlatform(xmlPlatform);
        String clientProxyName = remEl.readString("ClientProxyName");
        // Missing or empty proxy names are not recorded, so an empty name never overrides a
        // default proxy.
        if (clientProxyName != null && clientProxyName.length() > 0) {
          usage.setProxyClassName(platform, clientProxyName);
        }  
        clientProxyName = remEl.readString("ClientRowProxyName"); 
        if (clientProxyName != null && clientProxyName.length() > 0) {
          usage.setRowProxyClassName(platform, clientProxyName);
        }
      }
      amDefObj.mViewUsages.put(vuName, usage);
    }

    // view link usage loading logic 
    ArrayList vlUsages = amDefEl.getChildrenList("ViewLinkUsage");
    for (int i = 0; i < vlUsages.size(); i++) {
      DefElementImpl vuEl = (DefElementImpl)vlUsages.get(i);
      String vuName = vuEl.readString("Name");
      String vuSrcName = vuEl.readString("SrcViewUsageName");
      String vuDstName = vuEl.readString("DstViewUsageName");
      // Both ends are required because the detail end is derived from them below.
      if ((vuSrcName == null) || (vuDstName == null)) {
        if (Diagnostic.isOn()) {
          Diagnostic.println("Invalid Source and Destination View Usages ");
        }
        throw new JboException(CSMessageBundle.class, "26000",
                               null);
      }

      ViewLinkUsage usage = new ViewLinkUsage();
      usage.mName = vuName;
      usage.mReversedUsage = vuEl.readBoolean("Reversed");
      usage.mViewLinkDefName = vuEl.readString("ViewLinkObjectName");
      usage.mSrcViewUsageName = vuSrcName;
      usage.mDstViewUsageName = vuDstName;

      // The link is attached to the detail view usage: the destination normally, the source when
      // reversed. That usage must already be declared in this element or a base, otherwise the
      // lookup yields null.
      if (usage.mReversedUsage)
        vuName = usage.mSrcViewUsageName.substring(usage.mSrcViewUsageName.lastIndexOf(".") +
                                                   1);
      else
        vuName = usage.mDstViewUsageName.substring(usage.mDstViewUsageName.lastIndexOf(".") +
                                                   1);
      ((ViewUsage)amDefObj.mViewUsages.get(vuName)).addDetailViewLink(usage);

      amDefObj.mViewLinkUsages.put(usage.mName, usage);
      if(!amDefObj.mViewLinkUsageList.contains(usage.mName))
        amDefObj.mViewLinkUsageList.add(usage.mName);
    }
    
    // get RemotePlatform info for the entire application     
    ArrayList appPlatforms = amDefEl.getChildrenList("Remote");
    for (int k = 0; k < appPlatforms.size(); k++) {      
      DefElementImpl remEl = (DefElementImpl)appPlatforms.get(k);
      String xmlPlatform = remEl.readString("Name");      
      final String platform = convertPlatform(xmlPlatform);
      // Platforms that come out null are skipped rather than stored under a null key.
      if (platform != null) amDefObj.mRemoteServers.put(platform,
        new RemoteServer(remEl.readString("ServerClassName"), remEl.readString("ClientProxyName")));
    }
    
    // Application Module usage loading logic here
    ArrayList amUsages = amDefEl.getChildrenList("AppModuleUsage");
    for (int i = 0; i < amUsages.size(); i++) {
      DefElementImpl amuEl = (DefElementImpl)amUsages.get(i);
      String amuName = amuEl.readString("Name");
      if(!amDefObj.mAppModuleUsageList.contains(amuName))
        amDefObj.mAppModuleUsageList.add(amuName);
      AppModuleUsage usage =
        new AppModuleUsage(amuName,
                           amuEl.readString("FullName"));

        amDefObj.mAppModuleUsages.put(amuName, usage);
    }

    // Component usage loading logic
    ArrayList compUsages = amDefEl.getChildrenList("ComponentUsage");

    for (int i = 0; i < compUsages.size(); i++) {
      DefElementImpl cuEl = (DefElementImpl)compUsages.get(i);
      String comuName = cuEl.readString("Name");
      if(!amDefObj.mCompUsageList.contains(comuName))
        amDefObj.mCompUsageList.add(comuName);
      ComponentUsage usage =
        new ComponentUsage(cuEl.readString("ComponentObjectName"));

      // Now attach any remote client proxy information
      ArrayList remotes = cuEl.getChildrenList("Remote");
      for (int k = 0; k < remotes.size(); k++) {
        DefElementImpl remEl = (DefElementImpl)remotes.get(k);
        String xmlPlatform = remEl.readString("Name");
        String platform = convertPlatform(xmlPlatform);
        usage.setProxyClassName(platform,
                                remEl.readString("ClientProxyName"));
      }
      amDefObj.mCompUsages.put(comuName, usage);
    }
    amDefObj.loadProperties(amDefEl);

    // Computed after all usages, base ones included, are loaded. For example, 2 views, 1 link, 1
    // nested module and no components give 4, which loadComponents counts down to 0.
    amDefObj.setNumComponentsToLoad(amDefObj.mViewUsageList.size() +
                                    amDefObj.mAppModuleUsages.size() +
                                    amDefObj.mViewLinkUsageList.size() +
                                    amDefObj.mCompUsages.size());

    return amDefObj;
  }


  /**
   * Forces every referenced view, view link and nested module definition to load, recursing into
   * nested module definitions.
   */
  public void loadContainees() {
    if ((mViewUsages != null) && (mViewUsages.size() > 0)) {
      for (int i = 0; i < mViewUsageList.size(); i++) {      
        String vuName = (String)mViewUsageList.get(i);
        ViewDefImpl.findDefObject(((ViewUsage)mViewUsages.get(vuName)).getViewDefName());
      }
    }
    
    if ((mViewLinkUsages != null) && (mViewLinkUsages.size() > 0)) {
      for (int i = 0; i < mViewLinkUsageList.size(); i++) {      
	String vlName = (String)mViewLinkUsageList.get(i);
        ViewLinkDefImpl.findDefObject(((ViewLinkUsage) mViewLinkUsages.get(vlName)).mViewLinkDefName);
      }
    }
    
    for (int i = 0; i < mAppModuleUsageList.size(); i++) {      
      String amName = (String)mAppModuleUsageList.get(i);
      findDefObject(((AppModuleUsage)mAppModuleUsages.get(amName)).getDefName()).loadContainees();
    }
  }
  

  private void loadViewImports(DefElementImpl elem) {
    ArrayList viewImports = elem.readStringArrayList("ViewImports");
    if (viewImports == null)
      return;
    for (int i = 0; i < viewImports.size(); i++) {
      String viewDefName = (String)viewImports.get(i);
      ViewDefImpl.findDefObject(viewDefName);
    }
  }

  void setDefForComponent(ComponentObjectImpl comp) {

  }

  void unsetDefForComponent(ComponentObjectImpl comp) {
    // If the def was dynamic, remove it from its package
    if (isDynamic()) {
      getPackageDef().removeChild(this, "AppModule");
    }
  }

  /**
   * Returns the same platform string that is passed in.
   */
  private static String convertPlatform(String appPlatform) {
    return appPlatform;
  }
  
}
