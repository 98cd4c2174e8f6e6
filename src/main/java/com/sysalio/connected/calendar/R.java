package com.sysalio.connected.calendar;

/**
 * Resource identifiers.
 */
public final class R {

    public static final class attr {

        public static final int animation = 0x7f010000;
        public static final int docked = 0x7f010001;
        public static final int imageDefault = 0x7f010002;
        public static final int layoutBase = 0x7f010003;
        public static final int layoutType = 0x7f010004;
        public static final int textMargin = 0x7f010005;
        public static final int textWeight = 0x7f010006;
    }

    public static final class array {

        public static final int string_entrylist = 0x7f0e0000;
    }

    public static final class bool {

        public static final int bool_7f0a0000 = 0x7f0a0000;
        public static final int supports_native_csu = 0x7f0a0001;
    }

    public static final class color {

        public static final int color_7f0b0000 = 0x7f0b0000;
        public static final int color_7f0b0001 = 0x7f0b0001;
        public static final int color_7f0b0002 = 0x7f0b0002;
        public static final int color_7f0b0003 = 0x7f0b0003;
        public static final int color_7f0b0004 = 0x7f0b0004;
        public static final int color_7f0b0005 = 0x7f0b0005;
        public static final int color_7f0b0006 = 0x7f0b0006;
        public static final int color_7f0b0007 = 0x7f0b0007;
        public static final int color_7f0b0008 = 0x7f0b0008;
        public static final int color_7f0b0009 = 0x7f0b0009;
        public static final int color_7f0b000a = 0x7f0b000a;
        public static final int color_7f0b000b = 0x7f0b000b;
        public static final int color_7f0b000c = 0x7f0b000c;
        public static final int color_7f0b000d = 0x7f0b000d;
        public static final int color_7f0b000e = 0x7f0b000e;
        public static final int color_7f0b000f = 0x7f0b000f;
        public static final int color_7f0b0010 = 0x7f0b0010;
    }

    public static final class dimen {

        public static final int dimen_7f0c0000 = 0x7f0c0000;
        public static final int dimen_7f0c0001 = 0x7f0c0001;
        public static final int dimen_7f0c0002 = 0x7f0c0002;
        public static final int dimen_7f0c0003 = 0x7f0c0003;
        public static final int dimen_7f0c0004 = 0x7f0c0004;
        public static final int dimen_7f0c0005 = 0x7f0c0005;
        public static final int dimen_7f0c0006 = 0x7f0c0006;
        public static final int dimen_7f0c0007 = 0x7f0c0007;
        public static final int dimen_7f0c0008 = 0x7f0c0008;
        public static final int dimen_7f0c0009 = 0x7f0c0009;
        public static final int dimen_7f0c000a = 0x7f0c000a;
        public static final int dimen_7f0c000b = 0x7f0c000b;
        public static final int dimen_7f0c000c = 0x7f0c000c;
        public static final int dimen_7f0c000d = 0x7f0c000d;
        public static final int dimen_7f0c000e = 0x7f0c000e;
        public static final int dimen_7f0c000f = 0x7f0c000f;
        public static final int dimen_7f0c0010 = 0x7f0c0010;
        public static final int dimen_7f0c0011 = 0x7f0c0011;
        public static final int dimen_7f0c0012 = 0x7f0c0012;
    }

    public static final class drawable {

        public static final int drawable_7f020001 = 0x7f020001;
        public static final int drawable_7f020002 = 0x7f020002;
        public static final int drawable_7f020004 = 0x7f020004;
        public static final int drawable_7f02007f = 0x7f02007f;
        public static final int drawable_7f02008d = 0x7f02008d;
        public static final int drawable_7f02008e = 0x7f02008e;
        public static final int drawable_7f020090 = 0x7f020090;
        public static final int drawable_7f020091 = 0x7f020091;
        public static final int drawable_7f020098 = 0x7f020098;
        public static final int drawable_7f02009a = 0x7f02009a;
        public static final int drawable_7f02009b = 0x7f02009b;
        public static final int drawable_7f02009d = 0x7f02009d;
        public static final int drawable_7f02009f = 0x7f02009f;
        public static final int drawable_7f0200a1 = 0x7f0200a1;
        public static final int drawable_7f0200a2 = 0x7f0200a2;
        public static final int drawable_7f0200ac = 0x7f0200ac;
        public static final int drawable_7f0200ad = 0x7f0200ad;
        public static final int drawable_7f0200af = 0x7f0200af;
        public static final int drawable_7f0200b0 = 0x7f0200b0;
        public static final int drawable_7f0200b1 = 0x7f0200b1;
        public static final int drawable_7f0200b2 = 0x7f0200b2;
        public static final int drawable_7f0200b3 = 0x7f0200b3;
        public static final int drawable_7f0200b4 = 0x7f0200b4;
        public static final int drawable_7f0200b5 = 0x7f0200b5;
        public static final int drawable_7f0200bb = 0x7f0200bb;
        public static final int drawable_7f0200bc = 0x7f0200bc;
        public static final int drawable_7f0200bd = 0x7f0200bd;
        public static final int drawable_7f0200c1 = 0x7f0200c1;
        public static final int drawable_7f0200c2 = 0x7f0200c2;
        public static final int drawable_7f0200c3 = 0x7f0200c3;
        public static final int drawable_7f0200c7 = 0x7f0200c7;
        public static final int drawable_7f0200c8 = 0x7f0200c8;
        public static final int drawable_7f0200d0 = 0x7f0200d0;
        public static final int drawable_7f0200d1 = 0x7f0200d1;
        public static final int drawable_7f0200d2 = 0x7f0200d2;
        public static final int drawable_7f0200d5 = 0x7f0200d5;
        public static final int drawable_7f0200d6 = 0x7f0200d6;
        public static final int drawable_7f0200d7 = 0x7f0200d7;
        public static final int drawable_7f0200dd = 0x7f0200dd;
        public static final int drawable_7f0200de = 0x7f0200de;
        public static final int drawable_7f0200df = 0x7f0200df;
        public static final int drawable_7f0200e0 = 0x7f0200e0;
        public static final int drawable_7f0200e2 = 0x7f0200e2;
        public static final int drawable_7f0200e3 = 0x7f0200e3;
        public static final int drawable_7f0200e4 = 0x7f0200e4;
        public static final int drawable_7f0200e6 = 0x7f0200e6;
        public static final int drawable_7f0200ec = 0x7f0200ec;
        public static final int drawable_7f0200ed = 0x7f0200ed;
        public static final int drawable_7f0200ee = 0x7f0200ee;
        public static final int drawable_7f0200ef = 0x7f0200ef;
        public static final int drawable_7f0200f1 = 0x7f0200f1;
        public static final int drawable_7f0200f2 = 0x7f0200f2;
        public static final int drawable_7f0200f3 = 0x7f0200f3;
        public static final int drawable_7f020102 = 0x7f020102;
        public static final int drawable_7f020103 = 0x7f020103;
        public static final int drawable_7f02010a = 0x7f02010a;
        public static final int drawable_7f02010f = 0x7f02010f;
        public static final int drawable_7f020112 = 0x7f020112;
        public static final int drawable_7f020113 = 0x7f020113;
        public static final int drawable_7f020118 = 0x7f020118;
    }

    public static final class id {

        public static final int id_7f110000 = 0x7f110000;
        public static final int id_7f110001 = 0x7f110001;
        public static final int id_7f110002 = 0x7f110002;
        public static final int id_7f110003 = 0x7f110003;
        public static final int id_7f110004 = 0x7f110004;
        public static final int id_7f110005 = 0x7f110005;
        public static final int id_7f110006 = 0x7f110006;
        public static final int id_7f110007 = 0x7f110007;
        public static final int id_7f110008 = 0x7f110008;
        public static final int id_7f110009 = 0x7f110009;
        public static final int id_7f11000a = 0x7f11000a;
        public static final int id_7f11000b = 0x7f11000b;
        public static final int id_7f11000c = 0x7f11000c;
        public static final int id_7f11000d = 0x7f11000d;
        public static final int id_7f110036 = 0x7f110036;
        public static final int id_7f110044 = 0x7f110044;
        public static final int id_7f11004d = 0x7f11004d;
        public static final int id_7f11009a = 0x7f11009a;
        public static final int id_7f11009b = 0x7f11009b;
        public static final int id_7f1100a0 = 0x7f1100a0;
        public static final int id_7f1100a1 = 0x7f1100a1;
        public static final int id_7f1100a9 = 0x7f1100a9;
        public static final int id_7f1100d9 = 0x7f1100d9;
        public static final int id_7f1100da = 0x7f1100da;
        public static final int id_7f1100e2 = 0x7f1100e2;
        public static final int id_7f1100e3 = 0x7f1100e3;
        public static final int id_7f1100e4 = 0x7f1100e4;
        public static final int id_7f1100e5 = 0x7f1100e5;
        public static final int id_7f1100e6 = 0x7f1100e6;
        public static final int id_7f1100e7 = 0x7f1100e7;
        public static final int id_7f1100e8 = 0x7f1100e8;
        public static final int id_7f1100f3 = 0x7f1100f3;
        public static final int id_7f1100f4 = 0x7f1100f4;
        public static final int id_7f1100f5 = 0x7f1100f5;
        public static final int id_7f11010c = 0x7f11010c;
        public static final int id_7f11010d = 0x7f11010d;
        public static final int id_7f11010e = 0x7f11010e;
        public static final int id_7f11010f = 0x7f11010f;
        public static final int id_7f110110 = 0x7f110110;
        public static final int id_7f110111 = 0x7f110111;
        public static final int id_7f110112 = 0x7f110112;
        public static final int id_7f110113 = 0x7f110113;
        public static final int id_7f110114 = 0x7f110114;
        public static final int id_7f110115 = 0x7f110115;
    }

    public static final class layout {

        public static final int layout_7f040000 = 0x7f040000;
        public static final int layout_7f040001 = 0x7f040001;
        public static final int layout_7f040002 = 0x7f040002;
        public static final int layout_7f040003 = 0x7f040003;
        public static final int layout_7f040004 = 0x7f040004;
        public static final int layout_7f040005 = 0x7f040005;
        public static final int layout_7f040006 = 0x7f040006;
        public static final int layout_7f040037 = 0x7f040037;
        public static final int layout_7f04003a = 0x7f04003a;
        public static final int layout_7f04003b = 0x7f04003b;
        public static final int layout_7f04003c = 0x7f04003c;
        public static final int layout_7f04003d = 0x7f04003d;
        public static final int layout_7f04003e = 0x7f04003e;
        public static final int layout_7f04003f = 0x7f04003f;
        public static final int layout_7f040040 = 0x7f040040;
        public static final int layout_7f040041 = 0x7f040041;
        public static final int layout_7f040045 = 0x7f040045;
        public static final int layout_7f040046 = 0x7f040046;
        public static final int layout_7f040047 = 0x7f040047;
        public static final int layout_7f040048 = 0x7f040048;
        public static final int layout_7f040049 = 0x7f040049;
        public static final int layout_7f04004b = 0x7f04004b;
        public static final int layout_7f040057 = 0x7f040057;
        public static final int layout_7f040058 = 0x7f040058;
        public static final int layout_7f040059 = 0x7f040059;
        public static final int layout_7f04005a = 0x7f04005a;
        public static final int layout_7f04005b = 0x7f04005b;
        public static final int layout_7f04005c = 0x7f04005c;
        public static final int layout_7f04005e = 0x7f04005e;
        public static final int layout_7f04005f = 0x7f04005f;
        public static final int layout_7f040067 = 0x7f040067;
        public static final int layout_7f040068 = 0x7f040068;
        public static final int layout_7f04006b = 0x7f04006b;
        public static final int layout_7f04006c = 0x7f04006c;
        public static final int layout_7f04006d = 0x7f04006d;
    }

    public static final class plurals {

        public static final int event_timespan = 0x7f090000;
        public static final int test_string = 0x7f090001;
    }

    public static final class string {

        public static final int string_7f080000 = 0x7f080000;
        public static final int string_7f080001 = 0x7f080001;
        public static final int string_7f080002 = 0x7f080002;
        public static final int string_7f080003 = 0x7f080003;
        public static final int string_7f080004 = 0x7f080004;
        public static final int string_7f080005 = 0x7f080005;
        public static final int string_7f080006 = 0x7f080006;
        public static final int string_7f080007 = 0x7f080007;
        public static final int string_7f080008 = 0x7f080008;
        public static final int string_7f080009 = 0x7f080009;
        public static final int string_7f08000a = 0x7f08000a;
        public static final int string_7f08000b = 0x7f08000b;
        public static final int string_7f08000c = 0x7f08000c;
        public static final int string_7f08000d = 0x7f08000d;
        public static final int string_7f08000e = 0x7f08000e;
        public static final int string_7f08000f = 0x7f08000f;
        public static final int string_7f080010 = 0x7f080010;
        public static final int string_7f080011 = 0x7f080011;
        public static final int string_7f080012 = 0x7f080012;
        public static final int string_7f080013 = 0x7f080013;
        public static final int string_7f080014 = 0x7f080014;
        public static final int string_7f080015 = 0x7f080015;
        public static final int string_7f080016 = 0x7f080016;
        public static final int string_7f080017 = 0x7f080017;
        public static final int string_7f080018 = 0x7f080018;
        public static final int string_7f080019 = 0x7f080019;
        public static final int string_7f08001a = 0x7f08001a;
        public static final int string_7f08001b = 0x7f08001b;
        public static final int string_7f08001c = 0x7f08001c;
        public static final int string_7f08001d = 0x7f08001d;
        public static final int string_7f08001e = 0x7f08001e;
        public static final int string_7f08001f = 0x7f08001f;
        public static final int string_7f080020 = 0x7f080020;
        public static final int string_7f0800ff = 0x7f0800ff;
        public static final int string_7f080100 = 0x7f080100;
        public static final int string_7f080101 = 0x7f080101;
    }

    public static final class style {

        public static final int style_7f0d0000 = 0x7f0d0000;
        public static final int style_7f0d0001 = 0x7f0d0001;
        public static final int style_7f0d0002 = 0x7f0d0002;
        public static final int style_7f0d0003 = 0x7f0d0003;
        public static final int style_7f0d0004 = 0x7f0d0004;
        public static final int style_7f0d0005 = 0x7f0d0005;
        public static final int style_7f0d0006 = 0x7f0d0006;
        public static final int style_7f0d0007 = 0x7f0d0007;
        public static final int style_7f0d0008 = 0x7f0d0008;
        public static final int style_7f0d0009 = 0x7f0d0009;
        public static final int style_7f0d000a = 0x7f0d000a;
        public static final int style_7f0d000b = 0x7f0d000b;
        public static final int style_7f0d000c = 0x7f0d000c;
        public static final int style_7f0d000d = 0x7f0d000d;
        public static final int style_7f0d000e = 0x7f0d000e;
        public static final int style_7f0d000f = 0x7f0d000f;
        public static final int style_7f0d0010 = 0x7f0d0010;
        public static final int style_7f0d0011 = 0x7f0d0011;
        public static final int style_7f0d0012 = 0x7f0d0012;
        public static final int style_7f0d0013 = 0x7f0d0013;
        public static final int style_7f0d0014 = 0x7f0d0014;
        public static final int style_7f0d0015 = 0x7f0d0015;
        public static final int style_7f0d0016 = 0x7f0d0016;
        public static final int style_7f0d0017 = 0x7f0d0017;
        public static final int style_7f0d0018 = 0x7f0d0018;
        public static final int style_7f0d0019 = 0x7f0d0019;
        public static final int style_7f0d001a = 0x7f0d001a;
        public static final int style_7f0d001b = 0x7f0d001b;
        public static final int style_7f0d001c = 0x7f0d001c;
        public static final int style_7f0d001d = 0x7f0d001d;
        public static final int style_7f0d001e = 0x7f0d001e;
        public static final int style_7f0d001f = 0x7f0d001f;
        public static final int style_7f0d0020 = 0x7f0d0020;
        public static final int style_7f0d0021 = 0x7f0d0021;
        public static final int style_7f0d0022 = 0x7f0d0022;
        public static final int style_7f0d0023 = 0x7f0d0023;
    }

    /**
     * Attributes of the CircleImageView
     */
    public static final class styleable {

        public static final int[] CircleImageView = {
                0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
                0x7f010004, 0x7f010005, 0x7f010006
        };

        public static final int CircleImageView_animation = 0;

        public static final int CircleImageView_docked = 1;

        public static final int CircleImageView_imageDefault = 2;

        public static final int CircleImageView_layoutBase = 3;

        public static final int CircleImageView_layoutType = 4;

        public static final int CircleImageView_textMargin = 5;

        public static final int CircleImageView_textWeight = 6;
    }
}
