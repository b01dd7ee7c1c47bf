// Stand-in for the RD SDK's com.rd.vecore.models.EffectResourceStore (data an effect keeps).
package com.rd.vecore.models;

public interface EffectResourceStore {
    Object getData();

    void setData(Object data);
}
