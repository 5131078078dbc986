/*
 * Registers the 32 DivTwoVecs8bits register names for the SDSPA target under contiguous indices 0
 * through 31, in declaration order. The table opens with the LUT entries at 0–5, then the base
 * addresses of the two input maps and the output map at 6–8. A stepping block for each map
 * follows, and the table ends with the loop size, mode, shift and threshold entries.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 * Describes the register names of the SDSP routine DivTwoVecs8bits.
 */
public class DivTwoVecs8bits extends AcmlBase {
    public DivTwoVecs8bits() {
        super(sdspType.SDSPA, "DivTwoVecs8bits");
        this.put(INIT_LUT_LOOP_SIZE, 0);
        this.put(LUT_MODE, 1);
        this.put(LUT_INC, 2);
        // Only three LUT bases are listed here, against four in BoxDecoding, so LUT2_BASE at 5 is
        // directly followed by IFMAPA_BASE at 6.
        this.put(LUT0_BASE, 3);
        this.put(LUT1_BASE, 4);
        this.put(LUT2_BASE, 5);
        this.put(IFMAPA_BASE, 6);
        this.put(IFMAPB_BASE, 7);
        this.put(OFMAP_BASE, 8);
        // Each map gets the same five-entry pattern, INC_0, RPT_0, INC_1, RPT_1, INC_2, so the
        // blocks sit five slots apart: IFMAPA at 9–13, IFMAPB at 14–18 and OFMAP at 19–23. For
        // example, OFMAP_RPT_1 is 22, five above IFMAPB_RPT_1 at 17.
        this.put(IFMAPA_INC_0, 9);
        this.put(IFMAPA_RPT_0, 10);
        this.put(IFMAPA_INC_1, 11);
        this.put(IFMAPA_RPT_1, 12);
        this.put(IFMAPA_INC_2, 13);
        this.put(IFMAPB_INC_0, 14);
        this.put(IFMAPB_RPT_0, 15);
        this.put(IFMAPB_INC_1, 16);
        this.put(IFMAPB_RPT_1, 17);
        this.put(IFMAPB_INC_2, 18);
        this.put(OFMAP_INC_0, 19);
        this.put(OFMAP_RPT_0, 20);
        this.put(OFMAP_INC_1, 21);
        this.put(OFMAP_RPT_1, 22);
        this.put(OFMAP_INC_2, 23);
        // From LOOP_SIZE at 24 onward each entry is a single register with no per-map pattern,
        // ending with VQUANT_SHIFT at 31.
        this.put(LOOP_SIZE, 24);
        this.put(IFMAPB_MODE_TYPE, 25);
        this.put(OFMAP_MODE_TYPE, 26);
        this.put(IFMAPB_SHIFT, 27);
        this.put(RELU_THR, 28);
        this.put(VMUL_MODE_TYPE, 29);
        this.put(SCALAR_SHIFT, 30);
        this.put(VQUANT_SHIFT, 31);
    }

    public static final String INIT_LUT_LOOP_SIZE = "INIT_LUT_LOOP_SIZE";
    public static final String LUT_MODE = "LUT_MODE";
    public static final String LUT_INC = "LUT_INC";
    public static final String LUT0_BASE = "LUT0_BASE";
    public static final String LUT1_BASE = "LUT1_BASE";
    public static final String LUT2_BASE = "LUT2_BASE";
    public static final String IFMAPA_BASE = "IFMAPA_BASE";
    public static final String IFMAPB_BASE = "IFMAPB_BASE";
    public static final String OFMAP_BASE = "OFMAP_BASE";
    public static final String IFMAPA_INC_0 = "IFMAPA_INC_0";
    public static final String IFMAPA_RPT_0 = "IFMAPA_RPT_0";
    public static final String IFMAPA_INC_1 = "IFMAPA_INC_1";
    public static final String IFMAPA_RPT_1 = "IFMAPA_RPT_1";
    public static final String IFMAPA_INC_2 = "IFMAPA_INC_2";
    public static final String IFMAPB_INC_0 = "IFMAPB_INC_0";
    public static final String IFMAPB_RPT_0 = "IFMAPB_RPT_0";
    public static final String IFMAPB_INC_1 = "IFMAPB_INC_1";
    public static final String IFMAPB_RPT_1 = "IFMAPB_RPT_1";
    public static final String IFMAPB_INC_2 = "IFMAPB_INC_2";
    public static final String OFMAP_INC_0 = "OFMAP_INC_0";
    public static final String OFMAP_RPT_0 = "OFMAP_RPT_0";
    public static final String OFMAP_INC_1 = "OFMAP_INC_1";
    public static final String OFMAP_RPT_1 = "OFMAP_RPT_1";
    public static final String OFMAP_INC_2 = "OFMAP_INC_2";
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String IFMAPB_MODE_TYPE = "IFMAPB_MODE_TYPE";
    public static final String OFMAP_MODE_TYPE = "OFMAP_MODE_TYPE";
    public static final String IFMAPB_SHIFT = "IFMAPB_SHIFT";
    public static final String RELU_THR = "RELU_THR";
    public static final String VMUL_MODE_TYPE = "VMUL_MODE_TYPE";
    public static final String SCALAR_SHIFT = "SCALAR_SHIFT";
    public static final String VQUANT_SHIFT = "VQUANT_SHIFT";
}
