/*
 * Pairs one port's mantissa and exponent descriptors; the fields are public and mutable, so the
 * getters return those same objects.
 */
package dsp.common;

/**
 * The mantissa and exponent descriptors of one port.
 */
public class EtensorDescriptor {
    public TensorDescriptor mant;
    public TensorDescriptor exp;

    public EtensorDescriptor(TensorDescriptor mant, TensorDescriptor exp) {
        this.mant = mant;
        this.exp = exp;
    }

    public TensorDescriptor getMant() {
        return mant;
    }

    public TensorDescriptor getExp() {
        return exp;
    }
}
