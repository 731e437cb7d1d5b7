/*
 * Groups integer resource identifiers into nested holder classes (styleable, layout, attr, string,
 * id, array), following the layout of an Android generated R class. Each member is a public static
 * final field, and each nested class, like R_2 itself, has only a private constructor, so nothing
 * here is ever instantiated. The int fields are compile-time constants that get inlined into
 * callers, so a changed value reaches other classes only after they are recompiled.
 */
package com.tortazo.media;

/**
 * Declared final with a private constructor so it acts purely as a namespace for the nested
 * classes and can't be subclassed or created.
 */
public final class R_2 {
    /**
     * Empty and private: the holder has no state, and no code outside this class can construct it.
     */
    private R_2() {
    }

    /**
     * Pairs an attribute array with indices into it, the form Android's styled-attribute lookup
     * takes for a view.
     */
    public static final class styleable {
        /**
         * An index into VideoView, not a resource id: VideoView[VideoView_video_type] is
         * VideoView[0], which holds 2130969905, the same value as attr.video_type; if entries are
         * added to the array, this index must still point at that element.
         */
        public static final int VideoView_video_type = 0;
        /**
         * Not a compile-time constant like the int fields, so it is read at run time rather than
         * inlined; its single element matches the single index declared above.
         */
        public static final int[] VideoView = {2130969905};

        private styleable() {
        }
    }

    /**
     * Layout resource ids, four consecutive values from 2131493103 to 2131493106.
     */
    public static final class layout {
        public static final int table_media_info = 2131493103;
        public static final int table_media_info_row1 = 2131493104;
        public static final int table_media_info_row2 = 2131493105;
        public static final int table_media_info_section = 2131493106;

        private layout() {
        }
    }

    /**
     * Referenced by styleable.VideoView; both must keep the same value for the index there to
     * resolve to this attribute.
     */
    public static final class attr {
        public static final int video_type = 2130969905;

        private attr() {
        }
    }

    /**
     * String resource ids, kept in ascending order of value; the names keep their resource
     * spelling, including prefixes such as TrackType_, VideoView_, mi_ and pref_.
     */
    public static final class string {
        public static final int N_A = 2131820544;
        /**
         * The TrackType_ ids run from 2131820545 to 2131820550, directly after N_A, in
         * alphabetical order of their suffix.
         */
        public static final int TrackType_audio = 2131820545;
        public static final int TrackType_metadata = 2131820546;
        public static final int TrackType_subtitle = 2131820547;
        public static final int TrackType_timedtext = 2131820548;
        public static final int TrackType_unknown = 2131820549;
        public static final int TrackType_video = 2131820550;
        /**
         * The six VideoView_ar_ entries sit at consecutive values 2131820551 through 2131820556,
         * ordered by name.
         */
        public static final int VideoView_ar_16_9_fit_parent = 2131820551;
        public static final int VideoView_ar_4_3_fit_parent = 2131820552;
        public static final int VideoView_ar_aspect_fill_parent = 2131820553;
        public static final int VideoView_ar_aspect_fit_parent = 2131820554;
        public static final int VideoView_ar_aspect_wrap_content = 2131820555;
        public static final int VideoView_ar_match_parent = 2131820556;
        public static final int VideoView_error_button = 2131820557;
        public static final int VideoView_error_text_invalid_progressive_playback = 2131820558;
        public static final int VideoView_error_text_unknown = 2131820559;
        /**
         * These three VideoView_player_ names and the three VideoView_render_ names after them are
         * the consecutive values 2131820560 to 2131820565.
         */
        public static final int VideoView_player_AndroidMediaPlayer = 2131820560;
        public static final int VideoView_player_IjkExoMediaPlayer = 2131820561;
        public static final int VideoView_player_IjkMediaPlayer = 2131820562;
        public static final int VideoView_render_none = 2131820563;
        public static final int VideoView_render_surface_view = 2131820564;
        public static final int VideoView_render_texture_view = 2131820565;
        public static final int a_cache = 2131820566;
        public static final int app_name = 2131820595;
        public static final int bit_rate = 2131820607;
        public static final int close = 2131820627;
        public static final int fps = 2131820651;
        public static final int load_cost = 2131820673;
        public static final int media_information = 2131820717;
        public static final int mi__selected_audio_track = 2131820718;
        public static final int mi__selected_subtitle_track = 2131820719;
        public static final int mi__selected_video_track = 2131820720;
        public static final int mi_bit_rate = 2131820721;
        public static final int mi_channels = 2131820722;
        public static final int mi_codec = 2131820723;
        public static final int mi_frame_rate = 2131820724;
        public static final int mi_language = 2131820725;
        public static final int mi_length = 2131820726;
        public static final int mi_media = 2131820727;
        public static final int mi_pixel_format = 2131820728;
        public static final int mi_player = 2131820729;
        public static final int mi_profile_level = 2131820730;
        public static final int mi_resolution = 2131820731;
        public static final int mi_sample_rate = 2131820732;
        public static final int mi_stream_fmt1 = 2131820733;
        public static final int mi_type = 2131820734;
        /**
         * The pref_key_, pref_summary_ and pref_title_ groups each run in consecutive values;
         * pref_key_ goes from 2131820829 to 2131820843, fifteen names.
         */
        public static final int pref_key_enable_background_play = 2131820829;
        public static final int pref_key_enable_detached_surface_texture = 2131820830;
        public static final int pref_key_enable_no_view = 2131820831;
        public static final int pref_key_enable_surface_view = 2131820832;
        public static final int pref_key_enable_texture_view = 2131820833;
        public static final int pref_key_last_directory = 2131820834;
        public static final int pref_key_media_codec_handle_resolution_change = 2131820835;
        public static final int pref_key_pixel_format = 2131820836;
        public static final int pref_key_player = 2131820837;
        public static final int pref_key_using_android_player = 2131820838;
        public static final int pref_key_using_media_codec = 2131820839;
        public static final int pref_key_using_media_codec_auto_play = 2131820840;
        public static final int pref_key_using_media_codec_auto_rotate = 2131820841;
        public static final int pref_key_using_mediadatasource = 2131820842;
        public static final int pref_key_using_opensl_es = 2131820843;
        /**
         * Eleven pref_summary_ ids, 2131820844 to 2131820854, follow straight after the last
         * pref_key_ value.
         */
        public static final int pref_summary_enable_background_play = 2131820844;
        public static final int pref_summary_enable_detached_surface_texture = 2131820845;
        public static final int pref_summary_enable_no_view = 2131820846;
        public static final int pref_summary_enable_surface_view = 2131820847;
        public static final int pref_summary_enable_texture_view = 2131820848;
        public static final int pref_summary_media_codec_handle_resolution_change = 2131820849;
        public static final int pref_summary_using_android_player = 2131820850;
        public static final int pref_summary_using_media_codec = 2131820851;
        public static final int pref_summary_using_media_codec_auto_rotate = 2131820852;
        public static final int pref_summary_using_mediadatasource = 2131820853;
        public static final int pref_summary_using_opensl_es = 2131820854;
        /**
         * Eighteen pref_title_ ids, 2131820855 to 2131820872; some names, such as
         * pref_title_general, have no pref_key_ or pref_summary_ counterpart.
         */
        public static final int pref_title_enable_background_play = 2131820855;
        public static final int pref_title_enable_detached_surface_texture = 2131820856;
        public static final int pref_title_enable_no_view = 2131820857;
        public static final int pref_title_enable_surface_view = 2131820858;
        public static final int pref_title_enable_texture_view = 2131820859;
        public static final int pref_title_general = 2131820860;
        public static final int pref_title_ijkplayer_audio = 2131820861;
        public static final int pref_title_ijkplayer_video = 2131820862;
        public static final int pref_title_media_codec_handle_resolution_change = 2131820863;
        public static final int pref_title_misc = 2131820864;
        public static final int pref_title_pixel_format = 2131820865;
        public static final int pref_title_player = 2131820866;
        public static final int pref_title_render_view = 2131820867;
        public static final int pref_title_using_android_player = 2131820868;
        public static final int pref_title_using_media_codec = 2131820869;
        public static final int pref_title_using_media_codec_auto_rotate = 2131820870;
        public static final int pref_title_using_mediadatasource = 2131820871;
        public static final int pref_title_using_opensl_es = 2131820872;
        /**
         * Values need not be contiguous: seek_cost jumps from 2131820872 to 2131820877, yet the
         * list stays in ascending order to the end.
         */
        public static final int seek_cost = 2131820877;
        public static final int seek_load_cost = 2131820878;
        public static final int tcp_speed = 2131820899;
        public static final int v_cache = 2131820954;
        public static final int vdec = 2131820955;

        private string() {
        }
    }

    /**
     * View id values, six fields in ascending order from android at 2131296345 to value at
     * 2131296948.
     */
    public static final class id {
        public static final int android = 2131296345;
        public static final int google_exo = 2131296525;
        public static final int ijk = 2131296555;
        public static final int name = 2131296668;
        public static final int table = 2131296864;
        public static final int value = 2131296948;

        private id() {
        }
    }

    /**
     * Array resource ids in three name groups, pref_entries_, pref_entry_summaries_ and
     * pref_entry_values_, each with a pixel_format and a player entry, at six consecutive values.
     */
    public static final class array {
        public static final int pref_entries_pixel_format = 2130903040;
        public static final int pref_entries_player = 2130903041;
        public static final int pref_entry_summaries_pixel_format = 2130903042;
        public static final int pref_entry_summaries_player = 2130903043;
        public static final int pref_entry_values_pixel_format = 2130903044;
        public static final int pref_entry_values_player = 2130903045;

        private array() {
        }
    }
}
