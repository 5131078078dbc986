package dsp.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import utils.Const;

/**
 * Tensor data as a mantissa with its exponent. Dimension 0 of both holds the SIMD lanes. An
 * exponent dimension of size 1 is shared by every element along that dimension, so splits and
 * slices keep it whole.
 */
public class Etensor {
    private final Tensor mant;
    private final Tensor exp;

    public Etensor(Tensor mant, Tensor exp) {
        this.mant = mant;
        this.exp = exp;
    }

    public Tensor getMant() {
        return mant;
    }

    public Tensor getExp() {
        return exp;
    }

    /**
     * Splits dimension dim into nParts pieces, in order; the leading pieces take one extra element
     * when the size does not divide. Example: 5 channels in 2 parts give 3 and 2.
     */
    public static List<Etensor> split(Etensor t, int dim, int nParts) {
        int size = t.mant.getDimSize(dim);
        List<Etensor> res = new ArrayList<>();
        int offset = 0;
        for (int i = 0; i < nParts; i++) {
            int partSize = size / nParts + (i < size % nParts ? 1 : 0);
            res.add(t.getSlice(dim, offset, 1, partSize));
            offset += partSize;
        }
        return res;
    }

    /**
     * Takes size elements of dimension dim, starting at offset and stepping by inc, from the
     * mantissa and from an exponent that is not shared along dim.
     */
    public Etensor getSlice(int dim, int offset, int inc, int size) {
        Tensor sliceExp = exp.getDimSize(dim) == 1 ? exp : exp.slice(dim, offset, inc, size);
        return new Etensor(mant.slice(dim, offset, inc, size), sliceExp);
    }

    public static Etensor cat(int dim, Etensor a, Etensor b, boolean strict) {
        return cat(dim, Arrays.asList(a, b), strict);
    }

    /**
     * Joins the mantissas and the exponents along dimension dim, in list order; an exponent shared
     * along dim by every part stays shared. The result takes the width and signedness of the first
     * part; with strict, every part must have the same.
     */
    public static Etensor cat(int dim, List<Etensor> parts, boolean strict) {
        List<Tensor> mants = new ArrayList<>();
        List<Tensor> exps = new ArrayList<>();
        Tensor first = parts.get(0).mant;
        Tensor firstExp = parts.get(0).exp;
        boolean sharedExp = true;
        for (Etensor part : parts) {
            sharedExp &= part.exp == firstExp && part.exp.getDimSize(dim) == 1;
            if (strict && (part.mant.getNofBits() != first.getNofBits()
                    || part.mant.isUnsigned() != first.isUnsigned()))
                throw new IllegalArgumentException("Parts differ in width or signedness");
            mants.add(part.mant);
            exps.add(part.exp);
        }
        return new Etensor(Tensor.cat(dim, mants), sharedExp ? firstExp : Tensor.cat(dim, exps));
    }

    /**
     * A mantissa of mantShape filled with mantValue at nofBits, and an 8-bit exponent of expShape
     * filled with expValue. Both are signed until set otherwise.
     */
    public static Etensor getConst(Shape mantShape, int mantValue, int nofBits, Shape expShape,
            int expValue) {
        int[] mantData = new int[mantShape.getTotalSize()];
        Arrays.fill(mantData, mantValue);
        int[] expData = new int[expShape.getTotalSize()];
        Arrays.fill(expData, expValue);
        return new Etensor(new Tensor(mantShape, mantData, nofBits), new Tensor(expShape, expData, Const.NOF_BITS_IN_EXPONENT));
    }

    public static Etensor reshape(Etensor t, Shape mantShape, Shape expShape) {
        return new Etensor(Tensor.reshape(t.mant, mantShape), Tensor.reshape(t.exp, expShape));
    }
}
