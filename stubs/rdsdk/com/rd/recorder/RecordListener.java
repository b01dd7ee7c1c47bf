// Stand-in for the RD recorder's com.rd.recorder.RecordListener: the receiver of the recorder's
// "com.rd.recorder.RECORDER_MESSAGE" broadcasts, which hands each message to one of its methods.
package com.rd.recorder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Builds recorder message intents tagged with a message type and routes each received one by that
 * type. Result messages go to the local or live begin, end or failed callback by source and
 * status. Info and hint go to onLiveStatus, and the rest to onError, onScreenShot or onCamera. A
 * missing source counts as local and a missing status as failed. Every callback is an empty
 * default for subclasses to override.
 */
public abstract class RecordListener extends BroadcastReceiver {
    public static final String ACTION = "com.rd.recorder.RECORDER_MESSAGE";
    private static final String MSG_TYPE = "msg_type";
    private static final int TYPE_RESULT = 1, TYPE_INFO = 2, TYPE_ERROR = 3, TYPE_HINT = 4, TYPE_SHOT = 5, TYPE_CAMERA = 6;
    /** status of a result message */
    public static final int STATUS_BEGIN = 0, STATUS_FAILED = 1, STATUS_END = 2;
    /** recorderSourceType of a result message */
    public static final int SOURCE_LIVE = 1, SOURCE_LOCAL = 2;

    private static Intent create(int type) {
        return new Intent(ACTION).putExtra(MSG_TYPE, type);
    }

    /** A recording result; the sender adds "result" and "result_info". */
    public static Intent createResultIntent(int recorderSourceType, int status) {
        return create(TYPE_RESULT).putExtra("recorderSourceType", recorderSourceType == SOURCE_LOCAL ? SOURCE_LOCAL : SOURCE_LIVE)
                .putExtra("status", status);
    }

    /** A failed recording; the sender adds "recorderSourceType", "result" and "result_info". */
    public static Intent createRecordIntent() {
        return create(TYPE_RESULT).putExtra("status", STATUS_FAILED);
    }

    public static Intent createInfoIntent(String info) {
        return create(TYPE_INFO).putExtra("result", -21).putExtra("result_info", info);
    }

    public static Intent createErrorIntent(String error) {
        return create(TYPE_ERROR).putExtra("result", -2).putExtra("result_info", error);
    }

    public static Intent createHintIntent(String hint) {
        return create(TYPE_HINT).putExtra("result", 2).putExtra("result_info", hint);
    }

    /** A screenshot result: result 0 and the file, or an error code and message. */
    public static Intent createIntent(int result, String msg) {
        return create(TYPE_SHOT).putExtra("result", result).putExtra("result_info", msg);
    }

    public static Intent createCameraIntent(int result, String msg) {
        return create(TYPE_CAMERA).putExtra("result", result).putExtra("result_info", msg);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION.equals(intent.getAction())) {
            return;
        }
        int result = intent.getIntExtra("result", 0);
        String info = intent.getStringExtra("result_info");
        switch (intent.getIntExtra(MSG_TYPE, 0)) {
            case TYPE_RESULT:
                boolean local = intent.getIntExtra("recorderSourceType", SOURCE_LOCAL) == SOURCE_LOCAL;
                int status = intent.getIntExtra("status", STATUS_FAILED);
                if (status == STATUS_BEGIN) {
                    if (local) {
                        onLocalRecordBegin(context, result, info);
                    } else {
                        onLiveRecordBegin(context, result, info);
                    }
                } else if (status == STATUS_END) {
                    if (local) {
                        onLocalRecordEnd(context, result, info);
                    } else {
                        onLiveRecordEnd(context, result, info);
                    }
                } else if (local) {
                    onLocalRecordFailed(context, result, info);
                } else {
                    onLiveRecordFailed(context, result, info);
                }
                break;
            case TYPE_INFO:
            case TYPE_HINT:
                onLiveStatus(result, info);
                break;
            case TYPE_ERROR:
                onError(result, info);
                break;
            case TYPE_SHOT:
                onScreenShot(context, result, info);
                break;
            case TYPE_CAMERA:
                onCamera(result, info);
                break;
            default:
                break;
        }
    }

    public void onRecordPrepared(Context context) {
    }

    public void onLocalRecordStart(Context context, int frames, String videoPath) {
    }

    public void onRecordStatus(Context context, int framCount, int currentTime) {
    }

    public void onLocalRecordFailed(Context context, int errCode, String errMsg) {
    }

    public void onLocalRecordEnd(Context context, int resultCode, String msg) {
    }

    public void onLocalRecordBegin(Context context, int ret, String msg) {
    }

    public void onReset() {
    }

    public void onScreenShot(Context context, int errCode, String msg) {
    }

    public void onLiveRecordFailed(Context context, int errCode, String errMsg) {
    }

    public void onLiveRecordBegin(Context context, int ret, String msg) {
    }

    public void onLiveRecordEnd(Context context, int resultCode, String msg) {
    }

    public void onCamera(int result, String errMsg) {
    }

    public void onError(int result, String errMsg) {
    }

    public void onLiveStatus(int what, String errMsg) {
    }
}
