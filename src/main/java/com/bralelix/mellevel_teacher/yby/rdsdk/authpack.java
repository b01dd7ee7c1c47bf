/*
 * Rebuilds a fixed 1128-byte array at run time by searching for its bytes instead of storing them
 * directly. A fills the array one index at a time, from 0 to 1127. For each index it writes
 * candidate values from a small range, hashes the whole buffer with sha1_32 after each write, and
 * stops when the 32-bit result equals that index's target constant. sha1_32 supplies the check: it
 * reads the first four bytes of a SHA-1 digest as a big-endian int. Each hash covers the entire
 * buffer, so every step depends on all earlier ones, and the loops must run in their written order
 * on one shared array.
 */
package com.bralelix.mellevel_teacher.yby.rdsdk;

import java.security.MessageDigest;

/**
 * Has only static methods and no fields. Nothing needs to be created before calling A or sha1_32.
 * Each call to A works on its own new array and each sha1_32 call asks for its own digest object,
 * so concurrent calls share no mutable data.
 */
public class authpack {
    /**
     * Returns the first 32 bits of the SHA-1 digest of the whole pbuff array, read as a signed
     * big-endian int, or 0 if hashing throws. The input array is only read. Example: a digest
     * beginning 0x12 0x34 0x56 0x78 gives 0x12345678, which is 305419896. One beginning 0xF0 0x00
     * 0x00 0x01 gives 0xF0000001, which as a signed int is -268435455.
     */
    public static int sha1_32(byte[] pbuff) {

        // Starts at 0 so that 0 is returned when the try block throws. A digest whose first four
        // bytes are all zero also yields 0, so the two outcomes return the same value.
        int ret = 0;
        // Exceptions from looking up the algorithm or from hashing are caught below, so sha1_32
        // itself does not throw; for example, getInstance throws NoSuchAlgorithmException when no
        // provider offers the requested name.
        try {
            // A fresh MessageDigest is obtained on every call, so no partial hashing state carries
            // over between calls. The cost of the lookup is paid once per candidate that A tries.
            MessageDigest sha = MessageDigest.getInstance("SHA1");
            // digest(pbuff) hashes every byte of the array in one step and returns the 20-byte
            // SHA-1 result; only the first four of those bytes are used below.
            byte[] sha1Out = sha.digest(pbuff);
            // Each byte is masked with 0xFF before shifting because Java bytes are signed. Without
            // the mask, a last byte of 0xF0 would widen to -16, which is 0xFFFFFFF0, and adding it
            // would change the upper 24 bits. The shifts put byte 0 in bits 24 to 31 and byte 3 in
            // bits 0 to 7. Because the four ranges do not overlap, + gives the same result as |. A
            // first byte of 0x80 or more makes the int negative.
            ret = ((sha1Out[0] & 0xFF) << 24) + ((sha1Out[1] & 0xFF) << 16) + ((sha1Out[2] & 0xFF) << 8) + ((sha1Out[3] & 0xFF) << 0);
        } catch (Exception err)
        {
        }

        // Both paths reach here: after success ret holds the folded digest prefix, and after a
        // caught exception it is still the initial 0.
        return ret;
    }
    /**
     * Builds and returns a new 1128-byte array. Each loop below owns one index, in ascending order
     * from 0 to 1127. It writes candidates into that index and keeps the first one for which
     * sha1_32 of the whole buffer equals the loop's target. If no candidate in a range matches,
     * the index keeps the last value written, which is the loop's upper bound minus one. The code
     * has no randomness, so the result is the same on every call as long as SHA-1 is available.
     */
    public static byte[] A()
    {
        // Java zero-fills a new array. During each search, every index after the one being tried
        // is therefore still 0 and is hashed as 0, and each target only matches for that exact
        // state. The length must stay 1128: the hash covers the whole array, so any other length
        // changes every hash, and targets would match only by chance.
        byte[] buff = new byte[1128];
        // Index 0 takes 13 candidates, 50 through 62. Only this byte differs from zero during
        // these hashes; the other 1127 positions are still 0.
        for (int i = 50; i < 63; i++)
        {
            // Writing into the shared array before hashing is what lets the check see the
            // candidate. The same array serves as the search state and as the returned result, so
            // no copy is made at the end.
            buff[0] = (byte)i;
            // A match only shows that the first four digest bytes agree with the target, so in
            // principle another candidate could match too. Because i counts upward, the lowest
            // matching candidate is the one kept.
            if (sha1_32(buff) == 1026489091)
            {
                // Leaving the loop here keeps buff[0] at the matching candidate. Without the
                // break, later candidates would overwrite it, and the index would end at 62
                // whatever matched.
                break;
            }
        }
        // Index 1 takes 19 candidates, 77 through 95. Each of its hashes already includes the
        // value kept at index 0, so a change to the first loop changes which value, if any,
        // matches here.
        for (int i = 77; i < 96; i++)
        {
            buff[1] = (byte)i;
            if (sha1_32(buff) == -42685041)
            {
                break;
            }
        }
        // Index 2 takes 14 candidates, 19 through 32. From here on, each target is tied to the
        // exact values kept at every lower index.
        for (int i = 19; i < 33; i++)
        {
            buff[2] = (byte)i;
            if (sha1_32(buff) == 1087251408)
            {
                break;
            }
        }
        // Index 3 takes 15 negative candidates, -48 through -34. Counting up from -48 reaches -34
        // last, so a miss would leave -34 in place.
        for (int i = -48; i < -33; i++)
        {
            // The cast stores -48 as the bit pattern 0xD0, which is 208 read unsigned, and that is
            // the byte SHA-1 sees. Every loop's bounds stay between -128 and 127, so no cast in
            // this method wraps.
            buff[3] = (byte)i;
            if (sha1_32(buff) == 671492657)
            {
                break;
            }
        }
        // Index 4 takes nine candidates, -96 through -88. Indexes 0 to 3 are fixed by now, and
        // 1123 zero bytes follow during these hashes.
        for (int i = -96; i < -87; i++)
        {
            buff[4] = (byte)i;
            if (sha1_32(buff) == 141994054)
            {
                break;
            }
        }
        // Index 5 takes 22 candidates, -61 through -40. A miss would leave -40, the last value
        // written.
        for (int i = -61; i < -39; i++)
        {
            buff[5] = (byte)i;
            if (sha1_32(buff) == -1548468132)
            {
                break;
            }
        }
        // Index 6 takes 23 candidates, -27 through -5. Up to 23 full-buffer hashes can run here,
        // each over all 1128 bytes.
        for (int i = -27; i < -4; i++)
        {
            buff[6] = (byte)i;
            if (sha1_32(buff) == -879384635)
            {
                break;
            }
        }
        // Index 7 takes 14 candidates, -122 through -109. In unsigned terms -122 is 134, or 0x86,
        // which is the byte value fed to the hash.
        for (int i = -122; i < -108; i++)
        {
            buff[7] = (byte)i;
            if (sha1_32(buff) == -204933618)
            {
                break;
            }
        }
        // Index 8 takes ten candidates, 94 through 103. The bytes at indexes 9 to 1127 are still
        // zero while these hashes run.
        for (int i = 94; i < 104; i++)
        {
            buff[8] = (byte)i;
            if (sha1_32(buff) == 1862609372)
            {
                break;
            }
        }
        // Index 9 takes 11 candidates, 66 through 76. Its target was met, if at all, by a buffer
        // whose first nine bytes equal what the previous loops kept.
        for (int i = 66; i < 77; i++)
        {
            buff[9] = (byte)i;
            if (sha1_32(buff) == 1968234787)
            {
                break;
            }
        }
        // Index 10 takes 13 candidates, 67 through 79. A miss would leave 79.
        for (int i = 67; i < 80; i++)
        {
            buff[10] = (byte)i;
            if (sha1_32(buff) == 2081191704)
            {
                break;
            }
        }
        // Index 11 takes 19 candidates, 95 through 113.
        for (int i = 95; i < 114; i++)
        {
            buff[11] = (byte)i;
            if (sha1_32(buff) == 745582537)
            {
                break;
            }
        }
        // Index 12 takes 25 candidates, -1 through 23, so the range crosses zero. When i reaches
        // 0, the buffer is byte-for-byte what it was before this loop began, because index 12
        // started as 0.
        for (int i = -1; i < 24; i++)
        {
            buff[12] = (byte)i;
            if (sha1_32(buff) == 1320021058)
            {
                break;
            }
        }
        // Index 13 takes nine candidates, 67 through 75.
        for (int i = 67; i < 76; i++)
        {
            buff[13] = (byte)i;
            if (sha1_32(buff) == -1459665566)
            {
                break;
            }
        }
        for (int i = 105; i < 118; i++)
        {
            buff[14] = (byte)i;
            if (sha1_32(buff) == -1494800565)
            {
                break;
            }
        }
        // Index 15 takes seven candidates, 50 through 56. Small ranges like this bound the work to
        // at most seven hashes for the index.
        for (int i = 50; i < 57; i++)
        {
            buff[15] = (byte)i;
            if (sha1_32(buff) == 950232133)
            {
                break;
            }
        }
        for (int i = -95; i < -83; i++)
        {
            buff[16] = (byte)i;
            if (sha1_32(buff) == 1494665726)
            {
                break;
            }
        }
        // Index 17 starts at -128, the lowest byte value, and takes 13 candidates up to -116. As
        // unsigned bytes these are 128 through 140.
        for (int i = -128; i < -115; i++)
        {
            buff[17] = (byte)i;
            if (sha1_32(buff) == -375458179)
            {
                break;
            }
        }
        // Index 18 takes 17 candidates, -13 through 3, crossing zero. A miss would leave 3.
        for (int i = -13; i < 4; i++)
        {
            buff[18] = (byte)i;
            if (sha1_32(buff) == -485189447)
            {
                break;
            }
        }
        for (int i = 66; i < 88; i++)
        {
            buff[19] = (byte)i;
            if (sha1_32(buff) == -864119659)
            {
                break;
            }
        }
        // Index 20 takes ten candidates, -64 through -55. Indexes 0 to 19 are fixed by now, and
        // 1107 zero bytes follow.
        for (int i = -64; i < -54; i++)
        {
            buff[20] = (byte)i;
            if (sha1_32(buff) == 1948907159)
            {
                break;
            }
        }
        // Index 21 takes 18 candidates, -128 through -111.
        for (int i = -128; i < -110; i++)
        {
            buff[21] = (byte)i;
            if (sha1_32(buff) == 260775010)
            {
                break;
            }
        }
        for (int i = -85; i < -66; i++)
        {
            buff[22] = (byte)i;
            if (sha1_32(buff) == -101983059)
            {
                break;
            }
        }
        // Index 23 has exactly one candidate, -101, because the bound -100 is excluded. The byte
        // becomes -101, which is 0x9B unsigned, whether or not the hash check passes; the check
        // and the break cannot change the outcome here.
        for (int i = -101; i < -100; i++)
        {
            buff[23] = (byte)i;
            if (sha1_32(buff) == 819800102)
            {
                break;
            }
        }
        for (int i = -110; i < -96; i++)
        {
            buff[24] = (byte)i;
            if (sha1_32(buff) == 286617426)
            {
                break;
            }
        }
        // Index 25 takes 20 candidates, -53 through -34.
        for (int i = -53; i < -33; i++)
        {
            buff[25] = (byte)i;
            if (sha1_32(buff) == 106045753)
            {
                break;
            }
        }
        for (int i = 79; i < 86; i++)
        {
            buff[26] = (byte)i;
            if (sha1_32(buff) == -148890993)
            {
                break;
            }
        }
        for (int i = 90; i < 103; i++)
        {
            buff[27] = (byte)i;
            if (sha1_32(buff) == 1149428317)
            {
                break;
            }
        }
        // Index 28 takes eight candidates, -28 through -21. A miss would leave -21, which is 0xEB
        // as an unsigned byte.
        for (int i = -28; i < -20; i++)
        {
            buff[28] = (byte)i;
            if (sha1_32(buff) == -1589520921)
            {
                break;
            }
        }
        for (int i = -72; i < -48; i++)
        {
            buff[29] = (byte)i;
            if (sha1_32(buff) == 255572270)
            {
                break;
            }
        }
        // Index 30 takes 22 candidates, -64 through -43.
        for (int i = -64; i < -42; i++)
        {
            buff[30] = (byte)i;
            if (sha1_32(buff) == -972909422)
            {
                break;
            }
        }
        // Index 31 takes 25 candidates, 72 through 96. With 1096 zero bytes still after it, each
        // trial hashes mostly zeros plus the 32 bytes set so far.
        for (int i = 72; i < 97; i++)
        {
            buff[31] = (byte)i;
            if (sha1_32(buff) == 2092556752)
            {
                break;
            }
        }
        for (int i = -111; i < -99; i++)
        {
            buff[32] = (byte)i;
            if (sha1_32(buff) == -1149217718)
            {
                break;
            }
        }
        // Index 33 takes 25 candidates, 9 through 33. In the worst case this one index costs 25
        // calls to sha1_32, with a new digest object each time.
        for (int i = 9; i < 34; i++)
        {
            buff[33] = (byte)i;
            if (sha1_32(buff) == 280342400)
            {
                break;
            }
        }
        for (int i = 44; i < 57; i++)
        {
            buff[34] = (byte)i;
            if (sha1_32(buff) == -1356362184)
            {
                break;
            }
        }
        // Index 35 has only three candidates: 120, 121 and 122.
        for (int i = 120; i < 123; i++)
        {
            buff[35] = (byte)i;
            if (sha1_32(buff) == -1199647633)
            {
                break;
            }
        }
        for (int i = 60; i < 70; i++)
        {
            buff[36] = (byte)i;
            if (sha1_32(buff) == 1724382504)
            {
                break;
            }
        }
        // Index 37 uses the same range as index 1, 77 through 95, but a different target. Ranges
        // alone do not identify a loop; the index and the target both matter.
        for (int i = 77; i < 96; i++)
        {
            buff[37] = (byte)i;
            if (sha1_32(buff) == -268862044)
            {
                break;
            }
        }
        for (int i = -59; i < -45; i++)
        {
            buff[38] = (byte)i;
            if (sha1_32(buff) == -406065914)
            {
                break;
            }
        }
        // Index 39 takes 28 candidates, 49 through 76, one of the wider ranges so far. A miss
        // would leave 76.
        for (int i = 49; i < 77; i++)
        {
            buff[39] = (byte)i;
            if (sha1_32(buff) == 999130352)
            {
                break;
            }
        }
        for (int i = -75; i < -60; i++)
        {
            buff[40] = (byte)i;
            if (sha1_32(buff) == 127919875)
            {
                break;
            }
        }
        for (int i = -71; i < -46; i++)
        {
            buff[41] = (byte)i;
            if (sha1_32(buff) == -709598217)
            {
                break;
            }
        }
        // Index 42 takes 17 candidates, -16 through 0, ending on zero. A miss would therefore
        // leave 0, the same value the zero-filled array already held at this index.
        for (int i = -16; i < 1; i++)
        {
            buff[42] = (byte)i;
            if (sha1_32(buff) == -463911876)
            {
                break;
            }
        }
        for (int i = 21; i < 46; i++)
        {
            buff[43] = (byte)i;
            if (sha1_32(buff) == 1759863532)
            {
                break;
            }
        }
        for (int i = -33; i < -16; i++)
        {
            buff[44] = (byte)i;
            if (sha1_32(buff) == -465868074)
            {
                break;
            }
        }
        // Index 45 takes 19 candidates, 8 through 26.
        for (int i = 8; i < 27; i++)
        {
            buff[45] = (byte)i;
            if (sha1_32(buff) == -1291720276)
            {
                break;
            }
        }
        for (int i = -45; i < -37; i++)
        {
            buff[46] = (byte)i;
            if (sha1_32(buff) == -1550003114)
            {
                break;
            }
        }
        for (int i = 90; i < 104; i++)
        {
            buff[47] = (byte)i;
            if (sha1_32(buff) == -1096594607)
            {
                break;
            }
        }
        for (int i = 52; i < 68; i++)
        {
            buff[48] = (byte)i;
            if (sha1_32(buff) == 1224418497)
            {
                break;
            }
        }
        for (int i = 12; i < 27; i++)
        {
            buff[49] = (byte)i;
            if (sha1_32(buff) == 946006067)
            {
                break;
            }
        }
        // Index 50 takes 30 candidates, 52 through 81. That is up to 30 hashes of 1128 bytes, or
        // 33840 bytes of input, for this one index.
        for (int i = 52; i < 82; i++)
        {
            buff[50] = (byte)i;
            if (sha1_32(buff) == 2036710747)
            {
                break;
            }
        }
        for (int i = 15; i < 35; i++)
        {
            buff[51] = (byte)i;
            if (sha1_32(buff) == -1930590580)
            {
                break;
            }
        }
        // Index 52 takes six candidates, -73 through -68.
        for (int i = -73; i < -67; i++)
        {
            buff[52] = (byte)i;
            if (sha1_32(buff) == 964995236)
            {
                break;
            }
        }
        for (int i = 72; i < 90; i++)
        {
            buff[53] = (byte)i;
            if (sha1_32(buff) == -1140345529)
            {
                break;
            }
        }
        for (int i = -34; i < -22; i++)
        {
            buff[54] = (byte)i;
            if (sha1_32(buff) == -230038311)
            {
                break;
            }
        }
        for (int i = 53; i < 66; i++)
        {
            buff[55] = (byte)i;
            if (sha1_32(buff) == 63152070)
            {
                break;
            }
        }
        // Index 56 takes 17 candidates, -7 through 9, crossing zero. Negative trials store 0xF9
        // through 0xFF, and non-negative ones store 0x00 through 0x09.
        for (int i = -7; i < 10; i++)
        {
            buff[56] = (byte)i;
            if (sha1_32(buff) == -1422787405)
            {
                break;
            }
        }
        for (int i = -128; i < -112; i++)
        {
            buff[57] = (byte)i;
            if (sha1_32(buff) == -467281662)
            {
                break;
            }
        }
        for (int i = 29; i < 40; i++)
        {
            buff[58] = (byte)i;
            if (sha1_32(buff) == -596886805)
            {
                break;
            }
        }
        for (int i = -55; i < -38; i++)
        {
            buff[59] = (byte)i;
            if (sha1_32(buff) == -1591146865)
            {
                break;
            }
        }
        // Index 60 takes 29 candidates, -8 through 20. A miss would leave 20.
        for (int i = -8; i < 21; i++)
        {
            buff[60] = (byte)i;
            if (sha1_32(buff) == -595684101)
            {
                break;
            }
        }
        for (int i = -112; i < -100; i++)
        {
            buff[61] = (byte)i;
            if (sha1_32(buff) == -1897017796)
            {
                break;
            }
        }
        // Index 62 has two candidates, -6 and -5. If -6 does not match, the loop writes -5 and
        // ends after that check, whether it matched or not.
        for (int i = -6; i < -4; i++)
        {
            buff[62] = (byte)i;
            if (sha1_32(buff) == -1649794498)
            {
                break;
            }
        }
        for (int i = -81; i < -74; i++)
        {
            buff[63] = (byte)i;
            if (sha1_32(buff) == 1074577672)
            {
                break;
            }
        }
        // Index 64 takes 25 candidates, 32 through 56. Indexes 0 to 63 are fixed, and 1063 zero
        // bytes follow during these hashes.
        for (int i = 32; i < 57; i++)
        {
            buff[64] = (byte)i;
            if (sha1_32(buff) == -2113574272)
            {
                break;
            }
        }
        for (int i = -67; i < -61; i++)
        {
            buff[65] = (byte)i;
            if (sha1_32(buff) == -2004044780)
            {
                break;
            }
        }
        for (int i = 79; i < 87; i++)
        {
            buff[66] = (byte)i;
            if (sha1_32(buff) == -1144444353)
            {
                break;
            }
        }
        // Index 67 takes ten candidates, -127 through -118, which are 129 through 138 unsigned.
        for (int i = -127; i < -117; i++)
        {
            buff[67] = (byte)i;
            if (sha1_32(buff) == -1370771997)
            {
                break;
            }
        }
        for (int i = -93; i < -82; i++)
        {
            buff[68] = (byte)i;
            if (sha1_32(buff) == 876595586)
            {
                break;
            }
        }
        for (int i = -126; i < -103; i++)
        {
            buff[69] = (byte)i;
            if (sha1_32(buff) == 1254904090)
            {
                break;
            }
        }
        // Index 70 takes 17 candidates, 45 through 61.
        for (int i = 45; i < 62; i++)
        {
            buff[70] = (byte)i;
            if (sha1_32(buff) == 1198590385)
            {
                break;
            }
        }
        for (int i = -6; i < 6; i++)
        {
            buff[71] = (byte)i;
            if (sha1_32(buff) == 2071679952)
            {
                break;
            }
        }
        for (int i = -32; i < -10; i++)
        {
            buff[72] = (byte)i;
            if (sha1_32(buff) == -1695262911)
            {
                break;
            }
        }
        for (int i = 81; i < 93; i++)
        {
            buff[73] = (byte)i;
            if (sha1_32(buff) == -764759758)
            {
                break;
            }
        }
        for (int i = 51; i < 65; i++)
        {
            buff[74] = (byte)i;
            if (sha1_32(buff) == 2021787843)
            {
                break;
            }
        }
        // Index 75 takes nine candidates, -87 through -79.
        for (int i = -87; i < -78; i++)
        {
            buff[75] = (byte)i;
            if (sha1_32(buff) == 698251122)
            {
                break;
            }
        }
        for (int i = 73; i < 91; i++)
        {
            buff[76] = (byte)i;
            if (sha1_32(buff) == -1245394124)
            {
                break;
            }
        }
        for (int i = 32; i < 50; i++)
        {
            buff[77] = (byte)i;
            if (sha1_32(buff) == 527837046)
            {
                break;
            }
        }
        for (int i = 37; i < 48; i++)
        {
            buff[78] = (byte)i;
            if (sha1_32(buff) == 1815850386)
            {
                break;
            }
        }
        for (int i = -70; i < -48; i++)
        {
            buff[79] = (byte)i;
            if (sha1_32(buff) == 1890345234)
            {
                break;
            }
        }
        // Index 80 takes 19 candidates, 12 through 30. A miss would leave 30.
        for (int i = 12; i < 31; i++)
        {
            buff[80] = (byte)i;
            if (sha1_32(buff) == -1960039746)
            {
                break;
            }
        }
        for (int i = -13; i < -2; i++)
        {
            buff[81] = (byte)i;
            if (sha1_32(buff) == 1239352730)
            {
                break;
            }
        }
        for (int i = -77; i < -68; i++)
        {
            buff[82] = (byte)i;
            if (sha1_32(buff) == -1458772965)
            {
                break;
            }
        }
        for (int i = 4; i < 23; i++)
        {
            buff[83] = (byte)i;
            if (sha1_32(buff) == -925152497)
            {
                break;
            }
        }
        // Index 84 takes 11 candidates, -128 through -118.
        for (int i = -128; i < -117; i++)
        {
            buff[84] = (byte)i;
            if (sha1_32(buff) == -689682024)
            {
                break;
            }
        }
        for (int i = -18; i < -2; i++)
        {
            buff[85] = (byte)i;
            if (sha1_32(buff) == 1278327521)
            {
                break;
            }
        }
        for (int i = -46; i < -23; i++)
        {
            buff[86] = (byte)i;
            if (sha1_32(buff) == 281412100)
            {
                break;
            }
        }
        for (int i = -86; i < -58; i++)
        {
            buff[87] = (byte)i;
            if (sha1_32(buff) == 1728146008)
            {
                break;
            }
        }
        // Index 88 takes 21 candidates, -122 through -102.
        for (int i = -122; i < -101; i++)
        {
            buff[88] = (byte)i;
            if (sha1_32(buff) == 820657961)
            {
                break;
            }
        }
        for (int i = -11; i < 9; i++)
        {
            buff[89] = (byte)i;
            if (sha1_32(buff) == 1504869357)
            {
                break;
            }
        }
        for (int i = 79; i < 98; i++)
        {
            buff[90] = (byte)i;
            if (sha1_32(buff) == 2056192439)
            {
                break;
            }
        }
        for (int i = -105; i < -79; i++)
        {
            buff[91] = (byte)i;
            if (sha1_32(buff) == 280031110)
            {
                break;
            }
        }
        // Index 92 takes four candidates, 107 through 110. The work for a small range is bounded
        // by its size, here four hashes at most.
        for (int i = 107; i < 111; i++)
        {
            buff[92] = (byte)i;
            if (sha1_32(buff) == -1372749050)
            {
                break;
            }
        }
        for (int i = -28; i < -12; i++)
        {
            buff[93] = (byte)i;
            if (sha1_32(buff) == -71149010)
            {
                break;
            }
        }
        for (int i = 4; i < 13; i++)
        {
            buff[94] = (byte)i;
            if (sha1_32(buff) == -439218140)
            {
                break;
            }
        }
        for (int i = -84; i < -70; i++)
        {
            buff[95] = (byte)i;
            if (sha1_32(buff) == 56184702)
            {
                break;
            }
        }
        // Index 96 takes 15 candidates, 68 through 82. Indexes 0 to 95 are now fixed.
        for (int i = 68; i < 83; i++)
        {
            buff[96] = (byte)i;
            if (sha1_32(buff) == -716429757)
            {
                break;
            }
        }
        for (int i = 55; i < 61; i++)
        {
            buff[97] = (byte)i;
            if (sha1_32(buff) == -247943948)
            {
                break;
            }
        }
        for (int i = -23; i < 1; i++)
        {
            buff[98] = (byte)i;
            if (sha1_32(buff) == 1746476796)
            {
                break;
            }
        }
        for (int i = -61; i < -46; i++)
        {
            buff[99] = (byte)i;
            if (sha1_32(buff) == 1177060452)
            {
                break;
            }
        }
        // Index 100 takes 18 candidates, -113 through -96. Of the 1128 bytes, 100 are now fixed
        // and 1027 remain zero after this one.
        for (int i = -113; i < -95; i++)
        {
            buff[100] = (byte)i;
            if (sha1_32(buff) == 898465393)
            {
                break;
            }
        }
        for (int i = -55; i < -48; i++)
        {
            buff[101] = (byte)i;
            if (sha1_32(buff) == -656093597)
            {
                break;
            }
        }
        for (int i = 54; i < 73; i++)
        {
            buff[102] = (byte)i;
            if (sha1_32(buff) == 1623749862)
            {
                break;
            }
        }
        for (int i = 11; i < 22; i++)
        {
            buff[103] = (byte)i;
            if (sha1_32(buff) == -1388212035)
            {
                break;
            }
        }
        // Index 104 takes 16 candidates, 106 through 121.
        for (int i = 106; i < 122; i++)
        {
            buff[104] = (byte)i;
            if (sha1_32(buff) == 1605688897)
            {
                break;
            }
        }
        for (int i = -13; i < 2; i++)
        {
            buff[105] = (byte)i;
            if (sha1_32(buff) == 74042793)
            {
                break;
            }
        }
        for (int i = 33; i < 56; i++)
        {
            buff[106] = (byte)i;
            if (sha1_32(buff) == -1443372015)
            {
                break;
            }
        }
        for (int i = -7; i < -1; i++)
        {
            buff[107] = (byte)i;
            if (sha1_32(buff) == -1815059456)
            {
                break;
            }
        }
        // Index 108 takes 15 candidates, 6 through 20.
        for (int i = 6; i < 21; i++)
        {
            buff[108] = (byte)i;
            if (sha1_32(buff) == 1631820358)
            {
                break;
            }
        }
        for (int i = 19; i < 33; i++)
        {
            buff[109] = (byte)i;
            if (sha1_32(buff) == -1383772869)
            {
                break;
            }
        }
        for (int i = 70; i < 86; i++)
        {
            buff[110] = (byte)i;
            if (sha1_32(buff) == 1806519799)
            {
                break;
            }
        }
        for (int i = -55; i < -33; i++)
        {
            buff[111] = (byte)i;
            if (sha1_32(buff) == -1197195816)
            {
                break;
            }
        }
        // Index 112 takes six candidates, -101 through -96.
        for (int i = -101; i < -95; i++)
        {
            buff[112] = (byte)i;
            if (sha1_32(buff) == -740873967)
            {
                break;
            }
        }
        for (int i = -86; i < -58; i++)
        {
            buff[113] = (byte)i;
            if (sha1_32(buff) == 457977614)
            {
                break;
            }
        }
        // Index 114 takes 24 candidates, 104 through 127. The bound i < 128 makes 127, the largest
        // byte value, the last candidate, so the cast does not wrap.
        for (int i = 104; i < 128; i++)
        {
            buff[114] = (byte)i;
            if (sha1_32(buff) == 153335124)
            {
                break;
            }
        }
        for (int i = -30; i < -6; i++)
        {
            buff[115] = (byte)i;
            if (sha1_32(buff) == -1158505703)
            {
                break;
            }
        }
        for (int i = -122; i < -108; i++)
        {
            buff[116] = (byte)i;
            if (sha1_32(buff) == -1520351565)
            {
                break;
            }
        }
        for (int i = 26; i < 40; i++)
        {
            buff[117] = (byte)i;
            if (sha1_32(buff) == -1885717297)
            {
                break;
            }
        }
        for (int i = -11; i < 14; i++)
        {
            buff[118] = (byte)i;
            if (sha1_32(buff) == 34565569)
            {
                break;
            }
        }
        // Index 119 has only three candidates, 125, 126 and 127, at the top of the byte range. A
        // miss would leave 127.
        for (int i = 125; i < 128; i++)
        {
            buff[119] = (byte)i;
            if (sha1_32(buff) == 2118348766)
            {
                break;
            }
        }
        for (int i = -31; i < -5; i++)
        {
            buff[120] = (byte)i;
            if (sha1_32(buff) == 1343444600)
            {
                break;
            }
        }
        for (int i = 84; i < 95; i++)
        {
            buff[121] = (byte)i;
            if (sha1_32(buff) == 482927565)
            {
                break;
            }
        }
        // Index 122 takes 16 candidates, -17 through -2. A miss would leave -2, which is 0xFE
        // unsigned.
        for (int i = -17; i < -1; i++)
        {
            buff[122] = (byte)i;
            if (sha1_32(buff) == -573315349)
            {
                break;
            }
        }
        for (int i = 62; i < 91; i++)
        {
            buff[123] = (byte)i;
            if (sha1_32(buff) == -887072109)
            {
                break;
            }
        }
        for (int i = -65; i < -57; i++)
        {
            buff[124] = (byte)i;
            if (sha1_32(buff) == 97027370)
            {
                break;
            }
        }
        for (int i = 72; i < 96; i++)
        {
            buff[125] = (byte)i;
            if (sha1_32(buff) == 815446864)
            {
                break;
            }
        }
        // Index 126 takes 28 candidates, 87 through 114.
        for (int i = 87; i < 115; i++)
        {
            buff[126] = (byte)i;
            if (sha1_32(buff) == 570487743)
            {
                break;
            }
        }
        for (int i = -52; i < -24; i++)
        {
            buff[127] = (byte)i;
            if (sha1_32(buff) == 184712765)
            {
                break;
            }
        }
        // Index 128 takes ten candidates, -70 through -61. Indexes 0 to 127 are fixed, and exactly
        // 999 zero bytes follow.
        for (int i = -70; i < -60; i++)
        {
            buff[128] = (byte)i;
            if (sha1_32(buff) == 1339509491)
            {
                break;
            }
        }
        for (int i = -60; i < -54; i++)
        {
            buff[129] = (byte)i;
            if (sha1_32(buff) == 848480842)
            {
                break;
            }
        }
        for (int i = 57; i < 80; i++)
        {
            buff[130] = (byte)i;
            if (sha1_32(buff) == 632905579)
            {
                break;
            }
        }
        for (int i = -110; i < -101; i++)
        {
            buff[131] = (byte)i;
            if (sha1_32(buff) == -644702759)
            {
                break;
            }
        }
        // Index 132 takes 16 candidates, -80 through -65.
        for (int i = -80; i < -64; i++)
        {
            buff[132] = (byte)i;
            if (sha1_32(buff) == 1037221862)
            {
                break;
            }
        }
        for (int i = -48; i < -35; i++)
        {
            buff[133] = (byte)i;
            if (sha1_32(buff) == -1909092798)
            {
                break;
            }
        }
        for (int i = -65; i < -52; i++)
        {
            buff[134] = (byte)i;
            if (sha1_32(buff) == -1846427147)
            {
                break;
            }
        }
        for (int i = -99; i < -79; i++)
        {
            buff[135] = (byte)i;
            if (sha1_32(buff) == 1744715041)
            {
                break;
            }
        }
        for (int i = 77; i < 90; i++)
        {
            buff[136] = (byte)i;
            if (sha1_32(buff) == -717680274)
            {
                break;
            }
        }
        // Index 137 takes seven candidates, 121 through 127.
        for (int i = 121; i < 128; i++)
        {
            buff[137] = (byte)i;
            if (sha1_32(buff) == -816360884)
            {
                break;
            }
        }
        for (int i = 109; i < 119; i++)
        {
            buff[138] = (byte)i;
            if (sha1_32(buff) == 1423552417)
            {
                break;
            }
        }
        for (int i = 96; i < 119; i++)
        {
            buff[139] = (byte)i;
            if (sha1_32(buff) == -1297199044)
            {
                break;
            }
        }
        for (int i = -37; i < -24; i++)
        {
            buff[140] = (byte)i;
            if (sha1_32(buff) == -257160533)
            {
                break;
            }
        }
        for (int i = -87; i < -73; i++)
        {
            buff[141] = (byte)i;
            if (sha1_32(buff) == -1124965680)
            {
                break;
            }
        }
        // Index 142 takes 29 candidates, -4 through 24. When i reaches 0, the buffer matches its
        // state before this loop began.
        for (int i = -4; i < 25; i++)
        {
            buff[142] = (byte)i;
            if (sha1_32(buff) == -1651474985)
            {
                break;
            }
        }
        for (int i = -18; i < -10; i++)
        {
            buff[143] = (byte)i;
            if (sha1_32(buff) == 1868357429)
            {
                break;
            }
        }
        for (int i = 75; i < 97; i++)
        {
            buff[144] = (byte)i;
            if (sha1_32(buff) == -2012358088)
            {
                break;
            }
        }
        for (int i = -116; i < -107; i++)
        {
            buff[145] = (byte)i;
            if (sha1_32(buff) == -263709464)
            {
                break;
            }
        }
        // Index 146 takes 26 candidates, -20 through 5.
        for (int i = -20; i < 6; i++)
        {
            buff[146] = (byte)i;
            if (sha1_32(buff) == 526440419)
            {
                break;
            }
        }
        for (int i = -5; i < 7; i++)
        {
            buff[147] = (byte)i;
            if (sha1_32(buff) == -1976609973)
            {
                break;
            }
        }
        for (int i = -60; i < -32; i++)
        {
            buff[148] = (byte)i;
            if (sha1_32(buff) == 1766008377)
            {
                break;
            }
        }
        for (int i = -37; i < -18; i++)
        {
            buff[149] = (byte)i;
            if (sha1_32(buff) == 1209593613)
            {
                break;
            }
        }
        // Index 150 takes 16 candidates, 77 through 92.
        for (int i = 77; i < 93; i++)
        {
            buff[150] = (byte)i;
            if (sha1_32(buff) == -532676351)
            {
                break;
            }
        }
        for (int i = -128; i < -115; i++)
        {
            buff[151] = (byte)i;
            if (sha1_32(buff) == 887668666)
            {
                break;
            }
        }
        for (int i = -64; i < -44; i++)
        {
            buff[152] = (byte)i;
            if (sha1_32(buff) == 523941899)
            {
                break;
            }
        }
        for (int i = -48; i < -37; i++)
        {
            buff[153] = (byte)i;
            if (sha1_32(buff) == -1253473596)
            {
                break;
            }
        }
        // Index 154 takes four candidates, 40 through 43.
        for (int i = 40; i < 44; i++)
        {
            buff[154] = (byte)i;
            if (sha1_32(buff) == -1844656960)
            {
                break;
            }
        }
        for (int i = 93; i < 115; i++)
        {
            buff[155] = (byte)i;
            if (sha1_32(buff) == -1201973078)
            {
                break;
            }
        }
        for (int i = -47; i < -27; i++)
        {
            buff[156] = (byte)i;
            if (sha1_32(buff) == 1451795337)
            {
                break;
            }
        }
        for (int i = -28; i < -11; i++)
        {
            buff[157] = (byte)i;
            if (sha1_32(buff) == 1618568638)
            {
                break;
            }
        }
        // Index 158 takes 16 candidates, -128 through -113.
        for (int i = -128; i < -112; i++)
        {
            buff[158] = (byte)i;
            if (sha1_32(buff) == -1035459845)
            {
                break;
            }
        }
        for (int i = -75; i < -57; i++)
        {
            buff[159] = (byte)i;
            if (sha1_32(buff) == 677751476)
            {
                break;
            }
        }
        for (int i = -64; i < -41; i++)
        {
            buff[160] = (byte)i;
            if (sha1_32(buff) == 557836020)
            {
                break;
            }
        }
        for (int i = -123; i < -101; i++)
        {
            buff[161] = (byte)i;
            if (sha1_32(buff) == -364153946)
            {
                break;
            }
        }
        // Index 162 takes 14 candidates, 13 through 26.
        for (int i = 13; i < 27; i++)
        {
            buff[162] = (byte)i;
            if (sha1_32(buff) == -1853023847)
            {
                break;
            }
        }
        for (int i = 41; i < 60; i++)
        {
            buff[163] = (byte)i;
            if (sha1_32(buff) == -713079012)
            {
                break;
            }
        }
        for (int i = 78; i < 94; i++)
        {
            buff[164] = (byte)i;
            if (sha1_32(buff) == -399447991)
            {
                break;
            }
        }
        for (int i = -128; i < -114; i++)
        {
            buff[165] = (byte)i;
            if (sha1_32(buff) == -529895527)
            {
                break;
            }
        }
        // Index 166 takes 14 candidates, 53 through 66.
        for (int i = 53; i < 67; i++)
        {
            buff[166] = (byte)i;
            if (sha1_32(buff) == 560242306)
            {
                break;
            }
        }
        for (int i = -112; i < -102; i++)
        {
            buff[167] = (byte)i;
            if (sha1_32(buff) == -236696044)
            {
                break;
            }
        }
        // Index 168 takes 11 candidates, -1 through 9. It tries -1, stored as 0xFF, before 0, and
        // 0 leaves the buffer as the previous loop left it.
        for (int i = -1; i < 10; i++)
        {
            buff[168] = (byte)i;
            if (sha1_32(buff) == 157166)
            {
                break;
            }
        }
        // Index 169 has three candidates, -128, -127 and -126, stored as 0x80, 0x81 and 0x82.
        for (int i = -128; i < -125; i++)
        {
            buff[169] = (byte)i;
            if (sha1_32(buff) == 1388722856)
            {
                break;
            }
        }
        for (int i = 67; i < 90; i++)
        {
            buff[170] = (byte)i;
            if (sha1_32(buff) == -55710345)
            {
                break;
            }
        }
        for (int i = -82; i < -59; i++)
        {
            buff[171] = (byte)i;
            if (sha1_32(buff) == 926910257)
            {
                break;
            }
        }
        for (int i = -5; i < 3; i++)
        {
            buff[172] = (byte)i;
            if (sha1_32(buff) == -789404335)
            {
                break;
            }
        }
        // Index 173 has three candidates, 24, 25 and 26.
        for (int i = 24; i < 27; i++)
        {
            buff[173] = (byte)i;
            if (sha1_32(buff) == -490406185)
            {
                break;
            }
        }
        for (int i = 20; i < 40; i++)
        {
            buff[174] = (byte)i;
            if (sha1_32(buff) == -1372370744)
            {
                break;
            }
        }
        for (int i = -20; i < 0; i++)
        {
            buff[175] = (byte)i;
            if (sha1_32(buff) == 980088688)
            {
                break;
            }
        }
        // Index 176 takes 28 candidates, -114 through -87.
        for (int i = -114; i < -86; i++)
        {
            buff[176] = (byte)i;
            if (sha1_32(buff) == -998548255)
            {
                break;
            }
        }
        for (int i = 38; i < 59; i++)
        {
            buff[177] = (byte)i;
            if (sha1_32(buff) == -131763501)
            {
                break;
            }
        }
        for (int i = -105; i < -76; i++)
        {
            buff[178] = (byte)i;
            if (sha1_32(buff) == 1394850591)
            {
                break;
            }
        }
        for (int i = 109; i < 128; i++)
        {
            buff[179] = (byte)i;
            if (sha1_32(buff) == -1354080173)
            {
                break;
            }
        }
        // Index 180 takes 13 candidates, -54 through -42.
        for (int i = -54; i < -41; i++)
        {
            buff[180] = (byte)i;
            if (sha1_32(buff) == -828282431)
            {
                break;
            }
        }
        for (int i = 106; i < 121; i++)
        {
            buff[181] = (byte)i;
            if (sha1_32(buff) == -245782807)
            {
                break;
            }
        }
        for (int i = -116; i < -102; i++)
        {
            buff[182] = (byte)i;
            if (sha1_32(buff) == -1384618283)
            {
                break;
            }
        }
        for (int i = -63; i < -45; i++)
        {
            buff[183] = (byte)i;
            if (sha1_32(buff) == -2006075939)
            {
                break;
            }
        }
        // Index 184 takes 26 candidates, -121 through -96.
        for (int i = -121; i < -95; i++)
        {
            buff[184] = (byte)i;
            if (sha1_32(buff) == -321266659)
            {
                break;
            }
        }
        for (int i = 16; i < 42; i++)
        {
            buff[185] = (byte)i;
            if (sha1_32(buff) == -847036441)
            {
                break;
            }
        }
        for (int i = -56; i < -35; i++)
        {
            buff[186] = (byte)i;
            if (sha1_32(buff) == -913222534)
            {
                break;
            }
        }
        for (int i = 90; i < 111; i++)
        {
            buff[187] = (byte)i;
            if (sha1_32(buff) == 75305619)
            {
                break;
            }
        }
        // Index 188 takes seven candidates, 121 through 127.
        for (int i = 121; i < 128; i++)
        {
            buff[188] = (byte)i;
            if (sha1_32(buff) == -1053634106)
            {
                break;
            }
        }
        for (int i = -94; i < -89; i++)
        {
            buff[189] = (byte)i;
            if (sha1_32(buff) == -402944795)
            {
                break;
            }
        }
        for (int i = 119; i < 128; i++)
        {
            buff[190] = (byte)i;
            if (sha1_32(buff) == -1583243999)
            {
                break;
            }
        }
        for (int i = 98; i < 119; i++)
        {
            buff[191] = (byte)i;
            if (sha1_32(buff) == -261411541)
            {
                break;
            }
        }
        // Index 192 takes 12 candidates, -58 through -47. Indexes 0 to 191 are fixed, and 935 zero
        // bytes follow.
        for (int i = -58; i < -46; i++)
        {
            buff[192] = (byte)i;
            if (sha1_32(buff) == 1145212668)
            {
                break;
            }
        }
        for (int i = 33; i < 46; i++)
        {
            buff[193] = (byte)i;
            if (sha1_32(buff) == 742953167)
            {
                break;
            }
        }
        for (int i = -32; i < -24; i++)
        {
            buff[194] = (byte)i;
            if (sha1_32(buff) == -1255191914)
            {
                break;
            }
        }
        for (int i = 95; i < 104; i++)
        {
            buff[195] = (byte)i;
            if (sha1_32(buff) == 470407521)
            {
                break;
            }
        }
        // Index 196 takes 15 candidates, 27 through 41.
        for (int i = 27; i < 42; i++)
        {
            buff[196] = (byte)i;
            if (sha1_32(buff) == 1487319900)
            {
                break;
            }
        }
        for (int i = -23; i < -13; i++)
        {
            buff[197] = (byte)i;
            if (sha1_32(buff) == -1279051846)
            {
                break;
            }
        }
        for (int i = 4; i < 25; i++)
        {
            buff[198] = (byte)i;
            if (sha1_32(buff) == -1789858936)
            {
                break;
            }
        }
        for (int i = -113; i < -108; i++)
        {
            buff[199] = (byte)i;
            if (sha1_32(buff) == 1279702722)
            {
                break;
            }
        }
        // Index 200 takes 14 candidates, -6 through 7. A miss would leave 7.
        for (int i = -6; i < 8; i++)
        {
            buff[200] = (byte)i;
            if (sha1_32(buff) == 1784624535)
            {
                break;
            }
        }
        for (int i = 61; i < 74; i++)
        {
            buff[201] = (byte)i;
            if (sha1_32(buff) == 149602609)
            {
                break;
            }
        }
        for (int i = 3; i < 10; i++)
        {
            buff[202] = (byte)i;
            if (sha1_32(buff) == -1686299286)
            {
                break;
            }
        }
        // Index 203 takes 31 candidates, -63 through -33, one of the widest ranges in the method.
        for (int i = -63; i < -32; i++)
        {
            buff[203] = (byte)i;
            if (sha1_32(buff) == 1103026669)
            {
                break;
            }
        }
        for (int i = 101; i < 111; i++)
        {
            buff[204] = (byte)i;
            if (sha1_32(buff) == -428129682)
            {
                break;
            }
        }
        for (int i = -77; i < -54; i++)
        {
            buff[205] = (byte)i;
            if (sha1_32(buff) == 645289761)
            {
                break;
            }
        }
        for (int i = -94; i < -86; i++)
        {
            buff[206] = (byte)i;
            if (sha1_32(buff) == 1684406648)
            {
                break;
            }
        }
        for (int i = 75; i < 99; i++)
        {
            buff[207] = (byte)i;
            if (sha1_32(buff) == -1801758234)
            {
                break;
            }
        }
        // Index 208 takes 21 candidates, -78 through -58.
        for (int i = -78; i < -57; i++)
        {
            buff[208] = (byte)i;
            if (sha1_32(buff) == -2115357439)
            {
                break;
            }
        }
        for (int i = -48; i < -37; i++)
        {
            buff[209] = (byte)i;
            if (sha1_32(buff) == -1467798297)
            {
                break;
            }
        }
        for (int i = 96; i < 113; i++)
        {
            buff[210] = (byte)i;
            if (sha1_32(buff) == 1740282272)
            {
                break;
            }
        }
        for (int i = -34; i < -23; i++)
        {
            buff[211] = (byte)i;
            if (sha1_32(buff) == -1940612222)
            {
                break;
            }
        }
        // Index 212 takes 19 candidates, -101 through -83.
        for (int i = -101; i < -82; i++)
        {
            buff[212] = (byte)i;
            if (sha1_32(buff) == 100813956)
            {
                break;
            }
        }
        for (int i = 80; i < 97; i++)
        {
            buff[213] = (byte)i;
            if (sha1_32(buff) == 228259109)
            {
                break;
            }
        }
        for (int i = -108; i < -98; i++)
        {
            buff[214] = (byte)i;
            if (sha1_32(buff) == 1039509614)
            {
                break;
            }
        }
        for (int i = 53; i < 79; i++)
        {
            buff[215] = (byte)i;
            if (sha1_32(buff) == 1842179274)
            {
                break;
            }
        }
        // Index 216 takes 18 candidates, 102 through 119.
        for (int i = 102; i < 120; i++)
        {
            buff[216] = (byte)i;
            if (sha1_32(buff) == -1115982330)
            {
                break;
            }
        }
        for (int i = -63; i < -55; i++)
        {
            buff[217] = (byte)i;
            if (sha1_32(buff) == 1779733582)
            {
                break;
            }
        }
        // Index 218 has two candidates, -45 and -44, stored as 0xD3 and 0xD4.
        for (int i = -45; i < -43; i++)
        {
            buff[218] = (byte)i;
            if (sha1_32(buff) == 914332805)
            {
                break;
            }
        }
        for (int i = -58; i < -48; i++)
        {
            buff[219] = (byte)i;
            if (sha1_32(buff) == 1032608561)
            {
                break;
            }
        }
        for (int i = -37; i < -32; i++)
        {
            buff[220] = (byte)i;
            if (sha1_32(buff) == 1712594732)
            {
                break;
            }
        }
        for (int i = -25; i < -13; i++)
        {
            buff[221] = (byte)i;
            if (sha1_32(buff) == -127630285)
            {
                break;
            }
        }
        // Index 222 takes six candidates, 48 through 53.
        for (int i = 48; i < 54; i++)
        {
            buff[222] = (byte)i;
            if (sha1_32(buff) == -140337514)
            {
                break;
            }
        }
        for (int i = -119; i < -108; i++)
        {
            buff[223] = (byte)i;
            if (sha1_32(buff) == -1982205800)
            {
                break;
            }
        }
        for (int i = 51; i < 68; i++)
        {
            buff[224] = (byte)i;
            if (sha1_32(buff) == -1799245280)
            {
                break;
            }
        }
        for (int i = -39; i < -19; i++)
        {
            buff[225] = (byte)i;
            if (sha1_32(buff) == 1391253401)
            {
                break;
            }
        }
        for (int i = -113; i < -94; i++)
        {
            buff[226] = (byte)i;
            if (sha1_32(buff) == -1950434640)
            {
                break;
            }
        }
        // Index 227 starts at 0, which is also the value the zero-filled array already holds
        // there. The first check therefore runs on the buffer exactly as the previous loop left
        // it. Twelve candidates, 0 through 11.
        for (int i = 0; i < 12; i++)
        {
            buff[227] = (byte)i;
            if (sha1_32(buff) == 63768247)
            {
                break;
            }
        }
        for (int i = 49; i < 63; i++)
        {
            buff[228] = (byte)i;
            if (sha1_32(buff) == -524498088)
            {
                break;
            }
        }
        for (int i = -32; i < -16; i++)
        {
            buff[229] = (byte)i;
            if (sha1_32(buff) == -1924310378)
            {
                break;
            }
        }
        for (int i = -109; i < -99; i++)
        {
            buff[230] = (byte)i;
            if (sha1_32(buff) == -439376361)
            {
                break;
            }
        }
        // Index 231 takes 15 candidates, 108 through 122.
        for (int i = 108; i < 123; i++)
        {
            buff[231] = (byte)i;
            if (sha1_32(buff) == 2001210056)
            {
                break;
            }
        }
        for (int i = 112; i < 119; i++)
        {
            buff[232] = (byte)i;
            if (sha1_32(buff) == 335350537)
            {
                break;
            }
        }
        for (int i = 40; i < 71; i++)
        {
            buff[233] = (byte)i;
            if (sha1_32(buff) == 1199825099)
            {
                break;
            }
        }
        // Index 234 has three candidates, -115 through -113.
        for (int i = -115; i < -112; i++)
        {
            buff[234] = (byte)i;
            if (sha1_32(buff) == 1149669169)
            {
                break;
            }
        }
        for (int i = -25; i < -8; i++)
        {
            buff[235] = (byte)i;
            if (sha1_32(buff) == -1374234612)
            {
                break;
            }
        }
        for (int i = -72; i < -52; i++)
        {
            buff[236] = (byte)i;
            if (sha1_32(buff) == -670730360)
            {
                break;
            }
        }
        for (int i = 110; i < 126; i++)
        {
            buff[237] = (byte)i;
            if (sha1_32(buff) == 92982535)
            {
                break;
            }
        }
        // Index 238 takes 30 candidates, -65 through -36.
        for (int i = -65; i < -35; i++)
        {
            buff[238] = (byte)i;
            if (sha1_32(buff) == -1830168430)
            {
                break;
            }
        }
        for (int i = -99; i < -91; i++)
        {
            buff[239] = (byte)i;
            if (sha1_32(buff) == 96401034)
            {
                break;
            }
        }
        for (int i = -62; i < -46; i++)
        {
            buff[240] = (byte)i;
            if (sha1_32(buff) == 268500425)
            {
                break;
            }
        }
        for (int i = 50; i < 56; i++)
        {
            buff[241] = (byte)i;
            if (sha1_32(buff) == 198725117)
            {
                break;
            }
        }
        // Index 242 takes 21 candidates, -61 through -41.
        for (int i = -61; i < -40; i++)
        {
            buff[242] = (byte)i;
            if (sha1_32(buff) == -1787380362)
            {
                break;
            }
        }
        for (int i = 30; i < 43; i++)
        {
            buff[243] = (byte)i;
            if (sha1_32(buff) == -1283696660)
            {
                break;
            }
        }
        for (int i = -63; i < -39; i++)
        {
            buff[244] = (byte)i;
            if (sha1_32(buff) == 1839833326)
            {
                break;
            }
        }
        for (int i = 11; i < 17; i++)
        {
            buff[245] = (byte)i;
            if (sha1_32(buff) == 840818561)
            {
                break;
            }
        }
        // Index 246 takes eight candidates, -91 through -84.
        for (int i = -91; i < -83; i++)
        {
            buff[246] = (byte)i;
            if (sha1_32(buff) == -1030118836)
            {
                break;
            }
        }
        for (int i = -4; i < 11; i++)
        {
            buff[247] = (byte)i;
            if (sha1_32(buff) == -968590522)
            {
                break;
            }
        }
        for (int i = 51; i < 61; i++)
        {
            buff[248] = (byte)i;
            if (sha1_32(buff) == -933513505)
            {
                break;
            }
        }
        for (int i = 48; i < 53; i++)
        {
            buff[249] = (byte)i;
            if (sha1_32(buff) == -1233465936)
            {
                break;
            }
        }
        // Index 250 takes six candidates, -2 through 3, crossing zero.
        for (int i = -2; i < 4; i++)
        {
            buff[250] = (byte)i;
            if (sha1_32(buff) == -901032040)
            {
                break;
            }
        }
        for (int i = -125; i < -106; i++)
        {
            buff[251] = (byte)i;
            if (sha1_32(buff) == 1401445935)
            {
                break;
            }
        }
        for (int i = 77; i < 87; i++)
        {
            buff[252] = (byte)i;
            if (sha1_32(buff) == 668849818)
            {
                break;
            }
        }
        for (int i = -18; i < 7; i++)
        {
            buff[253] = (byte)i;
            if (sha1_32(buff) == -177296194)
            {
                break;
            }
        }
        // Index 254 takes seven candidates, -58 through -52.
        for (int i = -58; i < -51; i++)
        {
            buff[254] = (byte)i;
            if (sha1_32(buff) == -1973172295)
            {
                break;
            }
        }
        for (int i = -69; i < -52; i++)
        {
            buff[255] = (byte)i;
            if (sha1_32(buff) == -208162370)
            {
                break;
            }
        }
        // Index 256 has two candidates, 13 and 14. A quarter of the array's 1128 bytes, 256 of
        // them, are fixed before this search starts.
        for (int i = 13; i < 15; i++)
        {
            buff[256] = (byte)i;
            if (sha1_32(buff) == 1347805561)
            {
                break;
            }
        }
        for (int i = -28; i < -14; i++)
        {
            buff[257] = (byte)i;
            if (sha1_32(buff) == -2084518264)
            {
                break;
            }
        }
        for (int i = -25; i < -5; i++)
        {
            buff[258] = (byte)i;
            if (sha1_32(buff) == 1993570847)
            {
                break;
            }
        }
        for (int i = -76; i < -66; i++)
        {
            buff[259] = (byte)i;
            if (sha1_32(buff) == -935509523)
            {
                break;
            }
        }
        // Index 260 takes 11 candidates, 24 through 34.
        for (int i = 24; i < 35; i++)
        {
            buff[260] = (byte)i;
            if (sha1_32(buff) == 112474446)
            {
                break;
            }
        }
        for (int i = 109; i < 126; i++)
        {
            buff[261] = (byte)i;
            if (sha1_32(buff) == -1297366212)
            {
                break;
            }
        }
        for (int i = 88; i < 106; i++)
        {
            buff[262] = (byte)i;
            if (sha1_32(buff) == 338729316)
            {
                break;
            }
        }
        for (int i = 91; i < 115; i++)
        {
            buff[263] = (byte)i;
            if (sha1_32(buff) == -267333354)
            {
                break;
            }
        }
        // Index 264 takes six candidates, -61 through -56.
        for (int i = -61; i < -55; i++)
        {
            buff[264] = (byte)i;
            if (sha1_32(buff) == 880088732)
            {
                break;
            }
        }
        // Index 265 takes 15 candidates, 9 through 23. Its target, 623140631, is also used by the
        // next loop.
        for (int i = 9; i < 24; i++)
        {
            buff[265] = (byte)i;
            if (sha1_32(buff) == 623140631)
            {
                break;
            }
        }
        // Index 266 checks the same target as index 265. If that loop stopped on its match, then
        // when i reaches 0 here the buffer is byte-for-byte the one that matched, because index
        // 266 was 0 then too. This loop therefore stops at 0 at the latest. A negative candidate
        // can stop it earlier only if its own prefix happens to equal the same value. Sixteen
        // candidates, -10 through 5.
        for (int i = -10; i < 6; i++)
        {
            buff[266] = (byte)i;
            if (sha1_32(buff) == 623140631)
            {
                break;
            }
        }
        for (int i = 82; i < 102; i++)
        {
            buff[267] = (byte)i;
            if (sha1_32(buff) == 1195810338)
            {
                break;
            }
        }
        for (int i = 119; i < 128; i++)
        {
            buff[268] = (byte)i;
            if (sha1_32(buff) == -2034614349)
            {
                break;
            }
        }
        for (int i = -10; i < -1; i++)
        {
            buff[269] = (byte)i;
            if (sha1_32(buff) == -862145325)
            {
                break;
            }
        }
        // Index 270 takes 29 candidates, -117 through -89.
        for (int i = -117; i < -88; i++)
        {
            buff[270] = (byte)i;
            if (sha1_32(buff) == -19749693)
            {
                break;
            }
        }
        for (int i = -115; i < -107; i++)
        {
            buff[271] = (byte)i;
            if (sha1_32(buff) == 192112580)
            {
                break;
            }
        }
        for (int i = -88; i < -70; i++)
        {
            buff[272] = (byte)i;
            if (sha1_32(buff) == 1386559839)
            {
                break;
            }
        }
        for (int i = 2; i < 7; i++)
        {
            buff[273] = (byte)i;
            if (sha1_32(buff) == 736786231)
            {
                break;
            }
        }
        // Index 274 takes 13 candidates, 28 through 40.
        for (int i = 28; i < 41; i++)
        {
            buff[274] = (byte)i;
            if (sha1_32(buff) == -306335518)
            {
                break;
            }
        }
        for (int i = 45; i < 59; i++)
        {
            buff[275] = (byte)i;
            if (sha1_32(buff) == -2138012495)
            {
                break;
            }
        }
        for (int i = 9; i < 25; i++)
        {
            buff[276] = (byte)i;
            if (sha1_32(buff) == 1044901641)
            {
                break;
            }
        }
        for (int i = -53; i < -36; i++)
        {
            buff[277] = (byte)i;
            if (sha1_32(buff) == 1923190960)
            {
                break;
            }
        }
        // Index 278 takes 11 candidates, 54 through 64.
        for (int i = 54; i < 65; i++)
        {
            buff[278] = (byte)i;
            if (sha1_32(buff) == -1008867744)
            {
                break;
            }
        }
        for (int i = -64; i < -53; i++)
        {
            buff[279] = (byte)i;
            if (sha1_32(buff) == -774020964)
            {
                break;
            }
        }
        // Index 280 has a single candidate, -7, stored as 0xF9. Its value is decided by the bounds
        // alone; the hash check and the break do not affect what stays in the array.
        for (int i = -7; i < -6; i++)
        {
            buff[280] = (byte)i;
            if (sha1_32(buff) == 226805004)
            {
                break;
            }
        }
        for (int i = -121; i < -94; i++)
        {
            buff[281] = (byte)i;
            if (sha1_32(buff) == -171118540)
            {
                break;
            }
        }
        for (int i = 66; i < 91; i++)
        {
            buff[282] = (byte)i;
            if (sha1_32(buff) == -673022003)
            {
                break;
            }
        }
        for (int i = 45; i < 61; i++)
        {
            buff[283] = (byte)i;
            if (sha1_32(buff) == 229107163)
            {
                break;
            }
        }
        // Index 284 takes ten candidates, 114 through 123.
        for (int i = 114; i < 124; i++)
        {
            buff[284] = (byte)i;
            if (sha1_32(buff) == -1114126897)
            {
                break;
            }
        }
        for (int i = -8; i < 4; i++)
        {
            buff[285] = (byte)i;
            if (sha1_32(buff) == -1028162051)
            {
                break;
            }
        }
        for (int i = 111; i < 115; i++)
        {
            buff[286] = (byte)i;
            if (sha1_32(buff) == -992740296)
            {
                break;
            }
        }
        for (int i = -108; i < -93; i++)
        {
            buff[287] = (byte)i;
            if (sha1_32(buff) == -791082205)
            {
                break;
            }
        }
        // Index 288 takes 14 candidates, -121 through -108.
        for (int i = -121; i < -107; i++)
        {
            buff[288] = (byte)i;
            if (sha1_32(buff) == -823010710)
            {
                break;
            }
        }
        for (int i = -68; i < -62; i++)
        {
            buff[289] = (byte)i;
            if (sha1_32(buff) == -244206690)
            {
                break;
            }
        }
        for (int i = -56; i < -39; i++)
        {
            buff[290] = (byte)i;
            if (sha1_32(buff) == 911614492)
            {
                break;
            }
        }
        for (int i = -81; i < -51; i++)
        {
            buff[291] = (byte)i;
            if (sha1_32(buff) == 1460819513)
            {
                break;
            }
        }
        // Index 292 takes 14 candidates, -71 through -58.
        for (int i = -71; i < -57; i++)
        {
            buff[292] = (byte)i;
            if (sha1_32(buff) == 1334953191)
            {
                break;
            }
        }
        for (int i = 19; i < 38; i++)
        {
            buff[293] = (byte)i;
            if (sha1_32(buff) == -1821620999)
            {
                break;
            }
        }
        for (int i = -85; i < -69; i++)
        {
            buff[294] = (byte)i;
            if (sha1_32(buff) == 1355767675)
            {
                break;
            }
        }
        for (int i = 74; i < 102; i++)
        {
            buff[295] = (byte)i;
            if (sha1_32(buff) == 1143459566)
            {
                break;
            }
        }
        // Index 296 takes 13 candidates, 105 through 117.
        for (int i = 105; i < 118; i++)
        {
            buff[296] = (byte)i;
            if (sha1_32(buff) == -1408305208)
            {
                break;
            }
        }
        for (int i = -125; i < -114; i++)
        {
            buff[297] = (byte)i;
            if (sha1_32(buff) == 600567065)
            {
                break;
            }
        }
        for (int i = -109; i < -96; i++)
        {
            buff[298] = (byte)i;
            if (sha1_32(buff) == -2001836571)
            {
                break;
            }
        }
        for (int i = -95; i < -79; i++)
        {
            buff[299] = (byte)i;
            if (sha1_32(buff) == 847323478)
            {
                break;
            }
        }
        // Index 300 takes 16 candidates, -113 through -98. Indexes 0 to 299 are fixed, and 827
        // zero bytes follow.
        for (int i = -113; i < -97; i++)
        {
            buff[300] = (byte)i;
            if (sha1_32(buff) == -1014888205)
            {
                break;
            }
        }
        for (int i = 68; i < 91; i++)
        {
            buff[301] = (byte)i;
            if (sha1_32(buff) == 125250210)
            {
                break;
            }
        }
        for (int i = -94; i < -86; i++)
        {
            buff[302] = (byte)i;
            if (sha1_32(buff) == -329214136)
            {
                break;
            }
        }
        for (int i = 74; i < 90; i++)
        {
            buff[303] = (byte)i;
            if (sha1_32(buff) == -553691710)
            {
                break;
            }
        }
        // Index 304 takes five candidates, 11 through 15.
        for (int i = 11; i < 16; i++)
        {
            buff[304] = (byte)i;
            if (sha1_32(buff) == -1126512818)
            {
                break;
            }
        }
        for (int i = -122; i < -103; i++)
        {
            buff[305] = (byte)i;
            if (sha1_32(buff) == -463956902)
            {
                break;
            }
        }
        for (int i = -76; i < -50; i++)
        {
            buff[306] = (byte)i;
            if (sha1_32(buff) == 1642642556)
            {
                break;
            }
        }
        for (int i = -98; i < -75; i++)
        {
            buff[307] = (byte)i;
            if (sha1_32(buff) == 102115368)
            {
                break;
            }
        }
        // Index 308 takes 24 candidates, 24 through 47.
        for (int i = 24; i < 48; i++)
        {
            buff[308] = (byte)i;
            if (sha1_32(buff) == -738084413)
            {
                break;
            }
        }
        for (int i = 112; i < 125; i++)
        {
            buff[309] = (byte)i;
            if (sha1_32(buff) == -1826214285)
            {
                break;
            }
        }
        for (int i = -95; i < -75; i++)
        {
            buff[310] = (byte)i;
            if (sha1_32(buff) == 418463777)
            {
                break;
            }
        }
        for (int i = -31; i < -11; i++)
        {
            buff[311] = (byte)i;
            if (sha1_32(buff) == 1588644779)
            {
                break;
            }
        }
        // Index 312 takes 19 candidates, 95 through 113.
        for (int i = 95; i < 114; i++)
        {
            buff[312] = (byte)i;
            if (sha1_32(buff) == 1955993998)
            {
                break;
            }
        }
        for (int i = 48; i < 63; i++)
        {
            buff[313] = (byte)i;
            if (sha1_32(buff) == 533524947)
            {
                break;
            }
        }
        for (int i = -106; i < -100; i++)
        {
            buff[314] = (byte)i;
            if (sha1_32(buff) == 776241837)
            {
                break;
            }
        }
        for (int i = 39; i < 61; i++)
        {
            buff[315] = (byte)i;
            if (sha1_32(buff) == 786512856)
            {
                break;
            }
        }
        // Index 316 takes 12 candidates, -38 through -27.
        for (int i = -38; i < -26; i++)
        {
            buff[316] = (byte)i;
            if (sha1_32(buff) == 624413454)
            {
                break;
            }
        }
        for (int i = -5; i < 17; i++)
        {
            buff[317] = (byte)i;
            if (sha1_32(buff) == -1992243122)
            {
                break;
            }
        }
        for (int i = 2; i < 25; i++)
        {
            buff[318] = (byte)i;
            if (sha1_32(buff) == 1624129640)
            {
                break;
            }
        }
        for (int i = 66; i < 78; i++)
        {
            buff[319] = (byte)i;
            if (sha1_32(buff) == -1609121773)
            {
                break;
            }
        }
        // Index 320 takes 20 candidates, -80 through -61.
        for (int i = -80; i < -60; i++)
        {
            buff[320] = (byte)i;
            if (sha1_32(buff) == -1543176179)
            {
                break;
            }
        }
        for (int i = -85; i < -67; i++)
        {
            buff[321] = (byte)i;
            if (sha1_32(buff) == 1727845517)
            {
                break;
            }
        }
        for (int i = 8; i < 29; i++)
        {
            buff[322] = (byte)i;
            if (sha1_32(buff) == 1295717331)
            {
                break;
            }
        }
        for (int i = 3; i < 16; i++)
        {
            buff[323] = (byte)i;
            if (sha1_32(buff) == 1691608951)
            {
                break;
            }
        }
        // Index 324 takes 29 candidates, -53 through -25.
        for (int i = -53; i < -24; i++)
        {
            buff[324] = (byte)i;
            if (sha1_32(buff) == 1884306112)
            {
                break;
            }
        }
        for (int i = 48; i < 67; i++)
        {
            buff[325] = (byte)i;
            if (sha1_32(buff) == 1212361245)
            {
                break;
            }
        }
        for (int i = -121; i < -99; i++)
        {
            buff[326] = (byte)i;
            if (sha1_32(buff) == 1180206153)
            {
                break;
            }
        }
        // Index 327 takes 25 candidates, -17 through 7. Its target is negative, which happens
        // whenever the first digest byte is 0x80 or above.
        for (int i = -17; i < 8; i++)
        {
            buff[327] = (byte)i;
            if (sha1_32(buff) == -2460743)
            {
                break;
            }
        }
        for (int i = 62; i < 68; i++)
        {
            buff[328] = (byte)i;
            if (sha1_32(buff) == -402346103)
            {
                break;
            }
        }
        for (int i = -90; i < -68; i++)
        {
            buff[329] = (byte)i;
            if (sha1_32(buff) == 1714528977)
            {
                break;
            }
        }
        for (int i = -80; i < -69; i++)
        {
            buff[330] = (byte)i;
            if (sha1_32(buff) == 1777689203)
            {
                break;
            }
        }
        // Index 331 has a single candidate, 34, so the value written is fixed by the bounds alone.
        for (int i = 34; i < 35; i++)
        {
            buff[331] = (byte)i;
            if (sha1_32(buff) == -1202977605)
            {
                break;
            }
        }
        for (int i = 55; i < 59; i++)
        {
            buff[332] = (byte)i;
            if (sha1_32(buff) == 669173026)
            {
                break;
            }
        }
        for (int i = -52; i < -48; i++)
        {
            buff[333] = (byte)i;
            if (sha1_32(buff) == 640080540)
            {
                break;
            }
        }
        for (int i = 61; i < 72; i++)
        {
            buff[334] = (byte)i;
            if (sha1_32(buff) == 1824153619)
            {
                break;
            }
        }
        // Index 335 takes 25 candidates, -9 through 15.
        for (int i = -9; i < 16; i++)
        {
            buff[335] = (byte)i;
            if (sha1_32(buff) == 1822383395)
            {
                break;
            }
        }
        for (int i = -2; i < 24; i++)
        {
            buff[336] = (byte)i;
            if (sha1_32(buff) == 1025638548)
            {
                break;
            }
        }
        for (int i = -116; i < -88; i++)
        {
            buff[337] = (byte)i;
            if (sha1_32(buff) == 634184322)
            {
                break;
            }
        }
        // Index 338 starts at 0 and takes nine candidates up to 8. The first trial hashes the
        // buffer unchanged from the previous loop's final state.
        for (int i = 0; i < 9; i++)
        {
            buff[338] = (byte)i;
            if (sha1_32(buff) == 1136149430)
            {
                break;
            }
        }
        for (int i = -14; i < 3; i++)
        {
            buff[339] = (byte)i;
            if (sha1_32(buff) == 1678286422)
            {
                break;
            }
        }
        for (int i = -72; i < -56; i++)
        {
            buff[340] = (byte)i;
            if (sha1_32(buff) == 1615974753)
            {
                break;
            }
        }
        for (int i = -15; i < -2; i++)
        {
            buff[341] = (byte)i;
            if (sha1_32(buff) == 1578228752)
            {
                break;
            }
        }
        // Index 342 takes 19 candidates, -121 through -103.
        for (int i = -121; i < -102; i++)
        {
            buff[342] = (byte)i;
            if (sha1_32(buff) == -511799071)
            {
                break;
            }
        }
        for (int i = -84; i < -70; i++)
        {
            buff[343] = (byte)i;
            if (sha1_32(buff) == 185376009)
            {
                break;
            }
        }
        for (int i = -128; i < -116; i++)
        {
            buff[344] = (byte)i;
            if (sha1_32(buff) == 1032961404)
            {
                break;
            }
        }
        for (int i = 92; i < 106; i++)
        {
            buff[345] = (byte)i;
            if (sha1_32(buff) == 377530681)
            {
                break;
            }
        }
        // Index 346 takes nine candidates, -8 through 0, ending on zero. A miss would leave 0, the
        // value the array already had there.
        for (int i = -8; i < 1; i++)
        {
            buff[346] = (byte)i;
            if (sha1_32(buff) == 1651252799)
            {
                break;
            }
        }
        for (int i = 29; i < 45; i++)
        {
            buff[347] = (byte)i;
            if (sha1_32(buff) == -542761336)
            {
                break;
            }
        }
        for (int i = -84; i < -74; i++)
        {
            buff[348] = (byte)i;
            if (sha1_32(buff) == 471011576)
            {
                break;
            }
        }
        for (int i = -32; i < -5; i++)
        {
            buff[349] = (byte)i;
            if (sha1_32(buff) == 846454382)
            {
                break;
            }
        }
        // Index 350 takes 23 candidates, 100 through 122.
        for (int i = 100; i < 123; i++)
        {
            buff[350] = (byte)i;
            if (sha1_32(buff) == -1907007410)
            {
                break;
            }
        }
        for (int i = 80; i < 103; i++)
        {
            buff[351] = (byte)i;
            if (sha1_32(buff) == 1745165720)
            {
                break;
            }
        }
        for (int i = 85; i < 101; i++)
        {
            buff[352] = (byte)i;
            if (sha1_32(buff) == -84585343)
            {
                break;
            }
        }
        for (int i = -74; i < -48; i++)
        {
            buff[353] = (byte)i;
            if (sha1_32(buff) == -1912530513)
            {
                break;
            }
        }
        // Index 354 takes 29 candidates, 27 through 55.
        for (int i = 27; i < 56; i++)
        {
            buff[354] = (byte)i;
            if (sha1_32(buff) == 857859445)
            {
                break;
            }
        }
        for (int i = 34; i < 52; i++)
        {
            buff[355] = (byte)i;
            if (sha1_32(buff) == -1155079315)
            {
                break;
            }
        }
        for (int i = 93; i < 110; i++)
        {
            buff[356] = (byte)i;
            if (sha1_32(buff) == -1925930555)
            {
                break;
            }
        }
        for (int i = -75; i < -65; i++)
        {
            buff[357] = (byte)i;
            if (sha1_32(buff) == -687305261)
            {
                break;
            }
        }
        // Index 358 takes eight candidates, -61 through -54.
        for (int i = -61; i < -53; i++)
        {
            buff[358] = (byte)i;
            if (sha1_32(buff) == -1526326443)
            {
                break;
            }
        }
        for (int i = 95; i < 107; i++)
        {
            buff[359] = (byte)i;
            if (sha1_32(buff) == -2078438685)
            {
                break;
            }
        }
        for (int i = -39; i < -27; i++)
        {
            buff[360] = (byte)i;
            if (sha1_32(buff) == -1543846085)
            {
                break;
            }
        }
        for (int i = 13; i < 26; i++)
        {
            buff[361] = (byte)i;
            if (sha1_32(buff) == 19422004)
            {
                break;
            }
        }
        // Index 362 takes seven candidates, -76 through -70.
        for (int i = -76; i < -69; i++)
        {
            buff[362] = (byte)i;
            if (sha1_32(buff) == -279372373)
            {
                break;
            }
        }
        for (int i = 18; i < 25; i++)
        {
            buff[363] = (byte)i;
            if (sha1_32(buff) == 740299287)
            {
                break;
            }
        }
        for (int i = -41; i < -26; i++)
        {
            buff[364] = (byte)i;
            if (sha1_32(buff) == 1474408721)
            {
                break;
            }
        }
        for (int i = 60; i < 78; i++)
        {
            buff[365] = (byte)i;
            if (sha1_32(buff) == -1855469950)
            {
                break;
            }
        }
        // Index 366 takes nine candidates, -52 through -44.
        for (int i = -52; i < -43; i++)
        {
            buff[366] = (byte)i;
            if (sha1_32(buff) == 1630525958)
            {
                break;
            }
        }
        for (int i = -102; i < -80; i++)
        {
            buff[367] = (byte)i;
            if (sha1_32(buff) == 1102203459)
            {
                break;
            }
        }
        for (int i = -90; i < -85; i++)
        {
            buff[368] = (byte)i;
            if (sha1_32(buff) == 409716612)
            {
                break;
            }
        }
        for (int i = 117; i < 128; i++)
        {
            buff[369] = (byte)i;
            if (sha1_32(buff) == -25857084)
            {
                break;
            }
        }
        // Index 370 takes 16 candidates, -81 through -66.
        for (int i = -81; i < -65; i++)
        {
            buff[370] = (byte)i;
            if (sha1_32(buff) == -1298915938)
            {
                break;
            }
        }
        for (int i = -82; i < -75; i++)
        {
            buff[371] = (byte)i;
            if (sha1_32(buff) == 750720493)
            {
                break;
            }
        }
        for (int i = -128; i < -111; i++)
        {
            buff[372] = (byte)i;
            if (sha1_32(buff) == 1086400582)
            {
                break;
            }
        }
        for (int i = 18; i < 36; i++)
        {
            buff[373] = (byte)i;
            if (sha1_32(buff) == -1927994188)
            {
                break;
            }
        }
        // Index 374 takes 18 candidates, -107 through -90.
        for (int i = -107; i < -89; i++)
        {
            buff[374] = (byte)i;
            if (sha1_32(buff) == -534720583)
            {
                break;
            }
        }
        for (int i = -7; i < 17; i++)
        {
            buff[375] = (byte)i;
            if (sha1_32(buff) == 1204634911)
            {
                break;
            }
        }
        for (int i = -122; i < -110; i++)
        {
            buff[376] = (byte)i;
            if (sha1_32(buff) == 174539323)
            {
                break;
            }
        }
        for (int i = 119; i < 128; i++)
        {
            buff[377] = (byte)i;
            if (sha1_32(buff) == 1114955726)
            {
                break;
            }
        }
        // Index 378 takes nine candidates, -76 through -68.
        for (int i = -76; i < -67; i++)
        {
            buff[378] = (byte)i;
            if (sha1_32(buff) == -237844818)
            {
                break;
            }
        }
        for (int i = -97; i < -78; i++)
        {
            buff[379] = (byte)i;
            if (sha1_32(buff) == 967352862)
            {
                break;
            }
        }
        for (int i = -120; i < -107; i++)
        {
            buff[380] = (byte)i;
            if (sha1_32(buff) == -684638680)
            {
                break;
            }
        }
        for (int i = -48; i < -28; i++)
        {
            buff[381] = (byte)i;
            if (sha1_32(buff) == -505104165)
            {
                break;
            }
        }
        // Index 382 takes nine candidates, -108 through -100.
        for (int i = -108; i < -99; i++)
        {
            buff[382] = (byte)i;
            if (sha1_32(buff) == -1291930280)
            {
                break;
            }
        }
        for (int i = -15; i < 2; i++)
        {
            buff[383] = (byte)i;
            if (sha1_32(buff) == 277054161)
            {
                break;
            }
        }
        for (int i = -62; i < -34; i++)
        {
            buff[384] = (byte)i;
            if (sha1_32(buff) == -616175923)
            {
                break;
            }
        }
        for (int i = -23; i < -6; i++)
        {
            buff[385] = (byte)i;
            if (sha1_32(buff) == -950489604)
            {
                break;
            }
        }
        // Index 386 takes 29 candidates, -113 through -85.
        for (int i = -113; i < -84; i++)
        {
            buff[386] = (byte)i;
            if (sha1_32(buff) == 1107129029)
            {
                break;
            }
        }
        // Index 387 has two candidates, 126 and 127, the top of the byte range.
        for (int i = 126; i < 128; i++)
        {
            buff[387] = (byte)i;
            if (sha1_32(buff) == -538181099)
            {
                break;
            }
        }
        for (int i = 114; i < 119; i++)
        {
            buff[388] = (byte)i;
            if (sha1_32(buff) == -2037193922)
            {
                break;
            }
        }
        for (int i = 75; i < 105; i++)
        {
            buff[389] = (byte)i;
            if (sha1_32(buff) == -182513800)
            {
                break;
            }
        }
        // Index 390 takes seven candidates, 90 through 96.
        for (int i = 90; i < 97; i++)
        {
            buff[390] = (byte)i;
            if (sha1_32(buff) == -812020454)
            {
                break;
            }
        }
        for (int i = -55; i < -46; i++)
        {
            buff[391] = (byte)i;
            if (sha1_32(buff) == -44492374)
            {
                break;
            }
        }
        for (int i = -110; i < -83; i++)
        {
            buff[392] = (byte)i;
            if (sha1_32(buff) == 1816459165)
            {
                break;
            }
        }
        for (int i = 108; i < 117; i++)
        {
            buff[393] = (byte)i;
            if (sha1_32(buff) == 187922115)
            {
                break;
            }
        }
        // Index 394 takes six candidates, -103 through -98.
        for (int i = -103; i < -97; i++)
        {
            buff[394] = (byte)i;
            if (sha1_32(buff) == 907949146)
            {
                break;
            }
        }
        for (int i = 88; i < 101; i++)
        {
            buff[395] = (byte)i;
            if (sha1_32(buff) == -241323617)
            {
                break;
            }
        }
        for (int i = -42; i < -19; i++)
        {
            buff[396] = (byte)i;
            if (sha1_32(buff) == 113209905)
            {
                break;
            }
        }
        for (int i = -89; i < -72; i++)
        {
            buff[397] = (byte)i;
            if (sha1_32(buff) == 2067435953)
            {
                break;
            }
        }
        // Index 398 takes 17 candidates, -99 through -83.
        for (int i = -99; i < -82; i++)
        {
            buff[398] = (byte)i;
            if (sha1_32(buff) == 55736715)
            {
                break;
            }
        }
        for (int i = -35; i < -24; i++)
        {
            buff[399] = (byte)i;
            if (sha1_32(buff) == -572027631)
            {
                break;
            }
        }
        for (int i = 99; i < 115; i++)
        {
            buff[400] = (byte)i;
            if (sha1_32(buff) == 489975963)
            {
                break;
            }
        }
        for (int i = -14; i < 3; i++)
        {
            buff[401] = (byte)i;
            if (sha1_32(buff) == -698740722)
            {
                break;
            }
        }
        // Index 402 takes 14 candidates, -127 through -114.
        for (int i = -127; i < -113; i++)
        {
            buff[402] = (byte)i;
            if (sha1_32(buff) == 1789566105)
            {
                break;
            }
        }
        for (int i = 42; i < 46; i++)
        {
            buff[403] = (byte)i;
            if (sha1_32(buff) == 1331901651)
            {
                break;
            }
        }
        for (int i = -86; i < -75; i++)
        {
            buff[404] = (byte)i;
            if (sha1_32(buff) == 1576926411)
            {
                break;
            }
        }
        for (int i = -78; i < -62; i++)
        {
            buff[405] = (byte)i;
            if (sha1_32(buff) == 172889634)
            {
                break;
            }
        }
        // Index 406 takes 19 candidates, -128 through -110.
        for (int i = -128; i < -109; i++)
        {
            buff[406] = (byte)i;
            if (sha1_32(buff) == -1464515411)
            {
                break;
            }
        }
        for (int i = -127; i < -107; i++)
        {
            buff[407] = (byte)i;
            if (sha1_32(buff) == 1052444314)
            {
                break;
            }
        }
        for (int i = -128; i < -114; i++)
        {
            buff[408] = (byte)i;
            if (sha1_32(buff) == 1791553224)
            {
                break;
            }
        }
        for (int i = -16; i < 0; i++)
        {
            buff[409] = (byte)i;
            if (sha1_32(buff) == -1541546883)
            {
                break;
            }
        }
        // Index 410 takes 20 candidates, 8 through 27.
        for (int i = 8; i < 28; i++)
        {
            buff[410] = (byte)i;
            if (sha1_32(buff) == -1764105915)
            {
                break;
            }
        }
        for (int i = -38; i < -29; i++)
        {
            buff[411] = (byte)i;
            if (sha1_32(buff) == -779519121)
            {
                break;
            }
        }
        for (int i = 21; i < 39; i++)
        {
            buff[412] = (byte)i;
            if (sha1_32(buff) == -56869024)
            {
                break;
            }
        }
        // Index 413 takes 18 candidates, 59 through 76. Its target, 425929132, is repeated by the
        // next loop.
        for (int i = 59; i < 77; i++)
        {
            buff[413] = (byte)i;
            if (sha1_32(buff) == 425929132)
            {
                break;
            }
        }
        // Index 414 repeats the target of index 413. If that loop matched, the trial at i = 0
        // reproduces the matched buffer exactly, since index 414 was 0 at that time. The search
        // therefore ends at 0 at the latest among its 17 candidates, -4 through 12.
        for (int i = -4; i < 13; i++)
        {
            buff[414] = (byte)i;
            if (sha1_32(buff) == 425929132)
            {
                break;
            }
        }
        for (int i = -86; i < -70; i++)
        {
            buff[415] = (byte)i;
            if (sha1_32(buff) == 2091378970)
            {
                break;
            }
        }
        for (int i = -107; i < -78; i++)
        {
            buff[416] = (byte)i;
            if (sha1_32(buff) == 715816020)
            {
                break;
            }
        }
        // Index 417 has a single candidate, 110. The byte ends as 110 regardless of the hash
        // comparison.
        for (int i = 110; i < 111; i++)
        {
            buff[417] = (byte)i;
            if (sha1_32(buff) == -332543611)
            {
                break;
            }
        }
        for (int i = 91; i < 104; i++)
        {
            buff[418] = (byte)i;
            if (sha1_32(buff) == -946788202)
            {
                break;
            }
        }
        for (int i = -97; i < -86; i++)
        {
            buff[419] = (byte)i;
            if (sha1_32(buff) == -2033175352)
            {
                break;
            }
        }
        // Index 420 takes 17 candidates, -35 through -19.
        for (int i = -35; i < -18; i++)
        {
            buff[420] = (byte)i;
            if (sha1_32(buff) == -246590053)
            {
                break;
            }
        }
        for (int i = -123; i < -110; i++)
        {
            buff[421] = (byte)i;
            if (sha1_32(buff) == -1382635524)
            {
                break;
            }
        }
        // Index 422 has two candidates, 67 and 68.
        for (int i = 67; i < 69; i++)
        {
            buff[422] = (byte)i;
            if (sha1_32(buff) == -1154098524)
            {
                break;
            }
        }
        for (int i = -1; i < 20; i++)
        {
            buff[423] = (byte)i;
            if (sha1_32(buff) == 20529329)
            {
                break;
            }
        }
        for (int i = -5; i < 4; i++)
        {
            buff[424] = (byte)i;
            if (sha1_32(buff) == 427874842)
            {
                break;
            }
        }
        for (int i = 23; i < 45; i++)
        {
            buff[425] = (byte)i;
            if (sha1_32(buff) == 1984203304)
            {
                break;
            }
        }
        // Index 426 takes eight candidates, -67 through -60.
        for (int i = -67; i < -59; i++)
        {
            buff[426] = (byte)i;
            if (sha1_32(buff) == 1838578673)
            {
                break;
            }
        }
        for (int i = 102; i < 119; i++)
        {
            buff[427] = (byte)i;
            if (sha1_32(buff) == 1743854446)
            {
                break;
            }
        }
        for (int i = 6; i < 30; i++)
        {
            buff[428] = (byte)i;
            if (sha1_32(buff) == 1226065927)
            {
                break;
            }
        }
        for (int i = -10; i < 3; i++)
        {
            buff[429] = (byte)i;
            if (sha1_32(buff) == 912871040)
            {
                break;
            }
        }
        // Index 430 takes seven candidates, -25 through -19.
        for (int i = -25; i < -18; i++)
        {
            buff[430] = (byte)i;
            if (sha1_32(buff) == 1607455553)
            {
                break;
            }
        }
        for (int i = -1; i < 21; i++)
        {
            buff[431] = (byte)i;
            if (sha1_32(buff) == -1944738969)
            {
                break;
            }
        }
        for (int i = -2; i < 18; i++)
        {
            buff[432] = (byte)i;
            if (sha1_32(buff) == -1139871537)
            {
                break;
            }
        }
        for (int i = 43; i < 63; i++)
        {
            buff[433] = (byte)i;
            if (sha1_32(buff) == 1887627766)
            {
                break;
            }
        }
        // Index 434 takes 25 candidates, -49 through -25.
        for (int i = -49; i < -24; i++)
        {
            buff[434] = (byte)i;
            if (sha1_32(buff) == 453968429)
            {
                break;
            }
        }
        for (int i = 2; i < 10; i++)
        {
            buff[435] = (byte)i;
            if (sha1_32(buff) == 357645748)
            {
                break;
            }
        }
        for (int i = -72; i < -57; i++)
        {
            buff[436] = (byte)i;
            if (sha1_32(buff) == -1726211862)
            {
                break;
            }
        }
        for (int i = 31; i < 54; i++)
        {
            buff[437] = (byte)i;
            if (sha1_32(buff) == -68007584)
            {
                break;
            }
        }
        // Index 438 takes 22 candidates, 25 through 46.
        for (int i = 25; i < 47; i++)
        {
            buff[438] = (byte)i;
            if (sha1_32(buff) == -95745808)
            {
                break;
            }
        }
        for (int i = -54; i < -31; i++)
        {
            buff[439] = (byte)i;
            if (sha1_32(buff) == -1899274323)
            {
                break;
            }
        }
        for (int i = -82; i < -55; i++)
        {
            buff[440] = (byte)i;
            if (sha1_32(buff) == 850404918)
            {
                break;
            }
        }
        for (int i = -116; i < -103; i++)
        {
            buff[441] = (byte)i;
            if (sha1_32(buff) == -1957213709)
            {
                break;
            }
        }
        // Index 442 has three candidates, -57 through -55.
        for (int i = -57; i < -54; i++)
        {
            buff[442] = (byte)i;
            if (sha1_32(buff) == 1667174153)
            {
                break;
            }
        }
        for (int i = -5; i < 11; i++)
        {
            buff[443] = (byte)i;
            if (sha1_32(buff) == -1029321236)
            {
                break;
            }
        }
        for (int i = -23; i < -13; i++)
        {
            buff[444] = (byte)i;
            if (sha1_32(buff) == 77423356)
            {
                break;
            }
        }
        for (int i = 92; i < 102; i++)
        {
            buff[445] = (byte)i;
            if (sha1_32(buff) == -1274171984)
            {
                break;
            }
        }
        // Index 446 takes 18 candidates, -128 through -111.
        for (int i = -128; i < -110; i++)
        {
            buff[446] = (byte)i;
            if (sha1_32(buff) == -1234675273)
            {
                break;
            }
        }
        for (int i = 31; i < 51; i++)
        {
            buff[447] = (byte)i;
            if (sha1_32(buff) == 161226207)
            {
                break;
            }
        }
        for (int i = 107; i < 128; i++)
        {
            buff[448] = (byte)i;
            if (sha1_32(buff) == -1943028924)
            {
                break;
            }
        }
        for (int i = 26; i < 38; i++)
        {
            buff[449] = (byte)i;
            if (sha1_32(buff) == -1790880854)
            {
                break;
            }
        }
        // Index 450 takes 28 candidates, 77 through 104.
        for (int i = 77; i < 105; i++)
        {
            buff[450] = (byte)i;
            if (sha1_32(buff) == 1901380983)
            {
                break;
            }
        }
        for (int i = -38; i < -26; i++)
        {
            buff[451] = (byte)i;
            if (sha1_32(buff) == 559462581)
            {
                break;
            }
        }
        for (int i = -50; i < -29; i++)
        {
            buff[452] = (byte)i;
            if (sha1_32(buff) == 1643976942)
            {
                break;
            }
        }
        for (int i = 55; i < 72; i++)
        {
            buff[453] = (byte)i;
            if (sha1_32(buff) == -956745419)
            {
                break;
            }
        }
        // Index 454 has a single candidate, -1, which is stored as 0xFF. The loop body runs once
        // and the value stays whatever the check returns.
        for (int i = -1; i < 0; i++)
        {
            buff[454] = (byte)i;
            if (sha1_32(buff) == 473268167)
            {
                break;
            }
        }
        for (int i = -61; i < -40; i++)
        {
            buff[455] = (byte)i;
            if (sha1_32(buff) == 1817956834)
            {
                break;
            }
        }
        for (int i = 14; i < 38; i++)
        {
            buff[456] = (byte)i;
            if (sha1_32(buff) == 373284758)
            {
                break;
            }
        }
        for (int i = 94; i < 107; i++)
        {
            buff[457] = (byte)i;
            if (sha1_32(buff) == 1452037098)
            {
                break;
            }
        }
        // Index 458 takes 16 candidates, -45 through -30.
        for (int i = -45; i < -29; i++)
        {
            buff[458] = (byte)i;
            if (sha1_32(buff) == 610595923)
            {
                break;
            }
        }
        for (int i = -128; i < -110; i++)
        {
            buff[459] = (byte)i;
            if (sha1_32(buff) == 458490632)
            {
                break;
            }
        }
        for (int i = -120; i < -103; i++)
        {
            buff[460] = (byte)i;
            if (sha1_32(buff) == -95267097)
            {
                break;
            }
        }
        for (int i = -78; i < -58; i++)
        {
            buff[461] = (byte)i;
            if (sha1_32(buff) == -579208817)
            {
                break;
            }
        }
        // Index 462 takes 15 candidates, 84 through 98.
        for (int i = 84; i < 99; i++)
        {
            buff[462] = (byte)i;
            if (sha1_32(buff) == -733951747)
            {
                break;
            }
        }
        for (int i = 16; i < 19; i++)
        {
            buff[463] = (byte)i;
            if (sha1_32(buff) == -1632302517)
            {
                break;
            }
        }
        for (int i = -127; i < -103; i++)
        {
            buff[464] = (byte)i;
            if (sha1_32(buff) == -513335490)
            {
                break;
            }
        }
        // Index 465 takes 30 candidates, -128 through -99. That is up to 30 hashes of 1128 bytes
        // for this index.
        for (int i = -128; i < -98; i++)
        {
            buff[465] = (byte)i;
            if (sha1_32(buff) == -711711599)
            {
                break;
            }
        }
        for (int i = -97; i < -81; i++)
        {
            buff[466] = (byte)i;
            if (sha1_32(buff) == -83825714)
            {
                break;
            }
        }
        for (int i = 58; i < 74; i++)
        {
            buff[467] = (byte)i;
            if (sha1_32(buff) == 889359389)
            {
                break;
            }
        }
        for (int i = 3; i < 12; i++)
        {
            buff[468] = (byte)i;
            if (sha1_32(buff) == 355751750)
            {
                break;
            }
        }
        for (int i = 20; i < 43; i++)
        {
            buff[469] = (byte)i;
            if (sha1_32(buff) == -1028898992)
            {
                break;
            }
        }
        // Index 470 takes 15 candidates, 31 through 45.
        for (int i = 31; i < 46; i++)
        {
            buff[470] = (byte)i;
            if (sha1_32(buff) == -1859242432)
            {
                break;
            }
        }
        for (int i = -128; i < -110; i++)
        {
            buff[471] = (byte)i;
            if (sha1_32(buff) == 877304689)
            {
                break;
            }
        }
        for (int i = -68; i < -52; i++)
        {
            buff[472] = (byte)i;
            if (sha1_32(buff) == -2146685493)
            {
                break;
            }
        }
        for (int i = 102; i < 126; i++)
        {
            buff[473] = (byte)i;
            if (sha1_32(buff) == -1348162367)
            {
                break;
            }
        }
        // Index 474 takes 20 candidates, -56 through -37.
        for (int i = -56; i < -36; i++)
        {
            buff[474] = (byte)i;
            if (sha1_32(buff) == 1856485533)
            {
                break;
            }
        }
        for (int i = 12; i < 25; i++)
        {
            buff[475] = (byte)i;
            if (sha1_32(buff) == -503448029)
            {
                break;
            }
        }
        for (int i = 10; i < 29; i++)
        {
            buff[476] = (byte)i;
            if (sha1_32(buff) == -3171719)
            {
                break;
            }
        }
        for (int i = -60; i < -53; i++)
        {
            buff[477] = (byte)i;
            if (sha1_32(buff) == 1910614362)
            {
                break;
            }
        }
        // Index 478 takes 23 candidates, -96 through -74.
        for (int i = -96; i < -73; i++)
        {
            buff[478] = (byte)i;
            if (sha1_32(buff) == -2130635913)
            {
                break;
            }
        }
        for (int i = -6; i < 11; i++)
        {
            buff[479] = (byte)i;
            if (sha1_32(buff) == -802858346)
            {
                break;
            }
        }
        for (int i = -128; i < -122; i++)
        {
            buff[480] = (byte)i;
            if (sha1_32(buff) == 473346464)
            {
                break;
            }
        }
        for (int i = 24; i < 40; i++)
        {
            buff[481] = (byte)i;
            if (sha1_32(buff) == -612014560)
            {
                break;
            }
        }
        for (int i = 7; i < 25; i++)
        {
            buff[482] = (byte)i;
            if (sha1_32(buff) == -2095191461)
            {
                break;
            }
        }
        // Index 483 has a single candidate, 12, so this step fixes the byte without any real
        // search.
        for (int i = 12; i < 13; i++)
        {
            buff[483] = (byte)i;
            if (sha1_32(buff) == 721606211)
            {
                break;
            }
        }
        for (int i = 82; i < 103; i++)
        {
            buff[484] = (byte)i;
            if (sha1_32(buff) == 984136015)
            {
                break;
            }
        }
        for (int i = 30; i < 43; i++)
        {
            buff[485] = (byte)i;
            if (sha1_32(buff) == -105220005)
            {
                break;
            }
        }
        // Index 486 takes 16 candidates, -2 through 13.
        for (int i = -2; i < 14; i++)
        {
            buff[486] = (byte)i;
            if (sha1_32(buff) == -1652172814)
            {
                break;
            }
        }
        for (int i = -63; i < -56; i++)
        {
            buff[487] = (byte)i;
            if (sha1_32(buff) == 2116560115)
            {
                break;
            }
        }
        for (int i = -63; i < -33; i++)
        {
            buff[488] = (byte)i;
            if (sha1_32(buff) == 308886337)
            {
                break;
            }
        }
        // Index 489 has two candidates, 120 and 121.
        for (int i = 120; i < 122; i++)
        {
            buff[489] = (byte)i;
            if (sha1_32(buff) == 224064501)
            {
                break;
            }
        }
        for (int i = 101; i < 111; i++)
        {
            buff[490] = (byte)i;
            if (sha1_32(buff) == 1244859591)
            {
                break;
            }
        }
        for (int i = -121; i < -101; i++)
        {
            buff[491] = (byte)i;
            if (sha1_32(buff) == 1357038436)
            {
                break;
            }
        }
        for (int i = 35; i < 48; i++)
        {
            buff[492] = (byte)i;
            if (sha1_32(buff) == 377355340)
            {
                break;
            }
        }
        for (int i = 80; i < 85; i++)
        {
            buff[493] = (byte)i;
            if (sha1_32(buff) == 503003140)
            {
                break;
            }
        }
        // Index 494 takes seven candidates, -27 through -21.
        for (int i = -27; i < -20; i++)
        {
            buff[494] = (byte)i;
            if (sha1_32(buff) == -1133747173)
            {
                break;
            }
        }
        for (int i = -62; i < -35; i++)
        {
            buff[495] = (byte)i;
            if (sha1_32(buff) == -2078478488)
            {
                break;
            }
        }
        for (int i = 41; i < 50; i++)
        {
            buff[496] = (byte)i;
            if (sha1_32(buff) == -559579455)
            {
                break;
            }
        }
        // Index 497 takes five candidates, 123 through 127.
        for (int i = 123; i < 128; i++)
        {
            buff[497] = (byte)i;
            if (sha1_32(buff) == -485331920)
            {
                break;
            }
        }
        for (int i = -85; i < -67; i++)
        {
            buff[498] = (byte)i;
            if (sha1_32(buff) == -804307943)
            {
                break;
            }
        }
        for (int i = 71; i < 98; i++)
        {
            buff[499] = (byte)i;
            if (sha1_32(buff) == 1066431810)
            {
                break;
            }
        }
        // Index 500 takes 23 candidates, 11 through 33. Its target, -1244557380, appears again in
        // the next loop.
        for (int i = 11; i < 34; i++)
        {
            buff[500] = (byte)i;
            if (sha1_32(buff) == -1244557380)
            {
                break;
            }
        }
        // Index 501 reuses index 500's target. If index 500 matched, the trial at i = 0 hashes the
        // same bytes as that match, because index 501 was zero then. The loop ends there at the
        // latest among its 14 candidates, -5 through 8.
        for (int i = -5; i < 9; i++)
        {
            buff[501] = (byte)i;
            if (sha1_32(buff) == -1244557380)
            {
                break;
            }
        }
        for (int i = 118; i < 128; i++)
        {
            buff[502] = (byte)i;
            if (sha1_32(buff) == 341556018)
            {
                break;
            }
        }
        for (int i = 41; i < 56; i++)
        {
            buff[503] = (byte)i;
            if (sha1_32(buff) == -4510395)
            {
                break;
            }
        }
        // Index 504 takes 13 candidates, -124 through -112. Its target is shared with the
        // following loop.
        for (int i = -124; i < -111; i++)
        {
            buff[504] = (byte)i;
            if (sha1_32(buff) == -1188338319)
            {
                break;
            }
        }
        // Index 505 reuses index 504's target. With index 505 back at 0, the buffer equals the
        // matched state, so the search over -2 through 11 stops at 0 at the latest. Only the trial
        // for -2, or for -1, could stop it earlier, and only if its prefix happened to equal the
        // same value.
        for (int i = -2; i < 12; i++)
        {
            buff[505] = (byte)i;
            if (sha1_32(buff) == -1188338319)
            {
                break;
            }
        }
        for (int i = 4; i < 15; i++)
        {
            buff[506] = (byte)i;
            if (sha1_32(buff) == 350730014)
            {
                break;
            }
        }
        for (int i = -64; i < -56; i++)
        {
            buff[507] = (byte)i;
            if (sha1_32(buff) == -1837119620)
            {
                break;
            }
        }
        for (int i = -52; i < -40; i++)
        {
            buff[508] = (byte)i;
            if (sha1_32(buff) == -1990239896)
            {
                break;
            }
        }
        // Index 509 takes five candidates, -30 through -26. The next loop checks the same target.
        for (int i = -30; i < -25; i++)
        {
            buff[509] = (byte)i;
            if (sha1_32(buff) == -937158971)
            {
                break;
            }
        }
        // Index 510 repeats index 509's target. It tries -13 upward, and when i reaches 0 the
        // buffer is identical to the one that matched before, so the loop stops there if nothing
        // earlier did. Twenty candidates, -13 through 6.
        for (int i = -13; i < 7; i++)
        {
            buff[510] = (byte)i;
            if (sha1_32(buff) == -937158971)
            {
                break;
            }
        }
        for (int i = -94; i < -77; i++)
        {
            buff[511] = (byte)i;
            if (sha1_32(buff) == -847141927)
            {
                break;
            }
        }
        for (int i = -70; i < -50; i++)
        {
            buff[512] = (byte)i;
            if (sha1_32(buff) == -1659035288)
            {
                break;
            }
        }
        for (int i = -128; i < -118; i++)
        {
            buff[513] = (byte)i;
            if (sha1_32(buff) == 1180575013)
            {
                break;
            }
        }
        // Index 514 takes 27 candidates, 73 through 99.
        for (int i = 73; i < 100; i++)
        {
            buff[514] = (byte)i;
            if (sha1_32(buff) == 57755191)
            {
                break;
            }
        }
        for (int i = -128; i < -119; i++)
        {
            buff[515] = (byte)i;
            if (sha1_32(buff) == 1140968241)
            {
                break;
            }
        }
        for (int i = -86; i < -62; i++)
        {
            buff[516] = (byte)i;
            if (sha1_32(buff) == 997058755)
            {
                break;
            }
        }
        for (int i = -88; i < -73; i++)
        {
            buff[517] = (byte)i;
            if (sha1_32(buff) == -942491502)
            {
                break;
            }
        }
        // Index 518 takes 16 candidates, 43 through 58.
        for (int i = 43; i < 59; i++)
        {
            buff[518] = (byte)i;
            if (sha1_32(buff) == 1059613876)
            {
                break;
            }
        }
        for (int i = 86; i < 115; i++)
        {
            buff[519] = (byte)i;
            if (sha1_32(buff) == 116084474)
            {
                break;
            }
        }
        for (int i = 24; i < 37; i++)
        {
            buff[520] = (byte)i;
            if (sha1_32(buff) == 698055700)
            {
                break;
            }
        }
        for (int i = -6; i < 9; i++)
        {
            buff[521] = (byte)i;
            if (sha1_32(buff) == 1765018695)
            {
                break;
            }
        }
        // Index 522 takes 20 candidates, -34 through -15.
        for (int i = -34; i < -14; i++)
        {
            buff[522] = (byte)i;
            if (sha1_32(buff) == 1665674686)
            {
                break;
            }
        }
        for (int i = 62; i < 88; i++)
        {
            buff[523] = (byte)i;
            if (sha1_32(buff) == -2033372811)
            {
                break;
            }
        }
        for (int i = 9; i < 32; i++)
        {
            buff[524] = (byte)i;
            if (sha1_32(buff) == -1023718857)
            {
                break;
            }
        }
        for (int i = 111; i < 125; i++)
        {
            buff[525] = (byte)i;
            if (sha1_32(buff) == -643259574)
            {
                break;
            }
        }
        // Index 526 takes 17 candidates, -85 through -69.
        for (int i = -85; i < -68; i++)
        {
            buff[526] = (byte)i;
            if (sha1_32(buff) == -533470764)
            {
                break;
            }
        }
        for (int i = 9; i < 18; i++)
        {
            buff[527] = (byte)i;
            if (sha1_32(buff) == 773071802)
            {
                break;
            }
        }
        for (int i = 14; i < 40; i++)
        {
            buff[528] = (byte)i;
            if (sha1_32(buff) == -144655867)
            {
                break;
            }
        }
        for (int i = 111; i < 114; i++)
        {
            buff[529] = (byte)i;
            if (sha1_32(buff) == 542083472)
            {
                break;
            }
        }
        // Index 530 takes 19 candidates, 84 through 102.
        for (int i = 84; i < 103; i++)
        {
            buff[530] = (byte)i;
            if (sha1_32(buff) == -725989297)
            {
                break;
            }
        }
        for (int i = 57; i < 77; i++)
        {
            buff[531] = (byte)i;
            if (sha1_32(buff) == -814869396)
            {
                break;
            }
        }
        for (int i = -90; i < -70; i++)
        {
            buff[532] = (byte)i;
            if (sha1_32(buff) == -1858873866)
            {
                break;
            }
        }
        for (int i = -67; i < -57; i++)
        {
            buff[533] = (byte)i;
            if (sha1_32(buff) == 1735718354)
            {
                break;
            }
        }
        // Index 534 has three candidates, -44 through -42.
        for (int i = -44; i < -41; i++)
        {
            buff[534] = (byte)i;
            if (sha1_32(buff) == -1434914429)
            {
                break;
            }
        }
        for (int i = 90; i < 111; i++)
        {
            buff[535] = (byte)i;
            if (sha1_32(buff) == 232655445)
            {
                break;
            }
        }
        for (int i = 67; i < 74; i++)
        {
            buff[536] = (byte)i;
            if (sha1_32(buff) == 1538118481)
            {
                break;
            }
        }
        for (int i = -115; i < -104; i++)
        {
            buff[537] = (byte)i;
            if (sha1_32(buff) == -429140164)
            {
                break;
            }
        }
        // Index 538 takes 16 candidates, 108 through 123.
        for (int i = 108; i < 124; i++)
        {
            buff[538] = (byte)i;
            if (sha1_32(buff) == -1546073184)
            {
                break;
            }
        }
        for (int i = -8; i < 13; i++)
        {
            buff[539] = (byte)i;
            if (sha1_32(buff) == 1351199880)
            {
                break;
            }
        }
        for (int i = -4; i < 8; i++)
        {
            buff[540] = (byte)i;
            if (sha1_32(buff) == 991784875)
            {
                break;
            }
        }
        for (int i = 103; i < 114; i++)
        {
            buff[541] = (byte)i;
            if (sha1_32(buff) == 2091841684)
            {
                break;
            }
        }
        // Index 542 takes 24 candidates, 53 through 76.
        for (int i = 53; i < 77; i++)
        {
            buff[542] = (byte)i;
            if (sha1_32(buff) == 1366258579)
            {
                break;
            }
        }
        for (int i = -81; i < -71; i++)
        {
            buff[543] = (byte)i;
            if (sha1_32(buff) == 1188879873)
            {
                break;
            }
        }
        for (int i = -43; i < -27; i++)
        {
            buff[544] = (byte)i;
            if (sha1_32(buff) == -1738512036)
            {
                break;
            }
        }
        for (int i = 21; i < 32; i++)
        {
            buff[545] = (byte)i;
            if (sha1_32(buff) == -2433973)
            {
                break;
            }
        }
        // Index 546 takes six candidates, -40 through -35.
        for (int i = -40; i < -34; i++)
        {
            buff[546] = (byte)i;
            if (sha1_32(buff) == 11300465)
            {
                break;
            }
        }
        for (int i = 64; i < 69; i++)
        {
            buff[547] = (byte)i;
            if (sha1_32(buff) == -1124164457)
            {
                break;
            }
        }
        for (int i = 64; i < 76; i++)
        {
            buff[548] = (byte)i;
            if (sha1_32(buff) == -1714966521)
            {
                break;
            }
        }
        for (int i = -43; i < -26; i++)
        {
            buff[549] = (byte)i;
            if (sha1_32(buff) == 1380686681)
            {
                break;
            }
        }
        // Index 550 takes 15 candidates, -37 through -23.
        for (int i = -37; i < -22; i++)
        {
            buff[550] = (byte)i;
            if (sha1_32(buff) == 328913474)
            {
                break;
            }
        }
        for (int i = -59; i < -46; i++)
        {
            buff[551] = (byte)i;
            if (sha1_32(buff) == 345983384)
            {
                break;
            }
        }
        for (int i = -75; i < -67; i++)
        {
            buff[552] = (byte)i;
            if (sha1_32(buff) == -2107355969)
            {
                break;
            }
        }
        for (int i = -101; i < -89; i++)
        {
            buff[553] = (byte)i;
            if (sha1_32(buff) == -29661160)
            {
                break;
            }
        }
        // Index 554 takes 18 candidates, 110 through 127.
        for (int i = 110; i < 128; i++)
        {
            buff[554] = (byte)i;
            if (sha1_32(buff) == -1242723550)
            {
                break;
            }
        }
        for (int i = -69; i < -58; i++)
        {
            buff[555] = (byte)i;
            if (sha1_32(buff) == -662514361)
            {
                break;
            }
        }
        for (int i = -58; i < -43; i++)
        {
            buff[556] = (byte)i;
            if (sha1_32(buff) == 971339050)
            {
                break;
            }
        }
        for (int i = -27; i < -23; i++)
        {
            buff[557] = (byte)i;
            if (sha1_32(buff) == -184135978)
            {
                break;
            }
        }
        // Index 558 takes 22 candidates, 82 through 103.
        for (int i = 82; i < 104; i++)
        {
            buff[558] = (byte)i;
            if (sha1_32(buff) == 304236881)
            {
                break;
            }
        }
        for (int i = 88; i < 101; i++)
        {
            buff[559] = (byte)i;
            if (sha1_32(buff) == 2114714768)
            {
                break;
            }
        }
        // Index 560 has a single candidate, 127, the largest byte value. The cast does not wrap,
        // and the byte stays 127.
        for (int i = 127; i < 128; i++)
        {
            buff[560] = (byte)i;
            if (sha1_32(buff) == -2141541585)
            {
                break;
            }
        }
        for (int i = -109; i < -89; i++)
        {
            buff[561] = (byte)i;
            if (sha1_32(buff) == -621751783)
            {
                break;
            }
        }
        for (int i = 37; i < 41; i++)
        {
            buff[562] = (byte)i;
            if (sha1_32(buff) == -560435744)
            {
                break;
            }
        }
        for (int i = 7; i < 32; i++)
        {
            buff[563] = (byte)i;
            if (sha1_32(buff) == -965190030)
            {
                break;
            }
        }
        // Index 564 takes 20 candidates, 33 through 52. Past the midpoint now: 564 bytes are
        // fixed, and 563 zeros follow.
        for (int i = 33; i < 53; i++)
        {
            buff[564] = (byte)i;
            if (sha1_32(buff) == -1721418526)
            {
                break;
            }
        }
        for (int i = -105; i < -81; i++)
        {
            buff[565] = (byte)i;
            if (sha1_32(buff) == 602396706)
            {
                break;
            }
        }
        for (int i = -98; i < -94; i++)
        {
            buff[566] = (byte)i;
            if (sha1_32(buff) == -1587448780)
            {
                break;
            }
        }
        for (int i = -38; i < -17; i++)
        {
            buff[567] = (byte)i;
            if (sha1_32(buff) == -1378183103)
            {
                break;
            }
        }
        // Index 568 takes 18 candidates, 76 through 93.
        for (int i = 76; i < 94; i++)
        {
            buff[568] = (byte)i;
            if (sha1_32(buff) == 131513627)
            {
                break;
            }
        }
        for (int i = -49; i < -40; i++)
        {
            buff[569] = (byte)i;
            if (sha1_32(buff) == -210267820)
            {
                break;
            }
        }
        for (int i = 80; i < 102; i++)
        {
            buff[570] = (byte)i;
            if (sha1_32(buff) == 585402756)
            {
                break;
            }
        }
        for (int i = 65; i < 75; i++)
        {
            buff[571] = (byte)i;
            if (sha1_32(buff) == 1759516852)
            {
                break;
            }
        }
        // Index 572 takes eight candidates, 4 through 11.
        for (int i = 4; i < 12; i++)
        {
            buff[572] = (byte)i;
            if (sha1_32(buff) == -216095742)
            {
                break;
            }
        }
        for (int i = 49; i < 55; i++)
        {
            buff[573] = (byte)i;
            if (sha1_32(buff) == -54029906)
            {
                break;
            }
        }
        // Index 574 starts at 0 and takes 19 candidates up to 18. The first trial hashes the
        // buffer exactly as index 573's loop left it.
        for (int i = 0; i < 19; i++)
        {
            buff[574] = (byte)i;
            if (sha1_32(buff) == 540804074)
            {
                break;
            }
        }
        for (int i = 66; i < 92; i++)
        {
            buff[575] = (byte)i;
            if (sha1_32(buff) == -1677520683)
            {
                break;
            }
        }
        // Index 576 takes 15 candidates, -85 through -71.
        for (int i = -85; i < -70; i++)
        {
            buff[576] = (byte)i;
            if (sha1_32(buff) == 1776357716)
            {
                break;
            }
        }
        for (int i = 60; i < 75; i++)
        {
            buff[577] = (byte)i;
            if (sha1_32(buff) == 1098013748)
            {
                break;
            }
        }
        for (int i = -24; i < -4; i++)
        {
            buff[578] = (byte)i;
            if (sha1_32(buff) == -1064239134)
            {
                break;
            }
        }
        for (int i = 71; i < 91; i++)
        {
            buff[579] = (byte)i;
            if (sha1_32(buff) == -2077890881)
            {
                break;
            }
        }
        // Index 580 takes 24 candidates, -128 through -105.
        for (int i = -128; i < -104; i++)
        {
            buff[580] = (byte)i;
            if (sha1_32(buff) == -839823746)
            {
                break;
            }
        }
        for (int i = 89; i < 105; i++)
        {
            buff[581] = (byte)i;
            if (sha1_32(buff) == -243455362)
            {
                break;
            }
        }
        for (int i = 65; i < 84; i++)
        {
            buff[582] = (byte)i;
            if (sha1_32(buff) == -725175448)
            {
                break;
            }
        }
        for (int i = -69; i < -49; i++)
        {
            buff[583] = (byte)i;
            if (sha1_32(buff) == -1871446807)
            {
                break;
            }
        }
        // Index 584 takes 14 candidates, -104 through -91.
        for (int i = -104; i < -90; i++)
        {
            buff[584] = (byte)i;
            if (sha1_32(buff) == 946379292)
            {
                break;
            }
        }
        for (int i = -60; i < -48; i++)
        {
            buff[585] = (byte)i;
            if (sha1_32(buff) == 127200092)
            {
                break;
            }
        }
        for (int i = 42; i < 46; i++)
        {
            buff[586] = (byte)i;
            if (sha1_32(buff) == -443535401)
            {
                break;
            }
        }
        for (int i = 59; i < 71; i++)
        {
            buff[587] = (byte)i;
            if (sha1_32(buff) == 2104547342)
            {
                break;
            }
        }
        // Index 588 takes 17 candidates, 7 through 23.
        for (int i = 7; i < 24; i++)
        {
            buff[588] = (byte)i;
            if (sha1_32(buff) == 1746305519)
            {
                break;
            }
        }
        for (int i = -29; i < -19; i++)
        {
            buff[589] = (byte)i;
            if (sha1_32(buff) == -738940376)
            {
                break;
            }
        }
        for (int i = -115; i < -107; i++)
        {
            buff[590] = (byte)i;
            if (sha1_32(buff) == -2080725064)
            {
                break;
            }
        }
        for (int i = 31; i < 44; i++)
        {
            buff[591] = (byte)i;
            if (sha1_32(buff) == 366188013)
            {
                break;
            }
        }
        // Index 592 takes six candidates, 91 through 96.
        for (int i = 91; i < 97; i++)
        {
            buff[592] = (byte)i;
            if (sha1_32(buff) == -400947442)
            {
                break;
            }
        }
        for (int i = 23; i < 44; i++)
        {
            buff[593] = (byte)i;
            if (sha1_32(buff) == 1368323480)
            {
                break;
            }
        }
        for (int i = 10; i < 34; i++)
        {
            buff[594] = (byte)i;
            if (sha1_32(buff) == 1370591272)
            {
                break;
            }
        }
        for (int i = -31; i < -19; i++)
        {
            buff[595] = (byte)i;
            if (sha1_32(buff) == -1374786213)
            {
                break;
            }
        }
        // Index 596 takes 13 candidates, -111 through -99.
        for (int i = -111; i < -98; i++)
        {
            buff[596] = (byte)i;
            if (sha1_32(buff) == -986947413)
            {
                break;
            }
        }
        for (int i = 47; i < 58; i++)
        {
            buff[597] = (byte)i;
            if (sha1_32(buff) == 1362964963)
            {
                break;
            }
        }
        for (int i = 84; i < 92; i++)
        {
            buff[598] = (byte)i;
            if (sha1_32(buff) == -596854428)
            {
                break;
            }
        }
        // Index 599 has a single candidate, 127, so it ends at 127 like index 560.
        for (int i = 127; i < 128; i++)
        {
            buff[599] = (byte)i;
            if (sha1_32(buff) == -1281726988)
            {
                break;
            }
        }
        for (int i = 60; i < 78; i++)
        {
            buff[600] = (byte)i;
            if (sha1_32(buff) == 897760766)
            {
                break;
            }
        }
        for (int i = -49; i < -44; i++)
        {
            buff[601] = (byte)i;
            if (sha1_32(buff) == -1455904051)
            {
                break;
            }
        }
        for (int i = -93; i < -74; i++)
        {
            buff[602] = (byte)i;
            if (sha1_32(buff) == 326216376)
            {
                break;
            }
        }
        for (int i = 47; i < 56; i++)
        {
            buff[603] = (byte)i;
            if (sha1_32(buff) == 466041345)
            {
                break;
            }
        }
        // Index 604 takes seven candidates, 114 through 120.
        for (int i = 114; i < 121; i++)
        {
            buff[604] = (byte)i;
            if (sha1_32(buff) == -694704414)
            {
                break;
            }
        }
        for (int i = 11; i < 36; i++)
        {
            buff[605] = (byte)i;
            if (sha1_32(buff) == 487288727)
            {
                break;
            }
        }
        for (int i = -102; i < -95; i++)
        {
            buff[606] = (byte)i;
            if (sha1_32(buff) == -516291533)
            {
                break;
            }
        }
        for (int i = 11; i < 30; i++)
        {
            buff[607] = (byte)i;
            if (sha1_32(buff) == -1391687305)
            {
                break;
            }
        }
        // Index 608 takes 20 candidates, -62 through -43.
        for (int i = -62; i < -42; i++)
        {
            buff[608] = (byte)i;
            if (sha1_32(buff) == -662115007)
            {
                break;
            }
        }
        for (int i = -95; i < -83; i++)
        {
            buff[609] = (byte)i;
            if (sha1_32(buff) == -1503502125)
            {
                break;
            }
        }
        for (int i = -70; i < -54; i++)
        {
            buff[610] = (byte)i;
            if (sha1_32(buff) == -2116589672)
            {
                break;
            }
        }
        for (int i = -66; i < -60; i++)
        {
            buff[611] = (byte)i;
            if (sha1_32(buff) == -2045800164)
            {
                break;
            }
        }
        // Index 612 takes 20 candidates, -103 through -84. The next loop uses the same range with
        // a different target.
        for (int i = -103; i < -83; i++)
        {
            buff[612] = (byte)i;
            if (sha1_32(buff) == 1023918650)
            {
                break;
            }
        }
        // Index 613 takes the same 20 candidates as index 612 but checks its own target, which the
        // following loop repeats.
        for (int i = -103; i < -83; i++)
        {
            buff[613] = (byte)i;
            if (sha1_32(buff) == -1024090408)
            {
                break;
            }
        }
        // Index 614 reuses index 613's target. At i = 0 the buffer again equals the state that
        // matched for index 613, so this loop stops at 0 at the latest among its 20 candidates, -7
        // through 12.
        for (int i = -7; i < 13; i++)
        {
            buff[614] = (byte)i;
            if (sha1_32(buff) == -1024090408)
            {
                break;
            }
        }
        for (int i = -48; i < -25; i++)
        {
            buff[615] = (byte)i;
            if (sha1_32(buff) == -186367657)
            {
                break;
            }
        }
        for (int i = -61; i < -51; i++)
        {
            buff[616] = (byte)i;
            if (sha1_32(buff) == -1280745075)
            {
                break;
            }
        }
        for (int i = 62; i < 78; i++)
        {
            buff[617] = (byte)i;
            if (sha1_32(buff) == -817832341)
            {
                break;
            }
        }
        // Index 618 takes 26 candidates, -128 through -103.
        for (int i = -128; i < -102; i++)
        {
            buff[618] = (byte)i;
            if (sha1_32(buff) == 341473258)
            {
                break;
            }
        }
        for (int i = 32; i < 56; i++)
        {
            buff[619] = (byte)i;
            if (sha1_32(buff) == -513466697)
            {
                break;
            }
        }
        for (int i = -103; i < -93; i++)
        {
            buff[620] = (byte)i;
            if (sha1_32(buff) == 1906473064)
            {
                break;
            }
        }
        for (int i = -47; i < -27; i++)
        {
            buff[621] = (byte)i;
            if (sha1_32(buff) == 549306033)
            {
                break;
            }
        }
        // Index 622 takes 17 candidates, 1 through 17. The range starts just above zero, so the
        // unchanged state is never hashed here.
        for (int i = 1; i < 18; i++)
        {
            buff[622] = (byte)i;
            if (sha1_32(buff) == 200841762)
            {
                break;
            }
        }
        for (int i = 69; i < 92; i++)
        {
            buff[623] = (byte)i;
            if (sha1_32(buff) == -757575212)
            {
                break;
            }
        }
        for (int i = -64; i < -55; i++)
        {
            buff[624] = (byte)i;
            if (sha1_32(buff) == 2068963518)
            {
                break;
            }
        }
        for (int i = 49; i < 64; i++)
        {
            buff[625] = (byte)i;
            if (sha1_32(buff) == 40423320)
            {
                break;
            }
        }
        // Index 626 takes 19 candidates, 11 through 29.
        for (int i = 11; i < 30; i++)
        {
            buff[626] = (byte)i;
            if (sha1_32(buff) == -2018496342)
            {
                break;
            }
        }
        for (int i = -46; i < -30; i++)
        {
            buff[627] = (byte)i;
            if (sha1_32(buff) == 1567810667)
            {
                break;
            }
        }
        for (int i = -107; i < -93; i++)
        {
            buff[628] = (byte)i;
            if (sha1_32(buff) == 1898294265)
            {
                break;
            }
        }
        for (int i = -128; i < -116; i++)
        {
            buff[629] = (byte)i;
            if (sha1_32(buff) == -1437582410)
            {
                break;
            }
        }
        // Index 630 takes 16 candidates, 72 through 87.
        for (int i = 72; i < 88; i++)
        {
            buff[630] = (byte)i;
            if (sha1_32(buff) == 479964404)
            {
                break;
            }
        }
        for (int i = 114; i < 128; i++)
        {
            buff[631] = (byte)i;
            if (sha1_32(buff) == 1846334071)
            {
                break;
            }
        }
        for (int i = 28; i < 48; i++)
        {
            buff[632] = (byte)i;
            if (sha1_32(buff) == -1160775469)
            {
                break;
            }
        }
        for (int i = -126; i < -112; i++)
        {
            buff[633] = (byte)i;
            if (sha1_32(buff) == 1092256208)
            {
                break;
            }
        }
        // Index 634 takes nine candidates, 97 through 105.
        for (int i = 97; i < 106; i++)
        {
            buff[634] = (byte)i;
            if (sha1_32(buff) == -1426573959)
            {
                break;
            }
        }
        for (int i = 114; i < 128; i++)
        {
            buff[635] = (byte)i;
            if (sha1_32(buff) == -1768499337)
            {
                break;
            }
        }
        for (int i = 85; i < 92; i++)
        {
            buff[636] = (byte)i;
            if (sha1_32(buff) == -2072447044)
            {
                break;
            }
        }
        for (int i = 13; i < 27; i++)
        {
            buff[637] = (byte)i;
            if (sha1_32(buff) == 1512815092)
            {
                break;
            }
        }
        // Index 638 takes four candidates, 42 through 45.
        for (int i = 42; i < 46; i++)
        {
            buff[638] = (byte)i;
            if (sha1_32(buff) == 193495670)
            {
                break;
            }
        }
        for (int i = -112; i < -94; i++)
        {
            buff[639] = (byte)i;
            if (sha1_32(buff) == 518466140)
            {
                break;
            }
        }
        for (int i = 23; i < 44; i++)
        {
            buff[640] = (byte)i;
            if (sha1_32(buff) == -586663266)
            {
                break;
            }
        }
        for (int i = -60; i < -41; i++)
        {
            buff[641] = (byte)i;
            if (sha1_32(buff) == 187326791)
            {
                break;
            }
        }
        // Index 642 takes 11 candidates, 18 through 28.
        for (int i = 18; i < 29; i++)
        {
            buff[642] = (byte)i;
            if (sha1_32(buff) == 517588139)
            {
                break;
            }
        }
        for (int i = 60; i < 80; i++)
        {
            buff[643] = (byte)i;
            if (sha1_32(buff) == 1243035508)
            {
                break;
            }
        }
        for (int i = 28; i < 34; i++)
        {
            buff[644] = (byte)i;
            if (sha1_32(buff) == -2061265734)
            {
                break;
            }
        }
        for (int i = -25; i < -9; i++)
        {
            buff[645] = (byte)i;
            if (sha1_32(buff) == -1342458252)
            {
                break;
            }
        }
        // Index 646 takes 22 candidates, 22 through 43.
        for (int i = 22; i < 44; i++)
        {
            buff[646] = (byte)i;
            if (sha1_32(buff) == -946160035)
            {
                break;
            }
        }
        // Index 647 has a single candidate, 26. The byte becomes 26 whatever the check returns.
        for (int i = 26; i < 27; i++)
        {
            buff[647] = (byte)i;
            if (sha1_32(buff) == -840462199)
            {
                break;
            }
        }
        for (int i = -128; i < -112; i++)
        {
            buff[648] = (byte)i;
            if (sha1_32(buff) == 1797265020)
            {
                break;
            }
        }
        for (int i = -8; i < 0; i++)
        {
            buff[649] = (byte)i;
            if (sha1_32(buff) == 144372865)
            {
                break;
            }
        }
        // Index 650 takes nine candidates, -108 through -100.
        for (int i = -108; i < -99; i++)
        {
            buff[650] = (byte)i;
            if (sha1_32(buff) == -1295988113)
            {
                break;
            }
        }
        for (int i = 1; i < 17; i++)
        {
            buff[651] = (byte)i;
            if (sha1_32(buff) == 1654685477)
            {
                break;
            }
        }
        for (int i = 109; i < 116; i++)
        {
            buff[652] = (byte)i;
            if (sha1_32(buff) == -1685889233)
            {
                break;
            }
        }
        for (int i = -5; i < 5; i++)
        {
            buff[653] = (byte)i;
            if (sha1_32(buff) == -466808668)
            {
                break;
            }
        }
        // Index 654 takes 18 candidates, 17 through 34.
        for (int i = 17; i < 35; i++)
        {
            buff[654] = (byte)i;
            if (sha1_32(buff) == 1360505330)
            {
                break;
            }
        }
        for (int i = 5; i < 23; i++)
        {
            buff[655] = (byte)i;
            if (sha1_32(buff) == 734304122)
            {
                break;
            }
        }
        for (int i = -75; i < -59; i++)
        {
            buff[656] = (byte)i;
            if (sha1_32(buff) == -53451148)
            {
                break;
            }
        }
        for (int i = 39; i < 45; i++)
        {
            buff[657] = (byte)i;
            if (sha1_32(buff) == 1378658033)
            {
                break;
            }
        }
        // Index 658 takes eight candidates, -59 through -52.
        for (int i = -59; i < -51; i++)
        {
            buff[658] = (byte)i;
            if (sha1_32(buff) == -505423833)
            {
                break;
            }
        }
        for (int i = -128; i < -121; i++)
        {
            buff[659] = (byte)i;
            if (sha1_32(buff) == 2108309185)
            {
                break;
            }
        }
        for (int i = -92; i < -87; i++)
        {
            buff[660] = (byte)i;
            if (sha1_32(buff) == -776363972)
            {
                break;
            }
        }
        for (int i = 58; i < 70; i++)
        {
            buff[661] = (byte)i;
            if (sha1_32(buff) == 892794227)
            {
                break;
            }
        }
        // Index 662 takes eight candidates, 37 through 44.
        for (int i = 37; i < 45; i++)
        {
            buff[662] = (byte)i;
            if (sha1_32(buff) == -1765040271)
            {
                break;
            }
        }
        for (int i = -13; i < 10; i++)
        {
            buff[663] = (byte)i;
            if (sha1_32(buff) == 1808457439)
            {
                break;
            }
        }
        for (int i = -44; i < -21; i++)
        {
            buff[664] = (byte)i;
            if (sha1_32(buff) == -619637912)
            {
                break;
            }
        }
        for (int i = -17; i < -12; i++)
        {
            buff[665] = (byte)i;
            if (sha1_32(buff) == 732488013)
            {
                break;
            }
        }
        // Index 666 takes 23 candidates, -86 through -64.
        for (int i = -86; i < -63; i++)
        {
            buff[666] = (byte)i;
            if (sha1_32(buff) == 1653228123)
            {
                break;
            }
        }
        for (int i = 53; i < 68; i++)
        {
            buff[667] = (byte)i;
            if (sha1_32(buff) == -471557872)
            {
                break;
            }
        }
        for (int i = 64; i < 79; i++)
        {
            buff[668] = (byte)i;
            if (sha1_32(buff) == 1376477683)
            {
                break;
            }
        }
        for (int i = -33; i < -16; i++)
        {
            buff[669] = (byte)i;
            if (sha1_32(buff) == 803200658)
            {
                break;
            }
        }
        // Index 670 takes ten candidates, 74 through 83.
        for (int i = 74; i < 84; i++)
        {
            buff[670] = (byte)i;
            if (sha1_32(buff) == -685106876)
            {
                break;
            }
        }
        for (int i = 95; i < 115; i++)
        {
            buff[671] = (byte)i;
            if (sha1_32(buff) == -1154979628)
            {
                break;
            }
        }
        for (int i = -95; i < -77; i++)
        {
            buff[672] = (byte)i;
            if (sha1_32(buff) == -1241566013)
            {
                break;
            }
        }
        for (int i = -26; i < -8; i++)
        {
            buff[673] = (byte)i;
            if (sha1_32(buff) == 44086761)
            {
                break;
            }
        }
        // Index 674 takes 15 candidates, 24 through 38.
        for (int i = 24; i < 39; i++)
        {
            buff[674] = (byte)i;
            if (sha1_32(buff) == 1549356593)
            {
                break;
            }
        }
        for (int i = -59; i < -54; i++)
        {
            buff[675] = (byte)i;
            if (sha1_32(buff) == 1842896957)
            {
                break;
            }
        }
        for (int i = -50; i < -30; i++)
        {
            buff[676] = (byte)i;
            if (sha1_32(buff) == -1586479296)
            {
                break;
            }
        }
        for (int i = 52; i < 78; i++)
        {
            buff[677] = (byte)i;
            if (sha1_32(buff) == 1196832676)
            {
                break;
            }
        }
        // Index 678 takes 17 candidates, -98 through -82.
        for (int i = -98; i < -81; i++)
        {
            buff[678] = (byte)i;
            if (sha1_32(buff) == -306327135)
            {
                break;
            }
        }
        for (int i = -43; i < -29; i++)
        {
            buff[679] = (byte)i;
            if (sha1_32(buff) == 1381380767)
            {
                break;
            }
        }
        for (int i = 107; i < 119; i++)
        {
            buff[680] = (byte)i;
            if (sha1_32(buff) == -692226047)
            {
                break;
            }
        }
        for (int i = -62; i < -41; i++)
        {
            buff[681] = (byte)i;
            if (sha1_32(buff) == 1255714864)
            {
                break;
            }
        }
        // Index 682 takes 27 candidates, -70 through -44.
        for (int i = -70; i < -43; i++)
        {
            buff[682] = (byte)i;
            if (sha1_32(buff) == 672048784)
            {
                break;
            }
        }
        for (int i = -93; i < -85; i++)
        {
            buff[683] = (byte)i;
            if (sha1_32(buff) == -1607357664)
            {
                break;
            }
        }
        for (int i = 19; i < 28; i++)
        {
            buff[684] = (byte)i;
            if (sha1_32(buff) == -1951477696)
            {
                break;
            }
        }
        for (int i = -56; i < -47; i++)
        {
            buff[685] = (byte)i;
            if (sha1_32(buff) == -469113615)
            {
                break;
            }
        }
        // Index 686 takes 12 candidates, -106 through -95.
        for (int i = -106; i < -94; i++)
        {
            buff[686] = (byte)i;
            if (sha1_32(buff) == -1802116677)
            {
                break;
            }
        }
        for (int i = -20; i < 1; i++)
        {
            buff[687] = (byte)i;
            if (sha1_32(buff) == -1805301589)
            {
                break;
            }
        }
        for (int i = 3; i < 20; i++)
        {
            buff[688] = (byte)i;
            if (sha1_32(buff) == -37962451)
            {
                break;
            }
        }
        for (int i = -18; i < -1; i++)
        {
            buff[689] = (byte)i;
            if (sha1_32(buff) == -508916088)
            {
                break;
            }
        }
        // Index 690 takes seven candidates, -12 through -6.
        for (int i = -12; i < -5; i++)
        {
            buff[690] = (byte)i;
            if (sha1_32(buff) == 1666417544)
            {
                break;
            }
        }
        for (int i = 56; i < 75; i++)
        {
            buff[691] = (byte)i;
            if (sha1_32(buff) == 728914776)
            {
                break;
            }
        }
        for (int i = 30; i < 58; i++)
        {
            buff[692] = (byte)i;
            if (sha1_32(buff) == -1441984223)
            {
                break;
            }
        }
        for (int i = 46; i < 64; i++)
        {
            buff[693] = (byte)i;
            if (sha1_32(buff) == -591777660)
            {
                break;
            }
        }
        // Index 694 takes 12 candidates, -128 through -117.
        for (int i = -128; i < -116; i++)
        {
            buff[694] = (byte)i;
            if (sha1_32(buff) == 1752534664)
            {
                break;
            }
        }
        for (int i = -83; i < -59; i++)
        {
            buff[695] = (byte)i;
            if (sha1_32(buff) == -1440186820)
            {
                break;
            }
        }
        for (int i = 69; i < 83; i++)
        {
            buff[696] = (byte)i;
            if (sha1_32(buff) == 353150266)
            {
                break;
            }
        }
        // Index 697 has three candidates, 35, 36 and 37.
        for (int i = 35; i < 38; i++)
        {
            buff[697] = (byte)i;
            if (sha1_32(buff) == -1202434068)
            {
                break;
            }
        }
        for (int i = 27; i < 40; i++)
        {
            buff[698] = (byte)i;
            if (sha1_32(buff) == 557210801)
            {
                break;
            }
        }
        for (int i = 62; i < 72; i++)
        {
            buff[699] = (byte)i;
            if (sha1_32(buff) == -701318733)
            {
                break;
            }
        }
        // Index 700 takes ten candidates, 36 through 45. Indexes 0 to 699 are fixed, and 427 zero
        // bytes follow.
        for (int i = 36; i < 46; i++)
        {
            buff[700] = (byte)i;
            if (sha1_32(buff) == -1152707863)
            {
                break;
            }
        }
        for (int i = -43; i < -31; i++)
        {
            buff[701] = (byte)i;
            if (sha1_32(buff) == -1044286403)
            {
                break;
            }
        }
        for (int i = -64; i < -47; i++)
        {
            buff[702] = (byte)i;
            if (sha1_32(buff) == 2127529559)
            {
                break;
            }
        }
        for (int i = -78; i < -61; i++)
        {
            buff[703] = (byte)i;
            if (sha1_32(buff) == 1065134881)
            {
                break;
            }
        }
        // Index 704 takes 26 candidates, 5 through 30.
        for (int i = 5; i < 31; i++)
        {
            buff[704] = (byte)i;
            if (sha1_32(buff) == -1504388356)
            {
                break;
            }
        }
        for (int i = -93; i < -67; i++)
        {
            buff[705] = (byte)i;
            if (sha1_32(buff) == 46755195)
            {
                break;
            }
        }
        for (int i = -124; i < -108; i++)
        {
            buff[706] = (byte)i;
            if (sha1_32(buff) == 1288663445)
            {
                break;
            }
        }
        for (int i = -94; i < -66; i++)
        {
            buff[707] = (byte)i;
            if (sha1_32(buff) == -823150105)
            {
                break;
            }
        }
        // Index 708 takes eight candidates, 101 through 108.
        for (int i = 101; i < 109; i++)
        {
            buff[708] = (byte)i;
            if (sha1_32(buff) == -600979623)
            {
                break;
            }
        }
        for (int i = -18; i < 8; i++)
        {
            buff[709] = (byte)i;
            if (sha1_32(buff) == -1308439152)
            {
                break;
            }
        }
        for (int i = -2; i < 15; i++)
        {
            buff[710] = (byte)i;
            if (sha1_32(buff) == -583921725)
            {
                break;
            }
        }
        for (int i = -109; i < -103; i++)
        {
            buff[711] = (byte)i;
            if (sha1_32(buff) == -1035786261)
            {
                break;
            }
        }
        // Index 712 takes five candidates, 80 through 84.
        for (int i = 80; i < 85; i++)
        {
            buff[712] = (byte)i;
            if (sha1_32(buff) == -224940396)
            {
                break;
            }
        }
        for (int i = -83; i < -73; i++)
        {
            buff[713] = (byte)i;
            if (sha1_32(buff) == -64432094)
            {
                break;
            }
        }
        for (int i = -21; i < -9; i++)
        {
            buff[714] = (byte)i;
            if (sha1_32(buff) == -1444858690)
            {
                break;
            }
        }
        for (int i = 39; i < 58; i++)
        {
            buff[715] = (byte)i;
            if (sha1_32(buff) == -301620636)
            {
                break;
            }
        }
        // Index 716 takes 26 candidates, 99 through 124.
        for (int i = 99; i < 125; i++)
        {
            buff[716] = (byte)i;
            if (sha1_32(buff) == 496186792)
            {
                break;
            }
        }
        for (int i = -30; i < -18; i++)
        {
            buff[717] = (byte)i;
            if (sha1_32(buff) == -480836668)
            {
                break;
            }
        }
        for (int i = -12; i < 8; i++)
        {
            buff[718] = (byte)i;
            if (sha1_32(buff) == 919735557)
            {
                break;
            }
        }
        for (int i = -48; i < -40; i++)
        {
            buff[719] = (byte)i;
            if (sha1_32(buff) == -1764559453)
            {
                break;
            }
        }
        // Index 720 takes 12 candidates, -121 through -110.
        for (int i = -121; i < -109; i++)
        {
            buff[720] = (byte)i;
            if (sha1_32(buff) == 9096437)
            {
                break;
            }
        }
        for (int i = -66; i < -46; i++)
        {
            buff[721] = (byte)i;
            if (sha1_32(buff) == 2130893142)
            {
                break;
            }
        }
        for (int i = -41; i < -31; i++)
        {
            buff[722] = (byte)i;
            if (sha1_32(buff) == -874171279)
            {
                break;
            }
        }
        for (int i = -12; i < -1; i++)
        {
            buff[723] = (byte)i;
            if (sha1_32(buff) == -1795967222)
            {
                break;
            }
        }
        // Index 724 takes 11 candidates, -121 through -111.
        for (int i = -121; i < -110; i++)
        {
            buff[724] = (byte)i;
            if (sha1_32(buff) == -273882432)
            {
                break;
            }
        }
        for (int i = 58; i < 71; i++)
        {
            buff[725] = (byte)i;
            if (sha1_32(buff) == -154031605)
            {
                break;
            }
        }
        for (int i = -54; i < -40; i++)
        {
            buff[726] = (byte)i;
            if (sha1_32(buff) == -1838265974)
            {
                break;
            }
        }
        for (int i = -121; i < -107; i++)
        {
            buff[727] = (byte)i;
            if (sha1_32(buff) == -892228569)
            {
                break;
            }
        }
        // Index 728 takes 21 candidates, -49 through -29.
        for (int i = -49; i < -28; i++)
        {
            buff[728] = (byte)i;
            if (sha1_32(buff) == 1675128022)
            {
                break;
            }
        }
        for (int i = -115; i < -100; i++)
        {
            buff[729] = (byte)i;
            if (sha1_32(buff) == -1633676606)
            {
                break;
            }
        }
        for (int i = 103; i < 116; i++)
        {
            buff[730] = (byte)i;
            if (sha1_32(buff) == 1648270908)
            {
                break;
            }
        }
        for (int i = 96; i < 110; i++)
        {
            buff[731] = (byte)i;
            if (sha1_32(buff) == 1694902555)
            {
                break;
            }
        }
        // Index 732 takes 21 candidates, -128 through -108.
        for (int i = -128; i < -107; i++)
        {
            buff[732] = (byte)i;
            if (sha1_32(buff) == 554237356)
            {
                break;
            }
        }
        for (int i = 44; i < 54; i++)
        {
            buff[733] = (byte)i;
            if (sha1_32(buff) == 1342608943)
            {
                break;
            }
        }
        for (int i = -13; i < 3; i++)
        {
            buff[734] = (byte)i;
            if (sha1_32(buff) == 1346076392)
            {
                break;
            }
        }
        for (int i = -73; i < -51; i++)
        {
            buff[735] = (byte)i;
            if (sha1_32(buff) == 435984579)
            {
                break;
            }
        }
        // Index 736 takes 29 candidates, -75 through -47.
        for (int i = -75; i < -46; i++)
        {
            buff[736] = (byte)i;
            if (sha1_32(buff) == -66514260)
            {
                break;
            }
        }
        for (int i = 86; i < 93; i++)
        {
            buff[737] = (byte)i;
            if (sha1_32(buff) == 834035741)
            {
                break;
            }
        }
        for (int i = 74; i < 83; i++)
        {
            buff[738] = (byte)i;
            if (sha1_32(buff) == 1096746559)
            {
                break;
            }
        }
        for (int i = 86; i < 101; i++)
        {
            buff[739] = (byte)i;
            if (sha1_32(buff) == 641358007)
            {
                break;
            }
        }
        // Index 740 takes 12 candidates, 65 through 76.
        for (int i = 65; i < 77; i++)
        {
            buff[740] = (byte)i;
            if (sha1_32(buff) == -620751638)
            {
                break;
            }
        }
        for (int i = 74; i < 90; i++)
        {
            buff[741] = (byte)i;
            if (sha1_32(buff) == 2007783664)
            {
                break;
            }
        }
        for (int i = -95; i < -79; i++)
        {
            buff[742] = (byte)i;
            if (sha1_32(buff) == -1295752107)
            {
                break;
            }
        }
        for (int i = -84; i < -64; i++)
        {
            buff[743] = (byte)i;
            if (sha1_32(buff) == 505854344)
            {
                break;
            }
        }
        // Index 744 has two candidates, 114 and 115.
        for (int i = 114; i < 116; i++)
        {
            buff[744] = (byte)i;
            if (sha1_32(buff) == 1715929946)
            {
                break;
            }
        }
        for (int i = 40; i < 51; i++)
        {
            buff[745] = (byte)i;
            if (sha1_32(buff) == -44360951)
            {
                break;
            }
        }
        for (int i = -59; i < -43; i++)
        {
            buff[746] = (byte)i;
            if (sha1_32(buff) == 280689592)
            {
                break;
            }
        }
        for (int i = 110; i < 117; i++)
        {
            buff[747] = (byte)i;
            if (sha1_32(buff) == 1111149458)
            {
                break;
            }
        }
        // Index 748 takes seven candidates, 82 through 88.
        for (int i = 82; i < 89; i++)
        {
            buff[748] = (byte)i;
            if (sha1_32(buff) == -57588639)
            {
                break;
            }
        }
        for (int i = 10; i < 32; i++)
        {
            buff[749] = (byte)i;
            if (sha1_32(buff) == -1823827362)
            {
                break;
            }
        }
        for (int i = 9; i < 22; i++)
        {
            buff[750] = (byte)i;
            if (sha1_32(buff) == 1001717205)
            {
                break;
            }
        }
        for (int i = 9; i < 27; i++)
        {
            buff[751] = (byte)i;
            if (sha1_32(buff) == 255375472)
            {
                break;
            }
        }
        // Index 752 takes 11 candidates, 18 through 28.
        for (int i = 18; i < 29; i++)
        {
            buff[752] = (byte)i;
            if (sha1_32(buff) == 1008199932)
            {
                break;
            }
        }
        for (int i = 44; i < 62; i++)
        {
            buff[753] = (byte)i;
            if (sha1_32(buff) == -1436568908)
            {
                break;
            }
        }
        for (int i = 104; i < 121; i++)
        {
            buff[754] = (byte)i;
            if (sha1_32(buff) == -2069001382)
            {
                break;
            }
        }
        for (int i = -92; i < -65; i++)
        {
            buff[755] = (byte)i;
            if (sha1_32(buff) == -245701720)
            {
                break;
            }
        }
        // Index 756 takes 16 candidates, 11 through 26.
        for (int i = 11; i < 27; i++)
        {
            buff[756] = (byte)i;
            if (sha1_32(buff) == 894216801)
            {
                break;
            }
        }
        for (int i = -58; i < -37; i++)
        {
            buff[757] = (byte)i;
            if (sha1_32(buff) == -72593385)
            {
                break;
            }
        }
        for (int i = -57; i < -36; i++)
        {
            buff[758] = (byte)i;
            if (sha1_32(buff) == 116757579)
            {
                break;
            }
        }
        for (int i = -6; i < 2; i++)
        {
            buff[759] = (byte)i;
            if (sha1_32(buff) == -1472756188)
            {
                break;
            }
        }
        // Index 760 takes eight candidates, -29 through -22.
        for (int i = -29; i < -21; i++)
        {
            buff[760] = (byte)i;
            if (sha1_32(buff) == -1049966321)
            {
                break;
            }
        }
        for (int i = -98; i < -81; i++)
        {
            buff[761] = (byte)i;
            if (sha1_32(buff) == -1643293981)
            {
                break;
            }
        }
        for (int i = -93; i < -65; i++)
        {
            buff[762] = (byte)i;
            if (sha1_32(buff) == 1438153587)
            {
                break;
            }
        }
        // Index 763 takes 31 candidates, -42 through -12, tied for the widest range with index
        // 203.
        for (int i = -42; i < -11; i++)
        {
            buff[763] = (byte)i;
            if (sha1_32(buff) == -1817455929)
            {
                break;
            }
        }
        for (int i = -38; i < -32; i++)
        {
            buff[764] = (byte)i;
            if (sha1_32(buff) == 1236834313)
            {
                break;
            }
        }
        for (int i = 22; i < 32; i++)
        {
            buff[765] = (byte)i;
            if (sha1_32(buff) == -923882541)
            {
                break;
            }
        }
        // Index 766 takes 16 candidates, -94 through -79.
        for (int i = -94; i < -78; i++)
        {
            buff[766] = (byte)i;
            if (sha1_32(buff) == 46514715)
            {
                break;
            }
        }
        for (int i = -101; i < -78; i++)
        {
            buff[767] = (byte)i;
            if (sha1_32(buff) == -508579659)
            {
                break;
            }
        }
        for (int i = -93; i < -82; i++)
        {
            buff[768] = (byte)i;
            if (sha1_32(buff) == 268005422)
            {
                break;
            }
        }
        for (int i = 118; i < 128; i++)
        {
            buff[769] = (byte)i;
            if (sha1_32(buff) == -2082060960)
            {
                break;
            }
        }
        // Index 770 takes 17 candidates, -57 through -41.
        for (int i = -57; i < -40; i++)
        {
            buff[770] = (byte)i;
            if (sha1_32(buff) == -821050876)
            {
                break;
            }
        }
        for (int i = -124; i < -110; i++)
        {
            buff[771] = (byte)i;
            if (sha1_32(buff) == 1862668243)
            {
                break;
            }
        }
        for (int i = -70; i < -63; i++)
        {
            buff[772] = (byte)i;
            if (sha1_32(buff) == 2134840246)
            {
                break;
            }
        }
        for (int i = 33; i < 55; i++)
        {
            buff[773] = (byte)i;
            if (sha1_32(buff) == 831801516)
            {
                break;
            }
        }
        // Index 774 takes 29 candidates, 70 through 98.
        for (int i = 70; i < 99; i++)
        {
            buff[774] = (byte)i;
            if (sha1_32(buff) == -1337905819)
            {
                break;
            }
        }
        for (int i = -93; i < -83; i++)
        {
            buff[775] = (byte)i;
            if (sha1_32(buff) == -2116186974)
            {
                break;
            }
        }
        // Index 776 takes 21 candidates, 99 through 119. Its target, -1361818230, is checked again
        // by the next loop.
        for (int i = 99; i < 120; i++)
        {
            buff[776] = (byte)i;
            if (sha1_32(buff) == -1361818230)
            {
                break;
            }
        }
        // Index 777 reuses index 776's target. At i = 0 the buffer equals the state that matched
        // for index 776, so this loop stops at 0 at the latest among its ten candidates, -4
        // through 5.
        for (int i = -4; i < 6; i++)
        {
            buff[777] = (byte)i;
            if (sha1_32(buff) == -1361818230)
            {
                break;
            }
        }
        for (int i = 42; i < 60; i++)
        {
            buff[778] = (byte)i;
            if (sha1_32(buff) == 1254162568)
            {
                break;
            }
        }
        for (int i = 12; i < 29; i++)
        {
            buff[779] = (byte)i;
            if (sha1_32(buff) == -1828089339)
            {
                break;
            }
        }
        // Index 780 takes 22 candidates, -72 through -51.
        for (int i = -72; i < -50; i++)
        {
            buff[780] = (byte)i;
            if (sha1_32(buff) == -22693696)
            {
                break;
            }
        }
        for (int i = 22; i < 37; i++)
        {
            buff[781] = (byte)i;
            if (sha1_32(buff) == -392305421)
            {
                break;
            }
        }
        for (int i = -29; i < -9; i++)
        {
            buff[782] = (byte)i;
            if (sha1_32(buff) == -835117443)
            {
                break;
            }
        }
        for (int i = -66; i < -60; i++)
        {
            buff[783] = (byte)i;
            if (sha1_32(buff) == 2070609038)
            {
                break;
            }
        }
        // Index 784 takes ten candidates, -29 through -20.
        for (int i = -29; i < -19; i++)
        {
            buff[784] = (byte)i;
            if (sha1_32(buff) == 2013920284)
            {
                break;
            }
        }
        for (int i = -87; i < -61; i++)
        {
            buff[785] = (byte)i;
            if (sha1_32(buff) == -1713049492)
            {
                break;
            }
        }
        for (int i = 44; i < 57; i++)
        {
            buff[786] = (byte)i;
            if (sha1_32(buff) == -1923739910)
            {
                break;
            }
        }
        for (int i = -89; i < -69; i++)
        {
            buff[787] = (byte)i;
            if (sha1_32(buff) == 998980675)
            {
                break;
            }
        }
        // Index 788 takes ten candidates, 99 through 108.
        for (int i = 99; i < 109; i++)
        {
            buff[788] = (byte)i;
            if (sha1_32(buff) == 310692790)
            {
                break;
            }
        }
        for (int i = 113; i < 118; i++)
        {
            buff[789] = (byte)i;
            if (sha1_32(buff) == -409447107)
            {
                break;
            }
        }
        for (int i = -115; i < -86; i++)
        {
            buff[790] = (byte)i;
            if (sha1_32(buff) == 669468995)
            {
                break;
            }
        }
        for (int i = 43; i < 68; i++)
        {
            buff[791] = (byte)i;
            if (sha1_32(buff) == -1024576754)
            {
                break;
            }
        }
        // Index 792 takes 19 candidates, 25 through 43.
        for (int i = 25; i < 44; i++)
        {
            buff[792] = (byte)i;
            if (sha1_32(buff) == 2048354334)
            {
                break;
            }
        }
        for (int i = 118; i < 124; i++)
        {
            buff[793] = (byte)i;
            if (sha1_32(buff) == 167595018)
            {
                break;
            }
        }
        for (int i = 43; i < 52; i++)
        {
            buff[794] = (byte)i;
            if (sha1_32(buff) == -1812530553)
            {
                break;
            }
        }
        for (int i = -112; i < -88; i++)
        {
            buff[795] = (byte)i;
            if (sha1_32(buff) == -411513304)
            {
                break;
            }
        }
        // Index 796 takes 22 candidates, 40 through 61.
        for (int i = 40; i < 62; i++)
        {
            buff[796] = (byte)i;
            if (sha1_32(buff) == -544499711)
            {
                break;
            }
        }
        for (int i = 6; i < 16; i++)
        {
            buff[797] = (byte)i;
            if (sha1_32(buff) == -1384719864)
            {
                break;
            }
        }
        for (int i = 73; i < 97; i++)
        {
            buff[798] = (byte)i;
            if (sha1_32(buff) == 2139506616)
            {
                break;
            }
        }
        // Index 799 has three candidates, -34 through -32.
        for (int i = -34; i < -31; i++)
        {
            buff[799] = (byte)i;
            if (sha1_32(buff) == -990430351)
            {
                break;
            }
        }
        for (int i = 53; i < 79; i++)
        {
            buff[800] = (byte)i;
            if (sha1_32(buff) == -472644824)
            {
                break;
            }
        }
        for (int i = -116; i < -104; i++)
        {
            buff[801] = (byte)i;
            if (sha1_32(buff) == -1647841597)
            {
                break;
            }
        }
        // Index 802 takes 19 candidates, 90 through 108.
        for (int i = 90; i < 109; i++)
        {
            buff[802] = (byte)i;
            if (sha1_32(buff) == -1339044815)
            {
                break;
            }
        }
        for (int i = -84; i < -71; i++)
        {
            buff[803] = (byte)i;
            if (sha1_32(buff) == 606527180)
            {
                break;
            }
        }
        for (int i = 89; i < 106; i++)
        {
            buff[804] = (byte)i;
            if (sha1_32(buff) == 973631380)
            {
                break;
            }
        }
        for (int i = -45; i < -30; i++)
        {
            buff[805] = (byte)i;
            if (sha1_32(buff) == -659099682)
            {
                break;
            }
        }
        // Index 806 takes 19 candidates, 87 through 105.
        for (int i = 87; i < 106; i++)
        {
            buff[806] = (byte)i;
            if (sha1_32(buff) == -995684730)
            {
                break;
            }
        }
        for (int i = -87; i < -67; i++)
        {
            buff[807] = (byte)i;
            if (sha1_32(buff) == 2052781879)
            {
                break;
            }
        }
        for (int i = -55; i < -28; i++)
        {
            buff[808] = (byte)i;
            if (sha1_32(buff) == -360231079)
            {
                break;
            }
        }
        for (int i = 119; i < 128; i++)
        {
            buff[809] = (byte)i;
            if (sha1_32(buff) == -1413503367)
            {
                break;
            }
        }
        // Index 810 takes 11 candidates, 87 through 97.
        for (int i = 87; i < 98; i++)
        {
            buff[810] = (byte)i;
            if (sha1_32(buff) == 1169384068)
            {
                break;
            }
        }
        for (int i = 111; i < 128; i++)
        {
            buff[811] = (byte)i;
            if (sha1_32(buff) == 1889211506)
            {
                break;
            }
        }
        for (int i = -18; i < 0; i++)
        {
            buff[812] = (byte)i;
            if (sha1_32(buff) == 149848895)
            {
                break;
            }
        }
        for (int i = -21; i < -1; i++)
        {
            buff[813] = (byte)i;
            if (sha1_32(buff) == -1020910290)
            {
                break;
            }
        }
        // Index 814 takes four candidates, -99 through -96.
        for (int i = -99; i < -95; i++)
        {
            buff[814] = (byte)i;
            if (sha1_32(buff) == 571335480)
            {
                break;
            }
        }
        // Index 815 starts at 0 and takes 12 candidates up to 11, so its first check hashes the
        // unchanged buffer.
        for (int i = 0; i < 12; i++)
        {
            buff[815] = (byte)i;
            if (sha1_32(buff) == -1596259382)
            {
                break;
            }
        }
        for (int i = -102; i < -95; i++)
        {
            buff[816] = (byte)i;
            if (sha1_32(buff) == -858687193)
            {
                break;
            }
        }
        for (int i = -125; i < -113; i++)
        {
            buff[817] = (byte)i;
            if (sha1_32(buff) == 427029012)
            {
                break;
            }
        }
        // Index 818 takes seven candidates, -86 through -80.
        for (int i = -86; i < -79; i++)
        {
            buff[818] = (byte)i;
            if (sha1_32(buff) == 2043800628)
            {
                break;
            }
        }
        for (int i = -67; i < -49; i++)
        {
            buff[819] = (byte)i;
            if (sha1_32(buff) == -1813846534)
            {
                break;
            }
        }
        for (int i = -89; i < -71; i++)
        {
            buff[820] = (byte)i;
            if (sha1_32(buff) == -1082324042)
            {
                break;
            }
        }
        for (int i = 56; i < 74; i++)
        {
            buff[821] = (byte)i;
            if (sha1_32(buff) == -754499064)
            {
                break;
            }
        }
        // Index 822 takes six candidates, 58 through 63.
        for (int i = 58; i < 64; i++)
        {
            buff[822] = (byte)i;
            if (sha1_32(buff) == -460697010)
            {
                break;
            }
        }
        for (int i = 19; i < 40; i++)
        {
            buff[823] = (byte)i;
            if (sha1_32(buff) == 1137045662)
            {
                break;
            }
        }
        for (int i = -10; i < 3; i++)
        {
            buff[824] = (byte)i;
            if (sha1_32(buff) == -521396724)
            {
                break;
            }
        }
        for (int i = -54; i < -26; i++)
        {
            buff[825] = (byte)i;
            if (sha1_32(buff) == -1120348466)
            {
                break;
            }
        }
        // Index 826 takes 18 candidates, -127 through -110.
        for (int i = -127; i < -109; i++)
        {
            buff[826] = (byte)i;
            if (sha1_32(buff) == -1873894727)
            {
                break;
            }
        }
        for (int i = 66; i < 82; i++)
        {
            buff[827] = (byte)i;
            if (sha1_32(buff) == 2135696560)
            {
                break;
            }
        }
        for (int i = 81; i < 93; i++)
        {
            buff[828] = (byte)i;
            if (sha1_32(buff) == 1091876439)
            {
                break;
            }
        }
        for (int i = 27; i < 45; i++)
        {
            buff[829] = (byte)i;
            if (sha1_32(buff) == -1713128159)
            {
                break;
            }
        }
        // Index 830 takes 18 candidates, 101 through 118.
        for (int i = 101; i < 119; i++)
        {
            buff[830] = (byte)i;
            if (sha1_32(buff) == 580906425)
            {
                break;
            }
        }
        for (int i = 91; i < 120; i++)
        {
            buff[831] = (byte)i;
            if (sha1_32(buff) == 1535472503)
            {
                break;
            }
        }
        for (int i = -128; i < -121; i++)
        {
            buff[832] = (byte)i;
            if (sha1_32(buff) == 2096930378)
            {
                break;
            }
        }
        for (int i = 90; i < 108; i++)
        {
            buff[833] = (byte)i;
            if (sha1_32(buff) == -1582680798)
            {
                break;
            }
        }
        // Index 834 takes 18 candidates, -33 through -16.
        for (int i = -33; i < -15; i++)
        {
            buff[834] = (byte)i;
            if (sha1_32(buff) == -807374817)
            {
                break;
            }
        }
        for (int i = -29; i < -15; i++)
        {
            buff[835] = (byte)i;
            if (sha1_32(buff) == 607649943)
            {
                break;
            }
        }
        for (int i = 113; i < 128; i++)
        {
            buff[836] = (byte)i;
            if (sha1_32(buff) == -615034323)
            {
                break;
            }
        }
        // Index 837 takes 11 candidates, 116 through 126. Its bound is 127, so the top byte value
        // is not tried here.
        for (int i = 116; i < 127; i++)
        {
            buff[837] = (byte)i;
            if (sha1_32(buff) == 1689502767)
            {
                break;
            }
        }
        for (int i = -57; i < -32; i++)
        {
            buff[838] = (byte)i;
            if (sha1_32(buff) == -1604569654)
            {
                break;
            }
        }
        for (int i = -89; i < -67; i++)
        {
            buff[839] = (byte)i;
            if (sha1_32(buff) == 1372534786)
            {
                break;
            }
        }
        // Index 840 takes 12 candidates, 116 through 127.
        for (int i = 116; i < 128; i++)
        {
            buff[840] = (byte)i;
            if (sha1_32(buff) == -392651987)
            {
                break;
            }
        }
        for (int i = 103; i < 115; i++)
        {
            buff[841] = (byte)i;
            if (sha1_32(buff) == 456333378)
            {
                break;
            }
        }
        for (int i = 96; i < 102; i++)
        {
            buff[842] = (byte)i;
            if (sha1_32(buff) == -2102428930)
            {
                break;
            }
        }
        for (int i = -66; i < -53; i++)
        {
            buff[843] = (byte)i;
            if (sha1_32(buff) == 1169871193)
            {
                break;
            }
        }
        // Index 844 takes 30 candidates, 35 through 64.
        for (int i = 35; i < 65; i++)
        {
            buff[844] = (byte)i;
            if (sha1_32(buff) == 1452451205)
            {
                break;
            }
        }
        for (int i = 19; i < 36; i++)
        {
            buff[845] = (byte)i;
            if (sha1_32(buff) == 300788108)
            {
                break;
            }
        }
        for (int i = 18; i < 36; i++)
        {
            buff[846] = (byte)i;
            if (sha1_32(buff) == -1595328647)
            {
                break;
            }
        }
        for (int i = 56; i < 69; i++)
        {
            buff[847] = (byte)i;
            if (sha1_32(buff) == 1993689579)
            {
                break;
            }
        }
        // Index 848 takes seven candidates, 41 through 47.
        for (int i = 41; i < 48; i++)
        {
            buff[848] = (byte)i;
            if (sha1_32(buff) == -1224132689)
            {
                break;
            }
        }
        for (int i = -122; i < -101; i++)
        {
            buff[849] = (byte)i;
            if (sha1_32(buff) == 218838983)
            {
                break;
            }
        }
        for (int i = -18; i < -3; i++)
        {
            buff[850] = (byte)i;
            if (sha1_32(buff) == 86225471)
            {
                break;
            }
        }
        for (int i = 110; i < 121; i++)
        {
            buff[851] = (byte)i;
            if (sha1_32(buff) == 1295757216)
            {
                break;
            }
        }
        // Index 852 takes 16 candidates, 85 through 100.
        for (int i = 85; i < 101; i++)
        {
            buff[852] = (byte)i;
            if (sha1_32(buff) == -65106615)
            {
                break;
            }
        }
        for (int i = -93; i < -76; i++)
        {
            buff[853] = (byte)i;
            if (sha1_32(buff) == 759307342)
            {
                break;
            }
        }
        for (int i = -121; i < -101; i++)
        {
            buff[854] = (byte)i;
            if (sha1_32(buff) == 789001774)
            {
                break;
            }
        }
        for (int i = -23; i < 2; i++)
        {
            buff[855] = (byte)i;
            if (sha1_32(buff) == -1447834832)
            {
                break;
            }
        }
        // Index 856 takes nine candidates, -70 through -62.
        for (int i = -70; i < -61; i++)
        {
            buff[856] = (byte)i;
            if (sha1_32(buff) == -44355954)
            {
                break;
            }
        }
        for (int i = -112; i < -105; i++)
        {
            buff[857] = (byte)i;
            if (sha1_32(buff) == -1829798433)
            {
                break;
            }
        }
        for (int i = 105; i < 120; i++)
        {
            buff[858] = (byte)i;
            if (sha1_32(buff) == 618442377)
            {
                break;
            }
        }
        for (int i = -42; i < -30; i++)
        {
            buff[859] = (byte)i;
            if (sha1_32(buff) == 1267522784)
            {
                break;
            }
        }
        // Index 860 takes 14 candidates, 4 through 17.
        for (int i = 4; i < 18; i++)
        {
            buff[860] = (byte)i;
            if (sha1_32(buff) == -1591917050)
            {
                break;
            }
        }
        for (int i = 105; i < 122; i++)
        {
            buff[861] = (byte)i;
            if (sha1_32(buff) == 1371035887)
            {
                break;
            }
        }
        for (int i = 90; i < 107; i++)
        {
            buff[862] = (byte)i;
            if (sha1_32(buff) == -1551546972)
            {
                break;
            }
        }
        for (int i = -12; i < 8; i++)
        {
            buff[863] = (byte)i;
            if (sha1_32(buff) == 1904109939)
            {
                break;
            }
        }
        for (int i = -78; i < -62; i++)
        {
            buff[864] = (byte)i;
            if (sha1_32(buff) == -848521623)
            {
                break;
            }
        }
        // Index 865 has a single candidate, -87, which is stored as 0xA9. The check cannot change
        // the result.
        for (int i = -87; i < -86; i++)
        {
            buff[865] = (byte)i;
            if (sha1_32(buff) == -28105324)
            {
                break;
            }
        }
        for (int i = -128; i < -118; i++)
        {
            buff[866] = (byte)i;
            if (sha1_32(buff) == 1444337841)
            {
                break;
            }
        }
        for (int i = -60; i < -45; i++)
        {
            buff[867] = (byte)i;
            if (sha1_32(buff) == -149845483)
            {
                break;
            }
        }
        // Index 868 takes 25 candidates, 26 through 50.
        for (int i = 26; i < 51; i++)
        {
            buff[868] = (byte)i;
            if (sha1_32(buff) == 115238846)
            {
                break;
            }
        }
        for (int i = -38; i < -11; i++)
        {
            buff[869] = (byte)i;
            if (sha1_32(buff) == 137438883)
            {
                break;
            }
        }
        for (int i = -92; i < -79; i++)
        {
            buff[870] = (byte)i;
            if (sha1_32(buff) == 1335090647)
            {
                break;
            }
        }
        for (int i = 29; i < 44; i++)
        {
            buff[871] = (byte)i;
            if (sha1_32(buff) == 1699614736)
            {
                break;
            }
        }
        // Index 872 takes 15 candidates, 60 through 74.
        for (int i = 60; i < 75; i++)
        {
            buff[872] = (byte)i;
            if (sha1_32(buff) == 1965855955)
            {
                break;
            }
        }
        for (int i = 64; i < 78; i++)
        {
            buff[873] = (byte)i;
            if (sha1_32(buff) == 645498901)
            {
                break;
            }
        }
        for (int i = -50; i < -33; i++)
        {
            buff[874] = (byte)i;
            if (sha1_32(buff) == 1309841305)
            {
                break;
            }
        }
        for (int i = 37; i < 44; i++)
        {
            buff[875] = (byte)i;
            if (sha1_32(buff) == 969267448)
            {
                break;
            }
        }
        // Index 876 takes 16 candidates, -41 through -26.
        for (int i = -41; i < -25; i++)
        {
            buff[876] = (byte)i;
            if (sha1_32(buff) == -253200763)
            {
                break;
            }
        }
        for (int i = -26; i < -12; i++)
        {
            buff[877] = (byte)i;
            if (sha1_32(buff) == 1478441362)
            {
                break;
            }
        }
        for (int i = -20; i < -10; i++)
        {
            buff[878] = (byte)i;
            if (sha1_32(buff) == 333652038)
            {
                break;
            }
        }
        for (int i = -32; i < -6; i++)
        {
            buff[879] = (byte)i;
            if (sha1_32(buff) == 676958823)
            {
                break;
            }
        }
        // Index 880 takes 25 candidates, -91 through -67.
        for (int i = -91; i < -66; i++)
        {
            buff[880] = (byte)i;
            if (sha1_32(buff) == -1201480728)
            {
                break;
            }
        }
        for (int i = 1; i < 9; i++)
        {
            buff[881] = (byte)i;
            if (sha1_32(buff) == 679978043)
            {
                break;
            }
        }
        for (int i = -26; i < -4; i++)
        {
            buff[882] = (byte)i;
            if (sha1_32(buff) == -547244730)
            {
                break;
            }
        }
        for (int i = 106; i < 122; i++)
        {
            buff[883] = (byte)i;
            if (sha1_32(buff) == -1512798165)
            {
                break;
            }
        }
        // Index 884 starts at 0 and takes 12 candidates up to 11. Its first trial is a hash of the
        // buffer exactly as the previous loop left it.
        for (int i = 0; i < 12; i++)
        {
            buff[884] = (byte)i;
            if (sha1_32(buff) == -2014532029)
            {
                break;
            }
        }
        for (int i = -76; i < -67; i++)
        {
            buff[885] = (byte)i;
            if (sha1_32(buff) == -1790282562)
            {
                break;
            }
        }
        for (int i = -128; i < -102; i++)
        {
            buff[886] = (byte)i;
            if (sha1_32(buff) == 727442242)
            {
                break;
            }
        }
        for (int i = -15; i < 2; i++)
        {
            buff[887] = (byte)i;
            if (sha1_32(buff) == 739142986)
            {
                break;
            }
        }
        // Index 888 takes ten candidates, 117 through 126.
        for (int i = 117; i < 127; i++)
        {
            buff[888] = (byte)i;
            if (sha1_32(buff) == 1754081610)
            {
                break;
            }
        }
        for (int i = -42; i < -22; i++)
        {
            buff[889] = (byte)i;
            if (sha1_32(buff) == -781301006)
            {
                break;
            }
        }
        for (int i = -84; i < -77; i++)
        {
            buff[890] = (byte)i;
            if (sha1_32(buff) == -676630030)
            {
                break;
            }
        }
        for (int i = -109; i < -98; i++)
        {
            buff[891] = (byte)i;
            if (sha1_32(buff) == -910157857)
            {
                break;
            }
        }
        // Index 892 takes 15 candidates, 97 through 111.
        for (int i = 97; i < 112; i++)
        {
            buff[892] = (byte)i;
            if (sha1_32(buff) == 2141165867)
            {
                break;
            }
        }
        for (int i = 90; i < 117; i++)
        {
            buff[893] = (byte)i;
            if (sha1_32(buff) == 187553065)
            {
                break;
            }
        }
        for (int i = -47; i < -30; i++)
        {
            buff[894] = (byte)i;
            if (sha1_32(buff) == 378787916)
            {
                break;
            }
        }
        for (int i = -86; i < -68; i++)
        {
            buff[895] = (byte)i;
            if (sha1_32(buff) == 1833895600)
            {
                break;
            }
        }
        // Index 896 takes 24 candidates, -53 through -30.
        for (int i = -53; i < -29; i++)
        {
            buff[896] = (byte)i;
            if (sha1_32(buff) == 109610088)
            {
                break;
            }
        }
        for (int i = 109; i < 118; i++)
        {
            buff[897] = (byte)i;
            if (sha1_32(buff) == -1754096868)
            {
                break;
            }
        }
        for (int i = -106; i < -98; i++)
        {
            buff[898] = (byte)i;
            if (sha1_32(buff) == 991775097)
            {
                break;
            }
        }
        for (int i = 120; i < 128; i++)
        {
            buff[899] = (byte)i;
            if (sha1_32(buff) == 1681949960)
            {
                break;
            }
        }
        // Index 900 takes four candidates, 34 through 37. Indexes 0 to 899 are fixed, and 227 zero
        // bytes follow.
        for (int i = 34; i < 38; i++)
        {
            buff[900] = (byte)i;
            if (sha1_32(buff) == -249966675)
            {
                break;
            }
        }
        for (int i = 5; i < 31; i++)
        {
            buff[901] = (byte)i;
            if (sha1_32(buff) == 1503551986)
            {
                break;
            }
        }
        for (int i = 62; i < 84; i++)
        {
            buff[902] = (byte)i;
            if (sha1_32(buff) == -2098958776)
            {
                break;
            }
        }
        for (int i = -66; i < -50; i++)
        {
            buff[903] = (byte)i;
            if (sha1_32(buff) == 1826063563)
            {
                break;
            }
        }
        // Index 904 takes 17 candidates, -36 through -20.
        for (int i = -36; i < -19; i++)
        {
            buff[904] = (byte)i;
            if (sha1_32(buff) == -1761335699)
            {
                break;
            }
        }
        for (int i = -100; i < -77; i++)
        {
            buff[905] = (byte)i;
            if (sha1_32(buff) == -1714650192)
            {
                break;
            }
        }
        for (int i = -64; i < -52; i++)
        {
            buff[906] = (byte)i;
            if (sha1_32(buff) == 376768973)
            {
                break;
            }
        }
        for (int i = 75; i < 89; i++)
        {
            buff[907] = (byte)i;
            if (sha1_32(buff) == -1346985127)
            {
                break;
            }
        }
        // Index 908 takes eight candidates, 46 through 53.
        for (int i = 46; i < 54; i++)
        {
            buff[908] = (byte)i;
            if (sha1_32(buff) == 1902286847)
            {
                break;
            }
        }
        // Index 909 has three candidates, -128 through -126.
        for (int i = -128; i < -125; i++)
        {
            buff[909] = (byte)i;
            if (sha1_32(buff) == 626006740)
            {
                break;
            }
        }
        for (int i = 12; i < 29; i++)
        {
            buff[910] = (byte)i;
            if (sha1_32(buff) == -1223107398)
            {
                break;
            }
        }
        // Index 911 has a single candidate, -2, stored as 0xFE. The byte is -2 after the loop in
        // any case.
        for (int i = -2; i < -1; i++)
        {
            buff[911] = (byte)i;
            if (sha1_32(buff) == -1073173256)
            {
                break;
            }
        }
        for (int i = 118; i < 128; i++)
        {
            buff[912] = (byte)i;
            if (sha1_32(buff) == -2108227342)
            {
                break;
            }
        }
        for (int i = 3; i < 30; i++)
        {
            buff[913] = (byte)i;
            if (sha1_32(buff) == -1902321747)
            {
                break;
            }
        }
        for (int i = 89; i < 108; i++)
        {
            buff[914] = (byte)i;
            if (sha1_32(buff) == 2060111089)
            {
                break;
            }
        }
        // Index 915 takes 21 candidates, 9 through 29.
        for (int i = 9; i < 30; i++)
        {
            buff[915] = (byte)i;
            if (sha1_32(buff) == 56354503)
            {
                break;
            }
        }
        for (int i = 97; i < 114; i++)
        {
            buff[916] = (byte)i;
            if (sha1_32(buff) == 1378981250)
            {
                break;
            }
        }
        for (int i = -39; i < -29; i++)
        {
            buff[917] = (byte)i;
            if (sha1_32(buff) == 2043027633)
            {
                break;
            }
        }
        for (int i = -128; i < -117; i++)
        {
            buff[918] = (byte)i;
            if (sha1_32(buff) == 1841084296)
            {
                break;
            }
        }
        for (int i = -126; i < -112; i++)
        {
            buff[919] = (byte)i;
            if (sha1_32(buff) == -1845371503)
            {
                break;
            }
        }
        // Index 920 takes 26 candidates, 86 through 111.
        for (int i = 86; i < 112; i++)
        {
            buff[920] = (byte)i;
            if (sha1_32(buff) == 1055837376)
            {
                break;
            }
        }
        for (int i = 60; i < 77; i++)
        {
            buff[921] = (byte)i;
            if (sha1_32(buff) == -1987644133)
            {
                break;
            }
        }
        for (int i = -13; i < 12; i++)
        {
            buff[922] = (byte)i;
            if (sha1_32(buff) == 916950688)
            {
                break;
            }
        }
        for (int i = -20; i < -9; i++)
        {
            buff[923] = (byte)i;
            if (sha1_32(buff) == -1393941709)
            {
                break;
            }
        }
        // Index 924 takes 12 candidates, -114 through -103.
        for (int i = -114; i < -102; i++)
        {
            buff[924] = (byte)i;
            if (sha1_32(buff) == 2146462729)
            {
                break;
            }
        }
        for (int i = -96; i < -87; i++)
        {
            buff[925] = (byte)i;
            if (sha1_32(buff) == 900577137)
            {
                break;
            }
        }
        for (int i = -9; i < 1; i++)
        {
            buff[926] = (byte)i;
            if (sha1_32(buff) == 952080992)
            {
                break;
            }
        }
        for (int i = 4; i < 12; i++)
        {
            buff[927] = (byte)i;
            if (sha1_32(buff) == 313868104)
            {
                break;
            }
        }
        // Index 928 takes 20 candidates, 20 through 39.
        for (int i = 20; i < 40; i++)
        {
            buff[928] = (byte)i;
            if (sha1_32(buff) == -1934835353)
            {
                break;
            }
        }
        for (int i = 109; i < 128; i++)
        {
            buff[929] = (byte)i;
            if (sha1_32(buff) == -667773145)
            {
                break;
            }
        }
        for (int i = -117; i < -102; i++)
        {
            buff[930] = (byte)i;
            if (sha1_32(buff) == -889932532)
            {
                break;
            }
        }
        for (int i = -128; i < -119; i++)
        {
            buff[931] = (byte)i;
            if (sha1_32(buff) == 1248952357)
            {
                break;
            }
        }
        // Index 932 takes 11 candidates, 61 through 71.
        for (int i = 61; i < 72; i++)
        {
            buff[932] = (byte)i;
            if (sha1_32(buff) == 1955082811)
            {
                break;
            }
        }
        for (int i = -63; i < -37; i++)
        {
            buff[933] = (byte)i;
            if (sha1_32(buff) == 2002360824)
            {
                break;
            }
        }
        for (int i = -82; i < -54; i++)
        {
            buff[934] = (byte)i;
            if (sha1_32(buff) == -1702297925)
            {
                break;
            }
        }
        for (int i = 0; i < 13; i++)
        {
            buff[935] = (byte)i;
            if (sha1_32(buff) == -1092443914)
            {
                break;
            }
        }
        // Index 936 takes 13 candidates, -85 through -73.
        for (int i = -85; i < -72; i++)
        {
            buff[936] = (byte)i;
            if (sha1_32(buff) == 398338266)
            {
                break;
            }
        }
        for (int i = -111; i < -99; i++)
        {
            buff[937] = (byte)i;
            if (sha1_32(buff) == 1972721419)
            {
                break;
            }
        }
        for (int i = -51; i < -37; i++)
        {
            buff[938] = (byte)i;
            if (sha1_32(buff) == 1173098319)
            {
                break;
            }
        }
        for (int i = 14; i < 31; i++)
        {
            buff[939] = (byte)i;
            if (sha1_32(buff) == -1770035326)
            {
                break;
            }
        }
        // Index 940 has three candidates, -25 through -23.
        for (int i = -25; i < -22; i++)
        {
            buff[940] = (byte)i;
            if (sha1_32(buff) == 1700891957)
            {
                break;
            }
        }
        for (int i = -109; i < -98; i++)
        {
            buff[941] = (byte)i;
            if (sha1_32(buff) == 1258831719)
            {
                break;
            }
        }
        for (int i = -34; i < -23; i++)
        {
            buff[942] = (byte)i;
            if (sha1_32(buff) == 1908976902)
            {
                break;
            }
        }
        for (int i = -47; i < -40; i++)
        {
            buff[943] = (byte)i;
            if (sha1_32(buff) == -444695674)
            {
                break;
            }
        }
        // Index 944 takes 12 candidates, -51 through -40.
        for (int i = -51; i < -39; i++)
        {
            buff[944] = (byte)i;
            if (sha1_32(buff) == -670155987)
            {
                break;
            }
        }
        for (int i = -70; i < -51; i++)
        {
            buff[945] = (byte)i;
            if (sha1_32(buff) == -17828955)
            {
                break;
            }
        }
        for (int i = -7; i < 6; i++)
        {
            buff[946] = (byte)i;
            if (sha1_32(buff) == 691616794)
            {
                break;
            }
        }
        for (int i = -80; i < -68; i++)
        {
            buff[947] = (byte)i;
            if (sha1_32(buff) == 1870440759)
            {
                break;
            }
        }
        // Index 948 takes 17 candidates, -25 through -9.
        for (int i = -25; i < -8; i++)
        {
            buff[948] = (byte)i;
            if (sha1_32(buff) == -1248313889)
            {
                break;
            }
        }
        for (int i = -104; i < -89; i++)
        {
            buff[949] = (byte)i;
            if (sha1_32(buff) == 1347865111)
            {
                break;
            }
        }
        for (int i = -37; i < -10; i++)
        {
            buff[950] = (byte)i;
            if (sha1_32(buff) == -623127682)
            {
                break;
            }
        }
        for (int i = 46; i < 60; i++)
        {
            buff[951] = (byte)i;
            if (sha1_32(buff) == 1176180312)
            {
                break;
            }
        }
        // Index 952 takes 14 candidates, 61 through 74.
        for (int i = 61; i < 75; i++)
        {
            buff[952] = (byte)i;
            if (sha1_32(buff) == 559707475)
            {
                break;
            }
        }
        for (int i = -128; i < -110; i++)
        {
            buff[953] = (byte)i;
            if (sha1_32(buff) == 391582702)
            {
                break;
            }
        }
        for (int i = 11; i < 35; i++)
        {
            buff[954] = (byte)i;
            if (sha1_32(buff) == -1909059390)
            {
                break;
            }
        }
        for (int i = -74; i < -50; i++)
        {
            buff[955] = (byte)i;
            if (sha1_32(buff) == -809850065)
            {
                break;
            }
        }
        // Index 956 takes 14 candidates, 23 through 36.
        for (int i = 23; i < 37; i++)
        {
            buff[956] = (byte)i;
            if (sha1_32(buff) == 660819959)
            {
                break;
            }
        }
        for (int i = 21; i < 35; i++)
        {
            buff[957] = (byte)i;
            if (sha1_32(buff) == -129512629)
            {
                break;
            }
        }
        for (int i = 99; i < 119; i++)
        {
            buff[958] = (byte)i;
            if (sha1_32(buff) == 1055939414)
            {
                break;
            }
        }
        for (int i = -9; i < 10; i++)
        {
            buff[959] = (byte)i;
            if (sha1_32(buff) == 384766190)
            {
                break;
            }
        }
        // Index 960 takes 26 candidates, 75 through 100.
        for (int i = 75; i < 101; i++)
        {
            buff[960] = (byte)i;
            if (sha1_32(buff) == 436420654)
            {
                break;
            }
        }
        for (int i = 63; i < 84; i++)
        {
            buff[961] = (byte)i;
            if (sha1_32(buff) == -845835687)
            {
                break;
            }
        }
        for (int i = -20; i < -12; i++)
        {
            buff[962] = (byte)i;
            if (sha1_32(buff) == -180714620)
            {
                break;
            }
        }
        for (int i = -89; i < -70; i++)
        {
            buff[963] = (byte)i;
            if (sha1_32(buff) == -990352734)
            {
                break;
            }
        }
        // Index 964 takes 21 candidates, 19 through 39.
        for (int i = 19; i < 40; i++)
        {
            buff[964] = (byte)i;
            if (sha1_32(buff) == -1759186461)
            {
                break;
            }
        }
        for (int i = 83; i < 103; i++)
        {
            buff[965] = (byte)i;
            if (sha1_32(buff) == 1260642046)
            {
                break;
            }
        }
        for (int i = 47; i < 71; i++)
        {
            buff[966] = (byte)i;
            if (sha1_32(buff) == -1963655225)
            {
                break;
            }
        }
        for (int i = -110; i < -95; i++)
        {
            buff[967] = (byte)i;
            if (sha1_32(buff) == -2014674587)
            {
                break;
            }
        }
        // Index 968 takes 27 candidates, 60 through 86.
        for (int i = 60; i < 87; i++)
        {
            buff[968] = (byte)i;
            if (sha1_32(buff) == 731720958)
            {
                break;
            }
        }
        for (int i = -5; i < 11; i++)
        {
            buff[969] = (byte)i;
            if (sha1_32(buff) == 1995125761)
            {
                break;
            }
        }
        for (int i = -15; i < -4; i++)
        {
            buff[970] = (byte)i;
            if (sha1_32(buff) == -1643539496)
            {
                break;
            }
        }
        for (int i = -24; i < -3; i++)
        {
            buff[971] = (byte)i;
            if (sha1_32(buff) == -240153716)
            {
                break;
            }
        }
        // Index 972 takes 15 candidates, 106 through 120.
        for (int i = 106; i < 121; i++)
        {
            buff[972] = (byte)i;
            if (sha1_32(buff) == -911350097)
            {
                break;
            }
        }
        for (int i = -85; i < -66; i++)
        {
            buff[973] = (byte)i;
            if (sha1_32(buff) == -1483965687)
            {
                break;
            }
        }
        for (int i = -92; i < -70; i++)
        {
            buff[974] = (byte)i;
            if (sha1_32(buff) == 1660688960)
            {
                break;
            }
        }
        for (int i = 84; i < 90; i++)
        {
            buff[975] = (byte)i;
            if (sha1_32(buff) == -746938704)
            {
                break;
            }
        }
        // Index 976 takes 27 candidates, -83 through -57.
        for (int i = -83; i < -56; i++)
        {
            buff[976] = (byte)i;
            if (sha1_32(buff) == -1274743017)
            {
                break;
            }
        }
        for (int i = 43; i < 71; i++)
        {
            buff[977] = (byte)i;
            if (sha1_32(buff) == 1977167210)
            {
                break;
            }
        }
        for (int i = 43; i < 62; i++)
        {
            buff[978] = (byte)i;
            if (sha1_32(buff) == 1697996828)
            {
                break;
            }
        }
        for (int i = 44; i < 55; i++)
        {
            buff[979] = (byte)i;
            if (sha1_32(buff) == 1093876592)
            {
                break;
            }
        }
        // Index 980 takes 11 candidates, -17 through -7.
        for (int i = -17; i < -6; i++)
        {
            buff[980] = (byte)i;
            if (sha1_32(buff) == -284317857)
            {
                break;
            }
        }
        for (int i = -104; i < -83; i++)
        {
            buff[981] = (byte)i;
            if (sha1_32(buff) == 291896077)
            {
                break;
            }
        }
        for (int i = 43; i < 58; i++)
        {
            buff[982] = (byte)i;
            if (sha1_32(buff) == 2054744778)
            {
                break;
            }
        }
        for (int i = 7; i < 16; i++)
        {
            buff[983] = (byte)i;
            if (sha1_32(buff) == 1734710959)
            {
                break;
            }
        }
        // Index 984 takes 25 candidates, 9 through 33.
        for (int i = 9; i < 34; i++)
        {
            buff[984] = (byte)i;
            if (sha1_32(buff) == -1300797387)
            {
                break;
            }
        }
        for (int i = 69; i < 92; i++)
        {
            buff[985] = (byte)i;
            if (sha1_32(buff) == 1301800691)
            {
                break;
            }
        }
        for (int i = 115; i < 128; i++)
        {
            buff[986] = (byte)i;
            if (sha1_32(buff) == 890524621)
            {
                break;
            }
        }
        for (int i = -5; i < 18; i++)
        {
            buff[987] = (byte)i;
            if (sha1_32(buff) == 809688494)
            {
                break;
            }
        }
        // Index 988 takes 14 candidates, 48 through 61.
        for (int i = 48; i < 62; i++)
        {
            buff[988] = (byte)i;
            if (sha1_32(buff) == 825013307)
            {
                break;
            }
        }
        for (int i = -109; i < -97; i++)
        {
            buff[989] = (byte)i;
            if (sha1_32(buff) == 75580688)
            {
                break;
            }
        }
        for (int i = 72; i < 88; i++)
        {
            buff[990] = (byte)i;
            if (sha1_32(buff) == 1638486970)
            {
                break;
            }
        }
        for (int i = 31; i < 38; i++)
        {
            buff[991] = (byte)i;
            if (sha1_32(buff) == 1870645632)
            {
                break;
            }
        }
        // Index 992 takes 13 candidates, -50 through -38.
        for (int i = -50; i < -37; i++)
        {
            buff[992] = (byte)i;
            if (sha1_32(buff) == 1675662850)
            {
                break;
            }
        }
        for (int i = 5; i < 18; i++)
        {
            buff[993] = (byte)i;
            if (sha1_32(buff) == -218954138)
            {
                break;
            }
        }
        for (int i = -44; i < -19; i++)
        {
            buff[994] = (byte)i;
            if (sha1_32(buff) == 2007799196)
            {
                break;
            }
        }
        for (int i = -120; i < -112; i++)
        {
            buff[995] = (byte)i;
            if (sha1_32(buff) == 1675265809)
            {
                break;
            }
        }
        // Index 996 takes 17 candidates, -22 through -6.
        for (int i = -22; i < -5; i++)
        {
            buff[996] = (byte)i;
            if (sha1_32(buff) == -181558918)
            {
                break;
            }
        }
        for (int i = 80; i < 100; i++)
        {
            buff[997] = (byte)i;
            if (sha1_32(buff) == -1596709944)
            {
                break;
            }
        }
        for (int i = -88; i < -82; i++)
        {
            buff[998] = (byte)i;
            if (sha1_32(buff) == 682108844)
            {
                break;
            }
        }
        for (int i = 22; i < 30; i++)
        {
            buff[999] = (byte)i;
            if (sha1_32(buff) == -1850666762)
            {
                break;
            }
        }
        // Index 1000 takes four candidates, 100 through 103. Only 127 zero bytes remain after it.
        for (int i = 100; i < 104; i++)
        {
            buff[1000] = (byte)i;
            if (sha1_32(buff) == 1337898391)
            {
                break;
            }
        }
        for (int i = -123; i < -105; i++)
        {
            buff[1001] = (byte)i;
            if (sha1_32(buff) == -1688956652)
            {
                break;
            }
        }
        // Index 1002 takes 26 candidates, -26 through -1. The range stops just below zero, so a
        // miss would leave -1, or 0xFF.
        for (int i = -26; i < 0; i++)
        {
            buff[1002] = (byte)i;
            if (sha1_32(buff) == 1982097978)
            {
                break;
            }
        }
        for (int i = 109; i < 128; i++)
        {
            buff[1003] = (byte)i;
            if (sha1_32(buff) == -907584281)
            {
                break;
            }
        }
        for (int i = 105; i < 114; i++)
        {
            buff[1004] = (byte)i;
            if (sha1_32(buff) == 1661822317)
            {
                break;
            }
        }
        for (int i = 19; i < 44; i++)
        {
            buff[1005] = (byte)i;
            if (sha1_32(buff) == 777526153)
            {
                break;
            }
        }
        // Index 1006 takes 16 candidates, -83 through -68.
        for (int i = -83; i < -67; i++)
        {
            buff[1006] = (byte)i;
            if (sha1_32(buff) == 1519798318)
            {
                break;
            }
        }
        for (int i = -38; i < -21; i++)
        {
            buff[1007] = (byte)i;
            if (sha1_32(buff) == -701279394)
            {
                break;
            }
        }
        for (int i = 79; i < 86; i++)
        {
            buff[1008] = (byte)i;
            if (sha1_32(buff) == 602374986)
            {
                break;
            }
        }
        for (int i = -20; i < -6; i++)
        {
            buff[1009] = (byte)i;
            if (sha1_32(buff) == 442252003)
            {
                break;
            }
        }
        // Index 1010 takes 26 candidates, -54 through -29.
        for (int i = -54; i < -28; i++)
        {
            buff[1010] = (byte)i;
            if (sha1_32(buff) == 1253559975)
            {
                break;
            }
        }
        for (int i = -96; i < -90; i++)
        {
            buff[1011] = (byte)i;
            if (sha1_32(buff) == 1666622809)
            {
                break;
            }
        }
        for (int i = 90; i < 99; i++)
        {
            buff[1012] = (byte)i;
            if (sha1_32(buff) == -1908000603)
            {
                break;
            }
        }
        for (int i = 48; i < 71; i++)
        {
            buff[1013] = (byte)i;
            if (sha1_32(buff) == -371004224)
            {
                break;
            }
        }
        // Index 1014 takes 16 candidates, 67 through 82.
        for (int i = 67; i < 83; i++)
        {
            buff[1014] = (byte)i;
            if (sha1_32(buff) == -8502336)
            {
                break;
            }
        }
        for (int i = 86; i < 93; i++)
        {
            buff[1015] = (byte)i;
            if (sha1_32(buff) == 1757231495)
            {
                break;
            }
        }
        for (int i = -23; i < -13; i++)
        {
            buff[1016] = (byte)i;
            if (sha1_32(buff) == 900359449)
            {
                break;
            }
        }
        for (int i = 87; i < 98; i++)
        {
            buff[1017] = (byte)i;
            if (sha1_32(buff) == -986514626)
            {
                break;
            }
        }
        // Index 1018 takes ten candidates, -88 through -79.
        for (int i = -88; i < -78; i++)
        {
            buff[1018] = (byte)i;
            if (sha1_32(buff) == 2073116201)
            {
                break;
            }
        }
        for (int i = -48; i < -30; i++)
        {
            buff[1019] = (byte)i;
            if (sha1_32(buff) == -934046340)
            {
                break;
            }
        }
        for (int i = -63; i < -50; i++)
        {
            buff[1020] = (byte)i;
            if (sha1_32(buff) == -2090585292)
            {
                break;
            }
        }
        for (int i = -62; i < -58; i++)
        {
            buff[1021] = (byte)i;
            if (sha1_32(buff) == 122131896)
            {
                break;
            }
        }
        // Index 1022 takes 12 candidates, -122 through -111.
        for (int i = -122; i < -110; i++)
        {
            buff[1022] = (byte)i;
            if (sha1_32(buff) == -71924606)
            {
                break;
            }
        }
        // Index 1023 takes 18 candidates, 102 through 119. It is the last index below 1024.
        for (int i = 102; i < 120; i++)
        {
            buff[1023] = (byte)i;
            if (sha1_32(buff) == -2123675754)
            {
                break;
            }
        }
        // Index 1024 takes 15 candidates, -103 through -89. From here on only 103 trailing zeros
        // remain during the search.
        for (int i = -103; i < -88; i++)
        {
            buff[1024] = (byte)i;
            if (sha1_32(buff) == 850951926)
            {
                break;
            }
        }
        for (int i = -19; i < -2; i++)
        {
            buff[1025] = (byte)i;
            if (sha1_32(buff) == -1023376848)
            {
                break;
            }
        }
        for (int i = -45; i < -32; i++)
        {
            buff[1026] = (byte)i;
            if (sha1_32(buff) == 1365861846)
            {
                break;
            }
        }
        for (int i = -118; i < -92; i++)
        {
            buff[1027] = (byte)i;
            if (sha1_32(buff) == -933282266)
            {
                break;
            }
        }
        // Index 1028 takes 16 candidates, 25 through 40.
        for (int i = 25; i < 41; i++)
        {
            buff[1028] = (byte)i;
            if (sha1_32(buff) == -1553792722)
            {
                break;
            }
        }
        for (int i = 27; i < 47; i++)
        {
            buff[1029] = (byte)i;
            if (sha1_32(buff) == 8254703)
            {
                break;
            }
        }
        for (int i = -1; i < 9; i++)
        {
            buff[1030] = (byte)i;
            if (sha1_32(buff) == 1714619706)
            {
                break;
            }
        }
        for (int i = -15; i < -6; i++)
        {
            buff[1031] = (byte)i;
            if (sha1_32(buff) == -1534016023)
            {
                break;
            }
        }
        // Index 1032 takes nine candidates, -116 through -108.
        for (int i = -116; i < -107; i++)
        {
            buff[1032] = (byte)i;
            if (sha1_32(buff) == 467553212)
            {
                break;
            }
        }
        for (int i = -20; i < -7; i++)
        {
            buff[1033] = (byte)i;
            if (sha1_32(buff) == -1138797784)
            {
                break;
            }
        }
        for (int i = 29; i < 48; i++)
        {
            buff[1034] = (byte)i;
            if (sha1_32(buff) == -1111633880)
            {
                break;
            }
        }
        for (int i = -19; i < -8; i++)
        {
            buff[1035] = (byte)i;
            if (sha1_32(buff) == -1106139823)
            {
                break;
            }
        }
        // Index 1036 takes four candidates, -75 through -72.
        for (int i = -75; i < -71; i++)
        {
            buff[1036] = (byte)i;
            if (sha1_32(buff) == 313204257)
            {
                break;
            }
        }
        for (int i = 73; i < 81; i++)
        {
            buff[1037] = (byte)i;
            if (sha1_32(buff) == 1861053456)
            {
                break;
            }
        }
        for (int i = 30; i < 50; i++)
        {
            buff[1038] = (byte)i;
            if (sha1_32(buff) == 642432199)
            {
                break;
            }
        }
        for (int i = 6; i < 22; i++)
        {
            buff[1039] = (byte)i;
            if (sha1_32(buff) == -403907923)
            {
                break;
            }
        }
        // Index 1040 takes 13 candidates, 16 through 28.
        for (int i = 16; i < 29; i++)
        {
            buff[1040] = (byte)i;
            if (sha1_32(buff) == 225235738)
            {
                break;
            }
        }
        for (int i = 63; i < 83; i++)
        {
            buff[1041] = (byte)i;
            if (sha1_32(buff) == -1112308497)
            {
                break;
            }
        }
        for (int i = 65; i < 74; i++)
        {
            buff[1042] = (byte)i;
            if (sha1_32(buff) == 1704959868)
            {
                break;
            }
        }
        for (int i = -5; i < 17; i++)
        {
            buff[1043] = (byte)i;
            if (sha1_32(buff) == -1456096975)
            {
                break;
            }
        }
        // Index 1044 takes ten candidates, -44 through -35.
        for (int i = -44; i < -34; i++)
        {
            buff[1044] = (byte)i;
            if (sha1_32(buff) == -971141685)
            {
                break;
            }
        }
        for (int i = -68; i < -49; i++)
        {
            buff[1045] = (byte)i;
            if (sha1_32(buff) == 791449520)
            {
                break;
            }
        }
        for (int i = -110; i < -90; i++)
        {
            buff[1046] = (byte)i;
            if (sha1_32(buff) == -68763025)
            {
                break;
            }
        }
        for (int i = 61; i < 72; i++)
        {
            buff[1047] = (byte)i;
            if (sha1_32(buff) == 1272286847)
            {
                break;
            }
        }
        // Index 1048 takes 18 candidates, 92 through 109.
        for (int i = 92; i < 110; i++)
        {
            buff[1048] = (byte)i;
            if (sha1_32(buff) == 1311012969)
            {
                break;
            }
        }
        for (int i = 110; i < 123; i++)
        {
            buff[1049] = (byte)i;
            if (sha1_32(buff) == 543258193)
            {
                break;
            }
        }
        // Index 1050 takes 19 candidates, -100 through -82. Its target, 1331377198, is checked
        // again by the next loop.
        for (int i = -100; i < -81; i++)
        {
            buff[1050] = (byte)i;
            if (sha1_32(buff) == 1331377198)
            {
                break;
            }
        }
        // Index 1051 reuses index 1050's target. Once i reaches 0, the buffer is the same one that
        // matched for index 1050, so this loop ends at 0 at the latest among its 29 candidates,
        // -13 through 15.
        for (int i = -13; i < 16; i++)
        {
            buff[1051] = (byte)i;
            if (sha1_32(buff) == 1331377198)
            {
                break;
            }
        }
        for (int i = -57; i < -44; i++)
        {
            buff[1052] = (byte)i;
            if (sha1_32(buff) == 858607688)
            {
                break;
            }
        }
        for (int i = 75; i < 95; i++)
        {
            buff[1053] = (byte)i;
            if (sha1_32(buff) == -382110362)
            {
                break;
            }
        }
        // Index 1054 takes 27 candidates, 60 through 86.
        for (int i = 60; i < 87; i++)
        {
            buff[1054] = (byte)i;
            if (sha1_32(buff) == 1091847908)
            {
                break;
            }
        }
        for (int i = -53; i < -35; i++)
        {
            buff[1055] = (byte)i;
            if (sha1_32(buff) == -230213279)
            {
                break;
            }
        }
        for (int i = 112; i < 128; i++)
        {
            buff[1056] = (byte)i;
            if (sha1_32(buff) == -1272682456)
            {
                break;
            }
        }
        for (int i = 77; i < 95; i++)
        {
            buff[1057] = (byte)i;
            if (sha1_32(buff) == 1899164813)
            {
                break;
            }
        }
        // Index 1058 takes 22 candidates, -103 through -82.
        for (int i = -103; i < -81; i++)
        {
            buff[1058] = (byte)i;
            if (sha1_32(buff) == -641346495)
            {
                break;
            }
        }
        for (int i = -27; i < -20; i++)
        {
            buff[1059] = (byte)i;
            if (sha1_32(buff) == -1616048497)
            {
                break;
            }
        }
        for (int i = -95; i < -78; i++)
        {
            buff[1060] = (byte)i;
            if (sha1_32(buff) == -1294488422)
            {
                break;
            }
        }
        for (int i = 95; i < 117; i++)
        {
            buff[1061] = (byte)i;
            if (sha1_32(buff) == 1446370419)
            {
                break;
            }
        }
        // Index 1062 takes 15 candidates, 30 through 44.
        for (int i = 30; i < 45; i++)
        {
            buff[1062] = (byte)i;
            if (sha1_32(buff) == 1818497101)
            {
                break;
            }
        }
        for (int i = 106; i < 128; i++)
        {
            buff[1063] = (byte)i;
            if (sha1_32(buff) == -1125649967)
            {
                break;
            }
        }
        for (int i = -11; i < -4; i++)
        {
            buff[1064] = (byte)i;
            if (sha1_32(buff) == -1902142835)
            {
                break;
            }
        }
        for (int i = -15; i < 12; i++)
        {
            buff[1065] = (byte)i;
            if (sha1_32(buff) == -993652798)
            {
                break;
            }
        }
        // Index 1066 takes 14 candidates, -39 through -26.
        for (int i = -39; i < -25; i++)
        {
            buff[1066] = (byte)i;
            if (sha1_32(buff) == -1910577630)
            {
                break;
            }
        }
        for (int i = 82; i < 99; i++)
        {
            buff[1067] = (byte)i;
            if (sha1_32(buff) == -1657159241)
            {
                break;
            }
        }
        for (int i = 8; i < 33; i++)
        {
            buff[1068] = (byte)i;
            if (sha1_32(buff) == 461256207)
            {
                break;
            }
        }
        for (int i = -102; i < -89; i++)
        {
            buff[1069] = (byte)i;
            if (sha1_32(buff) == -1378187077)
            {
                break;
            }
        }
        // Index 1070 takes ten candidates, -108 through -99.
        for (int i = -108; i < -98; i++)
        {
            buff[1070] = (byte)i;
            if (sha1_32(buff) == 1236053358)
            {
                break;
            }
        }
        for (int i = -103; i < -77; i++)
        {
            buff[1071] = (byte)i;
            if (sha1_32(buff) == -1543359085)
            {
                break;
            }
        }
        for (int i = -23; i < -7; i++)
        {
            buff[1072] = (byte)i;
            if (sha1_32(buff) == 1320296484)
            {
                break;
            }
        }
        for (int i = 17; i < 25; i++)
        {
            buff[1073] = (byte)i;
            if (sha1_32(buff) == 1007154888)
            {
                break;
            }
        }
        // Index 1074 takes 14 candidates, 113 through 126.
        for (int i = 113; i < 127; i++)
        {
            buff[1074] = (byte)i;
            if (sha1_32(buff) == -1240519044)
            {
                break;
            }
        }
        for (int i = -128; i < -118; i++)
        {
            buff[1075] = (byte)i;
            if (sha1_32(buff) == -1215998682)
            {
                break;
            }
        }
        for (int i = 41; i < 58; i++)
        {
            buff[1076] = (byte)i;
            if (sha1_32(buff) == -1091164173)
            {
                break;
            }
        }
        for (int i = 12; i < 21; i++)
        {
            buff[1077] = (byte)i;
            if (sha1_32(buff) == -1095158298)
            {
                break;
            }
        }
        // Index 1078 takes 13 candidates, 79 through 91.
        for (int i = 79; i < 92; i++)
        {
            buff[1078] = (byte)i;
            if (sha1_32(buff) == -2040376307)
            {
                break;
            }
        }
        for (int i = 95; i < 115; i++)
        {
            buff[1079] = (byte)i;
            if (sha1_32(buff) == 626252750)
            {
                break;
            }
        }
        for (int i = 81; i < 85; i++)
        {
            buff[1080] = (byte)i;
            if (sha1_32(buff) == -427992383)
            {
                break;
            }
        }
        for (int i = -70; i < -43; i++)
        {
            buff[1081] = (byte)i;
            if (sha1_32(buff) == 1186823212)
            {
                break;
            }
        }
        // Index 1082 takes 18 candidates, 68 through 85.
        for (int i = 68; i < 86; i++)
        {
            buff[1082] = (byte)i;
            if (sha1_32(buff) == -1954309330)
            {
                break;
            }
        }
        // Index 1083 starts at 0 and takes 14 candidates up to 13. Its first trial hashes the
        // state left by the previous loop.
        for (int i = 0; i < 14; i++)
        {
            buff[1083] = (byte)i;
            if (sha1_32(buff) == 1513921189)
            {
                break;
            }
        }
        for (int i = -117; i < -98; i++)
        {
            buff[1084] = (byte)i;
            if (sha1_32(buff) == 1672085876)
            {
                break;
            }
        }
        for (int i = 90; i < 112; i++)
        {
            buff[1085] = (byte)i;
            if (sha1_32(buff) == -1017752107)
            {
                break;
            }
        }
        // Index 1086 takes 15 candidates, -128 through -114.
        for (int i = -128; i < -113; i++)
        {
            buff[1086] = (byte)i;
            if (sha1_32(buff) == 494721408)
            {
                break;
            }
        }
        for (int i = -106; i < -88; i++)
        {
            buff[1087] = (byte)i;
            if (sha1_32(buff) == -1850191687)
            {
                break;
            }
        }
        // Index 1088 takes four candidates, 124 through 127.
        for (int i = 124; i < 128; i++)
        {
            buff[1088] = (byte)i;
            if (sha1_32(buff) == -146304179)
            {
                break;
            }
        }
        for (int i = -33; i < -12; i++)
        {
            buff[1089] = (byte)i;
            if (sha1_32(buff) == -1427687069)
            {
                break;
            }
        }
        // Index 1090 has two candidates, 20 and 21.
        for (int i = 20; i < 22; i++)
        {
            buff[1090] = (byte)i;
            if (sha1_32(buff) == -397708587)
            {
                break;
            }
        }
        for (int i = -11; i < 3; i++)
        {
            buff[1091] = (byte)i;
            if (sha1_32(buff) == -1164763051)
            {
                break;
            }
        }
        for (int i = -124; i < -108; i++)
        {
            buff[1092] = (byte)i;
            if (sha1_32(buff) == -1241278462)
            {
                break;
            }
        }
        for (int i = -55; i < -35; i++)
        {
            buff[1093] = (byte)i;
            if (sha1_32(buff) == 1799035669)
            {
                break;
            }
        }
        // Index 1094 takes six candidates, -83 through -78.
        for (int i = -83; i < -77; i++)
        {
            buff[1094] = (byte)i;
            if (sha1_32(buff) == 1064792414)
            {
                break;
            }
        }
        for (int i = -96; i < -73; i++)
        {
            buff[1095] = (byte)i;
            if (sha1_32(buff) == -2126269675)
            {
                break;
            }
        }
        for (int i = 68; i < 95; i++)
        {
            buff[1096] = (byte)i;
            if (sha1_32(buff) == 1532436035)
            {
                break;
            }
        }
        for (int i = 38; i < 53; i++)
        {
            buff[1097] = (byte)i;
            if (sha1_32(buff) == -1145867123)
            {
                break;
            }
        }
        // Index 1098 takes four candidates, -128 through -125, which are stored as 0x80 through
        // 0x83.
        for (int i = -128; i < -124; i++)
        {
            buff[1098] = (byte)i;
            if (sha1_32(buff) == -1504168715)
            {
                break;
            }
        }
        for (int i = -67; i < -57; i++)
        {
            buff[1099] = (byte)i;
            if (sha1_32(buff) == -1490250024)
            {
                break;
            }
        }
        for (int i = -112; i < -92; i++)
        {
            buff[1100] = (byte)i;
            if (sha1_32(buff) == -1186434638)
            {
                break;
            }
        }
        for (int i = -109; i < -90; i++)
        {
            buff[1101] = (byte)i;
            if (sha1_32(buff) == -1041389552)
            {
                break;
            }
        }
        // Index 1102 takes 19 candidates, -85 through -67.
        for (int i = -85; i < -66; i++)
        {
            buff[1102] = (byte)i;
            if (sha1_32(buff) == -692847602)
            {
                break;
            }
        }
        for (int i = 12; i < 26; i++)
        {
            buff[1103] = (byte)i;
            if (sha1_32(buff) == 600599554)
            {
                break;
            }
        }
        for (int i = 64; i < 80; i++)
        {
            buff[1104] = (byte)i;
            if (sha1_32(buff) == -82603969)
            {
                break;
            }
        }
        for (int i = 51; i < 61; i++)
        {
            buff[1105] = (byte)i;
            if (sha1_32(buff) == -343897295)
            {
                break;
            }
        }
        // Index 1106 takes 14 candidates, 20 through 33.
        for (int i = 20; i < 34; i++)
        {
            buff[1106] = (byte)i;
            if (sha1_32(buff) == 1148487121)
            {
                break;
            }
        }
        for (int i = -95; i < -72; i++)
        {
            buff[1107] = (byte)i;
            if (sha1_32(buff) == 1372693166)
            {
                break;
            }
        }
        for (int i = -42; i < -29; i++)
        {
            buff[1108] = (byte)i;
            if (sha1_32(buff) == -785011697)
            {
                break;
            }
        }
        for (int i = 82; i < 106; i++)
        {
            buff[1109] = (byte)i;
            if (sha1_32(buff) == 342439853)
            {
                break;
            }
        }
        // Index 1110 takes 20 candidates, 4 through 23. Seventeen zero bytes remain after it.
        for (int i = 4; i < 24; i++)
        {
            buff[1110] = (byte)i;
            if (sha1_32(buff) == 1685207372)
            {
                break;
            }
        }
        for (int i = -102; i < -85; i++)
        {
            buff[1111] = (byte)i;
            if (sha1_32(buff) == 2079294259)
            {
                break;
            }
        }
        for (int i = -15; i < 1; i++)
        {
            buff[1112] = (byte)i;
            if (sha1_32(buff) == 1332280368)
            {
                break;
            }
        }
        // Index 1113 has three candidates, 106 through 108.
        for (int i = 106; i < 109; i++)
        {
            buff[1113] = (byte)i;
            if (sha1_32(buff) == 328268892)
            {
                break;
            }
        }
        for (int i = -73; i < -48; i++)
        {
            buff[1114] = (byte)i;
            if (sha1_32(buff) == 726302983)
            {
                break;
            }
        }
        for (int i = 36; i < 52; i++)
        {
            buff[1115] = (byte)i;
            if (sha1_32(buff) == 335362837)
            {
                break;
            }
        }
        // Index 1116 takes 16 candidates, 106 through 121.
        for (int i = 106; i < 122; i++)
        {
            buff[1116] = (byte)i;
            if (sha1_32(buff) == -1900571558)
            {
                break;
            }
        }
        for (int i = 65; i < 73; i++)
        {
            buff[1117] = (byte)i;
            if (sha1_32(buff) == 1752804324)
            {
                break;
            }
        }
        for (int i = 60; i < 76; i++)
        {
            buff[1118] = (byte)i;
            if (sha1_32(buff) == 1988175030)
            {
                break;
            }
        }
        for (int i = -128; i < -118; i++)
        {
            buff[1119] = (byte)i;
            if (sha1_32(buff) == 1655750000)
            {
                break;
            }
        }
        // Index 1120 takes 18 candidates, -20 through -3. Seven bytes after it are still zero.
        for (int i = -20; i < -2; i++)
        {
            buff[1120] = (byte)i;
            if (sha1_32(buff) == -793708758)
            {
                break;
            }
        }
        for (int i = 92; i < 103; i++)
        {
            buff[1121] = (byte)i;
            if (sha1_32(buff) == 716428476)
            {
                break;
            }
        }
        for (int i = -19; i < -3; i++)
        {
            buff[1122] = (byte)i;
            if (sha1_32(buff) == -1772620362)
            {
                break;
            }
        }
        // Index 1123 takes 31 candidates, 2 through 32. A miss would leave 32.
        for (int i = 2; i < 33; i++)
        {
            buff[1123] = (byte)i;
            if (sha1_32(buff) == 1582983372)
            {
                break;
            }
        }
        // Index 1124 takes 12 candidates, -12 through -1. Only three bytes remain zero after it.
        for (int i = -12; i < 0; i++)
        {
            buff[1124] = (byte)i;
            if (sha1_32(buff) == -1487954617)
            {
                break;
            }
        }
        // Index 1125 takes 19 candidates, -127 through -109.
        for (int i = -127; i < -108; i++)
        {
            buff[1125] = (byte)i;
            if (sha1_32(buff) == -254020274)
            {
                break;
            }
        }
        // Index 1126 takes 16 candidates, 63 through 78. Only index 1127 is still zero during
        // these hashes.
        for (int i = 63; i < 79; i++)
        {
            buff[1126] = (byte)i;
            if (sha1_32(buff) == -1994590525)
            {
                break;
            }
        }
        // The last index, 1127, takes 11 candidates, 1 through 11. No zero bytes follow it, so
        // each of these hashes is over the finished buffer except for this one position.
        for (int i = 1; i < 12; i++)
        {
            buff[1127] = (byte)i;
            if (sha1_32(buff) == 1443499514)
            {
                break;
            }
        }
        // Returns the array built above, not a copy. Each call to A builds a new one, so changes a
        // caller makes do not carry over to later calls.
        return buff;
    }
}
