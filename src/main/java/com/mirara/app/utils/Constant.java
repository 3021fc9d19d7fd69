/*
 * Public static constants for the string keys of movies, shows, seasons, episodes, subscription
 * plans, users, payment settings and watchlist entries, plus endpoint addresses each formed by
 * appending a path to API_URL. Other classes read these values directly, and nothing is computed
 * beyond string joining at class load. GET_SUCCESS_MSG is the one member that is neither final nor
 * a string, so any code can reassign it and every reader then sees the new value.
 */
package com.mirara.app.utils;

public class Constant {

    /**
     * Starts at 0 and, lacking final, is a single value shared by the whole process; each
     * assignment from anywhere replaces it for all readers.
     */
    public static int GET_SUCCESS_MSG = 0;
    /**
     * Key of the outermost array, kept separate from the array keys for related movies, related
     * shows and seasons that follow.
     */
    public static final String ARRAY_NAME = "VOODY_APP";
    public static final String RELATED_MOVIE_ARRAY_NAME = "related_movies";
    public static final String RELATED_SHOW_ARRAY_NAME = "related_shows";
    public static final String SEASON_ARRAY_NAME = "season_list";
    public static final String SEASON_ID = "season_id";
    public static final String SEASON_NAME = "season_name";
    public static final String SEASON_IMAGE = "season_poster";
    public static final String SEASON_TRAILER = "trailer_url";
    public static final String MOVIE_ID = "movie_id";
    public static final String MOVIE_TITLE = "movie_title";
    public static final String MOVIE_IMAGE = "movie_image";
    public static final String MOVIE_POSTER = "movie_poster";
    public static final String MOVIE_DURATION = "movie_duration";
    public static final String MOVIE_LANGUAGE = "language_name";
    /**
     * Holds the same string as EPISODE_DATE, and MOVIE_DESC, MOVIE_URL and MOVIE_TYPE likewise
     * match their EPISODE_ counterparts, so movies and episodes share these field names; editing
     * one constant leaves its twin unchanged.
     */
    public static final String MOVIE_DATE =  "release_date";
    public static final String MOVIE_DESC = "description";
    public static final String MOVIE_VIEW = "views";
    public static final String MOVIE_URL = "video_url";
    public static final String MOVIE_TYPE = "video_type";
    public static final String MOVIE_ACCESS = "movie_access";
    public static final String MOVIE_SHARE_LINK = "share_url";
    public static final String EPISODE_ID = "episode_id";
    public static final String EPISODE_TITLE = "episode_title";
    public static final String EPISODE_IMAGE = "episode_image";
    public static final String EPISODE_DURATION = "duration";
    public static final String EPISODE_DATE = "release_date";
    public static final String EPISODE_DESC = "description";
    public static final String EPISODE_URL = "video_url";
    /**
     * The access key, unlike the date, description, URL and type keys, differs from its movie
     * counterpart, and the show access key differs again.
     */
    public static final String EPISODE_ACCESS = "video_access";
    public static final String EPISODE_TYPE = "video_type";
    /**
     * One key per fixed resolution, so supporting another resolution means adding another constant
     * here.
     */
    public static final String QUALITY_480 = "video_url_480";
    public static final String QUALITY_720 = "video_url_720";
    public static final String QUALITY_1080 = "video_url_1080";
    public static final String SHOW_ID = "show_id";
    public static final String SHOW_NAME = "show_name";
    public static final String SHOW_POSTER = "show_poster";
    public static final String SHOW_TITLE = "show_title";
    public static final String SHOW_DESC = "show_info";
    public static final String SHOW_ACCESS = "show_access";
    public static final String SHOW_LANGUAGE = "show_lang";
    public static final String PLAN_ID = "plan_id";
    public static final String PLAN_NAME = "plan_name";
    public static final String PLAN_PRICE = "plan_price";
    public static final String PLAN_DURATION = "plan_duration";

    public static final String USER_ID = "user_id";
    /**
     * Unlike USER_ID and USER_IMAGE, these three keys carry no user_ prefix, so they cannot be
     * inferred from the constant names.
     */
    public static final String USER_NAME = "name";
    public static final String USER_EMAIL = "email";
    public static final String USER_PHONE = "phone";
    public static final String USER_IMAGE = "user_image";
    public static final String USER_PLAN_STATUS = "user_plan_status";
    public static final String STATUS = "status";
    public static final String MSG = "msg";
    public static final String IS_SUBTITLE = "subtitle_on_off";
    public static final String IS_QUALITY = "video_quality";
    public static final String SUCCESS = "success";
    /**
     * Each of the five payment providers has exactly one on/off switch key, plus one or more keys
     * for its own settings.
     */
    public static final String PHONEPE_RETURN_URL = "phonepe_android_url";
    public static final String PHONEPE_REDIRECT_URL = "redirect_web_url";
    public static final String PHONEPE_ON_OFF = "phonepe_on_off";
    public static final String PAY_TM_MID = "paytm_mid";
    public static final String PAY_TM_KEY = "paytm_mid_key";
    public static final String PAY_TM_ON = "paytm_payment_on_off";
    public static final String RAZOR_PAY_KEY = "razorpay_key";
    public static final String RAZOR_PAY_ON = "razorpay_payment_on_off";
    public static final String STRIPE_PUBLISHER = "stripe_publishable_key";
    public static final String STRIPE_ON = "stripe_payment_on_off";
    /**
     * The two UPI value keys use mixed case, while the UPI switch key and most other keys here are
     * lowercase with underscores.
     */
    public static final String UPI_ID = "UpiId";
    public static final String UPI_ON = "upi_on_off";
    public static final String UPI_MESSAGE = "UpiMessage";

    /**
     * The entry's own key is the bare word id, while the identifier of the item it points to sits
     * under WATCHLIST_POST_ID and that item's kind under WATCHLIST_POST_TYPE.
     */
    public static final String WATCHLIST_ID = "id";
    public static final String WATCHLIST_POST_ID = "post_id";
    public static final String WATCHLIST_POST_TYPE = "post_type";
    public static final String WATCHLIST_POST_IMAGE = "post_image";
    public static final String WATCHLIST_POST_TITLE = "post_title";
    public static final String USER_WATCHLIST_STATUS = "in_watchlist";

    /**
     * Must end with "/", because API_URL is appended with no separator. It is not final, so every
     * URL below is built once, in textual order, when the class loads. The system property
     * server.url, when set, takes the place of the given address.
     */
    private static String SERVER_URL = System.getProperty("server.url", "https://videoapp.example/");
    /**
     * The default address ends with a slash, so API_URL is that address plus api/v130/, and
     * HOME_URL, for example, becomes that address plus api/v130/home.
     */
    public static final String API_URL = SERVER_URL + "api/v130/";
    public static final String HOME_URL = API_URL + "home";
    public static final String MOVIES_URL = API_URL + "movies";
    public static final String SHOWS_URL = API_URL + "shows";
    public static final String LOGIN_URL = API_URL + "login";
    public static final String SIGNUP_URL = API_URL + "signup";
    public static final String SOCIAL_LOGIN_URL = API_URL + "social_login";
    public static final String PHONE_LOGIN_URL = API_URL + "phone_login";
    public static final String FORGOT_PASSWORD_URL = API_URL + "forgot_password";
    public static final String PROFILE_URL = API_URL + "profile";
    public static final String EDIT_PROFILE_URL = API_URL + "profile_update";
    public static final String PAGES_URL = API_URL + "pages";
    public static final String USER_DATA_DELETE_URL = API_URL + "account_delete";

    /**
     * Each endpoint is API_URL plus a path with no leading slash, and a path that started with one
     * would produce a double slash.
     */
    public static final String MOVIES_DETAILS_URL = API_URL + "movie_details";
    public static final String SHOW_DETAILS_URL = API_URL + "show_details";
    public static final String EPISODE_LIST_URL = API_URL + "episodes";
    public static final String PLAN_LIST_URL = API_URL + "subscription_plan";
    public static final String PAYMENT_SETTING_URL = API_URL + "payment_settings";
    public static final String DASH_BOARD_URL = API_URL + "dashboard";
    public static final String SEARCH_URL = API_URL + "search";
    public static final String TRANSACTION_URL = API_URL + "transaction_add";
    public static final String ADD_TO_WATCHLIST_URL = API_URL + "watchlist_add";
    public static final String REMOVE_FROM_WATCHLIST_URL = API_URL + "watchlist_remove";
    public static final String MY_WATCHLIST_WATCHLIST_URL = API_URL + "my_watchlist";
    public static final String CONTACT_URL = API_URL + "postContact";

    public static final String PAYTM_TXN_URL = API_URL + "paytm_token";
    public static final String STRIPE_TOKEN_URL = API_URL + "stripe_token";
    /**
     * Holds an endpoint address like the rest of this block, even though its name lacks the _URL
     * suffix.
     */
    public static final String UPDATE_PHONE_NUMBER = API_URL + "update_phone_number";

}
