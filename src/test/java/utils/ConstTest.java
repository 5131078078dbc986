package utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ConstTest {

    @Test
    void mvpuSetModeSetsSignBitsForSignedOperandsAndPacksTheFields() {
        // signed coeff 1, 8-bit coeff 2, unsigned ifmap 0, 8-bit ifmap 8, left 16
        assertEquals(27, Const.getMvpuSetMode(false, 1, true, 1, 1));
        // signed ifmap only: 4
        assertEquals(4, Const.getMvpuSetMode(true, 0, false, 0, 0));
        // 8-bit coeff 2, right side, simd mode 2 at bit 5: 64
        assertEquals(66, Const.getMvpuSetMode(true, 1, true, 0, 0, 2));
    }

    @Test
    void numOfBitsIsKnownFor8To32BitModesOnly() {
        assertEquals(8, Const.getNumOfBits(0));
        assertEquals(8, Const.getNumOfBits(3));
        assertEquals(16, Const.getNumOfBits(1));
        assertEquals(32, Const.getNumOfBits(2));
        assertEquals(0, Const.getNumOfBits(4));
    }
}
