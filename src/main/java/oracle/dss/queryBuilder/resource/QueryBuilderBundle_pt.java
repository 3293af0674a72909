/*
 * Supplies the Portuguese texts of the query builder: error messages, dialog and panel titles,
 * field labels, operator names and display templates, each stored under a fixed lookup key. A
 * lookup through the inherited ResourceBundle methods triggers getContents, which hands the
 * library the shared static table of key and value pairs. ResourceBundle.getBundle picks this
 * class for a Portuguese locale because of the _pt suffix on the base name
 * oracle.dss.queryBuilder.resource.QueryBuilderBundle. Keys stay the same across locales, and only
 * the values are translated, so a changed key must change in every caller that looks it up.
 */
package oracle.dss.queryBuilder.resource;

import java.util.ListResourceBundle;

/**
 * Holds no state besides the static table, so one loaded instance can serve every lookup.
 * ListResourceBundle reads the pairs into its own map on the first lookup. From then on getString
 * and getObject answer from that map. A key found neither here nor in any parent bundle makes
 * getString throw MissingResourceException rather than return null. A null key or value in any
 * pair makes the load fail with a NullPointerException, so every entry must carry two non-null
 * strings.
 */
public class QueryBuilderBundle_pt extends ListResourceBundle
{
 /**
  * Key of the generic error message, kept public so callers can name it without repeating the
  * literal. The literal serves as both the key and the code that callers look up. It is a
  * compile-time constant, so javac copies the value into each class that reads it. Changing it
  * therefore needs those classes recompiled as well. If they are not, they keep asking for the old
  * key and getString fails with MissingResourceException.
  */
 public static final String EXC_UNEXPECTED_ERROR = "BIB-12000";

 /**
  * Returns the static table itself, not a copy, so every instance of this bundle shares one array.
  * The library reads it when it first needs a lookup, and any change made to the array after that
  * has no effect on answers already served from its map. The body only reads a field, so calling
  * it is cheap. The trailing semicolon after the body is an empty declaration and changes nothing.
  */
 @Override
 public  Object[][] getContents() { return resources; };
 
 /**
  * Each inner array is one pair, key first and text second, in the two-element form
  * ListResourceBundle expects. Keys are arbitrary strings, not identifiers: "AMOUNT SOLD",
  * "10000.0", ">" and "=" are all valid. Display templates name other entries by key in braces.
  * For example, "orderTopBot" is "{TOP} {10} baseado em {SALES}", and the keys "TOP", "10" and
  * "SALES" hold the matching field labels "&Operador: ", "&Classificação: " and "&Medida: ". If a
  * key appears twice, as "TV" does, the later pair is put into the lookup map last, so "&Membro:"
  * is what lookups see. Numbered keys such as "measValOpSymbol0" to "measValOpSymbol5" form
  * sequences that are read by index. When the doubled single quotes in values like "''{0}''" go
  * through java.text.MessageFormat, each pair becomes one literal quote around the inserted
  * argument. An ampersand inside a label is stored as plain text, and nothing in this class
  * removes it.
  */
 static final Object[][] resources = {
 
  // Error messages:
{EXC_UNEXPECTED_ERROR,  "Ocorrência de erro inesperado."},
 
  // Frame titles:
{"titleQBDlg", "Assistente para Consultas"},
{"titleWelcome", "Bem-vindo ao Assistente para Consultas"},
{"titleItems", "Itens"},
{"titleLayout", "Disposição"},
{"titleDimensions", "Dimensões"},
{"titleHiddenDimensions", "Dimensões Ocultas"},
{"strMore", "Mais..."},
{"strNew", "Novo..."},

  // Items panel:
{"lblSelectItems", "Para acrescentar itens à consulta, seleccione-os a partir da lista Disponíveis e desloque-os para a lista Seleccionados."},
{"lblDimensions", "Dimensões da Consulta:"},
{"lblMismatch", "Indica Incompatibilidade com os Itens Seleccionados."},
{"chkAddDimensions", "Acrescentar/Retirar Dimensões A&utomaticamente"},

  // Items panel: MVList label titles:
{"availableItems", "Itens Disponíveis"},
{"selectedItems", "Itens Seleccionados"},

  // Items panel: Formats for default names of queryable elements:
{"measureFormat", "Medida {0}"},
{"customMeasureFormat", "Medida Calculada {0}"},
{"dimensionFormat", "Dimensão {0}"},
{"savedSelectionFormat", "Selecção Gravada {0}"},
{"hierarchyFormat", "Hierarquia {0}"},
{"folderFormat", "Pasta {0}"},

  // Items panel error messages:
{"incompatibleCalculation", "Não é possível acrescentar o cálculo ''{0}'' porque referencia a hierarquia ''{1}'' da dimensão ''{2}'', a qual é incompatível com a consulta actual."},
{"invalidCalculation", "Não é possível acrescentar o cálculo ''{0}'' devido a um problema interno com o cálculo."},
{"invalidUnknownCalculation", "Não é possível acrescentar os itens seleccionados devido a um problema interno com um cálculo."},
{"incompatibleHierarchy2", "Não é possível acrescentar a hierarquia ''{0}'' da dimensão ''{1}'', porque essa hierarquia é incompatível com a consulta actual."},

  // Dimension Panel:   
{"lblDim", "Dimensão:"},
{"lblChoose", "Es&colher"},
{"lblChoose1", "Escolher"},
{"lblFrom", "&De:"},
{"lblChooseDim", "Es&colher membros de cada Dimensão da vista."},
{"lblSpecify", "Especifique que {0} devem ser incluídos na consulta através da selecção de Membros, Condições e Selecções Gravadas a partir da lista Disponíveis e da respectiva deslocação para a lista Seleccionados."},
{"incompatibleHierarchy3", "Não é possível mudar para a hierarquia ''{0}'', porque essa hierarquia é incompatível com a consulta actual."},

  // Tabbed frame:
{"tabbedChooseDimensions", "Escolher dimensão"},
{"tabbedChooseHierarchy", "Da hierarquia"},
{"wizardChooseHierarchy", "Escolher {0} a partir da hierarquia"},

  // Conjunction labels:
{"strAdd", "Acrescentar"},
{"strKeep", "Manter"},
{"strRemove", "Retirar"},
{"strVerboseAdd", "Depois Acrescentar"},
{"strVerboseKeep", "Depois Manter"},
{"strVerboseRemove", "Depois Retirar"},

  // Other labels:
{"strStartWith", "Começar por"},
{"strColon", ":  "},

  // Saved selections panel:
{"titleSavedSelections", "Selecções Gravadas"},
{"strPickSavedSelection", "Escolha a selecção gravada que pretende utilizar."},
{"incompatibleHierarchy", "Não é possível acrescentar a selecção gravada ''{0}'' porque não utiliza a hierarquia ''{1}''."},
{"invalidSelection", "Não é possível acrescentar a selecção gravada ''{0}'' devido a um problema interno com a selecção gravada."},
{"invalidUnknownSelection", "Não é possível acrescentar os itens seleccionados devido a um problema interno com uma selecção gravada."},
{"invalidLayout", "Não é possível acrescentar a selecção gravada ''{0}'' à consulta com a disposição actual. Desloque uma ou várias das seguintes dimensões para localizações diferentes na disposição, antes de utilizar a selecção gravada ''{0}'' nesta consulta:"},

  // Members panel:
{"titleMembers", "Membros"},
{"strShow", "Mostrar:"},

  // Members panel: MVList labels:
{"availableMembers", "Membros Disponíveis"},

  // Conditions panel:
{"titleConditions", "Condições"},
{"strCondIntro", "Utilização de condições como: "},

  // Steps panel:
{"titleSteps", "Passos"},
{"incompatibleStep", "Não é possível acrescentar este passo, porque é incompatível com uma das selecções na consulta."},
{"strStep", "Passo"},

  // Preview panel:
{"titlePreview", "Pré-visualizar"},
{"previewNotAvailable", "A pré-visualização não está disponível."},

  // Selected Members panel:
{"selectedMembers", "Membros Seleccionados"},
{"expand", "Expandir todos os itens da árvore"},
{"collapse", "Contrair todos os itens da árvore"},
{"find", "Pesquisar item na árvore"},
{"custommeasure", "Criar medida personalizada"},

  // Condition Builder: strings used in formatting condition lists, IDs, etc.:
{"strAllLevels", "Todos os Níveis"},
{"strNoHierarchy", "Lista"},
{"strLevelsAndHierarchy", "{0} em {1}"},
{"strHierarchyLevelPanelCaption", "Hierarquia e níveis de {0} aos quais pretende aplicar a condição"},
{"strHierarchy", "hierarquia"},

//Condition Builder Hierarquia and Levels panel:
{"titleLevels", "Ní&veis: "},
{"titleHierarchy", "H&ierarquia: "},

{"strAvailable", "Disponíveis"},
{"strSelected", "Seleccionados"},

{"strAll","Todos"},
{"strNone","Lista"},
{"btnAdd", "Acrescentar o(s) item(s) seleccionado(s)"},
{"btnRemove", "Retirar o(s) item(s) seleccionado(s)"},

// Sort Dialog
{"strSortDialogTitle", "Ordenar Membros"},
{"sortCriteriaTitle",  "Critério&s de Ordenação:"},
{"strManualSortTitle",  "Depois Des&locar:"},
{"sortHierarchyTxt",  "&Ordenar na hierarquia"},
{"strSortStepAdd",  "A&crescentar..."},
{"strSortStepRemove",  "&Retirar"},
{"strSortStepEdit",  "&Editar"},
{"strSortStepAddManual",  "A&crescentar..."},
{"strSortStepRemoveManual",  "R&etirar"},
{"strSortStepEditManual", "E&ditar"},
{"strSortStepRemoveAll", "Reti&rar Todos"},
{"strSortStepMoveUp", "Deslocar para Ci&ma"},
{"strSortStepMoveDown", "Para &Baixo"},
{"strSortMembersHierarchically", "Ordenar Membros &Hierarquicamente"},
{"strSortMembersBy", "&Ordenar Membros por:"},
{"strSortAcrossParents", "A&plicar Critérios aos Pais"},

  // Hidden Dimensions panel strings:
{"introHiddenDimensions", "As medidas escolhidas são dimensionadas por algumas dimensões que não são apresentadas na consulta. Quais os valores a utilizar para estas dimensões no cálculo dos valores das medidas da consulta?"},
{"hiddenDimensionsColName", "Dimensão"},
{"hiddenMemberColName", "Utilizar"},

// Строки для отображения в виде "А из Б" (item X of Y)
{"strXFromY", "{0} de {1}"},

{"strMembers", "Membros"},

// Шагов выборки элементов
{"introMemberDlg", "Devolve os membros da dimensão seleccionados de {0}."},
{"EditMemberStep", "Editar Passo do Membro"},
{"EmptyMemberStep", "Sem membros"},

// Заголовки диалогов редактирования и групп условий
{"titleStepEditDlg", "Editar Passo"},
{"titleCondEditDlg", "Editar Condição"},
{"titleCondition", "Correspondente à Condição"},
{"titleValues", "Membros"},
{"titleExceptionGroupNode", "Excepção"},
{"titleTopBotGroupNode", "Primeiros/Últimos"},
{"titleRangeGroupNode", "Temporal/Ordinal"},
{"titleHierarchyGroupNode", "Hierarquia"},
{"titleMatchGroupNode", "Corresponder"},

{"enableStep", "Activar Passo"},
{"ACTION", "A&cção: "},
{"LEVEL", "Níve&l/Hierarquia: "},

// Названия для операндов условий выборки данных
{"titleQDR", "&De: "},
{"cmpTitleQDR", "D&e: "},
{"hierLevelCaption", "Níve&l"},

// Названия панелей условий выбора данных
{"strQualify", "&Qualificar..."},
{"strTwoMeasQualify", "Q&ualificar..."},
{"strQualify1", "Qualificar..."},
{"formatQualify", "Qualificar {0}"},
{"strSyncQDR", "Qualificar &Igual à Medida 1"},

{"qdrIntroText", "Especifique os valores ''{0}'' nos quais pretende basear a condição para cada dimensão da consulta."},
{"qdrDlgTitle", "Qualificar Medida - {0}"},

{"qdrColDimension", "Dimensão"},
{"qdrColVariable", "Variável"},
{"qdrColFixed", "Fixa"},
{"qdrColSpecific", "Incluir {0} em"},

{"txtQDREach", "Cada {0}"},
{"txtQDRSelPage", "Página Seleccionada"},

{"titleOptions", "Opções"},
{"txtExcludeNA", "&Excluir Valores em Falta"},
{"txtExcludeZero", "E&xcluir Zeros"},

// Примеры текста для операторов
{"strPercent", "%"},
{"sampleStartText", "abc"},
{"sampleEndText", "xyz"},

// Специальные не текстовые строки, используемые в условиях 
{"strSeparator", ":"},

// Шаблоны текста в условиях при показе условия
{"medCondOrder1", "{LEVEL}{:} {STEP}"},
{"medCondOrder2", "{STEP} ({LEVEL})"},
{"longCondOrder1", "{ACTION} {LEVEL}{:} {STEP} ({HIERARCHY})"},
{"longCondOrder2", "{ACTION}{:} {STEP} ({LEVEL} em {HIERARCHY})"},
{"medCondNoLevelOrder", "{STEP}"},
{"longCondNoLevelOrder", "{ACTION}{:} {STEP} ({HIERARCHY})"},

// Строки для абстрактных названий
{"strAbstractMeasure", "Medida"},
{"strAbstractMeasure1", "Medida1"},
{"strAbstractMeasure2", "Medida2"},
{"strAbstractAttribute", "Atributo"},
{"strAbstractAttrValue", "Valor do Atributo"},
{"strAbstractFamilyValue", "Membro"},
{"strAbstractRangeFromVal", "Membro1"},
{"strAbstractRangeToVal", "Membro2"},

// Сообщения об ошибках ввода значений
{"NO_VALUE", "Sem valor de {0}."},
{"INVALID_VALUE", "Valor inválido para {0}."},
{"ENTER_VALUE", "Introduza um valor."},
{"ENTER_NUMBER", "Introduza um número."},
{"ENTER_TEXT", "Introduza texto."},
{"ENTER_OFFSET", "Introduza um diferencial."},


// Диалоги для верхней нижней группы выбора данных

{"orderTopBot", "{TOP} {10} baseado em {SALES}"},

{"topBotType0", "Primeiros"},
{"topBotType1", "Últimos"},
{"topBotType2", "Primeiros ou últimos"},
{"topBotPercent", "%"},

{"introTopBottomDlg", "Devolve um número especificado de membros da dimensão com base na classificação dentro de uma medida."},

{"SALES", "&Medida: "},
{"TOP", "&Operador: "},
{"10", "&Classificação: "},

{"orderTopBotSum", "Constituição de {TOP} {12} % de {SALES}"},

{"topBotSumType0", "primeiros"},
{"topBotSumType1", "últimos"},

{"introTopBottomSumDlg", "Devolve os membros da dimensão cujos valores são combinados para determinar se totalizam uma determinada percentagem de uma medida."},

{"12", "&Classificação %: "},
{"RANK", "classificação"},
{"RANK_PERCENT_ENTER_VALUE", "Introduza um número entre 0 e 100."},



// Диалог для сравнения меры со значением

{"orderMeasVal", "{SALES} {>} {10000.0}"},

{"measValOpSymbol0", ">"},
{"measValOpSymbol1", "<"},
{"measValOpSymbol2", ">="},
{"measValOpSymbol3", "<="},
{"measValOpSymbol4", "="},
{"measValOpSymbol5", "!="},

{"measValOpSymbolAndDesc0", "maior que (>)"},
{"measValOpSymbolAndDesc1", "menor que (<)"},
{"measValOpSymbolAndDesc2", "maior que ou igual a (>=)"},
{"measValOpSymbolAndDesc3", "menor que ou igual a (<=)"},
{"measValOpSymbolAndDesc4", "igual a (=)"},
{"measValOpSymbolAndDesc5", "diferente de (!=)"},
{"measValOpSymbolAndDesc6", "depois de (>)"},
{"measValOpSymbolAndDesc7", "antes de (<)"},
{"measValOpSymbolAndDesc8", "em ou depois de (>=)"},
{"measValOpSymbolAndDesc9", "em ou antes de (<=)"},

{"measValBoolItem0", "verdadeiro"},
{"measValBoolItem1", "falso"},

{">", "&Operador: "},
{"10000.0", "&Valor: "},

{"introMeasValDlg", "Devolve membros da dimensão através da comparação de valores de dados de uma medida com um valor."},

// Диалог для условий принадлежности диапазонам

{"orderMeasValRange", "{SALES} {BETWEEN} {100.0} e {200.0}"},

{"measValRangeOp0", "BETWEEN"},
{"measValRangeOp1", "NOT BETWEEN"},

{"BETWEEN", "&Operador: "},
{"100.0", "Valor &1: "},
{"200.0", "Valor &2: "},

{"introMeasValRangeDlg", "Devolve membros da dimensão que se encontrem num intervalo de valores de dados de uma medida."},


{"VALUE_1", "valor 1"},
{"VALUE_2", "valor 2"},

// Диалог для сравнения двух мер
{"orderTwoMeasNum", "{SALES} {>} {COSTS} {+10%}"},

{"twoMeasOpSymbol0", ">"},
{"twoMeasOpSymbol1", "<"},
{"twoMeasOpSymbol2", ">="},
{"twoMeasOpSymbol3", "<="},
{"twoMeasOpSymbol4", "="},
{"twoMeasOpSymbol5", "!="},

{"twoMeasOpSymbolAndDesc0", "maior que (>)"},
{"twoMeasOpSymbolAndDesc1", "menor que (<)"},
{"twoMeasOpSymbolAndDesc2", "maior que ou igual a (>=)"},
{"twoMeasOpSymbolAndDesc3", "menor que ou igual a (<=)"},
{"twoMeasOpSymbolAndDesc4", "igual a (=)"},
{"twoMeasOpSymbolAndDesc5", "diferente de (!=)"},
{"twoMeasOpSymbolAndDesc6", "depois de (>)"},
{"twoMeasOpSymbolAndDesc7", "antes de (<)"},
{"twoMeasOpSymbolAndDesc8", "em ou depois de (>=)"},
{"twoMeasOpSymbolAndDesc9", "em ou antes de (<=)"},


{"strMeasure1", "Medida &1: "},
{"COSTS", "Medida &2: "},
{"twoMeasNumOffset", "Di&ferencial: "},

{"introTwoMeasNumDlg", "Devolve membros da dimensão através da comparação de valores de dados de uma medida com valores de dados de outra medida."},

{"twoMeasNumOp0", "+"},
{"twoMeasNumOp1", "-"},
{"twoMeasNumOp2", "*"},
{"twoMeasNumOp3", "/"},

// Диалог для сравнения меры с диапазоном другой меры
{"orderTwoMeasNumRange", "{SALES} {WITHIN} {15} de {COSTS}"},

{"twoMeasNumRangeOp0", "WITHIN"},
{"twoMeasNumRangeOp1", "NOT WITHIN"},
{"twoMeasNumRangePercent", "%"},

{"WITHIN", "&Operador: "},
{"15", "Inter&valo: "},

{"introTwoMeasNumRangeDlg", "Devolve membros da dimensão consoante os valores de dados de uma medida se encontrem, ou não, no intervalo de valores de dados especificado de outra medida."},

{"RANGE", "intervalo"},

// Диалог для выбора всех элементов по иерархии
{"orderAll", "{BRANDS}"},
{"introAllDlg", "Devolve todos os membros da dimensão num ou vários níveis da hierarquia."},

// Диалог для выбора по значениям атрибутов
{"orderAttribute", "{COLOR} {=} {RED}"},

{"attributeOpSymbol0", "="},
{"attributeOpSymbol1", "!="},

{"attributeOpSymbolAndDesc0", "igual a (=)"},
{"attributeOpSymbolAndDesc1", "diferente de (!=)"},

{"COLOR", "Atrib&uto: "},
{"=", "&Operador: "},
{"RED", "&Valor: "},

{"attributeMembersLabel", "&Valores do Atributo ''{0}'':"},

{"selectValue", "Seleccionar Valor"},
{"selectValues", "Seleccionar Valores"},

{"introAttributeDlg", "Devolve membros da dimensão que partilhem um valor de atributo específico, como, por exemplo, cor ou dimensão."},

// Диалог для выбора периода времени или последовательности
{"orderRange", "De {JAN 99} a {APRIL 99}"},

{"JAN 99", "&Início: "},
{"APRIL 99", "&Fim: "},

{"introRangeDlg", "Devolve um intervalo de membros da dimensão num nível específico da hierarquia."},

// Диалог для выбора первых или последних элементов
{"orderFirstLast", "{LAST} {3} {BRANDS}"},

{"firstLastType0", "Primeiro"},
{"firstLastType1", "Último"},

{"LAST", "&Primeiro/Último: "},
{"3", "Nú&mero: "},
{"BRANDS", "Níve&l/Hierarquia: "},

{"introFirstLastDlg", "Devolve o número especificado de primeiros ou últimos membros da dimensão num ou vários níveis da hierarquia."},

// Диалог для определения периода времени
{"orderRangeTime", "{6} {MONTHS} {STARTING WITH} {FEB 99}"},

{"rangeTimeOp0", "a começar em"},
{"rangeTimeOp1", "a terminar em"},
{"rangeTimeOp2", "antes de"},
{"rangeTimeOp3", "após"},

{"6", "Nú&mero: "},
{"MONTHS", "Tipo de Perío&do de Tempo: "},
{"STARTING WITH", "&Operador: "},
{"FEB 99", "&Período de Tempo: "},

{"introRangeTimeDlg", "Devolve o número especificado de membros da dimensão que se encontrem no intervalo de tempo especificado."},

// Диалог для условий сравнения текста
{"orderMatch", "Nome {CONTAINS} {ABC}"},

{"matchOp0", "contém"},
{"matchOp1", "começa por"},
{"matchOp2", "termina em"},
{"matchOp3", "corresponde"},
{"matchOp4", "não corresponde"},

{"matchText", "abc"},

{"CONTAINS", "&Operador: "},
{"ABC", "Te&xto: "},

{"introMatchDlg", "Devolve membros da dimensão cujos nomes contenham, comecem por, terminem em ou correspondam exactamente à cadeia de caracteres especificada."},

// Типы ярлыков для условий сравнения текста
{"strAny", "Qualquer etiqueta"},
{"strValue", "ID do Membro"},
{"strLongLabels", "Etiquetas longas"},
{"strMediumLabels", "Etiquetas médias"},
{"strShortLabels", "Etiquetas pequenas"},
{"strUse", "Corresponder ao Texto e&m:"},
{"strMatchCase", "&Corresponder Maiúsculas/Minúsculas"},

// Диалоги выбора элементов по семейственным связям
{"orderFamily", "{CHILDREN} de {TV}"},

{"familyOp0", "Filhos"},
{"familyOp1", "Pai"},
{"familyOp2", "Irmãos"},
{"familyOp3", "Antepassados"},
{"familyOp4", "Descendentes"},
{"familyOp5", "Primeiros Antepassados"},
{"familyOp6", "Últimos Descendentes"},

{"CHILDREN", "&Relação: "},
{"TV", "&Membro: "},

{"introFamilyDlg", "Devolve membros da dimensão que tenham uma relação familiar com outro membro da dimensão."},

{"orderFamilyLevel", "{BRANDS} em {TV}"},
{"introFamilyLevelDlg", "Devolve membros da dimensão que tenham uma relação de nível com outro membro da dimensão."},

{"strCurrentSelection", "Selecção Actual"},
{"strInclude", "&Incluir {0}"},

// Диалог выбора условий сортировки
{"orderSortCondition", "{AMOUNT SOLD} {ASCENDING}"},
{"longOrderSortCondition", "Ordenar por {STEP} ({HIERARCHY})"},

{"sortDirAscending", "Crescente"},
{"sortDirDescending", "Decrescente"},

{"sortDirAZ", "A a Z"},
{"sortDirZA", "Z a A"},

{"sortDirEarliestLatest", "Mais Antigo a Mais Recente"},
{"sortDirLatestEarliest", "Mais Recente a Mais Antigo"},

{"sortByNameFormat", "Nome de {0}"},
{"sortByTimeSequence", "Sequência temporal"},
{"sortEditDlgTitle", "Editar Critério de Ordenação"},

{"AMOUNT SOLD", "Or&denar por:"},
{"ASCENDING", "&Direcção:"},

{"FOR: JAN99", " "},

{"introCondSortDlg", "Ordena os membros da dimensão alfabeticamente ou através da utilização de um critério de ordenação especificado, como, por exemplo, uma Medida."},


{"orderMemberSortCondition", "Deslocar {TV} {BEFORE} {VCR}"},

{"moveType0", "primeiro"},
{"moveType1", "último"},
{"moveType2", "antes de"},
{"moveType3", "após"},
{"memberSortEditDlgTitle", "Editar Deslocação"},

{"TV", "&Membro:"},
{"BEFORE", "&Posição:"},
{"VCR", "M&embro:"},

{"Select members", "Seleccionar membros"},

{"introMemberSortDlg", "Ordena os membros da dimensão através da deslocação de um membro em relação a outro."},

// Диалоги подтверждения
{"CONFIRM_REPLACE_HIERARCHY", "Só é permitida uma hierarquia por dimensão. Pretende substituir a hierarquia ''{0}'' pela hierarquia ''{1}''?"},
{"CONFIRM_SWITCH_HIERARCHY", "Alguns passos da consulta não são compatíveis com a hierarquia seleccionada. Esses passos serão desactivados. Pretende alterar a hierarquia?"},
{"CONFIRM_SWITCH_HIERARCHY_NO_STEPS", "Alguns passos da consulta não são compatíveis com a hierarquia seleccionada. Esses passos serão desactivados e não ficará activado nenhum passo. Se não activar outros passos, será aplicado o passo por omissão. Pretende alterar a hierarquia?"},

{"ERROR_CALCULATION_HIERARCHY_CONFLICTS_WITH_DIMENSION_HIERARCHY", "Não é possível acrescentar o cálculo ''{0}'' à consulta, porque não é compatível com a hierarquia ''{1}'' seleccionada."},
{"ERROR_DIMENSION_HIERARCHY_CONFLICTS_WITH_CALCULATION_HIERARCHY", "Não é possível acrescentar a hierarquia ''{0}'' à consulta, porque não é compatível com os cálculos seleccionados."},
{"ERROR_MULTIPLE_HIERARCHIES", "Só é possível seleccionar uma hierarquia por dimensão."},

// Диалог Сохранить как...
{"saveSelectionDlgTitle", "Gravar Selecção Como"},
{"New Saved Selection", "Nova Selecção Gravada"},
{"Options:", "Opções:"},
{"Save steps", "Gravar Pa&ssos"},
{"Save steps 2", "Gr&avar Passos"},
{"Save members", "Gravar &Membros"},

{"Edit Saved Selection", "Editar Selecção Gravada - {0}"},

//*******************************************************************
// Mensagens da página de boas-vindas do QB
//*******************************************************************
{"WelcomePanelHeader", "Este assistente permite a especificação do conteúdo e da disposição da vista através da realização dos passos indicados."},

{"WelcomePanelFirstRow", "1. Seleccione as medidas e dimensões para inclusão na vista."},
{"WelcomePanelSecondRow", "2. Seleccione a disposição dos dados e etiquetas na vista."},
{"WelcomePanelThirdRow", "3. Para cada dimensão, seleccione os membros da dimensão que serão incluídos na vista através da especificação de nomes de membros, de condições para localização de membros ou de um conjunto de membros \"selecção gravada\"."},

//*******************************************************************
// Mensagens de verificação de validade do QB
//*******************************************************************
{"noRelatedDimensionsError", "Não é possível criar uma consulta a partir dos itens seleccionados. Seleccione pelo menos uma medida e uma dimensão pela qual a medida é dimensionada."},
{"unrelatedDimensionError1", "Nenhuma medida na lista Seleccionados é dimensionada por:"},
{"unrelatedDimensionError2", "Não é possível criar uma consulta com as selecções actuais. A dimensão apresentada será automaticamente retirada da lista Seleccionados."},
{"unrelatedDimensionsError2", "Não é possível criar uma consulta com as selecções actuais. As dimensões apresentadas serão automaticamente retiradas da lista Seleccionados."},
{"noJoinPathError", "A dimensão dos {0} seleccionados na consulta é incompatível. Acrescente ou retire {0} antes de continuar."},

{"dimensionStepError1", "Não foram efectuadas selecções para a seguinte dimensão:"},
{"dimensionStepError2", "Escolha OK para aceitar as selecções por omissão para esta dimensão."},
{"dimensionsStepError1", "Não foram efectuadas selecções para as seguintes dimensões:"},
{"dimensionsStepError2", "Escolha OK para aceitar as selecções por omissão para estas dimensões."},

{"DIMENSION_PANEL_INSERT_DEFAULT", "Não foram efectuadas selecções para a dimensão ''{0}''. Escolha OK para aceitar o passo por omissão."},

{"hideError", "Incapaz de ocultar ''{0}'' devido a dependências na consulta."},
};
}
