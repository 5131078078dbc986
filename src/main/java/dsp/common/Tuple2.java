package dsp.common;

/**
 * An immutable pair. In the routine args map, first is the argument id and second the value.
 */
public class Tuple2<A, B> {
    public final A first;
    public final B second;

    public Tuple2(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
