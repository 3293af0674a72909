package oracle.dss.calculation.client.resource;

import java.util.ListResourceBundle;

/**
 * Spanish ("es") resource table for the calculation client. ResourceBundle.getBundle picks it for
 * Spanish locales. A key not found here is looked up in the parent bundles of the standard lookup
 * chain. Keys are matched exactly and case-sensitively, including those with spaces or slashes
 * such as "Prior/Future Comparison". Every value in the table is a String, so callers can use
 * getString. A non-String value would make getString throw ClassCastException.
 */
public class CalculationClientBundle_es extends ListResourceBundle
{
  /****************************************************************/
  /* CONSTANTS SECTION START                                      */
  /****************************************************************/
  // Basic strings
public static final String NUMBER_FORMAT_TYPE_OEO		= "OEO";
/**
 * These names are the values stored under the *_NUMBER_FORMAT_TYPE keys. The table below stores
 * only the BIBeans name; the OEO and Oracle names are not referenced in it.
 */
public static final String NUMBER_FORMAT_TYPE_ORACLE	    = "Oracle";
/**
 * All three format-type entries in the table point at this constant. Changing this string changes
 * the family returned for percent, default and currency formats at once.
 */
public static final String NUMBER_FORMAT_TYPE_BIBEANS    = "BIBeans";
/**
 * This is the prefix shared by every exception key below: each EXC_ value is "BIB-" followed by a
 * number from 15000 to 15033. The prefix is written out in each literal rather than built from
 * this constant, so changing it here does not change those keys.
 */
public static final String BIB_EXCEPTION = "BIB-";
  // Error strings
// Exception Strings
public static final String EXC_METADATAMANAGER_NOT_SET = "BIB-15000";
/**
 * Each EXC_ constant is both the lookup key and the message number. Because these are compile-time
 * constants, their values are copied into any class that uses them, so renumbering one only takes
 * effect once those classes are compiled again. A translation in another locale bundle is found
 * only under the same key string.
 */
public static final String EXC_PERSISTENCE_NOT_SET = "BIB-15001";
public static final String EXC_CALCSTEP_NOT_FOUND = "BIB-15002";
public static final String EXC_QUERYCONTEXT_NOT_SET = "BIB-15003";
public static final String EXC_OBJECTNODE_NOT_CREATED = "BIB-15004";
/**
 * No arguments. The text covers both a null XML string and a zero-length one.
 */
public static final String EXC_XML_NOT_LOADED = "BIB-15005";
public static final String EXC_XML_INVALID = "BIB-15006";
public static final String EXC_OBJECTNODE_XML_INVALID = "BIB-15007";

/**
 * Numbers run without gaps from 15000 to 15033. Two constants with the same value would share one
 * table entry, and the later row in m_resources would replace the earlier one.
 */
public static final String EXC_LOOKANDFEEL_NOT_APPLIED = "BIB-15008";
public static final String EXC_CUSTOMMEASURE_NOT_SAVED = "BIB-15009";
public static final String EXC_CUSTOMMEASURE_NOT_CREATED = "BIB-15010";
public static final String EXC_FOLDER_NOT_FOUND = "BIB-15011";
public static final String EXC_CALCSTEP_NOT_SET = "BIB-15012";
public static final String EXC_UNEXPECTED_ERROR = "BIB-15013";
public static final String EXC_BAD_MEASURE_OPERAND = "BIB-15014";
public static final String EXC_BAD_TIME_DIMENSION = "BIB-15015";
public static final String EXC_INITIALIZE_STEPVIEW_DATA = "BIB-15016";
public static final String EXC_BAD_OPERAND = "BIB-15017";
/**
 * The Spanish text is the same as the value under CALCBUILDER_CALCULATORDIVBYZERO, but the keys
 * are separate, so changing one translation leaves the other as it is.
 */
public static final String EXC_DIVIDE_BY_ZERO = "BIB-15018";
/**
 * Although it carries an exception key, the text is a yes/no question. {0} receives the name of
 * the calculation that already exists.
 */
public static final String EXC_OVERWRITE_CALCULATION = "BIB-15019";
/**
 * {0} is the name being saved to. The text says that name is already used inside the calculation
 * itself.
 */
public static final String EXC_CIRCULAR_REFERENCE = "BIB-15020";
/**
 * {0} receives the list of characters that are not allowed. It ends the message, with nothing
 * after it.
 */
public static final String EXC_INVALID_NAME = "BIB-15021";
/**
 * A null name has its own key, separate from EXC_INVALID_NAME, and its text takes no argument.
 */
public static final String EXC_INVALID_NAME_NULL = "BIB-15022";
public static final String EXC_NO_MEASURES_AVAILABLE = "BIB-15023";
/**
 * The three load messages differ in their argument: this one takes the calculation name as {0},
 * EXC_LOAD_CALC takes none, and EXC_LOAD_CALC_ID takes the identifier as {0}.
 */
public static final String EXC_LOAD_CALC_NAME = "BIB-15024";
public static final String EXC_LOAD_CALC = "BIB-15025";
public static final String EXC_LOAD_CALC_ID = "BIB-15026";
/**
 * {0} receives the measures and is followed by a closing period. EXC_INVALID_MEMBER below follows
 * the same pattern for a member.
 */
public static final String EXC_INVALID_MEASURE = "BIB-15027";
public static final String EXC_INVALID_MEMBER = "BIB-15028";
/**
 * EXC_CALCMEMBER_NOT_CREATED, EXC_CALCMEMBER_NOT_EVALUATED and EXC_CALCMEMBER_NOT_SAVED all name
 * the specified calculation step, but none of their texts has a placeholder for it.
 */
public static final String EXC_CALCMEMBER_NOT_CREATED = "BIB-15029";
public static final String EXC_CALCMEMBER_NOT_EVALUATED = "BIB-15030";
public static final String EXC_CALCMEMBER_INVALID_STEP = "BIB-15031";
public static final String EXC_CALCMEMBER_NOT_SAVED = "BIB-15032";
/**
 * The text names the Evaluator object and takes no argument.
 */
public static final String EXC_CALCMEMBER_STEPEVALUATOR = "BIB-15033";
// Number format strings
  public static final String PERCENT_NUMBER_FORMAT_TYPE	 = "PercentNumFmtType";
  /**
   * Number format keys come in pairs. Each *_TYPE key holds a format family name, and the matching
   * *_STRING key holds the pattern read under that family. In this table every *_TYPE key maps to
   * NUMBER_FORMAT_TYPE_BIBEANS, so the three patterns must all be valid in that one family.
   */
  public static final String PERCENT_NUMBER_FORMAT_STRING	 = "PercentNumFmtStr";
  public static final String DEFAULT_NUMBER_FORMAT_TYPE	 = "DefaultNumFmtType";
  /**
   * The pattern stored under this key, 999G990D99, is the shared core of all three. The currency
   * pattern adds a leading L (L999G990D99) and the percent pattern adds a trailing V99%
   * (999G990D99V99%). Changing the core here does not change the other two.
   */
  public static final String DEFAULT_NUMBER_FORMAT_STRING	 = "DefaultNumFmtStr";
  public static final String CURRENCY_NUMBER_FORMAT_TYPE	 = "CurrencyNumFmtType";
  /**
   * The currency pattern is the default pattern with a leading L. Keep the two in step if the
   * digit layout changes.
   */
  public static final String CURRENCY_NUMBER_FORMAT_STRING	 = "CurrencyNumFmtStr";
  /****************************************************************/
  /* CONSTANTS SECTION END                                        */
  /****************************************************************/

  /************************************************************************/
  /* STATIC CONTENTS START                                                */
  /************************************************************************/
  static final Object[][] m_resources =
  {
      /***************************************************************/
      /* EXCEPTION MESSAGES SECTION START                            */
      /***************************************************************/
      {EXC_METADATAMANAGER_NOT_SET, "La propiedad MetadataManager no está definida."},					// Exception: property "MetadataManager" is not set
      {EXC_PERSISTENCE_NOT_SET, "No se ha especificado ninguna conexión persistente para MetadataManager."}, // Exception: persistence is not set for MetadataManager
      {EXC_CALCSTEP_NOT_FOUND, "No se puede recuperar el paso de cálculo del objeto de MetadataManager especificado."},              // Exception: CalculationStep is not found for MetadataManager
      {EXC_QUERYCONTEXT_NOT_SET, "No se ha definido QueryContext."},									// Exception: QueryContext is not set
      {EXC_OBJECTNODE_NOT_CREATED, "No se ha podido recuperar el ObjectNode asociado al cálculo."},						// Exception: ObjectNode cannot be created
      {EXC_XML_NOT_LOADED, "No se ha podido recuperar XML del ObjectNode del cálculo."},						// Exception: XML content not loaded for ObjectNode
      {EXC_XML_INVALID, "La cadena XML era nula o tenía una longitud cero."},						// Exception: XML Str is invalid
      {EXC_OBJECTNODE_XML_INVALID, "No se ha podido recuperar el ObjectNode asociado a XML de cálculo especificado."}, // Exception: ObjectNode for XmlStr is not found.
      {EXC_LOOKANDFEEL_NOT_APPLIED, "No se ha podido aplicar la interfaz de usuario especificada."},	// Exception: Failed to apply Look and feel
      {EXC_CUSTOMMEASURE_NOT_SAVED, "No se ha podido guardar la medida personalizada en la carpeta especificada."}, // Exception: Failed to save measure object to specified folder
      {EXC_CUSTOMMEASURE_NOT_CREATED, "No se ha podido crear una medida personalizada para el paso de cálculo especificado."}, // Exception: Cannot create custom measure for specified calculation step
      {EXC_FOLDER_NOT_FOUND, "No se ha podido recuperar la carpeta del paso de cálculo."}, 	// Exception: Folder of the calculation step is not found
      {EXC_CALCSTEP_NOT_SET, "No se puede editar un cálculo que no se ha definido."}, 			// Exception: CalculationStep is not set for editing
      {EXC_UNEXPECTED_ERROR, "Se ha producido un error inesperado."}, 					// Exception: An unexpected error occurred
      {EXC_BAD_MEASURE_OPERAND, "No se ha podido actualizar el operando de medida."}, 						// Exception: Failed to update the measure operand
      {EXC_BAD_TIME_DIMENSION, "No se ha encontrado ninguna dimensión Tiempo válida."}, 								// Exception: A valid time dimension could not be found
      {EXC_INITIALIZE_STEPVIEW_DATA, "No se ha podido inicializar el panel de cálculo con los datos."}, // Exception: Failed to initialize step view panel with data
      {EXC_BAD_OPERAND, "No se ha encontrado el operando especificado o no es válido."},			// Exception: The specified operand was not found or is invalid
      {EXC_DIVIDE_BY_ZERO, "No se puede dividir entre cero."},				// Exception: Cannot divide with zero
      {EXC_OVERWRITE_CALCULATION, "{0} ya existe. ¿Desea sustituirlo?"},				// Exception: Calculation already exists; confirm overwrite
      {EXC_CIRCULAR_REFERENCE, "No se puede guardar el cálculo con el nombre {0} porque este nombre ya se utiliza actualmente en el propio cálculo."},				// Exception: Cannot save to the name used by the calculation itself
      {EXC_INVALID_NAME, "El nombre del cálculo no puede contener ninguno de los siguientes caracteres: {0}"},				// Exception: Name contains invalid characters
      {EXC_INVALID_NAME_NULL, "El nombre del cálculo no puede ser nulo."},				// Exception: Cannot use null string as name
      {EXC_NO_MEASURES_AVAILABLE, "No se puede crear ni editar el cálculo porque la consulta contiene medidas no numéricas. Modifique la consulta para que contenga medidas numéricas."},				// Exception: There are no numeric measures available in query
      {EXC_LOAD_CALC_NAME, "No se ha podido cargar correctamente el cálculo con el nombre {0}."},	// Exception: Cannot load persisted calculation by specified name
      {EXC_LOAD_CALC, "No se ha podido cargar correctamente el cálculo."},	// Exception: Cannot load persisted calculation
      {EXC_LOAD_CALC_ID, "No se ha podido cargar correctamente el cálculo con el identificador {0}."},			// Exception: Cannot load persisted calculation by specified ID
      {EXC_INVALID_MEASURE, "Medidas especificadas no válidas: {0}."},				// Exception: Measure: Specified measure is not valid
      {EXC_INVALID_MEMBER, "Miembro especificado no válido: {0}."},				// Exception: Member: Specified member is not valid
      {EXC_CALCMEMBER_NOT_CREATED, "No se puede crear un miembro calculado basado en dimensión para el paso de cálculo especificado."}, // Exception: Cannot create calculated dimension for specified calculation step
      {EXC_CALCMEMBER_NOT_EVALUATED, "No se puede evaluar un miembro calculado basado en dimensión para el paso de cálculo especificado"},  // Exception: Cannot evaluate calculated dimension for specified calculation step
      {EXC_CALCMEMBER_INVALID_STEP, "Uno o más pasos no son válidos para el miembro calculado."}, 		// Exception: This step is invalid for calculated member.
      {EXC_CALCMEMBER_NOT_SAVED, "No se puede guardar un miembro calculado basado en dimensión para el paso de cálculo especificado."},  // Exception: Cannot save calculated member for specified calculation step.
      {EXC_CALCMEMBER_STEPEVALUATOR, "No se puede instanciar el objeto Evaluator para el miembro calculado."},  // Exception: Cannot get Evaluator for calculated member.
      /***************************************************************/
      /* EXCEPTION MESSAGES SECTION END                              */
      /***************************************************************/

      /***************************************************************/
      /* RESOURCES SECTION START                                     */
      /***************************************************************/
      {PERCENT_NUMBER_FORMAT_TYPE, NUMBER_FORMAT_TYPE_BIBEANS},
      {PERCENT_NUMBER_FORMAT_STRING, "999G990D99V99%"},
      {DEFAULT_NUMBER_FORMAT_TYPE, NUMBER_FORMAT_TYPE_BIBEANS},
      {DEFAULT_NUMBER_FORMAT_STRING, "999G990D99"},
      {CURRENCY_NUMBER_FORMAT_TYPE, NUMBER_FORMAT_TYPE_BIBEANS},
      {CURRENCY_NUMBER_FORMAT_STRING, "L999G990D99"},
      {"defaultWizardTitle", "Asistente de Cálculos"},
      {"defaultCalcMemberWizardTitle", "Asistente de Miembros Calculados"},
      {"btnOK", "Aceptar"},
      {"btnApply", "Aplicar"},
      {"btnCancel", "Cancelar"},
      {"btnHelp", "Ayuda"},
      {"btnClose", "Cerrar"},
      {"btnYes", "Sí"},
      {"btnNo", "No"},
      {"btnMultiMeas", "Varias Medidas..."},
      {"btnOptions", "&Opciones..."},
      {"btnBrowse", "E&xaminar..."},
      {"btnNext", "Siguiente"},
      {"btnBack", "Atrás"},
      {"btnFinish", "Terminar"},
      {"tblHdrLblDimension", "Dimensión"},
      {"tblHdrLblDescription", "Descripción"},
      {"titleChooseDim", "Seleccionar Dimensión"},
      {"descriptionChooseDim", "Seleccione la dimensión a la que desea agregar el cálculo."},
      {"tblHdrLblHierarchy", "Jerarquía"},
      {"tblHdrLblHierarchyDesc", "Descripción"},
      {"titleChooseHierarchy", "Seleccionar Jerarquía"},
      {"descriptionChooseHierarchy", "Seleccione la jerarquía en la que desea basar el cálculo."},
      {"tblHdrLblLevel", "Nivel"},
      {"tblHdrLblLevelDesc", "Descripción"},
      {"titleChooseLevel", "Seleccionar Nivel"},
      {"descriptionChooseLevel", "Seleccione el nivel en el que desea basar el cálculo."},
      {"tblHdrLblFunction", "Función"}, // For "expression builder" dialog box
      {"titleChooseFunction", "Seleccionar Función"},
      {"descriptionChooseFunction", "Seleccione la función que desea agregar a la expresión personalizada."},
      /***************************************************************/
      /* RESOURCES SECTION END                                       */
      /***************************************************************/
      /***************************************************************/
      /* GENERIC CALCULATION BUILDER SECTION START                   */
      /***************************************************************/
      {"CALCBUILDER_WELCOMETITLE", "Bienvenido al Asistente de Cálculos"},																//Welcome to the Calculation Wizard!
      {"CALCBUILDER_WELCOMEINFO", "Este creador le ayudará a crear cálculos. Una vez creado un cálculo, puede utilizarlo como cualquier otro elemento, incluso mostrarlo en una tabla, matriz o gráfico."},		//This wizard helps you create calculations. After creating a calculation, you can use it like 
//any other item, even showing it on a table, crosstab, or chart.
      {"CALCBUILDER_WELCOMESTEP1", "Paso 1 - Asignar un nombre al cálculo y seleccionar un tipo de cálculo."},									//Step 1 - Name the calculation and choose a calculation type.
      {"CALCBUILDER_WELCOMESTEP2", "Paso 2 - Seleccionar elementos e introducir valores para definir el cálculo."},																//Step 2 - Select items and enter values to define the calculation. 
      {"CALCBUILDER_WELCOMESTEP3", "Paso 3 - Seleccionar una ubicación para guardar el cálculo."},																//Step 3 - Choose a location to save the calculation. 
      {"CALCBUILDER_WELCOMESTEP4", "Paso 4 - Agregar el cálculo a las jerarquías."},																//Step 4 - Add the calculation to hierarchies. 
      {"CALCMEMBERBUILDER_WELCOMETITLE", "Bienvenido al Asistente de Miembros Calculados"},																//Welcome to the Calculated Member Wizard!
      {"CALCMEMBERBUILDER_WELCOMEINFO", "Este creador le ayudará a crear miembros calculados. Una vez creado un miembro calculado, puede utilizarlo como cualquier otro miembro de dimensión, incluso mostrarlo en una tabla, matriz o gráfico."},		//This wizard helps you create calculated members. After creating a calculated member, you can use it like 
//any other dimension member, even showing it on a table, crosstab, or chart.
      {"CALCMEMBERBUILDER_WELCOMESTEP1", "Paso 1 - Seleccionar los miembros de la dimensión que definirán el miembro calculado."},									//Step 1 - Choose members of the dimension that define this calculated member.
      {"CALCMEMBERBUILDER_WELCOMESTEP2", "Paso 2 - Especificar cómo se calcula el valor del miembro calculado."},																//Step 2 - Specify how to calculate the value for this calculated member.
      {"CALCMEMBERBUILDER_WELCOMESTEP3", "Paso 3 - Seleccionar una ubicación para guardar el miembro calculado."},																//Step 3 - Choose a location to save the calculated member.
      {"CALCMEMBERBUILDER_CHOICEPANELTITLE", "Especificar Método de Cálculo"},																//Specify Calculation Method
      {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_HINT", "Agregar Miembros Seleccionados"},																//Add the selected members:
      {"CALCMEMBERBUILDER_CUSTOM_MEMBER_HINT", "Crear Expresión Personalizada"},																//Create a custom expression:
      {"CALCMEMBERBUILDER_DIMLISTTITLE", "Seleccionar Miembros"},																//Choose Members
      {"CALCMEMBERBUILDER_DIMLISTNOTE", "Especifique qué {0} desea incluir en el miembro calculado seleccionando miembros, condiciones y selecciones guardadas de la lista Disponibles y moviéndolos a la lista Seleccionados."},
      {"CALCMEMBERBUILDER_CUSTOMMEMBERTITLE", "Especificar Expresión Personalizada"},																//Specify Custom Member
      {"CALCMEMBERBUILDER_CALCMEMBERTITLE", "Especificar Método de Agregación"},																//Specify Aggregation
      {"CALCMEMBERBUILDER_NEWCALCNAME", "Miembro Calculado"},							// New calculated member default name
      {"CALCMEMBERBUILDER_AGGREGATE_DISPLAY_HINT", "Especifique cómo se calcula el valor."},																//Specify how to calculate the value.
      {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE", "Agregar Automáticamente Miembros Seleccionados"},					//Automatically add selected members
      {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE", "Volver a Ejecutar Selección de Miembros al Iniciar"},									//Re-run the member selection query each time this dimension is used.
      {"CALCMEMBERBUILDER_CUSTOM_MEMBER", "Sumar y Restar Miembros"},												//Apply mathematical operations to the selected members
      {"CALCMEMBERBUILDER_AGGREGATE_DEFAULT", "Por Defecto según Medida"},															//Default
      {"CALCMEMBERBUILDER_AGGREGATE_SUM", "Suma"},																	//Sum
      {"CALCMEMBERBUILDER_AGGREGATE_AVERAGE", "Media"},																//Average
      {"CALCMEMBERBUILDER_AGGREGATE_MIN", "Mínimo"},																	//Minimum	
      {"CALCMEMBERBUILDER_AGGREGATE_MAX", "Máximo"},																//Maximum
      {"CALCMEMBERBUILDER_AGGREGATE_COUNT", "Recuento"},																//Count
      {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE_HINT", "Método de Agregación:"},															//Aggregation Type:
      {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_FUNCTION_HINT", "Función:"},															//Aggregation Function:
      {"CALCMEMBERBUILDER_SAVECALCINFO", "Introduzca nombres y una descripción para el miembro calculado."},									//Enter names and a description for the calculated member.
      {"CALCMEMBERBUILDER_SAVECALCWHERE", "¿&Dónde desea guardar este miembro calculado?"},																//Where do you want to save this calculated member?
      {"CALCBUILDER_NAMETYPETITLE", "Nombre y Tipo"},																//Name &amp; Type
      {"CALCBUILDER_NAMEWHATDIM", "¿A qué dimensión desea agregar este cálculo?"}, 															//What Dimension do you want to add this calculation to?
      {"CALCBUILDER_NAMEDIMNAME", "Agregar cálculo a {0}."},																//Add calculation to {0}.
      {"CALCBUILDER_NAMEWHATCALC", "¿&Qué nombre desea asignar a este cálculo?"}, 															//What do you want to name this calculation?
      {"CALCBUILDER_NAMEWHATCALCTYPE", "¿Qué tipo de cálculo desea crear?"}, 															//What kind of calculation would you like to create?
      {"CALCBUILDER_NAMECALCTYPE", "Tipo de &Cálculo:"},																//Calculation &Type:
      {"CALCBUILDER_NAMECALCDESC", "Descripción"}, 																	//Description
      {"CALCBUILDER_NAMECALCTYPEDEFDESC", "Descripción del tipo de cálculo seleccionado."},										//Description of the selected calculation type.
      {"custAggPanelTitle", "Agregado"},																//Aggregate
      {"custAggPanelDesc", "¿Qué elementos desea utilizar en el agregado personalizado?"}, 											//Which items do you want to use in the custom aggregation?
      {"custAggQueryOptions", "¿Desea volver a ejecutar esta consulta cada vez que se utilice este agregado?"},										//Do you want to re-run this query each time the aggregation is used?
      {"custAggRerunQuery", "Sí, volver a ejecutar la consulta"},															//Yes, re-run the query at each use.
      {"custAggUseSameList", "No, utilizar siempre la misma lista"}, 														//No, always use the same list of items.
      {"CALCBUILDER_TMPLSHOWFORMULA", "Mostrar Fórmula"}, 															//Show Formula
      {"CALCBUILDER_CALCULATION", "Cálculo"},																//Calculation
      {"CALCBUILDER_TMPLWANNACUSTOMIZE", "¿Desea personalizar este cálculo?"}, 														//Would you like to customize this calculation?
      {"titleMultiMeasure", "Cálculo de Varias Medidas"}, 															//Multi-Measure Calculation
      {"infoMultiMeasure1", "Seleccione las medidas en las que desea basar el cálculo.",},														//Select the measures upon which you want to base this calculation.
      {"infoMultiMeasure2", "Se creará un nuevo cálculo basándose en las medidas seleccionadas.",},
      {"fromTitleMultiMeasure", "Medidas Disponibles"}, 													//Available Measures
      {"toTitleMultiMeasure", "Medidas Seleccionadas"}, 													//Selected Measures
      {"formulaDlgTitle", "Mostrar Fórmula"},																//Show Formula
      {"custAggTemplateDesc", "¿Cómo desea agregar los elementos en el agregado personalizado?"}, 								//How do you want to add the items in the custom aggregation?
      {"customCalcWizardTitle", "Personalizar Cálculo"},																//Customize Calculation
      {"customCalcTabbedTitle", "Fórmula"},
      {"customCalcWizardLabel", "Personalice el cálculo seleccionando elementos o funciones, utilizando la calculadora o introduciendo la fórmula."}, 								//Customize the calculation by selecting items and/or functions, using the calculator, or typing in the formula directly.
      {"customCalcTabbedLabel", "Personalizar Fórmula de Cálculo"},
      {"CALCBUILDER_CUSTCALCLABEL", "Fórmula de Cálculo:"},																//Calculation Formula:
      {"unknownToken", "No se han podido reorganizar los siguientes elementos."}, 	//Unresolved Items:
      {"unknownTokenContinue", "¿Desea continuar?"}, 	//Do you want to continue?
      {"customizeExprInfo", "Si personaliza el cálculo, no podrá volver al separador {0}."}, 	//If the calculation is customized, the user can not return to the {0} tab.
      {"customizeExprWarning", "Los cambios realizados no son compatibles con el cálculo {0}. Si mantiene los cambios, no podrá editar como {1}. ¿Desea mantener los cambios?"}, 	//"The changes you are making is incompatible with the {0} calculation. Keeping your changes will keep you from editing as {1}. Do you want to keep your changes?"
      {"customizeExprWarning2", "Los cambios realizados no son compatibles con la plantilla de cálculo. Si mantiene los cambios, no podrá editar como plantilla. ¿Desea mantener los cambios?"}, 	//"The changes you are making is incompatible with the calculation template. Keeping your changes will keep you from editing as template. Do you want to keep your changes?"
      {"CALCBUILDER_CUSTOMCALCITEMSTITLE", "Elementos"},																//Items
      {"CALCBUILDER_CUSTOMCALCITEMSQUALIFY", "Cualificar..."},														//Qualify...
      {"CALCBUILDER_CUSTOMCALCITEMSMEASURES", "Medidas"}, 															//Measures
      {"CALCBUILDER_CUSTOMCALCITEMSDIMENSIONS", "Dimensiones"}, 															//Dimensions
      {"confirmCustomCalc", "Se perderán todos los cambios realizados en el cálculo. ¿Desea continuar?"}, 	//Do you want to discard all changes made to this calculation and continue?
      {"qualifyTitle", "Especifique los valores de {0} en los que desea basar el cálculo de las siguientes dimensiones."}, 	//Select the {0} members upon which you want to base this calculation's computation for the following dimensions.
      {"qualifyDimColTitle", "Dimensión"}, 	//Dimension
      {"qualifyDimMemberTitle", "Basar el Cálculo en"}, 	//Base the Computation on
      {"CALCBUILDER_CUSTOMCALCFUNCTITLE", "Funciones"},  																//Functions
      {"CALCBUILDER_CALCULATORTITLE", "Calculadora"},																//Calculator 
      {"CALCBUILDER_CALCTOOLTIPDISPLAY", "Pantalla de la Calculadora"}, 														//Calculator Display
      {"CALCBUILDER_CALCULATORBACK", "Atrás"},															//Back
      {"CALCBUILDER_CALCTOOLTIPBACK", "Retroceso"}, 															//Backspace
      {"CALCBUILDER_CALCULATORCE", "CE"},															//CE
      {"CALCBUILDER_CALCTOOLTIPCE", "Limpiar Pantalla"}, 															//Clear Entry
      {"CALCBUILDER_CALCULATORCLEAR", "Limpiar"},															//Clear
      {"CALCBUILDER_CALCTOOLTIPCLEAR", "Limpiar Calculadora"}, 															//Clear Calculator
      {"CALCBUILDER_CALCTOOLTIPNUMBER", "Número"}, 															//Number
      {"CALCBUILDER_CALCTOOLTIPCHSIGN", "Cambiar Signo"}, 															//Change Sign
      {"CALCBUILDER_CALCTOOLTIPDECIMAL", "Coma Decimal"}, 															//Decimal Point
      {"CALCBUILDER_CALCTOOLTIPDIVIDE", "Divide"}, 																		//Divide
      {"CALCBUILDER_CALCTOOLTIPMULTIPLY", "Multiplica"}, 																	//Multiply
      {"CALCBUILDER_CALCTOOLTIPSUBTRACT", "Resta"}, 																//Subtract
      {"CALCBUILDER_CALCTOOLTIPADD", "Suma"}, 							//Add
      {"CALCBUILDER_CALCTOOLTIPPERCENTAGE", "Porcentaje"}, 						//Percentage
      {"CALCBUILDER_CALCTOOLTIPCALCULATE", "Calcular"}, 															//Calculate
      {"CALCBUILDER_CALCTOOLTIPLPAREN", "Paréntesis Izquierdo"}, 															//Left Parenthesis
      {"CALCBUILDER_CALCTOOLTIPRPAREN", "Paréntesis Derecho"}, 																//Right Parenthesis
      {"CALCBUILDER_CALCULATORRESULT", "Resultado"},															//result
      {"CALCBUILDER_CALCULATOREXPRESSION", "Expresión"},														//expression
      {"CALCBUILDER_CALCULATOREVALERROR", "Error al evaluar la expresión."},																				//error in evaluation
      {"CALCBUILDER_CALCULATORDIVBYZERO", "No se puede dividir entre cero."},																			//divide-by-zero
      {"savePanelWizardTitle", "Guardar"},																  //Save			
      {"savePanelTabbedTitle", "General"},
      {"CALCBUILDER_SAVECALCINFO", "Introduzca nombres y una descripción para el cálculo."},														//Enter names and a description for this calculation.
      {"CALCBUILDER_SAVECALCNAME", "&Nombre:"},   		  //Name					
      {"CALCBUILDER_SAVECALCSHORTNAME", "Etiqueta &Corta:"},		  //Short Label&#58;
      {"CALCBUILDER_SAVECALCLONGNAME", "Etiqueta &Larga:"},		  //Long Label&#58;
      {"CALCBUILDER_SAVECALCMULTIMEAS", "Nota: La abreviatura y el nombre completo de las medidas en las que se basan los cálculos se agregarán a la abreviatura y el nombre completo introducidos."},																						//Note&#58; Abbreviations and Full Names of the measure(s) used in customizing this calculation will be appended to the Short and Long Labels you enter.
      {"CALCBUILDER_SAVECALCDESCRIPTION", "&Descripción:"},	  //Description&#58;	
      {"CALCBUILDER_SAVECALCWHERE", "¿&Dónde desea guardar este cálculo?"},		  //Where do you want to save this calculation?		
      {"CALCBUILDER_SAVECALCCURQUERY", "Guardar sólo como parte de la consulta actual"},		  //Save it as a part of the current query only.		
      {"CALCBUILDER_SAVECALCINFOLDER", "Guardar en:"},		  //Save in&#58;		
      {"defaultSavedLocation", "<raíz>/"},		  //Default save location: root folder
      { "rootFolder", ""},
      {"Advanced Arithmetic", "Aritmética Avanzada"},
      {"Basic Arithmetic", "Aritmética Básica"},
      {"Custom", "Personalizado"},
      {"Financial", "Financiero"},
      {"Prior/Future Comparison", "Comparación Anterior/Futuro"},
      {"Time Frame", "Marco Temporal"},
      { "MeasureLbl", "&Medida:"},
      { "MovingInclPreviousLbl", "Incluir &Anterior"},
      { "fiscalYearLbl", "Año Fiscal"},
      { "calendarYearLbl", "Año del Calendario"},
      { "baseMeasureLbl", "Medida Base:"},
      { "targetMeasureLbl", "Medida Objetivo:"},
      { "TimeOver", "&Durante:"},
      { "TimeIn", "&En:"},
      { "OverTimeIn", "A lo &Largo de Dimensión de Tiempo en:"},
      { "LagTitle", "¿Para qué medida desea calcular el valor anterior?"},
      { "LagTimePanel", "Devolver Valores Anteriores:"},
      { "LagPeriodTitle", "&De:"},
      { "LagYearAgoLbl", "&Año Anterior"},
      { "LagPeriodAgoLbl", "&Período Anterior"},
      { "LagPercentTitle", "¿Para qué medida desea calcular la diferencia porcentual?"},
      { "LagPercentTimePanel", "Calcular diferencia porcentual basada en los valores:"},
      { "LagPercentPeriodTitle", "&De:"},
      { "LagPercentYearAgoLbl", "&Año Anterior"},
      { "LagPercentPeriodAgoLbl", "&Período Anterior"},
      { "LagDifferenceTitle", "¿Para qué medida desea calcular la diferencia?"},
      { "LagDifferenceTimePanel", "Calcular diferencia basada en los valores:"},
      { "LagDifferencePeriodTitle", "&De:"},
      { "LagDifferenceYearAgoLbl", "&Año Anterior"},
      { "LagDifferencePeriodAgoLbl", "&Período Anterior"},
      { "LeadTitle", "¿Para qué medida desea calcular el valor futuro?"},
      { "LeadTimePanel", "Valores de Retorno:"},
      { "LeadPeriodTitle", "&De:"},
      { "LeadYearAheadLbl", "&Año Siguiente"},
      { "LeadPeriodAheadLbl", "&Período Siguiente"},
      { "LagLevelTitle", "¿Para qué medida desea calcular el valor anterior?"},
      { "LagLevelTimePanel", "Devolver Valores Anteriores:"},
      { "LagLevelPeriodTitle", "&Volver por:"},
      { "LagLevelYearAgoLbl", "&Año Anterior"},
      { "LagLevelPeriodAgoLbl", "&Período Anterior"},
      { "LagPercentLevelTitle", "¿Para qué medida desea calcular la diferencia porcentual?"},
      { "LagPercentLevelTimePanel", "Calcular diferencia porcentual basada en los valores:"},
      { "LagPercentLevelPeriodTitle", "&Volver por:"},
      { "LagPercentLevelYearAgoLbl", "&Año Anterior"},
      { "LagPercentLevelPeriodAgoLbl", "&Período Anterior"},
      { "LagDifferenceLevelTitle", "¿Para qué medida desea calcular la diferencia?"},
      { "LagDifferenceLevelTimePanel", "Calcular diferencia basada en los valores:"},
      { "LagDifferenceLevelPeriodTitle", "&Volver por:"},
      { "LagDifferenceLevelYearAgoLbl", "&Año Anterior"},
      { "LagDifferenceLevelPeriodAgoLbl", "&Período Anterior"},
      { "LeadLevelTitle", "¿Para qué medida desea calcular el valor futuro?"},
      { "LeadLevelTimePanel", "Valores de Retorno:"},
      { "LeadLevelPeriodTitle", "&Avanzar por:"},
      { "LeadLevelYearAgoLbl", "&Año Anterior"},
      { "LeadLevelPeriodAheadLbl", "&Período Siguiente"},
      { "yearToDateTitle", "¿Para qué medida desea calcular los valores?"},
      { "yearToDateTimePanel", "Calcular valores de acumulado anual:"},
      { "yearToDatePeriodTitle", "¿Desea calcular los valores basándose en el año fiscal o en el año del calendario?"},
      { "yearToGoBaseMeasTitle", "¿Para qué medida desea calcular la previsión anual?"},
      { "yearToGoTargetMeasTitle", "¿Qué medida contiene los valores de objetivo para esta medida?"},
      { "yearToGoPeriodTitle", "¿Desea calcular los valores basándose en el año fiscal o en el año del calendario?"},
      { "PeriodToDateTitle", "¿Para qué medida desea calcular los valores?"},
      { "PeriodToDateTimePanel", "Calcular valores de acumulado de período:"},
      { "PeriodToDateLevel", "&A nivel:"},
      { "MovingAvgTitle", "¿De qué medida desea calcular el promedio móvil?"},
      { "MovingAvgTimePanel", "Calcular el promedio móvil basado en los valores:"},
      { "MovingAvgPeriodTitle", "¿Cuántos períodos de tiempo desea incluir en el promedio móvil?"},
      { "MovingMinTitle", "¿De qué medida desea calcular el mínimo móvil?"},
      { "MovingMinTimePanel", "Calcular el mínimo móvil basado en los valores:"},
      { "MovingMinPeriodTitle", "¿Cuántos períodos de tiempo desea incluir en el mínimo móvil?"},
      { "MovingMaxTitle", "¿De qué medida desea calcular el máximo móvil?"},
      { "MovingMaxTimePanel", "Calcular máximo móvil basado en los valores:"},
      { "MovingMaxPeriodTitle", "¿Cuántos períodos de tiempo desea incluir en el máximo móvil?"},
      { "MovingTotalTitle", "¿De qué medida desea calcular el acumulado móvil?"},
      { "MovingTotalTimePanel", "Calcular el acumulado móvil basado en los valores:"},
      { "MovingTotalPeriodTitle", "¿Cuántos períodos de tiempo desea incluir en el acumulado móvil?"},
      { "cumulativeTotalTitle", "¿De qué medida desea calcular el total acumulado?"},
      { "cumTotalDimension", "&Durante:"},
      { "cumTotalOverTimeIn", "A lo &Largo de Dimensión de Tiempo en:"},
      { "cumTotalHierarchy", "&En:"},
      { "cumTotalLevel", "E&n:"},
      { "cumTotalStartDimMember", "De&sde:"},
      { "cumTotalWithinLevel", "Ni&vel:"},
      { "cumTotalWithin", "En:"},
      { "cumTotalWithinParent", "&Principal"},
      { "cumTotalWithinTotal", "Tota&l"},
      { "cumTotalMeasure", "A&cumular:"},
      { "AdditionLeftOp", "A&gregar:"},
      { "AdditionRightOp", "&A:"},
      { "SubtractionLeftOp", "&Valor:"},
      { "SubtractionRightOp", "&Menos:"},
      { "MultiplicationLeftOp", "&Multiplicar:"},
      { "MultiplicationRightOp", "Po&r:"},
      { "DivisionLeftOp", "&Dividir:"},
      { "DivisionRightOp", "En&tre:"},
      { "RatioLeftOp", "&Ratio de:"},
      { "RatioRightOp", "Respec&to a:"},
      { "cumulativeTotalShortDesc", "Total Acumulado"},
      { "cumulativeTotalMediumDesc", "Total Acumulado"},
      { "cumulativeTotalLongDesc", "Devuelve el total acumulado de datos de medidas durante períodos de tiempo dentro de cada nivel."},
      { "indexMeasure", "Í&ndice:"},
      { "indexDimension", "&De:"},
      { "indexHierarchy", "&En:"},
      { "indexTimeStartAt", "Desde &Miembro de Dimensión de Tiempo:"},
      { "indexTimeStartAtMany", "De&sde:"},
      { "indexBaseDimMemberTitle", "Basado &en {0} para:"},
      { "indexBaseDimMemberDefTitle", "Basado &en:"},
      { "indexBaseDimMemberFor", "&Para:"},
      { "PercentMarkupLeftOp", "Margen &Porcentual de:"},
      { "PercentMarkupRightOp", "&De:"},
      { "PercentVarianceLeftOp", "Medida &Base:"},
      { "PercentVarianceRightOp", "Medida &Objetivo:"},
      { "rankDimension", "C&lasificación:"},
      { "rankHierarchy", "&En:"},
      { "rankLevel", "E&n:"},
      { "rankMeasure", "Basado &en:"},
      { "rankOrder", "&Orden:"},
      { "rankWithin", "En:"},
      { "rankWithinLevel", "Ni&vel"},
      { "rankWithinParent", "&Principal"},
      { "rankWithinTotal", "Tota&l"},
      { "rankAscending", "Inferior a Superior"},
      { "rankDescending", "Superior a Inferior"},
      { "shareMeasName", "Porcenta&je de Participación de:"},
      { "shareDimension", "&Para:"},
      { "shareDimensionMember", "&Para:"},
      { "shareHierarchy", "&En:"},
      { "shareRelativeTo", "Como Porcentaje de:"},
      { "shareTotal", "&Total"},
      { "shareParent", "&Principal"},
      { "shareLevel", "Ni&vel:"},
      { "shareMember", "&Miembro:"},
      { "VarianceLeftOp", "Medida &Base:"},
      { "VarianceRightOp", "Medida &Objetivo:"},
      { "allLevels", "Todos los Niveles"},
      { "listHierarchy", "Lista"},
      { "CustomShortDesc", "Personalizado"},
      { "CustomMediumDesc", "Personalizado"},
      { "CustomLongDesc", "Crea un cálculo nuevo seleccionando elementos o funciones o introduciendo la fórmula."},
      { "LagShortDesc", "Valor Anterior"},
      { "LagMediumDesc", "Valor Anterior"},
      { "LagLongDesc", "Devuelve un valor de medida de un período de tiempo anterior."},
      { "LagDifferenceShortDesc", "Diferencia del Período Anterior"},
      { "LagDifferenceMediumDesc", "Diferencia del Período Anterior"},
      { "LagDifferenceLongDesc", "Devuelve la diferencia entre el valor actual de una medida y el valor de esa medida de un período anterior."},
      { "LagPercentShortDesc", "Diferencia Porcentual del Período Anterior"},
      { "LagPercentMediumDesc", "Diferencia Porcentual del Período Anterior"},
      { "LagPercentLongDesc", "Devuelve la diferencia porcentual entre el valor actual de una medida y el valor de esa medida de un período anterior."},
      { "LeadShortDesc", "Valor Futuro"},
      { "LeadMediumDesc", "Valor Futuro"},
      { "LeadLongDesc", "Devuelve el valor de un elemento para un período futuro."},
      { "LagLevelShortDesc", "Valor Anterior"},
      { "LagLevelMediumDesc", "Valor Anterior"},
      { "LagLevelLongDesc", "Devuelve un valor de medida de un período de tiempo anterior."},
      { "LagDifferenceLevelShortDesc", "Diferencia del Período Anterior"},
      { "LagDifferenceLevelMediumDesc", "Diferencia del Período Anterior"},
      { "LagDifferenceLevelLongDesc", "Devuelve la diferencia entre el valor actual de una medida y el valor de esa medida de un período anterior."},
      { "LagPercentLevelShortDesc", "Diferencia Porcentual del Período Anterior"},
      { "LagPercentLevelMediumDesc", "Diferencia Porcentual del Período Anterior"},
      { "LagPercentLevelLongDesc", "Devuelve la diferencia porcentual entre el valor actual de una medida y el valor de esa medida de un período anterior."},
      { "LeadLevelShortDesc", "Valor Futuro"},
      { "LeadLevelMediumDesc", "Valor Futuro"},
      { "LeadLevelLongDesc", "Devuelve el valor de un elemento para un período futuro."},
      { "PeriodToDateShortDesc", "Acumulado del Período"},
      { "PeriodToDateMediumDesc", "Acumulado del Período"},
      { "PeriodToDateLongDesc", "Suma los datos de medidas durante períodos de tiempo para crear datos de medidas acumuladas."},
      { "YearToDateShortDesc", "Acumulado Anual"},
      { "YearToDateMediumDesc", "Acumulado Anual"},
      { "YearToDateLongDesc", "Suma los datos de medidas durante períodos de tiempo para crear datos de medidas acumuladas."},
      { "YearToGoShortDesc", "Previsión Anual"},
      { "YearToGoMediumDesc", "Previsión Anual"},
      { "YearToGoLongDesc", "Calcula la diferencia entre el valor acumulado anual actual y el objetivo para el año."},
      { "MovingAverageShortDesc", "Promedio Móvil"},
      { "MovingAverageMediumDesc", "Promedio Móvil"},
      { "MovingAverageLongDesc", "Devuelve la media de una medida durante períodos de tiempo."},
      { "MovingMinimumShortDesc", "Mínimo Móvil"},
      { "MovingMinimumMediumDesc", "Mínimo Móvil"},
      { "MovingMinimumLongDesc", "Devuelve el mínimo de una medida durante períodos de tiempo."},
      { "MovingMaximumShortDesc", "Máximo Móvil"},
      { "MovingMaximumMediumDesc", "Máximo Móvil"},
      { "MovingMaximumLongDesc", "Devuelve el máximo de una medida durante períodos de tiempo."},
      { "MovingTotalShortDesc", "Acumulado Móvil"},
      { "MovingTotalMediumDesc", "Acumulado Móvil"},
      { "MovingTotalLongDesc", "Devuelve el total de una medida durante períodos de tiempo."},
      { "timeCalcPeriods", "Períodos"},
      { "timeCalcPeriodsAgo", "Períodos Anteriores"},
      { "timeCalcPeriodsAhead", "Períodos Siguientes"},
      { "timeCalcDay", "Día "},
      { "timeCalcWeek", "Semana"},
      { "timeCalcMonth", "Mes"},
      { "timeCalcQuarter", "Trimestre"},
      { "timeCalcYear", "Año"},

      { "Addition", "+"},
      { "AdditionShortDesc", "Suma"},
      { "AdditionMediumDesc", "Suma"},
      { "AdditionLongDesc", "Suma dos medidas o una medida y un número."},

      { "Division", "/"},
      { "DivisionShortDesc", "División"},
      { "DivisionMediumDesc", "División"},
      { "DivisionLongDesc", "Divide dos medidas o una medida y un número."},
      
      { "Multiplication", "*"},
      { "MultiplicationShortDesc", "Multiplicación"},
      { "MultiplicationMediumDesc", "Multiplicación"},
      { "MultiplicationLongDesc", "Multiplica dos medidas o una medida y un número."},

      { "Subtraction", "-"},
      { "SubtractionShortDesc", "Resta"},
      { "SubtractionMediumDesc", "Resta"},
      { "SubtractionLongDesc", "Resta dos medidas o una medida y un número."},

      { "RatioShortDesc", "Ratio"},
      { "RatioMediumDesc", "Ratio"},
      { "RatioLongDesc", "Divide una medida entre otra."},

      { "DifferenceShortDesc", "Diferencia"},
      { "DifferenceMediumDesc", "Diferencia"},
      { "DifferenceLongDesc", "Calcula la diferencia entre dos elementos."},

      { "IndexShortDesc", "Índice"},
      { "IndexMediumDesc", "Índice"},
      { "IndexLongDesc", "Devuelve el ratio de un valor de medida como porcentaje de un valor de línea base para esa medida."},

      { "PercentDiffShortDesc", "Diferencia Porcentual"},
      { "PercentDiffMediumDesc", "Diferencia Porcentual"},
      { "PercentDiffLongDesc", "Calcula la diferencia porcentual entre dos elementos."},

      { "PercentMarkupShortDesc", "Margen Porcentual"},
      { "PercentMarkupMediumDesc", "Margen Porcentual"},
      { "PercentMarkupLongDesc", "Devuelve el margen porcentual entre dos medidas."},

      { "PercentVarianceShortDesc", "Varianza Porcentual"},
      { "PercentVarianceMediumDesc", "Varianza Porcentual"},
      { "PercentVarianceLongDesc", "Devuelve la diferencia porcentual entre dos medidas."},

      { "RankShortDesc", "Clasificación"},
      { "RankMediumDesc", "Clasificación"},
      { "RankLongDesc", "Devuelve el valor de clasificación numérica de cada miembro de la dimensión según el valor de la medida especificada."},

      { "ShareShortDesc", "PorcentajeParticipación"}, 
      { "ShareMediumDesc", "Porcentaje de Participación"}, 
      { "ShareLongDesc", "Devuelve el ratio de un valor de medida al mismo valor de medida para otro miembro o nivel de la dimensión."},

      { "VarianceShortDesc", "Varianza"},
      { "VarianceMediumDesc", "Varianza"},
      { "VarianceLongDesc", "Devuelve la diferencia entre dos medidas."},

      { "NPVShortDesc", "Valor Actual Neto"},
      { "NPVMediumDesc", "Valor Actual Neto"},
      { "NPVLongDesc", "Calcula el valor actual neto de una serie de valores de flujo de caja.\n\nNo soportado actualmente."},

      { "IRRShortDesc", "Tasa de Rendimiento Interna"},
      { "IRRMediumDesc", "Tasa de Rendimiento Interna"},
      { "IRRLongDesc", "Calcula la tasa de rendimiento interna asociada a una serie de valores de flujo de caja.\n\nNo soportado actualmente."},

      { "DeprDeclShortDesc", "Depreciación de Saldos Decrecientes"},
      { "DeprDeclMediumDesc", "Depreciación de Saldos Decrecientes"},
      { "DeprDeclLongDesc", "Calcula los gastos de depreciación para una serie de activos utilizando el método de saldos decrecientes.\n\nNo soportado actualmente."},

      { "DeprStShortDesc", "Depreciación Lineal"},
      { "DeprStMediumDesc", "Depreciación Lineal"},
      { "DeprStLongDesc", "Calcula los gastos de depreciación para una serie de activos utilizando el método lineal.\n\nNo soportado actualmente."},

      { "DeprCombShortDesc", "Combinación de Depreciación"},
      { "DeprCombMediumDesc", "Combinación de Depreciación"},
      { "DeprCombLongDesc", "Calcula los gastos de depreciación para una serie de activos utilizando una combinación de depreciación de saldos decrecientes y lineal.\n\nNo soportado actualmente."},
      
      { "DeprSoydShortDesc", "Depreciación de la Suma de Cifras de los Años"},
      { "DeprSoydMediumDesc", "Depreciación de la Suma de Cifras de los Años"},
      { "DeprSoydLongDesc", "Calcula los gastos de depreciación para una serie de activos utilizando el método de suma de cifras de los años.\n\nNo soportado actualmente."},

      { "GrowthRateShortDesc", "Tasa de Crecimiento"},
      { "GrowthRateMediumDesc", "Tasa de Crecimiento"},
      { "GrowthRateLongDesc", "Devuelve la tasa de crecimiento compuesta a lo largo del tiempo.\n\nNo soportado actualmente."},

      { "AggregateShortDesc", "Agregado Personalizado"},
      { "AggregateMediumDesc", "Agregado Personalizado"},
      { "AggregateLongDesc", "Crea un paso de agregado personalizado."},

      { "TotalShortDesc", "Total"}, 
      { "TotalMediumDesc", "Total"},
      { "TotalLongDesc", "Total de todos los valores de una expresión."},

      { "AverageShortDesc", "Media"},
      { "AverageMediumDesc", "Media"},
      { "AverageLongDesc", "Media de todos los valores de una expresión."},

      { "MinimumShortDesc", "Mínimo"}, 
      { "MinimumMediumDesc", "Mínimo"},
      { "MinimumLongDesc", "Valor inferior de las expresiones."},
      
      { "MaximumShortDesc", "Máximo"}, 
      { "MaximumMediumDesc", "Máximo"},
      { "MaximumLongDesc", "Valor superior de las expresiones."},
      
      { "CountShortDesc", "Recuento"},
      { "CountMediumDesc", "Recuento"},
      { "CountLongDesc", "Número de valores de una expresión."},
      
      { "PercentOfTotalShortDesc", "Porcentaje del Total"},
      { "PercentOfTotalMediumDesc", "Porcentaje del Total"},
      { "PercentOfTotalLongDesc", "Calcula el porcentaje del total para cada valor de la expresión."},
 
      /***************************************************************/
      /* GENERIC CALCULATION BUILDER SECTION END                     */
      /***************************************************************/

  };
  /************************************************************************/
  /* STATIC CONTENTS END                                                  */
  /************************************************************************/

  public Object[][] getContents()
  {
      // Returns the static array itself, the same object on every call, not a copy.
      // ListResourceBundle reads it once, on the first key lookup, and keeps its own map, so later
      // edits to m_resources are not seen by that bundle instance. During that first read, a null
      // key or value in any row throws NullPointerException, and a non-String key throws
      // ClassCastException. If a key appears twice, the later row wins.
      return m_resources;
  }
}
