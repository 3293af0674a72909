/*
 * Models a forecast definition as a kind of solve definition that holds a time dimension, two
 * optional target measures and a list of keyword/value forecast arguments. readAWDefinitions fills
 * this state from the connection by limiting dimensions and reading one catalog value per keyword.
 * Create turns the same state into a positional create_fcastdefinition call, Delete issues
 * delete_fcastdefinition, and WriteToXML serializes it as nested elements. Create and Delete both
 * store the connection's results array, parse its first entry as an integer code and throw
 * AWException when that code is negative. The arguments vector is the shared state: what
 * createForecastArgument, addForecastArgument or readAWDefinitions put there is what Create sends
 * and what WriteContentsToXML emits.
 */
package oracle.AWXML;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Adds forecast-specific state to the inherited solve-definition fields, such as the id and the
 * short, long and plural names that Create quotes into its call.
 */
public class ForecastDefinition extends SolveDefinition {

	/**
	 * Create dereferences this to pass its id, so it must be set before Create runs;
	 * readAWDefinitions sets it from the first dimension found in the solve-order object.
	 */
	private Dimension m_timeDimension;

	/**
	 * Optional; WriteContentsToXML writes a seasonalTarget reference only when this is non-null,
	 * and Create does not send it.
	 */
	private Measure m_seasonalTarget = null;

	/**
	 * Optional in the same way as the seasonal target: written as a semiSeasonalTarget reference
	 * to XML only when set, and never part of the create call.
	 */
	private Measure m_semiSeasonalTarget = null;

	/**
	 * Holds ForecastArgument objects in insertion order; that order is the XML output order, while
	 * Create matches entries by keyword, so order does not affect the call.
	 */
	private Vector m_forecastArguments = new Vector(0);

	protected ForecastDefinition() {
	}

	/**
	 * Passes the owner to the superclass; forecast arguments created later get this definition as
	 * their owner.
	 */
	public ForecastDefinition(BaseObject owner) {
		super(owner);
	}

	/**
	 * Builds one create_fcastdefinition command from the definition's names, its time dimension id
	 * and every forecast argument, runs it, and returns "success" unless the result code is
	 * negative.
	 */
	public String Create(AWConnection awConnection) {
		String xmlStatus = "success";

		// Each local below holds one positional parameter of the call; a keyword with no matching
		// argument keeps AWNULL, so the call always has the same number of parameters.
		String NumPeriodsValue = AWNULL; // NUMPERIODS
		String AllocCastValue = AWNULL; // ALLOCCAST
		String AlphaMinValue = AWNULL; // ALPHA MIN
		String AlphaMaxValue = AWNULL; // ALPHA MAX
		String AlphaStepValue = AWNULL; // ALPHA STEP
		String ApproachValue = AWNULL; // APPROACH
		String BetaMinValue = AWNULL; // BETA MIN
		String BetaMaxValue = AWNULL; // BETA MAX
		String BetaStepValue = AWNULL; // BETA STEP
		String CompSmoothValue = AWNULL; // COMPSMOOTH
		String CycDecayMinValue = AWNULL; // CYCDECAY MIN
		String CycDecayMaxValue = AWNULL; // CYCDECAY MAX
		String GammaMinValue = AWNULL; // GAMMA MIN
		String GammaMaxValue = AWNULL; // GAMMA MAX
		String GammaStepValue = AWNULL; // GAMMA STEP
		String MaxFcFactorValue = AWNULL; // MAXFCFACTOR
		String MethodValue = AWNULL; // METHOD
		String MinFcFactorValue = AWNULL; // MINFCFACTOR
		String MptDecayMinValue = AWNULL; // MPTDECAY MIN
		String MptDecayMaxValue = AWNULL; // MPTDECAY MAX
		String NTrialsValue = AWNULL; // NTRIALS
		String PeriodicityValue = AWNULL; // PERIODICITY
		String RatioValue = AWNULL; // RATIO
		String SmoothingValue = AWNULL; // SMOOTHING
		String TransformValue = AWNULL; // TRANSFORM
		String TrendHoldMinValue = AWNULL; // TRENDHOLD MIN
		String TrendHoldMaxValue = AWNULL; // TRENDHOLD MAX
		String TrendHoldStepValue = AWNULL; // TRENDHOLD STEP
		String WindowLenValue = AWNULL; // WINDOWLEN

		// Loop through the vector looking at all the arguments
		Enumeration e = m_forecastArguments.elements();
		// Every argument is tested against every keyword with exact, case-sensitive string
		// equality; a keyword with no match is ignored, and if two arguments share a keyword the
		// later one in the vector wins.
		while(e.hasMoreElements()) {
			ForecastArgument forecastArgument = (ForecastArgument)e.nextElement();

			// Two spellings feed the same slot: an argument keyed NUMFORECASTPERIODS or NUMPERIODS
			// both set NumPeriodsValue.
			if (forecastArgument.getForecastKeyWord().toString().equals("NUMFORECASTPERIODS") ||
				forecastArgument.getForecastKeyWord().toString().equals("NUMPERIODS") )
				NumPeriodsValue = quoteValue(forecastArgument.getForecastArgumentValue().getValue());
			// Each matched value is passed through quoteValue before it is stored, so the
			// concatenation below can splice it in directly; unmatched slots keep the unquoted
			// AWNULL.
			if (forecastArgument.getForecastKeyWord().toString().equals("ALLOCCAST"))
				AllocCastValue = quoteValue(forecastArgument.getForecastArgumentValue().getValue());
			if (forecastArgument.getForecastKeyWord().toString().equals("ALPHA MIN"))
				AlphaMinValue = quoteValue(forecastArgument.getForecastArgumentValue().getValue());
			if (forecastArgument.getForecastKeyWord().toString().equals("ALPHA MAX"))
				AlphaMaxValue = quoteValue(forecastArgument.getForecastArgumentValue().getValue());
			if (forecastArgument.getForecastKeyWord().toString().equals("ALPHA STEP"))
				AlphaStepValue = quoteValue(forecastArgument.getForecastArgumentValue().getValue());
			if (forecastArgument.getForecastKeyWord().toString().equals("APPROACH"))
				ApproachValue = quoteValue(forecastArgument.getForecastArgumentValue().getValue());
			if (forecastArgument.getForecastKeyWord().toString().equals("BETA MIN"))
				BetaMinValue = quoteValue(forecastArgument.getForecastArgumentValue().getValue());
			if (forecastArgument.getForecastKeyWord().toString().equals("BETA MAX"))
				BetaMaxValue = quoteValue(forecastArgument.getForecastArgumentValue().getValue());
			if (forecastArgument.getForecastKeyWord().toString().equals("BETA STEP"))
				BetaStepValue = quoteValue(forecastArgument.getForecastArgumentValue().getValue());
			if (forecastArgument.getForecastKeyWord().toString().equals("GAMMA MIN"))
				GammaMinValue = quoteValue(forecastArgument.getForecastArgumentValue().getValue());
			if (forecastArgument.getForecastKeyWord().toString().equals("GAMMA MAX"))
				GammaMaxValue = quoteValue(forecastArgument.getForecastArgumentValue().getValue());
			if (forecastArgument.getForecastKeyWord().toString().equals("GAMMA STEP"))
				GammaStepValue = quoteValue(forecastArgument.getForecastArgumentValue().getValue());
			// The test order here differs from the parameter order of the call; COMPSMOOTH, for
			// example, is tested late but sent right after BETA STEP, so only the concatenation
			// below fixes positions.
			if (forecastArgument.getForecastKeyWord().toString().equals("CYCDECAY MIN"))
				CycDecayMinValue = quoteValue(forecastArgument.getForecastArgumentValue().getValue());
			if (forecastArgument.getForecastKeyWord().toString().equals("CYCDECAY MAX"))
				CycDecayMaxValue = quoteValue(forecastArgument.getForecastArgumentValue().getValue());
			if (forecastArgument.getForecastKeyWord().toString().equals("MPTDECAY MIN"))
				MptDecayMinValue = quoteValue(forecastArgument.getForecastArgumentValue().getValue());
			if (forecastArgument.getForecastKeyWord().toString().equals("MPTDECAY MAX"))
				MptDecayMaxValue = quoteValue(forecastArgument.getForecastArgumentValue().getValue());
			if (forecastArgument.getForecastKeyWord().toString().equals("TRENDHOLD MIN"))
				TrendHoldMinValue = quoteValue(forecastArgument.getForecastArgumentValue().getValue());
			if (forecastArgument.getForecastKeyWord().toString().equals("TRENDHOLD MAX"))
				TrendHoldMaxValue = quoteValue(forecastArgument.getForecastArgumentValue().getValue());
			if (forecastArgument.getForecastKeyWord().toString().equals("TRENDHOLD STEP"))
				TrendHoldStepValue = quoteValue(forecastArgument.getForecastArgumentValue().getValue());
			if (forecastArgument.getForecastKeyWord().toString().equals("COMPSMOOTH"))
				CompSmoothValue = quoteValue(forecastArgument.getForecastArgumentValue().getValue());
			if (forecastArgument.getForecastKeyWord().toString().equals("MAXFCFACTOR"))
				MaxFcFactorValue = quoteValue(forecastArgument.getForecastArgumentValue().getValue());
			if (forecastArgument.getForecastKeyWord().toString().equals("METHOD"))
				MethodValue = quoteValue(forecastArgument.getForecastArgumentValue().getValue());
			if (forecastArgument.getForecastKeyWord().toString().equals("MINFCFACTOR"))
				MinFcFactorValue = quoteValue(forecastArgument.getForecastArgumentValue().getValue());
			if (forecastArgument.getForecastKeyWord().toString().equals("NTRIALS"))
				NTrialsValue = quoteValue(forecastArgument.getForecastArgumentValue().getValue());
			if (forecastArgument.getForecastKeyWord().toString().equals("PERIODICITY"))
				PeriodicityValue = quoteValue(forecastArgument.getForecastArgumentValue().getValue());
			if (forecastArgument.getForecastKeyWord().toString().equals("RATIO"))
				RatioValue = quoteValue(forecastArgument.getForecastArgumentValue().getValue());
			if (forecastArgument.getForecastKeyWord().toString().equals("SMOOTHING"))
				SmoothingValue = quoteValue(forecastArgument.getForecastArgumentValue().getValue());
			if (forecastArgument.getForecastKeyWord().toString().equals("TRANSFORM"))
				TransformValue = quoteValue(forecastArgument.getForecastArgumentValue().getValue());
			if (forecastArgument.getForecastKeyWord().toString().equals("WINDOWLEN"))
				WindowLenValue = quoteValue(forecastArgument.getForecastArgumentValue().getValue());
		}

		// Parameter order is fixed: id, short, long and plural names, time dimension id, then the
		// 29 argument slots in this sequence, then the commit mode. For example, with only ALPHA
		// MIN set to 0.1, the sixth and seventh slots are AWNULL and the eighth is
		// quoteValue("0.1").
		String stmt = "call create_fcastdefinition(" + quoteValue(getId()) + ","
			 + quoteValue(m_shortName) + ","
			 + quoteValue(m_longName) + ","
			 + quoteValue(m_pluralName) + ","
			 + quoteValue(m_timeDimension.getId()) + ","
			 + NumPeriodsValue + ","
			 + AllocCastValue + ","
			 + AlphaMinValue + ","
			 + AlphaMaxValue + ","
			 + AlphaStepValue + ","
			 + ApproachValue + ","
			 + BetaMinValue + ","
			 + BetaMaxValue + ","
			 + BetaStepValue + ","
			 + CompSmoothValue + ","
			 + CycDecayMinValue + ","
			 + CycDecayMaxValue + ","
			 + GammaMinValue + ","
			 + GammaMaxValue + ","
			 + GammaStepValue + ","
			 + MaxFcFactorValue + ","
			 + MethodValue + ","
			 + MinFcFactorValue + ","
			 + MptDecayMinValue + ","
			 + MptDecayMaxValue + ","
			 + NTrialsValue + ","
			 + PeriodicityValue + ","
			 + RatioValue + ","
			 + SmoothingValue + ","
			 + TransformValue + ","
			 + TrendHoldMinValue + ","
			 + TrendHoldMaxValue + ","
			 + TrendHoldStepValue + ","
			 + WindowLenValue + ","
			 + AWConnection.CommitMode
			 + ")";

		// The results array is read right after the command; entry 0 is a numeric code and entry 1
		// a message, both kept in inherited fields for later inspection.
		awConnection.executeCommand(stmt);
		m_listResults = awConnection.getResults();
		m_commandResults = m_listResults[0];
		m_commandResultText = m_listResults[1];

		// Parsing goes through Integer, so a non-numeric code raises NumberFormatException rather
		// than AWException.
		int rc = new Integer(m_commandResults).intValue();
		// A negative code is treated as failure and raised with the definition id and the returned
		// message; zero or any positive value falls through to "success".
		if (rc < 0) {
			throw new AWException("AWXML-ERR-NUM-130000", new Object[]{getId(), m_commandResultText});
		}
		return xmlStatus;
	}

	/**
	 * Removes the definition by id through delete_fcastdefinition and checks the result code
	 * exactly as Create does.
	 */
	public String Delete(AWConnection awConnection) {
		String xmlStatus = "success";

		// Only the quoted id and the commit mode are sent; no argument or dimension data is needed
		// to delete.
		String stmt = "call delete_fcastdefinition(" + quoteValue(getId()) + "," + AWConnection.CommitMode + ")";
		awConnection.executeCommand(stmt);
		m_listResults = awConnection.getResults();
		m_commandResults = m_listResults[0];
		m_commandResultText = m_listResults[1];

		int rc = new Integer(m_commandResults).intValue();
		if (rc < 0) {
			throw new AWException("AWXML-ERR-NUM-130000", new Object[]{getId(), m_commandResultText});
		}
		return xmlStatus;
	}

	/**
	 * Emits a ForecastDefinition element: self-closing when there is no content, otherwise an open
	 * tag, the contents one indent level deeper, and a closing tag.
	 */
	public String WriteToXML() {
		String xml = null;
		String xml1 = TAB() + WriteElementStart("ForecastDefinition");
		String xml2 = xml1 + WriteAttributesToXML();
		// s_Indent is a static counter shared by all writers, so it must be decremented after the
		// contents are built to keep TAB() for the closing tag at the same depth as the opening
		// tag.
		s_Indent++;
		String xml3 = WriteContentsToXML();
		s_Indent--;
		// A null contents string means nothing to nest, so s_EndElementTag closes the start tag in
		// place instead of writing a separate end tag.
		if (xml3 == null) {
			xml = xml2 + s_EndElementTag + s_NEWLINE;
		} else {
			xml = xml2 + s_EndTag + s_NEWLINE;
			xml = xml + xml3;
			xml = xml + TAB() + WriteElementEndTag("ForecastDefinition") + s_NEWLINE;
		}
		return xml;
	}

	/**
	 * Adds no attributes of its own; every attribute comes from the superclass.
	 */
	public String WriteAttributesToXML() {
		return super.WriteAttributesToXML();
	}

	/**
	 * Appends, in order, the superclass contents, an ID reference to the time dimension, the two
	 * target references when set, then each argument's own XML.
	 */
	public String WriteContentsToXML() {
		String xml = super.WriteContentsToXML();
		if (m_timeDimension != null) {
			// The superclass may return null for no content, so the first piece written starts the
			// string instead of being appended.
			if (xml == null) {
				xml = WriteAsIDRef("timeDimension", m_timeDimension);
			} else {
				xml = xml + WriteAsIDRef("timeDimension", m_timeDimension);
			}
		}

		if (m_seasonalTarget != null) {
			xml = xml + WriteAsIDRef("seasonalTarget", m_seasonalTarget);
		}
		if (m_semiSeasonalTarget != null) {
			xml = xml + WriteAsIDRef("semiSeasonalTarget", m_semiSeasonalTarget);
		}

		// Arguments are written in vector order, which for definitions loaded by readAWDefinitions
		// is the order of the catalog reads below.
		Enumeration e = m_forecastArguments.elements();
		while(e.hasMoreElements()) {
			ForecastArgument forecastArgument = (ForecastArgument)e.nextElement();
			if (xml == null) {
				xml = forecastArgument.WriteToXML();
			} else {
				xml = xml + forecastArgument.WriteToXML();
			}
		}
		return xml;
	}

	public Dimension getTimeDimension() {
		return m_timeDimension;
	}

	public void setTimeDimension(Dimension timeDimension) {
		m_timeDimension = timeDimension;
	}

	public Measure getSeasonalTarget() {
		return m_seasonalTarget;
	}

	public void setSeasonalTarget(Measure seasonalTarget) {
		m_seasonalTarget = seasonalTarget;
	}

	public Measure getSemiSeasonalTarget() {
		return m_semiSeasonalTarget;
	}

	public void setSemiSeasonalTarget(Measure semiSeasonalTarget) {
		m_semiSeasonalTarget = semiSeasonalTarget;
	}

	/**
	 * Adds to the end of the vector and makes this definition the argument's owner, so arguments
	 * moved here from elsewhere are re-parented.
	 */
	public void addForecastArgument(ForecastArgument forecastArgument) {
		m_forecastArguments.add(forecastArgument);
		forecastArgument.setOwner(this);
	}

	/**
	 * Only removes the entry from the vector, using the argument's equals; the argument's owner is
	 * not changed here.
	 */
	public void removeForecastArgument(ForecastArgument forecastArgument) {
		m_forecastArguments.remove(forecastArgument);
	}

	/**
	 * Returns the live vector, not a copy, so changes made through it show up in Create and in the
	 * XML output.
	 */
	public Vector getForecastArguments() {
		return m_forecastArguments;
	}

	/**
	 * Builds an argument owned by this definition and registers it in one step; readAWDefinitions
	 * relies on this to attach each loaded keyword.
	 */
	public ForecastArgument createForecastArgument() {
		ForecastArgument forecastArgument = new ForecastArgument(this);
		addForecastArgument(forecastArgument);
		return forecastArgument;
	}

	/**
	 * Loads the time dimension and forecast arguments from the connection at most once per object:
	 * m_dataRead is set before any read, so later calls return at once even if this one fails
	 * partway.
	 */
	public void readAWDefinitions(AWConnection awConnection, boolean deep) {
		if (m_dataRead == true) {
			return;
		}
		m_dataRead = true;
		String awValue = null;
		String stmt = null;
		// Limits the solve-definition dimension to this definition's id, which must come first so
		// the catalog reads below return values for this definition only.
		awConnection.limitDimension(AW.s_solveDfnObj, "TO", getId());
		// Limits the all-dimensions object of the current workspace to the dimensions held in the
		// solve-order object; both names are prefixed with the workspace name and "!".
		stmt = "LIMIT " + AW.getCurAW().getName() + "!" + AW.s_allDimsObj + " TO " + AW.getCurAW().getName() + "!" + AW.s_solveDfnSolveOrderObj;
		awConnection.executeCommand(stmt);
		// Only the first value returned is used as the time dimension; its logical name part is
		// looked up in the current workspace, and the result is stored as is, even if the lookup
		// finds nothing.
		Vector awValues = awConnection.getDimensionValues(AW.s_allDimsObj);
		awValue = (String) awValues.elementAt(0);
		Dimension dimension = null;
		dimension = AW.s_curAW.findDimension(getLogicalNamePart(awValue));
		setTimeDimension(dimension);

		// Each block below reads one keyword from the forecast catalog and property objects and
		// creates an argument only when a value is present.
		awValue = awConnection.getCatalogValue(AW.s_forecastCatalogObj, AW.s_forecastPropObj, "NUMPERIODS");
		// "NA" is compared after toUpperCase, so "na" or "Na" also mean not set; any other string,
		// including an empty one, becomes an argument.
		if (!(awValue.toUpperCase().equals("NA"))) {
			ForecastArgument forecastArgument = createForecastArgument();
			ForecastArgumentValue forecastArgumentValue = new ForecastArgumentValue(awValue);
			forecastArgument.setForecastArgumentValue(forecastArgumentValue);
			// The keyword is stored as NUMPERIODS, one of the two spellings Create accepts for the
			// same slot.
			forecastArgument.setForecastKeyWord("NUMPERIODS");
		}

		awValue = awConnection.getCatalogValue(AW.s_forecastCatalogObj, AW.s_forecastPropObj, "ALLOCCAST");
		if (!(awValue.toUpperCase().equals("NA"))) {
			ForecastArgument forecastArgument = createForecastArgument();
			ForecastArgumentValue forecastArgumentValue = new ForecastArgumentValue(awValue);
			forecastArgument.setForecastArgumentValue(forecastArgumentValue);
			forecastArgument.setForecastKeyWord("ALLOCCAST");
		}

		awValue = awConnection.getCatalogValue(AW.s_forecastCatalogObj, AW.s_forecastPropObj, "ALPHA MIN");
		if (!(awValue.toUpperCase().equals("NA"))) {
			ForecastArgument forecastArgument = createForecastArgument();
			ForecastArgumentValue forecastArgumentValue = new ForecastArgumentValue(awValue);
			forecastArgument.setForecastArgumentValue(forecastArgumentValue);
			forecastArgument.setForecastKeyWord("ALPHA MIN");
		}

		awValue = awConnection.getCatalogValue(AW.s_forecastCatalogObj, AW.s_forecastPropObj, "ALPHA MAX");
		if (!(awValue.toUpperCase().equals("NA"))) {
			ForecastArgument forecastArgument = createForecastArgument();
			ForecastArgumentValue forecastArgumentValue = new ForecastArgumentValue(awValue);
			forecastArgument.setForecastArgumentValue(forecastArgumentValue);
			forecastArgument.setForecastKeyWord("ALPHA MAX");
		}

		awValue = awConnection.getCatalogValue(AW.s_forecastCatalogObj, AW.s_forecastPropObj, "ALPHA STEP");
		if (!(awValue.toUpperCase().equals("NA"))) {
			ForecastArgument forecastArgument = createForecastArgument();
			ForecastArgumentValue forecastArgumentValue = new ForecastArgumentValue(awValue);
			forecastArgument.setForecastArgumentValue(forecastArgumentValue);
			forecastArgument.setForecastKeyWord("ALPHA STEP");
		}

		awValue = awConnection.getCatalogValue(AW.s_forecastCatalogObj, AW.s_forecastPropObj, "APPROACH");
		if (!(awValue.toUpperCase().equals("NA"))) {
			ForecastArgument forecastArgument = createForecastArgument();
			ForecastArgumentValue forecastArgumentValue = new ForecastArgumentValue(awValue);
			forecastArgument.setForecastArgumentValue(forecastArgumentValue);
			forecastArgument.setForecastKeyWord("APPROACH");
		}

		awValue = awConnection.getCatalogValue(AW.s_forecastCatalogObj, AW.s_forecastPropObj, "BETA MIN");
		if (!(awValue.toUpperCase().equals("NA"))) {
			ForecastArgument forecastArgument = createForecastArgument();
			ForecastArgumentValue forecastArgumentValue = new ForecastArgumentValue(awValue);
			forecastArgument.setForecastArgumentValue(forecastArgumentValue);
			forecastArgument.setForecastKeyWord("BETA MIN");
		}

		awValue = awConnection.getCatalogValue(AW.s_forecastCatalogObj, AW.s_forecastPropObj, "BETA MAX");
		if (!(awValue.toUpperCase().equals("NA"))) {
			ForecastArgument forecastArgument = createForecastArgument();
			ForecastArgumentValue forecastArgumentValue = new ForecastArgumentValue(awValue);
			forecastArgument.setForecastArgumentValue(forecastArgumentValue);
			forecastArgument.setForecastKeyWord("BETA MAX");
		}

		awValue = awConnection.getCatalogValue(AW.s_forecastCatalogObj, AW.s_forecastPropObj, "BETA STEP");
		if (!(awValue.toUpperCase().equals("NA"))) {
			ForecastArgument forecastArgument = createForecastArgument();
			ForecastArgumentValue forecastArgumentValue = new ForecastArgumentValue(awValue);
			forecastArgument.setForecastArgumentValue(forecastArgumentValue);
			forecastArgument.setForecastKeyWord("BETA STEP");
		}

		// COMPSMOOTH is read here, between BETA STEP and CYCDECAY MIN, so this is its place in the
		// vector and in the XML output.
		awValue = awConnection.getCatalogValue(AW.s_forecastCatalogObj, AW.s_forecastPropObj, "COMPSMOOTH");
		if (!(awValue.toUpperCase().equals("NA"))) {
			ForecastArgument forecastArgument = createForecastArgument();
			ForecastArgumentValue forecastArgumentValue = new ForecastArgumentValue(awValue);
			forecastArgument.setForecastArgumentValue(forecastArgumentValue);
			forecastArgument.setForecastKeyWord("COMPSMOOTH");
		}

		awValue = awConnection.getCatalogValue(AW.s_forecastCatalogObj, AW.s_forecastPropObj, "CYCDECAY MIN");
		if (!(awValue.toUpperCase().equals("NA"))) {
			ForecastArgument forecastArgument = createForecastArgument();
			ForecastArgumentValue forecastArgumentValue = new ForecastArgumentValue(awValue);
			forecastArgument.setForecastArgumentValue(forecastArgumentValue);
			forecastArgument.setForecastKeyWord("CYCDECAY MIN");
		}

		awValue = awConnection.getCatalogValue(AW.s_forecastCatalogObj, AW.s_forecastPropObj, "CYCDECAY MAX");
		if (!(awValue.toUpperCase().equals("NA"))) {
			ForecastArgument forecastArgument = createForecastArgument();
			ForecastArgumentValue forecastArgumentValue = new ForecastArgumentValue(awValue);
			forecastArgument.setForecastArgumentValue(forecastArgumentValue);
			forecastArgument.setForecastKeyWord("CYCDECAY MAX");
		}

		awValue = awConnection.getCatalogValue(AW.s_forecastCatalogObj, AW.s_forecastPropObj, "GAMMA MIN");
		if (!(awValue.toUpperCase().equals("NA"))) {
			ForecastArgument forecastArgument = createForecastArgument();
			ForecastArgumentValue forecastArgumentValue = new ForecastArgumentValue(awValue);
			forecastArgument.setForecastArgumentValue(forecastArgumentValue);
			forecastArgument.setForecastKeyWord("GAMMA MIN");
		}

		awValue = awConnection.getCatalogValue(AW.s_forecastCatalogObj, AW.s_forecastPropObj, "GAMMA MAX");
		if (!(awValue.toUpperCase().equals("NA"))) {
			ForecastArgument forecastArgument = createForecastArgument();
			ForecastArgumentValue forecastArgumentValue = new ForecastArgumentValue(awValue);
			forecastArgument.setForecastArgumentValue(forecastArgumentValue);
			forecastArgument.setForecastKeyWord("GAMMA MAX");
		}

		awValue = awConnection.getCatalogValue(AW.s_forecastCatalogObj, AW.s_forecastPropObj, "GAMMA STEP");
		if (!(awValue.toUpperCase().equals("NA"))) {
			ForecastArgument forecastArgument = createForecastArgument();
			ForecastArgumentValue forecastArgumentValue = new ForecastArgumentValue(awValue);
			forecastArgument.setForecastArgumentValue(forecastArgumentValue);
			forecastArgument.setForecastKeyWord("GAMMA STEP");
		}

		awValue = awConnection.getCatalogValue(AW.s_forecastCatalogObj, AW.s_forecastPropObj, "MAXFCFACTOR");
		if (!(awValue.toUpperCase().equals("NA"))) {
			ForecastArgument forecastArgument = createForecastArgument();
			ForecastArgumentValue forecastArgumentValue = new ForecastArgumentValue(awValue);
			forecastArgument.setForecastArgumentValue(forecastArgumentValue);
			forecastArgument.setForecastKeyWord("MAXFCFACTOR");
		}

		// METHOD is read like the numeric keywords; its value is wrapped in a
		// ForecastArgumentValue without any conversion.
		awValue = awConnection.getCatalogValue(AW.s_forecastCatalogObj, AW.s_forecastPropObj, "METHOD");
		if (!(awValue.toUpperCase().equals("NA"))) {
			ForecastArgument forecastArgument = createForecastArgument();
			ForecastArgumentValue forecastArgumentValue = new ForecastArgumentValue(awValue);
			forecastArgument.setForecastArgumentValue(forecastArgumentValue);
			forecastArgument.setForecastKeyWord("METHOD");
		}

		awValue = awConnection.getCatalogValue(AW.s_forecastCatalogObj, AW.s_forecastPropObj, "MINFCFACTOR");
		if (!(awValue.toUpperCase().equals("NA"))) {
			ForecastArgument forecastArgument = createForecastArgument();
			ForecastArgumentValue forecastArgumentValue = new ForecastArgumentValue(awValue);
			forecastArgument.setForecastArgumentValue(forecastArgumentValue);
			forecastArgument.setForecastKeyWord("MINFCFACTOR");
		}

		awValue = awConnection.getCatalogValue(AW.s_forecastCatalogObj, AW.s_forecastPropObj, "MPTDECAY MIN");
		if (!(awValue.toUpperCase().equals("NA"))) {
			ForecastArgument forecastArgument = createForecastArgument();
			ForecastArgumentValue forecastArgumentValue = new ForecastArgumentValue(awValue);
			forecastArgument.setForecastArgumentValue(forecastArgumentValue);
			forecastArgument.setForecastKeyWord("MPTDECAY MIN");
		}

		awValue = awConnection.getCatalogValue(AW.s_forecastCatalogObj, AW.s_forecastPropObj, "MPTDECAY MAX");
		if (!(awValue.toUpperCase().equals("NA"))) {
			ForecastArgument forecastArgument = createForecastArgument();
			ForecastArgumentValue forecastArgumentValue = new ForecastArgumentValue(awValue);
			forecastArgument.setForecastArgumentValue(forecastArgumentValue);
			forecastArgument.setForecastKeyWord("MPTDECAY MAX");
		}

		// Since the vector is not cleared before loading, each keyword read here adds a new entry
		// next to any arguments added before this call.
		awValue = awConnection.getCatalogValue(AW.s_forecastCatalogObj, AW.s_forecastPropObj, "NTRIALS");
		if (!(awValue.toUpperCase().equals("NA"))) {
			ForecastArgument forecastArgument = createForecastArgument();
			ForecastArgumentValue forecastArgumentValue = new ForecastArgumentValue(awValue);
			forecastArgument.setForecastArgumentValue(forecastArgumentValue);
			forecastArgument.setForecastKeyWord("NTRIALS");
		}

		awValue = awConnection.getCatalogValue(AW.s_forecastCatalogObj, AW.s_forecastPropObj, "PERIODICITY");
		if (!(awValue.toUpperCase().equals("NA"))) {
			ForecastArgument forecastArgument = createForecastArgument();
			ForecastArgumentValue forecastArgumentValue = new ForecastArgumentValue(awValue);
			forecastArgument.setForecastArgumentValue(forecastArgumentValue);
			forecastArgument.setForecastKeyWord("PERIODICITY");
		}

		awValue = awConnection.getCatalogValue(AW.s_forecastCatalogObj, AW.s_forecastPropObj, "RATIO");
		if (!(awValue.toUpperCase().equals("NA"))) {
			ForecastArgument forecastArgument = createForecastArgument();
			ForecastArgumentValue forecastArgumentValue = new ForecastArgumentValue(awValue);
			forecastArgument.setForecastArgumentValue(forecastArgumentValue);
			forecastArgument.setForecastKeyWord("RATIO");
		}

		awValue = awConnection.getCatalogValue(AW.s_forecastCatalogObj, AW.s_forecastPropObj, "SMOOTHING");
		if (!(awValue.toUpperCase().equals("NA"))) {
			ForecastArgument forecastArgument = createForecastArgument();
			ForecastArgumentValue forecastArgumentValue = new ForecastArgumentValue(awValue);
			forecastArgument.setForecastArgumentValue(forecastArgumentValue);
			forecastArgument.setForecastKeyWord("SMOOTHING");
		}

		awValue = awConnection.getCatalogValue(AW.s_forecastCatalogObj, AW.s_forecastPropObj, "TRANSFORM");
		if (!(awValue.toUpperCase().equals("NA"))) {
			ForecastArgument forecastArgument = createForecastArgument();
			ForecastArgumentValue forecastArgumentValue = new ForecastArgumentValue(awValue);
			forecastArgument.setForecastArgumentValue(forecastArgumentValue);
			forecastArgument.setForecastKeyWord("TRANSFORM");
		}

		// The three TRENDHOLD keywords are read as separate arguments, matching the three separate
		// slots that Create fills.
		awValue = awConnection.getCatalogValue(AW.s_forecastCatalogObj, AW.s_forecastPropObj, "TRENDHOLD MIN");
		if (!(awValue.toUpperCase().equals("NA"))) {
			ForecastArgument forecastArgument = createForecastArgument();
			ForecastArgumentValue forecastArgumentValue = new ForecastArgumentValue(awValue);
			forecastArgument.setForecastArgumentValue(forecastArgumentValue);
			forecastArgument.setForecastKeyWord("TRENDHOLD MIN");
		}

		awValue = awConnection.getCatalogValue(AW.s_forecastCatalogObj, AW.s_forecastPropObj, "TRENDHOLD MAX");
		if (!(awValue.toUpperCase().equals("NA"))) {
			ForecastArgument forecastArgument = createForecastArgument();
			ForecastArgumentValue forecastArgumentValue = new ForecastArgumentValue(awValue);
			forecastArgument.setForecastArgumentValue(forecastArgumentValue);
			forecastArgument.setForecastKeyWord("TRENDHOLD MAX");
		}

		awValue = awConnection.getCatalogValue(AW.s_forecastCatalogObj, AW.s_forecastPropObj, "TRENDHOLD STEP");
		if (!(awValue.toUpperCase().equals("NA"))) {
			ForecastArgument forecastArgument = createForecastArgument();
			ForecastArgumentValue forecastArgumentValue = new ForecastArgumentValue(awValue);
			forecastArgument.setForecastArgumentValue(forecastArgumentValue);
			forecastArgument.setForecastKeyWord("TRENDHOLD STEP");
		}

		// WINDOWLEN is the last catalog read, so when present it is the last loaded argument in
		// the vector and in the XML.
		awValue = awConnection.getCatalogValue(AW.s_forecastCatalogObj, AW.s_forecastPropObj, "WINDOWLEN");
		if (!(awValue.toUpperCase().equals("NA"))) {
			ForecastArgument forecastArgument = createForecastArgument();
			ForecastArgumentValue forecastArgumentValue = new ForecastArgumentValue(awValue);
			forecastArgument.setForecastArgumentValue(forecastArgumentValue);
			forecastArgument.setForecastKeyWord("WINDOWLEN");
		}
	}

}
