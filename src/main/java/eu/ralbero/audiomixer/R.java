package eu.ralbero.audiomixer;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int color1=0x7f040000;
        public static final int color2=0x7f040001;
        public static final int color3=0x7f040002;
        public static final int color4=0x7f040003;
    }
    public static final class drawable {
        public static final int btn_13=0x7f020000;
        public static final int header=0x7f020001;
        public static final int icon=0x7f020002;
        public static final int timepicker_down_btn=0x7f020003;
        public static final int timepicker_down_disabled=0x7f020004;
        public static final int timepicker_down_disabled_focused=0x7f020005;
        public static final int timepicker_down_normal=0x7f020006;
        public static final int timepicker_down_pressed=0x7f020007;
        public static final int timepicker_down_selected=0x7f020008;
        public static final int timepicker_input=0x7f020009;
        public static final int timepicker_input_disabled=0x7f02000a;
        public static final int timepicker_input_normal=0x7f02000b;
        public static final int timepicker_input_pressed=0x7f02000c;
        public static final int timepicker_input_selected=0x7f02000d;
        public static final int timepicker_up_btn=0x7f02000e;
        public static final int timepicker_up_disabled=0x7f02000f;
        public static final int timepicker_up_disabled_focused=0x7f020010;
        public static final int timepicker_up_normal=0x7f020011;
        public static final int timepicker_up_pressed=0x7f020012;
        public static final int timepicker_up_selected=0x7f020013;
    }
    public static final class id {
        public static final int beepCheck=0x7f060000;
        public static final int npAlarm=0x7f060001;
        public static final int npMedia=0x7f060002;
        public static final int npAlerts=0x7f060003;
        public static final int npRinger=0x7f060004;
        public static final int npVoice=0x7f060005;
        public static final int increment=0x7f060006;
        public static final int timepicker_input=0x7f060007;
        public static final int decrement=0x7f060008;
        public static final int pref_num_picker=0x7f060009;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int number_picker=0x7f030001;
        public static final int number_picker_pref=0x7f030002;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
}
