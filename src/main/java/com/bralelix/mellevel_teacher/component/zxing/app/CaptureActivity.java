package com.bralelix.mellevel_teacher.component.zxing.app;

import com.garrolia.library.zxing.ScanQRCodeActivity;

/**
 * 扫一扫 started for a result (school QR codes): the app's QR scanner.
 */
public class CaptureActivity extends ScanQRCodeActivity {
}
