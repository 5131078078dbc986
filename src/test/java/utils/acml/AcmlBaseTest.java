/*
 * Checks AcmlBase argument tables through three routine classes. BestElement's names keep a fixed
 * order with ids 0 to 14, and unset values read -1. An unknown name is reported on standard error
 * and throws without changing the table. One table's slot id for PSUM_RPT_D2_PTR is pinned.
 * boot_code packs its binary lines into one byte array.
 */
package utils.acml;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dsp.common.Tuple2;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import routine.sdspV1.api.sdspa.BestElement;
import routine.sdspV1.api.sdspc.Conv3x1_3paths_Bias_Stride2_new;
import routine.sdspV1.api.sdspc.boot_code;

class AcmlBaseTest {

    @Test
    void setKeepsTheIdAndOrderAndAnUnknownNameIsReportedAndChangesNothing() {
        BestElement table = new BestElement();
        table.set(BestElement.VARU_MODE_TYPE, 3);
        table.set(BestElement.LOOP_SIZE_PTR, 64);

        List<String> names = new ArrayList<>(table.getArgsMap().keySet());
        assertEquals(15, names.size());
        assertEquals("MEM_READ_INC_PTR", names.get(0));
        assertEquals("VARU_MODE_TYPE", names.get(11));
        assertEquals("LOOP_SIZE_PTR", names.get(14));
        int id = 0;
        // Each id must equal the entry's position in iteration order, 0 through 14.
        for (Tuple2<Integer, Integer> arg : table.getArgsMap().values())
            assertEquals(id++, arg.first);
        assertEquals(3, table.getArgsMap().get("VARU_MODE_TYPE").second);
        assertEquals(64, table.getArgsMap().get("LOOP_SIZE_PTR").second);
        assertEquals(-1, table.getArgsMap().get("OUT_SCORE_PTR").second);

        String before = values(table);
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // set reports to System.err, so the stream is swapped for an autoflushing buffer and
        // restored in finally.
        System.setErr(new PrintStream(log, true));
        try {
            // "LOOP_SIZE" is not a key of the table, whose key is LOOP_SIZE_PTR, so set throws
            // AssertionError.
            assertThrows(AssertionError.class, () -> table.set("LOOP_SIZE", 5));
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("BestElement.LOOP_SIZE: Not found"), log.toString());
        // values lists every name, id and value, so an unchanged string shows that the failed set
        // changed nothing.
        assertEquals(before, values(table));
    }

    private static String values(AcmlBase table) {
        StringBuilder sb = new StringBuilder();
        table.getArgsMap().forEach((name, arg) -> sb.append(name).append(arg.first).append('=').append(arg.second).append(' '));
        return sb.toString();
    }

    @Test
    void threePathStride2TableMapsTheSecondPsumRepeatToSlot16AsTheTwoPathTableDoes() {
        assertEquals(16, new Conv3x1_3paths_Bias_Stride2_new().getArgsMap().get("PSUM_RPT_D2_PTR").first);
    }

    @Test
    void hexImageWritesEachLineLittleEndianIntoItsOwnSlot() {
        String[] bin = routine.sdspV1.instructionCode.tiger.sdspc.boot_code.getBin();
        boot_code table = new boot_code();
        table.setBin(bin);
        assertEquals(4, table.getBinSize());
        assertEquals(346, table.getBinWidth());

        // line 1 is 1011 then 342 zeros: bits 345, 343 and 342 set, in bytes 43 and 42
        byte[] line1 = new byte[64];
        // Bit n lands in byte n / 8 at position n % 8. Bits 342 and 343 are bits 6 and 7 of byte
        // 42, giving 0xC0, and bit 345 is bit 1 of byte 43, giving 0x02.
        line1[42] = (byte) 0xC0;
        line1[43] = 0x02;
        // line 2 is 1111 then 342 zeros: bits 345 to 342
        byte[] line2 = new byte[64];
        line2[42] = (byte) 0xC0;
        // The extra bit 344 is bit 0 of byte 43, which makes 0x03.
        line2[43] = 0x03;
        byte[] expected = new byte[256];
        System.arraycopy(line1, 0, expected, 64, 64);
        System.arraycopy(line2, 0, expected, 128, 64);
        assertArrayEquals(expected, table.getHex());
    }
}
