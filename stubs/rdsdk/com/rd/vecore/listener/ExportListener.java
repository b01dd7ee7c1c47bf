// Stand-in for the RD SDK's com.rd.vecore.listener.ExportListener
package com.rd.vecore.listener;

public interface ExportListener { void onExportStart(); boolean onExporting(int progress, int max); void onExportEnd(int result); }

