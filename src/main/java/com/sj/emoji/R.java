package com.sj.emoji;

public final class R {

    public static final class mipmap {

        public static final int emoji_0x1f319 = 2130903109;

        public static final int emoji_0x1f31f = 2130903110;

        public static final int emoji_0x1f339 = 2130903111;

        public static final int emoji_0x1f33b = 2130903112;

        public static final int emoji_0x1f341 = 2130903113;

        public static final int emoji_0x1f343 = 2130903114;

        public static final int emoji_0x1f37a = 2130903115;

        public static final int emoji_0x1f380 = 2130903116;

        public static final int emoji_0x1f381 = 2130903117;

        public static final int emoji_0x1f382 = 2130903118;

        public static final int emoji_0x1f385 = 2130903119;

        public static final int emoji_0x1f3e0 = 2130903120;

        public static final int emoji_0x1f431 = 2130903121;

        public static final int emoji_0x1f436 = 2130903122;

        public static final int emoji_0x1f444 = 2130903123;

        public static final int emoji_0x1f446 = 2130903124;

        public static final int emoji_0x1f447 = 2130903125;

        public static final int emoji_0x1f448 = 2130903126;

        public static final int emoji_0x1f449 = 2130903127;

        public static final int emoji_0x1f44a = 2130903128;

        public static final int emoji_0x1f44c = 2130903129;

        public static final int emoji_0x1f44d = 2130903130;

        public static final int emoji_0x1f44e = 2130903131;

        public static final int emoji_0x1f44f = 2130903132;

        public static final int emoji_0x1f457 = 2130903133;

        public static final int emoji_0x1f466 = 2130903134;

        public static final int emoji_0x1f467 = 2130903135;

        public static final int emoji_0x1f468 = 2130903136;

        public static final int emoji_0x1f469 = 2130903137;

        public static final int emoji_0x1f47b = 2130903138;

        public static final int emoji_0x1f47f = 2130903139;

        public static final int emoji_0x1f48e = 2130903140;

        public static final int emoji_0x1f494 = 2130903141;

        public static final int emoji_0x1f4a3 = 2130903142;

        public static final int emoji_0x1f4aa = 2130903143;

        public static final int emoji_0x1f4f1 = 2130903144;

        public static final int emoji_0x1f50d = 2130903145;

        public static final int emoji_0x1f559 = 2130903146;

        public static final int emoji_0x1f601 = 2130903147;

        public static final int emoji_0x1f602 = 2130903148;

        public static final int emoji_0x1f603 = 2130903149;

        public static final int emoji_0x1f604 = 2130903150;

        public static final int emoji_0x1f609 = 2130903151;

        public static final int emoji_0x1f60a = 2130903152;

        public static final int emoji_0x1f60c = 2130903153;

        public static final int emoji_0x1f60d = 2130903154;

        public static final int emoji_0x1f60f = 2130903155;

        public static final int emoji_0x1f612 = 2130903156;

        public static final int emoji_0x1f613 = 2130903157;

        public static final int emoji_0x1f614 = 2130903158;

        public static final int emoji_0x1f616 = 2130903159;

        public static final int emoji_0x1f618 = 2130903160;

        public static final int emoji_0x1f61a = 2130903161;

        public static final int emoji_0x1f61c = 2130903162;

        public static final int emoji_0x1f61d = 2130903163;

        public static final int emoji_0x1f61e = 2130903164;

        public static final int emoji_0x1f620 = 2130903165;

        public static final int emoji_0x1f621 = 2130903166;

        public static final int emoji_0x1f622 = 2130903167;

        public static final int emoji_0x1f623 = 2130903168;

        public static final int emoji_0x1f625 = 2130903169;

        public static final int emoji_0x1f628 = 2130903170;

        public static final int emoji_0x1f62a = 2130903171;

        public static final int emoji_0x1f62d = 2130903172;

        public static final int emoji_0x1f630 = 2130903173;

        public static final int emoji_0x1f631 = 2130903174;

        public static final int emoji_0x1f632 = 2130903175;

        public static final int emoji_0x1f633 = 2130903176;

        public static final int emoji_0x1f637 = 2130903177;

        public static final int emoji_0x1f64f = 2130903178;

        public static final int emoji_0x1f697 = 2130903179;

        public static final int emoji_0x2600 = 2130903180;

        public static final int emoji_0x2601 = 2130903181;

        public static final int emoji_0x2614 = 2130903182;

        public static final int emoji_0x2615 = 2130903183;

        public static final int emoji_0x26a1 = 2130903184;

        public static final int emoji_0x26bd = 2130903185;

        public static final int emoji_0x270a = 2130903186;

        public static final int emoji_0x270c = 2130903187;

        public static final int emoji_0x2764 = 2130903188;
    }
}
