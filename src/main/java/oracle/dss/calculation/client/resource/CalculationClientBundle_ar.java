/*
 * Supplies Arabic-locale text and number-format settings for the calculation client through Java's
 * ResourceBundle mechanism. ResourceBundle.getBundle selects this class for Arabic locales because
 * its name is the base bundle name plus the "_ar" suffix. getContents hands ListResourceBundle one
 * static table of key/value pairs, and the base class turns that table into the lookup behind
 * getString and getObject. Error keys are built from a shared prefix plus a five-digit number, and
 * the public constants let other code name those keys without repeating the literals. The rest of
 * the table uses plain literal keys for wizard titles, buttons, panel labels, calculation
 * categories and the short, medium and long descriptions of calculation functions. A key absent
 * here is looked up in whatever parent bundle getBundle links to this one.
 */
package oracle.dss.calculation.client.resource;

import java.util.ListResourceBundle;

/**
 * The resources that can be localized that affect the framework.
 */
public class CalculationClientBundle_ar extends ListResourceBundle
{
  /**
   * One of three format-type values declared here. Like every constant in this class it is a
   * compile-time constant string, so Java copies its value into each class that reads it when that
   * class is compiled. A changed value only reaches those callers once they are recompiled.
   */
  public final static String NUMBER_FORMAT_TYPE_OEO="OEO";
  /**
   * Second format-type value. None of the three ...NUMBER_FORMAT_TYPE rows in the table below
   * takes this value, so a lookup of those keys never returns "Oracle" from this bundle.
   */
  public final static String NUMBER_FORMAT_TYPE_ORACLE="Oracle";
  /**
   * The format-type value that the table assigns to all three type keys:
   * PERCENT_NUMBER_FORMAT_TYPE, DEFAULT_NUMBER_FORMAT_TYPE and CURRENCY_NUMBER_FORMAT_TYPE. In
   * this locale, getString on any of them returns "BIBeans".
   */
  public final static String NUMBER_FORMAT_TYPE_BIBEANS="BIBeans";
  /**
   * Prefix shared by every error key below. Each error constant is this prefix joined to a
   * five-digit number, so EXC_METADATAMANAGER_NOT_SET evaluates to "BIB-15000". Because both
   * operands are constants, the join is folded at compile time and the result is itself a
   * constant. Changing the prefix therefore changes all 34 error keys at once, in this table and
   * in every recompiled caller.
   */
  public static final String BIB_EXCEPTION = "BIB-";
  /**
   * Evaluates to "BIB-15000", the first of 34 consecutive codes running to "BIB-15033", with no
   * gaps or repeats. Its message reports that the metadata manager property has not been set. Like
   * most error messages here it has no argument slot.
   */
  public final static String EXC_METADATAMANAGER_NOT_SET	     =  BIB_EXCEPTION + "15000";
	/**
	 * Evaluates to "BIB-15001". Its message says that no persistence connection was specified for
	 * the metadata manager. It is the second check in the same setup area as BIB-15000.
	 */
	public final static String EXC_PERSISTENCE_NOT_SET		     =	BIB_EXCEPTION + "15001";
	/**
	 * Evaluates to "BIB-15002". Its message says that the calculation step cannot be retrieved
	 * from the specified metadata manager object.
	 */
	public final static String EXC_CALCSTEP_NOT_FOUND		       =  BIB_EXCEPTION + "15002";
	/**
	 * Evaluates to "BIB-15003". Its message states only that the query context is not specified,
	 * with no argument naming which query.
	 */
	public final static String EXC_QUERYCONTEXT_NOT_SET		     =	BIB_EXCEPTION + "15003";
	/**
	 * Evaluates to "BIB-15004". Its message says that the ObjectNode associated with the
	 * calculation could not be retrieved. The word ObjectNode appears untranslated inside the
	 * Arabic text.
	 */
	public final static String EXC_OBJECTNODE_NOT_CREATED	     =  BIB_EXCEPTION + "15004";
	/**
	 * Evaluates to "BIB-15005". Its message covers failing to read XML out of the calculation's
	 * ObjectNode, which is a different failure from the node itself being missing (BIB-15004).
	 */
	public final static String EXC_XML_NOT_LOADED		         =	BIB_EXCEPTION + "15005";
	/**
	 * Evaluates to "BIB-15006". A single message covers both a null XML string and one of zero
	 * length, so the user text does not tell these two inputs apart.
	 */
	public final static String EXC_XML_INVALID		           =	BIB_EXCEPTION + "15006";
	/**
	 * Evaluates to "BIB-15007". Its message works in the reverse direction from BIB-15004: the
	 * ObjectNode could not be obtained from the given calculation XML.
	 */
	public final static String EXC_OBJECTNODE_XML_INVALID    =  BIB_EXCEPTION + "15007";
	/**
	 * Evaluates to "BIB-15008". Its message says that the specified look and feel could not be
	 * applied.
	 */
	public final static String EXC_LOOKANDFEEL_NOT_APPLIED	 =  BIB_EXCEPTION + "15008";
	/**
	 * Evaluates to "BIB-15009". Its message says that the custom measure could not be saved into
	 * the specified folder. Creation of that measure has its own key, BIB-15010.
	 */
	public final static String EXC_CUSTOMMEASURE_NOT_SAVED   =  BIB_EXCEPTION + "15009";
	/**
	 * Evaluates to "BIB-15010". Its message says that a custom measure could not be created for
	 * the specified calculation step.
	 */
	public final static String EXC_CUSTOMMEASURE_NOT_CREATED =  BIB_EXCEPTION + "15010";
	/**
	 * Evaluates to "BIB-15011". Its message says that the folder could not be retrieved from the
	 * calculation step.
	 */
	public final static String EXC_FOLDER_NOT_FOUND			     =	BIB_EXCEPTION + "15011";
	/**
	 * Evaluates to "BIB-15012". Its message says that a calculation that has not been defined
	 * cannot be edited.
	 */
	public final static String EXC_CALCSTEP_NOT_SET			     =	BIB_EXCEPTION + "15012";
	/**
	 * Evaluates to "BIB-15013". Its message is a generic unexpected-error text with no argument
	 * slot, so it carries no detail about the cause.
	 */
	public final static String EXC_UNEXPECTED_ERROR			     =	BIB_EXCEPTION + "15013";
	/**
	 * Evaluates to "BIB-15014". Its message says that the measure operand could not be updated.
	 * Compare BIB-15017, which covers an operand that is invalid or not found.
	 */
	public final static String EXC_BAD_MEASURE_OPERAND			 =  BIB_EXCEPTION + "15014";
	/**
	 * Evaluates to "BIB-15015". Its message says that no valid time dimension could be found.
	 */
	public final static String EXC_BAD_TIME_DIMENSION			   =	BIB_EXCEPTION + "15015";
	/**
	 * Evaluates to "BIB-15016". Its message says that the calculation panel could not be
	 * initialised with data.
	 */
	public final static String EXC_INITIALIZE_STEPVIEW_DATA	 =  BIB_EXCEPTION + "15016";
	/**
	 * Evaluates to "BIB-15017". One message covers two cases: an operand that is invalid and an
	 * operand that cannot be found.
	 */
	public final static String EXC_BAD_OPERAND			         =	BIB_EXCEPTION + "15017";
	/**
	 * Evaluates to "BIB-15018". Its message says that division by 0 is not possible. The
	 * calculator key CALCBUILDER_CALCULATORDIVBYZERO carries similar text under a separate literal
	 * key, so editing one does not change the other.
	 */
	public final static String EXC_DIVIDE_BY_ZERO			       =	BIB_EXCEPTION + "15018";
	/**
	 * Evaluates to "BIB-15019". Its message is worded as a yes/no question rather than an error:
	 * the existing item is named in slot {0}, and the user is asked whether to replace it. The
	 * text needs one MessageFormat-style argument.
	 */
	public final static String EXC_OVERWRITE_CALCULATION	   =  BIB_EXCEPTION + "15019";
	/**
	 * Evaluates to "BIB-15020". Its message takes the calculation name in slot {0} and explains
	 * that the name cannot be used because the calculation itself already refers to it.
	 */
	public final static String EXC_CIRCULAR_REFERENCE  		   =	BIB_EXCEPTION + "15020";
	/**
	 * Evaluates to "BIB-15021". Slot {0} holds the characters that a calculation name may not
	 * contain. The message text supplies no character list of its own.
	 */
	public final static String EXC_INVALID_NAME  			     =	BIB_EXCEPTION + "15021";
	/**
	 * Evaluates to "BIB-15022". It pairs with BIB-15021 and covers the case of an empty name
	 * rather than a name containing forbidden characters.
	 */
	public final static String EXC_INVALID_NAME_NULL  		   =	BIB_EXCEPTION + "15022";
	/**
	 * Evaluates to "BIB-15023". Its message says that a calculation cannot be created or edited
	 * because the query contains no numeric measures, and it asks the user to change the query.
	 */
	public final static String EXC_NO_MEASURES_AVAILABLE		 =  BIB_EXCEPTION + "15023";
	/**
	 * Evaluates to "BIB-15024". It is one of three load-failure messages: this one names the
	 * calculation in slot {0}, BIB-15025 takes no argument, and BIB-15026 takes an identifier.
	 */
	public final static String EXC_LOAD_CALC_NAME			       =	BIB_EXCEPTION + "15024";
	/**
	 * Evaluates to "BIB-15025". It is the form of the load-failure message with no argument, for
	 * use when neither a name nor an identifier is given.
	 */
	public final static String EXC_LOAD_CALC				         =	BIB_EXCEPTION + "15025";
	/**
	 * Evaluates to "BIB-15026". It is the same load-failure message as BIB-15024, except that slot
	 * {0} receives the calculation's identifier instead of its name.
	 */
	public final static String EXC_LOAD_CALC_ID				       =	BIB_EXCEPTION + "15026";
	/**
	 * Evaluates to "BIB-15027". Slot {0} receives the invalid measures, and the message places a
	 * full stop directly after that slot.
	 */
	public final static String EXC_INVALID_MEASURE			     =	BIB_EXCEPTION + "15027";
	/**
	 * Evaluates to "BIB-15028". Slot {0} receives the invalid member. It has the same shape as
	 * BIB-15027, but for a dimension member instead of a measure.
	 */
	public final static String EXC_INVALID_MEMBER			       =	BIB_EXCEPTION + "15028";
	/**
	 * Evaluates to "BIB-15029". It is the first of five codes about calculated members. Its
	 * message says that a dimension-based calculated member could not be created for the specified
	 * calculation step.
	 */
	public final static String EXC_CALCMEMBER_NOT_CREATED	   =  BIB_EXCEPTION + "15029";
	/**
	 * Evaluates to "BIB-15030". Its message says that a dimension-based calculated member could
	 * not be evaluated for the specified step.
	 */
	public final static String EXC_CALCMEMBER_NOT_EVALUATED   =  BIB_EXCEPTION + "15030";
	/**
	 * Evaluates to "BIB-15031". Its message says that one or more steps of the calculated member
	 * are invalid, without naming which steps.
	 */
	public final static String EXC_CALCMEMBER_INVALID_STEP   =  BIB_EXCEPTION + "15031";
	/**
	 * Evaluates to "BIB-15032". Its message says that a dimension-based calculated member could
	 * not be saved for the specified step.
	 */
	public final static String EXC_CALCMEMBER_NOT_SAVED 	   =	BIB_EXCEPTION + "15032";
	/**
	 * Evaluates to "BIB-15033", the highest code in the sequence. Its message says that an
	 * instance of the calculated member's evaluator object could not be created.
	 */
	public final static String EXC_CALCMEMBER_STEPEVALUATOR 	   =	BIB_EXCEPTION + "15033";

	/**
	 * Unlike the error keys, this key and the five after it are readable names with no prefix. In
	 * the table it maps to NUMBER_FORMAT_TYPE_BIBEANS, so a lookup returns "BIBeans" and never a
	 * pattern string.
	 */
	public final static String PERCENT_NUMBER_FORMAT_TYPE    =  "PercentNumFmtType";
	/**
	 * Pairs with PERCENT_NUMBER_FORMAT_TYPE. Its table value is a literal pattern that differs
	 * from the default pattern by extra trailing characters ending in '%'. Callers receive the
	 * pattern as a String exactly as written.
	 */
	public final static String PERCENT_NUMBER_FORMAT_STRING  =  "PercentNumFmtStr";
	/**
	 * Type key for the default format. It resolves to "BIBeans" in the same way as the percent and
	 * currency type keys.
	 */
	public final static String DEFAULT_NUMBER_FORMAT_TYPE    =  "DefaultNumFmtType";
	/**
	 * Pairs with DEFAULT_NUMBER_FORMAT_TYPE. Its table value is the shortest of the three
	 * patterns, and the currency pattern repeats it with a leading 'L' added.
	 */
	public final static String DEFAULT_NUMBER_FORMAT_STRING  =  "DefaultNumFmtStr";
	/**
	 * Type key for the currency format. Like the other two type keys, it resolves to "BIBeans" in
	 * this locale.
	 */
	public final static String CURRENCY_NUMBER_FORMAT_TYPE   =  "CurrencyNumFmtType";
	/**
	 * Pairs with CURRENCY_NUMBER_FORMAT_TYPE. Its table value is the default pattern with an 'L'
	 * in front of it. The bundle returns the string unchanged and does no parsing of the pattern.
	 */
	public final static String CURRENCY_NUMBER_FORMAT_STRING =  "CurrencyNumFmtStr";
		
  /**
   * Key/value table that getContents returns. Each row is a two-element array: the first element
   * is the String key, taken from a constant above or given as a literal, and the second is the
   * value. Most values are Strings. Error texts containing {0} or {1} use java.text.MessageFormat
   * argument syntax, so a literal apostrophe or brace placed in such a text would be read by
   * MessageFormat as quoting or syntax. The field is static, so one array serves every instance of
   * this bundle class.
   */
  static final Object[][] m_resources = new Object[][]
		
  {


		// Exceptions
    { EXC_METADATAMANAGER_NOT_SET,          "لم يتم تعيين خاصية مدير بيانات التعريف." },
		{ EXC_PERSISTENCE_NOT_SET, 					    "لم يتم تحديد اتصال مقاومة لمدير بيانات التعريف." },
		{ EXC_CALCSTEP_NOT_FOUND, 					    "لا يمكن استرجاع خطوة العملية الحسابية من كائن مدير بيانات التعريف المحدد." },
		{ EXC_QUERYCONTEXT_NOT_SET, 					  "سياق الاستعلام غير محدد."},
		{ EXC_OBJECTNODE_NOT_CREATED, 					"تعذر استرجاع ObjectNode المقترن بالعملية الحسابية." },
		{ EXC_XML_NOT_LOADED, 					        "تعذر استرجاع XML من ObjectNode الخاص بالعملية الحسابية." },
		{ EXC_XML_INVALID, 					            "كانت سلسلة XML خالية أو كان طولها صفرًا." },
		{ EXC_OBJECTNODE_XML_INVALID, 					"تعذر استرجاع ObjectNode المقترن بـ XML العملية الحسابية المحددة." },
		{ EXC_LOOKANDFEEL_NOT_APPLIED, 					"تعذر تطبيق المظهر والانطباع المحددين." },
		{ EXC_CUSTOMMEASURE_NOT_SAVED, 					"تعذر حفظ المقياس المخصص في المجلد المحدد." },
		{ EXC_CUSTOMMEASURE_NOT_CREATED, 				"تعذر تكوين مقياس مخصص لخطوة العملية الحسابية المحددة." },
		{ EXC_FOLDER_NOT_FOUND, 				        "تعذر استرجاع المجلد من خطوة العملية الحسابية." },
		{ EXC_CALCSTEP_NOT_SET, 				        "لا يمكن تحرير عملية حسابية لم يتم تعريفها." },
		{ EXC_UNEXPECTED_ERROR, 				        "حدث خطأ غير متوقع." },
		{ EXC_BAD_MEASURE_OPERAND, 					    "تعذر تحديث معامل المقياس." },
		{ EXC_BAD_TIME_DIMENSION, 					    "تعذر إيجاد بعد زمني صالح." },
		{ EXC_INITIALIZE_STEPVIEW_DATA, 				"غير قادر على تهيئة لوحة العملية الحسابية بالبيانات." },
		{ EXC_BAD_OPERAND, 					            "المعامل المحدد غير صالح أو تعذر العثور عليه." },
		{ EXC_DIVIDE_BY_ZERO, 					        "لا يمكن القسمة على 0." },
		{ EXC_OVERWRITE_CALCULATION,                "{0} موجود بالفعل. هل تريد استبداله؟" },
		{ EXC_CIRCULAR_REFERENCE,                   "لا يمكن حفظ العملية الحسابية بالاسم {0}، لأن ذلك الاسم مستخدم حاليًا في العملية الحسابية ذاتها." },
		{ EXC_INVALID_NAME,                         "لا يمكن أن يحتوي اسم العملية الحسابية علي أي حرف من الحروف التالية: {0}" },
		{ EXC_INVALID_NAME_NULL,                    "لا يمكن أن يكون اسم العملية الحسابية خاليًا." },
		{ EXC_NO_MEASURES_AVAILABLE,                "لا يمكن تكوين العملية الحسابية أو تحريرها، نظرًا لعدم احتواء الاستعلام على مقاييس رقمية. قم بتعديل الاستعلام ليحتوي على مقاييس رقمية." },
		{ EXC_LOAD_CALC_NAME,                       "تعذر تحميل العملية الحسابية التي اسمها {0} بشكل صحيح." },
		{ EXC_LOAD_CALC,                            "تعذر تحميل العملية الحسابية بشكل صحيح." },
		{ EXC_LOAD_CALC_ID,                         "تعذر تحميل العملية الحسابية التي معرفها {0} بشكل صحيح." },
		{ EXC_INVALID_MEASURE,                      "تم تحديد مقاييس غير صالحة: {0}." },
		{ EXC_INVALID_MEMBER,                       "تم تحديد عضو غير صالح: {0}." },
		{ EXC_CALCMEMBER_NOT_CREATED,               "لا يمكن تكوين عضو محسوب يعتمد على الأبعاد لخطوة العملية الحسابية المحددة." },
		{ EXC_CALCMEMBER_NOT_EVALUATED,	            "لا يمكن تقييم عضو محسوب يعتمد على الأبعاد لخطوة العملية الحسابية المحددة" },
		{ EXC_CALCMEMBER_INVALID_STEP,              "هناك خطوة واحدة أو أكثر غير صالحة للعضو المحسوب." },
		{ EXC_CALCMEMBER_NOT_SAVED,				          "لا يمكن حفظ عضو محسوب يعتمد على الأبعاد لخطوة العملية الحسابية المحددة." },
		{ EXC_CALCMEMBER_STEPEVALUATOR,				      "لا يمكن تكوين طبعة كائن المُقيِّم للعضو المحسوب." },

		// Default Locale-Specific Formats

		{ PERCENT_NUMBER_FORMAT_TYPE,	 NUMBER_FORMAT_TYPE_BIBEANS },
		{ PERCENT_NUMBER_FORMAT_STRING,  "999G990D99V99%" },
		{ DEFAULT_NUMBER_FORMAT_TYPE,	 NUMBER_FORMAT_TYPE_BIBEANS },
		{ DEFAULT_NUMBER_FORMAT_STRING,  "999G990D99" },	
		{ CURRENCY_NUMBER_FORMAT_TYPE,   NUMBER_FORMAT_TYPE_BIBEANS },
		{ CURRENCY_NUMBER_FORMAT_STRING,  "L999G990D99" },		
		
	  // Window titles
	  { "defaultWizardTitle",       "معالج الحساب" },
	  { "defaultCalcMemberWizardTitle", "معالج العضو المحسوب" },

	  // Button titles
	  { "btnOK",                    "موافق" },
	  { "btnApply",                 "تطبيق" },
	  { "btnCancel",                "إلغاء" },
	  { "btnHelp",                  "تعليمات" },
	  { "btnClose",                 "إغلاق" },
	  { "btnYes",                   "نعم" },
	  { "btnNo",                    "لا" },
	  { "btnMultiMeas",             "مقاييس متعددة..." },
	  { "btnOptions",               "&خيارات..." },
	  { "btnBrowse",                "&استعراض..." },
	  { "btnNext",                  "التالي" },
	  { "btnBack",                  "للخلف" },
		{ "btnFinish",                "إنهاء" },

	  // List Headers
	  { "tblHdrLblDimension",       "البعد" },
	  { "tblHdrLblDescription",     "الوصف" },

	  { "titleChooseDim",           "اختيار البعد" },
	  { "descriptionChooseDim",     "اختر البعد الذي تريد إضافة العملية الحسابية إليه." },

	  { "tblHdrLblHierarchy",       "التدرج" },
	  { "tblHdrLblHierarchyDesc",   "الوصف" },

	  { "titleChooseHierarchy",     "اختيار التدرج" },
	  { "descriptionChooseHierarchy", "اختر التدرج الذي تريد بناء العملية الحسابية عليه." },

	  { "tblHdrLblLevel",           "المستوى" },
	  { "tblHdrLblLevelDesc",       "الوصف" },

	  { "titleChooseLevel",         "اختيار المستوى" },
	  { "descriptionChooseLevel",   "اختر المستوى الذي تريد بناء العملية الحسابية عليه." },

	  { "tblHdrLblFunction",        "الدالة" },

	  { "titleChooseFunction",      "اختيار الدالة" },
	  { "descriptionChooseFunction","اختر الدالة التي تريد إضافتها للتعبير المخصص." },


	  // CalcStepWizard
	  { "CALCBUILDER_WELCOMETITLE",        "مرحبًا بكم مع معالج الحساب" },
	  { "CALCBUILDER_WELCOMEINFO",         "سوف يساعدك هذا الباني على تكوين عمليات حسابية. بمجرد تكوينك لعملية حسابية، يمكنك استخدامها مثل أي عنصر آخر، بما في ذلك عرضها في جدول، أو جدول ترافقي، أو رسم بياني." },
	  { "CALCBUILDER_WELCOMESTEP1",        "الخطوة 1 - قم بتسمية العملية الحسابية  واختر نوعًا لها." },
	  { "CALCBUILDER_WELCOMESTEP2",        "الخطوة 2 - اختر العناصر وأدخل القيم لتعريف العملية الحسابية." },
	  { "CALCBUILDER_WELCOMESTEP3",        "الخطوة 3 - اختر مكان حفظ العملية الحسابية." },
	  { "CALCBUILDER_WELCOMESTEP4",        "الخطوة 4 - إضافة العملية الحسابية إلى التدرجات." },

	  // CalcMemberWizard
	  { "CALCMEMBERBUILDER_WELCOMETITLE",        "مرحبًا بكم في معالج العضو المحسوب" },
	  { "CALCMEMBERBUILDER_WELCOMEINFO",         "سوف يساعدك هذا المنشئ على تكوين أعضاء محسوبين. وبمجرد تكوين عضو محسوب، يمكنك استخدامه مثل أي عضو أبعاد آخر، بما في ذلك عرضه في جدول أو جدول ترافقي أو رسم بياني." },
	  { "CALCMEMBERBUILDER_WELCOMESTEP1",        "الخطوة 1 - تحديد أعضاء الأبعاد التي ستعرف العضو المحسوب." },
	  { "CALCMEMBERBUILDER_WELCOMESTEP2",        "الخطوة 2 - تحديد كيفية حساب قيمة العضو المحسوب." },
    { "CALCMEMBERBUILDER_WELCOMESTEP3",        "الخطوة 3 - اختيار مكان حفظ العضو المحسوب." },
    { "CALCMEMBERBUILDER_CHOICEPANELTITLE",        "تحديد أسلوب الحساب" },
	  { "CALCMEMBERBUILDER_CUSTOM_AGGREGATE_HINT",        "تجميع الأعضاء المحددين" },
	  { "CALCMEMBERBUILDER_CUSTOM_MEMBER_HINT",        "تكوين تعبير مخصص" },
    { "CALCMEMBERBUILDER_DIMLISTTITLE",                   "تحديد الأعضاء" },
    { "CALCMEMBERBUILDER_DIMLISTNOTE",                   "تحديد {0} المراد تضمينه في العضو المحسوب عن طريق تحديد الأعضاء والشروط والاختيارات المحفوظة من القائمة متاح ونقلها إلى القائمة محدد." },    
    { "CALCMEMBERBUILDER_CUSTOMMEMBERTITLE",         "تحديد تعبير مخصص" },
    { "CALCMEMBERBUILDER_CALCMEMBERTITLE",         "تحديد أسلوب التجميع" },
    { "CALCMEMBERBUILDER_NEWCALCNAME", "CalculatedMember" },
	  { "CALCMEMBERBUILDER_AGGREGATE_DISPLAY_HINT",                 "تحديد كيفية حساب القيمة." },
    { "CALCMEMBERBUILDER_CUSTOM_AGGREGATE",             "تجميع الأعضاء المحددين تلقائيًا" },
    { "CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE",             "إعادة تشغيل تحديد الأعضاء عند بدء التشغيل" },
    { "CALCMEMBERBUILDER_CUSTOM_MEMBER",                      "جمع الأعضاء وطرحهم" },
    { "CALCMEMBERBUILDER_AGGREGATE_DEFAULT", "الإعداد افتراضيًا حسب المقياس" },
	  { "CALCMEMBERBUILDER_AGGREGATE_SUM", "المجموع" },
	  { "CALCMEMBERBUILDER_AGGREGATE_AVERAGE", "متوسط" },
	  { "CALCMEMBERBUILDER_AGGREGATE_MIN", "الحد الأدنى" },
	  { "CALCMEMBERBUILDER_AGGREGATE_MAX", "الحد الأقصى" },
	  { "CALCMEMBERBUILDER_AGGREGATE_COUNT", "عدد" },
    { "CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE_HINT",                 "أسلوب التجميع:" },
    { "CALCMEMBERBUILDER_CUSTOM_AGGREGATE_FUNCTION_HINT",                 "الدالة:" },
    { "CALCMEMBERBUILDER_SAVECALCINFO",                   "أدخل الأسماء ووصفًا للعضو المحسوب." },
    { "CALCMEMBERBUILDER_SAVECALCWHERE",      "&أين تريد حفظ هذا العضو المحسوب؟" },
    // CalcStepWizard
	  { "CALCBUILDER_NAMETYPETITLE",        "الاسم والنوع" },
	  { "CALCBUILDER_NAMEWHATDIM",          "ما هو البعد الذي تريد إضافة هذه العملية الحسابية إليه؟" },
	  { "CALCBUILDER_NAMEDIMNAME",          "إضافة العملية الحسابية إلى {0}." },
	  { "CALCBUILDER_NAMEWHATCALC",         "&ما الاسم الذي تريد تسمية هذه العملية الحسابية به؟" },
	  { "CALCBUILDER_NAMEWHATCALCTYPE",     "ما نوع العملية الحسابية التي تريد تكوينها؟" },
	  { "CALCBUILDER_NAMECALCTYPE",         "نوع ال&عملية الحسابية:" },
	  { "CALCBUILDER_NAMECALCDESC",         "الوصف" },
	  { "CALCBUILDER_NAMECALCTYPEDEFDESC",  "وصف لنوع العملية الحسابية المختارة." },

	  // Custom Aggregate Panel
	  { "custAggPanelTitle",        "تجميع" },
	  { "custAggPanelDesc",         "ما العناصر التي تريد استخدامها في التجميع المخصص؟" },
	  { "custAggQueryOptions",      "هل تريد إعادة تشغيل هذا الاستعلام في كل مرة يتم فيها استخدام هذا التجميع؟" },
	  { "custAggRerunQuery",        "نعم، قم بإعادة تشغيل الاستعلام في كل مرة" },
	  { "custAggUseSameList",       "لا، استخدم نفس القائمة دائمًا" },

	  // Calculation Templates
    { "CALCBUILDER_TMPLSHOWFORMULA", "إظهار المعادلة" },
    { "CALCBUILDER_CALCULATION", "العملية الحسابية" },
	  { "CALCBUILDER_TMPLWANNACUSTOMIZE",   "هل تريد تخصيص هذه العملية الحسابية؟" },

	  // multi measure
	  { "titleMultiMeasure",        "عملية حسابية بمقاييس متعددة" },
	  { "infoMultiMeasure1",        "اختر المقاييس التي تريد بناء العملية الحسابية الخاصة بك عليها." },
	  { "infoMultiMeasure2",        "سوف يتم تكوين عملية حسابية جديدة مبنية على كل مقياس تم اختياره." },
	  { "fromTitleMultiMeasure",    "المقاييس المتاحة" },
	  { "toTitleMultiMeasure",      "المقاييس المختارة" },
	  { "formulaDlgTitle",          "إظهار المعادلة" },


	  // Aggregate Templates
	  { "custAggTemplateDesc",      "كيف تريد تجميع العناصر في التجميع المخصص؟" },
	  // Custom Calculation Wizard
	  { "customCalcWizardTitle",    "تخصيص العملية الحسابية" },
	  { "customCalcTabbedTitle",    "معادلة" },
	  { "customCalcWizardLabel",    "قم بتخصيص العملية الحسابية باختيار العناصر أو الدوال، باستخدام الآلة الحاسبة، أو بواسطة الكتابة في المعادلة." },
	  { "customCalcTabbedLabel",    "تخصيص معادلة العملية الحسابية" },
    { "CALCBUILDER_CUSTCALCLABEL", "معادلة العملية الحسابية:" },
	  { "unknownToken",             "تعذر التعرف على العنصر(العناصر) التالية." },
	  { "unknownTokenContinue",     "هل ترغب في الاستمرار؟" },

	  { "customizeExprInfo",        "إذا قمت بتخصيص العملية الحسابية، فقد لا تستطيع الرجوع إلى علامة التبويب {0}." },
	  { "customizeExprWarning",     "التغييرات التي أحدثتها غير متوافقة مع العملية الحسابية {0}. إذا احتفظت بالتغييرات، فلن تستطيع التحرير كـ {1} بعد الآن. هل تريد الاحتفاظ بالتغييرات؟" },
	  { "customizeExprWarning2",    "التغييرات التي أحدثتها غير متوافقة مع قالب العملية الحسابية. إذا احتفظت بالتغييرات، فلن تستطيع التحرير كقالب بعد الآن. هل تريد الاحتفاظ بالتغييرات؟" },

  //  Custom Calc Wizard Panel
	  { "CALCBUILDER_CUSTOMCALCITEMSTITLE",           "العناصر" },
	  { "CALCBUILDER_CUSTOMCALCITEMSQUALIFY",         "تعريف..." },
	  { "CALCBUILDER_CUSTOMCALCITEMSMEASURES",        "المقاييس" },
	  { "CALCBUILDER_CUSTOMCALCITEMSDIMENSIONS",      "الأبعاد" },
    { "confirmCustomCalc", "سوف يتم فقدان كل التغييرات التي حدثت للعملية الحسابية. هل تريد الاستمرار؟" },
    { "qualifyTitle", "حدد قيم {0} الذي تريد بناء العملية الحسابية عليه لكلٍ من الأبعاد أدناه." },
    { "qualifyDimColTitle", "البعد" },
      { "qualifyDimMemberTitle", "بناء العملية الحسابية على" },
   { "CALCBUILDER_CUSTOMCALCFUNCTITLE",            "الدوال" },
	  { "CALCBUILDER_CALCULATORTITLE",                "الآلة الحاسبة" },
	  { "CALCBUILDER_CALCTOOLTIPDISPLAY",             "عرض الآلة الحاسبة" },
	  { "CALCBUILDER_CALCULATORBACK",                 "للخلف" },
	  { "CALCBUILDER_CALCTOOLTIPBACK",                "مسافة للخلف" },
	  { "CALCBUILDER_CALCULATORCE",                   "CE" },
	  { "CALCBUILDER_CALCTOOLTIPCE",                  "مسح العرض" },
	  { "CALCBUILDER_CALCULATORCLEAR",                "مسح" },
	  { "CALCBUILDER_CALCTOOLTIPCLEAR",               "مسح الآلة الحاسبة" },
	  { "CALCBUILDER_CALCTOOLTIPNUMBER",              "العدد" },
	  { "CALCBUILDER_CALCTOOLTIPCHSIGN",              "تغيير العلامة" },
	  { "CALCBUILDER_CALCTOOLTIPDECIMAL",             "علامة عشرية" },
	  { "CALCBUILDER_CALCTOOLTIPDIVIDE",              "قسمة" },
	  { "CALCBUILDER_CALCTOOLTIPMULTIPLY",            "ضرب" },
	  { "CALCBUILDER_CALCTOOLTIPSUBTRACT",            "طرح" },
	  { "CALCBUILDER_CALCTOOLTIPADD",                 "جمع" },
	  { "CALCBUILDER_CALCTOOLTIPPERCENTAGE",          "النسبة المئوية" },
	  { "CALCBUILDER_CALCTOOLTIPCALCULATE",           "حساب" },
	  { "CALCBUILDER_CALCTOOLTIPLPAREN",              "قوس أيسر" },
	  { "CALCBUILDER_CALCTOOLTIPRPAREN",              "قوس أيمن" },
	  { "CALCBUILDER_CALCULATORRESULT",               "النتيجة" },
	  { "CALCBUILDER_CALCULATOREXPRESSION",           "تعبير" },
	  { "CALCBUILDER_CALCULATOREVALERROR",            "خطأ في تقييم التعبير." },
	  { "CALCBUILDER_CALCULATORDIVBYZERO",            "لا يمكن القسمة على صفر." },
	  { "savePanelWizardTitle",                       "حفظ" },
	  { "savePanelTabbedTitle",                       "عام" },
	  { "CALCBUILDER_SAVECALCINFO",                   "أدخل الأسماء ووصفًا للعملية الحسابية." },
    { "CALCBUILDER_SAVECALCNAME",                   "الاس&م:" },
    { "CALCBUILDER_SAVECALCSHORTNAME",              "التسمية ال&قصيرة:" },
    { "CALCBUILDER_SAVECALCLONGNAME",               "التسمية ال&طويلة:" },
    { "CALCBUILDER_SAVECALCMULTIMEAS",              "ملاحظة: سيتم إلحاق أسماء المقاييس القصيرة والطويلة المبنية عليها العمليات الحسابية الخاصة بك بالأسماء القصيرة والطويلة التي تقوم بإدخالها." },
    { "CALCBUILDER_SAVECALCDESCRIPTION",            "&الوصف:" },
    { "CALCBUILDER_SAVECALCWHERE",                  "أين تريد حفظ هذه العملية الحسابية؟" },

    { "CALCBUILDER_SAVECALCCURQUERY",                "حفظ كجزء من الاستعلام الحالي فقط" },
    { "CALCBUILDER_SAVECALCINFOLDER",               "حفظ في:" },
	  { "defaultSavedLocation",                       "<أولي>/" },
	  { "rootFolder",                                 "" },

	  /* CalcCategories */
	  { "Advanced Arithmetic",                        "حساب متقدم" },
	  { "Basic Arithmetic",                           "حساب أساسي" },
	  { "Custom",                                     "مخصص" },
	  { "Financial",                                  "مالي" },
	  { "Prior/Future Comparison",                    "مقارنة سابقة/مستقبلية" },
	  { "Time Frame",                                 "الإطار الزمني" },

	  /* CalcTemplateNames */
	  { "MeasureLbl",       "ال&مقياس:" },
	  { "MovingInclPreviousLbl", "ت&ضمين السابق" },
	  { "fiscalYearLbl",    "السنة المالية" },
	  { "calendarYearLbl",  "سنة تقويمية" },
	  { "baseMeasureLbl",   "المقياس الأساسي:" },
	  { "targetMeasureLbl", "المقياس الهدف:" },
	  { "TimeOver",         "فو&ق:" },
	  { "TimeIn",           "&في:" },
	  { "OverTimeIn",       "ال&وقت الإضافي في:" },
	  { "LagTitle",          "أي مقياس تريد حساب القيمة السابقة له؟" },
	  { "LagTimePanel",      "إرجاع القيم السابقة:" },
	  { "LagPeriodTitle",    "م&ن:" },
	  { "LagYearAgoLbl",     "&سنة سابقة" },
	  { "LagPeriodAgoLbl",   "&فترة سابقة" },
	  { "LagPercentTitle",   "أي مقياس تريد حساب اختلاف النسبة المئوية له؟" },
	  { "LagPercentTimePanel","حساب أختلاف النسبة المئوية وفقًا للقيم:" },
	  { "LagPercentPeriodTitle","م&ن:" },
	  { "LagPercentYearAgoLbl","&سنة سابقة" },
	  { "LagPercentPeriodAgoLbl","&فترة سابقة" },
	  { "LagDifferenceTitle","أي مقياس تريد حساب الاختلاف له؟" },
	  { "LagDifferenceTimePanel","حساب الاختلاف وفقًا للقيم:" },
	  { "LagDifferencePeriodTitle","م&ن:" },
	  { "LagDifferenceYearAgoLbl","&سنة سابقة" },
	  { "LagDifferencePeriodAgoLbl","&فترة سابقة" },
	  { "LeadTitle",         "أي مقياس تريد حساب القيمة المستقبلية له؟" },
	  { "LeadTimePanel",     "إرجاع القيم:" },
	  { "LeadPeriodTitle",   "م&ن:" },
	  { "LeadYearAheadLbl",  "ال&سنة التالية" },
	  { "LeadPeriodAheadLbl","الف&ترة التالية" },
	  { "LagLevelTitle",         "أي مقياس تريد حساب القيمة السابقة له؟" },
	  { "LagLevelTimePanel",     "إرجاع القيم السابقة:" },
	  { "LagLevelPeriodTitle",   "&انتقال للخلف بمقدار:" },
	  { "LagLevelYearAgoLbl",  "&سنة سابقة" },
	  { "LagLevelPeriodAgoLbl","&فترة سابقة" },
	  { "LagPercentLevelTitle","أي مقياس تريد حساب اختلاف النسبة المئوية له؟" },
	  { "LagPercentLevelTimePanel","حساب أختلاف النسبة المئوية وفقًا للقيم:" },
	  { "LagPercentLevelPeriodTitle","&انتقال للخلف بمقدار:" },
	  { "LagPercentLevelYearAgoLbl","&سنة سابقة" },
	  { "LagPercentLevelPeriodAgoLbl","&فترة سابقة" },
	  { "LagDifferenceLevelTitle","أي مقياس تريد حساب الاختلاف له؟" },
	  { "LagDifferenceLevelTimePanel","حساب الاختلاف وفقًا للقيم:" },
	  { "LagDifferenceLevelPeriodTitle","&انتقال للخلف بمقدار:" },
	  { "LagDifferenceLevelYearAgoLbl","&سنة سابقة" },
	  { "LagDifferenceLevelPeriodAgoLbl","&فترة سابقة" },
	  { "LeadLevelTitle",         "أي مقياس تريد حساب القيمة المستقبلية له؟" },
	  { "LeadLevelTimePanel",     "إرجاع القيم:" },
	  { "LeadLevelPeriodTitle",   "ا&نتقال للأمام بمقدار:" },
	  { "LeadLevelYearAgoLbl",  "&سنة سابقة" },
	  { "LeadLevelPeriodAheadLbl","الف&ترة التالية" },
	  { "yearToDateTitle",   "أي مقياس تريد حساب القيم له؟" },
	  { "yearToDateTimePanel","حساب السنة إلى قيم التاريخ:" },
	  { "yearToDatePeriodTitle","هل تريد حساب القيم بناءً على السنة المالية أم السنة التقويمية؟" },
	  { "yearToGoBaseMeasTitle",         "أي مقياس تريد حساب السنة المنقضية له؟" },
	  { "yearToGoTargetMeasTitle",       "أي مقياس يحتوي على قيم الهدف لهذا القياس؟" },
	  { "yearToGoPeriodTitle",           "هل تريد حساب القيم بناءً على السنة المالية أم السنة التقويمية؟" },
	  { "PeriodToDateTitle",             "أي مقياس تريد حساب القيم له؟" },
	  { "PeriodToDateTimePanel",     "حساب الفترة حتى قيم التاريخ:" },
	  { "PeriodToDateLevel",          "&عند المستوى:" },
	  { "MovingAvgTitle",                "أي مقياس تريد حساب متوسطه المتحرك؟" },
	  { "MovingAvgTimePanel",        "حساب متوسط النقل وفقًا للقيم:" },
	  { "MovingAvgPeriodTitle",          "كم عدد الفترات الزمنية التي تريد تضمينها في المتوسط المتحرك؟" },
	  { "MovingMinTitle",                "أي مقياس تريد حساب حده الأدنى المتحرك؟" },
	  { "MovingMinTimePanel",        "حساب الحد الأدنى للنقل وفقًا للقيم:" },
	  { "MovingMinPeriodTitle",          "كم عدد الفترات الزمنية التي تريد تضمينها في الحد الأدنى المتحرك؟" },
	  { "MovingMaxTitle",                "أي مقياس تريد حساب حده الأقصى المتحرك؟" },
	  { "MovingMaxTimePanel",        "حساب الحد الأقصى للنقل وفقًا للقيم:" },
	  { "MovingMaxPeriodTitle",          "كم عدد الفترات الزمنية التي تريد تضمينها في الحد الأقصى المتحرك؟" },
	  { "MovingTotalTitle",              "أي مقياس تريد حساب إجماله المتحرك؟" },
	  { "MovingTotalTimePanel",      "حساب الحد الأدنى لإجمالي النقل وفقًا للقيم:" },
	  { "MovingTotalPeriodTitle",        "كم عدد الفترات الزمنية التي تريد تضمينها في الإجمالي المتحرك؟" },
	  { "cumulativeTotalTitle",          "أي مقياس تريد حساب إجماله التراكمي؟" },
    { "cumTotalDimension",                "فو&ق:" },
    { "cumTotalOverTimeIn",                "ال&وقت الإضافي في:" },
    { "cumTotalHierarchy",                "&في:" },
    { "cumTotalLevel",                "ع&ند:" },
    { "cumTotalStartDimMember",                "ا&لبدء عند:" },
    { "cumTotalWithinLevel",                "الم&ستوى:" },
    { "cumTotalWithin",           "بداخل:" },
    { "cumTotalWithinParent",           "عن&صر رئيسي"},
    { "cumTotalWithinTotal",           "الإجما&لي"},
    { "cumTotalMeasure",                "&تراكم:" },
    { "AdditionLeftOp",             "ج&مع" },
    { "AdditionRightOp",                  "إ&لى:" },
    { "SubtractionLeftOp",                "القي&مة:" },
    { "SubtractionRightOp",          "ناق&ص:" },
    { "MultiplicationLeftOp",          "ضر&ب:" },
    { "MultiplicationRightOp",          "م&ضروبًا في:" },
    { "DivisionLeftOp",               "&قسمة:" },
    { "DivisionRightOp",               "م&ضروبًا في:" },
    { "RatioLeftOp",                    "&نسبة:" },
    { "RatioRightOp",                "إ&لى:" },
    { "cumulativeTotalShortDesc",                   "الإجمالي التراكمي" },
    { "cumulativeTotalMediumDesc",                  "الإجمالي التراكمي" },
    { "cumulativeTotalLongDesc",                    "إرجاع الإجمالي التراكمي لبيانات المقياس خلال الفترات الزمنية داخل كل مستوى." },

    /* Other calculation related strings */

    { "indexMeasure",                 "ف&هرس:" },
    { "indexDimension",                 "&لـ:" },
    { "indexHierarchy",                 "&في:" },  
    { "indexTimeStartAt",               "بدء في الوقت الخاص بـ:" },
    { "indexTimeStartAtMany",               "ب&دء في:" },
    { "indexBaseDimMemberTitle",               "ي&عتمد على {0} لأجل:" },
    { "indexBaseDimMemberDefTitle",               "ي&عتمد على:" },
    { "indexBaseDimMemberFor",               "&لـ:" },
    { "PercentMarkupLeftOp",                   "علامة الن&سبة المئوية لـ:" },
    { "PercentMarkupRightOp",                   "م&ن:" }, 
    { "PercentVarianceLeftOp",                   "الم&قياس الأساسي:" },
    { "PercentVarianceRightOp",                   "ال&مقياس الهدف:" },
    { "rankDimension",                   "التص&نيف:" }, 
    { "rankHierarchy",                   "&في:" },
    { "rankLevel",                   "ع&ند:" },
    { "rankMeasure",                   "ي&عتمد على:" },
    { "rankOrder",                   "التر&تيب:" },
    { "rankWithin",                   "بداخل:" },
    { "rankWithinLevel",           "الم&ستوى" },
    { "rankWithinParent",           "عن&صر رئيسي" },
    { "rankWithinTotal",           "الإ&جمالي" },
    { "rankAscending",           "من الأصغر إلى الأكبر" },
    { "rankDescending",           "من الأكبر إلى الأصغر" },
    { "shareMeasName",                   "م&شاركة:" },
    { "shareDimension",               "لأ&جل:" },
    { "shareDimensionMember",          "لأ&جل:" },
    { "shareHierarchy",                   "&في:" },
    { "shareRelativeTo",                   "كنسبة من:" },
    { "shareTotal",                   "الإج&مالي" },
    { "shareParent",                   "عن&صر رئيسي" },
    { "shareLevel",                   "المس&توى:" },
    { "shareMember",                   "ال&عضو:" },
    { "VarianceLeftOp",                   "المقيا&س الأساسي:" },
    { "VarianceRightOp",                   "المقياس ال&هدف:" },

    /* lagpanel */
    { "allLevels",             "كل المستويات" },
    { "listHierarchy",             "قائمة" },
    { "CustomShortDesc",            "مخصص" },
    { "CustomMediumDesc",            "مخصص" },
    { "CustomLongDesc",           "تكوين عملية حسابية من لا شيء باختيار عناصر أو دوال أو بكتابة المعادلة." },
    { "LagShortDesc",            "قيمة سابقة" },
    { "LagMediumDesc",            "قيمة سابقة" },
    { "LagLongDesc",           "إرجاع قيمة المقياس من فترة زمنية سابقة." },
    { "LagDifferenceShortDesc",            "الاختلاف عن فترة سابقة" },
    { "LagDifferenceMediumDesc",            "الاختلاف عن فترة سابقة" },
    { "LagDifferenceLongDesc",           "إرجاع الاختلاف بين القيمة الحالية لمقياس وقيمة هذا المقياس من فترة سابقة." },
    { "LagPercentShortDesc",            "اختلاف النسبة المئوية من فترة سابقة" },
    { "LagPercentMediumDesc",            "اختلاف النسبة المئوية من فترة سابقة" },
    { "LagPercentLongDesc",           "إرجاع اختلاف النسبة المئوية بين القيمة الحالية لمقياس وقيمة هذا المقياس من فترة سابقة." },
    { "LeadShortDesc",            "القيمة المستقبلية" },
    { "LeadMediumDesc",            "القيمة المستقبلية" },
    { "LeadLongDesc",           "إرجاع قيمة عنصر لفترة زمنية مستقبلية." },
    { "LagLevelShortDesc",            "قيمة سابقة" },
    { "LagLevelMediumDesc",            "قيمة سابقة" },
    { "LagLevelLongDesc",           "إرجاع قيمة المقياس من فترة زمنية سابقة." },
    { "LagDifferenceLevelShortDesc",            "الاختلاف عن فترة سابقة" },
    { "LagDifferenceLevelMediumDesc",            "الاختلاف عن فترة سابقة" },
    { "LagDifferenceLevelLongDesc",           "إرجاع الاختلاف بين القيمة الحالية لمقياس وقيمة هذا المقياس من فترة سابقة." },
    { "LagPercentLevelShortDesc",            "اختلاف النسبة المئوية من فترة سابقة" },
    { "LagPercentLevelMediumDesc",            "اختلاف النسبة المئوية من فترة سابقة" },
    { "LagPercentLevelLongDesc",           "إرجاع اختلاف النسبة المئوية بين القيمة الحالية لمقياس وقيمة هذا المقياس من فترة سابقة." },
    { "LeadLevelShortDesc",            "القيمة المستقبلية" },
    { "LeadLevelMediumDesc",            "القيمة المستقبلية" },
    { "LeadLevelLongDesc",           "إرجاع قيمة عنصر لفترة زمنية مستقبلية." },
    { "PeriodToDateShortDesc",            "الفترة حتى التاريخ الحالي" },
    { "PeriodToDateMediumDesc",            "الفترة حتى التاريخ الحالي" },
    { "PeriodToDateLongDesc",           "جمع بيانات مقياس خلال فترات زمنية، لتكوين بيانات مقياس تراكمية." },
    { "YearToDateShortDesc",            "من بداية السنة حتى اليوم" },
    { "YearToDateMediumDesc",            "من بداية السنة حتى اليوم" },
    { "YearToDateLongDesc",           "جمع بيانات مقياس خلال فترات زمنية، لتكوين بيانات مقياس تراكمية." },
    { "YearToGoShortDesc",            "السنة المنقضية" },
    { "YearToGoMediumDesc",            "السنة المنقضية" },
    { "YearToGoLongDesc",           "حساب الاختلاف بين القيمة من بداية السنة الحالية حتى اليوم وهدف السنة." },
    { "MovingAverageShortDesc",            "المتوسط المتحرك" },
    { "MovingAverageMediumDesc",            "المتوسط المتحرك" },
    { "MovingAverageLongDesc",           "إرجاع المتوسط لمقياس خلال فترات زمنية متغيرة." },
    { "MovingMinimumShortDesc",            "الحد الأدنى المتحرك" },
    { "MovingMinimumMediumDesc",            "الحد الأدنى المتحرك" },
    { "MovingMinimumLongDesc",           "إرجاع الحد الأدنى لمقياس خلال فترات زمنية متغيرة." },
    { "MovingMaximumShortDesc",            "الحد الأقصى المتحرك" },
    { "MovingMaximumMediumDesc",            "الحد الأقصى المتحرك" },
    { "MovingMaximumLongDesc",           "إرجاع الحد الأقصى لمقياس خلال فترات زمنية متغيرة." },
    { "MovingTotalShortDesc",            "الإجمالي المتحرك" },
    { "MovingTotalMediumDesc",            "الإجمالي المتحرك" },
    { "MovingTotalLongDesc",           "إرجاع الإجمالي لمقياس خلال فترات زمنية متغيرة." },
    /* keys for timePanel*/
    { "timeCalcPeriods",             "الفترات" },
    { "timeCalcPeriodsAgo",             "فترات سابقة" },
    { "timeCalcPeriodsAhead",             "فترات قادمة" },
    { "timeCalcDay",                   "يوم" },
    { "timeCalcWeek",                   "أسبوع" },
    { "timeCalcMonth",                   "شهر" },
    { "timeCalcQuarter",                   "ربع سنة" },
    { "timeCalcYear",                   "سنة" },

	  /* CalcFunctionNames */
	  { "Addition",                   "+" },
	  { "AdditionShortDesc",            "جمع" },
	  { "AdditionMediumDesc",            "جمع" },
	  { "AdditionLongDesc",           "جمع مقياسين، أو مقياس ورقم." },
	  { "Division",                   "/" },
	  { "DivisionShortDesc",            "قسمة" },
	  { "DivisionMediumDesc",            "قسمة" },
	  { "DivisionLongDesc",           "قسمة مقياسين، أو مقياس ورقم." },
	  { "Multiplication",               "*" },
	  { "MultiplicationShortDesc",      "ضرب" },
	  { "MultiplicationMediumDesc",     "ضرب" },
	  { "MultiplicationLongDesc",       "ضرب مقياسين، أو مقياس ورقم." },
	  { "Subtraction",               "-" },
	  { "SubtractionShortDesc",     "طرح" },
	  { "SubtractionMediumDesc",     "طرح" },
	  { "SubtractionLongDesc",     "طرح مقياسين، أو مقياس ورقم." },
	  { "RatioShortDesc",           "النسبة" },
	  { "RatioMediumDesc",           "النسبة" },
	  { "RatioLongDesc",           "قسمة مقياس على آخر." },
	  { "DifferenceShortDesc",   "الاختلاف" },
	  { "DifferenceMediumDesc",   "الاختلاف" },
	  { "DifferenceLongDesc",   "حساب الاختلاف بين عنصرين." },
	  { "IndexShortDesc",   "الفهرس" },
	  { "IndexMediumDesc",   "الفهرس" },
	  { "IndexLongDesc",   "إرجاع نسبة قيمة مقياس كنسبة مئوية لقيمة خط القاعدة لذلك المقياس." },
	  { "PercentDiffShortDesc",   "اختلاف النسبة المئوية" },
	  { "PercentDiffMediumDesc",   "اختلاف النسبة المئوية" },
	  { "PercentDiffLongDesc",   "حساب اختلاف النسبة المئوية بين عنصرين." },
	  { "PercentMarkupShortDesc",   "وضع علامة النسبة المئوية" },
	  { "PercentMarkupMediumDesc",   "زيادة النسبة المئوية" },
	  { "PercentMarkupLongDesc",   "إرجاع زيادة النسبة المئوية بين مقياسين." },
	  { "PercentVarianceShortDesc",   "تباين النسبة المئوية" },
	  { "PercentVarianceMediumDesc",   "تباين النسبة المئوية" },
	  { "PercentVarianceLongDesc",   "إرجاع اختلاف النسبة المئوية بين مقياسين." },
	  { "RankShortDesc",  "التصنيف" },
	  { "RankMediumDesc",  "التصنيف" },
	  { "RankLongDesc",  "إرجاع قيمة التصنيف الرقمية لكل عضو في البعد بناءً على قيمة المقياس المحدد." },
	  { "ShareShortDesc",  "المشاركة" },
	  { "ShareMediumDesc",  "المشاركة" },
	  { "ShareLongDesc",  "إرجاع نسبة قيمة المقياس لقيمة ذات المقياس بالنسبة لعضو أو مستوى بعد آخر." },
	  { "VarianceShortDesc",  "التباين" },
	  { "VarianceMediumDesc",  "التباين" },
	  { "VarianceLongDesc",  "إرجاع الاختلاف بين مقياسين." },
	  { "NPVShortDesc",        "صافي القيمة الحاضرة" },
	  { "NPVMediumDesc",        "صافي القيمة الحاضرة" },
	  { "NPVLongDesc",        "حساب صافي القيمة الحاضرة لمتوالية من قيم تدفق الأموال.\n\nغير مدعوم حاليًا." },
	  { "IRRShortDesc",        "المعدل الداخلي للعائد" },
	  { "IRRMediumDesc",        "المعدل الداخلي للعائد" },
	  { "IRRLongDesc",        "حساب المعدل الداخلي للعائد المقترن بمتوالية من قيم تدفق الأموال.\n\nغير مدعوم حاليًا." },
	  { "DeprDeclShortDesc",        "الاستهلاك بطريقة الموازنة الهابطة" },
	  { "DeprDeclMediumDesc",        "الاستهلاك بطريقة الموازنة الهابطة" },
	  { "DeprDeclLongDesc",        "حساب تكاليف استهلاك متوالية من الأصول باستخدام طريقة الموازنة الهابطة.\n\nغير مدعوم حاليًا." },
	  { "DeprStShortDesc",        "الاستهلاك بطريقة الخط المستقيم" },
	  { "DeprStMediumDesc",        "الاستهلاك بطريقة الخط المستقيم" },
	  { "DeprStLongDesc",        "حساب تكاليف الاستهلاك لمتوالية من الأصول باستخدام طريقة الخط المستقيم.\n\nغير مدعوم حاليًا." },
	  { "DeprCombShortDesc",        "الاستهلاك بطريقتين معًا" },
	  { "DeprCombMediumDesc",        "الاستهلاك بطريقتين معًا" },
	  { "DeprCombLongDesc",        "حساب تكاليف الاستهلاك لمتوالية من الأصول باستخدام توليفة من الموازنة الهابطة واستهلاك الخط المستقيم.\n\nغير مدعوم حاليًا." },
	  { "DeprSoydShortDesc",        "الاستهلاك بطريقة مجموع أرقام السنين" },
	  { "DeprSoydMediumDesc",        "الاستهلاك بطريقة مجموع أرقام السنين" },
	  { "DeprSoydLongDesc",        "حساب تكاليف الاستهلاك لمتوالية من الأصول باستخدام طريقة مجموع أرقام السنين.\n\nغير مدعوم حاليًا." },
	  { "GrowthRateShortDesc",        "معدل النمو" },
	  { "GrowthRateMediumDesc",        "معدل النمو" },
	  { "GrowthRateLongDesc",        "إرجاع معدل النمو المركب بمرور الزمن.\n\nغير مدعوم حاليًا." },
	  { "AggregateShortDesc",  "تجميع مخصص" },
	  { "AggregateMediumDesc",  "تجميع مخصص" },
	  { "AggregateLongDesc",  "تكوين خطوة تجميع مخصصة." },
	  { "TotalShortDesc",  "الإجمالي" },
	  { "TotalMediumDesc",  "الإجمالي" },
	  { "TotalLongDesc",  "إجمالي كل القيم الخاصة بتعبير." },
	  { "AverageShortDesc",  "متوسط" },
	  { "AverageMediumDesc",  "متوسط" },
	  { "AverageLongDesc",  "متوسط كل القيم الخاصة بتعبير." },
	  { "MinimumShortDesc",  "الحد الأدنى" },
	  { "MinimumMediumDesc",  "الحد الأدنى" },
	  { "MinimumLongDesc",  "القيمة الصغرى للتعبيرات." },
	  { "MaximumShortDesc",  "الحد الأقصى" },
	  { "MaximumMediumDesc",  "الحد الأقصى" },
	  { "MaximumLongDesc",  "القيمة الكبرى للتعبيرات." },
	  { "CountShortDesc",  "عدد" },
	  { "CountMediumDesc",  "عدد" },
	  { "CountLongDesc",  "عدد قيم تعبير." },
    { "PercentOfTotalShortDesc",   "النسبة المئوية للإجمالي" },
    { "PercentOfTotalMediumDesc",   "النسبة المئوية للإجمالي" },
    { "PercentOfTotalLongDesc",   "حساب النسبة المئوية للإجمالي لكل قيمة من التعبير." },
    };

  /**
   * Entry point that ListResourceBundle calls to build its lookup. The base class reads every row
   * of the returned array, taking the first element as the key and the second as the value.
   * Lookups through getString or getObject then go through that lookup and do not return here for
   * each key.
   */
  public Object[][] getContents() 
	{
		// Returns the static table itself rather than a copy, so every call and every instance
		// receives the same array object.
		return m_resources;
	}
}
