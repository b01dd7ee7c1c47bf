// Stand-in for the RD SDK's com.rd.fragment.FragmentProvider (supplies an AE player's pictures).
package com.rd.fragment;

import com.rd.vecore.utils.aefragment.Output;

public interface FragmentProvider {
    Output provideFragment(FragmentRequest request);

    Output provideBitmap(FragmentRequest request);
}
