// Stand-in for the RD SDK's com.rd.animation.AEComposition (a parsed AE/Lottie template). The
// parser reads the template's JSON: size ("w", "h"), frame rate ("fr"), frames ("ip".."op"),
// layers ("layers": "ind", "nm", "refId", "ty", "ip", "op") and picture / pre-composition assets.
package com.rd.animation;

import com.rd.animation.model.layer.AELayer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AEComposition extends com.rd.ae.AEComposition {
    public static class Parser {
        /** @return the composition, or null when the template cannot be read */
        public static AEComposition parse(InputStream in, boolean close) {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    bytes.write(buf, 0, n);
                }
                JSONObject json = new JSONObject(bytes.toString("UTF-8"));
                AEComposition c = new AEComposition(json.optInt("w"), json.optInt("h"), (float) json.optDouble("fr", 25),
                        (float) (json.optDouble("op", 0) - json.optDouble("ip", 0)));
                JSONArray assets = json.optJSONArray("assets");
                Map<String, JSONArray> precomps = new LinkedHashMap<>();
                for (int i = 0; assets != null && i < assets.length(); i++) {
                    JSONObject a = assets.getJSONObject(i);
                    String id = a.optString("id");
                    if (a.has("layers")) {
                        precomps.put(id, a.getJSONArray("layers"));
                    } else {
                        c.requests.put(id, new FragmentRequest(id, a.optInt("w"), a.optInt("h"), a.optString("p")));
                    }
                }
                c.layers.addAll(c.readLayers(json.optJSONArray("layers")));
                for (Map.Entry<String, JSONArray> e : precomps.entrySet()) {
                    c.precompLayers.put(e.getKey(), c.readLayers(e.getValue()));
                }
                return c;
            } catch (Exception e) {
                return null;
            } finally {
                if (close) {
                    try {
                        in.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

    private final List<AELayer> layers = new ArrayList<>();
    private final Map<String, List<AELayer>> precompLayers = new LinkedHashMap<>();
    private final Map<String, FragmentRequest> requests = new LinkedHashMap<>();

    public AEComposition(int width, int height, float frameRate, float frames) {
        super(width, height, frameRate, frames);
    }

    private List<AELayer> readLayers(JSONArray array) {
        List<AELayer> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject l = array.optJSONObject(i);
            if (l == null) {
                continue;
            }
            int ty = l.optInt("ty", -1);
            AELayer.Type type = ty == 0 ? AELayer.Type.PreComp : ty == 1 ? AELayer.Type.Solid : ty == 2 ? AELayer.Type.Image
                    : ty == 3 ? AELayer.Type.Null : ty == 4 ? AELayer.Type.Shape : ty == 5 ? AELayer.Type.Text : AELayer.Type.Unknown;
            list.add(new AELayer(this, l.optString("ind", String.valueOf(i)), l.optString("nm"), l.optString("refId"), type,
                    (float) l.optDouble("ip", 0), (float) l.optDouble("op", frames)));
        }
        return list;
    }

    public List<AELayer> getLayers() {
        return layers;
    }

    /** Layers of the pre-composition with this id (null: none). */
    public List<AELayer> getLayers(String id) {
        return precompLayers.get(id);
    }

    public List<AELayer> getLayersByRefId(String refId) {
        return precompLayers.get(refId);
    }

    public Map<String, FragmentRequest> getRequests() {
        return requests;
    }

    /** @param frames length in frames */
    public void setDuration(float frames) {
        this.frames = frames;
    }
}
