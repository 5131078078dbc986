package dsp.common;

import java.util.ArrayList;
import java.util.List;

import utils.Const;

/**
 * Describes a tensor in memory: its shape without the SIMD dimension, one memory increment per
 * dimension (row-major: shape [4, 8] has meminc [8, 1]), element width, SIMD lanes and the
 * dimension they run along, memory bank, data path dimensions, base address and signedness.
 */
public class TensorDescriptor {
    private Shape shape;
    public List<Integer> meminc;
    private int bits;
    private int simd;
    /** Index in the shape of the dimension the SIMD lanes run along, or -1 for none. */
    public int simdIdx;
    private final String memBankName;
    private final int dataPathDims;
    private final int base;
    public boolean unsigned;

    public TensorDescriptor(Shape shape, List<Integer> meminc, int bits, int simd, int simdIdx,
            String memBankName, int dataPathDims, int base, boolean unsigned) {
        this.shape = shape;
        this.meminc = new ArrayList<>(meminc);
        this.bits = bits;
        this.simd = simd;
        this.simdIdx = simdIdx;
        this.memBankName = memBankName;
        this.dataPathDims = dataPathDims;
        this.base = base;
        this.unsigned = unsigned;
    }

    public Shape getShape() {
        return shape;
    }

    public void setShape(Shape shape) {
        this.shape = shape;
    }

    public int getDimSize(int i) {
        return shape.getDimSizes(i);
    }

    /**
     * The memory increment of dimension i.
     */
    public int getDimInc(int i) {
        return meminc.get(i);
    }

    public List<Integer> getMeminc() {
        return meminc;
    }

    public int getNofDim() {
        return shape.getNumOfDim();
    }

    public int getBits() {
        return bits;
    }

    public void setBits(int bits) {
        this.bits = bits;
    }

    public int getSimd() {
        return simd;
    }

    public void setSimd(int simd) {
        this.simd = simd;
    }

    public int getSimdIdx() {
        return simdIdx;
    }

    public boolean getUnsigned() {
        return unsigned;
    }

    public String getMemBankName() {
        return memBankName;
    }

    public int getDataPathDims() {
        return dataPathDims;
    }

    public int getBase() {
        return base;
    }

    /**
     * The functional-unit mode type: 8-bit signed 0, 8-bit unsigned 3, 16-bit 1, 32-bit 2,
     * 4-bit signed 4 and 4-bit unsigned 5.
     */
    public int getModeType() {
        switch (bits) {
        case Const.NOF_BITS_4:
            return unsigned ? Const.FU_CORES_MODE_TYPE_4UNSIGNED : Const.FU_CORES_MODE_TYPE_4SIGNED;
        case Const.NOF_BITS_8:
            return unsigned ? Const.FU_CORES_MODE_TYPE_8UNSIGNED : Const.FU_CORES_MODE_TYPE_8SIGNED;
        case Const.NOF_BITS_16:
            return Const.FU_CORES_MODE_TYPE_16SIGNED;
        case Const.NOF_BITS_32:
            return Const.FU_CORES_MODE_TYPE_32SIGNED;
        default:
            throw new IllegalStateException("No mode type for " + bits + " bits");
        }
    }

    /**
     * Takes size elements of dimension dim, starting at offset and stepping by inc. Example: shape
     * [3, 7] sliced on dim 1 with (0, 2, 4) gives [3, 4]; with offset 7 and size 0 it is empty.
     */
    public TensorDescriptor getSlice(int dim, int offset, int inc, int size) {
        List<Integer> sizes = shape.getDimSizes();
        sizes.set(dim, size);
        List<Integer> incs = new ArrayList<>(meminc);
        incs.set(dim, meminc.get(dim) * inc);
        return new TensorDescriptor(new Shape(sizes), incs, bits, simd, simdIdx, memBankName,
                dataPathDims, base + offset * meminc.get(dim), unsigned);
    }

    /**
     * The per-dimension form: offset and inc hold one entry per dimension, and size is the
     * resulting shape.
     */
    public TensorDescriptor getSlice(Shape offset, Shape inc, Shape size) {
        List<Integer> incs = new ArrayList<>(meminc);
        int newBase = base;
        for (int i = 0; i < offset.getNumOfDim(); i++) {
            newBase += offset.getDimSizes(i) * meminc.get(i);
            incs.set(i, meminc.get(i) * inc.getDimSizes(i));
        }
        return new TensorDescriptor(size, incs, bits, simd, simdIdx, memBankName, dataPathDims,
                newBase, unsigned);
    }
}
