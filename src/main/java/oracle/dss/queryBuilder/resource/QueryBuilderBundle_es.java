/*
 * Supplies the Spanish display text for the query builder as key/value pairs, served through the
 * standard ListResourceBundle lookup. Because of the _es suffix on the class name,
 * ResourceBundle.getBundle can pick this class for a Spanish locale. It then answers getString
 * calls by looking keys up in the table returned from getContents. The keys range from dialog
 * titles and labels to error messages and the pieces that describe query steps and conditions,
 * such as operator names and sort directions. The only key exposed as a constant is the one for
 * the unexpected-error message.
 */
package oracle.dss.queryBuilder.resource;

import java.util.ListResourceBundle;

/** 
 * Public class containing resources for the spanish locale. 
 */ 
public class QueryBuilderBundle_es extends ListResourceBundle { 
  
  // Unexpected error
  public static final String EXC_UNEXPECTED_ERROR = "BIB-12000";
  
  /**
   * Each row is a pair: a String key, then its Spanish text. ListResourceBundle loads the rows
   * into a map in array order, so when a key appears twice, as "TV" does, lookups return the later
   * row's value. Texts holding {0}, {1} and doubled apostrophes follow java.text.MessageFormat
   * syntax, where ''{0}'' prints the argument between single quotes. Brace tags such as {STEP},
   * {LEVEL} or {SALES} in the "order..." entries are plain text to this bundle. Several of those
   * tags are also keys of their own, for example "SALES" or "10", that map to the matching field
   * label.
   */
  static final Object[][] resources = { 
    { EXC_UNEXPECTED_ERROR,  "Se ha producido un error inesperado."},
    { "titleQBDlg",         "Asistente de Consultas"},
    { "titleWelcome",       "Bienvenido al Asistente de Consultas"},
    { "titleItems",         "Elementos"},
    { "titleLayout",        "Diseño"},
    { "titleDimensions",    "Dimensiones"},
    { "titleHiddenDimensions", "Dimensiones Ocultas"},
    { "strMore",            "Más..."},
    { "strNew",             "Nuevo..."},
    { "lblSelectItems",     "Para agregar elementos a la consulta, selecciónelos " +
                            "de la lista Disponibles y muévalos a la lista Seleccionados."},
    { "lblDimensions",      "Consultar Dimensiones:"},
    { "lblMismatch",        "Indica incompatibilidad con los objetos seleccionados."},
    { "chkAddDimensions",   "Agregar/Eliminar Dimensiones A&utomáticamente"},
    { "availableItems",     "Elementos Disponibles"},
    { "selectedItems",      "Elementos Seleccionados"},
    { "measureFormat",      "Medida {0}"},
    { "customMeasureFormat","Medida Calculada {0}"},
    { "dimensionFormat",    "Dimensión {0}"},
    { "savedSelectionFormat","Selección Guardada {0}"},
    { "hierarchyFormat",    "Jerarquía {0}"},
    { "folderFormat",       "Carpeta {0}"},
    { "incompatibleCalculation","No puede agregar el cálculo ''{0}'' porque hace referencia a la jerarquía" +
                            " ''{1}'' de la dimensión ''{2}'', que es incompatible con la consulta actual."},
    { "invalidCalculation", "No puede agregar el cálculo ''{0}'' debido a un problema interno con el cálculo."},
    { "invalidUnknownCalculation", "No puede agregar los elementos seleccionados" +
                            " debido a un problema interno con un cálculo."},
    { "incompatibleHierarchy2","No puede agregar la jerarquía ''{0}'' de la dimensión ''{1}'' porque esa jerarquía" +
                            " es incompatible con la consulta actual."},
    { "lblDim",             "Dimensión:"},
    { "lblChoose",          "&Seleccionar"},
    { "lblChoose1",         "Seleccionar"},
    { "lblFrom",            "&De:"},
    { "lblChooseDim",       "&Seleccionar miembros para cada dimensión de la vista."},
    { "lblSpecify",         "Especifique qué {0} desea incluir en la consulta seleccionando miembros, condiciones " +
                            "y selecciones guardadas de la lista Disponibles y moviéndolos a la lista Seleccionados."},
    { "incompatibleHierarchy3","No puede cambiar la jerarquía ''{0}'' porque esa jerarquía" +
                            " es incompatible con la consulta actual."},
    { "tabbedChooseDimensions","Seleccionar dimensión"},
    { "tabbedChooseHierarchy","De jerarquía"},
    { "wizardChooseHierarchy","Seleccionar {0} de jerarquía"},
    { "strAdd",             "Agregar"},
    { "strKeep",            "Mantener"},
    { "strRemove",          "Eliminar"},
    { "strVerboseAdd",      "Después Agregar"},
    { "strVerboseKeep",     "Después Mantener"},
    { "strVerboseRemove",   "Después Eliminar"},
    { "strStartWith",       "Empezar por"},
    { "strColon",           ":  "},
    { "titleSavedSelections", "Selecciones Guardadas"},
    { "strPickSavedSelection", "Elija la selección guardada que desea utilizar."},
    { "incompatibleHierarchy","No puede agregar la selección guardada ''{0}''" +
                            " porque no utiliza la jerarquía ''{1}''."},
    { "invalidSelection",   "No puede agregar la selección guardada ''{0}''" +
                            " debido a un problema interno con la selección guardada."},
    { "invalidUnknownSelection","No puede agregar los elementos seleccionados" +
                            " debido a un problema interno con una selección guardada."},
    { "invalidLayout",      "La selección guardada ''{0}'' no se puede agregar a la consulta con el diseño actual." +
                            " Mueva una o más de las siguientes dimensiones a distintas ubicaciones del diseño antes" + 
                            " de utilizar la selección guardada ''{0}'' en esta consulta:"},
    { "titleMembers",       "Miembros"},
    { "strShow",            "Mostrar:"},
    { "availableMembers",   "Miembros Disponibles"},
    { "titleConditions",    "Condiciones"},
    { "strCondIntro",       "Utilizando condición como: "},
    { "titleSteps",         "Pasos"},
    { "incompatibleStep",   "No puede agregar este paso porque es incompatible con una de las selecciones de la consulta."},
    { "strStep",            "Paso"},
    { "titlePreview",       "Presentación Preliminar"},
    { "previewNotAvailable","Presentación preliminar no disponible."},
    { "selectedMembers",    "Miembros Seleccionados"},
    { "expand",             "Ampliar todos los elementos del árbol" },
    { "collapse",           "Reducir todos los elementos del árbol" },
    { "find",               "Buscar elemento en el árbol" },
    { "custommeasure",      "Crear medida personalizada" },
    { "strAllLevels",       "Todos los Niveles" },
    { "strNoHierarchy",     "Lista" },
    { "strLevelsAndHierarchy",    "{0} en {1}" },
    { "strHierarchyLevelPanelCaption","¿A qué jerarquía y niveles de {0} desea aplicar la condición?" },
    { "strHierarchy",      "jerarquía" },
    { "titleLevels",        "&Niveles: " },
    { "titleHierarchy",     "&Jerarquía: " },
    { "strAvailable",       "Disponibles" },
    { "strSelected",        "Seleccionados" },
    { "strAll",             "Todo" },
    { "strNone",            "Lista" },
    { "btnAdd",             "Agregar elementos seleccionados" },
    { "btnRemove",          "Eliminar elementos seleccionados" },
    { "strSortDialogTitle", "Ordenar Miembros" },
    { "sortCriteriaTitle",  "&Criterios de Ordenación:" },
    { "strManualSortTitle", "&y Moverlos:" },
    { "sortHierarchyTxt",   "&Ordenar en jerarquía" },
    { "strSortStepAdd",     "&Agregar..." },
    { "strSortStepRemove",  "E&liminar" },
    { "strSortStepEdit",    "&Editar" },
    { "strSortStepAddManual",   "A&gregar..." },
    { "strSortStepRemoveManual","Eli&minar" },
    { "strSortStepEditManual",  "E&ditar" },
    { "strSortStepRemoveAll","Eliminar &Todo" },
    { "strSortStepMoveUp",  "Mover A&rriba" },
    { "strSortStepMoveDown","Mover A&bajo" },
    { "strSortMembersHierarchically","Orde&nar Miembros Jerárquicamente" },
    { "strSortMembersBy",   "Ordenar Miembros &por:" },
    { "strSortAcrossParents","&Aplicar Criterios en Principales" },
    { "introHiddenDimensions", "Las medidas que ha seleccionado están dimensionadas en algunas dimensiones " +
                            "que no aparecen en la consulta. " +
                            "¿Qué desea utilizar para estas dimensiones al calcular los valores de las medidas de la consulta?" },
    { "hiddenDimensionsColName", "Dimensión" },
    { "hiddenMemberColName", "Usar" },
    { "strXFromY", "{0} de {1}" }, 
    { "strMembers", "Miembros" },
    { "introMemberDlg",     "Devuelve de {0} los miembros de la dimensión seleccionada." },
    { "EditMemberStep",    "Editar Paso de Miembro"},
    { "EmptyMemberStep",   "Sin miembros"},
    { "titleStepEditDlg",   "Editar Paso" },
    { "titleCondEditDlg",   "Editar Condición" },
    { "titleCondition", "Cumple la Condición" },
    { "titleValues",    "Miembros" },
    { "titleExceptionGroupNode", "Excepción" },
    { "titleTopBotGroupNode", "Clasificación" },
    { "titleRangeGroupNode", "Tiempo/Ordinal" },
    { "titleHierarchyGroupNode", "Jerarquía" },
    { "titleMatchGroupNode", "Correspondencia" },
    { "enableStep",     "Activar Paso" },
    { "ACTION",         "&Acción: " },
    { "LEVEL",          "&Nivel/Jerarquía: "  },

    { "titleQDR",       "&Para: " },
    { "cmpTitleQDR",    "Pa&ra: " },
    { "hierLevelCaption",    "&Nivel" },

    { "strQualify",     "&Cualificar..." },
    { "strTwoMeasQualify", "C&ualificar..." },
    { "strQualify1", "Cualificar..." },
    { "formatQualify", "Cualificar {0}" },
    { "strSyncQDR", "Cualificar &Igual que la Medida 1" },
    { "qdrIntroText", "Especifique los ''{0}'' valores en los que desea basar la condición para las dimensiones de la consulta." },
    { "qdrDlgTitle", "Cualificar Medida - {0}" },
    { "qdrColDimension", "Dimensión" },
    { "qdrColVariable", "Variable" },
    { "qdrColFixed", "Fijo" },
    { "qdrColSpecific", "Incluir {0} en" },
    { "txtQDREach",     "Cada {0}" },
    { "txtQDRSelPage",  "Página Seleccionada"     },

    { "titleOptions",   "Opciones" },
    { "txtExcludeNA",   "&Excluir los Valores que Faltan" },
    { "txtExcludeZero", "E&xcluir Ceros" },

    { "strPercent",     "%"   },

    /* Order wizard constants */
    { "sampleStartText", "abc" },
    { "sampleEndText", "xyz" },
    { "strSeparator",   ":"   },
    /* USEFUL TAGS: {STEP} - the step text, {LEVEL} - the level,
                    {HIERARCHY} - the hierarchy, {ACTION} - Keep, Add, or Remove
    */

          /* ORDERWIZARD CONDITIONS */
       /* - Condition (level only, medium verbosity) */
    { "medCondOrder1",    "{LEVEL}{:} {STEP}" },
    { "medCondOrder2",    "{STEP} ({LEVEL})" },
    /* - Condition (level and hierarchy, long verbosity) */
    { "longCondOrder1",    "{ACTION} {LEVEL}{:} {STEP} ({HIERARCHY})" },
    { "longCondOrder2",    "{ACTION}{:} {STEP} ({LEVEL} en {HIERARCHY})" },
        /* This signature allows the step and the level to be translated */
    /* - Condition (no level, medium verbosity) */
    { "medCondNoLevelOrder",    "{STEP}" },
    /* - Condition (no level, long verbosity) */
    { "longCondNoLevelOrder",    "{ACTION}{:} {STEP} ({HIERARCHY})" },
        /* This signature allows the step to be translated */

          /* Abstract display magnitudes */
    { "strAbstractMeasure",     "Medida" },
    { "strAbstractMeasure1",    "Medida1" },
    { "strAbstractMeasure2",    "Medida2" },
    { "strAbstractAttribute",   "Atributo" },
    { "strAbstractAttrValue",   "Valor de Atributo" },
    { "strAbstractFamilyValue",   "Miembro" },
    { "strAbstractRangeFromVal",   "Miembro1" },
    { "strAbstractRangeToVal",   "Miembro2" },

    /* Value validation messages */
    { "NO_VALUE", "No hay ningún valor para {0}." },
    { "INVALID_VALUE", "Valor no válido para {0}." },
    { "ENTER_VALUE", "Introduzca un valor." },
    { "ENTER_NUMBER", "Introduzca un número." },
    { "ENTER_TEXT", "Introduzca texto." },
    { "ENTER_OFFSET", "Introduzca un desplazamiento." },

    { "orderTopBot", "{TOP} {10} basándose en {SALES}" },
      /* this entry establishes the order of the combo box */
    { "topBotType0", "Primeros" },
    { "topBotType1", "Últimos" },
    { "topBotType2", "Primeros o últimos" },
    { "topBotPercent", "%" },

    /* for this screen, the introduction use the labels on the screen */
    { "introTopBottomDlg", "Devuelve el número especificado de miembros de la dimensión basándose en la clasificación de una medida." },
    { "SALES", "&Medida: " },
    { "TOP", "&Operador: " },
    { "10", "&Clasificación: " },

    { "orderTopBotSum", "Formando {TOP} {12} % de {SALES}" },
    /** this entry establishes the order of the combo box */
    { "topBotSumType0", "primeros" },
    { "topBotSumType1", "últimos" },

    /* for this screen, the introduction use the labels on the screen */
    { "introTopBottomSumDlg", "Devuelve los miembros de la dimensión cuyos valores se combinan para determinar si suman el porcentaje especificado de una medida." },
    { "12", "Porcentaje de &Clasificación: " },

    { "RANK", "clasificación" },
    { "RANK_PERCENT_ENTER_VALUE", "Introduzca un número entre 0 y 100." },

    { "orderMeasVal", "{SALES} {>} {10000.0}" },
      /* this entry establishes the order of the combo box */
    { "measValOpSymbol0", ">" },
    { "measValOpSymbol1", "<" },
    { "measValOpSymbol2", ">=" },
    { "measValOpSymbol3", "<=" },
    { "measValOpSymbol4", "=" },
    { "measValOpSymbol5", "!=" },
    { "measValOpSymbolAndDesc0", "mayor que (>)" },
    { "measValOpSymbolAndDesc1", "menor que (<)" },
    { "measValOpSymbolAndDesc2", "mayor o igual que (>=)" },
    { "measValOpSymbolAndDesc3", "menor o igual que (<=)" },
    { "measValOpSymbolAndDesc4", "igual que (=)" },
    { "measValOpSymbolAndDesc5", "distinto de (!=)" },
    // these for abstract time members
    { "measValOpSymbolAndDesc6", "después de (>)" },
    { "measValOpSymbolAndDesc7", "antes de (<)" }, 
    { "measValOpSymbolAndDesc8", "el o después de (>=)" },
    { "measValOpSymbolAndDesc9", "el o antes de (<=)" },
    // these for boolean items (first & last)
    { "measValBoolItem0", "verdadero" },
    { "measValBoolItem1", "falso" },

    /* for this screen, the introduction use the labels on the screen */
    { ">", "&Operador: " },
    { "10000.0", "&Valor: " },

    { "introMeasValDlg", "Devuelve los miembros de la dimensión comparando los valores de datos de una medida con un valor." },

    { "orderMeasValRange", "{SALES} {BETWEEN} {100.0} y {200.0}" },
    /* this entry establishes the order of the combo box */
    { "measValRangeOp0", "entre" },
    { "measValRangeOp1", "no entre" },

    /* for this screen, the introduction use the labels on the screen */
    { "BETWEEN", "&Operador: " },
    { "100.0", "Valor &1: " },
    { "200.0", "Valor &2: " },

    { "introMeasValRangeDlg", "Devuelve los miembros de la dimensión incluidos en un rango de valores de datos de una medida." },
    /* these are indicator strings to be displayed in the dialogs */
    { "VALUE_1", "valor 1" },
    { "VALUE_2", "valor 2" },

    { "orderTwoMeasNum", "{SALES} {>} {COSTS} {+10%}" },
    /* this entry establishes the order of the combo box */
    { "twoMeasOpSymbol0", ">" },
    { "twoMeasOpSymbol1", "<" },
    { "twoMeasOpSymbol2", ">=" },
    { "twoMeasOpSymbol3", "<=" },
    { "twoMeasOpSymbol4", "=" },
    { "twoMeasOpSymbol5", "!=" },
    { "twoMeasOpSymbolAndDesc0", "mayor que (>)" },
    { "twoMeasOpSymbolAndDesc1", "menor que (<)" },
    { "twoMeasOpSymbolAndDesc2", "mayor o igual que (>=)" },
    { "twoMeasOpSymbolAndDesc3", "menor o igual que (<=)" },
    { "twoMeasOpSymbolAndDesc4", "igual que (=)" },
    { "twoMeasOpSymbolAndDesc5", "distinto de (!=)" },
    // these for abstract time members
    { "twoMeasOpSymbolAndDesc6", "después de (>)" },
    { "twoMeasOpSymbolAndDesc7", "antes de (<)" }, 
    { "twoMeasOpSymbolAndDesc8", "el o después de (>=)" },
    { "twoMeasOpSymbolAndDesc9", "el o antes de (<=)" },

    /* for this screen, the introduction use the labels on the screen */
    { "strMeasure1", "Medida &1: " },
    { "COSTS", "Medida &2: " },
    { "twoMeasNumOffset", "Offse&t: " },

    { "introTwoMeasNumDlg", "Devuelve los miembros de la dimensión comparando los valores de datos de una medida con los de otra." },

    /* Offset operators for comparing two measures. */
    /* this entry establishes the order of the combo box */
    { "twoMeasNumOp0", "+" },
    { "twoMeasNumOp1", "-" },
    { "twoMeasNumOp2", "*" },
    { "twoMeasNumOp3", "/" },

    { "orderTwoMeasNumRange", "{SALES} {WITHIN} {15} de {COSTS}" },
    /* this entry establishes the order of the combo box */
    { "twoMeasNumRangeOp0", "dentro de" },
    { "twoMeasNumRangeOp1", "fuera de" },

    { "twoMeasNumRangePercent", "%" },

    /* for this screen, the introduction use the labels on the screen */
    { "WITHIN", "&Operador: " },
    { "15", "Ra&ngo: " },

    { "introTwoMeasNumRangeDlg", "Devuelve los miembros de la dimensión dependiendo de si los valores de datos de una medida están dentro del rango de valores de datos especificado de otra medida." },

    { "RANGE", "rango" },

    { "orderAll", "{BRANDS}" },

    { "introAllDlg", "Devuelve todos los miembros de la dimensión a uno o más niveles de una jerarquía." },

    { "orderAttribute", "{COLOR} {=} {RED}" },
    { "attributeOpSymbol0", "=" },
    { "attributeOpSymbol1", "!=" },
    { "attributeOpSymbolAndDesc0", "igual que (=)" },
    { "attributeOpSymbolAndDesc1", "distinto de (!=)" },

    /* for this screen, the introduction use the labels on the screen */
    { "COLOR", "A&tributo: " },
    { "=", "&Operador: " },
    { "RED", "&Valor: " },
    { "attributeMembersLabel", "''{0}'' &Valores de Atributo" },

    { "selectValue", "Seleccionar Valor" },
    { "selectValues", "Seleccionar Valores" },

    { "introAttributeDlg", "Devuelve los miembros de una dimensión que comparten un valor de atributo determinado, como el color o tamaño." },

    { "orderRange", "De {JAN 99} a {APRIL 99}" },

    /* for this screen, the introduction use the labels on the screen */
    { "JAN 99", "&Inicio: " },
    { "APRIL 99", "&Fin: " },

    { "introRangeDlg", "Devuelve un rango de miembros de la dimensión a un nivel determinado de una jerarquía." },

    /* *** Start group of entries starting with {BRANDS} as the general pattern *** */
    { "orderFirstLast", "{LAST} {3} {BRANDS}" },
    /* this entry establishes the order of the combo box */
    { "firstLastType0", "Primero" },
    { "firstLastType1", "Último" },

    /* for this screen, the introduction use the labels on the screen */
    { "LAST", "&Primero/Último: " },
    { "3", "&Número: " },
    { "BRANDS", "&Nivel/Jerarquía: " },

    { "introFirstLastDlg", "Devuelve un número determinado de los primeros o últimos miembros de una dimensión a uno o más niveles de la jerarquía." },

    { "orderRangeTime", "{6} {MONTHS} {STARTING WITH} {FEB 99}" },

    /* this entry establishes the order of the combo box */
    { "rangeTimeOp0", "empezando por" },
    { "rangeTimeOp1", "terminando en" },
    { "rangeTimeOp2", "antes de" },
    { "rangeTimeOp3", "después de" },

    /* for this screen, the introduction use the labels on the screen */
    { "6", "&Número: " },
    { "MONTHS", "&Tipo de Período de Tiempo: " },
    { "STARTING WITH", "&Operador: " },
    { "FEB 99", "&Período de Tiempo: " },

    { "introRangeTimeDlg", "Devuelve un número determinado de miembros de la dimensión incluidos en un rango de tiempo." },
    /* *** End group of entries starting with {BRANDS} as the general pattern *** */

    { "orderMatch", "Nombre {CONTAINS} {ABC}" },
      /* this entry establishes the order of the combo box */
    { "matchOp0", "contiene" },
    { "matchOp1", "empieza por" },
    { "matchOp2", "termina por" },
    { "matchOp3", "coincide" },
    { "matchOp4", "no coincide con" },

    { "matchText", "abc" },

    /* for this screen, the introduction use the labels on the screen */
    { "CONTAINS", "&Operador: " },
    { "ABC", "&Texto: " },

    { "introMatchDlg", "Devuelve los miembros de la dimensión cuyos nombres contienen, empiezan por, terminan en o coinciden exactamente con la cadena de caracteres especificada." },

    { "strAny", "Cualquier Etiqueta" },
    { "strValue", "Identificador de Miembro" },
    { "strLongLabels", "Etiquetas Largas" },
    { "strMediumLabels", "Etiquetas Medianas" },
    { "strShortLabels", "Etiquetas Cortas" },
    { "strUse", "&Coincidir con el Texto de:" },
    { "strMatchCase", "Coincidir &Mayúsculas/Minúsculas" },
    { "orderFamily", "{CHILDREN} de {TV}" },
        /* this entry establishes the order of the combo box */
    { "familyOp0", "Secundarios" },
    { "familyOp1", "Principal" },
    { "familyOp2", "Hermanos" },
    { "familyOp3", "Ascendientes" },
    { "familyOp4", "Descendientes" },
    { "familyOp5", "Primeros Ascendientes" },
    { "familyOp6", "Últimos Descendientes" },

    { "CHILDREN", "&Relación: " },
    { "TV", "&Miembro: " },

    { "introFamilyDlg", "Devuelve los miembros de la dimensión que tienen una relación familiar con otro miembro de la dimensión." },

    { "orderFamilyLevel", "{BRANDS} en {TV}" },
    
    { "introFamilyLevelDlg", "Devuelve los miembros de la dimensión que tienen una relación de nivel con otro miembro de la dimensión." },

    /** Saved Selections for Condition wizard */
    { "strCurrentSelection", "Selección Actual" },
    { "strInclude", "&Incluir {0}" },

    /* "Sort by" condition */
    { "orderSortCondition", "{AMOUNT SOLD} {ASCENDING}" },
    { "longOrderSortCondition", "Ordenar por {STEP} ({HIERARCHY})" },
    { "sortDirAscending", "Ascendente" },
    { "sortDirDescending", "Descendente" },
    { "sortDirAZ", "De la A a la Z" },
    { "sortDirZA", "De la Z a la A" },
    { "sortDirEarliestLatest", "Del Menos al Más Reciente" },
    { "sortDirLatestEarliest", "Del Más al Menos Reciente" },
    { "sortByNameFormat", "nombre de {0}" },
    { "sortByTimeSequence", "Secuencia Temporal" },
    { "sortEditDlgTitle", "Editar Criterio de Ordenación" },

    /* for this screen, the introduction use the labels on the screen */
    { "AMOUNT SOLD", "&Ordenar por:" },
    { "ASCENDING", "&Dirección:" },

    { "FOR: JAN99", " " },

    { "introCondSortDlg", "Ordena los miembros de la dimensión alfabéticamente o utilizando el criterio de ordenación " +
                          "especificado, por ejemplo, una medida." },
    
    /* "Sort by Member" */
    { "orderMemberSortCondition", "Mover {TV} {BEFORE} {VCR}" },
    { "moveType0", "primero" },
    { "moveType1", "último" },
    { "moveType2", "antes de" },
    { "moveType3", "después de" },
    { "memberSortEditDlgTitle", "Editar Movimiento" },

    /* for this screen, the introduction use the labels on the screen */
    { "TV", "&Miembro:" },
    { "BEFORE", "&Posición:" },
    { "VCR", "M&iembro:" },

    { "Select members", "Seleccionar Miembros" },

    { "introMemberSortDlg", "Ordena los miembros de la dimensión moviendo un miembro en relación con otro." },    
    { "CONFIRM_REPLACE_HIERARCHY", "Sólo se permite una jerarquía para cada dimensión. " +
                            "¿Desea sustituir la jerarquía ''{0}''" +
                            " por la jerarquía ''{1}''?" },
    { "CONFIRM_SWITCH_HIERARCHY", "Algunos pasos de la consulta no son compatibles con la jerarquía seleccionada. " +
                                "Dichos pasos se desactivarán. " +
                                "¿Seguro que desea cambiar la jerarquía?" },
    { "CONFIRM_SWITCH_HIERARCHY_NO_STEPS", "Algunos pasos de la consulta no son compatibles con la " +
      "jerarquía seleccionada. Dichos pasos se desactivarán, por lo que no habrá ningún paso activado. " +
      "Si no activa otros pasos, se aplicará el paso por defecto. " +
      "¿Seguro que desea cambiar la jerarquía?" },
    { "ERROR_CALCULATION_HIERARCHY_CONFLICTS_WITH_DIMENSION_HIERARCHY",
      "No se puede agregar el cálculo ''{0}'' a la consulta porque no es compatible con la jerarquía ''{1}'' seleccionada." },
    { "ERROR_DIMENSION_HIERARCHY_CONFLICTS_WITH_CALCULATION_HIERARCHY",
      "No se puede agregar la jerarquía ''{0}'' a la consulta porque no es compatible con los cálculos seleccionados." },
    { "ERROR_MULTIPLE_HIERARCHIES", "Sólo se puede seleccionar una jerarquía para cada dimensión." },
    /* Saved selection dialog */
    { "saveSelectionDlgTitle", "Guardar Selección como" },
    { "New Saved Selection", "Nueva Selección Guardada" },
    { "Options:", "Opciones:" },
    { "Save steps", "&Guardar Pasos" },
    { "Save steps 2", "G&uardar Pasos" },
    { "Save members", "Guardar &Miembros" },
    { "Edit Saved Selection", "Editar Selección Guardada: {0}" },
    /* Welcome panel */
    { "WelcomePanelHeader", "Este asistente permite especificar el contenido y diseño de una vista " +
                            "realizando estos pasos." },
    { "WelcomePanelFirstRow", "1. Seleccione las medidas y dimensiones que desea incluir en la vista." },
    { "WelcomePanelSecondRow", "2. Seleccione el diseño en el que se organizan los datos y las etiquetas " +
                               "en la vista." },
    { "WelcomePanelThirdRow", "3. Para cada dimensión, seleccione los miembros de la dimensión " +
                            "que desea incluir en la vista especificando los " +
                            "nombres de los miembros, las condiciones para " +
                            "buscar los miembros o un juego \"selección guardada\" de miembros."},

    { "noRelatedDimensionsError", "No puede crear una consulta a partir de los elementos seleccionados." +
                          " Seleccione al menos una medida y una dimensión por la que esté dimensionada la medida."},
    { "unrelatedDimensionError1", "Ninguna medida de la lista Seleccionados está dimensionada por:"},
    { "unrelatedDimensionError2", "No puede crear una consulta con las selecciones actuales." +
                          " La dimensión mostrada se eliminará automáticamente de la lista Seleccionados."},
    { "unrelatedDimensionsError2", "No puede crear una consulta con las selecciones actuales." +
                          " Las dimensiones mostradas se eliminarán automáticamente de la lista Seleccionados."},

    { "noJoinPathError", "El {0} seleccionado en la consulta tiene una dimensionalidad incompatible. " +
                          "Agregue o elimine {0} antes de continuar."},

    /** Errors for finish */
    { "dimensionStepError1", "No ha realizado ninguna selección para la siguiente dimensión:"},
    { "dimensionStepError2", "Haga clic en Aceptar para aceptar las selecciones por defecto para esta dimensión."},
    { "dimensionsStepError1", "No ha realizado ninguna selección para las siguientes dimensiones:"},
    { "dimensionsStepError2", "Haga clic en Aceptar para aceptar las selecciones por defecto para estas dimensiones."},
    { "DIMENSION_PANEL_INSERT_DEFAULT", "No ha realizado ninguna selección para la dimensión ''{0}''. Haga clic en Aceptar para aceptar el paso por defecto."},
    
    /** Other errors and messages **/
    { "hideError",          "No se ha podido ocultar ''{0}'' debido a las dependencias dentro de la consulta." }
  }; 

  /** Returns the Spanish resources.
   */
  @Override
  public Object[][] getContents() { 
    // Hands back the static table itself rather than building a new array. The ListResourceBundle
    // machinery reads these rows to answer key lookups for this locale, so the shape of every row
    // (String key, then value) must hold. Otherwise building the lookup fails at that point.
    return resources; 
  } 
}
