package com.garrolia.library.entries.school;

import com.garrolia.library.entries.babyonline.PlayerListModle;

import java.util.List;

/**
 * The camera channels with their open times: {"channel_list":[…]}.
 */
public class ChannelOpenModle {
    private List<PlayerListModle.ChannelListBean> channel_list;

    public List<PlayerListModle.ChannelListBean> getChannel_list() {
        return channel_list;
    }
}
