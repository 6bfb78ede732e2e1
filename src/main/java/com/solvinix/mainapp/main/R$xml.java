/*
 * Gives each XML resource name a fixed int identifier in the same constant-only form as the string
 * table: 14 public static final ints that rise by one from 2132082688 to 2132082701, with no state
 * and no methods.
 */
package com.solvinix.mainapp.main;

public final class R$xml {
    public static final int boxing_file_provider = 2132082688;
    public static final int file_path = 2132082689;
    public static final int gdt_file_path = 2132082690;
    public static final int layout_drawer_menu = 2132082691;
    public static final int layout_home_main = 2132082692;
    public static final int network_security_config = 2132082693;
    public static final int permission_file_paths = 2132082694;
    public static final int standalone_badge = 2132082695;
    public static final int standalone_badge_gravity_bottom_end = 2132082696;
    public static final int standalone_badge_gravity_bottom_start = 2132082697;
    public static final int standalone_badge_gravity_top_start = 2132082698;
    public static final int standalone_badge_offset = 2132082699;
    public static final int umeng_file_paths = 2132082700;
    public static final int util_code_provider_paths = 2132082701;

    /**
     * The lowest ID here, 2132082688, lies above the highest string ID, 2131886442, so no value in
     * this class equals one in the string table.
     */
    private R$xml() {
    }
}
