package oracle.dss.graph.gui.resource;

import java.util.ListResourceBundle;

/**
 * Hebrew table of display texts, dialog sizes and sample-layout coordinates for the graph GUI.
 * ResourceBundle.getBundle finds it by appending the locale suffix "_iw" to the base name
 * oracle.dss.graph.gui.resource.GraphGUIBundle, so the class and package names must keep that
 * form. getBundle creates the bundle through a public no-argument constructor. Here that is the
 * implicit default constructor, so declaring only a constructor with parameters would stop
 * getBundle from creating it. Keys missing from this table are answered by the parent bundle in
 * the lookup chain.
 */
public class GraphGUIBundle_iw extends ListResourceBundle {

  @Override
  public Object[][] getContents() {
    // This returns the shared static table itself. ListResourceBundle calls getContents once per
    // bundle instance, the first time a key is looked up or the keys are listed, and copies the
    // rows into its own map. After that first call, that bundle answers from its map, not from the
    // array.
    return resources;
  }

	/**
	 * Lookup goes through a hash map built from these rows, so a row's position in the array has
	 * no effect. The "30 multiple ring" rows sit before the "29 ring" rows and both still resolve.
	 * When one key appears in two rows, the later row's value replaces the earlier one.
	 * "SeriesForPopup" appears twice, so only its second row is ever returned, and editing the
	 * first one changes nothing.
	 */
	static final Object[][] resources = {
		// LOCALIZE THIS
		{"Graph", "תרשים"},
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Single pixel", "פיקסל אחד"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"pixels", "{0} פיקסלים"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"X-Title Font", "&גופן הכותרת של ציר ה-X"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Y1-Title Font", "&גופן הכותרת של ציר ה-Y"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Y2-Title Font", "&גופן הכותרת של ציר ה-Y2"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"X-Title Font For FontButton", "גופן הכותרת של ציר ה-X"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Y1-Title Font For FontButton", "גופן הכותרת של ציר ה-Y1"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Y2-Title Font For FontButton", "גופן הכותרת של ציר ה-Y2"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Z-Title Font", "&גופן הכותרת של ציר ה-Z"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"X-Axis labels", "בחר אפשרויות עבור התוויות המוצגות על ציר ה-X."},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Z-Axis labels", "בחר אפשרויות עבור התוויות המוצגות על ציר ה-Z."},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Line thickness", "&עובי הקו:"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Line color", "&צבע הקו:"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Show X-Axis Title", "הצג כותרת של ציר ה-X"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Show Z-Axis Title", "&הצג כותרת של ציר ה-Z"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Auto axis labels", "ד&לג באופן אוטומטי על תוויות לשם התאמה."},	
		// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS
		{"Show axis labels", "&הצג תוויות לכל סימני השנתות על הציר."},	
		// END OF MATERIAL TO LOCALIZE

	// LOCALIZE THIS
		{"Axis Show labels", "ה&צג תוויות לכמה מסימני השנתות על הציר."},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Ticks to skip", "קבע &סימני שנתות לדילוג בין תוויות:"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Starting with", "&התחל בסימן שנתות:"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"X-Axis Label", "גופן &התווית של ציר ה-X"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Y1-Axis Label Font", "גופן &התווית של ציר ה-Y1"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Y2-Axis Label Font", "גופן &התווית של ציר ה-Y2"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"X-Axis Label For FontButton", "גופן התווית של ציר ה-X"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Y1-Axis Label Font For FontButton", "גופן התווית של ציר ה-Y1"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Y2-Axis Label Font For FontButton", "גופן התווית של ציר ה-Y2"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"ReferenceLines", "ק&ווי ייחוס..."},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Z-Axis Label", "&גופן התווית של ציר ה-Z"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"X-Axis options", "בחר אפשרויות עבור ציר ה-X שבתרשים שלך."},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Y1-Axis options", "בחר אפשרויות עבור ציר ה-Y1 שבתרשים שלך."},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Y2-Axis options", "בחר אפשרויות עבור ציר ה-Y2 שבתרשים שלך."},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Z-Axis options", "בחר אפשרויות עבור ציר ה-Z שבתרשים שלך."},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"X-Axis line options", "בחר אפשרויות עבור הקו שעל ציר ה-X."},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Y1-Axis line options", "בחר אפשרויות עבור הקו שעל ציר ה-Y1."},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Y2-Axis line options", "בחר אפשרויות עבור הקו שעל ציר ה-Y2."},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Show Y1-Axis Title", "&הצג כותרת של ציר Y1"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Show Y2-Axis Title", "&הצג כותרת של ציר Y2"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"axis scale", "הגדר את קנה המידה שבו ברצונך להשתמש על ציר זה."},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Format Axis Labels", "עיצוב &תוויות ציר..."},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Format X1Axis Labels", "עיצוב תוויות ציר X1"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Format Y1Axis Labels", "עיצוב תוויות ציר Y1"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Format Y2Axis Labels", "עיצוב תוויות ציר Y2"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Format Labels", "עיצוב תוויות נתונים..."},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Format Data Labels", "עיצוב תוויות נתונים"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Minimum", "מי&נימום:"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Maximum", "&מקסימום:"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Increment", "תוס&פת:"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Automatic 1", "קבע באופן &אוטומטי"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Automatic 2", "קבע באופן או&טומטי"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Automatic 3", "קבע באופן אוטו&מטי"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Baseline value", "&הערך ההתחלתי:"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Minimum ADA", "ערך מזערי בציר"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Maximum ADA", "ערך מרבי בציר"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Increment ADA", "תוספת"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Automatic 1 ADA", "קבע ערך מזערי בציר באופן אוטומטי"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Automatic 2 ADA", "קבע ערך מרבי בציר באופן אוטומטי"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Automatic 3 ADA", "קבע תוספת באופן אוטומטי"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Baseline ADA", "ערך התחלתי"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Logarithmic scale", "סולם לו&גריתמי"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Base", "&בסיס:"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"2", "2"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"NaturalLog", "e"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"10", "10"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Auto rotate labels", "סובב באופן אוטומטי תוויות לשם התאמה."},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Max must be greater than min", "על הערך המקסימלי להיות גדול מהערך המינימלי."},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Min must be less than max", "על הערך המינימלי להיות קטן מהערך המקסימלי."},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Min greater than maxDataValue", "הערך המינימלי שצוין עבור ציר זה ({0}) אינו קטן מהערך המקסימלי שבנתונים ({1}). הנתונים לא יופיעו בתרשים."},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Min greater than minDataValue", "הערך המינימלי שצוין עבור ציר זה ({0}) גדול מהערך המינימלי שבנתונים ({1}). חלק מהנתונים לא יופיעו. האם ברצונך להמשיך?"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Min must be greater than zero for log", "על הערך המינימלי להיות גדול מאפס בקנה מידה לוגריתמי."},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Max is much greater than maxDataValue", "הערך המקסימלי שצוין עבור ציר זה ({0}) הרבה יותר גדול מהערך המקסימלי שבנתונים ({1}). ההבדל בין הנתונים ייראה קטן מאד. האם ברצונך להמשיך?"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Min is much smaller than minDataValue", "הערך המזערי שצוין עבור ציר זה [{0}] קטן בהרבה מהערך המזערי של הנתונים [{1}]. ההפרש בין הנתונים ייראה קטן מאד. האם ברצונך להמשיך?"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Max is less than maxDataValue", "הערך המקסימלי שצוין עבור ציר זה ({0}) קטן מהערך המקסימלי שבנתונים ({1}). חלק מהנתונים לא יופיע. האם ברצונך להמשיך?"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Increment value must be greater than zero.", "על ערך התוספת להיות גדול מאפס."},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Max value can't be empty", "הערך המרבי אינו יכול להיות ריק."},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Min value can't be empty", "הערך המזערי אינו יכול להיות ריק."},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Increment value can't be empty", "ערך התוספת אינו יכול להיות ריק."},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Baseline value can't be empty", "הערך ההתחלתי אינו יכול להיות ריק."},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Incr must not be greater than max-min", "על ערך התוספת להיות קטן מההפרש בין המקסימום למינימום."},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Too large increment", "התוספת גדולה מדי. על התוספת להיות קטנה מ-{0} עבור הנתונים הנוכחיים."},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Too small increment", "התוספת קטנה מדי. על התוספת להיות גדולה מ-{0} עבור הנתונים הנוכחיים."},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Large starting tick mark", "מספר סימוני השנתות שעליהם יש לדלג הוא {0}, לכן סימון השנתה הראשון אינו יכול להיות גדול מ-{1}."},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Base line greater than max", "התרשים לא יציג ערך התחלתי הגדול מהערך המקסימלי של הציר. האם ברצונך להמשיך?"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Base line less than min", "התרשים לא יציג ערך התחלתי הקטן מהערך המינימלי של הציר. האם ברצונך להמשיך?"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Base line log warning", "כאשר הציר עושה שימוש בקנה מידה לוגריתמי, לא יציג התרשים ערך התחלתי שלילי. האם ברצונך להמשיך?"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"AxisPanelWidth", "429"},		
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"AxisPanelHeight", "425"},		
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"GroupAxisPanelHeight", "342"},		
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"TimeAxisPanelHeight", "186"},		
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"change Layout items", "כדי לשנות את מתווה הפריטים בתרשים, לחץ וגרור אותם למיקום המבוקש."},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Points:", "נ&קודות:"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Groups:", "&קבוצות:"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Slices:", "&פרוסות:"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Series:", "ס&דרה:"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Measures:", "מידות:"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Bars:", "&עמודות:"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Angle:", "&זווית:"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Distance:", "&מרחק:"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"X-Axis:", "ציר &X:"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Y-Axis:", "ציר &Y:"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Size:", "&גודל:"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Open:", "&פתיחה:"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"High:", "ג&בוה:"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Low:", "&נמוך:"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Close:", "&סגירה:"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Volume:", "&נפח:"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Lines:", "&קווים:"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Bubbles:", "&בועות:"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Cubes:", "&קוביות:"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Areas:", "&שטחים:"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Ribbons:", "&סרטים:"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Surfaces:", "&פני שטח:"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Pies:", "&עוגות:"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Rings:", "&טבעות:"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Labels:", "&תוויות:"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Pyramids:", "&פירמידות:"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Octagons:", "&מתומנים:"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Diamonds:", "&יהלומים:"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"PointsForPopup", "נקודות"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"GroupsForPopup", "קבוצות"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"LinesForPopup", "קווים"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"SlicesForPopup", "פרוסות"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"SeriesForPopup", "סדרה"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"MeasuresForPopup", "מידות"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"BarsForPopup", "עמודות"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"AreasForPopup", "שטחים"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"PiesForPopup", "עוגות"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"RingsForPopup", "טבעות"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"BubblesForPopup", "בועות"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"OctagonsForPopup", "מתומנים"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"CubesForPopup", "קוביות"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"DiamondsForPopup", "יהלומים"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"RibbonsForPopup", "סרטים"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"PyramidsForPopup", "פירמידות"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"SeriesForPopup", "סדרה"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Selection should be Unique", " יש לבחור מידה ייחודית עבור כל תיבת קומבו לבחירת מידה"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Insufficient measures", "לסוג התרשים שנבחר נדרשות {0} מידות. לנתונים הנוכחיים יש רק {1} {2}."},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"measure", "מידה"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"measures", "מידות"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Area 1", "שטח 1"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Area 2", "שטח 2"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Area 3", "שטח 3"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Bars", "עמודות"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Bar 1", "עמודה 1"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Bar 2", "עמודה 2"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Bar 3", "עמודה 3"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"GROUPS", "GROUPS"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Groups", "קבוצות"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Group A", "קבוצה א"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Group B", "קבוצה ב"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Group C", "קבוצה ג"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Cube 1", "קוביה 1"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Cube 2", "קוביה 2"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Cube 3", "קוביה 3"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Line 1", "קו 1"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Line 2", "קו 2"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Line 3", "קו 3"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Ribbon 1", "סרט 1"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Ribbon 2", "סרט 2"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Ribbon 3", "סרט 3"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Slice 1", "פרוסה 1"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Slice 2", "פרוסה 2"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Slice 3", "פרוסה 3"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Pie A", "עוגה א"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Pie B", "עוגה ב"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Ring A", "טבעת א"},	
		// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS
		{"Ring B", "טבעת ב"},	
		// END OF MATERIAL TO LOCALIZE

		{"01 area Area 1 x", "124"},
		{"01 area Area 1 y", "81"},
		{"01 area Area 2 y", "103"},
		{"01 area Area 3 y", "136"},
		{"01 area Groups y", "172"},

		{"03 percent Area 1 x", "124"},
		{"03 percent Area 1 y", "56"},
		{"03 percent Area 2 y", "88"},
		{"03 percent Area 3 y", "124"},
		{"03 percent Groups y", "172"},
   
    
    {"06 bar Bars 1 x", "69"},
    {"06 bar Bars 1 y", "43"},
    {"06 bar Bars 2 x", "123"},
    {"06 bar Bars 2 y", "63"},
    {"06 bar Bars 3 x", "166"},
    {"06 bar Bars 3 y", "51"},
    {"06 bar Groups x", "121"},
    {"06 bar Groups y", "174"},
 
 
    {"08 split dual-y bar Bars 1 x", "73"},
	{"08 split dual-y bar Bars 1 y", "38"},
    {"08 split dual-y bar Bars 2 x", "124"},
    {"08 split dual-y bar Bars 2 y", "58"},
    {"08 split dual-y bar Bars 3 x", "169"},
    {"08 split dual-y bar Bars 3 y", "49"},
    {"08 split dual-y bar Groups x", "119"},
    {"08 split dual-y bar Groups y", "173"},
 
    
	{"08b split dual-y stack bar Bars 1 x", "75"},
	{"08b split dual-y stack bar Bars 1 y", "39"},
	{"08b split dual-y stack bar Bars 2 x", "121"},
	{"08b split dual-y stack bar Bars 2 y", "50"},
	{"08b split dual-y stack bar Bars 3 x", "171"},
	{"08b split dual-y stack bar Bars 3 y", "40"},
	{"08b split dual-y stack bar Groups x", "119"},
	{"08b split dual-y stack bar Groups y", "173"},
 
    {"09 percent bar Bars 1 x", "75"},
    {"09 percent bar Bars 1 y", "30"},
    {"09 percent bar Bars 2 x", "121"},
    {"09 percent bar Bars 2 y", "30"},
    {"09 percent bar Bars 3 x", "174"},
    {"09 percent bar Bars 3 y", "30"},
    {"09 percent bar Groups x", "119"},
    {"09 percent bar Groups y", "173"},
 
    {"10 stacked bar Bars 1 x", "74"},
    {"10 stacked bar Bars 1 y", "62"},
    {"10 stacked bar Bars 2 x", "122"},
    {"10 stacked bar Bars 2 y", "89"},
    {"10 stacked bar Bars 3 x", "170"},
    {"10 stacked bar Bars 3 y", "50"},
    {"10 stacked bar Groups x", "119"},
    {"10 stacked bar Groups y", "173"},
 
    {"12 horiz bar Bars 1 x", "101"},
    {"12 horiz bar Bars 1 y", "58"},
    {"12 horiz bar Bars 2 x", "119"},
    {"12 horiz bar Bars 2 y", "98"},
    {"12 horiz bar Bars 3 x", "152"},
    {"12 horiz bar Bars 3 y", "136"},
    {"12 horiz bar Groups x", "16"},
    {"12 horiz bar Groups y", "99"},

    {"14 split dual-y horiz bar Bars 1 x", "135"},
    {"14 split dual-y horiz bar Bars 1 y", "52"},
    {"14 split dual-y horiz bar Bars 2 x", "148"},
    {"14 split dual-y horiz bar Bars 2 y", "90"},
    {"14 split dual-y horiz bar Bars 3 x", "147"},
    {"14 split dual-y horiz bar Bars 3 y", "127"},
    {"14 split dual-y horiz bar Groups x", "16"},
    {"14 split dual-y horiz bar Groups y", "93"},

    {"15 percent horiz bar Bars 1 x", "158"},
    {"15 percent horiz bar Bars 1 y", "56"},
    {"15 percent horiz bar Bars 2 x", "158"},
    {"15 percent horiz bar Bars 2 y", "92"},
    {"15 percent horiz bar Bars 3 x", "158"},
    {"15 percent horiz bar Bars 3 y", "129"},
    {"15 percent horiz bar Groups x", "16"},
    {"15 percent horiz bar Groups y", "94"},

    {"16 stacked horiz bar Bars 1 x", "123"},
    {"16 stacked horiz bar Bars 1 y", "59"},
    {"16 stacked horiz bar Bars 2 x", "139"},
    {"16 stacked horiz bar Bars 2 y", "94"},
    {"16 stacked horiz bar Bars 3 x", "152"},
    {"16 stacked horiz bar Bars 3 y", "128"},
    {"16 stacked horiz bar Groups x", "17"},
    {"16 stacked horiz bar Groups y", "94"},

    {"18 split dual-y stacked horiz bar Bars 1 x", "154"},
    {"18 split dual-y stacked horiz bar Bars 1 y", "56"},
    {"18 split dual-y stacked horiz bar Bars 2 x", "145"},
    {"18 split dual-y stacked horiz bar Bars 2 y", "90"},
    {"18 split dual-y stacked horiz bar Bars 3 x", "152"},
    {"18 split dual-y stacked horiz bar Bars 3 y", "126"},
    {"18 split dual-y stacked horiz bar Groups x", "17"},
    {"18 split dual-y stacked horiz bar Groups y", "94"},
    
    {"19 line Line 1 x", "148"},
    {"19 line Line 1 y", "44"},
    {"19 line Line 2 x", "148"},
    {"19 line Line 2 y", "78"},
    {"19 line Line 3 x", "148"},
    {"19 line Line 3 y", "117"},
    {"19 line Groups x", "119"},
    {"19 line Groups y", "173"},
 
    {"21 split dual-y line Line 1 x", "143"},
    {"21 split dual-y line Line 1 y", "40"},
    {"21 split dual-y line Line 2 x", "143"},
    {"21 split dual-y line Line 2 y", "66"},
    {"21 split dual-y line Line 3 x", "148"},
    {"21 split dual-y line Line 3 y", "121"},
    {"21 split dual-y line Groups x", "119"},
    {"21 split dual-y line Groups y", "173"},
 
    {"22 percent line Line 1 x", "151"},
    {"22 percent line Line 1 y", "25"},
    {"22 percent line Line 2 x", "151"},
    {"22 percent line Line 2 y", "70"},
    {"22 percent line Line 3 x", "151"},
    {"22 percent line Line 3 y", "119"},
    {"22 percent line Groups x", "124"},
    {"22 percent line Groups y", "173"},
 
 
    {"26 pie Slice 1 x", "86"},
    {"26 pie Slice 1 y", "76"},
    {"26 pie Slice 2 x", "156"},
    {"26 pie Slice 2 y", "88"},
    {"26 pie Slice 3 x", "119"},
    {"26 pie Slice 3 y", "129"},
    {"26 pie Group A x", "121"},
    {"26 pie Group A y", "169"},
 
    {"27 multiple pie Slice 1 A x", "47"},
    {"27 multiple pie Slice 1 A y", "77"},
    {"27 multiple pie Slice 2 A x", "88"},
    {"27 multiple pie Slice 2 A y", "90"},
    {"27 multiple pie Slice 3 A x", "73"},
    {"27 multiple pie Slice 3 A y", "117"},
    {"27 multiple pie Slice 1 B x", "153"},
    {"27 multiple pie Slice 1 B y", "73"},
    {"27 multiple pie Slice 2 B x", "200"},
    {"27 multiple pie Slice 2 B y", "84"},
    {"27 multiple pie Slice 3 B x", "174"},
    {"27 multiple pie Slice 3 B y", "115"},
    {"27 multiple pie Group A x", "69"},
    {"27 multiple pie Group A y", "149"},
    {"27 multiple pie Group B x", "175"},
    {"27 multiple pie Group B y", "149"},
 
 
	    {"30 multiple ring Slice 1 A x", "34"},
	    {"30 multiple ring Slice 1 A y", "66"},
	    {"30 multiple ring Slice 2 A x", "79"},
	    {"30 multiple ring Slice 2 A y", "78"},
	    {"30 multiple ring Slice 3 A x", "51"},
	    {"30 multiple ring Slice 3 A y", "122"},
	    {"30 multiple ring Slice 1 B x", "149"},
	    {"30 multiple ring Slice 1 B y", "66"},
	    {"30 multiple ring Slice 2 B x", "196"},
	    {"30 multiple ring Slice 2 B y", "84"},
	    {"30 multiple ring Slice 3 B x", "163"},
	    {"30 multiple ring Slice 3 B y", "122"},
	    {"30 multiple ring Group A x", "49"},
	    {"30 multiple ring Group A y", "149"},
	    {"30 multiple ring Group B x", "164"},
	    {"30 multiple ring Group B y", "149"},
 
    {"29 ring Slice 1 x", "80"},
    {"29 ring Slice 1 y", "65"},
    {"29 ring Slice 2 x", "171"},
    {"29 ring Slice 2 y", "86"},
    {"29 ring Slice 3 x", "122"},
    {"29 ring Slice 3 y", "136"},
    {"29 ring Group A x", "122"},
    {"29 ring Group A y", "169"},
 
    {"29 Pie-bar Slice 1 x", "86"},
    {"29 Pie-bar Slice 1 y", "59"},
    {"29 Pie-bar Slice 2 x", "131"},
    {"29 Pie-bar Slice 2 y", "91"},
    {"29 Pie-bar Slice 3 x", "84"},
    {"29 Pie-bar Slice 3 y", "118"},
    {"29 Pie-bar Bars x", "188"},
    {"29 Pie-bar Bars y", "22"},
    {"29 Pie-bar Group A x", "97"},
    {"29 Pie-bar Group A y", "158"},


    {"29 ring-bar Slice 1 x", "78"},
    {"29 ring-bar Slice 1 y", "56"},
    {"29 ring-bar Slice 2 x", "134"},
    {"29 ring-bar Slice 2 y", "91"},
    {"29 ring-bar Slice 3 x", "95"},
    {"29 ring-bar Slice 3 y", "125"},
    {"29 ring-bar Bars x", "189"},
    {"29 ring-bar Bars y", "21"},
    {"29 ring-bar Group A x", "97"},
    {"29 ring-bar Group A y", "158"},


    {"33 radar Groups x", "49"},
    {"33 radar Groups y", "24"},
    
    {"38 stock Groups x", "121"},
    {"38 stock Groups y", "171"},
    
    {"45 combination Line 1 x", "152"},
    {"45 combination Line 1 y", "65"},
    {"45 combination Bars x", "152"},
    {"45 combination Bars y", "87"},
    {"45 combination Area 3 x", "152"},
    {"45 combination Area 3 y", "129"},
    {"45 combination Groups x", "110"},
    {"45 combination Groups y", "171"},
    
    {"46 3-D Series 1 x", "63"},
    {"46 3-D Series 1 y", "142"},
    {"46 3-D Series 2 x", "92"},
    {"46 3-D Series 2 y", "152"},
    {"46 3-D Series 3 x", "117"},
    {"46 3-D Series 3 y", "163"},
    {"46 3-D Group A x", "141"},
    {"46 3-D Group A y", "161"},
    {"46 3-D Group B x", "169"},
    {"46 3-D Group B y", "150"},
    {"46 3-D Group C x", "188"},
    {"46 3-D Group C y", "138"},

    
    // LOCALIZE THIS
    {"GraphLayoutPanelWidth", "420"},	
    // END OF MATERIAL TO LOCALIZE

    {"PanelHeightHidePagingControl", "340"},
    {"PanelHeightWithPagingControl", "406"},

    // LOCALIZE THIS
    {"MeasurePanelWidth", "140"},	
    // END OF MATERIAL TO LOCALIZE

    // LOCALIZE THIS
    {"MeasurePanelHeight", "180"},	
    // END OF MATERIAL TO LOCALIZE
    
	// LOCALIZE THIS
	{"FontSize", "9"},	
	// END OF MATERIAL TO LOCALIZE

	// LOCALIZE THIS
	{"FontUnderLine", "קו תחתי"},	
	// END OF MATERIAL TO LOCALIZE

	// LOCALIZE THIS
	{"FontColor", "צבע גופן"},	
	// END OF MATERIAL TO LOCALIZE

	{"FillColor", "צבע הרקע"},

// LOCALIZE THIS

	{"GraphType", "סוג תרשים"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"ShowGridLine", "קווי רשת"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"ShowLegend", "מקרא"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"ShowThreeD", "אפקט תלת-ממדי"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"ShowGradient", "אפקט שיפוע"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"BarGraph", "תרשים עמודות"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"HorizontalBarGraph", "תרשים עמודות אופקי"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"LineGraph", "תרשים קו"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"AreaGraph", "תרשים שטח"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"CombinationGraph", "תרשים צירוף"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"ParetoGraph", "תרשים פרטו"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"PieGraph", "תרשים עוגה"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"ScatterBubbleGraph", "תרשים פיזור"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"StockGraph", "תרשים שוק הון"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"CircularGraph", "תרשים מעגלי"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"ThreeDGraph", "תרשים תלת-ממדי"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"graph", "תרשים"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"create graph type", "מהו סוג התרשים שבו הנך מעוניין?"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"Graph type", "סוג &תרשים:"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"Graph sub type", "תת-&סוג תרשים:"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"3D Effect", "אפ&קט תלת-ממדי"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"Description", "תיאור"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"GraphTypeBar", "עמודות"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"Horizontal Bar", "עמודות אופקיות"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"GraphTypeLine", "קו"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"Point", "נקודות"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"GraphTypeArea", "שטח"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"Combination", "שילוב"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"Pareto", "פרטו"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"Pie", "עוגה"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"ScatterBubble", "פיזור/בועות"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"ThinScatterBubble", "פיזור/בועות (פיזור)"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"Stock Market", "שוק הון"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"Circular", "מעגלי"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"ThinCircular", "מעגלי (קוטבי)"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"ThreeD", "תלת-ממדי"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"AREA_VERT_ABS_name", "שטח"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"AREA_VERT_ABS_SPLIT2Y_name", "פיצול שטח Y כפול"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"AREA_VERT_PERCENT_name", "שטח אחוזים"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"AREA_VERT_STACK_name", "שטח מוערם"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"AREA_VERT_STACK_SPLIT2Y_name", "פיצול שטח Y כפול מוערם"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"BAR_VERT_CLUST_name", "עמודות"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"BAR_VERT_CLUST2Y_name", "עמודות Y כפול"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"BAR_VERT_CLUST_SPLIT2Y_name", "עמודות Y כפול מפוצל"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"BAR_VERT_PERCENT_name", "אחוז"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"BAR_VERT_STACK_name", "עמודות מוערמות"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"BAR_VERT_STACK2Y_name", "עמודות מוערמות Y כפול"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"BAR_VERT_STACK_SPLIT2Y_name", "עמודות מוערמות Y כפול מפוצל"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"LINE_VERT_ABS_name", "קו"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"LINE_VERT_ABS_2Y_name", "קו Y כפול"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"LINE_VERT_ABS_SPLIT2Y_name", "קו Y כפול מפוצל"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"LINE_VERT_PERCENT_name", "קו אחוזים"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"LINE_VERT_STACK_name", "קו מוערם"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"LINE_VERT_STACK_2Y_name", "קו מוערם Y כפול"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"LINE_VERT_STACK_SPLIT2Y_name", "קו מוערם Y כפול מפוצל"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"POINT_VERT_ABS_name", "נקודות"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"POINT_VERT_ABS_2Y_name", "נקודות Y כפול"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"POINT_VERT_ABS_SPLIT2Y_name", "נקודות Y כפול"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"COMBO_GRAPH_name", "שילוב"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"COMBO_GRAPH_2Y_name", "שילוב Y כפול"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"PARETO_GRAPH_name", "פרטו"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"PIE_name", "עוגה"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"PIE_MULTI_name", "עוגות רבות"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"PIE_BAR_name", "עוגה-עמודות"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"RING_name", "טבעת"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"RING_MULTI_name", "טבעות רבות"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"RING_BAR_name", "טבעת-עמודות"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"POLAR_name", "קוטבי"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"RADAR_LINE_name", "מכם"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"SCATTER_name", "פיזור"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"SCATTER_2Y_name", "פיזור Y כפול"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"BUBBLE_name", "בועות"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"BUBBLE_2Y_name", "בועות Y כפול"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"STOCK_HILO_CLOSE_name", "גבוה - נמוך - סגירה"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"STOCK_HILO_CLOSE_VOLUME_name", "גבוה - נמוך - סגירה עם נפח"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"STOCK_OHLC_CANDLE_name", "נר פתיחה - גבוה - נמוך - סגירה"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"STOCK_OHLC_CANDLE_VOLUME_name", "נר פתיחה - גבוה - נמוך - סגירה עם נפח"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"STOCK_CANDLE_name", "נר פתיחה - סגירה"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"STOCK_CANDLE_VOLUME_name", "נר פתיחה - סגירה עם נפח"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"STOCK_OPEN_HILO_CLOSE_name", "פתיחה - גבוה - נמוך - סגירה"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"STOCK_VOLUME_name", "פתיחה - גבוה - נמוך - סגירה עם נפח"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"THREED_BAR_name", "עמודות תלת-ממדי"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"THREED_CUBE_name", "קובייה תלת-ממדית"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"THREED_AREA_SERIES_name", "שטח תלת-ממדי"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"THREED_RIBBON_SERIES_name", "סרט תלת-ממדי"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"THREED_SURFACE_name", "פני שטח תלת-ממדי"},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"AREA_VERT_ABS_desc", "שטחים חופפים מציגים ערכים. תרשים זה משמש להצגת סטיות בנתונים."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"AREA_VERT_ABS_SPLIT2Y_desc", "שטחים חופפים מציגים ערכים בקני מידה שונים."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"AREA_VERT_PERCENT_desc", "השטחים מציגים אחוזים של הסכום הכולל. תרשים זה משמש להצגת השינוי באחוזים לאורך זמן."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"AREA_VERT_STACK_desc", "השטחים מוערמים זה על גבי זה ומציגים את הסכומים המצטברים של כל קבוצה."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"AREA_VERT_STACK_SPLIT2Y_desc", "השטחים המוערמים מציגים ערכים מצטברים בקני מידה שונים."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"BAR_VERT_CLUST_desc", "כל עמודה מציגה ערך. תרשים זה משמש להצגת מגמות או להשוואת ערכים."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"BAR_VERT_CLUST2Y_desc", "הקבוצות של העמודות מציגות ערכים בקני מידה שונים."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"BAR_VERT_CLUST_SPLIT2Y_desc", "הקבוצות של העמודות מציגות ערכים בקני מידה שונים."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"BAR_VERT_PERCENT_desc", "העמודות מציגות אחוזים מצטברים. תרשים זה משמש להצגת השינוי באחוזים לאורך זמן."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"BAR_VERT_STACK_desc", "העמודות מוערמות להצגת הסכומים המצטברים. תרשים זה משמש להצגה בו-זמנית של המגמות וקשרי הגומלין."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"BAR_VERT_STACK2Y_desc", "העמודות מוערמות להצגת סכומים מצטברים בקני מידה שונים."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"BAR_VERT_STACK_SPLIT2Y_desc", "העמודות מוערמות להצגת סכומים מצטברים בקני מידה שונים."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"LINE_VERT_ABS_desc", "הקווים מציגים ערכים. תרשים זה משמש להצגת מגמות או להשוואת ערכים."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"LINE_VERT_ABS_2Y_desc", "הקווים מציגים ערכים בקני מידה שונים."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"LINE_VERT_ABS_SPLIT2Y_desc", "הקווים מציגים ערכים בקני מידה שונים."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"LINE_VERT_PERCENT_desc", "הקווים מראים אחוזים מצטברים. תרשים זה משמש להצגת השינוי באחוזים לאורך זמן."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"LINE_VERT_STACK_desc", "הקווים מציגים סכומים מצטברים. משמש להצגה בו-זמנית של המגמות והיחסים."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"LINE_VERT_STACK_2Y_desc", "הקווים מציגים סכומים מצטברים בקני מידה שונים."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"LINE_VERT_STACK_SPLIT2Y_desc", "הקווים מציגים סכומים מצטברים בקני מידה שונים."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"POINT_VERT_ABS_desc", "הנקודות מציגות ערכים. תרשים זה משמש להצגת מגמות או להשוואת ערכים."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"POINT_VERT_ABS_2Y_desc", "הנקודות מציגות ערכים בקני מידה שונים."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"POINT_VERT_ABS_SPLIT2Y_desc", "הנקודות מציגות ערכים בקני מידה שונים."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"COMBO_GRAPG_desc", "משלב עמודות וקווים, עמודות ושטחים, קווים ושטחים או את שלושתם."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"COMBO_GRAPG_2Y_desc", "משלב עמודות וקווים, עמודות ושטחים, קווים ושטחים, או את כל שלושת הסוגים ומציג ערכים בקני-מידה שונים."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"PARETO_GRAPH_desc", "העמודות מציגות ערכים המרכיבים את השלם; הקו מציג את האחוז המצטבר של השלם הנכלל עד כה בעמודות. השתמשו בהם לצורך זיהוי המקורות או הגורמים לפגמים."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"PIE_desc", "תרשים זה משמש להצגת האחוזים של סכום כולל."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"PIE_MULTI_desc", "משמש להצגת האחוזים של סכומים כוללים רבים."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"PIE_BAR_desc", "תרשים עוגה עם פרטים נוספים עבור פרוסה אחת. הפרטים מופיעים בעמודה מוערמת המחוברת לפרוסה."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"RING_desc", "תרשים זה משמש להצגת האחוזים של סכום כולל. הערך הכולל של העוגה מופיע בחור שבמרכז."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"RING_MULTI_desc", "תרשים זה משמש להצגת האחוזים של סכומים כוללים רבים."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"RING_BAR_desc", "תרשים טבעת עם פרטים נוספים עבור פרוסה אחת. הפרטים מופיעים בעמודה מוערמת המחוברת לפרוסה."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"POLAR_desc", "תרשים פיזור מעגלי. תרשים זה משמש להצגת נתונים מגמתיים מטבעם."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"RADAR_LINE_desc", "תרשים קו מעגלי. תרשים זה משמש להצגת תבניות מחזוריות, כגון מכירות חודשיות שנערכו ב-3 השנים האחרונות."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"SCATTER_desc", "המיקום של כל נקודת נתון מציג 2 ערכים. הוא משמש להשוואת 2 מידות, אשר לכל אחת ערכים רבים."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"SCATTER_2Y_desc", "המיקום של כל נקודת נתון מציג 2 ערכים. הוא משמש להשוואת 2 מידות, אשר לכל אחת ערכים רבים. נעשה שימוש בקני מידה שונים לכל מידה."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"BUBBLE_desc", "המיקום של כל בועה וגודלה מציגים ערכים של 3 מידות. הדבר משמש להשוואת ערכי נתונים רבים."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"BUBBLE_2Y_desc", "המיקום של כל בועה וגודלה מציגים ערכים של 3 מידות. הדבר משמש להשוואת ערכי נתונים רבים. ב-2 מידות נעשה שימוש בקני מידה שונים."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"STOCK_HILO_CLOSE_desc", "תרשים שוק הון שמציג ערכים גבוהים, נמוכים וערכי הסגירה."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"STOCK_HILO_CLOSE_VOLUME_desc", "תרשים שוק הון שמציג ערכים גבוהים, נמוכים, ערכי הסגירה וגם נפח מסחר."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"STOCK_OPEN_HILO_CLOSE_desc", "תרשים שוק הון שמציג ערכי הפתיחה, ערכים גבוהים, נמוכים וערכי הסגירה."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"STOCK_VOLUME_desc", "תרשים שוק הון שמציג ערכי הפתיחה, ערכים גבוהים, נמוכים, ערכי הסגירה וגם נפח מסחר."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"STOCK_CANDLE_desc", "תרשים שוק הון נרות המציג ערכי פתיחה וסגירה."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"STOCK_CANDLE_VOLUME_desc", "תרשים שוק הון נרות המציג ערכי פתיחה וסגירה וכן נפח מסחר."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"STOCK_OHLC_CANDLE_desc", "תרשים שוק הון נרות המציג ערכי פתיחה, ערכים גבוהים ונמוכים וערכי סגירה."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"STOCK_OHLC_CANDLE_VOLUME_desc", "תרשים שוק הון נרות המציג ערכי פתיחה, ערכים גבוהים ונמוכים וערכי סגירה, וכן נפח מסחר."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"THREED_BAR_desc", "תרשים עמודות תלת-ממדי. תרשים זה משמש להצגת מגמות או להשוואת ערכים."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"THREED_CUBE_desc", "תרשים תלת-ממדי שבו קוביות צפות מציגות ערכי נתונים. משמש כאשר תרשים עמודות תלת-ממדי מסתיר את הנתונים."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"THREED_AREA_SERIES_desc", "תרשים שטח תלת-ממדי. תרשים זה משמש להצגת מגמות או להשוואת ערכים."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"THREED_RIBBON_SERIES_desc", "תרשים סרט תלת-ממדי. משמש להצגת מגמות או להשוואת ערכים."},

// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"THREED_SURFACE_desc", "תרשים תלת-ממדי שבו כל ערכי הנתונים מחוברים על ידי משטח טופוגרפי."},

// END OF MATERIAL TO LOCALIZE

    // LOCALIZE THIS
    {"GraphTypePanelWidth", "505"},	
    // END OF MATERIAL TO LOCALIZE

    // LOCALIZE THIS
    {"GraphTypePanelHeight", "445"},	
    // END OF MATERIAL TO LOCALIZE

  	// LOCALIZE THIS
  	{"style", "&סגנון:"},	
  	// END OF MATERIAL TO LOCALIZE

  	// LOCALIZE THIS
  	{"styleSample", "דוגמה:"},	
  	// END OF MATERIAL TO LOCALIZE

  	// LOCALIZE THIS
  	{"save style as", "&שמירת סגנון בשם..."},	
  	// END OF MATERIAL TO LOCALIZE

  	// LOCALIZE THIS
  	{"Simple", "פשוט"},	
  	// END OF MATERIAL TO LOCALIZE

  	// LOCALIZE THIS
  	{"Business", "עסקי"},	
  	// END OF MATERIAL TO LOCALIZE

  	// LOCALIZE THIS
  	{"Finance", "כספי"},	
  	// END OF MATERIAL TO LOCALIZE

  	// LOCALIZE THIS
  	{"Black&White", "שחור לבן"},	
  	// END OF MATERIAL TO LOCALIZE

  	// LOCALIZE THIS
  	{"Printer Friendly", "נוח להדפסה"},	
  	// END OF MATERIAL TO LOCALIZE

  	// LOCALIZE THIS
  	{"StyleCustom", "התאמה אישית"},	
  	// END OF MATERIAL TO LOCALIZE

  	// LOCALIZE THIS
  	{"base title", "בחר סגנון לתרשים שלך."},	
  	// END OF MATERIAL TO LOCALIZE

  	// LOCALIZE THIS
  	{"No Sample", "אין דוגמה זמינה."},	
  	// END OF MATERIAL TO LOCALIZE

  	// LOCALIZE THIS
  	{"Gradient Effect", "&אפקט שיפוע"},	
  	// END OF MATERIAL TO LOCALIZE

  	// LOCALIZE THIS
  	{"DefaultStyle", "ברירת מחדל"},	
  	// END OF MATERIAL TO LOCALIZE

  	// LOCALIZE THIS
  	{"CorporateStyle", "ניהולי"},	
  	// END OF MATERIAL TO LOCALIZE

  	// LOCALIZE THIS
  	{"ExecutiveStyle", "ניהולי"},	
  	// END OF MATERIAL TO LOCALIZE

  	// LOCALIZE THIS
  	{"FinancialStyle", "כספי"},	
  	// END OF MATERIAL TO LOCALIZE

  	// LOCALIZE THIS
  	{"ProjectionStyle", "היטל"},	
  	// END OF MATERIAL TO LOCALIZE

  	// LOCALIZE THIS
  	{"RegattaStyle", "Regatta"},	
  	// END OF MATERIAL TO LOCALIZE

  	// LOCALIZE THIS
  	{"AutumnStyle", "סתיו"},	
  	// END OF MATERIAL TO LOCALIZE

  	// LOCALIZE THIS
  	{"EarthStyle", "ארץ"},	
  	// END OF MATERIAL TO LOCALIZE

  	// LOCALIZE THIS
  	{"BlackWhiteStyle", "שחור ולבן"},	
  	// END OF MATERIAL TO LOCALIZE

  	// LOCALIZE THIS
  	{"AprilStyle", "אפריל"},	
  	// END OF MATERIAL TO LOCALIZE

  	// LOCALIZE THIS
  	{"CometStyle", "שביט"},	
  	// END OF MATERIAL TO LOCALIZE

  	// LOCALIZE THIS
  	{"ConfettiStyle", "קונפטי"},	
  	// END OF MATERIAL TO LOCALIZE

  	// LOCALIZE THIS
  	{"SouthwestStyle", "דרום-מערבי"},	
  	// END OF MATERIAL TO LOCALIZE

  	// LOCALIZE THIS
  	{"NauticalStyle", "ימי"},	
  	// END OF MATERIAL TO LOCALIZE

  	// LOCALIZE THIS
  	{"GlassStyle", "זכוכית"},	
  	// END OF MATERIAL TO LOCALIZE

  	// LOCALIZE THIS
  	{"CustomStyle", "התאמה אישית"},	
  	// END OF MATERIAL TO LOCALIZE

  	// LOCALIZE THIS
  	{"sampleTitle", "כותרת תרשים"},	
  	// END OF MATERIAL TO LOCALIZE

  	// LOCALIZE THIS
  	{"sampleSubtitle", "כותרת משנה של תרשים"},	
  	// END OF MATERIAL TO LOCALIZE

  	// LOCALIZE THIS
  	{"sampleFootnote", "הערת שוליים של תרשים"},	
  	// END OF MATERIAL TO LOCALIZE

  	// LOCALIZE THIS
  	{"sampleO1AxisTitle", "כותרת ציר O1"},	
  	// END OF MATERIAL TO LOCALIZE

  	// LOCALIZE THIS
  	{"sampleX1AxisTitle", "כותרת ציר X1"},	
  	// END OF MATERIAL TO LOCALIZE

  	// LOCALIZE THIS
  	{"sampleY1AxisTitle", "כותרת ציר Y1"},	
  	// END OF MATERIAL TO LOCALIZE

  	// LOCALIZE THIS
  	{"sampleY2AxisTitle", "כותרת ציר Y2"},	
  	// END OF MATERIAL TO LOCALIZE

  	// LOCALIZE THIS
  	{"GraphStylePanelWidth", "424"},	
  	// END OF MATERIAL TO LOCALIZE

  	// LOCALIZE THIS
  	{"GraphStylePanelHeight", "430"},	
  	// END OF MATERIAL TO LOCALIZE

  	// LOCALIZE THIS

  	{"legend options", "בחר אפשרויות עבור המקרא של התרשים שלך."},	
  	// END OF MATERIAL TO LOCALIZE

    // LOCALIZE THIS
    {"Sample", "דוגמה"},	
  	// END OF MATERIAL TO LOCALIZE

    // LOCALIZE THIS
    {"Show legend", "הצגת המ&קרא"},	
  	// END OF MATERIAL TO LOCALIZE

    // LOCALIZE THIS
    {"Location", "&מיקום:"},	
  	// END OF MATERIAL TO LOCALIZE

    // LOCALIZE THIS
    {"Border color", "&צבע הגבול:"},	
  	// END OF MATERIAL TO LOCALIZE

  	// LOCALIZE THIS
  	{"Legend Bg color", "צבע ה&רקע:"},	
  	// END OF MATERIAL TO LOCALIZE

  	// LOCALIZE THIS
  	{"Legend Font", "ג&ופן המקרא"},	
  	// END OF MATERIAL TO LOCALIZE

  	// LOCALIZE THIS
  	{"Legend Font For FontButton", "גופן המקרא"},	
  	// END OF MATERIAL TO LOCALIZE

    // LOCALIZE THIS
    {"Top", "מעלה"},	
  	// END OF MATERIAL TO LOCALIZE

    // LOCALIZE THIS
    {"Bottom", "מטה"},	
  	// END OF MATERIAL TO LOCALIZE

    // LOCALIZE THIS
    {"Right", "ימין"},	
  	// END OF MATERIAL TO LOCALIZE

    // LOCALIZE THIS
    {"Left", "שמאל"},	
  	// END OF MATERIAL TO LOCALIZE

    {"Automatic", "אוטומטי"},	
  
    {"Jan", "ינואר"},	
    {"Feb", "פברואר"},	
    {"Mar", "מרס"},	
    {"Apr", "אפריל"},	

    {"LegendPanelWidth", "419"},
    {"LegendPanelHeight", "264"},
    {"Line width", "עובי הקו"},
    	// LOCALIZE THIS

	{"plot area options", "בחר אפשרויות עבור אזור התוויית הנתונים של התרשים שלך."},	
// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"PlotArea Bg color", "צבע הר&קע:"},	
// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"PlotArea Br color", "צבע הג&בול:"},	
// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"Color I", "&צבע:"},	
// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"Color II", "צ&בע:"},	
// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"Show Hg lines", "הצג קווי רשת או&פקיים:"},	
// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"Show Vg lines", "הצג קווי רשת &אנכיים:"},	
// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"Show Cg lines", "הצג קווי רשת מ&עגליים:"},	
// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

  	{"Show Rg lines", "הצג קווי רשת ר&דיאליים:"},	
// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"PlotArea Show labels", "הצג תוויות &נתונים עבור {0}."},	
// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"Color Rendered", "אדום: {0, number,integer}, ירוק: {1,number,integer}, כחול: {2,number,integer}"},	
// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

  	{"PlotArea Show uneditable labels", "הצג תוויות נ&תונים מעל {0}."},	
// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"Show tips", "ה&צג עצות נתונים כאשר העכבר הוא מעל {0}."},	
// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"Options I", "&אפשרויות..."},	
// END OF MATERIAL TO LOCALIZE

// LOCALIZE THIS

	{"Options II", "&אפשרויות..."},	
// END OF MATERIAL TO LOCALIZE

		// LOCALIZE THIS

	{"items options", "בחר אפשרויות עבור הסדרות המוצגות בתרשים &שלך."},	
    // END OF MATERIAL TO LOCALIZE

    // LOCALIZE THIS
    {"Display data values", "הצג את ערכי הנתונים של {0}."},	
    // END OF MATERIAL TO LOCALIZE

    // LOCALIZE THIS
    {"data labels infomation", "איזה מידע ברצונך לכלול בתוויות הנתונים ב-{0}?"},	
    // END OF MATERIAL TO LOCALIZE

    // LOCALIZE THIS
    {"Show", "הצג:"},	
    // END OF MATERIAL TO LOCALIZE

    // LOCALIZE THIS
    {"Value", "&ערך"},	
    // END OF MATERIAL TO LOCALIZE

    // LOCALIZE THIS
    {"Percent", "&אחוז"},	
    // END OF MATERIAL TO LOCALIZE

    // LOCALIZE THIS
    {"Group Label", "&תווית קבוצה"},	
    // END OF MATERIAL TO LOCALIZE

    // LOCALIZE THIS
    {"Per_Value", "ע&רך באחוזים"},	
    // END OF MATERIAL TO LOCALIZE

    // LOCALIZE THIS
    {"Item Label", "תווית ס&דרה"},	
    // END OF MATERIAL TO LOCALIZE

    // LOCALIZE THIS
    {"Item Label and % Value", "תווית &סדרה וערך %"},	
    // END OF MATERIAL TO LOCALIZE

    // LOCALIZE THIS
    {"Data Label Font", "&גופן תוויות הנתונים"},	
    // END OF MATERIAL TO LOCALIZE

    // LOCALIZE THIS
    {"Label Font", "&גופן תווית"},	
    // END OF MATERIAL TO LOCALIZE

    // LOCALIZE THIS
    {"Data Label Font For FontButton", "גופן תווית הנתונים"},	
    // END OF MATERIAL TO LOCALIZE

    // LOCALIZE THIS
    {"labels location", "&מיקום התווית:"},	
    // END OF MATERIAL TO LOCALIZE

    // LOCALIZE THIS
    {"displayed information", "ציין את המידע לתצוגה כאשר העכבר הוא מעל {0}."},	
    // END OF MATERIAL TO LOCALIZE

    // LOCALIZE THIS
    {"Data Tip Font", "גופן עצות הנתונים"},	
    // END OF MATERIAL TO LOCALIZE

    // LOCALIZE THIS
    {"OK", "אישור"},	
    // END OF MATERIAL TO LOCALIZE

    // LOCALIZE THIS
    {"Cancel", "ביטול"},	
    // END OF MATERIAL TO LOCALIZE

    // LOCALIZE THIS
    {"Help", "&עזרה"},	
    // END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
  	{"Outside with line", "מחוץ לפרוסת העוגה עם קו"},	
  	// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
  	{"Outside Pie Slice", "מחוץ לפרוסת העוגה"},	
  	// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
  	{"Inside Pie Slice", "בתוך פרוסת העוגה"},	
  	// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
  	{"Above the bar", "מעל העמודה"},	
  	// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
  	{"Centered on the bar", "ממורכז בעמודה"},	
  	// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
  	{"bars", "עמודות"},	
  	// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
  	{"lines", "קווים"},	
  	// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
  	{"areas", "שטחים"},	
  	// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
  	{"markers", "מסמנים"},	
  	// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
  	{"pie slices", "פרוסות עוגה"},	
  	// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
  	{"ring slices", "פרוסות טבעת"},	
  	// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
  	{"points", "נקודות"},	
  	// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
  	{"bubbles", "בועות"},	
  	// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
  	{"stock markers", "שוק הון עם סמנים"},	
  	// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
  	{"cubes", "קוביות"},	
  	// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
  	{"ribbons", "סרטים"},	
  	// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
  	{"surface", "פני השטח"},	
  	// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
  	{"combination", "עמודות, קווים ושטח"},	
  	// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
  	{"Data Label Options", "אפשרויות תוויות הנתונים"},	
  	// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
  	{"Data Tip Options", "אפשרויות עצות הנתונים"},	
  	// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
  	{"Above", "מעל {0}"},	
  	// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
  	{"Centered", "ממורכז על {0}"},	
  	// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
  	{"Show data marker", "הצג &סמני נתונים על הקווים"},	
  	// END OF MATERIAL TO LOCALIZE

  	// LOCALIZE THIS
  	{"PlotAreaPanelWidth", "429"},	
  	// END OF MATERIAL TO LOCALIZE

  	// LOCALIZE THIS
  	{"PlotAreaPanelHeight", "390"},	
  	// END OF MATERIAL TO LOCALIZE

	// LOCALIZE THIS
	{"DataLabelPanelWidth", "280"},	
	// END OF MATERIAL TO LOCALIZE

	// LOCALIZE THIS
	{"DataLabelPanelHeight", "124"},	
	// END OF MATERIAL TO LOCALIZE

	// LOCALIZE THIS
	{"DataLabelPanelHeightForPie", "254"},	
	// END OF MATERIAL TO LOCALIZE

	// LOCALIZE THIS
	{"DataTipPanelWidth", "290"},	
	// END OF MATERIAL TO LOCALIZE

	// LOCALIZE THIS
	{"DataTipPanelHeight", "165"},	
	// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"None", "אף לא אחת"},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"Item", "סדרה"},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"Color", "צבע"},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"SeriesLine", "קו"},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"Marker", "סמן"},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"Graph As", "תרשים כ-"},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"Y-Axis", "ציר Y"},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"Y1", "Y1"},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"Y2", "Y2"},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"Default", "ברירת מחדל"},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"SeriesBar", "עמודות"},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"SeriesArea", "שטח"},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"Linear", "לינארי"},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"Logarithmic", "לוגריתמי"},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"Exponential", "מעריכי"},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"Fitline", "קו התאמה"},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"Square", "ריבוע"},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"Circle", "עיגול"},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"Diamond", "יהלום"},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"Plus", "חיבור"},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"Triangle Up", "משולש הפונה מעלה"},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"Triangle Down", "משולש הפונה מטה"},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"Bar", "עמודות"},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"Line", "קו"},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"Auto", "אוטומטי"},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"All Series", "כל הסדרות"},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"titles text", "הזן טקסט עבור כותרות התרשימים שלך."},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"Title Font", "&גופן הכותרת"},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"Subtitle Font", "גופן כותרת ה&משנה"},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"Footnote Font", "גופן ה&ערת השוליים"},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"Title Font For FontButton", "גופן הכותרת"},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"Subtitle Font For FontButton", "גופן כותרת המשנה"},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"Footnote Font For FontButton", "גופן הערת השוליים"},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"Show Title", "הצג &כותרת"},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"Show Subtitle", "הצג כותרת &משנה"},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"Show Footnote", "הצ&ג הערת שוליים"},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"Title TextField", "כותרת"},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"Subtitle TextField", "כותרת משנה"},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"Footnote TextField", "הערת שוליים"},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"TitlePanelWidth", "429"},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"TitlePanelHeight", "275"},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"Reference Lines", "קווי ייחוס"},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"ReferenceLinePanelLabel", "&בחר אפשרויות עבור לא יותר מ-3 קווי ייחוס"},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"Reference Line", "קו ייחוס {0}"},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"ShowRefrenceLine", "הצג"},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"Thickness", "עובי"},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"ReferenceLineLabel", "תווית"},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"ReferenceLineCrossAt", "חוצה את"},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"WrongCrossAtValue", "\"{0}\" אינו מספר.\n\nיש להזין מספר לשדה \"חיתוך ב-\" "},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"TimeAxisButton", "&תוויות ציר הזמן"},

// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"TimeAxisTitle", "תוויות ציר הזמן"},
// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"TimeAxisLabel", "בחר תבניות ליחידות זמן עם תוויות או הסתר תוויות של רמה שצוינה, באמצעות לחיצה על \"אף לא אחת\"."},
// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"TimeAxisYear", "&שנה:"},
// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"TimeAxisMonth", "&חודש:"},
// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"TimeAxisDay", "&יום:"},
// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"TimeAxisHour", "ש&עה:"},
// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"TimeAxisNone", "אף לא אחת"},
// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"TimeAxisAutomatic", "אוטומטי"},
// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"YearLong", "שנה בארבע ספרות (2002)"},
// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"YearLongComma", "שנה בארבע ספרות ופסיק (2,002)"},
// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"YearShort", "שנה בשתי ספרות (02)"},
// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"YearShortApostrophe", "שנה בשתי ספרות עם גרש ('02)"},
// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"MonthLong", "חודש (אפריל)"},
// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"MonthShort", "חודש מקוצר (אפר)"},
// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"MonthNumber", "חודש במספר (04)"},
// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"MonthSingleLetter", "חודש בתו אחד (A)"},
// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"DayWeekNumber", "יום בשבוע באותיות (ב' עבור יום שני)"},
// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"DayWeek", "יום בשבוע (יום שני)"},
// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"DayMonth", "יום בחודש (01 - 31)"},
// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"DayWeekAbbr", "יום בשבוע מקוצר (רב')"},
// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"DaySingleLetter", "יום בשבוע באות אחת (ב')"},
// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"Hour", "שעה, שעון בן  12 שעות (02 אחה\"צ)"},
// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"Hour24", "שעה, שעון בן 24 שעות (14)"},
// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"HourMinute", "שעה:דקה, שעון בן 12 שעות (02:00 אחה\"צ)"},
// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"Hour24Minute", "שעה:דקות, שעון 24 שעות (14:00)"},
// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"HourMinuteSec", "שעה:דקה:שנייה, שעון בן 12 שעות (02:00:00 אחה\"צ)"},
// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"Hour24MinuteSec", "שעה:דקה:שנייה, שעון בן 24 שעות (14:00:00)"},
// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"TabFont", "גופן"},
// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"TabNumber", "מספר"},
// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"TabY1Number", "Y1מספר"},
// END OF MATERIAL TO LOCALIZE

  // LOCALIZE THIS
	{"TabY2Number", "Y2מספר"},
// END OF MATERIAL TO LOCALIZE

};
}
