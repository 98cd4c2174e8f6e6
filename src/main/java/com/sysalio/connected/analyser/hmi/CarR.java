/*
 * Holds the integer resource ids of the analyser's car HMI as compile-time constants, sorted into
 * nested classes by kind: texts, graphics, components, events, models and actions. Other classes
 * read them as plain ints, as EcoTipResource does when it pairs a Text id with a Gfx id for each
 * eco tip. Every field is a static final int with a literal initializer, so Java inlines the value
 * into each class that reads it, and a changed value only takes effect once those classes are
 * recompiled. Each name ends with its own value, with NEG marking the one negative value, so a
 * changed value also needs a new name.
 */
package com.sysalio.connected.analyser.hmi;

/**
 * Resources class of Analyser App.
 *
 */
public final class CarR {
    
    /**
     * Text ids fall into two runs: 21 to 75 with gaps, and 300 to 315 without gaps. They share
     * numbers with other groups: TEXT_39 and COMPONENT_39 are both 39, and TEXT_40 and MODEL_40
     * are both 40. A bare int is therefore only meaningful once its group is known.
     */
    public static final class Text {
        
        public static final int TEXT_21 = 21;
        public static final int TEXT_22 = 22;
        public static final int TEXT_23 = 23;
        public static final int TEXT_24 = 24;
        public static final int TEXT_25 = 25;
        public static final int TEXT_26 = 26;
        public static final int TEXT_27 = 27;
        public static final int TEXT_28 = 28;
        public static final int TEXT_29 = 29;
        public static final int TEXT_30 = 30;
        public static final int TEXT_31 = 31;
        public static final int TEXT_39 = 39;
        public static final int TEXT_40 = 40;
        public static final int TEXT_41 = 41;
        public static final int TEXT_42 = 42;
        public static final int TEXT_44 = 44;
        public static final int TEXT_45 = 45;
        public static final int TEXT_50 = 50;
        public static final int TEXT_51 = 51;
        public static final int TEXT_52 = 52;
        public static final int TEXT_53 = 53;
        public static final int TEXT_54 = 54;
        public static final int TEXT_55 = 55;
        public static final int TEXT_56 = 56;
        public static final int TEXT_57 = 57;
        public static final int TEXT_58 = 58;
        public static final int TEXT_59 = 59;
        public static final int TEXT_60 = 60;
        public static final int TEXT_61 = 61;
        public static final int TEXT_62 = 62;
        public static final int TEXT_63 = 63;
        public static final int TEXT_64 = 64;
        public static final int TEXT_65 = 65;
        public static final int TEXT_66 = 66;
        public static final int TEXT_67 = 67;
        public static final int TEXT_68 = 68;
        public static final int TEXT_69 = 69;
        public static final int TEXT_70 = 70;
        public static final int TEXT_71 = 71;
        public static final int TEXT_73 = 73;
        public static final int TEXT_74 = 74;
        public static final int TEXT_75 = 75;
        /**
         * From here the ids jump from 75 to 300 and then run without gaps up to 315.
         */
        public static final int TEXT_300 = 300;
        public static final int TEXT_301 = 301;
        public static final int TEXT_302 = 302;
        public static final int TEXT_303 = 303;
        public static final int TEXT_304 = 304;
        public static final int TEXT_305 = 305;
        public static final int TEXT_306 = 306;
        public static final int TEXT_307 = 307;
        public static final int TEXT_308 = 308;
        public static final int TEXT_309 = 309;
        public static final int TEXT_310 = 310;
        public static final int TEXT_311 = 311;
        public static final int TEXT_312 = 312;
        public static final int TEXT_313 = 313;
        public static final int TEXT_314 = 314;
        public static final int TEXT_315 = 315;
    }

    /**
     * Graphic ids sit in a range around 55000 that no other group reaches, so they cannot clash
     * with texts, components, models, actions or events. Declaration order is not numeric: 55016
     * follows 55001, and 55017 follows 55002. A lookup must go by value, not by position.
     */
    public static final class Gfx {
        
        /**
         * The only negative id in the class and the negation of GFX_55000, so code handling these
         * ids cannot assume they are positive.
         */
        public static final int GFX_NEG_55000 = -55000;
        public static final int GFX_55000 = 55000;
        public static final int GFX_55001 = 55001;
        public static final int GFX_55016 = 55016;
        public static final int GFX_55002 = 55002;
        public static final int GFX_55017 = 55017;
        public static final int GFX_55003 = 55003;
        public static final int GFX_55004 = 55004;
        public static final int GFX_55005 = 55005;
        /**
         * The ids jump here from 55005 to 55031, and 55019 to 55029 come later, after 55035.
         * Neither 55018 nor 55030 is declared.
         */
        public static final int GFX_55031 = 55031;
        public static final int GFX_55032 = 55032;
        public static final int GFX_55033 = 55033;
        public static final int GFX_55034 = 55034;
        public static final int GFX_55035 = 55035;
        public static final int GFX_55019 = 55019;
        public static final int GFX_55020 = 55020;
        public static final int GFX_55021 = 55021;
        public static final int GFX_55022 = 55022;
        public static final int GFX_55023 = 55023;
        public static final int GFX_55024 = 55024;
        public static final int GFX_55025 = 55025;
        public static final int GFX_55026 = 55026;
        public static final int GFX_55027 = 55027;
        public static final int GFX_55028 = 55028;
        public static final int GFX_55029 = 55029;
        public static final int GFX_55036 = 55036;
        public static final int GFX_55037 = 55037;
        public static final int GFX_55038 = 55038;
        public static final int GFX_55039 = 55039;
        public static final int GFX_55040 = 55040;
        public static final int GFX_55041 = 55041;
        public static final int GFX_55042 = 55042;
        public static final int GFX_55043 = 55043;
        /**
         * This run includes the ids EcoTipResource uses: 55056 to 55069 are the images chosen by
         * forTip, and 55070 to 55079 are the icons returned by iconIdFor.
         */
        public static final int GFX_55055 = 55055;
        public static final int GFX_55056 = 55056;
        public static final int GFX_55057 = 55057;
        public static final int GFX_55058 = 55058;
        public static final int GFX_55059 = 55059;
        public static final int GFX_55060 = 55060;
        public static final int GFX_55061 = 55061;
        public static final int GFX_55062 = 55062;
        public static final int GFX_55063 = 55063;
        public static final int GFX_55064 = 55064;
        public static final int GFX_55065 = 55065;
        public static final int GFX_55066 = 55066;
        public static final int GFX_55067 = 55067;
        public static final int GFX_55068 = 55068;
        public static final int GFX_55069 = 55069;
        public static final int GFX_55070 = 55070;
        public static final int GFX_55071 = 55071;
        public static final int GFX_55072 = 55072;
        public static final int GFX_55073 = 55073;
        public static final int GFX_55074 = 55074;
        public static final int GFX_55075 = 55075;
        public static final int GFX_55076 = 55076;
        public static final int GFX_55077 = 55077;
        public static final int GFX_55078 = 55078;
        public static final int GFX_55079 = 55079;
        public static final int GFX_55080 = 55080;
        public static final int GFX_55081 = 55081;
        public static final int GFX_55082 = 55082;
        public static final int GFX_55083 = 55083;
        /**
         * 55084 is not declared, so the last four ids are 55085 to 55088.
         */
        public static final int GFX_55085 = 55085;
        public static final int GFX_55086 = 55086;
        public static final int GFX_55087 = 55087;
        public static final int GFX_55088 = 55088;
    }

    /**
     * Together with Models, Actions and Events, component ids form one numbering without clashes:
     * no value in any of these four groups appears in another, and a new id in any of them has to
     * keep that. Within this group, values are spread from 4 to 214 and declared in no numeric
     * order.
     */
    public static final class Components {
        
        public static final int COMPONENT_38 = 38;
        public static final int COMPONENT_39 = 39;
        public static final int COMPONENT_68 = 68;
        public static final int COMPONENT_70 = 70;
        public static final int COMPONENT_72 = 72;
        public static final int COMPONENT_73 = 73;
        public static final int COMPONENT_74 = 74;
        public static final int COMPONENT_75 = 75;
        public static final int COMPONENT_76 = 76;
        public static final int COMPONENT_77 = 77;
        public static final int COMPONENT_78 = 78;
        public static final int COMPONENT_79 = 79;
        public static final int COMPONENT_81 = 81;
        public static final int COMPONENT_82 = 82;
        public static final int COMPONENT_83 = 83;
        public static final int COMPONENT_85 = 85;
        public static final int COMPONENT_87 = 87;
        public static final int COMPONENT_93 = 93;
        public static final int COMPONENT_95 = 95;
        public static final int COMPONENT_97 = 97;
        public static final int COMPONENT_98 = 98;
        public static final int COMPONENT_100 = 100;
        public static final int COMPONENT_102 = 102;
        public static final int COMPONENT_105 = 105;
        public static final int COMPONENT_106 = 106;
        public static final int COMPONENT_107 = 107;
        /**
         * COMPONENT_4, and further down 6 to 37, come after ids above 100, so declaration order
         * says nothing about the value.
         */
        public static final int COMPONENT_4 = 4;
        public static final int COMPONENT_156 = 156;
        public static final int COMPONENT_158 = 158;
        public static final int COMPONENT_162 = 162;
        public static final int COMPONENT_167 = 167;
        public static final int COMPONENT_169 = 169;
        public static final int COMPONENT_174 = 174;
        public static final int COMPONENT_109 = 109;
        public static final int COMPONENT_111 = 111;
        public static final int COMPONENT_112 = 112;
        public static final int COMPONENT_113 = 113;
        public static final int COMPONENT_114 = 114;
        public static final int COMPONENT_115 = 115;
        public static final int COMPONENT_116 = 116;
        public static final int COMPONENT_117 = 117;
        public static final int COMPONENT_118 = 118;
        public static final int COMPONENT_119 = 119;
        public static final int COMPONENT_122 = 122;
        public static final int COMPONENT_129 = 129;
        public static final int COMPONENT_130 = 130;
        public static final int COMPONENT_133 = 133;
        public static final int COMPONENT_137 = 137;
        public static final int COMPONENT_139 = 139;
        /**
         * The even numbers 200 to 214 are components, while the odd numbers 201 to 215 belong to
         * Models.
         */
        public static final int COMPONENT_200 = 200;
        public static final int COMPONENT_202 = 202;
        public static final int COMPONENT_204 = 204;
        public static final int COMPONENT_206 = 206;
        public static final int COMPONENT_208 = 208;
        public static final int COMPONENT_210 = 210;
        public static final int COMPONENT_212 = 212;
        public static final int COMPONENT_214 = 214;
        public static final int COMPONENT_154 = 154;
        public static final int COMPONENT_153 = 153;
        public static final int COMPONENT_6 = 6;
        public static final int COMPONENT_7 = 7;
        public static final int COMPONENT_9 = 9;
        public static final int COMPONENT_10 = 10;
        public static final int COMPONENT_12 = 12;
        public static final int COMPONENT_13 = 13;
        public static final int COMPONENT_14 = 14;
        public static final int COMPONENT_16 = 16;
        public static final int COMPONENT_17 = 17;
        public static final int COMPONENT_18 = 18;
        public static final int COMPONENT_19 = 19;
        public static final int COMPONENT_20 = 20;
        public static final int COMPONENT_150 = 150;
        public static final int COMPONENT_21 = 21;
        public static final int COMPONENT_22 = 22;
        public static final int COMPONENT_23 = 23;
        public static final int COMPONENT_24 = 24;
        public static final int COMPONENT_25 = 25;
        public static final int COMPONENT_30 = 30;
        public static final int COMPONENT_31 = 31;
        public static final int COMPONENT_32 = 32;
        public static final int COMPONENT_33 = 33;
        public static final int COMPONENT_34 = 34;
        public static final int COMPONENT_35 = 35;
        public static final int COMPONENT_37 = 37;
    }

    /**
     * A single event id, 2, which fills the gap between MODEL_1 and MODEL_3.
     */
    public static final class Events {
        
        public static final int EVENT_2 = 2;
    }

    /**
     * Model ids fill most of the numbers the component list leaves free, for example 40 to 44 and
     * 50 to 67. Likewise 155, 157 and 159 interleave with COMPONENT_153, 154, 156 and 158.
     */
    public static final class Models {
        
        public static final int MODEL_1 = 1;
        public static final int MODEL_3 = 3;
        public static final int MODEL_5 = 5;
        public static final int MODEL_8 = 8;
        public static final int MODEL_11 = 11;
        public static final int MODEL_15 = 15;
        public static final int MODEL_27 = 27;
        public static final int MODEL_28 = 28;
        public static final int MODEL_29 = 29;
        public static final int MODEL_36 = 36;
        public static final int MODEL_40 = 40;
        public static final int MODEL_41 = 41;
        public static final int MODEL_42 = 42;
        public static final int MODEL_43 = 43;
        public static final int MODEL_44 = 44;
        public static final int MODEL_50 = 50;
        public static final int MODEL_51 = 51;
        public static final int MODEL_52 = 52;
        public static final int MODEL_53 = 53;
        public static final int MODEL_54 = 54;
        public static final int MODEL_55 = 55;
        public static final int MODEL_56 = 56;
        public static final int MODEL_57 = 57;
        public static final int MODEL_58 = 58;
        public static final int MODEL_59 = 59;
        public static final int MODEL_60 = 60;
        public static final int MODEL_61 = 61;
        public static final int MODEL_62 = 62;
        public static final int MODEL_63 = 63;
        public static final int MODEL_64 = 64;
        public static final int MODEL_65 = 65;
        public static final int MODEL_66 = 66;
        public static final int MODEL_67 = 67;
        public static final int MODEL_69 = 69;
        public static final int MODEL_71 = 71;
        public static final int MODEL_80 = 80;
        public static final int MODEL_84 = 84;
        public static final int MODEL_86 = 86;
        public static final int MODEL_88 = 88;
        public static final int MODEL_89 = 89;
        public static final int MODEL_90 = 90;
        public static final int MODEL_91 = 91;
        public static final int MODEL_92 = 92;
        public static final int MODEL_94 = 94;
        public static final int MODEL_96 = 96;
        public static final int MODEL_99 = 99;
        public static final int MODEL_101 = 101;
        public static final int MODEL_103 = 103;
        public static final int MODEL_104 = 104;
        public static final int MODEL_108 = 108;
        public static final int MODEL_120 = 120;
        public static final int MODEL_121 = 121;
        public static final int MODEL_124 = 124;
        public static final int MODEL_201 = 201;
        public static final int MODEL_203 = 203;
        public static final int MODEL_205 = 205;
        public static final int MODEL_207 = 207;
        public static final int MODEL_209 = 209;
        public static final int MODEL_211 = 211;
        public static final int MODEL_213 = 213;
        public static final int MODEL_215 = 215;
        public static final int MODEL_155 = 155;
        public static final int MODEL_157 = 157;
        public static final int MODEL_159 = 159;
    }

    /**
     * Action ids 26 and 45 to 49 fill holes between model ids, and 123 lies between COMPONENT_122
     * and MODEL_124. The values 26 and 45 are also TEXT_26 and TEXT_45, so only the group tells an
     * action id from a text id.
     */
    public static final class Actions {
        
        public static final int ACTION_26 = 26;
        public static final int ACTION_45 = 45;
        public static final int ACTION_46 = 46;
        public static final int ACTION_47 = 47;
        public static final int ACTION_48 = 48;
        public static final int ACTION_49 = 49;
        public static final int ACTION_123 = 123;
    }
}
