package utils.acml;

/**
 * Engine kinds that an AcmlBase stores as its engine type.
 */
public enum sdspType {
    SDSPC, SDSPA, SCPU, VIRTUAL, UNDEFINED

}
