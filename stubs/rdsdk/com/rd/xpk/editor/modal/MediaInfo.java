// Stand-in for the RD SDK's com.rd.xpk.editor.modal.MediaInfo (media config read from a file).
package com.rd.xpk.editor.modal;

public class MediaInfo extends MediaConfig {
}
