/*
 * Wraps a dimension calculation persistable as a metadata object. setPersistable copies the
 * persistable's name, description, labels, number format and AW name into the object's own
 * properties. Persistable attributes are stamped with type "DimensionCalc" and a subtype naming
 * the dimension. setXMLAsString reads the step class named in the XML, creates that CalcStep,
 * initializes it with the persistable environment and loads the XML into it. The environment
 * hashtable is shared state holding "IDResolver" and "MetadataManagerServices", so
 * setPersistableEnvironment must run before setXMLAsString; otherwise the new step is initialized
 * with a null environment.
 */
package oracle.dss.calculation.client;

import java.util.Hashtable;

import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.persistence.IDResolver;
import oracle.dss.datautil.persistence.MDDimensionCalcPersistable;
import oracle.dss.datautil.persistence.MDIDResolver;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.MetadataManagerServices;
import oracle.dss.selection.Selection;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.util.NumberFormatType;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.AggregateInfo;
import oracle.dss.util.persistence.Anonymizer;
import oracle.dss.util.persistence.BIPersistenceException;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.Persistable2;
import oracle.dss.util.persistence.PersistableAttributes;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.XMLObjectReader;

public class MDDimensionCalc extends MDObject implements NumberFormatType, MDDimensionCalcPersistable, Persistable2, Anonymizer {

  /**
   * Wrapped persistable. Each getter that delegates to it returns null while it is unset.
   */
  private MDDimensionCalcPersistable m_mdDimensionCalcPersistable = null;
  /**
   * Environment passed to the persistable's initialize; holds the "IDResolver" and possibly
   * "MetadataManagerServices" entries.
   */
  private Hashtable m_hashtablePersistableEnv = null;

  // Property holding the CalcStep class name
  private static final String PROPERTY_STEPCLASS = "StepClass";

  public MDDimensionCalc() {
  }

  public MDDimensionCalc(MDDimensionCalcPersistable mdDimensionCalcPersistable
                       , MetadataManagerServices mds)
           throws MetadataManagerException
  {
    // Services are set first so a later initIDResolver can build an MDIDResolver without taking
    // services from the environment table.
    setMetadataManagerServices(mds);

    setPersistable(mdDimensionCalcPersistable);
  }

  public CalcStep getCalcStep() {
    // Null unless the wrapped persistable is a CalcStep.
    CalcStep rval = null;

    Persistable persistableStep = getPersistable();
    if (persistableStep != null && persistableStep instanceof CalcStep)
      rval = (CalcStep)persistableStep;
    return rval;
  }

  public void setPersistableEnvironment(Hashtable p_hashtable) {

    // Cloning keeps the "IDResolver" entry added later out of the caller's table; a null argument
    // starts from an empty table.
    Hashtable persistableEnv = (p_hashtable == null) ? new Hashtable() :
                     (Hashtable)p_hashtable.clone();

    setPersistableEnv(persistableEnv);

    // initIDResolver finds or creates the resolver, initializes the persistable with the table,
    // and stores the table as the environment.
    IDResolver idResolver = initIDResolver(getPersistableEnv());
    setIDResolver(idResolver);

  }//end-setPersistableEnvironment(Hashtable)

  public Persistable getPersistable() {

    return m_mdDimensionCalcPersistable;
  }//end-getPersistable()

  public void setPersistable(MDDimensionCalcPersistable dimensionCalcPersistable) {
    m_mdDimensionCalcPersistable = dimensionCalcPersistable;
    // A null argument clears the wrapped persistable but leaves the previously copied names and
    // labels in place.
    if (dimensionCalcPersistable != null) {
      this.setName(dimensionCalcPersistable.getName());
      this.setDescription(dimensionCalcPersistable.getDescription());
      this.setLongLabel(dimensionCalcPersistable.getLongLabel());
      this.setShortLabel(dimensionCalcPersistable.getShortLabel());

      // These setters ignore null, so a null format from the persistable keeps the current value.
      setNumberFormatType(dimensionCalcPersistable.getNumberFormatType());
      setNumberFormatString(dimensionCalcPersistable.getNumberFormatString());

      this.setAWObjectName(dimensionCalcPersistable.getAWname());

    }
  }//end-setPersistable(MDDimensionCalcPersistable)

  public String getDimension() {
    String rvalue = null;

    if (getPersistable() != null)
      rvalue = ((MDDimensionCalcPersistable)getPersistable()).getDimension();

    return rvalue;
  }//end-getDimension()

  public String getAWname() {
    String rvalue = null;

    if (getPersistable() != null)
      rvalue = ((MDDimensionCalcPersistable)getPersistable()).getAWname();

    return rvalue;
  }//end-getAWname()

  public void initialize(Hashtable p_hashtable) {
  }//end-initialize(Hashtable)

  public AggregateInfo[] getPersistableComponents() {
    AggregateInfo[] persistableComponents = null;

    if (getPersistable() != null)
      persistableComponents = getPersistable().getPersistableComponents();

    return persistableComponents;
  }//end-getPersistableComponents()

  public void setPersistableComponents(AggregateInfo[] aggregateInfo) {
    if (getPersistable() != null)
      getPersistable().setPersistableComponents(aggregateInfo);
  }//end-setPersistableComponents()

  public PersistableAttributes getPersistableAttributes(PersistableAttributes p_persistableAttributes) {
    // The caller's attributes are merged into a fresh object, so the argument itself is not
    // changed.
    PersistableAttributes persistableAttributes = new PersistableAttributes();

    if (persistableAttributes != null) {
      if (p_persistableAttributes != null)
        persistableAttributes.merge(p_persistableAttributes);
      persistableAttributes.setObjectType("DimensionCalc");
      if (getPersistable() != null) {
        // The persistable may return a different attributes object, so the subtype is set on the
        // returned one; for dimension "TIME" it becomes "DimensionCalc:TIME".
        persistableAttributes = getPersistable().getPersistableAttributes(persistableAttributes);
        persistableAttributes.setCompSubType1("DimensionCalc:" + ((MDDimensionCalcPersistable)getPersistable()).getDimension());
      }
    }

    return persistableAttributes;
  }//end-getPersistableAttributes(PersistableAttributes)

  public void makeAnonymous() {
    // Passing null skips the identity copy in setPersistableAttributes but still hands null to the
    // wrapped persistable.
    this.setPersistableAttributes(null);

    AggregateInfo[] aggregateInfo = getPersistableComponents();
    if (aggregateInfo == null) return;
    Persistable persistable;
    // Recurses into each component persistable that can anonymize itself; null entries are
    // skipped.
    for (int i=0; i<aggregateInfo.length; i++) {
      if (aggregateInfo[i] != null) {
        persistable = aggregateInfo[i].getPersistable();
        if ((persistable != null) && (persistable instanceof Anonymizer))
          ((Anonymizer)persistable).makeAnonymous();
      }
    }
  }//end-makeAnonymous()

  public void setPersistableAttributes(PersistableAttributes pa) {
    if (pa != null) {

      // Identity comes from the attributes' OID under driver type "PSR".
      this.setDriverType("PSR");
      this.setUniqueID("PSR", pa.getOID());

      this.setPath(pa.getObjectFullPathName());
      this.setName(pa.getObjectName());
      this.setObjectType(pa.getObjectType());

      try {
        // The parent folder is resolved from the full path; any failure leaves the parent
        // unchanged.
        this.setParent(DataUtils.getFolder(pa.getObjectFullPathName(), this.getMetadataManagerServices()));
      } catch (Exception npe) {/*ignored*/ }

    }
    if (this.getPersistable() != null)
      this.getPersistable().setPersistableAttributes(pa);

  }//end-setPersistableAttributes(PersistableAttributes)

  //utility method to easily provide XML String from persisted object
  public String getXMLAsString() throws BIPersistenceException {
    String stepAsXMLString = null;
    Persistable persistableStep = this.getPersistable();
    // Only a CalcStep is serialized, after its version is set to "3.1"; any other persistable
    // gives null.
    if ((persistableStep != null) && (persistableStep instanceof CalcStep)) {
      ((CalcStep)persistableStep).setVersion("3.1");

      stepAsXMLString = persistableStep.getXMLAsString();
    }
    return stepAsXMLString;
  }//end-getXMLAsString()

   public boolean setXMLAsString(String p_xml_string) throws BIPersistenceException {
    Persistable persistableStep = null;
    int stepType = 0;

    try {
        ObjectNode rootObjectNode = getObjectNode(p_xml_string);

        if (rootObjectNode != null) {
                // The "StepClass" property names the CalcStep subclass to instantiate.
                String subType = rootObjectNode.getPropertyValueAsString(PROPERTY_STEPCLASS);

                subType = Selection.getXMLStringProperty(subType);

                // Null checks throw NullPointerException, which the catch below wraps as
                // BIPersistenceException.
                if (subType == null)
                  throw new NullPointerException();

                Class stepClass = Utility.loadClass(subType);

                if (stepClass == null)
                  throw new NullPointerException();

                // newInstance needs a public no-argument constructor; a class that is not a
                // CalcStep fails the cast, and the error is wrapped.
                CalcStep calcStep = (CalcStep)stepClass.newInstance();

                if (calcStep == null)
                  throw new NullPointerException();

                // Initializing before loading XML gives the step the environment, including its ID
                // resolver.
                calcStep.initialize(getPersistableEnv());
                calcStep.setXMLAsString(p_xml_string);

                persistableStep = calcStep;
                // Replacing the persistable also recopies labels and formats from the loaded step.
                setPersistable(calcStep);
        }

      } catch (BIPersistenceException bipe){
        // Rethrown as is, so it is not wrapped a second time.
        throw bipe;
      } catch(Exception e) {
          throw new BIPersistenceException(e.getMessage(),e);
      }
      // Also returns true when the XML has no root node, leaving the persistable unchanged.
      return true;
  }//end-setXMLAsString(String)


  public void setNumberFormatString(String p_numberFormatString) {
    if (p_numberFormatString != null)
      setStrPropertyValue("Number Format String",
                          p_numberFormatString);
  }// end setNumberFormatString( String )


  public void setNumberFormatType(String p_numberFormatType) {
    if (p_numberFormatType != null)
      setStrPropertyValue("Number Format Type",
                          p_numberFormatType);
  }// end setNumberFormatType( String )


  public void setNumberFormat(String p_numberFormatString,
                              String p_numberFormatType) {

    if (p_numberFormatString != null)
      setStrPropertyValue("Number Format String",
                          p_numberFormatString);

    if (p_numberFormatType != null)
      setStrPropertyValue("Number Format Type",
                          p_numberFormatType);

  }// end setNumberFormat( String, String)

  public String getNumberFormatString()
  {
    // Null when no format string has been set; unlike the type getter, there is no default.
    return getStrPropertyValue("Number Format String");
  }// end getNumberFormatString

  public String getNumberFormatType()
  {
    String tmp = getStrPropertyValue("Number Format Type");
    // Defaults to "Oracle" when no format type has been set.
    return (tmp != null) ? tmp
                         : "Oracle";
  }// end getNumberFormatType()

  //protected methods
  protected IDResolver initIDResolver(Hashtable p_hashtable) {

    if (p_hashtable == null)
      p_hashtable = new Hashtable();

    MDIDResolver idResolver = null;

    MetadataManagerServices mds = getMetadataManagerServices();

    if (p_hashtable != null) {

      // An existing resolver in the table is reused. Otherwise services are taken from the table
      // if none are set, and a new MDIDResolver is built and stored back in the table.
      idResolver = (MDIDResolver)p_hashtable.get("IDResolver");

      if (idResolver == null) {

        if (mds == null) {
          setMetadataManagerServices((MetadataManagerServices)p_hashtable.get("MetadataManagerServices"));
        }
        if (getMetadataManagerServices() != null) {
          idResolver = new MDIDResolver(getMetadataManagerServices());
          p_hashtable.put("IDResolver", idResolver);
        }

      }

      // The persistable is initialized only when a resolver exists.
      if ((idResolver != null) && (getPersistable() != null))
        getPersistable().initialize(p_hashtable);
    }

    // The possibly new table becomes the environment, replacing any earlier one.
    setPersistableEnv(p_hashtable);

    return idResolver;
  }//end-initIDResolver(Hashtable)

  protected void setIDResolver(IDResolver idResolver) {
    // Ignored when either the environment or the resolver is null.
    if ((getPersistableEnv() != null) && (idResolver != null))
      getPersistableEnv().put("IDResolver", idResolver);
  }//end-setIDResolver(IDResolver)

  protected IDResolver getIDResolver() {
    IDResolver idResolver = null;
    if (getPersistableEnv() != null) {
      // Null when no environment has been set.
      idResolver = (IDResolver)getPersistableEnv().get("IDResolver");
    }
    return idResolver;
  }//end-getIDResolver()

  protected void setPersistableEnv(Hashtable persistableEnv) {
    m_hashtablePersistableEnv = persistableEnv;
  }//end-setPersistableEnv(Hashtable)

  protected Hashtable getPersistableEnv() {
    return m_hashtablePersistableEnv;
  }//end-getPersistableEnv()

  //private methods
  private ObjectNode getObjectNode(String p_xmlString) throws Exception {

      // Parses the XML string into its root object node; parse errors propagate to setXMLAsString.
      XMLObjectReader xmlObjectReader = new XMLObjectReader(p_xmlString);
      return xmlObjectReader.readObjectNode();

  }//end-getObjectNode(String)


}//end-class MDDimensionCalc
