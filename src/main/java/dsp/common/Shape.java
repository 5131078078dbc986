package dsp.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An immutable vector of dimension sizes, outermost first. Shapes also hold memory increments
 * and slice offsets, so any int value is allowed.
 */
public class Shape {
    private final int[] dims;

    public Shape(List<Integer> dims) {
        this.dims = dims.stream().mapToInt(Integer::intValue).toArray();
    }

    public Shape(int... dims) {
        this.dims = dims.clone();
    }

    public static Shape of(int... dims) {
        return new Shape(dims);
    }

    /**
     * A new, mutable list of the sizes.
     */
    public List<Integer> getDimSizes() {
        List<Integer> list = new ArrayList<>();
        for (int d : dims)
            list.add(d);
        return list;
    }

    public int getDimSizes(int i) {
        return dims[i];
    }

    public int[] getDimSizesArray() {
        return dims.clone();
    }

    public int getNumOfDim() {
        return dims.length;
    }

    /**
     * The product of the sizes: [3, 4] gives 12, an empty slice 0 and a shape with no dimension 1.
     */
    public int getTotalSize() {
        int total = 1;
        for (int d : dims)
            total *= d;
        return total;
    }

    /**
     * The dimensions from index i to the end: [2, 3, 4] with i 1 gives [3, 4].
     */
    public Shape getSubShape(int i) {
        return new Shape(Arrays.copyOfRange(dims, i, dims.length));
    }

    /**
     * True for the same number of dimensions with the same sizes.
     */
    public boolean isEqual(Shape other) {
        return Arrays.equals(dims, other.dims);
    }
}
