// Stand-in for the RD SDK's com.rd.xpk.editor.modal.Filter (a custom shader filter).
package com.rd.xpk.editor.modal;

import android.renderscript.Matrix4f;

import com.rd.vecore.customFilter.TextureResource;
import com.rd.vecore.customFilter.UniformValue;

public interface Filter {
    int getId();

    String getName();

    Filter setName(String name);

    String getVertexShader();

    Filter setVertexShader(String shader);

    String getFragmentShader();

    Filter setFragmentShader(String shader);

    float[] getAttribute(String name);

    Filter setAttribute(String name, float[] values);

    String[] getTextureNames();

    Filter setTextureNames(String[] names);

    TextureResource[] getTextureResources();

    Filter setTextureResources(TextureResource[] resources);

    int getIntegerUniform(String name);

    float[] getFloatArrayUniform(String name);

    Matrix4f getMat4Uniform(String name);

    UniformValue[] getUniformValues(String key);

    boolean getUniformValuesRepeat(String key);

    Filter setUniform(String name, int value);

    Filter setUniform(String name, Matrix4f value);

    Filter setUniform(String name, float[] values);

    Filter setUniform(String name, UniformValue[] values);

    Filter setUniform(String name, UniformValue[] values, boolean repeat);
}
