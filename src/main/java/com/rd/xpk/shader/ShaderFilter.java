/*
 * Holds a custom shader filter behind the Filter interface: shader sources, named float
 * attributes, named uniforms with timeline values and a repeat flag, and texture bindings, all set
 * through chainable setters. The getters read the same maps and arrays back. marshall flattens
 * everything into bytes in a fixed field order, so any reader must consume the fields in that same
 * order and honour the count of -1 used for absent lists.
 */
package com.rd.xpk.shader;

import android.renderscript.Matrix4f;

import com.rd.vecore.customFilter.TextureResource;
import com.rd.vecore.customFilter.UniformValue;
import com.rd.xpk.editor.modal.Filter;
import com.rd.xpk.editor.utils.Parcel2;

import java.util.HashMap;
import java.util.Map;

public class ShaderFilter implements Filter {

    private String fragmentShader;
    private String vertexShader;
    private String name;

    private int id;
    /**
     * extra is written only when flags is nonzero.
     */
    private int flags = 0x0;
    private String extra;

    private Map<String, float[]> attributes = new HashMap<>();

    /**
     * Pairs a uniform's values with the repeat flag returned by getUniformValuesRepeat.
     */
    private class UniformEntry {
        public final boolean repeat;
        public final UniformValue[] values;

        public UniformEntry(boolean repeat, UniformValue[] values) {
            this.repeat = repeat;
            this.values = values;
        }
    }

    private Map<String, UniformEntry> uniforms = new HashMap<>();

    /**
     * Until setTextureNames or setTextureResources replaces it, the default is one texture named
     * inputImageTexture.
     */
    private TextureResource[] textureResources = new TextureResource[]{new TextureResource("inputImageTexture")};

    /**
     * 默认使用了TextureResource[]{new TextureResource("inputImageTexture")}
     */
    public ShaderFilter() {
        // -1 until setId is called.
        id = -1;
    }

    public ShaderFilter setId(int id) {
        this.id = id;
        return this;
    }

    public void setFlags(int flags, String extra) {
        this.flags = flags;
        this.extra = extra;
    }

    /**
     * Order: id, name, vertex shader, fragment shader, attribute map, uniforms, textures, flags,
     * then extra if flags is nonzero. The Parcel2 is recycled in finally even when writing throws.
     */
    public byte[] marshall() {
        Parcel2 p = Parcel2.obtain();
        try {
            p.writeInt(id);
            p.writeString(name);
            p.writeString(vertexShader);
            p.writeString(fragmentShader);
            p.writeValue(attributes);
            writeUniforms(p);
            writeTextureResources(p);
            p.writeInt(flags);
            if (flags != 0) {
                p.writeString(extra);
            }
            return p.marshall();
        } finally {
            p.recycle();
        }
    }

    /**
     * Layout: the uniform count, then for each uniform its key, repeat flag and value count, or -1
     * if there are no values. Each value is written as from, to, interpolation ordinal, then the
     * value itself.
     */
    private void writeUniforms(Parcel2 p) {
        p.writeInt(uniforms.size());
        for (Map.Entry<String, UniformEntry> entry : uniforms.entrySet()) {
            p.writeString(entry.getKey());
            UniformEntry uniformEntry = entry.getValue();
            UniformValue[] uniformValues = uniformEntry.values;
            p.writeBoolean(uniformEntry.repeat);
            if (uniformValues != null && uniformValues.length > 0) {
                p.writeInt(uniformValues.length);
                for (UniformValue uniformValue : uniformValues) {
                    if (uniformValue == null) {
                        // Null slots are written as UniformValue(0) so that the count written
                        // above still matches.
                        uniformValue = new UniformValue(0);
                    }
                    p.writeInt(uniformValue.getTimelineFrom());
                    p.writeInt(uniformValue.getTimelineTo());
                    p.writeInt(uniformValue.getInterpolation().ordinal());
                    p.writeValue(uniformValue.getValue());
                }
            } else
                p.writeInt(-1);
        }
    }

    private void writeTextureResources(Parcel2 p) {
        // Writes -1 instead of a count when there are no textures, as after setTextureNames(null).
        if (textureResources != null && textureResources.length > 0) {
            p.writeInt(textureResources.length);
            for (TextureResource textureResource : textureResources) {
                p.writeString(textureResource.getTextureName());
                p.writeInt(textureResource.getResourceType());
                p.writeString(textureResource.getResourcePath());
                p.writeInt(textureResource.getWarpMode().ordinal());
            }
        } else
            p.writeInt(-1);
    }

    @Override
    public float[] getAttribute(String name) {
        return attributes.get(name);
    }

    @Override
    public float[] getFloatArrayUniform(String name) {
        // Only the first value is read.
        UniformValue[] uniformValues = uniforms.get(name).values;
        return (uniformValues != null && uniformValues.length > 0) ? uniformValues[0].getFloatArrayValue() : null;
    }

    @Override
    public String getFragmentShader() {
        return fragmentShader;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public int getIntegerUniform(String name) {
        UniformValue[] uniformValues = getUniformValues(name);
        // Returns 0 when the uniform is absent or has no values.
        return (uniformValues != null && uniformValues.length > 0) ? uniformValues[0].getIntegerValue() : 0;
    }

    @Override
    public Matrix4f getMat4Uniform(String name) {
        UniformValue[] uniformValues = getUniformValues(name);
        return (uniformValues != null && uniformValues.length > 0) ? uniformValues[0].getMat4Value() : null;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String[] getTextureNames() {
        // Returns null rather than an empty array when there are no textures.
        if (textureResources != null && textureResources.length > 0) {
            String[] result = new String[textureResources.length];
            int i = 0;
            for (TextureResource textureResource : textureResources) {
                result[i++] = textureResource.getTextureName();
            }
            return result;
        }
        return null;
    }

    @Override
    public TextureResource[] getTextureResources() {
        return textureResources;
    }

    @Override
    public UniformValue[] getUniformValues(String key) {
        return uniforms.containsKey(key) ? uniforms.get(key).values : null;
    }

    @Override
    public boolean getUniformValuesRepeat(String key) {
        return uniforms.get(key).repeat;
    }

    @Override
    public String getVertexShader() {
        return vertexShader;
    }

    @Override
    public Filter setAttribute(String name, float[] values) {
        attributes.put(name, values);
        return this;
    }

    @Override
    public Filter setFragmentShader(String shader) {
        this.fragmentShader = shader;
        return this;
    }

    @Override
    public Filter setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public Filter setTextureNames(String[] names) {
        // Null or empty names leave the filter with no textures, so marshall writes -1.
        if (names != null && names.length > 0) {
            textureResources = new TextureResource[names.length];
            int i = 0;
            for (String textureName : names) {
                textureResources[i++] = new TextureResource(textureName);
            }
        } else
            textureResources = null;
        return this;
    }

    @Override
    public Filter setTextureResources(TextureResource[] resources) {
        textureResources = resources;
        return this;
    }

    @Override
    public Filter setUniform(String name, int value) {
        return setUniform(name, new UniformValue[]{new UniformValue(value)});
    }

    @Override
    public Filter setUniform(String name, Matrix4f value) {
        // Stored as the matrix's float array.
        return setUniform(name, new UniformValue[]{new UniformValue(value.getArray())});
    }

    @Override
    public Filter setUniform(String name, float[] values) {
        return setUniform(name, new UniformValue[]{new UniformValue(values)});
    }

    @Override
    public Filter setUniform(String name, UniformValue[] values) {
        return setUniform(name, values, false);
    }

    @Override
    public Filter setUniform(String name, UniformValue[] values, boolean repeat) {
        // Null or empty values are ignored, leaving any earlier entry under that name unchanged.
        if (values != null && values.length > 0) {
            uniforms.put(name, new UniformEntry(repeat, values));
        }
        return this;
    }

    @Override
    public Filter setVertexShader(String shader) {
        this.vertexShader = shader;
        return this;
    }

}
