/*
 * Defines 23 int flag constants, each a distinct single bit from bit 0 (value 1) up to bit 22, so
 * any set of them can be combined with | into one int and tested with &; for example OTI | V is 2
 * + 4 = 6.
 */
package oracle.dss.persistence.storagemanager.bi.mapping;

public interface JdbcBitPosition {
    static final int UV   = 1;
    static final int OTI  = 1<<1;
    static final int V    = 1<<2;
    static final int TDC  = 1<<3;
    static final int TDM  = 1<<4;
    static final int OID  = 1<<5;
    static final int CID  = 1<<6;
    static final int FID  = 1<<7;
    static final int CB   = 1<<8;
    static final int LMB  = 1<<9;
    static final int ON   = 1<<10;
    static final int T    = 1<<11;
    static final int APP  = 1<<12;
    static final int DB   = 1<<13;
    static final int DESC = 1<<14;
    static final int KEY  = 1<<15;
    static final int XML  = 1<<16;
    static final int AST1 = 1<<17;
    static final int CST1 = 1<<18;
    static final int CST2 = 1<<19;
    static final int CST3 = 1<<20;
    static final int EXTATTR = 1<<21;
    /**
     * The highest flag, 1<<22 = 4194304, still leaves bit 31 free, so any combination of these
     * flags stays a positive int.
     */
    static final int TDLL   = 1<<22; 

}
