// Stand-in for the RD SDK's com.rd.lib.utils.CpuInfoReader (reads /proc/cpuinfo).
package com.rd.lib.utils;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Returns and caches the text of /proc/cpuinfo; errors stop reading.
 */
public class CpuInfoReader {
    private static String sCpuInfo = "";

    public static String readCpuAllInfo() {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = r.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } catch (Exception ignored) {
        }
        return sCpuInfo = sb.toString();
    }
}
