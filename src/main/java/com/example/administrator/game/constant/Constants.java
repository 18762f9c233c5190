/*
 * Holds every address the app calls or loads. SERVER is read once, when the class is initialised,
 * from the system property "game.server", with a local default; withSlash gives it a trailing "/".
 * Every other value is built from SERVER by plain string concatenation: API paths go under "api/",
 * and pages and art go under IMAGE_HOST, which is SERVER + "files/". Changing the property after
 * the class has loaded has no effect on any value.
 */
package com.example.administrator.game.constant;

/**
 * Every server address the app uses. All are built on SERVER, which the system property
 * "game.server" sets (this machine by default), so runs and tests can point the app at any server.
 */
public final class Constants {

    /**
     * The server's base address, always ending with "/".
     */
    public static final String SERVER = withSlash(System.getProperty("game.server", "http://localhost:8080/"));

    /**
     * Base of every image path the server sends.
     */
    public static final String IMAGE_HOST = SERVER + "files/";

    /**
     * Each API address is SERVER plus a path under "api/". With SERVER set to "host/", for
     * example, the token login is "host/api/user/tokenLogin".
     */
    public static final String TOKEN_LOGIN_URL = SERVER + "api/user/tokenLogin";
    public static final String LOGIN_URL = SERVER + "api/user/login";
    public static final String NEW_HOME_URL = SERVER + "api/home";
    public static final String WEEKLY_DETAIL_URL = SERVER + "api/weekly/detail";
    public static final String WEEKLY_SUBMIT_URL = SERVER + "api/weekly/submit";
    public static final String GAME_DETAIL_URL = SERVER + "api/game/detail";
    public static final String USER_INFO_URL = SERVER + "api/user/info";
    public static final String TROPHY_LIST_URL = SERVER + "api/user/trophies";
    public static final String REPORT_URL = SERVER + "api/user/report";
    /**
     * BJZLActivity posts userId, name, age and sex here.
     */
    public static final String USER_EDIT_URL = SERVER + "api/user/edit";

    // agreement pages
    public static final String SERVICE_URL = SERVER + "files/pages/service.html";
    public static final String PRIVACY_URL = SERVER + "files/pages/privacy.html";
    /**
     * FWXY_URL and BHXY_URL hold the same strings as SERVICE_URL and PRIVACY_URL, so either name
     * reaches the same page.
     */
    public static final String FWXY_URL = SERVICE_URL;
    public static final String BHXY_URL = PRIVACY_URL;

    // the app's own art
    public static final String ARROW_LEFT = IMAGE_HOST + "art/arrow_left.png";
    /**
     * Each art address is IMAGE_HOST + "art/" + a file name; ARROW_RIGHT, for example, is SERVER +
     * "files/art/arrow_right.png". Pointing "game.server" elsewhere moves every image along with
     * it.
     */
    public static final String ARROW_RIGHT = IMAGE_HOST + "art/arrow_right.png";
    public static final String DIALOG_YS_BG = IMAGE_HOST + "art/dialog_ys_bg.png";
    public static final String DIALOG_YS_FOCUS = IMAGE_HOST + "art/dialog_ys_focus.png";
    public static final String EDIT_PROFILE_ICON = IMAGE_HOST + "art/edit_profile_icon.png";
    /**
     * ERROR_IMAGE and SUCCESS_IMAGE are .gif files, unlike the other art here, which is all .png.
     */
    public static final String ERROR_IMAGE = IMAGE_HOST + "art/error_image.gif";
    public static final String ERROR_TIP = IMAGE_HOST + "art/error_tip.png";
    public static final String FOCUS_FRAME = IMAGE_HOST + "art/focus_frame.png";
    public static final String FOCUS_FRAME_IMAGE = IMAGE_HOST + "art/focus_frame_image.png";
    public static final String FRAME_FOCUSED = IMAGE_HOST + "art/frame_focused.png";
    public static final String FRAME_FOCUSED_ALT = IMAGE_HOST + "art/frame_focused_alt.png";
    /**
     * HomeActivity loads FRAME_UNFOCUSED on tiles 1 to 4 and FRAME_UNFOCUSED_ALT on tile 5 before
     * any tile is focused.
     */
    public static final String FRAME_UNFOCUSED = IMAGE_HOST + "art/frame_unfocused.png";
    public static final String FRAME_UNFOCUSED_ALT = IMAGE_HOST + "art/frame_unfocused_alt.png";
    public static final String GENDER_FEMALE_ICON = IMAGE_HOST + "art/gender_female_icon.png";
    public static final String GENDER_MALE_ICON = IMAGE_HOST + "art/gender_male_icon.png";
    public static final String HOME_PIC1 = IMAGE_HOST + "art/home_pic1.png";
    public static final String HOME_PIC2 = IMAGE_HOST + "art/home_pic2.png";
    public static final String HOME_PIC3 = IMAGE_HOST + "art/home_pic3.png";
    public static final String HOME_XZ6_IMAGE = IMAGE_HOST + "art/home_xz6_image.png";
    public static final String LOCKED_MASK_IMAGE = IMAGE_HOST + "art/locked_mask_image.png";
    public static final String LOCK_IMAGE = IMAGE_HOST + "art/lock_image.png";
    /**
     * This is the only picture DingGouActivity loads.
     */
    public static final String ORDER_IMAGE = IMAGE_HOST + "art/order_image.png";
    public static final String PICTURE_FOCUSED = IMAGE_HOST + "art/picture_focused.png";
    public static final String QUESTION_MARK_IMAGE = IMAGE_HOST + "art/question_mark_image.png";
    public static final String REPORT_FOCUS_PIC = IMAGE_HOST + "art/report_focus_pic.png";
    public static final String REPORT_ITEM_PIC = IMAGE_HOST + "art/report_item_pic.png";
    public static final String RULES_BUTTON = IMAGE_HOST + "art/rules_button.png";
    public static final String RULES_BUTTON_FOCUSED = IMAGE_HOST + "art/rules_button_focused.png";
    public static final String RULE_BUTTON_FOCUS_IMAGE = IMAGE_HOST + "art/rule_button_focus_image.png";
    public static final String RULE_BUTTON_IMAGE = IMAGE_HOST + "art/rule_button_image.png";
    public static final String SELECT_FOCUS_IMAGE = IMAGE_HOST + "art/select_focus_image.png";
    public static final String SLOT_CURRENT = IMAGE_HOST + "art/slot_current.png";
    public static final String SLOT_EMPTY = IMAGE_HOST + "art/slot_empty.png";
    public static final String SUCCESS_IMAGE = IMAGE_HOST + "art/success_image.gif";
    public static final String SUCCESS_TIP = IMAGE_HOST + "art/success_tip.png";
    public static final String USER_BASIC_BG = IMAGE_HOST + "art/user_basic_bg.png";
    public static final String USER_REPORT_BG = IMAGE_HOST + "art/user_report_bg.png";
    public static final String USER_SETTINGS_BG = IMAGE_HOST + "art/user_settings_bg.png";
    public static final String USER_TROPHY_BG = IMAGE_HOST + "art/user_trophy_bg.png";

    /**
     * The constructor is private and never called, so the class is used only through its static
     * fields.
     */
    private Constants() {
    }

    /**
     * Adds one "/" only when it is missing: "host:9000" becomes "host:9000/", and "host:9000/"
     * stays the same. This way, SERVER + "api/home" always has a slash between its parts.
     */
    private static String withSlash(String server) {
        return server.endsWith("/") ? server : server + "/";
    }
}
