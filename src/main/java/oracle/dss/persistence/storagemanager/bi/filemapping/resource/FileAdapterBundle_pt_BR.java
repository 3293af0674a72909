/*
 * Carries the Brazilian Portuguese texts for the file adapter's error messages as a
 * ListResourceBundle. The public constants are numeric string keys, and getContents returns a
 * static table of key and message pairs. ResourceBundle.getBundle selects this class for the pt_BR
 * locale. The base class builds a map from the table on the first lookup and serves every later
 * getString call from it.
 */
package oracle.dss.persistence.storagemanager.bi.filemapping.resource;

import java.util.ListResourceBundle;

/**
 * For pt_BR, ResourceBundle tries this class first and then FileAdapterBundle_pt. A key missing
 * here is looked up next in that bundle, then in any further parent. The class is created through
 * the public no-argument constructor that Java supplies.
 */
public class FileAdapterBundle_pt_BR extends ListResourceBundle {

    /**
     * Keys must keep the same values as in the other language bundles, or lookups under them fall
     * through to the parent bundle or end in MissingResourceException.
     */
    public static final String EXC_OP_NOT_SUPPORTED = "14800";
    public static final String EXC_BIND_ERR = "14801";
    public static final String EXC_DIR_EXISTS_IN_REBIND = "14802";
    public static final String EXC_LOOKUP_ERR = "14803";
    public static final String EXC_UNBIND_DIR = "14804";
    
    public static final String EXC_DELETE_FAILED = "14805";
    public static final String EXC_RENAME_FAILED = "14806";
    public static final String EXC_CREATE_DIR_FAILED = "14807";
    public static final String EXC_DELETE_DIR_FAILED = "14808";
    public static final String EXC_GETOBJ_ERR = "14809";
    public static final String EXC_GET_ATTRS_ERR = "14810";
    public static final String EXC_MOD_ATTRS_ERR = "14811";
    public static final String EXC_COPY_TO_SUBDIR = "14812";
    public static final String EXC_COPY_MOVE_ERR = "14813";
    public static final String EXC_CLOSE = "14814";
    public static final String EXC_ANONYMOUS_SHARED_BY_NAMED = "14815";
    public static final String EXC_NAMED_REF_NOT_EXISTS = "14816";
    public static final String EXC_NO_ROOT_PATH = "14817";
    public static final String EXC_NO_ZIP_FILE = "14818";
    public static final String EXC_ZIP_IO_ERR = "14819";
    public static final String EXC_ROOT_PATH_NOT_EXISTS = "14820";
    public static final String EXC_ROOT_PATH_NOT_DIRECTORY = "14821";
    public static final String EXC_XML_PARSE = "14822";
    public static final String EXC_SEARCH_ERR = "14823";
    public static final String EXC_INVALID_FOLDER = "14824";
    /**
     * There are 26 keys, 14800 through 14825 with no gaps. As compile-time constants they are
     * copied into referencing classes, which must be recompiled to see a changed value.
     */
    public static final String EXC_CIRCULAR_REFERENCE = "14825";

    /**
     * ListResourceBundle calls this while filling its lookup map, taking element 0 of each row as
     * the key and element 1 as the message. A null in either position throws NullPointerException
     * during that load, and if a key repeats, its later row overrides the earlier one.
     */
    @Override
    public Object[][] getContents() {
        // The identical static array is returned each time, so every instance of this bundle reads
        // one shared table.
        return sMessageStrings;
    }

    /**
     * Each row pairs one key with its Brazilian message, and row order plays no part in lookup.
     * Each constant has exactly one row, and a new key needs a row here to resolve in this bundle.
     * The trailing comma after the last row is allowed by Java and adds no empty row. The
     * EXC_UNBIND_DIR message holds literal <code> tags as part of its text.
     */
    private static final Object[][] sMessageStrings =
        {
                { EXC_OP_NOT_SUPPORTED, "Esta operação não é suportada no momento." },
                { EXC_BIND_ERR, "Ocorreu um erro de entrada/saída durante a ligação." },
                { EXC_DIR_EXISTS_IN_REBIND,
                        "Não é possível ligar um arquivo com um nome que já esteja ligado como diretório." },
                { EXC_LOOKUP_ERR, "Ocorreu um erro de entrada/saída durante a pesquisa." },
                { EXC_UNBIND_DIR, "Não é possível deletar um diretório usando o método <code>unbind</code>." },
                { EXC_DELETE_FAILED, "Falha ao tentar deletar o arquivo especificado do sistema de arquivos." },
                { EXC_RENAME_FAILED, "Falha ao tentar renomear o arquivo especificado no sistema de arquivos." },
                { EXC_CREATE_DIR_FAILED, "Falha ao criar o diretório especificado no sistema de arquivos." },
                { EXC_DELETE_DIR_FAILED,
                        "Falha ao tentar deletar o diretório especificado do sistema de arquivos." },
                { EXC_GETOBJ_ERR, "Ocorreu um erro de entrada/saída durante getObject." },
                { EXC_GET_ATTRS_ERR, "Ocorreu um erro de entrada/saída durante getAttribute." },
                { EXC_MOD_ATTRS_ERR, "Ocorreu um erro de entrada/saída durante modifyAttribute." },
                { EXC_COPY_TO_SUBDIR, "Não é possível copiar ou mover um diretório para os respectivos filhos." },
                { EXC_COPY_MOVE_ERR, "Ocorreu um erro de entrada/saída durante a cópia ou movimentação." },
                { EXC_CLOSE, "Não é possível fechar o arquivo ativo." },
                { EXC_ANONYMOUS_SHARED_BY_NAMED,
                        "O objeto anônimo não pode ser compartilhado por um objeto nomeado e um objeto anônimo." },
                { EXC_NAMED_REF_NOT_EXISTS, "Um objeto agregado nomeado foi removido." },
                { EXC_NO_ROOT_PATH, "O caminho-raiz não foi especificado." },
                { EXC_NO_ZIP_FILE, "O arquivo zip ou jar não foi especificado." },
                { EXC_ZIP_IO_ERR, "Ocorreu um erro de entrada/saída durante a leitura do arquivo zip ou jar." },
                { EXC_ROOT_PATH_NOT_EXISTS, "O caminho-raiz não existe." },
                { EXC_ROOT_PATH_NOT_DIRECTORY, "O caminho-raiz especificado não é um diretório" },
                { EXC_XML_PARSE, "Ocorreu um erro durante o parsing do arquivo XML" },
                { EXC_SEARCH_ERR, "Ocorreu um erro de entrada/saída durante a pesquisa." },
                { EXC_INVALID_FOLDER, "Caminho de pasta inválido."},
                { EXC_CIRCULAR_REFERENCE, "Foi detectada uma referência circular na hierarquia de objetos."},
        };
}
