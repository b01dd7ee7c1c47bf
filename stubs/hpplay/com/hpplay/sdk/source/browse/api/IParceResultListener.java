// Stand-in for com.hpplay.sdk.source.browse.api.IParceResultListener (Lebo/HPPlay cast SDK): the device behind a pin code or QR code.
package com.hpplay.sdk.source.browse.api;

public interface IParceResultListener {
    int PARCE_FAIL = 0;
    int PARCE_SUCCESS = 1;

    void onParceResult(int resultCode, LelinkServiceInfo info);
}
