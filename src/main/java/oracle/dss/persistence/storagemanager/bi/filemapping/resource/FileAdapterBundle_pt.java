/*
 * Provides the European Portuguese texts for the file adapter's error messages as a
 * ListResourceBundle. Public constants define the numeric string keys, and getContents returns one
 * static table that links each key to its message. ResourceBundle.getBundle chooses this class for
 * pt locales and also places it behind the Brazilian bundle. The base class loads the table into a
 * map on first use, and later getString calls read from that map.
 */
package oracle.dss.persistence.storagemanager.bi.filemapping.resource;

import java.util.ListResourceBundle;

/**
 * In the candidate chain for a pt_BR locale this class comes after FileAdapterBundle_pt_BR. That
 * makes it the Brazilian bundle's parent, answering any key that the Brazilian table lacks.
 */
public class FileAdapterBundle_pt extends ListResourceBundle {

    /**
     * These values must equal the keys used by the sibling language bundles. A key that only one
     * bundle knows makes the others fall back to their parent, or fail with
     * MissingResourceException when no parent has it.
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
     * The keys run 14800 to 14825, 26 in all. As compile-time String constants they are copied
     * into each class that references them, so a changed value reaches those classes only after
     * they are recompiled.
     */
    public static final String EXC_CIRCULAR_REFERENCE = "14825";

    /**
     * ListResourceBundle reads this result when it first needs a message, mapping each row's
     * element 0 to its element 1. A null in either slot aborts the load with NullPointerException,
     * and a duplicated key ends up with the text of its last row.
     */
    @Override
    public Object[][] getContents() {
        // Every call yields the one static array, not a copy, so all instances share it.
        return sMessageStrings;
    }

    /**
     * Rows are {key, message} pairs, and lookup does not depend on their order. Each constant has
     * one row, and a newly added key needs its own row to be found here. The trailing comma after
     * the final row is valid Java and adds no element. The EXC_UNBIND_DIR text keeps literal
     * <code> tags in the returned string.
     */
    private static final Object[][] sMessageStrings =
        {
            { EXC_OP_NOT_SUPPORTED, "Actualmente, esta operação não é suportada." },
            { EXC_BIND_ERR, "Ocorrência de erro de entrada/saída de dados durante a associação." },
            { EXC_DIR_EXISTS_IN_REBIND,
                    "Não é possível associar um ficheiro cujo nome já está associado como directório." },
            { EXC_LOOKUP_ERR, "Ocorrência de erro de entrada/saída de dados durante a procura." },
            { EXC_UNBIND_DIR,
                    "Não é possível apagar directórios através da utilização do método <code>unbind</code>." },
            { EXC_DELETE_FAILED,
                    "Falha na tentativa de apagamento do ficheiro especificado do sistema de ficheiros." },
            { EXC_RENAME_FAILED,
                    "Falha na tentativa de renomeação do ficheiro especificado no sistema de ficheiros." },
            { EXC_CREATE_DIR_FAILED,
                    "Falha na tentativa de criação do directório especificado no sistema de ficheiros." },
            { EXC_DELETE_DIR_FAILED,
                    "Falha na tentativa de apagamento do directório especificado do sistema de ficheiros." },
            { EXC_GETOBJ_ERR, "Ocorrência de erro de entrada/saída de dados durante getObject." },
            { EXC_GET_ATTRS_ERR, "Ocorrência de erro de entrada/saída de dados durante getAttribute." },
            { EXC_MOD_ATTRS_ERR, "Ocorrência de erro de entrada/saída de dados durante modifyAttribute." },
            { EXC_COPY_TO_SUBDIR,
                    "Não é possível copiar ou deslocar directórios para os respectivos filhos." },
            { EXC_COPY_MOVE_ERR, "Ocorrência de erro de entrada/saída de dados durante a cópia ou deslocação." },
            { EXC_CLOSE, "Incapaz de fechar o ficheiro activo." },
            { EXC_ANONYMOUS_SHARED_BY_NAMED,
                    "Não é possível que um objecto anónimo seja partilhado por um objecto nomeado e por um objecto anónimo." },
            { EXC_NAMED_REF_NOT_EXISTS, "Foi retirado um objecto de agregação nomeado." },
            { EXC_NO_ROOT_PATH, "O percurso raiz não foi especificado." },
            { EXC_NO_ZIP_FILE, "O ficheiro zip ou jar não foi especificado." },
            { EXC_ZIP_IO_ERR, "Ocorrência de erro de entrada/saída de dados durante a leitura do ficheiro zip ou jar." },
            { EXC_ROOT_PATH_NOT_EXISTS, "O percurso raiz não existe." },
            { EXC_ROOT_PATH_NOT_DIRECTORY, "O percurso raiz especificado não é um directório" },
            { EXC_XML_PARSE, "Ocorrência de erro durante a análise do ficheiro em XML" },
            { EXC_SEARCH_ERR, "Ocorrência de erro de entrada/saída de dados durante a pesquisa." },
            { EXC_INVALID_FOLDER, "O percurso da pasta é inválido."},
            { EXC_CIRCULAR_REFERENCE, "Foi detectada uma referência circular na hierarquia de objectos."},
        };
}
