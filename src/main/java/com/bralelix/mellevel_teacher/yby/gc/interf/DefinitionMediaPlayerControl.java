/*
 * Extends the player control with definition switching. A caller reads the available definitions
 * as an insertion-ordered map, then passes its choice to switchDefinition.
 */
package com.bralelix.mellevel_teacher.yby.gc.interf;

import com.dueeeke.videoplayer.controller.MediaPlayerControl;

import java.util.LinkedHashMap;

public interface DefinitionMediaPlayerControl extends MediaPlayerControl {

    /**
     * 获取要切换的清晰度数据
     * @return
     */
    LinkedHashMap<String,String> getDefinitionData();

    /**
     * 切换清晰度
     * @param definition
     */
    void switchDefinition(String definition);
}
