/*
 * Loads a sequence-frame animation from a directory on storage and draws the current frame onto a
 * canvas, placed relative to face points. load() drops the previous frames and records the
 * directory and name of the given path. loadDirectory() then reads params.json under it, and
 * buildFrames() decodes one PNG per item for each frame index into the frames map. Callers advance
 * time with addProgress(). draw() turns the accumulated progress into a frame index for
 * drawFrame(), which composes that frame's items on an offscreen bitmap and then copies it to the
 * target canvas. Drawing does nothing until a load has built at least one frame.
 */
package com.rd.recorder;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Matrix.ScaleToFit;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 播放序列图
 */
class FrameShotPlayer {
    /**
     * Set to true by load() whenever the path exists, even if loadDirectory fails; drawing checks
     * loaded instead.
     */
    private boolean ready = false;

    public final String name = "frame_shot";
    private Context context;
    private AssetManager assets;
    private final String identity = toString();

    private Paint paint;

    /**
     * key - 每帧的index，value - List，表示每帧上要显示数个图片（表示其中的一种动画）
     */
    private HashMap<Integer, ArrayList<FrameItem>> frames;
    /**
     * Parsed params.json of the current animation; buildFrames reads frameDuration and itemList
     * from it.
     */
    private JSONObject params = null;
    /**
     * Number of frame indexes built by buildFrames; draw() uses it as the modulus when picking a
     * frame.
     */
    private int frameCount = -1;

    /**
     * 序列图中每帧的显示时长
     */
    private double frameDuration = -1;
    /**
     * Parent directory of the loaded path; all animation files are read from dir/fileName/.
     */
    private String dir = "frame_shot";
    private int anchor = 0;

    /**
     * Running time added by addProgress(); load() does not reset it, so it keeps counting across
     * animations.
     */
    private double progress = 0;

    private String fileName = null;

    public FrameShotPlayer(Context context) {
        init(context);
    }

    boolean isReady() {
        return ready;
    }

    /**
     * Every FrameItem of the previous animation is recycled and dropped first. A null, empty or
     * missing path therefore leaves ready false with the old frames already gone.
     */
    void load(String filePath) {
        ready = false;
        if (frames != null && frames.size() > 0) {

            for (Iterator<Entry<Integer, ArrayList<FrameItem>>> iterator = frames.entrySet().iterator(); iterator
                    .hasNext(); ) {

                Entry<Integer, ArrayList<FrameItem>> entry = iterator.next();
                ArrayList<FrameItem> list = entry.getValue();

                for (int i = 0; i < list.size(); i++) {
                    FrameItem item = list.get(i);
                    if (item != null) {
                        item.recycle();
                    }
                }
                list.clear();
            }
            frames.clear();
        }

        if (filePath == null || TextUtils.isEmpty(filePath)) {
        } else {
            File file = new File(filePath);
            // Only an existing path switches reading to the file system. For /sdcard/fx/heart,
            // fileName becomes heart and dir becomes /sdcard/fx, so params are read from
            // /sdcard/fx/heart/params.json.
            if (file.exists()) {
                source = Source.SDCARD;
                fileName = file.getName();
                dir = file.getParent();
                loadDirectory();
                ready = true;
                return;
            }
        }

        ready = false;
    }

    /**
     * Keeps the context for asset access and sets up the one Paint that drawFrame reuses for every
     * draw.
     */
    void init(Context context) {
        this.context = context;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
    }

    private boolean loaded = false;

    /**
     * Returns true only when params.json parsed and buildFrames produced at least one frame index;
     * the same condition sets loaded, which gates draw and drawFrame.
     */
    private boolean loadDirectory() {
        boolean valid = false;
        loaded = false;
        if (fileName != null && dir != null) {

            // The asset manager is fetched lazily; readFile only uses it when source is ASSETS.
            if (assets == null) {
                assets = context.getAssets();
            }
            params = readParams();

            if (params == null) {
                Log.e("mjson", "[ERROR] flajson file read error");
            } else {
                buildFrames();
                if (frameCount > 0) {
                    loaded = true;
                    valid = true;
                }
            }

        } else {
            Log.e("init", "[ERROR] mFlashName/mFlashDir is null");
        }
        return valid;
    }

    /**
     * draw() divides this total by frameDuration, so callers must pass time in the same unit as
     * params.json uses.
     */
    void addProgress(double progress) {
        this.progress += progress;
    }

    /**
     * Appends to the list for index, creating the map and list on first use, so items keep the
     * order in which buildFrames adds them.
     */
    private void addFrame(int index, FrameItem frame) {
        if (frames == null) {
            frames = new HashMap<Integer, ArrayList<FrameItem>>();
        }
        if (frames.containsKey(index)) {
            ArrayList<FrameItem> items = frames.get(index);
            items.add(frame);
        } else {
            ArrayList<FrameItem> items = new ArrayList<FrameItem>();
            items.add(frame);
            frames.put(index, items);
        }
    }

    /**
     * Every itemList entry is expanded to maxLength frames, maxLength being the largest frames
     * count among the items, so shorter items loop. With items of 10 and 4 frames, the 4-frame
     * item loads images 0,1,2,3,0,1,2,3,0,1.
     */
    private void buildFrames() {
        if (frames != null) {
            for (int i = 0; i < frames.size(); i++) {
                ArrayList<FrameItem> items = frames.remove(0);
                if (items != null && items.size() > 0) {
                    for (int j = 0; j < items.size(); j++) {
                        items.get(0).recycle();
                    }
                }
            }
            frames.clear();
        }

        try {
            // getInt truncates a fractional duration from the JSON.
            frameDuration = params.getInt("frameDuration");
            JSONArray itemList = params.getJSONArray("itemList");

            int itemCount = itemList.length();
            int maxLength = 0;
            // The first pass only finds maxLength, because each item's loop length depends on the
            // longest item.
            for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {
                JSONObject itemInfo = itemList.getJSONObject(itemIndex);
                maxLength = Math.max(maxLength, itemInfo.getInt("frames"));
            }

            for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {

                JSONObject itemInfo = itemList.getJSONObject(itemIndex);

                // This local holds the item's own frame count and shadows the map field; addFrame
                // still writes into the field.
                int frames = itemInfo.getInt("frames");

                for (int k = 0; k < maxLength; k++) {
                    final FrameItem item = new FrameItem(itemInfo);
                    if (frames != maxLength) {
                        // For a looping item the recorded filePath always names image 0, while the
                        // bitmap is decoded from image k % frames.
                        item.filePath = dir + "/" + fileName + "/" + item.name + "/" + item.name + "_" + 0 + ".png";
                        item.bitmap = loadBitmap(item.name + "/" + item.name + "_" + k % frames + ".png");

                        item.index = k;
                        // Items are keyed by k, so each index from 0 to maxLength - 1 gets one
                        // item per itemList entry, in itemList order.
                        addFrame(k, item);
                    } else {
                        item.filePath = dir + "/" + fileName + "/" + item.name + "/" + item.name + "_" + k + ".png";

                        item.bitmap = loadBitmap(item.name + "/" + item.name + "_" + k + ".png");

                        item.index = k;
                        addFrame(k, item);
                    }
                }

            }

        } catch (JSONException e1) {
            // Clearing on a JSON error makes frameCount 0, so loadDirectory reports failure and
            // loaded stays false.
            e1.printStackTrace();
            if (frames != null) {
                frames.clear();
            }
        }
        // The keys run from 0 to maxLength - 1, so this equals maxLength. It is 0 when itemList is
        // empty and the map was never created.
        frameCount = frames == null ? 0 : frames.size();
    }

    /**
     * Reports 0 until a load has succeeded, so callers can't divide by the -1 initial value.
     */
    double getFrameDuration() {
        return loaded ? frameDuration : 0;
    }

    /**
     * Returns null when the file can't be read or its text is not a JSON object.
     */
    private JSONObject readParams() {
        String jsonPath = dir + "/" + fileName + "/params.json";

        try {
            ReadResult result = readFile(jsonPath, ReadMode.STRING);
            String jsonString = result.string;
            if (jsonString == null) {
                return null;
            }

            return new JSONObject(jsonString);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * bitmapPath is relative to dir/fileName. The result is null when the file can't be read or
     * BitmapFactory can't decode the bytes; drawFrame skips items whose bitmap is null.
     */
    private Bitmap loadBitmap(String bitmapPath) {

        ReadResult result = readFile(dir + "/" + fileName + "/" + bitmapPath, ReadMode.BYTES);
        byte[] bytes = result.bytes;
        if (bytes == null) {
            return null;
        }

        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Chooses where readFile looks. load() switches it to SDCARD, and NONE makes readFile return
     * an empty result.
     */
    private enum Source {
        ASSETS, SDCARD, NONE
    }

    /**
     * Only the field that matches the ReadMode is filled; both stay null when reading fails.
     */
    private class ReadResult {
        String string;
        byte[] bytes;
    }

    private enum ReadMode {
        STRING, BYTES
    }

    private Source source = Source.NONE;

    /**
     * Never returns null: failures are logged and show up as null fields. Each opened stream is
     * closed in finally, whatever the source.
     */
    private ReadResult readFile(String filePath, ReadMode type) {
        InputStream stream = null;
        FileInputStream fileInputStream = null;
        String string = null;
        byte[] bytes = null;

        switch (source) {
            case ASSETS:
                try {
                    stream = assets.open(filePath);
                    switch (type) {
                        case BYTES:
                            bytes = readBytes(stream);
                            break;
                        case STRING:
                            string = readString(stream);
                            break;
                        default:
                            break;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // try to close the input stream
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case SDCARD:
                File file = new File(filePath);
                // isFile() rules out directories and missing paths, which then give an empty
                // result.
                if (file.isFile()) {
                    try {
                        fileInputStream = new FileInputStream(file);
                        switch (type) {
                            case BYTES:
                                bytes = readBytes(fileInputStream);
                                break;
                            case STRING:
                                string = readString(fileInputStream);
                                break;
                            default:
                                break;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        // try to close the input stream
                        if (fileInputStream != null) {
                            try {
                                fileInputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                break;
            default:
                break;
        }

        ReadResult readResult = new ReadResult();
        readResult.bytes = bytes;
        readResult.string = string;
        return readResult;
    }

    /**
     * Reads until read() returns 0 or -1. The bytes are decoded once with the platform default charset.
     */
    private String readString(InputStream is) {
        StringBuilder builder = null;
        try {
            byte[] buffer = new byte[8096];

            builder = new StringBuilder();
            int l;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            while ((l = is.read(buffer)) > 0) {
                out.write(buffer, 0, l);
            }
            // The bytes are decoded once, after all of them are collected, so a multibyte
            // character split across two buffer reads still decodes as one character.
            builder.append(new String(out.toByteArray()));

        } catch (IOException e) {
            e.printStackTrace();
            builder = null;
        }
        return builder != null ? builder.toString() : null;
    }

    /**
     * Sizes the array from available() and fills it with a single read call. The result is null
     * only when one of these throws.
     */
    private byte[] readBytes(InputStream is) {

        byte[] bytes = null;
        try {
            bytes = new byte[is.available()];
            is.read(bytes);
        } catch (IOException e) {
            bytes = null;
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * Returns false without drawing until a load has succeeded. For progress 250 and frameDuration
     * 40, 250 / 40 = 6.25 truncates to 6; with frameCount 5 the frame index is 6 % 5 = 1.
     */
    boolean draw(Canvas canvas, int rotation, int screenWidth, int screenHeight, int textureWidth, int textureHeight,
            int[] leftEyePosition, int[] rightEyePosition, int[] mouthPosition, RectF faceRect) {

        boolean drawn = false;
        if (loaded == false) {

            drawn = false;
        } else {
            int f = (int) (progress / frameDuration) % frameCount;
            drawFrame(canvas, f, true, rotation, screenWidth, screenHeight, textureWidth, textureHeight,
                    leftEyePosition, rightEyePosition, mouthPosition, faceRect);
            drawn = true;
        }

        return drawn;
    }

    /**
     * faceRect must not be null because every face-relative size is scaled from its width. The eye
     * and mouth arrays are read only for anchors 3 and 4 and for mode 2 rotation.
     */
    void drawFrame(Canvas canvas, int frameIndex, boolean haveFace, int rotation, int screenWidth, int screenHeight,
            int textureWidth, int textureHeight, int[] leftEyePosition, int[] rightEyePosition, int[] mouthPosition,
            RectF faceRect) {
        if (loaded == false) {
            return;
        }

        ArrayList<FrameItem> list = frames.get(frameIndex);
        Bitmap bitmap = Bitmap.createBitmap(screenWidth, screenHeight, Config.ARGB_8888);
        Canvas temp = new Canvas(bitmap);
        int targetW = 0;
        int targetH = 0;

        Matrix m = null;
        // This flag depends only on the left eye being present, yet anchors 3 and 4 and the
        // rotation also read the right eye and the mouth.
        final boolean drawFace = (leftEyePosition != null);
        // Sizes are scaled against a 390-wide face: a face 195 wide gives rate 0.5, so a 200x100
        // item becomes 100x50.
        double rate = faceRect.width() / 390.0;

        // Going backwards draws the first itemList entry last, so it ends up on top.
        for (int index = list.size() - 1; index >= 0; index--) {
            int left = 0;
            FrameItem item = list.get(index);
            Rect rect = null;
            // 按人脸固定的动画
            if (drawFace) {

                // Anchor 3 centres the scaled item on the mouth point.
                if (item.anchor == 3) {
                    targetW = (int) (item.width * rate);
                    targetH = (int) (item.height * rate);

                    int top = mouthPosition[1] - targetH / 2;

                    left = mouthPosition[0] - targetW / 2;

                    rect = new Rect(left, top, left + targetW, top + targetH);
                } else if (item.anchor == 4) {
                    targetW = (int) (item.width * rate);
                    targetH = (int) (item.height * rate);

                    // Anchor 4 centres the item horizontally between the eyes, and vertically
                    // halfway between the higher eye and the mouth. With eye y values 100 and 120
                    // and mouth y 200, bottomInFace is 200 - (200 - 100) / 2 = 150.
                    left = (rightEyePosition[0] + leftEyePosition[0]) / 2 - targetW / 2;
                    int bottomInFace = mouthPosition[1] - (mouthPosition[1] - Math.min(rightEyePosition[1],
                            leftEyePosition[1])) / 2;
                    int top = bottomInFace - targetH / 2;

                    rect = new Rect(left, top, left + targetW, top + targetH);
                }
            }

            // A rect from anchor 3 or 4 survives this chain unless the item's mode is 1, whose
            // branch replaces it.
            if (item.anchor == 5) {
                targetW = (int) (item.width * rate);
                targetH = (int) (item.height * rate);

                // Anchor 5 centres the item horizontally over the face and puts its bottom edge on
                // the face's top edge.
                int left1 = (int) (faceRect.left + faceRect.width() / 2) - targetW / 2;
                int top1 = (int) (faceRect.top - targetH);

                rect = new Rect(left1, top1, left1 + targetW, top1 + targetH);
            } else if (item.anchor == 6) {
                targetW = (int) (item.width * rate);
                targetH = (int) (item.height * rate);

                int left1 = (int) (faceRect.left + faceRect.width() / 2 - targetW / 2);
                // Anchor 6 hangs the item below the face, with its top edge on the face's bottom
                // edge.
                int top1 = (int) faceRect.bottom;

                rect = new Rect(left1, top1, left1 + targetW, top1 + targetH);
            } else if (item.anchor == 0) {
                targetW = (int) (item.width * rate);
                targetH = (int) (item.height * rate);

                int left1 = (int) (faceRect.left + faceRect.width() / 2 - targetW / 2);
                // Anchor 0 centres the item on the centre of the face rectangle.
                int top1 = (int) (faceRect.top + faceRect.height() / 2 - targetH / 2);

                rect = new Rect(left1, top1, left1 + targetW, top1 + targetH);
            } else if (item.mode == 1) {
                // 按屏幕比例定位
                int leftFix = (int) (screenWidth * item.position[0]);
                // Position entries are fractions of the screen, and the size is not scaled:
                // position 0.25 on a 1080-wide screen puts the left edge at 270.
                int topFix = (int) (screenHeight * item.position[1]);
                rect = new Rect(leftFix, topFix, leftFix + item.width, topFix + item.height);
            }

            // Items that got no rect, or whose bitmap is missing or recycled, are skipped.
            if (rect != null && item.bitmap != null && item.bitmap.isRecycled() == false) {
                m = new Matrix();
                // ScaleToFit.END keeps the bitmap's aspect ratio and aligns it to the right and
                // bottom edges of rect.
                m.setRectToRect(new RectF(0, 0, item.bitmap.getWidth(), item.bitmap.getHeight()), new RectF(rect),
                        ScaleToFit.END);
                if (item.mode == 2 && drawFace) {
                    // The pivot is (2 × left eye + right eye) / 3, a point one third of the way
                    // from the left eye to the right eye.
                    m.postRotate(rotation, (leftEyePosition[0] + leftEyePosition[0] + rightEyePosition[0]) / 3,
                            (leftEyePosition[1] + leftEyePosition[1] + rightEyePosition[1]) / 3);
                }
                paint.setTextSize(40);
                paint.setStyle(Style.STROKE);

                temp.drawBitmap(item.bitmap, m, paint);
            }

        }
        temp.save();

        m = new Matrix();
        // The source and destination rectangles are equal, so this matrix is the identity and the
        // composed frame is drawn unscaled at 0,0.
        m.setRectToRect(new RectF(0, 0, screenWidth, screenHeight), new RectF(0, 0, screenWidth, screenHeight),
                ScaleToFit.CENTER);

        canvas.drawBitmap(bitmap, m, paint);
    }

}
