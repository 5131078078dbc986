/*
 * Holds an engine type, a target, a name, ordered named arguments and lines of binary digits, and
 * packs those lines into bytes. An argument must be registered with put, which pairs its name with
 * an id, before set can give it a value. getHex returns a buffer of 64 bytes per line.
 */
package utils.acml;

import dsp.common.TestOptions;
import dsp.common.Tuple2;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

public class AcmlBase {
    private sdspType engineType;
    private targetType target;
    private String name;
    private String[] bin = null;


    public sdspType getEngineType() {
        return this.engineType;
    }

    public void setEngineType(sdspType engineType) {
        this.engineType = engineType;

    }

    public Map<String, Tuple2<Integer, Integer>> getArgsMap() {
        return argsMap;
    }

    /**
     * Keeps arguments in the order put registered them; each maps to (id, value), with the value
     * -1 until set assigns one.
     */
    private final Map<String, Tuple2<Integer, Integer>> argsMap = new LinkedHashMap<>();
    public int instId = -1;

    public AcmlBase(sdspType engineType, String name) {
        setEngineType(engineType);
        setName(name);
    }

    public targetType getTarget() {
        return this.target;
    }

    public void setTarget(targetType target) {
        this.target = target;
    }


    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }


    /**
     * Only the value half changes and the id is kept; an unknown name is logged, trips the
     * assertion when assertions are on, and leaves the map as it was.
     */
    public void set(String name, int valueNum) {
        Tuple2<Integer, Integer> existingValue = argsMap.get(name);
        if (existingValue == null) {
            TestOptions.getInstance().logger.error("ERROR AcmlFunc 3: " + getClass().getSimpleName() + "." + name + ": Not found!!!");
            assert false;
            return;
        }
        argsMap.put(name, new Tuple2<>(existingValue.first, valueNum));
    }

    public void setBin(String[] bin) {
        this.bin = bin;
    }

    /**
     * A repeated name overwrites the earlier id and resets the value to -1.
     */
    public void put(String name, Integer id) {
        argsMap.put(name, new Tuple2<>(id, -1));
    }

    public int getBinSize() {
        return bin.length;
    }

    /**
     * The first line's length is used as the width.
     */
    public int getBinWidth() {
        if (bin == null || bin.length <= 0)
            return 0;
        return bin[0].length();
    }

    public int getArgsSize() {
        return this.argsMap.size();
    }

    public String[] getBin() {
        return this.bin;
    }

    /**
     * Swaps the two ends and moves inward until they meet.
     */
    private void revByteArr(byte[] in) {
        if (in == null)
            return;
        int indx1 = 0;
        int indx2 = in.length - 1;
        while (indx2 > indx1) {
            byte curr = in[indx2];
            in[indx2--] = in[indx1];
            in[indx1++] = curr;
        }
    }


    // Each binary line is written little-endian into its own 64-byte slot.
    public byte[] getHex() {
        byte[] buffer = new byte[bin.length * 64];
        for (int line = 0; line < bin.length; ++line) {
            // Example: "0000000100000010" parses to 258, toByteArray gives {0x01, 0x02}, and
            // reversal stores {0x02, 0x01} at offset line*64, leaving the rest of the slot zero.
            BigInteger bigInteger = new BigInteger(bin[line], 2);
            byte[] byteArray = bigInteger.toByteArray();
            revByteArr(byteArray);
            System.arraycopy(byteArray, 0, buffer, line * 64, byteArray.length);
        }

        return buffer;

    }


}
