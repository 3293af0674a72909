/*
 * Supplies the Russian-locale entries of a ListResourceBundle: one static two-column table pairs
 * each lookup key with a translated message, caption or setting, and getContents hands that table
 * to ListResourceBundle, which answers getString and getObject lookups from it. The public
 * constants give callers checked names for some of those keys. The EXC_ constants join the
 * BIB_EXCEPTION prefix to a five-digit code and equal the error-message keys at the top of the
 * table, and the *_NUMBER_FORMAT_ constants name the six format rows that follow them. The wizard
 * titles, button captions, field labels and calculation descriptions that fill the rest of the
 * table are reached only through string literals. ResourceBundle.getBundle picks this class by its
 * _ru suffix for a Russian locale, and a key absent here is sought further along the parent bundle
 * chain.
 */
package oracle.dss.calculation.client.resource;

import java.util.ListResourceBundle;

/**
 * Resource bundle for the calculation client that defines the number format type names
 * and the BIB exception code strings.
 */
public class CalculationClientBundle_ru extends ListResourceBundle
{
  /**
   * The three format-type names are plain literals outside the table, so they do not vary with
   * locale. A value fetched with a *_NUMBER_FORMAT_TYPE key can be compared against them with
   * equals. No *NumFmtType row in the table holds this one.
   */
  public final static String NUMBER_FORMAT_TYPE_OEO         = "OEO";                    //$NON-NLS-1$
  /**
   * Like NUMBER_FORMAT_TYPE_OEO, this name is declared here, but none of the three *NumFmtType
   * rows in the table currently holds it as its value.
   */
  public final static String NUMBER_FORMAT_TYPE_ORACLE      = "Oracle";                 //$NON-NLS-1$
  /**
   * All three *NumFmtType rows in m_resources (PercentNumFmtType, DefaultNumFmtType,
   * CurrencyNumFmtType) hold a literal equal to this constant, so
   * getString(DEFAULT_NUMBER_FORMAT_TYPE) returns a string that equals it. The table repeats the
   * literal instead of referring to the constant, so editing one leaves the other unchanged.
   */
  public final static String NUMBER_FORMAT_TYPE_BIBEANS     = "BIBeans";                //$NON-NLS-1$

  /**
   * Each EXC_ initializer concatenates this constant with a string literal, so the result is a
   * compile-time constant. For example BIB_EXCEPTION + "15000" becomes "BIB-15000" when the class
   * is compiled, and that value is copied into every class that uses it. Changing the prefix
   * therefore means changing every table key that begins "BIB-" to match and recompiling the
   * callers. Otherwise getString raises MissingResourceException unless a parent bundle happens to
   * hold the old key.
   */
  public final static String BIB_EXCEPTION                  = "BIB-";                   //$NON-NLS-1$
  
  /**
   * Codes run from 15000 here to 15033 with no gaps, one constant per code, and each value has a
   * row with the identical key at the top of m_resources. Adding a code needs both a constant and
   * a row, because getString matches the whole key text exactly. Seven of these messages (15019,
   * 15020, 15021, 15024, 15026, 15027, 15028) contain a {0} slot that the caller must fill. The
   * rest are complete sentences. This one says the MetadataManager property has not been set.
   */
  public final static String EXC_METADATAMANAGER_NOT_SET    = BIB_EXCEPTION + "15000";              //$NON-NLS-1$
  /**
   * BIB-15001 says no persistent connection was set for the MetadataManager. Like 15000 and 15003,
   * it reports a missing prerequisite rather than a failed operation, and it has no argument slot.
   */
  public final static String EXC_PERSISTENCE_NOT_SET        = BIB_EXCEPTION + "15001";              //$NON-NLS-1$
  /**
   * BIB-15002 reports that no calculation step could be obtained from the given MetadataManager.
   * Keep it distinct from EXC_CALCSTEP_NOT_SET (15012), whose text concerns editing a calculation
   * that was never defined.
   */
  public final static String EXC_CALCSTEP_NOT_FOUND         = BIB_EXCEPTION + "15002";              //$NON-NLS-1$
  /**
   * BIB-15003 says the QueryContext is not set. The message carries no slot, so the returned text
   * can be shown as is.
   */
  public final static String EXC_QUERYCONTEXT_NOT_SET       = BIB_EXCEPTION + "15003";              //$NON-NLS-1$
  /**
   * BIB-15004 concerns the ObjectNode belonging to this calculation. BIB-15007 concerns the
   * ObjectNode for supplied calculation XML, so the two codes separate the object-to-node
   * direction from the XML-to-node direction.
   */
  public final static String EXC_OBJECTNODE_NOT_CREATED     = BIB_EXCEPTION + "15004";              //$NON-NLS-1$
  /**
   * BIB-15005 reports that the XML could not be extracted from the calculation's ObjectNode. With
   * 15006 and 15007 it makes up the XML-related group of codes.
   */
  public final static String EXC_XML_NOT_LOADED             = BIB_EXCEPTION + "15005";              //$NON-NLS-1$
  /**
   * The message for BIB-15006 covers both an undefined (null) and a zero-length XML string, so one
   * key serves both empty-input cases without a distinguishing argument.
   */
  public final static String EXC_XML_INVALID                = BIB_EXCEPTION + "15006";              //$NON-NLS-1$
  /**
   * BIB-15007 is the reverse of 15005: the ObjectNode could not be obtained from the XML that was
   * supplied for the calculation.
   */
  public final static String EXC_OBJECTNODE_XML_INVALID     = BIB_EXCEPTION + "15007";              //$NON-NLS-1$
  /**
   * BIB-15008 says the given look and feel could not be applied. The text has no slot, so it does
   * not name which look and feel failed.
   */
  public final static String EXC_LOOKANDFEEL_NOT_APPLIED    = BIB_EXCEPTION + "15008";              //$NON-NLS-1$
  /**
   * BIB-15009 and 15010 both concern a custom measure. This one reports that it could not be saved
   * in the given folder, and 15010 reports that it could not be created for the given calculation
   * step.
   */
  public final static String EXC_CUSTOMMEASURE_NOT_SAVED    = BIB_EXCEPTION + "15009";              //$NON-NLS-1$
  /**
   * BIB-15010 reports creation of a custom measure from a calculation step. Its counterpart for
   * calculated members built over dimensions is 15029.
   */
  public final static String EXC_CUSTOMMEASURE_NOT_CREATED  = BIB_EXCEPTION + "15010";              //$NON-NLS-1$
  /**
   * BIB-15011 says no folder could be obtained from the given calculation step. It is distinct
   * from 15009, which is about saving into a folder.
   */
  public final static String EXC_FOLDER_NOT_FOUND           = BIB_EXCEPTION + "15011";              //$NON-NLS-1$
  /**
   * BIB-15012 is the message for a request to edit a calculation that has never been defined.
   */
  public final static String EXC_CALCSTEP_NOT_SET           = BIB_EXCEPTION + "15012";              //$NON-NLS-1$
  /**
   * BIB-15013 carries only the generic sentence that an unexpected error occurred, with no slot
   * for detail.
   */
  public final static String EXC_UNEXPECTED_ERROR           = BIB_EXCEPTION + "15013";              //$NON-NLS-1$
  /**
   * BIB-15014 says a measure operand could not be updated. That differs from 15017, whose text is
   * about an operand that is invalid or cannot be found.
   */
  public final static String EXC_BAD_MEASURE_OPERAND        = BIB_EXCEPTION + "15014";              //$NON-NLS-1$
  /**
   * BIB-15015 says no valid time dimension could be found. It carries no argument, so the
   * dimension is not named.
   */
  public final static String EXC_BAD_TIME_DIMENSION         = BIB_EXCEPTION + "15015";              //$NON-NLS-1$
  /**
   * BIB-15016 says the calculation panel could not be initialized with data.
   */
  public final static String EXC_INITIALIZE_STEPVIEW_DATA   = BIB_EXCEPTION + "15016";              //$NON-NLS-1$
  /**
   * BIB-15017 covers two cases in one sentence: the given operand is invalid, or it cannot be
   * found.
   */
  public final static String EXC_BAD_OPERAND                = BIB_EXCEPTION + "15017";              //$NON-NLS-1$
  /**
   * BIB-15018 says division by zero is impossible. The table also holds
   * CALCBUILDER_CALCULATORDIVBYZERO with the same Russian text under a separate key, so rewording
   * one leaves the other as it was.
   */
  public final static String EXC_DIVIDE_BY_ZERO             = BIB_EXCEPTION + "15018";              //$NON-NLS-1$
  /**
   * BIB-15019 is phrased as a question ("{0} already exists. Replace it?"), so its text suits a
   * yes/no prompt rather than an error line. {0} is the item that already exists.
   */
  public final static String EXC_OVERWRITE_CALCULATION      = BIB_EXCEPTION + "15019";              //$NON-NLS-1$
  /**
   * BIB-15020 says a calculation cannot be saved under the name in {0} because that name is
   * currently used inside the calculation itself. The slot takes the rejected name.
   */
  public final static String EXC_CIRCULAR_REFERENCE         = BIB_EXCEPTION + "15020";              //$NON-NLS-1$
  /**
   * In BIB-15021, {0} closes the sentence and receives the characters that a calculation name may
   * not contain.
   */
  public final static String EXC_INVALID_NAME               = BIB_EXCEPTION + "15021";              //$NON-NLS-1$
  /**
   * BIB-15022 handles the undefined-name case apart from 15021. It has no slot because there is no
   * name to show.
   */
  public final static String EXC_INVALID_NAME_NULL          = BIB_EXCEPTION + "15022";              //$NON-NLS-1$
  /**
   * BIB-15023 is the longest error text. It says a calculation cannot be created or edited because
   * the query holds no numeric measures, and it tells the user to change the query so that it
   * does.
   */
  public final static String EXC_NO_MEASURES_AVAILABLE      = BIB_EXCEPTION + "15023";              //$NON-NLS-1$
  /**
   * BIB-15024, 15025 and 15026 report the same load failure three ways: with the calculation's
   * name in {0}, with no detail, and with its identifier in {0}.
   */
  public final static String EXC_LOAD_CALC_NAME             = BIB_EXCEPTION + "15024";              //$NON-NLS-1$
  /**
   * BIB-15025 is the load-failure variant without an argument, for a calculation identified by
   * neither name nor identifier in the message.
   */
  public final static String EXC_LOAD_CALC                  = BIB_EXCEPTION + "15025";              //$NON-NLS-1$
  /**
   * BIB-15026 takes the calculation's identifier, not its name, in {0}. Swapping it with 15024
   * would put the wrong kind of value in the sentence.
   */
  public final static String EXC_LOAD_CALC_ID               = BIB_EXCEPTION + "15026";              //$NON-NLS-1$
  /**
   * BIB-15027 and 15028 end with ": {0}." so the rejected measure or member appears after the
   * colon.
   */
  public final static String EXC_INVALID_MEASURE            = BIB_EXCEPTION + "15027";              //$NON-NLS-1$
  /**
   * BIB-15028 follows the same pattern as 15027, naming an invalid member in {0}.
   */
  public final static String EXC_INVALID_MEMBER             = BIB_EXCEPTION + "15028";              //$NON-NLS-1$
  /**
   * From BIB-15029 to 15033 the messages concern calculated members built over dimensions. This
   * one covers creation, 15030 evaluation, 15031 invalid steps, 15032 saving, and 15033 creating
   * the evaluator object.
   */
  public final static String EXC_CALCMEMBER_NOT_CREATED     = BIB_EXCEPTION + "15029";             //$NON-NLS-1$
  /**
   * BIB-15030 reports that the value of the calculated member could not be computed for the given
   * calculation step.
   */
  public final static String EXC_CALCMEMBER_NOT_EVALUATED   = BIB_EXCEPTION + "15030";              //$NON-NLS-1$
  /**
   * The text of BIB-15031 says one or more steps of the calculated member are invalid, without
   * naming which.
   */
  public final static String EXC_CALCMEMBER_INVALID_STEP    = BIB_EXCEPTION + "15031";              //$NON-NLS-1$
  /**
   * BIB-15032 reports that the calculated member could not be saved for the given calculation
   * step.
   */
  public final static String EXC_CALCMEMBER_NOT_SAVED       = BIB_EXCEPTION + "15032";              //$NON-NLS-1$
  /**
   * BIB-15033 is the last code. The next code, 15034, has neither a constant nor a row yet.
   */
  public final static String EXC_CALCMEMBER_STEPEVALUATOR   = BIB_EXCEPTION + "15033";              //$NON-NLS-1$

  /**
   * These six constants are keys, not values. Each TYPE key maps to a format-type name and each
   * STRING key to a format pattern. The six rows sit right after BIB-15033 in m_resources, so a
   * caller reads a TYPE and STRING pair together.
   */
  public final static String PERCENT_NUMBER_FORMAT_TYPE     = "PercentNumFmtType";      //$NON-NLS-1$
  /**
   * The pattern under PercentNumFmtStr is held as plain text. This class neither parses nor
   * validates it, so a malformed pattern shows up only in the code that applies it.
   */
  public final static String PERCENT_NUMBER_FORMAT_STRING   = "PercentNumFmtStr";       //$NON-NLS-1$
  /**
   * Format settings are kept as resources rather than constants, so each locale's bundle class can
   * carry its own type and pattern. A Russian-locale lookup returns the rows stored here.
   */
  public final static String DEFAULT_NUMBER_FORMAT_TYPE     = "DefaultNumFmtType";      //$NON-NLS-1$
  /**
   * DefaultNumFmtStr holds the shortest of the three patterns. The percent and currency patterns
   * both contain it unchanged, the currency one with a leading character and the percent one with
   * a trailing part.
   */
  public final static String DEFAULT_NUMBER_FORMAT_STRING   = "DefaultNumFmtStr";       //$NON-NLS-1$
  /**
   * CurrencyNumFmtType holds the same type-name literal as the percent and default TYPE rows, so
   * all three patterns are meant to be read under one type.
   */
  public final static String CURRENCY_NUMBER_FORMAT_TYPE    = "CurrencyNumFmtType";     //$NON-NLS-1$
  /**
   * CurrencyNumFmtStr is the last of the six format rows. Its key string must match the literal in
   * the table exactly, or getString finds nothing here.
   */
  public final static String CURRENCY_NUMBER_FORMAT_STRING  = "CurrencyNumFmtStr";      //$NON-NLS-1$



    /**
     * ListResourceBundle calls this to build its key lookup. Each inner array must hold a String
     * key at index 0 and a value at index 1, and neither may be null, or ListResourceBundle fails
     * while building its table.
     */
    public Object[][] getContents()
    {
        // The static array itself is returned, not a copy, so every instance of this bundle shares
        // one table.
        return m_resources;
    }

    /**
     * Row order does not affect lookup, because ListResourceBundle indexes rows by key. The rows
     * are grouped as error messages, the six format settings, then wizard, dialog, label and
     * calculation-description texts. Some values have two slots, such as customizeExprWarning with
     * {0} and {1}. CALCMEMBERBUILDER_DIMLISTNOTE doubles its apostrophes, so MessageFormat
     * formatting yields one apostrophe per pair. Captions keep '&' verbatim in the returned text.
     * Keys such as "Prior/Future Comparison" contain spaces or slashes and must be requested with
     * exactly that spelling. Several financial *LongDesc values add a blank line and a
     * not-currently-supported note.
     */
    static final Object m_resources[][] = {
        {
            "BIB-15000", "Свойство MetadataManager не задано."
        }, {
            "BIB-15001", "Для MetadataManager не было задано сохраняемое соединение."
        }, {
            "BIB-15002", "Невозможно извлечь шаг вычислений из заданного объекта MetadataManager."
        }, {
            "BIB-15003", "QueryContext не задан."
        }, {
            "BIB-15004", "Невозможно извлечь ObjectNode, связанный с данным вычислением."
        }, {
            "BIB-15005", "Невозможно извлечь XML из ObjectNode вычисления."
        }, {
            "BIB-15006", "Строка XML не определена или имеет нулевую длину."
        }, {
            "BIB-15007", "Невозможно извлечь ObjectNode, связанный с заданным XML вычисления."
        }, {
            "BIB-15008", "Невозможно применить заданный вид и поведение."
        }, {
            "BIB-15009", "Невозможно сохранить нестандартную меру в заданной папке."
        }, {
            "BIB-15010", "Невозможно создать нестандартный показатель для заданного шага вычисления."
        }, {
            "BIB-15011", "Невозможно извлечь папку из данного шага вычисления."
        }, {
            "BIB-15012", "Невозможно отредактировать вычисление, которое не было определено."
        }, {
            "BIB-15013", "Возникла непредвиденная ошибка."
        }, {
            "BIB-15014", "Невозможно обновить операнд меры."
        }, {
            "BIB-15015", "Невозможно найти действительное временное измерение."
        }, {
            "BIB-15016", "Невозможно инициализировать данными панель вычислений."
        }, {
            "BIB-15017", "Указанный операнд является недопустимым или не может быть найден."
        }, {
            "BIB-15018", "Деление на ноль невозможно."
        }, {
            "BIB-15019", "{0} уже существует. Требуется заменить его?"
        }, {
            "BIB-15020", "Невозможно сохранить вычисление с именем {0}, т.к. это имя в данный момент используется в самом вычислении."
        }, {
            "BIB-15021", "Имя данного вычисления не может содержать следующих символов: {0}"
        }, {
            "BIB-15022", "Имя вычисления не может быть неопределенным."
        }, {
            "BIB-15023", "Невозможно создать или редактировать вычисление, т.к. данный запрос не содержит числовых мер. Измените запрос таким образом, чтобы он содержал числовые меры."
        }, {
            "BIB-15024", "Невозможно надлежащим образом загрузить вычисление с именем {0}."
        }, {
            "BIB-15025", "Невозможно надлежащим образом загрузить данное вычисление."
        }, {
            "BIB-15026", "Невозможно надлежащим образом загрузить вычисление с идентификатором {0}."
        }, {
            "BIB-15027", "Задана недопустимая мера: {0}."
        }, {
            "BIB-15028", "Задан недопустимый компонент: {0}."
        }, {
            "BIB-15029", "Невозможно создать компонент, вычисляемый на основе измерений, для заданного шага вычисления."
        }, {
            "BIB-15030", "Невозможно вычислить результат вычисляемого на основании измерений компонента для заданного шага вычисления."
        }, {
            "BIB-15031", "Для вычисляемого компонента один или несколько шагов являются недопустимыми."
        }, {
            "BIB-15032", "Невозможно сохранить вычисляемый на основании измерений компонент для заданного шага вычисления."
        }, {
            "BIB-15033", "Для вычисляемого компонента невозможно создать экземпляр объекта модуля оценки."
        }, {
            "PercentNumFmtType", "BIBeans"
        }, {
            "PercentNumFmtStr", "999G990D99V99%"
        }, {
            "DefaultNumFmtType", "BIBeans"
        }, {
            "DefaultNumFmtStr", "999G990D99"
        }, {
            "CurrencyNumFmtType", "BIBeans"
        }, {
            "CurrencyNumFmtStr", "L999G990D99"
        }, {
            "defaultWizardTitle", "Мастер вычислений"
        }, {
            "defaultCalcMemberWizardTitle", "Мастер создания вычисляемого компонента"
        }, {
            "btnOK", "OK"
        }, {
            "btnApply", "Принять"
        }, {
            "btnCancel", "Отмена"
        }, {
            "btnHelp", "Справка"
        }, {
            "btnClose", "Закр."
        }, {
            "btnYes", "Да"
        }, {
            "btnNo", "Нет"
        }, {
            "btnMultiMeas", "Несколько выборок..."
        }, {
            "btnOptions", "Параметр&ы..."
        }, {
            "btnBrowse", "П&росмотр..."
        }, {
            "btnNext", "След."
        }, {
            "btnBack", "Назад"
        }, {
            "btnFinish", "Готово"
        }, {
            "tblHdrLblDimension", "Измерение"
        }, {
            "tblHdrLblDescription", "Описание"
        }, {
            "titleChooseDim", "Выбрать измерение"
        }, {
            "descriptionChooseDim", "Выберите измерение, которое требуется добавить в Ваше вычисление."
        }, {
            "tblHdrLblHierarchy", "Иерархия"
        }, {
            "tblHdrLblHierarchyDesc", "Описание"
        }, {
            "titleChooseHierarchy", "Выбрать иерархию"
        }, {
            "descriptionChooseHierarchy", "Выберите иерархию, на которой должно базироваться Ваше вычисление."
        }, {
            "tblHdrLblLevel", "Уровень"
        }, {
            "tblHdrLblLevelDesc", "Описание"
        }, {
            "titleChooseLevel", "Выбрать уровень"
        }, {
            "descriptionChooseLevel", "Выберите уровень, на котором должно базироваться Ваше вычисление."
        }, {
            "tblHdrLblFunction", "Функция"
        }, {
            "titleChooseFunction", "Выбрать функцию"
        }, {
            "descriptionChooseFunction", "Выберите функцию, которую требуется добавить в нестандартное выражение."
        }, {
            "CALCBUILDER_WELCOMETITLE", "Добро пожаловать в Мастер вычислений"
        }, {
            "CALCBUILDER_WELCOMEINFO", "Данный построитель поможет создавать вычисления.  После создания вычисления оно может использоваться так же, как остальные элементы, в т.ч. отображаться в таблицах, кросс-таблицах и на диаграммах."
        }, {
            "CALCBUILDER_WELCOMESTEP1", "Шаг 1 - Присвойте вычислению имя и выберите для него тип."
        }, {
            "CALCBUILDER_WELCOMESTEP2", "Шаг 2 - Выберите элементы и введите значения, определяющие вычисление."
        }, {
            "CALCBUILDER_WELCOMESTEP3", "Шаг 3 - Выберите место для сохранения вычисления."
        }, {
            "CALCBUILDER_WELCOMESTEP4", "Шаг 4 - Добавьте данное вычисление к иерархиям."
        }, {
            "CALCMEMBERBUILDER_WELCOMETITLE", "Добро пожаловать в мастер создания вычисляемого компонента"
        }, {
            "CALCMEMBERBUILDER_WELCOMEINFO", "Данный построитель поможет создавать вычисляемые компоненты.  После создания вычисляемого компонента можно использовать его как любой другой компонент измерения, в т.ч. отображать его в таблице, кросс-таблице и на диаграмме."
        }, {
            "CALCMEMBERBUILDER_WELCOMESTEP1", "Шаг 1 - выберите компоненты измерения, которые будут определять вычисляемый компонент."
        }, {
            "CALCMEMBERBUILDER_WELCOMESTEP2", "Шаг 2 - задайте способ вычисления значения вычисляемого компонента."
        }, {
            "CALCMEMBERBUILDER_WELCOMESTEP3", "Шаг 3 - Выберите место для сохранения вычисляемого компонента."
        }, {
            "CALCMEMBERBUILDER_CHOICEPANELTITLE", "Задать способ вычисления"
        }, {
            "CALCMEMBERBUILDER_CUSTOM_AGGREGATE_HINT", "Агрегируйте выбранные компоненты"
        }, {
            "CALCMEMBERBUILDER_CUSTOM_MEMBER_HINT", "Создайте нестандартное выражение"
        }, {
            "CALCMEMBERBUILDER_DIMLISTTITLE", "Выбрать компоненты"
        }, {
            "CALCMEMBERBUILDER_DIMLISTNOTE", "Задайте, какие {0} следует включить в вычисляемый компонент, выбрав компоненты, условия и сохраненные выборы из списка ''Доступные'' и переместив их в список ''Выбранные''."
        }, {
            "CALCMEMBERBUILDER_CUSTOMMEMBERTITLE", "Задать нестандартное выражение"
        }, {
            "CALCMEMBERBUILDER_CALCMEMBERTITLE", "Задать метод агрегирования"
        }, {
            "CALCMEMBERBUILDER_NEWCALCNAME", "CalculatedMember"
        }, {
            "CALCMEMBERBUILDER_AGGREGATE_DISPLAY_HINT", "Укажите, как следует вычислять данное значение."
        }, {
            "CALCMEMBERBUILDER_CUSTOM_AGGREGATE", "Автоматически агрегировать выбранные компоненты"
        }, {
            "CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE", "Повторно запускать экран выбора компонентов при автозапуске"
        }, {
            "CALCMEMBERBUILDER_CUSTOM_MEMBER", "Сложение и вычитание компонентов"
        }, {
            "CALCMEMBERBUILDER_AGGREGATE_DEFAULT", "Задать значение по умолчанию по мере"
        }, {
            "CALCMEMBERBUILDER_AGGREGATE_SUM", "Сумма"
        }, {
            "CALCMEMBERBUILDER_AGGREGATE_AVERAGE", "Среднее"
        }, {
            "CALCMEMBERBUILDER_AGGREGATE_MIN", "Мин."
        }, {
            "CALCMEMBERBUILDER_AGGREGATE_MAX", "Макс."
        }, {
            "CALCMEMBERBUILDER_AGGREGATE_COUNT", "Количество"
        }, {
            "CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE_HINT", "Метод агрегирования:"
        }, {
            "CALCMEMBERBUILDER_CUSTOM_AGGREGATE_FUNCTION_HINT", "Функция:"
        }, {
            "CALCMEMBERBUILDER_SAVECALCINFO", "Введите имена и описание для вычисляемого компонента."
        }, {
            "CALCMEMBERBUILDER_SAVECALCWHERE", "&Где следует сохранить этот вычисляемый компонент?"
        }, {
            "CALCBUILDER_NAMETYPETITLE", "Имя и тип"
        }, {
            "CALCBUILDER_NAMEWHATDIM", "К какому измерению требуется добавить это вычисление?"
        }, {
            "CALCBUILDER_NAMEDIMNAME", "Добавить вычисление в {0}."
        }, {
            "CALCBUILDER_NAMEWHATCALC", "Как дол&жно быть названо данное вычисление?"
        }, {
            "CALCBUILDER_NAMEWHATCALCTYPE", "Вычисление какого типа требуется создать?"
        }, {
            "CALCBUILDER_NAMECALCTYPE", "Тип вы&числения:"
        }, {
            "CALCBUILDER_NAMECALCDESC", "Описание"
        }, {
            "CALCBUILDER_NAMECALCTYPEDEFDESC", "Описание выбранного типа вычисления."
        }, {
            "custAggPanelTitle", "Агрегат"
        }, {
            "custAggPanelDesc", "Какие элементы требуется использовать в данном нестандартном агрегате?"
        }, {
            "custAggQueryOptions", "Выполнять этот запрос повторно при каждом использовании этого агрегата?"
        }, {
            "custAggRerunQuery", "Да, повторно выполнять запрос каждый раз"
        }, {
            "custAggUseSameList", "Нет, всегда использовать один и тот же список"
        }, {
            "CALCBUILDER_TMPLSHOWFORMULA", "Отображать формулу"
        }, {
            "CALCBUILDER_CALCULATION", "Вычисление"
        }, {
            "CALCBUILDER_TMPLWANNACUSTOMIZE", "Настроить это вычисление под пользователя?"
        }, {
            "titleMultiMeasure", "Вычисление с несколькими мерами"
        }, {
            "infoMultiMeasure1", "Выберите меры, на которых должно базироваться Ваше вычисление."
        }, {
            "infoMultiMeasure2", "На основании каждого выбранного показателя будет создано новое вычисление."
        }, {
            "fromTitleMultiMeasure", "Доступные меры"
        }, {
            "toTitleMultiMeasure", "Выбранные меры"
        }, {
            "formulaDlgTitle", "Отображать формулу"
        }, {
            "custAggTemplateDesc", "Как требуется объединить эти элементы в данном нестандартном агрегате?"
        }, {
            "customCalcWizardTitle", "Настроить вычисление"
        }, {
            "customCalcTabbedTitle", "Формула"
        }, {
            "customCalcWizardLabel", "Настройте вычисление, выбрав элементы или функции, с помощью калькулятора или путем ввода формулы вручную."
        }, {
            "customCalcTabbedLabel", "Настроить формулу вычисления"
        }, {
            "CALCBUILDER_CUSTCALCLABEL", "Формула вычисления:"
        }, {
            "unknownToken", "Невозможно распознать следующий элемент (элементы)."
        }, {
            "unknownTokenContinue", "Продолжить?"
        }, {
            "customizeExprInfo", "В случае настройки вычисления возврат на вкладку {0} может стать невозможным."
        }, {
            "customizeExprWarning", "Выполненные изменения несовместимы с вычислением {0}. В случае сохранения изменений Вы не сможете далее выполнять редактирование в качестве {1}. Сохранить эти изменения?"
        }, {
            "customizeExprWarning2", "Выполненные изменения несовместимы с шаблоном вычисления. В случае сохранения изменений Вы не сможете далее выполнять редактирование в качестве шаблона. Сохранить эти изменения?"
        }, {
            "CALCBUILDER_CUSTOMCALCITEMSTITLE", "Элементы"
        }, {
            "CALCBUILDER_CUSTOMCALCITEMSQUALIFY", "Уточнить..."
        }, {
            "CALCBUILDER_CUSTOMCALCITEMSMEASURES", "Показатели"
        }, {
            "CALCBUILDER_CUSTOMCALCITEMSDIMENSIONS", "Измерения"
        }, {
            "confirmCustomCalc", "Все внесенные в вычисление изменения будут потеряны. Продолжить?"
        }, {
            "qualifyTitle", "Задайте значения {0}, на которых должно базироваться вычисление, для каждого из следующих измерений."
        }, {
            "qualifyDimColTitle", "Измерение"
        }, {
            "qualifyDimMemberTitle", "Базировать вычисление на"
        }, {
            "CALCBUILDER_CUSTOMCALCFUNCTITLE", "Функции"
        }, {
            "CALCBUILDER_CALCULATORTITLE", "Калькулятор"
        }, {
            "CALCBUILDER_CALCTOOLTIPDISPLAY", "Дисплей калькулятора"
        }, {
            "CALCBUILDER_CALCULATORBACK", "Назад"
        }, {
            "CALCBUILDER_CALCTOOLTIPBACK", "Возврат"
        }, {
            "CALCBUILDER_CALCULATORCE", "CE"
        }, {
            "CALCBUILDER_CALCTOOLTIPCE", "Очистить дисплей"
        }, {
            "CALCBUILDER_CALCULATORCLEAR", "Очист."
        }, {
            "CALCBUILDER_CALCTOOLTIPCLEAR", "Сброс калькулятора"
        }, {
            "CALCBUILDER_CALCTOOLTIPNUMBER", "Число"
        }, {
            "CALCBUILDER_CALCTOOLTIPCHSIGN", "Изменить знак"
        }, {
            "CALCBUILDER_CALCTOOLTIPDECIMAL", "Десятичная точка"
        }, {
            "CALCBUILDER_CALCTOOLTIPDIVIDE", "Деление"
        }, {
            "CALCBUILDER_CALCTOOLTIPMULTIPLY", "Умножение"
        }, {
            "CALCBUILDER_CALCTOOLTIPSUBTRACT", "Вычитание"
        }, {
            "CALCBUILDER_CALCTOOLTIPADD", "Добавление"
        }, {
            "CALCBUILDER_CALCTOOLTIPPERCENTAGE", "Процентное отношение"
        }, {
            "CALCBUILDER_CALCTOOLTIPCALCULATE", "Вычислить"
        }, {
            "CALCBUILDER_CALCTOOLTIPLPAREN", "Левая скобка"
        }, {
            "CALCBUILDER_CALCTOOLTIPRPAREN", "Правая скобка"
        }, {
            "CALCBUILDER_CALCULATORRESULT", "Результат"
        }, {
            "CALCBUILDER_CALCULATOREXPRESSION", "Выражение"
        }, {
            "CALCBUILDER_CALCULATOREVALERROR", "Ошибка при оценке выражения."
        }, {
            "CALCBUILDER_CALCULATORDIVBYZERO", "Деление на ноль невозможно."
        }, {
            "savePanelWizardTitle", "Сохр."
        }, {
            "savePanelTabbedTitle", "Общ."
        }, {
            "CALCBUILDER_SAVECALCINFO", "Введите имена и описание для данного вычисления."
        }, {
            "CALCBUILDER_SAVECALCNAME", "Им&я:"
        }, {
            "CALCBUILDER_SAVECALCSHORTNAME", "Краткая подпи&сь:"
        }, {
            "CALCBUILDER_SAVECALCLONGNAME", "По&лная подпись:"
        }, {
            "CALCBUILDER_SAVECALCMULTIMEAS", "Примечание. Краткое и длинное имена выборок, на которых базируются вычисления, будут добавлены к введенным краткому и длинному именам."
        }, {
            "CALCBUILDER_SAVECALCDESCRIPTION", "О&писание:"
        }, {
            "CALCBUILDER_SAVECALCWHERE", "&Где следует сохранить это вычисление?"
        }, {
            "CALCBUILDER_SAVECALCCURQUERY", "Сохранить только как часть текущего запроса"
        }, {
            "CALCBUILDER_SAVECALCINFOLDER", "Сохранить в:"
        }, {
            "defaultSavedLocation", "<корневой>/"
        }, {
            "rootFolder", ""
        }, {
            "Advanced Arithmetic", "Расширенные арифметические операции"
        }, {
            "Basic Arithmetic", "Основные арифметические операции"
        }, {
            "Custom", "Нестандартн."
        }, {
            "Financial", "Финансов."
        }, {
            "Prior/Future Comparison", "Сравнение 'предыдущ./будущ.'"
        }, {
            "Time Frame", "Интервал времени"
        }, {
            "MeasureLbl", "&Показатель:"
        }, {
            "MovingInclPreviousLbl", "Включить &предыдущ."
        }, {
            "fiscalYearLbl", "Финансовый год"
        }, {
            "calendarYearLbl", "Календарный год"
        }, {
            "baseMeasureLbl", "Базовая мера:"
        }, {
            "targetMeasureLbl", "Конечная мера:"
        }, {
            "TimeOver", "&За:"
        }, {
            "TimeIn", "&В:"
        }, {
            "OverTimeIn", "За врем&я в:"
        }, {
            "LagTitle", "Для какой меры требуется вычислить предыдущее значение?"
        }, {
            "LagTimePanel", "Возвратить предыдущие значения:"
        }, {
            "LagPeriodTitle", "З&а:"
        }, {
            "LagYearAgoLbl", "&Год назад"
        }, {
            "LagPeriodAgoLbl", "&Период назад"
        }, {
            "LagPercentTitle", "Для какой меры требуется вычислить разницу в процентах?"
        }, {
            "LagPercentTimePanel", "Вычислить разницу в процентах на основании значений:"
        }, {
            "LagPercentPeriodTitle", "З&а:"
        }, {
            "LagPercentYearAgoLbl", "&Год назад"
        }, {
            "LagPercentPeriodAgoLbl", "&Период назад"
        }, {
            "LagDifferenceTitle", "Для какой меры требуется вычислить разницу?"
        }, {
            "LagDifferenceTimePanel", "Вычислить разницу на основании значений:"
        }, {
            "LagDifferencePeriodTitle", "З&а:"
        }, {
            "LagDifferenceYearAgoLbl", "&Год назад"
        }, {
            "LagDifferencePeriodAgoLbl", "&Период назад"
        }, {
            "LeadTitle", "Для какой меры требуется вычислить будущее значение?"
        }, {
            "LeadTimePanel", "Возвратить значения:"
        }, {
            "LeadPeriodTitle", "З&а:"
        }, {
            "LeadYearAheadLbl", "Следу&ющий год"
        }, {
            "LeadPeriodAheadLbl", "Следующий &период"
        }, {
            "LagLevelTitle", "Для какой меры требуется вычислить предыдущее значение?"
        }, {
            "LagLevelTimePanel", "Возвратить предыдущие значения:"
        }, {
            "LagLevelPeriodTitle", "&Вернуться назад на:"
        }, {
            "LagLevelYearAgoLbl", "&Год назад"
        }, {
            "LagLevelPeriodAgoLbl", "&Период назад"
        }, {
            "LagPercentLevelTitle", "Для какой меры требуется вычислить разницу в процентах?"
        }, {
            "LagPercentLevelTimePanel", "Вычислить разницу в процентах на основании значений:"
        }, {
            "LagPercentLevelPeriodTitle", "&Вернуться назад на:"
        }, {
            "LagPercentLevelYearAgoLbl", "&Год назад"
        }, {
            "LagPercentLevelPeriodAgoLbl", "&Период назад"
        }, {
            "LagDifferenceLevelTitle", "Для какой меры требуется вычислить разницу?"
        }, {
            "LagDifferenceLevelTimePanel", "Вычислить разницу на основании значений:"
        }, {
            "LagDifferenceLevelPeriodTitle", "&Вернуться назад на:"
        }, {
            "LagDifferenceLevelYearAgoLbl", "&Год назад"
        }, {
            "LagDifferenceLevelPeriodAgoLbl", "&Период назад"
        }, {
            "LeadLevelTitle", "Для какой меры требуется вычислить будущее значение?"
        }, {
            "LeadLevelTimePanel", "Возвратить значения:"
        }, {
            "LeadLevelPeriodTitle", "Пере&йти вперед на:"
        }, {
            "LeadLevelYearAgoLbl", "&Год назад"
        }, {
            "LeadLevelPeriodAheadLbl", "Следующий &период"
        }, {
            "yearToDateTitle", "Для какой меры требуется вычислить значения?"
        }, {
            "yearToDateTimePanel", "Вычислить значения с начала текущего года:"
        }, {
            "yearToDatePeriodTitle", "Вычислить значения по финансовому году или по календарному году?"
        }, {
            "yearToGoBaseMeasTitle", "Для какой меры требуется вычислить значение на остаток текущего года?"
        }, {
            "yearToGoTargetMeasTitle", "Какая мера содержит искомое значение для данной меры?"
        }, {
            "yearToGoPeriodTitle", "Вычислить значения по финансовому году или по календарному году?"
        }, {
            "PeriodToDateTitle", "Для какой меры требуется вычислить значения?"
        }, {
            "PeriodToDateTimePanel", "Вычислить значения с начала периода до даты:"
        }, {
            "PeriodToDateLevel", "На &уровне:"
        }, {
            "MovingAvgTitle", "Для какой меры требуется вычислить скользящее среднее?"
        }, {
            "MovingAvgTimePanel", "Вычислить скользящее среднее по значениям:"
        }, {
            "MovingAvgPeriodTitle", "Сколько периодов времени следует включить в вычисление скользящего среднего?"
        }, {
            "MovingMinTitle", "Для какой меры требуется вычислить скользящий минимум?"
        }, {
            "MovingMinTimePanel", "Вычислить скользящий минимум по значениям:"
        }, {
            "MovingMinPeriodTitle", "Сколько периодов времени следует включить в вычисление скользящего минимума?"
        }, {
            "MovingMaxTitle", "Для какой меры требуется вычислить скользящий максимум?"
        }, {
            "MovingMaxTimePanel", "Вычислить скользящий максимум по значениям:"
        }, {
            "MovingMaxPeriodTitle", "Сколько периодов времени следует включить в вычисление скользящего максимума?"
        }, {
            "MovingTotalTitle", "Для какой меры требуется вычислить скользящий итог?"
        }, {
            "MovingTotalTimePanel", "Вычислить скользящий итог по значениям:"
        }, {
            "MovingTotalPeriodTitle", "Сколько периодов времени следует включить в вычисление скользящего итога?"
        }, {
            "cumulativeTotalTitle", "Для какого показателя требуется вычислить накопленное суммарное количество?"
        }, {
            "cumTotalDimension", "&За:"
        }, {
            "cumTotalOverTimeIn", "За врем&я в:"
        }, {
            "cumTotalHierarchy", "&В:"
        }, {
            "cumTotalLevel", "На момен&т:"
        }, {
            "cumTotalStartDimMember", "На&чиная с:"
        }, {
            "cumTotalWithinLevel", "Уровен&ь:"
        }, {
            "cumTotalWithin", "В течение:"
        }, {
            "cumTotalWithinParent", "Родительс&кий"
        }, {
            "cumTotalWithinTotal", "Ито&г"
        }, {
            "cumTotalMeasure", "Н&акопление:"
        }, {
            "AdditionLeftOp", "Д&об.:"
        }, {
            "AdditionRightOp", "&К:"
        }, {
            "SubtractionLeftOp", "З&начение:"
        }, {
            "SubtractionRightOp", "&Минус:"
        }, {
            "MultiplicationLeftOp", "&Умножить:"
        }, {
            "MultiplicationRightOp", "&На:"
        }, {
            "DivisionLeftOp", "Раз&делить:"
        }, {
            "DivisionRightOp", "&На:"
        }, {
            "RatioLeftOp", "Отно&шение:"
        }, {
            "RatioRightOp", "&К:"
        }, {
            "cumulativeTotalShortDesc", "Сумма нарастающим итогом"
        }, {
            "cumulativeTotalMediumDesc", "Сумма нарастающим итогом"
        }, {
            "cumulativeTotalLongDesc", "Возвращает функцию распределения итога данных меры за периоды времени в каждом из уровней."
        }, {
            "indexMeasure", "Инде&кс:"
        }, {
            "indexDimension", "&Из:"
        }, {
            "indexHierarchy", "&В:"
        }, {
            "indexTimeStartAt", "Время на&чала для:"
        }, {
            "indexTimeStartAtMany", "&Запустить в:"
        }, {
            "indexBaseDimMemberTitle", "Исх&одя из {0} для:"
        }, {
            "indexBaseDimMemberDefTitle", "Исх&одя из:"
        }, {
            "indexBaseDimMemberFor", "Д&ля:"
        }, {
            "PercentMarkupLeftOp", "&Процент наценки:"
        }, {
            "PercentMarkupRightOp", "З&а:"
        }, {
            "PercentVarianceLeftOp", "Базовая м&ера:"
        }, {
            "PercentVarianceRightOp", "&Целевой показатель:"
        }, {
            "rankDimension", "Катего&рия:"
        }, {
            "rankHierarchy", "&В:"
        }, {
            "rankLevel", "На момен&т:"
        }, {
            "rankMeasure", "Исх&одя из:"
        }, {
            "rankOrder", "П&орядок:"
        }, {
            "rankWithin", "В течение:"
        }, {
            "rankWithinLevel", "Ур&овень"
        }, {
            "rankWithinParent", "Родительс&кий"
        }, {
            "rankWithinTotal", "Ито&г"
        }, {
            "rankAscending", "По возрастанию"
        }, {
            "rankDescending", "По убыванию"
        }, {
            "shareMeasName", "Д&оля:"
        }, {
            "shareDimension", "&Для:"
        }, {
            "shareDimensionMember", "&Для:"
        }, {
            "shareHierarchy", "&В:"
        }, {
            "shareRelativeTo", "В процентах от:"
        }, {
            "shareTotal", "И&тог"
        }, {
            "shareParent", "Родительс&кий"
        }, {
            "shareLevel", "Уровен&ь:"
        }, {
            "shareMember", "Ко&мпонент:"
        }, {
            "VarianceLeftOp", "Базовая м&ера:"
        }, {
            "VarianceRightOp", "&Целевой показатель:"
        }, {
            "allLevels", "Все уровни"
        }, {
            "listHierarchy", "Список"
        }, {
            "CustomShortDesc", "Нестандартн."
        }, {
            "CustomMediumDesc", "Нестандартн."
        }, {
            "CustomLongDesc", "Вычисление создается с самого начала путем выбора элементов или функций либо ввода формулы."
        }, {
            "LagShortDesc", "Предыдущ. значение"
        }, {
            "LagMediumDesc", "Предыдущ. значение"
        }, {
            "LagLongDesc", "Возвращает значение меры из более раннего периода времени."
        }, {
            "LagDifferenceShortDesc", "Разница из предыдущего периода"
        }, {
            "LagDifferenceMediumDesc", "Разница из предыдущего периода"
        }, {
            "LagDifferenceLongDesc", "Возвращает разность между текущим значением меры и значением этой меры из предшествующего периода."
        }, {
            "LagPercentShortDesc", "Разница в процентах из предыдущего периода"
        }, {
            "LagPercentMediumDesc", "Разница в процентах из предыдущего периода"
        }, {
            "LagPercentLongDesc", "Возвращает разность в процентах между текущим значением меры и значением этой меры из предшествующего периода."
        }, {
            "LeadShortDesc", "Будущее значение"
        }, {
            "LeadMediumDesc", "Будущее значение"
        }, {
            "LeadLongDesc", "Возвращает значение элемента на период времени в будущем."
        }, {
            "LagLevelShortDesc", "Предыдущ. значение"
        }, {
            "LagLevelMediumDesc", "Предыдущ. значение"
        }, {
            "LagLevelLongDesc", "Возвращает значение меры из более раннего периода времени."
        }, {
            "LagDifferenceLevelShortDesc", "Разница из предыдущего периода"
        }, {
            "LagDifferenceLevelMediumDesc", "Разница из предыдущего периода"
        }, {
            "LagDifferenceLevelLongDesc", "Возвращает разность между текущим значением меры и значением этой меры из предшествующего периода."
        }, {
            "LagPercentLevelShortDesc", "Разница в процентах из предыдущего периода"
        }, {
            "LagPercentLevelMediumDesc", "Разница в процентах из предыдущего периода"
        }, {
            "LagPercentLevelLongDesc", "Возвращает разность в процентах между текущим значением меры и значением этой меры из предшествующего периода."
        }, {
            "LeadLevelShortDesc", "Будущее значение"
        }, {
            "LeadLevelMediumDesc", "Будущее значение"
        }, {
            "LeadLevelLongDesc", "Возвращает значение элемента на период времени в будущем."
        }, {
            "PeriodToDateShortDesc", "С начала периода до даты"
        }, {
            "PeriodToDateMediumDesc", "С начала периода до даты"
        }, {
            "PeriodToDateLongDesc", "Суммирует данные меры за периоды времени для создания функции распределения данных меры."
        }, {
            "YearToDateShortDesc", "С начала года по дату"
        }, {
            "YearToDateMediumDesc", "С начала текущего года"
        }, {
            "YearToDateLongDesc", "Суммирует данные меры за периоды времени для создания функции распределения данных меры."
        }, {
            "YearToGoShortDesc", "До конца года"
        }, {
            "YearToGoMediumDesc", "На остаток текущего года"
        }, {
            "YearToGoLongDesc", "Вычисляется разность между значением на текущую дату с начала года и планируемым на год значением."
        }, {
            "MovingAverageShortDesc", "Скользящее среднее"
        }, {
            "MovingAverageMediumDesc", "Скользящее среднее"
        }, {
            "MovingAverageLongDesc", "Возвращает среднее значение меры за скользящие периоды времени."
        }, {
            "MovingMinimumShortDesc", "Скользящий минимум"
        }, {
            "MovingMinimumMediumDesc", "Скользящий минимум"
        }, {
            "MovingMinimumLongDesc", "Возвращает минимальное значение меры за скользящие периоды времени."
        }, {
            "MovingMaximumShortDesc", "Скользящий максимум"
        }, {
            "MovingMaximumMediumDesc", "Скользящий максимум"
        }, {
            "MovingMaximumLongDesc", "Возвращает максимальное значение меры за скользящие периоды времени."
        }, {
            "MovingTotalShortDesc", "Скользящий итог"
        }, {
            "MovingTotalMediumDesc", "Скользящий итог"
        }, {
            "MovingTotalLongDesc", "Возвращает итог меры за скользящие периоды времени."
        }, {
            "timeCalcPeriods", "Периодов"
        }, {
            "timeCalcPeriodsAgo", "Периодов назад"
        }, {
            "timeCalcPeriodsAhead", "Периодов вперед"
        }, {
            "timeCalcDay", "День"
        }, {
            "timeCalcWeek", "Неделя"
        }, {
            "timeCalcMonth", "Месяц"
        }, {
            "timeCalcQuarter", "Квартал"
        }, {
            "timeCalcYear", "Год"
        }, {
            "Addition", "+"
        }, {
            "AdditionShortDesc", "Сложение"
        }, {
            "AdditionMediumDesc", "Сложение"
        }, {
            "AdditionLongDesc", "Добавляет либо две меры, либо меру и число."
        }, {
            "Division", "/"
        }, {
            "DivisionShortDesc", "Деление"
        }, {
            "DivisionMediumDesc", "Деление"
        }, {
            "DivisionLongDesc", "Делит либо две меры, либо меру и число."
        }, {
            "Multiplication", "*"
        }, {
            "MultiplicationShortDesc", "Умножение"
        }, {
            "MultiplicationMediumDesc", "Умножение"
        }, {
            "MultiplicationLongDesc", "Умножает либо две меры, либо меру и число."
        }, {
            "Subtraction", "-"
        }, {
            "SubtractionShortDesc", "Вычитание"
        }, {
            "SubtractionMediumDesc", "Вычитание"
        }, {
            "SubtractionLongDesc", "Вычитает либо две меры, либо меру и число."
        }, {
            "RatioShortDesc", "Отношение"
        }, {
            "RatioMediumDesc", "Отношение"
        }, {
            "RatioLongDesc", "Делит одну меру на другую."
        }, {
            "DifferenceShortDesc", "Разность"
        }, {
            "DifferenceMediumDesc", "Разность"
        }, {
            "DifferenceLongDesc", "Вычисление разности между двумя элементами."
        }, {
            "IndexShortDesc", "Индекс"
        }, {
            "IndexMediumDesc", "Индекс"
        }, {
            "IndexLongDesc", "Возвращает отношение значения меры как процента от базового значения для этой меры."
        }, {
            "PercentDiffShortDesc", "Разность в процентах"
        }, {
            "PercentDiffMediumDesc", "Разность в процентах"
        }, {
            "PercentDiffLongDesc", "Вычисление разности между двумя элементами в процентах."
        }, {
            "PercentMarkupShortDesc", "Наценка в процентах"
        }, {
            "PercentMarkupMediumDesc", "Наценка в процентах"
        }, {
            "PercentMarkupLongDesc", "Возвращает увеличение в процентах между двумя мерами."
        }, {
            "PercentVarianceShortDesc", "Разброс в процентах"
        }, {
            "PercentVarianceMediumDesc", "Разброс в процентах"
        }, {
            "PercentVarianceLongDesc", "Возвращает разность в процентах между двумя мерами."
        }, {
            "RankShortDesc", "Ранг"
        }, {
            "RankMediumDesc", "Ранг"
        }, {
            "RankLongDesc", "Возвращает числовое значение ранга каждого компонента измерения исходя из значения указанной меры."
        }, {
            "ShareShortDesc", "Доля"
        }, {
            "ShareMediumDesc", "Доля"
        }, {
            "ShareLongDesc", "Возвращает отношение значения меры к аналогичному значению меры для другого компонента измерения или уровня."
        }, {
            "VarianceShortDesc", "Дисперсия"
        }, {
            "VarianceMediumDesc", "Дисперсия"
        }, {
            "VarianceLongDesc", "Возвращает разность между двумя мерами."
        }, {
            "NPVShortDesc", "Чистая приведенная стоимость"
        }, {
            "NPVMediumDesc", "Чистая приведенная стоимость"
        }, {
            "NPVLongDesc", "Вычисление чистой приведенной стоимости последовательностей значений потоков наличности.\n\nВ текущее время не поддерживается."
        }, {
            "IRRShortDesc", "Внутренняя норма прибыли"
        }, {
            "IRRMediumDesc", "Внутренняя норма прибыли"
        }, {
            "IRRLongDesc", "Вычисление внутренней нормы прибыли, соответствующей серии значений потоков наличности.\n\nВ текущее время не поддерживается."
        }, {
            "DeprDeclShortDesc", "Амортизация с сокращением"
        }, {
            "DeprDeclMediumDesc", "Амортизация с сокращением"
        }, {
            "DeprDeclLongDesc", "Вычисление расходов на амортизацию для ряда средств с помощью метода сокращающегося баланса.\n\nВ текущее время не поддерживается."
        }, {
            "DeprStShortDesc", "Пропорциональная амортизация"
        }, {
            "DeprStMediumDesc", "Пропорциональная амортизация"
        }, {
            "DeprStLongDesc", "Вычисление расходов на амортизацию для ряда средств с помощью метода прямой.\n\nВ текущее время не поддерживается."
        }, {
            "DeprCombShortDesc", "Взвешенная амортизация"
        }, {
            "DeprCombMediumDesc", "Взвешенная амортизация"
        }, {
            "DeprCombLongDesc", "Вычисление расходов на амортизацию для ряда средств с помощью комбинации метода сокращающегося баланса и прямой линии.\n\nВ текущее время не поддерживается."
        }, {
            "DeprSoydShortDesc", "Амортизация по сумме лет"
        }, {
            "DeprSoydMediumDesc", "Амортизация по сумме лет"
        }, {
            "DeprSoydLongDesc", "Вычисление расходов на амортизацию для ряда средств с помощью метода показателей по сумме лет.\n\nВ текущее время не поддерживается."
        }, {
            "GrowthRateShortDesc", "Темп роста"
        }, {
            "GrowthRateMediumDesc", "Темп роста"
        }, {
            "GrowthRateLongDesc", "Возвращается составной темп роста во времени.\n\nВ текущее время не поддерживается."
        }, {
            "AggregateShortDesc", "Пользовательская сводная функция"
        }, {
            "AggregateMediumDesc", "Пользовательская сводная функция"
        }, {
            "AggregateLongDesc", "Создается шаг пользовательского агрегата"
        }, {
            "TotalShortDesc", "Итог"
        }, {
            "TotalMediumDesc", "Итог"
        }, {
            "TotalLongDesc", "Сумма всех значений выражения."
        }, {
            "AverageShortDesc", "Среднее"
        }, {
            "AverageMediumDesc", "Среднее"
        }, {
            "AverageLongDesc", "Среднее всех значений выражения."
        }, {
            "MinimumShortDesc", "Мин."
        }, {
            "MinimumMediumDesc", "Мин."
        }, {
            "MinimumLongDesc", "Наименьшее значение выражений."
        }, {
            "MaximumShortDesc", "Макс."
        }, {
            "MaximumMediumDesc", "Макс."
        }, {
            "MaximumLongDesc", "Наибольшее значение выражений."
        }, {
            "CountShortDesc", "Количество"
        }, {
            "CountMediumDesc", "Количество"
        }, {
            "CountLongDesc", "Число значений выражения."
        }, {
            "PercentOfTotalShortDesc", "Процент от итога"
        }, {
            "PercentOfTotalMediumDesc", "Процент от итога"
        }, {
            "PercentOfTotalLongDesc", "Вычисляется процент от итога для каждого значения в выражении."
        }
    };
}
