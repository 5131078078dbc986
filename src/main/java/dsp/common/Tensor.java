package dsp.common;

import java.util.Arrays;
import java.util.List;

/**
 * Tensor data: a shape whose dimension 0 holds the SIMD lanes, the elements in row-major order,
 * their width in bits and their signedness. The data array may be longer than the shape needs.
 */
public class Tensor {
    private final Shape shape;
    private final int[] data;
    private final int nofBits;
    private boolean unsigned;

    public Tensor(Shape shape, int[] data, int nofBits) {
        this.shape = shape;
        this.data = data;
        this.nofBits = nofBits;
    }

    public Shape getShape() {
        return shape;
    }

    public int getDimSize(int i) {
        return shape.getDimSizes(i);
    }

    public int getTotalSize() {
        return shape.getTotalSize();
    }

    public int getNofBits() {
        return nofBits;
    }

    public boolean isUnsigned() {
        return unsigned;
    }

    public void setUnsigned(boolean unsigned) {
        this.unsigned = unsigned;
    }

    public int[] getData() {
        return data;
    }

    /**
     * The same elements in a new shape with the same total size; the input is left as it is.
     */
    public static Tensor reshape(Tensor t, Shape newShape) {
        if (newShape.getTotalSize() != t.getTotalSize())
            throw new IllegalArgumentException("Cannot reshape " + t.getTotalSize() + " elements to "
                    + newShape.getDimSizes());
        return t.copyAs(newShape, t.data.clone());
    }

    private Tensor copyAs(Shape newShape, int[] newData) {
        Tensor res = new Tensor(newShape, newData, nofBits);
        res.unsigned = unsigned;
        return res;
    }

    /**
     * Moves size elements of dimension dim, from offset in steps of inc, into a new tensor.
     */
    Tensor slice(int dim, int offset, int inc, int size) {
        int[] sizes = shape.getDimSizesArray();
        int outer = Shape.of(Arrays.copyOf(sizes, dim)).getTotalSize();
        int inner = shape.getSubShape(dim + 1).getTotalSize();
        int[] res = new int[outer * size * inner];
        for (int o = 0; o < outer; o++)
            for (int k = 0; k < size; k++)
                System.arraycopy(data, ((o * sizes[dim]) + offset + k * inc) * inner, res,
                        (o * size + k) * inner, inner);
        sizes[dim] = size;
        return copyAs(new Shape(sizes), res);
    }

    /**
     * Joins the parts along dimension dim, in list order. The other dimensions must match; the
     * result takes the first part's width and signedness.
     */
    static Tensor cat(int dim, List<Tensor> parts) {
        int[] sizes = parts.get(0).shape.getDimSizesArray();
        int outer = Shape.of(Arrays.copyOf(sizes, dim)).getTotalSize();
        int inner = parts.get(0).shape.getSubShape(dim + 1).getTotalSize();
        int joined = 0;
        for (Tensor part : parts) {
            int[] other = part.shape.getDimSizesArray();
            other[dim] = sizes[dim];
            if (!Arrays.equals(other, sizes))
                throw new IllegalArgumentException("Cannot join " + part.shape.getDimSizes()
                        + " to " + parts.get(0).shape.getDimSizes() + " along dimension " + dim);
            joined += part.getDimSize(dim);
        }
        int[] res = new int[outer * joined * inner];
        int pos = 0;
        for (int o = 0; o < outer; o++) {
            for (Tensor part : parts) {
                int block = part.getDimSize(dim) * inner;
                System.arraycopy(part.data, o * block, res, pos, block);
                pos += block;
            }
        }
        sizes[dim] = joined;
        return parts.get(0).copyAs(new Shape(sizes), res);
    }
}
