// Stand-in for the RD SDK's com.rd.vecore.utils.aefragment.TempFileNamer (temporary file names of the engine).
package com.rd.vecore.utils.aefragment;

import com.rd.vecore.utils.file.PathUtils;

public class TempFileNamer {
    public static String create(String name, String extension) {
        return PathUtils.getTempFilePath(name, extension);
    }
}
