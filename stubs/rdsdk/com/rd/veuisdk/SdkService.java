// Stand-in for the RD VEUI SDK's com.rd.veuisdk.SdkService (holds the SDK's configurations).
package com.rd.veuisdk;

import com.rd.veuisdk.manager.CompressConfiguration;

public class SdkService {
    private CompressConfiguration compressConfiguration;

    public void initCompressConfiguration(CompressConfiguration configuration) {
        compressConfiguration = configuration;
    }

    public CompressConfiguration getCompressConfig() {
        return compressConfiguration;
    }
}
