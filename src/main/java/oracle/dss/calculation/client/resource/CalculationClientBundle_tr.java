/*
 * Supplies Turkish text and a few format settings for the calculation client through
 * java.util.ListResourceBundle. A static two-column table maps each key to its value, and
 * getContents hands that table to the base class, which builds its lookup map from it the first
 * time a key is requested. Error message rows are keyed by the public BIB- code constants, so one
 * string serves both as the error code and as the lookup key. The number format rows use the
 * format constants, while labels, wizard text and calculation descriptions use literal keys. The
 * class keeps no instance state, and every instance returns the same static array.
 */
package oracle.dss.calculation.client.resource;

import java.util.ListResourceBundle;

/**
 * The _tr suffix is what ResourceBundle.getBundle matches when it resolves the base name
 * oracle.dss.calculation.client.resource.CalculationClientBundle for the Turkish language code
 * "tr". A key absent from this table is next looked up in whatever parent bundle the loader links.
 * If no bundle in the chain has it, getString or getObject throws MissingResourceException.
 */
public class CalculationClientBundle_tr extends ListResourceBundle {
	
	/**
	 * The class must have a public no-argument constructor because ResourceBundle.getBundle
	 * creates the class reflectively. The constructor does nothing, since all data lives in the
	 * static table and no per-instance setup is needed.
	 */
	public CalculationClientBundle_tr () {
	
	}
	/**
	 * These are compile-time String constants, so javac inlines their values into any class that
	 * references them. If one is changed, the classes that use it must be recompiled, or they keep
	 * the old text.
	 */
	public final static String NUMBER_FORMAT_TYPE_OEO = "OEO";
	public final static String NUMBER_FORMAT_TYPE_ORACLE = "Oracle";
	/**
	 * All three *_NUMBER_FORMAT_TYPE rows in the table map to this constant. A lookup of
	 * PERCENT_NUMBER_FORMAT_TYPE, DEFAULT_NUMBER_FORMAT_TYPE or CURRENCY_NUMBER_FORMAT_TYPE
	 * therefore returns "BIBeans" in this locale.
	 */
	public final static String NUMBER_FORMAT_TYPE_BIBEANS = "BIBeans";
	
	// === EXCEPTIONS-VARIABLES === //
	public final static String BIB_EXCEPTION = "BIB-";
	/**
	 * Each code is the BIB_EXCEPTION prefix "BIB-" followed by a number, running from 15000
	 * through 15033 in declaration order. Each code is also the key of a row in the EXCEPTIONS
	 * part of m_resources, so getString(EXC_METADATAMANAGER_NOT_SET) returns the Turkish message
	 * for BIB-15000. The trailing comments give the English wording and are not read at run time.
	 * Like the format names, these constants are inlined into the classes that use them.
	 */
	public final static String EXC_METADATAMANAGER_NOT_SET = "BIB-15000"; // "Metadata manager must be set for this object." 
	/**
	 * Pairs with BIB-15000: both messages concern the metadata manager setup, and the Turkish
	 * value names MetadataManager directly rather than translating the type name.
	 */
	public final static String EXC_PERSISTENCE_NOT_SET = "BIB-15001"; // "Persistence connection must be set for MetadataManager." 
	public final static String EXC_CALCSTEP_NOT_FOUND = "BIB-15002"; // "Unable to retrieve calculation step from metadata manager object set." 
	/**
	 * The Turkish value keeps the type name as a single compound word (SorguBağlamı) instead of
	 * the English identifier. Text searches for the English class name will therefore not find
	 * this message.
	 */
	public final static String EXC_QUERYCONTEXT_NOT_SET = "BIB-15003"; // "QueryContext has not been set."
	public final static String EXC_OBJECTNODE_NOT_CREATED = "BIB-15004"; // "Could not retrieve ObjectNode associated with calculation."
	/**
	 * This message and BIB-15004 and BIB-15007 describe three distinct retrieval failures. Each
	 * has its own code and row, so the texts can be changed independently.
	 */
	public final static String EXC_XML_NOT_LOADED = "BIB-15005"; // "Could not retrieve XML from CalculationNode."
	/**
	 * The value has no argument slot. The null case and the zero-length case share this one
	 * message, so the text itself does not tell which of the two occurred.
	 */
	public final static String EXC_XML_INVALID = "BIB-15006"; // "XML string was null or zero-length"
	/**
	 * The Turkish value contains a single apostrophe but no {n} slot. getString returns it
	 * verbatim, apostrophe included.
	 */
	public final static String EXC_OBJECTNODE_XML_INVALID = "BIB-15007"; // "Could not retrieve ObjectNode associated with specified calculation XML."
	public final static String EXC_LOOKANDFEEL_NOT_APPLIED = "BIB-15008"; // "Specified look and feel was not applied."
	public final static String EXC_CUSTOMMEASURE_NOT_SAVED = "BIB-15009"; // "Could not save custom measure to specified folder."
	public final static String EXC_CUSTOMMEASURE_NOT_CREATED = "BIB-15010"; // "Could not create custom measure for specified calculation step."
	/**
	 * The English trailing comment has two spaces after //, which only affects the source. The
	 * table row for this code is keyed by the constant, not by the comment.
	 */
	public final static String EXC_FOLDER_NOT_FOUND = "BIB-15011"; //  "Could not retrieve folder from calculation step."
	public final static String EXC_CALCSTEP_NOT_SET = "BIB-15012"; // "Cannot edit a calculation that has not been defined."
	/**
	 * The value carries no argument slot, so it reads the same whatever caused the error. Callers
	 * that need detail must supply it outside this message.
	 */
	public final static String EXC_UNEXPECTED_ERROR = "BIB-15013"; // "An unexpected error has occurred."
	public final static String EXC_BAD_MEASURE_OPERAND = "BIB-15014"; // "Unable to modify measure operand."
	/**
	 * This code and the ones after it have English trailing comments without surrounding quotes.
	 * They are still only comments, and the Turkish rows in m_resources are what lookups return.
	 */
	public final static String EXC_BAD_TIME_DIMENSION = "BIB-15015"; // Valid time dimension not found. 
	public final static String EXC_INITIALIZE_STEPVIEW_DATA = "BIB-15016"; // Unable to initialize calculation panels with data. 
	public final static String EXC_BAD_OPERAND = "BIB-15017"; // Invalid or missing operand for designated calculation
	/**
	 * This code's row and the calculator's CALCBUILDER_CALCULATORDIVBYZERO row are separate keys
	 * with differently worded Turkish values. Editing one message leaves the other unchanged.
	 */
	public final static String EXC_DIVIDE_BY_ZERO = "BIB-15018"; // Divide by zero
	/**
	 * The value has a {0} argument slot and ends with a yes/no question. getString returns the raw
	 * pattern, so the braces appear literally unless the caller formats it, for example with
	 * java.text.MessageFormat.format(pattern, name).
	 */
	public final static String EXC_OVERWRITE_CALCULATION = "BIB-15019"; // {0} already exists. Do you want to replace it?
	/**
	 * The value has a {0} slot for the calculation name. It must be formatted before display, or
	 * the literal {0} is shown.
	 */
	public final static String EXC_CIRCULAR_REFERENCE = "BIB-15020"; // Since name itself would be used in calculation, calculation named {0} cannot be saved.
	/**
	 * The {0} slot receives the list of characters that are not allowed. With MessageFormat, the
	 * argument text is inserted as-is and is not parsed again, so braces or apostrophes in that
	 * list appear unchanged.
	 */
	public final static String EXC_INVALID_NAME = "BIB-15021"; // Within calculation name, following characters are not allowed : {0}
	/**
	 * Unlike BIB-15021, this value has no argument slot. It can be shown directly from getString
	 * without any formatting step.
	 */
	public final static String EXC_INVALID_NAME_NULL = "BIB-15022"; // Name for calculation cannot be empty.
	public final static String EXC_NO_MEASURES_AVAILABLE = "BIB-15023"; // Query contains no numeric measures so calculation cannot be created or edited.  Please change query to include numeric measures. 
	/**
	 * BIB-15024, BIB-15025 and BIB-15026 cover the same load failure. They take a name in {0}, no
	 * argument, and an identifier in {0}, respectively, so the caller picks the code that matches
	 * the data it has.
	 */
	public final static String EXC_LOAD_CALC_NAME = "BIB-15024"; // Calculation with {0} name could not be properly loaded
	public final static String EXC_LOAD_CALC = "BIB-15025"; // Calculation could not be properly loaded
	public final static String EXC_LOAD_CALC_ID = "BIB-15026"; // Calculation with {0} identifier could not be properly loaded
	/**
	 * The {0} slot is followed by a period inside the Turkish pattern. The caller should pass only
	 * the measure text to avoid a doubled period.
	 */
	public final static String EXC_INVALID_MEASURE = "BIB-15027"; // Invalid measure specified: {0}.
	/**
	 * This has the same pattern shape as BIB-15027, with one {0} slot followed by a period, but
	 * the message is about a member rather than a measure.
	 */
	public final static String EXC_INVALID_MEMBER = "BIB-15028"; // Invalid member specified: {0}.
	/**
	 * Codes BIB-15029 through BIB-15033 form the group for dimension-based calculated members.
	 * Their Turkish rows sit at the end of the EXCEPTIONS block in the same order as these
	 * constants.
	 */
	public final static String EXC_CALCMEMBER_NOT_CREATED = "BIB-15029"; // Could not create dimension-based calculated member for specified calculation step.
	public final static String EXC_CALCMEMBER_NOT_EVALUATED = "BIB-15030"; // Could not evaluate dimension-based calculated member for specified calculation step.
	public final static String EXC_CALCMEMBER_INVALID_STEP = "BIB-15031"; // One of more invalid steps for calculated member. 
	public final static String EXC_CALCMEMBER_NOT_SAVED = "BIB-15032"; // Could not save dimension-based calculated member for specified calculation step.
	/**
	 * This is the last code. A new error needs both a constant here and a matching row in
	 * m_resources. A constant without a row makes getString throw MissingResourceException unless
	 * a parent bundle has that key. Two constants with the same code would share one row.
	 */
	public final static String EXC_CALCMEMBER_STEPEVALUATOR = "BIB-15033"; // Could not initialize evaluator object for calculated member.
		
	// === CONSTANTS === //
	public final static String PERCENT_NUMBER_FORMAT_TYPE = "PercentNumFmtType";
	/**
	 * The keys come in TYPE/STRING pairs for percent, default and currency formats. In this table
	 * every TYPE maps to the BIBeans name and every STRING maps to a mask. The bundle only stores
	 * the mask and returns it verbatim, without parsing or validating it.
	 */
	public final static String PERCENT_NUMBER_FORMAT_STRING = "PercentNumFmtStr";
	public final static String DEFAULT_NUMBER_FORMAT_TYPE = "DefaultNumFmtType";
	/**
	 * The default mask row is stored as a plain String value like the others. getString returns it
	 * unchanged, and any interpretation of its characters happens outside this class.
	 */
	public final static String DEFAULT_NUMBER_FORMAT_STRING = "DefaultNumFmtStr";
	public final static String CURRENCY_NUMBER_FORMAT_TYPE = "CurrencyNumFmtType";
	/**
	 * The currency mask differs from the default mask only by a leading character in the table.
	 * Both are returned exactly as written.
	 */
	public final static String CURRENCY_NUMBER_FORMAT_STRING = "CurrencyNumFmtStr";

	
	/**
	 * Each row is {key, value}, and ListResourceBundle copies the rows into a map when it first
	 * builds its lookup. A null key or value throws NullPointerException at that point, and a
	 * later row with a duplicate key silently replaces an earlier one. Row order does not affect
	 * lookups; the section comments are for readers only. Keys are case-sensitive, so category
	 * rows keyed by English text must match exactly. Values such as "Evet " are returned with
	 * their trailing spaces and ampersands intact. In patterns that have {n} slots, MessageFormat
	 * turns the doubled apostrophe in CALCMEMBERBUILDER_DIMLISTNOTE into a single apostrophe.
	 */
	static final Object[][] m_resources = {
		// === EXCEPTIONS === //
		{EXC_METADATAMANAGER_NOT_SET, "MetadataManager niteliği ayarlanmadı."},
		{EXC_PERSISTENCE_NOT_SET, "MetadataManager için sürdürme bağlantısı belirlenmedi."},
		{EXC_CALCSTEP_NOT_FOUND, "Belirlenen Metaveri\u0130darecisi nesnesinden hesap adımı alınamıyor."},
		{EXC_QUERYCONTEXT_NOT_SET, "SorguBağlamı ayarlanmamış."},
		{EXC_OBJECTNODE_NOT_CREATED, "Hesap ile ilişkilendirilmiş NesneDüğümü alınamadı."},
		{EXC_XML_NOT_LOADED, "HesapNesne Düğümünden XML alınamadı."},
		{EXC_XML_INVALID, "XML dizesi boş veya sıfır uzunlukta."},
		{EXC_OBJECTNODE_XML_INVALID, "Belirlenen hesap XML'si ile ilişkilendirilmiş NesneDüğümü alınamadı."},
		{EXC_LOOKANDFEEL_NOT_APPLIED, "Belirlenen görünüm uygulanamadı."},
		{EXC_CUSTOMMEASURE_NOT_SAVED, "Kullanıcı tanımlı ölçü belirlenen klasöre kaydedilemedi."},
		{EXC_CUSTOMMEASURE_NOT_CREATED, "Belirlenen hesap adımı için kullanıcı tanımlı ölçü yaratılamadı."},
		{EXC_FOLDER_NOT_FOUND, "Hesap adımından klasör alınamadı."},
		{EXC_CALCSTEP_NOT_SET, "Tanımlanmamış bir hesaplama düzenlenemez."},
		{EXC_UNEXPECTED_ERROR, "Beklenmeyen bir hata oluştu."},
		{EXC_BAD_MEASURE_OPERAND, "Ölçü işlem birimi güncellenemedi."},
		{EXC_BAD_TIME_DIMENSION, "Geçerli zaman boyutu bulunamadı."},
		{EXC_INITIALIZE_STEPVIEW_DATA, "Hesap paneli veriyle başlatılamadı."},
		{EXC_BAD_OPERAND, "Belirlenen işlem birimi geçersiz veya bulunamadı."},
		{EXC_DIVIDE_BY_ZERO, "0 ile bölünemez."},
		{EXC_OVERWRITE_CALCULATION, "{0} zaten var. Değiştirmek istiyor musunuz?"},
		{EXC_CIRCULAR_REFERENCE, "Adın kendisi hesaplama içinde kullanılıyor, bu yüzden {0} adlı hesaplama kaydedilemez."},
		{EXC_INVALID_NAME, "Şu karakterler hesaplama adında bulunamaz: {0}"},
		{EXC_INVALID_NAME_NULL, "Hesaplama adı boş olamaz."},
		{EXC_NO_MEASURES_AVAILABLE, "Sorgu hiç sayısal ölçü içermediğinden hesaplama yaratılamıyor veya düzenlenemiyor. Sorguyu, sayısal ölçüler içerecek şekilde değiştirin. "},
		{EXC_LOAD_CALC_NAME, "Hesaplama {0} adıyla uygun şekilde yüklenemedi."},
		{EXC_LOAD_CALC, "Hesaplama uygun şekilde yüklenemedi."},
		{EXC_LOAD_CALC_ID, "Hesaplama {0} kimliğiyle uygun şekilde yüklenemedi."},
		{EXC_INVALID_MEASURE, "Geçersiz ölçü belirtildi: {0}."},
		{EXC_INVALID_MEMBER, "Geçersiz üye belirtildi: {0}."},
		{EXC_CALCMEMBER_NOT_CREATED, "Belirlenen hesaplama adımı için boyut esaslı bir hesaplanan üye yaratılamaz."},
		{EXC_CALCMEMBER_NOT_EVALUATED, "Belirlenen hesaplama adımı için boyut esaslı bir hesaplanan üye değerlendirilemez."},
		{EXC_CALCMEMBER_INVALID_STEP, "Hesaplanan üye için bir veya daha çok adım geçersiz."},
		{EXC_CALCMEMBER_NOT_SAVED, "Belirlenen hesaplama adımı için boyut esaslı bir hesaplanan üye kaydedilemez."},
		{EXC_CALCMEMBER_STEPEVALUATOR, "Değerlendirici nesnesi hesaplanan üye için başlatılamaz."},
		
		// === CONSTANTS === //
		{PERCENT_NUMBER_FORMAT_TYPE, NUMBER_FORMAT_TYPE_BIBEANS},
		{PERCENT_NUMBER_FORMAT_STRING, "999G990D99V99%"},
		{DEFAULT_NUMBER_FORMAT_TYPE, NUMBER_FORMAT_TYPE_BIBEANS},
		{DEFAULT_NUMBER_FORMAT_STRING, "999G990D99"},
		{CURRENCY_NUMBER_FORMAT_TYPE, NUMBER_FORMAT_TYPE_BIBEANS},
		{CURRENCY_NUMBER_FORMAT_STRING, "L999G990D99"},

		// === WIZARD === //
		// default titles for wizard
		{"defaultWizardTitle", "Hesap Sihirbazı"},
		{"defaultCalcMemberWizardTitle", "Hesaplanan Üye Sihirbazı"},

		// === BUTTONS === //
		{"btnOK","Tamam"},
		{"btnApply","Uygula"},
		{"btnCancel","İptal"},
		{"btnHelp","Yardım"},
		{"btnClose","Kapat"},
		{"btnYes","Evet "},
		{"btnNo","Hayır "},
		{"btnMultiMeas","Çoklu-Ölçü..."},
		{"btnOptions", "Seçe&nekler..."},
		{"btnBrowse", "&Gözat..."},

		// === WIZARD BUTTONS === //
		{"btnNext","İleri"},
		{"btnBack","Geri"},
		{"btnFinish","Son"},

		// === CHOOSE-DIMENSION PANEL === //
		{"tblHdrLblDimension","Boyut"},
		{"tblHdrLblDescription","Açıklama"},
		{"titleChooseDim","Boyut Seç"},
		{"descriptionChooseDim", "Hesabınıza eklemek istediğiniz boyutu seçin."},

		// === CHOOSE-HIERARCHY PANEL === //
		{"tblHdrLblHierarchy","Hiyerarşi"},
		{"tblHdrLblHierarchyDesc","Açıklama"},
		{"titleChooseHierarchy","Hiyerarşi seçin."},
		{"descriptionChooseHierarchy", "Hesabınız için temel almak istediğiniz hiyerarşiyi seçin."},

		// === CHOOSE-LEVEL PANEL === //
		{"tblHdrLblLevel","Düzey"},
		{"tblHdrLblLevelDesc","Açıklama"},
		{"titleChooseLevel","Düzey Seçin "},
		{"descriptionChooseLevel", "Hesabınız için temel almak istediğiniz düzeyi seçin. "},

		// === CHOOSE-FUNCTION PANEL === //
		{"tblHdrLblFunction","Fonksiyon "},
		{"titleChooseFunction","Fonksiyon seçin"},
		{"descriptionChooseFunction", "Özel ifadeye eklemek istediğiniz fonksiyonu seçin."},
		

		// == CALC-BUILDER WIZARD TEXT == //
		{"CALCBUILDER_WELCOMETITLE", "Hesap Sihirbazına Hoşgeldiniz"},
		{"CALCBUILDER_WELCOMEINFO", "Bu oluşturucu hesap yaratmanıza yardımcı olur. Bir hesap oluşturduğunuzda, bunu tabloda, çapraz tabloda veya grafikte görüntülemek de dahil herhangi başka bir öğe gibi kullanabilirsiniz."},
		{"CALCBUILDER_WELCOMESTEP1", "Adım 1 - Hesabınızı adlandırın ve bir hesap türü seçin."},
		{"CALCBUILDER_WELCOMESTEP2", "Adım 2 - Öğeleri seçin ve hesabınızı tanımlamak için değer girin."},
		{"CALCBUILDER_WELCOMESTEP3", "Adım 3 - Hesaplamanızı kaydedeceğiniz yeri seçin."},
		{"CALCBUILDER_WELCOMESTEP4", "Adım 4 - Hesaplamanızı hiyerarşilere ekleyin."},
		
		// == CALC-MEMBER-BUILDER WIZARD TEXT == //
		{"CALCMEMBERBUILDER_WELCOMETITLE", "Hesaplanan Üye Sihirbazına Hoş Geldiniz"},
		{"CALCMEMBERBUILDER_WELCOMEINFO", "Bu oluşturucu hesaplanan üyeler yaratmanıza yardımcı olur. Bir hesaplanan üye oluşturduğunuzda, bunu tabloda, çapraz tabloda veya grafikte görüntülemek de dahil herhangi başka bir boyut üyesi gibi kullanabilirsiniz."},
		{"CALCMEMBERBUILDER_WELCOMESTEP1", "Adım 1 - Hesaplanan üyeyi tanımlayacak boyut üyelerini seçin."},
		{"CALCMEMBERBUILDER_WELCOMESTEP2", "Adım 2 - Hesaplanan üye değerinin nasıl hesaplanacağını belirleyin."},
		{"CALCMEMBERBUILDER_WELCOMESTEP3", "Adım 3 - Hesaplanan üyeyi nereye kaydedeceğinizi seçin."},
        
		// == CALCULATION CHOICE TOGGLE PANEL == //
		{"CALCMEMBERBUILDER_CHOICEPANELTITLE", "Hesaplama Yöntemini Belirleyin"},
		{"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_HINT", "Seçili Üyeleri Kümele"},
		{"CALCMEMBERBUILDER_CUSTOM_MEMBER_HINT", "Özel İfade Yarat"},
		
		// == CALC-MEMBER FIRST STEP TITLE == //
		{"CALCMEMBERBUILDER_DIMLISTTITLE", "Üyeleri Seç"},
		{"CALCMEMBERBUILDER_DIMLISTNOTE", "Kullanılabilenler listesinden Üyeler, Koşullar ve Kaydedilen Seçimler''i seçip, bunları Seçilenler listesine taşıyarak, hesaplanan üyenize dahil edilecek {0} öğelerini belirleyin."},
		
		// == CALC-MEMBER CUSTOM MEMBER FORM == //
		{"CALCMEMBERBUILDER_CUSTOMMEMBERTITLE", "Özel İfade Belirleyin"},

		// == CALC-MEMBER AGGREGATION FORM == //
		{"CALCMEMBERBUILDER_CALCMEMBERTITLE", "Kümeleme Yöntemini Belirleyin"},
		{"CALCMEMBERBUILDER_NEWCALCNAME", "Hesaplanan Üye"},
		{"CALCMEMBERBUILDER_AGGREGATE_DISPLAY_HINT", "Değerin nasıl hesaplanacağını belirleyin."},
		{"CALCMEMBERBUILDER_CUSTOM_AGGREGATE", "Seçilen Üyeleri Otomatik Olarak Kümele"},
		{"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE", "Başlangıçta Üye Seçimini Yeniden Çalıştır"},
		{"CALCMEMBERBUILDER_CUSTOM_MEMBER", "Üyeleri Topla ve Çıkar"},
		{"CALCMEMBERBUILDER_AGGREGATE_DEFAULT", "Ölçüye Göre Öndeğer"},
		{"CALCMEMBERBUILDER_AGGREGATE_SUM", "Toplam"},
		{"CALCMEMBERBUILDER_AGGREGATE_AVERAGE", "Ortalama"},
		{"CALCMEMBERBUILDER_AGGREGATE_MIN", "Minimum"},
		{"CALCMEMBERBUILDER_AGGREGATE_MAX", "Maksimum"},
		{"CALCMEMBERBUILDER_AGGREGATE_COUNT", "Sayı"},
		{"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE_HINT", "Kümeleme Yöntemi:"},
		{"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_FUNCTION_HINT", "Fonksiyon:"},

		// == CALC-MEMBER SAVE FORM == //
		{"CALCMEMBERBUILDER_SAVECALCINFO", "Hesaplanan üye için adları ve açıklamaları girin. "},
		{"CALCMEMBERBUILDER_SAVECALCWHERE", "Bu he&saplanan üyeyi nereye kaydetmek istersiniz?"},
		

		// == BASIC INFO PANEL == // 
		{"CALCBUILDER_NAMETYPETITLE", "Adı ve Türü"},
		{"CALCBUILDER_NAMEWHATDIM", "Bu hesaba hangi boyutu eklemek istiyorsunuz?"},
		{"CALCBUILDER_NAMEDIMNAME", "Hesap ekleyin: {0}."},
		{"CALCBUILDER_NAMEWHATCALC", "&Bu hesaplamaya ne ad vermek istersiniz?"},
		{"CALCBUILDER_NAMEWHATCALCTYPE", "Ne tür hesap yaratmak istiyorsunuz? "},
		{"CALCBUILDER_NAMECALCTYPE", "&Hesaplama Türü:"},
		{"CALCBUILDER_NAMECALCDESC", "Açıklama"},
		{"CALCBUILDER_NAMECALCTYPEDEFDESC", "Seçilli hesap türünün tanımı. "},
		
		{"custAggPanelTitle", "Küme"},
		{"custAggPanelDesc", "Özel kümede kullanmak istediğiniz öğeler hangileri?"},
		{"custAggQueryOptions", "Bu kümeyi her kullandığınızda, bu sorguyu yeniden çalıştırmak istiyor musunuz?"},
		{"custAggRerunQuery", "Evet, her seferinde sorguyu yeniden çalıştır"},
		{"custAggUseSameList", "Hayır, her zaman aynı listeyi kullan"},

		// == TEMPLATE OPTIONS == //
		{"CALCBUILDER_TMPLSHOWFORMULA", "Formül Göster"},
		{"CALCBUILDER_CALCULATION", "Hesaplama"},
		{"CALCBUILDER_TMPLWANNACUSTOMIZE", "Bu hesabı özelleştirmek istiyor musunuz? "},
		// == MULTI-MEASURE MULTI-SELECT PANEL == //
		{"titleMultiMeasure", "Çoklu-Ölçü Hesabı"},
		{"infoMultiMeasure1", "Hesabınızın temel almasını istediğiniz ölçüleri seçin."},
		{"infoMultiMeasure2", "Seçilen her yeni ölçüyü temel alan yeni bir hesap yaratılacaktır."},
		{"fromTitleMultiMeasure", "Kullanılabilir Ölçüler"},
		{"toTitleMultiMeasure", "Seçili Ölçüler "},
		// == SHOW FORMULA BUILDER == //
		{"formulaDlgTitle", "Formül Göster "},
		{"custAggTemplateDesc","Özel kümenizdeki öğeleri nasıl kümelemek istiyorsunuz? "},

		// == CUSTOMIZE ATTRIBUTE PANEL == //
		{"customCalcWizardTitle", "Hesabı Özelleştirin"},
		{"customCalcTabbedTitle", "Formül"},
		{"customCalcWizardLabel", "Hesap makinesinden öğeleri veya fonksiyonları seçerek veya formül yazarak hesabınızı özelleştirin."},
		{"customCalcTabbedLabel", "Hesap formülünü özelleştirin "},
		{"CALCBUILDER_CUSTCALCLABEL", "Hesap Formülü: "},
		{"unknownToken", "Aşağıdaki öğeler tanımlanamadı."},
		{"unknownTokenContinue", "Devam etmek istiyor musunuz?"},
		{"customizeExprInfo", "Hesabı özelleştirirseniz {0} sekmesine dönemeyebilirsiniz."},
		{"customizeExprWarning", "Yaptığınız değişiklikler {0} hesabı ile uyumlu değil. Değişiklikleri tutarsanız, artık {1} olarak düzenleyemezsiniz. Değişiklikleri tutmak istiyor musunuz?"},
		{"customizeExprWarning2", "Yaptığınız değişiklikler hesap şablonu ile uyumlu değil. Değişiklikleri tutarsanız, şablon olarak düzenleyemezsiniz. Değişiklikleri tutmak istiyor musunuz?"},

		
		// == CALCULATOR == //
		// - tree component - //
		{"CALCBUILDER_CUSTOMCALCITEMSTITLE", "Öğeler"},
		{"CALCBUILDER_CUSTOMCALCITEMSQUALIFY", "Nitele..."},
		{"CALCBUILDER_CUSTOMCALCITEMSMEASURES", "Ölçüler"},
		{"CALCBUILDER_CUSTOMCALCITEMSDIMENSIONS", "Boyutlar"},

		// - buttons - //
		{"confirmCustomCalc", "Hesapta yapılan tüm değiişiklikler kaybolacak. Devam etmek istiyor musunuz?"},
		{"qualifyTitle", "Aşağıdaki boyutların her birine ilişkin hesaplamanızda temel almak istediğiniz {0} değerlerini belirleyin."},
		{"qualifyDimColTitle", "Boyut"},
		{"qualifyDimMemberTitle", "Hesap için temel alınacak:"},
		{"CALCBUILDER_CUSTOMCALCFUNCTITLE", "Fonksiyonlar "},
		{"CALCBUILDER_CALCULATORTITLE", "Hesap makinesi"},
		{"CALCBUILDER_CALCTOOLTIPDISPLAY", "Hesap makinesi görünümü"},
		{"CALCBUILDER_CALCULATORBACK", "Geri"},
		{"CALCBUILDER_CALCTOOLTIPBACK", "Geri"},
		{"CALCBUILDER_CALCULATORCE", "CE"},
		{"CALCBUILDER_CALCTOOLTIPCE", "Görünümü temizle"},
		{"CALCBUILDER_CALCULATORCLEAR", "Temizle"},
		{"CALCBUILDER_CALCTOOLTIPCLEAR", "Hesap makinesini temizle"},
		{"CALCBUILDER_CALCTOOLTIPNUMBER", "Numara"},
		{"CALCBUILDER_CALCTOOLTIPCHSIGN", "İşareti değiştir "},
		{"CALCBUILDER_CALCTOOLTIPDECIMAL", "Ondalık basamak"},
		{"CALCBUILDER_CALCTOOLTIPDIVIDE", "Böler"},
		{"CALCBUILDER_CALCTOOLTIPMULTIPLY", "Çarpar "},
		{"CALCBUILDER_CALCTOOLTIPSUBTRACT", "Çıkarır "},
		{"CALCBUILDER_CALCTOOLTIPADD", "Toplar "},
		{"CALCBUILDER_CALCTOOLTIPPERCENTAGE", "Yüzde"},
		{"CALCBUILDER_CALCTOOLTIPCALCULATE", "Hesapla"},
		{"CALCBUILDER_CALCTOOLTIPLPAREN", "Sol parantez "},
		{"CALCBUILDER_CALCTOOLTIPRPAREN", "Sağ parantez "},
		{"CALCBUILDER_CALCULATORRESULT", "Sonuç"},
		{"CALCBUILDER_CALCULATOREXPRESSION", "İfade "},
		{"CALCBUILDER_CALCULATOREVALERROR", "İfade değerlendirme hatası. "},
		{"CALCBUILDER_CALCULATORDIVBYZERO", "Sıfıra bölünemez."},

		// == SAVE PANEL == //
		{"savePanelWizardTitle", "Kaydet "},
		{"savePanelTabbedTitle", "Genel"},
		{"CALCBUILDER_SAVECALCINFO", "Hesabınıza ait adları ve açıklamaları girin. "},
		{"CALCBUILDER_SAVECALCNAME", "&Adı:"},

		// - for multi-measure - //
		{"CALCBUILDER_SAVECALCSHORTNAME", "&Kısa Etiket:"},
		{"CALCBUILDER_SAVECALCLONGNAME", "&Uzun Etiket:"},
		{"CALCBUILDER_SAVECALCMULTIMEAS", "Not: Hesaplarınızın temel aldığı ölçülerin kısa ve uzun adları, girdiğiniz kısa ve uzun adlara eklenecek."},
		// - end - //

		{"CALCBUILDER_SAVECALCDESCRIPTION", "&Tanım:"},
		{"CALCBUILDER_SAVECALCWHERE", "Bu he&saplamayı nereye kaydetmek istersiniz?"},
		{"CALCBUILDER_SAVECALCCURQUERY", "Geçerli sorgunun bir parçası olarak kaydet"},
		{"CALCBUILDER_SAVECALCINFOLDER", "Kaydet:"},
		{"defaultSavedLocation", "<kök>/"},
		{"rootFolder", ""},

		// == CATEGORY NAMES ==  //
		// The English category name is used as the key, so a translation for the category can be found.
		{"Advanced Arithmetic", "Gelişmiş Aritmetik"},
		{"Basic Arithmetic", "Temel Aritmetik"},
		{"Custom", "Özel "},
		{"Financial", "Finansal"},
		{"Prior/Future Comparison", "Önceki/Sonraki Karşılaştırması"},
		{"Time Frame", "Zaman Aralığı "},

		// == TEMPLATE LABELS ==  //
		{"MeasureLbl", "Ö&lçü:"},
		{"MovingInclPreviousLbl", "Öncekini &Dahil Et"},
		{"fiscalYearLbl", "Mali yıl "},
		{"calendarYearLbl", "Takvim yılı "},
		{"baseMeasureLbl", "Temel Ölçü:"},
		{"targetMeasureLbl", "Hedef Ölçü:"},
		{"TimeOver", "Ü&zerinde:"},
		{"TimeIn", "İçi&nde:"},
		{"OverTimeIn", "Bu &Süre Dahilinde:"},


		{"LagTitle", "Önceki değeri hesaplamak için hangi ölçüyü kullanmak istiyorsunuz?"},
		{"LagTimePanel", "Önceki Değerleri Döndür:"},
		{"LagPeriodTitle", "İl&k:"},
		{"LagYearAgoLbl", "&Yıl Önce"},
		{"LagPeriodAgoLbl", "&Dönem Önce"},

		{"LagPercentTitle", "Yüzde farkını hesaplamak için hangi ölçüyü kullanmak istiyorsunuz?"},
		{"LagPercentTimePanel",	"Değerleri temel alarak yüzde farkını hesapla:"},
		{"LagPercentPeriodTitle", "İl&k:"},
		{"LagPercentYearAgoLbl", "&Yıl Önce"},
		{"LagPercentPeriodAgoLbl", "&Dönem Önce"},

		{"LagDifferenceTitle", "Fark hesaplamak için hangi ölçüyü kullanmak istiyorsunuz?"},
		{"LagDifferenceTimePanel", "Değerleri temel alarak farkı hesapla:"},
		{"LagDifferencePeriodTitle", "&İlk:"},
		{"LagDifferenceYearAgoLbl", "&Yıl Önce"},
		{"LagDifferencePeriodAgoLbl", "&Dönem Önce"},

		{"LeadTitle", "Gelecekteki değeri hesaplamak için hangi ölçüyü kullanmak istiyorsunuz?"},
		{"LeadTimePanel", "Değerleri Döndür:"},
		{"LeadPeriodTitle", "İl&k:"},
		{"LeadYearAheadLbl", "Sonraki &Yıl"},
		{"LeadPeriodAheadLbl", "Son&raki Dönem"},

		{"LagLevelTitle", "Önceki değeri hesaplamak için hangi ölçüyü kullanmak istiyorsunuz?"},
		{"LagLevelTimePanel", "Önceki Değerleri Döndür:"},
		{"LagLevelPeriodTitle", "&Geri git:"},
		{"LagLevelYearAgoLbl", "&Yıl Önce"},
		{"LagLevelPeriodAgoLbl", "&Dönem Önce"},

		{"LagPercentLevelTitle", "Yüzde farkını hesaplamak için hangi ölçüyü kullanmak istiyorsunuz?"},
		{"LagPercentLevelTimePanel", "Değerleri temel alarak yüzde farkını hesapla:"},
		{"LagPercentLevelPeriodTitle", "&Geri git:"},
		{"LagPercentLevelYearAgoLbl", "&Yıl Önce"},
		{"LagPercentLevelPeriodAgoLbl", "&Dönem Önce"},

		{"LagDifferenceLevelTitle", "Fark hesaplamak için hangi ölçüyü kullanmak istiyorsunuz?"},
		{"LagDifferenceLevelTimePanel", "Değerleri temel alarak farkı hesapla:"},
		{"LagDifferenceLevelPeriodTitle", "&Geri git:"},
		{"LagDifferenceLevelYearAgoLbl", "&Yıl Önce"},
		{"LagDifferenceLevelPeriodAgoLbl", "&Dönem Önce"},

		{"LeadLevelTitle", "Gelecekteki değeri hesaplamak için hangi ölçüyü kullanmak istiyorsunuz?"},
		{"LeadLevelTimePanel", "Değerleri Döndür:"},
		{"LeadLevelPeriodTitle", "İle&ri git:"},
		{"LeadLevelYearAgoLbl", "&Yıl Önce"},
		{"LeadLevelPeriodAheadLbl", "Son&raki Dönem"},






		{"yearToDateTitle", "Değerleri hesaplamak için hangi ölçüyü kullanmak istiyorsunuz?"},
		{"yearToDateTimePanel", "Yıllık kümüle değerleri hesapla:"},
		{"yearToDatePeriodTitle", "Mali yılı mı, takvim yılını mı temel alan değerleri hesaplamak istiyorsunuz?"},

		{"yearToGoBaseMeasTitle", "Yılın Geri Kalanını hesaplamak için hangi ölçüyü temel almak istiyorsunuz?"},
		{"yearToGoTargetMeasTitle", "Hangi ölçü, bu ölçü için hedef değerleri içerir?  "},
		{"yearToGoPeriodTitle", "Mali yılı mı, takvim yılını mı temel alan değerleri hesaplamak istiyorsunuz?  "},

		{"PeriodToDateTitle", "Değerleri hesaplamak için hangi ölçüyü kullanmak istiyorsunuz?"},
		{"PeriodToDateTimePanel", "Dönemlik kümüle değerleri hesapla:"},
		{"PeriodToDateLevel", "&Düzey:"},

		{"MovingAvgTitle", "Hareketli Ortalama hesaplamak için hangi ölçüyü temel almak istiyorsunuz?"},
		{"MovingAvgTimePanel", "Değerleri temel alarak Hareketli Ortalama hesapla:"},
		{"MovingAvgPeriodTitle", "Hareketli Ortalamaya kaç zaman dönemi eklemek istiyorsunuz?"},

		{"MovingMinTitle", "Hareketli Minimum hesaplamak için hangi ölçüyü temel almak istiyorsunuz?"},
		{"MovingMinTimePanel", "Değerleri temel alarak Hareketli Minimum hesapla:"},
		{"MovingMinPeriodTitle", "Hareketli Minimuma kaç zaman dönemi eklemek istiyorsunuz?"},

		{"MovingMaxTitle", "Hareketli Maksimum hesaplamak için hangi ölçüyü temel almak istiyorsunuz?"},
		{"MovingMaxTimePanel", "Değerleri temel alarak Hareketli Maksimum hesapla:"},
		{"MovingMaxPeriodTitle", "Hareketli Maksimuma kaç zaman dönemi eklemek istiyorsunuz?"},

		{"MovingTotalTitle", "Hareketli Toplam hesaplamak için hangi ölçüyü temel almak istiyorsunuz?"},
		{"MovingTotalTimePanel", "Değerleri temel alarak Hareketli Toplam hesapla:"},
		{"MovingTotalPeriodTitle", "Hareketli Toplama kaç zaman dönemi eklemek istiyorsunuz?"},





		{"cumulativeTotalTitle", "Birikimli Toplam hesaplamak için hangi ölçüyü temel almak istiyorsunuz?"},
		{"cumTotalDimension", "&Üzerinde:"},
		{"cumTotalOverTimeIn", "Bu &Süre Dahilinde:"},
		{"cumTotalHierarchy", "İçi&nde:"},

		{"cumTotalLevel", "Düze&yinde:"},
		{"cumTotalStartDimMember", "&Başlangıç:"},
		{"cumTotalWithinLevel", "Dü&zey:"},

		{"cumTotalWithin", "Aralık:"},
		{"cumTotalWithinParent", "Ü&st"},
		{"cumTotalWithinTotal", "T&oplam"},

		{"cumTotalMeasure", "B&iriktir:"},


		// == basic ops == //
		{"AdditionLeftOp", "T&opla:"},
		{"AdditionRightOp", "D&eğer:  "},
		{"SubtractionLeftOp", "&Değer:"},
		{"SubtractionRightOp", "E&ksi:"},
		{"MultiplicationLeftOp", "&Çarpı:"},
		{"MultiplicationRightOp", "&Değer:"},
		{"DivisionLeftOp", "&Böl:"},
		{"DivisionRightOp", "&Değer:"},
		{"RatioLeftOp", "&Oran:"},
		{"RatioRightOp", "D&eğer:"},

		//  == Calucations short, medium and long descriptions  == //
		// shortDesc, mediumDesc, longDesc
		{"cumulativeTotalShortDesc", "Birikimli Toplam"},
		{"cumulativeTotalMediumDesc", "Birikimli Toplam"},
		{"cumulativeTotalLongDesc", "Her düzey içindeki Dönemlere ait ölçüm verilerinin birikimli toplamını döndürür."},

		{"indexMeasure", "Di&zin:"},
		{"indexDimension", "D&eğer:"},
		{"indexHierarchy", "İçi&nde:"},
		{"indexTimeStartAt", "&Başlangıç Saati:"},
		{"indexTimeStartAtMany", "B&aşlangıç:"},
		{"indexBaseDimMemberTitle", "{0} için &esas al:"},
		{"indexBaseDimMemberDefTitle", "&Temel:"},
		{"indexBaseDimMemberFor", "Öğ&e:"},

		// == Percent markup == //
		{"PercentMarkupLeftOp", "&Yüzde Artışı:"},
		{"PercentMarkupRightOp", "D&eğer:"},

		// == Variance == //
		{"PercentVarianceLeftOp", "&Temel Ölçü:"},
		{"PercentVarianceRightOp", "&Hedef Ölçü:"},

		// == Rank == //
		{"rankDimension", "&Sıralama:"},
		{"rankHierarchy", "İçi&nde:"},
		{"rankLevel", "D&üzeyinde:"},
		{"rankMeasure", "Temel A&lınan "},
		{"rankOrder", "&Sırala:"},
		{"rankWithin", "Aralık:"},
		{"rankWithinLevel", "Dü&zey"},
		{"rankWithinParent", "Ü&st"},
		{"rankWithinTotal", "Top&lam"},

		{"rankAscending", "En Düşükten En Yükseğe"},
		{"rankDescending", "En Yüksekten En Düşüğe"},

		// == Share == //
		{"shareMeasName", "&Paylaşım adı:"},
		{"shareDimension", "&Değer için:"},
		{"shareDimensionMember", "D&eğer için:"},
		{"shareHierarchy", "İçi&nde:"},
		{"shareRelativeTo", "Yüzdesi:"},

		{"shareTotal", "&Toplam"},
		{"shareParent", "Ü&st"},
		{"shareLevel", "&Düzey:"},
		{"shareMember", "Ü&ye:"},

		{"VarianceLeftOp", "&Temel Ölçü:"},
		{"VarianceRightOp", "&Hedef Ölçü:"},

		{"allLevels", "Tüm Düzeyler"},
		{"listHierarchy", "Liste"},
		{"CustomShortDesc", "Özel "},
		{"CustomMediumDesc", "Özel"},
		{"CustomLongDesc", "Öğeleri veya fonksiyonları seçerek veya formül yazarak sıfırdan hesap yaratır."},


		// == Lag == //
		{"LagShortDesc", "Önceki Değer"},
		{"LagMediumDesc", "Önceki Değer"},
		{"LagLongDesc", "Daha önceki bir döneme ait ölçüm değerini döndürür."},

		// == LagDifference == //
		{"LagDifferenceShortDesc", "Önceki Dönemle Olan Fark"},
		{"LagDifferenceMediumDesc", "Önceki Dönemle Olan Fark"},
		{"LagDifferenceLongDesc", "Bir ölçünün geçerli değeri ile bu ölçünün önceki dönemdeki değeri arasındaki farkı döndürür."},

		// == LagPercent ==  //
		{"LagPercentShortDesc", "Önceki Dönemle Olan Yüzde Farkı"},
		{"LagPercentMediumDesc", "Önceki Dönemle Olan Yüzde Farkı"},
		{"LagPercentLongDesc", "Bir ölçünün geçerli değeri ile bu değerin önceki dönemdeki değeri arasındaki yüzde farkını döndürür."},

		// == Lead == //
		{"LeadShortDesc", "Gelecekteki Değer"},
		{"LeadMediumDesc", "Gelecekteki Değer"},
		{"LeadLongDesc", "Bir öğenin gelecekteki bir döneme ait değerini döndürür."},

		// == Base Lag Level == //
		{"LagLevelShortDesc", "Önceki Değer"},
		{"LagLevelMediumDesc", "Önceki Değer"},
		{"LagLevelLongDesc", "Daha önceki bir döneme ait ölçüm değerini döndürür."},


		// == Lag Difference Level == //
		{"LagDifferenceLevelShortDesc", "Önceki Dönemle Olan Fark"},
		{"LagDifferenceLevelMediumDesc", "Önceki Dönemle Olan Fark"},
		{"LagDifferenceLevelLongDesc", "Bir ölçünün geçerli değeri ile bu ölçünün önceki dönemdeki değeri arasındaki farkı döndürür."},


		// == Lag Percent Level == //
		{"LagPercentLevelShortDesc", "Önceki Dönemle Olan Yüzde Farkı"},
		{"LagPercentLevelMediumDesc", "Önceki Dönemle Olan Yüzde Farkı"},
		{"LagPercentLevelLongDesc", "Bir ölçünün geçerli değeri ile bu değerin önceki dönemdeki değeri arasındaki yüzde farkını döndürür."},


		{"LeadLevelShortDesc", "Gelecekteki Değer"},
		{"LeadLevelMediumDesc", "Gelecekteki Değer"},
		{"LeadLevelLongDesc", "Bir öğenin gelecekteki bir döneme ait değerini döndürür."},


		// == PeriodToDate == //
		{"PeriodToDateShortDesc", "Dönemlik Kümüle"},
		{"PeriodToDateMediumDesc", "Dönemlik Kümüle"},
		{"PeriodToDateLongDesc", "Birikimli ölçüm verileri yaratmak amacıyla, ölçüm verilerinin dönemlere ait toplamını getirir."},

		// == YearToDate == //
		{"YearToDateShortDesc", "Yıllık Kümüle"},
		{"YearToDateMediumDesc", "Yıllık Kümüle"},
		{"YearToDateLongDesc", "Birikimli ölçüm verileri yaratmak amacıyla, ölçüm verilerinin dönemlere ait toplamını getirir."},

		// == YearToGo == //
		{"YearToGoShortDesc", "Yılın Geri Kalanı"},
		{"YearToGoMediumDesc", "Yılın Geri Kalanı"},
		{"YearToGoLongDesc", "İçinde bulunulan yılla bu yıla kadar biriken değeri ve bu yıl için hedeflenen değer arasındaki farkı hesaplar."},


		// == MovingAvg == //
		{"MovingAverageShortDesc", "Hareketli Ortalama"},
		{"MovingAverageMediumDesc", "Hareketli Ortalama"},
		{"MovingAverageLongDesc", "Ölçüye ait hareketli dönemler dahilindeki ortalamayı döndürür."},

		{"MovingMinimumShortDesc", "Hareketli Minimum"},
		{"MovingMinimumMediumDesc", "Hareketli Minimum"},
		{"MovingMinimumLongDesc", "Ölçüye ait hareketli dönemler dahilindeki minimum değeri döndürür."},

		// == MovingMax == //
		{"MovingMaximumShortDesc", "Hareketli Maksimum"},
		{"MovingMaximumMediumDesc", "Hareketli Maksimum"},
		{"MovingMaximumLongDesc", "Ölçüye ait hareketli dönemler dahilindeki maksimum değeri döndürür."},

		// == moveingTotal == //
		{"MovingTotalShortDesc", "Hareketli Toplam"},
		{"MovingTotalMediumDesc", "Hareketli Toplam"},
		{"MovingTotalLongDesc", "Ölçüye ait hareketli dönemler dahilindeki toplamı döndürür."},

		{"timeCalcPeriods", "Dönemler"},
		{"timeCalcPeriodsAgo", "Dönem Önce"},
		{"timeCalcPeriodsAhead", "Dönem Sonra"},
		{"timeCalcDay", "Gün"},
		{"timeCalcWeek", "Hafta"},
		{"timeCalcMonth", "Ay"},
		{"timeCalcQuarter", "Üç Aylık Dönem"},
		{"timeCalcYear", "Yıl"},

		{"Addition", "+"},
		{"AdditionShortDesc", "Toplama"},
		{"AdditionMediumDesc", "Toplama"},
		{"AdditionLongDesc", "İki ölçü veya bir ölçü ve bir sayı ekler."},
		{"Division", "/"},
		{"DivisionShortDesc", "Bölme"},
		{"DivisionMediumDesc", "Bölme"},
		{"DivisionLongDesc", "İki ölçüyü veya bir ölçü ve bir sayıyı böler."},
		{"Multiplication", "*"},
		{"MultiplicationShortDesc", "Çarpma"},
		{"MultiplicationMediumDesc", "Çarpma"},
		{"MultiplicationLongDesc", "İki ölçüyü veya iki ölçü ve bir sayıyı çarpar."},
		{"Subtraction", "-"},
		{"SubtractionShortDesc", "Çıkarma"},
		{"SubtractionMediumDesc", "Çıkarma"},
		{"SubtractionLongDesc", "İki ölçüyü veya bir ölçü ve bir sayıyı çıkarır."},
		{"RatioLongDesc", "Bir ölçüyü bir başka ölçüye böler."},
		{"RatioShortDesc", "Oran"},
		{"RatioMediumDesc", "Oran"},
		{"DifferenceShortDesc", "Fark "},
		{"DifferenceMediumDesc", "Fark"},
		{"DifferenceLongDesc", "İki öğe arasındaki farkı hesaplar."},
		{"IndexShortDesc", "Dizin"},
		{"IndexMediumDesc", "Dizin"},
		{"IndexLongDesc", "Ölçü değeri oranını, bu ölçünün taban çizgisi değerinin yüzdesi olarak döndürür."},
		{"PercentDiffShortDesc", "Yüzde Fark"},
		{"PercentDiffMediumDesc", "Yüzde Fark"},
		{"PercentDiffLongDesc", "İki öğe arasındaki yüzde farkını hesaplar."},
		{"PercentMarkupShortDesc", "Yüzde Artış"},
		{"PercentMarkupMediumDesc", "Yüzde Artış"},
		{"PercentMarkupLongDesc", "İki ölçü arasındaki yüzde artışını döndürür."},
		{"PercentVarianceShortDesc", "Yüzde Değişim"},
		{"PercentVarianceMediumDesc", "Yüzde Değişim"},
		{"PercentVarianceLongDesc", "İki ölçü arasındaki yüzde farkını döndürür."},

		// ranking
		{"RankShortDesc", "Sıralama"},
		{"RankMediumDesc", "Sıralama"},
		{"RankLongDesc", "Belirlenen ölçünün değeri temel alınarak, her boyut üyesinin sayısal sıra değerini döndürür."},

		// sharing
		{"ShareShortDesc", "Paylaşım"},
		{"ShareMediumDesc", "Paylaşım"},
		{"ShareLongDesc", "Bir ölçü değerinin, başka bir boyut üyesi veya düzeydeki aynı ölçü değerine göre oranını döndürür."},

		// basic func, long short medium descr
		{"VarianceShortDesc", "Değişim"},
		{"VarianceMediumDesc", "Değişim"},
		{"VarianceLongDesc", "İki ölçü arasındaki farkı döndürür."},

		// == Financial == //
		{"NPVShortDesc", "Net Geçerli Değer"},
		{"NPVMediumDesc", "Net Geçerli Değer"},
		{"NPVLongDesc", "Bir nakit akışı değer serisinin net geçerli değerini hesaplar.\n\nŞu anda desteklenmemektedir."},

		{"IRRShortDesc", "Dahili İade Oranı"},
		{"IRRMediumDesc", "Dahili İade Oranı"},
		{"IRRLongDesc", "Bir nakit akışı değer serisiyle ilişkili dahili iade oranını hesaplar.\n\nŞu anda desteklenmemektedir."},

		{"DeprDeclShortDesc", "Amortisman Azaltma"},
		{"DeprDeclMediumDesc", "Amortisman Azaltma"},
		{"DeprDeclLongDesc", "Bakiye Azaltma yöntemini kullanarak bir varlık serisinin amortisman giderlerini hesaplar.\n\nŞu anda desteklenmemektedir."},

		{"DeprStShortDesc", "Eşit Paylı Amortisman"},
		{"DeprStMediumDesc", "Eşit Paylı Amortisman"},
		{"DeprStLongDesc", "Eşit Pay yöntemini kullanarak bir varlık serisinin amortisman giderlerini hesaplar.\n\nŞu anda desteklenmemektedir."},

		{"DeprCombShortDesc", "Amortisman Birleşik"},
		{"DeprCombMediumDesc", "Amortisman Birleşik"},
		{"DeprCombLongDesc", "Bakiye Azaltma ve Eşit Paylı Amortisman birleşimini kullanarak bir varlık serisinin amortisman giderlerini hesaplar.\n\nŞu anda desteklenmemektedir."},

		{"DeprSoydShortDesc", "Amortisman YTBS"},
		{"DeprSoydMediumDesc", "Amortisman YTBS"},
		{"DeprSoydLongDesc", "Yıl Toplamı Basamak Sayısı yöntemini kullanarak bir varlık serisinin amortisman giderlerini hesaplar.\n\nŞu anda desteklenmemektedir."},

		{"GrowthRateShortDesc", "Büyüme Oranı"},
		{"GrowthRateMediumDesc", "Büyüme Oranı"},
		{"GrowthRateLongDesc", "Zaman içindeki birleşik büyüme oranını döndürür.\n\nŞu anda desteklenmemektedir."},

		{"AggregateShortDesc", "ÖzelKüme"},
		{"AggregateMediumDesc", "Özel Küme"},
		{"AggregateLongDesc", "Özel küme adımı yaratır."},

		// == Aggregation functions == //
		{"TotalShortDesc", "Toplam"},
		{"TotalMediumDesc", "Toplam"},
		{"TotalLongDesc", "Bir ifadedeki tüm değerlerin toplamı."},
		{"AverageShortDesc", "Ortalama"},
		{"AverageMediumDesc", "Ortalama"},
		{"AverageLongDesc", "Bir ifadedeki tüm değerlerin ortalaması."},
		{"MinimumShortDesc", "Minimum"},
		{"MinimumMediumDesc", "Minimum"},
		{"MinimumLongDesc", "İfadenin küçük değeri."},
		{"MaximumShortDesc", "Maksimum"},
		{"MaximumMediumDesc", "Maksimum"},
		{"MaximumLongDesc", "İfadenin büyük değeri."},
		{"CountShortDesc", "Sayı"},
		{"CountMediumDesc", "Sayı"},
		{"CountLongDesc", "İfadedeki değer sayısı."},
		{"PercentOfTotalShortDesc", "Toplamın Yüzdesi"},
		{"PercentOfTotalMediumDesc", "Toplamın Yüzdesi"},
		{"PercentOfTotalLongDesc", "İfadedeki her değerin toplama yüzdesini hesaplar."},


	};

	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	public Object[][] getContents() {
		// This returns the shared static array itself, not a copy, so every instance and every
		// caller of getContents sees the same rows. The base class reads the array once per
		// instance when it builds its lookup map. Any later change to the array's rows is not seen
		// by an instance that has already looked up a key.
		return m_resources;
	}
}
