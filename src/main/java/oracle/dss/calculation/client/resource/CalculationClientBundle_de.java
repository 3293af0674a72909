/*
 * Supplies the German text for the calculation client as a ListResourceBundle. One static
 * two-column table pairs each String key with its value, and getContents hands that table to the
 * ListResourceBundle machinery, which builds its own lookup from it the first time a key is asked
 * for. Keys come in two kinds: public constants declared at the top, which callers can reference
 * instead of spelling the key, and literal keys for buttons, panels and calculation types that are
 * written straight into the table. Error keys are "BIB-" followed by a number, while number-format
 * keys map to a format-type name and a pattern string. Values holding {0} or {1} are left unfilled
 * here, so any substitution is up to the caller.
 */
package oracle.dss.calculation.client.resource;

import java.util.ListResourceBundle;

/*
 * This class contains the resources for the calculation client
 */
public class CalculationClientBundle_de extends ListResourceBundle
{

	/* Number format types */
	public static final String NUMBER_FORMAT_TYPE_OEO = "OEO";
	/**
	 * This type name is not placed in the table itself. Each format-type key in this bundle maps
	 * to the BIBeans name instead, so switching a format to this type means editing the three
	 * format-type rows in m_resources.
	 */
	public static final String NUMBER_FORMAT_TYPE_ORACLE	= "Oracle";
	/**
	 * Stored as the value of all three format-type keys in m_resources (percent, default and
	 * currency), so looking up any of them in this locale yields "BIBeans". The rows reference
	 * this constant rather than a literal, so changing its value changes all three at once. As a
	 * compile-time constant it is also copied into any class that reads it, so those classes need
	 * recompiling after a change.
	 */
	public static final String NUMBER_FORMAT_TYPE_BIBEANS	= "BIBeans";
	
	/* Exception keys */
	public static final String BIB_EXCEPTION = "BIB-";
	/**
	 * The int is turned into text by string concatenation, so this key is "BIB-15000", and the
	 * lines below follow the same rule up to "BIB-15033". Because "BIB-" + 15000 is a constant
	 * expression, each key is a compile-time constant that javac copies into referencing classes.
	 * If one is renumbered and its users are not recompiled, they keep asking for the old key, and
	 * getString then throws MissingResourceException unless a parent bundle has that key.
	 */
	public static final String EXC_METADATAMANAGER_NOT_SET = BIB_EXCEPTION + 15000;
	/**
	 * Key "BIB-15001". Its message says no persistence connection was given for the
	 * MetadataManager, and it takes no arguments.
	 */
	public static final String EXC_PERSISTENCE_NOT_SET = BIB_EXCEPTION + 15001;
	/**
	 * Becomes "BIB-15002". The mapped text reports that the calculation step could not be fetched
	 * from the given MetadataManager object, and unlike most messages here it has no closing full
	 * stop.
	 */
	public static final String EXC_CALCSTEP_NOT_FOUND = BIB_EXCEPTION + 15002;
	/**
	 * Key "BIB-15003", paired with a short notice that the QueryContext is not set. The string
	 * carries no placeholder, so no arguments are needed when it is shown.
	 */
	public static final String EXC_QUERYCONTEXT_NOT_SET = BIB_EXCEPTION + 15003;
	/**
	 * Key "BIB-15004". The German text says the ObjectNode for this calculation could not be
	 * obtained. Keeping the numbers consecutive from 15000 gives each code exactly one row, which
	 * matters because two rows with the same key would let one entry hide the other in the lookup.
	 */
	public static final String EXC_OBJECTNODE_NOT_CREATED = BIB_EXCEPTION + 15004;
	/**
	 * Key "BIB-15005", for failing to read XML out of a calculation ObjectNode. Compare 15007,
	 * which covers the reverse direction: getting an ObjectNode from supplied XML.
	 */
	public static final String EXC_XML_NOT_LOADED = BIB_EXCEPTION + 15005;
	/**
	 * Key "BIB-15006". The message covers two cases at once, an XML string that is null and one of
	 * length zero, so one key serves both checks.
	 */
	public static final String EXC_XML_INVALID = BIB_EXCEPTION + 15006;
	/**
	 * Key "BIB-15007". It reports that no ObjectNode could be obtained for the given calculation
	 * XML, the counterpart of 15005.
	 */
	public static final String EXC_OBJECTNODE_XML_INVALID = BIB_EXCEPTION + 15007;
	/**
	 * Key "BIB-15008". The text reports that the requested look and feel could not be applied. It
	 * has no argument slot, so the name of the look and feel is not part of the message.
	 */
	public static final String EXC_LOOKANDFEEL_NOT_APPLIED = BIB_EXCEPTION + 15008;
	/**
	 * Key "BIB-15009", for a custom measure that could not be saved in the given folder. The
	 * folder is referred to only generically, with no {0} slot.
	 */
	public static final String EXC_CUSTOMMEASURE_NOT_SAVED = BIB_EXCEPTION + 15009;
	/**
	 * Key "BIB-15010", the failure to create a custom measure for the given calculation step. It
	 * pairs with 15009, which covers saving rather than creating.
	 */
	public static final String EXC_CUSTOMMEASURE_NOT_CREATED = BIB_EXCEPTION + 15010;
	/**
	 * Key "BIB-15011". It reports that the folder could not be read from the calculation step, the
	 * same step object referred to by 15009 and 15010.
	 */
	public static final String EXC_FOLDER_NOT_FOUND = BIB_EXCEPTION + 15011;
	/**
	 * Key "BIB-15012". The message says an undefined calculation cannot be edited.
	 */
	public static final String EXC_CALCSTEP_NOT_SET = BIB_EXCEPTION + 15012;
	/**
	 * Key "BIB-15013", a generic text saying an unexpected error occurred. It takes no arguments,
	 * so it carries no detail about the cause.
	 */
	public static final String EXC_UNEXPECTED_ERROR = BIB_EXCEPTION + 15013;
	/**
	 * Key "BIB-15014". The message says the measure operand could not be updated.
	 */
	public static final String EXC_BAD_MEASURE_OPERAND = BIB_EXCEPTION + 15014;
	/**
	 * Key "BIB-15015". The mapped text says no valid time dimension was found.
	 */
	public static final String EXC_BAD_TIME_DIMENSION = BIB_EXCEPTION + 15015;
	/**
	 * Key "BIB-15016". The message says the calculation view could not be initialised with data.
	 */
	public static final String EXC_INITIALIZE_STEPVIEW_DATA = BIB_EXCEPTION + 15016;
	/**
	 * Key "BIB-15017". The text covers an operand that is either invalid or could not be
	 * determined, a broader case than the measure-only 15014.
	 */
	public static final String EXC_BAD_OPERAND = BIB_EXCEPTION + 15017;
	/**
	 * Key "BIB-15018", for division by zero. The calculator has its own literal key,
	 * CALCBUILDER_CALCULATORDIVBYZERO, with nearly the same German text. They are separate rows,
	 * so editing one leaves the other unchanged.
	 */
	public static final String EXC_DIVIDE_BY_ZERO = BIB_EXCEPTION + 15018;
	/**
	 * Key "BIB-15019". This text is a question rather than an error: it says {0} already exists
	 * and asks whether to replace it. The caller must put the name into {0} before the text is
	 * shown.
	 */
	public static final String EXC_OVERWRITE_CALCULATION = BIB_EXCEPTION + 15019;
	/**
	 * Key "BIB-15020". It says the calculation cannot be saved under the name in {0} because that
	 * name is in use inside the calculation itself, so {0} is the proposed name.
	 */
	public static final String EXC_CIRCULAR_REFERENCE = BIB_EXCEPTION + 15020;
	/**
	 * Key "BIB-15021". Here {0} stands for the characters a calculation name may not contain,
	 * supplied by the caller.
	 */
	public static final String EXC_INVALID_NAME = BIB_EXCEPTION + 15021;
	/**
	 * Key "BIB-15022", the empty-name case. The text says the calculation name must not be empty,
	 * and unlike 15021 it has no slot to fill.
	 */
	public static final String EXC_INVALID_NAME_NULL = BIB_EXCEPTION + 15022;
	/**
	 * Key "BIB-15023". Its value is two sentences joined with + at compile time. The first says
	 * the calculation cannot be created or edited because the query holds no numeric measures, and
	 * the second tells the user to change the query to include some. The trailing space in the
	 * first part keeps the sentences apart after joining.
	 */
	public static final String EXC_NO_MEASURES_AVAILABLE = BIB_EXCEPTION + 15023;
	/**
	 * Key "BIB-15024". Here {0} is the name of the calculation that failed to load correctly.
	 */
	public static final String EXC_LOAD_CALC_NAME = BIB_EXCEPTION + 15024;
	/**
	 * Key "BIB-15025", the same load failure with no identifier in the text, unlike the named form
	 * 15024 and the ID form 15026.
	 */
	public static final String EXC_LOAD_CALC = BIB_EXCEPTION + 15025;
	/**
	 * Key "BIB-15026", the load-failure text with {0} standing for the calculation's ID instead of
	 * its name.
	 */
	public static final String EXC_LOAD_CALC_ID = BIB_EXCEPTION + 15026;
	/**
	 * Key "BIB-15027". Here {0} holds the invalid measures and sits just before a closing full
	 * stop in the German text.
	 */
	public static final String EXC_INVALID_MEASURE = BIB_EXCEPTION + 15027;
	/**
	 * Key "BIB-15028", the same pattern as 15027 but for a single invalid member given in {0}.
	 */
	public static final String EXC_INVALID_MEMBER = BIB_EXCEPTION + 15028;
	/**
	 * Key "BIB-15029", the start of the calculated-member group 15029 to 15033, whose messages
	 * speak of dimension-based calculated members rather than calculations. This one says such a
	 * member cannot be created for the given step.
	 */
	public static final String EXC_CALCMEMBER_NOT_CREATED = BIB_EXCEPTION + 15029;
	/**
	 * Key "BIB-15030". It reports that the dimension-based calculated member cannot be evaluated
	 * for the given calculation step.
	 */
	public static final String EXC_CALCMEMBER_NOT_EVALUATED = BIB_EXCEPTION + 15030;
    /**
     * Key "BIB-15031". It reports that one or more steps are invalid for the calculated member,
     * without naming which ones.
     */
    public static final String EXC_CALCMEMBER_INVALID_STEP = BIB_EXCEPTION + 15031;
    /**
     * Key "BIB-15032". It says the calculated member cannot be saved for the given step. The texts
     * for 15029, 15030 and 15032 differ only in the verb, so only the key tells them apart.
     */
    public static final String EXC_CALCMEMBER_NOT_SAVED = BIB_EXCEPTION + 15032;
    /**
     * Key "BIB-15033", the highest code used here. The message says the evaluator object for the
     * calculated member cannot be instantiated. A further error key would take 15034 to avoid a
     * collision with an existing row.
     */
    public static final String EXC_CALCMEMBER_STEPEVALUATOR = BIB_EXCEPTION + 15033;
	
	// Number-format keys
	public static final String PERCENT_NUMBER_FORMAT_TYPE = "PercentNumFmtType";
	/**
	 * Maps to "999G990D99V99%", which is the default pattern below with "V99%" appended. The row
	 * carries the NON-NLS marker, which Eclipse tooling uses to leave the literal out of string
	 * externalisation.
	 */
	public static final String PERCENT_NUMBER_FORMAT_STRING = "PercentNumFmtStr";
	/**
	 * Maps to the BIBeans type name, as the percent and currency type keys do, so all three
	 * formats in this locale share one type. Each type key sits beside a string key with the same
	 * prefix: percent, default or currency.
	 */
	public static final String DEFAULT_NUMBER_FORMAT_TYPE = "DefaultNumFmtType";
	/**
	 * Holds "999G990D99", the base pattern. The percent and currency patterns are this text with
	 * extra characters at the end or at the start, but they are separate literals, so changing the
	 * base alone does not change the other two.
	 */
	public static final String DEFAULT_NUMBER_FORMAT_STRING = "DefaultNumFmtStr";
	/**
	 * Like the other format keys, this name is a plain word rather than a "BIB-" code, so it
	 * cannot clash with the error keys, which all begin with that prefix.
	 */
	public static final String CURRENCY_NUMBER_FORMAT_TYPE = "CurrencyNumFmtType";
	/**
	 * Maps to "L999G990D99", the default pattern with a leading "L". A lookup through getString
	 * returns it unchanged as a String, since every value in the table is a String.
	 */
	public static final String CURRENCY_NUMBER_FORMAT_STRING = "CurrencyNumFmtStr";

	/**	Static resources */
	static final Object[][] m_resources = {
		/**	Exceptions ***************************************************************************/
		{ EXC_METADATAMANAGER_NOT_SET,
			"MetadataManager-Eigenschaft nicht festgelegt." },
		{ EXC_PERSISTENCE_NOT_SET,
			"Es wurde keine Persistenzverbindung f\u00fcr den MetadataManager angegeben." },
		{ EXC_CALCSTEP_NOT_FOUND,
			"Abrufen von Berechnungsschritt aus dem angegebenen MetadataManager-Objekt nicht m\u00f6glich" },
		{ EXC_QUERYCONTEXT_NOT_SET,
			"QueryContext nicht festgelegt." },
		{ EXC_OBJECTNODE_NOT_CREATED,
			"Abrufen von ObjectNode zu dieser Berechnung nicht m\u00f6glich." },
		{ EXC_XML_NOT_LOADED,
			"Abrufen von XML aus Berechnungs-ObjectNode nicht m\u00f6glich." },
		{ EXC_XML_INVALID,
			"XML-Zeichenfolge war Null oder hatte die L\u00e4nge Null." },
		{ EXC_OBJECTNODE_XML_INVALID,
			"Abrufen von ObjectNode zum angegebenen Berechnungs-XML nicht m\u00f6glich." },
		{ EXC_LOOKANDFEEL_NOT_APPLIED,
			"Anwenden des angegebenen Look and Feel nicht m\u00f6glich." },
		{ EXC_CUSTOMMEASURE_NOT_SAVED,
			"Die benutzerdefinierte Kennzahl konnte nicht in dem angegebenen Ordner gespeichert werden." },
		{ EXC_CUSTOMMEASURE_NOT_CREATED,
			"Eine benutzerdefinierte Gr\u00f6\u00dfe konnte f\u00fcr den angegebenen Berechnungsschritt nicht erstellt werden." },
		{ EXC_FOLDER_NOT_FOUND,
			"Der Ordner konnte nicht aus dem Berechnungsschritt abgerufen werden." },
		{ EXC_CALCSTEP_NOT_SET,
			"Bearbeiten von nicht definierter Berechnung nicht m\u00f6glich." },
		{ EXC_UNEXPECTED_ERROR,
			"Es ist ein unerwarteter Fehler aufgetreten." },
		{ EXC_BAD_MEASURE_OPERAND,
			"Kennzahloperand konnte nicht aktualisiert werden." },
		{ EXC_BAD_TIME_DIMENSION,
			"Keine g\u00fcltige Zeitdimension gefunden." },
		{ EXC_INITIALIZE_STEPVIEW_DATA,
			"Initialisieren des Berechnungsausschnitts mit Daten nicht m\u00f6glich." },
		{ EXC_BAD_OPERAND,
			"Der angegebene Operand ist ung\u00fcltig oder konnte nicht ermittelt werden." },
		{ EXC_DIVIDE_BY_ZERO,
			"Dividieren durch 0 nicht m\u00f6glich." },
		{ EXC_OVERWRITE_CALCULATION,
			"{0} ist bereits vorhanden. M\u00f6chten Sie ersetzen?" },
		{ EXC_CIRCULAR_REFERENCE,
			"Die Berechnung kann nicht mit dem Namen {0} gespeichert werden, weil dieser Name aktuell in der Berechnung selbst benutzt wird." },
		{ EXC_INVALID_NAME,
			"Der Name der Berechnung kann folgende Zeichen nicht enthalten: {0}" },
		{ EXC_INVALID_NAME_NULL,
			"Der Name der Berechnung darf nicht leer sein." },
		{ EXC_NO_MEASURES_AVAILABLE,
			"Die Berechnung kann nicht erstellt oder bearbeitet werden, weil die Abfrage keine numerischen Kennzahlen enth\u00e4lt. " +
			"\u00c4ndern Sie die Abfrage so, dass sie numerische Kennzahlen enth\u00e4lt." },
		{ EXC_LOAD_CALC_NAME,
			"Die Berechnung mit dem Namen {0} konnte nicht richtig geladen werden." },
		{ EXC_LOAD_CALC,
			"Die Berechnung konnte nicht richtig geladen werden." },
		{ EXC_LOAD_CALC_ID,
			"Die Berechnung mit ID {0} konnte nicht richtig geladen werden." },
		{ EXC_INVALID_MEASURE,
			"Ung\u00fcltige Kennzahlen angegeben: {0}." },
		{ EXC_INVALID_MEMBER,
			"Ung\u00fcltiges Element angegeben: {0}." },
		{ EXC_CALCMEMBER_NOT_CREATED,
            "Ein dimensionsbasiertes berechnetes Element kann nicht f\u00fcr den angegebenen Berechnungsschritt erstellt werden." },
        { EXC_CALCMEMBER_NOT_EVALUATED,
            "Ein dimensionsbasiertes berechnetes Element kann nicht f\u00fcr den angegebenen Berechnungsschritt ausgewertet werden." },
        { EXC_CALCMEMBER_INVALID_STEP,
            "Ein oder mehrere Schritte sind f\u00fcr das berechnete Element ung\u00fcltig." },
        { EXC_CALCMEMBER_NOT_SAVED,
            "Ein dimensionsbasiertes berechnetes Element kann nicht f\u00fcr den angegebenen Berechnungsschritt gespeichert werden." },
        { EXC_CALCMEMBER_STEPEVALUATOR,
            "Das Evaluator-Objekt kann f\u00fcr das berechnete Element nicht instanziiert werden." },
		{ PERCENT_NUMBER_FORMAT_TYPE, NUMBER_FORMAT_TYPE_BIBEANS }, 
		{ PERCENT_NUMBER_FORMAT_STRING, "999G990D99V99%" },	//$NON-NLS-1$
		{ DEFAULT_NUMBER_FORMAT_TYPE, NUMBER_FORMAT_TYPE_BIBEANS },
		{ DEFAULT_NUMBER_FORMAT_STRING, "999G990D99" },	//$NON-NLS-1$
		{ CURRENCY_NUMBER_FORMAT_TYPE, NUMBER_FORMAT_TYPE_BIBEANS },
		{ CURRENCY_NUMBER_FORMAT_STRING, "L999G990D99" },	//$NON-NLS-1$
		
		/**	Buttons *************************************************************************************/
		{ "defaultWizardTitle" , "Berechnungs-Assistent" },
		{ "defaultCalcMemberWizardTitle", "Assistent Berechnetes Element" },
		{ "btnOK", "OK" },
		{ "btnApply", "Anwenden" },
		{ "btnCancel", "Abbrechen" },
		{ "btnHelp", "Hilfe" },
		{ "btnClose", "Schlie\u00dfen" },
		{ "btnYes", "Ja" },
		{ "btnNo", "Nein" },
		{ "btnMultiMeas", "Mehrere Kennzahlen..." },
		{ "btnOptions", "&Optionen..." },
		{ "btnBrowse", "&Durchsuchen..." },
		{ "btnNext", "Weiter" },
		{ "btnBack", "Zur\u00fcck" },
		{ "btnFinish", "Beenden" },

		/**	Dimension / Hierarchy / Level Browser *******************************************************/
		{ "tblHdrLblDimension" , "Dimension" },
		{ "tblHdrLblDescription" , "Beschreibung" },
		{ "titleChooseDim" , "Dimension w\u00e4hlen" },
		{ "descriptionChooseDim" , "W\u00e4hlen Sie die Dimension, der die Berechnung hinzugef\u00fcgt werden soll." },

		{ "tblHdrLblHierarchy" , "Hierarchie" },
		{ "tblHdrLblHierarchyDesc" , "Beschreibung" },
		{ "titleChooseHierarchy" , "Hierarchie w\u00e4hlen" },
		{ "descriptionChooseHierarchy" , "W\u00e4hlen Sie die Hierarchie, auf der die Berechnung basieren soll." },

		{ "tblHdrLblLevel" , "Ebene" },
		{ "tblHdrLblLevelDesc" , "Beschreibung" },
		{ "titleChooseLevel" , "Ebene w\u00e4hlen" },
		{ "descriptionChooseLevel" , "W\u00e4hlen Sie die Ebene, auf der die Berechnung basieren soll." },
		
		{ "tblHdrLblFunction", "Funktion" },
		{ "titleChooseFunction" , "Funktion w\u00e4hlen" },
		{ "descriptionChooseFunction" , "W\u00e4hlen Sie die Funktion, die dem benutzerdefinierten Ausdruck hinzugef\u00fcgt werden soll." },


		/*** CalculationBuilder **************************************************************************/
		{ "CALCBUILDER_WELCOMETITLE" , "Willkommen beim Berechnungs-Assistenten" },
		{ "CALCBUILDER_WELCOMEINFO" , "Mit diesem Builder k\u00f6nnen Sie Berechnungen erstellen. " +
			"Wenn Sie eine Berechnung erstellt haben, k\u00f6nnen Sie diese wie jedes andere Element verwenden. " + 
			"Sie k\u00f6nnen die Berechnung beispielsweise in einer Tabelle, einer Kreuztabelle oder einem Diagramm anzeigen." },
		{ "CALCBUILDER_WELCOMESTEP1" , "Schritt 1 - Benennen Sie die Berechnung, und w\u00e4hlen Sie einen Berechnungstyp." },
		{ "CALCBUILDER_WELCOMESTEP2" , "Schritt 2 - W\u00e4hlen Sie die Elemente aus, und geben Sie Werte zur Definition der Berechnung ein." },
		{ "CALCBUILDER_WELCOMESTEP3" , "Schritt 3 - W\u00e4hlen Sie den Speicherort f\u00fcr die Berechnung." },
		{ "CALCBUILDER_WELCOMESTEP4" , "Schritt 4 - F\u00fcgen Sie die Berechnung zu Hierarchien hinzu." },
		
		{ "CALCMEMBERBUILDER_WELCOMETITLE" , "Willkommen bei dem Assistenten Berechnetes Element" },
		{ "CALCMEMBERBUILDER_WELCOMEINFO" , "Mit diesem Builder k\u00f6nnen Sie berechnete Elemente erstellen. " +
		    "Wenn Sie ein berechnetes Element erstellt haben, k\u00f6nnen Sie diese wie jedes andere Dimensionselement verwenden, " + 
		    "unter anderem z.B. in einer Tabelle, einer Kreuztabelle oder einem Diagramm anzeigen." },
		{ "CALCMEMBERBUILDER_WELCOMESTEP1" , "Schritt 1 - W\u00e4hlen Sie die Dimensionselemente, die das berechnete Element definieren." },
		{ "CALCMEMBERBUILDER_WELCOMESTEP2" , "Schritt 2 - Geben Sie an, wie der Wert des berechneten Elements berechnet werden soll. " },
		{ "CALCMEMBERBUILDER_WELCOMESTEP3" , "Schritt 3 - W\u00e4hlen Sie, wo das berechnete Element gespeichert werden soll." },
		
		{ "CALCMEMBERBUILDER_CHOICEPANELTITLE" , "Berechnungsmethode angeben" },
		{ "CALCMEMBERBUILDER_CUSTOM_AGGREGATE_HINT" , "Gew\u00e4hlte Elemente aggregieren" },
        { "CALCMEMBERBUILDER_CUSTOM_MEMBER_HINT" , "Benutzerdefinierten Ausdruck erstellen" },
		
		{ "CALCMEMBERBUILDER_DIMLISTTITLE" , "Elemente ausw\u00e4hlen" },
		{ "CALCMEMBERBUILDER_DIMLISTNOTE" , "Geben Sie an, welche {0} in dem berechneten Element aufgenommen werden sollen, " +
		    "indem Sie Elemente, Bedingungen und Gespeicherte Auswahl aus der Liste Verf\u00fcgbar ausw\u00e4hlen und " +
		    "in die Liste Ausgew\u00e4hlt verschieben." },

		{ "CALCMEMBERBUILDER_CUSTOMMEMBERTITLE" , "Benutzerdefinierten Ausdruck angeben" },
		{ "CALCMEMBERBUILDER_CALCMEMBERTITLE", "Aggregationsmethode angeben" },
		{ "CALCMEMBERBUILDER_NEWCALCNAME" , "CalculatedMember" },

		{ "CALCMEMBERBUILDER_AGGREGATE_DISPLAY_HINT" , "Geben Sie an, wie der Wert berechnet werden soll." },

		{ "CALCMEMBERBUILDER_CUSTOM_AGGREGATE" , "Ausgew\u00e4hlte Elemente automatisch aggregieren" },
		{ "CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE" , "Auswahl der Elemente beim Hochfahren erneut starten" },

		{ "CALCMEMBERBUILDER_CUSTOM_MEMBER" , "Elemente addieren und subtrahieren" },

		{ "CALCMEMBERBUILDER_AGGREGATE_DEFAULT" , "Standard nach Kennzahl" },
		{ "CALCMEMBERBUILDER_AGGREGATE_SUM" , "Summe" },
		{ "CALCMEMBERBUILDER_AGGREGATE_AVERAGE" , "Durchschnitt" },
		{ "CALCMEMBERBUILDER_AGGREGATE_MIN" , "Minimum" },
		{ "CALCMEMBERBUILDER_AGGREGATE_MAX" , "Maximum" },
		{ "CALCMEMBERBUILDER_AGGREGATE_COUNT" , "Anzahl" },

		{ "CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE_HINT" , "Aggregationsmethode:" },
		{ "CALCMEMBERBUILDER_CUSTOM_AGGREGATE_FUNCTION_HINT" , "Funktion:" },

		{ "CALCMEMBERBUILDER_SAVECALCINFO" , "Geben Sie die Namen und eine Beschreibung f\u00fcr das berechnete Element ein." },
		{ "CALCMEMBERBUILDER_SAVECALCWHERE" , "&Wo soll dieses berechnete Element gespeichert werden?" },

		{ "CALCBUILDER_NAMETYPETITLE" , "Name und Typ" },
		{ "CALCBUILDER_NAMEWHATDIM" , "Welcher Dimension m\u00f6chten Sie diese Berechnung hinzuf\u00fcgen?" },
		{ "CALCBUILDER_NAMEDIMNAME" , "Berechnung hinzuf\u00fcgen zu {0}." },
		{ "CALCBUILDER_NAMEWHATCALC" , "&Wie m\u00f6chten Sie diese Berechnung benennen?" },
		{ "CALCBUILDER_NAMEWHATCALCTYPE" , "Welchen Berechnungstyp m\u00f6chten Sie erstellen?" },
		{ "CALCBUILDER_NAMECALCTYPE" , "&Berechnungstyp:" },
		{ "CALCBUILDER_NAMECALCDESC" , "Beschreibung" },
		{ "CALCBUILDER_NAMECALCTYPEDEFDESC" , "Beschreibung des ausgew\u00e4hlten Berechnungstyps." },

		{ "custAggPanelTitle" , "Aggregat" },
		{ "custAggPanelDesc" , "Welche Elemente sollen in dem benutzerdefinierten Aggregat verwendet werden?" },
		{ "custAggQueryOptions" , "Soll die Abfrage jedes Mal erneut ausgef\u00fchrt werden, wenn dieses Aggregat verwendet wird?" },
		{ "custAggRerunQuery" , "Ja, Abfrage jedes Mal erneut ausf\u00fchren" },
		{ "custAggUseSameList" , "Nein, immer die gleiche Liste verwenden" },

		{ "CALCBUILDER_TMPLSHOWFORMULA" , "Formel anzeigen" },
		{ "CALCBUILDER_CALCULATION" , "Berechnung" },
		{ "CALCBUILDER_TMPLWANNACUSTOMIZE" , "M\u00f6chten Sie diese Berechnung anpassen?" },

		{ "titleMultiMeasure" , "Berechnung mit mehreren Kennzahlen" },
		{ "infoMultiMeasure1" , "W\u00e4hlen Sie die Kennzahlen aus, auf denen Ihre Berechnung basieren soll." },
		{ "infoMultiMeasure2" , "Eine neue Berechnung wird basierend auf der jeweils ausgew\u00e4hlten Kennzahl erstellt." },
		{ "fromTitleMultiMeasure" , "Verf\u00fcgbare Kennzahlen" },
		{ "toTitleMultiMeasure" , "Ausgew\u00e4hlte Kennzahlen" },

		{ "formulaDlgTitle" , "Formel anzeigen" },

		{ "custAggTemplateDesc" , "Wie sollen die Elemente in dem benutzerdefinierten Aggregat aggregiert werden?" },

		{ "customCalcWizardTitle", "Berechnung anpassen"},
		{ "customCalcTabbedTitle", "Formel"},

		{ "customCalcWizardLabel" , "Passen Sie die Berechnung an, indem Sie Elemente oder Funktionen ausw\u00e4hlen, den Rechner verwenden oder die Formel eingeben." },

		{ "customCalcTabbedLabel" , "Berechnungsformel anpassen" },
		{ "CALCBUILDER_CUSTCALCLABEL" , "Berechnungsformel:" },
		{ "unknownToken" , "Folgende(s) Element(e) wurde(n) nicht erkannt." },
		{ "unknownTokenContinue" , "M\u00f6chten Sie fortfahren?" },

		{ "customizeExprInfo" , "Wenn Sie die Berechnung anpassen, k\u00f6nnen Sie m\u00f6glicherweise nicht zur Registerkarte {0} zur\u00fcckkehren." },

		{ "customizeExprWarning" , "Die \u00c4nderungen sind nicht mit der Berechnung {0} kompatibel. " +
		    "Wenn Sie die \u00c4nderungen beibehalten, k\u00f6nnen Sie die Berechnung nicht mehr als {1} bearbeiten. " +
		    "M\u00f6chten Sie die \u00c4nderungen beibehalten?" },

		{ "customizeExprWarning2" , "Die \u00c4nderungen sind nicht mit der Berechnung kompatibel. " +
		    "Wenn Sie die \u00c4nderungen beibehalten, k\u00f6nnen Sie die Berechnung nicht mehr als Vorlage bearbeiten. " +
		    "M\u00f6chten Sie die \u00c4nderungen beibehalten?" },

		{ "CALCBUILDER_CUSTOMCALCITEMSTITLE" , "Elemente" },
		{ "CALCBUILDER_CUSTOMCALCITEMSQUALIFY" , "Spezifizieren..." },
		{ "CALCBUILDER_CUSTOMCALCITEMSMEASURES" , "Kennzahlen" },
		{ "CALCBUILDER_CUSTOMCALCITEMSDIMENSIONS" , "Dimensionen" },

		{ "confirmCustomCalc" , "Alle \u00c4nderungen der Berechnung gehen verloren. M\u00f6chten Sie fortfahren?" },

		{ "qualifyTitle" , "Geben Sie die Werte von {0} an, auf denen die Berechnung f\u00fcr jede der nachstehenden Dimensionen basieren soll." },
		{ "qualifyDimColTitle", "Dimension" },
		{ "qualifyDimMemberTitle" , "Berechnung basieren lassen auf" },

		{ "CALCBUILDER_CUSTOMCALCFUNCTITLE" , "Funktionen" },

		{ "CALCBUILDER_CALCULATORTITLE" , "Rechner" },
		{ "CALCBUILDER_CALCTOOLTIPDISPLAY" , "Rechneranzeige" },
		{ "CALCBUILDER_CALCULATORBACK" , "Zur\u00fcck" },
		{ "CALCBUILDER_CALCTOOLTIPBACK" , "R\u00fccktaste" },
		{ "CALCBUILDER_CALCULATORCE" , "CE" },
		{ "CALCBUILDER_CALCTOOLTIPCE" , "Anzeige l\u00f6schen" },
		{ "CALCBUILDER_CALCULATORCLEAR" , "L\u00f6schen" },
		{ "CALCBUILDER_CALCTOOLTIPCLEAR" , "Rechnerinhalt l\u00f6schen" },
		{ "CALCBUILDER_CALCTOOLTIPNUMBER" , "Zahl" },
		{ "CALCBUILDER_CALCTOOLTIPCHSIGN" , "Vorzeichen \u00e4ndern" },
		{ "CALCBUILDER_CALCTOOLTIPDECIMAL" , "Dezimalpunkt" },
		{ "CALCBUILDER_CALCTOOLTIPDIVIDE" , "Dividiert" },
		{ "CALCBUILDER_CALCTOOLTIPMULTIPLY" , "Multipliziert" },
		{ "CALCBUILDER_CALCTOOLTIPSUBTRACT" , "Subtrahiert" },
		{ "CALCBUILDER_CALCTOOLTIPADD" , "Addiert" },
		{ "CALCBUILDER_CALCTOOLTIPPERCENTAGE" , "Prozentsatz" },
		{ "CALCBUILDER_CALCTOOLTIPCALCULATE" , "Berechnen" },
		{ "CALCBUILDER_CALCTOOLTIPLPAREN" , "Linke Klammer" },
		{ "CALCBUILDER_CALCTOOLTIPRPAREN" , "Rechte Klammer" },
		{ "CALCBUILDER_CALCULATORRESULT" , "Ergebnis" },
		{ "CALCBUILDER_CALCULATOREXPRESSION" , "Ausdruck" },
		{ "CALCBUILDER_CALCULATOREVALERROR" , "Fehler bei der Auswertung des Ausdrucks." },
		{ "CALCBUILDER_CALCULATORDIVBYZERO" , "Dividieren durch Null nicht m\u00f6glich." },

		{ "savePanelWizardTitle", "Speichern"},
		{ "savePanelTabbedTitle", "Allgemein"},
		{ "CALCBUILDER_SAVECALCINFO" , "Geben Sie die Namen und eine Beschreibung f\u00fcr die Berechnung ein." },
		{ "CALCBUILDER_SAVECALCNAME" , "&Name:" },
		{ "CALCBUILDER_SAVECALCSHORTNAME" , "&Kurze Beschriftung:" },
		{ "CALCBUILDER_SAVECALCLONGNAME" , "&Lange Beschriftung:" },
		{ "CALCBUILDER_SAVECALCMULTIMEAS" , "Hinweis: Die kurzen und langen Namen der Kennzahlen, auf denen " +
		    "Ihre Berechnungen basieren, werden an die kurzen und langen Namen angeh\u00e4ngt, die Sie eingeben." },
		{ "CALCBUILDER_SAVECALCDESCRIPTION" , "&Beschreibung:" },
		{ "CALCBUILDER_SAVECALCWHERE" , "&Wo soll diese Berechnung gespeichert werden?" },
		{ "CALCBUILDER_SAVECALCCURQUERY" , "Nur als Bestandteil der aktuellen Abfrage speichern" },
		{ "CALCBUILDER_SAVECALCINFOLDER" , "Speichern in:" },
		{ "defaultSavedLocation" , "<root>/" },
		{ "rootFolder" , "" },

		/*
		 * Custom calculation resources 
		 */
		{ "Advanced Arithmetic" , "Erweiterte arithmetische Funktionen" },
		{ "Basic Arithmetic" , "Arithmetische Standardfunktionen" },
		{ "Custom" , "Benutzerdefiniert" },
		{ "Financial" , "Finanzfunktionen" },
		{ "Prior/Future Comparison" , "Vergleich Vorperiode/Folgeperiode" },
		{ "Time Frame" , "Zeitrahmen" },

		/*
		 * Generic calculation resources 
		 */
		{ "MeasureLbl" , "&Kennzahl:" },
		{ "MovingInclPreviousLbl" , "Vorherige &aufnehmen" },
		{ "fiscalYearLbl", "Gesch\u00e4ftsjahr"},
		{ "calendarYearLbl", "Kalenderjahr"},
		{ "baseMeasureLbl" , "Basiskennzahl:" },
		{ "targetMeasureLbl" , "Zielkennzahl:" },

		/*
		 * Time frame calculation resources 
		 */
		{ "TimeOver" , "&\u00dcber:" },
		{ "TimeIn" , "&In:" },
		{ "OverTimeIn" , "Im &Laufe der Zeit in:" },

		/*
		 	 * Lag (previous) calculation resources
		 */
		{ "LagTitle" , "F\u00fcr welche Kennzahl soll der Wert der Vorperiode berechnet werden?" },
		{ "LagTimePanel" , "Vorherige Werte zur\u00fcckgeben:" },
		{ "LagPeriodTitle" , "&Aus:" },
		{ "LagYearAgoLbl" , "Vor&jahr" },
		{ "LagPeriodAgoLbl" , "Vor&periode" },
		{ "LagPercentTitle" , "F\u00fcr welche Kennzahl soll der prozentuale Unterschied berechnet werden?" },
		{ "LagPercentTimePanel" , "Prozentualen Unterschied auf Basis von Werten berechnen:" },
		{ "LagPercentPeriodTitle" , "&Aus:" },
		{ "LagPercentYearAgoLbl" , "Vor&jahr" },
		{ "LagPercentPeriodAgoLbl" , "Vor&periode" },
		{ "LagDifferenceTitle" , "F\u00fcr welche Kennzahl soll der Unterschied berechnet werden?" },
		{ "LagDifferenceTimePanel" , "Unterschied auf Basis von Werten berechnen:" },
		{ "LagDifferencePeriodTitle" , "&Aus:" },
		{ "LagDifferenceYearAgoLbl" , "Vor&jahr" },
		{ "LagDifferencePeriodAgoLbl" , "Vor&periode" },

		/*
		 	 * Lead (next) calculation resources
		 */
		{ "LeadTitle" , "F\u00fcr welche Kennzahl soll der Wert der Folgeperiode berechnet werden?" },
		{ "LeadTimePanel" , "R\u00fcckgabewerte:" },
		{ "LeadPeriodTitle" , "&Aus:" },
		{ "LeadYearAheadLbl" , "&Folgejahr" },
		{ "LeadPeriodAheadLbl" , "&Folgeperiode" },

		/*
		 * Lag level calculation resources
		 */
		{ "LagLevelTitle" , "F\u00fcr welche Kennzahl soll der Wert der Vorperiode berechnet werden?" },
		{ "LagLevelTimePanel" , "Vorherige Werte zur\u00fcckgeben:" },
		{ "LagLevelPeriodTitle" , "&Zur\u00fcckgehen um:" },
		{ "LagLevelYearAgoLbl" , "Vor&jahr" },
		{ "LagLevelPeriodAgoLbl" , "Vor&periode" },
		{ "LagPercentLevelTitle" , "F\u00fcr welche Kennzahl soll der prozentuale Unterschied berechnet werden?" },
		{ "LagPercentLevelTimePanel" , "Prozentualen Unterschied auf Basis von Werten berechnen:" },
		{ "LagPercentLevelPeriodTitle" , "&Zur\u00fcckgehen um:" },
		{ "LagPercentLevelYearAgoLbl" , "Vor&jahr" },
		{ "LagPercentLevelPeriodAgoLbl" , "Vor&periode" },
		{ "LagDifferenceLevelTitle" , "F\u00fcr welche Kennzahl soll der Unterschied berechnet werden?" },
		{ "LagDifferenceLevelTimePanel" , "Unterschied auf Basis von Werten berechnen:" },
		{ "LagDifferenceLevelPeriodTitle" , "&Zur\u00fcckgehen um:" },
		{ "LagDifferenceLevelYearAgoLbl" , "Vor&jahr" },
		{ "LagDifferenceLevelPeriodAgoLbl" , "Vor&periode" },

		/*
		 	 * Lead level calculation resources
		 */
		{ "LeadLevelTitle" , "F\u00fcr welche Kennzahl soll der Wert der Folgeperiode berechnet werden?" },
		{ "LeadLevelTimePanel" , "R\u00fcckgabewerte:" },
		{ "LeadLevelPeriodTitle" , "&Vorw\u00e4rts gehen um:" },
		{ "LeadLevelYearAgoLbl" , "Vor&jahr" },
		{ "LeadLevelPeriodAheadLbl" , "&Folgeperiode" },

		/*
		 	 * Year to date calculation resources
		 */
		{ "yearToDateTitle" , "F\u00fcr welche Kennzahl sollen die Werte berechnet werden?" },
		{ "yearToDateTimePanel" , "Werte f\u00fcr Jahr bis dato berechnen:" },
		{ "yearToDatePeriodTitle" , "Soll die Berechnung der Werte auf dem Gesch\u00e4ftsjahr oder dem Kalenderjahr basieren?" },

		/*
		 * Year to go calculation resources
		 */
		{ "yearToGoBaseMeasTitle" , "F\u00fcr welche Kennzahl soll das verbleibende Jahresziel berechnet werden?" },
		{ "yearToGoTargetMeasTitle" , "Welche Kennzahl enth\u00e4lt die Zielwerte f\u00fcr diese Kennzahl?" },
		{ "yearToGoPeriodTitle" , "Soll die Berechnung der Werte auf dem Gesch\u00e4ftsjahr oder dem Kalenderjahr basieren?" },

		/*
		 	 * Period to date calculation resources
		 */
		{ "PeriodToDateTitle" , "F\u00fcr welche Gr\u00f6\u00dfe sollen die Werte berechnet werden?" },
		{ "PeriodToDateTimePanel" , "Werte f\u00fcr Periode bis dato berechnen:" },
		{ "PeriodToDateLevel" , "A&uf Ebene:" },

		/*
		 * Moving average calculation resources
		 */
		{ "MovingAvgTitle" , "F\u00fcr welche Kennzahl soll der gleitende Durchschnitt berechnet werden?" },
		{ "MovingAvgTimePanel" , "Gleitenden Durchschnitt auf Basis von Werten berechnen:" },
		{ "MovingAvgPeriodTitle" , "Wie viele Zeitperioden sollen in den gleitenden Durchschnitt einbezogen werden?" },

		/*
		 * Moving min calculation resources
		 */
		{ "MovingMinTitle" , "F\u00fcr welche Kennzahl soll das gleitende Minimum berechnet werden?" },
		{ "MovingMinTimePanel" , "Gleitendes Minimum auf Basis von Werten berechnen:" },
		{ "MovingMinPeriodTitle" , "Wie viele Zeitperioden sollen in das gleitende Minimum einbezogen werden?" },

		/*
		 * Moving max calculation resources
		 */
		{ "MovingMaxTitle" , "F\u00fcr welche Kennzahl soll das gleitende Maximum berechnet werden?" },
		{ "MovingMaxTimePanel" , "Gleitendes Maximum auf Basis von Werten berechnen:" },
		{ "MovingMaxPeriodTitle" , "Wie viele Zeitperioden sollen in das gleitende Maximum einbezogen werden?" },

		/*
		 * Moving total calculation resources
		 */
		{ "MovingTotalTitle" , "F\u00fcr welche Kennzahl soll die gleitende Summe berechnet werden?" },
		{ "MovingTotalTimePanel" , "Gleitende Summe auf Basis von Werten berechnen:" },
		{ "MovingTotalPeriodTitle" , "Wie viele Zeitperioden sollen in die gleitende Summe einbezogen werden?" },

		/*
		 * Cumulative total calculation resources
		 */
		{ "cumulativeTotalTitle" , "F\u00fcr welche Kennzahl soll die kumulierte Summe berechnet werden?" },
		{ "cumTotalDimension" , "&\u00dcber:" },
		{ "cumTotalOverTimeIn" , "Im &Laufe der Zeit in:" },
		{ "cumTotalHierarchy" , "&In:" },
		{ "cumTotalLevel" , "&Um:" },
		{ "cumTotalStartDimMember" , "&Ausgangspunkt:" },
		{ "cumTotalWithinLevel" , "&Ebene" },
		{ "cumTotalWithin" , "Innerhalb:" },
		{ "cumTotalWithinParent" , "&\u00dcbergeordnetes Objekt" },
		{ "cumTotalWithinTotal" , "&Total" },
		{ "cumTotalMeasure" , "A&kumulieren" },

		/*
		 * Basic Arithmetic calculation resources
		 */
		{ "AdditionLeftOp" , "Hinzu&f\u00fcgen:" },
		{ "AdditionRightOp" , "&An:" },
		{ "SubtractionLeftOp" , "&Wert:" },
		{ "SubtractionRightOp" , "&Minus:" },
		{ "MultiplicationLeftOp" , "&Multiplizieren:" },
		{ "MultiplicationRightOp" , "&Von:" },
		{ "DivisionLeftOp" , "&Dividieren:" },
		{ "DivisionRightOp" , "&Von:" },
		{ "RatioLeftOp" , "&Verh\u00e4ltnis von:" },
		{ "RatioRightOp" , "&Zu:" },

		/*
		 * Custom calculation descriptions
		 */
		{ "CustomShortDesc" , "Custom" },
		{ "CustomMediumDesc" , "Benutzerdefiniert" },
		{ "CustomLongDesc" , "Erstellt eine neue Berechnung, indem Elemente oder Funktionen ausgew\u00e4hlt werden oder die Formel eingegeben wird." },

		{ "cumulativeTotalShortDesc" , "Cumulative Total" },
		{ "cumulativeTotalMediumDesc" , "Kumulierte Summe" },
		{ "cumulativeTotalLongDesc" , "Gibt die kumulierte Summe der Kennzahldaten \u00fcber Zeitr\u00e4ume innerhalb jeder Ebene zur\u00fcck." },

		{ "indexMeasure" , "&Index:" },
		{ "indexDimension" , "&Von:" },
		{ "indexHierarchy" , "&In:" },
		{ "indexTimeStartAt" , "Be&ginn um f\u00fcr:" },
		{ "indexTimeStartAtMany" , "&Beginn um:" },
		{ "indexBaseDimMemberTitle" , "&Basiert auf {0} f\u00fcr:" },
		{ "indexBaseDimMemberDefTitle" , "&Basiert auf:" },
		{ "indexBaseDimMemberFor" , "F\u00fc&r:" },

		{ "PercentMarkupLeftOp" , "&Prozentuale Erh\u00f6hung von:" },
		{ "PercentMarkupRightOp" , "&Aus:" },
		{ "PercentVarianceLeftOp" , "Ba&siskennzahl:" },
		{ "PercentVarianceRightOp" , "&Zielkennzahl:" },

		{ "rankDimension" , "&Rang:" },
		{ "rankHierarchy" , "&In:" },
		{ "rankLevel" , "&Bei" },
		{ "rankMeasure" , "&Basiert auf:" },
		{ "rankOrder" , "&Reihenfolge:" },
		{ "rankWithin" , "Innerhalb:" },
		{ "rankWithinLevel" , "Eb&ene" },
		{ "rankWithinParent" , "&\u00dcbergeordnetes Objekt" },
		{ "rankWithinTotal" , "Tota&l" },
		{ "rankAscending" , "Aufsteigend" },
		{ "rankDescending" , "Absteigend" },

		{ "shareMeasName" , "A&nteil von:" },
		{ "shareDimension" , "&F\u00fcr:" },
		{ "shareDimensionMember" , "&F\u00fcr:" },
		{ "shareHierarchy" , "&In:" },
		{ "shareRelativeTo" , "In Prozent von:" },
		{ "shareTotal" , "&Total" },
		{ "shareParent" , "&\u00dcbergeordnetes Objekt" },
		{ "shareLevel" , "&Ebene" },
		{ "shareMember" , "&Element:" },

		{ "VarianceLeftOp" , "Bas&iskennzahl:" },
		{ "VarianceRightOp" , "&Zielkennzahl:" },

		{ "allLevels" , "Alle Ebenen" },
		{ "listHierarchy" , "Auflisten" },

		/*
		 * Comparison/Prior/Future Value calculated member resources
		 */
		{ "LagShortDesc" , "Prior Value" },
		{ "LagMediumDesc" , "Wert der Vorperiode" },
		{ "LagLongDesc" , "Gibt einen Kennzahlwert aus einem fr\u00fcheren Zeitraum zur\u00fcck" },
		{ "LagDifferenceShortDesc" , "Unterschied gegen\u00fcber der Vorperiode" },
		{ "LagDifferenceMediumDesc" , "Unterschied gegen\u00fcber der Vorperiode" },
		{ "LagDifferenceLongDesc" , "Gibt die Differenz zwischen dem aktuellen Wert einer Kennzahl und dem Wert dieser Kennzahl aus einer Vorperiode zur\u00fcck." },
		{ "LagPercentShortDesc" , "Prozentualer Unterschied gegen\u00fcber der Vorperiode" },
		{ "LagPercentMediumDesc" , "Prozentualer Unterschied gegen\u00fcber der Vorperiode" },
		{ "LagPercentLongDesc" , "Gibt den prozentualen Unterschied zwischen dem aktuellen Wert einer Kennzahl und dem Wert dieser Kennzahl aus einer Vorperiode zur\u00fcck. " },
		{ "LeadShortDesc" , "Wert der Folgeperiode" },
		{ "LeadMediumDesc" , "Wert der Folgeperiode" },
		{ "LeadLongDesc" , "Gibt den Wert eines Elements f\u00fcr einen zuk\u00fcnftigen Zeitraum zur\u00fcck." },

		{ "LagLevelShortDesc" , "Wert der Vorperiode" },
		{ "LagLevelMediumDesc" , "Wert der Vorperiode" },
		{ "LagLevelLongDesc" , "Gibt einen Kennzahlwert aus einem fr\u00fcheren Zeitraum zur\u00fcck" },
		{ "LagDifferenceLevelShortDesc" , "Unterschied gegen\u00fcber der Vorperiode" },
		{ "LagDifferenceLevelMediumDesc" , "Unterschied gegen\u00fcber der Vorperiode" },
		{ "LagDifferenceLevelLongDesc" , "Gibt den Unterschied zwischen dem aktuellen Wert einer Kennzahl und dem Wert dieser Kennzahl aus einer Vorperiode zur\u00fcck." },
		{ "LagPercentLevelShortDesc" , "Prozentualer Unterschied gegen\u00fcber der Vorperiode" },
		{ "LagPercentLevelMediumDesc" , "Prozentualer Unterschied gegen\u00fcber der Vorperiode" },
		{ "LagPercentLevelLongDesc" , "Gibt den prozentualen Unterschied zwischen dem aktuellen Wert einer Kennzahl und dem Wert dieser Kennzahl aus einer Vorperiode zur\u00fcck. " },
		{ "LeadLevelShortDesc" , "Wert der Folgeperiode" },
		{ "LeadLevelMediumDesc" , "Wert der Folgeperiode" },
		{ "LeadLevelLongDesc" , "Gibt den Wert eines Elements f\u00fcr einen zuk\u00fcnftigen Zeitraum zur\u00fcck." },

		/*
		 * Time Frame calculated member resources
		 */
		{ "PeriodToDateShortDesc" , "Periode bis dato" },
		{ "PeriodToDateMediumDesc" , "Periode bis dato" },
		{ "PeriodToDateLongDesc" , "Summiert Kennzahldaten \u00fcber Zeitr\u00e4ume, um kumulative Kennzahldaten zu erstellen." },
		{ "YearToDateShortDesc" , "Jahr bis dato" },
		{ "YearToDateMediumDesc" , "Jahr bis dato" },
		{ "YearToDateLongDesc" , "Summiert Kennzahldaten \u00fcber Zeitr\u00e4ume, um kumulative Kennzahldaten zu erstellen." },
		{ "YearToGoShortDesc" , "Jahr bis dato" },
		{ "YearToGoMediumDesc" , "Verbleibendes Jahresziel" },
		{ "YearToGoLongDesc" , "Berechnet den Unterschied zwischen dem Wert f\u00fcr das aktuelle Jahr bis dato und dem Ziel f\u00fcr das Jahr." },
		{ "MovingAverageShortDesc" , "Gleitender Durchschnitt" },
		{ "MovingAverageMediumDesc" , "Gleitender Durchschnitt" },
		{ "MovingAverageLongDesc" , "Gibt den Durchschnittswert f\u00fcr eine Kennzahl \u00fcber gleitende Zeitr\u00e4ume zur\u00fcck." },
		{ "MovingMinimumShortDesc" , "Gleitendes Minimum" },
		{ "MovingMinimumMediumDesc" , "Gleitendes Minimum" },
		{ "MovingMinimumLongDesc" , "Gibt den Mindestwert f\u00fcr eine Kennzahl \u00fcber gleitende Zeitr\u00e4ume zur\u00fcck." },
		{ "MovingMaximumShortDesc" , "Gleitendes Maximum" },
		{ "MovingMaximumMediumDesc" , "Gleitendes Maximum" },
		{ "MovingMaximumLongDesc" , "Gibt den H\u00f6chstwert f\u00fcr eine Kennzahl \u00fcber gleitende Zeitr\u00e4ume zur\u00fcck." },
		{ "MovingTotalShortDesc" , "Gleitende Summe" },
		{ "MovingTotalMediumDesc" , "Gleitende Summe" },
		{ "MovingTotalLongDesc" , "Gibt die Summe f\u00fcr eine Kennzahl \u00fcber gleitende Zeitr\u00e4ume zur\u00fcck." },

		{ "timeCalcPeriods" , "Perioden" },
		{ "timeCalcPeriodsAgo" , "Vorperioden" },
		{ "timeCalcPeriodsAhead" , "Folgeperioden" },
		{ "timeCalcDay" , "Tag" },
		{ "timeCalcWeek" , "Woche" },
		{ "timeCalcMonth" , "Monat" },
		{ "timeCalcQuarter" , "Quartal" },
		{ "timeCalcYear" , "Jahr" },

		/**
		 * Basic Arithmetic calculated member resources
		 */
		{ "Addition" , "+" },
		{ "AdditionShortDesc" , "Addition" },
		{ "AdditionMediumDesc" , "Addition" },
		{ "AdditionLongDesc" , "Addiert entweder zwei Kennzahlen oder eine Kennzahl und eine Zahl." },

		{ "Division" , "/" },
		{ "DivisionShortDesc" , "Division" },
		{ "DivisionMediumDesc" , "Division" },
		{ "DivisionLongDesc" , "Dividiert entweder zwei Kennzahlen oder eine Kennzahl und eine Zahl." },

		{ "Multiplication" , "*" },
		{ "MultiplicationShortDesc" , "Multiplikation" },
		{ "MultiplicationMediumDesc" , "Multiplikation" },
		{ "MultiplicationLongDesc" , "Multipliziert entweder zwei Kennzahlen oder eine Kennzahl und eine Zahl." },

		{ "Subtraction" , "-" },
		{ "SubtractionShortDesc" , "Subtraktion" },
		{ "SubtractionMediumDesc" , "Subtraktion" },
		{ "SubtractionLongDesc" , "Subtrahiert entweder zwei Kennzahlen oder eine Kennzahl und eine Zahl." },

		{ "RatioShortDesc" , "Verh\u00e4ltnis" },
		{ "RatioMediumDesc" , "Verh\u00e4ltnis" },
		{ "RatioLongDesc" , "Dividiert eine Kennzahl durch eine andere." },

		/**
		 * Advanced Arithmetic calculated member resources
		 */
		{ "DifferenceShortDesc" , "Difference" },
		{ "DifferenceMediumDesc" , "Unterschied" },
		{ "DifferenceLongDesc" , "Berechnet den Unterschied zwischen zwei Elementen." },
		{ "IndexShortDesc" , "Index" },
		{ "IndexMediumDesc" , "Index" },
		{ "IndexLongDesc" , "Gibt das Verh\u00e4ltnis eines Kennzahlwertes in Prozent eines Baseline-Wertes f\u00fcr diese Kennzahl zur\u00fcck." },
		{ "PercentDiffShortDesc" , "Prozentualer Unterschied" },
		{ "PercentDiffMediumDesc" , "Prozentualer Unterschied" },
		{ "PercentDiffLongDesc" , "Berechnet den prozentualen Unterschied zwischen zwei Elementen." },
		{ "PercentMarkupShortDesc" , "Prozentuale Erh\u00f6hung" },
		{ "PercentMarkupMediumDesc" , "Prozentuale Erh\u00f6hung" },
		{ "PercentMarkupLongDesc" , "Gibt die prozentuale Erh\u00f6hung zwischen zwei Kennzahlen zur\u00fcck." },
		{ "PercentVarianceShortDesc" , "Proz. Abweichung" },
		{ "PercentVarianceMediumDesc" , "Prozentuale Abweichung" },
		{ "PercentVarianceLongDesc" , "Gibt die prozentuale Abweichung zwischen zwei Kennzahlen zur\u00fcck." },
		{ "RankShortDesc" , "Rang" },
		{ "RankMediumDesc" , "Rang" },
		{ "RankLongDesc" , "Gibt den numerischen Rangfolgenwert jedes Dimensionselements basierend auf dem Wert der angegebenen Kennzahl zur\u00fcck." },
		{ "ShareShortDesc" , "Anteil" },
		{ "ShareMediumDesc" , "Anteil" },
		{ "ShareLongDesc" , "Gibt das Verh\u00e4ltnis zwischen einem Kennzahlwert und demselben Kennzahlwert f\u00fcr ein anderes Dimensionselement oder eine andere Ebene zur\u00fcck." },
		{ "VarianceShortDesc" , "Abweichung" },
		{ "VarianceMediumDesc" , "Abweichung" },
		{ "VarianceLongDesc" , "Gibt die Abweichung zwischen zwei Kennzahlen zur\u00fcck." },

		/**
		 * Financial and aggregate calculated member resources
		 */
		{ "NPVShortDesc" , "Kapitalwert" },
		{ "NPVMediumDesc" , "Kapitalwert" },
		{ "NPVLongDesc" , "Berechnet den Kapitalwert f\u00fcr eine Reihe von Cashflows.\n\nDiese Funktion wird momentan nicht unterst\u00fctzt." },
		{ "IRRShortDesc" , "Interne Rendite" },
		{ "IRRMediumDesc" , "Interne Rendite" },
		{ "IRRLongDesc" , "Berechnet die interne Rendite f\u00fcr eine Reihe von Cashflows.\n\nDiese Funktion wird momentan nicht unterst\u00fctzt." },
		{ "DeprDeclShortDesc" , "Degressive Abschreibung" },
		{ "DeprDeclMediumDesc" , "Degressive Abschreibung" },
		{ "DeprDeclLongDesc" , "Berechnet die Abschreibungsaufwendungen f\u00fcr Verm\u00f6genswerte nach der degressiven Abschreibung.\n\nDiese Funktion wird momentan nicht unterst\u00fctzt." },
		{ "DeprStShortDesc" , "Lineare Abschreibung" },
		{ "DeprStMediumDesc" , "Lineare Abschreibung" },
		{ "DeprStLongDesc" , "Berechnet die Abschreibungsaufwendungen f\u00fcr Verm\u00f6genswerte nach der linearen Abschreibung.\n\nDiese Funktion wird momentan nicht unterst\u00fctzt." },
		{ "DeprCombShortDesc" , "Depreciation Combination" },
		{ "DeprCombMediumDesc" , "Kombinierte Abschreibung" },
		{ "DeprCombLongDesc" , "Berechnet die Abschreibungsaufwendungen f\u00fcr Verm\u00f6genswerte nach einer Kombination aus der degressiven und linearen Abschreibung.\n\nDiese Funktion wird momentan nicht unterst\u00fctzt." },
		{ "DeprSoydShortDesc" , "Depreciation Soyd" },
		{ "DeprSoydMediumDesc" , "Digitale Abschreibung" },
		{ "DeprSoydLongDesc" , "Berechnet die Abschreibungsaufwendungen f\u00fcr Verm\u00f6genswerte nach der arithmetisch-degressiven (digitalen) Abschreibung.\n\nDiese Funktion wird momentan nicht unterst\u00fctzt." },
		{ "GrowthRateShortDesc" , "Growth Rate" },
		{ "GrowthRateMediumDesc" , "Zuwachsrate" },
		{ "GrowthRateLongDesc" , "Gibt die Zuwachsrate unter Ber\u00fccksichtigung von Zinseszinsen im Laufe der Zeit zur\u00fcck.\n\nDiese Funktion wird momentan nicht unterst\u00fctzt." },
		{ "AggregateShortDesc" , "CustomAggregate" },
		{ "AggregateMediumDesc" , "Benutzerdefiniertes Aggregat" },
		{ "AggregateLongDesc" , "Erstellt einen Schritt f\u00fcr ein benutzerdefiniertes Aggregat." },
		{ "TotalShortDesc" , "Total" },
		{ "TotalMediumDesc" , "Summe" },
		{ "TotalLongDesc" , "Die Gesamtsumme aller Werte eines Ausdrucks." },
		{ "AverageShortDesc" , "Average" },
		{ "AverageMediumDesc" , "Durchschnitt" },
		{ "AverageLongDesc" , "Durchschnitt aller Werte eines Ausdrucks." },
		{ "MinimumShortDesc", "Minimum" },
		{ "MinimumMediumDesc", "Minimum" },
		{ "MinimumLongDesc", "Kleinerer Wert der Ausdr\u00fccke." },
		{ "MaximumShortDesc", "Maximum" },
		{ "MaximumMediumDesc", "Maximum" },
		{ "MaximumLongDesc", "Gr\u00f6\u00dferer Wert der Ausdr\u00fccke." },
		{ "CountShortDesc", "Count" },
		{ "CountMediumDesc", "Anzahl" },
		{ "CountLongDesc", "Die Anzahl der Werte eines Ausdrucks." },
		{ "PercentOfTotalShortDesc", "Percent Of Total" },
		{ "PercentOfTotalMediumDesc", "Prozentualer Anteil der Gesamtsumme" },
		{ "PercentOfTotalLongDesc", "Berechnet den prozentualen Anteil der Gesamtsumme f\u00fcr jeden Wert des Ausdrucks." }
	};

	/**
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	public Object[][] getContents()
	{
		// Hands back the static table itself, not a copy. ListResourceBundle reads it when a key
		// is first requested and builds its own map from it, so each row must be a two-element
		// pair of String key and value; a null key or value fails there with NullPointerException.
		// A key that is not in the table is passed on to any parent bundle, and getString throws
		// MissingResourceException when none has it. The & signs and {0} markers inside values are
		// returned exactly as written.
		return m_resources;
	}

}
