// Stand-in for the RD recorder's com.rd.recorder.api.IRecorderTextureCallBack (preview texture callback).
package com.rd.recorder.api;

public interface IRecorderTextureCallBack {
    int onTexture(int textureId, int width, int height);
}
