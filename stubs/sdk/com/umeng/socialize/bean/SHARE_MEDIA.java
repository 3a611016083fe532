// Stand-in for the Umeng share SDK's platform list (com.umeng.socialize), which cannot be had here.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    SINA
}
