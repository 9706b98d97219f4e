/*
 * Maps drawable resource names to int identifiers through public static final fields, with no
 * declared methods and no instance state. Most fields get an int literal and so are compile-time
 * constants; four are blank finals that receive hex values in a static initializer at the end of
 * the class. The two kinds behave differently for callers: constants are copied into reading code
 * when that code is compiled, while the blank finals are read from this class at run time, after
 * it has been initialized.
 */
package com.weldatra.advodroid.mediaPicker;

/**
 * Helper class used to hold the list of resources from your project.
 */

public final class R$drawable
{

    /**
     * Every field given a literal here is a constant variable, so javac inlines its value into
     * each class that reads it; changing a number in this file reaches callers only once they are
     * recompiled too. Within this run the values rise by one per field, e.g. 2131230720 here, then
     * 2131230721 for the next name.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230720;
    public static final int abc_action_bar_item_background_material = 2131230721;
    public static final int abc_btn_borderless_material = 2131230722;
    public static final int abc_btn_check_material = 2131230723;
    public static final int abc_btn_check_material_anim = 2131230724;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230725;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230726;
    public static final int abc_btn_colored_material = 2131230727;
    public static final int abc_btn_default_mtrl_shape = 2131230728;
    public static final int abc_btn_radio_material = 2131230729;
    public static final int abc_btn_radio_material_anim = 2131230730;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230731;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230732;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230733;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230734;
    public static final int abc_cab_background_internal_bg = 2131230735;
    public static final int abc_cab_background_top_material = 2131230736;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230737;
    public static final int abc_control_background_material = 2131230738;
    public static final int abc_dialog_material_background = 2131230739;
    public static final int abc_edit_text_material = 2131230740;
    public static final int abc_ic_ab_back_material = 2131230741;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230742;
    public static final int abc_ic_clear_material = 2131230743;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230744;
    public static final int abc_ic_go_search_api_material = 2131230745;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230746;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230747;
    public static final int abc_ic_menu_overflow_material = 2131230748;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230749;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230750;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230751;
    public static final int abc_ic_search_api_material = 2131230752;
    public static final int abc_ic_star_black_16dp = 2131230753;
    public static final int abc_ic_star_black_36dp = 2131230754;
    public static final int abc_ic_star_black_48dp = 2131230755;
    public static final int abc_ic_star_half_black_16dp = 2131230756;
    public static final int abc_ic_star_half_black_36dp = 2131230757;
    public static final int abc_ic_star_half_black_48dp = 2131230758;
    public static final int abc_ic_voice_search_api_material = 2131230759;
    public static final int abc_item_background_holo_dark = 2131230760;
    public static final int abc_item_background_holo_light = 2131230761;
    public static final int abc_list_divider_material = 2131230762;
    public static final int abc_list_divider_mtrl_alpha = 2131230763;
    public static final int abc_list_focused_holo = 2131230764;
    public static final int abc_list_longpressed_holo = 2131230765;
    public static final int abc_list_pressed_holo_dark = 2131230766;
    public static final int abc_list_pressed_holo_light = 2131230767;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230768;
    public static final int abc_list_selector_background_transition_holo_light = 2131230769;
    public static final int abc_list_selector_disabled_holo_dark = 2131230770;
    public static final int abc_list_selector_disabled_holo_light = 2131230771;
    public static final int abc_list_selector_holo_dark = 2131230772;
    public static final int abc_list_selector_holo_light = 2131230773;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230774;
    public static final int abc_popup_background_mtrl_mult = 2131230775;
    public static final int abc_ratingbar_indicator_material = 2131230776;
    public static final int abc_ratingbar_material = 2131230777;
    public static final int abc_ratingbar_small_material = 2131230778;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230779;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230780;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230781;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230782;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230783;
    public static final int abc_seekbar_thumb_material = 2131230784;
    public static final int abc_seekbar_tick_mark_material = 2131230785;
    public static final int abc_seekbar_track_material = 2131230786;
    public static final int abc_spinner_mtrl_am_alpha = 2131230787;
    public static final int abc_spinner_textfield_background_material = 2131230788;
    public static final int abc_switch_thumb_material = 2131230789;
    public static final int abc_switch_track_mtrl_alpha = 2131230790;
    public static final int abc_tab_indicator_material = 2131230791;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230792;
    public static final int abc_text_cursor_material = 2131230793;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230794;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230795;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230796;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230797;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230798;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230799;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
    public static final int abc_textfield_default_mtrl_alpha = 2131230801;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
    public static final int abc_textfield_search_material = 2131230804;
    public static final int abc_vector_test = 2131230805;
    /**
     * The sequence jumps here from 2131230805 to 2131230841, so the identifiers do not form a
     * dense range; look each one up by its field rather than adding an offset to a neighbour's
     * value.
     */
    public static final int avd_hide_password = 2131230841;
    public static final int avd_show_password = 2131230842;
    public static final int btn_checkbox_checked_mtrl = 2131230863;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230864;
    public static final int btn_checkbox_unchecked_mtrl = 2131230865;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230866;
    public static final int btn_radio_off_mtrl = 2131230872;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230873;
    public static final int btn_radio_on_mtrl = 2131230874;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230875;
    /**
     * Declared without an initializer, so this is a blank final that Java requires to be assigned
     * exactly once in the static block below. Because it is not a constant variable, it cannot
     * serve as a switch case label or an annotation element value, and reading it from another
     * class forces this class to be initialized first.
     */
    public static final int camera_small;
    /**
     * Same blank-final pattern as the field above; it holds its default 0 only while this class's
     * initialization is still in progress, so ordinary reads see the value assigned in the static
     * block.
     */
    public static final int checked_multistate;
    public static final int design_bottom_navigation_item_background = 2131230907;
    public static final int design_fab_background = 2131230908;
    public static final int design_ic_visibility = 2131230909;
    public static final int design_ic_visibility_off = 2131230910;
    public static final int design_password_eye = 2131230911;
    public static final int design_snackbar_background = 2131230912;
    /**
     * Another gap, from 2131230912 to 2131231029; the literal fields stay sorted by value along
     * with their names, but the gaps between neighbours vary in size.
     */
    public static final int ic_arrow_drop_down_white_24dp = 2131231029;
    public static final int ic_calendar_black_24dp = 2131231051;
    public static final int ic_camera = 2131231052;
    /**
     * A blank final set in the static block even though its neighbours, 2131231052 and 2131231055,
     * are literals; giving it a literal initializer instead would make it a compile-time constant
     * and change how already-compiled callers bind to it.
     */
    public static final int ic_check_white_18dp;
    public static final int ic_clear_black_24dp = 2131231055;
    public static final int ic_edit_black_24dp = 2131231065;
    public static final int ic_empty_dracula = 2131231066;
    public static final int ic_empty_zhihu = 2131231067;
    public static final int ic_folder = 2131231070;
    public static final int ic_gif = 2131231079;
    public static final int ic_keyboard_arrow_left_black_24dp = 2131231086;
    public static final int ic_keyboard_arrow_right_black_24dp = 2131231087;
    public static final int ic_menu_arrow_down_black_24dp = 2131231090;
    public static final int ic_menu_arrow_up_black_24dp = 2131231091;
    public static final int ic_mtrl_checked_circle = 2131231092;
    public static final int ic_mtrl_chip_checked_black = 2131231093;
    public static final int ic_mtrl_chip_checked_circle = 2131231094;
    public static final int ic_mtrl_chip_close_circle = 2131231095;
    public static final int ic_multiselect = 2131231096;
    public static final int ic_photo_camera_gray_24dp = 2131231106;
    public static final int ic_photo_camera_white_24dp = 2131231107;
    public static final int ic_play_circle_outline_white_48dp = 2131231108;
    public static final int ic_preview_radio_off = 2131231121;
    public static final int ic_preview_radio_on = 2131231122;
    /**
     * Values keep rising with name order through the remaining groups, ending at 2131231271 for
     * the last literal field in the class.
     */
    public static final int mtrl_dialog_background = 2131231187;
    public static final int mtrl_dropdown_arrow = 2131231188;
    public static final int mtrl_ic_arrow_drop_down = 2131231189;
    public static final int mtrl_ic_arrow_drop_up = 2131231190;
    public static final int mtrl_ic_cancel = 2131231191;
    public static final int mtrl_ic_error = 2131231192;
    public static final int mtrl_popupmenu_background = 2131231193;
    public static final int mtrl_popupmenu_background_dark = 2131231194;
    public static final int mtrl_tabs_default_indicator = 2131231195;
    public static final int multiselect_checkbox = 2131231196;
    public static final int navigation_empty_icon = 2131231202;
    public static final int notification_action_background = 2131231205;
    public static final int notification_bg = 2131231207;
    public static final int notification_bg_low = 2131231208;
    public static final int notification_bg_low_normal = 2131231209;
    public static final int notification_bg_low_pressed = 2131231210;
    public static final int notification_bg_normal = 2131231211;
    public static final int notification_bg_normal_pressed = 2131231212;
    public static final int notification_icon_background = 2131231216;
    public static final int notification_template_icon_bg = 2131231217;
    public static final int notification_template_icon_low_bg = 2131231218;
    public static final int notification_tile_bg = 2131231219;
    public static final int notify_panel_notification_icon_bg = 2131231220;
    public static final int selection_progress_view_background = 2131231252;
    public static final int test_custom_background = 2131231269;
    public static final int tooltip_frame_dark = 2131231270;
    public static final int tooltip_frame_light = 2131231271;
    /**
     * Last of the four blank finals; like the others it must be assigned once in the static block,
     * or the class fails to compile.
     */
    public static final int unchecked_multistate;

    /**
     * Runs once, when the JVM initializes this class, which happens on first use of a non-constant
     * member such as the four blank finals. Code elsewhere that reads only the literal constants
     * does not trigger it, since those values were already inlined into that code at compile time.
     */
    static
    {
        // Hex literals are plain int values here. Each assignment stands alone and none reads
        // another field, so the four lines can be reordered without changing any result. Removing
        // one, or adding a second assignment to the same field, is a compile error.
        camera_small = 0x7f08009d;
        checked_multistate = 0x7f0800a1;
        ic_check_white_18dp = 0x7f08014e;
        // Final assignment of the block; once it completes, all four fields hold fixed values for
        // as long as this class stays loaded.
        unchecked_multistate = 0x7f08022b;
    }

}
