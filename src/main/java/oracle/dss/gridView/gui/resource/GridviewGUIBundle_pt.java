/*
 * Supplies the Portuguese text for a grid view's dialogs as one static table of key and value
 * pairs. The dialogs covered include number and date formats, export, conditional and stoplight
 * formats, options and styles. The class extends ListResourceBundle, whose lookups read the pairs
 * that getContents hands back. Following the ResourceBundle naming rule, the _pt suffix makes
 * ResourceBundle.getBundle pick this class for Portuguese locales in the GridviewGUIBundle family.
 * Some values are message patterns with numbered placeholders. Others, such as the panel widths
 * and heights, are numbers kept as text.
 */
package oracle.dss.gridView.gui.resource;

import java.util.ListResourceBundle;

/**
 * Holds no instance state; every instance exposes the same static table. A lookup for a key not
 * listed here is passed on to the parent bundle that ResourceBundle.getBundle chains in. If no
 * bundle in the chain has the key, getString throws MissingResourceException.
 */
public class GridviewGUIBundle_pt extends ListResourceBundle
{
    /**
     * Meets the ListResourceBundle contract by returning rows of exactly two elements. The first
     * element is the String key and the second is the value. Lookups through getString and
     * getObject are answered from these rows, so a row with a missing element or a non-String key
     * breaks the bundle rather than a single entry.
     */
    protected Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy. Any code that writes into a row
        // changes what every instance of this bundle reports for that key.
        return resources;
    }
    /**
     * Keys are matched exactly and case-sensitively, spaces and punctuation included. For example,
     * "Between" gives "Entre" while "between" gives the pattern "entre {0} e {1}". The key "Y,
     * YYY" has a space that its displayed value "Y,YYY" lacks. Values such as "Foram concluídas
     * {0} de {1} páginas." and the tooltip "R{0,number,integer}, G{1,number,integer},
     * B{2,number,integer}" use java.text.MessageFormat syntax. Formatting the tooltip with 255,
     * 128 and 0 yields "R255, G128, B0". The runs of spaces inside the symbol and date-format
     * values are part of the strings and come back unchanged. Size entries such as "331" are
     * Strings, so a caller needing a number has to parse them.
     */
    static final Object[][] resources = {
                /* Left pane list */
                {"NumberCategories", "&Categorias:"},

                /* Categories name */
                {"NotSpecified", "Não Especificado"},
                {"None", "Nenhum"},
                {"Default", "Por Omissão"},
                {"Number", "Número"},
                {"Currency", "Moeda"},
                {"Percent", "Percentagem"},
                {"Scientific", "Científico"},
                {"Custom", "Personalizado"},

                /* Right pane */
                {"Decimal Places:", "Casas &Decimais:"},

                {"Separator", "&Utilizar Separador de Milhares"},
                {"use1", "Utili&zar"},
                {"use2", "Ut&ilizar"},

                {"Negative", "Números Ne&gativos:"},

                // Not Specified descriptions
                {"NumberNotSpecifiedDesc", "Deixa inalterada a formatação de números das células da matriz especificadas."},
                {"NumberNotSpecifiedDesc_noCrosstab", "Deixa inalterada a formatação de números."},
                {"NumberNotSpecifiedDescTable", "Deixa inalterada a formatação de números das células da tabela especificadas."},
                {"NumberNoneDescription", "Formata os números com base nas definições locais."},
                {"DateNotSpecifiedDesc", "Deixa inalterada a formatação de datas das células da matriz especificadas."},
                {"DateNotSpecifiedDescTable", "Deixa inalterada a formatação de datas das células da tabela especificadas."},
                {"DateNoneDescription", "Formata as datas com base nas definições locais."},

                {"Number Nono description", "'Nenhum' formata os números com base nas definições locais."},
                {"Number Default description", "'Por Omissão' formata os números com base na configuração efectuada pelo administrador, através da utilização do seguinte formato:"},
                {"NumberFormatError", "A cadeia de caracteres do formato de número é inválida. Introduza um formato de número válido."},
                {"Scale", "Ajustar à e&scala"},
                {"Quadrillions", "Quatriliões"},
                {"Show 'Q' for quadrillions", "&Mostrar {0} para Quatriliões"},
                {"Trillions", "Biliões"},
                {"Show 'T' for trillions", "&Mostrar {0} para Biliões"},
                {"Billions", "Milhares de Milhões"},
                {"Show 'B' for billions", "&Mostrar {0} para Milhares de Milhões"},
                {"Millions", "Milhões"},
                {"Show 'M' for millions", "&Mostrar {0} para Milhões"},
                {"Thousands", "Milhares"},
                {"Show 'K' for thousands", "&Mostrar {0} para Milhares"},
                {"Use currency symbol", "Utilizar Símbolo de Mo&eda:"},

                /* Custom Format */
                {"NumberType", "&Tipo:"},
                {"Delete", "&Apagar"},
                {"Edit Type", "&Editar Tipo:"},
                {"Insert", "&Inserir"},
                {"Add", "A&crescentar"},

                /* Symbols list */
                {"comma", ",                                                    (Vírgula)     "},
                {".", ".                                                      (Ponto)"},
                {"$", "$                                             (Símbolo de Dólar)"},
                {"0", "0            (Incluir Zeros à Esquerda/Direita)"},
                {"9", "9       (Suprimir Zeros à Esquerda/Direita)"},
                {"D", "D                              (Separador Decimal)"},
                {"S", "S                                      (Sinal de Menos à Esquerda)"},
                {"G", "G                                  (Separador de Grupos)"},
                {"C", "C                                        (Moeda ISO)"},
                {"L", "L                                      (Moeda Local)"},
                {"U", "U                                       (Moeda Dupla)"},

		{"NumberFormatPanelWidth", "331"},
		{"NumberFormatPanelHeight", "267"},

                {"Categories", "&Categorias:"},
                {"Date", "Data"},
                {"Time", "Hora"},
                {"DateTime", "Data e Hora"},
                {"None Description", "'Nenhum' formata as datas com base nas definições locais."},
                {"Default Description", "'Por Omissão' formata as datas com base na configuração efectuada pelo administrador."},
                {"Type", "&Tipo:"},
                {"DateFormatError", "A cadeia de caracteres do formato de data é inválida. Introduza um formato de data válido."},

                /* Date format values */
                {"DateFormatting", "Formatação da Data"},
                {"a.d.", "a.d.       Indicador a.C./d.C."},
                {"a.m.", "a.m.       Indicador A.M./P.M."},
                {"ad", "ad         Indicador aC/dC"},
                {"am", "am         Indicador AM/PM"},
                {"b.c.", "b.c.       Indicador a.C./d.C."},
                {"bc", "bc         Indicador aC/dC"},
                {"cc", "cc         Século"},
                {"d", "d          Dia da Semana"},
                {"day", "day        Nome do Dia, Por Extenso"},
                {"dd", "dd         Dia do Mês"},
                {"ddd", "ddd        Dia do Ano"},
                {"dy", "dy         Nome Abreviado do Dia da Semana"},
                {"E", "E          Nome Abreviado da Era"},
                {"EE", "EE         Nome Completo da Era"},
                {"FM", "FM         Suprimir Preenchimento de Espaços em Branco em Literais de Data"},
                {"hh", "hh         Representação das Horas no Formato de 12 Horas"},
                {"hh12", "hh12       Representação das Horas no Formato de 12 Horas"},
                {"hh24", "hh24       Representação das Horas no Formato de 24 Horas"},
                {"I", "I          Último Dígito do Ano ISO"},
                {"iw", "iw         Semana ISO do Ano"},
                {"iy", "iy         Últimos Dois Dígitos do Ano ISO"},
                {"IYY", "IYY        Últimos Três Dígitos do Ano ISO"},
                {"iyyy", "iyyy       Ano Relacionado com a Semana ISO"},
                {"j", "j          Dia Juliano"},
                {"mi", "mi         Minutos"},
                {"mm", "mm         Representação do Mês com Dois Dígitos"},
                {"mon", "mon        Abreviatura do Mês"},
                {"month", "month      Nome do Mês, Por Extenso"},
                {"p.m.", "p.m.       Indicador A.M./P.M."},
                {"pm", "pm         Indicador AM/PM"},
                {"q", "q          Trimestre"},
                {"RM", "RM         Mês em Numerais Romanos (I-XII)"},
                {"RR", "RR         Ano Arredondado com Dois Dígitos"},
                {"RRRR", "RRRR       Ano Arredondado"},
                {"scc", "scc        Século com Sinal (as datas a.C. têm '-' à frente)"},
                {"ss", "ss         Representação dos Segundos com Dois Dígitos"},
                {"sssss", "sssss      Número de Segundos Após a Meia-noite"},
                {"sy, yyy", "sy,yyy     Ano com Sinal (as datas a.C. têm '-' à frente)"},
                {"syear", "syear      Ano com Sinal por Extenso (as datas a.C. têm '-')"},
                {"syYYY", "syYYY      Ano com Sinal (as datas a.C. têm '-' à frente)"},
                {"W", "W          Semana do Mês"},
                {"WW", "WW         Semana do Ano"},
                {"Y", "Y          Último Dígito do Ano"},
                {"Y, YYY", "Y,YYY      Ano com Vírgula"},
                {"YEAR", "YEAR       Número do Ano por Extenso"},
                {"YY", "YY         Últimos Dois Dígitos do Ano"},
                {"YYY", "YYY        Últimos Três Dígitos do Ano"},
                {"YYYY", "YYYY       Ano"},
		{"DatePanelWidth", "331"},
		{"DatePanelHeight", "267"},

                /* Exporting dialog strings */
                {"FileFormat", "Formato de F&icheiro:"},
                {"ExportSheets", "Fol&has:"},
                {"SinglePageToSingleSheet", "Folha Separada para Cada Combinação"},
                {"AllPagesToSameSheet", "Folha Única com Todas as Combinações"},
                {"Export Format Text", "Delimitado por Tabulações (*.txt)"},
                {"Export Format CSV", "Delimitado por Vírgulas (*.csv)"},
                {"Export Format Excel", "Microsoft Excel/HTML (*.htm)"},
                {"ExportLocation", "L&ocalização:"},
                {"ExportName", "No&me:"},
                {"ExportPanelWidth", "404"},

                /* Exporting messages */
                {"ValidPath", "É necessário introduzir a localização do ficheiro de exportação."},
                {"ValidFileNameTable", "É necessário introduzir o nome de ficheiro da tabela exportada."},
                {"ValidFileNameCrosstab", "É necessário introduzir o nome de ficheiro da matriz exportada."},
                {"Export", "Exportar"},
                {"PrintwriterNotSpecified", "Não foi especificado nenhum objecto PrintWriter."},
                {"AlreadyExists", "Este ficheiro já existe. Pretende substituí-lo?"},
                {"CreatePath", "Este directório não existe. Pretende criá-lo?"},
                {"CannotCreatePath", "Não é possível criar o percurso especificado."},

                {"IncludeFormatting", "Incl&uir formato de número"},

                /* Directory chooser strings */
                {"DirectoryFilter", "Filtro do Directório"},
                {"BrowseForFolder", "Percorrer a Pasta"},

                {"Exporting to Excel", "A exportar para Excel"},
                {"Completed x out of y pages.", "Foram concluídas {0} de {1} páginas."},

		/* Alignment Define Format dialog strings */
                {"Format name", "Nome do &Formato:    "},
                {"Background", "  Segundo plano  "},
                {"Color", "C&or:  "},
                {"Show data bars", "Mostrar Barras de Dado&s"},
                {"Data bar color", "Cor da Barra de &Dados:  "},

                {"Borders", "  Contornos  "},
                {"Outline", "Estr&utura:"},
                {"Left", "&Esquerda:"},
                {"Right", "Di&reita:"},
                {"Top", "Margem Su&perior:"},
                {"Bottom", "Margem &Inferior:"},

		{"My Format", "Formato de Célula"},
			{"My Header Format", "Formato de Cabeçalho"},
                {"Format headers for", "For&matar cabeçalhos para:"},
                {"NoLine", "Sem Linhas"},
                {"LineWidth1", "pixel 1"},
                {"LineWidth2", "pixel 2"},
                {"LineWidth3", "pixel 3"},
                {"LineWidth4", "pixel 4"},
                {"LineWidthDottedLine", "Linha Ponteada"},

		{"FormatGeneralPanelWidth", "358"},
		{"FormatGeneralPanelHeight", "267"},

               	{"CrosstabDescription", "Crie, edite e apague formatos condicionais dos dados da matriz. A formatação aplicada através da barra de ferramentas também poderá afectar o aspecto da matriz."},
	       	{"TableDescription", "Crie, edite e apague formatos condicionais dos dados da tabela. A formatação aplicada através da barra de ferramentas também poderá afectar o aspecto da tabela."},

		{"FormatsColumn", "Nome"},
		{"AttributesColumn", "Atributos"},
		{"View formats for:", "&Visualizar:"},
		{"Header Formats", "Formatos de Cabeçalhos"},
		{"Cell Formats", "Formatos de Células"},
		{"Conditional Formats", "&Formatos Condicionais:"},
		{"CellFormat", "Formato de Célula {0}"},
		{"HeaderFormat", "Formato de Cabeçalho {0}"},
		{"StoplightFormat", "Formato de Indicador de Aviso {0}"},
                {"SelectionFormat", "Formato de Selecção {0}"},
                {"Headers", "Cabeçalhos"},
                {"DataCell", "Célula de Dados"},

                {"Default column header", "Cabeçalho da Coluna por Omissão"},
                {"Default row header", "Cabeçalho da Linha por Omissão"},
                {"Default page control", "Controlo da Página por Omissão"},
		{"Default data cell", "Célula de Dados por Omissão"},

		{"New", "&Novo..."},
		{"Edit", "&Editar Formato..."},
		{"Formats Add", "Acrescentar Formato Grava&do..."},
		{"Formats Save As", "&Gravar Formato Como..."},
		{"Delete", "&Apagar Formato"},
		{"Up", "Deslocar Formato para Cima"},
		{"Down", "Deslocar Formato para Baixo"},
		{"Up Disabled", "Deslocar Formato para Cima Desactivado"},
                {"Down Disabled", "Deslocar Formato para Baixo Desactivado"},
                {"Sample", "Exemplo:"},
		{"Help", "Au&xílio"},
		{"OK", "OK"},
		{"Cancel", "Cancelar"},

		{"Header Sample String", "Cabeçalho"},

		{"Header New", "Novo F&ormato de Cabeçalho..."},
                {"Data New", "&Novo Formato de Célula..."},

		{"Stoplight New", "Novo Forma&to de Indicador de Aviso..."},
		{"Stoplight Edit", "Editar &Cores dos Indicadores de Aviso..."},
		{"Hide Stoplight", "Ocultar Valores de Dados dos Formatos de &Indicadores de Aviso"},

		{"All checked format apply", "São aplicados todos os formatos seleccionados. Desloque os formatos para cima para aumentar a precedência ou desloque-os para baixo para reduzir a precedência."},

                {"NoConditionalCellFormat", "Não Existem Formatos de Células"},
                {"NoConditionalHeaderFormat", "Não Existem Formatos de Cabeçalhos"},
		{"Format Data", "Novo Formato de Célula Condicional"},
			{"Format Header", "Novo Formato de Cabeçalho Condicional"},
                {"Format Selection Data", "Formato de Célula"},
		{"Format Selection Header", "Formato de Cabeçalho"},
		{"Edit Data", "Editar Formato de Célula Condicional"},
			{"Edit Header", "Editar Formato de Cabeçalho Condicional"},
			{"Bold", "Negrito"},
			{"Italic", "Itálico"},
			{"Underline", "Sublinhado"},
                {"pt", "pt"},
                {"Number:", "Número: {0}"},
                {"Date:", "Data: {0}"},
                {"FontColor", "Cor do Tipo de Letra"},
                {"FormatsPanelWidth", "539"},
		{"FormatsPanelHeight", "363"},

		{"WrapWords", "&Moldar Texto na Célula"},
                {"ErrorFormat", "{0} não é um Formato. É necessário escolher um Formato."},
		{"FormatLabel", "Especifique as células que devem ser formatadas através da definição de uma condição de dados, da edição de membros da dimensão, ou ambas."},
                {"SpecifyCells", "Especificar Células"},
                {"SpecifyCellsLabel", "Especifique as células que devem ser formatadas através da edição das selecções de cada dimensão."},
                {"ConditionLabel", "Membros da &Dimensão:"},
                {"EqualsAny", "Igual a qualquer Valor"},
                {"Equals", "Igual a (=)"},
                {"Greater than", "Maior que (>)"},
                {"Greater than or equal", "Maior que ou Igual a (>=)"},
                {"Less than or equal", "Menor que ou Igual a (<=)"},
                {"Less than", "Menor que (<)"},
                {"Between", "Entre"},
                {"between", "entre {0} e {1}"},
                {"Measure", "&Medida:"},
                {"Operator", "O&perador:"},
                {"Value", "&Valor:"},
                {"And", "&E:"},
                {"Edit Condition", "Editar Condição"},
                {"EditDimension", "&Editar"},
                {"Mixed", "Varia com {0}"},
                {"VariesByDimension", "Varia em {0}"},
                {"AnyDimension", "Qualquer {0}"},
                {"Any", "Qualquer"},
                {"Where", "Em &que"},
                {"DefaultValue", "Valor"},
		{"RulesPanelWidth", "436"},
		{"RulesPanelHeight", "280"},

                {"DefaultTableValue", "Valor"},
                {"Select Members", "Seleccionar Membros"},
                {"ApplyFormat", "&Aplicar o Formato a:"},
                {"ApplyFormatToDimensions", "&Aplicar o Formato às Dimensões Seleccionadas:"},
                {"SelectedCells", "&Células Seleccionadas"},
		{"EntireRow", "Linha Compl&eta"},

		{"Select options", "Seleccione as opções da matriz."},
		{"Select options table", "Seleccione as opções da tabela."},

                {"Show Hg lines", "Mostrar Linhas da Grelha Hori&zontais:"},
                {"Show Vg lines", "Mostrar Linhas da Grelha &Verticais:"},
                {"Color I", "&Cor:"},
                {"Color II", "Co&r:"},
                {"3D Gridlines", "Linhas da Grelha &3D"},
                {"Show background", "Mostrar Imagem de &Segundo Plano:"},
                {"Browse", "Perc&orrer..."},
                {"Show column", "Mostrar Cabeçalhos das C&olunas"},
                {"Show row", "Most&rar Cabeçalhos das Linhas"},
                {"Show row numbers", "Most&rar Números das Linhas"},
                {"Row header style", "Estilo dos Cabeçalhos das Linhas:"},
                {"inline", "Sem R&elevo"},
                {"outline", "Com Rele&vo"},
                {"Samples", "Exemplo:"},
                {"Error message", "O nome da imagem de segundo plano é inválido."},
                {"EditDefault", "Formatos por &Omissão:"},
                {"EditDefaultHeader", "Editar Formato de Cabeçalho por Omissão"},
                {"EditDefaultCellFormat", "Editar Formato de Célula por Omissão"},
                {"OptionsPanelWidth", "435"},
                {"OptionsPanelHeight", "272"},

		{"style", "E&stilo:"},
		{"styleSample", "Exemplo:"},
		{"base title", "Seleccione o estilo da matriz."},
		{"base title table", "Seleccione o estilo da tabela."},
		{"save style as", "Gra&var Estilo Como..."},
		{"sample title", "Título"},
		{"sample subtitle", "Subtítulo"},
		{"sample footnote", "Nota de Rodapé"},

		{"Sales", "Vendas"},
		{"Quota", "Quota"},
		{"Row1", "Linha1"},
		{"Row2", "Linha2"},
		{"Row3", "Linha3"},
		{"Row4", "Linha4"},

		{"Simple", "Simples"},
		{"Business", "Profissional"},
		{"Finance", "Financeiro"},
		{"Black&White", "Preto e Branco"},
		{"Printer Friendly", "Versão para Impressora"},
		{"OLAF", "OLAF"},
		{"StyleCustom", "Personalizado"},
		{"Page", "Página"},
		{"Page Items", "Itens de Página"},

		{"StylePanelWidth", "424"},
		{"StylePanelHeight", "345"},

		{"LineWidthNone", "Nenhum"},

		{"ApplyFormatTo", "Aplicar o Formato a:"},
		{"AnyProduct", "&Qualquer {0}"},
		{"SelectedProducts", "{0} &Seleccionados"},
		{"Available:", "Disponíveis:"},
		{"Selected:", "Seleccionados:"},
		{"DimensionShuttlePanelWidth", "450"},
		{"DimensionShuttlePanelHeight", "300"},

		{"FormatHeaderLabel", "Especifique uma dimensão e, em seguida, seleccione membros para as células do cabeçalho."},

                { "Dimension", "&Dimensão:" },

		{ "discardmessage", "Não existem {0} seleccionados.\nÉ necessário que os formatos tenham uma selecção para serem válidos. \n\nEspecifique algum {0} ou escolha Qualquer." },
		{ "confirmdiscard", "Selecção Não Especificada" },

		{"MemberPanelWidth", "340"},
		{"MemberPanelHeight", "290"},
		{"TabGeneral", "Geral"},
		{"TabFont", "Tipo de Letra"},
		{"TabNumber", "Número"},
		{"TabDate", "Data"},
		{"TabRules", "Condições"},
		{"TabMembers", "Membros"},
		{"Header", "Cabeçalho {0}"},
                {"SampleTitle", "Exemplo:"},
		{"SamplePanelWidth", "150"},
		{"SamplePanelHeight", "171"},

		/* Stoplight */
		{"STOPLIGHT.TITLE", "Novo Formato de Indicador de Aviso"},
		{"STOPLIGHT.EDITTITLE", "Editar Formato de Indicador de Aviso"},
		{"STOPLIGHT.SPECIFYOPTIONS", "Especifique as opções do novo formato de indicador de aviso."},
		{"STOPLIGHT.FORMATNAME", "Nome do &Formato:"},
		{"STOPLIGHT.SPECIFYCELLS", "Especifique as células que devem ser formatadas."},
		{"STOPLIGHT.APPLYFORMAT", "A&plicar Formato a:"},
                {"STOPLIGHT.MEASURE", "&Medida:"},
		{"STOPLIGHT.ALLDATA", "Todas as Células de Dados"},
		{"STOPLIGHT.SELECTED", "Células Seleccionadas"},
		{"STOPLIGHT.SPECIFY", "&Células..."},

		{"STOPLIGHT.SPECIFYTHRESHOLDS", "Especifique limiares para intervalos de dados inaceitáveis e desejáveis."},
		{"STOPLIGHT.UNACCEPTABLE", "&Inaceitável:"},
		{"STOPLIGHT.CELLCOLOR1", "&Cor da Célula:"},
		{"STOPLIGHT.ACCEPTABLE", "&Aceitável:"},
		{"STOPLIGHT.CELLCOLOR2", "C&or da Célula:"},
		{"STOPLIGHT.DESIRABLE", "&Desejável:"},
		{"STOPLIGHT.CELLCOLOR3", "Co&r da Célula:"},
		{"STOPLIGHT.BETWEEN", "Entre {0} e {1}"},
		{"STOPLIGHT.BETWEENINIT", "Entre Inaceitável e Desejável"},
		{"STOPLIGHT.HIDECELL", "Ocultar &Valores das Células"},
		{"STOPLIGHT.DESCRIPTION", "Descrição:"},
        	{"STOPLIGHT.ACCEPT", "Aceitável"},
        	{"STOPLIGHT.UNACCEPT", "Inaceitável"},
        	{"STOPLIGHT.DESIRE", "Desejável"},
        	{"STOPLIGHT.ACCEPTCOLOR", "Cor Aceitável: "},
        	{"STOPLIGHT.UNACCEPTCOLOR", "Cor Inaceitável: "},
        	{"STOPLIGHT.DESIRECOLOR", "Cor Desejável: "},
		{"STOPLIGHT.GENERATENAME", "&Gerar Nome Automaticamente"},
		{"STOPLIGHT.EDITCOLOR", "&Editar Cores..."},

		/* Stoplight - Specify Cells */
		{"STOPLIGHT.SPECIFYCELLSTITLE", "Especificar Células"},

		/* Stoplight - Missing value message */
		{"STOPLIGHT.MISSINGTITLE", "Falta o Valor"},
		{"STOPLIGHT.MISSINGVALUE", "São necessários dois valores de limiar para a formatação de indicadores de aviso."},
		{"STOPLIGHT.MISSINGVALUEU", "Forneça um valor para Inaceitável."},
		{"STOPLIGHT.MISSINGVALUED", "Forneça um valor para Desejável."},

		/* Stoplight information on bar */
        	{"STOPLIGHTBAR.FORMAT", "Formato"},
        	{"STOPLIGHTBAR.SELECTEDCELLS", "Células Seleccionadas"},
        	{"STOPLIGHTBAR.ALLDATACELLS", "Todas as Células de Dados"},
        	{"STOPLIGHTBAR.UNACCEPTABLE", "Inaceitável"},
        	{"STOPLIGHTBAR.ACCEPTABLE", "Aceitável"},
        	{"STOPLIGHTBAR.DESIRABLE", "Desejável"},
        	{"STOPLIGHTBAR.GO", "Ir"},

		/* Stoplight Colors dialog */
		{"STOPLIGHTCOLOR.TITLE", "Cores dos Indicadores de Aviso"},
		{"STOPLIGHTCOLOR.INSTRUCTION", "Especifique as cores de segundo plano dos formatos de indicadores de aviso. As cores são aplicadas a todos os formatos de indicadores de aviso existentes na folha."},

		/* Stoplight Threshold Warning dialog */
		{"STOPLIGHTTHRESHOLD.TITLE", "Confirmar Limiar"},
		{"STOPLIGHTTHRESHOLD.INSTRUCTION", "Actualmente, o valor dos limiares Inaceitável e Desejável é o mesmo."},
		{"STOPLIGHTTHRESHOLD.INSTRUCTION2", "Indique se os valores maiores ou menores que {0} são desejáveis."},
		{"STOPLIGHTTHRESHOLD.DESIRABLE", "Valores Desejáveis:"},
		{"STOPLIGHTTHRESHOLD.GREATER", "Maior &que (>=) {0}"},
		{"STOPLIGHTTHRESHOLD.LESS", "&Menor que (<=) {0}"},

		// Tooltip for color palette
		{"STOPLIGHT.COLORPALETTETOOLTIP", "R{0,number,integer}, G{1,number,integer}, B{2,number,integer}"},
        };
}
