/*
 * Connects client-side OLAP objects to server sessions, builds Source objects, and creates cursor
 * managers over them. A session is opened over a JDBC connection in three steps: a server
 * interface is bootstrapped and cached until connect turns it into a UserSession, and then a root
 * transaction is created for it. The server settings and the cached server version are read
 * through the first session connected. Factory methods build list, range, parameterized and
 * model-based sources under the incremental transaction. Cursor-manager methods check that their
 * inputs belong to this provider and the user transaction, then hand the work to that
 * transaction's DefinitionManager. Builds, branch changes, metadata fetches and metadata commits
 * travel as XML through one generic server call, and many features are gated on the server
 * version.
 */
package oracle.olapi.data.source;

import java.io.IOException;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import oracle.express.ExpressServerException;
import oracle.express.ObjectClosedException;
import oracle.express.TaskInterruptedException;
import oracle.express.UnexpectedException;
import oracle.express.idl.ExpressConnectionModule.ConnectionInterface;
import oracle.express.idl.ExpressConnectionModule.ServerInterface;
import oracle.express.idl.ExpressConnectionModule.ServerInterfaceStub;
import oracle.express.idl.ExpressMdmModule.MetadataProviderInterface;
import oracle.express.idl.ExpressMdmModule.MetadataProviderInterfaceHelper;
import oracle.express.idl.ExpressModule.ExpressException;
import oracle.express.idl.ExpressModule.InvalidMetadataException;
import oracle.express.idl.ExpressModule.RemoteObjectClosedException;
import oracle.express.idl.ExpressModule.RemoteTaskInterruptedException;
import oracle.express.idl.ExpressOlapiDataSourceModule.DataProviderInterface;
import oracle.express.idl.util.InterfaceStub;
import oracle.express.idl.util.OlapiException;
import oracle.express.idl.util.OlapiExceptionHelper;
import oracle.express.idl.util.RpcProperties;
import oracle.express.idl.util.TypeMapHelper;
import oracle.express.idl.util.WstringHolder;
import oracle.express.idl.util.XMLWriter;
import oracle.express.olapi.data.full.BaseCursorManager;
import oracle.express.olapi.data.full.CursorInputTemplate;
import oracle.express.olapi.data.full.DefinitionManager;
import oracle.express.olapi.data.full.ExpressGenerationInfoListener;
import oracle.express.olapi.data.full.ExpressSQLCursorManager;
import oracle.express.olapi.data.full.ExpressSpecifiedCursorManager;
import oracle.express.olapi.data.full.UnknownServerVersionException;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.olapi.Debug;
import oracle.olapi.data.cursor.CursorManager;
import oracle.olapi.metadata.MetadataObject;
import oracle.olapi.metadata.MetadataProvider;
import oracle.olapi.metadata.MetadataXMLReader;
import oracle.olapi.metadata.XMLFileFetcher;
import oracle.olapi.metadata.conversion.TestUpgradeSucceededException;
import oracle.olapi.metadata.conversion.UpgradeException;
import oracle.olapi.metadata.deployment.AW;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;
import oracle.olapi.metadata.mdm.MdmNamedBuildProcess;
import oracle.olapi.session.UserSession;
import oracle.olapi.session.UserSessionFactory;
import oracle.olapi.syntax.BuildProcess;
import oracle.olapi.syntax.Expression;
import oracle.olapi.syntax.SyntaxObject;
import oracle.olapi.transaction.ActiveSubtransactionsException;
import oracle.olapi.transaction.BaseTransaction;
import oracle.olapi.transaction.BaseTransactionProvider;
import oracle.olapi.transaction.CommitException;
import oracle.olapi.transaction.NotCommittableException;
import oracle.olapi.transaction.Transaction;
import oracle.olapi.transaction.TransactionProvider;
import oracle.olapi.transaction.TransactionalObjectInvalidException;
import oracle.olapi.version.Version;
import oracle.olapi.xml.OlapSettingReader;
import oracle.olapi.xml.XMLException;
import oracle.sql.NUMBER;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Holds one set of default properties and locale, one transaction provider and lazily built
 * metadata providers, shared by every UserSession that the session factory creates over different
 * connections. Most methods find the session or transaction they act on at call time, through
 * getCurrentSession or through the user and incremental transactions of the transaction provider.
 */
public class DataProvider
{

  /**
   * Property name read by createMdmMetadataProvider; only the exact value "9.2" switches the
   * default metadata provider to the wrapping provider.
   */
  protected static final String MDM_COMPATIBILITY_MODE =
    "MdmCompatibilityMode";

  /**
   * Property name whose value, when present, is handed to an XMLFileFetcher for the MDM metadata
   * provider.
   */
  protected static final String XML_METADATA_FILE =
    "XMLMetadataFile";

  /**
   * Key under which the raw settings XML is kept in a Properties object; both the constructor and
   * convertXMLToProperties store it.
   */
  public static final String XML_CONFIG_KEY = "XML_CONFIG";

  /**
   * Starting value of _read11gMetadata before initializeRead11gMetadataFlag runs in the
   * constructor.
   */
  private static final boolean READ_11G_METADATA_DEFAULT = true;
  
  /**
   * Property name checked both in the client defaults and in the settings the server returns; a
   * value of "YES", in any case, turns reading of 11g metadata off.
   */
  public static final String SUPPORT_MTM = "SupportMTM";

  /**
   * Option names declared for callers; each choice constant listed directly below an option is a
   * value for that option.
   */
  public static final String SOURCE_ID_FORMAT_OPTION = "SourceIDFormat";
    public static final String SOURCE_ID_FORMAT_CHOICE_10G = "10g";
  public static final String METADATA_READER_MODE_OPTION = "MetadataReaderMode";
    public static final String METADATA_READER_MODE_CHOICE_10_ONLY = "10_ONLY";
    public static final String METADATA_READER_MODE_CHOICE_CWM2ONLY = "CWM2ONLY";
    public static final String METADATA_READER_MODE_CHOICE_10103AWONLY = "METADATA_READER_MODE_CHOICE_10103AWONLY";
  public static final String CURSOR_BLOCK_CACHE_SIZE = "CursorBlockCacheSize";
  /**
   * Upgrade option names and values; testUpgrade sets TestUpgradeMode to Complete when the caller
   * leaves it unset.
   */
  public static final String UPGRADE_TARGET_VERSION_OPTION = "TargetVersion";
  public static final String UPGRADE_DELETE_CUSTOMIZATIONS_OPTION = "DeleteCustomizations";
  public static final String UPGRADE_DELETE_CUSTOMIZATIONS_CHOICE_YES = "Yes";
  public static final String UPGRADE_DELETE_CUSTOMIZATIONS_CHOICE_NO = "No";
  public static final String UPGRADE_TEST_UPGRADE_OPTION = "TestUpgradeMode";
  public static final String UPGRADE_TEST_UPGRADE_CHOICE_COMPLETE = "Complete";
  public static final String UPGRADE_TEST_UPGRADE_CHOICE_FAST = "Fast";
  /**
   * Property that upgrade fills with the comma-separated IDs of the objects to upgrade before it
   * commits the root.
   */
  public static final String UPGRADE_OBJECTS = "UpgradeObjects";


  /**
   * Property names read once by the constructor; only the value "YES", in any case, turns either
   * dump on.
   */
  public static final String DUMP_SERVER_XML = "DumpServerXML";
  public static final String DUMP_CLIENT_XML = "DumpClientXML";


  /**
   * Client-wide settings read by getProperty and used as the base that createSession overlays with
   * per-session XML. The constructor adds the XML_CONFIG entry to this same object, so the
   * Properties passed in is changed.
   */
  private Properties _defaultProps = null;

  /**
   * Never null after construction, because the constructor falls back to the JVM default locale.
   */
  private Locale _defaultLocale = null;

  // Maps MetadataProviderID to MetadataProvider object
  private Map _metadataProviderMap = new HashMap();

  /**
   * The default metadata provider for this data provider.
   */
  private MetadataProvider _defaultMetadataProvider = null;

  /**
   * Created together with _defaultMetadataProvider by createMdmMetadataProvider; _close clears
   * both, and the next use rebuilds them.
   */
  private MdmMetadataProvider _mdmMetadataProvider = null;

  // Server metadata provider for the current user session.
  private MetadataProviderInterface _metadataProviderInterface = null;


  /**
   * The version of the server corresponding to the default metadata provider.
   */
  private Version _serverVersion = null;

  /**
   * Filled and emptied only through _definitionManagerOpened and _definitionManagerClosed.
   */
  private List _openDefinitionManagers = new ArrayList();

  /**
   * Set once in the constructor, either to the supplied provider after initialize(this) or to a
   * new BaseTransactionProvider.
   */
  private BaseTransactionProvider _transactionProvider = null;

  /**
   * Replaced rather than cleared by _resetSourceIDProvider.
   */
  private SourceIDProvider _sourceIDProvider = new SourceIDProvider();

  /**
   * Built during field initialization with this DataProvider, so it receives the object before the
   * constructor body has set the locale and properties.
   */
  private FundamentalMetadataProvider _fundamentalMetadataProvider =
    new FundamentalMetadataProvider(this, new ExpressFundamentalIdProvider());

  /**
   * Holds only the raw flag; read11gMetadata also requires a server at version 11 or later.
   */
  private boolean _read11gMetadata = READ_11G_METADATA_DEFAULT;
  /**
   * Stays true while SupportMTM is absent from the client properties, which lets
   * loadServerSettings turn 11g metadata reading off from the server's own setting.
   */
  private boolean _SupportMTMDefaulting = true;

  /**
   * Set by the constructor from the DumpServerXML property and exposed through getDumpServerXML.
   */
  private boolean m_DumpServerXML = false;

  /**
   * When set, every cursor-manager factory adds the listener's generation-info type to its options
   * and notifies the listener of each manager it creates.
   */
  private ExpressGenerationInfoListener _generationInfoListener = null;
  /**
   * Replaceable through setSourceExpressionFactory, which also points the new factory back at this
   * DataProvider.
   */
  private SourceExpressionFactory
    m_SourceExpressionFactory = new DefaultSourceExpressionFactory(this);

  // manages UserSessions for this client-side database.
  private UserSessionFactory _userSessionFactory = new UserSessionFactory(this);

  /**
   * Guards loadServerSettings so that the server's settings are read only for the first session
   * connected.
   */
  private boolean m_loadedServerSettings = false;
  
  // Used for mapping OracleConnections into Expressserverinterfaces that can not yet be used to create sessions.
  private Map _unopenedServerInterfaces = new HashMap();

  /**
   * Every other constructor ends here. _defaultProps must be assigned before
   * initializeRead11gMetadataFlag and the dump checks, because both read it through getProperty.
   */
  private DataProvider(Locale defaultLocale,
                       String defaultXML,
                       Properties defaultProperties,
                       BaseTransactionProvider txProvider)
  {
    if( null != defaultLocale )
    {
      _defaultLocale = defaultLocale;
    }
    else
    {
      _defaultLocale = Locale.getDefault();
    }

    _defaultProps = defaultProperties;
    // Stores the settings XML that matches these properties, replacing any XML_CONFIG entry
    // already there.
    _defaultProps.put(XML_CONFIG_KEY, defaultXML);

    if (null != txProvider)
    {
      // A supplied provider is bound to this DataProvider before it is stored; the fallback
      // provider receives this DataProvider through its constructor instead.
      txProvider.initialize(this);
      _transactionProvider = txProvider;
    }
    else
    {
      _transactionProvider =
        new BaseTransactionProvider(this, true);
    }
    initializeRead11gMetadataFlag();

    if ("YES".equalsIgnoreCase(getProperty(DUMP_SERVER_XML))) {
      m_DumpServerXML = true;
    }
    if ("YES".equalsIgnoreCase(getProperty(DUMP_CLIENT_XML))) {
      // Sets a static field of XMLWriter, so the setting is not limited to this DataProvider
      // instance.
      XMLWriter.DEBUG_PRINT_XML = true;
    }
  }

  protected DataProvider(BaseTransactionProvider txProvider,
                         Locale defaultLocale,
                         Properties defaultProperties)
  {
    // Serializes the given properties to settings XML before the private constructor stores that
    // XML under XML_CONFIG_KEY; the XML lists only the entries present at this point.
    this(defaultLocale, convertPropertiesToXML(defaultProperties), defaultProperties, txProvider);
  }

  public DataProvider()
  {
    // Chains to a new empty Properties, which then holds only the generated XML_CONFIG entry,
    // whose settings XML has no setting elements.
    this(Locale.getDefault());
  }

  public DataProvider(Locale defaultLocale)
  {
    this(defaultLocale, new Properties());
  }

  public DataProvider(Locale defaultLocale, String defaultPropertiesXML)
      throws SAXException
  {
    // Parses the XML into properties first, so a parse failure surfaces as a SAXException before
    // any field is set.
    this(defaultLocale, defaultPropertiesXML, convertXMLToProperties(defaultPropertiesXML, null), null);
  }

  public DataProvider(Locale defaultLocale,
                      Properties defaultProperties)
  {
    // A null transaction provider makes the private constructor create its own
    // BaseTransactionProvider.
    this(null, defaultLocale, defaultProperties);
  }

  private BaseTransaction getUserTransaction()
  {
    // The cursor-manager checks compare specifications against this transaction, so a
    // specification created under an earlier user transaction is rejected.
    return getBaseTransactionProvider().getUserTransaction(true);
  }

  private DefinitionManager getCurrentDefinitionManager() throws TransactionalObjectInvalidException{
  	// Cursor-manager creation and upgrade both work through the DefinitionManager of the current
  	// user transaction, which is created on first use.
  	return getUserTransaction().findOrCreateDefinitionManager(this);
  }

  /**
   * Synchronized and idempotent: the null check runs under the lock, so concurrent callers of
   * getMdmMetadataProvider, which is not synchronized, still end up with a single provider.
   */
  private final synchronized void createMdmMetadataProvider()
  {
    if (null != _mdmMetadataProvider)
    {
      return;
    }

    String metadataFileName = getProperty(XML_METADATA_FILE);
    XMLFileFetcher xmlFileFetcher = null;
    // Without the XMLMetadataFile property the fetcher stays null, and the provider is built
    // without one.
    if (null != metadataFileName)
    {
      xmlFileFetcher = new XMLFileFetcher(metadataFileName);
    }
    _mdmMetadataProvider = new MdmMetadataProvider(this, xmlFileFetcher);

    String compatList = getProperty(MDM_COMPATIBILITY_MODE);
    // In compatibility mode the MDM provider is wrapped in the express-package provider and
    // exposed as the default, while getMdmMetadataProvider still returns the unwrapped one.
    if( (null != compatList) && compatList.equals("9.2"))
    {
      _defaultMetadataProvider =
          new oracle.express.mdm.MdmMetadataProvider(_mdmMetadataProvider);
    }
    else
    {
      _defaultMetadataProvider = _mdmMetadataProvider;
    }
  }

  /**
   * Sends the request through the session chosen by getCurrentSession.
   */
  public void callGeneric(String operation, XMLWriter input, WstringHolder output){
  	this.callGeneric(operation, input, output, getCurrentSession());
  }

  /**
   * Makes one generic request on the session's data-provider interface and writes the reply into
   * output.value. Each checked server exception becomes an unchecked client one: ExpressException
   * becomes ExpressServerException, unmatched inputs become UnexpectedException, invalid metadata
   * becomes the metadata InvalidMetadataException, closed remote objects become
   * ObjectClosedException, and interrupted tasks become TaskInterruptedException.
   */
  protected void callGeneric(String operation, XMLWriter input, WstringHolder output, UserSession userSession){
  	DataProviderInterface dataProviderInterface = userSession.getDataProviderInterface();
    try
    {
      dataProviderInterface.generic(operation, input, output);
    }
    catch (ExpressException ex)
    {
       throw new ExpressServerException(ex);
    }
    catch(oracle.express.idl.ExpressOlapiDataSourceModule.UnmatchedInputsException ex){
       throw new UnexpectedException(ex.toString());
    }
    catch(InvalidMetadataException ex){
       throw new oracle.olapi.metadata.InvalidMetadataException(ex);
    }
    catch(RemoteObjectClosedException ex){
      throw new ObjectClosedException(ex.toString());
    }
    catch(RemoteTaskInterruptedException ex){
      throw new TaskInterruptedException(ex.toString());
    }
  }

  protected Locale getDefaultLocale(){
  	return this._defaultLocale;
  }

  protected Properties getDefaultProperties(){
  	return this._defaultProps;
  }

  public BaseTransactionProvider getBaseTransactionProvider()
  {
    return this._transactionProvider;
  }


  public final SourceIDProvider _getSourceIDProvider()
  {
    return _sourceIDProvider;
  }



  /**
   * Callers that already obtained the provider through _getSourceIDProvider keep the old one; only
   * later calls see the fresh provider.
   */
  protected void _resetSourceIDProvider()
  {
    Debug.println("DataProvider: Resetting Object IDs.");
    _sourceIDProvider = new SourceIDProvider();
  }

  /**
   * Drops only the cached metadata references; sessions and connections stay open, because close
   * handles those. The next metadata request rebuilds the providers and fetches the server
   * interface again.
   */
  public void _close()
  {
    _defaultMetadataProvider = null;
    _mdmMetadataProvider = null;
    _metadataProviderInterface = null;
  }

  /**
   * Parses the syntax against the MDM metadata provider with the given namespace prefix; the
   * parsed object must be an Expression, or the cast throws ClassCastException.
   */
  public Source createSource(final String syntax, final String namespacePrefix)
  {
    return ((Expression)oracle.olapi.syntax.SyntaxObject.fromSyntax(syntax,
      getMdmMetadataProvider(), namespacePrefix)).getSource(this);
  }

  /**
   * Each createConstantSource overload is a one-element createListSource of the matching type.
   */
  public final NumberSource createConstantSource(double val)
  {
    return createListSource(new double[] { val });
  }

  public final NumberSource createConstantSource(float val)
  {
    return createListSource(new float[] { val });
  }

  public final NumberSource createConstantSource(int val)
  {
    return createListSource(new int[] { val });
  }

  public final StringSource createConstantSource(String val)
  {
    return createListSource(new String[] { val });
  }

  public final DateSource createConstantSource(Date val)
  {
    return createListSource(new Date[] { val });
  }

  public final Source createConstantSource(Source val)
  {
    return createListSource(new Source[] { val });
  }

  public final NumberSource createConstantSource(short val)
  {
    return createListSource(new short[] { val });
  }

  public final BooleanSource createConstantSource(boolean val)
  {
    return createListSource(new boolean[] { val });
  }

  public final SpecifiedCursorManager createCursorManager(
      CursorManagerSpecification cursorMgrSpec)
      throws CursorManagerSpecificationExpiredException
  {
    // Passes null parameter values, which internalCreateCursorManager treats as no inputs.
    return createCursorManager(cursorMgrSpec, null);
  }

  public SpecifiedCursorManager createCursorManager(
		                 CursorManagerSpecification cursorManagerSpecification,
		                 Source[] parameterValues)
  throws CursorManagerSpecificationExpiredException{
  	return createCursorManager(cursorManagerSpecification, parameterValues, (Properties)null);
  }


  public final CursorManager createCursorManager(Source source)
  {
    CursorManager[] cursors = createCursorManagers(new Source[] { source });
    return cursors[0];
  }

  /**
   * Pairs each source with a preferred block size of 1000 and with a cursor info specification
   * from createCursorInfoSpecification, which carries its own default fetch size of 100. Both
   * arrays line up index for index with the sources.
   */
  public final CursorManager[] createCursorManagers(Source[] source)
  {
    int defaultFetchSize = 1000;
    int[] fetchSizes = new int[source.length];
    CursorInfoSpecification[] cursorSpecs =
        new CursorInfoSpecification[source.length];
    for (int i = 0; i < source.length; ++i)
    {
      fetchSizes[i] = defaultFetchSize;
      cursorSpecs[i] = createCursorInfoSpecification(source[i]);
    }
    return createCursorManagers(source, fetchSizes, cursorSpecs);
  }

  public final CursorManager createCursorManager(
      Source source,
      int fetchSize,
      CursorInfoSpecification cursorSpec)
  {
    // Wraps the single source in one-element arrays and returns the only manager produced.
    CursorManager[] cursors = createCursorManagers(new Source[] { source },
                                                   new int[] { fetchSize },
                                                   new CursorInfoSpecification[] { cursorSpec });
    return cursors[0];
  }

  public CursorManager[] createCursorManagers(Source[] sources,
                                              int[] preferredBlockSizes,
                                              CursorInfoSpecification[] cursorInfoSpecs)
  {
    return createCursorManagers(sources, preferredBlockSizes, cursorInfoSpecs,
                                (Properties)null );
  }

  /**
   * Reserves a build ID on the server and stores it in the given BuildResult.
   *
   * @throws oracle.olapi.UnsupportedOperationException if the server is prior to 11.2.
   *
   */

  public void reserveBuildID(BuildResult buildResult)
  {
    // The version check also accepts an equal version, so a server at exactly 11.2 passes.
    if (!isServerVersionLaterThan(new int[]{11, 2}))
    {
      throw new oracle.olapi.UnsupportedOperationException();
    }

    DataProviderInterface dataProviderInterface = getCurrentSession().getDataProviderInterface();
    // No element is written, so the request body holds only the XML declaration.
    XMLWriter input = new XMLWriter((InterfaceStub)dataProviderInterface,
        "<?xml version=\"1.0\" encoding=\"UTF-16\"?>");
    WstringHolder output = new WstringHolder();

    this.callGeneric("ReserveBuildID", input, output);

    // mustResult is false, so with a null buildResult the reply is never parsed and no commit
    // error is raised.
    this.getBuildResult(buildResult, output, false);
  }

  /** This method parses the XML string with a metadata reader and pulls the BuildID and error from the
   * metadata reader.
   */
  private void getBuildResult(BuildResult buildResult, WstringHolder output, Boolean mustResult)
  {
      // Returns without parsing when buildResult is null and mustResult is false, and always
      // returns when the reply is null. Otherwise a root commit error in the reply becomes a
      // BuildWarningsException, raised after any build ID has been stored.
      if(null == buildResult && !mustResult)
        return;

      if(null == output.value)
        return;

      InputSource source = new InputSource(new StringReader(output.value));
      MetadataXMLReader reader = new MetadataXMLReader((short) 1,
                                                   this.getMdmMetadataProvider());
      processXML(source, reader);

      if(null != buildResult)
        buildResult.setBuildID(reader.getBuildID());

      if(null != reader.getRootCommitError()){
        throw new BuildWarningsException(reader.getRootCommitError());
      }
  }

  /**
   * Builds the specified object.
   *
   * @param buildProcess BuildProcess to execute.
   * @throws BuildWarningsException  if the build reports a commit error
   */

  public final void executeBuild(BuildProcess buildProcess,
                                 BuildProperties properties)
  {
    this.executeBuild(buildProcess, properties, null);
  }


  /**
   * Builds the specified object.
   *
   * @param buildProcess BuildProcess to execute.
   * @throws BuildWarningsException  if the build reports a commit error
   */
  public void executeBuild(BuildProcess buildProcess,
                           BuildProperties properties,
                           BuildResult buildResult)
  {
    // Builds need a server at 11.0 or later.
    if (!isServerVersionLaterThan(new int[]{11, 0}))
    {
      throw new oracle.olapi.UnsupportedOperationException();
    }

    DataProviderInterface dataProviderInterface = getCurrentSession().getDataProviderInterface();
    XMLWriter input = new XMLWriter((InterfaceStub)dataProviderInterface,
        "<?xml version=\"1.0\" encoding=\"UTF-16\"?>");
    WstringHolder output = new WstringHolder();

    //create input XML
    String BUILD_NODE = "Build";
    String SCRIPT_ATTRIBUTE = "Script";

    // The request is one Build element whose Script attribute holds the build process in its
    // syntax form.
    input.beginElement(BUILD_NODE);
    input.appendAttribute(SCRIPT_ATTRIBUTE, buildProcess.toSyntax());

    // All option attributes, BuildID among them, are written only when properties is non-null;
    // with null properties the server receives only the script.
    if (null != properties)
    {
      input.appendAttribute("Parallelism", properties.getParallelism());
      input.appendAttribute("RefreshAfterErrors", properties.getRefreshAfterErrors());
      input.appendAttribute("AddDimensions", properties.getAddDimensions());
      input.appendAttribute("AutomaticOrder", properties.getAutomaticOrder());
      input.appendAttribute("AtomicRefresh", properties.getAtomicRefresh());
      input.appendAttribute("SchedulerJobName", properties.getSchedulerJobName());
      input.appendAttribute("RefreshMethod", properties.getRefreshMethod());

      if (isServerVersionLaterThan(new int[]{11, 2, 0, 2}))
      {
        input.appendAttribute("NestedRefresh", properties.getNestedRefresh());
      }

      if (isServerVersionLaterThan(new int[]{11, 2, 0, 2}))
      {
        input.appendAttribute("RebuildFreepools", properties.getRebuildFreepools());
      }

      // Passes along the ID that reserveBuildID stored in buildResult, for servers at 11.2 or
      // later.
      if((null != buildResult) && isServerVersionLaterThan(new int[]{11, 2}))
      {
        input.appendAttribute("BuildID",buildResult.getBuildID());
      }

      if (isServerVersionLaterThan(new int[]{11, 2, 0, 2}))
      {
        input.appendAttribute("JobClass", properties.getJobClass());
      }

    }

    input.endElement();

    this.callGeneric("BuildProcess", input, output);

    // mustResult is true, so the reply is parsed and commit errors are reported even when no
    // buildResult was passed.
    this.getBuildResult(buildResult, output, true);
  }

  public void executeBuild(BuildProcess buildProcess,
                           int parallelism,
                           BuildResult buildResult)
  {
    // Wraps the parallelism in otherwise default BuildProperties, so the option attributes are
    // always written on this path.
    BuildProperties buildProps = new BuildProperties();
    buildProps.setParallelism(parallelism);
    this.executeBuild(buildProcess, buildProps, buildResult);
  }

  public void executeBuild(BuildProcess buildProcess,
                           int parallelism)
  {
    this.executeBuild(buildProcess, parallelism, null);
  }


  public void executeBuild(MdmNamedBuildProcess namedBuildProcess,
                           int parallelism, BuildResult buildResult)
  {
    // A named build process delegates to its underlying BuildProcess.
    executeBuild(namedBuildProcess.getBuildProcess(), parallelism, buildResult);
  }

  public void executeBuild(MdmNamedBuildProcess namedBuildProcess,
                           int parallelism)
  {
    executeBuild(namedBuildProcess.getBuildProcess(), parallelism, null);
  }


  public final CursorInfoSpecification createCursorInfoSpecification( Source source )
  throws TransactionalObjectInvalidException
  {
  	// Binds the specification to the current user transaction; createCursorManagers later rejects
  	// it if the user transaction has changed by then.
  	BaseTransaction transaction = getUserTransaction();
    CursorInfoSpecification specification =
        createCursorInfoSpecification(source, transaction);
    specification.setTransaction(transaction);
    ((CursorSpecification)specification)._setDefaultFetchSize(100);
    return specification;
  }

  /**
   * Recurses over the source's outputs. A source without outputs becomes a
   * ValueCursorSpecification; any other source becomes a CompoundCursorSpecification whose
   * children are built the same way, one per output and in order. For example, a source with two
   * outputs, neither of which has outputs, yields a compound specification holding two value
   * specifications.
   */
  private final CursorInfoSpecification createCursorInfoSpecification(
      Source source, Transaction transaction)
      throws TransactionalObjectInvalidException
  {
    List outputVector = new ArrayList();
    source.getDefinition().accumulateOutputs(outputVector, transaction);
    if (outputVector.isEmpty())
    {
      return new ValueCursorSpecification(source.getDefinition());
    }
    ArrayList childSpecs = new ArrayList(outputVector.size());
    for (Iterator iter = outputVector.iterator(); iter.hasNext(); )
    {
      Source childSource = (Source)iter.next();
      CursorInfoSpecification childSpec =
          createCursorInfoSpecification(childSource, transaction);
      childSpecs.add((CursorSpecification)childSpec);
    }
    return new CompoundCursorSpecification(source.getDefinition(), childSpecs);
  }

  public final CursorManagerSpecification createCursorManagerSpecification(
      Source source )
      throws TransactionalObjectInvalidException
  {
    BaseTransaction transaction = getUserTransaction();
    // The specification records the user transaction that is current now; the cursor-manager
    // factories compare it with the transaction current at their later call.
    return new CursorManagerSpecification(source.getDefinition(), transaction);
  }

  /**
   * Boxes each value and builds a constant list of the double data type; an empty array gives an
   * empty list.
   */
  public final NumberSource createListSource(double[] constants)
  {
    ArrayList objs = new ArrayList(constants.length);
    for (int i = 0;
         i < constants.length;
         ++i)
    {
      objs.add(new Double(constants[i]));
    }
    return (NumberSource)_createList(objs, getFundamentalMetadataProvider().
                                     getDoubleDataType());
  }

  public final NumberSource createListSource(float[] constants)
  {
    ArrayList objs = new ArrayList(constants.length);
    for (int i = 0;
         i < constants.length;
         ++i)
    {
      objs.add(new Float(constants[i]));
    }
    return (NumberSource)_createList(objs, getFundamentalMetadataProvider().
                                     getFloatDataType());
  }

  public final NumberSource createListSource(int[] constants)
  {
    ArrayList objs = new ArrayList(constants.length);
    for (int i = 0; i < constants.length; ++i)
    {
      objs.add(new Integer(constants[i]));
    }
    return (NumberSource)_createList(objs,
                                     getFundamentalMetadataProvider().
                                     getIntegerDataType());
  }

  public final StringSource createListSource(String[] constants)
  {
    ArrayList objs = new ArrayList(constants.length);
    for (int i = 0; i < constants.length; ++i)
    {
      // Null strings are rejected here, while createListSource(Date[]) copies nulls through
      // unchecked.
      if( null == constants[i])
      {
        throw new IncorrectDataValueException("NonNullStringValueExpected");
      }
      objs.add(constants[i]);
    }
    return (StringSource)_createList(objs, getFundamentalMetadataProvider().
                                    getStringDataType());
  }

  public final DateSource createListSource(Date[] dates)
  {
    ArrayList objs = new ArrayList(dates.length);
    for (int i = 0; i < dates.length; ++i)
    {
      objs.add(dates[i]);
    }
    return (DateSource)_createList(objs, getFundamentalMetadataProvider().
                                   getDateDataType());
  }

  public final Source createListSource(Source[] sources){
  	return createListOfSources(sources, isServerVersionLaterThan(new int[]{10, 1, 0, 3}));
  }

  /**
   * Builds one Source that lists the given sources. Each source is checked against the incremental
   * transaction, and the types are folded into a common type. On the server-side path the result
   * is a string list of source IDs, backed by a CustomModel that assigns each ID to its source and
   * whose formula has the common type. On the old path it is a ConstantListDefinition of the
   * definitions themselves, with string inputs.
   */
  final Source createListOfSources(Source[] sources, boolean useServerSideCalculatedModel){
  	BaseTransaction tx = getBaseTransactionProvider().getIncrementalTransaction();

    String[] members = null;
    List templates = null;
    List[] memberOutputs = null;
    if(useServerSideCalculatedModel){
      members = new String[sources.length];
      memberOutputs = new List[sources.length];
    }
    else{
      templates = new ArrayList();
    }

    SourceDefinition lastCommonType = null;
    int minNumOutputs = -1;
    for (int i = 0; i < sources.length; i++)
    {
      SourceDefinition curDef = sources[i].getDefinition();
      curDef.checkValidity(tx);
      // The first definition seeds the common type, and each later one narrows it through
      // getCommonType, so the order of the sources fixes the order of the pairwise merges.
      if(lastCommonType == null)
        lastCommonType = curDef.getType(tx);
      else
        lastCommonType = lastCommonType.getCommonType(curDef, tx);
      if(useServerSideCalculatedModel){
        members[i] = sources[i].getID();
        memberOutputs[i] = curDef.getOutputs();
        // Tracks the smallest output count, because outputs beyond it are not shared by every
        // member; for example, members with 2 and 3 outputs give minNumOutputs 2.
        if(minNumOutputs == -1 || memberOutputs[i].size() < minNumOutputs)
          minNumOutputs = memberOutputs[i].size();
      }
      else{
        //Server version before 10.1.0.3
        templates.add(curDef);
      }
    }

    if(!useServerSideCalculatedModel){
      ConstantListDefinition listDef =
          new ConstantListDefinition(templates,lastCommonType,
            getFundamentalMetadataProvider().getStringDataType()._getSourceDefinition(), tx);
      return ( listDef).findOrCreateSource(tx);
    }
    // A function definition is replaced by its type, so the model formula is built from the type.
    if(lastCommonType instanceof FunctionDefinition)
      lastCommonType = lastCommonType.getType(tx);

    Source[] customOutputs = null;
    // When some member has no outputs, minNumOutputs is 0, customOutputs stays null, and the loop
    // below does nothing.
    if(minNumOutputs > 0){
      customOutputs = new Source[minNumOutputs];
    }
    for (int i = 0; i < minNumOutputs; i++)
    {
      SourceDefinition commonDef = null;
      // For output position i, folds the i-th output of every member into one common definition,
      // whose source becomes the i-th predefined output.
      for (int j = 0; j < sources.length; j++)
      {
        Source cur = (Source)memberOutputs[j].get(i);
        if(commonDef == null)
          commonDef = cur.getDefinition();
        else
          commonDef = commonDef.getCommonType(cur.getDefinition(), tx);
      }
      if(commonDef instanceof FunctionDefinition)
        commonDef = commonDef.getType(tx);
      customOutputs[i] =  commonDef.findOrCreateSource(tx);
    }

    // The member IDs go through createListSource(String[]), so a null ID would be rejected there.
    Source memberSource = createListSource(members);

    // The member list is the model's only symbol, and customOutputs fills the predefined sources
    // through the three-argument createModel.
    CustomModel model = createModel(
      new Source[]{memberSource}, lastCommonType.findOrCreateSource(tx), customOutputs);
    // Each ID is assigned the source at the same index, and only after all assignments is the
    // model attached to the list's definition.
    for(int x = 0; x < sources.length; x++){
      model.assign(members[x], sources[x]);
    }
    ((ConstantListDefinition)memberSource.getDefinition()).setCalculationModel(model);
    return memberSource;
  }

  public final NumberSource createListSource(short[] constants)
  {
    ArrayList objs = new ArrayList(constants.length);
    for (int i = 0;
         i < constants.length;
         ++i)
    {
      objs.add(new Short(constants[i]));
    }
    return (NumberSource)_createList(objs, getFundamentalMetadataProvider().
                                     getShortDataType());
  }

  public final BooleanSource createListSource(boolean[] constants)
  {
    ArrayList objs = new ArrayList(constants.length);
    for (int i = 0;
         i < constants.length;
         ++i)
    {
      objs.add(new Boolean(constants[i]));
    }
    return (BooleanSource)_createList(objs,
                                      getFundamentalMetadataProvider().
                                      getBooleanDataType());
  }
  /**
   * Returns null rather than throwing when _checkTuplesValidity rejects the rows. Each row becomes
   * a list in the same column order. The value type comes from the first cell alone: a Source
   * gives its definition's type with string inputs, a Boolean gives the boolean type, and anything
   * else gives getConstantDataType of that cell, which also serves as the input type.
   */
  public final Source createListSource(Object[][] tuples)
  {
  	BaseTransaction tx = getBaseTransactionProvider().getIncrementalTransaction();

    if( !_checkTuplesValidity(tuples) )
    {
      return null;
    }

    ArrayList objs = new ArrayList(tuples.length);
    for (int i = 0; i < tuples.length; ++i)
    {
      ArrayList tuple = new ArrayList(tuples[i].length);
      for (int j = 0; j < tuples[i].length; ++j)
      {
          tuple.add(tuples[i][j]);
      }
      objs.add(tuple);
    }

    SourceDefinition firstType = (tuples[0][0] instanceof Source)
      ? ((Source)tuples[0][0]).getDefinition().getType(tx)
      : (tuples[0][0] instanceof Boolean)
        ? getFundamentalMetadataProvider().getBooleanDataType()._getSourceDefinition()
        : getConstantDataType(tuples[0][0])._getSourceDefinition();
    SourceDefinition inputType = firstType;
    if(tuples[0][0] instanceof Source)
      inputType = getFundamentalMetadataProvider().getStringDataType()._getSourceDefinition();

    ConstantListDefinition listDef =
        new ConstantListDefinition(objs, firstType,
          inputType, tx);
    return (listDef).findOrCreateSource(tx);
  }

  /**
   * Needs at least one row. Rows must share the first row's length, and each cell must map through
   * getConstantDataType to the same object as the first row's cell in its column. For example,
   * {{1, "a"}, {2, "b"}} passes, while {{1}, {2.0}} fails because Integer and Double map to
   * different types. Cells that map to null, such as Source or Boolean cells, match only other
   * cells that map to null.
   */
  private boolean _checkTuplesValidity(Object[][] tuples )
  {
    int rowLength = tuples[0].length;

    for( int i = 1; i < tuples.length; i++ )
    {
      if( rowLength != tuples[i].length )
      {
        return false;
      }
    }

    for( int colIndex = 0; colIndex < rowLength; colIndex ++ )
    {
      FundamentalMetadataObject obj1 = getConstantDataType(tuples[0][colIndex]);

      for( int i = 1; i < tuples.length; i++ )
      {
        FundamentalMetadataObject obj2 =
          getConstantDataType(tuples[i][colIndex]);

        if( obj1 != obj2 )
        {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Maps a boxed constant to its fundamental data type; subclasses such as java.sql.Timestamp
   * match Date. Boolean, Long, Source, null and any other type give null.
   */
  public final FundamentalMetadataObject getConstantDataType( Object obj)
  {
    FundamentalMetadataObject dataTypeObj = null;
    if (obj instanceof Short)
    {
      dataTypeObj = getFundamentalMetadataProvider().getShortDataType();
    }
    else
    if (obj instanceof Integer)
    {
      dataTypeObj = getFundamentalMetadataProvider().getIntegerDataType();
    }
    else
    if (obj instanceof Float)
    {
      dataTypeObj = getFundamentalMetadataProvider().getFloatDataType();
    }
    else
    if (obj instanceof Double)
    {
      dataTypeObj = getFundamentalMetadataProvider().getDoubleDataType();
    }
    else
    if (obj instanceof String)
    {
      dataTypeObj = getFundamentalMetadataProvider().getStringDataType();
    }
    else
    if (obj instanceof Date)
    {
      dataTypeObj = getFundamentalMetadataProvider().getDateDataType();
    }
    return dataTypeObj;
  }

  /**
   * Uses the same data-type definition as both the value type and the input type of the list, and
   * creates the list under the incremental transaction.
   */
  private final Source _createList(final List list,
                                   final FundamentalMetadataObject type)
  {
  	BaseTransaction tx = getBaseTransactionProvider().getIncrementalTransaction();
    SourceDefinition def = type._getSourceDefinition();
    return (new ConstantListDefinition(list, def, def, tx)).findOrCreateSource(tx);
  }

  /**
   * The full form; every other createModel overload passes null for the parts it leaves out.
   */
  public final CustomModel createModel(
      Source[] symbols,
      Source formula,
      Source[] predefinedSources,
      Model[] extendedModels )
  {
  	BaseTransaction tx = getBaseTransactionProvider().getIncrementalTransaction();
    return new CustomModel(this, symbols, formula, predefinedSources,
                           extendedModels, tx);
  }

  public final CustomModel createModel(
    Source[] variables,
    Source formula,
    Source[] readonlyVars)
  {
    return createModel(variables, formula, readonlyVars, null);
  }

  public final CustomModel createModel(
    Source[] variables,
    Source formula,
    Model[] extendedModels )
  {
    return createModel(variables, formula, null, extendedModels);
  }

  public final CustomModel createModel(
    Source[] variables,
    Source formula )
  {
    return createModel(variables, formula, null, null );
  }

  // Use Numeric as the default destination of a model
  public final CustomModel createModel( Source[] expressions )
  {
    return createModel(expressions,
                       getFundamentalMetadataProvider().
                       getNumberDataType().getSource());
  }

  public final CustomModel createModel(
    Source expression,
    Source resultTypeModel)
  {
    return createModel(new Source[] { expression }, resultTypeModel);
  }

  public final CustomModel createModel( Source expression )
  {
    return createModel(new Source[] { expression });
  }

  public final StringSource createParameterizedSource(StringParameter param)
  {
    return (StringSource)internalCreateParameterizedSource(param,
        getFundamentalMetadataProvider().getStringDataType());
  }

  public final DateSource createParameterizedSource(DateParameter param)
  {
    return (DateSource)internalCreateParameterizedSource(param,
        getFundamentalMetadataProvider().getDateDataType());
  }

  public final BooleanSource createParameterizedSource(BooleanParameter param)
  {
    return (BooleanSource)internalCreateParameterizedSource(param,
        getFundamentalMetadataProvider().getBooleanDataType());
  }

  public final NumberSource createParameterizedSource(NumberParameter param)
  {
    return (NumberSource)internalCreateParameterizedSource(param,
        getFundamentalMetadataProvider().getNumberDataType());
  }

  final Source internalCreateParameterizedSource(Parameter param,
      FundamentalMetadataObject dataType)
  {
    if(!isServerVersionLaterThan(new int[]{10, 0, 0, 0})){
      throw new oracle.olapi.UnsupportedOperationException();
    }
  	BaseTransaction tx = getBaseTransactionProvider().getIncrementalTransaction();
    SourceDefinition sourceDef =  dataType._getSourceDefinition();
    return new ParameterizedSourceDefinition(param, sourceDef, tx)
          .findOrCreateSource(tx);
  }

  /**
   * Both bounds become constant integer sources before delegating to the source-based form.
   */
  public final NumberSource createRangeSource(int begin, int end)
  {
    return createRangeSource(createConstantSource(begin),
                             createConstantSource(end));
  }

  public final NumberSource createRangeSource(int begin, NumberSource end)
  {
    return createRangeSource(createConstantSource(begin), end);
  }

  public final NumberSource createRangeSource(NumberSource begin, int end)
  {
    return createRangeSource(begin, createConstantSource(end));
  }

  public final NumberSource createRangeSource(NumberSource begin,
                                              NumberSource end)
  {
  	// Both bound definitions are checked against the incremental transaction before the range
  	// definition is built over them.
  	BaseTransaction tx = getBaseTransactionProvider().getIncrementalTransaction();
    SourceDefinition beginSource = begin.getDefinition();
    beginSource.checkValidity(tx);
    SourceDefinition endSource = end.getDefinition();
    endSource.checkValidity(tx);
    return (NumberSource)(new RangeDefinition(beginSource, endSource, tx)).
                          findOrCreateSource(tx);
  }

  public final Source getEmptySource()
  {
    // The empty and void sources both come from special data types of the fundamental metadata
    // provider.
    return _fundamentalMetadataProvider.getEmptyDataType().getSource();
  }

  public final FundamentalMetadataProvider getFundamentalMetadataProvider()
  {
    return _fundamentalMetadataProvider;
  }

  /**
   * Returns null for an ID that was never registered or has since been unregistered.
   */
  public MetadataProvider getMetadataProvider(String metadataProviderID)
  {
    return (MetadataProvider)_metadataProviderMap.get(metadataProviderID);
  }

  public final SourceExpressionFactory getSourceExpressionFactory()
  {
    return m_SourceExpressionFactory;
  }

  /**
   * Returns the same object as getBaseTransactionProvider, typed by its interface.
   */
  public final TransactionProvider getTransactionProvider()
  {
    return getBaseTransactionProvider();
  }

  public final Source getVoidSource()
  {
    return _fundamentalMetadataProvider.getVoidDataType().getSource();
  }

  public void registerMetadataProvider(MetadataProvider
                                       metadataProvider)
  {
    // Keyed by the provider's ID, so registering a second provider with the same ID replaces the
    // first.
    _metadataProviderMap.put(metadataProvider.getID(), metadataProvider);
  }

  public final void setSourceExpressionFactory(SourceExpressionFactory
                                               sourceExpressionFactory)
  {
    m_SourceExpressionFactory = sourceExpressionFactory;
    // The new factory is told about this DataProvider after it has been stored.
    sourceExpressionFactory.setDataProvider(this);
  }

  public void unregisterMetadataProvider(MetadataProvider metadataProvider)
  {
    // Removes whatever is mapped under this provider's ID, even if that is another object with the
    // same ID.
    _metadataProviderMap.remove(metadataProvider.getID());
  }

  public final SQLCursorManager createSQLCursorManager( Source source ) throws TransactionalObjectInvalidException
  {
     // Returns the first manager of a one-element batch made with no names, options or properties.
     return createSQLCursorManagers(new Source[]{source})[0];
  }

   /**
    * Retrieves the default User Session.
    *
    * @return UserSession the default User Session.
    *
    */

  public UserSession getDefaultUserSession(){
    // The factory owns the default session, and getCurrentSession falls back to it when the
    // current system transaction has no session.
    return _userSessionFactory.getDefaultSession();
  }

  /**
   * Sets the default User Session.
   *
   * @param userSession the new default User Session.
   *
   */

  public void setDefaultUserSession(UserSession userSession){
    // Changes what getCurrentSession returns whenever no system-transaction session is found.
    _userSessionFactory.setDefaultSession(userSession);
  }


  /**
   * Starts from a clone of defaultProperties, or from an empty set, so the argument is never
   * changed. A null or empty XML string returns that copy unparsed. Otherwise each parsed setting
   * replaces any default of the same name, and XML_CONFIG_KEY is set to the raw XML; for example,
   * defaults {A=1} with XML that sets A=2 and B=3 give {A=2, B=3, XML_CONFIG=the XML}.
   */
  protected static Properties convertXMLToProperties(String propertiesXML, Properties defaultProperties)
    throws SAXException{

    Properties result =
      (defaultProperties == null ? new Properties() : (Properties)defaultProperties.clone());

    if(propertiesXML != null && propertiesXML.length() > 0){
      OlapSettingReader settingReader = new OlapSettingReader();
      StringReader reader = new StringReader(propertiesXML);
      Properties props = null;
      try{
        props = settingReader.readSettings(new InputSource(reader));
      }
      catch(SAXException ex){
        throw ex;
      }
      finally{
        // The reader is closed whether or not parsing succeeds; a parse exception is then passed
        // on unchanged.
        reader.close();
      }
      result.putAll(props);
      result.put(XML_CONFIG_KEY, propertiesXML);
    }

    return result;
  }

  /**
   * Writes an olapsettings element with one setting child per entry, carrying name and value
   * attributes. Entries with a null or empty key or a null value are skipped, and entries come out
   * in the iteration order of the Properties. Keys and values are cast to String, so an entry that
   * is not a string throws ClassCastException.
   */
  protected static String convertPropertiesToXML(Properties props){
    oracle.olapi.XMLWriter writer = new oracle.olapi.XMLWriter();
    writer.setStringBuffer(new StringBuffer());

    writer.beginElement("olapsettings");
    writer.closeTag();

    Iterator keys = props.entrySet().iterator();
    while(keys.hasNext()){
      Map.Entry nextEntry = (Map.Entry)keys.next();
      String key = (String)nextEntry.getKey();
      String value = (String)nextEntry.getValue();
      if(key != null && key.length() != 0 && value != null){
        writer.beginElement("setting");
        writer.appendAttribute("name", key);
        writer.appendAttribute("value", value);
        writer.endElement();
      }
    }
    writer.endElement("olapsettings");
    return writer.getStringBuffer().toString();
  }

  protected UserSession initializeSession(OracleConnection conn, Properties props, Locale locale)
    throws SQLException
  {
    // Set the type map for the native OLAPDT type on the connection passed in.
    TypeMapHelper.setTypeMap(conn);

    // A connection that already has a session gets that session back, and no second root
    // transaction is created.
    UserSession result = _userSessionFactory.findUserSession(conn);
    if(result != null){
      return result;
    }

    UserSession session =
      connect(conn, getServerInterface(conn, props, locale), props, locale);

    // Only a newly connected session gets its root transaction here.
    getBaseTransactionProvider().createRootTransaction( session );
    return session;
  }

  protected ServerInterface getServerInterface(OracleConnection conn)
    throws SQLException
  {
    // Uses the client-wide defaults when the caller supplies no properties or locale.
    return getServerInterface(conn, getDefaultProperties(), getDefaultLocale());
  }

  protected ServerInterface getServerInterface(OracleConnection conn, Properties props, Locale locale)
    throws SQLException{
    if(null == conn)
    {
      throw OlapiExceptionHelper.newInstance("NULL_CONN", locale, null);
    }
    // If isClosed itself throws, the connection is treated as closed and rejected with BAD_CONN.
    boolean isClosed = true;
    try{
      isClosed = conn.isClosed();
    }
    catch(Exception ex){
    }
    if(isClosed)
    {
      throw OlapiExceptionHelper.newInstance("BAD_CONN", locale, null);
    }

    OracleCallableStatement cstmt = null;

    String serverIORVersion = null;
    NUMBER clientVersion = null;
    String hostInfo = null;
    // Lookup order: first the interface of a session already open on this connection, then one
    // bootstrapped earlier but not yet connected, and only then a new bootstrap call.
    UserSession result = _userSessionFactory.findUserSession(conn);
    if(result != null){
      return result.getServerInterface();
    }

    ServerInterface si = (ServerInterface)_unopenedServerInterfaces.get(conn);
    if(si != null){
      return si;
    }

    try{

      // The bootstrap call returns a NUMBER result and takes the client version string as its
      // second parameter; parameters 3 and 4 return the server IOR version and the host
      // information.
      String call = "{ ? = call OlapiBootstrap2(?, ?, ?) }";
      cstmt = (OracleCallableStatement)conn.prepareCall(call);
      cstmt.registerOutParameter(1, OracleTypes.NUMBER);
      cstmt.setString(2, "12.2.0.0.0");
      cstmt.registerOutParameter(3, OracleTypes.CHAR);
      cstmt.registerOutParameter(4, OracleTypes.CHAR);
      cstmt.execute();

      clientVersion = cstmt.getNUMBER(1);
      serverIORVersion = cstmt.getString(3);
      hostInfo = cstmt.getString(4);

      // The service name for the stub is the fixed prefix followed by the returned host
      // information.
      String serviceName = "ORAOLAP" + hostInfo;

      si = new ServerInterfaceStub(conn, serviceName, clientVersion, serverIORVersion, new RpcProperties(props), locale);

      // Cached until connect removes it, so a second call on the same connection before connect
      // reuses this stub.
      _unopenedServerInterfaces.put(conn, si);

    }
    catch(Exception ex)
    {
      // SQL failures reach the caller unchanged; any other failure becomes the localized BOOT_FAIL
      // exception.
      if(ex instanceof SQLException){
        throw (SQLException)ex;
      }

      throw OlapiExceptionHelper.newInstance("BOOT_FAIL", locale, null);
    }
    finally
    {
      // The statement is closed on every path, whether the call succeeds or fails.
      if(null != cstmt)
        cstmt.close();
    }

    return si;
  }

  /**
   * Adds the VERSION, OraOlapVersion and RpcCompression entries to the given props, which are
   * therefore changed for the caller, and then creates the session with them.
   */
  protected UserSession connect(OracleConnection conn, ServerInterface servInt, Properties props, Locale locale)
  {
    ConnectionInterface connInt = null;

    props.put("VERSION", getClientVersion(servInt));
    props.put("OraOlapVersion", Version.getClientVersion().getVersionString());

    RpcProperties rpcProps = ((InterfaceStub)servInt).getRpcProperties();

    long compression = rpcProps.getRpcCompression();
    props.put("RpcCompression", new Long(compression).toString());

    UserSession result = _userSessionFactory.createUserSession(conn, servInt, locale, props);

    // Once the session exists, the bootstrapped interface is no longer unopened, so its cache
    // entry is dropped.
    _unopenedServerInterfaces.remove(conn);

    // Server settings are read only with the first session this DataProvider connects; later
    // sessions keep the flags that reading left.
    if(!m_loadedServerSettings)
    {
      loadServerSettings(result);
      m_loadedServerSettings = true;
    }

    return result;
  }

  /**
   * Ignores servInt and always returns "9.2", built from its parts; a subclass can override this
   * method to report another version.
   */
  protected String getClientVersion(ServerInterface servInt){
    return new StringBuilder().append(9).append(".").append(2).toString();
  }

  /**
   * The list allows duplicates, and each _definitionManagerClosed call removes one matching entry.
   */
  public final void _definitionManagerOpened(DefinitionManager dm)
  {
    _openDefinitionManagers.add(dm);
  }


  public final void _definitionManagerClosed(DefinitionManager dm)
  {
    _openDefinitionManagers.remove(dm);
  }


  // retrieves the version of the server to which this client-side database
  // is currently connected.

  public Version getServerVersion(){
    // The version is read once per DataProvider and shared by all its sessions, including sessions
    // on other connections.
    if(null == _serverVersion){
      initializeServerVersion(null);
    }

    // Callers receive the client-compatible form of the cached version, not the raw parsed one.
    return _serverVersion.getClientCompatibleVersion();
  }


  // retrieves the version of the server to which this client-side database
  // is currently connected.

  public Version getServerVersion(UserSession session){
    if(null == _serverVersion){
      initializeServerVersion(session);
    }

    return _serverVersion.getClientCompatibleVersion();
  }


  // parses and caches the full Version of the server to which this
  // client-side database is currently connected.

  protected final synchronized void initializeServerVersion( UserSession session )
  {

    if(null != _serverVersion){
      return;
    }

    // The version string comes from the metadata provider interface, which is fetched through the
    // given session unless it is already cached.
    MetadataProviderInterface dictionary = getMetadataProviderInterface(session);
    String serverVersionStr = ((InterfaceStub)dictionary).getServerVsnnum();
    try{
      // A leading run of letters, if any, is skipped.
      int start = 0;
      while (start < serverVersionStr.length() && Character.isLetter(serverVersionStr.charAt(start)))
        start++;
      StreamTokenizer st = new StreamTokenizer(new StringReader(serverVersionStr.substring(start)));

      // Runs of digits become words and '.' acts as a separator between them.
      st.resetSyntax();
      st.wordChars('0','9');
      st.whitespaceChars('.', '.');

      List versionComponents = new ArrayList();

      for( int token = st.nextToken(); token != StreamTokenizer.TT_EOF; token = st.nextToken())
      {
        switch(token){
          case StreamTokenizer.TT_WORD:
            versionComponents.add(new Integer(st.sval));
            break;
          default:
            versionComponents.add(new Integer(token));
            break;
        }
      }
      int[] versionArray = new int[versionComponents.size()];
      for(int i = 0; i < versionArray.length; i++){
        versionArray[i] = ((Integer)versionComponents.get(i)).intValue();
      }

      // Cached without being read again, so later sessions do not change it.
      _serverVersion = new Version(versionArray);
    }
    catch(IOException ex){
      // A read failure from the tokenizer is reported as UnknownServerVersionException carrying
      // the raw string.
      throw new UnknownServerVersionException(serverVersionStr);
    }
  }

  public ConnectionInterface getConnectionInterface(UserSession session){
    return session.getConnectionInterface();
  }

  /**
   * Resolves the session through getCurrentSession.
   */
  public ConnectionInterface getConnectionInterface(){
    return getConnectionInterface(getCurrentSession());
  }

  /**
   * Fetched once from the session's default database and narrowed. Later calls return the cached
   * interface whatever session they pass, until _close clears it.
   */
  public final MetadataProviderInterface getMetadataProviderInterface( UserSession session )
  {
    if(null == _metadataProviderInterface)
    {
      try
      {
        _metadataProviderInterface =
            MetadataProviderInterfaceHelper.narrow(
                getConnectionInterface(session).getDefaultDatabase());
      }
      catch(RemoteObjectClosedException ex){
        throw new ObjectClosedException(ex.toString());
      }
      catch ( ExpressException ex  )
      {
        throw new ExpressServerException(ex);
      }
    }
    return _metadataProviderInterface;
  }

  /**
   * Resolves the session through getCurrentSession.
   */
  public final MetadataProviderInterface getMetadataProviderInterface(){
    return getMetadataProviderInterface(getCurrentSession());
  }


  /**
   * Prefers the session of the current system transaction. A NullPointerException anywhere in that
   * lookup is swallowed, and the default session is used instead, as it is when the transaction
   * has no session.
   */
  public UserSession getCurrentSession(){

    UserSession session = null;
    try{
      session =
          getBaseTransactionProvider().getCurrentSystemTransaction().getUserSession();
    }
    catch(NullPointerException ex){
      //The default case below will be covered.
    }
    return (null != session
        ? session
        : getDefaultUserSession());
  }

  public boolean isServerVersionLaterThan( int[] cmpVersion){

    return getServerVersion().isSameOrLaterThan(cmpVersion);
  }

  public CursorManager[] createCursorManagers(Source[] sources,
                                              int[] preferredBlockSizes,
                                              CursorInfoSpecification[]
                                              cursorInfoSpecs, Properties props)
  {
    return createCursorManagers(sources, preferredBlockSizes,
                                cursorInfoSpecs, props, 0);
  }

  public CursorManager[] createCursorManagers(Source[] sources,
                                              int[] preferredBlockSizes,
                                              CursorInfoSpecification[]
                                              cursorInfoSpecs, String props)
    throws SAXException{

    return createCursorManagers(sources, preferredBlockSizes,
                                cursorInfoSpecs, convertXMLToProperties(props, null), 0);
  }

  public final CursorManager[] createCursorManagers(Source[] sources,
                                                    int[] preferredBlockSizes,
                                                    CursorInfoSpecification[]
                                                    cursorInfoSpecs, String props, long options)
    throws SAXException{

    return createCursorManagers(sources, preferredBlockSizes,
                                cursorInfoSpecs, convertXMLToProperties(props, null), options);
  }

  public final CursorManager[] createCursorManagers(Source[] sources,
                                                    int[] preferredBlockSizes,
                                                    CursorInfoSpecification[]
                                                    cursorInfoSpecs, Properties props, long options)
  {
    // Needs a server at 10.0.0.0.0 or later.
    if( !isServerVersionLaterThan(new int[]{10, 0, 0, 0, 0}))
    {
      throw new oracle.olapi.UnsupportedOperationException();
    }

    // if this data provider has a generation info listener associated with
    // it, it is notified here.

    long localOptions = options;

    ExpressGenerationInfoListener generationInfoListener = getGenerationInfoListener();

    if( null != generationInfoListener )
    {
      // The listener's generation-info bits are ORed into a local copy, so the options argument
      // itself is not changed.
      localOptions |= generationInfoListener.getGenerationInfoTypeForCreateCursorManager();
    }

    DefinitionManager definitionManager = null;


    // Only the first source and the first specification are checked for provider and transaction.
    if (sources[0].getDataProvider() != this)
      throw new DataProviderMismatchException();

    // Identity comparison: the specification must hold exactly the current user transaction
    // object.
    if (cursorInfoSpecs[0].getTransaction() !=
        getUserTransaction())
      throw new TransactionalObjectInvalidException();

    definitionManager = getCurrentDefinitionManager();

    CursorManager[] cm = definitionManager.createCursorManagers(sources, preferredBlockSizes,
                          cursorInfoSpecs,
						  localOptions,
						  props);

	if( null != generationInfoListener )
    {
      for( int i = 0; i < sources.length; i++ )
      {
        // Each created manager is passed to the listener, one per source index.
        generationInfoListener.notifyOfCreateCursorManager( (BaseCursorManager) cm[i] );
      }
    }
    return cm;
  }

   /**
   * Retrieves the connection associated with the DataProvider's current user session,
   * or null if there is none.
   *
   */

  public OracleConnection getConnection(){
    // Returns null when there is neither a current session nor a default session.
    UserSession session = getCurrentSession();
    return session != null ? session.getConnection() : null;
  }

  /**
   * Uses null properties with the given options.
   */
  public final CursorManager[] createCursorManagers(Source[] sources, int[] preferredBlockSizes, CursorInfoSpecification[] cursorInfoSpecs, long options){
    return createCursorManagers(sources, preferredBlockSizes, cursorInfoSpecs,(Properties)null, options);
  }

  public final SpecifiedCursorManager createCursorManager(CursorManagerSpecification
			                          cursorManagerSpecification, Source[] parameterValues,
			                          String props)
    throws oracle.olapi.data.source.CursorManagerSpecificationExpiredException,
           DataProviderMismatchException,
           ExpressServerException,
           ObjectClosedException,
           TransactionalObjectInvalidException,
           SAXException
  {
  	return internalCreateCursorManager(cursorManagerSpecification, parameterValues, convertXMLToProperties(props, null), 0);
  }

  public final SpecifiedCursorManager createCursorManager(CursorManagerSpecification cursorManagerSpecification, Source[] parameterValues, Properties props)
    throws oracle.olapi.data.source.CursorManagerSpecificationExpiredException,
           DataProviderMismatchException,
           ExpressServerException,
           ObjectClosedException,
           TransactionalObjectInvalidException
  {
  	return internalCreateCursorManager(cursorManagerSpecification, parameterValues, props, 0);
  }

  protected SpecifiedCursorManager internalCreateCursorManager(CursorManagerSpecification cursorManagerSpecification,
                                                    Source[] parameterValues,
                                                    Properties props,
                                                    long options)
  	throws CursorManagerSpecificationExpiredException,
           DataProviderMismatchException,
           ExpressServerException,
           ObjectClosedException,
           TransactionalObjectInvalidException
  {
  	Source[] inputs = parameterValues;
  	if(null == inputs)
  		inputs = new Source[0];
  	SpecifiedCursorManager value = null;

  	//Checks for server version => 9.2.0.7.0
      if(isServerVersionLaterThan(new int[]{9, 2, 0, 7, 0})){
        // Servers at 9.2.0.7.0 or later take the batch path with a one-element array, and the
        // first result is returned.
        value = (createCursorManagers(
                      new CursorManagerSpecification[]{cursorManagerSpecification},
                      new Source[][]{parameterValues}, props, options)
            )[0];
      }
      else{
  	  // On older servers a cursor input template is built from the root source, the inputs and
  	  // their computed input types under the user transaction, and is passed straight to the
  	  // definition manager.
  	  CursorSpecification rootCS = cursorManagerSpecification.getRootCursorSpecification();
  	  Source s = rootCS.getSource();

  	  CursorInputTemplate inputTemplate = new CursorInputTemplate(s,
	  		                                                    inputs,
	  		                                                    ExpressSpecifiedCursorManager.calculateInputSourceTypes(inputs),
	  			                                                getUserTransaction());

  	  long localOptions = options;

      ExpressGenerationInfoListener generationInfoListener = getGenerationInfoListener();
      if( null != generationInfoListener )
      {
        localOptions |= generationInfoListener.getGenerationInfoTypeForCreateCursorManager();
      }

      ExpressSpecifiedCursorManager manager = createCursorManager(cursorManagerSpecification, inputTemplate, localOptions);

  	  if( null != generationInfoListener )
        {
           generationInfoListener.notifyOfCreateCursorManager( manager );
        }
      value = manager;
  	}

 	return value;
  }

  //Internally used.
  protected ExpressSpecifiedCursorManager createCursorManager(CursorManagerSpecification cursorManagerSpecification,
                                                    CursorInputTemplate cursorInputTemplate,
                                                    long options)
    throws CursorManagerSpecificationExpiredException,
           DataProviderMismatchException,
           ExpressServerException,
           ObjectClosedException,
           TransactionalObjectInvalidException
  {
    // Applies the same checks as the batch path: the template's source must belong to this
    // provider, and the specification must hold the current user transaction.
    if (cursorInputTemplate.getSource().getDataProvider() != this)
    {
  	  throw new DataProviderMismatchException();
    }
    if (cursorManagerSpecification.getTransaction() !=
          getUserTransaction())
    {
      throw new TransactionalObjectInvalidException();
    }
    DefinitionManager definitionManager = getCurrentDefinitionManager();
    return definitionManager.createCursorManager( cursorManagerSpecification, cursorInputTemplate, options, null);
  }



  /**
   * Parses the XML settings first, so a SAXException arises before any specification is checked.
   */
  public final SpecifiedCursorManager[] createCursorManagers(
			            CursorManagerSpecification[] cursorManagerSpecifications,
			            Source[][] parameterValues,
			            String props,
			            long options)
    throws oracle.olapi.data.source.DataProviderMismatchException,
           ExpressServerException,
           ObjectClosedException,
           TransactionalObjectInvalidException,
           SAXException
  {
  	return createCursorManagers(cursorManagerSpecifications,
  			             parameterValues,
  			             convertXMLToProperties(props, null),
  			             options);
  }

  /**
   * Checks every specification before anything is built: each root source must belong to this
   * provider, and each specification's transaction must equal the current user transaction. Null
   * rows of parameterValues are replaced by empty arrays in the caller's own array. One cursor
   * input template is then built per specification, and all managers are created in a single call
   * to the definition manager.
   */
  public final SpecifiedCursorManager[] createCursorManagers(
    CursorManagerSpecification[] cursorManagerSpecifications,
    Source[][] parameterValues,
    Properties props,
    long options )
    throws oracle.olapi.data.source.DataProviderMismatchException,
           ExpressServerException,
           ObjectClosedException,
           TransactionalObjectInvalidException
  {
    DefinitionManager definitionManager = null;
    int length = cursorManagerSpecifications.length;
  	if (0 == length)
  	{
      // An empty batch returns at once, before any check or length comparison.
      return new ExpressSpecifiedCursorManager[0];
  	}
    // One row of parameter values is needed per specification.
    if (parameterValues.length != length)
      throw new IllegalArgumentException();
    BaseTransaction transaction = getUserTransaction();
    for (int i = 0; i < length; ++i)
    {
      CursorManagerSpecification spec = cursorManagerSpecifications[i];
      if (spec.getRootCursorSpecification().getSource().getDataProvider() !=
          this)
        throw new DataProviderMismatchException();
      if (!spec.getTransaction().equals(transaction))
        throw new TransactionalObjectInvalidException();
      if (null == parameterValues[i])
        parameterValues[i] = new Source[] {};
    }
    definitionManager = getCurrentDefinitionManager();
    long localOptions = options;
    ExpressGenerationInfoListener generationInfoListener
        = getGenerationInfoListener();
    if (null != generationInfoListener)
    {
      localOptions =
      options | generationInfoListener.
      getGenerationInfoTypeForCreateCursorManager();
    }
    CursorInputTemplate[] cursorInputTemplates = new CursorInputTemplate[length];
    for (int i = 0;
         i < length;
         ++i)
    {
      Source source = cursorManagerSpecifications[i].
                      getRootCursorSpecification().getSource();

      cursorInputTemplates[i] = new CursorInputTemplate(source,
          parameterValues[i],
          ExpressSpecifiedCursorManager.calculateInputSourceTypes(parameterValues[i]),
          transaction);
    }

    SpecifiedCursorManager[] cursors = definitionManager
        .createCursorManagers(cursorManagerSpecifications, cursorInputTemplates,
                              localOptions,
                              props);
    if (null != generationInfoListener)
    {
      for (int i = 0; i < length; ++i)
      {
        generationInfoListener.notifyOfCreateCursorManager(
                                                 (BaseCursorManager) cursors[i]);
      }
    }
    return cursors;
  }

  public final int[] getOraolapServerVersionArray()
  {
    // Returns the components of the client-compatible server version.
    return getServerVersion().getVersionArray();
  }


  public final SpecifiedCursorManager createCursorManager(
      CursorManagerSpecification cursorManagerSpecification,
      Source[] parameterValues, long options)
      throws CursorManagerSpecificationExpiredException,
      DataProviderMismatchException,
      ExpressServerException,
      ObjectClosedException,
      TransactionalObjectInvalidException
  {
	return internalCreateCursorManager(cursorManagerSpecification, parameterValues, (Properties)null, options);
  }

  /**
   * True only when the current session has a connection that reports itself open; a SQLException
   * from isClosed counts as not open.
   */
  public final boolean isOpen()
  {
    boolean returnVal = false;
    try {
      OracleConnection conn = getConnection();
      returnVal = (null != conn) && !conn.isClosed();
    }
    catch(SQLException ex){
    }
    return returnVal;
  }

  public void setGenerationInfoListener( ExpressGenerationInfoListener listener )
  {
    _generationInfoListener = listener;
  }


  public ExpressGenerationInfoListener getGenerationInfoListener()
  {
    return _generationInfoListener;
  }

  public String getProperty( String propertyName )
  {
    // Reads only the client-wide defaults, not the properties of any session.
    return _defaultProps.getProperty(propertyName);
  }

  public Transaction getRootTransaction(OracleConnection conn)
  {
    // Needs a client that supports sharing one DataProvider among connections; returns null when
    // no session is open on conn.
    if(!Version.getClientVersion().supportsDataProviderSharing())
    {
      throw new oracle.olapi.UnsupportedOperationException();
    }
    UserSession session = _userSessionFactory.findUserSession(conn);
    return session == null ? null : session.getRootTransaction();
  }

  public final SQLCursorManager[] createSQLCursorManagers(Source[] sources)
  {
    // The overloads default options to 0, sqlFlag to false and properties to null, and they turn
    // useNames on exactly when names are passed.
    return createSQLCursorManagers(sources, 0, false, false, null, null);
  }

  public final SQLCursorManager[] createSQLCursorManagers(Source[] sources, String[] names)
  {
    return createSQLCursorManagers(sources, 0, false, true, names, null);
  }

  public final SQLCursorManager[] createSQLCursorManagers(Source[] sources, boolean sqlFlag, String[] names)
  {
    return createSQLCursorManagers(sources, 0, sqlFlag, true, names, null);
  }

  public final SQLCursorManager[] createSQLCursorManagers(Source[] sources,
                                                          long options,
                                                          boolean sqlFlag,
                                                          boolean useNames,
                                                          String[] names)
    throws DataProviderMismatchException,
           ExpressServerException,
           ObjectClosedException,
           TransactionalObjectInvalidException
  {
    return createSQLCursorManagers(sources, options, sqlFlag, useNames, names, null);
  }

  public final SQLCursorManager[] createSQLCursorManagers(Source[] sources,
                                                          long options,
                                                          boolean sqlFlag,
                                                          boolean useNames,
                                                          String[] names,
                                                          Properties props)
    throws DataProviderMismatchException,
           ExpressServerException,
           ObjectClosedException,
           TransactionalObjectInvalidException
  {
    // Unlike the other cursor-manager paths, no transaction is compared here; only the provider of
    // each source is checked.
    int length = sources.length;
    if (0 == length)
    {
      return new SQLCursorManager[0];
    }
    // when names are used, one name is required per source
    if (useNames && (null == names || names.length != length))
      throw new IllegalArgumentException();
    for (int i = 0; i < length; ++i)
    {
      if (sources[i].getDataProvider() != this)
        throw new DataProviderMismatchException();
    }
    DefinitionManager definitionManager = getCurrentDefinitionManager();
    long localOptions = options;
    ExpressGenerationInfoListener generationInfoListener
        = getGenerationInfoListener();
    if (null != generationInfoListener)
    {
      localOptions =
      options | generationInfoListener.
      getGenerationInfoTypeForCreateCursorManager();
    }
    // The definition manager returns ExpressSQLCursorManager objects, so the listener receives
    // them without a cast.
    ExpressSQLCursorManager[] cursors = definitionManager
        .createSQLCursorManagers(sources, localOptions, sqlFlag, useNames, names, props);
    if (null != generationInfoListener)
    {
      for (int i = 0; i < length; ++i)
      {
        generationInfoListener.notifyOfCreateCursorManager(cursors[i]);
      }
    }
    return cursors;
  }

  public final SpecifiedCursorManager[] createCursorManagers(
    CursorManagerSpecification[] cursorManagerSpecifications,
    Source[][] parameterValues)
    throws oracle.olapi.data.source.DataProviderMismatchException,
           ExpressServerException,
           ObjectClosedException,
           TransactionalObjectInvalidException
  {
    return createCursorManagers(cursorManagerSpecifications, parameterValues, (Properties)null, 0);
  }

  public final SpecifiedCursorManager[] createCursorManagers(
    CursorManagerSpecification[] cursorManagerSpecifications,
    Source[][] parameterValues,
    String props)
    throws SAXException
  {
    return createCursorManagers(cursorManagerSpecifications, parameterValues,
                                convertXMLToProperties(props, null), 0);
  }

  public final SpecifiedCursorManager[] createCursorManagers(
    CursorManagerSpecification[] cursorManagerSpecifications,
    Source[][] parameterValues,
    Properties props)
  {
    return createCursorManagers(cursorManagerSpecifications, parameterValues, props, 0);
  }

  public final SpecifiedCursorManager[] createCursorManagers(
    CursorManagerSpecification[] cursorManagerSpecifications,
    Source[][] parameterValues,
    long options)
  {
    return createCursorManagers(cursorManagerSpecifications, parameterValues, (Properties)null, options);
  }

  /**
   * Synchronized lazy accessor; in 9.2 compatibility mode the object it returns differs from the
   * one getMdmMetadataProvider returns.
   */
  public synchronized MetadataProvider getDefaultMetadataProvider()
  {
    if (null == _defaultMetadataProvider)
    {
      createMdmMetadataProvider();
    }
    return _defaultMetadataProvider;
  }

  /**
   * Not synchronized itself; the synchronized createMdmMetadataProvider repeats the null check
   * under its lock.
   */
  public final MdmMetadataProvider getMdmMetadataProvider()
  {
    if (null == _mdmMetadataProvider)
    {
      createMdmMetadataProvider();
    }
    return _mdmMetadataProvider;
  }

  /**
   * With a null XML string convertXMLToProperties parses nothing, so the SAXException branch is
   * not reached on this path.
   */
  public UserSession createSession(OracleConnection conn)
    throws SQLException
  {
    try{
      return createSession(conn, null, Locale.getDefault());
    }
    catch(SAXException ex){
      return null;
    }
  }

  public UserSession createSession(OracleConnection conn, String propertiesXML)
    throws SQLException, SAXException
  {
    return createSession(conn, propertiesXML, Locale.getDefault());
  }

  /**
   * Rejects a null connection and any connection that already has a session, then builds the
   * session's properties from the client defaults overlaid by propertiesXML.
   */
  public UserSession createSession(OracleConnection conn, String propertiesXML, Locale locale)
    throws SQLException, SAXException
  {
    if(!Version.getClientVersion().supportsDataProviderSharing())
    {
      throw new oracle.olapi.UnsupportedOperationException();
    }
    if(conn == null)
    {
      throw new OlapiException("NOCONNECTION", "No OracleConnection specified.");
    }
    if(_userSessionFactory.findUserSession(conn) != null)
    {
      throw new OlapiException("DUPLICATECONN", "The specified OracleConnection is already in use.");
    }
    return initializeSession(conn, convertXMLToProperties(propertiesXML, _defaultProps), locale);
  }

  /**
   * Asks the server for its settings through the generic getProperties call, and only for servers
   * that support generic calls. This also caches the server version from this session if it is not
   * yet known. A server SupportMTM value of "YES" turns 11g reading off, but only while the client
   * set no SupportMTM of its own and reading is still on. Settings XML that fails to parse is
   * ignored, leaving the flags unchanged.
   */
  private void loadServerSettings(UserSession session){
    if(getServerVersion(session).supportsGeneric()){
      try{
        DataProviderInterface dataProviderInterface = session.getDataProviderInterface();
        XMLWriter input = new XMLWriter((InterfaceStub)dataProviderInterface,
                                "<?xml version=\"1.0\" encoding=\"UTF-16\"?>");
        WstringHolder output = new WstringHolder();
        this.callGeneric("getProperties", input, output, session);

        Properties props = convertXMLToProperties(output.value, null);
        Iterator keys = props.entrySet().iterator();
        while(keys.hasNext()){
          Map.Entry nextProp = (Map.Entry)keys.next();
          String propName = (String)nextProp.getKey();
          String propValue = (String)nextProp.getValue();
          if(_SupportMTMDefaulting && propName.equalsIgnoreCase(SUPPORT_MTM) && propValue.equalsIgnoreCase("YES")
              && read11gMetadata()){
            setRead11gMetadata(false);
          }
        }
      }
      catch(SAXException ex){
      }
    }
  }

  /**
   * Fixed XML tag names for the fundamental types; the integer tag is "Long" and the long tag is
   * "LongLong".
   */
  public final String getShortXMLTag(){
    return "Short";
  }

  public final String getIntegerXMLTag(){
    return "Long";
  }

  public final String getLongXMLTag(){
    return "LongLong";
  }

  public final String getFloatXMLTag(){
    return "Float";
  }

  public final String getDoubleXMLTag(){
    return "Double";
  }

  public final String getStringXMLTag(){
    return "Wstring";
  }

  public final String getBooleanXMLTag(){
    return "Boolean";
  }

  public final String getDateXMLTag(){
    return "Date";
  }

  public boolean areParametersSupported()
  {
    // Uses the same version gate as internalCreateParameterizedSource.
    return isServerVersionLaterThan(new int[]{10, 0, 0, 0, 0});
  }

  /**
   * Closes all User Sessions and OracleConnections associated with this DataProvider.
   *
   */

  public void close(){
    // Closes every session the factory holds; the cached metadata providers and the server version
    // are kept.
    _userSessionFactory.closeAll();
  }

  /**
   * Does nothing here; a subclass can override it.
   */
  public void initialize()
    throws java.sql.SQLException{
  }


   /**
   * Tests for bulk send support.
   *
   * @return boolean true if the server version is at least 9.2.0.7 but before 10.0,
   * or at least 10.1.0.5 but before 10.2; false otherwise.
   */

  public boolean supportsBulkSend(){
    // && binds tighter than ||, so this expression reads as two version windows joined by or.
    return isServerVersionLaterThan( new int[]{9, 2, 0, 7, 0} ) &&
                ! isServerVersionLaterThan( new int[]{10, 0, 0, 0, 0} ) ||
            isServerVersionLaterThan( new int[]{10, 1, 0, 5, 0} ) &&
                ! isServerVersionLaterThan( new int[]{10, 2, 0, 0, 0} );
  }

  /**
   * As a performance optimization, reads in the metadata from the server in bulk.
   * As the server may be making changes to the metadata, it may be necessary
   * to call this again to refresh the client side metadata.
   *
   */

  public void bulkSendMetadata(){

    if(!supportsBulkSend()){
      return;
    }

    // A temporary definition manager sends the metadata and is rolled back as soon as the send
    // returns.
    BaseTransaction transaction = getUserTransaction();
    DefinitionManager dm = new DefinitionManager(transaction, this);
    dm.bulkSendMetadata();
    dm.rollback();
  }

  
  /**
   * Asks the current session for the metadata objects with the given IDs at fetchLevel. The
   * request is one MetadataFetchRequest element with a FetchLevel attribute and one Object child
   * per ID, and the raw reply is returned unparsed.
   */
  public WstringHolder getMetadataXML(String[] ids, int fetchLevel){  
    
    DataProviderInterface dataProviderInterface = getCurrentSession().getDataProviderInterface();
    XMLWriter input = new XMLWriter((InterfaceStub)dataProviderInterface,
        "<?xml version=\"1.0\" encoding=\"UTF-16\"?>");
    input.beginElement("MetadataFetchRequest");
    input.appendAttribute("FetchLevel", new Integer(fetchLevel).toString());
    input.closeTag();
    for (int i = 0; i < ids.length; i++)
    {
      input.beginElement("Object");
      input.appendAttribute("ID", ids[i]);
      input.endElement();
    }
    input.endElement("MetadataFetchRequest");
    
    WstringHolder output = new WstringHolder();
    this.callGeneric("getMetadataObjects", input, output);
    return output;
  }

  /**
   * Sends the metadata made or changed since the last commit to the server of the session, which
   * keeps it; an error that the server reports fails the commit with a CommitException.
   */
  public void commitMetadata(UserSession session)
  {
    // Nothing is sent when no MDM provider has been built, when session is null, or when the
    // export is empty.
    if (null == _mdmMetadataProvider || null == session)
      return;
    String xml = _mdmMetadataProvider.exportUncommittedXML();
    if (0 == xml.length())
      return;
    // The exported XML is appended as the whole request body; this call adds no XML declaration.
    XMLWriter input = new XMLWriter((InterfaceStub)session.getDataProviderInterface());
    input.append(xml);
    WstringHolder output = new WstringHolder();
    try
    {
      this.callGeneric("CommitMetadata", input, output, session);
    }
    catch (RuntimeException e)
    {
      // Any runtime failure of the call, including the translated server exceptions, becomes a
      // CommitException.
      throw new CommitException(e);
    }
    MetadataXMLReader reader = new MetadataXMLReader((short)1, _mdmMetadataProvider);
    if (null != output.value)
      processXML(new InputSource(new StringReader(output.value)), reader);
    // A commit error reported in the reply also fails the commit, before any server names are
    // applied.
    if (null != reader.getRootCommitError())
      throw new CommitException(new ExpressServerException(new ExpressException(reader.getRootCommitError())));
    // The server names what the session left unnamed (such as the views of dimensions and cubes).
    if (null != output.value)
    try
    {
      // The reply is parsed a second time with DOM; for each Object element, every attribute, ID
      // included, is stored as a server property of the object with that ID.
      org.w3c.dom.NodeList named = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(new InputSource(new StringReader(output.value))).getElementsByTagName("Object");
      for (int i = 0; i < named.getLength(); i++)
      {
        org.w3c.dom.NamedNodeMap attributes = named.item(i).getAttributes();
        for (int j = 0; j < attributes.getLength(); j++)
          _mdmMetadataProvider.setServerProperty(attributes.getNamedItem("ID").getNodeValue(),
                                                 attributes.item(j).getNodeName(), attributes.item(j).getNodeValue());
      }
    }
    catch (Exception e)
    {
      // Any failure while the names are applied fails the commit, and endTransaction is then not
      // reached.
      throw new CommitException(e);
    }
    // Reached only when the call, the reply and the names have all succeeded.
    _mdmMetadataProvider.endTransaction(true);
  }

  /** Drops the metadata changes of the session's transaction, so that objects are read again as the server keeps them. */
  public void rollbackMetadata()
  {
    if (null != _mdmMetadataProvider)
      _mdmMetadataProvider.endTransaction(false);
  }

  /**
   * Builds the same request shape as getMetadataXML with a fetch level of 0, but calls
   * getPersistentLanguages.
   */
  public WstringHolder getPersistentLanguagesXML(String[] metadataIDs){
    DataProviderInterface dataProviderInterface = getCurrentSession().getDataProviderInterface();
    XMLWriter input = new XMLWriter((InterfaceStub)dataProviderInterface,
        "<?xml version=\"1.0\" encoding=\"UTF-16\"?>");
    int fetchLevel = 0;
    input.beginElement("MetadataFetchRequest");
    input.appendAttribute("FetchLevel", new Integer(fetchLevel).toString());
    input.closeTag();
    for (int i = 0; i < metadataIDs.length; i++)
    {
      input.beginElement("Object");
      input.appendAttribute("ID", metadataIDs[i]);
      input.endElement();
    }
    input.endElement("MetadataFetchRequest");
    
    WstringHolder output = new WstringHolder();
    this.callGeneric("getPersistentLanguages", input, output);
    return output;
  }

  /**
   * Sends one Branch element with Action AddAWs and one AW child per workspace, carrying its ID
   * and the attach type at the same index in attachTypes. A null awsToAdd sends the branch with no
   * children, and attachTypes needs at least as many entries as awsToAdd. The raw reply is
   * returned.
   */
  public WstringHolder addAWsToBranch(UserSession session, List awsToAdd, List attachTypes){
    DataProviderInterface dataProviderInterface = session.getDataProviderInterface();
    XMLWriter input = new XMLWriter((InterfaceStub)dataProviderInterface,
        "<?xml version=\"1.0\" encoding=\"UTF-16\"?>");
    String BRANCH_NODE = "Branch";
    String ACTION_ATTRIBUTE = "Action";

    String AW_NODE = "AW";
    String AW_ID_ATTRIBUTE = "ID";
    String AW_ATTACH_TYPE = "AttachType";


    input.beginElement(BRANCH_NODE);
    input.appendAttribute(ACTION_ATTRIBUTE, "AddAWs");
    input.closeTag();

    int size = awsToAdd == null ? 0 : awsToAdd.size();
    for (int i = 0; i < size; i++)
    {
      input.beginElement(AW_NODE);
      AW aw = (AW)awsToAdd.get(i);
      input.appendAttribute(AW_ID_ATTRIBUTE, aw.getID());
      input.appendAttribute(AW_ATTACH_TYPE, (String)attachTypes.get(i));
      input.endElement();
    }
    input.endElement(BRANCH_NODE);

    WstringHolder output = new WstringHolder();
    this.callGeneric("createAlterBranch", input, output, session);

    return output;
  }

  /**
   * Works like addAWsToBranch but with Action RemoveAWs and no attach types; awsToRemove must not
   * be null.
   */
  public WstringHolder removeAWsFromBranch(UserSession session, List awsToRemove){
    DataProviderInterface dataProviderInterface = session.getDataProviderInterface();
    XMLWriter input = new XMLWriter((InterfaceStub)dataProviderInterface,
        "<?xml version=\"1.0\" encoding=\"UTF-16\"?>");
    String BRANCH_NODE = "Branch";
    String ACTION_ATTRIBUTE = "Action";

    String AW_NODE = "AW";
    String AW_ID_ATTRIBUTE = "ID";

    input.beginElement(BRANCH_NODE);
    input.appendAttribute(ACTION_ATTRIBUTE, "RemoveAWs");
    input.closeTag();

    for (int i = 0; i < awsToRemove.size(); i++)
    {
      input.beginElement(AW_NODE);
      AW aw = (AW)awsToRemove.get(i);
      input.appendAttribute(AW_ID_ATTRIBUTE, aw.getID());
      input.endElement();
    }
    input.endElement(BRANCH_NODE);

    WstringHolder output = new WstringHolder();
    this.callGeneric("createAlterBranch", input, output, session);

    return output;
  }

  /**
   * Sends a Branch element with Action Close and no children through the same createAlterBranch
   * operation.
   */
  public WstringHolder closeBranch(UserSession session){
    DataProviderInterface dataProviderInterface = session.getDataProviderInterface();
    XMLWriter input = new XMLWriter((InterfaceStub)dataProviderInterface,
        "<?xml version=\"1.0\" encoding=\"UTF-16\"?>");
    String BRANCH_NODE = "Branch";
    String ACTION_ATTRIBUTE = "Action";

    input.beginElement(BRANCH_NODE);
    input.appendAttribute(ACTION_ATTRIBUTE, "Close");
    input.closeTag();

    input.endElement(BRANCH_NODE);

    WstringHolder output = new WstringHolder();
    this.callGeneric("createAlterBranch", input, output, session);

    return output;
  }


  /**
   * loadServerSettings can also call this, but only while defaulting is still allowed.
   */
  public void setRead11gMetadata( boolean f)
  {
    _read11gMetadata = f;
  }

  public final boolean read11gMetadata()
  {
    // The flag alone is not enough: the server must also be at version 11 or later, and checking
    // this triggers the lazy read of the server version.
    return _read11gMetadata && isServerVersionLaterThan(new int[]{11});
  }

  public final boolean getDumpServerXML()
  {
    return m_DumpServerXML;
  }



  private void initializeRead11gMetadataFlag()
  {
    // If SUPPORT_MTM is not set explicitly, reading 11g metadata defaults to
    // true and may be turned off in loadServerSettings when the server
    // reports SUPPORT_MTM as "YES".

  	String useUop = getProperty(SUPPORT_MTM);

  	if(null == useUop){
      setRead11gMetadata(true);
    }
  	else{
      // An explicit value wins: "YES" in any case turns reading off, any other value turns it on,
      // and the server can no longer change the flag.
      setRead11gMetadata(! (useUop.equalsIgnoreCase("YES")));
      _SupportMTMDefaulting = false;
  	}
  }

  /**
   * A null source does nothing; parse failures are rethrown as an unchecked RuntimeException that
   * carries only the message text.
   */
  private void processXML(InputSource source,
                          MetadataXMLReader dValue)
  {
    if(null == source)
      return;

    try
    {
      dValue.parse(source);
    }
    catch(SAXException e)
    {
      throw new RuntimeException(e.toString());
    }
    catch(IOException e)
    {
      throw new RuntimeException(e.toString());
    }
  }

  /**
   * Upgrades an Analytic Workspace.
   * @param modesOfAnalWSsUpgrade a list of MetadataObjects to upgrade
   * @param properties a list of properties applicable for upgrade
   */
  public void upgrade(List modesOfAnalWSsUpgrade, Properties properties)
      throws UpgradeException, NotCommittableException, ActiveSubtransactionsException
  {
    // Works on a copy, so the caller's properties are not changed.
    Properties props = null;
    if(properties != null)
    {
      props = (Properties)properties.clone();
    }
    else
    {
      props = new Properties();
    }

    // Joins the IDs with ", "; for example, objects with IDs X and Y give "X, Y". The capacity of
    // 30 characters per object is only a starting size.
    StringBuffer awsUpgraded = new StringBuffer(modesOfAnalWSsUpgrade.size() * 30);
    boolean first = true;
    for (Iterator it = modesOfAnalWSsUpgrade.iterator(); it.hasNext();)
    {
      if (!first)
        awsUpgraded.append(", ");
      else
        first = false;
      awsUpgraded.append(((MetadataObject)it.next()).getID());
    }
    props.put(UPGRADE_OBJECTS,awsUpgraded.toString());
    DefinitionManager dm = getCurrentDefinitionManager();
    try{
      // The upgrade runs as a commit of the root transaction with the upgrade properties.
      dm.commitRoot(props);
    } catch (NotCommittableException ex){
      throw ex;
    } catch (ActiveSubtransactionsException ex){
      throw ex;
    } catch (TestUpgradeSucceededException ex){
      // Passed through unchanged so that testUpgrade can treat it as success.
      throw ex;
    } catch (XMLException ex){
      // if the TestUpgradeSucceededException was thrown, just throw it again
      if (ex.getCause() instanceof TestUpgradeSucceededException)
        throw (TestUpgradeSucceededException)ex.getCause();
      // otherwise, the XMLException is ignored
    } catch (Exception ex){
      // Any other failure is wrapped as the single cause of an UpgradeException.
      UpgradeException upgradeEx =
        new UpgradeException("UpgradeException");
      upgradeEx.addException(ex, false);
      throw upgradeEx;
    }
  }

  /**
   * Test upgrades one or more Analytic Workspaces.
   * @param modesOfAnalWSsUpgrade a list of MetadataObjects to upgrade
   * @param properties a list of properties applicable for upgrade
   * @return boolean true once the test upgrade has run.
   */
  public boolean testUpgrade(List modesOfAnalWSsUpgrade, Properties properties)
      throws UpgradeException, NotCommittableException, ActiveSubtransactionsException{
    // Copies the properties and sets TestUpgradeMode to Complete only when it is unset, so a
    // caller can still ask for Fast.
    Properties props = null;
    if(properties != null)
      props = (Properties)properties.clone();
    else
      props = new Properties();
    if (null == props.getProperty(DataProvider.UPGRADE_TEST_UPGRADE_OPTION))
      props.setProperty(DataProvider.UPGRADE_TEST_UPGRADE_OPTION,
                        DataProvider.UPGRADE_TEST_UPGRADE_CHOICE_COMPLETE);
    try{
      // A TestUpgradeSucceededException here is the expected outcome of a test run and is
      // swallowed; other exceptions from upgrade propagate.
      upgrade(modesOfAnalWSsUpgrade, props);
    } catch (TestUpgradeSucceededException ex){
    }
    // the return value is "true" to signify that the test mode ended
    return true;
  }

}
