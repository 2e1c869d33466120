package com.obterex.storystatus.instagram;

import v.l1;
import v.w1.f;
import v.w1.s_2;

import w.g;

public interface InstaService {
    public static final String ENDPOINT = "https://i.instagram.com/api/v1/";

    @f("feed/user/{user_id}/reel_media/")
    g<l1<StoriesMediaResponse>> getReelMedia(@s_2("user_id") String user_id);

    @f("feed/reels_tray/")
    g<l1<StoriesTrayResponse>> getReelsTray();
}
