/*
 * Gathers the media feature's constants into one interface: player intent names, playback state
 * strings, hybrid page URIs, request parameter keys, sort orders, status codes, service domains,
 * timeouts and limits. Nested interfaces group related keys. Every field is implicitly public,
 * static and final. The TrackPlayState values are the strings MediaUtil writes into control info
 * and later switches on when it builds events.
 */
package com.qualerix.mobile.lib.xbase.media;

public interface MediaConstant {
    int PAGE_SIZE = 50;
    String KEY_DURATION = "duration";
    String KEY_OFFSET = "offset";
    String KEY_SEARCH_QUERY = "keyword";
    String KEY_THIRDPARTY_ID = "thirdPartyId";
    String KEY_THIRDPARTY_SRC = "thirdPartySrc";
    String KEY_TRACKID = "trackId";
    /**
     * Inside MediaConstant, the simple name Intent refers to this nested interface, not to the
     * Android Intent class.
     */
    interface Intent {

        String PLAY = "play";//播放指定track

        String STOP = "stop";
        String PAUSE = "pause";
        String RESUME = "resume";
        String PLAY_PREV = "previous";
        String PLAY_NEXT = "next";
        String LIKE = "like";
        String CANCEL_LIKE = "cancel_like";
        String DISLIKE = "dislike";
        String LOOP = "loop";
        String CANCEL_LOOP = "cancel_loop";
        String SEEK_TO = "seek_to"; //快退，快进
        String GET_PLAY_INFO = "playing_info"; //查询控制
        String MEDIA_PLAY_BY_REMOTE = "play_by_remote"; // 远程播放
        String MEDIA_AUTH = "vip_info";// 媒体授权
    }

    /**
     * 播放状态
     */
    interface TrackPlayState {
        /**
         * Each value is initialized from a literal, so it is a compile-time constant. That is what
         * lets MediaUtil use these fields directly as case labels.
         */
        String PLAYING = "PLAYING";
        String PAUSED = "PAUSED";
        String STOPPED = "STOPPED";
    }

    /**
     * hybrid uri2.0
     */
    interface Uri {
        String INDEX = "qualerix://media/index";
    }

    /**
     * hybrid uri3.0
     */
    interface UriV3 {
        String MEDIA_SEARCH = "qualerix://media/v3/search";
        String MEDIA_PLAY = "qualerix://media/v3/player";
        String MEDIA_LIST = "qualerix://media/v3/list";
        String MEDIA_DETAIL = "qualerix://media/v3/detail";
        String MEDIA_XMLY_AUTH = "qualerix://media/v3/xmlyauth";
    }

    /**
     * hybrid uri3.0
     */
    interface IntentV3 {
        String DETAIL = "detail";
        String HISTORY = "history";
        String HOME = "home";
        String LIST = "list";
        String SEARCH = "search";
        String QUERY_CONTROL = "query_control";
    }

    /**
     * uri请求带的参数
     */
    interface UriParam {

        String KEY_DATA_TYPE = "dataType";
        String KEY_NAME = "name";
        String KEY_DEVICE_ID = "deviceId";
        String KEY_APPID = "appId";
        String KEY_STYLE = "style";
        String KEY_SEARCH_HINT = "searchHint";
        String KEY_NATIVEAPPID = "nativeAppId";
        String KEY_CLOUDAPPID = "cloudAppId";
        String KEY_REQUEST_DOMAIN = "requestDomain";
    }

    /**
     * Reverse-domain style identifiers kept as plain strings.
     */
    String DOMAIN = "com.qualerix.cas.music";

    String QQ_MUSIC_DOMAIN = "com.qualerix.qqmusic.service";


    int TRACKLIST_SUB_SIZE = 20;

    interface MediaV3ParamKey {
        String KEY_VERSION = "version";
        String KEY_ID = "id";
        String KEY_INDEX = "index";
        String KEY_GROUP_ID = "groupId";
        String KEY_STARTINDEX = "startIndex";
        String KEY_ENDINDEX = "endIndex";
        String KEY_ITEMS = "items";
        String KEY_ORDER = "order";
        String KEY_EXTEND = "extend";
        String KEY_Title = "title";
        String KEY_INTENT = "intent";
    }

    interface Order {
        String ASC = "asc";
        String DESC = "desc";
    }

    /**
     * NEED_AUTH, NEED_BUY, FIRST_EPISODE and LAST_EPISODE are strings, so they must be compared
     * with equals against string codes.
     */
    interface StatusCode {
        /**
         * 媒体需要购买认证
         */
        String NEED_AUTH = "1001";
        /**
         * 媒体需要付费购买
         */
        String NEED_BUY = "1002";

        /**
         * Unlike the other codes in this group, this one is an int. It compares with numeric
         * codes, not with strings such as "1000".
         */
        int nextOrPreErrorCode = 1000;

        String FIRST_EPISODE = "1011";
        String LAST_EPISODE = "1012";

    }

    /**
     * 播放超时的时间
     */
    int PLAY_TIME_OUT = 10 * 1000;


    /**
     * 执行被控制类型
     */
    interface ControlsType {
        String Like = "like";
        String XMLY_BUY = "xmlyBuy";
    }


    /**
     * search intent type
     */
    interface ControlsIntent {
        String BUY = "buy";
    }

    /**
     * Written as an int constant of 10.
     */
    int MAX_HISTORY_SEARCH = 10;

    /**
     * 小卡的播放页Uri
     */
    String MINI_BAR_PAGE = "qualerix://miniplayer";
}
