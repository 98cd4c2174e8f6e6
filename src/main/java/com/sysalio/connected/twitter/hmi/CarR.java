/*
 * Holds fixed integer ids in six nested groups by resource kind: graphics, text, events, models,
 * actions and components. Every field is a static final int set from a literal, so it is a
 * compile-time constant. The Java compiler copies its value into each class that reads it, and
 * after a value changes, those classes must be recompiled too, or they keep the old number. A
 * value is unique only within its group, because Text shares many numbers with the other groups,
 * so callers must track which group an id came from. Nothing here holds mutable state or runs
 * code.
 */
package com.sysalio.connected.twitter.hmi;

/**
 * Resource ids used by the car HMI, grouped by resource kind. Each constant is named after its id.
 */
public final class CarR {

    /**
     * Twenty-six graphics ids. All but one lie between 55001 and 55058, far above the largest
     * value in any other group (11111), so no Gfx id equals an id of another kind.
     */
    public static final class Gfx {
        /**
         * This is the only negative value in the whole class, equal to the negation of ID_55001.
         * The two stay distinct under equality, but anything that drops the sign, such as
         * Math.abs, turns both into 55001.
         */
        public static final int ID_NEGATIVE_55001 = -55001;
        /**
         * The positive graphics ids have gaps, for example nothing from 55003 to 55011, so the set
         * cannot be walked by counting upward from 55001. Refer to each id through its named
         * constant.
         */
        public static final int ID_55001 = 55001;
        public static final int ID_55037 = 55037;
        public static final int ID_55002 = 55002;
        public static final int ID_55012 = 55012;
        public static final int ID_55035 = 55035;
        public static final int ID_55036 = 55036;
        public static final int ID_55013 = 55013;
        public static final int ID_55034 = 55034;
        public static final int ID_55031 = 55031;
        public static final int ID_55030 = 55030;
        public static final int ID_55017 = 55017;
        public static final int ID_55016 = 55016;
        public static final int ID_55032 = 55032;
        public static final int ID_55038 = 55038;
        public static final int ID_55040 = 55040;
        public static final int ID_55039 = 55039;
        public static final int ID_55041 = 55041;
        public static final int ID_55042 = 55042;
        public static final int ID_55043 = 55043;
        public static final int ID_55044 = 55044;
        public static final int ID_55047 = 55047;
        public static final int ID_55048 = 55048;
        public static final int ID_55049 = 55049;
        public static final int ID_55050 = 55050;
        /**
         * This is the largest graphics id. Nothing lies between ID_55050 and this value, another
         * gap to keep in mind if ids are ever iterated or range-checked.
         */
        public static final int ID_55058 = 55058;

    }

    /**
     * One hundred sixty-six text ids between 1 and 298. Many of these numbers also appear in other
     * groups: Text.ID_72 equals Components.ID_72, Text.ID_1 equals Actions.ID_1, and Text.ID_239
     * equals Events.ID_239. A switch whose case labels mix constants from two groups can therefore
     * fail to compile with a duplicate case label.
     */
    public static final class Text {
        /**
         * The first entries are declared out of numeric order. Declaration order has no effect
         * here, because each field's value comes only from its own literal.
         */
        public static final int ID_72 = 72;
        public static final int ID_79 = 79;
        /**
         * This is the smallest text id. It has the same value as Actions.ID_1, so a bare 1 does
         * not tell which of the two was meant.
         */
        public static final int ID_1 = 1;
        public static final int ID_71 = 71;
        public static final int ID_3 = 3;
        public static final int ID_41 = 41;
        public static final int ID_42 = 42;
        public static final int ID_68 = 68;
        public static final int ID_114 = 114;
        public static final int ID_67 = 67;
        public static final int ID_44 = 44;
        public static final int ID_43 = 43;
        public static final int ID_70 = 70;
        public static final int ID_45 = 45;
        public static final int ID_66 = 66;
        public static final int ID_46 = 46;
        public static final int ID_47 = 47;
        public static final int ID_48 = 48;
        public static final int ID_63 = 63;
        public static final int ID_51 = 51;
        public static final int ID_50 = 50;
        public static final int ID_49 = 49;
        public static final int ID_65 = 65;
        public static final int ID_4 = 4;
        public static final int ID_52 = 52;
        public static final int ID_78 = 78;
        public static final int ID_88 = 88;
        public static final int ID_89 = 89;
        public static final int ID_56 = 56;
        public static final int ID_96 = 96;
        public static final int ID_54 = 54;
        public static final int ID_77 = 77;
        public static final int ID_55 = 55;
        public static final int ID_115 = 115;
        public static final int ID_57 = 57;
        public static final int ID_110 = 110;
        public static final int ID_111 = 111;
        public static final int ID_112 = 112;
        public static final int ID_69 = 69;
        public static final int ID_64 = 64;
        public static final int ID_58 = 58;
        /**
         * From here to the end of the group, the entries rise steadily from 73 to 298. Some
         * numbers in that span were declared earlier, such as 88, 89 and 96, and others are absent
         * from Text entirely, such as 136 to 149.
         */
        public static final int ID_73 = 73;
        public static final int ID_74 = 74;
        public static final int ID_75 = 75;
        public static final int ID_76 = 76;
        public static final int ID_80 = 80;
        public static final int ID_81 = 81;
        public static final int ID_82 = 82;
        public static final int ID_83 = 83;
        public static final int ID_97 = 97;
        public static final int ID_98 = 98;
        public static final int ID_99 = 99;
        public static final int ID_100 = 100;
        public static final int ID_101 = 101;
        public static final int ID_102 = 102;
        public static final int ID_103 = 103;
        public static final int ID_104 = 104;
        public static final int ID_113 = 113;
        public static final int ID_116 = 116;
        public static final int ID_117 = 117;
        public static final int ID_118 = 118;
        public static final int ID_119 = 119;
        public static final int ID_120 = 120;
        public static final int ID_121 = 121;
        public static final int ID_122 = 122;
        public static final int ID_123 = 123;
        public static final int ID_124 = 124;
        public static final int ID_125 = 125;
        public static final int ID_126 = 126;
        public static final int ID_127 = 127;
        public static final int ID_128 = 128;
        public static final int ID_129 = 129;
        public static final int ID_130 = 130;
        public static final int ID_131 = 131;
        public static final int ID_132 = 132;
        public static final int ID_133 = 133;
        public static final int ID_134 = 134;
        public static final int ID_135 = 135;
        /**
         * Text has no ids from 136 to 149, and the numbering resumes here at 150. Models does
         * define 136, so that value belongs to another group.
         */
        public static final int ID_150 = 150;
        public static final int ID_151 = 151;
        public static final int ID_152 = 152;
        public static final int ID_153 = 153;
        public static final int ID_154 = 154;
        public static final int ID_155 = 155;
        public static final int ID_156 = 156;
        public static final int ID_157 = 157;
        public static final int ID_158 = 158;
        public static final int ID_159 = 159;
        public static final int ID_160 = 160;
        public static final int ID_161 = 161;
        public static final int ID_162 = 162;
        public static final int ID_163 = 163;
        public static final int ID_164 = 164;
        public static final int ID_165 = 165;
        public static final int ID_166 = 166;
        public static final int ID_167 = 167;
        public static final int ID_168 = 168;
        public static final int ID_169 = 169;
        public static final int ID_170 = 170;
        public static final int ID_171 = 171;
        public static final int ID_172 = 172;
        public static final int ID_173 = 173;
        public static final int ID_174 = 174;
        public static final int ID_175 = 175;
        public static final int ID_176 = 176;
        public static final int ID_177 = 177;
        public static final int ID_180 = 180;
        /**
         * Text has no ids from 181 to 232. Several numbers in that band are defined only in other
         * groups, such as 210 in Events, 211 in Models and 201 in Components.
         */
        public static final int ID_233 = 233;
        public static final int ID_234 = 234;
        public static final int ID_237 = 237;
        public static final int ID_239 = 239;
        public static final int ID_240 = 240;
        public static final int ID_241 = 241;
        public static final int ID_242 = 242;
        public static final int ID_243 = 243;
        public static final int ID_245 = 245;
        public static final int ID_249 = 249;
        public static final int ID_250 = 250;
        public static final int ID_251 = 251;
        public static final int ID_252 = 252;
        public static final int ID_253 = 253;
        public static final int ID_254 = 254;
        public static final int ID_255 = 255;
        public static final int ID_256 = 256;
        public static final int ID_257 = 257;
        public static final int ID_258 = 258;
        public static final int ID_259 = 259;
        public static final int ID_260 = 260;
        public static final int ID_261 = 261;
        public static final int ID_262 = 262;
        public static final int ID_263 = 263;
        public static final int ID_264 = 264;
        public static final int ID_265 = 265;
        public static final int ID_266 = 266;
        public static final int ID_267 = 267;
        public static final int ID_268 = 268;
        public static final int ID_269 = 269;
        public static final int ID_270 = 270;
        public static final int ID_271 = 271;
        public static final int ID_272 = 272;
        public static final int ID_273 = 273;
        public static final int ID_274 = 274;
        public static final int ID_275 = 275;
        public static final int ID_276 = 276;
        public static final int ID_277 = 277;
        public static final int ID_278 = 278;
        public static final int ID_279 = 279;
        public static final int ID_280 = 280;
        public static final int ID_281 = 281;
        public static final int ID_282 = 282;
        public static final int ID_283 = 283;
        public static final int ID_284 = 284;
        public static final int ID_285 = 285;
        public static final int ID_286 = 286;
        public static final int ID_287 = 287;
        public static final int ID_288 = 288;
        public static final int ID_289 = 289;
        public static final int ID_290 = 290;
        public static final int ID_291 = 291;
        public static final int ID_292 = 292;
        public static final int ID_293 = 293;
        public static final int ID_294 = 294;
        public static final int ID_295 = 295;
        public static final int ID_296 = 296;
        public static final int ID_297 = 297;
        /**
         * This is the largest text id. Components.ID_293 and ID_294 repeat values from this upper
         * run, so those two numbers are ambiguous without their group.
         */
        public static final int ID_298 = 298;

    }

    /**
     * Six event ids. Of these, only 239 also appears elsewhere, as Text.ID_239. None of the six
     * values occurs in Gfx, Models, Actions or Components.
     */
    public static final class Events {
        public static final int ID_19 = 19;
        public static final int ID_210 = 210;
        public static final int ID_219 = 219;
        public static final int ID_226 = 226;
        public static final int ID_227 = 227;
        /**
         * This is the only event value shared with another group. A switch that lists both
         * Events.ID_239 and Text.ID_239 as case labels does not compile.
         */
        public static final int ID_239 = 239;

    }

    /**
     * One hundred two model ids from 13 to 345. After the leading ID_13, they are declared in
     * descending order. No model value occurs in Actions, Components, Events or Gfx, but many
     * occur in Text, for example Models.ID_268 and Text.ID_268, or Models.ID_42 and Text.ID_42.
     */
    public static final class Models {
        /**
         * Declared first but valued lowest, 13 is the smallest model id. It falls just outside
         * Actions' unbroken run of 1 to 12, so the two groups do not collide here.
         */
        public static final int ID_13 = 13;
        /**
         * This is the largest model id. The descending list then drops straight to 305 and 268, so
         * the upper part of the range is sparse, and model ids cannot be found by counting.
         */
        public static final int ID_345 = 345;
        public static final int ID_305 = 305;
        public static final int ID_268 = 268;
        public static final int ID_267 = 267;
        public static final int ID_263 = 263;
        public static final int ID_261 = 261;
        public static final int ID_249 = 249;
        public static final int ID_247 = 247;
        public static final int ID_244 = 244;
        public static final int ID_242 = 242;
        public static final int ID_241 = 241;
        public static final int ID_240 = 240;
        public static final int ID_238 = 238;
        public static final int ID_236 = 236;
        public static final int ID_235 = 235;
        public static final int ID_234 = 234;
        public static final int ID_233 = 233;
        public static final int ID_225 = 225;
        public static final int ID_224 = 224;
        public static final int ID_223 = 223;
        public static final int ID_222 = 222;
        public static final int ID_220 = 220;
        public static final int ID_218 = 218;
        public static final int ID_217 = 217;
        public static final int ID_215 = 215;
        public static final int ID_214 = 214;
        public static final int ID_213 = 213;
        public static final int ID_212 = 212;
        public static final int ID_211 = 211;
        public static final int ID_209 = 209;
        public static final int ID_208 = 208;
        public static final int ID_207 = 207;
        public static final int ID_206 = 206;
        public static final int ID_205 = 205;
        public static final int ID_200 = 200;
        public static final int ID_199 = 199;
        public static final int ID_198 = 198;
        public static final int ID_196 = 196;
        public static final int ID_195 = 195;
        public static final int ID_194 = 194;
        public static final int ID_193 = 193;
        public static final int ID_192 = 192;
        public static final int ID_191 = 191;
        public static final int ID_190 = 190;
        public static final int ID_189 = 189;
        public static final int ID_188 = 188;
        public static final int ID_187 = 187;
        public static final int ID_186 = 186;
        public static final int ID_185 = 185;
        public static final int ID_184 = 184;
        public static final int ID_183 = 183;
        public static final int ID_182 = 182;
        public static final int ID_181 = 181;
        public static final int ID_180 = 180;
        public static final int ID_179 = 179;
        public static final int ID_178 = 178;
        public static final int ID_177 = 177;
        public static final int ID_176 = 176;
        public static final int ID_175 = 175;
        public static final int ID_172 = 172;
        public static final int ID_167 = 167;
        public static final int ID_166 = 166;
        public static final int ID_136 = 136;
        public static final int ID_135 = 135;
        public static final int ID_134 = 134;
        public static final int ID_133 = 133;
        public static final int ID_132 = 132;
        public static final int ID_131 = 131;
        public static final int ID_110 = 110;
        public static final int ID_84 = 84;
        public static final int ID_80 = 80;
        public static final int ID_65 = 65;
        public static final int ID_64 = 64;
        public static final int ID_63 = 63;
        public static final int ID_62 = 62;
        public static final int ID_61 = 61;
        public static final int ID_60 = 60;
        public static final int ID_59 = 59;
        public static final int ID_58 = 58;
        public static final int ID_57 = 57;
        public static final int ID_56 = 56;
        public static final int ID_55 = 55;
        public static final int ID_52 = 52;
        public static final int ID_51 = 51;
        public static final int ID_50 = 50;
        public static final int ID_48 = 48;
        public static final int ID_47 = 47;
        public static final int ID_43 = 43;
        public static final int ID_42 = 42;
        public static final int ID_41 = 41;
        public static final int ID_40 = 40;
        public static final int ID_37 = 37;
        public static final int ID_35 = 35;
        public static final int ID_27 = 27;
        public static final int ID_24 = 24;
        public static final int ID_23 = 23;
        public static final int ID_21 = 21;
        public static final int ID_20 = 20;
        public static final int ID_17 = 17;
        public static final int ID_16 = 16;
        /**
         * This is the last entry of the descending run. Only ID_13, declared at the top of the
         * group, is smaller.
         */
        public static final int ID_15 = 15;

    }

    /**
     * Sixty-eight action ids. ID_1 and ID_9999 come first, and the rest descend from 310 to 2.
     * None of these values occurs in Models, Components, Events or Gfx, but many, such as 1, 3, 4
     * and 45, also occur in Text.
     */
    public static final class Actions {
        public static final int ID_1 = 1;
        /**
         * This is the largest action id, far above the next one at 310. It is one more than
         * Components.ID_9998, which is a different constant in a different group.
         */
        public static final int ID_9999 = 9999;
        public static final int ID_310 = 310;
        public static final int ID_309 = 309;
        public static final int ID_302 = 302;
        public static final int ID_301 = 301;
        public static final int ID_279 = 279;
        public static final int ID_272 = 272;
        public static final int ID_266 = 266;
        public static final int ID_262 = 262;
        public static final int ID_237 = 237;
        public static final int ID_221 = 221;
        public static final int ID_171 = 171;
        public static final int ID_170 = 170;
        public static final int ID_169 = 169;
        public static final int ID_168 = 168;
        public static final int ID_156 = 156;
        public static final int ID_148 = 148;
        public static final int ID_130 = 130;
        public static final int ID_129 = 129;
        public static final int ID_128 = 128;
        public static final int ID_126 = 126;
        public static final int ID_124 = 124;
        public static final int ID_123 = 123;
        public static final int ID_122 = 122;
        public static final int ID_121 = 121;
        public static final int ID_120 = 120;
        public static final int ID_119 = 119;
        public static final int ID_118 = 118;
        public static final int ID_117 = 117;
        public static final int ID_116 = 116;
        public static final int ID_115 = 115;
        public static final int ID_113 = 113;
        public static final int ID_112 = 112;
        public static final int ID_103 = 103;
        public static final int ID_102 = 102;
        public static final int ID_67 = 67;
        public static final int ID_66 = 66;
        public static final int ID_53 = 53;
        public static final int ID_46 = 46;
        public static final int ID_45 = 45;
        public static final int ID_44 = 44;
        public static final int ID_39 = 39;
        public static final int ID_38 = 38;
        public static final int ID_36 = 36;
        public static final int ID_34 = 34;
        public static final int ID_33 = 33;
        public static final int ID_32 = 32;
        public static final int ID_31 = 31;
        public static final int ID_30 = 30;
        public static final int ID_29 = 29;
        public static final int ID_28 = 28;
        public static final int ID_26 = 26;
        public static final int ID_25 = 25;
        public static final int ID_22 = 22;
        public static final int ID_18 = 18;
        public static final int ID_14 = 14;
        public static final int ID_12 = 12;
        public static final int ID_11 = 11;
        public static final int ID_10 = 10;
        public static final int ID_9 = 9;
        public static final int ID_8 = 8;
        public static final int ID_7 = 7;
        public static final int ID_6 = 6;
        public static final int ID_5 = 5;
        public static final int ID_4 = 4;
        public static final int ID_3 = 3;
        /**
         * This entry ends an unbroken run from 12 down to 2. Together with ID_1, Actions has every
         * id from 1 to 12, the only place in the class with such a dense low range.
         */
        public static final int ID_2 = 2;

    }

    /**
     * One hundred sixty-eight component ids, declared in no numeric order. Most lie between 49 and
     * 528. ID_4500, ID_9998 and ID_11111 lie far outside that range, and two values are declared
     * twice under an alias name. Many numbers recur in Text, for example 96 to 101 and 104, but
     * none recur in Models, Actions, Events or Gfx.
     */
    public static final class Components {
        /**
         * ID_96 through ID_101 share their values with Text.ID_96 through Text.ID_101. Keep the
         * two sets apart by group, since the numbers alone match.
         */
        public static final int ID_96 = 96;
        public static final int ID_97 = 97;
        public static final int ID_98 = 98;
        public static final int ID_99 = 99;
        public static final int ID_100 = 100;
        public static final int ID_101 = 101;
        public static final int ID_105 = 105;
        public static final int ID_106 = 106;
        public static final int ID_107 = 107;
        public static final int ID_109 = 109;
        /**
         * This id is declared among values near 100 but holds 435. Position in the list carries no
         * meaning, so a search for a value must cover the whole group.
         */
        public static final int ID_435 = 435;
        public static final int ID_111 = 111;
        public static final int ID_125 = 125;
        public static final int ID_127 = 127;
        public static final int ID_137 = 137;
        public static final int ID_174 = 174;
        public static final int ID_197 = 197;
        public static final int ID_201 = 201;
        public static final int ID_202 = 202;
        public static final int ID_203 = 203;
        public static final int ID_204 = 204;
        public static final int ID_216 = 216;
        public static final int ID_229 = 229;
        public static final int ID_231 = 231;
        public static final int ID_232 = 232;
        public static final int ID_245 = 245;
        public static final int ID_49 = 49;
        public static final int ID_282 = 282;
        public static final int ID_283 = 283;
        public static final int ID_307 = 307;
        public static final int ID_344 = 344;
        public static final int ID_346 = 346;
        /**
         * ID_351_ALIAS, declared further down, carries this same value. The two cannot both be
         * case labels in one switch, and when the number 351 is compared, there is no way to tell
         * which name produced it.
         */
        public static final int ID_351 = 351;
        public static final int ID_352 = 352;
        public static final int ID_353 = 353;
        public static final int ID_426 = 426;
        public static final int ID_355 = 355;
        public static final int ID_357 = 357;
        public static final int ID_314 = 314;
        public static final int ID_360 = 360;
        public static final int ID_361 = 361;
        public static final int ID_362 = 362;
        public static final int ID_363 = 363;
        public static final int ID_364 = 364;
        public static final int ID_365 = 365;
        public static final int ID_367 = 367;
        public static final int ID_508 = 508;
        public static final int ID_510 = 510;
        public static final int ID_359 = 359;
        public static final int ID_509 = 509;
        public static final int ID_376 = 376;
        public static final int ID_377 = 377;
        public static final int ID_434 = 434;
        public static final int ID_246 = 246;
        public static final int ID_248 = 248;
        public static final int ID_250 = 250;
        public static final int ID_251 = 251;
        /**
         * This is one of three component ids above 528. A check that assumes component ids stay
         * below 529 would reject it, along with ID_9998 and ID_11111.
         */
        public static final int ID_4500 = 4500;
        public static final int ID_253 = 253;
        public static final int ID_254 = 254;
        public static final int ID_255 = 255;
        public static final int ID_256 = 256;
        public static final int ID_257 = 257;
        public static final int ID_258 = 258;
        public static final int ID_259 = 259;
        public static final int ID_260 = 260;
        public static final int ID_264 = 264;
        public static final int ID_265 = 265;
        public static final int ID_522 = 522;
        public static final int ID_269 = 269;
        public static final int ID_270 = 270;
        public static final int ID_271 = 271;
        public static final int ID_273 = 273;
        public static final int ID_275 = 275;
        public static final int ID_276 = 276;
        public static final int ID_277 = 277;
        public static final int ID_278 = 278;
        public static final int ID_280 = 280;
        public static final int ID_281 = 281;
        public static final int ID_54 = 54;
        public static final int ID_285 = 285;
        public static final int ID_287 = 287;
        public static final int ID_293 = 293;
        public static final int ID_294 = 294;
        // Same id as ID_351.
        public static final int ID_351_ALIAS = 351;
        public static final int ID_431 = 431;
        public static final int ID_523 = 523;
        public static final int ID_432 = 432;
        public static final int ID_433 = 433;
        public static final int ID_418 = 418;
        public static final int ID_524 = 524;
        public static final int ID_416 = 416;
        public static final int ID_417 = 417;
        public static final int ID_451 = 451;
        public static final int ID_527 = 527;
        public static final int ID_452 = 452;
        public static final int ID_453 = 453;
        public static final int ID_454 = 454;
        public static final int ID_528 = 528;
        public static final int ID_455 = 455;
        /**
         * ID_456_ALIAS carries this same value, so the two names are interchangeable in any
         * comparison, and only one of them can label a case in a given switch.
         */
        public static final int ID_456 = 456;
        public static final int ID_462 = 462;
        public static final int ID_461 = 461;
        public static final int ID_463 = 463;
        public static final int ID_465 = 465;
        public static final int ID_464 = 464;
        public static final int ID_445 = 445;
        public static final int ID_383 = 383;
        public static final int ID_511 = 511;
        public static final int ID_390 = 390;
        public static final int ID_384 = 384;
        public static final int ID_414 = 414;
        public static final int ID_507 = 507;
        public static final int ID_392 = 392;
        public static final int ID_396 = 396;
        public static final int ID_513 = 513;
        public static final int ID_404 = 404;
        public static final int ID_406 = 406;
        public static final int ID_408 = 408;
        // Same id as ID_456.
        public static final int ID_456_ALIAS = 456;
        public static final int ID_459 = 459;
        public static final int ID_468 = 468;
        public static final int ID_430 = 430;
        public static final int ID_428 = 428;
        public static final int ID_429 = 429;
        public static final int ID_114 = 114;
        public static final int ID_525 = 525;
        public static final int ID_228 = 228;
        public static final int ID_243 = 243;
        public static final int ID_230 = 230;
        public static final int ID_526 = 526;
        public static final int ID_284 = 284;
        public static final int ID_68 = 68;
        public static final int ID_466 = 466;
        public static final int ID_71 = 71;
        public static final int ID_104 = 104;
        public static final int ID_447 = 447;
        public static final int ID_492 = 492;
        public static final int ID_494 = 494;
        public static final int ID_490 = 490;
        public static final int ID_496 = 496;
        /**
         * This is the largest value in the whole class, above Actions.ID_9999 and every Gfx id.
         */
        public static final int ID_11111 = 11111;
        /**
         * This value is one below Actions.ID_9999 and belongs to a different group. The two must
         * not be confused when ids from both groups are handled together.
         */
        public static final int ID_9998 = 9998;
        public static final int ID_69 = 69;
        public static final int ID_70 = 70;
        public static final int ID_72 = 72;
        public static final int ID_73 = 73;
        public static final int ID_74 = 74;
        public static final int ID_76 = 76;
        public static final int ID_77 = 77;
        public static final int ID_78 = 78;
        public static final int ID_79 = 79;
        public static final int ID_81 = 81;
        public static final int ID_82 = 82;
        public static final int ID_83 = 83;
        public static final int ID_85 = 85;
        public static final int ID_86 = 86;
        public static final int ID_87 = 87;
        public static final int ID_88 = 88;
        public static final int ID_89 = 89;
        public static final int ID_90 = 90;
        public static final int ID_91 = 91;
        public static final int ID_92 = 92;
        public static final int ID_93 = 93;
        public static final int ID_94 = 94;
        /**
         * This entry closes a nearly continuous run from 68 to 95, where only 75, 80 and 84 are
         * missing. Those three numbers are used by Text, Models and Text again, not by Components.
         */
        public static final int ID_95 = 95;

    }

}
