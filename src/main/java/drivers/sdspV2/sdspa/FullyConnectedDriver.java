/*
 * Drives the FullyConnected routine, which splits its coefficient tensor into four slices and
 * produces its output as four slices. getDataIn calls prepareCoeff to reshape and split the raw
 * "coeff" tensor into the coeff0L/0R/1L/1R inputs that getInPortsInfo lists. getConfig derives the
 * loop size from Cin and the coefficient bit width, then writes bases and fixed unit modes via
 * setMem. getOutPortsRename cuts the "out" descriptor into four slices along dimension 2, and
 * getResults joins the four returned tensors with Etensor.cat along dimension 3.
 */
package drivers.sdspV2.sdspa;

import dsp.common.Etensor;
import dsp.common.EtensorDescriptor;
import dsp.common.Shape;
import dsp.common.Tensor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import routine.sdspV2.api.sdspa.FullyConnected;

import utils.RoutineDriver;

public class FullyConnectedDriver extends RoutineDriver
{
    /* OpParams */
    public static final String Cin          = "Cin";
    public static final String Cout         = "Cout";
    /* Ports */
    public static final String ifmapPort       = "in";
    public static final String coeffPort       = "coeff";
    public static final String coeff0RPort      = "coeff0R";
    public static final String coeff0LPort      = "coeff0L";
    public static final String coeff1RPort      = "coeff1R";
    public static final String coeff1LPort      = "coeff1L";


    public static final String ofmap0Port      = "output0";
    public static final String ofmap1Port      = "output1";
    public static final String ofmap2Port      = "output2";
    public static final String ofmap3Port      = "output3";

    public FullyConnectedDriver()
    {
        setRoutine(new FullyConnected());
    }

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports,
        Map<String, Integer> opParams, Map<String, Integer> MemParams) {
        // Passes the raw maps to capture before any value is read from them.
        capture(ports, opParams, MemParams);

        TensorDescriptor ifmapMant         = ports.get(ifmapPort).getMant();
        TensorDescriptor coeffMant         = ports.get(coeffPort).getMant();

        int ifmapBase      = MemParams.get(ifmapPort);

        int ofmap0Base     = MemParams.get(ofmap0Port);
        int ofmap1Base     = MemParams.get(ofmap1Port);

        int ofmap2Base      = MemParams.get(ofmap2Port);
        int ofmap3Base      = MemParams.get(ofmap3Port);

        int coeff0RBase    = MemParams.get(coeff0RPort);
        int coeff0LBase    = MemParams.get(coeff0LPort);

        int coeff1RBase    = MemParams.get(coeff1RPort);
        int coeff1LBase    = MemParams.get(coeff1LPort);

        int Cin        = opParams.get(FullyConnectedDriver.Cin);
        int Cout       = opParams.get(FullyConnectedDriver.Cout);

        // The coefficient width sets packing, with 8/coeffBits values per byte; coeffBits 0 makes
        // the next division throw ArithmeticException.
        int coeffBits = coeffMant.getBits();
        // Parsed as ((Cin*8)/coeffBits)>>1; e.g. Cin 64 and coeffBits 4 give 512/4=128, halved to
        // 64.
        int loopSize  = (Cin * 8) / coeffBits >> 1;
        // Coefficients per byte: 2 for 4-bit, 1 for 8-bit. Any width above 8 gives 0, and the
        // INPUT_RPT2 division then throws ArithmeticException.
        int rpt1 = 8 / coeffBits;
        // ------------------------------------------------------------------
        /* Write configuration to memory */
        setMem("LOOP_SIZE", loopSize);

        // Coefficient bases
        setMem("IN_VECA_COEFF_L_BASE", coeff0LBase);
        setMem("IN_VECA_COEFF_R_BASE", coeff0RBase);

        setMem("IN_VECB_COEFF_L_BASE", coeff1LBase);
        setMem("IN_VECB_COEFF_R_BASE", coeff1RBase);

        setMem("IN_VEC_BASE", ifmapBase);

        setMem("IFMAP_READ_EN_CYC",  1);
        // E.g. a SIMD width of 32 gives 15.
        setMem("IFMAP_READ_DIS_CYC", (ifmapMant.getSimd() / 2) - 1);

        setMem("OFMAP_READ_EN_CYC",  loopSize);
        setMem("OFMAP_READ_DIS_CYC", 0XFFFF);

        setMem("ACCU_MOD",     1);
        setMem("ACCU_SIL",     0);
        setMem("ACCU_SIZE_OUT", 0);
        setMem("V2SU_MOD",     0);
        setMem("S2VU_MOD",     0);
        setMem("VALU_MOD",     1);
        setMem("VALU_ML_OUT",     0);
        setMem("VMULU_MOD",    0);
        // Unsigned input selects mode 2 and signed input selects mode 0.
        setMem("INVERT_MSB_MODE",  ifmapMant.getUnsigned() ? 2 : 0);
        // Rounds loopSize up to a multiple of 16 and counts the groups: 64 gives 4, 65 gives 5.
        setMem("IFMAP_PREDICATE", ((loopSize + 15) >> 4));

        // With rpt1 2 (4-bit), INPUT_INC2 is 4 and INPUT_RPT2 is 32/4=8; with rpt1 1 (8-bit) they
        // are 2 and 16.
        setMem("INPUT1_OFFSET",  rpt1);
        setMem("INPUT_INC1",  1);
        setMem("INPUT_RPT1",  rpt1);
        setMem("INPUT_INC2",  rpt1*2);
        setMem("INPUT_RPT2",  32/(rpt1*2));
        setMem("S2V_SHIFT_MOD",  1);

        // Output bases
        setMem("OUT_VEC0_BASE", ofmap0Base);
        setMem("OUT_VEC1_BASE", ofmap1Base);
        setMem("OUT_VEC2_BASE", ofmap2Base);
        setMem("OUT_VEC3_BASE", ofmap3Base);
        // Cout 1 writes 0, matching the zero-filled coeff1 slices that prepareCoeff builds in that
        // case; any other Cout writes 2.
        setMem("OFMAP_PREDICATE", (Cout == 1 ? 0: 2));
        // ------------------------------------------------------------------
        // Calculate the expected runtime
        // ------------------------------------------------------------------
        setExpectedCycles(defaultOverhead + loopSize);

        return getFinalConfig();
    }

    @Override
    public List<Tuple2<String, Boolean> > getInPortsInfo(Map<String, EtensorDescriptor> desc) {
        List<Tuple2<String, Boolean> > out = new ArrayList<>();
        Tuple2<String, Boolean> cur0 = new Tuple2<>(ifmapPort, false);
        Tuple2<String, Boolean> cur1 = new Tuple2<>(coeff0LPort, true);
        Tuple2<String, Boolean> cur2 = new Tuple2<>(coeff0RPort, true);
        Tuple2<String, Boolean> cur3 = new Tuple2<>(coeff1LPort, true);
        Tuple2<String, Boolean> cur4 = new Tuple2<>(coeff1RPort, true);

        out.add(cur0);
        out.add(cur1);
        out.add(cur2);
        out.add(cur3);
        out.add(cur4);

        return out;
    }

    @Override
    public Map<String, EtensorDescriptor> getOutPortsRename(Map<String, EtensorDescriptor> desc){
        Map<String, EtensorDescriptor> out = new HashMap<>();
        // Reads the descriptor stored under the literal "out", which must be present.
        EtensorDescriptor ofmap = desc.get("out");

        // Four slices of size 2 along dimension 2
        Shape offset0 = Shape.of(0, 0, 0);
        Shape offset1 = Shape.of(0, 0, 2);
        Shape offset2 = Shape.of(0, 0, 4);
        Shape offset3 = Shape.of(0, 0, 6);

        Shape inc  = Shape.of(1, 1,1);
        Shape size = Shape.of(1, 1, 2);

        TensorDescriptor outMant0  = ofmap.mant.getSlice(offset0, inc, size);
        TensorDescriptor outMant1  = ofmap.mant.getSlice(offset1, inc, size);
        TensorDescriptor outMant2  = ofmap.mant.getSlice(offset2, inc, size);
        TensorDescriptor outMant3  = ofmap.mant.getSlice(offset3, inc, size);

        TensorDescriptor outeXP0  = ofmap.exp.getSlice(offset0, inc, size);
        TensorDescriptor outeXP1  = ofmap.exp.getSlice(offset1, inc, size);
        TensorDescriptor outeXP2  = ofmap.exp.getSlice(offset2, inc, size);
        TensorDescriptor outeXP3  = ofmap.exp.getSlice(offset3, inc, size);

        out.put(ofmap0Port, new EtensorDescriptor(outMant0, outeXP0));
        out.put(ofmap1Port, new EtensorDescriptor(outMant1, outeXP1));
        out.put(ofmap2Port, new EtensorDescriptor(outMant2, outeXP2));
        out.put(ofmap3Port, new EtensorDescriptor(outMant3, outeXP3));

        return out;
    }


    @Override
    public List<Tuple2<String, Boolean> > getOutPortsInfo(Map<String, EtensorDescriptor> desc){
        List<Tuple2<String, Boolean> > out = new ArrayList<>();

        Tuple2<String, Boolean> cur0 = new Tuple2<>(ofmap0Port, false);
        Tuple2<String, Boolean> cur1 = new Tuple2<>(ofmap1Port, false);
        Tuple2<String, Boolean> cur2 = new Tuple2<>(ofmap2Port, false);
        Tuple2<String, Boolean> cur3 = new Tuple2<>(ofmap3Port, false);

        out.add(cur0);
        out.add(cur1);
        out.add(cur2);
        out.add(cur3);

        return out;
    }


    @Override
    public Map<String, Etensor> getDataIn(Map<String, Etensor> data) {
        Etensor ifmap     = data.get("in");
        Etensor coeff     = data.get("coeff");
        // The bit width comes from the coefficient mantissa itself.
        List<Etensor> coeffP = prepareCoeff(coeff, coeff.getMant().getNofBits());

        // Indices 0 and 2 of prepareCoeff's list feed the coeff0 pair, and indices 1 and 3 feed
        // the coeff1 pair.
        Etensor subCoeffUL = coeffP.get(0);
        Etensor subCoeffUR = coeffP.get(2);

        Etensor subCoeffDL = coeffP.get(1);
        Etensor subCoeffDR = coeffP.get(3);

        Map<String, Etensor> out = new HashMap<String, Etensor>();
        out.put("in",  ifmap);
        out.put("coeff0L", subCoeffUL);
        out.put("coeff0R", subCoeffUR);
        out.put("coeff1L", subCoeffDL);
        out.put("coeff1R", subCoeffDR);
        return out;
    }

    @Override
    public List<Etensor> getResults(List<Etensor> out, Map<String, Integer> params, Map<String,Etensor> inPorts, Map<String, EtensorDescriptor> outPort) {
        Etensor outEtensor  = out.get(0);
        //Concat results together
        outEtensor = Etensor.cat(3, outEtensor,  out.get(1), false);
        outEtensor = Etensor.cat(3, outEtensor,  out.get(2), false);
        outEtensor = Etensor.cat(3, outEtensor,  out.get(3), false);
        List<Etensor> ret  = new ArrayList<>();

        ret.add(outEtensor);
        return ret;
    }

    /*** private methods ****/
    // returns a set of 4 subcoeffs: UL, DL, UR, DR
    private static List<Etensor> prepareCoeff(Etensor coeff, int coeffBits) {
        List<Etensor> res = new ArrayList<>();

        // The coefficient mantissa needs at least five dimensions, with cin at index 3 and cout at
        // index 4.
        int cin  = coeff.getMant().getDimSize(3);
        int cout = coeff.getMant().getDimSize(4);

        // E.g. coeffBits 4 and cin 64 give firstCinDim 2 and a mantissa reshaped to
        // (32,2,2,16,cout). cin must be divisible by 2*firstCinDim, or the truncated size falls
        // short of the original.
        int firstCinDim = 8 / coeffBits;
        Etensor aCoeff = new Etensor(
            Tensor.reshape(coeff.getMant(),Shape.of(32, firstCinDim, 2, cin/(firstCinDim*2), cout)),
            Tensor.reshape(coeff.getExp(), Shape.of(32, 1, 1,1,cout)));

        // Splits the reshaped coefficient into two parts with Etensor.split; the code below uses
        // both.
        List<Etensor> splitCout =  new ArrayList(Etensor.split(aCoeff, 2, 2));

        // Fill with zeros when cout is 1
        if(aCoeff.getMant().getDimSize(4) == 1) {
            int[] zerosD  = new int[aCoeff.getMant().getTotalSize()];
            Etensor zerosE = new Etensor(
                new Tensor(splitCout.get(0).getMant().getShape(), zerosD, splitCout.get(0).getMant().getNofBits()),
                splitCout.get(0).getExp());

            res.add(splitCout.get(0));
            res.add(zerosE);
            res.add(splitCout.get(1));
            res.add(zerosE);
        } else {
            // Otherwise each part is split again and its pieces are appended, the first part's
            // pieces before the second's.
            res.addAll(Etensor.split(splitCout.get(0), 4, 2));
            res.addAll(Etensor.split(splitCout.get(1), 4, 2));
        }

        // Each of the four slices is flattened to mantissa (32, cin/2) and exponent (32, 1); for
        // cin 64 the mantissa becomes (32, 32).
        res.set(0, Etensor.reshape(res.get(0), Shape.of(32,cin/2), Shape.of(32,1)));
        res.set(1, Etensor.reshape(res.get(1), Shape.of(32,cin/2), Shape.of(32,1)));
        res.set(2, Etensor.reshape(res.get(2), Shape.of(32,cin/2), Shape.of(32,1)));
        res.set(3, Etensor.reshape(res.get(3), Shape.of(32,cin/2), Shape.of(32,1)));

        return res;
    }
}
