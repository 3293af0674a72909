package oracle.dss.thin.beans.calcBuilder.template;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.naming.NamingException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.calculation.client.MDMeasureCalc;
import oracle.dss.dataSource.common.Query;
import oracle.dss.dataSource.common.QueryException;
import oracle.dss.datautil.DimensionMember;
import oracle.dss.datautil.filter.MeasureFilter;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.OlapQDRMember;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.thin.beans.BIMessage;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.BasePageThinBeanUI;
import oracle.dss.thin.beans.ChildThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.calcBuilder.CalcCustomizerContext;
import oracle.dss.thin.beans.calcBuilder.CalcUtils;
import oracle.dss.thin.beans.calcBuilder.model.BaseCalcModel;
import oracle.dss.thin.beans.dataViewCustomizer.NumberDialog;
import oracle.dss.thin.beans.dataViewCustomizer.NumberSection;
import oracle.dss.thin.beans.queryBuilder.QueryCustomizerContext;
import oracle.dss.thin.beans.queryBuilder.SelectItemsLOV;
import oracle.dss.util.format.BaseViewFormat;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * This is the base calculation template, describing the interface and providing
 * generally useful functionality. All calculation templates derive from this
 * class and implement the class methods.
 */
public abstract class BaseCalcTemplate
    extends BasePageThinBeanUI
    implements CalcTemplate{

  /**
   * Separates the category from the format string in the "bi_format" parameter, for example
   * "2:#,##0.00".
   */
  public static final String FORMAT_SEPARATOR = ":";
  /**
   * Prefix that marks metadata IDs in client parameters. It is stripped by getPrefixedValue, and
   * values without it are treated as absent.
   */
  public static final String MD_ID_PREFIX     = "md_";

  /**
   * Constructor, initializes the validation message data and the cleans the internal representation
   * of the metadata information
   * @param thinBeanName The thin bean name for this calculation step 
   */
  protected BaseCalcTemplate( String thinBeanName ) {

    setThinBeanName( thinBeanName );

    // Null title and description make the getters fall back to the model's defaults.
    setTitle( null );
    setDescription( null );
    m_validationMessageData  = new BIMessageData();
    m_validationFieldValues = new HashMap();

    m_numberDialog          = new NumberDialog();
    // The number dialog is created once and reused for every format change. closeChildDialog and
    // the state methods identify it by reference.
    addChild( m_numberDialog );
  }

  /**
   * A utility method to get the operands (CalcValues) as a list. Moves
   * the operand that is a Number to the front of the list.
   * @param calcStep The CalcStep
   * @return List of operands as CalcValues
   */
  public List getOperandList(  CalcStep calcStep ) {
    List calcValues = null;
    // Returns null when the step has no operands. Lists with fewer than two entries are returned
    // without reordering.
    if ( calcStep.getOperands() != null ) {
      calcValues = (List)calcStep.getOperands().getValue();

      // Move the number (if there is one) to the front of the list
      if ( calcValues.size() > 1 ) {
        if ( ( (CalcValue) calcValues.get( 0 ) ).getValue() instanceof Number ) {
          Object value = calcValues.remove( 1 );
          calcValues.add( 0, value );
        }
      }
    }
    return calcValues;
  }
  
  /**
   * Returns a Vector containing the metadata IDs for the specified operands.
   * @param operands List of CalcValues.
   * @return Vector with the same number of elements as the input list, containing
   *         element ID in each position. All elements are String.
   */
  public Vector getOperandIDs( List operands ) {
    Vector ids = null;
    String id;
    // Returns null, not an empty Vector, for a null or empty list. Otherwise the result has one
    // entry per operand in the same order, with null where no OlapQDRMember could be resolved.
    if ( operands != null && !operands.isEmpty() ) {
      ids = new Vector( operands.size() );
      for ( int i = 0; i < operands.size(); i++ ) {
        CalcValue value = (CalcValue)operands.get( i );
        OlapQDRMember olapQDRMember =
            CalcUtils.getOlapQDRMemberFromCalcValue( getCalcCustomizerContext().getDimension(), value );
        id = null;
        if ( olapQDRMember != null ) {
          id = olapQDRMember.getData().toString();
        }
        ids.add( id );
      }
    }
    return ids;

  }

  /**
   * Adds an error message to the BIMessageData for the operand with the specified index.
   * This error applies down level and is shown under the respective list of values.
   * @param iMessageData
   * @param operandIndex
   * @param idPrefix
   */
  protected void addOperandError( BIMessageData iMessageData,
                                  int operandIndex,
                                  String idPrefix ) {
    if ( iMessageData != null ) {
      iMessageData.setMainMessage( getResourceString( "calcTemplateValidationErrors" ) );
      String fieldID = null;
      // The resource key is the prefix followed by the index, for example "TwoOperand1" when
      // idPrefix is null. Only indices 0 and 1 assign a field ID and look up a resource string;
      // for any other index, fieldID stays null.
      String errorID =
          ( idPrefix != null ? idPrefix + operandIndex : "TwoOperand"+ operandIndex );

      switch ( operandIndex ) {
        case 0:
          fieldID = "bi_op0";
          errorID = getResourceString( errorID );
          break;
        case 1:
          fieldID = "bi_op1";
          errorID = getResourceString( errorID );
          break;
      }

      BIMessage message = new BIMessage();
      Object[] parameters = new String[] {
                            getCalcCustomizerContext().getDimensionLabel() };
      // The resource text may use {0}, which is filled with the context's dimension label.
      errorID = MessageFormat.format( errorID, parameters );
      message.setError( fieldID + getEventOrigin(),
                        getResourceString( "19504" ),
                        null,
                        errorID,
                        null );
      ( iMessageData ).addMessage( message );
      // The message goes both to the caller's data and to this template's own validation data, so
      // it is rendered through populateComponentMessageData as well.
      getValidationMessageData().addMessage( message );
    }
  }
  
  /**
   * Adds validation messages to the specified message data based on the passed in operands.
   * @param operands List of CalcValues.
   * @param iMessageData The BIMessageData to populate with the errors.
   * @param invalidStepKey String used to look up the resource string describing a specific
   *        calculation type. Local callers must know their application specific string, so
   *        let the validate() method pass it in.
   */
  protected void addOperandErrors( List operands,
                                   BIMessageData iMessageData,
                                   String invalidStepKey ) {

    Vector operandIDs = getOperandIDs( operands );

    try {

      Vector mdObjects = MDMeasureCalc.getMDObjects( getCalcCustomizerContext().getMetadataManager(),
                                                     operandIDs );

      if ( mdObjects != null && !mdObjects.isEmpty() ) {
        // The position i in the returned objects is passed on as the operand index, so it is
        // expected to line up with the order of operandIDs.
        for ( int i = 0; i < mdObjects.size(); i++ ) {
          Object mdObject = mdObjects.get( i );
          // Only MDMeasureCalc objects that report themselves invalid produce an error. Other
          // object types and null entries are skipped.
          if ( mdObject instanceof MDMeasureCalc ) {
            MDMeasureCalc mdMeasureCalc = (MDMeasureCalc)mdObject;
            if ( !mdMeasureCalc.isValid() ) {
              addOperandError( iMessageData, i,
                               invalidStepKey );
            }
          }
        }
      }
    }
    catch ( Exception ex ) {
      // Operands whose metadata cannot be retrieved are not reported
    }
  }

  /**
   * Sets the calculation customizer context for this calculation template, as well
   * as resets any auxiliary dialog or validation data. The context contains the necessary
   * information to carry out the tab operation
   * @param iContext The content to use to create this calculation template
   * @exception ThinException If there is a problem loading the content for this template UI
   */
  public void setCalcCustomizerContext( CalcCustomizerContext iContext ) throws ThinException{
    m_context = iContext;
    // The model receives the same context when it exists. Opening any child dialog and clearing
    // messages restart the tab, but the stored validation field values are kept until
    // clearValidationData.
    if ( m_calcModel != null ) {
      m_calcModel.setCalcCustomizerContext( m_context );
    }
    this.setChildDialog( null );
    m_validationMessageData.clear();
  }

  /**
   * Returns the customizer context, representing the calculation being created
   * @return The calculation customizer context forming the context for this customizer
   */
  public CalcCustomizerContext getCalcCustomizerContext() {
    return m_context;
  }

  /**
   * Returns the underlying model handling operations for this calculation template.
   * @return The model used to handle operations specific to this calculation template.
   */
  public BaseCalcModel getCalcModel() {
    return m_calcModel;
  }

  /**
   * Processes events coming from this calculation template's UI
   *
   * @param iQueryParameterProvider The data associated with the event request
   * @return An event constant, indicating what the framework should do next
   * @exception ThinException If there is an error processing the wizard event, like a number
   * format change.
   */
  @Override
  public int handleComponentEvent( QueryParameterProvider iQueryParameterProvider ) throws ThinException {

    // The "event" parameter must be present, since equals() is called on it. Only "bi_fOptions" is
    // handled here; every other event returns 1.
    String action = iQueryParameterProvider.getQueryParameter( "event" );
    if ( action.equals( "bi_fOptions" ) ) {
      return handleFormatOptionsEvent( iQueryParameterProvider );
    }

    return 1;
  }

  /**
   * Event fired by the number section button when clicked. The number section object
   * stores the state information between events, so that the user can specify multiple times
   * before clicking on finish.
   *
   * @param iQueryParameterProvider
   * @return An event constant, indicating what the framework should do next
   * @throws ThinException
   */
  public int handleFormatOptionsEvent( QueryParameterProvider iQueryParameterProvider ) throws
      ThinException {

    CalcStep calcStep = getCalcCustomizerContext().getCalcStep();

    String formatString = calcStep.getNumberFormatString();

    BaseViewFormat baseViewFormat = null;
    // Category 5 is the custom number format category
    if ( calcStep.getNumberFormatCategory() == 5 ) {
      baseViewFormat = new BaseViewFormat();
      baseViewFormat.setNumberFormatString( formatString );
    }
    else {
      baseViewFormat = getBaseViewFormat(
          "BIBeans",
          formatString );
    }
    baseViewFormat.setLocale( getLocale() );

    NumberSection section = m_numberDialog.getNumberSection();
    section.setHeaderDisplayed( false );
    // Type 2 is the same value getBaseViewFormat uses for "BIBeans", and closeChildDialog reads
    // the string back with getNumberFormatString(2).
    section.setCustomNumberFormatType( 2 );
    section.setViewFormat( baseViewFormat );

    // Categories 0 to 6 map one to one. Any other value leaves the section's current category
    // unchanged.
    switch ( calcStep.getNumberFormatCategory() ) {
      case 0:
        section.setNumberCategory( 0 );
        break;
      case 1:
        section.setNumberCategory( 1 );
        break;
      case 2:
        section.setNumberCategory( 2 );
        break;
      case 3:
        section.setNumberCategory( 3 );
        break;
      case 4:
        section.setNumberCategory( 4 );
        break;
      case 5:
        section.setNumberCategory( 5 );
        break;
      case 6:
        section.setNumberCategory( 6 );
        break;
    }

    section.getCustomObj().setModified( true );
    section.getCurrencyObj().setModified( true );
    section.getDecimalObj().setModified( true );
    section.getFormatTypeObj().setModified( true );
    section.getNegCurrencyObj().setModified( true );
    section.getNegNumberObj().setModified( true );
    section.getScaleMarkObj().setModified( true );
    section.getScaleObj().setModified( true );
    section.getThousandObj().setModified( true );

    // Opening the number dialog as the child dialog is what establishBaseState and
    // getStateAsObjectNode later record as the "format active" flag.
    this.setChildDialog( m_numberDialog );
    return 0;
  }

  /**
   * Closes a child dialog opened from a calculation tab. If the number dialog
   * was being closed, the format information set in it is retrieved and applied to
   * the calculation step.
   * @param iParameterData The framework request coming from the client
   * @exception ThinException In case of problem while retrieving information from the number
   * dialog
   */
  @Override
  public void closeChildDialog( QueryParameterProvider iParameterData ) throws
      ThinException {
    if ( m_numberDialog == this.getChildDialog() ) {
      if ( !m_numberDialog.isCanceled() ) {

        String newNumberFormat = null;
        // Category 5 keeps the format string as the user typed it. Every other category takes the
        // string in type 2 form, which matches the "BIBeans" type set on the step below and the
        // type 2 that getBaseViewFormat assigns to "BIBeans".
        if ( m_numberDialog.getNumberSection().getNumberCategory() == 5 ) {
          newNumberFormat =
              m_numberDialog.getNumberSection().getViewFormat().getNumberFormatString();
        }
        else {
          newNumberFormat =
              m_numberDialog.getNumberSection().getViewFormat().getNumberFormatString( 2 );
        }

        CalcStep calcStep = getCalcCustomizerContext().getCalcStep();

        calcStep.setNumberFormatType( "BIBeans" );
        switch ( m_numberDialog.getNumberSection().getNumberCategory() ) {
          case 0:
            calcStep.setNumberFormatCategory( 0 );
            break;
          case 1:
            calcStep.setNumberFormatCategory( 1 );
            break;
          case 2:
            calcStep.setNumberFormatCategory( 2 );
            break;
          case 3:
            calcStep.setNumberFormatCategory( 3 );
            break;
          case 4:
            calcStep.setNumberFormatCategory( 4 );
            break;
          case 5:
            calcStep.setNumberFormatCategory( 5 );
            break;
          case 6:
            calcStep.setNumberFormatCategory( 6 );
            break;
        }

        // This reads the category back from the step. If the dialog reported a category outside 0
        // to 6, the switch above left the step's previous category, and that value decides here.
        // Category 6 always stores a null format string.
        if ( calcStep.getNumberFormatCategory() == 6 ) {
          calcStep.setNumberFormatString( null );
        }
        else {
          calcStep.setNumberFormatString( newNumberFormat );
        }
      }
    }
    // Runs after the format has been read, so the number dialog is still the child dialog while
    // its values are copied. It runs whether or not the dialog was canceled.
    super.closeChildDialog( iParameterData );
  }

  /**
   * Creates a BaseViewFormat given the provided information. The BaseViewFormat is used to
   * create a default format or to make changes to an existing calculation step.
   * @param formatType The format type, either Oracle, OEO or BIBeans type.
   * @param formatString The format string
   * @return The BaseViewFormat object to apply or to define the user interface
   */
  public BaseViewFormat getBaseViewFormat( String formatType, String formatString ) {

    BaseViewFormat baseViewFormat = null;

    if ( formatType != null && formatString != null ) {
      int numberFormatType;
      numberFormatType = -1;
      // "Oracle" and "OEO" both map to type 0 and "BIBeans" to type 2. Any other string gives -1.
      // If either argument is null, a default BaseViewFormat is built instead.
      if ( formatType.equals( "Oracle" ) ) {
        numberFormatType = 0;
      }
      else if ( formatType.equals( "OEO" ) ) {
        numberFormatType = 0;
      }
      else if ( formatType.equals( "BIBeans" ) ) {
        numberFormatType = 2;
      }
      baseViewFormat = new BaseViewFormat( formatString,
                                           numberFormatType );
    }
    else {
      baseViewFormat = new BaseViewFormat();
    }
    // The locale is applied on every path, including the default format.
    baseViewFormat.setLocale( getLocale() );

    return baseViewFormat;
  }

  /**
   * Applies format information to a specific CalcStep
   * @param iParameterData The framework request coming from the client
   * @param memberSuffix The suffix used to differentiate the member parameter from the
   *        rest of the parameters in the tab.
   * @param calcStep The calcStep to apply dimension and member information
   */
  public void applyFormat( QueryParameterProvider iParameterData,
                           String memberSuffix,
                           CalcStep calcStep ) {
    String formatParam = iParameterData.getQueryParameter( "bi_format" +
        memberSuffix );
    if ( formatParam != null ) {
      int indexOfFormatSeparator = formatParam.indexOf( BaseCalcTemplate.
          FORMAT_SEPARATOR );
      // The parameter must look like "<category>:<format string>", for example "2:#,##0.00", which
      // gives category 2 and format "#,##0.00". Only the first separator splits, so the format
      // string may itself contain ":". Without a separator, substring(0, -1) throws
      // StringIndexOutOfBoundsException, and a non-numeric category throws NumberFormatException.
      int formatCategory = Integer.valueOf(
          formatParam.substring( 0, indexOfFormatSeparator ) ).
          intValue();
      String formatString = null;
      formatString = formatParam.substring( indexOfFormatSeparator + 1 );
      getCalcModel().applyFormat( calcStep, formatCategory, formatString );
    }
  }

  /**
   * Retrieves the title for this calculation step. If it has not been set before,
   * the default title is taken from the calculation model
   * @return The short description for this calculation
   */
  public String getTitle() {
    // A null title, set by the constructor or by setTitle(null), falls back to the model's title,
    // so the model must be set before this is called.
    if ( this.m_title == null ) {
      return getCalcModel().getTitle();
    }
    else {
      return m_title;
    }
  }

  /**
   * Sets the title for this tab
   * @param iTitle The title to set for this calculation
   */
  public void setTitle( String iTitle ) {
    this.m_title = iTitle;
  }

  /**
   * Retrieves the description for this calculation step. If it has not been set before,
   * the default description is taken from the calculation model
   * @return The help string
   */
  public String getDescription() {
    // A null description falls back to the model's description, so the model must be set before
    // this is called.
    if ( this.m_description == null ) {
      return getCalcModel().getDescription();
    }
    else {
      return m_description;
    }
  }

  /**
   * Sets the description for this tab
   * @param iDescription The description to set for this calculation
   */
  public void setDescription( String iDescription ) {
    this.m_description = iDescription;
  }

  /**
   * Internally handles the process of validation of this tab. This method is overriden
   * by the individual calculation tabs in order to carry out the specific validation check.
   * If there were validation errors, it stores the error information formatted so that
   * it can be rendered to the user.
   *
   * @param iParameterData The framework request coming from the client
   * @param iDirection If true, the controller is handling a next operation, if false it
   * is handling a previous operation for reconciliation of the calculation step information
   * @return True if there are no validation errors, otherwise set validation content
   * @throws ThinException In case a specific exception was thrown in the process of
   * validation.
   */
  protected boolean _validate( QueryParameterProvider iParameterData, boolean iDirection )
      throws ThinException {
    // The default accepts everything. Subclasses override it to add their checks.
    return true;
  }

  public boolean validateNext( QueryParameterProvider iParameterData )
      throws ThinException {
    boolean validated = _validate( iParameterData, true /*next*/ );
    // If validation succeeded, update the name of this calculation step
    if ( validated ) {
      getCalcModel().updateCalcStepName();
    }
    return validated;
  }

  public boolean validatePrevious( QueryParameterProvider iParameterData )
      throws ThinException {
    // Moving back is never blocked by validation.
    return true;
  }

  /**
   * Returns the main UI for this calculation template, which is the content of
   * the calculation wizard calculation step.
   * @param iContext The rendering context. Inner components can use this to
   * customize their rendering.
   * @return The main UI panel containing components to customize the new calculation
   * page.
   */
  @Override
  public abstract UINode getContentUINode( RenderingContext iContext );

  /** Retrieves the value previously stored for a validation field with the specified identifier
   * @param fieldName The identifier for the field selected
   * @return The String that was associated with that field, or null if it does not exist.
   */
  public String getValidationFieldValue( String fieldName ) {
    // Returns null for an unknown field name.
    return (String) m_validationFieldValues.get( fieldName );
  }

  /** Stores the value for a validation field, using the specified identifier
   * @param fieldName The identifier for the field selected
   * @param fieldValue The String to associate with that field
   */
  public void putValidationFieldValue( String fieldName, String fieldValue ) {
    m_validationFieldValues.put( fieldName, fieldValue );
  }

  /** Retrieves a specific message for the components involved in the validation process
   * @param iParameterValidationID One of the validation IDs specified in this interface.
   * @return The BIMessage object that was passed in as a result of a faulty validation
   */
  public BIMessage getValidationMessage( String iParameterValidationID ) {
    return m_validationMessageData.getBIMessage( iParameterValidationID );
  }

  /**
   * Returns the the validation bi messsage data for this calculation template.
   * @return The BIMessageData object containing error and warning messages associated with
   * a specific calculation template step.
   */
  public BIMessageData getValidationMessageData() {
    return m_validationMessageData;
  }

  /**
   * Clears the validation information gathered in this template
   */
  public void clearValidationData() {
    m_validationMessageData.clear();
    m_validationFieldValues.clear();
  }

  /**
   * Copies the validation messages gathered by this calculation template into the
   * given message data.
   * @param iContext The rendering context for this component.
   * @param iParameterData The bi message information associated with components on the
   * definition page.
   */
  @Override
  protected void populateComponentMessageData( RenderingContext iContext,
                                               BIMessageData
                                               iParameterData ) {
    m_validationMessageData.updateBIMessageData( iParameterData, true, true );
  }

  /** Creates a dialog to interact with the user so that a selection for a specific
   * member can be made. The LOV is created at an adequate dimension level based on
   * other previous information in the calculation customizer context, or the default
   * dimension level. It is the responsibility of calculation templates to override this
   * behavior and to provide a specific LOV implementation.
   * @param iParameterData The client event data requesting creation of a new LOV dialog
   */
  @Override
  public ChildThinBeanUI createLOV( QueryParameterProvider iParameterData ) throws ThinException {
    return createLOV( iParameterData, null );
  }

  /** Creates a dialog to interact with the user so that a selection for a specific
   * member can be made. The LOV is created at an adequate dimension level based on
   * other previous information in the calculation customizer context, or the default
   * dimension level. It is the responsibility of calculation templates to override this
   * behavior and to provide a specific LOV implementation.
   * @param iParameterData The client event data requesting creation of a new LOV dialog
   * @param customDimFilter A dimension filter to use other than the one in the calc step of this calculation.
   */
  @Override
  public ChildThinBeanUI createLOV( QueryParameterProvider iParameterData, String customDimFilter ) throws ThinException {
    return createLOV( iParameterData, customDimFilter, null );
  }

  /** Creates a dialog to interact with the user so that a selection for a specific
   * member can be made. The LOV is created at an adequate dimension level based on
   * other previous information in the calculation customizer context, or the default
   * dimension level. It is the responsibility of calculation templates to override this
   * behavior and to provide a specific LOV implementation.
   * @param iParameterData The client event data requesting creation of a new LOV dialog
   * @param customDimFilter A dimension filter to use other than the one in the calc step of this calculation.
   * @param measureFilter The MeasureFilter to use.
   */    
  public ChildThinBeanUI createLOV( QueryParameterProvider iParameterData, String customDimFilter, MeasureFilter measureFilter ) throws ThinException {
    String dimIndexString = iParameterData.getQueryParameter( "bi_lovID" );
    CalcStep localCalcStep = getCalcCustomizerContext().getCalcStep();

    // Pick operand 0 or operand 1, depending on which LOV was requested
    OlapQDR[] operandMembers = getCalcModel().getOperandMembers( localCalcStep );

    OlapQDR olapQDR = null;
    // Only "0" and "1" select an operand. Any other bi_lovID, or a null operand at that index,
    // opens the LOV with no default member. The "bi_lovID" parameter must be present whenever an
    // operand exists, and the array must have at least two entries.
    if ( operandMembers[0] != null ) {
      if ( dimIndexString.equals( "0" ) ) {
        olapQDR = operandMembers[0];
      }
    }
    if ( operandMembers[1] != null ) {
      if ( dimIndexString.equals( "1" ) ) {
        olapQDR = operandMembers[1];
      }
    }
    DimensionMember defaultDimMember = null;
    if ( olapQDR != null ) {
      // The default member is converted using the step's dimension, but the LOV below is opened on
      // the context's dimension.
      defaultDimMember = CalcUtils.olapQDR2DimensionMember( localCalcStep.getDimension(),
          olapQDR, null );
    }

    return createMemberLOV( getCalcCustomizerContext().getDimension(),
                            null, // use default hierarchy
                            defaultDimMember,
                            customDimFilter,
                            measureFilter );
  }

  /**
   * Factory method to create a list of values dialog to associate a dimension with the calculation. For
   * example, this can be the dimension for the expression where it is applied, and this method can be called
   * with a list of measures dimension to retrieve a measure.
   * @param dimensionID The dimension identifier for the dimension to get a specific member on.
   * @param hierarchyID The hierarchy identifier, to be used if a non default hierarchy is to be shown
   *        If in AW mode and null, no hierarchy is looked up.
   *        null if no specific hierarchy is needed or wanted.
   * @param defaultDimMember The member to select initially
   * @return The list of values dialog, suitably configured to allow selecting members from the given metadata
   *         objects
   */
  protected ChildThinBeanUI createMemberLOV( String dimensionID,
                                             String hierarchyID,
                                             DimensionMember defaultDimMember ) throws ThinException {
    return createMemberLOV( dimensionID, hierarchyID , defaultDimMember, null);
  }

  /**
   * Factory method to create a list of values dialog to associate a dimension with the calculation. For
   * example, this can be the dimension for the expression where it is applied, and this method can be called
   * with a list of measures dimension to retrieve a measure.
   * @param dimensionID The dimension identifier for the dimension to get a specific member on.
   * @param hierarchyID The hierarchy identifier, to be used if a non default hierarchy is to be shown
   *        null if no specific hierarchy is needed or wanted.
   * @param defaultDimMember The member to select initially
   * @param customDimFilter A dimension filter to use other than the one in the calc step of this calculation
   * @return The list of values dialog, suitably configured to allow selecting members from the given metadata
   *         objects
   */
  protected ChildThinBeanUI createMemberLOV( String dimensionID,
                                             String hierarchyID,
                                             DimensionMember defaultDimMember,
                                             String customDimFilter ) throws ThinException {
    return createMemberLOV(dimensionID, hierarchyID, defaultDimMember, customDimFilter, null);
  }
  
  
  /**
   * Factory method to create a list of values dialog to associate a dimension with the calculation. For
   * example, this can be the dimension for the expression where it is applied, and this method can be called
   * with a list of measures dimension to retrieve a measure.
   * @param dimensionID The dimension identifier for the dimension to get a specific member on.
   * @param hierarchyID The hierarchy identifier, to be used if a non default hierarchy is to be shown
   *        If in AW mode and null, no hierarchy is looked up.
   *        null if no specific hierarchy is needed or wanted.
   * @param defaultDimMember The member to select initially
   * @param customDimFilter A dimension filter to use other than the one in the calc step of this calculation
   * @param measureFilter The measureFilter to use
   * @return The list of values dialog, suitably configured to allow selecting members from the given metadata
   *         objects
   */
  protected ChildThinBeanUI createMemberLOV( String dimensionID,
                                             String hierarchyID,
                                             DimensionMember defaultDimMember,
                                             String customDimFilter,
                                             MeasureFilter measureFilter ) throws ThinException {

    SelectItemsLOV selectItemsLOV = null;

    Selection newSelection = new Selection( dimensionID );

    // Outside AW mode, a null hierarchy is replaced by the model's selected hierarchy. In AW mode
    // a null hierarchy stays null and no hierarchy is set on the selection.
    if ( !getCalcCustomizerContext().isAwMode() && hierarchyID == null ) {
      try {
        hierarchyID = getCalcModel().getSelectedHierarchy( dimensionID );
      }
      catch ( MetadataManagerException ex ) {
        // Each failure is reported to the error handler and then rethrown wrapped in
        // ThinException, so callers only see ThinException.
        getErrorHandler().error( ex, getClass().getName(), "createMemberLOV" );
        throw ( new ThinException( ex.getMessage(), ex ) );
      }
    }

    if ( hierarchyID != null ) {
      newSelection.setHierarchy( hierarchyID );
    }

    CalcCustomizerContext calcCustomizerContext = getCalcCustomizerContext();
    String defaultDimMemberID = null;

    QueryCustomizerContext queryCustomizerContext = null;

    try {
      queryCustomizerContext = createQueryCustomizerContext( calcCustomizerContext,
          newSelection );
    }
    catch ( Exception ex ) {
      getErrorHandler().error( ex, getClass().getName(), "createMemberLOV" );
      throw ( new ThinException( ex.getMessage(), ex ) );
    }

    try {
      // In a measure dimension, a filtered LOV is built only when the requested dimension is the
      // context's dimension. Otherwise selectItemsLOV stays null and the unfiltered fallback at
      // line 794 is used, with no member preselected.
      if ( getCalcModel().isMeasureDimension() ) {
        // Get for measure dimension set in the calc step
        if ( dimensionID.equals( getCalcCustomizerContext().getDimension() ) ) {
          // If there is a specified dimension filter in our base calcStep, override input customDimFilter
          String newDimFilterString = getCalcModel().getOperandDimFilter( getCalcCustomizerContext().getCalcStep() );
          if ( newDimFilterString != null ) {
            customDimFilter = newDimFilterString;
          }

          // If the input measure filter is non null we override the inherited one.
          // Otherwise, we inherit from the context.
          MeasureFilter newMeasureFilter = ( measureFilter != null ? measureFilter : calcCustomizerContext.getMeasureFilter() );

          selectItemsLOV = new SelectItemsLOV( queryCustomizerContext,
                                               dimensionID,
                                               hierarchyID,
                                               customDimFilter,
                                               CalcCustomizerContext.DEFAULT_DATA_TYPES,
                                               newMeasureFilter );
          defaultDimMemberID = ( defaultDimMember != null ? defaultDimMember.getDimMemberID() : null );
        }
      }
      else {
        // If not a measure dimension, check first for measure dimension ID and if
        // we are asking to look for its members, please use only number data types
        String measureDimID = null;

        try {
          // The model must return a non-null measure dimension ID here, since equals() is called
          // on it.
          measureDimID = getCalcModel().getMeasureDimensionID();
        }
        catch ( MetadataManagerException ex ) {
          getErrorHandler().error( ex, getClass().getName(), "createMemberLOV" );
          throw ( new ThinException( ex.getMessage(), ex ) );
        }

        // When the LOV is opened on the measure dimension, the filter becomes the context's
        // dimension ID, replacing any filter the caller passed, and the default member is
        // preselected. For every other dimension no member is preselected.
        if ( measureDimID.equals( dimensionID ) ) {
          customDimFilter = getCalcCustomizerContext().getDimension();
          defaultDimMemberID = ( defaultDimMember != null ? defaultDimMember.getDimMemberID() : null );
        }
        // Outside measure-dimension mode, the list is restricted to these four numeric data types.
        selectItemsLOV = new SelectItemsLOV( queryCustomizerContext,
                                             dimensionID,
                                             hierarchyID,
                                             customDimFilter,
                                             new String[] {
                                             "Integer",
                                             "Short",
                                             "Float",
                                             "Double" },

                                             null );
      }

      if ( selectItemsLOV == null ) {
        selectItemsLOV = new SelectItemsLOV( queryCustomizerContext,
                                             dimensionID,
                                             hierarchyID );

      }

      // Select the target measure directly if we are opening on a measure dimension
      // or on a dimension with measures
      if ( defaultDimMemberID != null ) {
        selectItemsLOV.selectMeasure( defaultDimMemberID );
      }

    }
    catch ( NamingException ex ) {
      getErrorHandler().error( ex, getClass().getName(), "createMemberLOV" );
      throw ( new ThinException( ex.getMessage(), ex ) );
    }
    // Called last, so the preselected measure is part of the LOV's base state.
    selectItemsLOV.establishBaseState();
    return selectItemsLOV;
  }

  /**
   * Retrieves a member parameter from the client request. A value of "__separator" means
   * that the selection was aborted, in which case null is returned.
   * @param iParameterData The parameter data from the client
   * @param parameterID The identifier of the parameter
   * @return The parameter value, or null if it is missing or a separator
   */
  public static String getMemberParameter( QueryParameterProvider iParameterData,
                                           String parameterID ) {
    String param = iParameterData.getQueryParameter( parameterID );
    // "__separator" marks an aborted selection and is reported as null, the same as a missing
    // parameter.
    return ( "__separator".equals( param ) ? null : param );
  }

  /** Convenience method to get an operand member identifier associated with this
    *  calculation template returned to the server. The operand object is a special
    * type, as it is defined in the metadata manager.
    * @param iParameterData
    * @return The store metadata object identifier for the operand, or null if no
    * such a specific operand is stored in the calculation template.
    */
  public static String getMetadataIDParameter( QueryParameterProvider iParameterData,
                                               String parameterID ) {
    return getPrefixedValue( MD_ID_PREFIX, iParameterData.getQueryParameter( parameterID ) );
  }

  /**
   * Extracts the value from an object prefixed with a specific string. For example, this is used for
   * the md_ to get the metadata objects identifier from the body definition ( md_AW10g.custDS.time,
   * returns AW10g.custDS.time )
   * @param prefix String to extract from the beginning of the given string
   * @param value The string containing a prefix at the beginning
   * @return The value or null if the given string does not start with the prefix.
   */
  public static String getPrefixedValue( String prefix, String value ) {
    String newValue = null;
    if ( value != null ) {
      // A value that lacks the prefix gives null, not the unchanged value. A value equal to the
      // prefix alone gives "".
      if ( value.startsWith( prefix ) ) {
        newValue = value.substring( prefix.length() );
      }
    }
    return newValue;
  }
  
  /**
   * Creates a QueryCustomizerContext for the specified query and selection
   * @return The QueryCustomizerContext for use in opening a LOV
   */
  public QueryCustomizerContext createQueryCustomizerContext( CalcCustomizerContext calcCustomizerContext,
                                                              Selection selection ) throws MetadataManagerException, QueryException, SelectionException, InvalidStepArgException {
    // A new query is created for every call. The selection is applied before the query is wrapped,
    // so the LOV opens on the selected dimension and hierarchy.
    Query query = calcCustomizerContext.getQueryManager().createQuery();
    if ( selection != null ) {
      query.applySelection( selection );
    }

    // Create a queryCustomizerContext and add the required information not provided by the query
    QueryCustomizerContext queryCustomizerContext = new QueryCustomizerContext( query );
    queryCustomizerContext.setDisplayLabelType(
        calcCustomizerContext.getDisplayLabelType() );
    queryCustomizerContext.setDisplayMemberLabelType(
        calcCustomizerContext.getDisplayMemberLabelType() );
    queryCustomizerContext.setItemSearchPathNames(
        calcCustomizerContext.getItemSearchPathNames() );
    queryCustomizerContext.setItemSearchPaths(
        calcCustomizerContext.getItemSearchPaths() );
    queryCustomizerContext.setUIMeasureDimensions(
        calcCustomizerContext.getUIMeasureDimensions() );
    queryCustomizerContext.setMeasureDimensionModeEnabled(
        calcCustomizerContext.isMeasureDimensionModeEnabled() );

    return queryCustomizerContext;
  }

  /** Applies a new DimensionMember as the dimension description of this calculation.
   * @param iParameterData The client request data
   * @param memberSuffix The suffix used to identify the member parameter
   * @param calcStep The CalcStep to apply the member to.
   * @param newDimension The dimension of the member
   */
  public void applyDimensionMember( QueryParameterProvider iParameterData,
                                    String memberSuffix,
                                    CalcStep calcStep,
                                    String newDimension ) throws MetadataManagerException, ThinException {

    // The full parameter name is "bi_dimM" followed by the suffix. A missing or aborted selection
    // leaves the step unchanged.
    DimensionMember dimensionMember = getDimensionMember( iParameterData, "bi_dimM" + memberSuffix );
    if ( dimensionMember != null ) {
      getCalcModel().applyDimensionMember( calcStep, newDimension, dimensionMember );
    }
  }

  /** Gets the member input from the user though the client. Note that if this component
   * is present from the list of inputs, and yet selection is aborted, this is recorded as a
   * string "__separator". In this case, no member is returned.
   */
  protected DimensionMember getDimensionMember( QueryParameterProvider iParameterData,
                                                String memberSuffix ) throws ThinException {
    DimensionMember dimensionMember = null;
    String operand = getMemberParameter( iParameterData, memberSuffix );
    // Parameter values "__separator" and the empty string both count as no member. Parse failures
    // are rethrown wrapped in ThinException.
    if ( operand != null && operand.length() > 0 ) {
      try {
        dimensionMember = DimensionMember.getDimensionMember( operand );
      }
      catch ( Exception ex ) {
        throw ( new ThinException( ex.getMessage(), ex ) );
      }
    }
    return dimensionMember;
  }

  /**
   * Applies the first operand of a calculation step, taken from the client request.
   * @param iParameterData The client request data
   * @param memberSuffix The suffix used to identify the operand parameter
   * @param calcStep The CalcStep to apply the first valid operand.
   */
  public void applyOperand0( QueryParameterProvider iParameterData,
                             String memberSuffix,
                             CalcStep calcStep ) throws ThinException {
    DimensionMember member = getOperand0( iParameterData, memberSuffix );

    // A missing operand leaves the step untouched. Otherwise a one-element list is passed to the
    // model.
    if ( member != null ) {
      java.util.List members = new ArrayList();
      members.add( member );
      getCalcModel().applyQDROperands( calcStep, members );
    }
  }

  /**
   * Retrieves the first operand from an input client request.
   * @param iParameterData
   * @param memberSuffix
   * @return The newly retrieved member, or null if there is no operand.
   */
  public DimensionMember getOperand0( QueryParameterProvider iParameterData,
                                      String memberSuffix ) throws ThinException {
    return getDimensionMember( iParameterData, "bi_op0" + memberSuffix );
  }

  /** Retrieves all available operands from the client. A calculation may have more that 2 operands. For example,
   * assumming a binary operation, the first two operands are usually set by the user. In general,
   * the operand list is composed of 2 or more members
   * @param iParameterData The parameter data, containing some or all the operands typed
   *                       by the user
   * @param memberSuffix The suffix used to allow for different operands from the same tab wizard
   *                    to co-exist at the same time
   * @param calcStep The calc step where the information should be stored
   */
  public void applyQDROperands( QueryParameterProvider iParameterData, String memberSuffix,
                                CalcStep calcStep ) throws ThinException {
    List members = new ArrayList();
    int iOperand = 0;
    // Reads bi_op0<suffix>, bi_op1<suffix>, and so on, stopping at the first operand that is
    // missing, empty or "__separator". For example, with bi_op0_a and bi_op1_a present and
    // bi_op2_a absent, two members are applied. Operands after a gap are ignored.
    while ( true ) {
      String operandID = "bi_op" + Integer.toString( iOperand ) + memberSuffix;
      DimensionMember member = getDimensionMember( iParameterData, operandID );
      if ( member == null ) {
        break;
      }
      else {
        members.add( member );
      }
      iOperand = iOperand + 1;
    }
    // Called even when no operand was found, in which case an empty list is passed to the model.
    getCalcModel().applyQDROperands( calcStep, members );
  }

  /**
   * Selects the specified dimension and hierarchy in the calculation model.
   * @param iParameterData The calculation step wizard parameters
   * @param memberSuffix The index used to create unique parameters for this tab
   * @param calcStep The step used to manipulate this calculation
   * @param isTemplate whether this is being applied to a template
   * @return The result of applying the selection in the calculation model.
   */
  public boolean applyDimHier( QueryParameterProvider iParameterData,
                               String memberSuffix,
                               CalcStep calcStep,
                               boolean isTemplate ) throws MetadataManagerException {
    String newDimID = getDimension( iParameterData, memberSuffix, isTemplate );
    String newHierID = getHierarchy( iParameterData, memberSuffix, isTemplate );
    return getCalcModel().applyDimHier( calcStep, newDimID, newHierID, isTemplate );
  }

  /**
   * Applies a new dimension, hierarchy and level information to this tab through the
   * calculation model.
   * @param iParameterData The calculation step wizard parameters
   * @param memberSuffix The index used to create unique parameters for this tab
   * @param calcStep The calc step reflecting the model selected on the client
   * @param isTemplate whether this is being applied to a template
   */
  public void applyDimHierLevel( QueryParameterProvider iParameterData,
                                 String memberSuffix,
                                 CalcStep calcStep,
                                 boolean isTemplate ) throws MetadataManagerException {
    String newDimID = getDimension( iParameterData, memberSuffix, isTemplate );
    String newHierID = getHierarchy( iParameterData, memberSuffix, isTemplate );
    String newLvlID = getLevel( iParameterData, memberSuffix, isTemplate );
    getCalcModel().applyDimHierLevel( calcStep, newDimID, newHierID, newLvlID, isTemplate );
  }

  /**
   * Retrieves the metadata object ID for a dimension selected by the user at the client.
   * @param iParameterData The calculation step wizard parameters
   * @param memberSuffix The suffix used to identify the dimension parameter
   * @param isTemplate whether this is from a template
   * @return The dimension ID, or null if it is missing or not prefixed as a metadata ID
   */
  public String getDimension( QueryParameterProvider iParameterData,
                              String memberSuffix,
                              boolean isTemplate ) throws MetadataManagerException {
    String newDimID = null;
    // Template steps read "bi_td", "bi_th" and "bi_tl"; other steps read "bi_dim", "bi_hier" and
    // "bi_lvl". A value without the "md_" prefix gives null.
    if ( !isTemplate ) {
      newDimID = getMetadataIDParameter( iParameterData,
                                         "bi_dim" + memberSuffix );
    }
    else {
      newDimID = getMetadataIDParameter( iParameterData,
                                         "bi_td" + memberSuffix );
    }
    return newDimID;
  }

  /**
   * Retrieves the metadata object ID for a hierarchy selected by the user at the client.
   * @param iParameterData The calculation step wizard parameters
   * @param memberSuffix The suffix used to identify the hierarchy parameter
   * @param isTemplate whether this is from a template
   * @return The hierarchy ID, or null if it is missing or not prefixed as a metadata ID
   */
  public String getHierarchy( QueryParameterProvider iParameterData,
                              String memberSuffix,
                              boolean isTemplate ) {
    String newHierID;
    if ( !isTemplate ) {
      newHierID = getMetadataIDParameter( iParameterData,
                                          "bi_hier" + memberSuffix );
    }
    else {
      newHierID = getMetadataIDParameter( iParameterData,
                                          "bi_th" + memberSuffix );
    }
    return newHierID;
  }

  /**
   * Retrieves the metadata object ID for a level selected by the user at the client.
   * @param iParameterData The calculation step wizard parameters
   * @param memberSuffix The suffix used to identify the level parameter
   * @param isTemplate whether this is from a template
   * @return The level ID, or null if it is missing or not prefixed as a metadata ID
   */
  public String getLevel( QueryParameterProvider iParameterData,
                          String memberSuffix,
                          boolean isTemplate ) {
    String newLvlID;
    if ( !isTemplate ) {
      newLvlID = getMetadataIDParameter( iParameterData,
                                         "bi_lvl" + memberSuffix );
    }
    else {
      newLvlID = getMetadataIDParameter( iParameterData,
                                         "bi_tl" + memberSuffix );
    }
    return newLvlID;
  }
  
  /**
   * Applies a new member type, taken from the client request, to the calculation step.
   * Nothing is applied if the parameter is missing.
   * @param iParameterData The calculation step wizard parameters
   * @param memberSuffix The suffix used to identify the member type parameter
   * @param calcStep The calc step to apply the member type to
   */
  public void applyMemberType( QueryParameterProvider iParameterData,
                               String memberSuffix,
                               CalcStep calcStep ) {
    String newMemberType = iParameterData.getQueryParameter( "bi_memT" + memberSuffix );
    if ( newMemberType != null ) {
      getCalcModel().applyMemberType( calcStep, newMemberType );
    }
  }

  /**
   * Retrieves the operation type selected by the user. This component can be a shuttle
   * list giving models to select in a complex way, or a list of radio buttons
   * @param iParameterData The calculation step wizard parameters
   * @param memberSuffix The suffix used to identify this specific operation type in the
   * parameter data of the client
   * @param calcStep The calc step containing the QDR with the operation to set
   */
  public void applyOperator( QueryParameterProvider iParameterData,
                             String memberSuffix,
                             CalcStep calcStep ) {
    String newOp = iParameterData.getQueryParameter( "bi_op" + memberSuffix );
    if ( newOp != null ) {
      // The parameter shares the "bi_op" prefix with the operands and is told apart only by the
      // suffix. Its value must parse as an int, or NumberFormatException is thrown.
      getCalcModel().applyType( calcStep, Integer.valueOf( newOp ).intValue() );
    }
  }

  /**
   * Stores the state of this calculation template
   * @exception ThinException In case of problems in storing the state
   * of a calculation step.
   */
  @Override
  public void establishBaseState() throws ThinException {

    // The flag is recorded before the superclass records its own state.
    _establishBaseState(m_baseCalcTemplateBaseState);
    super.establishBaseState();
  }

  /**
   * Stores the state of this calculation template
   * @exception ThinException In case of problems in storing the state
   * of a calculation step.
   */
  @Override
  public void establishCheckpointState() throws ThinException {

    _establishBaseState(m_baseCalcTemplateCheckpointState);
    super.establishCheckpointState();
  }

  /**
   * Method for this class to save its base or checkpoint state.
   * It is called from within establishBaseState and establishCheckpointState.
   * @param iBaseState The BaseCalcTemplateBaseState base state.
   */
  private void _establishBaseState(BaseCalcTemplateBaseState iBaseState) {
    // True only while the number dialog is the open child dialog.
    iBaseState.bFormatActive = (getChildDialog() == m_numberDialog);
  }


  /**
   * Restores this calculation template from a previously saved Object node state,
   * including whether the number format dialog is active.
   *
   * <p><b>Note:</b> Nothing is restored if the calculation customizer context has not
   * been set.</p>
   *
   * @param iParentNode The object node describing the object to be installed
   * @param iCheckpoint If true, it sets checkpoint state
   * @exception ThinException In case of error in applying the state for this calculation step.
   */
  @Override
  public void setStateAsObjectNode( ObjectNode iParentNode, boolean iCheckpoint ) throws
      ThinException {

    // Verify we have the calc customizer context set before we do anything
    if ( getCalcCustomizerContext() == null ) {
      return;
    }

    super.setStateAsObjectNode( iParentNode, iCheckpoint );

    // Apply the information for the format active
    boolean formatActive = false;
    PropertyNode propertyNode = null;
    if ( iParentNode != null ) {
      propertyNode = iParentNode.getProperty( FORMATACTIVE_ID );
    }
    if ( propertyNode != null ) {
      formatActive = propertyNode.getValueAsBoolean();
    }
    else {
      // No "fa" property means the flag equals the saved base or checkpoint value, because
      // getStateAsObjectNode writes it only when it differs from that value.
      formatActive = ( iCheckpoint ?
                       m_baseCalcTemplateCheckpointState.bFormatActive :
                       m_baseCalcTemplateBaseState.bFormatActive );
    }
    if ( formatActive ) {
      this.setChildDialog( m_numberDialog );
    }
    else {
      this.setChildDialog( null );
    }
    // Resets the canceled flag so that a restored number dialog, when closed later, applies its
    // format to the step unless the user cancels it again.
    m_numberDialog.setCanceled( false );
  }

  /**
   * Creates the object node describing the state for this calculation template.
   *
   * <p><b>Note:</b> If the calculation customizer context has not been set, null is
   * returned.</p>
   *
   * @param iNodeName The name of the node to be returned
   * @param iCheckpoint If true, it retrieves checkpoint state
   * @return An object node describing the state of this calc customizer, or null if
   * nothing changed.
   * @exception ThinException In case of error in creating or obtaining the state for this
   * calc customizer.
   */
  @Override
  public ObjectNode getStateAsObjectNode( String iNodeName, boolean iCheckpoint ) throws
      ThinException {

    // Verify we have the calc customizer context set before we do anything
    if ( getCalcCustomizerContext() == null ) {
      return null;
    }

    ObjectNode objectNode = super.getStateAsObjectNode( iNodeName, iCheckpoint );
    boolean stateChanged = false;
    if ( objectNode != null ) {
      stateChanged = true;
    }
    else {
      objectNode = new ObjectNode( iNodeName );
    }

    boolean baseFormatActive = ( this.getChildDialog() == m_numberDialog );

    // The flag is written only when it differs from the saved state of the same kind. Dropping
    // this comparison would make every node non-null and defeat the null "nothing changed" result.
    if ( baseFormatActive !=  ( iCheckpoint ? m_baseCalcTemplateCheckpointState.bFormatActive :
         m_baseCalcTemplateBaseState.bFormatActive )) {
      stateChanged = true;
      objectNode.addProperty( FORMATACTIVE_ID, baseFormatActive );
    }
    // A node is returned only if the superclass or the format flag reported a change. A node
    // created at line 1221 is otherwise discarded.
    if ( stateChanged ) {
      return objectNode;
    }
    else {
      return null;
    }
  }

  /**
   * Base state wrapping any specific base state variable this calculation template's
   * dialog may keep around.
   */
  private class BaseCalcTemplateBaseState {
    /**
     * True when the number dialog was the open child dialog at the time the state was saved.
     */
    public boolean bFormatActive;
  }

  /**
   * Convenience method to create a vector from the unique identifier of the given
   * member.
   * @param member The member to get the ID from
   * @return a new Vector containing the member identifier, or null if the member or
   *  its identifier is null.
   */
  protected Vector getIDs( DimensionMember member ) {
    Vector ids = null;
    // Returns null, not an empty Vector, when the member or its ID is null.
    if ( member != null ) {
      String id = member.getDimMemberID();
      if ( id != null ) {
        ids = new Vector();
        ids.add( id );
      }
    }
    return ids;
  }

  /**
   * Property key for the "format active" flag in saved state. Changing it would stop previously
   * saved nodes from restoring the flag.
   */
  protected static final String FORMATACTIVE_ID = "fa";

  /*Calculation customizer context of this template*/
  private CalcCustomizerContext m_context;

  /*Place to gather up validation messages*/
  private BIMessageData m_validationMessageData;

  /*Place to gather up validation field values*/
  private HashMap m_validationFieldValues;

  /*Auxiliary number format dialog*/
  protected NumberDialog m_numberDialog;

  /*Calculation Template title for customization*/
  protected String m_title;

  /*Calculation Template description for customization*/
  protected String m_description;

  /*Checkpoint base state of this calculation template*/
  protected BaseCalcTemplateBaseState m_baseCalcTemplateCheckpointState = new BaseCalcTemplateBaseState();

  /*Base state of this calculation template*/
  protected BaseCalcTemplateBaseState m_baseCalcTemplateBaseState = new BaseCalcTemplateBaseState();

  /*Model handling operations for this calculation template*/
  protected BaseCalcModel m_calcModel;

}
