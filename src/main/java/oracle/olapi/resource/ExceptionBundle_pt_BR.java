package oracle.olapi.resource;

import java.util.ListResourceBundle;

/**
 * Portuguese (Brazil) translations of the exception messages, keyed by the same strings the base
 * bundle uses. ResourceBundle.getBundle finds this class by name: the base name
 * oracle.olapi.resource.ExceptionBundle plus the suffix _pt_BR. Renaming the class or moving the
 * package stops it being picked up for that locale. Lookups then fall back to the parent bundles.
 * The class relies on the implicit public no-argument constructor, because getBundle creates the
 * bundle reflectively. Adding a constructor with parameters, or making the default one non-public,
 * breaks loading. Any key that is absent here is resolved through the parent chain (pt, then the
 * base bundle), so a message can be left out of this file without a lookup failing.
 */
public final class ExceptionBundle_pt_BR extends ListResourceBundle
{
  /**
   * Supplies the key/value pairs that ListResourceBundle turns into its lookup table on the first
   * getString or getObject call. Each inner array must have exactly two elements: a String key
   * first and the message second. A null key or null value makes that first lookup throw
   * NullPointerException, not just the lookup for the bad entry. Keys must match the base bundle's
   * keys character for character, including the space in "11g method" and the upper-case keys such
   * as "NULL_CONN". A key spelled differently is looked up from the parent bundle instead. Where a
   * message has {0}, {1} and so on, the caller supplies the arguments by position. A translation
   * must keep the same indexes even if it reorders them in the sentence. For example,
   * "ErrorDescription" takes four arguments and "BranchAWAttached" takes three, so dropping {2}
   * from either would lose one value silently. Embedded \n sequences split the text across lines
   * and are kept as they are in the translated strings.
   */
  public Object [][] getContents()
    {
        // Returns the static array itself rather than a new one. Every instance of this bundle
        // therefore hands the same table to ListResourceBundle, and nothing here guards it against
        // being changed by whoever receives it.
        return _contents;
    }

  /**
   * 11g method=O m\u00e9todo somente pode ser chamado no modo de compatibilidade 11g
   * 10g method=O m\u00e9todo somente pode ser chamado no modo de compatibilidade 10g
   * UnsupportedFeature=O recurso solicitado n\u00e3o \u00e9 suportado
   * UnsupportedFeature2=O recurso solicitado n\u00e3o \u00e9 suportado: "{0}"
   * UnsupportedOperation=A opera\u00e7\u00e3o solicitada n\u00e3o \u00e9 suportada
   * UnsupportedOperation2=A opera\u00e7\u00e3o solicitada n\u00e3o \u00e9 suportada: "{0}"
   * UnmatchedInputs=A inst\u00e2ncia de origem tem entradas n\u00e3o correspondentes
   * DataProviderMismatch=N\u00e3o \u00e9 poss\u00edvel combinas inst\u00e2ncias de Origem de diferente DataProviders
   * NonNullStringValueExpected=Valor de String n\u00e3o nulo esperado
   * CursorManagerSpecificationExpired=CursorManagerSpecification n\u00e3o \u00e9 mais v\u00e1lido
   * TemplateLocked=O objeto do Modelo foi bloqueado por outra transa\u00e7\u00e3o
   * PrepareLock=Uma outra subtransa\u00e7\u00e3o da mesma transa\u00e7\u00e3o m\u00e3e dever\u00e1 ser preparada. At\u00e9 que a prepara\u00e7\u00e3o dessa subtransa\u00e7\u00e3o falhe ou at\u00e9 que seja submetida a commit ou rollback, nenhuma outra transa\u00e7\u00e3o da mesma m\u00e3e poder\u00e1 ser preparada.
   * ObjectLock=Outra transa\u00e7\u00e3o bloqueou este objeto
   * NotCommittable=A transa\u00e7\u00e3o n\u00e3o \u00e9 pass\u00edvel de commit: "{0}"
   * ServerPrepareError=O servidor determinou que uma consulta \u00e9 inv\u00e1lida e vetou a etapa de prepara\u00e7\u00e3o da transa\u00e7\u00e3o
   * InvalidIncrementalChanges=As altera\u00e7\u00f5es incrementais feitas desde os \u00faltimos dados de tempo que foram enviadas ao servidor s\u00e3o inv\u00e1lidas.
   * WriteLock=Um bloqueio n\u00e3o pode ser obtido do objeto atual
   * NotPrepared=A transa\u00e7\u00e3o n\u00e3o pode ser submetida a commit porque ela n\u00e3o estava preparada
   * TransactionInactive=Falha na opera\u00e7\u00e3o porque a transa\u00e7\u00e3o n\u00e3o est\u00e1 mais ativa
   * TransactionalObjectInvalid=O objeto n\u00e3o \u00e9 v\u00e1lido na transa\u00e7\u00e3o atual
   * MustCommitIncrementalTransaction=Falha na opera\u00e7\u00e3o porque h\u00e1 uma transa\u00e7\u00e3o incremental ativa
   * ActiveSubtransactions=Falha na opera\u00e7\u00e3o porque h\u00e1 subtransa\u00e7\u00f5es ativas
   * CommitWarnings=A transa\u00e7\u00e3o foi submetida a commit com sucesso, mas h\u00e1 advert\u00eancias: "{0}"
   * BuildWarnings=O build tem advert\u00eancias: "{0}"
   * BranchActive=Uma Ramifica\u00e7\u00e3o n\u00e3o pode ser criada porque j\u00e1 existe uma na UserSession
   * BranchAWAttached=O AW "{0}" n\u00e3o pode ser anexado \u00e0 Ramifica\u00e7\u00e3o com o attachType "{1}" porque ele j\u00e1 est\u00e1 anexado \u00e0 Ramifica\u00e7\u00e3o com o attachType "{2}" em conflito
   * UnexpectedError=Erro inesperado: "{0}"
   * TaskInterrupted=A tarefa atual foi interrompida: "{0}"
   * ObjectClosed=O objeto foi fechado
   * ObjectClosedWithMessage=O objeto foi fechado: "{0}"
   * ServerError=Ocorreu um erro no servidor
   * ServerErrorWithMessage=Ocorreu um erro no servidor: "{0}"
   * ErrorDescription={0}: {1}, {2} em {3}
   * ErrorStack=Classe de erro: {0}\nDescri\u00e7\u00f5es de erro do servidor:\n{1}
   * Olapi=OLAPI
   * CorbaSystem=Sistema CORBA
   * UnknownError=Erro Desconhecido
   * ExpressFailure=Falha no Express
   * ExpressFatal=Erro Fatal no Express
   * ExpressTerminate=Express Encerrado
   * ENG=ENG
   * MDP=MDP
   * OES=OES
   * ECM=ECM
   * DPR=DPR
   * TRN=TRN
   * DEF=DEF
   * CUR=CUR
   * SPL=SPL
   * CTL=CTL
   * INI=INI
   * SCO=SCO
   * INT=INT
   * SEL=SEL
   * EXP=EXP
   * Generic=Gen\u00e9rico
   * NullStatus=Status Nulo
   * MetadataErrorHeader=Objetos de Metadados Inv\u00e1lidos:\n
   * MetadataError_2=Objeto Inv\u00e1lido "{0}": "{1}"\n
   * MetadataHasMoreErrors=Ocorreram mais erros, mas n\u00e3o puderam ser reportados.
   * AggregationDimensionNotInCube_2=N\u00e3o \u00e9 poss\u00edvel adicionar a etapa de agrega\u00e7\u00e3o: dimens\u00e3o "{0}" n\u00e3o \u00e9 uma dimens\u00e3o do Cubo B\u00e1sico "{1}".
   * AggregationSpecificationNotFound_1=N\u00e3o foi poss\u00edvel localizar uma especifica\u00e7\u00e3o de agrega\u00e7\u00e3o no Cubo B\u00e1sico "{0}".
   * EndDateBadDatatype=A express\u00e3o END DATE deve ter um tipo de dados de DATE.
   * TimeSpanBadDatatype=A express\u00e3o TIME SPAN deve ter um tipo de dados de NUMBER.
   * HierarchyNotUnsolvedForAddLevel_1=N\u00e3o \u00e9 poss\u00edvel adicionar um n\u00edvel \u00e0 hierarquia "{0}" porque ela \u00e9 uma hierarquia resolvida. \nOs n\u00edveis somente podem ser adicionados \u00e0s hierarquias n\u00e3o resolvidas.
   * HierarchyNotUnsolvedForCopy_1=N\u00e3o \u00e9 poss\u00edvel copiar a hierarquia "{0}" porque ela \u00e9 uma hierarquia resolvida.\nSomente as hierarquias n\u00e3o resolvidas podem ser copiadas.
   * HierarchyNotSolvedForValueHierarchy_1=N\u00e3o \u00e9 poss\u00edvel criar uma MdmValueHierarchy para a hierarquia "{0}" porque ela \u00e9 uma hierarquia n\u00e3o resolvida. \nMdmValueHierarchies somente podem ser criadas de hierarquias resolvidas.
   * HierarchyNotSkipLevel_1=O MtmHierarchyMap da hierarquia "{0}" deve ser declarado para ignorar o n\u00edvel antes de um n\u00edvel personaliz\u00e1vel anul\u00e1vel ser adicionado a ele.
   * LevelNotFound_2=O n\u00edvel fornecido, "{0}", n\u00e3o \u00e9 um componente da hierarquia "{1}".
   * HierarchyNotFound_2=A hierarquia fornecida, "{0}", n\u00e3o \u00e9 um componente da dimens\u00e3o principal "{1}".
   * CustMembNoLocal=Membros Personalizados e Medi\u00e7\u00f5es Personalizadas n\u00e3o s\u00e3o suportadas no modo de valor local
   * InvalidAttributeValue=O valor "{0}" n\u00e3o \u00e9 um dos valores de atributo aceit\u00e1veis "{1}"
   * UnmodifiableAttribute=O atributo "{0}" n\u00e3o poder\u00e1 ser modificado em "{1}" depois que for criado
   * UpdateNotSupported=Atualiza\u00e7\u00e3o de Metadados n\u00e3o suportada pelo servidor
   * DimensionAlreadyDeployed=A dimens\u00e3o "{0}" j\u00e1 tem uma PrimaryDimensionOrganization
   * CubeAlreadyDeployed=O cubo "{0}" j\u00e1 tem uma CubeOrganization
   * DuplicateMetadataID=\"{0}\" j\u00e1 existe
   * ObjectAlreadyInList="{0}" j\u00e1 inclu\u00eddo na lista "{1}" para "{2}"
   * MetadataRenameNotSupported=Os objetos de metadados n\u00e3o podem ser renomeados na vers\u00e3o do banco de dados Oracle a que o cliente OLAP est\u00e1 conectado.
   * ObjectTypeMismatch=Tipo de objeto inv\u00e1lido para o objeto "{0}": esperava {1} e encontrou {2}
   * InvalidPartitionLevel=O SubPartitionLevel "{0}" n\u00e3o pode ser adicionado \u00e0 AWCubeOrganization  "{1}"
   * InvalidIdentifier=O identificador "{0}" \u00e9 inv\u00e1lido
   * InvalidValue=O valor do argumento "{0}" deve ser um dos seguintes: ({1}).
   * ValueExpected=Valor n\u00e3o nulo esperado.
   * MinimumLengthArrayExpected=O tamanho m\u00ednimo esperado para a matriz n\u00e3o foi atingido.
   * TwoElementsExpected=Pelo menos dois elementos esperados no array.
   * InvalidArguments=Argumentos inv\u00e1lidos :  "{0}"
   * UnknownRowFunction=Fun\u00e7\u00e3o de linha desconhecida: "{0}"
   * UnknownOLAPFunction=Fun\u00e7\u00e3o OLAP desconhecida: "{0}"
   * UnknownConditionFunction=Fun\u00e7\u00e3o da condi\u00e7\u00e3o desconhecida:"{0}"
   * UnknownQueryFunction=Fun\u00e7\u00e3o da consulta desconhecida: "{0}"
   * InvalidLoadObject=Objeto de carga inv\u00e1lido
   * SyntaxError=Erro de sintaxe "{0}" na linha {1}, coluna {2}
   * GenericSyntaxError=Erro de sintaxe
   * AmbiguousColumnName=Nome da coluna amb\u00edguo "{0}"
   * UnexpectedSyntaxError=Erro ao efetuar parse: "{0}"
   * ParsingError1=Encontrado "{0}" na linha {1}, coluna: {2}.\nEra esperado um de:\n {3}.
   * ParsingError2=Encontrado "{0}" na linha: {1}, coluna {2}.\nEra esperado um de:\n {3}.
   * InvalidViewObject=N\u00e3o \u00e9 poss\u00edvel criar view no objeto: "{0}"
   * InvalidLoadObject=N\u00e3o \u00e9 poss\u00edvel carregar dados do objeto: "{0}"
   * DatatypeMismatch=Tipos de dados inconsistentes: esperava {0} obteve {1}
   * BadDatatype=Tipo de dados incorreto "{0}"
   * UnknownDataType=Tipo de dados desconhecido "{0}"
   * BadDateFormat=A literal de data deve estar no formato AAAA-MM-DD: "{0}"
   * BadTimestampFormat=A literal de timestamp deve estar no formato AAAA-MM-DD HH:MM:SS (+|-) HHMM: "{0}"
   * BadIntegerValue=O valor inteiro {0} deve estar entre {1} e {2}
   * DateOrTimestampExpected=O tipo de dados deve ser DATE ou TIMESPAN
   * WrongDataProvider=Express\u00f5es e Consultas somente podem ser usadas em um DataProvider \u00fanico
   * AlreadyInBuildProcess=Um BuildSubProcesses pode pertencer somente a um BuildProcess
   * ArraySizeMismatch=Os tamanhos da dimens\u00e3o e os arrays de condi\u00e7\u00e3o n\u00e3o correspondem
   * DuplicateDimension=A dimens\u00e3o "{0}" foi mencionada mais de uma vez na condi\u00e7\u00e3o
   * SyntaxTypeMismatch=Tipo de sintaxe incompat\u00edvel: esperado {0} e encontrado {1}
   * SyntaxTypeMismatch2=Tipo de sintaxe incompat\u00edvel: esperado {0} ou {1}; encontrado {2}
   * BadBinaryOperator=Operador bin\u00e1rio inv\u00e1lido "{0}" na express\u00e3o
   * InvalidXML=Erros ocorridos durante o parse do xml
   * XMLLineColumn=<Linha {0}, Coluna {1}>: 
   * XMLObjectID=, para o objeto "{0}"
   * InvalidXMLTopElement=Elemento de n\u00edvel superior XML inesperado "{0}"
   * InvalidXMLSubElement=Subelemento XML inesperado "{0}" para a tag "{1}"
   * MissingXMLAttr=O atributo XML n\u00e3o foi encontrado ou est\u00e1 vazio "{0}" para a tag "{1}"
   * MissingXMLAttrPair=O atributo XML n\u00e3o foi encontrado ou est\u00e1 vazio "{0}" para a chave "{1}" e a tag "{2}"
   * InvalidXMLAttr=Atributo XML inesperado "{0}" = "{1}" para a tag "{2}"
   * InvalidXMLObjectID=O objeto na tag do elemento "{0}" n\u00e3o tem um identificador v\u00e1lido
   * InvalidXMLObjectRef=N\u00e3o \u00e9 poss\u00edvel resolver a refer\u00eancia do objeto "{0}" encontrada na tag "{1}"
   * MissingRequiredProp=A propriedade obrigat\u00f3ria n\u00e3o foi encontrada "{0}" para  o objeto "{1}"
   * UnsupportedProperty=A propriedade dos metadados "{0}" = "{1}" para o objeto "{2}" n\u00e3o \u00e9 suportada neste contexto
   * XMLParseVersionBelowMin=N\u00e3o \u00e9 poss\u00edvel fazer parse do XML porque a vers\u00e3o do leitor \u00e9 inferior \u00e0 vers\u00e3o m\u00ednima de 11.0.0.0.0.
   * XMLWriteVersionBelowMin=N\u00e3o \u00e9 poss\u00edvel gravar o XML porque a vers\u00e3o de compatibilidade ou a vers\u00e3o de destino \u00e9 inferior \u00e0 defini\u00e7\u00e3o m\u00ednima de 11.0.0.0.0.
   * InvalidSchema=O esquema com o nome "{0}" n\u00e3o existe para o objeto "{1}"
   * UnsupportedTypeConversion=Upgrade n\u00e3o suportado do tipo de objeto "{0}" para o objeto "{1}"
   * UnsupportedPropConversion=Upgrade n\u00e3o suportado da propriedade "{0}" = "{1}" para o objeto "{2}"
   * UnsupportedSourceMapConversion=Upgrade n\u00e3o suportado de objeto com mais de um mapeamento de origem, para o objeto "{0}"
   * UnsupportedSourceColumnsConversion=As colunas de origem n\u00e3o podem fazer mapeamento para mais de uma tabela, para o objeto "{0}"
   * UnsupportedCubeDimMapConversion=N\u00e3o \u00e9 poss\u00edvel converter CubeDimensionSourceExpression com n\u00edveis ou uma dimens\u00e3o mapeada inv\u00e1lida, para o objeto "{0}"
   * UpgradeException=Falha no upgrade.
   * UpgradeNotSupportedException=O upgrade a partir do LegacyXMLConverter n\u00e3o \u00e9 suportado.
   * ServerVersionMismatch=A vers\u00e3o do servidor \u00e9 compat\u00edvel com a do cliente: "{0}"
   * IDLVersionMismatch=A vers\u00e3o IDL do servidor \u00e9 incompat\u00edvel com a vers\u00e3o IDL do cliente.
   * InvalidRemoteStub=O stub remoto n\u00e3o \u00e9 um stub v\u00e1lido para um Express Server.
   * LocalHostAddress=N\u00e3o foi poss\u00edvel determinar o endere\u00e7o do host local.
   * UNSUPPORTED_SERVER=As vers\u00f5es do servidor anteriores \u00e0 92070 n\u00e3o s\u00e3o suportadas
   * NOT_SUPPORTED=N\u00e3o suportada pela vers\u00e3o do servidor {0}
   * NOT_VARRAY=varray rpcstyle n\u00e3o suportada pela vers\u00e3o do servidor {0}
   * BAD_HANDSHAKE=falha em olapi handshake
   * NULL_CONN=falha na inicializa\u00e7\u00e3o do provedor de dados porque a conex\u00e3o jdbc \u00e9 nula
   * BAD_CONN=falha na inicializa\u00e7\u00e3o do provedor de dados porque a conex\u00e3o jdbc n\u00e3o est\u00e1 aberta
   * BOOT_FAIL=falha em olapi bootstrap
   * UNKNOWN=exce\u00e7\u00e3o desconhecida
   */

  private static final Object[][] _contents =
  {
    { "11g method", "O m\u00e9todo somente pode ser chamado no modo de compatibilidade 11g"},
    { "10g method", "O m\u00e9todo somente pode ser chamado no modo de compatibilidade 10g"},
    { "UnsupportedFeature", "O recurso solicitado n\u00e3o \u00e9 suportado"},
    { "UnsupportedFeature2", "O recurso solicitado n\u00e3o \u00e9 suportado: \"{0}\""},
    { "UnsupportedOperation", "A opera\u00e7\u00e3o solicitada n\u00e3o \u00e9 suportada"},
    { "UnsupportedOperation2", "A opera\u00e7\u00e3o solicitada n\u00e3o \u00e9 suportada: \"{0}\""},
    { "UnmatchedInputs", "A inst\u00e2ncia de origem tem entradas n\u00e3o correspondentes"},
    { "DataProviderMismatch", "N\u00e3o \u00e9 poss\u00edvel combinas inst\u00e2ncias de Origem de diferente DataProviders"},
    { "NonNullStringValueExpected", "Valor de String n\u00e3o nulo esperado"},
    { "CursorManagerSpecificationExpired", "CursorManagerSpecification n\u00e3o \u00e9 mais v\u00e1lido"},
    { "TemplateLocked", "O objeto do Modelo foi bloqueado por outra transa\u00e7\u00e3o"},
    { "PrepareLock", "Uma outra subtransa\u00e7\u00e3o da mesma transa\u00e7\u00e3o m\u00e3e dever\u00e1 ser preparada. At\u00e9 que a prepara\u00e7\u00e3o dessa subtransa\u00e7\u00e3o falhe ou at\u00e9 que seja submetida a commit ou rollback, nenhuma outra transa\u00e7\u00e3o da mesma m\u00e3e poder\u00e1 ser preparada."},
    { "ObjectLock", "Outra transa\u00e7\u00e3o bloqueou este objeto"},
    { "NotCommittable", "A transa\u00e7\u00e3o n\u00e3o \u00e9 pass\u00edvel de commit: \"{0}\""},
    { "ServerPrepareError", "O servidor determinou que uma consulta \u00e9 inv\u00e1lida e vetou a etapa de prepara\u00e7\u00e3o da transa\u00e7\u00e3o"},
    { "InvalidIncrementalChanges", "As altera\u00e7\u00f5es incrementais feitas desde os \u00faltimos dados de tempo que foram enviadas ao servidor s\u00e3o inv\u00e1lidas."},
    { "WriteLock", "Um bloqueio n\u00e3o pode ser obtido do objeto atual"},
    { "NotPrepared", "A transa\u00e7\u00e3o n\u00e3o pode ser submetida a commit porque ela n\u00e3o estava preparada"},
    { "TransactionInactive", "Falha na opera\u00e7\u00e3o porque a transa\u00e7\u00e3o n\u00e3o est\u00e1 mais ativa"},
    { "TransactionalObjectInvalid", "O objeto n\u00e3o \u00e9 v\u00e1lido na transa\u00e7\u00e3o atual"},
    { "MustCommitIncrementalTransaction", "Falha na opera\u00e7\u00e3o porque h\u00e1 uma transa\u00e7\u00e3o incremental ativa"},
    { "ActiveSubtransactions", "Falha na opera\u00e7\u00e3o porque h\u00e1 subtransa\u00e7\u00f5es ativas"},
    { "CommitWarnings", "A transa\u00e7\u00e3o foi submetida a commit com sucesso, mas h\u00e1 advert\u00eancias: \"{0}\""},
    { "BuildWarnings", "O build tem advert\u00eancias: \"{0}\""},
    { "BranchActive", "Uma Ramifica\u00e7\u00e3o n\u00e3o pode ser criada porque j\u00e1 existe uma na UserSession"},
    { "BranchAWAttached", "O AW \"{0}\" n\u00e3o pode ser anexado \u00e0 Ramifica\u00e7\u00e3o com o attachType \"{1}\" porque ele j\u00e1 est\u00e1 anexado \u00e0 Ramifica\u00e7\u00e3o com o attachType \"{2}\" em conflito"},
    { "UnexpectedError", "Erro inesperado: \"{0}\""},
    { "TaskInterrupted", "A tarefa atual foi interrompida: \"{0}\""},
    { "ObjectClosed", "O objeto foi fechado"},
    { "ObjectClosedWithMessage", "O objeto foi fechado: \"{0}\""},
    { "ServerError", "Ocorreu um erro no servidor"},
    { "ServerErrorWithMessage", "Ocorreu um erro no servidor: \"{0}\""},
    { "ErrorDescription", "{0}: {1}, {2} em {3}"},
    { "ErrorStack", "Classe de erro: {0}\nDescri\u00e7\u00f5es de erro do servidor:\n{1}"},
    { "Olapi", "OLAPI"},
    { "CorbaSystem", "Sistema CORBA"},
    { "UnknownError", "Erro Desconhecido"},
    { "ExpressFailure", "Falha no Express"},
    { "ExpressFatal", "Erro Fatal no Express"},
    { "ExpressTerminate", "Express Encerrado"},
    { "ENG", "ENG"},
    { "MDP", "MDP"},
    { "OES", "OES"},
    { "ECM", "ECM"},
    { "DPR", "DPR"},
    { "TRN", "TRN"},
    { "DEF", "DEF"},
    { "CUR", "CUR"},
    { "SPL", "SPL"},
    { "CTL", "CTL"},
    { "INI", "INI"},
    { "SCO", "SCO"},
    { "INT", "INT"},
    { "SEL", "SEL"},
    { "EXP", "EXP"},
    { "Generic", "Gen\u00e9rico"},
    { "NullStatus", "Status Nulo"},
    { "MetadataErrorHeader", "Objetos de Metadados Inv\u00e1lidos:\n"},
    { "MetadataError_2", "Objeto Inv\u00e1lido \"{0}\": \"{1}\"\n"},
    { "MetadataHasMoreErrors", "Ocorreram mais erros, mas n\u00e3o puderam ser reportados."},
    { "AggregationDimensionNotInCube_2", "N\u00e3o \u00e9 poss\u00edvel adicionar a etapa de agrega\u00e7\u00e3o: dimens\u00e3o \"{0}\" n\u00e3o \u00e9 uma dimens\u00e3o do Cubo B\u00e1sico \"{1}\"."},
    { "AggregationSpecificationNotFound_1", "N\u00e3o foi poss\u00edvel localizar uma especifica\u00e7\u00e3o de agrega\u00e7\u00e3o no Cubo B\u00e1sico \"{0}\"."},
    { "EndDateBadDatatype", "A express\u00e3o END DATE deve ter um tipo de dados de DATE."},
    { "TimeSpanBadDatatype", "A express\u00e3o TIME SPAN deve ter um tipo de dados de NUMBER."},
    { "HierarchyNotUnsolvedForAddLevel_1", "N\u00e3o \u00e9 poss\u00edvel adicionar um n\u00edvel \u00e0 hierarquia \"{0}\" porque ela \u00e9 uma hierarquia resolvida. \nOs n\u00edveis somente podem ser adicionados \u00e0s hierarquias n\u00e3o resolvidas."},
    { "HierarchyNotUnsolvedForCopy_1", "N\u00e3o \u00e9 poss\u00edvel copiar a hierarquia \"{0}\" porque ela \u00e9 uma hierarquia resolvida.\nSomente as hierarquias n\u00e3o resolvidas podem ser copiadas."},
    { "HierarchyNotSolvedForValueHierarchy_1", "N\u00e3o \u00e9 poss\u00edvel criar uma MdmValueHierarchy para a hierarquia \"{0}\" porque ela \u00e9 uma hierarquia n\u00e3o resolvida. \nMdmValueHierarchies somente podem ser criadas de hierarquias resolvidas."},
    { "HierarchyNotSkipLevel_1", "O MtmHierarchyMap da hierarquia \"{0}\" deve ser declarado para ignorar o n\u00edvel antes de um n\u00edvel personaliz\u00e1vel anul\u00e1vel ser adicionado a ele."},
    { "LevelNotFound_2", "O n\u00edvel fornecido, \"{0}\", n\u00e3o \u00e9 um componente da hierarquia \"{1}\"."},
    { "HierarchyNotFound_2", "A hierarquia fornecida, \"{0}\", n\u00e3o \u00e9 um componente da dimens\u00e3o principal \"{1}\"."},
    { "CustMembNoLocal", "Membros Personalizados e Medi\u00e7\u00f5es Personalizadas n\u00e3o s\u00e3o suportadas no modo de valor local"},
    { "InvalidAttributeValue", "O valor \"{0}\" n\u00e3o \u00e9 um dos valores de atributo aceit\u00e1veis \"{1}\""},
    { "UnmodifiableAttribute", "O atributo \"{0}\" n\u00e3o poder\u00e1 ser modificado em \"{1}\" depois que for criado"},
    { "UpdateNotSupported", "Atualiza\u00e7\u00e3o de Metadados n\u00e3o suportada pelo servidor"},
    { "DimensionAlreadyDeployed", "A dimens\u00e3o \"{0}\" j\u00e1 tem uma PrimaryDimensionOrganization"},
    { "CubeAlreadyDeployed", "O cubo \"{0}\" j\u00e1 tem uma CubeOrganization"},
    { "DuplicateMetadataID", "\"{0}\" j\u00e1 existe"},
    { "ObjectAlreadyInList", "\"{0}\" j\u00e1 inclu\u00eddo na lista \"{1}\" para \"{2}\""},
    { "MetadataRenameNotSupported", "Os objetos de metadados n\u00e3o podem ser renomeados na vers\u00e3o do banco de dados Oracle a que o cliente OLAP est\u00e1 conectado."},
    { "ObjectTypeMismatch", "Tipo de objeto inv\u00e1lido para o objeto \"{0}\": esperava {1} e encontrou {2}"},
    { "InvalidPartitionLevel", "O SubPartitionLevel \"{0}\" n\u00e3o pode ser adicionado \u00e0 AWCubeOrganization  \"{1}\""},
    { "InvalidIdentifier", "O identificador \"{0}\" \u00e9 inv\u00e1lido"},
    { "InvalidValue", "O valor do argumento \"{0}\" deve ser um dos seguintes: ({1})."},
    { "ValueExpected", "Valor n\u00e3o nulo esperado."},
    { "MinimumLengthArrayExpected", "O tamanho m\u00ednimo esperado para a matriz n\u00e3o foi atingido."},
    { "TwoElementsExpected", "Pelo menos dois elementos esperados no array."},
    { "InvalidArguments", "Argumentos inv\u00e1lidos :  \"{0}\""},
    { "UnknownRowFunction", "Fun\u00e7\u00e3o de linha desconhecida: \"{0}\""},
    { "UnknownOLAPFunction", "Fun\u00e7\u00e3o OLAP desconhecida: \"{0}\""},
    { "UnknownConditionFunction", "Fun\u00e7\u00e3o da condi\u00e7\u00e3o desconhecida:\"{0}\""},
    { "UnknownQueryFunction", "Fun\u00e7\u00e3o da consulta desconhecida: \"{0}\""},
    { "InvalidLoadObject", "Objeto de carga inv\u00e1lido"},
    { "SyntaxError", "Erro de sintaxe \"{0}\" na linha {1}, coluna {2}"},
    { "GenericSyntaxError", "Erro de sintaxe"},
    { "AmbiguousColumnName", "Nome da coluna amb\u00edguo \"{0}\""},
    { "UnexpectedSyntaxError", "Erro ao efetuar parse: \"{0}\""},
    { "ParsingError1", "Encontrado \"{0}\" na linha {1}, coluna: {2}.\nEra esperado um de:\n {3}."},
    { "ParsingError2", "Encontrado \"{0}\" na linha: {1}, coluna {2}.\nEra esperado um de:\n {3}."},
    { "InvalidViewObject", "N\u00e3o \u00e9 poss\u00edvel criar view no objeto: \"{0}\""},
    { "InvalidLoadObject", "N\u00e3o \u00e9 poss\u00edvel carregar dados do objeto: \"{0}\""},
    { "DatatypeMismatch", "Tipos de dados inconsistentes: esperava {0} obteve {1}"},
    { "BadDatatype", "Tipo de dados incorreto \"{0}\""},
    { "UnknownDataType", "Tipo de dados desconhecido \"{0}\""},
    { "BadDateFormat", "A literal de data deve estar no formato AAAA-MM-DD: \"{0}\""},
    { "BadTimestampFormat", "A literal de timestamp deve estar no formato AAAA-MM-DD HH:MM:SS (+|-) HHMM: \"{0}\""},
    { "BadIntegerValue", "O valor inteiro {0} deve estar entre {1} e {2}"},
    { "DateOrTimestampExpected", "O tipo de dados deve ser DATE ou TIMESPAN"},
    { "WrongDataProvider", "Express\u00f5es e Consultas somente podem ser usadas em um DataProvider \u00fanico"},
    { "AlreadyInBuildProcess", "Um BuildSubProcesses pode pertencer somente a um BuildProcess"},
    { "ArraySizeMismatch", "Os tamanhos da dimens\u00e3o e os arrays de condi\u00e7\u00e3o n\u00e3o correspondem"},
    { "DuplicateDimension", "A dimens\u00e3o \"{0}\" foi mencionada mais de uma vez na condi\u00e7\u00e3o"},
    { "SyntaxTypeMismatch", "Tipo de sintaxe incompat\u00edvel: esperado {0} e encontrado {1}"},
    { "SyntaxTypeMismatch2", "Tipo de sintaxe incompat\u00edvel: esperado {0} ou {1}; encontrado {2}"},
    { "BadBinaryOperator", "Operador bin\u00e1rio inv\u00e1lido \"{0}\" na express\u00e3o"},
    { "InvalidXML", "Erros ocorridos durante o parse do xml"},
    { "XMLLineColumn", "<Linha {0}, Coluna {1}>: "},
    { "XMLObjectID", ", para o objeto \"{0}\""},
    { "InvalidXMLTopElement", "Elemento de n\u00edvel superior XML inesperado \"{0}\""},
    { "InvalidXMLSubElement", "Subelemento XML inesperado \"{0}\" para a tag \"{1}\""},
    { "MissingXMLAttr", "O atributo XML n\u00e3o foi encontrado ou est\u00e1 vazio \"{0}\" para a tag \"{1}\""},
    { "MissingXMLAttrPair", "O atributo XML n\u00e3o foi encontrado ou est\u00e1 vazio \"{0}\" para a chave \"{1}\" e a tag \"{2}\""},
    { "InvalidXMLAttr", "Atributo XML inesperado \"{0}\" = \"{1}\" para a tag \"{2}\""},
    { "InvalidXMLObjectID", "O objeto na tag do elemento \"{0}\" n\u00e3o tem um identificador v\u00e1lido"},
    { "InvalidXMLObjectRef", "N\u00e3o \u00e9 poss\u00edvel resolver a refer\u00eancia do objeto \"{0}\" encontrada na tag \"{1}\""},
    { "MissingRequiredProp", "A propriedade obrigat\u00f3ria n\u00e3o foi encontrada \"{0}\" para  o objeto \"{1}\""},
    { "UnsupportedProperty", "A propriedade dos metadados \"{0}\" = \"{1}\" para o objeto \"{2}\" n\u00e3o \u00e9 suportada neste contexto"},
    { "XMLParseVersionBelowMin", "N\u00e3o \u00e9 poss\u00edvel fazer parse do XML porque a vers\u00e3o do leitor \u00e9 inferior \u00e0 vers\u00e3o m\u00ednima de 11.0.0.0.0."},
    { "XMLWriteVersionBelowMin", "N\u00e3o \u00e9 poss\u00edvel gravar o XML porque a vers\u00e3o de compatibilidade ou a vers\u00e3o de destino \u00e9 inferior \u00e0 defini\u00e7\u00e3o m\u00ednima de 11.0.0.0.0."},
    { "InvalidSchema", "O esquema com o nome \"{0}\" n\u00e3o existe para o objeto \"{1}\""},
    { "UnsupportedTypeConversion", "Upgrade n\u00e3o suportado do tipo de objeto \"{0}\" para o objeto \"{1}\""},
    { "UnsupportedPropConversion", "Upgrade n\u00e3o suportado da propriedade \"{0}\" = \"{1}\" para o objeto \"{2}\""},
    { "UnsupportedSourceMapConversion", "Upgrade n\u00e3o suportado de objeto com mais de um mapeamento de origem, para o objeto \"{0}\""},
    { "UnsupportedSourceColumnsConversion", "As colunas de origem n\u00e3o podem fazer mapeamento para mais de uma tabela, para o objeto \"{0}\""},
    { "UnsupportedCubeDimMapConversion", "N\u00e3o \u00e9 poss\u00edvel converter CubeDimensionSourceExpression com n\u00edveis ou uma dimens\u00e3o mapeada inv\u00e1lida, para o objeto \"{0}\""},
    { "UpgradeException", "Falha no upgrade."},
    { "UpgradeNotSupportedException", "O upgrade a partir do LegacyXMLConverter n\u00e3o \u00e9 suportado."},
    { "ServerVersionMismatch", "A vers\u00e3o do servidor \u00e9 compat\u00edvel com a do cliente: \"{0}\""},
    { "IDLVersionMismatch", "A vers\u00e3o IDL do servidor \u00e9 incompat\u00edvel com a vers\u00e3o IDL do cliente."},
    { "InvalidRemoteStub", "O stub remoto n\u00e3o \u00e9 um stub v\u00e1lido para um Express Server."},
    { "LocalHostAddress", "N\u00e3o foi poss\u00edvel determinar o endere\u00e7o do host local."},
    { "UNSUPPORTED_SERVER", "As vers\u00f5es do servidor anteriores \u00e0 92070 n\u00e3o s\u00e3o suportadas"},
    { "NOT_SUPPORTED", "N\u00e3o suportada pela vers\u00e3o do servidor {0}"},
    { "NOT_VARRAY", "varray rpcstyle n\u00e3o suportada pela vers\u00e3o do servidor {0}"},
    { "BAD_HANDSHAKE", "falha em olapi handshake"},
    { "NULL_CONN", "falha na inicializa\u00e7\u00e3o do provedor de dados porque a conex\u00e3o jdbc \u00e9 nula"},
    { "BAD_CONN", "falha na inicializa\u00e7\u00e3o do provedor de dados porque a conex\u00e3o jdbc n\u00e3o est\u00e1 aberta"},
    { "BOOT_FAIL", "falha em olapi bootstrap"},
    { "UNKNOWN", "exce\u00e7\u00e3o desconhecida"},
  };
}
