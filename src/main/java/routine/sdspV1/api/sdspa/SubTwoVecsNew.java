/*
 * Sets out the argument layout of an SDSPA routine named "SubTwoVecsNew". The constructor binds
 * each of fifteen string keys to a consecutive position from 0 to 14 through the inherited put.
 * Code that fills in the routine's arguments can then refer to a slot by its key constant instead
 * of a bare index, so the numbering is kept in one place.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class SubTwoVecsNew extends AcmlBase {
    /**
     * Each constant holds the same text as its own name, so passing the constant or the matching
     * literal gives the same key.
     */
    public static final String SHIFT_A_PTR = "SHIFT_A_PTR";
    public static final String SHIFT_B_PTR = "SHIFT_B_PTR";
    public static final String LOOP_SIZE_PTR = "LOOP_SIZE_PTR";
    public static final String IFMAPA_INC0_PTR = "IFMAPA_INC0_PTR";
    public static final String IFMAPA_INC1_PTR = "IFMAPA_INC1_PTR";
    public static final String IFMAPB_INC0_PTR = "IFMAPB_INC0_PTR";
    public static final String IFMAPB_INC1_PTR = "IFMAPB_INC1_PTR";
    public static final String IFMAP_RPT0_PTR = "IFMAP_RPT0_PTR";
    public static final String IFMAP_RPT1_PTR = "IFMAP_RPT1_PTR";
    public static final String OFMAP_INC_PTR = "OFMAP_INC_PTR";
    public static final String OFMAP_MOD_PTR = "OFMAP_MOD_PTR";
    public static final String IFMAP_ch0_BASE_PTR = "IFMAP_ch0_BASE_PTR";
    public static final String IFMAP_ch1_BASE_PTR = "IFMAP_ch1_BASE_PTR";
    public static final String OFMAP_BASE_PTR = "OFMAP_BASE_PTR";
    public static final String MODE_TYPE_PTR = "MODE_TYPE_PTR";

    public SubTwoVecsNew() {
        // Java runs this base constructor before any of the put calls below, so they act on a base
        // that already carries the SDSPA type and the routine name.
        super(sdspType.SDSPA, "SubTwoVecsNew");
        super.put(SHIFT_A_PTR, 0);
        super.put(SHIFT_B_PTR, 1);
        super.put(LOOP_SIZE_PTR, 2);
        super.put(IFMAPA_INC0_PTR, 3);
        super.put(IFMAPA_INC1_PTR, 4);
        super.put(IFMAPB_INC0_PTR, 5);
        super.put(IFMAPB_INC1_PTR, 6);
        super.put(IFMAP_RPT0_PTR, 7);
        super.put(IFMAP_RPT1_PTR, 8);
        super.put(OFMAP_INC_PTR, 9);
        super.put(OFMAP_MOD_PTR, 10);
        super.put(IFMAP_ch0_BASE_PTR, 11);
        super.put(IFMAP_ch1_BASE_PTR, 12);
        super.put(OFMAP_BASE_PTR, 13);
        // Positions are dense and follow declaration order. Inserting a key in the middle shifts
        // every later position: a new key placed at 5 would move IFMAPB_INC0_PTR from 5 to 6.
        super.put(MODE_TYPE_PTR, 14);
    }
}
