/*
 * Maps each animation resource name to a fixed int ID, so code can refer to an animation by a
 * constant instead of by its name. The values rise by one in declared order, from 2130968576 at
 * anim_scale to 2130968595 at slide_up_dialog_align_to_bottom, and the class holds nothing else.
 */
package com.garviria.android.piccollage.multitouch.photoproto;

public final class R$anim {
    /**
     * Each value is a constant expression, so code compiled against it keeps its own copy of the
     * number. A changed number reaches that code only after it is rebuilt. Any of these constants
     * can also serve as a switch case label.
     */
    public static final int anim_scale = 2130968576;
    public static final int disappear = 2130968577;
    public static final int grow_from_bottom = 2130968578;
    public static final int grow_from_bottomleft_to_topright = 2130968579;
    public static final int grow_from_bottomright_to_topleft = 2130968580;
    public static final int grow_from_top = 2130968581;
    public static final int grow_from_topleft_to_bottomright = 2130968582;
    public static final int grow_from_topright_to_bottomleft = 2130968583;
    public static final int pump_bottom = 2130968584;
    public static final int pump_top = 2130968585;
    public static final int rail = 2130968586;
    public static final int shrink_from_bottom = 2130968587;
    public static final int shrink_from_bottomleft_to_topright = 2130968588;
    public static final int shrink_from_bottomright_to_topleft = 2130968589;
    public static final int shrink_from_top = 2130968590;
    public static final int shrink_from_topleft_to_bottomright = 2130968591;
    public static final int shrink_from_topright_to_bottomleft = 2130968592;
    public static final int slide_out_dialog_align_to_bottom = 2130968593;
    public static final int slide_out_warning_bar = 2130968594;
    public static final int slide_up_dialog_align_to_bottom = 2130968595;
}
