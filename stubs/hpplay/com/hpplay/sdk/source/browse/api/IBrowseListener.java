// Stand-in for com.hpplay.sdk.source.browse.api.IBrowseListener (Lebo/HPPlay cast SDK): devices found by a search.
package com.hpplay.sdk.source.browse.api;

import java.util.List;

public interface IBrowseListener {
    int BROWSE_ERROR_AUTH = -1;
    int BROWSE_SUCCESS = 1;

    void onBrowse(int resultCode, List<LelinkServiceInfo> list);
}
