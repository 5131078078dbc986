package utils.acml;

/**
 * Target kinds that an AcmlBase stores through setTarget.
 */
public enum targetType {
    CARACAL, TIGER, VIRTUAL, UNDEFINED

}
